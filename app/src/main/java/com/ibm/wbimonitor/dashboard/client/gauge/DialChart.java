/*
 * Renders one KPI as a dial gauge into a portlet response using Alphablox. displayChart reads the
 * KPI's metadata and runtime values from the data bean, builds a ChartBlox with a namespaced id
 * backed by its own DataBlox, and hides the chart's menus. It then hands the dial styling to a
 * DialChartEventHandler stored as the Blox model's user object, so later renders of the same model
 * reuse and refresh that handler rather than adding another. The id chosen while rendering is kept
 * for getChartBloxId. Any exception raised while building or displaying the chart is logged at
 * SEVERE and printed, and is not passed to the caller.
 */
package com.ibm.wbimonitor.dashboard.client.gauge;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.ChartBlox;
import com.alphablox.blox.DataBlox;
import com.alphablox.blox.InvalidParameterException;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.BloxModel;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.util.Formatter;
import com.ibm.wbimonitor.dashboard.client.util.KpiInfo;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

import javax.servlet.jsp.JspWriter;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

public class DialChart implements GaugeConstants{
	private  static Logger logger = Logger.getLogger(DialChart.class.getName(),"com.ibm.wbimonitor.dashboard.client.i18n.gauge_message");
	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor "
    	+ "5724-M24 "
    	+ "(c) Copyright Example Vendor Corp. 2005. All rights reserved.  US Government Users "
    	+ "Restricted Rights - Use, duplication or disclosure restricted by GSA ADP "
    	+ "Schedule Contract with Example Vendor Corp.";
	GaugeConfigBean configBean;
	GaugeDataBean dataBean;
	/**
	 * Namespaced id of the chart most recently built by displayChart; it stays null until a call
	 * gets past id creation.
	 */
	private String chartBloxId;
	private Formatter formatter;
	
	/**
	 * Only stores the references; nothing is built until displayChart runs.
	 */
	public DialChart(GaugeConfigBean gaugeConfigBean, GaugeDataBean gaugeDataBean, Formatter formatter){
		this.configBean = gaugeConfigBean;
		this.dataBean = gaugeDataBean;
		this.formatter = formatter;
	}
	
	/*
	 * Create the display data in the markup
	 */
	public void displayChart(String id, int idx, PortletRequest req, 
					   PortletResponse res, JspWriter out) throws DashboardException {
		// The level check skips building the long trace string when FINER is off.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.DialChart",
			"displayChart(String kpiId = " + id + ", PortletRequest req = " + req +
				", PortletResponse res = " + res +", JspWriter out = " + out + ")",
				"Method Started");
		
		try{      	
			// Both lookups run before any Blox exists, so a failure here skips the chart entirely
			// and goes to the catch blocks.
			KpiInfo kpiInfo = dataBean.getKPIMetaData(id);
			KpiRuntimeData kpiData = dataBean.getKPIRuntimeData(id, configBean.isTargetBased());
				            
        	//Create an instance of ChartBlox ids unique for every gauge across tabs		
        	String chartBloxId = ("dialChart_"+idx);	
        		// The portlet namespace prefix keeps ids distinct when the same index is used by
        		// several portlets on one page: idx 2 becomes the namespace followed by
        		// dialChart_2.
        		chartBloxId = res.encodeNamespace(chartBloxId);
        		setChartBloxId(chartBloxId);
        	// The context is bound to the current request and response before any Blox is
        	// initialised against it.
        	BloxContext bloxContext  = BloxContextFactory.getBloxContext(req, res);
				bloxContext.registerRequest(req, res);
			ChartBlox chartBlox = new ChartBlox();
				chartBlox.init(bloxContext, chartBloxId);

			DataBlox dataBlox = new DataBlox();
				// Deriving the DataBlox id from the chart id gives each chart its own data blox
				// under the same context.
				dataBlox.init(bloxContext, "Data" + chartBloxId);
				dataBlox.setDataSourceName("Canned");
			chartBlox.setDataBlox(dataBlox);
			chartBlox.setWidth("300");
			chartBlox.setHeight("300");

			//Remove the right click menu, toolbar, and menubar
			chartBlox.setMenubarVisible(false);
			chartBlox.getToolbarBlox().setVisible(false);
			chartBlox.setRightClickMenuEnabled(false);

			//set Title
			chartBlox.setTitle(kpiInfo.getqualifiedName());
			
			// The model's user object marks whether a handler was already attached on an earlier
			// render of this chart id.
			BloxModel model = chartBlox.getBloxModel();
			
			if(model.getUserObject() == null){			
				// First render: one handler is registered and also kept as the user object, so the
				// next render can find and refresh it instead of registering a second one.
				DialChartEventHandler chartHandler = new DialChartEventHandler(chartBlox, this.formatter, kpiInfo, kpiData, this.configBean);
				model.addEventHandler(chartHandler);
				model.setUserObject(chartHandler);
			} else {
				//reset if event handler is already defined
				DialChartEventHandler chartHandler = (DialChartEventHandler) model.getUserObject();
				// Later renders point the existing handler at this request's blox, KPI data and
				// configuration.
				chartHandler.reset(chartBlox, kpiInfo, kpiData, this.configBean); 
			}
			// The handler is attached or refreshed before the model is marked changed and
			// displayed, so its fields hold this request's data when the chart is rebuilt.
			chartBlox.setChartType("Dial");
			model.changed();
			// Writes the chart markup to the JSP writer.
			chartBlox.display(req, res, out);
		} catch (InvalidParameterException e){
        	// Each catch logs and prints the stack trace, then falls through to the exit trace;
        	// the caller receives no exception and gets whatever markup was written before the
        	// failure.
        	if (logger.isLoggable(WsLevel.SEVERE))
    			logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.gauge.DialChart",
    			"displayChart(String kpiId = " + id + ", PortletRequest req = " + req +
    				", PortletResponse res = " + res +", JspWriter out = " + out + ")",
    				"InvalidParameterException Occured", e);
        	e.printStackTrace();
        } catch (ServerBloxException e){
        	if (logger.isLoggable(WsLevel.SEVERE))
    			logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.gauge.DialChart",
    			"displayChart(String kpiId = " + id + ", PortletRequest req = " + req +
    				", PortletResponse res = " + res +", JspWriter out = " + out + ")",
    				"ServerBloxException Occured", e);
        	e.printStackTrace();
        } catch (Exception e){
        	if (logger.isLoggable(WsLevel.SEVERE))
    			logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.gauge.DialChart",
    			"displayChart(String kpiId = " + id + ", PortletRequest req = " + req +
    				", PortletResponse res = " + res +", JspWriter out = " + out + ")",
    				"Exception Occured", e);
        	e.printStackTrace();
        }
			
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.DialChart",
				"displayChart(String kpiId = " + id + ", PortletRequest req = " + req +
					", PortletResponse res = " + res +", JspWriter out = " + out + ")",
					"Method Ended");
	}
	/**
	 * Returns the id set by the latest displayChart call, or null before one has set it.
	 */
	public String getChartBloxId() {
		return chartBloxId;
	}

	public void setChartBloxId(String chartBloxId) {
		this.chartBloxId = chartBloxId;
	}
}
