package com.ibm.wbimonitor.dashboard.jsr168.instances;

import com.alphablox.blox.GridBlox;
import com.alphablox.blox.ResultSetBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.filter.DataSortEvent;
import com.alphablox.blox.filter.DataSortFilter;
import com.alphablox.blox.portlet.PortletLink;
import com.alphablox.blox.uimodel.GridBrixCellModel;
import com.alphablox.blox.uimodel.GridBrixModel;
import com.alphablox.blox.uimodel.core.ClientLink;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.Menu;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.event.ComponentRebuiltNotify;
import com.alphablox.blox.uimodel.core.event.GridDataActionEvent;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.event.ModelEvent;
import com.alphablox.blox.uimodel.core.event.RightClickEvent;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.ibm.wbimonitor.dashboard.jsr168.util.DashboardUtil;
import com.ibm.wbimonitor.dashboard.jsr168.util.Formatter;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.ResultSet;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.portlet.PortletMode;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * Handles events of the instances grid: paging, sorting and rendering of the
 * grid cells.
 */
public class InstancesGridEventHandler implements IEventHandler, DataSortFilter {
    /**
     * Log messages are resolved against the instances message bundle.
     */
    private static Logger logger =
	Logger.getLogger(InstancesGridEventHandler.class.getName(),
		"com.ibm.wbimonitor.dashboard.jsr168.i18n.instances_message");
    public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    private GridConfig fGridConfig;
    private ResultSetBlox fResultBlox;
    private GridBlox fGridBlox;
    private PortletMode fPortletMode;
    private ResourceBundle fResourceBundle;
    private ResourceBundle fMessageBundle;
    private InstancesGridDataBean fDataBean;
    private String fLoggedInUser;
    private Image fAdminActionImage;
    private String fSortableColumnImageURL;
    private String fSortableColumnImageText;
    private Image fIconImage;
    private Image fDrillDownImage;
    private Formatter fFormatter;
    private Component fStartBtn;
    private Component fEndBtn;
    private Component fNextBtn;
    private Component fPreviousBtn;
    private boolean fIsSortingEnabled;
    private String fLanguage;

    /**
     * Constructor - sets up objects used by this Handler class
     * 
     * @param config
     *            config data for grid
     * @param portletMode
     *            current portlet mode
     * @param response
     * @throws ServerBloxException
     */
    public InstancesGridEventHandler(InstancesGridDataBean dataBean, GridConfig config, PortletMode portletMode, String loggedInUser,
	    ResourceBundle bundle, ResourceBundle msgBundle, RenderRequest request, RenderResponse response,
	    ResultSetBlox resultBlox, GridBlox gridBlox, Formatter formatter) throws ServerBloxException {

	fPortletMode = portletMode;
	fGridConfig = config;
	fResourceBundle = bundle;
	fMessageBundle = msgBundle;
	fDataBean = dataBean;
	fLoggedInUser = loggedInUser;
	fResultBlox = resultBlox;
	fGridBlox = gridBlox;
	fFormatter = formatter;
	// The navigation buttons and, later, pageInfo are looked up by name and used in load() without
	// null checks. The grid model must therefore contain components named start, end, next,
	// previous and pageInfo.
	fStartBtn = fGridBlox.getBloxModel().searchForComponent("start");
	fEndBtn = fGridBlox.getBloxModel().searchForComponent("end");
	fNextBtn = fGridBlox.getBloxModel().searchForComponent("next");
	fPreviousBtn = fGridBlox.getBloxModel().searchForComponent("previous");

	// Image URLs are prefixed with the context path and encoded through the response, so they
	// resolve inside the portal.
	fAdminActionImage = new Image(response.encodeURL(request.getContextPath() + "/images/instances/admin_action.gif"));

	fSortableColumnImageURL = response.encodeURL(request.getContextPath() + "/images/instances/clm_sorted.gif");
	fSortableColumnImageText = fResourceBundle.getString("view.sort.indicator");

	fIconImage = new Image(response.encodeURL(request.getContextPath() + "/images/instances/update.gif"));
	fDrillDownImage = new Image(response.encodeURL(request.getContextPath() + "/images/instances/drill_down.gif"));
	// Only the language part of the request locale is kept. It chooses right-to-left alignment for
	// data cells.
	fLanguage = request.getLocale().getLanguage();
    }

