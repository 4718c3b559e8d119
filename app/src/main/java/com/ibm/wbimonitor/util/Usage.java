package com.ibm.wbimonitor.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * This class represents the notation of argument, which is valid for command line.
 */
public class Usage
{
	public static final String  COPYRIGHT          = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	//===================================================================================
	// TYPES
	//===================================================================================
	/** Constant for valid argument repeatability */
	public static final int ONLY_ONCE = 1;
	/** Constant for valid argument repeatability */
	public static final int UNLIMITED = 2;

	/** Minus symbol */
	public static final char MINUS = '-';
	/** Left angle bracket symbol */
	public static final char LEFT_ANGLE = '<';
	/** Right angle bracket symbol */
	public static final char RIGHT_ANGLE = '>';
	/** Left square bracket symbol */
	public static final char LEFT_SQUARE = '[';
	/** Right square bracket symbol */
	public static final char RIGHT_SQUARE = ']';
	/** Vertical bar symbol */
	public static final char VBAR = '|';
	/** Left brace symbol */
	public static final char LEFT_BRACE = '(';
	/** Right brace symbol */
	public static final char  RIGHT_BRACE = ')';
	/** Left Parences symbol */
	public static final char  LEFT_PARENCES = '{';
	/** Right Parences symbol */
	public static final char  RIGHT_PARENCES = '}';
	
	//===================================================================================
	// FIELDS
	//===================================================================================
	private String     fSelector;
	private String     fArgName;
	private boolean    fRequired;
	private int        fRepeatable;
	private String     fSymbole;
	private boolean    fHasOptions;
	private boolean    fHasArgument;
	private List	   fOptions;
	private int	       fGroup;
	
	//===================================================================================
	// GLOBAL STATIC-FACTORY
	//===================================================================================
	/**
	 * Constructs an <code>Usage</code> instance.
	 */
	public Usage()
	{
		// The value -1 for repeatability and group means "not set". The parser turns an unset
		// repeatability into ONLY_ONCE and required, and group -1 means the argument sits in no
		// bracket group.
		fSelector     = "";
		fArgName      = "";
		fRequired     = false;
		fRepeatable   = -1;
		fSymbole      = "";
		fHasOptions   = false;
		fHasArgument  = false;
		fOptions	  = new ArrayList();
		fGroup		  = -1;
	}

	/**
	 * Constructs an <code>Usage</code> instance.
	 */
	public Usage
	( 
		String aSelector, 
		String aArgName,
		boolean aRequired,
		int aRepeatable
	)
	{
		// Options stay null here, unlike with the no-argument constructor. equals calls
		// fOptions.equals, so set options before comparing such an instance.
		fSelector     = aSelector;
		fSymbole      = "";
		fArgName      = aArgName;
		fRequired     = aRequired;
		fRepeatable   = aRepeatable;
	}

	//===================================================================================
	// ACCESSORS
	//===================================================================================
	/**
	 * Returns argument repeatability
	 * @return -1 - not defined; 1 - can have max 1 element; 2 - can have many elements
	 */
	public int getRepeatable()
	{
		return fRepeatable;
	}
	
	/**
	 * Is argument required or optional.
	 * @return true if required, otherwise false
	 */
	public boolean isRequired()
	{
		return fRequired;
	}
	
	/**
	 * Returns argument selector
	 * @return argument selector
	 */
	public String getSelector()
	{
		return fSelector;
	}

	/**
	 * Returns argument name
	 * @return argument name
	 */
	public String getArgName()
	{
		return fArgName;
	}

	/**
	 * Has argument argument
	 * @return true if argument has  argument, otherwise false
	 */
	public boolean getHasArgument()
	{
		return fHasArgument;
	}
	
	/**
	 * Has argument argument options
	 * @return true if argument's argument has option set, otherwise false
	 */
	public boolean getHasOptions()
	{
		return fHasOptions;
	}
	
