/*
 * Routes each incoming event for one monitoring-context instance through a fixed sequence: record
 * the event as current, start or stop a KPI stopwatch, run the map steps that fill a situation
 * list, then hand that list to triggerSitutations and terminateInstances. Each stopwatch call and
 * each map call has its own try, so a Throwable from one step goes to MCExceptionHandler together
 * with a description of that step. Stopwatch failures are reported against a child processing
 * result, and map failures against the caller's ret. Handlers share no state except what the
 * inherited base class keeps between calls, such as the current event.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StopwatchExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

// Event handlers that react to product data exchange events: each one starts or stops a stopwatch,
// runs the mapping steps for its event, then triggers situations and terminates instances,
// logging entry and exit.
public abstract class BaseBeanProductDataExchangeModuleModule extends BaseMonitoringContext implements BaseProductDataExchangeModuleModule
{
	/**
	 * Built once per object by appending the inherited beanCount to the class path. It is passed
	 * as the source-class argument to every logp call and to both exception handlers, so log
	 * entries can be told apart per bean.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseBeanProductDataExchangeModuleModule:" + beanCount;
	/**
	 * Shared by all instances. The second argument names the resource bundle that supplies
	 * localized message text for this logger.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseBeanProductDataExchangeModuleModule", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * On the Receive TERMINATED event, this handler stops the receive stopwatch and then runs a
	 * single map that sets Receive_End_Time.
	 */
	@Override
	public void onIE_ReceiveTERMINATED(EventWrapper evt, MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		// The isLoggable guard skips building the entry string when FINER is off. The same pattern
		// brackets every handler with an entry line and an exit line.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveTERMINATED", "Entry: MCIID=" + this.getInstanceID());
		}

		// situationList is handed to every map step and then to triggerSitutations. Each call to
		// this handler starts with a fresh list, so situations from earlier events never carry
		// over.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// terminateList starts empty. terminateInstances receives it only after triggerSitutations
		// has had it, so any entries added there are acted on in this same call.
		List<SituationReference> terminateList = new ArrayList<SituationReference>();


		// This must run before any step, because both exception handlers read getCurrentEvent().
		// Setting it later would tie failures to the previous event.
		setCurrentEvent(evt);

		// The cast always succeeds because this class implements the interface. The child result
		// comes from this context's static metadata, and only stopwatch failures are recorded on
		// it.
		MCInstanceProcessingResult myResult = ret.getOrCreateChildMCInstanceProcessingResult(((BaseProductDataExchangeModuleModule)this).getStaticMCInstanceMetadata());
		try
		{
			((BaseProductDataExchangeModuleModule)this).stopSW_Receive_Elapsed_Duration_For_KPI();
		}
		catch (Throwable t) {
			// For a STOP, as for the START handlers, the execution information comes from the child
			// result.
			StopwatchExecutionInformation mei = new StopwatchExecutionInformation(myResult.getMcInstanceExecutionInformation(), "Receive Elapsed Duration for KPI", "Receive_Elapsed_Duration_for_KPI", "stopSW_Receive_Elapsed_Duration_For_KPI",  "STOP");
			MCExceptionHandler.handleStopwatchExecutionThrowable( getConfig(), t, mei, myResult, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		try
		{
			// The recorded expression sets Receive_End_Time from the event's creationTime only
			// while it is empty. For example, a second TERMINATED event leaves the first end time
			// unchanged.
			this.fireMapMap_15(situationList);
		}
		catch (Throwable t) {
			// Unlike stopwatch failures, map failures are described with ret's execution
			// information and reported to ret rather than to the child result.
			MapExecutionInformation mei = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Receive End Time", "Receive_End_Time", "fireMapMap_15", "if (fn:empty(Receive_End_Time)) then xs:dateTime(ReceiveTERMINATED/predefinedData/creationTime) else Receive_End_Time" , null);
			MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, mei, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		// The situation lists are processed only after every step has run or failed through its
		// handler. Situations therefore see all values this event set.
		this.triggerSitutations(situationList, terminateList);
		this.terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveTERMINATED", "Exit: MCIID=" + this.getInstanceID());
		}
	}

	/**
	 * The WI_CREATED event runs no stopwatch and no map, so triggerSitutations and
	 * terminateInstances are called with both lists still empty.
	 */
	@Override
	public void onIE_ReceiveWI_CREATED(EventWrapper evt, MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveWI_CREATED", "Entry: MCIID=" + this.getInstanceID());
		}

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();


		setCurrentEvent(evt);

		this.triggerSitutations(situationList, terminateList);
		this.terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveWI_CREATED", "Exit: MCIID=" + this.getInstanceID());
		}
	}

	/**
	 * The Reply ENTRY event starts the reply stopwatch and then records the session id and
	 * Reply_Start_Time.
	 */
	@Override
	public void onIE_ReplyENTRY(EventWrapper evt, MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplyENTRY", "Entry: MCIID=" + this.getInstanceID());
		}

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();


		setCurrentEvent(evt);

		// This is obtained before the try, so the catch block can report to it even when the start
		// call throws.
		MCInstanceProcessingResult myResult = ret.getOrCreateChildMCInstanceProcessingResult(((BaseProductDataExchangeModuleModule)this).getStaticMCInstanceMetadata());
		try
		{
			((BaseProductDataExchangeModuleModule)this).startSW_Reply_Elapsed_Duration_For_KPI();
		}
		catch (Throwable t) {
			StopwatchExecutionInformation mei = new StopwatchExecutionInformation(myResult.getMcInstanceExecutionInformation(), "Reply Elapsed Duration for KPI", "Reply_Elapsed_Duration_for_KPI", "startSW_Reply_Elapsed_Duration_For_KPI",  "START");
			MCExceptionHandler.handleStopwatchExecutionThrowable( getConfig(), t, mei, myResult, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		try
		{
			// The recorded expression copies WBISESSION_ID from the event header with no empty
			// check. Each ENTRY event therefore overwrites the previous value.
			this.fireMapMap_16(situationList);
		}
		catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "WBISESSION_ID", "WBISESSION_ID", "fireMapMap_16", "ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID" , null);
			MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, mei, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		try
		{
			// This map runs after the session-id map, and a failure in either step does not skip
			// the other unless the handler itself throws.
			this.fireMapMap_17(situationList);
		}
		catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Reply Start Time", "Reply_Start_Time", "fireMapMap_17", "if (fn:empty(Reply_Start_Time)) then xs:dateTime(ReplyENTRY/predefinedData/creationTime) else Reply_Start_Time" , null);
			MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, mei, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		this.triggerSitutations(situationList, terminateList);
		this.terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplyENTRY", "Exit: MCIID=" + this.getInstanceID());
		}
	}

	/**
	 * The Reply EXIT event stops the reply stopwatch, then sets the end time and status before
	 * computing the elapsed time.
	 */
	@Override
	public void onIE_ReplyEXIT(EventWrapper evt, MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplyEXIT", "Entry: MCIID=" + this.getInstanceID());
		}

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();


		setCurrentEvent(evt);

		MCInstanceProcessingResult myResult = ret.getOrCreateChildMCInstanceProcessingResult(((BaseProductDataExchangeModuleModule)this).getStaticMCInstanceMetadata());
		try
		{
			((BaseProductDataExchangeModuleModule)this).stopSW_Reply_Elapsed_Duration_For_KPI();
		}
		catch (Throwable t) {
			StopwatchExecutionInformation mei = new StopwatchExecutionInformation(myResult.getMcInstanceExecutionInformation(), "Reply Elapsed Duration for KPI", "Reply_Elapsed_Duration_for_KPI", "stopSW_Reply_Elapsed_Duration_For_KPI",  "STOP");
			MCExceptionHandler.handleStopwatchExecutionThrowable( getConfig(), t, mei, myResult, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		try
		{
			// Reply_End_Time must be set here before map 3 runs below, because map 3 reads it.
			this.fireMapMap_18(situationList);
		}
		catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Reply End Time", "Reply_End_Time", "fireMapMap_18", "if (fn:empty(Reply_End_Time)) then xs:dateTime(ReplyEXIT/predefinedData/creationTime) else Reply_End_Time" , null);
			MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, mei, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		try
		{
			// The status comes straight from the event's eventNature and is overwritten on every
			// EXIT event.
			this.fireMapMap_19(situationList);
			//ReplyEXIT/BPELData/wbi:eventNature 
		}
		catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "ProductDataExchangeStatus", "ProductDataExchangeStatus", "fireMapMap_19", "ReplyEXIT/BPELData/wbi:eventNature " , null);
			MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, mei, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		try
		{
			// The recorded expression subtracts Receive_Start_Time from Reply_End_Time and takes
			// only the minutes component of the duration. For example, a difference of PT1H5M
			// yields 5.
			this.fireMapMap_3(situationList);
			//fn:minutes-from-duration(Reply_End_Time - Receive_Start_Time)
		}
		catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Time Elapsed For Design", "Time_Elapsed_For_Design", "fireMapMap_3", "fn:minutes-from-duration(Reply_End_Time - Receive_Start_Time)" , null);
			MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, mei, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		this.triggerSitutations(situationList, terminateList);
		this.terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplyEXIT", "Exit: MCIID=" + this.getInstanceID());
		}
	}

	/**
	 * The Reply FAILED event follows the same stop, end-time and elapsed-time path as EXIT, but
	 * sets no status.
	 */
	@Override
	public void onIE_ReplyFAILED(EventWrapper evt, MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplyFAILED", "Entry: MCIID=" + this.getInstanceID());
		}

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();


		setCurrentEvent(evt);

		MCInstanceProcessingResult myResult = ret.getOrCreateChildMCInstanceProcessingResult(((BaseProductDataExchangeModuleModule)this).getStaticMCInstanceMetadata());
		try
		{
			((BaseProductDataExchangeModuleModule)this).stopSW_Reply_Elapsed_Duration_For_KPI();
		}
		catch (Throwable t) {
			StopwatchExecutionInformation mei = new StopwatchExecutionInformation(myResult.getMcInstanceExecutionInformation(), "Reply Elapsed Duration for KPI", "Reply_Elapsed_Duration_for_KPI", "stopSW_Reply_Elapsed_Duration_For_KPI",  "STOP");
			MCExceptionHandler.handleStopwatchExecutionThrowable( getConfig(), t, mei, myResult, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		try
		{
			// This map sets Reply_End_Time from this FAILED event only while the field is still
			// empty. An end time already set by an earlier EXIT therefore wins.
			this.fireMapMap_21(situationList);
		}
		catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Reply End Time", "Reply_End_Time", "fireMapMap_21", "if (fn:empty(Reply_End_Time)) then xs:dateTime(ReplyFAILED/predefinedData/creationTime) else Reply_End_Time" , null);
			MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, mei, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		try
		{
			// The same map 3 is reused by EXIT, FAILED, FCOMPLETED and SKIPPED. In every case it
			// runs after that handler's end-time map.
			this.fireMapMap_3(situationList);
			//fn:minutes-from-duration(Reply_End_Time - Receive_Start_Time)
		}
		catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Time Elapsed For Design", "Time_Elapsed_For_Design", "fireMapMap_3", "fn:minutes-from-duration(Reply_End_Time - Receive_Start_Time)" , null);
			MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, mei, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		this.triggerSitutations(situationList, terminateList);
		this.terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplyFAILED", "Exit: MCIID=" + this.getInstanceID());
		}
	}

	/**
	 * The Reply FCOMPLETED event mirrors FAILED, with a different map writing Reply_End_Time.
	 */
	@Override
	public void onIE_ReplyFCOMPLETED(EventWrapper evt, MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplyFCOMPLETED", "Entry: MCIID=" + this.getInstanceID());
		}

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();


		setCurrentEvent(evt);

		MCInstanceProcessingResult myResult = ret.getOrCreateChildMCInstanceProcessingResult(((BaseProductDataExchangeModuleModule)this).getStaticMCInstanceMetadata());
		try
		{
			((BaseProductDataExchangeModuleModule)this).stopSW_Reply_Elapsed_Duration_For_KPI();
		}
		catch (Throwable t) {
			StopwatchExecutionInformation mei = new StopwatchExecutionInformation(myResult.getMcInstanceExecutionInformation(), "Reply Elapsed Duration for KPI", "Reply_Elapsed_Duration_for_KPI", "stopSW_Reply_Elapsed_Duration_For_KPI",  "STOP");
			MCExceptionHandler.handleStopwatchExecutionThrowable( getConfig(), t, mei, myResult, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		try
		{
			// If this step fails and the handler returns normally, map 3 below still runs, using
			// whatever Reply_End_Time already holds.
			this.fireMapMap_23(situationList);
		}
		catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Reply End Time", "Reply_End_Time", "fireMapMap_23", "if (fn:empty(Reply_End_Time)) then xs:dateTime(ReplyFCOMPLETED/predefinedData/creationTime) else Reply_End_Time" , null);
			MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, mei, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		try
		{
			// Running map 3 after map 23 means a first completion event contributes its own
			// creationTime to the elapsed-minutes value.
			this.fireMapMap_3(situationList);
			//fn:minutes-from-duration(Reply_End_Time - Receive_Start_Time)
		}
		catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Time Elapsed For Design", "Time_Elapsed_For_Design", "fireMapMap_3", "fn:minutes-from-duration(Reply_End_Time - Receive_Start_Time)" , null);
			MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, mei, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		this.triggerSitutations(situationList, terminateList);
		this.terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplyFCOMPLETED", "Exit: MCIID=" + this.getInstanceID());
		}
	}

	/**
	 * The Reply SKIPPED event starts the reply stopwatch rather than stopping it, even though it
	 * also records a reply end time.
	 */
	@Override
	public void onIE_ReplySKIPPED(EventWrapper evt, MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplySKIPPED", "Entry: MCIID=" + this.getInstanceID());
		}

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();


		setCurrentEvent(evt);

		MCInstanceProcessingResult myResult = ret.getOrCreateChildMCInstanceProcessingResult(((BaseProductDataExchangeModuleModule)this).getStaticMCInstanceMetadata());
		// This is a START call, so the catch block labels the failure "START" and names the start
		// method.
		try
		{
			((BaseProductDataExchangeModuleModule)this).startSW_Reply_Elapsed_Duration_For_KPI();
		}
		catch (Throwable t) {
			StopwatchExecutionInformation mei = new StopwatchExecutionInformation(myResult.getMcInstanceExecutionInformation(), "Reply Elapsed Duration for KPI", "Reply_Elapsed_Duration_for_KPI", "startSW_Reply_Elapsed_Duration_For_KPI",  "START");
			MCExceptionHandler.handleStopwatchExecutionThrowable( getConfig(), t, mei, myResult, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		try
		{
			// As on ENTRY, the session id is copied from the header each time this event arrives.
			this.fireMapMap_25(situationList);
		}
		catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "WBISESSION_ID", "WBISESSION_ID", "fireMapMap_25", "ReplySKIPPED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID" , null);
			MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, mei, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		try
		{
			// The start and end maps both fall back to this event's creationTime. When both fields
			// are empty, Reply_Start_Time and Reply_End_Time receive the same instant.
			this.fireMapMap_26(situationList);
		}
		catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Reply Start Time", "Reply_Start_Time", "fireMapMap_26", "if (fn:empty(Reply_Start_Time)) then xs:dateTime(ReplySKIPPED/predefinedData/creationTime) else Reply_Start_Time" , null);
			MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, mei, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		try
		{
			// This map must precede map 3, which reads Reply_End_Time.
			this.fireMapMap_27(situationList);
		}
		catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Reply End Time", "Reply_End_Time", "fireMapMap_27", "if (fn:empty(Reply_End_Time)) then xs:dateTime(ReplySKIPPED/predefinedData/creationTime) else Reply_End_Time" , null);
			MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, mei, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		try
		{
			// Map 3 subtracts Receive_Start_Time, not Reply_Start_Time, so the value spans from
			// receive start to this event.
			this.fireMapMap_3(situationList);
			//fn:minutes-from-duration(Reply_End_Time - Receive_Start_Time)
		}
		catch (Throwable t) {
			MapExecutionInformation mei = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Time Elapsed For Design", "Time_Elapsed_For_Design", "fireMapMap_3", "fn:minutes-from-duration(Reply_End_Time - Receive_Start_Time)" , null);
			MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, mei, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Situations are triggered before termination, so terminateInstances acts on the list as
		// triggerSitutations leaves it.
		this.triggerSitutations(situationList, terminateList);
		this.terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplySKIPPED", "Exit: MCIID=" + this.getInstanceID());
		}
	}

}
