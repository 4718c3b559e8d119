/*
 * Turns a KPI range grid into an in-place editor for range boundaries. gridFilter looks up the
 * KPI, sizes the grid and registers a click handler, and cellFilter replaces each range min cell
 * and the last row's range max with edit boxes; duration KPIs whose range is not a percentage get
 * four day, hour, minute and second boxes instead of one. Clicking an editable cell records its
 * current value in oldValue, appends save and cancel links and turns off clicking on every other
 * cell, so only one cell is in an edit session at a time. Save parses the input, checks it against
 * the neighbouring rows, copies a new range min into the range max of the row above and re-enables
 * all cells; cancel puts oldValue back. Duration cells keep their millisecond value as the cell's
 * user object because the boxes show split units, and cellFilter depends on kpiID, which
 * gridFilter sets.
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
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.VerticalLayout;
import com.alphablox.blox.uimodel.core.event.ClickEvent;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.grid.Grid;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.alphablox.blox.uimodel.core.grid.GridRow;
import com.alphablox.blox.uimodel.tags.IGridFilter;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.PortletManager;
import com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletManager;
import com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiResultSetUtil;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.repository.kpi.KpiBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * This is a grid filter that allows users to edit the range Min and Range Max in grid cells.
 */

public class KpiRangeGridFilter implements IGridFilter {
    /**
     * Supplies the repository handler and both resource bundles; methods that format durations
     * cast it back to KpiPortletManager, which the public constructor guarantees.
     */
    private PortletManager manager;
    /**
     * Range type of the current KPI, read in gridFilter from the KPI bean.
     */
    private String rangeType;
    /**
     * Id of the KPI being edited, read by gridFilter from a hidden static on the page; cellFilter
     * looks the bean up again with it, so gridFilter must have run first.
     */
    private String kpiID;

    /**
     * Component name of the single range edit box; cells are later searched by this name, so
     * creation and lookup must use the same string.
     */
    private static String rangeEditName = "rangeEdit"; //$NON-NLS-1$
    // Container to save / cancel hyperlinks
    private static String linksContainerName = "linksContainer"; //$NON-NLS-1$
    /**
     * Name of the vertical container that holds a cell's edit boxes; addSaveCancel appends the
     * links into it, and the save and cancel handlers rely on it sitting directly inside the grid
     * cell.
     */
    private static String editContainerName = "editContainer"; //$NON-NLS-1$
    /**
     * Value of the cell at the moment its edit session began, as a plain number string
     * (milliseconds for duration cells); cancel restores it.
     */
    private String oldValue;
    /**
     * Names of the four duration boxes; addSaveCancel, performSaveActions and performCancelActions
     * find the boxes by these names.
     */
    private static String daysEditName = "daysEdit"; //$NON-NLS-1$
    private static String hoursEditName= "hoursEdit"; //$NON-NLS-1$
    private static String minutesEditName = "minutesEdit"; //$NON-NLS-1$
    private static String secondsEditName = "secondsEdit"; //$NON-NLS-1$

    private int cellFormatIndex = 0;


    /**
     * The manager must be a KpiPortletManager because duration formatting later casts it to that
     * type.
     */
    public KpiRangeGridFilter(KpiPortletManager manager) {
        this();
        this.manager = manager;
    }
    
    /**
     * The only other constructor is private, so every instance built from outside has a manager.
     */
    private KpiRangeGridFilter() {
        super();
    }

