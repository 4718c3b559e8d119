/*
 * Builds a container holding one Export button whose name is the data bean's portlet code followed
 * by exportButton. The nested ViewButtonController matches clicks against that same name and, on a
 * match, gets the data bean's output stream and flushes it.
 */
package com.ibm.wbimonitor.dashboard.client.export.actuals;

import com.alphablox.blox.uimodel.core.Button;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Controller;
import com.alphablox.blox.uimodel.core.event.ClickEvent;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.logging.Logger;

public class ExportActualsExportButtonContainer extends ComponentContainer 
{
	private ExportActualsDataBean dataBean = null;
	
	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor. (c) Copyright Example Vendor 2005, 2006. All rights reserved.";
		
	public ExportActualsExportButtonContainer (ExportActualsDataBean dataBean)
	{
		this.dataBean = dataBean;
		// Deriving the name from the portlet code gives each portlet's container its own name.
		setName(dataBean.getPortletCode() + "exportActualsExportButtonContainer");
		addButton();
	}
		
	private void addButton ()
	{
		try {
			// The label is a fixed string, not a resource entry; the name must stay in step with
			// the comparison in ViewButtonController.
			Button exportButton = new Button(dataBean.getPortletCode() + "exportButton", "Export");
			add(exportButton);
		} catch (Throwable t) {
			// A failure is reported to FFDC and printed, and the constructor still completes,
			// leaving the container without its button.
			FFDCFilter.processException(t, ExportActualsExportButtonContainer.class.getName()+ ".addButton", "93", this);
			t.printStackTrace();
		}
	} 
	
	
	
	

	public class ViewButtonController extends Controller
	{
		
		private ExportActualsDataBean dataBean = null;		
		private Logger logger = null;
		
		ViewButtonController (ExportActualsDataBean dataBean)
		{
			this.dataBean = dataBean;
			logger = Logger.getLogger(ViewButtonController.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.exportactuals_message");
		}
		public boolean handleClickEvent (ClickEvent clickEvent) throws Exception
		{
			String buttonClicked = clickEvent.getComponent().getName();
				try {
					// Clicks on any other component do nothing.
					if (buttonClicked.equals(dataBean.getPortletCode() + "exportButton"))
					
					{
						dataBean.getOutputStream();
						dataBean.getOutputStream().flush(); 
						
					
					}
					} catch (Exception e) {
						// Any failure is reported to FFDC, logged at SEVERE and rethrown.
						FFDCFilter.processException(e, ExportActualsExportButtonContainer.class.getName() + ".handleClickEvent", "60", this);
						if (logger.isLoggable(WsLevel.SEVERE))
						{
							logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.export.actuals.config.ConfigButtonController", "handleClickEvent()", "exception.occurred", e);
						}
						throw e;
					}
					
			// Always returns false, whether or not the click matched.
			return false;
		}

	}
	
	
	
	
	
}
