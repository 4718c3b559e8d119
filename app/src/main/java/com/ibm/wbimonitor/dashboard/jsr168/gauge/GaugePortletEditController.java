/*
 * Handles the edit mode of a gauge portlet's UI model: choosing which KPIs are shown, how the
 * gauges are laid out, and the ranges of a single KPI, with the results written into the manager's
 * edit bean. UI events arrive at the action methods. actionEditOK gathers the checked KPI boxes
 * and the layout radio buttons, while actionUpdatekpi reads the range grid row by row into range
 * beans. The range grid is a separate GridBlox found by the name stored as the user object of the
 * gridPage container, and actionAppendRowButton grows it by cloning its last row. Resetting ranges
 * takes two steps: actionResetDefaults keeps the top-level container in a field and asks for
 * confirmation, then action(MessageBox, String) reloads the grid from the KPI defaults.
 */
package com.ibm.wbimonitor.dashboard.jsr168.gauge;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.DataBlox;
import com.alphablox.blox.GridBlox;
import com.alphablox.blox.ResultSetBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.CheckBox;
import com.alphablox.blox.uimodel.core.ClientLink;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Controller;
import com.alphablox.blox.uimodel.core.Edit;
import com.alphablox.blox.uimodel.core.IMessageCallback;
import com.alphablox.blox.uimodel.core.MessageBox;
import com.alphablox.blox.uimodel.core.RadioButton;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.Style;
import com.alphablox.blox.uimodel.core.event.ModelEvent;
import com.alphablox.blox.uimodel.core.grid.Grid;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.alphablox.blox.uimodel.core.grid.GridRow;
import com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletConstants;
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
 * Serves as controller for the edit components and, through IMessageCallback, receives the answer
 * to the reset-defaults confirmation box. One instance keeps the manager, the KPI-selection grid
 * and the wrapper's component model for its whole life. Each method named action… catches its own
 * exceptions, reports them and shows an error message box instead of rethrowing.
 */
public class GaugePortletEditController extends Controller implements IMessageCallback {

    public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * Logger tied to the gauge message bundle. Every log call is guarded by isLoggable, so the
     * message strings, which concatenate the event, are only built when that level is enabled.
     */
    private static Logger logger = Logger
            .getLogger(
                    GaugePortletEditController.class.getName(),
                    "com.ibm.wbimonitor.dashboard.jsr168.i18n.gauge_message");

    private GaugePortletManager manager;
    /**
     * Grid whose check boxes select the displayed KPIs; updateKpiList takes each check box's name
     * as a KPI ID. The range grid is a different GridBlox, looked up through the blox context.
     */
    private GridBlox gridBlox;
    /**
     * Component model of the wrapper blox. It is the root searched for layoutContainerPage,
     * gridPage and hiddenKpiId, and the owner of the error message boxes.
     */
    private ComponentContainer container;
    static String editContainerName = "editContainer";
    /**
     * Name of the Edit component inside range-grid cells. A cell without this edit is read from
     * its user object instead, as duration cells are.
     */
    static String rangeEditName = "rangeEdit";
    /**
     * Names of the four Edit components that a duration cell holds for its days, hours, minutes
     * and seconds parts.
     */
    private static String daysEditName = "daysEdit";
    private static String hoursEditName = "hoursEdit";
    private static String minutesEditName = "minutesEdit";
    private static String secondsEditName = "secondsEdit";
    /**
     * Top-level container captured by actionResetDefaults and read back in action(MessageBox,
     * String); it stays null until a reset has been requested.
     */
    private ComponentContainer topContainer = null;

    /**
     * Builds the controller and immediately aligns the layout controls with the edit bean, so the
     * edit view opens showing the saved layout.
     */
    public GaugePortletEditController(GaugePortletManager manager,
            GridBlox grid, ContainerBlox wrapperBlox) throws Exception {
        this.gridBlox = grid;
        this.container = wrapperBlox.getBloxModel();
        this.manager = manager;

        //set up the layout flags:
        this.synchronize();
        this.synchronizeLayout();
    }

