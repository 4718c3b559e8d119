package com.ibm.wbimonitor.dashboard.jsr168.util;

import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.VerticalLayout;
import com.ibm.wbimonitor.dashboard.jsr168.kpi.ExtendedKpiRangeBean;
import com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletConstants;
import com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletManager;
import com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiResultSetUtil;
import com.ibm.wbimonitor.repository.kpi.KpiRangeBean;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * A 200-pixel bullet graph built from Spacer boxes: coloured range boxes, a 2-pixel grey target
 * marker and a black value bar, each carrying a tooltip.
 */
public class KpiBulletGraph extends ComponentContainer {
	
	private ResourceBundle resourceBundle;
	private String dataType;
	private KpiPortletManager manager;
	
    public static final String COPYRIGHT =
        "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

   private static Logger logger = Logger.getLogger(KpiBulletGraph.class.getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.kpi_message");
   
   private static String targetColor = "#999999";
   private static String valueColor = "black";
   
   /**
	 * Constructor for Bullet Graph
	 * @param rangeBeans - list of objects, which contain information about each range
	 * @param target - value of target of this Kpi
	 * @param value - actual value of this Kpi
	 * @param rangeType - "ABSOLUTE" or "PERCENTAGE"
	 */
	public KpiBulletGraph(ArrayList rangeBeans, BigDecimal target, BigDecimal value, String rangeType, String dataType, KpiPortletManager manager) throws Exception {
		
		
		final String CLASSNAME = "KpiBulletGraph";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, 
				"KpiBulletGraph(ArrayList kpiRangeBeans = " + rangeBeans +
				", BigDecimal target = " + target +
				", BigDecimal value = " + value +
				", String rangeType = " + rangeType +
				")", "Method Started");
		
		this.manager = manager;
		this.dataType = dataType;
		// manager is dereferenced here, so it must not be null; its bundle supplies the tooltip
		// patterns.
		this.resourceBundle = manager.getResourceBundle();
		/* allows us not to mofify passed in variables */
		BigDecimal Adjtarget = target;
		BigDecimal Adjvalue = value;
		
		ComponentContainer rangesCC = new ComponentContainer();
		rangesCC.setWidth(200);
		rangesCC.setHeight(7);
		rangesCC.setLayout(new HorizontalLayout());
		
		String color;
		ExtendedKpiRangeBean extendedKpiRangeBean = null;
		for (int i=0; i < rangeBeans.size(); i++){
			extendedKpiRangeBean = (ExtendedKpiRangeBean) rangeBeans.get(i);
		}
		
		/* for empty data */
		if (rangeBeans.size() == 1 && "emptyRange".equalsIgnoreCase(((ExtendedKpiRangeBean) rangeBeans.get(0)).getName())) {
			// A single range named "emptyRange" marks missing data. Only the bare 200x7 row is
			// shown, with no value row.
			add(rangesCC);
			return;
		}
		
		if (rangeBeans!=null && rangeBeans.size()>0){
			boolean isTargetAvailable = true;
			/* if target is null - booean becomes false */
			if (target==null) {
				isTargetAvailable = false;
			}
			else {
				/* convert targets values to 0 digits */
				try {
					// setScale(0) without a rounding mode throws when digits would be lost, and
					// the catch keeps the old value. So 12.00 becomes 12 while 12.5 stays 12.5;
					// nothing is truncated.
					Adjtarget = Adjtarget.setScale(0);
				} catch (ArithmeticException e) { }
			}
			
			/* convert value to 0 digits */
			if (value != null){
				try {
					Adjvalue = Adjvalue.setScale(0);
				} catch (ArithmeticException e) { }
			}
			
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, CLASSNAME, "KpiBulletGraph()", "isTargetAvailable = " + isTargetAvailable);
			
			int totalWidth = 200;
			// Rows stack top to bottom in add order: range row, value row, then the copy of the
			// range row. 7 + 2 + 7 gives the height of 16.
			setLayout(new VerticalLayout());
			/* *************************************   RANGE ROW   ***************************************
			/*
			/*  /__________________________________________________________________________________________\
			/* | low_boundar			A	B	  C		D	     E	   target		value		upper_boundary |
			/*  \__________________________________________________________________________________________/
			/*
			/*          VALUE        
			/* V/__________________________________________________________________________________________\
			/*
			/*
			/* store default colours for ranges whose colour has not been defined
			*/
			setHeight(16);
			String[] defaultColorConstants = KpiPortletConstants.defaultColorConstants;
			
			/* get boundaries for the graph */
			BigDecimal lowerBoundary = getLowerBoundary(rangeBeans);
			BigDecimal upperBoundary = getUpperBoundary(rangeBeans);
			
			/* if rangeType is percentage, convert lower and upper boundaries into absolute values */
			if ("PERCENTAGE".equalsIgnoreCase(rangeType)) {
				// With PERCENTAGE the boundaries are percents of target, so target must be
				// non-null. A target of 80 and an upper boundary of 150 give 120.
				upperBoundary = new BigDecimal(((target.doubleValue() * upperBoundary.doubleValue()) / 100) + "");
				lowerBoundary = new BigDecimal(((target.doubleValue() * lowerBoundary.doubleValue()) / 100) + "");
			}
			
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, CLASSNAME, "KpiBulletGraph()", "lowerBoundary = " + lowerBoundary + ", upperBoundary = " + upperBoundary);
			
