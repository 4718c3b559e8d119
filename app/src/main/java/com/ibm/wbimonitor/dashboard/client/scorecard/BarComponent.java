/*
 * Draws a 122 by 12 bordered box with the tooltip, holding one colored bar whose width grows with
 * the score.
 */
package com.ibm.wbimonitor.dashboard.client.scorecard;

import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;

/**
 * Displays the bar for the input score (0 to 1) with text for a tooltip.
 */
class BarComponent extends ComponentContainer {
	
	public BarComponent(String color, double score, String tooltip) throws ModelException {
		this.setAlignment(1);
		this.setStyle("border:1;border-color:black;");
		this.setWidth(122);
		this.setHeight(12);
		this.setTooltip(tooltip);
		
		Spacer spacer = new Spacer();
		spacer.setHeight(8);
		// At 1.2 pixels per percent, 0.25 gives about 30 pixels; the int cast truncates, and 2.0
		// would give 240, which is capped to 120 so the bar fits inside the 122-wide box.
		int width = (int)(score*1.2*100);
		if(width > 120) width = 120;
		
		spacer.setWidth(width);
		spacer.setStyle("background-color: "+color+";");
		spacer.setAlignment(1);
		this.add(spacer);
	}
	
}
