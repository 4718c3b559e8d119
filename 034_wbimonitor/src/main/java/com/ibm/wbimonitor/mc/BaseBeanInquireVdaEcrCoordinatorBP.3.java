/*
 * Handles reply events for one monitoring-context instance. It copies values out of each event's
 * Common Base Event XML into monitored fields through setters, and then triggers situations and
 * terminates instances. Each handler first stores the incoming event with setCurrentEvent, because
 * every map method reads its input back through getCurrentEvent. The map methods evaluate an XPath
 * on that event, convert the result to an XPath value type, and write it with a setter. Any
 * exception they raise is rethrown as OMRuntimeException, so the handler can route the failure to
 * MCExceptionHandler.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract base for the context; the getM_ and setM_ accessors used by the map methods are not
 * defined in this class.
 */
public abstract class BaseBeanInquireVdaEcrCoordinatorBP extends BaseMonitoringContext implements BaseInquireVdaEcrCoordinatorBP
{
	/**
	 * The logger source name carries beanCount as a suffix, and every logp call in this class
	 * passes it as the source class.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanInquireVdaEcrCoordinatorBP:" + beanCount;

	/**
	 * The logger is static, so all instances share it; message keys resolve against the
	 * runtimeMessages resource bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanInquireVdaEcrCoordinatorBP", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Handler for the ReplyENTRY event of the InquireVdaEcrCoordinatorBP.
	 */
	public void onIE_ReplyENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		// Checking the FINER level first means the entry message is only built when that level is
		// enabled.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplyENTRY", "Entry: MCIID=" + getInstanceID());

		// New lists are made for each event, so no situation carries over from an earlier event.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// This list starts empty and goes to triggerSitutations before terminateInstances reads
		// it, so any entries in it come from that call.
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		// This must come before fireMapMap_18, which reads the ECSParentID value from whatever
		// event is current.
		setCurrentEvent(event);
		
		try
		{
			// Copies ECSParentID from the event header into the InquireVdaEcrCoordinatorBP
			// instance ID field.
			fireMapMap_18(situationList);
		}
		catch (Throwable t)
		{
			// A failing map does not escape from here. The failure is described with the metric's
			// display name and id, the map method name and the source path, and the last argument
			// is null.
			MapExecutionInformation executionInformation = new MapExecutionInformation(
				ret.getMcInstanceExecutionInformation(),
				"InquireVdaEcrCoordinatorBP Instance ID",
				"InquireVdaEcrCoordinatorBP_Instance_ID",
				"fireMapMap_18",
				"ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
				null);
			// The handler receives the config, the event that failed and ret, so it can record the
			// failure in the processing result. If it returns, the flow goes on to triggering as
			// usual.
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		// This runs after the map, so any situation it fires sees the instance ID that was just
		// written.
		triggerSitutations(situationList, terminateList);
		// Instances are terminated only after all situations have been triggered.
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplyENTRY", "Exit: MCIID=" + getInstanceID());
	}

	/**
	 * Handler for the ReplyEXIT event of the InquireVdaEcrCoordinatorBP.
	 */
	public void onIE_ReplyEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplyEXIT", "Entry: MCIID=" + getInstanceID());

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		// Set the current event
		setCurrentEvent(event);
		
		// No map runs for this event. Instead, this context is added to situationList with the
		// argument 0 and ret, and the list is then triggered just as in the ENTRY handler.
		addTriggeredElement(situationList, this, 0, ret);
		
