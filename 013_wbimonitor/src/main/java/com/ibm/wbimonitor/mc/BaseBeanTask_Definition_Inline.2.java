/*
 * Maintains derived metrics of a task-definition monitoring context. Each public method evaluates
 * one expression and passes the result to one setter on this context. Inputs come from the
 * context's own fields, from a triggering execution context, or from XPath reads of the current
 * event. Every method logs entry and exit at FINER and the new value at FINEST. Any
 * non-OMRuntimeException failure is wrapped in OMRuntimeException before the setter runs, so a
 * failed evaluation leaves the target field unchanged. The string-form methods read whatever value
 * their source field holds when called, so they reflect earlier updates only if they run after
 * them.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.math.BigInteger;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.datatype.Duration;

public abstract class BaseBeanTask_Definition_Inline extends BaseMonitoringContext implements BaseTask_Definition_Inline{

	/**
	 * Per-instance source name used in every logp call; the suffix from the inherited beanCount
	 * makes the name differ for each value of that count.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition_Inline" + ":" + Integer.valueOf(beanCount).toString();
	/**
	 * Shared by all instances; the second argument names the resource bundle the logger uses to
	 * localize messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition_Inline","com.ibm.wbimonitor.server.common.runtimeMessages");


	// Updates the candidate minimum waiting durations list with the triggering execution's waiting duration.
	public void fireMapMap_2547(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException{
		// The level check keeps the entry string, including the getFrameworkInstanceID call, from
		// being built when FINER is off.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2547(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());	
		try{
			// Each argument is converted from the expression-runtime type to a plain Java type
			// (String, Duration, Boolean, BigInteger) by JAXBMarshall.
			// ListUtils.updateDurationList then runs on those values, and its String result is
			// converted back to XsString. The argument order is: current list, empty duration, a
			// boolean constant, the trigger's new waiting duration, the trigger's saved waiting
			// duration, and an integer constant.
			XsString exprOutput = (XsString)JAXBMarshall.instance.unmarshall(ListUtils.updateDurationList((String)JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Min_Waiting_Durations(), String.class), (Duration)JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), Duration.class), (Boolean)JAXBMarshall.instance.marshall(Constants.constant117, Boolean.class), (Duration)JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Waiting_Duration(), Duration.class), (Duration)JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(), Duration.class), (BigInteger)JAXBMarshall.instance.marshall(Constants.constant89, BigInteger.class)), XsString.class);
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2547(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			// Only reached when the whole expression succeeded; the candidate list is replaced,
			// not appended to.
			setM_Aux_Candidate_Min_Waiting_Durations(exprOutput);	
			
		}
		catch(Exception e) {
				if (e instanceof OMRuntimeException) {
					throw (OMRuntimeException)e;
				} else {
					throw new OMRuntimeException(e);
				}
		}
		
			// Skipped when an exception is thrown, so a missing exit record in the trace marks a
			// failed evaluation.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2547(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());	
	}


	// Updates the candidate minimum waiting durations list, passing the empty duration in place of a new waiting duration.
	public void fireMapMap_2608(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2608(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());	
		try{
			// Same call as fireMapMap_2547 except the fourth argument, where this context's empty
			// duration replaces the trigger's waiting duration. updateDurationList still receives
			// the trigger's saved waiting duration.
			XsString exprOutput = (XsString)JAXBMarshall.instance.unmarshall(ListUtils.updateDurationList((String)JAXBMarshall.instance.marshall(this.getM_Aux_Candidate_Min_Waiting_Durations(), String.class), (Duration)JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), Duration.class), (Boolean)JAXBMarshall.instance.marshall(Constants.constant117, Boolean.class), (Duration)JAXBMarshall.instance.marshall(this.getM_Aux_Empty_Duration(), Duration.class), (Duration)JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(), Duration.class), (BigInteger)JAXBMarshall.instance.marshall(Constants.constant89, BigInteger.class)), XsString.class);
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2608(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			// The list is overwritten with the returned string, even if the list did not change.
			setM_Aux_Candidate_Min_Waiting_Durations(exprOutput);	
			
		}
		catch(Exception e) {
				if (e instanceof OMRuntimeException) {
					throw (OMRuntimeException)e;
				} else {
					throw new OMRuntimeException(e);
				}
		}
		
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2608(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());	
	}


	// Stores the earliest audit event, adjusted to the timezone, as a formatted string.
	public void fireMapMap_2716(List<SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2716(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());	
		try{
			// Read from the inside out: the earliest audit event is adjusted with
			// fn:adjust-dateTime-to-timezone and marshalled to an atomic value. It is then cast to
			// xs:string, converted to a Java String, and passed through
			// FormattingUtils.formatDateTimeValue. The result is wrapped back into XsString.
			XsString exprOutput = (XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(this.getM_Earliest_Audit_Event()), XsAnyAtomicType.class)), String.class)), XsString.class);
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2716(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			// Only the formatted copy is written; the earliest audit event itself is not modified.
			setM_Earliest_Audit_Event_Xs_Format(exprOutput);	
			
		}
		catch(Exception e) {
				if (e instanceof OMRuntimeException) {
					throw (OMRuntimeException)e;
				} else {
					throw new OMRuntimeException(e);
				}
		}
		
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2716(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());	
	}


	// Reads the activity template id from the current event.
	public void fireMapMap_2705(List<SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2705(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());	
		try{
			// The path selects the text of the activityTemplateId element under eventPointData in
			// the current event. The second argument names the model the path is resolved against.
			// The String result is wrapped as XsString.
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateId/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2705(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			// Overwritten on every call with whatever the current event carries for that element.
			setM_Aux_Step_Definition_Identifier(exprOutput);	
			
		}
		catch(Exception e) {
				if (e instanceof OMRuntimeException) {
					throw (OMRuntimeException)e;
				} else {
					throw new OMRuntimeException(e);
				}
		}
		
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2705(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());	
	}


	// Takes the activity template name from the current event when it is not empty; otherwise keeps the current name.
	public void fireMapMap_2706(List<SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2706(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());	
		try{
			// The event path is evaluated twice, once for the length test and once for the value.
			// When string-length of the event text is greater than Constants.constant2, the event
			// text is used; otherwise getM_Name() is returned. For example, text "Approve" (length
			// 7) replaces the name only if 7 exceeds that constant.
			XsString exprOutput = (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class))),Constants.constant2))).toBoolean()?XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)):getM_Name();
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2706(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			// When the condition fails, this writes back the unchanged current name.
			setM_Name(exprOutput);	
			
		}
		catch(Exception e) {
				if (e instanceof OMRuntimeException) {
					throw (OMRuntimeException)e;
				} else {
					throw new OMRuntimeException(e);
				}
		}
		
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2706(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());	
	}


	// Average total duration: the sum divided by the finished count, or the empty duration while that count is not above the threshold.
	public void fireMapMap_2558(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2558(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());	
		try{
			// generalCompGt compares the finished count with Constants.constant2; only above it is
			// opDivideDuration applied. For example, a sum of PT30M with 3 finished gives PT10M,
			// provided 3 exceeds the constant. Otherwise the average is set to this context's
			// empty duration.
			XsDuration exprOutput = (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(this.getC_Finished(),Constants.constant2))).toBoolean()?XPathFunctionsAndOperators.opDivideDuration(this.getM_Sum_Total_Duration(),this.getC_Finished()):this.getM_Aux_Empty_Duration();
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2558(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			// Recomputed entirely from the sum and count on each call, so the result does not
			// depend on the previous average.
			setM_Avg_Total_Duration(exprOutput);	
			
		}
		catch(Exception e) {
				if (e instanceof OMRuntimeException) {
					throw (OMRuntimeException)e;
				} else {
					throw new OMRuntimeException(e);
				}
		}
		
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2558(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());	
	}


	// String form of the standard deviation of the waiting duration.
	public void fireMapMap_2728(List<SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2728(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());	
		try{
			// The standard deviation is marshalled to an atomic value and cast to xs:string with
			// xsStringAtomic; its source field is left untouched.
			XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(this.getM_StdDev_Waiting_Duration(), XsAnyAtomicType.class));
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2728(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_StdDev_Waiting_Duration_Xs_Format(exprOutput);	
			
		}
		catch(Exception e) {
				if (e instanceof OMRuntimeException) {
					throw (OMRuntimeException)e;
				} else {
					throw new OMRuntimeException(e);
				}
		}
		
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2728(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());	
	}


	// Adds the triggering execution's working duration to the sum, less its saved working duration when one exists.
	public void fireMapMap_2548(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2548(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());	
		try{
			// The new sum is the old sum plus the trigger's working duration, minus the trigger's
			// saved working duration. When fnExists reports no saved duration, Constants.constant9
			// is subtracted instead. For example, a sum of PT1H, working PT20M and saved PT5M
			// gives PT1H15M, a net change of working minus saved.
			XsDuration exprOutput = XPathFunctionsAndOperators.opSubtractDurations(XPathFunctionsAndOperators.opAddDurations(this.getM_Sum_Working_Duration(),triggeringContextInstance.getM_Working_Duration()),(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Working_Duration()))).toBoolean()?triggeringContextInstance.getM_Aux_Saved_Working_Duration():Constants.constant9);
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2548(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			// Both this method and fireMapMap_2609 write this field, so the order in which they
			// run decides the final sum.
			setM_Sum_Working_Duration(exprOutput);	
			
		}
		catch(Exception e) {
				if (e instanceof OMRuntimeException) {
					throw (OMRuntimeException)e;
				} else {
					throw new OMRuntimeException(e);
				}
		}
		
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2548(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());	
	}


	// Subtracts the triggering execution's saved working duration, when one exists, from the sum.
	public void fireMapMap_2609(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2609(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());	
		try{
			// Same saved-or-constant choice as fireMapMap_2548, but nothing is added. For example,
			// a sum of PT1H with a saved PT5M becomes PT55M.
			XsDuration exprOutput = XPathFunctionsAndOperators.opSubtractDurations(this.getM_Sum_Working_Duration(),(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Working_Duration()))).toBoolean()?triggeringContextInstance.getM_Aux_Saved_Working_Duration():Constants.constant9);
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2609(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_Sum_Working_Duration(exprOutput);	
			
		}
		catch(Exception e) {
				if (e instanceof OMRuntimeException) {
					throw (OMRuntimeException)e;
				} else {
					throw new OMRuntimeException(e);
				}
		}
		
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2609(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());	
	}


	// Reads the process template name from the current event.
	public void fireMapMap_2707(List<SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2707(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());	
		try{
			// The path selects the text of the processTemplateName element under eventPointData;
			// the result is wrapped as XsString.
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2707(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			// Overwritten on every call, with no length check of the kind fireMapMap_2706 applies.
			setM_Defining_Process_Name(exprOutput);	
			
		}
		catch(Exception e) {
				if (e instanceof OMRuntimeException) {
					throw (OMRuntimeException)e;
				} else {
					throw new OMRuntimeException(e);
				}
		}
		
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2707(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());	
	}


	// String form of the sum of waiting durations.
	public void fireMapMap_2559(List<SituationReference> situationList, BaseTask_Execution_Inline triggeringContextInstance) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2559(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());	
		try{
			// Same conversion as fireMapMap_2728, applied to the sum of waiting durations. The
			// string only matches the sum if this runs after the sum is updated.
			XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(this.getM_Sum_Waiting_Duration(), XsAnyAtomicType.class));
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2559(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_Sum_Waiting_Duration_Xs_Format(exprOutput);	
			
		}
		catch(Exception e) {
				if (e instanceof OMRuntimeException) {
					throw (OMRuntimeException)e;
				} else {
					throw new OMRuntimeException(e);
				}
		}
		
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2559(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());	
	}


}
