/* Stand-in for the admin console's helper over the server MBeans of the cell; the stand-in cell is this JVM, its one running server the launcher's. */
package com.ibm.ws.console.core.mbean;

import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;

public class DistributedMBeanHelper {

    private static final DistributedMBeanHelper HELPER = new DistributedMBeanHelper();

    public static DistributedMBeanHelper getDistributedMBeanHelper() {
        return HELPER;
    }

    /** Whether the named server runs: the launcher's server (AdminService's node and process) does. */
    public boolean isServerMbeanRegistered(String nodeName, String serverName) throws Exception {
        AdminService admin = AdminServiceFactory.getAdminService();
        return admin.getNodeName().equals(nodeName) && admin.getProcessName().equals(serverName);
    }
}
