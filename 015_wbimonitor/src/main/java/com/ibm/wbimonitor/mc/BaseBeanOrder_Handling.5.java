package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Each fireMapMap_N method reads one value from the current event through an XPath over the
 * CommonBaseEvent envelope and writes it to one metric. Every method follows the same frame: entry
 * trace, optional XCT begin, evaluate and set inside try, failure annotation and rethrow, XCT end
 * in finally, exit trace.
 */
public abstract class BaseBeanOrder_Handling implements BaseOrder_Handling {

    /**
     * Passed as the source-class argument of every logp call, so all trace lines from this class
     * carry the same name.
     */
    private static String LOGGER_NAME = Utils
            .determineMMVersionBasedLoggerName(BaseBeanOrder_Handling.class);
    private static final Logger logger = Logger.getLogger(BaseBeanOrder_Handling.loggerName,
            "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * This logger is only used to gate XCT work; an XCT step runs only when it allows FINE and
     * Svc.Xct.isEnabled() is also true.
     */
    private static final Logger xctLogger = Utils
            .determineMMVersionBasedXctLogger(BaseBeanOrder_Handling.class);


    /**
     * Writes bmon_stateName from the text of the tracked field named stateName.
     */
    public void fireMapMap_39(List<SituationReference> situationList)
            throws OMRuntimeException {
        // The level check keeps the entry message from being concatenated when FINER is off.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_39(List situationList)", "Entry: MCIID="
                            + getInstanceID());
        }

