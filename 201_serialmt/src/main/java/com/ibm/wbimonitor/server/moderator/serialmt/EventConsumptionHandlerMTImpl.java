/*
 * Starts one asynchronous consumption work item per incoming message of a single event batch, on
 * the event-deserialization work manager, choosing queue-bypass or JMS work from the consumption
 * source configuration. Every work item of the batch gets the same
 * hierarchy-instance-to-fragment-entries map and the same synchronized list of ignored event keys,
 * both created and owned by this handler. Each work item gets the next assigned JMS sequence index
 * when it is built, so indices follow the order of handleIncomingEvent calls. The getters expose
 * the live work-item list and shared collections so a caller can track the started work and read
 * what it produced.
 */
package com.ibm.wbimonitor.server.moderator.serialmt;

import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.moderator.EventConsumptionHandler;
import com.ibm.wbimonitor.server.moderator.MessageHolder;
import com.ibm.wbimonitor.server.moderator.util.ModelVersionModeratorInfo;
import com.ibm.wbimonitor.server.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.server.moderator.util.Utils;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.logging.Logger;

public class EventConsumptionHandlerMTImpl implements EventConsumptionHandler {

    public static final String COPYRIGHT = "Copyright Example Corporation 2008, 2009.";
    
    /**
     * The loggerName and the logger
     */
    private final String loggerName;
    private final Logger logger;
    
    private final ReferenceHolder referenceHolder;
    
    private final ModelVersionModeratorInfo modelVersionModeratorInfo;
    
    /**
     * Shared with the consumption threads; new keys are added while holding
     * the lock on this map.
     */
    private final Map<String, SortedSet<FragmentEntry>> hierarchyInstanceIDToFragmentEntries = new HashMap<String, SortedSet<FragmentEntry>>();
    
    /**
     * We will add a work item for every event to consume.
     */
    private ArrayList<WorkItem> eventConsumptionWorkItems = null;
    
    /**
     * This is the key of the batch this handler will handle.
     */
    private final long eventBatchID;
    
    /**
     * Synchronized list shared with the consumption threads.
     */
    private List<Long> queueBypassIgnoredEventKeys = Collections.synchronizedList(new LinkedList<Long>());
    
    public EventConsumptionHandlerMTImpl(ReferenceHolder referenceHolder, ModelVersionModeratorInfo modelVersionModeratorInfo, long eventBatchID) {
        
        // The logger name uses the static model id and version on ReferenceHolder, not values from
        // the instance passed in.
        this.loggerName = Utils.determineMMVersionBasedLoggerName(ReferenceHolder.getModeratorModelID(), 
                ReferenceHolder.getModeratorModelVersion(), this);
        this.logger = Logger.getLogger(this.loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");
        
        this.referenceHolder = referenceHolder;
        
        //Cache this argument for later use
        this.modelVersionModeratorInfo = modelVersionModeratorInfo;
        
        this.eventBatchID = eventBatchID;
        
        // The initial capacity is the configured maximum messages per consume; a batch with more
        // messages just grows the list.
        this.eventConsumptionWorkItems = new ArrayList<WorkItem>(this.referenceHolder.getModeratorConfig().getModeratorTuningConfig().getMaxNumberOfMessagesToConsume());
    }

    /**
     * Starts a consumption work item for the given message.
     * 
     * @param messageHolder the event message
     * @param eventsReceivedFromReceiverSoFar not used here
     */
    public void handleIncomingEvent(MessageHolder messageHolder, int eventsReceivedFromReceiverSoFar)
    throws WorkException, IllegalArgumentException {
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(),
            "handleIncomingEvent(byte[])", "we got a message");
        }
        EventConsumptionWorkMT eventConsumptionWorkMT = null;
        // The consumption source is checked again for each message, not once per batch.
        if (this.referenceHolder.getModeratorConfig().getConsumptionConfig().getConsumptionSource().isQueueBypass()) {
            // The sequence index is drawn before the work is started, so if startWork then throws,
            // that index is used up and nothing is added to the work-item list.
            eventConsumptionWorkMT = new EventConsumptionWorkMT_QB(this.referenceHolder,
                    this.modelVersionModeratorInfo, 
                    messageHolder, 
                    this.eventBatchID, 
                    this.referenceHolder.getAssignedJMSSequenceIndexGenerator().getNextAssignedJMSSequenceIndex(),   
                    this.hierarchyInstanceIDToFragmentEntries,
                    this.queueBypassIgnoredEventKeys);
        } else {
            // The JMS variant gets the same shared map and ignored-keys list.
            eventConsumptionWorkMT = new EventConsumptionWorkMT_JMS(this.referenceHolder,
                    this.modelVersionModeratorInfo, 
                    messageHolder,
                    this.eventBatchID,
                    this.referenceHolder.getAssignedJMSSequenceIndexGenerator().getNextAssignedJMSSequenceIndex(),
                    this.hierarchyInstanceIDToFragmentEntries,
                    this.queueBypassIgnoredEventKeys);
        }
 
        // The returned WorkItem is the only handle on the started work; losing it would leave the
        // caller unable to track this message's consumption.
        WorkItem eventConsumptionWorkItem = this.referenceHolder.getEventDeserializationWM().startWork(eventConsumptionWorkMT);
        
        // Only this method appends to this plain ArrayList, which holds work items in the order
        // messages arrived.
        this.eventConsumptionWorkItems.add(eventConsumptionWorkItem);
        
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(),
            "handleIncomingEvent(byte[])", "we kicked off a thread");
        }
    }

    /**
     * @return the logger
     */
    public Logger getLogger() {
        return logger;
    }
    
    /**
     * @return the loggerName
     */
    public String getLoggerName() {
        return loggerName;
    }

    /**
     * @return the eventConsumptionWorkItems
     */
    public ArrayList<WorkItem> getEventConsumptionWorkItems() {
        return eventConsumptionWorkItems;
    }

    /**
     * @return the hierarchyInstanceIDToFragmentEntries
     */
    public Map<String, SortedSet<FragmentEntry>> getHierarchyInstanceIDToFragmentEntries() {
        // Returns the live map, not a copy, which running work items may still be adding to.
        return this.hierarchyInstanceIDToFragmentEntries;
    }

    /**
     * @return the queueBypassIgnoredEventKeys
     */
    public List<Long> getQueueBypassIgnoredEventKeys() {
        // Returns the live synchronized list that queue-bypass work items append ignored event
        // keys to.
        return this.queueBypassIgnoredEventKeys;
    }
    
}
