/*
 * Recomputes derived values of one task-execution monitoring context: the description, formatted
 * timestamps, waiting, working and total durations with their string forms, and the current state.
 * Each method reads the current event or values already held by the context through inherited
 * getters, evaluates an XPath-style expression with XPathFunctionsAndOperators, and stores the
 * result through a setter. Several methods read what others write: 2449 reads the working duration
 * set by 2444, 2450 reads the waiting duration set by 2443, and 2458 reads the total set by 2457,
 * so each string is current only if its source method ran first. Failures surface as
 * OMRuntimeException.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.datatype.XMLGregorianCalendar;

// Each fireMapMap method recomputes one monitored value from the current event
// or other values of this context, and logs entry and exit.
public abstract class BaseBeanTask_Execution_Inline extends BaseMonitoringContext implements BaseTask_Execution_Inline
{
   /**
    * Per-instance name passed as the source class to logp; appending the inherited beanCount lets
    * log records from different instances be told apart, while the shared logger below keeps the
    * name without the suffix.
    */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline:"+beanCount;
   /**
    * One logger shared by every instance; the second argument names the resource bundle used to
    * localize its messages.
    */
   private static Logger logger = Logger.getLogger( "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$

   /**
    * Sets the description from the event's activityInstanceDescription. The text must exist and be
    * longer than Constants.constant2 characters; then fn:substring takes Constants.constant3 as
    * the 1-based start and Constants.constant89 as the length. Otherwise the current description
    * is written back unchanged. If the event has no such node, fnExists is false, the Java &&
    * short-circuits, and getScalarValueOf is never called.
    */
   public void fireMapMap_2465(List<SituationReference> situationList) throws OMRuntimeException {
      // The isLoggable guard skips building the message string when FINER is off; the same pattern
      // recurs in every method here.
      if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2465(List situationList)", "Entry: MCIID="+getFrameworkInstanceID()); } //$NON-NLS-1$
      try {
         // Execute MapMap

         	XsString exprOutput = ( // Map(cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityInstanceDescription) 
                                     XPathFunctionsAndOperators.fnBoolean(new XsBoolean( XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnExists( XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityInstanceDescription/text()",  "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() 
										&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull(((String)(getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityInstanceDescription/text()",  "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))))),Constants.constant2)).toBoolean() ) ) 
									.toBoolean() 
                               ? ( XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.xsString_PreservingNull(((String)(getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityInstanceDescription/text()",  "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))),Constants.constant3,Constants.constant89) ) 
                               : getM_Description() );
         // String.valueOf keeps a null result from throwing here; it is logged as "null".
         if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2465(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+String.valueOf(exprOutput)); } //$NON-NLS-1$ //$NON-NLS-2$
         
         // Stored only after the whole expression has evaluated without error, so a failure leaves
         // the old description in place.
         setM_Description(exprOutput);

      }catch(Exception e) {
         // An OMRuntimeException is rethrown as is so it is not wrapped twice; any other exception
         // becomes the cause of a new OMRuntimeException, and the exit record below is then not
         // written.
         if(e instanceof OMRuntimeException) {
            throw (OMRuntimeException)e;
         }
         throw new OMRuntimeException(e);
         
      }

      // Reached only on success, so a failed call leaves an Entry record with no matching Exit.
      if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2465(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID()); } //$NON-NLS-1$
   }

   /**
    * Formats the end time: fnAdjustDateTimeToTimezone shifts m_Time_Ended, InternalMarshall turns
    * it into an atomic value, xsStringAtomic casts it to xs:string, JAXBMarshall yields a Java
    * String for FormattingUtils.formatDateTimeValue, and the formatted text is unmarshalled back
    * into an XsString.
    */
   public void fireMapMap_2456(List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2456(List situationList)", "Entry: MCIID="+getFrameworkInstanceID()); } //$NON-NLS-1$
      try {
         // Execute MapMap

         	XsString exprOutput = ( // Formatted string of the timezone-adjusted m_Time_Ended
                                      (XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Time_Ended()),XsAnyAtomicType.class)),String.class)),XsString.class) );
         if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2456(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+String.valueOf(exprOutput)); } //$NON-NLS-1$ //$NON-NLS-2$
         
         // Only the formatted copy is written; m_Time_Ended itself is not changed.
         setM_Time_Ended_Xs_Format(exprOutput);

      }catch(Exception e) {
         if(e instanceof OMRuntimeException) {
            throw (OMRuntimeException)e;
         }
         throw new OMRuntimeException(e);
         
      }

      if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2456(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID()); } //$NON-NLS-1$
   }

   /**
    * Same conversion chain as the end-time formatter, applied to m_Time_Started.
    */
   public void fireMapMap_2448(List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2448(List situationList)", "Entry: MCIID="+getFrameworkInstanceID()); } //$NON-NLS-1$
      try {
         // Execute MapMap

         	XsString exprOutput = ( // Formatted string of the timezone-adjusted m_Time_Started
                                      (XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Time_Started()),XsAnyAtomicType.class)),String.class)),XsString.class) );
         if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2448(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+String.valueOf(exprOutput)); } //$NON-NLS-1$ //$NON-NLS-2$
         
         // Like the other formatters, this overwrites only the string copy and leaves the source
         // timestamp unchanged.
         setM_Time_Started_Xs_Format(exprOutput);

      }catch(Exception e) {
         if(e instanceof OMRuntimeException) {
            throw (OMRuntimeException)e;
         }
         throw new OMRuntimeException(e);
         
      }

      if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2448(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID()); } //$NON-NLS-1$
   }

   /**
    * Waiting duration: ListUtils.aggregateDurationInState receives the state name
    * Constants.constant86 and the state history, both marshalled to String, and the last event
    * timestamp as an XMLGregorianCalendar. Its result is unmarshalled to XsDuration, remarshalled
    * to an atomic value and cast to xs:dayTimeDuration.
    */
   public void fireMapMap_2443(List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2443(List situationList)", "Entry: MCIID="+getFrameworkInstanceID()); } //$NON-NLS-1$
      try {
         // Execute MapMap

         	XsDuration exprOutput = ( // Time aggregated in the states of constant86 over m_State_History, as xs:dayTimeDuration
                                      XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType)InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(ListUtils.aggregateDurationInState((String)JAXBMarshall.instance.marshall(Constants.constant86,String.class),(String)JAXBMarshall.instance.marshall(getM_State_History(),String.class),(XMLGregorianCalendar)JAXBMarshall.instance.marshall(getM_Aux_Last_Event_Timestamp(),XMLGregorianCalendar.class)),XsDuration.class),XsAnyAtomicType.class)) );
         if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2443(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+String.valueOf(exprOutput)); } //$NON-NLS-1$ //$NON-NLS-2$
         
         // This is the value that fireMapMap_2450 later turns into text.
         setM_Waiting_Duration(exprOutput);

      }catch(Exception e) {
         if(e instanceof OMRuntimeException) {
            throw (OMRuntimeException)e;
         }
         throw new OMRuntimeException(e);
         
      }

      if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2443(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID()); } //$NON-NLS-1$
   }

   /**
    * Casts the stored working duration to xs:string through the atomic-value marshaller; it reads
    * whatever fireMapMap_2444 last stored.
    */
   public void fireMapMap_2449(List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2449(List situationList)", "Entry: MCIID="+getFrameworkInstanceID()); } //$NON-NLS-1$
      try {
         // Execute MapMap

         	XsString exprOutput = ( // Map(xs:string(Task_Execution.m_Working_Duration)) 
                                     // Conversion xs:anyAtomic to xs:string
                                      XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Working_Duration(),XsAnyAtomicType.class)) );
         if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2449(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+String.valueOf(exprOutput)); } //$NON-NLS-1$ //$NON-NLS-2$
         
         // Only the string copy changes; the duration itself stays as stored.
         setM_Working_Duration_Xs_Format(exprOutput);

      }catch(Exception e) {
         if(e instanceof OMRuntimeException) {
            throw (OMRuntimeException)e;
         }
         throw new OMRuntimeException(e);
         
      }

      if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2449(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID()); } //$NON-NLS-1$
   }

   /**
    * Casts the total duration to xs:string; it reflects fireMapMap_2457 only if that method has
    * already run in this pass.
    */
   public void fireMapMap_2458(List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2458(List situationList)", "Entry: MCIID="+getFrameworkInstanceID()); } //$NON-NLS-1$
      try {
         // Execute MapMap

         	XsString exprOutput = ( // Map(xs:string(Task_Execution.m_Total_Duration)) 
                                     // Conversion xs:anyAtomic to xs:string
                                      XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Total_Duration(),XsAnyAtomicType.class)) );
         if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2458(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+String.valueOf(exprOutput)); } //$NON-NLS-1$ //$NON-NLS-2$
         
         // This setter ends in _Xs, while the other string copies here end in _Xs_Format or _Full.
         setM_Total_Duration_Xs(exprOutput);

      }catch(Exception e) {
         if(e instanceof OMRuntimeException) {
            throw (OMRuntimeException)e;
         }
         throw new OMRuntimeException(e);
         
      }

      if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2458(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID()); } //$NON-NLS-1$
   }

   /**
    * Casts the waiting duration written by fireMapMap_2443 to xs:string.
    */
   public void fireMapMap_2450(List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2450(List situationList)", "Entry: MCIID="+getFrameworkInstanceID()); } //$NON-NLS-1$
      try {
         // Execute MapMap

         	XsString exprOutput = ( // Map(xs:string(Task_Execution.m_Waiting_Duration)) 
                                     // Conversion xs:anyAtomic to xs:string
                                      XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Waiting_Duration(),XsAnyAtomicType.class)) );
         if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2450(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+String.valueOf(exprOutput)); } //$NON-NLS-1$ //$NON-NLS-2$
         
         // The text goes to the _Full field, not to an _Xs_Format field.
         setM_Waiting_Duration_Full(exprOutput);

      }catch(Exception e) {
         if(e instanceof OMRuntimeException) {
            throw (OMRuntimeException)e;
         }
         throw new OMRuntimeException(e);
         
      }

      if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2450(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID()); } //$NON-NLS-1$
   }

   /**
    * Total duration, chosen by case. If there is no start time, the current total is kept. If
    * start and end both exist, the total is end minus start: started 10:00 and ended 10:45 gives
    * PT45M. If only the start exists, the last event timestamp stands in for the end: started
    * 10:00 with last event 10:20 gives PT20M.
    */
   public void fireMapMap_2457(List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2457(List situationList)", "Entry: MCIID="+getFrameworkInstanceID()); } //$NON-NLS-1$
      try {
         // Execute MapMap

         	XsDuration exprOutput = ( // fn:exists(Task_Execution.m_Time_Started)
                                     ( XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnExists(getM_Time_Started())).toBoolean() ) 
                               ? ( // fn:exists(Task_Execution.m_Time_Ended)
                                     ( XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnExists(getM_Time_Ended())).toBoolean() ) 
                               ? ( XPathFunctionsAndOperators.opSubtractDateTimes(getM_Time_Ended(),getM_Time_Started()) ) 
                               : ( XPathFunctionsAndOperators.opSubtractDateTimes(getM_Aux_Last_Event_Timestamp(),getM_Time_Started()) ) )  
                               : getM_Total_Duration() );
         if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2457(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+String.valueOf(exprOutput)); } //$NON-NLS-1$ //$NON-NLS-2$
         
         // The kept total in the no-start case means the setter can write back the same value.
         setM_Total_Duration(exprOutput);

      }catch(Exception e) {
         if(e instanceof OMRuntimeException) {
            throw (OMRuntimeException)e;
         }
         throw new OMRuntimeException(e);
         
      }

      if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2457(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID()); } //$NON-NLS-1$
   }

   /**
    * Working duration, built the same way as the waiting duration but over the states named by
    * Constants.constant28.
    */
   public void fireMapMap_2444(List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2444(List situationList)", "Entry: MCIID="+getFrameworkInstanceID()); } //$NON-NLS-1$
      try {
         // Execute MapMap

         	XsDuration exprOutput = ( // Time aggregated in the states of constant28 over m_State_History, as xs:dayTimeDuration
                                      XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType)InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(ListUtils.aggregateDurationInState((String)JAXBMarshall.instance.marshall(Constants.constant28,String.class),(String)JAXBMarshall.instance.marshall(getM_State_History(),String.class),(XMLGregorianCalendar)JAXBMarshall.instance.marshall(getM_Aux_Last_Event_Timestamp(),XMLGregorianCalendar.class)),XsDuration.class),XsAnyAtomicType.class)) );
         if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2444(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+String.valueOf(exprOutput)); } //$NON-NLS-1$ //$NON-NLS-2$
         
         // fireMapMap_2449 reads this value to build its string copy.
         setM_Working_Duration(exprOutput);

      }catch(Exception e) {
         if(e instanceof OMRuntimeException) {
            throw (OMRuntimeException)e;
         }
         throw new OMRuntimeException(e);
         
      }

      if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2444(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID()); } //$NON-NLS-1$
   }

   /**
    * Chooses the state. The last reported state wins if no state timestamp exists, or if the last
    * event timestamp is at or after the state timestamp and the reported state is longer than
    * Constants.constant2 characters. Otherwise m_State is kept. Java || short-circuits, so with an
    * empty timestamp neither comparison runs. Example: a state timestamp of 10:05 with a last
    * event at 10:00 fails the >= test, so m_State stays.
    */
   public void fireMapMap_2451(List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2451(List situationList)", "Entry: MCIID="+getFrameworkInstanceID()); } //$NON-NLS-1$
      try {
         // Execute MapMap

         	XsString exprOutput = ( // Take the last reported state when no state timestamp exists, or when the last event is not older and the reported state is long enough
                                     XPathFunctionsAndOperators.fnBoolean(new XsBoolean( XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnEmpty(getM_State_Timestamp())).toBoolean() 
									     || XPathFunctionsAndOperators.fnBoolean(new XsBoolean( XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGtE(getM_Aux_Last_Event_Timestamp(),getM_State_Timestamp())).toBoolean() 
									            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(getM_Aux_Last_State_Reported()),Constants.constant2)).toBoolean() )).toBoolean() ))
									.toBoolean() 
                               ? ( getM_Aux_Last_State_Reported() ) 
                               : ( getM_State() ) );
         if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2451(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+String.valueOf(exprOutput)); } //$NON-NLS-1$ //$NON-NLS-2$
         
         // When the conditions fail, the current state is written back, so the setter runs on
         // every call.
         setM_State(exprOutput);

      }catch(Exception e) {
         if(e instanceof OMRuntimeException) {
            throw (OMRuntimeException)e;
         }
         throw new OMRuntimeException(e);
         
      }

      if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2451(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID()); } //$NON-NLS-1$
   }

   /**
    * Same timezone-adjust and format chain as the start and end formatters, applied to
    * m_Aux_Last_Event_Timestamp.
    */
   public void fireMapMap_2445(List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2445(List situationList)", "Entry: MCIID="+getFrameworkInstanceID()); } //$NON-NLS-1$
      try {
         // Execute MapMap

         	XsString exprOutput = ( // Formatted string of the timezone-adjusted m_Aux_Last_Event_Timestamp
                                      (XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Aux_Last_Event_Timestamp()),XsAnyAtomicType.class)),String.class)),XsString.class) );
         if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2445(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+String.valueOf(exprOutput)); } //$NON-NLS-1$ //$NON-NLS-2$
         
         // Only the formatted copy is set; the timestamp used by the duration and state methods is
         // not changed.
         setM_Aux_Last_Event_Timestamp_Xs_Format(exprOutput);

      }catch(Exception e) {
         if(e instanceof OMRuntimeException) {
            throw (OMRuntimeException)e;
         }
         throw new OMRuntimeException(e);
         
      }

      if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2445(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID()); } //$NON-NLS-1$
   }

   
}
