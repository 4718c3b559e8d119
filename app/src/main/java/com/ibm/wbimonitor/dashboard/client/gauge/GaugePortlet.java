/*
 * Drives a portlet that shows selected KPIs as dial charts. It has a view mode, an edit mode for
 * visual properties, and a configure mode that steps through KPI selection, visual properties and
 * a preview before saving. Action handlers record their outcome in portlet-session attributes:
 * config_page_attr or edit_page_attr names the next JSP, while config_bean_attr and data_bean_attr
 * carry the GaugeConfigBean and GaugeDataBean between steps. The doView, doEdit and doConfigure
 * render methods read those attributes, rebuild request-scoped objects such as the DialChart and
 * the selection trees, and forward to the JSP the session names. Each catch of DashboardException
 * sets an exception request attribute and makes the error JSP the next page.
 */
package com.ibm.wbimonitor.dashboard.client.gauge;

import com.ibm.wbimonitor.dashboard.client.BasePortlet;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.util.DashboardUtil;
import com.ibm.wbimonitor.dashboard.client.util.Formatter;
import com.ibm.wbimonitor.dashboard.client.util.KpiInfo;
import com.ibm.wbimonitor.dashboard.client.util.MessageBean;
import com.ibm.wbimonitor.dashboard.client.util.MonitoredEntitiesTree;
import com.ibm.wbimonitor.dashboard.client.util.MonitoredEntitiesTreeDataBean;
import com.ibm.wbimonitor.dashboard.client.util.OMsTree;
import com.ibm.wbimonitor.dashboard.client.util.OMsTreeDataBean;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.RuntimeHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.websphere.logging.WsLevel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeSet;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.Portlet;
import org.apache.jetspeed.portlet.PortletException;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.event.ActionEvent;

/**
 * Gauge portlet built on inherited helpers such as forward, getRepositoryHandler,
 * getRuntimeHandler, getFormatter and the configuration load and save calls. It adds per-mode
 * action dispatch, KPI metadata validation and the mapping between GaugeConfigBean and flat string
 * preference maps.
 */
public class GaugePortlet extends BasePortlet implements GaugeConstants 
{
    public static final String COPYRIGHT = 
      "Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved."+
      "  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP"+ 
      " Schedule Contract with Example Corp.";
    
    /**
     * The logger is bound to the gauge_message bundle, so SEVERE calls that pass a message key,
     * such as dbex.getMessageKey() or "gauge.database.error.omExist", have that key resolved
     * through the bundle.
     */
    private static Logger logger = Logger.getLogger(GaugePortlet.class.getName(),
                                                 "com.ibm.wbimonitor.dashboard.client.i18n.gauge_message");
    
    /**
     * Help mode forwards to the help JSP unconditionally and reads no session state.
     */
    public void doHelp(PortletRequest request, PortletResponse response)
    throws PortletException, java.io.IOException
    {
      forward("/help/gauge_help.jsp", request, response);
    }
    // methods to handle Actions
    public void handleViewActions(ActionEvent event) throws PortletException 
    {
      if ( logger.isLoggable(WsLevel.FINER) ) 
        logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleViewActions(ActionEvent event = " + event + ")", "Method Started");
      
      if ( logger.isLoggable(WsLevel.FINER) )
        logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleViewActions(ActionEvent event = " + event + ")", "Method Ended");
          
    }
    
    /**
     * Dispatches edit-mode actions by action string. Each branch changes edit_page_attr or the
     * mode modifier, and doEdit forwards to whatever page edit_page_attr holds when it next
     * renders. An action string that matches no branch changes nothing apart from logging.
     */
    public void handleEditActions(ActionEvent event) throws PortletException 
    {
      if ( logger.isLoggable(WsLevel.FINER) ) 
        logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleEditActions(ActionEvent event = " + event + ")", "Method Started");
        
      PortletRequest request = event.getRequest();
      
      String action = event.getActionString();
  
      // Preview in edit mode. The submitted visual properties must be copied onto the session bean
      // before the DialChart is built, or the chart would show the previous settings. Both beans
      // were placed in the session by doEdit on first entry.
      if ( action.equals("next_to_preview_page_action") )
      {
        if ( logger.isLoggable(WsLevel.FINEST) )
          logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleEditActions()", "Action Fired: Next to Preview Page Action");
        
        updateConfigBeanWithVisualProperties(request);
        GaugeConfigBean gaugeConfigBean = (GaugeConfigBean)request.getPortletSession().getAttribute("config_bean_attr");
        GaugeDataBean gaugeDataBean = (GaugeDataBean)request.getPortletSession().getAttribute("data_bean_attr");
        // The chart goes on the request. doEdit builds a new chart for the preview page only when
        // this attribute is absent.
        request.setAttribute("dial_chart_attr", new DialChart(gaugeConfigBean, gaugeDataBean, getFormatter(request)));
        request.getPortletSession().setAttribute("edit_page_attr", "/gauge/edit_preview.jsp");
      }
      else if ( action.equals("save_action") )
      {
        if ( logger.isLoggable(WsLevel.FINEST) )
          logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleEditActions()", "Action Fired: Save Action");
        try
        {
          saveConfigurationInPortletData(request);
          request.setModeModifier(Portlet.ModeModifier.REQUESTED);
        }
        catch (DashboardException dbex)
        {
          if ( logger.isLoggable(WsLevel.SEVERE) )
            logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleEditActions(ActionEvent event = " + event + ")", 
                        dbex.getMessageKey(), dbex);
          
          // The exception goes on the request for the error JSP to read. edit_page_attr is
          // switched so that doEdit forwards there.
          request.setAttribute("exception", dbex);
          request.getPortletSession().setAttribute("edit_page_attr", "/util/error.jsp");        
        }
      }
      else if ( action.equals("back_to_visual_prop_page_Action") )
      {
        if ( logger.isLoggable(WsLevel.FINEST) )
          logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleEditActions()", "Action Fired: Back Action");
        
        request.getPortletSession().setAttribute("edit_page_attr", "/gauge/edit_visualProperties.jsp");
      }
      else if ( action.equals("cancel_action") )
        request.setModeModifier(Portlet.ModeModifier.REQUESTED);
    
