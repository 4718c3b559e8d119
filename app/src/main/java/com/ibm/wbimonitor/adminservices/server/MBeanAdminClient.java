/*
 * Wraps a single WebSphere AdminClient SOAP connection, opened when the object is built and kept
 * for its life, and uses it to reach MBeans by the value of the "type" key in their ObjectName.
 * Each public instance method first checks its arguments for null, then calls getRegisteredMBean,
 * which queries every MBean name in the connection's domain and picks the matching one. Only then
 * does the method read operation or attribute metadata, invoke an operation, or set an attribute
 * on that MBean. The MBean list is fetched again on every call rather than cached, and JMX and
 * connector exceptions pass straight to the caller. Bad arguments raise AdminServicesException
 * with code 104, an empty MBean list code 112, and no matching type code 109.
 */
package com.ibm.wbimonitor.adminservices.server;

import com.ibm.wbimonitor.util.AdminServicesException;
import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.AdminClientFactory;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanOperationInfo;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;

public class MBeanAdminClient {

    public static final String  COPYRIGHT                           = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  "
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * The bundle name makes this logger localize messages through the admin resource bundle,
     * although every message this class logs is literal text.
     */
    private static Logger                fLogger                    = Logger.getLogger(MBeanAdminClient.class.getName(),
                                                                            "com.ibm.wbimonitor.adminservices.server.i18n.admin");

    /**
     * Set once by a constructor and never replaced; every instance method sends its remote calls
     * through this one connection.
     */
    private AdminClient                  fAdminclient;

    /**
     * DEFAULT_HOST and DEFAULT_PORT are used only by the no-argument constructor, so that
     * constructor always targets port 8880 on the local machine.
     */
    private static final String          DEFAULT_HOST               = "localhost";
    private static final String          DEFAULT_PORT               = "8880";

    private static final String          HOST_NAME                  = "com.ibm.wbimonitor.admin.host";
    private static final String          PORT_NUMBER                = "com.ibm.wbimonitor.admin.soap";

    /**
     * If the SOAP connection cannot be made, the ConnectorException escapes and no object is
     * created, so a constructed instance always holds a client.
     */
    public MBeanAdminClient() throws ConnectorException {
        fAdminclient = createAdminClient(DEFAULT_HOST, DEFAULT_PORT);
    }

    /**
     * Null host or port is rejected with code 104 before any connection attempt; empty strings are
     * not checked and go straight to the factory.
     */
    public MBeanAdminClient(String host, String port) throws AdminServicesException, ConnectorException {
        if(host != null && port != null) {
            fAdminclient = createAdminClient(host, port);
        } else {
            throw new AdminServicesException(104);
        }
    }

    /**
     * Returns the attribute metadata (names, types, read and write flags) of the MBean whose
     * "type" key equals mbeanType, as reported by the server at call time.
     */
    public MBeanAttributeInfo[] getMBeanAttributes(String mbeanType)
            throws MalformedObjectNameException, AdminServicesException, InstanceNotFoundException, IntrospectionException, ReflectionException, ConnectorException {
        if(fLogger.isLoggable(Level.FINER)) {
            fLogger.logp(Level.FINER, "MBeanAdminClient", "getMBeanAttributes(String mbeanType = " + mbeanType + ")",
                    "Method Started");
        }

        if(mbeanType == null) {
            if(fLogger.isLoggable(Level.SEVERE)) {
                fLogger.logp(Level.SEVERE, "MBeanAdminClient", "getMBeanAttributes(String mbeanType = " + mbeanType + ")",
                        "MBean type cannot be null");
            }
            throw new AdminServicesException(104);
        }

        ObjectName onMonitorMemberMBean = null;

        // Look up the registered MBean of the given type.
        onMonitorMemberMBean = getRegisteredMBean(fAdminclient, mbeanType);
        // getMBeanInfo is a remote call; if the MBean was unregistered after the lookup, it throws
        // InstanceNotFoundException to the caller.
        MBeanAttributeInfo[] mbeanAttributes = fAdminclient.getMBeanInfo(onMonitorMemberMBean).getAttributes();

        if(fLogger.isLoggable(Level.FINER)) {
            fLogger.logp(Level.FINER, "MBeanAdminClient", "getMBeanAttributes(String mbeanType = " + mbeanType + ")",
                    "Method Ended - return value = " + mbeanAttributes);
        }

        return mbeanAttributes;
    }

