/*
 * Computes the definition-level attributes of a task monitoring context: an identifier assembled
 * from the current event, running sums of total, waiting and working durations, their averages
 * over finished tasks, and an in-progress count. Every map method has the same shape: evaluate one
 * XPath-style expression with XPathFunctionsAndOperators, log the result at FINEST, store it
 * through the matching setter, and turn any failure into an OMRuntimeException. The sum maps take
 * a triggering BaseTask_Execution and either add its current duration while subtracting its saved
 * one, or only subtract the saved one. The average maps read the stored sum and the finished
 * counter, so they see a new sum only when they run after the sum map that set it.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract, so a subclass supplies the instance; attributes are read and written only through get
 * and set accessors and the event through getCurrentEvent, so each map sees the context state as
 * it is at the moment of the call.
 */
public abstract class BaseBeanTask_Definition extends BaseMonitoringContext implements BaseTask_Definition
{
    /*********************************************************************************
     * Logging support
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition"
        + ":" + beanCount;
    /**
     * Static and shared by every instance, with a resource bundle for its messages; each logp call
     * passes the per-instance LOGGER_NAME above as the source class, and that name ends with a
     * colon and the inherited beanCount.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition", "com.ibm.wbimonitor.server.common.runtimeMessages");
    /*********************************************************************************
     * Definition level map for the monitored attribute Identifier.
     * 
     * @param situationList
     * @throws OMRuntimeException
     */
    public void fireMapMap_2237(List<SituationReference> situationList)
        throws OMRuntimeException
    {
        // Checking isLoggable first keeps the string concatenation with getFrameworkInstanceID
        // from running when FINER tracing is off; every map method repeats this guard for its
        // entry and exit traces.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_2237(List situationList)", "Entry: MCIID="
                    + this.getFrameworkInstanceID());
        // The whole expression and the setter sit inside the try with the setter last, so a
        // failure while evaluating the expression leaves Identifier at its previous value.
        try
        {
            // Task template name of the event (or Constants.constant207 when absent),
            // Constants.constant165, then the logical deployment location of the source component
            XsString exprOutput =
                XPathFunctionsAndOperators.fnConcat(
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnBoolean(
                            XPathFunctionsAndOperators.fnExists(
                                XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
                                    getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
                                )
                            )
                        ).toBoolean() ? 
                            XPathFunctionsAndOperators.xsString_PreservingNull(
                                (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
                            ) : Constants.constant207, XsAnyAtomicType.class), 
                            (XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant165, XsAnyAtomicType.class),  
                            new XsAnyAtomicType[]{
                                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                    JAXBMarshall.instance.unmarshall(
                                        FormattingUtils.logicalDeploymentLocation(
                                            (String) JAXBMarshall.instance.marshall(
                                                XPathFunctionsAndOperators.xsString_PreservingNull(
                                                    (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
                                                ), String.class
                                            )
                                        ), 
                                XsString.class ), XsAnyAtomicType.class )
                        }
                    );
        
