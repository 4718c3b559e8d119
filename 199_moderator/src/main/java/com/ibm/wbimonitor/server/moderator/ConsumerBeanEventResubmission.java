package com.ibm.wbimonitor.server.moderator;

import com.ibm.wbimonitor.persistence.exceptions.UnknownIdException;
import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.TransferWaitTimeExceededException;
import com.ibm.wbimonitor.server.common.persistence.DMSEntryPersistenceManager;
import com.ibm.wbimonitor.server.common.returninfo.EventProcessingResult;
import com.ibm.wbimonitor.server.moderator.errorq.EventResubmissionEntry;
import com.ibm.wbimonitor.server.moderator.errorq.EventResubmissionResultImpl;
import com.ibm.wbimonitor.server.moderator.exception.FailedEventHelperException;
import com.ibm.wbimonitor.server.moderator.exception.MessageSourceCloseException;
import com.ibm.wbimonitor.server.moderator.exception.MessageSourceGetterException;
import com.ibm.wbimonitor.server.moderator.util.ModelVersionModeratorInfo;
import com.ibm.wbimonitor.server.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.server.moderator.util.WPSInstanceCheckAction;
import com.ibm.wbimonitor.server.wpstransfer.persistence.spi.WPSTransferTarget;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.security.core.ContextManagerFactory;
import com.ibm.wsspi.uow.UOWManagerFactory;

import java.util.Collections;
import java.util.Enumeration;
import java.util.logging.Level;

import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnectionFactory;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.InitialContext;

/**
 * The MDB that consumes messages submitted by the Event Resubmission Service.
 */
public class ConsumerBeanEventResubmission extends ConsumerBeanAbstract {

	private static final long serialVersionUID = -7171202345710006797L;
	
	/* 
	 * Constants
	 */
	private static final String EVENT_RESUBMISSIONS_EJB_REF =
		"java:comp/env/ejb/ConsumerBeanEventResubmission";
	
	
	public int processMessagesInErrorState(ReferenceHolder refHldr,
			ModelVersionModeratorInfo mmvInfo) {
		// Error state uses the same single-message handling as normal state.
		return processMessagesInNormalState(refHldr, mmvInfo);
	}
	
