/*
 * Consumer that takes one batch of JMS messages from the consumption queue and starts one
 * EventConsumptionWork_JMS_MultiThreaded item per message on the event-deserialization work
 * manager, each tagged with the same batch id. consumeMsgs_work draws that id, calls
 * consumeMsgsFromQueue, and passes the started work items to
 * checkDeserializationAndRollbackStatus, which fills a map of Fragments. When the check passes,
 * the fragment entries stored under the batch id are marked valid and the fragments are returned.
 * Every failure path marks the current unit of work rollback-only and returns null instead of
 * throwing, so callers must treat null as a failed batch.
 */
package com.ibm.wbimonitor.server.moderator.serialmt;

import com.ibm.wbimonitor.server.moderator.exception.MessageSourceGetterException;
import com.ibm.wbimonitor.server.moderator.serialmt.util.EventConsumptionWork_JMS_MultiThreaded;
import com.ibm.wbimonitor.server.moderator.serialmt.util.Fragment;
import com.ibm.wbimonitor.server.moderator.serialmt.util.SerialMTReferenceHolder;
import com.ibm.wbimonitor.server.moderator.util.JMSMessageSourceImpl;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.util.pmi.PmiHelper;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.uow.UOWManagerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.jms.Message;

public class ConsumerMT_JMS extends ConsumerMT
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2010.";

	/**
	 * Constructor
	 * 
	 * @param refHolder
	 */
	public ConsumerMT_JMS(SerialMTReferenceHolder refHolder)
	{
		super(refHolder);
	}


	/**
	 * Takes up to the configured maximum number of messages from the
	 * consumption queue and starts deserialization work for each of them.
	 * 
	 * @return the started work items
	 */
	@SuppressWarnings("unchecked")
	protected ArrayList<WorkItem> consumeMsgsFromQueue(
			long assignedMessageSequenceId)
		throws WorkException,
			IllegalArgumentException,
			MessageSourceGetterException
	{
		// Upper bound on messages per batch, also used as the list's initial capacity.
		int maxMsgs = this.getReferenceHolder().getConfig().
			getModeratorTuningConfig().getMaxNumberOfMessagesToConsume();

		ArrayList<WorkItem> toReturn =
			new ArrayList<WorkItem>(
				this.getReferenceHolder().getConfig().
					getModeratorTuningConfig().getMaxNumberOfMessagesToConsume());

		JMSMessageSourceImpl messageSource = null;

		try
		{
			messageSource = new JMSMessageSourceImpl(
				this.getReferenceHolder().getConsumptionQueueConnectionFactory(), 
				this.getReferenceHolder().getConsumptionQueue());

			if(this.getLogger().isLoggable(WsLevel.FINEST))
			{
				this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(),
						"retrieveMsgsFromQueue()",
						"waiting to receive event from queue.  timeout is: " +
						this.getReferenceHolder().getConfig().
							getModeratorTuningConfig().getConsumptionWaitTime());
			}

			// Only this first receive is given the configured wait time; if it returns null the
			// batch is empty and the loop below does not run.
			Message firstMsgFromQueue = (Message)messageSource.next(
					this.getReferenceHolder().getConfig().
						getModeratorTuningConfig().getConsumptionWaitTime());

			if (firstMsgFromQueue != null)
			{
				if(this.getLogger().isLoggable(WsLevel.FINEST))
				{
					this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(),
							"retrieveMsgsFromQueue()",
							"we got one");
				}
				// The count statistic with index 1 is incremented once for each message received.
				PmiHelper.getCountStat(
						this.getReferenceHolder().getStats(),
						1).increment();
				// The work is only started here, not awaited; its outcome is examined later
				// through the returned WorkItem.
				toReturn.add(this.handleIncomingEvent(
					(javax.jms.Message)firstMsgFromQueue,
					assignedMessageSequenceId));
			}

			// Starts at 1 because the first message is already taken; with maxMsgs 5 up to four
			// more receives follow, five in all, and a maxMsgs of 1 or less takes only the first.
			for (int i = 1; firstMsgFromQueue != null && i < maxMsgs; i++)
			{
				// Later receives call next() without the wait time; a null result ends the batch
				// early.
				Message nextMsgFromQueue = (Message)messageSource.next();
				if(nextMsgFromQueue != null)
				{
					PmiHelper.getCountStat(
							this.getReferenceHolder().getStats(),
							1).increment();
					toReturn.add(this.handleIncomingEvent(
						(javax.jms.Message)nextMsgFromQueue,
						assignedMessageSequenceId));
				} else {
					if(this.getLogger().isLoggable(WsLevel.FINEST))
					{
						this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(),
								"retrieveMsgsFromQueue()",
								"queue is now empty after " +
								i + " msgs.");
					}
					break; // queue is now empty
				}
			}
		}
		finally
		{
			try
			{
				// Closing in finally covers the case where a handler throws; a close failure is
				// logged and the unit of work marked rollback-only, but it is not thrown, so the
				// already started work items are still returned.
				if (messageSource != null) messageSource.close();
			}
			catch (Exception e)
			{
				FFDCFilter.processException(e,
						this.getLoggerName() + "::" +
							"retrieveMsgsFromQueue()",
						"0005", this);

				if(this.getLogger().isLoggable(WsLevel.SEVERE))
				{
					LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE,
						this.getLoggerName(), "retrieveMsgsFromQueue()",
						"CWMRT0040E",
						new Object[] { 
							this.getReferenceHolder().getConfig().getModelId(),
							"" + this.getReferenceHolder().getConfig().getModelVersion(),
							StringUtil.stringify(e)
						});				
				}

				if(this.getLogger().isLoggable(WsLevel.FINE))
				{
					this.getLogger().logp(WsLevel.FINE, this.getLoggerName(),
							"retrieveMsgsFromQueue()", "stack", e);
				}

				// mark tran for rollback
				UOWManagerFactory.getUOWManager().setRollbackOnly();
			}
		}
		
		return toReturn;
	}


	@Override
	protected Collection<Fragment> consumeMsgs_work()
	{
		if(this.getLogger().isLoggable(WsLevel.FINER))
		{
			this.getLogger().logp(WsLevel.FINER, this.getLoggerName(),
					"consumeMsgs()", "Entry");
		}

		try
		{
			long batchId;
			
			// One id per call, shared by every message in the batch and used later to mark exactly
			// this batch's fragment entries valid.
			batchId = this.getReferenceHolder().getAssignedJMSSequenceIndexGenerator().
					getNextAssignedJMSSequenceIndex();
			
			if(this.getLogger().isLoggable(WsLevel.FINEST))
			{
				this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(),
						"consumeMsgs()", "batchId=" + batchId);
			}
			
			ArrayList<WorkItem> doneWork = this.consumeMsgsFromQueue(batchId);

			Map<String, Fragment> assembledMsgsMap = new HashMap<String, Fragment>();

			// The check fills assembledMsgsMap from the finished work, so the map is only
			// meaningful when it returns true.
			if(this.checkDeserializationAndRollbackStatus(doneWork, assembledMsgsMap))
			{
                // Marking happens only after the check passes; on the failure path this batch's
                // entries are left unmarked.
                this.getReferenceHolder().getFragmentEntryPersistenceManager().markAsValid(batchId);

                if(this.getLogger().isLoggable(WsLevel.FINER))
                {
                    this.getLogger().logp(WsLevel.FINER, this.getLoggerName(),
                        "consumeMsgs()", "Returning map.");
                }

				return assembledMsgsMap.values();

			} else {
	            if(this.getLogger().isLoggable(WsLevel.FINER))
	            {
	                this.getLogger().logp(WsLevel.FINER, this.getLoggerName(),
	                    "consumeMsgs()",
	                    "some error occurred rollback the tran and return null.");
	            }

				// Failure is reported by rolling back and returning null rather than by an
				// exception, matching the catch block below.
				UOWManagerFactory.getUOWManager().setRollbackOnly();

				return null;
			}

		} catch (Exception ex) {

			// Any exception, including from receiving, starting work or marking entries valid, is
			// recorded, logged under message key CWMRT0044E, and turned into a rollback plus a
			// null result.
			FFDCFilter.processException(ex, this.getLoggerName() + "::"
					+ "consumeMsgs()", "0003", this,
					new Object[] { this.getReferenceHolder() });
			
			if(this.getLogger().isLoggable(WsLevel.SEVERE))
			{
				LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE,
					this.getLoggerName(), "consumeMsgs()", "CWMRT0044E",
					new Object[] { this.getReferenceHolder().getConfig().getModelId(),
					"" + this.getReferenceHolder().getConfig().getModelVersion(), 
					StringUtil.stringify(ex) });
			}

			if(this.getLogger().isLoggable(WsLevel.FINE))
			{
				this.getLogger().logp(WsLevel.FINE, this.getLoggerName(),
						"consumeMsgs()", "Stack", ex);
			}

			// mark tran for rollback
			UOWManagerFactory.getUOWManager().setRollbackOnly();

			return null;
		}
	}


	/**
	 * @param msg message received from JMS queue
	 * 
	 * @throws WorkException
	 * @throws IllegalArgumentException
	 */
	protected WorkItem handleIncomingEvent(
			javax.jms.Message msg, long assignedMessageSequenceId)
		throws WorkException, IllegalArgumentException
	{
		// Each work item carries the reference holder, the raw message and the batch id; startWork
		// schedules it and returns the WorkItem used later to read its status.
		EventConsumptionWork_JMS_MultiThreaded work =
			new EventConsumptionWork_JMS_MultiThreaded(
				this.getReferenceHolder(), msg, assignedMessageSequenceId);
		
		return this.getReferenceHolder().getEventDeserializationWM().startWork(work);
	}
}
