package com.ibm.wbimonitor.admin.command.cognos;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

/**
 * A generic JNDI Lookup ObjectFactory implementation.
 */
public class ResourceConfigFactory implements ObjectFactory
{
  public final static String COPYRIGHT = "Copyright IBM Corporation 2011.";
  
  /** The class name */
  private static final String CLASS_NAME = ResourceConfigFactory.class.getName();
  
  /** The Logger we will use for tracing */
  private static final Logger logger = Logger.getLogger(CLASS_NAME);
  
  /**
   * Configuration to be used
   */
  private static ResourceConfig config = null;
  
  /**
   * ObjectFactory implementation method
   *
   * @param obj Location in the JNDI namespace where this object is bound, or null if no information.
   * @param name The name relative to nameCtx for the specified obj.
   * @param nameCtx The context relative to which the name param is specified or null.
   * @param environment Possibly null environment that is used in creating the object.
   */
  @Override
  public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable environment) throws NamingException
  {
    // The config is static, so it is built only on the first call and shared by every factory
    // instance. Addresses from later references are ignored.
    synchronized (ResourceConfigFactory.class)
    {
    if (config == null)
    {
        // It is assigned before the addresses are read, so if the loop throws, later calls return
        // this partly filled config.
        config = new ResourceConfig();
        
        // obj must be a Reference; any other object fails with ClassCastException.
        Enumeration e = ((Reference) obj).getAll();
        
        NamingException error = null;
        
        String key = null;
        String attribute = null;
        String value = null;
        
        while (e.hasMoreElements())
        {
          RefAddr addr = (RefAddr)e.nextElement();
          
          // The address type becomes the property name. With duplicate types, the last one wins.
          key = addr.getType();
          
          Object contentObj = addr.getContent();
          // Content must be a String; other content types fail with ClassCastException.
          value = (String)contentObj;
          
          config.setCustomProperty(key,  value);
        }
    }
    return config;
    }
  }
}
