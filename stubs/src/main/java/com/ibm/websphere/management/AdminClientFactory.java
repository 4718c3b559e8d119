/*
 * Stand-in for the application server's admin client factory. The launcher runs the one server in
 * this JVM, so every client (whatever its "host", "port" and "type") reaches this JVM's platform
 * MBean server, where the server's MBeans are registered under the domain "WebSphere".
 */
package com.ibm.websphere.management;

import com.ibm.websphere.management.exception.ConnectorException;

import java.lang.management.ManagementFactory;
import java.util.Properties;
import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanInfo;
import javax.management.MBeanServer;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.ReflectionException;

public class AdminClientFactory {

    public static AdminClient createAdminClient(Properties properties) throws ConnectorException {
        final MBeanServer server = ManagementFactory.getPlatformMBeanServer();
        return new AdminClient() {
            public String getDomainName() {
                return "WebSphere";
            }

            public Set queryNames(ObjectName name, QueryExp query) {
                return server.queryNames(name, query);
            }

            public Set queryMBeans(ObjectName name, QueryExp query) {
                return server.queryMBeans(name, query);
            }

            public MBeanInfo getMBeanInfo(ObjectName name) throws InstanceNotFoundException, IntrospectionException, ReflectionException {
                return server.getMBeanInfo(name);
            }

            public Object invoke(ObjectName name, String operation, Object[] params, String[] signature)
                    throws InstanceNotFoundException, MBeanException, ReflectionException {
                return server.invoke(name, operation, params, signature);
            }

            public void setAttribute(ObjectName name, Attribute attribute) throws InstanceNotFoundException, AttributeNotFoundException,
                    InvalidAttributeValueException, MBeanException, ReflectionException {
                server.setAttribute(name, attribute);
            }

            public void addNotificationListener(ObjectName name, NotificationListener listener, NotificationFilter filter, Object handback)
                    throws InstanceNotFoundException {
                server.addNotificationListener(name, listener, filter, handback);
            }

            public void removeNotificationListener(ObjectName name, NotificationListener listener)
                    throws InstanceNotFoundException, ListenerNotFoundException {
                server.removeNotificationListener(name, listener);
            }

            public void addNotificationListenerExtended(ObjectName name, NotificationListener listener, NotificationFilter filter, Object handback) {
                AdminServiceFactory.getAdminService().addNotificationListenerExtended(name, listener, filter, handback);
            }

            public void removeNotificationListenerExtended(ObjectName name, NotificationListener listener) {
                AdminServiceFactory.getAdminService().removeNotificationListenerExtended(name, listener);
            }

            public Object getAttribute(ObjectName name, String attribute)
                    throws MBeanException, AttributeNotFoundException, InstanceNotFoundException, ReflectionException {
                return server.getAttribute(name, attribute);
            }

            public AttributeList getAttributes(ObjectName name, String[] attributes) throws InstanceNotFoundException, ReflectionException {
                return server.getAttributes(name, attributes);
            }

            public AttributeList setAttributes(ObjectName name, AttributeList attributes) throws InstanceNotFoundException, ReflectionException {
                return server.setAttributes(name, attributes);
            }

            public String getDefaultDomain() {
                return server.getDefaultDomain();
            }

            public Integer getMBeanCount() {
                return server.getMBeanCount();
            }

            public boolean isInstanceOf(ObjectName name, String className) throws InstanceNotFoundException {
                return server.isInstanceOf(name, className);
            }

            public boolean isRegistered(ObjectName name) {
                return server.isRegistered(name);
            }
        };
    }
}
