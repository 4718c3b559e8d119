/*
 * Presents each perspective of a scorecard configuration as a separate grid, selected by index.
 * display pairs the configuration with the result set at the same index in the data bean and hands
 * both to a new ScorecardGridBean, which writes the output. getTitle and getGridCount read only
 * the configuration's perspective list, so the data bean's result sets must follow the same order
 * and count.
 */
package com.ibm.wbimonitor.dashboard.client.scorecard;

import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.util.Formatter;
import com.ibm.websphere.logging.WsLevel;

import java.io.Writer;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

public class ScorecardGrids {
	public final static String COPYRIGHT = 
		"Licensed Material - Property of Example Corp. 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	private static Logger logger = Logger.getLogger(
			ScorecardGrids.class.getName(),
			"com.ibm.wbimonitor.dashboard.client.i18n.scorecard_message");
	
	private GridsDataBean fDataBean = null;
	
	private ScorecardConfigBean fBean = null;
	private ResourceBundle fResource = null;
	private Formatter fFormatter = null;
	
	public ScorecardGrids(ScorecardConfigBean bean, GridsDataBean dataBean, ResourceBundle r, Formatter formatter) {
		fDataBean = dataBean;
		fBean = bean;
		fResource = r;
		fFormatter = formatter;
	}
	
	public void display(int index, PortletRequest req, PortletResponse resp, Writer out) throws DashboardException {
		if(logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, 
					"com.ibm.wbimonitor.dashboard.client.scorecard.ScorecardGrids",	
					"display(int index = " + index + 	", PortletRequest req = " + req + ", PortletResponse resp = " + resp + 
					", Writer out = " + out + ")", "Method Started");
		}
		
		// A fresh grid bean is built on every call; nothing is kept between displays.
		ScorecardGridBean bean = new ScorecardGridBean(fBean, index, fDataBean.getResultSet(index), fResource, fFormatter);
		bean.display(req, resp, out);
		if(logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, 
					"com.ibm.wbimonitor.dashboard.client.scorecard.ScorecardGrids",	
					"display(int index = " + index + 	", PortletRequest req = " + req + ", PortletResponse resp = " + resp + 
					", Writer out = " + out + ")", "Method Ended");
		}
	}
	
	
	public String getTitle(int index) {
		return fBean.getPerspective(index).getName();
	}
	
	/**
	 * The count comes from the configuration; the number of result sets in the data bean is not
	 * checked here.
	 */
	public int getGridCount() {
		return fBean.getPerspectivesCount();
	}
}
