/*
 * Builds the registry of event entries that the server's model logic uses for this monitoring
 * model, each entry bound to the DataSource passed in. The constructor creates four entry types
 * and adds a separate new instance of each to two lists. The "interested" and "root" collections
 * therefore hold the same types in the same order, but as distinct objects. Both getters return
 * the live lists rather than copies.
 */
package com.ibm.wbimonitor;

import com.ibm.wbimonitor.server.modellogic.AbstractHierarchyEntry;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.sql.DataSource;

public class MonitoringModel implements com.ibm.wbimonitor.server.modellogic.MonitoringModel {

    /**
     * Holds the same literal that getLoggerPrefix returns, so a change to one must be made to the
     * other as well.
     */
    public static final String PREFIX = "com.ibm.wbimonitor.mm.IncidentProblemManagementMM.20091109201710";

    private List <AbstractHierarchyEntry> allEntries = new LinkedList<AbstractHierarchyEntry>();
    private List <AbstractHierarchyEntry> topLevelEntries = new LinkedList<AbstractHierarchyEntry>();

    public MonitoringModel(DataSource ds) {
        
           allEntries.add(new com.ibm.wbimonitor.mc.persistence.EventEntryVerifyNetworkTroubleProcess(ds));
           // A second, independent instance is created here rather than reusing the one added to
           // allEntries, so the two lists never share an entry object.
           topLevelEntries.add(new com.ibm.wbimonitor.mc.persistence.EventEntryVerifyNetworkTroubleProcess(ds));
           allEntries.add(new com.ibm.wbimonitor.mc.persistence.EventEntryEnrichNetworkTroubleProcess(ds));
           topLevelEntries.add(new com.ibm.wbimonitor.mc.persistence.EventEntryEnrichNetworkTroubleProcess(ds));
           allEntries.add(new com.ibm.wbimonitor.mc.persistence.EventEntryFix_Network_Trouble(ds));
           topLevelEntries.add(new com.ibm.wbimonitor.mc.persistence.EventEntryFix_Network_Trouble(ds));
           allEntries.add(new com.ibm.wbimonitor.mc.persistence.EventEntryIncidentProblemManagementProcess(ds));
           topLevelEntries.add(new com.ibm.wbimonitor.mc.persistence.EventEntryIncidentProblemManagementProcess(ds));
     
    }

    @Override
    public Collection<AbstractHierarchyEntry> getInterestedEventEntries() {
        // Returns the field itself, so any caller that modifies this collection alters the model's
        // registration for every later caller.
        return allEntries;
    }

    @Override
    public Collection<AbstractHierarchyEntry> getRootEventEntries() {
        return topLevelEntries;
    }
    
    public String getLoggerPrefix() {
        // Returns a literal instead of PREFIX, even though the two strings are currently equal.
        return "com.ibm.wbimonitor.mm.IncidentProblemManagementMM.20091109201710";
    }
    
}
