/*
 * Shows a picker for the three scorecard limit images (below, within and above) and records the
 * user's choices as temporary URLs on a ScorecardConfigBean. The constructor seeds the three
 * temporary URLs from the saved ones, so any image the user leaves alone keeps its current value.
 * display builds the util IconsGridBean with one icon per limit, registers this object as its
 * IconsHandler and renders it. Selections come back through handleOK, which updates the matching
 * temporary URL. The saved URLs are only read here and never written.
 */
package com.ibm.wbimonitor.dashboard.client.scorecard;

import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.util.IconsHandler;
import com.ibm.websphere.logging.WsLevel;

import java.io.Writer;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.ServletContext;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

public class IconsGridBean implements IconsHandler{
	public static final String COPYRIGHT = 
		"Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005. " +
		"All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
		"by GSA ADP Schedule Contract with Example Corp.";
	//server side logger.
	private static Logger logger = Logger.getLogger(IconsGridBean.class.getName(), 
			"com.ibm.wbimonitor.dashboard.client.i18n.scorecard_message");
	
	/**
	 * Height and width are passed as strings to the util grid's setHeight and setWidth.
	 */
	private static final String HEIGHT = "105";
	private static final String WIDTH = "260";
	
	private ScorecardConfigBean fBean = null;
	/**
	 * These keys name each icon in display and are compared in handleOK, so the same values must
	 * be used in both places.
	 */
	private String LOWER_LIMIT_IMG = "lowerLimitImg";
	private String WITHIN_LIMIT_IMG = "withinLimitImg";
	private String UPPER_LIMIT_IMG = "upperLimitImg";
	private ResourceBundle fResource = null;
	
	/**
	 * The bean is shared with the caller, and the temporary URL setters below change it as soon as
	 * this object is constructed.
	 */
	public IconsGridBean(ScorecardConfigBean bean, ResourceBundle resource){
		fBean = bean;
		fResource = resource;
		
		fBean.setTempLowerImgURL(fBean.getLowerImgURL());
		fBean.setTempWithinImgURL(fBean.getWithinImgURL());
		fBean.setTempUpperImgURL(fBean.getUpperImgURL());
	}
		
	/**
	 * open WBIM icons display.
	 */
	public void display(ServletContext sc, PortletRequest req, 
			PortletResponse resp, 
			Writer out) throws DashboardException{
		
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.IconsGridBean", "display(ServletContext context = " + sc + ", PortletRequest request = " +
					req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "Method Started");
		
		// A new util grid is created on each display call, using the request's locale.
		com.ibm.wbimonitor.dashboard.client.util.IconsGridBean iconsBean = new com.ibm.wbimonitor.dashboard.client.util.IconsGridBean(req.getLocale());
		// Icons are shown with the saved URLs, not the temporary ones, so a choice made through
		// handleOK does not change the image shown on a later display.
		iconsBean.addIcon(LOWER_LIMIT_IMG, fBean.getLowerImgURL(), fResource.getString("config.visual.tip.belowImgTooltip"),
				fResource.getString("config.visual.label.belowImg"));
		iconsBean.addIcon(WITHIN_LIMIT_IMG, fBean.getWithinImgURL(), fResource.getString("config.visual.tip.onImgTooltip"),
				fResource.getString("config.visual.label.onImg"));
		iconsBean.addIcon(UPPER_LIMIT_IMG, fBean.getUpperImgURL(), fResource.getString("config.visual.tip.aboveImgTooltip"),
				fResource.getString("config.visual.label.aboveImg"));
		iconsBean.setIconsPath("/images/scorecard");
		// As the handler, this object's handleOK is the callback the grid gets for a chosen icon.
		iconsBean.setIconsHandler(this);
		
		iconsBean.setWidth(WIDTH);
		iconsBean.setHeight(HEIGHT);
		
		iconsBean.display(sc, req, resp, out);
		
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.IconsGridBean", "display(ServletContext context = " + sc + ", PortletRequest request = " +
					req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "Method Ended");
	}
	
	/**
	 * Maps an icon key to the temporary URL it replaces.
	 */
	public void handleOK(String key, String path){
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.IconsGridBean", "handleOK(String imageName = " + key + ", String url = " +
					path + ")", "Method Started");
		if(key.equals(LOWER_LIMIT_IMG)){
			fBean.setTempLowerImgURL(path);
		}else if(key.equals(WITHIN_LIMIT_IMG)){
			fBean.setTempWithinImgURL(path);
		}else{
			fBean.setTempUpperImgURL(path);
		}
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.IconsGridBean", "handleOK(String imageName = " + key + ", String url = " +
					path + ")", "Method Ended");
	}
}
