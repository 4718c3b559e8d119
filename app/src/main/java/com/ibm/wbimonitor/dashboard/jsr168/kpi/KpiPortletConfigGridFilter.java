package com.ibm.wbimonitor.dashboard.jsr168.kpi;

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
import com.alphablox.blox.uimodel.core.Menu;
import com.alphablox.blox.uimodel.core.MessageBox;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.ToolbarButton;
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
 * Custom grid filter for the KPI Configuration grids.
 * 
 * @see GridBlox
 * @see IGridFilter
 * 
 */
public class KpiPortletConfigGridFilter implements IGridFilter
{
	public static final String COPYRIGHT = 
		"Licensed Material - Property of IBM " + //$NON-NLS-1$
		"5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved. " + //$NON-NLS-1$
		" US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
		"restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Logger.
	 */
	private static Logger logger = 
		Logger.getLogger(KpiPortletConfigGridFilter.class.getName(), 
		"com.ibm.wbimonitor.dashboard.jsr168.i18n.kpi_message");

	/**
	 * KpiPortletManager
	 * This references the KpiPortletManager.
	 */
	private KpiPortletManager manager;

	//	___ Private variables for the grid's edit component names _____________

	private static final String daysEditName = "targetDaysEditName"; //$NON-NLS-1$
	/**
	 * These names are how updateDurationFields finds the edits that createDurationFields built.
	 * Both methods must use the same constants.
	 */
	private static final String hoursEditName = "targetHoursEditName"; //$NON-NLS-1$
	private static final String minutesEditName = "targetMinutesEditName"; //$NON-NLS-1$
	private static final String secondsEditName = "targetSecondsEditName"; //$NON-NLS-1$
	private static final String durationContainerName = "targetDurationContainer"; //$NON-NLS-1$
	
	/**
	 * KpiPortletConfigGridFilter
	 * Constructor.
	 */
	public KpiPortletConfigGridFilter(KpiPortletManager manager) {
		// The no-arg constructor is private and reached only through this call, so every instance
		// has a manager, which every method uses without a null check.
		this();
		this.manager = manager;
	}
	
	/**
	 * KpiPortletConfigGridFilter
	 * Constructor.
	 */
	private KpiPortletConfigGridFilter() {
		super();
	}

