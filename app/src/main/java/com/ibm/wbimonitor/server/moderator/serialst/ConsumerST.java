package com.ibm.wbimonitor.server.moderator.serialst;

import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceDeleteException;
import com.ibm.wbimonitor.server.base.EventParsingException;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerRemoveException;
import com.ibm.wbimonitor.server.common.returninfo.EventProcessingResult;
import com.ibm.wbimonitor.server.moderator.exception.MessageSourceGetterException;
import com.ibm.wbimonitor.server.moderator.persistence.DMSEntryPersistenceManager;
import com.ibm.wbimonitor.server.moderator.util.EventConsumptionWork;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.ModeratorReferenceHolder;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.util.pmi.PmiHelper;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.uow.UOWAction;
import com.ibm.wsspi.uow.UOWActionException;
import com.ibm.wsspi.uow.UOWException;
import com.ibm.wsspi.uow.UOWManagerFactory;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * Base for serial consumers. Each processMsgs call consumes a batch, waits for it to deserialize
 * and delivers its events under one global transaction. Any failure marks that transaction
 * rollback-only.
 */
public abstract class ConsumerST {

	public static final String COPYRIGHT = "Copyright Example Corp 2005, 2011.";
	
    private String loggerName = null;
    
    
    private Logger logger = null;
       
    
    /** How long to wait for all msgs to be deserialized.  In millis */
    private static final int DESERIALIZATION_TIMEOUT = 60000;
    
    private final ModeratorReferenceHolder referenceHolder;
    
    private final EventDeliveryST eventDelivery;

    /**
     * Transactional UOWAction to perform all the work of consuming messages.
     *
     */
	private class ConsumeMessagesWorker implements UOWAction {
		
		public static final String COPYRIGHT = "Copyright Example Corp 2010, 2011.";

		/** the consumer whose work is run within the UOW */
		private final ConsumerST worker;
		
		/** what is returned from the callee */
	    private int results = -1;

	    public ConsumeMessagesWorker(ConsumerST worker){
	    	this.worker = worker;
	    }
	    
	    
	    /**
	     * setRollbackOnly is called before rethrowing, so the unit of work rolls back on any
	     * failure. A Throwable is wrapped because run may only throw Exception. In both cases
	     * results stays -1.
	     */
	    public void run() throws Exception{        	
	        try {
	        	// processMsgs_work catches Throwable from its own work, so these handlers see only
	        	// what escapes its logging or rollback calls.
	        	results = worker.processMsgs_work();
	        } catch (Exception e) {    
	        	FFDCFilter.processException(e, "ConsumeMessagesWorker::run", "7", this, new Object[]{});
	        	UOWManagerFactory.getUOWManager().setRollbackOnly();
	            throw e;
	        } catch (Throwable t){
	        	FFDCFilter.processException(t, "ConsumeMessagesWorker::run", "8", this, new Object[]{});
	        	UOWManagerFactory.getUOWManager().setRollbackOnly();
	            throw new Exception(t);
	        }
	    }

	    public int getResults() {
	        return results;
	    }

	}
	
	
	protected ConsumerST(ModeratorReferenceHolder referenceHolder){
		this.referenceHolder = referenceHolder;
		eventDelivery = new EventDeliveryST(referenceHolder);
	}
    
	/**
	 * The daemon that starts consuming messages calls this method.
	 * 
	 * 
	 * @return -1 if an error occurred, otherwise it is the number of events that were consumed
	 */
	public final int processMsgs(){
	    // Execute the consumption under a UOW
	    ConsumeMessagesWorker worker = new ConsumeMessagesWorker(this);
	    // Both UOW exceptions are only recorded by FFDC and not rethrown. The caller learns of a
	    // failure only through the worker's result.
	    try{
		    // Type 1 is a global transaction. true joins a global transaction already active on
		    // the thread instead of starting a new one.
		    UOWManagerFactory.getUOWManager().runUnderUOW(
	                1, // global transaction
	                true, worker);   
	    }
	    catch (UOWActionException uoae) {
	    	FFDCFilter.processException(
	                uoae,
	                getClass().getName(), 
	                "0001", this);
		} catch (UOWException e) {
			FFDCFilter.processException(
	                e,
	                getClass().getName(), 
	                "0003", this);
		} 
	    // Still -1 if run threw before assigning a result.
	    return worker.getResults();
	}
    