    /**
     * Same lookup path as getMBeanAttributes but returns the operation metadata, which callers can
     * use to build the signature array that invokeMBeanOperation needs.
     */
    public MBeanOperationInfo[] getMBeanOperations(String mbeanType)
            throws MalformedObjectNameException, AdminServicesException, InstanceNotFoundException, IntrospectionException, ReflectionException, ConnectorException {

        if(fLogger.isLoggable(Level.FINER))
            fLogger.logp(Level.FINER, "MBeanAdminClient", "getMBeanOperations(String mbeanType = " + mbeanType + ")",
                    "Method Started");

        if(mbeanType == null) {
            if(fLogger.isLoggable(Level.FINEST))
                fLogger.logp(Level.FINEST, "MBeanAdminClient", "getMBeanOperations(String mbeanType = " + mbeanType + ")",
                        "MBean type cannot be null");

            throw new AdminServicesException(104);
        }

        ObjectName onMonitorMemberMBean = null;

        // Look up the registered MBean of the given type.
        onMonitorMemberMBean = getRegisteredMBean(fAdminclient, mbeanType);

        MBeanOperationInfo[] mbeanOperations = fAdminclient.getMBeanInfo(onMonitorMemberMBean).getOperations();

        if(fLogger.isLoggable(Level.FINER))
            fLogger.logp(Level.FINER, "MBeanAdminClient", "getMBeanOperations(String mbeanType = " + mbeanType + ")",
                    "Method Ended - return value = " + mbeanOperations);

        return mbeanOperations;

    }

    /**
     * Finds the MBean by type and invokes opName on it, returning whatever the operation returns
     * (null for a void operation). Only mbeanType and opName are checked; signature and params are
     * handed to AdminClient unchecked.
     */
    public Object invokeMBeanOperation(String mbeanType, String opName, String[] signature, Object[] params)
            throws InstanceNotFoundException, MBeanException, ReflectionException, MalformedObjectNameException, ConnectorException, AdminServicesException {
        if(fLogger.isLoggable(Level.FINER)) {
            fLogger.logp(Level.FINER, "MBeanAdminClient", "invokeMBeanOperation(String mbeanType = " + mbeanType
                    + ", String opName = " + opName + ", String[] signature = " + signature + ", Object[] params = "
                    + params + ")", "Method Started");
        }

        if(mbeanType == null) {
            if(fLogger.isLoggable(Level.FINEST)) {
                fLogger.logp(Level.FINEST, "MBeanAdminClient", "invokeMBeanOperation(String mbeanType = " + mbeanType
                        + ", String opName = " + opName + ", String[] signature = " + signature
                        + ", Object[] params = " + params + ")", "MBean type cannot be null");
            }
            throw new AdminServicesException(104);
        }

        if(opName == null) {
            if(fLogger.isLoggable(Level.FINEST)) {
                fLogger.logp(Level.FINEST, "MBeanAdminClient", "invokeMBeanOperation(String mbeanType = " + mbeanType
                        + ", String opName = " + opName + ", String[] signature = " + signature
                        + ", Object[] params = " + params + ")", "MBean operation name cannot be null");
            }
            throw new AdminServicesException(104);
        }

        ObjectName onMonitorMemberMBean = null;
        Object itemsObject = null;

        onMonitorMemberMBean = getRegisteredMBean(fAdminclient, mbeanType);

        // AdminClient.invoke takes params before signature, the reverse of this method's parameter
        // order. signature holds the class names of params, position by position, which the server
        // uses to choose among overloaded operations.
        itemsObject = fAdminclient.invoke(onMonitorMemberMBean, opName, params, signature);

        if(fLogger.isLoggable(Level.FINER)) {
            fLogger.logp(Level.FINER, "MBeanAdminClient", "invokeMBeanOperation(String mbeanType = " + mbeanType
                    + ", String opName = " + opName + ", String[] signature = " + signature + ", Object[] params = "
                    + params + ")", "Method Ended - return value = " + itemsObject);
        }

        return itemsObject;
    }

