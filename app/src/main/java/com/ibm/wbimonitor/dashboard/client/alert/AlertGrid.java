/*
 * Sets up an alert grid portlet view on a GridBlox for each portlet request. configureAlertGrid
 * builds mode-specific data and result-set bloxes, swaps the grid's standard toolbar for a paging
 * toolbar, sizes the grid, adds portlet action links in view mode, and attaches an
 * AlertGridEventHandler and an AlertDataEventHandler before loading data. Both handlers are kept
 * between calls: the grid handler as the grid model's user object, the data handler in a field.
 * Repeat calls reuse them and only push the current config bean and encoded image URLs.
 * refreshGridData reloads data only after configureAlertGrid has created the data handler.
 */
package com.ibm.wbimonitor.dashboard.client.alert;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.DataBlox;
import com.alphablox.blox.GridBlox;
import com.alphablox.blox.ResultSetBlox;
import com.alphablox.blox.portlet.ActionLinkDefinition;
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
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.util.Formatter;
import com.ibm.websphere.logging.WsLevel;

import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.Portlet;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.PortletWindow;

public class AlertGrid implements IEventHandler{
	
	/**
	 * Logged message keys such as "exception.occurred" are looked up in the alert_message bundle
	 * given here.
	 */
	private static Logger logger = Logger.getLogger(AlertGrid.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.alert_message");
	
	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";  //$NON-NLS-1$
	
	/**
	 * Current alert configuration; configureAlertGrid pushes it into both handlers, so a bean set
	 * through setConfigBean reaches existing handlers only on the next configureAlertGrid call.
	 */
	AlertConfigBean fConfigBean;
	
	/**
	 * Created on the first configureAlertGrid call and reused after that; while it is null,
	 * refreshGridData does nothing.
	 */
	private AlertDataEventHandler dataEventHandler = null;
	
	public AlertGrid(AlertConfigBean configBean){
		this.fConfigBean = configBean;
	}
	
	/**
	 * Configures grid
	 * @param gridBlox
	 * @param request
	 * @param response
	 * @throws DashboardException
	 */	
	public void configureAlertGrid(GridBlox gridBlox, PortletRequest request, PortletResponse response) throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, this.getClass().getName(), "configureAlertGrid(GridBlox gridBlox = " + gridBlox + ", PortletRequest request = " + request + ", PortletResponse response = " + response + ")", "Method Started");
		}
		try {
			BloxContext context = BloxContextFactory.getBloxContext(request, response);
			//register request with the blox context
			context.registerRequest(request, response);
			
			// mode ends up as "config", "edit" or "view" and is built into every blox name and the
			// toolbar id below, so each portlet mode gets its own named objects.
			String mode = "view";
			if (request.getMode().equals(Portlet.Mode.CONFIGURE)) mode = "config";
			else if (request.getMode().equals(Portlet.Mode.EDIT)) mode = "edit";
			
			ResourceBundle bundle = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.alert_resource", request.getLocale());
			
			DataBlox db = new DataBlox();
			// For example, in edit mode this is the namespace prefix followed by
			// "alert_edit_data".
			String dataName = response.encodeNamespace("") + "alert_" + mode + "_data"; //TODO make alert unique name
			db.init(context, dataName);
			//now clear 
			db.clearResultSet();		
			// Connecting on startup is turned off; rows are filled by the loadData call near the
			// end.
			db.setConnectOnStartup(false);
			
			ResultSetBlox rsb = new ResultSetBlox();
			String rsbName = response.encodeNamespace("") + "alert_" + mode + "_rs";
			rsb.init(context, rsbName);
			
			rsb.setDataBlox(db);
						
			GridBloxModel gridModel = gridBlox.getGridBloxModel();
						
			gridModel.setUserModelProperty("privateLabelBranding", "enabled", false);

			// The grid's built-in toolbar is removed so only the paging toolbar built below
			// remains in the header.
			Component standardToolbar = gridModel.getHeader().findInContainer("standardToolbar");
			gridModel.getHeader().remove(standardToolbar);
			
			gridBlox.setVisible(false);
			gridBlox.setMenubarVisible(false);
			gridBlox.setDataBlox(db);
			
			
			//setup Toolbar and buttons
			Toolbar myToolbar = (Toolbar)(gridModel.getHeader().findInContainer(response.encodeNamespace("alert_" + mode + "_toolbar")));
			// The toolbar is missing on the first call and replaces the default navigation
			// toolbar. On later calls it is found by its namespaced id and reused.
			if (myToolbar==null){
				myToolbar = new Toolbar( response.encodeNamespace("alert_" + mode + "_toolbar") );
				Toolbar defaultToolbar = (Toolbar)(gridModel.getHeader().findInContainer("navigationToolbar"));		
				gridModel.getHeader().replace(defaultToolbar, myToolbar);
			}
			
			myToolbar.setLayout(new HorizontalLayout());
			myToolbar.setThemeClass("csCmpBg csWndwClr csFntSp");
			// Clearing before the buttons are added again stops repeated calls from stacking
			// duplicate buttons.
			myToolbar.clear();
			
			boolean isRTL = isRtl(request);
			// isRtl picks the alignment value for both the header and the toolbar.
			if (isRTL){
				gridModel.getHeader().setAlignment(3);
				myToolbar.setAlignment(3);
			}
			else{
				gridModel.getHeader().setAlignment(1);
				myToolbar.setAlignment(1);				
			}
			
			// Existing buttons are found by id and reused; new ones are made with localized labels
			// only when missing.
			ToolbarButton startButton = (ToolbarButton)gridModel.searchForComponent("start");
			if (startButton == null) {
				startButton = new ToolbarButton("start", bundle.getString("view.gostart.btn")); 
				startButton.setThemeBasedImage(false);
			}
			ToolbarButton endButton = (ToolbarButton)gridModel.searchForComponent("end");
			if (endButton == null) {
				endButton = new ToolbarButton("end", bundle.getString("view.goend.btn")); 
			}
			ToolbarButton nextButton = (ToolbarButton)gridModel.searchForComponent("next");
			if (nextButton == null) {
				nextButton = new ToolbarButton("next", bundle.getString("view.next.btn")); 
			}
			ToolbarButton prevButton = (ToolbarButton)gridModel.searchForComponent("previous");
			if (prevButton == null) {
				prevButton = new ToolbarButton("previous", bundle.getString("view.prev.btn")); 
			}
			Static pageInfo = (Static)gridModel.searchForComponent("AlertPageInfo");
			if (pageInfo==null) pageInfo = new Static("AlertPageInfo","");
			
			startButton.setThemeBasedImage(false);
			startButton.setTooltip(bundle.getString("view.gostart.tooltip"));
			// In a right-to-left locale the arrow images are swapped, so start shows the go-end
			// image and end shows the go-start image, and likewise for previous and next.
			startButton.setImageURL(response.encodeURL(  isRTL?"/images/goend_nav.gif":"/images/gostart_nav.gif" ));
			startButton.setTabStop(true);
			
			prevButton.setThemeBasedImage(false);
			prevButton.setTooltip(bundle.getString("view.prev.tooltip"));
			prevButton.setImageURL(response.encodeURL( isRTL?"/images/next_nav.gif":"/images/previous_nav.gif"));
			prevButton.setTabStop(true);
		
			nextButton.setThemeBasedImage(false);
			nextButton.setTooltip(bundle.getString("view.next.tooltip"));
			nextButton.setImageURL(response.encodeURL( isRTL?"/images/previous_nav.gif":"/images/next_nav.gif"));
			nextButton.setTabStop(true);
		
			endButton.setThemeBasedImage(false);
			endButton.setTooltip(bundle.getString("view.goend.tooltip"));
			endButton.setImageURL(response.encodeURL( isRTL?"/images/gostart_nav.gif":"/images/goend_nav.gif"));
			endButton.setTabStop(true);		
			
			
			myToolbar.add(startButton);
			myToolbar.add(prevButton);
			myToolbar.add(nextButton);
			myToolbar.add(endButton);
			myToolbar.add(new Spacer(0, 10));
			
			myToolbar.add(pageInfo);
					
			
			gridBlox.setWidth("100%");
			// Normal windows get a fixed height of 200. A maximized window gets 60% when
			// instruction text is shown and 70% otherwise.
			String height = "200";
			if (request.getWindow().getWindowState().equals(PortletWindow.State.MAXIMIZED)){
				if(fConfigBean.isShowInstText())
					height = "60%";
				else
					height = "70%";	
			}
			gridBlox.setHeight(height);
			
			// mode holds one of the three literals assigned above, so this branch runs only when
			// the request mode is neither configure nor edit.
			if (mode == "view"){
				// Each link definition is added only when the grid lacks it, so repeat calls do
				// not add it twice. This one carries the property name, value and ID parameters
				// for the c2aAction action.
				if (gridBlox.getPortletLinkDefinition("c2aAction") == null) {			
					ActionLinkDefinition linkDef = new ActionLinkDefinition(response.encodeNamespace("gridLinkDef")); //$NON-NLS-1$
					linkDef.setAction("c2aAction");
					linkDef.addParameter("c2aPropNameParameter");
					linkDef.addParameter("c2aValueParameter");
					linkDef.addParameter("c2aIDValueParameter");
					gridBlox.addPortletLinkDefinition("c2aAction", linkDef);		
				}
				
				// The showBody action passes the alertId of the clicked alert.
				if (gridBlox.getPortletLinkDefinition("showBody") == null) {			
					ActionLinkDefinition linkDef = new ActionLinkDefinition(response.encodeNamespace("subjectLinkDef")); //$NON-NLS-1$
					linkDef.setAction("showBody");
					linkDef.addParameter("alertId");
					gridBlox.addPortletLinkDefinition("showBody", linkDef);		
				}
			}
			
			GridBrixModel gridBrixModel = gridBlox.getBloxModel().getGrid();
			//the grid model keeps the event handler as its user object
			if (gridBrixModel.getUserObject() == null){				
				AlertGridEventHandler eventHandler = new AlertGridEventHandler(fConfigBean, request.getLocale(), gridBlox, (Formatter)request.getAttribute("dashboard_formatter_attr"));
				
				// Image URLs are encoded through the current response, so they are set again on
				// every call, not only when the handler is created.
				String imageURL = response.encodeURL("/images/unread_alrt.gif");
				eventHandler.setUnreadAlertImageURL(imageURL);
		
				imageURL = response.encodeURL("/images/clm_sorted.gif");
				eventHandler.setSortableImageURL(imageURL);
				
				imageURL = response.encodeURL("/images/update.gif");
				eventHandler.setfC2AImageURL(imageURL);
				
				gridBrixModel.getController().addEventHandler( eventHandler );
				gridBrixModel.setUserObject(eventHandler);
				
				// This object is registered for initial-render events only along with the new grid
				// handler, which keeps it from being added more than once.
				gridBlox.getBloxModel().getController().addEventHandler(this);
			}
			else{
				AlertGridEventHandler eventHandler = (AlertGridEventHandler)gridBrixModel.getUserObject();
				eventHandler.setConfigBean(fConfigBean);
				String imageURL = response.encodeURL("/images/unread_alrt.gif");
				eventHandler.setUnreadAlertImageURL(imageURL);
				imageURL = response.encodeURL("/images/clm_sorted.gif");
				eventHandler.setSortableImageURL(imageURL);
				imageURL = response.encodeURL("/images/update.gif");
				eventHandler.setfC2AImageURL(imageURL);
				// The existing handler only gets the new bean and URLs; synchronizing both
				// controllers brings the rendered model up to date.
				gridBrixModel.getController().synchronize();
				gridBlox.getBloxModel().getController().synchronize();				
				gridBrixModel.setUserObject(eventHandler);
			}
			
			// The data handler is registered both as a model event handler and as an event filter
			// on the data blox the first time; later calls only swap in the new config bean.
			if(this.dataEventHandler == null){
				dataEventHandler = new AlertDataEventHandler(gridBlox, rsb, fConfigBean);
				gridBlox.getBloxModel().getController().addEventHandler(this.dataEventHandler);
				gridBlox.getDataBlox().addEventFilter(this.dataEventHandler);
			}
			else{
				dataEventHandler.setConfigBean(fConfigBean);
				gridBlox.getBloxModel().getController().synchronize();
			}
			// Data is loaded on every call, whether the handlers were created or reused.
			dataEventHandler.loadData();
			
			gridModel.changed();
			
		}catch(Throwable e){
			if (logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE, this.getClass().getName(), "configureAlertGrid(GridBlox gridBlox = " + gridBlox + ", PortletRequest request = " + request + ", PortletResponse response = " + response + ")", "exception.occurred", e);
			}
			
			// Any other throwable, unchecked errors included, is wrapped in a DashboardException
			// with the config-grid message key, so callers only have to handle one exception type.
			if (e instanceof DashboardException)
				throw (DashboardException)e;
			else
				throw new DashboardException("alert.exception.config.alert.grid", e);		
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, this.getClass().getName(), "configureAlertGrid(GridBlox gridBlox = " + gridBlox + ", PortletRequest request = " + request + ", PortletResponse response = " + response + ")", "Method Ended");
		}
	}

	public void refreshGridData() throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, this.getClass().getName(), "refreshGridData()", "Method Started");
		}
		// Before the first configureAlertGrid call there is no data handler, so the call returns
		// without loading anything.
		if(this.dataEventHandler != null)
			dataEventHandler.loadData();
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, this.getClass().getName(), "refreshGridData()", "Method Ended");
		}
	}
	
	public void setConfigBean(AlertConfigBean configBean) {
		this.fConfigBean = configBean;
	}

	/**
	 * Restyles the model on its first render, but only when the applied theme is named
	 * "wbmonitor". It always returns false.
	 */
	public boolean handleInitialRenderEvent(InitialRenderEvent event)
		throws Exception {

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, this.getClass().getName(), "handleInitialRenderEvent(IntialRenderEvent event = " + event + ")", "Method Started");
		}
		Component component = event.getComponent();
		if (component instanceof BloxModel) {
			BloxModel model = (BloxModel) component;
			if (model.getAppliedTheme().getName().equals("wbmonitor")) {
				// The header is taken to be the first component in the model body, so the body
				// must hold at least one component.
				Component header = model.getBody().get(0);
				header.setThemeClass("csCmpBg csWndwClr csFntSpc");
				GridBrixModel gridModel = model.getGrid();
				gridModel.setSelectedCellThemeClass("csGrdSelCell");
				gridModel.setFixedScrollbarPosition(false);		
				model.changed();
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, this.getClass().getName(), "handleInitialRenderEvent(IntialRenderEvent event = " + event + ")", "Method Ended - return value = false");
		}
		return false;
	}	

	private boolean isRtl(PortletRequest request){  
		String language = request.getLocale().getLanguage();    
		// Arabic and Hebrew count as right-to-left. Hebrew is checked as both "he" and "iw"
		// because Java's Locale has long reported "iw" for Hebrew. All other languages are
		// left-to-right.
		if((language.equalsIgnoreCase("ar") || language.equalsIgnoreCase("he") || language.equalsIgnoreCase("iw"))){ 
			return true; 
			} 
		else{ 
			return false;
			}   
	}
}
