/*
 * Stand-in for the WST translator framework's NamespaceAdapter: the namespace declarations made on a
 * model object, kept in an adapter on that object, each change told to the object's listeners. Lookups
 * walk up the object's containers.
 */
package org.eclipse.wst.common.internal.emf.utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.notify.impl.NotificationImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.wst.common.internal.emf.resource.EMF2DOMAdapter;

public class NamespaceAdapter extends AdapterImpl {
	protected final List<Namespace> namespaces = new ArrayList<Namespace>();
	protected final Map<String, Namespace> prefixesToNS = new HashMap<String, Namespace>();

	@Override
	public boolean isAdapterForType(Object type) {
		return type == NamespaceAdapter.class;
	}

	private static NamespaceAdapter getAdapter(EObject object, boolean create) {
		NamespaceAdapter adapter = (NamespaceAdapter) EcoreUtil.getExistingAdapter(object, NamespaceAdapter.class);
		if (adapter == null && create) {
			adapter = new NamespaceAdapter();
			object.eAdapters().add(adapter);
		}
		return adapter;
	}

	/** The declarations of the object and of its containers, the object's own first. */
	public static List<Namespace> getNamespaces(EObject object) {
		List<Namespace> result = new ArrayList<Namespace>();
		for (EObject o = object; o != null; o = o.eContainer()) {
			NamespaceAdapter adapter = getAdapter(o, false);
			if (adapter != null) {
				result.addAll(adapter.namespaces);
			}
		}
		return result;
	}

	/** Declares the prefix on the object, replacing an earlier declaration of the same prefix. */
	public static void addNamespace(String prefix, String nsURI, EObject object) {
		if (object == null) {
			return;
		}
		removeNamespace(prefix, object);
		NamespaceAdapter adapter = getAdapter(object, true);
		Namespace namespace = new Namespace(prefix, nsURI);
		adapter.namespaces.add(namespace);
		adapter.prefixesToNS.put(prefix, namespace);
		adapter.fireNotification(Notification.ADD, null, namespace);
	}

	public static void removeNamespace(String prefix, EObject object) {
		NamespaceAdapter adapter = object == null ? null : getAdapter(object, false);
		if (adapter != null) {
			Namespace namespace = adapter.prefixesToNS.remove(prefix);
			for (Iterator<Namespace> it = adapter.namespaces.iterator(); it.hasNext();) {
				if (it.next().getPrefix().equals(prefix)) {
					it.remove();
				}
			}
			if (namespace != null) {
				adapter.fireNotification(Notification.REMOVE, namespace, null);
			}
		}
	}

	/** The URI the nearest declaration binds the prefix to, or null. */
	public static String getResolvedNamespaceURI(String prefix, EObject object) {
		for (Namespace namespace : getNamespaces(object)) {
			if (namespace.getPrefix().equals(prefix)) {
				return namespace.getNsURI();
			}
		}
		return null;
	}

	/** Tells the adapter that ties the adapted object to its DOM node that a namespace declaration changed. */
	protected void fireNotification(int eventType, Object oldValue, Object newValue) {
		final Notifier notifier = getTarget();
		Adapter domAdapter = notifier == null ? null : EcoreUtil.getExistingAdapter(notifier, EMF2DOMAdapter.ADAPTER_CLASS);
		if (domAdapter != null && notifier.eDeliver()) {
			domAdapter.notifyChanged(new NotificationImpl(eventType, oldValue, newValue) {
				@Override
				public Object getNotifier() {
					return notifier;
				}
			});
		}
	}
}
