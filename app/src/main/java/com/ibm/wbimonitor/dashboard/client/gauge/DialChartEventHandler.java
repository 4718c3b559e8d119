/*
 * Styles an Alphablox dial chart for one KPI when its chart model is rebuilt, and applies theme
 * classes at first render. DialChart creates one handler per Blox model and calls reset on later
 * renders, so the fields describe the KPI and configuration of the latest request. On rebuild it
 * titles the chart and hides the legend. It then scales the first dial to the selected KPI's
 * configured minimum and maximum and paints below, within and above sectors from either target
 * percentages or fixed limits. Finally it clamps the needle to the scale, labels the ticks and
 * adds a small black hub dial.
 */
package com.ibm.wbimonitor.dashboard.client.gauge;

import com.alphablox.blox.ChartBlox;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.ChartBrixModel;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.chart.Chart;
import com.alphablox.blox.uimodel.core.chart.common.AxisScale;
import com.alphablox.blox.uimodel.core.chart.common.ChartTextStyle;
import com.alphablox.blox.uimodel.core.chart.common.Label;
import com.alphablox.blox.uimodel.core.chart.dial.Dial;
import com.alphablox.blox.uimodel.core.chart.dial.DialNeedle;
import com.alphablox.blox.uimodel.core.chart.dial.DialSector;
import com.alphablox.blox.uimodel.core.event.ComponentRebuiltNotify;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.event.InitialRenderEvent;
import com.alphablox.util.InvalidPropertyException;
import com.ibm.wbimonitor.dashboard.client.util.Formatter;
import com.ibm.wbimonitor.dashboard.client.util.KpiInfo;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

public class DialChartEventHandler implements IEventHandler {

	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor "
    	+ "5724-M24 "
    	+ "(c) Copyright Example Vendor Corp. 2005. All rights reserved.  US Government Users "
    	+ "Restricted Rights - Use, duplication or disclosure restricted by GSA ADP "
    	+ "Schedule Contract with Example Vendor Corp.";
	private static Logger logger = Logger.getLogger(DialChartEventHandler.class.getName(),"com.ibm.wbimonitor.dashboard.client.i18n.gauge_message");
	private GaugeConfigBean fConfigBean;
	private KpiInfo fKpiInfo;
	private KpiRuntimeData fKpiRuntimeData;
	private ChartBlox fChartBlox;
	private Formatter formatter;
	
	/**
	 * The formatter is set only here; reset never replaces it, so a reused handler keeps the
	 * formatter it was created with.
	 */
	public DialChartEventHandler(ChartBlox chartBlox, Formatter formatter, KpiInfo kpiInfo, KpiRuntimeData kpiRuntimeData,GaugeConfigBean configBean){
		super();
		this.formatter = formatter;
		reset(chartBlox,kpiInfo, kpiRuntimeData, configBean);
	}
	
	/**
	 * Replaces every per-request field except the formatter; used by the constructor and by
	 * DialChart when the model already carries this handler.
	 */
	public void reset(ChartBlox chartBlox, KpiInfo kpiInfo, KpiRuntimeData kpiRuntimeData, GaugeConfigBean configBean){
		this.fChartBlox = chartBlox;
		this.fKpiInfo = kpiInfo;		
		this.fKpiRuntimeData = kpiRuntimeData;
		this.fConfigBean = configBean;
	}
	
