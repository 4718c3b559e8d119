/*
 * Builds and renders the instances table of a dashboard portlet from a data bean that supplies the
 * current grid configuration, a page of instance rows and paging counts. displayGrid drives the
 * whole path on each render: it picks view or config mode, gets or creates named data, result set
 * and grid blox objects in the request's blox context, loads the page of rows, rebuilds the paging
 * toolbar, attaches or refreshes one event handler, applies the default sort, prepares spreadsheet
 * export and writes the grid. Blox objects are found by names built from the portlet namespace,
 * mode, grid id and grid type, so later renders reuse them and their one-time setup runs only when
 * they are created. The helpers all read the current grid from the same data bean and expect it to
 * be set.
 */
package com.ibm.wbimonitor.dashboard.jsr168.instances;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.BloxRequest;
import com.alphablox.blox.CannotCreateResultSetException;
import com.alphablox.blox.DataBlox;
import com.alphablox.blox.DataBloxBadConnectionException;
import com.alphablox.blox.DataBloxCannotConnectException;
import com.alphablox.blox.GridBlox;
import com.alphablox.blox.InvalidBloxPropertyValueException;
import com.alphablox.blox.InvalidParameterException;
import com.alphablox.blox.RDBResultSetDataBlox;
import com.alphablox.blox.ReportBlox;
import com.alphablox.blox.ResultSetBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.ServerBloxMissingResourceException;
import com.alphablox.blox.data.rdb.RDBResultSet;
import com.alphablox.blox.portlet.ActionLinkDefinition;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.GridBloxModel;
import com.alphablox.blox.uimodel.GridBrixModel;
import com.alphablox.blox.uimodel.core.ClientLink;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.Menu;
import com.alphablox.blox.uimodel.core.MenuItem;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.Toolbar;
import com.alphablox.blox.uimodel.core.ToolbarButton;
import com.alphablox.util.DataException;
import com.ibm.wbimonitor.dashboard.jsr168.BaseJSR168Portlet;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.util.Formatter;
import com.ibm.wbimonitor.dashboard.jsr168.util.GridThemeHandler;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.Writer;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;

/**
 * Renders an instances grid in a portlet.
 * 
 */
public class InstancesGrid {

	/**
	 * Copyright for this class.
	 */
	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/*
	 * Setup Logger
	 */
	private static Logger logger = Logger.getLogger(InstancesGrid.class.getName(), 
			"com.ibm.wbimonitor.dashboard.jsr168.i18n.instances_message"); 
	
	/*
	 * Information about this grid.
	 */
	protected InstancesGridDataBean fDataBean;
	
	/**
	 * Supplies the tooltips and paging labels for the toolbar, and is handed to a newly created
	 * event handler.
	 */
	private ResourceBundle fResourceBundle;
	/**
	 * Only passed on to a newly created event handler; it is not read anywhere else in this class.
	 */
	private ResourceBundle fMessageBundle;
	/**
	 * Formats the page-info message, and is handed to the data bean when the page of rows is built
	 * and to the event handler.
	 */
	private Formatter fFormatter;
	
	/*
	 * Constructor
	 */
	public InstancesGrid(InstancesGridDataBean dataBean, ResourceBundle resourceBundle, ResourceBundle messageBundle, Formatter formatter){
		// Only stores references, so a bean without a current grid is not detected here but later,
		// for example by isInitialized.
		fDataBean = dataBean;
		fResourceBundle = resourceBundle;
		fMessageBundle = messageBundle;
		fFormatter = formatter;
	}
	
	/**
	 * 
	 * @return true if the data bean has a current grid
	 */
	public boolean isInitialized(){
		boolean status = true;
		try{
			// The returned value is discarded; the call serves only as a test, because an
			// exception from it, not a null result, is what marks the grid as uninitialized.
			this.fDataBean.getCurrentGrid();
		}catch(Exception e){
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesGrid.isInitialized", "113", this);
			status = false;
		}
		
		return status;
	}

	/**
	 * 
	 * @return the name of the current grid
	 */
	public final String getGridTitle(){
		//begin instrumentation for method
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGrid", "getGridTitle()", "Method Started");		
		//end instrumentation for method
		
		String gridTitle = "Title";
		
		try{
			// Any exception while reading the current grid is reported, and the placeholder
			// "Title" is kept as the result.
			gridTitle = this.fDataBean.getCurrentGrid().getName();
		}catch(Exception e){
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesGrid.getGridTitle", "134", this);
		}
		
		//begin instrumentation for method
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGrid", "getGridTitle()", "Method Ended - return value = " + gridTitle);
		//end instrumentation for method
		
		return gridTitle;
	}
	
