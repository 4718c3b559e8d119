package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.SituationReference;
import com.ibm.wbimonitor.om.runtime.ConfigHolder;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract base for the HelloWorldProcess monitoring context. Every handler follows the same
 * steps: set the event, adjust stopwatches, run its maps, then trigger the collected situations.
 */
public abstract class BaseBeanHelloWorldProcess extends BaseMonitoringContext implements BaseHelloWorldProcess
{
	public static final String COPYRIGHT = "Licensed Material - Property of Acme Corp. 5724-M24 (c) Copyright Acme Corp. 2005, 2007. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

	/**
	 * This counter is shared by all instances. Each new instance takes the current value and then
	 * increments it, so the first three instances get beanCount 1, 2 and 3.
	 */
	public static int counter = 1;

	/**
	 * The internal, numeric beanID assigned to the monitored bean.
	 * This is used when constructing the logger name.
	 */
	private int beanCount = counter++;  // Get the count for this bean and increment

	/**
	 * The per-bean source name passed to the logger
	 */
	private String LOGGER_NAME =
		"com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseBeanHelloWorldProcess:" + beanCount;

	/**
	 * There is one logger per class. The per-instance LOGGER_NAME goes to logp as the source-class
	 * argument, so records from every instance share this logger but carry their bean number, e.g.
	 * ending in ":3". The second argument names the resource bundle for localized messages.
	 */
	private static Logger logger =
		Logger.getLogger("com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseBeanHelloWorldProcess", "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

	private Config CONFIG = ConfigHolder.getConfig();
	
	/**
	 * This is the element id passed to addTriggeredElement, only by the five handlers for terminal
	 * events.
	 */
	static final int T_HELLOWORLDPROCESS_TERMINATION_TRIGGER = 0;

	/**
	 * ENTRY starts all six stopwatches, then runs maps 0 to 2.
	 */
	public void onIE_HelloWorldProcessENTRY(EventWrapper event) throws OMRuntimeException
	{
		// The guard keeps the message concatenation from running when FINER is off.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessENTRY", "Entry: MCIID=" + this.getInstanceID());

		// Fresh lists are made per event, so situations collected for one event never carry over
		// to the next. terminateList is handed to triggerSitutations empty, since nothing in this
		// class adds to it.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// The event is set before any stopwatch or map call, so all of those calls run with this
		// event as the current one.
		setCurrentEvent(event);
		startSW_HelloWorldProcess_Working_Duration_for_Measure();
		startSW_HelloWorldProcess_Working_Duration_for_KPI();
		startSW_HelloWorldProcess_Elapsed_Duration_for_KPI();
		startSW_HelloWorldProcess_Working_Duration();
		startSW_HelloWorldProcess_Elapsed_Duration_for_Measure();
		startSW_HelloWorldProcess_Elapsed_Duration();

		// The map calls share one situationList and run in this order, so entries are added in
		// call order.
		fireMapMap_0(situationList);
		fireMapMap_1(situationList);
		fireMapMap_2(situationList);

		// This is reached only if no earlier call threw OMRuntimeException. After a throw, no
		// situations are triggered and no exit record is logged.
		triggerSitutations(situationList, terminateList);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessENTRY", "Exit: MCIID=" + this.getInstanceID());
	}

	/**
	 * This takes the same steps as ENTRY but runs maps 3 to 5, so a restarted instance starts all
	 * six stopwatches again.
	 */
	public void onIE_HelloWorldProcessRESTARTED(EventWrapper event) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessRESTARTED", "Entry: MCIID=" + this.getInstanceID());

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);
		startSW_HelloWorldProcess_Working_Duration_for_Measure();
		startSW_HelloWorldProcess_Working_Duration_for_KPI();
		startSW_HelloWorldProcess_Elapsed_Duration_for_KPI();
		startSW_HelloWorldProcess_Working_Duration();
		startSW_HelloWorldProcess_Elapsed_Duration_for_Measure();
		startSW_HelloWorldProcess_Elapsed_Duration();

		fireMapMap_3(situationList);
		fireMapMap_4(situationList);
		fireMapMap_5(situationList);

