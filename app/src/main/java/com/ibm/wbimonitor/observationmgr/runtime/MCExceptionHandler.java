/*
 * Reports error conditions found while processing a monitoring event: correlation mismatches,
 * missing or multiple parents, out-of-range numbers and runtime failures. Each handler logs a
 * localized severe message built from the model and context identity, asks createCbeEvent (which
 * uses createCBE) for a situation event, and sends it through a lazily cached EventSource running
 * as the system user. For the correlation, parent and number handlers, the subclass's Config
 * decides what happens next: the soft setting sends the event in the current transaction and
 * returns, while the hard setting sends it in a separate transaction and then throws a typed
 * exception. The static lastErroneousMessageGUID, shared by every instance, stops the same inbound
 * event GUID from being reported twice in a row. setCurrentEvent must be called before any handler
 * that reads the current event's global instance id.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.ceiaccess.EventSource;
import com.ibm.wbimonitor.observationmgr.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.observationmgr.exception.MultipleParentsFoundException;
import com.ibm.wbimonitor.observationmgr.exception.NoCorrelationMatchException;
import com.ibm.wbimonitor.observationmgr.exception.NumberOutOfRangeException;
import com.ibm.wbimonitor.observationmgr.exception.OMCEIException;
import com.ibm.wbimonitor.observationmgr.exception.OMEJBException;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.exception.OneCorrelationMatchException;
import com.ibm.wbimonitor.observationmgr.exception.ParentNotFoundException;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.security.core.ContextManagerFactory;

import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.ejb.CreateException;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.Situation;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

/**
 * Subclasses supply the model and context identity through the abstract getters, and the Config
 * that picks hard or soft handling. This class owns event building, sending and the once-per-GUID
 * bookkeeping.
 */
public abstract class MCExceptionHandler {
    
    /**
     * Field COPYRIGHT
     */
    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2006.";
    
