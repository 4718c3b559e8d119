/*
 * Configures the SCA template collection tile: form name, template type, preference keys and
 * quick-search form action. It then hands the request to TemplatesCollectionController.perform,
 * which runs with these settings.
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

/** Controller for the SCA Collection Tiles
 * 
 *
 */
public class ScaCollectionController extends TemplatesCollectionController implements Controller {
	private final static String CLASSNAME = ScaCollectionController.class.getName();
	private static Logger logger = Logger.getLogger(CLASSNAME, "com.ibm.ws.console.core.resources.ConsoleAppResources");

	public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

/**
	 * Configures the SCA template collection settings and delegates
	 * to the superclass.
	 */
	public void perform(
	  ComponentContext context,
	  HttpServletRequest request,
	  HttpServletResponse response,
	  ServletContext servletContext)
	  throws ServletException, IOException
	{
		final String METHODNAME = "perform()";
	  	if (logger.isLoggable(WsLevel.FINER))
	  		logger.logp(WsLevel.FINER, getClass().getName(), METHODNAME, "Entry");
	    // All fields must be set before super.perform, which reads them.
	    fFormName = "scaTemplateCollectionForm";

		fTemplateType = 6;
		// Built from fFormName, giving
		// "UI/Collections/scaTemplateCollectionForm/Preferences#maximumRows", so it must follow
		// that assignment.
		PREFERENCES_MAXROWS_PROPERTY = "UI/Collections/"+ fFormName+ "/Preferences#maximumRows";
    	PREFERENCES_RETAIN = "UI/Collections/"+ fFormName+ "/Preferences";
		QUICKSEARCH_FORMACTION = "installedScaTemplate.do";
	  	super.perform(context, request, response, servletContext);
	  	if (logger.isLoggable(WsLevel.FINER))
	  		logger.logp(WsLevel.FINER, getClass().getName(), METHODNAME, "Exit");
	}

}
