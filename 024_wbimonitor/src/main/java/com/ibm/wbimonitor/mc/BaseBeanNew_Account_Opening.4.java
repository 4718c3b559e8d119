package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Abstract base for the account-opening model logic. Each fireMapMap method reads one value from
 * the current event and writes it to one metric, and any failure leaves the method as an
 * OMRuntimeException.
 */
public abstract class BaseBeanNew_Account_Opening implements BaseNew_Account_Opening {

    /**
     * Used as the source-class argument of every logp call in this class.
     */
    private static String LOGGER_NAME =
        Utils.determineMMVersionBasedLoggerName(BaseBeanNew_Account_Opening.class);
    private static final Logger logger =
        Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Kept separate from logger. Its FINE level, together with Svc.Xct.isEnabled, controls every
     * trace begin, annotate and end call below.
     */
    private static final Logger xctLogger =
        Utils.determineMMVersionBasedXctLogger(BaseBeanNew_Account_Opening.class);

    // Sets Starting_Process_Instance_ID from the correlation data of the current event.
    public void fireMapMap_20(List<SituationReference> situationList) throws OMRuntimeException {
        // Each log call is guarded by its level check, so getInstanceID and the string building
        // run only when that level is enabled.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_20(List situationList)",
                        "Entry: MCIID=" + getInstanceID());
        }
        {
            // Stays null unless tracing is active. It is only used to open the scope, and the end
            // call builds its own "WBM" annotation.
            Annotation a = null;
            // A trace scope is opened only when both the xct logger is at FINE and Xct is enabled.
            // The finally block ends it under the same test, so begin and end stay paired only
            // while both checks give the same answer for the whole call.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                a = new Annotation("WBM");
                a.add(new Annotation("component").add("ModelLogic"));
                a.add(new Annotation("method").add("metricMap"));
                // Called after the component and method entries and before metricId, which fixes
                // the order of the entries in the annotation.
                addModelAnnotations(a);
                a.add(new Annotation("metricId").add("Starting_Process_Instance_ID"));
                Svc.Xct.begin(a);
            }
            try {
                // The cast to String matches the String.class result type requested from
                // getScalarValueOf. The path reads the starting-process-instance text under the
                // event's correlation data. Both string arguments are the same in all three copies
                // that set this metric.
                XsString theXsString =
                    XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()","NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class));

                // Logs the converted value before it is stored. A null value prints as "null".
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "fireMapMap_20(List situationList)",
                         "MCIID=" + getInstanceID() + " NewValue=" + theXsString);
                }
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    // Concatenating with "" turns a null value into the text "null", so annotate
                    // never receives a null reference.
                    Svc.Xct.current().annotate("newValue", theXsString + "");
                }
                // The setter runs last in the try block, so if reading or converting throws, the
                // metric keeps whatever value it had before this call.
                this.setM_Starting_Process_Instance_ID(theXsString);
            }
            catch (Exception ex) {
                // The catch block runs before the finally block, so the failure is recorded inside
                // the open trace scope, before Svc.Xct.end closes it.
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("failure", ex + "");
                }
                // Propagate the original exception if it was an OMRuntimeException, 
                // otherwise wrap it in an OMRuntimeException
                if (ex instanceof OMRuntimeException)
                    throw (OMRuntimeException) ex;
                else
                    throw new OMRuntimeException(ex);
            }
            finally {
                // Putting the end in finally closes the scope on both the normal path and the
                // rethrow path.
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.end(new Annotation("WBM"));
                }
            }
        }
        // The exit record is written only when the method returns normally. On the rethrow path no
        // exit record is logged.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_20(List situationList, boolean executeExpr)",
            "Exit: MCIID=" + getInstanceID());
        }
    }

    // Sets Starting_Process_Instance_ID from the correlation data of the current event.
    public void fireMapMap_6(List<SituationReference> situationList) throws OMRuntimeException {
        // Same steps, path and metric as fireMapMap_20. Only the method names in the log records
        // differ, so a change to the path or to the metric has to be repeated in every copy.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_6(List situationList)",
                        "Entry: MCIID=" + getInstanceID());
        }
        {
            Annotation a = null;
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                a = new Annotation("WBM");
                a.add(new Annotation("component").add("ModelLogic"));
                a.add(new Annotation("method").add("metricMap"));
                addModelAnnotations(a);
                a.add(new Annotation("metricId").add("Starting_Process_Instance_ID"));
                Svc.Xct.begin(a);
            }
            // If the event parser or the conversion throws, the exception goes to the shared catch
            // block below and is passed on as an OMRuntimeException.
            try {
                XsString theXsString =
                    XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()","NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class));

                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "fireMapMap_6(List situationList)",
                         "MCIID=" + getInstanceID() + " NewValue=" + theXsString);
                }
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("newValue", theXsString + "");
                }
                this.setM_Starting_Process_Instance_ID(theXsString);
            }
            catch (Exception ex) {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("failure", ex + "");
                }
                // Propagate the original exception if it was an OMRuntimeException, 
                // otherwise wrap it in an OMRuntimeException
                if (ex instanceof OMRuntimeException)
                    throw (OMRuntimeException) ex;
                else
                    throw new OMRuntimeException(ex);
            }
            finally {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.end(new Annotation("WBM"));
                }
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_6(List situationList, boolean executeExpr)",
            "Exit: MCIID=" + getInstanceID());
        }
    }

    // Sets Starting_Process_Instance_ID from the correlation data of the current event.
    public void fireMapMap_0(List<SituationReference> situationList) throws OMRuntimeException {
        // Same steps, path and metric as fireMapMap_20. Only the method names in the log records
        // differ.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_0(List situationList)",
                        "Entry: MCIID=" + getInstanceID());
        }
        {
            Annotation a = null;
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                a = new Annotation("WBM");
                a.add(new Annotation("component").add("ModelLogic"));
                a.add(new Annotation("method").add("metricMap"));
                addModelAnnotations(a);
                a.add(new Annotation("metricId").add("Starting_Process_Instance_ID"));
                Svc.Xct.begin(a);
            }
            // Reads the same correlation path as fireMapMap_20 and fireMapMap_6, so whichever of
            // these runs last sets the metric.
            try {
                XsString theXsString =
                    XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()","NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class));

                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "fireMapMap_0(List situationList)",
                         "MCIID=" + getInstanceID() + " NewValue=" + theXsString);
                }
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("newValue", theXsString + "");
                }
                this.setM_Starting_Process_Instance_ID(theXsString);
            }
            catch (Exception ex) {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("failure", ex + "");
                }
                // Propagate the original exception if it was an OMRuntimeException, 
                // otherwise wrap it in an OMRuntimeException
                if (ex instanceof OMRuntimeException)
                    throw (OMRuntimeException) ex;
                else
                    throw new OMRuntimeException(ex);
            }
            finally {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.end(new Annotation("WBM"));
                }
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_0(List situationList, boolean executeExpr)",
            "Exit: MCIID=" + getInstanceID());
        }
    }

    // Sets bmon_termination_metric from the creation time of the current event.
    public void fireMapMap_1(List<SituationReference> situationList) throws OMRuntimeException {
        // Same entry, trace and exit pattern as fireMapMap_20, but it targets
        // bmon_termination_metric and converts the value to a date-time instead of a string.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_1(List situationList)",
                        "Entry: MCIID=" + getInstanceID());
        }
        {
            Annotation a = null;
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                a = new Annotation("WBM");
                a.add(new Annotation("component").add("ModelLogic"));
                a.add(new Annotation("method").add("metricMap"));
                addModelAnnotations(a);
                // The metricId entry names the metric this method sets, so the trace identifies
                // which metric the begin call belongs to.
                a.add(new Annotation("metricId").add("bmon_termination_metric"));
                Svc.Xct.begin(a);
            }
            try {
                // The [1] predicate takes the creationTime attribute of the first CommonBaseEvent
                // only. Any other event elements in the same document are ignored.
                XsDateTime theXsDateTime =
                    XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class));

                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "fireMapMap_1(List situationList)",
                         "MCIID=" + getInstanceID() + " NewValue=" + theXsDateTime);
                }
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    // The converted date-time is annotated, not the raw attribute text.
                    Svc.Xct.current().annotate("newValue", theXsDateTime + "");
                }
                // Reached only when the read and the date-time conversion both complete. Otherwise
                // the earlier value of bmon_termination_metric stays in place.
                this.setM_Bmon_Termination_Metric(theXsDateTime);
            }
            catch (Exception ex) {
                // Conversion errors from xsDateTime_PreservingNull are not OMRuntimeException
                // unless that method throws one, so they are wrapped below with the original as
                // the cause.
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("failure", ex + "");
                }
                // Propagate the original exception if it was an OMRuntimeException, 
                // otherwise wrap it in an OMRuntimeException
                if (ex instanceof OMRuntimeException)
                    throw (OMRuntimeException) ex;
                else
                    throw new OMRuntimeException(ex);
            }
            finally {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.end(new Annotation("WBM"));
                }
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_1(List situationList, boolean executeExpr)",
            "Exit: MCIID=" + getInstanceID());
        }
    }

    // Sets bmon_termination_metric from the creation time of the current event.
    public void fireMapMap_7(List<SituationReference> situationList) throws OMRuntimeException {
        // Same steps, path and metric as fireMapMap_1. Only the method names in the log records
        // differ.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_7(List situationList)",
                        "Entry: MCIID=" + getInstanceID());
        }
        {
            Annotation a = null;
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                a = new Annotation("WBM");
                a.add(new Annotation("component").add("ModelLogic"));
                a.add(new Annotation("method").add("metricMap"));
                addModelAnnotations(a);
                a.add(new Annotation("metricId").add("bmon_termination_metric"));
                Svc.Xct.begin(a);
            }
            try {
                // Same path and conversion as fireMapMap_1, so both methods write the same value
                // when they run against the same event.
                XsDateTime theXsDateTime =
                    XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class));

                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "fireMapMap_7(List situationList)",
                         "MCIID=" + getInstanceID() + " NewValue=" + theXsDateTime);
                }
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("newValue", theXsDateTime + "");
                }
                this.setM_Bmon_Termination_Metric(theXsDateTime);
            }
            catch (Exception ex) {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("failure", ex + "");
                }
                // Propagate the original exception if it was an OMRuntimeException, 
                // otherwise wrap it in an OMRuntimeException
                if (ex instanceof OMRuntimeException)
                    throw (OMRuntimeException) ex;
                else
                    throw new OMRuntimeException(ex);
            }
            finally {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.end(new Annotation("WBM"));
                }
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_7(List situationList, boolean executeExpr)",
            "Exit: MCIID=" + getInstanceID());
        }
    }

    // Sets bmon_termination_metric from the creation time of the current event.
    public void fireMapMap_13(List<SituationReference> situationList) throws OMRuntimeException {
        // Same steps, path and metric as fireMapMap_1. Only the method names in the log records
        // differ.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_13(List situationList)",
                        "Entry: MCIID=" + getInstanceID());
        }
        {
            Annotation a = null;
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                a = new Annotation("WBM");
                a.add(new Annotation("component").add("ModelLogic"));
                a.add(new Annotation("method").add("metricMap"));
                addModelAnnotations(a);
                a.add(new Annotation("metricId").add("bmon_termination_metric"));
                Svc.Xct.begin(a);
            }
            try {
                XsDateTime theXsDateTime =
                    XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class));

                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "fireMapMap_13(List situationList)",
                         "MCIID=" + getInstanceID() + " NewValue=" + theXsDateTime);
                }
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("newValue", theXsDateTime + "");
                }
                this.setM_Bmon_Termination_Metric(theXsDateTime);
            }
            catch (Exception ex) {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("failure", ex + "");
                }
                // Propagate the original exception if it was an OMRuntimeException, 
                // otherwise wrap it in an OMRuntimeException
                if (ex instanceof OMRuntimeException)
                    throw (OMRuntimeException) ex;
                else
                    throw new OMRuntimeException(ex);
            }
            finally {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.end(new Annotation("WBM"));
                }
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_13(List situationList, boolean executeExpr)",
            "Exit: MCIID=" + getInstanceID());
        }
    }

    // Sets bmon_termination_metric from the creation time of the current event.
    public void fireMapMap_21(List<SituationReference> situationList) throws OMRuntimeException {
        // Same steps, path and metric as fireMapMap_1. Only the method names in the log records
        // differ.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_21(List situationList)",
                        "Entry: MCIID=" + getInstanceID());
        }
        {
            Annotation a = null;
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                a = new Annotation("WBM");
                a.add(new Annotation("component").add("ModelLogic"));
                a.add(new Annotation("method").add("metricMap"));
                addModelAnnotations(a);
                a.add(new Annotation("metricId").add("bmon_termination_metric"));
                Svc.Xct.begin(a);
            }
            try {
                XsDateTime theXsDateTime =
                    XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class));

                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "fireMapMap_21(List situationList)",
                         "MCIID=" + getInstanceID() + " NewValue=" + theXsDateTime);
                }
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("newValue", theXsDateTime + "");
                }
                this.setM_Bmon_Termination_Metric(theXsDateTime);
            }
            catch (Exception ex) {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("failure", ex + "");
                }
                // Propagate the original exception if it was an OMRuntimeException, 
                // otherwise wrap it in an OMRuntimeException
                if (ex instanceof OMRuntimeException)
                    throw (OMRuntimeException) ex;
                else
                    throw new OMRuntimeException(ex);
            }
            finally {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.end(new Annotation("WBM"));
                }
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_21(List situationList, boolean executeExpr)",
            "Exit: MCIID=" + getInstanceID());
        }
    }

    // Sets bmon_termination_metric from the creation time of the current event.
    public void fireMapMap_25(List<SituationReference> situationList) throws OMRuntimeException {
        // Same steps, path and metric as fireMapMap_1. Only the method names in the log records
        // differ.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_25(List situationList)",
                        "Entry: MCIID=" + getInstanceID());
        }
        {
            Annotation a = null;
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                a = new Annotation("WBM");
                a.add(new Annotation("component").add("ModelLogic"));
                a.add(new Annotation("method").add("metricMap"));
                addModelAnnotations(a);
                a.add(new Annotation("metricId").add("bmon_termination_metric"));
                Svc.Xct.begin(a);
            }
            try {
                // All five date-time copies pass the same two string arguments, so a change to the
                // path or to the second argument has to be made in each of them.
                XsDateTime theXsDateTime =
                    XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class));

                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "fireMapMap_25(List situationList)",
                         "MCIID=" + getInstanceID() + " NewValue=" + theXsDateTime);
                }
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("newValue", theXsDateTime + "");
                }
                this.setM_Bmon_Termination_Metric(theXsDateTime);
            }
            catch (Exception ex) {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("failure", ex + "");
                }
                // Propagate the original exception if it was an OMRuntimeException, 
                // otherwise wrap it in an OMRuntimeException
                if (ex instanceof OMRuntimeException)
                    throw (OMRuntimeException) ex;
                else
                    throw new OMRuntimeException(ex);
            }
            finally {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.end(new Annotation("WBM"));
                }
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_25(List situationList, boolean executeExpr)",
            "Exit: MCIID=" + getInstanceID());
        }
    }

}
