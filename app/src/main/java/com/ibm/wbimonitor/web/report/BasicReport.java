/*
 * Builds and renders an Alphablox chart report for one data source, query and portlet key.
 * displayChart fetches the PresentBlox through ReportUtil and sets its layout, menubar and toolbar
 * visibility. It optionally refreshes the cube, connects the DataBlox with the query, arranges the
 * chart axes by measure type, attaches a sort event handler and the show-instances menu item, and
 * writes the result to the JSP output. saveBookmark works on the PresentBlox that displayChart
 * last stored, so displayChart must run first.
 */
package com.ibm.wbimonitor.web.report;

import com.alphablox.blox.AdminBlox;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.BloxRequest;
import com.alphablox.blox.ChartBlox;
import com.alphablox.blox.DataBlox;
import com.alphablox.blox.PresentBlox;
import com.alphablox.blox.ServerBloxException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;

public class BasicReport implements ReportConstants {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2010";
	
	private static final String DRILL_THROUGH_MENU_ITEM_NAME = "DrillThrough";

	private String fDataSource;
	private String fQuery;
	private String fPortletKey;
	private String fPresentBloxId;
	/**
	 * Replaced on each displayChart call and used by saveBookmark; null until displayChart has
	 * run.
	 */
	private PresentBlox fPresentBlox;
	/**
	 * Null or any value other than the two predefined types puts measures in the chart legend.
	 */
	private String fMeasureType;
	private AdminBlox adminBlox = new AdminBlox();

	private static final Logger logger = Logger.getLogger(BasicReport.class.getName(), "com.ibm.wbimonitor.web.i18n.report_message");

	public BasicReport(String dataSource, String query, String measureType, String portletKey) {		
		fDataSource = dataSource;
		fQuery = query;
		fPortletKey = portletKey;
		fMeasureType = measureType;
	}
	
	public BasicReport(String dataSource, String query, String portletKey) {		
		this(dataSource, query, null, portletKey);
	}
	
	/**
	 * Passes a null report height, which leaves the PresentBlox height unchanged.
	 */
	public void displayChart(HttpServletRequest request, HttpServletResponse response,JspWriter out, boolean isVerticleTabOrHorizontalTab, boolean showSelectedCube, String cubeName, String reloadCube, boolean showMenuItem, String dateDimensions) throws Exception, DashboardException {
		displayChart(request, response, out, isVerticleTabOrHorizontalTab, showSelectedCube, cubeName, reloadCube, showMenuItem, dateDimensions, null);
	}
	
