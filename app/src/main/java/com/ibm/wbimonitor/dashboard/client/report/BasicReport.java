/*
 * Renders an Alphablox PresentBlox report (chart plus data view) inside a portlet page and saves
 * its layout as a bookmark. The constructor stores the data source, query, measure type and
 * portlet key, and creates one PresentBlox that both displayChart and saveBookmark use.
 * displayChart binds that PresentBlox to the current request and restores the "Report_View"
 * bookmark if one exists, or else builds a bar chart over a new DataBlox. It then sets the
 * toolbar, chart axes and sort handler and writes HTML to the JspWriter. Call setPresentBloxId
 * before displayChart, because the id is part of every Blox name it builds.
 */
package com.ibm.wbimonitor.dashboard.client.report;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.BookmarksBlox;
import com.alphablox.blox.ChartBlox;
import com.alphablox.blox.DataBlox;
import com.alphablox.blox.DataBloxCannotConnectException;
import com.alphablox.blox.InvalidParameterException;
import com.alphablox.blox.PresentBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.repository.Bookmark;
import com.alphablox.blox.uimodel.core.ModelException;
import com.ibm.websphere.logging.WsLevel;

import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.jsp.JspWriter;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.PortletWindow;

/**
 * A class for creating a report.
 */

public class BasicReport implements ReportConstants{

	/**
	 * Copyright statement.
	 */
	public static final String COPYRIGHT = "Licensed Material - Property of IBM " + //$NON-NLS-1$
			"5724-M24 " + //$NON-NLS-1$
			"(c) Copyright IBM Corp. 2005. All rights reserved." + //$NON-NLS-1$
			"  US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
			"restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Log messages are looked up as keys in the report_message resource bundle.
	 */
	private static Logger logger = Logger.getLogger(BasicReport.class.getName(),
			"com.ibm.wbimonitor.dashboard.client.i18n.report_message"); //$NON-NLS-1$	

	private String dataSource;
	private String query;
	/**
	 * Prefix of every Blox name built in displayChart, so Blox objects for different portlet keys
	 * get different names.
	 */
	private String portletKey;
	private String presentBloxId;
	private PresentBlox presentBlox;
	/**
	 * May be null; in displayChart it decides whether measures become the chart filter or the
	 * legend, and which time dimension is the X axis.
	 */
	private String measureType;
	
	/**
	 * Main constructor. 
	 *
	 */
	public BasicReport(String dataSource, String query, String measureType, String portletKey) {
		this.dataSource = dataSource;
		this.query = query;
		this.portletKey = portletKey;
		this.measureType = measureType;
		
		// Created once per report, so each displayChart call initializes this same object again.
		presentBlox = new PresentBlox();

	}
	
	/**
	 * Constructor. Creates new BasicReport class
	 * @param dataSource The data source's name.
	 * @param query The query's name.
	 * @param portletKey The key used by portlet's APIs.
	 */
	public BasicReport(String dataSource, String query, String portletKey) {
		// A null measure type gives the default layout: measures in the legend and CreationTime on
		// the X axis.
		this(dataSource, query, null, portletKey);
	}
	
	/**
	 * Display the reports on the web page.
	 * @param request The portlet request.
	 * @param response The portlet response.
	 * @param out The JSP Wrtier.
	 * @param showToolbar An indicator used to decide whether the reports will show toolbars.
	 */
	public void displayChart(PortletRequest request, PortletResponse response, JspWriter out, boolean showToolbar)
	{
		if( logger.isLoggable( WsLevel.FINER) ) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.BasicReport"
				, "displayChart(PortletRequest request = "+request+", PortletResponse response = "+response+", JspWriter out = "+out+", boolean showToolbar = "+showToolbar+")", "Method Started");
		
		// The context is taken for this request and response, so it must be fetched again on every
		// display.
		BloxContext context = BloxContextFactory.getBloxContext(request, response);
		context.registerRequest(request, response);
		
		BookmarksBlox bookmarksBlox = new BookmarksBlox();
		
