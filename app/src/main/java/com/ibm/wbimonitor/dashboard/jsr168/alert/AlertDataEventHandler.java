package com.ibm.wbimonitor.dashboard.jsr168.alert;

import com.alphablox.blox.GridBlox;
import com.alphablox.blox.ResultSetBlox;
import com.alphablox.blox.filter.DataSortEvent;
import com.alphablox.blox.filter.DataSortFilter;
import com.alphablox.blox.uimodel.GridBrixModel;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.ToolbarButton;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.event.ModelEvent;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * <p>This&nbsp;class&nbsp;defines&nbsp;the&nbsp;Event&nbsp;Handler&nbsp;
 * for&nbsp;the&nbsp;Alert&nbsp;Data</p>
 */
public class AlertDataEventHandler implements IEventHandler,DataSortFilter 
{
	/**
	 * The logger uses the alert message bundle, so keys such as "exception.occurred" are resolved
	 * from it.
	 */
	private static Logger logger = Logger.getLogger(AlertDataEventHandler.class.getName(), 
			"com.ibm.wbimonitor.dashboard.jsr168.i18n.alert_message");
	public static final String COPYRIGHT = "Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	// This is the Blox Wrapper class for the Alerts Grid Blox
	private GridBlox gridBlox = null;
	
	// This is the Blox Wrapper class for the Result Set
	private ResultSetBlox rs = null;
	private AlertConfigBean configBean = null;
	private String query = null;
	
	private int totalRows;
	private int pages;
	private int currentPage = 0;
	private int start = 0;
	private int count = 10;
	
	int sortColumn = 0;
	boolean sortAscending = false;

	
	/**
	 * <p>This constructor stores the grid blox, the ResultSet Blox and
	 * the configuration bean, and takes the page size from the
	 * configuration bean.</p>
	 * 
	 * @param gridBlox The Alert Grid Blox
	 * @param rs the ResultSet Blox
	 * @param configBean the configuration Bean
	 * @throws DashboardException
	 */
	public AlertDataEventHandler(GridBlox gridBlox, 
								 ResultSetBlox rs,
								 AlertConfigBean configBean) throws DashboardException
	{
		this.gridBlox = gridBlox;
		this.rs = rs;
		this.configBean = configBean;
		// Page size comes from the configuration bean; every paging step moves start by this many
		// rows.
		this.count = this.configBean.getNoRows();
	}
	
