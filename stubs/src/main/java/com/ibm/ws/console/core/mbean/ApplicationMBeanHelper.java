/*
 * Stand-in for the admin console's helper over the application MBeans of the servers. The
 * stand-in server is this JVM: the MBeans are looked up in its platform MBean server under
 * "WebSphere:type=Application|ApplicationManager,name=...,node=...,process=...".
 */
package com.ibm.ws.console.core.mbean;

import java.lang.management.ManagementFactory;
import java.util.Iterator;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;

public class ApplicationMBeanHelper {

    private static final ApplicationMBeanHelper HELPER = new ApplicationMBeanHelper();

    private final MBeanServer server = ManagementFactory.getPlatformMBeanServer();
    private ObjectName listenedTo;
    private NotificationListener listener;

    public static ApplicationMBeanHelper getApplicationHelper() {
        return HELPER;
    }

    public boolean isApplicationMBeanRegistered(String appName, String nodeName, String serverName) throws Exception {
        return getApplicationMBean(appName, nodeName, serverName) != null;
    }

    public ObjectName getApplicationMBean(String appName, String nodeName, String serverName) throws Exception {
        return find("WebSphere:type=Application,name=" + ObjectName.quote(appName) + ",node=" + ObjectName.quote(nodeName)
                + ",process=" + ObjectName.quote(serverName) + ",*");
    }

    /** The application MBean, whether or not the application has started all its modules. */
    public ObjectName getPartialApplicationMBean(String appName, String nodeName, String serverName) throws Exception {
        return getApplicationMBean(appName, nodeName, serverName);
    }

    public ObjectName getApplicationManagerMBean(String nodeName, String serverName) throws Exception {
        return find("WebSphere:type=ApplicationManager,node=" + ObjectName.quote(nodeName) + ",process=" + ObjectName.quote(serverName)
                + ",*");
    }

    public Object invoke(ObjectName name, String operation, Object[] params, String[] signature) throws Exception {
        return server.invoke(name, operation, params, signature);
    }

    public void addNotificationListenerExtended(ObjectName name, NotificationListener listener, NotificationFilter filter, Object handback)
            throws Exception {
        server.addNotificationListener(name, listener, filter, handback);
        this.listenedTo = name;
        this.listener = listener;
    }

    public void removeNotificationListenerExtended(NotificationListener listener) throws Exception {
        if (listenedTo != null && listener == this.listener) {
            server.removeNotificationListener(listenedTo, listener);
            listenedTo = null;
        }
    }

    private ObjectName find(String pattern) throws Exception {
        Set names = server.queryNames(new ObjectName(pattern), null);
        Iterator it = names.iterator();
        return it.hasNext() ? (ObjectName) it.next() : null;
    }
}
