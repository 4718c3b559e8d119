/*
 * Builds the alert portlet's paging grid on each render and wires the handlers that load and
 * decorate its data. configureAlertGrid finds or creates a data blox and a result set blox named
 * from the portlet namespace and mode. It rebuilds a header toolbar with four paging buttons and a
 * page label, sizes the grid, and attaches handlers. The grid handler is stored as the grid
 * model's user object and the data handler in a field, so later renders update the existing
 * objects rather than registering new ones. refreshGridData reloads through that same data
 * handler, and handleInitialRenderEvent applies theme tweaks once the grid model first renders.
 */
package com.ibm.wbimonitor.dashboard.jsr168.alert;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.DataBlox;
import com.alphablox.blox.GridBlox;
import com.alphablox.blox.ResultSetBlox;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.GridBloxModel;
import com.alphablox.blox.uimodel.GridBrixModel;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.Toolbar;
import com.alphablox.blox.uimodel.core.ToolbarButton;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.event.InitialRenderEvent;
import com.ibm.wbimonitor.dashboard.jsr168.BaseJSR168Portlet;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.util.Formatter;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.portlet.PortletMode;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;

	/**
	 * Configures the alert grid blox and handles its initial render event.
	 */
public class AlertGrid implements IEventHandler {
    
    // ----------------------------------------------------
    // DEFINE ALERT GRID LOGGER SPACE
    
    private static Logger logger = Logger.getLogger (
		      AlertGrid.class.getName (),
			  "com.ibm.wbimonitor.dashboard.jsr168.i18n.alert_message");
	
    //-----------------------------------------------------
    // DEFINE COPYRIGHT ACCESS POINT
    
    public static final String COPYRIGHT = "Licensed Material - Property of IBM "
            + "5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  "
            + "US Government Users Restricted Rights - Use, duplication or disclosure "
            + "restricted by GSA ADP Schedule Contract with IBM Corp.";
    
    //-----------------------------------------------------
    // DEFINE DATA MEMBERS
    
