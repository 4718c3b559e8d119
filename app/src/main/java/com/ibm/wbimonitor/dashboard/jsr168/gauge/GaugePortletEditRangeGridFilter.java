/*
 * Turns a grid of gauge ranges into an in-place editor in which each body row holds a name, a
 * start value, an end value, a color square and a delete button. gridFilter runs once to read the
 * KPI id from a hidden static, register the click handler and size the component; cellFilter then
 * rebuilds each body cell from its column index and from whether it sits on the last row. Clicking
 * a cell that holds an edit adds Save/Cancel links and disables clicks everywhere else, so the
 * single oldValue field always belongs to the one cell being edited. Save checks the new start or
 * end against neighbouring rows and copies a new start into the previous row's end; Cancel
 * restores oldValue. Duration KPIs whose range type is not percentage keep milliseconds in each
 * cell's user object and show day/hour/minute/second edits, and deleting a row first rewires the
 * neighbouring end cell and then shrinks the component.
 */
package com.ibm.wbimonitor.dashboard.jsr168.gauge;

import com.alphablox.blox.DataViewBlox;
import com.alphablox.blox.GridBlox;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.GridBrixModel;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Controller;
import com.alphablox.blox.uimodel.core.Dialog;
import com.alphablox.blox.uimodel.core.DialogController;
import com.alphablox.blox.uimodel.core.Edit;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.IMessageCallback;
import com.alphablox.blox.uimodel.core.MessageBox;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.Style;
import com.alphablox.blox.uimodel.core.ToolbarButton;
import com.alphablox.blox.uimodel.core.event.ClickEvent;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.event.ModelEvent;
import com.alphablox.blox.uimodel.core.grid.Grid;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.alphablox.blox.uimodel.core.grid.GridRow;
import com.alphablox.blox.uimodel.dialog.common.ColorChooserDialog;
import com.alphablox.blox.uimodel.tags.IGridFilter;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.repository.kpi.KpiBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * Implements the grid filter callbacks. cellFilter depends on kpiID, which only gridFilter
 * assigns, so a grid must pass through gridFilter before its cells are filtered.
 */
public class GaugePortletEditRangeGridFilter implements IGridFilter {
	public static final String COPYRIGHT = "Licensed Material - Property of IBM" +
			" 5724-M24 " +
			"(c) Copyright IBM Corp. 2005, 2006. " +
			"All rights reserved. " +
			" US Government Users Restricted Rights " +
			"- Use, duplication or disclosure restricted by GSA ADP Schedule " +
			"Contract with IBM Corp.";

	/**
	 * The logger is bound to the gauge message bundle, and every log call below is guarded by
	 * isLoggable so its message strings are only built when the level is enabled.
	 */
	private static Logger logger = Logger.getLogger(GaugePortletEditRangeGridFilter.class.getName(),
	"com.ibm.wbimonitor.dashboard.jsr168.i18n.gauge_message");

	/**
	 * Holds the value a cell had when editing began: the plain edit text, or the milliseconds
	 * rebuilt from the four duration edits. addSaveCancel writes it and performCancelActions reads
	 * it.
	 */
	String oldValue;

	/**
	 * Name of the single Edit in the name, start and editable end cells. Its absence in a cell is
	 * how save and cancel tell that the cell holds duration fields instead.
	 */
	static String rangeEditName = "rangeEdit";

	/**
	 * Name of the Save/or/Cancel container. Its presence in a cell marks that cell as currently
	 * being edited, and the click handler will not add a second one.
	 */
	static String linksContainerName = "linksContainer";

	/**
	 * Name of the vertical container that cellFilter places in every editable cell; addSaveCancel
	 * appends the links container to it.
	 */
	static String editContainerName = "editContainer";

	/**
	 * Static, so its value is shared by every instance; gridFilter assigns it from the KPI's range
	 * type.
	 */
	static String rangeType = null;

	/**
	 * Names of the four duration edits. A non-null daysEdit is how the click handler recognises a
	 * duration cell.
	 */
	private static String daysEditName = "daysEdit";
	private static String hoursEditName = "hoursEdit";
	private static String minutesEditName = "minutesEdit";
	private static String secondsEditName = "secondsEdit";

	private GaugePortletManager manager;
	private DataViewBlox dataViewBlox;
	/**
	 * Column layout: 0 name, 1 start, 2 end, 3 color, 4 delete. Several checks below compare
	 * against the literals 1, 2 and 4 instead of these fields, so both must change together.
	 */
	private int cellFormatIndex = 0, nameColumnIndex = 0, 
	startValueIndex = 1, colorColumnIndex = 3, deleteColumnIndex = 4;
	/**
	 * Fallback palette for rows with no stored color. A row takes colorArray[row % length]; with
	 * five colors, for example, row 7 would take index 2.
	 */
	private String [] colorArray = GaugeConstants.DEFAULT_COLOR_ARRAY;

	/**
	 * Read from the hidden static in gridFilter and used by cellFilter and performSaveActions to
	 * look up the KPI bean.
	 */
	private String kpiID;
	private String kpiType;
	private String kpiRange;

	/**
	 * Creates one controller up front so that every color square and delete button built by
	 * cellFilter shares it; its deleteButton field is how a confirmation reply finds the row to
	 * delete.
	 */
	public GaugePortletEditRangeGridFilter(GaugePortletManager man) {
		manager = man;
		componentController = new GaugePortletRangeComponentController();
	}

