/*
 * Pulls a batch of JMS messages from the consumption queue and hands each one to the
 * event-deserialization work manager as its own work task. consumeMsgsFromQueue opens a message
 * source and blocks for the first message up to the configured wait time. It then takes further
 * messages without waiting until the batch limit is reached or the queue is empty. Each received
 * message goes through handleIncomingEvent, which starts the work and returns its WorkItem, and
 * the caller gets back the WorkItems, possibly none, to wait on.
 */
package com.ibm.wbimonitor.server.moderator.serialst;

import com.ibm.wbimonitor.server.moderator.exception.MessageSourceGetterException;
import com.ibm.wbimonitor.server.moderator.util.JMSMessageSourceImpl;
import com.ibm.wbimonitor.server.moderator.util.ModeratorReferenceHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.util.pmi.PmiHelper;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.uow.UOWManagerFactory;

import java.util.ArrayList;

import javax.jms.Message;

public class ConsumerST_JMS extends ConsumerST 
{

	public static final String COPYRIGHT = "Copyright IBM Corporation 2005, 2010.";


	// === CONSTRUCTORS ===============================================================
	
	public ConsumerST_JMS(ModeratorReferenceHolder refHolder)
	{
		super(refHolder);
	}

	// === PROTECTED METHODS ==========================================================
	
	protected WorkItem handleIncomingEvent(Message msg) throws WorkException, IllegalArgumentException
    {
		// Each message becomes a separate task; startWork hands it to the deserialization work
		// manager, and the returned WorkItem lets the caller follow its completion.
		EventConsumptionWork_JMS_Serial task 
		= new EventConsumptionWork_JMS_Serial(getReferenceHolder(), msg);
    	WorkItem item =	this.getReferenceHolder().getEventDeserializationWM().startWork(task);
    	return item;
    } 

	
	@Override
	protected ArrayList<WorkItem> consumeMsgsFromQueue() throws WorkException, MessageSourceGetterException
	{
		// Batch limit, also used as the list's initial capacity. With a limit of 5, the blocking
		// receive takes one message and the loop below takes at most 4 more.
		int maxNumberOfMessagesToConsume 
		= getReferenceHolder().getConfig().getModeratorTuningConfig().getMaxNumberOfMessagesToConsume();
		ArrayList<WorkItem> events 
		= new ArrayList<WorkItem>(getReferenceHolder().getConfig().getModeratorTuningConfig().getMaxNumberOfMessagesToConsume());

		JMSMessageSourceImpl messageSource = null;
		
				
		try
		{
			
			// A new message source is opened for each batch and closed in the finally block
			// whether or not the receive succeeds.
			messageSource = new JMSMessageSourceImpl(
					getReferenceHolder().getConsumptionQueueConnectionFactory(),
					getReferenceHolder().getConsumptionQueue()
			);
			// Wait for a message to arrive
			if (getLogger().isLoggable(WsLevel.FINEST))
			{
				Object p[] =
				{
					"waiting to receive event from queue.  timeout is: " + 
					getReferenceHolder().getConfig().getModeratorTuningConfig().getConsumptionWaitTime()
				};
				getLogger().logp(WsLevel.FINEST, getLoggerName(), "retrieveMsgsFromQueue()", p[0].toString());
			}

			// Blocking receive bounded by the configured wait time; a null result skips all
			// handling, so an empty list is returned.
			Message msg = messageSource.next(
					getReferenceHolder().getConfig().getModeratorTuningConfig().getConsumptionWaitTime());

			if (msg != null)
			{
		   		if (getLogger().isLoggable(WsLevel.FINEST))
				{
					Object p[] =
					{ 
						"we got one"
					};
					getLogger().logp(WsLevel.FINEST, getLoggerName(), "retrieveMsgsFromQueue()", p[0].toString());
				}

		   		// PMI count message receipt
				PmiHelper.getCountStat(getReferenceHolder().getStats(), 1).increment(); 
				
				events.add(handleIncomingEvent(msg));
				
				// If we got one, consume remaining messages 
				// (all of which should now be non-blocking). 
				// Consume one less than the max for the rest here and 
				// the original event above should gives us
				// up to the max you wanted in this batch.
				for (int x = 1; x < maxNumberOfMessagesToConsume; x++)
				{
					// x counts the messages already taken, so a null at x=3 ends the batch with
					// three messages.
					msg = messageSource.next();
					if (msg == null)
					{
						if (getLogger().isLoggable(WsLevel.FINEST))
						{
							Object p[] =
							{ 
								"queue is now empty after " + x + " msgs."
							};
							getLogger().logp(WsLevel.FINEST, getLoggerName(), "retrieveMsgsFromQueue()", p[0].toString());
						}
						break;
					}
					
			   		// PMI count message receipt
					PmiHelper.getCountStat(getReferenceHolder().getStats(), 1).increment(); 

					events.add(handleIncomingEvent(msg));
				}
			}
		

		}
		finally
		{
			try
			{
				// A failure while closing is reported through FFDC and the logs and marks the
				// current unit of work rollback-only instead of propagating, so when the receive
				// itself succeeded the WorkItems already started are still returned.
				if (messageSource != null) {messageSource.close();}
			}
			
			catch (Exception e)
			{
				FFDCFilter.processException(
						e, 
						getLoggerName() + "::retrieveMsgsFromQueue()", 
						"0005",
						this,
						new Object[] {getReferenceHolder()});

				if (getLogger().isLoggable(WsLevel.SEVERE))
				{
					Object p[] =
					{ 
						getReferenceHolder().getConfig().getModelId(),
						"" + getReferenceHolder().getConfig().getModelVersion(),
						StringUtil.stringify(e)
					};
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "retrieveMsgsFromQueue()", "CWMRT0040E", p);
				}
				if (getLogger().isLoggable(WsLevel.FINE))
				{
					getLogger().logp(WsLevel.FINE, getLoggerName(), "retrieveMsgsFromQueue()", "stack", e);
				}
				
				// Roll back the transaction
				UOWManagerFactory.getUOWManager().setRollbackOnly();
			
			}

		} // INNER FINALLY
		
		// Some number of messages received (maybe even 0), return the WorkItems to wait for:
		return events;
	}

	
}
