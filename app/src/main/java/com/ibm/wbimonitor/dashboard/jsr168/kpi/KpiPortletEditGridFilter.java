package com.ibm.wbimonitor.dashboard.jsr168.kpi;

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
import com.alphablox.blox.uimodel.core.Edit;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.Menu;
import com.alphablox.blox.uimodel.core.MessageBox;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.Style;
import com.alphablox.blox.uimodel.core.ToolbarButton;
import com.alphablox.blox.uimodel.core.event.ClickEvent;
import com.alphablox.blox.uimodel.core.event.ModelEvent;
import com.alphablox.blox.uimodel.core.grid.Grid;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.alphablox.blox.uimodel.tags.IGridFilter;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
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
 * Grid filter for the KPI edit grid. Columns 0 and 1 get a sort image in their header, column 2
 * gets a selection check box named by KPI ID, and column 3 gets an edit button that opens the
 * range properties page. gridFilter fixes the grid height.
 */
public class KpiPortletEditGridFilter implements IGridFilter {
	
	private static Logger logger = Logger.getLogger(KpiPortletEditGridFilter.class.getName(),
			"com.ibm.wbimonitor.dashboard.jsr168.i18n.kpi_message");
	
	private KpiPortletManager manager = null;
	
	/**
	 * Column indexes used by cellFilter, and the pixel width that the range color bar is scaled
	 * to.
	 */
	private static int checkBoxColumn = 2;
	private static int buttonColumn = 3;
	private static int rangeColorBarWidth = 500;
	
	public KpiPortletEditGridFilter(KpiPortletManager manager) {
		this();
		this.manager = manager;
	}

	// Prevent outside objects from creating an instance without a manager
	private KpiPortletEditGridFilter() {
	}

