/*
 * Supplies the monitor runtime with the event entries it must process and a logger prefix. The
 * constructor builds both entry lists once from a data source, and the three overridden getters
 * hand them out unchanged.
 */
package com.ibm.wbimonitor;

import com.ibm.wbimonitor.mc.persistence.EventEntryVehicle_On_Route;
import com.ibm.wbimonitor.server.modellogic.AbstractHierarchyEntry;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.sql.DataSource;

public class MonitoringModel implements com.ibm.wbimonitor.server.modellogic.MonitoringModel{

  public static final String PREFIX = "com.ibm.wbimonitor.mm.ita_sample_vehicle_monitor_model.20150508200906";

  private List<AbstractHierarchyEntry> allEntries = new LinkedList<AbstractHierarchyEntry>();
  private List<AbstractHierarchyEntry> topLevelEntries = new LinkedList<AbstractHierarchyEntry>();

  /**
   * Each list gets its own EventEntryVehicle_On_Route built from the same data source, so the two
   * lists hold distinct objects rather than one shared entry.
   */
  public MonitoringModel( DataSource datasource )
  {
    // All event entries that require processing
    allEntries.add(new EventEntryVehicle_On_Route(datasource));
    // All event entries without any ancestors
    topLevelEntries.add(new EventEntryVehicle_On_Route(datasource));
  }

  /**
   * Returns the internal list itself, not a copy, so a caller that modifies it changes what every
   * later call sees.
   */
  @Override
  public Collection<AbstractHierarchyEntry> getInterestedEventEntries()
  {
    return allEntries;
  }

  @Override
  public Collection<AbstractHierarchyEntry> getRootEventEntries()
  {
    return topLevelEntries;
  }

  @Override
  public String getLoggerPrefix()
  {
    return PREFIX;
  }


}
