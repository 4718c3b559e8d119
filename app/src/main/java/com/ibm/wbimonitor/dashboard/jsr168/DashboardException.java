package com.ibm.wbimonitor.dashboard.jsr168;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 *
 * DashboardException.java
 *
 * DashboardException is subclassed by a wide variety of WebSphere 
 *  Business Monitor exceptional cases.
 *
 */
public class DashboardException extends Exception 
{
    public static final String COPYRIGHT = 
        "Licensed Material - Property of Acme 5724-M24 (c) Copyright Acme Inc. 2005, 2006. All rights reserved.  US Government Users Restricted Rights " +
        "- Use, duplication or disclosure restricted by GSA ADP Schedule " +
        "Contract with Acme Inc.";

    /**
     * getMessage and getLocalizedMessage both return fLocalizedMessage. Every constructor sets it,
     * to the key whenever no bundle text is available.
     */
    private Object[]    fParams             = null;
    private String      fMessageKey         = null;
    private String      fLocalizedMessage   = null;

    public DashboardException   (String messageKey, 
                               ResourceBundle bundle,
                               Object[] parms)
    {
        this (messageKey, bundle, parms, null);
    }

    public DashboardException   (String messageKey, 
                               ResourceBundle bundle)
    {
        this (messageKey, bundle, null, null);
    }

    public DashboardException   (String messageKey, 
                               ResourceBundle bundle,
                               Throwable cause)
    {
        this (messageKey, bundle, null, cause);
    }

    /**
     * Any failure, a null bundle or a missing key included, falls back to the key. fParams is
     * assigned before the lookup, so getParameters returns the parameters even if the lookup fails.
     * MessageFormat here uses the default locale, whereas formatException uses the request locale.
     */
    public DashboardException   (String messageKey, 
                               ResourceBundle bundle,
                               Object[] parms,
                               Throwable cause)
    {
     super(cause);
     fMessageKey = messageKey;
     fParams = parms;
     try
     {
    	 fLocalizedMessage = 
    		 bundle.getString(messageKey); 
    	 if( fParams != null ){
    		fLocalizedMessage = MessageFormat.format(fLocalizedMessage, fParams);
    	 }
     }
     //Even if we can't find resource bundle, the DashboardException still functions as expected. 
     catch (Throwable t)
     {
		 com.ibm.ws.ffdc.FFDCFilter.processException( t, 
				 "com.ibm.wbimonitor.dashboard.jsr168.DashboardException.DashboardException", "62", this);
		 fLocalizedMessage = fMessageKey;
     }
    }

    public DashboardException   (String messageKey, 
    							Object[] parms,
    							Throwable cause)
    {
     super(cause);
     fMessageKey = messageKey;
     fLocalizedMessage = messageKey; // default value
     fParams = parms;
    }

    public DashboardException (String messageKey, Throwable cause)
    {
        // The cast selects the Object[] overload. A bare null would be ambiguous with the
        // ResourceBundle constructor and would not compile.
        this(messageKey, (Object[])null, cause);
    }

    public DashboardException (String messageKey, Object[] parms)
    {
        this(messageKey,  parms, null);
    }

    public DashboardException (String messageKey)
    {
        this(messageKey, (Object[])null, null);
    }
    
    public Object[] getParameters()
    {
        return fParams;
    }

    public String getMessageKey()
    {
        return fMessageKey;
    }
	
	/**
	 * setLocalizedMessage: this method sets localized message 
	 * @param message
	 */
	public void setLocalizedMessage(String message)
	{
		fLocalizedMessage = message;
	}

    /**
	 * getLocalizedMessage: this method overrides java.lang.Throwable.getLocalizedMessage()
	 * and returns the String as set by, for example, BaseJSR168Portlet.formatException().
	 * @return String
	 */
	public String getLocalizedMessage()
	{
		return fLocalizedMessage;
	}
    
    /**
	 * getMessage: this method overrides java.lang.Throwable.getMessage()
	 * and returns the String as set by, for example, BaseJSR168Portlet.formatException().
	 * @return String
	 */
	public String getMessage()
	{
		// Returns the localized text rather than the key, so logs and stack traces show the
		// message as it was last set.
		return fLocalizedMessage;
	}
}
