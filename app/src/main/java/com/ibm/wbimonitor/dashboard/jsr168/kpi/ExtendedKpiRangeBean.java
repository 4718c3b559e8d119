/*
 * Holds one KPI range for display, adding a color, an icon path and an integer index to the base
 * range bean, and sorts ranges by start value. The eight-argument constructor is the only one that
 * sets color, icon path and index. The other two pass base-bean fields through and leave them at
 * null, null and zero. compareTo puts ranges in ascending start-value order.
 */
package com.ibm.wbimonitor.dashboard.jsr168.kpi;

import com.ibm.wbimonitor.repository.kpi.KpiRangeBean;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class ExtendedKpiRangeBean extends KpiRangeBean implements Comparable  {
	
	public static final String COPYRIGHT = "Licensed Material - Property of Examplesoft 5724-M24 (c) Copyright Examplesoft 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

	private static Logger logger = Logger.getLogger(ExtendedKpiRangeBean.class.getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.kpi_message");
	
	private String iconPath, color;
	private int index;
	
	/**
	 * Constructor for a new KpiRangeBean
	 * 
	 * @param kpiRangeId
	 * @param kpiId
	 * @param startValue
	 * @param endValue
	 * @param name
	 * @param color
	 * @param iconPath
	 * @param index
	 */
	public ExtendedKpiRangeBean(String kpiRangeId, String kpiId, BigDecimal startValue, BigDecimal endValue, String name, String color, String iconPath, int index) 
	{
		// A range built this way gets mmVersion 0 and a null owner; the display fields are set
		// only here.
		super(kpiRangeId, kpiId, 0L, null, name, startValue, endValue);
		this.iconPath = iconPath;
		this.color    = color;
		this.index    = index;
	}
	
	/**
	 * Constructor for an existing KpiRangeBean 
	 * 
	 * @param kpiRangeBean
	 */
	public ExtendedKpiRangeBean(KpiRangeBean kpiRangeBean)
	{
		// Only base fields are copied, so color and iconPath start null and index starts at 0.
		super(kpiRangeBean.getKpiRangeId(), kpiRangeBean.getKpiId(), kpiRangeBean.getMmVersion(), kpiRangeBean.getOwner(), kpiRangeBean.getName(), kpiRangeBean.getStartValue(), kpiRangeBean.getEndValue());
	}
	
	/**
	 * Constructor to initialize KpiRangeBean
	 * @param kpiRangeId
	 * @param kpiId
	 * @param mmVersion
	 * @param owner
	 * @param name
	 * @param startValue
	 * @param endValue
	 */
	public ExtendedKpiRangeBean(String kpiRangeId, String kpiId,	long mmVersion, String owner, String name, BigDecimal startValue, BigDecimal endValue) 
	{
		super(kpiRangeId, kpiId, mmVersion, owner, name, startValue, endValue);
	}
	
	public String getColor() {
		return color;
	}
	
	public void setColor(String color) {
		this.color = color;
	}

	public String getIconPath() {
		return iconPath;
	}
	
	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}
	
	public int getIndex() {
		return index;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}
	
	
	/**
	 * Check to see if the kpirange is currently being edited
	 * @return the boolean
	 */
	boolean isRangeDefinitionEdited()
	{
		// The index is compared as a decimal string with the range id: index 3 matches id "3", and
		// a null id never matches.
		if(String.valueOf(index).equals(this.getKpiRangeId()))	{
		    return true;
		}
		return false;
	}

	public int compareTo(Object obj) throws java.lang.ClassCastException
	{
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, "ExtendedKpiRangeBean", "compareTo(Object o = "+obj+")", "Method Started");
		}
		int retval;
		
		// Any argument that is not a KpiRangeBean, null included, gets a ClassCastException whose
		// message uses the JVM default locale.
		if(obj instanceof KpiRangeBean)
		{
		    KpiRangeBean kpiRangeBean2 = (KpiRangeBean)obj;
		    
		    // BigDecimal.compareTo ignores scale, so start values 1.0 and 1.00 give 0. A null
		    // start value on this bean throws NullPointerException.
		    retval = this.getStartValue().compareTo(kpiRangeBean2.getStartValue()); 	
		    
		}
		else 
		{
			ResourceBundle messages = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.kpi_message", Locale.getDefault());
			throw new ClassCastException(messages.getString("kpi.error.2053"));
		}	    
		
	    if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, "ExtendedKpiRangeBean", "compareTo(Object)","Method Ended - return value = "+retval);
		}
		return retval;
	}
}
