/*
 * Decorates a three-column KPI grid as the grid framework calls back into it. handle rewrites each
 * body cell and adds a sort marker to header cells. handleComponentRebuiltNotify sends rebuilt
 * cells back through handle, handleGridDataActionEvent blocks sorting on the value column, and
 * handleRightClickEvent narrows the data menu. A status cell holds an integer code that becomes
 * one of three configured images, and its tooltip comes from the result set, looked up by the
 * row's KPI name in column 0. Image paths are built from fUri plus the configured suffixes, so
 * these must be set before cells are handled.
 */
package com.ibm.wbimonitor.dashboard.client.kpi;

import com.alphablox.blox.uimodel.GridBloxModel;
import com.alphablox.blox.uimodel.GridBrixCellModel;
import com.alphablox.blox.uimodel.GridBrixModel;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.Menu;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.StaticImage;
import com.alphablox.blox.uimodel.core.event.ComponentRebuiltNotify;
import com.alphablox.blox.uimodel.core.event.GridDataActionEvent;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.event.RightClickEvent;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.ibm.websphere.logging.WsLevel;

import java.util.ResourceBundle;
import java.util.logging.Logger;

public class KpiGridEventHandler implements IEventHandler {
    public static final String COPYRIGHT = 
	    "Licensed Material - Property of Acme Software 5724-M24 (c) Copyright Acme Software 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

    private static Logger logger = Logger.getLogger(KpiGridEventHandler.class.getName(),
	    "com.ibm.wbimonitor.dashboard.client.i18n.kpi_message");

    /**
     * Column indexes are zero-based grid positions: 0 holds the KPI name, STATUS_COL the status
     * code and VALUE_COL the value, matching the header order in KpiMetaData.
     */
    private static final int VALUE_COL = 2;
    private static final int STATUS_COL = 1;

    /**
     * Prefix for every image path, e.g. fUri "/ctx" with fLowerURL "_low.gif" gives
     * "/ctx/images/kpi_low.gif".
     */
    private String fUri = null;
    /**
     * The three suffixes are appended to "/images/kpi" for the below-, within- and above-limit
     * status images.
     */
    private String fLowerURL = null;
    private String fWithinURL = null;
    private String fUpperURL = null;
    private ResourceBundle fResource = null;
    /**
     * Looked up by KPI name to supply the status image tooltip.
     */
    private KpiResultSet fResultSet = null;

    /**
     * Holds the main menu that handleRightClickEvent adjusts.
     */
    private GridBloxModel fModel = null;

    public KpiGridEventHandler(GridBloxModel model, KpiResultSet resultSet, String uri, String lowerURL,
	    String withinURL, String highURL, ResourceBundle resource) {
	fUri = uri;
	fResultSet = resultSet;
	fResource = resource;
	fLowerURL = lowerURL;
	fWithinURL = withinURL;
	fUpperURL = highURL;
	fModel = model;
    }

    /**
     * Header cells only get a sort marker. Body cells in column 0, or with a null value, are left
     * unchanged. Empty or N/A-labelled cells get the not-available image. The method returns false
     * on every path, so the grid keeps its default handling.
     */
    public boolean handle(GridBrixCellModel model) throws ModelException {
        if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,"KpiGridEventHandler","handle()", "Method Started");
	if (!model.getRow().isHeader()) {
	    String cellValue = model.getValue();
	    // Saved so the cell's original theme class can be put back after its content is replaced.
	    String tmpstr = model.getThemeClass();

	    // Column 0 holds the KPI name and is never decorated.
	    if (cellValue == null || model.getColumn().getIndex() == 0) {
		if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,"KpiGridEventHandler","handle()", 
			"Method Ended - cell ("+ model.getRow().getIndex()+","+model.getColumn().getIndex()+ ") value is null or column index is 0");
		return false;
	    }