	/**
	 * Consumes at most one message per call. Returns 1 when a message was handled (resume, success
	 * or stale), and 0 when no message arrived or the inner processing failed. Returns -1 only
	 * when the outer catch marks the transaction for rollback.
	 */
	public int processMessagesInNormalState(ReferenceHolder refHldr,
			final ModelVersionModeratorInfo mmvInfo) {
		if (getLogger().isLoggable(Level.FINE)) {
			getLogger().entering(getLoggerName(), "processMessagesInNormalState");
		}
		
		int eventsProcessed = 0;
		
		try {
			/*
			 * Consume an event resubmission and process it
			 */
			final EventResubmissionEntry event = consumeEvent(refHldr);
			if (event != null) {
				// Process the event resubmission if we're allowed to
				if (event.isResumeRequest()) {
					if (getLogger().isLoggable(Level.FINEST)) {
						getLogger().logp(Level.FINEST, getLoggerName(),
								"processMessagesInNormalState", "this is just a resume");
					}
					
					// This is just a resume event, nothing more to process
					resumeHierarchyInstance(refHldr, mmvInfo, event.getHierarchyInstanceId());
				} else if (isEventAllowedToProcess(refHldr, mmvInfo, event)) {
					if (getLogger().isLoggable(Level.FINEST)) {
						getLogger().logp(Level.FINEST, getLoggerName(),
								"processMessagesInNormalState", "we're allowed to process.");
					}
					
					// We're allowed to process the resubmitted event
					try {
						if (getLogger().isLoggable(WsLevel.FINEST)) {
							getLogger().logp(WsLevel.FINEST, getLoggerName(),
								"processMessagesInNormalState", "About to issue for");
						}
						
						// We use container-managed transactions, so this should be attempted
						// within the scope of a transaction.
						Context ic = new InitialContext();
						// The call goes through the local EJB home rather than to
						// this.processEvent, so the container handles it. A direct call on this
						// instance would bypass the container's transaction handling.
						ConsumerLocalHomeEventResubmission home =
							(ConsumerLocalHomeEventResubmission) ic.lookup(
							EVENT_RESUBMISSIONS_EJB_REF);
						ConsumerLocalInterfaceEventResubmission bean = home.create();
						// The context is needed only for the lookup and is closed once the bean
						// has been created.
						ic.close();
						final EventProcessingResult eventProcessingResult =
							bean.processEvent(refHldr, mmvInfo, event);
						
						// Only a forced-rollback result is reported here. The success reply is
						// sent inside processEvent.
						if (eventProcessingResult.isForceRollback()) {
							// We need to reply to the Event Manager as processing failure
							// ASAP.
							replyAsProcessingFailureToFailedEventManager(refHldr, mmvInfo, event,
									eventProcessingResult);
						}
					} catch (Throwable e) {
						// Must catch here for logging and tran control
						
						// log and dump
						FFDCFilter.processException(e,
								getLoggerName() + "::" + "processMessagesInNormalState"
								, "0003", this, new Object[]{refHldr, mmvInfo});
						
						if (getLogger().isLoggable(Level.FINE)) {
							getLogger().logp(Level.FINE, getLoggerName(),
									"processMessagesInNormalState", "stack", e);
						}
						
						if (getLogger().isLoggable(Level.SEVERE)) {
							LoggingUtil.logp(getLogger(), Level.SEVERE, getLoggerName(), 
								"processMessagesInNormalState", "CWMRT0044E", new Object[]{
									ReferenceHolder.getModeratorModelID(),
									"" + ReferenceHolder.getModeratorModelVersion(),
									StringUtil.stringify(e)
								});
						}
						
						// Make sure we mark for rollback.
						getSessionContext().setRollbackOnly();
						
						// This value is incremented below, so the caller sees 0 here, not -1.
						eventsProcessed = -1;
					}
				} else {
					if (getLogger().isLoggable(Level.FINEST)) {
						getLogger().logp(Level.FINEST, getLoggerName(),
								"processMessagesInNormalState",
								"Not allowed to process this event");
					}
					
					// This event must be ignored since it is from a stale hierarchy instance.
					if (getLogger().isLoggable(Level.WARNING)) {
						LoggingUtil.logp(getLogger(), Level.WARNING, getLoggerName(),
								"processMessagesInNormalState", "CWMRT2034W"
								, new Object[]{
									mmvInfo.getConfig().getModelID()
									, "" + mmvInfo.getConfig().getModelVersion()
									, event.getHierarchyInstanceId()
									, event.getCorrelationID()
									});
					}
					
					replyAsUnprocessableToFailedEventManager(refHldr, mmvInfo, event);
				}
				// A failure in the inner catch left the count at -1, so this increment turns it
				// into 0. A resubmission that failed is therefore reported as zero events, not -1.
				// A stale event that got an "unprocessable" reply still counts as one.
				eventsProcessed++;
			} else {
				if (getLogger().isLoggable(Level.FINEST)) {
					getLogger().logp(Level.FINEST, getLoggerName(),
							"processMessagesInNormalState", "Consumed message was null.");
				}
			}
			/*
			 * End processing of failed events
			 */
		} catch (Throwable e) {
			// log and dump
			FFDCFilter.processException(e,
					getLoggerName() + "::" + "processMessagesInNormalState"
					, "0002", this, new Object[]{refHldr, mmvInfo});
			
			if (getLogger().isLoggable(Level.FINE)) {
				getLogger().logp(Level.FINE, getLoggerName(),
						"processMessagesInNormalState", "stack", e);
			}		
			
			// check unknown id failure first,
			if (containsThrowableInChain(e,
					UnknownIdException.class)) {
				// An UnknownIdException anywhere in the cause chain is only traced. The
				// transaction is not marked for rollback and the count stays as it was, normally
				// 0.
				if (getLogger().isLoggable(Level.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(),
							"processMessagesInNormalState", "Unknown ID!");
				}
			} else {
				if (getLogger().isLoggable(Level.SEVERE)) {
					LoggingUtil.logp(getLogger(), Level.SEVERE, getLoggerName(), 
						"processMessagesInNormalState", "CWMRT0044E", new Object[]{
							ReferenceHolder.getModeratorModelID(),
							"" + ReferenceHolder.getModeratorModelVersion(),
							StringUtil.stringify(e)
						});
				}
				
				// Force a rollback to prevent other events from being committed.
				sessionCtx.setRollbackOnly();
				eventsProcessed = -1;
			}
		}
		
		if (getLogger().isLoggable(Level.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(),
					"processMessagesInNormalState"
					, "tran=" + getSessionContext()
					+ " (" + UOWManagerFactory.getUOWManager().getLocalUOWId()
					+ ") isRollback=" + getSessionContext().getRollbackOnly());
		}
				
		if (getLogger().isLoggable(Level.FINE)) {
			getLogger().exiting(getLoggerName(), "processMessagesInNormalState"
					, eventsProcessed);
		}
		
		return eventsProcessed;
	}
	
