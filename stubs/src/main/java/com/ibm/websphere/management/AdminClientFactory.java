/*
 * Stand-in for the application server's admin client factory. The launcher runs the one server in
 * this JVM, so a client reaches this JVM's platform MBean server, where the server's MBeans are
 * registered under the domain "WebSphere"; a client whose "host" and "port" name a JMX connector
 * (the started server's, from another JVM such as the IDE's) reaches that server's MBeans.
 */
package com.ibm.websphere.management;

import com.ibm.websphere.management.exception.ConnectorException;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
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
import javax.management.MBeanServerConnection;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.ReflectionException;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

public class AdminClientFactory {

    public static AdminClient createAdminClient(Properties properties) throws ConnectorException {
        String host = properties.getProperty(AdminClient.CONNECTOR_HOST);
        String port = properties.getProperty(AdminClient.CONNECTOR_PORT);
        if (host != null && port != null) {
            try {
                JMXConnector connector = JMXConnectorFactory.connect(new JMXServiceURL("service:jmx:rmi:///jndi/rmi://" + host + ":" + port + "/jmxrmi"));
                return remote(connector.getMBeanServerConnection());
            } catch (IOException | RuntimeException e) {
                // no connector there: the server of this JVM
            }
        }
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

    /** A client of another JVM's server: each call is the connection's call of the same name. */
    private static AdminClient remote(final MBeanServerConnection connection) {
        return (AdminClient) Proxy.newProxyInstance(AdminClient.class.getClassLoader(), new Class<?>[] { AdminClient.class },
                (proxy, method, args) -> {
                    try {
                        switch (method.getName()) {
                        case "getDomainName":
                            return "WebSphere";
                        case "addNotificationListenerExtended":
                        case "removeNotificationListenerExtended":
                            for (ObjectName name : connection.queryNames((ObjectName) args[0], null)) {
                                if (args.length == 4) {
                                    connection.addNotificationListener(name, (NotificationListener) args[1], (NotificationFilter) args[2], args[3]);
                                } else {
                                    connection.removeNotificationListener(name, (NotificationListener) args[1]);
                                }
                            }
                            return null;
                        default:
                            return MBeanServerConnection.class.getMethod(method.getName(), method.getParameterTypes()).invoke(connection, args);
                        }
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof IOException ? new ConnectorException(e.getCause().toString()) : e.getCause();
                    } catch (IOException e) {
                        throw new ConnectorException(e.toString());
                    }
                });
    }
}