    /**
     * Writes one attribute on the MBean found by type. attValue is not checked and may be null;
     * whether the MBean accepts it is up to the server, which reports rejection as
     * InvalidAttributeValueException.
     */
    public void setMBeanAttribute(String mbeanType, String attName, Object attValue)
            throws MalformedObjectNameException, AdminServicesException, InstanceNotFoundException, AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException, ConnectorException {
        if(fLogger.isLoggable(Level.FINER)) {
            fLogger.logp(Level.FINER, "MBeanAdminClient", "setMBeanAttribute(String mbeanType = " + mbeanType
                    + ", String attName = " + attName + ", Object attValue = " + attValue + ")", "Method Started");
        }

        if(mbeanType == null) {
            if(fLogger.isLoggable(Level.FINEST)) {
                fLogger.logp(Level.FINEST, "MBeanAdminClient", "setMBeanAttribute(String mbeanType = " + mbeanType
                        + ", String attName = " + attName + ", Object attValue = " + attValue + ")",
                        "MBean type cannot be null");
            }
            throw new AdminServicesException(104);
        }

        if(attName == null) {
            if(fLogger.isLoggable(Level.FINEST)) {
                fLogger.logp(Level.FINEST, "MBeanAdminClient", "setMBeanAttribute(String mbeanType = " + mbeanType
                        + ", String attName = " + attName + ", Object attValue = " + attValue + ")",
                        "MBean attribute name cannot be null");
            }
            throw new AdminServicesException(104);
        }

        ObjectName onMonitorMemberMBean = null;

        onMonitorMemberMBean = getRegisteredMBean(fAdminclient, mbeanType);

        // JMX setAttribute takes a name-value pair object rather than separate arguments.
        Attribute attribute = new Attribute(attName, attValue);

        fAdminclient.setAttribute(onMonitorMemberMBean, attribute);

        if(fLogger.isLoggable(Level.FINER)) {
            fLogger.logp(Level.FINER, "MBeanAdminClient", "setMBeanAttribute(String mbeanType = " + mbeanType
                    + ", String attName = " + attName + ", Object attValue = " + attValue + ")", "Method Ended");
        }
    }

    /**
     * Opens a throwaway connection only to see whether it succeeds; the client is not kept. Only
     * ConnectorException turns into false, so a null host or port still throws
     * NullPointerException from Properties.setProperty instead of returning false.
     */
    public static boolean isValidClient(String host, String portNum) {
        if(fLogger.isLoggable(Level.FINER))
            fLogger.logp(Level.FINER, "MBeanAdminClient", "isValidClient()", "Method Started");

        boolean validClient = false;

        try {
            @SuppressWarnings("unused")
            AdminClient adminClient = createAdminClient(host, portNum);
            validClient = true;
        } catch(ConnectorException e) {
            // Records the failure with WebSphere first-failure data capture under this method's
            // source id and probe "308", then reports it as an invalid client rather than
            // rethrowing.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.adminservices.server.MBeanAdminClient.isValidClient", "308");
            validClient = false;
        }

        if(fLogger.isLoggable(Level.FINER))
            fLogger.logp(Level.FINER, "MBeanAdminClient", "isValidClient()", "Method Ended - return value = " + validClient);

        return validClient;
    }

    /**
     * Builds the SOAP connector properties the factory reads and opens the connection. Shared by
     * both constructors and isValidClient, so any change to the connection settings applies to all
     * three.
     */
    private static AdminClient createAdminClient(String hostName, String portNumber) throws ConnectorException {
        if(fLogger.isLoggable(Level.FINER))
            fLogger.logp(Level.FINER, "MBeanAdminClient", "createAdminClient()", "Method Started");

        AdminClient adminClient = null;

        Properties connProps = new Properties();
        connProps.setProperty("type", "SOAP");
        connProps.setProperty("com.ibm.SOAP.requestTimeout", "0");
        // Properties is a Hashtable, so a null host or port throws NullPointerException here
        // before any connection attempt.
        connProps.setProperty("host", hostName);
        connProps.setProperty("port", portNumber);

        adminClient = AdminClientFactory.createAdminClient(connProps);

        if(fLogger.isLoggable(Level.FINER))
            fLogger.logp(Level.FINER, "MBeanAdminClient", "createAdminClient()", "Method Ended - return value = "
                    + adminClient);

        return adminClient;
    }

