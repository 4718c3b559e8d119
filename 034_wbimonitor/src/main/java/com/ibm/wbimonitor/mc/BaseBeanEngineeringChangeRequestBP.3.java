/*
 * Copies an ID from the header of an incoming event into the EngineeringChangeRequestBP instance
 * ID metric of one monitoring context instance. Each onIE_ handler stores the event with
 * setCurrentEvent and runs one map: onIE_ReplyENTRY runs fireMapMap_178 and onIE_ReceiveENTRY runs
 * fireMapMap_179. Any Throwable from the map goes to MCExceptionHandler with a record of which map
 * and source path failed. The handler then passes its situation and terminate lists to
 * triggerSitutations and then terminateInstances. Each fireMapMap_ method reads ECSCurrentID or
 * ECSParentID from getCurrentEvent(), so it relies on the event having been set first.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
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
 * getCurrentEvent, setCurrentEvent, getConfig, the instance ID getters and the triggering methods
 * are not declared here, so they come from BaseMonitoringContext, the interface or a subclass.
 */
public abstract class BaseBeanEngineeringChangeRequestBP extends BaseMonitoringContext implements BaseEngineeringChangeRequestBP {

	/**
	 * One static logger is shared by every instance; the second argument names the resource bundle
	 * used to localize its messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanEngineeringChangeRequestBP", "com.ibm.wbimonitor.server.common.runtimeMessages");
	// Source class name for log records, suffixed with this bean's number
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanEngineeringChangeRequestBP:" + beanCount;

	/**
	 * Handles an incoming IE_ReplyENTRY event by running its instance ID map.
	 *
	 * @param event the incoming event.
	 * @param ret collects the processing result and any map errors.
	 */
	public void onIE_ReplyENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {


		// The level check skips building the entry message when FINER logging is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplyENTRY", "Entry: MCIID=" + getInstanceID());
		}
		// Fresh empty lists are made for each event, so nothing from an earlier event can be
		// triggered or terminated again.
		java.util.List<SituationReference> situationList = new java.util.ArrayList<SituationReference>();
		java.util.List<SituationReference> terminateList = new java.util.ArrayList<SituationReference>();

		// Must come before the map call, because fireMapMap_178 reads its value only through
		// getCurrentEvent().
		setCurrentEvent(event);