	/**
	 * 
	 * @return whether the grid is at the top level
	 */
	public final boolean isTopLevel(){
		//begin instrumentation for method
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGrid", "isTopLevel()", "Method Started");		
		//end instrumentation for method
		
		boolean topLevel = this.fDataBean.isTopLevel();
		
		//begin instrumentation for method
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGrid", "isTopLevel()", "Method Ended - return value = " + topLevel);
		//end instrumentation for method
		
		
		return topLevel;
	}
	
	/**
	 * 
	 * @return the description of the current filter
	 */
	public final String getFilterDescription(){
		//begin instrumentation for method
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGrid", "getFilterDescription()", "Method Started");		
		//end instrumentation for method
		
		String filter = fDataBean.getFilterDescription();
		
		//begin instrumentation for method
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGrid", "getFilterDescription()", "Method Ended - return value = " + filter);
		//end instrumentation for method
		
		return filter;
	}
	
	/**
	 * 
	 * @return whether the grid is in click-to-action mode
	 */
	public final boolean isInC2AMode(){
		//begin instrumentation for method
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGrid", "isInC2AMode()", "Method Started");		
		//end instrumentation for method
		
		boolean inC2AMode = this.fDataBean.isInC2AMode();
		
		//begin instrumentation for method
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGrid", "isInC2AMode()", "Method Ended - return value = " + inC2AMode);
		//end instrumentation for method
		return inC2AMode;
	}
	
	/**
	 * Render a Grid as a Web Page.
	 * @param req The current render request.
	 * @param resp The current render response.
	 * @param out Used for the output.
	 * @throws DashboardException Thrown if a problem occurs with display of the grid.
	 */
	public final void displayGrid(RenderRequest req, RenderResponse resp, Writer out) throws DashboardException {
		//begin instrumentation for method
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGrid", "displayGrid(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "Method Started");		
		//end instrumentation for method
		
		try {
			// figure out what mode the portlet is in (view, config)
			String mode = "view";
			// The mode becomes part of every blox name below, so view and configure modes keep
			// separate data, result set and grid blox objects.
			if (req.getPortletMode().equals(BaseJSR168Portlet.CONFIGURE)) {
				mode = "config";
			}
			
			// get the bloxContext and register the current request with it
			BloxContext bloxContext = BloxContextFactory.getBloxContext(req, resp);
			// The returned blox request supplies the response object used when the grid is finally
			// displayed.
			BloxRequest bloxReq = bloxContext.registerRequest(req, resp);
			
			// The data blox must exist, with its old result set cleared, before the result set
			// blox is attached to it in step 3 and before the grid blox is bound to it in step 4.
			DataBlox dataBlox = constructDataBlox(bloxContext, resp, mode);
			
			//step 2
			InstancesResultSet monitorResultSet = (InstancesResultSet)this.fDataBean.getInstancesGridResultSet(this.fFormatter);
					
			//step 3
			ResultSetBlox resultBlox = constructResultSetBlox(bloxContext, resp, dataBlox,
					monitorResultSet, mode);
		
			//step 4
			GridBlox gridBlox = constructGridBlox(bloxContext, req, resp, dataBlox, mode);
			
			//step 5 add pagination
			addPaginationToolbar(gridBlox.getGridBloxModel(), resp, req, mode, 
									this.fDataBean.getCurrentInstancesStartIndex(), this.fDataBean.getCurrentInstancesEndIndex(), this.fDataBean.getTotalInstancesCount());
			
			//register and setup sorting
			InstancesGridEventHandler gridEventHandler = registerEventHandler(req, resp, out, dataBlox, resultBlox, gridBlox);
			// The handler has to be registered first, because setupSorting switches the handler's
			// sorting off while it applies the default sort and then back on.
			setupSorting(gridBlox, gridEventHandler);
			// Export gets a separate InstancesResultSet built from the displayed one, so the
			// cursor reset and export flag applied there land on that new object, not on the set
			// just loaded for display.
			setupExportingtoExcel(bloxContext, resp, req, gridBlox, new InstancesResultSet(monitorResultSet));
			
			
			//step 6 - write out everything
			gridBlox.display(bloxReq, bloxReq.getBloxResponse(), out);
			
		}catch (InvalidParameterException ipe) {
			// Each Blox, model, SQL and pipeline failure is reported, logged with the same message
			// key and rethrown as DashboardException; a DashboardException raised by the helpers
			// passes through unchanged.
			FFDCFilter.processException(ipe, "com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesGrid.displayGrid", "262", this);
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGrid", "displayGrid(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "view.exception.createABX", ipe);
			throw new DashboardException("view.exception.createABX", ipe);
		} catch (ServerBloxException se) {
			FFDCFilter.processException(se, "com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesGrid.displayGrid", "277", this);
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGrid", "displayGrid(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "view.exception.createABX", se);
			throw new DashboardException("view.exception.createABX", se);
		} catch (DataException de) {
			FFDCFilter.processException(de, "com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesGrid.displayGrid", "292", this);
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGrid", "displayGrid(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "view.exception.createABX", de);
			throw new DashboardException("view.exception.createABX", de);
		} catch (ModelException mex) {
			FFDCFilter.processException(mex, "com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesGrid.displayGrid", "307", this);
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGrid", "displayGrid(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "view.exception.createABX", mex);
			throw new DashboardException("view.exception.createABX", mex);
		} catch (SQLException sqlex) {
			FFDCFilter.processException(sqlex, "com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesGrid.displayGrid", "321", this);
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGrid", "displayGrid(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "view.exception.createABX", sqlex);
			throw new DashboardException("view.exception.createABX", sqlex);
		} catch (com.alphablox.pipeline.DataException dataex) {
			// This DataException is a different class from the one caught above, so it needs its
			// own handler.
			FFDCFilter.processException(dataex, "com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesGrid.displayGrid", "336", this);
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGrid", "displayGrid(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "view.exception.createABX", dataex);
			throw new DashboardException("view.exception.createABX", dataex);
		}
		
		//begin instrumentation for method
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGrid", "displayGrid(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "Method Ended");		
		//end instrumentation for method
		
	}
	
