/*
 * Formats the grid that lists modeled KPIs and drives the switch from that grid to a detail page
 * for one KPI. gridFilter sizes the grid by its row count. cellFilter turns each data cell of
 * column 2 into an image button that carries the KPI id, and adds a sort image to the headers of
 * columns 0 and 1. When the button is pressed, its controller writes the id to a hidden static,
 * fills the detail page through populateRangePropertiesPage, and hides the grid page. That method
 * reads the KPI through the shared manager, fills the labels, swaps the target field between one
 * edit and a days/hours/minutes/seconds group depending on data type, and reloads the range grid
 * named by the grid page's user object.
 */
package com.ibm.wbimonitor.dashboard.jsr168.gauge;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.DataBlox;
import com.alphablox.blox.DataViewBlox;
import com.alphablox.blox.GridBlox;
import com.alphablox.blox.ResultSetBlox;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.GridBrixModel;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Controller;
import com.alphablox.blox.uimodel.core.Edit;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.MessageBox;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.ToolbarButton;
import com.alphablox.blox.uimodel.core.event.ModelEvent;
import com.alphablox.blox.uimodel.core.grid.Grid;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.alphablox.blox.uimodel.tags.IGridFilter;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.repository.kpi.KpiBean;
import com.ibm.wbimonitor.repository.kpi.KpiDimensionBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * 
 *<p>
 *<pre>
 * IBM WebSphere Business Monitor SDO
 *
 * Description: This filter controls the display of the grid which lists the modeled metrics
 * expressed as Kpi's. The primary job of this class is to format each row into a series
 * of columns with specific formatting and actions on some of the cells.
 * </pre>
 *</p>
 */
public class GaugePortletConfigGridFilter implements IGridFilter {
	
    public static final String COPYRIGHT =
    	"Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005," +
    	" 2006. All rights reserved.  US Government Users Restricted Rights - Use, " +
		"duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    
    /**
     * Logger created with the gauge message bundle, so its message keys resolve against that
     * bundle.
     */
    private static Logger logger = Logger.getLogger(GaugePortletConfigGridFilter.class.getName(),
			"com.ibm.wbimonitor.dashboard.jsr168.i18n.gauge_message");
	
	/**
	 * Supplies the context path for image URLs, the resource and message bundles, the repository
	 * handler, the blox context and the namespace; it is set only by the public constructor.
	 */
	private GaugePortletManager manager;
	
	/**
	 * Names of the four duration edits and of their container. createDurationFields assigns them,
	 * while populateRangePropertiesPage and updateDurationFields look components up by them, so
	 * all of them must stay in step.
	 */
	private static final String daysEditName = "targetDaysEditName";
	private static final String hoursEditName = "targetHoursEditName";
	private static final String minutesEditName = "targetMinutesEditName";
	private static final String secondsEditName = "targetSecondsEditName";
	private static final String durationContainerName = "targetDurationContainer";
		
	/**
	 * The filter needs a manager for nearly every step, which is why the no-argument constructor
	 * is private.
	 */
	public GaugePortletConfigGridFilter(GaugePortletManager manager) {
		this();
		this.manager = manager;
	}
	
	private GaugePortletConfigGridFilter() {
		super();
	}
	
	/* (non-Javadoc)
	 * @see com.alphablox.blox.uimodel.tags.IGridFilter#gridFilter(com.alphablox.blox.DataViewBlox, com.alphablox.blox.uimodel.GridBrixModel)
	 */
	public void gridFilter(DataViewBlox dataViewBlox, GridBrixModel gridBrixModel) throws Exception {
		
		// The view is cast to a grid blox, so any other view type would throw ClassCastException
		// here.
		GridBlox gridBlox = (GridBlox)dataViewBlox;
		
		// Set the height of the grid
		BloxModel bloxModel = gridBlox.getBloxModel();
		Grid grid = (Grid) gridBlox.getBloxModel().getGrid();
		// The height allows 25 pixels for the header row and 39 per data row, then is held between
		// 50 and 500. For example, 5 rows give 25 + 4 * 39 = 181; a lone header row gives 25,
		// raised to 50; 14 rows give 532, cut to 500.
		int height = (25 + (grid.getRowCount()-1) * 39);
		if (height > 500) {
			height = 500;
		} else if (height < 50) {
			height = 50;
		}
		bloxModel.setHeight(height);
	}
	
