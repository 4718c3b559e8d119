/*
 * Sets up the shared template collection controller for MQWF 3.4 templates: perform assigns the
 * inherited form name, template type, preference keys and quick-search action, then hands the
 * request to the superclass perform.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.websphere.logging.WsLevel;

import java.io.IOException;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.tiles.ComponentContext;
import org.apache.struts.tiles.Controller;

/**
 * Class definition for <code>MQWF34TemplateCollectionController</code>.
 * 
 */
public class MQWF34TemplateCollectionController extends TemplatesCollectionController implements Controller
{
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2004, 2006.";

	private static Logger wslogger =  
		Logger.getLogger(MQWF34TemplateCollectionController.class.getName(),
				"com.ibm.ws.console.core.resources.ConsoleAppResources");		
  	
	public void perform(ComponentContext tileContext,
						HttpServletRequest request, 
						HttpServletResponse response, 
						ServletContext context) throws ServletException,IOException 
	{
		// entry point log message
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, getClass().getName(), "perform()", "Entry");
		
		// Assigned first because the two preference keys below are built from it, giving
		// "UI/Collections/mqwf34TemplateCollectionForm/Preferences#maximumRows" and the same path
		// without the "#maximumRows" suffix.
		fFormName = "mqwf34TemplateCollectionForm";
		// MQWF 3.4 template type
		fTemplateType = 3;
		
		PREFERENCES_MAXROWS_PROPERTY = "UI/Collections/" + fFormName + "/Preferences#maximumRows";
		PREFERENCES_RETAIN = "UI/Collections/"+ fFormName + "/Preferences";
		QUICKSEARCH_FORMACTION = "installedMqwf34Template.do";
		// Called only after every inherited field above is assigned, so the superclass perform
		// runs with the MQWF 3.4 values in place.
		super.perform(tileContext, request, response, context);
		
		// exit point log message
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, getClass().getName(), "perform()", "Exit");
	}  //  End perform()
}
