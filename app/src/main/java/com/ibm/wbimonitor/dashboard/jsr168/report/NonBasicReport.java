/*
 * Renders a dashboard report as an Alphablox PresentBlox whose chart is a line chart over a time
 * dimension. A control, quartile or trend chart extender is chosen from the analysis type and
 * extends that chart. The constructors store the query, data source, time dimension, analysis
 * type, an optional weight and a portlet key. display looks up or creates the blox named by that
 * key, then either restores a view from JSON bookmark properties through a temporary repository
 * bookmark or wires a fresh data blox, and finally configures the chart and writes it out.
 * saveBookmark goes the other way, saving the current view to a temporary bookmark and returning
 * its properties as JSON; it reads fPresentBlox, which only display assigns, so display must run
 * first on the same instance.
 */
package com.ibm.wbimonitor.dashboard.jsr168.report;

import com.alphablox.blox.AdminBlox;
import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.BloxRequest;
import com.alphablox.blox.BookmarksBlox;
import com.alphablox.blox.ChartBlox;
import com.alphablox.blox.DataBlox;
import com.alphablox.blox.InvalidParameterException;
import com.alphablox.blox.PresentBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.repository.Bookmark;
import com.alphablox.blox.repository.BookmarkProperties;
import com.alphablox.blox.repository.SerializedMDBQuery;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.ChartBrixController;
import com.alphablox.internal.common.peer.BookmarkImpl;
import com.alphablox.server.data.MDQuery;
import com.alphablox.util.DataException;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.web.report.ChartExtender;
import com.ibm.wbimonitor.web.report.ControlReport;
import com.ibm.wbimonitor.web.report.NonBasicReportEventHandler;
import com.ibm.wbimonitor.web.report.QuartileReport;
import com.ibm.wbimonitor.web.report.ReportConstants;
import com.ibm.wbimonitor.web.report.TrendReport;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.servlet.jsp.JspWriter;

public class NonBasicReport implements ReportConstants {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2008";

    /**
     * Logger bound to the report_message resource bundle for localized log output.
     */
    private static Logger logger = Logger.getLogger(NonBasicReport.class.getName(),
	    "com.ibm.wbimonitor.web.i18n.report_message");

    /**
     * Query text handed to the data blox in both branches of display; empty until a constructor
     * sets it.
     */
    private String fQuery = "";
    /**
     * Data source name set on the data blox in both branches of display.
     */
    private String fDataSource = "";
    /**
     * Passed only to TrendReport; stays 0.0 when the five-argument constructor is used.
     */
    private double fWeight;

    /**
     * Serves as the PresentBlox name in the blox context and as the prefix for the bookmark blox
     * name (key + "BookmarkBlox") and the fresh data blox name (key + "Data"), so each portlet key
     * gets its own set of bloxes.
     */
    private String fPortletKey = "";
    /**
     * Chooses the chart extender in display: "control", "quartile" or "trend"; any other value
     * leaves the extender null.
     */
    private String fAnalysisType = "";

    /**
     * Dimension name that display sets as the chart's X axis.
     */
    private String fTimeDimension;

    /**
     * Assigned by display and read by saveBookmark; null until display has run.
     */
    private PresentBlox fPresentBlox;

    @SuppressWarnings("unused")
    private AdminBlox adminBlox = new AdminBlox();

    private String fPresentBloxId;

    /**
     * Leaves fWeight at 0.0, so a trend report built this way gets zero weight.
     */
    public NonBasicReport(String query, String xAxisTimeDim, String dataSource, String analysisType, String portletId) {
	fQuery = query;
	fDataSource = dataSource;
	fAnalysisType = analysisType;
	fPortletKey = portletId;
	fTimeDimension = xAxisTimeDim;
    }

    /**
     * Delegates to the five-argument constructor, then adds the weight used for trend analysis.
     */
    public NonBasicReport(String query, String xAxisTimeDim, String dataSource, String analysisType, double weight,
	    String portletId) {
	this(query, xAxisTimeDim, dataSource, analysisType, portletId);
	fWeight = weight;
    }

