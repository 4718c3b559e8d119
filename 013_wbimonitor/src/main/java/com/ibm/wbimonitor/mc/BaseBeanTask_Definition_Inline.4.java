/*
 * Computes and stores one monitored value per fireMapMap method of this monitoring context, each
 * value taken from the current event, from values this context already holds, or from a triggering
 * BaseTask_Execution_Inline instance. Every method has the same shape: a FINER entry log, then a
 * try block that evaluates an XPath-style expression through XPathFunctionsAndOperators and the
 * marshalling helpers, then a FINEST log of the result and a call to the matching setter. Any
 * failure is rethrown as OMRuntimeException, so the FINER exit log appears only on success. Some
 * values read others, so call order matters: 2562 falls back to the duration that 2581 stores, and
 * 2717 reads the version that 2710 writes.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract, so the getters and setters that the handlers call must be supplied by a concrete
 * subclass or by the interface contract; the handlers themselves keep no state beyond what those
 * accessors hold.
 */
public abstract class BaseBeanTask_Definition_Inline extends BaseMonitoringContext implements  BaseTask_Definition_Inline
{
    /**
     * An instance field rather than a static one, because it appends beanCount at construction to
     * the source-class name that every log record from this object carries.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition_Inline:" + beanCount;
    

    /**
     * Shared by all instances; the second argument names the resource bundle the logger uses for
     * localized messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Takes a triggering task-execution context, like 2551 and 2612, but reads nothing from it;
     * the stored result is the same fixed constant on every call.
     */
    public void fireMapMap_2581(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance)
        throws OMRuntimeException
    {
        // Each log call is wrapped in an isLoggable check so that the message string, including
        // the getFrameworkInstanceID call, is built only when that level is enabled.
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2581(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        
        try
        {
        
            // Assigns a shared duration constant directly, with no expression evaluation, so this
            // block can fail only in the logging or the setter.
            XsDuration  expressionoutput = Constants.constant10;
        
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2581(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + expressionoutput);
	    }
	    
            // Stores the value that 2562 returns as the average when the finished count fails its
            // guard; if 2562 runs before this, its fallback is whatever the getter held before.
            setM_Aux_Empty_Duration( expressionoutput);
                    
        } 
        catch (Exception e)
        {
            // OMRuntimeException passes through unchanged; any other exception, including
            // ClassCastException from the casts in the expression, is wrapped so that callers see
            // only the one declared type.
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            else {
                throw new OMRuntimeException(e);
            }
        }

        // Skipped when the try block throws, so an entry record without a matching exit record
        // marks a failed evaluation.
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2581(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Takes no triggering context; the value comes only from the current event.
     */
    public void fireMapMap_2708(List<SituationReference> situationList)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2708(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        
        try
        {
        
            // Reads the sourceComponentId instanceId attribute, marshals it to a plain String for
            // FormattingUtils.logicalDeploymentLocation, then unmarshals the returned String back
            // to XsString; the PreservingNull conversion lets a missing attribute reach the helper
            // as null rather than failing here.
            XsString  expressionoutput = (XsString) JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((String) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull( (String)  getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), XsString.class);
        
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2708(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + expressionoutput);
	    }
	    
            // 2711 builds this same location again from the event instead of reading the stored
            // value, so the two stay consistent only while both use the same expression.
            setM_Deployed_At( expressionoutput);
                    
        } 
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            else {
                throw new OMRuntimeException(e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2708(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Keeps a running earliest timestamp across every event this handler sees for the context.
     */
    public void fireMapMap_2709(List<SituationReference> situationList)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2709(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        
        try
        {
        
            // keep the earlier of the stored value and the current event's creation time
            XsDateTime  expressionoutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnEmpty(getM_Earliest_Audit_Event()) ).toBoolean()) ||
(XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompGt(getM_Earliest_Audit_Event(), XPathFunctionsAndOperators.xsDateTime_PreservingNull( (String)  getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))) ).toBoolean()) )).toBoolean()?XPathFunctionsAndOperators.xsDateTime_PreservingNull( (String)  getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)):getM_Earliest_Audit_Event());        
	    // The new value is the event creation time when the stored value is empty, which covers
	    // the first event, or when the stored value is later; for example, stored 10:05 and event
	    // 10:00 gives 10:00, while stored 09:50 keeps 09:50.
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2709(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + expressionoutput);
	    }
	    
            // The setter is called even when the stored value wins, so the same timestamp is
            // written back unchanged.
            setM_Earliest_Audit_Event( expressionoutput);
                    
        } 
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            else {
                throw new OMRuntimeException(e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2709(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Stores the processTemplateValidFrom text as given, with no parsing or formatting, so 2717
     * sees the raw string.
     */
    public void fireMapMap_2710(List<SituationReference> situationList)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2710(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        
        try
        {
        
            // An absent element produces a null-preserving result rather than an exception, so the
            // version can end up empty.
            XsString  expressionoutput = XPathFunctionsAndOperators.xsString_PreservingNull( (String)  getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
        
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2710(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + expressionoutput);
	    }
	    
            setM_Version( expressionoutput);
                    
        } 
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            else {
                throw new OMRuntimeException(e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2710(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Adds the triggering context's waiting duration to the running sum and removes that context's
     * saved waiting duration, so the sum moves by the difference between the current and the saved
     * figure.
     */
    public void fireMapMap_2551(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2551(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        
        try
        {
        
            // When the saved duration does not exist, a shared constant is subtracted in its
            // place; for example, sum PT10M plus waiting PT4M minus saved PT1M stores PT13M.
            XsDuration  expressionoutput = XPathFunctionsAndOperators.opSubtractDurations( XPathFunctionsAndOperators.opAddDurations(getM_Sum_Waiting_Duration(), triggeringContextInstance.getM_Waiting_Duration()), (XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration()) ).toBoolean()?triggeringContextInstance.getM_Aux_Saved_Waiting_Duration():Constants.constant9) );
        
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2551(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + expressionoutput);
	    }
	    
            setM_Sum_Waiting_Duration( expressionoutput);
                    
        } 
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            else {
                throw new OMRuntimeException(e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2551(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Same saved-duration handling as 2551 but without the addition, so it only takes the
     * triggering context's saved waiting duration back out of the sum.
     */
    public void fireMapMap_2612(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2612(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        
        try
        {
        
            // Example: sum PT13M with saved PT1M stores PT12M; without a saved value the fallback
            // constant is subtracted instead.
            XsDuration  expressionoutput = XPathFunctionsAndOperators.opSubtractDurations(getM_Sum_Waiting_Duration(), (XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration()) ).toBoolean()?triggeringContextInstance.getM_Aux_Saved_Waiting_Duration():Constants.constant9) );
        
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2612(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + expressionoutput);
	    }
	    
            setM_Sum_Waiting_Duration( expressionoutput);
                    
        } 
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            else {
                throw new OMRuntimeException(e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2612(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Builds an identifier by concatenating six parts in fixed order: a constant, the process
     * template name, a constant, the deployment location, a constant and the bpelId.
     */
    public void fireMapMap_2711(List<SituationReference> situationList)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2711(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        
        try
        {
        
            // fnConcat takes its first two arguments separately and the remaining four as an
            // array; every part is marshalled to XsAnyAtomicType first, and the location part goes
            // through the same String round trip as in 2708.
            XsString  expressionoutput = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant104, XsAnyAtomicType.class), ((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull( (String)  getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class)), new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant165, XsAnyAtomicType.class), ((XsAnyAtomicType) InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((String) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull( (String)  getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), XsString.class), XsAnyAtomicType.class)), (XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant212, XsAnyAtomicType.class), ((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull( (String)  getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class))});
        
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2711(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + expressionoutput);
	    }
	    
            setM_Identifier( expressionoutput);
                    
        } 
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            else {
                throw new OMRuntimeException(e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2711(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Computes an average working duration from the stored sum and the finished count.
     */
    public void fireMapMap_2562(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2562(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        
        try
        {
        
            // Divides only when the finished count is greater than the shared constant, which
            // keeps the division from running on counts at or below it; for example, if the count
            // is 3 and passes the guard, a sum of PT30M gives PT10M.
            XsDuration  expressionoutput = (XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompGt(getC_Finished(), Constants.constant2) ).toBoolean()?XPathFunctionsAndOperators.opDivideDuration( getM_Sum_Working_Duration(), getC_Finished()):getM_Aux_Empty_Duration());        
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2562(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + expressionoutput);
	    }
	    
            setM_Avg_Working_Duration( expressionoutput);
                    
        } 
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            else {
                throw new OMRuntimeException(e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2562(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Derives a second form of the version from the value that 2710 stored, so it must run after
     * 2710 for the same event or it works on the previous version.
     */
    public void fireMapMap_2717(List<SituationReference> situationList)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2717(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        
        try
        {
        
            // The stored version and the two constants are each marshalled to String for
            // FormattingUtils.replaceAll, which replaces occurrences of the first constant with
            // the second; the result is unmarshalled back to XsString.
            XsString  expressionoutput = (XsString) JAXBMarshall.instance.unmarshall(FormattingUtils.replaceAll( (String)  JAXBMarshall.instance.marshall(getM_Version(), String.class), (String)  JAXBMarshall.instance.marshall(Constants.constant5, String.class), (String)  JAXBMarshall.instance.marshall(Constants.constant123, String.class)), XsString.class);
        
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2717(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + expressionoutput);
	    }
	    
            setM_Version_No_Blanks( expressionoutput);
                    
        } 
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            else {
                throw new OMRuntimeException(e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2717(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Converts the minimum working duration into its string form through xsStringAtomic, after
     * marshalling it to an atomic value.
     */
    public void fireMapMap_2573(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2573(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        
        try
        {
        
            // Reads the stored minimum and does not recompute it, so the string lags whenever the
            // minimum changes after this runs.
            XsString  expressionoutput = XPathFunctionsAndOperators.xsStringAtomic( (XsAnyAtomicType) InternalMarshall.instance.marshall(getM_Min_Working_Duration(), XsAnyAtomicType.class));
        
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2573(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + expressionoutput);
	    }
	    
            setM_Min_Working_Duration_Xs_Format( expressionoutput);
                    
        } 
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            else {
                throw new OMRuntimeException(e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2573(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Picks the largest entry from the stored list of candidate working durations.
     */
    public void fireMapMap_2563(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2563(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        
        try
        {
        
            // The candidate list is marshalled to one String for ListUtils.getMaxDuration; the
            // returned String is unmarshalled to XsDuration, marshalled to an atomic value and
            // then cast to a day-time duration before being stored.
            XsDuration  expressionoutput = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew( (XsAnyAtomicType) InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(ListUtils.getMaxDuration( (String)  JAXBMarshall.instance.marshall(getM_Aux_Candidate_Max_Working_Durations(), String.class)), XsDuration.class), XsAnyAtomicType.class));
        
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2563(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + expressionoutput);
	    }
	    
            setM_Max_Working_Duration( expressionoutput);
                    
        } 
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            else {
                throw new OMRuntimeException(e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2563(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

}
