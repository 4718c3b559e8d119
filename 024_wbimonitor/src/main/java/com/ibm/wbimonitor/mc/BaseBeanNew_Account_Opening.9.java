package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.oneBPM.OneBPMUtils;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Abstract base for the New_Account_Opening model logic. Every fireMapMap_N method here has the
 * same body and differs only in its trace names, so a change to one mapping should be made in all
 * six.
 */
public abstract class BaseBeanNew_Account_Opening implements BaseNew_Account_Opening  {

    /**
     * Logger name
     */
    private static String LOGGER_NAME =
        Utils.determineMMVersionBasedLoggerName (BaseBeanNew_Account_Opening.class);

    /**
     * Logger using the runtime message bundle
     */
    private static final Logger logger = Logger.getLogger(BaseBeanNew_Account_Opening.loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Logger used for XCT statements
     */
    private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger (BaseBeanNew_Account_Opening.class);

    /**
     * Maps the Snapshot_ID metric from the current event. The situation list is not read. Any
     * failure leaves as an OMRuntimeException, and the exit trace is skipped when that happens.
     */
    public void fireMapMap_4(List<SituationReference> situationList) throws OMRuntimeException {
                /*
         * Tracing
         */
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_4(List situationList)",
                    "Entry: MCIID=" + this.getInstanceID());
        }
        // The XCT scope is only built when both the FINE level and XCT are on. This keeps the
        // annotation work off the normal path.
        if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation xctAnno = new Annotation("WBM")
                .add(new Annotation("component").add("ModelLogic"),
                     new Annotation("method").add("metricMap"));

