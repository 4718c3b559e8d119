/*
 * Configures the shared templates collection page for web-service templates. perform fills the
 * inherited form name, template type, preference keys and quick-search action, then hands the
 * request to the superclass perform, with entry and exit trace logs around it. With the form name
 * webservicesTemplateCollectionForm, the keys come out as
 * UI/Collections/webservicesTemplateCollectionForm/Preferences#maximumRows and
 * UI/Collections/webservicesTemplateCollectionForm/Preferences.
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

public class WebServicesTemplateCollectionController extends TemplatesCollectionController implements Controller
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";
	private static Logger wslogger = Logger.getLogger(WebServicesTemplateCollectionController.class.getName(), "com.ibm.ws.console.core.resources.ConsoleAppResources");
	
	public WebServicesTemplateCollectionController()
	{
		super();
	}
	
	public void perform(ComponentContext componentContext, HttpServletRequest request, HttpServletResponse response, ServletContext context) throws ServletException, IOException
	{
		if(wslogger.isLoggable(WsLevel.FINER))
		{
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), "perform()", "Entry");
		}
		
		// These inherited fields are reassigned on every request before the superclass call, so
		// they hold this collection's values whenever that call runs.
		fFormName = "webservicesTemplateCollectionForm";
		fTemplateType = 5;
		PREFERENCES_MAXROWS_PROPERTY = "UI/Collections/" + fFormName + "/Preferences#maximumRows";
		PREFERENCES_RETAIN = "UI/Collections/" + fFormName + "/Preferences";
		QUICKSEARCH_FORMACTION = "installedWebservicesTemplate.do";
		
		super.perform(componentContext, request, response, context);
		
		if(wslogger.isLoggable(WsLevel.FINER))
		{
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), "perform()", "Exit");
		}
	}
}