	/**
	 * Prepares the File menu's export-to-Excel item: it loads the export result set into its own
	 * data and result set blox pair, hides the pre and post data columns there, wraps the
	 * resulting set in a report blox, and points the menu item at an export page that receives the
	 * report blox name.
	 */
	private void setupExportingtoExcel(BloxContext context, RenderResponse response, RenderRequest request, GridBlox gridBlox, InstancesResultSet excelResultSet) throws InvalidParameterException, ServerBloxException, InvalidBloxPropertyValueException, SQLException, DataException, com.alphablox.pipeline.DataException, DataBloxCannotConnectException, CannotCreateResultSetException{
		try{
			GridConfig currentGrid = this.fDataBean.getCurrentGrid();
			
			String dataBloxName = response.getNamespace()+"report_datablox"+currentGrid.getId()+this.getJavaSafeGridName(currentGrid);
			String resultSetBloxName = response.getNamespace()+"result_blox"+currentGrid.getId()+this.getJavaSafeGridName(currentGrid);
			// Both blox are looked up by name, but only a missing data blox causes the pair to be
			// created, so the result set blox is expected to exist whenever the data blox does.
			DataBlox dataBlox = (DataBlox) context.getBlox(dataBloxName);
			ResultSetBlox resultBlox = (ResultSetBlox) context.getBlox(resultSetBloxName);
			if (dataBlox == null){
				dataBlox = new DataBlox();
				dataBlox.init(context, dataBloxName);
				dataBlox.setConnectOnStartup(false );
				resultBlox = new ResultSetBlox();
				resultBlox.init(context, resultSetBloxName);
				// Attach the datablox to the resultBlox
				resultBlox.setDataBlox(dataBlox);
			}
			// Clear any previous result set, in case the dataBlox is reused
			dataBlox.clearResultSet();
			
			// Rewinds the cursor so loading starts at the first row; the export flag is set on the
			// set before it is loaded.
			excelResultSet.beforeFirst();
			excelResultSet.setExcelExport(true);
			resultBlox.loadResultSet(excelResultSet);
			
			String[] pre = this.fDataBean.getCurrentPreDataColumns();
			String[] post = this.fDataBean.getCurrentPostDataColumns();
			// The hide specification lists pre columns then post columns, separated by commas,
			// with a semicolon after the last one; for example pre {A} and post {B, C} give
			// "columns:A,B,C;". When both arrays are empty nothing is hidden.
			final int len = pre.length + post.length;
			if (len > 0){
				int counter = 0;
				String columnsToRemove = "columns:";
				
				for (int i = 0; i < pre.length; i++){
					columnsToRemove += pre[i];
					// counter runs across both loops, so the semicolon follows the last post
					// column, or the last pre column when post is empty.
					if (counter == len-1)
						columnsToRemove += ";";
					else
						columnsToRemove += ",";
					counter++;
				}
				
				for (int i = 0; i < post.length; i++){
					columnsToRemove += post[i];
					if (counter == len-1)
						columnsToRemove += ";";
					else
						columnsToRemove += ",";
					counter++;
				}
				
				// Hiding applies only to the export data blox; the data blox of the displayed grid
				// is not changed.
				dataBlox.hideMembers(columnsToRemove);
			}
			
			String reportBloxName = response.getNamespace()+"report_blox"+currentGrid.getId()+this.getJavaSafeGridName(currentGrid);
			
			ReportBlox reportBlox = (ReportBlox) context.getBlox(reportBloxName);
			if (reportBlox == null){
				reportBlox = new ReportBlox();
				reportBlox.init(context, reportBloxName);
			}
			
			// A new wrapper is created on every call around the data blox's current result set, so
			// the report uses the set loaded just above.
			RDBResultSetDataBlox resultReportDataBlox = new RDBResultSetDataBlox();
			resultReportDataBlox.setRDBResultSet((RDBResultSet)dataBlox.getResultSet());
			//Attach the RDBDataBlox onto the reportBlox
			reportBlox.setInput(resultReportDataBlox);
			// Every report blox gets the same id; only its name tells grids apart, and that name
			// is also sent as reportName in the export link opened in a new window.
			reportBlox.setId("reportID");
			reportBlox.setBloxName(reportBloxName);
			
			((Menu)gridBlox.getBloxModel().getMainMenu().searchForComponent("fileMenu")).searchForComponent("fileExportToExcel")
				.setClientLink(new ClientLink("javascript:window.open('"+response.encodeURL(request.getContextPath() + "/instances/jsp/html/export_excel.jsp")+"?reportName="+reportBloxName+"');"));
		}catch(SQLException ex){
			// A SQL failure here is reported and logged but not rethrown, so the grid still
			// renders and the export menu item's link is left unchanged.
			FFDCFilter.processException(ex, "com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesGrid.setupExportingtoExcel", "453", this);
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGrid", "setupExportingtoExcel(BloxContext bloxContext = " + context + ", PortletResponse resp = " + response + ", GridBlox gridBlox = " + gridBlox + ", InstancesResultSet excelResultSet = "+excelResultSet+")", "Exception Occured", ex);
		}
		
	}
	
