/*
 * Computes and stores metric values of a monitoring context as events arrive. Each public method
 * evaluates one expression, either over fields of the current event read by path or over values
 * already held by this context or its parent, and hands the result to one setter. Every method
 * runs the same sequence: an optional entry trace, evaluation, an optional trace of the new value,
 * the setter call, and an optional exit trace. Exceptions raised during evaluation are turned into
 * OMRuntimeException before the setter runs, so a failing expression leaves the stored value as it
 * was. The methods share only the logger, the per-instance log name and the context state reached
 * through getters and setters; the caller decides which of them run for an event and in what
 * order.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

/**
 * Abstract, so it is used through a concrete subclass. Each fire method reads state and writes one
 * field through its setter.
 */
public abstract class BaseBeanTask_Execution extends com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext implements com.ibm.wbimonitor.mc.BaseTask_Execution
{
	/**
	 * One logger is shared by every instance. The second argument names the resource bundle used
	 * for message lookup, but the logp calls below pass literal text.
	 */
	private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Per-instance source-class name passed to every logp call: the shared name followed by a
	 * colon and beanCount. The initializer runs once during construction, so the beanCount value
	 * present at that moment is the one kept; a later change to beanCount does not alter this
	 * name.
	 */
	private java.lang.String LOGGER_NAME = (new StringBuilder()).append("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution:").append(beanCount).toString();