		// Trigger the collected situations
		triggerSitutations(situationList, terminateList);
		// This call has nothing to terminate unless triggerSitutations added entries to
		// terminateList.
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplyEXIT", "Exit: MCIID=" + getInstanceID());
	}
	
	/**
	 * Reads wbi:ECSParentID from the event header and stores it as the instance ID. The
	 * situationList parameter is accepted but not read in this body.
	 */
	public void fireMapMap_18(List<SituationReference> situationList) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_18(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try
		{
			// getScalarValueOf is asked for String.class, which is why its result can be cast to
			// String before it is wrapped as an XsString.
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_18(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			// The field is overwritten every time this map runs, so the most recent event's
			// ECSParentID wins.
			setM_InquireVdaEcrCoordinatorBP_Instance_ID(exprOutput);
		}
		catch (Exception e) 
		{
			// An OMRuntimeException is rethrown as it is, so it is not wrapped twice.
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			// Any other exception, checked ones included, is wrapped so callers only need to
			// handle OMRuntimeException.
			throw new OMRuntimeException (e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_18(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
	}
	
	/**
	 * Has the same body as fireMapMap_18: ECSParentID is copied into the instance ID field.
	 */
	public void fireMapMap_5(List<SituationReference> situationList) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_5(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try
		{
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_5(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_InquireVdaEcrCoordinatorBP_Instance_ID(exprOutput);
		}
		catch (Exception e) 
		{
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException (e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_5(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
	}
	
	/**
	 * Also copies ECSParentID into the instance ID field, in the same way as fireMapMap_18 and
	 * fireMapMap_5.
	 */
	public void fireMapMap_4(List<SituationReference> situationList) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_4(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try
		{
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_4(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_InquireVdaEcrCoordinatorBP_Instance_ID(exprOutput);
		}
		catch (Exception e) 
		{
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException (e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_4(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
	}
	
	/**
	 * Differs from the ECSParentID maps in one respect: it copies wbi:ECSCurrentID into the same
	 * instance ID field.
	 */
	public void fireMapMap_0(List<SituationReference> situationList) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_0(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try
		{
			// The path reads ECSCurrentID, so this map and the ECSParentID maps overwrite each
			// other, and the last one to run decides the ID.
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_0(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_InquireVdaEcrCoordinatorBP_Instance_ID(exprOutput);
		}
		catch (Exception e) 
		{
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException (e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_0(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
	}
	
	/**
	 * Sets the HT start time once and then keeps it, taking the value from the creationTime of the
	 * event that finds it empty.
	 */
	public void fireMapMap_6(List<SituationReference> situationList) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_6(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try
		{
			// If the start time is empty, the creationTime attribute of the first CommonBaseEvent
			// is parsed as xsDateTime, marshalled to XsAnyAtomicType and cast back to xsDateTime.
			// Otherwise the current value is reused. For example, an event created at time T1 sets
			// the start to T1, and a later event created at T2 leaves it at T1.
			XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.fnEmpty(getM_Inquire_VDA_ECR_HT_Start_Time())).toBoolean()
					? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsDateTime_PreservingNull(
						(String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), 
					XsAnyAtomicType.class))
					: getM_Inquire_VDA_ECR_HT_Start_Time();

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_6(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			// The setter is called on both branches, so when the value is kept, the same value is
			// written back.
			setM_Inquire_VDA_ECR_HT_Start_Time(exprOutput);
		}
		catch (Exception e) 
		{
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException (e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_6(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
	}
	
	/**
	 * Sets the HT end time only while it is empty; once an event has filled it, later events keep
	 * the same value.
	 */
	public void fireMapMap_8(List<SituationReference> situationList) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_8(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try
		{
			// Follows the same keep-first rule as the start-time map, but tests and sets the
			// end-time field. An empty end time takes the first CommonBaseEvent's creationTime.
			XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.fnEmpty(getM_Inquire_VDA_ECR_HT_End_Time())).toBoolean()
					? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsDateTime_PreservingNull(
						(String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), 
					XsAnyAtomicType.class))
					: getM_Inquire_VDA_ECR_HT_End_Time();

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_8(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			// The value written is either the new creationTime or the unchanged end time.
			setM_Inquire_VDA_ECR_HT_End_Time(exprOutput);
		}
		catch (Exception e) 
		{
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException (e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_8(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
	}
	
	/**
	 * Has the same body as fireMapMap_8: the end time is filled from creationTime only when it is
	 * empty.
	 */
	public void fireMapMap_10(List<SituationReference> situationList) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_10(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try
		{
			// Once the end time is set by any of the end-time maps, this conditional yields the
			// stored value, so running this map again changes nothing.
			XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.fnEmpty(getM_Inquire_VDA_ECR_HT_End_Time())).toBoolean()
					? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsDateTime_PreservingNull(
						(String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), 
					XsAnyAtomicType.class))
					: getM_Inquire_VDA_ECR_HT_End_Time();

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_10(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_Inquire_VDA_ECR_HT_End_Time(exprOutput);
		}
		catch (Exception e) 
		{
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException (e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_10(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
	}
	
	/**
	 * Also keeps the first end time, in the same way as fireMapMap_8 and fireMapMap_10.
	 */
	public void fireMapMap_12(List<SituationReference> situationList) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_12(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try
		{
			// An empty end time takes the current event's first creationTime; a filled one is
			// returned unchanged.
			XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.fnEmpty(getM_Inquire_VDA_ECR_HT_End_Time())).toBoolean()
					? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsDateTime_PreservingNull(
						(String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), 
					XsAnyAtomicType.class))
					: getM_Inquire_VDA_ECR_HT_End_Time();

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_12(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_Inquire_VDA_ECR_HT_End_Time(exprOutput);
		}
		catch (Exception e) 
		{
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException (e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_12(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
	}
	
	/**
	 * A further end-time map with the same keep-first rule as fireMapMap_8.
	 */
	public void fireMapMap_14(List<SituationReference> situationList) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_14(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

		try
		{
			// After the first end-time map has run, a later call here, for example with an event
			// created at T3, still leaves the earlier end time in place.
			XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.fnEmpty(getM_Inquire_VDA_ECR_HT_End_Time())).toBoolean()
					? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsDateTime_PreservingNull(
						(String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), 
					XsAnyAtomicType.class))
					: getM_Inquire_VDA_ECR_HT_End_Time();

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_14(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_Inquire_VDA_ECR_HT_End_Time(exprOutput);
		}
		catch (Exception e) 
		{
			// The same unwrapping rule applies as in the other maps: OMRuntimeException passes
			// through and anything else is wrapped.
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException (e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_14(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
	}
}
