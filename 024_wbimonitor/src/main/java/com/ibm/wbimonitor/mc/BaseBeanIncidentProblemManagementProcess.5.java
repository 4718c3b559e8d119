package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Each fireMapMap method computes one metric from the current event and stores it through that
 * metric's setter. All share one shape: entry trace, an optional Xct span, compute and set,
 * failure wrapping, and exit trace.
 */
public abstract class BaseBeanIncidentProblemManagementProcess implements BaseIncidentProblemManagementProcess {

    /**
     * Passed as the source class name in every logp call, so trace records carry this
     * model-version-based name.
     */
    private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseBeanIncidentProblemManagementProcess.class);

    /**
     * The second argument is the resource bundle where messages logged through this logger are
     * looked up.
     */
    private static final Logger logger = Logger.getLogger(loggerName,
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * FINE on this logger, together with Svc.Xct.isEnabled(), gates all Xct span work below. At
     * any other level no Annotation objects are built.
     */
    private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseBeanIncidentProblemManagementProcess.class);

    /**
    *  Method caluates the value for metric:Close_Trouble_Process
    */
    public void fireMapMap_12(List<SituationReference> situationList) throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_12(List situationList)",
                    "Entry: MCIID=" + getInstanceID());

        // The same two-part test guards begin here and end in the finally block. Keep the two
        // tests identical so every span opened is also closed.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation _xtAnnotation = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap"));

            addModelAnnotations(_xtAnnotation);

            // metricId names the metric this span reports. It is added after the model
            // annotations.
            _xtAnnotation.add(new Annotation("metricId").add("Close_Trouble_Process"));

            Svc.Xct.begin(new Annotation[] { _xtAnnotation });
        }

        try {
            // getScalarValueOf is asked for String.class, and the cast relies on that. Any
            // exception from the lookup, the cast or the conversion reaches the catch below and
            // leaves as an OMRuntimeException.
            final XsString newValue = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
                    .getEventParser()
                    .getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", java.lang.String.class));
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_12(List situationList)", "MCIID="
                        + getInstanceID() + " NewValue=" + newValue);
            // Concatenating with "" turns a null value into the text "null" instead of throwing,
            // so tracing does not fail on a missing value.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", new String[]{newValue + ""});

            // The setter runs only after the value has been read and traced. A failure while
            // reading leaves the metric unchanged.
            setM_Close_Trouble_Process(newValue);
        } catch (Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", new String[]{e + ""});

            // An OMRuntimeException is rethrown as is, so it is not wrapped twice. Anything else
            // is wrapped, so callers only ever see OMRuntimeException.
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            throw new OMRuntimeException(e);
        } finally {
            // Runs on both success and failure, so the span begun above is ended either way.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
            }
        }

        // Reached only on normal return. When the body throws, no exit trace is written.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_12(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getInstanceID());

    }

    /**
    *  Method caluates the value for metric:Number_Of_Trouble_Ticket
    */
    public void fireMapMap_26(List<SituationReference> situationList) throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_26(List situationList)",
                    "Entry: MCIID=" + getInstanceID());

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation _xtAnnotation = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap"));

            addModelAnnotations(_xtAnnotation);

            _xtAnnotation.add(new Annotation("metricId").add("Number_Of_Trouble_Ticket"));

            Svc.Xct.begin(new Annotation[] { _xtAnnotation });
        }

        try {
            // getValueOf returns every matching Id text node, and fnEmpty, fnNot and fnBoolean
            // reduce that list to whether any exist. One or more Ids, for example two, yield
            // Constants.constant1; none yield constant2. fireMapMap_29 reads the same path as a
            // single scalar string.
            final XsInteger newValue = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnNot(XPathFunctionsAndOperators.fnEmpty(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent()
                    .getEventParser()
                    .getValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='trouble_ticket']/wbi:value/Id/text()",
                            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", java.lang.String.class))))).toBoolean() ? Constants.constant1
                    : Constants.constant2;
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_26(List situationList)", "MCIID="
                        + getInstanceID() + " NewValue=" + newValue);
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", new String[]{newValue + ""});

            setM_Number_Of_Trouble_Ticket(newValue);
        } catch (Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", new String[]{e + ""});

            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            throw new OMRuntimeException(e);
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_26(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getInstanceID());

    }

    /**
    *  Method caluates the value for metric:Trouble_Ticket_Creation_Date
    */
    public void fireMapMap_27(List<SituationReference> situationList) throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_27(List situationList)",
                    "Entry: MCIID=" + getInstanceID());

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation _xtAnnotation = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap"));

            addModelAnnotations(_xtAnnotation);

            _xtAnnotation.add(new Annotation("metricId").add("Trouble_Ticket_Creation_Date"));

            Svc.Xct.begin(new Annotation[] { _xtAnnotation });
        }

        try {
            // The [1] predicate takes creationTime from the first CommonBaseEvent only, while the
            // other maps here match CommonBaseEvent without an index.
            final XsDateTime newValue = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent()
                    .getEventParser()
                    .getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", java.lang.String.class));
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_27(List situationList)", "MCIID="
                        + getInstanceID() + " NewValue=" + newValue);
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", new String[]{newValue + ""});

            setM_Trouble_Ticket_Creation_Date(newValue);
        } catch (Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", new String[]{e + ""});

            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            throw new OMRuntimeException(e);
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_27(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getInstanceID());

    }

    /**
    *  Method caluates the value for metric:Trouble_Type
    */
    public void fireMapMap_28(List<SituationReference> situationList) throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_28(List situationList)",
                    "Entry: MCIID=" + getInstanceID());

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation _xtAnnotation = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap"));

            addModelAnnotations(_xtAnnotation);

            _xtAnnotation.add(new Annotation("metricId").add("Trouble_Type"));

            Svc.Xct.begin(new Annotation[] { _xtAnnotation });
        }

        try {
            // Reads the same trouble_ticket content as fireMapMap_29, but takes Specification/Id
            // instead of the top-level Id.
            final XsString newValue = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
                    .getEventParser()
                    .getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='trouble_ticket']/wbi:value/Specification/Id/text()",
                            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", java.lang.String.class));
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_28(List situationList)", "MCIID="
                        + getInstanceID() + " NewValue=" + newValue);
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", new String[]{newValue + ""});

            setM_Trouble_Type(newValue);
        } catch (Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", new String[]{e + ""});

            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            throw new OMRuntimeException(e);
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_28(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getInstanceID());

    }

    /**
    *  Method caluates the value for metric:Trouble_Ticket
    */
    public void fireMapMap_29(List<SituationReference> situationList) throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_29(List situationList)",
                    "Entry: MCIID=" + getInstanceID());

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation _xtAnnotation = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap"));

            addModelAnnotations(_xtAnnotation);

            _xtAnnotation.add(new Annotation("metricId").add("Trouble_Ticket"));

            Svc.Xct.begin(new Annotation[] { _xtAnnotation });
        }

        try {
            final XsString newValue = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
                    .getEventParser()
                    .getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='trouble_ticket']/wbi:value/Id/text()",
                            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", java.lang.String.class));
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_29(List situationList)", "MCIID="
                        + getInstanceID() + " NewValue=" + newValue);
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", new String[]{newValue + ""});

            setM_Trouble_Ticket(newValue);
        } catch (Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", new String[]{e + ""});

            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            throw new OMRuntimeException(e);
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_29(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getInstanceID());

    }

    /**
    *  Method caluates the value for metric:Trouble_Ticket_Status
    */
    public void fireMapMap_30(List<SituationReference> situationList) throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_30(List situationList)",
                    "Entry: MCIID=" + getInstanceID());

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation _xtAnnotation = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap"));

            addModelAnnotations(_xtAnnotation);

            _xtAnnotation.add(new Annotation("metricId").add("Trouble_Ticket_Status"));

            Svc.Xct.begin(new Annotation[] { _xtAnnotation });
        }

        try {
            // No event data is read. The metric is set to a fixed constant, so failures here can
            // only come from tracing or the setter.
            final XsString newValue = Constants.constant4;
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_30(List situationList)", "MCIID="
                        + getInstanceID() + " NewValue=" + newValue);
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", new String[]{newValue + ""});

            // Both this method and fireMapMap_31 set Trouble_Ticket_Status, with constant4 and
            // constant6 respectively. The stored value comes from whichever of the two ran last.
            setM_Trouble_Ticket_Status(newValue);
        } catch (Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", new String[]{e + ""});

            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            throw new OMRuntimeException(e);
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_30(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getInstanceID());

    }

    /**
    *  Method caluates the value for metric:Trouble_Ticket_Status
    */
    public void fireMapMap_31(List<SituationReference> situationList) throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_31(List situationList)",
                    "Entry: MCIID=" + getInstanceID());

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation _xtAnnotation = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap"));

            addModelAnnotations(_xtAnnotation);

            _xtAnnotation.add(new Annotation("metricId").add("Trouble_Ticket_Status"));

            Svc.Xct.begin(new Annotation[] { _xtAnnotation });
        }

        try {
            // A fixed value, as in fireMapMap_30, but constant6 instead of constant4.
            final XsString newValue = Constants.constant6;
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_31(List situationList)", "MCIID="
                        + getInstanceID() + " NewValue=" + newValue);
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", new String[]{newValue + ""});

            setM_Trouble_Ticket_Status(newValue);
        } catch (Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", new String[]{e + ""});

            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            throw new OMRuntimeException(e);
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_31(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getInstanceID());

    }

}