            // The value is logged before it is stored, so a FINEST trace shows it even if the
            // setter then throws.
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "fireMapMap_2237(List situationList)", "MCIID="
                        + this.getFrameworkInstanceID()
                        + " NewValue=" + exprOutput);
            }
            // Overwrites Identifier on every call; the new value comes only from the current event
            // and is not combined with the previous identifier.
            this.setM_Identifier(exprOutput);
        }
        catch (Exception e)
        {
            // wrap exception
            if( e instanceof OMRuntimeException )
            {
                // An OMRuntimeException from the helpers or the setter is rethrown as is, so
                // callers never get it nested inside a second OMRuntimeException.
                throw (OMRuntimeException)e;
            }
            else
            {
                // Any other exception is passed to a new OMRuntimeException, so the only failure
                // type this method declares is OMRuntimeException.
                throw new OMRuntimeException(e);
            }
        }
        // Reached only on normal completion; when the catch throws, no exit line is written, so a
        // FINER trace with an entry and no exit marks a failed map.
        if (logger.isLoggable(WsLevel.FINER))
            logger
                .logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_2237(List situationList, boolean executeExpr)",
                    "Exit: MCIID="
                        + this.getFrameworkInstanceID());
    }
    /*********************************************************************************
     * Definition level map for the monitored attribute m_Sum_Total_Duration.
     * 
     * @param situationList
     * @param triggeringContextInstance
     * @throws OMRuntimeException
     */
    public void fireMapMap_1987(List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance)
        throws OMRuntimeException
    {
        // triggeringContextInstance is dereferenced unconditionally in the expression below, so a
        // null argument throws there and reaches the caller as an OMRuntimeException.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_1987(List situationList)", "Entry: MCIID="
                    + this.getFrameworkInstanceID());
        try
        {
            // Computes sum plus current total minus saved total for the triggering execution. With
            // PT10M stored, a current total of PT7M and a saved total of PT4M, the new sum is
            // PT13M; if that PT4M was what this execution had contributed before, it is in effect
            // replaced by PT7M. The saved value is read twice, once for the existence test and
            // once as the operand.
            XsDuration exprOutput =
                XPathFunctionsAndOperators.opSubtractDurations(
                                	
                XPathFunctionsAndOperators.opAddDurations(
                    getM_Sum_Total_Duration(),
                		triggeringContextInstance.getM_Total_Duration()
                ),
                // without a saved value Constants.constant9 is subtracted instead
                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Total_Duration())).toBoolean() ? triggeringContextInstance.getM_Aux_Saved_Total_Duration() :
                Constants.constant9
                );
            
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger
                    .logp(WsLevel.FINEST, LOGGER_NAME,
                        "fireMapMap_1987(List situationList)", "MCIID="
                            + this.getFrameworkInstanceID()
                            + " NewValue=" + exprOutput);
            }
            // The total-duration average in fireMapMap_1999 reads this value through
            // getM_Sum_Total_Duration, so it reflects the update only if it runs after this call.
            this.setM_Sum_Total_Duration(exprOutput);
        }
        catch (Exception e)
        {
            if( e instanceof OMRuntimeException )
            {
                throw (OMRuntimeException)e;
            }
            else
            {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger
                .logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_1987(List situationList, boolean executeExpr)",
                    "Exit: MCIID="
                        + this.getFrameworkInstanceID());
    }
    /*********************************************************************************
     * Definition level map for the monitored attribute m_Sum_Total_Duration.
     * 
     * @param situationList
     * @param triggeringContextInstance
     * @throws OMRuntimeException
     */
    public void fireMapMap_2052(List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_2052(List situationList)", "Entry: MCIID="
                    + this.getFrameworkInstanceID());
        try
        {
            // Only removes the triggering execution's saved total from the sum, adding nothing.
            // With PT13M stored and a saved total of PT7M, the result is PT6M; when no saved value
            // exists, Constants.constant9 is subtracted instead.
            XsDuration exprOutput =
                XPathFunctionsAndOperators.opSubtractDurations(
                    getM_Sum_Total_Duration(),
                    XPathFunctionsAndOperators.fnBoolean(
                        XPathFunctionsAndOperators.fnExists(
                            triggeringContextInstance.getM_Aux_Saved_Total_Duration()
                        )
                    ).toBoolean()  
                    ? 
                        triggeringContextInstance.getM_Aux_Saved_Total_Duration()
                     : Constants.constant9
                );
        
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger
                    .logp(WsLevel.FINEST, LOGGER_NAME,
                        "fireMapMap_2052(List situationList)", "MCIID="
                            + this.getFrameworkInstanceID()
                            + " NewValue=" + exprOutput);
            }
            // Writes the same attribute as fireMapMap_1987, which differs only by adding the
            // execution's current total before subtracting; whichever of the two runs last decides
            // the stored sum.
            this.setM_Sum_Total_Duration(exprOutput);
        }
        catch (Exception e)
        {
            if( e instanceof OMRuntimeException )
            {
                throw (OMRuntimeException)e;
            }
            else
            {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger
                .logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_2052(List situationList, boolean executeExpr)",
                    "Exit: MCIID="
                        + this.getFrameworkInstanceID());
    }
    /*********************************************************************************
     * Definition level map for the monitored attribute m_Avg_Total_Duration.
     * 
     * @param situationList
     * @param triggeringContextInstance
     * @throws OMRuntimeException
     */
    public void fireMapMap_1999(List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance)
        throws OMRuntimeException
    {
        // Unlike the sum maps, this one reads nothing from triggeringContextInstance; its result
        // depends only on the stored sum and the finished counter.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_1999(List situationList)", "Entry: MCIID="
                    + this.getFrameworkInstanceID());
        try
        {
            // Divides the total sum by the finished count only when getC_Finished compares greater
            // than Constants.constant2; otherwise getM_Aux_Empty_Duration is returned and no
            // division is attempted. For example, PT30M over 3 finished gives PT10M when 3 passes
            // that comparison.
            XsDuration exprOutput =
                XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompGt(
                        getC_Finished()
                        ,
                        Constants.constant2
                    )
                ).toBoolean() ? 
                    XPathFunctionsAndOperators.opDivideDuration(
                        getM_Sum_Total_Duration()
                        , 
                          getC_Finished()  
                    )      	
                 : 
                    getM_Aux_Empty_Duration()
                ;
        
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger
                    .logp(WsLevel.FINEST, LOGGER_NAME,
                        "fireMapMap_1999(List situationList)", "MCIID="
                            + this.getFrameworkInstanceID()
                            + " NewValue=" + exprOutput);
            }
            // The average is recomputed from scratch on each call rather than adjusted, so it
            // always matches the sum and finished count stored when the call runs.
            this.setM_Avg_Total_Duration(exprOutput);
        }
        catch (Exception e)
        {
            if( e instanceof OMRuntimeException )
            {
                throw (OMRuntimeException)e;
            }
            else
            {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger
                .logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_1999(List situationList, boolean executeExpr)",
                    "Exit: MCIID="
                        + this.getFrameworkInstanceID());
    }
    /*********************************************************************************
     * Definition level map for the monitored attribute m_Sum_Waiting_Duration.
     * 
     * @param situationList
     * @param triggeringContextInstance
     * @throws OMRuntimeException
     */
    public void fireMapMap_1988(List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_1988(List situationList)", "Entry: MCIID="
                    + this.getFrameworkInstanceID());
        try
        {
            // Same arithmetic as the total-duration sum, applied to waiting time: sum plus current
            // waiting minus saved waiting. With PT20M stored, PT5M current and PT2M saved, the
            // result is PT23M.
            XsDuration exprOutput =
                XPathFunctionsAndOperators.opSubtractDurations(
                        	
            		XPathFunctionsAndOperators.opAddDurations(
                    getM_Sum_Waiting_Duration(),
                    triggeringContextInstance.getM_Waiting_Duration()
            ),
                    // without a saved value Constants.constant9 is subtracted instead
                    XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration())).toBoolean() ?
                    triggeringContextInstance.getM_Aux_Saved_Waiting_Duration()
                    : Constants.constant9
                    );

            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger
                    .logp(WsLevel.FINEST, LOGGER_NAME,
                        "fireMapMap_1988(List situationList)", "MCIID="
                            + this.getFrameworkInstanceID()
                            + " NewValue=" + exprOutput);
            }
            // The waiting average in fireMapMap_2000 reads this value back through
            // getM_Sum_Waiting_Duration.
            this.setM_Sum_Waiting_Duration(exprOutput);
        }
        catch (Exception e)
        {
            if( e instanceof OMRuntimeException )
            {
                throw (OMRuntimeException)e;
            }
            else
            {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger
                .logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_1988(List situationList, boolean executeExpr)",
                    "Exit: MCIID="
                        + this.getFrameworkInstanceID());
    }
    /*********************************************************************************
     * Definition level map for the monitored attribute m_Sum_Waiting_Duration.
     * 
     * @param situationList
     * @param triggeringContextInstance
     * @throws OMRuntimeException
     */
    public void fireMapMap_2053(List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_2053(List situationList)", "Entry: MCIID="
                    + this.getFrameworkInstanceID());
        try
        {
            // Subtracts only the saved waiting duration: PT23M stored with PT5M saved gives PT18M,
            // and without a saved value Constants.constant9 is subtracted.
            XsDuration exprOutput =
                XPathFunctionsAndOperators.opSubtractDurations(
                    getM_Sum_Waiting_Duration(),
                    XPathFunctionsAndOperators.fnBoolean(
                        XPathFunctionsAndOperators.fnExists(
                            triggeringContextInstance
                            .getM_Aux_Saved_Waiting_Duration()
                        )
                    ).toBoolean() ? 
                        triggeringContextInstance
                        .getM_Aux_Saved_Waiting_Duration()
                     : 
                
                Constants.constant9
                );
        
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger
                    .logp(WsLevel.FINEST, LOGGER_NAME,
                        "fireMapMap_2053(List situationList)", "MCIID="
                            + this.getFrameworkInstanceID()
                            + " NewValue=" + exprOutput);
            }
            // Shares its target with fireMapMap_1988; whichever of the two runs last determines
            // the stored waiting sum.
            this.setM_Sum_Waiting_Duration(exprOutput);
        }
        catch (Exception e)
        {
            if( e instanceof OMRuntimeException )
            {
                throw (OMRuntimeException)e;
            }
            else
            {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger
                .logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_2053(List situationList, boolean executeExpr)",
                    "Exit: MCIID="
                        + this.getFrameworkInstanceID());
    }
    /*********************************************************************************
     * Definition level map for the monitored attribute m_Avg_Waiting_Duration.
     * 
     * @param situationList
     * @param triggeringContextInstance
     * @throws OMRuntimeException
     */
    public void fireMapMap_2000(List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_2000(List situationList)", "Entry: MCIID="
                    + this.getFrameworkInstanceID());
        try
        {
            // Same guard and fallback as the total average: PT18M over 3 finished gives PT6M when
            // the count passes the comparison with Constants.constant2, otherwise
            // getM_Aux_Empty_Duration is used.
            XsDuration exprOutput =
                XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompGt(
                        getC_Finished()
                        ,
                        Constants.constant2
                    )
                ).toBoolean() ? 
                    XPathFunctionsAndOperators.opDivideDuration(
                        getM_Sum_Waiting_Duration()
                        , 
                         getC_Finished()
                    )
                 : 
                    getM_Aux_Empty_Duration() 
                ;
        
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger
                    .logp(WsLevel.FINEST, LOGGER_NAME,
                        "fireMapMap_2000(List situationList)", "MCIID="
                            + this.getFrameworkInstanceID()
                            + " NewValue=" + exprOutput);
            }
            // Stored without regard to the previous average, which is simply overwritten.
            this.setM_Avg_Waiting_Duration(exprOutput);
        }
        catch (Exception e)
        {
            if( e instanceof OMRuntimeException )
            {
                throw (OMRuntimeException)e;
            }
            else
            {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger
                .logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_2000(List situationList, boolean executeExpr)",
                    "Exit: MCIID="
                        + this.getFrameworkInstanceID());
    }
    /*********************************************************************************
     * Definition level map for the monitored attribute m_Sum_Working_Duration.
     * 
     * @param situationList
     * @param triggeringContextInstance
     * @throws OMRuntimeException
     */
    public void fireMapMap_1989(List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_1989(List situationList)", "Entry: MCIID="
                    + this.getFrameworkInstanceID());
        try
        {
            // Working-time version of the sum update: PT40M stored, PT12M current and PT8M saved
            // give PT52M. The existence test on the saved value picks between it and
            // Constants.constant9 as the subtrahend.
            XsDuration exprOutput =
                XPathFunctionsAndOperators.opSubtractDurations(
                    XPathFunctionsAndOperators.opAddDurations(
                        getM_Sum_Working_Duration()
                        ,
                        triggeringContextInstance.getM_Working_Duration()
                    )
                    ,
                    // without a saved value Constants.constant9 is subtracted instead
                    XPathFunctionsAndOperators.fnBoolean(
                        XPathFunctionsAndOperators.fnExists(
                            triggeringContextInstance.getM_Aux_Saved_Working_Duration()
                        )
                    ).toBoolean() ? 
                        triggeringContextInstance
                        .getM_Aux_Saved_Working_Duration()
                     : 
                    Constants.constant9
                );
        
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger
                    .logp(WsLevel.FINEST, LOGGER_NAME,
                        "fireMapMap_1989(List situationList)", "MCIID="
                            + this.getFrameworkInstanceID()
                            + " NewValue=" + exprOutput);
            }
            // The working average in fireMapMap_2001 reads this value through
            // getM_Sum_Working_Duration, so it should run afterwards to include it.
            this.setM_Sum_Working_Duration(exprOutput);
        }
        catch (Exception e)
        {
            if( e instanceof OMRuntimeException )
            {
                throw (OMRuntimeException)e;
            }
            else
            {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger
                .logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_1989(List situationList, boolean executeExpr)",
                    "Exit: MCIID="
                        + this.getFrameworkInstanceID());
    }
    /*********************************************************************************
     * Definition level map for the monitored attribute m_Sum_Working_Duration.
     * 
     * @param situationList
     * @param triggeringContextInstance
     * @throws OMRuntimeException
     */
    public void fireMapMap_2054(List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_2054(List situationList)", "Entry: MCIID="
                    + this.getFrameworkInstanceID());
        try
        {
            // Removes only the saved working duration: PT52M stored with PT12M saved gives PT40M;
            // with no saved value Constants.constant9 is subtracted.
            XsDuration exprOutput =
                XPathFunctionsAndOperators.opSubtractDurations(
                    getM_Sum_Working_Duration(),
                    XPathFunctionsAndOperators.fnBoolean(
                        XPathFunctionsAndOperators.fnExists(
                            triggeringContextInstance
                            .getM_Aux_Saved_Working_Duration()
                        )
                    ).toBoolean() ? 
                        triggeringContextInstance
                        .getM_Aux_Saved_Working_Duration()
                     : Constants.constant9
                );
        
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger
                    .logp(WsLevel.FINEST, LOGGER_NAME,
                        "fireMapMap_2054(List situationList)", "MCIID="
                            + this.getFrameworkInstanceID()
                            + " NewValue=" + exprOutput);
            }
            // Shares its target with fireMapMap_1989; the later of the two calls determines the
            // stored working sum.
            this.setM_Sum_Working_Duration(exprOutput);
        }
        catch (Exception e)
        {
            if( e instanceof OMRuntimeException )
            {
                throw (OMRuntimeException)e;
            }
            else
            {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger
                .logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_2054(List situationList, boolean executeExpr)",
                    "Exit: MCIID="
                        + this.getFrameworkInstanceID());
    }
    /*********************************************************************************
     * Definition level map for the monitored attribute m_Avg_Working_Duration.
     * 
     * @param situationList
     * @param triggeringContextInstance
     * @throws OMRuntimeException
     */
    public void fireMapMap_2001(List<SituationReference> situationList,  BaseTask_Execution triggeringContextInstance)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_2001(List situationList)", "Entry: MCIID="
                    + this.getFrameworkInstanceID());
        try
        {
            // Same guard as the other averages: PT40M over 4 finished gives PT10M when 4 compares
            // greater than Constants.constant2, otherwise getM_Aux_Empty_Duration is stored.
            XsDuration exprOutput =
                XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompGt(
                        getC_Finished()
                        ,
                        Constants.constant2
                    )
                ).toBoolean() ? 
                    XPathFunctionsAndOperators.opDivideDuration(
                        getM_Sum_Working_Duration()
                        , 
                        getC_Finished() 
                    )
                 : 
                    getM_Aux_Empty_Duration() 
                ;
        
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger
                    .logp(WsLevel.FINEST, LOGGER_NAME,
                        "fireMapMap_2001(List situationList)", "MCIID="
                            + this.getFrameworkInstanceID()
                            + " NewValue=" + exprOutput);
            }
            // Overwrites the previous average with the value just computed.
            this.setM_Avg_Working_Duration(exprOutput);
        }
        catch (Exception e)
        {
            if( e instanceof OMRuntimeException )
            {
                throw (OMRuntimeException)e;
            }
            else
            {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger
                .logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_2001(List situationList, boolean executeExpr)",
                    "Exit: MCIID="
                        + this.getFrameworkInstanceID());
    }
    /*********************************************************************************
     * Definition level map for the monitored attribute m_In_Progress.
     * 
     * @param situationList
     * @param triggeringContextInstance
     * @throws OMRuntimeException
     */
    public void fireMapMap_2055(List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_2055(List situationList)", "Entry: MCIID="
                    + this.getFrameworkInstanceID());
        // Both counters are read at call time, so with 5 started and 3 finished the result is 2;
        // if either counter is updated after this map runs, the stored count trails it until the
        // next call.
        try
        {
            // started minus finished
            XsInteger exprOutput =
                XPathFunctionsAndOperators.opNumericSubtract(
                    getC_Started()
                    ,
                    getC_Finished()
                );
        
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger
                    .logp(WsLevel.FINEST, LOGGER_NAME,
                        "fireMapMap_2055(List situationList)", "MCIID="
                            + this.getFrameworkInstanceID()
                            + " NewValue=" + exprOutput);
            }
            // Stores an integer count, not a duration, recomputed entirely from getC_Started and
            // getC_Finished on each call.
            this.setM_In_Progress(exprOutput);
        }
        catch (Exception e)
        {
            if( e instanceof OMRuntimeException )
            {
                throw (OMRuntimeException)e;
            }
            else
            {
                throw new OMRuntimeException(e);
            }
        }
        // As in the other maps, this exit trace is written only when both the expression and the
        // setter completed without throwing.
        if (logger.isLoggable(WsLevel.FINER))
            logger
                .logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_2055(List situationList, boolean executeExpr)",
                    "Exit: MCIID="
                        + this.getFrameworkInstanceID());
    }
}
