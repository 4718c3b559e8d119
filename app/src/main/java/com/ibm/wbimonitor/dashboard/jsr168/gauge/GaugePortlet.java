/*
 * Serves the gauge portlet's render modes and its actions. The view, config and edit render
 * methods take a GaugePortletManager from the portlet session, expose it as a request attribute
 * and forward to their mode's JSP; if anything fails, they forward to the shared error page
 * instead. processAction dispatches on the ACTION_NAME request parameter to save KPI data or the
 * layout, or to cancel, and some actions return the portlet to view mode in a normal window. When
 * an action fails, it wraps the error as a DashboardException in the "exception" session attribute
 * and stores the error page under DESTINATION_JSP, so the next render request shows it.
 */
package com.ibm.wbimonitor.dashboard.jsr168.gauge;

import com.ibm.wbimonitor.dashboard.jsr168.BaseJSR168Portlet;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.util.logging.Logger;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;
import javax.portlet.PortletSession;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;

public class GaugePortlet extends BaseJSR168Portlet
{
  public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

   //Logger
   private static Logger logger = Logger.getLogger(GaugePortlet.class.getName(), GaugeConstants.MESSAGE_BUNDLE);

  /**
   * Renders Gauge view mode.
   */
  protected void doView(RenderRequest request, RenderResponse response)
      throws PortletException, IOException
  {
    PortletSession session = request.getPortletSession();
    
    // retrieve target jsp stored in the session
    String destinationJsp = (String) session.getAttribute(GaugeConstants.DESTINATION_JSP);
    
    DashboardException exception = null;

    try
    {
    	// The response uses the content type the portal expects for this request, and it is set
    	// before anything is forwarded.
    	response.setContentType(request.getResponseContentType());
    	
    	// A failure to obtain or initialize the manager lands in the catch block below, which
    	// sends the user to the error page.
    	GaugePortletManager portletManager = getPortletManager(request, response);

      request.setAttribute(GaugeConstants.MANAGER, portletManager);
      // The chart object is built for each render from this request's formatter and the shared
      // manager; the view JSP looks it up under DIAL_CHART_ATTR.
      request.setAttribute(GaugeConstants.DIAL_CHART_ATTR, new GaugeChart(getFormatter(request), portletManager));

      // Unless the error page was set, show the view page
      if (!"/util/jsp/html/error.jsp".equals(destinationJsp)) destinationJsp = GaugeConstants.VIEW_JSP;
      
      // At this point the destination is either the error page left by a failed action or the view
      // JSP. A null or any other stored value is replaced by the view page.
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, this.getClass().getName(),
                                                   "doView()",
                                                   new StringBuffer("String destination = ").append(destinationJsp).toString());   

    }
    catch (Exception e)
    {
      // Records the exception with WebSphere first failure data capture, using this method's
      // source id and probe id, before it is logged.
      FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortlet.doView", "80", this);

      if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, this.getClass().getName(),
                                                   (new StringBuffer("doView(RenderRequest request = ").append( request).append(", RenderResponse response = ").append(response).append(")")).toString(),
                                                   "exception.occurred.doView", e);

