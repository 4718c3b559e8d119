/*
 * A portlet that renders a diagram view or edit JSP, saves the edit form's settings as portlet
 * preferences, and turns incoming action requests into render parameters, a human-task event
 * payload or context navigation state. init looks up the property broker service through JNDI and
 * records in pbService and pbServiceAvailable whether that lookup worked. doView and doEdit both
 * build their JSP path through getJspFilePath, which picks a markup folder from the request.
 * processAction checks its cases in a fixed order: preference save, click-to-action data,
 * human-task event, then back navigation. These checks are independent, so one action request can
 * trigger several of them.
 */
package com.ibm.wbimonitor.portal.diagram;

import com.ibm.portal.portlet.service.PortletServiceHome;
import com.ibm.portal.propertybroker.service.PropertyBrokerService;
import com.ibm.wbimonitor.portal.BaseDashboardPortlet;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PortletPreferences;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

public class DiagramPortlet extends BaseDashboardPortlet {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

	//======================================================================
	// Initialize constants
	//======================================================================
	private static String className = DiagramPortlet.class.getName();
	/**
	 * One logger per class. Every log call is guarded by isLoggable, so messages that concatenate
	 * the request and response objects are only built when that level is enabled.
	 */
	private static Logger logger = Logger.getLogger(className);

	public static final String JSP_FOLDER = "/_Diagram/jsp/";
	/**
	 * View and edit names are bare base names. getJspFilePath adds the folder, the markup
	 * subfolder and the extension.
	 */
	public static final String VIEW_JSP = "DiagramView";
	public static final String EDIT_JSP = "DiagramEdit";
	/**
	 * Unlike the view and edit names, the help path is already complete and is passed unchanged to
	 * the base class help lookup.
	 */
	public static final String HELP_JSP = "/help/html/en/dash/help_diagram.jsp";
	
	//======================================================================
	// Properties
	//======================================================================
	PropertyBrokerService pbService = null;
	/**
	 * Becomes true only after both the JNDI lookup and getPortletService return without throwing.
	 * If either one fails, pbService stays null and this stays false.
	 */
	boolean pbServiceAvailable = false;
	  
