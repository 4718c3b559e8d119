package com.ibm.wbimonitor.web.report;

import com.alphablox.blox.AdminBlox;
import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.BloxRequest;
import com.alphablox.blox.BloxResponse;
import com.alphablox.blox.ChartBlox;
import com.alphablox.blox.DataBlox;
import com.alphablox.blox.PresentBlox;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.ChartBrixController;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;

/**
 * This class represents the non-basic reports.
 */
public class NonBasicReport implements ReportConstants {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2010.";

	private static final String DRILL_THROUGH_MENU_ITEM_NAME = "DrillThrough";

	/**
	 * Logger for this class, using the report message bundle.
	 */
	private static Logger logger = Logger.getLogger(
			NonBasicReport.class.getName(),
			"com.ibm.wbimonitor.web.i18n.report_message");

	/**
	 * fQuery stores the query used to get the data that will be analyzed.
	 */
	private String fQuery;

	/**
	 * fDataSource stores the datasource in-use.
	 */
	private String fDataSource;

	/**
	 * fWeight stores the weighting factor entered by the user.
	 */
	private double fWeight;

	/**
	 * fPortletKey is a key used to uniquely identify areas of the screen.
	 */
	private String fPortletKey;

	/**
	 * fAnalysisType stores the type of analysis to be performed on the data.
	 */
	private String fAnalysisType;

	/**
	 * fTimeDimension stores the time dimension used in the query.
	 */
	private String fTimeDimension;

	/**
	 * fPresentBlox stores the blox that will deliver the results to the user.
	 */
	private PresentBlox fPresentBlox;

	private AdminBlox adminBlox = new AdminBlox();

	/**
	 * Constructor. Creates a NonBasicReport object based on the given query,
	 * time dimension, data source, analysis type, and portlet key.
	 * 
	 * @param _query
	 *            The query used to perform the analysis.
	 * @param _timeDim
	 *            The time dimension used in the constructed query.
	 * @param _dataSource
	 *            The data source with which the query was constructed.
	 * @param _analysisType
	 *            The type of analysis to be done on the data.
	 * @param _portletKey
	 *            A key that uniquely identifies this portlet.
	 */
	public NonBasicReport(String _query, String _timeDim, String _dataSource,
			String _analysisType, String _portletKey) {
		fQuery = _query;
		fDataSource = _dataSource;
		fAnalysisType = _analysisType;
		fPortletKey = _portletKey;
		fTimeDimension = _timeDim;
	}

	/**
	 * Constructor. Creates a NonBasicReport object based on the given query,
	 * time dimension, data source, analysis type, weighting factor, and
	 * portlet key.
	 * 
	 * @param _query
	 *            The query used to perform the analysis.
	 * @param _timeDim
	 *            The time dimension used in the constructed query.
	 * @param _dataSource
	 *            The data source with which the query was constructed.
	 * @param _analysisType
	 *            The type of analysis to be done on the data.
	 * @param _weightingFactor
	 *            The weighting factor entered by the user (if necessary)
	 * @param _portletKey
	 *            A key that uniquely identifies this portlet.
	 */
	public NonBasicReport(String _query, String _timeDim, String _dataSource,
			String _analysisType, double _weightingFactor, String _portletKey) {
		// Only this constructor sets the weighting factor. The other constructor leaves fWeight at
		// 0.0, which is fine for "control" and "quartile" because only "trend" reads it.
		this(_query, _timeDim, _dataSource, _analysisType, _portletKey);
		fWeight = _weightingFactor;
	}

	/**
	 * getQuery retrieves the query string in-use.
	 * 
	 * @return String The retrieved query string.
	 */
	public String getQuery() {
		return fQuery;
	}	

