package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.observationmgr.exception.MapExecutionException;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.exception.OutOfRangeException;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.SituationReference;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Map-firing methods that read the process state from the current event and
 * store it, with logging on entry, exit and failure.
 */
public abstract class BaseBeanHelloWorldProcess extends BaseMonitoringContext
    implements BaseHelloWorldProcess
{

    /**
     * Shared by all instances. The second argument names the resource bundle, so "sev.0013" in the
     * failure path is a message key looked up there, not literal text. Its three parameters are
     * the exception string, its message and its stack trace.
     */
    private static Logger logger =
        Logger.getLogger(
            "com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseBeanHelloWorldProcess",
            "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

    /**
     * Built once per instance, after the superclass constructor has run, so the suffix is the
     * value of beanCount at that moment. Later changes to beanCount do not rename it. Every record
     * this instance writes uses it as the source class, which keeps the trace of one bean apart
     * from the others that share the static logger.
     */
    private String LOGGER_NAME =
        "com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseBeanHelloWorldProcess"
            + ":" + beanCount;

    /**
     * Executes map fireMapMap_13.
     *
     * @param situationList the list of situations
     */
    public void fireMapMap_13(List<SituationReference> situationList)
        throws OMRuntimeException
    {
        // The guard avoids the string concatenation and the getFrameworkInstanceID call while
        // FINER tracing is off.
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_13(List situationList)", "Entry: MCIID="
                    + getFrameworkInstanceID());
        }

        // Declared outside the try block and assigned only inside it. It is used only on the
        // success path, before any catch is entered.
        XsString exprOutput;

        try
        {
            // Reads the text of processInstanceExecutionState from the current event, asking for a
            // String. The explicit cast fails with ClassCastException if some other type comes
            // back, and the catch below turns that failure into a MapExecutionException like any
            // other. The second argument is passed through exactly as written.
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) (getCurrentEvent()
                .getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
                    "HelloWorldMM 2008-01-21T00:00:00Z", String.class)));

            // The new value is traced before it is stored. If the setter then throws, the trace
            // still shows which value was being written.
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "fireMapMap_13(List situationList)", "MCIID="
                        + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }

            // Reached only after the read and the trace succeed, so a failed read leaves the
            // stored state as it was before this event.
            setM_HelloWorldProcess_State(exprOutput);

        }
        catch (Exception e)
        {
            // An OutOfRangeException thrown anywhere in the try block is passed on unchanged and
            // without the SEVERE record. Callers can therefore still catch it by its own type.
            // Every other exception, checked or unchecked, is logged and wrapped in
            // MapExecutionException, so a failing map never escapes with its raw exception.
            if (e instanceof OutOfRangeException)
            {
                throw (OMRuntimeException) e;
            }
            // The guard skips building the full stack-trace string when SEVERE is switched off.
            // The exception is thrown on the next step either way.
            if (logger.isLoggable(WsLevel.SEVERE))
            {
                logger
                    .logp(
                        WsLevel.SEVERE,
                        LOGGER_NAME,
                        "fireMapMap_13(List situationList, boolean executeExpr)",
                        "sev.0013", new Object[] { e.toString(), e.getMessage(),
                            StringUtil.getStackTrace(e) });
            }
            // The original exception is kept as the cause, and the map name is put in the message
            // so the failing map can be identified from the exception alone.
            throw new MapExecutionException(e,
                "Cannot execute map fireMapMap_13");

        }

        // Reached only when the map succeeds, because every failure path above throws first. An
        // entry record with no matching exit record therefore marks a failed map.
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_13(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getFrameworkInstanceID());
        }

    }

    /**
     * Executes map fireMapMap_14.
     *
     * @param situationList the list of situations
     */
    public void fireMapMap_14(List<SituationReference> situationList)
        throws OMRuntimeException
    {
        // The guard avoids the concatenation and the instance-ID lookup while FINER tracing is
        // off.
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_14(List situationList)", "Entry: MCIID="
                    + getFrameworkInstanceID());
        }

        XsString exprOutput;

        try
        {
            // Same steps as fireMapMap_13. It reads the same event path, so this map stores the
            // same execution-state value into the same field.
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) (getCurrentEvent()
                .getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
                    "HelloWorldMM 2008-01-21T00:00:00Z", String.class)));

            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "fireMapMap_14(List situationList)", "MCIID="
                        + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }

            setM_HelloWorldProcess_State(exprOutput);

        }
        catch (Exception e)
        {
            // As in fireMapMap_13, OutOfRangeException is passed on unwrapped and everything else
            // is wrapped.
            if (e instanceof OutOfRangeException)
            {
                throw (OMRuntimeException) e;
            }
            if (logger.isLoggable(WsLevel.SEVERE))
            {
                logger
                    .logp(
                        WsLevel.SEVERE,
                        LOGGER_NAME,
                        "fireMapMap_14(List situationList, boolean executeExpr)",
                        "sev.0013", new Object[] { e.toString(), e.getMessage(),
                            StringUtil.getStackTrace(e) });
            }
            // The map name in the message is the only thing that tells this failure apart from the
            // other maps, since they all read the same path.
            throw new MapExecutionException(e,
                "Cannot execute map fireMapMap_14");

        }

        // Reached only on success, so a missing exit record marks a failed map.
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_14(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getFrameworkInstanceID());
        }

    }

    /**
     * Executes map fireMapMap_16.
     *
     * @param situationList the list of situations
     */
    public void fireMapMap_16(List<SituationReference> situationList)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_16(List situationList)", "Entry: MCIID="
                    + getFrameworkInstanceID());
        }

        XsString exprOutput;

        try
        {
            // Same steps as fireMapMap_13. It reads the same path and writes the same field, so
            // running several of these maps for one event leaves the last value written.
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) (getCurrentEvent()
                .getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
                    "HelloWorldMM 2008-01-21T00:00:00Z", String.class)));

            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "fireMapMap_16(List situationList)", "MCIID="
                        + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }

            setM_HelloWorldProcess_State(exprOutput);

        }
        catch (Exception e)
        {
            // OutOfRangeException is passed on unwrapped; all other failures are logged and
            // wrapped.
            if (e instanceof OutOfRangeException)
            {
                throw (OMRuntimeException) e;
            }
            if (logger.isLoggable(WsLevel.SEVERE))
            {
                logger
                    .logp(
                        WsLevel.SEVERE,
                        LOGGER_NAME,
                        "fireMapMap_16(List situationList, boolean executeExpr)",
                        "sev.0013", new Object[] { e.toString(), e.getMessage(),
                            StringUtil.getStackTrace(e) });
            }
            // The map name in the message is the only thing that tells this failure apart from the
            // other maps, since they all read the same path.
            throw new MapExecutionException(e,
                "Cannot execute map fireMapMap_16");

        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_16(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getFrameworkInstanceID());
        }

    }

    /**
     * Executes map fireMapMap_17.
     *
     * @param situationList the list of situations
     */
    public void fireMapMap_17(List<SituationReference> situationList)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_17(List situationList)", "Entry: MCIID="
                    + getFrameworkInstanceID());
        }

        XsString exprOutput;

        try
        {
            // Same read-and-store as fireMapMap_13, using the same path and the same setter.
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) (getCurrentEvent()
                .getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
                    "HelloWorldMM 2008-01-21T00:00:00Z", String.class)));

            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "fireMapMap_17(List situationList)", "MCIID="
                        + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }

            setM_HelloWorldProcess_State(exprOutput);

        }
        catch (Exception e)
        {
            // OutOfRangeException is passed on unchanged; other exceptions become
            // MapExecutionException.
            if (e instanceof OutOfRangeException)
            {
                throw (OMRuntimeException) e;
            }
            if (logger.isLoggable(WsLevel.SEVERE))
            {
                logger
                    .logp(
                        WsLevel.SEVERE,
                        LOGGER_NAME,
                        "fireMapMap_17(List situationList, boolean executeExpr)",
                        "sev.0013", new Object[] { e.toString(), e.getMessage(),
                            StringUtil.getStackTrace(e) });
            }
            // The map name in the message is the only thing that tells this failure apart from the
            // other maps, since they all read the same path.
            throw new MapExecutionException(e,
                "Cannot execute map fireMapMap_17");

        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_17(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getFrameworkInstanceID());
        }

    }

    /**
     * Executes map fireMapMap_19.
     *
     * @param situationList the list of situations
     */
    public void fireMapMap_19(List<SituationReference> situationList)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_19(List situationList)", "Entry: MCIID="
                    + getFrameworkInstanceID());
        }

        XsString exprOutput;

        try
        {
            // Same read-and-store as fireMapMap_13, using the same path and the same setter.
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) (getCurrentEvent()
                .getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
                    "HelloWorldMM 2008-01-21T00:00:00Z", String.class)));

            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "fireMapMap_19(List situationList)", "MCIID="
                        + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }

            setM_HelloWorldProcess_State(exprOutput);

        }
        catch (Exception e)
        {
            // OutOfRangeException is passed on unchanged; other exceptions become
            // MapExecutionException.
            if (e instanceof OutOfRangeException)
            {
                throw (OMRuntimeException) e;
            }
            if (logger.isLoggable(WsLevel.SEVERE))
            {
                logger
                    .logp(
                        WsLevel.SEVERE,
                        LOGGER_NAME,
                        "fireMapMap_19(List situationList, boolean executeExpr)",
                        "sev.0013", new Object[] { e.toString(), e.getMessage(),
                            StringUtil.getStackTrace(e) });
            }
            // The map name in the message is the only thing that tells this failure apart from the
            // other maps, since they all read the same path.
            throw new MapExecutionException(e,
                "Cannot execute map fireMapMap_19");

        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_19(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getFrameworkInstanceID());
        }

    }

    /**
     * Executes map fireMapMap_21.
     *
     * @param situationList the list of situations
     */
    public void fireMapMap_21(List<SituationReference> situationList)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_21(List situationList)", "Entry: MCIID="
                    + getFrameworkInstanceID());
        }

        XsString exprOutput;

        try
        {
            // Same read-and-store as fireMapMap_13, using the same path and the same setter.
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) (getCurrentEvent()
                .getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
                    "HelloWorldMM 2008-01-21T00:00:00Z", String.class)));

            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "fireMapMap_21(List situationList)", "MCIID="
                        + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }

            setM_HelloWorldProcess_State(exprOutput);

        }
        catch (Exception e)
        {
            // OutOfRangeException is passed on unchanged; other exceptions become
            // MapExecutionException.
            if (e instanceof OutOfRangeException)
            {
                throw (OMRuntimeException) e;
            }
            if (logger.isLoggable(WsLevel.SEVERE))
            {
                logger
                    .logp(
                        WsLevel.SEVERE,
                        LOGGER_NAME,
                        "fireMapMap_21(List situationList, boolean executeExpr)",
                        "sev.0013", new Object[] { e.toString(), e.getMessage(),
                            StringUtil.getStackTrace(e) });
            }
            // The map name in the message is the only thing that tells this failure apart from the
            // other maps, since they all read the same path.
            throw new MapExecutionException(e,
                "Cannot execute map fireMapMap_21");

        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_21(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getFrameworkInstanceID());
        }

    }

    /**
     * Executes map fireMapMap_22.
     *
     * @param situationList the list of situations
     */
    public void fireMapMap_22(List<SituationReference> situationList)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_22(List situationList)", "Entry: MCIID="
                    + getFrameworkInstanceID());
        }

        XsString exprOutput;

        try
        {
            // Same read-and-store as fireMapMap_13, using the same path and the same setter.
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) (getCurrentEvent()
                .getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
                    "HelloWorldMM 2008-01-21T00:00:00Z", String.class)));

            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "fireMapMap_22(List situationList)", "MCIID="
                        + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }

            setM_HelloWorldProcess_State(exprOutput);

        }
        catch (Exception e)
        {
            // OutOfRangeException is passed on unchanged; other exceptions become
            // MapExecutionException.
            if (e instanceof OutOfRangeException)
            {
                throw (OMRuntimeException) e;
            }
            if (logger.isLoggable(WsLevel.SEVERE))
            {
                logger
                    .logp(
                        WsLevel.SEVERE,
                        LOGGER_NAME,
                        "fireMapMap_22(List situationList, boolean executeExpr)",
                        "sev.0013", new Object[] { e.toString(), e.getMessage(),
                            StringUtil.getStackTrace(e) });
            }
            // The map name in the message is the only thing that tells this failure apart from the
            // other maps, since they all read the same path.
            throw new MapExecutionException(e,
                "Cannot execute map fireMapMap_22");

        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_22(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getFrameworkInstanceID());
        }

    }

    /**
     * Executes map fireMapMap_23.
     *
     * @param situationList the list of situations
     */
    public void fireMapMap_23(List<SituationReference> situationList)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_23(List situationList)", "Entry: MCIID="
                    + getFrameworkInstanceID());
        }

        XsString exprOutput;

        try
        {
            // Same read-and-store as fireMapMap_13, using the same path and the same setter.
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) (getCurrentEvent()
                .getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
                    "HelloWorldMM 2008-01-21T00:00:00Z", String.class)));

            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "fireMapMap_23(List situationList)", "MCIID="
                        + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }

            setM_HelloWorldProcess_State(exprOutput);

        }
        catch (Exception e)
        {
            // OutOfRangeException is passed on unchanged; other exceptions become
            // MapExecutionException.
            if (e instanceof OutOfRangeException)
            {
                throw (OMRuntimeException) e;
            }
            if (logger.isLoggable(WsLevel.SEVERE))
            {
                logger
                    .logp(
                        WsLevel.SEVERE,
                        LOGGER_NAME,
                        "fireMapMap_23(List situationList, boolean executeExpr)",
                        "sev.0013", new Object[] { e.toString(), e.getMessage(),
                            StringUtil.getStackTrace(e) });
            }
            // The map name in the message is the only thing that tells this failure apart from the
            // other maps, since they all read the same path.
            throw new MapExecutionException(e,
                "Cannot execute map fireMapMap_23");

        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_23(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getFrameworkInstanceID());
        }

    }

    /**
     * Executes map fireMapMap_24.
     *
     * @param situationList the list of situations
     */
    public void fireMapMap_24(List<SituationReference> situationList)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_24(List situationList)", "Entry: MCIID="
                    + getFrameworkInstanceID());
        }

        XsString exprOutput;

        try
        {
            // Same read-and-store as fireMapMap_13, using the same path and the same setter.
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) (getCurrentEvent()
                .getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
                    "HelloWorldMM 2008-01-21T00:00:00Z", String.class)));

            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "fireMapMap_24(List situationList)", "MCIID="
                        + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }

            setM_HelloWorldProcess_State(exprOutput);

        }
        catch (Exception e)
        {
            // OutOfRangeException is passed on unchanged; other exceptions become
            // MapExecutionException.
            if (e instanceof OutOfRangeException)
            {
                throw (OMRuntimeException) e;
            }
            if (logger.isLoggable(WsLevel.SEVERE))
            {
                logger
                    .logp(
                        WsLevel.SEVERE,
                        LOGGER_NAME,
                        "fireMapMap_24(List situationList, boolean executeExpr)",
                        "sev.0013", new Object[] { e.toString(), e.getMessage(),
                            StringUtil.getStackTrace(e) });
            }
            // The map name in the message is the only thing that tells this failure apart from the
            // other maps, since they all read the same path.
            throw new MapExecutionException(e,
                "Cannot execute map fireMapMap_24");

        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_24(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getFrameworkInstanceID());
        }

    }

    /**
     * Executes map fireMapMap_25.
     *
     * @param situationList the list of situations
     */
    public void fireMapMap_25(List<SituationReference> situationList)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_25(List situationList)", "Entry: MCIID="
                    + getFrameworkInstanceID());
        }

        XsString exprOutput;

        try
        {
            // Same read-and-store as fireMapMap_13, using the same path and the same setter.
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) (getCurrentEvent()
                .getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
                    "HelloWorldMM 2008-01-21T00:00:00Z", String.class)));

            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "fireMapMap_25(List situationList)", "MCIID="
                        + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }

            setM_HelloWorldProcess_State(exprOutput);

        }
        catch (Exception e)
        {
            // OutOfRangeException is passed on unchanged; other exceptions become
            // MapExecutionException.
            if (e instanceof OutOfRangeException)
            {
                throw (OMRuntimeException) e;
            }
            if (logger.isLoggable(WsLevel.SEVERE))
            {
                logger
                    .logp(
                        WsLevel.SEVERE,
                        LOGGER_NAME,
                        "fireMapMap_25(List situationList, boolean executeExpr)",
                        "sev.0013", new Object[] { e.toString(), e.getMessage(),
                            StringUtil.getStackTrace(e) });
            }
            // The map name in the message is the only thing that tells this failure apart from the
            // other maps, since they all read the same path.
            throw new MapExecutionException(e,
                "Cannot execute map fireMapMap_25");

        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_25(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getFrameworkInstanceID());
        }

    }

}
