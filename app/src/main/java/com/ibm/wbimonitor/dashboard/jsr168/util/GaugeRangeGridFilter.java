/*
 * Turns an Alphablox grid of KPI range boundaries into an in-place editor. gridFilter reads the
 * KPI id from a hidden static on the surrounding page, caches the KPI's data type and range type,
 * sizes and styles the grid, and registers EditEventHandler on the grid controller. cellFilter
 * reads kpiID and rangeType, which gridFilter sets, so gridFilter must run on the instance first;
 * it places edit fields in each column 1 cell and in the last row's column 2 cell, either one
 * numeric edit or four day/hour/minute/second edits for durations. Clicking an editable cell calls
 * addSaveCancel, which stores oldValue, appends save/cancel links and disables every other cell.
 * The links then call performSaveActions, which checks the value against neighbouring boundaries,
 * or performCancelActions, which restores oldValue; both re-enable all cells.
 */
package com.ibm.wbimonitor.dashboard.jsr168.util;

import com.alphablox.blox.DataViewBlox;
import com.alphablox.blox.GridBlox;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.GridBrixModel;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Controller;
import com.alphablox.blox.uimodel.core.Edit;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.MessageBox;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.VerticalLayout;
import com.alphablox.blox.uimodel.core.event.ClickEvent;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.grid.Grid;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.alphablox.blox.uimodel.core.grid.GridRow;
import com.alphablox.blox.uimodel.tags.IGridFilter;
import com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortletManager;
import com.ibm.wbimonitor.dashboard.jsr168.gauge.KpiResultSetUtil;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.repository.kpi.KpiBean;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class GaugeRangeGridFilter implements IGridFilter {

	// Logger
	private static Logger logger = Logger.getLogger(GaugeRangeGridFilter.class.getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.gauge_message");

	/*
	 * member variables
	 */
	private String oldValue;
	/**
	 * Component names set in cellFilter and createDurationFields and later used with getEdit or
	 * getComponentContainer to find the same components again, so creation and lookup must use
	 * these exact values.
	 */
	private static String rangeEditName = "rangeEdit";
	private static String linksContainerName = "linksContainer";
	private static String editContainerName = "editContainer";
	private static String daysEditName = "daysEdit";
	private static String hoursEditName = "hoursEdit";
	private static String minutesEditName = "minutesEdit";
	private static String secondsEditName = "secondsEdit";
	/**
	 * Range and data types of the KPI being configured, filled in by gridFilter from the
	 * repository bean and read by cellFilter.
	 */
	private String rangeType;
	private String kpiID;
	/**
	 * Source of the repository handler, the label and message resource bundles, and the duration
	 * formatting used by KpiResultSetUtil.
	 */
	private GaugePortletManager manager;
	private String kpiType;
	private String kpiRange;
	

	/*
	 * constructor
	 */
	public GaugeRangeGridFilter(GaugePortletManager managerIn) {
		// Runs the private no-argument constructor first, then stores the manager. Every
		// repository and bundle lookup needs the manager, so it must be non-null.
		this();
		this.manager = managerIn;
	}

	/*
	 * Private constructor prevents construction outside of this class.
	 */
	private GaugeRangeGridFilter() {
	}

	private int cellFormatIndex=0;

	@Override
	public void gridFilter(DataViewBlox dv, GridBrixModel localBrixModel)
			throws Exception {

		
		/*
		 * add controller to grid brix
		 */
		EditEventHandler editEventHandler = new EditEventHandler();
		// Each call adds a new handler instance to the grid brix controller. The handler only
		// reacts to clicks on grid cells.
		localBrixModel.getController().addEventHandler(editEventHandler);

		/*
		 * Find the ID of the KPI we are configuring
		 */
		GridBlox gridBlox = (GridBlox) dv;
		gridBlox.setRightClickMenuEnabled(false);
		// The KPI id is carried as the title of the static "hiddenKpiId" inside the
		// "configureModeledPage" container, found by searching from the grid model's parent.
		ComponentContainer configModeledPageContainer = (ComponentContainer) gridBlox
				.getGridBloxModel().getParent().searchForComponent(
						"configureModeledPage");
		Static hiddenKpiId = configModeledPageContainer.getStatic("hiddenKpiId");
		kpiID = hiddenKpiId.getTitle();

		RepositoryHandler repository = manager.getRepositoryHandler();
		// Each call fetches the KPI bean again by id. The results are cached in fields so
		// cellFilter can branch on them.
		rangeType = repository.getKpiBeanById(kpiID).getRangeType();
		kpiType = repository.getKpiBeanById(kpiID).getDataType();
		kpiRange = repository.getKpiBeanById(kpiID).getRangeType();

		/*
		 * get gridmodel
		 */
		Grid grid = gridBlox.getBloxModel().getGrid();
		int rows = grid.getRowCount();
		
		/*
		 * Update the size of the modeledPanel based on the row count
		 */
		BloxModel bloxModel = gridBlox.getBloxModel();
		int newHeight = 25; /* start off small */
		/*
		 * We use different row heights depending on if we are using duration or absolute/percentage ranges
		 */
		int rowHeight = 0;
		
		// Duration ranges not based on percentage show four stacked edits per cell, so each row
		// needs far more height than a single numeric edit.
		if (("DURATION".equals(kpiType) && !"PERCENTAGE".equals(rangeType))) {
			rowHeight = 135;
		} 
			else {
			rowHeight = 39;
		}
		// The first row adds nothing, so only rows 2 and later add height. For example, 4 duration
		// rows give 25 + 3 * 135 = 430, which is under the cap. 5 duration rows give 565, which is
		// clipped to 440. A single row gives 25, which is raised to the 50 minimum.
		newHeight = newHeight + ((rows-1) * rowHeight);
		
		// limit the height of the modeled panel
    	if (newHeight > 440) {
    		newHeight = 440;
    	} else if (newHeight < 50) {
    		newHeight = 50;
    	}

		bloxModel.setHeight(newHeight);

		/*
		 * Apply the properly styled CSS classes
		 */
		dv.getBloxModel().getBody().get(0).setThemeClass("csCmpBg csWndwClr csFntSpc");
		
		grid.setSelectedCellThemeClass("csGrdSelCell");
		
		// Applies the theme classes to the body and to selected cells, and turns off the fixed
		// scrollbar position.
		grid.setFixedScrollbarPosition(false);

	}

	@Override
	public void cellFilter(DataViewBlox dv, GridCell gridCell) throws Exception {
		
		// get grid out for convenience
		Grid grid = ((GridBlox) dv).getGridBloxModel().getGrid();
		RepositoryHandler repository = manager.getRepositoryHandler();
		// Row and column indexes decide how each cell is handled. Column 1 holds range starts,
		// column 2 holds range ends, and only the last row's end can be edited.
		int gridCellRow = gridCell.getRow().getIndex();
		
		/*
		 *  current Grid Cell's row and column
		 */
		int rows = grid.getRowCount();

		int gridCellColumn = gridCell.getColumn().getIndex();
		boolean isRenderingSecondsTextbox = false;
		boolean isDuration = false;
		KpiBean kpi = repository.getKpiBeanById(this.kpiID);
		if (kpi.getDataType().equalsIgnoreCase("DURATION"))
			isDuration = true;
		// A percentage range keeps a single numeric edit even when the KPI is a duration, so the
		// four-field layout is used only for duration KPIs with non-percentage ranges.
		if (kpi.getRangeType().equalsIgnoreCase("PERCENTAGE"))
			isRenderingSecondsTextbox = true;
		// for non header cells in the range columns
		// generate textbox(edit) components holding the cell value
		if (!gridCell.isColumnHeader()) {

			/*
			 * Prefix the cell with a < label
			 */
			if (gridCellColumn == 2){
				Static leftLabel = new Static("<");
				leftLabel.setAlignment(3);
				String valueStr = gridCell.getValue();
				gridCell.clear();
				gridCell.setAlignment(3);
				gridCell.add(leftLabel);
				gridCell.setValue(valueStr);
			}
			
			// Start cells, and the end cell of the last row, become editable. The clear() here
			// also removes the "<" label added just above, which is why the last-row branch adds
			// it again.
			if (gridCellColumn == 1 
					|| (gridCellColumn == 2 && gridCellRow == rows -1)){
				String value = gridCell.getValue();
				gridCell.clear();
				
				if (gridCellColumn == 2 && gridCellRow == rows -1){
					Static leftLabel = new Static("<");
					leftLabel.setAlignment(3);
					gridCell.setAlignment(3);
					gridCell.add(leftLabel);
				}
				
				gridCell.setAlignment(2);
				
				ComponentContainer editContainer = new ComponentContainer(editContainerName);
				editContainer.setLayout(new VerticalLayout());
				
				if (isDuration && !isRenderingSecondsTextbox)
				{
					
					// The cell's text is replaced by edit fields, so the raw millisecond string is
					// kept as the user object. performSaveActions reads neighbouring duration
					// cells' user objects to compare values.
					gridCell.setUserObject(value); // Keep the raw value in the user object
					// Long.valueOf requires the cell text to be an integer string. Anything else
					// throws NumberFormatException out of cellFilter.
					createDurationFields(value, editContainer);
					
				}
				else
				{
					Edit rangeEdit = new Edit();
					rangeEdit.setName(rangeEditName);
					rangeEdit.setValue(value);
					rangeEdit.setThemeClass("wbmonitorTextAlignRight");
					editContainer.add(rangeEdit);
				
				}
				gridCell.add(editContainer);
				
			}
			else if (gridCellColumn == 2 && isDuration && !isRenderingSecondsTextbox)
			{
				String value = gridCell.getValue();
				
				gridCell.setUserObject(value); // Keep the raw value in the user object
				gridCell.setValue(KpiResultSetUtil.calculateDHMSString(Long.valueOf(value),manager));
				
			}
			/*
			 * Append the percentage sign to cell, if the range base is percentage
			 */
			if ((gridCellColumn == 1 || gridCellColumn == 2)){
				// The "%" label is added after the edit container or the value, so it appears
				// after the number in both start and end cells.
				if (rangeType.equals("PERCENTAGE")){
					gridCell.add(new Static("%"));
				}
			}
		}

		// Marks the model as changed after each cell is processed.
		dv.getBloxModel().changed();
	}

	/**
	 * Splits the millisecond value into four strings (days, hours, minutes, seconds) and builds
	 * one horizontal row per unit: a right-aligned edit with a fixed name plus a localized label.
	 * The rows are stacked in the vertical edit container with spacers. addSaveCancel,
	 * performSaveActions and performCancelActions read the edits back by those names.
	 */
	private void createDurationFields(String value, ComponentContainer editContainer) throws Exception
	{
		if (logger.isLoggable(WsLevel.FINER)){
			StringBuffer msg = new StringBuffer();
			msg.append("createDurationFields(");
			msg.append("String cellValue = ").append(value);
			msg.append(", ComponentContainer editContainer = ").append(editContainer).append(")");

			logger.logp(WsLevel.FINER, this.getClass().getName(), msg.toString(), "Method Started");
		}
		ResourceBundle resourceBundle = manager.getResourceBundle();
		String[] durationArray = KpiResultSetUtil.calculateDHMSStrings(Long.valueOf(value));
		
		ComponentContainer hbDays = new ComponentContainer();
		hbDays.setLayout(new HorizontalLayout());
		Edit daysEdit = new Edit(daysEditName);
		daysEdit.setThemeClass("wbmonitorTextAlignRight");
		daysEdit.setValue(durationArray[0]);
		Static daysStatic = new Static(resourceBundle.getString("days"));
		hbDays.add(daysEdit);
		hbDays.add(daysStatic);
		
		ComponentContainer hbHours = new ComponentContainer();
		hbHours.setLayout(new HorizontalLayout());
		Edit hoursEdit = new Edit(hoursEditName);
		hoursEdit.setThemeClass("wbmonitorTextAlignRight");
		hoursEdit.setValue(durationArray[1]);
		Static hoursStatic = new Static(resourceBundle.getString("hours"));
		hbHours.add(hoursEdit);
		hbHours.add(hoursStatic);
		
		ComponentContainer hbMinutes = new ComponentContainer();
		hbMinutes.setLayout(new HorizontalLayout());
		Edit minutesEdit = new Edit(minutesEditName);
		minutesEdit.setThemeClass("wbmonitorTextAlignRight");
		minutesEdit.setValue(durationArray[2]);
		Static minutesStatic = new Static(resourceBundle.getString("minutes"));
		hbMinutes.add(minutesEdit);
		hbMinutes.add(minutesStatic);
		
		ComponentContainer hbSeconds = new ComponentContainer();
		hbSeconds.setLayout(new HorizontalLayout());
		Edit secondsEdit = new Edit(secondsEditName);
		secondsEdit.setValue(durationArray[3]);
		secondsEdit.setThemeClass("wbmonitorTextAlignRight");
		Static secondsStatic = new Static(resourceBundle.getString("seconds"));
		hbSeconds.add(secondsEdit);
		hbSeconds.add(secondsStatic);
		
		editContainer.add(hbDays);
		editContainer.add(new Spacer());
		editContainer.add(hbHours);
		editContainer.add(new Spacer());
		editContainer.add(hbMinutes);
		editContainer.add(new Spacer());
		editContainer.add(hbSeconds);
		editContainer.add(new Spacer());
		
		if (logger.isLoggable(WsLevel.FINER)){
			StringBuffer msg = new StringBuffer();
			msg.append("createDurationFields(");
			msg.append("String cellValue = ").append(value);
			msg.append(", ComponentContainer editContainer = ").append(editContainer).append(")");

			logger.logp(WsLevel.FINER, this.getClass().getName(), msg.toString(), "Method Ended");
		}
		
	}
	
	/**
	 * Runs when an editable cell is clicked and has no links yet. It records the cell's current
	 * value as oldValue so cancel can restore it, adds the save/cancel links inside the edit
	 * container, and disables clicks on every other cell and the edits inside them, so only one
	 * cell is edited at a time.
	 */
	private void addSaveCancel(GridCell currentGridCell) throws Exception {
		if (logger.isLoggable(WsLevel.FINER)){
			StringBuffer msg = new StringBuffer();
			msg.append("addSaveCancel(");
			msg.append("GridCell gridCell = ").append(currentGridCell).append(")");

			logger.logp(WsLevel.FINER, this.getClass().getName(), msg.toString(), "Method Started");
		}
			
		
		Grid grid = currentGridCell.getGrid();
		Edit edit = currentGridCell.getEdit(rangeEditName);
		String value = null;
		
		// A cell without a range edit is treated as a duration cell. Its four fields are turned
		// back into one millisecond total, so oldValue always holds a single number string. A
		// non-numeric field throws here, and EditEventHandler reports it.
		if (edit == null){
			// We are dealing with a duration when we enter this loop
			value = String.valueOf(KpiResultSetUtil.calculateMilliseconds(
					Long.valueOf(currentGridCell.getEdit(daysEditName).getValue()).longValue(),
					Long.valueOf(currentGridCell.getEdit(hoursEditName).getValue()).longValue(),
					Long.valueOf(currentGridCell.getEdit(minutesEditName).getValue()).longValue(),
					Long.valueOf(currentGridCell.getEdit(secondsEditName).getValue()).longValue()));
		}
		else{
			value = edit.getValue();
		}

		/*
		 * Save the old value in order to be able to restore it later
		 */
		setOldValue(value);

		/*
		 * create components if not already existing
		 */
		ComponentContainer tempCC = currentGridCell
				.getComponentContainer(linksContainerName);

		// Checks again for an existing links container, so the links are never added twice to the
		// same cell.
		if (tempCC == null) {
			// only add the container if not already there
			currentGridCell.getComponentContainer(editContainerName).add(
					getSaveCancelContainer());
		}

		/*
		 * make all cells NOT clickable except the one currently clicked
		 */
		Iterator iterator = grid.rowIterator();
		while (iterator.hasNext()) {
			GridRow row = (GridRow) iterator.next();
			Iterator cells = row.iterator();
			while (cells.hasNext()) {
				GridCell cell = (GridCell) cells.next();
				// The clicked cell is skipped so its own edits stay usable. Other cells are
				// disabled both directly and through every nested Edit, since duration cells
				// contain four edits and no range edit.
				if (cell.equals(currentGridCell)) {
					// don't set this grid cell itself to false
				} else {
					cell.setClickable(false);
					Edit rangeEdit = cell.getEdit(rangeEditName);
					if (rangeEdit!=null){
						rangeEdit.setClickable(false);
					}
					ArrayList scList = cell.searchForAllComponents(Edit.class);
 					for (int i = 0; i < scList.size(); i++){
 						Edit edit2 = (Edit)scList.get(i);
 						edit2.setClickable(false);
 					}
				}
				grid.changed();
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)){
			StringBuffer msg = new StringBuffer();
			msg.append("addSaveCancel(");
			msg.append("GridCell gridCell = ").append(currentGridCell).append(")");

			logger.logp(WsLevel.FINER, this.getClass().getName(), msg.toString(), "Method Ended");
		}
	}

	/**
	 * Builds the "save or cancel" link row. Each link's controller passes the clicked Static to
	 * performSaveActions or performCancelActions. Any exception is logged at SEVERE when that
	 * level is enabled and shown in a localized message box, so errors do not leave the handler.
	 */
	private ComponentContainer getSaveCancelContainer() throws Exception {
		if (logger.isLoggable(WsLevel.FINER)){
			StringBuffer msg = new StringBuffer();
			msg.append("getSaveCancelContaner()");

			logger.logp(WsLevel.FINER, this.getClass().getName(), msg.toString(), "Method Started");
		}
			
			
		// The links container is added inside the cell's edit container. This is what lets the
		// save and cancel actions climb from the clicked Static through three parents (links
		// container, edit container) to reach the GridCell.
		ComponentContainer cc = new ComponentContainer(linksContainerName);
		cc.setLayout(new HorizontalLayout());
		ResourceBundle rb = manager.getResourceBundle();

		Static saveStatic = new Static(rb.getString("save"));
		saveStatic.setClickable(true);

		saveStatic.setStyle("color: blue; text-decoration: underline;");
		/*
		 * add clickable event to perform save actions
		 */
		saveStatic.setController(new Controller() {
			public boolean handleClickEvent(ClickEvent event) {

				try {
					performSaveActions(event.getComponent());
				} catch (Exception e) {
					ResourceBundle resBundle = manager.getMessageBundle();
					if (logger.isLoggable(WsLevel.SEVERE)) {
						StringBuffer msg = new StringBuffer();
						msg.append("handleClickEvent(ModelEvent event = ");
						msg.append(event).append(")");
						logger.logp(WsLevel.SEVERE, this.getClass().getName(), msg
								.toString(),
								resBundle.getString("exception.config.saveIndividualValue"), e);
					}
					MessageBox.message(event.getComponent(), resBundle
							.getString("validation.error"), resBundle
							.getString("exception.config.saveIndividualValue"));
				}

				return false;
			}
		});
		// -----------
		Static orStatic = new Static(" " + rb.getString("or") + " ");

		Static cancelStatic = new Static(rb.getString("cancel"));
		cancelStatic.setClickable(true);
		cancelStatic.setStyle("color: blue; text-decoration: underline;");
		/*
		 * add clickable event to perform cancel actions
		 */
		cancelStatic.setController(new Controller() {
			public boolean handleClickEvent(ClickEvent event) throws Exception {
				/*
				 * try/catch statement to catch any exceptions thrown while
				 * cancelling and report them to the GUI via a messageBox
				 */
				try {
					performCancelActions(event.getComponent());

				} catch (Exception e) {
					ResourceBundle resBundle = manager.getMessageBundle();
					if (logger.isLoggable(WsLevel.SEVERE)) {
						StringBuffer msg = new StringBuffer();
						msg.append("handleClickEvent(ModelEvent event = ");
						msg.append(event).append(")");
						logger.logp(WsLevel.SEVERE, this.getClass().getName(), msg
								.toString(),
								resBundle.getString("exception.config.cancelIndividualValue"), e);
					}
					MessageBox.message(event.getComponent(), resBundle
							.getString("validation.error"), resBundle
							.getString("exception.config.cancelIndividualValue"));

				}
				return false;

			}

		});
		// -----------

		cc.add(saveStatic);
		cc.add(orStatic);
		cc.add(cancelStatic);
		
		if (logger.isLoggable(WsLevel.FINER)){
			StringBuffer msg = new StringBuffer();
			msg.append("getSaveCancelContaner()");

			logger.logp(WsLevel.FINER, this.getClass().getName(), msg.toString(), "Method Ended");
		}

		return cc;
	}

	/**
	 * Value of the cell being edited, captured by addSaveCancel. Holds milliseconds for duration
	 * cells. Only one value is kept, which matches addSaveCancel allowing one active cell at a
	 * time.
	 */
	public String getOldValue() {
		return oldValue;
	}

	public void setOldValue(String oldValue) {
		this.oldValue = oldValue;
	}

	/**
	 * Reads and parses the new value, then checks that start boundaries stay strictly increasing
	 * and that each end exceeds its start. On a failed check it shows an alert and returns,
	 * leaving the links and the disabled cells in place so the user can retry or cancel. On
	 * success it updates the neighbouring end, removes the links and re-enables all cells.
	 */
	private void performSaveActions(Component component) throws ModelException {	
		if (logger.isLoggable(WsLevel.FINER)){
			StringBuffer msg = new StringBuffer();
			msg.append("getSaveCancelContaner(");
			msg.append("Component component = ").append(component).append(")");

			logger.logp(WsLevel.FINER, this.getClass().getName(), msg.toString(), "Method Started");
		}
		// The Static that was clicked sits in the links container, which sits in the edit
		// container, which sits in the GridCell.
		GridCell gridCell = (GridCell) component.getParent().getParent()
		.getParent();
		Grid grid = gridCell.getGrid();

		Edit rangeEdit = gridCell.getEdit(rangeEditName);
		Edit daysEdit = gridCell.getEdit(daysEditName);
		Edit hoursEdit = gridCell.getEdit(hoursEditName);
		Edit minutesEdit = gridCell.getEdit(minutesEditName);
		Edit secondsEdit = gridCell.getEdit(secondsEditName);
		String rangeStr = "";
		String daysStr = "";
		String hoursStr = "";
		String minutesStr = "";
		String secondsStr = "";
		boolean isDuration = false;
		
		ResourceBundle resBundle = manager.getMessageBundle();
		/*
		 * Check for valid input
		 */
		double newRangeValue;
		try {
			// A range edit means a plain number. Its absence means four duration fields, which are
			// combined into milliseconds so one comparison path serves both cases.
			if (rangeEdit != null){
				rangeStr = rangeEdit.getValue();
				newRangeValue = Double.parseDouble(rangeStr);
			}
			else{
				isDuration = true;
				daysStr = daysEdit.getValue();
				hoursStr = hoursEdit.getValue();
				minutesStr = minutesEdit.getValue();
				secondsStr = secondsEdit.getValue();
				// The range value is represented in milliseconds
				newRangeValue = (double)KpiResultSetUtil.calculateMilliseconds(
						Long.parseLong(daysStr),
						Long.parseLong(hoursStr),
						Long.parseLong(minutesStr),
						Long.parseLong(secondsStr));
			}
		} catch (NumberFormatException e) {
			MessageBox.message(grid, resBundle
					.getString("websphere.business.monitor.alert"),
					resBundle.getString("enter.valid.number"));
			return;
		}
		
		/*
		* get row and column of current selected cell and
		* check the new value against the neighbouring range boundaries
		*/
 		int gridCellRow = gridCell.getRow().getIndex();
 		int previousGridCellRow = gridCellRow - 1;
 		
 		if (gridCell.getColumn().getIndex() == 1)
 		{
 			double previousRowValue = 0;
 			double currentRowValue = 0;
 			
 			/*
 			 * If we are on the first row
 			 * don't check if row-1 is set since there isn't one
 			 */
 			if (gridCellRow > 1){
	 			GridCell previousGrid = grid.getCell(previousGridCellRow, 1);  				
	 			if (!isDuration)
	 				previousRowValue = Double.valueOf(previousGrid.getEdit(rangeEditName).getValue());
	 			else
	 				previousRowValue = Double.valueOf((String)previousGrid.getUserObject());
	 			
	 			
	 			if(newRangeValue <= previousRowValue){
	 				MessageBox.message(grid, resBundle
	 						.getString("websphere.business.monitor.alert"),
	 						resBundle.getString("start.range.too.small"));
	 				return;	
	 			}
 			}
 			int nextGridCellRow = gridCellRow + 1;
 			
 			// If a next row exists, the new start must be below that row's start. For example,
 			// with starts 0, 10 and 20, changing 10 to 25 fails here. On the last row the new
 			// start must instead be below that row's own editable end in column 2.
 			if ( grid.getRowCount() > nextGridCellRow){
 				GridCell nextGrid = grid.getCell(nextGridCellRow, 1);
 				if (!isDuration)
 					currentRowValue = Double.valueOf(nextGrid.getEdit(rangeEditName).getValue());
 				else
 					currentRowValue = Double.valueOf((String)nextGrid.getUserObject());
 				
 				if(newRangeValue >= currentRowValue){
 					MessageBox.message(grid, resBundle
 							.getString("websphere.business.monitor.alert"),
 							resBundle.getString("start.range.too.big"));
 					return;
 				}
 			} else {
 				GridCell nextGrid = grid.getCell(gridCellRow, 2);
 				if (!isDuration)
 					currentRowValue = Double.valueOf(nextGrid.getEdit(rangeEditName).getValue());
 				else
 					currentRowValue = Double.valueOf((String)nextGrid.getUserObject());
 				
 	 			if(newRangeValue >= currentRowValue){
	 				MessageBox.message(grid, resBundle
	 						.getString("websphere.business.monitor.alert"),
	 						resBundle.getString("start.range.bigger.end.range"));
	 				return;	
	 			}
 			}
 			
 			// The ranges are contiguous, so a new start also becomes the previous row's end. For
 			// durations, the display gets the formatted string and the user object gets the raw
 			// value; String.valueOf on a double yields text such as "90000.0".
 			if (gridCellRow > 1){
		 		/*
		 	     * update the previous cell values
		 	     */
				GridCell previousGrid = grid.getCell(previousGridCellRow, 2);
				if (!isDuration)
					previousGrid.setValue(String.valueOf(newRangeValue));
				else{
					previousGrid.setValue(KpiResultSetUtil.calculateDHMSString((long)newRangeValue, manager));
					previousGrid.setUserObject(String.valueOf(newRangeValue)); // Keep the raw value in the user object
				}
 			}
 			
 		}else{
 			
 			double previousRowValue = 0;

 			GridCell previousGrid = grid.getCell(gridCellRow, 1);
 			if (!isDuration)
 				previousRowValue = Double.valueOf(previousGrid.getEdit(rangeEditName).getValue());
 			else
 				previousRowValue = Double.valueOf((String)previousGrid.getUserObject());
 			
 			if(newRangeValue <= previousRowValue){
 				MessageBox.message(grid, resBundle
 						.getString("websphere.business.monitor.alert"),
 						resBundle.getString("end.range.too.small"));
 				return;	
 			}
 		}


		/*
		 * remove links container
		 */
		gridCell.getComponentContainer(linksContainerName).delete();

		/*
		 * update to new value
		 */
		if (!isDuration)
		{
			rangeEdit.setValue(rangeStr);
		}
		else
		{
			daysEdit.setValue(daysStr);
			hoursEdit.setValue(hoursStr);
			minutesEdit.setValue(minutesStr);
			secondsEdit.setValue(secondsStr);
			// Updates the saved cell's raw user object so later neighbour checks compare against
			// the new value and not the one set when the cell was first filtered.
			gridCell.setUserObject(String.valueOf(newRangeValue)); // Keep the raw value in the user object
		}

		/*
		 * make all cells clickable
		 */
		markAllCellsClickable(gridCell);

		gridCell.getGrid().changed();
		
		if (logger.isLoggable(WsLevel.FINER)){
			StringBuffer msg = new StringBuffer();
			msg.append("getSaveCancelContaner(");
			msg.append("Component component = ").append(component).append(")");

			logger.logp(WsLevel.FINER, this.getClass().getName(), msg.toString(), "Method Ended");
		}
	}

	private void performCancelActions(Component component)
			throws ModelException {	
		if (logger.isLoggable(WsLevel.FINER)){
			StringBuffer msg = new StringBuffer();
			msg.append("performCancelActions(");
			msg.append("Component component = ").append(component).append(")");

			logger.logp(WsLevel.FINER, this.getClass().getName(), msg.toString(), "Method Started");
		}
		// Climbs the same three parents as save: from the clicked Static, through the links
		// container and the edit container, to the GridCell.
		GridCell gridCell = (GridCell) component.getParent().getParent()
				.getParent();

		// remove links container
		gridCell.getComponentContainer(linksContainerName).delete();

		Edit edit = gridCell.getEdit(rangeEditName);
		// A plain edit gets oldValue back as text. For duration cells the stored millisecond total
		// is parsed through Double, which accepts both "90000" and "90000.0", and split into the
		// four fields again.
		if (edit != null){
			edit.setValue(getOldValue());
		}
		else
		{
			// We were dealing with a duration. Switch the displays over.
			String[] durationOffset = KpiResultSetUtil.calculateDHMSStrings(Double.valueOf(getOldValue()).longValue());
			Edit daysEdit = gridCell.getEdit(daysEditName);
			Edit hoursEdit = gridCell.getEdit(hoursEditName);
			Edit minutesEdit = gridCell.getEdit(minutesEditName);
			Edit secondsEdit = gridCell.getEdit(secondsEditName);
			daysEdit.setValue(durationOffset[0]);
			hoursEdit.setValue(durationOffset[1]);
			minutesEdit.setValue(durationOffset[2]);
			secondsEdit.setValue(durationOffset[3]);
		}

		markAllCellsClickable(gridCell);

		gridCell.getGrid().changed();
		
		if (logger.isLoggable(WsLevel.FINER)){
			StringBuffer msg = new StringBuffer();
			msg.append("performCancelActions(");
			msg.append("Component component = ").append(component).append(")");

			logger.logp(WsLevel.FINER, this.getClass().getName(), msg.toString(), "Method Ended");
		}
	}

	/**
	 * Loops through all cells in Grid and sets them to ALL clickable
	 * @param currentGridCell a cell of the grid to update
	 */
	private void markAllCellsClickable(GridCell currentGridCell) {
		if (logger.isLoggable(WsLevel.FINER)){
			StringBuffer msg = new StringBuffer();
			msg.append("markAllCellsClickable(");
			msg.append("GridCell cell = ").append(currentGridCell).append(")");

			logger.logp(WsLevel.FINER, this.getClass().getName(),msg.toString(), "Method Started");
		}
		Grid grid = currentGridCell.getGrid();
		Iterator iterator = grid.rowIterator();
		while (iterator.hasNext()) {
			GridRow row = (GridRow) iterator.next();
			Iterator cells = row.iterator();
			while (cells.hasNext()) {
				GridCell cell = (GridCell) cells.next();
				cell.setClickable(true);
				ArrayList scList = cell.searchForAllComponents(Edit.class);
 				for (int i = 0; i < scList.size(); i++){
 					Edit edit = (Edit)scList.get(i);
 					edit.setClickable(true);
 				}
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)){
			StringBuffer msg = new StringBuffer();
			msg.append("markAllCellsClickable(");
			msg.append("GridCell cell = ").append(currentGridCell).append(")");

			logger.logp(WsLevel.FINER, this.getClass().getName(),msg.toString(), "Method Ended");
		}
	}

	/**
	 * inner classes for handling handleClickEvent
	 * 
	 */
	public class EditEventHandler implements IEventHandler {
		@Override
		public boolean handleClickEvent(ClickEvent arg0) {
			// Clicks on any component other than a grid cell, such as the save and cancel links
			// themselves, fall through without action.
			if (arg0.getComponent() instanceof GridCell) {
				
				try {
					GridCell gridCell = (GridCell) arg0.getComponent();
					Edit edit = gridCell.getEdit(rangeEditName);
					Edit daysEdit = gridCell.getEdit(daysEditName);

					/*
					 * If Cell is of Edit type and the link controls don't
					 * exist, we add the save/cancel controls
					 */
					if (gridCell.getComponentContainer(linksContainerName) == null) {
						if (edit != null) {
							addSaveCancel(gridCell);
						}
						else {
							if (daysEdit != null) // duration cell
							{
								addSaveCancel(gridCell);
							}
							
						}
					}
				} catch (Exception e) {
					ResourceBundle resBundle = manager.getMessageBundle();
							if (logger.isLoggable(WsLevel.SEVERE)){
								StringBuffer msg = new StringBuffer();
								msg.append("handleClickEvent(ModelEvent event = ");
								msg.append(arg0).append(")");
								logger.logp(WsLevel.SEVERE, this.getClass().getName(),
												msg.toString(), resBundle.getString("exception.config.savecancel"), e);
							}
					        MessageBox.message(arg0.getComponent(),
					        				   resBundle.getString("validation.error"),
					        				   resBundle.getString("exception.config.savecancel"));
				}
				
			}
			return false;
		}
	}

}
