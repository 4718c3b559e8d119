/*
 * Rebuilds the cells of a gauge portlet's edit-mode KPI grid and drives the page switch when a KPI
 * is picked for editing. cellFilter turns column 2 values into check boxes whose checked state
 * comes from the manager's edit bean. It turns column 3 values into an edit button that carries
 * the KPI id, and it adds one sort image to each of the two corner header cells. gridFilter sizes
 * the grid from its row count. When the edit button is clicked, its controller hides the grid
 * pages, shows the edit page and fills it through populateRangePropertiesPage, which reads the KPI
 * from the repository handler and reloads the range grid's result set. All page, bundle and blox
 * state is reached through the shared GaugePortletManager.
 */
package com.ibm.wbimonitor.dashboard.jsr168.gauge;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.DataBlox;
import com.alphablox.blox.DataViewBlox;
import com.alphablox.blox.GridBlox;
import com.alphablox.blox.ResultSetBlox;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.GridBrixModel;
import com.alphablox.blox.uimodel.core.CheckBox;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Controller;
import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.MessageBox;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.ToolbarButton;
import com.alphablox.blox.uimodel.core.event.ClickEvent;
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

public class GaugePortletEditGridFilter
implements IGridFilter
{
	public final static String COPYRIGHT =	"Licensed Material - Property of IBM 5724-M24 " +
												"(c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - " +
												"Use, duplication or disclosure restricted " +
												"by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * Messages logged at SEVERE are keys looked up in the gauge message bundle named here.
	 */
	private static Logger logger = Logger.getLogger(GaugePortletEditGridFilter.class.getName(),"com.ibm.wbimonitor.dashboard.jsr168.i18n.gauge_message");
	/**
	 * Supplies the edit bean, context path, resource and message bundles, repository handler, blox
	 * context and namespace used by every method below.
	 */
	private GaugePortletManager manager;
	/**
	 * Zero-based grid column whose body cells hold a KPI id that becomes a check box.
	 */
	private static int checkBoxColumn = 2;
	/**
	 * Zero-based grid column whose body cells hold a KPI id that becomes the edit button.
	 */
	private static int buttonColumn = 3;
	
	/**
	 * Constructor of a basic GaugePortletEditGridFilter
	 * @param manager The GaugePortletManager
	 */
	public GaugePortletEditGridFilter(GaugePortletManager manager)
	{
		this();
		this.manager = manager;
	}//-- constructor
	
	/**
	 * Private constructor to prevent construction without a manager
	 */
	private GaugePortletEditGridFilter(){
		
	}
	/*
	 * (non-Javadoc)
	 * @see com.alphablox.blox.uimodel.tags.IGridFilter#cellFilter(com.alphablox.blox.DataViewBlox, com.alphablox.blox.uimodel.core.grid.GridCell)
	 */
	public void cellFilter(DataViewBlox blox, GridCell cell)
	throws Exception
	{
		// Modify check boxes
		
		if (!cell.isColumnHeader() && cell.getColumn().getIndex() == checkBoxColumn) {
			// The raw cell text is the KPI id; it is read before clear() wipes the cell.
			String value = cell.getValue();
			cell.clear();
			cell.setAlignment(2);
			CheckBox checkBox = new CheckBox();
			// Naming the box with the KPI id ties it to its row, and the same id decides its
			// initial checked state.
			checkBox.setName(value);
			checkBox.setChecked(manager.getEditBean().isInKpiIDArray(value));
			// The click handler only returns true and changes no bean state here.
			checkBox.setController(new Controller(){
				public boolean handleClickEvent(ClickEvent event)
				throws Exception {
					return true; 
				}
			});
			checkBox.setAlignment(2);
			cell.add(checkBox);
			cell.setAlignment(2);
		}
		
		// Modify Edit Button
		
		if (!cell.isColumnHeader() && cell.getColumn().getIndex() == buttonColumn) {
			// Kept as the button's user object so the click handler can tell which KPI row was
			// clicked.
			String userObject = cell.getValue();
			cell.clear();
			ToolbarButton toolbarButton = new ToolbarButton();
			toolbarButton.setName("modeledEditButton");
			toolbarButton.setThemeBasedImage(false);
			toolbarButton.setImageURL(manager.getContextPath() + "/images/modeledEditButton.gif");
			toolbarButton.setUserObject(userObject);
			toolbarButton.setController(new Controller(){
				public boolean actionModeledEditButton(ModelEvent event)
				throws Exception {
					// Climbs from the button's own container to its parent's top-level container,
					// where the named pages below are looked up.
					ComponentContainer topLevelContainer = event.getComponent().getTopLevelContainer().getParent().getTopLevelContainer();
					ComponentContainer editModeledPage = topLevelContainer.getComponentContainer("editModeledPage");
					ComponentContainer gridPage = topLevelContainer.getComponentContainer("gridPage");
					ComponentContainer layoutContainerPage = gridPage.getComponentContainer("layoutContainerPage");
					ComponentContainer rangePropertiesPage = topLevelContainer.getComponentContainer("rangePropertiesPage");
					String kpiID = (String)event.getComponent().getUserObject();
					// Stores the selected KPI id in a hidden static on the top-level container so
					// later steps can read which KPI is being edited.
					topLevelContainer.getStatic("hiddenKpiId").setTitle(kpiID);
					// The grid page's user object holds the blox name of the range grid that
					// populateRangePropertiesPage reloads.
					populateRangePropertiesPage(editModeledPage,kpiID,(String)gridPage.getUserObject());
					// Only the edit page is left visible; changed() then marks the container so
					// the new visibility is rendered.
					layoutContainerPage.setVisible(false);
					rangePropertiesPage.setVisible(false);
					editModeledPage.setVisible(true);
					gridPage.setVisible(false);
					topLevelContainer.changed();
					return false;
				}
			});
			cell.add(toolbarButton);
		}
		
		// Add Sort images to the corner node cells
		
			// There are two corner nodes and they will have an index of 0 and 1
			int columnIndex = cell.getColumn().getIndex();
			// Corner node cells are column headers with index 0 or 1; body cells in those columns
			// are left alone.
			if (cell.isColumnHeader() && (columnIndex == 0 || columnIndex == 1)) {
				
				//add the sort indicator images to the column header
				
				if(cell.searchForComponent("columnHeaderSortIndicator") == null && 
			            cell.searchForComponent("rowHeaderSortIndicator") == null &&
			            cell.searchForComponent("dataSort") == null) {
			           // The three searches stop a second sort image from being added when the
			           // same header cell is filtered again.
			           Image img = new Image("GaugeSortableColumnImageName", manager.getResourceBundle().getString("view.sort.indicator"), manager.getContextPath() + "/images/clm_sorted.gif");
			           img.setThemeBasedImage(false);
			           img.setClickable(true);
			           //set the name of the image to dataSort so the controller will handle clicking the image
			           img.setName("dataSort");
			           cell.add(img);
				}
			}
	}
	
	/**
	 * <p>In this method we configure the size of the Grid.
	 */
	public void gridFilter(DataViewBlox dataViewBlox, GridBrixModel gridUIModel)
	throws Exception{
		GridBlox gb = ((GridBlox)dataViewBlox);
		BloxModel model = gb.getBloxModel();
		
		// Gives 25 pixels plus 39 per row after the first, clamped to 50 through 425. One row
		// gives 25, raised to 50. Five rows give 25 + 39 × 4 = 181. Twelve rows give 454, cut to
		// 425.
		int heightGross = 25 + (39 * (((Grid)gb.getBloxModel().getGrid()).getRowCount() -1));
		if(heightGross > 425){
			heightGross = 425;
		}
		else if(heightGross < 50){
			heightGross = 50;
		}
		model.setHeight(heightGross);
	}
	
	
	/**
	 * Fills the edit page's static fields with the KPI's details, then reloads the named range
	 * grid with that KPI's ranges. Any exception is reported through FFDC, logged at SEVERE and
	 * shown to the user in a message box on the edit page. The method then still logs its end and
	 * returns normally.
	 */
	private void populateRangePropertiesPage(ComponentContainer editModeledPage, String kpiID, String rangeGridBloxName) {
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(),
					"populateRangePropertiesPage(ComponentContainer editModeledPage = " + editModeledPage +
					", String kpiID = " + kpiID +
					", String rangeGridBloxName = " + rangeGridBloxName +
					")", "Method Started");
		}
		
		try {
		
			// The expand button is given a fixed image under the portlet context path instead of a
			// theme image.
			ToolbarButton toolbarButton = (ToolbarButton)editModeledPage.searchForComponent("expandDetailsButton");
			toolbarButton.setThemeBasedImage(false);
			toolbarButton.setImageURL(manager.getContextPath() + "/images/expandDetailsButton.gif");
			
			RepositoryHandler repositoryHandler = manager.getRepositoryHandler();
			ResourceBundle resourceBundle = manager.getResourceBundle();
			KpiBean kpiBean = repositoryHandler.getKpiBeanById(kpiID);
			
			Static modeledNameStatic = (Static)editModeledPage.searchForComponent("modeledNameStatic");
			String name = kpiBean.getName();
			// Missing text fields are shown as empty strings so setTitle never receives null.
			if(name == null) {
				name = "";
			}
			modeledNameStatic.setTitle(name);
			
			Static modeledDescriptionStatic = (Static)editModeledPage.searchForComponent("modeledDescriptionStatic");
			String description = kpiBean.getDescription();
			if(description == null) {
				description = "";
			}
			modeledDescriptionStatic.setTitle(description);
			
			Static monitoringModelStatic = (Static)editModeledPage.searchForComponent("monitoringModelStatic");
			// The monitoring model name comes from a second repository lookup using the KPI's
			// model id.
			name = repositoryHandler.getMmBeanById(kpiBean.getMmId()).getName();
			if(name == null) {
				name = "";
			}
			monitoringModelStatic.setTitle(name);
			
			Static cubeStatic = (Static)editModeledPage.searchForComponent("cubeStatic");
			String cubeName = kpiBean.getCubeName();
			if (cubeName == null)
				cubeName = "";
			cubeStatic.setTitle(cubeName);
			
			Static aggregateMeasureStatic = (Static)editModeledPage.searchForComponent("aggregateMeasureStatic");
			String aggregateMeasure = kpiBean.getAggregatedMeasure();
			if(aggregateMeasure == null) {
				aggregateMeasure = "";
			}
			aggregateMeasureStatic.setTitle(aggregateMeasure);
			
			Static dimensionsStatic = (Static)editModeledPage.searchForComponent("dimensionsStatic");
			KpiDimensionBean[] dimensionArray = repositoryHandler.getKpiDimensionBeansByKpiId(kpiID);
			StringBuffer buffer = new StringBuffer();
			// Only the first bean's dimension name is used as the label, followed by every bean's
			// value. For example, two beans for Region with values East and West give "Region:
			// East West". No beans give an empty title.
			if(dimensionArray.length > 0) {
				buffer.append(dimensionArray[0].getDimension());
				buffer.append(":");
				for(int i = 0 ; i < dimensionArray.length ; ++i) {
					buffer.append(" ");
					buffer.append(dimensionArray[i].getValue());
				}
			}
			dimensionsStatic.setTitle(buffer.toString());
			
			Static timePeriodStatic = (Static)editModeledPage.searchForComponent("timePeriodStatic");
			timePeriodStatic.setTitle(createTimePeriodString(kpiBean));
			
			Static kpiIdStatic = (Static)editModeledPage.searchForComponent("kpiIdStatic");
			kpiIdStatic.setTitle(kpiID);
			
			Static versionNumberStatic = (Static)editModeledPage.searchForComponent("versionNumberStatic");
			versionNumberStatic.setTitle(String.valueOf(kpiBean.getMmVersion()));
			
			Static targetStatic = (Static)editModeledPage.searchForComponent("targetStatic");
			BigDecimal target = kpiBean.getTarget();
			// setScale(0) succeeds only when no nonzero digits follow the decimal point. 12.00
			// becomes 12, while 12.50 throws, and the catch leaves the target unscaled.
			try {
				if(target != null) {
					target = target.setScale(0);
				}
			}
			catch(ArithmeticException e){
				//do nothing
			}
			boolean isDuration = "DURATION".equals(kpiBean.getDataType());
			if(target == null) {
				// A missing target is shown as a dash.
				targetStatic.setTitle("-");
			}
			else if(isDuration) {
				// Duration targets are turned into a days/hours/minutes/seconds string from the
				// whole-number value.
				targetStatic.setTitle(KpiResultSetUtil.calculateDHMSString(target.longValue(), manager));
			}
			else {
				targetStatic.setTitle(String.valueOf(target));
			}
			
			GaugePortletBean portletBean = manager.getEditBean();
			Static personalizedRangesStatic = (Static)editModeledPage.searchForComponent("personalizedRangesStatic");
			// The personalized-ranges notice is shown only when the edit bean records that this
			// KPI's range definition was edited.
			if(portletBean.isKpiRangeDefinitionEdited(kpiID)) {
				personalizedRangesStatic.setVisible(true);
			}
			else {
				personalizedRangesStatic.setVisible(false);
			}

			Static rangeTypeStatic = (Static)editModeledPage.searchForComponent("rangeTypeStatic");
			// The match is case-insensitive; any other range type, including null, is shown as an
			// actual value.
			if("PERCENTAGE".equalsIgnoreCase(kpiBean.getRangeType())){
				rangeTypeStatic.setTitle(resourceBundle.getString("text.percentage"));
			} else {
				rangeTypeStatic.setTitle(resourceBundle.getString("text.actual.value"));
			}
			
			BloxContext bloxContext = manager.getBloxContext();
			
			GridBlox rangeGridBlox = (GridBlox)bloxContext.getBlox(rangeGridBloxName);
			DataBlox dataBlox = rangeGridBlox.getDataBlox();
			// The old result set is cleared before a new ResultSetBlox, named with the portlet
			// namespace, loads this KPI's edit ranges into the same data blox.
			dataBlox.clearResultSet();
			ResultSetBlox resultSetBlox = new ResultSetBlox();
			resultSetBlox.init(bloxContext, manager.getNamespace() + "resultSetBloxName");
			resultSetBlox.setDataBlox(dataBlox);
			resultSetBlox.loadResultSet(KpiResultSetUtil.getEditRangeResultSet(manager, kpiID));
			// Marks the range grid's model changed so it is redrawn with the new rows.
			rangeGridBlox.getBloxModel().changed();
			
			
		}
		catch(Exception e) {
			FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortletEditGridFilter.populateRangePropertiesPage","316",this);
			ResourceBundle messageBundle = manager.getMessageBundle();
			if(logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, this.getClass().getName(),
						"populateRangePropertiesage(ComponentContainer editModeledPage = " + editModeledPage +
						", String kpiID = " + kpiID +
						", String rangeGridBloxName = " + rangeGridBloxName +
						")", messageBundle.getString("exception.loading.editpage"),
						e);
			}
			MessageBox.message(editModeledPage,messageBundle.getString("validation.error"),messageBundle.getString("exception.loading.editpage"));
		}
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(),
					"populateRangePropertiesPage(ComponentContainer editModeledPage = " + editModeledPage +
					", String kpiID = " + kpiID +
					", String rangeGridBloxName = " + rangeGridBloxName +
					")", "Method Ended");
		}
	}
	
	/**
	 * Builds the localized time period text for the edit page, or an empty string when the method
	 * is null or not one of the three known kinds.
	 */
	private String createTimePeriodString(KpiBean kpiBean) {
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(),
					"createTimePeriodString(KpiBean kpiBean = " + kpiBean +
					")", "Method Started");
		}
		
		ResourceBundle resourceBundle = manager.getResourceBundle();
		StringBuffer buffer = new StringBuffer();
		String timePeriodMethod = kpiBean.getTimePeriodMethod();
		if(timePeriodMethod == null) {
			timePeriodMethod = "";
		}
		else if(timePeriodMethod.equalsIgnoreCase("REPEATINGPERIOD")) {
			buffer.append(resourceBundle.getString("text.repeating.period"));
			buffer.append(": ");
			String repeatingPeriodType = kpiBean.getRepeatingPeriodType();
			if(repeatingPeriodType.equalsIgnoreCase("YEARLY")) {
				buffer.append(resourceBundle.getString("text.yearly"));
			}
			else if(repeatingPeriodType.equalsIgnoreCase("MONTHLY")) {
				buffer.append(resourceBundle.getString("text.monthly"));
			}
			else if(repeatingPeriodType.equalsIgnoreCase("DAILY")) {
				buffer.append(resourceBundle.getString("text.daily"));
			}
			buffer.append(", ");
			// A value of 0 means the previous period and 1 the current one; any other value
			// appends nothing after the comma.
			if(kpiBean.getUseCurrentPeriod().byteValue() == 0) {
				buffer.append(resourceBundle.getString("text.previous.period"));
			}
			else if(kpiBean.getUseCurrentPeriod().byteValue() == 1) {
				buffer.append(resourceBundle.getString("text.current.period"));
			}
		}
		else if(timePeriodMethod.equalsIgnoreCase("ROLLINGPERIOD")) {
			buffer.append(resourceBundle.getString("text.rolling.period"));
			buffer.append(": ");
			Object[] arguments = new Object[1];
			arguments[0] = kpiBean.getNumRollingDays();
			// The rolling day count fills the single placeholder of the localized number-of-days
			// pattern.
			buffer.append(MessageFormat.format(resourceBundle.getString("text.number.days"), arguments));
			buffer.append(", ");
			if(kpiBean.getUseCurrentPeriod().byteValue() == 0) {
				buffer.append(resourceBundle.getString("text.previous.period"));
			}
			else if(kpiBean.getUseCurrentPeriod().byteValue() == 1) {
				buffer.append(resourceBundle.getString("text.current.period"));
			}
		}
		else if(timePeriodMethod.equalsIgnoreCase("FIXEDPERIOD")) {
			buffer.append(resourceBundle.getString("text.fixed.period"));
			buffer.append(": ");
			// Fixed periods show the start and end dates in their toString form, joined by " - ".
			buffer.append(kpiBean.getFixedStartDate().toString());
			buffer.append(" - ");
			buffer.append(kpiBean.getFixedEndDate().toString());
		}
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(),
					"createTimePeriodString(KpiBean kpiBean = " + kpiBean +
					")", "Method Ended");
		}
		
		return buffer.toString();
	}
}