	/**
	 * Runs once per grid render. It captures the KPI data and range types and sets the component
	 * height from the row count before any cell is filtered.
	 */
	public void gridFilter(DataViewBlox dataViewBlox, GridBrixModel model)
	throws Exception {
		this.dataViewBlox = dataViewBlox;
		// Without this handler, clicking an edit cell would never add the Save/Cancel links.
		model.getController().addEventHandler(new EditEventHandler());

		GridBlox blox = (GridBlox) dataViewBlox;
		blox.setRightClickMenuEnabled(false);
		// The KPI id is the title of the hiddenKpiId static inside the editModeledPage container
		// found from the grid's parent; the code assumes both exist.
		Static s = ((ComponentContainer) blox.getGridBloxModel().getParent().searchForComponent("editModeledPage")).getStatic("hiddenKpiId");
		kpiID = s.getTitle();
		RepositoryHandler rh = manager.getRepositoryHandler();

		// The same bean is fetched three times. rangeType and kpiRange receive the same value, and
		// kpiType is the data type.
		rangeType = rh.getKpiBeanById(kpiID).getRangeType();
		kpiType = rh.getKpiBeanById(kpiID).getDataType();
		kpiRange = rh.getKpiBeanById(kpiID).getRangeType();

		Grid grid = blox.getBloxModel().getGrid();
		int rowCount = grid.getRowCount();
		BloxModel bm = blox.getBloxModel();
		int compHeight = 0;
		// A duration row stacks four edits with spacers, so it is given 135 pixels against 39 for
		// a single-edit row.
		if("DURATION".equals(kpiType) && !"PERCENTAGE".equals(kpiRange))
			compHeight = 129+6;
		else
			compHeight = 33+6;

		// The first grid row is the header, so only rowCount-1 rows are counted. Example: 4 grid
		// rows of plain values give 25+3*39=142; a duration KPI with 5 grid rows gives
		// 25+4*135=565, which is clamped to 440. Any result below 50 is raised to 50.
		compHeight = 25+(rowCount-1)*compHeight;
		if(compHeight > 440)
			compHeight = 440;
		if(compHeight < 50)
			compHeight = 50;

		bm.setHeight(compHeight);
		// Applies the theme classes to the first body component of the data view.
		dataViewBlox.getBloxModel().getBody().get(0).setThemeClass("csCmpBg "+"csWndwClr "+"csFntSpc");
		grid.setSelectedCellThemeClass("csGrdSelCell");
		grid.setFixedScrollbarPosition(false);
	}

	/**
	 * Called once per cell. Header cells are skipped except for the final changed() call; body
	 * cells are rebuilt according to column and row position.
	 */
	public void cellFilter(DataViewBlox dataViewBlox, GridCell cell)
	throws Exception {
		this.dataViewBlox = dataViewBlox;
		Grid grid = ((GridBlox) dataViewBlox).getGridBloxModel().getGrid();

		RepositoryHandler rh = manager.getRepositoryHandler();
		int rowCount = grid.getRowCount();
		int cellColumnIndex = cell.getColumn().getIndex();
		int cellRowIndex = cell.getRow().getIndex();
		boolean isDuration = false;
		boolean isPercentage = false;

		// Here isDuration is true even for a percentage range; each branch below checks
		// !isPercentage itself wherever duration fields are meant.
		KpiBean bean = rh.getKpiBeanById(kpiID);
		if (bean.getDataType().equalsIgnoreCase("DURATION")){
			isDuration = true;
		}

		if ("PERCENTAGE".equalsIgnoreCase(bean.getRangeType())){
			isPercentage = true;
		}

		if(!cell.isColumnHeader()) {
			// End cells on every row except the last are read-only text with a leading "<". With 4
			// grid rows, for example, rows 1 and 2 show text and row 3 gets an edit further down.
			if(cellColumnIndex == 2 && cellRowIndex != rowCount-1){
				Static s = new Static("<");
				s.setAlignment(3);
				String v = cell.getValue();
				// clear() also drops the value, so it is saved in v first and put back after the
				// "<" static is added.
				cell.clear();
				cell.setAlignment(3);
				cell.add(s);
				cell.setValue(v);
			}
			// Handles display-only cells: color, delete and read-only end. The name, start and
			// last end fall through to the edit-building branch below.
			if (cellColumnIndex != 1 && !(cellColumnIndex==2 && cellRowIndex == rowCount-1) && cellColumnIndex != nameColumnIndex) {
				if (cellColumnIndex == colorColumnIndex) {
					//show the range color as a clickable colored square
					Static colorStatic = new Static();
					colorStatic.setName("colorStatic");
					Style style = new Style();
					String cellValue = cell.getValue();
					// A null or empty stored color falls back to the palette entry for this row.
					if((cellValue!=null) && !"".equals(cellValue))
						style.setBackgroundColor(cellValue);
					else
						style.setBackgroundColor(colorArray[cellRowIndex % colorArray.length]);
					colorStatic.setStyle(style);
					colorStatic.setHeight(20);
					colorStatic.setWidth(20);
					colorStatic.setClickable(true);
					colorStatic.setAlignment(2);
					// Named colorStatic, matching the shared controller's actionColorStatic
					// handler, which opens the color chooser for this square.
					colorStatic.setController(componentController);
					cell.clear();
					cell.add(colorStatic);
				}
				else if (cellColumnIndex == deleteColumnIndex) {
					ToolbarButton deleteButton = new ToolbarButton();
					deleteButton.setName("deleteButton");
					deleteButton.setThemeBasedImage(false);
					deleteButton.setGenerateMissingImages(false);
					deleteButton.setImageURL(manager.getContextPath() + "/images/delete.gif");
					deleteButton.setController(componentController);
					String cellValue = cell.getValue();
					cell.clear();
					// The delete cell's original value is kept as its user object;
					// performSaveActions later overwrites that with the row index.
					cell.setUserObject(cellValue);
					cell.add(deleteButton);
				}
				else if (cellColumnIndex == 2) {
					// For a read-only duration end, the user object keeps the raw milliseconds
					// that neighbouring checks parse, while the cell shows the formatted
					// day/hour/minute/second string.
					if(isDuration && !isPercentage) {
						//keep the milliseconds and show the formatted duration
						String cellValue = cell.getValue();
						cell.setUserObject(cellValue);
						cell.setValue(KpiResultSetUtil.calculateDHMSString(Long.valueOf(cellValue), manager));
					}
					else
						cell.get(0).setAlignment(3);
				}
			}
			// Builds an edit for the name, the start and the last row's end, the only end a user
			// may type into.
			if(cellColumnIndex == 1 || (cellColumnIndex==2 && cellRowIndex == rowCount-1) || cellColumnIndex == nameColumnIndex) {
				//edit will be created for cellValue
				String cellValue = cell.getValue();

				// Defaults for a new blank row: start 0, end 10000 for a non-percentage duration
				// and 10 otherwise, and a name formatted from the new.range.name pattern with
				// argument 1.
				if((cellValue==null) || "".equals(cellValue)){
					if(cellColumnIndex == 1)
						cellValue = "0";
					else if(cellColumnIndex == 2){
						if(isDuration && !isPercentage)
							cellValue = "10000";
						else
							cellValue = "10";
					}
					else{
						Object[] arguments = {"1"};
						cellValue = MessageFormat.format(manager.getResourceBundle().getString("new.range.name"), arguments);
					}
				}
				cell.clear();

				//If it's the end value create a static < to be placed ahead of the edit cell
				if(cellColumnIndex == 2 && cellRowIndex ==  rowCount-1){
					Static s = new Static("<");
					s.setAlignment(3);
					cell.setAlignment(3);
					cell.add(s);
				}

				// The vertical edit container is also where addSaveCancel later appends the
				// Save/Cancel links, under the name it looks up.
				ComponentContainer editContainer = new ComponentContainer(editContainerName);
				editContainer.setLayout(new com.alphablox.blox.uimodel.core.VerticalLayout());
				//text field need for editing
				if(isDuration && cellColumnIndex != nameColumnIndex && !isPercentage)
				{
					// The raw value also goes into the user object, so neighbouring rows and save
					// checks can compare numbers without re-reading the four edits.
					cell.setUserObject(cellValue);
					createDurationFields(cellValue, editContainer);
				}
				else {
					Edit edit = new com.alphablox.blox.uimodel.core.Edit();
					edit.setName(rangeEditName);
					edit.setValue(cellValue);
					// Numeric edits are right-aligned; the name edit keeps its default alignment.
					if(cellColumnIndex != nameColumnIndex)
						edit.setThemeClass("wbmonitorTextAlignRight");
					editContainer.add(edit);
				}//end else
				cell.add(editContainer);
			}//end if

			//.add a percent symbol to those cells w/ % ranges
			if((cellColumnIndex == 1 ||cellColumnIndex == 2) && isPercentage) {
				cell.add(new Static("%"));
			}

		}//end if(!cell.isColumnHeader())

		BloxModel bm = dataViewBlox.getBloxModel();
		// Marks the model changed so the rebuilt cell is re-rendered.
		bm.changed();
	}


