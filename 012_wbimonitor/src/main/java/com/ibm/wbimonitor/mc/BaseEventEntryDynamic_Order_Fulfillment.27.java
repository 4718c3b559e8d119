package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchRetriesExceededException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionCorrelationAction;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * Class used for event correlation.
 * 
 * This class correlates incoming events to instances of the Dynamic_Order_Fulfillment
 * monitoring context, where they are then processed.
 */
public abstract class BaseEventEntryDynamic_Order_Fulfillment extends EventEntryLogic {

	/**
	 * Unlike the shared logger, this name differs per instance because the inherited entryCount is
	 * appended to it. It is only the source-class label passed to logp. Every record still goes
	 * through the static logger below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment:" + entryCount;
	/**
	 * One logger is shared by all instances of the class. Its messages are looked up in the server
	 * runtime message bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment", "com.ibm.wbimonitor.server.common.runtimeMessages");
	private Config config = null;
	
	/**
	 * This method handles correlating events to instances of the monitoring context.
	 * 
	 * It first invokes the query method to execute the monitoring context find() operation.  
	 * If no instance or more than one instance is found, the error is reported through the result object.
	 * 
	 * If exactly one instance is found, the event is delivered to that instance.
	 * 
	 * @param event Incoming event.
	 * @param ret Result tracking object.  Any errors or warnings during processing will be added to this object and returned.
	 */
	protected void handleIE_Decompose_SupplierPartner_OrdersENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    	// The level check keeps the logp call off the path when FINER tracing is disabled.
    	if(logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Decompose_SupplierPartner_OrdersENTRY", "Entry");
    	}
    	
		// invoke query code
		Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
		
		// Throwable is caught, not just Exception, so any query failure, errors included, is
		// reported through ret instead of escaping. With no result there is no branch to pick, so
		// the method returns.
		try {
			instances = queryIE_Decompose_SupplierPartner_OrdersENTRY(event);
		} catch (Throwable t) {
			// This correlation text is used only in the report. Keep it in step with the find()
			// input documented on the query method.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Decompose_SupplierPartner_OrdersENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Decompose_Supplier-Partner_OrdersENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
			if(logger.isLoggable(WsLevel.FINER)) {
	    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Decompose_SupplierPartner_OrdersENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
	    	}
			return;
		} 
		
