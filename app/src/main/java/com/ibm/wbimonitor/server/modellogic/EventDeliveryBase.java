package com.ibm.wbimonitor.server.modellogic;

import com.ibm.wbimonitor.repository.InstanceAccess;
import com.ibm.wbimonitor.server.base.EventParsingException;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.base.RoutingPartitionDeterminer;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventSequenceIndexEntry;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.ExceptionReportingBehavior;
import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.exception.NonProcessingException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerCreateException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerFindException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerRemoveException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerUpdateException;
import com.ibm.wbimonitor.server.common.interfaces.FragmentEntryPersistenceManager;
import com.ibm.wbimonitor.server.common.interfaces.ModelVersionInfo;
import com.ibm.wbimonitor.server.common.persistence.DMSEntryPersistenceManager;
import com.ibm.wbimonitor.server.common.persistence.EventSequenceIndexPersistenceManager;
import com.ibm.wbimonitor.server.common.persistence.EventSequenceIndexPersistenceManagerFactory;
import com.ibm.wbimonitor.server.common.returninfo.EventProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.EventProcessingResultSummary;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.moderator.TimeBasedTrigger;
import com.ibm.wbimonitor.server.moderator.util.ModelLogicEventMetadataImpl;
import com.ibm.wbimonitor.server.moderator.util.ModeratorEventMetadataJMSImpl;
import com.ibm.wbimonitor.server.moderator.util.ModeratorEventParserFactory;
import com.ibm.wbimonitor.server.wpstransfer.persistence.spi.WPSMCInstanceTransferPersistenceException;
import com.ibm.wbimonitor.server.wpstransfer.persistence.spi.WPSMCInstanceTransferPersistenceManager;
import com.ibm.wbimonitor.server.wpstransfer.persistence.spi.WPSMCInstanceTransferPersistenceManagerFactory;
import com.ibm.wbimonitor.server.wpstransfer.persistence.spi.WPSTransferTarget;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.util.XctUtils;
import com.ibm.wbimonitor.xsp.XPathCompiler;
import com.ibm.wbimonitor.xsp.XspException;
import com.ibm.wbimonitor.xsp.XspRuntimeException;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.Xct;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.wbiserver.xct.annotation.Attachment;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.NamingException;

/**
 * This base implementation of the EventDelivery session.
 */
public abstract class EventDeliveryBase implements SessionBean {
    /**
     * @see javax.ejb.SessionBean#ejbPassivate()
     */
    public void ejbPassivate() {

    }

    /**
     * @see javax.ejb.SessionBean#ejbRemove()
     */
    public void ejbRemove() {

    }

    public static final String COPYRIGHT = "Copyright IBM Corporation 2005, 2010."; //$NON-NLS-1$

    /**
     * An event key for time based trigger events.
     */
    private static final String TIME_BASED_TRIGGER_EVENT_DEFAULT_BATCH_KEY = "TimeBasedTriggerKey";//$NON-NLS-1$

    /**
     * A default event key for all events received via a direct method.
     */
    private static final String SIMPLE_STRING_EVENT_DEFAULT_BATCH_KEY = "StringEventKey";//$NON-NLS-1$

    /**
     * Shared by all instances of every subclass. It stays null until the first call to its getter.
     */
    private static EventSequenceIndexPersistenceManager eventSequenceIndexPersistenceManager = null;

    private static WPSMCInstanceTransferPersistenceManager wpsMCInstanceTransferPersistenceManager = null;

    /**
     * Get the FragmentEntryPersistenceManager for the given model version.
     * 
     * @param modelVersionInfo
     * @return access to persistent store for fragment entries
     */
    protected abstract FragmentEntryPersistenceManager getFragmentEntryPersistenceManager(ModelVersionInfo modelVersionInfo) throws NamingException;

    /**
     * Create or reuse if previously created an EventSequenceIndexPersistenceManager.
     * 
     * @param modelVersionInfo
     * @return access to persistent store for event sequence indexes
     */
    protected EventSequenceIndexPersistenceManager getEventSequenceIndexPersistenceManager(ModelVersionInfo modelVersionInfo) throws NamingException {
        // The manager is static, so every instance and model version shares it. It is built from
        // the first modelVersionInfo passed in, and later calls return it without looking at their
        // argument.
        synchronized (EventDeliveryBase.class) {
            if (eventSequenceIndexPersistenceManager == null) {
                eventSequenceIndexPersistenceManager = EventSequenceIndexPersistenceManagerFactory.create(
                        modelVersionInfo,
                        modelVersionInfo.getConfig().getConsumptionConfig().getSchemaName());
            } //if
            return eventSequenceIndexPersistenceManager;
        }
    }

    /**
     * Create or reuse if previously created a {@link WPSMCInstanceTransferPersistenceManager}
     * 
     * @return access to persistent store for WPS MC instance transfers
     */
    protected WPSMCInstanceTransferPersistenceManager getWPSMCInstanceTransferPersistenceManager() throws WPSMCInstanceTransferPersistenceException {
        // Static and shared like the event sequence index manager: it is created on the first call
        // and reused by every later call.
        synchronized (EventDeliveryBase.class) {
            if (wpsMCInstanceTransferPersistenceManager == null) {
                wpsMCInstanceTransferPersistenceManager = WPSMCInstanceTransferPersistenceManagerFactory.create();
            }
            return wpsMCInstanceTransferPersistenceManager;
        }
    }

    
    /**
     * Get the {@link MonitoringModel} for this event delivery.
     * @return
     */
    protected abstract MonitoringModel getMonitoringModel();

    /**
     * Get the XPath Compiler for this event delivery.
     * 
     * The returned object must be fully initialized in that its {@link XPathCompiler#compile(String)}
     * must function the same in all threads in which it is used.
     * 
     * @return xpath compiler
     */
    protected abstract XPathCompiler getXPathCompiler();

    /**
     * Get the XPath Compiler for this event delivery.
     * for Time Based Trigger Events.
     * 
     * The returned object must be fully initialized in that its {@link XPathCompiler#compile(String)}
     * must function the same in all threads in which it is used.
     * 
     * @return xpath compiler
     */
    protected abstract XPathCompiler getXPathCompilerForTimeBased();

    /**
     * Random number generator used to create value for this instance.
     */
    private static Random rand = new Random();
    /**
     * Value for this instance. Used while debugging.
     */
    private final int randomValue = rand.nextInt();