    /**
     * This method is called at startup. It sets the layout radio buttons and grid size fields
     * from the layout stored in the edit bean.
     * 
     * @throws Exception 
     */
    public void synchronizeLayout() throws Exception {
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, this.getClass().getName(), "synchronizeLayout()", "Method Started");
        }

        ComponentContainer lcp = (ComponentContainer) container
                .searchForComponent("layoutContainerPage");
        RadioButton horButton = lcp.getRadioButton("horizontal");
        RadioButton vertButton = lcp.getRadioButton("vertical");
        RadioButton gridButton = lcp.getRadioButton("grid");
        Layout layout = manager.getEditBean().getLayout();
        Edit colCount = lcp.getEdit("col_count_parameter");
        Edit rowCount = lcp.getEdit("row_count_parameter");
        // The three radio buttons share one group name, so checking one of them unchecks the
        // others.
        horButton.setGroupName("layout_parameter");
        vertButton.setGroupName("layout_parameter");
        gridButton.setGroupName("layout_parameter");
        // A saved horizontal or vertical layout, or no layout at all, disables the row and column
        // fields, which only a grid uses. A grid layout keeps them enabled and fills in its saved
        // counts, for example 2 and 3. A direction that matches none of the three leaves every
        // button unchecked.
        if (layout != null) {
            if (layout.getDirection().equals("horizontal")) {
                horButton.setChecked(true);
                horButton.setSelected(false);
                colCount.setDisabled(true);
                rowCount.setDisabled(true);
            } else if (layout.getDirection().equals("vertical")) {
                vertButton.setChecked(true);
                vertButton.setSelected(false);
                colCount.setDisabled(true);
                rowCount.setDisabled(true);
            } else if (layout.getDirection().equals("grid")) {
                gridButton.setChecked(true);
                gridButton.setSelected(false);
                colCount.setValue(String.valueOf(layout.getColCount()));
                rowCount.setValue(String.valueOf(layout.getRowCount()));
            }
        } else {
            horButton.setChecked(true);
            colCount.setDisabled(true);
            rowCount.setDisabled(true);
        }
        // Marks the layout page as changed so the new button and field states are rendered.
        lcp.changed();
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, this.getClass().getName(), "synchronizeLayout()", "Method Ended");
        }
    }

    /**
     * This method is called to update the kpi list in the editbean, so that changes are saved. 
     * @throws ServerBloxException
     */
    public void updateKpiList() throws ServerBloxException {
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, this.getClass().getName(), "updateKpiList()", "Method Started");
        }

        // Visits every check box in the KPI grid in the order the search returns them. Each
        // checked box adds one SimpleKpi whose ID is the box's name, so the displayed list is
        // rebuilt from scratch rather than patched.
        ArrayList checkBoxes = gridBlox.getBloxModel().searchForAllComponents(CheckBox.class);
        GaugePortletBean bean = manager.getEditBean();// get bean for this portlet
        ArrayList kpis = bean.getDisplayedKpiIDs();// get all the kpis from the bean
        // Clearing first means an unchecked box drops its KPI; with no box checked, the list ends
        // up empty.
        kpis.clear();// remove all kpis

        // consider each kpi
        for (int i = 0; i < checkBoxes.size(); i++) {
            CheckBox chk = (CheckBox) checkBoxes.get(i);
            if (chk.isChecked()) {
                // create a simple kpi object with the kpiid.
                GaugePortletBean.SimpleKpi simpleKpi = bean.new SimpleKpi();
                simpleKpi.setKpiID(chk.getName());
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, this.getClass().getName(), "updateKpiList()", "Updating bean with display KPIID = " + simpleKpi.getKpiID());
                // add it to the bean.
                kpis.add(simpleKpi);
            }
        }
        bean.setDisplayedKpiIDs(kpis);
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, this.getClass().getName(), "updateKpiList()", "Method Ended");
        }
    }

    /**
     * This method is called to update the layout from the radio buttons.
     * @param event
     * @return false if the grid size entered is not valid, true otherwise
     * @throws Exception
     */
    public boolean updateLayout(ModelEvent event) throws ServerBloxException, Exception {
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, this.getClass().getName(), "updateLayout(ModelEvent event = "+event+")", "Method Started");
        }

        //get resource bundle
        ResourceBundle rb = manager.getMessageBundle();

        ComponentContainer lcp = (ComponentContainer) container
        .searchForComponent("layoutContainerPage");
        // In one radio group at most one button is checked. If none is checked, the bean keeps its
        // previous layout and the method still returns true.
        if (lcp.getRadioButton("horizontal").isChecked()) {
            Layout newLayout = new Layout("horizontal");
            manager.getEditBean().setLayout(newLayout);
        }
        if (lcp.getRadioButton("vertical").isChecked()) {
            Layout newLayout = new Layout("vertical");
            manager.getEditBean().setLayout(newLayout);
        }
        if (lcp.getRadioButton("grid").isChecked()) {
            Edit row = lcp.getEdit("row_count_parameter");
            Edit col = lcp.getEdit("col_count_parameter");
            int rows, cols;
            // Each count is validated on its own, and the first failure shows its own alert and
            // returns false before a grid layout is stored. Zero passes the sign check; text such
            // as "3a" or an empty field fails parseInt.
            try {
                rows = Integer.parseInt(row.getValue());
                if (rows < 0) {
                    MessageBox.message(container, rb.getString("websphere.business.monitor.alert"), 
                            rb.getString("enter.positive.rows"));
                    return false;
                }
            } catch (NumberFormatException nfe) {
                MessageBox.message(container, rb.getString("websphere.business.monitor.alert"), 
                        rb.getString("enter.valid.row.number"));
                return false;
            }
            try {
                cols = Integer.parseInt(col.getValue());
                if (cols < 0) {
                    MessageBox.message(container, rb.getString("websphere.business.monitor.alert"), 
                            rb.getString("enter.positive.cols"));
                    return false;
                }
            } catch (NumberFormatException nfe) {
                MessageBox.message(container, rb.getString("websphere.business.monitor.alert"), 
                        rb.getString("enter.valid.col.number"));
                return false;
            }
            // The grid must have at least one cell per displayed KPI, which depends on
            // updateKpiList having refreshed the list first. Example: 2 rows by 2 columns with 5
            // KPIs gives 4 < 5 and is rejected, while 2 by 3 is accepted. With no KPIs displayed,
            // even 0 by 0 passes.
            if ((rows * cols) < manager.getEditBean().getDisplayedKpiIDs().size()){
                MessageBox.message(container, rb.getString("websphere.business.monitor.alert"), 
                        rb.getString("enter.larger.grid"));
                return false;
            }

            Layout newLayout = new Layout(rows, cols);
            manager.getEditBean().setLayout(newLayout);
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, this.getClass().getName(), "updateLayout()", "Updating layout setting in bean:  " + manager.getEditBean().getLayout().getDirection());
            }

        }
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, this.getClass().getName(), "updateLayout(ModelEvent event = "+event+")", "Method Ended");
        }
        return true;
    }

    /**
     * This method is called to update the kpi in the editbean.
     * @param editKpiModel  The gridModel of the window to be edited.
     * @throws Exception 
     */
    public void updateEditKpi(Grid editKpiModel) throws Exception {

        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, this.getClass().getName(), "updateEditKpi(Grid grid = "+editKpiModel+")", "Method Started");
        }
        
        GaugePortletBean bean = manager.getEditBean();
        // The KPI being edited is identified by the title of the hidden hiddenKpiId static, not by
        // the grid passed in.
        String kpiID = (container.getStatic("hiddenKpiId")).getTitle();

        // The bean's updated KPI object is changed in place and then stored back. Its ID is set
        // before updateRanges runs, because updateRanges reads the ID from the bean's updated KPI
        // to look up the KPI definition.
        GaugePortletBean.SimpleKpi modKpi = bean.getUpdatedKpi();
        modKpi.setKpiID(kpiID);
        modKpi.setRangeBeans(updateRanges());
        bean.setUpdatedKpi(modKpi);
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, this.getClass().getName(), "updateEditKpi(Grid grid = "+editKpiModel+")", "Method Ended");
        }
    }

    /**
     * This method is called to update the ranges in the editBean.
     * @return the updated range beans
     * @throws Exception 
     */
    private ArrayList updateRanges() throws Exception {
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, this.getClass().getName(), "updateRanges()", "Method Started");
        }

        GaugePortletBean bean = manager.getEditBean();
        GaugePortletBean.SimpleKpi modKpi = bean.getUpdatedKpi();
        // The existing range list is emptied and refilled, so the result holds exactly one bean
        // per data row of the range grid.
        ArrayList rangeBeans = modKpi.getRangeBeans();
        rangeBeans.clear();
        String kpiID = modKpi.getKpiID();

        // Finds the range grid by name: gridPage carries the GridBlox name as its user object, and
        // the blox context resolves that name.
        ComponentContainer componentContainer = container.getComponentContainer("gridPage");
        String grid = (String) componentContainer.getUserObject();
        BloxContext bc = manager.getBloxContext();
        GridBlox rangeTuplesGrid = (GridBlox) bc.getBlox(grid);
        Grid rangeGridModel = rangeTuplesGrid.getBloxModel().getGrid();
        int rowCount = rangeGridModel.getRowCount();
        RepositoryHandler repositoryHandler = manager.getRepositoryHandler();
        KpiBean kpiBean = repositoryHandler.getKpiBeanById(kpiID);
        // Decides how values are read. A PERCENTAGE range type is treated as plain numbers;
        // otherwise the KPI's data type decides, and DURATION switches end values to user objects.
        // Example: range type PERCENTAGE with data type DURATION still leaves isDuration false.
        String rangeDataType = kpiBean.getRangeType();
        boolean isDuration = false;
        if (!"PERCENTAGE".equalsIgnoreCase(rangeDataType)) {
            rangeDataType = kpiBean.getDataType();
            if (rangeDataType.equalsIgnoreCase("DURATION"))
                isDuration = true;
        }

        // get all the ranges, skip header row.
        for (int i=0; i<rowCount-1; i++ ) {

            // get range name
            String rangeName = rangeGridModel.getCell(i+1,0).getEdit(rangeEditName).getValue();

            // get start value
            String startString = null;
            // Grid columns are fixed: 0 name, 1 start, 2 end, 3 color, 4 range ID. Row 0 is the
            // header, so data row i sits at grid row i+1. A start cell without a range edit keeps
            // its value as its user object.
            GridCell startCell = rangeGridModel.getCell(i+1,1);
            Edit startEdit = startCell.getEdit(rangeEditName);
            if (startEdit != null)
                startString = startEdit.getValue();
            else
                startString = (String)startCell.getUserObject();
            // BigDecimal rejects non-numeric text with NumberFormatException. That exception
            // leaves this method and is handled by actionUpdatekpi's catch block.
            BigDecimal startValue = new BigDecimal(startString);

            // get end value
            String endString = null;
            GridCell endCell = rangeGridModel.getCell(i+1,2);
            Edit endEdit = endCell.getEdit(rangeEditName);
            Edit dayEdit = endCell.getEdit(daysEditName);
            // End values come from one of three places: a duration cell's user object; the range
            // edit, only on the last data row (i == rowCount-2); or the plain cell value, which is
            // how actionAppendRowButton leaves earlier rows. Example: with a header and three data
            // rows, rowCount is 4 and only i = 2 reads the edit.
            if (isDuration)
                endString = (String)endCell.getUserObject();
            else if (i == rowCount-2){
                endString = endEdit.getValue();
            }
            else
                endString = endCell.getValue();
            BigDecimal endValue = new BigDecimal(endString);

            // get the color
            GridCell stylingCell = rangeGridModel.getCell(i+1,3);
            // The color is the background of the colorStatic's style, which is where
            // actionAppendRowButton puts it.
            String color = stylingCell.getStatic("colorStatic").getStyle().getBackgroundColor();

            // the last cell holds the range ID as its user object.
            GridCell lastCell = rangeGridModel.getCell(i+1,4);

            // get the rangeID
            String rangeID = (String)lastCell.getUserObject();

            // lookup kpi rangeBean by ID
            KpiRangeBean oldRangeBean = repositoryHandler.getKpiRangeBeanByKpiRangeId(rangeID);

            // a range that is new or was changed gets its row index as ID.
            if (oldRangeBean == null) {
                // A range keeps its ID only when the repository knows that ID and its name, start
                // and end all still match. Otherwise the row index becomes the ID. Example: the
                // third data row (i = 2) whose end changed from 50 to 60 is saved with ID "2".
                rangeID = String.valueOf(i);
            }
            else{
                // compareTo ignores scale, so 50 and 50.00 count as unchanged, whereas equals
                // would treat them as different.
                BigDecimal oldBeanStartValue = oldRangeBean.getStartValue();
                BigDecimal oldBeanEndValue = oldRangeBean.getEndValue();
                if (!oldRangeBean.getName().equals(rangeName) ||
                                oldBeanStartValue.compareTo(startValue) != 0 ||
                                oldBeanEndValue.compareTo(endValue) != 0){
                        rangeID = String.valueOf(i);
                }
            }
            if (logger.isLoggable(WsLevel.FINEST)){
                logger.logp(WsLevel.FINEST, this.getClass().getName(), "updateRanges()", "Setting rangeBean: kpiRangeId =  " + rangeID + ", kpiID = " + kpiID + ", startValue = " + startValue + ", endValue = " + endValue + ", rangeName = " + rangeName + ", color = " + color + ", index = " + i);
            }
            // save the range with its row index.
            rangeBeans.add(new ExtendedKpiRangeBean(rangeID, kpiID, startValue, endValue, rangeName, color, i));
        }
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, this.getClass().getName(), "updateRanges()", "Method Ended");
        }

        // Returns the same list object that the updated KPI holds; updateEditKpi sets it on the
        // KPI again.
        return rangeBeans;
    }

    /**
     * This method is called when the user clicks the OK button in the edit window. It saves the displayed KPIs
     * and the layout to the edit bean and, if the layout is valid, shows the dashboard's window again.
     * @param event
     */
    public void actionEditOK(ModelEvent event) {

        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, this.getClass().getName(), "actionEditOK(ModelEvent event = "+event+")", "Method Started");
        }

        boolean success = true;
        
        // The KPI list is written first so that updateLayout's grid-size check counts the newly
        // chosen KPIs. A rejected layout does not undo that list; it only skips the return to the
        // dashboard window, so the edit view stays open with the alert.
        try{

            //update the display list in the edit bean
            this.updateKpiList();

            //update layout
            if (!this.updateLayout(event)){
                success = false;
            }

            if (success){
                // notify the dashboard
                ClientLink link = (ClientLink) event.getComponent()
                .getUserObject();
                // The component that raised the event carries the dashboard's ClientLink as its
                // user object; showing that link leaves the edit window.
                container.getDispatcher().showBrowserWindow(link);
            }
        }
        catch(Exception e){
            // The failure is recorded through FFDC, logged at SEVERE when that level is enabled,
            // and reported in a message box; the exception is not rethrown.
            com.ibm.ws.ffdc.FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortletEditController.actionEditOK",
                    "506", this);
            ResourceBundle rb = manager.getMessageBundle();

            if (logger.isLoggable(WsLevel.SEVERE)){
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "actionEditOK(ModelEvent event = "+event+")", rb.getString("exception.edit.ok"), e);
            }
            MessageBox.message(container, 
                    rb.getString("validation.error"), rb.getString("exception.edit.ok"));
        }

        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, this.getClass().getName(), "actionEditOK(ModelEvent event = "+event+")", "Method Ended");
        }
    }

    /**
     * This method is called when the user clicks the cancel button in the edit window. It shows the
     * dashboard's window again without saving.
     * @param event
     */
    public void actionCancel(ModelEvent event) {
        
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, this.getClass().getName(), "actionCancel(ModelEvent event = "+event+")", "Method Started");
        }
        
        try {
            //notify the dashboard
            ClientLink link = (ClientLink) event.getComponent()
            .getUserObject();
            // Nothing is written to the edit bean here, so the bean keeps the KPIs and layout it
            // had before this edit session's OK.
            container.getDispatcher().showBrowserWindow(link);
        } catch (Exception e) {
            com.ibm.ws.ffdc.FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortletEditController.actionCancel",
                    "544", this);
            ResourceBundle rb = manager.getMessageBundle();

            if (logger.isLoggable(WsLevel.SEVERE)){
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "actionCancel(ModelEvent event = "+event+")", rb.getString("exception.edit.cancel"), e);
            }
            MessageBox.message(container, 
                    rb.getString("validation.error"), rb.getString("exception.edit.cancel"));
        }

        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, this.getClass().getName(), "actionCancel(ModelEvent event = "+event+")", "Method Ended");
        }
    }

    /**
     * This method is called when the user clicks the OK button below a kpi edit window. It saves the
     * new range values and colors, shows the grid page again and notifies the dashboard.
     * @param e
     * @throws Exception 
     */
    public void actionUpdatekpi(ModelEvent e) throws Exception {
        
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, this.getClass().getName(), "actionUpdatekpi(ModelEvent event = "+e+")", "Method Started");
        }
        
        try {
            // Looks up the pages from the event's top-level container. The variable names differ
            // from the page names: rangePropertiesPage holds editModeledPage, and rangePage holds
            // rangePropertiesPage.
            ComponentContainer top = (ComponentContainer) ((e.getComponent()
                    .getTopLevelContainer()));
            ComponentContainer rangePropertiesPage = top
            .getComponentContainer("editModeledPage");
            ComponentContainer gridPage = top
            .getComponentContainer("gridPage");
            ComponentContainer layoutContainerPage = gridPage
            .getComponentContainer("layoutContainerPage");
            ComponentContainer rangePage = top
            .getComponentContainer("rangePropertiesPage");
            // Resolves the range grid the same way updateRanges does, through the name stored on
            // gridPage.
            String gridID = (String) gridPage.getUserObject();
            BloxContext bc = manager.getBloxContext();
            GridBlox gridBlox = (GridBlox) bc.getBlox(gridID);
            Grid editKpiModel = gridBlox.getBloxModel().getGrid();

            //save the edited kpi from the grid into the edit bean
            manager.getEditBean().deleteEditedKpi();
            // deleteEditedKpi is called on the bean first; then updateEditKpi fills the bean's
            // updated KPI from the range grid. A bad number in the grid throws here, so the pages
            // are not switched and the error box appears instead.
            this.updateEditKpi(editKpiModel);
            //hide the kpipage and show the gridpage
            layoutContainerPage.setVisible(true);
            // Switches the view back: layoutContainerPage and gridPage become visible, and both
            // KPI edit pages are hidden.
            rangePropertiesPage.setVisible(false);
            rangePage.setVisible(false);
            gridPage.setVisible(true);

            // Called after all four visibility changes so they are rendered together, before the
            // dashboard link is shown.
            top.changed();
            //notify the dashboard
            ClientLink link = (ClientLink) e.getComponent().getUserObject();
            container.getDispatcher().showBrowserWindow(link);

        } catch (Exception ex) {
            com.ibm.ws.ffdc.FFDCFilter.processException(ex,
                    "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortletEditController.actionUpdatekpi",
                    "610", this);
            ResourceBundle rb = manager.getMessageBundle();

            if (logger.isLoggable(WsLevel.SEVERE)){
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "actionUpdatekpi(ModelEvent event = "+e+")", rb.getString("exception.edit.updateKpi"), ex);
            }
            MessageBox.message(container, 
                    rb.getString("validation.error"), rb.getString("exception.edit.updateKpi"));
        }

        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, this.getClass().getName(), "actionUpdatekpi(ModelEvent event = "+e+")", "Method Ended");
        }
    }

    /**
     * This is the method that is called when the user clicks the cancel button below a kpi's edit window.
     * It clears the restore defaults flag, hides the kpi edit pages and shows the grid page again.
     * @param e
     * @throws Exception 
     */
    public void actionCancelkpi(ModelEvent e) throws Exception {
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, this.getClass().getName(), "actionCancelkpi(ModelEvent event = "+e+")", "Method Started");
        }
        
        try {
            ComponentContainer top = (ComponentContainer) ((e.getComponent()
                    .getTopLevelContainer()));
            ComponentContainer rangePropertiesPage = top.getComponentContainer("editModeledPage");
            ComponentContainer gridPage = top.getComponentContainer("gridPage");
            ComponentContainer layoutContainerPage = gridPage
            .getComponentContainer("layoutContainerPage");
            ComponentContainer rangePage = top
            .getComponentContainer("rangePropertiesPage");

            // Clears the restore-defaults flag that a confirmed reset in action(MessageBox,
            // String) set. The range grid itself is not reloaded here.
            manager.getEditBean().resetRestoreDefaultsFlag();
            //hide the kpipage and show the gridpage
            layoutContainerPage.setVisible(true);
            rangePropertiesPage.setVisible(false);
            rangePage.setVisible(false);
            gridPage.setVisible(true);

            top.changed();
        } catch (Exception ex) {
            com.ibm.ws.ffdc.FFDCFilter.processException(ex,
                    "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortletEditController.actionCancelkpi",
                    "663", this);
            ResourceBundle rb = manager.getMessageBundle();
            if (logger.isLoggable(WsLevel.SEVERE)){
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "actionCancelkpi(ModelEvent event = "+e+")", rb.getString("exception.edit.cancelKpi"), ex);
            }
            MessageBox.message(container, 
                    rb.getString("validation.error"), rb.getString("exception.edit.cancelKpi"));
        }

        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, this.getClass().getName(), "actionCancelkpi(ModelEvent event = "+e+")", "Method Ended");
        }
    }

    /**
     * This method expands or contracts the div containing the expandable button.
     * @param event
     */
    public void actionExpandDetailsButton(ModelEvent event) {
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, this.getClass().getName(), "actionExpandDetailsButton(ModelEvent event = "+event+")", "Method Started");
        }
        
        try {
            ComponentContainer top = (event.getComponent().getTopLevelContainer());
            ComponentContainer expandDetails = top.getComponentContainer("expandDetailsContainer");
            // Each click flips the details container's visibility, starting from whatever state it
            // currently has.
            if(expandDetails.isVisible())
                expandDetails.setVisible(false);
            else
                expandDetails.setVisible(true);
            top.changed();
        } catch (Exception ex) {
            FFDCFilter.processException(ex, "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortletEditController.actionExpandDetailsButton", "820", this);
            ResourceBundle rb = manager.getMessageBundle();

            if (logger.isLoggable(WsLevel.SEVERE)){
                logger.logp(WsLevel.SEVERE, this.getClass().getName(),"actionExpandDetailsButton(ModelEvent event = "+event+")", rb.getString("exception.edit.expandDetails"), ex);
            }
            MessageBox.message(container, 
                    rb.getString("validation.error"), rb.getString("exception.edit.expandDetails"));
        }
        
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, this.getClass().getName(), "actionExpandDetailsButton(ModelEvent event = "+event+")", "Method Ended");
        }
    }


    /**
     * Copies the last row, and any cell edits on the last row, from grid and appends it to the end of grid
     * @param e
     */
    public void actionAppendRowButton(ModelEvent e){
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, this.getClass().getName(), "actionAppendRowButton(ModelEvent event = "+e+")", "Method Started");
        }
        
        try {
            ResourceBundle rb = manager.getResourceBundle();
            
            // The range grid's name comes from gridPage's user object, as in updateRanges.
            ComponentContainer switchPage = e.getComponent().getTopLevelContainer().getComponentContainer("gridPage");
            String gridName= (String)switchPage.getUserObject();
            
                    
            //get the grid blox based on the grid name:
            GridBlox grid = (GridBlox) manager.getBloxContext().getBlox(gridName);

            
            //define some of the variables for later:
            Grid model = grid.getBloxModel().getGrid();
            String[] defaultColors = KpiPortletConstants.defaultColorConstants;
            // rowIndex is the current row count including the header, which is also the index the
            // appended row will get.
            int rowIndex = model.getRowCount();
            int lastCol = model.getColumnCount();
            int lastIndex = rowIndex - 1;
            // The KPI ID comes from hiddenKpiId inside editModeledPage, found by searching from
            // the grid model's parent.
            String kpiID = ((ComponentContainer)(grid.getBloxModel().getParent().searchForComponent("editModeledPage"))).getStatic("hiddenKpiId").getTitle();
            KpiBean kpiBean = (manager.getRepositoryHandler()).getKpiBeanById(kpiID);
            String dataType = kpiBean.getRangeType();
            
            BloxModel modeler = grid.getBloxModel();
            
            //Here we adjust the size of the grid according to the number of rows.
            int titleHeight = 25;
            int normalRowHeight = 39;
            int durationRowHeight = 130;
            int rowHeight;
            // Duration rows hold four edits per value and get the taller height. A PERCENTAGE
            // range type uses the normal height even for a DURATION KPI.
            if(!"PERCENTAGE".equals(dataType) && "DURATION".equals(kpiBean.getDataType())){
                rowHeight = durationRowHeight;
            }
            else{
                rowHeight = normalRowHeight;
            }
            // The height is computed from the row count before the append and clamped to the range
            // 50 to 425. Example: a header and three normal rows give 25 + 39*4 = 181; four
            // duration rows give 25 + 130*4 = 545, which is cut to 425.
            int editBloxHeight = titleHeight + (rowHeight * rowIndex);
            if(editBloxHeight > 425) editBloxHeight = 425;
            if(editBloxHeight < 50) editBloxHeight = 50;
            modeler.setHeight(editBloxHeight);
            
            // With no data rows there is nothing to clone, so an empty row is inserted;
            // otherwise the last row is cloned.
            if(lastIndex <= 0){
                // With only the header, or no rows at all, an empty themed row is inserted at the
                // end and no range values are copied.
                GridRow newRow = new GridRow();
                String clrClass = "csClXt csRwDtGnrtn";
                newRow.setThemeClass(clrClass);
                model.insertRow(rowIndex,newRow);
                grid.getBloxModel().changed();
            }
            else{
            // cloning the row:
            GridRow oldRow = model.getRow(lastIndex);
            // The clone copies the last data row's cells and edits. The steps below then overwrite
            // its name, bounds, range ID and color.
            GridRow newRow = (GridRow) oldRow.clone();
            

            //the fourth cell of the bottom row holds the color static, whose controller is shared with the delete button.
            Controller cont = (oldRow.getCell(3).getStatic("colorStatic").getController());
            //map the cloned static element and the buttons to the new controller:
            newRow.getCell(3).getStatic("colorStatic").setController(cont);
            // The clone's color static and delete button are bound to the controller of the old
            // row's color static, so events from the new row reach the same handler.
            newRow.getCell(4).searchForComponent("deleteButton").setController(cont);

            //When a new row is created, it has no value associated with it.  So we must set it from the row before.
            newRow.getCell(4).setUserObject(String.valueOf(rowIndex));

            //create higher and lower range
            GridCell oldCell = oldRow.getCell(2);
            //a duration cell has no range edit; its value is kept in the user object:
            oldCell.setThemeClass("csClXt csDtCl");
            // The old last row stops being the editable bottom row: its end cell is cleared and
            // rebuilt as a '<' label plus a fixed value, so updateRanges reads the range edit only
            // on the new last row. A missing range edit marks a duration cell, whose raw value is
            // its user object, shown converted by calculateDHMSString.
            Edit rangeEdit = oldCell.getEdit(rangeEditName);
            String oldValue;
            boolean isDuration = false;
            if(rangeEdit != null){
                oldValue = rangeEdit.getValue();
                oldCell.clear();
                Static left = new Static("<");
                left.setAlignment(3);
                oldCell.setAlignment(3);
                oldCell.add(left);
                oldCell.setValue(oldValue);
                left.setAlignment(3);
                oldCell.setAlignment(3);
            }
            else{
                isDuration = true;
                oldValue = (String)oldCell.getUserObject();
                oldCell.clear();
                Static left = new Static("<");
                left.setAlignment(3);
                oldCell.setAlignment(3);
                oldCell.add(left);
                oldCell.setValue(KpiResultSetUtil.calculateDHMSString(Double.valueOf(oldValue).longValue(),this.manager));
            }
            // A percentage range gets a '%' label after the value.
            if("PERCENTAGE".equalsIgnoreCase(dataType)){
                oldCell.add(new Static("%"));
            }

            //set values of edit in newRow:
            Edit nameEdit = newRow.getCell(0).getEdit(rangeEditName);
            // Numbered from this grid's rows: a header and three rows give 4, then 5 on the next
            // append to the same grid.
            String defaultName = MessageFormat.format(rb.getString("new.range.name"), new Object[] { String.valueOf(rowIndex) });
            nameEdit.setValue(defaultName);
            
            // The new row starts where the old one ended: low = old end, high = old end + 10, with
            // the decimal part dropped when the result is whole. Example: 50 gives 60.0, and
            // setScale(0) turns it into 60; 12.5 gives 22.5, setScale(0) throws, and 22.5 is kept.
            if(!isDuration){
                // Set the lower range values:
                Edit lowRangeEdit = newRow.getCell(1).getEdit(rangeEditName);
                lowRangeEdit.setValue(oldValue);

                // Set the upper range values:
                Edit highRangeEdit = newRow.getCell(2).getEdit(rangeEditName);
                double numValue = (Double.valueOf(oldValue)) + 10;
                BigDecimal bdNumValue = new BigDecimal(numValue + "");
                try {
                    bdNumValue = bdNumValue.setScale(0);
                } catch (ArithmeticException ae) {// this means we need to keep
                    // the non-zero part. can be
                    // ignored in this case
                }
                highRangeEdit.setValue(String.valueOf(bdNumValue));
            }
            else{
                // For durations the raw value goes into each cell's user object, which
                // updateRanges reads. The four edits show that value split by
                // calculateDHMSStrings. The value is truncated to a long first, so "12.7" becomes
                // 12. The high bound is the old end plus 10000 in the stored unit; for example, 0
                // becomes 10000.
                GridCell lowDur = newRow.getCell(1);
                GridCell highDur = newRow.getCell(2);
                lowDur.setUserObject(oldValue);
                String[] oldDHMS = KpiResultSetUtil.calculateDHMSStrings(Double.valueOf(oldValue).longValue());
                (lowDur.getEdit(daysEditName)).setValue(oldDHMS[0]);
                (lowDur.getEdit(hoursEditName)).setValue(oldDHMS[1]);
                (lowDur.getEdit(minutesEditName)).setValue(oldDHMS[2]);
                (lowDur.getEdit(secondsEditName)).setValue(oldDHMS[3]);
                long numVal = Double.valueOf(oldValue).longValue() + 10000;
                highDur.setUserObject(String.valueOf(numVal));
                String[] newDHMS = KpiResultSetUtil.calculateDHMSStrings(numVal);
                (highDur.getEdit(daysEditName)).setValue(newDHMS[0]);
                (highDur.getEdit(hoursEditName)).setValue(newDHMS[1]);
                (highDur.getEdit(minutesEditName)).setValue(newDHMS[2]);
                (highDur.getEdit(secondsEditName)).setValue(newDHMS[3]);

            }
            //Set the color:
            Static statColor = newRow.getCell(3).getStatic("colorStatic");
            Style style = new Style();
            // Colors cycle through the default palette, starting one past the old row's index and
            // wrapping around. Example: with five default colors, an old row at index 4 gets color
            // 0.
            style.setBackgroundColor(defaultColors[(oldRow.getIndex() + 1) % defaultColors.length]);
            statColor.setStyle(style);
            // addRow appends after the old last row. The grid and the blox model are then both
            // marked changed so the new row and height are rendered.
            grid.getBloxModel().getGrid().addRow(newRow);
            grid.getBloxModel().getGrid().changed();
            modeler.changed();
            }
            
        } catch (Exception ex) {
            com.ibm.ws.ffdc.FFDCFilter.processException(ex,
                    "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortletEditController.actionAppendRowButton",
                    "990", this);
            ResourceBundle rb = manager.getMessageBundle();
            
            if (logger.isLoggable(WsLevel.SEVERE)){
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "actionAppendRowButton(ModelEvent event = "+e+")", rb.getString("exception.edit.appendRow"), ex);
            }
            MessageBox.message(container, 
                    rb.getString("validation.error"), rb.getString("exception.edit.appendRow"));
        }
        
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, this.getClass().getName(), "actionAppendRowButton(ModelEvent event = "+e+")", "Method Ended");
        }
    }

    /**
     * Callback for the confirmation box raised by actionResetDefaults. Any answer other than
     * cancel, compared case-insensitively, reloads the range grid from the KPI's default ranges.
     * It returns false on every path.
     */
    public boolean action( MessageBox rep, String action ) {
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, this.getClass().getName(), "action(MessageBox messageBox = "+rep+"String action = "+action+")", "Method Started");
        }
        
        if (!"cancel".equalsIgnoreCase(action)) {  // not cancelled: reset the ranges to the KPI defaults
            try {
                GaugePortletBean bean = manager.getEditBean();

                // clear the grid
                ComponentContainer topContainer = this.topContainer.getComponentContainer("gridPage");
                // The local topContainer is gridPage, taken from the field of the same name, which
                // actionResetDefaults must have set. The grid name again comes from gridPage's
                // user object.
                String gridName = (String)topContainer.getUserObject();
                BloxContext bc = manager.getBloxContext();
                GridBlox grid = (GridBlox) bc.getBlox(gridName);
                DataBlox dataBlox = grid.getDataBlox();
                String kpiId = container.getStatic("hiddenKpiId").getTitle();
                KpiBean kpiBean = manager.getRepositoryHandler().getKpiBeanById(kpiId);

                // Records the reset for this KPI ID in the edit bean; actionCancelkpi clears it
                // again.
                bean.setRestoreDefaultsFlag(kpiId);

                // Hides personalizedRangesStatic, because the ranges about to be shown are the KPI
                // defaults.
                Static rangesStat = this.topContainer.getStatic("personalizedRangesStatic");
                rangesStat.setVisible(false);
                rangesStat.changed();

                // Clears the data blox's result set, then binds a new ResultSetBlox, named from
                // the manager's namespace plus reloadDefaults, to it. That blox is loaded with the
                // edit-range result set built for this KPI, which refills the grid.
                dataBlox.clearResultSet();
                // reload the grid with the values from the kpi defaults.
                ResultSetBlox resultSetBlox = new ResultSetBlox();
                resultSetBlox.init(bc, this.manager.getNamespace()+"reloadDefaults");
                resultSetBlox.setDataBlox(dataBlox);
                
                resultSetBlox.loadResultSet( KpiResultSetUtil.getEditRangeResultSet(manager, kpiId) );
                
                grid.getBloxModel().changed();
            } catch (Exception ex) {
                com.ibm.ws.ffdc.FFDCFilter.processException(ex,
                        "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortletEditController.action",
                        "1060", this);
                ResourceBundle rb = manager.getMessageBundle();

                if (logger.isLoggable(WsLevel.SEVERE)){
                    logger.logp(WsLevel.SEVERE, this.getClass().getName(), "action(MessageBox messageBox = "+rep+", String action = "+action+")", rb.getString("exception.edit.resetDefaults"), ex);
                }

                MessageBox.message(container, rb.getString("validation.error"), rb.getString("exception.edit.resetDefaults"));
            }
        }

        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, this.getClass().getName(), "action(MessageBox messageBox = "+rep+"String action = "+action+")", "Method Ended");
        }
        
        return false;
    }

    /**
     * Asks the user to confirm resetting the ranges to the KPI defaults. The answer is handled in
     * action(MessageBox, String).
     * @param event
     * @throws Exception
     */
    public void actionResetDefaults(ModelEvent event) throws Exception {
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, this.getClass().getName(), "actionResetDefaults(ModelEvent event = "+event+")", "Method Started");
        }
        
        
        try {
            // Keeps the top-level container in the field for action(MessageBox, String), which
            // gets no event to find it from.
            topContainer = (ComponentContainer)event.getComponent().getTopLevelContainer();
            ResourceBundle rb = manager.getMessageBundle();

            //this controller receives the user's answer in action(MessageBox msgbox, String action).
            com.alphablox.blox.uimodel.core.IMessageCallback callback = this;

            // Passes this controller as the callback; the reset only happens once
            // action(MessageBox, String) receives the user's answer.
            MessageBox.message(event.getComponent(), rb.getString("websphere.business.monitor.alert"), rb.getString("confirm.range.reset"), 1, callback);

        } catch (Exception ex) {
            com.ibm.ws.ffdc.FFDCFilter.processException(ex,
                    "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortletEditController.actionResetDefaults",
                    "1098", this);
            ResourceBundle rb = manager.getMessageBundle();

            if (logger.isLoggable(WsLevel.SEVERE)){
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "actionResetDefaults(ModelEvent event = "+event+")", rb.getString("exception.edit.resetDefaults"), ex);
            }
            MessageBox.message(container, 
                    rb.getString("validation.error"), rb.getString("exception.edit.resetDefaults"));
        }
        
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, this.getClass().getName(), "actionResetDefaults(ModelEvent event = "+event+")", "Method Ended");
        }

    }
}
