/*
 * Routes the inbound events of one monitoring context instance through generated map methods. Each
 * onIE_ handler stores the event as current and runs its fireMapMap_N methods in a fixed order,
 * collecting situation references into a per-call list. It then passes that list to
 * triggerSitutations, which shares a second list with terminateInstances. A map that throws is
 * described by a MapExecutionInformation and given to MCExceptionHandler along with the caller's
 * result object ret, and the handler moves on to its next map. A static logger and a per-instance
 * logger name trace entry and exit at FINER.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.websphere.logging.WsLevel;
import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * Declared abstract, so only subclasses are instantiated. The handlers implement
 * BaseEngineeringChangeRequestBP and call helpers that are not declared in this body, such as
 * setCurrentEvent, getCurrentEvent, getConfig, getInstanceID, triggerSitutations and
 * terminateInstances.
 */
public abstract class BaseBeanEngineeringChangeRequestBP extends BaseMonitoringContext
		implements BaseEngineeringChangeRequestBP {

/*
** Inbound event handlers: each one runs the maps for its event, then triggers situations
** and terminates instances. A failing map is reported to the exception handler and the
** remaining maps still run.
*/
public void onIE_Invoke_Inquire_Vda_EcrENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
	// Used only as the method argument of the FINER trace records, so it must match the handler's
	// own name for the traces to line up.
	final String METHOD_NAME = "onIE_Invoke_Inquire_Vda_EcrENTRY";

	// The isLoggable guard skips building the "Entry: MCIID=" string when FINER tracing is off;
	// every handler wraps both its entry and exit traces this way.
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + getInstanceID());
	}
	
	// Both lists are created fresh on each call, so situation references gathered for one event
	// never leak into the handling of the next.
	java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
	java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();

	// This must run before any map, because every catch block reads the event back through
	// getCurrentEvent so that a failure report names the event being handled.
	setCurrentEvent(event);
	

	// Each map has its own try block. If fireMapMap_160 throws, fireMapMap_161 still runs, and the
	// situation references added so far are still triggered below.
	try {
		fireMapMap_160(situationList);
	} catch (Throwable t) {
		// The arguments are, in order: the instance's execution information taken from ret, the
		// display name, the identifier form of the target, the name of the failing map method, and
		// the source expression text. For fireMapMap_160 this reports target
		// EngineeringChangeRequestBP_Instance_ID, read from the event header's ECSParentID.
		MapExecutionInformation executionInformation= new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"EngineeringChangeRequestBP Instance ID","EngineeringChangeRequestBP_Instance_ID","fireMapMap_160","Invoke_Inquire_Vda_EcrENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null);
		// Catches Throwable, so Errors as well as exceptions reach the handler. Passing ret lets
		// the handler record the failure in the result the caller gets back.
		MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(),  logger, LOGGER_NAME);
	}


	try {
		// Runs only after the instance ID map has finished or failed, because the calls are
		// sequential. It fills Submitter_Name from the first Person's Name in the event container.
		fireMapMap_161(situationList);
	} catch (Throwable t) {
		MapExecutionInformation executionInformation= new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Submitter Name","Submitter_Name","fireMapMap_161","Invoke_Inquire_Vda_EcrENTRY/container/bo4:Person[1]/bo4:Name",null);
		MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(),  logger, LOGGER_NAME);
	}

	// Situations fire only after all of this event's maps have run. terminateList is filled only
	// by this call, and terminateInstances reads it right afterwards, so the two calls must stay
	// in this order.
	triggerSitutations(situationList, terminateList);
	terminateInstances(terminateList);


	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID=" + getInstanceID());
	}
}

/**
 * Both maps of this exit event read the same serviceStatus field. One writes it to Status and the
 * other to Inquired_Status, so one inquiry reply updates two targets.
 */