	/**
	 * 
	 * @param t
	 * @param throwableType
	 * @return true if the specified throwable type is present in the exception chain, else false
	 */
	private static boolean containsThrowableInChain(Throwable t,
			Class<? extends Throwable> throwableType) {
		// Follows getCause links from the given throwable, including the throwable itself, and
		// stops at the first instance of the type. Either argument being null throws
		// IllegalArgumentException.
		boolean ret = false;
		
		if (t == null) {
			throw new IllegalArgumentException("Throwable may not be null!");
		}
		
		if (throwableType == null) {
			throw new IllegalArgumentException("Type may not be null!");
		}
		
		Throwable currTh = t;
		while (currTh != null && !ret) {
			if (throwableType.isInstance(currTh)) {
				ret = true;
			}
			currTh = currTh.getCause();
		}
		
		return ret;
	}

	/**
	 * Checks with the Failed Event Manager to confirm we're allowed to process this event.
	 * If not, the next step is to reply with a "Unprocessable" result.
	 * 
	 * @param refHldr
	 * @param mmvInfo
	 * @param event
	 * 
	 * @return
	 * @throws FailedEventHelperException 
	 */
	private boolean isEventAllowedToProcess(ReferenceHolder refHldr,
			ModelVersionModeratorInfo mmvInfo,
			EventResubmissionEntry event) throws FailedEventHelperException {
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(WsLevel.FINER, getLoggerName(),
				"isEventAllowedToProcess",
				"Entry: event=" + event
				);
		}
		
		boolean ret;
		
