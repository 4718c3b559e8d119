/*
 * Turns each range row of a KPI's edit-ranges grid into editable widgets, checks edits, and keeps
 * a colored range bar in step with the grid. gridFilter runs first for a grid: it registers the
 * click handler, sizes the grid and caches the KPI id and range type that cellFilter and the save
 * path read later. cellFilter then rebuilds each data cell by column: the name, each start value
 * and the last end value become Edits (or day/hour/minute/second Edits for non-percentage
 * durations), and the other columns get a color swatch, an icon button or a delete button.
 * Clicking an editable cell adds save and cancel links and locks every other cell until one link
 * is used; the value from before the edit is held in oldValue so cancel can restore it. Save
 * checks ordering against neighbouring rows, updates the previous row's end and redraws the bar,
 * while the inner controller handles color, icon and confirmed-delete actions.
 */
package com.ibm.wbimonitor.dashboard.jsr168.kpi;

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
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.Style;
import com.alphablox.blox.uimodel.core.ToolbarButton;
import com.alphablox.blox.uimodel.core.TopLevelContainer;
import com.alphablox.blox.uimodel.core.VerticalLayout;
import com.alphablox.blox.uimodel.core.event.ClickEvent;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.event.ModelEvent;
import com.alphablox.blox.uimodel.core.grid.Grid;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.alphablox.blox.uimodel.core.grid.GridRow;
import com.alphablox.blox.uimodel.dialog.common.ColorChooserDialog;
import com.alphablox.blox.uimodel.tags.IGridFilter;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.util.IconDialogController;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.repository.kpi.KpiBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.File;
import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Logger;

import javax.portlet.PortletContext;

/**
 * This class extends IGridFilter for the 'edit ranges' set of tables which
 * appear in the grid edit portion of the grid formatter of KPI portlet. This
 * class is responsible for gathering and displaying the range data in table
 * format. It also handles some aspects of limited interaction in the table such
 * as deletions and certain validation.
 * 
 * @see             Blox Modeling API User Guide
 * @see             IGridFilter
 * 
 */
