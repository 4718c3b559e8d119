/*
 * Lets a user pick the three KPI status images (below, within and above the limits) from an icon
 * grid. The constructor first copies the bean's current image URLs into its temporary URLs.
 * display then builds a localized util grid holding those three icons, passes this object in as
 * its IconsHandler and renders it to the writer. handleOK stores a chosen URL in the temporary URL
 * whose icon id matches, so the constructor must run before any selection arrives.
 */
package com.ibm.wbimonitor.dashboard.client.kpi;

import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.util.IconsHandler;
import com.ibm.websphere.logging.WsLevel;

import java.io.Writer;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.ServletContext;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

public class IconsGridBean implements IconsHandler {

	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US "
		+ "Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Logger instance
	 */
	private static Logger logger = Logger.getLogger(IconsGridBean.iconsGridBeanClass == null ? (IconsGridBean.iconsGridBeanClass = loadClass("com.ibm.wbimonitor.dashboard.client.kpi.IconsGridBean"))
		.getName()
		: IconsGridBean.iconsGridBeanClass.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.kpi_message");

	/**
	 * Grid size is handed to the util grid as strings, not numbers.
	 */
	private static final String HEIGHT = "105";
	private static final String WIDTH = "260";
	/**
	 * fBean: kpi bean object
	 */
	private KpiConfigBean fBean = null;
	/**
	 * The three icon ids are used both when icons are added in display and when matching ids in
	 * handleOK, so a value changed here changes both sides together.
	 */
	private String LOWER_LIMIT_IMG = "lowerLimitImg";
	private String WITHIN_LIMIT_IMG = "withinLimitImg";
	private String UPPER_LIMIT_IMG = "upperLimitImg";
	/**
	 * fResource: resource bundle object
	 */
	private ResourceBundle fResource = null;

	/**
	 * Holds the Class object that the logger initializer loads the first time it runs and then
	 * reuses.
	 */
	static Class iconsGridBeanClass;

	/**
	 * The bean must not be null, since the constructor calls methods on it straight away.
	 */
	public IconsGridBean(KpiConfigBean bean, ResourceBundle resource) {
		fBean = bean;
		fResource = resource;

		// Seeding the temporary URLs from the current ones means any limit whose icon is never
		// selected keeps its existing image.
		fBean.setTempLowerImgURL(bean.getLowerImgURL());
		fBean.setTempWithinImgURL(bean.getWithinImgURL());
		fBean.setTempUpperImgURL(bean.getUpperImgURL());
	}

	/**
	 * Render the icons grid
	 *
	 * @param context
	 *            Servlet Context of the web application
	 * @param req
	 *            PortletRequest object.
	 * @param resp
	 *            PortletResponse object.
	 * @param out
	 *            Output writer.
	 * @throws DashboardException
	 */
	public void display(ServletContext context, PortletRequest req, PortletResponse resp, java.io.Writer out) throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.IconsGridBean", "display(ServletContext context = " + context
				+ ", PortletRequest request = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "Method Started");

		// The util grid takes the request's locale.
		com.ibm.wbimonitor.dashboard.client.util.IconsGridBean iconsGridBean = new com.ibm.wbimonitor.dashboard.client.util.IconsGridBean(req
			.getLocale());
		// ResourceBundle.getString throws MissingResourceException if a tip or label key is
		// absent, so all six keys must exist in the bundle.
		iconsGridBean.addIcon(LOWER_LIMIT_IMG, fBean.getLowerImgURL(), fResource.getString("config.visual.tip.below_sector"), fResource
			.getString("config.visual.label.below_sector"));
		iconsGridBean.addIcon(WITHIN_LIMIT_IMG, fBean.getWithinImgURL(), fResource.getString("config.visual.tip.within_sector"), fResource
			.getString("config.visual.label.within_sector"));
		iconsGridBean.addIcon(UPPER_LIMIT_IMG, fBean.getUpperImgURL(), fResource.getString("config.visual.tip.above_sector"), fResource
			.getString("config.visual.label.above_sector"));
		iconsGridBean.setIconsPath(KPIConstants.ICONS_PATH);
		// This bean is passed in as the grid's IconsHandler, and handleOK below is its handling
		// method.
		iconsGridBean.setIconsHandler(this);
		iconsGridBean.setWidth(WIDTH);
		iconsGridBean.setHeight(HEIGHT);

		// Everything the grid renders goes to out.
		iconsGridBean.display(context, req, resp, out);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.IconsGridBean", "display(ServletContext context = " + context
				+ ", PortletRequest request = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "Method Ended");
	}

	/**
	 * Store the selected URL as the temporary image URL of the matching limit.
	 *
	 * @param id
	 *            name of the selected icon
	 * @param url
	 *            selected icon URL.
	 */
	public void handleOK(String id, String url) {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.IconsGridBean", "handleOK(String imageName = " + id + ", String url = "
				+ url + ")", "Method Started");

		// A null id throws NullPointerException here, and every id other than the lower and within
		// ids takes the upper branch, unknown ids included.
		if (id.equals(LOWER_LIMIT_IMG)) {
			fBean.setTempLowerImgURL(url);
		} else if (id.equals(WITHIN_LIMIT_IMG)) {
			fBean.setTempWithinImgURL(url);
		} else {
			fBean.setTempUpperImgURL(url);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.IconsGridBean", "handleOK(String imageName = " + id + ", String url = "
				+ url + ")", "Method Ended");
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps
	 * the original as its cause, so it can be called from a static field initializer.
	 */
	static Class loadClass(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException classnotfoundexception) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(classnotfoundexception);
		}
	}
}