public void onIE_Invoke_Inquire_Vda_EcrEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
	final String METHOD_NAME = "onIE_Invoke_Inquire_Vda_EcrEXIT";

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + getInstanceID());
	}
	
	java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
	java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();

	setCurrentEvent(event);
	

	try {
		// A failure here is reported with target Status and does not stop fireMapMap_163 from
		// setting Inquired_Status.
		fireMapMap_162(situationList);
	} catch (Throwable t) {
		MapExecutionInformation executionInformation= new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Status","Status","fireMapMap_162","Invoke_Inquire_Vda_EcrEXIT/serviceStatus",null);
		MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(),  logger, LOGGER_NAME);
	}


	try {
		fireMapMap_163(situationList);
	} catch (Throwable t) {
		MapExecutionInformation executionInformation= new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Inquired Status","Inquired_Status","fireMapMap_163","Invoke_Inquire_Vda_EcrEXIT/serviceStatus",null);
		MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(),  logger, LOGGER_NAME);
	}

	triggerSitutations(situationList, terminateList);
	terminateInstances(terminateList);


	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID=" + getInstanceID());
	}
}

/**
 * Runs a single map, which copies the event header's ECSParentID into the instance ID target. The
 * situation and termination steps still run even if that map fails.
 */
public void onIE_Create_Vda_EcrENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
	final String METHOD_NAME = "onIE_Create_Vda_EcrENTRY";

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + getInstanceID());
	}
	
	java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
	java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();

	setCurrentEvent(event);
	

	try {
		fireMapMap_164(situationList);
	} catch (Throwable t) {
		MapExecutionInformation executionInformation= new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"EngineeringChangeRequestBP Instance ID","EngineeringChangeRequestBP_Instance_ID","fireMapMap_164","Create_Vda_EcrENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null);
		MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(),  logger, LOGGER_NAME);
	}

	triggerSitutations(situationList, terminateList);
	terminateInstances(terminateList);


	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID=" + getInstanceID());
	}
}

/**
 * Like the inquiry exit handler, it sends serviceStatus to two targets: Status and Created_Status.
 */
public void onIE_Create_Vda_EcrEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
	final String METHOD_NAME = "onIE_Create_Vda_EcrEXIT";

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + getInstanceID());
	}
	
	java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
	java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();

	setCurrentEvent(event);
	

	try {
		fireMapMap_165(situationList);
	} catch (Throwable t) {
		MapExecutionInformation executionInformation= new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Status","Status","fireMapMap_165","Create_Vda_EcrEXIT/serviceStatus",null);
		MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(),  logger, LOGGER_NAME);
	}


	try {
		// Reads the same serviceStatus expression as fireMapMap_165, so if the field is bad, both
		// failures are reported, one for each target.
		fireMapMap_166(situationList);
	} catch (Throwable t) {
		MapExecutionInformation executionInformation= new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Created Status","Created_Status","fireMapMap_166","Create_Vda_EcrEXIT/serviceStatus",null);
		MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(),  logger, LOGGER_NAME);
	}

	triggerSitutations(situationList, terminateList);
	terminateInstances(terminateList);


	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID=" + getInstanceID());
	}
}

/**
 * Only the instance ID map runs for this entry event, using the Analyse event's ECSParentID path.
 */
public void onIE_Analyse_Vda_EcrENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
	final String METHOD_NAME = "onIE_Analyse_Vda_EcrENTRY";

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + getInstanceID());
	}
	
	java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
	java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();

	setCurrentEvent(event);
	

	try {
		fireMapMap_167(situationList);
	} catch (Throwable t) {
		MapExecutionInformation executionInformation= new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"EngineeringChangeRequestBP Instance ID","EngineeringChangeRequestBP_Instance_ID","fireMapMap_167","Analyse_Vda_EcrENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null);
		MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(),  logger, LOGGER_NAME);
	}

	triggerSitutations(situationList, terminateList);
	terminateInstances(terminateList);


	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID=" + getInstanceID());
	}
}

/**
 * Sends serviceStatus to both Status and Analyzed_Status, each in its own try block.
 */
