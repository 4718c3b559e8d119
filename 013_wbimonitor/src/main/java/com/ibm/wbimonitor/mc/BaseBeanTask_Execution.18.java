/*
 * Evaluates the map expressions of a task-execution monitoring context, with one public fireMapMap
 * method per target metric. Each method reads either the current event, through XPath paths under
 * cbe:CommonBaseEvents/cbe:CommonBaseEvent, or metrics this context already holds. It derives a
 * new value with the XPath-style helpers of XPathFunctionsAndOperators, logs it at FINEST and
 * passes it to the matching setter. Several pairs of methods write the same metric, and some
 * methods read metrics that others write, so the order in which a caller invokes them decides what
 * is stored. Every method wraps its work in the same FINER entry and exit tracing and the same
 * exception handling.
 */
package com.ibm.wbimonitor.mc;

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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Abstract, so only a subclass can be instantiated. Every fireMapMap method works on the state of
 * that one instance, which it reads and writes through getM_ and setM_ accessors.
 */
public abstract class BaseBeanTask_Execution extends BaseMonitoringContext implements BaseTask_Execution
{

    /**
     * Source-class label passed to every logp call. It is the class name plus a colon and the
     * value of beanCount at the moment this instance's field initializer runs, so records from
     * different instances can carry different suffixes. Being an instance field, it is computed
     * once per object.
     */
    private String LOGGER_NAME = new StringBuilder("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution:").append(beanCount).toString();
    /**
     * One static logger is shared by all instances and bound to a resource bundle of runtime
     * messages. The per-instance LOGGER_NAME changes only the source label on each record, not the
     * logger that is used.
     */
    private static Logger logger = 
        Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");

    
     /**
      * Resolves the top-level task name from this context's own name. The top-level name is
      * replaced by getM_Name() only when it currently equals Constants.constant5 and the own name
      * does not. In every other case the current top-level name is written back unchanged.
      */
     public void fireMapMap_1723(List<SituationReference> situationList) throws OMRuntimeException
     {
        // The isLoggable guard stops the StringBuilder and the getFrameworkInstanceID call from
        // running when FINER tracing is off. The same guard surrounds every log call in this
        // class.
        if (logger.isLoggable(WsLevel.FINER))
        {
           logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1723(List situationList)", new StringBuilder("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
        }
        try 
        {
            // Each comparison is turned into a Java boolean and the two are joined with &&, so
            // getM_Name() is not compared when the first test fails. Example: a top-level name
            // equal to constant5 and a name of "Approve" gives true, while a top-level name of
            // "Order" gives false at once. The outer fnBoolean turns the combined XsBoolean back
            // into an effective boolean value.
            XsBoolean fnBooleanTemp = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(getM_Top_Level_Task_Name(), Constants.constant5)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompNotEq(getM_Name(), Constants.constant5)).toBoolean()));
            // The setter below runs on both branches, so the metric is rewritten even when its
            // value stays the same.
            XsString temp = fnBooleanTemp.toBoolean() ? getM_Name() : getM_Top_Level_Task_Name();
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1723(List situationList)", new StringBuilder("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(temp).toString());
            }
             setM_Top_Level_Task_Name(temp);
        }                           
        catch (Exception e)
        {
            // An OMRuntimeException is rethrown as it is, so it is not wrapped twice. Any other
            // exception, including runtime failures from the getters or comparisons, becomes the
            // cause of a new OMRuntimeException. Because the throw leaves the method, no exit
            // trace is logged on failure.
            if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
            throw new OMRuntimeException(e);
        }           
        if (logger.isLoggable(WsLevel.FINER))
        {
           logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1723(List situationList, boolean executeExpr)", new StringBuilder("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
        }
     }

     /**
      * Takes the top-level task name from the current event when the event supplies a long enough
      * value. If the text at taskExecutionTopLevelTaskName has a string length greater than
      * Constants.constant2, it becomes the new value; otherwise the stored top-level name is kept.
      * This writes the same metric as fireMapMap_1723, so when both are called for one event the
      * later call decides the result, and 1723 reads the value this method writes.
      */
     public void fireMapMap_1837(List<SituationReference> situationList) throws OMRuntimeException
     {
        if (logger.isLoggable(WsLevel.FINER))
        {
           logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1837(List situationList)", new StringBuilder("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
        }
        try 
        {
            // The event path is evaluated here for the length test and again on the next line for
            // the value, so the same text is fetched from the event twice.
            XsBoolean fnBooleanTemp = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTopLevelTaskName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))), Constants.constant2));
            XsString temp = fnBooleanTemp.toBoolean() ? XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTopLevelTaskName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) : getM_Top_Level_Task_Name();
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1837(List situationList)", new StringBuilder("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(temp).toString());
            }
             setM_Top_Level_Task_Name(temp);
        }                           
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
            throw new OMRuntimeException(e);
        }           
        if (logger.isLoggable(WsLevel.FINER))
        {
           logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1837(List situationList, boolean executeExpr)", new StringBuilder("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
        }
     }

     /**
      * Fills the top-level task execution identifier from this context's own identifier. This
      * happens only when the stored top-level identifier equals Constants.constant5 and the own
      * identifier's string length exceeds Constants.constant2; otherwise the stored value is
      * written back.
      */
     public void fireMapMap_1724(List<SituationReference> situationList) throws OMRuntimeException
     {
        if (logger.isLoggable(WsLevel.FINER))
        {
           logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1724(List situationList)", new StringBuilder("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
        }
        try 
        {
            // As in fireMapMap_1723, the && short-circuits, so the length of getM_Identifier() is
            // not tested when the first comparison is false. Example: a stored identifier equal to
            // constant5 and an own identifier longer than constant2 selects the own identifier.
            XsBoolean fnBooleanTemp = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(getM_Top_Level_Task_Execution_Identifier(), Constants.constant5)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(getM_Identifier()), Constants.constant2)).toBoolean()));
            XsString temp = fnBooleanTemp.toBoolean() ? getM_Identifier() : getM_Top_Level_Task_Execution_Identifier();
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1724(List situationList)", new StringBuilder("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(temp).toString());
            }
             setM_Top_Level_Task_Execution_Identifier(temp);
        }                           
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
            throw new OMRuntimeException(e);
        }           
        if (logger.isLoggable(WsLevel.FINER))
        {
           logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1724(List situationList, boolean executeExpr)", new StringBuilder("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
        }
     }

     /**
      * Event-driven counterpart of fireMapMap_1724 for the same metric. The event's
      * taskExecutionTopLevelTaskExecutionIdentifier text wins when its length is greater than
      * Constants.constant2; otherwise the stored identifier stays. As in 1837, the path is read
      * once for the test and once more for the value.
      */
     public void fireMapMap_1838(List<SituationReference> situationList) throws OMRuntimeException
     {
        if (logger.isLoggable(WsLevel.FINER))
        {
           logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1838(List situationList)", new StringBuilder("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
        }
        try 
        {
            XsBoolean fnBooleanTemp = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTopLevelTaskExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))), Constants.constant2));
            XsString temp = fnBooleanTemp.toBoolean() ? XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTopLevelTaskExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) : getM_Top_Level_Task_Execution_Identifier();
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1838(List situationList)", new StringBuilder("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(temp).toString());
            }
             setM_Top_Level_Task_Execution_Identifier(temp);
        }                           
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
            throw new OMRuntimeException(e);
        }           
        if (logger.isLoggable(WsLevel.FINER))
        {
           logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1838(List situationList, boolean executeExpr)", new StringBuilder("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
        }
     }

     /**
      * Copies the event's stepDefinitionQualifiedName text into the related step definition
      * qualified name. Unlike the top-level methods there is no length test, so the stored value
      * is replaced on every call.
      */
     public void fireMapMap_1853(List<SituationReference> situationList) throws OMRuntimeException
     {
        if (logger.isLoggable(WsLevel.FINER))
        {
           logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1853(List situationList)", new StringBuilder("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
        }
        try 
        {
               XsString temp = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepDefinitionQualifiedName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1853(List situationList)", new StringBuilder("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(temp).toString());
            }
             setM_Related_Step_Definition_Qualified_Name(temp);
        }                           
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
            throw new OMRuntimeException(e);
        }           
        if (logger.isLoggable(WsLevel.FINER))
        {
           logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1853(List situationList, boolean executeExpr)", new StringBuilder("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
        }
     }

     /**
      * Writes the same metric as fireMapMap_1853, but reads the
      * taskExecutionRelatedStepDefinitionQualifiedName path instead. When both run for one event,
      * the value from the one called last is kept.
      */
     public void fireMapMap_1839(List<SituationReference> situationList) throws OMRuntimeException
     {
        if (logger.isLoggable(WsLevel.FINER))
        {
           logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1839(List situationList)", new StringBuilder("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
        }
        try 
        {
               XsString temp = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedStepDefinitionQualifiedName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1839(List situationList)", new StringBuilder("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(temp).toString());
            }
             setM_Related_Step_Definition_Qualified_Name(temp);
        }                           
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
            throw new OMRuntimeException(e);
        }           
        if (logger.isLoggable(WsLevel.FINER))
        {
           logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1839(List situationList, boolean executeExpr)", new StringBuilder("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
        }
     }

     /**
      * Sets the related step definition identifier from the event's stepDefinitionIdentifier text
      * on every call, with no test. It shares its target with fireMapMap_1840, so the order of the
      * two calls decides the stored value.
      */
     public void fireMapMap_1854(List<SituationReference> situationList) throws OMRuntimeException
     {
        if (logger.isLoggable(WsLevel.FINER))
        {
           logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1854(List situationList)", new StringBuilder("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
        }
        try 
        {
               XsString temp = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepDefinitionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1854(List situationList)", new StringBuilder("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(temp).toString());
            }
             setM_Related_Step_Definition_Identifier(temp);
        }                           
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
            throw new OMRuntimeException(e);
        }           
        if (logger.isLoggable(WsLevel.FINER))
        {
           logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1854(List situationList, boolean executeExpr)", new StringBuilder("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
        }
     }

     /**
      * Same target as fireMapMap_1854, but read from taskExecutionRelatedStepDefinitionIdentifier;
      * no condition guards the assignment.
      */
     public void fireMapMap_1840(List<SituationReference> situationList) throws OMRuntimeException
     {
        if (logger.isLoggable(WsLevel.FINER))
        {
           logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1840(List situationList)", new StringBuilder("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
        }
        try 
        {
               XsString temp = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedStepDefinitionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1840(List situationList)", new StringBuilder("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(temp).toString());
            }
             setM_Related_Step_Definition_Identifier(temp);
        }                           
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
            throw new OMRuntimeException(e);
        }           
        if (logger.isLoggable(WsLevel.FINER))
        {
           logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1840(List situationList, boolean executeExpr)", new StringBuilder("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
        }
     }

     /**
      * Sets the related step execution identifier from the event's stepExecutionIdentifier text on
      * every call. fireMapMap_1841 writes the same metric from a different path.
      */
     public void fireMapMap_1855(List<SituationReference> situationList) throws OMRuntimeException
     {
        if (logger.isLoggable(WsLevel.FINER))
        {
           logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1855(List situationList)", new StringBuilder("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
        }
        try 
        {
               XsString temp = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1855(List situationList)", new StringBuilder("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(temp).toString());
            }
             setM_Related_Step_Execution_Identifier(temp);
        }                           
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
            throw new OMRuntimeException(e);
        }           
        if (logger.isLoggable(WsLevel.FINER))
        {
           logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1855(List situationList, boolean executeExpr)", new StringBuilder("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
        }
     }

     /**
      * Counterpart of fireMapMap_1855 that reads taskExecutionRelatedStepExecutionIdentifier.
      * Whichever of the two is called later leaves its value in the metric.
      */
     public void fireMapMap_1841(List<SituationReference> situationList) throws OMRuntimeException
     {
        if (logger.isLoggable(WsLevel.FINER))
        {
           logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1841(List situationList)", new StringBuilder("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
        }
        try 
        {
               XsString temp = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedStepExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1841(List situationList)", new StringBuilder("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(temp).toString());
            }
             setM_Related_Step_Execution_Identifier(temp);
        }                           
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
            throw new OMRuntimeException(e);
        }           
        if (logger.isLoggable(WsLevel.FINER))
        {
           logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1841(List situationList, boolean executeExpr)", new StringBuilder("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
        }
     }

     /**
      * Computes the waiting-for-subtask duration by passing three Java-typed arguments to
      * ListUtils.aggregateDurationInState. The first two are Constants.constant193 and the state
      * history, both marshalled to String; the third is the last event timestamp, marshalled to
      * XMLGregorianCalendar.
      */
     public void fireMapMap_1725(List<SituationReference> situationList) throws OMRuntimeException
     {
        if (logger.isLoggable(WsLevel.FINER))
        {
           logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1725(List situationList)", new StringBuilder("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
        }
        try 
        {
               // Each JAXBMarshall.marshall call converts a value to the plain Java type the
               // helper takes, and unmarshall converts the helper's result back into an
               // XsDuration. A failure in any conversion or in the helper is wrapped by the catch
               // below.
               Object temp1 = JAXBMarshall.instance.unmarshall(ListUtils.aggregateDurationInState((String) JAXBMarshall.instance.marshall(Constants.constant193, String.class), (String) JAXBMarshall.instance.marshall(getM_State_History(), String.class), (XMLGregorianCalendar) JAXBMarshall.instance.marshall(getM_Aux_Last_Event_Timestamp(), XMLGregorianCalendar.class)), XsDuration.class);
               // InternalMarshall turns the XsDuration into the generic atomic form that
               // xsDayTimeDurationAtomicNew takes.
               XsAnyAtomicType temp = (XsAnyAtomicType) InternalMarshall.instance.marshall(temp1, XsAnyAtomicType.class);
            // The day-time duration built here, not the raw helper result, is the value that is
            // logged and stored.
            XsDuration fnDateTimeTemp = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew(temp);
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1725(List situationList)", new StringBuilder("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(fnDateTimeTemp).toString());
            }
             // This is the metric that fireMapMap_1732 later reads and formats as text.
             setM_Waiting_For_Subtask_Duration(fnDateTimeTemp);
        }                           
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
            throw new OMRuntimeException(e);
        }           
        if (logger.isLoggable(WsLevel.FINER))
        {
           logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1725(List situationList, boolean executeExpr)", new StringBuilder("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
        }
     }

     /**
      * Stores the text form of the waiting-for-subtask duration in a separate string metric. It
      * reads the metric that fireMapMap_1725 writes, so it reflects a freshly computed duration
      * only when called after 1725 for the same event.
      */
     public void fireMapMap_1732(List<SituationReference> situationList) throws OMRuntimeException
     {
        if (logger.isLoggable(WsLevel.FINER))
        {
           logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1732(List situationList)", new StringBuilder("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
        }
        try 
        {
            // The stored duration is first widened to a generic atomic value, because
            // xsStringAtomic takes an XsAnyAtomicType.
            XsAnyAtomicType temp = (XsAnyAtomicType) InternalMarshall.instance.marshall(getM_Waiting_For_Subtask_Duration(), XsAnyAtomicType.class);
            XsString fnStringTemp = XPathFunctionsAndOperators.xsStringAtomic(temp);
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1732(List situationList)", new StringBuilder("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(fnStringTemp).toString());
            }
             setM_Waiting_For_Subtask_Duration_Xs_Format(fnStringTemp);
        }                           
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
            throw new OMRuntimeException(e);
        }           
        if (logger.isLoggable(WsLevel.FINER))
        {
           logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1732(List situationList, boolean executeExpr)", new StringBuilder("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
        }
     }

}