	/**
	 * Applies the grid's default sort to the data blox while the handler's sorting is switched
	 * off. A negative metric id means there is no default sort, so any existing column sort is
	 * removed.
	 */
	private void setupSorting(GridBlox gridBlox, final InstancesGridEventHandler gridEventHandler) throws DataBloxBadConnectionException, ServerBloxException, ServerBloxMissingResourceException, InvalidBloxPropertyValueException{
		GridConfig currentGrid = this.fDataBean.getCurrentGrid();
		long sortMetricId = currentGrid.getDefaultSortingMetricId();
		gridEventHandler.disableSorting();
		
		if (sortMetricId < 0){
			gridBlox.getDataBlox().removeColumnSort();
		}else{
			boolean isAscending = currentGrid.isDefaultSortingAscending();
			// The sort column adds the admin and diagram-link column counts as an offset to the
			// measure index; for example 2 admin columns, 1 diagram column and measureIndex 3 give
			// the spec "6,asc" or "6,desc".
			int measureIndex = currentGrid.getMeasureIndex(sortMetricId);
			String gridType = currentGrid.getGridType();
			int otherColumns = MonitorUtils.getAdminColumnsCount(gridType, currentGrid) + MonitorUtils.getDiagramLinkColumnsCount(gridType, currentGrid);
			gridBlox.getDataBlox().setColumnSort(""+(otherColumns+measureIndex)+","+((isAscending)? "asc":"desc"));
		}
		gridEventHandler.enableSorting();
	}
	/**
	 * Keeps one event handler per grid model, stored as the model's user object so that it lasts
	 * between renders along with the blox.
	 */
	private InstancesGridEventHandler registerEventHandler(RenderRequest request, RenderResponse resp, Writer out, DataBlox dataBlox, ResultSetBlox resultBlox, GridBlox gridBlox) throws ServerBloxException, DashboardException{
		
		GridConfig currentGrid = this.fDataBean.getCurrentGrid(); 
		GridBrixModel gridBrixModel = gridBlox.getBloxModel().getGrid();
		InstancesGridEventHandler gridEventHandler = null;
		
		//create the event handler if none exists yet, otherwise update and synchronize the existing one
		if (gridBrixModel.getUserObject() == null){
			// First render: the handler is created and registered for grid model events and as an
			// event filter on the data blox, and a theme handler is added as well. Storing the
			// handler as the user object keeps these registrations from repeating on later
			// renders.
			gridEventHandler = new InstancesGridEventHandler(this.fDataBean, currentGrid, request.getPortletMode(), request.getRemoteUser(), this.fResourceBundle, this.fMessageBundle, request, resp, resultBlox, gridBlox, this.fFormatter);
			gridBrixModel.getController().addEventHandler(gridEventHandler);
			gridBlox.getBloxModel().getController().addEventHandler(new GridThemeHandler());
			dataBlox.addEventFilter(gridEventHandler);
			gridBrixModel.setUserObject(gridEventHandler);
		}else{
			// Later renders reuse the stored handler but point it at this render's bean, grid
			// config, formatter and blox; the mode, user, bundles, request and response given at
			// creation are not updated.
			gridEventHandler = (InstancesGridEventHandler)gridBrixModel.getUserObject();
			//update the handler's members to the current ones
			gridEventHandler.setGridConfig(currentGrid);
			gridEventHandler.setDataBean(this.fDataBean);
			gridEventHandler.setFormatter(this.fFormatter);
			gridEventHandler.setGridBlox(gridBlox);
			gridEventHandler.setResultBlox(resultBlox);	
			try{
				// Any synchronization failure is reported, logged and turned into a
				// DashboardException, which ends displayGrid.
				gridBlox.getBloxModel().getController().synchronize();
			}catch(Exception ex){
				FFDCFilter.processException(ex, "com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesGrid.registerEventHandler", "529", this);
				if (logger.isLoggable(WsLevel.SEVERE))
					logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGrid", "displayGrid( PortletRequest req = " + request + ", PortletResponse resp = " + resp + ", Writer out = "+out+")", "view.exception.createABX", ex);
				throw new DashboardException("view.exception.createABX", ex);
			}
		}
		return gridEventHandler;
	}
	
