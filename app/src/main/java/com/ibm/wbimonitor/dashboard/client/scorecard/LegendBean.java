package com.ibm.wbimonitor.dashboard.client.scorecard;

import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.websphere.logging.WsLevel;

import java.io.Writer;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

/**
 * Wraps the generic util LegendBean, filling it with the four scorecard legend entries and handing
 * rendering to it.
 */
public class LegendBean {
	public final static String COPYRIGHT = "Licensed Material - Property of Examplesoft "
		+ "5724-M24 (c) Copyright Examplesoft 2005. All rights reserved.  US Government "
		+ "Users Restricted Rights - Use, duplication or disclosure restricted by GSA "
		+ "ADP Schedule Contract with Examplesoft.";
	
	/**
	 * Logger
	 */
	private static Logger logger = Logger.getLogger(LegendBean.class.getName(),
		"com.ibm.wbimonitor.dashboard.client.i18n.scorecard_message");		
	
	/**
	 * configuration pages bean
	 */	
	private ScorecardConfigBean fBean = null;
	
	/**
	 * resource
	 */
	private ResourceBundle fResource = null;
	
	/**
	 * Legend bean
	 */
	private com.ibm.wbimonitor.dashboard.client.util.LegendBean fLegendBean = null;
	
	/**
	 * constructor
	 * 
	 * @param bean bean
	 * @param resource resource
	 */
	public LegendBean(ScorecardConfigBean bean, ResourceBundle resource) {
		// Neither argument is checked here, but init dereferences both.
		fResource = resource;
		fBean = bean;
	}
	
	/**
	 * @param request request
	 * @param response response
	 * @param out out
	 * @exception DashboardException if there is an errors
	 */
	public void display(PortletRequest request, PortletResponse response, Writer out)
		throws DashboardException {
		
		// init must run first because fLegendBean stays null until init builds it. Each display
		// call rebuilds it, picking up the request's locale and the config bean's current image
		// names.
		this.init(request, response, out);
		fLegendBean.display(request, response, out);
	}
	
	/**
	 * initialize
	 *
	 * @param request request
	 * @param response response
	 * @param out out
	 * @exception DashboardException if there is an error
	 */
	public void init(PortletRequest request, PortletResponse response, Writer out)
		throws DashboardException {
		String methodName = "init(" + "PortletRequest " + "request = "
			+ request + ", " + "PortletResponse " + "response = " + response
			+ ", " + "Writer " + "out = " + out + ")";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, 
					"com.ibm.wbimonitor.dashboard.client.scorecard.LegendBean", 
					methodName, "Method Started");
		
		// Entries appear in the order added: below, on, above, then not available. Each scorecard
		// image path is the "/images/scorecard" prefix with the bean's image name appended
		// directly, then encoded as a whole.
		fLegendBean = new com.ibm.wbimonitor.dashboard.client.util.LegendBean(
			request.getLocale());
		//add below legend
		fLegendBean
			.addLegend(
				fResource
				.getString("view.label.legendBelow"),
				response.encodeURL("/images/scorecard" + fBean.getLowerImgURL()));
		//add on legend
		fLegendBean
			.addLegend(
				fResource
				.getString("view.label.legendOn"),
				response.encodeURL("/images/scorecard" + fBean.getWithinImgURL()));
		//add above legend
		fLegendBean
			.addLegend(
				fResource
				.getString("view.label.legendAbove"),
				response.encodeURL("/images/scorecard" + fBean.getUpperImgURL()));
		
		//add NA 
		fLegendBean.addLegend(fResource.getString("view.label.notAvailable"),  
				response.encodeURL("/images/not_available.gif"));
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, 
					"com.ibm.wbimonitor.dashboard.client.scorecard.LegendBean", 
					methodName, "Method Ended");
	}
	
}