    /**
     * Get the Logger that should be used for this module.
     * @ibm-api
     */
    protected abstract Logger getLogger();

    /**
     * Get the Logger name that should be used for this module.
     * @ibm-api
     */
    protected abstract String getLoggerName();

    /**
     * Event processing for a single cbe
     * 
     * @param serializedEvent
     * @return processing result object
     * @ibm-api
     */
    public EventProcessingResult handle(byte[] serializedEvent, Config config) throws NonProcessingException{
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "handle(String cbe)", //$NON-NLS-1$
                "Entry: thisInstance=" + randomValue + "\n\tcbe=" + StringUtil.stringify(serializedEvent)); //$NON-NLS-1$ //$NON-NLS-2$
        }
        MonitoringModel mm = getMonitoringModel();

        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "handle(String cbe)", //$NON-NLS-1$
                "Exit. thisInstance=" + randomValue); //$NON-NLS-1$
        }
        // Delegates with the fixed batch key "StringEventKey". Prepare failures are handled there
        // according to the configured behavior.
        return handle(mm, serializedEvent, config);
    }

    /**
     * Event processing for a single cbe
     * 
     * @param preparedEvent
     * @return processing result object
     * @ibm-api
     */
    public EventProcessingResult handle(EventWrapper preparedEvent, Config config) {
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "handle(EventWrapper preparedWrapper)", //$NON-NLS-1$
                "Entry: thisInstance=" + randomValue + "\n\tcbe=" + StringUtil.stringify(preparedEvent)); //$NON-NLS-1$ //$NON-NLS-2$
        }
        MonitoringModel mm = getMonitoringModel();

        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "handle(EventWrapper preparedWrapper)", //$NON-NLS-1$
                "Exit. thisInstance=" + randomValue); //$NON-NLS-1$
        }
        // The wrapper is passed on as given, and nothing on this path calls prepare on it.
        try {
            return handle(mm, preparedEvent, annotate(preparedEvent.getContentAsString().getBytes("UTF-8"), null, -1L), config);
        } catch (IOException e) {
            throw new XspRuntimeException(e.toString(), e);
        }
    }

    /**
     * Process a batch of events correlated to the same MCI.
     * 
     * This will perform the following actions for the specified event nodes
     * <LI> translate each event into a EventWrapper object and process it
     * <LI> record the last event sequence index if extended out of order detection is active
     * <LI> remove the entries from the fragment table and log the results to the change log
     * <LI> check for transfer of MCs across model versions and initiate transfer if necessary
     * 
     * @param processedEventKeys list of {@link FragmentEntry} instances
     * @param modelVersionInfo ModelVersionInfo for this model version
     * @param processingModeForThisTran processing mode
     * @return summary of event processing
     * @ibm-api
     */
    public EventProcessingResultSummary handle(Collection<FragmentEntry> processedEventKeys,
                                               ModelVersionInfo modelVersionInfo,
                                               ModelVersionProcessingStrategy processingModeForThisTran)
        throws NonProcessingException {
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(),
                "handle(Collection<FragmentEntry> currValue)", //$NON-NLS-1$                      
                "Entry. thisInstance=" + this.randomValue + //$NON-NLS-1$
                    " processingModeForThisTran=" //$NON-NLS-1$
                    + processingModeForThisTran);
        }
        Config config = modelVersionInfo.getConfig();
        String instanceHIID = null;
        // Every entry gets its persistence manager before any event is processed, so a
        // NamingException here aborts the whole batch with nothing handled. After the loop,
        // instanceHIID holds the hierarchy instance ID of the last entry, or null for an empty
        // collection. The sequence index entry written below uses that value.
        for (FragmentEntry entry : processedEventKeys) {
            try {
                instanceHIID = entry.getHierarchyInstanceID();
                entry.setPersistenceManager(getFragmentEntryPersistenceManager(modelVersionInfo));
            } catch (NamingException ex) {
                FFDCFilter.processException(ex, getLoggerName() + "::" //$NON-NLS-1$
                    + "handle(Collection<FragmentEntry> currValue)", "0001", this, //$NON-NLS-1$ //$NON-NLS-2$
                    new Object[] { instanceHIID, processedEventKeys, config, processingModeForThisTran, modelVersionInfo });
                throw new NonProcessingException(ex);
            }
        }
        List<EventProcessingResult> results = new ArrayList<EventProcessingResult>(processedEventKeys.size());
        boolean error = false;
        // look up the monitoring model once and pass it through
        MonitoringModel mm = getMonitoringModel();
        for (FragmentEntry nextBatchKey : processedEventKeys) {
            // Opens an XCT context for this entry. The outer finally tests the same condition and
            // ends it, so each begin has one end, including when the loop breaks or continues.
            if (getXctLogger(config).isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Annotation eventXctAnnotation;
                Xct eventXct = Svc.Xct.current();
                // reuse the XCT id of the entry if it has one
                if (nextBatchKey.getXctId() != null) {
                    if (getLogger().isLoggable(Level.FINEST)) {
                        getLogger().logp(Level.FINEST, getLoggerName(), "handle(Collection<FragmentEntry> currValue)",//$NON-NLS-1$
                            "creating chain from " + nextBatchKey.getXctId()); //$NON-NLS-1$
                    }
                    // An entry that carries its own XCT ID starts a chain from that ID instead of
                    // the current context.
                    eventXct = Svc.Xct.make(nextBatchKey.getXctId());
                } //if
                eventXctAnnotation = new Annotation("WBM") //$NON-NLS-1$
                    .add(new Annotation("component").add("EventProcessing"), //$NON-NLS-1$ //$NON-NLS-2$
                        new Annotation("method").add("handle"), //$NON-NLS-1$ //$NON-NLS-2$
                        new Annotation("mmId").add(config.getModelId()), //$NON-NLS-1$
                        new Annotation("mmVersion").add(config.getModelVersion() + "")) //$NON-NLS-1$ //$NON-NLS-2$
                    .associate("hierarchyInstanceId", nextBatchKey.getHierarchyInstanceID()) //$NON-NLS-1$
                    .associate("eventId", nextBatchKey.getEventPersistenceKey()) //$NON-NLS-1$
                    .associate("eventName", nextBatchKey.getEventDisplayKey()); //$NON-NLS-1$
                eventXct.begin(eventXctAnnotation);

                // Attaches the raw event bytes to the annotation. If anything fails, the event is
                // logged as UTF-8 text to the XCT logger instead. A failure in that step logs the
                // throwable itself, so tracing never stops event processing. xctLogger is non-null
                // here because getXctLogger ran in the enclosing condition.
                if (Svc.Xct.collectsData()) {
                    try {
                        Attachment atm = new Attachment("FilteredEvent_", "xml");
                        OutputStream os = atm.getOutputStream();
                        os.write(nextBatchKey.getEvent());
                        os.close();

                        eventXctAnnotation.add(atm);
                    } catch (Throwable t) {
                        String filteredEvent = "";
                        try {
                            filteredEvent = new String(nextBatchKey.getEvent(), "UTF-8");

                            xctLogger.logp(Level.FINE, this.getClass().getName(), "handle(Collection<FragmentEntry> currValue)",//$NON-NLS-1$ 
                                "FilteredEvent\n" + filteredEvent); //$NON-NLS-1$
                        } catch (Throwable t1) {
                            xctLogger.logp(Level.FINE, this.getClass().getName(), "handle(Collection<FragmentEntry> currValue)",//$NON-NLS-1$ 
                                "FilteredEvent\n" + t1); //$NON-NLS-1$
                        }
                    }
                }
            } //if
            // The error check sits inside the try so the XCT context opened above for this entry
            // is still ended by the finally. Once an entry fails, no later entry is processed.
            try {
                // break out of for loop on error
                if (error)
                    break;
                // first figure out if preparing the event is necessary
                EventWrapper evtWrapper = nextBatchKey.getCachedEventWrapper();
                // A cached wrapper is reused only when pass-by-reference is off. Otherwise the
                // event is wrapped and prepared again from its bytes on every delivery.
                if (evtWrapper == null
                    || config.getCapabilityConfig().isPassByReference()) {
                    //wrap the cbe in an evt wrapper
                    evtWrapper = new EventWrapper(nextBatchKey.getEvent(), mm.getLoggerPrefix());
                    //seed eventBatchKey with a value we can use for failure reporting
                    evtWrapper.setEventBatchKey(nextBatchKey.getEventPersistenceKey() + "");//$NON-NLS-1$
                    try {
                        // A second, nested XCT context covers parsing only. The inner finally ends
                        // it before the outer one ends the per-entry context.
                        if (getXctLogger(config).isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                            Annotation eventXctAnnotation = new Annotation("WBM") //$NON-NLS-1$
                                .add(new Annotation("component").add("EventProcessing"), //$NON-NLS-1$ //$NON-NLS-2$
                                    new Annotation("method").add("parse_event"), //$NON-NLS-1$ //$NON-NLS-2$
                                    new Annotation("mmId").add(config.getModelId()), //$NON-NLS-1$
                                    new Annotation("mmVersion").add(config.getModelVersion() + "")) //$NON-NLS-1$ //$NON-NLS-2$
                                .associate("hierarchyInstanceId", nextBatchKey.getHierarchyInstanceID()) //$NON-NLS-1$
                                .associate("eventId", nextBatchKey.getEventPersistenceKey()) //$NON-NLS-1$
                                .associate("eventName", nextBatchKey.getEventDisplayKey()); //$NON-NLS-1$
                            Svc.Xct.begin(eventXctAnnotation);
                        }
                        evtWrapper.prepare(getXPathCompiler());
                    } catch (XspException ex) {
                        FFDCFilter.processException(ex, getLoggerName() + "::" //$NON-NLS-1$
                            + "handle(Collection<FragmentEntry> currValue)", "0002", this, //$NON-NLS-1$ //$NON-NLS-2$
                            new Object[] { nextBatchKey, instanceHIID, processedEventKeys, config, processingModeForThisTran, modelVersionInfo });
                        if (getXctLogger(config).isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                            Svc.Xct.current().annotate("failure", "" + ex); //$NON-NLS-1$ //$NON-NLS-2$
                        }
                        // The reaction to a failed prepare depends on configuration. With no
                        // behavior set, the failure propagates as NonProcessingException. SUPPRESS
                        // and REPORT skip the event: no result is added and the wrapper is not
                        // cached. FAIL adds a failing result, marks the transaction for rollback
                        // and stops the batch. Any other value falls through and processes the
                        // unprepared wrapper.
                        ExceptionReportingBehavior xpathExceptionBehavior = config.getErrorHandlingConfig().getEventDeliveryXPathEvaluationFailureBehavior();
                        // no behavior configured
                        if (xpathExceptionBehavior == null) {
                            throw new NonProcessingException(ex);
                        }
                        switch (xpathExceptionBehavior) {
                            case SUPPRESS:
                                if (getLogger().isLoggable(WsLevel.FINE)) {
                                    getLogger().logp(WsLevel.FINE, getLoggerName(), "handle(Collection<FragmentEntry> currValue)", //$NON-NLS-1$
                                        "xpath evalution failed for " + evtWrapper); //$NON-NLS-1$
                                }
                                // continue runs the inner finally and then the outer one, so both
                                // XCT contexts are closed.
                                continue;

                            case REPORT:
                                // log but return as success
                                if (getLogger().isLoggable(WsLevel.WARNING)) {
                                    LoggingUtil.logp(getLogger(), WsLevel.WARNING, getLoggerName(), "handle(Collection<FragmentEntry> currValue)", //$NON-NLS-1$
                                        "CWMRT2035W",
                                        new Object[] { config.getModelId(), "" + config.getModelVersion(), nextBatchKey.getHierarchyInstanceID(), evtWrapper.getEventBatchKey(), ex.toString() });
                                }
                                continue;

                            case FAIL:
                                if (getLogger().isLoggable(WsLevel.SEVERE)) {
                                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "handle(Collection<FragmentEntry> currValue)", //$NON-NLS-1$
                                        "CWMRT0209E",
                                        new Object[] { config.getModelId(), "" + config.getModelVersion(), nextBatchKey.getHierarchyInstanceID(), evtWrapper.getEventBatchKey(), ex.toString() });
                                }
                                // The failing result carries the entry's event, so the
                                // failure can be traced back to its fragment entry.
                                EventProcessingResult fakeResult = new EventProcessingResult(annotate(nextBatchKey));
                                fakeResult.setException(ex);
                                results.add(fakeResult);
                                getSessionContext().setRollbackOnly();
                                // The next iteration sees error and breaks, so no later entry is
                                // processed after a FAIL.
                                error = true;
                                continue;
                            default:
                                // unknown behavior: continue processing
                                break;
                        }
                    } finally {
                        if (getXctLogger(config).isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                            Svc.Xct.end(new Annotation("WBM")); //$NON-NLS-1$
                        } //if
                    }
                    // Only a wrapper that got through prepare, or the unknown-behavior
                    // fall-through, is cached for reuse by a later delivery of the same entry.
                    nextBatchKey.setCachedEventWrapper(evtWrapper);
                }
                if (!error) {
                    // The flag is set once the retry count reaches the limit. With a limit of 3,
                    // counts 0 to 2 give false and 3 or more give true.
                    evtWrapper.setExceededMaxRetries(nextBatchKey.getNoCorrelationMatchRetryCount() >= config.getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures());
                    EventProcessingResult result = handle(mm, evtWrapper, annotate(nextBatchKey), config);
                    if (getLogger().isLoggable(WsLevel.FINEST)) {
                        getLogger().logp(WsLevel.FINEST, getLoggerName(), "handle(Collection<FragmentEntry> currValue)",//$NON-NLS-1$
                            "results for " + nextBatchKey.getEventDisplayKey() + " are " + result);
                    }
                    results.add(result);
                    // A result that forces rollback marks the transaction rollback-only and stops
                    // the batch. The result itself stays in the list and is returned in the
                    // summary.
                    if (result.isForceRollback()) {
                        if (getLogger().isLoggable(WsLevel.FINE)) {
                            getLogger().logp(WsLevel.FINE, getLoggerName(), "handle(Collection<FragmentEntry> currValue)",//$NON-NLS-1$
                                "Processing FAILED!!!");//$NON-NLS-1$
                        }
                        getSessionContext().setRollbackOnly();
                        error = true;
                    }
                }
            } finally {
                if (getXctLogger(config).isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.end(new Annotation("WBM")); //$NON-NLS-1$
                } //if
            } //end of event processing try
        } // end of for loop on nodes
        // All post-processing happens only when every processed event succeeded: the sequence
        // index, fragment removal, change log and transfer.
        if (!error) {
            try {
                // Calling the getter may create the static manager, which is why NamingException
                // is caught below. The last sequence index is recorded only when extended
                // out-of-order detection is enabled and event reordering is on.
                if (getEventSequenceIndexPersistenceManager(modelVersionInfo) != null
                    && (!config.getControlFlags().isDisableExtendedOutOfOrderEventDetection()
                    && config.getCapabilityConfig().isEventReordering())) {
                    if (getLogger().isLoggable(WsLevel.FINEST)) {
                        getLogger().logp(WsLevel.FINEST, getLoggerName(), "handle(Collection<FragmentEntry> currValue)", //$NON-NLS-1$
                            "mark the last event sequence index for future use"); //$NON-NLS-1$
                    }
                    // first find the last event's seqIndex for the MCI from the set of processed events keys.
                    String lastEventSeqIdx = EventSequenceIndexEntry.findLastEventSequenceIndexEntry(getLogger(), getLoggerName(), processedEventKeys);

                    // The entry is stamped with the current time and keyed by the HIID of the last
                    // fragment entry in the batch.
                    EventSequenceIndexEntry esieForLastKnownSeqId = new EventSequenceIndexEntry(instanceHIID, System.currentTimeMillis(), lastEventSeqIdx);
                    if (getLogger().isLoggable(WsLevel.FINEST)) {
                        getLogger().logp(WsLevel.FINEST, getLoggerName(), "handle(Collection<FragmentEntry> currValue)", //$NON-NLS-1$
                            "marking the event sequence index of the last reordered event as " + esieForLastKnownSeqId); //$NON-NLS-1$
                    } //if
                    getEventSequenceIndexPersistenceManager(modelVersionInfo).setForHIID(esieForLastKnownSeqId);
                } //if - persistence manager exists
            } catch (PersistenceManagerCreateException ex) {
                FFDCFilter.processException(ex, getLoggerName() + "::" //$NON-NLS-1$
                    + "handle(Collection<FragmentEntry> currValue)", "0003", this, //$NON-NLS-1$ //$NON-NLS-2$
                    new Object[] { processedEventKeys, modelVersionInfo, processingModeForThisTran });
                throw new NonProcessingException(ex);
            } catch (PersistenceManagerUpdateException ex) {
                FFDCFilter.processException(ex, getLoggerName() + "::" //$NON-NLS-1$
                    + "handle(Collection<FragmentEntry> currValue)", "0004", this, //$NON-NLS-1$ //$NON-NLS-2$
                    new Object[] { processedEventKeys, modelVersionInfo, processingModeForThisTran });
                throw new NonProcessingException(ex);
            } catch (PersistenceManagerFindException ex) {
                FFDCFilter.processException(ex, getLoggerName() + "::" //$NON-NLS-1$
                    + "handle(Collection<FragmentEntry> currValue)", "0005", this, //$NON-NLS-1$ //$NON-NLS-2$
                    new Object[] { processedEventKeys, modelVersionInfo, processingModeForThisTran });
                throw new NonProcessingException(ex);
            } catch (NamingException ex) {
                FFDCFilter.processException(ex, getLoggerName() + "::" //$NON-NLS-1$
                    + "handle(Collection<FragmentEntry> currValue)", "0006", this, //$NON-NLS-1$ //$NON-NLS-2$
                    new Object[] { processedEventKeys, modelVersionInfo, processingModeForThisTran });
                throw new NonProcessingException(ex);
            }

            // only remove event keys for the SERIAL_MT and SCALABLE strategies.
            if ((processingModeForThisTran.name().equals(ModelVersionProcessingStrategy.SERIAL_MT.name()))
                || (processingModeForThisTran.name().equals(ModelVersionProcessingStrategy.SCALABLE.name()))) {

                try {
                    // now that we know that we successfully processed these events. lets remove them from the table.
                    getFragmentEntryPersistenceManager(modelVersionInfo).removeAll(processedEventKeys);

                    if (getLogger().isLoggable(WsLevel.FINEST)) {
                        getLogger().logp(WsLevel.FINEST, getLoggerName(), "handle(Collection<FragmentEntry> currValue)",//$NON-NLS-1$
                            "We succeeded processing, mark DMS as such.");//$NON-NLS-1$
                    }
                    // The change log is written only after removeAll returned. A removal failure
                    // therefore skips the change log entry and raises NonProcessingException.
                    DMSEntryPersistenceManager.insertIntoChangeLog(config, getLogger(), getLoggerName(), results);
                } catch (javax.naming.NamingException ex) {
                    FFDCFilter.processException(ex, getLoggerName() + "::" //$NON-NLS-1$
                        + "handle(Collection<FragmentEntry> currValue)", "0008", this, //$NON-NLS-1$ //$NON-NLS-2$
                        new Object[] { processedEventKeys, modelVersionInfo, processingModeForThisTran });
                    throw new NonProcessingException(ex);
                } catch (PersistenceManagerRemoveException ex) {
                    FFDCFilter.processException(ex, getLoggerName() + "::" //$NON-NLS-1$
                        + "handle(Collection<FragmentEntry> currValue)", "0007", this, //$NON-NLS-1$ //$NON-NLS-2$
                        new Object[] { processedEventKeys, modelVersionInfo, processingModeForThisTran });
                    throw new NonProcessingException(ex);
                } catch (SQLException ex) {
                    FFDCFilter.processException(ex, getLoggerName() + "::" //$NON-NLS-1$
                        + "handle(Collection<FragmentEntry> currValue)", "0009", this, //$NON-NLS-1$ //$NON-NLS-2$
                        new Object[] { processedEventKeys, modelVersionInfo, processingModeForThisTran });
                    throw new NonProcessingException(ex);
                }

            } else {
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "handle(Collection<FragmentEntry> currValue)",//$NON-NLS-1$
                        "No work for this processing strategy");//$NON-NLS-1$
                }
            }
            // capture and act on WPS instance transfer
            try {
                for (FragmentEntry entry : processedEventKeys) {
                    // Only the first transfer source event in the batch is examined. The break at
                    // the end of this block leaves the loop after it, whether or not a transfer
                    // happened.
                    if (entry.isTransferSourceEvent()) {
                        if (getLogger().isLoggable(WsLevel.FINEST)) {
                            getLogger().logp(WsLevel.FINEST, getLoggerName(), "handle(Collection<FragmentEntry> currValue)", //$NON-NLS-1$
                                "found transfer event!  " + entry); //$NON-NLS-1$
                        }
                        //retrieve targetMMVersion to see if we can even do this transfer
                        String wpsTemplatePrefix = entry.getTransferTargetWPSTemplateName();
                        String wpsTemplateURI = entry.getTransferTargetWPSValidFrom();
                        // The best target is chosen by model ID together with the WPS template
                        // name and valid-from value carried on the entry. A null target means no
                        // version is available to move to.
                        WPSTransferTarget bestTargetModel = getWPSMCInstanceTransferPersistenceManager().getBestWPSTransferTargetForBPELProcessTemplate(
                            modelVersionInfo.getConfig().getModelId(), wpsTemplatePrefix, wpsTemplateURI);
                        Long targetMMVersion = null;
                        if (bestTargetModel != null) {
                            targetMMVersion = bestTargetModel.getMmVersion();
                        }
                        if (getLogger().isLoggable(WsLevel.FINEST)) {
                            getLogger().logp(WsLevel.FINEST, getLoggerName(), "handle(Collection<FragmentEntry> currValue)", //$NON-NLS-1$
                                "targetMMVersion=" + targetMMVersion);
                        }
                        if (targetMMVersion != null) {
                            //find MciId that this event correlated to
                            for (AbstractHierarchyEntry eel : getMonitoringModel().getRootEventEntries()) {
                                String mcdId = eel.getMCDefinitionID();
                                List<Long> mciIds = eel.listWPSProcessInstances(annotate(entry));
                                if (getLogger().isLoggable(WsLevel.FINEST)) {
                                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "handle(Collection<FragmentEntry> currValue)", //$NON-NLS-1$
                                        "found matching MCIs=" + mciIds);
                                }
                                //transfer all, if any
                                for (Long mciId : mciIds) {
                                    if (getLogger().isLoggable(WsLevel.FINEST)) {
                                        getLogger().logp(WsLevel.FINEST, getLoggerName(), "handle(Collection<FragmentEntry> currValue)", //$NON-NLS-1$
                                            "transfering mci=" + mciId);
                                    }
                                    transferInstance(modelVersionInfo.getConfig().getModelId(), modelVersionInfo.getConfig().getModelVersion(), targetMMVersion, mcdId, mciId);
                                }
                            }
                        } else {
                            //see if suppresed
                            if (config.getErrorHandlingConfig().getNoTransferTargetBehavior() == ExceptionReportingBehavior.SUPPRESS) {
                                if (getLogger().isLoggable(WsLevel.FINE)) {
                                    LoggingUtil.logp(getLogger(), WsLevel.FINE, getLoggerName(), "handle(Collection<FragmentEntry> currValue)", //$NON-NLS-1$
                                        "hiid=" + entry.getEventDisplayKey() + //$NON-NLS-1$
                                            " targetTemplate=" + entry.getTransferTargetWPSTemplateName() + //$NON-NLS-1$
                                            " targetVersion=" + entry.getTransferTargetWPSValidFrom(), new Object[] {}); //$NON-NLS-1$
                                }
                            } else {
                                if (getLogger().isLoggable(WsLevel.SEVERE)) {
                                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "handle(Collection<FragmentEntry> currValue)", //$NON-NLS-1$
                                        "CWMRT0205E", new Object[] { modelVersionInfo.getConfig().getModelId(),
                                        modelVersionInfo.getConfig().getModelVersion() + //$NON-NLS-1$ 
                                            "", entry.getEventDisplayKey(), entry.getTransferTargetWPSTemplateName(), //$NON-NLS-1$ 
                                        entry.getTransferTargetWPSValidFrom() });
                                }
                                // see if fail  
                                if (config.getErrorHandlingConfig().getNoTransferTargetBehavior() == ExceptionReportingBehavior.FAIL) {
                                    // Results of this entry's event get an exception attached, which
                                    // makes the returned summary unsuccessful. All results stay in
                                    // the list.
                                    error = true;
                                    for (EventProcessingResult result : results) {
                                        if (getLogger().isLoggable(WsLevel.FINEST)) {
                                            getLogger().logp(WsLevel.FINEST, getLoggerName(), "handle(Collection<FragmentEntry> currValue)", //$NON-NLS-1$
                                                "eventID=" + entry.getEventPersistenceKeyAsLong() + " resultID= " + result.getAnnotatedEvent().getModeratorEventMetadata().getEventPersistenceId());
                                        }
                                        // mark every result of this event as failed
                                        if (Objects.equals(entry.getEventPersistenceKeyAsLong(), result.getAnnotatedEvent().getModeratorEventMetadata().getEventPersistenceId())) {
                                            result.setException(new OMRuntimeException("No target MM version was found for this event!"));
                                        }
                                    }
                                }
                            }
                        }
                        // only the first transfer event is acted on
                        break;
                    }
                }
            } catch (Exception e) {
                // Any exception from the transfer step is recorded and rethrown as
                // NonProcessingException, including OMRuntimeException from transferInstance.
                FFDCFilter.processException(e, this.getClass().getName(), "0013", this, //$NON-NLS-1$ //$NON-NLS-2$
                    new Object[] { processedEventKeys, modelVersionInfo, processingModeForThisTran });
                throw new NonProcessingException(e);
            }
        }
        // A result that forces rollback, from processing or from the transfer check, makes the
        // summary report false.
        EventProcessingResultSummary ret = new EventProcessingResultSummary();
        for (EventProcessingResult result : results) {
            ret.addResult(result);
        }
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "handle(Collection<FragmentEntry> currValue)", //$NON-NLS-1$
                "Exit. thisInstance=" + randomValue + //$NON-NLS-1$
                    " ret=" + ret); //$NON-NLS-1$
        }
        return ret;
    }

    /**
     * The event of a fragment entry as the model's event entries read it.
     */
    private static AnnotatedEvent annotate(FragmentEntry entry) {
        Long assignedSequenceIndex = entry.getAssignedSequenceIndex();
        return annotate(entry.getEvent(), entry.getEventPersistenceKeyAsLong(), assignedSequenceIndex == null ? -1L : assignedSequenceIndex);
    }

    /**
     * An event with the parser that the model generated for it.
     */
    private static AnnotatedEvent annotate(byte[] event, Long eventPersistenceId, long assignedSequenceIndex) {
        return new AnnotatedEvent(event, ModeratorEventParserFactory.getInstance().createEventParser(event),
            new ModeratorEventMetadataJMSImpl(eventPersistenceId, assignedSequenceIndex), new ModelLogicEventMetadataImpl());
    }

    /**
     * Transfer instance across MM boundaries.  Use as callback for event correlation from previous MM to the new
     * target MM.
     * 
     * @param modelID
     * @param sourceModelVersion
     * @param targetModelVersion
     * @param mcDefId
     * @param mciId
     * @throws OMRuntimeException
     */
    private void transferInstance(String modelID, long sourceModelVersion, long targetModelVersion, String mcDefId, long mciId) throws OMRuntimeException {
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "transferInstance", //$NON-NLS-1$
                "Entry: mmID=" + modelID + " sourceVersion=" + sourceModelVersion + " targetVersion=" + //$NON-NLS-1$ //$NON-NLS-2$
                    targetModelVersion + " mcDefID=" + mcDefId + " mciID=" + mciId); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
        try {
            // Any failure from the repository transfer is wrapped in OMRuntimeException for the
            // caller.
            new InstanceAccess().transferInstance(modelID, sourceModelVersion, targetModelVersion, mcDefId, mciId);
        } catch (Exception e) {
            FFDCFilter.processException(e, this.getClass().getName(), "0015", this, //$NON-NLS-1$
                new Object[] { modelID, sourceModelVersion, targetModelVersion, mcDefId, mciId });
            throw new OMRuntimeException(e);
        }
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "transferInstance", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * Handle a time based trigger event
     * 
     * @param timeOfEvent Time to be used for the event.
     * @param hierarchyInstanceIDsWithoutCriticalPath list of HIIDs that should not be updated on critical path
     * @param mcInstanceIDsWithoutCriticalPath list of MCI IDs that should not be updated on critical path
     * @param config configuration
     * @return processing result summary
     * @ibm-api
     */
    public EventProcessingResultSummary handleTimeBasedTriggerEvent(final long timeOfEvent,
                                                                    final List<String> hierarchyInstanceIDsWithoutCriticalPath,
                                                                    final List<Long> mcInstanceIDsWithoutCriticalPath,
                                                                    final Config config) throws NonProcessingException {
        ///////////////////////////////////////
        // create the empty event wrapper.
        ///////////////////////////////////////
        final MonitoringModel mm = getMonitoringModel();
        // pass an empty byte array. we will not need to do a prepare on this type of event.
        EventWrapper preparedEventWrapper = new EventWrapper(new byte[] {}, mm.getLoggerPrefix());
        //set the creation time.
        preparedEventWrapper.setCreationTime(timeOfEvent);
        //set the event batch key on the event wrapper.
        preparedEventWrapper.setEventBatchKey(TIME_BASED_TRIGGER_EVENT_DEFAULT_BATCH_KEY);
        // The wrapper holds an empty byte array and is never prepared. The entries read the time
        // from the time-based trigger event built below.
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "handleTimeBasedTriggerEvent()", //$NON-NLS-1$
                "Entry. thisInstance=" + this.randomValue + " event=" + preparedEventWrapper + " untouchableHierarchyInstanceIDs=" + hierarchyInstanceIDsWithoutCriticalPath + " untouchableMCInstanceIDs=" + mcInstanceIDsWithoutCriticalPath);
        }

        // success starts true, so a model with no interested event entries counts as successful
        // and still writes a change log entry.
        boolean success = true;
        ///////////////////////////////////////
        // create the event processing result
        ///////////////////////////////////////
        AnnotatedEvent hiddenEvent = TimeBasedTrigger.createTimeBasedTriggerEvent(timeOfEvent);
        EventProcessingResult result = new EventProcessingResult(hiddenEvent);

        //process time based trigger events
        for (AbstractHierarchyEntry ee : mm.getInterestedEventEntries()) {
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), "handleTimeBasedTriggerEvent()", "Checking event in : " + ee.getClass().getName());
            }
            MCDefinitionProcessingResult mcDefResult = ee.filterAndHandleTimeBasedTriggers(hiddenEvent, hierarchyInstanceIDsWithoutCriticalPath,
                RoutingPartitionDeterminer.FULL_RANGE, config, null);
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), "handleTimeBasedTriggerEvent()", "MCDefResult=" + mcDefResult);
            }

            result.addMCDefResult(mcDefResult);
            // success reflects the entry just handled. The loop stops at the first forced
            // rollback, so after the loop it is false exactly when one occurred.
            success = !mcDefResult.isForceRollback();
            if (success) {
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "handleTimeBasedTriggerEvent()", //$NON-NLS-1$
                        "After Checking event in : " + ee.getClass().getName()); //$NON-NLS-1$
                }
            } else {
                if (getLogger().isLoggable(WsLevel.FINE)) {
                    getLogger().logp(WsLevel.FINE, getLoggerName(), "handleTimeBasedTriggerEvent()",//$NON-NLS-1$
                        "Processing FAILED!!!");//$NON-NLS-1$
                }
                // Entries after the failing one are not consulted. Their MC definition results are
                // missing from the returned result.
                break;
            }
        }
        //success is only set if processing was successful for all relevant events.
        if (success) {
            try {
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "handleTimeBasedTriggerEvent()",//$NON-NLS-1$
                        "We succeeded processing, mark as such.");//$NON-NLS-1$
                }
                // One change log entry is written for the whole trigger, holding the results of
                // every MC definition.
                DMSEntryPersistenceManager.insertIntoChangeLog(config, getLogger(), getLoggerName(), result);
            } catch (javax.naming.NamingException ex) {
                FFDCFilter.processException(ex, getLoggerName() + "::" //$NON-NLS-1$
                    + "handleTimeBasedTriggerEvent()", "0010", this, //$NON-NLS-1$
                    new Object[] { timeOfEvent, hierarchyInstanceIDsWithoutCriticalPath, mcInstanceIDsWithoutCriticalPath, config });
                throw new NonProcessingException(ex);
            } catch (SQLException ex) {
                FFDCFilter.processException(ex, getLoggerName() + "::" //$NON-NLS-1$
                    + "handleTimeBasedTriggerEvent()", "0011", this, //$NON-NLS-1$
                    new Object[] { timeOfEvent, hierarchyInstanceIDsWithoutCriticalPath, mcInstanceIDsWithoutCriticalPath, config });
                throw new NonProcessingException(ex);
            }
        }
        // No rollback is marked here. The caller learns of a failure only through the success flag
        // and the results in the summary.
        EventProcessingResultSummary ret = new EventProcessingResultSummary();
        ret.addResult(result);
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "handleTimeBasedTriggerEvent()", //$NON-NLS-1$
                "Exit. thisInstance=" + this.randomValue); //$NON-NLS-1$
        }
        return ret;
    }

    /**
     * Raw events received directly get the fixed batch key "StringEventKey".
     */
    private EventProcessingResult handle(MonitoringModel mm, byte[] cbe, Config config) throws NonProcessingException {
        return handle(mm, cbe, SIMPLE_STRING_EVENT_DEFAULT_BATCH_KEY, config);
    }

    /**
     * Process all the MC Definitions with an interest in the event.
     * 
     * @param mm monitoring model
     * @param cbe cbe as XML
     * @param batchKey key to be used for the batch of events
     * @return results for events processed
     * @throws NonProcessingException
     */
    private EventProcessingResult handle(MonitoringModel mm, byte[] cbe, String batchKey, Config config) throws NonProcessingException {
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "handle(MonitoringModel mm, String cbe)", //$NON-NLS-1$
                "Entry: thisInstance=" + randomValue + "\n\tcbe=" + StringUtil.stringify(cbe)); //$NON-NLS-1$ //$NON-NLS-2$
        }
        //wrap the cbe in an evt wrapper
        EventWrapper evtWrapper = new EventWrapper(cbe, mm.getLoggerPrefix());
        //seed eventBatchKey with a value we can use for failure reporting
        evtWrapper.setEventBatchKey(batchKey);
        // Unlike the batch path, SUPPRESS and REPORT do not skip the event. They break out of the
        // switch and the unprepared wrapper is still handed to the event entries. Only FAIL
        // returns early.
        try {
            evtWrapper.prepare(getXPathCompiler());
        } catch (XspException ex) {
            FFDCFilter.processException(ex, getLoggerName() + "::" //$NON-NLS-1$
                + "handle(MonitoringModel mm, String cbe)", "0012", this, //$NON-NLS-1$ //$NON-NLS-2$
                new Object[] { batchKey, evtWrapper, config, mm, cbe });
            ExceptionReportingBehavior xpathExceptionBehavior = config.getErrorHandlingConfig().getEventDeliveryXPathEvaluationFailureBehavior();
            // no behavior configured
            if (xpathExceptionBehavior == null) {
                // With no failure behavior configured, the caller gets NonProcessingException and
                // nothing is processed.
                throw new NonProcessingException(ex);
            }
            switch (xpathExceptionBehavior) {
                case SUPPRESS:
                    if (getLogger().isLoggable(WsLevel.FINE)) {
                        getLogger().logp(WsLevel.FINE, getLoggerName(), "handle(MonitoringModel mm, String cbe)", //$NON-NLS-1$
                            "xpath evalution failed for " + evtWrapper); //$NON-NLS-1$
                    }
                    break;

                case REPORT:
                    // log but return as success
                    if (getLogger().isLoggable(WsLevel.WARNING)) {
                        // The HIID slot in the message is an empty string because a directly
                        // delivered event has no fragment entry.
                        LoggingUtil.logp(getLogger(), WsLevel.WARNING, getLoggerName(), "handle(MonitoringModel mm, String cbe)", //$NON-NLS-1$
                            "CWMRT2035W",
                            new Object[] { config.getModelId(), "" + config.getModelVersion(), "", evtWrapper.getEventBatchKey(), ex.toString() });
                    }
                    break;

                case FAIL:
                    if (getLogger().isLoggable(WsLevel.SEVERE)) {
                        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "handle(MonitoringModel mm, String cbe)", //$NON-NLS-1$
                            "CWMRT0209E",
                            new Object[] { config.getModelId(), "" + config.getModelVersion(), "", evtWrapper.getEventBatchKey(), ex.toString() });
                    }

                    // FAIL marks the transaction rollback-only and returns a failing result
                    // instead of throwing, so the caller still gets a result object.
                    EventProcessingResult fakeResult = new EventProcessingResult(annotate(cbe, null, -1L));
                    fakeResult.setException(ex);
                    getSessionContext().setRollbackOnly();
                    if (getLogger().isLoggable(WsLevel.FINER)) {
                        getLogger().logp(WsLevel.FINER, getLoggerName(), "handle(MonitoringModel mm, String cbe)", //$NON-NLS-1$
                            "Exit. xpath eval failure! thisInstance=" + randomValue); //$NON-NLS-1$
                    }
                    return fakeResult;

                default:
                    // unknown behavior: continue processing
                    break;
            }

        }

        EventProcessingResult ret = handle(mm, evtWrapper, annotate(cbe, null, -1L), config);
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "handle(MonitoringModel mm, String cbe)", //$NON-NLS-1$
                "Exit. thisInstance=" + randomValue); //$NON-NLS-1$
        }
        return ret;
    }

    /**
     * Runs the event through every interested event entry in order and stops at the first entry
     * that forces a rollback. The local success flag only controls the loop and logging. Callers
     * read the outcome from isForceRollback on the returned result. This method never marks the
     * transaction itself.
     */
    private EventProcessingResult handle(MonitoringModel mm, EventWrapper wrapper, AnnotatedEvent annotatedEvent, Config config) {
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "handle(MonitoringModel mm, EventWrapper wrapper)", //$NON-NLS-1$
                "Entry: thisInstance=" + randomValue + "\n\tcbe=" + StringUtil.stringify(wrapper)); //$NON-NLS-1$ //$NON-NLS-2$
        }
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), "handle(MonitoringModel mm, EventWrapper wrapper)", //$NON-NLS-1$
                "Config=" + config); //$NON-NLS-1$
        }
        boolean success = false;
        String batchKey = wrapper.getEventBatchKey();

        ///////////////////////////////////////
        // create the event processing result
        ///////////////////////////////////////
        EventProcessingResult result = new EventProcessingResult(annotatedEvent);
        //delegate to the event entries.
        for (AbstractHierarchyEntry ee : mm.getInterestedEventEntries()) {
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), "handle(MonitoringModel mm, EventWrapper wrapper)", "Checking event in : " + ee.getClass().getName());
            }
            MCDefinitionProcessingResult mcDefResult;
            try {
                mcDefResult = ee.filterAndHandle(annotatedEvent, config, null);
            } catch (EventParsingException ex) {
                FFDCFilter.processException(ex, getLoggerName() + "::" //$NON-NLS-1$
                    + "handle(MonitoringModel mm, EventWrapper wrapper)", "0016", this, //$NON-NLS-1$ //$NON-NLS-2$
                    new Object[] { batchKey, wrapper, config, mm });
                result.setException(ex);
                break;
            }
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), "handle(MonitoringModel mm, EventWrapper wrapper)", "MCDefResult=" + mcDefResult);
            }

            // Each MC definition result is added before the rollback check, so the failing one is
            // included in the returned result.
            result.addMCDefResult(mcDefResult);
            success = !mcDefResult.isForceRollback();
            if (success) {
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "handle(MonitoringModel mm, EventWrapper wrapper)", //$NON-NLS-1$
                        "After Checking event in : " + ee.getClass().getName()); //$NON-NLS-1$
                }
            } else {
                if (getLogger().isLoggable(WsLevel.FINE)) {
                    getLogger().logp(WsLevel.FINE, getLoggerName(), "handle(MonitoringModel mm, EventWrapper wrapper)",//$NON-NLS-1$
                        "Processing FAILED!!!");//$NON-NLS-1$
                }
                break;
            }
        }

        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "handle(MonitoringModel mm, EventWrapper wrapper)", //$NON-NLS-1$
                "Exit. thisInstance=" + randomValue); //$NON-NLS-1$
        }
        return result;
    }

    /**
     * Returns true as soon as any root event entry lists at least one transferred MCI for this
     * fragment. Returns false when none do or there are no root entries. OMRuntimeException is
     * rethrown as NonProcessingException.
     */
    public boolean isWPSInstanceTransferred(FragmentEntry fragmentEntry) throws NonProcessingException {
        try {
            for (AbstractHierarchyEntry eel : getMonitoringModel().getRootEventEntries()) {
                List<Long> mciIds = eel.listTransferredWPSProcessInstances(annotate(fragmentEntry));
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "isWPSInstanceTransferred", "found matching MCIs=" + mciIds);
                }
                if (!mciIds.isEmpty()) {
                    return true;
                }
            }
        } catch (OMRuntimeException e) {
            FFDCFilter.processException(e, this.getClass().getName(), "0014", this, //$NON-NLS-1$
                new Object[] { fragmentEntry });
            throw new NonProcessingException(e);
        }
        return false;
    }

    /**
     * Tracing logger used for XCT 
     */
    private static volatile Logger xctLogger = null;
    private static Object xctLoggerLock = new Object();

    /**
     * Double-checked creation of the static XCT logger. Its name comes from the model ID and
     * version of the first config seen, and later calls return that logger whatever config they
     * pass.
     */
    protected Logger getXctLogger(Config config) {
        if (xctLogger == null) {
            synchronized (xctLoggerLock) {
                if (xctLogger == null) {
                    xctLogger = XctUtils.determineMMVersionBasedXctLoggerName(config.getModelId(), config.getModelVersion(), this);
                }
            }
        }
        return xctLogger;
    }

    /**
     * Standard session bean method.
     * 
     * @ibm-api
     */
    public void ejbCreate() throws CreateException {
        // empty
    }

    /**
     * Standard session bean method.
     * 
     * @ibm-api
     */
    public void ejbActivate() { // NOPMD
        // empty
    }

    /**
     * Set by the container through setSessionContext. The batch and single-event paths call
     * setRollbackOnly on it, so it must be set before any handle method runs.
     */
    private SessionContext sessionCtx = null;

    /**
     * Standard session bean method.
     * 
     * @ibm-api
     */
    public SessionContext getSessionContext() {
        return sessionCtx;
    }

    /**
     * Standard session bean method.
     * 
     * @ibm-api
     */
    public void setSessionContext(SessionContext ctx) {
        sessionCtx = ctx;
    }

}
