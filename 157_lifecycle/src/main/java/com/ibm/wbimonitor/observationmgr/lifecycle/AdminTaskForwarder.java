package com.ibm.wbimonitor.observationmgr.lifecycle;

import com.ibm.websphere.management.Session;

import java.util.Map;

/**
 * Forwarder interface used to call into the WBI Monitor admin task
 * bean to perform management operations.  The type of call and the
 * parameters within a call are kept general.
 */
public interface AdminTaskForwarder {
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2007,2008.";

    public static final String V_6100 = "6.1.0.0";
    public static final String V_6110 = "6.1.1.0";
    public static final String V_6200 = "6.2.0.0";

    //---------------------------------------------------------------------
    //--- The name of the config data & service mbean
    //---------------------------------------------------------------------
    /**
     * JMX Configuration id that is used to locate the AdminTaskForwarder
     * mbean
     */
    public static final String JMX_CONFIG_ID = "MonitorAdminTaskForwarder";
    
    /**
     * Create a jmx session for use as a parameter on future calls
     * @return a jmx session used for future calls
     */
    public Session createSession();
    
    /**
     * Performs the named operation.
     * @param session the session to run the operation in
     * @param operation the operation to perform
     * @param actionInfo the parameters of the operation
     * @param opState additional state for the operation
     * @return an AdminTaskForwarderReturn containing the return value of the operation
     * and any exception generated.
     */
    public AdminTaskForwarderReturn call(Session session, String operation, 
            Map<String, Object> actionInfo, Object opState);
    
    /**
     * Retrieves the version of the current MBean
     * @return the version of the current mbean code
     */
    public String retrieveMBeanVersion();
    
    /**
     * Retrieves the product information for the requested Monitor component
     * @param productId - the requested product id
     * @return the product information
     */
    public SerializableComponent retrieveProductInfo(String productId);
    
    /**
     * Retrieves the was version on a node 
     * @param node - the node to get the data about
     * @return the was version on the node in the return.  e.g. "6.1.0.7"
     */
    public AdminTaskForwarderReturn getWASVersionOnNode(String node);
    
    /**
     * Retrieves a node metadata property of the specified name on the specified node.
     * @param nodeName - the node to get the data about
     * @param propertyName - the name of the node metadata property to retrieve
     * @return the property value in the return.
     */
    public AdminTaskForwarderReturn getNodeMetadataProperty(String nodeName, String propertyName);

}