		triggerSitutations(situationList, terminateList);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessRESTARTED", "Exit: MCIID=" + this.getInstanceID());
	}

	/**
	 * EXIT touches no stopwatch and adds no termination trigger. It only runs map 6.
	 */
	public void onIE_HelloWorldProcessEXIT(EventWrapper event) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessEXIT", "Entry: MCIID=" + this.getInstanceID());

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);

		fireMapMap_6(situationList);

		triggerSitutations(situationList, terminateList);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessEXIT", "Exit: MCIID=" + this.getInstanceID());
	}

	public void onIE_HelloWorldProcessSUSPENDED(EventWrapper event) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessSUSPENDED", "Entry: MCIID=" + this.getInstanceID());

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);
		// Suspension stops only the three working-duration stopwatches. The elapsed ones keep
		// running, so elapsed time includes suspended time and working time does not.
		stopSW_HelloWorldProcess_Working_Duration_for_Measure();
		stopSW_HelloWorldProcess_Working_Duration_for_KPI();
		stopSW_HelloWorldProcess_Working_Duration();

		fireMapMap_7(situationList);

		triggerSitutations(situationList, terminateList);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessSUSPENDED", "Exit: MCIID=" + this.getInstanceID());
	}

	public void onIE_HelloWorldProcessRESUMED(EventWrapper event) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessRESUMED", "Entry: MCIID=" + this.getInstanceID());

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);
		// This restarts just the working-duration stopwatches that the suspend handler stopped.
		// The elapsed ones were never stopped there and are left as they are.
		startSW_HelloWorldProcess_Working_Duration_for_Measure();
		startSW_HelloWorldProcess_Working_Duration_for_KPI();
		startSW_HelloWorldProcess_Working_Duration();

		fireMapMap_8(situationList);

		triggerSitutations(situationList, terminateList);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessRESUMED", "Exit: MCIID=" + this.getInstanceID());
	}

	public void onIE_HelloWorldProcessTERMINATED(EventWrapper event) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessTERMINATED", "Entry: MCIID=" + this.getInstanceID());

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);
		// A terminal event stops all six stopwatches. This stop set mirrors the start set in the
		// ENTRY and RESTARTED handlers.
		stopSW_HelloWorldProcess_Working_Duration_for_Measure();
		stopSW_HelloWorldProcess_Working_Duration_for_KPI();
		stopSW_HelloWorldProcess_Elapsed_Duration_for_KPI();
		stopSW_HelloWorldProcess_Working_Duration();
		stopSW_HelloWorldProcess_Elapsed_Duration_for_Measure();
		stopSW_HelloWorldProcess_Elapsed_Duration();

		fireMapMap_9(situationList);
		fireMapMap_10(situationList);
		// The termination trigger is added after the map calls, so it comes last in situationList
		// when triggerSitutations runs. DELETED, FAILED, COMPENSATED and COMPFAILED follow the
		// same order.
		addTriggeredElement(situationList, this, T_HELLOWORLDPROCESS_TERMINATION_TRIGGER);

		triggerSitutations(situationList, terminateList);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessTERMINATED", "Exit: MCIID=" + this.getInstanceID());
	}

	/**
	 * TERMINATING, like FAILING and COMPENSATING, leaves every stopwatch running and adds no
	 * termination trigger. Only TERMINATED, DELETED, FAILED, COMPENSATED and COMPFAILED do both.
	 */
	public void onIE_HelloWorldProcessTERMINATING(EventWrapper event) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessTERMINATING", "Entry: MCIID=" + this.getInstanceID());

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);

		fireMapMap_11(situationList);

		triggerSitutations(situationList, terminateList);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessTERMINATING", "Exit: MCIID=" + this.getInstanceID());
	}

	public void onIE_HelloWorldProcessDELETED(EventWrapper event) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessDELETED", "Entry: MCIID=" + this.getInstanceID());

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);
		stopSW_HelloWorldProcess_Working_Duration_for_Measure();
		stopSW_HelloWorldProcess_Working_Duration_for_KPI();
		stopSW_HelloWorldProcess_Elapsed_Duration_for_KPI();
		stopSW_HelloWorldProcess_Working_Duration();
		stopSW_HelloWorldProcess_Elapsed_Duration_for_Measure();
		stopSW_HelloWorldProcess_Elapsed_Duration();

		fireMapMap_12(situationList);
		fireMapMap_13(situationList);
		addTriggeredElement(situationList, this, T_HELLOWORLDPROCESS_TERMINATION_TRIGGER);

		triggerSitutations(situationList, terminateList);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessDELETED", "Exit: MCIID=" + this.getInstanceID());
	}

	public void onIE_HelloWorldProcessFAILING(EventWrapper event) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessFAILING", "Entry: MCIID=" + this.getInstanceID());

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);

		fireMapMap_14(situationList);

		triggerSitutations(situationList, terminateList);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessFAILING", "Exit: MCIID=" + this.getInstanceID());
	}

	public void onIE_HelloWorldProcessFAILED(EventWrapper event) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessFAILED", "Entry: MCIID=" + this.getInstanceID());

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);
		stopSW_HelloWorldProcess_Working_Duration_for_Measure();
		stopSW_HelloWorldProcess_Working_Duration_for_KPI();
		stopSW_HelloWorldProcess_Elapsed_Duration_for_KPI();
		stopSW_HelloWorldProcess_Working_Duration();
		stopSW_HelloWorldProcess_Elapsed_Duration_for_Measure();
		stopSW_HelloWorldProcess_Elapsed_Duration();

		fireMapMap_15(situationList);
		fireMapMap_16(situationList);
		addTriggeredElement(situationList, this, T_HELLOWORLDPROCESS_TERMINATION_TRIGGER);

		triggerSitutations(situationList, terminateList);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessFAILED", "Exit: MCIID=" + this.getInstanceID());
	}

	public void onIE_HelloWorldProcessCOMPENSATING(EventWrapper event) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessCOMPENSATING", "Entry: MCIID=" + this.getInstanceID());

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);

		fireMapMap_17(situationList);

		triggerSitutations(situationList, terminateList);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessCOMPENSATING", "Exit: MCIID=" + this.getInstanceID());
	}

	public void onIE_HelloWorldProcessCOMPENSATED(EventWrapper event) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessCOMPENSATED", "Entry: MCIID=" + this.getInstanceID());

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);
		stopSW_HelloWorldProcess_Working_Duration_for_Measure();
		stopSW_HelloWorldProcess_Working_Duration_for_KPI();
		stopSW_HelloWorldProcess_Elapsed_Duration_for_KPI();
		stopSW_HelloWorldProcess_Working_Duration();
		stopSW_HelloWorldProcess_Elapsed_Duration_for_Measure();
		stopSW_HelloWorldProcess_Elapsed_Duration();

		fireMapMap_18(situationList);
		fireMapMap_19(situationList);
		addTriggeredElement(situationList, this, T_HELLOWORLDPROCESS_TERMINATION_TRIGGER);

		triggerSitutations(situationList, terminateList);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessCOMPENSATED", "Exit: MCIID=" + this.getInstanceID());
	}

	public void onIE_HelloWorldProcessCOMPFAILED(EventWrapper event) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessCOMPFAILED", "Entry: MCIID=" + this.getInstanceID());

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);
		stopSW_HelloWorldProcess_Working_Duration_for_Measure();
		stopSW_HelloWorldProcess_Working_Duration_for_KPI();
		stopSW_HelloWorldProcess_Elapsed_Duration_for_KPI();
		stopSW_HelloWorldProcess_Working_Duration();
		stopSW_HelloWorldProcess_Elapsed_Duration_for_Measure();
		stopSW_HelloWorldProcess_Elapsed_Duration();

		fireMapMap_20(situationList);
		fireMapMap_21(situationList);
		addTriggeredElement(situationList, this, T_HELLOWORLDPROCESS_TERMINATION_TRIGGER);

		triggerSitutations(situationList, terminateList);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessCOMPFAILED", "Exit: MCIID=" + this.getInstanceID());
	}

	/**
	 * The CORRELATION and work-item handlers only set the event, run their single map and trigger
	 * what it collected. Stopwatches are untouched.
	 */
	public void onIE_HelloWorldProcessCORRELATION(EventWrapper event) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessCORRELATION", "Entry: MCIID=" + this.getInstanceID());

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);

		fireMapMap_22(situationList);

		triggerSitutations(situationList, terminateList);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessCORRELATION", "Exit: MCIID=" + this.getInstanceID());
	}

	public void onIE_HelloWorldProcessWI_CREATED(EventWrapper event) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessWI_CREATED", "Entry: MCIID=" + this.getInstanceID());

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);

		fireMapMap_23(situationList);

		triggerSitutations(situationList, terminateList);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessWI_CREATED", "Exit: MCIID=" + this.getInstanceID());
	}

	public void onIE_HelloWorldProcessWI_DELETED(EventWrapper event) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessWI_DELETED", "Entry: MCIID=" + this.getInstanceID());

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);

		fireMapMap_24(situationList);

		triggerSitutations(situationList, terminateList);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessWI_DELETED", "Exit: MCIID=" + this.getInstanceID());
	}

	public void onIE_HelloWorldProcessWI_TRANSFERRED(EventWrapper event) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessWI_TRANSFERRED", "Entry: MCIID=" + this.getInstanceID());

		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);

		fireMapMap_25(situationList);

		triggerSitutations(situationList, terminateList);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_HelloWorldProcessWI_TRANSFERRED", "Exit: MCIID=" + this.getInstanceID());
	}
}