    AlertConfigBean  fConfigBean                            = null;
    /**
     * Created on the first configureAlertGrid call and reused afterwards, so it stays null until
     * then; refreshGridData checks for that, and callers of getDataEventHandler must too.
     */
    private AlertDataEventHandler dataEventHandler          = null; 
    
    
    //-----------------------------------------------------
    // DEFINE METHODS

    
    public AlertGrid (AlertConfigBean configBean) {    
        // The bean is kept as given and handed to the grid and data handlers each time
        // configureAlertGrid runs.
        fConfigBean = configBean;    
    }


        
    /**
     * Runs once per render: the blox work comes first, then the toolbar, then sizing, then the
     * handlers, and finally the data load. Any Throwable raised inside is logged to FFDC and the
     * log, then rethrown as a DashboardException, with an existing DashboardException passed
     * through unchanged.
     */
    public void configureAlertGrid (GridBlox gridBlox, RenderRequest request, RenderResponse response)
        throws DashboardException {
                	        
            // Log that the method has started
            
            String sourceClass  = this.getClass ().getName ();
            // The label is built from each argument's toString before the level check, so it is
            // computed even when FINER logging is off; it serves only as the method name in log
            // records.
            String sourceMethod = "configureAlertGrid(GridBlox gridBlox = " +
                                  gridBlox + ", PortletRequest request = " +
                                  request + ", PortletResponse response = " +
                                  response + ")";
            
            // The guard avoids building the log record when FINER is disabled.
            if (logger.isLoggable(WsLevel.FINER))  
                  logger.logp (WsLevel.FINER, sourceClass, sourceMethod, "Method Started");
            
            // Do configuration
                
            try {
                            
               // -------------------------------------------------------------
               // Get blox context and register the request with it.
        	   
               BloxContext bloxContext = BloxContextFactory.getBloxContext(request, response);
          
        	   // The context must know the current request and response before any blox is looked
        	   // up or initialised against it below.
        	   bloxContext.registerRequest(request, response);
        	   
               // -------------------------------------------------------------
               // Get portlet mode
                
               String mode = "view";
                
               // The configure mode gives "config", EDIT gives "edit" and any other mode gives
               // "view". The mode becomes part of every blox and toolbar name, so each mode keeps
               // its own data and toolbar.
               if (request.getPortletMode().equals(BaseJSR168Portlet.CONFIGURE)) mode = "config";
               else if (request.getPortletMode().equals(PortletMode.EDIT)) mode = "edit";
                
               // -------------------------------------------------------------
               // Get resource bundle for this portlet
                
               ResourceBundle resources = ResourceBundle.getBundle (
                     "com.ibm.wbimonitor.dashboard.jsr168.i18n.alert_resource", request.getLocale ());
                
               // -------------------------------------------------------------
               // Create names of data and result set blox
                
               String dataBloxName = response.getNamespace () + "alert_" + mode + "_data";
               // For example, namespace "ns_" in EDIT mode gives "ns_alert_edit_data" and
               // "ns_alert_edit_rs".
               String resultSetBloxName = response.getNamespace () + "alert_" + mode + "_rs";
                
               ResultSetBlox resultSetBlox = (ResultSetBlox) bloxContext.getBlox (resultSetBloxName);
               // Both lookups return null until the blox are first created under these names in
               // this context.
               DataBlox dataBlox = (DataBlox) bloxContext.getBlox (dataBloxName);
                
               // -------------------------------------------------------------
               // Init for result set and data source blox
             	    	
       		   // If there's no data blox with this name, create one along with
               // its result set blox.
                
               if (dataBlox == null) {
                
                   // The data blox and the result set blox are created together on the first
                   // render for this name, and reused as found on later renders.
                   dataBlox = new DataBlox ();
                   dataBlox.init (bloxContext, dataBloxName);
                   // Connecting at startup is turned off; rows come in only when
                   // dataEventHandler.loadData runs at the end of this method.
                   dataBlox.setConnectOnStartup (false);
                                                                                                                
                   resultSetBlox = new ResultSetBlox ();    
                   resultSetBlox.init (bloxContext, resultSetBloxName);
                   
                   // Linking the result set blox to the data blox lets it read the rows that the
                   // data blox fetches.
                   resultSetBlox.setDataBlox (dataBlox);
               }
                            
               // -------------------------------------------------------------
               // Clean up remnants of previous result set 
                
               dataBlox.clearResultSet ();
                
               // -------------------------------------------------------------
               // Get the grid blox model
                
               GridBloxModel gridBloxModel = gridBlox.getGridBloxModel ();
                            
               // -------------------------------------------------------------
               // Set the private label branding property
               
               gridBloxModel.setUserModelProperty ("privateLabelBranding", "enabled", false);
               
               // -------------------------------------------------------------
               // Remove the standard toolbar from header, replace navigation 
               // tool bar with a normal toolbar.
                
               Component standardToolbarComponent = gridBloxModel.getHeader ().findInContainer ("standardToolbar");
               // The standard toolbar is dropped from the header, so only the custom paging
               // toolbar added below appears there.
               gridBloxModel.getHeader ().remove (standardToolbarComponent);
                
               gridBlox.setVisible (false);
               gridBlox.setMenubarVisible (false);
                
               // The grid draws from the same data blox that was cleared above and that the data
               // handler later loads.
               gridBlox.setDataBlox (dataBlox);
                
               // The toolbar name carries the namespace and mode, so each portlet and mode finds
               // its own toolbar on later renders.
               Toolbar toolbar = (Toolbar) gridBloxModel.getHeader ().findInContainer (response.getNamespace () + "alert_" + mode + "_toolbar");
               if (toolbar == null) {
                  	// This runs only on the first render: the new toolbar takes the place of the
                  	// built-in navigation toolbar in the header.
                  	toolbar = new Toolbar (response.getNamespace () + "alert_" + mode + "_toolbar");
                  	Toolbar navigationToolbar = (Toolbar) gridBloxModel.getHeader ().findInContainer ("navigationToolbar");                
                  	gridBloxModel.getHeader ().replace (navigationToolbar, toolbar);
               }       
                
               toolbar.setLayout (new HorizontalLayout ());
               toolbar.setThemeClass ("csCmpBg csWndwClr csFntSp");
               // Clearing the toolbar before re-adding the buttons keeps repeated renders from
               // stacking duplicate buttons.
               toolbar.clear ();
                
               // -------------------------------------------------------------
               // If the render region is a Right-To-Left language, set right
               // alignment
                  
               boolean is_rtl = isRtl (request);
               // The header and the toolbar get the same alignment, chosen from the request's
               // language by isRtl.
               if (is_rtl) {
        	      gridBloxModel.getHeader ().setAlignment (3);
            	  toolbar.setAlignment (3);
        	   }
        	   else {
        		  gridBloxModel.getHeader ().setAlignment (1);
            	  toolbar.setAlignment (1);
        	   }
                
               // Each control is looked up by its id on the model first, so a button kept from an
               // earlier render is reused and only its settings are refreshed. A new one gets a
               // label from the resource bundle.
               ToolbarButton homeToolbarButton = (ToolbarButton) gridBloxModel.searchForComponent ("start");
               if (homeToolbarButton == null) {
               	  homeToolbarButton = new ToolbarButton ("start", resources.getString ("view.gostart.btn"));
               	  homeToolbarButton.setThemeBasedImage (false);
               }
                
               ToolbarButton endToolbarButton = (ToolbarButton) gridBloxModel.searchForComponent ("end");
               if (endToolbarButton == null) {
                  	endToolbarButton = new ToolbarButton ("end", resources.getString ("view.goend.btn"));
               }
                
               ToolbarButton forwardToolbarButton = (ToolbarButton) gridBloxModel.searchForComponent ("next");
               if (forwardToolbarButton == null) {
                  	forwardToolbarButton = new ToolbarButton ("next", resources.getString ("view.next.btn"));
               }
                
               ToolbarButton backToolbarButton = (ToolbarButton) gridBloxModel.searchForComponent ("previous");
               if (backToolbarButton == null) {
                  	backToolbarButton = new ToolbarButton ("previous", resources.getString ("view.prev.btn"));
               } 
                
               // The page label starts empty; its text is not set here.
               Static pageInfo = (Static) gridBloxModel.searchForComponent ("AlertPageInfo");
               if (pageInfo == null) {
                  	pageInfo = new Static ("AlertPageInfo", "");
               }
                          
               homeToolbarButton.setThemeBasedImage (false);
               homeToolbarButton.setTooltip (resources.getString ("view.gostart.tooltip"));
          	   // In right-to-left languages the arrow images are mirrored: "start" shows the goend
          	   // image, "previous" the next image, and so on. The arrows then point in the reading
          	   // direction while each button keeps its function.
          	   homeToolbarButton.setImageURL (response.encodeURL (
            		is_rtl ? request.getContextPath () + "/images/goend_nav.gif"
            			      : request.getContextPath () + "/images/gostart_nav.gif"));
          	   // Tab stops make the four paging buttons reachable from the keyboard.
          	   homeToolbarButton.setTabStop (true);
          	 
          	   backToolbarButton.setThemeBasedImage (false);
               backToolbarButton.setTooltip (resources.getString ("view.prev.tooltip"));
          	   backToolbarButton.setImageURL (response.encodeURL (
            		is_rtl ? request.getContextPath () + "/images/next_nav.gif" 
            			      : request.getContextPath () + "/images/previous_nav.gif"));
          	   backToolbarButton.setTabStop (true);
          	 
         	   forwardToolbarButton.setThemeBasedImage (false);
               forwardToolbarButton.setTooltip (resources.getString ("view.next.tooltip"));
          	   forwardToolbarButton.setImageURL (response.encodeURL (is_rtl ?
                    request.getContextPath () + "/images/previous_nav.gif"
  			    : request.getContextPath () + "/images/next_nav.gif")); 
          	   forwardToolbarButton.setTabStop (true);
          	 
          	   endToolbarButton.setThemeBasedImage (false);
               endToolbarButton.setTooltip (resources.getString ("view.goend.tooltip"));
          	   endToolbarButton.setImageURL (response.encodeURL (is_rtl ?
                    request.getContextPath () + "/images/gostart_nav.gif"
  			    : request.getContextPath () + "/images/goend_nav.gif")); 
          	   endToolbarButton.setTabStop (true);
         
               // The order of the add calls sets the order in the toolbar: start, previous, next,
               // end, then a spacer and the page label.
               toolbar.add (homeToolbarButton);
               toolbar.add (backToolbarButton);
               toolbar.add (forwardToolbarButton);
               toolbar.add (endToolbarButton);
               	  
               toolbar.add (new Spacer (0, 10));
               toolbar.add (pageInfo);
                
               // -------------------------------------------------------------
               // Set grid size for portlets
                         
               gridBlox.setWidth ("100%");
                
               // A maximized window gets a grid 320 high, and any other window state gets 200.
               if (request.getWindowState().equals (WindowState.MAXIMIZED)) 
        	      gridBlox.setHeight ("320");
               else
        	      gridBlox.setHeight ("200");
                
               // -------------------------------------------------------------
               // Add or update the grid event handler and register this
               // object for blox model events
                
               GridBrixModel gridBrixModel = gridBlox.getBloxModel ().getGrid ();
               // A null user object means this grid model has no alert handler yet. The handler is
               // then created once and stored on the model, so the else branch can find it on
               // later renders.
               if (gridBrixModel.getUserObject () == null) {
                
                   AlertGridEventHandler gridEventHandler 
                      = new AlertGridEventHandler (fConfigBean, request.getLocale (), gridBlox,
                          (Formatter) request.getAttribute ("dashboard_formatter_attr"));
                
                   gridEventHandler.setUnreadAlertImageURL (
        	          response.encodeURL (request.getContextPath () + "/images/unread_alrt.gif"));
                   gridEventHandler.setSortableImageURL (
                      response.encodeURL (request.getContextPath () + "/images/clm_sorted.gif"));

                   gridEventHandler.setfC2AImageURL (
        	          response.encodeURL (request.getContextPath () + "/images/update.gif"));
                
                   gridEventHandler.setDisabledfC2AImageURL (
        	          response.encodeURL (request.getContextPath () + "/images/update_disabled.gif"));
                                             
                   // The handler is registered with the grid's controller and also kept as the
                   // user object, so it is added only once per grid model.
                   gridBrixModel.getController ().addEventHandler (gridEventHandler);
                   gridBrixModel.setUserObject (gridEventHandler);
                   
                   // This object is registered for model events only in this branch, so
                   // handleInitialRenderEvent is added once per grid model as well.
                   gridBlox.getBloxModel ().getController ().addEventHandler (this);
                } 
                else {
                   
                   AlertGridEventHandler gridEventHandler
                      = (AlertGridEventHandler) gridBrixModel.getUserObject ();
                   // On later renders the existing handler takes the current config bean, which
                   // may have been replaced through setConfigBean.
                   gridEventHandler.setConfigBean (fConfigBean);
                   
                   gridEventHandler.setUnreadAlertImageURL (
        		      response.encodeURL (request.getContextPath () + "/images/unread_alrt.gif"));
                   gridEventHandler.setSortableImageURL (
                      response.encodeURL (request.getContextPath () + "/images/clm_sorted.gif"));

                   gridEventHandler.setfC2AImageURL (
        	          response.encodeURL (request.getContextPath () + "/images/update.gif"));

                   gridEventHandler.setDisabledfC2AImageURL (
        	          response.encodeURL (request.getContextPath () + "/images/update_disabled.gif"));
                   
                   // Both controllers are synchronized after the handler's state has been updated.
                   gridBrixModel.getController ().synchronize ();
                   gridBlox.getBloxModel ().getController ().synchronize ();
                   
                   gridBrixModel.setUserObject (gridEventHandler);
                }
                
                // -------------------------------------------------------------
                // Add event handler for BloxModel events
                
                if (dataEventHandler == null) {
                    // The data handler is tied to the grid blox and result set blox of the first
                    // call. It is registered both as a model event handler and as an event filter
                    // on the grid's data blox.
                    dataEventHandler = new AlertDataEventHandler (gridBlox, resultSetBlox, fConfigBean);
                    gridBlox.getBloxModel ().getController ().addEventHandler (dataEventHandler);
                    gridBlox.getDataBlox ().addEventFilter (dataEventHandler);
                }
                else {
                    // On later calls only the config bean changes; the handler keeps the grid and
                    // result set blox it was built with.
                    dataEventHandler.setConfigBean (fConfigBean);
                    gridBlox.getBloxModel ().getController ().synchronize ();
                }
                
                // Load data
                
                dataEventHandler.loadData ();

                // The model is marked as changed after the data load so that the new toolbar and
                // data are rendered.
                gridBloxModel.changed ();
                             
            }
            catch (Throwable exception) {
            	            	
            	// Log exception to FFDC
            	            	
            	FFDCFilter.processException (exception, "com.ibm.wbimonitor.dashboard.jsr168.alert.AlertGrid.configureAlertGrid",
  						 "304", this);
            	
                // Log Exception and setup dashboard exception for throwing
                
                if (logger.isLoggable(WsLevel.SEVERE))
                   logger.logp (WsLevel.SEVERE, sourceClass, sourceMethod, "exception.occurred", exception);
                
            	// The cast is only reached for DashboardException instances, and every other
            	// Throwable is wrapped with the config-grid message key.
            	if (exception instanceof DashboardException)
            	   throw (DashboardException) exception;
            	else
            	   throw new DashboardException ("alert.exception.config.alert.grid", exception);
            	
            }
            
            // Log that the method has ended
            
            if (logger.isLoggable (WsLevel.FINER))  
                  logger.logp (WsLevel.FINER, sourceClass, sourceMethod, "Method Ended");

    }

    
    
