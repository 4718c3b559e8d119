/*
 * Derives the measures of a process-execution monitoring context from its current event and its
 * stored metrics, with one fireMapMap method per target metric. Each method reads values through
 * getters, converts them with InternalMarshall, JAXBMarshall and the XPath helper functions, and
 * writes the result through exactly one setter. The methods share state only through those getters
 * and setters, so results depend on call order. fireMapMap_174 stores the last event timestamp
 * that 186, 187, 188 and 194 read, and 186 and 187 set the waiting and working durations that 193,
 * 192, 232 and 233 then format or copy. Nothing in this class enforces that order.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Abstract monitoring context whose fireMapMap methods all follow the same shape: FINER entry log,
 * a computation inside try, a FINEST log of the new value, one setter call, then a FINER exit log.
 * Any Exception other than OMRuntimeException is wrapped in OMRuntimeException, so callers only
 * have to handle that one type.
 */
public abstract class BaseBeanProcess_Execution_Step extends BaseMonitoringContext implements BaseProcess_Execution_Step {
   /**
    * Per-instance source name for logp calls; the colon and beanCount suffix let log records from
    * different instances be told apart by that value.
    */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step" + ":" + beanCount;
   /**
    * One static logger shared by every instance, bound to the runtimeMessages resource bundle so
    * message keys can be resolved; each instance passes its own LOGGER_NAME as the source class.
    */
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step",
         "com.ibm.wbimonitor.server.common.runtimeMessages");

   /**
    * Sets the last event timestamp from the current event's creation time, which later calls (186,
    * 187, 188, 194) read; run it before them or they see the previously stored timestamp.
    */
   public void fireMapMap_174(List<SituationReference> situationList) throws OMRuntimeException {
      // Each isLoggable guard keeps the message strings, including getFrameworkInstanceID(), from
      // being built when the level is disabled.
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_174(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
      }

      try {
         // creation time of the first common base event in the current event
         String __mm_m = (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
               "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class);

         // The PreservingNull variant lets a missing creationTime pass through as a null rather
         // than failing the parse, so the stored timestamp can become empty.
         XsDateTime tempValue = XPathFunctionsAndOperators.xsDateTime_PreservingNull(__mm_m);
         // The tempValue/newValue pair has no extra logic here; newValue is what gets logged and
         // stored.
         XsDateTime newValue = tempValue;
         if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_174(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
         }
         // Overwrites the timestamp unconditionally, even with an empty value, so an event without
         // a creation time clears the previous one.
         this.setM_Aux_Last_Event_Timestamp(newValue);
      } catch (Exception expAttException) {
         // An OMRuntimeException is rethrown unchanged so it is not wrapped twice; any other
         // Exception gets wrapped below. Errors are not caught at all.
         if(expAttException instanceof OMRuntimeException){
              throw (OMRuntimeException) expAttException; 
          }
         throw new OMRuntimeException(expAttException);
      }

      // Exit is logged only on normal completion; when an exception is thrown, no exit record is
      // written.
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_174(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
      }

   }
   /**
    * Copies the total duration into its string form, so the formatted value is only as current as
    * the last setM_Total_Duration before this call.
    */
   public void fireMapMap_201(List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_201(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
      }

      try {
         // Read as Object because the marshaller takes a generic value and converts it to the
         // atomic type that xsStringAtomic expects.
         Object __mm_m = this.getM_Total_Duration();
         XsAnyAtomicType __mm_xsAnyAtomicVal__mm_m = (XsAnyAtomicType) InternalMarshall.instance.marshall(__mm_m,XsAnyAtomicType.class);

         // xsStringAtomic applies the xs:string cast to the atomic value, giving the lexical
         // duration text rather than a reformatted one.
         XsString tempValue = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic( __mm_xsAnyAtomicVal__mm_m);
         XsString newValue = tempValue;
         if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_201(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
         }
         this.setM_Total_Duration_Xs_Format(newValue);
      } catch (Exception expAttException) {
         if(expAttException instanceof OMRuntimeException){
              throw (OMRuntimeException) expAttException; 
          }
         throw new OMRuntimeException(expAttException);
      }

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_201(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
      }

   }
   /**
    * Produces a display string for the start time by running it through a chain of conversions
    * that alternates between the XPath value types and plain Java types.
    */
   public void fireMapMap_191(List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_191(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
      }

      try {
         XsDateTime __mm_m = this.getM_Time_Started();
         // With one argument, the XPath adjust-dateTime-to-timezone function moves the value to
         // the implicit timezone, so the text that follows is expressed in that zone rather than
         // the event's own offset.
         Object  __mm_cb_arg__mm_m =  
            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone( __mm_m);
         XsAnyAtomicType __mm_xsAnyAtomicVal__mm_cb_arg__mm_m = (XsAnyAtomicType) InternalMarshall.instance.marshall(__mm_cb_arg__mm_m,XsAnyAtomicType.class);

         // Cast to xs:string first because formatDateTimeValue takes Java String input, which
         // JAXBMarshall produces from an XsString on the next line.
         XsString __mm_cb_arg2__mm_cb_arg__mm_m =  
            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic(__mm_xsAnyAtomicVal__mm_cb_arg__mm_m);
         String __mm_jf___mm_cb_arg2__mm_cb_arg__mm_m = (String) JAXBMarshall.instance.marshall(__mm_cb_arg2__mm_cb_arg__mm_m,String.class);

         // The reformatting is done by this Java helper; whatever layout it returns is stored
         // as-is.
         String __mm_resJava__mm_jf___mm_cb_arg2__mm_cb_arg__mm_m =  
            com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils.formatDateTimeValue(__mm_jf___mm_cb_arg2__mm_cb_arg__mm_m);

         // Unmarshal back to XsString because the setter takes the XPath string type, not a Java
         // String.
         XsString __mm_cb_arg2__mm_resJava__mm_jf___mm_cb_arg2__mm_cb_arg__mm_m = (XsString) JAXBMarshall.instance.unmarshall(__mm_resJava__mm_jf___mm_cb_arg2__mm_cb_arg__mm_m,XsString.class);

         XsString tempValue = __mm_cb_arg2__mm_resJava__mm_jf___mm_cb_arg2__mm_cb_arg__mm_m;
         XsString newValue = tempValue;
         if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_191(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
         }
         // Only the formatted copy is written; the start time itself is left unchanged.
         this.setM_Time_Started_Xs_Format(newValue);
      } catch (Exception expAttException) {
         if(expAttException instanceof OMRuntimeException){
              throw (OMRuntimeException) expAttException; 
          }
         throw new OMRuntimeException(expAttException);
      }

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_191(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
      }

   }
   /**
    * Same conversion chain as fireMapMap_191, applied to the end time and stored in the end time's
    * formatted field.
    */
   public void fireMapMap_200(List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_200(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
      }

      try {
         // If the end time is still empty, the chain runs on that empty value, and the formatted
         // field gets whatever the helpers return for it.
         XsDateTime __mm_m = this.getM_Time_Ended();
         Object  __mm_cb_arg__mm_m =  
            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone( __mm_m);
         XsAnyAtomicType __mm_xsAnyAtomicVal__mm_cb_arg__mm_m = (XsAnyAtomicType) InternalMarshall.instance.marshall(__mm_cb_arg__mm_m,XsAnyAtomicType.class);

         XsString __mm_cb_arg2__mm_cb_arg__mm_m =  
            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic(__mm_xsAnyAtomicVal__mm_cb_arg__mm_m);
         String __mm_jf___mm_cb_arg2__mm_cb_arg__mm_m = (String) JAXBMarshall.instance.marshall(__mm_cb_arg2__mm_cb_arg__mm_m,String.class);

         String __mm_resJava__mm_jf___mm_cb_arg2__mm_cb_arg__mm_m =  
            com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils.formatDateTimeValue(__mm_jf___mm_cb_arg2__mm_cb_arg__mm_m);

         XsString __mm_cb_arg2__mm_resJava__mm_jf___mm_cb_arg2__mm_cb_arg__mm_m = (XsString) JAXBMarshall.instance.unmarshall(__mm_resJava__mm_jf___mm_cb_arg2__mm_cb_arg__mm_m,XsString.class);

         XsString tempValue = __mm_cb_arg2__mm_resJava__mm_jf___mm_cb_arg2__mm_cb_arg__mm_m;
         XsString newValue = tempValue;
         if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_200(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
         }
         // Like 191, this changes only the formatted field, so it must run again after any change
         // to the end time to keep the two in sync.
         this.setM_Time_Ended_Xs_Format(newValue);
      } catch (Exception expAttException) {
         if(expAttException instanceof OMRuntimeException){
              throw (OMRuntimeException) expAttException; 
          }
         throw new OMRuntimeException(expAttException);
      }

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_200(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
      }

   }
   /**
    * Sets the waiting duration. A value already supplied by a called execution takes priority;
    * without one, the time is rebuilt from the state history up to the last event timestamp.
    */
   public void fireMapMap_186(List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_186(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
      }

      try {
         // An empty value here is what selects the history-based computation below; a present
         // value is used as-is.
         XsDuration __mm_m = this.getM_Aux_Called_Execution_Waiting_Duration();
         XsDuration tempValue;
         // fnEmpty yields an xs:boolean, and fnBoolean then toBoolean turns it into a Java boolean
         // that the if can test.
         if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty( __mm_m)).toBoolean()) {
            // no value from a called execution: aggregate the time spent in the state from the state history
            String __mm_jf_state = (String) JAXBMarshall.instance.marshall(Constants.constant86,String.class);
            // The state history and last event timestamp are both read through getters at this
            // moment, so this branch uses whatever 174 and the history setter stored before the
            // call.
            String __mm_jf_history = (String) JAXBMarshall.instance.marshall(getM_State_History(),String.class);
            // Converted to XMLGregorianCalendar because the aggregation helper takes the standard
            // Java XML date type as the end point of the last open interval.
            XMLGregorianCalendar __mm_jf_lastEvent = (XMLGregorianCalendar) JAXBMarshall.instance.marshall(getM_Aux_Last_Event_Timestamp(),XMLGregorianCalendar.class);

            // Takes a state value (constant86 for waiting), the serialized history and the end
            // point, and returns the total time spent in that state as a Java object.
            Object __mm_resJava =  
               ListUtils.aggregateDurationInState(__mm_jf_state, __mm_jf_history, __mm_jf_lastEvent);

            // The helper's result is unmarshalled to XsDuration and then marshalled to
            // XsAnyAtomicType, so that the cast on the next line gets an atomic value.
            XsAnyAtomicType __mm_xsAnyAtomicVal__mm_resJava = (XsAnyAtomicType) InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(__mm_resJava,XsDuration.class),XsAnyAtomicType.class);

            // Casting to xs:dayTimeDuration keeps the result in days, hours, minutes and seconds,
            // without year or month components.
            tempValue = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew(__mm_xsAnyAtomicVal__mm_resJava);
         } else {
            // A called execution's duration is stored directly, with no dayTimeDuration cast.
            tempValue = __mm_m;
         }
         XsDuration newValue = tempValue;
         if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_186(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
         }
         // Waiting duration is written here before 193 formats it and 232 saves a copy; those read
         // stale values if run first.
         this.setM_Waiting_Duration(newValue);
      } catch (Exception expAttException) {
         if(expAttException instanceof OMRuntimeException){
              throw (OMRuntimeException) expAttException; 
          }
         throw new OMRuntimeException(expAttException);
      }

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_186(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
      }

   }
   /**
    * Formats the working duration as text; run it after fireMapMap_187, which sets the duration it
    * reads.
    */
   public void fireMapMap_192(List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_192(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
      }

      try {
         // Read as Object so InternalMarshall can convert whatever duration type is stored into an
         // atomic value.
         Object __mm_m = this.getM_Working_Duration();
         XsAnyAtomicType __mm_xsAnyAtomicVal__mm_m = (XsAnyAtomicType) InternalMarshall.instance.marshall(__mm_m,XsAnyAtomicType.class);

         XsString tempValue = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic( __mm_xsAnyAtomicVal__mm_m);
         XsString newValue = tempValue;
         if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_192(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
         }
         // Only the formatted field changes; the working duration itself is untouched.
         this.setM_Working_Duration_Xs_Format(newValue);
      } catch (Exception expAttException) {
         if(expAttException instanceof OMRuntimeException){
              throw (OMRuntimeException) expAttException; 
          }
         throw new OMRuntimeException(expAttException);
      }

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_192(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
      }

   }
   /**
    * Formats the waiting duration as text in the same way, so it depends on fireMapMap_186 or
    * another setter having run first.
    */
   public void fireMapMap_193(List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_193(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
      }

      try {
         // An empty waiting duration is passed on as-is, and the string cast decides the stored
         // result.
         Object __mm_m = this.getM_Waiting_Duration();
         XsAnyAtomicType __mm_xsAnyAtomicVal__mm_m = (XsAnyAtomicType) InternalMarshall.instance.marshall(__mm_m,XsAnyAtomicType.class);

         XsString tempValue = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic( __mm_xsAnyAtomicVal__mm_m);
         XsString newValue = tempValue;
         if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_193(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
         }
         // Stores the lexical form produced by xsStringAtomic, unlike 191 and 200, which apply
         // FormattingUtils.
         this.setM_Waiting_Duration_Xs_Format(newValue);
      } catch (Exception expAttException) {
         if(expAttException instanceof OMRuntimeException){
              throw (OMRuntimeException) expAttException; 
          }
         throw new OMRuntimeException(expAttException);
      }

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_193(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
      }

   }
   /**
    * Counterpart of fireMapMap_186 for the working duration: it prefers the called execution's
    * working duration and otherwise aggregates from history using state constant28.
    */
   public void fireMapMap_187(List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_187(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
      }

      try {
         // Emptiness of this value decides the branch, exactly as in 186.
         XsDuration __mm_m = this.getM_Aux_Called_Execution_Working_Duration();
         XsDuration tempValue;
         // Same xs:boolean to Java boolean conversion as in 186; only the state constant and
         // target setter differ.
         if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty( __mm_m)).toBoolean()) {
            // no value from a called execution: aggregate the time spent in the state from the state history
            String __mm_jf_state = (String) JAXBMarshall.instance.marshall(Constants.constant28,String.class);
            // The same state history and last event timestamp as in 186, so both durations are
            // measured against one shared end point.
            String __mm_jf_history = (String) JAXBMarshall.instance.marshall(getM_State_History(),String.class);
            XMLGregorianCalendar __mm_jf_lastEvent = (XMLGregorianCalendar) JAXBMarshall.instance.marshall(getM_Aux_Last_Event_Timestamp(),XMLGregorianCalendar.class);

            Object __mm_resJava =  
               ListUtils.aggregateDurationInState(__mm_jf_state, __mm_jf_history, __mm_jf_lastEvent);

            // Same unmarshal-then-marshal step as in 186, giving an atomic value for the
            // dayTimeDuration cast.
            XsAnyAtomicType __mm_xsAnyAtomicVal__mm_resJava = (XsAnyAtomicType) InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(__mm_resJava,XsDuration.class),XsAnyAtomicType.class);

            tempValue = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew(__mm_xsAnyAtomicVal__mm_resJava);
         } else {
            // A value from a called execution is used without recomputation or casting.
            tempValue = __mm_m;
         }
         XsDuration newValue = tempValue;
         if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_187(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
         }
         // Written before 192 formats it and 233 saves a copy.
         this.setM_Working_Duration(newValue);
      } catch (Exception expAttException) {
         if(expAttException instanceof OMRuntimeException){
              throw (OMRuntimeException) expAttException; 
          }
         throw new OMRuntimeException(expAttException);
      }

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_187(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
      }

   }
   /**
    * Copies the current waiting duration into its saved field with no conversion, so the copy
    * reflects whatever 186 last produced.
    */
   public void fireMapMap_232(List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_232(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
      }

      try {
         // No empty check: an empty waiting duration is saved as empty.
         XsDuration __mm_m = this.getM_Waiting_Duration();
         XsDuration tempValue = __mm_m;
         XsDuration newValue = tempValue;
         if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_232(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
         }
         // Overwrites any earlier saved value each time this runs.
         this.setM_Aux_Saved_Waiting_Duration(newValue);
      } catch (Exception expAttException) {
         if(expAttException instanceof OMRuntimeException){
              throw (OMRuntimeException) expAttException; 
          }
         throw new OMRuntimeException(expAttException);
      }

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_232(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
      }

   }
   /**
    * Copies the current working duration into its saved field, mirroring 232.
    */
   public void fireMapMap_233(List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_233(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
      }

      try {
         // An empty working duration is copied as empty, just like in 232.
         XsDuration __mm_m = this.getM_Working_Duration();
         XsDuration tempValue = __mm_m;
         XsDuration newValue = tempValue;
         if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_233(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
         }
         // Overwrites any earlier saved value on each call.
         this.setM_Aux_Saved_Working_Duration(newValue);
      } catch (Exception expAttException) {
         if(expAttException instanceof OMRuntimeException){
              throw (OMRuntimeException) expAttException; 
          }
         throw new OMRuntimeException(expAttException);
      }

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_233(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
      }

   }
   /**
    * Sets the state, either to the last reported state or back to the current state, depending on
    * the timestamps and the reported value.
    */
   public void fireMapMap_194(List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_194(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
      }

      // The nested fnBoolean/XsBoolean wrappers round-trip Java booleans through xs:boolean, so
      // the result equals (stateTimestamp empty || lastEvent >= stateTimestamp) && reported exists
      // && length(reported) > constant2. Java's || and && short-circuit, so the comparison is
      // skipped when the state timestamp is empty. For example, a state timestamp of 10:00 and a
      // last event of 09:59 fail the first clause, and the state keeps its current value.
      try {
         // use the last reported state when it is not older than the current state and is long enough
         boolean __mm_qCond_cond =  
            XPathFunctionsAndOperators.fnBoolean(
               new XsBoolean(
                  XPathFunctionsAndOperators.fnBoolean(
                     new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean(
                           new XsBoolean(
                              XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty( this.getM_State_Timestamp())).toBoolean()
                              || XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGtE( this.getM_Aux_Last_Event_Timestamp(), this.getM_State_Timestamp())).toBoolean())).toBoolean()
                        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists( this.getM_Aux_Last_State_Reported())).toBoolean())).toBoolean()
                  && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength( this.getM_Aux_Last_State_Reported()), Constants.constant2)).toBoolean())).toBoolean();
         // When the condition is false, the current state is written back to itself, so the setter
         // always runs.
         XsString  __mm_cb_arg__mm_qCond_cond =  
            __mm_qCond_cond
               ? this.getM_Aux_Last_State_Reported()
               : this.getM_State();
         XsString tempValue = __mm_cb_arg__mm_qCond_cond;
         XsString newValue = tempValue;
         if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_194(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
         }
         // This also changes the value fireMapMap_186 and 187 read only indirectly; they use the
         // history, not this state field.
         this.setM_State(newValue);
      } catch (Exception expAttException) {
         if(expAttException instanceof OMRuntimeException){
              throw (OMRuntimeException) expAttException; 
          }
         throw new OMRuntimeException(expAttException);
      }

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_194(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
      }

   }
   /**
    * Formats the last event timestamp with the same chain as 191, so it must follow fireMapMap_174
    * to reflect the current event.
    */
   public void fireMapMap_188(List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_188(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
      }

      try {
         // The value is read again here, not taken from 174's local variable, so any setter call
         // in between is picked up.
         XsDateTime __mm_m = this.getM_Aux_Last_Event_Timestamp();
         Object  __mm_cb_arg__mm_m =  
            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone( __mm_m);
         XsAnyAtomicType __mm_xsAnyAtomicVal__mm_cb_arg__mm_m = (XsAnyAtomicType) InternalMarshall.instance.marshall(__mm_cb_arg__mm_m,XsAnyAtomicType.class);

         XsString __mm_cb_arg2__mm_cb_arg__mm_m =  
            com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic(__mm_xsAnyAtomicVal__mm_cb_arg__mm_m);
         String __mm_jf___mm_cb_arg2__mm_cb_arg__mm_m = (String) JAXBMarshall.instance.marshall(__mm_cb_arg2__mm_cb_arg__mm_m,String.class);

         String __mm_resJava__mm_jf___mm_cb_arg2__mm_cb_arg__mm_m =  
            com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils.formatDateTimeValue(__mm_jf___mm_cb_arg2__mm_cb_arg__mm_m);

         XsString __mm_cb_arg2__mm_resJava__mm_jf___mm_cb_arg2__mm_cb_arg__mm_m = (XsString) JAXBMarshall.instance.unmarshall(__mm_resJava__mm_jf___mm_cb_arg2__mm_cb_arg__mm_m,XsString.class);

         XsString tempValue = __mm_cb_arg2__mm_resJava__mm_jf___mm_cb_arg2__mm_cb_arg__mm_m;
         XsString newValue = tempValue;
         if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_188(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
         }
         // Writes only the formatted copy; the timestamp used by 186, 187 and 194 is unchanged.
         this.setM_Aux_Last_Event_Timestamp_Xs_Format(newValue);
      } catch (Exception expAttException) {
         if(expAttException instanceof OMRuntimeException){
              throw (OMRuntimeException) expAttException; 
          }
         throw new OMRuntimeException(expAttException);
      }

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_188(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
      }

   }
}
