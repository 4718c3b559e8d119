package com.ibm.wbimonitor.server.moderator.util;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.UnsupportedEncodingException;

/**
 * A class that is used to hold information about the incoming Common Base Event, it holds the
 * event wrapper that has the stuff extracted from the XML as well as the sequence index and
 * hierarchy instance ID information.
 *
 */
public class EventInfoHolder {
	public static final String COPYRIGHT =
		"Copyright Sample Vendor 2007, 2009.";

	//Represents where the data came in, this should stay constant.
	private byte[] incomingEvent = null;

	//What comes from the last pass on the XSP engine.
	private EventWrapper cachedPrepare = null;

	//Will be set as soon as we work with this.
	private FragmentEntry fragmentEntry = null;

	//Used to define the state of this object.
	private EventDeserializationStatus status = EventDeserializationStatus.NOT_RUNNING;

	//Throwable
	private Throwable failureCausingException = null;

	//Message that is more in-depth than the Throwable that goes with it.
	private String detailedMessage = null;

	//Hierarchy information.
	private String hierarchyInstanceID = null;
	//Assigned by the message recieving engine.
	private long assignedSequenceIndex = -1L;
	//Assigned by the person who sent it.
	private String eventSequenceIndex = null;

	/**
	 * This indicates if the event is even for this particular model or if it has no/old template information for us.
	 */
	private boolean isEventForModel = false;

	//Information about the transfer.
	private boolean transferSourceEvent = false;
	private boolean transferTargetEvent = false;
	private String transferTargetWPSValidFrom = null;
	private String transferTargetWPSTemplateName = null;
	private String currentWPSTemplateName = null;
	private String currentWPSValidFrom = null;

	/**
	 * A fresh holder is NOT_RUNNING, with assignedSequenceIndex -1 meaning not assigned and
	 * isEventForModel false, so a holder whose values were never located counts as not for this
	 * model.
	 */
	public EventInfoHolder() {

	}

	/**
	 * @return the status
	 */
	public EventDeserializationStatus getStatus() {
		return status;
	}

