/*
 * Registers the fixed set of event entries this monitoring model handles and sets the identity
 * values held in fields of the inherited model base. The constructor fills two lists with a fresh
 * instance of each event entry class, in the same order. Each class therefore appears once in each
 * list, but the two lists never share an object. The lists are handed out by the two overridden
 * getters, and the logging prefix by getLoggerPrefix.
 */
package com.ibm.wbimonitor;

import com.ibm.wbimonitor.mc.persistence.EventEntryAux_Task_Escalation;
import com.ibm.wbimonitor.mc.persistence.EventEntryProcess_Definition;
import com.ibm.wbimonitor.mc.persistence.EventEntryProcess_Execution;
import com.ibm.wbimonitor.mc.persistence.EventEntryProcess_Execution_Event;
import com.ibm.wbimonitor.mc.persistence.EventEntryProcess_Execution_Migration;
import com.ibm.wbimonitor.mc.persistence.EventEntryProcess_Execution_State_History;
import com.ibm.wbimonitor.mc.persistence.EventEntryProcess_Execution_Step;
import com.ibm.wbimonitor.mc.persistence.EventEntryProcess_Execution_Step_Escalation_History;
import com.ibm.wbimonitor.mc.persistence.EventEntryProcess_Execution_Step_Potential_Owners_History;
import com.ibm.wbimonitor.mc.persistence.EventEntryProcess_Execution_Step_Related_Task_Execution;
import com.ibm.wbimonitor.mc.persistence.EventEntryProcess_Execution_Step_State_History;
import com.ibm.wbimonitor.mc.persistence.EventEntryProcess_Execution_Step_Work_Item_Update_History;
import com.ibm.wbimonitor.mc.persistence.EventEntryProcess_Execution_Variable;
import com.ibm.wbimonitor.mc.persistence.EventEntryProcess_Execution_Variable_Value_History;
import com.ibm.wbimonitor.mc.persistence.EventEntryProcess_Migration;
import com.ibm.wbimonitor.mc.persistence.EventEntryProcess_Version;
import com.ibm.wbimonitor.mc.persistence.EventEntryStep_Definition;
import com.ibm.wbimonitor.mc.persistence.EventEntryStep_Execution;
import com.ibm.wbimonitor.mc.persistence.EventEntryStep_Execution_Escalation_History;
import com.ibm.wbimonitor.mc.persistence.EventEntryStep_Execution_Potential_Owners_History;
import com.ibm.wbimonitor.mc.persistence.EventEntryStep_Execution_Related_Task_Execution;
import com.ibm.wbimonitor.mc.persistence.EventEntryStep_Execution_State_History;
import com.ibm.wbimonitor.mc.persistence.EventEntryStep_Execution_Work_Item_Update_History;
import com.ibm.wbimonitor.mc.persistence.EventEntryTask_Definition;
import com.ibm.wbimonitor.mc.persistence.EventEntryTask_Definition_Inline;
import com.ibm.wbimonitor.mc.persistence.EventEntryTask_Execution;
import com.ibm.wbimonitor.mc.persistence.EventEntryTask_Execution_Escalation_History;
import com.ibm.wbimonitor.mc.persistence.EventEntryTask_Execution_Inline;
import com.ibm.wbimonitor.mc.persistence.EventEntryTask_Execution_Potential_Owners_History;
import com.ibm.wbimonitor.mc.persistence.EventEntryTask_Execution_Potential_Owners_History_Inline;
import com.ibm.wbimonitor.mc.persistence.EventEntryTask_Execution_State_History;
import com.ibm.wbimonitor.mc.persistence.EventEntryTask_Execution_State_History_Inline;
import com.ibm.wbimonitor.mc.persistence.EventEntryTask_Execution_Work_Item_Update_History;
import com.ibm.wbimonitor.mc.persistence.EventEntryTask_Execution_Work_Item_Update_History_Inline;
import com.ibm.wbimonitor.mc.persistence.EventEntryVariable_Definition;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * The superclass has the same simple name as this class, so it must be written fully qualified;
 * the bare name MonitoringModel here would refer to this class itself.
 */
