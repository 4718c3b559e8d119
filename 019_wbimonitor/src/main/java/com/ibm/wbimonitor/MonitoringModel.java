package com.ibm.wbimonitor;

import com.ibm.wbimonitor.kpi.kpihandler.EventEntryVendorPayment_KPI_Context;
import com.ibm.wbimonitor.mc.persistence.EventEntryCorporatePayments;
import com.ibm.wbimonitor.mc.persistence.EventEntryCorporatePaymentsDA;
import com.ibm.wbimonitor.mc.persistence.EventEntryCorporatePaymentsUIProcess;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * <p>
 * The Monitoring Model is responsible for grouping all of the common functions of a Monitoring Model.
 * All code in this class is automatically generated and does not need to be modified.
 * </p>
 */
public class MonitoringModel extends com.ibm.wbimonitor.server.modellogic.MonitoringModel {

    public static final String GUID = "CorporatePaymentsMM";

    // Unique prefix for this monitoring model, used for the logger names.
    // This field is genererated and does not need to be modified.
    public static final String PREFIX = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701";

    private List<EventEntryLogic> allEntries = new LinkedList<EventEntryLogic>();
    private List<EventEntryLogic> topLevelEntries = new LinkedList<EventEntryLogic>();


	/**
	 * <p>
	 * Creates the Monitoring Model and registers its event entries.
	 * This constructor is automatically generated and should not need to be modified.
	 * </p>
	 */
    public MonitoringModel(){
    	// The model name is set apart from the guid below and holds a different string.
    	omName = "VendorPaymentMM";
    	// These digits are the same ones that end PREFIX and every logger name of this model.
    	version = 20090630145701L;
    	this.guid = GUID;
    	
		// Each entry type gets a new instance per list, so the two lists never share an object.
		allEntries.add(new EventEntryCorporatePaymentsUIProcess());
		topLevelEntries.add(new EventEntryCorporatePaymentsUIProcess());
		allEntries.add(new EventEntryCorporatePaymentsDA());
		topLevelEntries.add(new EventEntryCorporatePaymentsDA());
		allEntries.add(new EventEntryCorporatePayments());
		topLevelEntries.add(new EventEntryCorporatePayments());
		// The KPI context entry is only in allEntries and never among the root entries.
		allEntries.add(new EventEntryVendorPayment_KPI_Context());

    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public Collection<EventEntryLogic> getInterestedEventEntries(){
    	return allEntries;
    }

    public Collection<EventEntryLogic> getRootEventEntries(){
    	return topLevelEntries;
    }

    // UID for setting the loggers per monitoring model for tracing. This field is genererated and does not need to be modified.
    public String getLoggerPrefix(){
    	return PREFIX;
    }
}
