/*
 * Routes process entry and exit events to this monitoring context's generated map logic. Each
 * public handler stores the event as the current event and runs its map, two maps for the
 * Decompose Resource Orders exit. The maps may add situation references to a list made fresh for
 * that call, and the handler then triggers those situations and terminates whatever the situation
 * step puts in a second list. Any Throwable from a map is caught and passed to MCExceptionHandler
 * together with a MapExecutionInformation naming the element, the map method and the event path,
 * so the later steps still run if that handler returns normally. The handlers share only the
 * inherited current-event state and one static logger, and each call builds its own lists.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Base class for bean model context extension java bean
 * for <b>Dynamic Order Fulfillment MM/MC</b> model context
 *
 */
public abstract class BaseBeanDynamic_Order_Fulfillment extends BaseMonitoringContext implements BaseDynamic_Order_Fulfillment {

	/**
	 * Evaluated once per instance when the field initializer runs, so it holds beanCount as it
	 * stands when this object is built. Every logp call and every exception handler call uses it
	 * as the source class name, so each trace line carries that suffix.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseBeanDynamic_Order_Fulfillment:"+beanCount;
	/**
	 * Static, so all instances share one logger. The second argument is a resource bundle name,
	 * which java.util.logging uses to look up localised text for messages logged by key.
	 */
	private static Logger logger= Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseBeanDynamic_Order_Fulfillment","com.ibm.wbimonitor.server.common.runtimeMessages");

    /***
     * entry event for model element '"Close Service Order Process" process'
     */

    public void onIE_Close_Service_OrderENTRY( EventWrapper event,MCInstanceProcessingResult ret) throws OMRuntimeException {
        // The isLoggable guard means the entry message is built only when FINER tracing is
        // enabled; that message concatenates the result of getInstanceID.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Close_Service_OrderENTRY", "Entry: MCIID="+getInstanceID());
		}
        // Both lists are created for each call, so references raised by one event cannot leak into
        // the handling of the next. situationList receives what the map fires. terminateList is
        // handed only to triggerSitutations and then terminateInstances, so anything in it comes
        // from the situation step.
        java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
		java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();
		// This must run before the map. The catch block reads the event back through
		// getCurrentEvent, and the map runs with this event as the current one.
		setCurrentEvent(event);
		
		// Catching Throwable rather than Exception means even an Error inside the map does not
		// skip the situation and termination steps, unless the handler itself throws.
		try {
			fireMapMap_22(situationList);
		} catch( Throwable t ) {
			// Tells the handler where the failure happened: the element display name, the element
			// identifier, the failing map method and the event path the map works on. The final
			// argument is null in every handler in this class.
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(), 
					"Close Service Order Process",
					"Close_Service_Order_Process",
					"fireMapMap_22",
					"Close_Service_OrderENTRY/BPELData/wbi:eventNature ",
					null );
			// Handle it              
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		
        // This runs even after a map failure, using whatever references the map added before it
        // failed. If the map added none, the list reaches triggerSitutations empty.
        triggerSitutations(situationList,terminateList);
		
        // This must follow triggerSitutations, because terminateList can only be filled by that
        // call. Reversing the two would pass terminateInstances a list that is always empty.
        terminateInstances(terminateList);
		