                        // Model-wide annotations go in first, and the metricId follows, so every
                        // XCT entry for this method names Snapshot_ID.
                        addModelAnnotations (xctAnno);
                        xctAnno.add (new Annotation("metricId").add("Snapshot_ID"));
            Svc.Xct.begin(xctAnno);
        }
        try {
            // The snapshot ID is only read from the event while it is still empty
            XsString tempResult;
            // Once Snapshot_ID holds a value, later events cannot change it. The else branch
            // writes the same value back through the setter on every later call.
            if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Snapshot_ID())).toBoolean()) {
                // The path selects the starting-process-instance text inside the correlation data
                // of the monitor event. The second argument is the model identifier string the
                // parser takes with the path.
                String expr = (String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class);
                String xsString_ = XPathFunctionsAndOperators.xsString_PreservingNull((String) expr);
                // The value is marshalled to a String so OneBPMUtils.getVersion can work on it,
                // then unmarshalled back into the XsString type that setM_Snapshot_ID takes. A
                // cast that fails here is caught below and wrapped like any other error.
                String marshalled2 = (String) JAXBMarshall.instance.marshall(xsString_, String.class);
                String cononicalized1 = OneBPMUtils.getVersion(marshalled2);
                tempResult = (XsString) JAXBMarshall.instance.unmarshall(cononicalized1, XsString.class);
            } else {
                tempResult = getM_Snapshot_ID();
            }

            /*
             * Tracing stuff
             */

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_4(List situationList)",
                        "MCIID=" + this.getInstanceID() + " NewValue=" + tempResult);
            }
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
               // The string concatenation turns a null result into the text "null" rather than
               // throwing.
               Svc.Xct.current().annotate("newValue", "" + tempResult);
            }

                        // The metric is set only after both trace steps above, so the traced
                        // NewValue is the exact value stored. It runs on both branches.
                        setM_Snapshot_ID (tempResult);
        } catch (Exception ex) {
            // The XCT scope is still open here, so the failure is recorded on the same scope that
            // holds the metricId.
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("failure", "" + ex);
            }
            // Anything already an OMRuntimeException is rethrown unchanged, so it is not wrapped
            // twice. Other checked and runtime exceptions are wrapped. Errors are not caught and
            // pass straight through.
            if (ex instanceof OMRuntimeException) {
                throw (OMRuntimeException)ex;
            } else {
                throw new OMRuntimeException(ex);
            }
        } finally {
            // Closes the XCT scope opened before the try, on success and on failure alike. The
            // guard is evaluated again here, so it should stay identical to the one that opened
            // the scope.
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end( new Annotation("WBM"));
            }
        }
        // This is reached only when the try block completes normally.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_4(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + this.getInstanceID());
        }
    }

    /**
     * Same mapping as fireMapMap_4, traced under its own method name.
     */
    public void fireMapMap_10(List<SituationReference> situationList) throws OMRuntimeException {
                /*
         * Tracing
         */
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_10(List situationList)",
                    "Entry: MCIID=" + this.getInstanceID());
        }
        if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation xctAnno = new Annotation("WBM")
                .add(new Annotation("component").add("ModelLogic"),
                     new Annotation("method").add("metricMap"));

                        addModelAnnotations (xctAnno);
                        xctAnno.add (new Annotation("metricId").add("Snapshot_ID"));
            Svc.Xct.begin(xctAnno);
        }
        try {
            // The snapshot ID is only read from the event while it is still empty
            XsString tempResult;
            // As in fireMapMap_4, the event is consulted only while Snapshot_ID is empty.
            // Otherwise the stored value is written back unchanged.
            if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Snapshot_ID())).toBoolean()) {
                String expr = (String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class);
                String xsString_ = XPathFunctionsAndOperators.xsString_PreservingNull((String) expr);
                // The marshall, getVersion and unmarshall round trip gives back the XsString that
                // the setter expects.
                String marshalled2 = (String) JAXBMarshall.instance.marshall(xsString_, String.class);
                String cononicalized1 = OneBPMUtils.getVersion(marshalled2);
                tempResult = (XsString) JAXBMarshall.instance.unmarshall(cononicalized1, XsString.class);
            } else {
                tempResult = getM_Snapshot_ID();
            }

            /*
             * Tracing stuff
             */

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_10(List situationList)",
                        "MCIID=" + this.getInstanceID() + " NewValue=" + tempResult);
            }
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
               Svc.Xct.current().annotate("newValue", "" + tempResult);
            }

                        setM_Snapshot_ID (tempResult);
        } catch (Exception ex) {
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("failure", "" + ex);
            }
            // OMRuntimeException passes through as is, and any other exception is wrapped once.
            if (ex instanceof OMRuntimeException) {
                throw (OMRuntimeException)ex;
            } else {
                throw new OMRuntimeException(ex);
            }
        } finally {
            // Ends the XCT scope begun above. The guard must match the one at the start.
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end( new Annotation("WBM"));
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_10(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + this.getInstanceID());
        }
    }

    /**
     * Same mapping as fireMapMap_4, traced under its own method name.
     */
    public void fireMapMap_18(List<SituationReference> situationList) throws OMRuntimeException {
                /*
         * Tracing
         */
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_18(List situationList)",
                    "Entry: MCIID=" + this.getInstanceID());
        }
        if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation xctAnno = new Annotation("WBM")
                .add(new Annotation("component").add("ModelLogic"),
                     new Annotation("method").add("metricMap"));

                        addModelAnnotations (xctAnno);
                        xctAnno.add (new Annotation("metricId").add("Snapshot_ID"));
            Svc.Xct.begin(xctAnno);
        }
        try {
            // The snapshot ID is only read from the event while it is still empty
            XsString tempResult;
            // The event is read only while Snapshot_ID is empty. A value once set is kept for
            // later events.
            if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Snapshot_ID())).toBoolean()) {
                String expr = (String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class);
                String xsString_ = XPathFunctionsAndOperators.xsString_PreservingNull((String) expr);
                // The round trip through String lets OneBPMUtils.getVersion work on the text, and
                // the result comes back as an XsString.
                String marshalled2 = (String) JAXBMarshall.instance.marshall(xsString_, String.class);
                String cononicalized1 = OneBPMUtils.getVersion(marshalled2);
                tempResult = (XsString) JAXBMarshall.instance.unmarshall(cononicalized1, XsString.class);
            } else {
                tempResult = getM_Snapshot_ID();
            }

            /*
             * Tracing stuff
             */

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_18(List situationList)",
                        "MCIID=" + this.getInstanceID() + " NewValue=" + tempResult);
            }
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
               Svc.Xct.current().annotate("newValue", "" + tempResult);
            }

                        setM_Snapshot_ID (tempResult);
        } catch (Exception ex) {
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("failure", "" + ex);
            }
            // OMRuntimeException passes through as is, and any other exception is wrapped once.
            if (ex instanceof OMRuntimeException) {
                throw (OMRuntimeException)ex;
            } else {
                throw new OMRuntimeException(ex);
            }
        } finally {
            // Ends the XCT scope begun above. The guard must match the one at the start.
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end( new Annotation("WBM"));
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_18(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + this.getInstanceID());
        }
    }

    /**
     * Same mapping as fireMapMap_4, traced under its own method name.
     */
    public void fireMapMap_23(List<SituationReference> situationList) throws OMRuntimeException {
                /*
         * Tracing
         */
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_23(List situationList)",
                    "Entry: MCIID=" + this.getInstanceID());
        }
        if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation xctAnno = new Annotation("WBM")
                .add(new Annotation("component").add("ModelLogic"),
                     new Annotation("method").add("metricMap"));

                        addModelAnnotations (xctAnno);
                        xctAnno.add (new Annotation("metricId").add("Snapshot_ID"));
            Svc.Xct.begin(xctAnno);
        }
        try {
            // The snapshot ID is only read from the event while it is still empty
            XsString tempResult;
            // The event is read only while Snapshot_ID is empty. A value once set is kept for
            // later events.
            if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Snapshot_ID())).toBoolean()) {
                String expr = (String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class);
                String xsString_ = XPathFunctionsAndOperators.xsString_PreservingNull((String) expr);
                // The round trip through String lets OneBPMUtils.getVersion work on the text, and
                // the result comes back as an XsString.
                String marshalled2 = (String) JAXBMarshall.instance.marshall(xsString_, String.class);
                String cononicalized1 = OneBPMUtils.getVersion(marshalled2);
                tempResult = (XsString) JAXBMarshall.instance.unmarshall(cononicalized1, XsString.class);
            } else {
                tempResult = getM_Snapshot_ID();
            }

            /*
             * Tracing stuff
             */

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_23(List situationList)",
                        "MCIID=" + this.getInstanceID() + " NewValue=" + tempResult);
            }
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
               Svc.Xct.current().annotate("newValue", "" + tempResult);
            }

                        setM_Snapshot_ID (tempResult);
        } catch (Exception ex) {
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("failure", "" + ex);
            }
            // OMRuntimeException passes through as is, and any other exception is wrapped once.
            if (ex instanceof OMRuntimeException) {
                throw (OMRuntimeException)ex;
            } else {
                throw new OMRuntimeException(ex);
            }
        } finally {
            // Ends the XCT scope begun above. The guard must match the one at the start.
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end( new Annotation("WBM"));
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_23(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + this.getInstanceID());
        }
    }

    /**
     * Same mapping as fireMapMap_4, traced under its own method name.
     */
    public void fireMapMap_31(List<SituationReference> situationList) throws OMRuntimeException {
                /*
         * Tracing
         */
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_31(List situationList)",
                    "Entry: MCIID=" + this.getInstanceID());
        }
        if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation xctAnno = new Annotation("WBM")
                .add(new Annotation("component").add("ModelLogic"),
                     new Annotation("method").add("metricMap"));

                        addModelAnnotations (xctAnno);
                        xctAnno.add (new Annotation("metricId").add("Snapshot_ID"));
            Svc.Xct.begin(xctAnno);
        }
        try {
            // The snapshot ID is only read from the event while it is still empty
            XsString tempResult;
            // The event is read only while Snapshot_ID is empty. A value once set is kept for
            // later events.
            if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Snapshot_ID())).toBoolean()) {
                String expr = (String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class);
                String xsString_ = XPathFunctionsAndOperators.xsString_PreservingNull((String) expr);
                // The round trip through String lets OneBPMUtils.getVersion work on the text, and
                // the result comes back as an XsString.
                String marshalled2 = (String) JAXBMarshall.instance.marshall(xsString_, String.class);
                String cononicalized1 = OneBPMUtils.getVersion(marshalled2);
                tempResult = (XsString) JAXBMarshall.instance.unmarshall(cononicalized1, XsString.class);
            } else {
                tempResult = getM_Snapshot_ID();
            }

            /*
             * Tracing stuff
             */

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_31(List situationList)",
                        "MCIID=" + this.getInstanceID() + " NewValue=" + tempResult);
            }
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
               Svc.Xct.current().annotate("newValue", "" + tempResult);
            }

                        setM_Snapshot_ID (tempResult);
        } catch (Exception ex) {
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("failure", "" + ex);
            }
            // OMRuntimeException passes through as is, and any other exception is wrapped once.
            if (ex instanceof OMRuntimeException) {
                throw (OMRuntimeException)ex;
            } else {
                throw new OMRuntimeException(ex);
            }
        } finally {
            // Ends the XCT scope begun above. The guard must match the one at the start.
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end( new Annotation("WBM"));
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_31(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + this.getInstanceID());
        }
    }

    /**
     * Same mapping as fireMapMap_4, traced under its own method name.
     */
    public void fireMapMap_36(List<SituationReference> situationList) throws OMRuntimeException {
                /*
         * Tracing
         */
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_36(List situationList)",
                    "Entry: MCIID=" + this.getInstanceID());
        }
        if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation xctAnno = new Annotation("WBM")
                .add(new Annotation("component").add("ModelLogic"),
                     new Annotation("method").add("metricMap"));

                        addModelAnnotations (xctAnno);
                        xctAnno.add (new Annotation("metricId").add("Snapshot_ID"));
            Svc.Xct.begin(xctAnno);
        }
        try {
            // The snapshot ID is only read from the event while it is still empty
            XsString tempResult;
            // The event is read only while Snapshot_ID is empty. A value once set is kept for
            // later events.
            if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Snapshot_ID())).toBoolean()) {
                String expr = (String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class);
                String xsString_ = XPathFunctionsAndOperators.xsString_PreservingNull((String) expr);
                // The round trip through String lets OneBPMUtils.getVersion work on the text, and
                // the result comes back as an XsString.
                String marshalled2 = (String) JAXBMarshall.instance.marshall(xsString_, String.class);
                String cononicalized1 = OneBPMUtils.getVersion(marshalled2);
                tempResult = (XsString) JAXBMarshall.instance.unmarshall(cononicalized1, XsString.class);
            } else {
                tempResult = getM_Snapshot_ID();
            }

            /*
             * Tracing stuff
             */

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_36(List situationList)",
                        "MCIID=" + this.getInstanceID() + " NewValue=" + tempResult);
            }
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
               Svc.Xct.current().annotate("newValue", "" + tempResult);
            }

                        setM_Snapshot_ID (tempResult);
        } catch (Exception ex) {
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("failure", "" + ex);
            }
            // OMRuntimeException passes through as is, and any other exception is wrapped once.
            if (ex instanceof OMRuntimeException) {
                throw (OMRuntimeException)ex;
            } else {
                throw new OMRuntimeException(ex);
            }
        } finally {
            // Ends the XCT scope begun above. The guard must match the one at the start.
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end( new Annotation("WBM"));
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_36(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + this.getInstanceID());
        }
    }

}