	/**
	 * Registers three portlet action link definitions, keyed drillDown_, diagramC2A and adminC2A,
	 * with three, two and one open positional parameters. The two click-to-action links also set
	 * ACTION_NAME to c2aAction, and all definition names carry the portlet namespace. Called only
	 * when a grid blox is first created.
	 */
	private void addPortletLinks(RenderResponse response, GridBlox grid) {
		ActionLinkDefinition actionLinkDefinition = new ActionLinkDefinition(response.getNamespace()+"drillDownLinkDef");
		actionLinkDefinition.setAction("drillDown_");
		actionLinkDefinition.addParameter("action", "drillDown_");
		actionLinkDefinition.addParameter("_param1");
		actionLinkDefinition.addParameter("_param2");
		actionLinkDefinition.addParameter("_param3");
		grid.addPortletLinkDefinition("drillDown_", actionLinkDefinition);
		
		actionLinkDefinition = new ActionLinkDefinition(response.getNamespace()+"diagramLinkDef");
		actionLinkDefinition.setAction("diagramC2A");
		actionLinkDefinition.addParameter("ACTION_NAME", "c2aAction");
		actionLinkDefinition.addParameter("action", "diagramC2A");
		actionLinkDefinition.addParameter("_param1");
		actionLinkDefinition.addParameter("_param2");
		grid.addPortletLinkDefinition("diagramC2A", actionLinkDefinition);
		
		actionLinkDefinition = new ActionLinkDefinition(response.getNamespace()+"adminLinkDef");
		actionLinkDefinition.setAction("adminC2A");
		actionLinkDefinition.addParameter("ACTION_NAME", "c2aAction");
		actionLinkDefinition.addParameter("action", "adminC2A");
		actionLinkDefinition.addParameter("_param1");
		grid.addPortletLinkDefinition("adminC2A", actionLinkDefinition);		
	}
	/**
	 * @param bloxContext 
	 * @param response
	 * @param dataBlox
	 * @param monitor_rs_result
	 * @param mode
	 * @return the result set blox, loaded with the given result set
	 * @throws ServerBloxException
	 * @throws DataException
	 * @throws DashboardException 
	 */
	private ResultSetBlox constructResultSetBlox(BloxContext bloxContext,
			RenderResponse response, DataBlox dataBlox,
			InstancesResultSet monitor_rs_result, String mode) throws ServerBloxException, DataException, DashboardException {
		
		// Finds or creates the result set blox and loads the page of rows into it on every call;
		// the data blox is attached only when the blox is created.
		GridConfig currentGrid = this.fDataBean.getCurrentGrid(); 
		
		// Names are namespace, prefix, mode, grid id and grid type marker; for example an activity
		// grid with id 7 in view mode gives the namespace followed by monitor_rs_view7activity.
		String name = response.getNamespace()+"monitor_rs_"+mode+currentGrid.getId()+this.getJavaSafeGridName(currentGrid);
	
		ResultSetBlox rsBlox = (ResultSetBlox) bloxContext.getBlox(name);
	
		if(rsBlox == null) {
			rsBlox = new ResultSetBlox();
			rsBlox.init(bloxContext, name);
			rsBlox.setDataBlox(dataBlox);
		}
	
	    rsBlox.loadResultSet(monitor_rs_result);
	
	    return rsBlox;
	}
	
