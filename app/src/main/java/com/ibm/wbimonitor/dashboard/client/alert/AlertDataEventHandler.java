package com.ibm.wbimonitor.dashboard.client.alert;

import com.alphablox.blox.GridBlox;
import com.alphablox.blox.ResultSetBlox;
import com.alphablox.blox.filter.DataSortEvent;
import com.alphablox.blox.filter.DataSortFilter;
import com.alphablox.blox.uimodel.GridBrixModel;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.ToolbarButton;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.event.ModelEvent;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.websphere.logging.WsLevel;

import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * This class handles the events for the grid.  It deals with the job of
 * converting the query into a paged (or pages) query.  It is also responsible
 * for maintaining state for the buttons and the text information.
 */
public class AlertDataEventHandler implements IEventHandler,
                                              DataSortFilter {
    /**
     * logger
     */
    private static Logger logger = Logger.getLogger(
        AlertDataEventHandler.class.getName(),
        "com.ibm.wbimonitor.dashboard.client.i18n.alert_message");    

    public static final String COPYRIGHT =
        "Licensed Material - Property of IBM "
        + "5724-M24 "
        + "(c) Copyright IBM Corp. 2005. All rights reserved.  "
        + "US Government Users Restricted Rights - Use, duplication or "
        + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private GridBlox           gridBlox             = null;
    private ResultSetBlox      rs                   = null;
    private AlertConfigBean    configBean           = null;
    private String             query                = null;
    private int                totalRows;
    private int                pages;
    private int                currentPage          = 0;
    private int                start                = 0;
    private int                count                = 10;
    int sortColumn = 0;
    boolean sortAscending = false;

    /**
     * Constructor
     * @param gridBlox
     * @param rs
     * @param configBean
     * @throws DashboardException
     */
    public AlertDataEventHandler( GridBlox gridBlox, ResultSetBlox rs,
        AlertConfigBean configBean ) throws DashboardException {
        this.gridBlox = gridBlox;
        this.rs = rs;
        this.configBean = configBean;
        // count is the page size and sets how far each next or previous step moves start.
        count = configBean.getNoRows();
    }
    
    ///////////////////////////////////////////////////////////////////////////
    //
    // INITIALIZATION METHODS
    //
    ///////////////////////////////////////////////////////////////////////////
    
    /**
     * Public method which is called to load a page of data.
     * 
     * @throws DashboardException
     */
    public void loadData() throws DashboardException
	{
        if( logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "loadData()", "Method Started");

        // Reloads from the current start and sort, so a repeated call keeps the user's page
        // position.
        loadPage();
        
        if( logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "loadData()", "Method Ended");
    }
    
    ////////////////////////////////////////////////////////////////////////////
    //
    // PRIVATE METHODS - UTILITY METHODS FOR LOADING PAGE
    //
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Load the next page of data and handle the buttons and visibility
     * of buttons
     * 
     * @throws DashboardException
     */
    private void loadPage() throws DashboardException
	{
        if( logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "loadPage()", "Method Started");

    	try
    	{
    		ToolbarButton next;
    		// The buttons are looked up by component name on every load. A missing or renamed
    		// component fails here, and the catch below reports it as a DashboardException.
    		next = (ToolbarButton) gridBlox.getBloxModel().searchForComponent("next");
    		next.setSetBusyAfterEvent(true);
    		ToolbarButton previous;
    		previous = (ToolbarButton) gridBlox.getBloxModel().searchForComponent("previous");
    		previous.setSetBusyAfterEvent(true);
    		ToolbarButton startButton;
    		startButton = (ToolbarButton) gridBlox.getBloxModel().searchForComponent("start");
    		startButton.setSetBusyAfterEvent(true);
    		ToolbarButton last;
    		last = (ToolbarButton) gridBlox.getBloxModel().searchForComponent("end");
    		last.setSetBusyAfterEvent(true);
                
            // If this is the first page then disable previous buttons
            if ( start <= 0 ) {
                // Clamps a negative start, as actionEnd can produce when there are no rows.
                start = 0;
                previous.setDisabled(true);
            	startButton.setDisabled(true);   		
            }
            else {
                previous.setDisabled(false);
            	startButton.setDisabled(false);   		
            }

    		//Now simply get the result set from the backend
    		ResultSet resultSet = null;
			resultSet = configBean.getDataBean().getPagedAlertsResultSet(start, count, -1, sortColumn, sortAscending);


            // Get the total number of rows
            int totalRows = configBean.getDataBean().getQueryCount();

            // Get our resource bundle from the config bean
            ResourceBundle resources = 
                ResourceBundle.getBundle( 
                    "com.ibm.wbimonitor.dashboard.client.i18n.alert_message", 
                    configBean.getLocale() );

            // Get a reference to the textbox
            Static pageInfo;
            pageInfo = (Static) 
    		   gridBlox.getBloxModel().searchForComponent("AlertPageInfo");

			//This code block figures out the last few buttons
            // if the result set is empty then we still load it
            // to tell the front-end that there are no alerts
			if(resultSet.next()){
                // Disable the next and end buttons on the last page
        		if(start + count >= totalRows)
        		{
                    next.setDisabled(true);
                    last.setDisabled(true);   		
        		}
        		else
        		{
                    next.setDisabled(false);
                    last.setDisabled(false);   		
        		}

                // Set the pageInfo text label
                Object args [] = 
                    { new Integer(start+1), 
                      new Integer(start+resultSet.getFetchSize()), 
                        new Integer(totalRows) };
  
                pageInfo.setTitle( MessageFormat.format(
                                      resources.getString("alert.track.results"), 
                                      args ) );

				// The next() call above consumed the first row, so the cursor is rewound before
				// loading. This needs a result set that is not forward-only.
				resultSet.beforeFirst(); // Reinitialize the result set
				rs.loadResultSet(resultSet); // Load the results into the data store

                // Set up callback objects
                GridBrixModel grid;
                grid = gridBlox.getBloxModel().getGrid();
                AlertGridEventHandler userObject;
                // The grid's user object must be an AlertGridEventHandler. It is given the current
                // config bean and grid on every load so grid events use current state.
                userObject = (AlertGridEventHandler) grid.getUserObject();
                userObject.setConfigBean(configBean);
                userObject.setGridBlox( gridBlox );

                // Process the grid model after loading data
                grid.getController().synchronize();                

			} else {
            	// Empty result set
			    rs.loadResultSet(resultSet);
			    
                // Set the pageInfo text label
                pageInfo.setTitle( resources.getString("no.alerts.displayed"));                  

                next.setDisabled(true);
                last.setDisabled(true);   		
                startButton.setDisabled(true);
                previous.setDisabled(true);   		
			}

			//Mark the dirty buttons so blox picks them up
			pageInfo.changed();
            next.changed();
            last.changed();
            previous.changed();
            startButton.changed();
            
            // sortColumn holds the grid member index plus one, so subtracting one gives the index
            // back; 0 and 1 both clear the grid's sort indicator instead.
            if (sortColumn>1)
                gridBlox.getDataBlox().setColumnSort((sortColumn-1)+","+(sortAscending?"asc":"desc"));
            else
                gridBlox.getDataBlox().removeColumnSort();

        }
    	catch(Throwable e)
    	{
    		if( logger.isLoggable(WsLevel.SEVERE) ) 
    			logger.logp(WsLevel.SEVERE, this.getClass().getName(), 
    						"loadPage()", "exception.occurred", e); // There was an exception.
    		
    		// A DashboardException is rethrown as-is so it is not wrapped twice. Any other
    		// throwable is wrapped under the load-alerts message key.
    		if(e instanceof DashboardException)
    			throw (DashboardException) e;
    		
    		throw new DashboardException("alert.exception.load.alerts", e);
    	}
        
    	// Reached only when the page loaded without an exception.
    	if( logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "loadPage()", "int start = " + start + ", int count = " + count);

    	if( logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "loadPage()", "Method Ended");
    }

    
    ////////////////////////////////////////////////////////////////////////////
    //
    // EVENT HANDLERS
    //
    ////////////////////////////////////////////////////////////////////////////

	public void dataSort(DataSortEvent event) throws Exception {
        if( logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "dataSort(DataSortEvent event = " + event + ")", "Method Started");
        

		if (!event.isRemoveDataSort())
		{
			// Adding one keeps 0 free to mean "no sort", which loadPage passes to the backend
			// query.
			sortColumn = event.getMemberIndex(0)+1;
			sortAscending = event.getAscending(0);
		}
		else
			sortColumn = 0;
		
        loadPage();

		// The rows were already re-queried in the new order by loadPage, so the grid's own sort is
		// cancelled.
		event.cancelEvent();
        
        if( logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "dataSort(DataSortEvent event = " + event + ")", "Method Ended");

	}


    /**
     * Event handler for the 'Next Page' button
     * 
     * @param event
     * @throws Exception
     */
    public void actionNext( ModelEvent event ) throws Exception
    {
        if( logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "actionNext(ModelEvent event = " + event + ")", "Method Started");

        // Update the start and count
        start = start + count;

        // Load the page
        loadPage();
        
        if( logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "actionNext(ModelEvent event = " + event + ") - int start = " + start + ", int count = " + count, "Method Ended");
    }
    
    /**
     * Event handler for the 'Previous Page' button
     * 
     * @param event
     * @throws Exception
     */
	public void actionPrevious( ModelEvent event ) throws Exception
    {
        if( logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "actionPrevious(ModelEvent event = " + event + ")", "Method Started");

        // Update the start and count
		start = start - count;
		// Keeps start at the first row when fewer than count rows precede the current page.
		if(start < 0)
			start = 0;

		// Load the page
		loadPage();
        
        if( logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "actionPrevious(ModelEvent event = " + event + ") - int start = " + start + ", int count = " + count, "Method Ended");

    }
	
	  /**
     * Event handler for the 'Start Page' button
     * 
     * @param event
     * @throws Exception
     */
    public void actionStart( ModelEvent event ) throws Exception
    {
    	if( logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "actionStart(ModelEvent event = " + event + ")", "Method Started");

        // Update the start and count
    	start = 0;

        // Load the page
        loadPage();
        
        if( logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "actionStart(ModelEvent event = " + event + ")", "Method Ended");
    }

	/**
     * Event handler for the 'End Page' button
     * 
     * @param event
     * @throws Exception
     */
    public void actionEnd( ModelEvent event ) throws Exception
    {
        if( logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "actionEnd(ModelEvent event = " + event + ")", "Method Started");

        int totalRows = configBean.getDataBean().getQueryCount();
        
        // Moves start to the first row of the last page. With 25 rows and count 10, rem is 5 and
        // start becomes 20, showing rows 21-25. With 30 rows, rem is 0 and start is also 20. count
        // must not be zero, or the modulo throws ArithmeticException.
        int rem = totalRows%count;
        // With zero rows this gives -count; loadPage clamps it back to 0.
        if (rem==0) start = totalRows-count;
        else start = totalRows-rem;
        
		// Load the page
		loadPage();
        
        if( logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "actionEnd(ModelEvent event = " + event + ")", "Method Ended");     
     
    }

    /**
     * Set the config bean which is used by the handler
     * 
     * @param configBean
     */
    public void setConfigBean( AlertConfigBean configBean )
    {
        this.configBean = configBean;
        // count follows the new bean's row setting, but start is left as it was, so the next load
        // starts at the same offset with the new page size.
        count = configBean.getNoRows();
    }
}
