/*
 * Value object for one failed event on its way to the error queue. The constructor sets all ten
 * fields once, and after that the class only offers getters. FailedEventHelperBeanBase builds
 * these from fragment entries together with the fault data taken from processing results.
 */
package com.ibm.wbimonitor.observationmgr.runtime.moderator.util;

import com.ibm.wbimonitor.errorq.spi.FailedEventEntry;

public class FailedEventEntryImpl implements FailedEventEntry {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
	private String rootInstanceId;
	private String event;
	private String globalUniqueInstanceId;
	/**
	 * The consumption and fault times are epoch milliseconds taken as primitive longs.
	 */
	private long eventConsumptionTime;
	private String eventSequenceNumber;
    private String faultSummary;
    private String faultDetails;
    private long faultTime;
    /**
     * A boxed Long so it can be null. The helper bean always passes null here, and also for
     * extensionName.
     */
    private Long eventCreationTime;
    private String extensionName;
    
    /**
     * Several String parameters sit side by side, so putting two of them in the wrong order still
     * compiles and quietly swaps the fields.
     */
    public FailedEventEntryImpl(
    		String rootInstanceId,
    		String event,
    		String globalUniqueInstanceId,
    		long eventConsumptionTime,
    		String eventSequenceNumber,
    		String faultSummary,
    		String faultDetails,
    		long faultTime,
    		Long eventCreationTime,
    		String extensionName) {
        this.rootInstanceId = rootInstanceId;
        this.event = event;
        this.globalUniqueInstanceId = globalUniqueInstanceId;
        this.eventConsumptionTime = eventConsumptionTime;
        this.eventSequenceNumber = eventSequenceNumber;
        this.faultSummary = faultSummary;
        this.faultDetails = faultDetails;
        this.faultTime = faultTime;
        this.eventCreationTime = eventCreationTime;
        this.extensionName = extensionName;
    }
    
	public String getEvent() {
		return event;
	}

	public long getEventConsumptionTime() {
		return eventConsumptionTime;
	}

	public Long getEventCreationTime() {
		return eventCreationTime;
	}

	public String getEventSequenceNumber() {
		return eventSequenceNumber;
	}

	public String getExtensionName() {
		return extensionName;
	}

	public String getFaultDetails() {
		return faultDetails;
	}

	public String getFaultSummary() {
		return faultSummary;
	}

	public long getFaultTime() {
		return faultTime;
	}

	public String getGlobalUniqueInstanceId() {
		return globalUniqueInstanceId;
	}

	public String getRootInstanceId() {
		return rootInstanceId;
	}
}
