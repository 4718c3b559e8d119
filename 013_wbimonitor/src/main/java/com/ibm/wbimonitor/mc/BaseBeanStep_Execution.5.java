/*
 * Derives metric values for a step execution monitoring context: each fireMapMap method evaluates
 * one expression over the current event, its own fields or its parent and grandparent contexts,
 * and stores the result through one setter. Several methods feed each other through those stored
 * fields. fireMapMap_995 stores the called execution's waiting duration from the event.
 * fireMapMap_975 prefers that value over a state-history aggregate, and fireMapMap_981 turns the
 * resulting waiting duration into a string; fireMapMap_976 and fireMapMap_982 form the same pair
 * for the working duration. They must fire in that order for the strings to match the durations,
 * and any failure inside an expression reaches the caller as OMRuntimeException.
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

/**
 * Every fireMapMap method has the same shape: a guarded entry trace, one expression evaluated into
 * expressionValue, a FINEST trace of that value, one setter call and a guarded exit trace. Because
 * the class is abstract, it is only instantiated through a subclass.
 */
public abstract class BaseBeanStep_Execution extends BaseMonitoringContext implements BaseStep_Execution {

    /** Name used when logging, suffixed with the bean count */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution:" + beanCount;
    /**
     * The static logger is shared by all instances and uses the runtimeMessages resource bundle;
     * the per-instance LOGGER_NAME is passed as the source-class argument of each logp call.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
      * Map 966: when the current event carries an activity template name and the qualified name
      * equals Constants.constant5, builds the qualified name from the grandparent's identifier and
      * that activity template name; otherwise keeps the current qualified name.
      */
	 public void fireMapMap_966(List<SituationReference> situationList) throws OMRuntimeException{
		// The entry and exit strings are built only when FINER is enabled, so the concatenation
		// with getFrameworkInstanceID costs nothing when tracing is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_966(List situationList)","Entry: MCIID="+getFrameworkInstanceID());
		}
		// Any exception raised while evaluating the expression or calling the setter goes to the
		// catch below; the method then leaves by throwing, so the exit trace is not written.
		try{
			
			// The && short-circuits, so the equality test runs only when the event has at least
			// one activityTemplateName text node. The ternary evaluates the concatenation,
			// including the getParentMC().getParentMC() walk, only when both tests hold. The
			// existence test uses the list form getValueOf, while the concatenated value comes
			// from getScalarValueOf on the same path. Example: with grandparent identifier P7 and
			// template name Approve, the new value is Constants.constant104 + P7 +
			// Constants.constant105 + Approve.
			XsString expressionValue = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(getM_Qualified_Name(), Constants.constant5)).toBoolean())).toBoolean() ? XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant104, XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(getParentMC().getParentMC().getM_Identifier(), XsAnyAtomicType.class), new XsAnyAtomicType[]{(XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant105, XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class)}) : getM_Qualified_Name();
            // The value is logged before it is stored, so a trace still shows it even if the
            // setter then throws.
            if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_966(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+expressionValue);
			}	                
			// The setter runs on both branches, so when the condition fails the current qualified
			// name is written back to itself.
			setM_Qualified_Name(expressionValue);         
		}    	
		catch (Exception ex){
			// An OMRuntimeException is rethrown unchanged so it is not wrapped twice. Any other
			// exception, checked or unchecked, such as a marshalling failure, is wrapped so it
			// reaches the caller as OMRuntimeException.
			if (ex instanceof OMRuntimeException){
				throw (OMRuntimeException)ex;
			}
			throw new OMRuntimeException(ex);         
		}		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_966(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
		}
	}
	       
    /**
      * Map 975: the waiting duration is aggregated from the state history unless a called
      * execution already reported one.
      */
	 public void fireMapMap_975(List<SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_975(List situationList)","Entry: MCIID="+getFrameworkInstanceID());
		}
		try{
			
			// fnEmpty picks the branch. The aggregation runs only when no called-execution waiting
			// duration is stored, and it is passed Constants.constant86, the state history
			// marshalled to a String and the last event timestamp as an XMLGregorianCalendar. The
			// String result is unmarshalled to XsDuration, then converted with
			// xsDayTimeDurationAtomicNew. Example: a stored called-execution duration of PT5M is
			// used as is, without conversion, and the state history is not read.
			XsDuration expressionValue = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Aux_Called_Execution_Waiting_Duration())).toBoolean() ? XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType)InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(ListUtils.aggregateDurationInState((String)JAXBMarshall.instance.marshall(Constants.constant86, String.class), (String)JAXBMarshall.instance.marshall(getM_State_History(), String.class), (XMLGregorianCalendar)JAXBMarshall.instance.marshall(getM_Aux_Last_Event_Timestamp(), XMLGregorianCalendar.class)), XsDuration.class), XsAnyAtomicType.class)) : getM_Aux_Called_Execution_Waiting_Duration();
            if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_975(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+expressionValue);
			}	                
			// This stored value is what fireMapMap_981 later turns into its string form.
			setM_Waiting_Duration(expressionValue);         
		}    	
		catch (Exception ex){
			if (ex instanceof OMRuntimeException){
				throw (OMRuntimeException)ex;
			}
			throw new OMRuntimeException(ex);         
		}		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_975(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
		}
	}
	       
    /**
      * Map 976: the working duration is aggregated from the state history unless a called
      * execution already reported one.
      */
	 public void fireMapMap_976(List<SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_976(List situationList)","Entry: MCIID="+getFrameworkInstanceID());
		}
		try{
			
			// Same branch structure as fireMapMap_975, but with Constants.constant28 as the state
			// argument and the called-execution working duration as the preferred value. Both maps
			// read the same state history and last event timestamp, so a change to either field
			// shifts both results.
			XsDuration expressionValue = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Aux_Called_Execution_Working_Duration())).toBoolean() ? XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType)InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(ListUtils.aggregateDurationInState((String)JAXBMarshall.instance.marshall(Constants.constant28, String.class), (String)JAXBMarshall.instance.marshall(getM_State_History(), String.class), (XMLGregorianCalendar)JAXBMarshall.instance.marshall(getM_Aux_Last_Event_Timestamp(), XMLGregorianCalendar.class)), XsDuration.class), XsAnyAtomicType.class)) : getM_Aux_Called_Execution_Working_Duration();
            if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_976(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+expressionValue);
			}	                
			// fireMapMap_982 reads this field to build the working duration string.
			setM_Working_Duration(expressionValue);         
		}    	
		catch (Exception ex){
			if (ex instanceof OMRuntimeException){
				throw (OMRuntimeException)ex;
			}
			throw new OMRuntimeException(ex);         
		}		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_976(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
		}
	}
	       
    /**
      * Map 977: formats the last event timestamp as a string.
      */
	 public void fireMapMap_977(List<SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_977(List situationList)","Entry: MCIID="+getFrameworkInstanceID());
		}
		try{
			
			// The timestamp passes through fnAdjustDateTimeToTimezone and becomes an xs:string. It
			// is then marshalled to a plain String for FormattingUtils.formatDateTimeValue, and
			// the result is unmarshalled back into XsString. The marshalling steps bridge the Xs
			// types held by the model and the Java String that the formatting helper takes.
			XsString expressionValue = (XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Aux_Last_Event_Timestamp()), XsAnyAtomicType.class)), String.class)), XsString.class);
            if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_977(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+expressionValue);
			}	                
			// fireMapMap_975 and fireMapMap_976 also read the last event timestamp, but they use
			// the raw value rather than this string.
			setM_Aux_Last_Event_Timestamp_Xs_Format(expressionValue);         
		}    	
		catch (Exception ex){
			if (ex instanceof OMRuntimeException){
				throw (OMRuntimeException)ex;
			}
			throw new OMRuntimeException(ex);         
		}		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_977(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
		}
	}
	       
    /**
      * Map 983: takes the last reported state when the state timestamp is empty or not later than
      * the last event, and the reported state is longer than Constants.constant2; otherwise keeps
      * the current state.
      */
	 public void fireMapMap_983(List<SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_983(List situationList)","Entry: MCIID="+getFrameworkInstanceID());
		}
		try{
			
			// The inner || short-circuits, so an empty state timestamp skips the timestamp
			// comparison. Worked cases: an empty state timestamp with a reported state longer than
			// Constants.constant2 gives the reported state. Equal timestamps also pass, because
			// the comparison is greater-than-or-equal. A last event timestamp earlier than the
			// state timestamp keeps the current state whatever was reported, so an event stamped
			// before the recorded state time cannot overwrite it.
			XsString expressionValue = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_State_Timestamp())).toBoolean() || XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGtE(getM_Aux_Last_Event_Timestamp(), getM_State_Timestamp())).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(getM_Aux_Last_State_Reported()), Constants.constant2)).toBoolean())).toBoolean() ? getM_Aux_Last_State_Reported() : getM_State();
            if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_983(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+expressionValue);
			}	                
			// Both branches write through setM_State, so the current state is stored back
			// unchanged when the condition fails.
			setM_State(expressionValue);         
		}    	
		catch (Exception ex){
			if (ex instanceof OMRuntimeException){
				throw (OMRuntimeException)ex;
			}
			throw new OMRuntimeException(ex);         
		}		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_983(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
		}
	}
	       
    /**
      * Map 995: reads the called execution's waiting duration from the current event.
      */
	 public void fireMapMap_995(List<SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_995(List situationList)","Entry: MCIID="+getFrameworkInstanceID());
		}
		try{
			
			// The waitingDuration text is read as a scalar, parsed with xsDuration_PreservingNull
			// and converted to a day-time duration. The setter runs on every firing, so each later
			// event replaces the previous value, and whatever is stored here is what
			// fireMapMap_975 prefers over the state-history aggregate.
			XsDuration expressionValue = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsDuration_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:waitingDuration/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class));
            if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_995(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+expressionValue);
			}	                
			setM_Aux_Called_Execution_Waiting_Duration(expressionValue);         
		}    	
		catch (Exception ex){
			if (ex instanceof OMRuntimeException){
				throw (OMRuntimeException)ex;
			}
			throw new OMRuntimeException(ex);         
		}		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_995(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
		}
	}
	       
    /**
      * Map 981: formats the waiting duration as a string.
      */
	 public void fireMapMap_981(List<SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_981(List situationList)","Entry: MCIID="+getFrameworkInstanceID());
		}
		try{
			
			// Reads the field that fireMapMap_975 writes, so if this map fires first the string
			// reflects the previous waiting duration.
			XsString expressionValue = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Waiting_Duration(), XsAnyAtomicType.class));
            if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_981(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+expressionValue);
			}	                
			setM_Waiting_Duration_Xs_Format(expressionValue);         
		}    	
		catch (Exception ex){
			if (ex instanceof OMRuntimeException){
				throw (OMRuntimeException)ex;
			}
			throw new OMRuntimeException(ex);         
		}		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_981(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
		}
	}
	       
    /**
      * Map 982: formats the working duration as a string.
      */
	 public void fireMapMap_982(List<SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_982(List situationList)","Entry: MCIID="+getFrameworkInstanceID());
		}
		try{
			
			// Counterpart of fireMapMap_981 for the working duration written by fireMapMap_976,
			// with the same dependence on firing order.
			XsString expressionValue = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Working_Duration(), XsAnyAtomicType.class));
            if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_982(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+expressionValue);
			}	                
			setM_Working_Duration_Xs_Format(expressionValue);         
		}    	
		catch (Exception ex){
			if (ex instanceof OMRuntimeException){
				throw (OMRuntimeException)ex;
			}
			throw new OMRuntimeException(ex);         
		}		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_982(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
		}
	}
	       
    /**
      * Map 1014: takes the parent's name when it is longer than Constants.constant2, otherwise
      * keeps its own.
      */
	 public void fireMapMap_1014(List<SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_1014(List situationList)","Entry: MCIID="+getFrameworkInstanceID());
		}
		try{
			
			// The length test is strictly greater-than, so a parent name of exactly
			// Constants.constant2 characters does not replace this context's name. The parent's
			// name is fetched twice, once for the test and once as the value.
			XsString expressionValue = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(getParentMC().getM_Name()), Constants.constant2)).toBoolean() ? getParentMC().getM_Name() : getM_Name();
            if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_1014(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+expressionValue);
			}	                
			setM_Name(expressionValue);         
		}    	
		catch (Exception ex){
			if (ex instanceof OMRuntimeException){
				throw (OMRuntimeException)ex;
			}
			throw new OMRuntimeException(ex);         
		}		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_1014(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
		}
	}
	       
    /**
      * Map 1015: takes the parent's kind when it is longer than Constants.constant2, otherwise
      * keeps its own.
      */
	 public void fireMapMap_1015(List<SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_1015(List situationList)","Entry: MCIID="+getFrameworkInstanceID());
		}
		try{
			
			// Mirrors fireMapMap_1014 for the kind field, including the strict greater-than test,
			// so a parent kind of exactly Constants.constant2 characters is not copied.
			XsString expressionValue = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(getParentMC().getM_Kind()), Constants.constant2)).toBoolean() ? getParentMC().getM_Kind() : getM_Kind();
            if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_1015(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+expressionValue);
			}	                
			setM_Kind(expressionValue);         
		}    	
		catch (Exception ex){
			if (ex instanceof OMRuntimeException){
				throw (OMRuntimeException)ex;
			}
			throw new OMRuntimeException(ex);         
		}		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_1015(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
		}
	}
	       
    /**
      * Map 992: formats the end time as a string.
      */
	 public void fireMapMap_992(List<SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_992(List situationList)","Entry: MCIID="+getFrameworkInstanceID());
		}
		try{
			
			// Uses the same conversion chain as fireMapMap_977, applied to the end time instead of
			// the last event timestamp.
			XsString expressionValue = (XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Time_Ended()), XsAnyAtomicType.class)), String.class)), XsString.class);
            if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_992(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+expressionValue);
			}	                
			setM_Time_Ended_Xs_Format(expressionValue);         
		}    	
		catch (Exception ex){
			if (ex instanceof OMRuntimeException){
				throw (OMRuntimeException)ex;
			}
			throw new OMRuntimeException(ex);         
		}		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_992(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
		}
	}
	       


}
