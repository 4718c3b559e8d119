/*
 * Recomputes values of a monitoring context as events arrive: each fireMapMap method evaluates one
 * XPath-style expression over the current event or over values the context already holds, then
 * stores the result through one of the context's setters. Several results feed each other: the
 * last-event timestamp, the ended flag and the end time are read again by the duration and history
 * computations. The order in which a caller invokes these methods therefore decides whether those
 * reads see values from the current event or from the previous one. Every method has the same
 * shape: FINER entry and exit trace, the expression inside a try, and any failure raised as
 * OMRuntimeException.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import java.util.List;
import java.util.logging.Logger;

// Step-execution handlers that recompute monitoring values from the current
// event and store the results.
abstract public class BaseBeanStep_Execution 
extends BaseMonitoringContext
implements BaseStep_Execution {
	
	/**
	 * Per-instance source-class name for trace records; beanCount is appended when the object is
	 * constructed, so the suffix is fixed for the object's lifetime.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution:"+beanCount;
	/**
	 * One static logger shared by all instances; the second argument names the resource bundle
	 * used to localize its messages.
	 */
	private static Logger logger 
	  = Logger.getLogger(
			  "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution",
			  "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Sets Total_Duration to Time_Ended minus Time_Started once the step has ended, or to
	 * Aux_Last_Event_Timestamp minus Time_Started while it is still running; with no start time it
	 * writes back the current duration. Example: started 10:00, no end time, last event 10:20
	 * gives PT20M.
	 */
	public void fireMapMap_991( final List<SituationReference> situationList )
		throws OMRuntimeException {
		// The level check keeps the message string from being built when FINER tracing is off.
		if (logger.isLoggable(java.util.logging.Level.FINER)){
			logger.logp(java.util.logging.Level.FINER, LOGGER_NAME,"fireMapMap_991(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			// The outer test picks on the start time, the inner one on the end time. The
			// running-step branch reads Aux_Last_Event_Timestamp, so it only reflects the current
			// event if fireMapMap_965 has already run for it.
			XsDuration exprOutput = 
				((XsBoolean)XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(this.getM_Time_Started()))).toBoolean()
				? ((XsBoolean)XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(this.getM_Time_Ended()))).toBoolean()
				? XPathFunctionsAndOperators.opSubtractDateTimes(this.getM_Time_Ended(),this.getM_Time_Started())
				: XPathFunctionsAndOperators.opSubtractDateTimes(this.getM_Aux_Last_Event_Timestamp(),this.getM_Time_Started())
				: this.getM_Total_Duration();


			if (logger.isLoggable(java.util.logging.Level.FINEST)){
				logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME,"fireMapMap_991(List situationList)","MCIID="+this.getFrameworkInstanceID()+ " NewValue="+exprOutput);
			}
			// The setter is called on every path, including the one that just writes the old
			// duration back.
			this.setM_Total_Duration(exprOutput);

		}
		catch (Exception e) {
			// An OMRuntimeException passes through unchanged. Any other exception, including a
			// ClassCastException from the XsBoolean casts, is wrapped, so callers deal with a
			// single exception type.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			OMRuntimeException ex = new OMRuntimeException(e);
			throw ex;
		}
		// Reached only when the try block completes; a thrown exception skips the exit trace.
		if (logger.isLoggable(java.util.logging.Level.FINER)){
			logger.logp(java.util.logging.Level.FINER, LOGGER_NAME,"fireMapMap_991(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
	/**
	 * Copies the ECSParentID text from the current event's header data into
	 * Process_Execution_Identifier. The XPath result is requested as a String and then converted
	 * to the schema string type. The second argument is the same model label that every event
	 * lookup in this class passes.
	 */
	public void fireMapMap_963( final List<SituationReference> situationList )
		throws OMRuntimeException {
		if (logger.isLoggable(java.util.logging.Level.FINER)){
			logger.logp(java.util.logging.Level.FINER, LOGGER_NAME,"fireMapMap_963(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(((String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)));


			if (logger.isLoggable(java.util.logging.Level.FINEST)){
				logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME,"fireMapMap_963(List situationList)","MCIID="+this.getFrameworkInstanceID()+ " NewValue="+exprOutput);
			}
			this.setM_Process_Execution_Identifier(exprOutput);

		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			OMRuntimeException ex = new OMRuntimeException(e);
			throw ex;
		}
		if (logger.isLoggable(java.util.logging.Level.FINER)){
			logger.logp(java.util.logging.Level.FINER, LOGGER_NAME,"fireMapMap_963(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
	/**
	 * Prepends a new entry to State_History. The entry is the last event timestamp in its string
	 * form, then constant87, then the last reported state, then constant88, followed by the
	 * existing history.
	 */
	public void fireMapMap_1005( final List<SituationReference> situationList )
		throws OMRuntimeException {
		if (logger.isLoggable(java.util.logging.Level.FINER)){
			logger.logp(java.util.logging.Level.FINER, LOGGER_NAME,"fireMapMap_1005(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			// fnConcat takes two fixed arguments and the rest as an array, so every part is
			// marshalled to XsAnyAtomicType first. The concatenation is then cut by fnSubstring,
			// using constant3 as the start and constant89 as the length. Because the newest entry
			// sits at the front, any cut at the end removes the oldest text. The result depends on
			// Aux_Last_Event_Timestamp_Xs_Format and Aux_Last_State_Reported holding this event's
			// values when this runs.
			XsString exprOutput = 
				XPathFunctionsAndOperators.fnSubstring(
					XPathFunctionsAndOperators.fnConcat(
						(XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Aux_Last_Event_Timestamp_Xs_Format(), XsAnyAtomicType.class),
						(XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant87, XsAnyAtomicType.class),
						new XsAnyAtomicType[]{
							(XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Aux_Last_State_Reported(), XsAnyAtomicType.class),
							(XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant88, XsAnyAtomicType.class),
							(XsAnyAtomicType)InternalMarshall.instance.marshall(getM_State_History(), XsAnyAtomicType.class)}
					),
					Constants.constant3,
					Constants.constant89);


			if (logger.isLoggable(java.util.logging.Level.FINEST)){
				logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME,"fireMapMap_1005(List situationList)","MCIID="+this.getFrameworkInstanceID()+ " NewValue="+exprOutput);
			}
			// This replaces the history instead of appending to it. The previous value survives
			// only as the tail of the concatenation above, so each call adds exactly one entry.
			this.setM_State_History(exprOutput);

		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			OMRuntimeException ex = new OMRuntimeException(e);
			throw ex;
		}
		if (logger.isLoggable(java.util.logging.Level.FINER)){
			logger.logp(java.util.logging.Level.FINER, LOGGER_NAME,"fireMapMap_1005(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
	/**
	 * Copies the ECSCurrentID text from the current event's header data into
	 * Called_Execution_Identifier. It is the same lookup-and-convert pattern fireMapMap_963 uses
	 * for the parent ID.
	 */
	public void fireMapMap_994( final List<SituationReference> situationList )
		throws OMRuntimeException {
		if (logger.isLoggable(java.util.logging.Level.FINER)){
			logger.logp(java.util.logging.Level.FINER, LOGGER_NAME,"fireMapMap_994(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(((String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)));


			if (logger.isLoggable(java.util.logging.Level.FINEST)){
				logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME,"fireMapMap_994(List situationList)","MCIID="+this.getFrameworkInstanceID()+ " NewValue="+exprOutput);
			}
			this.setM_Called_Execution_Identifier(exprOutput);

		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			OMRuntimeException ex = new OMRuntimeException(e);
			throw ex;
		}
		if (logger.isLoggable(java.util.logging.Level.FINER)){
			logger.logp(java.util.logging.Level.FINER, LOGGER_NAME,"fireMapMap_994(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
	/**
	 * Works out the owner in three steps. If the event code equals constant26 and the username's
	 * length exceeds constant2, the username becomes the owner. Otherwise, if the event code
	 * equals constant12, the owner becomes constant5. In every other case the current owner is
	 * kept.
	 */
	public void fireMapMap_964( final List<SituationReference> situationList )
		throws OMRuntimeException {
		if (logger.isLoggable(java.util.logging.Level.FINER)){
			logger.logp(java.util.logging.Level.FINER, LOGGER_NAME,"fireMapMap_964(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			// The event code and the username are each looked up more than once, because the
			// username is read both for the length test and for the value. The && short-circuits,
			// so the username length is evaluated only when the code matches constant26.
			XsString exprOutput = 
				((XsBoolean)XPathFunctionsAndOperators.fnBoolean(new XsBoolean(((XsBoolean)XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(((String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class))),Constants.constant26))).toBoolean()
					&& ((XsBoolean)XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull(((String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)))),Constants.constant2))).toBoolean()))).toBoolean()
				? XPathFunctionsAndOperators.xsString_PreservingNull(((String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)))
				: ((XsBoolean)XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(((String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class))),Constants.constant12))).toBoolean()
				? Constants.constant5
				: this.getM_Owner();


			if (logger.isLoggable(java.util.logging.Level.FINEST)){
				logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME,"fireMapMap_964(List situationList)","MCIID="+this.getFrameworkInstanceID()+ " NewValue="+exprOutput);
			}
			// The kept-owner branch still calls the setter, with the unchanged value.
			this.setM_Owner(exprOutput);

		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			OMRuntimeException ex = new OMRuntimeException(e);
			throw ex;
		}
		if (logger.isLoggable(java.util.logging.Level.FINER)){
			logger.logp(java.util.logging.Level.FINER, LOGGER_NAME,"fireMapMap_964(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
	/**
	 * Sets Time_Ended from Has_Ended. While the step has not ended, it resets the end time to
	 * Aux_Empty_DateTime. Once it has ended, an existing end time is kept, so the first recorded
	 * end wins; if there is none, State_Timestamp is used. Has_Ended is read here, so
	 * fireMapMap_988 has to run first for the same event.
	 */
	public void fireMapMap_989( final List<SituationReference> situationList )
		throws OMRuntimeException {
		if (logger.isLoggable(java.util.logging.Level.FINER)){
			logger.logp(java.util.logging.Level.FINER, LOGGER_NAME,"fireMapMap_989(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			// fnNot inverts Has_Ended, so the first branch covers the not-ended case.
			XsDateTime exprOutput = 
				((XsBoolean)XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnNot(this.getM_Has_Ended()))).toBoolean()
				? this.getM_Aux_Empty_DateTime()
				: ((XsBoolean)XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(this.getM_Time_Ended()))).toBoolean()
				? this.getM_Time_Ended()
				: this.getM_State_Timestamp();


			if (logger.isLoggable(java.util.logging.Level.FINEST)){
				logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME,"fireMapMap_989(List situationList)","MCIID="+this.getFrameworkInstanceID()+ " NewValue="+exprOutput);
			}
			this.setM_Time_Ended(exprOutput);

		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			OMRuntimeException ex = new OMRuntimeException(e);
			throw ex;
		}
		if (logger.isLoggable(java.util.logging.Level.FINER)){
			logger.logp(java.util.logging.Level.FINER, LOGGER_NAME,"fireMapMap_989(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
	/**
	 * Sets Has_Ended to true in three cases: State starts with any of seven prefix constants;
	 * State equals constant64 and Kind equals constant100; or State equals constant63 and Kind
	 * equals constant101. In every other case it is false.
	 */
	public void fireMapMap_988( final List<SituationReference> situationList )
		throws OMRuntimeException {
		if (logger.isLoggable(java.util.logging.Level.FINER)){
			logger.logp(java.util.logging.Level.FINER, LOGGER_NAME,"fireMapMap_988(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			// Each nested new XsBoolean(...)/fnBoolean pair only re-wraps a Java boolean. The
			// logic is a flat OR, and Java's || short-circuit means the remaining tests are
			// skipped once one matches. Example: a state that starts with constant84 is true
			// without any later prefix or kind being compared.
			XsBoolean exprOutput = 
				new XsBoolean(((XsBoolean)XPathFunctionsAndOperators.fnBoolean(new XsBoolean(((XsBoolean)XPathFunctionsAndOperators.fnBoolean(new XsBoolean(((XsBoolean)XPathFunctionsAndOperators.fnBoolean(new XsBoolean(((XsBoolean)XPathFunctionsAndOperators.fnBoolean(new XsBoolean(((XsBoolean)XPathFunctionsAndOperators.fnBoolean(new XsBoolean(((XsBoolean)XPathFunctionsAndOperators.fnBoolean(new XsBoolean(((XsBoolean)XPathFunctionsAndOperators.fnBoolean(new XsBoolean(((XsBoolean)XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnStartsWith(this.getM_State(),Constants.constant84))).toBoolean()
							|| ((XsBoolean)XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnStartsWith(this.getM_State(),Constants.constant83))).toBoolean()))).toBoolean()
						|| ((XsBoolean)XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnStartsWith(this.getM_State(),Constants.constant82))).toBoolean()))).toBoolean()
					|| ((XsBoolean)XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnStartsWith(this.getM_State(),Constants.constant80))).toBoolean()))).toBoolean()
				|| ((XsBoolean)XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnStartsWith(this.getM_State(),Constants.constant78))).toBoolean()))).toBoolean()
			|| ((XsBoolean)XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnStartsWith(this.getM_State(),Constants.constant75))).toBoolean()))).toBoolean()
			|| ((XsBoolean)XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnStartsWith(this.getM_State(),Constants.constant74))).toBoolean()))).toBoolean()
		|| ((XsBoolean)XPathFunctionsAndOperators.fnBoolean(new XsBoolean(((XsBoolean)XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(this.getM_State(),Constants.constant64))).toBoolean()
				&& ((XsBoolean)XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(this.getM_Kind(),Constants.constant100))).toBoolean()))).toBoolean()))).toBoolean()
	|| ((XsBoolean)XPathFunctionsAndOperators.fnBoolean(new XsBoolean(((XsBoolean)XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(this.getM_State(),Constants.constant63))).toBoolean()
			&& ((XsBoolean)XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(this.getM_Kind(),Constants.constant101))).toBoolean()))).toBoolean());


			if (logger.isLoggable(java.util.logging.Level.FINEST)){
				logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME,"fireMapMap_988(List situationList)","MCIID="+this.getFrameworkInstanceID()+ " NewValue="+exprOutput);
			}
			this.setM_Has_Ended(exprOutput);

		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			OMRuntimeException ex = new OMRuntimeException(e);
			throw ex;
		}
		if (logger.isLoggable(java.util.logging.Level.FINER)){
			logger.logp(java.util.logging.Level.FINER, LOGGER_NAME,"fireMapMap_988(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
	/**
	 * Parses the creationTime attribute of the first CommonBaseEvent element into a dateTime and
	 * stores it as Aux_Last_Event_Timestamp. The [1] predicate is one-based in XPath, so only the
	 * first event in a batch is used. fireMapMap_991 reads this value directly.
	 */
	public void fireMapMap_965( final List<SituationReference> situationList )
		throws OMRuntimeException {
		if (logger.isLoggable(java.util.logging.Level.FINER)){
			logger.logp(java.util.logging.Level.FINER, LOGGER_NAME,"fireMapMap_965(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			XsDateTime exprOutput = XPathFunctionsAndOperators.xsDateTime_PreservingNull(((String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)));


			if (logger.isLoggable(java.util.logging.Level.FINEST)){
				logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME,"fireMapMap_965(List situationList)","MCIID="+this.getFrameworkInstanceID()+ " NewValue="+exprOutput);
			}
			this.setM_Aux_Last_Event_Timestamp(exprOutput);

		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			OMRuntimeException ex = new OMRuntimeException(e);
			throw ex;
		}
		if (logger.isLoggable(java.util.logging.Level.FINER)){
			logger.logp(java.util.logging.Level.FINER, LOGGER_NAME,"fireMapMap_965(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
	/**
	 * Stores the lexical string form of Total_Duration in Total_Duration_Xs_Format. For example, a
	 * duration of 45 minutes becomes "PT45M" under the xs:duration lexical rules. It copies
	 * whatever Total_Duration holds at call time, so it matches the latest duration only if
	 * fireMapMap_991 ran earlier.
	 */
	public void fireMapMap_993( final List<SituationReference> situationList )
		throws OMRuntimeException {
		if (logger.isLoggable(java.util.logging.Level.FINER)){
			logger.logp(java.util.logging.Level.FINER, LOGGER_NAME,"fireMapMap_993(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic(
				(XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Total_Duration(), XsAnyAtomicType.class));


			if (logger.isLoggable(java.util.logging.Level.FINEST)){
				logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME,"fireMapMap_993(List situationList)","MCIID="+this.getFrameworkInstanceID()+ " NewValue="+exprOutput);
			}
			this.setM_Total_Duration_Xs_Format(exprOutput);

		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			OMRuntimeException ex = new OMRuntimeException(e);
			throw ex;
		}
		if (logger.isLoggable(java.util.logging.Level.FINER)){
			logger.logp(java.util.logging.Level.FINER, LOGGER_NAME,"fireMapMap_993(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
	/**
	 * Builds Time_Started_Xs_Format in five steps. Time_Started is adjusted to the implicit
	 * timezone, turned into its xs string form, marshalled by JAXB to a plain Java String, passed
	 * through FormattingUtils.formatDateTimeValue, and unmarshalled back into an XsString. The
	 * single-argument timezone adjustment means the stored text depends on the runtime's implicit
	 * timezone, not only on the value stored.
	 */
	public void fireMapMap_980( final List<SituationReference> situationList )
		throws OMRuntimeException {
		if (logger.isLoggable(java.util.logging.Level.FINER)){
			logger.logp(java.util.logging.Level.FINER, LOGGER_NAME,"fireMapMap_980(List situationList)","Entry: MCIID="+this.getFrameworkInstanceID());
		}
		try {
			XsString exprOutput = 
				(XsString)JAXBMarshall.instance.unmarshall(
					FormattingUtils.formatDateTimeValue((String)JAXBMarshall.instance.marshall(
							XPathFunctionsAndOperators.xsStringAtomic(
								(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(this.getM_Time_Started()), XsAnyAtomicType.class)), 
							String.class)), 
					XsString.class);


			if (logger.isLoggable(java.util.logging.Level.FINEST)){
				logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME,"fireMapMap_980(List situationList)","MCIID="+this.getFrameworkInstanceID()+ " NewValue="+exprOutput);
			}
			// Only the formatted copy is written; Time_Started itself is left unchanged.
			this.setM_Time_Started_Xs_Format(exprOutput);

		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			OMRuntimeException ex = new OMRuntimeException(e);
			throw ex;
		}
		if (logger.isLoggable(java.util.logging.Level.FINER)){
			logger.logp(java.util.logging.Level.FINER, LOGGER_NAME,"fireMapMap_980(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
		}
	}
}
