/*
 * Decides whether a fragment's event belongs to this monitoring context definition by comparing
 * its process template name and valid-from value against fixed strings. Only matching fragments
 * reach the correlation hooks, which return empty lists in this class. It also supplies the
 * definition ID and logger prefix, and sets initial values for every metric of a new monitoring
 * context.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

/**
 * Event-entry logic that matches incoming fragments to this monitor definition,
 * correlates them to process instances, and sets the monitoring context's metric
 * values to their defaults.
 */
abstract public class BaseEventEntryDynamic_Order_Fulfillment extends EventEntryLogic
{
	/**
	 * Static and shared by every instance: each construction reads it and then increments it, so
	 * the first instance gets 1 and the second gets 2.
	 */
	public static int counter = 1;
	/**
	 * Takes the counter's value before the increment, and stays fixed for the life of the
	 * instance.
	 */
	private int entryCount = counter++;

	//----- logging and tracing stuff -----//
	// The logger name includes a counter, making it unique to this instance.
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment:"+entryCount;
	/**
	 * Static, so one logger is shared by all instances regardless of entryCount; message keys are
	 * resolved through the named resource bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
    private Config config = null;

    /**
     * Reads two scalar values from the cached event by XPath, passing the model identifier string
     * as the second argument, and keeps a missing value as null through xsString_PreservingNull.
     * Each value goes through generalCompEq against its expected string and then fnBoolean. The &&
     * short-circuits, so the valid-from path is read only when the template name matches. For
     * example, an event whose template name matches but whose valid-from differs yields false.
     */
    private boolean isFragmentEntryForThisMCDefinition(FragmentEntry fragmentEntry) throws OMRuntimeException {
  		// The event matches when both the process template name and its valid-from date match this model
  		boolean eventMatchesModel = XPathFunctionsAndOperators.fnBoolean(
  				new XsBoolean(
  						XPathFunctionsAndOperators.fnBoolean(
  								XPathFunctionsAndOperators.generalCompEq(
  										XPathFunctionsAndOperators.xsString_PreservingNull(
  												(String)fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)
  												),
  												new XsString("DynamicOrderFulfillment")
  								)
  						).toBoolean()
  						&& 
  						XPathFunctionsAndOperators.fnBoolean(
  								XPathFunctionsAndOperators.generalCompEq(
  										XPathFunctionsAndOperators.xsString_PreservingNull((String)fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)
  												),
  												
  												new XsString("Mon 2010-03-15 07:55:44.000")
  								) 
  						
  						).toBoolean() // fnBoolean
  				)
  		).toBoolean();
  		return eventMatchesModel;
  	}
	
    /**
     * Determines all instances targeted by a transfer event.
     * Returns an empty list here; derived classes may override it.
     */
    protected List<Long> correlateTransferEventToInstances(FragmentEntry fragmentEntry)
    throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
    {
    	// Arrays.asList over an empty array returns a fixed-size list, so callers that try to add
    	// to it get UnsupportedOperationException.
    	return Arrays.asList(new Long[]{});
    }
    
    /**
     * Determines all transferred instances targeted by a transfer event.
     * Returns an empty list here; derived classes may override it.
     */
    protected List<Long> correlateTransferEventToTransferredInstances(FragmentEntry fragmentEntry)
    throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
    {
    	return Arrays.asList(new Long[]{});
    }
   
    /**
     * Checks the fragment against this definition first and calls the correlation hook only on a
     * match.
     */
    public List<Long> listWPSProcessInstances(FragmentEntry fragmentEntry) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    	if (isFragmentEntryForThisMCDefinition(fragmentEntry)) {
    		return correlateTransferEventToInstances(fragmentEntry);
    	} else {
    		// A non-matching fragment yields an empty list rather than null, so callers can
    		// iterate the result without a null check.
    		return Arrays.asList(new Long[]{});
    	}
    }
    
    /**
     * Follows the same gate as listWPSProcessInstances, but delegates to the transferred-instance
     * hook.
     */
    public List<Long> listTransferredWPSProcessInstances(FragmentEntry fragmentEntry) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    	if (isFragmentEntryForThisMCDefinition(fragmentEntry)) {
    		return correlateTransferEventToTransferredInstances(fragmentEntry);
    	} else {
    		return Arrays.asList(new Long[]{});
    	}
    }

    /**
     * Returns the field as it stands; nothing shown in this class assigns it, so it stays null
     * unless set elsewhere.
     */
    public Config getConfig()
    {
		return config;
	}
    
    /**
     * Fixed identifier of the monitoring context definition that this entry logic serves.
     */
    public String getMCDefinitionID() {
    	return "Dynamic_Order_Fulfillment";
    }
    public String getLoggerPrefix() {
    	return "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935";
    }
    
	/**
	 * Creates every metric on the given context; passing null creates the metric without a value.
	 */
	protected void setMetricDefaults(com.ibm.wbimonitor.mc.BaseDynamic_Order_Fulfillment monitoringContext)
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		monitoringContext.createM_Dynamic_Order_Fulfillment_Instance_ID(null);
		monitoringContext.createM_Initiate_Commercial_Feasibility_Process(null);
		monitoringContext.createM_Product_Decomposition_Feasibility_Check_Process(null);
		monitoringContext.createM_Adjust_Product_Selection_Process(null);
		monitoringContext.createM_Finalize_Customer_Negotiation_Process(null);
		monitoringContext.createM_Reservations_Before_Submission_Process(null);
		monitoringContext.createM_Issue_Customer_Orders_Process(null);
		monitoringContext.createM_Decompose_Service_Orders_Process(null);
		monitoringContext.createM_Decompose_Resource_Orders_Process(null);
		monitoringContext.createM_Decompose_Supplier_Partner_Orders(null);
		monitoringContext.createM_Track_And_Manage_Service_Provisioning_Process(null);
		monitoringContext.createM_Track_And_Manage_Resource_Provisioning_Process(null);
		monitoringContext.createM_Track_And_Manage_SP_Requisition_Process(null);
		monitoringContext.createM_Close_Resource_Order_Process(null);
		monitoringContext.createM_Close_SP_Requisition_Orders_Process(null);
		monitoringContext.createM_Track_And_Manage_Order_Handling_Process(null);
		monitoringContext.createM_Close_Service_Order_Process(null);
		monitoringContext.createM_Issue_Completed_Customer_Order_Process(null);
		monitoringContext.createM_Close_Customer_Order_Process(null);
		monitoringContext.createM_Update_Customer_Billing_Process(null);
		monitoringContext.createM_Customer_Product_Order_Request_Process(null);
		// These four metrics start from predefined constants instead of null, and Product_Type and
		// State share the same constant.
		monitoringContext.createM_Order_Requested_Date(Constants.constant14);
		monitoringContext.createM_Product_Type(Constants.constant16);
		monitoringContext.createM_State(Constants.constant16);
		monitoringContext.createM_Product_Order_Status(Constants.constant2);
		monitoringContext.createM_Customer_Name(null);
		monitoringContext.createM_Customer_Id(null);
		// The duration metric starts at zero length rather than null.
		monitoringContext.createSW_Order_Handling_Completion_Duration(XsDuration.ZERO);
	}
    
}