	/**
	 * display creates the report and writes it as HTML.
	 * 
	 * @param req
	 *            The HTTP servlet request for the current request.
	 * @param res
	 *            The HTTP servlet response for the current request.
	 * @param out
	 *            The JSPWriter used to write the necessary HTML to the screen.
	 * @param hideToolbar
	 *            Boolean indicating whether to hide the toolbar.
	 * @param hideMenubar
	 *            Boolean indicating whether to hide the menubar.
	 * @param cubeName
	 *          Name of the cube
	 * @param reloadCube
	 *          "true" to reload the cube before displaying
	 * @param showInstances
	 *          Show instance link or not
	 * @param drillThroughParam
	 * 				A request parameter to be passed during drillthrough menu item handler
	 * @throws Exception
	 * @throws DashboardException
	 */
	public void display(HttpServletRequest req, HttpServletResponse res,
			JspWriter out, boolean hideToolbar, boolean hideMenubar, String cubeName,
			String reloadCube, boolean showInstances, String drillThroughParam) 
			throws Exception, DashboardException {

		// A null height leaves the blox's current height unchanged.
		display(req, res, out, hideToolbar, hideMenubar, cubeName, reloadCube, showInstances, drillThroughParam, null);
	}
	
	/**
	 * display creates the report and writes it as HTML.
	 * 
	 * @param req
	 *            The HTTP servlet request for the current request.
	 * @param res
	 *            The HTTP servlet response for the current request.
	 * @param out
	 *            The JSPWriter used to write the necessary HTML to the screen.
	 * @param hideToolbar
	 *            Boolean indicating whether to hide the toolbar.
	 * @param hideMenubar
	 *            Boolean indicating whether to hide the menubar.
	 * @param cubeName
	 *          Name of the cube
	 * @param reloadCube
	 *          "true" to reload the cube before displaying
	 * @param showInstances
	 *          Show instance link or not
	 * @param drillThroughParam
	 * 				A request parameter to be passed during drillthrough menu item handler
	 * @param height fixed height for this portlet, if specfied.
	 * @throws Exception
	 */
	public void display(HttpServletRequest req, HttpServletResponse res,
			JspWriter out, boolean hideToolbar, boolean hideMenubar, String cubeName,
			String reloadCube, boolean showInstances, String drillThroughParam, String height) 
			throws Exception {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							"com.ibm.wbimonitor.web.client.report.NonBasicReport",
							("display(HttpServletRequest request = " + req
									+ ", HttpServletResponse response = " + res
									+ ", " + "JspWriter out = " + out
									+ ", boolean hideToolbar = " + hideToolbar) + ")",
							"Method Started");
		}

		// These calls are outside the try block, so a failure here propagates without the FFDC
		// record or SEVERE log written below. The request and response registered here are the
		// ones the final display call writes through.
		BloxContext bloxContext = BloxContextFactory.getBloxContext(req, res);
		BloxRequest bloxRequest = bloxContext.registerRequest(req, res);
		BloxResponse bloxResponse = bloxRequest.getBloxResponse();

		boolean isCubeReloaded = false;		
		// The check ignores case, so any casing of "true" triggers a reload. Null or any other
		// value skips it.
		if(reloadCube != null && reloadCube.equalsIgnoreCase("true")){
			isCubeReloaded = true;
        }	
		try {
			// The blox is shared per portlet key and may carry settings from an earlier display.
			// It always comes back with a new, unconnected DataBlox, so the query must be set
			// again below.
			fPresentBlox = ReportUtil.getPresentBlox(req, res,
					fDataSource, fPortletKey);

			// The chart type set here is replaced by the one set on the chart blox further down,
			// before the blox is displayed.
			fPresentBlox.getChartBlox().setChartType("Vertical Bar, Side-by-Side");
			fPresentBlox.setChartFirst(true);

			fPresentBlox.setDataLayoutAvailable(false);

			if (hideMenubar)
				fPresentBlox.setMenubarVisible(false);
			else
				fPresentBlox.setMenubarVisible(true);

			if (hideToolbar)
				fPresentBlox.getToolbarBlox().setVisible(false);
			else
				fPresentBlox.getToolbarBlox().setVisible(true);

			DataBlox dataBlox = fPresentBlox.getDataBlox();

			ReportUtil reportUtil = new ReportUtil();

			if (isCubeReloaded) {
				try {
					// A failed reload is logged and swallowed. The report is still drawn from the
					// cube as it was.
					reportUtil.refreshCube(cubeName);					
				} catch (Exception e) {
					if (logger.isLoggable(WsLevel.SEVERE)) {
						logger.logp(
								WsLevel.SEVERE,
								"com.ibm.wbimonitor.web.report.NonBasicReport",
								("display(HttpServletRequest request = " + req
										+ ", HttpServletResponse response = "
										+ res + ", JspWriter out = " + out
										+ ", boolean hideToolbar = "
										+ hideToolbar + ")"),
								"Exception Occurred while reloading the cube",e);
					}
				}
			}

			// The query has to be set before connect() for the connection to run it.
			dataBlox.setQuery(fQuery);
			dataBlox.connect();
			dataBlox.setAutoDisconnect(true);

			fPresentBlox.setDataBlox(dataBlox);

			ChartBlox chartBlox = fPresentBlox.getChartBlox();

			// Empty every series and axis slot left over from an earlier display of the shared
			// blox. Automatic axis placement is turned off so the explicit X axis below is the
			// only placement used.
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
			
			ResourceBundle resBundle = ResourceBundle.getBundle(
					"com.ibm.wbimonitor.web.i18n.report_resource", req.getLocale());

			BloxModel bModel = chartBlox.getBloxModel();

			ChartExtender chartExtender = null;

			// Only "control", "quartile" and "trend" create an extender. Any other value leaves
			// chartExtender null, and that null is handed to the event handler. A null analysis
			// type throws NullPointerException here.
			if (fAnalysisType.equals("control")) {
				chartExtender = new ControlReport(resBundle);
			} else if (fAnalysisType.equals("quartile")) {
					chartExtender = new QuartileReport(resBundle);

			} else if (fAnalysisType.equals("trend")) {
				chartExtender = new TrendReport(fWeight, resBundle);
			}

			/*
			 * Clear previously generated chart data so only one set is
			 * present. The sort event handler is added to the model only once;
			 * it is kept as the model's user object.
			 */
			
			bModel.getChart().clear();
			// The user object marks that the sort handler is already registered, so repeated
			// displays do not stack handlers. The handler and its extender are therefore the ones
			// from the first display of this model, even if a later call uses another analysis
			// type.
			if (bModel.getUserObject() == null) {
				
				String sortButtonTip = resBundle.getString("view.button.tip.sort");
				
				NonBasicReportEventHandler eventHandler 
					= new NonBasicReportEventHandler(
							chartExtender, sortButtonTip, "clm_sorted.gif");
				bModel.addEventHandler(eventHandler);
				bModel.setUserObject(eventHandler);
			}
			reportUtil.addShowInstancesMenuItem(fPresentBlox, req.getLocale(),
					showInstances, drillThroughParam);
			ChartBrixController cController = (ChartBrixController)bModel
					.getChart().getController();
			// Pushes the cleared chart, the new handler and the menu changes from the model to the
			// rendered chart before display.
			cController.synchronize();
			
			fPresentBlox.setWidth("100%");

			if(null != height)
				fPresentBlox.setHeight(height);

			fPresentBlox.getBloxModel().setUserModelProperty("privateLabelBranding", "enabled", false);
			// changed() makes the model pick up the branding property set just above.
			fPresentBlox.getBloxModel().changed(); 
						
			fPresentBlox.display(bloxRequest, bloxResponse, out);

		} catch (Exception e) {
			// The exception is recorded with FFDC and logged, then rethrown so the caller still
			// sees the failure.
			com.ibm.ws.ffdc.FFDCFilter
					.processException(
							e,
							"com.ibm.wbimonitor.web.report.NonBasicReport.display",
							"183", this);
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE,
						"com.ibm.wbimonitor.web.report.NonBasicReport",
						("display(HttpServletRequest request = " + req
								+ ", HttpServletResponse response = " + res
								+ ", JspWriter out = " + out
								+ ", boolean hideToolbar = " + hideToolbar) + ")",
						"Exception Occurred", e);
			}
			throw e;
		}

		// Reached only when display completed without an exception.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							"com.ibm.wbimonitor.web.report.NonBasicReport",
							("display(HttpServletRequest request = " + req
									+ ", HttpServletResponse response = " + res
									+ ", JspWriter out = " + out
									+ ", boolean hideToolbar = " + hideToolbar) + ")",
							"Method Ended");
		}

	}
}
