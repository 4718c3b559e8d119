package com.ibm.wbimonitor.dashboard.jsr168.gauge;

import com.ibm.wbimonitor.repository.kpi.KpiRangeBean;

import java.math.BigDecimal;

/**
 * A KPI range bean that also carries a display color and an index. Its natural order is by start
 * value only.
 */
public class ExtendedKpiRangeBean extends KpiRangeBean implements Comparable
{
  public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  private String color;
  private int index;

  /**
   * Constructor for ExtendedKpiRangeBean.
   * @param kpiRangeId
   * @param kpiId
   * @param startValue
   * @param endValue
   * @param name
   * @param color
   * @param index
   */
  public ExtendedKpiRangeBean(
    String kpiRangeId,
    String kpiId,
    BigDecimal startValue,
    BigDecimal endValue,
    String name,
    String color,
    int index)
  {
    // This constructor fixes mmVersion at 0 and owner at null.
    super(kpiRangeId, kpiId, 0, null, name, startValue, endValue);
    this.color = color;
    this.index = index;
  }

  /**
   * Constructor for ExtendedKpiRangeBean.
   * @param rBean
   */
  public ExtendedKpiRangeBean(KpiRangeBean rBean)
  {
  	// Copies the base fields only. Color stays null and index stays 0.
  	super(rBean.getKpiRangeId(), rBean.getKpiId(), rBean.getMmVersion(), rBean.getOwner(),  rBean.getName(), 
  			  rBean.getStartValue(), rBean.getEndValue());
  }
  
  /**
   * Constructor for ExtendedKpiRangeBean.
   * @param kpiRangeId
   * @param kpiId
   * @param startValue
   * @param endValue
   * @param name
   * @param mmVersion
   * @param owner
   */
  public ExtendedKpiRangeBean(
    String kpiRangeId,
    String kpiId,
    long mmVersion,
    String owner,
    String name,
    BigDecimal startValue,
    BigDecimal endValue)
  {
    super(kpiRangeId, kpiId, mmVersion, owner, name, startValue, endValue);
  }
	
  /**
   * Returns the color.
   * @return String
   */
  public String getColor()
  {
    return color;
  }

  /**
   * Sets the color.
   * @param color The color to set
   */
  public void setColor(String color)
  {
    this.color = color;
  }

  /**
   * Returns the index.
   * @return int
   */
  public int getIndex()
  {
    return index;
  }

  /**
   * Sets the index.
   * @param index The index to set
   */
  public void setIndex(int index)
  {
    this.index = index;
  }

  /**
   * Indicates the edited range.
   */
  boolean isRangeDefinitionEdited()
  {
  	boolean editedRange = false;
  	
    // True when the range ID is the decimal form of the index. For example, index 3 matches ID
    // "3".
    if (String.valueOf(index).equals(this.getKpiRangeId()))
    	editedRange = true;
    
    return editedRange;
  }

  /**
   * Compares KpiRangeBean objects. 
   * @return int
   */
  public int compareTo(Object anotherObject) throws ClassCastException
  {
  	// Any KpiRangeBean is accepted, not just this subclass.
  	if (!(anotherObject instanceof KpiRangeBean))
      throw new ClassCastException("A KpiRangeBean object is expected.");
  	
  	KpiRangeBean kpiRangeBean = (KpiRangeBean)anotherObject;
  	BigDecimal thisVal = this.getStartValue();
    BigDecimal anotherVal = kpiRangeBean.getStartValue();
    // Two ranges with equal start values compare as 0 even when other fields differ. Both start
    // values must be non-null.
    return thisVal.compareTo(anotherVal);
  }  
}
