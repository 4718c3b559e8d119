/*
 * Consumption work for queue-bypass messages. It adds no persistence step and uses the shared
 * per-event handling unchanged, so events that are not for this model have their persisted event
 * keys added to the batch's shared ignored-keys list. Filtering is always requested and at most
 * one event is expected per message.
 */
package com.ibm.wbimonitor.server.moderator.serialmt;

import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.moderator.MessageHolder;
import com.ibm.wbimonitor.server.moderator.util.ModelVersionModeratorInfo;
import com.ibm.wbimonitor.server.moderator.util.ReferenceHolder;

import java.util.List;
import java.util.Map;
import java.util.SortedSet;

public class EventConsumptionWorkMT_QB extends EventConsumptionWorkMT {

    public static final String COPYRIGHT = "Copyright Example Corporation 2008, 2009.";
    
    /**
     * Passes every argument to the superclass unchanged; it keeps no state of its own.
     */
    public EventConsumptionWorkMT_QB(ReferenceHolder referenceHolder,
            ModelVersionModeratorInfo modelVersionModeratorInfo,
            MessageHolder messageHolder,
            long eventBatchID,
            long assignedJMSSequenceIndex,
            Map<String, SortedSet<FragmentEntry>> hierarchyInstanceIDToFragmentEntries,
            List<Long> queueBypassIgnoredEventKeys) {
        super(referenceHolder,
                modelVersionModeratorInfo,
                messageHolder,
                eventBatchID,
                assignedJMSSequenceIndex,
                hierarchyInstanceIDToFragmentEntries,
                queueBypassIgnoredEventKeys);
    }
    
    /**
     * Queue-bypass work always asks for filtering, like the JMS variant.
     */
    @Override
    protected boolean performFiltering() {
        return true;
    }

    /**
     * At most one event is expected per message.
     */
    protected int maxEventsExpected() {
        return 1;
    }
}