		try {
			// The Blox name joins the portlet key and the id, e.g. key "p1" and id "Sales" give
			// "p1Sales".
			presentBlox.init(context, this.portletKey+getPresentBloxId());
			
			bookmarksBlox.init(context, this.portletKey+"BookmarkBlox");

			// "Report_View" is the same name saveBookmark writes, so a layout saved earlier is
			// found here.
			if (bookmarksBlox.bookmarkExists(presentBlox, "Report_View", "public"))
			{
				if( logger.isLoggable( WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.report.BasicReport"
						, "displayChart()", "Bookmark exists in Repository");

				Bookmark bookmark = bookmarksBlox.getBookmark(presentBlox, "Report_View", "public");
				presentBlox.loadBookmark(bookmark);
				// The bookmark restores the layout, but the data source and query are set again
				// before connecting so the report reads this instance's data.
				presentBlox.getDataBlox().setDataSourceName(this.dataSource);
				presentBlox.getDataBlox().setQuery(this.query);
				presentBlox.getDataBlox().setAutoDisconnect(true);
				presentBlox.getDataBlox().connect();
			}
			else
			{
				if( logger.isLoggable( WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.report.BasicReport"
						, "displayChart()", "There's no Bookmark found in Repository");
				
				// Default layout with no bookmark: bar chart shown before the grid, and the data
				// layout panel hidden.
				presentBlox.getChartBlox().setType("bar");
				presentBlox.setChartFirst(true);
				presentBlox.setDataLayoutAvailable(false);

				DataBlox dataBlox = new DataBlox();
				// The DataBlox name adds "Data_" to the key and id, e.g. "p1Data_Sales".
				dataBlox.init(context, this.portletKey+"Data_"+getPresentBloxId());
				dataBlox.setDataSourceName(this.dataSource);
				dataBlox.setQuery(this.query);
				dataBlox.setAutoDisconnect(true);
				dataBlox.connect();
		
				presentBlox.setDataBlox(dataBlox);
			}

			// Toolbar and menubar are shown only in maximized window state
			if (((Object) request.getWindow().getWindowState()).equals(PortletWindow.State.MAXIMIZED)) {
				presentBlox.getToolbarBlox().setVisible(true);
				presentBlox.setMenubarVisible(true);
				// Takes the Bookmark button off the toolbar.
				presentBlox.getToolbarBlox().setRemoveButton("Bookmark");
				presentBlox.setHeight("100%");
			}
			else {
				presentBlox.setHeight("100%");
				presentBlox.getToolbarBlox().setVisible(false);
				presentBlox.setMenubarVisible(false);
			}
			
			presentBlox.setWidth("100%");

			// changed() tells the model that its properties were edited.
			presentBlox.getBloxModel().setUserModelProperty("privateLabelBranding", "enabled", false);
			presentBlox.getBloxModel().changed();
			
			ChartBlox chartBlox = presentBlox.getChartBlox();
			chartBlox.setY2Axis("");
			chartBlox.setY1Axis("");
			chartBlox.setLineSeries("");
			
			// Worked cases: "predefined_new_items" uses Measures as filter, no legend and
			// CreationTime on the X axis. "predefined_resolved_items" does the same with
			// TerminationTime. Any other value or null puts Measures in the legend with
			// CreationTime.
			String filterName = "CreationTime";
			if (measureType != null &&
					(measureType.equals("predefined_new_items") ||
							measureType.equals("predefined_resolved_items"))) {
				chartBlox.setFilter("Measures");
				chartBlox.setLegend("");
				if (measureType.equals("predefined_resolved_items"))
					filterName = "TerminationTime";
			}
			else {
				chartBlox.setLegend("Measures");
				chartBlox.setFilter("");
			}
			chartBlox.setBarSeries("");
			chartBlox.setAutoAxesPlacement(false);
			chartBlox.setAreaSeries("");
			
			chartBlox.setXAxis(filterName);
			
			presentBlox.getBloxModel().setUserModelProperty("privateLabelBranding", "enabled", false);
			
			// The user object marks that the sort handler was already added, so later displays of
			// the same model do not register a second handler.
			if (presentBlox.getBloxModel().getUserObject() == null)
			{
				// The tooltip is localized with the request's locale, and the sort icon URL is
				// encoded through the portlet response.
				String tip = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.report_resource", request.getLocale()).getString("view.button.tip.sort");
				String base = response.encodeURL("/images/clm_sorted.gif");
				
				ReportEventHandler reportEventHandler = new ReportEventHandler(tip, base);
				presentBlox.getBloxModel().addEventHandler(reportEventHandler);
				presentBlox.getBloxModel().setUserObject(reportEventHandler);
				
			}
			
			// Signals the model changes again before rendering so that the chart edits above take
			// effect in the output.
			presentBlox.getBloxModel().changed();
			presentBlox.display(request, response, out);

		} catch (InvalidParameterException e) {

			if( logger.isLoggable( WsLevel.SEVERE) ) logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.report.BasicReport"
					, "displayChart(PortletRequest request = "+request+", PortletResponse response = "+response+", JspWriter out = "+out+", boolean showToolbar = "+showToolbar+")", "InvalidParameterException Occured", e);

			e.printStackTrace();
		} catch (DataBloxCannotConnectException e) {

			if( logger.isLoggable( WsLevel.SEVERE) ) logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.report.BasicReport"
					, "displayChart(PortletRequest request = "+request+", PortletResponse response = "+response+", JspWriter out = "+out+", boolean showToolbar = "+showToolbar+")", "DataBloxCannotConnectException Occured", e);

		} catch (ServerBloxException e) {

			if( logger.isLoggable( WsLevel.SEVERE) ) logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.report.BasicReport"
					, "displayChart(PortletRequest request = "+request+", PortletResponse response = "+response+", JspWriter out = "+out+", boolean showToolbar = "+showToolbar+")", "ServerBloxException Occured", e);

		} catch (ModelException e) {

			if( logger.isLoggable( WsLevel.SEVERE) ) logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.report.BasicReport"
					, "displayChart(PortletRequest request = "+request+", PortletResponse response = "+response+", JspWriter out = "+out+", boolean showToolbar = "+showToolbar+")", "ModelException Occured", e);

		}

		if( logger.isLoggable( WsLevel.FINER) ) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.BasicReport"
				, "displayChart(PortletRequest request = "+request+", PortletResponse response = "+response+", JspWriter out = "+out+", boolean showToolbar = "+showToolbar+")", "Method Ended");

	}
	
	/**
	 * Saves the PresentBlox's current state under the "Report_View" name that displayChart looks
	 * up. A ServerBloxException is only logged.
	 */
	public void saveBookmark() {

		if( logger.isLoggable( WsLevel.FINER) ) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.BasicReport"
				, "saveBookmark()", "Method Started");

		try {
			presentBlox.saveBookmark(1, null, "Report_View", "Report_View_Description");
		} catch (ServerBloxException e) {

			if( logger.isLoggable( WsLevel.SEVERE) ) logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.report.BasicReport"
					, "saveBookmark()", "ServerBloxException Occured",e);

		}

		if( logger.isLoggable( WsLevel.FINER) ) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.BasicReport"
				, "saveBookmark()", "Method Ended");

	}

	/**
	 * Id that is added to the portlet key to name the PresentBlox and its DataBlox in
	 * displayChart.
	 */
	public String getPresentBloxId() {
		return presentBloxId;
	}

	public void setPresentBloxId(String presentBloxId) {
		this.presentBloxId = presentBloxId;
	}
	
}