public void onIE_Analyse_Vda_EcrEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
	final String METHOD_NAME = "onIE_Analyse_Vda_EcrEXIT";

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + getInstanceID());
	}
	
	java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
	java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();

	setCurrentEvent(event);
	

	try {
		fireMapMap_168(situationList);
	} catch (Throwable t) {
		MapExecutionInformation executionInformation= new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Status","Status","fireMapMap_168","Analyse_Vda_EcrEXIT/serviceStatus",null);
		MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(),  logger, LOGGER_NAME);
	}


	try {
		fireMapMap_169(situationList);
	} catch (Throwable t) {
		MapExecutionInformation executionInformation= new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Analyzed Status","Analyzed_Status","fireMapMap_169","Analyse_Vda_EcrEXIT/serviceStatus",null);
		MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(),  logger, LOGGER_NAME);
	}

	triggerSitutations(situationList, terminateList);
	terminateInstances(terminateList);


	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID=" + getInstanceID());
	}
}

/**
 * Runs three maps in order: the instance ID, then Cost, then CostValue. Both cost maps evaluate
 * the same fetch over the serialized first CostInformation of the first EcrId, so one bad cost
 * payload can produce two failure reports.
 */
public void onIE_Invoke_Comment_Vda_EcrENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
	final String METHOD_NAME = "onIE_Invoke_Comment_Vda_EcrENTRY";

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + getInstanceID());
	}
	
	java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
	java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();

	setCurrentEvent(event);
	

	try {
		fireMapMap_170(situationList);
	} catch (Throwable t) {
		MapExecutionInformation executionInformation= new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"EngineeringChangeRequestBP Instance ID","EngineeringChangeRequestBP_Instance_ID","fireMapMap_170","Invoke_Comment_Vda_EcrENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null);
		MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(),  logger, LOGGER_NAME);
	}


	try {
		// The expression in the failure report prefixes "$" to the fetched cost with fn:concat, so
		// Cost holds text. CostValue below holds the same fetch without the prefix.
		fireMapMap_171(situationList);
	} catch (Throwable t) {
		MapExecutionInformation executionInformation= new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Cost","Cost","fireMapMap_171","fn:concat(\"$\",xs:string(xst:FetchingCostFromDataObject(wbm:serialize(Invoke_Comment_Vda_EcrENTRY/container/bo7:EcrId[1]/bo7:EcrGeneralDetail/bo7:CostInformation[1]))))",null);
		MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(),  logger, LOGGER_NAME);
	}


	try {
		// Runs even when fireMapMap_171 has failed, because each map call is caught on its own.
		fireMapMap_172(situationList);
	} catch (Throwable t) {
		MapExecutionInformation executionInformation= new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"CostValue","CostValue","fireMapMap_172","xst:FetchingCostFromDataObject(wbm:serialize(Invoke_Comment_Vda_EcrENTRY/container/bo7:EcrId[1]/bo7:EcrGeneralDetail/bo7:CostInformation[1]))",null);
		MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(),  logger, LOGGER_NAME);
	}

	triggerSitutations(situationList, terminateList);
	terminateInstances(terminateList);


	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID=" + getInstanceID());
	}
}

/**
 * After its two status maps, this is one of three handlers that also calls addTriggeredElement
 * before firing situations.
 */
public void onIE_Invoke_Comment_Vda_EcrEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
	final String METHOD_NAME = "onIE_Invoke_Comment_Vda_EcrEXIT";

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + getInstanceID());
	}
	
	java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
	java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();

	setCurrentEvent(event);
	

	try {
		fireMapMap_173(situationList);
	} catch (Throwable t) {
		MapExecutionInformation executionInformation= new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Status","Status","fireMapMap_173","Invoke_Comment_Vda_EcrEXIT/serviceStatus",null);
		MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(),  logger, LOGGER_NAME);
	}


	try {
		// Sets Commented_Status from the same serviceStatus field that fireMapMap_173 wrote to
		// Status.
		fireMapMap_174(situationList);
	} catch (Throwable t) {
		MapExecutionInformation executionInformation= new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Commented Status","Commented_Status","fireMapMap_174","Invoke_Comment_Vda_EcrEXIT/serviceStatus",null);
		MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(),  logger, LOGGER_NAME);
	}

	// Placed after both maps and before triggerSitutations, so the added element joins the
	// situation references the maps collected and fires with them. The constant 4 and ret are
	// passed through unchanged.
	addTriggeredElement(situationList, this, 4, ret);

	triggerSitutations(situationList, terminateList);
	terminateInstances(terminateList);


	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID=" + getInstanceID());
	}
}