	/* (non-Javadoc)
	 * @see com.alphablox.blox.uimodel.tags.IGridFilter#cellFilter(com.alphablox.blox.DataViewBlox, com.alphablox.blox.uimodel.core.grid.GridCell)
	 */
	public void cellFilter(DataViewBlox dataViewBlox, GridCell gridCell) throws Exception {
		
		// Provide state we will need for entering the "modified configuration" page
		// This method being called is the cell that should be tagges with the Kpi's
		// getId() value.
		if ( ! gridCell.isColumnHeader() ) { // Only set this up for the non-column-headers
			// Only column 2 gets a button; other data cells fall through the switch unchanged.
			int colIndex = gridCell.getColumn().getIndex();
			switch(colIndex) {
				case(2):
					// The name is both the id and the name - so the same method works.
					String kpiId = gridCell.getValue();
					// The cell's text is read first and then cleared, so the button replaces the
					// KPI id instead of sitting beside it.
					gridCell.clear();
					ToolbarButton reconfigure = new ToolbarButton();
					reconfigure.setName("modeledConfigButton");
					reconfigure.setThemeBasedImage(false);
					reconfigure.setImageURL(new StringBuffer().append(manager.getContextPath()).append(
							"/images/modeledConfigButton.gif").toString());
					// The id rides on the button as its user object, and the controller reads it
					// back from the event source instead of capturing the local variable.
					reconfigure.setUserObject(kpiId);
					// The handler method's name matches the button name set above, with an action
					// prefix.
					reconfigure.setController(new Controller() {
						public boolean actionModeledConfigButton(ModelEvent event)
								throws Exception {
							// Both pages are found by climbing from the button's top-level
							// container to its parent and then to that parent's top-level
							// container, which holds both named pages and the hidden KPI id
							// static.
							ComponentContainer configureModeledPage = 
								event.getComponent().getTopLevelContainer().getParent()
									.getTopLevelContainer().getComponentContainer("configureModeledPage");
							ComponentContainer gridPage = 
								event.getComponent().getTopLevelContainer().getParent()
								.getTopLevelContainer().getComponentContainer("gridPage");
							String kpiId = (String)event.getComponent().getUserObject();
							
							/* 
							 *  Record the KPI ID to a field in the page context so we know
							 *  which KPI to use when we ask for permissions for this KPI.
							 */
							event.getComponent().getTopLevelContainer().getParent().getTopLevelContainer().getStatic("hiddenKpiId").setTitle(kpiId);

							// The grid page's user object holds the name of the blox that shows
							// the range rows. The detail page is filled before the visibility swap
							// so that it appears with this KPI's data.
							populateRangePropertiesPage(configureModeledPage, 
									kpiId, 
									(String)gridPage.getUserObject());
							configureModeledPage.setVisible(true);
							gridPage.setVisible(false);
							// Marks the shared container changed so that the visibility flip and
							// the new content are rendered.
							event.getComponent().getTopLevelContainer().getParent().getTopLevelContainer().changed();
							return false;
						}
					});
					gridCell.add(reconfigure);
					break;
			}
		}
		
		// Add the column sorting indicator to the data columns
		int colIndex = gridCell.getColumn().getIndex();
		// The three searches keep an indicator from being added when one is already present.
		// Because the image added here is named dataSort, running the filter again on the same
		// cell does not add a second one.
		if (gridCell.isColumnHeader() && (colIndex == 0 || colIndex == 1)
				&& gridCell.searchForComponent("columnHeaderSortIndicator") == null
				&& gridCell.searchForComponent("rowHeaderSortIndicator") == null
				&& gridCell.searchForComponent("dataSort") == null) {
			// The text argument comes from the view.sort.indicator key, and the image path is
			// built under the context path.
			Image columnImage = new Image("GaugeSortableColumnImageName", manager.getResourceBundle().getString(
					"view.sort.indicator"), new StringBuffer().append(manager.getContextPath())
					.append("/images/clm_sorted.gif").toString());
			columnImage.setThemeBasedImage(false);
			columnImage.setClickable(true);
			columnImage.setName("dataSort");
			gridCell.add(columnImage);
		}
	}
	