	/**
	 * gridFilter
	 * This method is called for the grid after it is generated, to provide an opportunity for
	 * any final customization.
	 * @param arg0
	 * @param arg1
	 * @exception Exception
	 */
	public void gridFilter(DataViewBlox arg0, GridBrixModel arg1) throws Exception 
	{
		// The isLoggable guard skips building the concatenated trace text when FINER is off. The
		// same pattern is used throughout.
		if (logger.isLoggable(WsLevel.FINER)) 
		{

			logger.logp(WsLevel.FINER, "KpiPortletConfigGridFilter",    //$NON-NLS-1$
				"gridFilter(DataViewBlox arg0 = " + arg0 + //$NON-NLS-1$
				", GridBrixModel arg1 = " + arg1 + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		GridBlox gridBlox = (GridBlox) arg0;
		BloxModel model = gridBlox.getBloxModel(); 

		//size the grid to its rows, bounded between 50 and 500 pixels
		int numRows = ((Grid) gridBlox.getBloxModel().getGrid()).getRowCount();
		// Each row beyond the first adds 39 pixels to a 25-pixel base, clamped to 50..500. For
		// example, 5 rows give 4*39+25 = 181. 1 row gives 25, raised to 50. 14 rows give 532,
		// capped at 500. 13 rows give 493, the largest unclamped height. An empty grid gives -14,
		// raised to 50.
		int height = ((numRows - 1) * 39) + 25;
		
		if (height > 500)
			height = 500;
		else if (height < 50)
			height = 50;
		
		model.setHeight(height);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiPortletConfigGridFilter", "gridFilter(DataViewBlox, GridBrixModel)", //$NON-NLS-1$ //$NON-NLS-2$
				"Method Ended"); //$NON-NLS-1$
	}

	/**
	 * cellFilter
	 * This method is called for each cell to provide an opportunity for
	 * special customization.
	 * 
	 * @param gridBlox
	 * @param gridCell
	 * @exception Exception
	 */
	public void cellFilter(DataViewBlox gridBlox, GridCell gridCell) throws Exception 
	{
		if (logger.isLoggable(WsLevel.FINER)) 
		{

			logger.logp(WsLevel.FINER, "KpiPortletConfigGridFilter",    //$NON-NLS-1$
				"cellFilter(DataViewBlox gridBlox = " + gridBlox +  //$NON-NLS-1$
				", GridCell gridCell = " + gridCell + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		try 
		{

			//get the column index
			int columnIndex = gridCell.getColumn().getIndex();

			//if this is a data cell
			if (!gridCell.isColumnHeader()) 
			{

				//if this is the modeled configuration column
				if (columnIndex == 2) 
				{

					// Read the KPI id before clear(), which removes the cell's value. The id then
					// travels on the button as its user object, so each row's button carries its
					// own KPI.
					String kpiId = gridCell.getValue();
	
					//remove the value from the cell
					gridCell.clear();
	
					//get a modeled configuration button
					ToolbarButton button = new ToolbarButton();
					// Theme-based images are switched off so the button uses the explicit
					// context-path URL below.
					button.setName("modeledConfigButton"); //$NON-NLS-1$
					button.setThemeBasedImage(false);
					String url = this.manager.getContextPath() + "/images/modeledConfigButton.gif"; //$NON-NLS-1$
					button.setImageURL(url);
					button.setUserObject(kpiId);
	
					//define the behavior of the modeled configuration button
					button.setController(new Controller() {
							
							// Controller declares no such method, so this handler is reached only
							// by its name, which pairs with the button name "modeledConfigButton"
							// set above. Rename both together or clicks stop being handled.
							public boolean actionModeledConfigButton(ModelEvent event) throws Exception {
	
								if (logger.isLoggable(WsLevel.FINER)) 
								{
						
									logger.logp(WsLevel.FINER, "KpiPortletConfigGridFilter",    //$NON-NLS-1$
										"actionModeledConfigButton(ModelEvent event = " //$NON-NLS-1$
										+ event + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
								}
										
								try 
								{
	
									//get a reference to the edit configuration container of the portlet
									ComponentContainer czn = event.getComponent().getTopLevelContainer().getParent().getTopLevelContainer();
									ComponentContainer modeledContainer = czn.getComponentContainer("configureModeledPage"); //$NON-NLS-1$
									ComponentContainer gridContainer = czn.getComponentContainer("gridPage"); //$NON-NLS-1$
	
									//get the KPI ID from the button that was pressed
									String kpiId = (String) event.getComponent().getUserObject();
									if (logger.isLoggable(WsLevel.FINEST)) {
										logger.logp(WsLevel.FINEST, "KpiPortletConfigGridFilter", "actionModeledConfigButton()", "kpiId = " + kpiId); //$NON-NLS-1$ //$NON-NLS-2$
									}
									
									//set the Kpi id into the portlet's hidden field
									Static hiddenKpiId = czn.getStatic("hiddenKpiId"); //$NON-NLS-1$
									hiddenKpiId.setTitle(kpiId);
	
									//populate the properties page that is part of the edit modeled page
									KpiPortletConfigGridFilter.this.populateRangePropertiesPage(modeledContainer, kpiId, (String) gridContainer.getUserObject());
									
									//make the edit modeled container visible
									modeledContainer.setVisible(true);

									//make the grid page container invisible
									gridContainer.setVisible(false);
	
									// changed() makes the framework re-render the swapped page
									// visibility.
									czn.changed();
	
								} 
								catch (Throwable ex) 
								{
	
									if (logger.isLoggable(WsLevel.SEVERE)) 
									{
	
										logger.logp(WsLevel.SEVERE, "KpiPortletConfigGridFilter",  //$NON-NLS-1$
											"actionModeledConfigButton(ModelEvent event = " + //$NON-NLS-1$
											event + ")", "exception.occurred", ex); //$NON-NLS-1$ //$NON-NLS-2$
									}
				
									//inject this message to FFDC logs
									FFDCFilter.processException(ex, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletConfigGridFilter.actionModeledConfigButton", "134", this);									 //$NON-NLS-1$ //$NON-NLS-2$
	
									//wrap the exception as a DashboardException
									DashboardException dbEx;
									// Nested DashboardExceptions keep their own codes, such as
									// 2046 from populateRangePropertiesPage or 2031 from
									// createTimePeriodString. Only other throwables become
									// "kpi.error.2045".
									if (ex instanceof DashboardException)
										dbEx = (DashboardException) ex;
									else 
										dbEx = new DashboardException("kpi.error.2045", KpiPortletConfigGridFilter.this.manager.getMessageBundle(), ex); //$NON-NLS-1$
	
									//display MessageBox
									MessageBox.message(event.getComponent(),
										KpiPortletConfigGridFilter.this.manager.getMessageBundle().getString("error"),   //$NON-NLS-1$
										dbEx.getLocalizedMessage());   
								}
									
								if (logger.isLoggable(WsLevel.FINER))
									logger.logp(WsLevel.FINER, "KpiPortletConfigGridFilter",    //$NON-NLS-1$
										"actionModeledConfigButton(ModelEvent)", "Method Ended - return value = " + false);  //$NON-NLS-1$ //$NON-NLS-2$
	
								return false;								
							}
						});
	
					//add the button to the cell
					gridCell.add(button);
				}

			} 
			//else this is a column header; if this column is sortable
			else if (isColumnSortable(columnIndex)) 
			{

				//if there aren't already any sort indicator images on this cell
				if (gridCell.searchForComponent("columnHeaderSortIndicator") == null &&  //$NON-NLS-1$
					gridCell.searchForComponent("rowHeaderSortIndicator") == null &&  //$NON-NLS-1$
					gridCell.searchForComponent("dataSort") == null)  //$NON-NLS-1$
				{

					//add the sortable indicator image to the column header
					String url = this.manager.getContextPath() + "/images/clm_sorted.gif"; //$NON-NLS-1$
					// The alt text comes from the bundle key "view.sort.indicator". The image is
					// served from the portlet context path, not from the theme.
					Image sortImage = new Image("KpiSortableColumnImageName", this.manager.getResourceBundle().getString("view.sort.indicator"), url); //$NON-NLS-1$ //$NON-NLS-2$
					sortImage.setThemeBasedImage(false);
					sortImage.setClickable(true);
					sortImage.setName("dataSort"); //$NON-NLS-1$
					gridCell.add(sortImage);
				}
			}
			else 
			{
				
				//this column is not sortable. Disable the data>sort menu item.
				Menu dataMenu = (Menu) gridBlox.getBloxModel().getMainMenu().searchForComponent("dataMenu"); //$NON-NLS-1$
				dataMenu.searchForComponent("dataSort").setDisabled(true); //$NON-NLS-1$
				// changed() makes the framework pick up the disabled menu item.
				gridBlox.getBloxModel().changed();
			}

		} catch (Throwable ex) {

			if (logger.isLoggable(WsLevel.SEVERE)) 
			{
				
				logger.logp(WsLevel.SEVERE, "KpiPortletConfigGridFilter",  //$NON-NLS-1$
					"cellFilter(DataViewBlox gridBlox = " + //$NON-NLS-1$
					gridBlox +  ", GridCell gridCell = " + gridCell + ")",  //$NON-NLS-1$ //$NON-NLS-2$
					"exception.occurred", ex); //$NON-NLS-1$
			}
				
			//inject this message to FFDC logs
			FFDCFilter.processException(ex, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletConfigGridFilter.cellFilter", "152", this);  //$NON-NLS-1$ //$NON-NLS-2$

			//wrap the exception as a DashboardException
			DashboardException dbEx;
			// A DashboardException from a nested call passes through unchanged, keeping its own
			// message code. Any other throwable is wrapped with "kpi.error.2044". The exception is
			// not rethrown, so one failing cell reports a message and filtering goes on for the
			// remaining cells.
			if (ex instanceof DashboardException)
				dbEx = (DashboardException) ex;
			else 
				dbEx = new DashboardException("kpi.error.2044", this.manager.getMessageBundle(), ex); //$NON-NLS-1$

			//display MessageBox
			MessageBox.message(gridBlox.getBloxModel().getDispatcher(),
				this.manager.getMessageBundle().getString("error"),   //$NON-NLS-1$
				dbEx.getLocalizedMessage());            }

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiPortletConfigGridFilter", "cellFilter(DataViewBlox, GridCell)", //$NON-NLS-1$ //$NON-NLS-2$
				"Method Ended"); //$NON-NLS-1$
	}

	/**
	 * isColumnSortable
	 * 
	 * @param columnIndex
	 * @return boolean	True if the column is sortable; else false
	 */
	private boolean isColumnSortable(int columnIndex) 
	{

		//only the first two columns are sortable
		if (columnIndex == 0 || columnIndex == 1) 
			return true;
		else 
			return false;

	}

	/**
	 * populateRangePropertiesPage
	 * This method will populate the properties of the edit modeled page and
	 * the range grid for the KPI with the provided id.
	 * 	
	 * @param editModeledPage
	 * @param kpiId
	 * @param rangeGridBloxName
	 * @throws DashboardException
	 */
	private void populateRangePropertiesPage(ComponentContainer editModeledPage, String kpiId, String rangeGridBloxName) throws DashboardException
	{
		if (logger.isLoggable(WsLevel.FINER)) 
		{

			logger.logp(WsLevel.FINER, "KpiPortletConfigGridFilter",    //$NON-NLS-1$
				"populateRangePropertiesPage(ComponentContainer editModeledPage = " + //$NON-NLS-1$
				editModeledPage + ", String kpiID = " + kpiId + //$NON-NLS-1$
				", String rangeGridBloxName = " + rangeGridBloxName + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		try
		{

			//Get a button for the select/unselect indicator button
			ToolbarButton detailButton = (ToolbarButton) editModeledPage.searchForComponent("expandDetailsButton"); //$NON-NLS-1$
			// The expand button uses its own image from the context path instead of a theme image.
			detailButton.setThemeBasedImage(false);
			String url = this.manager.getContextPath() + "/images/expandDetailsButton.gif"; //$NON-NLS-1$
			detailButton.setImageURL(url);

			//get a reference the repository handler
			RepositoryHandler rh = this.manager.getRepositoryHandler();

			//get the resource bundle from the portlet manager
			ResourceBundle resourceBundle = this.manager.getResourceBundle();

			//get the KPI using the KPI ID
			KpiBean kpi = rh.getKpiBeanById(kpiId);

			//set the name static 
			Static nameStatic = (Static) editModeledPage.searchForComponent("modeledNameStatic"); //$NON-NLS-1$
			String kpiName = kpi.getName();
			// Null bean fields are shown as empty text rather than passed to setTitle.
			if (kpiName == null)
				kpiName = ""; //$NON-NLS-1$
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "KpiPortletConfigGridFilter", "populateRangePropertiesPage()", "kpiName = " + kpiName); //$NON-NLS-1$ //$NON-NLS-2$
			}
			nameStatic.setTitle(kpiName);

			//set the description static		
			Static descriptionStatic = (Static) editModeledPage.searchForComponent("modeledDescriptionStatic"); //$NON-NLS-1$
			String kpiDescription = kpi.getDescription();
			if (kpiDescription == null)
				kpiDescription = ""; //$NON-NLS-1$
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "KpiPortletConfigGridFilter", "populateRangePropertiesPage()", "kpiDescription = " + kpiDescription); //$NON-NLS-1$ //$NON-NLS-2$
			}
			descriptionStatic.setTitle(kpiDescription);

			//set the monitoring model static
			Static monitoringModelStatic = (Static) editModeledPage.searchForComponent("monitoringModelStatic"); //$NON-NLS-1$
			String monitoringModel = rh.getMmBeanById(kpi.getMmId()).getName();
			if (monitoringModel == null)
				monitoringModel = ""; //$NON-NLS-1$
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "KpiPortletConfigGridFilter", "populateRangePropertiesPage()", "monitoringModel = " + monitoringModel); //$NON-NLS-1$ //$NON-NLS-2$
			}
			monitoringModelStatic.setTitle(monitoringModel);

			//set the cube static
			Static cubeStatic = (Static) editModeledPage.searchForComponent("cubeStatic"); //$NON-NLS-1$
			String cubeName = kpi.getCubeName();
			if (cubeName == null) 
				cubeName = ""; //$NON-NLS-1$
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "KpiPortletConfigGridFilter", "populateRangePropertiesPage()", "cubeName = " + cubeName); //$NON-NLS-1$ //$NON-NLS-2$
			}
			cubeStatic.setTitle(cubeName);

			//set the aggregate measure static
			Static aggregateMeasureStatic = (Static) editModeledPage.searchForComponent("aggregateMeasureStatic"); //$NON-NLS-1$
			String aggregateMeasure = kpi.getAggregatedMeasure();
			if (aggregateMeasure == null)
				aggregateMeasure = ""; //$NON-NLS-1$
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "KpiPortletConfigGridFilter", "populateRangePropertiesPage()", "aggregateMeasure = " + aggregateMeasure); //$NON-NLS-1$ //$NON-NLS-2$
			}
			aggregateMeasureStatic.setTitle(aggregateMeasure);

			//set the dimensions static
			Static dimensionsStatic = (Static) editModeledPage.searchForComponent("dimensionsStatic"); //$NON-NLS-1$
			KpiDimensionBean[] dbBeans = rh.getKpiDimensionBeansByKpiId(kpiId);
			//Build the dimension/value string
			StringBuffer sb = new StringBuffer();
			// An empty array leaves the dimensions text empty. Only the first bean's dimension is
			// written as the label, and every bean adds its value after a space. For example,
			// Region/East and Region/West give "Region: East West".
			if (dbBeans.length > 0)
			{
				//add the dimension to the string buffer
				sb.append(dbBeans[0].getDimension());
				sb.append(":"); //$NON-NLS-1$
				
				//loop through the KpiDimensionBean objects
				for (int i = 0; i < dbBeans.length; i++)
				{
					sb.append(" "); //$NON-NLS-1$
					//add the value to the string buffer
					sb.append(dbBeans[i].getValue());
				} 
			}

			//Populate the dimensions static
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "KpiPortletConfigGridFilter", "populateRangePropertiesPage()", "dimensions = " + sb); //$NON-NLS-1$ //$NON-NLS-2$
			}
			dimensionsStatic.setTitle(sb.toString());

			//set the time period static
			Static timePeriodStatic = (Static) editModeledPage.searchForComponent("timePeriodStatic"); //$NON-NLS-1$
			String timePeriodString = this.createTimePeriodString(kpi);
			timePeriodStatic.setTitle(timePeriodString);

			//set the target value edit component
			boolean isDuration = "DURATION".equalsIgnoreCase(kpi.getDataType()); //$NON-NLS-1$
			if (logger.isLoggable(WsLevel.FINEST)) 
			{ 
				logger.logp(WsLevel.FINEST, "KpiPortletConfigGridFilter", //$NON-NLS-1$ 
					"populateRangePropertiesPage()", "isDuration = " + isDuration); //$NON-NLS-1$ //$NON-NLS-2$ 
			} 

			Edit targetEdit = (Edit) editModeledPage.searchForComponent("targetEdit"); //$NON-NLS-1$
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "KpiPortletConfigGridFilter", "populateRangePropertiesPage()", "targetEdit = " + targetEdit); //$NON-NLS-1$ //$NON-NLS-2$
			}
			BigDecimal target = kpi.getTarget();

			//if the target edit component can be found
			if (targetEdit != null) 
			{
				//if there is no target value, we'll display "-"
				if (target == null) 
				{
					// With no target the edit shows "-" and is disabled. A DURATION KPI without a
					// target keeps this plain edit.
					targetEdit.setValue("-"); //$NON-NLS-1$
					targetEdit.setDisabled(true);

					//else the target value is not null and so we'll display it
				} 
				else 
				{

					//Truncate to a whole number
					try 
					{
						// setScale(0) without a rounding mode succeeds only when no non-zero digit
						// is lost. For example, 1500.00 becomes 1500, while 1500.25 throws and is
						// shown as 1500.25. This truncation applies only on this path. The value
						// restored into a new edit further down is shown unscaled.
						target = target.setScale(0);
					} 
					catch (ArithmeticException ex) 
					{
						//the target value has a decimal portion; keep it unchanged
					}
					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST, "KpiPortletConfigGridFilter", "populateRangePropertiesPage()", "target = " + target); //$NON-NLS-1$ //$NON-NLS-2$
					}
					targetEdit.setDisabled(false);
					if (isDuration) 
					{

						//replace this edit component with the duration edit container
						ComponentContainer durationContainer = new ComponentContainer(durationContainerName);
						// longValue drops any fraction that survived the failed setScale above.
						createDurationFields(target.longValue(), durationContainer);
						ComponentContainer comp = targetEdit.getParent();
						// This page is reused for every KPI opened from the grid, so exactly one
						// of "targetEdit" or the container named by durationContainerName is
						// present at a time. The first DURATION KPI with a target swaps the edit
						// out for the duration container at the same position, and the branch
						// below swaps it back when a later KPI needs a plain edit.
						comp.replace(targetEdit, durationContainer);
						comp.changed();
					} 
					else 
					{
						//set the value to the edit component
						targetEdit.setValue(target.toString());
					}
				}
			} 
			//Otherwise if the edit component can't be found, the duration container is present
			else 
			{
				// Reaching here means an earlier DURATION KPI already replaced "targetEdit" with
				// the duration container. A null target or a non-duration type restores a fresh
				// "targetEdit". Otherwise the existing day, hour, minute and second edits are
				// refilled in place rather than rebuilt.
				ComponentContainer durationContainer = 
					editModeledPage.getComponentContainer(durationContainerName);
				ComponentContainer parent = durationContainer.getParent();
				//if there is no target or the data type is not DURATION
				if (target == null || !isDuration) {
					// The recreated edit takes the name "targetEdit" so the next call finds it
					// again, and it gets the right-align theme class the duration edits also use.
					Edit targetEdit2 = new Edit("targetEdit"); //$NON-NLS-1$
					targetEdit2.setThemeClass("wbmonitorTextAlignRight"); //$NON-NLS-1$
					
					if (target == null) 
					{
						targetEdit2.setValue("-"); //$NON-NLS-1$
						targetEdit2.setDisabled(true);
					} 
					else 
					{
						targetEdit2.setValue(String.valueOf(target));
						targetEdit2.setDisabled(false);
					}
					
					//replace the duration container with the edit component
					parent.replace(durationContainer, targetEdit2);
				} 
				else 
				{
					//update the existing duration fields
					updateDurationFields(target.longValue(), durationContainer);
				}
			}

			Static rangeTypeStatic = (Static) editModeledPage.searchForComponent("rangeTypeStatic"); //$NON-NLS-1$
			String rangeType = kpi.getRangeType();
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "KpiPortletConfigGridFilter", "populateRangePropertiesPage()", "rangeType = " + rangeType); //$NON-NLS-1$ //$NON-NLS-2$
			}
			//If the range type hasn't been set yet, just populate it with an empty string
			if (rangeType == null) 
				rangeType = ""; //$NON-NLS-1$

			//If the type of the range is set to ACTUAL_VALUE
			if (rangeType.equalsIgnoreCase("ACTUAL_VALUE")) //$NON-NLS-1$
			{
				//display the resource value
				rangeTypeStatic.setTitle(resourceBundle.getString("text.actual.value")); //$NON-NLS-1$  

				//If the type of the range is set to PERCENTAGE
			} 
			else if ("PERCENTAGE".equalsIgnoreCase( //$NON-NLS-1$
				rangeType)) 
			{
				//display the resource value
				rangeTypeStatic.setTitle(resourceBundle.getString("text.percentage"));//$NON-NLS-1$  

				//Otherwise just display the value directly
			} 
			else 
			{
				rangeTypeStatic.setTitle(rangeType); 
			}

			Static kpiIdStatic = (Static) editModeledPage.searchForComponent("kpiIdStatic"); //$NON-NLS-1$
			kpiIdStatic.setTitle(kpiId);

			Static versionNumberStatic = (Static) editModeledPage.searchForComponent("versionNumberStatic"); //$NON-NLS-1$
			//Initialize the version number to display
			String versionNumber = String.valueOf(kpi.getMmVersion());
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "KpiPortletConfigGridFilter", "populateRangePropertiesPage()", "versionNumber = " + versionNumber); //$NON-NLS-1$ //$NON-NLS-2$
			}
			versionNumberStatic.setTitle(versionNumber);

			//--------------------------------------------------------------------------------------------
			//-------------------------- Beginning of the range grid building section --------------------
			//--------------------------------------------------------------------------------------------

			//get a reference to this object's bloxContext 
			BloxContext bloxContext = this.manager.getBloxContext();

			//get the grid blox using the range grid blox name
			GridBlox gridBlox = (GridBlox) bloxContext.getBlox(rangeGridBloxName);

			//get the data blox from the grid blox
			DataBlox dataBlox = gridBlox.getDataBlox();

			//clear any existing result set
			dataBlox.clearResultSet();

			//create a new result set
			ResultSetBlox resultSetBlox = new ResultSetBlox();
			// The result set blox name is prefixed with the manager's namespace before it is
			// registered in the shared BloxContext.
			resultSetBlox.init(bloxContext, this.manager.getNamespace() + "resultSetBloxName"); //$NON-NLS-1$

			//link this result set to the data blox
			resultSetBlox.setDataBlox(dataBlox);

			//get the result set and load it
			resultSetBlox.loadResultSet(KpiResultSetUtil.getConfigRangeResultSet(this.manager, kpiId));

			//alert the blox framework that the models have been changed
			gridBlox.getBloxModel().changed();

		} 
		catch (Throwable ex) 
		{

			if (logger.isLoggable(WsLevel.SEVERE)) 
			{

				logger.logp(WsLevel.SEVERE, "KpiPortletConfigGridFilter",  //$NON-NLS-1$
					"populateRangePropertiesPage(ComponentContainer editModeledPage = " + //$NON-NLS-1$
					editModeledPage + ", String kpiID = " + kpiId + //$NON-NLS-1$
					", String rangeGridBloxName = " + rangeGridBloxName + //$NON-NLS-1$
					")", "exception.occurred", ex); //$NON-NLS-1$
			}
				
			//inject this message to FFDC logs
			FFDCFilter.processException(ex, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletConfigGridFilter.populateRangePropertiesPage", "366", this); //$NON-NLS-1$ //$NON-NLS-2$					 //$NON-NLS-1$

			//rethrow the exception as a DashboardException
			DashboardException dbEx;
			// Codes raised further down, such as 2047, 2048 or 2031, pass through unchanged.
			// Everything else becomes "kpi.error.2046", and the caller turns it into a message
			// box.
			if (ex instanceof DashboardException)
				dbEx = (DashboardException) ex;
			else
				dbEx = new DashboardException("kpi.error.2046", this.manager.getMessageBundle(), ex); //$NON-NLS-1$

			// Rethrown, not shown here. The button handler that called this method catches it and
			// displays the message.
			throw dbEx;
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiPortletConfigGridFilter", "populateRangePropertiesPage(ComponentContainer, String, String)",  //$NON-NLS-1$ //$NON-NLS-2$
				"Method Ended");    //$NON-NLS-1$
	}

	/**
	 * updateDurationFields
	 * 
	 * @param value
	 * @param editContainer
	 */
	private void updateDurationFields(long value, ComponentContainer editContainer) throws DashboardException
	{
		if (logger.isLoggable(WsLevel.FINER)) 
		{

			logger.logp(WsLevel.FINER, "KpiPortletConfigGridFilter", //$NON-NLS-1$
				"updateDurationFields(int milliseconds = " + value + //$NON-NLS-1$
				", ComponentContainer editContainer = " + editContainer + ")", //$NON-NLS-1$ //$NON-NLS-2$
				"Method Started"); //$NON-NLS-1$
		}

		try 
		{

			this.manager.getResourceBundle();

			//get the duration breakdown
			String[] durationBreakdown = KpiResultSetUtil.calculateDHMSStrings(value);
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "KpiPortletConfigGridFilter", "updateDurationFields()", "durationBreakdown = " + durationBreakdown); //$NON-NLS-1$ //$NON-NLS-2$
			}

			//set the values of the duration edit fields
			Edit targetDaysEdit = editContainer.getEdit(daysEditName);
			// The breakdown indices follow the same days, hours, minutes, seconds order used when
			// the fields were created.
			targetDaysEdit.setValue(durationBreakdown[0]);

			Edit targetHoursEdit = editContainer.getEdit(hoursEditName);
			targetHoursEdit.setValue(durationBreakdown[1]);

			Edit targetMinutesEdit = editContainer.getEdit(minutesEditName);
			targetMinutesEdit.setValue(durationBreakdown[2]);

			Edit targetSecondsEdit = editContainer.getEdit(secondsEditName);
			targetSecondsEdit.setValue(durationBreakdown[3]);

			// changed() makes the framework redraw the refilled fields.
			editContainer.changed();

		} 
		catch (Throwable ex) 
		{

			if (logger.isLoggable(WsLevel.SEVERE)) 
			{

				logger.logp(WsLevel.SEVERE, "KpiPortletConfigGridFilter", "updateDurationFields(int milliseconds = " + value + ", ComponentContainer editContainer = " + editContainer + ")", "exception.occurred", ex); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}
				
			//inject this message to FFDC logs
			FFDCFilter.processException(ex, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletConfigGridFilter.updateDurationFields", "400", this); //$NON-NLS-1$ //$NON-NLS-2$					 //$NON-NLS-1$

			//rethrow the exception as a DashboardException
			DashboardException dbEx;
			if (ex instanceof DashboardException)
				dbEx = (DashboardException) ex;
			else
				dbEx = new DashboardException("kpi.error.2047", this.manager.getMessageBundle(), ex); //$NON-NLS-1$

			throw dbEx;
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiPortletConfigGridFilter", "updateDurationFields(int, ComponentContainer)",  //$NON-NLS-1$ //$NON-NLS-2$
				"Method Ended");    //$NON-NLS-1$
	}

	/**
	 * createDurationFields
	 * 
	 * @param milliseconds
	 * @param editContainer
	 */
	private void createDurationFields(long milliseconds, ComponentContainer editContainer) throws DashboardException
	{
		if (logger.isLoggable(WsLevel.FINER)) 
		{

			logger.logp(WsLevel.FINER, "KpiPortletConfigGridFilter", //$NON-NLS-1$
				"createDurationFields(int milliseconds = " + milliseconds + //$NON-NLS-1$
				", ComponentContainer editContainer = " + editContainer + ")", //$NON-NLS-1$ //$NON-NLS-2$
				"Method Started"); //$NON-NLS-1$
		}

		try 
		{

			//get the resource bundle from the portlet manager
			ResourceBundle resourceBundle = this.manager.getResourceBundle();

			//get the duration breakdown
			String[] durationBreakdown = KpiResultSetUtil.calculateDHMSStrings(milliseconds);
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "KpiPortletConfigGridFilter", "createDurationFields()", "durationBreakdown = " + durationBreakdown); //$NON-NLS-1$ //$NON-NLS-2$
			}

			//create the sub containers with the duration edit fields
			ComponentContainer targetDaysContainer = new ComponentContainer();
			// Each duration part is an edit followed by its localized unit label, laid out side by
			// side. The breakdown entries map in order 0..3 to days, hours, minutes and seconds.
			targetDaysContainer.setLayout(new HorizontalLayout());
			Edit targetDaysEdit = new Edit(daysEditName);
			targetDaysEdit.setThemeClass("wbmonitorTextAlignRight csFntSpc");  //$NON-NLS-1$
			targetDaysEdit.setValue(durationBreakdown[0]);
			Static targetDaysStatic = new Static(resourceBundle.getString("days")); //$NON-NLS-1$
			targetDaysStatic.setThemeClass("csLblFnt"); //$NON-NLS-1$
			targetDaysContainer.add(targetDaysEdit);
			targetDaysContainer.add(targetDaysStatic);

			ComponentContainer targetHoursContainer = new ComponentContainer();
			targetHoursContainer.setLayout(new HorizontalLayout());
			Edit targetHoursEdit = new Edit(hoursEditName);
			targetHoursEdit.setThemeClass("wbmonitorTextAlignRight csFntSpc"); //$NON-NLS-1$
			targetHoursEdit.setValue(durationBreakdown[1]);
			Static targetHoursStatic = new Static(resourceBundle.getString("hours")); //$NON-NLS-1$
			targetHoursStatic.setThemeClass("csLblFnt"); //$NON-NLS-1$
			targetHoursContainer.add(targetHoursEdit);
			targetHoursContainer.add(targetHoursStatic);

			ComponentContainer targetMinutesContainer = new ComponentContainer();
			targetMinutesContainer.setLayout(new HorizontalLayout());
			Edit targetMinutesEdit = new Edit(minutesEditName);
			targetMinutesEdit.setThemeClass("wbmonitorTextAlignRight csFntSpc"); //$NON-NLS-1$
			targetMinutesEdit.setValue(durationBreakdown[2]);			
			Static targetMinutesStatic = new Static(resourceBundle.getString("minutes")); //$NON-NLS-1$
			targetMinutesStatic.setThemeClass("csLblFnt"); //$NON-NLS-1$
			targetMinutesContainer.add(targetMinutesEdit);
			targetMinutesContainer.add(targetMinutesStatic);

			ComponentContainer targetSecondsContainer = new ComponentContainer();
			targetSecondsContainer.setLayout(new HorizontalLayout());
			Edit targetSecondsEdit = new Edit(secondsEditName);
			targetSecondsEdit.setValue(durationBreakdown[3]);			
			targetSecondsEdit.setThemeClass("wbmonitorTextAlignRight csFntSpc"); //$NON-NLS-1$
			Static targetSecondsStatic = new Static(resourceBundle.getString("seconds")); //$NON-NLS-1$
			targetSecondsStatic.setThemeClass("csLblFnt"); //$NON-NLS-1$
			targetSecondsContainer.add(targetSecondsEdit);
			targetSecondsContainer.add(targetSecondsStatic);

			//add the sub containers to the edit container
			editContainer.add(targetDaysContainer);
			editContainer.add(new Spacer());
			editContainer.add(targetHoursContainer);
			editContainer.add(new Spacer());
			editContainer.add(targetMinutesContainer);
			editContainer.add(new Spacer());
			editContainer.add(targetSecondsContainer);
			editContainer.add(new Spacer());

		} 
		catch (Throwable ex) 
		{

			if (logger.isLoggable(WsLevel.SEVERE)) 
			{


				logger.logp(WsLevel.SEVERE, "KpiPortletConfigGridFilter", "createDurationFields(int milliseconds = " + milliseconds + ", ComponentContainer editContainer = " + editContainer + ")", "exception.occurred", ex); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}
				
			//inject this message to FFDC logs
			FFDCFilter.processException(ex, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletConfigGridFilter.createDurationFields", "479", this); //$NON-NLS-1$ //$NON-NLS-2$					 //$NON-NLS-1$

			//rethrow the exception as a DashboardException
			DashboardException dbEx;
			if (ex instanceof DashboardException)
				dbEx = (DashboardException) ex;
			else
				dbEx = new DashboardException("kpi.error.2048", this.manager.getMessageBundle(), ex); //$NON-NLS-1$

			throw dbEx;
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiPortletConfigGridFilter", "createDurationFields(int, ComponentContainer)",  //$NON-NLS-1$ //$NON-NLS-2$
				"Method Ended");    //$NON-NLS-1$
	}

	/**
	 * createTimePeriodString
	 * This method will create the string that is to be displayed 
	 * for the time period.
	 * 	
	 * @param kpi
	 * @return String
	 * @throws DashboardException
	 */
	private String createTimePeriodString(KpiBean kpi) throws DashboardException
	{
		if (logger.isLoggable(WsLevel.FINER)) 
		{

			logger.logp(WsLevel.FINER, "KpiPortletConfigGridFilter",    //$NON-NLS-1$
				"createTimePeriodString(KpiBean kpiBean = " + //$NON-NLS-1$ 
				kpi + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		String timePeriod;

		try 
		{

			//get the resource bundle for the portlet
			ResourceBundle resourceBundle = this.manager.getResourceBundle();

			StringBuffer sb = new StringBuffer();
			String timePeriodMethod = kpi.getTimePeriodMethod();
			// A null or unrecognised method yields an empty string, not an error.
			if (timePeriodMethod == null) {

				timePeriod = ""; //$NON-NLS-1$
			} else if (timePeriodMethod.equalsIgnoreCase("REPEATINGPERIOD")) { //$NON-NLS-1$

				sb.append(resourceBundle.getString("text.repeating.period")); //$NON-NLS-1$
				sb.append(": "); //$NON-NLS-1$
				String repeatType = kpi.getRepeatingPeriodType();
				// A repeat type other than YEARLY, MONTHLY or DAILY appends nothing, so the text
				// continues straight into ", ".
				if (repeatType.equalsIgnoreCase("YEARLY")) //$NON-NLS-1$
					sb.append(resourceBundle.getString("text.yearly")); //$NON-NLS-1$
				else if (repeatType.equalsIgnoreCase("MONTHLY")) //$NON-NLS-1$
					sb.append(resourceBundle.getString("text.monthly")); //$NON-NLS-1$
				else if (repeatType.equalsIgnoreCase("DAILY")) //$NON-NLS-1$
					sb.append(resourceBundle.getString("text.daily")); //$NON-NLS-1$

				sb.append(", "); //$NON-NLS-1$

				//0 means the previous period, 1 the current period
				if (kpi.getUseCurrentPeriod().byteValue() == 0)
					sb.append(resourceBundle.getString("text.previous.period")); //$NON-NLS-1$
				else if (kpi.getUseCurrentPeriod().byteValue() == 1)
					sb.append(resourceBundle.getString("text.current.period")); //$NON-NLS-1$

				timePeriod = sb.toString();

			} else if (timePeriodMethod.equalsIgnoreCase("ROLLINGPERIOD")) { //$NON-NLS-1$

				sb.append(resourceBundle.getString("text.rolling.period")); //$NON-NLS-1$
				sb.append(": "); //$NON-NLS-1$

				//format the number of days text and append it
				Object[] fmtParam = new Object[] { kpi.getNumRollingDays() };
				// The bundle pattern supplies the wording around the day count. MessageFormat
				// formats a numeric argument with the default locale's number format.
				sb.append(MessageFormat.format(resourceBundle.getString("text.number.days"), fmtParam)); //$NON-NLS-1$

				sb.append(", "); //$NON-NLS-1$

				//0 means the previous period, 1 the current period
				if (kpi.getUseCurrentPeriod().byteValue() == 0)
					sb.append(resourceBundle.getString("text.previous.period")); //$NON-NLS-1$
				else if (kpi.getUseCurrentPeriod().byteValue() == 1)
					sb.append(resourceBundle.getString("text.current.period")); //$NON-NLS-1$

				timePeriod = sb.toString();

			} else if (timePeriodMethod.equalsIgnoreCase("FIXEDPERIOD")) { //$NON-NLS-1$

				//a fixed period shows its start and end dates
				sb.append(resourceBundle.getString("text.fixed.period")); //$NON-NLS-1$
				sb.append(": "); //$NON-NLS-1$
				// The dates appear in their own toString form, not through the resource bundle.
				sb.append(kpi.getFixedStartDate().toString());
				sb.append(" - "); //$NON-NLS-1$
				sb.append(kpi.getFixedEndDate().toString());

				timePeriod = sb.toString();

			}
			else 
			{
				timePeriod = ""; //$NON-NLS-1$
			}
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "KpiPortletConfigGridFilter", "createTimePeriodString(KpiBean)",  //$NON-NLS-1$ //$NON-NLS-2$
					"Method Ended - return value = " + timePeriod);    //$NON-NLS-1$
				
			return timePeriod;

		} 
		catch (Throwable ex) 
		{

			if (logger.isLoggable(WsLevel.SEVERE)) 
			{

				logger.logp(WsLevel.SEVERE, "KpiPortletConfigGridFilter",  //$NON-NLS-1$
					"createTimePeriodString(KpiBean kpiBean = " + //$NON-NLS-1$
					kpi + ")", "exception.occurred", ex); //$NON-NLS-1$ //$NON-NLS-2$
			}
				
			//inject this message to FFDC logs
			FFDCFilter.processException(ex, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletConfigGridFilter.createTimePeriodString", "559", this); //$NON-NLS-1$ //$NON-NLS-2$					 //$NON-NLS-1$

			//rethrow the exception as a DashboardException
			DashboardException dbEx;
			if (ex instanceof DashboardException)
				dbEx = (DashboardException) ex;
			else
				dbEx = new DashboardException("kpi.error.2031", this.manager.getMessageBundle(), ex); //$NON-NLS-1$

			// Only "kpi.error.2031" is used here. A DashboardException from deeper calls is
			// rethrown as it is.
			throw dbEx;
		}
	}

}