    /**
     * Field lastErroneousMessageGUID, used to save the GUID of the last CBE
     * is in error, used to vary the way errors are handled
     */
    private static String lastErroneousMessageGUID = "<No GUID's Yet>";
    /**
     * Field loggerName
     */
    private String loggerName = null;
    /**
     * Field logger
     */
    private Logger logger = this.getLogger();
    /**
     * Field resourceBundle
     */
    private ResourceBundle resourceBundle =
        ResourceBundle.getBundle(
            "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
    /**
     * Field sqlName
     */
    protected String sqlName = null;

    /**
     * The inbound event being handled. Its CBE's global instance id fills slot 7 of every log
     * parameter array and drives the once-per-GUID check. Its creation time stamps each new CBE,
     * and its canonical XML is embedded in each situation event. Most handlers dereference it
     * without a null check, so it must be set first.
     */
    protected EventWrapper currentEvent;

    /**
     * Field fEventSource
     */
    protected EventSource fEventSource = null;
    
    /**
     * Read again on every handler call, not cached. The treat...AsHard flags choose between a
     * separate-transaction send followed by an exception and a plain in-transaction send.
     * isNoMoreCreate also gates the no-correlation and no-parent handlers.
     */
    public abstract Config getConfig();

    /**
     * This getter and the other identity getters feed both the positional severe-log parameters
     * and the context data elements that createCBE adds to every event.
     */
    public abstract String getModelID();

    /**
     * Method getModelName.
     * @return String
     */
    public abstract String getModelName();

    /**
     * Method getModelVersion.
     * @return String
     */
    public abstract String getModelVersion();

    /**
     * Method getContextID.
     * @return String
     */
    public abstract String getContextID();

    /**
     * Method getContextName.
     * @return String
     */
    public abstract String getContextName();

    /**
     * When this returns null, createCBE leaves out the ContextID context data element. The value
     * is still logged in parameter slot 6.
     */
    public abstract String getInstanceID();

    /**
     * Field hostname
     */
    protected String hostname = null;

    /**
     * Method getEventSource.
     * @return EventSource
     * @throws OMEJBException
     */
    protected EventSource getEventSource() throws OMEJBException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
            	WsLevel.FINER,
            	loggerName,
            	"getEventSource()",
            	"Entry");
        }

        // The EventSource is created on first use and cached in fEventSource. Both send paths and
        // the three calls in createCBE reuse that one instance afterwards.
        if (fEventSource == null) {
            try {
                fEventSource = new EventSource();
            } catch (CreateException e) {
		// A CreateException is recorded through FFDCFilter and logged, then rethrown as
		// OMEJBException. fEventSource stays null, so the next call tries to create the source
		// again.
		FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler.getEventSource", "399", this);
                if (logger.isLoggable(WsLevel.SEVERE))
                    logger.logp(WsLevel.SEVERE, loggerName, "getEventSource()", "Exception Occured", e);
                throw new OMEJBException("Error in creating EventSource", e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                WsLevel.FINER,
                loggerName,
                "getEventSource()",
                "Exit: retVal=" + fEventSource);
        }

        return fEventSource;
    }

    /**
     * Method handleNumberOutOfRange.
     * @param metricName
     * @param value
     * @throws NumberOutOfRangeException
     */
    protected void handleNumberOutOfRange(String metricName, String value)
        throws NumberOutOfRangeException {
        
    	// Ten positional parameters for message key sev.0027, in this order: model id, model name,
    	// model version, context id, context name, SQL name, instance id, inbound event GUID,
    	// metric name, value. The logger's resource bundle resolves the key and fills placeholders
    	// by index, so the order matters.
    	Object[] logParams = new Object[10];
    	logParams[0] = this.getModelID();
    	logParams[1] = this.getModelName();
    	logParams[2] = this.getModelVersion();
    	logParams[3] = this.getContextID();
    	logParams[4] = this.getContextName();
    	logParams[5] = this.getSQLName();
    	logParams[6] = this.getInstanceID();
    	logParams[7] = this.currentEvent.getCBE().getGlobalInstanceId();
    	logParams[8] = metricName;
    	logParams[9] = value;
       	if (logger.isLoggable(WsLevel.SEVERE))
        	logger.logp(
                WsLevel.SEVERE,
                loggerName,
                "handleNumberOutOfRange(String metricName, String value)",
                "sev.0027",
                logParams);
                
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                WsLevel.FINER,
                loggerName,
                "handleNumberOutOfRange(String metricName, String value)",
                "Entry:\n\tmetricName="
                    + metricName
                    + "\n\tinstanceId="
                    + this.getInstanceID()
                    + "\n\tvalue="
                    + value);
        }

        CommonBaseEvent cbe = null;
        try {
            // The ExceptionMessage text comes from bundle key Amsev.0008. Severity 40 and priority
            // 50 are stored on the CBE as shorts by createCbeEvent.
            cbe =
                createCbeEvent(
                    "com.ibm.wbimonitor.NumberOutOfRange",
                    resourceBundle.getString(
                        "Amsev.0008"),
                    40,
                    50);

            // Both the offending metric name and its raw string value travel as extended
            // properties on the situation event.
            CBEUtil.setExtendedProperty(cbe, "MetricName", metricName);
            CBEUtil.setExtendedProperty(cbe, "NumberValue", value);

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(
                    WsLevel.FINEST,
                    loggerName,
                    "handleNumberOutOfRange(String metricName, String value)",
                    "sending event to CEI");
            }

            // If Treat Number Out of Range as Hard exception then send on sperate transaction, 
            // but only do it the first time thorugh for each typeGUID
            if (this.getConfig().treatNumberOutOfRangeAsHard()) {
				
            	// The placeholder keeps the equals call below from throwing if the shared static
            	// field is ever null.
            	if (lastErroneousMessageGUID == null)
					lastErroneousMessageGUID = "<GUID RESET>";

				// Trace: the first hard failure for event G finds a different stored GUID, so the
				// CBE goes out in its own transaction and G is recorded. A second failure for G
				// sends nothing, yet the exception below is still thrown. A null GUID never equals
				// the stored string, so it is reported every time and the stored value is left as
				// it was.
				if(!lastErroneousMessageGUID.equals(currentEvent.getCBE().getGlobalInstanceId())) {
                	this.sendEventInSeperateTx(cbe);
					lastErroneousMessageGUID = (currentEvent.getCBE().getGlobalInstanceId() != null) ? currentEvent.getCBE().getGlobalInstanceId() : lastErroneousMessageGUID ;
				}
            } else
                this.sendEvent(cbe);

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(
                    WsLevel.FINER,
                    loggerName,
                    "handleNumberOutOfRange(String metricName, String value)",
                    "CBE sent successfully to the CEI....");
            }

        } catch (OMRuntimeException e) {
		FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler.handleMultipleCorrelationMatches", "570", this);
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(
                    WsLevel.SEVERE,
                    loggerName,
                    "handleNumberOutOfRange(String metricName, String value)",
                    "sev.0029",
                    new Object[] { e.toString()});
            }
            // The send failure is wrapped in an unchecked RuntimeException, so it reaches callers
            // outside the declared NumberOutOfRangeException.
            throw new RuntimeException(e);
        }

        // In hard mode the method always ends by throwing, even when the CBE was skipped as a
        // repeat, so the caller sees every failure. In soft mode it falls through to the exit
        // trace and returns normally.
        if (this.getConfig().treatNumberOutOfRangeAsHard()) {
            throw new NumberOutOfRangeException();
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                    WsLevel.FINER,
                    loggerName,
                    "handleNumberOutOfRange(String metricName, String value)",
                    "Exit");
        }
    }

    /**
     * Method handleNumberOutOfRange.
     * @param value
     * @throws NumberOutOfRangeException
     */
    protected void handleNumberOutOfRange(String value)
            throws NumberOutOfRangeException {
    	// Nine parameters for sev.0028: the same eight identity fields as the two-argument
    	// variant, with the value in the last slot because no metric name is known here.
    	Object[] logParams = new Object[9];
    	logParams[0] = this.getModelID();
    	logParams[1] = this.getModelName();
    	logParams[2] = this.getModelVersion();
    	logParams[3] = this.getContextID();
    	logParams[4] = this.getContextName();
    	logParams[5] = this.getSQLName();
    	logParams[6] = this.getInstanceID();
    	logParams[7] = this.currentEvent.getCBE().getGlobalInstanceId();
    	logParams[8] = value;        	
        
        if (logger.isLoggable(WsLevel.SEVERE))
            logger.logp(
                WsLevel.SEVERE,
                loggerName,
                "handleNumberOutOfRange(String value)",
                "sev.0028",
                logParams);
                
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                WsLevel.FINER,
                loggerName,
                "handleNumberOutOfRange(String value)",
                "Entry:\n\tvalue="
                    + value);
        }

        CommonBaseEvent cbe = null;
        try {
            cbe =
                createCbeEvent(
                    "com.ibm.wbimonitor.NumberOutOfRange",
                    resourceBundle.getString(
                        "Amsev.0008"),
                    40,
                    50);

            // Only NumberValue is attached. Apart from that, this variant follows the same create,
            // send and throw path as the metric variant above.
            CBEUtil.setExtendedProperty(cbe, "NumberValue", value);

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(
                    WsLevel.FINEST,
                    loggerName,
                    "handleNumberOutOfRange(String value)",
                    "sending event to CEI");
            }

            // If Treat Number Out of Range as Hard exception then send on sperate transaction, 
            // but only do it the first time thorugh for each typeGUID
            if (this.getConfig().treatNumberOutOfRangeAsHard()) {
            	if (lastErroneousMessageGUID == null)
					lastErroneousMessageGUID = "<GUID RESET>";
					
				// The same GUID comparison as the metric variant. The stored GUID is updated only
				// after sendEventInSeperateTx returns without throwing.
				if(!lastErroneousMessageGUID.equals(currentEvent.getCBE().getGlobalInstanceId())) {
                	this.sendEventInSeperateTx(cbe);
					lastErroneousMessageGUID = (currentEvent.getCBE().getGlobalInstanceId() != null) ? currentEvent.getCBE().getGlobalInstanceId() : lastErroneousMessageGUID ; 
				}
            } else
                this.sendEvent(cbe);

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(
                    WsLevel.FINER,
                    loggerName,
                    "handleNumberOutOfRange(String value)",
                    "CBE sent successfully to the CEI....");
            }

        } catch (OMRuntimeException e) {
		FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler.handleMultipleCorrelationMatches", "574", this);
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(
                    WsLevel.SEVERE,
                    loggerName,
                    "handleNumberOutOfRange(String value)",
                    "sev.0029",
                    new Object[] { e.toString()});
            }
            // As in the metric variant, send failures leave this method as an unchecked
            // RuntimeException wrapping the OMRuntimeException.
            throw new RuntimeException(e);
        }

        if (this.getConfig().treatNumberOutOfRangeAsHard()) {
            throw new NumberOutOfRangeException();
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                    WsLevel.FINER,
                    loggerName,
                    "handleNumberOutOfRange(String value)",
                    "Exit");
        }
    }

  /**
   * Method handleMultipleCorrelationMatches.
   * @param eventEntryName
   * @param contextIds
   * @throws OMRuntimeException
   */
    protected void handleMultipleCorrelationMatches(
        String eventEntryName,
        List contextIds)
            throws OMRuntimeException {
    	// Slot 9 holds the candidate context ids rendered as one string by StringUtil.stringify,
    	// for message sev.0002.
    	Object[] logParams = new Object[10];
    	logParams[0] = this.getModelID();
    	logParams[1] = this.getModelName();
    	logParams[2] = this.getModelVersion();
    	logParams[3] = this.getContextID();
    	logParams[4] = this.getContextName();
    	logParams[5] = this.getSQLName();
    	logParams[6] = this.getInstanceID();
    	logParams[7] = this.currentEvent.getCBE().getGlobalInstanceId();
    	logParams[8] = eventEntryName;
    	logParams[9] = StringUtil.stringify(contextIds);
        
        if (logger.isLoggable(WsLevel.SEVERE))
            logger.logp(
                WsLevel.SEVERE,
                loggerName,
                "handleMultipleCorrelationMatches(String eventEntryName, List contextIds)",
                "sev.0002",
                logParams);
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                WsLevel.FINER,
                loggerName,
                "handleMultipleCorrelationMatches(String eventEntryName, List contextIds)",
                "Entry:\n\teventEntryName="
                    + eventEntryName
                    + "n\tcontextIds="
                    + contextIds);
        }

        CommonBaseEvent cbe = null;
        try {
            cbe =
                createCbeEvent(
                    "com.ibm.wbimonitor.MultipleCorrelationMatches",
                    resourceBundle.getString(
                        "Amsev.0003"),
                    40,
                    50);

            // toArray copies the ids into a String array of exactly the list's size. Any element
            // that is not a String raises ArrayStoreException. For example, ids [c1, c2] become a
            // two-element array for the multi-valued ContextID property, and an empty list gives a
            // zero-length array.
            String[] contexts = new String[contextIds.size()];
            contextIds.toArray(contexts);

            CBEUtil.setExtendedProperty(cbe, "ContextID", contexts);
            CBEUtil.setExtendedProperty(
                cbe,
                "InboundEventName",
                eventEntryName);

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(
                    WsLevel.FINEST,
                    loggerName,
                    "handleMultipleCorrelationMatches(String eventEntryName, List contextIds)",
                    "sending event to CEI");
            }

            // If Treat Multi Correlation Matches as Hard exception then send on sperate transaction, 
            // but only do it the first time thorugh for each typeGUID
            if (this.getConfig().treatMultipleCorrelationAsHard()) {
            	if (lastErroneousMessageGUID == null)
					lastErroneousMessageGUID = "<GUID RESET>";
					
				// Hard mode reports each inbound GUID once in a separate transaction. Consecutive
				// repeats of the same GUID skip the send but still reach the exception thrown
				// after the try block.
				if(!lastErroneousMessageGUID.equals(currentEvent.getCBE().getGlobalInstanceId())) {
					this.sendEventInSeperateTx(cbe);
					lastErroneousMessageGUID = (currentEvent.getCBE().getGlobalInstanceId() != null) ? currentEvent.getCBE().getGlobalInstanceId() : lastErroneousMessageGUID ; 
				}
			} else
                this.sendEvent(cbe);

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(
                    WsLevel.FINER,
                    loggerName,
                    "handleMultipleCorrelationMatches(String eventEntryName, List contextIds)",
                    "CBE sent successfully to the CEI....");
            }

        } catch (OMRuntimeException e) {
		FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler.handleMultipleCorrelationMatches", "570", this);
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(
                    WsLevel.SEVERE,
                    loggerName,
                    "handleMultipleCorrelationMatches(String eventEntryName, List contextIds)",
                    "sev.0029",
                    new Object[] { e.toString()});
            }
            // Unlike the number handlers, this method rethrows the send failure unchanged, since
            // its declared throws clause is OMRuntimeException.
            throw e;
        }

        // This is thrown only after a successful send or a skipped repeat. A send failure has
        // already left the method through the catch block.
        if (this.getConfig().treatMultipleCorrelationAsHard()) {
            throw new MultipleCorrelationMatchesException();
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                WsLevel.FINER,
                loggerName,
                "handleMultipleCorrelationMatches(String eventEntryName, List contextIds)",
                "Exit");
        }
    }

    /**
     * Method handleOneCorrelationMatch.
     * @param eventEntryName
     * @param contextId
     * @throws OMRuntimeException
     */
    protected void handleOneCorrelationMatch(
        String eventEntryName,
        String contextId)
            throws OMRuntimeException {
    	// The layout matches the multiple-match handler, except that slot 9 is the single matching
    	// context id, for message sev.0004.
    	Object[] logParams = new Object[10];
    	logParams[0] = this.getModelID();
    	logParams[1] = this.getModelName();
    	logParams[2] = this.getModelVersion();
    	logParams[3] = this.getContextID();
    	logParams[4] = this.getContextName();
    	logParams[5] = this.getSQLName();
    	logParams[6] = this.getInstanceID();
    	logParams[7] = this.currentEvent.getCBE().getGlobalInstanceId();
    	logParams[8] = eventEntryName;
    	logParams[9] = contextId;
        
        if (logger.isLoggable(WsLevel.SEVERE))
            logger.logp(
                WsLevel.SEVERE,
                loggerName,
                "handleOneCorrelationMatch(String eventEntryName, String contextId)",
                "sev.0004",
                logParams);
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                WsLevel.FINER,
                loggerName,
                "handleOneCorrelationMatch(String eventEntryName, String contextId)",
                "Entry:\n\teventEntryName="
                    + eventEntryName
                    + "\n\tcontextId="
                    + contextId);
        }

        CommonBaseEvent cbe = null;
        try {
            cbe =
                createCbeEvent(
                    "com.ibm.wbimonitor.OneCorrelationMatch",
                    resourceBundle.getString(
                        "Amsev.0002"),
                    40,
                    50);

            // A single id is stored as a plain string ContextID property, not the array form used
            // when several contexts match.
            CBEUtil.setExtendedProperty(cbe, "ContextID", contextId);
            CBEUtil.setExtendedProperty(
                cbe,
                "InboundEventName",
                eventEntryName);

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(
                    WsLevel.FINEST,
                    loggerName,
                    "handleOneCorrelationMatch(String eventEntryName, String contextId)",
                    "sending event to CEI");
            }

            if (this.getConfig().treatOneCorrelationAsHard()) {
                // If treated as hard exception then send on a separate transaction,
                // but only the first time through for each GUID
 				if (lastErroneousMessageGUID == null)
					lastErroneousMessageGUID = "<GUID RESET>";
					
				// A repeat of the last recorded GUID skips the separate-transaction send.
				// OneCorrelationMatchException is still thrown below.
				if(!lastErroneousMessageGUID.equals(currentEvent.getCBE().getGlobalInstanceId())) {
					this.sendEventInSeperateTx(cbe);
					lastErroneousMessageGUID = (currentEvent.getCBE().getGlobalInstanceId() != null) ? currentEvent.getCBE().getGlobalInstanceId() : lastErroneousMessageGUID ; 
				}
            } else
                this.sendEvent(cbe);

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(
                    WsLevel.FINER,
                    loggerName,
                    "handleOneCorrelationMatch(String eventEntryName, String contextId)",
                    "CBE sent successfully to the CEI....");
            }

        } catch (OMRuntimeException e) {
		    FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler.handleOneCorrelationMatch", "516", this);
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(
                    WsLevel.SEVERE,
                    loggerName,
                    "handleOneCorrelationMatch(String eventEntryName, String contextId)",
                    "sev.0029",
                    new Object[] { e.toString()});
            }
            throw e;
        }

        // The exception follows the send in hard mode. Soft mode returns after the in-transaction
        // sendEvent.
        if (this.getConfig().treatOneCorrelationAsHard()) {
            throw new OneCorrelationMatchException();
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                WsLevel.FINER,
                loggerName,
                "handleOneCorrelationMatch(String eventEntryName, String contextId)",
                "Exit");
        }
    }

    /**
     * Method handleNoCorrelationMatches.
     * @param eventEntryName
     * @throws OMRuntimeException
     */
        protected void handleNoCorrelationMatches(String eventEntryName)
            throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                WsLevel.FINER,
                loggerName,
                "handleNoCorrelationMatches(String eventEntryName)",
                "Entry:\n\teventEntryName="
                    + eventEntryName);
        }

        // sent decides whether the condition is logged and a CBE emitted. throwException decides
        // whether NoCorrelationMatchException ends the call. The two are computed independently
        // from Config.
        boolean sent = false;
        boolean throwException = false;

        //send a CBE unless creation is disabled and the condition is not treated as hard
        if (!((this
            .getConfig()
            .isNoMoreCreate())
            && (!this.getConfig().isNoMoreCreate()
                || !this.getConfig().treatNoCorrelationAsHard())))
        {
            // The condition reduces as follows: sent is true whenever isNoMoreCreate is false, and
            // otherwise equals treatNoCorrelationAsHard. Trace: noMoreCreate=false gives true.
            // noMoreCreate=true with hard=false gives !(true && true), which is false.
            // noMoreCreate=true with hard=true gives !(true && false), which is true.
            sent = true;
        }

        //throw an exception only when creation is allowed and the condition is treated as hard
        if (!this
            .getConfig()
            .isNoMoreCreate()
            && this.getConfig().treatNoCorrelationAsHard()) {
            // Set only when creation is allowed and hard handling is configured. So
            // noMoreCreate=true with hard=true sends the CBE in the current transaction and
            // returns without throwing.
            throwException = true;
        } else if (
            this
                .getConfig()
                .isNoMoreCreate()) {
        }

        // When sent is false (noMoreCreate=true, hard=false), nothing is logged, no CBE is built
        // and currentEvent is never read. throwException is also false then, so only the entry and
        // exit traces run.
        if (sent) {
			Object[] logParams = new Object[9];
			logParams[0] = this.getModelID();
			logParams[1] = this.getModelName();
			logParams[2] = this.getModelVersion();
			logParams[3] = this.getContextID();
			logParams[4] = this.getContextName();
			logParams[5] = this.getSQLName();
			logParams[6] = this.getInstanceID();
			logParams[7] = this.currentEvent.getCBE().getGlobalInstanceId();
			logParams[8] = eventEntryName;
			        
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                    WsLevel.SEVERE,
                    loggerName,
                    "handleNoCorrelationMatches(String eventEntryName)",
                    "sev.0003",
                    logParams);
            
            CommonBaseEvent cbe = null;
            try {
                cbe =
                    createCbeEvent(
                        "com.ibm.wbimonitor.NoCorrelationMatches",
                        resourceBundle.getString(
                            "Amsev.0001"),
                        40,
                        50);

                CBEUtil.setExtendedProperty(
                    cbe,
                    "InboundEventName",
                    eventEntryName);

                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(
                        WsLevel.FINEST,
                        loggerName,
                        "handleNoCorrelationMatches(String eventEntryName)",
                        "sending event to CEI");
                }

                // throwException, not the raw config flag, selects the separate-transaction path.
                // This is why the noMoreCreate-with-hard case goes through sendEvent instead.
                if (throwException) {
            		// If treat no correlation matches as hard exception then send on sperate transaction, 
					// but only do it the first time thorugh for each typeGUID
					if (lastErroneousMessageGUID == null)
						lastErroneousMessageGUID = "<GUID RESET>";
						
					if(!lastErroneousMessageGUID.equals(currentEvent.getCBE().getGlobalInstanceId())) {
						this.sendEventInSeperateTx(cbe);
						lastErroneousMessageGUID = (currentEvent.getCBE().getGlobalInstanceId() != null) ? currentEvent.getCBE().getGlobalInstanceId() : lastErroneousMessageGUID ;
					}
                } else
                    this.sendEvent(cbe);

                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(
                        WsLevel.FINER,
                        loggerName,
                        "handleNoCorrelationMatches(String eventEntryName)",
                        "CBE sent successfully to the CEI....");
                }

            } catch (OMRuntimeException e) {
    	        FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler.handleNoCorrelationMatches", "544", this);
    	        if (logger.isLoggable(WsLevel.SEVERE)) {
                    logger.logp(
                        WsLevel.SEVERE,
                        loggerName,
                        "handleNoCorrelationMatches(String eventEntryName)",
                        "sev.0029",
                        new Object[] { e.toString()});
                }
                throw e;
            }
        }

        // Thrown after the send, including when the once-per-GUID check skipped sending for a
        // repeated event.
        if (throwException)
            throw new NoCorrelationMatchException();

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                WsLevel.FINER,
                loggerName,
                "handleNoCorrelationMatches(String eventEntryName)",
                "Exit");
        }
    }

    /**
     * Method handleParentNotFound.
     * @param eventEntryName
     * @throws OMRuntimeException
     */
    protected void handleParentNotFound(String eventEntryName)
        throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                WsLevel.FINER,
                loggerName,
                "handleParentNotFound(String eventEntryName)",
                "Entry:\n\teventEntryName="
                    + eventEntryName);
        }

        // The flag logic is the same as in handleNoCorrelationMatches, but keyed on
        // treatNoParentAsHard. For example, noMoreCreate=false with hard=true sets both flags, and
        // noMoreCreate=true with hard=false sets neither.
        boolean sent = false;
        boolean throwException = false;

        //send a CBE unless creation is disabled and the condition is not treated as hard
        if (!(this
            .getConfig()
            .isNoMoreCreate()
            && (!this.getConfig().isNoMoreCreate()
                || !this.getConfig().treatNoParentAsHard()))) {
            sent = true;
        }

        //throw an exception only when creation is allowed and the condition is treated as hard
        if (!this
            .getConfig()
            .isNoMoreCreate()
            && this.getConfig().treatNoParentAsHard()) {
            throwException = true;
        } else if (this
            .getConfig()
            .isNoMoreCreate()) {
        }

        // The logged parameters and message key sev.0022 are used only when a CBE is actually
        // sent. The nine slots end with the inbound event name.
        if (sent) {
        	Object[] logParams = new Object[9];
        	logParams[0] = this.getModelID();
        	logParams[1] = this.getModelName();
        	logParams[2] = this.getModelVersion();
        	logParams[3] = this.getContextID();
        	logParams[4] = this.getContextName();
        	logParams[5] = this.getSQLName();
        	logParams[6] = this.getInstanceID();
        	logParams[7] = this.currentEvent.getCBE().getGlobalInstanceId();
        	logParams[8] = eventEntryName;
        			
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                    WsLevel.SEVERE,
                    loggerName,
                    "handleParentNotFound(String eventEntryName)",
                    "sev.0022",
                    logParams);
            
            CommonBaseEvent cbe = null;
            try {
                cbe =
                    createCbeEvent(
                        "com.ibm.wbimonitor.NoParentFound",
                        resourceBundle.getString(
                            "Amsev.0004"),
                        40,
                        50);

                CBEUtil.setExtendedProperty(
                    cbe,
                    "InboundEventName",
                    eventEntryName);

                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(
                        WsLevel.FINEST,
                        loggerName,
                        "handleParentNotFound(String eventEntryName)",
                        "sending event to CEI");
                }

                // The separate transaction plus once-per-GUID check applies only when the
                // exception will follow. Every other sending case uses the current transaction.
                if (throwException) {
                	// If Treat No Parent as Hard exception then send on sperate transaction, 
					// but only do it the first time thorugh for each typeGUID
					if (lastErroneousMessageGUID == null)
						lastErroneousMessageGUID = "<GUID RESET>";
  					
					if(!lastErroneousMessageGUID.equals(currentEvent.getCBE().getGlobalInstanceId())) {
						this.sendEventInSeperateTx(cbe);
						lastErroneousMessageGUID = (currentEvent.getCBE().getGlobalInstanceId() != null) ? currentEvent.getCBE().getGlobalInstanceId() : lastErroneousMessageGUID ; 
					}
				} else
                    this.sendEvent(cbe);

                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(
                        WsLevel.FINER,
                        loggerName,
                        "handleParentNotFound(String eventEntryName)",
                        "CBE sent successfully to the CEI....");
                }

            } catch (OMRuntimeException e) {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler.handleParentNotFound", "491", this);
                if (logger.isLoggable(WsLevel.SEVERE)) {
                    logger.logp(
                        WsLevel.SEVERE,
                        loggerName,
                        "handleParentNotFound(String eventEntryName)",
                        "sev.0029",
                        new Object[] { e.toString()});
                }
                throw e;
            }
        }

        // Raised only when creation is allowed and no-parent is configured as hard. It comes after
        // the CBE send or a skipped repeat.
        if (throwException)
            throw new ParentNotFoundException();

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                WsLevel.FINER,
                loggerName,
                "handleParentNotFound(String eventEntryName)",
                "Exit");
        }
    }

    /**
     * Method handleMultipleParentFound.
     * @param eventEntryName
     * @param contextIds
     * @throws OMRuntimeException
     */
    protected void handleMultipleParentFound(
        String eventEntryName,
        List contextIds)
        throws OMRuntimeException {
    	// Slot 9 carries the stringified candidate parent context ids for message sev.0021.
    	Object[] logParams = new Object[10];
    	logParams[0] = this.getModelID();
    	logParams[1] = this.getModelName();
    	logParams[2] = this.getModelVersion();
    	logParams[3] = this.getContextID();
    	logParams[4] = this.getContextName();
    	logParams[5] = this.getSQLName();
    	logParams[6] = this.getInstanceID();
    	logParams[7] = this.currentEvent.getCBE().getGlobalInstanceId();
    	logParams[8] = eventEntryName;
    	logParams[9] = StringUtil.stringify(contextIds);
        		
        if (logger.isLoggable(WsLevel.SEVERE))
            logger.logp(
                WsLevel.SEVERE,
                loggerName,
                "handleMultipleParentFound(List contextIds)",
                "sev.0021",
                logParams);
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                WsLevel.FINER,
                loggerName,
                "handleMultipleParentFound(List contextIds)",
                "Entry:\n\tcontextIds="
                    + contextIds);
        }

        CommonBaseEvent cbe = null;
        try {
            cbe =
                createCbeEvent(
                    "com.ibm.wbimonitor.MultipleParentsFound",
                    resourceBundle.getString(
                        "Amsev.0005"),
                    40,
                    50);

            // Same conversion as for multiple correlation matches: elements must be Strings, and
            // an empty list yields an empty ContextID array.
            String[] contexts = new String[contextIds.size()];
            contextIds.toArray(contexts);

            CBEUtil.setExtendedProperty(cbe, "ContextID", contexts);
            CBEUtil.setExtendedProperty(
                cbe,
                "InboundEventName",
                eventEntryName);

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(
                    WsLevel.FINEST,
                    loggerName,
                    "handleMultipleParentFound(List contextIds)",
                    "sending event to CEI");
            }
            if (this.getConfig().treatMultipleParentAsHard()) {
                // If Treat Multiple Parents as Hard exception then send on sperate transaction, 
				// but only do it the first time thorugh for each typeGUID
            	if (lastErroneousMessageGUID == null)
					lastErroneousMessageGUID = "<GUID RESET>";

				// In hard mode, only the first consecutive failure of a given inbound GUID is
				// sent. The stored GUID advances after the send succeeds.
				if(!lastErroneousMessageGUID.equals(currentEvent.getCBE().getGlobalInstanceId())) {
                	this.sendEventInSeperateTx(cbe);
					lastErroneousMessageGUID = (currentEvent.getCBE().getGlobalInstanceId() != null) ? currentEvent.getCBE().getGlobalInstanceId() : lastErroneousMessageGUID ; 
				}
			} else
                this.sendEvent(cbe);

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(
                    WsLevel.FINER,
                    loggerName,
                    "handleMultipleParentFound(List contextIds)",
                    "CBE sent successfully to the CEI....");
            }

        } catch (OMRuntimeException e) {
		    FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler.handleMultipleParentFound", "544", this);
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(
                    WsLevel.SEVERE,
                    loggerName,
                    "handleMultipleParentFound(List contextIds)",
                    "sev.0029",
                    new Object[] { e.toString()});
            }
            throw e;
        }

        // MultipleParentsFoundException follows the send whenever multiple parents are configured
        // as hard, whether or not the send was skipped as a repeat.
        if (this.getConfig().treatMultipleParentAsHard()) {
            throw new MultipleParentsFoundException();
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                WsLevel.FINER,
                loggerName,
                "handleMultipleParentFound(List contextIds)",
                "Exit");
        }
    }

    /**
     * Method handleRuntimeException.
     * @param omrte
     * @throws OMRuntimeException
     */
    protected void handleRuntimeException(OMRuntimeException omrte)
            throws OMRuntimeException {
    	// Slot 8 holds the failure's toString text for message sev.0023. This array is logged on
    	// every call, even when the report itself is skipped as a repeat.
    	Object[] logParams = new Object[9];
    	logParams[0] = this.getModelID();
    	logParams[1] = this.getModelName();
    	logParams[2] = this.getModelVersion();
    	logParams[3] = this.getContextID();
    	logParams[4] = this.getContextName();
    	logParams[5] = this.getSQLName();
    	logParams[6] = this.getInstanceID();
    	logParams[7] = this.currentEvent.getCBE().getGlobalInstanceId();
    	logParams[8] = omrte.toString();
            	
        if (logger.isLoggable(WsLevel.SEVERE))
            logger.logp(
                WsLevel.SEVERE,
                loggerName,
                "handleRuntimeException(OMRuntimeException omrte)",
                "sev.0023",
                logParams);
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                WsLevel.FINER,
                loggerName,
                "handleRuntimeException(OMRuntimeException omrte)",
                "Entry:\n\tmcId="
                    + this.getInstanceID()
                    + "\n\tomrte="
                    + omrte);
        }

        CommonBaseEvent cbe = null;
        
		// Unlike the other handlers, no Config flag is consulted here: runtime failures are always
		// handled the once-per-GUID way.
		if(lastErroneousMessageGUID == null) 
			lastErroneousMessageGUID  = "<GUID RESET>";
		// Only report the first failure for each event GUID
		if(!lastErroneousMessageGUID.equals(currentEvent.getCBE().getGlobalInstanceId())) {
	        // Reporting happens only when the current GUID differs from the last recorded one. A
	        // repeat of the same event falls to the else branch, which only traces.
	        try {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(
						WsLevel.FINER,
						loggerName,
						"handleRuntimeException(OMRuntimeException omrte)", 
						"Runtime Exception was encountered while attempting first time processing of the event with the GUID:  "
							+ currentEvent.getCBE().getGlobalInstanceId() + ", Sending notification resending the Event Back to the CEI");
				}
            	            	
	            // Uses severity 70 and priority 70 instead of the 40 and 50 used by the other
	            // handlers. The text comes from bundle key Amsev.0006.
	            cbe = createCbeEvent(
	                    "com.ibm.wbimonitor.RuntimeException",
	                    resourceBundle.getString("Amsev.0006"), 70,
				    70);

				// The stack trace is cut to at most 1024 characters before being stored. A
				// 3000-character trace keeps its first 1024 characters, and a 600-character trace
				// is kept whole.
				String stackStrace = StringUtil.getStackTrace(omrte);
				
	            CBEUtil.setExtendedProperty(
	            	cbe,
	                "ExceptionStackTrace",
				stackStrace.substring(0,Math.min(1024,stackStrace.length())));

	            if (logger.isLoggable(WsLevel.FINEST)) {
	                logger.logp(
	                    WsLevel.FINEST,
	                    loggerName,
	                    "handleRuntimeException(OMRuntimeException omrte)",
	                    "sending event to CEI");
	            }
	            // If Runtime Exception Occured, then send on a sperate transaction
				sendEventInSeperateTx(cbe);

	            // The GUID is recorded only after sendEventInSeperateTx returns. If sending
	            // throws, nothing is recorded, and the next failure of the same event tries to
	            // report again.
	            if (logger.isLoggable(WsLevel.FINER)) {
	                logger.logp(WsLevel.FINER,
	                	loggerName,
	                    "handleRuntimeException(OMRuntimeException omrte)",
	                    "CBE sent successfully to the CEI....");
				}
				// Remember the GUID so this event is reported only once
				lastErroneousMessageGUID = (currentEvent.getCBE().getGlobalInstanceId() != null) ? currentEvent.getCBE().getGlobalInstanceId() : lastErroneousMessageGUID ;
	        } catch (OMRuntimeException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler.handleRuntimeException", "570", this);
	            if (logger.isLoggable(WsLevel.SEVERE)) {
	                logger.logp(
	                    WsLevel.SEVERE,
	                    loggerName,
	                    "handleRuntimeException(OMRuntimeException omrte)",
	                    "sev.0029",
	                    new Object[] { e.toString()});
	            }
	            // Only a failure to send the report propagates. The omrte passed in is never
	            // rethrown, so after a successful report or a skipped repeat the caller continues
	            // normally.
	            throw e;
	        }
		} else {
			// A repeated GUID gets just this trace and no new CBE, so the earlier report stands
			// alone.
			if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(
				WsLevel.FINER,
				loggerName,
				"handleRuntimeException(OMRuntimeException omrte)",
				"Reporting of Exception while handling the Event with the GUID:  "
				    + currentEvent.getCBE().getGlobalInstanceId() + " was already made to the action manager, waiting for Administrator Intervention...");
			}		
	    }
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                WsLevel.FINER,
                loggerName,
                "handleRuntimeException(OMRuntimeException omrte)",
                "Exit");
        }
    }

    /**
     * Method createCbeEvent.
     * @param businessSituationName
     * @param exceptionMsg
     * @param severity
     * @param priority
     * @return CommonBaseEvent
     * @throws OMEJBException
     */
    protected CommonBaseEvent createCbeEvent(
        String businessSituationName,
        String exceptionMsg,
        int severity,
        int priority)
            throws OMEJBException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                WsLevel.FINER,
                loggerName,
                "createCbeEvent(String businessSituationName, String exceptionMsg, int severity, int priority)",
                "Entry:\n\tbusinessSituationName="
                    + businessSituationName
                    + "\n\tinstanceId="
                    + this.getInstanceID()
                    + "\n\texceptionMsg="
                    + exceptionMsg);
        }

        // createCBE supplies the timestamp, source component, identity context elements and
        // situation. The lines below add the pieces specific to the error.
        CommonBaseEvent cbe = createCBE();
        // The extension name, together with the BusinessSituationName extended element, lets a
        // receiver tell which kind of error situation this event describes.
        cbe.setExtensionName("MonitorSituation");
        cbe.addExtendedDataElement(
            "BusinessSituationName",
            businessSituationName);

        // The inbound event is embedded as canonical XML text, so the report carries the full
        // event that triggered it. This is skipped when no current event is set.
        if (currentEvent != null) {
        	cbe.addAny(EventFormatter.toCanonicalXMLDocString(currentEvent.getCBE()));
        }

        cbe.addContextDataElementWithValue(
            "string",
            "ExceptionMessage",
            exceptionMsg);
        // Severity and priority are narrowed to short. The values used in this class (40, 50 and
        // 70) fit without change.
        cbe.setSeverity((short) severity);
        cbe.setPriority((short) priority);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                WsLevel.FINER,
                loggerName,
                "createCbeEvent(String businessSituationName, String exceptionMsg, int severity, int priority)",
                "Exit: retVal="
                    + StringUtil.stringify(cbe));
        }

        return cbe;
    }
    
    /**
     * Constructs a new Event
     * 
     * Method createEvent.
     * @return EventWrapper
     * @throws OMEJBException
     */
    protected EventWrapper createEvent() throws OMEJBException 
    {
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(
                    WsLevel.FINER,
                    loggerName,
                    "createCbeEvent()",
                    "Entry");
        }
        // The wrapped CBE carries only createCBE's base content. No situation extension or
        // exception message is added here, unlike createCbeEvent.
        EventWrapper eventWrapper = new EventWrapper(createCBE(), loggerName); 
                 
        return eventWrapper;       
    }
    
    /**
     * Method createCBE.
     * @return CommonBaseEvent
     * @throws OMEJBException
     */
    
    private CommonBaseEvent createCBE() throws OMEJBException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                WsLevel.FINER,
                loggerName,
                "createCBE())",
                "Entry.");
        }

        // getEventSource may throw OMEJBException here if the source cannot be created. The same
        // cached source also provides the component identification and situation further down.
        CommonBaseEvent retEvent = getEventSource().createCBEvent();
        // Copying the inbound event's creation time ties the report to when the triggering event
        // was created. System time is used only when no current event is set.
        if (currentEvent != null)
          retEvent.setCreationTimeAsLong(currentEvent.getCBECreationTime());
        else
          retEvent.setCreationTimeAsLong(System.currentTimeMillis());        
        CBEUtil.setupSourceComponent(retEvent
                , getEventSource().createComponentIdentification());
        // ContextID and ContextDef are added only when their values are non-null. The model and
        // context identity elements below are always added.
        if (this.getInstanceID() != null)
            retEvent.addContextDataElementWithValue(
                "string",
                "ContextID",
                this.getInstanceID());
        if (this.getSQLName() != null) {
            retEvent.addContextDataElementWithValue(
                "string",
                "ContextDef",
                this.getSQLName());
        }
        retEvent.addContextDataElementWithValue(
            "string",
            "MonitoringModelName",
            this.getModelName());
        retEvent.addContextDataElementWithValue(
            "string",
            "MonitoringContextName",
            this.getContextName());
        retEvent.addContextDataElementWithValue(
            "string",
            "MonitoringModelID",
            this.getModelID());
        retEvent.addContextDataElementWithValue(
            "string",
            "MonitoringContextID",
            this.getContextID());
        retEvent.addContextDataElementWithValue(
            "string",
            "MonitoringModelVersion",
            this.getModelVersion());

        // The situation is built from the same event source and set as a report situation with the
        // two fixed string arguments shown.
        Situation retSituation = getEventSource().createSituation();
        retSituation.setReportSituation("EXTERNAL", "ecode");
        retEvent.setSituation(retSituation);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                loggerName,
                "createCBE())",
                "Exit.");
        }

        return retEvent;
    }

    /**
     * Method sendEvent.  This method is used to send the CBE as the current Transaction
     * @param cbe
     * @throws OMRuntimeException
     */
    protected final void sendEvent(final CommonBaseEvent cbe) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                WsLevel.FINER,
                loggerName,
                "sendEvent (CommonBaseEvent cbe)",
                "Entry:\n\tcbe="
                    + StringUtil.stringify(cbe));
        }
        try { 
			// getEventSource runs before the privileged action, so a failure to create the source
			// propagates as OMEJBException rather than through the catch below.
			ContextManagerFactory.getInstance().runAsSystem(new SendEvent(this.getEventSource(), cbe));
			
		} catch (PrivilegedActionException e) {
    	    // The PrivilegedActionException is recorded through FFDCFilter and a fatal fat.0106
    	    // message is logged before it is rethrown.
    	    FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext.sendEvent", "600", this);
            if(logger.isLoggable(WsLevel.FATAL)) 
            	logger.logp(WsLevel.FATAL, loggerName, "sendEvent (CommonBaseEvent cbe)", "fat.0106");
            
           	// The underlying cause is preferred when present. For example, an exception thrown by
           	// sendCBEvent becomes the cause of the OMCEIException, with the
           	// PrivilegedActionException layer dropped.
           	throw new OMCEIException("Error in sending CBE event to CEI", (e.getCause() == null ? e : e.getCause()));			
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, loggerName, "sendEvent (CommonBaseEvent cbe)", "Exit");
        }
    }
    
    /**
     * The SendEvent Class is a helper class to run the sendCBEvent method from the eventSource as a system user
     */
	private class SendEvent implements PrivilegedExceptionAction {
	    public static final String COPYRIGHT =
           "(C) Copyright IBM Corporation 2006.";
			
		/**
		 * Holds the event source and CBE captured at construction, so run() can send them later
		 * from inside runAsSystem.
		 */
		private EventSource eventSource = null;
		private CommonBaseEvent commonBaseEvent = null;
		
		/**
		 * Standard Constructor
		 * 
		 * @param eventSource The EventSoruce to process it with
		 */
		public SendEvent(final EventSource eventSource, final CommonBaseEvent commonBaseEvent) {
			this.eventSource = eventSource;
			this.commonBaseEvent = commonBaseEvent;
		}
		  
		/**
		 * Executes the action
		 */
		public Object run() throws Exception {
			// Sends through the event source in whatever transaction is current. run() returns
			// null, and runAsSystem's return value is ignored by sendEvent.
			this.eventSource.sendCBEvent(this.commonBaseEvent);
			
		    return null;
		}
	}
    
    /**
     * The SendEventInSeparateTxAction Class is a helper class to run the sendCBEventInSeperateTx method from the eventSource as a system user
     */
	private class SendEventInSeparateTxAction implements PrivilegedExceptionAction {
	    public static final String COPYRIGHT =
           "(C) Copyright IBM Corporation 2006.";
			
		/**
		 * Captures the same pair as SendEvent. The only difference is that run() calls the
		 * separate-transaction send.
		 */
		private EventSource eventSource = null;
		private CommonBaseEvent commonBaseEvent = null;
		
		/**
		 * Standard Constructor
		 * 
		 * @param eventSource The EventSoruce to process it with
		 */
		public SendEventInSeparateTxAction(EventSource eventSource, final CommonBaseEvent commonBaseEvent) {
			this.eventSource = eventSource;
			this.commonBaseEvent = commonBaseEvent;
		}
		  
		/**
		 * Executes the action
		 */
		public Object run() throws Exception {
			 // The separate-transaction send lets the report stand independently of the current
			 // transaction. The hard-mode handlers call it before throwing their exception.
			 this.eventSource.sendCBEventInSeperateTx(this.commonBaseEvent);	
		  	 return null;
		}
	}

    /**
     * Method sendEventInSeperateTx.  This Method is used to send the CBE as 
     * a new Transaction, seperate from the existing one.
     * @param cbe
     * @throws OMRuntimeException
     */
    protected final void sendEventInSeperateTx(final CommonBaseEvent cbe)
        throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                WsLevel.FINER,
                loggerName,
                "sendEventInSeperateTx (CommonBaseEvent cbe)",
                "Entry:\n\tcbe"
                    + StringUtil.stringify(cbe));
        }
        try {
        	// As in sendEvent, event source creation happens outside the privileged action. Only
        	// failures raised from the action reach the PrivilegedActionException handler.
        	ContextManagerFactory.getInstance().runAsSystem(new SendEventInSeparateTxAction(this.getEventSource(), cbe));	
        } catch (PrivilegedActionException e) {
    	        FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext.sendEventInSeperateTx", "410", this);
                if(logger.isLoggable(WsLevel.FATAL)) logger.logp(WsLevel.FATAL, loggerName, "sendEventInSeperateTx (CommonBaseEvent cbe)", "fat.0106");
                throw new OMCEIException("Error in sending CBE event to CEI", (e.getCause() == null ? e : e.getCause()));			
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, loggerName, "sendEventInSeperateTx (CommonBaseEvent cbe)", "Exit");
        }
    }
    
    /**
     * Method getLogger.
     * @return Logger
     */
    private Logger getLogger() {
    	// Called from the logger field's initializer, so it runs during construction, before any
    	// constructor body. That includes subclass overrides of getLoggerPrefix.
    	String loggerPrefix = getLoggerPrefix();
        // Sets loggerName as a side effect. Field initializers run in textual order, so
        // loggerName's null initializer runs before this assignment. If the two fields were
        // reordered, the name would be reset to null.
        this.loggerName =
                loggerPrefix
                    + ".runtime.MCExceptionHandler";
        // The logger is bound to the runtimeMessages bundle, which resolves message keys such as
        // sev.0027 used in the logp calls. The default prefix gives the name
        // com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler.
        return Logger.getLogger(
            this.loggerName,
            "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
    }
    
    /**
     * Method getLoggerPrefix.
     * @return String
     */
    protected String getLoggerPrefix() {
    	String loggerPrefix = "";
    	
    	MonitoringModel model = null;
    	
    	try {
	    // Loads the model class by name and creates it through its no-argument constructor. The
	    // three caught failures only print a stack trace, leaving model null.
	    model = (MonitoringModel) Class.forName("com.ibm.wbimonitor.MonitoringModel").newInstance();
    	} catch (InstantiationException e) {
	    e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        
        // A null model falls back to the fixed package prefix. Otherwise the model supplies its
        // own prefix.
        if (model == null) {
	    loggerPrefix = "com.ibm.wbimonitor.observationmgr";
	} else {
	    loggerPrefix = model.getLoggerPrefix();
	}
        
        return loggerPrefix;
    }

    /**
     * Method getSQLName.
     * @return String
     */
    public String getSQLName() {
        // Stays null unless a subclass assigns sqlName. In that case createCBE omits ContextDef,
        // and slot 5 of the log parameters is null.
        return sqlName;
    }
    
    /**
     * Method setCurrentEvent.
     * @param currentEvent
     */
    public void setCurrentEvent(EventWrapper currentEvent)
    {
      // Must be called before the handlers run, since they read this event's global instance id,
      // creation time and canonical XML.
      this.currentEvent = currentEvent;
    }

    /**
	 * returns the current Event
	 * @return EventWrapper
	 */
	public EventWrapper getCurrentEvent()
	{
		// Returns the event last given to setCurrentEvent, or null if none has been set.
		return this.currentEvent;
	}
}