	/**
	 * <p>This method is used to load the Grid when the page is initially loaded
	 * @throws DashboardException
	 */
	public void loadData() throws DashboardException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(),
					"loadData()", "Method Started");

		loadPage();
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(),
					"loadData()", "Method Ended");
	}
	
	/**
	 * <p>This method is used to load each page of the Grid
	 * and handles the Previous/Next button enables/disables</p>
	 * 
	 * @throws DashboardException
	 */
	private void loadPage() throws DashboardException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(),
					"loadPage()", "Method Started");

		try
		{
			// look up the next button and mark it busy after its event
			ToolbarButton button = (ToolbarButton) gridBlox.getBloxModel()
				.searchForComponent("next");
			// Marks the button busy after its event so the UI shows it is working while the next
			// page loads.
			button.setSetBusyAfterEvent(true);
			// same for the previous button
			ToolbarButton prevButton = (ToolbarButton) gridBlox.getBloxModel()
				.searchForComponent("previous");
			prevButton.setSetBusyAfterEvent(true);
			// same for the start button
			ToolbarButton startButton = (ToolbarButton) gridBlox.getBloxModel()
				.searchForComponent("start");
			startButton.setSetBusyAfterEvent(true);
			// same for the end button
			ToolbarButton endButton = (ToolbarButton) gridBlox.getBloxModel()
				.searchForComponent("end");
			endButton.setSetBusyAfterEvent(true);
			
			// set the state of the prev and first buttons
			if (start <= 0) {
				start = 0;
				prevButton.setDisabled(true);
				startButton.setDisabled(true);
			} else {
				prevButton.setDisabled(false);
				startButton.setDisabled(false);
			}
			
			ResultSet tempRS = configBean.getDataBean().getPagedAlertsResultSet(start, count,-1, sortColumn, sortAscending);
			int totalCount = configBean.getDataBean().getQueryCount();
			//pass a locale to be used in the message formating
			ResourceBundle bundle = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.alert_message",
																 	 configBean.getLocale());
			Static pageInfo = (Static)gridBlox.getBloxModel().searchForComponent("AlertPageInfo");
			if( tempRS.next())
			{
				
				// True on the last page, e.g. start 20, count 10, total 25; Next and End stay
				// disabled until start + count is below the total.
				if(start + count >= totalCount )
				{
					button.setDisabled(true);
					endButton.setDisabled(true);
				}
				else
				{
					button.setDisabled(false);
					endButton.setDisabled(false);
				}
				//following message is just for the sake of UI to show current count and total page count.
				//it doesn't have anything to do with Blox.
				Object[] params = { new Integer(start+1),
						  			new Integer(start + tempRS.getFetchSize()),
						  			new Integer(totalCount) 
						};
				
				pageInfo.setTitle(MessageFormat.format(bundle.getString("alert.track.results"), params));
				// next() above moved the cursor onto the first row; rewind it so loadResultSet
				// does not skip that row.
				tempRS.beforeFirst();
				
				// load the result set to be displayed by the grid
				rs.loadResultSet(tempRS);

				// reference the grid blox model and synchronize
				GridBrixModel grid = gridBlox.getBloxModel().getGrid();
				// get the grid event handler
				AlertGridEventHandler alertGridEventHandler = (AlertGridEventHandler) grid.getUserObject();
				// pass the configuration bean and the grid blox to the event handler
				alertGridEventHandler.setConfigBean(this.configBean);
				alertGridEventHandler.setGridBlox(this.gridBlox);
				grid.getController().synchronize();			
			}
			else
			{
				// The empty result set is still loaded so the grid clears rows from the previous
				// page.
				rs.loadResultSet(tempRS);
				pageInfo.setTitle(bundle.getString("no.alerts.displayed"));
				button.setDisabled(true);
				endButton.setDisabled(true);
				startButton.setDisabled(true);
				prevButton.setDisabled(true);
			}
			 
					
			// The model is only refreshed for components marked changed, so every button whose
			// state was set above is listed here.
			pageInfo.changed();
			button.changed();
			endButton.changed();
			prevButton.changed();
			startButton.changed();
			
			if( sortColumn > 1)
			{
				gridBlox.getDataBlox().setColumnSort(sortColumn-1 + "," + (sortAscending ? "asc" : "desc"));
			}
			else
			{
				gridBlox.getDataBlox().removeColumnSort();
			} 
		}
		catch (Throwable all)
		{

			FFDCFilter.processException(all, 
					"com.ibm.wbimonitor.dashboard.jsr168.alert.AlertDataEventHandler.loadPage", "168", this);
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, this.getClass().getName(),
						"loadPage()", "exception.occurred", all);
			
			// An existing DashboardException is rethrown as is so it is not wrapped twice; every
			// other Throwable is wrapped with the load-alerts message key.
			if (all instanceof DashboardException)
				throw (DashboardException) all;
			throw new DashboardException("alert.exception.load.alerts", all);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, this.getClass().getName(),
					"loadPage()", "int start = " + start + ", int count = " + count);
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(),
					"loadPage()", "Method Ended");

	}



	
	/** handle Data Sort Events */
	public void dataSort (DataSortEvent event) throws Exception
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(),
					"dataSort(DataSortEvent event = " + event + ")", "Method Started");

		if(!event.isRemoveDataSort())
		{
			// Stored as member index + 1 so that 0 means "no sort"; loadPage subtracts 1 again
			// before handing it to setColumnSort.
			sortColumn = event.getMemberIndex(0) + 1;
			sortAscending = event.getAscending(0);
		} else {
			sortColumn = 0;
		}
		loadPage();
		// Cancelled after loadPage so the Blox does not apply its own sort on top of the sorted
		// page already fetched from the data bean.
		event.cancelEvent();

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(),
					"dataSort(DataSortEvent event = " + event + ")", "Method Ended");

     } 
   
	/** 
	 * <p>Handles the Next event for the Next button</p>
	 * 
	 * @param event the ModelEvent
	 */
	public void actionNext(ModelEvent event) throws Exception
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(),
					"actionNext(ModelEvent event = " + event + ")", "Method Started");

		// No upper bound is checked here. Past the last row the empty-result branch shows the "no
		// alerts" message, and on the last page loadPage disables the Next button.
		this.start += this.count;
		loadPage();

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(),
					"actionNext(ModelEvent event = " + event + ") - " +
					"int start = " + start + ", int count = " + count, "Method Ended");

	}

	/** 
	 * <p>Handles the Previous event for the Previous button</p>
	 * 
	 * @param event the ModelEvent
	 */
	public void actionPrevious(ModelEvent event) throws Exception
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(),
					"actionPrevious(ModelEvent event = " + event + ")", "Method Started");

		this.start -= this.count;
		// Keeps start from going below the first row when fewer than count rows precede it.
		if (start < 0) this.start = 0;
		
		loadPage();

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(),
					"actionPrevious(ModelEvent event = " + event + ") - " +
					"int start = " + start + ", int count = " + count, "Method Ended");

	}
	
	/** 
	 * <p>Handles the Start event for the Start button
	 * 
	 * @param event the ModelEvent
	 */
	public void actionStart(ModelEvent event) throws Exception
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(),
					"actionStart(ModelEvent event = " + event + ")", "Method Started");

		this.start = 0;
		loadPage();

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(),
					"actionStart(ModelEvent event = " + event + ")", "Method Ended");

	}
	/** 
	 * <p>Handles the End event for the End button</p> 
	 * @param event the ModelEvent
	 */
	public void actionEnd(ModelEvent event) throws Exception
	{		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(),
					"actionEnd(ModelEvent event = " + event + ")", "Method Started");

		// Moves start to the first row of the last page. With count 10, a total of 25 gives
		// remainder 5 and start 20 (rows 21-25), and a total of 30 gives start 20 (rows 21-30). A
		// total of 0 gives start -10, which loadPage clamps to 0. A count of 0 throws
		// ArithmeticException here.
		int total = configBean.getDataBean().getQueryCount();
		int remainder = total % this.count;
		if(remainder == 0)
		{
			this.start = total - this.count;
		}
		else
		{
			this.start = total - remainder;
		}
		loadPage();

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(),
					"actionEnd(ModelEvent event = " + event + ")", "Method Ended");

	}
	
	/**
	 * Use the passed in configuration bean as the one used by this handler.
	 * @param configBean
	 */
	public void setConfigBean(AlertConfigBean configBean) {
		this.configBean = configBean;
		// The page size follows the new bean, but start is kept; call resetStart to return to the
		// first page.
		this.count = this.configBean.getNoRows();
	}
	
	/**
	 * Reset the "start" variable so the next load begins at the first page
	 * of the alert list.
	 */
	public void resetStart() {
		this.start = 0;
	}

} // End of Class
