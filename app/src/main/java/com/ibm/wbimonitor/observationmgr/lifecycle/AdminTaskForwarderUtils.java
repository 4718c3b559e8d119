package com.ibm.wbimonitor.observationmgr.lifecycle;

import com.ibm.wbimonitor.util.AdminClientMBeanServer;
import com.ibm.websphere.management.AdminClient;

import java.util.Set;

import javax.management.MBeanServerInvocationHandler;
import javax.management.ObjectName;

/**
 * Finds the MonitorAdminTaskForwarder MBean of the process an admin client reaches.
 */
public class AdminTaskForwarderUtils {

    /**
     * A proxy of the process's MonitorAdminTaskForwarder MBean (the first one, if several match).
     * @throws AdminTaskException if the process has none or it cannot be looked up
     */
    public static AdminTaskForwarder getAdminTaskForwarder(AdminClient client) throws AdminTaskException {
        try {
            Set<?> found = client.queryNames(new ObjectName("WebSphere:type=" + AdminTaskForwarder.JMX_CONFIG_ID + ",*"), null);
            if (found.isEmpty()) {
                throw new AdminTaskException(AdminTaskForwarder.JMX_CONFIG_ID + " MBean not available on the destination server.");
            }
            return MBeanServerInvocationHandler.newProxyInstance(new AdminClientMBeanServer(client),
                    (ObjectName) found.iterator().next(), AdminTaskForwarder.class, false);
        } catch (AdminTaskException e) {
            throw e;
        } catch (Exception e) {
            throw new AdminTaskException(e);
        }
    }
}
