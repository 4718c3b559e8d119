/*
 * Removes a namespace mapping by prefix and notifies listeners of the removal.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.wst.common.internal.emf.utilities.Namespace;
import org.eclipse.wst.common.internal.emf.utilities.NamespaceAdapter;

public class MonitorNamespaceAdapter extends NamespaceAdapter {

	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006, 2007."; //$NON-NLS-1$

	/**
     * Removes the namespace from this adapter's mapping.
     * @param prefix The namespace prefix.
     */
    protected void removeNamespace(String prefix) {
        
        Namespace namespace = null;
        // When the prefix map is absent or has no entry for the prefix, namespace stays null, and
        // the REMOVE notification below is still fired with a null old value.
        if (prefixesToNS != null) {
            namespace = prefixesToNS.get(prefix);
            prefixesToNS.remove(prefix);
        }
        
        if (namespace != null)
            namespaces.remove(namespace);
        
        fireNotification(Notification.REMOVE, namespace, null);

    }

}