	/**
	 * @param bloxContext
	 * @param response
	 * @param mode
	 * @return the data blox, with its result set cleared
	 * @throws InvalidParameterException
	 * @throws ServerBloxException
	 */
	private DataBlox constructDataBlox(BloxContext bloxContext,
			RenderResponse response, String mode) throws InvalidParameterException, ServerBloxException {
		
		GridConfig currentGrid = this.fDataBean.getCurrentGrid(); 
		
		// A new data blox does not connect at startup. Clearing the result set on every call,
		// whether the blox is new or reused, drops the previous render's rows before the new ones
		// are loaded.
		String name = response.getNamespace()+"monitor_data_"+mode+currentGrid.getId()+this.getJavaSafeGridName(currentGrid);
	
		DataBlox dataBlox = (DataBlox) bloxContext.getBlox(name);
		
		if(dataBlox == null) {
			dataBlox = new DataBlox();
			dataBlox.init(bloxContext, name);
			dataBlox.setConnectOnStartup(false);
		}
		dataBlox.clearResultSet();
	
		return dataBlox;
	}
	
	/**
	 * @param bloxContext
	 * @param request
	 * @param response
	 * @param dataBlox
	 * @param mode
	 * @return the grid blox, sized for the current window state
	 * @throws ServerBloxException 
	 * @throws DataException 
	 * @throws DashboardException 
	 * @throws ModelException 
	 */
	private GridBlox constructGridBlox(BloxContext bloxContext,
			RenderRequest request, RenderResponse response, DataBlox dataBlox, String mode) throws ServerBloxException, DataException, DashboardException, ModelException {
		
		GridConfig currentGrid = this.fDataBean.getCurrentGrid(); 
	
		String name = response.getNamespace()+"monitor_grid_"+mode+currentGrid.getId()+this.getJavaSafeGridName(currentGrid);
	
		GridBlox gridBlox = (GridBlox) bloxContext.getBlox(name);
	
		// Branding, link, menu and theme setup happens only when the grid blox is first created in
		// this context; the window-state sizing and data blox binding below run on every render.
		if(gridBlox == null) {
			gridBlox = new GridBlox();
			gridBlox.init(bloxContext, name);
			gridBlox.getBloxModel().setUserModelProperty("privateLabelBranding", "enabled", false);
			gridBlox.setWidth("100%");
			gridBlox.setVisible(false);
			// add the portlet link definitions to the blox
			
			this.addPortletLinks(response, gridBlox);
			
			//Remove and disable certain menu components in the BloxModel
			BloxModel bloxmodel = gridBlox.getBloxModel();
			// The data menu is optional and is trimmed only when it is found, while the tools
			// manage menu must be present because it is cast and used directly.
			Menu dataMenu = (Menu) bloxmodel.searchForComponent("dataMenu");
			if (dataMenu != null) {
				dataMenu.remove("dataHide");
				dataMenu.remove("dataUnhideAll");
				dataMenu.remove("dataShowOnly");
				dataMenu.remove("dataAdvancedMenu");
				dataMenu.remove("dataOptions");				
			}

			Menu toolsManageMenu = (Menu) bloxmodel.getMainMenu().searchForComponent("toolsManageMenu");
			// Each item in the manage menu stays in place but is disabled.
			ArrayList menuItem = toolsManageMenu.searchForAllComponents(MenuItem.class);
			for (Iterator mi = menuItem.iterator(); mi.hasNext();) {
				MenuItem mii = (MenuItem)mi.next();
				mii.setDisabled(true);				
			}
			//Setting the Menu bar Style
			bloxmodel.getMainMenu().setThemeClass("csCmpBg csWndwClr csFntSp");
			bloxmodel.changed();					
				
		}
		
		// Normal and maximized states both use a height of 250 and full width; maximized also
		// shows the menu bar and removes the Bookmark toolbar button. Minimized only hides the
		// menu bar, and any other state keeps the previous settings.
		WindowState state = request.getWindowState();
		if(WindowState.NORMAL.equals(state)){
			gridBlox.setMenubarVisible(false);
			gridBlox.setHeight("250");
			gridBlox.setWidth("100%");
		}else if (WindowState.MAXIMIZED.equals(state)){
			gridBlox.setMenubarVisible(true);
			gridBlox.getToolbarBlox().setRemoveButton("Bookmark");
			gridBlox.setHeight("250");
			gridBlox.setWidth("100%");
		}else if (WindowState.MINIMIZED.equals(state)){
			gridBlox.setMenubarVisible(false);
		}
	
		// Binding on every render keeps a reused grid blox on this render's data blox.
		gridBlox.setDataBlox(dataBlox);
		
		return gridBlox;	
	}
	
