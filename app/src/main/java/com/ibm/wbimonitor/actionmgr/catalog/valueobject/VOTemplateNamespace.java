package com.ibm.wbimonitor.actionmgr.catalog.valueobject;

import java.util.Objects;

/**
 * This is a Value Object Model object that represents a namespace prefix entry
 * of an action template.
 */
public class VOTemplateNamespace extends ValueObjectImpl
{

	/**
	 * A property definining the copyright notice for the source of this file.
	 */
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2004, 2007.";
	
	/**
	 * Both constructors overwrite these initializers, so a field is null only when null is passed
	 * in or set.
	 */
	private String prefix = null; 
	private String namespace = null; 
	private String templateId = null;  
		
	/**
	 * The default constructor uses empty strings so that hashCode and equals can call methods on
	 * every field.
	 */
	public VOTemplateNamespace()
	{
		prefix = "";
		namespace = "";
		templateId = "";		
	}
	
	/**
	 * The argument order is templateId, prefix, namespace, which differs from the field order.
	 * Values are stored unchecked.
	 */
	public VOTemplateNamespace( String templateId,
								String prefix,
								String namespace  )
	{
		this.prefix = prefix;
		this.namespace = namespace;
		this.templateId = templateId;		
	}


    /**
     * This method retrieves the prefix of the template namespace.
     * 
     * @return prefix the prefix of the template namespace
	 * 
	 */
    public String getPrefix ()
    {
        return this.prefix;
    }

    /**
     * This method sets the prefix of the template namespace.
     * 
     * @param prefix the prefix.
     * 
	 */
    public void setPrefix (String prefix)
    {
        this.prefix = prefix;
    }

    /**
     * This method retrieves the namespace of the template namespace.
     * 
     * @return namespace the namespace of the template namespace
	 * 
	 */
    public String getNamespace ()
    {
        return this.namespace;
    }

    /**
     * This method sets the namespace of the template namespace.
     * 
     * @param namespace the namespace of the template namespace.
	 * 
	 */
    public void setNamespace (String namespace)
    {
        this.namespace = namespace;
    }


    /**
     * This method retrieves the templateId of the template namespace.
     * 
     * @return templateId the templateId of the template namespace
	 * 
	 */
    public String getTemplateId ()
    {
        return this.templateId;
    }

    /**
     * This method sets the templateId of the template namespace.
     * 
     * @param templateId the templateId of the template namespace.
	 * 
	 */
    public void setTemplateId (String templateId)
    {
        this.templateId = templateId;
    }

	/**
	 * This method is used to dump the contents of the attributes 
	 * from this object into a string. 
	 */
	public String toString()
	{
		StringBuffer value = new StringBuffer( this.getCLASSNAME()+"@" );

		value.append( "prefix="+this.getAttrValueInString( this.prefix )+";");
		value.append( "namespace="+this.getAttrValueInString( this.namespace )+";");
		// The templateId value is labelled "template" in the output.
		value.append( "template="+this.getAttrValueInString( this.templateId ));
	
		value.append("\n");
			
		return value.toString();
	}
	
	/**
     * This method verifies that this object is null.
     * "null" is defined as the data members that are of reference type are of value null
     * and all data members that are not of reference are set to the default value for their type.
     * 
     * @return true if this object is null, false if it is not null
     * 
	 */
	public boolean isNull()
	{
		boolean valueIsNull = false;
		
		// This is true only when all three are null, so a partly filled entry is neither null nor
		// valid.
		if ( 	  null == this.prefix 
			   && null == this.namespace 
			   && null == this.templateId )
		{
			valueIsNull = true;
		}
		
		return valueIsNull;
	}
	
	/**
     * This method verifies that this object is valid.
     * Valid is defined as the required attributes of the object <b>are not</b> null.
     * 
     * @return true if this object is valid, false if it is not valid
     * 
	 */
	public boolean isValid()
	{
		boolean valueIsValid = false;
		
		// All three must be non-null, and empty strings pass.
		if ( 	  null != this.prefix 
			   && null != this.namespace 
			   && null != this.templateId )
		{
			valueIsValid = true;
		}
		
		return valueIsValid;
	}
	
	/**
	 * This method gets the hash code value for this object.
	 * 
	 * @see java.lang.Object#hashCode()
	 * 
	 */
	public int hashCode()
	{
		// Combines prefix, namespace and templateId in that order. A null field contributes 0.
		int result = 13;

		result = 31 * result + Objects.hashCode( this.prefix );			
		result = 31 * result + Objects.hashCode( this.namespace );			
		result = 31 * result + Objects.hashCode( this.templateId );			
      	
      	return result;
	}
	
	/**
	 * Indicates whether some other object is "equal to" this one.
	 * 
	 * @param object the reference object with which to compare.
	 * @return <CODE> true </CODE> if this object is the same as the object argument; <br> 
	 *         <CODE> false </CODE> otherwise.
	 * 
	 * @see VOTemplateNamespace#hashCode()
	 * @see java.lang.Object#hashCode()
	 */
	public boolean equals(Object object)
      {
      	boolean valueIsEqual = false;
   	  	
	   	// A null argument or another type gives false.
	   	if (object instanceof VOTemplateNamespace)
		{	
	   		VOTemplateNamespace tempObj = (VOTemplateNamespace) object;
   			
	   		// Compares the same three fields as hashCode, which keeps the two consistent.
	   		valueIsEqual = ( Objects.equals( this.prefix, tempObj.prefix )
			   	   			&& Objects.equals( this.namespace, tempObj.namespace ) 	
			   	   			&& Objects.equals( this.templateId, tempObj.templateId ) );
	   	}
	   	
	   	return valueIsEqual;
      }

}