        if (logger.isLoggable(WsLevel.FINER)) {
            // The exit trace is skipped if any earlier step throws. A missing Exit line after an
            // Entry line for the same MCIID therefore means the handler left early.
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Close_Service_OrderENTRY", "Exit: MCIID="+getInstanceID());
		}
    }

    /***
     * exit event for model element '"Close Service Order Process" process'
     */

    public void onIE_Close_Service_OrderEXIT( EventWrapper event,MCInstanceProcessingResult ret) throws OMRuntimeException {
        // Same steps as the entry handler above; only the map method and the event path reported
        // on failure differ.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Close_Service_OrderEXIT", "Entry: MCIID="+getInstanceID());
		}
        java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
		java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();
		// The event is set before the map runs, so fireMapMap_23 and the failure report both see
		// this exit event and not the previous entry event.
		setCurrentEvent(event);
		
		try {
			fireMapMap_23(situationList);
		} catch( Throwable t ) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(), 
					"Close Service Order Process",
					"Close_Service_Order_Process",
					"fireMapMap_23",
					"Close_Service_OrderEXIT/BPELData/wbi:eventNature ",
					null );
			// Handle it              
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		
        // Situations raised by the exit map are triggered in this same call and are not queued for
        // a later event.
        triggerSitutations(situationList,terminateList);
		
        terminateInstances(terminateList);
		
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Close_Service_OrderEXIT", "Exit: MCIID="+getInstanceID());
		}
    }

    /***
     * entry event for model element '"Decompose Resource Orders Process" process'
     */

    public void onIE_Decompose_Resource_OrdersENTRY( EventWrapper event,MCInstanceProcessingResult ret) throws OMRuntimeException {
        // The handlers below repeat the entry handler's sequence; for each one the map method and
        // the element names sent to the exception handler are the only changes.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Decompose_Resource_OrdersENTRY", "Entry: MCIID="+getInstanceID());
		}
        java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
		java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();
		setCurrentEvent(event);
		
		try {
			// A failure in fireMapMap_24 is handled in the catch block, and the method still goes
			// on to trigger situations.
			fireMapMap_24(situationList);
		} catch( Throwable t ) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(), 
					"Decompose Resource Orders Process",
					"Decompose_Resource_Orders_Process",
					"fireMapMap_24",
					"Decompose_Resource_OrdersENTRY/BPELData/wbi:eventNature ",
					null );
			// Handle it              
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		
        triggerSitutations(situationList,terminateList);
		
        terminateInstances(terminateList);
		
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Decompose_Resource_OrdersENTRY", "Exit: MCIID="+getInstanceID());
		}
    }

    /***
     * exit event for model element '"Decompose Resource Orders Process" process'
     */

    public void onIE_Decompose_Resource_OrdersEXIT( EventWrapper event,MCInstanceProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Decompose_Resource_OrdersEXIT", "Entry: MCIID="+getInstanceID());
		}
        // Both maps in this handler add to this single situationList, so triggerSitutations sees
        // the references from both maps together.
        java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
		java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();
		// One setCurrentEvent call serves both maps. Each map and each failure report see the same
		// exit event.
		setCurrentEvent(event);
		
		try {
			// The first of two maps. Its position ahead of fireMapMap_26 decides the order in
			// which their references appear in situationList.
			fireMapMap_25(situationList);
		} catch( Throwable t ) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(), 
					"Decompose Service Orders Process",
					"Decompose_Service_Orders_Process",
					"fireMapMap_25",
					"Decompose_Resource_OrdersEXIT/BPELData/wbi:eventNature ",
					null );
			// Handle it              
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		
		
		// This separate try block means a failure in fireMapMap_25 does not stop fireMapMap_26
		// from running. Each map's failure gets its own report, with its own map method name.
		try {
			fireMapMap_26(situationList);
		} catch( Throwable t ) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(), 
					"Decompose Resource Orders Process",
					"Decompose_Resource_Orders_Process",
					"fireMapMap_26",
					"Decompose_Resource_OrdersEXIT/BPELData/wbi:eventNature ",
					null );
			// Handle it              
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		
        // Among the handlers here, only this one calls addTriggeredElement. It runs after both
        // maps and before situations are triggered, and receives the shared situationList, this
        // context, the constant 4 and the result object ret.
        addTriggeredElement(situationList,this, 4, ret);
		
        // This call now also sees whatever addTriggeredElement did to situationList, so moving it
        // above that call would change what gets triggered.
        triggerSitutations(situationList,terminateList);
		
        terminateInstances(terminateList);
		
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Decompose_Resource_OrdersEXIT", "Exit: MCIID="+getInstanceID());
		}
    }

    /***
     * entry event for model element '"Track & Manage Resource Provisioning Process" process'
     */

    public void onIE_Track__X0026__Manage_Resource_ProvisioningENTRY( EventWrapper event,MCInstanceProcessingResult ret) throws OMRuntimeException {
        // This entry handler goes back to the single-map pattern: trace, fresh lists, set the
        // event, run one map, trigger, terminate, trace.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Track__X0026__Manage_Resource_ProvisioningENTRY", "Entry: MCIID="+getInstanceID());
		}
        java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
		java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();
		setCurrentEvent(event);
		
		try {
			// The reported identifier uses "And" where the display name has an ampersand, while
			// the event path keeps its escaped form; each string is passed as written.
			fireMapMap_27(situationList);
		} catch( Throwable t ) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(), 
					"Track & Manage Resource Provisioning Process",
					"Track_And_Manage_Resource_Provisioning_Process",
					"fireMapMap_27",
					"Track__x0026__Manage_Resource_ProvisioningENTRY/BPELData/wbi:eventNature ",
					null );
			// Handle it              
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		
        // The list reaching this call holds only the references fireMapMap_27 added.
        triggerSitutations(situationList,terminateList);
		
        terminateInstances(terminateList);
		
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Track__X0026__Manage_Resource_ProvisioningENTRY", "Exit: MCIID="+getInstanceID());
		}
    }

    /***
     * exit event for model element '"Track & Manage Resource Provisioning Process" process'
     */

    public void onIE_Track__X0026__Manage_Resource_ProvisioningEXIT( EventWrapper event,MCInstanceProcessingResult ret) throws OMRuntimeException {
        // This exit handler mirrors its entry handler with fireMapMap_28. Unlike some other paths
        // here, its reported event path has no trailing space.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Track__X0026__Manage_Resource_ProvisioningEXIT", "Entry: MCIID="+getInstanceID());
		}
        java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
		java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();
		setCurrentEvent(event);
		
		try {
			// A failure here is reported against the exit event path; it does not stop the
			// situation step that follows.
			fireMapMap_28(situationList);
		} catch( Throwable t ) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(), 
					"Track & Manage Resource Provisioning Process",
					"Track_And_Manage_Resource_Provisioning_Process",
					"fireMapMap_28",
					"Track__x0026__Manage_Resource_ProvisioningEXIT/BPELData/wbi:eventNature",
					null );
			// Handle it              
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		
        // The lists were created in this call, so nothing left over from the matching entry
        // handler is triggered again here.
        triggerSitutations(situationList,terminateList);
		
        terminateInstances(terminateList);
		
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Track__X0026__Manage_Resource_ProvisioningEXIT", "Exit: MCIID="+getInstanceID());
		}
    }

    /***
     * entry event for model element '"Close Resource Order Process" process'
     */

    public void onIE_Close_Resource_OrderENTRY( EventWrapper event,MCInstanceProcessingResult ret) throws OMRuntimeException {
        // This entry handler runs fireMapMap_29, with the same error isolation and ordering as the
        // handlers above.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Close_Resource_OrderENTRY", "Entry: MCIID="+getInstanceID());
		}
        java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
		java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();
		setCurrentEvent(event);
		
		try {
			// A map failure is reported under the Close Resource Order Process element names.
			fireMapMap_29(situationList);
		} catch( Throwable t ) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(), 
					"Close Resource Order Process",
					"Close_Resource_Order_Process",
					"fireMapMap_29",
					"Close_Resource_OrderENTRY/BPELData/wbi:eventNature ",
					null );
			// Handle it              
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		
        triggerSitutations(situationList,terminateList);
		
        // Termination comes last, after all situations for this event have been triggered.
        terminateInstances(terminateList);
		
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Close_Resource_OrderENTRY", "Exit: MCIID="+getInstanceID());
		}
    }

    /***
     * exit event for model element '"Close Resource Order Process" process'
     */

    public void onIE_Close_Resource_OrderEXIT( EventWrapper event,MCInstanceProcessingResult ret) throws OMRuntimeException {
        // This exit handler runs fireMapMap_30; apart from that map and the exit event path, it is
        // identical to its entry handler.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Close_Resource_OrderEXIT", "Entry: MCIID="+getInstanceID());
		}
        java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
		java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();
		setCurrentEvent(event);
		
		try {
			// Any Throwable from this map is caught below so that the rest of the event processing
			// continues.
			fireMapMap_30(situationList);
		} catch( Throwable t ) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(), 
					"Close Resource Order Process",
					"Close_Resource_Order_Process",
					"fireMapMap_30",
					"Close_Resource_OrderEXIT/BPELData/wbi:eventNature ",
					null );
			// Handle it              
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		
        triggerSitutations(situationList,terminateList);
		
        terminateInstances(terminateList);
		
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Close_Resource_OrderEXIT", "Exit: MCIID="+getInstanceID());
		}
    }

    /***
     * entry event for model element '"Decompose Supplier Partner Orders" process'
     */

    public void onIE_Decompose_SupplierPartner_OrdersENTRY( EventWrapper event,MCInstanceProcessingResult ret) throws OMRuntimeException {
        // This entry handler runs fireMapMap_31. The element names reported on failure carry no
        // hyphen, but the event path does.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Decompose_SupplierPartner_OrdersENTRY", "Entry: MCIID="+getInstanceID());
		}
        java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
		java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();
		setCurrentEvent(event);
		
		try {
			fireMapMap_31(situationList);
		} catch( Throwable t ) {
			// The event path keeps the hyphenated element spelling, unlike the method name,
			// because a Java identifier cannot contain a hyphen.
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(), 
					"Decompose Supplier Partner Orders",
					"Decompose_Supplier_Partner_Orders",
					"fireMapMap_31",
					"Decompose_Supplier-Partner_OrdersENTRY/BPELData/wbi:eventNature ",
					null );
			// Handle it              
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		
        // The situations triggered here come only from fireMapMap_31 for this one event.
        triggerSitutations(situationList,terminateList);
		
        terminateInstances(terminateList);
		
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Decompose_SupplierPartner_OrdersENTRY", "Exit: MCIID="+getInstanceID());
		}
    }

    /***
     * exit event for model element '"Decompose Supplier Partner Orders" process'
     */

    public void onIE_Decompose_SupplierPartner_OrdersEXIT( EventWrapper event,MCInstanceProcessingResult ret) throws OMRuntimeException {
        // This exit handler runs fireMapMap_32 and reports failures with the same hyphenated event
        // path form as its entry handler.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Decompose_SupplierPartner_OrdersEXIT", "Entry: MCIID="+getInstanceID());
		}
        java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
		java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();
		setCurrentEvent(event);
		
		try {
			fireMapMap_32(situationList);
		} catch( Throwable t ) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(), 
					"Decompose Supplier Partner Orders",
					"Decompose_Supplier_Partner_Orders",
					"fireMapMap_32",
					"Decompose_Supplier-Partner_OrdersEXIT/BPELData/wbi:eventNature ",
					null );
			// Handle it              
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		
        // Because terminateList can only be filled here, termination for this event depends only
        // on what triggerSitutations decides.
        triggerSitutations(situationList,terminateList);
		
        terminateInstances(terminateList);
		
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Decompose_SupplierPartner_OrdersEXIT", "Exit: MCIID="+getInstanceID());
		}
    }

    /***
     * entry event for model element '"Track & Manage SP Requisition Process" process'
     */

    public void onIE_Track__X0026__Manage_SP_RequisitionENTRY( EventWrapper event,MCInstanceProcessingResult ret) throws OMRuntimeException {
        // This entry handler runs fireMapMap_33. Its reported names follow the same ampersand
        // handling as the resource provisioning handlers.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Track__X0026__Manage_SP_RequisitionENTRY", "Entry: MCIID="+getInstanceID());
		}
        java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
		java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();
		setCurrentEvent(event);
		
		try {
			// If this map fails, the references it added before the failure stay in situationList
			// and are still triggered.
			fireMapMap_33(situationList);
		} catch( Throwable t ) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(), 
					"Track & Manage SP Requisition Process",
					"Track_And_Manage_SP_Requisition_Process",
					"fireMapMap_33",
					"Track__x0026__Manage_SP_RequisitionENTRY/BPELData/wbi:eventNature ",
					null );
			// Handle it              
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		
        triggerSitutations(situationList,terminateList);
		
        terminateInstances(terminateList);
		
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Track__X0026__Manage_SP_RequisitionENTRY", "Exit: MCIID="+getInstanceID());
		}
    }

    /***
     * exit event for model element '"Track & Manage SP Requisition Process" process'
     */

    public void onIE_Track__X0026__Manage_SP_RequisitionEXIT( EventWrapper event,MCInstanceProcessingResult ret) throws OMRuntimeException {
        // This exit handler runs fireMapMap_34 and otherwise repeats its entry handler's steps in
        // the same order.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Track__X0026__Manage_SP_RequisitionEXIT", "Entry: MCIID="+getInstanceID());
		}
        java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
		java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();
		setCurrentEvent(event);
		
		try {
			// The failure report names this map and the exit event path, which keeps a failure
			// here apart from one in fireMapMap_33.
			fireMapMap_34(situationList);
		} catch( Throwable t ) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(), 
					"Track & Manage SP Requisition Process",
					"Track_And_Manage_SP_Requisition_Process",
					"fireMapMap_34",
					"Track__x0026__Manage_SP_RequisitionEXIT/BPELData/wbi:eventNature ",
					null );
			// Handle it              
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		
        triggerSitutations(situationList,terminateList);
		
        // As in every handler here, termination runs only after triggering, with the list that
        // triggerSitutations received.
        terminateInstances(terminateList);
		
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Track__X0026__Manage_SP_RequisitionEXIT", "Exit: MCIID="+getInstanceID());
		}
    }

    /***
     * entry event for model element '"Close SP Requisition Orders Process" process'
     */

    public void onIE_Close_SP_Requisition_OrdersENTRY( EventWrapper event,MCInstanceProcessingResult ret) throws OMRuntimeException {
        // This entry handler runs fireMapMap_35 in the same single-map sequence, with fresh lists
        // and the event set first.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Close_SP_Requisition_OrdersENTRY", "Entry: MCIID="+getInstanceID());
		}
        java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
		java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();
		setCurrentEvent(event);
		
		try {
			// This is the last map call in the class. Whatever it adds to situationList is the
			// only input to the triggerSitutations call below.
			fireMapMap_35(situationList);
		} catch( Throwable t ) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(), 
					"Close SP Requisition Orders Process",
					"Close_SP_Requisition_Orders_Process",
					"fireMapMap_35",
					"Close_SP_Requisition_OrdersENTRY/BPELData/wbi:eventNature ",
					null );
			// Handle it              
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		
        // An empty situationList, for example after an early map failure, still reaches
        // triggerSitutations and then terminateInstances.
        triggerSitutations(situationList,terminateList);
		
        terminateInstances(terminateList);
		
        if (logger.isLoggable(WsLevel.FINER)) {
            // The exit trace is written only if every step above returned normally and FINER
            // tracing is enabled.
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Close_SP_Requisition_OrdersENTRY", "Exit: MCIID="+getInstanceID());
		}
    }
}
