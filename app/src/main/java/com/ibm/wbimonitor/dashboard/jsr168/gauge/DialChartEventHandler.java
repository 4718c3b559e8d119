package com.ibm.wbimonitor.dashboard.jsr168.gauge;

import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.event.InitialRenderEvent;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

/**
 * Run on the initial render of the dial chart. When the "wbmonitor" theme is active, it adds the
 * theme's style classes to the body so that JSP tag components can pick up the theme colors.
 */
public class DialChartEventHandler implements IEventHandler
{

  public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  //Logger
  private static Logger logger = Logger.getLogger(DialChartEventHandler.class.getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.gauge_message");
   
  /**
   * Handler used by the InitialRenderEvent to check if the WBI theme has been
   * applied. If the theme has been applied then some style css classes will be
   * added to the body element.
   * 
   */
  public boolean handleInitialRenderEvent(InitialRenderEvent event) throws Exception
  {
  	// The isLoggable guard means the StringBuffer is only built when FINER is on.
  	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.getClass().getName(),(new StringBuffer("handleInitialRenderEvent(IntialRenderEvent event = ").append(event).append(")")).toString(), "Method Started");
  	
    Component c = event.getComponent();

    // Verify main component type is a BloxModel
    if (c instanceof BloxModel)
    {
      // The theme name must match "wbmonitor" exactly. The comparison is case-sensitive.
      BloxModel model = (BloxModel) c;
      // Check if WBI theme was applied. If it was then
      // add class names to the main HTML body element. This
      // allows theme color styles to be picked up by
      // some JSP tag components used in configMVC content.
      if (model.getAppliedTheme().getName().equals("wbmonitor"))
      {
      	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.jsr168.gauge.DialChartEventHandler", "handleInitialRenderEvent()", "WBI Theme had been applied to the gauge");
        if (model.getBody() != null){
          // Only the first body element gets the three classes, and they replace its theme class
          // rather than adding to it.
          model.getBody().get(0).setThemeClass(                                                                     		
          "csCmpBg csWndwClr csFntSpc");
          // Called after setThemeClass, so the model is told about the change only once the class
          // is in place.
          model.changed();
        }
      }
    }
    
    // The handler always returns false, whatever the theme, so the render event continues for
    // other handlers.
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.getClass().getName(),(new StringBuffer("handleInitialRenderEvent(IntialRenderEvent event = ").append(event).append(")")).toString(), "Method Ended - return value = false");
       	      
    // DO NOT cancel the event
    return false;
  }
}