	    // Empty text and the localised "view.label.na" text are treated alike: the cell's
	    // components are removed and the not-available image with its tooltip takes their place.
	    if (cellValue.length() == 0 || cellValue.equals(fResource.getString("view.label.na"))) {
		clear(model);
		Image statusImage = new Image(fUri + "/images/" + "not_available.gif");
		statusImage.setTooltip(fResource.getString("view.label.notAvailable"));
		statusImage.setAlignment(2);
		model.add(statusImage);
		model.setThemeClass(tmpstr);
		if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,"KpiGridEventHandler","handle()", 
			"Method Ended - cell ("+ model.getRow().getIndex()
			+ ","+model.getColumn().getIndex()+ ") value is N/A or empty");
		return false;
	    }

	    if (STATUS_COL == model.getColumn().getIndex()) {

		model.setThemeClass(model.getRow().getCell(1).getThemeClass());

		if (cellValue.length() == 0 || cellValue.equals(fResource.getString("view.label.na"))) {

		    clear(model);
		    Image statusImage = new Image(fUri + "/images/" + "not_available.gif");
		    statusImage.setTooltip(fResource.getString("view.label.notAvailable"));
		    statusImage.setAlignment(2);
		    model.add(statusImage);
		    model.setThemeClass(tmpstr);
		    if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,"KpiGridEventHandler","handle()", 
			    "Method Ended - cell(" + model.getRow().getIndex()
			    + "," + model.getColumn().getIndex()+") is a Status cell with value N/A or empty ");
		    return false;
		}

		// The status text must parse as an integer; a non-numeric value makes parseInt throw
		// NumberFormatException out of handle.
		int result = Integer.parseInt(cellValue);
		clear(model);
		String tipText = null;
		// VALUE_COL - 2 is 0, so the tooltip key is the KPI name in column 0 of the same row.
		String kpiName = model.getGrid().getCell(model.getRow().getIndex(), VALUE_COL - 2)
			.getValue();
		tipText = fResultSet.getInfo(kpiName);

		// -1 is below the lower limit, 1 above the upper limit, anything else within
		Image statusImg = null;
		if (result == -1) {
		    statusImg = new Image(fUri + "/images/" + "kpi" + fLowerURL);
		    statusImg.setTooltip(tipText);
		}
		else if (result == 1) {
		    statusImg = new Image(fUri + "/images/" + "kpi" + fUpperURL);
		    statusImg.setTooltip(tipText);
		}
		else {
		    // Reached for 0 and for any code other than -1 or 1, e.g. 2, so unexpected codes still
		    // show the within image.
		    statusImg = new Image(fUri + "/images/" + "kpi" + fWithinURL);
		    statusImg.setTooltip(tipText);
		}

		statusImg.setAlignment(2);
		model.add(statusImg);

		// Restores the theme class saved on entry, replacing the one copied from cell 1 above.
		model.setThemeClass(tmpstr);

	    }
	    else {
		// Value-column cells keep their text and only get right-aligned; get(0) expects the cell
		// to hold at least one component.
		if (0 != model.getColumn().getIndex()) {
		    // right-align the cell content
		    model.get(0).setAlignment(3);
		}
	    }
	}
	else {
	    this.formatHeaderCell(model);
	}
	
	if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,"KpiGridEventHandler","handle()", "Method Ended - return value = false");
	return false;
    }

    /**
     * A header cell gets the sort image only if no component is found under
     * "columnHeaderSortIndicator" and isSortableColumn accepts its column, so the value column
     * never gets one.
     */
    private void formatHeaderCell(GridCell cm) throws ModelException {
	// Adding a sort indicator for the KPI and status column.
	if (null == cm.searchForComponent("columnHeaderSortIndicator") && true == this.isSortableColumn(cm)) {
	    StaticImage sortIndicatorImg = new StaticImage(this.fUri + "/images/clm_sorted.gif");
	    sortIndicatorImg.setThemeBasedImage(false);
	    cm.add(sortIndicatorImg);
	}
    }
    
    /**
     * Sends a rebuilt grid cell back through handle so it is decorated again; other rebuilt
     * components are ignored.
     */
    public boolean handleComponentRebuiltNotify(ComponentRebuiltNotify event)
		throws ModelException {
	if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,"KpiGridEventHandler","handleComponentRebuiltNotify(ComponentRebuiltNotify event = " 
	    	+ event +")", "Method Started");
	Component component = event.getComponent();
	System.err.println(component.getClass().getName());
	if(component instanceof GridBrixCellModel){
	    this.handle((GridBrixCellModel)component);
	}
	
	if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,"KpiGridEventHandler","handleComponentRebuiltNotify(ComponentRebuiltNotify event = " 
	    	+ event +")", "Method Ended - return value = false");
	return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alphablox.blox.uimodel.core.event.IEventHandler#handleGridDataActionEvent(com.alphablox.blox.uimodel.core.event.GridDataActionEvent)
     */
    public boolean handleGridDataActionEvent(GridDataActionEvent event) {
	if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,"KpiGridEventHandler","handleGridDataActionEvent(GridDataActionEvent event = " 
	    	+ event +")", "Method Started");
	// Returning true vetoes the default action. Only a dataSort on the grid whose first event cell
	// lies in the value column is vetoed; just cells[0] is checked.
	boolean do_not_process_more = false;
	Component component = event.getComponent();

	if (event.getActionName().equals("dataSort") && component instanceof GridBrixModel) {
	    GridCell[] cells = event.getGridCells();

	    // Check if this is a sortable column, or not.
	    if (false == this.isSortableColumn(cells[0])) {
		do_not_process_more = true;
	    }
	}
	if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,"KpiGridEventHandler","handleGridDataActionEvent(GridDataActionEvent event = " 
	    	+ event +")", "Method Ended - return value = " + do_not_process_more);
	// true stops the default processing of the event
	return do_not_process_more;
    }

    /**
     * Each right click disables hide, show-only, unhide-all, options and the advanced submenu, and
     * re-enables sort. It then disables sort again when the click is on a row-0 cell in the value
     * column.
     */
    public boolean handleRightClickEvent(RightClickEvent event) {
	if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,"KpiGridEventHandler","handleRightClickEvent(RightClickEvent event = " 
	    	+ event +")", "Method Started");

	// Expects the main menu to contain "dataMenu" with these item ids; a missing id leaves a null
	// lookup result.
	Menu parentMenu = (Menu) this.fModel.getMainMenu().searchForComponent("dataMenu");

	parentMenu.searchForComponent("dataHide").setDisabled(true);
	parentMenu.searchForComponent("dataShowOnly").setDisabled(true);
	parentMenu.searchForComponent("dataUnhideAll").setDisabled(true);
	parentMenu.searchForComponent("dataOptions").setDisabled(true);
	Menu advancedMenu = (Menu) parentMenu.searchForComponent("dataAdvancedMenu");

	advancedMenu.setDisabled(true);
	parentMenu.searchForComponent("dataSort").setDisabled(false);

	Component component = event.getComponent();
	if (component instanceof GridBrixCellModel) {
	    GridBrixCellModel cellModel = (GridBrixCellModel) component;

	    if (cellModel.getRow().getIndex() == 0) {
		if (!this.isSortableColumn(cellModel)) {
		    parentMenu.searchForComponent("dataSort").setDisabled(true);
		}

	    }

	}
	// changed() marks both menus as modified so the new disabled states take effect. A
	// ModelException is printed and the handler still returns false.
	try {
	    parentMenu.changed();
	    advancedMenu.changed();
	}
	catch (ModelException ex) {
	    ex.printStackTrace();
	}
	if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,"KpiGridEventHandler","handleRightClickEvent(RightClickEvent event = " 
	    	+ event +")", "Method Ended - return value = false");
	return false;
    }

    /**
     * Each setter replaces one constructor argument; only cells handled afterwards use the new
     * value.
     */
    public void setUri(String uri) {
	fUri = uri;
    }

    /**
     * Removes components from the last index down so the remaining indexes stay valid during
     * removal; an empty cell is left as is.
     */
    public void clear(GridCell model) {
	for (int i = model.size() - 1; i >= 0; i--) {
	    model.remove(i);
	}
    }

    public void setLowerURL(String lowURL) {
	fLowerURL = lowURL;
    }

    public void setUpperURL(String highURL) {
	fUpperURL = highURL;
    }

    public void setWithinURL(String normURL) {
	fWithinURL = normURL;
    }

    public void setResource(ResourceBundle resource) {
	fResource = resource;
    }

    public void setResultSet(KpiResultSet set) {
	fResultSet = set;
    }

    public void setModel(GridBloxModel model) {
	fModel = model;
    }

    /**
     * We disable every column but the KPI and status column.
     */
    private boolean isSortableColumn(GridCell comp) {
	// Only index VALUE_COL (2) is refused; columns 0 and 1, and any other index, count as
	// sortable.
	if (comp.getColumn().getIndex() == VALUE_COL) {
		return false;
	    }
		return true;
    }
}