	/**
	 * Waits for the consumed events to be deserialized, checks their deserialization
	 * status and delivers the events that are meant for this model.
	 * 
	 * @param workList result from consuming and deserializing
	 * @return true if it executed successfully.  A false return means that the transaction
	 * has to be rolled back.
	 * @throws WorkException
	 * @throws NamingException 
	 * @throws OMRuntimeException 
	 * @throws SQLException 
	 */
	@SuppressWarnings("unchecked")
	protected boolean processEvents(ArrayList<WorkItem> workList) throws WorkException, OMRuntimeException, NamingException, SQLException, EventParsingException {
		
		if (getLogger().isLoggable(WsLevel.FINER)) {
			getLogger().logp(WsLevel.FINER, getLoggerName(),"processEvents()", //$NON-NLS-1$
			"Entry"); //$NON-NLS-1$
		}  
		
		boolean ret = true;
	
		List<EventProcessingResult> results = new LinkedList<EventProcessingResult>();
		
		// make sure all events are deserialized
		if (workList.size() > 0) {
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(),"processEvents()", //$NON-NLS-1$
						"waiting for deserialization to complete");
			}
			// A false return means the wait ran out after DESERIALIZATION_TIMEOUT. The throw is
			// caught by processMsgs_work, which rolls the batch back.
			boolean ok =  getReferenceHolder().getEventDeserializationWM().join(workList,true,DESERIALIZATION_TIMEOUT);
			// if something failed
			if (!ok){
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, 
							getLoggerName(),
							"processEvents()", //$NON-NLS-1$
							"Didn't finish within the timeout.  fail the tran.");
				}
				// fail if the timeout is up
				throw new OMRuntimeException("Deserialization did not complete before the timeout of "+DESERIALIZATION_TIMEOUT+" milliseconds.");
			}
			
			//if here, everything ran
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, 
						getLoggerName(),"processEvents()", //$NON-NLS-1$
				"everything deserialized.  check status");
			}
			// Stops at the first work item whose failure marks rollback. Under SUPPRESS or REPORT,
			// failed work passes this check and is skipped during delivery below. Each work item
			// checked adds one to the consumed-event statistic.
			for (WorkItem item : workList) {
				EventConsumptionWork work = (EventConsumptionWork) item.getResult();
				
				try {
					if (checkAndHandleConsumptionErrors(work.getOverallStatus(),work.getOverallFailureCausingException()))
					{
						ret = false;
						if (getLogger().isLoggable(Level.FINER))
						{
							getLogger().exiting(getLoggerName(), "processEvents()", ret); //$NON-NLS-1$
						}
						return ret;
					}

				}
				catch(Throwable t){	
					// Returning false lets processMsgs_work report -1 and set rollbackOnly. This
					// path does not set it itself.
					FFDCFilter.processException(t, getLoggerName()+"::"+"processEvents()", "0002", this, //$NON-NLS-1$ //$NON-NLS-2$
							new Object[] {workList});
					ret = false;
					if (getLogger().isLoggable(Level.SEVERE)) {
						getLogger().logp(Level.SEVERE, 
								getLoggerName(),
								"processEvents()",                                         //$NON-NLS-1$
								"CWMRT0057E", new Object[] { 
										getReferenceHolder().getConfig().getModelId(),
										""+getReferenceHolder().getConfig().getModelVersion(),
										StringUtil.stringify(t)}); //$NON-NLS-1$
					}
					if (getLogger().isLoggable(WsLevel.FINE)) {
						getLogger().logp(WsLevel.FINE, getLoggerName(),"processEvents()", "Stack", t); //$NON-NLS-1$ //$NON-NLS-2$
					}
					if (getLogger().isLoggable(Level.FINER))
					{
						getLogger().exiting(getLoggerName(), "processEvents()", ret); //$NON-NLS-1$
					}
					return ret;					
				}
			}
		}

		// This loop runs even for an empty list, so the change log insert below is always reached.
		for (WorkItem item : workList) {
			EventConsumptionWork work = (EventConsumptionWork) item.getResult();
			
			for (AnnotatedEvent event : (List<AnnotatedEvent>) (List) work.getAnnotatedEvents()){

				try {
					
					// Failed work gets here only when the configured behavior is SUPPRESS or
					// REPORT. Its events are skipped without error.
					if (work.getOverallStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES
							&& work.getOverallStatus() != EventDeserializationStatus.FAILED_PARSING_XPATH_EXPRESSIONS
							&& work.getOverallStatus() != EventDeserializationStatus.FAILED_DESERIALIZATION) 
					{							
						// all successful messages will go through here.  
						if (getLogger().isLoggable(WsLevel.FINEST)) {
							getLogger().logp(WsLevel.FINEST,	
									getLoggerName(),"processEvents()", //$NON-NLS-1$
									"ready to process event with GIID="+event.getEventParser().getSpecifiedEventId());
						}
						
						// Events meant for another model are counted in statistic 4 and not
						// delivered.
						if (!event.getEventParser().isForThisModel()){
							PmiHelper.getCountStat(getReferenceHolder().getStats(), 4).increment();
							continue;
						}
					
						
						EventProcessingResult result = eventDelivery.handle(event);
						
						results.add(result);
							
						// break ends only this work item's events. Later work items are still
						// delivered before rollbackOnly is set below.
						if (result.isForceRollback()){ 
							ret = false;
							break;
						}
						
						
					}

				} catch (Exception ex) {
					FFDCFilter.processException(ex, getLoggerName()+"::"+"processEvents()", "0005", this, //$NON-NLS-1$ //$NON-NLS-2$
							new Object[] {workList});
					if (getLogger().isLoggable(WsLevel.FINE)) {
						getLogger().logp(WsLevel.FINE, 
								getLoggerName(),
								"processEvents()",
								"failed on event with GIID="+event.getEventParser().getSpecifiedEventId()); //$NON-NLS-1$ //$NON-NLS-2$
					}
					int stopProcdNum = 0;
					
					// Any delivery exception aborts the whole batch. processMsgs_work catches it
					// and marks rollback.
					throw new OMRuntimeException(ex);
					
				}
			}
		}
		
		// Called with every result gathered so far, including one that forced rollback, before the
		// rollback mark is set.
		DMSEntryPersistenceManager.insertIntoChangeLog(getReferenceHolder().getConfig(), results);
		
		if (ret == false) {
			UOWManagerFactory.getUOWManager().setRollbackOnly();
		}
		
		if (getLogger().isLoggable(WsLevel.FINER)) {
			getLogger().logp(WsLevel.FINER,
					getLoggerName(),
					"processEvents()",
					"Exit: ret="+ret); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return ret;
	}
	
	
	
	/**
	 * Checks the deserialization status of an event's work and, unless the configured
	 * filter failure behavior suppresses or reports it, sets rollbackOnly.
	 * 
	 * @param overallStatus overall deserialization status of the work
	 * @param exceptionToBeLogged the exception that caused the failure, if any
	 * @return true if the transaction was marked for rollback
	 */
	private boolean checkAndHandleConsumptionErrors(EventDeserializationStatus overallStatus, Throwable exceptionToBeLogged) {
				
		if (getLogger().isLoggable(Level.FINER)) {
	        getLogger().logp(Level.FINER, getLoggerName(), "checkAndHandleConsumptionErrors", //$NON-NLS-1$
	                "Entry:  Overall EventDeserializationStatus of deserializer: " + overallStatus); //$NON-NLS-1$
	    }
		
		boolean ret = false;
		
		// Count each consumed event
		getReferenceHolder().getRuntimeStatistics().consumedEvent(1L);
		
		// handle failure message			
		if (overallStatus == EventDeserializationStatus.FAILED_UNKNOWN_CAUSES
				||
		    overallStatus == EventDeserializationStatus.FAILED_PARSING_XPATH_EXPRESSIONS
		    	||
		    overallStatus == EventDeserializationStatus.FAILED_DESERIALIZATION) 
		{
			// SUPPRESS and REPORT let the batch go on. Any other behavior marks rollback and
			// returns true, so processEvents stops at this work item.
			switch (referenceHolder.getConfig().getErrorHandlingConfig().getModeratorFilterFailedBehavior()) {
			case SUPPRESS:
			case REPORT:
				break;
			default:
				// Rollback the transaction.
				UOWManagerFactory.getUOWManager().setRollbackOnly();
				ret = true;
				break;
			}
		}

		if (getLogger().isLoggable(Level.FINER)) {
	        getLogger().logp(Level.FINER, getLoggerName(), "checkAndHandleConsumptionErrors", //$NON-NLS-1$
	                "Exit: ret=" + ret); //$NON-NLS-1$
	    }
		
		return ret;
	}

	/**
	 * Consumes the messages from the queue and processes the resulting events.
	 * Sets rollbackOnly if anything failed.
	 * 
	 * @return -1 on failure, otherwise the number of messages consumed
	 */
	@SuppressWarnings("unchecked")
	private int processMsgs_work() {

		if (getLogger().isLoggable(WsLevel.FINER)) {
			getLogger().logp(WsLevel.FINER, getLoggerName(),"processMsgs()", //$NON-NLS-1$
					"Entry"); //$NON-NLS-1$
		}
		
		int ret = 0;
		
		try
		{
			ArrayList<WorkItem> resultList = consumeMsgsFromQueue();
			
			boolean success = processEvents(resultList);
			if (success)
			{
				// The count is work items received, which includes events skipped as failed or as
				// meant for another model.
				ret = resultList.size();
			}
			else
			{
				ret = -1;
			}
		} 
		catch(Throwable t)
		{	 					
			FFDCFilter.processException(t, getLoggerName()+"::"+"processMsgs()", "0004", this, new Object[]{}); //$NON-NLS-1$ //$NON-NLS-2$
			ret = -1;
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE, 
						getLoggerName(),
						"processMsgs()", 							//$NON-NLS-1$
						"CWMRT0044E", new Object[] { 
								getReferenceHolder().getConfig().getModelId(),
								""+getReferenceHolder().getConfig().getModelVersion(),
								StringUtil.stringify(t)}); //$NON-NLS-1$
			}
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(),"processMsgs()", "Stack", t); //$NON-NLS-1$ //$NON-NLS-2$
			}						
		}
		
		// make sure rollback has occurred if -1 returned
		if (ret<0)
		{
			// This repeats the mark for the paths that did not set it: a thrown error, or the
			// catch inside processEvents that returns false.
			UOWManagerFactory.getUOWManager().setRollbackOnly();
		}
		if (getLogger().isLoggable(WsLevel.FINER)) {
			getLogger().logp(WsLevel.FINER, getLoggerName(),"processMsgs()", //$NON-NLS-1$
					"Exit: ret="+ret); //$NON-NLS-1$
		}
		return ret;
	}

	
		
	/**
	 * Retrieves the events from the queue, deserializes them, and returns
	 * the result list.
	 * 
	 * @return the work items of the started deserializations
	 * @throws WorkException 
	 * @throws IllegalArgumentException 
	 * @throws MessageSourceGetterException 
	 * @throws PersistenceManagerRemoveException 
	 * @throws EventPersistenceDeleteException 
	 */
	abstract protected ArrayList<WorkItem> consumeMsgsFromQueue() throws WorkException, IllegalArgumentException, MessageSourceGetterException, PersistenceManagerRemoveException, EventPersistenceDeleteException;
	
	
	
	/**
	 * Cached after the first call. The name comes from this instance, so each subclass gets its
	 * own.
	 */
	protected String getLoggerName() {
		if (loggerName == null) {
			loggerName = Utils.determineMMVersionBasedLoggerName(this);
		}
		return loggerName;
	}
	
	protected Logger getLogger() {
		if (logger == null) {
			// This bundle holds the CWMRT message keys used in the SEVERE logs.
			logger = Logger.getLogger(getLoggerName(),"com.ibm.wbimonitor.server.common.runtimeMessages");
		}
		
		return logger;
	}
	
	protected ModeratorReferenceHolder getReferenceHolder() {
		return referenceHolder;
	}
}
