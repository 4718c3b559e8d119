package com.ibm.wbimonitor.admin.command.cognos;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Entry within our config file describing the JNDI configuration information.
 */
public class ResourceConfig
{
  public final static String COPYRIGHT = "Copyright IBM Corporation 2011.";
  
  /** The class name */
  private static final String CLASS_NAME = ResourceConfig.class.getName();
  
  /** The Logger we will use for tracing */
  private static final Logger logger = Logger.getLogger(CLASS_NAME);
  
  /**
   * List of custom properties
   */
  private Map<String, String> properties = null;

  /**
   * Constructor
   */
  public ResourceConfig()
  {
    // Initial custom properties size of 10 for now.
    properties = new HashMap<String, String>(10);
    logger.fine(" New "+ CLASS_NAME);
  }

  /**
   * Adds a custom property. The purpose of this is to allow an application
   * to set properties for its own internal use at runtime.
   *
   * @param propName Name of the property to be added
   * @param propVal Value to be set for the property
   */
  protected void setCustomProperty(String propName, String propVal)
  {
    // A later call with the same name replaces the earlier value. Values are written to the FINE
    // log as given.
    logger.fine("adding custom property name:"+propName+" value:"+propVal);
    properties.put(propName, propVal);
  }

  /**
   * Gets a custom property that had been added earlier via
   * setCustomProperty().
   *
   * @param propName Name of the property whose value is to be fetched
   * @return Value of the requested property
   */
  public String getCustomProperty(String propName)
  {
    // Null means either that the name was never set or that it was set to null; callers cannot
    // tell these apart.
    String prop = properties.get(propName);

    if (prop == null)
    {
      logger.fine("returning custom property name:"+propName+" value: null");
    }
    else
    {
      logger.fine("returning custom property name:"+propName+" value:"+prop);
    }

    return prop;
  }
}
