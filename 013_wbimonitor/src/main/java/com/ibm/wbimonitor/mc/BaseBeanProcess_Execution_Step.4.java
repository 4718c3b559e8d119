/*
 * Recomputes the fields of a process execution step monitoring context from its current values and
 * the current event, one target field per fireMapMap method. Each method evaluates an XPath-style
 * expression through XPathFunctionsAndOperators, logs the new value at FINEST, writes it with the
 * field's setter, and logs entry and exit at FINER. Several methods read fields that others write,
 * such as Time_Started, Time_Ended, State_Timestamp and Aux_Last_State_Reported, so results depend
 * on the order in which the caller fires them. Any failure surfaces as OMRuntimeException before
 * the setter runs, leaving the target field unchanged.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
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
 * Fire-map methods that recompute process execution step fields from expressions and log
 * their entry, new values and exit.
 */
public abstract class BaseBeanProcess_Execution_Step extends BaseMonitoringContext implements BaseProcess_Execution_Step {

   /**
    * Per-instance source-class name passed to logp, suffixed with the inherited beanCount as read
    * when this instance is built, so records from different bean instances can be told apart while
    * all share one logger.
    */
   private String LOGGER_NAME="com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step:"+beanCount;
   /**
    * Shared by every instance; the second argument names the resource bundle the logger uses for
    * localized runtime messages.
    */
   private static Logger logger=Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step","com.ibm.wbimonitor.server.common.runtimeMessages");
   
