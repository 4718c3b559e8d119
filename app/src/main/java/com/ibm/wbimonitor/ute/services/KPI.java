package com.ibm.wbimonitor.ute.services;

import com.ibm.wbimonitor.repository.kpi.KpiBean;

/**
 * This class represents the KPI information extracted from the model.
 * This class is one of the Business Measures Model objects.
 */
public class KPI {
    
  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006."; 
  
  private KpiBean bean;
  /** 
   * Constructor
   * @param bean KpiBean
   */
  public KPI(KpiBean bean) {
    // The bean must not be null, because getName reads from it.
    this.bean = bean;
  }
  
  /**  
   * Returns the KPI name.
   * @return java.lang.String
   */
  public String getName() {
    // The name always comes from the bean, and setName does not change it.
    return bean.getName();
  }
  
  /**
   * Sets the KPI name (ignored).
   * @param value java.lang.String
   *
   */
  public void setName(String value) {
    
  }
}