public class MonitoringModel extends com.ibm.wbimonitor.server.modellogic.MonitoringModel
{
  /**
   * getLoggerPrefix returns this unchanged. Its second-to-last segment equals GUID and its last
   * segment repeats the digits the constructor stores in version; none of these is derived from
   * the others, so an edit to one must be copied by hand to the rest.
   */
  public static final String PREFIX = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
  /**
   * Copied into the inherited guid field by the constructor, so the class constant and the
   * instance value match.
   */
  public static final String GUID = "Global_Process_Monitor";

  /**
   * Every event entry this model handles, kept in insertion order by the LinkedList;
   * getInterestedEventEntries returns this same list object, not a copy.
   */
  private List<EventEntryLogic> allEntries = new LinkedList <EventEntryLogic>();
  /**
   * Holds the same classes as allEntries in the same order, but as separate instances;
   * getRootEventEntries returns this list object itself.
   */
  private List<EventEntryLogic> topLevelEntries = new LinkedList <EventEntryLogic>();
  
  /**
   * Builds the complete model state; nothing is added to either list after construction.
   */
  public MonitoringModel()
  {
    // The two list fields are initialised only after this call returns, so while the base
    // constructor runs, both list getters would return null.
    super();
    // omName, version and guid are inherited fields; assigning them after super() replaces any
    // value the base constructor left in them.
    omName = "ProcessMonitor";
    // The L suffix is required because 20100428000000 is larger than the int maximum of
    // 2147483647.
    version = 20100428000000L;
    guid = GUID;
    
    // Create all event entries
    allEntries.add( new EventEntryTask_Definition_Inline() );
    // Each add creates a new object, so position n of allEntries and position n of topLevelEntries
    // hold the same class but different instances; any per-instance state in one is not seen
    // through the other.
    topLevelEntries.add( new EventEntryTask_Definition_Inline() );
    allEntries.add( new EventEntryTask_Execution_Inline() );
    topLevelEntries.add( new EventEntryTask_Execution_Inline() );
    allEntries.add( new EventEntryTask_Execution_Work_Item_Update_History_Inline() );
    topLevelEntries.add( new EventEntryTask_Execution_Work_Item_Update_History_Inline() );
    allEntries.add( new EventEntryTask_Execution_Potential_Owners_History_Inline() );
    topLevelEntries.add( new EventEntryTask_Execution_Potential_Owners_History_Inline() );
    allEntries.add( new EventEntryTask_Execution_State_History_Inline() );
    topLevelEntries.add( new EventEntryTask_Execution_State_History_Inline() );
    allEntries.add( new EventEntryTask_Definition() );
    topLevelEntries.add( new EventEntryTask_Definition() );
    allEntries.add( new EventEntryTask_Execution() );
    topLevelEntries.add( new EventEntryTask_Execution() );
    allEntries.add( new EventEntryTask_Execution_Work_Item_Update_History() );
    topLevelEntries.add( new EventEntryTask_Execution_Work_Item_Update_History() );
    allEntries.add( new EventEntryTask_Execution_Potential_Owners_History() );
    topLevelEntries.add( new EventEntryTask_Execution_Potential_Owners_History() );
    allEntries.add( new EventEntryTask_Execution_Escalation_History() );
    topLevelEntries.add( new EventEntryTask_Execution_Escalation_History() );
    allEntries.add( new EventEntryTask_Execution_State_History() );
    topLevelEntries.add( new EventEntryTask_Execution_State_History() );
    allEntries.add( new EventEntryAux_Task_Escalation() );
    topLevelEntries.add( new EventEntryAux_Task_Escalation() );
    allEntries.add( new EventEntryProcess_Definition() );
    topLevelEntries.add( new EventEntryProcess_Definition() );
    allEntries.add( new EventEntryVariable_Definition() );
    topLevelEntries.add( new EventEntryVariable_Definition() );
    allEntries.add( new EventEntryProcess_Version() );
    topLevelEntries.add( new EventEntryProcess_Version() );
    allEntries.add( new EventEntryProcess_Migration() );
    topLevelEntries.add( new EventEntryProcess_Migration() );
    allEntries.add( new EventEntryStep_Definition() );
    topLevelEntries.add( new EventEntryStep_Definition() );
    allEntries.add( new EventEntryStep_Execution() );
    topLevelEntries.add( new EventEntryStep_Execution() );
    allEntries.add( new EventEntryStep_Execution_Related_Task_Execution() );
    topLevelEntries.add( new EventEntryStep_Execution_Related_Task_Execution() );
    allEntries.add( new EventEntryStep_Execution_Work_Item_Update_History() );
    topLevelEntries.add( new EventEntryStep_Execution_Work_Item_Update_History() );
    allEntries.add( new EventEntryStep_Execution_Escalation_History() );
    topLevelEntries.add( new EventEntryStep_Execution_Escalation_History() );
    allEntries.add( new EventEntryStep_Execution_State_History() );
    topLevelEntries.add( new EventEntryStep_Execution_State_History() );
    allEntries.add( new EventEntryStep_Execution_Potential_Owners_History() );
    topLevelEntries.add( new EventEntryStep_Execution_Potential_Owners_History() );
    allEntries.add( new EventEntryProcess_Execution() );
    topLevelEntries.add( new EventEntryProcess_Execution() );
    allEntries.add( new EventEntryProcess_Execution_Migration() );
    topLevelEntries.add( new EventEntryProcess_Execution_Migration() );
    allEntries.add( new EventEntryProcess_Execution_Event() );
    topLevelEntries.add( new EventEntryProcess_Execution_Event() );
    allEntries.add( new EventEntryProcess_Execution_State_History() );
    topLevelEntries.add( new EventEntryProcess_Execution_State_History() );
    allEntries.add( new EventEntryProcess_Execution_Variable() );
    topLevelEntries.add( new EventEntryProcess_Execution_Variable() );
    allEntries.add( new EventEntryProcess_Execution_Variable_Value_History() );
    topLevelEntries.add( new EventEntryProcess_Execution_Variable_Value_History() );
    allEntries.add( new EventEntryProcess_Execution_Step() );
    topLevelEntries.add( new EventEntryProcess_Execution_Step() );
    allEntries.add( new EventEntryProcess_Execution_Step_Related_Task_Execution() );
    topLevelEntries.add( new EventEntryProcess_Execution_Step_Related_Task_Execution() );
    allEntries.add( new EventEntryProcess_Execution_Step_Escalation_History() );
    topLevelEntries.add( new EventEntryProcess_Execution_Step_Escalation_History() );
    allEntries.add( new EventEntryProcess_Execution_Step_Work_Item_Update_History() );
    topLevelEntries.add( new EventEntryProcess_Execution_Step_Work_Item_Update_History() );
    allEntries.add( new EventEntryProcess_Execution_Step_Potential_Owners_History() );
    topLevelEntries.add( new EventEntryProcess_Execution_Step_Potential_Owners_History() );
    allEntries.add( new EventEntryProcess_Execution_Step_State_History() );
    // Each list ends up with 35 entries, one per imported event entry class; a new entry class
    // must be imported and added to both lists to be returned by both getters.
    topLevelEntries.add( new EventEntryProcess_Execution_Step_State_History() );
  }
  
  /**
   * A caller that modifies the returned collection changes what every later call returns, since
   * the field itself is handed out.
   */
  @Override
  public Collection<EventEntryLogic> getInterestedEventEntries() {
    return allEntries;
  }

  /**
   * Because both lists name the same classes, every class returned here also appears among the
   * interested entries.
   */
  @Override
  public Collection<EventEntryLogic> getRootEventEntries() {
    return topLevelEntries;
  }

  /**
   * Returns the same constant string on every call, independent of instance state.
   */
  @Override
  public String getLoggerPrefix()
  {
    return PREFIX;
  }
}
