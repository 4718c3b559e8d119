package com.ibm.wbimonitor.dashboard.client.welcome;

import com.ibm.websphere.logging.WsLevel;

import java.io.IOException;
import java.util.Locale;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.PortletAdapter;
import org.apache.jetspeed.portlet.PortletException;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.PortletSessionListener;

/**
 * Shows a welcome image matched to the request locale through the view JSP, and includes a
 * separate JSP for help mode.
 */
public class WelcomePortlet extends PortletAdapter
	implements WelcomeConstants, PortletSessionListener
{

    public static final String COPYRIGHT = "Licensed Material - Property of Acme Software Ltd. 5724-M24 (c) Copyright Acme Software Ltd. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software Ltd.";
        
    /**
     * Log message keys are resolved from the welcome message bundle, the same one
     * getMessageBundleBaseName returns.
     */
    private static Logger logger = Logger.getLogger(WelcomePortlet.class.getName(), MESSAGE_BASE_NAME);
    

	/**
	 * @see org.apache.jetspeed.portlet.Portlet#doView(PortletRequest, PortletResponse)
	 */
	public void doView(PortletRequest request, PortletResponse response)
		throws PortletException, IOException
	{
	    // The level check keeps the trace string from being built when FINER logging is off.
	    if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.getClass().getName(), 
                    "doView(PortletRequest request = " + request + ", PortletResponse response = " + response + ")", 
                    "Method Started");
        }
	    
	    // Determine which image file to display
		String localizedImgName = getLocalizedImgName(request.getLocale(),WELCOME_IMG_BASE_NAME);
        // Folder, name and extension are joined in that order. A Canadian French request gives
        // "/images/welcome/welcome_fullname_fr_CA.jpg".
        request.setAttribute( LOCALIZED_IMG_NAME_ATTRIBUTE, WELCOME_IMG_FOLDER + localizedImgName + WELCOME_IMG_FILE_EXT);
        
        // Include the view JSP to render the portlet
        getPortletConfig().getContext().include(VIEW_JSP, request, response);
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.getClass().getName(), 
                    "doView(PortletRequest request = " + request + ", PortletResponse response = " + response + ")", 
                    "Method Ended");
        }
	}
	
	/**
	 * This method handles the doHelp action for the portlet.
	 */
	public void doHelp( PortletRequest request, PortletResponse response ) throws PortletException, IOException {
	    
	    if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.getClass().getName(), 
                    "doHelp(PortletRequest request = " + request + ", PortletResponse response = " + response + ")", 
                    "Method Started");
        }
        
        // Help mode only includes the help JSP and sets no request attributes.
        getPortletConfig().getContext().include(VIEW_HELP_JSP, request, response);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.getClass().getName(), 
                    "doHelp(PortletRequest request = " + request + ", PortletResponse response = " + response + ")", 
                    "Method Ended");
        }
        
    }

	public String getMessageBundleBaseName() {
        
	    if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.getClass().getName(), 
                    "getMessageBundleBaseName()", 
                    "Method Started");
	    }
        
	    if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.getClass().getName(), 
                    "getMessageBundleBaseName()", 
                    "Method Ended - return value = " + MESSAGE_BASE_NAME);
	    }
		return MESSAGE_BASE_NAME;

	}
	
    //  getLocalizedImgName() should be called to produce the proper name of the welcome image file.
    //  This makes sure that the image file is in the same locale as the browser.
    /**
     * The fileName for the welcome portlet images will have the locale appended to the end of
     * the filename in the following format Filename_LOCALE.ext, such as: welcome_fullname_de.jpg.  
     * For English the base name is returned unchanged.
     */
    private String getLocalizedImgName(Locale locale, String baseFileName) {
    
        // Returned unchanged only when the locale is exactly Locale.ENGLISH.
        String fileName = baseFileName;
        // If the Browser Locale is not English, pull in the image translated into that locale
        if (!locale.equals(Locale.ENGLISH))  {
         
            // Add the locale as an additional file name extension
            fileName = baseFileName + "_" + locale;
        }
        return fileName;
    }
	    
}
