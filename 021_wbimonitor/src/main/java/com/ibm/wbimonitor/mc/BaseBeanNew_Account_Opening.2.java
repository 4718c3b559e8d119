/*
 * Routes each incoming event for one monitoring context instance of the account-opening model
 * through a fixed sequence of metric maps and stopwatch calls. Each onIE_ handler records the
 * event as the current event and runs its steps in order, collecting situation references in a
 * fresh list. It then triggers those situations and terminates whatever instances that step places
 * in the terminate list. Every map or stopwatch step has its own catch of Throwable that hands the
 * failure to MCExceptionHandler, so when the handler returns normally the later steps of the same
 * event still run.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract base that supplies the event handlers and fireMapMap_42. Handlers rely on
 * BaseMonitoringContext state, namely the current event, the config and the instance IDs, so they
 * act on this one instance.
 */
public abstract class BaseBeanNew_Account_Opening extends BaseMonitoringContext
		implements BaseNew_Account_Opening {

	/**
	 * The name of the logger object
	 */
	private String LOGGER_NAME="com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseBeanNew_Account_Opening:"+beanCount;

	/**
	 * The logger object.
	 */
	private static Logger logger=Logger.getLogger("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseBeanNew_Account_Opening", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Entry event of the submit-and-accept step: sets the instance ID metric, then the process
	 * metric, and finally fires any situations those maps queued.
	 */
	public void onIE_Submit_And_Accept_ArrangementENTRY(EventWrapper event,
			MCInstanceProcessingResult ret) throws OMRuntimeException {
		// The isLoggable guard skips building the entry string when FINER is off; every handler
		// and map uses the same pattern.
		if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Submit_And_Accept_ArrangementENTRY", "Entry: MCIID=" + getInstanceID());}
		List<SituationReference> situationList;
		List<SituationReference> terminateList;
		// Both lists are new for every event, so situations queued while handling one event are
		// never triggered again by the next.
		situationList=new ArrayList<SituationReference>();
		terminateList=new ArrayList<SituationReference>();
		// Must run before any map, because the maps read their input through getCurrentEvent.
		setCurrentEvent(event);

		try {// Mapping New_Account_Opening_Instance_ID
			fireMapMap_48(situationList);
		} catch (Throwable t){
			// Describes the failed map by display name, metric ID, map method and source
			// expression so the handler can report which one broke; it is attached to ret's
			// execution information.
			MapExecutionInformation executionInformation=new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "New Account Opening Instance ID", "New_Account_Opening_Instance_ID", "fireMapMap_48", "Submit_And_Accept_ArrangementENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null);
			// If this call returns instead of throwing, control falls through to the next map with
			// whatever metric values were already set.
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}


		try {// Mapping Submit_And_Arrangement_Process
			fireMapMap_49(situationList);
		} catch (Throwable t){
			MapExecutionInformation executionInformation=new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Submit And Arrangement Process", "Submit_And_Arrangement_Process", "fireMapMap_49", "Submit_And_Accept_ArrangementENTRY/BPELData/wbi:eventNature ", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}




		// Runs only after every map, so situations queued by any of them are included; it fills
		// terminateList, which terminateInstances then consumes, so this order must be kept.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Submit_And_Accept_ArrangementENTRY", "Exit: MCIID=" + getInstanceID());}
	}

	/**
	 * Exit event of the submit-and-accept step: stops the turnaround stopwatch started by
	 * onIE_Approval_Path_Initiated_Event, then runs four maps in a fixed order.
	 */
	public void onIE_Submit_And_Accept_ArrangementEXIT(EventWrapper event,
			MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Submit_And_Accept_ArrangementEXIT", "Entry: MCIID=" + getInstanceID());}
		List<SituationReference> situationList;
		List<SituationReference> terminateList;
		situationList=new ArrayList<SituationReference>();
		terminateList=new ArrayList<SituationReference>();
		setCurrentEvent(event);

		// The instance is used through its BaseNew_Account_Opening type so the stopwatch calls and
		// the static metadata are reached through that type.
		BaseNew_Account_Opening owner=this;

		// Stopwatch failures are recorded in a child result keyed by this instance's static
		// metadata, while map failures below go straight into ret.
		MCInstanceProcessingResult mcInstanceProcessingResult=ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
		try {// Invoking Turnaround_Time_Clock Stopwatch
			// Stopped before any map runs, so the recorded interval ends at the start of this
			// event's processing.
			owner.stopSW_Turnaround_Time_Clock();
		} catch (Throwable t){
			StopwatchExecutionInformation executionInformation=new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Turnaround Time Clock", "Turnaround_Time_Clock", "stopSW_Turnaround_Time_Clock", "STOP");
			MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {// Mapping Submit_And_Arrangement_Process
			fireMapMap_50(situationList);
		} catch (Throwable t){
			// The trailing space inside the source expression string is part of the recorded text
			// and is passed on as it stands.
			MapExecutionInformation executionInformation=new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Submit And Arrangement Process", "Submit_And_Arrangement_Process", "fireMapMap_50", "Submit_And_Accept_ArrangementEXIT/BPELData/wbi:eventNature ", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}


		// Accepted_OR_Rejected_Value is taken from the principal field of the event, as the
		// recorded source expression shows.
		try {// Mapping Accepted_OR_Rejected_Value
			fireMapMap_51(situationList);
		} catch (Throwable t){
			MapExecutionInformation executionInformation=new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Accepted OR Rejected Value", "Accepted_OR_Rejected_Value", "fireMapMap_51", "Submit_And_Accept_ArrangementEXIT/BPELData/bpc:principal", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}


		try {// Mapping Verification_Status
			fireMapMap_52(situationList);
		} catch (Throwable t){
			MapExecutionInformation executionInformation=new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Verification Status", "Verification_Status", "fireMapMap_52", "Submit_And_Accept_ArrangementEXIT/productArrangementExtn/bo4:lifecycleStatus ", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}


		// Comes after the Verification_Status map because its recorded expression reads that
		// metric. For example, "accepted" gives "Approved", "terminated" gives "Rejected", and any
		// other value, such as "open", gives "Pending Verification".
		try {// Mapping Application_Status
			fireMapMap_53(situationList);
		} catch (Throwable t){
			MapExecutionInformation executionInformation=new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Application Status", "Application_Status", "fireMapMap_53", "if (Verification_Status eq \"accepted\") then \"Approved\" else if (Verification_Status eq \"terminated\") then \"Rejected\" else \"Pending Verification\"", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}


		// Situations queued by any of the four maps above are triggered together here.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Submit_And_Accept_ArrangementEXIT", "Exit: MCIID=" + getInstanceID());}
	}

	/**
	 * Entry event of the activate step: it has the same shape as the submit entry handler but
	 * writes the activate process metric.
	 */
	public void onIE_Activate_ArrangementENTRY(EventWrapper event,
			MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Activate_ArrangementENTRY", "Entry: MCIID=" + getInstanceID());}
		List<SituationReference> situationList;
		List<SituationReference> terminateList;
		situationList=new ArrayList<SituationReference>();
		terminateList=new ArrayList<SituationReference>();
		setCurrentEvent(event);

		try {// Mapping New_Account_Opening_Instance_ID
			// The instance ID is mapped again from this event's WBISESSION_ID header, as the
			// recorded source expression shows, using a separate map method from the submit entry
			// handler.
			fireMapMap_54(situationList);
		} catch (Throwable t){
			MapExecutionInformation executionInformation=new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "New Account Opening Instance ID", "New_Account_Opening_Instance_ID", "fireMapMap_54", "Activate_ArrangementENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}


		try {// Mapping Activate_Arrangement_Process
			fireMapMap_55(situationList);
		} catch (Throwable t){
			MapExecutionInformation executionInformation=new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Activate Arrangement Process", "Activate_Arrangement_Process", "fireMapMap_55", "Activate_ArrangementENTRY/BPELData/wbi:eventNature ", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}




		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Activate_ArrangementENTRY", "Exit: MCIID=" + getInstanceID());}
	}

	/**
	 * Exit event of the activate step: updates the process metric and then the account number.
	 */
	public void onIE_Activate_ArrangementEXIT(EventWrapper event,
			MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Activate_ArrangementEXIT", "Entry: MCIID=" + getInstanceID());}
		List<SituationReference> situationList;
		List<SituationReference> terminateList;
		situationList=new ArrayList<SituationReference>();
		terminateList=new ArrayList<SituationReference>();
		setCurrentEvent(event);

		try {// Mapping Activate_Arrangement_Process
			fireMapMap_56(situationList);
		} catch (Throwable t){
			MapExecutionInformation executionInformation=new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Activate Arrangement Process", "Activate_Arrangement_Process", "fireMapMap_56", "Activate_ArrangementEXIT/BPELData/wbi:eventNature ", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}


		try {// Mapping Account_Number
			// Account_Number comes from the accountNumber field of the event, per the recorded
			// expression; if this map fails, the situation trigger below still runs.
			fireMapMap_57(situationList);
		} catch (Throwable t){
			MapExecutionInformation executionInformation=new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Account Number", "Account_Number", "fireMapMap_57", "Activate_ArrangementEXIT/FinSvcArrangementExtn/bo4:accountNumber ", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}




		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Activate_ArrangementEXIT", "Exit: MCIID=" + getInstanceID());}
	}

	/**
	 * Entry event of the notify step: maps the instance ID, the process metric and then the
	 * notification message text.
	 */
	public void onIE_Notify_CustomerENTRY(EventWrapper event,
			MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Notify_CustomerENTRY", "Entry: MCIID=" + getInstanceID());}
		List<SituationReference> situationList;
		List<SituationReference> terminateList;
		situationList=new ArrayList<SituationReference>();
		terminateList=new ArrayList<SituationReference>();
		setCurrentEvent(event);

		try {// Mapping New_Account_Opening_Instance_ID
			fireMapMap_58(situationList);
		} catch (Throwable t){
			MapExecutionInformation executionInformation=new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "New Account Opening Instance ID", "New_Account_Opening_Instance_ID", "fireMapMap_58", "Notify_CustomerENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}


		try {// Mapping Notify_Customer_Process
			fireMapMap_59(situationList);
		} catch (Throwable t){
			MapExecutionInformation executionInformation=new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Notify Customer Process", "Notify_Customer_Process", "fireMapMap_59", "Notify_CustomerENTRY/BPELData/wbi:eventNature ", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}


		// A failure here is reported under the notification_message metric and does not undo the
		// two maps already applied.
		try {// Mapping notification_message
			fireMapMap_60(situationList);
		} catch (Throwable t){
			MapExecutionInformation executionInformation=new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "notification message", "notification_message", "fireMapMap_60", "Notify_CustomerENTRY/CommunicationContentExtn1/bo8:message ", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}




		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Notify_CustomerENTRY", "Exit: MCIID=" + getInstanceID());}
	}

	/**
	 * Exit event of the notify step: after its single map it queues triggered element 2 of this
	 * instance before triggering.
	 */
	public void onIE_Notify_CustomerEXIT(EventWrapper event,
			MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Notify_CustomerEXIT", "Entry: MCIID=" + getInstanceID());}
		List<SituationReference> situationList;
		List<SituationReference> terminateList;
		situationList=new ArrayList<SituationReference>();
		terminateList=new ArrayList<SituationReference>();
		setCurrentEvent(event);

		try {// Mapping Notify_Customer_Process
			fireMapMap_61(situationList);
		} catch (Throwable t){
			MapExecutionInformation executionInformation=new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Notify Customer Process", "Notify_Customer_Process", "fireMapMap_61", "Notify_CustomerEXIT/BPELData/wbi:eventNature ", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}


		// Added after the map, so the queued element is present in situationList when
		// triggerSitutations runs.
		addTriggeredElement(situationList, this, 2, ret);
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Notify_CustomerEXIT", "Exit: MCIID=" + getInstanceID());}
	}

	/**
	 * Reply-exit event of the whole process: stops the process stopwatch and queues triggered
	 * element 0; it runs no maps.
	 */
	public void onIE_New_Account_OpeningReplyEXIT(EventWrapper event,
			MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_New_Account_OpeningReplyEXIT", "Entry: MCIID=" + getInstanceID());}
		List<SituationReference> situationList;
		List<SituationReference> terminateList;
		situationList=new ArrayList<SituationReference>();
		terminateList=new ArrayList<SituationReference>();
		setCurrentEvent(event);

		BaseNew_Account_Opening owner=this;

		// Same child-result lookup as in the submit exit handler, so stopwatch errors for this
		// instance are grouped together.
		MCInstanceProcessingResult mcInstanceProcessingResult=ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
		try {// Invoking Process_Time_Clock Stopwatch
			owner.stopSW_Process_Time_Clock();
		} catch (Throwable t){
			StopwatchExecutionInformation executionInformation=new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Process Time Clock", "Process_Time_Clock", "stopSW_Process_Time_Clock", "STOP");
			MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Queued only after the stopwatch step, so whether the stop succeeded or not, the trigger
		// is still added.
		addTriggeredElement(situationList, this, 0, ret);
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_New_Account_OpeningReplyEXIT", "Exit: MCIID=" + getInstanceID());}
	}

	/**
	 * Approval-path event: starts the turnaround stopwatch that
	 * onIE_Submit_And_Accept_ArrangementEXIT later stops, then queues triggered element 1.
	 */
	public void onIE_Approval_Path_Initiated_Event(EventWrapper event,
			MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Approval_Path_Initiated_Event", "Entry: MCIID=" + getInstanceID());}
		List<SituationReference> situationList;
		List<SituationReference> terminateList;
		situationList=new ArrayList<SituationReference>();
		terminateList=new ArrayList<SituationReference>();
		setCurrentEvent(event);

		BaseNew_Account_Opening owner=this;

		MCInstanceProcessingResult mcInstanceProcessingResult=ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
		try {// Invoking Turnaround_Time_Clock Stopwatch
			owner.startSW_Turnaround_Time_Clock();
		} catch (Throwable t){
			// The action string "START" distinguishes this failure from the "STOP" failures
			// recorded by the exit handlers for the same stopwatch.
			StopwatchExecutionInformation executionInformation=new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Turnaround Time Clock", "Turnaround_Time_Clock", "startSW_Turnaround_Time_Clock", "START");
			MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}

		addTriggeredElement(situationList, this, 1, ret);
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Approval_Path_Initiated_Event", "Exit: MCIID=" + getInstanceID());}
	}

    /**
     * Reads the WBISESSION_ID text of the current event's header and stores it as the instance ID
     * metric. It does not add to situationList.
     */
    public void fireMapMap_42(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_42(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());}

        // Queries the current event with the XPath expression and the model identifier string,
        // asks for a String result and wraps it in an XsString before assignment.
        try {XsString exprOutput=
        	XPathFunctionsAndOperators.xsString_PreservingNull
        	((String)getCurrentEvent().
        			getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
        		// At FINEST the new metric value is logged together with the framework instance
        		// ID.
        		if (logger.isLoggable(WsLevel.FINEST)){ logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_42(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);}
        		setM_New_Account_Opening_Instance_ID
        		(exprOutput);}
        catch(Exception e) {
        	// An OMRuntimeException is rethrown as it is so it is not wrapped twice; any other
        	// Exception is wrapped in a new OMRuntimeException. Errors are not caught here and
        	// reach the caller's Throwable handler unchanged.
        	if (e instanceof OMRuntimeException) {
        		throw (OMRuntimeException)e;
        	}
        	throw new OMRuntimeException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_42(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());}
    }

}