    /**
     * Event handler for when Next button is clicked
     * 
     */
    public void actionNext(ModelEvent event) throws Exception {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "actionNext(ModelEvent event = " + event + ")",
		    "Method Started");
	}
	// The data bean moves its page position first, and load() then fetches and shows the page at
	// the new position. The other navigation handlers follow the same order.
	fDataBean.moveNext();
	load();
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "actionNext(ModelEvent event = " + event + ")",
		    "Method Ended");
	}
    }

    /**
     * Event handler for when Previous button is clicked
     * 
     */
    public void actionPrevious(ModelEvent event) throws Exception {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "actionPrevious(ModelEvent event = " + event + ")",
		    "Method Started");
	}
	fDataBean.movePrevious();
	load();
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "actionPrevious(ModelEvent event = " + event + ")",
		    "Method Ended");
	}
    }

    /**
     * Event handler for when First button is clicked
     * 
     */
    public void actionStart(ModelEvent event) throws Exception {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "actionStart(ModelEvent event = " + event + ")",
		    "Method Started");
	}
	fDataBean.moveStart();
	load();
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "actionStart(ModelEvent event = " + event + ")",
		    "Method Ended");
	}
    }

    /**
     * Event handler for when Last button is clicked
     * 
     */
    public void actionEnd(ModelEvent event) throws Exception {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "actionEnd(ModelEvent event = " + event + ")",
		    "Method Started");
	}
	fDataBean.moveEnd();
	load();
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "actionEnd(ModelEvent event = " + event + ")",
		    "Method Ended");
	}
    }

    /**
     * Helper method called by above event handlers to get next page from data
     * bean and reload it into the grid
     * 
     * @throws Exception
     */
    private void load() throws Exception {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "load()", "Method Started");
	}

	// The result set is built using the current formatter, so a formatter set through setFormatter
	// applies from the next load.
	ResultSet rs = fDataBean.getInstancesGridResultSet(fFormatter);

	fDataBean.getLastFetchSize();
	fResultBlox.loadResultSet(rs);

	// Force synchronization - otherwise the initial load of the data
	// causes a sort of the string data
	fGridBlox.getBloxModel().getGrid();

	// Force page info to be updated with new count
	int startIndex = fDataBean.getCurrentInstancesStartIndex();
	int endIndex = fDataBean.getCurrentInstancesEndIndex();
	int totalCount = fDataBean.getTotalInstancesCount();

	String country = fGridConfig.getGridType();

	long defaultSortingMetricId = fGridConfig.getDefaultSortingMetricId();
	// The grid must be synchronized with the newly loaded result set before the column sort is
	// applied or removed.
	fGridBlox.getBloxModel().getGrid().getController().synchronize();
	// A negative id means no sort. dataSort stores -1 when the user removes the sort, so that path
	// ends here.
	if (defaultSortingMetricId < 0) {
	    // remove the sort
	    fGridBlox.getDataBlox().removeColumnSort();
	} else {
	    int metricIndex = fGridConfig.getMeasureIndex(defaultSortingMetricId);
	    // The config holds a measure index, but the grid sort needs a grid column, so the admin
	    // and diagram link counts are added. Measure 0 with 1 admin and 1 diagram link column
	    // gives the sort string "2,asc".
	    metricIndex = metricIndex + MonitorUtils.getAdminColumnsCount(country, fGridConfig)
		    + MonitorUtils.getDiagramLinkColumnsCount(country, fGridConfig);
	    boolean ascDesc = fGridConfig.isDefaultSortingAscending();
	    fGridBlox.getDataBlox().setColumnSort(metricIndex + "," + ((ascDesc) ? "asc" : "desc"));
	}
	Component pageInfo = fGridBlox.getBloxModel().searchForComponent("pageInfo");

	// A total of zero or less shows the no-instances label and disables all four buttons.
	// startIndex and endIndex are not used in that case.
	if (totalCount > 0) {
	    String key = "view.label.pageInfo";
	    String keyValue = fResourceBundle.getString(key);
	    // The message gets the first row, last row and total in that order, for example 21, 40 and
	    // 95.
	    Object args[] = { new Integer(startIndex), new Integer(endIndex), new Integer(totalCount) };
	    pageInfo.setTitle(fFormatter.formatMessage(keyValue, args));
	    // set the navigation buttons
	    if (startIndex == 1 && endIndex == totalCount) {
		fStartBtn.setDisabled(true);
		fPreviousBtn.setDisabled(true);
		fEndBtn.setDisabled(true);
		fNextBtn.setDisabled(true);
	    } else if (startIndex > 1 && endIndex == totalCount) {
		fStartBtn.setDisabled(false);
		fPreviousBtn.setDisabled(false);
		fEndBtn.setDisabled(true);
		fNextBtn.setDisabled(true);
	    } else if (startIndex > 1 && endIndex < totalCount) {
		fStartBtn.setDisabled(false);
		fPreviousBtn.setDisabled(false);
		fEndBtn.setDisabled(false);
		fNextBtn.setDisabled(false);
	    } else if (startIndex == 1 && endIndex < totalCount) {
		fStartBtn.setDisabled(true);
		fPreviousBtn.setDisabled(true);
		fEndBtn.setDisabled(false);
		fNextBtn.setDisabled(false);
	    }
	} else {
	    pageInfo.setTitle(fResourceBundle.getString("view.label.noInstances"));
	    fStartBtn.setDisabled(true);
	    fPreviousBtn.setDisabled(true);
	    fEndBtn.setDisabled(true);
	    fNextBtn.setDisabled(true);
	}
	// The title and disabled flags are set above, but each component is flagged as changed here so
	// it is redrawn.
	pageInfo.changed();
	fStartBtn.changed();
	fPreviousBtn.changed();
	fEndBtn.changed();
	fNextBtn.changed();
	// force children to redraw
	fGridBlox.getBloxModel().getGrid().changed();

	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "load()", "Method Ended");
	}
    }

    public void dataSort(DataSortEvent event) throws Exception {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "dataSort(DataSortEvent event = " + event + ")",
		    "Method Started");
	}
	if (!event.isRemoveDataSort()) {
	    // User wants to sort
	    int column = event.getMemberIndex(0);
	    boolean ascending = event.getAscending(0);

	    // Update default sort in collection configuration object
	    String country = fGridConfig.getGridType();
	    // This reverses the offset applied in load(). Grid column 4 with 1 admin and 1 diagram
	    // link column becomes measure 2. The grid column and measure index layouts must stay in
	    // step or the wrong metric is stored.
	    column = column - MonitorUtils.getAdminColumnsCount(country, fGridConfig) - MonitorUtils.getDiagramLinkColumnsCount(country, fGridConfig);
	    MeasureConfig mconf = fGridConfig.getMeasure(column);
	    long metricId = mconf.getId();
	    fGridConfig.setDefaultSorting(metricId, ascending);
	} else {
	    // User does not want sort
	    fGridConfig.setDefaultSorting(-1, true);
	}

	// The new sort is stored in the grid config whether or not sorting is enabled. Only when it is
	// enabled is the page reloaded and the grid's own sort event cancelled. The flag starts false,
	// so nothing is reloaded until enableSorting() is called.
	if (fIsSortingEnabled) {
	    load();
	    event.cancelEvent();
	}
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "dataSort(DataSortEvent event = " + event + ")",
		    "Method Ended");
	}
    }

    /**
     * Builds header cells of data grid with sort indicators
     * 
     * @param gridCell
     * @throws ModelException
     */
    private void buildHeaderCell(GridCell gridCell) throws ModelException {
	int currentColumn = gridCell.getColumn().getIndex();
	String country = fGridConfig.getGridType();
	// Add sort indicators if column is a data column and the column is
	// sortable
	if (isDataColumn(currentColumn, country, fGridConfig)) {
	    currentColumn = currentColumn - MonitorUtils.getAdminColumnsCount(country, fGridConfig) - MonitorUtils.getDiagramLinkColumnsCount(country, fGridConfig);
	    // The indicator is added only once per header cell, and only for sortable measures.
	    if (fGridConfig.getMeasure(currentColumn).isSortable() && (gridCell.searchForComponent("columnHeaderSortIndicator")==null) && (gridCell.searchForComponent("dataSort")==null)) {
		Image sortableColumnImage = new Image(fSortableColumnImageURL, fSortableColumnImageText);
		sortableColumnImage.setThemeBasedImage(false);
		sortableColumnImage.setClickable(true);
		// The image is named "dataSort", which is the action name handleGridDataActionEvent
		// checks.
		sortableColumnImage.setName("dataSort");
		gridCell.add(sortableColumnImage);
	    }
	}
    }

    /**
     * Called when grid is rebuilt - allows grid formatting to be performed
     * 
     * @throws Exception
     */
    public boolean handleComponentRebuiltNotify(ComponentRebuiltNotify notify) throws Exception {
	// This always returns false. Failures are recorded with FFDC and logged, then rethrown to the
	// caller unchanged.
	try {
	    boolean result = false;

	    Component currentComp = notify.getComponent();
	    if (currentComp instanceof GridCell) {
		GridCell gridCell = (GridCell) currentComp;
		// Header cells get sort indicators, and all other cells are rendered by column kind.
		if (gridCell.getRow().isHeader()) {
		    buildHeaderCell(gridCell);
		} else {
		    buildRowCell(gridCell);
		}
	    }

	    return result;
	} catch (ModelException e) {
	    FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesGridEventHandler.handleComponentRebuiltNotify",
		    "414", this);
	    if (logger.isLoggable(WsLevel.SEVERE)) {
		logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "handleComponentRebuiltNotify(ComponentRebuiltNotify event = " + notify + ")", "Exception Occured", e);
	    }
	    throw e;
	} catch (Exception e) {
	    FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesGridEventHandler.handleComponentRebuiltNotify",
		    "426", this);
	    if (logger.isLoggable(WsLevel.SEVERE)) {
		logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "handleComponentRebuiltNotify(ComponentRebuiltNotify event = " + notify + ")", "Exception Occured", e);
	    }
	    throw e;
	}

    }

    /**
     * Method invoked to build cell values
     * 
     * @param gridCell
     * @throws Exception
     */
    private void buildRowCell(GridCell gridCell) throws Exception {
	int currentColumn = gridCell.getColumn().getIndex();
	String country = fGridConfig.getGridType();
	// Add image with user object = instanceId for admin column
	if (isAdminColumn(currentColumn, country, fGridConfig)) {
	    // One Image object per column kind is held in a field and reconfigured for every cell it
	    // is added to. Its alignment, user object and link are whatever this call sets, or were
	    // left by an earlier cell when this call sets nothing.
	    fAdminActionImage.setAlignment(2);
	    // Set client-to-server link information which contains instance
	    // id
	    fAdminActionImage.setUserObject(gridCell.getValue());
	    // Get instance ID for client to server action link
	    String clientToServerActionLinkInstanceId = gridCell.getValue();
	    // Clear the cell, removing the text rendering
	    gridCell.clear();
	    // If in view mode, set up client-to-server link. Otherwise do not.
	    if (fPortletMode.equals(PortletMode.VIEW)) {
		// Set up the Client to Server link to the Admin Action.
		ClientLink link = createLink("adminC2A", clientToServerActionLinkInstanceId, null, null);
		fAdminActionImage.setClientLink(link);
	    }
	    // Add image containing admin action link to grid cell
	    gridCell.add(fAdminActionImage);
	} else if (isDiagramLinkColumn(currentColumn, country, fGridConfig)) {
	    // Add iconImage which will bring up the process diagram
	    fIconImage.setAlignment(2);
	    // Get the values, which is a pair of field
	    // diagramid#instanceid
	    String pair = gridCell.getValue();

	    // Clear the cell, removing the text rendering
	    gridCell.clear();

	    // Split the string into 2 values: diagram id and instance id
	    String[] idValues = DashboardUtil.splitString(pair, "#");

	    // A value without '#' yields fewer than two parts. In that case no link is set in this
	    // call, and the problem is logged only at FINEST.
	    if (idValues.length > 1) {
		// Set up the Client to Server link to the diagram.
		ClientLink link = createLink("diagramC2A", idValues[0], idValues[1], null);
		fIconImage.setClientLink(link);
	    } else {
		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler",
			    "buildRowCell(cell = " + gridCell + ")", "Error setting up diagram client link: value=" + pair);
		}
	    }
	    gridCell.add(fIconImage);
	} else if (isDrillDownColumn(currentColumn, country, fGridConfig)) {

	    // Add drilldown image to data grid
	    fDrillDownImage.setAlignment(2);

	    String actionLinkParams = gridCell.getValue();

	    // Clear the cell, removing the text rendering
	    gridCell.clear();
	    if (fPortletMode.equals(PortletMode.VIEW)) {
		PortletLink portletLink = null;

                   if (country.equalsIgnoreCase("activity")) {
		    // Activity cells without a value get no drill down link
		    if ((actionLinkParams.length() > 0)) {					
			// Split the string into 3 values for the drill down link
			String[] paramValues = DashboardUtil.splitString(actionLinkParams, "#");
			// Set up the Client to Server link to the drilldown.
			ClientLink link = createLink("drillDown_",
				paramValues[0], paramValues[1], paramValues[2]);
			fDrillDownImage.setClientLink(link);
			gridCell.add(fDrillDownImage);
		    }
                   } else {
                   String[] idValues = null;
                             if ((country.equalsIgnoreCase("process")) || 
                                 (country.equalsIgnoreCase("non process"))||
                                 (country.equalsIgnoreCase("block"))) {
                                     idValues = DashboardUtil.splitString(actionLinkParams, "#");
                            
                             }
                    else {
                          idValues = DashboardUtil.splitString(actionLinkParams, "#");
                          }

			// Set up the Client to Server link to the drilldown.
			ClientLink link = createLink("drillDown_",
				idValues[0], idValues[1], idValues[2]);
			fDrillDownImage.setClientLink(link);	

			// Add image containing drilldown link to grid cell
			gridCell.add(fDrillDownImage);
                   }
	    } else {
		// Viewing in any mode other than view
		gridCell.add(fDrillDownImage);
	    }

	} else if (isDataColumn(currentColumn, country, fGridConfig)) {
	    // get the underlying type of the metric for total cells
	    int index = currentColumn - MonitorUtils.getAdminColumnsCount(country, fGridConfig) - MonitorUtils.getDiagramLinkColumnsCount(country, fGridConfig);
	    MeasureConfig config = fGridConfig.getMeasure(index);
	    byte metricType = config.getType();
	    String formattedValue = formatValue(gridCell.getValue(), metricType, config.getCurrency());
	    gridCell.setValue(formattedValue);
	    // Types 1, 2, 9, 10, 11 and 17 keep the default alignment of the cell content. All other
	    // types get alignment 3 on the first child.
	    if (metricType != 1 && metricType != 9 && metricType != 11 && metricType != 2
		    && metricType != 17 && metricType != 10) {
		// right align cell for all metric types except the ones listed above
		gridCell.get(0).setAlignment(3);
	    }
	    // Now figure out alignment of cell based on locale
	    if (fLanguage.equals("ar") || fLanguage.equals("he")) {
		gridCell.setAlignment(3);
		gridCell.get(0).setAlignment(3);
	    }
	}
    }

    /**
     * helper method to format the data value according to the type.
     * 
     * @param value
     *            string value of the metric
     * @param type
     *            data type of the metric
     * @param currencyISOCode
     *            currency code, or null if the value is not a currency
     * @return String formatted value of the metric
     * @throws ParseException
     */
    public String formatValue(String value, int type, String currencyISOCode) throws ParseException {
	// Formats a raw cell string by metric type, as currency when a currency code is given. Null or
	// empty input gives an empty string.
	String result = null;
	Object currValue = null;
	Number num = null;
	double dblRes = 0;
	NumberFormat nf = fFormatter.getNumberFormatter();

	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, InstancesGridEventHandler.class.getName(), "formatValue(String metricValue=" + value + "," + "int metricType="
		    + type + "," + "String currency=" + currencyISOCode + ")", "Method Started");
	}

	// metric type codes: 3 byte, 4 short, 5 int, 6 long, 7 float, 8 double
	if (value == null) {
	    // Null and empty values both format to an empty string. This check comes first, so empty
	    // cells never reach the parsers.
	    result = "";
	} else if ("".equals(value)) {
	    result = "";
	} else if (currencyISOCode != null) {
	    // The value is parsed with the locale number format and then narrowed to the metric type
	    // before formatting as currency. For type 5, "12.7" becomes 12 and then 12.0. For type 4,
	    // 40000 wraps to -25536.
	    num = nf.parse(value);
	    if (type == 4) {
		dblRes = (double) num.shortValue();
	    } else if (type == 5) {
		dblRes = (double) num.intValue();
	    } else if (type == 6) {
		dblRes = (double) num.longValue();
	    } else if (type == 7) {
		dblRes = (double) num.floatValue();
	    } else if (type == 8) {
		dblRes = num.doubleValue();
	    } else if (type == 3) {
		dblRes = (double) num.byteValue();
	    } else {
		// With a currency code, only the numeric types 3 to 8 are accepted. Any other type throws
		// IllegalArgumentException, with the type as its message.
		IllegalArgumentException e = new IllegalArgumentException("" + type);
		if (logger.isLoggable(WsLevel.SEVERE)) {
		    logger.logp(WsLevel.SEVERE, InstancesGridEventHandler.class.getName(), "formatValue(String metricValue=" + value + ","
			    + "int metricType=" + type + "," + "String currency=" + currencyISOCode + ")", "Exception Occured", e);
		}
		throw e;
	    }
	    result = fFormatter.formatCurrency(dblRes, currencyISOCode);
	} else {
	    if (type == 4) {
		// Integer types are narrowed without range checks: a byte value of 300 becomes 44, and a
		// short value of 40000 becomes -25536. Text the number format cannot parse throws
		// ParseException.
		Short sVal = new Short(nf.parse(value).shortValue());
		result = fFormatter.formatValue(sVal, type);
	    } else if (type == 5) {
		Integer intVal = new Integer(nf.parse(value).intValue());
		result = fFormatter.formatValue(intVal, type);
	    } else if (type == 6 || type == 20) {
		Long longVal = new Long(nf.parse(value).longValue());
		result = fFormatter.formatValue(longVal, type);
	    } else if (type == 7) {
		Float floatVal = new Float(nf.parse(value).floatValue());
		result = fFormatter.formatValue(floatVal, type);
	    } else if (type == 8) {
		Double dblVal = new Double(nf.parse(value).doubleValue());
		result = fFormatter.formatValue(dblVal, type);
	    } else if (type == 3) {
		currValue = new Byte(nf.parse(value).byteValue());
		result = fFormatter.formatValue(currValue, type);
	    } else if (type == 1 || type == 18 || type == 2) {
		result = value.toString(); // may need to translate here
	    } else if (type == 9) {
		// Date, time and duration values must be plain decimal longs. Long.parseLong rejects
		// grouping separators, so "1,000" throws NumberFormatException rather than ParseException.
		long lngVal = Long.parseLong(value);
		result = fFormatter.formatDate(lngVal);
	    } else if (type == 11 || type == 17) {
		long lngVal = Long.parseLong(value);
		// A stored value of 0 is shown as an empty cell rather than formatted.
		if (lngVal == 0) {
		    result = "";
		} else {
		    result = fFormatter.formatDateTime(lngVal);
		}
	    } else if (type == 10) {
		long lngVal = Long.parseLong(value);
		if (lngVal == 0) {
		    result = "";
		} else {
		    result = fFormatter.formatTime(lngVal);
		}
	    } else if (type == 12) {
		long lngVal = Long.parseLong(value);
		result = fFormatter.formatDuration(lngVal);
	    } else {
		// Unknown types, like types 1, 2 and 18, are shown as the raw string.
		result = value.toString();
	    }
	}

	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, InstancesGridEventHandler.class.getName(), "formatValue(String metricValue=" + value + ","
		    + "int metricType=" + type + "," + "String currency=" + currencyISOCode + ")", "Method Ended - retrun value="
		    + result);
	}

	return result;
    }

    /**
     * Creates the required Client Link.
     * 
     * @param actionName
     *            name of action
     * @param parameterValue
     *            value of parameter 1
     * @param param2
     *            value of parameter 2
     * @param param3
     *            value of parameter 3
     * 
     * @return the client link of the portlet link for the action
     */
    private ClientLink createLink(String actionName, String parameterValue, String param2, String param3) {
	// Builds a portlet link for the action, carrying up to three optional parameters named _param1
	// to _param3.
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "createLink(String actionName = " + actionName
		    + ", String param1 = " + parameterValue + ", String param2 = " + param2 + ", String param3 = " + param3
		    + ")", "Method Started");
	}
	PortletLink editorLink;
	// get the generated link, then set the parameters
	editorLink = fGridBlox.getPortletLink(actionName);
	editorLink.setParameterValue("action", actionName);

	// Null parameters are left off the link, so callers pass null for parameters they do not use.
	// The "action" parameter always repeats the action name.
	if (parameterValue != null) {
	    editorLink.setParameterValue("_param1", parameterValue);
	}
	if (param2 != null) {
	    editorLink.setParameterValue("_param2", param2);
	}
	if (param3 != null) {
	    editorLink.setParameterValue("_param3", param3);
	}

	ClientLink clientLink = editorLink.getClientLink();
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "createLink(String actionName = " + actionName
		    + ", String param1 = " + parameterValue + ", String param2 = " + param2 + ", String param3 = " + param3
		    + ")", "Method Ended - return value = " + clientLink);
	}
	return clientLink;
    }

    /**
     * Returns true to cancel an event such as data sorting.
     */
    public boolean handleGridDataActionEvent(GridDataActionEvent event) {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "handleGridDataActionEvent(GridDataActionEvent event = "
		    + event + ")", "Method Started");
	}
	Component source = event.getComponent();
	boolean ret = false;

	if (event.getActionName().equals("dataSort")) { // this is the sort event
	    // Only the first cell of the event is checked, so a multi-cell sort is allowed or
	    // cancelled by the column of that first cell alone.
	    if (source instanceof GridBrixModel) {
		// need to cancel the sort event if its not allowed. Check for
		// first cell in GridCells
		GridCell cell = event.getGridCells()[0];
		int column = cell.getColumn().getIndex();
		if (!isColumnSortable(column)) {
		    // sorting not allowed. Cancel the event
		    ret = true;
		}
	    }
	}
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "handleGridDataActionEvent(GridDataActionEvent event = "
		    + event + ")", "Method Ended - return value = " + ret);
	}
	return ret;
    }

    /**
     * This method handles the right click event used to determine if sorting is
     * available
     * 
     * @param event
     * @throws Exception
     */
    public boolean handleRightClickEvent(RightClickEvent event) throws Exception {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "handleRightClickEvent(RightClickEvent event = "
		    + event + ")", "Method Started");
	}
	Component c = event.getComponent();
	// The event component is cast to GridBrixCellModel without a check. The main menu must contain
	// a component named dataMenu, because container is dereferenced without a check.
	GridBrixCellModel cell = (GridBrixCellModel) c;
	// get the data menu
	Menu container = (Menu) fGridBlox.getBloxModel().getMainMenu().searchForComponent("dataMenu");
	int column = cell.getColumn().getIndex();
	// Try to get the dataSort menu item
	Component sortMenuItem = container.searchForComponent("dataSort");
	if (sortMenuItem != null) {
	    // The sort menu item is enabled or disabled again on every right click to match the
	    // clicked column. Returning false lets the menu show.
	    if (isColumnSortable(column))
		sortMenuItem.setDisabled(false);
	    else
		sortMenuItem.setDisabled(true);
	    sortMenuItem.changed();
	}
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "handleRightClickEvent(RightClickEvent event = "
		    + event + ")", "Method Ended - return value = false");
	}
	return false;
    }

    /**
     * Determines if column is administrative column
     * 
     * @param column
     * @param country
     * @param fGC
     * @return
     */
    private boolean isAdminColumn(int column, String country, GridConfig fGC) {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler",
		    "isAdminColumn(int index = " + column + ", String type = " + country + ", GridConfig gridConfig = " + fGC
			    + ")", "Method Started");
	}
	int startIndex = 0;
	int endIndex = MonitorUtils.getAdminColumnsCount(country, fGC);
	if (column >= startIndex && column < endIndex) {
	    if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "isAdminColumn(int index = " + column
			+ ", String type = " + country + ", GridConfig gridConfig = " + fGC + ")",
			"Method Ended - return value = true");
	    }
	    return true;
	} else {
	    if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "isAdminColumn(int index = " + column
			+ ", String type = " + country + ", GridConfig gridConfig = " + fGC + ")",
			"Method Ended - return value = false");
	    }
	    return false;
	}
    }

    /**
     * Sets the data bean that supplies the grid data.
     * 
     * @param bean
     *            the user bean object
     */
    public void setDataBean(InstancesGridDataBean bean) {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "setDataBean(InstancesGridDataBean dataBean = " + bean
		    + ")", "Method Started");
	}
	fDataBean = bean;
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "setDataBean(InstancesGridDataBean dataBean = " + bean
		    + ")", "Method Ended");
	}
    }

    public void setFormatter(Formatter fmtr) {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "setFormatter(Formatter formatter = " + fmtr + ")",
		    "Method Started");
	}
	fFormatter = fmtr;
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "setFormatter(Formatter formatter = " + fmtr + ")",
		    "Method Ended");
	}
    }

    public void setGridBlox(GridBlox blox) {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler",
		    "setGridBlox(GridBlox gridBlox = " + blox + ")", "Method Started");
	}
	fGridBlox = blox;
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler",
		    "setGridBlox(GridBlox gridBlox = " + blox + ")", "Method Ended");
	}
    }

    public void setGridConfig(GridConfig config) {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "setGridConfig(GridConfig gridConfig = " + config
		    + ")", "Method Started");
	}
	fGridConfig = config;
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "setGridConfig(GridConfig gridConfig = " + config
		    + ")", "Method Ended");
	}
    }

    public void setResultBlox(ResultSetBlox blox) {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "setResultBlox(ResultSetBlox resultBlox = " + blox
		    + ")", "Method Started");
	}
	fResultBlox = blox;
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "setResultBlox(ResultSetBlox resultBlox = " + blox
		    + ")", "Method Ended");
	}
    }

    /**
     * Determines if the data in this column is sortable. Return true if it is a
     * sortable metric.
     * 
     * @param column
     * @return
     */
    private boolean isColumnSortable(int column) {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "isColumnSortable(int index = " + column + ")",
		    "Method Started");
	}
	// Determine column type - need to make sure it's not part of the
	// administration set
	String rowType = fGridConfig.getGridType();
	// Admin, diagram link and drill-down columns are never sortable. Only data columns whose
	// measure is marked sortable are.
	if (isDataColumn(column, rowType, fGridConfig)) {
	    int offset = MonitorUtils.getAdminColumnsCount(rowType, fGridConfig) + MonitorUtils.getDiagramLinkColumnsCount(rowType, fGridConfig);
	    column = column - offset;
	    boolean isSortable = fGridConfig.getMeasure(column).isSortable();
	    if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "isColumnSortable(int index = " + column
			+ ")", "Method Ended - return value = " + isSortable);
	    }
	    return isSortable;
	}
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "isColumnSortable(int index = " + column + ")",
		    "Method Ended - return value = false");
	}
	return false;
    }

    /**
     * Determines if column is drill down column
     * 
     * @param column
     * @param country
     * @param fGC
     * @return
     */
    private boolean isDrillDownColumn(int column, String country, GridConfig fGC) {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler",
		    "isDrillDownColumn(int index = " + column + ", String type = " + country + ", GridConfig gridConfig = " + fGC
			    + ")", "Method Started");
	}
	int startIndex = MonitorUtils.getAdminColumnsCount(country, fGC) + MonitorUtils.getDiagramLinkColumnsCount(country, fGC) + MonitorUtils.getDataColumnsCount(country, fGC);
	int endIndex = startIndex + MonitorUtils.getDrillDownColumnCount(country, fGC);
	if (column >= startIndex && column < endIndex) {
	    if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "isDrillDownColumn(int index = " + column
			+ ", String type = " + country + ", GridConfig gridConfig = " + fGC + ")",
			"Method Ended - return value = true");
	    }
	    return true;
	} else {
	    if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "isDrillDownColumn(int index = " + column
			+ ", String type = " + country + ", GridConfig gridConfig = " + fGC + ")",
			"Method Ended - return value = false");
	    }
	    return false;
	}
    }

    /**
     * Determines if column is diagram link column
     * 
     * @param column
     * @param country
     * @param fGC
     * @return
     */
    private boolean isDiagramLinkColumn(int column, String country, GridConfig fGC) {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler",
		    "isDiagramLinkColumn(int index = " + column + ", String type = " + country + ", GridConfig gridConfig = " + fGC
			    + ")", "Method Started");
	}
	int startIndex = MonitorUtils.getAdminColumnsCount(country, fGC);
	int endIndex = startIndex + MonitorUtils.getDiagramLinkColumnsCount(country, fGC);
	if (column >= startIndex && column < endIndex) {
	    if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "isDiagramLinkColumn(int index = " + column
			+ ", String type = " + country + ", GridConfig gridConfig = " + fGC + ")",
			"Method Ended - return value = true");
	    }
	    return true;
	} else {
	    if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "isDiagramLinkColumn(int index = " + column
			+ ", String type = " + country + ", GridConfig gridConfig = " + fGC + ")",
			"Method Ended - return value = false");
	    }
	    return false;
	}
    }

    /**
     * Determines if column is a measure column
     * 
     * @param column
     * @param country
     * @param fGC
     * @return
     */
    private boolean isDataColumn(int column, String country, GridConfig fGC) {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "isDataColumn(int index = " + column
		    + ", String type = " + country + ", GridConfig gridConfig = " + fGC + ")", "Method Started");
	}
	// Grid columns fall into four consecutive bands: admin columns from 0, then diagram link
	// columns, then data columns, then drill-down columns. With 1 admin, 1 diagram link and 3 data
	// columns, data columns are 2 to 4 and drill-down starts at 5. Data column c maps to measure
	// index c minus the admin and diagram link counts.
	int startIndex = MonitorUtils.getAdminColumnsCount(country, fGC) + MonitorUtils.getDiagramLinkColumnsCount(country, fGC);
	int endIndex = startIndex + MonitorUtils.getDataColumnsCount(country, fGC);
	if (column >= startIndex && column < endIndex) {
	    if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "isDataColumn(int index = " + column
			+ ", String type = " + country + ", GridConfig gridConfig = " + fGC + ")",
			"Method Ended - return value = true");
	    }
	    return true;
	} else {
	    if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridEventHandler", "isDataColumn(int index = " + column
			+ ", String type = " + country + ", GridConfig gridConfig = " + fGC + ")",
			"Method Ended - return value = false");
	    }
	    return false;
	}
    }

    /**
     * Sorting starts disabled. While disabled, dataSort updates the grid config but does not
     * reload or cancel.
     */
    public void enableSorting() {
	fIsSortingEnabled = true;
    }

    public void disableSorting() {
	fIsSortingEnabled = false;
    }
}