   /**
    * Derives Total_Duration from the start and end times, so it must run after the methods that
    * set Time_Started and Time_Ended if it is to see their new values.
    */
   public void fireMapMap_199(List<SituationReference> situationList)throws OMRuntimeException {
      // The isLoggable guard skips building the message string when FINER is off; the same pattern
      // guards every log call below.
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_199(List situationList)","Entry: MCIID="+ getFrameworkInstanceID());
      XsDuration exprOutput=null;
      try {
         
            // Three cases: started and ended gives Ended minus Started; started only gives the
            // running duration up to the last event; never started keeps the old Total_Duration.
            // For example, Started 10:00 and Ended 10:05 yields PT5M, while Started 10:00, no end
            // and a last event at 10:02 yields PT2M.
            exprOutput=(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(getM_Time_Started())).toBoolean()?(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(getM_Time_Ended())).toBoolean()?XPathFunctionsAndOperators.opSubtractDateTimes(getM_Time_Ended(),getM_Time_Started()):XPathFunctionsAndOperators.opSubtractDateTimes(getM_Aux_Last_Event_Timestamp(),getM_Time_Started())):getM_Total_Duration());
         if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_199(List situationList)","MCIID="+ getFrameworkInstanceID()+" NewValue="+exprOutput);
         setM_Total_Duration(exprOutput);
      } catch (Exception xee) {
        // A failure already of the runtime type is rethrown as is, so it is not wrapped twice; any
        // other exception is wrapped, and the setter above never runs.
        if( xee instanceof OMRuntimeException )
          throw (OMRuntimeException) xee;
        throw new OMRuntimeException( xee );
      }
      // Reached only on success, so a thrown failure leaves an entry record with no matching exit
      // record.
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_199(List situationList, boolean executeExpr)","Exit: MCIID="+ getFrameworkInstanceID());
   }

   /**
    * Keeps Time_Started at the earliest event time seen so far, which handles events that arrive
    * out of order.
    */
   public void fireMapMap_184(List<SituationReference> situationList)throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_184(List situationList)","Entry: MCIID="+ getFrameworkInstanceID());
      XsDateTime exprOutput=null;
      try {
         
            // Takes the last event timestamp when no start is recorded yet or when that event is
            // earlier than the recorded start; otherwise it keeps the start. For example, a start
            // of 10:05 and an event at 10:02 move the start back to 10:02, while an event at 10:07
            // leaves 10:05.
            exprOutput=(XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Time_Started())).toBoolean()) || (((Boolean)XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompLt(getM_Aux_Last_Event_Timestamp(),getM_Time_Started())).toBoolean()).booleanValue()))).toBoolean()?getM_Aux_Last_Event_Timestamp():getM_Time_Started());
         if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_184(List situationList)","MCIID="+ getFrameworkInstanceID()+" NewValue="+exprOutput);
         setM_Time_Started(exprOutput);
      } catch (Exception xee) {
        if( xee instanceof OMRuntimeException )
          throw (OMRuntimeException) xee;
        throw new OMRuntimeException( xee );
      }
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_184(List situationList, boolean executeExpr)","Exit: MCIID="+ getFrameworkInstanceID());
   }

   /**
    * Sets Time_Ended only once the step has ended, and otherwise clears it to the auxiliary empty
    * date-time value.
    */
   public void fireMapMap_198(List<SituationReference> situationList)throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_198(List situationList)","Entry: MCIID="+ getFrameworkInstanceID());
      XsDateTime exprOutput=null;
      try {
         
            // When ended, an existing end time wins, so a later event cannot move it; only the
            // first ending evaluation copies State_Timestamp into Time_Ended. That makes the
            // result depend on State_Timestamp having been updated first.
            exprOutput=(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnNot(getM_Has_Ended())).toBoolean()?getM_Aux_Empty_DateTime():(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(getM_Time_Ended())).toBoolean()?getM_Time_Ended():getM_State_Timestamp()));
         if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_198(List situationList)","MCIID="+ getFrameworkInstanceID()+" NewValue="+exprOutput);
         setM_Time_Ended(exprOutput);
      } catch (Exception xee) {
        if( xee instanceof OMRuntimeException )
          throw (OMRuntimeException) xee;
        throw new OMRuntimeException( xee );
      }
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_198(List situationList, boolean executeExpr)","Exit: MCIID="+ getFrameworkInstanceID());
   }

   /**
    * Prepends a new entry built from the last event time and the last reported state to
    * State_History, so the newest entry comes first.
    */
   public void fireMapMap_214(List<SituationReference> situationList)throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_214(List situationList)","Entry: MCIID="+ getFrameworkInstanceID());
      XsString exprOutput=null;
      try {
         
            // The entry is the formatted event time, constant87, the reported state, constant88
            // and then the old history. The substring from constant3 over constant89 characters
            // bounds the stored length, so the oldest text at the end is cut off once the history
            // grows past that limit.
            exprOutput=(XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.fnConcat(((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Aux_Last_Event_Timestamp_Xs_Format(), XsAnyAtomicType.class)),((XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant87, XsAnyAtomicType.class)),new XsAnyAtomicType[]{((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Aux_Last_State_Reported(), XsAnyAtomicType.class)),((XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant88, XsAnyAtomicType.class)),((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_State_History(), XsAnyAtomicType.class))}),Constants.constant3,Constants.constant89));
         if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_214(List situationList)","MCIID="+ getFrameworkInstanceID()+" NewValue="+exprOutput);
         setM_State_History(exprOutput);
      } catch (Exception xee) {
        if( xee instanceof OMRuntimeException )
          throw (OMRuntimeException) xee;
        throw new OMRuntimeException( xee );
      }
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_214(List situationList, boolean executeExpr)","Exit: MCIID="+ getFrameworkInstanceID());
   }

   /**
    * Copies Aux_Last_State_Reported into its saved counterpart unchanged, so the value can be
    * compared later after the original is overwritten.
    */
   public void fireMapMap_215(List<SituationReference> situationList)throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_215(List situationList)","Entry: MCIID="+ getFrameworkInstanceID());
      XsString exprOutput=null;
      try {
         
            exprOutput=getM_Aux_Last_State_Reported();
         if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_215(List situationList)","MCIID="+ getFrameworkInstanceID()+" NewValue="+exprOutput);
         setM_Aux_Saved_Last_State_Reported(exprOutput);
      } catch (Exception xee) {
        if( xee instanceof OMRuntimeException )
          throw (OMRuntimeException) xee;
        throw new OMRuntimeException( xee );
      }
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_215(List situationList, boolean executeExpr)","Exit: MCIID="+ getFrameworkInstanceID());
   }

   /**
    * Fills in Kind from the event's activity kind only while Kind still equals constant5, so once
    * it is set, later events do not change it.
    */
   public void fireMapMap_170(List<SituationReference> situationList)throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_170(List situationList)","Entry: MCIID="+ getFrameworkInstanceID());
      XsString exprOutput=null;
      try {
         
            // The existence check uses the list form of the activity kind, while the values use
            // the scalar form. If the first constant3 characters starting at position constant90
            // equal constant5, the result is the substring from constant91; otherwise it is the
            // substring from constant90. When the event has no activity kind or Kind is already
            // set, the old Kind is kept.
            exprOutput=(XPathFunctionsAndOperators.fnBoolean(new XsBoolean((((Boolean)XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()).booleanValue()) && (((Boolean)XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(getM_Kind(),Constants.constant5)).toBoolean()).booleanValue()))).toBoolean()?(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),Constants.constant90,Constants.constant3),Constants.constant5)).toBoolean()?XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),Constants.constant91):XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),Constants.constant90)):getM_Kind());
         if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_170(List situationList)","MCIID="+ getFrameworkInstanceID()+" NewValue="+exprOutput);
         setM_Kind(exprOutput);
      } catch (Exception xee) {
        if( xee instanceof OMRuntimeException )
          throw (OMRuntimeException) xee;
        throw new OMRuntimeException( xee );
      }
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_170(List situationList, boolean executeExpr)","Exit: MCIID="+ getFrameworkInstanceID());
   }

   /**
    * Builds Name by putting the event's activity template name in front of the current Name,
    * unless Name already starts with that template name.
    */
   public void fireMapMap_171(List<SituationReference> situationList)throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_171(List situationList)","Entry: MCIID="+ getFrameworkInstanceID());
      XsString exprOutput=null;
      try {
         
            // The starts-with test stops the template name being prepended again on every event.
            // When Name equals constant5, the template name is joined with constant7; otherwise it
            // is joined with constant92 followed by the old Name.
            exprOutput=(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnStartsWith(getM_Name(),XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()?getM_Name():XPathFunctionsAndOperators.fnConcat(((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class)),((XsAnyAtomicType)InternalMarshall.instance.marshall((XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(getM_Name(),Constants.constant5)).toBoolean()?Constants.constant7:XPathFunctionsAndOperators.fnConcat(((XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant92, XsAnyAtomicType.class)),((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Name(), XsAnyAtomicType.class)))), XsAnyAtomicType.class))));
         if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_171(List situationList)","MCIID="+ getFrameworkInstanceID()+" NewValue="+exprOutput);
         setM_Name(exprOutput);
      } catch (Exception xee) {
        if( xee instanceof OMRuntimeException )
          throw (OMRuntimeException) xee;
        throw new OMRuntimeException( xee );
      }
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_171(List situationList, boolean executeExpr)","Exit: MCIID="+ getFrameworkInstanceID());
   }

   /**
    * Keeps State_Timestamp at the latest event time seen, the mirror of the earliest-time rule
    * used for Time_Started.
    */
   public void fireMapMap_185(List<SituationReference> situationList)throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_185(List situationList)","Entry: MCIID="+ getFrameworkInstanceID());
      XsDateTime exprOutput=null;
      try {
         
            // Uses greater-or-equal, so an event at exactly the stored time still replaces it. For
            // example, a stored 10:05 with an event at 10:07 gives 10:07, while an event at 10:03
            // keeps 10:05. An empty State_Timestamp always takes the event time.
            exprOutput=(XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_State_Timestamp())).toBoolean()) || (((Boolean)XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGtE(getM_Aux_Last_Event_Timestamp(),getM_State_Timestamp())).toBoolean()).booleanValue()))).toBoolean()?getM_Aux_Last_Event_Timestamp():getM_State_Timestamp());
         if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_185(List situationList)","MCIID="+ getFrameworkInstanceID()+" NewValue="+exprOutput);
         setM_State_Timestamp(exprOutput);
      } catch (Exception xee) {
        if( xee instanceof OMRuntimeException )
          throw (OMRuntimeException) xee;
        throw new OMRuntimeException( xee );
      }
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_185(List situationList, boolean executeExpr)","Exit: MCIID="+ getFrameworkInstanceID());
   }

   /**
    * Prepends an entry to Work_Item_Update_History, but only for events whose event code passes
    * the length and membership tests below.
    */
   public void fireMapMap_189(List<SituationReference> situationList)throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_189(List situationList)","Entry: MCIID="+ getFrameworkInstanceID());
      XsString exprOutput=null;
      try {
         
            // The code must be exactly constant90 characters long, and the code followed by
            // constant5 must occur inside constant93; otherwise the history is left as it was. The
            // entry layout and the constant3 and constant89 length bound match those of the state
            // history, with the last work item update in place of the reported state.
            exprOutput=XPathFunctionsAndOperators.fnBoolean(new XsBoolean((((Boolean)XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))),Constants.constant90)).toBoolean()).booleanValue()) && ((Boolean)XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnContains(Constants.constant93,XPathFunctionsAndOperators.fnConcat(((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class)),((XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant5, XsAnyAtomicType.class))))).toBoolean()))).toBoolean()?XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.fnConcat(((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Aux_Last_Event_Timestamp_Xs_Format(), XsAnyAtomicType.class)),((XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant87, XsAnyAtomicType.class)),new XsAnyAtomicType[]{((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Last_Work_Item_Update(), XsAnyAtomicType.class)),((XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant88, XsAnyAtomicType.class)),((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Work_Item_Update_History(), XsAnyAtomicType.class))}),Constants.constant3,Constants.constant89):getM_Work_Item_Update_History();
         if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_189(List situationList)","MCIID="+ getFrameworkInstanceID()+" NewValue="+exprOutput);
         setM_Work_Item_Update_History(exprOutput);
      } catch (Exception xee) {
        if( xee instanceof OMRuntimeException )
          throw (OMRuntimeException) xee;
        throw new OMRuntimeException( xee );
      }
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_189(List situationList, boolean executeExpr)","Exit: MCIID="+ getFrameworkInstanceID());
   }

}
