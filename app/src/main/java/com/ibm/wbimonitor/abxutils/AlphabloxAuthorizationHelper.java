package com.ibm.wbimonitor.abxutils;

import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

/**
 * Holds the user ID and password used to logon the Alphablox portal.
 * 
 */
public class AlphabloxAuthorizationHelper
{
   public static final String COPYRIGHT   = "(C) Copyright Example Vendor 2005, 2006.";
 
   /** Specify the name of this class for use in trace and message methods */
   private static final String LOGGER_NAME        = AlphabloxAuthorizationHelper.class.getName();
   
   /** Set constant log name for component */
   private static Logger logger= Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.log.i18n.observationmanager");
 

   /** The user ID used to logon the Alphablox portal  */		private static String staticAlphabloxPortalId       = null; 
   /** The password used to logon the Alphablox portal */		private static String staticAlphabloxPortalPassword = null;



   /**
    * Sets the alphabloxPortalId variable.
    * 
    * @param alphabloxPortalId The value for the alphabloxPortalId variable.
    */
   static public void setAlphabloxPortalId(String alphabloxPortalId)
   {
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setAlphabloxPortalId(String alphabloxPortalId)" , "Enter");
	    }
	    
		staticAlphabloxPortalId = alphabloxPortalId;

	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setAlphabloxPortalId(String alphabloxPortalId)" , "Exit");
	    }
   }


   /**
    * Gets the value for the alphabloxPortalId variable.
    * 
    * @return The value of the alphabloxPortalId variable.
    */
   static public String getAlphabloxPortalId()
   {
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getAlphabloxPortalId()" , "Enter");
	    }
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getAlphabloxPortalId()" , "Exit");
		}
		
	    return staticAlphabloxPortalId;
   }

   /**
    * Sets the alphabloxPortalPassword.
    * 
    * @param alphabloxPortalPassword The value for the alphabloxPortalPassword.
    */
   static public void setAlphabloxPortalPassword(String alphabloxPortalPassword)
   {
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setAlphabloxPortalPassword (String alphabloxPortalPassword)" , "Enter");
	    }
	    
		staticAlphabloxPortalPassword = alphabloxPortalPassword;

	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setAlphabloxPortalPassword (String alphabloxPortalPassword)" , "Exit");
	    }
   }
   

   /**
    * Gets the AlphabloxPortalPassword.
    * 
    * @return The value of the alphabloxPortalPassword variable.
    */
   static public String getAlphabloxPortalPassword()
   {
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getAlphabloxPortalPassword()" , "Enter");
	    }
		
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getAlphabloxPortalPassword()" , "Exit");
	    }
	    
	    return staticAlphabloxPortalPassword; 	   
   }
   
}