		// The decision rests only on model ID, model version, hierarchy instance and correlation
		// ID. The event text is not consulted.
		ret = refHldr.getFailedEventHelper().isEventAllowedToProcess(
				mmvInfo.getConfig().getModelID(),
				mmvInfo.getConfig().getModelVersion(),
				event.getHierarchyInstanceId(),
				event.getCorrelationID());
		
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(WsLevel.FINER, getLoggerName(),
				"isEventAllowedToProcess",
				"Exit: ret=" + ret
				);
		}
		
		return ret;
	}

	/**
	 * Consumes a message event from the event resubmission queue and returns it as an
	 * {@link EventResubmissionEntry}.
	 * If there is no message on the queue, returns null.
	 * 
	 * @param refHldr
	 * @return an EventResubmissionEntry populated from the message event, or null if no
	 *         message was received.
	 * 
	 * @throws JMSException if there is an error that prevents reading or parsing the JMS message
	 * @throws MessageSourceGetterException if the message source cannot be obtained.
	 * @throws MessageSourceCloseException from {@link MessageSource#close()}.
	 */
	private EventResubmissionEntry consumeEvent(ReferenceHolder refHldr)
		throws JMSException, MessageSourceGetterException, MessageSourceCloseException {
		if (getLogger().isLoggable(Level.FINE)) {
			getLogger().entering(getLoggerName(), "consumeEvent");
		}
		
		EventResubmissionEntry ret = null;
		
		// The source is obtained before the try, so a failure to get it is thrown without a close.
		// Once obtained, it is closed on every path. The next call waits at most the configured
		// consumption wait time and yields null if nothing arrives.
		MessageSource messageSource = getJMSMessageSource(refHldr);
		try {
			final MessageHolder messageHolder = messageSource.next(
					refHldr.getModeratorConfig()
					.getModeratorTuningConfig().getConsumptionWaitTime());
			if (messageHolder != null) {
				// this method does not have an FFDC handler, but it is called from methods that
				// have one.	
		    	TextMessage message = (TextMessage) (messageHolder.getJmsMessage());
		    	
				if (getLogger().isLoggable(Level.FINEST)) {
					// Property names are listed only at FINEST, so this loop costs nothing at
					// other levels.
					for (String eachPropName : Collections.list
							((Enumeration<String>)message.getPropertyNames())) {
						getLogger().logp(Level.FINEST, getLoggerName(),
								"consumeEvent", "JMS message property: "
								+ '\"' + eachPropName + "\" = " + '\"' +
								message.getStringProperty(eachPropName) + '\"');
					}
				}
		    	
		    	// Under JMS rules a missing property reads as null for getStringProperty and false
		    	// for getBooleanProperty. A message without the resume flag is therefore handled
		    	// as an ordinary resubmission. A message that is not a TextMessage fails the cast
		    	// above and ends in the outer catch with a rollback.
		    	ret = new EventResubmissionEntry(message.getText(), 
		    			message.getStringProperty(
		    				"eventResubmissionCorrelationID"),
		    			message.getStringProperty("rootInstanceID"),
		    			message.getBooleanProperty("eventResubmissionResumeRequest"));
		    	
			}
		} finally {
			/*
			 * Always close the message source, even if a failure occurs.
			 */
			messageSource.close();
		}

		if (getLogger().isLoggable(Level.FINE)) {
			getLogger().exiting(getLoggerName(), "consumeEvent"
				, ret);
		}
		
		return ret;
	}
	
	/**
	 * Actually process the failed event.  This is equivalent to normal event processing
	 * (i.e. {@link ConsumerBeanEvent#processMessagesInNormalState(ReferenceHolder, ModelVersionModeratorInfo)}
	 * but is limited to the failed event.
	 * 
	 * @param refHldr
	 * @param mmvInfo
	 * @param event
	 * @return
	 * @throws OMRuntimeException 
	 */
	public EventProcessingResult processEvent(ReferenceHolder refHldr,
			ModelVersionModeratorInfo mmvInfo, EventResubmissionEntry event)
		throws OMRuntimeException {
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(WsLevel.FINER, getLoggerName(),
				"processEvent",
				"Entry: event=" + event
				);
		}
		
		EventProcessingResult ret = null;
		try {
			/**
			 * Setup. Create the fragment to process in the bfm.
			 */
			// Encode the event text as UTF-8 bytes
			byte[] messageBytes = event.getEvent().getBytes("UTF-8");

			// Create a fragment entry from the resubmitted event.
			FragmentEntry fragEntry = mmvInfo.getEventToFragmentEntryConverter()
			.convert(messageBytes
					, -1L
					, -2L
					, "RESUBMISSION_EVENT");
			
			/*
			 * Just in case...
			 */
			if (fragEntry == null) {
				// This returns before the change log insert, the success reply and the rollback
				// mark below. Any failure reply is left to the caller, based on this result.
				return EventProcessingResult.getFakeFailingResult(new OMRuntimeException("This event does not seem to match your MM!"));
			} else {
				
				TransferWaitTimeExceededException failedTransferExc = null;
				//check if this is a new activity that is a transfer target
				String modelID = mmvInfo.getConfig().getModelID();
				long modelVer = mmvInfo.getConfig().getModelVersion();
				boolean isValidVersion = false;
				// The WPS existence check is made only when the best transfer target for this
				// template belongs to this exact model version and the event is a transfer target
				// event. If there is no target, or it has another version, the event is delivered
				// normally.
				WPSTransferTarget nextTarget = refHldr.getWpsMCInstanceTransferPersistenceManager().getBestWPSTransferTargetForBPELProcessTemplate(
						modelID, fragEntry.getCurrentWPSTemplateName(), fragEntry.getCurrentWPSValidFrom());
				if (nextTarget != null && nextTarget.getMmVersion() == modelVer) {
					isValidVersion = true;
				}
				if (isValidVersion && fragEntry.isTransferTargetEvent()) { 

					// Check that the instance already exists in WPS
					boolean existsInWPS = (Boolean) ContextManagerFactory.getInstance().runAsSystem(new WPSInstanceCheckAction(fragEntry, mmvInfo)); 
					// The instance is not yet in WPS, so the event is not delivered. A failing
					// result carrying the persistence key is returned instead.
					if (!existsInWPS) {
						// Transfer Wait Time Exceeded Exception
						if (getLogger().isLoggable(WsLevel.SEVERE)) {
							LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
									"processEvent", "CWMRT0207E"
									, new Object[]{
										mmvInfo.getConfig().getModelID()
										, "" + mmvInfo.getConfig().getModelVersion()
										, event.getHierarchyInstanceId()
										});
						}
						
						failedTransferExc = new TransferWaitTimeExceededException(
								fragEntry.getEventPersistenceKey(),
								"FragmentEntry \""
								+ fragEntry.getEventPersistenceKey()
								+ "\" is a transfer target event that has not yet been transferred!");
					}
				}
				
				if (failedTransferExc == null) {
				    // Delivery runs under the system identity, like the WPS existence check above.
				    ret = (EventProcessingResult)ContextManagerFactory.getInstance().runAsSystem(new EventDeliveryAction(mmvInfo, fragEntry, getLogger(), getLoggerName())); 
				}
				else
				{
				    ret = EventProcessingResult.getFakeFailingResult(fragEntry.getEventPersistenceKey(), failedTransferExc);
				}
				
				if (ret == null)
				{
				    // A null delivery result returns null with no change log entry and no reply.
				    return null;
				}
			}
			// The change log entry is written before the outcome is checked, so it happens for
			// both successful and forced-rollback results.
			DMSEntryPersistenceManager.insertIntoChangeLog(refHldr.getModeratorConfig(), getLogger(), getLoggerName(), ret);
			if (!ret.isForceRollback()) {
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), "processEvent", "processing success");
				}
				replyAsProcessingSuccessToFailedEventManager(refHldr, mmvInfo, event, ret);
			} else {
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), "processEvent", "must force rollback");
				}
				// Only the rollback is marked here. The failure reply to the Failed Event Manager
				// is sent by the caller after this method returns.
				getSessionContext().setRollbackOnly();
			}
			
			if (getLogger().isLoggable(Level.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(),
						"processEvent"
						, "tran=" + getSessionContext()
						+ " (" + UOWManagerFactory.getUOWManager().getLocalUOWId()
						+ ") isRollback=" + getSessionContext().getRollbackOnly());
			}

		} catch (Throwable e) {
			// log and dump
			FFDCFilter.processException(e,
					getLoggerName() + "::" + "processEvent"
					, "0001", this, new Object[]{refHldr, mmvInfo, event});

			if (getLogger().isLoggable(Level.SEVERE)) {
				LoggingUtil.logp(getLogger(), Level.SEVERE, getLoggerName(), 
					"processEvent", "CWMRT0044E", new Object[]{
						ReferenceHolder.getModeratorModelID(),
						"" + ReferenceHolder.getModeratorModelVersion(),
						StringUtil.stringify(e)
					});
			}		
			
			// After logging, every throwable, Errors included, is rethrown wrapped in
			// OMRuntimeException. The caller's inner catch then marks the transaction for
			// rollback.
			if (getLogger().isLoggable(Level.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(),
						"processEvent", "stack", e);
			}

			// Can't swallow errors - wrap and rethrow
			throw new OMRuntimeException(e);
			
		}
		
		
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(WsLevel.FINER, getLoggerName(),
				"processEvent",
				"Exit: ret=" + ret
				);
		}
		
		return ret;
	}
	
	/**
	 * Replies to the Failed Event Manager that we have determined that this event
	 * is not processable.
	 * 
	 * @param refHldr
	 * @param mmvInfo
	 * @param event
	 * @throws FailedEventHelperException 
	 */
	private void replyAsUnprocessableToFailedEventManager(
			ReferenceHolder refHldr,
			ModelVersionModeratorInfo mmvInfo, EventResubmissionEntry event)
			throws FailedEventHelperException {
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(WsLevel.FINER, getLoggerName(),
				"replyAsUnprocessableToFailedEventManager",
				"Entry: event=" + event
				);
		}
		
		final EventResubmissionResultImpl eventResubmissionResult =
			new EventResubmissionResultImpl(
					mmvInfo.getConfig().getModelID(),
					mmvInfo.getConfig().getModelVersion(),
					event.getHierarchyInstanceId());
		// Only this one correlation ID is reported as unprocessed for the hierarchy instance.
		eventResubmissionResult.setUnprocessedEvents(
				Collections.singleton(event.getCorrelationID()));
		
		// Next, we simply reply
		
		if (getLogger().isLoggable(Level.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(),
				"replyAsUnprocessableToFailedEventManager",
				"Replying with result=" + eventResubmissionResult
				);
		}
		
		refHldr.getFailedEventHelper().reply(eventResubmissionResult);
		
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(WsLevel.FINER, getLoggerName(),
				"replyAsUnprocessableToFailedEventManager", "Exit");
		}
	}

	/**
	 * Replies to the Failed Event Manager that processing of the failed event failed.
	 * 
	 * @param refHldr
	 * @param mmvInfo
	 * @param event
	 * @param eventProcessingResult -- not null and indicates a failed processing.
	 * @throws FailedEventHelperException 
	 */
	private void replyAsProcessingFailureToFailedEventManager(
			ReferenceHolder refHldr,
			ModelVersionModeratorInfo mmvInfo, EventResubmissionEntry event,
			EventProcessingResult eventProcessingResult)
				throws FailedEventHelperException {
		if (getLogger().isLoggable(Level.FINE)) {
			getLogger().entering(getLoggerName(),
				"replyAsProcessingFailureToFailedEventManager",
					new Object[]{event, eventProcessingResult});
		}
		
		final EventResubmissionResultImpl eventResubmissionResult =
			new EventResubmissionResultImpl(
					mmvInfo.getConfig().getModelID(),
					mmvInfo.getConfig().getModelVersion(),
					event.getHierarchyInstanceId());
		
		// The result is built before this check, but nothing is sent when the check fails. Passing
		// a non-rollback result throws IllegalArgumentException.
		if (!eventProcessingResult.isForceRollback()) {
			throw new IllegalArgumentException(
					"This method should only be called for processing failures");
		} else {
			if (getLogger().isLoggable(Level.FINEST)) {
				getLogger().logp(Level.FINEST, getLoggerName(),
					"replyAsProcessingFailureToFailedEventManager", "processing failed");
			}
			
			final Throwable failureException = eventProcessingResult.getException();
			String faultSummary = "";
			String faultDetails = "";
			if (failureException != null) {
				faultSummary = failureException.getMessage();
				faultDetails = StringUtil.getStackTrace(failureException);
			}
			// If the message is null or empty, the summary falls back to the exception class name.
			// If there is no exception at all, a fixed marker text is used and the details stay an
			// empty string.
			if (faultSummary == null || "".equals(faultSummary)) {
				faultSummary = (failureException != null)
					? failureException.getClass().getName()
					: "MISSING FAILURE EXCEPTION";
			}
			
			eventResubmissionResult.setFailedEventCorrelationId(
					event.getCorrelationID());
			
			eventResubmissionResult.setFaultSummary(faultSummary);
			eventResubmissionResult.setFaultDetails(faultDetails);
			// This is the local wall-clock time of the reply, not the time of the original
			// failure.
			eventResubmissionResult.setFaultTime(System.currentTimeMillis());
			
			if (getLogger().isLoggable(Level.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(),
					"replyAsProcessingFailureToFailedEventManager",
					"Replying with result=" + eventResubmissionResult
					);
			}
			
			refHldr.getFailedEventHelper().reply(eventResubmissionResult);			
		}
		
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(WsLevel.FINER, getLoggerName(),
				"replyAsProcessingFailureToFailedEventManager", "Exit");
		}
	}
	
	/**
	 * Replies to the Failed Event Manager that the failed event was processed, as part of
	 * this transaction.
	 * 
	 * @param refHldr
	 * @param mmvInfo
	 * @param event
	 * @param eventProcessingResult -- not null and indicates a successful processing.
	 * @throws FailedEventHelperException 
	 */
	private void replyAsProcessingSuccessToFailedEventManager(
			ReferenceHolder refHldr,
			ModelVersionModeratorInfo mmvInfo, EventResubmissionEntry event,
			EventProcessingResult eventProcessingResult)
			throws FailedEventHelperException {
		if (getLogger().isLoggable(Level.FINE)) {
			getLogger().entering(getLoggerName(), "replyAsProcessingSuccessToFailedEventManager"
				, new Object[]{event, eventProcessingResult});
		}
		
		final EventResubmissionResultImpl eventResubmissionResult =
			new EventResubmissionResultImpl(
					mmvInfo.getConfig().getModelID(),
					mmvInfo.getConfig().getModelVersion(),
					event.getHierarchyInstanceId());
		
		// This is the mirror of the failure reply. A forced-rollback result here throws
		// IllegalArgumentException before anything is sent.
		if (!eventProcessingResult.isForceRollback()) {
			eventResubmissionResult.setSuccessfullyProcessedEvents(
					Collections.singleton(event.getCorrelationID()));
		} else {
			throw new IllegalArgumentException("This method should only be called for processing successes");
		}
		
		if (getLogger().isLoggable(Level.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(),
				"replyAsProcessingSuccessToFailedEventManager",
				"Replying with result=" + eventResubmissionResult
				);
		}
		
		refHldr.getFailedEventHelper().reply(eventResubmissionResult);
		
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(WsLevel.FINER, getLoggerName(),
				"replyAsProcessingSuccessToFailedEventManager", "Exit");
		}
	}

	/**
	 * Resumes the hierarchy instance only if the Failed Event Manager reports it ready, both
	 * before and after taking the lock. The Failed Event Manager is marked first and the fragment
	 * cache second, both under the lock. If markAsResumed throws, the cache is left unchanged and
	 * the exception reaches the caller's outer catch.
	 */
	private void resumeHierarchyInstance(ReferenceHolder refHldr,
			ModelVersionModeratorInfo mmvInfo, String hierarchyInstanceId)
			throws FailedEventHelperException {
		if (getLogger().isLoggable(Level.FINE)) {
			getLogger().entering(getLoggerName(),
				"processMessagesInNormalState");
		}
		
		// Although we know that we will be checking isReadyToResume again right after getting
		// the lock, doing it here first would help improve concurrency.
		// It is acceptable for this to return bogus results because we check again
		// once we know we have the lock.
		final boolean mightBeReadyToResume =
			refHldr.getFailedEventHelper().isReadyToResume(
					mmvInfo.getConfig().getModelID(),
					mmvInfo.getConfig().getModelVersion(),
					hierarchyInstanceId);
		
		if (getLogger().isLoggable(Level.FINEST)) {
			getLogger().logp(Level.FINEST, getLoggerName(),
				"processMessagesInNormalState",
				"mightBeReadyToResume=" + mightBeReadyToResume
				);
		}
		
		if (mightBeReadyToResume) {
			// Obtain a lock on the fragment cache so that no other thread changes the
			// suspension state of this hierarchy instance meanwhile.
			
			if (getLogger().isLoggable(Level.FINEST)) {
				getLogger().logp(Level.FINEST, getLoggerName(),
					"processMessagesInNormalState",
					"waiting for fragment cache lock"
					);
			}

			// The lock is the monitor of the fragment cache object itself. It only excludes code
			// that synchronizes on the same cache instance.
			synchronized (mmvInfo.getFragmentCache()) {
				if (getLogger().isLoggable(Level.FINEST)) {
					getLogger().logp(Level.FINEST, getLoggerName(),
						"processMessagesInNormalState",
						"got fragment cache lock"
						);
				}
				
				// Now that we own the lock, check again to determine if this is ready to be
				// resumed.  It is possible that we are now NOT ready to be resumed because
				// another thread already handled the resume.
				final boolean readyToResume = refHldr.getFailedEventHelper().isReadyToResume(
						mmvInfo.getConfig().getModelID(),
						mmvInfo.getConfig().getModelVersion(),
						hierarchyInstanceId);
				
				if (getLogger().isLoggable(Level.FINEST)) {
					getLogger().logp(Level.FINEST, getLoggerName(),
						"processMessagesInNormalState",
						"readyToResume=" + readyToResume
						);
				}
				
				if (readyToResume) {
					// If ready to be resumed, first ensure that the Failed Event Manager
					// knows it is resuming.
					refHldr.getFailedEventHelper().markAsResumed(
							mmvInfo.getConfig().getModelID(),
							mmvInfo.getConfig().getModelVersion(),
							hierarchyInstanceId);
					
					// Next, ensure that the fragment cache knows it is in a resuming state.
					mmvInfo.getFragmentCache().resumeFragment(hierarchyInstanceId);
				}
				if (getLogger().isLoggable(Level.FINEST)) {
					getLogger().logp(Level.FINEST, getLoggerName(),
						"processMessagesInNormalState",
						"releasing fragment cache lock"
						);
				}
			}
		}
		
		if (getLogger().isLoggable(Level.FINE)) {
			getLogger().exiting(getLoggerName(),
				"processMessagesInNormalState"
				);
		}
	}

	/**
	 * Selects the event resubmission queue for this bean.
	 */
	@Override
	protected Queue getQ(ReferenceHolder refHldr) {
		return refHldr.getEventResubmissionQueue();
	}

	/**
	 * Selects the connection factory that belongs to the event resubmission queue.
	 */
	@Override
	protected QueueConnectionFactory getQCF(ReferenceHolder refHldr) {
		return refHldr.getEventResubmissionQueueConnectionFactory();
	}

}
