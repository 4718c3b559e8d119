package com.ibm.wbimonitor.dashboard.client.report;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.BookmarksBlox;
import com.alphablox.blox.ChartBlox;
import com.alphablox.blox.DataBlox;
import com.alphablox.blox.InvalidParameterException;
import com.alphablox.blox.PresentBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.repository.Bookmark;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.ChartBrixController;
import com.alphablox.util.DataException;
import com.ibm.websphere.logging.WsLevel;

import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.jsp.JspWriter;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.PortletWindow;

/**
 * Renders a chart-first report for one portlet. Every blox name is built from portletKey, so
 * portlets with different keys keep separate blox.
 */
public class NonBasicReport implements ReportConstants {
	public static final String COPYRIGHT = 
  		"Licensed Material - Property of Example Vendor 5724-M24 "
  		+ "(c) Copyright Example Vendor 2005. All rights reserved."
  		+ "  US Government Users Restricted Rights - Use, duplication or "
  		+ "disclosure restricted by GSA ADP Schedule Contract" + " with Example Vendor.";

	
    private static Logger logger =
        Logger.getLogger(
        		NonBasicReport.class.getName(),
		    	"com.ibm.wbimonitor.dashboard.client.i18n.report_message");

    // These fields are required in order to make the class run within a portlet 
    private String  portletKey;          // portlet's key (to create blox names)
    private PresentBlox presentBlox;      // Simplifies UI
    private String query; // MDX or SQL Query to get data from a cube or database
    private String dataSource; // name of the data source to get contents

    private String analysisType; // name of the type of report
    private String timeDimension;
    /**
     * Set only by the trend constructor and 0.0 otherwise. It is read only when a TrendReport is
     * built.
     */
    private double weight;
    /**
     * Constructor 
     * @param	query, MDX or SQL Query to get data from a cube or database
     *			timeDimension, dimension in which the report will be based on
     * 			dataSource, name of the data source to get contents
     *			analysisType, name of the type of report
     * 			portletKey, portlet key of the portlet that requested for report display
     */
    public NonBasicReport(String query, String timeDimension, String dataSource, String analysisType, String portletKey) {
    	this.query			= query;
    	this.dataSource     = dataSource;
    	this.analysisType   = analysisType;
		this.portletKey     = portletKey;
		this.timeDimension  = timeDimension;
        presentBlox = new PresentBlox();
    }
    
    /**
     * Constructor to be used for Trend Report, which also takes the trend weight.
     * 
     * @param query
     * @param timeDimension
     * @param dataSource
     * @param analysisType
     * @param weight
     * @param portletKey
     */
    public NonBasicReport(String query, String timeDimension, String dataSource, String analysisType, double weight, String portletKey) {
        this(query, timeDimension, dataSource, analysisType, portletKey);
        this.weight = weight;
    }  
		
