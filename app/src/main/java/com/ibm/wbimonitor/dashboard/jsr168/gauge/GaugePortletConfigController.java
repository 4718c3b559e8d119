/*
 * Handles the gauge portlet's KPI configuration page events. Saving reads the target field and the
 * range grid into the bean's shared updated KPI. The target comes either from one plain edit or,
 * for durations, from four day, hour, minute and second edits. After saving, the handler shows the
 * grid page again and opens the link carried by the clicked component. The cancel handlers switch
 * pages or open that link without saving, and the expand handler toggles the details panel. Each
 * action handler catches its own exceptions, reports them through FFDC and the logger, and shows a
 * localized message box instead of rethrowing.
 */
package com.ibm.wbimonitor.dashboard.jsr168.gauge;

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
import com.ibm.wbimonitor.repository.kpi.KpiBean;
import com.ibm.wbimonitor.repository.kpi.KpiRangeBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * Class name: GaugePortletConfigController Description: Controller for the
 * gauge portlet KPI configuration pages.
 */

public class GaugePortletConfigController extends Controller {
	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private static Logger logger = Logger.getLogger(
			GaugePortletConfigController.class.getName(),
			"com.ibm.wbimonitor.dashboard.jsr168.i18n.gauge_message");

	private GaugePortletManager manager;

	/**
	 * Blox model of the container passed to the constructor. Form edits and statics are looked up
	 * in it by name.
	 */
	private ComponentContainer container;
	
	/**
	 * Name of the edit controls inside range grid cells. A cell without an edit of this name is
	 * read from its stored object or its value instead.
	 */
	static String rangeEditName = "rangeEdit";
	
	private static final String targetDaysEditName = "targetDaysEditName";
	private static final String targetHoursEditName = "targetHoursEditName";
	private static final String targetMinutesEditName = "targetMinutesEditName";
	private static final String targetSecondsEditName = "targetSecondsEditName";

	private static String daysEditName = "daysEdit";

	public GaugePortletConfigController(GaugePortletManager manager,
			ContainerBlox container) throws Exception {

		this.container = container.getBloxModel();
		this.manager = manager;
	}

