package com.ibm.wbimonitor.dashboard.client.dimensional;

import com.alphablox.blox.AdminBlox;
import com.alphablox.blox.DataBlox;
import com.alphablox.blox.PresentBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.data.mdb.Axis;
import com.alphablox.blox.data.mdb.Cube;
import com.alphablox.blox.data.mdb.Dimension;
import com.alphablox.blox.data.mdb.MDBMetaData;
import com.alphablox.blox.data.mdb.MDBResultSet;
import com.alphablox.blox.uimodel.core.Button;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Controller;
import com.alphablox.blox.uimodel.core.DropDownList;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.ListBox;
import com.alphablox.blox.uimodel.core.MessageBox;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.Style;
import com.alphablox.blox.uimodel.core.ToolbarButton;
import com.alphablox.blox.uimodel.core.VerticalLayout;
import com.alphablox.blox.uimodel.core.event.ClickEvent;
import com.alphablox.blox.uimodel.core.event.SelectionChangedEvent;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.repository.beans.SubjectAreaId;
import com.ibm.wbimonitor.web.dimensional.DimensionalUtil;
import com.ibm.websphere.logging.WsLevel;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Logger;

/**
 * The DimensionalData object is an extension of the AlphaBlox ComponentContainer class,
 * which is a UI object for display of a dimensional cube within the
 * Blox Client.
 * It builds a container filled with the components necessary
 * for display within a client including:
 * <ul>
 * <li> drop down list of cube names </li>
 * <li> initially empty list boxes of all cube dimensions </li>
 * <li> initially empty list boxes of rows, columns, pages dimensions </li>
 * <li> row, column, page and remove buttons to manage selections of rows columns and pages </li> 
 * </ul>
 * It also performs connections between the components and handles cube name and cube query
 * information. 
 */
public class DimensionalData extends ComponentContainer implements DimensionalConstants {

    public static final String COPYRIGHT = "Licensed Material - Property of IBM "
        + "5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted "
        + "Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    // Class initializer obtains resources from the correct resource bundle
    private static Logger logger = Logger.getLogger(DimensionalData.class.getName(),
        "com.ibm.wbimonitor.dashboard.client.i18n.dimensional_message");
    /**
     * Filled by refreshCubeList. dataLayoutCubes is the set of cubes that loadCubeList and
     * ConfigDropListController accept as valid.
     */
    private MDBMetaData metaData = null;
    private Cube[] dataLayoutCubes = null;

    private DataBlox dataBlox = null;
    private Button configNextBtn = null;
    private DropDownList clist = null;
    private ListBox listRowDims = null;
    private ListBox listColumnDims = null;
    private ListBox listPageDims = null;
    private ListBox listUnusedDims = null;
    /**
     * Last query applied by propagate; it stays "" until propagate runs.
     */
    private String propagatedQuery = "";
    private DimensionalConfigBean configBean = null;
    /**
     * haveCube becomes true once a subject area whose cube is known to the DataBlox is listed.
     */
    private boolean haveCube = false;
    /**
     * selectedCube is false only while the instruction entry is in the list or chosen. It starts
     * true.
     */
    private boolean selectedCube = true;

    //AdminBlox to obtain cube list
    private static AdminBlox adminBlox = new AdminBlox();
    
    /**
     * Constructor
     * <p>
     * 
     * @param config config bean from configuration portlet 
     * @param dataBlox DataBlox to handle the MDB database data
     * @param nextButton Button to advance to the layout selection pop-up
     * @exception DashboardException if unable to obtain cube information
     * from DataBlox
     */
    public DimensionalData(DimensionalConfigBean config, DataBlox dataBlox, Button nextButton) throws DashboardException {
        
        // The fields are set first because refreshCubeList reads dataBlox and init reads
        // configBean. If the metadata cannot be read, construction fails before any component is
        // built. init later calls refreshCubeList again through restore and loadCubeList.
        this.configBean = config;
        this.dataBlox = dataBlox;
        this.configNextBtn = nextButton;
        // get the cube list from ABX
        refreshCubeList();
        // Build display container, list boxes, button containers and buttons
        init(config.getPortletCode());
    }

