/*
 * Stand-in for the application server's factory of node metadata readers. The launcher runs one
 * stand-alone server, so the one node is its own (the admin service's node); that node's metadata
 * properties are the JVM's system properties of the same names.
 */
package com.ibm.websphere.management.metadata;

import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.exception.AdminException;

public class ManagedObjectMetadataAccessorFactory {

    public static ManagedObjectMetadataAccessor createAccessor(AdminService service) {
        return (nodeName, propertyName) -> {
            if (!AdminServiceFactory.getAdminService().getNodeName().equals(nodeName)) {
                throw new AdminException("Node " + nodeName + " is not in this cell");
            }
            return System.getProperty(propertyName);
        };
    }

    /**
     * The reader for the cell the settings (java.util.Properties, "local.cell") name; the launcher's
     * one cell holds only its own node. (Declared with Object so that a null argument still picks
     * the admin service form.)
     */
    public static ManagedObjectMetadataAccessor createAccessor(Object properties) {
        return createAccessor(AdminServiceFactory.getAdminService());
    }
}