public class KpiPortletEditRangeGridFilter implements IGridFilter {

    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * The logger is bound to the kpi_message resource bundle, so the SEVERE entry key
     * "exception.occurred" can be resolved as a localized message. Its Class object is resolved
     * through loadClass and cached in kpiPortletEditRangeGridFilterClass. That field has no
     * initializer, so the value stored here during static initialization is not reset when its
     * declaration is reached further down.
     */
    private static Logger logger = Logger.getLogger((KpiPortletEditRangeGridFilter.kpiPortletEditRangeGridFilterClass == null ? (KpiPortletEditRangeGridFilter.kpiPortletEditRangeGridFilterClass = loadClass("com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditRangeGridFilter")) : KpiPortletEditRangeGridFilter.kpiPortletEditRangeGridFilterClass).getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.kpi_message");
   
    // Specifies old value
    String oldValue;

    /**
     * Name of the single Edit in a name cell, a start-value cell or a non-duration end-value cell.
     * cellFilter, addSaveCancel, performSaveActions, performCancelActions, updateColorBar, the
     * click handler and the delete callback all find the Edit by this name, so the name must match
     * across all of them.
     */
    static String rangeEditName = "rangeEdit";

    /**
     * Name of the container that holds the save, 'or' and cancel links. Its presence in a cell
     * marks that cell as the one being edited, and both link handlers delete it when they finish.
     */
    static String linksContainerName = "linksContainer";

    /**
     * Name of the vertical container that cellFilter puts in an editable cell. addSaveCancel finds
     * it by this name and appends the links inside it. That is why the link handlers reach the
     * cell through exactly three getParent calls: link, links container, edit container, cell.
     */
    static String editContainerName = "editContainer";

    /**
     * These four names label the Edits that createDurationFields builds for a non-percentage
     * duration cell. The click handler treats a cell holding daysEdit as a duration editor, and
     * save and cancel read or refill all four fields.
     */
    private static String daysEditName = "daysEdit";

    private static String hoursEditName = "hoursEdit";

    private static String minutesEditName = "minutesEdit";

    private static String secondsEditName = "secondsEdit";

    // References the portlet manager to which this class is associated
    private KpiPortletManager manager;

    // References the blox associated with the grid for this class
    private DataViewBlox dataViewBlox;

    // Specifies the index of the format column of the parent grid
    private int cellFormatIndex = 0; 

    // Specifies the index of the name column of the parent grid
    private int nameColumnIndex = 0;
    
	// Specifies the index of the start value column of the parent grid
    private int startValueIndex = 1;

    // Specifies the index of the color column of the parent grid
    private int colorColumnIndex = 3;
    
    // Specifies the index of the icon column of the parent grid
    private int iconColumnIndex = 4; 

    // Specifies the index of the delete icon column of the parent grid
    private int deleteColumnIndex = 5;  
    
    // Specifies a default set of colors for range colors
    private String colorArray[] = KpiPortletConstants.defaultColorConstants;

    // Specifies the width of the range mini color bar
    private static int rangeColorBarWidth = 500; 
    
    // Specifies the type of ranges (numbers or percentages)
    private String rangeType; 

    // Specifies the Kpi ID that is being used
    private String kpiID; 
    
    // Specifies the controller for this object
    KpiPortletRangeComponentController componentController; 
    
    // Constructor
    public KpiPortletEditRangeGridFilter( KpiPortletManager manager ) {
        // The manager supplies the repository handler, bundles, context path and portlet context
        // used throughout. Nothing here touches the grid, so kpiID and rangeType stay null until
        // gridFilter runs.
        this.manager = manager;
        // One controller instance serves every color swatch, icon button and delete button this
        // filter creates. Its deleteButton field therefore holds whichever delete button was
        // clicked most recently.
        componentController = new KpiPortletRangeComponentController();
    }

    /**
     * If the user clicks on this table, it gives the table focus and adds a 
     * 'save' and 'cancel' link
     * 
     * @see     IGridFilter#gridFilter(DataViewBlox, GridBrixModel)
     */
    public void gridFilter( DataViewBlox dataBlox, GridBrixModel gridBrixModel ) throws Exception {
        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "gridFilter(DataViewBlox arg0 = " + dataBlox + ", GridBrixModel arg1 = " + gridBrixModel + ")", "Method Started" );

        // Any failure in this method is logged and recorded, then shown to the user in a message
        // box; it is not rethrown to the caller.
        try {
            // Save a reference to the data blox
            this.dataViewBlox = dataBlox;

            // Listen for click events
            gridBrixModel.getController().addEventHandler( new EditEventHandler() );

            // Turn off the right click menu
            GridBlox dataGridBlox = (GridBlox) dataBlox;
            dataGridBlox.setRightClickMenuEnabled( false );
            
            // Get the KpiID from the data grid blox id on the parent 
            // component.
            ComponentContainer compCont = (ComponentContainer)dataGridBlox.getGridBloxModel().getParent().searchForComponent("editModeledPage");
            // The KPI id travels in the title of a hidden Static named hiddenKpiId inside the
            // editModeledPage container. The delete callback reads the same Static through its own
            // chain of parents.
            Static hiddenElementForKpiID = compCont.getStatic("hiddenKpiId");
            // kpiID is kept in a field because cellFilter and performSaveActions look the KPI bean
            // up again by it and never set it themselves. cellFilter therefore depends on this
            // method having run first for the same filter.
            kpiID = hiddenElementForKpiID.getTitle();
            
            // Get the range type for this KPI from the repository service
            KpiBean kpiBean = manager.getRepositoryHandler().getKpiBeanById(kpiID);
            // rangeType is cached for performSaveActions, which passes it to updateColorBar.
            // cellFilter and the delete callback read the range type from the bean again instead.
            rangeType = kpiBean.getRangeType();
            
            // Get the dataType such as integer or duration it will be used 
            // to format and size the grid.
            String dataType = kpiBean.getDataType();
            
            BloxModel model = dataGridBlox.getBloxModel();

            // Get the grid of the blox model
            Grid grid = model.getGrid();
            // numRows includes the header row, so numRows - 1 is the number of ranges.
            int numRows = grid.getRowCount();

            dataBlox.getBloxModel().getBody().get( 0 ).setThemeClass( "csCmpBg csWndwClr csFntSpc" );
            grid.setSelectedCellThemeClass("csGrdSelCell");

            // Make sure there is no scroll bar on the table
            grid.setFixedScrollbarPosition( false );

            /** This will set the height of the grid so that it can be viewed
             * prior to having to scroll.  There is a different grid height
             * if the data type is duration, because the duration data 
             * takes several lines to display, and the height of the grid
             * needs to account for this.  The max height is 440 and the 
             * min height is 50.  The base of 25 accounts for the header row.
             * 
             */
            int rowHeight = 135;
            // Only a DURATION KPI whose ranges are not percentages shows the taller four-field
            // editors, so only that case uses the 135-pixel row height. Percentage ranges on a
            // duration KPI use a single Edit and get the 39-pixel height. These comparisons are
            // case-sensitive, while cellFilter matches the same values with equalsIgnoreCase.
            if ("DURATION".equals(dataType) && (!"PERCENTAGE".equals(rangeType))){
            	rowHeight = 135;
            } else {
            	rowHeight = 39;
            }
            // Example: a header plus 3 plain ranges gives 25 + 3 * 39 = 142. A header plus 4
            // duration ranges gives 25 + 4 * 135 = 565, which is clamped to 440. A grid with only
            // the header gives 25, which is raised to 50.
            int newGridHeight = 25 + ((numRows - 1) * rowHeight);
            if (newGridHeight > 440){
            	newGridHeight = 440;
            } else if (newGridHeight < 50){
            	newGridHeight = 50;
            }
            model.setHeight(newGridHeight);
        } catch (Throwable e) {
            if ( logger.isLoggable( WsLevel.SEVERE ) )
                logger.logp( WsLevel.SEVERE, "KpiPortletEditRangeGridFilter", "gridFilter(DataViewBlox arg0 = " + dataBlox + ", GridBrixModel arg1 = " + gridBrixModel + ")",  "exception.occurred", e );

            // The failure is also passed to the first-failure data capture filter, with this
            // method's qualified name as its source id.
            FFDCFilter
                    .processException(
                            e,
                            "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditRangeGridFilter.gridFilter",
                            "158", this);

            // A DashboardException is shown with its own message. Any other Throwable is wrapped
            // under key kpi.error.2017 so the user sees a localized text.
            DashboardException ae;
            if (e instanceof DashboardException) {
                ae = (DashboardException) e;
            } else {
                ae = new DashboardException(
                        "kpi.error.2017", manager
                                .getMessageBundle(), e);
            }

            MessageBox.message(dataBlox.getBloxModel().getDispatcher(),
                    manager.getMessageBundle().getString("error"),
                    ae.getLocalizedMessage());     
            
        }

        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "gridFilter(DataViewBlox, GridBrixModel)", "Method Ended" );
    }

    /**
     * This gathers the range data and places it in the grid on the 
     * 'Edit ranges' tab
     * 
     * @see     IGridFilter#cellFilter(DataViewBlox, GridCell)
     */
    public void cellFilter( DataViewBlox dataBlox, GridCell gridCell ) throws Exception {
        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "cellFilter(DataViewBlox dataViewBlox = " + dataBlox + ", GridCell gridCell = " + gridCell + ")", "Method Started" );

        try {
            // The blox reference is refreshed on every cell. getDataViewBlox, used by the icon
            // dialog and the delete callback, returns the blox from the latest call.
            this.dataViewBlox = dataBlox;

            // Create range grid
            GridBlox dataGridBlox = (GridBlox) dataBlox;
            Grid grid = dataGridBlox.getGridBloxModel().getGrid();

            RepositoryHandler handler = manager.getRepositoryHandler();
            
            // numRows counts the header, so range rows run from index 1 to numRows - 1 and the
            // last range row has index numRows - 1.
            int numRows = grid.getRowCount();
            int colIndex = gridCell.getColumn().getIndex();
            int rowIndex = gridCell.getRow().getIndex();

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, "KpiPortletEditRangeGridFilter", "cellFilter()", "rowCount = " + numRows + ", colIndex = " + colIndex + ", rowIndex = " + rowIndex );

            boolean isDuration = false;
            boolean isPercentage = false;
            // The bean is looked up again for every cell, using the kpiID cached by gridFilter.
            // Both type checks ignore letter case.
            KpiBean bean = handler.getKpiBeanById(kpiID);
            if (bean.getDataType().equalsIgnoreCase("DURATION")) {
            	isDuration = true;
            }
            if ("PERCENTAGE".equalsIgnoreCase(bean.getRangeType())) {
            	isPercentage = true;
            }
            
            // Header cells are left untouched; all branches below apply to data rows only.
            if ( ! gridCell.isColumnHeader() ) {
            	
            	// Every end-value cell first gets a '<' Static in front of its text, so the cell
            	// reads like '< 20'. Rows other than the last keep this prefix and the restored
            	// value, plus the duration or alignment handling further down. The last row is
            	// cleared again below and rebuilt with its own '<' and an Edit.
            	if (colIndex == 2) {
            		
                    // Prefix the end range value with a less than sign
	                Static lessThan = new Static("<");
	    			lessThan.setAlignment(3);
	    			// The value is read before clear so it can be put back after the prefix is
	    			// added.
	    			String value = gridCell.getValue();
	    			gridCell.clear();
	    			gridCell.setAlignment(3);
	    			gridCell.add(lessThan);
	    			gridCell.setValue(value);
            	}           			
            	
                // Editable cells are the name column, every start value (column 1) and the end
                // value of the last row only. Other end values stay read-only because save derives
                // each one from the next row's start.
                if ((colIndex == 1) || ((colIndex == 2) && (rowIndex == numRows - 1))
                        || (colIndex == nameColumnIndex)) {
                    
                	// If a row has been added, fill in default values
                	String cellValue = gridCell.getValue();

                    // A non-empty value is kept as it is. An empty value means the row was just
                    // added, and it receives a default.
                    if ((cellValue != null) && (!"".equals(cellValue))) {

                    } else {  
                    	// Defaults for a new row are as follows. The start value is 0. The last
                    	// end value is 10000 for a non-percentage duration (the duration javadoc
                    	// below treats this as milliseconds) and 10 otherwise. The name comes from
                    	// the new.range.name pattern with its first argument set to 1.
                    	if (colIndex == 1) {
                    		cellValue = "0";
                    	} else if (colIndex == 2) {
                    		if ((isDuration) && (!isPercentage)) {
                    			cellValue = "10000";
                    		} else {
                    			cellValue = "10";
                    		}
                    		
                    	} else {
                    		Object replaceArg[] = {"1"};
                    		cellValue = MessageFormat.format(manager.getResourceBundle().getString("new.range.name"), replaceArg);                    		
                    	}
                    }

                    // clear drops the text and, for the last end cell, the '<' added above; the
                    // prefix is added again just below.
                    gridCell.clear();

                    if ((colIndex == 2) && (rowIndex == numRows - 1)) {
                        Static lessThan = new Static("<");
                        lessThan.setAlignment(3);
                        gridCell.setAlignment(3);
                        gridCell.add(lessThan);
                    }

                    // The editors go into a named vertical container so addSaveCancel can later
                    // append the links under them.
                    ComponentContainer editContainer = new ComponentContainer(editContainerName);

                    editContainer.setLayout(new VerticalLayout());

                    // A non-percentage duration value (not the name) gets four
                    // day/hour/minute/second Edits. The raw millisecond string is kept as the
                    // cell's user object. Save validation, updateColorBar and the delete callback
                    // read that user object instead of the Edit text.
                    if ( ( isDuration ) && ( colIndex != nameColumnIndex ) && ( ! isPercentage ) ) {
                        
                        gridCell.setUserObject(cellValue);
                        createDurationFields(cellValue, editContainer);                    	
                    
                    } else {

                        Edit rangeEdit = new Edit();
                        rangeEdit.setName( rangeEditName );
                        rangeEdit.setValue( cellValue );
                        
                        // Numeric editors are right-aligned through a theme class; the name editor
                        // keeps the default alignment.
                        if (colIndex != nameColumnIndex){
                        	rangeEdit.setThemeClass("wbmonitorTextAlignRight");
                        }
                        editContainer.add(rangeEdit);                    	
                    
                    }

                    gridCell.add(editContainer);
                    
                } else if (colIndex == colorColumnIndex) {
            	
                	// Add colored static component
                	Static colorStatic = new Static();
                	// updateColorBar finds the swatch through the name colorStatic to read its
                	// color. The name also matches the actionColorStatic method on the shared
                	// controller.
                	colorStatic.setName("colorStatic");
            	
                	Style colorStyle = new Style();

                	// An empty color cell takes a default from colorArray by row index modulo the
                	// array length, so colors repeat once there are more rows than defaults. For
                	// example, with 5 defaults, row 6 gets the same color as row 1.
                	String colorString = gridCell.getValue();
                	if ((colorString == null) || ("".equals(colorString))) {
                		colorStyle.setBackgroundColor(colorArray[rowIndex % colorArray.length]);
                	} else {
                		colorStyle.setBackgroundColor(colorString);
                	}
                	colorStatic.setStyle(colorStyle);
                	colorStatic.setHeight(20);
                	colorStatic.setWidth(20);
                	// The swatch is clickable and wired to the shared controller, whose
                	// actionColorStatic opens the color chooser.
                	colorStatic.setClickable(true);
                	colorStatic.setAlignment(2);
                	colorStatic.setController(componentController);
            	
                	gridCell.clear();
                	gridCell.add(colorStatic);
            	
                } else if (colIndex == iconColumnIndex) {
            	
                	// Add icon image button
                	ToolbarButton iconButton = new ToolbarButton();
                	// The name iconButton matches the actionIconButton method on the shared
                	// controller.
                	iconButton.setName("iconButton");
                	iconButton.setThemeBasedImage(false);

                	// An empty icon cell shows the iconchooser.gif placeholder from the portlet's
                	// images folder.
                	String iconImage = gridCell.getValue();
                	if ((iconImage == null) || ("".equals(iconImage))) {
                		 iconImage = new StringBuffer().append(manager.getContextPath()).append("/images/iconchooser.gif").toString();
                	}
                	iconButton.setGenerateMissingImages(false);
                	iconButton.setImageURL(iconImage);
                	iconButton.setController(componentController);

    	        	gridCell.clear();
                	gridCell.add(iconButton);
                	
                } else if (colIndex == deleteColumnIndex) {
            	
                	// Add delete image button
                	ToolbarButton deleteButton = new ToolbarButton();
                	// The name deleteButton matches the actionDeleteButton method on the shared
                	// controller.
                	deleteButton.setName("deleteButton");
                	deleteButton.setThemeBasedImage(false);
                	deleteButton.setGenerateMissingImages(false);

                	deleteButton.setImageURL(new StringBuffer().append(manager.getContextPath()).append("/images/delete.gif").toString());            	
                	deleteButton.setController(componentController);

                	// The cell's value is kept as its user object once the button replaces the
                	// text. performSaveActions later overwrites it with the row index as a string.
                	String value = gridCell.getValue();
    	        	gridCell.clear();
                    gridCell.setUserObject(value);
                	gridCell.add(deleteButton);
                	
                } else if (colIndex == 2) {
                	if ((isDuration) && (!isPercentage)) {
                		String durString = gridCell.getValue();
                		gridCell.setUserObject(durString); // store milliseconds as user object
                		// For display, the millisecond value is replaced by the formatted
                		// day/hour/minute/second text. The raw value stays in the user object set
                		// on the line above.
                		gridCell.setValue(KpiResultSetUtil.calculateDHMSString(Long.valueOf(durString), manager));
                	} else {
                		// get(0) is the '<' Static added at the top of this method, aligned to
                		// match the cell.
                		gridCell.get(0).setAlignment(3);
                	}
                }         	
            
            	// Start and end cells of percentage ranges get a trailing '%' after their content.
            	if ((colIndex == 1) || (colIndex == 2)) {
            		if (isPercentage) {
            			gridCell.add(new Static("%"));
            		}
            	}                	
            
            }

            // The model is marked changed after every cell, so each rebuilt cell is reported to
            // the blox.
            dataBlox.getBloxModel().changed();
        } catch (Throwable e) {
            if ( logger.isLoggable( WsLevel.SEVERE ) )
                logger.logp( WsLevel.SEVERE, "KpiPortletEditRangeGridFilter", "cellFilter(DataViewBlox dataViewBlox = " + dataBlox + ", GridCell gridCell = " + gridCell + ")", "exception.occurred", e );

            FFDCFilter
                    .processException(
                            e,
                            "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditRangeGridFilter.cellFilter",
                            "339", this);

            DashboardException ae;
            if (e instanceof DashboardException) {
                ae = (DashboardException) e;
            } else {
                ae = new DashboardException(
                        "kpi.error.2018", manager
                                .getMessageBundle(), e);
            }

            MessageBox.message(dataBlox.getBloxModel().getDispatcher(),
                    manager.getMessageBundle().getString("error"),
                    ae.getLocalizedMessage());
        }

        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "cellFilter(DataViewBlox, GridCell)", "Method Ended" );
    }
    

    /**
     * This creates and populates the edit fields for days, hours, minutes, and
     * seconds in range tables for data with duration data types.
     * 
     * @param cellValue    the value of the entire duration in milliseconds 
     * 
     * @param editContainer    the parent container into which these days, 
     * hours, minutes, and second fields will be created
     */
    private void createDurationFields( String cellValue, ComponentContainer editContainer ) throws DashboardException {
        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "createDurationFields(String cellValue = " + cellValue + ", ComponentContainer editContainer = " + editContainer + ")", "Method Started" );

        try {
            ResourceBundle resource = manager.getResourceBundle();
            
            // cellValue is parsed as a double and then truncated to long. This accepts both plain
            // digits and the "n.0" form that String.valueOf(double) produces on save. The result
            // is split into day, hour, minute and second strings, in that order.
            String[] durations = KpiResultSetUtil.calculateDHMSStrings( Double.valueOf(cellValue).longValue() );
            
            // Create days fields and add to page
            ComponentContainer daysContainer = new ComponentContainer();
            // Each unit is a horizontal row holding its Edit and a localized label; the four rows
            // are stacked in the caller's vertical container.
            daysContainer.setLayout(new HorizontalLayout());
            
            // Save, cancel and the click handler look these Edits up by name. daysEdit in
            // particular marks the cell as a duration editor.
            Edit daysEdit = new Edit( daysEditName );
            daysEdit.setThemeClass( "wbmonitorTextAlignRight" );
            daysEdit.setValue( durations[0] );
            
            Static daysStatic = new Static(resource.getString("days"));
                
            daysContainer.add(daysEdit);
            daysContainer.add(daysStatic);
            
            // Create hours fields and add to page
            ComponentContainer hoursContainer = new ComponentContainer();
            hoursContainer.setLayout(new HorizontalLayout());
            
            Edit hoursEdit = new Edit( hoursEditName );
            hoursEdit.setThemeClass( "wbmonitorTextAlignRight" );
            hoursEdit.setValue( durations[1] );
            
            Static hoursStatic = new Static(resource.getString("hours"));
                
            hoursContainer.add(hoursEdit);
            hoursContainer.add(hoursStatic);
            
            // Create minutes fields and add to page
            ComponentContainer minutesContainer = new ComponentContainer();
            minutesContainer.setLayout(new HorizontalLayout());
            
            Edit minutesEdit = new Edit( minutesEditName );
            minutesEdit.setThemeClass( "wbmonitorTextAlignRight" );
            minutesEdit.setValue( durations[2] );
            
            Static minutesStatic = new Static(resource.getString("minutes"));
            
            minutesContainer.add(minutesEdit);
            minutesContainer.add(minutesStatic);
            
            // Create seconds fields and add to page
            ComponentContainer secondsContainer = new ComponentContainer();
            secondsContainer.setLayout(new HorizontalLayout());
            
            Edit secondsEdit = new Edit( secondsEditName );
            secondsEdit.setValue( durations[3] );
            secondsEdit.setThemeClass( "wbmonitorTextAlignRight" );
            
            Static secondsStatic = new Static(resource.getString("seconds"));            
            
            secondsContainer.add(secondsEdit);
            secondsContainer.add(secondsStatic);
            
            // Add the above grouped sets of fields and text into a vertical list
            editContainer.add(daysContainer);
            // Spacers separate the four unit rows within the edit container.
            editContainer.add(new Spacer());
            editContainer.add(hoursContainer);
            editContainer.add(new Spacer());
            editContainer.add(minutesContainer);
            editContainer.add(new Spacer());
            editContainer.add(secondsContainer);
            editContainer.add(new Spacer());
            
        } catch (Throwable e) {
            if ( logger.isLoggable( WsLevel.SEVERE ) )
                logger.logp( WsLevel.SEVERE, "KpiPortletEditRangeGridFilter", "createDurationFields(String cellValue = " + cellValue + ", ComponentContainer editContainer = " + editContainer + ")", "exception.occurred", e );

            FFDCFilter
                    .processException(
                            e,
                            "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditRangeGridFilter.createDurationFields",
                            "422", this);

            // A non-numeric cellValue fails in Double.valueOf and is rethrown as a
            // DashboardException.
            if (e instanceof DashboardException) {
                throw (DashboardException) e;
            } else {
                throw new DashboardException(
                        "kpi.error.2019", manager.getMessageBundle(), e);
            }
        }

        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "createDurationFields(String, ComponentContainer)", "Method Ended" );
    }

    /**
	 * Gets the URLs for each of the icon images in the images/kpi directory.
	 * 
	 * @return the image URLs
	 */
	private String[] getImagePathNames() {
        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "getImagePathNames()", "Method Started" );

		// Resource paths under /images/kpi are turned into URLs under the portlet's context path.
		PortletContext portletContext = manager.getPortletContext();

		String realPath = portletContext.getRealPath("images/kpi");

		String dirPath = new StringBuffer().append(realPath).append("\\").toString();
   
        String[] imagePathNames = null;
        
		// The array length equals the number of resource paths, and the iterator advances once per
		// slot, so the two stay in step.
		Set directoryList = portletContext.getResourcePaths("/images/kpi");
		imagePathNames = new String[directoryList.size()];
		Iterator dirIterator = directoryList.iterator();
		for (int ii = 0; ii < directoryList.size(); ii++){
			// Only the last path segment is kept, through File.getName, and is then prefixed with
			// the context path and /images/kpi/. For example, the resource /images/kpi/up.gif with
			// context path /app becomes /app/images/kpi/up.gif. The order follows the Set's
			// iteration order.
			imagePathNames[ii] = new StringBuffer().append(manager.getContextPath())
            		.append("/").append("images/kpi") 
            		.append("/").append(new File ((String) dirIterator.next()).getName()).toString();
		}
		
        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "getImagePathNames()", "Method Ended - return value = " + imagePathNames );

        return (imagePathNames);
    }

    /**
     * This inserts the save and cancel links below the range tables when user
     * interacts with a range table.
     * 
     * @param gridCell    the cell at which the link should be added
     * 
     * @param isDuration    specifies if the data type is a duration
     */
    private void addSaveCancel( GridCell gridCell, boolean isDuration ) throws DashboardException {
        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "addSaveCancel(GridCell gridCell = " + gridCell + ", boolean isDuration = " + isDuration + ")", "Method Started" );

        try {
            Grid grid = gridCell.getGrid();

            // Save old value
            String value;
            // The value from before the edit is captured as one string. For a duration, the four
            // Edit values are combined into milliseconds through calculateMilliseconds; otherwise
            // the range Edit text is taken as it is. A non-numeric duration field makes
            // Long.valueOf throw, and the catch below turns that into a DashboardException.
            if ( isDuration ) {
                long oldValueLong = KpiResultSetUtil.calculateMilliseconds( Long
                        .valueOf( gridCell.getEdit(daysEditName).getValue() )
                        .longValue(), Long.valueOf(
                        gridCell.getEdit(hoursEditName).getValue()).longValue(), Long
                        .valueOf( gridCell.getEdit(minutesEditName).getValue() )
                        .longValue(), Long.valueOf(
                        gridCell.getEdit(secondsEditName).getValue()).longValue() );
                value = String.valueOf( oldValueLong );
            } else {
                value = gridCell.getEdit( rangeEditName ).getValue();
            }

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, "KpiPortletEditRangeGridFilter", "addSaveCancel()", "value = " + value );

            // oldValue is the single slot that performCancelActions restores from. One slot is
            // enough because the loop below leaves only the clicked cell clickable.
            setOldValue( value );

            // Create 'save' and 'cancel' links
            if ( gridCell.getComponentContainer( linksContainerName ) == null ) {
                // Add save and cancel
                ComponentContainer links = getSaveCancelContainer();
                ComponentContainer editContainer = gridCell
                        .getComponentContainer( editContainerName );
                editContainer.add( links );
            }

            // Turn off clickable flag for all but one cell/range so user must
            // perform either a 'save' or a 'cancel' before selecting another one.
            Iterator rowItr = grid.rowIterator();
            // Every other cell, and every Edit inside it, is made non-clickable. This covers the
            // plain range Edit and the Edits nested in duration rows. markAllCellsClickable undoes
            // this after save or cancel.
            while ( rowItr.hasNext() ) {
                GridRow row = (GridRow) rowItr.next();
                Iterator cellItr = row.iterator();
                while ( cellItr.hasNext() ) {
                    GridCell cell = (GridCell) cellItr.next();
                    if ( ! cell.equals( gridCell ) ) {
                        cell.setClickable( false );
                        Edit rangeEdit = cell.getEdit( rangeEditName );
                        if ( rangeEdit != null ) {
                            rangeEdit.setClickable( false );
                        }
                        ArrayList childEditComponents = cell
                                .searchForAllComponents( editClass == null ? ( editClass = loadClass( "com.alphablox.blox.uimodel.core.Edit" ) ) : editClass );
                        
                        for ( int i = 0; i < childEditComponents.size(); i++ ) {
                            Edit e = (Edit) childEditComponents.get( i );
                            e.setClickable( false );
                        }
                    }
                    grid.changed();
                }
            }
        } catch (Throwable e) {
            if ( logger.isLoggable( WsLevel.SEVERE ) )
                logger.logp( WsLevel.SEVERE, "KpiPortletEditRangeGridFilter", "addSaveCancel(GridCell gridCell = " + gridCell + ", boolean isDuration = " + isDuration + ")", "exception.occurred", e );

            FFDCFilter
                    .processException(
                            e,
                            "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditRangeGridFilter.addSaveCancel",
                            "512", this);

            // Failures are rethrown to EditEventHandler, which shows them to the user.
            if (e instanceof DashboardException) {
                throw (DashboardException) e;
            } else {
                throw new DashboardException(
                        "kpi.error.2020", manager.getMessageBundle(), e);

            }
        }

        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "addSaveCancel(GridCell, boolean)", "Method Ended" );
    }

    /**
     * This creates the save and cancel container and its elements.
     * 
     * @return     a component container containing a 'save' and a 'cancel' link
     */
    private ComponentContainer getSaveCancelContainer() throws Exception {
        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "getSaveCancelContainer()", "Method Started" );

        ComponentContainer linksContainer = new ComponentContainer(
                linksContainerName);

        linksContainer.setLayout( new HorizontalLayout() );

        ResourceBundle resource = manager.getResourceBundle();

        // Both links are Statics styled as underlined blue text and made clickable. Each gets an
        // anonymous Controller that passes the clicked link to the matching perform method.
        Static saveLink = new Static( resource.getString( "save" ) );
        saveLink.setClickable( true );
        saveLink.setStyle( "color: blue; text-decoration: underline;" );
        saveLink.setController(this.componentController);
        saveLink.setController(new Controller() {

            public boolean handleClickEvent( ClickEvent clickEvent ) throws Exception {
                if ( logger.isLoggable( WsLevel.FINER ) )
                    logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "handleClickEvent(ClickEvent event = " + clickEvent + ")", "Method Started" );

                // The clicked link itself is passed; performSaveActions walks up from it to the
                // edited cell.
                performSaveActions( clickEvent.getComponent() );

                if ( logger.isLoggable( WsLevel.FINER ) )
                    logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "handleClickEvent(ClickEvent)", "Method Ended - return value = false" );

                return false;
            }
        } );

        // The 'or' text is padded with spaces and is not clickable.
        Static orLink = new Static( " " + resource.getString( "or" ) + " " );

        Static cancelLink = new Static( resource.getString( "cancel" ) );
        cancelLink.setClickable( true );
        cancelLink.setStyle( "color: blue; text-decoration: underline;" );
        cancelLink.setController( new Controller() {
            public boolean handleClickEvent( ClickEvent clickEvent ) throws Exception {
                if ( logger.isLoggable( WsLevel.FINER ) )
                    logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "handleClickEvent(ClickEvent event = " + clickEvent + ")", "Method Started" );

                // The clicked link itself is passed; performCancelActions walks up from it to the
                // edited cell.
                performCancelActions( clickEvent.getComponent() );

                if ( logger.isLoggable( WsLevel.FINER ) )
                    logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "handleClickEvent(ClickEvent)", "Method Ended - return value = false" );

                return false;
            }
        } );

        linksContainer.add( saveLink );
        linksContainer.add( orLink );
        linksContainer.add( cancelLink );
        
        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "getSaveCancelContainer()", "Method Ended - return value = " + linksContainer );

        return linksContainer;
    }

    // Returns the string that represents the old value of this particular range
    public String getOldValue() {
        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "getOldValue()", "Method Started" );

        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "getOldValue()", "Method Ended - return value = " + oldValue );

        // Null until the first click puts a cell into edit mode.
        return oldValue;
    }

    // Sets the string that represents the old value of this range
    public void setOldValue( String s ) {
        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "setOldValue(String oldValue = " + s + ")", "Method Started" );

        // addSaveCancel calls this each time a cell enters edit mode, replacing the value saved
        // for the previous cell.
        oldValue = s;

        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "setOldValue(String)", "Method Ended" );
    }

    /**
     * This performs all of the save actions for a 'save' link.
     * 
     * @param component     the 'save' link component that has been selected
     */
    private void performSaveActions( Component component ) throws DashboardException {
        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "performSaveActions(Component component = " + component + ")", "Method Started" );

        // Alerts here come from the message bundle, not from the resource bundle used for labels.
        ResourceBundle resource = manager.getMessageBundle();

        // The link sits in the links container, which sits in the edit container, which sits in
        // the cell.
        GridCell gridCell = (GridCell) component.getParent().getParent()
                .getParent();
        Grid grid = gridCell.getGrid();
        
        try {
            // If name column, delete save/cancel links, mark cells clickable,
            // and return
            if ( gridCell.getColumn().getIndex() == 0 ) {
                // Name edits need no validation. The links are removed and the cells unlocked, and
                // the Edit keeps whatever text was typed.
                gridCell.getComponentContainer( linksContainerName ).delete();
                markAllCellsClickable( gridCell );
                grid.changed();
                
                if ( logger.isLoggable( WsLevel.FINER ) )
                    logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "performSaveActions(Component)", "Method Ended" );

                return;
            }
        } catch (Throwable e) {
            if ( logger.isLoggable( WsLevel.SEVERE ) )
                logger.logp( WsLevel.SEVERE, "KpiPortletEditRangeGridFilter", "performSaveActions(Component component = " + component + ")", "exception.occurred", e );

            FFDCFilter
                    .processException(
                            e,
                            "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditRangeGridFilter.performSaveActions",
                            "592", this);
           
            if (e instanceof DashboardException) {
                throw (DashboardException) e;
            } else {
                throw new DashboardException(
                        "kpi.error.2021", manager.getMessageBundle(), e);
            }

        }
        
        // Which of these is non-null tells the kind of editor. A range Edit is used for names,
        // plain numbers and percentages; the four duration Edits are used for non-percentage
        // durations.
        Edit valueEdit = gridCell.getEdit(rangeEditName);
        Edit daysEdit = gridCell.getEdit(daysEditName);
        Edit hoursEdit = gridCell.getEdit(hoursEditName);
        Edit minutesEdit = gridCell.getEdit(minutesEditName);
        Edit secondsEdit = gridCell.getEdit(secondsEditName);
        String valueString = "";
        String daysTimeString = "";
        String hoursTimeString = "";
        String minutesTimeString = "";
        String secondsTimeString = "";
        double doubleValue; // used for comparisons
        boolean isDuration = false;

        try {
            // A plain value must parse as a double, such as '12.5'. Each duration field must parse
            // as a long, and the four are combined into milliseconds through
            // calculateMilliseconds.
            if ( valueEdit != null ) {
                valueString = valueEdit.getValue();
                doubleValue = Double.parseDouble( valueString );
            } else {
                isDuration = true;
                daysTimeString = daysEdit.getValue();
                hoursTimeString = hoursEdit.getValue();
                minutesTimeString = minutesEdit.getValue();
                secondsTimeString = secondsEdit.getValue();

                long duration = KpiResultSetUtil.calculateMilliseconds( Long
                        .parseLong( daysTimeString ), Long
                        .parseLong( hoursTimeString ), Long
                        .parseLong( minutesTimeString ), Long
                        .parseLong( secondsTimeString ) );

                doubleValue = (double) duration;
            }
        } catch ( NumberFormatException nfe ) {          
            if ( logger.isLoggable( WsLevel.SEVERE ) )
                logger.logp( WsLevel.SEVERE, "KpiPortletEditRangeGridFilter", "performSaveActions(Component component = " + component + ")", "exception.occurred", nfe );
            
            // Bad input leaves the editor and its links open so the user can correct it; nothing
            // in the grid is changed.
            MessageBox.message( grid,
                    resource.getString( "websphere.business.monitor.alert" ),
                    resource.getString( "enter.valid.number" ) );

            if ( logger.isLoggable( WsLevel.FINER ) )
                logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "performSaveActions(Component)", "Method Ended" );

            return;
        }
        
        try {
        	GridRow currentRow = gridCell.getRow();
        	int rowIndex = currentRow.getIndex();
        	int colIndex = gridCell.getColumn().getIndex();        	
        	int previousRowIndex = rowIndex - 1;
        	
        	// Store the range index on the grid cell of the delete button
        	GridCell deleteButtonCell = (currentRow.getCell(5));
        	// The row index is written as a string into the user object of the delete-button cell,
        	// replacing the value that cellFilter saved there.
        	deleteButtonCell.setUserObject(String.valueOf(rowIndex));
           	        	
        	// If start or end range column, check for valid numbers
            if (gridCell.getColumn().getIndex() == 1) {
            	
            	// Row 0 is the header, so row 1 is the first range and has no previous row to
            	// compare with.
            	double previousEndRange;
            	
            	// Only compare with previous end range's if row index is greater than one (cannot compare
            	// range if it's the first adjustable row
                if (rowIndex > 1) {
                	// The check reads the previous row's column 1, which is its start value. Plain
                	// values come from the Edit and durations from the millisecond user object.
                	// The new start must be strictly greater, so previous start 10 and new start
                	// 10 is rejected as too small.
                	GridCell previousRowEndRangeCell = grid.getCell(previousRowIndex, 1);
	                if (isDuration == false) {
	                    previousEndRange = Double.valueOf(previousRowEndRangeCell.getEdit(rangeEditName).getValue()).doubleValue();
	                } else {
	                	previousEndRange = (Double.valueOf((String) previousRowEndRangeCell.getUserObject())).doubleValue();
	                }
	            	
	                // If the start range is too small
	                if (doubleValue <= previousEndRange) {
	                    MessageBox.message(grid, resource
	                            .getString("websphere.business.monitor.alert"),
	                            resource.getString("start.range.too.small"));
	
	                    if (logger.isLoggable(WsLevel.FINER))
	                        logger.logp(WsLevel.FINER,
	                                "KpiPortletEditRangeGridFilter",
	                                "performSaveActions(Component)",
	                                "Method Ended");

	                    return;		
	                
	                }
	            }
                
                // Only compare with next row number if it is a greater row index
                int nextRowIndex = rowIndex + 1;
	           	// When a next row exists, the new start must be strictly below that row's start
	           	// (column 1). For example, with a next start of 30, a new start of 30 is rejected
	           	// as too big.
	           	if (grid.getRowCount() > nextRowIndex) {
		           	GridCell nextRowEndRangeCell = grid.getCell(nextRowIndex, 1);
		            double nextStartRange;
	                if(isDuration == false) {
	                	nextStartRange = Double.valueOf(nextRowEndRangeCell.getEdit(rangeEditName).getValue()).doubleValue();
	                } else {
	                	nextStartRange = (Double.valueOf((String) nextRowEndRangeCell.getUserObject()).doubleValue());
	                }
	                                
	            	
		            // If the start range is too big
	                if (doubleValue >= nextStartRange) {
	                    MessageBox.message(grid, resource
	                            .getString("websphere.business.monitor.alert"),
	                            resource.getString("start.range.too.big"));
	
	                    if (logger.isLoggable(WsLevel.FINER))
	                        logger.logp(WsLevel.FINER,
	                                "KpiPortletEditRangeGridFilter",
	                                "performSaveActions(Component)",
	                                "Method Ended");
	
	                    return;
	                }
	           	} else {		   
	           		// If it is the last row, compare number to its end range
	           		GridCell endRangeCell = grid.getCell(rowIndex, 2);	           		
	           		// On the last row, the end value (column 2) is editable. Plain values are read
	           		// from its Edit and durations from its user object, and the new start must be
	           		// strictly below that end.
	           		double endRange;
	           		if(!isDuration) {
	           			endRange = Double.valueOf(endRangeCell.getEdit(rangeEditName).getValue()).doubleValue();
	           		} else {
	           			endRange = (Double.valueOf((String) endRangeCell.getUserObject())).doubleValue();
	           		}
	                if (doubleValue >= endRange) {
	                    MessageBox.message(
	                    		grid,
	                            resource
	                                    .getString("websphere.business.monitor.alert"),
	                            resource
	                                    .getString("start.range.bigger.end.range"));
	
	                    if (logger.isLoggable(WsLevel.FINER))
	                        logger.logp(WsLevel.FINER,
	                                "KpiPortletEditRangeGridFilter",
	                                "performSaveActions(Component)",
	                                "Method Ended");

	                    return;	               
	                }
	           	}
	           	
	           	// Update the value in previous rows end range column
	           	if (rowIndex > 1) {
	           		// Ranges are contiguous, so the previous row's read-only end is set to the new
	           		// start. A duration end gets both the formatted text and the millisecond user
	           		// object in double form, such as '7200000.0'. A plain value is written through
	           		// String.valueOf(double), so 20 becomes '20.0'.
	           		GridCell endRange = grid.getCell(previousRowIndex,2);
	           		if (isDuration) {
	           			endRange.setValue(KpiResultSetUtil.calculateDHMSString((long) doubleValue, manager));
	           			endRange.setUserObject(String.valueOf(doubleValue));
	           		} else {
	           			endRange.setValue(String.valueOf(doubleValue));
	           		}
	           	}
            	
            } else {
            	// must be the end range cell being edited, compare with the start range of the same row
            	GridCell startCell = null;
            	// Only the last row's end value is editable (see cellFilter), so this branch
            	// checks it against the same row's start. For example, start 50 with end 50 is
            	// rejected as too small.
            	double previousRangeNum = 0;
        		startCell = grid.getCell(rowIndex, 1);
            	if (isDuration) {
            		previousRangeNum = Double.valueOf((String) startCell.getUserObject()).doubleValue();
            	} else {
            		previousRangeNum = Double.valueOf(startCell.getEdit(rangeEditName).getValue()).doubleValue();
            	}
            	
            	if (doubleValue <= previousRangeNum){
                    MessageBox.message(
                    		grid,
                            resource
                                    .getString("websphere.business.monitor.alert"),
                            resource
                                    .getString("end.range.too.small"));

                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER,
                                "KpiPortletEditRangeGridFilter",
                                "performSaveActions(Component)",
                                "Method Ended");

                    return;
            		
            	}
            }
            
            // Save and cancel links deleted and labels changed
            gridCell.getComponentContainer( linksContainerName ).delete();
            // The Edits are written back with the strings that were parsed. For a duration, the
            // cell's user object becomes the new millisecond total in double form; later
            // comparisons and updateColorBar parse it with Double.valueOf.
            if (isDuration == false) {
                valueEdit.setValue( valueString );
            } else {
            	daysEdit.setValue(daysTimeString);
            	hoursEdit.setValue(hoursTimeString);
            	minutesEdit.setValue(minutesTimeString);
            	secondsEdit.setValue(secondsTimeString);
            	gridCell.setUserObject(String.valueOf(doubleValue));
            }
            
            // Get the target for the color bar
            KpiBean bean = manager.getRepositoryHandler().getKpiBeanById(kpiID);   
            
            // Update the colored bar to reflect the changes
            updateColorBar(grid, rangeType, bean.getTarget(), bean.getDataType());   
            
            // Mark all cells clickable
            markAllCellsClickable( gridCell );

            // Cells are unlocked only after a save passes every check. Each early return above
            // leaves the other cells locked and the links in place.
            gridCell.getGrid().changed();        	
        	
        } catch (Throwable e) {
            if ( logger.isLoggable( WsLevel.SEVERE ) )
                logger.logp( WsLevel.SEVERE, "KpiPortletEditRangeGridFilter", "performSaveActions(Component component = " + component + ")", "exception.occurred", e );

            FFDCFilter
                    .processException(
                            e,
                            "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditRangeGridFilter.performSaveActions",
                            "777", this);

            if (e instanceof DashboardException) {
                throw (DashboardException) e;
            } else {
                throw new DashboardException(
                        "kpi.error.2021", manager.getMessageBundle(), e);
            }

        }


        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "performSaveActions(Component)", "Method Ended" );
    }

    /**
     * This performs all of the actions associated with a 'cancel' link.
     * 
     * @param component     the 'cancel' link component that has been selected
     */
    private void performCancelActions( Component component ) throws DashboardException {
        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "performCancelActions(Component component = " + component + ")", "Method Started" );

        // Cancel does no validation. It removes the links, restores oldValue into the editor and
        // unlocks the grid.
        try {
            GridCell gridCell = (GridCell) component.getParent().getParent()
                    .getParent();
            gridCell.getComponentContainer( linksContainerName ).delete();

            Edit valueEdit = gridCell.getEdit(rangeEditName);
            if ( valueEdit != null ) {
                // oldValue was captured by addSaveCancel when this cell entered edit mode, so
                // anything typed since then is discarded.
                valueEdit.setValue( getOldValue() );
            } else {
                // For a duration, oldValue is a millisecond string and is split back into the day,
                // hour, minute and second fields.
                String durationInMilliseconds = getOldValue();
                String durations[] = KpiResultSetUtil
                        .calculateDHMSStrings( Double.valueOf( durationInMilliseconds ).longValue() );
                
                Edit daysEdit = gridCell.getEdit(daysEditName);
                Edit hoursEdit = gridCell.getEdit(hoursEditName);
                Edit minutesEdit = gridCell.getEdit(minutesEditName);
                Edit secondsEdit = gridCell.getEdit(secondsEditName);
                 
                daysEdit.setValue( durations[0] );
                hoursEdit.setValue( durations[1] );
                minutesEdit.setValue( durations[2] );
                secondsEdit.setValue( durations[3] );
            }

            markAllCellsClickable( gridCell );

            gridCell.getGrid().changed();
        } catch (Throwable e) {
            if ( logger.isLoggable( WsLevel.SEVERE ) )
                logger.logp( WsLevel.SEVERE, "KpiPortletEditRangeGridFilter", "performCancelActions(Component component = " + component + ")", "exception.occurred", e );

            FFDCFilter
                    .processException(
                            e,
                            "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditRangeGridFilter.performCancelActions",
                            "822", this);
           
            if (e instanceof DashboardException) {
                throw (DashboardException) e;
            } else {
                throw new DashboardException(
                        "kpi.error.2022", manager.getMessageBundle(), e);
            }
        }
        
        
        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "performCancelActions(Component)", "Method Ended" );
    }

    /**
     * This marks every cell in the current grid as clickable.
     * 
     * @param gridCell    references a cell in the current grid
     */
    private void markAllCellsClickable( GridCell gridCell ) {
        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "markAllCellsClickable(GridCell cell = " + gridCell + ")", "Method Started" );

        // Reset the clickable flag for all cells
        Iterator rowItr = gridCell.getGrid().rowIterator();
        while ( rowItr.hasNext() ) {
            GridRow row = (GridRow) rowItr.next();
            Iterator cellItr = row.iterator();
            while ( cellItr.hasNext() ) {
                GridCell c = (GridCell) cellItr.next();
                c.setClickable( true );
                ArrayList childEditComponents = c
                        .searchForAllComponents( editClass == null ? ( editClass = loadClass( "com.alphablox.blox.uimodel.core.Edit" ) )
                                : editClass );
                for ( int i = 0; i < childEditComponents.size(); i++ ) {
                    Edit e = (Edit) childEditComponents.get( i );
                    e.setClickable( true );
                }
            }
        }

        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "markAllCellsClickable(GridCell)", "Method Ended" );
    }

    /**
     * This is responsible for updating the color bar on the 'Edit ranges' tab
     * when ranges have changed.
     * 
     * @param rangeGrid    the range grid for the range numbers 
     * 
     * @param rangeType    the type of range being used   
     * 
     * @param kpiTarget    the target for the KPI being edited on 'General' tab
     * 
     * @param dataType    the data type of the KPI being edited on 'General' tab
     */
    private void updateColorBar( Grid rangeGrid, String rangeType, BigDecimal kpiTarget, String dataType ) throws DashboardException {

    	if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "updateColorBar(Grid rangeGrid = " + rangeGrid + ", String rangeType = " + rangeType + ", BigDecimal target = " + kpiTarget + ", String dataType = " + dataType + ")", "Method Started" );

		try {

	    	// The bar container is found by the name rangeColorBar on the top-level container
	    	// above the grid's own. It is cleared and rebuilt from scratch on each call.
	    	ComponentContainer colorBarContainer = rangeGrid.getTopLevelContainer().getParent().getTopLevelContainer().getComponentContainer("rangeColorBar");
	    	colorBarContainer.clear();
	    	
            // Get num rows, is duration, and is percentage
    		int numRows = rangeGrid.getRowCount();
    		// Here the data type match is case-sensitive, while the range type match ignores case.
    		boolean isDuration = (dataType.equals("DURATION") ? true : false);    		
    		boolean isPercentage = "PERCENTAGE".equalsIgnoreCase(rangeType);

			if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, "KpiPortletEditRangeGridFilter", "updateColorBar()", "rowCount = " + numRows + ", isDuration = " + isDuration + ", isPercentage = " + isPercentage);
    		
            // Draw the colored bar. If there are no ranges, draw nothing.
    		if (numRows > 1) {   

	    		// A grid holding only the header has no ranges, so the cleared container stays
	    		// empty.
	    		double doubleLowestValue;
	    		double doubleHighestValue;
	    		
	            // Get lowest and highest numbers on the ranges, which will be used
	            // to calculate the range span.
	    		if ((isDuration) && (!isPercentage)) {
	    	    	// The span runs from the first range's start (row 1, column 1) to the last
	    	    	// range's end (last row, column 2). Non-percentage durations read milliseconds
	    	    	// from user objects; all other values come from the Edits.
	    	    	String lowestValue = (String) rangeGrid.getCell(1, startValueIndex).getUserObject();
	    	    	String highestValue = (String) rangeGrid.getCell(numRows - 1, startValueIndex + 1).getUserObject();

		    		doubleLowestValue = Double.valueOf(lowestValue).doubleValue();
		    		doubleHighestValue = Double.valueOf(highestValue).doubleValue();    			
	    		} else {
	    			String lowestValue = rangeGrid.getCell(1, startValueIndex).getEdit(rangeEditName).getValue();
	    	    	String highestValue = rangeGrid.getCell(numRows - 1, startValueIndex + 1).getEdit(rangeEditName).getValue();
	    	    	
		    		doubleLowestValue = Double.valueOf(lowestValue).doubleValue();
		    		doubleHighestValue = Double.valueOf(highestValue).doubleValue();
		    		
		    		// Percentages are turned into absolute values against the KPI target, so with
		    		// target 200, 25 becomes 50. With no target, the raw percentage numbers are
		    		// used.
		    		if ((isPercentage) && (kpiTarget != null)) {
		    			doubleLowestValue = (doubleLowestValue * kpiTarget.doubleValue()) / 100;
		    			doubleHighestValue = (doubleHighestValue * kpiTarget.doubleValue()) / 100;
		    		}
	    		}
	    		
	    		// rangeFactor converts values to pixels across the 500-pixel bar. For example, a
	    		// span from 0 to 100 gives 5 pixels per unit.
	    		double rangeSpan = (doubleHighestValue - doubleLowestValue);
	    		double rangeFactor = (rangeColorBarWidth / rangeSpan);
	    		int numRanges = numRows - 1;
	    		
				if (logger.isLoggable(WsLevel.FINEST))
	                logger.logp(WsLevel.FINEST, "KpiPortletEditRangeGridFilter", "updateColorBar()", "lowestDouble = " + doubleLowestValue + ", highestDouble = " + doubleHighestValue + ", rangeSpan = " + rangeSpan + ", rangeFactor = " + rangeFactor + ", numRanges = " + numRanges );
	    		
	            // Redraw each range
	    		for (int index = 0; index < numRanges; index++) {
	                // Range index i sits in grid row i + 1, because row 0 is the header.
	                double startValueDouble;
	                double endValueDouble;
	                String startValueString;
	                String endValueString;

	        		if ((isDuration) && (!isPercentage)) {
	        	    	startValueString = (String) rangeGrid.getCell(index + 1, startValueIndex).getUserObject();
	        	    	endValueString = (String) rangeGrid.getCell(index + 1, startValueIndex + 1).getUserObject();
		    		} else {
		    			startValueString = rangeGrid.getCell(index + 1, startValueIndex).getEdit(rangeEditName).getValue();
		    	    	
		    			// Only the last row's end is an Edit. Earlier ends are read from the cell
		    			// text, which save sets to the next row's start.
		    			if (index == (numRanges - 1)) {
		    				endValueString = rangeGrid.getCell(index + 1, startValueIndex + 1).getEdit(rangeEditName).getValue();
		    			} else {
		    				endValueString = rangeGrid.getCell(index + 1, startValueIndex + 1).getValue();
		    			}
		    		}
			
	        		startValueDouble = Double.valueOf(startValueString).doubleValue();
	        		endValueDouble = Double.valueOf(endValueString).doubleValue();
	        		
		    		if ((isPercentage) && (kpiTarget != null)) {
		    			startValueDouble = (startValueDouble * kpiTarget.doubleValue()) / 100;
		    			endValueDouble = (endValueDouble * kpiTarget.doubleValue()) / 100;
		    		}
		    		
	    			// The width is truncated to whole pixels. For example, a range from 20 to 45
	    			// with factor 5 draws 125 pixels, so contiguous ranges add up to about the
	    			// bar's width.
	    			int rangeWidth = (int) ((endValueDouble - startValueDouble) * rangeFactor);

					// Column startValueIndex + 2 is the color column, whose colorStatic style
					// supplies the segment color.
					String rangeColorString = rangeGrid.getCell(index + 1, startValueIndex + 2).getStatic("colorStatic").getStyle().getBackgroundColor();
					
					if (logger.isLoggable(WsLevel.FINEST))
		                logger.logp(WsLevel.FINEST, "KpiPortletEditRangeGridFilter", "updateColorBar()", "startValue = " + startValueDouble + ", endValue = " + endValueDouble + ", isDuration = " + isDuration + ", isPercentage = " + isPercentage);
					

		    		Spacer newSpacer = new Spacer();
		    		Style rangeColorStyle = new Style();
		    		rangeColorStyle.setBackgroundColor(rangeColorString);
		    		newSpacer.setStyle(rangeColorStyle);
		    		newSpacer.setWidth(rangeWidth);
		    		newSpacer.setHeight(20);
		    		
		    		// Segments are added in row order, so spacer i in the container matches grid
		    		// row i + 1. ColorChooserDialogController relies on this order.
		    		colorBarContainer.add(newSpacer);    			
	    		}
     		
    		}
    		
    		colorBarContainer.changed();
    		
		
		} catch (Throwable e) {
    		if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, "KpiPortletEditRangeGridFilter", "updateColorBar(Grid rangeGrid = " + rangeGrid + ", String rangeType = " + rangeType + ", BigDecimal target = " + kpiTarget + ", String dataType = " + dataType + ")", "exception.occurred", e);
   			
    		FFDCFilter.processException(
                            e,
                            "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditRangeGridFilter.updateColorBar",
                            "952", this);
           
            if (e instanceof DashboardException) {
                throw (DashboardException) e;
            } else {
                throw new DashboardException(
                        "kpi.error.2023", manager.getMessageBundle(), e);
            }    		
		}
		
    	if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "updateColorBar(Grid, String, BigDecimal, String)", "Method Ended" );
    }   
        
    // Returns the data viewer blox reference
    public DataViewBlox getDataViewBlox() {
        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "getDataViewBlox()", "Method Started" );

        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "getDataViewBlox()", "Method Ended - return value = " + dataViewBlox );

        // Null until gridFilter, cellFilter or setDataViewBlox has run.
        return dataViewBlox;
    }

    // Sets the blox model
    public void setDataViewBlox( DataViewBlox dataViewBlox ) {
        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "setDataViewBlox(DataViewBlox dataViewBlox = " + dataViewBlox + ")", "Method Started" );

        this.dataViewBlox = dataViewBlox;

        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, "KpiPortletEditRangeGridFilter", "setDataViewBlox(DataViewBlox)", "Method Ended" );
    }

    /*
     *
     * Controls the behavior of actions from the range component.
     * Extends a Blox Controller, and implments the generic IMessageCallBack
     * interface from which this receives response from the user from a
     * confirmation dialog.
     */
    public class KpiPortletRangeComponentController extends Controller implements IMessageCallback {

        /**
         * Each inner class has its own logger on the same message bundle, with its Class object
         * cached through loadClass.
         */
        private Logger logger = Logger.getLogger((kpiPortletRangeComponentControllerClass == null ? (kpiPortletRangeComponentControllerClass = loadClass("com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditRangeGridFilter$KpiPortletRangeComponentController")) : kpiPortletRangeComponentControllerClass).getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.kpi_message");
        
        /**
		 * This is used only by the deleteButton 
		 */
		private ToolbarButton deleteButton = null;
        
		/**
		 * @return Returns the deleteButton.
		 */
		public ToolbarButton getDeleteButton() {
	        if ( logger.isLoggable( WsLevel.FINER ) )
	            logger.logp( WsLevel.FINER, "KpiPortletRangeComponentController", "getDeleteButton()", "Method Started" );

	        if ( logger.isLoggable( WsLevel.FINER ) )
	            logger.logp( WsLevel.FINER, "KpiPortletRangeComponentController", "getDeleteButton()", "Method Ended - return value = " + this.deleteButton );

	        return this.deleteButton;		
		}
		
		/**
		 * @param deleteButton The deleteButton to set.
		 */
		public void setDeleteButton(ToolbarButton deleteButton) {
	        if ( logger.isLoggable( WsLevel.FINER ) )
	            logger.logp( WsLevel.FINER, "KpiPortletRangeComponentController", "setDeleteButton(ToolbarButton deleteButton = " + deleteButton + ")", "Method Started" );

	        // actionDeleteButton sets this before the confirmation box opens, so action can find
	        // the row when the answer arrives.
	        this.deleteButton = deleteButton;
	        
	        if ( logger.isLoggable( WsLevel.FINER ) )
	            logger.logp( WsLevel.FINER, "KpiPortletRangeComponentController", "setDeleteButton(ToolbarButton)", "Method Ended" );
		}	
		
		/**
         * This method receives the actions associated with using the 
         * delete button.
         * 
         * @param messageBox    references the confirmation dialog
         * 
         * @param action String refers to the action the user selected 
         * such as cancel or delete
         * 
         * @return true if an error occurred while deleting, false otherwise
         */
		public boolean action(MessageBox messageBox, String action) {
           
	    	if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER,
	                    "KpiPortletRangeComponentController",
	                    "action(MessageBox messageBox = " + messageBox + ", String action = " + action + ")",
	                    "Method Started");
	    	
	    	// A cancel answer, in any letter case, leaves the grid untouched.
	    	if("cancel".equalsIgnoreCase(action)) { //$NON-NLS-1$
	    		if (logger.isLoggable(WsLevel.FINER))
	    			logger.logp(WsLevel.FINER,
	    					"KpiPortletRangeComponentController",
	    					"action(MessageBox, String)",
	    					"Method Ended - return value = false");
	    		return false;
	    	}
	    	
	    	try {			
	            // Get the grid cell that was selected for deletion, plus its row index and the grid unto which the cell belongs
				GridCell theDeleteButtonCell = (GridCell) this.getDeleteButton().getParent();
				GridRow theRow = theDeleteButtonCell.getRow();
				int theRowIndex = theRow.getIndex();
				Grid theRangeGrid = theDeleteButtonCell.getGrid();
	            // numRows is read before the deletion and still counts the header.
	            int numRows = theRangeGrid.getRowCount();
				
	            // Get the KPI Id from the hidden static and look up the KpiBean
	            KpiBean bean;
	            // Four parents up from the grid is the container that holds the hiddenKpiId
	            // Static, the same Static gridFilter reads.
	            ComponentContainer rootComp = theRangeGrid.getParent().getParent().getParent().getParent();
	            Static hiddenKpiIdStatic = rootComp.getStatic("hiddenKpiId");     
	            String kpiId = hiddenKpiIdStatic.getTitle();
	            
	            RepositoryHandler handler = manager.getRepositoryHandler();
	            bean = handler.getKpiBeanById(kpiId);               
	            
	            // Determine if this KPI is a duration type or regular number type
	            String rangeType2 = bean.getRangeType();
	            String dataType = bean.getDataType();
	            boolean isPercentage = "PERCENTAGE".equalsIgnoreCase(rangeType2);
	            boolean isDuration = (dataType.equalsIgnoreCase("DURATION") ? true : false);
	            // Percentage ranges use single Edits even for duration KPIs, so a percentage KPI
	            // is treated as non-duration here, as in cellFilter.
	            if (isPercentage) isDuration = false;
	            
				// Adjust the neighbouring range cells; the first row needs no adjustment
				if (theRowIndex != 1) {

		        	// Deleting the last range turns the previous row's end into the new last end,
		        	// which is editable. A duration gets four fields built from its millisecond
		        	// user object. A plain or percentage value gets a right-aligned Edit holding
		        	// its displayed text.
		        	if (theRowIndex == (numRows - 1)) { 
		        		// the last row: the previous row's end range becomes editable
						GridCell secondToLastEndRangeCell = theRangeGrid.getCell(theRowIndex - 1, 2);	
						// editContainerName is used so addSaveCancel can later attach links to
						// this container.
						ComponentContainer secondToLastEditContainer = new ComponentContainer(KpiPortletEditRangeGridFilter.editContainerName);
						
						if ( isDuration ) {
							String oldEndRangeText = (String)secondToLastEndRangeCell.getUserObject();
							secondToLastEndRangeCell.clear();
							createDurationFields(oldEndRangeText, secondToLastEditContainer);
						} else {
							String oldEndRangeText = secondToLastEndRangeCell.getValue();
							secondToLastEndRangeCell.clear();
							secondToLastEndRangeCell.setAlignment(2);
							secondToLastEditContainer.setLayout(new VerticalLayout());
							
							Edit newLastEdit = new Edit();
							newLastEdit.setName(KpiPortletEditRangeGridFilter.rangeEditName);
							newLastEdit.setValue(oldEndRangeText);
							newLastEdit.setThemeClass("wbmonitorTextAlignRight");
							secondToLastEditContainer.add(newLastEdit);
						}
			        	
			        	secondToLastEndRangeCell.add(secondToLastEditContainer);
			        	
						// Add a % symbol if it is a percentage table
						if (isPercentage){
							secondToLastEndRangeCell.add(new Static("%"));
						} 
		        		
		        	} else {
		        		// in between the first and the last row: the previous row's end range
		        		// takes the start value of the next row
	        			GridCell theRowCellBeforeEndRange = theRangeGrid.getCell(theRowIndex - 1, 2);					
	        			// Deleting a middle range closes the gap by giving the previous row's end
	        			// the next row's start. For example, ranges 0-10, 10-20 and 20-30 with the
	        			// middle one deleted become 0-20 and 20-30.
	        			GridCell theRowCellAfterStartRange = theRangeGrid.getCell(theRowIndex + 1, 1);
	        			String startOfAfterRowCellValue;
	        			
	        			theRowCellBeforeEndRange.clear();
	        			if ( isDuration )
						{
	        				// Reset the values in the start row cell of the same row index as deleted row
							String userObject = (String)theRowCellAfterStartRange.getUserObject();
							// For a duration, the previous end takes the next start's millisecond
							// user object and the matching formatted text.
							theRowCellBeforeEndRange.setUserObject(userObject);	     
								startOfAfterRowCellValue = KpiResultSetUtil.calculateDHMSString(
										Double.valueOf( userObject ).longValue(), manager);
						} else {
							startOfAfterRowCellValue = theRowCellAfterStartRange.getEdit(KpiPortletEditRangeGridFilter.rangeEditName).getValue();	
						}
						
						// The cell was cleared above, so the '<' prefix is rebuilt ahead of the
						// value, as in cellFilter.
						Static myLessThan = new Static("<");
						myLessThan.setAlignment(3);
	        			theRowCellBeforeEndRange.setAlignment(3);
	        			theRowCellBeforeEndRange.add(myLessThan);
	        			theRowCellBeforeEndRange.setValue(startOfAfterRowCellValue);
	        			
						// Add a % symbol if it is a percentage table
						if (isPercentage){
							theRowCellBeforeEndRange.add(new Static("%"));
						}            			
						
	        		}	
				}	                
	
				// Delete the row
				theRangeGrid.deleteRow(theRow);
	        		
	        	theRangeGrid.changed();
	        	
	        	// Reset the table height and internal table height
	            BloxModel model = dataViewBlox.getBloxModel();

	            // Set the height of the grid. Duration rows are taller than
	            // plain number rows.
	            int rowHeight = 130;
	            // Same sizing rule as gridFilter, but with 130-pixel duration rows and a cap of
	            // 425. numRows - 2 is the number of ranges left. For example, 4 rows before
	            // deleting (header plus 3 ranges) leaves 2 plain ranges: 25 + 2 * 39 = 103.
	            if ("DURATION".equals(dataType) && (!"PERCENTAGE".equals(rangeType2))){
	            	rowHeight = 130;
	            } else {
	            	rowHeight = 39;
	            }
	            int tempGridHeight = (25 + ((numRows - 2) * rowHeight)); // header plus the rows left after the deletion
	            if (tempGridHeight > 425){
	            	tempGridHeight = 425;
	            } else if (tempGridHeight < 50){
	            	tempGridHeight = 50;
	            }
	            model.setHeight(tempGridHeight);
	            model.changed();
	        	        	
				// Update the range color bar
	            updateColorBar(theRangeGrid, rangeType2, bean.getTarget(), dataType);
	  				
	    	} catch (Throwable e) {
	            if ( logger.isLoggable( WsLevel.SEVERE ) )
	                logger.logp( WsLevel.SEVERE, "KpiPortletRangeComponentController", "action(MessageBox messageBox = " + messageBox + ", String action = " + action + ")", "exception.occurred", e );
	
	            FFDCFilter
	                    .processException(
	                            e,
	                            "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditRangeGridFilter.action",
	                            "1199", this);
	
	            DashboardException ae;
	            if (e instanceof DashboardException) {
	                ae = (DashboardException) e;
	            } else {
	                ae = new DashboardException(
	                        "kpi.error.2024", manager.getMessageBundle(), e);
	            }
	
	            // Errors are shown against the delete button, and true is returned only on this
	            // path.
	            MessageBox.message(this.getDeleteButton(), manager.getMessageBundle().getString("error"), ae.getLocalizedMessage());           

	            if (logger.isLoggable(WsLevel.FINER))
	                logger.logp(WsLevel.FINER,
	                        "KpiPortletRangeComponentController",
	                        "action(MessageBox, String)",
	                        "Method Ended - return value = true");

	            return true;
	    	}
	    		
	    	if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER,
	                    "KpiPortletRangeComponentController",
	                    "action(MessageBox, String)",
	                    "Method Ended - return value = false");

	    	
	    	return false;
		}	               
		
        /**
         * This opens a color chooser dialog for the selected color static,
         * unless one is already open.
         * 
         * @param event    the model event on which this is being invoked
         */
        public void actionColorStatic( ModelEvent event ) {
            if ( logger.isLoggable( WsLevel.FINER ) )
                logger.logp( WsLevel.FINER, "KpiPortletRangeComponentController", "actionColorStatic(ModelEvent event = " + event + ")", "Method Started" );
            
            try {
                // The clicked component is the colorStatic swatch, which is passed to the dialog
                // controller so it can recolor the swatch on OK.
                Component component = event.getComponent();
                TopLevelContainer container = component.getTopLevelContainer();
                
                // Check to see if a dialog already exists. If so, return.
                Dialog dialog = container.findDialog( "colorChooser" );
                // Only one dialog named colorChooser can be open per top-level container; a
                // further click while it is open does nothing.
                if ( dialog != null ) {
                    if ( logger.isLoggable( WsLevel.FINER ) )
                        logger.logp( WsLevel.FINER, "KpiPortletRangeComponentController", "actionColorStatic(ModelEvent)", "Method Ended" );
                    
                    return;
                }
                
                // Create new dialog
                dialog = new ColorChooserDialog( "colorChooser" );
                // A new controller is created for each dialog and keeps the swatch it will
                // recolor.
                dialog.setController( new ColorChooserDialogController( dialog, component ) );
                dialog.setThemeClass("csCmpBg csWndwClr csFntSpc");
                
                event.getComponent().getTopLevelContainer().getDispatcher().showDialog( dialog );
            } catch (Throwable e) {
                if ( logger.isLoggable( WsLevel.SEVERE ) )
                    logger.logp( WsLevel.SEVERE, "KpiPortletRangeComponentController", "actionColorStatic(ModelEvent event = " + event + ")", "exception.occurred", e );

                FFDCFilter
                        .processException(
                                e,
                                "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditRangeGridFilter.actionColorStatic",
                                "1229", this);

                DashboardException ae;
                if (e instanceof DashboardException) {
                    ae = (DashboardException) e;
                } else {
                    ae = new DashboardException(
                            "kpi.error.2026", manager
                                    .getMessageBundle(), e);
                }

                MessageBox.message(event.getComponent(),
                        manager.getMessageBundle().getString("error"),
                        ae.getLocalizedMessage());
            }

            if ( logger.isLoggable( WsLevel.FINER ) )
                logger.logp( WsLevel.FINER, "KpiPortletRangeComponentController", "actionColorStatic(ModelEvent)", "Method Ended" );
        }
        
        /**
		 * This is responsible for controlling the behaviour of the icon button 
		 * on the 'Edit ranges' table. When the user clicks on an icon, it
		 * will launch an icon chooser dialog which will allow the user to 
		 * choose from a set of images located in the images/kpi directory
		 * 
		 * @param event    refers to the model event
		 */
		public void actionIconButton(ModelEvent event) {
            if ( logger.isLoggable( WsLevel.FINER ) )
                logger.logp( WsLevel.FINER, "KpiPortletRangeComponentController", "actionIconButton(ModelEvent event = " + event + ")", "Method Started" );
			
            try {
                TopLevelContainer topContainer = event.getComponent().getTopLevelContainer();
                
                // Check to see if a dialog already exists. If so, return.
                Dialog dialog = topContainer.findDialog( "iconChooser" );
                // As with the color chooser, only one iconChooser dialog can be open per top-level
                // container.
                if ( dialog != null ) {
                    if ( logger.isLoggable( WsLevel.FINER ) )
                        logger.logp( WsLevel.FINER, "KpiPortletRangeComponentController", "actionIconButton(ModelEvent)", "Method Ended" );
                    
                    return;
                }
                
                // Create new dialog
    	    	dialog = new Dialog("iconChooser", manager.getResourceBundle().getString("title.icon.chooser"));
    			// The dialog layout is loaded from iconDialogResources.xml under WEB-INF, resolved
    			// to a real file path, with the blox locale. getDataViewBlox must already have
    			// been set by gridFilter or cellFilter.
    			dialog.loadFromResource(manager.getPortletContext().getRealPath("WEB-INF/ui/iconDialogResources.xml"), getDataViewBlox().getBloxModel().getLocale());
    			// IconDialogController receives the icon URLs from getImagePathNames and the icon
    			// button that was clicked.
    			dialog.setController(new IconDialogController(dialog, getImagePathNames(), event.getComponent()));            
                
                event.getComponent().getTopLevelContainer().getDispatcher().showDialog( dialog );
            } catch (Throwable e) {
                if ( logger.isLoggable( WsLevel.SEVERE ) )
                    logger.logp( WsLevel.SEVERE, "KpiPortletRangeComponentController", "actionIconButton(ModelEvent event = " + event + ")", "exception.occurred", e );

                FFDCFilter
                        .processException(
                                e,
                                "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditRangeGridFilter.actionIconButton",
                                "1260", this);

                DashboardException ae;
                if (e instanceof DashboardException) {
                    ae = (DashboardException) e;
                } else {
                    ae = new DashboardException(
                            "kpi.error.2027", manager
                                    .getMessageBundle(), e);
                }

                MessageBox.message(event.getComponent(),
                        manager.getMessageBundle().getString("error"),
                        ae.getLocalizedMessage());
            }
            
            if ( logger.isLoggable( WsLevel.FINER ) )
                logger.logp( WsLevel.FINER, "KpiPortletRangeComponentController", "actionIconButton(ModelEvent)", "Method Ended" );
		}

        /**
         * Asks the user if it is OK to delete the range.
         * @param event
         */
        public void actionDeleteButton(ModelEvent event) {
			
            if ( logger.isLoggable( WsLevel.FINER ) )
                logger.logp( WsLevel.FINER, "KpiPortletRangeComponentController", "actionDeleteButton(ModelEvent event = " + event + ")", "Method Started" );

            try {
				// The clicked button is stored first, because action is called later with the
				// user's answer and has no other way to find the row.
				this.setDeleteButton((ToolbarButton)event.getComponent());
				
                ResourceBundle resource = manager.getMessageBundle();
                
                // This controller is passed as the message box callback, so the answer arrives in
                // action; nothing is deleted here.
                MessageBox.message( this.deleteButton, resource.getString( "websphere.business.monitor.alert" ),
                        resource.getString( "confirm.range.delete" ), 1, this);            
            
			} catch (Throwable e) {
	            if ( logger.isLoggable( WsLevel.SEVERE ) )
	                logger.logp( WsLevel.SEVERE, "KpiPortletRangeComponentController", "actionDeleteButton(ModelEvent event = " + event + ")", "exception.occurred", e );
	
	            FFDCFilter
	                    .processException(
	                            e,
	                            "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditRangeGridFilter.actionDeleteButton",
	                            "1283", this);
	
	            DashboardException ae;
	            if (e instanceof DashboardException) {
	                ae = (DashboardException) e;
	            } else {
	                ae = new DashboardException(
	                        "kpi.error.2027", manager
	                                .getMessageBundle(), e);
	            }
	
	            MessageBox.message(event.getComponent(),
	                    manager.getMessageBundle().getString("error"),
	                    ae.getLocalizedMessage());
			}
            
            if ( logger.isLoggable( WsLevel.FINER ) )
                logger.logp( WsLevel.FINER, "KpiPortletRangeComponentController", "actionDeleteButton(ModelEvent)", "Method Ended" );
		}								
		
    }
    
    /**
     * Dialog controller for the color chooser.
     */
    public class ColorChooserDialogController extends DialogController {
        
        private Logger logger = Logger.getLogger((colorChooserDialogControllerClass == null ? (colorChooserDialogControllerClass = loadClass("com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditRangeGridFilter$ColorChooserDialogController")) : colorChooserDialogControllerClass).getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.kpi_message");

        /**
         * The swatch whose color the dialog edits; only a Static is recolored.
         */
        private Component component;
        
        public ColorChooserDialogController( Dialog dialog, Component component ) {
            super( dialog );
            this.component = component;
        }
        
        /*
         * (non-Javadoc)
         * @see com.alphablox.blox.uimodel.core.DialogController#actionOk()
         */
        public void actionOk() {
            if ( logger.isLoggable( WsLevel.FINER ) )
                logger.logp( WsLevel.FINER, "ColorChooserDialogController", "actionOk()", "Method Started" );
            
            try {
                // Get color from dialog
                ColorChooserDialog colorDialog = (ColorChooserDialog) dialog;
                // Set the new color on the component
                if ( component instanceof Static ) {
                    Static s = (Static) component;
                    
                    // The chosen color is applied to the swatch style, which updateColorBar reads
                    // later, and to the matching bar segment, so the bar changes without a full
                    // redraw.
                    String colorString = colorDialog.getColorAsString();
                    
                    s.getStyle().setBackgroundColor(colorString);
                    s.changed();	
                    
                    // Update the range color bar
                    ComponentContainer colorBarContainer = component.getTopLevelContainer().getParent().getTopLevelContainer().getComponentContainer("rangeColorBar");
                    GridCell theColorCell = (GridCell) s.getParent();
    				GridRow theRow = theColorCell.getRow();
    				int theRowIndex = theRow.getIndex();
                	// The segment index is the row index minus one, because the bar holds one
                	// spacer per range in row order, starting at grid row 1.
                	Spacer rangeBarSpacer = (Spacer)colorBarContainer.searchForAllComponents(spacerClass == null ? ( spacerClass = loadClass( "com.alphablox.blox.uimodel.core.Spacer" ) ) : spacerClass).get(theRowIndex - 1);
                	rangeBarSpacer.getStyle().setBackgroundColor(colorString);

                	rangeBarSpacer.changed();

                }
            } catch (Throwable e) {
                if ( logger.isLoggable( WsLevel.SEVERE ) )
                    logger.logp( WsLevel.SEVERE, "ColorChooserDialogController", "actionOk()", "exception.occurred", e );

                FFDCFilter
                        .processException(
                                e,
                                "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditRangeGridFilter.actionOk",
                                "1057", this);

                DashboardException ae;
                if (e instanceof DashboardException) {
                    ae = (DashboardException) e;
                } else {
                    ae = new DashboardException(
                            "kpi.error.2025", manager
                                    .getMessageBundle(), e);
                }

                MessageBox.message(dialog,
                        manager.getMessageBundle().getString("error"),
                        ae);
            }
            
            // super.actionOk runs whether or not the recoloring succeeded.
            super.actionOk();

            if ( logger.isLoggable( WsLevel.FINER ) )
                logger.logp( WsLevel.FINER, "ColorChooserDialogController", "actionOk()", "Method Ended" );
        }
    }    
    
    /**
     * This class controls the behavior of the 'Edit' component events in this
     * grid. When a click event occurs, it makes the save and cancel links
     * appear and shifts focus to the selected grid cell.
     */
    public class EditEventHandler implements IEventHandler {

        /**
         * Logger for the click handler, bound to the same message bundle.
         */
        private Logger logger = Logger.getLogger((editEventHandlerClass == null ? (editEventHandlerClass = loadClass("com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditRangeGridFilter$EditEventHandler")) : editEventHandlerClass).getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.kpi_message");
        
        
        // Handle Click Events
        public boolean handleClickEvent( ClickEvent clickEvent ) throws Exception {
            if ( logger.isLoggable( WsLevel.FINER ) )
                logger.logp( WsLevel.FINER, "EditEventHandler", "handleClickEvent(ClickEvent event = " + clickEvent + ")", "Method Started" );

            try {
                // If the clicked cell and its save/cancel link is open,
                // prevent another (we only want one)
                if ( clickEvent.getComponent() instanceof GridCell ) {
                    GridCell cell = (GridCell) clickEvent.getComponent();
                    // A cell with a range Edit is a plain editor and a cell with daysEdit is a
                    // duration editor. Color, icon, delete and read-only end cells have neither,
                    // so clicks on them are ignored.
                    Edit rangeEdit = cell.getEdit( rangeEditName );
                    Edit daysEdit = cell.getEdit( daysEditName );
                    // If the links already exist, the cell is already in edit mode. A second click
                    // adds nothing and keeps the old value captured on the first click.
                    if( cell.getComponentContainer( linksContainerName ) == null ) {
                        if ( rangeEdit != null ) {
                            addSaveCancel(cell, false);
                        } else if ( daysEdit != null ) {
                            addSaveCancel(cell, true);
                        }
                    }
                }
                
                if ( logger.isLoggable( WsLevel.FINER ) )
                    logger.logp( WsLevel.FINER, "EditEventHandler", "handleClickEvent(ClickEvent)", "Method Ended - return value = false" );

                return false;
            } catch (Throwable e) {
                if ( logger.isLoggable( WsLevel.SEVERE ) )
                    logger.logp( WsLevel.SEVERE, "EditEventHandler", "handleClickEvent(ClickEvent event = " + clickEvent + ")", "exception.occurred", e );

                FFDCFilter
                        .processException(
                                e,
                                "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletEditRangeGridFilter.handleClickEvent",
                                "1001", this);

                DashboardException ae;
                if (e instanceof DashboardException) {
                    ae = (DashboardException) e;
                } else {
                    ae = new DashboardException(
                            "kpi.error.2024", manager
                                    .getMessageBundle(), e);
                }

                MessageBox.message(clickEvent.getComponent(),
                        manager.getMessageBundle().getString("error"),
                        ae.getLocalizedMessage());

                if ( logger.isLoggable( WsLevel.FINER ) )
                    logger.logp( WsLevel.FINER, "EditEventHandler", "handleClickEvent(ClickEvent)", "Method Ended - return value = true" );

                // True is returned only after an error has been shown to the user.
                return true;
            }
        } 
    }
    
    // Loads a class by name for the cached class fields below
    static Class loadClass(String className) {
        try {
            // A missing class is turned into a NoClassDefFoundError with the original exception as
            // its cause. This fills the cached Class fields below on first use.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
           throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

	/**
	 * Cached Class objects, each filled on first use through loadClass; none of them has an
	 * initializer.
	 */
	static Class kpiPortletEditRangeGridFilterClass;

	static Class editClass;

	static Class editEventHandlerClass;

	static Class colorChooserDialogControllerClass;

	static Class spacerClass;

	static Class kpiPortletRangeComponentControllerClass;
}
