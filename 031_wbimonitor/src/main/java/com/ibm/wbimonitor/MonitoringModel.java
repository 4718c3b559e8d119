package com.ibm.wbimonitor;

import com.ibm.wbimonitor.mc.persistence.EventEntryProductDataExchangeModuleModule;
import com.ibm.wbimonitor.mc.persistence.EventEntryReceiveModifiedProductDataProcess;
import com.ibm.wbimonitor.mc.persistence.EventEntrySendProductDataProcessBpel;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Event entries are built once in the constructor, and every lookup reuses those same instances.
 */
public class MonitoringModel extends com.ibm.wbimonitor.server.modellogic.MonitoringModel {

  public static final String GUID = "ProductDataExchangeMModel";  
 
  public static final String PREFIX = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113";
  
  private List<EventEntryLogic> allEntries = new LinkedList<EventEntryLogic>();  
  private List<EventEntryLogic> topLevelEntries = new LinkedList<EventEntryLogic>();
  
  //  
  // allocates all EventEntryLogic classes for this MM and stores them for all further
  // lookups
  //
  public MonitoringModel() {
    omName = GUID;
    // This carries the same digits as PREFIX and as the names used in the context classes.
    version = 20091027201113L; 
    guid = GUID;
   
    // add Event Entries; the top-level list gets its own instances
      allEntries.add(new EventEntryReceiveModifiedProductDataProcess());
      topLevelEntries.add(new EventEntryReceiveModifiedProductDataProcess()); 
      
      allEntries.add(new EventEntrySendProductDataProcessBpel());
      topLevelEntries.add(new EventEntrySendProductDataProcessBpel()); 
      
      allEntries.add(new EventEntryProductDataExchangeModuleModule());
      topLevelEntries.add(new EventEntryProductDataExchangeModuleModule()); 
      
  }
  
  //
  // Returns a single Collection of the allocated EventEntryLogic classes of this MM.
  //
  public Collection<EventEntryLogic> getInterestedEventEntries() {
    // The live list is returned, so a change made through it alters what later lookups see.
    return allEntries;   
  }
  
  public Collection<EventEntryLogic> getRootEventEntries() {
    return topLevelEntries;
  }
  public String getLoggerPrefix() {
    return PREFIX;
  }

}
