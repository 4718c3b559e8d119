/*
 * Stand-in for the application server's AppManagement MBean as its listeners and clients see it (a
 * client installs and starts applications through it): registered as
 * WebSphere:type=AppManagement, it tells them of each application task (InstallApplication,
 * UninstallApplication) that the server ran, as "websphere.admin.appmgmt" notifications whose user
 * data is an AppNotification; a client in another process calls its application management
 * operations (those of AppManagement) on this server's applications. The launcher starts it before the program's runtime components,
 * with the server's ApplicationManager MBean (WebSphere:type=ApplicationManager), which starts and stops an installed application.
 */
package com.ibm.ws.launcher;

import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.application.AppManagement;
import com.ibm.websphere.management.application.AppManagementProxy;
import com.ibm.websphere.management.application.AppNotification;

import java.lang.management.ManagementFactory;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicLong;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.JMException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanServer;
import javax.management.Notification;
import javax.management.NotificationBroadcasterSupport;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.StandardMBean;

public class AppManagementNotifier extends NotificationBroadcasterSupport implements DynamicMBean {

    public static final String TYPE = "websphere.admin.appmgmt";

    private static AppManagementNotifier current;

    private final AtomicLong sequence = new AtomicLong();

    /** Registers this MBean in the server process, unless one is registered already. */
    public void start() throws JMException {
        MBeanServer server = ManagementFactory.getPlatformMBeanServer();
        AdminService admin = AdminServiceFactory.getAdminService();
        ObjectName name = new ObjectName("WebSphere:type=AppManagement,name=AppManagement,node=" + admin.getNodeName() + ",process="
                + admin.getProcessName());
        synchronized (AppManagementNotifier.class) {
            if (!server.isRegistered(name)) {
                server.registerMBean(this, name);
                server.registerMBean(new StandardMBean(new ApplicationManager() {
                    public void startApplication(String appName) throws Exception {
                        AppManagementProxy.getLocalProxy().startApplication(appName, null, null);
                    }

                    public void stopApplication(String appName) throws Exception {
                        AppManagementProxy.getLocalProxy().stopApplication(appName, null, null);
                    }
                }, ApplicationManager.class), new ObjectName("WebSphere:type=ApplicationManager,name=ApplicationManager,node="
                        + ObjectName.quote(admin.getNodeName()) + ",process=" + ObjectName.quote(admin.getProcessName())));
                current = this;
            }
        }
    }

    /** The server's starts and stops of its installed applications. */
    public interface ApplicationManager {
        void startApplication(String appName) throws Exception;

        void stopApplication(String appName) throws Exception;
    }

    /** Tells the listeners that the task on the application ended with the status; none are told before start. */
    public static void taskEnded(String taskName, String taskStatus, String appName) {
        AppManagementNotifier notifier;
        synchronized (AppManagementNotifier.class) {
            notifier = current;
        }
        if (notifier != null) {
            Properties props = new Properties();
            props.setProperty("appname", appName);
            Notification notification = new Notification(TYPE, notifier, notifier.sequence.incrementAndGet(), taskName + " " + taskStatus + ": " + appName);
            notification.setUserData(new AppNotification(taskName, "", taskStatus, notification.getMessage(), props));
            notifier.sendNotification(notification);
        }
    }

    public MBeanInfo getMBeanInfo() {
        return new MBeanInfo(getClass().getName(), "Application tasks of this server", null, null, null,
                new MBeanNotificationInfo[] { new MBeanNotificationInfo(new String[] { TYPE }, Notification.class.getName(), "An application task ended") });
    }

    public Object getAttribute(String attribute) throws AttributeNotFoundException {
        throw new AttributeNotFoundException(attribute);
    }

    public void setAttribute(Attribute attribute) throws AttributeNotFoundException {
        throw new AttributeNotFoundException(attribute.getName());
    }

    public AttributeList getAttributes(String[] attributes) {
        return new AttributeList();
    }

    public AttributeList setAttributes(AttributeList attributes) {
        return new AttributeList();
    }

    /** The server's class loader, with which a call arriving over remote JMX runs, as the server's MBeans do. */
    private final ClassLoader loader = Thread.currentThread().getContextClassLoader();

    /** An application management operation, run on this server's applications (AppManagementProxy). */
    public Object invoke(String actionName, Object[] params, String[] signature) throws ReflectionException, MBeanException {
        ClassLoader caller = Thread.currentThread().getContextClassLoader();
        Thread.currentThread().setContextClassLoader(loader);
        try {
            for (Method method : AppManagement.class.getMethods()) {
                if (method.getName().equals(actionName) && method.getParameterCount() == params.length) {
                    try {
                        return method.invoke(AppManagementProxy.getLocalProxy(), params);
                    } catch (InvocationTargetException e) {
                        throw new MBeanException((Exception) e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new ReflectionException(e);
                    }
                }
            }
        } finally {
            Thread.currentThread().setContextClassLoader(caller);
        }
        throw new ReflectionException(new NoSuchMethodException(actionName));
    }
}