    /**
     * Reuses the PresentBlox registered under fPortletKey across renders, so repeated calls update
     * the same blox rather than creating a new one each time. Any exception is reported to FFDC,
     * logged at SEVERE and rethrown unchanged.
     */
    public void display(RenderRequest request, RenderResponse response, JspWriter out, JSONObject bookmarkProperties,
	    boolean hideMenubar, boolean hideToolbar, boolean legendOnRight, boolean showInstances, String instancesLabel)
	    throws Exception {

	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReport",
		    "display(PortletRequest request = " + request
		    + ", PortletResponse response = " + response + ", JspWriter out = " + out
		    + ", JSONObject bookmarkProperties = " + bookmarkProperties + ", boolean hideToolbar = "
		    + hideToolbar + ", boolean hideMenubar = " + hideMenubar + ")", "Method Started");
	}

	// The context and registered request must exist before getBlox and the final display call,
	// which writes through bloxRequest's response.
	BloxContext bloxContext = BloxContextFactory.getBloxContext(request, response);
	BloxRequest bloxRequest = bloxContext.registerRequest(request, response);

	ReportUtil reportUtil = new ReportUtil();
	try {

	    String presentBloxName = fPortletKey;
	    fPresentBlox = (PresentBlox) bloxContext.getBlox(presentBloxName);
	    // First render for this portlet key: create the blox and register it under that name so
	    // later calls find it through getBlox.
	    if (fPresentBlox == null) {
		fPresentBlox = new PresentBlox();
		fPresentBlox.init(bloxContext, presentBloxName);
	    }
	    // Outer JSON keys are bookmark property types, each mapping to a JSONObject of key/value
	    // pairs for that type.
	    if (bookmarkProperties != null) {
		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReport",
			    "displayChart()", "Bookmark exists in Repository");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.report.BasicReport",
			    "displayChart()", "Bookmark exists in Repository");
		}

		/* Create a BookmarkBlox */
		String bookmarkName = fPortletKey + "BookmarkBlox";
		// The BookmarksBlox is created once per portlet key; it is looked up by the same name just
		// below and again in saveBookmark.
		if ((BookmarksBlox) bloxContext.getBlox(bookmarkName) == null) {
		    new BookmarksBlox().init(bloxContext, bookmarkName);
		}

		fPresentBlox.getDataBlox().setDataSourceName(fDataSource);
		fPresentBlox.getDataBlox().setQuery(fQuery);

		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReport",
			    "displayChart()", "datasource is : " + fDataSource + " query is : " + fQuery);
		}
		// The data source is connected before the bookmark is created from the PresentBlox, so the
		// bookmark is built against the live query.
		fPresentBlox.getDataBlox().setAutoDisconnect(true);
		fPresentBlox.getDataBlox().connect();

		String folder = "REP";
		// The show-instances menu item is added here and again just before rendering.
		reportUtil.addShowInstancesMenuItem(fPresentBlox, request.getLocale(), showInstances, instancesLabel);

		// Stays true unless a serialized MDQuery is restored, and then decides whether textual
		// queries are enabled on the data blox.
		boolean textualQuery = true;
		/* construct the bookmark from json */
		Bookmark bookmark = ((BookmarksBlox) fPresentBlox.getBloxContext().getBlox(bookmarkName))
			.createBookmark(fPresentBlox, folder, "public");

		Object[] tmpStrArray = null;
		// For each property type, an existing property set on the bookmark is reused, otherwise a
		// new one is created.
		tmpStrArray = bookmarkProperties.keySet().toArray();
		for (int i = 0; i < tmpStrArray.length; i++) {
		    String type = tmpStrArray[i].toString();
		    JSONObject bookmarkPropertiesI = (JSONObject) bookmarkProperties.get(type);
		    BookmarkProperties p = bookmark.getBookmarkPropertiesByType(type);
		    if (p == null) {
			p = bookmark.createBookmarkProperties(type);
		    }
		    Object[] tmpStrArray1 = null;
		    tmpStrArray1 = bookmarkPropertiesI.keySet().toArray();
		    for (int j = 0; j < tmpStrArray1.length; j++) {
			String key = tmpStrArray1[j].toString();
			// A key present with a null value is stored as a null property rather than skipped.
			if (bookmarkPropertiesI.get(key) != null) {
			    // The serialized query is not stored as a plain property; it is decoded and
			    // attached to the bookmark as a query object.
			    if (key.equals("serializedquery")) {
				/* handling MDQuery object: hex string to bytes */
				char[] strArray = ((String) bookmarkPropertiesI.get(key)).toCharArray();
				// Two hex characters per byte: a 6-character string such as "0aff10" gives 3
				// bytes, 10, -1 (255 cast to byte) and 16. Because length/2 rounds down, an odd
				// trailing character is ignored.
				byte[] byteArray = new byte[strArray.length / 2];
				int counter = 0;
				for (int k = 0; k < byteArray.length; k++) {
				    byteArray[k] = (byte) Integer.parseInt(
					    strArray[counter] + "" + strArray[counter + 1], 16);
				    counter = counter + 2;
				}

				try {
				    // Only an MDQuery result is saved as a SerializedMDBQuery on the bookmark. Any
				    // other object, or any exception from reading or saving, is caught and leaves
				    // textualQuery true, so the query text set earlier stays in use.
				    ObjectInputStream o = BasicReport.createQueryInputStream(byteArray);
				    Object obj = o.readObject();
				    if (obj instanceof MDQuery) {
					try {
					    MDQuery mdQuery = (MDQuery) obj;
					    SerializedMDBQuery query = new SerializedMDBQuery(mdQuery,
						    (BookmarkImpl) bookmark);
					    query.save();
					    textualQuery = false;
					} catch (Exception e) {
					}
				    }
				} catch (Exception e) {
				}
			    } else {
				p.setProperty(key, bookmarkPropertiesI.get(key).toString());
			    }
			} else
			    p.setProperty(key, null);

		    }

		}
		// Properties are saved before loading so loadBookmark sees everything copied from the
		// JSON.
		bookmark.save();
		try {
		// Textual queries are turned off when a serialized query was restored, so the blox uses
		// that query instead of the text.
		if (textualQuery) {
		    fPresentBlox.getDataBlox().setTextualQueryEnabled(true);
		} else {
		    fPresentBlox.getDataBlox().setTextualQueryEnabled(false);
		}

		fPresentBlox.loadBookmark(bookmark);
		} finally {
		// Deleting in finally removes the temporary bookmark even when loading fails.
		bookmark.delete(); // delete this temp bookmark
		}
	    } else {
		// Without bookmark properties the view is built from defaults: a side-by-side bar chart
		// shown first, data layout hidden, and a new data blox named key + "Data".
		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReport",
			    "displayChart()", "There's no Bookmark found in Repository");
		}

		// Put the chart on top.
		fPresentBlox.getChartBlox().setChartType("Vertical Bar, Side-by-Side");
		fPresentBlox.setChartFirst(true);
		fPresentBlox.setDataLayoutAvailable(false);
		DataBlox dataBlox = new DataBlox();
		dataBlox.init(bloxContext, fPortletKey + "Data");
		dataBlox.setDataSourceName(fDataSource);
		dataBlox.setQuery(fQuery);
		dataBlox.connect();
		dataBlox.setAutoDisconnect(true);
		fPresentBlox.setDataBlox(dataBlox);
	    }

	    // NonBasic reports always start with a vertical line chart
	    ChartBlox chartBlox = fPresentBlox.getChartBlox();
	    // Clears the series, axes and legend so settings from a loaded bookmark or an earlier
	    // render do not carry over, then replaces any earlier chart type with an absolute vertical
	    // line chart.
	    chartBlox.setY2Axis("");
	    chartBlox.setY1Axis("");
	    chartBlox.setLineSeries("");

	    chartBlox.setLegend("");
	    chartBlox.setFilter("Measures");
	    chartBlox.setChartType("Vertical Line, Absolute");
	    chartBlox.setBarSeries("");
	    chartBlox.setAutoAxesPlacement(false);
	    chartBlox.setAreaSeries("");
	    chartBlox.setXAxis(fTimeDimension);

	    ResourceBundle bundle = ResourceBundle.getBundle("com.ibm.wbimonitor.web.i18n.report_resource", request
		    .getLocale());

	    BloxModel chartBloxModel = chartBlox.getBloxModel();
	    ChartExtender chartExtender = null;

	    // An analysis type matching none of the three names gives a null extender, which is still
	    // passed to the event handler below.
	    if (fAnalysisType.equals("control")) {
		chartExtender = new ControlReport(bundle);
	    } else {
		if (fAnalysisType.equals("quartile")) {
		    chartExtender = new QuartileReport(bundle);
		} else {
		    if (fAnalysisType.equals("trend")) {
			chartExtender = new TrendReport(fWeight, bundle);
		    }
		}
	    }

	    /* Clear all objects to start again */
	    chartBloxModel.getChart().clear();

	    // The user object marks that a handler is already attached, so repeated renders of the
	    // reused blox do not add a second handler.
	    if (chartBloxModel.getUserObject() == null) {
		String sortToolBtnTooltipText = bundle.getString("view.button.tip.sort");

		NonBasicReportEventHandler nonBasicReportEH = new NonBasicReportEventHandler(chartExtender,
			sortToolBtnTooltipText, "clm_sorted.gif");
		chartBloxModel.addEventHandler(nonBasicReportEH);
		chartBloxModel.setUserObject(nonBasicReportEH);
	    }

	    // The controller is synchronized after the chart is cleared and the handler attached, so
	    // it reflects the reset model.
	    ChartBrixController brix = (ChartBrixController) chartBloxModel.getChart().getController();
	    brix.synchronize();

	    if (hideMenubar) {
		fPresentBlox.setMenubarVisible(false);
	    } else
		fPresentBlox.setMenubarVisible(true);

	    if (hideToolbar) {
		fPresentBlox.getToolbarBlox().setVisible(false);
	    } else
		fPresentBlox.getToolbarBlox().setVisible(true);

	    fPresentBlox.setWidth("100%");

	    fPresentBlox.getBloxModel().setUserModelProperty("privateLabelBranding", "enabled", false);

	    // Marks the model changed after all edits so the following display call picks them up.
	    fPresentBlox.getBloxModel().changed();

	    // Render Alphablox
	    reportUtil.addShowInstancesMenuItem(fPresentBlox, request.getLocale(), showInstances, instancesLabel);
	    // Writes the rendered report into the JSP output.
	    fPresentBlox.display(bloxRequest, bloxRequest.getBloxResponse(), out);

	} catch (InvalidParameterException e) {
	    // Each catch reports to FFDC, logs the arguments at SEVERE and rethrows, so callers still
	    // receive the original exception type.
	    FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReport.display", "301",
		    this);
	    if (logger.isLoggable(WsLevel.SEVERE))
		logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReport",
			"display(PortletRequest request = " + request
			+ ", PortletResponse response = " + response + ", JspWriter out = " + out
			+ ", boolean hideToolbar = " + hideToolbar + ")" + ", boolean hideMenubar = " + hideMenubar
			+ ")", "InvalidParameterException Occured", e);
	    throw e;
	} catch (ServerBloxException e) {
	    FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReport.display", "317",
		    this);
	    if (logger.isLoggable(WsLevel.SEVERE))
		logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReport",
			"display(PortletRequest request = " + request
			+ ", PortletResponse response = " + response + ", JspWriter out = " + out
			+ ", boolean hideToolbar = " + hideToolbar + ")" + ", boolean hideMenubar = " + hideMenubar
			+ ")", "ServerBloxException Occured", e);
	    throw e;
	} catch (DataException e) {
	    FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReport.display", "333",
		    this);
	    if (logger.isLoggable(WsLevel.SEVERE))
		logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReport",
			"display(PortletRequest request = " + request
			+ ", PortletResponse response = " + response + ", JspWriter out = " + out
			+ ", boolean hideToolbar = " + hideToolbar + ")" + ", boolean hideMenubar = " + hideMenubar
			+ ")", "DataException Occured", e);
	    throw e;
	} catch (Exception e) {
	    FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReport.display", "349",
		    this);
	    if (logger.isLoggable(WsLevel.SEVERE))
		logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReport",
			"display(PortletRequest request = " + request
			+ ", PortletResponse response = " + response + ", JspWriter out = " + out
			+ ", boolean hideToolbar = " + hideToolbar + ")" + ", boolean hideMenubar = " + hideMenubar
			+ ")", "Exception Occured", e);
	    throw e;
	}

	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReport",
		    "display(PortletRequest request = " + request
		    + ", PortletResponse response = " + response + ", JspWriter out = " + out
		    + ", boolean hideToolbar = " + hideToolbar + ", boolean hideMenubar = " + hideMenubar + ")",
		    "Method Ended");
	}
    }

    /**
     * Returns the current view as JSON keyed by property type, the same shape display consumes, or
     * null if a ServerBloxException occurs.
     */
    public JSONObject saveBookmark() {

	try {

	    // Millisecond timestamp used as a temporary name, for example 1700000000000 becomes
	    // "1700000000000".
	    String bookmarkName = new Long(System.currentTimeMillis()).toString();

	    /* Save the bookmark */
	    String bookmarkDescription = "Report_View_Description";

	    // The bookmark is saved first so the lookup below can find it by that name.
	    fPresentBlox.saveBookmark(1, null, bookmarkName, bookmarkDescription);

	    /* Look up the BookmarkBlox */
	    BookmarksBlox bookmarkBlox = (BookmarksBlox) fPresentBlox.getBloxContext().getBlox(fPortletKey + "BookmarkBlox");
	    // The bookmark blox is created here if display's bookmark branch never created it for this
	    // portlet key.
	    if (bookmarkBlox == null) {
		/* Create a BookmarkBlox */
		bookmarkBlox = new BookmarksBlox();
		bookmarkBlox.init(fPresentBlox.getBloxContext(), fPortletKey + "BookmarkBlox");
	    }

	    // The lookup uses the same name, application, blox name and public visibility under which
	    // the view was saved.
	    Bookmark bookmark = bookmarkBlox.getBookmark(bookmarkName, fPresentBlox.getApplicationName(), null,
		    fPresentBlox.getBloxName(), "public"); // bookmark is public

	    JSONObject outputBookmark = new JSONObject();
	    JSONObject outputBookmarkPropertyObject = null;
	    BookmarkProperties[] bookmarkProperties = bookmark.getBookmarkProperties();
	    for (int i = 0; i < bookmarkProperties.length; i++) {
		outputBookmarkPropertyObject = new JSONObject();
		HashMap propertiesHashMap = bookmarkProperties[i].getProperties();
		Object[] tmpStrArray = null;
		tmpStrArray = propertiesHashMap.keySet().toArray();
		for (int j = 0; j < tmpStrArray.length; j++) {
		    // The stored "query" value is replaced by the data blox's currently generated query,
		    // so the output reflects the live query.
		    if (tmpStrArray[j].equals("query")) {
			outputBookmarkPropertyObject.put("query", fPresentBlox.getDataBlox().generateQuery());
		    } else {
			Object obj = propertiesHashMap.get(tmpStrArray[j]);
			// Null property values are dropped from the output, whereas display stores incoming
			// nulls as null properties.
			if (obj != null) {
			    outputBookmarkPropertyObject.put(tmpStrArray[j].toString(), obj.toString());
			}
		    }
		}
		outputBookmark.put(bookmarkProperties[i].getType(), outputBookmarkPropertyObject);
	    }

	    // The temporary bookmark is deleted only after all its properties have been copied into
	    // the JSON.
	    bookmark.delete(); // delete this temp bookmark

	    if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReport",
			"saveBookmark()", "Method Ended");
	    }

	    return outputBookmark;

	} catch (ServerBloxException e) {
	    FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReport.saveBookmark",
		    "389", this);
	    if (logger.isLoggable(WsLevel.SEVERE))
		logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReport",
			"saveBookmark()", "ServerBloxException Occured", e);
	    // After printing the stack trace the method returns null, so callers must handle a null
	    // result.
	    e.printStackTrace();
	    return null;
	}
    }

    /**
     * The portlet key is also the name under which display registers the PresentBlox.
     */
    public String getPresentBloxName() {
	return fPortletKey;
    }
}
