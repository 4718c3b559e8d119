package com.ibm.wbimonitor.dashboard.jsr168.gauge;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.BloxRequest;
import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.DataBlox;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.Style;
import com.alphablox.blox.uimodel.core.VerticalLayout;
import com.alphablox.blox.uimodel.core.chart.common.AxisScale;
import com.alphablox.blox.uimodel.core.chart.common.ChartTextStyle;
import com.alphablox.blox.uimodel.core.chart.common.Label;
import com.alphablox.blox.uimodel.core.chart.dial.Dial;
import com.alphablox.blox.uimodel.core.chart.dial.DialChart;
import com.alphablox.blox.uimodel.core.chart.dial.DialDimensions;
import com.alphablox.blox.uimodel.core.chart.dial.DialNeedle;
import com.alphablox.blox.uimodel.core.chart.dial.DialSector;
import com.ibm.wbimonitor.abxutils.DataBloxUtil;
import com.ibm.wbimonitor.abxutils.MDXUtil;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.util.Formatter;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.repository.kpi.KpiBean;
import com.ibm.wbimonitor.repository.kpi.KpiRangeBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.portlet.PortletRequest;
import javax.portlet.RenderResponse;
import javax.servlet.jsp.JspWriter;

/**
 * Class GaugeChart.
 * 1. Is responsible for displaying a chart Blox.
 * 2. Gets the min and max
 */
public class GaugeChart {