	/**
	 * Splits a millisecond string into four labelled edits and appends them to editContainer. It
	 * is used both by cellFilter and by the delete action when a row becomes last. A value that
	 * does not parse as a long throws NumberFormatException.
	 */
	private void createDurationFields(String cellValue, ComponentContainer editContainer) throws Exception{

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "createDurationFields(String cellValue = " + cellValue + ", ComponentContainer editContianer = " + editContainer + ")", "Method Started");
		}
		ResourceBundle messageBundle = manager.getResourceBundle();

		// The result is read in the order days, hours, minutes, seconds, matching the indexes used
		// for the four edits below.
		String [] dateTimeStrings = KpiResultSetUtil.calculateDHMSStrings(Long.valueOf(cellValue));

		//create a container for days
		ComponentContainer daysContainer = new ComponentContainer();
		daysContainer.setLayout(new HorizontalLayout());
		Edit daysEdit = new com.alphablox.blox.uimodel.core.Edit(daysEditName);
		daysEdit.setThemeClass("wbmonitorTextAlignRight");
		daysEdit.setValue(dateTimeStrings[0]);
		Static daysLabel = new Static(messageBundle.getString("days"));
		daysContainer.add(daysEdit);
		daysContainer.add(daysLabel);

		//create a container for hours
		ComponentContainer hoursContainer = new ComponentContainer();
		hoursContainer.setLayout(new HorizontalLayout());
		Edit hoursEdit = new com.alphablox.blox.uimodel.core.Edit(hoursEditName);
		hoursEdit.setThemeClass("wbmonitorTextAlignRight");
		hoursEdit.setValue(dateTimeStrings[1]);
		Static hoursLabel = new Static(messageBundle.getString("hours"));
		hoursContainer.add(hoursEdit);
		hoursContainer.add(hoursLabel);

		//create a container for minutes
		ComponentContainer minutesContainer = new ComponentContainer();
		minutesContainer.setLayout(new HorizontalLayout());
		Edit minutesEdit = new com.alphablox.blox.uimodel.core.Edit(minutesEditName);
		minutesEdit.setThemeClass("wbmonitorTextAlignRight");
		minutesEdit.setValue(dateTimeStrings[2]);
		Static minutesLabel = new Static(messageBundle.getString("minutes"));
		minutesContainer.add(minutesEdit);
		minutesContainer.add(minutesLabel);

		//create a container for seconds
		ComponentContainer secondsContainer = new ComponentContainer();
		secondsContainer.setLayout(new HorizontalLayout());
		Edit secondsEdit = new com.alphablox.blox.uimodel.core.Edit(secondsEditName);
		secondsEdit.setValue(dateTimeStrings[3]);
		secondsEdit.setThemeClass("wbmonitorTextAlignRight");
		Static secondsLabel = new Static(messageBundle.getString("seconds"));
		secondsContainer.add(secondsEdit);
		secondsContainer.add(secondsLabel);

		//add sub containers and labels to layout
		editContainer.add(daysContainer);
		// A spacer follows each unit row, including the last, which separates the seconds row from
		// any links appended later.
		editContainer.add(new Spacer());
		editContainer.add(hoursContainer);
		editContainer.add(new Spacer());
		editContainer.add(minutesContainer);
		editContainer.add(new Spacer());
		editContainer.add(secondsContainer);
		editContainer.add(new Spacer());

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "createDurationFields(String cellValue = " + cellValue + ", ComponentContainer editContianer = " + editContainer + ")", "Method Ended");
		}
	}


	/**
	 * @param gridCell
	 * @param isDuration
	 * @throws Exception
	 */
	private void addSaveCancel(GridCell gridCell, boolean isDuration) throws Exception{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "addSaveCancel(GridCell gridCell = " + gridCell + ", boolean isDuration = " + isDuration + ")", "Method Started");
		}

		// Starts editing a cell. It remembers the current value for Cancel, adds the links, and
		// disables clicks on every other cell.
		Grid grid = gridCell.getGrid();

		String originalValue = null;

		// A duration value is rebuilt into milliseconds from the four edits. Non-numeric text in
		// any of them throws, and the click handler reports the failure.
		if(isDuration){
			//calculate milliseconds which is original hours and whatnot
			Edit daysEdit = gridCell.getEdit(daysEditName);
			Edit hoursEdit = gridCell.getEdit(hoursEditName);
			Edit minutesEdit = gridCell.getEdit(minutesEditName);
			Edit secondsEdit = gridCell.getEdit(secondsEditName);
			long msc = KpiResultSetUtil.calculateMilliseconds(Long.valueOf(daysEdit.getValue()).longValue(), Long.valueOf(hoursEdit.getValue()).longValue(), Long.valueOf(minutesEdit.getValue()).longValue(), Long.valueOf(secondsEdit.getValue()).longValue());
			originalValue = String.valueOf(msc);
		}else{
			Edit edit = gridCell.getEdit(rangeEditName);
			originalValue = edit.getValue();
		}
		//remember the original value for cancel
		setOldValue(originalValue);

		//add the link container if it is not added already
		if (gridCell.getComponentContainer(linksContainerName) == null) {
			// Links are added only if absent, so repeated clicks on the same cell do not stack
			// containers.
			ComponentContainer editCC = gridCell.getComponentContainer(editContainerName);
			editCC.add(getSaveCancelContainer());
		}


		//turn off clickable for all Edit and GridCell objects that are not in current gridCell
		Iterator gridRowIterA = grid.rowIterator();
		while (gridRowIterA.hasNext()) {
			GridRow row = (GridRow)gridRowIterA.next();
			Iterator rowsIter = row.iterator();
			while (rowsIter.hasNext())	{
				GridCell cell = (GridCell)rowsIter.next();

				if (!(cell.equals(gridCell))) {
					cell.setClickable(false);
					Edit e = cell.getEdit(rangeEditName);
					if(e != null)
						e.setClickable(false);
					// Duration cells hold four edits under other names, so all Edit components are
					// searched, not just rangeEdit.
					ArrayList editComps = cell.searchForAllComponents(com.alphablox.blox.uimodel.core.Edit.class);
					for(int i=0;i<editComps.size();i++){
						Edit childrenEdit = (Edit)editComps.get(i);
						childrenEdit.setClickable(false);
					}
				}
				// This sits inside the inner loop, so changed() runs once for every cell visited.
				grid.changed();
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "addSaveCancel(GridCell gridCell = " + gridCell + ", boolean isDuration = " + isDuration + ")", "Method Ended");
		}
	}


	/**
	 * Builds the Save/or/Cancel links. Their handlers reach the cell by walking parents, so this
	 * container must stay a direct child of the edit container.
	 */
	private ComponentContainer getSaveCancelContainer() throws Exception {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "getSaveCancelContainer()", "Method Started");
		}

		ComponentContainer linksContainer = new ComponentContainer(linksContainerName);
		linksContainer.setLayout(new HorizontalLayout());
		ResourceBundle resourceBundle = manager.getResourceBundle();
		//create the Save text that functions like a link
		Static saveLink = new Static(resourceBundle.getString("save"));
		saveLink.setClickable(true);
		saveLink.setStyle("color: blue; text-decoration: underline;");
		saveLink.setController(componentController);
		// This controller replaces the shared one set just above. It runs the save checks, and any
		// exception is reported to FFDC, logged as severe and shown in a message box; it always
		// returns false.
		Controller saveLinkController = new Controller(){
			public  boolean handleClickEvent(ClickEvent clickEvent)
			throws Exception {
				try {
					performSaveActions(clickEvent.getComponent());
				} catch(Exception ex) {
					FFDCFilter.processException(ex, "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortletEditRangeGridFilter.handleClickEvent", "497", this);
					ResourceBundle messageBundle = manager.getMessageBundle();
					String message = null;
					message = messageBundle.getString("exception.edit.saveIndividualValue");
					if (logger.isLoggable(WsLevel.SEVERE)) {
						logger.logp(WsLevel.SEVERE, this.getClass().getName(), "handleClickEvent(ModelEvent event = " + clickEvent + ")", message, ex);
					}
					com.alphablox.blox.uimodel.core.MessageBox.message(clickEvent.getComponent(), messageBundle.getString("validation.error"), message);
				}
				return false;
			}
		};
		saveLink.setController(saveLinkController);

		//create the label between the Save and Cancel links
		Static orLabel = new Static(" "+resourceBundle.getString("or")+" ");

		//create the Cancel text that functions like a link
		Static cancelLink = new Static(resourceBundle.getString("cancel"));
		cancelLink.setClickable(true);
		cancelLink.setStyle("color: blue; text-decoration: underline;");
		// Same error handling as Save, but it restores the remembered value instead.
		Controller cancelLinkController = new Controller(){
			public  boolean handleClickEvent(ClickEvent clickEvent)
			throws Exception {
				try {
					performCancelActions(clickEvent.getComponent());
				} catch(Exception ex) {
					FFDCFilter.processException(ex, "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortletEditRangeGridFilter.handleClickEvent", "521", this);
					ResourceBundle messageBundle = manager.getMessageBundle();
					String message = null;
					message = messageBundle.getString("exception.edit.cancelIndividualValue");
					if (logger.isLoggable(WsLevel.SEVERE)) {
						logger.logp(WsLevel.SEVERE, this.getClass().getName(), "handleClickEvent(ModelEvent event = " + clickEvent + ")", message, ex);
					}
					com.alphablox.blox.uimodel.core.MessageBox.message(clickEvent.getComponent(), messageBundle.getString("validation.error"), message);
				}
				return false;
			}
		};
		cancelLink.setController(cancelLinkController);
		// Added in the order Save, "or", Cancel in a horizontal row.
		linksContainer.add(saveLink);
		linksContainer.add(orLabel);
		linksContainer.add(cancelLink);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "getSaveCancelContainer()", "Method Ended");
		}
		return linksContainer;
	}

	/**
	 * @return Returns the oldValue.
	 */
	public String getOldValue() {

		return oldValue;
	}

	/**
	 * @param oldValue
	 *            The oldValue to set.
	 */
	public void setOldValue(String oldValue) {
		this.oldValue = oldValue;
	}


	/**
	 * @param component
	 * @throws ModelException
	 * @throws Exception
	 */
	private void performSaveActions(Component component) throws ModelException, Exception {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "performSaveAction(Component component = " + component + ")", "Method Started");
		}

		ResourceBundle messageBundle = manager.getMessageBundle();
		// The clicked component is the Save static: link, links container, edit container, grid
		// cell. A change to that nesting breaks this cast.
		GridCell gridCell = (GridCell)component.getParent().getParent().getParent();
		Grid grid = gridCell.getGrid();

		//the name column needs no validation, just remove the links
		int columnIndex = gridCell.getColumn().getIndex();
		// The name column needs no range checks, so Save only removes the links and re-enables the
		// grid.
		if (columnIndex == 0) {
			ComponentContainer editCC = gridCell.getComponentContainer(linksContainerName);
			editCC.delete();
			markAllCellsClickable(gridCell);
			grid.changed();
			return;
		}

		// A null rangeEdit here means the cell holds the four duration edits.
		Edit edit = gridCell.getEdit(rangeEditName);

		//non-null if duration
		Edit daysEdit = gridCell.getEdit(daysEditName);
		Edit hoursEdit = gridCell.getEdit(hoursEditName);
		Edit minutesEdit = gridCell.getEdit(minutesEditName);
		Edit secondsEdit = gridCell.getEdit(secondsEditName);

		//value taken from the Edit fields
		String value="";
		String days = "";
		String hours = "";
		String minutes = "";
		String seconds = "";
		double val = 0.0;
		boolean isDuration = false;
		// Plain values parse as double; duration fields parse as longs, so "1.5" hours is
		// rejected. On failure an alert is shown and the links stay, letting the user correct the
		// entry.
		try{
			if(edit != null){
				value = edit.getValue();
				//get the value from the Edit field to see if it is already a double
				val = Double.parseDouble(value);
			}
			else{
				isDuration = true;
				days = daysEdit.getValue();
				hours = hoursEdit.getValue();
				minutes = minutesEdit.getValue();
				seconds = secondsEdit.getValue();
				val = KpiResultSetUtil.calculateMilliseconds(Long.parseLong(days), Long.parseLong(hours), Long.parseLong(minutes), Long.parseLong(seconds));
			}
		}
		catch(NumberFormatException ne){
			MessageBox.message(grid, messageBundle.getString("websphere.business.monitor.alert"), messageBundle.getString("enter.valid.number"));
			return;
		}

		//the row index of the changed range
		GridRow row = gridCell.getRow();
		// Row 0 is the header, so index 1 is the first range.
		int nextRowIndex = row.getIndex();//this equals previous row1 index + 1
		int columnIndex1 = gridCell.getColumn().getIndex();
		int prevRowIndex = nextRowIndex - 1;

		//store the row index in the delete column's user object
		GridCell userObjectCell = row.getCell(4);
		// Column 4's user object now holds this row's index as a string.
		userObjectCell.setUserObject(String.valueOf(nextRowIndex));

		double oppositeValue = Double.NaN;;
		GridCell oppositeCell;
		double nextOppositeValue = Double.NaN;
		GridCell nextOppositeCell;
		//changing a start range
		if (gridCell.getColumn().getIndex() == 1) {
			if(nextRowIndex > 1){//this is not the first row
				//get the start value of the row preceding the current range
				oppositeCell  = grid.getCell(prevRowIndex, 1);
				if(!isDuration)
					oppositeValue = Double.valueOf(oppositeCell.getEdit(rangeEditName).getValue());//the start of the previous range
				else
					oppositeValue = Double.valueOf(((String)oppositeCell.getUserObject())).doubleValue();//the start of the previous range

				//if the changed value is less than or equal to the
				//previous row's start value, it is not a valid change
				//and should not be allowed
				if(val <= oppositeValue){
					MessageBox.message(grid, messageBundle.getString("websphere.business.monitor.alert"), messageBundle.getString("start.range.too.small"));
					return;
				}
			}
			//make sure that the value about to be changed is not greater than
			//or equal to the start value of the next row
			if(nextRowIndex+1<(grid.getRowCount())){//this is not the last row
				//get the start value of the next row
				nextOppositeCell = grid.getCell(nextRowIndex+1, 1);
				if(!isDuration)
					nextOppositeValue = Double.valueOf(nextOppositeCell.getEdit(rangeEditName).getValue());//the start of the next range
				else
					nextOppositeValue = Double.valueOf(((String)nextOppositeCell.getUserObject())).doubleValue();

				//if the value of the changed value is >= to the next row start value,
				//it is not a valid change and should not be allowed
				if(val >= nextOppositeValue){
					MessageBox.message(grid, messageBundle.getString("websphere.business.monitor.alert"), messageBundle.getString("start.range.too.big"));
					return;
				}

			}
			else{//the last row
				// On the last row the end cell is an edit, so it is read from rangeEdit, or from
				// the user object for a duration.
				oppositeCell = grid.getCell(nextRowIndex, 2);
				if(!isDuration)
					oppositeValue = Double.valueOf(oppositeCell.getEdit(rangeEditName).getValue());//the end of the current range
				else
					oppositeValue = Double.valueOf(((String)oppositeCell.getUserObject())).doubleValue();
				//compare the new value to that of the oppositeValue
				if(val >= oppositeValue){
					MessageBox.message(grid, messageBundle.getString("websphere.business.monitor.alert"), messageBundle.getString("start.range.bigger.end.range"));
					return;
				}
			}

			//if nextRowIndex is greater than 1 then we have a previous row1 to update (eg. row1 - 1)
			if(nextRowIndex > 1){
				//update the previous row1 end value to the
				//new calculated value.  
				oppositeCell= grid.getCell(prevRowIndex, 2);
				if(!isDuration)
					oppositeCell.setValue(String.valueOf(val));
				else{
					oppositeCell.setValue(KpiResultSetUtil.calculateDHMSString((long)val, manager));
					oppositeCell.setUserObject(String.valueOf(val));
				}
			}
		}
		//end if isStart
		else{//isEnd
			// Only the last row's end is editable, so the only rule is that it must exceed its own
			// start.
			oppositeCell = grid.getCell(nextRowIndex, 1);//the start of the same range
			if(!isDuration)
				oppositeValue = Double.valueOf(oppositeCell.getEdit(rangeEditName).getValue());//the start of the current range
			else
				oppositeValue = Double.valueOf(((String)oppositeCell.getUserObject())).doubleValue();
			//if the changed value is less than or equal to the opposite value,
			//it is not a valid change and should not be allowed
			if(val <= oppositeValue){
				MessageBox.message(grid, messageBundle.getString("websphere.business.monitor.alert"), messageBundle.getString("end.range.too.small"));
				return;
			}
		}

		//should reach here if there were no errors found

		//remove the save/cancel links
		ComponentContainer cc = gridCell.getComponentContainer(linksContainerName);
		// The links are removed only after every check has passed; each failed check returns
		// earlier and leaves them in place.
		cc.delete();

		//write the entered values back to the edit fields
		if(!isDuration)
			edit.setValue(value);
		else{
			daysEdit.setValue(days);
			hoursEdit.setValue(hours);
			minutesEdit.setValue(minutes);
			secondsEdit.setValue(seconds);
			// Stores the new milliseconds as double text, for example "90000.0", which readers
			// parse with Double.valueOf.
			gridCell.setUserObject(String.valueOf(val));
		}

		RepositoryHandler rh = manager.getRepositoryHandler();
		KpiBean bean = rh.getKpiBeanById(kpiID);


		// Undoes the click lock that addSaveCancel applied.
		markAllCellsClickable(gridCell);

		//refresh the grid to show the changes
		gridCell.getGrid().changed();

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "performSaveAction(Component component = " + component + ")", "Method Ended");
		}
	}

	/**
	 * @param component
	 * @throws ModelException
	 */
	private void performCancelActions(Component component) throws ModelException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "performCancelActions(Component component = " + component + ")", "Method Started");
		}
		// Reaches the cell through the same three-parent walk as Save.
		GridCell gridCell = (GridCell)component.getParent().getParent().getParent();
		// remove the save/cancel links
		ComponentContainer cc = gridCell.getComponentContainer(linksContainerName);
		cc.delete();
		Edit e = gridCell.getEdit(rangeEditName);

		// The name, start and plain end cells get the remembered text back. Duration cells have no
		// rangeEdit, so oldValue, held as milliseconds, is split back into the four fields.
		if(e != null){
			//restore old value
			e.setValue(getOldValue());
		}
		else
		{
			String [] returnArray = KpiResultSetUtil.calculateDHMSStrings(Double.valueOf(getOldValue()).longValue());

			Edit daysEdit = gridCell.getEdit(daysEditName);
			Edit hoursEdit = gridCell.getEdit(hoursEditName);
			Edit minutesEdit = gridCell.getEdit(minutesEditName);
			Edit secondsEdit = gridCell.getEdit(secondsEditName);

			daysEdit.setValue(returnArray[0]);
			hoursEdit.setValue(returnArray[1]);
			minutesEdit.setValue(returnArray[2]);
			secondsEdit.setValue(returnArray[3]);
		}

		markAllCellsClickable(gridCell);
		Grid gbModel = gridCell.getGrid();
		gbModel.changed();

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "performCancelActions(Component component = " + component + ")", "Method Ended");
		}
	}

	/**
	 * @param gridCell
	 */
	private void markAllCellsClickable(GridCell gridCell) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "markAllCellsClickable(GridCell cell = " + gridCell + ")", "Method Started");
		}
		// Re-enables clicks on every cell and every Edit in the grid, including the cell just
		// edited; the argument is used only to reach the grid.
		Grid grid = gridCell.getGrid();
		Iterator gridRowIter = grid.rowIterator();
		while (gridRowIter.hasNext()) {
			GridRow row = (GridRow)gridRowIter.next();
			Iterator rowsIter = row.iterator();
			while (rowsIter.hasNext()) {
				GridCell cell = (GridCell)rowsIter.next();
				cell.setClickable(true);
				//get the components and see if any are edit fields
				ArrayList comps = cell.searchForAllComponents(Edit.class);
				for(int i=0; i<comps.size();i++){
					//mark clicaable
					Edit minIntEdit = (Edit)comps.get(i);
					minIntEdit.setClickable(true);
				}
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "markAllCellsClickable(GridCell cell = " + gridCell + ")", "Method Ended");
		}
	}

	public DataViewBlox getDataViewBlox() {
		return dataViewBlox;
	}

	public void setDataViewBlox(DataViewBlox dataViewBlox) {
		this.dataViewBlox = dataViewBlox;
	}


	/**
	 * Shared by all color squares and delete buttons; created in the constructor.
	 */
	GaugePortletRangeComponentController componentController;
	/**
	 * Handles clicks on color squares and delete buttons, and receives the delete confirmation as
	 * a message callback. deleteButton remembers which button asked, so action() can find its row.
	 */
	public class  GaugePortletRangeComponentController extends Controller implements IMessageCallback{

		private ToolbarButton deleteButton = null;

		public GaugePortletRangeComponentController() {
			super();
		}

		public ToolbarButton getDeleteButton() {
			return deleteButton;
		}

		public void setDeleteButton(ToolbarButton deleteButton) {
			this.deleteButton = deleteButton;
		}


		/**
		 * Called with the confirmation's chosen action. "cancel" does nothing; any other action
		 * removes the row after its neighbours are rewired.
		 */
		public boolean action(MessageBox messageBox, String ac) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, this.getClass().getName(), "action(MessageBox messageBox = " + messageBox + "String action = " + ac + ")", "Method Started");
			}

			//Do Nothing if cancelled
			if ("cancel".equalsIgnoreCase(ac)) {
				return false;
			}
			try {
				//The cell for which the button belongs
				GridCell paramCell = (GridCell)getDeleteButton().getParent();
				GridRow row = paramCell.getRow();
				int nextRowIndex = row.getIndex();
				Grid gridBlox = paramCell.getGrid();
				// Re-reads the KPI id by walking four parents up from the grid to the container
				// that holds the hiddenKpiId static.
				String kpiId = gridBlox.getParent().getParent().getParent().getParent().getStatic("hiddenKpiId").getTitle();
				KpiBean bean = manager.getRepositoryHandler().getKpiBeanById(kpiId);
				String rangeType = bean.getRangeType();
				String dataType = bean.getDataType();
				boolean isPercentage = "PERCENTAGE".equalsIgnoreCase(rangeType);
				// Unlike cellFilter, isDuration here already excludes percentage ranges.
				boolean isDuration = dataType.equalsIgnoreCase("DURATION") && !isPercentage;
				int rows = gridBlox.getRowCount();


				//Handle the start/end based on the grid cell for the deletedRowIndex
				if(nextRowIndex != 1){//not the first row
					//handle the end value changes based on the row and if it is the last row
					if(nextRowIndex == rows-1){//last row
						//make the previous row's end range editable, since it becomes the last row
						GridCell lastRowEndRangeCell = gridBlox.getCell(nextRowIndex-1, 2);
						ComponentContainer editContainer  = new ComponentContainer(editContainerName);
						if(isDuration){
							String newLastRowEndValue = (String)lastRowEndRangeCell.getUserObject();
							lastRowEndRangeCell.clear();
							createDurationFields(String.valueOf(Double.valueOf(newLastRowEndValue).longValue()), editContainer);
						}else
						{
							//get the value from the new last row's end cell
							String newLastRowEndValue = lastRowEndRangeCell.getValue();
							lastRowEndRangeCell.clear();
							lastRowEndRangeCell.setAlignment(2);
							editContainer.setLayout(new com.alphablox.blox.uimodel.core.VerticalLayout());
							Edit edit = new com.alphablox.blox.uimodel.core.Edit();
							edit.setName(rangeEditName);
							edit.setValue(newLastRowEndValue);
							edit.setThemeClass("wbmonitorTextAlignRight");
							editContainer.add(edit);
						}
						lastRowEndRangeCell.add(editContainer);


						if(isPercentage)
							lastRowEndRangeCell.add(new Static("%"));
					}

					else{
						//set the previous row's opposite range to the value of the next row's
						GridCell previousRowOppositeRangeCell = gridBlox.getCell(nextRowIndex-1, 2);//previous row's opposite range
						GridCell newOppositeRangeCell = gridBlox.getCell(nextRowIndex+1, 1);//new end range		
						previousRowOppositeRangeCell.clear();
						String newOppositeRangeValue;
						if(isDuration){
							//set the value to the value in the new opposite range cell
							String userObject = (String)newOppositeRangeCell.getUserObject();
							previousRowOppositeRangeCell.setUserObject(userObject);
							newOppositeRangeValue = KpiResultSetUtil.calculateDHMSString(Double.valueOf(userObject).longValue(), manager);
						}
						else{
							//set the value to the value in the new opposite range cell
							newOppositeRangeValue  = newOppositeRangeCell.getEdit(rangeEditName).getValue();
						}

						Static static1 = new Static("<");
						static1.setAlignment(3);
						previousRowOppositeRangeCell.setAlignment(3);
						previousRowOppositeRangeCell.add(static1);
						previousRowOppositeRangeCell.setValue(newOppositeRangeValue);

						if(isPercentage)
							previousRowOppositeRangeCell.add(new Static("%"));
					}//end else
				}//end if
				// The row is deleted only after the neighbours are updated, because the indexes
				// above refer to the grid before deletion.
				gridBlox.deleteRow(row);

				gridBlox.changed();

				BloxModel bm = dataViewBlox.getBloxModel();
				//height was changed, now change borders
				int compHeight = 0;
				if("DURATION".equals(dataType) && !"PERCENTAGE".equals(rangeType))
					compHeight = 130;
				else
					compHeight = 33+6;
				// Uses rows-2 because one row has gone. Example: 5 grid rows of plain values
				// before deletion gives 25+3*39=142. Here a duration row counts 130 and the cap is
				// 425; the lower bound is again 50.
				compHeight = 25+(rows-2)*compHeight;

				if(compHeight > 425)
					compHeight = 425;
				if(compHeight < 50)
					compHeight = 50;


				bm.setHeight(compHeight);
				bm.changed();

			} catch(Exception ex) {
				FFDCFilter.processException(ex, "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortletEditRangeGridFilter.action", "1058", this);
				ResourceBundle messageBundle = manager.getMessageBundle();
				String message = null;
				message = messageBundle.getString("exception.delete.range");
				if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, this.getClass().getName(), "action(MessageBox messageBox = " + messageBox + ", String action = " + ac + ")", message, ex);
				}
				com.alphablox.blox.uimodel.core.MessageBox.message(messageBox, messageBundle.getString("validation.error"), message);
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, this.getClass().getName(), "action(MessageBox messageBox = " + messageBox + "String action = " + ac + ")", "Method Ended");
			}
			return false;

		}//end action

		/**
		 * Opens a color chooser for the clicked square. If a dialog named colorChooser is already
		 * open in the top-level container, it returns without opening another.
		 */
		public void actionColorStatic(ModelEvent e) {
			try {
				// Prevent multiple color pickers
				if (e.getComponent().getTopLevelContainer().findDialog("colorChooser") != null) {
					return;
				}
				ColorChooserDialog dialog = new ColorChooserDialog("colorChooser");
				// The dialog controller is given the clicked square so that OK recolors it.
				dialog.setController(new ColorChooserDialogController(dialog, e.getComponent()));
				dialog.setThemeClass("csCmpBg "+"csWndwClr "+"csFntSpc");
				e.getComponent().getTopLevelContainer().getDispatcher().showDialog(dialog);
			} catch(Exception ex) {
				FFDCFilter.processException(ex, "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortletEditRangeGridFilter.actionColorStatic", "1098", this);
				ResourceBundle messageBundle = manager.getMessageBundle();
				String message = null;
				message = messageBundle.getString("exception.color.chooser");
				if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, this.getClass().getName(), "actionColorStatic(ModelEvent event = " + e + ")", message, ex);
				}
				com.alphablox.blox.uimodel.core.MessageBox.message(e.getComponent(), messageBundle.getString("validation.error"), message);
			}
		}

		public void actionDeleteButton(ModelEvent e) {
			try {
				// Records the clicked button, so the confirmation callback action() can find the
				// row to delete.
				setDeleteButton((ToolbarButton)e.getComponent());
				ToolbarButton button = null;
				button = ((com.alphablox.blox.uimodel.core.ToolbarButton)e.getComponent());
				setDeleteButton(button);

				ResourceBundle messageBundle = manager.getMessageBundle();

				// Passes this controller as the callback, so the user's answer arrives in
				// action().
				com.alphablox.blox.uimodel.core.MessageBox.message(button, messageBundle.getString("websphere.business.monitor.alert"), messageBundle.getString("confirm.range.delete"), 1, this);
			} catch(Exception ex) {
				FFDCFilter.processException(ex, "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortletEditRangeGridFilter.actionDeleteButton", "1123", this);
				ResourceBundle messageBundle = manager.getMessageBundle();
				String message = null;
				message = messageBundle.getString("exception.delete.range");
				if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, this.getClass().getName(), "actionDeleteButton(ModelEvent event = " + e + ")", message, ex);
				}
				com.alphablox.blox.uimodel.core.MessageBox.message(e.getComponent(), messageBundle.getString("validation.error"), message);
			}
		}
	}


	//Class that deals with the color chooser from the colored color column
	public class  ColorChooserDialogController extends DialogController {
		private Component component;

		public ColorChooserDialogController(Dialog d, Component object) {
			super(d);
			this.component = object;
		}

		public void actionOk() {
			try {
				ColorChooserDialog cDialog = (ColorChooserDialog)dialog;
				// Only a Static is recolored; any other component is left untouched.
				if (component instanceof Static) {
					Static staticCell = (Static)component;
					String color = cDialog.getColorAsString();
					//set the background color of the static to the chosen color
					staticCell.getStyle().setBackgroundColor(color);
					staticCell.changed();
				}
			} catch(Exception ex) {
				FFDCFilter.processException(ex, "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortletEditRangeGridFilter.actionOk", "909", this);
				ResourceBundle messageBundle = manager.getMessageBundle();
				String message = null;
				message = messageBundle.getString("exception.color.chooser");
				if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, this.getClass().getName(), "actionOK()", message, ex);
				}
				com.alphablox.blox.uimodel.core.MessageBox.message(component, messageBundle.getString("validation.error"), message);
			}
			// Runs after the try block, so it is reached whether or not recoloring succeeded.
			super.actionOk();
		}
	}

	//class for custom handling of the cell edits
	public class EditEventHandler implements IEventHandler {

		/**
		 * Only grid cells holding rangeEdit or the days edit start editing; color, delete and
		 * read-only end cells are ignored. A cell already showing links is skipped, so its
		 * remembered old value is not overwritten by text typed since. It always returns false.
		 */
		public boolean handleClickEvent(ClickEvent clickEvent)
		throws Exception {
			//only grid cells are handled
			Component component = clickEvent.getComponent();
			if (component instanceof GridCell) {
				try{
					GridCell modelCell = (GridCell)clickEvent.getComponent();
					Edit edit =   modelCell.getEdit(rangeEditName);
					Edit daysEdit = modelCell.getEdit(daysEditName);


					//Add  the save cancel
					if (modelCell.getComponentContainer(linksContainerName) == null) {
						if(edit!=null)
							addSaveCancel(modelCell, false);
						else if(daysEdit!=null)
							addSaveCancel(modelCell, true);
					}
				}
				catch(Exception ex) {
					FFDCFilter.processException(ex, "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortletEditRangeGridFilter.handleClickEvent", "871", this);
					ResourceBundle messageBundle = manager.getMessageBundle();
					String message = null;
					message = messageBundle.getString("exception.edit.savecancel");
					if (logger.isLoggable(WsLevel.SEVERE)) {
						logger.logp(WsLevel.SEVERE, this.getClass().getName(), "handleClickEvent(ModelEvent event = " + clickEvent + ")", message, ex);
					}
					com.alphablox.blox.uimodel.core.MessageBox.message(clickEvent.getComponent(), messageBundle.getString("validation.error"), message);
				}
			}
			return false;
		}
	}
}
