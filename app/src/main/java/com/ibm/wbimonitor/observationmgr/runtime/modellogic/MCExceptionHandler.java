/*
 * Turns problems found while a monitoring context processes an inbound event into log records and
 * situation events sent to the CEI. Each handle method builds a positional parameter array from
 * the subclass's model and context getters plus the current event's global instance id, logs a
 * message key at a level chosen from Config flags, builds a CommonBaseEvent through createCbeEvent
 * and createCBE, and sends it either directly with sendEvent or through sendEventInSeperateTx. The
 * hard path then throws a specific exception; the soft path records one on the current event's
 * processing result or simply returns. The static lastErroneousMessageGUID is shared by all
 * instances and suppresses repeated separate-transaction sends for the same event GUID.
 * setCurrentEvent must be called before any handler runs.
 */
package com.ibm.wbimonitor.observationmgr.runtime.modellogic;

import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.ceiaccess.EventSource;
import com.ibm.wbimonitor.observationmgr.exception.KpiAccessException;
import com.ibm.wbimonitor.observationmgr.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.observationmgr.exception.MultipleParentsFoundException;
import com.ibm.wbimonitor.observationmgr.exception.NoCorrelationMatchException;
import com.ibm.wbimonitor.observationmgr.exception.NumberOutOfRangeException;
import com.ibm.wbimonitor.observationmgr.exception.OMCEIException;
import com.ibm.wbimonitor.observationmgr.exception.OMEJBException;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.exception.OneCorrelationMatchException;
import com.ibm.wbimonitor.observationmgr.exception.OutOfRangeException;
import com.ibm.wbimonitor.observationmgr.exception.ParentNotFoundException;
import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.MonitoringModel;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.security.core.ContextManagerFactory;

import java.io.IOException;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.sql.SQLException;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.Situation;

/**
 * Central exception handling for the Monitoring Context code: logs the
 * problem and reports it to the CEI as a situation event.
 */
public abstract class MCExceptionHandler {
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2006, 2008.";
    
    /** Last GUID which was responsible for an Erroneous Situation to be posted to
     * the Action Manager.*/
    private static String lastErroneousMessageGUID = "<No GUID's Yet>";
    
	/**
	 * Created in the constructor by getLogger with the runtimeMessages bundle attached, so the
	 * message keys passed to logp, such as sev.0050 or warn.0013, are resolved to localized text
	 * through that bundle and filled from the parameter arrays.
	 */
	private Logger logger; 
	/**
	 * Assigned as a side effect of getLogger, so it holds the full logger name once the
	 * constructor has run. It is passed as the source class to every logp call and to each
	 * EventWrapper built by createEvent.
	 */
	private String loggerName=null; 

	/**
	 * Filled on first use by getEventSource and reused afterwards; because it is protected, a
	 * subclass may also assign it, in which case getEventSource returns that instance without
	 * creating one.
	 */
	protected EventSource fEventSource = null;
	
	/**
	 * Same bundle the logger uses; the handlers look up situation message text here by key, so the
	 * text placed in a CBE matches the text a log reader sees for that key.
	 */
	private ResourceBundle resourceBundle;

	protected String hostname = null;

	
	/**
	 * Returned by getSQLName. When null, createCBE leaves out the ContextDef element and the log
	 * parameter arrays carry null in that position.
	 */
	protected String sqlName = null;
	
	/**
	 * Read by every handle method through getGlobalInstanceId without a null check, so it must be
	 * set before a handler is called; createCbeEvent and createCBE skip the event-dependent steps
	 * when it is null.
	 */
	protected EventWrapper currentEvent;
	
	/**
	 * createCbeEvent puts the current event's content between this prefix and DIAGWRAPPER_END, so
	 * the raw event text travels inside a CDATA section of a diag:diagnosticInformation element
	 * rather than being parsed as part of the CBE.
	 */
	public final String DIAGWRAPPER_START = "<diag:diagnosticInformation xmlns:diag=\"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/diagnosticInformation\"><![CDATA[";
	public final String DIAGWRAPPER_END = "]]></diag:diagnosticInformation>";
	
	/**
	 * Supplied by subclasses: getConfig provides the treat...AsHard and isNoMoreCreate flags that
	 * pick each handler's path, and the remaining getters provide the model and context identity
	 * that fills both the log parameters and the CBE context data elements.
	 */
	public abstract Config getConfig();
	public abstract String getModelID();
	public abstract String getModelName();
	public abstract String getModelVersion();
	public abstract String getContextID();
	public abstract String getContextName();
	public abstract String getInstanceID();
	
