/*
 * Edits the event sequence ID path of a context or inbound event type and can resolve the path an
 * inbound event inherits from its enclosing contexts. Namespace prefixes that callers place in the
 * map from getNamespaces are written into the document root's XML namespace prefix map in the same
 * compound command as the path, and the map is then emptied. For inbound events built with an
 * event descriptor, listeners are also registered on the monitor extension.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.util.MonitoringModelContextResolver;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class EventSequenceModelAccessor extends NamedElementModelAccessor
		implements IModelAccessorNamespaceProvider {

	public final static String COPYRIGHT = "Copyright IBM Corporation 2007,2008."; //$NON-NLS-1$

	/**
	 * The model which this handler manages.
	 */
	private NamedElementType model;

	/**
	 * The change listener which is activated when the model changes.
	 */
	private Adapter sectionListener;

	/**
	 * The Monitoring Model extensions which, if relevant, holds the relevant
	 * MADMonitoringExtension Object
	 */
	private MonitorExtension ext;

	/**
	 * If relevant, holds the relevant MADElement for the selected object
	 */
	private EventDescriptor madElement;

	/**
	 * Prefix-to-namespace pairs gathered before a call to setEventSequenceIDPath; that call
	 * consumes and clears them.
	 */
	private Map<String, String> namespaces = new HashMap<String, String>();

	/**
	 * Constructor with MonitorExtension and MADElement
	 * 
	 * @param domain
	 * @param model
	 * @param madElement
	 */
	public EventSequenceModelAccessor(MMEEditingDomain domain,
			NamedElementType model, final EventDescriptor madElement) {
		// Only this constructor sets ext and madElement; the two-argument one leaves both null, so
		// the extension-listener paths below are skipped for it.
		super(domain, model);
		this.model = model;
		this.ext = domain.getMonitorExtension();
		this.madElement = madElement;
	}

	@Override
	public void addListener(Adapter listener) {
		super.addListener(listener);
		// The extension gets the listener only for an inbound event with an event descriptor, and
		// never twice.
		if (model instanceof InboundEventType && madElement != null) {
			if (!ext.eAdapters().contains(listener)) {
				ext.eAdapters().add(listener);
			}
		}
	}

	public void removeExtListener(Adapter listener) {
		if (madElement != null) {
			ext.eAdapters().remove(listener);
		}
	}

	@Override
	public void removeListener(Adapter listener) {
		super.removeListener(listener);
		// also remove any mad listeners
		if (model instanceof InboundEventType) {
			removeExtListener(listener);
		}
	}

	/**
	 * Constructor
	 * 
	 * @param domain
	 * @param model
	 */
	public EventSequenceModelAccessor(MMEEditingDomain domain,
			final NamedElementType model) {
		super(domain, model);
		this.model = model;
	}

	public String getEventSequenceIDPath() {
		String ret = ""; //$NON-NLS-1$
		// Models that are neither a context nor an inbound event yield an empty string, as does an
		// unset path.
		if (model instanceof ContextType) {
			ret = ((ContextType) model).getEventSequenceIDPath();
		} else if (model instanceof InboundEventType) {
			ret = ((InboundEventType) model).getEventSequenceIDPath();
		}
		return (ret != null) ? ret : ""; //$NON-NLS-1$
	}

	/**
	 * This will set the Event Sequence ID Path EAttribute in either
	 * ContextType or InboundEventType.
	 * 
	 * @param value
	 */
	public void setEventSequenceIDPath(String value) {
		// empty string or NULL will remove feature
		if (value != null && value.trim().equals("")) { //$NON-NLS-1$
			// Turning a blank value into null makes the set command store null, so a
			// whitespace-only entry clears the path rather than saving spaces.
			value = null;
		}
		EAttribute feature = null;
		if (model instanceof ContextType) {
			feature = MmPackage.eINSTANCE
					.getContextType_EventSequenceIDPath();
		} else if (model instanceof InboundEventType) {
			feature = MmPackage.eINSTANCE
					.getInboundEventType_EventSequenceIDPath();
		}
		CompoundCommand cc = new CompoundCommand();
		// EventSequenceIDPath
		Command c = getSetCommand(feature, model, value);
		cc.append(c);

		// namespaces
		EReference reference = MmPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap();
		// Copies the pending prefixes into string-to-string map entries, the entry type the
		// document root's prefix map holds, so each entry can be added as its own command.
		EMap eventSequenceNamespaces = new EcoreEMap(
				EcorePackage.eINSTANCE.getEStringToStringMapEntry(),
				EStringToStringMapEntryImpl.class, new BasicEList());

		Iterator<String> it = namespaces.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			eventSequenceNamespaces.put(key, namespaces.get(key));
		}
		Iterator namespacesIt = eventSequenceNamespaces.iterator();
		while (namespacesIt.hasNext()) {
			Object object = namespacesIt.next();
			// Each entry becomes an add command on the root container of the model; with two
			// pending prefixes the compound holds the path set plus two adds.
			cc.append(getAddCommand(reference, EcoreUtil.getRootContainer(model),
					object));

		}
		// The path change and all namespace additions run as one compound command.
		execute(cc);
		// Cleared after executing so the next call adds only prefixes collected since.
		namespaces.clear();

	}

	@Override
	public Map<String, String> getNamespaces() {
		return this.namespaces;
	}

	/**
	 * Returns null for anything but an inbound event, and also when no enclosing context has a
	 * non-blank path.
	 */
	public String getInheritedEventSequenceIDPath() {
		String ret = null;
		if (model instanceof InboundEventType) {
			// Look up the context parent
			EObject context = MonitoringModelContextResolver.getInstance()
					.getContextObject(model);

			// walk the whole context stack up
			while (context != null && (context instanceof ContextType)
					&& !hasEventSequenceIdPath((ContextType) context)) {
				context = context.eContainer();
			}
			if ((context != null) && (context instanceof ContextType)) {
				ret = ((ContextType) context).getEventSequenceIDPath();
			}
		}
		return ret;
	}

	/**
	 * A whitespace-only path counts as absent, so the upward walk continues past that context.
	 */
	private boolean hasEventSequenceIdPath(ContextType context) {
		if (context.getEventSequenceIDPath() != null
				&& context.getEventSequenceIDPath().trim().length() > 0) {
			return true;
		} else {
			return false;
		}
	}

}
