package com.ibm.wbimonitor.dashboard.client.monitor;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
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
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.util.Formatter;
import com.ibm.wbimonitor.dashboard.client.util.GridThemeHandler;
import com.ibm.websphere.logging.WsLevel;

import java.io.Writer;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.Portlet;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.PortletWindow;

/**
 * This class is responsible for displaying a grid portlet.
 * 
 */
public class InstancesGrid
{
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 "+
        "(c) Copyright IBM Corp. 2005. All rights reserved.  US Government "+
        "Users Restricted Rights - Use, duplication or disclosure restricted "+
        "by GSA ADP Schedule Contract with IBM Corp.";
    
    /**
     * The logger is bound to the monitor message bundle, so message keys such as
     * "view.exception.createABX" are resolved through it.
     */
    private static Logger logger = Logger.getLogger(InstancesGrid.class
                                                              .getName(),
                                                    "com.ibm.wbimonitor.dashboard.client.i18n.monitor_message");
    
    /** Data for grid being displayed */
    protected InstancesGridDataBean fDataBean = null;
    
    /** ResourceBundle for looking up message strings (localization) */
    private ResourceBundle fResourceBundle;
    private ResourceBundle fMessageBundle;
    
    /** helper class for formatting values in the grid */
    private Formatter fFormatter;
    
    /**
     * Intializes the instance variables
     * 
     * @param dataBean - Data bean associated with grid.
     * @param resourceBundle - Bundle for looking up message strings (localization)
     * @param messageBundle - Bundle to use to lookup messages
     * @param formatter - helper class for formatting values in the grid
     */
    public InstancesGrid(InstancesGridDataBean dataBean,
                         ResourceBundle resourceBundle,
                         ResourceBundle messageBundle,
                         Formatter formatter)
    {
        this.fDataBean = dataBean;
        this.fResourceBundle = resourceBundle;
        this.fMessageBundle = messageBundle;
        this.fFormatter = formatter;
    }


    

    /**
     * Returns the grid title
     */
    public final String getGridTitle()
    {
        // The level check skips building the log text when FINER is off.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, InstancesGrid.class.getName(),
                        "getGridTitle()", "Method Started") ;

