package com.ibm.wbimonitor.xml.editor.debug.util;

import com.ibm.wbimonitor.deploy.ute.ServerUtils;
import com.ibm.wbimonitor.ute.itc.ServerInfo;
import com.ibm.wbimonitor.ute.itc.Utils;
import com.ibm.wbimonitor.xml.editor.debug.DebugClientException;
import com.ibm.wbimonitor.xml.ice.OnEvent;
import com.ibm.wbimonitor.xml.ice.compiler.MmPrecompiler;
import com.ibm.wbimonitor.xml.ice.m2i.MmStep;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.wst.server.core.IServer;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Helpers of the model debugger: the model elements of the compiled steps, the debug server's
 * XML documents, the monitor test servers of the workspace.
 */
public class DebugUtils {

	private DebugUtils() {
	}

	/**
	 * @return the document of the XML text, or null for null text
	 */
	public static Document toDoc(String document) throws DebugClientException {
		if (document == null) {
			return null;
		}
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			// do not resolve external entities in the server's documents
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			return factory.newDocumentBuilder().parse(new InputSource(new StringReader(document.trim())));
		} catch (Exception e) {
			throw new DebugClientException(e);
		}
	}

	/**
	 * @return the monitor model the object belongs to, or null
	 */
	public static MonitorType getMonitorType(EObject object) {
		for (EObject o = object; o != null; o = o.eContainer()) {
			if (o instanceof MonitorType) {
				return (MonitorType) o;
			}
		}
		return null;
	}

	/**
	 * @return the model element of the step, or null when there is none
	 */
	public static NamedElementType getNamedElement(MmStep step) {
		if (step != null && step.getMmRef() instanceof NamedElementType) {
			return (NamedElementType) step.getMmRef();
		}
		return null;
	}

	/**
	 * @return the element of the top-level step holding this step: the inbound event, trigger or
	 *         KPI context whose processing the step belongs to
	 */
	public static NamedElementType getParentEvent(MmStep step) {
		MmStep top = step;
		while (top != null && top.eContainer() instanceof MmStep) {
			top = (MmStep) top.eContainer();
		}
		return getNamedElement(top);
	}

	/**
	 * @return the contexts holding the element, the innermost first pushed, so that pop gives the
	 *         outermost first
	 */
	public static Stack<ContextType> getParentMCs(EObject element) {
		Stack<ContextType> contexts = new Stack<ContextType>();
		for (EObject o = element == null ? null : element.eContainer(); o != null; o = o.eContainer()) {
			if (o instanceof ContextType) {
				contexts.push((ContextType) o);
			}
		}
		return contexts;
	}

	/**
	 * @return the innermost context holding the element, or null
	 */
	public static ContextType getParentMC(EObject element) {
		Stack<ContextType> contexts = getParentMCs(element);
		return contexts.isEmpty() ? null : contexts.firstElement();
	}

	/**
	 * @return whether the step's statements hold an event filter (OnEvent)
	 */
	public static boolean hasOnEvent(MmStep step) {
		for (Object ice : step.getIceRefs()) {
			if (ice instanceof OnEvent) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A closing step ends the processing of the element of the step that holds it: it refers to
	 * the same model element as its parent step.
	 */
	public static boolean isClosingStep(MmStep step) {
		return step != null && step.eContainer() instanceof MmStep
				&& ((MmStep) step.eContainer()).getMmRef() == step.getMmRef();
	}

	/**
	 * @return whether the step is the root step or lies below it
	 */
	public static boolean isContained(MmStep root, MmStep step) {
		for (EObject o = step; o != null; o = o.eContainer()) {
			if (o == root) {
				return true;
			}
		}
		return false;
	}

	public static String getFullyQualifiedId(NamedElementType element) {
		return getFullyQualifiedId(element, "."); //$NON-NLS-1$
	}

	/**
	 * @return the ids of the element and the elements holding it, outermost first, joined by the
	 *         separator, as the compiled program names the element
	 */
	public static String getFullyQualifiedId(NamedElementType element, String separator) {
		return MmPrecompiler.getFullPathForModelElement(element, separator.charAt(0));
	}

	/**
	 * Elapsed time of a stopwatch as an xs:duration: the time accumulated so far and, while it
	 * runs, the time since it last started for each of its running threads.
	 */
	public static String calculateElapsedTimeStopwatch(String currentDateTime, String lastStartedTime,
			String accumulatedTime, String currentThreads) throws DatatypeConfigurationException {
		DatatypeFactory factory = DatatypeFactory.newInstance();
		Duration elapsed = factory.newDuration(accumulatedTime);
		int threads = (currentThreads == null || currentThreads.trim().length() == 0) ? 1 : Integer.parseInt(currentThreads.trim());
		if (lastStartedTime != null && lastStartedTime.trim().length() > 0 && threads > 0) {
			long running = factory.newXMLGregorianCalendar(currentDateTime.trim()).toGregorianCalendar().getTimeInMillis()
					- factory.newXMLGregorianCalendar(lastStartedTime.trim()).toGregorianCalendar().getTimeInMillis();
			elapsed = elapsed.add(factory.newDuration(running).multiply(threads));
		}
		return elapsed.toString();
	}

	/**
	 * @return the monitor servers of the workspace by server id
	 */
	public static Map<String, ServerInfo> getMonitorServers() {
		return Utils.getMonitorServers(null);
	}

	/**
	 * @return the started monitor servers of the workspace by server id
	 */
	public static Map<String, ServerInfo> getStartedMonitorServers() {
		return Utils.getMonitorServers(new Utils.ServerFilter() {
			public boolean accept(IServer server) {
				return server.getServerState() == IServer.STATE_STARTED;
			}
		});
	}

	public static List<ServerInfo> asListSortedByDisplayName(Collection<ServerInfo> servers) {
		List<ServerInfo> sorted = new ArrayList<ServerInfo>(servers);
		Collections.sort(sorted, new Comparator<ServerInfo>() {
			public int compare(ServerInfo s1, ServerInfo s2) {
				return String.valueOf(s1.getDisplayName()).compareTo(String.valueOf(s2.getDisplayName()));
			}
		});
		return sorted;
	}

	/**
	 * @return the first server that is not an enterprise service bus server, else the first
	 *         server, or null for none
	 */
	public static ServerInfo findFirstMonitorServerPreferNonESB(List<ServerInfo> servers) {
		for (ServerInfo si : servers) {
			if (!ServerUtils.MonitorServer.esb.monitorServerTypeId.equals(si.getServerTypeId())) {
				return si;
			}
		}
		return servers.isEmpty() ? null : servers.get(0);
	}
}
