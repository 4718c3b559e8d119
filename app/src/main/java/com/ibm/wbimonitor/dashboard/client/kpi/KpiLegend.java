/*
 * Builds the four-entry KPI legend for a portlet page. init creates a new LegendBean for the
 * request locale and registers the below, within, above and not-available entries, each with a
 * localised label and an encoded image URL. display runs init and then lets the bean write to the
 * writer, so each display call starts from a new bean.
 */
package com.ibm.wbimonitor.dashboard.client.kpi;

import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.util.LegendBean;
import com.ibm.websphere.logging.WsLevel;

import java.io.Writer;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

public class KpiLegend {
    public static final String COPYRIGHT = 
	    "Licensed Material - Property of Acme Software 5724-M24 (c) Copyright Acme Software 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

    private static Logger logger = Logger.getLogger(KpiLegend.class.getName(),
	    "com.ibm.wbimonitor.dashboard.client.i18n.kpi_message");

    /**
     * Supplies the configured image suffixes for the three status entries.
     */
    private KpiConfigBean fBean = null;

    private ResourceBundle fResource = null;

    /**
     * Replaced by each init call; null until init or display has run.
     */
    private LegendBean fLegendBean = null;

    public KpiLegend(KpiConfigBean bean, ResourceBundle bundle) {
	fResource = bundle;
	fBean = bean;
    }

    /**
     * If init throws, nothing is written to out.
     */
    public void display(PortletRequest req, PortletResponse res, Writer out) throws DashboardException {
	init(req, res, out);
	fLegendBean.display(req, res, out);
    }

    public void init(PortletRequest req, PortletResponse res, Writer out) throws DashboardException {
        if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,"KpiLegend","init(PortletRequest request = " + req 
	    	+ ", PortletResponse response = " + res
	    	+ ", Writer out = " + out+")", "Method Started");
	// The bean takes the request locale, while the labels come from the bundle given to the
	// constructor.
	fLegendBean = new LegendBean(req.getLocale());

	// The configured image suffix is appended to "/images/kpi" before encoding, which gives
	// the same "/images/kpi" + suffix form the grid uses.
	fLegendBean.addLegend(fResource.getString("view.label.legendBelow"),
		res.encodeURL("/images/kpi" + fBean.getLowerImgURL()));
	fLegendBean.addLegend(fResource.getString("view.label.legendWithin"),
		res.encodeURL("/images/kpi" + fBean.getWithinImgURL()));
	fLegendBean.addLegend(fResource.getString("view.label.legendAbove"),
		res.encodeURL("/images/kpi" + fBean.getUpperImgURL()));
	// Add the "not available" legend
	fLegendBean.addLegend(fResource.getString("view.label.notAvailable"),res.encodeURL("/images/not_available.gif"));
	if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,"KpiLegend","init(PortletRequest request = " + req 
	    	+ ", PortletResponse response = " + res
	    	+ ", Writer out = " + out+")", "Method Ended");

    }
}
