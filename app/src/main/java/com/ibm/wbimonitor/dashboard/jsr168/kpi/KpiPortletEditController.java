/*
 * Provides the edit-mode controller for a KPI portlet, driving two grids: a list of KPI check
 * boxes and a per-KPI range grid. In the range grid, row 0 is a header and each later row is one
 * range: name, start, end, color swatch, icon button, and range ID with a delete button. Event
 * handlers copy the checked KPIs or the edited ranges into the manager's edit bean. They also
 * append cloned range rows, switch page visibility, navigate through the ClientLink stored on the
 * clicked component, and redraw a color bar of spacers sized to each range. Shared state is the
 * manager's edit bean, the controller's container model, and topContainer, which
 * actionResetDefaults must set before the message-box callback action() reads it. Helper methods
 * log failures, report them to FFDC and rethrow them as DashboardException with a message key; the
 * public event handlers show that exception in a message box instead.
 */
package com.ibm.wbimonitor.dashboard.jsr168.kpi;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.DataBlox;
import com.alphablox.blox.GridBlox;
import com.alphablox.blox.ResultSetBlox;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.CheckBox;
import com.alphablox.blox.uimodel.core.ClientLink;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Controller;
import com.alphablox.blox.uimodel.core.Edit;
import com.alphablox.blox.uimodel.core.IMessageCallback;
import com.alphablox.blox.uimodel.core.MessageBox;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.Style;
import com.alphablox.blox.uimodel.core.ToolbarButton;
import com.alphablox.blox.uimodel.core.event.ModelEvent;
import com.alphablox.blox.uimodel.core.grid.Grid;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.alphablox.blox.uimodel.core.grid.GridRow;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.repository.kpi.KpiBean;
import com.ibm.wbimonitor.repository.kpi.KpiRangeBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * Implements IMessageCallback so that the reset-to-defaults confirmation opened by
 * actionResetDefaults reports the user's choice back to action() on this same instance.
 */