      // A foreign exception is wrapped with the doView message key, so the "exception" session
      // attribute always holds a DashboardException for the error page.
      if (e instanceof DashboardException)
      {
        exception = (DashboardException) e;
        session.setAttribute("exception", e);
        destinationJsp = "/util/jsp/html/error.jsp";
      }
      else
      {
      	exception = new DashboardException("exception.occurred.doView", e);
        session.setAttribute("exception", exception);
        destinationJsp = "/util/jsp/html/error.jsp";
      }

    }
    
    // The stored destination is cleared after it has been used, so an error page set by a failed
    // action is shown for one render only. Later views return to the view JSP.
    session.removeAttribute(GaugeConstants.DESTINATION_JSP);
    forward(destinationJsp, request, response);    
  }

  
  /**
   * Renders Gauge Config mode.
   */
  protected void doConfigure(RenderRequest request, RenderResponse response)
      throws PortletException, IOException
  {
    PortletSession session = request.getPortletSession();
    
    // retrieve target jsp stored in the session
    String destinationJsp = (String) session.getAttribute(GaugeConstants.DESTINATION_JSP);
    // The destination is removed from the session as soon as it is read, so a stored error page
    // affects only this render, even if the code below fails.
    session.removeAttribute(GaugeConstants.DESTINATION_JSP);
    DashboardException exception = null;

    try
    {
    	response.setContentType(request.getResponseContentType());
    	GaugePortletManager portletManager = getPortletManager(request, response);
     	// Runs on every config render, before the manager is made available to the config JSP.
     	portletManager.deleteBloxControls();
    	request.setAttribute(GaugeConstants.MANAGER, portletManager);
      
      // Unless the error page was set, show the config page
      if (!"/util/jsp/html/error.jsp".equals(destinationJsp)) destinationJsp = GaugeConstants.CONFIG_JSP;
         
    }
    catch (Exception e)
    {
      FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortlet.doConfigure", "136", this);

      if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, this.getClass().getName(),
                                                   (new StringBuffer("doView(RenderRequest request = ").append(request).append(", RenderResponse response = ").append(response).append(")")).toString(),
                                                   "exception.occurred.doConfigure", e);

      // As in doView, the "exception" session attribute always ends up holding a
      // DashboardException, wrapped with the doConfigure key when needed.
      if (e instanceof DashboardException)
      {
        exception = (DashboardException) e;
        session.setAttribute("exception", e);
        destinationJsp = "/util/jsp/html/error.jsp";
      }
      else
      {
      	exception = new DashboardException("exception.occurred.doConfigure", e);
        session.setAttribute("exception", exception);
        destinationJsp = "/util/jsp/html/error.jsp";
      }

    }
   // Forwards to the config JSP, or to the error page when the previous action or this render
   // failed.
   forward(destinationJsp, request, response);
  }

  
  /**
   * Renders Gauge Edit mode.
   */
  protected void doEdit(RenderRequest request, RenderResponse response)
      throws PortletException, IOException
  {    
    PortletSession session = request.getPortletSession();
    
    // retrieve target jsp stored in the session
    String destinationJsp = (String) session.getAttribute(GaugeConstants.DESTINATION_JSP);
    session.removeAttribute(GaugeConstants.DESTINATION_JSP);
    
    DashboardException exception = null;

    try
    {
    	response.setContentType(request.getResponseContentType());
    	GaugePortletManager portletManager = getPortletManager(request, response);
     	// Runs on every edit render, before the edit JSP receives the manager.
     	portletManager.deleteBloxControls();
     	
    	request.setAttribute(GaugeConstants.MANAGER, portletManager);
      
      // Unless the error page was set, show the edit page
      if (!"/util/jsp/html/error.jsp".equals(destinationJsp)) destinationJsp = GaugeConstants.EDIT_JSP;
    }
    catch (Exception e)
    {
      FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortlet.doEdit", "190", this);

      if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, this.getClass().getName(),
                                                   (new StringBuffer("doView(RenderRequest request = ").append(request).append(", RenderResponse response = ").append(response).append(")")).toString(),
                                                   "exception.occurred.doEdit", e);               

      if (e instanceof DashboardException)
      {
        exception = (DashboardException) e;
        session.setAttribute("exception", e);
        destinationJsp = "/util/jsp/html/error.jsp";
      }
      else
      {
      	// A non-dashboard exception is wrapped with the doEdit message key before it is put in the
      	// session.
      	exception = new DashboardException("exception.occurred.doEdit", e);
        session.setAttribute("exception", exception);
        destinationJsp = "/util/jsp/html/error.jsp";
      }
    }
    
    // Forwards to the edit JSP, or to the error page when the previous action or this render
    // failed.
    forward(destinationJsp, request, response); 
  }

  /**
   * Gauge Help mode.
   */
  protected void doHelp(RenderRequest request, RenderResponse response)
      throws PortletException, IOException
  {
    // Forward to help page.
    forward(GaugeConstants.HELP_PAGE, request, response);
  }


   /**
    * Handler for all portlet actions. 
    */
   public void processAction(ActionRequest request, ActionResponse response)
       throws PortletException
   {
   	
    PortletSession session = request.getPortletSession();
   
    GaugePortletManager portletManager = null;
   
    String destinationJsp = null;
    DashboardException exception = null;
    // Determine which action was performed by name.
    String actionNameParam = request.getParameter(GaugeConstants.ACTION_NAME);
    
    // retrieve destination attribute if in session
    destinationJsp = (String) session.getAttribute(GaugeConstants.DESTINATION_JSP);

    
    // Only the four recognized action names do anything. A missing or unknown ACTION_NAME value
    // leaves the manager, the mode and the window state unchanged.
    try
    {
    	portletManager = getPortletManager(request, response);
    	
      // Config Mode portlet Save button action was taken. 
      if (GaugeConstants.SAVE_KPI_LIST_ACTION.equals(actionNameParam))
      {
      	
      	// The KPI list is saved first and then the layout, both from request parameters. Then the
      	// controls are deleted and the portlet goes back to view mode in a normal window; if a
      	// save throws, the mode is not switched.
      	portletManager.saveKpiList(request);
      	portletManager.saveLayout(request);
     	portletManager.deleteBloxControls();
     	response.setPortletMode(PortletMode.VIEW);
      	response.setWindowState(WindowState.NORMAL);
      		
      }
      // Config  mode save button action was taken. 
      else if (GaugeConstants.CONFIG_SAVE_ACTION.equals(actionNameParam))
      {
      	
      	// Config save reads nothing from the request and leaves the portlet mode unchanged, so the
      	// config page renders again.
      	portletManager.saveConfigKpi(); 
      	      	
      }
      // Edit mode save button action was taken. 
      else if (GaugeConstants.EDIT_SAVE_ACTION.equals(actionNameParam))
      {
     	  
      	// The edited KPI is saved before cancelEdit is called with the same request; if the save
      	// throws, cancelEdit is skipped. The mode is not changed here.
      	portletManager.saveEditedKpi(request);
       	portletManager.cancelEdit(request);
                            
      }
      else if (GaugeConstants.CANCEL_ACTION.equals(actionNameParam))
      {
     	// Cancel saves nothing. It deletes the controls and returns to view mode in a normal
     	// window.
     	portletManager.deleteBloxControls();
      	response.setPortletMode(PortletMode.VIEW);
      	response.setWindowState(WindowState.NORMAL);
     
      }
    }
    catch (Exception e)
    {
      FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortlet.processAction", "264", this);
      if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, this.getClass().getName(),
                                                   (new StringBuffer("processAction(ActionRequest request = ").append(request).append(", ActionResponse response = ").append(response).append(")")).toString(), "exception.occurred.processaction", e);

      if (e instanceof DashboardException)
      {
        exception = (DashboardException) e;
        session.setAttribute("exception", e);
        destinationJsp = "/util/jsp/html/error.jsp";
      }
      else
      {
      	exception = new DashboardException("exception.occurred.processaction", e);
        session.setAttribute("exception", exception);
        destinationJsp = "/util/jsp/html/error.jsp";
      }

      // Only a failed action writes DESTINATION_JSP. The next doView, doConfigure or doEdit reads
      // it and forwards to the error page, and a successful action leaves any earlier value in
      // place.
      session.setAttribute(GaugeConstants.DESTINATION_JSP, destinationJsp);
      
    }
    
   }

   /**
    * Handling edit mode Actions.
    */
   public void handleEditActions(ActionRequest request, ActionResponse response) throws PortletException
   {
   }
   
   /**
    * Handling config mode Actions.
    */
   public void handleConfigActions(ActionRequest request, ActionResponse response) throws PortletException
   {
   }   

   /**
    * Handling view mode Actions.
    */
   public void handleViewActions(ActionRequest request, ActionResponse response) throws PortletException
   {
   }    
 
   /**
    * Public method returns Message Bundle.
    */
   public String getMessageBundleBaseName()
   {
      // Same bundle name that this class's logger uses, so logged message keys and the error page
      // share one resource bundle.
      return GaugeConstants.MESSAGE_BUNDLE;
   
   }  
   
  

   
  /**
   * Retrieves Portlet Manager.
   */
  private GaugePortletManager getPortletManager(PortletRequest request, PortletResponse response) throws DashboardException
  {
    // The manager is session-scoped, so render and action requests in one portlet session share it
    // and the state it holds.
    GaugePortletManager portletManager = (GaugePortletManager) request.getPortletSession().getAttribute(GaugeConstants.MANAGER);

    if (portletManager == null)
    {
      // The new manager is stored only after init returns. If init throws, nothing is cached, and
      // the next request tries again with a fresh manager.
      portletManager = new GaugePortletManager();
      portletManager.init(request, response);
      
      request.getPortletSession().setAttribute(GaugeConstants.MANAGER, portletManager);
    }
    else if ( !portletManager.isInitialized() ){
    	// A cached manager that reports itself uninitialized is initialized again in place instead
    	// of being replaced.
    	portletManager.init(request, response);
    }
    
    return portletManager;
  }
  

}