    /**
     * Returns the ObjectName of every MBean in the server's own domain, for example all names
     * matching "D:*" when the domain is D, without filtering on any key.
     */
    private Set getAllRegisteredMBeans(AdminClient adminClient)
            throws ConnectorException, MalformedObjectNameException {
        if(fLogger.isLoggable(Level.FINER)) {
            fLogger.logp(Level.FINER, "MBeanAdminClient", "getAllRegisteredMBeans(AdminClient adminClient = "
                    + adminClient + ")", "Method Started");
        }

        ObjectName onSearch = null;
        Set allRegisteredMBeans = null;
        String strQuery = adminClient.getDomainName() + ":*";

        onSearch = new ObjectName(strQuery);
        // The null query expression means no further filter beyond the name pattern, so the set
        // can be large and is fetched anew on each lookup.
        allRegisteredMBeans = adminClient.queryNames(onSearch, null);

        if(fLogger.isLoggable(Level.FINER)) {
            fLogger.logp(Level.FINER, "MBeanAdminClient", "getAllRegisteredMBeans(AdminClient adminClient = "
                    + adminClient + ")", "Method Ended - return value = " + allRegisteredMBeans);
        }

        return allRegisteredMBeans;
    }

    /**
     * Resolves a type name to one ObjectName by a linear scan of getAllRegisteredMBeans. It throws
     * code 112 when the domain reports no MBeans at all, and code 109 when none has a matching
     * type.
     */
    private ObjectName getRegisteredMBean(AdminClient adminClient, String mbeanType)
            throws AdminServicesException, MalformedObjectNameException, ConnectorException {
        if(fLogger.isLoggable(Level.FINER)) {
            fLogger.logp(Level.FINER, "MBeanAdminClient", "getRegisteredMBean(AdminClient adminClient = "
                    + adminClient + ", String mbeanType = " + mbeanType + ")", "Method Started");
        }

        ObjectName requiredMBean = null;
        Set allRegisteredMBeans = getAllRegisteredMBeans(adminClient);

        // A null or empty result is treated as a server problem and reported separately from a
        // missing type, so callers can tell the two apart by code.
        if(allRegisteredMBeans == null || allRegisteredMBeans.isEmpty()) {
            throw new AdminServicesException(112);
        }

        Iterator mbeanIter = allRegisteredMBeans.iterator();
        ObjectName mbean;

        // The last MBean whose "type" key matches wins.
        while(mbeanIter.hasNext()) {
            mbean = (ObjectName) mbeanIter.next();

            // The match is exact and case-sensitive; names with no "type" key yield null and never
            // match, because mbeanType is non-null here. With several matches, the choice follows
            // the Set's iteration order, which the code does not control. For example,
            // "D:type=Server,name=s1" matches mbeanType "Server".
            if(mbeanType.equals(mbean.getKeyProperty("type"))) {
                requiredMBean = mbean;
            }
        }

        if(requiredMBean == null) {
            if(fLogger.isLoggable(Level.FINEST)) {
                fLogger.logp(Level.FINEST, "MBeanAdminClient", "getRegisteredMBean(AdminClient adminClient = "
                        + adminClient + ", String mbeanType = " + mbeanType + ")", "MBean: " + mbeanType
                        + " was not found");
            }

            throw new AdminServicesException(109);
        }

        if(fLogger.isLoggable(Level.FINER)) {
            fLogger.logp(Level.FINER, "MBeanAdminClient", "getRegisteredMBean(AdminClient adminClient = "
                    + adminClient + ", String mbeanType = " + mbeanType + ")", "Method Ended - return value = "
                    + requiredMBean);
        }

        return requiredMBean;
    }
}
