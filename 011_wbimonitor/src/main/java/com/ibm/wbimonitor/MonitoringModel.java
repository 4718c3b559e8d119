/*
 * Builds the model's fixed set of event entries once, in the constructor, and hands them to the
 * runtime through overrides of the base model class. Each monitoring-context entry is added to
 * both lists, while the three KPI context entries go only into the full list, so the root entries
 * are a subset, by type, of the interested entries. Each list receives its own new instance, so
 * the two lists never share an entry object.
 */
package com.ibm.wbimonitor;

import com.ibm.wbimonitor.kpi.kpihandler.EventEntryAcceptRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.kpihandler.EventEntryHealthcarePayer_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.kpihandler.EventEntryRejectRequest_KPI_Context;
import com.ibm.wbimonitor.mc.persistence.EventEntryAlert_Analysis_MC;
import com.ibm.wbimonitor.mc.persistence.EventEntryBESubmissionModule;
import com.ibm.wbimonitor.mc.persistence.EventEntryBenefitAndEligiblityAdapterProcess;
import com.ibm.wbimonitor.mc.persistence.EventEntryBuild271ServiceInvoke;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Runtime representation of the HealthcarePayer monitoring model, holding its
 * event entries.
 */
public class MonitoringModel extends com.ibm.wbimonitor.server.modellogic.MonitoringModel {

    // prefix follows pattern: com.ibm.wbimonitor.mm.{MMName}.{MMVersion in
    // YYYYMMDDHHmmss}
    public static final String PREFIX = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502";

    /**
     * Copied into the inherited guid field by the constructor.
     */
    public static final String GUID = "HealthcarePayer";

    // Event entries in the model:
    private List<EventEntryLogic> allEntries = new LinkedList<EventEntryLogic>();
    /**
     * Holds only the monitoring-context entries; the KPI context entries appear in allEntries
     * alone.
     */
    private List<EventEntryLogic> topLevelEntries = new LinkedList<EventEntryLogic>();

    public MonitoringModel() {
	// Initialization of static data goes here:
	omName = "HealthcarePayer";
	// Equals the digits at the end of PREFIX, so the two must be changed together.
	version = 20080730120502L;
	guid = GUID;

	allEntries.add(new EventEntryBenefitAndEligiblityAdapterProcess());
	// A second, separate instance: the object in allEntries and the one in topLevelEntries are
	// different.
	topLevelEntries.add(new EventEntryBenefitAndEligiblityAdapterProcess());
	allEntries.add(new EventEntryAlert_Analysis_MC());
	topLevelEntries.add(new EventEntryAlert_Analysis_MC());
	allEntries.add(new EventEntryBESubmissionModule());
	topLevelEntries.add(new EventEntryBESubmissionModule());
	allEntries.add(new EventEntryBuild271ServiceInvoke());
	topLevelEntries.add(new EventEntryBuild271ServiceInvoke());
	// From here on, entries go into allEntries only, so they are never returned as root entries.
	allEntries.add(new EventEntryAcceptRequest_KPI_Context());
	allEntries.add(new EventEntryHealthcarePayer_Transaction_KPI_Context());
	allEntries.add(new EventEntryRejectRequest_KPI_Context());
    }

    /**
     * @return All event entries of the MonitoringModel.
     */
    @Override
    public Collection<EventEntryLogic> getInterestedEventEntries() {
	// Returns the live list rather than a copy, so a caller that modifies it changes the model's
	// entries.
	return allEntries;
    }

    /**
     * @return A collection of root entries in the project.
     */
    @Override
    public Collection<EventEntryLogic> getRootEventEntries() {
	return topLevelEntries;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.wbimonitor.server.modellogic.MonitoringModel#getLoggerPrefix()
     */
    @Override
    public String getLoggerPrefix() {

	return PREFIX;
    }

}
