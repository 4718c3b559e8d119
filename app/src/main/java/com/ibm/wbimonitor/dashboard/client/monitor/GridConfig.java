package com.ibm.wbimonitor.dashboard.client.monitor;

import com.ibm.wbimonitor.common.api.Query;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.monitor.multiplefilter.Filter;
import com.ibm.wbimonitor.dashboard.client.util.Formatter;

import java.util.ResourceBundle;

/**
 * The configuration of an instance grid of the older dashboard client: the newer dashboard's
 * grid configuration, holding this client's measures and filtering with this client's filter.
 */
public class GridConfig extends com.ibm.wbimonitor.dashboard.jsr168.instances.GridConfig {

  /** @see #setFilter(String, MeasureConfig[], ResourceBundle) */
  private Filter fFilter;

  public GridConfig(long id, String name) {
    super(id, name);
    setMeasures(new MeasureConfig[0]);
  }

  public void setFilter(String filterString, MeasureConfig[] measures, ResourceBundle resBundle) {
    fFilter = new Filter(measures, getGridType(), resBundle);
    fFilter.setFilter(filterString);
  }

  public Query getFilterSQL(Query query, Formatter formatter) throws DashboardException {
    return fFilter == null ? query : fFilter.getFilteredQuery(query, formatter);
  }

  public MeasureConfig getMeasure(int index) {
    return (MeasureConfig) super.getMeasure(index);
  }

  public MeasureConfig[] getMeasures() {
    return (MeasureConfig[]) super.getMeasures();
  }

  public MeasureConfig getDefaultSortingMetric() {
    return (MeasureConfig) super.getDefaultSortingMetric();
  }

  public MeasureConfig findMeasureByPredefinedName(String predefinedName) {
    return (MeasureConfig) super.findMeasureByPredefinedName(predefinedName);
  }

  /** The measure with predefined name "PIDELAYED", otherwise the one known by the filter. */
  public MeasureConfig getIsDelayedMeasure() {
    MeasureConfig pidelayed = findMeasureByPredefinedName("PIDELAYED");
    return pidelayed != null || fFilter == null ? pidelayed : fFilter.getIsDelayedMetric();
  }
}