        // This assumes the data bean has a current grid.
        String retVal = fDataBean.getCurrentGrid().getName();

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, InstancesGrid.class.getName(),
                    "getGridTitle()", "Method Ended - " +
                    "return value = " + retVal) ;

        return retVal;
    }

    /**
     * Returns whether data bean is top level. A top level data bean is
     * "one above" the process data in a data bean chain.
     * 
     * @return isTopLevel
     */
    public final boolean isTopLevel()
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, InstancesGrid.class.getName(),
                        "isTopLevel()", "Method Started") ;

        boolean retVal = fDataBean.isTopLevel();

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, InstancesGrid.class.getName(),
                    "isTopLevel()", "Method Ended - " +
                    "return value = " + retVal) ;

        return retVal;
    }  
    
    /**
     * Returns whether to show informational message for grid
     */
    public final boolean isShowInfoText()
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, InstancesGrid.class.getName(),
                        "isShowInfoText()", "Method Started") ;

        boolean retVal = fDataBean.isShowInfoText();

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, InstancesGrid.class.getName(),
                    "isShowInfoText()", "Method Ended - " +
                    "return value = " + retVal) ;

        return retVal;
    }

 

    /**
     * Returns the Filter Description Message
     */
    public final String getFilterDescription()
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, InstancesGrid.class.getName(),
                        "getFilterDescription()", "Method Started") ;
        String retVal = fDataBean.getFilterDescription();

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, InstancesGrid.class.getName(),
                    "getFilterDescription()", "Method Ended - " +
                                "return value = " + retVal) ;

        return retVal;
    }    
    
    /**
     * Returns whether to show the error informational message for 
     * C2A navigation 
     */
    public final boolean isInC2AMode()
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, InstancesGrid.class.getName(),
                        "isInC2AMode()", "Method Started") ;

        boolean retVal = fDataBean.isInC2AMode();

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, InstancesGrid.class.getName(),
                    "isInC2AMode()", "Method Ended - " +
                    "return value = " + retVal) ;

        return retVal;
    }


    

    /**
     * Displays the data in the portlet
     * 
     * @param req - portlet request
     * @param resp - portlet response
     * @param out - print writer
     * @throws DashboardException 
     */
    public final void displayGrid(PortletRequest req,
                                  PortletResponse resp,
                                  Writer out) throws DashboardException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, InstancesGrid.class.getName(),
                        "displayGrid(PortletRequest req = " + req +
                        ", PortletResponse resp = " + resp + ", Writer out = " +
                        out+")", "Method Started") ;
        
        try {
            String mode = "view" ;
            // Any mode other than CONFIGURE is treated as "view". The mode string becomes part of
            // every blox name, so view and config mode use separate blox.
            if( req.getMode().equals( Portlet.Mode.CONFIGURE ) ) {
                mode = "config" ;
            }
            
            // Get the result set and create our result set blox
            BloxContext context = BloxContextFactory.getBloxContext( req, resp );
            // The request is registered with the context before any blox is constructed from it.
            context.registerRequest(req, resp);
            DataBlox monitorBlox = constructDataBlox(context, resp, mode);             

            // Get the full result set
            InstancesResultSet instancesResultSet = (InstancesResultSet)fDataBean.getInstancesGridResultSet(this.fFormatter);
                                                                                          
            // Create the result set blox
            ResultSetBlox resultSetBlox = constructResultSetBlox(context, resp, monitorBlox, 
            		                instancesResultSet, mode);
            
            // Create the grid blox
            GridBlox gridBlox = constructGridBlox(context, req, resp, monitorBlox, mode);
            
            // Add pagination toolbar
            addPaginationToolbar(gridBlox.getGridBloxModel(), resp, req, mode, 
                                 fDataBean.getCurrentInstancesStartIndex(), 
                                 fDataBean.getCurrentInstancesEndIndex(), 
                                 fDataBean.getTotalInstancesCount());

            // add the portlet links
            addPortletLinks( resp, gridBlox );

            // register for events and update event handler data members
            InstancesGridEventHandler gridEventHandler = this.registerEventHandler(
            							    req, resp, out, monitorBlox, 
			                                resultSetBlox, gridBlox);
          
            // setup the sorting based on the metric rules
            setupSorting( gridBlox, gridEventHandler );
            
            // setup exporting to Excel on a copy of the result set
            InstancesResultSet IRS = new InstancesResultSet(instancesResultSet);
            setupExportingtoExcel( context, resp, gridBlox, IRS);           
            // Display the grid
            gridBlox.display( req, resp, out );
        } catch( InvalidParameterException ipe )
        {
            // Every failure type is logged and rethrown under the same message key
            // "view.exception.createABX". Only the wrapped cause tells them apart.
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, InstancesGrid.class.getName(),
                        "displayGrid(PortletRequest req = " + req +
                        ", PortletResponse resp = " + resp + ", Writer out = " +
                        out+")", "view.exception.createABX", ipe) ;
            throw new DashboardException( "view.exception.createABX", ipe );
        }                                                              
        catch( ServerBloxException sbe )
        {
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, InstancesGrid.class.getName(),
                        "displayGrid(PortletRequest req = " + req +
                        ", PortletResponse resp = " + resp + ", Writer out = " +
                        out+")", "view.exception.createABX", sbe) ;
            throw new DashboardException( "view.exception.createABX", sbe );
        }                                                              
        catch( DataException de )
        {
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, InstancesGrid.class.getName(),
                        "displayGrid(PortletRequest req = " + req +
                        ", PortletResponse resp = " + resp + ", Writer out = " +
                        out+")", "view.exception.createABX", de) ;
            throw new DashboardException( "view.exception.createABX", de );
        } catch( ModelException me )
        {
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, InstancesGrid.class.getName(),
                        "displayGrid(PortletRequest req = " + req +
                        ", PortletResponse resp = " + resp + ", Writer out = " +
                        out+")", "view.exception.createABX", me) ;
            throw new DashboardException( "view.exception.createABX", me );
        }
        
        catch( SQLException sqle )
        {
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, InstancesGrid.class.getName(),
                        "displayGrid(PortletRequest req = " + req +
                        ", PortletResponse resp = " + resp + ", Writer out = " +
                        out+")", "view.exception.createABX", sqle) ;
            throw new DashboardException( "view.exception.createABX", sqle );
        }
        
        catch( com.alphablox.pipeline.DataException dataException )
        {
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, InstancesGrid.class.getName(),
                        "displayGrid(PortletRequest req = " + req +
                        ", PortletResponse resp = " + resp + ", Writer out = " +
                        out+")", "view.exception.createABX", dataException) ;
            throw new DashboardException( "view.exception.createABX", dataException );
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, InstancesGrid.class.getName(),
                        "displayGrid(PortletRequest req = " + req +
                        ", PortletResponse resp = " + resp + ", Writer out = " +
                        out+")", "Method Ended") ;
    }

	/**
	 * Sets up the report blox used for exporting the grid to Excel and
	 * links the "Export to Excel" menu item to it.
	 * 
	 * @param context - blox context
	 * @param response - portlet response
	 * @param gridBlox - grid blox
	 * @param instancesResultSet - result set to export
	 * @throws SQLException 
	 */
	private void setupExportingtoExcel(BloxContext context, PortletResponse response,GridBlox gridBlox, InstancesResultSet instancesResultSet) throws InvalidParameterException, ServerBloxException, InvalidBloxPropertyValueException, SQLException, DataException, com.alphablox.pipeline.DataException, DataBloxCannotConnectException, CannotCreateResultSetException {
		try {
			GridConfig gridConfig = fDataBean.getCurrentGrid();
			DataBlox dataBlox = new DataBlox();
			dataBlox.init(context, response.encodeNamespace("") + "report_blox" + gridConfig.getId() + getJavaSafeGridName(gridConfig));
			dataBlox.setConnectOnStartup(false);
			
			ResultSetBlox resultSetBlox = new ResultSetBlox();
			// init it with an id
			resultSetBlox.init(context, response.encodeNamespace("") + "result_blox" + gridConfig.getId() + getJavaSafeGridName(gridConfig));
			resultSetBlox.setDataBlox(dataBlox);
			
			// Rewinds the cursor so that loadResultSet reads from the first row. The Excel flag is
			// set on the instance that displayGrid builds for export, not on the result set loaded
			// into the displayed grid.
			instancesResultSet.beforeFirst();
			instancesResultSet.setExcelExport(true);
			resultSetBlox.loadResultSet(instancesResultSet);
			
			String[] preColumnEntries = fDataBean.getCurrentPreDataColumns();
			String[] postColumnEntries = fDataBean.getCurrentPostDataColumns();
			// Builds the hide spec "columns:a,b,...,z;" from the pre- and post-data column names,
			// in that order. For example, pre {"x"} and post {"y","z"} give "columns:x,y,z;". When
			// both arrays are empty, hideMembers is not called at all.
			int totalHideCounts = preColumnEntries.length + postColumnEntries.length;
			
			// hide the pre and post data columns: "columns:a,b,...,z;"
			if (totalHideCounts > 0) {
				String concColumns = "columns:";
				int hideIndex = 0;
				for (int j = 0; j < preColumnEntries.length; j++)
				{
					String newPlusBuff = concColumns + preColumnEntries[j];
					// hideIndex keeps counting across both loops, so only the last name overall
					// ends with ';'. Every other name, including the last pre-column when
					// post-columns follow, ends with ','.
					if (hideIndex == totalHideCounts - 1)
						concColumns = newPlusBuff + ";";
					else
						concColumns = newPlusBuff + ",";
					hideIndex++;
				}

				for (int j = 0; j < postColumnEntries.length; j++)
				{
					String newPlusBuff = concColumns + postColumnEntries[j];
					if (hideIndex == totalHideCounts - 1)
						concColumns = newPlusBuff + ";";
					else
						concColumns = newPlusBuff + ",";
					hideIndex++;
				}
				dataBlox.hideMembers(concColumns);
			}
			
			ReportBlox reportBlox = new ReportBlox();
			// This is the same name string given to the export DataBlox, and it is passed
			// unchanged as reportName to the export page.
			String reportName = response.encodeNamespace("") + "report_blox" + gridConfig.getId() + getJavaSafeGridName(gridConfig);
			reportBlox.init( context, reportName);
			RDBResultSetDataBlox rdbResultSetDataBlox = new RDBResultSetDataBlox();
			// The cast relies on the result set that loadResultSet attached to dataBlox being an
			// RDBResultSet.
			rdbResultSetDataBlox.setRDBResultSet((RDBResultSet) dataBlox.getResultSet());
			reportBlox.setInput(rdbResultSetDataBlox);
			// Every report blox built here gets the same fixed id "reportID".
			reportBlox.setId("reportID");
			reportBlox.setBloxName(reportName);
			Menu fileMenu = (Menu)gridBlox.getBloxModel().getMainMenu().searchForComponent("fileMenu");
			Component exportToExcel = fileMenu.searchForComponent("fileExportToExcel");
			// Rewires the stock Export to Excel menu item so it opens the export page in a new
			// window for this report. The "fileMenu" and "fileExportToExcel" components are
			// assumed to exist.
			exportToExcel.setClientLink(new ClientLink("javascript:window.open('" + response.encodeURL("/monitor/export_excel.jsp") + "?reportName=" + reportName + "');"));
		} catch (SQLException e) {
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, InstancesGrid.class.getName(),
                        "setupExportingtoExcel(BloxContext bloxContext = " + context +
                        ", PortletResponse resp = " + response +", GridBlox gridBlox = " + gridBlox + ", InstancesResultSet excelResultSet = " + instancesResultSet + ")", "Exception Occured", e) ;
		}
	}

	/**
     * This method performs the sorting setup that is required 
     * for each grid blox request. The default sort column based 
     * on the Grid Config must be set in the DataBlox so that 
     * sorting will happen on the data blox.
     * 
     * Note: this will be getting called in displayGrid which
     * means that blox/menu/ui model setup must have been performed. 
     * 
     * Sort events are turned off while the sort is set up. 
     */
    private void setupSorting( GridBlox gridBlox, InstancesGridEventHandler gridEventHandler ) 
                                    throws DataBloxBadConnectionException,
                                           ServerBloxException,
                                           ServerBloxMissingResourceException,
                                           InvalidBloxPropertyValueException
    {
        GridConfig gridConfig = fDataBean.getCurrentGrid();

        long defaultSortMetricId = gridConfig.getDefaultSortingMetricId();

        // Turn off sort events
        gridEventHandler.disableSorting();

        // check that there is a valid sort column
        if ( defaultSortMetricId < 0)
        {
            // remove the column sort
            gridBlox.getDataBlox().removeColumnSort();
        }
        else // valid sort column
        {
            boolean isDefaultSortAscending = gridConfig.isDefaultSortingAscending();
            // get the index into the measures that is going to be used
            // to perform the sort on
            int dataIndex  = gridConfig.getMeasureIndex(defaultSortMetricId);
            String gridType = gridConfig.getGridType();
            int offset = MonitorUtils.getAdminColumnsCount( gridType, gridConfig );
            dataIndex += offset;
            
            // add the offset of the diagram link columns for the grid type
            int diagramDataOffset = MonitorUtils.getDiagramLinkColumnsCount( gridType );
            dataIndex += diagramDataOffset;
            
            // set the column sort on the DataBlox
            gridBlox.getDataBlox().setColumnSort( dataIndex + "," + (isDefaultSortAscending?"asc":"desc") );
           
        }      
        
        // enable sort events
        gridEventHandler.enableSorting();
    }

    /**
     * If handler does not exist then create it and register it with the
     * underlying data blox and the grid blox controller. If handler exists,
     * then update its data members and synchronize the blox model.
     * 
     * @param req - portlet request
     * @param resp - portlet response
     * @param out - print writer
     * @param monitorBlox - monitor blox
     * @param resultSetBlox - result set blox
     * @param gridBlox - grid blox
     * @return new or existing event handler
     * @throws ServerBloxException 
     * @throws DashboardException 
     */
    private InstancesGridEventHandler registerEventHandler (PortletRequest req,
                                          PortletResponse resp,
                                          Writer out,
                                          DataBlox monitorBlox,
                                          ResultSetBlox resultSetBlox,
                                          GridBlox gridBlox) throws ServerBloxException, DashboardException
    {
        InstancesGridEventHandler gridEventHandler = null;
        GridConfig gridConfig = fDataBean.getCurrentGrid();

        GridBrixModel grid = gridBlox.getBloxModel().getGrid();

        // The grid model's user object is null only the first time this blox model is seen. The
        // handler is created and registered just then, so the controllers and the data blox never
        // get a second handler.
        if ( grid.getUserObject() == null )
        {
            // register the user object so that the grid event handler can be
            // obtained on new requests and changes handled on those requests
            gridEventHandler = new InstancesGridEventHandler(this.fDataBean, gridConfig,
                                                req.getMode(), req.getUser().getUserID(),
                                                fResourceBundle, fMessageBundle, resp.encodeURL( "" ),
                                                resultSetBlox, gridBlox, fFormatter );
            grid.getController().addEventHandler( gridEventHandler );
            
            // register the theme handler with the blox model controller
            gridBlox.getBloxModel().getController().addEventHandler(new GridThemeHandler());
            
            // register as event filter on the data blox
            monitorBlox.addEventFilter(gridEventHandler);

            // set the grid event handler on the  object for future reference
            grid.setUserObject(gridEventHandler);
        }
        else
        {
            // the handler must be here so get it
            gridEventHandler = (InstancesGridEventHandler)grid.getUserObject();
            
            // set the new data members that have changed
            gridEventHandler.setGridConfig(gridConfig);
            // Each request builds a new InstancesGrid with a new data bean, formatter and blox.
            // The existing handler must be pointed at these, or it would keep acting on the
            // previous request's objects.
            gridEventHandler.setDataBean(fDataBean);
            gridEventHandler.setFormatter(fFormatter);
            gridEventHandler.setGridBlox(gridBlox);
            gridEventHandler.setResultBlox(resultSetBlox);

            try
            {
                // synchronize the blox model with its controller
                gridBlox.getBloxModel().getController().synchronize();
            }
            catch (Exception e)
            {
                if (logger.isLoggable(WsLevel.SEVERE))
                    logger.logp(WsLevel.SEVERE, InstancesGrid.class.getName(),
                            "displayGrid( PortletRequest req = " + req +
                            ", PortletResponse resp = " + resp + ", Writer out = " + out + ")",
                            "view.exception.createABX", e) ;
                throw new DashboardException( "view.exception.createABX", e );
            }
        }

        return gridEventHandler;
    }

    /**
     * Utility method to add portlet links
     * @param resp - portlet response
     * @param gridBlox - grid blox
     */
    private void addPortletLinks( PortletResponse resp, GridBlox gridBlox )
    {
        // create the drill down link
        ActionLinkDefinition linkDef = new ActionLinkDefinition( resp.encodeNamespace( "drillDownLinkDef" ) );
        // The action name doubles as the key in addPortletLinkDefinition. The drill-down link
        // carries three parameters and the diagram link two.
        linkDef.setAction( "drillDown_" ); 
        linkDef.addParameter( "_param1" );
        linkDef.addParameter( "_param2" );
        linkDef.addParameter( "_param3" );

        // add the drillDown link
        gridBlox.addPortletLinkDefinition( "drillDown_", linkDef );
        
        // create the diagram link 
        linkDef = new ActionLinkDefinition( resp.encodeNamespace( "diagramLinkDef" ) );
        linkDef.setAction( "diagramC2A" ); 
        linkDef.addParameter( "_param1" );
        linkDef.addParameter( "_param2" );

        // add the diagram link
        gridBlox.addPortletLinkDefinition( "diagramC2A", linkDef );

        return;
    }

    /**
     * Utility method to construct the result set blox and to set the
     * associated data blox.
     * 
     * @param context - blox context
     * @param resp - portlet response
     * @param dataBlox - data blox
     * @param instancesResultSet - result set to load
     * @param mode - current portlet mode
     * @return result set blox
     * @throws ServerBloxException 
     * @throws DataException 
     * @throws DashboardException 
     */
    private ResultSetBlox constructResultSetBlox(BloxContext context, PortletResponse resp, 
    		                                  DataBlox dataBlox, InstancesResultSet instancesResultSet, String mode) throws ServerBloxException, DataException, DashboardException
    {
        GridConfig gridConfig = fDataBean.getCurrentGrid();
        ResultSetBlox resultSetBlox = new ResultSetBlox();
        // init it with an id
        resultSetBlox.init(context, resp.encodeNamespace("") + "monitor_rs_" + mode + gridConfig.getId() + getJavaSafeGridName(gridConfig));

        // hook up the DataBlox to the Results blox
        resultSetBlox.setDataBlox( dataBlox );
        
        // load the result set that we originally constructed
        resultSetBlox.loadResultSet(instancesResultSet);
        return resultSetBlox;
    }

    /**
     * Utility method used to construct a monitor blox.
     * @param context - blox context
     * @param resp - portlet response
     * @param mode - current portlet mode
     * @return monitor blox
     * @throws InvalidParameterException 
     * @throws ServerBloxException 
     */
    private DataBlox constructDataBlox(BloxContext context, PortletResponse resp, String mode) throws InvalidParameterException, ServerBloxException
    {
        GridConfig gridConfig = fDataBean.getCurrentGrid();
        DataBlox monitorBlox = new DataBlox();
        
        // The namespace, mode and grid id keep this data blox apart from those of other portlets,
        // modes and grids.
        monitorBlox.init(context, resp.encodeNamespace("") + "monitor_data_"+mode+gridConfig.getId()+getJavaSafeGridName(gridConfig));

        // don't want the blox to connect on its own
        monitorBlox.setConnectOnStartup(false);
        return monitorBlox;
    }
    
    /**
     * Utility method used to construct a grid blox.
     * @param context - blox context
     * @param req - portlet request
     * @param resp - portlet response
     * @param monitorBlox - monitor blox
     * @param mode - current portlet mode
     * @return grid blox
     * @throws ServerBloxException 
     * @throws DataException 
     * @throws DashboardException 
     * @throws ModelException 
     */
    private GridBlox constructGridBlox(BloxContext context, PortletRequest req, PortletResponse resp,
    							   DataBlox monitorBlox, String mode) throws ServerBloxException, 
    																DataException, DashboardException, 
    																ModelException
    {
        GridConfig gridConfig = fDataBean.getCurrentGrid();
        GridBlox gridBlox = new GridBlox();
        // This is named like the data blox but with a "monitor_grid_" prefix.
        gridBlox.init(context, resp.encodeNamespace("") + "monitor_grid_"+mode+gridConfig.getId()+getJavaSafeGridName(gridConfig));
        
        // turn off the alphablox label branding
        gridBlox.getBloxModel().setUserModelProperty("privateLabelBranding", "enabled", false);
        
        // modify the grid blox layout size
        gridBlox.setWidth("100%");
     
        // don't show the grid blox until we are done adding content like
        // documents and components
        gridBlox.setVisible(false);

        // need the blox model to do some customizations
        BloxModel bloxModel = gridBlox.getBloxModel();

        // set the UI based on window state
        PortletWindow window = req.getWindow();
        // NORMAL and MAXIMIZED differ only in the menu bar and the Bookmark button; both use
        // height 250. MINIMIZED changes only the menu bar. Other window states keep the defaults
        // set above.
        if ( window.getWindowState() == PortletWindow.State.NORMAL )
        {
            // don't show the menu
            gridBlox.setMenubarVisible(false);

            gridBlox.setHeight( "250" );
            gridBlox.setWidth( "100%" );
        }
        else if ( window.getWindowState() == PortletWindow.State.MAXIMIZED )
        {
            // show the menu
            gridBlox.setMenubarVisible(true);

            // we don't support bookmarking from the portlet
            gridBlox.getToolbarBlox().setRemoveButton("Bookmark");

            gridBlox.setHeight( "250" );
            gridBlox.setWidth( "100%" );
        }
        else if( window.getWindowState() == PortletWindow.State.MINIMIZED)
        {
            // don't show the menu
            gridBlox.setMenubarVisible(false);
        }
        
        // set the theme on the menu
        bloxModel.getMainMenu().setThemeClass("csCmpBg csWndwClr csFntSp");
        
        // remove data menu options
        Menu dataMenu = (Menu)bloxModel.searchForComponent( "dataMenu" );
        // The data menu may be absent, in which case nothing is removed. The tools manage menu
        // below is not null-checked and must be present.
        if ( dataMenu != null )
        {
            dataMenu.remove("dataHide");
            dataMenu.remove("dataUnhideAll");
            dataMenu.remove("dataShowOnly");
            dataMenu.remove("dataAdvancedMenu");
            dataMenu.remove("dataOptions");
        }
        
        // disable the items of the tools manage menu
        Menu toolsMangeMenu = ((Menu)bloxModel.getMainMenu().searchForComponent( "toolsManageMenu" ));

        // loop over the menu items
        ArrayList bookmarkAndDocMenuItems = toolsMangeMenu.searchForAllComponents( MenuItem.class );
        // The manage items stay visible but every one is disabled.
        for( java.util.Iterator iter = bookmarkAndDocMenuItems.iterator(); iter.hasNext(); )
        {
            // disable each menu item
            MenuItem menuItem = (MenuItem)iter.next();
            menuItem.setDisabled( true );
        }

        // We have modified the blox model
        bloxModel.changed();
        
        // hook up the DataBlox to the Grid blox
        gridBlox.setDataBlox(monitorBlox);
        
        return gridBlox;
    }

    /**
     * Utility to add pagination toolbar and actions. 
     * 
     * @param gridBloxModel - grid blox model
     * @param response - portlet response
     * @param request - portlet request
     * @param mode - portlet mode
     * @param startPos - start position
     * @param endPos - end position
     * @param totalInstances - total number of matches
     * @throws ModelException 
     */
    private void addPaginationToolbar(GridBloxModel gridBloxModel, PortletResponse response, PortletRequest request, String mode, int startPos, int endPos, int totalInstances) throws ModelException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, InstancesGrid.class.getName(),
                    "addPaginationToolbar(GridBloxModel model = " + gridBloxModel +
                    ", PortletResponse response = " + response +
                    ", String mode = " + mode + ", int startPos = " + startPos +
                    ", int endPos = " + endPos + ", int queryCount = " + totalInstances + ")",
                    "Method Started");
              
        // Get languge for figuring out direction
        String language = request.getLocale().getLanguage();
        // Check if we are on a RTL language
        boolean directionLeft = true;
        // Right-to-left languages are Arabic and Hebrew. Java reports Hebrew as "iw", and "he" is
        // checked as well.
        if (language.equalsIgnoreCase("ar") || language.equalsIgnoreCase("he") || language.equalsIgnoreCase("iw")) {
            directionLeft = false;        
        } 
        
        // Each control is reused if an earlier request already placed it in the model. Otherwise a
        // new one is created under the same name, so later lookups find it.
        ToolbarButton goStart = (ToolbarButton)gridBloxModel.searchForComponent("start");
        if ( goStart == null )
            goStart = new ToolbarButton("start", "");
        
        ToolbarButton goEnd = (ToolbarButton)gridBloxModel.searchForComponent("end");
        if ( goEnd == null )
            goEnd = new ToolbarButton("end", "");
        
        ToolbarButton next = (ToolbarButton)gridBloxModel.searchForComponent("next");
        if ( next == null )
            next = new ToolbarButton("next", "");
        
        ToolbarButton previous = (ToolbarButton)gridBloxModel.searchForComponent("previous");
        if ( previous == null )
            previous = new ToolbarButton("previous", "");
        
        Static msg = (Static)gridBloxModel.searchForComponent("pageInfo");
        if ( msg == null )
            msg = new Static("pageInfo", "");
        
        goStart.setThemeBasedImage(false);
        goStart.setTooltip( this.fResourceBundle.getString( "view.tip.start" ) );
        // For right-to-left languages the start/end and previous/next images are swapped, so the
        // arrows point in the reading direction.
        goStart.setImageURL( response.encodeURL( directionLeft ? "/images/gostart_nav.gif" : "/images/goend_nav.gif" ) );       
        goStart.setSetBusyAfterEvent( true );
        
        previous.setThemeBasedImage(false);
        previous.setTooltip( this.fResourceBundle.getString( "view.tip.previous" ) );
        previous.setImageURL( response.encodeURL( directionLeft ? "/images/previous_nav.gif" : "/images/next_nav.gif" ) );        
        previous.setSetBusyAfterEvent( true );
      
        next.setThemeBasedImage(false);
        next.setTooltip( this.fResourceBundle.getString( "view.tip.next" ) );
        next.setImageURL( response.encodeURL( directionLeft ? "/images/next_nav.gif" : "/images/previous_nav.gif" ) );
        next.setSetBusyAfterEvent( true );

        goEnd.setThemeBasedImage(false);
        goEnd.setTooltip( this.fResourceBundle.getString( "view.tip.end" ) );
        goEnd.setImageURL( response.encodeURL( directionLeft ? "/images/goend_nav.gif" : "/images/gostart_nav.gif" ) );
        goEnd.setSetBusyAfterEvent( true );

        // Remove the standard toolbar from the header
        Component standardToolbar = gridBloxModel.getHeader().findInContainer("standardToolbar");
        gridBloxModel.getHeader().remove(standardToolbar);


        // do the navigation toolbar in the header
        Toolbar navigationToolbar = (Toolbar) gridBloxModel.getHeader().findInContainer(response.encodeNamespace("monitor_"+mode+"_toolbar"));
        
        // On first display the namespaced toolbar replaces the stock "navigationToolbar". On later
        // requests it is found by its namespaced name instead.
        if (navigationToolbar == null) {
            navigationToolbar = new Toolbar(response.encodeNamespace("monitor_"+mode+"_toolbar"));
            Toolbar toolbar = (Toolbar) gridBloxModel.getHeader().findInContainer("navigationToolbar");
            gridBloxModel.getHeader().replace(toolbar,navigationToolbar);
        }          
        navigationToolbar.setLayout(new HorizontalLayout());
        navigationToolbar.setThemeClass("csCmpBg csWndwClr csFntSp");
        // The toolbar is cleared before the buttons are re-added, so repeated requests do not
        // duplicate them.
        navigationToolbar.clear();

        
        // Swap so that the buttons line up correctly on RTL machines
        // (alignment 3 for RTL, 1 otherwise)
        if (directionLeft == false) {
            gridBloxModel.getHeader().setAlignment(3);
            navigationToolbar.setAlignment(3);
        } else {
            gridBloxModel.getHeader().setAlignment(1);
            navigationToolbar.setAlignment(1);            
        }
        navigationToolbar.add(goStart);
        navigationToolbar.add(previous);
        navigationToolbar.add(next);
        navigationToolbar.add(goEnd);
        navigationToolbar.add(new Spacer(0, 10));
        navigationToolbar.add(msg);
        // Marks the model as modified after the header and toolbar changes.
        gridBloxModel.changed();
        
        // A zero or negative total disables all four buttons and shows the no-instances message
        // instead of a page range.
        if (totalInstances > 0) {
        	String infoMessage = this.fResourceBundle.getString( "view.label.pageInfo" );
        	Object[] params = new Object[ 3 ];
        	// The parameter order passed to formatMessage is start, end, total.
        	params[ 0 ] = new Integer( startPos ); // Start
        	params[ 1 ] = new Integer( endPos ); // End
        	params[ 2 ] = new Integer( totalInstances ); // Total Count
        	String modifiedMessage = fFormatter.formatMessage( infoMessage, params );

        	// Position 1 means the first page, so start and previous are disabled. For example,
        	// rows 1-20 of 20 disable all four buttons, while 21-40 of 100 enable all four.
        	if (startPos == 1) {
        		goStart.setDisabled(true);
        		previous.setDisabled(true);
        	} else {
        		goStart.setDisabled(false);
        		previous.setDisabled(false);
        	}
        	// An end position equal to the total means the last page.
        	if (endPos == totalInstances) {
        		goEnd.setDisabled(true);
        		next.setDisabled(true);
        	} else {
        		goEnd.setDisabled(false);
        		next.setDisabled(false);
        	}

        	msg.setTitle(modifiedMessage);
        } else {
        	String infoMessage = this.fResourceBundle.getString( "view.label.noInstances" );
        	goStart.setDisabled(true);
    		previous.setDisabled(true);
        	goEnd.setDisabled(true);
    		next.setDisabled(true);
        	msg.setTitle(infoMessage);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, InstancesGrid.class.getName(),
                "addPaginationToolbar(GridBloxModel model = " + gridBloxModel +
                ", PortletResponse response = " + response +
                ", String mode = " + mode + ", int startPos = " + startPos +
                ", int endPos = " + endPos + ", int queryCount = " + totalInstances + ")",
                "Method Ended");
    }
    
    /**
     * Returns "activity" for activity grids and an empty string otherwise. The result is appended
     * to every blox name.
     */
    private String getJavaSafeGridName(GridConfig gridConfig) {
    	// Only the "activity" grid type, in any letter case, adds a suffix. All other types add
    	// nothing and are told apart by grid id alone.
    	if (gridConfig.getGridType().equalsIgnoreCase("activity")) {
    		return "activity";
    	} else {
    	    return "";	
    	}
    }
    }