	/* (non-Javadoc)
	 * @see com.alphablox.blox.uimodel.core.event.IEventHandler#handleComponentRebuiltNotify(com.alphablox.blox.uimodel.core.event.ComponentRebuiltNotify)
	 */
	public boolean handleComponentRebuiltNotify(ComponentRebuiltNotify event)
			throws Exception {	
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.DialChartEventHandler",
						 "handleComponentRebuiltNotify(ComponentRebuiltNotify event = " + event + ")", 
						 "Method Started");
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.DialChartEventHandler",
				 "handleComponentRebuiltNotify(" + "ComponentRebuiltNotify event = " + event + ")",
				 		"Gauge Colors - Below Sector Color: " + fConfigBean.getBelowColor() 
				 		+ " - Within Sector Color: " + fConfigBean.getWithinColor()
				 		+ " - Above Sector Color: " + fConfigBean.getAboveColor());
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.DialChartEventHandler",
						"handleComponentRebuiltNotify()", "kpiValue: " + fKpiRuntimeData.getKpiValue());
		}
		
		// Work happens only when the component is a ChartBrixModel whose component named "chart"
		// is a dial chart; otherwise the method only traces and returns false.
		Component chartModel = event.getComponent();		
		if(chartModel instanceof ChartBrixModel){
			Chart chart = (Chart) ((ChartBrixModel) chartModel).searchForComponent("chart");
			if(chart instanceof com.alphablox.blox.uimodel.core.chart.dial.DialChart){
				com.alphablox.blox.uimodel.core.chart.dial.DialChart dialChart = (com.alphablox.blox.uimodel.core.chart.dial.DialChart) chart;
				
				//expand title
				ChartTextStyle style = new ChartTextStyle();
				style.setFontSize(12);
				style.setBold(true);
				style.setTextWrapped(true);
				dialChart.getChartTitle().setDisplayText(fKpiInfo.getParentEntityName() + "\n" + 
								fKpiInfo.getName() + "\r");
				dialChart.getChartTitle().setTextStyle(style);
				
				//no legend
				dialChart.getLegend().setVisible(false);
				
				//modify the dial
				if(dialChart.getDials().size() > 0){
					Dial dial = dialChart.getDials().get(0);
					//angle ranges for the Tic lables
					dial.setStartAngle(-90);
					dial.setStopAngle(90);
					dial.setRadius(150);
					
					//scale to value ranges
					AxisScale scale = dial.getScale();
					//Determine which KPI, if user selected specific KPIs or if
					//Alphablox decided which KPIs they want to be displayed.
					int kpiIndex = -1;
					// A selected KPI matches when its string equals parent context id, parent
					// entity name and KPI id joined by "#". The index found is then used in the
					// min and max arrays, so those arrays must line up position for position with
					// the selected list.
					for(int i = 0; i < fConfigBean.getSelectedKPIs().length; i++ ){
						if (	(fKpiInfo.getParentContextId()+"#"+fKpiInfo.getParentEntityName()+"#"+fKpiInfo.getId()).
									equals
									(fConfigBean.getSelectedKPIs()[i])){
							kpiIndex = i;
							break;
						}	
						
					}
					if (logger.isLoggable(WsLevel.FINEST)){
						logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.DialChartEventHandler", 
								    "handleComponentRebuiltNotify()", 
								    "Selected KPI: " + fConfigBean.getSelectedKPIs()[kpiIndex]);	
					}
					double minValue = fConfigBean.getSelectedKPIsMin()[kpiIndex];
					double maxValue = fConfigBean.getSelectedKPIsMax()[kpiIndex];
					// Five equal steps give six tick positions, and the step is then shrunk
					// slightly. Example: min 0, max 100 gives 20; the divisor is 180 * 10 * 150 =
					// 270000, so the step becomes 20 - 20/270000, about 19.99993.
					double stepSize = (maxValue-minValue)/5.0;
					//the step size needs to be adjusted in order to display the top or start tic label if the range is
					//very small.
					stepSize = stepSize - (stepSize/((dial.getStopAngle()-dial.getStartAngle())*10.0*dial.getRadius()));
					scale.setMinimum(minValue);
					scale.setMaximum(maxValue);
					scale.setStepSize(stepSize);
					
					if (logger.isLoggable(WsLevel.FINEST)){
						logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.DialChartEventHandler", 
								    "handleComponentRebuiltNotify()", 
								    "Gauge Scale - Scale Min: " + minValue + " - Scale Max: " + maxValue +
								    " Step Size: " +  stepSize);	
					}
					
					//below state
					DialSector belowSector = new DialSector();
					// If the colour is rejected, the error is logged and the sector is still added
					// with its default colour; the same holds for the other two sectors.
					try {
						belowSector.setColor(fConfigBean.getBelowColor());
					} catch (InvalidPropertyException e) {
						if (logger.isLoggable(WsLevel.SEVERE))
			    			logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.gauge.DialChartEventHandler",
			    			"handleComponentRebuiltNotify(ComponentRebuiltNotify event = " + event + ")",
			    			"InvalidPropertyException Occured", e);
						e.printStackTrace();
					}
					belowSector.setStartValue(scale.getMinimum());

					// Target mode puts the boundary a percentage below the target. Example: target
					// 80 with below-target 10 gives a stop value of 80 - 8 = 72.
					if(fConfigBean.isTargetBased()){
						belowSector.setStopValue(fKpiRuntimeData.getTargetValue() - 
								(fKpiRuntimeData.getTargetValue() * (fKpiRuntimeData.getBelowTargetValue()/100.0)));	
					}else{
						// Limit mode uses the lower limit directly as the boundary.
						belowSector.setStopValue(fKpiRuntimeData.getLowerLimitValue());	
					}
					dial.addSector(belowSector);
					if (logger.isLoggable(WsLevel.FINEST)){
						logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.DialChartEventHandler", 
								    "handleComponentRebuiltNotify()", 
								    "Below Sector - Start Value: " + belowSector.getStartValue() + 
								    " , Stop Value: " + belowSector.getStopValue() + " , Color: " + 
								    belowSector.getColorAsString());	
					}
					
					//within state
					DialSector withinSector = new DialSector();
					try {
						withinSector.setColor(fConfigBean.getWithinColor());
					} catch (InvalidPropertyException e) {
						if (logger.isLoggable(WsLevel.SEVERE))
			    			logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.gauge.DialChartEventHandler",
			    			"handleComponentRebuiltNotify(ComponentRebuiltNotify event = " + event + ")",
			    			"InvalidPropertyException Occured", e);
						e.printStackTrace();
					}
					// Each sector starts where the previous one stopped, so the three sectors
					// cover the scale without gaps.
					withinSector.setStartValue(belowSector.getStopValue());
					if(fConfigBean.isTargetBased()){
						// Example: target 80 with above-target 5 gives 80 + 4 = 84, so the within
						// sector runs from 72 to 84.
						withinSector.setStopValue(fKpiRuntimeData.getTargetValue() + 
								(fKpiRuntimeData.getTargetValue() * (fKpiRuntimeData.getAboveTargetValue()/100.0)));
					}else{
						withinSector.setStopValue(fKpiRuntimeData.getUpperLimitValue());
					}
					dial.addSector(withinSector);
					if (logger.isLoggable(WsLevel.FINEST)){
						logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.DialChartEventHandler", 
								    "handleComponentRebuiltNotify()", 
								    "Within Sector: Start Value: " + withinSector.getStartValue() + " , " +
								    "Stop Value " + withinSector.getStopValue() + " , Color: " + 
								    withinSector.getColorAsString());	
					}
					//above state
					DialSector aboveSector = new DialSector();
					try {
						aboveSector.setColor(fConfigBean.getAboveColor());
					} catch (InvalidPropertyException e) {
						if (logger.isLoggable(WsLevel.SEVERE))
			    			logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.gauge.DialChartEventHandler",
			    			"handleComponentRebuiltNotify(ComponentRebuiltNotify event = " + event + ")",
			    			"InvalidPropertyException Occured", e);
						e.printStackTrace();
					}
					// The above sector fills whatever remains, up to the scale maximum.
					aboveSector.setStartValue(withinSector.getStopValue());
					aboveSector.setStopValue(scale.getMaximum());
					dial.addSector(aboveSector);		
					
					if (logger.isLoggable(WsLevel.FINEST)){
						logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.DialChartEventHandler", 
								    "handleComponentRebuiltNotify()", 
								    "Above  Sector: Start Value: " + aboveSector.getStartValue() + 
								    " , Stop Value: " + aboveSector.getStopValue() + " , Color: " +
								    aboveSector.getColorAsString());	
					}
					
					//add the needle
					DialNeedle needle;
					// An existing needle is reused, so a rebuild moves that needle instead of
					// adding another one.
					if(dial.getNeedles().size() > 0 ){
						needle = dial.getNeedles().get(0);
					} else {
						needle = new DialNeedle();
						dial.addNeedle(needle);
					}
					needle.setTooltip(String.valueOf(fKpiRuntimeData.getKpiValue()));
					needle.setEndType(1);
					needle.setColor("black");
					// The needle is pinned to the scale ends while the tooltip keeps the real
					// value. Example: value 120 with maximum 100 draws the needle at 100.
					double needleValue = fKpiRuntimeData.getKpiValue();
					if(fKpiRuntimeData.getKpiValue() > scale.getMaximum()){
						needleValue = scale.getMaximum();
					}else if(fKpiRuntimeData.getKpiValue() < scale.getMinimum()){
						needleValue = scale.getMinimum();
					}
					if (logger.isLoggable(WsLevel.FINEST)){
						logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.DialChartEventHandler", 
								    "handleComponentRebuiltNotify()", "Needle Value"+ needleValue);	
					}
					needle.setValue(needleValue);
					
					//set the label based on type
					if(fKpiInfo.getType() == 12){//Duration KPI
						Label[] ticLabels = new Label[6];
						long durationStep = (long) ((scale.getMaximum() - scale.getMinimum())/5.0);
						ticLabels[0] = new Label(formatter.formatDuration((long) scale.getMinimum()));	
						long newDurationValue = (long) scale.getMinimum();
						for (int i=1; i < ticLabels.length; i++){
							newDurationValue = newDurationValue + durationStep;
							ticLabels[i] = new Label(formatter.formatDuration(newDurationValue));
						}
						dial.setTicLabels(ticLabels);
						needle.setTooltip(formatter.formatDuration((long) fKpiRuntimeData.getKpiValue()));
					} else {
						// Other types keep the plain numeric tooltip and let the dial compute its
						// own tick labels.
						needle.setTooltip(String.valueOf(fKpiRuntimeData.getKpiValue()));
						dial.calculateTicLabels();
					}
				}
				
				//add the center point indicator
				com.alphablox.blox.uimodel.core.chart.dial.Dial dial = new com.alphablox.blox.uimodel.core.chart.dial.Dial();
				dial.setStartAngle(-180);
				dial.setStopAngle(180);
				dial.setFillColor("black");
				dial.setRadius(7);				
				dialChart.addDial(dial);
			}
		}
		
	
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.gauge.DialChartEventHandler",
						 "handleComponentRebuiltNotify(ComponentRebuiltNotify event = " + event + ")", 
						 "Method Ended - return value = " + false);
		
		// Both handlers return false after doing their work.
		return false;
	}

	/* (non-Javadoc)
	 * @see com.alphablox.blox.uimodel.core.event.IEventHandler#handleInitialRenderEvent(com.alphablox.blox.uimodel.core.event.InitialRenderEvent)
	 */
	public boolean handleInitialRenderEvent(InitialRenderEvent event)
			throws Exception {
		
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(),
						 "handleInitialRenderEvent(IntialRenderEvent event = " + event + ")", 
						 "Method Started");
		
		// Only a BloxModel whose applied theme is named "wbmonitor" is changed.
		Component chartModel = event.getComponent();
		if (chartModel instanceof BloxModel){
			BloxModel blox = (BloxModel) chartModel;
			
			if (blox.getAppliedTheme().getName().equals("wbmonitor")){	
				
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.gauge.DialChartEventHandler", "handleInitialRenderEvent()", 
							    "WBI Theme had been applied to the gauge");	
	
				// Sets theme classes on the first body component, then marks the model changed so
				// the new classes are rendered.
				blox.getBody().get(0).setThemeClass("csCmpBg csWndwClr csFntSpc");
				blox.changed();
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(),
						 "handleInitialRenderEvent(IntialRenderEvent event = " + event + ")",
						 "Method Ended - return value = " + false);
		
		return false;
	}
}
