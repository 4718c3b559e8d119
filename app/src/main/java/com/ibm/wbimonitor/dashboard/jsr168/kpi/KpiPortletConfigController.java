package com.ibm.wbimonitor.dashboard.jsr168.kpi;

import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.GridBlox;
import com.alphablox.blox.uimodel.core.ClientLink;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Controller;
import com.alphablox.blox.uimodel.core.Edit;
import com.alphablox.blox.uimodel.core.MessageBox;
import com.alphablox.blox.uimodel.core.event.ModelEvent;
import com.alphablox.blox.uimodel.core.grid.Grid;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.repository.kpi.KpiBean;
import com.ibm.wbimonitor.repository.kpi.KpiRangeBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * This is the controller for the Components used by the KpiPortlets 
 *
 */
public class KpiPortletConfigController extends Controller  {

	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * The logger has a resource bundle, so "exception.occurred" is a message key, not literal
	 * text.
	 */
	private static Logger logger = Logger.getLogger(KpiPortletConfigController.class.getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.kpi_message");

	
	private KpiPortletManager manager;
	private ComponentContainer container;
	
	/**
	 * Name of the Edit looked up in each grid cell for range start and end values.
	 */
	private static String rangeEditName = "rangeEdit";

	private static final String targetDaysEditName = "targetDaysEditName";
	private static final String targetHoursEditName = "targetHoursEditName";
	private static final String targetMinutesEditName = "targetMinutesEditName";
	private static final String targetSecondsEditName = "targetSecondsEditName";
	private static String daysEditName = "daysEdit";
	
	/**
	 * Constructor.
	 * @param manager Reference to the kpi portlet manager
	 * @param blox the container blox whose model is controlled
	 * @throws Exception if the model could not be synchronized
	 */
	public KpiPortletConfigController(KpiPortletManager manager, ContainerBlox blox) throws Exception {
		
		// Every component lookup by name in this controller goes through this model.
		this.container = blox.getBloxModel();
		this.manager = manager;
		
		//init the contents of the model
		synchronize();
		
	}	
	
	/**
	 * Pull the updated kpiID, target value, and the range definitions from the views and place them into the
	 * beans in the bean. Run validations.
	 * @throws DashboardException if there was an error
	 * @return true if the update was ok, false otherwise
	 */
	public boolean updateKPI()  throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "KpiPortletConfigController", "updateKPI()", "Method Started");
		}
		try {	
		//place the updated fields from the KPI-Modeled/Static configure page into the bean
		KpiPortletBean tempBean = manager.getConfigBean();
		//this is used to retreive the mainKpiID for use in finding the ranges 
		String kpiID = container.getStatic("hiddenKpiId").getTitle();
		BigDecimal target;
		//indicator is used below to indicate that target should be enabled or disabled
		boolean indicator = true;
		
		Edit targetEdit = container.getEdit("targetEdit");
		
		//without a plain target edit the target is entered as a duration
		String targetValue;
		ResourceBundle msgs = manager.getMessageBundle();
		if(targetEdit == null) {
			try {
				// Each field is parsed as BigDecimal and truncated by longValue, so "1.9" days
				// counts as 1. An empty or non-numeric field raises NumberFormatException, and the
				// method returns false before the bean is touched. A missing edit or null value
				// fails as NullPointerException, which is reported as a DashboardException
				// instead.
				long targetDays = new BigDecimal(container.getEdit(targetDaysEditName).getValue()).longValue();
				long targetHours = new BigDecimal(container.getEdit(targetHoursEditName).getValue()).longValue();
				long targetMinutes = new BigDecimal(container.getEdit(targetMinutesEditName).getValue()).longValue();
				long targetSeconds = new BigDecimal(container.getEdit(targetSecondsEditName).getValue()).longValue();
				long targetMilliseconds = KpiResultSetUtil.calculateMilliseconds(targetDays, targetHours, targetMinutes, targetSeconds);
				// The duration is turned into a millisecond string so that it passes the same
				// numeric parse as a plain target.
				targetValue = new String(targetMilliseconds + "");
			} catch (NumberFormatException nfe) {
				//eat the error
				if (logger.isLoggable(WsLevel.SEVERE)){
					logger.logp(WsLevel.SEVERE, "KpiPortletConfigController", "updateKPI()", "exception.occurred", nfe);
				}
				//message box regarding the not a number
				MessageBox.message(container, msgs.getString("websphere.business.monitor.alert"),(msgs.getString("enter.valid.target.duration")));
				if (logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, "KpiPortletConfigController", "updateKPI()", "Method Ended - return value = false");
				}
				return false;
			}
		} else {
			// When the target edit is disabled, the target is cleared to null and its text is
			// never validated.
			if(targetEdit.isDisabled())
				indicator = false;
			targetValue = targetEdit.getValue();
		}
		
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, "KpiPortletConfigController", "updateKPI()", "saveTarget = " + indicator + ", kpiTargetString = " + targetValue);
		}
		KpiPortletBean.SimpleKpi updatekpi = tempBean.getUpdatedKpi();
		if(indicator)
		{
			try {
				// A non-numeric target shows an alert and returns false with the updated kpi
				// unchanged.
				target = new BigDecimal(targetValue);			
				updatekpi.setTarget(target);
			} catch(NumberFormatException e) {
				//eat the error
				if (logger.isLoggable(WsLevel.SEVERE)){
					logger.logp(WsLevel.SEVERE, "KpiPortletConfigController", "updateKPI()", "exception.occurred", e);
				}
				//message box regarding the not a number
				MessageBox.message(container, msgs.getString("websphere.business.monitor.alert"),(msgs.getString("enter.valid.target.number")));
				if (logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, "KpiPortletConfigController", "updateKPI()", "Method Ended - return value = false");
				}
				return false;
			}
		}
		else
		{
			updatekpi.setTarget(null);
		}
		
		//place the newly configured information into the bean
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, "KpiPortletConfigController", "updateKPI()", "kpiID = " + kpiID);
		}
		// The id must be set before updateRanges, which reads it from this same SimpleKpi.
		updatekpi.setKpiID(kpiID);
		// updateRanges returns the list already held by updatekpi, cleared and refilled, so this
		// sets the field to the same object.
		updatekpi.setRangeBeans(updateRanges());
	
		// This is the same instance fetched above.
		tempBean.setUpdatedKpi(updatekpi);
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "KpiPortletConfigController", "updateKPI()", "Method Ended - return value = true");
		}
		return true;
		} catch(Throwable e) {
			if (logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE, "KpiPortletConfigController", "updateKPI()", "exception.occurred", e);
			}
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletConfigController.updateKPI", "151", this);
			if (e instanceof DashboardException)
				throw (DashboardException)e;
			throw new DashboardException("kpi.error.2033", manager.getMessageBundle(), e);
		}
	}
	
	
	/**
	 * Pull the range definitions from the view and place them inside the range beans of the updated kpi
	 * @throws DashboardException
	 * @return an array list of rangeBeans
	 */
	private ArrayList updateRanges() throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "KpiPortletConfigController", "updateRanges()", "Method Started");
		}
		try {
		KpiPortletBean tempBean = manager.getConfigBean();
		KpiPortletBean.SimpleKpi updatedKpi = tempBean.getUpdatedKpi();
		ArrayList rangeBeans = updatedKpi.getRangeBeans();
		// The list is cleared in place. If a parse fails later, it stays partly filled.
		rangeBeans.clear();

		//retreive the kpiID, this is used for all the ranges
		String kpiID = updatedKpi.getKpiID();
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, "KpiPortletConfigController", "updateRanges()", "kpiID = " + kpiID);
		}
		//Grab the table and its contents from the view

		//get the grid
		String gridBloxName = (String)container.getComponentContainer("gridPage").getUserObject();
		GridBlox gridBlox = (GridBlox)(manager.getBloxContext().getBlox(gridBloxName));
		Grid grid = gridBlox.getBloxModel().getGrid();
		//get the ranges for the mainKPI
		KpiRangeBean[] kpiRangeBeans = manager.getRepositoryHandler().getKpiRangeBeansbyKpiId(kpiID);
		//the type of KPI decides where the end values of the ranges are read from
		KpiBean kpibean = manager.getRepositoryHandler().getKpiBeanById(kpiID);
		String rangeType = kpibean.getRangeType();
		boolean isPercent = "PERCENTAGE".equals(rangeType);
		// Percentage wins: a percentage KPI is never treated as a duration. A null data type
		// throws NullPointerException.
		boolean isDuration = !isPercent && kpibean.getDataType().equalsIgnoreCase("DURATION");
		//count of the number or ranges
		int count = kpiRangeBeans.length;
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, "KpiPortletConfigController", "updateRanges()", "rangeType = " + rangeType + ", isPercentage = " + isPercent + ", isDuration = " + isDuration + ", numberOfRanges = " + count);
		}
		BigDecimal start = null;
		BigDecimal end = null;
		// Range i is read from grid row i + 1, with the start in column 1 and the end in column 2.
		// Row 0 is never read.
		for(int i = 0; i < count; i++) {
			//check to see if it is an edit or not
			GridCell cell = grid.getCell(i + 1, 1);
			Edit rangeEdit = cell.getEdit(rangeEditName);
			String numString;
			// An editable start comes from its Edit, a fixed one from the cell's user object
			// string.
			if (rangeEdit != null)
				numString = rangeEdit.getValue();
			else
				numString = (String)cell.getUserObject();
			start = new BigDecimal(numString);

			//get the end range
			cell = grid.getCell(i + 1, 2);
			rangeEdit = cell.getEdit(rangeEditName);
			//duration ends come from the user object, the last range's end from its edit
			if(isDuration) {
				numString = (String)cell.getUserObject();
			} else {
				// For non-duration ranges, ends other than the last follow the next range's start
				// (its Edit, else the cell's displayed value). The last must hold an Edit, or this
				// throws NullPointerException.
				if(i==count-1)
					numString = rangeEdit.getValue();
				else {
					Edit nextStart = grid.getCell(i + 2, 1).getEdit(rangeEditName);
					numString = nextStart != null ? nextStart.getValue() : cell.getValue();
				}
			}
			// Bad numbers in the grid are not alerted. They surface as DashboardException
			// kpi.error.2049.
			end = new BigDecimal(numString);
			//instantiate the parameters
			String id = kpiRangeBeans[i].getKpiRangeId();
			String rangeName = kpiRangeBeans[i].getName();

			if (logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST, "KpiPortletConfigController", "updateRanges()", "startDouble = " + start + ", endDouble = " + end + ", kpiRangeId = " + id + ", rangeName = " + rangeName);
			}

			rangeBeans.add(new ExtendedKpiRangeBean(id, kpiID, start, end, rangeName, null, null, 0));

		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "KpiPortletConfigController", "updateRanges()", "Method Ended - return value = " + rangeBeans);
		}	
		return rangeBeans;
		} catch(Throwable e) {
			if (logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE, "KpiPortletConfigController", "updateRanges()", "exception.occurred", e);
			}
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletConfigController.updateRanges", "237", this);
			if (e instanceof DashboardException) { 
				throw (DashboardException)e;
			}
			throw new DashboardException("kpi.error.2049", manager.getMessageBundle(), e);
		}
	}
	
	
	/**
	 * Cancel the KPI configurations by showing the browser window linked to the event's component
	 * @param event
	 */
	public void actionCancel(ModelEvent event) throws Exception {	
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "KpiPortletConfigController", "actionCancel(ModelEvent event = " + event + ")", "Method Started");
		}
		try {
			//show the browser window linked to the component
			ClientLink link = (ClientLink)event.getComponent().getUserObject();
			container.getDispatcher().showBrowserWindow(link);
		} catch(Throwable e) {
			if (logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE, "KpiPortletConfigController", "actionCancel(ModelEvent event = " + event + ")", "exception.occurred", e);
			}
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletConfigController.actionCancel", "261", this);
			DashboardException de;
			if (e instanceof DashboardException) {
				de = (DashboardException)e;
			} else {
				de = new DashboardException("kpi.error.2050", manager.getMessageBundle(), e);
			}
			MessageBox.message(event.getComponent(), manager.getMessageBundle().getString("error"), de);
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "KpiPortletConfigController", "actionCancel(ModelEvent)", "Method Ended");
		}
	}
	
	public void actionUpdatekpi(ModelEvent event) throws Exception {
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "KpiPortletConfigController", "actionUpdatekpi(ModelEvent event = " + event + ")", "Method Started");
		}
		try {
			boolean ok = updateKPI();
			if (logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST, "KpiPortletConfigController", "actionUpdatekpi()", "continueProcessing = " + ok);
			}
			// On false, updateKPI has already shown an alert, and the configure page stays
			// visible.
			if(ok)
			{
				ComponentContainer topLevelContainer = event.getComponent().getTopLevelContainer();
				ComponentContainer configureModeledContainer = topLevelContainer.getComponentContainer("configureModeledPage");
				ComponentContainer gridContainer = topLevelContainer.getComponentContainer("gridPage");
				
				configureModeledContainer.setVisible(false);
				gridContainer.setVisible(true);
				// Marks the container changed so the new visibility is sent to the view.
				topLevelContainer.changed();
				
				//show the browser window linked to the component
				ClientLink link = (ClientLink)event.getComponent().getUserObject();
				container.getDispatcher().showBrowserWindow(link);
			}
		} catch(Throwable e) {
			if (logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE, "KpiPortletConfigController", "actionUpdatekpi(ModelEvent event = " + event + ")", "exception.occurred", e);
			}
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletConfigController.actionUpdatekpi", "299", this);
			DashboardException de;
			if (e instanceof DashboardException) {
				de = (DashboardException)e;
			} else {
				de = new DashboardException("kpi.error.2049", manager.getMessageBundle(), e);
			}
			MessageBox.message(event.getComponent(), manager.getMessageBundle().getString("error"), de);
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "KpiPortletConfigController", "actionUpdatekpi(ModelEvent)", "Method Ended");
		}
	}
	
	
	/**
	 * Switch from the configure for modeled page back to the grid page. Do not rerun validations or update.
	 * @param event - the auto-generated model event
	 * @throws Exception
	 */
	public void actionCancelkpi(ModelEvent event) throws Exception {
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "KpiPortletConfigController", "actionCancelkpi(ModelEvent event = " + event + ")", "Method Started");
		}
		try {
			// The bean is left untouched, so values entered on the configure page are dropped.
			ComponentContainer topLevelContainer = event.getComponent().getTopLevelContainer();
			ComponentContainer configureModeledContainer = topLevelContainer.getComponentContainer("configureModeledPage");
			ComponentContainer gridContainer = topLevelContainer.getComponentContainer("gridPage");
			
			configureModeledContainer.setVisible(false);
			gridContainer.setVisible(true);
			topLevelContainer.changed();
		} catch(Throwable e) {
			if (logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE, "KpiPortletConfigController", "actionCancelkpi(ModelEvent event = " + event + ")", "exception.occurred", e);
			}
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletConfigController.actionCancelkpi", "331", this);
			DashboardException de;
			if (e instanceof DashboardException) {
				de = (DashboardException)e;
			} else {
				de = new DashboardException("kpi.error.2051", manager.getMessageBundle(), e);
			}
			MessageBox.message(event.getComponent(), manager.getMessageBundle().getString("error"), de);
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "KpiPortletConfigController", "actionCancelkpi(ModelEvent)", "Method Ended");
		}
	}
	

	public void actionExpandDetailsButton(ModelEvent event) throws Exception {
	    if (logger.isLoggable(WsLevel.FINER)){
	        logger.logp(WsLevel.FINER, "KpiPortletConfigController", "actionExpandDetailsButton(ModelEvent event = " + event + ")", "Method Started");
	    }
	    try {
	        ComponentContainer topLevelContainer = event.getComponent().getTopLevelContainer();
	        ComponentContainer expandDetailsContainer = topLevelContainer.getComponentContainer("expandDetailsContainer");

	        // Toggles the details container. Each click flips it.
	        if(expandDetailsContainer.isVisible()) {
	            expandDetailsContainer.setVisible(false);
	        } else {
	            expandDetailsContainer.setVisible(true);
	        }
	        topLevelContainer.changed();
	    } catch(Throwable e) {
	        if (logger.isLoggable(WsLevel.SEVERE)){
	            logger.logp(WsLevel.SEVERE, "KpiPortletConfigController", "actionExpandDetailsButton(ModelEvent event = " + event + ")", "exception.occurred", e);
	        }
	        FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletConfigController.actionExpandDetailsButton", "364", this);
	        DashboardException de;
	        if (e instanceof DashboardException) {
	            de = (DashboardException)e;
	        } else {
	            de = new DashboardException("kpi.error.2052", manager.getMessageBundle(), e);
	        }
	        MessageBox.message(event.getComponent(), manager.getMessageBundle().getString("error"), de);
	    }
	    if (logger.isLoggable(WsLevel.FINER)){
	        logger.logp(WsLevel.FINER, "KpiPortletConfigController", "actionExpandDetailsButton(ModelEvent)", "Method Ended");
	    }
	}
}
