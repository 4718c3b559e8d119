/*
 * Abstract EJB session bean that sends moderator failures to the error queue (ErrorQ) and the
 * unrecoverable-event queue (DeadQ). Subclasses supply a logger, a logger name and a
 * ReferenceHolder, which gives the monitoring model id and version from config and the fragment
 * persistence manager. Each public operation gets its queue from the factory on every call, scopes
 * the call to the configured model, reports any failure to FFDC and throws it again wrapped in
 * FailedEventHelperException. submitFailedEvents pairs fragments with processing results by
 * position, turns each pair into a FailedEventEntryImpl, stores them, and only then deletes the
 * fragments.
 */
package com.ibm.wbimonitor.observationmgr.runtime.moderator.util;

import com.ibm.wbimonitor.deadq.exceptions.DeadQException;
import com.ibm.wbimonitor.deadq.spi.DeadQ;
import com.ibm.wbimonitor.deadq.spi.DeadQFactory;
import com.ibm.wbimonitor.deadq.spi.UnrecoverableEventEntry;
import com.ibm.wbimonitor.errorq.exceptions.ErrorQException;
import com.ibm.wbimonitor.errorq.spi.ErrorQ;
import com.ibm.wbimonitor.errorq.spi.ErrorQFactory;
import com.ibm.wbimonitor.errorq.spi.EventResubmissionResult;
import com.ibm.wbimonitor.errorq.spi.FailedEventEntry;
import com.ibm.wbimonitor.observationmgr.runtime.EventProcessingResult;
import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.ws.ffdc.FFDCFilter;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public abstract class FailedEventHelperBeanBase implements SessionBean {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

	private static final long serialVersionUID = -6503646754846813837L;
	
	private Logger logger;
	private final String LOGGER_NAME;
	private SessionContext sessionContext;

	/**
	 * These abstract methods run while the superclass is being constructed, before any subclass
	 * field initializers. A subclass implementation must not depend on its own instance fields,
	 * which would still be null or zero at that point.
	 */
	public FailedEventHelperBeanBase() {
		logger = getLogger();
		LOGGER_NAME = getLoggerName();
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void ejbRemove() {
	}

	public void setSessionContext(SessionContext sessionContext) {
		this.sessionContext = sessionContext;
	}

	/** Returns the context associated with this session. */
	private SessionContext getSessionContext() {
		return sessionContext;
	}

	public void ejbCreate() throws CreateException {
	}

	protected abstract Logger getLogger();

	protected abstract String getLoggerName();
	
	protected abstract ReferenceHolder getReferenceHolder();

	/**
	 * Nothing is cached here, so every operation asks the factory again.
	 */
	private ErrorQ  getFailedEventManager() throws ErrorQException {
		return ErrorQFactory.getErrorQ();
	}

	private FragmentEntryPersistenceManager  getFragmentEntryPersistenceManager() {
		return getReferenceHolder().getFragmentEntryPersistenceManager();
	}

	private String  getMonitoringModelId() {
		return getReferenceHolder().getConfig().getModelId();
	}

	private long  getMonitoringModelVersion() {
		return getReferenceHolder().getConfig().getModelVersion();
	}
	
	private DeadQ getUnrecoverableEventManager() throws DeadQException {
		return DeadQFactory.getDeadQ();
	}
	
	/**
	 * The result is always true. The only work done is the entry and exit tracing.
	 */
	public boolean isFailedEventManagerEnabled() {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(LOGGER_NAME, "isFailedEventManagerEnabled"); //$NON-NLS-1$
		}
        boolean result = true;
        if (logger.isLoggable(Level.FINER)) {
			logger.exiting(LOGGER_NAME, "isFailedEventManagerEnabled", result); //$NON-NLS-1$
		}
        return result;
	}
	
	public void submitFailedEvents(
			Collection<FragmentEntry> fragmentEntries,
			Collection<EventProcessingResult> eventProcessingResults) 
			throws FailedEventHelperException {
		
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(LOGGER_NAME, "submitFailedEvents", new Object[]{fragmentEntries, eventProcessingResults}); //$NON-NLS-1$
		}
		
		// The entries are added to the error queue before the fragments are removed. If the add
		// throws, removeAll is never reached and the fragments stay in persistence.
		try {
			
			getFailedEventManager().addFailedEvents(
					getMonitoringModelId(), 
					getMonitoringModelVersion(),
					buildFailedEventEntries(fragmentEntries, eventProcessingResults));
			
			getFragmentEntryPersistenceManager().removeAll(
					fragmentEntries);
			
		} catch (Throwable t) {
			// Each public method passes its own probe id, from 0001 to 0006, so an FFDC record can
			// be traced to the site that raised it.
			FFDCFilter.processException(t, getLoggerName()+"::"+"submitFailedEvents", "0001", this);  //$NON-NLS-1$  //$NON-NLS-2$
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, "submitFailedEvents", "stacktrace", t); //$NON-NLS-1$ $$NON-NLS-2$
			}
			throw new FailedEventHelperException(t);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(LOGGER_NAME, "submitFailedEvents"); //$NON-NLS-1$
		}
	}

	private FailedEventEntry buildFailedEventEntry(FragmentEntry fragment, EventProcessingResult result) {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(LOGGER_NAME, "buildFailedEventEntry", new Object[]{fragment, result}); //$NON-NLS-1$
		}
		
		FailedEventEntryImpl fentry = null;
		String evt = fragment.getEvent();
		long consumptionTime = fragment.getEventConsumptionTime();
		String sequenceNumber = fragment.getEventSequenceNumber();
		// The fault time is when the entry is built, not when the event was consumed.
		long now = System.currentTimeMillis();
		String suid = fragment.getGlobalUniqueInstanceID();
		String rootInstanceId =	fragment.getHierarchyInstanceID();
		
		// Nothing below assigns these two, so every entry carries null for the creation time and
		// the extension name.
		Long eventCreationTime = null;
		String extensionName = null;
        String faultSummary = null;
		String faultDetails = null;

		// With a message-less exception the summary falls back to the class name. For example, a
		// NullPointerException whose message is null or only whitespace gives the summary
		// "NullPointerException". The details are always the full stack trace.
		if ((result != null) && (result.getFailureCausingException() != null)) {
            faultSummary = result.getFailureCausingException().getMessage();
			if (faultSummary == null || faultSummary.trim().length() == 0) {
				faultSummary = result.getFailureCausingException().getClass().getSimpleName();
			}
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, LOGGER_NAME, "buildFailedEventEntry", "fault summary = {0}", faultSummary);  //$NON-NLS-1$  //$NON-NLS-2$
			}
			faultDetails =  StringUtil.getStackTrace(result.getFailureCausingException());
		}
		
		if (faultSummary == null) {
			// A fragment with no matching result gets the localized message info.0008, with the
			// root instance id filled in as argument {0}.
			if (result == null) {
				faultSummary = MessageFormat.format(logger.getResourceBundle().getString("info.0008"), rootInstanceId);
			} else {
				faultSummary = " ";  //$NON-NLS-1$
			}
		}
		// a single blank space is used when a result exists but gives no fault summary

		fentry = new FailedEventEntryImpl(
				rootInstanceId,
				evt,
				suid,
				consumptionTime,
				sequenceNumber,
				faultSummary,
				faultDetails,
				now,
				eventCreationTime,
				extensionName);
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(LOGGER_NAME, "buildFailedEventEntry", fentry); //$NON-NLS-1$
		}
		return fentry;
	}

	private Collection<FailedEventEntry> buildFailedEventEntries(
			Collection<FragmentEntry> fragments,
			Collection<EventProcessingResult> results) {
		
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(LOGGER_NAME, "buildFailedEventEntries", new Object[]{fragments, results}); //$NON-NLS-1$
		}
		
		// A null results collection is treated as empty, so every fragment gets the info.0008
		// summary.
		if (results == null) {
			results = Collections.emptyList();
		}

		// LinkedList keeps the entries in the fragments' iteration order.
		Collection<FailedEventEntry> coll =
			new LinkedList<FailedEventEntry>();
		
		// The pairing is by position: the nth fragment gets the nth result. Surplus results are
		// ignored. With 3 fragments and 1 result, fragments two and three get a null result and
		// therefore the info.0008 summary.
		Iterator<FragmentEntry> fragmentIter = fragments.iterator();
		Iterator<EventProcessingResult> resultIter = results.iterator();
		
		while (fragmentIter.hasNext()) {
			coll.add(buildFailedEventEntry(
					fragmentIter.next(), 
					resultIter.hasNext()? resultIter.next(): null));
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(LOGGER_NAME, "buildFailedEventEntries", coll); //$NON-NLS-1$
		}
		
		return coll;
	}

	/**
	 * Only ErrorQException is wrapped here. Runtime exceptions from the queue or the config lookup
	 * pass through unchanged.
	 */
	public Collection<String> getFailedRootInstanceIds() throws FailedEventHelperException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(LOGGER_NAME, "getFailedRootInstanceIds");  //$NON-NLS-1$
		}
		Collection<String> failedRootInstanceIds = null;
		
		try {
			failedRootInstanceIds = getFailedEventManager().listFailedRootInstanceIds(
					getMonitoringModelId(), 
					getMonitoringModelVersion());
			
		} catch (ErrorQException e) {
			FFDCFilter.processException(e, getLoggerName()+"::"+"getFailedRootInstanceIds", "0002", this);  //$NON-NLS-1$  //$NON-NLS-2$
			throw new FailedEventHelperException(e);
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(LOGGER_NAME, "getFailedRootInstanceIds", failedRootInstanceIds);  //$NON-NLS-1$
		}
		return failedRootInstanceIds;
	}

	/**
	 * The model id is taken from the argument, not from config, so this can act on a model other
	 * than the bean's own.
	 */
	public void moveFailedRootInstanceIds(
			String monitoringModelId,
			long fromMonitoringModelVersion,
			long toMonitoringModelVersion
			) throws FailedEventHelperException {
	
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(LOGGER_NAME, "moveFailedRootInstanceIds",  //$NON-NLS-1$
					new Object[]{monitoringModelId, fromMonitoringModelVersion, toMonitoringModelVersion});
		}
		
		try {
			getFailedEventManager().moveFailedRootInstanceIds(
					monitoringModelId, 
					fromMonitoringModelVersion, 
					toMonitoringModelVersion);
			
		} catch (ErrorQException e) {
			FFDCFilter.processException(e, getLoggerName()+"::"+"moveFailedRootInstanceIds", "0003", this);   //$NON-NLS-1$  //$NON-NLS-2$
			throw new FailedEventHelperException(e);
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(LOGGER_NAME, "moveFailedRootInstanceIds");  //$NON-NLS-1$
		}
	}
	
	/**
	 * The result is passed to the error queue unchanged.
	 */
	public void reply(
			EventResubmissionResult reply) throws FailedEventHelperException {
		
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(LOGGER_NAME, "reply", reply);  //$NON-NLS-1$
		}
		
		try {
			getFailedEventManager().reply(reply);
			
		} catch (ErrorQException e) {
			FFDCFilter.processException(e, getLoggerName()+"::"+"reply", "0004", this);  //$NON-NLS-1$  //$NON-NLS-2$
			throw new FailedEventHelperException(e);
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(LOGGER_NAME, "reply");  //$NON-NLS-1$
		}
	}
	
	/**
	 * Returns whatever correlation id the queue gives back for resubmitting this instance's failed
	 * events.
	 */
	public String resubmitEventsForResumeProcessing(String instanceId)
			throws FailedEventHelperException {
		
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(LOGGER_NAME, "resubmitEventsForResumeProcessing", instanceId);  //$NON-NLS-1$
		}
		
		String correlId = null;
		
		try {
			correlId = getFailedEventManager().resubmitEventsForResumeProcessing(
					getMonitoringModelId(),
					getMonitoringModelVersion(),
					instanceId);
			
		} catch (ErrorQException e) {
			FFDCFilter.processException(e, getLoggerName()+"::"+"resubmitEventsForResumeProcessing", "0005", this);   //$NON-NLS-1$  //$NON-NLS-2$
			throw new FailedEventHelperException(e); 
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(LOGGER_NAME, "resubmitEventsForResumeProcessing", correlId);   //$NON-NLS-1$
		}
		return correlId;
	}

	public void submitUnrecoverableEvent(UnrecoverableEventEntry event) throws FailedEventHelperException {
		
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(LOGGER_NAME, "submitUnrecoverableEvent", event);  //$NON-NLS-1$
		}
		
		try {
			
			// The single event is wrapped in an immutable one-element collection because the DeadQ
			// call takes a batch.
			Collection<UnrecoverableEventEntry> coll = 
				Collections.<UnrecoverableEventEntry>singleton(event);
			
			getUnrecoverableEventManager().addUnrecoverableEvents(
					getMonitoringModelId(), 
					getMonitoringModelVersion(),
					coll);
			
		} catch (DeadQException e) {
			FFDCFilter.processException(e, getLoggerName()+"::"+"submitUnrecoverableEvent", "0006", this);  //$NON-NLS-1$  //$NON-NLS-2$
			throw new FailedEventHelperException(e);
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(LOGGER_NAME, "submitUnrecoverableEvent");  //$NON-NLS-1$
		}
	}
	
}
