/*
 * Starts one asynchronous deserialization work per incoming message and keeps track of what it
 * started. For each message, handleIncomingEvent records the persisted event key if there is one.
 * It then wraps the message in an EventConsumptionWorkST with this handler's batch ID, the
 * message's ordinal, and the batch status and lock shared by every work of the batch. The work is
 * passed to the reference holder's deserialization work manager. Callers later read the
 * accumulated work list and key list through the getters.
 */
package com.ibm.wbimonitor.server.moderator.serialst;

import com.ibm.wbimonitor.server.moderator.EventConsumptionHandler;
import com.ibm.wbimonitor.server.moderator.MessageHolder;
import com.ibm.wbimonitor.server.moderator.util.ModelVersionModeratorInfo;
import com.ibm.wbimonitor.server.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.server.moderator.util.Utils;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

public class EventConsumptionHandlerSTImpl implements EventConsumptionHandler {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2009.";
	private final String loggerName;
	private final Logger logger;
	private final ReferenceHolder referenceHolder;
	private final ModelVersionModeratorInfo modelVersionModeratorInfo;
	private final ArrayList<EventConsumptionWorkST> eventConsumptionWorks;
	private final EventDeserializationSTBatchStatus batchStatus;
	private final Object arrayLock;
	private final long batchID;

	private final List<Long> queueBypassConsumedEventKeys = new LinkedList<Long>();
	public EventConsumptionHandlerSTImpl(ReferenceHolder referenceHolder,
			ModelVersionModeratorInfo modelVersionModeratorInfo, EventDeserializationSTBatchStatus batchStatus, Object arrayLock, long batchID) {
		
		// The model ID and version come from static ReferenceHolder accessors, not from the
		// instance passed in.
		loggerName = Utils.determineMMVersionBasedLoggerName(ReferenceHolder.getModeratorModelID(), ReferenceHolder.getModeratorModelVersion(), this);			
		
		logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");		
		this.referenceHolder = referenceHolder;
		this.batchStatus = batchStatus;
		this.arrayLock = arrayLock;
		this.batchID = batchID;
		this.modelVersionModeratorInfo = modelVersionModeratorInfo;
		// The initial capacity is the tuning limit on messages consumed per batch; the list still
		// grows if more messages arrive.
		eventConsumptionWorks = new ArrayList<EventConsumptionWorkST>(this.referenceHolder.getModeratorConfig().getModeratorTuningConfig().getMaxNumberOfMessagesToConsume());
	}

	public void handleIncomingEvent(MessageHolder messageHolder, int batchOrdinal) throws WorkException, IllegalArgumentException	{
		
		if (this.getLogger().isLoggable(WsLevel.FINEST)) {
			this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), "handleIncomingEvent(byte[])", "we got a message");
		}
		
    	// Messages without a persisted event contribute no key, so the key list can be shorter
    	// than the work list.
    	if(messageHolder.getPersistedEvent() != null) {
    		queueBypassConsumedEventKeys.add(messageHolder.getPersistedEvent().getKey());
    	}
		// The work is recorded only after startWork returns. If startWork throws a WorkException,
		// the key added above stays but no work is listed.
		EventConsumptionWorkST thisWork = new EventConsumptionWorkST(referenceHolder, modelVersionModeratorInfo, messageHolder, this.batchID, batchOrdinal, this.batchStatus, this.arrayLock);
		this.referenceHolder.getEventDeserializationWM().startWork(thisWork);
		eventConsumptionWorks.add(thisWork);	
			 
		if (this.getLogger().isLoggable(WsLevel.FINEST)) {
			this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), "handleIncomingEvent(byte[])", "we kicked off a thread");
		}
	}
	
	public Logger getLogger() {
		return logger;
	}

	public String getLoggerName() {
		return loggerName;
	}
	
	/**
	 * Returns the live list rather than a copy, so changes made by the caller are seen by this
	 * handler.
	 */
	public List<Long> getQueueBypassConsumedEventKeys() {
		return queueBypassConsumedEventKeys;
	}

	/**
	 * Also returns the live list; it holds every work started so far, in arrival order.
	 */
	public ArrayList<EventConsumptionWorkST> getEventConsumptionWorks() {
		return eventConsumptionWorks;
	}

}
