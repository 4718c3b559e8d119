package com.ibm.wbimonitor.server.moderator.serialmt;

import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.moderator.ConsumerBeanAbstract;
import com.ibm.wbimonitor.server.moderator.util.ConsumptionState;
import com.ibm.wbimonitor.server.moderator.util.EventConsumptionWork;
import com.ibm.wbimonitor.server.moderator.util.ModelVersionModeratorInfo;
import com.ibm.wbimonitor.server.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.ArrayList;
import java.util.Map;
import java.util.SortedSet;
import java.util.logging.Level;

import javax.ejb.CreateException;

/**
 * This class is the stateless session bean which uses serial MT approach to consume events
 * from jms messages and insert them into the fragment cache.  It is called to consume an event batch
 * by ConsumerDaemon
 * @generated "sourceid"
 */
public class ConsumerBeanSerialMT extends ConsumerBeanAbstract
{
    /**
     * @generated
     */
    @SuppressWarnings("hiding")
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2009.";

    /**
     * This is the constant for the maximum amount of time in milliseconds we are
     * going to wait for deserialization to complete.
     */
    private static final int DESERIALIZATION_TIMEOUT = 60000;

    /**
     * Normal state.
     * @param holder
     * @param moderatorModelVersionInfo
     * @return
     * @generated   
    */
    public Map<String, SortedSet<FragmentEntry>> consumeMsgsInNormalState(ReferenceHolder holder, ModelVersionModeratorInfo moderatorModelVersionInfo)
    {
        return consumeMsgs(holder, moderatorModelVersionInfo, ConsumptionState.NORMAL);
    }

    /**
     * @param holder
     * @param moderatorModelVersionInfo
     * @return
     */
    public Map<String, SortedSet<FragmentEntry>> consumeMsgsInErrorState(ReferenceHolder holder, ModelVersionModeratorInfo moderatorModelVersionInfo)
    {
        return consumeMsgs(holder, moderatorModelVersionInfo, ConsumptionState.ERROR);
    }

