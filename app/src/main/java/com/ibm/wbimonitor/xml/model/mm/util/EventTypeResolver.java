package com.ibm.wbimonitor.xml.model.mm.util;

import com.ibm.wbimonitor.xml.model.eventdefinition501.DocumentRoot;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.EventModelType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.util.Logger;
import com.ibm.wbimonitor.xml.model.util.PathExpressionHelper;
import com.ibm.wbimonitor.xml.model.util.PathExpressionUtil;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Resolves an event type path to the event definition it names in the imported event files.
 */
public class EventTypeResolver {

	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006.";

	/**
	 * Resolves the schema type or element declaration that a QName names for an event part,
	 * through the first extension of "com.ibm.wbimonitor.xml.model.eventTypeResolverExtension"
	 * (an {@link IEventTypeResolver}). Without a registry or an extension the name stays
	 * unresolved and null is returned.
	 */
	public static EObject resolve(EventPartType eventPart, QName qname) {
		if (qname == null || Platform.getExtensionRegistry() == null) {
			return null;
		}
		IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor(
				"com.ibm.wbimonitor.xml.model.eventTypeResolverExtension"); //$NON-NLS-1$
		if (elements == null || elements.length == 0) {
			return null;
		}
		try {
			Object resolver = elements[0].createExecutableExtension("class"); //$NON-NLS-1$
			if (resolver instanceof IEventTypeResolver) {
				return ((IEventTypeResolver)resolver).resolve(eventPart, new org.eclipse.emf.ecore.xml.type.internal.QName(
						qname.getNamespaceURI(), qname.getLocalPart(), qname.getPrefix()));
			}
		} catch (CoreException ce) {
			Logger.log(4, "Failed to create event type resolver extension", ce); //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * Find the event definition named by typePath, looked up in the event model of the monitor that contains parent.
	 */
	public static EObject resolve(EObject parent, String typePath)
			{

		EventDefinitionType eventType = null;
		MonitorType monType = null;

		// need to find the containing monitorType and then the eventModel element.
		EObject current = parent;
		// instanceof is false for null, so the walk ends above the root when no MonitorType
		// contains parent.
		while (current instanceof EObject && !(current instanceof MonitorType)) {
			current = current.eContainer();
		}

		if (current == null) {
			return null;
		}

		// we know we have a monitor type
		monType = (MonitorType) current;

		// if it is true, then we can't evaluate the expression yet.  It probably means that we are in the middle of a deep copy operation
		// in which case, the eventmodel may not have been restored yet.
		if (monType.getEventModel() == null) {
			return null ;
		}

		// step 1 - extract any pathExpression from the completeEventType expression and check that the event model is the 
		//          target of this expression
		String eventName = extractEventName(
			typePath, monType.getEventModel());
		if (eventName == null)
			return null;

		// step 2 - walk the imported event files to see if we can find the event type that corresponds to the type attribute
		List imports = monType.getEventModel().getImport();
		ImportType eventImport = null;
		Iterator it = imports.iterator();
		// Imports are searched in list order, and the first definition with a matching name wins.
		while (it.hasNext()) {
			eventImport = (ImportType) it.next();
			List eventList = eventLoader(eventImport, eventName);
			// This import has no resource set, location or loadable definitions.
			if (eventList == null)
				continue;
			else {
				// step 3 - the event list exists so we still have to find the correct eventDefinition object
				EventDefinitionType curEventType = null;
				Iterator eventIterator = eventList.iterator();
				while (eventIterator.hasNext()) {
					curEventType = (EventDefinitionType) eventIterator.next();
					if (curEventType.getName().equals(eventName)) {
						// we found a good event type so return it.
						eventType = curEventType;
						return eventType;
					}
				}
				continue;
			}
		}
		return null;

	}//resolve

	/**
	 * get the name of the project from an emf uri -  assume that the resource exists in it's own project
	 * and that the project name is the second segment of the uri
	 * @param res - the resource which contained monitor element
	 * @return the decoded project name
	 */
	private static String getProjectNameFromResource(Resource res) {
		String projectName;
		// For "platform:/resource/My%20Proj/a.mm", segment 1 is "My%20Proj", which decodes to "My
		// Proj".
		projectName = res.getURI().segment(1);
		projectName = URI.decode(projectName);
		return projectName;
	}//getProjectNameFromResource

	/**
	 * Load the event definitions of the given import; returns null if they cannot be loaded.
	 */
	public static List eventLoader(ImportType importType, String eventName) {
		// load the event definition doc, root element
		// import location attribute is relative, so need to resolve the
		// uri against the current resource to get an absolute uri
		List list = null;

		if ((importType.eResource() == null)
				|| (importType.eResource().getResourceSet() == null)
				|| (importType.getLocation() == null)) {
			return list;
		}
		try {

			URI mmUri = importType.eResource().getURI();
			URI eventDefURI = URIAdapterUtil.resolveImportUri(mmUri, importType
					.getLocation());
			// A missing file yields null rather than a load attempt.
			if (URIAdapterUtil.exists(eventDefURI)) {
				Resource res = importType.eResource().getResourceSet()
						.getResource(eventDefURI, true);
				// Only an event catalog has event definitions; other imports, such as schemas,
				// give none.
				Object root = res.getContents().isEmpty() ? null : res.getContents().get(0);
				DocumentRoot eventDocRoot = root instanceof DocumentRoot ? (DocumentRoot) root : null;
				if (eventDocRoot != null && eventDocRoot.getEventDefinitionList() != null)
					list = eventDocRoot.getEventDefinitionList()
							.getEventDefinition();
			}
		} catch (IllegalArgumentException ex) {
			// illegal URI, no event definitions can be loaded
		} catch (WrappedException ex) {
			// malformed or unreadable event file, no event definitions can be loaded
		}
		return list;
	}

	private static String extractEventName(String eventPath,
			EventModelType eventModel) {

		// For "./EventModel/StartElement" the prefix is "./EventModel" and the name is
		// "StartElement". With no unquoted "/", the whole path is the name and the event model
		// check is skipped.
		String path2EventModel = getPathToEventModel(eventPath);
		String eventName = getEventName(eventPath);

		if (path2EventModel != null) {
			// case 1 - ./EventModel/StartElement
			// check that path expression is the event model

			Object result = null;
			result = PathExpressionUtil.evaluatePathExpression(eventModel,
					path2EventModel);

			// This is an identity check, so the prefix must evaluate to this exact event model
			// object.
			if (result != eventModel)
				return null;
		}

		// case 2 or 3 just remove the "./" and "'" if present.
		if (eventName != null) {
			// The "./" is removed before trimming, and unescaping applies only to names wrapped in
			// single quotes.
			if (eventName.startsWith("./")) {
				eventName = eventName.substring("./".length());
			}

			eventName = eventName.trim();

			if (eventName.startsWith("'") && eventName.endsWith("'")) {
				eventName = eventName.substring(1, eventName.length() - 1);
				eventName = PathExpressionHelper.unescapeStringLiteral(eventName);
			}
		}

		return eventName;

	}

	private static String getEventName(String path) {
		int lastSeparator = getLastStepSeparatorIndex(path);
		if (lastSeparator == -1)
			return path;
		return path.substring(lastSeparator + 1);
	}

	private static String getPathToEventModel(String path) {
		int lastSeparator = getLastStepSeparatorIndex(path);
		if (lastSeparator == -1)
			return null;
		return path.substring(0, lastSeparator);
	}

	/**
	 * Return the index of last path step separator ("/") that is not contained in a quoted step
	 */
	private static int getLastStepSeparatorIndex(String path) {
		int lastSeparator = -1;
		boolean singleQuotedBlock = false;
		// The loop stops one short of the end, so the final character is never a separator or a
		// quote toggle. For "./EventModel/'a/b'" the result is 12, because the "/" at 15 sits
		// inside quotes.
		for (int i = 0; i + 1 < path.length(); i++) {
			char ch = path.charAt(i);
			char nextCh = path.charAt(i + 1);
			// A doubled quote is an escaped quote inside a literal. Both characters are skipped so
			// the second one cannot toggle the quoted state.
			if (ch == '\'' && nextCh == '\'') {
				// escaped quote: skip both characters
				i++;
				continue;
			}

			if (ch == '\'' && nextCh != '\'') {
				singleQuotedBlock = !singleQuotedBlock;
				continue;
			}

			if (ch == '/' && !singleQuotedBlock) {
				lastSeparator = i;
			}
		}

		return lastSeparator;
	}

}//EventTypeResolver