    /**
     * Runs getLogger, which calls the overridable getLoggerPrefix, so a subclass override executes
     * before the subclass's own field initializers and constructor body. ResourceBundle.getBundle
     * throws MissingResourceException if runtimeMessages cannot be loaded, and the handler is then
     * never built.
     */
    public MCExceptionHandler()
    {
        super();
        // Must come before any logging because it also sets loggerName, which every logp call
        // passes as its source class.
        logger = getLogger();
        resourceBundle =
            ResourceBundle.getBundle(
                "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
    }

	/**
	 * Get the CEI EventSource object.
	 * @return the EventSource object
	 * @throws OMEJBException
	 */
	protected EventSource getEventSource() throws OMEJBException {
		// Checked once and reused for both the entry and exit trace so the FINER decision stays
		// the same for the whole call.
		boolean isLoggable = logger.isLoggable(WsLevel.FINER);
		if (isLoggable)
			logger.logp(WsLevel.FINER, loggerName, "getEventSource()",
					"Entry");
		// Only the first successful call creates the source; later calls return the cached one. If
		// creation fails the field stays null, so the next call attempts creation again.
		if (fEventSource == null)
			try {
				fEventSource = new EventSource();
			} catch (CreateException ce) {
				// Records a first-failure data capture entry with the probe id before logging, so
				// the CreateException is captured even when SEVERE logging is off.
				FFDCFilter.processException(ce, 
				        "com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler.getEventSource",
			            "399",this);	
				if (logger.isLoggable(WsLevel.SEVERE))
					logger.logp(WsLevel.SEVERE, loggerName, "getEventSource()",
							"Exception Occured", ce);
				// Callers such as createCBE and the two send methods see only OMEJBException; the
				// original CreateException is kept as its cause.
				throw new OMEJBException("Error in creating EventSource", ce);
			}

		if (isLoggable)
			logger.logp(WsLevel.FINER, loggerName, "getEventSource()",
					"Exit: retVal=" + fEventSource);
		return fEventSource;
	}
	
    /**
     * Handles an OutOfRangeException.  The actions depend on the current
     * configuration of treatNumberOutOfRangeAsHard.  If the field is set to
     * true, then a SEVERE level log record will be written, a Situation will
     * be sent to the CEI in a separate transaction (once per event GUID) and
     * an OutOfRangeException is thrown.  If the field is set to false, then a
     * WARNING level log record will be written out, a Situation will be
     * forwarded to the CEI and the exception is recorded on the processing
     * result of the current event.
     * 
     * @param numberException the exception raised
     * 
     * @throws OutOfRangeException
     */
    protected void handleOutOfRange(OutOfRangeException numberException)
        throws OutOfRangeException {
        // Metric name and value come from the exception itself and are used in the log parameters,
        // the FINER trace and the two extended properties of the situation.
        String metricName = numberException.getMetricName();
        String numberValue = numberException.getValue();
        String contextID = null;
        // The event's global instance id is the GUID used in the log parameters and compared
        // against lastErroneousMessageGUID for the once-per-GUID check.
        String ecode = currentEvent.getGlobalInstanceId();

        // Soft configuration logs at WARNING, hard at SEVERE; the same message key sev.0050 is
        // used for both, so only the level tells the two apart in the log.
        Level level = (!getConfig().treatNumberOutOfRangeAsHard()) ? WsLevel.WARNING : WsLevel.SEVERE;
        // Positional parameters for sev.0050, in order: model id, model name, model version,
        // context id, context name, SQL name, instance id, event GUID, metric name, value. The
        // other handlers keep this first-eight order and append their own items.
        Object[] parms =
            new Object[] { getModelID(), getModelName(), getModelVersion(),
                getContextID(), getContextName(), getSQLName(), getInstanceID(), ecode, metricName, numberValue};
        if (logger.isLoggable(level))
            logger.logp(level, loggerName,
                "handleOutOfRange(OutOfRangeException exception)",
                "sev.0050", parms);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName,
                "handleOutOfRange(OutOfRangeException exception)",
                "Entry:\n\tmetricName=" +metricName+
                "\n\tinstanceId=" +getInstanceID()+"\n\tvalue=" +numberValue);

        CommonBaseEvent sitEvent = null;
        try {
            // Builds the situation of type ValueOutOfRange with the Amsev.0009 text as its
            // ExceptionMessage; the two numbers are passed through unchanged as the CBE severity
            // and priority.
            sitEvent =
                createCbeEvent(
                    "com.ibm.wbimonitor.ValueOutOfRange",
                    resourceBundle.getString("Amsev.0009"),
                    40,
                    50);
            // Extended properties let a CEI consumer read the metric name and offending value
            // without parsing the message text.
            CBEUtil.setExtendedProperty(
                sitEvent,
                "MetricName", metricName);
            CBEUtil.setExtendedProperty(
                sitEvent,
                "NumberValue", numberValue);

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, loggerName,
                    "handleOutOfRange(OutOfRangeException exception)",
                    "sending event to CEI");
            
             // Send this event now...
            if(getConfig().treatNumberOutOfRangeAsHard()){
	            // A null stored GUID is replaced by a marker string so the equals call below
	            // cannot throw a NullPointerException.
	            if( MCExceptionHandler.lastErroneousMessageGUID==null)
	            	MCExceptionHandler.lastErroneousMessageGUID="<GUID RESET>";
            	
	            // Skips the send when the most recent separate-transaction situation was for this
	            // same GUID. Trace: stored GUID A, ecode A arrives, nothing is sent; ecode B
	            // arrives, the situation is sent and B is stored; A again is sent, so only repeats
	            // of the latest GUID are suppressed.
	            if(!MCExceptionHandler.lastErroneousMessageGUID.equals(ecode)){
	            	sendEventInSeperateTx(sitEvent);
	            	// Stored only after sendEventInSeperateTx returns, so a failed send leaves the
	            	// old value and the same GUID is tried again next time. A null ecode never
	            	// equals the stored value, so it is sent every time and does not overwrite the
	            	// stored GUID.
	            	MCExceptionHandler.lastErroneousMessageGUID =
	            			(ecode!=null?ecode:MCExceptionHandler.lastErroneousMessageGUID);
	            }
            }else
            	sendEvent(sitEvent);

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, loggerName,
                    "handleOutOfRange(OutOfRangeException exception)",
                    "CBE sent successfully to the CEI....");
        } catch (OMRuntimeException omre) {
            FFDCFilter.processException(
                omre,
                "com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler.handleOutOfRange",
                "580",this);            
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                    WsLevel.SEVERE,
                    loggerName,
                    "handleOutOfRange(OutOfRangeException exception)",
                    "sev.0029",
                    new Object[] { omre.toString()});
            throw new RuntimeException(omre);
        }
        if (getConfig().treatNumberOutOfRangeAsHard()) {
            // Throws a new, empty OutOfRangeException rather than the argument, so the metric
            // details reach the caller only through the log and the situation already sent.
            throw new OutOfRangeException();
        } else {
            // Soft mode keeps the original exception, with its metric name and value, on the
            // current event's processing result and returns normally.
            currentEvent.getProcessingResult().setException(numberException);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, loggerName,
                    "handleOutOfRange(OutOfRangeException exception)",
                    "Exit");
        }
    }
    
    /**
     * Handles a number out of range for a metric.  The actions depend on the
     * current configuration of treatNumberOutOfRangeAsHard.  If the field is
     * set to true, then a SEVERE level log record will be written, a Situation
     * will be sent to the CEI in a separate transaction (once per event GUID)
     * and a NumberOutOfRangeException is thrown.  If the field is set to
     * false, then a WARNING level log record will be written out, a Situation
     * will be forwarded to the CEI and processing will continue.
     * 
     * @param metricName
     * @param numberValue
     * 
     * @throws NumberOutOfRangeException
     */
    protected void handleNumberOutOfRange(String metricName, String numberValue)
        throws NumberOutOfRangeException {
        
        String contextID = null;
        // The GUID drives the log parameters and the once-per-GUID check, as in handleOutOfRange;
        // this overload takes the metric name and value as plain strings instead of an exception.
        String ecode = currentEvent.getGlobalInstanceId();

        Level level = (!getConfig().treatNumberOutOfRangeAsHard()) ? WsLevel.WARNING : WsLevel.SEVERE;        
        Object[] parms =
            new Object[] { getModelID(), getModelName(), getModelVersion(),
                getContextID(), getContextName(), getSQLName(), getInstanceID(), ecode, metricName, numberValue };
        // Logs sev.0027, which carries the metric name and value as its ninth and tenth
        // parameters, at WARNING or SEVERE according to treatNumberOutOfRangeAsHard.
        if (logger.isLoggable(level))
            logger.logp(level, loggerName,
                "handleNumberOutOfRange(String metricName, String value)",
                "sev.0027", parms);
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName,
                "handleNumberOutOfRange(String metricName, String value)",
                "Entry:\n\tmetricName=" +metricName+
                "\n\tinstanceId=" +getInstanceID()+"\n\tvalue=" +numberValue);

        CommonBaseEvent sitEvent = null;
        try {
            // Situation type NumberOutOfRange with the Amsev.0008 text; both number-out-of-range
            // overloads share this type and text and differ only in the extended properties added.
            sitEvent =
                createCbeEvent(
                    "com.ibm.wbimonitor.NumberOutOfRange",
                    resourceBundle.getString("Amsev.0008"),
                    40,
                    50);
            CBEUtil.setExtendedProperty(
                sitEvent,
                "MetricName", metricName);
            CBEUtil.setExtendedProperty(
                sitEvent,
                "NumberValue", numberValue);

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, loggerName,
                    "handleNumberOutOfRange(String metricName, String value)",
                    "sending event to CEI");
            
         // Send this event now...
            if(getConfig().treatNumberOutOfRangeAsHard()){
	            if( MCExceptionHandler.lastErroneousMessageGUID==null)
	            	MCExceptionHandler.lastErroneousMessageGUID="<GUID RESET>";
            	
	            // Same rule as in handleOutOfRange: a separate-transaction send happens only if
	            // the GUID differs from the last one sent, and the stored GUID changes only after
	            // a successful send with a non-null GUID.
	            if(!MCExceptionHandler.lastErroneousMessageGUID.equals(ecode)){
	            	sendEventInSeperateTx(sitEvent);
	            	MCExceptionHandler.lastErroneousMessageGUID =
	            			(ecode!=null?ecode:MCExceptionHandler.lastErroneousMessageGUID);
	            }
            }else
            	sendEvent(sitEvent);

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, loggerName,
                    "handleNumberOutOfRange(String metricName, String value)",
                    "CBE sent successfully to the CEI....");
            
       
        } catch (OMRuntimeException omre) {
            // The send failure is captured, logged as sev.0029, and rethrown below as an unchecked
            // RuntimeException wrapping the OMRuntimeException.
            FFDCFilter.processException(
                omre,
                "com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler.handleMultipleCorrelationMatches",
                "570",this);
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                    WsLevel.SEVERE,
                    loggerName,
                    "handleNumberOutOfRange(String metricName, String value)",
                    "sev.0029",
                    new Object[] { omre.toString()});
            throw new RuntimeException(omre);
        }
        if (getConfig().treatNumberOutOfRangeAsHard()) {
            // Hard mode ends the call with a NumberOutOfRangeException that carries no metric
            // details.
            throw new NumberOutOfRangeException();
        } else {
            // Soft mode records a new NumberOutOfRangeException on the processing result, since no
            // exception object was passed in, and returns.
            currentEvent.getProcessingResult().setException(new NumberOutOfRangeException());
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, loggerName,
                    "handleNumberOutOfRange(String metricName, String value)",
                    "Exit");
        }
    }
    
    /**
     * Handles a number out of range.  The actions depend on the current
     * configuration of treatNumberOutOfRangeAsHard.  If the field is set to
     * true, then a SEVERE level log record will be written, a Situation will
     * be sent to the CEI in a separate transaction (once per event GUID) and
     * a NumberOutOfRangeException is thrown.  If the field is set to false,
     * then a WARNING level log record will be written out, a Situation will be
     * forwarded to the CEI and processing will continue.
     * 
     * @param value
     * 
     * @throws NumberOutOfRangeException
     */
    protected void handleNumberOutOfRange(String value)
        throws NumberOutOfRangeException {
        
        String contextID = null;
        String ecode = currentEvent.getGlobalInstanceId();

        Level level = (!getConfig().treatNumberOutOfRangeAsHard()) ? WsLevel.WARNING : WsLevel.SEVERE;        
        // Nine parameters for sev.0028: the common eight followed by the value; there is no metric
        // name in this overload.
        Object[] parms =
            new Object[] { getModelID(), getModelName(), getModelVersion(),
                getContextID(), getContextName(), getSQLName(), getInstanceID(), ecode, value };
        if (logger.isLoggable(level))
            logger.logp(level, loggerName,
                "handleNumberOutOfRange(String value)",
                "sev.0028", parms);
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName,
                "handleNumberOutOfRange(String value)",
                "Entry:\n\tvalue=" +value);

        CommonBaseEvent sitEvent = null;
        try {
            sitEvent =
                createCbeEvent(
                    "com.ibm.wbimonitor.NumberOutOfRange",
                    resourceBundle.getString("Amsev.0008"),
                    40,
                    50);
            // Only NumberValue is set here; the situation has no MetricName property, unlike the
            // two-argument overload.
            CBEUtil.setExtendedProperty(
                sitEvent,
                "NumberValue", value);

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, loggerName,
                    "handleNumberOutOfRange(String value)",
                    "sending event to CEI");
            
             // Send this event now...
            if(getConfig().treatNumberOutOfRangeAsHard()){
	            if( MCExceptionHandler.lastErroneousMessageGUID==null)
	            	MCExceptionHandler.lastErroneousMessageGUID="<GUID RESET>";
            	
	            // Separate-transaction sends are limited to one per consecutive GUID, exactly as
	            // in the other hard-mode paths.
	            if(!MCExceptionHandler.lastErroneousMessageGUID.equals(ecode)){
	            	sendEventInSeperateTx(sitEvent);
	            	MCExceptionHandler.lastErroneousMessageGUID =
	            			(ecode!=null?ecode:MCExceptionHandler.lastErroneousMessageGUID);
	            }
            }else
            	sendEvent(sitEvent);

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, loggerName,
                    "handleNumberOutOfRange(String value)",
                    "CBE sent successfully to the CEI....");
        } catch (OMRuntimeException omre) {
            FFDCFilter.processException(
                omre,
                "com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler.handleMultipleCorrelationMatches",
                "574",this);
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                    WsLevel.SEVERE,
                    loggerName,
                    "handleNumberOutOfRange(String value)",
                    "sev.0029",
                    new Object[] { omre.toString() });
            // Wrapped as an unchecked RuntimeException, so the configured hard or soft outcome
            // below is skipped when reporting fails.
            throw new RuntimeException(omre);
        }
        if (getConfig().treatNumberOutOfRangeAsHard()){
            throw new NumberOutOfRangeException();
        } else {
            // Soft mode stores a fresh NumberOutOfRangeException on the current event's processing
            // result and returns.
            currentEvent.getProcessingResult().setException(new NumberOutOfRangeException());
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, loggerName,
                    "handleNumberOutOfRange(String value)",
                    "Exit");
        }
    }
    
  
   
    /**
     * Logs sev.0069 at SEVERE, traces that the KPI access API could not be initiated, sends a
     * KpiRangeBeanNotRetrieved situation in a separate transaction once per GUID, and then throws
     * KpiAccessException. There is no configuration switch and nothing is recorded on the
     * processing result.
     */
    protected void handleKpiAccessFailure() throws KpiAccessException {
		String contextID = null;
		String ecode = currentEvent.getGlobalInstanceId();

		// The common eight parameters only; sev.0069 carries no KPI identifiers.
		Object[] parms =
			new Object[] { getModelID(), getModelName(), getModelVersion(),
			getContextID(), getContextName(), getSQLName(), getInstanceID(), ecode };
		if (logger.isLoggable(WsLevel.SEVERE))
			logger.logp(WsLevel.SEVERE,loggerName,
					"handleKpiAccessFailure()",
					"sev.0069", parms);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, loggerName,
					"handleKpiAccessFailure()",
					"Could not initiate the KPI Access API."+
					"\nModel_ID="+getModelID()+"\nModel_Version="+getModelVersion());

		CommonBaseEvent sitEvent = null;
		try {
			// Message text from key sev.0069, the same key used for the log record; this situation
			// gets no extended properties.
			sitEvent =
				createCbeEvent(
						"com.ibm.wbimonitor.KpiRangeBeanNotRetrieved",
						resourceBundle.getString("sev.0069"),
								70,
								70);


			if ( logger.isLoggable( WsLevel.FINEST ) ) {
				logger.logp(
						WsLevel.FINEST,
						loggerName,
						"handleKpiAccessFailure()",
						"sending event to CEI");
			}

			// Send this event now... but only once per event GUID
			if( MCExceptionHandler.lastErroneousMessageGUID==null)
				MCExceptionHandler.lastErroneousMessageGUID="<GUID RESET>";

			// There is no soft mode here, so every call goes through the GUID check and at most
			// one situation is sent per consecutive GUID.
			if(!MCExceptionHandler.lastErroneousMessageGUID.equals(ecode)){
				sendEventInSeperateTx(sitEvent);
				MCExceptionHandler.lastErroneousMessageGUID =
					(ecode!=null?ecode:MCExceptionHandler.lastErroneousMessageGUID);
			}


			if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp(
						WsLevel.FINER,
						loggerName,
						"handleKpiAccessFailure()",
						"CBE sent successfully to the CEI....");
			}
		} catch (OMRuntimeException omre) {
			// The probe name used here is the one passed to FFDC; the failure is then logged and
			// rethrown wrapped in RuntimeException.
			FFDCFilter.processException(
					omre,
					"com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler.handleKpiBeanNull",
					"592",this);            
			if ( logger.isLoggable( WsLevel.SEVERE ) ) {
				logger.logp(
						WsLevel.SEVERE,
						loggerName,
						"handleKpiAccessFailure()",
						"sev.0029",
						new Object[] { omre.toString() } );
			}
			throw new RuntimeException( omre );
		}

		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(
					WsLevel.FINER,
					loggerName,
					"handleKpiAccessFailure()",
			"Exit");
		}

  	    
        // Reached after the situation was sent or suppressed; if reporting failed, the
        // RuntimeException above leaves the method first.
        throw new KpiAccessException();

    }
    
    
    
    
    
    /**
     * This method is called when a KPI bean could not be found.  A SEVERE
     * level log record will be written, a Situation will be sent to the CEI
     * in a separate transaction (once per event GUID) and a
     * KpiAccessException is thrown.
     * 
     * @param kpiID
     * @param kpiVersion
     * @param refresh whether the lookup happened on a refresh
     * 
     * @throws KpiAccessException
     */
    protected void handleKpiBeanNull(String kpiID, String kpiVersion, boolean refresh)
        throws KpiAccessException {
        
        String contextID = null;
        String ecode = currentEvent.getGlobalInstanceId();

        Object[] parms =
            new Object[] { getModelID(), getModelName(), getModelVersion(),
                getContextID(), getContextName(), getSQLName(), getInstanceID(), ecode, kpiID , kpiVersion};
        
        // The refresh flag picks the message key: sev.0067 for a normal lookup, sev.0068 for one
        // made on refresh. Both log at SEVERE and the trace text differs only by the words on
        // refresh.
        if(!refresh){
	        if (logger.isLoggable(WsLevel.SEVERE))
	            logger.logp(WsLevel.SEVERE, loggerName,
	                "handleKpiBeanNull(String modelId, String modelVersion, boolean onRefresh)",
	                "sev.0067", parms);
	        
	        if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER, loggerName,
	                "handleKpiBeanNull(String modelId, String modelVersion, boolean onRefresh)",
	                "Could not find KPI Bean"+
	                "\nModel_ID="+getModelID()+"\nModel_Version="+getModelVersion()+
	                "\nKPI_ID="+kpiID + "\nKPI_VERSION="+kpiVersion);

	    }else{
	    	if (logger.isLoggable(WsLevel.SEVERE))
	            logger.logp(WsLevel.SEVERE, loggerName,
	                "handleKpiBeanNull(String modelId, String modelVersion, boolean onRefresh)",
	                "sev.0068", parms);
	        
	        if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER, loggerName,
	                "handleKpiBeanNull(String modelId, String modelVersion, boolean onRefresh)",
	                "Could not find KPI Bean on refresh"+
	                "\nModel_ID="+getModelID()+"\nModel_Version="+getModelVersion()+
	                "\nKPI_ID="+kpiID + "\nKPI_Version="+kpiVersion);
	    	
   	    	
	    }

        CommonBaseEvent sitEvent = null;
        try {
        	// The same key choice is applied to the situation text; the situation type
        	// KpiBeanNotRetreived is the same for both cases.
        	if(!refresh){
	            sitEvent =
	                createCbeEvent(
	                    "com.ibm.wbimonitor.KpiBeanNotRetreived",
	                    resourceBundle.getString("sev.0067"),
	                    70,
	                    70);
        	} else {
	            sitEvent =
	                createCbeEvent(
	                    "com.ibm.wbimonitor.KpiBeanNotRetreived",
	                    resourceBundle.getString("sev.0068"),
	                    70,
	                    70);       		
        	}

            // KPI id and version are added as extended properties so the situation identifies
            // which KPI bean lookup failed.
            CBEUtil.setExtendedProperty(sitEvent,"KpiID",kpiID);
            CBEUtil.setExtendedProperty(sitEvent,"KpiVersion",kpiVersion);
                      
           
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, loggerName,
                    "handleKpiBeanNull(String modelId, String modelVersion, boolean onRefresh)",
                    "sending event to CEI");
            
            // Send this event now... but only once per event GUID
            if(MCExceptionHandler.lastErroneousMessageGUID==null)
            	MCExceptionHandler.lastErroneousMessageGUID="<GUID RESET>";
            
            // Sent in a separate transaction only when the GUID differs from the last one
            // reported, with the stored GUID updated only after a successful send.
            if(!MCExceptionHandler.lastErroneousMessageGUID.equals(ecode)){
            	sendEventInSeperateTx(sitEvent);
            	MCExceptionHandler.lastErroneousMessageGUID =
            			(ecode!=null?ecode:MCExceptionHandler.lastErroneousMessageGUID);
            }

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, loggerName,
                    "handleKpiBeanNull(String modelId, String modelVersion, boolean onRefresh)",
                    "CBE sent successfully to the CEI....");
            
       
        } catch (OMRuntimeException omre) {
            // Logged as sev.0029 and rethrown as an unchecked RuntimeException; the
            // KpiAccessException below is then not thrown.
            FFDCFilter.processException(
                omre,
                "com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler.handleKpiBeanNull",
                "592",this);            
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                    WsLevel.SEVERE,
                    loggerName,
                    "handleKpiBeanNull(String modelId, String modelVersion, boolean onRefresh)",
                    "sev.0029",
                    new Object[] { omre.toString()});
            throw new RuntimeException(omre);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName,
                    "handleKpiBeanNull(String modelId, String modelVersion, boolean onRefresh)",
                    "Exit");

   	    
        	    // Thrown on every path that gets this far, whether the situation was sent or
        	    // suppressed by the GUID check.
        	    throw new KpiAccessException();
    }
    
    
    /**
     * This method is called when a KPI range bean is null.  A SEVERE level
     * log record will be written, a Situation will be sent to the CEI in a
     * separate transaction (once per event GUID) and a KpiAccessException is
     * thrown.
     * 
     * @param kpiID
     * @param kpiVersion
     * @param kpiRangeID
     * 
     * @throws KpiAccessException
     */
    protected void handleKpiRangeBeanNull(String kpiID, String kpiVersion, String kpiRangeID)
        throws KpiAccessException {
        
        String contextID = null;
        String ecode = currentEvent.getGlobalInstanceId();

        // Eleven parameters for sev.0070: the common eight followed by KPI id, KPI version and KPI
        // range id.
        Object[] parms =
            new Object[] { getModelID(), getModelName(), getModelVersion(),
                getContextID(), getContextName(), getSQLName(), getInstanceID(), ecode, kpiID , kpiVersion,kpiRangeID};
        
	        if (logger.isLoggable(WsLevel.SEVERE))
	            logger.logp(WsLevel.SEVERE, loggerName,
	                "handleKpiRangeBeanNull(String modelId, String modelVersion)",
	                "sev.0070", parms);
	        
	        if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER, loggerName,
	                "handleKpiRangeBeanNull(String modelId, String modelVersion)",
	                "The KPI range bean is null"+
	                "\nModel_ID="+getModelID()+"\nModel_Version="+getModelVersion()+
	                "\nKPI_ID="+kpiID + "\nKPI_Version="+kpiVersion + "\nRANGE_ID="+kpiRangeID);

	    

        CommonBaseEvent sitEvent = null;
        try {
           
	            // Situation type KpiAccessNotInitialized with the sev.0070 text; note the type
	            // string is what CEI consumers filter on, so changing it changes which subscribers
	            // see the situation.
	            sitEvent =
	            createCbeEvent(
	                    "com.ibm.wbimonitor.KpiAccessNotInitialized",
	                    resourceBundle.getString("sev.0070"),
	                            70,
        	        70);
	        	

            // Three extended properties identify the KPI, its version and the range that was
            // looked up.
            CBEUtil.setExtendedProperty(sitEvent,"KpiID",kpiID);
            CBEUtil.setExtendedProperty(sitEvent,"KpiVersion",kpiVersion);
            CBEUtil.setExtendedProperty(sitEvent,"KpiRangeID",kpiRangeID);
                      
           
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, loggerName,
                    "handleKpiRangeBeanNull(String modelId, String modelVersion)",
                    "sending event to CEI");
            
             // Send this event now... (just once per event GUID)
            
            if( MCExceptionHandler.lastErroneousMessageGUID==null)
            	MCExceptionHandler.lastErroneousMessageGUID="<GUID RESET>";
        	
            // One separate-transaction send per consecutive GUID, as in the other KPI handlers.
            if(!MCExceptionHandler.lastErroneousMessageGUID.equals(ecode)){
            	sendEventInSeperateTx(sitEvent);
            	MCExceptionHandler.lastErroneousMessageGUID =
            			(ecode!=null?ecode:MCExceptionHandler.lastErroneousMessageGUID);
            }

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, loggerName,
                    "handleKpiRangeBeanNull(String modelId, String modelVersion)",
                    "CBE sent successfully to the CEI....");
            
       
        } catch (OMRuntimeException omre) {
            FFDCFilter.processException(
                omre,
                "com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler.handleKpiBeanNull",
                "592",this);            
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                    WsLevel.SEVERE,
                    loggerName,
                    "handleKpiRangeBeanNull(String modelId, String modelVersion)",
                    "sev.0029",
                    new Object[] { omre.toString()});
            throw new RuntimeException(omre);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName,
                    "handleKpiRangeBeanNull(String modelId, String modelVersion)",
                    "Exit");


        // Always reached unless reporting failed, so callers receive KpiAccessException for every
        // range bean that is null.
        throw new KpiAccessException();
    }
    
    /**
     * This method is called when a KPI lookup to the KPI model succeeds,
     * but no metrics related to this KPI in this instance have been processed 
     * yet - hence value in file is NULL.  
     * This
     * method will take some actions.  
     * Situation will be forwarded to the CEI and processing will continue.
     * A WARNING level log record will be written out.
     * 
     * @param kpiVersion
     * @param kpiID
     * 
     */
    protected void handleKpiNullValue(String kpiID, String kpiVersion) {
        
        // Handles a KPI whose value is null as a warning: log warn.0013, send a KpiNotRetrieved
        // situation, and return without recording anything on the processing result.
        String contextID = null;
        String ecode = currentEvent.getGlobalInstanceId();

        Object[] parms =
            new Object[] { getModelID(), getModelName(), getModelVersion(),
                getContextID(), getContextName(), getSQLName(), getInstanceID(), ecode, kpiID , kpiVersion};
        
	        // Logged only at WARNING; there is no hard mode for this case.
	        if (logger.isLoggable(WsLevel.WARNING))
	            logger.logp(WsLevel.WARNING, loggerName,
	                "handleKpiNullValue(String modelId, String modelVersion)",
	                "warn.0013", parms);
	        
	        if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER, loggerName,
	                "handleKpiNullValue(String modelId, String modelVersion)",
	                "KPI Bean returned a KPI value of NULL. This could be an error or just indicate that no metrics for this KPI have been processed" +
	                "\nModel_ID="+getModelID()+"\nModel_Version="+getModelVersion()+
	                "\nKPI_ID="+kpiID + "\nKPI_Version="+kpiVersion);
	    	
   	    	
	   
        CommonBaseEvent sitEvent = null;
        try {
        	
	            // Built with the warn.0013 text so the situation and the log record carry the same
	            // message.
	            sitEvent =
	            createCbeEvent(
	                    "com.ibm.wbimonitor.KpiNotRetrieved",
	                    resourceBundle.getString("warn.0013"),
	                    40,        
	                    50);
	        	
        	CBEUtil.setExtendedProperty(sitEvent,"KpiID",kpiID);
            CBEUtil.setExtendedProperty(sitEvent,"KpiVersion",kpiVersion);
                      
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, loggerName,
                    "handleKpiNullValue(String modelId, String modelVersion)",
                    "sending event to CEI");
            
       	        
            // Sent directly with sendEvent on every call; there is no GUID check, so repeated
            // calls for one event send one situation each.
            sendEvent(sitEvent);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, loggerName,
                    "handleKpiNullValue(String modelId, String modelVersion)",
                    "CBE sent successfully to the CEI....");
       
        } catch (OMRuntimeException omre) {
            // A reporting failure is captured, logged as sev.0029 and rethrown wrapped in
            // RuntimeException; this is the only way the method ends abnormally.
            FFDCFilter.processException(
                omre,
                "com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler.handleKpiNullValue",
                "592",this);            
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                    WsLevel.SEVERE,
                    loggerName,
                    "handleKpiNullValue(String modelId, String modelVersion)",
                    "sev.0029",
                    new Object[] { omre.toString()});
            throw new RuntimeException(omre);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName,
                    "handleKpiNullValue(String modelId, String modelVersion)",
                    "Exit");
    }


    /**
     * This method is called when a KPI lookup to the KPI model returns a
     * NULL target value.  A WARNING level log record will be written out,
     * a Situation will be forwarded to the CEI and processing will continue.
     * 
     * @param kpiVersion
     * @param kpiID
     * 
     * @throws KpiAccessException
     */
    protected void handleKpiNullTargetValue(String kpiID, String kpiVersion)
        throws KpiAccessException {
        
        String contextID = null;
        String ecode = currentEvent.getGlobalInstanceId();

        Object[] parms =
            new Object[] { getModelID(), getModelName(), getModelVersion(),
                getContextID(), getContextName(), getSQLName(), getInstanceID(), ecode, kpiID , kpiVersion};
        
	        // Warning path for a null KPI target value, keyed warn.0014; like handleKpiNullValue
	        // it neither records an exception nor throws one on success.
	        if (logger.isLoggable(WsLevel.WARNING))
	            logger.logp(WsLevel.WARNING, loggerName,
	                "handleKpiNullTargetValue(String modelId, String modelVersion)",
	                "warn.0014", parms);
	        
	        if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER, loggerName,
	                "handleKpiNullTargetValue(String modelId, String modelVersion)",
	                "KPI Bean returned a KPI target value of NULL. This could be an error or just indicate that no metrics for this KPI have been processed" +
	                "\nModel_ID="+getModelID()+"\nModel_Version="+getModelVersion()+
	                "\nKPI_ID="+kpiID + "\nKPI_Version="+kpiVersion);
	    	
   	    	
	   
        CommonBaseEvent sitEvent = null;
        try {
        	
	            // Situation type KpiTargetNotRetrieved with the warn.0014 text, followed by the
	            // KPI id and version properties.
	            sitEvent =
	            createCbeEvent(
	                    "com.ibm.wbimonitor.KpiTargetNotRetrieved",
	                    resourceBundle.getString("warn.0014"),
	                    40,        
	                    50);
	        	
        	CBEUtil.setExtendedProperty(sitEvent,"KpiID",kpiID);
            CBEUtil.setExtendedProperty(sitEvent,"KpiVersion",kpiVersion);
                      
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, loggerName,
                    "handleKpiNullTargetValue(String modelId, String modelVersion)",
                    "sending event to CEI");
            
       	        
            // Direct send on each call, with no once-per-GUID suppression and no effect on
            // lastErroneousMessageGUID.
            sendEvent(sitEvent);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, loggerName,
                    "handleKpiNullTargetValue(String modelId, String modelVersion)",
                    "CBE sent successfully to the CEI....");
       
        } catch (OMRuntimeException omre) {
            FFDCFilter.processException(
                omre,
                "com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler.handleKpiBeanNull",
                "593",this);            
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                    WsLevel.SEVERE,
                    loggerName,
                    "handleKpiNullTargetValue(String modelId, String modelVersion)",
                    "sev.0029",
                    new Object[] { omre.toString()});
            // The only exceptional exit: an unchecked RuntimeException wrapping the reporting
            // failure.
            throw new RuntimeException(omre);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName,
                    "handleKpiNullTargetValue(String modelId, String modelVersion)",
                    "Exit");

    }
    
    
    
    /**
     * This method is called when a KPI lookup to the KPI model returns a
     * NULL range value.  A WARNING level log record will be written out,
     * a Situation will be forwarded to the CEI and processing will continue.
     * 
     * @param kpiVersion
     * @param kpiID
     * 
     * @throws KpiAccessException
     */
    protected void handleKpiNullRangeValue(String kpiID, String kpiVersion)
        throws KpiAccessException {
        
        String contextID = null;
        String ecode = currentEvent.getGlobalInstanceId();

        Object[] parms =
            new Object[] { getModelID(), getModelName(), getModelVersion(),
                getContextID(), getContextName(), getSQLName(), getInstanceID(), ecode, kpiID , kpiVersion};
        
	        // Warning path for a null KPI range value, keyed warn.0015; the method name used in
	        // the trace records is handleKpiRangeNull.
	        if (logger.isLoggable(WsLevel.WARNING))
	            logger.logp(WsLevel.WARNING, loggerName,
	                "handleKpiRangeNull(String modelId, String modelVersion)",
	                "warn.0015", parms);
	        
	        if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER, loggerName,
	                "handleKpiRangeNull(String modelId, String modelVersion)",
	                "KPI Bean returned a KPI range value of NULL. This could be an error or just indicate that no metrics for this KPI have been processed" +
	                "\nModel_ID="+getModelID()+"\nModel_Version="+getModelVersion()+
	                "\nKPI_ID="+kpiID + "\nKPI_Version="+kpiVersion);
	    	
   	    	
	   
        CommonBaseEvent sitEvent = null;
        try {
        	
	            // Situation type KpiRangeNotRetrieved with the warn.0015 text and the same two KPI
	            // properties as the other null-value handlers.
	            sitEvent =
	            createCbeEvent(
	                    "com.ibm.wbimonitor.KpiRangeNotRetrieved",
	                    resourceBundle.getString("warn.0015"),
	                    40,        
	                    50);
	        	
        	CBEUtil.setExtendedProperty(sitEvent,"KpiID",kpiID);
            CBEUtil.setExtendedProperty(sitEvent,"KpiVersion",kpiVersion);
                      
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, loggerName,
                    "handleKpiRangeNull(String modelId, String modelVersion)",
                    "sending event to CEI");
            
       	        
            // Sent directly each time; nothing is recorded on the processing result and the method
            // returns normally after a successful send.
            sendEvent(sitEvent);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, loggerName,
                    "handleKpiRangeNull(String modelId, String modelVersion)",
                    "CBE sent successfully to the CEI....");
       
        } catch (OMRuntimeException omre) {
            FFDCFilter.processException(
                omre,
                "com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler.handleKpiBeanNull",
                "594",this);            
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                    WsLevel.SEVERE,
                    loggerName,
                    "handleKpiRangeNull(String modelId, String modelVersion)",
                    "sev.0029",
                    new Object[] { omre.toString()});
            throw new RuntimeException(omre);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName,
                    "handleKpiRangeNull(String modelId, String modelVersion)",
                    "Exit");

      }





    /**
     * This method is called when multiple matches are found while
     * evaluating the correlation expression for a current event.
     * This method will take some actions depending
     * on the current configuration of treatMultipleCorrelationAsHard.  If the 
     * field is set to true, then a SEVERE level log record will be written, 
     * a Situation will be sent to the CEI in a separate transaction (once per
     * event GUID) and a MultipleCorrelationMatchesException is thrown.  If the field is set to
     * false, the then a WARNING level log record will be written out and a 
     * Situation will be forwarded to the CEI and processing will continue.
     * 
     * @param eventEntryName the name of the inbound event, as specified by in the 
     *                       model.
     * @param contextIds a list of the matching context ids, retrieved by instance and type
     * 
     * @throws OMRuntimeException
     */
    protected void handleMultipleCorrelationMatches(String eventEntryName, List<String> contextIds)
        throws OMRuntimeException {
        String contextID = null;
        String ecode = currentEvent.getGlobalInstanceId();
        // treatMultipleCorrelationAsHard chooses both the log level and, further down, whether the
        // situation goes out once per GUID in a separate transaction and whether an exception is
        // thrown.
        Level level =
            (!getConfig().treatMultipleCorrelationAsHard())
                ? WsLevel.WARNING
                : WsLevel.SEVERE;
        // The matching context ids are joined into one string by StringUtil.stringify for the
        // tenth parameter of sev.0002.
        Object[] parms =
            new Object[] { getModelID(), getModelName(), getModelVersion(),
                getContextID(), getContextName(), getSQLName(), getInstanceID(), ecode,
                eventEntryName, com.ibm.wbimonitor.util.StringUtil.stringify(contextIds)};
        if (logger.isLoggable(level))
            logger.logp(level, loggerName,
                "handleMultipleCorrelationMatches(String eventEntryName, List contextIds)",
                "sev.0002", parms);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName,
                "handleMultipleCorrelationMatches(String eventEntryName, List contextIds)",
                "Entry:\n\teventEntryName=" +eventEntryName+
                "\n\tcontextIds=" +contextIds);

        CommonBaseEvent sitEvent = null;
        try {
            // Situation type MultipleCorrelationMatches with the Amsev.0003 text.
            sitEvent =
                createCbeEvent(
					"com.ibm.wbimonitor.MultipleCorrelationMatches",
                    resourceBundle.getString("Amsev.0003"),
                    40,
                    50);
            // The list entries are copied into an array and the array is set
            // as the value for the property.
            String[] contextIdArray = new String[contextIds.size()];
            // contextIds must not be null: its size is read to size the array, and a null list
            // would fail here after the log record was written but before any situation was sent.
            contextIds.toArray(contextIdArray);
            // The array of ids is stored as one multi-valued ContextID extended property; an empty
            // list yields an empty array.
            CBEUtil.setExtendedProperty(
                sitEvent,
				"ContextID",
                contextIdArray);
            CBEUtil.setExtendedProperty(
                sitEvent,
                "InboundEventName",
                eventEntryName);

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, loggerName,
                    "handleMultipleCorrelationMatches(String eventEntryName, List contextIds)",
                    "sending event to CEI");
            
            
            // Send this event now... but only once!
            if(getConfig().treatMultipleCorrelationAsHard()){
            
	            if( MCExceptionHandler.lastErroneousMessageGUID==null)
	            	MCExceptionHandler.lastErroneousMessageGUID="<GUID RESET>";
	        	
	            // In hard mode only the first situation for a run of the same GUID is sent in a
	            // separate transaction.
	            if(!MCExceptionHandler.lastErroneousMessageGUID.equals(ecode)){
	            	sendEventInSeperateTx(sitEvent);
	            	MCExceptionHandler.lastErroneousMessageGUID =
	            			(ecode!=null?ecode:MCExceptionHandler.lastErroneousMessageGUID);
	            }
	        }else
	        	sendEvent(sitEvent);
 
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, loggerName,
                    "handleMultipleCorrelationMatches(String eventEntryName, List contextIds)",
                    "CBE sent successfully to the CEI....");
        } catch (OMRuntimeException omre) {
            FFDCFilter.processException(
                omre,
                "com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler.handleMultipleCorrelationMatches",
                "570",this);
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                    WsLevel.SEVERE,
                    loggerName,
                    "handleMultipleCorrelationMatches(String eventEntryName, List contextIds)",
                    "sev.0029",
                    new Object[] { omre.toString() });
            // Unlike the number and KPI handlers, the OMRuntimeException is rethrown unchanged, so
            // callers see the original reporting failure type.
            throw omre;
        }
        if (getConfig().treatMultipleCorrelationAsHard()){
            // Hard mode aborts processing of the event with MultipleCorrelationMatchesException.
            throw new MultipleCorrelationMatchesException();
    	}else{
            // Soft mode records a new MultipleCorrelationMatchesException on the processing result
            // and continues.
            currentEvent.getProcessingResult().setException(new MultipleCorrelationMatchesException());
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, loggerName,
                    "handleMultipleCorrelationMatches(String eventEntryName, List contextIds)",
                    "Exit");
        }
    }

    /**
     * This method is called when exactly one match was found while
     * evaluating the correlation expression for a current event.
     * This method will take some actions depending on 
     * the current configuration of treatOneCorrelationAsHard.  If this field is set to true, 
     * then a SEVERE level log record will be written, a Situation will 
     * be sent to the CEI in a separate transaction (once per event GUID) and
     * a OneCorrelationMatchException is thrown.  If the field is set to
     * false, then a WARNING level log record will be written and a Situation
     * will be forwarded to the CEI.
     * 
     * @param eventEntryName the name of the inbound event, as specified by in the model.
     * @param contextId the context id that was found
     * 
     * @throws OMRuntimeException
     */
    protected void handleOneCorrelationMatch(String eventEntryName, String contextId)
        throws OMRuntimeException {
        String contextID = null;
        String ecode = currentEvent.getGlobalInstanceId();
        // treatOneCorrelationAsHard picks WARNING or SEVERE here and, below, the send mode and
        // whether an exception is thrown.
        Level level =
            (!getConfig().treatOneCorrelationAsHard())
                ? WsLevel.WARNING
                : WsLevel.SEVERE;
        // The single matched context id is passed as is as the tenth parameter of sev.0004, with
        // no stringify step.
        Object[] parms =
            new Object[] { getModelID(), getModelName(), getModelVersion(),
                getContextID(), getContextName(), getSQLName(), getInstanceID(), ecode,
                eventEntryName, contextId};
        if (logger.isLoggable(level))
            logger.logp(level, loggerName, "handleOneCorrelationMatch(String eventEntryName, String contextId)",
                "sev.0004", parms);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName,
                "handleOneCorrelationMatch(String eventEntryName, String contextId)",
                "Entry:\n\teventEntryName=" +eventEntryName+
                "\n\tcontextId=" +contextId);

        CommonBaseEvent sitEvent = null;
        try {
            // Situation type OneCorrelationMatch with the Amsev.0002 text, carrying the single id
            // as the ContextID property.
            sitEvent =
                createCbeEvent(
					"com.ibm.wbimonitor.OneCorrelationMatch",
                    resourceBundle.getString("Amsev.0002"),
                    40,
                    50);
            CBEUtil.setExtendedProperty(
                sitEvent,
				"ContextID",
                contextId);
            CBEUtil.setExtendedProperty(
                sitEvent,
                "InboundEventName",
                eventEntryName);

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(
                    WsLevel.FINEST,
                    loggerName,
                    "handleOneCorrelationMatch(String eventEntryName, String contextId)",
                    "sending event to CEI");
            
        	 // Send this event now... but only once!
            if(getConfig().treatOneCorrelationAsHard()){
            
	            if( MCExceptionHandler.lastErroneousMessageGUID==null)
	            	MCExceptionHandler.lastErroneousMessageGUID="<GUID RESET>";
	        	
	            // Hard mode sends in a separate transaction only when the GUID differs from the
	            // last one reported.
	            if(!MCExceptionHandler.lastErroneousMessageGUID.equals(ecode)){
	            	sendEventInSeperateTx(sitEvent);
	            	MCExceptionHandler.lastErroneousMessageGUID =
	            			(ecode!=null?ecode:MCExceptionHandler.lastErroneousMessageGUID);
	            }
            }else
            	sendEvent(sitEvent);

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(
                    WsLevel.FINER,
                    loggerName,
                    "handleOneCorrelationMatch(String eventEntryName, String contextId)",
                    "CBE sent successfully to the CEI....");
            
        } catch (OMRuntimeException omre) {
            FFDCFilter.processException(
                omre,
                "com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler.handleOneCorrelationMatch",
                "516",this);
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                    WsLevel.SEVERE,
                    loggerName,
                    "handleOneCorrelationMatch(String eventEntryName, String contextId)",
                    "sev.0029",
                    new Object[] { omre.toString()});
            // Rethrown unchanged, so the hard or soft outcome below is skipped when reporting
            // fails.
            throw omre;
        }
        if (getConfig().treatOneCorrelationAsHard()){
            // Hard mode throws OneCorrelationMatchException, stopping processing of the current
            // event.
            throw new OneCorrelationMatchException();
    	}else{
            // Soft mode records OneCorrelationMatchException on the processing result and returns
            // normally.
            currentEvent.getProcessingResult().setException(new OneCorrelationMatchException());
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(
                    WsLevel.FINER,
                    loggerName,
                    "handleOneCorrelationMatch(String eventEntryName, String contextId)",
                    "Exit");
    	}
    }
    
    /**
     * This method is called when no matches were found while
     * evaluating the correlation expression for a current event.
     * If instance creation is disabled (noMoreCreate), only a FINER trace
     * record is written.  Otherwise the actions depend on 
     * the current configuration of treatNoCorrelationAsHard.  If this field is set to true, 
     * then a SEVERE level log record will be written, a Situation will 
     * be sent to the CEI in a separate transaction (once per event GUID) and
     * a NoCorrelationMatchException is thrown.  If the field is set to
     * false, then a WARNING level log record will be written and a Situation
     * will be forwarded to the CEI.
     *
     * @param eventEntryName the name of the inbound event, as specified in the model
     * 
     * @throws OMRuntimeException
     */
    protected void handleNoCorrelationMatches(String eventEntryName)
        throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName,
                "handleNoCorrelationMatches(String eventEntryName)",
                "Entry:\n\teventEntryName=" +eventEntryName);
        // When the configuration says no more instances are created, a missing match is expected,
        // so the method only traces it; both flags are read once and reused.
        boolean isMCCreateInstance = !getConfig().isNoMoreCreate();
        boolean isSeverityHigh = getConfig().treatNoCorrelationAsHard();
        Level level = (!isSeverityHigh) ? WsLevel.WARNING : WsLevel.SEVERE;
        
        // Reporting path: only taken when instance creation is allowed.
        if (isMCCreateInstance) {
        	
            String contextID = null;
            String ecode = currentEvent.getGlobalInstanceId();
            // Nine parameters for sev.0003: the common eight plus the inbound event name.
            Object[] parms =
                new Object[] { getModelID(), getModelName(), getModelVersion(),
                    getContextID(), getContextName(), getSQLName(), getInstanceID(), ecode, eventEntryName };
            if (logger.isLoggable(level))
                logger.logp(level, loggerName, "handleNoCorrelationMatches(String eventEntryName)",
                    "sev.0003", parms);

            CommonBaseEvent sitEvent = null;
            try {
                // Situation type NoCorrelationMatches with the Amsev.0001 text and the inbound
                // event name as an extended property.
                sitEvent =
                    createCbeEvent(
						"com.ibm.wbimonitor.NoCorrelationMatches",
                        resourceBundle.getString("Amsev.0001"),
                        40,
                        50);
                CBEUtil.setExtendedProperty(
                    sitEvent,
                    "InboundEventName",
                    eventEntryName);

                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(
                        WsLevel.FINEST,
                        loggerName,
                        "handleNoCorrelationMatches(String eventEntryName)",
                        "sending event to CEI");

               // Send this event now...(just once per event GUID)
	            if(isSeverityHigh){            
		           
	            	if( MCExceptionHandler.lastErroneousMessageGUID==null)
		            	MCExceptionHandler.lastErroneousMessageGUID="<GUID RESET>";
		        	
		            // Hard mode suppresses a second separate-transaction situation for the same
		            // consecutive GUID and stores the GUID only after a successful send.
		            if(!MCExceptionHandler.lastErroneousMessageGUID.equals(ecode)){
		            	sendEventInSeperateTx(sitEvent);
		            	MCExceptionHandler.lastErroneousMessageGUID =
		            			(ecode!=null?ecode:MCExceptionHandler.lastErroneousMessageGUID);
		            }
	          
	            }else
	            	sendEvent(sitEvent);
                     

                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(
                        WsLevel.FINER,
                        loggerName,
                        "handleNoCorrelationMatches(String eventEntryName)",
                        "CBE sent successfully to the CEI....");

            } catch (OMRuntimeException omre) {
                FFDCFilter.processException(
                    omre,
                    "com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler.handleNoCorrelationMatches",
                    "544",this);
                if (logger.isLoggable(WsLevel.SEVERE))
                    logger.logp(
                        WsLevel.SEVERE,
                        loggerName,
                        "handleNoCorrelationMatches(String eventEntryName)",
                        "sev.0029",
                        new Object[] { omre.toString()});
                // Rethrown unchanged; no exception is then recorded or thrown for the missing
                // match itself.
                throw omre;
            }
        	if (isSeverityHigh){
            	// Hard mode ends with NoCorrelationMatchException.
            	throw new NoCorrelationMatchException();
        	}else{
                // Soft mode records NoCorrelationMatchException on the processing result;
                // execution then falls through to the exit trace.
                currentEvent.getProcessingResult().setException(new NoCorrelationMatchException());
        	}
        } else {
            // No-more-create path: the same sev.0003 parameters are built but written only at
            // FINER, with no situation sent, nothing recorded on the processing result and no
            // exception thrown.
            Object[] parms =
                new Object[] { getModelID(), getModelName(), getModelVersion(),
                    getContextID(), getContextName(), getSQLName(), getInstanceID(), currentEvent.getGlobalInstanceId(),
                    eventEntryName };
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(
                    WsLevel.FINER,
                    loggerName,
                    "handleNoCorrelationMatches(String eventEntryName)",
                    "sev.0003",
                    parms);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                WsLevel.FINER,
                loggerName,
                "handleNoCorrelationMatches(String eventEntryName)",
                "Exit");

    }
    
    /**
     * If instance creation is disabled (noMoreCreate), only a FINER trace
     * record is written.  Otherwise the actions depend on 
     * the current configuration of treatNoParentAsHard.  If this field is set to true, 
     * then a SEVERE level log record will be written, a Situation will 
     * be sent to the CEI in a separate transaction (once per event GUID) and
     * a ParentNotFoundException is thrown.  If the field is set to
     * false, then a WARNING level log record will be written and a Situation
     * will be forwarded to the CEI.
     *
     * @param eventEntryName the name of the inbound event, as specified in the model
     * 
     * @throws OMRuntimeException
     */
    protected void handleParentNotFound(String eventEntryName)
        throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, loggerName,
    				"handleParentNotFound(String eventEntryName)",
                    "Entry:\n\teventEntryName=" +eventEntryName);
    	// Same structure as handleNoCorrelationMatches, with isNoMoreCreate deciding whether to
    	// report at all and treatNoParentAsHard deciding how.
    	boolean isMCCreateInstance = !getConfig().isNoMoreCreate();
    	boolean isSeverityHigh = getConfig().treatNoParentAsHard();
        Level level = (!isSeverityHigh) ? WsLevel.WARNING : WsLevel.SEVERE;
                
        if (isMCCreateInstance) {
        	
            String contextID = null;
            String ecode = currentEvent.getGlobalInstanceId();
            // Nine parameters for sev.0022: the common eight plus the inbound event name.
            Object[] parms =
                new Object[] { getModelID(), getModelName(), getModelVersion(),
                    getContextID(), getContextName(), getSQLName(), getInstanceID(), ecode, eventEntryName};
            if (logger.isLoggable(level))
                logger.logp(level, loggerName, "handleParentNotFound(String eventEntryName)", "sev.0022", parms);

            CommonBaseEvent sitEvent = null;
            try {
                // Situation type NoParentFound with the Amsev.0004 text and the inbound event name
                // as an extended property.
                sitEvent =
                    createCbeEvent(
						"com.ibm.wbimonitor.NoParentFound",
                        resourceBundle.getString("Amsev.0004"),
                        40,
                        50);
                CBEUtil.setExtendedProperty(
                    sitEvent,
                    "InboundEventName",
                    eventEntryName);

                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(
                        WsLevel.FINEST,
                        loggerName,
                        "handleParentNotFound(String eventEntryName)",
                        "sending event to CEI");

                 // Send this event now...
	            if(isSeverityHigh){            
		           
	            	if( MCExceptionHandler.lastErroneousMessageGUID==null)
		            	MCExceptionHandler.lastErroneousMessageGUID="<GUID RESET>";
		        	
		            // Hard mode sends in a separate transaction once per consecutive GUID; soft
		            // mode below sends every time.
		            if(!MCExceptionHandler.lastErroneousMessageGUID.equals(ecode)){
		            	sendEventInSeperateTx(sitEvent);
		            	MCExceptionHandler.lastErroneousMessageGUID =
		            			(ecode!=null?ecode:MCExceptionHandler.lastErroneousMessageGUID);
		            }
	          
	            }else
	            	sendEvent(sitEvent);
                     

                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(
                        WsLevel.FINER,
                        loggerName,
                        "handleParentNotFound(String eventEntryName)",
                        "CBE sent successfully to the CEI....");

            } catch (OMRuntimeException omre) {
                FFDCFilter.processException(
                    omre,
                    "com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler.handleParentNotFound",
                    "491",this);
                if (logger.isLoggable(WsLevel.SEVERE))
                    logger.logp(
                        WsLevel.SEVERE,
                        loggerName,
                        "handleParentNotFound(String eventEntryName)",
                        "sev.0029",
                        new Object[] { omre.toString()});
                // Rethrown unchanged so the caller sees the reporting failure instead of
                // ParentNotFoundException.
                throw omre;
            }
        	if (isSeverityHigh){
            	// Hard mode throws ParentNotFoundException.
            	throw new ParentNotFoundException();
        	}else{
                // Soft mode records ParentNotFoundException on the processing result and falls
                // through to the exit trace.
                currentEvent.getProcessingResult().setException(new ParentNotFoundException());
        	}
        } else {
            // No-more-create path: only a FINER record with key sev.0022; no situation, no
            // recorded exception and no throw.
            Object[] parms =
                new Object[] { getModelID(), getModelName(), getModelVersion(),
                    getContextID(), getContextName(), getSQLName(), getInstanceID(), currentEvent.getGlobalInstanceId(),
                    eventEntryName };
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(
                    WsLevel.FINER,
                    loggerName,
                    "handleParentNotFound(String eventEntryName)",
                    "sev.0022",
                    parms);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                WsLevel.FINER,
                loggerName,
                "handleParentNotFound(String eventEntryName)",
                "Exit");

    }

    /**
     * This method is called when multiple parents are found for a current
     * event.  This method will take some actions depending
     * on the current configuration of treatMultipleParentAsHard.  If the 
     * field is set to true, then a SEVERE level log record will be written, 
     * a Situation will be sent to the CEI in a separate transaction (once per
     * event GUID) and a MultipleParentsFoundException is thrown.  If the field is set to
     * false, the then a WARNING level log record will be written out and a 
     * Situation will be forwarded to the CEI and processing will continue.
     * 
     * @param eventEntryName the name of the inbound event, as specified by in the 
     *                       model.
     * @param contextIds a list of the matching context ids, retrieved by instance and type.
     *                   May be null or empty.
     * 
     * @throws OMRuntimeException
     */
    protected void handleMultipleParentFound(String eventEntryName, List<String> contextIds)
        throws OMRuntimeException {
    	String contextID = null;
    	String ecode = currentEvent.getGlobalInstanceId();

        // treatMultipleParentAsHard chooses the log level, the send mode and whether
        // MultipleParentsFoundException is thrown.
        Level level =
            (!getConfig().treatMultipleParentAsHard())
                ? WsLevel.WARNING
                : WsLevel.SEVERE;
        // The candidate ids are joined by StringUtil.stringify for the tenth parameter of
        // sev.0021.
        Object[] parms =
            new Object[] { getModelID(), getModelName(), getModelVersion(),
                getContextID(), getContextName(), getSQLName(), getInstanceID(), ecode,
                eventEntryName, com.ibm.wbimonitor.util.StringUtil.stringify(contextIds)};
        if (logger.isLoggable(level))
            logger.logp(level, loggerName, "handleMultipleParentFound(List contextIds)",
                "sev.0021", parms);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName,
                "handleMultipleParentFound(List contextIds)",
                "Entry:\n\tcontextIds=" +contextIds);

        CommonBaseEvent sitEvent = null;
        try {
            // Situation type MultipleParentsFound with the Amsev.0005 text.
            sitEvent =
                createCbeEvent(
					"com.ibm.wbimonitor.MultipleParentsFound",
                    resourceBundle.getString("Amsev.0005"),
                    40,
                    50);
            // Unlike handleMultipleCorrelationMatches, a null or empty list is accepted here: the
            // ContextID property is then left off and only InboundEventName is set.
            if (contextIds!=null && !contextIds.isEmpty()){
	            // The list entries are copied into an array and the array is set
	            // as the value for the property.
	            String[] contextIdArray = new String[contextIds.size()];
	            contextIds.toArray(contextIdArray);
	            CBEUtil.setExtendedProperty(
	                sitEvent,
					"ContextID",
	                contextIdArray);
           }
           CBEUtil.setExtendedProperty(
                sitEvent,
                "InboundEventName",
                eventEntryName);

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, loggerName,
                    "handleMultipleParentFound(List contextIds)",
                    "sending event to CEI");
            
             
	            if(getConfig().treatMultipleParentAsHard()){
            
	            if( MCExceptionHandler.lastErroneousMessageGUID==null)
	            	MCExceptionHandler.lastErroneousMessageGUID="<GUID RESET>";
	        	
	            // Hard mode sends once per consecutive GUID in a separate transaction and updates
	            // the stored GUID after a successful send.
	            if(!MCExceptionHandler.lastErroneousMessageGUID.equals(ecode)){
	            	sendEventInSeperateTx(sitEvent);
	            	MCExceptionHandler.lastErroneousMessageGUID =
	            			(ecode!=null?ecode:MCExceptionHandler.lastErroneousMessageGUID);
	            }
	        }else
	        	sendEvent(sitEvent);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, loggerName,
                    "handleMultipleParentFound(List contextIds)",
                    "CBE sent successfully to the CEI....");
        } catch (OMRuntimeException omre) {
            FFDCFilter.processException(
                omre,
                "com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler.handleMultipleParentFound",
                "544",this);
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                    WsLevel.SEVERE,
                    loggerName,
                    "handleMultipleParentFound(List contextIds)",
                    "sev.0029",
                    new Object[] { omre.toString()});
            // Rethrown unchanged, skipping the outcome below.
            throw omre;
        }
        if (getConfig().treatMultipleParentAsHard()) {
            // Hard mode throws MultipleParentsFoundException.
            throw new MultipleParentsFoundException();
        } else {
            // Soft mode records MultipleParentsFoundException on the processing result and
            // returns.
            currentEvent.getProcessingResult().setException(new MultipleParentsFoundException());
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, loggerName,
                    "handleMultipleParentFound(List contextIds)",
                    "Exit");
        }
    }
    
    /**
     * Handles an unhandled runtime exception raised while a monitoring
     * context instance processes an event.  Logs the exception and, once per
     * event GUID, sends a situation to the CEI in a separate transaction.
     * The given exception is not rethrown.
     * 
     * @param omrte
     * @throws OMRuntimeException if the situation could not be sent
     */
    protected void handleRuntimeException(OMRuntimeException omrte)
        throws OMRuntimeException {

    	// Walks the cause chain to its deepest element. Trace: omrte caused by X caused by S,
    	// where S has no cause: rcause becomes X, then S, and the loop stops; with no cause at all
    	// rcause stays omrte.
    	Throwable cause = omrte.getCause();
    	Throwable rcause = omrte;
    	while (cause!=null){
    		rcause = cause;
    		cause = cause.getCause();
    	}
    	
    	String contextID = null;
    	String ecode = currentEvent.getGlobalInstanceId();

        // Only the root cause's text goes into the log parameter, not the wrapping exceptions'
        // messages.
        StringBuilder causeStack = new StringBuilder();
        causeStack.append(rcause.toString());
        
        // An SQLException may chain further exceptions; log all of them.
        if(rcause instanceof SQLException){
        	SQLException sqle = (SQLException)rcause;
        	// Starts from the first chained exception, since the root itself is already appended.
        	// Trace: root S with next N1 and N1 with next N2 gives S, then a line for N1, then a
        	// line for N2.
        	sqle = sqle.getNextException();
        	while(sqle!=null){
        		causeStack.append("\n\t\tNext Exception=" +sqle.toString());
        		sqle = sqle.getNextException();
        	}
        }
            
        // The ninth parameter is the StringBuilder itself; message formatting turns it into its
        // text.
        Object[] parms =
            new Object[] { getModelID(), getModelName(), getModelVersion(),
                getContextID(), getContextName(), getSQLName(), getInstanceID(), 
                ecode, causeStack };
        if (logger.isLoggable(WsLevel.SEVERE))
            logger.logp(
                WsLevel.SEVERE,
                loggerName,
                "handleRuntimeException(OMRuntimeException omrte)",
                "sev.0023",
                parms);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                WsLevel.FINER,
                loggerName,
                "handleRuntimeException(OMRuntimeException omrte)",
                "Entry:\n\tmcId=" +getInstanceID()+
                "\n\tomrte=" +omrte);
        }
            // The full stack of the original exception is only logged at FINEST; the SEVERE record
            // above carries the cause text only.
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(
                    WsLevel.FINEST,
                    loggerName,
                    "handleRuntimeException(OMRuntimeException omrte)",
                    "Stack",
                    omrte);
            
	        // Send this event now... but only once!
		            
	        if( MCExceptionHandler.lastErroneousMessageGUID==null)
	        	MCExceptionHandler.lastErroneousMessageGUID="<GUID RESET>";
	    	
	        // The whole situation build and send sit inside the GUID check, so a repeated failure
	        // for the same consecutive GUID costs no CBE creation at all.
	        if(!MCExceptionHandler.lastErroneousMessageGUID.equals(ecode)){
		
	            CommonBaseEvent sitEvent = null;
            try {
            	if (logger.isLoggable(WsLevel.FINER)) {
            		logger.logp(
            				WsLevel.FINER,
            				loggerName,
            				"handleRuntimeException(OMRuntimeException omrte)",
            				"Runtime Exception was encountered while attempting " +
            				"first time processing of the event with the GUID:  "+ ecode + ", Sending notification " +
            				"resending the Event Back to the CEI");
            	}
            	            	
	            	// Situation type RuntimeException with the Amsev.0006 text; this handler has
	            	// no soft mode and uses only the separate-transaction send.
	            	sitEvent =
	                    createCbeEvent(
							"com.ibm.wbimonitor.RuntimeException",
	                        resourceBundle.getString("Amsev.0006"),
	                        70,70);
	                
					
					// Limits the ExceptionStackTrace property length. Example: a 3000-character
					// trace is cut to its first 1024 characters; a 500-character trace is sent
					// whole.
					int StackTraceMaxLength=1024;
					
					String trace = StringUtil.getStackTrace(omrte);
					CBEUtil.setExtendedProperty(
							sitEvent,
							"ExceptionStackTrace",
							trace.substring(0,Math.min(StackTraceMaxLength,trace.length())));					
					

	                if (logger.isLoggable(WsLevel.FINEST))
	                    logger.logp(
	                        WsLevel.FINEST,
	                        loggerName,
	                        "handleRuntimeException(OMRuntimeException omrte)",
	                        "sending event to CEI");

	                sendEventInSeperateTx(sitEvent);
	                if (logger.isLoggable(WsLevel.FINER))
	                    logger.logp(
	                        WsLevel.FINER,
	                        loggerName,
	                        "handleRuntimeException(OMRuntimeException omrte)",
	                        "CBE sent successfully to the CEI....");
	               
	                // Recorded only after the send succeeded; with a null ecode the stored GUID is
	                // kept, so a null-GUID failure is reported every time.
	                MCExceptionHandler.lastErroneousMessageGUID = (ecode!=null?ecode:MCExceptionHandler.lastErroneousMessageGUID);
	                
	            } catch (OMRuntimeException omre) {
	                FFDCFilter.processException(
	                    omre,
	                    "com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler.handleRuntimeException",
	                    "570",this);
	                if (logger.isLoggable(WsLevel.SEVERE))
	                    logger.logp(
	                        WsLevel.SEVERE,
	                        loggerName,
	                        "handleRuntimeException(OMRuntimeException omrte)",
	                        "sev.0029",
	                        new Object[] { omre.toString()});
	                // Only a reporting failure leaves this method; the exception being handled is
	                // never rethrown, so callers that need processing to stop must do so
	                // themselves.
	                throw omre;
	            }
	            
        }else{
        
        	// Same GUID as the last one reported: only a FINER trace is written and no situation
        	// is sent.
        	if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(
        				WsLevel.FINER,
        				loggerName,
        				"handleRuntimeException(OMRuntimeException omrte)",
        				"Reporting of Exception while handling the Event with the GUID:  "+ ecode + " was already made to the action manager, " +
        				"waiting for Administrator Intervention...");
        	}
            	            	
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                WsLevel.FINER,
                loggerName,
                "handleRuntimeException(OMRuntimeException omrte)",
                "Exit");
    }

    /**
     * Builds the situation CBE on top of createCBE: marks it with the MonitorSituation extension,
     * records the business situation name, attaches the current event's content as diagnostic data
     * when available, adds the message as ExceptionMessage and sets severity and priority. Errors
     * from the event source surface as OMEJBException.
     */
    protected CommonBaseEvent createCbeEvent(String situationType, String exceptionMsg, int severity, int priority)
        throws OMEJBException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName, "createCbeEvent()",
                "Entry:\n\tbusinessSituationName=" +situationType+
                "\n\tinstanceId=" +getInstanceID()+
                "\n\texceptionMsg=" +exceptionMsg);
        CommonBaseEvent cbe = createCBE();
        cbe.setExtensionName("MonitorSituation");
        // BusinessSituationName holds the situation type string passed by the handler, such as
        // com.ibm.wbimonitor.NoParentFound.
        cbe.addExtendedDataElement("BusinessSituationName", situationType);
        if (currentEvent != null) {
        	try {
        		// getContentAsString may return null, in which case no diagnostic content is
        		// attached; an IOException is handled below.
        		String evStr = currentEvent.getContentAsString();
        		if (evStr != null) {
        			// Searches for the exact UTF-8 XML declaration; any other form of declaration,
        			// or none, leaves the content as it is.
        			int efndx = evStr.indexOf("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        			// Trace: with the declaration at index 0 the content kept starts at index 39;
        			// a declaration found later also drops everything before it.
        			if (efndx > -1) {
        				// skip the XML declaration and the one character after it
        				evStr = evStr.substring(efndx + 39);
        			}
				
        			// Wrapped so the event XML sits inside a CDATA section of the diagnostic
        			// element.
        			StringBuilder contentToSend = new StringBuilder();
        			contentToSend.append(DIAGWRAPPER_START);
        			contentToSend.append(evStr);
        			contentToSend.append(DIAGWRAPPER_END);
        			cbe.addAny(contentToSend.toString());
        		}
        	} catch (IOException e) {
        		// Keeps the situation usable when the content cannot be read: a short text with
        		// the exception message takes the place of the event content.
        		cbe.addAny("Could not retrieve current event in string format; exception message: " + e.getLocalizedMessage());
        	}
		}
        // The message text from the resource bundle travels as a string context data element, not
        // as the CBE's own message.
        cbe.addContextDataElementWithValue("string", "ExceptionMessage", exceptionMsg);
        // The handlers pass 40, 50 or 70, which fit in a short unchanged.
        cbe.setSeverity((short)severity);
        cbe.setPriority((short)priority);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName, "createCbeEvent()",
                "Exit: retVal=" +StringUtil.stringify(cbe));
        return cbe;
    }
    
    /**
     * Wraps a fresh CBE from createCBE, already stamped with model and context identity, in an
     * EventWrapper using this handler's logger name.
     */
    protected EventWrapper createEvent()
	throws OMEJBException {
	    if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, loggerName, "createCbeEvent()",
	            "Entry");
	    EventWrapper ew = new EventWrapper(createCBE(),loggerName);
	    return ew;
	}
	
	/**
	 * Builds the base CBE shared by situations and by createEvent: creation time, source
	 * component, model and context identity as string context data, and a report situation. Each
	 * getEventSource call returns the cached source after the first.
	 */
	private CommonBaseEvent createCBE() throws OMEJBException
	{
	    if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(
	            WsLevel.FINER,
	            loggerName,
	            "createCBE())",
	            "Entry.");
	    CommonBaseEvent cbe;
	    cbe = getEventSource().createCBEvent();
	    // Either branch stamps the current wall-clock time in milliseconds.
	    if (currentEvent != null) {	    	
	    	cbe.setCreationTimeAsLong(System.currentTimeMillis());
	    } else {
		    cbe.setCreationTimeAsLong(System.currentTimeMillis());
	    }
	    // Sets the source component from the identification the event source provides.
	    CBEUtil.setupSourceComponent(
	        cbe,
	        getEventSource().createComponentIdentification());
	    // ContextID carries the instance id and ContextDef the SQL name; each is added only when
	    // non-null.
	    if (getInstanceID() != null) {
			cbe.addContextDataElementWithValue("string", "ContextID", getInstanceID());
		}
		if (getSQLName() != null) {
			cbe.addContextDataElementWithValue("string", "ContextDef", getSQLName());
		}
		// These five identity elements are added on every CBE, even when the getters return null.
		cbe.addContextDataElementWithValue("string", "MonitoringModelName", getModelName());
		cbe.addContextDataElementWithValue("string", "MonitoringContextName", getContextName());
		cbe.addContextDataElementWithValue("string", "MonitoringModelID", getModelID());
		cbe.addContextDataElementWithValue("string", "MonitoringContextID", getContextID());
		cbe.addContextDataElementWithValue("string", "MonitoringModelVersion", getModelVersion());
	    // The situation is a report situation with two fixed strings as its arguments.
	    Situation sit = getEventSource().createSituation(); 
	    sit.setReportSituation("EXTERNAL","ecode");
	    
	
	    cbe.setSituation(sit);
	  
	    if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, loggerName, "createCBE())",
	            "Exit.");

	    return cbe;
	}
    
    /**
     * Sends the CBE within the current transaction by running SendEvent through runAsSystem. A
     * PrivilegedActionException is captured, logged as sev.0065 with the model id and version from
     * Config, and rethrown as OMCEIException.
     */
    protected final void sendEvent(CommonBaseEvent cbe) throws OMRuntimeException {
	    if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, loggerName, "sendEvent (CommonBaseEvent cbe)",
	            "Entry:\n\tcbe=" +StringUtil.stringify(cbe));
        try {
    	    // getEventSource runs before the privileged call, so a failure to create the source
    	    // propagates as OMEJBException and is not reported as a send failure.
    	    SendEvent asa = new SendEvent(getEventSource(),cbe);
    	    ContextManagerFactory.getInstance().
    			runAsSystem( asa );
        } catch (PrivilegedActionException pe) {
        	FFDCFilter.processException(pe, 
	        		"com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext.sendEvent",
		            "600",this);	
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, loggerName, "sendEvent (CommonBaseEvent cbe)",
                              "sev.0065", new Object[] {getConfig().getModelId(), getConfig().getModelVersion(), pe.toString()});
            // The underlying exception thrown by sendCBEvent becomes the cause; if the
            // PrivilegedActionException has no cause, it is used itself.
            throw new OMCEIException("Error in sending CBE event to CEI", pe.getCause()==null ? pe : pe.getCause());
        }
	    if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, loggerName, "sendEvent (CommonBaseEvent cbe)", "Exit");
	}
    
	/**
	 * Carries the event source and CBE captured at construction so runAsSystem can perform the
	 * send; run returns null because there is no result.
	 */
	private class SendEvent implements PrivilegedExceptionAction
	{
	    public static final String COPYRIGHT =
	    "(C) Copyright IBM Corporation 2006, 2007.";
	
	    private EventSource eventSource;
	    private CommonBaseEvent cbe;
	
	    public SendEvent(EventSource eventSource, CommonBaseEvent cbe) 
	    {
			this.eventSource = eventSource; 
			this.cbe = cbe;
	    }

		/**
		 * Any exception from sendCBEvent reaches sendEvent wrapped in a PrivilegedActionException.
		 */
		public Object run() throws Exception {
		    eventSource.sendCBEvent(cbe);
			return null;
		}
	    
	}
	
	/**
	 * Same shape as SendEvent, but calls the event source's separate-transaction send, so a
	 * rollback of the caller's transaction does not undo the situation.
	 */
	private class SendEventInSeparateTxAction implements PrivilegedExceptionAction{
		 public static final String COPYRIGHT =
		    "(C) Copyright IBM Corporation 2006, 2007.";

		    private EventSource eventSource;
		    private CommonBaseEvent cbe;

		    public SendEventInSeparateTxAction(EventSource eventSource, CommonBaseEvent cbe) {
		    	this.eventSource = eventSource; 
		    	this.cbe = cbe;
		    }

			/**
			 * Exceptions from the send are wrapped in PrivilegedActionException by runAsSystem and
			 * unwrapped in sendEventInSeperateTx.
			 */
			public Object run() throws Exception {
			    eventSource.sendCBEventInSeperateTx(cbe);
				return null;
			}   
	}
	/**
	 * Used to send a CommonBaseEvent (CBE) to the CEI in a separate Tx from
	 * whatever is running on the default Tx.  This is used to send
	 * Situations to the CEI to report detected problems.
	 * 
	 * @throws OMRuntimeException
	 */
	protected final void sendEventInSeperateTx(CommonBaseEvent cbe) throws OMRuntimeException {
	    if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, loggerName, "sendEventInSeperateTx (CommonBaseEvent cbe)",
	            "Entry:\n\tcbe" +StringUtil.stringify(cbe));
        try {
        	// Used by every hard-mode path and by the KPI and runtime-exception handlers; failures
        	// are logged as sev.0065 and rethrown as OMCEIException, which is why the callers
        	// store the GUID only after this returns.
        	SendEventInSeparateTxAction secta = new SendEventInSeparateTxAction(getEventSource(),cbe);
    	    ContextManagerFactory.getInstance().
    			runAsSystem( secta );
        } catch (PrivilegedActionException pe) {
        	FFDCFilter.processException(pe, 
        		"com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext.sendEventInSeperateTx",
	            "410",this);	
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, loggerName, "sendEventInSeperateTx (CommonBaseEvent cbe)",
                              "sev.0065", new Object[] {getConfig().getModelId(), getConfig().getModelVersion(), pe.toString()});
            throw new OMCEIException("Error in sending CBE event to CEI", pe.getCause()==null ? pe : pe.getCause());
        }
	    if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, loggerName, "sendEventInSeperateTx (CommonBaseEvent cbe)", "Exit");
	}
    
    /**
     * Builds the logger name from the prefix and binds the runtimeMessages bundle to it, assigning
     * loggerName first so it is ready for later logp calls.
     */
    private Logger getLogger() {
        String PREFIX = getLoggerPrefix();
        // Example: with the default prefix the name becomes
        // com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler.
        loggerName = PREFIX + ".runtime.MCExceptionHandler";
        return Logger.getLogger(
            loggerName,
            "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
    }
    
	/**
	 * Finds the logger prefix by instantiating the class named com.ibm.wbimonitor.MonitoringModel
	 * through its no-argument constructor; if that class is missing or cannot be instantiated, the
	 * stack trace is printed and the default prefix is used.
	 */
	protected String getLoggerPrefix ()
	{
		String prefix = "";
		MonitoringModel m = null;
		String loggerPrefix;
		try
		{ 
			// The loaded class is cast to the imported MonitoringModel type, and its
			// getLoggerPrefix supplies the prefix.
			m = (MonitoringModel)Class.forName("com.ibm.wbimonitor.MonitoringModel").newInstance();
		} catch (InstantiationException e)
		{
			e.printStackTrace();
		} catch (IllegalAccessException e)
		{
			e.printStackTrace();
		} catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
		// Falls back to com.ibm.wbimonitor.observationmgr when instantiation failed.
		if (m==null)
		{
			loggerPrefix="com.ibm.wbimonitor.observationmgr";
		}
		else
		{
			loggerPrefix = m.getLoggerPrefix();
		}
		return loggerPrefix;
		
	}
    
    /**
     * @return Returns the sqlName.
     */
    public String getSQLName() {
        return sqlName;
    }
    
    /**
     * @param ev The currentEvent to set.
     */
    public void setCurrentEvent(EventWrapper ev) {
        // Replaces the event every handler reads its GUID and diagnostic content from; set it for
        // each inbound event before any handler is invoked.
        currentEvent = ev;
    }
    
    public EventWrapper getCurrentEvent() {
        return currentEvent;
    }

}
