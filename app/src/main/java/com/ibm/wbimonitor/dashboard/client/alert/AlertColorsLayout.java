/*
 * Builds a small grid in a GridBlox where the user sets the read and unread alert colors, and
 * styles that grid when it first renders. displayColorControls creates a DataBlox and
 * ResultSetBlox and loads them with an in-memory three-column RecordSet. It then configures the
 * grid and registers both this object and a ColorChooserEventHandler on the grid's controller. The
 * config bean and grid are shared state, set by the constructor or setters before
 * displayColorControls is called; refreshColorsGrid later reloads the grid's data. Failures are
 * logged and rethrown as DashboardException.
 */
package com.ibm.wbimonitor.dashboard.client.alert;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.DataBlox;
import com.alphablox.blox.GridBlox;
import com.alphablox.blox.ResultSetBlox;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.event.InitialRenderEvent;
import com.ibm.wbimonitor.common.api.Column;
import com.ibm.wbimonitor.common.api.MonitorResultSet;
import com.ibm.wbimonitor.common.api.RecordSet;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.websphere.logging.WsLevel;

import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.Portlet;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

/**
 * A backing class to a GridBlox that captures a users
 * selections for alert coloring.
 */
public class AlertColorsLayout implements IEventHandler {
	
	/**
	 * The logger is bound to the alert message bundle, so the "exception.occurred" text in SEVERE
	 * entries is resolved as a key in that bundle.
	 */
	private static Logger logger = Logger.getLogger(AlertColorsLayout.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.alert_message"); //$NON-NLS-1$
	
	public final static String COPYRIGHT =
    "Licensed Material - Property of IBM "
    + "5724-M24 "
    + "(c) Copyright IBM Corp. 2005. All rights reserved.  "
    + "US Government Users Restricted Rights - "
    + "Use, duplication or disclosure restricted by GSA ADP Schedule Contract "
    + "with IBM Corp.";
	
    AlertConfigBean configBean;
    GridBlox gridBlox;
    /**
     * Created on the first displayColorControls call and reused on later calls, so it is added to
     * the controller only once per instance.
     */
    private ColorChooserEventHandler colorEventHandler = null;
	
	/**
	 * Useful constructor to set the required members
	 * of this class.
	 * 
	 * @param configBean
	 * @param gridBlox
	 */
	public AlertColorsLayout(AlertConfigBean configBean,GridBlox gridBlox) {
		this.configBean = configBean;
		this.gridBlox = gridBlox;
		
	}
	/**
	 * Each call builds fresh data bloxes and a fresh result set, but keeps and updates the
	 * existing color chooser handler rather than registering a second one.
	 */
	public void displayColorControls(PortletRequest request,PortletResponse response) throws DashboardException {
		if (AlertColorsLayout.logger.isLoggable(WsLevel.FINER)) {
			AlertColorsLayout.logger.logp(WsLevel.FINER,getClass().getName(),"displayColorControls(PortletRequest request = " + request + ", PortletResponse response = " + response + ")","Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		try {
			// The suffix is appended to the blox ids. It is "config" in configure mode, "edit" in
			// edit mode and empty in any other mode, so each mode gets its own ids.
			String modifier = "";
			if(request.getMode().equals(Portlet.Mode.CONFIGURE)){
				modifier = "config";
			}else if (request.getMode().equals(Portlet.Mode.EDIT)){
				modifier = "edit";
			}
			
			ResourceBundle messages = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.alert_resource", request.getLocale());
			BloxContext ctx =  BloxContextFactory.getBloxContext(request,response);
			ctx.registerRequest(request,response);
			// provide unique ids for the resultset and data blox
			DataBlox db = new DataBlox();
			// The namespaced id is unique to this portlet instance; in configure mode the base
			// name becomes "rsDataconfig".
			db.init(ctx,response.encodeNamespace("rsData"+modifier));
			// The DataBlox does not connect on startup because its data comes from the result set
			// loaded below.
			db.setConnectOnStartup(false);
			ResultSetBlox rs = new ResultSetBlox();
			rs.init(ctx,response.encodeNamespace("resultSetName"+modifier));
			rs.setDataBlox(db);
			
			// all three columns are of column type 1
			Column[] columns = new Column[3];
			Column sampleColumn = new Column((byte) 1, messages.getString("config.label.mark"));
			Column colorColumn = new Column((byte) 1, messages.getString("config.label.selColor"));
			Column paletteColumn = new Column((byte) 1, messages.getString("config.label.colPal"));
			columns[0]=sampleColumn;
			columns[1]=colorColumn;
			columns[2]=paletteColumn;
			
			RecordSet rrrs = new RecordSet(columns,1);
			// The first index is the row and the second is the column, as the fill loop below
			// shows. Column 0 holds the read label in row 0 and the unread label in row 1.
			rrrs.setString(0,0,messages.getString("config.label.readColor"));
			rrrs.setString(1,0,messages.getString("config.label.unreadColor"));
			// Fills columns 1 and 2 of both rows with a single space, which covers cells (0,1),
			// (1,1), (0,2) and (1,2) and leaves them blank.
			for(int i=1;i<columns.length; i++){
				for(int j=0;j<2;j++){
					rrrs.setString(j, i, " ");
				}
			}
			rs.loadResultSet(new MonitorResultSet(rrrs));
			
			gridBlox.setWidth("100%");
			gridBlox.setHeight("100");
			gridBlox.setBandingEnabled(false);
            gridBlox.setRightClickMenuEnabled(false);
			gridBlox.setDataBlox(db);
			gridBlox.setMenubarVisible(false);
			gridBlox.getToolbarBlox().setVisible(false);
			BloxModel bloxModel = gridBlox.getBloxModel();
            bloxModel.setUserModelProperty("privateLabelBranding", "enabled", false);
			// Registers this instance so that handleInitialRenderEvent receives the grid's initial
			// render.
			bloxModel.getController().addEventHandler(this);
            ComponentContainer container = gridBlox.getBloxModel().getTopLevelContainer();
            //add the event handler if we have not already done so 
            if(gridBlox.getBloxModel().getController() != null) {
                // On the first call the handler is created and registered. On later calls it only
                // receives the current bean and container, and the controller is resynchronized.
                if(colorEventHandler  == null) {
                	colorEventHandler = new ColorChooserEventHandler(container,configBean);
                    gridBlox.getBloxModel().getController().addEventHandler(colorEventHandler);
                } else {
                	colorEventHandler.setConfigBean(configBean);
                	colorEventHandler.setContainer(container); 
                    // rebuild the component tree
                    gridBlox.getBloxModel().getController().synchronize();
                }
            }
			// Marks the model changed so that the new grid settings and handlers take effect on
			// the next render.
			gridBlox.getBloxModel().changed();
		} catch (Throwable e) {
			if (AlertColorsLayout.logger.isLoggable(WsLevel.SEVERE)) {
				AlertColorsLayout.logger.logp(WsLevel.SEVERE,getClass().getName(),"displayColorControls(PortletRequest request = " + request + ", PortletResponse response = " + response + ")","exception.occurred",e); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			// A DashboardException passes through unchanged; any other Throwable is wrapped under
			// the alert colors message key.
			if(e instanceof DashboardException){
				throw (DashboardException)e;
			}else{
				throw new DashboardException("alert.exception.config.colors",e);
			}
		}
		if (AlertColorsLayout.logger.isLoggable(WsLevel.FINER)) {
			AlertColorsLayout.logger.logp(WsLevel.FINER,getClass().getName(),"displayColorControls(PortletRequest request = " + request + ", PortletResponse response = " + response + ")","Method Ended"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
	/**
	 * Reloads the grid's current DataBlox. If the grid or its DataBlox is null, the resulting
	 * NullPointerException is caught and rethrown as a DashboardException.
	 */
	protected void refreshColorsGrid() throws DashboardException {
		if (AlertColorsLayout.logger.isLoggable(WsLevel.FINER)) {
			AlertColorsLayout.logger.logp(WsLevel.FINER, getClass().getName(), "refreshColorsGrid()", "Method Started"); //$NON-NLS-1$
		}
		try {
	    	gridBlox.getDataBlox().refresh();
	    } catch (Throwable e) {
	    	if (AlertColorsLayout.logger.isLoggable(WsLevel.SEVERE)) {
	    		AlertColorsLayout.logger.logp(WsLevel.SEVERE, getClass().getName(), "refreshColorsGrid()", "exception.occurred", e); //$NON-NLS-1$
	    	}
	    	if(e instanceof DashboardException){
	    		throw (DashboardException)e;
	    	}else{
	    		throw new DashboardException("alert.exception.config.colors",e);
	    	}
	    }
        if (AlertColorsLayout.logger.isLoggable(WsLevel.FINER)) {
    		AlertColorsLayout.logger.logp(WsLevel.FINER, getClass().getName(), "refreshColorsGrid()", "Method Ended");
    	}
	}
	/**
	 * The handler holds its own reference to the bean, so a new bean reaches it only on the next
	 * displayColorControls call.
	 */
	public void setConfigBean(AlertConfigBean configBean) {
		this.configBean = configBean;
	}
	/**
	 * The new grid is used by the next displayColorControls or refreshColorsGrid call.
	 */
	public void setGridBlox(GridBlox gridBlox) {
		this.gridBlox = gridBlox;
	}
	/**
	 * Acts only when the event's component is a BloxModel, and in every case returns false.
	 */
	public boolean handleInitialRenderEvent(InitialRenderEvent event)
			throws Exception {
		if (AlertColorsLayout.logger.isLoggable(WsLevel.FINER)) {
			AlertColorsLayout.logger.logp(WsLevel.FINER,getClass().getName(),"handleInitialRenderEvent(IntialRenderEvent event = " + event + ")","Method Started"); //$NON-NLS-1$
		}
		Component component = event.getComponent();
		
		if(component instanceof BloxModel)
		{
			BloxModel model = (BloxModel)component;
            
            //Apply the monitor styles only when the wbmonitor theme is in use
            String themetheme = model.getAppliedTheme().getName();
            // Sets the body, window and font classes and the selected-cell class only under the
            // "wbmonitor" theme; any other theme leaves the grid unstyled.
            if ( themetheme.equals("wbmonitor") ) {
                model.getBody().get(0).setThemeClass("csCmpBg csWndwClr csFntSpc"); 
                model.getGrid().setSelectedCellThemeClass("csGrdSelCell");
                model.changed();
		    } 
        }
		if (AlertColorsLayout.logger.isLoggable(WsLevel.FINER)) {
			AlertColorsLayout.logger.logp(WsLevel.FINER,getClass().getName(),"handleInitialRenderEvent(IntialRenderEvent event = " + event + ")","Method Ended - return value = false"); //$NON-NLS-1$
		}
		return false;
	}
	
	   
    
}