        // The annotation names the component, the method kind and the metric id, so each XCT span
        // can be traced back to the metric it set.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(
                    new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap"));
            addModelAnnotations(a);
            a.add(new Annotation("metricId")
                    .add("bmon_stateName"));
            Svc.Xct.begin(a);
        }

        // Everything that can fail, from parsing to the setter, sits inside this try so the catch
        // and finally below cover it.
        try {
            // The second argument to getScalarValueOf is the same for every read in this class;
            // keep it in step with the other calls if it changes.
            final XsString exprOutput = (XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
                    .getEventParser()
                    .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='stateName']/text()",
                            "OrderHandlingMM 2011-02-11T21:05:48Z",
                            String.class)));
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "fireMapMap_39(List situationList)", "MCIID="
                                + getInstanceID()
                                + " NewValue="
                                + exprOutput);
            }
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                // Concatenating with "" turns a null result into the text "null" instead of
                // throwing.
                Svc.Xct.current().annotate("newValue", exprOutput + "");
            }
            // The value is logged and annotated before it is stored, so a failing setter still
            // leaves the attempted value in the trace.
            setM_Bmon_StateName(exprOutput);
        } catch (Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("failure", e + "");
            }
            // Callers only ever see OMRuntimeException: one already of that type passes through
            // unchanged, and any other exception is wrapped in one.
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            } else {
                throw new OMRuntimeException(e);
            }
        } finally {
            // Uses the same condition as the begin above so begin and end stay paired; the finally
            // closes the span on both the normal and the failure path.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
        // Reached only when no exception was thrown, so a failed mapping logs no exit line.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                    WsLevel.FINER,
                    LOGGER_NAME,
                    "fireMapMap_39(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getInstanceID());
        }
    }


    /**
     * Writes bmon_numberOfReceivedOrders from the tracked field named numberOfReceivedOrders.
     */
    public void fireMapMap_17(List<SituationReference> situationList)
            throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_17(List situationList)", "Entry: MCIID="
                            + getInstanceID());
        }

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(
                    new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap"));
            addModelAnnotations(a);
            a.add(new Annotation("metricId")
                    .add("bmon_numberOfReceivedOrders"));
            Svc.Xct.begin(a);
        }

        // The path is read twice: once as a list that decides whether a value exists, then as a
        // scalar for the value itself. For example, a field text of "5" stores decimal 5, while an
        // event with no such field rewrites the metric with its current value.
        try {
            // keep the current value when the event carries no value
            final XsDecimal exprOutput = (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsDecimal_from_ListOfString(getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='numberOfReceivedOrders']/text()",
                    "OrderHandlingMM 2011-02-11T21:05:48Z", String.class))))
                    .toBoolean() ? XPathFunctionsAndOperators.xsDecimal_PreservingNull((String) getCurrentEvent()
                    .getEventParser()
                    .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='numberOfReceivedOrders']/text()",
                            "OrderHandlingMM 2011-02-11T21:05:48Z",
                            String.class))
                    : getM_Bmon_NumberOfReceivedOrders());
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "fireMapMap_17(List situationList)", "MCIID="
                                + getInstanceID()
                                + " NewValue="
                                + exprOutput);
            }
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("newValue", exprOutput + "");
            }

            // The setter runs on both branches, so the metric is written on every call even when
            // its value does not change.
            setM_Bmon_NumberOfReceivedOrders(exprOutput);
        } catch (Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("failure", e + "");
            }
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            } else {
                throw new OMRuntimeException(e);
            }
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                    WsLevel.FINER,
                    LOGGER_NAME,
                    "fireMapMap_17(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getInstanceID());
        }
    }


    /**
     * Writes bmon_Event_Name from the name of the first mon:model element in the event point data.
     */
    public void fireMapMap_3(List<SituationReference> situationList)
            throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_3(List situationList)", "Entry: MCIID="
                            + getInstanceID());
        }

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(
                    new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap"));
            addModelAnnotations(a);
            a.add(new Annotation("metricId")
                    .add("bmon_Event_Name"));
            Svc.Xct.begin(a);
        }

        try {
            // The model[1] index picks the first model element when the event lists more than one.
            final XsString exprOutput = (XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
                    .getEventParser()
                    .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/mon:name/text()",
                            "OrderHandlingMM 2011-02-11T21:05:48Z",
                            String.class)));
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "fireMapMap_3(List situationList)", "MCIID="
                                + getInstanceID()
                                + " NewValue="
                                + exprOutput);
            }
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("newValue", exprOutput + "");
            }
            setM_Bmon_Event_Name(exprOutput);
        } catch (Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("failure", e + "");
            }
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            } else {
                throw new OMRuntimeException(e);
            }
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                    WsLevel.FINER,
                    LOGGER_NAME,
                    "fireMapMap_3(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getInstanceID());
        }
    }


    /**
     * Reads the same path and sets the same metric as fireMapMap_3.
     */
    public void fireMapMap_10(List<SituationReference> situationList)
            throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_10(List situationList)", "Entry: MCIID="
                            + getInstanceID());
        }

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(
                    new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap"));
            addModelAnnotations(a);
            a.add(new Annotation("metricId")
                    .add("bmon_Event_Name"));
            Svc.Xct.begin(a);
        }

        try {
            final XsString exprOutput = (XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
                    .getEventParser()
                    .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/mon:name/text()",
                            "OrderHandlingMM 2011-02-11T21:05:48Z",
                            String.class)));
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "fireMapMap_10(List situationList)", "MCIID="
                                + getInstanceID()
                                + " NewValue="
                                + exprOutput);
            }
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("newValue", exprOutput + "");
            }
            setM_Bmon_Event_Name(exprOutput);
        } catch (Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("failure", e + "");
            }
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            } else {
                throw new OMRuntimeException(e);
            }
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                    WsLevel.FINER,
                    LOGGER_NAME,
                    "fireMapMap_10(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getInstanceID());
        }
    }


    /**
     * Reads the same path and sets the same metric as fireMapMap_3.
     */
    public void fireMapMap_18(List<SituationReference> situationList)
            throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_18(List situationList)", "Entry: MCIID="
                            + getInstanceID());
        }

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(
                    new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap"));
            addModelAnnotations(a);
            a.add(new Annotation("metricId")
                    .add("bmon_Event_Name"));
            Svc.Xct.begin(a);
        }

        try {
            final XsString exprOutput = (XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
                    .getEventParser()
                    .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/mon:name/text()",
                            "OrderHandlingMM 2011-02-11T21:05:48Z",
                            String.class)));
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "fireMapMap_18(List situationList)", "MCIID="
                                + getInstanceID()
                                + " NewValue="
                                + exprOutput);
            }
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("newValue", exprOutput + "");
            }
            setM_Bmon_Event_Name(exprOutput);
        } catch (Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("failure", e + "");
            }
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            } else {
                throw new OMRuntimeException(e);
            }
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                    WsLevel.FINER,
                    LOGGER_NAME,
                    "fireMapMap_18(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getInstanceID());
        }
    }


    /**
     * Writes Snapshot_ID from the mon:version attribute of the first mon:model element.
     */
    public void fireMapMap_4(List<SituationReference> situationList)
            throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_4(List situationList)", "Entry: MCIID="
                            + getInstanceID());
        }

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(
                    new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap"));
            addModelAnnotations(a);
            a.add(new Annotation("metricId")
                    .add("Snapshot_ID"));
            Svc.Xct.begin(a);
        }

        // For example, with Snapshot_ID empty the first event stores its model version; every
        // later event keeps that value, even if it carries a different version.
        try {
            // only set the snapshot id when it is still empty
            final XsString exprOutput = (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Snapshot_ID()))
                    .toBoolean() ? XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
                    .getEventParser()
                    .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/@mon:version",
                            "OrderHandlingMM 2011-02-11T21:05:48Z",
                            String.class))
                    : getM_Snapshot_ID());
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "fireMapMap_4(List situationList)", "MCIID="
                                + getInstanceID()
                                + " NewValue="
                                + exprOutput);
            }
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("newValue", exprOutput + "");
            }
            // Called on both branches, so an already set id is written back unchanged.
            setM_Snapshot_ID(exprOutput);
        } catch (Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("failure", e + "");
            }
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            } else {
                throw new OMRuntimeException(e);
            }
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_4(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getInstanceID());
        }
    }


    /**
     * Evaluates the same expression and sets the same metric as fireMapMap_4, so calling both on
     * one instance still leaves the first version stored.
     */
    public void fireMapMap_11(List<SituationReference> situationList)
            throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_11(List situationList)", "Entry: MCIID="
                            + getInstanceID());
        }

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(
                    new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap"));
            addModelAnnotations(a);
            a.add(new Annotation("metricId")
                    .add("Snapshot_ID"));
            Svc.Xct.begin(a);
        }

        try {
            // only set the snapshot id when it is still empty
            final XsString exprOutput = (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Snapshot_ID()))
                    .toBoolean() ? XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
                    .getEventParser()
                    .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/@mon:version",
                            "OrderHandlingMM 2011-02-11T21:05:48Z",
                            String.class))
                    : getM_Snapshot_ID());
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "fireMapMap_11(List situationList)", "MCIID="
                                + getInstanceID()
                                + " NewValue="
                                + exprOutput);
            }
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("newValue", exprOutput + "");
            }
            setM_Snapshot_ID(exprOutput);
        } catch (Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("failure", e + "");
            }
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            } else {
                throw new OMRuntimeException(e);
            }
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_11(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getInstanceID());
        }
    }

}
