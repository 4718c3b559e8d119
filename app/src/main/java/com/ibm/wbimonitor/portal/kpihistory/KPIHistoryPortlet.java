/*
 * Renders a dashboard portlet's view and edit modes by including a JSP whose path depends on the
 * markup the request calls for, shows help through the base class, and saves edit-form choices as
 * portlet preferences. doView and doEdit share getJspFilePath, which picks a markup folder from a
 * request property or, failing that, from the response content type. processAction acts only when
 * a SAVE parameter is present: it copies a fixed set of hidden form fields into preferences,
 * stores them, then picks the next portlet mode from SAVE's value. The static class name and
 * logger are set once when the class loads and are used by every logging call.
 */
package com.ibm.wbimonitor.portal.kpihistory;

import com.ibm.wbimonitor.portal.BaseDashboardPortlet;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletContext;
import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * This Java portlet is used for controlling an KPI history object on a 
 * JSR168 compliant portlet container. The 
 * portlet performs the following tasks:
 *   -renders the view-mode of KPI History object
 *   -renders the edit-mode to support KPI History object specific preferences
 */

public class KPIHistoryPortlet extends BaseDashboardPortlet {

	public static final String  COPYRIGHT               = "(C) Copyright Example Ltd 2007, 2008.";
	/**
	 * Folder prefix for every view and edit JSP; getJspFilePath appends the markup subfolder and
	 * the file name, for example "/_KPIHistory/jsp/html/KPIHistoryView.jsp".
	 */
	public static final String  JSP_FOLDER              = "/_KPIHistory/jsp/";
	/**
	 * Bare file name with no folder or extension; getJspFilePath adds both.
	 */
	public static final String  VIEW_JSP                = "KPIHistoryView";
	public static final String  EDIT_JSP                = "KPIHistoryEdit";
	/**
	 * Help page path handed to getHelpFile in doHelp, not built by getJspFilePath.
	 */
	public static final String  HELP_JSP                = "/help/html/en/dash/help_kpihist.jsp";
	
	/**
	 * Loads the class through classForName once, caches it in kpiHistoryPortletClass, then takes
	 * its name; a load failure surfaces as NoClassDefFoundError while the class initializes.
	 */
	private static String        className             = (KPIHistoryPortlet.kpiHistoryPortletClass == null ? (KPIHistoryPortlet.kpiHistoryPortletClass = classForName("com.ibm.wbimonitor.portal.kpihistory.KPIHistoryPortlet")) : KPIHistoryPortlet.kpiHistoryPortletClass).getName();
	/**
	 * Static initializers run in text order, so className is already set when the logger is
	 * created here.
	 */
	private static Logger        logger                = Logger.getLogger(className);  
	
