package com.ibm.wbimonitor.ute.services;

import com.ibm.wbimonitor.repository.beans.MetricID;

/**
 * Encapsulate a Timer metric.
 */
public class Timer extends Metric {

  public static final String COPYRIGHT = "(C) Copyright Example Vendor 2005, 2006.";

  /**
   * Create a new timer metric instance.
   *
   * @param metricId Metric id
   */
  public Timer(final MetricID metricId) {
    // All state lives in Metric; this subclass adds nothing beyond its type.
    super(metricId);
  }
}
