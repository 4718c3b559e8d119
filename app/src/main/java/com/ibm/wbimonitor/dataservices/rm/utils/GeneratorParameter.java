package com.ibm.wbimonitor.dataservices.rm.utils;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;

/**
 * The GeneratorParameter class provides all parameters needed by an artifact generator.
 * Parameter consists of 2 storages: Model Objects and Variables
 * Model Objects consists of arbitrary Objects(instances of Classes) indexed by a String name
 * Variables consists of System Variables and User Variables
 */


public class GeneratorParameter 
{
    private static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005.";
    /**
     * Model objects and Properties share this one map, so a name added by either add method
     * replaces whatever was stored under it.
     */
    protected HashMap  ReplicationmodelObjects = null;
    protected Properties SystemVariables     = null;
    protected Properties UserVariables       = null;
	
	/**
	* The GeneratorParameter constructor for class object creation.
	*/

    public GeneratorParameter() {
        ReplicationmodelObjects = new HashMap();
        SystemVariables = new Properties();
        UserVariables = new Properties();
    }
	
	/**
	* The addModelObjectProperties method is for runtime (generator) use only.
	* It adds a Properties object to the containing set of Model Objects
	* 
	* @param name                name of the Model Object
	* @param prp                 properties of the Model Object
	* @return boolean
	*/
	protected boolean addModelObjectProperties(String name, Properties prp)
	{   
		boolean result = false;
		// A null name or value is ignored and reported by returning false; nothing is stored.
		if (name != null && prp != null)
		{
			ReplicationmodelObjects.put(name, prp);
			result = true;
		}
		
		return result;
	}

	/**
	* The addModelObject method is for runtime (generator) use only.
	* It adds a model objects to the containing list
	* 
	* @param name                name of the Model Object
	* @param object              a model objects to add
	* @return boolean
	*/
	protected boolean addModelObject(String name, Object object)
	{   
		boolean result = false;
		if (name != null && object != null)
		{
			ReplicationmodelObjects.put(name, object);
			result = true;
		}
		
		return result;
	}
	
	/**
	* The getModelObjectProperties method is for runtime (generator) use only.
	* It returns the Properties stored under the specified name
	* If they do not exist or are not a Properties object, returns null
	* 
	* @param name                name of the Model Object
	* @return Properties         the properties of the Model Object
	*/
	public Properties getModelObjectProperties(String name)
	{
		Properties modelObjectProperties = null;
		if (name != null)
		{
			Object model = ReplicationmodelObjects.get(name);
			// The exact class name is compared, so an instance of a Properties subclass yields
			// null here even though getModelObject returns it.
			if (model != null && model.getClass().getName().equalsIgnoreCase("java.util.Properties"))
				modelObjectProperties = (Properties) model;
		}
		
		return modelObjectProperties;
	}
	
	/**
	* The getModelObject method is for runtime (generator) use only.
	* It returns a specific specific model object instance
	* If object does not exist, returns null
	* 
	* @param name                name of the Model Object
	* @return Object             a specific model object
	*/
	public Object getModelObject(String name)
	{
		Object model = null;
		if (name != null)
			model = ReplicationmodelObjects.get(name);
		
		return model;
	}
		
	/**
	* The getSystemProperty method is for runtime (generator) use only.
	* It returns a specific system variable value. "UNDEFINED" string is returned 
	* if property name does not exist or the parameter passed in is null.
	* 
	* @param name                name of the system variable
	* @return String             a specific system variable value
	*/
	public String getSystemProperty(String name)
	{
		// A stored value of "UNDEFINED" looks the same as a missing name. containsKey sees only
		// entries set directly, not the defaults of the Properties object.
		String result = "UNDEFINED";
		if (name != null && SystemVariables.containsKey(name)) {
		    result = SystemVariables.getProperty(name);
		}
		
		return result;
	}
	
	/**
	* The getUserProperty method is for runtime (generator) use only.
	* It returns a specific variable value
	* If property name does not exist or the parameter 
	* passed in is null return "UNDEFINED"
	* 
	* @param name             name of the variable
	* @return String          A string that contains specific variable value  
	*/
	
	public String getUserProperty(String name)
	{
		String result = "UNDEFINED";
		if (name != null && UserVariables.containsKey(name))
		    result = UserVariables.getProperty(name);;
		
		return result;
	}
	
	/**
	* The setSystemProperty method
	* Sets up the system variable with the necessary information
	* 
	* @param name                name of the system variable 
	* @param value               value of the system variable
	*/
	public void setSystemProperty(String name, String value)
	{
		// A null or empty name is ignored silently; a null value removes the variable instead of
		// storing it.
		if (name != null && name.length() > 0)
			if (value != null)
				SystemVariables.setProperty(name, value);
			else
				SystemVariables.remove(name);
	}
	
	
	/**
	* The setSystemProperties method
	* Sets a set of system variables to the new set of system variables
	* 
	* @param prp                 a set of system variables 
	*/
	protected void setSystemProperties(Properties prp)
	{
		if (prp != null)
		{
			// The caller's object is kept, not copied, so later changes by either side are shared.
			// A null argument leaves the current set in place.
			SystemVariables = null;
			SystemVariables = prp;
		}
	}
	
	/**
	* The addSystemProperties method
	* Adds a set of variables to the set of already exist system variables
	* 
	* @param prp                 a set of system variables 
	*/
	protected void addSystemProperties(Properties prp)
	{
		if (prp != null)
		{
		    // Get the Enumeration of the names of the properties.
		    Enumeration e = prp.propertyNames();
		    String name = null;
		    // propertyNames includes names from the defaults of prp and getProperty resolves them,
		    // so defaults are copied in as plain entries. Names that already exist are
		    // overwritten.
		    while ( e.hasMoreElements() ) {
                name = (String) e.nextElement();
                
                SystemVariables.setProperty(name, prp.getProperty(name));
		    }
		}
	}
	
	/**
	* The setUserProperties method
	* Sets up user variables
	* 
	* @param prp             A set of user variables
	*/
	protected void setUserProperties(Properties prp)
	{
		if (prp != null)
		{
			// As with system variables, the passed object is used directly and a null argument is
			// ignored.
			UserVariables = null;
			UserVariables = prp;
		}
	}
	
	/**
	* The setUserProperty method
	* Sets up user variable with the specified name and value
	* 
	* @param name            name of the variable
	* @param value           value of the variable
	*/
	public void setUserProperty(String name, String value)
	{
		if (name != null && name.length() > 0)
			if (value != null)
				UserVariables.setProperty(name, value);
			else
				UserVariables.remove(name);
	}


}