	/**
	* Method doView is called by the portlet container to allow this 
	* portlet to render its markup to the response object. 
	*  
	*/
	public void doView(RenderRequest request, RenderResponse response) 
	throws PortletException, IOException {
		// The guard skips building the message string when FINER logging is off.
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, className, "doView(RenderRequest request = " + request + ", RenderResponse response = " + response + ")", "Method Started");
		}

		// The content type is set before the include so the JSP writes under the type the request
		// asked for.
		response.setContentType(request.getResponseContentType());
		PortletContext pc = getPortletContext();
		PortletRequestDispatcher prd = pc.getRequestDispatcher(getJspFilePath(request, VIEW_JSP));
		// Include rather than forward, so the JSP output is added to this portlet's response.
		prd.include(request, response);

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, className, "doView(RenderRequest request = " + request + ", RenderResponse response = " + response + ")", "Method Ended");
		}
	}
	
	/**
	* Method doEdit is called by the portlet container to allow this 
	* portlet to render its markup to the response object. 
	* 
	*/ 
	public void doEdit(RenderRequest request, RenderResponse response) 
	    throws PortletException, IOException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, className, "doEdit(RenderRequest request = " + request + ", RenderResponse response = " + response + ")", "Method Started");
		}

		// Same dispatch steps as doView; only the JSP name differs.
		response.setContentType(request.getResponseContentType());
		PortletContext pc = getPortletContext();
		PortletRequestDispatcher prd = pc.getRequestDispatcher(getJspFilePath(request,   EDIT_JSP));
		prd.include(request, response);

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, className, "doEdit(RenderRequest request = " + request + ", RenderResponse response = " + response + ")", "Method Ended");
		}
	}
	
	/**
	* Process an action request.
	* 
	* User preferences are saved when the edit form is submitted with SAVE. 
	*/ 
	public void processAction(ActionRequest request, ActionResponse response)  
	    throws PortletException, IOException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, className, "processAction(ActionRequest request = " + request + ", ActionResponse response = " + response + ")", "Method Started");
		}
		// Without a SAVE parameter nothing is read or stored and the portlet mode is left
		// unchanged.
		if (request.getParameter("SAVE") != null)
		{
			// Each value comes from a hidden form field; a field absent from the submission yields
			// null.
			String selectedKPIs = request.getParameter("hiddenSelectedKPIs");
			String versionSelection = request.getParameter("hiddenVersionSelection");
			String showRangesSelection = request.getParameter("hiddenShowRangesSelection");
			String showTargetSelection = request.getParameter("hiddenShowTargetSelection");
			String timeRangeMethodSelection = request.getParameter("hiddenTimeRangeMethodSelection");
			String repeatingPeriodBasisSelection = request.getParameter("hiddenRepeatingPeriodBasisSelection");
			String repeatingPeriodDurationSelection = request.getParameter("hiddenRepeatingPeriodDurationSelection");
	        String repeatingPeriodQuantitySelection = request.getParameter("hiddenRepeatingPeriodQuantitySelection");
	        String rollingPeriodDurationSelection = request.getParameter("hiddenRollingPeriodDurationSelection");
	        String rollingPeriodQuantitySelection = request.getParameter("hiddenRollingPeriodQuantitySelection");
	        String fixedPeriodStartDateSelection = request.getParameter("hiddenFixedPeriodStartDateSelection");
	        String fixedPeriodEndDateSelection   = request.getParameter("hiddenFixedPeriodEndDateSelection");
	        String granularitySelection = request.getParameter("hiddenGranularitySelection");
	    	String timeZoneSelection = request.getParameter("hiddenTimeZoneSelection");
	        String predictionModelCheckboxSelection = request.getParameter("hiddenPredictionModelCheckboxSelection");
	        String predictionModelOptionSelection = request.getParameter("hiddenPredictionModelOptionSelection");
	        String predictionDefaultSelection = request.getParameter("hiddenPredictionDefaultSelection");
			String heightSelection = request.getParameter("hiddenHeightSelection");
			
	        PortletPreferences prefs = request.getPreferences();
		  
			// Each preference key is the form field name without its "hidden" prefix, so the edit
			// JSP and the view JSP must agree on these key strings.
			prefs.setValue("selectedKPIs", selectedKPIs);
			prefs.setValue("versionSelection", versionSelection);
			prefs.setValue("showRangesSelection", showRangesSelection);
			prefs.setValue("showTargetSelection", showTargetSelection);
			prefs.setValue("timeRangeMethodSelection", timeRangeMethodSelection);
			prefs.setValue("repeatingPeriodBasisSelection", repeatingPeriodBasisSelection);
			prefs.setValue("repeatingPeriodDurationSelection", repeatingPeriodDurationSelection);
			prefs.setValue("repeatingPeriodQuantitySelection", repeatingPeriodQuantitySelection);
			prefs.setValue("rollingPeriodDurationSelection", rollingPeriodDurationSelection);
			prefs.setValue("rollingPeriodQuantitySelection", rollingPeriodQuantitySelection);
			prefs.setValue("fixedPeriodStartDateSelection", fixedPeriodStartDateSelection);
			prefs.setValue("fixedPeriodEndDateSelection", fixedPeriodEndDateSelection);
			prefs.setValue("granularitySelection", granularitySelection);
			prefs.setValue("timeZoneSelection", timeZoneSelection);
			prefs.setValue("predictionModelCheckboxSelection", predictionModelCheckboxSelection);
			prefs.setValue("predictionModelOptionSelection", predictionModelOptionSelection);
			prefs.setValue("predictionDefaultSelection", predictionDefaultSelection);
			prefs.setValue("heightSelection", heightSelection);
			
		  
			// Persists all values set above at once; if store throws, the exception leaves the
			// method and the mode switch below does not happen.
			prefs.store();
  
	    if (logger.isLoggable(Level.FINEST)) {
	      // The source class name here is this portlet's class name.
	      logger.logp(Level.FINEST, className, "processAction", "Action Request: SAVE = true, preferences saved");
	    }

	    // SAVE is known to be non-null here; the match ignores case, so "ok" goes to VIEW, "Apply"
	    // stays in EDIT, and any other value keeps the current mode.
	    if (request.getParameter("SAVE").equalsIgnoreCase("OK")) { 
	      response.setPortletMode(PortletMode.VIEW);        
		} 
	    else if (request.getParameter("SAVE").equalsIgnoreCase("APPLY")) {    
          response.setPortletMode(PortletMode.EDIT);
        }
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, className, "processAction(ActionRequest request = " + request + ", ActionResponse response = " + response + ")", "Method Ended");
		}
	}
	
	/**
	 * Builds folder, markup, file name and extension into one path; for markup "wml" and jspFile
	 * "KPIHistoryEdit" the result is "/_KPIHistory/jsp/wml/KPIHistoryEdit.jsp".
	 */
	private static String getJspFilePath(RenderRequest request, String jspFile) {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, className, "getJspFilePath(RenderRequest request = " + request + ", String jspFile = " + jspFile + ")", "Method Started");
		}
		
		// A "wps.markup" request property, when present, takes precedence over the content type.
		String markup = request.getProperty("wps.markup");
		if (markup == null) {
			// Fallback used only when the property is absent.
			markup = getMarkup(request.getResponseContentType());
		}
		String path = JSP_FOLDER + markup + "/" + jspFile + "." + getJspExtension(markup);
		
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, className, "getJspFilePath = " + path, "Method Ended");
		}
		
		return path;
	}
	
	/**
	 * Only the exact type "text/vnd.wap.wml" maps to "wml"; every other value, including null,
	 * gives "html", because equals is called on the literal.
	 */
	private static String getMarkup(String contentType) {
		return "text/vnd.wap.wml".equals(contentType) ? "wml" : "html";
	}	
	
	/**
	 * Returns "jsp" whatever markup is passed.
	 */
	private static String getJspExtension(String markup) {	
		return "jsp";
	}	
	
	public void doHelp(RenderRequest request, RenderResponse response)
	        throws PortletException, IOException {
		// Resolving and dispatching the help page are both left to the base class methods.
		forward(getHelpFile(request, HELP_JSP), request, response);
	}
	
	// Used to throw NoClassDefFoundError instead of ClassNotFoundException
	static Class classForName(String name) {
	    try {
	      // Wraps ClassNotFoundException in NoClassDefFoundError with the original kept as its
	      // cause, so callers such as the static initializer need no checked-exception handling.
	      return Class.forName(name);
	    } catch(java.lang.ClassNotFoundException classnotfoundexception) {
	      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(classnotfoundexception);
	    }
	  }

	 /**
	  * Cache filled by the className initializer; having no initializer of its own, this
	  * declaration does not reset that value.
	  */
	 static Class kpiHistoryPortletClass;


}