	/**
	 * Returns options list
	 * @return options list
	 */
	public List getOptions()
	{
		// This is the stored list itself, so changes to it affect equals and toString.
		return fOptions;
	}
	
	/**
	 * Returns group identifier
	 * @return group identifier
	 */
	public int getGroup()
	{
		return fGroup;
	}
	
	//   S E T T E R S
	//===================================================================================
	/**
	 * Sets the argument's repeatability
	 * @param aRepeatable 1 if can have max 1 element, 2 if can have many elements
	 */
	public void setRepeatable( int aRepeatable )
	{
		fRepeatable = aRepeatable;
	}
	
	/**
	 * Sets the argument as required or optional
	 * @param aRequired true if required 
	 */
	public void setRequired( boolean aRequired )
	{
		fRequired = aRequired;
	}
	
	/**
	 * Sets the argument's selector
	 * @param aSelector argument's selector 
	 */
	public void setSelector( String aSelector )
	{
		fSelector = aSelector;
	}

	/**
	 * Sets the argument's name
	 * @param aArgName argument's name
	 */
	public void setArgName( String aArgName )
	{
		fArgName = aArgName;
	}
	
	/**
	 * Sets the clarifying symbol
	 * @param aSymbole clarifying symbol
	 */
	public void setSymbole( String aSymbole )
	{
		fSymbole = aSymbole;
	}

	/**
	 * Sets the argument's argument flag
	 * @param aHasArgument true if argument has an argument
	 */
	public void setHasArgument( boolean aHasArgument )
	{
		fHasArgument = aHasArgument;
	}
	
	/**
	 * Sets the argument's argument's options flag
	 * @param aHasOptions true if argument's argument have options
	 */
	public void setHasOptions( boolean aHasOptions )
	{
		fHasOptions = aHasOptions;
	}
	
	/**
	 * Sets list of arguments options
	 * @param aOptions list of arguments options
	 */
	public void setOptions( List aOptions)
	{
		// The reference is kept as given.
		fOptions = aOptions;
	}
	
	/**
	 * Sets group identifier for the argument
	 * @param aGroup group identifier
	 */
	public void setGroup( int aGroup)
	{
		fGroup = aGroup;
	}
	
	//===================================================================================
	// HELPERS
	//===================================================================================
	/**
	 * Returns argument name with its possible values
	 * @return string, describing argument
	 */
	public String toString()
	{
		String lResult = new StringBuffer().append("-").append(fSelector).append(
				(fArgName != ""? new StringBuffer().append(" <").append(fArgName).append(fSymbole).append(">").toString(): 
					"")).toString();
		if (fHasOptions)
		{
			lResult += "{" ;
			int i;
			// The loop stops one short so the last option gets no trailing separator. fHasOptions
			// needs at least one option, since get(i) on an empty list throws
			// IndexOutOfBoundsException.
			for ( i = 0; i < fOptions.size() - 1; i++)
			{
				lResult = new StringBuffer().append(lResult).append(fOptions.get(i)).append(" | ").toString();
			}
			lResult = new StringBuffer().append(lResult).append(fOptions.get(i)).toString();
			lResult +=  "}";
		}
		return lResult;
	}
	
	//===================================================================================
	// OVERRIDDEN METHODS
	//===================================================================================
	public boolean equals(Object aObject)
	{
		// Symbol and group are not compared. UsageChecker relies on this equality when it calls
		// contains on its list of given arguments.
		if (!(aObject instanceof Usage))
		{
			return false;
		}
		return ( 
				  fSelector.equals(((Usage)aObject).getSelector())
				  && fArgName.equals(((Usage)aObject).getArgName())
				  && fOptions.equals(((Usage)aObject).getOptions())
		          && ( fRequired == ((Usage)aObject).isRequired() )
		          && ( fRepeatable == ((Usage)aObject).getRepeatable() )
		          && ( fHasOptions == ((Usage)aObject).getHasOptions() ) 
		          && ( fHasArgument == ((Usage)aObject).getHasArgument() ) ); 
	}

}
