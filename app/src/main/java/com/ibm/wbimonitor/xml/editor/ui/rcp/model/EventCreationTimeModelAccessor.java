/*
 * Reads and writes the creation time path of a monitoring model element, which is either a context
 * or an inbound event, through the editing domain's command machinery. For an inbound event,
 * addListener also attaches the listener to the monitor extension when a MAD element was given,
 * and to every enclosing context whose path the event may inherit. Namespace prefixes staged in
 * the map returned by getNamespaces are written to the document root in the same compound command
 * as the path. The map is emptied after each set, so prefixes must be staged before each call.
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
import java.util.Map;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class EventCreationTimeModelAccessor extends NamedElementModelAccessor implements IModelAccessorNamespaceProvider {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008."; //$NON-NLS-1$

	private NamedElementType model;

	@SuppressWarnings("unused")
	private Adapter sectionListener;

	private MonitorExtension ext;

	private EventDescriptor madElement;

	/**
	 * Prefix to namespace URI pairs staged by callers; setCreationTimePath consumes them and then
	 * clears the map.
	 */
	private Map<String, String> namespaces = new HashMap<String, String>();

	/**
	 * With this constructor ext and madElement stay null, so the listener methods never touch the
	 * monitor extension.
	 */
	public EventCreationTimeModelAccessor(MMEEditingDomain editingDomain, NamedElementType model) {
		super(editingDomain, model);
		this.model = model;
	}

	public EventCreationTimeModelAccessor(MMEEditingDomain editingDomain, NamedElementType model, EventDescriptor madElement) {
		super(editingDomain, model);
		this.model = model;
		this.ext = editingDomain.getMonitorExtension();
		this.madElement = madElement;
	}

	@Override
	public void addListener(Adapter listener) {
		super.addListener(listener);
		// Only an inbound event can inherit a creation time path, so only it watches the extension
		// and its ancestor contexts.
		if (model instanceof InboundEventType) {
			if (madElement != null && !ext.eAdapters().contains(listener)) {
				ext.eAdapters().add(listener);
			}
			// walk up the context to get the parents to watch for changes to the creationTimePath
			MonitoringModelContextResolver mmcr = MonitoringModelContextResolver.getInstance();
			EObject context = mmcr.getContextObject(model);

			// Stops at the first container that is not a context, so the listener reaches the
			// event's own context and each context above it.
			while (context != null && context instanceof ContextType) {
				if (!context.eAdapters().contains(listener)) {
					context.eAdapters().add(listener);
				}
				context = context.eContainer();
			}

		}
	}

	/**
	 * Does nothing without a MAD element, matching addListener, which only attached to the
	 * extension in that case.
	 */
	public void removeExtListener(Adapter listener) {
		if (madElement != null) {
			ext.eAdapters().remove(listener);
		}
	}

	@Override
	public void removeListener(Adapter listener) {
		super.removeListener(listener);
		if (model instanceof InboundEventType) {

			removeExtListener(listener);

			// walk up the context to stop watching the parents for changes to the creationTimePath
			MonitoringModelContextResolver mmcr = MonitoringModelContextResolver.getInstance();
			EObject context = mmcr.getContextObject(model);

			// Walks the same chain as addListener so that every context the listener was put on is
			// detached again.
			while (context != null && context instanceof ContextType) {
				if (context.eAdapters().contains(listener)) {
					context.eAdapters().remove(listener);
				}
				context = context.eContainer();
			}

		}
	}

	/**
	 * Returns "" instead of null, both when the attribute is unset and when the model is neither a
	 * context nor an inbound event.
	 */
	public String getCreationTimePath() {
		String result = ""; //$NON-NLS-1$
		if (model instanceof ContextType) {
			result = ((ContextType) model).getCreationTimePath();
		} else if (model instanceof InboundEventType) {
			result = ((InboundEventType) model).getCreationTimePath();
		}
		return result == null ? "" : result; //$NON-NLS-1$
	}

	/**
	 * Returns the path of the nearest enclosing context that has non-blank text, or null. For
	 * example, if the event's context holds "  " and that context's container holds "a/b", the
	 * loop skips the first and returns "a/b". If the walk reaches a non-context container first,
	 * the result is null, and a context model always gets null.
	 */
	public String getInheritedCreationTimePath() {
		String inheritedCTP = null;
		if (model instanceof InboundEventType) {
			// walk up the context to get the parent creationTimePath
			MonitoringModelContextResolver mmcr = MonitoringModelContextResolver.getInstance();
			EObject context = mmcr.getContextObject(model);

			while (context != null && context instanceof ContextType && !hasCreationTimePath((ContextType) context)) {
				context = context.eContainer();
			}

			if (context != null && context instanceof ContextType) {
				inheritedCTP = ((ContextType) context).getCreationTimePath();
			}
		}

		return inheritedCTP;
	}

	private boolean hasCreationTimePath(ContextType context) {
		if (context.getCreationTimePath() != null && context.getCreationTimePath().trim().length() > 0) {
			return true;
		}

		return false;
	}

	public void setCreationTimePath(String creationTimePath) {
		// A blank value such as "   " becomes null, so the attribute is unset rather than stored
		// as whitespace.
		if (creationTimePath != null && creationTimePath.trim().equals("")) { //$NON-NLS-1$
			creationTimePath = null;
		}
		EAttribute eAttr = null;

		if (model instanceof ContextType) {
			eAttr = MmPackage.eINSTANCE.getContextType_CreationTimePath();
		} else if (model instanceof InboundEventType) {
			eAttr = MmPackage.eINSTANCE.getInboundEventType_CreationTimePath();
		}

		CompoundCommand ccmd = new CompoundCommand();
		ccmd.append(getSetCommand(eAttr, model, creationTimePath));

		// Wrapping the staged pairs in an EcoreEMap turns each pair into a string-to-string map
		// entry object, the kind of element the root's XMLNS prefix map holds, so each entry can
		// be appended as its own add command.
		EMap<String, String> target = new EcoreEMap<String, String>(EcorePackage.eINSTANCE.getEStringToStringMapEntry(),
		        EStringToStringMapEntryImpl.class, new BasicEList<>());

		for (String prefix : namespaces.keySet()) {
			target.put(prefix, namespaces.get(prefix));
		}

		for (Object component : target) {
			ccmd.append(getAddCommand(MmPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap(), EcoreUtil.getRootContainer(model),
			        component));
		}

		// The path change and the namespace additions run as one compound command. Clearing the
		// map afterwards keeps the same prefixes from being added again on the next set.
		execute(ccmd);
		namespaces.clear();
		return;
	}

	@Override
	public Map<String, String> getNamespaces() {
		return namespaces;
	}
}
