package com.ibm.wbimonitor.actionmgr.catalog.valueobject;

import java.io.Serializable;
import java.util.Date;

/**
 * This is an abstract class for the Value Object Model implementations.
 *
 */
public abstract class ValueObjectImpl implements ValueObject, Serializable
{

	/**
	 * A property definining the copyright notice for the source of this file.
	 */
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2004, 2007.";

	
	/**
	 * @see com.ibm.wbimonitor.actionmgr.catalog.valueobject.ValueObject#getCLASSNAME()
	 * 
	 */
	public String getCLASSNAME()
	{
		// Uses the runtime class, so each subclass reports its own name in toString output.
		return this.getClass().getName();
	}

	/**
	 * This method gets the attribute value in string
	 * 
	 * @param value the value that will be converted into a string
	 * @return String representing the attribute
	 */
	public String getAttrValueInString(Object value)
	{
		String attrValueInString = null;
		
		// A null renders as the literal NULL, which lets unset fields show up in toString output.
		if ( null == value )
		{
			attrValueInString = "NULL";
		}
		else if ( value instanceof String )
		{
			// Strings are returned as they are, without quotes, so an empty string shows as
			// nothing after the "=".
			attrValueInString = (String) value;
		}
		else if ( value instanceof Integer )
		{
			attrValueInString = ((Integer)value).toString();
		}
		else if ( value instanceof Long )
		{
			attrValueInString = ((Long)value).toString();
		}
		else if ( value instanceof Short )
		{
			attrValueInString = ((Short)value).toString();
		}
		else if ( value instanceof Double )
		{
			attrValueInString = ((Double)value).toString();
		}
		else if ( value instanceof Float )
		{
			attrValueInString = ((Float)value).toString();
		}
		else if ( value instanceof Boolean )
		{
			attrValueInString = ((Boolean)value).toString();
		}
		else if ( value instanceof Date )
		{
			// The Timestamp extends java.util.Date ...
			// Timestamp.toString() retain the nanoseconds, java.util.Date.toString() doesn't.
			attrValueInString = value.toString();
		}
		else
		{
			// Any other type falls back to its own toString.
			attrValueInString = value.toString();
		}
		
		return attrValueInString;
	}
	
	/**
	 * This method gets the VO object value in string.
	 * 
	 * @param value the VO value that will be converted into a string
	 * @return String representing the VO object
	 */
	public String getVOObjectValueInString(ValueObject value)
	{
		String voAttrValueInString = null;
		
		if (null == value)
		{
			// Ends with a newline to match the subclasses' toString output, which also ends in
			// one.
			voAttrValueInString = "NULL\n";
		}
		else
		{
			voAttrValueInString = value.toString();
		}
		
		return voAttrValueInString;
	}

	/**
	 * Indicates whether some other object is "equal to" this one.
	 * 
	 * @param value the reference object with which to compare.
	 * @return true if this object is the same as the object argument; false otherwise.
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	public boolean equals(Object value)
      {
	     	// Equality here is decided by runtime class and hash code; null is never equal. The
	     	// subclasses shown override this with field comparisons.
	     	if (null == value || this.getClass() != value.getClass())
	     	{
	     		return false;
	     	}
	     	int thisHashCode = this.hashCode();
	     	int valueHashCode = value.hashCode();
	     	
	        // Preliminary check: identical hash codes
	        boolean valueIsEqual = false;  
	     	if (thisHashCode == valueHashCode)
	        {
	     		valueIsEqual = true; 
	        } 
	     	
	     	return valueIsEqual;
      }

}
