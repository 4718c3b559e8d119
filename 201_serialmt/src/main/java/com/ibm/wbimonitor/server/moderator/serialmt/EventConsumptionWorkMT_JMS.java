/*
 * Consumption work for JMS-sourced messages. It first runs the shared per-event handling, which
 * files good fragment entries into the batch map and records ignored queue-bypass keys. It then
 * persists the fragment entry under the batch key through the persistence manager taken from the
 * moderator info, but only when the event's status is SUCCESS. Any exception while persisting is
 * reported to FFDC and the log, and both the event and the whole work are marked
 * FAILED_PERSISTENCE. Filtering is always on.
 */
package com.ibm.wbimonitor.server.moderator.serialmt;

import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.interfaces.FragmentEntryPersistenceManager;
import com.ibm.wbimonitor.server.moderator.MessageHolder;
import com.ibm.wbimonitor.server.moderator.exception.RequiredDeserializationValueNotFoundException;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.server.moderator.util.ModelVersionModeratorInfo;
import com.ibm.wbimonitor.server.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.logging.Level;

public class EventConsumptionWorkMT_JMS extends EventConsumptionWorkMT {

	public static final String COPYRIGHT = "Copyright Example Corporation 2007, 2009.";
	
    /**
     * Handle on the persistence manager.
     */
    private FragmentEntryPersistenceManager fragmentEntryPersistenceManager = null;

    public EventConsumptionWorkMT_JMS(ReferenceHolder referenceHolder,
            ModelVersionModeratorInfo modelVersionModeratorInfo,
            MessageHolder messageHolder,
            long eventBatchID,
            long assignedJMSSequenceIndex,
            Map<String, SortedSet<FragmentEntry>> hierarchyInstanceIDToFragmentEntries,
            List<Long> queueBypassIgnoredEventKeys) {
        // All arguments go to the superclass unchanged; only the persistence manager is cached
        // here.
        super(referenceHolder,
                modelVersionModeratorInfo,
                messageHolder,
                eventBatchID,
                assignedJMSSequenceIndex,
                hierarchyInstanceIDToFragmentEntries,
                queueBypassIgnoredEventKeys);

        //Cache this
        this.fragmentEntryPersistenceManager = modelVersionModeratorInfo.getFragmentEntryPersistenceManager();
    }

    @Override
    protected void userExitPerEventBlock(EventInfoHolder eventInfoHolder) {
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(),
                    "userExitPerEventBlock",
                    "Entry. eventInfoHolder=" + eventInfoHolder);
        }

        //The real work of the method will be done by this one
        super.userExitPerEventBlock(eventInfoHolder);

        //Additionally, need to do the persistence work
        try {
            // Every status other than SUCCESS, including failures the superclass found, skips the
            // persist.
            if (eventInfoHolder.getStatus() != EventDeserializationStatus.SUCCESS) {
                if (getLogger().isLoggable(Level.FINEST)) {
                    getLogger()
                            .logp(Level.FINEST, getLoggerName(),
                                    "userExitPerEventBlock",
                                    "error reading this event, don't bother with a persist, it will go on the dead queue");
                }
            } else {
                if (getLogger().isLoggable(Level.FINEST)) {
                    getLogger().logp(Level.FINEST,
                            getLoggerName(), "userExitPerEventBlock",
                            "persisting " + eventInfoHolder);
                }

                this.fragmentEntryPersistenceManager
                        .persist(eventInfoHolder.getFragmentEntry(), getEventBatchKey());
            }
        } catch (Exception e) {
            // The probe id and the event holder are passed so the failure record identifies which
            // event failed.
            FFDCFilter.processException(e, getLoggerName() + "::"
                    + "userExitPerEventBlock", "0001", this,
                    new Object[] { eventInfoHolder });

            if (getLogger().isLoggable(Level.SEVERE)) {
                LoggingUtil
                        .logp(getLogger(), Level.SEVERE,
                                getLoggerName(), "userExitPerEventBlock",
                                "CWMRT0047E",
                                new Object[] {
                                        getModelVersionModeratorInfo()
                                                .getConfig().getModelID(),
                                        "" + getModelVersionModeratorInfo()
                                                .getConfig().getModelVersion(),
                                        (StringUtil.stringify(e)) });
            }
            if (getLogger().isLoggable(Level.FINE)) {
                getLogger().logp(Level.FINE,
                        getLoggerName(), "userExitPerEventBlock", "Stack", e);
            }

            // The per-event status is changed so later handling sees a persistence failure instead
            // of SUCCESS.
            eventInfoHolder
                    .setStatus(EventDeserializationStatus.FAILED_PERSISTENCE);

            // The event keeps a RequiredDeserializationValueNotFoundException wrapping the cause,
            // while the overall work keeps the raw exception.
            eventInfoHolder
                    .setFailureCausingException(new RequiredDeserializationValueNotFoundException(
                            e));

            // One failed persist marks the whole work as failed.
            setOverallStatus(EventDeserializationStatus.FAILED_PERSISTENCE);

            setOverallFailureCausingException(e);
        }

        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(),
                    "userExitPerEventBlock", "Exit");
        }
    }
    
    /**
     * JMS work always asks for filtering.
     */
    @Override
    protected boolean performFiltering() {
        return true;
    }
}