    /**
     * destruct
     * <p>
     * destroy the display and data structures and free resources 
     */
    public void destruct() {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "destruct()", "Method Started");
        // Any Throwable is logged and not rethrown. The first failing step skips all later ones,
        // including clearing metaData and dataLayoutCubes.
        try {

            if (dataBlox != null) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, this.getClass().getName(), "destruct()",
                        "destroying DataBlox = " + dataBlox.getBloxName());
                // The DataBlox passed to the constructor is deleted here, so this component owns
                // it after construction.
                dataBlox.deleteBlox();
            }
            listRowDims.delete();
            listColumnDims.delete();
            listPageDims.delete();
            listUnusedDims.delete();

            if (clist != null)
                clist.delete();

            metaData = null;
            dataLayoutCubes = null;
        } catch (Throwable ex) {
            logger.logp(WsLevel.SEVERE, this.getClass().getName(), "destruct()", "exception.occurred", ex);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "destruct()", "Method Ended");
    }

    /**
     * getSubjectArea
     * <p>
     * get the friendly name of the selected cube via the selected item in the 
     * subject area list 
     * <p>
     * @return String friendly name
     */
    public String getSubjectArea() {
        String subjectArea = "";

        // Returns "" when nothing is selected. Otherwise it returns the display text of the
        // selected entry.
        int idx = clist.getSelected();
        if (idx > -1)
            subjectArea = clist.get(idx);

        return subjectArea;
    }

    /**
     * getCubeName
     * <p>
     * get the  name of the selected cube via the selected item in the 
     * subject area list 
     * <p>
     * @return String cube name
     */
    public String getCubeName() {
        // Returns the cube name kept as the user object of the selected entry, not its display
        // text. That may differ from the subject area name shown.
        String cubeName = "";

        int idx = clist.getSelected();
        if (idx > -1)
            cubeName = (String) clist.getUserObject(idx);

        return cubeName;
    }

    /**
     * haveCube
     * <p>
     * true if cubes are available, else false 
     * 
     * @return true if cubes are avaialble, else false
     */
    public boolean haveCube() {
        return this.haveCube;
    }
    /**
     * selectedCube
     * <p>
     * false if the cube list drop down has not selected a cube yet, else true
     * 
     * @return true if a cube is selected, false otherwise, validity of cube is not guaranteed
     */
    public boolean selectedCube() {
        return this.selectedCube;
    }

    /**
     * isPageFilter
     * <p>
     * searches the cube dimensions for the value of the displayed dimension 
     * name that is passed in.  Returns true if it is a page filter, else false.
     * 
     * @param displayName -- the name of the display name to search for
     * @return  boolean -- true if it is a page filter, else false
     * @exception DashboardException if cannot obtain the dimension names from dataBlox
     */
    public boolean isPageFilter(String displayName) throws DashboardException {
        boolean isPage = false;
        try {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, this.getClass().getName(),
                    "isPageFilter(String displayName = " + displayName + ")", "Method Started");
            // Slicer dimensions are read from the DataBlox on every call. loadListBoxFromAxis
            // calls this once for each dimension of the axis.
            Dimension[] slicers = this.getDataBlox().getSelectableSlicerDimensions();

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, this.getClass().getName(), "isPageFilter()","checking if "+displayName+" is a page filter.");

            for (int i = 0; i < slicers.length; i++) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(
                        WsLevel.FINEST,
                        this.getClass().getName(),
                        "isPageFilter()",
                        "slicer = " + slicers[i].getDisplayName() + " " + slicers[i].getUniqueName());

                // Matching uses the exact display name. The loop visits every slicer even after a
                // match, and an empty slicer array gives false.
                if (displayName.equals(slicers[i].getDisplayName()))
                    isPage = true;
            }
        } catch (Throwable ex) {
            logger.logp(WsLevel.SEVERE, this.getClass().getName(),
                "isPageFilter(String displayName = " + displayName + ")", "exception.occurred", ex);
            // DashboardExceptions pass through unchanged. Any other failure is wrapped with the
            // key "exception.config.pageDimension" and keeps the original as its cause.
            if (ex instanceof DashboardException)
                throw (DashboardException) ex;
            else {
                throw new DashboardException("exception.config.pageDimension", ex);
            }
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "isPageFilter(String displayName = " + displayName + ")",
                "Method Ended - return value = " + isPage);
        return isPage;
    }

    /**
     * loadListBoxFromAxis
     * <p>
     * dynamically loads a listbox which is passed into the object keyed by
     * it's name.  Any members of the axis (the axisName is passed in) have
     * their DisplayName and UniqueName added to the listbox.  The boolean 
     * value returned indicates whether any members were added.  
     * <p>
     * 
     * @param listbox ListBox  -- the listbox to add the selections to
     * @param axisName - identifies the axis from which the dimensions are taken
     * @return boolean -- true if there were any memebers on the axis, else false
     * @exception DashboardException if unable to access the result set for the cube
     */
    public boolean loadListBoxFromAxis(ListBox listbox, String axisName) throws DashboardException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                WsLevel.FINER,
                this.getClass().getName(),
                "loadListBoxFromAxis(ListBox list = " + listbox + ", String axisName = " + axisName + ")",
                "Method Started");

        boolean added = false;
        MDBResultSet rs = null;
        try {
            rs = (MDBResultSet) this.getDataBlox().getResultSet();
        } catch (ServerBloxException | com.alphablox.util.DataException sbx) {
            logger.logp(
                WsLevel.SEVERE,
                this.getClass().getName(),
                "loadListBoxFromAxis(ListBox list = " + listbox + ", String axisName = " + axisName + ")",
                "exception.occurred",
                sbx);
            throw new DashboardException("exception.config.construction", sbx);
        }
        
        // page dimensions are taken from the slicer axis
        Axis a = null;
        // "pages" is not an axis of the result set. Page dimensions sit on the slicer axis and are
        // told apart from the other slicer dimensions by isPageFilter.
        if( axisName.equals("pages") )
            a = rs.getAxis("slicer");
        else
            a = rs.getAxis(axisName);

        // An axis missing from the result set leaves the list box untouched and returns false.
        // Items are only appended here, never replaced, so callers must empty the list first or
        // entries repeat.
        if (a != null) {
            for (int i = 0; i < a.getDimensionCount(); i++) {
                // The "slicer" and "pages" cases split the slicer axis between two lists. A
                // dimension goes to the unused list only if it is not a page filter and to the
                // page list only if it is, so it never appears in both.
                if (axisName.equals("slicer")) {
                    // Don't add slicers that are page filters to the unassigned dimension list
                    if (!isPageFilter(a.getDimension(i).getDisplayName())) {
                        if (logger.isLoggable(WsLevel.FINEST))
                            logger.logp(
                                WsLevel.FINEST,
                                this.getClass().getName(),
                                "loadListBoxFromAxis()",
                                "added other dimension:"
                                    + a.getDimension(i).getDisplayName()
                                    + " "
                                    + a.getDimension(i).getUniqueName());
                        // The display name is what the user sees. The unique name is kept as user
                        // object because it stays distinct when the same member names occur on
                        // different levels.
                        listbox.add(a.getDimension(i).getDisplayName(), a.getDimension(i).getUniqueName());
                        added = true;
                    }
                } else if( axisName.equals("pages") ){
                	
                	if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(
                            WsLevel.FINEST,
                            this.getClass().getName(),
                            "loadListBoxFromAxis()",
                            "added page dimension:"
                                + a.getDimension(i).getDisplayName()
                                + " "
                                + a.getDimension(i).getUniqueName());
                	
                	if (isPageFilter(a.getDimension(i).getDisplayName())) {
                        listbox.add(a.getDimension(i).getDisplayName(), a.getDimension(i).getUniqueName());
                        added = true;
                    }
                } else {
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(
                            WsLevel.FINEST,
                            this.getClass().getName(),
                            "loadListBoxFromAxis()",
                            "added " + listbox.getName() + " dimension:" + a.getDimension(i).getDisplayName() + " " + a.getDimension(i).getUniqueName());
                    listbox.add(a.getDimension(i).getDisplayName(), a.getDimension(i).getUniqueName());
                    added = true;
                }
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                WsLevel.FINER,
                this.getClass().getName(),
                "loadListBoxFromAxis(ListBox list = " + listbox + ", String axisName = " + axisName + ")",
                "Method Ended - return value = " + added);
        return added;
    }

    /**
     * init
     * <p>
     * build the display elements and set their starting properties.  Also provide
     * the controllers for the elements where appropriate. 
     * </p>
     * 
     * @param portletCode -- convention is to pass the portlet code in so that
     *        the component can avoid naming conflicts when used more than once
     * 
     * @exception DashboardException if unable to obtain resource file bundles or
     *            unable to setup the portlet elements
     */
    public void init(String portletCode) throws DashboardException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "init(String portletCode = " + portletCode + ")",
                "Method Started");

        this.setLayout(new VerticalLayout());
        // Every component name is prefixed with portletCode so several instances on one page keep
        // distinct names. The "cubeList" suffix is the one ConfigDropListController tests for.
        clist = new DropDownList(portletCode + "cubeList");
        listRowDims = new ListBox(portletCode + "listRowDims"); // listBox row dimensions - right
        listColumnDims = new ListBox(portletCode + "listColumnDims"); // listBox columns dimensions - right
        listPageDims = new ListBox(portletCode + "listPageDims"); // listBox page dimensions - right
        listUnusedDims = new ListBox(portletCode + "listUnusedDims"); // listBox unused dimensions - left

        int btnWidth = -100;

        Button btnAddRows = new Button();
        Button btnAddColumns = new Button();
        Button btnAddPages = new Button();
        Button btnRemoveRows = new Button();
        Button btnRemoveColumns = new Button();
        Button btnRemovePages = new Button();

        try {
            ComponentContainer container;
            ComponentContainer containerL;
            ComponentContainer containerL1;
            ComponentContainer containerR;
            ComponentContainer containerR1;
            ComponentContainer containerR2;
            ComponentContainer containerR3;
            // needed for vertical centering of buttons
            ComponentContainer buttonsContainerRows;
            ComponentContainer buttonsContainerColumns;
            ComponentContainer buttonsContainerPages;

            // When the drop down is changed, it reloads rows, columns, pages and dimensions
            // for currently selected cube
            clist.setController(new ConfigDropListController(this));

            Static caption = null;
            caption = new Static((String) configBean.getResourceMap().get("label.caption.subjectArea"));
            caption.setActionItem(clist.getName());
            this.add(caption);
            this.add(new Spacer(5, 10));
            this.add(clist);
            // outer container adds caption unselected Dimensions and adds container containerL for
            // unused dimensions and container containerR (Used Dimesions) as children
            container = new ComponentContainer(portletCode + "outer");
            container.setLayout(new VerticalLayout());
            container.setAlignment(1);
            container.add(new Spacer(15, 10));
            caption = new Static((String) configBean.getResourceMap().get("label.caption.unusedDimensions"));
            caption.setActionItem(listUnusedDims.getName());
            container.add(caption);
            this.add(container);

            // container added to outer container used to place unused dimensions list and add/remove
            // buttons to rows, columns and pages (Use/add dimensions) as children
            containerL = new ComponentContainer(portletCode + "inner1");
            containerL.setLayout(new HorizontalLayout());
            containerL.setAlignment(1);
            container.add(containerL);

            // unused dimension list box container containerL1 to add unused dimensions to 
            containerL1 = new ComponentContainer(portletCode + "ctrUnused");
            containerL1.setLayout(new VerticalLayout());
            containerL1.setAlignment(1);
            containerL.add(containerL1);
            listUnusedDims.setWidth(0);

            // control number of items displayed in the left hand unused dimension selection list box
            listUnusedDims.setDisplayedSelections(26);
            containerL1.add(listUnusedDims); //left hand item

            containerL.add(new Spacer(10, 30));
            
            // used dimensions container containerR to place other containers which will contain the dimension
            // (rows, columns, pages) list boxes and selection buttons (add/remove)
            containerR = new ComponentContainer(portletCode + "ctrUsedDims");
            containerR.setLayout(new VerticalLayout());
            containerR.setAlignment(1);
            containerL.add(containerR);

            // Rows container to hold caption for rows (right), the ListBox Rows and add buttons
            containerR1 = new ComponentContainer(portletCode + "ctrRowDimsAndButtons");
            containerR1.setLayout(new HorizontalLayout());
            containerR1.setAlignment(1);
            containerR.add(containerR1);
            containerR.add(new Spacer(15, 10));
            
            buttonsContainerRows = new ComponentContainer(portletCode + "ctrLRButtonsR");
            buttonsContainerRows.setLayout(new VerticalLayout());
            buttonsContainerRows.setAlignment(1);
            containerR1.add(buttonsContainerRows);

            btnAddRows.setTitle((String) configBean.getResourceMap().get("button.caption.add"));
            btnAddRows.setWidth(btnWidth);
            buttonsContainerRows.add(btnAddRows);
            buttonsContainerRows.add(new Spacer(8, 10));

            btnRemoveRows.setTitle((String) configBean.getResourceMap().get("button.caption.remove"));
            btnRemoveRows.setWidth(btnWidth);
            buttonsContainerRows.add(btnRemoveRows);

            // spacer provides the spacing instead of styles
            containerR1.add(new Spacer(10, 30));

            ComponentContainer containerR1Caption = new ComponentContainer(portletCode + "ctrRowDimsAndTitle");
            containerR1Caption.setLayout(new VerticalLayout());
            containerR1Caption.setAlignment(1);
            containerR1.add(containerR1Caption);

            ComponentContainer containerR1HorizForList = new ComponentContainer(portletCode + "ctrRowDims");
            containerR1HorizForList.setLayout(new HorizontalLayout());
            containerR1HorizForList.setAlignment(1);
            
            // caption for rows dimensions to go into containerR1
            listRowDims.setWidth(0);
            listRowDims.setDisplayedSelections(6);
            caption = new Static((String) configBean.getResourceMap().get("label.caption.rowDimensions"));
            caption.setActionItem(listRowDims.getName());

            containerR1Caption.add(caption);

            containerR1Caption.add(new Spacer(5, 10));

            containerR1Caption.add(containerR1HorizForList);
            containerR1HorizForList.add(listRowDims);

            containerR1HorizForList.add(new Spacer(10, 5));

            ComponentContainer containerContainerArrowsR = new ComponentContainer(portletCode + "ctrUDButtonsR");
            containerContainerArrowsR.setLayout(new VerticalLayout());
            containerContainerArrowsR.setAlignment(2);
            containerR1HorizForList.add(containerContainerArrowsR);
            ToolbarButton btnUpRowDims =
                new ToolbarButton(
                    portletCode+"rowsUp",
                    (String) configBean.getResourceMap().get("toolbarButton.caption.rowUp"));
            btnUpRowDims.setTabStop(true);
            // One Style instance is applied to all six up/down buttons. If btnAddRows has no
            // style, a new one is made; in either case it gets a border.
            Style bStyle = btnAddRows.getStyle();
            if (bStyle == null)
                bStyle = new Style();
            bStyle.setBorder(true);
            btnUpRowDims.setStyle(bStyle);
            btnUpRowDims.setThemeBasedImage(false);
            btnUpRowDims.setGenerateMissingImages(true);
            // The up/down buttons start disabled. The list controllers enable them once an item is
            // selected.
            btnUpRowDims.setDisabled(true);
            btnUpRowDims.setImageURL(this.configBean.getEnabledUpImageUri());
            containerContainerArrowsR.add(new Static(" ")); // for spacing
            containerContainerArrowsR.add(btnUpRowDims);

            ToolbarButton btnDownRowDims =
                new ToolbarButton(
                    portletCode+"rowsDown",
                    (String) configBean.getResourceMap().get("toolbarButton.caption.rowDown"));
            btnDownRowDims.setTabStop(true);
            btnDownRowDims.setStyle(bStyle);
            btnDownRowDims.setThemeBasedImage(false);
            btnDownRowDims.setGenerateMissingImages(true);
            btnDownRowDims.setDisabled(true);
            btnDownRowDims.setImageURL(this.configBean.getEnabledDownImageUri());

            containerContainerArrowsR.add(btnDownRowDims);

            // set up the controller for the listRowDims, to handle action on the list, that is tied
            // to remove button and the listbox that is used to add items to the unused dimension list
            listRowDims.setController(
                new SelectedDimensionsController(
                    this.configBean,
                    btnUpRowDims,
                    btnDownRowDims,
                    btnRemoveRows,
                    btnAddRows,
                    btnAddColumns,
                    btnAddPages,
                    listUnusedDims));

            // Columns
            containerR2 = new ComponentContainer(portletCode + "ctrColumnDimsAndButtons");
            containerR2.setLayout(new HorizontalLayout());
            containerR2.setAlignment(1);
            containerR.add(containerR2);
            containerR.add(new Spacer(15, 10));
            buttonsContainerColumns = new ComponentContainer(portletCode + "ctrLRButtonsC");
            buttonsContainerColumns.setLayout(new VerticalLayout());
            buttonsContainerColumns.setAlignment(1);
            containerR2.add(buttonsContainerColumns);

            btnAddColumns.setTitle((String) configBean.getResourceMap().get("button.caption.add"));
            btnAddColumns.setWidth(btnWidth);
            
            buttonsContainerColumns.add(btnAddColumns);
            buttonsContainerColumns.add(new Spacer(8, 10));
            
            btnRemoveColumns.setTitle((String) configBean.getResourceMap().get("button.caption.remove"));
            btnRemoveColumns.setWidth(btnWidth);
            
            buttonsContainerColumns.add(btnRemoveColumns);
            // spacer provides the spacing instead of styles
            containerR2.add(new Spacer(10, 30));

            ComponentContainer containerR2Caption = new ComponentContainer(portletCode + "ctrColumnDimsAndTitle");
            containerR2Caption.setLayout(new VerticalLayout());
            containerR2Caption.setAlignment(1);
            containerR2.add(containerR2Caption);

            ComponentContainer containerR2HorizForList = new ComponentContainer(portletCode + "ctrColumnDims");
            containerR2HorizForList.setLayout(new HorizontalLayout());
            containerR2HorizForList.setAlignment(1);
            
            // caption for column dimensions to go into containerR2
            listColumnDims.setWidth(0);
            listColumnDims.setDisplayedSelections(6);
            caption = new Static((String) configBean.getResourceMap().get("label.caption.columnDimensions"));
            caption.setActionItem(listColumnDims.getName());

            containerR2Caption.add(caption);
            containerR2Caption.add(new Spacer(5, 10));
            containerR2Caption.add(containerR2HorizForList);
            containerR2HorizForList.add(listColumnDims);
            containerR2HorizForList.add(new Spacer(10, 5));

            ComponentContainer containerContainerArrowsC = new ComponentContainer(portletCode + "ctrUDButtonsC");
            containerContainerArrowsC.setLayout(new VerticalLayout());
            containerContainerArrowsC.setAlignment(2);
            containerR2HorizForList.add(containerContainerArrowsC);

            ToolbarButton btnUpColumnDims =
                new ToolbarButton(
                    portletCode +"columnsUp",
                    (String) configBean.getResourceMap().get("toolbarButton.caption.columnUp"));
            btnUpColumnDims.setTabStop(true);
            btnUpColumnDims.setStyle(bStyle);
            btnUpColumnDims.setThemeBasedImage(false);
            btnUpColumnDims.setGenerateMissingImages(true);
            btnUpColumnDims.setDisabled(true);
            btnUpColumnDims.setImageURL(this.configBean.getEnabledUpImageUri());
            containerContainerArrowsC.add(new Static(" ")); // for spacing
            containerContainerArrowsC.add(btnUpColumnDims);

            ToolbarButton btnDownColumnDims =
                new ToolbarButton(
                    portletCode+"columnsDown",
                    (String) configBean.getResourceMap().get("toolbarButton.caption.columnDown"));
            btnDownColumnDims.setTabStop(true);
            btnDownColumnDims.setStyle(bStyle);
            btnDownColumnDims.setThemeBasedImage(false);
            btnDownColumnDims.setGenerateMissingImages(true);
            btnDownColumnDims.setDisabled(true);
            btnDownColumnDims.setImageURL(this.configBean.getEnabledDownImageUri());
            containerContainerArrowsC.add(btnDownColumnDims);

            // Controller for listbox provides listbox, up/down and remove handle for actions
            // in the column list box
            listColumnDims.setController(
                new SelectedDimensionsController(
                    this.configBean,
                    btnUpColumnDims,
                    btnDownColumnDims,
                    btnRemoveColumns,
                    btnAddRows,
                    btnAddColumns,
                    btnAddPages,
                    listUnusedDims));

            // Page
            containerR3 = new ComponentContainer(portletCode + "ctrPageDimsAndButtons");
            containerR3.setLayout(new HorizontalLayout());
            containerR3.setAlignment(1);
            containerR.add(containerR3);
            containerR.add(new Spacer(15, 10));
            
            // arrange buttons in the same layout as for rows
            buttonsContainerPages = new ComponentContainer(portletCode + "ctrLRButtonsP");
            buttonsContainerPages.setLayout(new VerticalLayout());
            buttonsContainerPages.setAlignment(1);
            containerR3.add(buttonsContainerPages);

            btnAddPages.setTitle((String) configBean.getResourceMap().get("button.caption.add"));
            btnAddPages.setWidth(btnWidth);
            buttonsContainerPages.add(btnAddPages);
            buttonsContainerPages.add(new Spacer(8, 10));
            btnRemovePages.setTitle((String) configBean.getResourceMap().get("button.caption.remove"));
            btnRemovePages.setWidth(btnWidth);
            buttonsContainerPages.add(btnRemovePages);
            
            // uses a spacer rather than a style to provide extra space
            containerR3.add(new Spacer(10, 30));

            ComponentContainer containerR3Caption = new ComponentContainer(portletCode + "ctrPageDimsAndTitle");
            containerR3Caption.setLayout(new VerticalLayout());
            containerR3Caption.setAlignment(1);
            containerR3.add(containerR3Caption);

            ComponentContainer containerR3HorizForList = new ComponentContainer(portletCode + "ctrPageDims");
            containerR3HorizForList.setLayout(new HorizontalLayout());
            containerR3HorizForList.setAlignment(1);
            
            // caption for page dimensions to go into containerR3
            listPageDims.setWidth(0);
            listPageDims.setDisplayedSelections(6);
            caption = new Static((String) configBean.getResourceMap().get("label.caption.pageDimensions"));
            caption.setActionItem(listPageDims.getName());
            containerR3Caption.add(caption);
            containerR3Caption.add(new Spacer(5, 10));
            containerR3Caption.add(containerR3HorizForList);
            containerR3HorizForList.add(listPageDims);

            containerR3HorizForList.add(new Spacer(10, 5));

            ComponentContainer containerContainerArrowsP = new ComponentContainer(portletCode + "ctrUDButtonsP");
            containerContainerArrowsP.setLayout(new VerticalLayout());
            containerContainerArrowsP.setAlignment(2);
            containerR3HorizForList.add(containerContainerArrowsP);

            ToolbarButton btnUpPageDims =
                new ToolbarButton(
                    portletCode+"pagesUp",
                    (String) configBean.getResourceMap().get("toolbarButton.caption.pageUp"));
            btnUpPageDims.setTabStop(true);
            btnUpPageDims.setStyle(bStyle);
            btnUpPageDims.setThemeBasedImage(false);
            btnUpPageDims.setGenerateMissingImages(true);
            btnUpPageDims.setDisabled(true);
            btnUpPageDims.setImageURL(this.configBean.getEnabledUpImageUri());
            containerContainerArrowsP.add(new Static(" ")); // for spacing
            containerContainerArrowsP.add(btnUpPageDims);

            ToolbarButton btnDownPageDims =
                new ToolbarButton(
                   portletCode+"pagesDown",
                    (String) configBean.getResourceMap().get("toolbarButton.caption.pageDown"));
            btnDownPageDims.setTabStop(true);
            btnDownPageDims.setStyle(bStyle);
            btnDownPageDims.setThemeBasedImage(false);
            btnDownPageDims.setGenerateMissingImages(true);
            btnDownPageDims.setDisabled(true);
            btnDownPageDims.setImageURL(this.configBean.getEnabledDownImageUri());
            containerContainerArrowsP.add(btnDownPageDims);
            // Each axis list controller receives all three add buttons and the shared unused list.
            // Selecting in any axis list therefore disables every add button.
            listPageDims.setController(
                new SelectedDimensionsController(
                    this.configBean,
                    btnUpPageDims,
                    btnDownPageDims,
                    btnRemovePages,
                    btnAddRows,
                    btnAddColumns,
                    btnAddPages,
                    listUnusedDims));

            // restore any saved selections from previous runs of this portlet
            restore();

            // bind the button controllers after the dimension lists are loaded
            btnAddRows.setController(
                new PivotDimensionController(
                    true,
                    listUnusedDims,
                    listRowDims,
                    btnAddRows,
                    btnAddColumns,
                    btnAddPages,
                    btnRemoveRows,
                    btnUpRowDims,
                    btnDownRowDims));
            // An add controller moves the selected unused dimension onto its axis list. The
            // constructor takes the source list before the target list.
            btnAddColumns.setController(
                new PivotDimensionController(
                    true,
                    listUnusedDims,
                    listColumnDims,
                    btnAddRows,
                    btnAddColumns,
                    btnAddPages,
                    btnRemoveColumns,
                    btnUpColumnDims,
                    btnDownColumnDims));
            btnAddPages.setController(
                new PivotDimensionController(
                    true,
                    listUnusedDims,
                    listPageDims,
                    btnAddRows,
                    btnAddColumns,
                    btnAddPages,
                    btnRemovePages,
                    btnUpPageDims,
                    btnDownPageDims));
            // Remove controllers reverse the lists: the axis list is the source and the unused
            // list is the target.
            btnRemoveRows.setController(
                new PivotDimensionController(
                    false,
                    listRowDims,
                    listUnusedDims,
                    btnAddRows,
                    btnAddColumns,
                    btnAddPages,
                    btnRemoveRows,
                    btnUpRowDims,
                    btnDownRowDims));
            btnRemoveColumns.setController(
                new PivotDimensionController(
                    false,
                    listColumnDims,
                    listUnusedDims,
                    btnAddRows,
                    btnAddColumns,
                    btnAddPages,
                    btnRemoveColumns,
                    btnUpColumnDims,
                    btnDownColumnDims));
            btnRemovePages.setController(
                new PivotDimensionController(
                    false,
                    listPageDims,
                    listUnusedDims,
                    btnAddRows,
                    btnAddColumns,
                    btnAddPages,
                    btnRemovePages,
                    btnUpPageDims,
                    btnDownPageDims));

            // disable the control buttons until a dimension is selected
            btnAddRows.setDisabled(true);
            // These buttons are disabled after restore has loaded the lists. A restored
            // configuration therefore starts with no add or remove button active until an item is
            // selected.
            btnAddColumns.setDisabled(true);
            btnAddPages.setDisabled(true);
            btnRemoveRows.setDisabled(true);
            btnRemoveColumns.setDisabled(true);
            btnRemovePages.setDisabled(true);

            // controller ties selection in the unused list to the button states (enable/disable)
            listUnusedDims.setController(
                new UnselectedDimensionsController(
                    this.configBean,
                    btnAddRows,
                    btnAddColumns,
                    btnAddPages,
                    btnRemoveRows,
                    btnRemoveColumns,
                    btnRemovePages,
                    btnUpRowDims,
                    btnDownRowDims,
                    btnUpColumnDims,
                    btnDownColumnDims,
                    btnUpPageDims,
                    btnDownPageDims,
                    listRowDims,
                    listColumnDims,
                    listPageDims));
            // The up and down controllers of an axis share the same list and the same three
            // buttons; only the direction flag differs.
            btnUpRowDims.setController(new ShiftDimensionController(listRowDims, true, btnUpRowDims, btnDownRowDims, btnRemoveRows));
            btnUpColumnDims.setController(
                new ShiftDimensionController(listColumnDims, true, btnUpColumnDims, btnDownColumnDims, btnRemoveColumns));
            btnUpPageDims.setController(new ShiftDimensionController(listPageDims, true, btnUpPageDims, btnDownPageDims, btnRemovePages));

            btnDownRowDims.setController(new ShiftDimensionController(listRowDims, false, btnUpRowDims, btnDownRowDims, btnRemoveRows));
            btnDownColumnDims.setController(
                new ShiftDimensionController(listColumnDims, false, btnUpColumnDims, btnDownColumnDims, btnRemoveColumns));
            btnDownPageDims.setController(new ShiftDimensionController(listPageDims, false, btnUpPageDims, btnDownPageDims, btnRemovePages));

        } catch (Throwable ex) {
            logger.logp(
                WsLevel.SEVERE,
                this.getClass().getName(),
                "init(String portletCode = " + portletCode + ")",
                "exception.occurred",
                ex);
            if (ex instanceof DashboardException)
                throw (DashboardException) ex;
            else {
                throw new DashboardException("exception.config.dimensionalDataInit", ex);
            }
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "init(String portletCode = " + portletCode + ")", "Method Ended");
    }

    /**
     * loadCubeList
     * <p>
     * load the drop list of all available cubes, keyed (string value display name) 
     * with  the cube value (for ABX)
     * <dl>
     * <li> empty drop down cube list </li>
     * <li> ask ABX for available cube list </li>
     * <li> create a hashmap of repository entries that contain these cube names </li>
     * <li> load each cube name from the hashmap as the key and the drop list value 
     *      and insert it into the drop down list 
     * </li>
     * </dl>
     *
     * @exception DashboardException whenever unable to detemrine the list of cubes.
     */
    public void loadCubeList() throws DashboardException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "loadCubeList()", "Method Started");

        try {

            // Clear drop down
            if (clist.size() > 0) {
                clist.clear();
                clist.changed();
            }

            // update the current cube list
            haveCube = false;
            selectedCube = true;
            refreshCubeList();
            // dataLayoutCubes holds the cubes from the DataBlox metadata. An empty array leads to
            // the single "no cubes" entry below.
            if (dataLayoutCubes.length > 0) {
                HashMap<String, String> cubeInfo = this.getCubeInfo();
                // HashMap keys come in no defined order. Apart from the saved cube on top, the
                // drop-down entries are not sorted.
                Set<String> cubeNames = cubeInfo.keySet();

                // see if there is a cube name from the default selected query
                String defaultQueryCubeName = getCubeNameFromDefaultQuery();

                // add the default select item to the top of the list of cubes, unless there is a saved cube in defaultQuery
                String defaultMsg = null;

                // if no default query available
                if (defaultQueryCubeName == null) {
                    // The instruction entry is added, and selectedCube cleared, only when the
                    // saved query names no cube. When it names one, selectedCube stays true even
                    // if that cube never makes it into the list.
                    defaultMsg = (String) configBean.getMessageMap().get("instruction.selectSubjectArea");
                    clist.add(defaultMsg, "");
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(
                            WsLevel.FINEST,
                            this.getClass().getName(),
                            "loadCubeList()",
                            "added to DropDownList " + defaultMsg);
                    selectedCube = false;
                }
                // first pass puts the cube from the default query at the top of the list
                for (String tree : cubeNames) {
                    String cubeName = cubeInfo.get(tree);

                    // the cube is valid only if it is known to ABX
                    boolean cubeIsValid = false;
                    for (int n = 0; n < dataLayoutCubes.length; n++) {
                        // Cube names are compared with the DataBlox metadata ignoring case.
                        if (cubeName.equalsIgnoreCase(dataLayoutCubes[n].getName())) {
                            cubeIsValid = true;
                            break;

                        }
                    }
                    if (cubeIsValid) {
                        if (defaultQueryCubeName != null && cubeName.equals(defaultQueryCubeName)) {
                            if (logger.isLoggable(WsLevel.FINEST))
                                logger.logp(
                                    WsLevel.FINEST,
                                    this.getClass().getName(),
                                    "loadCubeList()",
                                    "added cube from the default query " + tree+ " " + cubeName);
                            if (clist.size() > 0
                                && clist.get(0).equalsIgnoreCase(
                                    (String) configBean.getMessageMap().get("instruction.selectSubjectArea"))) {
                                if (logger.isLoggable(WsLevel.FINEST))
                                    logger.logp(
                                        WsLevel.FINEST,
                                        this.getClass().getName(),
                                        "loadCubeList()",
                                        "removed from DropDownList " + clist.get(0));
                                clist.remove(0);
                            }
                            haveCube = true;
                            clist.add(tree, cubeName);
                        }
                    } else {
                        String[] cubeNameArgs = { cubeName };
                        if (logger.isLoggable(WsLevel.WARNING))
                            logger.logp(
                                WsLevel.WARNING,
                                this.getClass().getName(),
                                "loadCubeList()",
                                "warning.config.invalidCube",
                                cubeNameArgs);
                    }
                }

                // second pass adds the remaining cubes, marking the ones unknown to ABX with a *
                for (String tree : cubeNames) {
                    String cubeName = cubeInfo.get(tree);
                    boolean cubeIsValid = false;

                    for (int n = 0; n < dataLayoutCubes.length; n++) {
                        if (cubeName.equalsIgnoreCase(dataLayoutCubes[n].getName())) {
                            cubeIsValid = true;
                            break;

                        }
                    }
                    if (cubeIsValid) {
                        haveCube = true;
                        // The saved cube was added in the first pass and is skipped here, so it
                        // appears only once per subject area.
                        if ((defaultQueryCubeName == null) || (defaultQueryCubeName != null && !cubeName.equals(defaultQueryCubeName))) {
                            if (logger.isLoggable(WsLevel.FINEST))
                                logger.logp(WsLevel.FINEST, this.getClass().getName(), "loadCubeList()", "added cube "+tree+" "+cubeName);
                            clist.add(tree, cubeName);
                        }
                    } else {
                        String[] cubeNameArgs = { cubeName };
                        if (logger.isLoggable(WsLevel.WARNING))
                            logger.logp(
                                WsLevel.WARNING,
                                this.getClass().getName(),
                                "loadCubeList()",
                                "warning.config.invalidCube",
                                cubeNameArgs);

                        // Subject areas whose cube is unknown to the DataBlox are still listed,
                        // but they do not set haveCube. Choosing one makes
                        // ConfigDropListController show the unknown-cube warning.
                        clist.add("*" + tree, cubeName);
                    }
                }
            } else {
                // msg.noCubes indicates that no cubes are available
                String msg = (String) configBean.getMessageMap().get("msg.noCubes");
                clist.add(msg, "");
                if (logger.isLoggable(WsLevel.WARNING))
                    logger.logp(WsLevel.WARNING, this.getClass().getName(), "loadCubeList()", "warning.config.noCubes");
                // With haveCube false, restore empties the list boxes instead of loading them.
                this.haveCube = false;
            }
        } catch (Throwable ex) {
            logger.logp(WsLevel.SEVERE, this.getClass().getName(), "loadCubeList()", "exception.occurred", ex);
            if (ex instanceof DashboardException)
                throw (DashboardException) ex;
            else {
                throw new DashboardException("exception.config.construction", ex);
            }
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "loadCubeList()", "Method Ended");
    }

    /**
     * refreshCubeList
     * Queries adminBlox for current cubes known to the application.
     *
     * The method calls getCubes of AdminBlox and performs a reload on
     * each returned cube.  It then reloads the cubes known to the
     * DataBlox metadata.
     *
     * @exception DashboardException whenever unable to detemrine the list of cubes.
     */
    private void refreshCubeList() throws DashboardException {
        com.alphablox.blox.repository.Cube[] cubes = null; //get cubes from repository
        com.alphablox.blox.repository.Cube cube = null;

        try {
            // Reload failures are logged at FINEST only. The loop sits inside the try, so the
            // first failing cube stops the reloading of the remaining cubes, and the metadata
            // below is read regardless.
            cubes = adminBlox.getCubes();
            for (int x = 0; x < cubes.length; x++) {

                cube = cubes[x];
                cube.reload();
            }
        } catch (Throwable t) {
            // a failure here is only logged, the metadata is still read below
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(
                    WsLevel.FINEST,
                    DimensionalUtil.class.getName(),
                    "refreshCubeList()",
                    "Problem accessing cube = " + (cube != null ? cube.getName() : null) + " from AdminBlox " + t.getMessage());
        }

        try {
            // dataLayoutCubes becomes the reference list for every cube validity check in this
            // class. A failure here aborts with a DashboardException.
            metaData = (MDBMetaData) dataBlox.getMetaData();

            dataLayoutCubes = metaData.getCubes();

        } catch (Throwable ex) {
            logger.logp(WsLevel.SEVERE, this.getClass().getName(), "refreshCubeList()", "exception.occurred", ex);
            if (ex instanceof DashboardException)
                throw (DashboardException) ex;
            else {
                throw new DashboardException("exception.config.cubeListRefresh", ex);
            }
        }
    }

    /**
     * loadListBoxes
     * Loads ListBoxes display with available dimensions
     *
     * If the default query names a cube that belongs to a subject area,
     * the dimensions of that cube are loaded, otherwise the dimensions of
     * the cube selected in the drop down list are loaded.
     *
     * @exception DashboardException if the dimensions cannot be loaded
     */
    public void loadListBoxes() throws DashboardException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "loadListBoxes()", "Method Started");

        // A cube named by the saved query takes precedence over the drop-down. The drop-down
        // selection is used only when the saved query names no cube or no subject area maps to
        // that cube.
        String defaultQueryCubeName = getCubeNameFromDefaultQuery();

        // if there was a default cube selected from another query, then just load the
        // dimensions for this cube and ignore what's in the drop down list
        if (defaultQueryCubeName == null) {

            // get the cube selected from the dropdown list to know what to load
            int idx = clist.getSelected();
            if (idx > -1) {
                String subjectArea = clist.get(idx);
                String cName = (String) clist.getUserObject(idx);
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(
                        WsLevel.FINEST,
                        this.getClass().getName(),
                        "loadListBoxes()",
                        "setting dimensions for selected cube " + subjectArea+" "+cName);
            
                setDimensions(subjectArea, cName);
            } else {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(
                        WsLevel.FINEST,
                        this.getClass().getName(),
                        "loadListBoxes()",
                        "could not set dimensions, since no cube was selected.");
            }
        } else {

            // get cube in current drop/down list that matches default query cube
            HashMap<String, String> cubeInfo = this.getCubeInfo();

            // drop down list contains subjectArea as "key" and cubeName in userObject
            if (cubeInfo.containsValue(defaultQueryCubeName)) {
                Set<String> cubeNames = cubeInfo.keySet();
                String cubeName = null;
                String subjectArea = null;
                // The lookup goes by value. The first subject area in HashMap order whose cube
                // matches is used, so the choice among subject areas sharing a cube is
                // unspecified.
                for (String cube : cubeNames) {
                    cubeName = cubeInfo.get(cube);
                    if (cubeName.equals(defaultQueryCubeName)) {
                        subjectArea = cube;
                        break;
                    }
                }

                if (subjectArea != null && cubeName != null) {
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(
                            WsLevel.FINEST,
                            this.getClass().getName(),
                            "loadListBoxes()",
                            "setting dimensions for cube from default query " + subjectArea +" " +cubeName );
                    setDimensions(subjectArea, cubeName);
                } else {
                    // no subject area matched the cube of the default query,
                    // use the drop/down list selection
                    int idx = clist.getSelected();
                    if (idx > -1) {
                        cubeName = (String) clist.getUserObject(idx);
                        subjectArea = clist.get(idx);
                        if (logger.isLoggable(WsLevel.FINEST))
                            logger.logp(
                                WsLevel.FINEST,
                                this.getClass().getName(),
                                "loadListBoxes()",
                                "setting dimensions for selected cube " + subjectArea +" "+ cubeName );

                        setDimensions(subjectArea, cubeName);
                    } else {
                        if (logger.isLoggable(WsLevel.FINEST))
                            logger.logp(
                                WsLevel.FINEST,
                                this.getClass().getName(),
                                "loadListBoxes()",
                                "could not set dimensions, since no cube was selected.");
                    }
                }

            } else {
                // no subject area matched the cube of the default query,
                // use the drop/down list selection
                String cubeName = null;
                String subjectArea = null;
                int idx = clist.getSelected();
                if (idx > -1) {
                    subjectArea = clist.get(idx);
                    cubeName = (String) clist.getUserObject(idx);
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(
                            WsLevel.FINEST,
                            this.getClass().getName(),
                            "loadListBoxes()",
                            "setting dimensions for selected cube " + subjectArea+" "  + cubeName );
                    setDimensions(subjectArea, cubeName);
                } else {
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(
                            WsLevel.FINEST,
                            this.getClass().getName(),
                            "loadListBoxes()",
                            "could not set dimensions, since no cube was selected.");
                }

            }

        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "loadListBoxes()", "Method Ended");
    }

    /**
     * propagate
     * <P> 
     * reset the query one last time with items listed in the ListBoxes. The
     * page dimensions are set as the selectable slicer dimensions and an MDX
     * query is built from the rows, columns and page dimensions of the selected cube.
     * <p>
     * <P>
     * Also updates the DataBlox result set for display in other portlet. 
     * <p>
     * @param presentBlox - the PresentBlox whose DataBlox receives the query
     * @return boolean -- true if it worked.
     * @exception DashboardException if there are any errors in trying to update the result set for the cube
     *      from the current dimension data maanged by this component.
     */
    public boolean propagate(PresentBlox presentBlox) throws DashboardException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                WsLevel.FINER,
                this.getClass().getName(),
                "propagate(PresentBlox presentBlox = " + presentBlox + ")",
                "Method Started");
        String slicers = "";
        boolean retValue = true;
        try {
            // Page dimensions serve twice, as the selectable slicers and as the WHERE clause of
            // the generated query.
            presentBlox.setChartFirst(true);
            presentBlox.getDataLayoutBlox().setVisible(false);

            // Process Page Dimensions
            if (listPageDims.size() > 0)
                slicers = listboxToCommaDelimitedString(listPageDims);

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, this.getClass().getName(), "propagate()", "setting slicers " + slicers);

            // This is set before setQuery and updateResultSet, so the result set is built with
            // these page filters. An empty string clears them.
            presentBlox.getDataBlox().setSelectableSlicerDimensions(slicers);

            // generate query from selections in the lists
            String query = "";
            int idx = clist.getSelected();
            // With no cube selected, the query stays "" and is still applied and updated.
            if (idx > -1) {
                query =
                    buildMDXQuery(
                        listboxToCommaDelimitedString(listRowDims),
                        listboxToCommaDelimitedString(listColumnDims),
                        slicers,
                        (String) clist.getUserObject(idx));
            }
            // propagatedQuery is stored before it is applied. getPropagatedQuery returns it even
            // when setQuery or updateResultSet fails afterwards.
            propagatedQuery = query;
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(
                    WsLevel.FINEST,
                    this.getClass().getName(),
                    "propagate()",
                    "propagatedQuery = " + propagatedQuery);
            presentBlox.getDataBlox().setQuery(propagatedQuery);

            presentBlox.getDataBlox().updateResultSet();

            presentBlox.getBloxModel().changed();

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(
                    WsLevel.FINEST,
                    this.getClass().getName(),
                    "propagate()",
                    "ABX generated query = " + presentBlox.getDataBlox().generateQuery());
        } catch (Throwable ex) {
            logger.logp(
                WsLevel.SEVERE,
                this.getClass().getName(),
                "propagate(PresentBlox presentBlox = " + presentBlox + ")",
                "exception.occurred",
                ex);
            if (ex instanceof DashboardException)
                throw (DashboardException) ex;
            else {
                throw new DashboardException("exception.config.propagate", ex);
            }
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                WsLevel.FINER,
                this.getClass().getName(),
                "propagate(PresentBlox presentBlox = " + presentBlox + ")",
                "Method Ended - return value = " + retValue);
        // Always true when the method returns; failures throw a DashboardException instead.
        return retValue;
    }

    /**
     * listboxToCommaDelimitedString
     * <p>
     * Helper method to assist in generating  a comma delimited string from the
     * user objects of a listbox. Items containing a blank but no bracket are quoted.
     *
     * @param  dimensionListBox ListBox 
     *
     * @return String
     */
    private String listboxToCommaDelimitedString(ListBox dimensionListBox) {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                WsLevel.FINER,
                this.getClass().getName(),
                "listboxToCommaDelimitedString(ListBox list = " + dimensionListBox + ")",
                "Method Started");
        String s = "";
        String item = "";

        for (int i = 0; i < dimensionListBox.size(); i++) {
            // Every user object must be a String. loadListBoxFromAxis stores each dimension's
            // unique name here, and that name is what ends up in the MDX query.
            item = (String) dimensionListBox.getUserObject(i);
            // Quoting rule: a user object that contains a blank but no '[' is wrapped in double
            // quotes. "Order Date" becomes "\"Order Date\"", while "[Order Date]" and "Region"
            // stay as they are. Entries are joined with "," and no blank, and an empty list yields
            // "".
            if (item.indexOf(" ") > -1 && item.indexOf("[") < 0) {
                item = "\"" + item + "\"";
            }
            s = s + (i > 0 ? "," : "") + item;

        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(
                WsLevel.FINEST,
                this.getClass().getName(),
                "listboxToCommaDelimitedString()",
                "listbox " + dimensionListBox.getName() + " contained " + s);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                WsLevel.FINER,
                this.getClass().getName(),
                "listboxToCommaDelimitedString(ListBox list = " + dimensionListBox + ")",
                "Method Ended - return value = " + s);
        return s;

    }

    /**
     * buildMDXQuery
     * <p>
     * Helper method to assist in generating an MDX statement
     *
     * @param  rowStr         String rows in comma delimited string format
     * @param  columnStr      String columns in comma delimited string format
     * @param  slicerStr      String slicers in comma delimited string format
     * @param  cubeName       String cube to change the query upon
     *
     * @return String
     */
    private String buildMDXQuery(String rowStr, String columnStr, String slicerStr, String cubeName) {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                WsLevel.FINER,
                this.getClass().getName(),
                "buildMDXQuery(String rowDims = " + rowStr + ", String columnDims = " + columnStr + ", String pageDims = " + slicerStr
                    + ", String cubeName = " + cubeName + ")",
                "Method Started");
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(
                WsLevel.FINEST,
                this.getClass().getName(),
                "buildMDXQuery()",
                "building query for rowDims = "
                    + rowStr
                    + " columnDims = "
                    + columnStr
                    + " pageDims = "
                    + slicerStr
                    + " cubeName = "
                    + cubeName);
        // Each axis is written as one tuple of all its dimensions. For columns "a,b", rows "c",
        // slicers "d" and cube "Sales", the result is "SELECT {(a, b)} ON COLUMNS, {(c)} ON ROWS
        // FROM [Sales] WHERE (d)".
        String query = "SELECT ";

        // Process column dimensions
        StringTokenizer st = new StringTokenizer(columnStr, ",", false);
        String t = null;
        if (st.countTokens() > 0) {
            query += "{(";
            t = (String) st.nextElement();
            query += t;
            while (st.hasMoreElements()) {
                t = (String) st.nextElement();
                query += (", " + t);
            }
            query += ")} ON COLUMNS";
        }

        // Process row dimensions
        st = new StringTokenizer(rowStr, ",", false);
        t = null;
        if (st.countTokens() > 0) {
            // The rows clause begins with ", " and is appended after the columns clause. It forms
            // a proper axis list only when a columns clause exists, which is the condition
            // validateRowsAndColumns checks.
            query += ", {(";
            t = (String) st.nextElement();
            query += t;
            while (st.hasMoreElements()) {
                t = (String) st.nextElement();
                query += (", " + t);
            }
            query += ")} ON ROWS";
        }

        // take cube name from the parameter
        query += " FROM [" + cubeName + "]";

        // Process page/slicer dimensions
        st = new StringTokenizer(slicerStr, ",", false);
        t = null;
        // Without page dimensions, no WHERE clause is written and the query ends with the
        // bracketed cube name.
        if (st.countTokens() > 0) {
            t = (String) st.nextElement();
            query += " WHERE (" + t;
            while (st.hasMoreElements()) {
                t = (String) st.nextElement();
                query += (", " + t);
            }
            // add final parens
            query += ")";
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, this.getClass().getName(), "buildMDXQuery()", "query = " + query);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                WsLevel.FINER,
                this.getClass().getName(),
                "buildMDXQuery(String rowDims = " + rowStr + ", String columnDims = " + columnStr + ", String pageDims = " + slicerStr
                    + ", String cubeName = " + cubeName + ")",
                "Method Ended - return value = " + query);
        return query;
    }
    
    /**
     * validateRowsAndColumns
     * <p>
     * Helper method to determine if there are entries in the columns list.
     * If the columns list is empty a message box is shown and false is returned.
     *
     * @return boolean
     */
    public boolean validateRowsAndColumns() {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                WsLevel.FINER, this.getClass().getName(),
                "validateRowsAndColumns()",
                "Method Started");
        
        boolean retValue = true;
        
        // Only the columns list must hold an entry; the rows and pages lists may be empty. The
        // message box is attached to this container.
        if( listColumnDims.size()<1){
            retValue = false;
            if (logger.isLoggable(WsLevel.WARNING))
                logger.logp(WsLevel.WARNING, this.getClass().getName(),
                        "validateRowsAndColumns()",
                        "warning.config.columnRequirement");
            MessageBox.message(
                    this, 
                    (String) configBean.getResourceMap().get("messageBox.title.dimSelectionError"),
                    (String) configBean.getMessageMap().get("warning.config.columnRequirement"));
        }
       
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(),
                "validateRowsAndColumns()",
                "Method Ended - return value = "+retValue);
                    
        return retValue;
    }

    /**
     * buildEssbaseQuery
     * <p>
     * Helper method to assist in generating an Essbase based query.
     * 
     * @param  rowStr         String rows in comma delimited string format
     * @param  columnStr      String columns in comma delimited string format
     * @param  slicerStr      String slicers in comma delimited string format
     *
     * @return String
     */
    private String buildEssbaseQuery(String rowStr, String columnStr, String slicerStr) {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                WsLevel.FINER,
                this.getClass().getName(),
                "buildEssbaseQuery(String rowDims = "
                    + rowStr
                    + ", String columnDims = "
                    + columnStr
                    + ", String pageDims = "
                    + slicerStr
                    + ")",
                "Method Started");
        String query = "";
        if (rowStr.length() > 0) {
            String rowStrInnerMost = "";
            if (rowStr.indexOf(",") > -1)
                rowStrInnerMost = rowStr.substring(0, rowStr.indexOf(","));
            else
                rowStrInnerMost = rowStr;

            // Only the first row dimension follows ICHILD. For rows "a,b", columns "c" and no
            // slicers, the result is "<ROW(a,b) <ICHILD a <COLUMN(c) !".
            query += "<ROW(" + rowStr + ") <ICHILD " + rowStrInnerMost + " ";
        }

        if (columnStr.length() > 0) {
            query += "<COLUMN(" + columnStr + ") ";
        }
        if (slicerStr.length() > 0) {
            query += "<PAGE(" + slicerStr + ") ";
        }
        query += "!";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                WsLevel.FINER,
                this.getClass().getName(),
                "buildEssbaseQuery(String rowDims = "
                    + rowStr
                    + ", String columnDims = "
                    + columnStr
                    + ", String pageDims = "
                    + slicerStr
                    + ")",
                "Method Ended - return value = " + query);
        return query;
    }

    /**
     * getPropagatedQuery
     * 
     * @return String propagatedQuery
     */
    public String getPropagatedQuery() {
        return propagatedQuery;

    }
    
    /**
     * getPageDims
     * 
     * @return String containing comma delimited list of items in listPageDims
     */
    public String getPageDims() {
        return listboxToCommaDelimitedString(listPageDims);
    }
    
    /**
     * getRowDims
     * 
     * @return String containing comma delimited list of items in listRowDims
     */

    public String getRowDims() {
        return listboxToCommaDelimitedString(listRowDims);
    }

    /**
     * getColumnDims
     * 
     * @return String containing comma delimited list of items in listColumnDims
     */
    public String getColumnDims() {
        return listboxToCommaDelimitedString(listColumnDims);
    }

    /**
     * getCubeInfo
     * <p>
     * Query the repository and get the list of subject areas - then for each
     * subject area, query the repository again for the Cube name associate with
     * the subject area.  Cube names NOT required to be unique.  Empty 
     * HashMap if there are no cubes.
     * 
     * @return HashMap of subject area names, each with a cube name.
     */
    public HashMap<String, String> getCubeInfo() throws DashboardException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "getCubeInfo()", "Method Started");
        HashMap<String, String> cubeInfo = new HashMap<String, String>();
        SubjectAreaId[] rs = null;
        try {
            rs = this.configBean.getRepositoryHandler().getSubjectAreas();
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, this.getClass().getName(), "getCubeInfo()", "Subject Areas ... " + rs.length);
            }
            long subjectId = -1;
            String areaName = "";
            String cName = "";
            for (int i = 0; i < rs.length; i++) {
                subjectId = rs[i].getFID();
                areaName = rs[i].getFName();
                // One repository query is made for each subject area.
                String rs2 = this.configBean.getRepositoryHandler().getCubeName(subjectId);
                // Only the first cube row of a subject area is used. A subject area without a cube
                // row is left out of the map.
                if (rs2 != null) {
                    cName = rs2;
                    // Keys are subject area names, so a repeated name keeps the cube read last.
                    // The same cube name may appear under several keys.
                    cubeInfo.put(areaName, cName);
                }
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, this.getClass().getName(), "getCubeInfo()", "cube name = " + rs2);
                }
            }
        } catch (Throwable ex) {
            logger.logp(WsLevel.SEVERE, this.getClass().getName(), "getCubeInfo()", "exception.occurred", ex);
            if (ex instanceof DashboardException)
                throw (DashboardException) ex;
            else {
                throw new DashboardException("exception.config.cubeInfo", ex);
            }
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "getCubeInfo()", "Method Ended - return value = " + cubeInfo);
        return cubeInfo;
    }

    /**
     * displayResultSet
     * <p>
     * At finest level, get the metadata of the result set passed in and
     * log the name of each column.
     * 
     * @param  resultSet result set to get the column names from
     * @param  title   mainly used in logging results.
     * @exception DashboardException If the metadata or the column count 
     *  of the result set cannot be obtained. 
     */
    public void displayResultSet(ResultSet resultSet, String title) throws DashboardException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                WsLevel.FINER,
                this.getClass().getName(),
                "displayResultSet(ResultSet rs = " + resultSet + ", String title = " + title + ")",
                "Method Started");
        // Everything happens only at FINEST. At coarser levels the method touches neither the
        // result set nor its metadata.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, this.getClass().getName(), "displayResultSet()", "Displaying ResultSet Columns for " + title);

            if (resultSet == null)
                logger.logp(WsLevel.FINEST, this.getClass().getName(), "displayResultSet()", "The ResultSet is NULL");

            ResultSetMetaData metaData = null;
            try {
                 metaData = resultSet.getMetaData();
            } catch( SQLException se ){
                logger.logp(
                        WsLevel.SEVERE,
                        this.getClass().getName(),        
                        "displayResultSet(ResultSet rs = " + resultSet + ", String title = " + title + ")",
                        "exception.occurred", 
                        se);

                if( logger.isLoggable(WsLevel.FINEST))                       
                    logger.logp(WsLevel.FINEST, this.getClass().getName(), "displayResultSet()","Could NOT get MetsData for ResultSet");
                 throw new DashboardException("exception.config.displayResultSet",se);
            }
            
            if (metaData == null)
                logger.logp(WsLevel.FINEST, this.getClass().getName(), "displayResultSet()", "ResultSet MetaData is NULL");
            else
                logger.logp(WsLevel.FINEST, this.getClass().getName(), "displayResultSet()", "ResultSet MetaData is NOT null");

            if (metaData != null) {
                logger.logp(WsLevel.FINEST, this.getClass().getName(), "displayResultSet()", "Listing column names ...");

                int columnCount = -1;
                String colName = "";
                try {
                    columnCount = metaData.getColumnCount();
                    logger.logp(WsLevel.FINEST, this.getClass().getName(), "displayResultSet()", "Column count = " + columnCount);
                
                    // JDBC column indexes start at 1, so the loop runs from 1 to the column count.
                    // A failing column name is logged and the loop goes on, while a failing column
                    // count aborts with a DashboardException.
                    for (int count = 1; count < metaData.getColumnCount() + 1; count++) {
                        try {
                             colName = "";
                             colName = metaData.getColumnName(count);
                             logger.logp(WsLevel.FINEST, this.getClass().getName(), "displayResultSet()", "ColName = " + colName + " index = " + count);
                        }catch(Throwable t ){
                            logger.logp(
                                    WsLevel.SEVERE,
                                    this.getClass().getName(),
                                    "displayResultSet(ResultSet rs = " + resultSet + ", String title = " + title + ")",
                                    "exception.occurred",
                                    t);
                            logger.logp(WsLevel.FINEST, this.getClass().getName(), "displayResultSet()", "problem getting colName, index = " + count,t);
                        }
                    }
                } catch (SQLException se) {
                    logger.logp(
                        WsLevel.SEVERE,
                        this.getClass().getName(),
                        "displayResultSet(ResultSet rs = " + resultSet + ", String title = " + title + ")",
                        "exception.occurred", 
                        se);
                     throw new DashboardException("exception.config.displayResultSet",se);
                }
            }
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                WsLevel.FINER,
                this.getClass().getName(),
                "displayResultSet(ResultSet rs = " + resultSet + ", String title = " + title + ")",
                "Method Ended");
    }

    /**
     * setDimensions
     * <P>
     * Set the dimensions list boxes. 
     * Uses cube name to find dimensions.  Then loads the list box
     * with the display name of the dimension and its unique name.
     * The unique name is necessary, because if the same member names
     * occur for different levels the MDX query will fail.
     * <P>
     * If the cube is the cube of the default query, the saved query and
     * its page dimensions are used and all list boxes are loaded from it,
     * otherwise all dimensions of the cube are loaded into the unused list.
	 *<p>
     *
     * @param subjectArea -- the subject area of the cube
     * @param cubeName -- the cube name to use for querying dataBlox for the dimensions. 
     * @exception DashboardException if cannot obtain the dimension names from dataBlox
     */
    public void setDimensions(String subjectArea, String cubeName) throws DashboardException {

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                WsLevel.FINER,
                this.getClass().getName(),
                "setDimensions(String subjectArea = "+subjectArea+", String cubeName = " + cubeName + ")",
                "Method Started");

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(
                WsLevel.FINEST,
                this.getClass().getName(),
                "setDimensions()",
                "setting dimensions for subjectArea = "+subjectArea+" cubeName = " + cubeName);

        // blank query
        String alphaQuery = "SELECT FROM [" + cubeName + "]";

        String baseQuery = alphaQuery;
        String pageDims = "";

        String defaultQueryCubeName = getCubeNameFromDefaultQuery();

        //cube from selected query
        if (defaultQueryCubeName != null && defaultQueryCubeName.equals(cubeName)) {
            alphaQuery = DimensionalUtil.getSavedQuery(this.configBean.getSettings(), getDataBlox());
            // comma delimited string of page filters saved for the query
            pageDims =
                DimensionalUtil.getValidatedSavedAxisDimensions(this.configBean.getSettings(), "PageDimsKey", dataBlox);

        }

        try {
            // Reset to slicer query blank out prior slicers
            if (pageDims == null || pageDims.length() < 1) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, this.getClass().getName(), "setDimensions()", "set slicers = \"\"");
                dataBlox.setSelectableSlicerDimensions("");
            } else {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, this.getClass().getName(), "setDimensions()", "set slicers = " + pageDims);
                dataBlox.setSelectableSlicerDimensions(pageDims);
            }

            dataBlox.setQuery(alphaQuery);
            dataBlox.updateResultSet();

	        // The lists are cleared only after the new result set is built. If building it fails,
	        // the previous contents remain.
	        clearListBoxes();
        } catch (Throwable ex) {
            logger.logp(
                WsLevel.SEVERE,
                this.getClass().getName(),
                "setDimensions(String subjectArea = "+subjectArea+", String cubeName = " + cubeName + ")",
                "exception.occurred", 
                ex);
            if (ex instanceof DashboardException)
                throw (DashboardException) ex;
            else {
                throw new DashboardException("exception.config.dimensionList", ex);
            }
        }

        // a saved query loads all axes, the blank query only the unused dimensions;
        // failures to refresh a list box display are ignored
        if (!alphaQuery.equalsIgnoreCase(baseQuery)) {
            if (loadListBoxFromAxis(listRowDims, "rows")) {
                try {
                    listRowDims.changed();
                } catch (Throwable t) {
                }
            }
            if (loadListBoxFromAxis(listColumnDims, "columns")) {
                try {
                    listColumnDims.changed();
                } catch (Throwable t) {
                }
            }
            if (loadListBoxFromAxis(listPageDims, "pages")) {
                try {
                    listPageDims.changed();
                } catch (Throwable t) {
                }
            }
            //Load remaining slicer dimensions into the unused list boxes
            if (loadListBoxFromAxis(listUnusedDims, "slicer")) {
                try {
                    listUnusedDims.changed();
                } catch (Throwable t) {
                }
            }
        } else {
            //Load all the slicer dimensions into the unused list boxes
            if (loadListBoxFromAxis(listUnusedDims, "slicer")) {
                try {
                    listUnusedDims.changed();
                } catch (Throwable t) {
                }
            }
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                WsLevel.FINER,
                this.getClass().getName(),
                "setDimensions(String subjectArea = "+subjectArea+", String cubeName = " + cubeName + ")",
                "Method Ended");

    }
    
    /**
     * getDataBlox
     * <p> 
     * @return DataBlox dataBlox -- associated with the query selections by the
     *  controller 
     */
    public DataBlox getDataBlox(){
    	return dataBlox;
    }
    
    /**
     * getCubeNameFromDefaultQuery
     * <p>
     * Will examine the default query and return the cube if exists.
     * The cube name is the value inside the pair of brackets
     * following the FROM keyword.
     * 
     * @return String the cube name, or null if there is none
     */
    public String getCubeNameFromDefaultQuery(){
        if( logger.isLoggable(WsLevel.FINER) )
            logger.logp(
                    WsLevel.FINER,
                    this.getClass().getName(),                    
                    "getCubeNameFromDefaultQuery()",
                    "Method Started");
        
        String savedCubeName = null;
         
        String savedQuery = DimensionalUtil.getSavedQuery(this.configBean.getSettings(), 
                	this.getDataBlox());
        
        // Null is returned when there is no saved query, when it has no "FROM", or when FROM is
        // not followed by a bracketed name. Every caller reads null as "the saved query names no
        // cube".
        if (savedQuery != null) {
        	boolean isCube = false;
        	// indexOf finds the first uppercase "FROM" anywhere in the saved query. A query that
        	// spells it in lowercase yields no cube name.
        	int idx1 = savedQuery.indexOf("FROM");
	        if (idx1 > -1) {
                         		
            	// The cube name is taken only when the character five places after the start of
            	// "FROM" is '[', so exactly one character must separate FROM from the bracket. For
            	// "SELECT {(a)} ON COLUMNS FROM [Sales]", FROM starts at index 24 and index 29
            	// holds '['. The name runs from index 30 up to the next ']', which gives "Sales".
            	if (savedQuery.charAt(idx1 + 5)==('[')) {
                	isCube = true;		
            	}
                	
                //savedQuery of FROM [cubename] = {whatever rest of query exists}
            	if( isCube )	
                	savedCubeName = savedQuery.substring((idx1+6), savedQuery.indexOf(']', idx1+6));
        	}                                	
        }    
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(
                WsLevel.FINEST, 
                this.getClass().getName(), 
                "getCubeNameFromDefaultQuery()", 
                "savedCubeName = "+savedCubeName);
        
        if( logger.isLoggable(WsLevel.FINER) )
            logger.logp(
                    WsLevel.FINER,
                    this.getClass().getName(),
                    "getCubeNameFromDefaultQuery()",
                    "Method Ended - return value = "+savedCubeName);
        
        return savedCubeName;
    }
        
    /**
     * clearListBoxes
     * <P>
     * Remove all items from the row, column, page and unused dimension list boxes. 
	 *<p> 
     *
     * @exception DashboardException if a list box cannot be cleared
     */
    public void clearListBoxes() throws DashboardException
    {
        if( logger.isLoggable(WsLevel.FINER) ) 
            logger.logp(
                    WsLevel.FINER,
                    this.getClass().getName(),
                    "clearListBoxes()",
                    "Method Started");
        
        try {
            if (listRowDims.size() > 0) {
                listRowDims.clear();
                listRowDims.changed();

            }
            if (listColumnDims.size() > 0) {
                listColumnDims.clear();
                listColumnDims.changed();

            }
            if (listPageDims.size() > 0) {
                listPageDims.clear();
                listPageDims.changed();
            }

            if (listUnusedDims.size() > 0) {
                listUnusedDims.clear();
                listUnusedDims.changed();
            }
        } catch (Throwable t ) {
            logger.logp(WsLevel.SEVERE, this.getClass().getName(), "clearListBoxes()", "exception.occurred",t);
            if( t instanceof DashboardException)
                throw (DashboardException)t;
            else {
                throw new DashboardException("exception.config.dimensionList", t);
            }
        }
        if( logger.isLoggable(WsLevel.FINER) )
            logger.logp(
                    WsLevel.FINER,
                    this.getClass().getName(),
                    "clearListBoxes()",
                    "Method Ended");        
    }
  
    /**
     * restore
     * <p> 
     * The intent of restore is to reset dimensions to show up in ListBoxes 
     * that are part of the container built by the main component. 
     * Reloads the cube list, then loads the list boxes if a cube is
     * available and selected, otherwise clears them.
     */
    public void restore() throws DashboardException {
        if( logger.isLoggable(WsLevel.FINER))
            logger.logp(
                    WsLevel.FINER,
                    this.getClass().getName(),
                    "restore()", "Method Started" );

        // loadCubeList runs outside the try, so its DashboardException reaches the caller
        // unchanged.
        loadCubeList();

        try {
        	// The list boxes are loaded only when a valid cube exists and the instruction entry is
        	// not selected. Otherwise they are emptied.
        	if (this.haveCube() && this.selectedCube()) { 	
                loadListBoxes();
            } else {
                clearListBoxes();
            }
        } catch (Throwable ex) {
           logger.logp(WsLevel.SEVERE, this.getClass().getName(), "restore()", "exception.occurred", ex);
           if( ex instanceof DashboardException)
               throw (DashboardException)ex;
           else {
        	   throw new DashboardException("exception.config.dimensionList", ex);
           }
        }

        if( logger.isLoggable(WsLevel.FINER))
            logger.logp(
                    WsLevel.FINER,
                    this.getClass().getName(),
                    "restore()",
                    "Method Ended");
    }
    
    
    /**
     * ConfigDropListController 
     * <p> 
     * SelectionListener for the cube drop down list 
     * <p>
     * When the selection changes, the cube is validated and its
     * dimensions are loaded into the list boxes.
     * @see DimensionalData#setDimensions
     * @see DimensionalData#loadCubeList
     */
    class ConfigDropListController extends Controller {

    	// Class initializer obtains resources from the correct resource bundle
        private Logger logger = Logger.getLogger(this.getClass().getName(),"com.ibm.wbimonitor.dashboard.client.i18n.dimensional_message");
        /**
         * This is the enclosing DimensionalData. The handler writes its selectedCube and haveCube
         * fields directly and checks names against its dataLayoutCubes.
         */
        private DimensionalData data;

        /**
         * Constructor
         * <p>
         * @param data top level dimensional data that manages the dimension 
         *  listbox selections data, used to perform the actions necessary
         *  to populate the listboxes for the dimensions and page filters       
         */
        ConfigDropListController(DimensionalData data) {
            super();
            this.data = data;
        }

        /**
         * handleSelectionChangedEvent
         * <p>
         * For bound DropDownList, get the cube name and subject area, then
         * update the cube and dimension information that is stored in the 
         * controlling object.
         * 
         * <p>
         * @param event -- SelectionChangedEvent
         *  
         */
        public boolean handleSelectionChangedEvent(SelectionChangedEvent event) throws Exception {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(
                    WsLevel.FINER,
                    this.getClass().getName(),
                    "handleSelectionChangedEvent(SelectionChangedEvent event = " + event + ")",
                    "Method Started");
            Component c = event.getComponent();

            // If the event source is not a DropDownList, clist stays null and the block below is
            // skipped.
            DropDownList clist = null;
            if(c instanceof DropDownList)
              clist = (DropDownList)c;

            String cName = c.getName();
            String msg = (String) configBean.getMessageMap().get("instruction.selectSubjectArea");

            try {

                // The handler reacts only to a component whose name ends in "cubeList", the suffix
                // init gives the drop-down. Renaming the drop-down in init without changing this
                // test leaves cube selection without effect.
                if (cName.endsWith("cubeList")) {
                    String friendlyName = "";
                    String cubeName = "";
                    if(clist != null)
	                    { 
	                    	
	                    	int idx = clist.getSelected();
	                    	if (idx > -1) {
		                        friendlyName = clist.get(idx);
		                        // The instruction entry is recognised by its display text alone,
		                        // compared ignoring case. A subject area whose name equals the
		                        // instruction text is therefore handled as "nothing selected".
		                        if( friendlyName.equalsIgnoreCase(msg) ) {
		                            data.selectedCube = false;     
                                    configNextBtn.setDisabled(true);
		                            if( logger.isLoggable(WsLevel.FINER))
		                                logger.logp(
		                                        WsLevel.FINER,
		                                        this.getClass().getName(),
		                                        "handleSelectionChangedEvent(SelectionChangedEvent event = " + event + ")",
		                                        "Method Ended - return value = false");
		                            // Choosing the instruction entry disables the Next button and
		                            // returns at once. The list boxes keep whatever they showed
		                            // before.
		                            return false;
		                        }
		                        data.selectedCube = true;
		                        cubeName = (String) clist.getUserObject(idx);	
		                        
                                if (logger.isLoggable(WsLevel.FINEST))
		                            logger.logp(
		                                    WsLevel.FINEST,
			                                this.getClass().getName(),
			                                "ConfigDropListController.handleSelectionChangedEvent()",
			                                "subjectArea = " + friendlyName+" cubeName = "+cubeName );
	                    	}
	                    
                            // the cube is valid only if it is known to ABX
                            boolean cubeIsValid = false;

                            // A cube is valid here only on a match, ignoring case, against
                            // the cubes read from the DataBlox metadata by refreshCubeList.
                            for (int i = 0; i < data.dataLayoutCubes.length; i++) {
                                if (cubeName.equalsIgnoreCase(data.dataLayoutCubes[i].getName())) {
                                    cubeIsValid = true;
                                    break;

                                }
                            }

                            if (cubeIsValid) {
                            	
                                data.haveCube = true;
                                // Once a valid cube is chosen, the instruction entry is dropped
                                // from the top of the list. From then on the drop-down offers only
                                // subject areas.
                                if (clist.size()>0 && clist.get(0).equalsIgnoreCase(msg)) {
                                    clist.remove(0);
                                }
                                clist.changed();
                                configNextBtn.setDisabled(false);
                                configNextBtn.changed();
                               
                                if (logger.isLoggable(WsLevel.FINEST))
                                    logger.logp(
                                        WsLevel.FINEST,
                                        this.getClass().getName(),
                                        "ConfigDropListController.handleSelectionChangedEvent()",
                                        "Cube is known to ABX so calling setDimensions()");

                                // show the dimensions of the newly selected cube
                                data.setDimensions(friendlyName,cubeName);
                            } else {
                                String[] cubeNameArgs = { cubeName };
                                if (logger.isLoggable(WsLevel.WARNING))
                                    logger.logp(
                                        WsLevel.WARNING,
                                        this.getClass().getName(),
                                        "ConfigDropListController.handleSelectionChangedEvent()",
                                        "warning.config.cubeNotDefined",
                                        cubeNameArgs);

                                // cube is not usable, so clear the list boxes
                                clearListBoxes();

                                // put the selection instruction back on top of the list and select it
                                if(clist.size()>0 && !clist.get(0).equalsIgnoreCase(msg)) {

                                    // For an unusable cube, the instruction is put back at index 0
                                    // and selected. The drop-down then again shows that no usable
                                    // cube is chosen.
                                    clist.insert(0,msg,"");
                                    clist.setSelected(0);         
                                    clist.changed();
                                } else if(clist.size()>0 && clist.getSelected() >0 && clist.get(0).equalsIgnoreCase(msg)) {
                                    // The instruction is already on top but another entry is
                                    // selected. It is removed and re-inserted so that
                                    // setSelected(0) lands on it.
                                    clist.remove(0);
                                    clist.insert(0,msg,"");
                                    clist.setSelected(0);         
                                    clist.changed();
                                }
                                configNextBtn.setDisabled(true);
                                configNextBtn.changed();
                                // MessageFormat fills placeholder {0} of the message text with the
                                // cube name held in cubeNameArgs.
                                String message2 =
                                    MessageFormat.format((String) configBean.getMessageMap().get("warning.config.invalidCube"),cubeNameArgs);
                                MessageBox.message(
                                    c,
                                    (String) configBean.getResourceMap().get("messageBox.title.unknownCubeWarning"),
                                    message2);
                            }

                        }
                }
            } catch (Exception ex) {
                logger.logp(
                    WsLevel.SEVERE,
                    this.getClass().getName(),
                    "handleSelectionChangedEvent(SelectionChangedEvent event = " + event + ")",
                    "exception.occurred", 
                    ex);
                throw ex;
            }

            if( logger.isLoggable(WsLevel.FINER))
                logger.logp(
                        WsLevel.FINER,
                        this.getClass().getName(),
                        "handleSelectionChangedEvent(SelectionChangedEvent event = "+event+")",
                        "Method Ended - return value = false");            
            return false;
        }
    }

    /**
     * ShiftDimensionController
     * <p>
     * Listener for the up and down buttons of an axis list box. Moves the
     * selected item one position up or down and updates the state of the
     * up, down and remove buttons.
     */
    class ShiftDimensionController extends Controller {

    	// Class initializer obtains resources from the correct resource bundle
        private Logger logger = Logger.getLogger(this.getClass().getName(),"com.ibm.wbimonitor.dashboard.client.i18n.dimensional_message");
        private ListBox list;
        private boolean isUp;
        private ToolbarButton up;
        private ToolbarButton down;
        private Button remove;

        /**
         * Constructor
         * <p>
         * @param list the axis list box whose selected item is moved
         * @param isUp true to move the item up, false to move it down
         * @param up the button used to move the selected list item up in the list
         * @param down the button used to move the selected list item down in the list
         * @param remove the button used to remove the selected list item from the list
         */
        ShiftDimensionController(ListBox list, boolean isUp, ToolbarButton up, ToolbarButton down, Button remove) {
            super();
            this.list = list;
            this.isUp = isUp;
            this.up = up;
            this.down = down;
            this.remove = remove;
        }

        /**
         * handleClickEvent
         * <p>
         * Moves the selected item of the list one position, unless it is
         * already at the top (up) or the bottom (down) of the list.
         */
        public boolean handleClickEvent(ClickEvent event) throws Exception {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(
                    WsLevel.FINER,
                    this.getClass().getName(),
                    "handleClickEvent(ClickEvent event = " + event + ")",
                    "Method Started");
            try {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(
                        WsLevel.FINEST,
                        this.getClass().getName(),
                        "ShiftDimensionController.handleClickEvent()",
                        "Moving " + (isUp ? "up" : "down") + " in " + list.getName());
                // Nothing happens when no item is selected. Nothing happens either when the item
                // is already at the top for up or at the bottom for down.
                int idx = list.getSelected();
                if (idx != -1) {
                    if (isUp && idx == 0) {
                        if (logger.isLoggable(WsLevel.FINER))
                            logger.logp(
                                WsLevel.FINER,
                                this.getClass().getName(),
                                "handleClickEvent(ClickEvent event = " + event + ")",
                                "Method Ended - return value = true");
                        return true;
                    }
                    if (!isUp && idx == list.size() - 1) {
                        if (logger.isLoggable(WsLevel.FINER))
                            logger.logp(
                                WsLevel.FINER,
                                this.getClass().getName(),
                                "handleClickEvent(ClickEvent event = " + event + ")",
                                "Method Ended - return value = true");
                        return true;
                    }
                    String str = list.get(idx);
                    String member = (String) list.getUserObject(idx);
                    // The move is a remove followed by an insert at the neighbouring index, and
                    // display text and user object move together. For [A, B, C] with B at index 1,
                    // up gives [A, C] and then [B, A, C], and B stays selected at 0.
                    // setButtonState(0, 3) then disables up and leaves down enabled.
                    list.remove(idx);
                    int newIdx = isUp ? idx - 1 : idx + 1;
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(
                            WsLevel.FINEST,
                            this.getClass().getName(),
                            "ShiftDimensionController.handleClickEvent()",
                            "moved item = " + str + " new idx = " + newIdx);
                    list.insert(newIdx, str, member);
                    list.setSelected(newIdx);
                    list.changed();
                    setButtonState(newIdx, list.size());
                }
            } catch (Exception ex) {
                logger.logp(
                    WsLevel.SEVERE,
                    this.getClass().getName(),
                    "handleClickEvent(ClickEvent event = " + event + ")",
                    "exception.occurred",
                    ex);
                throw ex;
            }
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(
                    WsLevel.FINER,
                    this.getClass().getName(),
                    "handleClickEvent(ClickEvent event = " + event + ")",
                    "Method Ended - return value = true");
            return true;
        }

        /**
         * setButtonState
         * <p>
         * Enables or disables the up and down buttons for the new position
         * of the selected item and enables the remove button.
         *
         * @param idx the new index of the selected item
         * @param size the number of items in the list
         */
        private void setButtonState(int idx, int size) throws Exception {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, this.getClass().getName(), "setButtonState()", "Method Started");
            try {
                // A button changes only when its state differs, and each change is followed by
                // changed() so the client redraws it. Up is enabled above index 0 in a list of two
                // or more items and disabled at index 0; down works the same way at size - 1.
                if (up.isDisabled() && size > 1 && idx > 0) {
                    up.setDisabled(false);
                    up.changed();
                } else if (!up.isDisabled() && idx == 0) {
                    up.setDisabled(true);
                    up.changed();
                }
                if (down.isDisabled() && size > 1 && idx < size - 1) {
                    down.setDisabled(false);
                    down.changed();
                } else if (!down.isDisabled() && idx == size - 1) {
                    down.setDisabled(true);
                    down.changed();
                }
                // The moved item stays selected, so remove is enabled.
                if (remove.isDisabled()) {
                    remove.setDisabled(false);
                    remove.changed();
                }
            } catch (Exception ex) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "setButtonState()", "exception.occurred", ex);
                throw ex;
            }
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, this.getClass().getName(), "setButtonState()", "Method Ended");
        }

        /**
         * setDisabled
         * <p>
         * Disables the up, down and remove buttons.
         */
        private void setDisabled() throws Exception {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, this.getClass().getName(), "setDisabled()", "Method Started");
            try {
                // Turns off the up, down and remove buttons of this axis, touching only those
                // currently enabled.
                if (!up.isDisabled()) {
                    up.setDisabled(true);
                    up.changed();
                }
                if (!down.isDisabled()) {
                    down.setDisabled(true);
                    down.changed();
                }
                if (!remove.isDisabled()) {
                    remove.setDisabled(true);
                    remove.changed();
                }
            } catch (Exception ex) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "setDisabled()", "exception.occurred", ex);
                throw ex;
            }
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, this.getClass().getName(), "setDisabled()", "Method Ended");
        }
    }

    /**
     * SelectedDimensionsController 
     * <p> 
     * Listener for an axis listBox; the add, remove and up and down buttons
     * are associated with the listbox
     * <p>
     * @see PivotDimensionController
     * @see UnselectedDimensionsController
     */
    class SelectedDimensionsController extends Controller {

    	// Class initializer obtains resources from the correct resource bundle
        private Logger logger = Logger.getLogger(this.getClass().getName(),"com.ibm.wbimonitor.dashboard.client.i18n.dimensional_message");
        private ToolbarButton up;
        private ToolbarButton down;
        private Button remove;
        private Button rowAddButton;
        private Button columnAddButton;
        private Button pageAddButton;
        private ListBox unselectedListBox;
        private DimensionalConfigBean configBean;
        
        /**
         * Constructor
         * <p>
         * @param configBean the configuration bean used to obtain information from the portlet
         * @param upButton the button used to move selected list item up in the list
         * @param downButton the button used to move selected list item down in the list
         * @param removeButton the button used to remove the selected list item
         * from the list
         * @param rowAddButton the button used to add the list item that is selected in unused items list
         *  to the list of Rows
         * @param columnAddButton the button used to add the list item that is selected in unused items list
         *  to the list of columns
         * @param pageAddButton the button used to add the list item that is selected in unused items list
         *  to the list of pages
         * @param unselectedListBox the list box used to store list selections for dimensions not currently
         *  being used on the axes. 
         */
        SelectedDimensionsController(
            DimensionalConfigBean configBean,
            ToolbarButton upButton,
            ToolbarButton downButton,
            Button removeButton,
            Button rowAddButton,
            Button columnAddButton,
            Button pageAddButton,
            ListBox unselectedListBox) {
            super();
            this.configBean = configBean;
            this.up = upButton;
            this.down = downButton;
            this.remove = removeButton;
            this.rowAddButton = rowAddButton;
            this.columnAddButton = columnAddButton;
            this.pageAddButton = pageAddButton;
            this.unselectedListBox = unselectedListBox;
        }

        /**
         * handleSelectionChangedEvent
         * <p>
         * Enables the up, down and remove buttons according to the selection
         * in the axis list, disables the add buttons and clears the selection
         * of the unused dimensions list.
         */
        public boolean handleSelectionChangedEvent(SelectionChangedEvent event) throws Exception {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, this.getClass().getName(),
                    "handleSelectionChangedEvent(SelectionChangedEvent event = " + event + ")",
                    "Method Started");
            Component c = event.getComponent();
            c.getName();

            if (c instanceof ListBox) {                
                ListBox srcList = (ListBox) c;
                int idx = srcList.getSelected();
                // Up is enabled only for a selection below the top of a list with at least two
                // items; otherwise it is disabled.
                if (srcList.size() > 1 && idx > 0) {
                    if (up.isDisabled()) {
                        up.setDisabled(false);
                        up.changed();
                    }
                } else if (!up.isDisabled()) {
                    up.setDisabled(true);
                    up.changed();
                }

                if (srcList.size() > 1 && idx < srcList.size() - 1) {
                    if (down.isDisabled()) {
                        down.setDisabled(false);
                        down.changed();
                    }
                } else if (!down.isDisabled()) {
                    down.setDisabled(true);
                    down.changed();
                }

                // Any selection change in an axis list enables its remove button.
                if (remove.isDisabled()) {
                    remove.setDisabled(false);
                    remove.changed();
                }

                // if this list has selections then can't select the other ones
                if (!rowAddButton.isDisabled()) {
                    rowAddButton.setDisabled(true);
                    rowAddButton.changed();
                }
                if (!columnAddButton.isDisabled()) {
                    columnAddButton.setDisabled(true);
                    columnAddButton.changed();
                }
                if (!pageAddButton.isDisabled()) {
                    pageAddButton.setDisabled(true);
                    pageAddButton.changed();
                }
                // Clearing the unused list's selection keeps add and remove from applying at the
                // same time. UnselectedDimensionsController does the reverse for the axis lists.
                if (unselectedListBox.getSelected() > -1) {
                    unselectedListBox.setSelected(-1);
                    unselectedListBox.changed();
                }

            }
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(
                    WsLevel.FINER,
                    this.getClass().getName(),
                    "handleSelectionChangedEvent(SelectionChangedEvent event = " + event + ")",
                    "Method Ended - return value = false");
            return false;
        }

    }

    /**
     * PivotDimensionController
     * <p> 
     * Listener for the add and remove buttons; moves the selected item
     * from one list box to another and updates the button states.
     *
     * @see SelectedDimensionsController
     * @see UnselectedDimensionsController
     */
    class PivotDimensionController extends Controller {
       	// Class initializer obtains resources from the correct resource bundle
        private Logger logger = Logger.getLogger(this.getClass().getName(),"com.ibm.wbimonitor.dashboard.client.i18n.dimensional_message");
        private ListBox listTo;
        private ListBox listFrom;
        private Button rowAddButton;
        private Button columnAddButton;
        private Button pageAddButton;
        private Button remove;
        private ToolbarButton up;
        private ToolbarButton down;
        
        // true for an add button, false for a remove button
        private boolean isAdd = false;
        
        /**
         * Constructor
         * <p>
         * @param isAdd boolean - true if this controls an add button, false for a remove button
         * @param listFrom the list box from which items are moved.
         * @param listTo the list box to which items are moved
         * @param rowAddButton the button used to add the list item that is selected in unused items list
         *  to the list of Rows
         * @param columnAddButton the button used to add the list item that is selected in unused items list
         *  to the list of columns
         * @param pageAddButton the button used to add the list item that is selected in unused items list
         *  to the list of pages
         * @param remove the button used to remove the selected list item
         * from the list
         * @param up the button used to move selected list item up in the list
         * @param down the button used to move selected list item down in the list
         */
        PivotDimensionController(
            boolean isAdd,
            ListBox listFrom,
            ListBox listTo,
            Button rowAddButton,
            Button columnAddButton,
            Button pageAddButton,
            Button remove,
            ToolbarButton up,
            ToolbarButton down) {
            super();
            this.isAdd = isAdd;
            this.listTo = listTo;
            this.listFrom = listFrom;
            this.rowAddButton = rowAddButton;
            this.columnAddButton = columnAddButton;
            this.pageAddButton = pageAddButton;
            this.remove = remove;
            this.up = up;
            this.down = down;
        }

        /**
         * handleClickEvent
         * <p>
         * Moves the selected item of the "from" list to the "to" list and
         * disables the buttons that no longer apply.
         */
        public boolean handleClickEvent(ClickEvent event) throws Exception {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(
                    WsLevel.FINER,
                    this.getClass().getName(),
                    "handleClickEvent(ClickEvent event = " + event + ")",
                    "Method Started");

            int idx = listFrom.getSelected();
            String str = "";

            // With nothing selected in the source list, no item moves and true is still returned.
            if (idx != -1) {
                str = listFrom.get(idx);
                String member = (String) listFrom.getUserObject(idx);
                listFrom.remove(idx);
                // The moved item is appended to the end of the target list, with display text and
                // user object kept together.
                listTo.add(str, member);
                listTo.changed();
                listFrom.changed();

                // After an add, nothing is selected in the unused list, so all three add buttons
                // are disabled. After a remove, the remove button of this axis is disabled.
                if (isAdd) {
                    if (!rowAddButton.isDisabled()) {
                        rowAddButton.setDisabled(true);
                        rowAddButton.changed();
                    }
                    if (!columnAddButton.isDisabled()) {
                        columnAddButton.setDisabled(true);
                        columnAddButton.changed();
                    }
                    if (!pageAddButton.isDisabled()) {
                        pageAddButton.setDisabled(true);
                        pageAddButton.changed();
                    }
                } else {
                    if (!remove.isDisabled()) {
                        remove.setDisabled(true);
                        remove.changed();
                    }
                }

                // The up/down buttons of this axis are disabled after both adds and removes,
                // because the moved item is no longer selected in the axis list.
                if (!up.isDisabled()) {
                    up.setDisabled(true);
                    up.changed();
                }
                if (!down.isDisabled()) {
                    down.setDisabled(true);
                    down.changed();
                }

            }
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(
                    WsLevel.FINER,
                    this.getClass().getName(),
                    "handleClickEvent(ClickEvent event = " + event + ")",
                    "Method Ended - return value = true");
            return true;
        }
    }

    /**
     * UnselectedDimensionsController 
     * <p> 
     * Listener for the unused dimensions list box; enables the add buttons
     * and disables the remove and up/down buttons of the axis lists.
     *
     * @see PivotDimensionController
     * @see SelectedDimensionsController
     */
    class UnselectedDimensionsController extends Controller {

    	// Class initializer obtains resources from the correct resource bundle
        private Logger logger = Logger.getLogger(this.getClass().getName(),"com.ibm.wbimonitor.dashboard.client.i18n.dimensional_message");
        private ToolbarButton upRows,
            upColumns,
            upPages,
            downRows,
            downColumns,
            downPages;
        private Button rowAddButton;
        private Button columnAddButton;
        private Button pageAddButton;
        private Button rowRemoveButton;
        private Button columnRemoveButton;
        private Button pageRemoveButton;
        private ListBox listRowDims;
        private ListBox listColumnDims;
        private ListBox listPageDims;
        private DimensionalConfigBean configBean;

        /**
         * Constructor
         * <p>
         * 
         * @param configBean the bean passed to each of the components that are managed by this portlet, used to
         *  obtain resources from the resource bundle
         * @param rowAddButton the button used to add selected list item from unassigned items ListBox into 
         * 	the Row dimensions axis list
         * @param columnAddButton the button used to add selected list item from unassigned items ListBox into 
         *  the Column dimensions axis list
         * @param pageAddButton the button used to add selected list item from unassigned items ListBox into 
         *  the Pages (slicer) dimensions axis list
         * @param rowRemoveButton the button used to remove a selected item from the Row dimensions axis list and
         *  add it to the unassigned items list
         * @param columnRemoveButton the button used to remove a selected item from the column dimensions axis list 
         *  and add it to the unassigned items list
         * @param pageRemoveButton the button used to remove a selected item from the Pages (slicer) dimensions 
         *  axis list and add it to the unassigned items list
         * @param upRows the button used to move the selected dimension up one position in the Row dimensions 
         *  axis list
         * @param downRows the button used to move the selected dimension down one position in the Rows dimensions 
         *  axis list
         * @param upColumns the button used to move the selected dimension up one position in the Column dimensions 
         *  axis list
         * @param downColumns the button used to move the selected dimension down one position in the Column dimensions 
         *  axis list
         * @param upPages the button used to move the selected dimension up one position in the Pages (slicer) dimensions 
         *  axis list
         * @param downPages the button used to move the selected dimension down one position in the Pages (slicer) dimensions 
         *  axis list
         * @param listRowDims the dimension axis listbox for the Rows axis
         * @param listColumnDims the dimension axis listbox for the Columns axis
         * @param listPageDims the dimension axis listbox for the Pages axis
         * 
         */
        UnselectedDimensionsController(
            DimensionalConfigBean configBean,
            Button rowAddButton,
            Button columnAddButton,
            Button pageAddButton,
            Button rowRemoveButton,
            Button columnRemoveButton,
            Button pageRemoveButton,
            ToolbarButton upRows,
            ToolbarButton downRows,
            ToolbarButton upColumns,
            ToolbarButton downColumns,
            ToolbarButton upPages,
            ToolbarButton downPages,
            ListBox listRowDims,
            ListBox listColumnDims,
            ListBox listPageDims) {
            super();
            this.configBean = configBean;
            this.rowAddButton = rowAddButton;
            this.columnAddButton = columnAddButton;
            this.pageAddButton = pageAddButton;
            this.rowRemoveButton = rowRemoveButton;
            this.columnRemoveButton = columnRemoveButton;
            this.pageRemoveButton = pageRemoveButton;
            this.upRows = upRows;
            this.downRows = downRows;
            this.upColumns = upColumns;
            this.downColumns = downColumns;
            this.upPages = upPages;
            this.downPages = downPages;
            this.listRowDims = listRowDims;
            this.listColumnDims = listColumnDims;
            this.listPageDims = listPageDims;
        }

        /**
         * handleSelectionChangedEvent
         * <p>
         * When the unused dimensions list has items, enables the add buttons,
         * disables the remove and up/down buttons and clears the selections
         * of the axis lists.
         */
        public boolean handleSelectionChangedEvent(SelectionChangedEvent event) throws Exception {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, this.getClass().getName(),
                    "handleSelectionChangedEvent(SelectionChangedEvent event = " + event + ")",
                    "Method Started");
            Component c = event.getComponent();
            c.getName();

            if (c instanceof ListBox) {
                // The add buttons are enabled whenever the unused list has items, whatever its
                // selection. The remove and up/down buttons of all three axes are disabled and the
                // axis selections cleared.
                if (((ListBox) c).size()>0) {
                    if (rowAddButton.isDisabled()) {
                        rowAddButton.setDisabled(false);
                        rowAddButton.changed();
                    }
                    if (columnAddButton.isDisabled()) {
                        columnAddButton.setDisabled(false);
                        columnAddButton.changed();
                    }
                    if (pageAddButton.isDisabled()) {
                        pageAddButton.setDisabled(false);
                        pageAddButton.changed();
                    }
                    if (!rowRemoveButton.isDisabled()) {
                        rowRemoveButton.setDisabled(true);
                        rowRemoveButton.changed();

                    }
                    if (!columnRemoveButton.isDisabled()) {
                        columnRemoveButton.setDisabled(true);
                        columnRemoveButton.changed();
                    }
                    if (!pageRemoveButton.isDisabled()) {
                        pageRemoveButton.setDisabled(true);
                        pageRemoveButton.changed();
                    }
                    if (!upRows.isDisabled()) {
                        upRows.setDisabled(true);
                        upRows.changed();
                    }
                    if (!downRows.isDisabled()) {
                        downRows.setDisabled(true);
                        downRows.changed();
                    }
                    if (!upColumns.isDisabled()) {
                        upColumns.setDisabled(true);
                        upColumns.changed();
                    }
                    if (!downColumns.isDisabled()) {
                        downColumns.setDisabled(true);
                        downColumns.changed();
                    }
                    if (!upPages.isDisabled()) {
                        upPages.setDisabled(true);
                        upPages.changed();
                    }
                    if (!downPages.isDisabled()) {
                        downPages.setDisabled(true);
                        downPages.changed();
                    }
                    // unselect the axis lists
                    if (listRowDims.getSelected() > -1) {
                        listRowDims.setSelected(-1);
                        listRowDims.changed();
                    }
                    if (listColumnDims.getSelected() > -1) {
                        listColumnDims.setSelected(-1);
                        listColumnDims.changed();
                    }
                    if (listPageDims.getSelected() > -1) {
                        listPageDims.setSelected(-1);
                        listPageDims.changed();
                    }

                }

                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(
                        WsLevel.FINER,
                        this.getClass().getName(),
                        "handleSelectionChangedEvent(SelectionChangedEvent event = " + event + ")",
                        "Method Ended - return value = false");
                return false;
            }

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(
                    WsLevel.FINER,
                    this.getClass().getName(),
                    "handleSelectionChangedEvent(SelectionChangedEvent event = " + event + ")",
                    "Method Ended - return value = false");
            return false;
        }

    }
}
