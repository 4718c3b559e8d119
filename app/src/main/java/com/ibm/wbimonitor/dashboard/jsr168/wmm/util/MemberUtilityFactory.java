package com.ibm.wbimonitor.dashboard.jsr168.wmm.util;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.security.WSSecurityHelper;

import java.util.logging.Logger;

/**
 * The purpose of this class is to generate MemberUtility
 * objects.  If the server environment is secure a secureMemberUtility will be
 * created, otherwise a non secure one will be created.
 * 
 */
public class MemberUtilityFactory 
{

    /**
     * Log messages are resolved from the shared dashboard message bundle.
     */
    private static Logger logger = Logger.getLogger(MemberUtilityFactory.class.getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.dashboard_message");
    
	public static final String COPYRIGHT = "Licensed Material - Property of Acme Software Ltd. 5724-M24 (c) Copyright Acme Software Ltd. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software Ltd.";
	
	/**
	 * private constructor so users can't use it
	 *
	 */
	private MemberUtilityFactory(){};
	
	/**
	 * Returns and object that implements memberUtility interface depending on whether
	 * or not Security is enabled.  If security is enabled then we need to use the 
	 * secure WMM wrapper.
	 */
	public static MemberUtility createMemberUtility()
	{
	   
	    if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, MemberUtilityFactory.class.getName(), "createMemberUtility()", "Method Started");
        }
	    
		MemberUtility utility = null;
		
		// The server security setting is read on every call, and a new wrapper is created each
		// time. No instance is cached, so a change in the setting is seen by the next call.
		if (WSSecurityHelper.isServerSecurityEnabled())
		{
			// With server security enabled, the secure wrapper must be used.
			utility = new SecureWMMWrapper();
			if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, MemberUtilityFactory.class.getName(), "createMemberUtility()", "Method Ended - return value = " + utility);
			}
	        
			
			return utility;
		}
		else
		{
	        
			// Otherwise the wrapper that passes calls straight to WmmWrapper is used.
			utility = new NonSecureWMMWrapper();
			if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, MemberUtilityFactory.class.getName(), "createMemberUtility()", "Method Ended - return value = " + utility);
			}
	        
			return utility;
		}
	}
}
