/*
 * Controller whose constructor registers one ColorChooserEventHandler built from the given
 * container, gauge config bean and spacer, so this controller hands its events to that handler.
 */
package com.ibm.wbimonitor.dashboard.client.gauge;

import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Controller;
import com.alphablox.blox.uimodel.core.Spacer;

class ImageController extends Controller{

	ImageController (ComponentContainer container, GaugeConfigBean gaugeConfigBean, Spacer spacer)
	{
		super();
		addEventHandler (new ColorChooserEventHandler (container, gaugeConfigBean, spacer));
	}	
	
}