/**
 * Runs one map for the instance ID, then adds a triggered element with the constant 5 before
 * situations fire.
 */
public void onIE_Approve_Vda_EcrENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
	final String METHOD_NAME = "onIE_Approve_Vda_EcrENTRY";

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + getInstanceID());
	}
	
	java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
	java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();

	setCurrentEvent(event);
	

	try {
		fireMapMap_175(situationList);
	} catch (Throwable t) {
		MapExecutionInformation executionInformation= new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"EngineeringChangeRequestBP Instance ID","EngineeringChangeRequestBP_Instance_ID","fireMapMap_175","Approve_Vda_EcrENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null);
		MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(),  logger, LOGGER_NAME);
	}


	// The element is added whether or not fireMapMap_175 succeeded, since a map failure is caught
	// above and does not return early.
	addTriggeredElement(situationList, this, 5, ret);

	triggerSitutations(situationList, terminateList);
	terminateInstances(terminateList);


	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID=" + getInstanceID());
	}
}

/**
 * Sends serviceStatus to both Status and Approved_Status. It adds no triggered element, unlike the
 * approve entry handler.
 */
public void onIE_Approve_Vda_EcrEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
	final String METHOD_NAME = "onIE_Approve_Vda_EcrEXIT";

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + getInstanceID());
	}
	
	java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
	java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();

	setCurrentEvent(event);
	

	try {
		fireMapMap_176(situationList);
	} catch (Throwable t) {
		MapExecutionInformation executionInformation= new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Status","Status","fireMapMap_176","Approve_Vda_EcrEXIT/serviceStatus",null);
		MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(),  logger, LOGGER_NAME);
	}


	try {
		fireMapMap_177(situationList);
	} catch (Throwable t) {
		MapExecutionInformation executionInformation= new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Approved Status","Approved_Status","fireMapMap_177","Approve_Vda_EcrEXIT/serviceStatus",null);
		MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(),  logger, LOGGER_NAME);
	}

	triggerSitutations(situationList, terminateList);
	terminateInstances(terminateList);


	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID=" + getInstanceID());
	}
}

/**
 * Runs no maps at all. It only records the event as current and adds one triggered element, with
 * the constant 2.
 */
public void onIE_ReplyEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
	final String METHOD_NAME = "onIE_ReplyEXIT";

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + getInstanceID());
	}
	
	java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
	java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();

	// Still needed even without maps, because later steps may read the current event, and the
	// entry and exit traces bracket this update.
	setCurrentEvent(event);
	

	// situationList starts empty here, so the only reference passed to triggerSitutations is the
	// one this call adds.
	addTriggeredElement(situationList, this, 2, ret);

	triggerSitutations(situationList, terminateList);
	terminateInstances(terminateList);


	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID=" + getInstanceID());
	}
}

/**
 * Static, so every instance shares one Logger. The second argument of Logger.getLogger names the
 * resource bundle used to localize messages logged by key.
 */
private static Logger logger=Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanEngineeringChangeRequestBP","com.ibm.wbimonitor.server.common.runtimeMessages");
/**
 * An instance field, evaluated once per object during construction after the superclass
 * constructor has run. It appends beanCount as read at that moment, so trace records from
 * different bean instances carry distinct source-class names.
 */
private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanEngineeringChangeRequestBP:"+ beanCount;
}