	/**
	 * The whole incoming event is decoded as UTF-8, so the text grows with the event size. Every
	 * Java platform must support UTF-8, so the catch is not expected to run; if it did, the
	 * exception text would stand in for the payload.
	 */
	public String toString() {
		String incomingEventAsString;
		try {
			incomingEventAsString = (incomingEvent != null) ? new String(incomingEvent, "UTF-8") : "NULL";
		} catch (UnsupportedEncodingException e) {
			FFDCFilter.processException(e, getClass().getName(), "0001", this);
			incomingEventAsString = StringUtil.stringify(e);
		}
		// eventDisplayKey is read only when cachedPrepare is set and shows as "NULL" otherwise, so
		// a holder that failed before parsing can still be printed.
		return "{"
				+ "incomingEvent="
				+ incomingEventAsString
				+ ","
				+ "cachedPrepare="
				+ cachedPrepare
				+ ","
				+ "fragmentEntry="
				+ fragmentEntry
				+ ","
				+ "status="
				+ status
				+ ","
				+ "failureCausingException="
				+ failureCausingException
				+ ","
				+ "detailedMessage="
				+ detailedMessage
				+ ","
				+ "transferSourceEvent="
				+ transferSourceEvent
				+ ","
				+ "transferTargetEvent="
				+ transferTargetEvent
				+ ","
				+ "hierarchyInstanceID="
				+ hierarchyInstanceID
				+ ","
				+ "assignedSequenceIndex="
				+ assignedSequenceIndex
				+ ","
				+ "eventSequenceIndex="
				+ eventSequenceIndex
				+ ","
				+ "transferTargetWPSValidFrom="
				+ transferTargetWPSValidFrom
				+ ","
				+ "transferTargetWPSTemplateName="
				+ getTransferTargetWPSTemplateName()
				+ ","
				+ "currentWPSTemplateName="
				+ currentWPSTemplateName
				+ ","
				+ "currentWPSValidFrom="
				+ currentWPSValidFrom
				+ ","
				+ "eventDisplayKey="
				+ ((cachedPrepare != null) ? cachedPrepare.getEventDisplayKey()
						: "NULL") + "," + "isEventForModel="
				+ isEventForModel + "}";
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(EventDeserializationStatus status) {
		// No transition is checked; any status overwrites any other. EventFilterer relies on this
		// when locateValues replaces RUNNING and when failures set their own status.
		this.status = status;
	}

	/**
	 * @return the isEventForModel
	 */
	public boolean isEventForModel() {
		return isEventForModel;
	}

	/**
	 * @return the hierarchyInstanceID
	 */
	public String getHierarchyInstanceID() {
		return hierarchyInstanceID;
	}

	/**
	 * @return the eventSequenceIndex
	 */
	public String getEventSequenceIndex() {
		return eventSequenceIndex;
	}

	/**
	 * @param eventSequenceIndex the eventSequenceIndex to set
	 */
	public void setEventSequenceIndex(String eventSequenceIndex) {
		// This index is the sender's value and stays a String, unlike the long
		// assignedSequenceIndex; it is handed to the fragment entry unchanged.
		this.eventSequenceIndex = eventSequenceIndex;
	}

	/**
	 * @param isEventForModel the isEventForModel to set
	 */
	public void setEventForModel(boolean isEventForModel) {
		this.isEventForModel = isEventForModel;
	}

	/**
	 * @param hierarchyInstanceID the hierarchyInstanceID to set
	 */
	public void setHierarchyInstanceID(String hierarchyInstanceID) {
		this.hierarchyInstanceID = hierarchyInstanceID;
	}

	/**
	 * @return the failureCausingException
	 */
	public Throwable getFailureCausingException() {
		// A non-null value makes EventFilterer.convert throw instead of returning a fragment
		// entry.
		return failureCausingException;
	}

	/**
	 * @param failureCausingException the failureCausingException to set
	 */
	public void setFailureCausingException(Throwable failureCausingException) {
		this.failureCausingException = failureCausingException;
	}

	/**
	 * @return the cachedPrepare
	 */
	public EventWrapper getCachedPrepare() {
		return cachedPrepare;
	}

	/**
	 * @param cachedPrepare the cachedPrepare to set
	 */
	public void setCachedPrepare(EventWrapper cachedPrepare) {
		this.cachedPrepare = cachedPrepare;
	}

	/**
	 * @return the fragmentEntry
	 */
	public FragmentEntry getFragmentEntry() {
		return fragmentEntry;
	}

	/**
	 * @param fragmentEntry the fragmentEntry to set
	 */
	public void setFragmentEntry(FragmentEntry fragmentEntry) {
		this.fragmentEntry = fragmentEntry;
	}

	/**
	 * @return the incomingEvent
	 */
	public byte[] getIncomingEvent() {
		// The array itself is returned, not a copy, so changes made through it show in the
		// fragment entry built from it and in toString.
		return incomingEvent;
	}

	/**
	 * @param incomingEvent the incomingEvent to set
	 */
	public void setIncomingEvent(byte[] incomingEvent) {
		// Keeps a reference to the caller's array; changing that array later changes this holder's
		// event.
		this.incomingEvent = incomingEvent;
	}

	/**
	 * @return the assignedSequenceIndex
	 */
	public long getAssignedSequenceIndex() {
		return assignedSequenceIndex;
	}

	/**
	 * @param assignedSequenceIndex the assignedSequenceIndex to set
	 */
	public void setAssignedSequenceIndex(long assignedSequenceIndex) {
		this.assignedSequenceIndex = assignedSequenceIndex;
	}

	/**
	 * @return the detailedMessage
	 */
	public String getDetailedMessage() {
		return detailedMessage;
	}

	/**
	 * @param detailedMessage the detailedMessage to set
	 */
	public void setDetailedMessage(String detailedMessage) {
		this.detailedMessage = detailedMessage;
	}

	public boolean isTransferSourceEvent() {
		return transferSourceEvent;
	}

	public boolean isTransferTargetEvent() {
		return transferTargetEvent;
	}

	public void setTransferSourceEvent(boolean isTransferSourceEvent) {
		this.transferSourceEvent = isTransferSourceEvent;
	}

	public void setTransferTargetEvent(boolean isTransferTargetEvent) {
		this.transferTargetEvent = isTransferTargetEvent;
	}

	public String getTransferTargetWPSValidFrom() {
		return transferTargetWPSValidFrom;
	}

	public void setTransferTargetWPSValidFrom(
			String transferTargetWPSValidFrom) {
		this.transferTargetWPSValidFrom = transferTargetWPSValidFrom;
	}

	/**
	 * @return the transferTargetWPSTemplateName
	 */
	public String getTransferTargetWPSTemplateName() {
		return transferTargetWPSTemplateName;
	}

	/**
	 * @param transferTargetWPSTemplateName the transferTargetWPSTemplateName to set
	 */
	public void setTransferTargetWPSTemplateName(
			String transferTargetWPSTemplateName) {
		this.transferTargetWPSTemplateName = transferTargetWPSTemplateName;
	}

	/**
	 * @return the currentWPSTemplateName
	 */
	public String getCurrentWPSTemplateName() {
		return currentWPSTemplateName;
	}

	/**
	 * @return the currentWPSValidFrom
	 */
	public String getCurrentWPSValidFrom() {
		return currentWPSValidFrom;
	}

	/**
	 * @param currentWPSTemplateName the currentWPSTemplateName to set
	 */
	public void setCurrentWPSTemplateName(String currentWPSTemplateName) {
		this.currentWPSTemplateName = currentWPSTemplateName;
	}

	/**
	 * @param currentWPSValidFrom the currentWPSValidFrom to set
	 */
	public void setCurrentWPSValidFrom(String currentWPSValidFrom) {
		this.currentWPSValidFrom = currentWPSValidFrom;
	}
}
