/* Stand-in for the admin console's helper over the server MBeans of the cell; the stand-in cell is this JVM's platform MBean server. */
package com.ibm.ws.console.core.mbean;

import java.lang.management.ManagementFactory;

import javax.management.ObjectName;

public class DistributedMBeanHelper {

    private static final DistributedMBeanHelper HELPER = new DistributedMBeanHelper();

    public static DistributedMBeanHelper getDistributedMBeanHelper() {
        return HELPER;
    }

    /** Whether the named server runs, i.e. has its Server MBean registered. */
    public boolean isServerMbeanRegistered(String nodeName, String serverName) throws Exception {
        return !ManagementFactory.getPlatformMBeanServer().queryNames(new ObjectName("WebSphere:type=Server,node="
                + ObjectName.quote(nodeName) + ",process=" + ObjectName.quote(serverName) + ",*"), null).isEmpty();
    }
}
