/*
 * Holds one Cognos endpoint's settings: URI, namespace, auth alias, user name and password
 * strings. The URI, namespace and alias each have a JMX ObjectName beside them, stored by the same
 * setter. All fields are public and the accessors only read or assign them, with no checks.
 */
package com.ibm.wbimonitor.admin.command.cognos;

import java.util.logging.Logger;

import javax.management.ObjectName;

/**
 * Class is a holder for the Cognos endpoint and associated endpoint values.
 */
public class Endpoint implements Constants {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2010.";
    /**
     * The logger is named after Helper, not Endpoint, so any records it writes appear under
     * Helper's logger name.
     */
    private static final String CLASS_NAME = Helper.class.getName();
    private static Logger logger = Logger.getLogger(CLASS_NAME);
    
    public String uri = null;
    public String namespace = null;
    public String authalias = null;
    public String username = null;
    public String password = null;
    
    /**
     * Each ObjectName pairs with the string field of the same base name and is set in the same
     * setter call.
     */
    public ObjectName uri_O = null;
    public ObjectName namespace_O = null;
    public ObjectName authalias_O = null;
    public ObjectName endPoint = null;
    
    public ObjectName getEndPoint(){
        return endPoint;
    }
    public void setEndPoint(ObjectName end){
        this.endPoint = end;
    }
    
    public String getURI(){
        return uri;
    }
    /**
     * Setting the URI and its ObjectName together keeps the pair in step; passing null for either
     * clears it.
     */
    public void setURI(String uriValue, ObjectName nameObj){
        this.uri = uriValue;
        this.uri_O = nameObj;
    }
    public ObjectName getNamespaceObject(){
        return this.namespace_O;
    }
    public void setNamespace(String namespaceValue,  ObjectName nameObj){
        this.namespace = namespaceValue;
        this.namespace_O = nameObj;
    }
    public ObjectName getAuthaliasObject(){
        return this.authalias_O;
    }    

    public void setAuthalias(String authalias, ObjectName nameObj){
        this.authalias = authalias;
        this.authalias_O = nameObj;
        
    }
    
}