      if ( logger.isLoggable(WsLevel.FINER) )
        logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleEditActions(ActionEvent event = " + event + ")", "Method Ended");
    }
    
    /**
     * Dispatches the configure-mode wizard: KPI selection, then visual properties, then preview,
     * then save. Every branch either sets config_page_attr, which doConfigure forwards to on the
     * next render, or sets the mode modifier on save or cancel.
     */
    public void handleConfigActions ( ActionEvent event )
    throws PortletException
    {
      if ( logger.isLoggable(WsLevel.FINER) ) 
        logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleConfigActions(ActionEvent event = " + event + ")", "Method Started");
      
      PortletRequest request = event.getRequest();
      
      String action = event.getActionString();
      
      // Switching the observation model in the OM tree stores the chosen model on the config bean
      // and stays on the KPIs page. doConfigure then rebuilds both trees around the new model.
      if ( action.equals("action_update_contexts_tree") )
      {
        try
        {
          // getRepositoryHandler is evaluated first, so a DashboardException from it skips the
          // bean update and the page change below.
          handleUpdateMonitoredEntitiesTreeAction ( request, getRepositoryHandler(request) );
          request.getPortletSession().setAttribute("config_page_attr", "/gauge/config_KPIs.jsp");
        }
        catch (DashboardException dbex)
        {
          if ( logger.isLoggable(WsLevel.SEVERE) )
            logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleConfigActions(ActionEvent event = " + event + ")", 
                        dbex.getMessageKey(), dbex);
          
          request.getPortletSession().setAttribute("config_page_attr", "/util/error.jsp");
          request.setAttribute("exception", dbex);
        }
      }
      else if ( action.equals("next_to_visual_prop_page_action") )
      {
        try
        {
          if ( logger.isLoggable(WsLevel.FINEST) )
            logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleConfigActions(ActionEvent event = " + event + ")", 
                        "Action fired: Next to Visual Properties Action");
          
          GaugeDataBean bean = new GaugeDataBean(getRepositoryHandler(request), getRuntimeHandler(request));
          // The data bean must be in the session before handleNextToVisualPropAction runs, because
          // that method reads data_bean_attr and calls setKPI on it for each selected KPI.
          request.getPortletSession().setAttribute("data_bean_attr", bean);
          handleNextToVisualPropAction(request);
        }
        catch (DashboardException dbex)
        {
          if ( logger.isLoggable(WsLevel.SEVERE) )
            logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleConfigActions(ActionEvent event = " + event + ")", 
                        dbex.getMessageKey(), dbex);
          
          request.setAttribute("exception", dbex);
          request.getPortletSession().setAttribute("config_page_attr", "/util/error.jsp");
        }
      }
      else if ( action.equals("next_to_preview_page_action") )
      {
        try
        {
          if ( logger.isLoggable(WsLevel.FINEST) )
            logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleConfigActions(ActionEvent event = " + event + ")", 
                        "Action fired: Next to preview page Action");
          
          handleNextToPreviewPageAction(request);
        }
        catch (DashboardException dbex)
        {
          if ( logger.isLoggable(WsLevel.SEVERE) )
            logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleConfigActions(ActionEvent event = " + event + ")", 
                        dbex.getMessageKey(), dbex);
          
          request.setAttribute("exception", dbex);
          request.getPortletSession().setAttribute("config_page_attr", "/util/error.jsp");
        }
      }
      else if ( action.equals("back_to_kpi_page_action") )
      {
        if ( logger.isLoggable(WsLevel.FINEST) )
          logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleConfigActions()", 
                      "Action Fired: Back to KPIs page Action");
        
        // The KPIs page needs no preparation here, because doConfigure rebuilds the OM and entity
        // trees on every render of that page.
        request.getPortletSession().setAttribute("config_page_attr", "/gauge/config_KPIs.jsp");
      }
      else if ( action.equals("back_to_visual_prop_page_Action") )
      {
        if ( logger.isLoggable(WsLevel.FINEST) )
          logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleConfigActions()", 
                      "Action Fired: Back to Visual Properties page Action");
        
        request.getPortletSession().setAttribute("config_page_attr", "/gauge/config_visualProperties.jsp");
      }
      else if ( action.equals("save_action") )
      {
        if ( logger.isLoggable(WsLevel.FINEST) )
          logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleConfigActions()", 
                      "Action fired : Save Action");
  
        try
        {
          saveConfiguration(request);
          request.setModeModifier(Portlet.ModeModifier.REQUESTED);
        }
        catch (DashboardException dbex)
        {
          if ( logger.isLoggable(WsLevel.SEVERE) )
            logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleConfigActions(ActionEvent event = " + event + ")", 
                        dbex.getMessageKey(), dbex);
          
          request.setAttribute("exception", dbex);
          request.getPortletSession().setAttribute("config_page_attr", "/util/error.jsp");
        }
      }
      else if ( action.equals("cancel_action") )
      {
        if ( logger.isLoggable(WsLevel.FINEST) )
          logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleConfigActions()", 
                      "Action fired : Cancel Action");
        request.setModeModifier(Portlet.ModeModifier.REQUESTED);
      }
      
      if ( logger.isLoggable(WsLevel.FINER) )
        logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleConfigActions(ActionEvent event = " + event + ")", "Method Ended");
    }
    
    /**
     * 1- Clear the session from the edit mode attributes.
     * 2- If there is a saved configuration, set the config bean into the request
     * 	  along with a new dial chart built from it.
     * 3- Forward to view jsp page.
     */
    public void doView(PortletRequest request, PortletResponse response)
    throws PortletException, java.io.IOException
    {
      if ( logger.isLoggable(WsLevel.FINER) ) 
        logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "doView(PortletRequest request = " + request + ", PortletResponse response = " + response + ")", "Method Started");
      
      // Edit mode attributes
      request.getPortletSession().removeAttribute("config_bean_attr");
      // Removing the edit and configure attributes makes the next doEdit or doConfigure treat
      // entry as a first visit. Both methods test these attributes for null, reload the bean from
      // saved preferences and start at the first page.
      request.getPortletSession().removeAttribute("config_page_attr");
      request.getPortletSession().removeAttribute("edit_page_attr");
      
      // A null map means nothing has been saved yet; the else branch below handles that case.
      HashMap preferenceMap = getViewConfiguration(request);
      if ( preferenceMap != null ) 
      {   // There are preferences saved
        if ( logger.isLoggable(WsLevel.FINEST) )
          logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "doView(PortletRequest request = " + request +
                    ", PortletResponse response = " + response + ")", 
                    "There are saved configuration");
        try  // handle any Dashboard Exceptions thrown by getRepositoryHandler() in view mode too
        {
          RepositoryHandler repHandler = getRepositoryHandler(request);
          RuntimeHandler runtimeHandler = getRuntimeHandler(request);
          // The objects are built in a fixed order: the config bean from the saved map, the data
          // bean from that config plus both handlers, and the chart from both beans plus the
          // request's formatter. Any DashboardException leaves the request without a chart.
          GaugeConfigBean configBean = new GaugeConfigBean(preferenceMap);
          GaugeDataBean dataBean = new GaugeDataBean(configBean, repHandler, runtimeHandler);
          DialChart chart = new DialChart (configBean, dataBean, getFormatter(request));
          
          // The config bean is placed on the request, not the session, so view mode leaves no
          // config_bean_attr behind for edit or configure mode to pick up.
          request.setAttribute("config_bean_attr", configBean);
          request.setAttribute("dial_chart_attr", chart);
          request.getPortletSession().setAttribute("view_page_attr", "/gauge/view.jsp");
        }
        catch (DashboardException dbex)
        {
          if ( logger.isLoggable(WsLevel.SEVERE) )
            logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "doView(PortletRequest request = " + request +
                  ", PortletResponse response = " + response + ")", dbex.getMessageKey(), dbex);
          
            request.setAttribute("exception", dbex);
            // The error page is stored in view_page_attr, so the single forward at the end of the
            // method serves both outcomes.
            request.getPortletSession().setAttribute("view_page_attr", "/util/error.jsp");
        }
      }  
      else
      { // There are no saved preferences
        if ( logger.isLoggable(WsLevel.FINEST) )
          logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "doView(PortletRequest request = " + request +
                    ", PortletResponse response = " + response + ")", 
                    "There are no saved configuration");
        // No config bean or chart is put on the request in this case; view.jsp is forwarded
        // without them.
        request.getPortletSession().setAttribute("view_page_attr", "/gauge/view.jsp");      
      }

      if ( logger.isLoggable(WsLevel.FINEST) )
        logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "doView(PortletRequest request = " + request + ", PortletResponse response = " + 
                    response + ")", "Forward View JSP: " + request.getPortletSession().getAttribute("view_page_attr"));  
      
      forward ( (String)request.getPortletSession().getAttribute("view_page_attr"), request, response);
      
      if ( logger.isLoggable(WsLevel.FINER) ) 
        logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "doView(PortletRequest request = " + request + ", PortletResponse response = " + response + ")", "Method Ended");
    }
    
    /**
     * 1- Check to see if the forward jsp page is set into the session, if not then we are going for 
     * 	  the first time to Edit Page
     * 2- Check to see if there is a saved configuration, if there is set the config and data beans
     * 	  into the session.
     * 3- Forward the jsp page whether it is set previously or not
     */
    public void doEdit (PortletRequest request, PortletResponse response)
    throws PortletException, java.io.IOException
    {
      if ( logger.isLoggable(WsLevel.FINER) ) 
        logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "doEdit(PortletRequest request = " + request + ", PortletResponse response = " + response + ")", "Method Started");
      
      // edit_page_attr is null only on the first render after doView cleared it, or on the first
      // render in the session. Only then is the configuration reloaded.
      if ( request.getPortletSession().getAttribute("edit_page_attr") == null )
      {
        // Edit mode loads its map through getEditConfiguration, separate from the view and
        // configure loaders. A null result leaves no beans in the session.
        HashMap preferenceMap = getEditConfiguration(request);
        
        // The page is set before the beans are loaded, so the catch below can overwrite it with
        // the error page.
        request.getPortletSession().setAttribute("edit_page_attr", "/gauge/edit_visualProperties.jsp");
       
        if ( preferenceMap != null )  //If there are preferences saved
        {
        	if ( logger.isLoggable(WsLevel.FINEST) )
        		logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "doEdit()", "There are saved configuration");
        	try  // the same comment in doView() about handling Dashboard Exceptions in view mode also here in edit mode
			    {
			      // Both handlers are obtained before any bean is built. If either throws, the
			      // catch runs before the session beans are touched.
			      getRepositoryHandler(request);
			      getRuntimeHandler(request);
			
			      GaugeConfigBean cb = new GaugeConfigBean(preferenceMap);
			      GaugeDataBean db = new GaugeDataBean(cb,getRepositoryHandler(request), getRuntimeHandler(request));
			      // Both beans go into the session so that the preview action in handleEditActions
			      // can read them on a later request.
			      request.getPortletSession().setAttribute("config_bean_attr", cb);    
			      request.getPortletSession().setAttribute("data_bean_attr", db);
	  		}
	      catch (DashboardException dbex)
	      {
	        if ( logger.isLoggable(WsLevel.SEVERE) )
	          logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "doEdit(PortletRequest request = " + request +
                ", PortletResponse response = " + response + ")", dbex.getMessageKey(), dbex);
	      
	          request.setAttribute("exception", dbex);
	          request.getPortletSession().setAttribute("edit_page_attr", "/util/error.jsp");
	      }
          }
        }
    else if ( ((String)request.getPortletSession().getAttribute("edit_page_attr")).equals("/gauge/edit_preview.jsp") &&  (request.getAttribute("dial_chart_attr") == null) )
    {
      GaugeConfigBean gaugeConfigBean = (GaugeConfigBean)request.getPortletSession().getAttribute("config_bean_attr");
      GaugeDataBean gaugeDataBean = (GaugeDataBean)request.getPortletSession().getAttribute("data_bean_attr");
      request.setAttribute("dial_chart_attr", new DialChart(gaugeConfigBean, gaugeDataBean, getFormatter(request)));
    }

      if ( logger.isLoggable(WsLevel.FINEST) )
        logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "doEdit()", "orward JSP Page: " + request.getPortletSession().getAttribute("edit_page_attr"));
      
        // Forwards to whatever page ended up in edit_page_attr: the visual properties page, the
        // preview, the error page, or the value left by an earlier action.
        forward ( (String)request.getPortletSession().getAttribute("edit_page_attr"), request, response);
      
      if ( logger.isLoggable(WsLevel.FINER) ) 
        logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "doEdit(PortletRequest request = " + request + 
                                              ", PortletResponse response = " + response + ")", "Method Ended");
    }
    
    /**
     * 1- Clear the view mode attributes from the session.
     * 2- If there is no config bean in the session, construct one from the portlet settings
     *    and add it as an attribute to the session.
     * 3- Check the config page stored in the session:
     * 3-1- not set: it's first time to enter the config mode, so
     *        -- validate the configuration metadata
     *        -- construct OMs Tree using OM Id saved in the config bean object
     *        -- construct MonitoredEntityTree for selected OM that is saved in the config bean object
     *        -- set both trees into the request and select the KPIs page
     * 3-2- KPIs page: construct the OMs tree and MonitoredEntitiesTree
     * 3-3- visual properties page: set the formatter as an attribute in the request
     * 3-4- preview page: set the dial chart as an attribute in the request if it is missing
     * 4- Forward to the jsp page stored in the config page attribute
     */
    public void doConfigure(PortletRequest request, PortletResponse response)
    throws PortletException, java.io.IOException
    {
      if ( logger.isLoggable(WsLevel.FINER) ) 
        logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "doConfigure(PortletRequest request = " + request + ", PortletResponse response = " + response + ")", "Method Started");
      
      // View mode attributes
      request.getPortletSession().removeAttribute("view_page_attr");
      // Configure mode keeps one GaugeConfigBean in the session for the whole wizard; each action
      // edits that same instance.
      GaugeConfigBean configBean = (GaugeConfigBean) request.getPortletSession().getAttribute("config_bean_attr");
      if ( configBean == null )
      {
        if ( logger.isLoggable(WsLevel.FINEST) )
          logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "doConfigure()", "There are no saved configuration");
        
        // With no bean in the session, the bean is built from the portlet settings map.
        // saveConfiguration writes that map, using the keys listed in
        // getPortletSettingsAttributes.
        HashMap defaultPreferenceMap = getConfiguration(request.getPortletSettings());
        configBean = new GaugeConfigBean(defaultPreferenceMap);
        request.getPortletSession().setAttribute("config_bean_attr", configBean);
      }
      // A null config_page_attr marks the first render since doView or since the session began.
      // Only this path validates the saved metadata against the repository.
      if ( request.getPortletSession().getAttribute("config_page_attr") == null )
      {
        if ( logger.isLoggable(WsLevel.FINEST) )
          logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "doConfigure()", "It's first time to enter the configure mode");
        try
        {
          // Validation runs before the trees are built. It prunes KPIs whose context or metric no
          // longer exists, so the trees mark only the selections that survived, and it posts a
          // warning message for anything removed.
          validateConfiguration(request, response);
          RepositoryHandler repositoryHandler = getRepositoryHandler(request);      
          // The OM tree is built around the bean's selected observation model. After validation
          // that id is either unchanged or -1 when none was selected.
          OMsTreeDataBean omsTreeDataBean = new OMsTreeDataBean(configBean.getSelectedOM(), repositoryHandler);
          request.setAttribute("om_tree_attr", new OMsTree(omsTreeDataBean));
          request.setAttribute("momintored_entity_tree_attr", constructMonitoredEntityTree(request, response));
          // config_page_attr is set to the KPIs page only after everything above succeeds. On
          // failure the catch stores the error page there, and later renders forward to it until
          // an action or doView changes the attribute.
          request.getPortletSession().setAttribute("config_page_attr", "/gauge/config_KPIs.jsp");
        }
        catch (DashboardException dbex)
        {
          if ( logger.isLoggable(WsLevel.SEVERE) )
            logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "doConfigure(PortletRequest request = " + request + 
                      ", PortletResponse response = " + response + ")", dbex.getMessageKey(), dbex);
          
          request.setAttribute("exception", dbex); 
          request.getPortletSession().setAttribute("config_page_attr", "/util/error.jsp");
          dbex.printStackTrace();
        }
        
      }
      else
      {
        // The trees are request attributes, so they are rebuilt on every render of the KPIs page,
        // including after the OM-switch action and after failed validation sends the user back
        // here.
        if ( ((String)request.getPortletSession().getAttribute("config_page_attr")).equals("/gauge/config_KPIs.jsp") )
        {
          try
          {
            RepositoryHandler repositoryHandler = getRepositoryHandler(request);
            configBean.getSelectedKPIs();
            OMsTreeDataBean omsTreeDataBean = new OMsTreeDataBean(configBean.getSelectedOM(), repositoryHandler);
            request.setAttribute("om_tree_attr", new OMsTree(omsTreeDataBean));
            request.setAttribute("momintored_entity_tree_attr", constructMonitoredEntityTree(request, response));
          }
          catch (DashboardException dbex)
          {
            if ( logger.isLoggable(WsLevel.SEVERE) )
              logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "doConfigure(PortletRequest request = " + request + 
                        ", PortletResponse response = " + response + ")", dbex.getMessageKey(), dbex);
            
            request.setAttribute("exception", dbex); 
            request.getPortletSession().setAttribute("config_page_attr", "/util/error.jsp");
            dbex.printStackTrace();
          }
        }
        else if ( ((String)request.getPortletSession().getAttribute("config_page_attr")).equals("/gauge/config_visualProperties.jsp") )
        {
          // The visual properties page gets the request's formatter, the same one used to parse
          // the min/max fields it submits.
          request.setAttribute("dashboard_formatter_attr", getFormatter(request));
        }
        else if ( ((String)request.getPortletSession().getAttribute("config_page_attr")).equals("/gauge/config_preview.jsp") && 
                  (request.getAttribute("dial_chart_attr") == null) )
        {
          // The preview page is rendered again with a chart rebuilt from the session beans when
          // the current request has none.
          request.setAttribute("dial_chart_attr", new DialChart(configBean, 
                                                    (GaugeDataBean)request.getPortletSession().getAttribute("data_bean_attr"), getFormatter(request)));
        }
      }

      // If there is an error then the forward page will be the error page
      
      if ( logger.isLoggable(WsLevel.FINEST) )
        logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "doConfigure()", "Forward configure jsp page: " + (String)request.getPortletSession().getAttribute("config_page_attr"));
  
        // Forwards to the page in config_page_attr, which may be the error page set by either
        // catch above.
        forward ( (String)request.getPortletSession().getAttribute("config_page_attr"), request, response);
      
      if ( logger.isLoggable(WsLevel.FINER) ) 
        logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "doConfigure(PortletRequest request = " + request + ", PortletResponse response = " + response + ")", "Method Ended");
    }
    
    /**
     * Reads the OM id and name that the OM tree submits and stores them on the session config
     * bean. The selected KPIs on the bean are left unchanged. A missing or non-numeric id makes
     * Long.parseLong throw NumberFormatException, which is not a DashboardException.
     */
    private void handleUpdateMonitoredEntitiesTreeAction ( PortletRequest request, RepositoryHandler repositoryHandler )
    {
      if ( logger.isLoggable(WsLevel.FINER) ) 
        logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleUpdateMonitoredEntitiesTreeAction(PortletRequest request = " + request + ", RepositoryHandler handler = " + repositoryHandler + ")", "Method Started");
          
      // get portlet session config bean
      GaugeConfigBean bean = (GaugeConfigBean)request.getPortletSession().getAttribute("config_bean_attr");
      
      // Set selected Observation Model Id to model.
      long omId = Long.parseLong(request.getParameter("request_oms_tree_om_id")); 
      String omName =  request.getParameter("request_oms_tree_om_name");    
      bean.setSelectedOM(omId);
      bean.setOmName(omName);
      
      if ( logger.isLoggable(WsLevel.FINER) ) 
        logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleUpdateMonitoredEntitiesTreeAction(PortletRequest request = " + request + ", RepositoryHandler handler = " + repositoryHandler + ")", "Method Ended");
    }
      
    /**
     * Converts the KPI checkboxes submitted from the KPIs page into state on both session beans.
     * Every request parameter name is parsed with GaugeUtil as one selected KPI, with no
     * filtering. Each name yields the key stored on the config bean, the id-to-name entries for
     * the KPI and its context, a KpiInfo recorded on the data bean, and a qualified name kept in
     * the same order as the keys.
     */
    private void handleNextToVisualPropAction ( PortletRequest request )
    {
      if ( logger.isLoggable(WsLevel.FINER) ) 
        logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleNextToVisualPropAction(PortletRequest request = " + request + ")", "Method Started");
      
    GaugeConfigBean bean = (GaugeConfigBean)request.getPortletSession().getAttribute("config_bean_attr");
    GaugeDataBean dataBean = (GaugeDataBean)request.getPortletSession().getAttribute("data_bean_attr");
    Enumeration parameterNames = request.getParameterNames();
    ArrayList selectedKPIs = new ArrayList();
    String parameterName, kpi;
    ArrayList<String> selectedKPIsQName = new ArrayList(); 
    KpiInfo kpiInfo;
    String invalidKpis = "";          
    // Validation state is reset before this pass adds names and KPIs to the bean.
    bean.resetValidationParameters();
    while ( parameterNames.hasMoreElements() )
    {
        parameterName = (String)parameterNames.nextElement();
      
        if ( logger.isLoggable(WsLevel.FINEST) )
          logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleNextToVisualPropAction()", "Parameter Name: " + parameterName);    	
                	
        // Keys have the form contextId#entityName#kpiId; for example, context 12, entity Order and
        // KPI 7 give "12#Order#7". constructMonitoredEntityTree and validateConfiguration split
        // this same format on '#'.
        kpi = GaugeUtil.parseContextId(parameterName) + "#"+ GaugeUtil.parseEntityName(parameterName) + "#" + GaugeUtil.parseKpiId(parameterName);
        selectedKPIs.add(kpi);
        // These id-to-name maps are what mergeNamesSet saves. getKpiName and getCtxtName read them
        // later to name items in warning messages.
        bean.addKpiName(GaugeUtil.parseKpiId(parameterName),GaugeUtil.parseKpiName(parameterName));
        bean.addCtxtName(GaugeUtil.parseContextId(parameterName),GaugeUtil.parseContextName(parameterName));
      kpiInfo = GaugeUtil.parseKPI(parameterName); // Create the kpiInfo for this KPI
      // The data bean is keyed by the same string as the config bean.
      // handleNextToPreviewPageAction calls getKPIMetaData with the keys from getSelectedKPIs, so
      // both must be built the same way.
      dataBean.setKPI(kpi, kpiInfo);
      // The qualified names stay index-aligned with selectedKPIs.
      // updateConfigBeanWithVisualProperties uses them as prefixes of the min/max form fields, and
      // handleNextToPreviewPageAction reports failures by them.
      selectedKPIsQName.add(kpiInfo.getqualifiedName());
    }
     
    // update bean with the selected KPIs/Metrics even if it's invalid
    if ( logger.isLoggable(WsLevel.FINEST) )
      logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleNextToVisualPropAction()", "update config Bean with selected KPIs even if it's invalid");
      
    String[] selectedKPIsArray = (String[])selectedKPIs.toArray(new String[0]);
    if ( logger.isLoggable(WsLevel.FINEST) )
    {
      for ( int i = 0; i < selectedKPIsArray.length; i++)
      {
          System.err.println("selected KPI is: " + selectedKPIsArray[i]);
          logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleNextToVisualPropAction()", "update config Bean with selected KPIs even if it's invalid");
      }
    }
    // The keys and qualified names are stored as parallel arrays, so index i in each refers to the
    // same KPI.
    bean.setSelectedKPIs(selectedKPIsArray);
    String[] selectedKPIsNamesArray = selectedKPIsQName.toArray(new String[0]);
    bean.setSelectedKPIsQName(selectedKPIsNamesArray);
    // The wizard always advances to visual properties; the metadata checks against the color class
    // happen in the next step.
    request.getPortletSession().setAttribute("config_page_attr", "/gauge/config_visualProperties.jsp");
      
    if ( logger.isLoggable(WsLevel.FINER) ) 
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleNextToVisualPropAction(PortletRequest request = " + request + ")", "Method Ended");
      
    System.err.println("Method Exit: handleNextToVisualPropAction method");
    }
    
    /**
     * Rebuilds only the config bean's KPI keys from the request parameter names, with the same
     * contextId#entityName#kpiId format, for example "12#Order#7". It records no names, KpiInfo or
     * qualified names.
     */
    private void updateConfigBeanWithSelectedKPIs ( PortletRequest request )
    {
      if ( logger.isLoggable(WsLevel.FINER) ) 
        logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "updateConfigBeanWithSelectedKPIs(PortletRequest request = " + request + ")", "Method Started");
    System.err.println("Method Entry: updateConfigBeanWithSelectedKPIs method ");
      GaugeConfigBean bean = (GaugeConfigBean)request.getPortletSession().getAttribute("config_bean_attr");
      Enumeration parameterNames = request.getParameterNames();
      ArrayList selectedKPIs = new ArrayList();
      String parameterName, kpi;
      while ( parameterNames.hasMoreElements() )
      {
        parameterName = (String)parameterNames.nextElement();
      
        if ( logger.isLoggable(WsLevel.FINEST) )
          logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "updateConfigBeanWithSelectedKPIs()", "Parameter Name: " + parameterName);    	
                	
        long kpiId = GaugeUtil.parseKpiId(parameterName);
        long ctxtId = GaugeUtil.parseContextId(parameterName);
        String entityName = GaugeUtil.parseEntityName(parameterName);
        
        kpi = "" + ctxtId + "#"+ entityName + "#" + kpiId;
        selectedKPIs.add(kpi);
        
      }
    
      // update bean with the selected KPIs/Metrics
      bean.setSelectedKPIs((String[])selectedKPIs.toArray(new String[0]));
      if ( logger.isLoggable(WsLevel.FINER) ) 
        logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "updateConfigBeanWithSelectedKPIs(PortletRequest request = " + request + ")", "Method Ended");
      System.err.println("Method Exit: updateConfigBeanWithSelectedKPIs method");
    }
    
    
    /**
     * Copies the visual-properties form onto the session config bean: layout, color class, legend
     * and info text flags, the committed colors, and per-KPI min/max values. Both edit and
     * configure mode run it before building a preview chart.
     */
    private void updateConfigBeanWithVisualProperties ( PortletRequest request )
    {
      if ( logger.isLoggable(WsLevel.FINER) ) 
        logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "updateConfigBeanWithVisualProperties(PortletRequest request = " + request + ")", "Method Started");
      System.err.println("Method Entry: updateConfigBeanWithVisualProperties method");
      GaugeConfigBean bean = (GaugeConfigBean)request.getPortletSession().getAttribute("config_bean_attr");
      
      // Update the layout
      String layoutString = request.getParameter("layout_parameter");   
      // The bean's layout changes only when layout_parameter is present. If it is absent, the
      // default built here is never applied and the bean keeps its current layout.
      Layout layout = new Layout("horizontal");
      if (layoutString != null){
        if ( layoutString.equals("grid"))
        {
          // A grid layout takes its size from two further fields. A missing or non-numeric count
          // makes Integer.parseInt throw NumberFormatException.
          int numRows = Integer.parseInt(request.getParameter("row_count_parameter"));
          int numCols = Integer.parseInt(request.getParameter("col_count_parameter"));
          
          layout = new Layout(numRows, numCols);
        }
        else
          layout = new Layout(layoutString);
          
        // Set layout to model.
        bean.setLayout(layout);  
    } 
    
    // Set the selected radio buttons in color class.  
    String colorClassValue = request.getParameter("color_class_param");  
    // The color class is changed only when the field is present. Any value other than
    // target_based_class selects bounds-based coloring.
    if (colorClassValue != null){
      bean.setTargetBased(colorClassValue.equals("target_based_class"));
    }  
      
    // Set the Show Legend property
    Object cb = ( Object )request.getParameter("hide_legend_param");
    if (cb != null) 
      bean.setLegendVisible(true);
    else    
      bean.setLegendVisible(false);
    
    // Set the Show Informational Text Property
    cb = ( Object )request.getParameter("hide_info_text_param");
    if (cb != null) 
      bean.setInfoTextVisible(true);
    else    
      bean.setInfoTextVisible(false);
    
    // The bean's temp colors are promoted to the colors that both save methods persist and that
    // the chart is built from.
    bean.setBelowColor(bean.getTempBelowColor());
    bean.setWithinColor(bean.getTempWithinColor());
    bean.setAboveColor(bean.getTempAboveColor());
  
    // get proper format for parsing value based on locale
    Formatter formatter = getFormatter(request);
    // get min/max values
    if ( bean.getSelectedKPIsQName() != null ) 
    {
      double[] tempMin = new double[bean.getSelectedKPIsQName().length];
      double[] tempMax = new double[bean.getSelectedKPIsQName().length];

       for (int i = 0; i < bean.getSelectedKPIsQName().length; i++)
       {
        String kpiQName = bean.getSelectedKPIsQName()[i];
        // Field names are the KPI's qualified name plus a suffix: a KPI named Q reads Q_min and
        // Q_max. Values are parsed with the request's locale formatter and stored at the KPI's
        // index.
        double min = formatter.parseValue(request.getParameter(kpiQName + "_min"));
        double max = formatter.parseValue(request.getParameter(kpiQName + "_max"));
        tempMin[i] = min;
        tempMax[i] = max;
      }
    
      bean.setSelectedKPIsMin(tempMin);
      bean.setSelectedKPIsMax(tempMax);
    }
  
    if ( logger.isLoggable(WsLevel.FINER) ) 
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "updateConfigBeanWithVisualProperties(PortletRequest request = " + request + ")", "Method Ended");
    System.err.println("Method Exit: updateConfigBeanWithVisualProperties method");
    }
    
  /**
   * Checks every selected KPI against the submitted color class before the preview. Target-based
   * coloring needs a target and both margins; bounds-based coloring needs lower and upper limits.
   * If every KPI passes, the visual properties are applied, a chart is built and the preview page
   * is chosen. Otherwise the page returns to KPI selection with the failing qualified names.
   */
  private void handleNextToPreviewPageAction ( PortletRequest request )
  throws DashboardException
  {
    if ( logger.isLoggable(WsLevel.FINER) ) 
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleNextToPreviewPageAction(PortletRequest request = " + request + ")", "Method Started");
    System.err.println("Method Entry: handleNextToPreviewPageAction method");
    RepositoryHandler formHandler = getRepositoryHandler(request);
    GaugeConfigBean bean = (GaugeConfigBean)request.getPortletSession().getAttribute("config_bean_attr");
    GaugeDataBean dataBean = (GaugeDataBean)request.getPortletSession().getAttribute("data_bean_attr");
     
    // check the selected KPIs against the chosen color class
    boolean useTargets = request.getParameter("color_class_param").equals("target_based_class");
    String[] selectedKPIs = bean.getSelectedKPIs();
    String invalidKpis = "";
    
    // key format: contextId#entityName#kpiId
    if (useTargets){
      for(int i = 0; i < selectedKPIs.length; i++){     	
        // Metadata comes from the data bean populated in handleNextToVisualPropAction, looked up
        // with the same keys the config bean holds.
        KpiInfo kpiInfo = dataBean.getKPIMetaData(selectedKPIs[i]);
        boolean hasTarget = kpiInfo.getTarget(formHandler) != null;
        boolean hasBelowMargin = kpiInfo.getBelowTargetMargin(formHandler) != null;
        boolean hasAboveMargin = kpiInfo.getAboveTargetMargin(formHandler) != null;
        if ( !hasTarget || !hasBelowMargin || !hasAboveMargin )
        {
          String key = kpiInfo.getqualifiedName();
          // The failing names are joined with commas and no spaces: "A" first, then "A,B" after a
          // second failure.
          invalidKpis = invalidKpis.equals("") ? key : invalidKpis + "," + key;
        }
      }              
    }else{ // bounds based
      for(int i = 0; i < selectedKPIs.length; i++){     	
        KpiInfo kpiInfo = dataBean.getKPIMetaData(selectedKPIs[i]);                
        boolean hasLowerLimit = kpiInfo.getLowerLimit(formHandler) != null;
        boolean hasUpperLimit = kpiInfo.getUpperLimit(formHandler) != null;
        if ( !hasLowerLimit || !hasUpperLimit )
        {
          String key = kpiInfo.getqualifiedName();
          invalidKpis = invalidKpis.equals("") ? key : invalidKpis + "," + key;
        }              	
      }
    }
    
    // An empty list means every selected KPI has the metadata the chosen color class needs.
    if ( invalidKpis.equals("") )  // VALID BEAN NEXT PAGE PREVIEW
    {
      // The visual properties are applied only on success. An invalid submit leaves the bean's
      // layout, colors and min/max values unchanged.
      updateConfigBeanWithVisualProperties(request);
      request.setAttribute("dial_chart_attr", new DialChart(bean, dataBean, getFormatter(request)));
      request.getPortletSession().setAttribute("config_page_attr", "/gauge/config_preview.jsp");
    }  
    else    //INVALID BEAN STILL IN CONFIG KPI PAGE
    {        	
      // Separate attributes tell the KPIs page which color class the listed KPIs failed against.
      if ( useTargets )
        request.setAttribute("invalid_kpi_target_attr", invalidKpis);
      else
        request.setAttribute("invalid_kpi_attr", invalidKpis);			
      request.getPortletSession().setAttribute("config_page_attr", "/gauge/config_KPIs.jsp");        	
    }

    if ( logger.isLoggable(WsLevel.FINER) ) 
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "handleNextToPreviewPageAction(PortletRequest request = " + request + ")", "Method Ended");
      System.err.println("Method Exit: handleNextToPreviewPageAction method");
  } 
  
  /**
   * Flattens the whole session config bean into a string map and writes it with
   * savePortletSettings. Every key written here appears in getPortletSettingsAttributes. mergeKPIs
   * and convertArrayToString read index 0, so saving needs at least one selected KPI and non-empty
   * min/max arrays.
   */
  private void saveConfiguration ( PortletRequest request )
  throws DashboardException
  {
    if ( logger.isLoggable(WsLevel.FINER) ) 
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "saveConfiguration(PortletRequest request = " + request + ")", "Method Started");
    System.err.println("Method Entry: saveConfiguration method");
    GaugeConfigBean gaugeConfigBean = (GaugeConfigBean)request.getPortletSession().getAttribute("config_bean_attr");

    HashMap defaultPreferenceMap = new HashMap();
    defaultPreferenceMap.put("selected_om_attr", String.valueOf(gaugeConfigBean.getSelectedOM()));
    // Keys are joined with commas: "12#Order#7" and "12#Order#9" become "12#Order#7,12#Order#9".
    defaultPreferenceMap.put("selected_kpi_attr", mergeKPIs(gaugeConfigBean.getSelectedKPIs()));
    // Names are saved as id#name entries, each followed by a comma, for example "7#Cycle Time,".
    defaultPreferenceMap.put("selected_kpi_names", mergeNamesSet(gaugeConfigBean.getKpiNames()));
    defaultPreferenceMap.put("selected_ctxt_names", mergeNamesSet(gaugeConfigBean.getCtxtNames()));
    defaultPreferenceMap.put("selected_om_name", gaugeConfigBean.getOmName());
    // The min/max values are saved as comma-joined Java double text: [0.0, 5.5] becomes "0.0,5.5".
    defaultPreferenceMap.put("selected_minValues_attr", convertArrayToString(gaugeConfigBean.getSelectedKPIsMin()));
    defaultPreferenceMap.put("selected_maxValues_attr", convertArrayToString(gaugeConfigBean.getSelectedKPIsMax()));
    defaultPreferenceMap.put("below_color_Attr", gaugeConfigBean.getBelowColor());
    defaultPreferenceMap.put("within_color_Attr", gaugeConfigBean.getWithinColor());
    defaultPreferenceMap.put("above_color_Attr", gaugeConfigBean.getAboveColor());
    defaultPreferenceMap.put("layout_attr", gaugeConfigBean.getLayout().toString());
    defaultPreferenceMap.put("target_based_Attr", String.valueOf(gaugeConfigBean.isTargetBased()));
    defaultPreferenceMap.put("show_legend_attr", String.valueOf(gaugeConfigBean.isLegendVisible()));
    defaultPreferenceMap.put("show_info_attr", String.valueOf(gaugeConfigBean.isInfoTextVisible()));
    
    if ( logger.isLoggable(WsLevel.FINEST) )
    {
      logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "saveConfiguration()", "Below Color: " + defaultPreferenceMap.get("below_color_Attr"));
      logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "saveConfiguration()", "within Color: " + defaultPreferenceMap.get("within_color_Attr"));
      logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "saveConfiguration()", "Above Color: " + defaultPreferenceMap.get("above_color_Attr"));
      
      logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "saveConfiguration()", "Layout: " + defaultPreferenceMap.get("layout_attr"));
      logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "saveConfiguration()", "Target Based: " + defaultPreferenceMap.get("target_based_Attr"));
      logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "saveConfiguration()", "Legend is Hidden" + defaultPreferenceMap.get("show_legend_attr"));
      logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "saveConfiguration()", "Selected KPIs: " + defaultPreferenceMap.get("selected_kpi_attr"));
      logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "saveConfiguration()", "Informational Text is Hidden" + defaultPreferenceMap.get("show_info_attr"));
      logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "saveConfiguration()", "Selected OM Id: " + defaultPreferenceMap.get("selected_om_attr"));
    }

    // Hands the finished map to the inherited settings writer; a DashboardException from it
    // reaches the save branch of handleConfigActions.
    savePortletSettings(request, defaultPreferenceMap);

    if ( logger.isLoggable(WsLevel.FINER) ) 
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "saveConfiguration(PortletRequest request = " + request + ")", "Method Ended");
    System.err.println("Method Exit: saveConfiguration method");
  }
  
  /**
   * Edit mode persists only six visual entries into portlet data: the three colors, the layout,
   * and the legend and info flags. The OM, KPI keys, names, color class and min/max values keep
   * their stored values.
   */
  private void saveConfigurationInPortletData ( PortletRequest request )
  throws DashboardException
  {
    if ( logger.isLoggable(WsLevel.FINER) ) 
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "saveConfigurationInPortletData(PortletRequest request = " + request + ")", "Method Started");
    System.err.println("Method Entry: saveConfigurationInPortletData method");
    GaugeConfigBean gaugeConfigBean = (GaugeConfigBean)request.getPortletSession().getAttribute("config_bean_attr");
  
    HashMap equievalentPortletDataMap = new HashMap();

    equievalentPortletDataMap.put("below_color_Attr", gaugeConfigBean.getBelowColor());
    equievalentPortletDataMap.put("within_color_Attr", gaugeConfigBean.getWithinColor());
    equievalentPortletDataMap.put("above_color_Attr", gaugeConfigBean.getAboveColor());
    equievalentPortletDataMap.put("layout_attr", gaugeConfigBean.getLayout().toString());
    equievalentPortletDataMap.put("show_legend_attr", String.valueOf(gaugeConfigBean.isLegendVisible()));
    equievalentPortletDataMap.put("show_info_attr", String.valueOf(gaugeConfigBean.isInfoTextVisible()));
    
    if ( logger.isLoggable(WsLevel.FINEST) )
    {
      logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "saveConfigurationInPortletData()", " Below Color: " + equievalentPortletDataMap.get("below_color_Attr"));
      logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "saveConfigurationInPortletData()", "within Color: " + equievalentPortletDataMap.get("within_color_Attr"));
      logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "saveConfigurationInPortletData()", "Above Color: " + equievalentPortletDataMap.get("above_color_Attr"));
      
      logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "saveConfigurationInPortletData()", "Layout: " + equievalentPortletDataMap.get("layout_attr"));
      logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "saveConfigurationInPortletData()", "Target Based: " + equievalentPortletDataMap.get("target_based_Attr"));
      logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "saveConfigurationInPortletData()", "Legend is Hidden" + equievalentPortletDataMap.get("show_legend_attr"));
      logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "saveConfigurationInPortletData()", "Informational Text is Hidden" + equievalentPortletDataMap.get("show_info_attr"));
    }
  
    // Writes the map through the inherited portlet-data saver; a DashboardException reaches the
    // save branch of handleEditActions.
    savePortletData(request, equievalentPortletDataMap);
  
    if ( logger.isLoggable(WsLevel.FINER) ) 
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "saveConfigurationInPortletData(PortletRequest request = " + request + ")", "Method Ended");
    System.err.println("Method Exit: saveConfigurationInPortletData method");
  }
  
  /**
   * Builds the monitored-entities tree for the bean's selected OM and marks each saved KPI in it.
   * The result is initialised against the current request and response, then set to expanded.
   */
  private MonitoredEntitiesTree constructMonitoredEntityTree ( PortletRequest request, PortletResponse response )
    throws DashboardException
  {
    if ( logger.isLoggable(WsLevel.FINER) ) 
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "constructMonitoredEntityTree(PortletRequest request = " + request + ")", "Method Started");
    System.err.println("Method Entry: MonitoredEntitiesTree method");
    GaugeConfigBean bean = (GaugeConfigBean)request.getPortletSession().getAttribute("config_bean_attr");
    String[] selectedKPIs = bean.getSelectedKPIs();
    long OMId = bean.getSelectedOM();
    
    RepositoryHandler repositoryHandler = getRepositoryHandler(request);
            
    ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.gauge_message", request.getLocale());                
    MonitoredEntitiesTreeDataBean monitoredEntitiesTreeDataBean = new MonitoredEntitiesTreeDataBean(OMId, true, repositoryHandler);
    
    // A null selection, as left by validateConfiguration when the OM no longer exists, yields a
    // tree with nothing marked.
    if ( selectedKPIs != null )
    	for (int i = 0; i < selectedKPIs.length; i++)
    	{
    		String selectedMeasurekey = selectedKPIs[i];    	  
      	// The measure id is the text after the last '#'; for "12#Order#7" it is 7.
      	long selectedMeasureId = Long.parseLong(selectedMeasurekey.substring(selectedMeasurekey.lastIndexOf("#")+1, selectedMeasurekey.length()));    	  
      	// The text between the first and last '#' is the entity-name segment of the key; for
      	// "12#Order#7" it is "Order". That segment is what addSelectedMeasure receives.
      	String parentCtxtId = selectedMeasurekey.substring(selectedMeasurekey.indexOf("#")+1, selectedMeasurekey.lastIndexOf("#"));
      	monitoredEntitiesTreeDataBean.addSelectedMeasure(selectedMeasureId, parentCtxtId);
      }
  
    MonitoredEntitiesTree monitoredEntityTree = new MonitoredEntitiesTree(monitoredEntitiesTreeDataBean);
    
    // init runs with the request and response before the tree is expanded and returned.
    monitoredEntityTree.init(request, response);
    monitoredEntityTree.setExpandTree(true);  // so that the entity tree is always expanded
      
    if ( logger.isLoggable(WsLevel.FINER) ) 
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "constructMonitoredEntityTree(PortletRequest request = " + request + ")", "Method Ended - return value = " + monitoredEntityTree);
    System.err.println("Method Exit: MonitoredEntitiesTree method");
    return monitoredEntityTree;
  }
  
  /**
   * Keys that make up this portlet's stored data. The list holds the same fourteen keys as
   * getPortletSettingsAttributes, in a different order.
   */
  protected String[] getPortletDataAttributes()
  {
    if ( logger.isLoggable(WsLevel.FINER) ) 
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "getPortletDataAttributes()", "Method Started");
      
      String[] portletDataAttributes = new String[] 
      { 
        "selected_kpi_attr", "selected_om_attr", "below_color_Attr", "within_color_Attr",
        "above_color_Attr", "layout_attr", "target_based_Attr", "show_legend_attr",
        "show_info_attr", "selected_kpi_names", "selected_ctxt_names", "selected_om_name",
        "selected_minValues_attr", "selected_maxValues_attr"
      };
          
    if ( logger.isLoggable(WsLevel.FINER) )
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "getPortletDataAttributes()", "Method Ended - return value = " + portletDataAttributes);  
    
    return portletDataAttributes;
  }
  
  /**
   * Keys of the portlet settings, matching exactly the fourteen entries that saveConfiguration
   * writes.
   */
  public String[] getPortletSettingsAttributes()
  {
    if ( logger.isLoggable(WsLevel.FINER) ) 
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "getPortletSettingsAttributes()", "Method Started");
      
      String[] portletSettingsAttributes = new String[] 
      { 	
        "selected_kpi_attr", "selected_om_attr", "below_color_Attr", "within_color_Attr",
        "above_color_Attr", "layout_attr", "target_based_Attr", "show_legend_attr",
        "show_info_attr", "selected_minValues_attr", "selected_maxValues_attr", "selected_kpi_names", 
        "selected_ctxt_names", "selected_om_name"
      };
              
      if ( logger.isLoggable(WsLevel.FINER) )	
        logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "getPortletSettingsAttributes()", "Method Ended - return value = " + portletSettingsAttributes);

    return portletSettingsAttributes;
  }

  
  /**
   * Default visual settings as strings: three color codes, horizontal layout, bounds-based
   * coloring, and legend and info text shown. The map has no OM or KPI entries.
   */
  protected HashMap getDefaultConfiguration()
  {
    if ( logger.isLoggable(WsLevel.FINER) ) 
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "getDefaultConfiguration()", "Method Started");
  
    HashMap defaultPreferenceMap = new HashMap();
    defaultPreferenceMap.put("below_color_Attr", "#FF0000");
    defaultPreferenceMap.put("within_color_Attr", "#00FF00");
    defaultPreferenceMap.put("above_color_Attr", "#0000FF");
    defaultPreferenceMap.put("layout_attr", "horizontal");
    defaultPreferenceMap.put("target_based_Attr", "false");
    defaultPreferenceMap.put("show_legend_attr", "true");
    defaultPreferenceMap.put("show_info_attr", "true");
  
    if ( logger.isLoggable(WsLevel.FINER) ) 
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "getDefaultConfiguration()", "Method Ended - return value = " + defaultPreferenceMap);
  
    return defaultPreferenceMap;
  }
  
  /**
   * The same bundle base name is used by the logger and by the message lookups in
   * validateConfiguration and constructMonitoredEntityTree.
   */
  public String getMessageBundleBaseName()
  {
    return "com.ibm.wbimonitor.dashboard.client.i18n.gauge_message";
  }
  
  /**
   * Joins the keys with commas and no spaces, for example ["a","b","c"] gives "a,b,c". The array
   * must hold at least one entry, since kpis[0] is read unconditionally.
   */
  private String mergeKPIs(String[] kpis)
  {
      if ( logger.isLoggable(WsLevel.FINER) ) 
        logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "mergeKPIs(String[] kpis = " + kpis + ")", "Method Started");
          
      String mergedKPIs = kpis[0];
      for (int i = 1; i < kpis.length; i++)
          mergedKPIs = mergedKPIs + "," + kpis[i];
          
      if ( logger.isLoggable(WsLevel.FINER) ) 
        logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "mergeKPIs(String[] kpis = " + kpis + ")", "Method Ended - return value = " + mergedKPIs);
  
      return mergedKPIs;
  }
  
  /**
   * Serialises an id-to-name map as "id#name," entries in the map's key iteration order; {7:
   * "Cycle Time"} gives "7#Cycle Time,". Keys must be Long because of the cast. An empty map gives
   * an empty string.
   */
  private String mergeNamesSet ( Map idsNamesSet )
  {
    StringBuffer mergedNames = new StringBuffer();
    Iterator it = idsNamesSet.keySet().iterator();
    while (it.hasNext()) {
      Long id = (Long)it.next();
      String name = (String)idsNamesSet.get(id);
      mergedNames.append(id + "#"+ name + ",");
    }
    return mergedNames.toString();
  }
  
  /**
   * Joins the values with commas using Java's double text form, for example [1.0, 2.5] gives
   * "1.0,2.5".
   */
  private String convertArrayToString ( double[] values )
  {
      // values length must be > 0
      String merged = "" + values[0];
      
      for( int i = 1 ; i < values.length; i++)
          merged = merged + "," + values[i];
          
      return merged;
  }
  
  /**
   * Checks the saved configuration against the repository on the first configure render. An OM id
   * of -1 ends the check at once. If the OM no longer exists, the selection is cleared and a
   * warning posted. Otherwise KPIs whose context is gone are dropped first, then KPIs whose metric
   * is gone, still grouped by context. The bean's keys and min/max arrays are rewritten from the
   * survivors, and all warnings are joined into one message bean.
   */
  private void validateConfiguration ( PortletRequest request, PortletResponse response )
  throws DashboardException
  {
    if ( logger.isLoggable(WsLevel.FINER) )
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "validateConfiguration(PortletRequest request = " + request + 
                  ", PortletResponse response = " + response + ")", "Method Started");
    System.err.println("Method Entry: validateConfiguration method");
    GaugeConfigBean configBean = (GaugeConfigBean)request.getPortletSession().getAttribute("config_bean_attr");  
    ResourceBundle resourceBundle = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.gauge_message",
                                                    request.getLocale());
    long omId = configBean.getSelectedOM();
    String[] invalidKPIs = null;
    String[] invalidCtxt = null;
    Long[] invalidKPIId = null;
    StringBuffer message = new StringBuffer();
    RepositoryHandler repositoryHandler = getRepositoryHandler(request);
    
    if ( omId == -1 ) 
    {// there is no observation model to validate its metadata 
      if ( logger.isLoggable(WsLevel.FINER) )
        logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "validateConfiguration(PortletRequest request = " + request + 
        ", PortletResponse response = " + response + ")", "Method Ended");
      return;
    }
    // Once the OM exists, the bean's selected KPIs must be non-null, because kpis.length is read
    // directly.
    if ( observationModelExists(repositoryHandler, configBean, omId) )
    {        
      // get selected kpis
      String[] kpis = configBean.getSelectedKPIs();
      // build the kpi info list and remember each kpi's index in the config bean
      ArrayList kpiInfoArray = new ArrayList();
      ArrayList kpiIndexInConfigBean = new ArrayList();
      String[] parts;
      for( int i = 0; i < kpis.length; i++ )
      {
        parts = DashboardUtil.splitString(kpis[i], "#");
        // Only ids are needed here: "12#Order#7" becomes a KpiInfo with id 7, parent context 12
        // and entity Order, with the other fields left null or 0.
        kpiInfoArray.add(new KpiInfo(Long.parseLong(parts[2]), null, (byte)0, Long.parseLong(parts[0]), null, parts[1]));
        // This list stays parallel to kpiInfoArray; every removal below drops the same index from
        // both, so each survivor still knows its original position for the min/max lookup.
        kpiIndexInConfigBean.add(new Integer(i));
      }
    
      // build an instance of TreeSet for sorting Ids
      TreeSet contextIds = getUniqueCtxts(kpiInfoArray);
      
      // check if context exist
      Long[] invalidCtxtIdObj = monitorContextsExist(repositoryHandler, configBean, toLongArray((Long[])contextIds.toArray(new Long[0])));
      if ( invalidCtxtIdObj != null && invalidCtxtIdObj.length > 0) 
      {
        invalidCtxt = new String[invalidCtxtIdObj.length];
        // remove invalid ctxt from TreeSet
        for ( int i = 0; i < invalidCtxtIdObj.length; i++ )
        {
          // search the kpiInfoArray for invalid Id
          for ( int j = kpiInfoArray.size() - 1; j >= 0; j-- )
          {
            if ( ((KpiInfo)kpiInfoArray.get(j)).getParentContextId() == invalidCtxtIdObj[i].longValue() )
            {
              kpiInfoArray.remove(j);
              kpiIndexInConfigBean.remove(j);
            }
          }
          // The name comes from the bean's saved id-to-name map, because the repository no longer
          // has this context.
          invalidCtxt[i] = configBean.getCtxtName(invalidCtxtIdObj[i].longValue());
          // Removing the context here means the metric check below skips it.
          contextIds.remove(invalidCtxtIdObj[i]);
        }
        String msg = resourceBundle.getString("gauge.metadata.warning.invalidCtxtMsg");
        // compose invalid contexts message
        StringBuffer invalidCtxtNames = new StringBuffer();
        for( int i = 0; i < invalidCtxt.length; i++ )
        {
          invalidCtxtNames.append(invalidCtxt[i]);
          if ( i < invalidCtxt.length - 1 )
            invalidCtxtNames.append(", ");
        }
        // make last modification to message
        Formatter formatter = getFormatter(request);
        // The comma-joined context names fill the message's single insert.
        msg = formatter.formatMessage(msg, invalidCtxtNames.toString());
        message.append(msg + "\n");
      }
      
      // check if selected Metrics against contexts
      Iterator it = contextIds.iterator();
      long ctxtId;
      while ( it.hasNext() )
      {
        ctxtId = ((Long)it.next()).longValue();
        // Each remaining context is checked with its own sorted, unique metric ids, taken from the
        // surviving KpiInfo entries.
        invalidKPIId = metricsExist(repositoryHandler, configBean, ctxtId, getContextMetrics(ctxtId, kpiInfoArray));
        long[] ctxtmet = getContextMetrics(ctxtId, kpiInfoArray);
        if ( logger.isLoggable(WsLevel.FINEST) )
        {
                
          for (int i = 0; i < ctxtmet.length; i++)
            logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "validateConfiguration(PortletRequest request = " + request + 
            ", PortletResponse response = " + response + ")", "ctxtmet = " + ctxtmet[i]);
        }
        if ( invalidKPIId != null && invalidKPIId.length > 0 )
        {
          invalidKPIs = new String[invalidKPIId.length];
          if ( logger.isLoggable(WsLevel.FINEST) )
          {
            for( int i = 0; i < invalidKPIId.length; i++ )
              logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "validateConfiguration(PortletRequest request = " + request + 
              ", PortletResponse response = " + response + ")", "invalidMetrics = " + invalidKPIId[i]);
          }
          // remove invalid metrics from kpis array and store KPI name at the same time
          for( int i = 0; i < invalidKPIId.length; i++ )
          {
            for ( int j = kpiInfoArray.size() - 1; j >= 0; j-- )
            {
              // Matching on both id and parent context keeps a KPI with the same id under a
              // different context.
              if ( ((KpiInfo)kpiInfoArray.get(j)).getId() == invalidKPIId[i].longValue() && 
                   ((KpiInfo)kpiInfoArray.get(j)).getParentContextId() == ctxtId )
              {
                invalidKPIs[i] = configBean.getKpiName(((KpiInfo)kpiInfoArray.get(j)).getId());
                if ( logger.isLoggable(WsLevel.FINEST) )
                  logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", 
                              "validateConfiguration(PortletRequest request = " + request + 
                              ", PortletResponse response = " + response + ")", "invalidKpis[" + i + "] at " + j + " is " + invalidKPIs[i]);
                kpiInfoArray.remove(j);
                kpiIndexInConfigBean.remove(j);
              }
            }
          }            
          
          // construct message
          String msg = "";
          // The message key depends on the count: one missing metric uses invalidSingleKPI, two or
          // more use invalidMultipleKPIs.
          if ( invalidKPIId.length > 1 )
            msg = resourceBundle.getString("gauge.metadata.warning.invalidMultipleKPIs");
          else
            msg = resourceBundle.getString("gauge.metadata.warning.invalidSingleKPI");
          
          // compose invalid kpis message
          StringBuffer invalidKpiNames = new StringBuffer("");
          for( int i = 0; i < invalidKPIs.length; i++ )
          {
            invalidKpiNames.append(invalidKPIs[i]);
            if ( i < invalidKPIs.length - 1 )
              invalidKpiNames.append(", ");
          }
          // make last modification to message
          Formatter formatter = getFormatter(request);
          // The message takes two inserts, the joined KPI names and the context's saved name.
          msg = formatter.formatMessage(msg, new Object[]{invalidKpiNames.toString(), configBean.getCtxtName(ctxtId)});
          message.append(msg + "\n");
        }
      }
      // The bean is rewritten only when something was dropped, so a clean configuration keeps its
      // original arrays.
      if ( (invalidCtxt != null && invalidCtxt.length > 0) ||
           (invalidKPIs != null && invalidKPIs.length > 0)  )
      {
        // updates configuration bean with the new selected kpis and min/max values
        String[] temp;
        double[] tempMin;
        double[] tempMax;
        temp = new String[kpiInfoArray.size()];
        tempMin = new double[kpiInfoArray.size()];
        tempMax = new double[kpiInfoArray.size()];
        KpiInfo kpiInfo;
        for( int i = 0; i < temp.length; i++ )
        {
          kpiInfo = (KpiInfo)kpiInfoArray.get(i);
          temp[i] = kpiInfo.getParentContextId() + "#" + kpiInfo.getParentEntityName() + "#" + kpiInfo.getId();
          // Min/max values are looked up by original index: if KPI 1 of 0, 1, 2 was dropped, the
          // survivors map to 0 and 2, giving [min0, min2]. The bean's min/max arrays must be at
          // least as long as the original key list.
          tempMin[i] = configBean.getSelectedKPIsMin()[((Integer)kpiIndexInConfigBean.get(i)).intValue()];
          tempMax[i] = configBean.getSelectedKPIsMax()[((Integer)kpiIndexInConfigBean.get(i)).intValue()];
        }
        configBean.setSelectedKPIs(temp);
        configBean.setSelectedKPIsMin(tempMin);
        configBean.setSelectedKPIsMax(tempMax);
      }
      // All context and metric warnings go into a single message bean, one per line.
      if ( message.length() > 0 )
        addMessage(message.toString(), request);
    }
    else // omId not exist
    {
      // A missing OM clears the whole selection to null. constructMonitoredEntityTree accepts that
      // and marks nothing in the tree.
      configBean.setSelectedKPIs(null);
      String warning = resourceBundle.getString("gauge.metadata.warning.invalidOMMsg"); 
      addMessage(warning, request);
    }
    if ( logger.isLoggable(WsLevel.FINER) )
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "validateConfiguration(PortletRequest request = " + request + 
                  ", PortletResponse response = " + response + ")", "Method Ended");
    System.err.println("Method Exit: validateConfiguration method");
  }

  /**
   * Asks the repository whether the OM exists. A ServicesDatabaseException is logged and rethrown
   * as a DashboardException, keyed gauge.database.error.omExist, with the bean's OM name as its
   * insert.
   */
  private boolean observationModelExists ( RepositoryHandler formHandler,
                                GaugeConfigBean configBean,
                                long monitorOMId)
  throws DashboardException
  {
    boolean exists = false;
    try
    {
      exists = formHandler.observationModelExist(monitorOMId);
    }
    catch (ServicesDatabaseException e)
    {
      // notify admin 
      String[] insertionArray = new String[] 
      { 
          configBean.getOmName(),
      };
      if ( logger.isLoggable(WsLevel.SEVERE) )
        logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "observationModelExists(long omId = " + 
                  String.valueOf(monitorOMId) + ")", "gauge.database.error.omExist", insertionArray);
      if ( logger.isLoggable(WsLevel.SEVERE) )
        logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "observationModelExists(long omId = " + 
                String.valueOf(monitorOMId) + ")", "", e);
      throw new DashboardException ("gauge.database.error.omExist", insertionArray, e);
    }
    
    return exists;
  }
  
  /**
   * Returns the context ids the repository could not find. On a database error it builds a
   * comma-separated list of context names and ids for the log and the DashboardException. That
   * error path reads index 0, so it needs at least one id.
   */
  private Long[] monitorContextsExist ( RepositoryHandler formHandler,
                                GaugeConfigBean configBean,
                                long[] monitorCtxtId)
  throws DashboardException
  {
    Long[] notExistCtxtId = null;
    try
    {
      notExistCtxtId = formHandler.monitorContextExist(monitorCtxtId);  
    }
    catch (ServicesDatabaseException e)
    {      
      String ctxtsNames = configBean.getCtxtName(monitorCtxtId[0]);
      String ctxtsIds = "" + monitorCtxtId[0];
      for( int i = 1; i < monitorCtxtId.length; i++)
      {
        ctxtsNames = ctxtsNames + ", " + configBean.getCtxtName(monitorCtxtId[i]);
        ctxtsIds = ctxtsIds + ", "  + monitorCtxtId[i];
      }
            
      String[] insertionArray = new String[]
      {
          ctxtsNames
      };
      if ( logger.isLoggable(WsLevel.SEVERE) )
        logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "monitorContextsExist(long [] contextIds = " + 
                  ctxtsIds  + ")", "gauge.database.errot.monitorCxtExist", insertionArray);
      if ( logger.isLoggable(WsLevel.SEVERE) )
        logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "monitorContextsExist(long [] contextIds = " + 
                  ctxtsIds  + ")", "", e);
      throw new DashboardException ("gauge.database.errot.monitorCxtExist", insertionArray, e);
    }
    
    return notExistCtxtId;
  }
  
  /**
   * Returns the metric ids missing under one context. On a database error the DashboardException
   * carries two inserts, the context name and the joined KPI names. That error path reads
   * metrics[0], so it needs at least one id.
   */
  private Long[] metricsExist ( RepositoryHandler formHandler,
                              GaugeConfigBean configBean,
                              long cxtId,
                              long[] metrics)
  throws DashboardException
  {
    Long[] notExistKpiId = null;
    try
    { 
      notExistKpiId = formHandler.metricExist(cxtId, metrics);  
    }
    catch (ServicesDatabaseException e)
    {
      String kpiName = configBean.getKpiName(metrics[0]);
      String metricsArrayString = "" + metrics[0];
      for ( int i = 1; i < metrics.length; i++ )
      {
        kpiName = kpiName + ", " + configBean.getKpiName(metrics[i]);
        metricsArrayString = metricsArrayString + ", " + metrics[i];
      }
      String[] insertionArray = new String[] 
      { 
          configBean.getCtxtName(cxtId),
          kpiName
      };
      if ( logger.isLoggable(WsLevel.SEVERE) )
        logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "metricsExist(long cxtId = " + 
                  String.valueOf(cxtId) + " , long [] metricIds = " + metricsArrayString + ")", 
                    "gauge.database.error.metricExist", insertionArray);
      if ( logger.isLoggable(WsLevel.SEVERE) )
        logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.gauge.GaugePortlet", "metricsExist(long cxtId = " + 
                String.valueOf(cxtId) + " , long [] metricIds = " + metricsArrayString + ")", "", e);
      throw new DashboardException ("gauge.database.error.metricExist", insertionArray, e);
    }
    
    return notExistKpiId;
  }

  /**
   * Unboxes each element in order; a null element would throw NullPointerException.
   */
  long[] toLongArray(Long[] longs)
  {
    long[] longValues = new long[longs.length];
    for ( int i = 0; i < longs.length; i++ )
      longValues[i] = longs[i].longValue();
    return longValues;
  }
  
  /**
   * Collects each KPI's parent context id into a sorted set, so duplicates collapse.
   */
  TreeSet getUniqueCtxts(ArrayList kpiInfoArray)
  {
    TreeSet contexts = new TreeSet();
    for( int i = 0; i < kpiInfoArray.size(); i++ )
      contexts.add(new Long(((KpiInfo)kpiInfoArray.get(i)).getParentContextId()));
    
    return contexts;
  }
  
  /**
   * Returns the sorted, unique metric ids of the KPIs under one context. For entries (12,7),
   * (12,3), (30,7) and context 12, the result is [3, 7].
   */
  long[] getContextMetrics(long ctxtId, ArrayList kpiInfoArray)
  {
    TreeSet metrics = new TreeSet();
    for( int i = 0; i < kpiInfoArray.size(); i++ )
    {
      if ( ((KpiInfo)kpiInfoArray.get(i)).getParentContextId() == ctxtId )
        metrics.add(new Long(((KpiInfo)kpiInfoArray.get(i)).getId()));
    }
    
    return toLongArray((Long[])metrics.toArray(new Long[0]));
  }
  
  private void addMessage(String message, PortletRequest request ) {    
    // Posts the message on the request for the page to show; a later call in the same request
    // replaces it, since setAttribute overwrites.
    request.setAttribute("message_bean_attr", new MessageBean(message.toString()));
  } 
}