     /**
      * The data is reloaded through the same handler that configureAlertGrid set up; before the
      * first configure call this method does nothing but log.
      */
     public void refreshGridData () throws DashboardException {
    	
        // Log that the method has started
            
        String sourceClass  = this.getClass ().getName ();
        String sourceMethod = "refreshGridData()";
            
        // Same FINER guard as in configureAlertGrid.
        if (logger.isLoggable(WsLevel.FINER))  
            logger.logp (WsLevel.FINER, sourceClass, sourceMethod, "Method Started");
        
    	if (dataEventHandler != null) 
    	   dataEventHandler.loadData ();
    	
        // Log that the method has ended
        
        if (logger.isLoggable (WsLevel.FINER))  
            logger.logp (WsLevel.FINER, sourceClass, sourceMethod, "Method Ended");

    }

    
    
    /**
     * Only the field is replaced here; the handlers receive the new bean on the next
     * configureAlertGrid call.
     */
    public void setConfigBean (AlertConfigBean configBean) {
    	this.fConfigBean = configBean;
    }


    
    /**
     * The handler is registered for model events in configureAlertGrid and returns false in every
     * case.
     */
    public boolean handleInitialRenderEvent (InitialRenderEvent event) throws Exception {
                
        // Log that the method has started
        
        String sourceClass  = this.getClass ().getName ();
        String sourceMethod = "handleInitialRenderEvent(IntialRenderEvent event = " +
                              event + ")";
            
        if (logger.isLoggable (WsLevel.FINER))  
            logger.logp (WsLevel.FINER, sourceClass, sourceMethod, "Method Started");
        
        // Events whose component is not a BloxModel pass through without any change.
        Component component = event.getComponent ();

        if (component instanceof BloxModel) {
        	
           BloxModel bloxModel = (BloxModel) component;
           // The styling below is applied only when the applied theme is named "wbmonitor"; any
           // other theme leaves the model untouched.
           if (bloxModel.getAppliedTheme ().getName ().equals ("wbmonitor")) {
        	  // Only the first body component gets the theme classes.
        	  bloxModel.getBody ().get (0).setThemeClass ("csCmpBg csWndwClr csFntSpc");
              bloxModel.getGrid ().setSelectedCellThemeClass ("csGrdSelCell");
              bloxModel.getGrid ().setFixedScrollbarPosition (false);
              // Marking the model as changed makes the new classes and scrollbar setting take
              // effect.
              bloxModel.changed ();
           }      
        }
                    
        if (logger.isLoggable (WsLevel.FINER))  
           logger.logp (WsLevel.FINER, sourceClass, sourceMethod, "Method Ended - return value = false");

        return false;
    }

    
    
    /**
     * The check covers the language code only, ignoring case: "ar" and both Java spellings of
     * Hebrew, "he" and "iw". For example, ar_EG gives true and en_US gives false.
     */
    private boolean isRtl (RenderRequest request) {
    	boolean is_rtl = false;
		String language = request.getLocale ().getLanguage ();
		if (language.equalsIgnoreCase ("ar") || language.equalsIgnoreCase ("he") ||
			language.equalsIgnoreCase ("iw"))
			is_rtl = true;
		return is_rtl;
    }

    
    
    /**
     * This returns null until configureAlertGrid has run once on this instance.
     */
    public AlertDataEventHandler getDataEventHandler () {
    	return dataEventHandler;
    }

    
    
}