public class KpiPortletEditController extends Controller implements
		IMessageCallback {

	/** String containing the copyright */
	public static final String COPYRIGHT = "Licensed Material - Property of Sample Vendor "
			+ "5724-M24 (c) Copyright Sample Vendor 2005, 2006. All rights "
			+ "reserved.  US Government Users Restricted Rights - Use, duplication "
			+ "or disclosure restricted by GSA ADP Schedule Contract with "
			+ "Sample Vendor";
	/**
	 * The logger is bound to a message bundle, so texts such as "exception.occurred" are bundle
	 * keys rather than literal messages.
	 */
	private static Logger logger = Logger.getLogger(
			KpiPortletEditController.class.getName(),
			"com.ibm.wbimonitor.dashboard.jsr168.i18n.kpi_message");

	/**
	 * Supplies the edit bean, blox context, repository handler, bundles and namespace that every
	 * handler uses.
	 */
	private KpiPortletManager manager;
	/**
	 * Grid of KPI check boxes read by updateKpiList; it is null when the two-argument constructor
	 * is used, so updateKpiList then fails and reports kpi.error.2033.
	 */
	private GridBlox gridBlox;
	private ComponentContainer container;

	/**
	 * Names of the components that the range-grid cells are searched by; the four time-part edits
	 * exist only in duration rows.
	 */
	static String editContainerName = "editContainer";
	static String rangeEditName = "rangeEdit";
	private static String daysEditName = "daysEdit";
	private static String hoursEditName = "hoursEdit";
	private static String minutesEditName = "minutesEdit";
	private static String secondsEditName = "secondsEdit";

	/**
	 * Total width that updateColorBar shares among all range spacers in proportion to each range's
	 * share of the overall span.
	 */
	private static int rangeColorBarWidth = 500;

	/**
	 * Top-level container captured by actionResetDefaults; it stays null until that handler has
	 * run, and action() depends on it.
	 */
	private ComponentContainer topContainer = null;

	/**
	 * Assigns all collaborators before calling the inherited synchronize(), so that call sees a
	 * fully populated controller.
	 */
	public KpiPortletEditController(KpiPortletManager mgr, GridBlox grid,
			ContainerBlox containerBlox) throws Exception {
		gridBlox = grid;
		container = containerBlox.getBloxModel();
		manager = mgr;
		synchronize();
	}

	public KpiPortletEditController(KpiPortletManager mgr,
			ContainerBlox containerBlox) throws Exception {
		this(mgr, null, containerBlox);
	}

	/**
	 * Rebuilds the bean's displayed-KPI list from the check boxes: each checked box adds one
	 * SimpleKpi whose ID is the box's name, in the order the search returns the boxes.
	 */
	public void updateKpiList() throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiPortletEditController",
					"updateKpiList()", "Method Started");
		try {
			ArrayList checkboxList = gridBlox.getBloxModel()
					.searchForAllComponents(CheckBox.class);
			KpiPortletBean bean = manager.getEditBean();
			ArrayList displayedKpiIDs = bean.getDisplayedKpiIDs();
			// The bean's own list is cleared in place, so unchecked KPIs drop out; if no box is
			// checked, the list ends up empty.
			displayedKpiIDs.clear();
			CheckBox checkBox;
			KpiPortletBean.SimpleKpi tempSimpleKpi;
			for (int i = 0; i < checkboxList.size(); i++) {
				checkBox = (CheckBox) checkboxList.get(i);
				if (checkBox.isChecked()) {
					tempSimpleKpi = bean.new SimpleKpi();
					tempSimpleKpi.setKpiID(checkBox.getName());
					displayedKpiIDs.add(tempSimpleKpi);
				}
			}
			bean.setDisplayedKpiIDs(displayedKpiIDs);
		} catch (Throwable t) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, "KpiPortletEditController",
						"updateKpiList()", "exception.occurred", t);
			}
			FFDCFilter
					.processException(
							t,
							"com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditController.updateKpiList",
							"172", this);
			// A DashboardException is rethrown unchanged so its own message key survives; any
			// other throwable is wrapped with kpi.error.2033.
			if (t instanceof DashboardException) {
				throw (DashboardException) t;
			}
			throw new DashboardException("kpi.error.2033", manager
					.getMessageBundle(), t);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiPortletEditController",
					"updateKpiList()", "Method Ended");
	}

	/**
	 * Takes the KPI ID from the title of the hidden "hiddenKpiId" static and refills the bean's
	 * updated KPI with the ranges read from the range grid; the grid argument appears only in log
	 * text.
	 */
	public void updateEditKpi(Grid grid) throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiPortletEditController",
					"updateEditKpi(Grid grid = " + grid + ")", "Method Started");
		try {
			KpiPortletBean bean = manager.getEditBean();
			String kpiID = container.getStatic("hiddenKpiId").getTitle();
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, "KpiPortletEditController",
						"updateEditKpi()", "kpiID = " + kpiID);
			KpiPortletBean.SimpleKpi tempSimpleKpi = bean.getUpdatedKpi();
			// The ID must be stored before updateRanges runs, because updateRanges reads the KPI
			// ID back from this same updated-KPI object.
			tempSimpleKpi.setKpiID(kpiID);
			tempSimpleKpi.setRangeBeans(updateRanges());
			bean.setUpdatedKpi(tempSimpleKpi);
		} catch (Throwable t) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, "KpiPortletEditController",
						"updateEditKpi(Grid grid = " + grid + ")",
						"exception.occurred", t);
			}
			FFDCFilter
					.processException(
							t,
							"com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditController.updateEditKpi",
							"195", this);

			if (t instanceof DashboardException) {
				throw (DashboardException) t;
			}
			throw new DashboardException("kpi.error.2034", manager
					.getMessageBundle(), t);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiPortletEditController",
					"updateEditKpi(Grid)", "Method Ended");
	}

	/**
	 * Converts every range row of the range grid into an ExtendedKpiRangeBean and returns the
	 * updated KPI's own range list, now holding those beans.
	 */
	private ArrayList updateRanges() throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiPortletEditController",
					"updateRanges()", "Method Started");
		try {
			KpiPortletBean bean = manager.getEditBean();
			KpiPortletBean.SimpleKpi tempSimpleKpi = bean.getUpdatedKpi();

			ArrayList rangeBeans = tempSimpleKpi.getRangeBeans();
			// Reuses and empties the existing list, so the returned list is the same object the
			// bean already holds.
			rangeBeans.clear();

			String kpiID = tempSimpleKpi.getKpiID();
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "KpiPortletEditController",
						"updateRanges()", "kpiID = " + kpiID);
			}
			// The range grid blox is not held in a field; its name is kept as the user object of
			// the "gridPage" container and resolved through the blox context.
			ComponentContainer componentContainer = container
					.getComponentContainer("gridPage");
			String rangeGridBloxName = (String) componentContainer
					.getUserObject();
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, "KpiPortletEditController",
						"updateRanges()", "rangeGridBloxName = "
								+ rangeGridBloxName);

			GridBlox rangeGridBlox = (GridBlox) manager.getBloxContext()
					.getBlox(rangeGridBloxName);
			Grid rangeGrid = rangeGridBlox.getBloxModel().getGrid();

			int rowCount = rangeGrid.getRowCount();
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, "KpiPortletEditController",
						"updateRanges()", "rowCount = " + rowCount);
			ExtendedKpiRangeBean extendedKpiRangeBean;

			GridCell rangeCell;
			Edit rangeEdit;
			String rangeName;
			String startText;
			BigDecimal startDouble;
			String endText;
			BigDecimal endDouble;

			String color;
			String iconPath;
			String rangeID;

			RepositoryHandler rh = this.manager.getRepositoryHandler();
			KpiBean kpiBean;
			kpiBean = rh.getKpiBeanById(kpiID);
			// Percentage takes precedence: a KPI is treated as a duration only when its range type
			// is not PERCENTAGE and its data type is DURATION, both compared without case; a null
			// KPI bean fails here and is wrapped as kpi.error.2035.
			boolean isPercentage = "PERCENTAGE"
					.equalsIgnoreCase(kpiBean.getRangeType());
			boolean isDuration = ((!isPercentage) && (kpiBean.getDataType()
					.equalsIgnoreCase("DURATION")));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "KpiPortletEditController",
						"updateRanges()", "isPercentage = " + isPercentage
								+ ", isDuration = "
								+ isDuration);
			}
			KpiRangeBean tempKpiRangeBean = null;
			// Row 0 is the header, so grid row rowIndex + 1 is read; for example, rowCount 4 gives
			// rowIndex 0 to 2, which reads grid rows 1 to 3.
			for (int rowIndex = 0; rowIndex < rowCount - 1; rowIndex++) {
				rangeCell = rangeGrid.getCell(rowIndex + 1, 0);
				rangeEdit = rangeCell.getEdit(rangeEditName);
				rangeName = rangeEdit.getValue();
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, "KpiPortletEditController",
							"updateRanges()", "rangeName = " + rangeName);
				}
				rangeCell = rangeGrid.getCell(rowIndex + 1, 1);
				rangeEdit = rangeCell.getEdit(rangeEditName);
				// Numeric rows hold the start in an edit; duration rows have no such edit and keep
				// the start as a string in the cell's user object.
				if (rangeEdit != null) {
					startText = rangeEdit.getValue();
				} else {
					startText = (String) rangeCell.getUserObject();
				}
				// Non-numeric or empty text makes BigDecimal throw NumberFormatException, which is
				// caught below and reported as kpi.error.2035.
				startDouble = new BigDecimal(startText);
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, "KpiPortletEditController",
							"updateRanges()", "startDouble = " + startDouble);
				}

				rangeCell = rangeGrid.getCell(rowIndex + 1, 2);
				rangeEdit = rangeCell.getEdit(rangeEditName);
				Edit daysEdit = rangeCell.getEdit(daysEditName);

				// Only the last range row keeps an editable end; for earlier rows,
				// actionAppendRowButton replaced that edit with a "<" label and stored the number
				// as the cell value. For example, with rowCount 4, rowIndex 2 is the last row and
				// reads the edit.
				if (isDuration) {
					endText = (String) rangeCell.getUserObject();
				} else if (rowIndex == rowCount - 2) {
					endText = rangeEdit.getValue();
				} else {
					endText = rangeCell.getValue();
				}
				endDouble = new BigDecimal(endText);
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, "KpiPortletEditController",
							"updateRanges()", "endDouble = " + endDouble);
				}
				rangeCell = rangeGrid.getCell(rowIndex + 1, 3);
				// The range color is whatever background color the swatch static currently has.
				Static tempStatic = rangeCell
						.getStatic("colorStatic");
				Style style = tempStatic.getStyle();
				color = style.getBackgroundColor();

				rangeCell = rangeGrid.getCell(rowIndex + 1, 4);
				// The icon comes from the first toolbar button in column 4; if that cell has none,
				// get(0) throws and the whole read fails.
				ArrayList tempList = rangeCell
						.searchForAllComponents(ToolbarButton.class);
				ToolbarButton tempToolbarButton = (ToolbarButton) tempList
						.get(0);
				iconPath = tempToolbarButton.getImageURL();

				// The chooser placeholder image means no icon was picked, so it is stored as an
				// empty path.
				if (iconPath.endsWith("/images/iconchooser.gif")) {
					iconPath = "";
				}

				rangeCell = rangeGrid.getCell(rowIndex + 1, 5);
				rangeID = (String) rangeCell.getUserObject();
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, "KpiPortletEditController",
							"updateRanges()", "color = " + color
									+ ", iconPath = " + iconPath
									+ ", rangeID = " + rangeID);
				}
				// An ID that is unknown to the repository, or whose stored name, start or end
				// differ, is replaced by the row index. Only an unchanged stored range keeps its
				// ID; color and icon changes are not compared.
				KpiRangeBean temp = rh.getKpiRangeBeanByKpiRangeId(rangeID);

				if (temp == null) {
					rangeID = String.valueOf(rowIndex);
				} else {
					BigDecimal tempStartDouble = temp.getStartValue();
					BigDecimal tempEndDouble = temp.getEndValue();
					// compareTo ignores scale, so a stored 10.00 and an entered 10 count as equal,
					// which equals() would not.
					if (temp.getName().equals(rangeName)
							&& tempStartDouble.compareTo(startDouble) == 0
							&& tempEndDouble.compareTo(endDouble) == 0) {
						; // unchanged range keeps its stored ID
					} else {
						rangeID = String.valueOf(rowIndex);
					}
				}
				// The row index is passed as the range's position, keeping the ranges in grid
				// order.
				extendedKpiRangeBean = new ExtendedKpiRangeBean(rangeID,
						kpiID, startDouble, endDouble, rangeName, color,
						iconPath, rowIndex);
				rangeBeans.add(extendedKpiRangeBean);
			}
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "KpiPortletEditController",
						"updateRanges()", "Method Ended - return value = "
								+ rangeBeans);
			return rangeBeans;
		} catch (Throwable t) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, "KpiPortletEditController",
						"updateRanges()", "exception.occurred", t);
			}
			FFDCFilter
					.processException(
							t,
							"com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditController.updateRanges",
							"310", this);
			if (t instanceof DashboardException) {
				throw (DashboardException) t;
			}
			throw new DashboardException("kpi.error.2035", manager
					.getMessageBundle(), t);
		}
	}

	/**
	 * Saves the checked KPIs and then navigates to the ClientLink stored as the clicked
	 * component's user object; if the save throws, no navigation happens and a message box shows
	 * the error.
	 */
	public void actionEditOK(ModelEvent event) throws Exception {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiPortletEditController",
					"actionEditOK(ModelEvent event = " + event + ")",
					"Method Started");
		try {
			updateKpiList();

			ClientLink clientLink = (ClientLink) event.getComponent()
					.getUserObject();
			this.container.getDispatcher().showBrowserWindow(clientLink);
		} catch (Throwable t) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, "KpiPortletEditController",
						"actionEditOK(ModelEvent event = " + event + ")",
						"exception.occurred", t);
			}
			FFDCFilter
					.processException(
							t,
							"com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditController.actionEditOK",
							"335", this);
			DashboardException dbe;
			if (t instanceof DashboardException) {
				dbe = (DashboardException) t;
			} else {
				dbe = new DashboardException("kpi.error.2036", manager
						.getMessageBundle(), t);
			}
			MessageBox.message(event.getComponent(), manager.getMessageBundle()
					.getString("error"), dbe);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger
					.logp(WsLevel.FINER, "KpiPortletEditController",
							"actionEditOK(ModelEvent)", "Method Ended");
	}

	/**
	 * Navigates to the component's ClientLink without writing anything to the edit bean.
	 */
	public void actionCancel(ModelEvent event) throws Exception {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiPortletEditController",
					"actionCancel(ModelEvent event = " + event + ")",
					"Method Started");
		try {
			ClientLink clientLink = (ClientLink) event.getComponent()
					.getUserObject();
			this.container.getDispatcher().showBrowserWindow(clientLink);
		} catch (Throwable t) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, "KpiPortletEditController",
						"actionCancel(ModelEvent event = " + event + ")",
						"exception.occurred", t);
			}
			FFDCFilter
					.processException(
							t,
							"com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditController.actionCancel",
							"361", this);
			DashboardException dbe;
			if (t instanceof DashboardException) {
				dbe = (DashboardException) t;
			} else {
				dbe = new DashboardException("kpi.error.2037", manager
						.getMessageBundle(), t);
			}
			MessageBox.message(event.getComponent(), manager.getMessageBundle()
					.getString("error"), dbe);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiPortletEditController",
					"actionCancel(ModelEvent)", "Method Ended");
	}

	/**
	 * Commits the range edits for the current KPI, returns the view to the grid page, then
	 * navigates to the component's ClientLink.
	 */
	public void actionUpdatekpi(ModelEvent event) throws Exception {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiPortletEditController",
					"actionUpdatekpi(ModelEvent event = " + event + ")",
					"Method Started");
		try {
			// This local variable shadows the topContainer field, which stays untouched here.
			ComponentContainer topContainer = (ComponentContainer) event
					.getComponent().getTopLevelContainer();
			ComponentContainer editModeledContainer;
			ComponentContainer gridPage;
			ComponentContainer rangePropertiesPage;

			editModeledContainer = topContainer
					.getComponentContainer("editModeledPage");
			gridPage = topContainer
					.getComponentContainer("gridPage");
			rangePropertiesPage = topContainer
					.getComponentContainer("rangePropertiesPage");

			String rangeGridBloxName = (String) gridPage.getUserObject();
			Grid rangeGrid = ((GridBlox) manager.getBloxContext().getBlox(
					rangeGridBloxName)).getBloxModel().getGrid();
			KpiPortletBean bean = manager.getEditBean();
			// The edited KPI is deleted from the bean before updateEditKpi refills the updated KPI
			// from the grid, so this order must be kept.
			bean.deleteEditedKpi();
			updateEditKpi(rangeGrid);
			// Hides the two edit pages and shows the grid page; changed() on the top container
			// marks the new visibility for re-rendering.
			editModeledContainer.setVisible(false);
			rangePropertiesPage.setVisible(false);
			gridPage.setVisible(true);
			topContainer.changed();

			ClientLink clientLink = (ClientLink) event.getComponent()
					.getUserObject();
			this.container.getDispatcher().showBrowserWindow(clientLink);
		} catch (Throwable t) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, "KpiPortletEditController",
						"actionUpdatekpi(ModelEvent event = " + event + ")",
						"exception.occurred", t);
			}
			FFDCFilter
					.processException(
							t,
							"com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditController.actionUpdatekpi",
							"412", this);
			DashboardException dbe;
			if (t instanceof DashboardException) {
				dbe = (DashboardException) t;
			} else {
				dbe = new DashboardException("kpi.error.2038", manager
						.getMessageBundle(), t);
			}
			MessageBox.message(event.getComponent(), manager.getMessageBundle()
					.getString("error"), dbe);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiPortletEditController",
					"actionUpdatekpi(ModelEvent)", "Method Ended");
	}

	/**
	 * Leaves the range edit without saving: it clears the restore-defaults flag that action() sets
	 * on a confirmed reset, then shows only the grid page; it does not navigate.
	 */
	public void actionCancelkpi(ModelEvent event) throws Exception {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiPortletEditController",
					"actionCancelkpi(ModelEvent event = " + event + ")",
					"Method Started");
		try {
			ComponentContainer topContainer = (ComponentContainer) event
					.getComponent().getTopLevelContainer();

			ComponentContainer editModeledContainer;
			ComponentContainer gridPage;
			ComponentContainer rangePropertiesPage;

			editModeledContainer = topContainer
					.getComponentContainer("editModeledPage");
			gridPage = topContainer
					.getComponentContainer("gridPage");
			rangePropertiesPage = topContainer
					.getComponentContainer("rangePropertiesPage");

			KpiPortletBean bean = manager.getEditBean();
			bean.resetRestoreDefaultsFlag();
			editModeledContainer.setVisible(false);
			rangePropertiesPage.setVisible(false);
			gridPage.setVisible(true);
			topContainer.changed();

		} catch (Throwable t) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, "KpiPortletEditController",
						"actionCancelkpi(ModelEvent event = " + event + ")",
						"exception.occurred", t);
			}
			FFDCFilter
					.processException(
							t,
							"com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditController.actionCancelkpi",
							"444", this);
			DashboardException dbe;
			if (t instanceof DashboardException) {
				dbe = (DashboardException) t;
			} else {
				dbe = new DashboardException("kpi.error.2039", manager
						.getMessageBundle(), t);
			}
			MessageBox.message(event.getComponent(), manager.getMessageBundle()
					.getString("error"), dbe);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiPortletEditController",
					"actionCancelkpi(ModelEvent)", "Method Ended");
	}

	/**
	 * Toggles the visibility of "expandDetailsContainer" and marks the top container changed so
	 * the toggle is rendered.
	 */
	public void actionExpandDetailsButton(ModelEvent event) throws Exception {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "KpiPortletEditController",
					"actionExpandDetailsButton(ModelEvent event = " + event
							+ ")", "Method Started");
		}
		try {
			ComponentContainer topContainer = (ComponentContainer) event
					.getComponent().getTopLevelContainer();

			ComponentContainer expandDetailsContainer = topContainer
					.getComponentContainer("expandDetailsContainer");

			if (expandDetailsContainer.isVisible()) {
				expandDetailsContainer.setVisible(false);
			} else {
				expandDetailsContainer.setVisible(true);
			}
			topContainer.changed();

		} catch (Throwable t) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, "KpiPortletEditController",
						"actionExpandDetailsButton(ModelEvent event = " + event
								+ ")", "exception.occurred", t);
			}
			FFDCFilter
					.processException(
							t,
							"com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditController.actionExpandDetailsButton",
							"516", this);
			DashboardException dbe;
			if (t instanceof DashboardException) {
				dbe = (DashboardException) t;
			} else {
				dbe = new DashboardException("kpi.error.2040", manager
						.getMessageBundle(), t);
			}
			MessageBox.message(event.getComponent(), manager.getMessageBundle()
					.getString("error"), dbe);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiPortletEditController",
					"actionExpandDetailsButton(ModelEvent)", "Method Ended");
	}

	/**
	 * Adds a range row whose start continues from the current last range's end, after resizing the
	 * grid and freezing that previous end. It then redraws the color bar.
	 */
	public void actionAppendRowButton(ModelEvent event) throws Exception {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "KpiPortletEditController",
					"actionAppendRowButton(ModelEvent event = " + event + ")",
					"Method Started");
		}
		try {
			ResourceBundle resourceBundle = this.manager.getResourceBundle();
			BloxModel bloxModel;
			ComponentContainer componentContainer;
			String rangeGridBloxName;
			GridBlox rangeGridBlox;
			Grid rangeGrid;
			RepositoryHandler rh;

			GridRow appendedRow;
			GridRow rangeRow;
			Controller controller;
			Static tempStatic;

			Edit rangeEdit;

			// colors and arrayColors refer to the same constant palette; one indexes it and the
			// other bounds the index.
			String[] colors = KpiPortletConstants.defaultColorConstants;
			int rowCount;
			int colCount;
			int lastRowIndex;
			String rangeType;
			KpiBean kpiBean;

			double dlastCurrentValueAmount;
			String lastCurrentValueAmount;
			int isDefaultValue = 0;
			String kpiID;
			int newRowHeight;

			componentContainer = event.getComponent()
					.getTopLevelContainer().getComponentContainer("gridPage");
			rangeGridBloxName = (String) componentContainer.getUserObject();
			rangeGridBlox = (GridBlox) manager.getBloxContext().getBlox(
					rangeGridBloxName);
			rangeGrid = rangeGridBlox.getBloxModel().getGrid();

			String[] arrayColors = KpiPortletConstants.defaultColorConstants;
			rowCount = rangeGrid.getRowCount();
			colCount = rangeGrid.getColumnCount();
			lastRowIndex = rowCount - 1;

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "KpiPortletEditController",
						"actionAppendRowButton()", "rowCount = " + rowCount
								+ ", colCount = " + colCount
								+ ", lastRowIndex = " + lastRowIndex);
			}

			// The KPI ID is found through the hidden static on "editModeledPage", searched from
			// the parent of the range grid's model.
			ComponentContainer editModeledPage = (ComponentContainer) rangeGridBlox
					.getBloxModel().getParent().searchForComponent(
							"editModeledPage");
			Static keyKpiIDStatic = editModeledPage.getStatic("hiddenKpiId");
			kpiID = keyKpiIDStatic.getTitle();

			rh = this.manager.getRepositoryHandler();
			kpiBean = rh.getKpiBeanById(kpiID);

			rangeType = kpiBean.getRangeType();
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "KpiPortletEditController",
						"actionAppendRowButton()", "kpiID = " + kpiID
								+ ", rangeType = " + rangeType);
			}
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "KpiPortletEditController",
						"actionAppendRowButton()", "lastRowIndex = "
								+ lastRowIndex);
			}
			// Resize rangeGridBlox if needed
			bloxModel = rangeGridBlox.getBloxModel();
			int standardRowHeight;
			// Duration rows hold four time-part edits, so each row is given a height of 130
			// instead of 39.
			if ("DURATION".equals(kpiBean.getDataType())
					&& !"PERCENTAGE".equals(rangeType)) {
				standardRowHeight = 130;
			} else {
				standardRowHeight = 39;
			}
			// The height is computed from the row count before the append and clamped to the range
			// 50 to 425. For example, 3 plain rows give 25 + 39 × 3 = 142, while 4 duration rows
			// give 545, which is cut to 425.
			newRowHeight = 25 + standardRowHeight * rowCount;
			if (newRowHeight > 425) {
				newRowHeight = 425;
			} else if (newRowHeight < 50) {
				newRowHeight = 50;
			}
			bloxModel.setHeight(newRowHeight);
			// With only the header row present there is no range row to copy, so a bare themed row
			// is inserted at the end and the bar is redrawn.
			if (lastRowIndex <= 0) {
				appendedRow = new GridRow();

				String styleClass = "csClXt csRwDtGnrtn";
				appendedRow.setThemeClass(styleClass);
				rangeGrid.insertRow(rowCount, appendedRow);

				rangeGridBlox.getBloxModel().changed();
				updateColorBar(rangeGrid, rangeType, kpiBean.getTarget(),
						kpiBean.getDataType());
			} else {
				// get the last row in the table
				rangeRow = rangeGrid.getRow(lastRowIndex);
				// Cloning the last range row gives the new row the same cells and components as
				// the previous row; the values are overwritten below.
				appendedRow = (GridRow) rangeRow.clone();

				// set the controllers for the appendedRow
				controller = rangeRow.getCell(3).getStatic(
						"colorStatic").getController();
				appendedRow.getCell(3).getStatic(
						"colorStatic").setController(
						controller);

				tempStatic = null;
				appendedRow.getCell(4).searchForComponent("iconButton")
						.setController(controller);

				appendedRow.getCell(5).searchForComponent("deleteButton")
						.setController(controller);

				// The row count becomes a provisional range ID; updateRanges swaps any ID that the
				// repository does not know for the row index.
				appendedRow.getCell(5).setUserObject(String.valueOf(rowCount));

				// Set color theme
				GridCell tempGridCell;
				// The previous last row's end cell is made read-only: its edit is removed and
				// replaced by a "<" label, with the number held as the cell value that
				// updateRanges and updateColorBar read for non-last rows.
				tempGridCell = rangeRow.getCell(2);
				tempGridCell.setThemeClass("csClXt csDtCl");
				rangeEdit = tempGridCell.getEdit(rangeEditName);
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, "KpiPortletEditController",
							"actionAppendRowButton()", "rangeEdit = "
									+ rangeEdit);
				}
				if (rangeEdit != null) {
					lastCurrentValueAmount = rangeEdit.getValue();
					tempGridCell.clear();
					Static staticObj = new Static("<");
					staticObj.setAlignment(3);
					tempGridCell.setAlignment(3);
					tempGridCell.add(staticObj);
					tempGridCell.setValue(lastCurrentValueAmount);
				} else {
					isDefaultValue = 1;
					lastCurrentValueAmount = (String) tempGridCell
							.getUserObject();
					tempGridCell.clear();
					Static staticObj = new Static("<");
					staticObj.setAlignment(3);
					tempGridCell.setAlignment(3);
					tempGridCell.add(staticObj);
					long value = Double.valueOf(lastCurrentValueAmount)
							.longValue();
					String valueString = KpiResultSetUtil.calculateDHMSString(
							value, this.manager);
					tempGridCell.setValue(valueString);
				}
				// Percentage ranges get a "%" label after the frozen end value.
				if ("PERCENTAGE".equalsIgnoreCase(rangeType)) {
					tempStatic = new Static("%");
					tempGridCell.add(tempStatic);
				}
				GridCell cell = appendedRow.getCell(0);
				Edit colEdit = cell.getEdit(rangeEditName);

				// Example: a header plus 3 ranges gives rowCount 4, so the appended range is
				// numbered 4 and the next one on the same grid 5.
				String temp = MessageFormat.format(resourceBundle
						.getString("new.range.name"),
						new Object[] { String.valueOf(rowCount) });
				colEdit.setValue(temp);

				// Plain numbers: the new start equals the previous end, and the new end is the
				// previous end plus 10.
				if (isDefaultValue == 0) {
					cell = appendedRow.getCell(1);
					colEdit = cell.getEdit(rangeEditName);
					colEdit.setValue(lastCurrentValueAmount);

					cell = appendedRow.getCell(2);
					colEdit = cell.getEdit(rangeEditName);

					dlastCurrentValueAmount = Double
							.valueOf(lastCurrentValueAmount).doubleValue();
					dlastCurrentValueAmount += 10;
					BigDecimal valueObject = new BigDecimal(
							(new StringBuffer()).append(
									dlastCurrentValueAmount).append("")
									.toString());
					// Whole results drop their fraction: "40" becomes 50.0 and then 50. A
					// fractional result such as 12.5 makes setScale(0) throw, because rounding
					// would be needed, so it stays "12.5".
					try {
						valueObject = valueObject.setScale(0);
					} catch (ArithmeticException e) {
						;
					}
					lastCurrentValueAmount = valueObject.toString();

					colEdit.setValue(lastCurrentValueAmount);
				} else {
					cell = appendedRow.getCell(1);
					GridCell endCell = appendedRow.getCell(2);
					cell.setUserObject(lastCurrentValueAmount);
					Edit DHMSEdit;
					String[] DHMSStrings = KpiResultSetUtil
							.calculateDHMSStrings((long) Double.valueOf(
									lastCurrentValueAmount).doubleValue());
					DHMSEdit = cell.getEdit(daysEditName);
					DHMSEdit.setValue(DHMSStrings[0]);
					DHMSEdit = cell.getEdit(hoursEditName);
					DHMSEdit.setValue(DHMSStrings[1]);
					DHMSEdit = cell.getEdit(minutesEditName);
					DHMSEdit.setValue(DHMSStrings[2]);
					DHMSEdit = cell.getEdit(secondsEditName);
					DHMSEdit.setValue(DHMSStrings[3]);

					// The end is the previous raw value truncated to a whole number plus 10000, in
					// the same unit as the stored value. For example, 5000 gives an end of 15000,
					// which is stored raw and shown as time parts.
					long value = Double.valueOf(lastCurrentValueAmount)
							.longValue()
							+ 10000;
					endCell.setUserObject(String.valueOf(value));
					DHMSStrings = KpiResultSetUtil
							.calculateDHMSStrings(value);
					DHMSEdit = endCell.getEdit(daysEditName);
					DHMSEdit.setValue(DHMSStrings[0]);
					DHMSEdit = endCell.getEdit(hoursEditName);
					DHMSEdit.setValue(DHMSStrings[1]);
					DHMSEdit = endCell.getEdit(minutesEditName);
					DHMSEdit.setValue(DHMSStrings[2]);
					DHMSEdit = endCell.getEdit(secondsEditName);
					DHMSEdit.setValue(DHMSStrings[3]);
				}

				cell = appendedRow.getCell(3);
				Static staticObj = cell
						.getStatic("colorStatic");
				// The color cycles through the palette by row position; for example, a previous
				// last row at index 3 gives entry 4, and the index wraps to 0 once it reaches the
				// palette length.
				Style style = new Style();
				style
						.setBackgroundColor(colors[(rangeRow.getIndex() + 1)
								% arrayColors.length]);
				staticObj.setStyle(style);

				// The row is added to the grid, the grid and model are marked changed, and the bar
				// is redrawn so it includes the new range.
				bloxModel.getGrid().addRow(appendedRow);
				bloxModel.getGrid().changed();
				bloxModel.changed();
				updateColorBar(rangeGrid, rangeType, kpiBean.getTarget(),
						kpiBean.getDataType());
			}
		} catch (Throwable t) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, "KpiPortletEditController",
						"actionAppendRowButton(ModelEvent event = " + event
								+ ")", "exception.occurred", t);
			}
			FFDCFilter
					.processException(
							t,
							"com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditController.actionAppendRowButton",
							"693", this);
			DashboardException dbe;
			if (t instanceof DashboardException) {
				dbe = (DashboardException) t;
			} else {
				dbe = new DashboardException("kpi.error.2041", manager
						.getMessageBundle(), t);
			}
			MessageBox.message(event.getComponent(), manager.getMessageBundle()
					.getString("error"), dbe);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger
					.logp(WsLevel.FINER, "KpiPortletEditController",
							"actionAppendRowButton(ModelEvent)", "Method Ended");
	}

	/**
	 * Redraws the "rangeColorBar" container, found two top-level containers up from the grid, as
	 * one colored spacer per range whose width is proportional to that range's size.
	 */
	private void updateColorBar(Grid rangeGrid, String rangeType,
			BigDecimal target, String dataType) throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiPortletEditController",
					"updateColorBar(Grid rangeGrid = " + rangeGrid
							+ ", String rangeType = " + rangeType
							+ ", BigDecimal target = " + target
							+ ", String dataType = " + dataType + ")",
					"Method Started");
		try {
			ComponentContainer colorBarBoxContainer = rangeGrid
					.getTopLevelContainer().getParent().getTopLevelContainer()
					.getComponentContainer("rangeColorBar");
			// Cleared first so that spacers from an earlier draw do not pile up.
			colorBarBoxContainer.clear();

			int rowCount = rangeGrid.getRowCount();
			int numRanges = rowCount - 1;

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, "KpiPortletEditController",
						"updateColorBar()", "rowCount = " + rowCount
								+ ", numRanges = " + numRanges);

			// With no range rows, the bar is left empty but still marked changed, so the empty
			// state is rendered.
			if (numRanges < 1) {
				colorBarBoxContainer.changed();
				if (logger.isLoggable(WsLevel.FINER)) {
					logger
							.logp(WsLevel.FINER, "KpiPortletEditController",
									"updateColorBar(Grid, String, BigDecimal, String)",
									"Method Ended");
				}
				return;
			} else {
				boolean isDuration = dataType
						.equals("DURATION");
				boolean isPercentage = "PERCENTAGE"
						.equalsIgnoreCase(rangeType);
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, "KpiPortletEditController",
							"updateColorBar()", "isDuration = " + isDuration
									+ ", isPercentage = " + isPercentage);

				String startText;
				String endText;
				double startValue;
				double endValue;
				double startDouble;
				double endDouble;
				double rangeSpan;
				double rangeFactor;
				Spacer spacer;
				int colorWidth;
				String colorValue;

				if (rowCount > 1) {
					// The overall span runs from the first range's start to the last range's end,
					// read from the same cells updateRanges uses.
					if (isDuration && !isPercentage) {
						startText = (String) rangeGrid.getCell(1, 1)
								.getUserObject();
						endText = (String) rangeGrid.getCell(rowCount - 1, 2)
								.getUserObject();
						startDouble = Double.valueOf(startText).doubleValue();
						endDouble = Double.valueOf(endText).doubleValue();
					} else {
						startText = rangeGrid.getCell(1, 1).getEdit(
								rangeEditName).getValue();
						endText = rangeGrid.getCell(rowCount - 1, 2).getEdit(
								rangeEditName).getValue();
						startDouble = Double.valueOf(startText).doubleValue();
						endDouble = Double.valueOf(endText).doubleValue();
						// Percentage bounds are turned into absolute values against the target.
						// For example, with a target of 200, 0% to 100% becomes 0 to 200.
						if (isPercentage && (target != null)) {
							double targetDouble = target.doubleValue();
							startDouble = startDouble * targetDouble / 100;
							endDouble = endDouble * targetDouble / 100;
						}
					}
					rangeSpan = endDouble - startDouble;
					// Pixels per unit: a span of 200 with a bar width of 500 gives 2.5.
					rangeFactor = rangeColorBarWidth / rangeSpan;
					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST,
								"KpiPortletEditController", "updateColorBar()",
								"lowestDouble = " + startDouble
										+ ", highestDouble = " + endDouble
										+ ", rangeSpan = " + rangeSpan
										+ ", rangeFactor = " + rangeFactor);
					}
					for (int i = 0; i < numRanges; i++) {
						if (isDuration && !isPercentage) {
							startText = (String) rangeGrid.getCell(i + 1, 1)
									.getUserObject();
							endText = (String) rangeGrid.getCell(i + 1, 2)
									.getUserObject();
						} else {
							startText = rangeGrid.getCell(i + 1, 1).getEdit(
									rangeEditName).getValue();
							if (i == numRanges - 1) {
								endText = rangeGrid.getCell(i + 1, 2).getEdit(
										rangeEditName).getValue();
							} else {
								endText = rangeGrid.getCell(i + 1, 2)
										.getValue();
							}
						}
						startValue = Double.valueOf(startText).doubleValue();
						endValue = Double.valueOf(endText).doubleValue();
						if (logger.isLoggable(WsLevel.FINEST)) {
							logger.logp(WsLevel.FINEST,
									"KpiPortletEditController",
									"updateColorBar()", "startValue = "
											+ startValue + ", endValue = "
											+ endValue);
						}
						if (isPercentage && (target != null)) {
							double targetDouble = target.doubleValue();
							startValue = targetDouble * startValue / 100;
							endValue = targetDouble * endValue / 100;
						}
						// The width is truncated to an int; for example, a range from 0 to 50 at
						// 2.5 gives 125. Because each spacer is rounded down, the spacers together
						// can fall a few short of the full bar width.
						colorWidth = (int) ((endValue - startValue) * rangeFactor);
						colorValue = rangeGrid
								.getCell(i + 1, 3)
								.getStatic("colorStatic")
								.getStyle().getBackgroundColor();
						if (logger.isLoggable(WsLevel.FINEST)) {
							logger.logp(WsLevel.FINEST,
									"KpiPortletEditController",
									"updateColorBar()", "colorWidth = "
											+ colorWidth + ", colorValue = "
											+ colorValue);
						}
						spacer = new Spacer();
						Style style = new Style();
						style.setBackgroundColor(colorValue);
						spacer.setStyle(style);
						spacer.setWidth(colorWidth);
						// Every spacer has the same fixed height; only the width carries the range
						// size.
						spacer.setHeight(20);
						colorBarBoxContainer.add(spacer);
					}
				}
				colorBarBoxContainer.changed();
			}
		} catch (Throwable t) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, "KpiPortletEditController",
						"updateColorBar(Grid rangeGrid = " + rangeGrid
								+ ", String rangeType = " + rangeType
								+ ", BigDecimal target = " + target
								+ ", String dataType = " + dataType + ")",
						"exception.occurred", t);
			}
			FFDCFilter
					.processException(
							t,
							"com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditController.updateColorBar",
							"811", this);
			if (t instanceof DashboardException) {
				throw (DashboardException) t;
			}
			throw new DashboardException("kpi.error.2042", manager
					.getMessageBundle(), t);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger
					.logp(WsLevel.FINER, "KpiPortletEditController",
							"updateColorBar(Grid, String, BigDecimal, String)",
							"Method Ended");
	}

	/**
	 * Callback for the reset confirmation. Any answer other than "cancel" (compared without case)
	 * reloads the KPI's default ranges into the range grid, and the method always returns false.
	 * topContainer must already be set by actionResetDefaults.
	 */
	public boolean action(MessageBox messageBox, String actionKey) {
		if (logger.isLoggable(WsLevel.FINER))
			logger
					.logp(
							WsLevel.FINER,
							"KpiPortletEditController",
							"action(MessageBox messageBox = " + messageBox
									+ ", String action = " + actionKey + ")",
							"Method Started");
		if (!"cancel".equalsIgnoreCase(actionKey)) {
			try {
				KpiPortletBean bean = manager.getEditBean();
				ComponentContainer rangesPage = topContainer
						.getComponentContainer("gridPage");

				String rangeGridBloxName = (String) rangesPage.getUserObject();
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, "KpiPortletEditController",
							"action()", "rangeGridBloxName = "
									+ rangeGridBloxName);
				}
				BloxContext context = manager.getBloxContext();

				GridBlox rangeGridBlox = (GridBlox) context
						.getBlox(rangeGridBloxName);
				DataBlox dataBlox = rangeGridBlox.getDataBlox();

				String keyKpiIDName = "hiddenKpiId";
				// The KPI ID is read from this controller's own container, not from topContainer.
				Static keyKpiIDStatic = container.getStatic(keyKpiIDName);
				String kpiID = keyKpiIDStatic.getTitle();

				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, "KpiPortletEditController",
							"action()", "kpiID = " + kpiID);

				RepositoryHandler rh = this.manager.getRepositoryHandler();
				KpiBean kpiBeanTemp = rh.getKpiBeanById(kpiID);

				// Records in the bean that this KPI's defaults were restored; actionCancelkpi
				// clears the flag again.
				bean.setRestoreDefaultsFlag(kpiID);
				Static staticObjTemp = topContainer
						.getStatic("personalizedRangesStatic");

				// Hides the notice shown for personalized ranges, because the grid is about to
				// show the defaults.
				staticObjTemp.setVisible(false);
				staticObjTemp.changed();

				// The old result set is cleared before the default ranges are loaded into a new
				// ResultSetBlox bound to the same data blox.
				dataBlox.clearResultSet();

				ResultSetBlox rs = new ResultSetBlox();
				rs
						.init(context, manager.getNamespace()
								+ "reloadDefaults");
				rs.setDataBlox(dataBlox);
				rs.loadResultSet(KpiResultSetUtil
						.getEditRangeResultSet(manager, kpiID));

				BloxModel bloxModel = rangeGridBlox.getBloxModel();
				bloxModel.changed();
				// The bar is redrawn from the reloaded grid using the KPI's stored range type,
				// target and data type.
				updateColorBar(bloxModel.getGrid(), kpiBeanTemp.getRangeType(),
						kpiBeanTemp.getTarget(), kpiBeanTemp.getDataType());

			} catch (Throwable t) {
				if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, "KpiPortletEditController",
							"action(MessageBox messageBox = " + messageBox
									+ ", String action = " + actionKey + ")",
							"exception.occurred", t);
				}
				FFDCFilter
						.processException(
								t,
								"com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditController.action",
								"868", this);
				DashboardException dbe;
				if (t instanceof DashboardException) {
					dbe = (DashboardException) t;
				} else {
					dbe = new DashboardException("kpi.error.2043", manager
							.getMessageBundle(), t);
				}
				MessageBox.message(topContainer, manager.getMessageBundle().getString(
						"error"), dbe);
			}
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiPortletEditController",
					"action(MessageBox, String)",
					"Method Ended - return value = false");
		return false;
	}

	/**
	 * Asks the user to confirm a range reset; the actual reload happens later in action().
	 */
	public void actionResetDefaults(ModelEvent event) throws Exception {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiPortletEditController",
					"actionResetDefaults(ModelEvent event = " + event + ")",
					"Method Started");
		try {
			ResourceBundle resourceBundle = manager.getMessageBundle();
			// Stored in the field before the box opens, because action() runs later and needs this
			// container to find "gridPage".
			topContainer = event.getComponent().getTopLevelContainer();
			// option 1 shows an OK/Cancel box; the answer comes back through action()
			MessageBox.message(event.getComponent(), resourceBundle
					.getString("websphere.business.monitor.alert"),
					resourceBundle
							.getString("confirm.range.reset"),
					1, this);
		} catch (Throwable t) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, "KpiPortletEditController",
						"actionResetDefaults(ModelEvent event = " + event
								+ ")", "exception.occurred", t);
			}
			FFDCFilter
					.processException(
							t,
							"com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditController.actionResetDefaults",
							"892", this);
			DashboardException dbe;
			if (t instanceof DashboardException) {
				dbe = (DashboardException) t;
			} else {
				dbe = new DashboardException("kpi.error.2043", manager
						.getMessageBundle(), t);
			}
			MessageBox.message(topContainer, manager.getMessageBundle().getString(
					"error"), dbe);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiPortletEditController",
					"actionResetDefaults(ModelEvent)", "Method Ended");
	}

}