	/**
	 * Log messages such as "exception.occurred.displayChart" are keys resolved through this
	 * resource bundle.
	 */
	private static Logger logger = Logger.getLogger(GaugeChart.class.getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.gauge_message");
	public static final String COPYRIGHT =
            "Licensed Material - Property of Acme "
            + "5724-M24 "
            + "(c) Copyright Acme Corp. "
            + "2005, 2006. All rights reserved. "
            + " US Government Users Restricted Rights - Use, "
            + "duplication or disclosure restricted by GSA ADP Schedule "
            + "Contract with Acme Corp." ; 
	
	/** Gauge Portlet Manager */
	private GaugePortletManager portletManager;
	
	/** Formatter */
	private Formatter formatter;
	
	/**
	 * Constructor. Initialises an instance of GaugeChart.
	 * @param formatter Object to format messages
	 * @param portletManager Portlet Manager that is responsible for functionality
	 * that should only be instantiated once per instance per portlet instance
	 */
	public GaugeChart(Formatter formatter, GaugePortletManager portletManager) {
		// Each GaugeChart keeps its own manager. It is also used by getKPIValue and the error
		// paths.
		this.portletManager = portletManager;
		this.formatter = formatter;
	}
	
	/**
	 * Creates a Blox for a KPI and displays it.
	 * @param kpiObject The #SimpleKpi object
	 * @param index Index of the KPI
	 * @param req PortletRequest
	 * @param res RenderResponse
	 * @param out JspWriter 
	 * @throws DashboardException Dashboard exceptions
	 */
	public void displayChart(Object kpiObject, int index, PortletRequest req, RenderResponse res, JspWriter out) throws DashboardException 
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "displayChart(Object kpi = " + kpiObject + ", int index = " + index + ", PortletRequest req = " +
				req + ", PortletResponse res = " + res + ", JspWriter out = " + out + ")", "Method Started");
		}
		try {
			
			GaugePortletBean.SimpleKpi kpi = (GaugePortletBean.SimpleKpi)kpiObject;
			String kpiID = kpi.getKpiID();
			ArrayList kpiRangeBeans = kpi.getRangeBeans();

			/* Repository Handler needed for retrieval of the ranges and range definitions */
			RepositoryHandler repositoryHandler = portletManager.getRepositoryHandler();
			
			// Retrieve the KPI Bean for this portlet
			KpiBean simpleKpiBean = repositoryHandler.getKpiBeanById(kpiID);
			
			// An unknown KPI id shows an error panel in place of the gauge and skips the rest of
			// the render.
			if (simpleKpiBean == null) {
				constructError(req, res, out, index, "error.kpi.does.not.exist", new Object [] {kpi.getKpiID()});
				return;
			}
			
			// Declare whether the KPI is a percentage type or a duration type
			boolean isPerc = false;
			boolean isDuration = false;
			if ("PERCENTAGE".equalsIgnoreCase(simpleKpiBean.getRangeType())) {
				isPerc = true;
				if (logger.isLoggable(WsLevel.FINEST)) { 
					logger.logp(WsLevel.FINEST, this.getClass().getName(), "displayChart()", "The current KPI is a Percentage KPIID = "
					+ kpiID);
				}
			}
			
			if (simpleKpiBean.getDataType().equalsIgnoreCase("DURATION")) {
				isDuration = true;
				if (logger.isLoggable(WsLevel.FINEST)) { 
					logger.logp(WsLevel.FINEST, this.getClass().getName(), "displayChart()", "The current KPI is a Duration KPIID = "
					+ kpiID);
				}
			}

			/* Retrieve the Blox context */
			BloxContext ctx = BloxContextFactory.getBloxContext(req, res);
			
			// Retrieve the container Blox containing the KPI Gauge
			String containerBloxName = res.getNamespace() + "container_"  + index;
			// The chart container is deleted and rebuilt on every render. Its name carries the
			// portlet namespace and the gauge index, so several gauges on one page keep separate
			// containers.
			ContainerBlox containerBlox = (ContainerBlox)ctx.getBlox(containerBloxName);
			
			// Check whether the container was created
			if (containerBlox != null) {
				// Delete the existing container
				ctx.deleteBlox(containerBlox);
			} 
				
			// Create a new container blox
			containerBlox = new ContainerBlox();
			containerBlox.init(ctx,containerBloxName);	
			containerBlox.setVisible(false);
			containerBlox.setWidth("275");
			containerBlox.setHeight("225");
			
			BloxModel containerBloxModel = containerBlox.getBloxModel();
			containerBloxModel.setLayout(new VerticalLayout());
			
			// Create a string name for the DataBlox
			String queryBloxName = containerBloxName + "query";
			DataBlox queryBlox = (DataBlox)ctx.getBlox(queryBloxName);
			// The DataBlox is created once per name and reused across renders.
			if (queryBlox == null) {
				queryBlox = new DataBlox(); 
				queryBlox.init(ctx, queryBloxName);
			}
			
			// Retrieve the KPIValue using the KPIID
			String kpiValueReturn = getKPIValue(kpiID, queryBlox);
			
			// Only the scale and needle code read this number, and only when kpiValueReturn is
			// non-null. With no query value, setupMinAndMax and setupNeedleAndTarget branch on the
			// null string, and this number appears only in their trace output.
			double kpiValue = 3333;
			
			if (kpiValueReturn != null) {
				// Any other non-numeric text throws NumberFormatException here, and the outer
				// catch turns it into the generic error panel.
				kpiValue = Double.parseDouble(kpiValueReturn);
			}
			
			// Create a string name for the DialChart
			String dialChartName = res.getNamespace() + "dialChart_"  + index;			
			DialChart dialChart = (DialChart)containerBlox.getBloxModel().searchForComponent(dialChartName);
			
			// If the Blox does not exist, create it
			if (dialChart == null) {
				dialChart = new DialChart(dialChartName);
				
				// Hide the legend
				dialChart.getLegend().setVisible(false);
				
				containerBloxModel.add(dialChart);
			}
			
			dialChart.setDimensions(new DialDimensions(150,150,150,150));
			
			// Adding the event handler if needed
			if (containerBloxModel.getUserObject() == null) {
				DialChartEventHandler eventHandler = new DialChartEventHandler();
				containerBloxModel.addEventHandler(eventHandler);
				containerBloxModel.setUserObject(eventHandler);
			}
				
			// Set the style for the title 
			ChartTextStyle textStyle = new ChartTextStyle();
			textStyle.setFontSize(12);
			textStyle.setBold(true);
			textStyle.setTextWrapped(true);
				
			// Setting the title
			dialChart.getChartTitle().setDisplayText(simpleKpiBean.getName());
			dialChart.getChartTitle().setTextStyle(textStyle);

			// The container contains a chart which has at least one Dial
			Dial firstDial = null;
			if (dialChart.getDials().size() > 0) {
				firstDial = dialChart.getDials().get(0);
			} else {
				firstDial = new Dial();
				dialChart.addDial(firstDial);
			}
				
			// The dial sweeps 314 degrees, from -157 to 157.
			firstDial.setStartAngle(-157);
			firstDial.setStopAngle(157);
			firstDial.setRadius(100);
			firstDial.setBorderType(0);
			
			// Create new axis scale. This is where, the maximum, minimum and step sizes are set
			AxisScale dialScale = firstDial.getScale();
			// The scale is created when absent, so setupMinAndMax always has one to fill.
			if (dialScale == null) {
				dialScale = new AxisScale();
				firstDial.setScale(dialScale);
			}
		
			// GET THE BEAN PERSONALIZATIONS
			/* Bean representing all personalized data */
			GaugePortletBean gaugePortletBean = portletManager.getBean();
				
			// Store the Value of the Target
			BigDecimal targetValueBig = simpleKpiBean.getTarget();
							
			// Setup all the ranges for the Gauge	
			ArrayList tempRangeBeans = setupRanges(simpleKpiBean, gaugePortletBean, kpiID, repositoryHandler, firstDial, 
	   								kpiRangeBeans, isPerc);				
			// Setup the min and max for the Gauge
			setupMinAndMax(tempRangeBeans, simpleKpiBean, isPerc, kpiValue, kpiValueReturn,  
		  					targetValueBig, dialScale, firstDial, req, res, out, index);				
			// Setting up the Target/Needle
			setupNeedleAndTarget(firstDial, kpiValueReturn, kpiValue, targetValueBig, dialScale, isDuration, portletManager);	
				
			// If it is a duration KPI, the tic labels are formatted as durations
			if (isDuration) {
			
				if (logger.isLoggable(WsLevel.FINEST)) { 
					logger.logp(WsLevel.FINEST, this.getClass().getName(), "displayChart()", "Formatting KPI for duration, KPIID =  "  
						+ kpiID);
				}
			
				// Only five ranges are provided
				Label[] ticLabels = new Label[6];
			
				// The long cast truncates the step. For a scale of 0 to 1003 the step is 200,
				// giving labels 0, 200, 400, 600, 800 and 1000 while the maximum is 1003.
				long stepSize = (long)((dialScale.getMaximum() - dialScale.getMinimum()) / 5);
			
				long currentValue = (long)dialScale.getMinimum();
				ticLabels[0] = new com.alphablox.blox.uimodel.core.chart.common.Label(formatter.formatDuration((long)dialScale.getMinimum()));
						
				// Add the formatted labels to the gauge
				for (int i = 1; i < ticLabels.length; i++) {
					// Values must be of type long to compare with formatter	
					long nextValue = (currentValue + stepSize);
					ticLabels[i] = new com.alphablox.blox.uimodel.core.chart.common.Label(formatter.formatDuration(nextValue));
					currentValue = nextValue;
				}
			
				firstDial.setTicLabels(ticLabels);
					
			} else {
				// When min equals max the step size is zero, so tic labels are calculated only for
				// a scale with width.
				if (dialScale.getMaximum() != dialScale.getMinimum()) {
					firstDial.calculateTicLabels(Locale.getDefault());
				}
						
				firstDial.setTicWidth(1);
			} 
				
			// A dummy dial is overlaid onto the original dial
			setupDummyDial(dialChart);
				
			// Let Blox know that the model has been updated
			containerBloxModel.changed();
				
			BloxRequest request = ctx.registerRequest(req, res);
			containerBlox.display(request, request.getBloxResponse(), out);
			
		} catch (Exception e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugeChart.displayChart", "353", this);
			if (logger.isLoggable(WsLevel.SEVERE)) { 
				logger.logp(WsLevel.SEVERE, this.getClass().getName(), "displayChart(Object kpi = " + kpiObject + ", int index = " + index + ", PortletRequest req = " +
						req + ", PortletResponse res = " + res + ", JspWriter out = " + out + ")", "exception.occurred.displayChart", e);
			}
			// A DashboardException's message is used as the key, and constructError shows that
			// text as-is when the bundle lacks it. Other exceptions show the generic message. An
			// exception from constructError itself leaves this method.
			if (e instanceof DashboardException) {
				constructError(req, res, out, index, e.getLocalizedMessage(), null);
			} else {
				constructError(req, res, out, index, "exception.occurred.displayChart", null);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, this.getClass().getName(), "displayChart()", "Method Ended");
		}
	}
	
	/**
	 * For this gauge, the ranges are represented by sectors
	 * @param startValue - starting value of the range
	 * @param endValue - ending value of the range
	 * @param rangeName - name of the range
	 * @param color - color of the range
	 * @param firstDial - dial for sectors to be added to
	 * @param kpiBean - KpiBean of current KpiBean
	 * @param isPerc - Be true if KPI is percentage, otherwise false
	 */
	private void addRangeToGauge(double startValue, double endValue, String rangeName, String color, Dial firstDial, KpiBean kpiBean, boolean isPerc) throws Exception {

		DialSector newSector = new DialSector();
		
		if (isPerc) {
			double target = kpiBean.getTarget().doubleValue();			
			// Percentage bounds are percentages of the target. With a target of 80, a range of 50
			// to 100 becomes 40 to 80. A null target makes this throw, and displayChart's catch
			// then replaces the gauge with the generic error.
			startValue = (target * startValue) / 100;
			endValue = (target * endValue) / 100;
		}
		
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, this.getClass().getName(), "addRangeToGauge(double startValue = " + startValue + ", double endValue = " + endValue + ", String color = " + color + ", Dial firstDial = " + firstDial + ")", "Method Started");
		}
		
		newSector.setStartValue(startValue);
		newSector.setStopValue(endValue);
		newSector.setColor(color);
		
		/* If duration KPI */
		if (kpiBean.getDataType().equals("DURATION")) {
			String rangeStart = null; 
			String rangeEnd = null;
			
			// A zero bound is shown as plain "0" instead of going through formatDuration. Other
			// bounds are truncated toward zero by the long cast.
			if (startValue == 0) {
				rangeStart = String.valueOf(0);
			} else {
				rangeStart = formatter.formatDuration((long)startValue);
			}
			
			if (endValue == 0) {
				rangeEnd = String.valueOf(0);
			} else {
				rangeEnd = formatter.formatDuration((long)endValue);
			}
			
			newSector.setTooltip(rangeName + ": " + rangeStart + " - " + rangeEnd);
		} else {
			newSector.setTooltip(rangeName + ": " + startValue + " - " + endValue);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) { 
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "addRangeToGauge()", "Sector - Start Value: " + newSector.getStartValue() +
			" , Stop Value: " + newSector.getStopValue() + " , Color: " + newSector.getColorAsString());
		}
		
		firstDial.addSector(newSector);

		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, this.getClass().getName(), "addRangeToGauge(double startValue = " + startValue + ", double endValue = " + endValue + ", String color = " + color + ", Dial firstDial = " + firstDial + ")", "Method Ended");
		}
	}
	
	/**
	 * Retrieve the KPIValue from the respository given a KPIID
	 * @param kpiId - The KPIID of the selected KPI
	 * @param queryBlox - the DataBlox used to query the cube
	 * @return the first cell value from the query, null if not found
	 */
	private String getKPIValue(String kpiId, DataBlox queryBlox) {
		
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugeChart", "getKPIValue(String kpiId = " + kpiId + ", DataBlox queryBlox = " + queryBlox + ")", "Method Started");
		}
		String kpiValue = null;
		try {
			
			RepositoryHandler repositoryHandler = portletManager.getRepositoryHandler();
			// Retrieve the key performance indicator bean
			KpiBean simpleKpiBean = repositoryHandler.getKpiBeanById(kpiId);
			
			// Clearing the previous result first means a reused DataBlox never reports an earlier
			// query's value.
			queryBlox.clearResultSet();
			
			String queryValue = null;
			
			// A KPI without a time dimension runs its stored MDX query unchanged.
			if (simpleKpiBean.getTimeDimension() == null) {
				queryValue = simpleKpiBean.getMdxQuery();
			} else {
				// Add time dimension information to mdxQuery
				queryValue = constructMDXQueryWithTime(simpleKpiBean);
			}	
			
			// Set the query for the dataBlox
			if (logger.isLoggable(WsLevel.FINEST)) { 
				logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugeChart", "getKPIValue(String kpiId = " + kpiId + ", DataBlox queryBlox = " + queryBlox + ")", "Executing MDX Query: " + queryValue);
			}
			
			queryBlox.setDataSourceName(repositoryHandler.getCubeDataSource()); 
			queryBlox.setQuery(queryValue);
			
			kpiValue = DataBloxUtil.getFirstCellValue(queryBlox);
			
			if (logger.isLoggable(WsLevel.FINEST)) { 
				logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugeChart", "getKPIValue(String kpiId = " + kpiId + ", DataBlox queryBlox = " + queryBlox + ")", 
					"Value returned from MDX Query =  " + kpiValue);
			} 
			
			// Query markers and "NaN" become null so the caller treats them like no value. "NaN"
			// would otherwise parse to Double.NaN and reach the scale. A null cell makes
			// equalsIgnoreCase throw, and the catch below then returns null as well.
			if (kpiValue.equalsIgnoreCase("#Missing")) {
				if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugeChart", "getKPIValue()", MessageFormat.format(portletManager.getMessageBundle().getString("error.missing.value"), kpiValue));
				}
				kpiValue = null;
			} else if (kpiValue.equalsIgnoreCase("#Error")) {
				if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugeChart", "getKPIValue()", MessageFormat.format(portletManager.getMessageBundle().getString("exception.MDX.failure"), kpiValue));
				}
				kpiValue = null;
			} else if (kpiValue.equalsIgnoreCase("#No Access")) {
				if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugeChart", "getKPIValue()", MessageFormat.format(portletManager.getMessageBundle().getString("error.no.access"), kpiValue));
				}
				kpiValue = null;
			} else if (kpiValue.equalsIgnoreCase("NaN")) {
				if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugeChart", "getKPIValue()", MessageFormat.format(portletManager.getMessageBundle().getString("error.unexpected.value"), kpiValue));
				}
				kpiValue = null;
			}
						
		} catch (Exception e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugeChart.getKPIValue", "548");
			if (logger.isLoggable(WsLevel.SEVERE)) { 
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugeChart", "getKPIValue(String kpiId = " + kpiId + ", DataBlox queryBlox = " + queryBlox + ")", MessageFormat.format(portletManager.getMessageBundle().getString("exception.MDX.failure"), kpiValue), e);
			}
			kpiValue = null;
		}
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugeChart", "getKPIValue(String kpiId = " + kpiId + ", DataBlox queryBlox = " + queryBlox + ")", "Method Ended");
		}
		return kpiValue;
	}
	
	/**
	 * Utility method to add the KPI's time period settings to its MDX query.
	 * @param kpiItem KPI bean holding the MDX query and the time period settings
	 * @return the updated MDX query
	 */
	private static String constructMDXQueryWithTime(KpiBean kpiItem) {	
					
		// The time period is resolved with the time zone id "UTC".
		String updatedMdx = MDXUtil.updateMdxWithAnyTimePeriod(kpiItem.getMdxQuery(), kpiItem.getTimeDimension(), 
				kpiItem.getTimePeriodMethod(), kpiItem.getRepeatingPeriodType(), 
				kpiItem.getNumRollingDays(), kpiItem.getUseCurrentPeriod(), kpiItem.getFixedStartDate(),
				kpiItem.getFixedEndDate(), "UTC");
		
		return(updatedMdx);
	}
	
	/**
	 * Retrieve the minimun value of all the ranges defined
	 * @param kpiRangeBeans - ArrayList of extended KpiRangeBeans
	 * @param kpiBean - KpiBean object for the current KPI
	 * @param isPerc - if KPI is percentage, be true, otherwise false
	 * @return double value of the start value of the first KPIRange defined
	 */
	private double getMin(ArrayList kpiRangeBeans, KpiBean kpiBean, boolean isPerc) {
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, this.getClass().getName(), "getMin(ArrayList kpiRangeBeans = " + kpiRangeBeans + ", KpiBean kpiBean = " + kpiBean.getName() + ", boolean isPercentage = " + isPerc + ")", "Method Started");
		}
		// This takes the first range's start, not the smallest start, so the list must be in
		// ascending order for it to be the scale minimum. Percentage ranges are scaled against the
		// target: a start of 50 with a target of 80 gives 40.
		double min = ((ExtendedKpiRangeBean)kpiRangeBeans.get(0)).getStartValue().doubleValue();
		
		if (isPerc) {
			double target = kpiBean.getTarget().doubleValue();			
			min = (target * min) / 100;
		}
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, this.getClass().getName(), "getMin(ArrayList kpiRangeBeans = " + kpiRangeBeans + ", KpiBean kpiBean = " + kpiBean.getName() + ", boolean isPercentage = " + isPerc + ")", "Method Ended");
		}
		return min;
	}
	
	/**
	 * Retrieve the maximum value of all the ranges defined
	 * @param kpiRangeBeans - ArrayList of extended KpiRangeBeans
	 * @param kpiBean - KpiBean object for the current KPI
	 * @param isPerc - if KPI is percentage, be true, otherwise false
	 * @return double value of the end value of the last KPIRange defined
	 */
	private double getMax(ArrayList kpiRangeBeans, KpiBean kpiBean, boolean isPerc) {
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, this.getClass().getName(), "getMax(ArrayList kpiRangeBeans = " + kpiRangeBeans + ", KpiBean kpiBean = " + kpiBean.getName() + ", boolean isPercentage = " + isPerc + ")", "Method Started");
		}
		// This takes the last range's end, so it also relies on the ranges being in ascending
		// order.
		double max = ((ExtendedKpiRangeBean)kpiRangeBeans.get(kpiRangeBeans.size() - 1)).getEndValue().doubleValue();
		
		if (isPerc) {
			double target = kpiBean.getTarget().doubleValue();			
			max = (target * max) / 100;
		}
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, this.getClass().getName(), "getMax(ArrayList kpiRangeBeans = " + kpiRangeBeans + ", KpiBean kpiBean = " + kpiBean.getName() + ", boolean isPercentage = " + isPerc + ")", "Method Ended");
		}
		return max;
	}
	
	/**
	 * Set the minimum value for the gauge, number axis
	 * @param kpiValue - the value used when no ranges exist
	 * @return a double representing the minimum value of the scale
	 */
	private double setMinNoRanges(double kpiValue) {
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, this.getClass().getName(), "setMinNoRanges(double KPIValue = " + kpiValue + ")", "Method Started");
		}
		double min = 0.0;
		
		// A negative value gets a scale from 1.27 times the value up to zero, and a positive one
		// from zero up to 1.27 times the value. For example, -10 gives -12.7 to 0 and 40 gives 0
		// to 50.8.
		if (kpiValue < 0) {
			min = kpiValue * 1.27;
		} else {
			min = 0;
		}
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, this.getClass().getName(), "setMinNoRanges(double KPIValue = " + kpiValue + ")", "Method Ended");
		}
		return min;
	}
	
	/**
	 * Set the maximum value for the gauge, number axis
	 * @param kpiValue - the value used when no ranges exist
	 * @return a double representing the maximum value of the scale
	 */
	private double setMaxNoRanges(double kpiValue) {
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, this.getClass().getName(), "setMaxNoRanges(double KPIValue = " + kpiValue + ")", "Method Started");
		}
			
		double max = 0.0;
		
		if (kpiValue < 0) {
			max = 0;
		} else if (kpiValue > 0){
			max = kpiValue * 1.27;
		} else {
			// A zero value still gets a scale of 0 to 25, so min and max never coincide on this
			// path.
			max = 25;
		}
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, this.getClass().getName(), "setMaxNoRanges(double KPIValue = " + kpiValue + ")", "Method Ended");
		}
		return max;
	}

	/**
	 * Sets up the target/needle for the gauge. 
	 * The target/needle is represented by a normal needle
	 * @param firstDial - dial on gauge that needs to be customized
	 * @param KPIValue - the KPI value as returned from the query, null if none
	 * @param KPIvalue - the numeric KPI value represented by the needle
	 * @param targetValue - the BigDecimal target value
	 * @param dialScale - the scale of the gauge, the maximum, minimum, and step size
	 * @param isDuration - be true if KPI is a duration KPI
	 * @param manager - GaugeManager for retrieval of locale specific message strings
	 */
	public void setupNeedleAndTarget(Dial firstDial, String KPIValue, double KPIvalue, BigDecimal targetValue, 
										AxisScale dialScale, boolean isDuration, GaugePortletManager manager) throws Exception {
	
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, this.getClass().getName(), "setupNeedleAndTarget(Dial firstDial = " + firstDial +
					", String KPIVal = " + KPIValue + ", double KPIValue = " + KPIvalue +
					", BigDecimal targetValue = " + targetValue + ", AxisScale scale = " + dialScale + 
					", boolean isDuration = " + isDuration + ")", "Method Started");
		}
		
		DialNeedle valueNeedle = null;
		DialNeedle targetNeedle = null;
		
		ResourceBundle bundle = manager.getResourceBundle();
		
		// There are already needles existing on the dial
		if (firstDial.getNeedles().size() > 0) {
			valueNeedle = firstDial.getNeedles().get(0);
			targetNeedle = firstDial.getNeedles().get(1);
		// There are no needles existing on the dial
		} else {
			// The target needle
			if (targetValue != null) {
				targetNeedle = new DialNeedle();
				firstDial.addNeedle(targetNeedle);
				targetNeedle.setEndType(3);
				targetNeedle.setColor("#999999");
				targetNeedle.setNeedleWidth(3);
				
				// If the target value is higher than the maximum
				if (targetValue.doubleValue() > dialScale.getMaximum()) {
					targetNeedle.setValue(dialScale.getMaximum());
					
					// If the target value is lower than the minimum
				} else if (targetValue.doubleValue() < dialScale.getMinimum()) {
					targetNeedle.setValue(dialScale.getMinimum());
				} else {
					targetNeedle.setValue(targetValue.doubleValue());
				}
				
				// Tooltip needs to be set to the real value
				if (isDuration) {
					targetNeedle.setTooltip(bundle.getString("target.label") + ": " + formatter.formatDuration((long)targetValue.doubleValue()));
				} else {
					targetNeedle.setTooltip(bundle.getString("target.label") + ": " +  String.valueOf(targetValue));
				}
				
				if (logger.isLoggable(WsLevel.FINEST)) { 
					logger.logp(WsLevel.FINEST, this.getClass().getName(), "setupNeedleAndTarget()", "Target Value " + targetNeedle.getValue());
				}
			} else {
				if (logger.isLoggable(WsLevel.FINEST)) { 
					logger.logp(WsLevel.FINEST, this.getClass().getName(), "setupNeedleAndTarget()", "Target Value " + targetValue);
				}
			}
			
			if (KPIValue != null) {
				valueNeedle = new DialNeedle();
				firstDial.addNeedle(valueNeedle);
				valueNeedle.setEndType(2);
				valueNeedle.setEndWidth(4);
				valueNeedle.setColor("black");
				valueNeedle.setNeedleWidth(2);
				
				// This uses the same clamping as the target needle, and the tooltip again carries
				// the unclamped value.
				if (KPIvalue > dialScale.getMaximum()) {
					valueNeedle.setValue(dialScale.getMaximum());
				} else if(KPIvalue < dialScale.getMinimum()) {
					valueNeedle.setValue(dialScale.getMinimum());
				} else {
					valueNeedle.setValue(KPIvalue);
				}
				
				if (isDuration) {
					valueNeedle.setTooltip(bundle.getString("actual.value.label")  + ": " + formatter.formatDuration((long)KPIvalue));
				} else {
					valueNeedle.setTooltip(bundle.getString("actual.value.label")  + ": " + String.valueOf(KPIvalue));
				}
				
				if (logger.isLoggable(WsLevel.FINEST)) { 
					logger.logp(WsLevel.FINEST, this.getClass().getName(), "setupNeedleAndTarget()", "Needle Value " + valueNeedle.getValue());
				}
			} else {
				if (logger.isLoggable(WsLevel.FINEST)) { 
					logger.logp(WsLevel.FINEST, this.getClass().getName(), "setupNeedleAndTarget()", "Needle Value " + KPIValue);
				}
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, this.getClass().getName(), "setupNeedleAndTarget(Dial firstDial = " + firstDial +
					", String KPIVal = " + KPIValue + ", double KPIValue = " + KPIvalue +
					", BigDecimal targetValue = " + targetValue + ", AxisScale scale = " + dialScale + 
					", boolean isDuration = " + isDuration + ")", "Method Ended");
		}
	}
	
	/**
	 * Sets up a small black dummy dial on the gauge
	 * @param dialChart - dialChart object that contains all the dials
	 */
	public void setupDummyDial(DialChart dialChart) throws Exception {
		
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, this.getClass().getName(), "setupDummyDial(DialChart dialChart = " + dialChart + ")", "Method Started");
		}
				
		// This dial is added after the first dial, so it is last in the chart's dial list. The
		// full -180 to 180 sweep with radius 4 makes it a small filled disc.
		Dial dummyDial = new Dial();
		dummyDial.setStartAngle(-180);
		dummyDial.setStopAngle(180);
		dummyDial.setBorderType(1);
		dummyDial.setTicPosition(2);
		dummyDial.setFillColor("black");
		dummyDial.setRadius(4);
		
		dialChart.addDial(dummyDial);
		
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, this.getClass().getName(), "setupDummyDial(DialChart dialChart = " + dialChart + ")", "Method Ended");
		}
	}
	
	/**
	 * Add ranges for the given KPI to the gauge
	 * @param simpleKPIBean - KPIBean for the current KPI
	 * @param gaugePortletBean - A personalization bean for this instance
	 * @param KPIID - a String referring to the current KPIID
	 * @param repositoryHandler - A repositoryHandler for retrieving kpi range beans
	 * @param firstDial - dial which must be customized
	 * @param kpiRangeBeans - the stored ExtendedKpiRangeBeans of the personalized KPI
	 * @param isPerc - if KPI is percentage, be true, otherwise false
	 * @return ArrayList of ExtendedKPIRangeBeans 
	 */
	public ArrayList setupRanges(KpiBean simpleKPIBean, GaugePortletBean gaugePortletBean, String KPIID, RepositoryHandler repositoryHandler, 
		Dial firstDial, ArrayList kpiRangeBeans, boolean isPerc) throws Exception {
				
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, this.getClass().getName(), "setupRanges(KpiBean kiBean = " + simpleKPIBean.getName() + ", GaugePortletBean GaugePortletBean = " + gaugePortletBean +
				", String kpiId = " + KPIID + ", RepositoryHandler repositoryHandler = " + repositoryHandler + ", Dial firstDial = " + firstDial + ", ArrayList storedRangeBeans = " +
				kpiRangeBeans + ", boolean isPercentage = " + isPerc + ")", "Method Started");
		}
		
		double tempStart = 0.0;
		double tempEnd = 0.0;
		String rangeName = null;
		String color = null;
		String[] defaultColorContainer = GaugeConstants.DEFAULT_COLOR_ARRAY;
		ArrayList tempRangeBeans = new ArrayList();
		
		// This is KPI has not been edited by the user
		if (!gaugePortletBean.isEditedKpi(KPIID)) {
			
			if (logger.isLoggable(WsLevel.FINEST)) { 
				logger.logp(WsLevel.FINEST, this.getClass().getName(), "setupRanges()", "No personalizations exist for KPIID = " + KPIID);
			}
			
			KpiRangeBean[] definedRangeBeans = repositoryHandler.getKpiRangeBeansbyKpiId(KPIID);
			
			for (int i = 0; i < definedRangeBeans.length; i++) {
				tempStart = definedRangeBeans[i].getStartValue().doubleValue();
				tempEnd = definedRangeBeans[i].getEndValue().doubleValue();
				rangeName = definedRangeBeans[i].getName();
				// Colors wrap by index, so when there are more ranges than default colors they are
				// reused from the start.
				color = defaultColorContainer[i % defaultColorContainer.length];
				tempRangeBeans.add(new ExtendedKpiRangeBean(definedRangeBeans[i]));				
				addRangeToGauge(tempStart, tempEnd, rangeName, color, firstDial, simpleKPIBean, isPerc);
			}	
		// There are personalizations which exist
		} else {
			boolean isRangeKpiEdited = gaugePortletBean.isKpiRangeDefinitionEdited(KPIID);
			
			// Loop through the ExtendedKpiRangeBeans retrieved from the Personalization bean
			for (int i = 0; i < kpiRangeBeans.size(); i++) {
			
			boolean isDummyValue = true;
				ExtendedKpiRangeBean tempExtendedRangeBean = (ExtendedKpiRangeBean)kpiRangeBeans.get(i);
				KpiRangeBean currRangeBean = repositoryHandler.getKpiRangeBeanByKpiRangeId(tempExtendedRangeBean.getKpiRangeId());
					
				// An empty range placeholder is not drawn
				if (tempExtendedRangeBean.getName().equals("emptyRange")) {
					isDummyValue = false;
					if (logger.isLoggable(WsLevel.FINEST)) { 
						logger.logp(WsLevel.FINEST, this.getClass().getName(), "setupRanges()", "No ranges are defined in Edit mode");
					}
				// If only the colors of the range have been edited
				} else if (!isRangeKpiEdited) {
						
					if (logger.isLoggable(WsLevel.FINEST)) { 
						logger.logp(WsLevel.FINEST, this.getClass().getName(), "setupRanges()", "Color personalizations exist for KPIID in edit mode = " + KPIID);
					}
						
					tempStart = currRangeBean.getStartValue().doubleValue();
					tempEnd = currRangeBean.getEndValue().doubleValue();
					tempRangeBeans.add(new ExtendedKpiRangeBean(currRangeBean));
				// If the user has edited the definition and colors of the Range
				} else {
						
					if (logger.isLoggable(WsLevel.FINEST)) { 
						logger.logp(WsLevel.FINEST, this.getClass().getName(), "setupRanges()", "Color and Range personalizations exist for KPIId in edit mode = " + KPIID);
					}
						
					// Both the bounds and the color come from the stored bean, and that bean
					// itself is returned.
					tempStart = tempExtendedRangeBean.getStartValue().doubleValue();
					tempEnd = tempExtendedRangeBean.getEndValue().doubleValue();
					tempRangeBeans.add(tempExtendedRangeBean);
				}
					
				// Add the temporary range information to the gauge
				if (isDummyValue) {
					color = tempExtendedRangeBean.getColor();
					addRangeToGauge(tempStart, tempEnd, tempExtendedRangeBean.getName(), color, firstDial, simpleKPIBean, isPerc);
				}
			}// End of for loop
		}
		
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, this.getClass().getName(), "setupRanges(KpiBean kiBean = " + simpleKPIBean.getName() + ", GaugePortletBean GaugePortletBean = " + gaugePortletBean +
				", String kpiId = " + KPIID + ", RepositoryHandler repositoryHandler = " + repositoryHandler + ", Dial firstDial = " + firstDial + ", ArrayList storedRangeBeans = " +
					kpiRangeBeans + ", boolean isPercentage = " + isPerc + ")", "Method Ended");
		}
		return tempRangeBeans;
	}
	
	/**
	 * Set up the min and max value of the number axis
	 * @param tempRangeBeans - ArrayList of extended KpiRangeBeans used for retrieving min and max
	 * @param kpiBean - KpiBean object for the current KPI
	 * @param isPerc - if KPI is percentage, be true, otherwise false
	 * @param kpiValue - The actual value of this KPI (used for calculating min and max if needed)
	 * @param kpiValueStr - The actual value of this KPI as returned from the query, null if none
	 * @param targetValue The BigDecimal target value 
	 * @param dialScale the scale of the gauge, the maximum, minimum, and step size
	 * @param firstDial the first dial on the definition
	 * @param req PortletRequest
	 * @param res RenderResponse
	 * @param out JspWriter
	 * @param index index of Gauge Portlet
	 */
	public void setupMinAndMax(ArrayList tempRangeBeans, KpiBean kpiBean, boolean isPerc, double kpiValue, String kpiValueStr,  
	BigDecimal targetValue, AxisScale dialScale, Dial firstDial, PortletRequest req, RenderResponse res, JspWriter out,
	int index) throws Exception {
		
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, this.getClass().getName(), "setupMinAndMax(ArrayList tempRangeBeans = " +
				tempRangeBeans + ", KpiBean kpiBean = " + kpiBean.getName() + ", boolean isPercentage = " + isPerc + 
				", double KPIValue = " + kpiValue + ", String KPIVal = " + kpiValueStr + ", BigDecimal targetValue = " +
				targetValue + ", AxisScale scale = " + dialScale + ", Dial firstDial = " + firstDial + ", PortletRequest req = " +
				req + ", RenderResponse res = " + res + ", JspWriter out = " + out + ", int index = " + index + 
				")", "Method Started");
		}
		
		double min = 0.0;
		double max = 0.0;
		double stepSize = 0.0;
		
			// Ranges take priority over the KPI value, and the KPI value over the target. With
			// none of them a DashboardException ends the render. The fallback is reached only with
			// an empty list, that is, when no ranges exist or every personalised entry is an
			// "emptyRange" placeholder.
			if (tempRangeBeans.size() != 0) {
				min = getMin(tempRangeBeans, kpiBean, isPerc);
				max = getMax(tempRangeBeans, kpiBean, isPerc);
				
				if (logger.isLoggable(WsLevel.FINEST)) { 
					logger.logp(WsLevel.FINEST, this.getClass().getName(), "setupMinAndMax()", "Setting max and min based on defined ranges");
				}
			} else {			
				// If the KPI value is not null use it to find min and max
				if (kpiValueStr != null) {				
					if (logger.isLoggable(WsLevel.FINEST)) { 
						logger.logp(WsLevel.FINEST, this.getClass().getName(), "setupMinAndMax()", "Setting max, min based on no ranges defined using the KPI value");
					}
					
					min = setMinNoRanges(kpiValue);
					max = setMaxNoRanges(kpiValue);
					
				// If the Target is not null, use it to select the min and max
				} else if (targetValue != null) {
					
					if (logger.isLoggable(WsLevel.FINEST)) { 
						logger.logp(WsLevel.FINEST, this.getClass().getName(), "setupMinAndMax()", "Setting max, min based on no ranges defined using the Target value");
					}
					
					min = setMinNoRanges(targetValue.doubleValue());
					max = setMaxNoRanges(targetValue.doubleValue());
				} else {
					
					if (logger.isLoggable(WsLevel.SEVERE)) { 
						logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugeChart", "setupMinAndMax()", MessageFormat.format(portletManager.getMessageBundle().getString("exception.no.data.for.chart"), kpiBean.getName()));
					}
					
					// The message key and its arguments travel in the exception. displayChart
					// passes the localized message on to constructError.
					throw new DashboardException("exception.no.data.for.chart", portletManager.getMessageBundle(), new Object[] {kpiBean.getName()});
				}
				// This is set only on the no-range path, where no sectors are drawn on the dial.
				firstDial.setFillColor("#6699CC");
			}
			
		// The scale is split into five equal steps; 0 to 50.8 gives 10.16. The duration labels in
		// displayChart assume this same count of five.
		stepSize = (max - min) / 5.0;

		dialScale.setMinimum(min);
		dialScale.setMaximum(max);
		dialScale.setStepSize(stepSize);
		
		if (logger.isLoggable(WsLevel.FINEST)) { 
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "setupMinAndMax()", "Gauge Scale - Scale Min: " + min +
				" - Scale Max: " + max + " Step Size: " + stepSize);	
		}
		
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, this.getClass().getName(), "setupMinAndMax(ArrayList tempRangeBeans = " +
				tempRangeBeans + ", KpiBean kpiBean = " + kpiBean.getName() + ", boolean isPercentage = " + isPerc + 
				", double KPIValue = " + kpiValue + ", String KPIVal = " + kpiValueStr + ", BigDecimal targetValue = " +
				targetValue + ", AxisScale scale = " + dialScale + ", Dial firstDial = " + firstDial + ", PortletRequest req = " +
				req + ", RenderResponse res = " + res + ", JspWriter out = " + out + ", int index = " + index + 
				")", "Method Ended");
		}
	}
	
	/**
	 * Utility method to construct error
	 * @param request
	 * @param response
	 * @param out
	 * @param index
	 * @param key
	 * @param args
	 * @throws DashboardException
	 */
	private void constructError(PortletRequest request, RenderResponse response, JspWriter out, int index, String key, Object[] args) throws DashboardException{
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, this.getClass().getName(), "constructError(PortletRequest req =" + request + ", RenderResponse res = " + response +
				", JspWriter out = " + out + ", int index = " + index + ", String errorKey = " + key + "Object args[] " + args + ")", "Method Started");
		}
		try {
			BloxContext ctx = BloxContextFactory.getBloxContext(request, response);
	
			/* Retrieve the chart container blox with the index */
			ContainerBlox cb = (ContainerBlox)ctx.getBlox(response.getNamespace() + "container_"  + index);
			
			// The chart container for this index is removed so only the error panel remains. An
			// error container left from an earlier render is replaced as well.
			if (cb != null) {
				// Delete the chart container
				ctx.deleteBlox(cb);
			} 
	
			/* Create a new container blox */
			String cbName = response.getNamespace() + "error_container_"  + index;
			ContainerBlox containerBlox = (ContainerBlox)ctx.getBlox(cbName);
			
			// Check whether the container was created
			if (containerBlox != null) {
				// Delete the existing container
				ctx.deleteBlox(containerBlox);
			} 
			
			containerBlox = new ContainerBlox();
			containerBlox.init(ctx,cbName);	
			containerBlox.setVisible(false);
			containerBlox.setWidth("275");
			containerBlox.setHeight("225");
			
			BloxModel model = containerBlox.getBloxModel();
			model.setLayout(new VerticalLayout());
			
			ComponentContainer cc = new ComponentContainer();
			cc.setWidth(230);
			cc.setHeight(230);
			
			Style style = new Style();
			style.setForegroundColor("red");
			
			Static staticObj = null;
			
	    	try {
	    		if (args != null) {
	    			staticObj = new Static(MessageFormat.format( portletManager.getMessageBundle().getString(key), args) );
	    		} else {
	    			staticObj = new Static(portletManager.getMessageBundle().getString(key));
	    		}
	    	} catch (MissingResourceException e) {
	    		staticObj = new Static(key);
	    	}			
			staticObj.setValignment(2);
			staticObj.setAlignment(2);
			staticObj.setStyle(style);
			cc.add(staticObj);
			cc.setAlignment(2);
			cc.setStyle(style);
			model.add(cc);
			model.setStyle(style);
			
			BloxRequest request1 = ctx.registerRequest(request, response);
			containerBlox.display(request1, request1.getBloxResponse(), out);
					
		} catch (Exception e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugeChart.constructError", "1002", this);
			if (logger.isLoggable(WsLevel.SEVERE)) { 
				logger.logp(WsLevel.SEVERE, this.getClass().getName(), "constructError()", "exception.creating.error.page", e);
			}
			if (e instanceof DashboardException) {
				// A DashboardException is rethrown unchanged and any other Exception is wrapped,
				// so callers see only DashboardException.
				throw (DashboardException)e;
			}
			throw new DashboardException("exception.creating.error.page", portletManager.getMessageBundle(), e);
		}
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, this.getClass().getName(), "constructError(PortletRequest req =" + request + ", RenderResponse res = " + response +
				", JspWriter out = " + out + ", int index = " + index + ", String errorKey = " + key + "Object args[] " + args + ")", "Method Ended");
		}
	}
}
