/*
 * Stand-in for the admin console's helper over the application MBeans of the servers. The
 * stand-in server is this JVM: the MBeans are looked up in its platform MBean server under
 * "WebSphere:type=Application|ApplicationManager,name=...,node=...,process=...". A listener to an
 * application's MBean that is not registered yet (a stopped application) is added as it registers.
 */
package com.ibm.ws.console.core.mbean;

import java.lang.management.ManagementFactory;
import java.util.Iterator;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.MBeanServerDelegate;
import javax.management.MBeanServerNotification;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;

public class ApplicationMBeanHelper {

    private static final ApplicationMBeanHelper HELPER = new ApplicationMBeanHelper();

    private final MBeanServer server = ManagementFactory.getPlatformMBeanServer();
    private ObjectName listenedTo;
    private NotificationListener listener;
    private NotificationListener pending;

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

    /** The application MBean, whether or not the application has started all its modules, or the name it takes as it starts. */
    public ObjectName getPartialApplicationMBean(String appName, String nodeName, String serverName) throws Exception {
        ObjectName name = getApplicationMBean(appName, nodeName, serverName);
        return name != null ? name : new ObjectName("WebSphere:type=Application,name=" + ObjectName.quote(appName) + ",node="
                + ObjectName.quote(nodeName) + ",process=" + ObjectName.quote(serverName));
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
        this.listener = listener;
        if (server.isRegistered(name)) {
            server.addNotificationListener(name, listener, filter, handback);
            this.listenedTo = name;
            return;
        }
        pending = (notification, registered) -> {
            if (MBeanServerNotification.REGISTRATION_NOTIFICATION.equals(notification.getType())
                    && name.equals(((MBeanServerNotification) notification).getMBeanName())) {
                try {
                    server.addNotificationListener(name, listener, filter, handback);
                    listenedTo = name;
                } catch (Exception e) {
                    // unregistered again at once: nothing to listen to
                }
            }
        };
        server.addNotificationListener(MBeanServerDelegate.DELEGATE_NAME, pending, null, null);
    }

    public void removeNotificationListenerExtended(NotificationListener listener) throws Exception {
        if (listener != this.listener) {
            return;
        }
        if (pending != null) {
            server.removeNotificationListener(MBeanServerDelegate.DELEGATE_NAME, pending);
            pending = null;
        }
        if (listenedTo != null) {
            if (server.isRegistered(listenedTo)) {
                server.removeNotificationListener(listenedTo, listener);
            }
            listenedTo = null;
        }
    }

    private ObjectName find(String pattern) throws Exception {
        Set names = server.queryNames(new ObjectName(pattern), null);
        Iterator it = names.iterator();
        return it.hasNext() ? (ObjectName) it.next() : null;
    }
}