		// Only the instance ID map runs for this event, with the situation list passed in.
		try {
			fireMapMap_178(situationList);

		} catch (Throwable t) {
			// Throwable is caught so that Errors as well as exceptions are routed to the handler.
			// The record names the target metric's display name and ID, the failing map method,
			// and the source path ReplyENTRY/.../ECSParentID for the error report.
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "EngineeringChangeRequestBP Instance ID", "EngineeringChangeRequestBP_Instance_ID", "fireMapMap_178", "ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null);
			// Whether this rethrows is up to the shared handler; if it returns, the code below
			// still runs with whatever the map left in situationList.
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger , LOGGER_NAME);
		}

		// Runs even after a failed map. terminateInstances is called after triggerSitutations has
		// received terminateList, so the terminate list is acted on only after situations have
		// been triggered.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		// Not reached if the exception handler or either triggering call throws.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplyENTRY", "Exit: MCIID=" + getInstanceID());
		}

	}




	/**
	 * Handles an incoming IE_ReceiveENTRY event by running its instance ID map.
	 *
	 * @param event the incoming event.
	 * @param ret collects the processing result and any map errors.
	 */
	public void onIE_ReceiveENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {


		// Same flow as onIE_ReplyENTRY, but it fires fireMapMap_179 and reports ReceiveENTRY as
		// the source on failure.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveENTRY", "Entry: MCIID=" + getInstanceID());
		}
		java.util.List<SituationReference> situationList = new java.util.ArrayList<SituationReference>();
		java.util.List<SituationReference> terminateList = new java.util.ArrayList<SituationReference>();

		// Needed before the map, since fireMapMap_179 reads the event through getCurrentEvent().
		setCurrentEvent(event);

		try {
			fireMapMap_179(situationList);

		} catch (Throwable t) {
			// Differs from the reply handler only in the map method name and the ReceiveENTRY
			// source path in the error record.
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "EngineeringChangeRequestBP Instance ID", "EngineeringChangeRequestBP_Instance_ID", "fireMapMap_179", "ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger , LOGGER_NAME);
		}

		// As in the reply handler, situations are triggered before terminations, whether or not
		// the map succeeded.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveENTRY", "Exit: MCIID=" + getInstanceID());
		}

	}




	/**
	 * Sets the instance ID from the ECSCurrentID of the current event.
	 * @param situationList situations to trigger; not changed by this map.
	 */
	public void fireMapMap_151(List<SituationReference> situationList) throws OMRuntimeException {


		// Entry and exit traces here use getFrameworkInstanceID, while the onIE_ handlers use
		// getInstanceID.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_151(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}

				try {
					// getScalarValueOf evaluates the XPath against the current event, using the
					// model string as its second argument, and asks for a String result. The cast
					// and xsString_PreservingNull turn that result into the XsString stored in the
					// metric.
					XsString newValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
						    "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));

					// Logged before the setter runs, so the trace shows the read value even when
					// storing it fails.
					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_151(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
					}
					// The read value replaces the current instance ID.
					setM_EngineeringChangeRequestBP_Instance_ID(newValue);
				}  catch(Exception e) {
		
					// An OMRuntimeException is rethrown as is so it is not wrapped twice. Any
					// other Exception is wrapped, so callers only see OMRuntimeException. Errors
					// are not caught here and go straight up to the caller's Throwable catch.
					if (e instanceof OMRuntimeException) {
						throw (OMRuntimeException) e;
					} else {
						throw new OMRuntimeException(e);
					}
				}

		// Skipped when the try block throws, so a trace with an entry line and no exit line marks
		// a failed map.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_151(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	/**
	 * Sets the instance ID from the ECSCurrentID of the current event.
	 * @param situationList situations to trigger; not changed by this map.
	 */
	public void fireMapMap_147(List<SituationReference> situationList) throws OMRuntimeException {


		// Same body as fireMapMap_151: it reads ECSCurrentID from the current event and stores it
		// as the instance ID.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_147(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}

				try {
					// Same XPath and model argument as fireMapMap_151, so the two maps store the
					// same value for the same event.
					XsString newValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
						    "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));

					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_147(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
					}
					setM_EngineeringChangeRequestBP_Instance_ID(newValue);
				}  catch(Exception e) {
		
					// Wrapping rule as in fireMapMap_151: OMRuntimeException passes through and
					// other exceptions are wrapped.
					if (e instanceof OMRuntimeException) {
						throw (OMRuntimeException) e;
					} else {
						throw new OMRuntimeException(e);
					}
				}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_147(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	/**
	 * Sets the instance ID from the ECSParentID of the current event.
	 * @param situationList situations to trigger; not changed by this map.
	 */
	public void fireMapMap_160(List<SituationReference> situationList) throws OMRuntimeException {


		// Reads ECSParentID rather than ECSCurrentID; the rest of the body matches fireMapMap_151.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_160(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}

				try {
					// For an event whose header carries a parent ID, that parent ID becomes this
					// instance's ID.
					XsString newValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
						    "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));

					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_160(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
					}
					setM_EngineeringChangeRequestBP_Instance_ID(newValue);
				}  catch(Exception e) {
		
					if (e instanceof OMRuntimeException) {
						throw (OMRuntimeException) e;
					} else {
						throw new OMRuntimeException(e);
					}
				}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_160(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	/**
	 * Sets the instance ID from the ECSParentID of the current event.
	 * @param situationList situations to trigger; not changed by this map.
	 */
	public void fireMapMap_164(List<SituationReference> situationList) throws OMRuntimeException {


		// Identical to fireMapMap_160: ECSParentID is read and stored as the instance ID.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_164(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}

				try {
					XsString newValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
						    "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));

					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_164(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
					}
					// Replaces the instance ID with the parent ID read from the current event.
					setM_EngineeringChangeRequestBP_Instance_ID(newValue);
				}  catch(Exception e) {
		
					if (e instanceof OMRuntimeException) {
						throw (OMRuntimeException) e;
					} else {
						throw new OMRuntimeException(e);
					}
				}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_164(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	/**
	 * Sets the instance ID from the ECSParentID of the current event.
	 * @param situationList situations to trigger; not changed by this map.
	 */
	public void fireMapMap_170(List<SituationReference> situationList) throws OMRuntimeException {


		// Identical to fireMapMap_160; it reads ECSParentID from the current event.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_170(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}

				try {
					XsString newValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
						    "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));

					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_170(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
					}
					// As in the other ECSParentID maps, this overwrites the instance ID with the
					// event's parent ID.
					setM_EngineeringChangeRequestBP_Instance_ID(newValue);
				}  catch(Exception e) {
		
					if (e instanceof OMRuntimeException) {
						throw (OMRuntimeException) e;
					} else {
						throw new OMRuntimeException(e);
					}
				}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_170(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	/**
	 * Sets the instance ID from the ECSParentID of the current event.
	 * @param situationList situations to trigger; not changed by this map.
	 */
	public void fireMapMap_167(List<SituationReference> situationList) throws OMRuntimeException {


		// Identical to fireMapMap_160; the only differences are the name and the traced method
		// label.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_167(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}

				try {
					XsString newValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
						    "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));

					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_167(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
					}
					setM_EngineeringChangeRequestBP_Instance_ID(newValue);
				}  catch(Exception e) {
		
					if (e instanceof OMRuntimeException) {
						throw (OMRuntimeException) e;
					} else {
						throw new OMRuntimeException(e);
					}
				}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_167(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	/**
	 * Sets the instance ID from the ECSParentID of the current event.
	 * @param situationList situations to trigger; not changed by this map.
	 */
	public void fireMapMap_175(List<SituationReference> situationList) throws OMRuntimeException {


		// Identical to fireMapMap_160, reading ECSParentID.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_175(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}

				try {
					XsString newValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
						    "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));

					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_175(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
					}
					// A failure before this line leaves the stored instance ID unchanged.
					setM_EngineeringChangeRequestBP_Instance_ID(newValue);
				}  catch(Exception e) {
		
					if (e instanceof OMRuntimeException) {
						throw (OMRuntimeException) e;
					} else {
						throw new OMRuntimeException(e);
					}
				}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_175(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	/**
	 * Sets the instance ID from the ECSParentID of the current event.
	 * @param situationList situations to trigger; not changed by this map.
	 */
	public void fireMapMap_178(List<SituationReference> situationList) throws OMRuntimeException {


		// Called by onIE_ReplyENTRY; it reads ECSParentID from the reply event that the handler
		// has just set.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_178(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}

				try {
					XsString newValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
						    "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));

					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_178(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
					}
					// The instance ID becomes the reply event's parent ID.
					setM_EngineeringChangeRequestBP_Instance_ID(newValue);
				}  catch(Exception e) {
		
					// An exception thrown from here is caught by the Throwable handler in
					// onIE_ReplyENTRY, which reports the ReplyENTRY source path.
					if (e instanceof OMRuntimeException) {
						throw (OMRuntimeException) e;
					} else {
						throw new OMRuntimeException(e);
					}
				}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_178(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	/**
	 * Sets the instance ID from the ECSCurrentID of the current event.
	 * @param situationList situations to trigger; not changed by this map.
	 */
	public void fireMapMap_148(List<SituationReference> situationList) throws OMRuntimeException {


		// Same body as fireMapMap_151 and fireMapMap_147: it reads ECSCurrentID and not the parent
		// ID.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_148(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}

				try {
					XsString newValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
						    "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));

					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_148(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
					}
					// Stores the event's own current ID as the instance ID.
					setM_EngineeringChangeRequestBP_Instance_ID(newValue);
				}  catch(Exception e) {
		
					if (e instanceof OMRuntimeException) {
						throw (OMRuntimeException) e;
					} else {
						throw new OMRuntimeException(e);
					}
				}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_148(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	/**
	 * Sets the instance ID from the ECSParentID of the current event.
	 * @param situationList situations to trigger; not changed by this map.
	 */
	public void fireMapMap_179(List<SituationReference> situationList) throws OMRuntimeException {


		// Called by onIE_ReceiveENTRY; it reads ECSParentID from the receive event that the
		// handler has just set.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_179(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}

				try {
					XsString newValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
						    "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));

					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_179(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + newValue);
					}
					// The instance ID becomes the receive event's parent ID.
					setM_EngineeringChangeRequestBP_Instance_ID(newValue);
				}  catch(Exception e) {
		
					// An exception thrown from here reaches the Throwable catch in
					// onIE_ReceiveENTRY, which records the ReceiveENTRY source path.
					if (e instanceof OMRuntimeException) {
						throw (OMRuntimeException) e;
					} else {
						throw new OMRuntimeException(e);
					}
				}

		// The exit trace is written only when the map completes without an exception.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_179(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

}