    /**
     * displays the chart with trend lines, control limits or percentiles dependant on the
     * analysisType earlier given.
     * 
     * @param   request The portlet request that requested for report rendering
     *          response The portlet response of that portlet.
     *          writer The writer the report is rendered to
     *          showToolbar Only used for logging; the toolbar is shown when the window is maximized
     *          
     */
    public void display(PortletRequest request, PortletResponse response, JspWriter writer, boolean showToolbar) {        
    	if(logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReport", "display(PortletRequest request = " + request + ", PortletResponse response = " + response + ", JspWriter out = " + writer + ", boolean showToolbar = " + showToolbar +")", "Method Started");
		
    	/* 
    	 * Blox context: Used by all Blox programs to save blox states into the persistent service 
    	 * for the current request.
    	 */
    	BloxContext goGEBloxContext = BloxContextFactory.getBloxContext(request, response);
    	// The request is registered with the context before any blox is initialised against it.
    	goGEBloxContext.registerRequest(request, response);
        try {
        	/* 
        	 * BookmarksBlox: Used to get a saved report into a PresentBlox so that report doesn't need 
        	 * to be re-formed and sent to display
        	 */
        	BookmarksBlox bbox = new BookmarksBlox();
        	
        	// initialize presentBlox
			presentBlox.init(goGEBloxContext, portletKey + "Present");
			// initialize bookmarksBlox
			bbox.init(goGEBloxContext, portletKey+"BookmarkBlox");
  
			/*	
			 *  check if bookmark is in the repository or not. If yes, the saved view is loaded
			 *  instead of setting up a new one.
			 */
			if(bbox.bookmarkExists(presentBlox, "Report_View", "public")) {
				if(logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReport", "displayChart()", "Bookmark exists in Repository");						

				/*
				 * retrieve bookmark into bookmark; 
				 * load the bookmark
				 * set the data blox within 'presentBlox' with proper datasource and MDX query 
				 */
				Bookmark bookmark = bbox.getBookmark(presentBlox, "Report_View", "public");
				// The bookmark restores the saved view, but the data source and query are set
				// again from this report. This way the grid shows the current query rather than
				// the one saved with the view.
				presentBlox.loadBookmark(bookmark); 

				// need to load private DataBlox with appropriate data source and query to render grid.
				// will disconnect from the data source after its work is completed
				presentBlox.getDataBlox().setDataSourceName(dataSource);
				presentBlox.getDataBlox().setQuery(query);		
				presentBlox.getDataBlox().connect();
				presentBlox.getDataBlox().updateResultSet();
				presentBlox.getDataBlox().setAutoDisconnect(true);
			}else { // no bookmark exists
				if(logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReport", "displayChart()", "There's no Bookmark found in Repository");						

				presentBlox.getChartBlox().setType("bar");
				// like to render with the chart first
				presentBlox.setChartFirst(true);
				presentBlox.setDataLayoutAvailable(false);
				
				// dataBlox initialization
				DataBlox dataBlox = new DataBlox();
				dataBlox.init(goGEBloxContext, portletKey +"Data");
				dataBlox.setDataSourceName(dataSource);
				dataBlox.setQuery(query);
				dataBlox.connect();
				
				dataBlox.setAutoDisconnect(true);
				// The new DataBlox replaces whatever the PresentBlox held. Unlike the bookmark
				// path, updateResultSet is not called here.
				presentBlox.setDataBlox(dataBlox);
			} // end of else which is executed if bookmarks do not exist
			
			// present blox model related methods
			ChartBlox chartBlox = presentBlox.getChartBlox();
			 // clear the chart options
            chartBlox.setY2Axis("");
            // These resets run on both paths, so chart settings carried in by a loaded bookmark
            // are replaced by a vertical line chart with the time dimension on the X axis.
            chartBlox.setY1Axis("");
            chartBlox.setLineSeries("");
            chartBlox.setLegend("");
            chartBlox.setFilter("Measures");
            chartBlox.setChartType("Vertical Line, Absolute");
            chartBlox.setBarSeries("");
            chartBlox.setAutoAxesPlacement(false);
            chartBlox.setAreaSeries("");
            
    		// non-basic reports specific data model and user model modifications
            chartBlox.setXAxis(timeDimension);
            
			BloxModel bloxModel = chartBlox.getBloxModel();
			
			// define the appropriate extender to differentiate process events
			ChartExtender extender = null;
			// Only "control_analysis", "quartile_analysis" and "trend_analysis" select an
			// extender. Any other analysisType leaves it null, and a null analysisType throws here
			// and ends in the generic catch below, so nothing is rendered.
			if(analysisType.equals("control_analysis"))
				extender = new ControlReport();
			else if(analysisType.equals("quartile_analysis"))
				extender = new QuartileReport();
			else if(analysisType.equals("trend_analysis"))
				extender = new TrendReport(weight);
			
			// The chart is cleared before the handler is attached or updated, so the next rebuild
			// notification redraws it with the extender chosen in this call.
			bloxModel.getChart().clear();
			// if default event handler is not set, set it through BloxModel
			if(bloxModel.getUserObject() == null) {
				// On later displays the existing handler stays registered and only its extender is
				// replaced. The analysis type can change between displays without a second handler
				// being added.
				String sortToolTip = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.report_resource", request.getLocale()).getString("view.button.tip.sort");
   		        // The icon path goes through encodeURL so the portlet container can rewrite it for
   		        // the client.
   		        String sortableURL = response.encodeURL("/images/clm_sorted.gif");
   		        ReportEventHandler reportEventHandler = new NonBasicReportEventHandler(extender, sortToolTip, sortableURL);
   		        bloxModel.addEventHandler(reportEventHandler);
   		        
   		        // this is set to avoid creating and adding event handler everytime the reports page is refreshed.
   		        // if it already exists, set a new chart extender through the bloxModel.getUserObject()
   		        bloxModel.setUserObject(reportEventHandler);
   			}else {
   				((NonBasicReportEventHandler)bloxModel.getUserObject()).setChartExtender(extender);
   			}
   			
			// synchronize the chart so the event handler is applied when the report is first shown
			((ChartBrixController)bloxModel.getChart().getController()).synchronize();
   			
            // display the chart
            if(request.getWindow().getWindowState().equals(PortletWindow.State.MAXIMIZED)) {
                // set the toolbar visible
            	presentBlox.getToolbarBlox().setVisible(true);
            	presentBlox.setMenubarVisible(true);
            	// set the remove button for the bookmark
            	presentBlox.getToolbarBlox().setRemoveButton("Bookmark"); 
            	presentBlox.setHeight("100%");
            } else {
    		    presentBlox.setHeight("100%");
            	presentBlox.getToolbarBlox().setVisible(false);
            	presentBlox.setMenubarVisible(false);
            }
            presentBlox.setWidth("100%");
            // The property change is followed by changed() so the model picks it up before the
            // report is rendered.
            presentBlox.getBloxModel().setUserModelProperty("privateLabelBranding", "enabled", false);
            presentBlox.getBloxModel().changed();
            // render the PresentBlox with the portlet request, response and writer
   		    presentBlox.display(request, response, writer);            
        } catch (InvalidParameterException ipe) {
        	// Every failure is logged and swallowed, and display returns normally. The "Method
        	// Ended" trace still runs, and the writer may hold partial output or none. The
        	// specific catches must stay above the Exception catch or the code will not compile.
        	if(logger.isLoggable(WsLevel.SEVERE))
        		logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReport", "display(PortletRequest request = " + 
        				request + ", PortletResponse response = " + response + ", JspWriter out = " +
        				writer + ", boolean showToolbar = " + showToolbar +")", "InvalidParameterException Occured",ipe);        	
			ipe.printStackTrace();			
		} catch (ServerBloxException sbe) {
        	if(logger.isLoggable(WsLevel.SEVERE))
        		logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReport", "display(PortletRequest request = " + 
        				request + ", PortletResponse response = " + response + ", JspWriter out = " +
        				writer + ", boolean showToolbar = " + showToolbar +")", "ServerBloxException Occured", sbe);        	
        	sbe.printStackTrace();
		}catch (DataException dae) {
        	if(logger.isLoggable(WsLevel.SEVERE))
        		logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReport", "display(PortletRequest request = " + 
        				request + ", PortletResponse response = " + response + ", JspWriter out = " +
        				writer + ", boolean showToolbar = " + showToolbar +")", "DataException Occured", dae);        	
        	dae.printStackTrace();
		}catch (Exception e) {
        	if(logger.isLoggable(WsLevel.SEVERE))
        		logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReport", "display(PortletRequest request = " + 
        				request + ", PortletResponse response = " + response + ", JspWriter out = " +
        				writer + ", boolean showToolbar = " + showToolbar +")", "Exception Occured", e);        	
        	e.printStackTrace();
		}        
		
    	if(logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReport", "display(PortletRequest request = " + request + ", PortletResponse response = " + response + ", JspWriter out = " + writer + ", boolean showToolbar = " + showToolbar +")", "Method Ended");
    	
    }
      
    /**
     * saves the current bookmark to the repository
     *
     */
    public void saveBookmark() {
        try{
            // The view is saved under "Report_View", the name display() checks for. presentBlox is
            // only initialised inside display(), so call this after display().
            presentBlox.saveBookmark(1, null, "Report_View", "Report_View_Description");
        } catch (ServerBloxException sbe) {
        	if(logger.isLoggable(WsLevel.SEVERE))
        		logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReport", "saveBookmark()", "ServerBloxException Occured", sbe);        	
            sbe.printStackTrace();
        }
    }     
}