	/**
	 * Rebuilds the paging toolbar on each render. It reuses or creates the four navigation buttons
	 * and the page label, swaps images for right-to-left languages, installs a namespaced toolbar
	 * in place of the navigation toolbar, and sets the button states and label from the indices.
	 */
	private void addPaginationToolbar(GridBloxModel bloxModel, RenderResponse response, RenderRequest request, String mode, int startIndex, int endIndex, int totalInstances) throws ModelException{
		
		//begin instrumentation for method
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGrid", "addPaginationToolbar(GridBloxModel model = " + bloxModel + ", PortletResponse response = " + response + ", String mode = " + mode + ", int startPos = " + startIndex + ", int endPos = " + endIndex + ", int queryCount = " + totalInstances + ")", "Method Started");		
		//end instrumentation for method
		
		ToolbarButton start, end, next, previous;
		Static pageInfo;
		
		// right-to-left languages get mirrored navigation
		Locale locale = request.getLocale();
		String language = locale.getLanguage();
		boolean isMirrored = true;
		// Arabic and Hebrew, under both the he and iw codes, are mirrored; every other language is
		// not.
		if (!(language.equalsIgnoreCase("ar") || language.equalsIgnoreCase("he") || language.equalsIgnoreCase("iw"))) {
			isMirrored = false;
		}		
		
		// Components already in the model from an earlier render are reused, so their settings
		// stay until they are overwritten below.
		start = (ToolbarButton)bloxModel.searchForComponent("start");
		if(start == null)
			start = new ToolbarButton("start", "");
	
		end = (ToolbarButton)bloxModel.searchForComponent("end");
		if(end == null)
			end = new ToolbarButton("end", "");
	
		next = (ToolbarButton)bloxModel.searchForComponent("next");
		if(next == null)
			next = new ToolbarButton("next", "");
	
		previous = (ToolbarButton)bloxModel.searchForComponent("previous");
		if(previous == null)
			previous = new ToolbarButton("previous", "");
	
		pageInfo = (Static)bloxModel.searchForComponent("pageInfo");
		if(pageInfo == null)
			pageInfo = new Static("pageInfo", "");
		
		start.setThemeBasedImage(false);
		start.setTooltip(this.fResourceBundle.getString("view.tip.start"));
		// When mirrored, start and end swap images, and so do previous and next.
		if (isMirrored){
			start.setImageURL(response.encodeURL(request.getContextPath() + "/images/instances/goend_nav.gif"));
		}else{
			start.setImageURL(response.encodeURL(request.getContextPath() + "/images/instances/gostart_nav.gif"));
		}
		start.setSetBusyAfterEvent(true);
	
		previous.setThemeBasedImage(false);
		previous.setTooltip(this.fResourceBundle.getString("view.tip.previous"));
		if (isMirrored){
			previous.setImageURL(response.encodeURL(request.getContextPath() + "/images/instances/next_nav.gif"));
		}else{
			previous.setImageURL(response.encodeURL(request.getContextPath() + "/images/instances/previous_nav.gif"));
		}
		previous.setSetBusyAfterEvent(true);
		
		next.setThemeBasedImage(false);
		next.setTooltip(this.fResourceBundle.getString("view.tip.next"));
		if (isMirrored){
			next.setImageURL(response.encodeURL(request.getContextPath() + "/images/instances/previous_nav.gif"));
		}else{
			next.setImageURL(response.encodeURL(request.getContextPath() + "/images/instances/next_nav.gif"));
		}
		next.setSetBusyAfterEvent(true);
		
		end.setThemeBasedImage(false);
		end.setTooltip(this.fResourceBundle.getString("view.tip.end"));
		if (isMirrored){
			end.setImageURL(response.encodeURL(request.getContextPath() + "/images/instances/gostart_nav.gif"));
		}else{
			end.setImageURL(response.encodeURL(request.getContextPath() + "/images/instances/goend_nav.gif"));	
		}
		end.setSetBusyAfterEvent(true);
		
		// The standard toolbar is removed on every render. The navigation toolbar is replaced by
		// this portlet's own toolbar only once; after that the namespaced toolbar is found
		// directly.
		Component standardToolbar = bloxModel.getHeader().findInContainer("standardToolbar");
		bloxModel.getHeader().remove(standardToolbar);
		
		Toolbar kids = (Toolbar)bloxModel.getHeader().findInContainer(response.getNamespace()+"monitor_"+mode+"_toolbar");
		
		if (kids == null){
			kids = new Toolbar(response.getNamespace()+"monitor_"+mode+"_toolbar");
			Toolbar zero = (Toolbar)bloxModel.getHeader().findInContainer("navigationToolbar");
			bloxModel.getHeader().replace(zero, kids);
		}
		
		HorizontalLayout uiLayout = new HorizontalLayout();
		kids.setLayout(uiLayout);
		kids.setThemeClass("csCmpBg csWndwClr csFntSp");
		// Clearing before re-adding keeps a reused toolbar from collecting duplicate buttons.
		kids.clear();
		
		// alignment 3 for mirrored layouts, 1 otherwise
		if (isMirrored){
			bloxModel.getHeader().setAlignment(3);
			kids.setAlignment(3);
		}else{
			bloxModel.getHeader().setAlignment(1);
			kids.setAlignment(1);
		}
		
		// Order is start, previous, next, end, a spacer, then the page label.
		kids.add(start);
		kids.add(previous);
		kids.add(next);
		kids.add(end);
		kids.add(new Spacer(0,10));
		kids.add(pageInfo);
		
		bloxModel.changed();
		String actualInfoString = "";
		
		// Indices are shown as given. For example start 21, end 40 of 45 passes 21, 40 and 45 to
		// the message and enables every button, while start 1, end 45 of 45 disables all four.
		if (totalInstances>0){
			String pageInfoString = this.fResourceBundle.getString("view.label.pageInfo");
			Object[] pageInfoObjects = new Object[3];
			pageInfoObjects[0] = new Integer(startIndex);
			pageInfoObjects[1] = new Integer(endIndex);
			pageInfoObjects[2] = new Integer(totalInstances);
			actualInfoString = this.fFormatter.formatMessage(pageInfoString, pageInfoObjects);
			
			
			//set visibility
			if(startIndex == 1){ //first page
				start.setDisabled(true);
				previous.setDisabled(true);
			}else{
				start.setDisabled(false);
				previous.setDisabled(false);
			}
			
			// The last page is detected by exact equality, so an end index that differs from the
			// total leaves next and end enabled.
			if (endIndex == totalInstances){ //last page
				end.setDisabled(true);
				next.setDisabled(true);
			}else{
				end.setDisabled(false);
				next.setDisabled(false);
			}
			pageInfo.setTitle(actualInfoString);
		}else{
			// With no instances all four buttons are disabled and the label shows the no-instances
			// text; the indices are ignored.
			String pageInfoString = this.fResourceBundle.getString("view.label.noInstances");
			
			start.setDisabled(true);
			previous.setDisabled(true);
			end.setDisabled(true);
			next.setDisabled(true);
			pageInfo.setTitle(pageInfoString);
		}
		
		//begin instrumentation for method
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGrid", "addPaginationToolbar(GridBloxModel model = " + bloxModel + ", PortletResponse response = " + response + ", String mode = " + mode + ", int startPos = " + startIndex + ", int endPos = " + endIndex + ", int queryCount = " + totalInstances + ")", "Method Ended");		
		//end instrumentation for method
		
	}
	
	/**
	 * Returns "activity" for activity grids, compared ignoring case, and an empty string for every
	 * other type, so the two kinds get different blox names even when they share a grid id.
	 */
	private String getJavaSafeGridName(GridConfig currentGrid){
		String gridName = "";
		if (currentGrid.getGridType().equalsIgnoreCase("activity"))
			gridName = "activity";
		return gridName;
	}
}
