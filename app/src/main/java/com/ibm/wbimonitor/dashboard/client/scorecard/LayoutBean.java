/*
 * Renders the layout-choice section of the scorecard configuration as an Alphablox container. It
 * shows a shaded title, then one horizontal row with a radio button, an icon and a label for each
 * of the vertical, horizontal and grid layouts. The constructor creates the three buttons in one
 * group and checks the one whose name equals the bean's current layout string. Each display call
 * builds a new model around those same button objects and writes it to out. Alphablox server and
 * model errors are logged and rethrown as DashboardException with the render error key.
 */
package com.ibm.wbimonitor.dashboard.client.scorecard;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.RadioButton;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.Style;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.websphere.logging.WsLevel;

import java.io.Writer;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

public class LayoutBean {
	public static final String COPYRIGHT = 
		"Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005. " +
		"All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
		"by GSA ADP Schedule Contract with Example Corp.";
	private static Logger logger = Logger.getLogger(LayoutBean.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.scorecard_message");
    
	/**
	 * This shared group name ties the three radio buttons into a single choice.
	 */
	public final static String GRIDLAYOUT_GROUP_NAME = "gridLayout";
		
	
	/**
	 * The buttons are created once in the constructor and reused by every display call, so the
	 * checked state set there is the one rendered.
	 */
	private RadioButton fHorizontalButton = null;
	private RadioButton fVerticalButton = null;
	private RadioButton fGridButton = null;
	
	private ResourceBundle fResource = null;
	
	
	public LayoutBean(ScorecardConfigBean bean, ResourceBundle resource){
		fResource = resource;
		fHorizontalButton = new RadioButton();
		fHorizontalButton.setGroupName(GRIDLAYOUT_GROUP_NAME);
		// The button name is the exact string compared on the next line, so a stored layout must
		// be spelled "HOSRIZONTAL" for this button to start checked.
		fHorizontalButton.setName("HOSRIZONTAL");
		// getLayout is called once per button; a null layout throws NullPointerException, and a
		// value matching none of the three names leaves every button unchecked.
		if(bean.getLayout().equals("HOSRIZONTAL"))
			fHorizontalButton.setChecked(true);
		
		fVerticalButton = new RadioButton();
		fVerticalButton.setGroupName(GRIDLAYOUT_GROUP_NAME);
		fVerticalButton.setName("VERTICAL");
		if(bean.getLayout().equals("VERTICAL"))
			fVerticalButton.setChecked(true);
		
		fGridButton = new RadioButton();
		fGridButton.setGroupName(GRIDLAYOUT_GROUP_NAME);
		fGridButton.setName("GRID");
		if(bean.getLayout().equals("GRID"))
			fGridButton.setChecked(true);
		
	}
	
	public void display(PortletRequest req, PortletResponse resp, Writer out) throws DashboardException{
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.LayoutBean", "display(PortletRequest request = " + req + ", PortletResponse response = " +
					resp + ", Writer out = " + out + ")", "Method Started");
		
		ContainerBlox cb = new ContainerBlox();
		// The context is obtained for this request and response, and the request is registered on
		// it before the container is initialised with it.
		BloxContext bc = BloxContextFactory.getBloxContext(req, resp);
		bc.registerRequest( req, resp );
		
		try{
			// The container name goes through encodeNamespace, so it is scoped to this portlet's
			// namespace.
			cb.init(bc, resp.encodeNamespace("LayoutContainer"));
			
		    BloxModel model = cb.getBloxModel();
		    cb.setWidth("100%");
		    
		    // Starts from an empty model, so only the components added below are rendered.
		    model.clear();
		    
		    Static title = new Static(fResource.getString("config.visual.label.layout"));
		    title.setWidth(-100);
		    Style cellstyle = new Style();
		    cellstyle.setBackgroundColor("#EDEDF0");
		    cellstyle.setPadding(5);
		    title.setStyle(cellstyle);
		    
		    model.add(title);
		    model.add(this.getTitleVerticalSpacer());
		    
		    //add layout bean display here.
		    ComponentContainer container = new ComponentContainer();
		    
		    Style style = new Style();
		    style.setPadding(2);
		    container.setStyle(style);
		    container.clear();
		    container.setLayout(new HorizontalLayout());
		    
		    // Buttons are added in vertical, horizontal, grid order, which differs from their
		    // creation order. Each button is followed by a radio spacer, its icon, another radio
		    // spacer and its label.
		    container.add(fVerticalButton);
		    container.add(this.getRadioSpacer());
		    // Icon paths pass through the response's encodeURL before they are used as image
		    // sources.
		    container.add(new Image("vertical", "", resp.encodeURL("/images/arrange_tbl_ver.gif")));
		    container.add(getRadioSpacer());
		    container.add(new Static(fResource.getString("config.visual.label.layoutVertical")));
		    
		    // The spacer from getHorizontalSpacer, built with 30 where the radio spacer uses 8,
		    // separates one option from the next.
		    container.add(getHorizontalSpacer());
		    container.add(fHorizontalButton);
		    container.add(getRadioSpacer());
		    container.add(new Image("horizontal", "", resp.encodeURL("/images/arrange_tbl_hor.gif")));
		    container.add(getRadioSpacer());
		    container.add(new Static(fResource.getString("config.visual.label.layoutHorizontal")));
		    
		    container.add(getHorizontalSpacer());
		    container.add(fGridButton);
		    container.add(getRadioSpacer());
		    container.add(new Image("grid", "", resp.encodeURL("/images/arrange_tbl_grid.gif")));
		    container.add(getRadioSpacer());
		    container.add(new Static(fResource.getString("config.visual.label.layoutGrid")));
		    
		    
		    model.add(container);
		    
		    model.add(this.getTitleVerticalSpacer());
		    // Output is written only after the whole model is built, so an exception in any
		    // earlier step leaves out untouched.
		    cb.display(req, resp, out);
		}catch(ServerBloxException ex){
			if(logger.isLoggable(WsLevel.SEVERE)) 
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.scorecard.LayoutBean", "display(PortletRequest request = " + req + ", PortletResponse response = " +
						resp + ", Writer out = " + out + ")", "Exception Occured", ex);
			String errMsg = "scorecard.abx.error.render";
			throw new DashboardException(errMsg, ex);
		}catch(ModelException ex){
			if(logger.isLoggable(WsLevel.SEVERE)) 
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.scorecard.LayoutBean", "display(PortletRequest request = " + req + ", PortletResponse response = " +
						resp + ", Writer out = " + out + ")", "scorecard.abx.error.render", ex);
			String errMsg = "scorecard.abx.error.render";
			throw new DashboardException(errMsg, ex);
		}
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.LayoutBean", "display(PortletRequest request = " + req + ", PortletResponse response = " +
					resp + ", Writer out = " + out + ")", "Method Ended");
	}
	
	/**
	 * Every spacer helper returns a new Spacer on each call, so no single instance is added to the
	 * model or container more than once.
	 */
	private Spacer getRadioSpacer() {
	    return new Spacer(1, 8);
	}
	
	private Spacer getHorizontalSpacer() {
	    return new Spacer(1, 30);
	}
	private Spacer getTitleVerticalSpacer() {
	    return new Spacer(15, 1);
	}
}
