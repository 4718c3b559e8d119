/*
 * Reads and writes the global instance ID path of a context or inbound event, and finds the path
 * an inbound event inherits from its nearest enclosing context that has one. For an inbound event
 * with a MAD element, listeners are attached to the monitor extension in addition to the base
 * registration. Setting the path runs one compound command that stores the value and adds to the
 * document root every namespace prefix staged in the map from getNamespaces. The map is emptied
 * after each set, so prefixes must be staged before each call.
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

/**
 * ModelAccessor for section editing a property in a monitoring model object.
 */
public class EventGlobalInstanceIdModelAccessor extends NamedElementModelAccessor implements IModelAccessorNamespaceProvider {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008."; //$NON-NLS-1$

	private NamedElementType model;

	@SuppressWarnings("unused")
	private Adapter sectionListener;

	private MonitorExtension ext;

	private EventDescriptor madElement;

	/**
	 * Prefix to namespace URI pairs staged by callers before setGlobalInstanceIDPath, which
	 * consumes and clears them.
	 */
	private Map<String, String> namespaces = new HashMap<String, String>();

	public EventGlobalInstanceIdModelAccessor(MMEEditingDomain editingDomain, NamedElementType model) {
		super(editingDomain, model);
		this.model = model;
	}

	/**
	 * Only this constructor sets ext and madElement; with the two-argument one the extension is
	 * never listened to.
	 */
	public EventGlobalInstanceIdModelAccessor(MMEEditingDomain editingDomain, NamedElementType model, EventDescriptor madElement) {
		super(editingDomain, model);
		this.model = model;
		this.ext = editingDomain.getMonitorExtension();
		this.madElement = madElement;
	}

	@Override
	public void addListener(Adapter listener) {
		super.addListener(listener);
		if (model instanceof InboundEventType) {
			if (madElement != null && !ext.eAdapters().contains(listener)) {
				ext.eAdapters().add(listener);
			}
		}
	}

	/**
	 * A no-op without a MAD element, since addListener only attached to the extension in that
	 * case.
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

		}
	}

	/**
	 * Yields "" when the attribute is unset or the model is neither a context nor an inbound
	 * event.
	 */
	public String getGlobalInstanceIDPath() {
		String result = ""; //$NON-NLS-1$
		if (model instanceof ContextType) {
			result = ((ContextType) model).getGlobalInstanceIDPath();
		} else if (model instanceof InboundEventType) {
			result = ((InboundEventType) model).getGlobalInstanceIDPath();
		}
		return result == null ? "" : result; //$NON-NLS-1$
	}

	public void setGlobalInstanceIDPath(String path) {
		// Whitespace-only input becomes null, which unsets the attribute instead of storing
		// blanks.
		if (path != null && path.trim().equals("")) { //$NON-NLS-1$
			path = null;
		}
		EAttribute eAttr = null;
		if (model instanceof ContextType) {
			eAttr = MmPackage.eINSTANCE.getContextType_GlobalInstanceIDPath();
		} else if (model instanceof InboundEventType) {
			eAttr = MmPackage.eINSTANCE.getInboundEventType_GlobalInstanceIDPath();
		}
		CompoundCommand ccmd = new CompoundCommand();
		ccmd.append(getSetCommand(eAttr, model, path));

		// The EcoreEMap converts each staged pair into a string-to-string map entry object, the
		// element type of the root's XMLNS prefix map, so each entry gets its own add command.
		EMap<String, String> target = new EcoreEMap<String, String>(EcorePackage.eINSTANCE.getEStringToStringMapEntry(),
		        EStringToStringMapEntryImpl.class, new BasicEList<>());

		for (String prefix : namespaces.keySet()) {
			target.put(prefix, namespaces.get(prefix));
		}

		for (Object component : target) {
			ccmd.append(getAddCommand(MmPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap(), EcoreUtil.getRootContainer(model),
			        component));
		}

		// The value and the namespace additions execute together; clearing afterwards stops stale
		// prefixes from being added on a later set.
		execute(ccmd);
		namespaces.clear();
		return;
	}

	@Override
	public Map<String, String> getNamespaces() {
		return namespaces;
	}

	/**
	 * Returns the path of the nearest enclosing context with non-blank text, or null. For example,
	 * if the event's context holds "" and its parent context holds "id/x", the result is "id/x".
	 * Context models always get null.
	 */
	public String getInheritedGlobalInstanceIDPath() {
		String inheritedGInstId = null;
		if (model instanceof InboundEventType) {
			// walk up the context to get the parent globalInstanceIDPath
			MonitoringModelContextResolver mmcr = MonitoringModelContextResolver.getInstance();
			EObject context = mmcr.getContextObject(model);

			// The walk ends at the first container that is not a context, and in that case the
			// result stays null.
			while (context != null && context instanceof ContextType && !hasGlobalInstanceIDPath((ContextType) context)) {
				context = context.eContainer();
			}

			if (context != null && context instanceof ContextType) {
				inheritedGInstId = ((ContextType) context).getGlobalInstanceIDPath();
			}
		}

		return inheritedGInstId;
	}

	private boolean hasGlobalInstanceIDPath(ContextType context) {
		if (context.getGlobalInstanceIDPath() != null && context.getGlobalInstanceIDPath().trim().length() > 0) {
			return true;
		}

		return false;
	}
}
