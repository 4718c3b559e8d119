/* Stand-in for the application server's helper over node metadata. */
package com.ibm.websphere.management.metadata;

import com.ibm.websphere.management.exception.AdminException;

public class ManagedObjectMetadataHelper {

    private final ManagedObjectMetadataAccessor accessor;

    public ManagedObjectMetadataHelper(ManagedObjectMetadataAccessor accessor) {
        this.accessor = accessor;
    }

    /** The version of the application server product installed on the node. */
    public String getNodeBaseProductVersion(String nodeName) throws AdminException {
        return accessor.getMetadataProperty(nodeName, "com.ibm.websphere.baseProductVersion");
    }

    /** The major version of the node's product, e.g. "7" for "7.0.0.5". */
    public String getNodeMajorVersion(String nodeName) throws AdminException {
        String version = getNodeBaseProductVersion(nodeName);
        return version == null ? null : version.replaceAll("\\..*", "");
    }

    /** Whether the node runs on z/OS (metadata "com.ibm.websphere.nodeOperatingSystem" is "os390"). */
    public boolean isNodeZOS(String nodeName) throws AdminException {
        return "os390".equals(accessor.getMetadataProperty(nodeName, "com.ibm.websphere.nodeOperatingSystem"));
    }
}