	/**
	 * Returns false, after showing an alert, when the target cannot be parsed, and leaves the bean
	 * unchanged in that case. Returns true once the target, ID and ranges are stored. Exceptions
	 * raised while reading the ranges propagate to the caller.
	 */
	public boolean updateKPI() throws Exception {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "updateKPI()", "Method Started");
		}
		GaugePortletBean configBean = manager
				.getConfigBean();

		String kpiIDvalue = container.getStatic("hiddenKpiId").getTitle();
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "updateKPI()", "Updating KPI = " + kpiIDvalue);
		}
		boolean enableTarget = true;
		Edit targetEdit = container.getEdit("targetEdit");
		ResourceBundle messages = manager.getMessageBundle();
		String targetValue = null;
		// Without a plain target edit, the target is a duration entered as four fields, combined
		// into one millisecond count string. longValue drops any fraction, so 1.5 days counts as 1
		// day.
		if (targetEdit == null) {
			try {
				BigDecimal targetDays = new BigDecimal(container.getEdit(targetDaysEditName).getValue());
				BigDecimal targetHours = new BigDecimal(container.getEdit(targetHoursEditName).getValue());
				BigDecimal targetMinutes = new BigDecimal(container.getEdit(targetMinutesEditName).getValue());
				BigDecimal targetSeconds = new BigDecimal(container.getEdit(targetSecondsEditName).getValue());
				
				
				targetValue = new String(KpiResultSetUtil.calculateMilliseconds(targetDays.longValue(),targetHours.longValue(),targetMinutes.longValue(),targetSeconds.longValue())+"");
			}
			catch (NumberFormatException nfe) {
				MessageBox
						.message(container, messages
								.getString("websphere.business.monitor.alert"),
								messages.getString("enter.valid.target.duration"));
				return false;
			}

		} else {
			// A disabled target edit means no target applies. The value is still read, but the
			// stored target becomes null.
			if (targetEdit.isDisabled()) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, this.getClass().getName(), "updateKPI()", "Target input is disabled");
				}
				enableTarget = false;
			}
			targetValue = targetEdit.getValue();
		}
		GaugePortletBean.SimpleKpi newKpi = configBean.getUpdatedKpi();
		
		if (enableTarget) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, this.getClass().getName(), "updateKPI()", "Saving target value = "+targetValue);
			}
			try {
				newKpi.setTarget(new BigDecimal(targetValue));
			} catch (NumberFormatException nfe) {
				MessageBox
						.message(
								container,
								messages
										.getString("websphere.business.monitor.alert"),
								messages
										.getString("enter.valid.target.number"));
				return false;
			}
		} else {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, this.getClass().getName(), "updateKPI()", "Not saving Target, setting to null");
			}
			newKpi.setTarget(null);
		}
		// The ID must be set before updateRanges runs, because it reads the ID back from this same
		// object to look up the repository ranges.
		newKpi.setKpiID(kpiIDvalue);
		newKpi.setRangeBeans(updateRanges());
		configBean.setUpdatedKpi(newKpi);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "updateKPI()", "Method Ended");
		}
		return true;
	}

	/**
	 * Rebuilds the updated KPI's range list from the grid, with one row per range that the
	 * repository defines for the KPI; row i + 1 holds range i. It clears and refills the list
	 * owned by the bean's updated KPI and returns that same list.
	 */
	private ArrayList updateRanges() throws Exception {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "updateRanges()", "Method Started");
		}
		GaugePortletBean configBean = manager.getConfigBean();
		GaugePortletBean.SimpleKpi newKpi = configBean.getUpdatedKpi();

		ArrayList rangeLabels = newKpi.getRangeBeans();
		rangeLabels.clear();

		String kpiIDvalue = newKpi.getKpiID();
		String gridPageName = (String) container.getComponentContainer(
				"gridPage").getUserObject();
		// The name of the grid blox is carried as the user object of the gridPage container.
		Grid grid = ((GridBlox) manager.getBloxContext().getBlox(gridPageName))
				.getBloxModel().getGrid();
		KpiRangeBean mainsRep[] = manager.getRepositoryHandler()
				.getKpiRangeBeansbyKpiId(kpiIDvalue);

		KpiBean kpiBean = manager.getRepositoryHandler().getKpiBeanById(
				kpiIDvalue);
		boolean isDuration = false;
		
		// Percentage ranges are never treated as durations. For other range types, only a DURATION
		// data type is.
		if(!"PERCENTAGE".equalsIgnoreCase(kpiBean.getRangeType()))
		{
			if(kpiBean.getDataType().equalsIgnoreCase("DURATION"))
				isDuration = true;
		}
		else
			isDuration = false;
		
		int length = mainsRep.length;
		Edit startValueEdit = null;
		Edit endValueEdit = null;
		String startValueStr = null;
		String endValueStr = null;
    	BigDecimal rangeStartValue; 
	    BigDecimal rangeEndValue;
	    
		for (int i = 0; i < length; i++) {
			// column 1 holds the range start, column 2 the range end
			GridCell cell = grid.getCell(i + 1, 1);
			startValueEdit = cell.getEdit(rangeEditName);
			if	(startValueEdit != null) {
				startValueStr = startValueEdit.getValue();
			}
			else {
				// Cells without an edit keep their start value as a string user object.
				startValueStr = (String) cell.getUserObject();
			}
			rangeStartValue = new BigDecimal(startValueStr);

			cell = grid
					.getCell(i + 1, 2);
			endValueEdit = cell.getEdit(rangeEditName);
			// For durations, the end comes from the cell's user object and ignores any edit in the
			// next row.
			if(isDuration) {
				endValueStr = (String) cell.getUserObject();
			}
			else {
				// Check the end value edit and get range end value
				if (i == length - 1) {
					// Only the last row's end is taken from an edit, which must exist there; the
					// other rows' ends follow the next row's start (its edit, else the cell value).
					endValueStr = endValueEdit.getValue();
				}
				else {
					// This keeps ranges contiguous. With starts 0, 50 and 80 and a last end of
					// 100, the rows become 0 to 50, 50 to 80 and 80 to 100, so editing a start
					// also moves the previous row's end.
					Edit nextStart = grid.getCell(i + 2, 1).getEdit(rangeEditName);
					endValueStr = nextStart != null ? nextStart.getValue() : cell.getValue();
				}
			}
			
			// A blank or non-numeric value throws NumberFormatException here. updateKPI does not
			// catch it, so actionUpdatekpi reports it as a save error.
			rangeEndValue = new BigDecimal(endValueStr);

			String kpiRangeId = mainsRep[i].getKpiRangeId();
			String rangeName = mainsRep[i].getName();
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, this.getClass().getName(),
						"updateKPI()", "Creating rangeBean: " +
						"kpiRangeId =  " + kpiRangeId +
						", kpiID = " + kpiIDvalue +
						", startValue = " + rangeStartValue +
						", endValue = " + rangeEndValue +
						", rangeName = " + rangeName);
			}

			// Range ID and name always come from the repository beans; only the start and end come
			// from the grid.
			ExtendedKpiRangeBean rangeBean = new ExtendedKpiRangeBean(
					kpiRangeId, kpiIDvalue, rangeStartValue, rangeEndValue,
					rangeName, null,0);
			rangeLabels.add(rangeBean);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "updateRanges()", "Method Ended");
		}
		return rangeLabels;
	}

	public void actionCancel(ModelEvent event) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "actionCancel()", "Method Started");
		}
		try {
			// The component's user object must be the ClientLink to open, or the cast fails and
			// the catch below reports it.
			ClientLink cl = (ClientLink) event.getComponent().getUserObject();
			container.getDispatcher().showBrowserWindow(cl);
		} catch (Exception e) {
			FFDCFilter
					.processException(
							e,
							"com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortletConfigController.actionCancel",
							"275", this);
			ResourceBundle messages = manager
					.getMessageBundle();
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(
						WsLevel.SEVERE,
						this.getClass().getName(),
						"actionCancel(ModelEvent event = " + event + ")",
						messages.getString("exception.config.cancel") , e);
			}
			MessageBox.message(container, messages
					.getString("validation.error"),messages.getString("exception.config.cancel"));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "actionCancel()", "Method Ended");
		}
	}

	public void actionUpdatekpi(ModelEvent event) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "actionUpdatekpi()", "Method Started");
		}
		try {
			// A false result means updateKPI has already shown its own alert, so the configuration
			// page stays open for correction.
			if (updateKPI()) {
				ComponentContainer topContainer = (ComponentContainer) event
						.getComponent().getTopLevelContainer();
				ComponentContainer configurePage = topContainer
						.getComponentContainer("configureModeledPage");
				ComponentContainer gridPage = topContainer
						.getComponentContainer("gridPage");
				// Hide the configuration page, show the grid, then mark the top container changed
				// so the client redraws it.
				configurePage.setVisible(false);
				gridPage.setVisible(true);
				topContainer.changed();
				ClientLink cl = (ClientLink) event.getComponent().getUserObject();
				container.getDispatcher().showBrowserWindow(cl);
			}
		} catch (Exception e) {
			FFDCFilter
					.processException(
							e,
							"com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortletConfigController.actionUpdatekpi",
							"323", this);
			ResourceBundle messages = manager
					.getMessageBundle();
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(
						WsLevel.SEVERE,
						this.getClass().getName(),
						"actionUpdatekpi(ModelEvent event = " + event + ")",
						messages.getString("exception.config.save") , e);
			}
			MessageBox.message(container, messages
					.getString("validation.error"), messages.getString("exception.config.save"));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "actionUpdatekpi()", "Method Ended");
		}
	}

	public void actionCancelkpi(ModelEvent event) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "actionCancelkpi()", "Method Started");
		}
		try {
			// This local top-level container hides the field only inside the try block; the catch
			// below still uses the field.
			ComponentContainer container = (ComponentContainer) event
					.getComponent().getTopLevelContainer();
			ComponentContainer configurePage = container
					.getComponentContainer("configureModeledPage");
			ComponentContainer gridPage = container
					.getComponentContainer("gridPage");
			configurePage.setVisible(false);
			gridPage.setVisible(true);
			container.changed();

		} catch (Exception e) {
			FFDCFilter
					.processException(
							e,
							"com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortletConfigController.actionCancelkpi",
							"361", this);
			ResourceBundle messages = manager
					.getMessageBundle();
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(
						WsLevel.SEVERE,
						this.getClass().getName(),
						"actionCancelkpi(ModelEvent event = " + event + ")",
						messages.getString("exception.config.cancelkpi") , e);
			}
			MessageBox.message(container, messages
					.getString("validation.error"),messages.getString("exception.config.cancelkpi"));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "actionCancelkpi()", "Method Ended");
		}
	}

	public void actionExpandDetailsButton(ModelEvent event) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "actionExpandDetailsButton()", "Method Started");
		}
		try {
			ComponentContainer container = (ComponentContainer) event
					.getComponent().getTopLevelContainer();
			ComponentContainer expandContainer = container.
						getComponentContainer("expandDetailsContainer");
			// Flips the details panel's visibility on each click.
			if ( expandContainer.isVisible() ) {
				expandContainer.setVisible(false);
			} else {
				expandContainer.setVisible(true);
			}
			container.changed();
		} catch (Exception e) {
			FFDCFilter
					.processException(
							e,
							"com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortletConfigController.actionExpandDetailsButton",
							"402", this);
			ResourceBundle messages = manager
					.getMessageBundle();
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(
						WsLevel.SEVERE,
						this.getClass().getName(),
						"actionExpandDetailsButton(ModelEvent event = " + event + ")",
						messages.getString("exception.config.expanddetails") , e);
			}
			MessageBox.message(container, messages
					.getString("validation.error"),messages.getString("exception.config.expanddetails"));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "actionExpandDetailsButton()", "Method Ended");
		}
	}
}
