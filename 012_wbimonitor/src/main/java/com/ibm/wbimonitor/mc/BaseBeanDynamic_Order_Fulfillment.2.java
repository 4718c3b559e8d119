/*
 * Reacts to entry and exit events of the process steps in one monitoring context, with one handler
 * method per event kind. A typical handler stores the incoming event as the current event and runs
 * one numbered map method on a fresh situation list. If that map fails, the handler passes the
 * failure to MCExceptionHandler with a MapExecutionInformation naming the process, the map and the
 * event path. It then passes the situation list and an empty terminate list to triggerSitutations,
 * and only afterwards calls terminateInstances on the terminate list, so those two calls must stay
 * in that order. Two handlers also add a numbered triggered element before triggering, and one of
 * them runs no map at all. The handlers share the inherited current event and instance state, a
 * static logger, and a per-instance logger source name used for FINER entry and exit tracing.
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

/** This class is an abstract base class for all of the MC implementations for
 *  the monitoring context named: 'Dynamic Order Fulfillment' in model: 'Dynamic Order Fulfillment MM'
 *
 * Each event handler runs its map method, reports map failures, triggers
 * situations and terminates instances.
 */
public abstract class BaseBeanDynamic_Order_Fulfillment
	extends BaseMonitoringContext implements BaseDynamic_Order_Fulfillment
{

	/**
	 * Source name passed to every logp call below. It is an instance field rather than a static
	 * one because its initializer appends the inherited beanCount after a colon, read when the
	 * instance is constructed. Each trace line therefore carries that value even though all
	 * instances share one Logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseBeanDynamic_Order_Fulfillment" + ":" + beanCount;
	
	/**
	 * One Logger shared by the class's instances, created with the runtimeMessages resource
	 * bundle. Its name is LOGGER_NAME without the colon and beanCount suffix.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseBeanDynamic_Order_Fulfillment", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Handles the ENTRY event of the Issue Customer Orders step by running fireMapMap_9. The
	 * isLoggable guard on the first line skips building the concatenated trace message when FINER
	 * is off. A map failure is caught, so triggering and termination still run whenever the
	 * exception handler returns normally.
	 */
	public void onIE_Issue_Customer_OrdersENTRY (EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{ if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Issue_Customer_OrdersENTRY", "Entry: MCIID="+this.getInstanceID());

		// Created anew on each call, so situations collected for one event never carry over to the
		// next. The map receives this list, so any references it adds before returning or throwing
		// are still triggered below.
		List <SituationReference> situationList = new ArrayList <SituationReference> ();
		// Starts empty and is passed only to triggerSitutations before terminateInstances reads
		// it. Any instance to terminate is therefore chosen during triggering.
		List <SituationReference> terminateList = new ArrayList <SituationReference> ();

		// Must come before the map call, because the catch block reads the event back through
		// getCurrentEvent when it reports a failure.
		this.setCurrentEvent(event);
		
		try
		{
		  // Any Throwable from the map, Errors included, is caught here rather than propagating
		  // straight out of the handler.
		  this.fireMapMap_9(situationList);
		}
		catch(Throwable mapThrowable)
		{
		  // Describes the failed map: the process display name, its identifier form, the map
		  // method name, the event path, and null as the last argument. The method name here must
		  // change along with the call in the try block, since this is the name the report gives.
		  MapExecutionInformation mapExecutionInformation =
		    new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Issue Customer Orders Process",
						"Issue_Customer_Orders_Process",
						"fireMapMap_9",
						"Issue_Customer_OrdersENTRY/BPELData/wbi:eventNature ",
						null);
		
		  // Passes the throwable, ret, the current event and this class's logger and source name
		  // to the shared handler. If the handler returns, the lines after the catch run; if it
		  // throws, the rest of this method is skipped.
		  MCExceptionHandler.handleMapExecutionThrowable(
				   this.getConfig(),
				   mapThrowable,
				   mapExecutionInformation,
				   ret,
				   this.getCurrentEvent(),
				   logger,
				   LOGGER_NAME);	
		}
		
		// inter situation trigger
		this.triggerSitutations(situationList,terminateList);
		// Must follow triggerSitutations, because terminateList is filled, if at all, only by that
		// call. Swapping the two calls would always pass an empty list here.
		this.terminateInstances(terminateList);

		// Exit trace. It is not logged when failure handling or triggering throws, so an entry
		// line with no matching exit line marks an aborted handler.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Issue_Customer_OrdersENTRY", "Exit: MCIID="+this.getInstanceID());

	}
	
	/**
	 * Same sequence as the ENTRY handler above, but for the EXIT event of the Issue Customer
	 * Orders step, and it runs fireMapMap_10.
	 */
	public void onIE_Issue_Customer_OrdersEXIT (EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{ if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Issue_Customer_OrdersEXIT", "Entry: MCIID="+this.getInstanceID());

		List <SituationReference> situationList = new ArrayList <SituationReference> ();
		List <SituationReference> terminateList = new ArrayList <SituationReference> ();

		// Set before fireMapMap_10 for the same reason as in the ENTRY handler: the failure report
		// reads it back.
		this.setCurrentEvent(event);
		
		try
		{
		  this.fireMapMap_10(situationList);
		}
		catch(Throwable mapThrowable)
		{
		  // Only the map method name and the event path differ from the ENTRY handler's report;
		  // the process names are the same.
		  MapExecutionInformation mapExecutionInformation =
		    new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Issue Customer Orders Process",
						"Issue_Customer_Orders_Process",
						"fireMapMap_10",
						"Issue_Customer_OrdersEXIT/BPELData/wbi:eventNature ",
						null);
		
		  MCExceptionHandler.handleMapExecutionThrowable(
				   this.getConfig(),
				   mapThrowable,
				   mapExecutionInformation,
				   ret,
				   this.getCurrentEvent(),
				   logger,
				   LOGGER_NAME);	
		}
		
		// inter situation trigger
		this.triggerSitutations(situationList,terminateList);
		// The terminate list reaches this call only after triggerSitutations has seen it.
		this.terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Issue_Customer_OrdersEXIT", "Exit: MCIID="+this.getInstanceID());

	}
	
	/**
	 * Handles the ENTRY event of the Track & Manage Order Handling step with fireMapMap_11. The
	 * report's identifier and event path use the names exactly as written below.
	 */
	public void onIE_Track__X0026__Manage_Order_HandlingENTRY (EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{ if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Track__X0026__Manage_Order_HandlingENTRY", "Entry: MCIID="+this.getInstanceID());

		List <SituationReference> situationList = new ArrayList <SituationReference> ();
		List <SituationReference> terminateList = new ArrayList <SituationReference> ();

		this.setCurrentEvent(event);
		
		try
		{
		  this.fireMapMap_11(situationList);
		}
		catch(Throwable mapThrowable)
		{
		  // The identifier spells the ampersand as And, while the display name keeps the &
		  // character. The event path string is passed exactly as written, trailing spaces
		  // included.
		  MapExecutionInformation mapExecutionInformation =
		    new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Track & Manage Order Handling Process",
						"Track_And_Manage_Order_Handling_Process",
						"fireMapMap_11",
						"Track__x0026__Manage_Order_HandlingENTRY/BPELData/wbi:eventNature  ",
						null);
		
		  MCExceptionHandler.handleMapExecutionThrowable(
				   this.getConfig(),
				   mapThrowable,
				   mapExecutionInformation,
				   ret,
				   this.getCurrentEvent(),
				   logger,
				   LOGGER_NAME);	
		}
		
		// inter situation trigger
		this.triggerSitutations(situationList,terminateList);
		this.terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Track__X0026__Manage_Order_HandlingENTRY", "Exit: MCIID="+this.getInstanceID());

	}
	
	/**
	 * EXIT counterpart for the Track & Manage Order Handling step, running fireMapMap_12 and
	 * triggering only what that map adds to the list.
	 */
	public void onIE_Track__X0026__Manage_Order_HandlingEXIT (EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{ if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Track__X0026__Manage_Order_HandlingEXIT", "Entry: MCIID="+this.getInstanceID());

		List <SituationReference> situationList = new ArrayList <SituationReference> ();
		List <SituationReference> terminateList = new ArrayList <SituationReference> ();

		this.setCurrentEvent(event);
		
		try
		{
		  this.fireMapMap_12(situationList);
		}
		catch(Throwable mapThrowable)
		{
		  // Reports fireMapMap_12 under the same process names as the ENTRY handler, but with the
		  // EXIT event path.
		  MapExecutionInformation mapExecutionInformation =
		    new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Track & Manage Order Handling Process",
						"Track_And_Manage_Order_Handling_Process",
						"fireMapMap_12",
						"Track__x0026__Manage_Order_HandlingEXIT/BPELData/wbi:eventNature ",
						null);
		
		  MCExceptionHandler.handleMapExecutionThrowable(
				   this.getConfig(),
				   mapThrowable,
				   mapExecutionInformation,
				   ret,
				   this.getCurrentEvent(),
				   logger,
				   LOGGER_NAME);	
		}
		
		// inter situation trigger
		this.triggerSitutations(situationList,terminateList);
		this.terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Track__X0026__Manage_Order_HandlingEXIT", "Exit: MCIID="+this.getInstanceID());

	}
	
	/**
	 * Handles the ENTRY event of the Issue Completed Customer Order step with fireMapMap_13,
	 * following the same set-event, map, trigger, terminate order.
	 */
	public void onIE_Issue_Completed_Customer_OrderENTRY (EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{ if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Issue_Completed_Customer_OrderENTRY", "Entry: MCIID="+this.getInstanceID());

		List <SituationReference> situationList = new ArrayList <SituationReference> ();
		List <SituationReference> terminateList = new ArrayList <SituationReference> ();

		this.setCurrentEvent(event);
		
		try
		{
		  this.fireMapMap_13(situationList);
		}
		catch(Throwable mapThrowable)
		{
		  MapExecutionInformation mapExecutionInformation =
		    new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Issue Completed Customer Order Process",
						"Issue_Completed_Customer_Order_Process",
						"fireMapMap_13",
						"Issue_Completed_Customer_OrderENTRY/BPELData/wbi:eventNature ",
						null);
		
		  MCExceptionHandler.handleMapExecutionThrowable(
				   this.getConfig(),
				   mapThrowable,
				   mapExecutionInformation,
				   ret,
				   this.getCurrentEvent(),
				   logger,
				   LOGGER_NAME);	
		}
		
		// inter situation trigger
		this.triggerSitutations(situationList,terminateList);
		this.terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Issue_Completed_Customer_OrderENTRY", "Exit: MCIID="+this.getInstanceID());

	}
	
	/**
	 * EXIT counterpart for Issue Completed Customer Order, running fireMapMap_14.
	 */
	public void onIE_Issue_Completed_Customer_OrderEXIT (EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{ if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Issue_Completed_Customer_OrderEXIT", "Entry: MCIID="+this.getInstanceID());

		List <SituationReference> situationList = new ArrayList <SituationReference> ();
		List <SituationReference> terminateList = new ArrayList <SituationReference> ();

		this.setCurrentEvent(event);
		
		try
		{
		  this.fireMapMap_14(situationList);
		}
		catch(Throwable mapThrowable)
		{
		  // The report names fireMapMap_14 and the EXIT event path, so a failure can be traced to
		  // this handler rather than the ENTRY one.
		  MapExecutionInformation mapExecutionInformation =
		    new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Issue Completed Customer Order Process",
						"Issue_Completed_Customer_Order_Process",
						"fireMapMap_14",
						"Issue_Completed_Customer_OrderEXIT/BPELData/wbi:eventNature ",
						null);
		
		  MCExceptionHandler.handleMapExecutionThrowable(
				   this.getConfig(),
				   mapThrowable,
				   mapExecutionInformation,
				   ret,
				   this.getCurrentEvent(),
				   logger,
				   LOGGER_NAME);	
		}
		
		// inter situation trigger
		this.triggerSitutations(situationList,terminateList);
		this.terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Issue_Completed_Customer_OrderEXIT", "Exit: MCIID="+this.getInstanceID());

	}
	
	/**
	 * Handles the ENTRY event of the Close Customer Order step with fireMapMap_15. Unlike its EXIT
	 * counterpart, it adds no triggered element of its own.
	 */
	public void onIE_Close_Customer_OrderENTRY (EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{ if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Close_Customer_OrderENTRY", "Entry: MCIID="+this.getInstanceID());

		List <SituationReference> situationList = new ArrayList <SituationReference> ();
		List <SituationReference> terminateList = new ArrayList <SituationReference> ();

		this.setCurrentEvent(event);
		
		try
		{
		  this.fireMapMap_15(situationList);
		}
		catch(Throwable mapThrowable)
		{
		  MapExecutionInformation mapExecutionInformation =
		    new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Close Customer Order Process",
						"Close_Customer_Order_Process",
						"fireMapMap_15",
						"Close_Customer_OrderENTRY/BPELData/wbi:eventNature ",
						null);
		
		  MCExceptionHandler.handleMapExecutionThrowable(
				   this.getConfig(),
				   mapThrowable,
				   mapExecutionInformation,
				   ret,
				   this.getCurrentEvent(),
				   logger,
				   LOGGER_NAME);	
		}
		
		// inter situation trigger
		this.triggerSitutations(situationList,terminateList);
		this.terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Close_Customer_OrderENTRY", "Exit: MCIID="+this.getInstanceID());

	}
	
	/**
	 * EXIT event of the Close Customer Order step. After fireMapMap_16 runs, or its failure is
	 * handled, the handler also adds triggered element 5 to the situation list before triggering.
	 * So this handler triggers that element even when the map threw, provided the exception
	 * handler returned.
	 */
	public void onIE_Close_Customer_OrderEXIT (EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{ if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Close_Customer_OrderEXIT", "Entry: MCIID="+this.getInstanceID());

		List <SituationReference> situationList = new ArrayList <SituationReference> ();
		List <SituationReference> terminateList = new ArrayList <SituationReference> ();

		this.setCurrentEvent(event);
		
		try
		{
		  this.fireMapMap_16(situationList);
		}
		catch(Throwable mapThrowable)
		{
		  MapExecutionInformation mapExecutionInformation =
		    new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Close Customer Order Process",
						"Close_Customer_Order_Process",
						"fireMapMap_16",
						"Close_Customer_OrderEXIT/BPELData/wbi:eventNature ",
						null);
		
		  MCExceptionHandler.handleMapExecutionThrowable(
				   this.getConfig(),
				   mapThrowable,
				   mapExecutionInformation,
				   ret,
				   this.getCurrentEvent(),
				   logger,
				   LOGGER_NAME);	
		}
		
		// inter situation trigger
		this.addTriggeredElement(situationList, this, 5, ret);
		// By this point the list holds whatever fireMapMap_16 added plus element 5, and
		// triggerSitutations processes them together in one call.
		this.triggerSitutations(situationList,terminateList);
		this.terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Close_Customer_OrderEXIT", "Exit: MCIID="+this.getInstanceID());

	}
	
	/**
	 * Handles the ENTRY event of the Update Customer Billing step with fireMapMap_17.
	 */
	public void onIE_Update_Customer_BillingENTRY (EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{ if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Update_Customer_BillingENTRY", "Entry: MCIID="+this.getInstanceID());

		List <SituationReference> situationList = new ArrayList <SituationReference> ();
		List <SituationReference> terminateList = new ArrayList <SituationReference> ();

		this.setCurrentEvent(event);
		
		try
		{
		  this.fireMapMap_17(situationList);
		}
		catch(Throwable mapThrowable)
		{
		  MapExecutionInformation mapExecutionInformation =
		    new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Update Customer Billing Process",
						"Update_Customer_Billing_Process",
						"fireMapMap_17",
						"Update_Customer_BillingENTRY/BPELData/wbi:eventNature ",
						null);
		
		  MCExceptionHandler.handleMapExecutionThrowable(
				   this.getConfig(),
				   mapThrowable,
				   mapExecutionInformation,
				   ret,
				   this.getCurrentEvent(),
				   logger,
				   LOGGER_NAME);	
		}
		
		// inter situation trigger
		this.triggerSitutations(situationList,terminateList);
		this.terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Update_Customer_BillingENTRY", "Exit: MCIID="+this.getInstanceID());

	}
	
	/**
	 * EXIT counterpart for Update Customer Billing, running fireMapMap_18 with the same failure
	 * reporting and triggering order.
	 */
	public void onIE_Update_Customer_BillingEXIT (EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{ if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Update_Customer_BillingEXIT", "Entry: MCIID="+this.getInstanceID());

		List <SituationReference> situationList = new ArrayList <SituationReference> ();
		List <SituationReference> terminateList = new ArrayList <SituationReference> ();

		this.setCurrentEvent(event);
		
		try
		{
		  this.fireMapMap_18(situationList);
		}
		catch(Throwable mapThrowable)
		{
		  MapExecutionInformation mapExecutionInformation =
		    new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Update Customer Billing Process",
						"Update_Customer_Billing_Process",
						"fireMapMap_18",
						"Update_Customer_BillingEXIT/BPELData/wbi:eventNature ",
						null);
		
		  MCExceptionHandler.handleMapExecutionThrowable(
				   this.getConfig(),
				   mapThrowable,
				   mapExecutionInformation,
				   ret,
				   this.getCurrentEvent(),
				   logger,
				   LOGGER_NAME);	
		}
		
		// inter situation trigger
		this.triggerSitutations(situationList,terminateList);
		this.terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Update_Customer_BillingEXIT", "Exit: MCIID="+this.getInstanceID());

	}
	
	/**
	 * Handles the ENTRY event of the Decompose Service Orders step with fireMapMap_19.
	 */
	public void onIE_Decompose_Service_OrdersENTRY (EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{ if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Decompose_Service_OrdersENTRY", "Entry: MCIID="+this.getInstanceID());

		List <SituationReference> situationList = new ArrayList <SituationReference> ();
		List <SituationReference> terminateList = new ArrayList <SituationReference> ();

		this.setCurrentEvent(event);
		
		try
		{
		  this.fireMapMap_19(situationList);
		}
		catch(Throwable mapThrowable)
		{
		  MapExecutionInformation mapExecutionInformation =
		    new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Decompose Service Orders Process",
						"Decompose_Service_Orders_Process",
						"fireMapMap_19",
						"Decompose_Service_OrdersENTRY/BPELData/wbi:eventNature ",
						null);
		
		  MCExceptionHandler.handleMapExecutionThrowable(
				   this.getConfig(),
				   mapThrowable,
				   mapExecutionInformation,
				   ret,
				   this.getCurrentEvent(),
				   logger,
				   LOGGER_NAME);	
		}
		
		// inter situation trigger
		this.triggerSitutations(situationList,terminateList);
		this.terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Decompose_Service_OrdersENTRY", "Exit: MCIID="+this.getInstanceID());

	}
	
	/**
	 * EXIT event of the Decompose Service Orders step. It runs no map, so it has no try/catch and
	 * no MapExecutionInformation. It only stores the event, adds triggered element 3 through
	 * addTriggeredElement, then triggers and terminates. Because no map runs, element 3 is the
	 * only thing this handler itself adds to the situation list.
	 */
	public void onIE_Decompose_Service_OrdersEXIT (EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{ if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Decompose_Service_OrdersEXIT", "Entry: MCIID="+this.getInstanceID());

		List <SituationReference> situationList = new ArrayList <SituationReference> ();
		List <SituationReference> terminateList = new ArrayList <SituationReference> ();

		this.setCurrentEvent(event);
		
		// inter situation trigger
		this.addTriggeredElement(situationList, this, 3, ret);
		// The situation list holds only what addTriggeredElement added, since no map has had
		// access to it.
		this.triggerSitutations(situationList,terminateList);
		this.terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Decompose_Service_OrdersEXIT", "Exit: MCIID="+this.getInstanceID());

	}
	
	/**
	 * Handles the ENTRY event of the Track & Manage Service Provisioning step with fireMapMap_20.
	 */
	public void onIE_Track___X0026___Manage_Service_ProvisioningENTRY (EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{ if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Track___X0026___Manage_Service_ProvisioningENTRY", "Entry: MCIID="+this.getInstanceID());

		List <SituationReference> situationList = new ArrayList <SituationReference> ();
		List <SituationReference> terminateList = new ArrayList <SituationReference> ();

		this.setCurrentEvent(event);
		
		try
		{
		  this.fireMapMap_20(situationList);
		}
		catch(Throwable mapThrowable)
		{
		  // The display name and identifier here are strings of their own, separate from the Order
		  // Handling ones, and are passed as written.
		  MapExecutionInformation mapExecutionInformation =
		    new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Track  &  Manage Service Provisioning Process",
						"Track_And_Manage_Service_Provisioning_Process",
						"fireMapMap_20",
						"Track___x0026___Manage_Service_ProvisioningENTRY/BPELData/wbi:eventNature ",
						null);
		
		  MCExceptionHandler.handleMapExecutionThrowable(
				   this.getConfig(),
				   mapThrowable,
				   mapExecutionInformation,
				   ret,
				   this.getCurrentEvent(),
				   logger,
				   LOGGER_NAME);	
		}
		
		// inter situation trigger
		this.triggerSitutations(situationList,terminateList);
		this.terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Track___X0026___Manage_Service_ProvisioningENTRY", "Exit: MCIID="+this.getInstanceID());

	}
	
	/**
	 * EXIT counterpart for Track & Manage Service Provisioning, running fireMapMap_21. It uses the
	 * same order as the other map-running handlers: current event, map, failure report, trigger,
	 * terminate.
	 */
	public void onIE_Track___X0026___Manage_Service_ProvisioningEXIT (EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{ if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Track___X0026___Manage_Service_ProvisioningEXIT", "Entry: MCIID="+this.getInstanceID());

		List <SituationReference> situationList = new ArrayList <SituationReference> ();
		List <SituationReference> terminateList = new ArrayList <SituationReference> ();

		this.setCurrentEvent(event);
		
		try
		{
		  this.fireMapMap_21(situationList);
		}
		catch(Throwable mapThrowable)
		{
		  MapExecutionInformation mapExecutionInformation =
		    new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Track  &  Manage Service Provisioning Process",
						"Track_And_Manage_Service_Provisioning_Process",
						"fireMapMap_21",
						"Track___x0026___Manage_Service_ProvisioningEXIT/BPELData/wbi:eventNature ",
						null);
		
		  MCExceptionHandler.handleMapExecutionThrowable(
				   this.getConfig(),
				   mapThrowable,
				   mapExecutionInformation,
				   ret,
				   this.getCurrentEvent(),
				   logger,
				   LOGGER_NAME);	
		}
		
		// inter situation trigger
		this.triggerSitutations(situationList,terminateList);
		// As in every map-running handler, termination comes last, after triggering has had the
		// chance to fill terminateList.
		this.terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Track___X0026___Manage_Service_ProvisioningEXIT", "Exit: MCIID="+this.getInstanceID());

	}
	
}