	/**
	 * Recomputes M_Last_Work_Item_Update from the current event's HTMEventCode, tested against
	 * constant169, constant171, constant173 and constant174 in that order. 169 yields constant202,
	 * the event's htm:username values (read as a list, serialized with constant7 between items,
	 * then joined to constant7 by ListUtils.addToList) and the reason suffix. 171 yields
	 * constant203, the single username text and the reason suffix. 173 yields constant112 alone.
	 * 174 yields constant110, htm:current, constant111, htm:target and the reason suffix. Any
	 * other code, or no code at all, re-reads the field, so it keeps its present value.
	 */
	public void fireMapMap_1788(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		// The isLoggable guard keeps the StringBuilder work and the getFrameworkInstanceID call
		// off the path when FINER tracing is off.
		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
		{
			// Each trace line in this class carries getFrameworkInstanceID, so lines from
			// different context instances logged under one logger can be separated.
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_1788(List situationList)", (new StringBuilder()).append("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
		}
		// The try covers the whole evaluation and the setter, so a failure in any event read,
		// marshall call, user function or the setter itself skips the assignment. Values are
		// passed through InternalMarshall and JAXBMarshall with a target class, and the results
		// are cast to the expression types, around the plain-String calls to ListUtils.addToList
		// and serialize.
		try
		{
			// Three branches build the reason suffix the same way. If the event has any
			// htm:eventExt/htm:reason text, the suffix is constant107 followed by a slice of the
			// parent context's M_Aux_User_Roles; otherwise it is just constant7. The slice starts
			// at constant106 times the reason read as an integer and spans constant106 characters,
			// counted from 1 as in XPath substring, and normalize-space then trims it. For
			// example, with a width of 10 and a reason of 3, the characters at positions 30 to 39
			// are taken. The event code is read again by each test of the chain.
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class)), Constants.constant169)).toBoolean()
				?
				com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnConcat(
					(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(Constants.constant202,com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
					(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.unmarshall(com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils.addToList((java.lang.String)com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.marshall(Constants.constant7, java.lang.String.class),(java.lang.String)com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions.serialize(com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.getAsXsAnyTypeList(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.listOfXsString_from_ListOfString(this.getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:username","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class))),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyType.class),Constants.constant7),java.lang.String.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsString.class),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
					new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType[]{
						(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnExists(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.listOfXsString_from_ListOfString(this.getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:eventExt/htm:reason/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class)))).toBoolean()
							?
							com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnConcat((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(Constants.constant107,com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
								(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnNormalizeSpace(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring(this.getParentMC().getM_Aux_User_Roles(),com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.opNumericMultiply(Constants.constant106,com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsIntegerAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:eventExt/htm:reason/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class))),Constants.constant106)),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class))
							:
							Constants.constant7, com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)})
				:
				com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class)), Constants.constant171)).toBoolean()
				?
				com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnConcat(
					(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(Constants.constant203,com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
					(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:username/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
					new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType[]{
						(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnExists(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.listOfXsString_from_ListOfString(this.getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:eventExt/htm:reason/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class)))).toBoolean()
							?
							com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnConcat((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(Constants.constant107,com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
								(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnNormalizeSpace(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring(this.getParentMC().getM_Aux_User_Roles(),com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.opNumericMultiply(Constants.constant106,com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsIntegerAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:eventExt/htm:reason/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class))),Constants.constant106)),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class))
							:
							Constants.constant7, com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)})
				:
				com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class)), Constants.constant173)).toBoolean()
				?
				Constants.constant112
				:
				com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class)), Constants.constant174)).toBoolean()
				?
				com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnConcat(
					(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(Constants.constant110,com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
					(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:current/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
					new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType[]{
						(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(Constants.constant111,com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
						(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:target/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
						(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnExists(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.listOfXsString_from_ListOfString(this.getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:eventExt/htm:reason/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class)))).toBoolean()
							?
							com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnConcat((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(Constants.constant107,com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
								(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnNormalizeSpace(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring(this.getParentMC().getM_Aux_User_Roles(),com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.opNumericMultiply(Constants.constant106,com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsIntegerAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:eventExt/htm:reason/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class))),Constants.constant106)),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class))
							:
							Constants.constant7, com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)})
				:
				this.getM_Last_Work_Item_Update();

			// The computed value is traced before it is stored, so the trace shows the new value
			// even if the setter then throws. For an unmatched code the traced value is the one
			// just re-read.
			if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1788(List situationList)", (new StringBuilder()).append("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(exprOutput).toString());
			// Reached only after the whole conditional has produced a value. For an unmatched code
			// this writes back the value it read, leaving the field's content unchanged.
			setM_Last_Work_Item_Update(exprOutput);
		}
		catch (Exception e)
		{
			// Exceptions already of the framework's type are rethrown as they are, so they are not
			// wrapped twice. Any other exception, checked or unchecked, is wrapped, so callers
			// only ever see OMRuntimeException from these methods.
			if (e instanceof OMRuntimeException)
			{
				throw (OMRuntimeException) e;
			}
			else
			{
				throw new OMRuntimeException(e);
			}
		}

		// The exit trace is reached only on success; when an exception propagates, the log holds
		// an entry record with no matching exit.
		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_1788(List situationList, boolean executeExpr)", (new StringBuilder()).append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
		}
	}

	/**
	 * Copies the current event's HTMEventCode text into M_Aux_Last_Event_Code, replacing whatever
	 * an earlier event stored. fireMapMap_1789 and fireMapMap_1709 compute and store exactly the
	 * same value.
	 */
	public void fireMapMap_1749(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_1749(List situationList)", (new StringBuilder()).append("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
		}
		try
		{
			// getScalarValueOf reads the text at the path, passing the model identifier and asking
			// for a String. The result is wrapped as an XsString, the type the setter takes.
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class));

			if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1749(List situationList)", (new StringBuilder()).append("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(exprOutput).toString());
			// Written only when the read and wrapping succeeded; any failure there leaves the
			// previously stored code in place.
			setM_Aux_Last_Event_Code(exprOutput);
		}
		catch (Exception e)
		{
			if (e instanceof OMRuntimeException)
			{
				throw (OMRuntimeException) e;
			}
			else
			{
				throw new OMRuntimeException(e);
			}
		}

		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_1749(List situationList, boolean executeExpr)", (new StringBuilder()).append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
		}
	}

	/**
	 * Evaluates the same path and sets the same field as fireMapMap_1749. Only the method label in
	 * its trace lines differs.
	 */
	public void fireMapMap_1789(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_1789(List situationList)", (new StringBuilder()).append("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
		}
		try
		{
			// Same expression as in fireMapMap_1749. A change to how the code is read or wrapped
			// has to be made in all three copies to keep them in step.
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class));

			if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1789(List situationList)", (new StringBuilder()).append("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(exprOutput).toString());
			setM_Aux_Last_Event_Code(exprOutput);
		}
		catch (Exception e)
		{
			if (e instanceof OMRuntimeException)
			{
				throw (OMRuntimeException) e;
			}
			else
			{
				throw new OMRuntimeException(e);
			}
		}

		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_1789(List situationList, boolean executeExpr)", (new StringBuilder()).append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
		}
	}

	/**
	 * A third copy of the HTMEventCode-to-M_Aux_Last_Event_Code assignment, with its own trace
	 * label. Running it after either of the other two stores the same value again.
	 */
	public void fireMapMap_1709(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_1709(List situationList)", (new StringBuilder()).append("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
		}
		try
		{
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class));

			if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1709(List situationList)", (new StringBuilder()).append("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(exprOutput).toString());
			setM_Aux_Last_Event_Code(exprOutput);
		}
		catch (Exception e)
		{
			if (e instanceof OMRuntimeException)
			{
				throw (OMRuntimeException) e;
			}
			else
			{
				throw new OMRuntimeException(e);
			}
		}

		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_1709(List situationList, boolean executeExpr)", (new StringBuilder()).append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
		}
	}

	/**
	 * Reads M_Aux_Empty_DateTime and passes that same value back to setM_Aux_Empty_DateTime, so
	 * the field holds the value it already had. A null read is passed to the setter as null.
	 */
	public void fireMapMap_1896(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_1896(List situationList)", (new StringBuilder()).append("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
		}
		try
		{
			com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime exprOutput = this.getM_Aux_Empty_DateTime();

			// For this assignment the traced NewValue is simply the field's current value.
			if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1896(List situationList)", (new StringBuilder()).append("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(exprOutput).toString());
			setM_Aux_Empty_DateTime(exprOutput);
		}
		catch (Exception e)
		{
			if (e instanceof OMRuntimeException)
			{
				throw (OMRuntimeException) e;
			}
			else
			{
				throw new OMRuntimeException(e);
			}
		}

		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_1896(List situationList, boolean executeExpr)", (new StringBuilder()).append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
		}
	}

	/**
	 * Snapshots M_Aux_Last_State_Reported into M_Aux_Saved_Last_State_Reported. The saved field
	 * keeps the value as of this call, so whether it holds the old or the new state depends on
	 * whether this runs before or after the step that updates M_Aux_Last_State_Reported for the
	 * same event.
	 */
	public void fireMapMap_1897(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_1897(List situationList)", (new StringBuilder()).append("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
		}
		try
		{
			// The source is read once, before the write, so the snapshot and the traced value are
			// the same object.
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = this.getM_Aux_Last_State_Reported();

			if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1897(List situationList)", (new StringBuilder()).append("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(exprOutput).toString());
			// Only the saved field is written; M_Aux_Last_State_Reported itself is left as it was.
			setM_Aux_Saved_Last_State_Reported(exprOutput);
		}
		catch (Exception e)
		{
			if (e instanceof OMRuntimeException)
			{
				throw (OMRuntimeException) e;
			}
			else
			{
				throw new OMRuntimeException(e);
			}
		}

		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_1897(List situationList, boolean executeExpr)", (new StringBuilder()).append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
		}
	}

	/**
	 * Keeps M_Aux_Has_Ended_At_Least_Once as a latch. It becomes true when M_Has_Ended is true
	 * and, once true, stays true, because its own current value is ORed back in. For example,
	 * Has_Ended false with the flag already true gives true, Has_Ended true with the flag false
	 * gives true, and both false gives false.
	 */
	public void fireMapMap_1737(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_1737(List situationList)", (new StringBuilder()).append("Entry: MCIID=").append(getFrameworkInstanceID()).toString());
		}
		try
		{
			// fnBoolean turns each stored value into an XsBoolean, and toBoolean turns that into a
			// Java boolean. The Java || tests M_Has_Ended first and skips reading the flag when it
			// is already true.
			com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean exprOutput = new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(this.getM_Has_Ended()).toBoolean() || com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(this.getM_Aux_Has_Ended_At_Least_Once()).toBoolean());

			if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1737(List situationList)", (new StringBuilder()).append("MCIID=").append(getFrameworkInstanceID()).append(" NewValue=").append(exprOutput).toString());
			// The setter always receives a non-null XsBoolean built just above, so the flag is
			// written on every successful run, even when its value does not change.
			setM_Aux_Has_Ended_At_Least_Once(exprOutput);
		}
		catch (Exception e)
		{
			if (e instanceof OMRuntimeException)
			{
				throw (OMRuntimeException) e;
			}
			else
			{
				throw new OMRuntimeException(e);
			}
		}

		// As in the other methods, the exit trace records only the instance id. The new value was
		// already logged at FINEST before the setter ran.
		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
		{
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_1737(List situationList, boolean executeExpr)", (new StringBuilder()).append("Exit: MCIID=").append(getFrameworkInstanceID()).toString());
		}
	}

}