	public void displayChart(HttpServletRequest request,HttpServletResponse response,JspWriter out, boolean isVerticleTabOrHorizontalTab, boolean showSelectedCube, String cubeName, String reloadCube, boolean showMenuItem, String dateDimensions, String reportHeight) throws Exception {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.web.report.BasicReport", "displayChart(HttpServletRequest request = " + request + ", HttpServletResponse response = " + response + ", JspWriter out = " + out + ", boolean showToolbar = " +showSelectedCube + ")", "Method Started");
		// The BloxRequest registered here and its response are what display writes through at the
		// end.
		BloxRequest bloxRequest = BloxContextFactory.getBloxContext(request,response).registerRequest(request, response);
		
		// Only a case-insensitive "true" triggers a cube reload; null or any other value skips it.
		boolean isReloadCube = (reloadCube != null && reloadCube.equalsIgnoreCase("true")) ? true : false;

		try {	
			fPresentBlox = ReportUtil.getPresentBlox(request, response, fDataSource, fPortletKey);
			fPresentBlox.setWidth("100%");
			if (reportHeight != null)
				fPresentBlox.setHeight(reportHeight);
			
			fPresentBlox.getChartBlox().setChartType("Vertical Bar, Side-by-Side");
			fPresentBlox.setChartFirst(true);
			fPresentBlox.setDataLayoutAvailable(false);
			
			// Hide the complete menubar in the vertical or horizontal tab case
			if(isVerticleTabOrHorizontalTab){
				fPresentBlox.setMenubarVisible(false);
			}else{
				fPresentBlox.setMenubarVisible(true);
			}
			
			if (showSelectedCube) {
				fPresentBlox.getToolbarBlox().setVisible(false);
			} else {
				fPresentBlox.getToolbarBlox().setVisible(true);
			}
			DataBlox dataBlox = fPresentBlox.getDataBlox();
			
			ReportUtil util = new ReportUtil();
			
			// A failed cube refresh is only logged, so the report still renders against whatever
			// cube data is present.
			if(isReloadCube) {
				try {
					util.refreshCube(cubeName);
				}catch(Exception e) {
					if (logger.isLoggable(WsLevel.SEVERE))
						logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.web.report.BasicReport", "displayChart(HttpServletRequest request = " + request + ", HttpServletResponse response = " + response + ", JspWriter out = " + out + ", boolean showToolbar = " +showSelectedCube + ")", "Exception occurred while reloading the cube", e);
				}
			}
			
			dataBlox.setQuery(fQuery);
			dataBlox.setAutoDisconnect(true);
			dataBlox.connect();
			fPresentBlox.setDataBlox(dataBlox);
			fPresentBlox.getBloxModel().setUserModelProperty("privateLabelBranding", "enabled", false);
			fPresentBlox.getBloxModel().changed();
			
			ChartBlox chartBlox = fPresentBlox.getChartBlox();
			
			// Every axis and series assignment is cleared first, so only the assignments made
			// below apply.
			chartBlox.setY2Axis(""); 
			chartBlox.setY1Axis(""); 
			chartBlox.setLineSeries(""); 
			String xAxis = "CreationTime";
			// For predefined_new_items and predefined_resolved_items, Measures becomes the chart
			// filter and the legend is emptied; resolved items plot against TerminationTime, every
			// other case against CreationTime.
			if (fMeasureType != null && (fMeasureType.equals("predefined_new_items") || fMeasureType.equals("predefined_resolved_items"))) {
				chartBlox.setFilter("Measures");
				chartBlox.setLegend("");
				if(fMeasureType.equals("predefined_resolved_items"))
					xAxis = "TerminationTime";
			} else {
				chartBlox.setLegend("Measures");
				chartBlox.setFilter("");
			}
			chartBlox.setBarSeries(""); 
			chartBlox.setAutoAxesPlacement(false);
			chartBlox.setAreaSeries(""); 	
			chartBlox.setXAxis(xAxis);

			
			fPresentBlox.getBloxModel().setUserModelProperty("privateLabelBranding", "enabled", false);
			
		    ResourceBundle bundle = ResourceBundle.getBundle("com.ibm.wbimonitor.web.i18n.report_resource", request.getLocale());
		    
			// The event handler doubles as the model's user object, so a model that already has
			// one is not given a second handler on later calls.
			if(fPresentBlox.getBloxModel().getUserObject() == null) {
				String VIEW_BUTTON_TIP_SORT = bundle.getString("view.button.tip.sort");
				ReportEventHandler evtHandler = new ReportEventHandler(VIEW_BUTTON_TIP_SORT, "clm_sorted.gif");
				fPresentBlox.getBloxModel().addEventHandler(evtHandler);
				fPresentBlox.getBloxModel().setUserObject(evtHandler);
			}
			
			util.addShowInstancesMenuItem(fPresentBlox, request.getLocale(), showMenuItem, dateDimensions);
			// The model is marked changed again after the menu item is added, just before display
			// renders it.
			fPresentBlox.getBloxModel().changed();
			fPresentBlox.display(bloxRequest, bloxRequest.getBloxResponse(), out);
			
		} catch (DashboardException e){
            throw e;
		} catch (Exception e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.web.report.BasicReport.displayChart", "177", this);
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.web.report.BasicReport", "displayChart(HttpServletRequest request = " + request + ", HttpServletResponse response = " + response + ", JspWriter out = " + out + ", boolean showToolbar = " +showSelectedCube + ")", "Exception occurred while generating the chart", e);
			throw e;
		}	
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.web.report.BasicReport", "displayChart(HttpServletRequest request = " + request + ", HttpServletResponse response = " + response + ", JspWriter out = " + out + ", boolean showToolbar = " +showSelectedCube + ")", "Method Ended");
	}
	
	/**
	 * Saves the current view under the name Report_View; a ServerBloxException is reported to
	 * FFDC, logged and rethrown.
	 */
	public void saveBookmark() throws Exception {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.web.report.BasicReport", "saveBookmark()", "Method Started");
		try {
			fPresentBlox.saveBookmark(1, null, "Report_View", "Report_View_Description");
		} catch (ServerBloxException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.web.report.BasicReport.saveBookmark", "210", this);
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.webreport.BasicReport", "saveBookmark()", "ServerBloxException Occurred", e);
		    throw e;
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.web.report.BasicReport", "saveBookmark()", "Method Ended");

	}

	public String getQuery() {
		return fQuery;
	}
 
	public String getPresentBloxId() {
		return fPresentBloxId;
	}

	public void setPresentBloxId(String presentBloxId) {
		this.fPresentBloxId = presentBloxId;
	}


}