    /**
     * @see com.alphablox.blox.uimodel.tags.IGridFilter#gridFilter(com.alphablox.blox.DataViewBlox,
     *      com.alphablox.blox.uimodel.GridBrixModel)
     */
    public void gridFilter(DataViewBlox blox, GridBrixModel gridModel) throws Exception {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                    "gridFilter(DataViewBlox arg0 = " + blox + ", GridBrixModel arg1 = "+gridModel+")", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    "Method Started"); //$NON-NLS-1$
        }
        try {
            // A new handler is added each time gridFilter runs; it starts an edit session when an
            // editable cell is clicked.
            gridModel.getController().addEventHandler(new EditEventHandler());

            GridBlox gBlox = (GridBlox) blox;
            // Turns off the right-click menu so that it cannot act on the grid while cells hold
            // edit boxes.
            gBlox.setRightClickMenuEnabled(false);

            // get the min and max ranges
            kpiID = ((ComponentContainer)gBlox.getGridBloxModel().
                    getParent().
                    searchForComponent("configureModeledPage")).  //$NON-NLS-1$
                    getStatic("hiddenKpiId").getTitle(); //$NON-NLS-1$
            // If no bean matches kpiID the next line throws, and the catch below shows that as
            // error kpi.error.2061 instead of propagating.
            KpiBean kpiBean = manager.getRepositoryHandler().getKpiBeanById(kpiID);
            rangeType = kpiBean.getRangeType();
            String dataType = kpiBean.getDataType();

            BloxModel bloxModel = gBlox.getBloxModel();
            Grid grid = (Grid) bloxModel.getGrid();
            int rows = grid.getRowCount();
            // Applies the theme classes to the first body component of the blox model.
            blox.getBloxModel().getBody().get(0).setThemeClass("csCmpBg csWndwClr csFntSpc"); //$NON-NLS-1$
            grid.setSelectedCellThemeClass("csGrdSelCell"); //$NON-NLS-1$
            grid.setFixedScrollbarPosition(false);
            int pixelHeight = 0;    //find how many pixels are needed for the edit boxes in the cells
            int singleRowHeight = 39;    //Height of a single row.  set to larger value if edit boxes will need extra room.
            //If the KPI is of type duration and the range type is not percentage the cells hold the duration edit boxes
            if("DURATION".equals(dataType) && !"PERCENTAGE".equals(rangeType)) //$NON-NLS-1$ //$NON-NLS-2$
            {
                // Duration cells stack four boxes with labels and spacers, so each row needs far
                // more height.
                singleRowHeight = 135;
            }
            // Example: four rows of plain numbers give 25 + 3 * 39 = 142 pixels; four duration
            // rows give 25 + 3 * 135 = 430.
            pixelHeight = 25 + (rows-1)*singleRowHeight; // top name row is always about 25
            
            // Example: five duration rows would need 25 + 4 * 135 = 565, which is cut to 440; a
            // grid with only the header row gives 25, which is raised to 50.
            if (pixelHeight > 440 ) { // tab length should be at most 440
                pixelHeight = 440;
            } else if (pixelHeight < 50) { // tab length should be at least 50
                pixelHeight = 50;
            }
            // The height is set only if every step above succeeded; any failure skips it and goes
            // to the message box.
            bloxModel.setHeight(pixelHeight);
        } catch (Throwable t) {
            // Errors are not rethrown from gridFilter; they are logged, recorded and shown to the
            // user, and the method then logs its end normally.
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, "KpiRangeGridFilter", //$NON-NLS-1$
                        "gridFilter(DataViewBlox arg0 = " + blox + ", GridBrixModel arg1 = "+gridModel+")", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "exception.occurred", t); //$NON-NLS-1$
            }
            // Records the throwable with the method name and a probe id for later diagnosis.
            FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.jsr168.util.KpiRangeGridFilter.gridFilter", "132", this); //$NON-NLS-1$ //$NON-NLS-2$
            // A DashboardException already carries a user message and is shown as it is; anything
            // else is wrapped with key kpi.error.2061 and the message bundle so that a localized
            // text can be shown.
            DashboardException de = null;
            if(t instanceof DashboardException){
                de = (DashboardException) t;
            } else{
                de = new DashboardException("kpi.error.2061", manager.getMessageBundle(), t); //$NON-NLS-1$
            }
            // Display the error
            MessageBox.message(blox.getBloxModel().getDispatcher(), 
                    manager.getMessageBundle().getString("error"),  //$NON-NLS-1$
                    de.getLocalizedMessage());            
        }
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                    "gridFilter(DataViewBlox, GridBrixModel)", //$NON-NLS-1$
                    "Method Ended"); //$NON-NLS-1$
        }
    }

    /**
     * @see com.alphablox.blox.uimodel.tags.IGridFilter#cellFilter(com.alphablox.blox.DataViewBlox,
     *      com.alphablox.blox.uimodel.core.grid.GridCell)
     */
    public void cellFilter(DataViewBlox blox, GridCell cell) throws Exception {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                    "cellFilter(DataViewBlox dataViewBlox = "+blox+", GridCell gridCell = "+cell+")", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    "Method Started"); //$NON-NLS-1$
        }
        try {
            // The cast assumes the blox is a grid blox; any other type throws and is reported
            // through the catch block.
            GridBlox gBlox = (GridBlox) blox;
            Grid grid = (Grid) gBlox.getGridBloxModel().getGrid();

            RepositoryHandler handler = manager.getRepositoryHandler();
            // The row count is used to detect the last row, whose range max is the only editable
            // max.
            int numRows = grid.getRowCount();
            // Column 1 holds range min and column 2 range max; rows are counted from the header
            // row, which has index 0.
            int cellColIndex = cell.getColumn().getIndex();
            int cellRowIndex = cell.getRow().getIndex();
            boolean isDuration = false;
            boolean isPercentage = false;
            // The bean is fetched again for every cell, using the kpiID stored by gridFilter.
            KpiBean kpiBean = handler.getKpiBeanById(kpiID);
            // Duration KPIs are edited as days, hours, minutes and seconds unless the range is a percentage
            if(kpiBean.getDataType().equalsIgnoreCase("DURATION")) //$NON-NLS-1$
            {
                isDuration = true;
            }
            if("PERCENTAGE".equalsIgnoreCase(kpiBean.getRangeType())) //$NON-NLS-1$
            {
                isPercentage = true;
            }

            // Header cells are left as they are.
            if (!cell.isColumnHeader()) {
                // Every range max cell gets a "<" in front of its text; the last row's max is
                // rebuilt again by the next block.
                if (cellColIndex == 2) {
                    Static st = new Static("<"); //$NON-NLS-1$
                    st.setAlignment(3);
                    // Clear the cell and put the "<" in front of its value
                    String cellText = cell.getValue();
                    // clear() removes the cell's content, so the text is saved first and written
                    // back after the "<" is added.
                    cell.clear();
                    cell.setAlignment(3);
                    cell.add(st);
                    cell.setValue(cellText);
                }

                //The range min of every row and the range max of the last row get edit boxes
                if (cellColIndex == 1 || (cellColIndex == 2 && cellRowIndex == numRows - 1)) {
                    // Read before clear() because the edit box is seeded with the cell's current
                    // value.
                    String value = cell.getValue();
                    cell.clear();
                    
                    // The clear() just above removed the "<" added earlier for this cell, so the
                    // last row's range max adds it again before its edit box.
                    if (cellColIndex == 2 && cellRowIndex == numRows - 1){
                        Static st = new Static("<"); //$NON-NLS-1$
                        st.setAlignment(3);
                        cell.setAlignment(3);
                        cell.add(st);
                    }

                    cell.setAlignment(2);

                    // The container name is what addSaveCancel later searches for when it adds the
                    // links.
                    ComponentContainer editContainer = new ComponentContainer(editContainerName);
                    editContainer.setLayout(new VerticalLayout());
                    // Percentage ranges on a duration KPI are plain numbers, so they get the
                    // single edit box instead of the four duration boxes.
                    if(isDuration && !isPercentage)
                    {
                        // need to store the old value. For editable DURATION cells this is needed because
                        // the values shown to the user are different than what is saved in the datastore
                        cell.setUserObject(value);
                        // The value must be a whole number of milliseconds; a non-integer string
                        // makes createDurationFields throw, and the error is shown through this
                        // method's catch block.
                        createDurationFields(value, editContainer );
                    }
                    else
                    {
                        Edit edit = new Edit();
                        edit.setName(rangeEditName);
                        edit.setValue(value);
                        // Keeps the text of the edit box right aligned
                        edit.setThemeClass("wbmonitorTextAlignRight"); //$NON-NLS-1$
                        // The single edit box is named rangeEditName; a cell without it is treated
                        // as a duration cell by addSaveCancel and performSaveActions.
                        editContainer.add(edit );
                    }
                    // Cells with an edit container are the ones the click handler will open for
                    // editing.
                    cell.add(editContainer );
                    
                }
                // Read-only duration range max cells show the duration as text and keep the milliseconds
                else if (cellColIndex == 2 && isDuration && !isPercentage) {
                    // Example: a stored value of 90000 stays in the user object while the cell
                    // shows the text built by calculateDHMSString; performSaveActions reads the
                    // user object when it compares neighbouring rows.
                    String value = cell.getValue();
                    cell.setUserObject(value);
                    // Long.valueOf requires an integer string; anything else throws and is
                    // reported through the catch block.
                    cell.setValue(KpiResultSetUtil.calculateDHMSString(Long.valueOf(value), (KpiPortletManager) manager));
                }
                // Add "%", units attribute, for range min/max cells for the percentage rangeType.
                if((cellColIndex == 1 || cellColIndex == 2) && isPercentage)
                {
                    // The "%" label is added after the edit box or text already in the cell, so it
                    // appears behind the value.
                    cell.add(new Static("%"));  //$NON-NLS-1$
                }
            }
            // Marks the model as changed so that the new cell content is rendered.
            blox.getBloxModel().changed();
        } catch (Throwable t) {
        	// As in gridFilter, failures are shown to the user rather than rethrown; the wrapping
        	// key here is kpi.error.2060.
        	if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, "KpiRangeGridFilter", //$NON-NLS-1$
                        "cellFilter(DataViewBlox dataViewBlox = "+blox+", GridCell gridCell = "+cell+")", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "exception.occurred", t); //$NON-NLS-1$
            }
            FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.jsr168.util.KpiRangeGridFilter.cellFilter", "247", this); //$NON-NLS-1$ //$NON-NLS-2$
            DashboardException de = null;
            if(t instanceof DashboardException){
                de = (DashboardException) t;
            } else{
                de = new DashboardException("kpi.error.2060", manager.getMessageBundle(), t); //$NON-NLS-1$
            }
            // Display the error
            MessageBox.message(blox.getBloxModel().getDispatcher(), 
                    manager.getMessageBundle().getString("error"),  //$NON-NLS-1$
                    de.getLocalizedMessage());
        }
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                    "cellFilter(DataViewBlox, GridCell)", //$NON-NLS-1$
                    "Method Ended"); //$NON-NLS-1$
        }
    }
    
    private void createDurationFields(String value, ComponentContainer editContainer) throws Exception 
    {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                    "createDurationFields(String cellValue = "+value+", ComponentContainer editContainer = "+editContainer+")", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    "Method Started"); //$NON-NLS-1$
        }
        try {
            // The labels for the four boxes come from the portlet's resource bundle, not the
            // message bundle.
            ResourceBundle portletBundle = manager.getResourceBundle();
            // millisecs is converted into days, hours, mins, seconds
            String[] values = KpiResultSetUtil.calculateDHMSStrings(Long.valueOf(value));
            // Each unit gets its own horizontal row holding an edit box followed by its label.
            ComponentContainer d_hContainer = new ComponentContainer();
            d_hContainer.setLayout(new HorizontalLayout());
            // for the days edit field
            Edit edit = new Edit(daysEditName);
            // Keeps the text of the edit box right aligned
            edit.setThemeClass("wbmonitorTextAlignRight"); //$NON-NLS-1$
            edit.setValue(values[0]);
            Static days = new Static(portletBundle.getString("days")); //$NON-NLS-1$
            d_hContainer.add(edit);
            d_hContainer.add(days);

            //h_mContainer
            ComponentContainer h_mContainer = new ComponentContainer();
            h_mContainer.setLayout(new HorizontalLayout());
            edit = new Edit(hoursEditName);
            edit.setThemeClass("wbmonitorTextAlignRight"); //$NON-NLS-1$
            edit.setValue(values[1]);
            Static hours = new Static(portletBundle.getString("hours")); //$NON-NLS-1$
            h_mContainer.add(edit);
            h_mContainer.add(hours);

            //m_sContainer
            ComponentContainer m_sContainer = new ComponentContainer();
            m_sContainer.setLayout(new HorizontalLayout());
            edit = new Edit(minutesEditName);
            edit.setThemeClass("wbmonitorTextAlignRight"); //$NON-NLS-1$
            edit.setValue(values[2]);
            Static minutes = new Static(portletBundle.getString("minutes")); //$NON-NLS-1$
            m_sContainer.add(edit);
            m_sContainer.add(minutes);

            ComponentContainer sContainer = new ComponentContainer();
            sContainer.setLayout(new HorizontalLayout());
            edit = new Edit(secondsEditName);
            edit.setThemeClass("wbmonitorTextAlignRight"); //$NON-NLS-1$
            edit.setValue(values[3]);
            Static seconds = new Static(portletBundle.getString("seconds")); //$NON-NLS-1$
            sContainer.add(edit);
            sContainer.add(seconds);
            // The four rows are stacked in the vertical edit container with a spacer between each
            // pair, giving the height assumed by the 135 pixel row in gridFilter.
            editContainer.add(d_hContainer);
            editContainer.add(new Spacer());
            editContainer.add(h_mContainer);
            editContainer.add(new Spacer());
            editContainer.add(m_sContainer);
            editContainer.add(new Spacer());
            editContainer.add(sContainer);
            // Blank spacer below the seconds box
            editContainer.add(new Spacer());
        } catch (Throwable t) {
        	if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, "KpiRangeGridFilter", //$NON-NLS-1$
                        "createDurationFields(String cellValue = "+value+", ComponentContainer editContainer = "+editContainer+")", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        "exception.occurred", t); //$NON-NLS-1$
            }
            // Unlike the grid and cell filters, this method rethrows, so the caller's catch block
            // decides how the error is shown.
            FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.jsr168.util.KpiRangeGridFilter.createDurationFields", "330", this); //$NON-NLS-1$ //$NON-NLS-2$
            if (t instanceof DashboardException) {
                throw (DashboardException) t;
            }
            // Any non-dashboard failure, such as a value that is not a whole number, is wrapped
            // with key kpi.error.2019.
            throw new DashboardException("kpi.error.2019", manager.getMessageBundle(), //$NON-NLS-1$
                    t);
        }
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                    "createDurationFields(String, ComponentContainer)", //$NON-NLS-1$
                    "Method Ended"); //$NON-NLS-1$
        }
    }

    /**
     * Add Save or Cancel if the one of the cells is clicked.
     */
    private void addSaveCancel(GridCell cell) throws Exception {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                    "addSaveCancel(GridCell gridCell = "+cell+")", //$NON-NLS-1$ //$NON-NLS-2$
                    "Method Started"); //$NON-NLS-1$
        }
        try {
            // The grid is needed to reach every other cell and lock it.
            Grid grid = cell.getGrid();

            // A null range edit means the cell holds the four duration boxes instead.
            Edit edit = cell.getEdit(rangeEditName);
            String oldValue = "";
            if(edit == null)
            {
                // The four boxes are combined into one millisecond value, so oldValue has the same
                // single-number form for both cell types; a box that is not a whole number throws
                // and ends up as kpi.error.2020.
                long millisecs = KpiResultSetUtil.calculateMilliseconds(
                        Long.valueOf(cell.getEdit(daysEditName).getValue()).longValue(),
                        Long.valueOf(cell.getEdit(hoursEditName).getValue()).longValue(),
                        Long.valueOf(cell.getEdit(minutesEditName).getValue()).longValue(),
                        Long.valueOf(cell.getEdit(secondsEditName).getValue()).longValue());
                // Stored without a decimal part here, while performSaveActions writes user objects
                // with one; performCancelActions parses through Double so that both forms work.
                oldValue = String.valueOf(millisecs);
            }
            else
                oldValue = edit.getValue();
            // Stored in the field, not the local of the same name, so that performCancelActions
            // can restore it later.
            setOldValue(oldValue);

            // If the linksContainer element wasn't made then add Save/Cancel elements
            if (cell.getComponentContainer(linksContainerName) == null) {
                // The links go inside the edit container so that a link's third parent is the grid
                // cell, which the save and cancel handlers depend on.
                ComponentContainer parentContainer = cell.getComponentContainer(editContainerName);
                parentContainer.add(getSaveCancelContainer());
            }

            // Every cell except the clicked one is made unclickable, along with every edit box in
            // it, so no second session can start and overwrite oldValue until save or cancel calls
            // markAllCellsClickable.
            for (Iterator rows = grid.rowIterator(); rows.hasNext();) {
                GridRow row = (GridRow) rows.next();
                for (Iterator cols = row.iterator(); cols.hasNext();) {
                    GridCell gridCell = (GridCell) cols.next();
                    if (!gridCell.equals(cell)) {
                        gridCell.setClickable(false);
                        // The named range edit is turned off directly, and the search below then
                        // reaches every edit box in the cell, including the duration boxes.
                        Edit e = gridCell.getEdit(rangeEditName);
                        if (e != null) {
                            e.setClickable(false);
                        }

                        ArrayList editComponents = gridCell.searchForAllComponents(Edit.class);
                        for (int index = 0; index < editComponents.size(); index++) {
                            Edit foundEdit = (Edit) editComponents.get(index);
                            foundEdit.setClickable(false);
                        }
                    }
                    // Marks the grid as changed so that the locked state is rendered.
                    grid.changed();
                }
            }
        } catch (Throwable t) {
        	if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, "KpiRangeGridFilter", //$NON-NLS-1$
                        "addSaveCancel(GridCell gridCell = "+cell+")", //$NON-NLS-1$ //$NON-NLS-2$
                        "exception.occurred", t); //$NON-NLS-1$
            }
            // Failures are rethrown; when called from the click handler they propagate out of it.
            FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.jsr168.util.KpiRangeGridFilter.addSaveCancel", "404", this); //$NON-NLS-1$ //$NON-NLS-2$
            if (t instanceof DashboardException) {
                throw (DashboardException) t;
            }
            throw new DashboardException("kpi.error.2020", manager.getMessageBundle(), //$NON-NLS-1$
                    t);
        }
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                    "addSaveCancel(GridCell)", //$NON-NLS-1$
                    "Method Ended"); //$NON-NLS-1$
        }
    }

    /**
     * Creates the container holding the save and cancel links.
     * 
     * @return the save / cancel container
     */
    private ComponentContainer getSaveCancelContainer() throws Exception {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                    "getSaveCancelContainer()", //$NON-NLS-1$
                    "Method Started"); //$NON-NLS-1$
        }
        // Create a new component container to contain the static boxes
        ComponentContainer saveCancelContainer = new ComponentContainer(linksContainerName);
        saveCancelContainer.setLayout(new HorizontalLayout());

        ResourceBundle resourceBundle = manager.getResourceBundle();
        // Create a new static text box - this is what we actually put onscreen.
        Static save = new Static(resourceBundle.getString("save")); //$NON-NLS-1$
        // Static text is made to look and act like a hyperlink with a click controller.
        save.setClickable(true);
        save.setStyle("color: blue; text-decoration: underline;"); //$NON-NLS-1$
        // The clicked component passed on is the Static itself; performSaveActions walks up from
        // it to the grid cell.
        save.setController(new Controller() {
            public boolean handleClickEvent(ClickEvent event) throws Exception {
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                            "handleClickEvent(ClickEvent event = "+event+")", //$NON-NLS-1$ //$NON-NLS-2$
                            "Method Started"); //$NON-NLS-1$
                }
                performSaveActions(event.getComponent());
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                            "handleClickEvent(ClickEvent)", //$NON-NLS-1$
                            "Method Ended - return value = false"); //$NON-NLS-1$
                }
                                
                // Returns false like the other click handlers in this class.
                return false;
            }
        });
        // The separator is padded with spaces on both sides so that it does not run into the link
        // texts.
        Static or = new Static(" " + resourceBundle.getString("or") + " "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        Static cancel = new Static(resourceBundle.getString("cancel")); //$NON-NLS-1$
        cancel.setClickable(true);
        cancel.setStyle("color: blue; text-decoration: underline;"); //$NON-NLS-1$
        // Cancel works like save: the Static is handed to performCancelActions, which finds the
        // cell from it.
        cancel.setController(new Controller() {
            public boolean handleClickEvent(ClickEvent event) throws Exception {
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                            "handleClickEvent(ClickEvent event = "+event+")", //$NON-NLS-1$ //$NON-NLS-2$
                            "Method Started"); //$NON-NLS-1$
                }
                performCancelActions(event.getComponent());
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                            "handleClickEvent(ClickEvent)", //$NON-NLS-1$
                            "Method Ended - return value = false"); //$NON-NLS-1$
                }
                
                return false;
            }
        });

        // Save, separator, cancel is the order in which they appear left to right.
        saveCancelContainer.add(save);
        saveCancelContainer.add(or);
        saveCancelContainer.add(cancel);

        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                    "getSaveCancelContainer()", //$NON-NLS-1$
                    "Method Ended - return value = "+saveCancelContainer); //$NON-NLS-1$
        }
        
        return saveCancelContainer;
    }

    /**
     * @return old value of the range edit.
     */
    public String getOldValue() {
        // Returns the value recorded when the current edit session started, or null if no session
        // has started yet.
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                    "getOldValue()", //$NON-NLS-1$
                    "Method Started"); //$NON-NLS-1$
        }
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                    "getOldValue()", //$NON-NLS-1$
                    "Method Ended - return value = "+oldValue); //$NON-NLS-1$
        }
        
        return oldValue;
    }

    /**
     * @param oldValue
     */
    public void setOldValue(String oldValue) {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                    "setOldValue(String oldValue = "+oldValue+")", //$NON-NLS-1$ //$NON-NLS-2$
                    "Method Started"); //$NON-NLS-1$
        }
        // addSaveCancel sets this at the start of each session and performCancelActions reads it.
        this.oldValue = oldValue;
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                    "setOldValue(String)", //$NON-NLS-1$
                    "Method Ended"); //$NON-NLS-1$
        }
    }

    /**
     * Save action was clicked.
     */
    private void performSaveActions(Component component) throws DashboardException {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                    "performSaveActions(Component component = "+component+")", //$NON-NLS-1$ //$NON-NLS-2$
                    "Method Started"); //$NON-NLS-1$
        }
        try {
            // gridCell.getParent().getParent().getParent() is done because component is a Static in a ComponentContainer in
            // a ComponentContainer in the Grid Cell.
            GridCell gridCell = (GridCell) component.getParent().getParent().getParent();
            // Neighbouring cells are read from this grid for the range checks.
            Grid grid = gridCell.getGrid();

            // Only one of the two kinds of box is present in a cell: either the range edit or the
            // four duration boxes.
            Edit rangeEdit = gridCell.getEdit(rangeEditName);
            Edit daysEdit = gridCell.getEdit(daysEditName);
            Edit hoursEdit = gridCell.getEdit(hoursEditName);
            Edit minutesEdit = gridCell.getEdit(minutesEditName);
            Edit secondsEdit = gridCell.getEdit(secondsEditName);
            String rangeEditValue = "";
            String daysEditValue = "";
            String hoursEditValue = "";
            String minEditValue = "";
            String secondsEditValue ="";
            // A double so that decimal ranges such as 2.5 are accepted; duration boxes only take
            // whole numbers.
            double rangeNum = 0;
            boolean isDuration = false;
            // Alerts use the message bundle, while the link labels came from the resource bundle.
            ResourceBundle bundle = manager.getMessageBundle();

            try {
                // leave it as a double since the value could be a decimal
                if(rangeEdit != null)
                {
                    // Example: "abc" or an empty box throws NumberFormatException and goes to the
                    // alert below.
                    rangeEditValue = rangeEdit.getValue(); 
                    rangeNum = Double.parseDouble(rangeEditValue);
                }
                else
                {
                    // Duration cells are recognised only by the missing range edit; if the days
                    // box is missing too, the next line throws and the error is wrapped as
                    // kpi.error.2021.
                    isDuration = true;
                    daysEditValue = daysEdit.getValue();
                    hoursEditValue = hoursEdit.getValue();
                    minEditValue = minutesEdit.getValue();
                    secondsEditValue = secondsEdit.getValue();
                    // Long.parseLong rejects decimals, so an input such as 1.5 days is reported as
                    // an invalid number.
                    rangeNum = KpiResultSetUtil.calculateMilliseconds(Long.parseLong(daysEditValue), Long.parseLong(hoursEditValue), Long.parseLong(minEditValue), Long.parseLong(secondsEditValue));
                }
            } catch (NumberFormatException nfe) {
                // On bad input only an alert is shown; the links stay and the other cells stay
                // locked, so the user can correct the value and save again or cancel.
                if (logger.isLoggable(WsLevel.SEVERE)) {
                    logger.logp(WsLevel.SEVERE, "KpiRangeGridFilter", //$NON-NLS-1$
                            "performSaveActions(Component component = "+component+")", //$NON-NLS-1$ //$NON-NLS-2$
                            "exception.occurred", nfe); //$NON-NLS-1$
                }
                MessageBox.message(grid, bundle.getString("websphere.business.monitor.alert"), //$NON-NLS-1$
                        bundle.getString("enter.valid.number")); //$NON-NLS-1$
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                            "performSaveActions(Component)", //$NON-NLS-1$
                            "Method Ended"); //$NON-NLS-1$
                }
                return;
            }
            // A range min must be bigger than the range min of the row above and smaller than the range min of the
            // row below; on the last row it must be smaller than that row's range max. A range max must be bigger
            // than the range min of its row. If a check fails an error message is shown and nothing is saved.
            int row = gridCell.getRow().getIndex();
            // Any column other than 1 reaching this point is the last row's range max, because
            // only those cells have edit boxes.
            int column = gridCell.getColumn().getIndex();
            if (column == 1) {
                // not top row
                if (row > 1) {
                    
                    // Example: with range mins 0, 10 and 20 in rows 1 to 3, saving 15 in row 2
                    // passes this check (15 > 10) and the next one (15 < 20); saving 10 fails here
                    // because equal values are rejected.
                    GridCell prevCell = grid.getCell(row - 1, 1);
                    // Duration neighbours are compared by their stored milliseconds, not by their
                    // displayed boxes, so the user object must always hold the current value.
                    Double prevRangeMin = isDuration ? Double.valueOf((String)prevCell.getUserObject()) : Double.valueOf(prevCell.getEdit(rangeEditName).getValue()) ;

                    if (rangeNum <= prevRangeMin.doubleValue()) {
                        MessageBox.message(grid, bundle.getString("websphere.business.monitor.alert"), //$NON-NLS-1$
                                bundle.getString("start.range.too.small")); //$NON-NLS-1$
                        if(logger.isLoggable(WsLevel.FINER)){
                            logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                                    "performSaveActions(Component)", //$NON-NLS-1$
                                    "Method Ended"); //$NON-NLS-1$
                        }
                        return;
                    }
                }
                // not bottom row
                if (grid.getRowCount() > row + 1) {
                    // The next row's range min is the upper bound; a user object or edit box that
                    // does not parse as a number throws and is wrapped as kpi.error.2021.
                    GridCell nextCell = grid.getCell(row + 1, 1);
                    Double nextRangeMin = isDuration ? Double.valueOf((String)nextCell.getUserObject()): Double.valueOf(nextCell.getEdit(rangeEditName).getValue());
                    
                    // Equality also fails, so two rows can never share the same start.
                    if (rangeNum >= nextRangeMin.doubleValue()) {
                        MessageBox.message(grid, bundle.getString("websphere.business.monitor.alert"), //$NON-NLS-1$
                                bundle.getString("start.range.too.big")); //$NON-NLS-1$
                        if(logger.isLoggable(WsLevel.FINER)){
                            logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                                    "performSaveActions(Component)", //$NON-NLS-1$
                                    "Method Ended"); //$NON-NLS-1$
                        }
                        return;
                    }
                }
                // bottom row
                else {
                    // On the last row the range min is compared with the same row's range max, the
                    // only editable max in the grid.
                    GridCell topCell = grid.getCell(row, 2);
                    double topEndRange = isDuration ? Double.valueOf((String)topCell.getUserObject()) : Double.valueOf(topCell.getEdit(rangeEditName).getValue()) ;
                    // Example: if the last row's max is 100, a new min of 100 or more is rejected.
                    if (rangeNum >= topEndRange) {
                        MessageBox.message(grid, bundle.getString("websphere.business.monitor.alert"), //$NON-NLS-1$
                                bundle.getString("start.range.bigger.end.range")); //$NON-NLS-1$
                        if(logger.isLoggable(WsLevel.FINER)){
                            logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                                    "performSaveActions(Component)", //$NON-NLS-1$
                                    "Method Ended"); //$NON-NLS-1$
                        }
                        return;
                    }
                    
                }
                // if it isn't the top row the range max of the row above follows this range min
                if (row > 1) {
                    // Keeps the ranges touching: the row above now ends where this row starts.
                    GridCell prevCell = grid.getCell(row-1, 2);
                    
                    if(isDuration)
                    {
                        // The range max shows text, not boxes, so it gets the formatted string;
                        // its user object is written with a decimal part such as 90000.0, which
                        // the Double-based parsing elsewhere accepts.
                        prevCell.setValue(KpiResultSetUtil.calculateDHMSString((long) rangeNum, (KpiPortletManager) manager));
                        prevCell.setUserObject(String.valueOf(rangeNum));
                    }
                    else
                        prevCell.setValue(String.valueOf(rangeNum));
                }
                
            } else {
               // A range max is only checked against its own row's range min, because no row lies
               // below the last one.
               GridCell prevCell =  grid.getCell(row, 1);
               double previousRangeMin = isDuration ? Double.valueOf((String)prevCell.getUserObject()): Double.valueOf(prevCell.getEdit(rangeEditName).getValue());
               // Example: a min of 50 rejects a max of 50 or less.
               if (rangeNum <= previousRangeMin) {
                   MessageBox.message(grid, bundle.getString("websphere.business.monitor.alert"), //$NON-NLS-1$
                           bundle.getString("end.range.too.small")); //$NON-NLS-1$
                   if(logger.isLoggable(WsLevel.FINER)){
                       logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                               "performSaveActions(Component)", //$NON-NLS-1$
                               "Method Ended"); //$NON-NLS-1$
                   }
                   return;
               }
            
            }
            // The links are removed only after every check has passed, which ends the edit session
            // for this cell.
            gridCell.getComponentContainer(linksContainerName).delete();
            
            //Set the actual range strings here
            if (isDuration)
            {
                // The boxes are written back with the text the user entered, which becomes the
                // value shown after the grid is redrawn.
                daysEdit.setValue(daysEditValue);
                hoursEdit.setValue(hoursEditValue);
                minutesEdit.setValue(minEditValue);
                secondsEdit.setValue(secondsEditValue);
                // Updating the user object makes later checks in neighbouring rows see the new
                // milliseconds.
                gridCell.setUserObject(String.valueOf(rangeNum));
            }
            else
                rangeEdit.setValue(rangeEditValue);
            
            // Lifts the lock that addSaveCancel put on every other cell.
            markAllCellsClickable(gridCell);

            
            gridCell.getGrid().changed();
        } catch (Throwable t) {
        	if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, "KpiRangeGridFilter", //$NON-NLS-1$
                        "performSaveActions(Component component = "+component+")", //$NON-NLS-1$ //$NON-NLS-2$
                        "exception.occurred", t); //$NON-NLS-1$
            }
            FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.jsr168.util.KpiRangeGridFilter.performSaveActions", "636", this); //$NON-NLS-1$ //$NON-NLS-2$
            // Failures are rethrown to the click controller; non-dashboard errors are wrapped with
            // key kpi.error.2021.
            if (t instanceof DashboardException) {
                throw (DashboardException) t;
            }
            throw new DashboardException("kpi.error.2021", manager.getMessageBundle(), //$NON-NLS-1$
                    t);
        }
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                    "performSaveActions(Component)", //$NON-NLS-1$
                    "Method Ended"); //$NON-NLS-1$
        }
    }

    /**
     * Cancel action was clicked.
     */
    private void performCancelActions(Component component) throws DashboardException {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                    "performCancelActions(Component component = "+component+")", //$NON-NLS-1$ //$NON-NLS-2$
                    "Method Started"); //$NON-NLS-1$
        }
        try {
            // gridCell.getParent().getParent().getParent() is done because component is a Static in a ComponentContainer in
            // a ComponentContainer in the Grid Cell.
            GridCell gridCell = (GridCell) component.getParent().getParent().getParent();
            //Remove Save and Cancel hyperlinks
            gridCell.getComponentContainer(linksContainerName).delete();
            // The cell type decides how oldValue is restored: a null range edit means a duration
            // cell.
            Edit edit = gridCell.getEdit(rangeEditName);
            if(edit != null)
            {
                // Puts the number back exactly as it was recorded when the session started.
                edit.setValue(getOldValue());
            }
            else
            {
                // oldValue holds milliseconds, possibly with a decimal part, so it is parsed as a
                // double and cut to a long before being split into the four units again.
                String[] daysHoursMinSecs = KpiResultSetUtil.calculateDHMSStrings(Double.valueOf(getOldValue()).longValue());
                Edit daysEdit = gridCell.getEdit(daysEditName);
                Edit hoursEdit = gridCell.getEdit(hoursEditName);
                Edit minutesEdit = gridCell.getEdit(minutesEditName);
                Edit secondsEdit = gridCell.getEdit(secondsEditName);
                daysEdit.setValue(daysHoursMinSecs[0]);
                hoursEdit.setValue(daysHoursMinSecs[1]);
                minutesEdit.setValue(daysHoursMinSecs[2]);
                secondsEdit.setValue(daysHoursMinSecs[3]);
            }
            // The cell's user object is left untouched, since a save that did not pass never
            // changed it.
            markAllCellsClickable(gridCell);
            gridCell.getGrid().changed();
        } catch (Throwable t) {
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, "KpiRangeGridFilter", //$NON-NLS-1$
                        "performCancelActions(Component component = "+component+")", //$NON-NLS-1$ //$NON-NLS-2$
                        "exception.occurred", t); //$NON-NLS-1$
            }
            // Failures are rethrown; non-dashboard errors are wrapped with key kpi.error.2022.
            FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.jsr168.util.KpiRangeGridFilter.performCancelActions", "680", this); //$NON-NLS-1$ //$NON-NLS-2$
            if (t instanceof DashboardException) {
                throw (DashboardException) t;
            }
            throw new DashboardException("kpi.error.2022", manager.getMessageBundle(), //$NON-NLS-1$
                    t);
        }
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                    "performCancelActions(Component)", //$NON-NLS-1$
                    "Method Ended"); //$NON-NLS-1$
        }
        
    }

    /**
     * Make all of the cells clickable.
     * 
     * @param cell
     */
    private void markAllCellsClickable(GridCell cell) {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                    "markAllCellsClickable(GridCell cell = "+cell+")", //$NON-NLS-1$ //$NON-NLS-2$
                    "Method Started"); //$NON-NLS-1$
        }
        // The grid is reached from any of its cells, so the passed cell only serves to find it.
        Grid grid = cell.getGrid();

        // Unlike addSaveCancel, no cell is skipped: every cell and every edit box inside it
        // becomes clickable again.
        for (Iterator rows = grid.rowIterator(); rows.hasNext();) {
            GridRow row = (GridRow) rows.next();
            for (Iterator cols = row.iterator(); cols.hasNext();) {
                GridCell gridCell = (GridCell) cols.next();
                gridCell.setClickable(true);

                // A search by type reaches the single range edit as well as the four duration
                // boxes.
                ArrayList editComponents = gridCell.searchForAllComponents(Edit.class);
                for (int index = 0; index < editComponents.size(); index++) {
                    Edit edit = (Edit) editComponents.get(index);
                    edit.setClickable(true);
                }
            }
        }
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, "KpiRangeGridFilter", //$NON-NLS-1$
                    "markAllCellsClickable(GridCell)", //$NON-NLS-1$
                    "Method Ended"); //$NON-NLS-1$
        }
    }

    /**
     * Starts an edit session when a cell holding an edit box is clicked; it is registered on the
     * grid controller by gridFilter.
     */
    public class EditEventHandler implements IEventHandler {
        /**
         * A separate logger for this handler, using the same message bundle as the outer class.
         */
        private Logger logger = Logger.getLogger(EditEventHandler.class.getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.kpi_message"); //$NON-NLS-1$
        
        /**
         * @see com.alphablox.blox.uimodel.core.event.IEventHandler#handleClickEvent(com.alphablox.blox.uimodel.core.event.ClickEvent)
         */
        public boolean handleClickEvent(ClickEvent event) throws Exception {
            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, "EditEventHandler", //$NON-NLS-1$
                        "handleClickEvent(ClickEvent event = "+event+")", //$NON-NLS-1$ //$NON-NLS-2$
                        "Method Started"); //$NON-NLS-1$
            }
            // Clicks on components other than grid cells, such as the save and cancel links, are
            // ignored here; those links have their own controllers.
            if (event.getComponent() instanceof GridCell) {
                GridCell cell = (GridCell) event.getComponent();
                // A cell counts as editable if it holds either the range edit or the days box
                // created by createDurationFields.
                Edit edit = cell.getEdit(rangeEditName);
                Edit daysEdit = cell.getEdit(daysEditName);
                //If the hyperlinks for save and cancel haven't been added then add them
                if (cell.getComponentContainer(linksContainerName) == null) {
                    // If the cell has an edit box then we want to add in the save & cancel
                    if (edit != null) {
                        // Exceptions thrown by addSaveCancel are not caught here and leave this
                        // handler.
                        addSaveCancel(cell);
                    } //Duration cells have the days edit box instead
                    else if (daysEdit != null) {
                        // Duration cells are detected by the days box alone; the other three boxes
                        // are created together with it.
                        addSaveCancel(cell);
                    }

                }
            }
            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, "EditEventHandler", //$NON-NLS-1$
                        "handleClickEvent(ClickEvent)", //$NON-NLS-1$
                        "Method Ended - return value = false"); //$NON-NLS-1$
            }
                        
            // Returns false after handling, the same value as the save and cancel controllers.
            return false;
        }
    }

    public static final String COPYRIGHT = "Licensed Material - Property of Examplesoft 5724-M24 (c) Copyright Examplesoft 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";


	/**
	 * Shared by the outer class and its anonymous controllers; the bundle resolves message keys
	 * such as exception.occurred.
	 */
	private static Logger logger = Logger.getLogger(KpiRangeGridFilter.class.getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.kpi_message"); //$NON-NLS-1$
}