	/**
	 * This method will populate the range properties page for the given kpi id.
	 * 
	 * @param editModeledPage
	 * @param kpiId
	 * @param detailsGridBlox name of the grid blox showing the ranges
	 */
	private void populateRangePropertiesPage(ComponentContainer editModeledPage, String kpiId, String detailsGridBlox) {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					this.getClass().getName(),
					"populateRangePropertiesPage(ComponentContainer editModeledPage = " + 
						editModeledPage  + ", String kpiID = " + kpiId + 
						", String rangeGridBloxName = " + detailsGridBlox + ")",
					"Method Started");
		}
		
		// Every step below runs inside one try. A missing component, a null KPI bean or any other
		// failure stops the filling at that point and ends in the error box rather than
		// propagating.
		try {
		
			// The expand button's image is reset to the non-theme image under the context path
			// each time the page is filled.
			ToolbarButton button = (ToolbarButton) editModeledPage.searchForComponent("expandDetailsButton");
			button.setThemeBasedImage(false);
			button.setImageURL(new StringBuffer().append(manager.getContextPath()).append(
						"/images/expandDetailsButton.gif").toString());
			
			RepositoryHandler repository = manager.getRepositoryHandler();
			ResourceBundle resourceBundle = manager.getResourceBundle();

			// Establish the full KPI we will use for the page
			KpiBean kpiBean = repository.getKpiBeanById(kpiId);
			
			// Set the name
			Static modeledNameStatic = (Static) editModeledPage.searchForComponent("modeledNameStatic");
			String name = kpiBean.getName();
			// Each text field here maps null to an empty title, so a null never reaches setTitle.
			if (name == null) {
				name = ""; //$NON-NLS-1$
			}
			modeledNameStatic.setTitle(name);
			
			// Set the description
			Static modeledDescStatic = (Static) editModeledPage.searchForComponent("modeledDescriptionStatic");
			String description = kpiBean.getDescription();
			if (description == null) {
				description = ""; //$NON-NLS-1$
			}
			modeledDescStatic.setTitle(description);

			// Set the monitoring model
			Static monitorStatic = (Static) editModeledPage.searchForComponent("monitoringModelStatic");
			// The monitoring model name comes from a second repository lookup by the KPI's model
			// id.
			String monitorName = repository.getMmBeanById(kpiBean.getMmId()).getName();
			if (monitorName == null) {
				monitorName = ""; //$NON-NLS-1$
			}
			monitorStatic.setTitle(monitorName);
			
			// Set the Cube name
			Static cubeStatic = (Static) editModeledPage.searchForComponent("cubeStatic");
			String cubeName = kpiBean.getCubeName();
			if (cubeName == null) {
				cubeName = ""; //$NON-NLS-1$
			}
			cubeStatic.setTitle(cubeName);
			
			// Set the aggregated measure
			Static aggregateMeasureStatic = (Static) editModeledPage.searchForComponent("aggregateMeasureStatic");
			String aggregateMeasure = kpiBean.getAggregatedMeasure();
			if (aggregateMeasure == null) {
				aggregateMeasure = ""; //$NON-NLS-1$
			}
			aggregateMeasureStatic.setTitle(aggregateMeasure);
			
			// Set the dimensions
			Static dimensionStatic = (Static) editModeledPage.searchForComponent("dimensionsStatic");
			KpiDimensionBean[] kpiDimensionBeans = repository.getKpiDimensionBeansByKpiId(kpiId);
			StringBuffer dimensionsBuffer = new StringBuffer();
			// The title is the first bean's dimension, a colon, then every bean's value after a
			// space. Beans with dimension Region and values East and West give "Region: East
			// West"; no beans give an empty title.
			if(kpiDimensionBeans.length > 0){
				dimensionsBuffer.append(kpiDimensionBeans[0].getDimension());
				dimensionsBuffer.append(":"); //$NON-NLS-1$
				for(int i = 0;i< kpiDimensionBeans.length;i++){
					dimensionsBuffer.append(" "); //$NON-NLS-1$
					dimensionsBuffer.append(kpiDimensionBeans[i].getValue());
				}
			}
			dimensionStatic.setTitle(dimensionsBuffer.toString());
			
			// Set the time period
			Static timeStatic = (Static) editModeledPage.searchForComponent("timePeriodStatic");
			String timeString = createTimePeriodString(kpiBean);
			timeStatic.setTitle(timeString);

			// Set Target - this is the hardest : -(
			boolean isDuration = "DURATION".equalsIgnoreCase(kpiBean.getDataType());
			Edit targetEdit = (Edit) editModeledPage.searchForComponent("targetEdit");
			BigDecimal targetDecimal = kpiBean.getTarget();
			// setScale(0) without a rounding mode succeeds only when no non-zero fraction is lost.
			// So 12.00 becomes 12, while 12.5 throws ArithmeticException and is kept as 12.5.
			try {
				if (targetDecimal != null) {
					// Remove any remaining decimals
					targetDecimal = targetDecimal.setScale(0);
				}
			} catch (ArithmeticException e) {
				// Keep the unscaled value
			}

			// The page holds either the plain target edit or, in its place, the duration container
			// left by an earlier KPI. Both states are handled, and each branch swaps in the
			// component this KPI needs.
			if (targetEdit != null) {
				// This test requires that the null test be here.
				if (targetDecimal == null) {
					// Show a dash only if target is null
					targetEdit.setValue("-");
					targetEdit.setDisabled(true);
				} else {
					// If target is not null - but the edit is the one that is showing...
					targetEdit.setDisabled(false);
					if (isDuration) {
						ComponentContainer newDurationFields = new ComponentContainer(durationContainerName);
						// longValue drops any fraction kept above before the value is split into
						// days, hours, minutes and seconds.
						createDurationFields(targetDecimal.longValue(), newDurationFields);
						ComponentContainer parent = targetEdit.getParent();
						// Replacing the edit within its parent keeps the new group in the same
						// position; changed marks the parent for redraw.
						parent.replace(targetEdit, newDurationFields);
						parent.changed();
					} else {
						targetEdit.setValue(String.valueOf(targetDecimal));
					}
				}
			} else { // if (targetEdit == null) - the duration fields are showing instead
				// The container built by createDurationFields is found by its shared name.
				ComponentContainer editContainer = editModeledPage.getComponentContainer(durationContainerName);
				ComponentContainer parent = editContainer.getParent();
				// Another duration KPI only refreshes the existing edits. Anything else, including
				// a null target, rebuilds the single edit and puts it back in the container's
				// place.
				if(targetDecimal != null && isDuration){
					updateDurationFields(targetDecimal.longValue(), editContainer);
				} else {
					// The rebuilt edit keeps the name targetEdit, so the lookup at the top of this
					// section finds it the next time.
					targetEdit = new Edit("targetEdit");
					targetEdit.setThemeClass("wbmonitorTextAlignRight csFntSpc");
					if (targetDecimal == null) {
						// Show a dash only if target is null
						targetEdit.setValue("-"); //$NON-NLS-1$
						targetEdit.setDisabled(true);
					} else {
						targetEdit.setValue(String.valueOf(targetDecimal));
						targetEdit.setDisabled(false);
					}
					parent.replace(editContainer, targetEdit);
				}
			}
			
			// Set the rangetType
			Static rangeTypeStatic = (Static) editModeledPage.searchForComponent("rangeTypeStatic");
			String rangeTypeString = kpiBean.getRangeType();
			if (rangeTypeString == null) {
				rangeTypeString = ""; //$NON-NLS-1$
			}
			// ACTUAL_VALUE and PERCENTAGE are matched ignoring case and shown with localized text.
			if (rangeTypeString.equalsIgnoreCase("ACTUAL_VALUE")) {
				rangeTypeStatic.setTitle(resourceBundle.getString("text.actual.value"));
			} else if ("PERCENTAGE".equalsIgnoreCase(rangeTypeString)) {
				rangeTypeStatic.setTitle(resourceBundle.getString("text.percentage"));
			} else {
				// Any other range type is shown as is
				rangeTypeStatic.setTitle(rangeTypeString);
			}
			
			// Set the kpiId
			Static kpiIdStatic = (Static) editModeledPage.searchForComponent("kpiIdStatic");
			kpiIdStatic.setTitle(kpiId);
			
			// Set the versionNumber
			Static versionNumberStatic = (Static) editModeledPage.searchForComponent("versionNumberStatic");
			versionNumberStatic.setTitle(String.valueOf(kpiBean.getMmVersion()));
			
			// Populate the Range Boundary fields
			
			BloxContext context = manager.getBloxContext();
			
			// The grid named by the caller is looked up in the shared blox context. Its data blox
			// is cleared before new rows are loaded, so the previous KPI's ranges do not remain.
			GridBlox gridBlox = (GridBlox) context.getBlox(detailsGridBlox);
			DataBlox dataBlox = gridBlox.getDataBlox();
			dataBlox.clearResultSet();
			
				// This part uses an unmanaged blox
			ResultSetBlox rangeSetBlox = new ResultSetBlox();
			rangeSetBlox.init(context, new StringBuffer().append(manager.getNamespace()).append(
				"resultSetBloxName").toString()); //$NON-NLS-1$
			rangeSetBlox.setDataBlox(dataBlox);
			
			rangeSetBlox.loadResultSet(KpiResultSetUtil.getConfigRangeResultSet(manager, kpiId));
			
			// Marks the grid model changed so that the new range rows render.
			gridBlox.getBloxModel().changed();
		} catch (Exception e) {
			// The failure is recorded for first-failure data capture, then logged at SEVERE with
			// the inputs, then shown on the detail page as a message box titled with the
			// validation.error text.
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortletConfigGridFilter.populateRangePropertiesPage", "340", this);
			ResourceBundle messageBundle = manager.getMessageBundle();
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(
						WsLevel.SEVERE,
						this.getClass().getName(),
						"populateRangePropertiesage(ComponentContainer editModeledPage = " + 
							editModeledPage  + ", String kpiID = " + kpiId + 
							", String rangeGridBloxName = " + detailsGridBlox + ")",
						messageBundle.getString("exception.loading.configpage"), e);
			}
			MessageBox.message(editModeledPage, messageBundle.getString("validation.error"), messageBundle
					.getString("exception.loading.configpage"));	
		}
		// This trace sits outside the try, so it is written after a failure as well as after
		// success.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					this.getClass().getName(),
					"populateRangePropertiesPage(ComponentContainer editModeledPage = " + 
					editModeledPage  + ", String kpiID = " + kpiId + 
					", String rangeGridBloxName = " + detailsGridBlox + ")",
					"Method Ended");
		}	
	}
			

	/**
	 * Update the duration date fields 
	 * 
	 * @param milliseconds
	 * @param editContainer
	 * @throws Exception
	 */
	private void updateDurationFields(long milliseconds, ComponentContainer editContainer) throws Exception {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "updateDurationFields(int milliseconds = "
					+ milliseconds + ", ComponentContainer editContainer = " + editContainer + ")",
					"Method Started");
		}
		manager.getResourceBundle();
		// Entries 0 to 3 of the returned array are written to the days, hours, minutes and seconds
		// edits in that order, the same mapping createDurationFields uses.
		String[] dhmsStrings = KpiResultSetUtil.calculateDHMSStrings(milliseconds);
		
		// The edits are found by the names createDurationFields gave them.
		editContainer.getEdit(daysEditName).setValue(dhmsStrings[0]);
		editContainer.getEdit(hoursEditName).setValue(dhmsStrings[1]);
		editContainer.getEdit(minutesEditName).setValue(dhmsStrings[2]);
		editContainer.getEdit(secondsEditName).setValue(dhmsStrings[3]);
		// Only the values change; the container and its layout stay as built.
		editContainer.changed();

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "updateDurationFields(int milliseconds = "
					+ milliseconds + ", ComponentContainer editContainer = " + editContainer + ")",
					"Method Ended");
		}
	}

	/**
	 * Add the duration date fields 
	 * 
	 * @param milliseconds
	 * @param editContainer
	 * @throws Exception
	 */
	private void createDurationFields(long milliseconds, ComponentContainer editContainer) throws Exception {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "createDurationFields(int milliseconds = "
					+ milliseconds + ", ComponentContainer editContainer = " + editContainer + ")",
					"Method Started");
		}
		ResourceBundle resourceBundle = manager.getResourceBundle();
		String[] dhmsStrings = KpiResultSetUtil.calculateDHMSStrings(milliseconds);

		// Four rows are built the same way, each a horizontal pair of a right-aligned edit and its
		// localized unit label.
		ComponentContainer targetContainer0 = new ComponentContainer();
		targetContainer0.setLayout(new HorizontalLayout());			
			Edit targetEdit = new Edit(daysEditName);
			targetEdit.setThemeClass("wbmonitorTextAlignRight csFntSpc");
			targetEdit.setValue(dhmsStrings[0]);
			Static targetStatic = new Static(resourceBundle.getString("days"));
			targetStatic.setThemeClass("csLblFnt");
			targetContainer0.add(targetEdit);
			targetContainer0.add(targetStatic);
		ComponentContainer targetContainer1 = new ComponentContainer();
		targetContainer1.setLayout(new HorizontalLayout());			
			targetEdit = new Edit(hoursEditName);
			targetEdit.setThemeClass("wbmonitorTextAlignRight csFntSpc");
			targetEdit.setValue(dhmsStrings[1]);
			targetStatic = new Static(resourceBundle.getString("hours"));
			targetStatic.setThemeClass("csLblFnt");
			targetContainer1.add(targetEdit);
			targetContainer1.add(targetStatic);
		ComponentContainer targetContainer2 = new ComponentContainer();
		targetContainer2.setLayout(new HorizontalLayout());			
			targetEdit = new Edit(minutesEditName);
			targetEdit.setThemeClass("wbmonitorTextAlignRight csFntSpc");
			targetEdit.setValue(dhmsStrings[2]);
			targetStatic = new Static(resourceBundle.getString("minutes"));
			targetStatic.setThemeClass("csLblFnt");
			targetContainer2.add(targetEdit);
			targetContainer2.add(targetStatic);
		ComponentContainer targetContainer3 = new ComponentContainer();
		targetContainer3.setLayout(new HorizontalLayout());			
			targetEdit = new Edit(secondsEditName);
			targetEdit.setValue(dhmsStrings[3]);
			targetEdit.setThemeClass("wbmonitorTextAlignRight csFntSpc");
			targetStatic = new Static(resourceBundle.getString("seconds"));
			targetStatic.setThemeClass("csLblFnt");
			targetContainer3.add(targetEdit);
			targetContainer3.add(targetStatic);
			
		// The rows are added days first, each followed by a spacer, so the container ends up with
		// eight children.
		editContainer.add(targetContainer0);
		editContainer.add(new Spacer());
		editContainer.add(targetContainer1);
		editContainer.add(new Spacer());
		editContainer.add(targetContainer2);
		editContainer.add(new Spacer());
		editContainer.add(targetContainer3);
		editContainer.add(new Spacer());
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "createDurationFields(int milliseconds = "
					+ milliseconds + ", ComponentContainer editContainer = " + editContainer + ")",
					"Method Ended");
		}
	}

	/**
	 * Returns the String that describes the Time Period of the KpiBean
	 * 
	 * @param kpiBean
	 * @return the time period description, empty if the kpi has no time period method
	 */
	private String createTimePeriodString(KpiBean kpiBean) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "createTimePeriodString(KpiBean kpiBean = "
					+ kpiBean + ")", "Method Started");
		}
		ResourceBundle resourceBundle = manager.getResourceBundle();
		// The text is built in parts: the localized period kind, a colon, its details, and, for
		// repeating and rolling periods, whether the previous or the current period is used.
		StringBuffer rval = new StringBuffer();
		String timePeriodType = kpiBean.getTimePeriodMethod();
		// A null method is treated as empty and, like any unmatched method, yields an empty
		// string.
		if (timePeriodType == null) {
			timePeriodType = ""; //$NON-NLS-1$
		} else if (timePeriodType.equalsIgnoreCase("REPEATINGPERIOD")) {
			rval.append(resourceBundle.getString("text.repeating.period")); //$NON-NLS-1$
			rval.append(": "); //$NON-NLS-1$
			String repeatingPeriodType = kpiBean.getRepeatingPeriodType();
			// A repeating type other than the three listed adds nothing, so the colon is followed
			// directly by the comma below.
			if (repeatingPeriodType.equalsIgnoreCase("YEARLY")) {
				rval.append(resourceBundle.getString("text.yearly")); //$NON-NLS-1$
			} else if (repeatingPeriodType.equalsIgnoreCase("MONTHLY")) {
				rval.append(resourceBundle.getString("text.monthly")); //$NON-NLS-1$
			} else if (repeatingPeriodType.equalsIgnoreCase("DAILY")) {
				rval.append(resourceBundle.getString("text.daily")); //$NON-NLS-1$
			}
			rval.append(", "); //$NON-NLS-1$
			// 0 means previous period, 1 means current period
			if (kpiBean.getUseCurrentPeriod().byteValue() == 0) {
				rval.append(resourceBundle.getString("text.previous.period")); //$NON-NLS-1$
			} else if (kpiBean.getUseCurrentPeriod().byteValue() == 1) {
				rval.append(resourceBundle.getString("text.current.period")); //$NON-NLS-1$
			}
		} else if (timePeriodType.equalsIgnoreCase("ROLLINGPERIOD")) {
			rval.append(resourceBundle.getString("text.rolling.period")); //$NON-NLS-1$
			rval.append(": "); //$NON-NLS-1$
			// MessageFormat fills the pattern's placeholders from objs, so the rolling day count
			// is passed as argument 0.
			String pattern = resourceBundle.getString("text.number.days"); //$NON-NLS-1$
			Object[] objs = new Object[] { kpiBean.getNumRollingDays() };
			rval.append(MessageFormat.format(pattern, objs));
			rval.append(", "); //$NON-NLS-1$
			// 0 means previous period, 1 means current period
			if (kpiBean.getUseCurrentPeriod().byteValue() == 0) {
				rval.append(resourceBundle.getString("text.previous.period")); //$NON-NLS-1$
			} else if (kpiBean.getUseCurrentPeriod().byteValue() == 1) {
				rval.append(resourceBundle.getString("text.current.period")); //$NON-NLS-1$
			}
		} else if (timePeriodType.equalsIgnoreCase("FIXEDPERIOD")) {
			rval.append(resourceBundle.getString("text.fixed.period")); //$NON-NLS-1$
			rval.append(": "); //$NON-NLS-1$
			// Fixed periods show the start and end dates in their toString form, joined by a dash.
			rval.append(kpiBean.getFixedStartDate().toString());
			rval.append(" - "); //$NON-NLS-1$
			rval.append(kpiBean.getFixedEndDate().toString());
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "createTimePeriodString(KpiBean kpiBean = "
					+ kpiBean + ")", "Method Ended");
		}
		return rval.toString();
	}
}