		// A null result counts as no match, the same as an empty collection. This branch reports
		// the miss and falls through to the end of the method without an exit trace.
		if (instances == null || instances.size() == 0) {
			// not found
			
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Decompose_SupplierPartner_OrdersENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Decompose_Supplier-Partner_OrdersENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		} else if (instances.size() != 1) {
			// multiple found
			List<String> contextIds = new ArrayList<String>(instances.size());
			// Every matched instance's persistent ID goes into the exception, so the report lists
			// all candidates. The event is delivered to none of them.
			for (BaseDynamic_Order_Fulfillment instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Decompose_SupplierPartner_OrdersENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Decompose_Supplier-Partner_OrdersENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	    	if(logger.isLoggable(WsLevel.FINER)) {
	    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Decompose_SupplierPartner_OrdersENTRY", "Exit - multiple found - raise exception");
	    	}
			return;
		} else {
			// found
			
			BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
			
			// The static metadata of the matched instance ties this result to that instance in the
			// report.
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			// The per-instance result is attached to ret before delivery. A throwable from the
			// event handler below is then still recorded against this instance rather than lost.
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			
			try {
				// complete runs only after the handler returns normally. If the handler throws,
				// complete is skipped and the throwable is reported through the per-instance
				// result in the catch.
				monitoringContext.onIE_Decompose_SupplierPartner_OrdersENTRY(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				
		    	if(logger.isLoggable(WsLevel.FINER)) {
		    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Decompose_SupplierPartner_OrdersENTRY", "Exit - one found - delivered");
		    	}
			} catch (Throwable t) {
				// These are three names for one inbound event: the display form, the encoded
				// identifier, and the handler method that failed.
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Decompose Supplier-Partner OrdersENTRY", "Decompose_Supplier-Partner_OrdersENTRY", "onIE_Decompose_SupplierPartner_OrdersENTRY");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
	}			
	
		
	/** 
	 * This method executes a monitoring context query for the find() operation specified on Decompose Supplier-Partner OrdersENTRY.
	 * 
	 * The input to the find() operation has the following properties:
	 * 
	 * 	Dynamic_Order_Fulfillment_Instance_ID : Decompose_Supplier-Partner_OrdersENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID
	 * 
	 * @param event - input event
	 * @return collection of monitoring contexts to operate on
	 * @throws Exception - if query fails
	 */
	protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Decompose_SupplierPartner_OrdersENTRY(EventWrapper event) throws Exception;
	
	/**
	 * This method handles correlating events to instances of the monitoring context.
	 * 
	 * It first invokes the query method to execute the monitoring context find() operation.  
	 * If more than one instance is found, the error is reported through the result object.
	 * If no instance is found, the error is reported or, unless retries are exceeded or the
	 * processing strategy is SERIAL_ST, the event is marked for retry.
	 * 
	 * If exactly one instance is found, the event is delivered to that instance.
	 * 
	 * @param event Incoming event.
	 * @param ret Result tracking object.  Any errors or warnings during processing will be added to this object and returned.
	 */
	protected void handleIE_Decompose_SupplierPartner_OrdersEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    	if(logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Decompose_SupplierPartner_OrdersEXIT", "Entry");
    	}
    	
		// invoke query code
		Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
		
		// Same rule as the ENTRY query: any throwable is reported through ret and ends processing
		// of this event.
		try {
			instances = queryIE_Decompose_SupplierPartner_OrdersEXIT(event);
		} catch (Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Decompose_SupplierPartner_OrdersEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Decompose_Supplier-Partner_OrdersEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
			if(logger.isLoggable(WsLevel.FINER)) {
	    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Decompose_SupplierPartner_OrdersEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
	    	}
			return;
		} 
		
		// A null result counts as no match, like an empty collection. Unlike the ENTRY handlers,
		// what follows depends on the processing strategy and the retry count.
		if (instances == null || instances.size() == 0) {
			// not found
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// Under SERIAL_ST a miss is never retried. It is reported at once as a plain
				// no-match, the same way the ENTRY handlers treat it.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Decompose_SupplierPartner_OrdersEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Decompose_Supplier-Partner_OrdersEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			} else {
				// The event itself bounds the retries. Once they are exceeded, the miss is
				// reported with the retries-exceeded exception instead of another RETRY.
				if (event.isExceededMaxRetries()) {
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Decompose_SupplierPartner_OrdersEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Decompose_Supplier-Partner_OrdersEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
					if(logger.isLoggable(WsLevel.FINER)) {
			    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Decompose_SupplierPartner_OrdersEXIT", "Exit - no correlation match retry exceeded");
			    	}
				} else {
					// No instance matched yet and retries remain. Nothing is reported as an error;
					// ret is only marked RETRY so the event can be offered again. Each later miss
					// comes back here until the event reports its retries exceeded.
					ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
					if(logger.isLoggable(WsLevel.FINER)) {
			    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Decompose_SupplierPartner_OrdersEXIT", "Exit - no correlation match retry");
			    	}
				}
			}
		} else if (instances.size() != 1) {
			// multiple found
			List<String> contextIds = new ArrayList<String>(instances.size());
			// All candidate IDs are collected. With two or more matches the event is reported as
			// ambiguous, never delivered.
			for (BaseDynamic_Order_Fulfillment instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Decompose_SupplierPartner_OrdersEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Decompose_Supplier-Partner_OrdersEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	    	if(logger.isLoggable(WsLevel.FINER)) {
	    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Decompose_SupplierPartner_OrdersEXIT", "Exit - multiple found - raise exception");
	    	}
			return;
		} else {
			// found
			
			BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
			
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			
			try {
				// complete runs only if the EXIT handler returns normally. A throwable skips it
				// and goes to the inbound-event exception handler.
				monitoringContext.onIE_Decompose_SupplierPartner_OrdersEXIT(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				
		    	if(logger.isLoggable(WsLevel.FINER)) {
		    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Decompose_SupplierPartner_OrdersEXIT", "Exit - one found - delivered");
		    	}
			} catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Decompose Supplier-Partner OrdersEXIT", "Decompose_Supplier-Partner_OrdersEXIT", "onIE_Decompose_SupplierPartner_OrdersEXIT");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
	}			
	
		
	/** 
	 * This method executes a monitoring context query for the find() operation specified on Decompose Supplier-Partner OrdersEXIT.
	 * 
	 * The input to the find() operation has the following properties:
	 * 
	 * 	Dynamic_Order_Fulfillment_Instance_ID : Decompose_Supplier-Partner_OrdersEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID
	 * 
	 * @param event - input event
	 * @return collection of monitoring contexts to operate on
	 * @throws Exception - if query fails
	 */
	protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Decompose_SupplierPartner_OrdersEXIT(EventWrapper event) throws Exception;
	
	/**
	 * This method handles correlating events to instances of the monitoring context.
	 * 
	 * It first invokes the query method to execute the monitoring context find() operation.  
	 * If no instance or more than one instance is found, the error is reported through the result object.
	 * 
	 * If exactly one instance is found, the event is delivered to that instance.
	 * 
	 * @param event Incoming event.
	 * @param ret Result tracking object.  Any errors or warnings during processing will be added to this object and returned.
	 */
	protected void handleIE_Track__X0026__Manage_SP_RequisitionENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    	if(logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Track__X0026__Manage_SP_RequisitionENTRY", "Entry");
    	}
    	
		// invoke query code
		Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
		
		// Any throwable from the query is reported through ret, and the method returns without
		// delivering the event.
		try {
			instances = queryIE_Track__X0026__Manage_SP_RequisitionENTRY(event);
		} catch (Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Track__X0026__Manage_SP_RequisitionENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Track__x0026__Manage_SP_RequisitionENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
			if(logger.isLoggable(WsLevel.FINER)) {
	    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Track__X0026__Manage_SP_RequisitionENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
	    	}
			return;
		} 
		
		// Null and empty both mean no match. For this event it is reported at once; there is no
		// retry.
		if (instances == null || instances.size() == 0) {
			// not found
			
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Track__X0026__Manage_SP_RequisitionENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Track__x0026__Manage_SP_RequisitionENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		} else if (instances.size() != 1) {
			// multiple found
			List<String> contextIds = new ArrayList<String>(instances.size());
			// IDs of all matches are gathered for the report. An ambiguous match delivers nothing.
			for (BaseDynamic_Order_Fulfillment instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Track__X0026__Manage_SP_RequisitionENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Track__x0026__Manage_SP_RequisitionENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	    	if(logger.isLoggable(WsLevel.FINER)) {
	    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Track__X0026__Manage_SP_RequisitionENTRY", "Exit - multiple found - raise exception");
	    	}
			return;
		} else {
			// found
			
			BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
			
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			
			try {
				monitoringContext.onIE_Track__X0026__Manage_SP_RequisitionENTRY(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				
		    	if(logger.isLoggable(WsLevel.FINER)) {
		    		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Track__X0026__Manage_SP_RequisitionENTRY", "Exit - one found - delivered");
		    	}
			} catch (Throwable t) {
				// The display name carries '&', while the identifier carries its encoded form
				// _x0026_. The method names use _X0026_.
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Track & Manage SP RequisitionENTRY", "Track__x0026__Manage_SP_RequisitionENTRY", "onIE_Track__X0026__Manage_SP_RequisitionENTRY");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
	}			
	
		
	/** 
	 * This method executes a monitoring context query for the find() operation specified on Track & Manage SP RequisitionENTRY.
	 * 
	 * The input to the find() operation has the following properties:
	 * 
	 * 	Dynamic_Order_Fulfillment_Instance_ID : Track__x0026__Manage_SP_RequisitionENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID
	 * 
	 * @param event - input event
	 * @return collection of monitoring contexts to operate on
	 * @throws Exception - if query fails
	 */
	protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Track__X0026__Manage_SP_RequisitionENTRY(EventWrapper event) throws Exception;
	
}