			/* values above the upper boundary are drawn at the upper boundary */
			if (value != null && value.compareTo(upperBoundary) > 0) {
				// Only the drawing value is clamped; Adjvalue keeps the real number. A value of
				// 130 on a graph ending at 120 is drawn full length, but its tooltip still shows
				// 130.
				value = upperBoundary;
			}
			
			double range = upperBoundary.doubleValue() - lowerBoundary.doubleValue();
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, CLASSNAME, "KpiBulletGraph()", "r : range = " + range);
			
			/* find multiplier used to adjust boxes to total bar width */
			double multiplier = getMultiplier(range, totalWidth);
			
			
			/* for black span and target span calculate target range and value range index */
			int targetRangeIndex = getRangeIndexContainingTarget(rangeBeans, target, rangeType);
			// Called after the clamp, so a value above the upper boundary is placed in the last
			// range.
			int valueRangeIndex = getRangeIndexContainingValue(rangeBeans, value, target, rangeType);
			
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, CLASSNAME, "KpiBulletGraph()", "multiplier = " + multiplier + ", " +
							"targetRangeIndex = " + targetRangeIndex + ", valueRangeIndex = " + valueRangeIndex);
			
			/* calculate adjusted target and value vector lengths
			 * 
			 */
			int adjustedTargetVectorLength = 0;
			int adjustedValueVectorLength = 0;
			
			// A null target, or one at or below the lower boundary, gets length 0 and index 0.
			// Markers are drawn only for lengths above 0, so no target marker appears then.
			if (target != null && target.compareTo(lowerBoundary) >= 0) {
				adjustedTargetVectorLength = (int) ((target.doubleValue() - lowerBoundary.doubleValue()) * multiplier);
			}
			else {
				adjustedTargetVectorLength = 0;
				targetRangeIndex = 0;
			}
			
			// Likewise, a null value or one at or below the lower boundary draws no value marker,
			// and the value row starts with the whole first range.
			if (value != null && value.compareTo(lowerBoundary) >= 0) {
				adjustedValueVectorLength = (int) ((value.doubleValue() - lowerBoundary.doubleValue()) * multiplier);
			}
			else {
				adjustedValueVectorLength = 0;
				valueRangeIndex = 0;
			}
			
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, CLASSNAME, "KpiBulletGraph()", "adjustedTarget = " + adjustedTargetVectorLength + ", " +
							"adjustedValue = " + adjustedValueVectorLength);
			
			/* go through the list of ranges */
			
			BigDecimal startValue = null;
			BigDecimal endValue = null;
			int sizeOfRange = 0;
			int totalSizeOfRange = 0;
			for (int rangeIndex=0; rangeIndex < rangeBeans.size(); rangeIndex++){
				extendedKpiRangeBean = (ExtendedKpiRangeBean) rangeBeans.get(rangeIndex);
				startValue = extendedKpiRangeBean.getStartValue();
				endValue = extendedKpiRangeBean.getEndValue();
				
				/* if rangeType is percentage, convert range boundaries into absolute values */
				if ("PERCENTAGE".equalsIgnoreCase(rangeType)) {
					// Each range bound goes through the same conversion. The double text "120.0"
					// then loses its fraction in setScale(0) below, while "120.5" keeps it.
					startValue = new BigDecimal(((target.doubleValue() * startValue.doubleValue()) / 100) + "");
					endValue = new BigDecimal(((target.doubleValue() * endValue.doubleValue()) / 100) + "");
				}
				
				/* truncate it to zero values after comma */
				try {
					startValue = startValue.setScale(0);
				} catch (ArithmeticException e) { }
				try {
					endValue = endValue.setScale(0);
				} catch (ArithmeticException e) { }
				
				// The int cast truncates each range separately, so the row can end a few pixels
				// short of 200. The value row repeats this formula so both rows line up.
				sizeOfRange = (int) ((endValue.doubleValue() - startValue.doubleValue()) * multiplier);
				
				if (rangeIndex == 0) {
					totalSizeOfRange = ( sizeOfRange );
				}
				else {
					totalSizeOfRange += sizeOfRange;
				}					
				if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, CLASSNAME, "KpiBulletGraph()", "startValue = " + startValue + 
								", endValue = " + endValue + ", sizeOfRange = " + sizeOfRange);
				

				color = extendedKpiRangeBean.getColor();
				
				/* if colour was not defined - use default colours */
				if (color == null || color.equals("")){
					// Ranges without a colour cycle through the defaults; with three defaults,
					// range 4 takes entry 1.
					color = defaultColorConstants[rangeIndex % defaultColorConstants.length ];
				}
				
				/* draw the currently processed range static component */
				if (rangeIndex == targetRangeIndex && adjustedTargetVectorLength > 0) {
					
					// totalRange is the pixel distance from the target to the end of this range.
					// The two one-pixel cuts pay for the 2-pixel target marker, so the pieces
					// still sum to sizeOfRange. For example, a 50 px range ending at x=150 with
					// the target at x=120 gives 19 + 2 + 29 = 50.
					int totalRange = totalSizeOfRange - adjustedTargetVectorLength;
					if (totalRange > 0) {
						rangesCC.add(makeRangeStatic( sizeOfRange - totalRange - 1, rangesCC.getHeight(), color, extendedKpiRangeBean.getName(), startValue, endValue));
						rangesCC.add(makeTargetStatic( 2, rangesCC.getHeight(), targetColor, Adjtarget) );
						rangesCC.add(makeRangeStatic( totalRange - 1, rangesCC.getHeight(), color, extendedKpiRangeBean.getName(), startValue, endValue));
					}
					else {
						// The target sits at or past the range end, so the marker takes the last 2
						// pixels of the range.
						rangesCC.add(makeRangeStatic( sizeOfRange - 2, rangesCC.getHeight(), color, extendedKpiRangeBean.getName(), startValue, endValue));
						rangesCC.add(makeTargetStatic( 2, rangesCC.getHeight(), targetColor, Adjtarget));
					}
				}
				else if (sizeOfRange > 0) {
					rangesCC.add(makeRangeStatic(sizeOfRange, rangesCC.getHeight(), color, extendedKpiRangeBean.getName(), startValue, endValue));
				}
			}						
			
			// The copy is taken after all range boxes are in place. It goes below the value row,
			// so the value row is framed by two identical range rows.
			ComponentContainer rangesCC2 = (ComponentContainer) rangesCC.clone();
			
			/* add range data to main component container first */
			add(rangesCC);
			/* *********************************   VALUE ROW   ***************************************
			/*
			/*          VALUE        
			/* V/__________________________________________________________________________________________\
			/*
			/* draw value row
			 */
			ComponentContainer valueCC = new ComponentContainer();
			valueCC.setWidth(200);
			valueCC.setHeight(2);
			valueCC.setLayout(new HorizontalLayout());
			valueCC.setAlignment(1);
			
			/* the value marker is only drawn if it has a positive length */
			if (adjustedValueVectorLength > 0) {
				/* if value is the target object - draw the value marker one pixel longer than it should be
				/* so that it will not be overdrawn by the target marker
				*/
				if (value == target) adjustedValueVectorLength ++;
				// Range widths are truncated to whole pixels one by one, so their sum can be
				// shorter than the value vector. Clamping keeps the marker from running past the
				// last drawn box.
				if (adjustedValueVectorLength > totalSizeOfRange) adjustedValueVectorLength = totalSizeOfRange;
				valueCC.add(makeValueStatic(adjustedValueVectorLength, valueCC.getHeight(), valueColor, Adjvalue));
			}
			
			/* draw the remaining ranges of the value row */
			int totalRangeSize = 0;
			// In the value row, ranges before valueRangeIndex are never drawn because the value
			// marker already covers them; a target lying there is hidden by it.
			for (int rangeIndex=0; rangeIndex < rangeBeans.size(); rangeIndex++) {
				extendedKpiRangeBean = (ExtendedKpiRangeBean) rangeBeans.get(rangeIndex);
				
				endValue = extendedKpiRangeBean.getEndValue();
				startValue = extendedKpiRangeBean.getStartValue();
				
				/* if rangeType is percentage, convert range boundaries into absolute values */
				if ("PERCENTAGE".equalsIgnoreCase(rangeType)) {
					startValue = new BigDecimal(((target.doubleValue() * startValue.doubleValue()) / 100) + "");
					endValue = new BigDecimal(((target.doubleValue() * endValue.doubleValue()) / 100) + "");
				}
				
				/* truncate it to zero values after comma */
				try {
					endValue = endValue.setScale(0);
				} catch (ArithmeticException e) { }
				try {
					startValue = startValue.setScale(0);
				} catch (ArithmeticException e) { }

				color = extendedKpiRangeBean.getColor();
				
				/* if colour was not defined - use default colours */
				if (color == null || color.equals("")){
					color = defaultColorConstants[rangeIndex % defaultColorConstants.length ];
				}
				
				int distanceToNextRange = (int) ((endValue.doubleValue() - startValue.doubleValue()) * multiplier);
				
				if (rangeIndex == 0) {
					totalRangeSize = distanceToNextRange;
				}
				else {
					totalRangeSize += distanceToNextRange;
				}
				if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, CLASSNAME, "KpiBulletGraph()", "sizeOfRange = " + distanceToNextRange + ", totalSizeOfRange = " + totalRangeSize);
				
				/* the range containing the value is drawn only from the end of the value marker
				 * to the end of this range
				 */
				if (rangeIndex == valueRangeIndex && totalRangeSize > adjustedValueVectorLength) {
					
					// subRange1 is the gap from the end of the value marker to the target, and
					// subRange2 is the part from the target to the end of this range. Every branch
					// below adds up to totalRangeSize - adjustedValueVectorLength.
					int subRange1 = adjustedTargetVectorLength - adjustedValueVectorLength;
					int subRange2 = totalRangeSize - adjustedTargetVectorLength;
					
					if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, CLASSNAME, "KpiBulletGraph()", "subRange1 = " + subRange1 + ", subRange2 = " + subRange2);

					/* if the target is also in this range, the target marker has to be drawn within it */
					if (rangeIndex == targetRangeIndex) {
						/* depending on where the target is, create proper boxes and draw target on the way */
						if (subRange2 == 0) {
							// The target is at the end of this range, so the gap shrinks by 2 and
							// the marker ends exactly at the range end.
							valueCC.add(makeRangeStatic(subRange1 - 2, valueCC.getHeight(), color, extendedKpiRangeBean.getName(), startValue, endValue));
							valueCC.add(makeTargetStatic(2, valueCC.getHeight(), targetColor, Adjtarget));
						}
						else if (adjustedValueVectorLength < adjustedTargetVectorLength) {
							// A one-pixel gap is dropped because subRange1 - 1 would be zero; the
							// 2-pixel marker then covers it, keeping the total.
							if (adjustedTargetVectorLength - adjustedValueVectorLength > 1) {
								valueCC.add(makeRangeStatic(subRange1 - 1, valueCC.getHeight(), color, extendedKpiRangeBean.getName(), startValue, endValue));
							}
							
							valueCC.add(makeTargetStatic(2, valueCC.getHeight(), targetColor, Adjtarget));
							valueCC.add(makeRangeStatic(subRange2 - 1, valueCC.getHeight(), color, extendedKpiRangeBean.getName(), startValue, endValue));
						}
						else if (adjustedTargetVectorLength == adjustedValueVectorLength && adjustedTargetVectorLength > 0) {
							// When value and target meet, a 1-pixel marker plus subRange2 - 1
							// exactly fill what is left of the range.
							valueCC.add(makeTargetStatic(1, valueCC.getHeight(), targetColor, Adjtarget));
							valueCC.add(makeRangeStatic(subRange2 - 1, valueCC.getHeight(), color, extendedKpiRangeBean.getName(), startValue, endValue));
						}
						else {
							// The value has passed the target inside this range, so the target
							// lies under the value marker and only the remainder is drawn.
							valueCC.add(makeRangeStatic(totalRangeSize - adjustedValueVectorLength, valueCC.getHeight(), color, extendedKpiRangeBean.getName(), startValue, endValue));
						}
					}
					else {
						valueCC.add(makeRangeStatic(totalRangeSize - adjustedValueVectorLength, valueCC.getHeight(), color, extendedKpiRangeBean.getName(), startValue, endValue));
					}
				}
				/* ranges after the value range are drawn whole, together with the target if it is there */
				else if (rangeIndex > valueRangeIndex) { 
					if (rangeIndex == targetRangeIndex) {
						int totalAfterTarget = totalRangeSize - adjustedTargetVectorLength;
						if (totalAfterTarget > 0) {
							// This uses the same split as the range row: the piece before the
							// marker, the 2-pixel marker and the piece after sum to
							// distanceToNextRange.
							valueCC.add(makeRangeStatic( distanceToNextRange - totalAfterTarget - 1, valueCC.getHeight(), color, extendedKpiRangeBean.getName(), startValue, endValue));
							valueCC.add(makeTargetStatic(2, valueCC.getHeight(), targetColor, Adjtarget));
							valueCC.add(makeRangeStatic( totalAfterTarget - 1, valueCC.getHeight(), color, extendedKpiRangeBean.getName(), startValue, endValue));
						}
						else {
							valueCC.add(makeRangeStatic( distanceToNextRange - 2, valueCC.getHeight(), color, extendedKpiRangeBean.getName(), startValue, endValue));
							valueCC.add(makeTargetStatic(2, valueCC.getHeight(), targetColor, Adjtarget));
						}
					}
					else {
						valueCC.add(makeRangeStatic(distanceToNextRange, valueCC.getHeight(), color, extendedKpiRangeBean.getName(), startValue, endValue));						
					}
				}
			}
			add(valueCC);
			add(rangesCC2);
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "KpiBulletGraph(ArrayList, BigDecimal, BigDecimal, String)",
					"Method Ended");
		}
		else {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "KpiBulletGraph(ArrayList, BigDecimal, BigDecimal, String)",
					"Method Ended");
			// An empty list ends up here and shows the same bare row.
			add(rangesCC);
		}
	}
	
	/**
	 * Returns the lower boundary of the graph as the start value of the first range;
	 * the range data is assumed to be sorted
	 * @param rangeBeans - range data
	 * @return lower boundary of the graph
	 */
	private BigDecimal getLowerBoundary(ArrayList rangeBeans) {
		
		final String CLASSNAME = "KpiBulletGraph";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getLowerBoundary(ArrayList kpiRangeBeans = " + rangeBeans + ")", "Method Started");
		BigDecimal b = ((ExtendedKpiRangeBean) rangeBeans.get(0)).getStartValue();
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getLowerBoundary(ArrayList)", "Method Ended - return value = " + b);
		return b;
	}
	
	/**
	 * Returns the upper boundary of the graph as the end value of the last range;
	 * the range data is assumed to be sorted
	 * @param rangeBeans - range data
	 * @return upper boundary of the graph
	 */
	private BigDecimal getUpperBoundary(ArrayList rangeBeans) {
		final String CLASSNAME = "KpiBulletGraph";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getUpperBoundary(ArrayList kpiRangeBeans = " + rangeBeans + ")", "Method Started");
		BigDecimal b =  ((ExtendedKpiRangeBean) rangeBeans.get(rangeBeans.size()-1)).getEndValue();
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getUpperBoundary(ArrayList)", "Method Ended - return value = " + b);
		return b;
	}
	
	/**
	 * Finds multiplier by which range segments (values) should be multiplied to get appropriate scale for the bullet graph
	 * @param range - value of entire range (highest range value minus lower range value)
	 * @param componentWidth - width of the graph in pixels
	 * @return multiplier used to adjust ranges to graph width
	 */
	private double getMultiplier(double range, int componentWidth) {
		final String CLASSNAME = "KpiBulletGraph";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getMultiplier(double range = " + range + ", int componentWidth = " + componentWidth + ")", "Method Started");
		double r = componentWidth / range;
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getMultiplier(double, int)" , "Method Ended - return value = " + r);
		return r;
		
	}
	
	/**
	 * Finds range which contains target value
	 * @param rangeBeans - range data
	 * @param target - target value
	 * @return index in rangeBeans array list of object KpiRangeBean which contains target value
	 */
	private int getRangeIndexContainingTarget (ArrayList rangeBeans, BigDecimal target, String rangeType) {
		final String CLASSNAME = "KpiBulletGraph";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getRangeIndexContainingTarget(ArrayList kpiRangeBeans = " + rangeBeans + ", BigDecimal target = " + target + ", String rangeType = " + rangeType + ")", "Method Started");
		
		/* without a target the first range is used */
		if (target == null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getRangeIndexContainingTarget(ArrayList, BigDecimal, String)" , "Method Ended - return value = 0");
			return 0;
		}
		
		double startValue;
		double endValue;
		KpiRangeBean kpiRangeBean;
		for (int i = 0; i < rangeBeans.size(); i ++) {
			kpiRangeBean = (KpiRangeBean) rangeBeans.get(i);
			startValue = kpiRangeBean.getStartValue().doubleValue();
			endValue = kpiRangeBean.getEndValue().doubleValue();
			
			/* if rangeType i percentage, convert range boundaries into absolute values */
			if ("PERCENTAGE".equalsIgnoreCase(rangeType)) {
				startValue = (target.doubleValue() * startValue) / 100;
				endValue = (target.doubleValue() * endValue) / 100;
			}
			
			/* compare if target is in range which is to be inspected */
			if (target.doubleValue() > startValue && target.doubleValue() <= endValue) {
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getRangeIndexContainingTarget(ArrayList, BigDecimal, String)" , "Method Ended - return value = " + i);
				return i;
			}
		}
		/* return the number of ranges if range's index is not found */
		int b = rangeBeans.size();
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getRangeIndexContainingTarget(ArrayList, BigDecimal, String)" , "Method Ended - return value = " + b);
		return b;
		
	}
	
	/**
	 * Finds range which contains value
	 * @param rangeBeans - range data
	 * @param value - value
	 * @return index in rangeBeans array list of object KpiRangeBean which contains value
	 */
	private int getRangeIndexContainingValue (ArrayList rangeBeans, BigDecimal value, BigDecimal target, String rangeType) {
		final String CLASSNAME = "KpiBulletGraph";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getRangeIndexContainingValue(ArrayList kpiRangeBeans = " + rangeBeans + ", BigDecimal value = " + value + ", BigDecimal target = " + target + ", String rangeType = " + rangeType + ")", "Method Started");
		
		/* without a value the first range is used */
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getRangeIndexContainingValue(ArrayList, BigDecimal, BigDecimal, String)" , "Method Ended - return value = 0");
			return 0;
		}
		
		double startValue;
		double endValue;
		KpiRangeBean kpiRangeBean;
		for (int i = 0; i < rangeBeans.size(); i ++) {
			kpiRangeBean = (KpiRangeBean) rangeBeans.get(i);
			startValue = kpiRangeBean.getStartValue().doubleValue();
			endValue = kpiRangeBean.getEndValue().doubleValue();
			
			/* if rangeType i percentage, convert range boundaries into absolute values */
			if ("PERCENTAGE".equalsIgnoreCase(rangeType)) {
				startValue = (target.doubleValue() * startValue) / 100;
				endValue = (target.doubleValue() * endValue) / 100;
			}
			
			/* special condition for lower boundaty */
			if (i==0 && value.doubleValue() == startValue) {
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getRangeIndexContainingValue(ArrayList, BigDecimal, BigDecimal, String)" , "Method Ended - return value = " + i);
				return i;
			}
			/* compare if value is in range which is to be inspected */
			if (value.doubleValue() > startValue && value.doubleValue() <= endValue) {
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getRangeIndexContainingValue(ArrayList, BigDecimal, BigDecimal, String)" , "Method Ended - return value = " + i);
				return i;
			}
		}
		/* return the number of ranges if range's index is not found */
		int b = rangeBeans.size();
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getRangeIndexContainingValue(ArrayList, BigDecimal, BigDecimal, String)" , "Method Ended - return value = " + b);
		return b;
	}
	
	/**
	 * Method that creates static spacer component - rectangles that represent the ranges in the graph
	 * 
	 * @param width - width of the component
	 * @param height - height of the component
	 * @param color - colour of the static span
	 * @return ready Spacer (static span) component
	 */
	private Spacer makeRangeStatic(int width, int height, String color, String rangeName, BigDecimal startValue, BigDecimal endValue) throws Exception {
		
		final String CLASSNAME = "KpiBulletGraph";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "makeRangeStatic(int width = " + width + ", int height = " + height + ", String color = " + color + ")", "Method Started");
		
		Spacer spacer = makeBasicStatic(width, height, color);
		
		String startValueString;
		String endValueString;
		
		if ("DURATION".equalsIgnoreCase(dataType)) {
			// For DURATION data the bounds pass through longValue(), which drops any fraction,
			// before being formatted.
			startValueString = KpiResultSetUtil.calculateShortDHMSString(startValue.longValue(), manager);
			endValueString = KpiResultSetUtil.calculateShortDHMSString(endValue.longValue(), manager);
		}
		else {
			startValueString = startValue + "";
			endValueString = endValue + "";
		}
		
		// The pattern receives the range name, start and end as arguments 0, 1 and 2.
		spacer.setTooltip(MessageFormat.format(resourceBundle.getString("range.name.and.value"), new Object[]{rangeName, startValueString, endValueString}));
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "makeRangeStatic(int, int, String)", "Method Ended - return value = " + spacer);
		return spacer;
	}
	
	/**
	 * Method that creates static spacer component - vertical line that represents target in the graph
	 * 
	 * @param width - width of the component
	 * @param height - height of the component
	 * @param color - colour of the static span
	 * @return ready Spacer (static span) component
	 */
	private Spacer makeTargetStatic(int width, int height, String color, BigDecimal target) throws Exception {
		
		final String CLASSNAME = "KpiBulletGraph";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "makeTargetStatic(int width = " + width + ", int height = " + height + ", String color = " + color + ")", "Method Started");
		
		Spacer spacer = makeBasicStatic(width, height, color);
		
		String targetValue;
		if ("DURATION".equalsIgnoreCase(dataType)) {
			// This is only called when the target vector is longer than 0, which requires a
			// non-null target.
			targetValue = KpiResultSetUtil.calculateShortDHMSString(target.longValue(), manager);
		}
		else {
			targetValue = target.toString();
		}

		spacer.setTooltip(MessageFormat.format(resourceBundle.getString("target.colon"), new Object[]{ targetValue }));
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "makeTargetStatic(int, int, String)", "Method Ended - return value = " + spacer);
		return spacer;
	}
	
	/**
	 * Method that creates static spacer component - line that represents value in the graph
	 * 
	 * @param width - width of the component
	 * @param height - height of the component
	 * @param color - colour of the static span
	 * @return ready Spacer (static span) component
	 */
	private Spacer makeValueStatic(int width, int height, String color, BigDecimal value) throws Exception {
		
		final String CLASSNAME = "KpiBulletGraph";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "makeValueStatic(int width = " + width + ", int height = " + height + ", String color = " + color + ")", "Method Started");
		
		Spacer spacer = makeBasicStatic(width, height, color);
		
		String valueString;
		
		if ("DURATION".equalsIgnoreCase(dataType)) {
			// This is only called for a positive value vector, which requires a non-null value.
			valueString = KpiResultSetUtil.calculateShortDHMSString(value.longValue(), manager);
		}
		else {
			valueString = value.toString();
		}
		
		spacer.setTooltip(MessageFormat.format(resourceBundle.getString("value.colon"), new Object[]{ valueString }));
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "makeValueStatic(int, int, String)", "Method Ended - return value = " + spacer);
		return spacer;
	}
	
	/**
	 * Creates basic spacer component with the given size and background colour
	 * 
	 * @param width - width of the component
	 * @param height - height of the component
	 * @param color - colour of the static span
	 * @return ready Spacer (static span) component
	 */
	private Spacer makeBasicStatic(int width, int height, String color) throws Exception {
		
		final String CLASSNAME = "KpiBulletGraph";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "makeBasicStatic(int width = " + width + ", int height = " + height + ", String color = " + color + ")", "Method Started");
		
		Spacer spacer = new Spacer();
		spacer.setHeight(height);
		spacer.setWidth(width);
		// The colour goes into the inline style unchanged, so it must be a CSS colour such as the
		// defaults above.
		spacer.setStyle("background-color:" + color + ";");
		spacer.setAlignment(1);
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "makeBasicStatic(int, int, String)", "Method Ended - return value = " + spacer);
		return spacer;
	}
}
