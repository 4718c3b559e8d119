package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.observationmgr.exception.MapExecutionException;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.exception.OutOfRangeException;
import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.SituationReference;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * This is an abstract monitoring context. Each onIE_ handler binds one inbound event, runs exactly
 * one map, then triggers situations. If the map throws, the handler stops before triggering
 * situations and before its exit trace.
 */
public abstract class BaseBeanHelloWorldProcess extends BaseMonitoringContext implements BaseHelloWorldProcess {

    /**
     * This name is per instance and ends with the beanCount value at construction time. It is
     * passed as the source class in every logp call, so records from different instances can be
     * told apart. The shared static logger below only supplies the level check and the message
     * bundle.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseBeanHelloWorldProcess:" + beanCount;
    /**
     * The resource bundle named here resolves message keys such as "sev.0013" in the SEVERE
     * records. The catch blocks pass the exception text, message and stack trace as its three
     * parameters.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseBeanHelloWorldProcess",
            "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

    public void onIE_HelloWorldProcessEV_ESCALATED(EventWrapper event) throws OMRuntimeException {
        // The isLoggable guard skips building the entry message, including the getInstanceID()
        // call, when FINER is off.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessEV_ESCALATED", "Entry: MCIID="
                    + getInstanceID());

        // Fresh lists are built for each event, so situation references collected for one event
        // never carry over to the next.
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> termiateList = new ArrayList<SituationReference>();
        // The current event must be set before the map runs, because the map reads its values
        // through getCurrentEvent().
        setCurrentEvent(event);
        fireMapMap_26(situationList);
        // Situations are evaluated only after the map has updated the metrics. The terminate list
        // passed here is always empty in this handler.
        triggerSitutations(situationList, termiateList);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessEV_ESCALATED", "Exit: MCIID="
                    + getInstanceID());

    }

    public void onIE_HelloWorldProcessEV_RECEIVED(EventWrapper event) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessEV_RECEIVED", "Entry: MCIID="
                    + getInstanceID());

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> termiateList = new ArrayList<SituationReference>();
        setCurrentEvent(event);
        // The same bind, map, then trigger order applies here as in the ESCALATED handler.
        fireMapMap_27(situationList);
        triggerSitutations(situationList, termiateList);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessEV_RECEIVED", "Exit: MCIID="
                    + getInstanceID());

    }

    public void onIE_HelloWorldProcessPA_CHANGED(EventWrapper event) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessPA_CHANGED", "Entry: MCIID="
                    + getInstanceID());

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> termiateList = new ArrayList<SituationReference>();
        setCurrentEvent(event);
        // Only fireMapMap_28 runs for this event, and situations are triggered only after it
        // returns without throwing.
        fireMapMap_28(situationList);
        triggerSitutations(situationList, termiateList);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessPA_CHANGED", "Exit: MCIID="
                    + getInstanceID());

    }

    public void onIE_InputMsgCHANGED(EventWrapper event) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_InputMsgCHANGED", "Entry: MCIID=" + getInstanceID());

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> termiateList = new ArrayList<SituationReference>();
        setCurrentEvent(event);
        // Only fireMapMap_29 runs for this event. A map failure propagates before
        // triggerSitutations is called.
        fireMapMap_29(situationList);
        triggerSitutations(situationList, termiateList);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_InputMsgCHANGED", "Exit: MCIID=" + getInstanceID());

    }

    /**
     * This map copies ECSCurrentID from the event header into the instance ID metric. fireMapMap_0
     * does the same.
     */
    public void fireMapMap_3(List<SituationReference> situationList) throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_3(List situationList)", "Entry: MCIID="
                    + getFrameworkInstanceID());

        try {
            XsString expressionValue = null;

            // Unlike the time metrics, the instance ID is overwritten on every run of this map
            // with whatever ECSCurrentID the current event carries.
            expressionValue = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                    "HelloWorldMM 2008-01-21T00:00:00Z", String.class));

            // The new value is traced before it is stored. If the setter throws, the trace still
            // shows the value that was rejected.
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_3(List situationList)", "MCIID="
                        + this.getFrameworkInstanceID() + " NewValue=" + expressionValue);
            // An OutOfRangeException raised here is passed through unwrapped by the catch block
            // below.
            setM_HelloWorldProcess_Instance_ID(expressionValue);

        } catch (Exception e) {
            // An OutOfRangeException is rethrown unwrapped so callers can tell it apart from a
            // general map failure. The cast relies on it being an OMRuntimeException, or it would
            // raise a ClassCastException here instead.
            if (e instanceof OutOfRangeException)
                throw (OMRuntimeException) e;

            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, LOGGER_NAME, "fireMapMap_3(List situationList, boolean executeExpr)",
                        "sev.0013", new Object[] {
                                e.toString(), e.getMessage(), StringUtil.getStackTrace(e) });
            }

            // Every other failure, including a ClassCastException from the String cast of the
            // event value, is logged at SEVERE and wrapped. The original exception stays as the
            // cause.
            throw new MapExecutionException(e, "Cannot execute map fireMapMap_3");
        }

        // The exit trace is reached only when the map succeeded; a failure leaves the method by
        // throwing.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_3(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getFrameworkInstanceID());

    }

    public void fireMapMap_0(List<SituationReference> situationList) throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_0(List situationList)", "Entry: MCIID="
                    + getFrameworkInstanceID());

        try {
            XsString expressionValue = null;

            // This reads the same header path as fireMapMap_3, so running both for one event
            // stores the same instance ID twice.
            expressionValue = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                    "HelloWorldMM 2008-01-21T00:00:00Z", String.class));

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_0(List situationList)", "MCIID="
                        + this.getFrameworkInstanceID() + " NewValue=" + expressionValue);
            setM_HelloWorldProcess_Instance_ID(expressionValue);

        } catch (Exception e) {
            if (e instanceof OutOfRangeException)
                throw (OMRuntimeException) e;

            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, LOGGER_NAME, "fireMapMap_0(List situationList, boolean executeExpr)",
                        "sev.0013", new Object[] {
                                e.toString(), e.getMessage(), StringUtil.getStackTrace(e) });
            }

            throw new MapExecutionException(e, "Cannot execute map fireMapMap_0");
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_0(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getFrameworkInstanceID());

    }

    /**
     * This map sets the start time from the first CommonBaseEvent's creationTime, but only if no
     * start time is stored yet. fireMapMap_4 is identical.
     */
    public void fireMapMap_1(List<SituationReference> situationList) throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1(List situationList)", "Entry: MCIID="
                    + getFrameworkInstanceID());

        try {
            XsDateTime expressionValue = null;

            // The start time is written only while it is empty; once set, later events keep the
            // stored value, so the first event to reach this map fixes it. Any cast or marshalling
            // failure in the true branch is wrapped below as a MapExecutionException.
            expressionValue = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_HelloWorldProcess_Start_Time())).toBoolean() ? XPathFunctionsAndOperators
                    .xsDateTimeAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                            XPathFunctionsAndOperators.xsDateTime_PreservingNull(
                                    (String) getCurrentEvent().getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                                            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
                            XsAnyAtomicType.class)) : getM_HelloWorldProcess_Start_Time();

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1(List situationList)", "MCIID="
                        + this.getFrameworkInstanceID() + " NewValue=" + expressionValue);
            setM_HelloWorldProcess_Start_Time(expressionValue);

        } catch (Exception e) {
            if (e instanceof OutOfRangeException)
                throw (OMRuntimeException) e;

            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, LOGGER_NAME, "fireMapMap_1(List situationList, boolean executeExpr)",
                        "sev.0013", new Object[] {
                                e.toString(), e.getMessage(), StringUtil.getStackTrace(e) });
            }

            throw new MapExecutionException(e, "Cannot execute map fireMapMap_1");
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getFrameworkInstanceID());

    }

    public void fireMapMap_4(List<SituationReference> situationList) throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_4(List situationList)", "Entry: MCIID="
                    + getFrameworkInstanceID());

        try {
            XsDateTime expressionValue = null;

            // The first-write rule is the same as in fireMapMap_1. If both maps run for one event,
            // the second leaves the start time unchanged.
            expressionValue = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_HelloWorldProcess_Start_Time())).toBoolean() ? XPathFunctionsAndOperators
                    .xsDateTimeAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                            XPathFunctionsAndOperators.xsDateTime_PreservingNull(
                                    (String) getCurrentEvent().getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                                            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
                            XsAnyAtomicType.class)) : getM_HelloWorldProcess_Start_Time();

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_4(List situationList)", "MCIID="
                        + this.getFrameworkInstanceID() + " NewValue=" + expressionValue);
            setM_HelloWorldProcess_Start_Time(expressionValue);

        } catch (Exception e) {
            if (e instanceof OutOfRangeException)
                throw (OMRuntimeException) e;

            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, LOGGER_NAME, "fireMapMap_4(List situationList, boolean executeExpr)",
                        "sev.0013", new Object[] {
                                e.toString(), e.getMessage(), StringUtil.getStackTrace(e) });
            }

            throw new MapExecutionException(e, "Cannot execute map fireMapMap_4");
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_4(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getFrameworkInstanceID());

    }

    /**
     * This map sets the end time from the first CommonBaseEvent's creationTime, but only if no end
     * time is stored yet.
     */
    public void fireMapMap_9(List<SituationReference> situationList) throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_9(List situationList)", "Entry: MCIID="
                    + getFrameworkInstanceID());

        try {
            XsDateTime expressionValue = null;

            // The end time is filled only while it is empty, so the first event reaching this map
            // fixes it and later ones leave it untouched. fireMapMap_12 and fireMapMap_15 apply
            // the same rule to the same metric.
            expressionValue = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_HelloWorldProcess_End_Time())).toBoolean() ? XPathFunctionsAndOperators
                    .xsDateTimeAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                            XPathFunctionsAndOperators.xsDateTime_PreservingNull(
                                    (String) getCurrentEvent().getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                                            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
                            XsAnyAtomicType.class)) : getM_HelloWorldProcess_End_Time();

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_9(List situationList)", "MCIID="
                        + this.getFrameworkInstanceID() + " NewValue=" + expressionValue);
            setM_HelloWorldProcess_End_Time(expressionValue);

        } catch (Exception e) {
            if (e instanceof OutOfRangeException)
                throw (OMRuntimeException) e;

            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, LOGGER_NAME, "fireMapMap_9(List situationList, boolean executeExpr)",
                        "sev.0013", new Object[] {
                                e.toString(), e.getMessage(), StringUtil.getStackTrace(e) });
            }

            throw new MapExecutionException(e, "Cannot execute map fireMapMap_9");
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_9(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getFrameworkInstanceID());

    }

    public void fireMapMap_12(List<SituationReference> situationList) throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_12(List situationList)", "Entry: MCIID="
                    + getFrameworkInstanceID());

        try {
            XsDateTime expressionValue = null;

            // The first-write rule is the same as in fireMapMap_9. If both maps run for one event,
            // the second keeps the end time the first one stored.
            expressionValue = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_HelloWorldProcess_End_Time())).toBoolean() ? XPathFunctionsAndOperators
                    .xsDateTimeAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                            XPathFunctionsAndOperators.xsDateTime_PreservingNull(
                                    (String) getCurrentEvent().getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                                            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
                            XsAnyAtomicType.class)) : getM_HelloWorldProcess_End_Time();

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_12(List situationList)", "MCIID="
                        + this.getFrameworkInstanceID() + " NewValue=" + expressionValue);
            setM_HelloWorldProcess_End_Time(expressionValue);

        } catch (Exception e) {
            if (e instanceof OutOfRangeException)
                throw (OMRuntimeException) e;

            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, LOGGER_NAME,
                        "fireMapMap_12(List situationList, boolean executeExpr)", "sev.0013", new Object[] {
                                e.toString(), e.getMessage(), StringUtil.getStackTrace(e) });
            }

            throw new MapExecutionException(e, "Cannot execute map fireMapMap_12");
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_12(List situationList, boolean executeExpr)", "Exit: MCIID="
                            + getFrameworkInstanceID());

    }

    public void fireMapMap_15(List<SituationReference> situationList) throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_15(List situationList)", "Entry: MCIID="
                    + getFrameworkInstanceID());

        try {
            XsDateTime expressionValue = null;

            // The first-write rule is the same as in fireMapMap_9. Once any of these three maps
            // stores an end time, the others keep it.
            expressionValue = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_HelloWorldProcess_End_Time())).toBoolean() ? XPathFunctionsAndOperators
                    .xsDateTimeAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                            XPathFunctionsAndOperators.xsDateTime_PreservingNull(
                                    (String) getCurrentEvent().getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                                            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
                            XsAnyAtomicType.class)) : getM_HelloWorldProcess_End_Time();

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_15(List situationList)", "MCIID="
                        + this.getFrameworkInstanceID() + " NewValue=" + expressionValue);
            setM_HelloWorldProcess_End_Time(expressionValue);

        } catch (Exception e) {
            if (e instanceof OutOfRangeException)
                throw (OMRuntimeException) e;

            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, LOGGER_NAME,
                        "fireMapMap_15(List situationList, boolean executeExpr)", "sev.0013", new Object[] {
                                e.toString(), e.getMessage(), StringUtil.getStackTrace(e) });
            }

            throw new MapExecutionException(e, "Cannot execute map fireMapMap_15");
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_15(List situationList, boolean executeExpr)", "Exit: MCIID="
                            + getFrameworkInstanceID());

    }

}