	public void cellFilter(DataViewBlox gridBlox, GridCell gridCell) throws Exception {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "KpiPortletEditGridFilter", "cellFilter(DataViewBlox gridBlox = " + gridBlox + ", GridCell gridCell = " + gridCell + ")", "Method Started");
		}
		try {
			// Get the current column for checking purposes below
			int gridCellColumn = gridCell.getColumn().getIndex();
			
			// If it is a column header then add the sortable image
			if (gridCell.isColumnHeader() == true) {
				if (isColumnSortable(gridCellColumn) == true) {
					// The image is added only when the cell holds none of these components, so
					// filtering the same header again does not stack images.
					if (gridCell.searchForComponent("columnHeaderSortIndicator") == null &&
							gridCell.searchForComponent("rowHeaderSortIndicator") == null &&
							// Don't add an image if there is already an image with this name
							gridCell.searchForComponent("dataSort") == null) {
						String imagePath = manager.getContextPath() + "/images/clm_sorted.gif";
						Image sortable = new Image("KpiSortableColumnImageName", manager.getResourceBundle().getString("view.sort.indicator"), imagePath);
						sortable.setThemeBasedImage(false);
						sortable.setClickable(true);
						sortable.setName("dataSort");
						gridCell.add(sortable);
					}
				}
				else {
					// The header of a column that is not sortable disables the "dataSort" item of
					// the main "dataMenu". The model is then marked changed so the menu is
					// redrawn.
					Menu gridMenu = (Menu) (Object) gridBlox.getBloxModel().getMainMenu().searchForComponent("dataMenu");
					gridMenu.searchForComponent("dataSort").setDisabled(true);
					gridBlox.getBloxModel().changed();
				}
			}
			// Add the selection checkbox
			else if (gridCellColumn == checkBoxColumn) {
				// Get the ID of the KPI from the grid cell
				String kpiID = gridCell.getValue();

				// Add the kpiID as the name of the check box so that it can be retrieved and 
				// compared to the KPI Selection array.
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, "KpiPortletEditGridFilter", "cellFilter()", "kpiID = " + kpiID);
				}

				// Add the checkBox for the Edit KPI page selection and align it in the cell
				gridCell.clear();
				gridCell.setAlignment(2);
				
				// Add the check box in the checkBoxColumn
				CheckBox checkBox = new CheckBox();
				checkBox.setName(kpiID);
				// If it is in the selection array, check it
				boolean isInArray = manager.getEditBean().isInKpiIDArray(kpiID);
				checkBox.setChecked(isInArray);
				// Set up the controller
				Controller controller = new Controller() {
					// Add the controller to fire whenever the check box is clicked
					public boolean handleClickEvent(ClickEvent modelevent) throws Exception {
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, "KpiPortletEditGridFilter", "handleClickEvent(ClickEvent event = " + modelevent + ")", "Method Started");
						}
						
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, "KpiPortletEditGridFilter", "handleClickEvent(ClickEvent)", "Method Ended - return value = true");
						}
						return true;
					}
				};
				// The Controller instance must be set to handle button click events.
				checkBox.setController(controller);
				checkBox.setAlignment(2);
				gridCell.add(checkBox);
				gridCell.setAlignment(2);
				
			}
			// Add the Edit button that opens the range properties of the KPI
			else if (gridCell.getColumn().getIndex() == buttonColumn) {
				// Get the ID of the KPI from the grid cell
				String kpiID = gridCell.getValue();
				gridCell.clear();
				ToolbarButton editButton = new ToolbarButton();
				editButton.setName("modeledEditButton");
				editButton.setThemeBasedImage(false);
				editButton.setImageURL(manager.getContextPath()+"/images/modeledEditButton.gif");
				// Store the KpiID on the button so the controller can retrieve it
				editButton.setUserObject(kpiID);
				
				Controller buttonController = new Controller() {
					public boolean actionModeledEditButton(ModelEvent modelEvent) throws Exception {
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, "KpiPortletEditGridFilter", "actionModeledEditButton(ModelEvent event = " + modelEvent + ")", "Method Started");
						}
						try {
							// Climbs two top-level containers from the button to reach the
							// container that holds the three pages and the hidden KPI ID.
							ComponentContainer component = modelEvent.getComponent().getTopLevelContainer().getParent().getTopLevelContainer();
							ComponentContainer editModeledPage = component.getComponentContainer("editModeledPage");
							ComponentContainer gridPage = component.getComponentContainer("gridPage");
							ComponentContainer rangePropertiesPage = component.getComponentContainer("rangePropertiesPage");
	
							// The KPI ID comes from the button's user object, not from the cell,
							// so each button opens the KPI of its own row.
							String kpiID = (String) modelEvent.getComponent().getUserObject();
							
							if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST, "KpiPortletEditGridFilter", "actionModeledEditButton()", "kpiId = " + kpiID);
							}

							Static hiddenKpiIDStatic = component.getStatic("hiddenKpiId");
							// Save the kpiID to use when we save
							hiddenKpiIDStatic.setTitle(kpiID);
							
							// The page is filled before any visibility changes. If filling throws,
							// the catch below shows the error and the grid page stays on screen
							// unchanged.
							populateRangePropertiesPage(editModeledPage, kpiID, (String) gridPage.getUserObject());
							
							// Hide the range properties page
							rangePropertiesPage.setVisible(false);
							// Show the edit page
							editModeledPage.setVisible(true);
							// Hide the main page
							gridPage.setVisible(false);
							// Switch Panels
							component.changed();
							if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER, "KpiPortletEditGridFilter", "actionModeledEditButton(ModelEvent)", "Method Ended - return value = false");
							}
							return false;
						}
						catch (Throwable t) {
							if (logger.isLoggable(WsLevel.SEVERE)) {
								logger.logp(WsLevel.SEVERE, "KpiPortletEditGridFilter", "actionModeledEditButton(ModelEvent event = " + modelEvent + ")", "exception.occurred", t);
							}
							FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditGridFilter.actionModeledEditButton", "148", this);
							DashboardException de;
							// Failures from populateRangePropertiesPage already arrive as
							// DashboardException and keep their own message. Only other failures
							// get kpi.error.2059.
							if (t instanceof DashboardException) {
								de = (DashboardException) t;
							}
							else {
								de = new DashboardException("kpi.error.2059", manager.getMessageBundle(), t);
							}
							
							MessageBox.message(modelEvent.getComponent(), manager.getMessageBundle().getString("error"), de.getLocalizedMessage());
							if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER, "KpiPortletEditGridFilter", "actionModeledEditButton(ModelEvent)", "Method Ended - return value = true");
							}
							return true;
						}
					}
				};
				editButton.setController(buttonController);
				gridCell.add(editButton);
			}
		
		}
		catch (Throwable t) {
			// Failures are logged and shown in a message box but not rethrown, so the grid keeps
			// rendering. A cell that was cleared before the failure stays empty.
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, "KpiPortletEditGridFilter", "cellFilter(DataViewBlox gridBlox = " + gridBlox + ", GridCell gridCell = " + gridCell + ")", "exception.occurred", t);
			}
			FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditGridFilter.cellFilter", "167", this);
			
			DashboardException de;
			if (t instanceof DashboardException) {
				de = (DashboardException) t;
			}
			else {
				de = new DashboardException("kpi.error.2029", manager.getMessageBundle(), t);
			}
			
			BloxModel model = gridBlox.getBloxModel();
			MessageBox.message(model.getDispatcher(), manager.getMessageBundle().getString("error"), de.getLocalizedMessage());
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "KpiPortletEditGridFilter", "cellFilter(DataViewBlox, GridCell)", "Method Ended");
		}
	}
	
	// Only the first two columns are sortable
	private boolean isColumnSortable(int column) {
		
		if (column == 0 || column == 1) {
			return true;
		}
		else {
			return false;
		}
	}

	public void gridFilter(DataViewBlox dataViewBlox, GridBrixModel gridBrixModel) throws Exception {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "KpiPortletEditGridFilter", "gridFilter(DataViewBlox dataViewBlox = " + dataViewBlox + ", GridBrixModel gridBrixModel = " + gridBrixModel + ")", "Method Started");
		}
		
		// The cast fails for any DataViewBlox that is not a GridBlox. gridFilter has no catch, so
		// that exception reaches the caller.
		BloxModel model = ((GridBlox) dataViewBlox).getBloxModel();

		Grid grid = (Grid) model.getGrid();
		
		// Set the size of the table - because it will not dynamically size it's self
		int numRows = grid.getRowCount();
		// 25 pixels for the header row plus 39 for each data row, kept between 50 and 425
		int totalHeight = (numRows - 1) * 39 + 25;
		// With 5 rows the height is 4 * 39 + 25 = 181. From 12 rows on (454) it is capped at 425.
		// A grid with only the header row (25), or with no rows at all, is raised to 50.
		if (totalHeight > 425) {
			totalHeight = 425;
		}
		else if (totalHeight < 50) {
			totalHeight = 50;
		}
		model.setHeight(totalHeight);

		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "KpiPortletEditGridFilter", "gridFilter(DataViewBlox, GridBrixModel)", "Method Ended");
		}
	}

	private void populateRangePropertiesPage(ComponentContainer editModeledPage, String kpiID, String rangeGridBloxName) throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "KpiPortletEditGridFilter", "populateRangePropertiesPage(ComponentContainer editModeledPage = " + editModeledPage + ", String kpiID = " + kpiID + ", String rangeGridBloxName = " + rangeGridBloxName + ")", "Method Started");
		}
		
		try {
			// Set the expandDetailsButton image
			ToolbarButton button = (ToolbarButton) editModeledPage.searchForComponent("expandDetailsButton");
			button.setThemeBasedImage(false);
			button.setImageURL(manager.getContextPath()+"/images/expandDetailsButton.gif");
			
			RepositoryHandler rh = manager.getRepositoryHandler();
			ResourceBundle rb = manager.getResourceBundle();
			
			// Gets the KpiBean corresponding to the given KpiID
			KpiBean kpiBean = rh.getKpiBeanById(kpiID);
			
			// Name
			Static modeledName = (Static) editModeledPage.searchForComponent("modeledNameStatic");
			String modeledNameString = kpiBean.getName();
			// A missing bean field is shown as an empty title. The description, model name, cube
			// name and aggregated measure below are treated the same way.
			if (modeledNameString == null) {
				modeledNameString = "";
			}
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "KpiPortletEditGridFilter", "populateRangePropertiesPage()", "kpiName = " + modeledNameString);
			}
			modeledName.setTitle(modeledNameString);
			
			// Description
			Static description = (Static) editModeledPage.searchForComponent("modeledDescriptionStatic");
			String descriptionString = kpiBean.getDescription();
			if (descriptionString == null) {
				descriptionString = "";
			}
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "KpiPortletEditGridFilter", "populateRangePropertiesPage()", "kpiDescription = " + descriptionString);
			}
			description.setTitle(descriptionString);
			
			// Monitoring Model Name
			Static monitoringModel = (Static) editModeledPage.searchForComponent("monitoringModelStatic");
			String mmName = rh.getMmBeanById(kpiBean.getMmId()).getName();
			if (mmName == null) {
				mmName = "";
			}
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "KpiPortletEditGridFilter", "populateRangePropertiesPage()", "monitoringModel = " + mmName);
			}
			monitoringModel.setTitle(mmName);
			
			// Cube name
			Static cube = (Static) editModeledPage.searchForComponent("cubeStatic");
			String cubeName = kpiBean.getCubeName();
			if (cubeName == null) {
				cubeName = "";
			}
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "KpiPortletEditGridFilter", "populateRangePropertiesPage()", "cubeName = " + cubeName);
			}
			cube.setTitle(cubeName);
			
			// Aggregate measure
			Static aggregateMeasureStatic = (Static) editModeledPage.searchForComponent("aggregateMeasureStatic");
			String aggregateMeasureString = kpiBean.getAggregatedMeasure();
			if(aggregateMeasureString == null){
				aggregateMeasureString = "";
			}
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "KpiPortletEditGridFilter", "populateRangePropertiesPage()", "aggregateMeasure = " + aggregateMeasureString);
			}
			aggregateMeasureStatic.setTitle(aggregateMeasureString);
		
			// Dimensions
			Static dimensions = (Static) editModeledPage.searchForComponent("dimensionsStatic");
			// Get all of the KpiDimensionBean rows with the given KpiID
			KpiDimensionBean[] kdbArray = rh.getKpiDimensionBeansByKpiId(kpiID);
			// Write the first dimension followed by a colon, then all the dimension values separated by spaces
			StringBuffer dimensionsSB = new StringBuffer();
			if (kdbArray.length > 0) {
				// Only the first bean's dimension name is written, followed by every bean's value.
				// Two beans under Region with values East and West give "Region: East West". With
				// no beans the title is empty.
				dimensionsSB.append(kdbArray[0].getDimension());
				dimensionsSB.append(":");
				for (int i = 0; i < kdbArray.length; i++) {
					dimensionsSB.append(" ");
					dimensionsSB.append(kdbArray[i].getValue());
				}
			}
			// Convert it to a string and set it as the static title
			dimensions.setTitle(dimensionsSB.toString());
			
			// Time period
			Static timePeriod = (Static) editModeledPage.searchForComponent("timePeriodStatic");
			timePeriod.setTitle(createTimePeriodString(kpiBean));

			// Kpi ID
			Static kpiIdStatic = (Static) editModeledPage.searchForComponent("kpiIdStatic");
			kpiIdStatic.setTitle(kpiID);
			
			// Version number
			Static versionNumber = (Static) editModeledPage.searchForComponent("versionNumberStatic");
			String versionNumberString = String.valueOf(kpiBean.getMmVersion());
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "KpiPortletEditGridFilter", "populateRangePropertiesPage()", "versionNumber = " + versionNumberString);
			}
			versionNumber.setTitle(versionNumberString);
			
			// Target
			Static targetName = (Static) editModeledPage.searchForComponent("targetStatic");
			BigDecimal target = kpiBean.getTarget();
			// This match is case-sensitive, unlike the range type below, which ignores case.
			boolean isDuration = "DURATION".equals(kpiBean.getDataType());
			
			// Set the target to a string - it can be null, duration, or an actual value.
			if (target == null) {
				targetName.setTitle("-");
			}
			else {
				// Drop the fraction if that needs no rounding; otherwise the value is kept as it is.
				try {
					target = target.setScale(0);
				}
				catch (ArithmeticException ae) {
				}
				
				// A duration target is passed as whole units. longValue drops any fraction that
				// setScale above had to keep, so 90.5 becomes 90.
				if (isDuration) {
					targetName.setTitle(KpiResultSetUtil.calculateDHMSString(target.longValue(), manager));
				}
				else {
					targetName.setTitle(target.toString());
				}
				
			}
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "KpiPortletEditGridFilter", "populateRangePropertiesPage()", "target = " + target);
			}
			
			// For edit
			KpiPortletBean portletBean = manager.getEditBean();
			
			// Personalized Ranges
			Static modeledRanges = (Static) editModeledPage.searchForComponent("personalizedRangesStatic");
			// The label shows only when the edit bean records that this KPI's range definition has
			// been edited.
			if (portletBean.isKpiRangeDefinitionEdited(kpiID) == false) {
				modeledRanges.setVisible(false);
			}
			else {
				modeledRanges.setVisible(true);
			}
			
			// Range type
			Static negativeKpi = (Static) editModeledPage.searchForComponent("rangeTypeStatic");
			String rangeType = kpiBean.getRangeType();
			boolean isPercentage = "PERCENTAGE".equalsIgnoreCase(rangeType);
			if (isPercentage) {
				negativeKpi.setTitle(rb.getString("text.percentage"));
			}
			else {
				negativeKpi.setTitle(rb.getString("text.actual.value"));
			}
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "KpiPortletEditGridFilter", "populateRangePropertiesPage()", "rangeType = " + rangeType + ", isPercentage = " + isPercentage);
			}
			
			// Range grid (the data view blox)

			BloxContext blocks = manager.getBloxContext();
			GridBlox gridBlox = (GridBlox) blocks.getBlox(rangeGridBloxName);

			DataBlox dataBlox = gridBlox.getDataBlox();

			// Clear the old ResultSet
			dataBlox.clearResultSet();
			
			// Add the new ResultSet for the given KPI ID
			ResultSetBlox resultSetBlox = new ResultSetBlox();
			// The name carries the portlet namespace so that each portlet instance uses its own
			// result set blox name.
			String resultSetBloxName = manager.getNamespace() + "resultSetBloxName";
			resultSetBlox.init(blocks, resultSetBloxName);
			resultSetBlox.setDataBlox(dataBlox);
			
			// Load the new ResultSet
			resultSetBlox.loadResultSet(KpiResultSetUtil.getEditRangeResultSet(manager, kpiID));
			
			// Refresh the grid blox with the current data
			gridBlox.getBloxModel().changed();
			
			// Color bar example, create the new progress bar here
			ComponentContainer container = editModeledPage.getComponentContainer("rangeColorBar");
			// The container is cleared first so that spacers from the KPI shown before do not pile
			// up next to the new ones.
			container.clear();
			HorizontalLayout layout = new HorizontalLayout();
			container.setLayout(layout);
			
			Grid colorBarGrid = gridBlox.getBloxModel().getGrid();
			// Get the number of rows in the range grid
			int rowCount = colorBarGrid.getRowCount();
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "KpiPortletEditGridFilter", "populateRangePropertiesPage()", "rowCount = " + rowCount);
			}
			// Create the progress bar
			if (rowCount > 1) {
				// Search for the edit field of the lowest value
				String lowestString;
				String highestString;
				// Row 0 of the range grid is the header. Column 1 holds each range's start, column
				// 2 its end and column 3 its color. The lowest value is the start of the first
				// data row and the highest is the end of the last one.
				Edit lowestEdit = colorBarGrid.getCell(1, 1).getEdit("rangeEdit");
				// Grabbed from the edit field if not using a time bar
				if (lowestEdit != null) {
					lowestString = lowestEdit.getValue();
					highestString = colorBarGrid.getCell(rowCount - 1, 2).getEdit("rangeEdit").getValue();
				}
				// Otherwise the range values are kept as the cells' user objects
				else {
					lowestString = (String) colorBarGrid.getCell(1, 1).getUserObject();
					highestString = (String) colorBarGrid.getCell(rowCount - 1, 2).getUserObject();
				}
				
				// Make a double out of the String and subtract the two values to find the range
				double lowestDouble = Double.valueOf(lowestString).doubleValue();
				double highestDouble = Double.valueOf(highestString).doubleValue();
				
				double rangeDouble = (highestDouble - lowestDouble);
				// Find the factor to multiply each value by to convert to fit in the range of 500px
				double rangeFactor = (rangeColorBarWidth / rangeDouble);
				int numberOfRanges = (rowCount - 1);
				
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, "KpiPortletEditGridFilter", "populateRangePropertiesPage()", "lowestString = " + lowestString + ", highestString = " + highestString + ", lowestDouble = " + lowestDouble + ", highestDouble = " + highestDouble + ", rangeSpan = " + rangeDouble + ", rangeFactor = " + rangeFactor + ", numRanges = " + numberOfRanges);
				}
				
				// Progress Bar position based on the range
				for (int i = 0; i < numberOfRanges; i++) {
					String startRangeString;
					String endRangeString;
					// If it is a time bar and an actual value range, use the user objects
					if (isDuration == true && "PERCENTAGE".equalsIgnoreCase(kpiBean.getRangeType()) == false) {
						startRangeString = (String) colorBarGrid.getCell((i + 1), 1).getUserObject();
						endRangeString = (String) colorBarGrid.getCell((i + 1), 2).getUserObject();
					}
					else {
						// Search for the start edit field of each number range
						startRangeString = colorBarGrid.getCell((i + 1), 1).getEdit("rangeEdit").getValue();
						// If we are at the last range, just use the edit field - Grids do not update the user object
						if (i == (numberOfRanges - 1)) {
							endRangeString = colorBarGrid.getCell((i + 1), 2).getEdit("rangeEdit").getValue();
						}
						// Otherwise use the value of the end cell of the given range
						else {
							endRangeString = colorBarGrid.getCell((i + 1), 2).getValue();
						}
					}
					System.out.println("startString is: " + startRangeString);
					System.out.println("endString is: " + endRangeString);
					double dStart = Double.valueOf(startRangeString).doubleValue();
					double dEnd = Double.valueOf(endRangeString).doubleValue();
					// The cast truncates toward zero, so each spacer can lose up to one pixel and
					// the bar can come out a few pixels short of 500. With a factor of 2.5, a
					// range from 0 to 33 gives 82 pixels, not 82.5.
					int width = (int) ((dEnd - dStart) * rangeFactor);
					// Find the color value of the KPI range and use it as the background color of the color bar
					GridCell colorCell = colorBarGrid.getCell((i + 1), 3);
					Static colorStatic = colorCell.getStatic("colorStatic");
					String colorValue = colorStatic.getStyle().getBackgroundColor();
					
					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST, "KpiPortletEditGridFilter", "populateRangePropertiesPage()", "startValue = " + dStart + ", endValue = " + dEnd + ", colorWidth = " + width + ", colorValue = " + colorValue);
					}
					
					Spacer spacer = new Spacer();
					Style spacerStyle = new Style();
					spacerStyle.setBackgroundColor(colorValue);
					spacer.setStyle(spacerStyle);
					spacer.setWidth(width);
					spacer.setHeight(20);
					container.add(spacer);
				}
			}
		}
		catch (Throwable t) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, "KpiPortletEditGridFilter", "populateRangePropertiesPage(ComponentContainer editModeledPage = " + editModeledPage + ", String kpiID = " + kpiID + ", String rangeGridBloxName = " + rangeGridBloxName + ")", "exception.occurred", t);
			}
			FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditGridFilter.populateRangePropertiesPage", "432", this);
			
			// A DashboardException, including kpi.error.2031 from createTimePeriodString, is
			// passed on unchanged so its message code survives. Anything else is wrapped as
			// kpi.error.2030.
			if (t instanceof DashboardException) {
				throw (DashboardException) t;
			}
			
			throw new DashboardException("kpi.error.2030", this.manager.getMessageBundle(), t);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "KpiPortletEditGridFilter", "populateRangePropertiesPage(ComponentContainer, String, String)", "Method Ended");
		}
	}
	
	// Create the time period string to show in the time period field in view
	private String createTimePeriodString(KpiBean kpiBean) throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "KpiPortletEditGridFilter", "createTimePeriodString(KpiBean kpiBean = " + kpiBean + ")", "Method Started");
		}

		try {
			ResourceBundle rb = manager.getResourceBundle();
			StringBuffer sb = new StringBuffer();
			String timePeriod = kpiBean.getTimePeriodMethod();
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "KpiPortletEditGridFilter", "createTimePeriodString()", "timePeriod = " + timePeriod);
			}
			String timePeriodString = "";
			// A null time period method yields an empty string, and so does an unrecognized one.
			if (timePeriod == null) {
				
			}
			else if (timePeriod.equalsIgnoreCase("REPEATINGPERIOD")) {
				sb.append(rb.getString("text.repeating.period"));
				sb.append(": ");
				
				String rptPeriodType = kpiBean.getRepeatingPeriodType();
				// A null repeating period type throws here and is reported as kpi.error.2031. An
				// unknown type adds no label, but the ", " separator is still written.
				if (rptPeriodType.equalsIgnoreCase("YEARLY")) {
					sb.append(rb.getString("text.yearly"));
				}
				else if (rptPeriodType.equalsIgnoreCase("MONTHLY")) {
					sb.append(rb.getString("text.monthly"));
				}
				else if (rptPeriodType.equalsIgnoreCase("DAILY")) {
					sb.append(rb.getString("text.daily"));
				}
				sb.append(", ");
				// 0 selects the previous period and 1 the current one. Any other value appends
				// nothing after the separator, and a null value throws and is reported as
				// kpi.error.2031.
				if (kpiBean.getUseCurrentPeriod().byteValue() == 0) {
					sb.append(rb.getString("text.previous.period"));
				}
				else if (kpiBean.getUseCurrentPeriod().byteValue() == 1) {
					sb.append(rb.getString("text.current.period"));
				}
			}
			else if (timePeriod.equalsIgnoreCase("ROLLINGPERIOD")) {
				sb.append(rb.getString("text.rolling.period"));
				sb.append(": ");
				// The number of rolling days is passed as the first argument to the localized
				// pattern.
				MessageFormat numberDaysMF = new MessageFormat(rb.getString("text.number.days"));
				Object[] args = {kpiBean.getNumRollingDays()};
				sb.append(numberDaysMF.format(args));
				sb.append(", ");
				if (kpiBean.getUseCurrentPeriod().byteValue() == 0) {
					sb.append(rb.getString("text.previous.period"));
				}
				else if (kpiBean.getUseCurrentPeriod().byteValue() == 1) {
					sb.append(rb.getString("text.current.period"));
				}
			}
			else if (timePeriod.equalsIgnoreCase("FIXEDPERIOD")) {
				sb.append(rb.getString("text.fixed.period"));
				sb.append(": ");
				sb.append(kpiBean.getFixedStartDate().toString());
				sb.append(" - ");
				sb.append(kpiBean.getFixedEndDate().toString());
			}
			timePeriodString = sb.toString();
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, "KpiPortletEditGridFilter", "createTimePeriodString(KpiBean)", "Method Ended - return value = " + timePeriodString);
			}
			return timePeriodString;
		}
		catch (Throwable t) {
			if (logger.isLoggable(WsLevel.SEVERE) ) {
				logger.logp(WsLevel.SEVERE, "KpiPortletEditGridFilter", "createTimePeriodString(KpiBean kpiBean = " + kpiBean + ")", "exception.occurred", t);
			}
			FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditGridFilter.createTimePeriodString", "512", this);

			if (t instanceof DashboardException) {
				throw (DashboardException) t;
			}

			throw new DashboardException("kpi.error.2031", this.manager.getMessageBundle(),	t);
		}
	}
	
}