	//======================================================================
	// Initialize Method - Used for accessing PropertyBrokerService
	//======================================================================
	public void init() throws PortletException {
		
	    if (logger.isLoggable(Level.FINER)) {
	      logger.logp(Level.FINER, className, "init()", "Method Started");
	    }

	    super.init();
	    
	    // Get the Property Broker
	    try {
	      super.init();
	      InitialContext ic = new InitialContext();
	      // The lookup returns a service home for the JNDI name, and the typed property broker
	      // service is then requested from that home. A wrong cast or a missing name throws here
	      // and is caught below.
	      PortletServiceHome serviceHome = (PortletServiceHome) ic.lookup("portletservice/com.ibm.portal.propertybroker.service.PropertyBrokerService");
	      pbService = (PropertyBrokerService) serviceHome.getPortletService(PropertyBrokerService.class);
	      pbServiceAvailable = true;
	    } catch (PortletException e) {
	      FFDCFilter.processException(e, "com.ibm.wbimonitor.portal.diagram.DiagramPortlet.init",
	          "74", this);
	      if (logger.isLoggable(Level.SEVERE)) {
	        logger.logp(Level.SEVERE, className, "init()",
	            "exception occurred", e);
	      }
	    } catch (Throwable t) {
	      FFDCFilter.processException(t, "com.ibm.wbimonitor.portal.diagram.DiagramPortlet.init",
	          "82", this);
	      if (logger.isLoggable(Level.SEVERE)) {
	        logger.logp(Level.SEVERE, className, "init()",
	            "exception ocurred", t);
	      }
	    }
	    
	    if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, className, "init()", "Method Ended");
	    }
	}
	
	//======================================================================
	// Public Methods
	//======================================================================
  
	// Display the View mode ---------------------------------------------
	public void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, className, "doView(RenderRequest request = " + request + ", RenderResponse response = " + response + ")", "Method Started");
		}

		// Set content type
		response.setContentType(request.getResponseContentType());

		// Include View JSP
		getPortletContext().getRequestDispatcher(getJspFilePath(request, VIEW_JSP)).include(request, response);
			
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, className, "doView(RenderRequest request = " + request + ", RenderResponse response = " + response + ")", "Method Ended");
		}
	}  
  
	// Display the Edit mode ---------------------------------------------
	public void doEdit(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, className, "doEdit(RenderRequest request = " + request + ", RenderResponse response = " + response + ")", "Method Started");
		}

		// Set content type
		response.setContentType(request.getResponseContentType());

		// Include Edit JSP
		getPortletContext().getRequestDispatcher(getJspFilePath(request, EDIT_JSP)).include(request, response);
		
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, className, "doEdit(RenderRequest request = " + request + ", RenderResponse response = " + response + ")", "Method Ended");
		}
	}
	
	// Process Action ----------------------------------------------------
	public void processAction(ActionRequest request, ActionResponse response) throws PortletException, IOException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, className, "processAction(ActionRequest request = " + request + ", ActionResponse response = " + response + ")" , "Method Started");
		}

		// SAVE -------------------------------------------------------
		String save = request.getParameter("SAVE");
		// Any SAVE parameter that is present, even an empty one, stores all six hidden form
		// values. Parameters missing from the request are passed to setValue as null.
		if (save != null) {
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, className, "processAction()", "SAVE preferences not null");
			}
			// On Save the submit or apply button has been clicked
			// Take the request values and save them into the preferences
			String selectedModelAndVersion = request
					.getParameter("hiddenSelectedModelAndVersion");
			String selectedMC = request.getParameter("hiddenSelectedMC");
			String selectedKC = request.getParameter("hiddenSelectedKC");
			String selectedHeight = request.getParameter("hiddenSelectedHeight");
			String showHeight = request.getParameter("hiddenShowHeight");
			String refreshRate = request.getParameter("hiddenRefreshRate");

			// Save the preferences
			PortletPreferences prefs = request.getPreferences();
			prefs.setValue("selectedModelAndVersion", selectedModelAndVersion);
			prefs.setValue("selectedMC", selectedMC);
			prefs.setValue("selectedKC", selectedKC);
			prefs.setValue("selectedHeight", selectedHeight);
			prefs.setValue("showHeight", showHeight);
			prefs.setValue("refreshRate", refreshRate);
			// store() persists the values set above. Its IOException or PortletException
			// propagates out of processAction, and the mode switch below is then skipped.
			prefs.store();

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, className, "processAction()", "SAVE = "
						+ save
						+ ", preferences saved: " + " selectedModelAndVersion: "
						+ selectedModelAndVersion + " selectedMC: "
						+ selectedMC + " selectedKC: "
						+ selectedKC + " selectedHeight: "
						+ selectedHeight + " showHeight: "
						+ showHeight + " refreshRate: "
						+ refreshRate);
			}
			// The comparison ignores case, so "ok" returns the portlet to VIEW and "apply" keeps
			// it in EDIT. Any other SAVE value stores the preferences but leaves the portlet mode
			// unchanged.
			if ((request.getParameter("SAVE")).equalsIgnoreCase("OK")) {
				response.setPortletMode(javax.portlet.PortletMode.VIEW);
			} else if ((request.getParameter("SAVE")).equalsIgnoreCase("APPLY")) {
				response.setPortletMode(javax.portlet.PortletMode.EDIT);
			}
		}

		// Get ACTION_NAME parameter -----------------------------------
		String actionName = request.getParameter("ACTION_NAME");
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, className, "processAction()",
					"actionName = ACTION_NAME actionValue = "
							+ actionName);
		}

		// C2A to Diagram
		if (actionName != null && actionName.equalsIgnoreCase("c2aAction")) {
			// The string should come from the Alerts Portlet
			String instanceData = (String) request.getAttribute("InstanceData");
			// The attribute from the first source wins. The InstanceDataFromInstances attribute is
			// read only when InstanceData is null.
			if (instanceData != null) {
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, className, "processAction()",
							"InstanceData from Alerts = " + instanceData);
				}
			} else {
				// Did not find the instance data, try the Instances Portlet
				// to see if the data can be obtained from there
				instanceData = (String) request
						.getAttribute("InstanceDataFromInstances");
				if (instanceData != null) {
					if (logger.isLoggable(Level.FINEST)) {
						logger.logp(Level.FINEST, className, "processAction()",
								"InstanceData from Instances = "
										+ instanceData);
					}
				}
			}
			// Set parameters
			if (instanceData != null) {
				// When neither attribute is present, no Diagram_c2a render parameter is set. The
				// view then gets no click-to-action data from this request.
				response.setRenderParameter("Diagram_c2a", instanceData);
			}
		} // (actionName != null)
		
		// Process Instance events --------------------------------------------------------------
		// HT_POA
		// Get the values from the request parameters
		String valueOfHT_ACTION_NAME = (request.getParameter("HT_POA_ACTION_NAME"));
		// annotated becomes true only when IS_ANNOTATED equals "yes" in any letter case. A missing
		// or different value leaves it false.
		String valueOfHT_IsAnnotated = (request.getParameter("IS_ANNOTATED"));
		if (logger.isLoggable(Level.FINER)) {
		logger.logp(Level.FINER, className, "DiagramPortlet",
				"Diagram Portlet ##############" + " isAnnotated = " + valueOfHT_IsAnnotated);
		}
		String valueOfHT_ACTION_TYPE = (request.getParameter("HT_POA_ACTION_TYPE"));
		boolean annotated = false;
		if (valueOfHT_IsAnnotated != null) {
			annotated = valueOfHT_IsAnnotated.equalsIgnoreCase("YES");
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, className, "DiagramPortlet",
				"^^^^^^^^^^^^  DiagramPortlet:: ht_actionName = " + valueOfHT_ACTION_NAME);
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, className, "DiagramPortlet", "Diagram Portlet ##############  annotated ="
				+ annotated);
		}
		// Three conditions must all hold: HT_POA_ACTION_NAME is present, the action name is
		// HT_SELECTED or the request is annotated, and the action type matches case-insensitively.
		// The constant is the receiver of equalsIgnoreCase, so a missing type simply yields false.
		if (valueOfHT_ACTION_NAME != null
				&& (valueOfHT_ACTION_NAME.equalsIgnoreCase("HT_SELECTED") || annotated)
				&& "c2aDiagram_to_HumanTask".equalsIgnoreCase(valueOfHT_ACTION_TYPE)) {	
			String tmpJSON = request.getParameter("HT_POA_C2AValue");
			if (annotated && tmpJSON != null) {
				// inject ht_annotated =true into JSON string
				// step 1: strip out closing bracket
				// step 2: add new parameter and closing bracket
				tmpJSON = tmpJSON.substring(0, tmpJSON.length() - 1);
				tmpJSON = tmpJSON + ", \"HT_ANNOTATED\": " + "\"true\"" + "}";
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, className, "DiagramPortlet",
							"####### tmpJSON.toString() = " + tmpJSON);
				}
			}
			request.getParameter("HT_TEST1");
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, className, "DiagramPortlet",
						"Diagram Portlet ####### HT_POA :: sending POA event from Diagrams with payload = "
								+ tmpJSON);
			}

			// The C2A value may be null; then no event is sent
			if (tmpJSON != null) {
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, className, "processAction()",
							"### HT_POA :: sending POA event from Diagrams with payload = "
									+ tmpJSON);
				} else if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, className, "processAction()",
							"### HT_POA :: Ignoring empty POA event payload. No event sent.");
				}

				// The payload is injected into the request as an attribute for the HT Portlet
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, className, "DiagramPortlet",
							"##### Diagram Portlet:: "+ "<<<<<<<>>>>>>>>> about to call request.setAttribute#### ");
				}
				// The payload is only exposed as the DIAGRAM_TO_HT_POA_EVENT attribute on this
				// action request. This method never uses pbService.
				request.setAttribute("DIAGRAM_TO_HT_POA_EVENT", tmpJSON);
				
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, className, "DiagramPortlet",
							"##### Diagram Portlet:: " + "<<<<<<<@@@@@@@@@@>>>>>>>>> DONE calling request.setAttribute#### ");
				}
			}
		}

		// Context Nav BACK -----------------------------------------------
		if (actionName != null && actionName.equalsIgnoreCase("backFromC2aDiagramAction")) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, className, "DiagramPortlet",
					"**********Diagram Portlet**************");
			}
			// Only the bare view name DiagramView is passed as the destination, not the full JSP
			// path built by getJspFilePath.
			response.setRenderParameter("sessionDestinationJsp",VIEW_JSP);
			//Reset nav buttons to just show context nav buttons
			request.getPortletSession().setAttribute ("contextNavIndex", new Integer(-1));
		}
	
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, className, "processAction(ActionRequest request = " + request + ", ActionResponse response = " + response + ")" , "Method Ended");
		}
	}
	
	//*************************************************************************
	// Private Helper Methods
	//*************************************************************************
	
	// Given a request and a jsp name, build a full jsp file path based upon the markup
	private static String getJspFilePath(RenderRequest request, String jspName) {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, className, "getJspFilePath(RenderRequest request = " + request + ", String = " + jspName + ")" , "Method Started");
		}

		// A wps.markup request property takes precedence over the content type. For example, with
		// no such property and text/html, the view path is /_Diagram/jsp/html/DiagramView.jsp.
		String markup = request.getProperty("wps.markup");
		if (markup == null) {
			markup = getMarkup(request.getResponseContentType());
		}
		// The path is built as folder + markup + "/" + name + "." + extension. For a WML edit
		// request, this gives /_Diagram/jsp/wml/DiagramEdit.jsp.
		String jspFilePath = JSP_FOLDER + markup + "/" + jspName + "." + getJspExtension(markup);

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, className, "getJspFilePath = " + jspFilePath, "Method Ended");
		}
		return jspFilePath;
	}

	// Return the markup language based on the contentType
	private static String getMarkup(String contentType) {
		// Only an exact, case-sensitive match selects wml. Every other value, including null or a
		// content type carrying extra parameters, maps to html.
		if ("text/vnd.wap.wml".equals(contentType)) {
			return "wml";
		} else {
			return "html";
		}
	}

	// Return the jsp file extension for the supplied markup
	private static String getJspExtension(String markup) {
		// The same extension is returned whatever markup is passed in.
		return "jsp";
	}

	//*************************************************************************
	// Help Methods
	//*************************************************************************
	public void doHelp(RenderRequest request, RenderResponse response)
			throws PortletException, IOException {
		// Resolves HELP_JSP through the base class getHelpFile and forwards to the result. Unlike
		// view and edit, help does not set a content type here or use getJspFilePath.
		forward(getHelpFile(request, HELP_JSP), request, response);
	}
}