    /**
     * This method is called to consume a batch of events in normal state or error state
     * @param holder
     * @param moderatorModelVersionInfo
     * @param state
     * @return null if the transaction gets rolled back
     */
    private Map<String, SortedSet<FragmentEntry>> consumeMsgs(ReferenceHolder holder, ModelVersionModeratorInfo moderatorModelVersionInfo,
      ConsumptionState state)
    {
        if (getLogger().isLoggable(WsLevel.FINER))
            getLogger().logp(WsLevel.FINER, getLoggerName(), "consumeMsgs()", "Entry: state=" + state);

        try
        {
            //generate the starting assigned jms sequence index
            long startingAssignedIDForThisBatch = holder.getAssignedJMSSequenceIndexGenerator().getNextAssignedJMSSequenceIndex();
            if (getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST, getLoggerName(), "consumeMsgs()", "startingAssignedIDForThisBatch=" + startingAssignedIDForThisBatch);

            //do MDB style onMessage() synchronously - we do not want to consume any more messages
            //if an exception occurred.
            EventConsumptionHandlerMTImpl eventConsumptionHandler = new EventConsumptionHandlerMTImpl(holder, moderatorModelVersionInfo, startingAssignedIDForThisBatch);
            consumeMsgsFromQueue(holder, eventConsumptionHandler, state);

            //workItems is a list of WorkItems whose results are EventConsumptionWork objects.  they are provided by the eventConsumptionHandler.
            //we need to wait for these deserialization operations to complete before the ConsumptionDaemon thread continues
            ArrayList<WorkItem> workItems = eventConsumptionHandler.getEventConsumptionWorkItems();
            if (checkDeserializationAndRollbackStatus(holder, workItems))
            {
                if (holder.getModeratorConfig().getConsumptionConfig().getConsumptionSource().isQueueBypass() == true)
                {
                    if (getLogger().isLoggable(WsLevel.FINEST))
                        getLogger().logp(WsLevel.FINEST, getLoggerName(), "consumeMsgs()", "deleting the ignored events");
                    //we are consuming from the queue bypass, not the queue.  
                    //as we are done with delivering the events, we need to remove these events from the queue bypass table ourselves.
                    holder.getEventPersistenceManager().deleteConsumedEvents(eventConsumptionHandler.getQueueBypassIgnoredEventKeys());
                }

                if (getLogger().isLoggable(WsLevel.FINEST))
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "consumeMsgs()", "Check passed.  Mark the events as valid in fragmentEntry table.");
                //OK, we are done.  mark the fragment entries as valid.
                moderatorModelVersionInfo.getFragmentEntryPersistenceManager().markAsValid(startingAssignedIDForThisBatch);

                if (getLogger().isLoggable(WsLevel.FINEST))
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "consumeMsgs()", "mark event stream recording info as valid");
                holder.getEventStreamRecorder().markConsumptionAsValid(startingAssignedIDForThisBatch);
                if (getLogger().isLoggable(WsLevel.FINER))
                    getLogger().logp(WsLevel.FINER, getLoggerName(), "consumeMsgs()", "Returning map.");
                return eventConsumptionHandler.getHierarchyInstanceIDToFragmentEntries();
            }
            else
            {
                if (getLogger().isLoggable(WsLevel.FINER))
                    getLogger().logp(WsLevel.FINER, getLoggerName(), "consumeMsgs()", "some error occurred rollback the tran and return null.");
                sessionCtx.setRollbackOnly();
                return null;
            }
        }
        catch (Exception e)
        {
            FFDCFilter.processException(e, getLoggerName() + "::" + "consumeMsgs()", "0003", this, new Object[] { holder, moderatorModelVersionInfo, state });
            if (getLogger().isLoggable(WsLevel.SEVERE))
            {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
                  "consumeMsgs()", "CWMRT0044E", 
                  new Object[] { ReferenceHolder.getModeratorModelID(), "" + ReferenceHolder.getModeratorModelVersion(), StringUtil.stringify(e) });                
            }
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), "consumeMsgs()", "Stack", e);

            sessionCtx.setRollbackOnly();
            return null;
        }
    }

    /**
     * This method (1) waits for the deserialization WorkItems to complete handles errors encountered
     * by the WorkItems and (2) checks to see if an error has occurred and the transaction needs to be
     * rolled back.
     * @param holder
     * @param workItems List of WorkItems, with EventConsumptionWork results, to wait for completion.
     * @return true if we check out and can commit this tran.  false, otherwise.
     * @throws OMRuntimeException 
     * @throws WorkException 
     * @generated "subclass"   
    */
    private boolean checkDeserializationAndRollbackStatus(ReferenceHolder holder, ArrayList<WorkItem> workItems) throws WorkException, OMRuntimeException
    {
        //we only will rollback if we see a rollbackOnly transaction right here.
        if (sessionCtx.getRollbackOnly())
        {
            if (getLogger().isLoggable(java.util.logging.Level.FINEST))
                getLogger().logp(Level.FINEST, getLoggerName(), "checkDeserializationAndRollbackStatus", "Transaction has already failed.");
            if(getLogger().isLoggable(java.util.logging.Level.FINER))
                getLogger().exiting(getLoggerName(), "checkDeserializationAndRollbackStatus", false);
            return false;
        }

        //wait for everything to deserialize
        if (workItems.size() > 0)
        {
            if (getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST, getLoggerName(), "checkDeserializationAndRollbackStatus", "waiting for deserialization to complete");

            //wait for all WorkItems to complete
            //workItems may or may not be complete because they may have been cancelled.
            //even if some of them are complete, we need to check for errors.
            boolean completedWithoutTimingOut = holder.getEventDeserializationWM().join(workItems, true, DESERIALIZATION_TIMEOUT);
            if (completedWithoutTimingOut)
            {
                if (getLogger().isLoggable(WsLevel.FINER))
                    getLogger().logp(WsLevel.FINER, getLoggerName(), "checkDeserializationAndRollbackStatus", "everything deserialized.  check status");
                int workItemIndex =0;
                for ( WorkItem workItem : workItems)
                {
                    EventConsumptionWork work = (EventConsumptionWork)workItem.getResult();
                    this.setIndexOfFailure(workItemIndex);
                    try
                    {
                        //check the status of the work item.
                        //if there is an error, we cannot commit this tran.
                        if (checkAndHandleConsumptionErrors(holder, work) == true)
                        {
                            if(getLogger().isLoggable(java.util.logging.Level.FINER))
                                getLogger().exiting(getLoggerName(), "checkDeserializationAndRollbackStatus", false);
                            return false;
                        }
                    }
                    catch (Throwable e)
                    {
                        //This is unhandled exception case - such exceptions should not occur (e.g. OutOfMemory)
                        FFDCFilter.processException(e, getLoggerName() + "::" + "checkDeserializationAndRollbackStatus", "0002", this, new Object[] { holder, workItems });
                        if (getLogger().isLoggable(Level.SEVERE))
                        {
                            LoggingUtil.logp(getLogger(), Level.SEVERE, getLoggerName(), 
                              "checkDeserializationAndRollbackStatus", "CWMRT0057E", new Object[] { ReferenceHolder.getModeratorModelID(), "" + ReferenceHolder.getModeratorModelVersion(), StringUtil.stringify(e) });
                        }                        
                            
                        if (getLogger().isLoggable(WsLevel.FINE))
                            getLogger().logp(WsLevel.FINE, getLoggerName(), "checkDeserializationAndRollbackStatus", "Stack", e);
                        sessionCtx.setRollbackOnly();
                        if(getLogger().isLoggable(java.util.logging.Level.FINER))
                            getLogger().exiting(getLoggerName(), "checkDeserializationAndRollbackStatus", false);
                        return false;
                    }
                    workItemIndex++;
                }
                if(getLogger().isLoggable(java.util.logging.Level.FINER))
                    getLogger().exiting(getLoggerName(), "checkDeserializationAndRollbackStatus", true);
                return true;
            }
            else
            {
                if (getLogger().isLoggable(WsLevel.FINER))
                    getLogger().logp(WsLevel.FINER, getLoggerName(), "checkDeserializationAndRollbackStatus", "Didn't finish within the timeout.  fail the tran.");
                throw new OMRuntimeException("Deserialization did not complete before the timeout of " + DESERIALIZATION_TIMEOUT + " milliseconds.");
            }

        }
        else
        {
            if(getLogger().isLoggable(java.util.logging.Level.FINER))
                getLogger().exiting(getLoggerName(), "checkDeserializationAndRollbackStatus", true);
            return true;
        }
    }
    /**
     * @generated
     */
    public void ejbCreate() throws CreateException
    {
        super.ejbCreate();
    }
}
