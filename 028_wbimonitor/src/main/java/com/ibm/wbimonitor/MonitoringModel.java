/*
 * Registers one monitoring model with the server superclass. The constructor writes the model
 * name, the numeric version and the guid into inherited fields, then fills two event-entry lists,
 * which the two getters return.
 */
package com.ibm.wbimonitor;

import com.ibm.wbimonitor.mc.persistence.EventEntryVariable_Annuity_New_Business;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class MonitoringModel extends com.ibm.wbimonitor.server.modellogic.MonitoringModel {
    /**
     *  Monitoring Model Name
     */
    public static final String GUID = "VariableAnnuityNewBusinessMM";
    
    /**
     * Logger Prefix
     */
    public final static String PREFIX = "com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021";

    private List<EventEntryLogic> allEntries =  new LinkedList<EventEntryLogic>();
    
    /**
     * Event Entries
     */
    private List<EventEntryLogic> topLevelEntries = new LinkedList<EventEntryLogic>();
    
    public MonitoringModel() {
        this.omName = GUID;
        this.version=20100319231021L;
        this.guid=GUID;         
        // Each list gets its own new EventEntryVariable_Annuity_New_Business, so the two lists
        // hold distinct objects. The getters return the lists themselves, so a caller that adds or
        // removes entries changes what this model reports afterwards.
        allEntries.add(new EventEntryVariable_Annuity_New_Business());
        topLevelEntries.add(new EventEntryVariable_Annuity_New_Business());
    }

    /**
     * @see com.ibm.wbimonitor.server.modellogic.MonitoringModel#getInterestedEventEntries()
     */
    public Collection<EventEntryLogic> getInterestedEventEntries() {
        return allEntries;
    }

    public Collection<EventEntryLogic> getRootEventEntries() {
        return topLevelEntries;
    }

    @Override
    public String getLoggerPrefix() {
        return PREFIX;
    }
}
