/*
 * Stand-in for the application server's admin service: it names this server process. The launcher
 * runs one stand-alone server; its node and process names come from the system properties
 * was.node and was.process.
 */
package com.ibm.websphere.management;

import com.ibm.websphere.management.exception.ConnectorException;

import java.lang.management.ManagementFactory;
import java.util.Properties;
import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.NotificationBroadcaster;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.ReflectionException;
import javax.management.RuntimeOperationsException;

public class AdminService {

    public String getProcessType() {
        return "UnManagedProcess";
    }

    /** The launcher plays an application server. */
    public String getServerType() {
        return "APPLICATION_SERVER";
    }

    public String getNodeName() {
        return System.getProperty("was.node", "localNode");
    }

    public String getProcessName() {
        return System.getProperty("was.process", "server1");
    }

    /** The MBeans of this server process (registered in this JVM's platform MBean server) that match. */
    public Set queryNames(ObjectName name, QueryExp query) {
        return ManagementFactory.getPlatformMBeanServer().queryNames(name, query);
    }

    public Object invoke(ObjectName name, String operation, Object[] params, String[] signature)
            throws InstanceNotFoundException, MBeanException, ReflectionException {
        return ManagementFactory.getPlatformMBeanServer().invoke(name, operation, params, signature);
    }

    /** The name of this server process: WebSphere:type=Server,name=<process>,node=<node>,process=<process>. */
    public ObjectName getLocalServer() {
        try {
            return new ObjectName("WebSphere:type=Server,name=" + getProcessName() + ",node=" + getNodeName() + ",process=" + getProcessName());
        } catch (MalformedObjectNameException e) {
            throw new IllegalArgumentException(e.toString());
        }
    }

    /** The cell of this server, named by the system property was.cell. */
    public String getCellName() {
        return System.getProperty("was.cell", "localCell");
    }

    /** This stand-alone server is its own deployment manager: the client reaches this process. */
    public AdminClient getDeploymentManagerAdminClient() throws ConnectorException {
        return AdminClientFactory.createAdminClient(new Properties());
    }

    public void addNotificationListener(ObjectName name, NotificationListener listener, NotificationFilter filter, Object handback)
            throws InstanceNotFoundException {
        ManagementFactory.getPlatformMBeanServer().addNotificationListener(name, listener, filter, handback);
    }

    public void removeNotificationListener(ObjectName name, NotificationListener listener)
            throws InstanceNotFoundException, ListenerNotFoundException {
        ManagementFactory.getPlatformMBeanServer().removeNotificationListener(name, listener);
    }

    /** Adds the listener to every broadcasting MBean of this process that the name (a pattern) matches. */
    public void addNotificationListenerExtended(ObjectName name, NotificationListener listener, NotificationFilter filter, Object handback) {
        MBeanServer server = ManagementFactory.getPlatformMBeanServer();
        for (Object each : server.queryNames(name, null)) {
            try {
                if (server.isInstanceOf((ObjectName) each, NotificationBroadcaster.class.getName())) {
                    server.addNotificationListener((ObjectName) each, listener, filter, handback);
                }
            } catch (InstanceNotFoundException | RuntimeOperationsException notBroadcasting) {
                // nothing to listen to: gone meanwhile, or an MBean factory's MBean, named by its broadcasting object's class
            }
        }
    }

    /** Removes the listener from every MBean of this process that the name (a pattern) matches and that has it. */
    public void removeNotificationListenerExtended(ObjectName name, NotificationListener listener) {
        MBeanServer server = ManagementFactory.getPlatformMBeanServer();
        for (Object each : server.queryNames(name, null)) {
            try {
                server.removeNotificationListener((ObjectName) each, listener);
            } catch (InstanceNotFoundException | ListenerNotFoundException | RuntimeOperationsException notListening) {
                // nothing to remove
            }
        }
    }
}
