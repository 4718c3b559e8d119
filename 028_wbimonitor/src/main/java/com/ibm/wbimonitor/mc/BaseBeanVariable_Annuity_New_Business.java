/*
 * Maps incoming process events onto the fields of one monitoring-context instance and runs one
 * stopwatch across those events. Each onIE_ handler stores its event as the current event, runs a
 * fixed sequence of fireMapMap_ methods, then passes its two reference lists to triggerSitutations
 * and terminateInstances. A map evaluates a path against the current event, converts the text to a
 * string, decimal or date-time value, and hands it to a setM_ setter. Map and stopwatch failures
 * are caught step by step and reported through MCExceptionHandler, so later steps still run unless
 * that handler throws. The stopwatch state is an accumulated duration plus a last-started time,
 * where XsDateTime.ZERO means stopped; the financial-planning entry handler starts it, the
 * signing-ceremony exit handler stops it, and terminate stops it again through terminateTimers.
 */
package com.ibm.wbimonitor.mc;

import static com.ibm.websphere.logging.WsLevel.FINER;
import static com.ibm.websphere.logging.WsLevel.FINEST;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.StopwatchExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseBeanVariable_Annuity_New_Business extends BaseMonitoringContext implements BaseVariable_Annuity_New_Business
{
  /**
   * Class-wide sequence shared by every instance of this class and its subclasses. Each
   * construction copies the current value into beanCount and then adds one, so the first instance
   * gets 1 and leaves counter at 2, and the second gets 2 and leaves it at 3.
   */
  public static int counter = 1;
  /**
   * Per-instance number taken from counter at construction time. Its one use is as the suffix of
   * LOGGER_NAME, which lets trace output from different live instances be told apart.
   */
  private int beanCount = counter++;
  
  /**
   * Passed as the source-class argument of every logp call in this class. Because it ends in ":"
   * plus beanCount, two instances writing through the same shared logger produce records that
   * differ in their source-class field, for example ":1" and ":2".
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.mc.BaseBeanVariable_Annuity_New_Business:"+beanCount;
  
  /**
   * One static logger shared by all instances, created with a resource bundle name for message
   * lookup. Every trace call below first checks isLoggable, so the message strings are built only
   * when FINER or FINEST output is actually enabled.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.mc.BaseBeanVariable_Annuity_New_Business",
      "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	// reference to configuration
	private final Config CONFIG;

	/**
	 * Stores the configuration that getConfig returns. That value is passed as the first argument
	 * of every MCExceptionHandler call in this class, so a null cfg reaches those handlers
	 * unchanged.
	 */
	public BaseBeanVariable_Annuity_New_Business(Config cfg) 
	{
		CONFIG = cfg;
	}

	/**
	 * Handles the financial-planning entry event. It is one of the two handlers that touch the
	 * stopwatch: it starts the stopwatch before any map runs, then runs maps 0, 1 and 2, which
	 * fill the instance ID, the time filter and the planning-process field. Stopwatch failures are
	 * reported against a child result obtained from ret, while map failures are reported against
	 * ret itself. The situation and removal lists are then handed on in that order.
	 */
	public void onIE_Perform_Financial_PlanningENTRY(EventWrapper event,
      MCInstanceProcessingResult ret) throws OMRuntimeException
  {
    String METHOD = "onIE_Perform_Financial_PlanningENTRY";
    // The entry trace identifies the instance by getInstanceID, which is the persistent ID as a
    // decimal string.
    if (logger.isLoggable(FINER)) {
      String msg = "";
      msg = "Entry: MCIID="+this.getInstanceID();      
      logger.logp(FINER, LOGGER_NAME, METHOD, msg);
    }
            
    // Fresh lists per event: situationRefs gathers situations to fire and removeRefs gathers
    // instances to remove, so nothing from an earlier event leaks into this call.
    List<SituationReference> situationRefs = new ArrayList<SituationReference>();
    List<SituationReference> removeRefs = new ArrayList<SituationReference>();
    MCInstanceProcessingResult result = null;

 
    // Must come before the stopwatch and the maps, because startSW_ reads the creation time of the
    // current event and every map evaluates its path against getCurrentEvent().
    setCurrentEvent(event);
        
  	// Calling through the interface type makes the stopwatch calls go through
  	// BaseVariable_Annuity_New_Business, which this class implements.
  	BaseVariable_Annuity_New_Business ifc = this;
    // The child result is looked up or created using this instance's static metadata, which
    // getStaticMCInstanceMetadata stamps with the persistent ID first. Stopwatch errors are
    // attached to this child, not to ret.
    result = ret.getOrCreateChildMCInstanceProcessingResult(ifc.getStaticMCInstanceMetadata());
	try
	{	
		// If the stopwatch is already running the start request is discarded inside startSW_, so a
		// repeated entry event keeps the original start time.
		ifc.startSW_Time_Taken_To_Issue_Policy();
	}
	catch(Throwable t)
	{
		// Describes the failed operation for the error handler: the stopwatch display name, its
		// identifier, the method that failed and the operation kind "START".
		StopwatchExecutionInformation info = new 
			StopwatchExecutionInformation
			(
					result.getMcInstanceExecutionInformation(),
					"Time Taken to Issue Policy",
					"Time_Taken_to_Issue_Policy",
					"startSW_Time_Taken_To_Issue_Policy",
					"START" 
			);
					
		// Catching Throwable here means even an Error from the stopwatch is routed to the handler,
		// and control then continues to the maps unless the handler throws.
		MCExceptionHandler.handleStopwatchExecutionThrowable
		(
			getConfig(),
			t,
			info,			
			result,
			getCurrentEvent(),
			logger,
			LOGGER_NAME
		);
	}    

		try
		{
			// Map 0 reads ECSParentID from the event header into the instance ID field. Each map
			// sits in its own try block, so a failure here does not stop map 1 from running.
			fireMapMap_0(situationRefs);
		}
		catch(Throwable t)
		{
			// The path string given here is the model path used in the error report; the query
			// actually evaluated is the one inside fireMapMap_0.
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
								   "Variable Annuity New Business Instance ID",
								   "Variable_Annuity_New_Business_Instance_ID",          
								   "fireMapMap_0",
                                         "Perform_Financial_PlanningENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
		try
		{
			// Map 1 reads the creationTime attribute of the first event as a date-time into the
			// time-filter field.
			fireMapMap_1(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
							"Time Filter",
							"Time_Filter",          
							"fireMapMap_1",
                                         "Perform_Financial_PlanningENTRY/predefinedData/creationTime ",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
		try
		{
			// Map 2 reads eventNature into the planning-process field; map 6 in the exit handler
			// writes the same field, so the exit value replaces the entry value.
			fireMapMap_2(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
							"Perform Financial Planning Process",
							"Perform_Financial_Planning_Process",          
							"fireMapMap_2",
                                         "Perform_Financial_PlanningENTRY/BPELData/wbi:eventNature ",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
        // removeRefs is passed to triggerSitutations before terminateInstances reads it, so
        // anything the first call adds to that list is acted on by the second within this same
        // event.
        triggerSitutations(situationRefs, removeRefs);
        terminateInstances(removeRefs);
        // The exit trace is skipped when a step throws out of the handler, so a missing exit line
        // marks an aborted call.
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getInstanceID();
            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        }
    }
	/**
	 * Handles the financial-planning exit event. It does not touch the stopwatch and runs maps 3,
	 * 4, 5 and 6 in order: customer first name, customer last name and state from the planning
	 * response, then the planning-process field from eventNature. Each map failure is reported
	 * against ret and the next map still runs.
	 */
	public void onIE_Perform_Financial_PlanningEXIT(EventWrapper event,
      MCInstanceProcessingResult ret) throws OMRuntimeException
  {
    String METHOD = "onIE_Perform_Financial_PlanningEXIT";
    if (logger.isLoggable(FINER)) {
      String msg = "";
      msg = "Entry: MCIID="+this.getInstanceID();      
      logger.logp(FINER, LOGGER_NAME, METHOD, msg);
    }
            
    List<SituationReference> situationRefs = new ArrayList<SituationReference>();
    List<SituationReference> removeRefs = new ArrayList<SituationReference>();

 
    // Set before the maps because maps 3 to 6 read the performFinancialPlanningResponse content of
    // this event through getCurrentEvent().
    setCurrentEvent(event);
        
		try
		{
			// Map 3 stores the first name of the first party's person in the planning response.
			fireMapMap_3(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
								   "Customer First Name",
								   "Customer_First_Name",          
								   "fireMapMap_3",
                                         "Perform_Financial_PlanningEXIT/CustomerParty_Event_Part/profile:Person/profile:FirstName",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
		try
		{
			// Map 4 reads from the same first party as map 3, so first and last name come from one
			// party record.
			fireMapMap_4(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
								   "Customer Last Name",
								   "Customer_Last_Name",          
								   "fireMapMap_4",
                                         "Perform_Financial_PlanningEXIT/CustomerParty_Event_Part/profile:Person/profile:LastName",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
		try
		{
			// Map 5 reads State from the first address of that first party.
			fireMapMap_5(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
								   "State",
								   "State",          
								   "fireMapMap_5",
                                         "Perform_Financial_PlanningEXIT/Address_Event_Part/State",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
		try
		{
			// Overwrites the value that map 2 stored on the entry event with this exit event's
			// eventNature.
			fireMapMap_6(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
							"Perform Financial Planning Process",
							"Perform_Financial_Planning_Process",          
							"fireMapMap_6",
                                         "Perform_Financial_PlanningEXIT/BPELData/wbi:eventNature ",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
        // Same hand-off order as the entry handler: situations first, then removals.
        triggerSitutations(situationRefs, removeRefs);
        terminateInstances(removeRefs);
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getInstanceID();
            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        }
    }
	/**
	 * Handles the product-presentation entry event: map 7 stores the instance ID from ECSParentID
	 * and map 8 stores eventNature into the products-process field. No stopwatch work is done
	 * here.
	 */
	public void onIE_Present_ProductsENTRY(EventWrapper event,
      MCInstanceProcessingResult ret) throws OMRuntimeException
  {
    String METHOD = "onIE_Present_ProductsENTRY";
    if (logger.isLoggable(FINER)) {
      String msg = "";
      msg = "Entry: MCIID="+this.getInstanceID();      
      logger.logp(FINER, LOGGER_NAME, METHOD, msg);
    }
            
    List<SituationReference> situationRefs = new ArrayList<SituationReference>();
    List<SituationReference> removeRefs = new ArrayList<SituationReference>();

 
    setCurrentEvent(event);
        
		try
		{
			// Writes the same instance ID field as maps 0, 11, 18, 22, 25 and 27, using the same
			// header path, so the field holds whatever the latest of these events carried.
			fireMapMap_7(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
								   "Variable Annuity New Business Instance ID",
								   "Variable_Annuity_New_Business_Instance_ID",          
								   "fireMapMap_7",
                                         "Present_ProductsENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
		try
		{
			// Map 8 sets the products-process field that map 10 later overwrites on the exit
			// event.
			fireMapMap_8(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
							"Present Products Process",
							"Present_Products_Process",          
							"fireMapMap_8",
                                         "Present_ProductsENTRY/BPELData/wbi:eventNature ",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
        // Situations are triggered before removals are processed, as in the other handlers.
        triggerSitutations(situationRefs, removeRefs);
        terminateInstances(removeRefs);
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getInstanceID();
            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        }
    }
	/**
	 * Handles the product-presentation exit event: map 9 stores the plan name of the first
	 * holding's policy from presentProductsResponse into the LOB field, and map 10 replaces the
	 * products-process field with this event's eventNature.
	 */
	public void onIE_Present_ProductsEXIT(EventWrapper event,
      MCInstanceProcessingResult ret) throws OMRuntimeException
  {
    String METHOD = "onIE_Present_ProductsEXIT";
    if (logger.isLoggable(FINER)) {
      String msg = "";
      msg = "Entry: MCIID="+this.getInstanceID();      
      logger.logp(FINER, LOGGER_NAME, METHOD, msg);
    }
            
    List<SituationReference> situationRefs = new ArrayList<SituationReference>();
    List<SituationReference> removeRefs = new ArrayList<SituationReference>();

 
    setCurrentEvent(event);
        
		try
		{
			// Map 9 selects the content element named presentProductsResponse and takes the first
			// TXLifeResponse and first Holding, so extra entries in the event are ignored.
			fireMapMap_9(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
								   "LOB",
								   "LOB",          
								   "fireMapMap_9",
                                         "Present_ProductsEXIT/Policy_Event_Part/disclosure:PlanName",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
		try
		{
			// Runs even when map 9 failed, because its own catch handles map 9's throwable first.
			fireMapMap_10(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
							"Present Products Process",
							"Present_Products_Process",          
							"fireMapMap_10",
                                         "Present_ProductsEXIT/BPELData/wbi:eventNature ",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
        triggerSitutations(situationRefs, removeRefs);
        terminateInstances(removeRefs);
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getInstanceID();
            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        }
    }
	/**
	 * Handles the product-selection and order-entry entry event: map 11 stores the instance ID and
	 * map 12 stores eventNature into the order-entry process field.
	 */
	public void onIE_Product_Selection_And_Order_EntryENTRY(EventWrapper event,
      MCInstanceProcessingResult ret) throws OMRuntimeException
  {
    String METHOD = "onIE_Product_Selection_And_Order_EntryENTRY";
    if (logger.isLoggable(FINER)) {
      String msg = "";
      msg = "Entry: MCIID="+this.getInstanceID();      
      logger.logp(FINER, LOGGER_NAME, METHOD, msg);
    }
            
    List<SituationReference> situationRefs = new ArrayList<SituationReference>();
    List<SituationReference> removeRefs = new ArrayList<SituationReference>();

 
    setCurrentEvent(event);
        
		try
		{
			// Same header path and target field as the other instance-ID maps; a missing
			// ECSParentID is converted by xsString_PreservingNull and then stored.
			fireMapMap_11(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
								   "Variable Annuity New Business Instance ID",
								   "Variable_Annuity_New_Business_Instance_ID",          
								   "fireMapMap_11",
                                         "Product_Selection_and_Order_EntryENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
		try
		{
			// Map 12's value is replaced by map 16 on the matching exit event.
			fireMapMap_12(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
							"Product Selection and Order Entry Process",
							"Product_Selection_and_Order_Entry_Process",          
							"fireMapMap_12",
                                         "Product_Selection_and_Order_EntryENTRY/BPELData/wbi:eventNature ",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
        triggerSitutations(situationRefs, removeRefs);
        terminateInstances(removeRefs);
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getInstanceID();
            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        }
    }
	/**
	 * Handles the product-selection and order-entry exit event, the longest handler: maps 13 to 17
	 * fill account type, insured amount, premium amount, the order-entry process field and the
	 * sold-location state. Maps 14 and 15 produce decimals; the rest produce strings. Each map is
	 * wrapped on its own, so a bad amount does not block the fields after it.
	 */
	public void onIE_Product_Selection_And_Order_EntryEXIT(EventWrapper event,
      MCInstanceProcessingResult ret) throws OMRuntimeException
  {
    String METHOD = "onIE_Product_Selection_And_Order_EntryEXIT";
    if (logger.isLoggable(FINER)) {
      String msg = "";
      msg = "Entry: MCIID="+this.getInstanceID();      
      logger.logp(FINER, LOGGER_NAME, METHOD, msg);
    }
            
    List<SituationReference> situationRefs = new ArrayList<SituationReference>();
    List<SituationReference> removeRefs = new ArrayList<SituationReference>();

 
    setCurrentEvent(event);
        
		try
		{
			// Map 13 reads AccountDesignation of the first holding from
			// productSelectionandOrderEntryResponse.
			fireMapMap_13(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
								   "Account Type",
								   "Account_Type",          
								   "fireMapMap_13",
                                         "Product_Selection_and_Order_EntryEXIT/productSelectionandOrderEntryResponse/bo0:TXLifeResponse[1]/disclosure:OLifE/disclosure:Holding[1]/disclosure:AccountDesignation",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
		try
		{
			// Map 14 converts InsuredAmount text to an XsDecimal; text that cannot be converted
			// makes the map throw, and the catch below records it while maps 15 to 17 still run.
			fireMapMap_14(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
								   "Insured Amount",
								   "Insured_Amount",          
								   "fireMapMap_14",
                                         "Product_Selection_and_Order_EntryEXIT/ApplicationInformation_Event_Part/InsuredAmount",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
		try
		{
			// Map 15 reads PremiumAmount from the same first FormInstance as map 14.
			fireMapMap_15(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
								   "Premium Amount",
								   "Premium_Amount",          
								   "fireMapMap_15",
                                         "Product_Selection_and_Order_EntryEXIT/ApplicationInformation_Event_Part/PremiumAmount",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
		try
		{
			// Replaces the value that map 12 stored on the entry event.
			fireMapMap_16(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
							"Product Selection and Order Entry Process",
							"Product_Selection_and_Order_Entry_Process",          
							"fireMapMap_16",
                                         "Product_Selection_and_Order_EntryEXIT/BPELData/wbi:eventNature ",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
		try
		{
			// Map 17 reads Owner/SoldLocation from the first FormInstance into the sold-location
			// state field.
			fireMapMap_17(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
								   "Policy Sold Location State",
								   "Policy_Sold_Location_State",          
								   "fireMapMap_17",
                                         "Product_Selection_and_Order_EntryEXIT/ApplicationInformation_Event_Part/Owner/SoldLocation",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
        // Situations are triggered first, then removals processed, after all five maps have had
        // their chance to run.
        triggerSitutations(situationRefs, removeRefs);
        terminateInstances(removeRefs);
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getInstanceID();
            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        }
    }
	/**
	 * Handles the suitability-review entry event: map 18 stores the instance ID and map 19 stores
	 * eventNature into the review-process field.
	 */
	public void onIE_Suitability_Review_And_ApprovalENTRY(EventWrapper event,
      MCInstanceProcessingResult ret) throws OMRuntimeException
  {
    String METHOD = "onIE_Suitability_Review_And_ApprovalENTRY";
    if (logger.isLoggable(FINER)) {
      String msg = "";
      msg = "Entry: MCIID="+this.getInstanceID();      
      logger.logp(FINER, LOGGER_NAME, METHOD, msg);
    }
            
    List<SituationReference> situationRefs = new ArrayList<SituationReference>();
    List<SituationReference> removeRefs = new ArrayList<SituationReference>();

 
    setCurrentEvent(event);
        
		try
		{
			// Another writer of the shared instance ID field, reading the same ECSParentID header
			// path as the other instance-ID maps.
			fireMapMap_18(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
								   "Variable Annuity New Business Instance ID",
								   "Variable_Annuity_New_Business_Instance_ID",          
								   "fireMapMap_18",
                                         "Suitability_Review_and_ApprovalENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
		try
		{
			// Map 19 sets the review-process field that map 21 overwrites on the exit event.
			fireMapMap_19(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
							"Suitability Review and Approval Process",
							"Suitability_Review_and_Approval_Process",          
							"fireMapMap_19",
                                         "Suitability_Review_and_ApprovalENTRY/BPELData/wbi:eventNature ",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
        triggerSitutations(situationRefs, removeRefs);
        terminateInstances(removeRefs);
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getInstanceID();
            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        }
    }
	/**
	 * Handles the suitability-review exit event: map 20 stores HoldingStatus of the first holding
	 * from suitabilityReviewandApprovalResponse into the status field, and map 21 replaces the
	 * review-process field.
	 */
	public void onIE_Suitability_Review_And_ApprovalEXIT(EventWrapper event,
      MCInstanceProcessingResult ret) throws OMRuntimeException
  {
    String METHOD = "onIE_Suitability_Review_And_ApprovalEXIT";
    if (logger.isLoggable(FINER)) {
      String msg = "";
      msg = "Entry: MCIID="+this.getInstanceID();      
      logger.logp(FINER, LOGGER_NAME, METHOD, msg);
    }
            
    List<SituationReference> situationRefs = new ArrayList<SituationReference>();
    List<SituationReference> removeRefs = new ArrayList<SituationReference>();

 
    setCurrentEvent(event);
        
		try
		{
			// Map 20 writes the status field; a later exit event of the same kind overwrites it.
			fireMapMap_20(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
								   "Status",
								   "Status",          
								   "fireMapMap_20",
                                         "Suitability_Review_and_ApprovalEXIT/suitabilityReviewandApprovalResponse/bo0:TXLifeResponse[1]/disclosure:OLifE/disclosure:Holding[1]/disclosure:HoldingStatus",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
		try
		{
			// Runs even when map 20 failed, since map 20's throwable is handled in its own catch.
			fireMapMap_21(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
							"Suitability Review and Approval Process",
							"Suitability_Review_and_Approval_Process",          
							"fireMapMap_21",
                                         "Suitability_Review_and_ApprovalEXIT/BPELData/wbi:eventNature ",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
        triggerSitutations(situationRefs, removeRefs);
        terminateInstances(removeRefs);
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getInstanceID();
            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        }
    }
	/**
	 * Handles the signing-ceremony entry event: map 22 stores the instance ID and map 23 stores
	 * eventNature into the signing-process field. The stopwatch is not touched here; it is stopped
	 * by the matching exit handler.
	 */
	public void onIE_Conduct_Signing_CeremonyENTRY(EventWrapper event,
      MCInstanceProcessingResult ret) throws OMRuntimeException
  {
    String METHOD = "onIE_Conduct_Signing_CeremonyENTRY";
    if (logger.isLoggable(FINER)) {
      String msg = "";
      msg = "Entry: MCIID="+this.getInstanceID();      
      logger.logp(FINER, LOGGER_NAME, METHOD, msg);
    }
            
    List<SituationReference> situationRefs = new ArrayList<SituationReference>();
    List<SituationReference> removeRefs = new ArrayList<SituationReference>();

 
    setCurrentEvent(event);
        
		try
		{
			// Same instance ID path and setter as maps 0, 7, 11, 18, 25 and 27.
			fireMapMap_22(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
								   "Variable Annuity New Business Instance ID",
								   "Variable_Annuity_New_Business_Instance_ID",          
								   "fireMapMap_22",
                                         "Conduct_Signing_CeremonyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
		try
		{
			// Map 23 sets the signing-process field that map 24 replaces on the exit event.
			fireMapMap_23(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
							"Conduct Signing Ceremony Process",
							"Conduct_Signing_Ceremony_Process",          
							"fireMapMap_23",
                                         "Conduct_Signing_CeremonyENTRY/BPELData/wbi:eventNature ",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
        triggerSitutations(situationRefs, removeRefs);
        terminateInstances(removeRefs);
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getInstanceID();
            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        }
    }
	/**
	 * Handles the signing-ceremony exit event. It stops the stopwatch before running map 24, so
	 * the elapsed time is measured up to this event's creation time. Like the planning entry
	 * handler, stopwatch failures go to a child result and map failures go to ret.
	 */
	public void onIE_Conduct_Signing_CeremonyEXIT(EventWrapper event,
      MCInstanceProcessingResult ret) throws OMRuntimeException
  {
    String METHOD = "onIE_Conduct_Signing_CeremonyEXIT";
    if (logger.isLoggable(FINER)) {
      String msg = "";
      msg = "Entry: MCIID="+this.getInstanceID();      
      logger.logp(FINER, LOGGER_NAME, METHOD, msg);
    }
            
    List<SituationReference> situationRefs = new ArrayList<SituationReference>();
    List<SituationReference> removeRefs = new ArrayList<SituationReference>();
    MCInstanceProcessingResult result = null;

 
    // Must precede stopSW_, which uses the creation time of this event as the stop time.
    setCurrentEvent(event);
        
	BaseVariable_Annuity_New_Business ifc = this;
    // Same child-result lookup as in the planning entry handler, keyed by this instance's
    // metadata.
    result = ret.getOrCreateChildMCInstanceProcessingResult(ifc.getStaticMCInstanceMetadata());
	try
	{	
		// If the stopwatch was never started, stopSW_ returns without changing anything, so a
		// signing exit without a prior planning entry leaves the accumulated duration as it was.
		ifc.stopSW_Time_Taken_To_Issue_Policy();
	}
	catch(Throwable t)
	{
		// Same description as the start case, except the operation kind is "STOP" and the method
		// name is the stop method.
		StopwatchExecutionInformation info = new 
			StopwatchExecutionInformation
			(
					result.getMcInstanceExecutionInformation(),
					"Time Taken to Issue Policy",
					"Time_Taken_to_Issue_Policy",
					"stopSW_Time_Taken_To_Issue_Policy",
					"STOP" 
			);
					
		// After the handler returns, processing continues to map 24 regardless of the stopwatch
		// outcome.
		MCExceptionHandler.handleStopwatchExecutionThrowable
		(
			getConfig(),
			t,
			info,			
			result,
			getCurrentEvent(),
			logger,
			LOGGER_NAME
		);
	}    

		try
		{
			// Map 24 replaces the signing-process field with this exit event's eventNature.
			fireMapMap_24(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
							"Conduct Signing Ceremony Process",
							"Conduct_Signing_Ceremony_Process",          
							"fireMapMap_24",
                                         "Conduct_Signing_CeremonyEXIT/BPELData/wbi:eventNature ",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
        // Hand-off order matches the other handlers: situations, then removals.
        triggerSitutations(situationRefs, removeRefs);
        terminateInstances(removeRefs);
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getInstanceID();
            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        }
    }
	/**
	 * Handles the reply entry event: map 25 is the one map here and stores the instance ID from
	 * ECSParentID.
	 */
	public void onIE_Variable_Annuity_New_BusinessReplyENTRY(EventWrapper event,
      MCInstanceProcessingResult ret) throws OMRuntimeException
  {
    String METHOD = "onIE_Variable_Annuity_New_BusinessReplyENTRY";
    if (logger.isLoggable(FINER)) {
      String msg = "";
      msg = "Entry: MCIID="+this.getInstanceID();      
      logger.logp(FINER, LOGGER_NAME, METHOD, msg);
    }
            
    List<SituationReference> situationRefs = new ArrayList<SituationReference>();
    List<SituationReference> removeRefs = new ArrayList<SituationReference>();

 
    setCurrentEvent(event);
        
		try
		{
			// Same path and setter as the other six instance-ID maps.
			fireMapMap_25(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
								   "Variable Annuity New Business Instance ID",
								   "Variable_Annuity_New_Business_Instance_ID",          
								   "fireMapMap_25",
                                         "Variable_Annuity_New_BusinessReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
        // Both lists are still passed on even though the one map here gives situationRefs nothing.
        triggerSitutations(situationRefs, removeRefs);
        terminateInstances(removeRefs);
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getInstanceID();
            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        }
    }
	/**
	 * Handles the reply exit event: map 26 stores CustomerId from the searchCustomerResponse
	 * content into the VANB_Exit field.
	 */
	public void onIE_Variable_Annuity_New_BusinessReplyEXIT(EventWrapper event,
      MCInstanceProcessingResult ret) throws OMRuntimeException
  {
    String METHOD = "onIE_Variable_Annuity_New_BusinessReplyEXIT";
    if (logger.isLoggable(FINER)) {
      String msg = "";
      msg = "Entry: MCIID="+this.getInstanceID();      
      logger.logp(FINER, LOGGER_NAME, METHOD, msg);
    }
            
    List<SituationReference> situationRefs = new ArrayList<SituationReference>();
    List<SituationReference> removeRefs = new ArrayList<SituationReference>();

 
    setCurrentEvent(event);
        
		try
		{
			// Map 26 selects the content element named searchCustomerResponse and reads
			// ClientInfo/CustomerId under its value.
			fireMapMap_26(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
								   "VANB Exit",
								   "VANB_Exit",          
								   "fireMapMap_26",
                                         "Variable_Annuity_New_BusinessReplyEXIT/searchCustomerResponse/ClientInfo/CustomerId ",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
        triggerSitutations(situationRefs, removeRefs);
        terminateInstances(removeRefs);
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getInstanceID();
            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        }
    }
	/**
	 * Handles the application-processing entry event: map 27 stores the instance ID and map 28
	 * stores eventNature into the application-process field.
	 */
	public void onIE_Process_ApplicationENTRY(EventWrapper event,
      MCInstanceProcessingResult ret) throws OMRuntimeException
  {
    String METHOD = "onIE_Process_ApplicationENTRY";
    if (logger.isLoggable(FINER)) {
      String msg = "";
      msg = "Entry: MCIID="+this.getInstanceID();      
      logger.logp(FINER, LOGGER_NAME, METHOD, msg);
    }
            
    List<SituationReference> situationRefs = new ArrayList<SituationReference>();
    List<SituationReference> removeRefs = new ArrayList<SituationReference>();

 
    setCurrentEvent(event);
        
		try
		{
			// The seventh writer of the instance ID field, using the shared ECSParentID header
			// path.
			fireMapMap_27(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
								   "Variable Annuity New Business Instance ID",
								   "Variable_Annuity_New_Business_Instance_ID",          
								   "fireMapMap_27",
                                         "Process_ApplicationENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
		try
		{
			// Map 28 sets the application-process field that map 29 overwrites on the exit event.
			fireMapMap_28(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
							"Process Application Process",
							"Process_Application_Process",          
							"fireMapMap_28",
                                         "Process_ApplicationENTRY/BPELData/wbi:eventNature ",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
        triggerSitutations(situationRefs, removeRefs);
        terminateInstances(removeRefs);
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getInstanceID();
            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        }
    }
	/**
	 * Handles the application-processing exit event: map 29 replaces the application-process field
	 * with this event's eventNature.
	 */
	public void onIE_Process_ApplicationEXIT(EventWrapper event,
      MCInstanceProcessingResult ret) throws OMRuntimeException
  {
    String METHOD = "onIE_Process_ApplicationEXIT";
    if (logger.isLoggable(FINER)) {
      String msg = "";
      msg = "Entry: MCIID="+this.getInstanceID();      
      logger.logp(FINER, LOGGER_NAME, METHOD, msg);
    }
            
    List<SituationReference> situationRefs = new ArrayList<SituationReference>();
    List<SituationReference> removeRefs = new ArrayList<SituationReference>();

 
    setCurrentEvent(event);
        
		try
		{
			fireMapMap_29(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
							"Process Application Process",
							"Process_Application_Process",          
							"fireMapMap_29",
                                         "Process_ApplicationEXIT/BPELData/wbi:eventNature ",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
        triggerSitutations(situationRefs, removeRefs);
        terminateInstances(removeRefs);
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getInstanceID();
            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        }
    }
	/**
	 * Handles the work-item-created event for the customer search: map 30 stores eventNature into
	 * the customer-search field.
	 */
	public void onIE_Initiate_Customer_SearchWI_CREATED(EventWrapper event,
      MCInstanceProcessingResult ret) throws OMRuntimeException
  {
    String METHOD = "onIE_Initiate_Customer_SearchWI_CREATED";
    if (logger.isLoggable(FINER)) {
      String msg = "";
      msg = "Entry: MCIID="+this.getInstanceID();      
      logger.logp(FINER, LOGGER_NAME, METHOD, msg);
    }
            
    List<SituationReference> situationRefs = new ArrayList<SituationReference>();
    List<SituationReference> removeRefs = new ArrayList<SituationReference>();

 
    setCurrentEvent(event);
        
		try
		{
			fireMapMap_30(situationRefs);
		}
		catch(Throwable t)
		{
			MapExecutionInformation info = new
        	MapExecutionInformation
					(
							ret.getMcInstanceExecutionInformation(),
								   "Customer Search HT",
								   "Customer_Search_HT",          
								   "fireMapMap_30",
                                         "Initiate_Customer_SearchWI_CREATED/BPELData/wbi:eventNature ",
                                         null
        	);
        
        MCExceptionHandler.handleMapExecutionThrowable
            (
            	getConfig(),
            	t,
            	info,
            	ret,
            	this.getCurrentEvent(),
            	logger,
            	LOGGER_NAME);      
		}
        triggerSitutations(situationRefs, removeRefs);
        terminateInstances(removeRefs);
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getInstanceID();
            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        }
    }
	
	
	
	
	/**
	 * Map pattern shared by every fireMapMap_ method: evaluate one path against the current event
	 * asking for a String, convert it with a PreservingNull helper, trace the new value at FINEST,
	 * store it through one setter, and turn any Exception into an OMRuntimeException. The
	 * situationRefs argument is not read in the shown body. This one fills the instance ID from
	 * ECSParentID for the signing-ceremony entry event.
	 */
	public void fireMapMap_22(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    // The method label in the entry trace differs from the one in the exit trace, so
		    // searches for both trace lines need both strings.
		    String METHOD = "fireMapMap_22(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsString exprOutput = null;
            // getScalarValueOf takes the path, a fixed string shared by every map in this class,
            // and the Java type wanted; its result is cast to String before conversion.
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            // Logged after conversion, so the trace shows the converted value that is about to be
            // stored.
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            // The setter runs after a successful conversion; if the path lookup or the conversion
            // throws, the field keeps its previous value.
            this.setM_Variable_Annuity_New_Business_Instance_ID(exprOutput);

        }
        catch (Exception e)
        {
            // An OMRuntimeException is rethrown as it is so it is not wrapped twice; any other
            // Exception is wrapped. An Error is not caught here and reaches the handler's catch of
            // Throwable directly.
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        // Reached on success; a thrown exception skips the exit trace.
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_22(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Same pattern as map 22, run from the product-presentation entry handler; it reads
	 * ECSParentID into the instance ID field.
	 */
	public void fireMapMap_7(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_7(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsString exprOutput = null;
            // Identical path to maps 0, 11, 18, 22, 25 and 27, so all seven read the same header
            // value from whichever event is current.
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            this.setM_Variable_Annuity_New_Business_Instance_ID(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_7(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Instance ID map for the reply entry event, same path and setter as map 22.
	 */
	public void fireMapMap_25(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_25(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsString exprOutput = null;
            // The value comes from the reply entry event, because setCurrentEvent was called with
            // it just before this map ran.
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            this.setM_Variable_Annuity_New_Business_Instance_ID(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_25(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Instance ID map for the product-selection entry event, same path and setter as map 22.
	 */
	public void fireMapMap_11(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_11(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsString exprOutput = null;
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            this.setM_Variable_Annuity_New_Business_Instance_ID(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_11(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Instance ID map for the financial-planning entry event; it runs after the stopwatch start in
	 * that handler, so a stopwatch failure does not prevent it.
	 */
	public void fireMapMap_0(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_0(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsString exprOutput = null;
            // Reads the same ECSParentID header path as the other instance-ID maps.
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            this.setM_Variable_Annuity_New_Business_Instance_ID(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_0(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Instance ID map for the suitability-review entry event, same path and setter as map 22.
	 */
	public void fireMapMap_18(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_18(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsString exprOutput = null;
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            this.setM_Variable_Annuity_New_Business_Instance_ID(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_18(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Instance ID map for the application-processing entry event, same path and setter as map 22.
	 */
	public void fireMapMap_27(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_27(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsString exprOutput = null;
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            this.setM_Variable_Annuity_New_Business_Instance_ID(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_27(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Fills the account type from the product-selection response; it differs from map 22 in path
	 * and setter.
	 */
	public void fireMapMap_13(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_13(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsString exprOutput = null;
            // The predicate on wbi:name picks the content element named
            // productSelectionandOrderEntryResponse, and the [1] steps pick the first
            // TXLifeResponse and first Holding under it.
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='productSelectionandOrderEntryResponse']/wbi:value/bo0:TXLifeResponse[1]/disclosure:OLifE/disclosure:Holding[1]/disclosure:AccountDesignation/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            // Stores the account designation text as the account type string.
            this.setM_Account_Type(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_13(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Fills the customer first name from the financial-planning response, selecting the first
	 * party's person.
	 */
	public void fireMapMap_3(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_3(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsString exprOutput = null;
            // Party[1] restricts the lookup to the first party, the same one maps 4 and 5 read.
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='performFinancialPlanningResponse']/wbi:value/bo0:TXLifeResponse[1]/profile:OLifE/profile:Party[1]/profile:Person/profile:FirstName/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            this.setM_Customer_First_Name(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_3(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Fills the customer last name from the same first party as map 3.
	 */
	public void fireMapMap_4(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_4(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsString exprOutput = null;
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='performFinancialPlanningResponse']/wbi:value/bo0:TXLifeResponse[1]/profile:OLifE/profile:Party[1]/profile:Person/profile:LastName/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            this.setM_Customer_Last_Name(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_4(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Numeric variant of the map pattern: the text is converted with xsDecimal_PreservingNull and
	 * stored as the insured amount.
	 */
	public void fireMapMap_14(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_14(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsDecimal exprOutput = null;
            // The path reads InsuredAmount under the first FormInstance of the product-selection
            // response; text such as "250000.00" becomes an XsDecimal, and conversion failures
            // leave the field as it was.
            exprOutput = XPathFunctionsAndOperators.xsDecimal_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='productSelectionandOrderEntryResponse']/wbi:value/bo0:TXLifeResponse[1]/disclosure:OLifE/disclosure:FormInstance[1]/InsuredAmount/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            // Stores the decimal only when the conversion above succeeded.
            this.setM_Insured_Amount(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_14(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Same decimal handling as map 14, for PremiumAmount under the same first FormInstance.
	 */
	public void fireMapMap_15(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_15(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsDecimal exprOutput = null;
            exprOutput = XPathFunctionsAndOperators.xsDecimal_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='productSelectionandOrderEntryResponse']/wbi:value/bo0:TXLifeResponse[1]/disclosure:OLifE/disclosure:FormInstance[1]/PremiumAmount/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            // A failed conversion here skips this setter, leaving the premium amount from any
            // earlier event in place.
            this.setM_Premium_Amount(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_15(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Fills the state from the first address of the first party in the financial-planning
	 * response.
	 */
	public void fireMapMap_5(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_5(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsString exprOutput = null;
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='performFinancialPlanningResponse']/wbi:value/bo0:TXLifeResponse[1]/profile:OLifE/profile:Party[1]/profile:Address[1]/State/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            this.setM_State(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_5(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Fills the status from HoldingStatus of the first holding in the suitability-review response.
	 */
	public void fireMapMap_20(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_20(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsString exprOutput = null;
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='suitabilityReviewandApprovalResponse']/wbi:value/bo0:TXLifeResponse[1]/disclosure:OLifE/disclosure:Holding[1]/disclosure:HoldingStatus/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            this.setM_Status(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_20(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Fills the LOB field from the plan name of the first holding's policy in the
	 * product-presentation response.
	 */
	public void fireMapMap_9(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_9(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsString exprOutput = null;
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='presentProductsResponse']/wbi:value/bo0:TXLifeResponse[1]/disclosure:OLifE/disclosure:Holding[1]/disclosure:Policy/disclosure:PlanName/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            this.setM_LOB(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_9(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Date-time variant of the map pattern: it reads the creationTime attribute of the first event
	 * and converts it with xsDateTime_PreservingNull.
	 */
	public void fireMapMap_1(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_1(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsDateTime exprOutput = null;
            // This path reads an attribute rather than a text() node, and the [1] predicate
            // selects the first CommonBaseEvent in the event document.
            exprOutput = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            // Stores the converted creation time as the time-filter value, replacing any value
            // from a prior planning entry event.
            this.setM_Time_Filter(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_1(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Fills VANB_Exit with the CustomerId from the searchCustomerResponse content of the reply
	 * exit event.
	 */
	public void fireMapMap_26(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_26(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsString exprOutput = null;
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='searchCustomerResponse']/wbi:value/ClientInfo/CustomerId/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            this.setM_VANB_Exit(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_26(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Stores eventNature from the event-point data into the signing-process field for the
	 * signing-ceremony entry event.
	 */
	public void fireMapMap_23(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_23(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsString exprOutput = null;
            // The eventNature path is shared by maps 2, 6, 8, 10, 12, 16, 19, 21, 23, 24, 28, 29
            // and 30; only the setter and the triggering handler differ.
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            this.setM_Conduct_Signing_Ceremony_Process(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_23(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Same eventNature path as map 23 and the same setter, so the exit event's value replaces the
	 * entry event's value.
	 */
	public void fireMapMap_24(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_24(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsString exprOutput = null;
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            this.setM_Conduct_Signing_Ceremony_Process(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_24(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Stores eventNature into the planning-process field for the financial-planning entry event;
	 * map 6 later replaces it.
	 */
	public void fireMapMap_2(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_2(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsString exprOutput = null;
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            this.setM_Perform_Financial_Planning_Process(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_2(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Replaces the planning-process field with eventNature from the financial-planning exit event.
	 */
	public void fireMapMap_6(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_6(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsString exprOutput = null;
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            this.setM_Perform_Financial_Planning_Process(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_6(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Stores eventNature into the products-process field for the product-presentation entry event.
	 */
	public void fireMapMap_8(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_8(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsString exprOutput = null;
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            this.setM_Present_Products_Process(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_8(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Replaces the products-process field with eventNature from the product-presentation exit
	 * event.
	 */
	public void fireMapMap_10(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_10(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsString exprOutput = null;
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            this.setM_Present_Products_Process(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_10(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Stores eventNature into the order-entry process field for the product-selection entry event.
	 */
	public void fireMapMap_12(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_12(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsString exprOutput = null;
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            this.setM_Product_Selection_And_Order_Entry_Process(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_12(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Replaces the order-entry process field with eventNature from the product-selection exit
	 * event.
	 */
	public void fireMapMap_16(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_16(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsString exprOutput = null;
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            this.setM_Product_Selection_And_Order_Entry_Process(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_16(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Stores eventNature into the review-process field for the suitability-review entry event.
	 */
	public void fireMapMap_19(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_19(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsString exprOutput = null;
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            this.setM_Suitability_Review_And_Approval_Process(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_19(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Replaces the review-process field with eventNature from the suitability-review exit event.
	 */
	public void fireMapMap_21(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_21(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsString exprOutput = null;
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            this.setM_Suitability_Review_And_Approval_Process(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_21(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Replaces the application-process field with eventNature from the application-processing exit
	 * event; map 28 sets it on entry.
	 */
	public void fireMapMap_29(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_29(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsString exprOutput = null;
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            this.setM_Process_Application_Process(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_29(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Stores eventNature into the application-process field for the application-processing entry
	 * event.
	 */
	public void fireMapMap_28(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_28(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsString exprOutput = null;
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            this.setM_Process_Application_Process(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_28(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Stores eventNature from the work-item-created event into the customer-search field.
	 */
	public void fireMapMap_30(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_30(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsString exprOutput = null;
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            this.setM_Customer_Search_HT(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_30(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Fills the sold-location state from Owner/SoldLocation under the first FormInstance of the
	 * product-selection response.
	 */
	public void fireMapMap_17(List<SituationReference> situationRefs) throws OMRuntimeException
	{
		    String METHOD = "fireMapMap_17(List situationList)";
	        if (logger.isLoggable(FINER)) {
	            String msg = "";
	            msg = "Entry: MCIID="+this.getFrameworkInstanceID();
	            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        }
		        
        try
        {
        	XsString exprOutput = null;
            // Reads from the same first FormInstance as maps 14 and 15, so the amounts and the
            // sold location describe one form record.
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) 
            this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='productSelectionandOrderEntryResponse']/wbi:value/bo0:TXLifeResponse[1]/disclosure:OLifE/disclosure:FormInstance[1]/Owner/SoldLocation/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
            if (logger.isLoggable(FINEST))
            {
 	        	String msg = "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput;
                logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
            }
            
            this.setM_Policy_Sold_Location_State(exprOutput);

        }
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
               throw (OMRuntimeException) e;
            }
            else
            {
               throw new OMRuntimeException(e);
            }
        }
            
        if (logger.isLoggable(FINER)) {
            String msg = "";
            msg = "Exit: MCIID="+this.getFrameworkInstanceID();
            logger.logp(FINER, LOGGER_NAME, "fireMapMap_17(List situationList, boolean executeExpr)", msg);
        }
    }
		
	/**
	 * Computes the current reading without changing the stored state. Stopped: the accumulated
	 * duration is returned as is. Running: the time from the last start to the current event's
	 * creation time is added. Example: accumulated PT10M, last started 10:00Z, event created
	 * 10:05Z gives PT10M plus PT5M, which is PT15M.
	 */
	public XsDuration getSW_Time_Taken_To_Issue_Policy() throws OMRuntimeException
    {
        String METHOD = "getSW_Time_Taken_To_Issue_Policy";
        if (logger.isLoggable(FINER))
        {
            String msg = "";
            msg = "Entry: MCIID="+this.getInstanceID();
            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        }
        
        // Get the physical value of the accumulated duration.
        XsDuration duration = getAccumulatedSW_Time_Taken_To_Issue_Policy();
     
        
        // Get the physical value of the time when the stopwatch was last started.
        XsDateTime snapshot = getLastStartedSW_Time_Taken_To_Issue_Policy();
        
        // If the stopwatch is running, add the time elapsed since it was last started (the current time
        // taken from the creation time of the event that is currently being processed by this MM or the current time
        // on the server if the MM is not executing with an input event) to the accumulated duration.        
        if (snapshot.greaterThan(XsDateTime.ZERO).toBoolean())
        {
            // Holds the moment to measure up to; it is only needed when the stopwatch is running.
            XsDateTime currentTime = null;

            // Any Exception while reading the creation time, such as no current event, sends
            // control to the catch and the server clock is used instead.
            try
            {
                // Get the creation time of the input event and cast it to an XsDateTime. If the event's
                // creation time was timezoned, keep it that way. If it was floating (not have an explicit
                // timezone), we assume UTC (which means that we set the timezone info for that date to UTC).
                currentTime = new XsDateTime(currentEvent.getCreationTime());
                // An untimezoned time is moved to a zero offset so that subtracting a timezoned
                // start time gives a defined duration.
                if (!currentTime.isTimezoned().toBoolean())
                {
                	// XsDuration.ZERO as the timezone argument means an offset of zero, which is
                	// UTC.
                	currentTime = currentTime.getInTimezone(XsDuration.ZERO);
 	        		if(logger.isLoggable(FINER))
 	        		{
 	        			String msg = "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] Variable_Annuity_New_Business/Time_Taken_to_Issue_Policy.";
 	        			logger.logp(FINER, LOGGER_NAME, METHOD, msg);
 	        		}
                }
            }
            catch (Exception e)
            {
            	// Without a usable input event, use the server time of the machine the monitoring application
            	// is executing on.
            	currentTime = new XsDateTime();
               	if(logger.isLoggable(FINER))
 	        	{
 	        		String msg = "WARNING: Reverted to local (server) time to read-out stopwatch [SW] Variable_Annuity_New_Business/Time_Taken_to_Issue_Policy.";
 	        		logger.logp(FINER, LOGGER_NAME, METHOD, msg);
 	        	}
            }
            
           	// Adds the elapsed span to the accumulated value; the stored accumulated and
           	// last-started values are not written here.
           	duration = duration.add(
           			currentTime.subtract(snapshot)
                );  
        }

		// The exit trace shows the computed reading rather than the instance ID.
		if (logger.isLoggable(FINER))
        {        	
			String msg = "";
			msg = "Exit: duration="+duration;
			logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        }
        // Return the resulting duration.
        return duration;
    }
	
	/**
	 * Replaces the accumulated duration with the given one and records the current time as the
	 * last start, so after this call the stopwatch reads as running from now, whether or not it
	 * was running before. Example: set to PT1H at 12:00Z, a reading at 12:30Z gives PT1H30M.
	 */
	public void setSW_Time_Taken_To_Issue_Policy(XsDuration duration) throws OMRuntimeException
    {
        String METHOD = "setSW_Time_Taken_To_Issue_Policy";
        if (logger.isLoggable(FINER))
        {
            String msg = "";
            msg = "Entry: MCIID="+this.getInstanceID();
            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        }

        // Get the current time (from the creation time of the event that is currently being processed by 
        // this MM or the current time on the server if the MM is not executing with an input event)        
        XsDateTime currentTime = null;
        
        // The current time comes from the event creation time when possible and from the server
        // clock otherwise, the same rule the other stopwatch methods use.
        try
        {
            // Get the creation time of the input event and cast it to an XsDateTime. If the event's
            // creation time was timezoned, keep it that way. If it was floating (not have an explicit
            // timezone), we assume UTC (which means that we set the timezone info for that date to UTC).
            currentTime = new XsDateTime(currentEvent.getCreationTime());
            // An untimezoned creation time is given a zero offset before it is stored as the last
            // start.
            if (!currentTime.isTimezoned().toBoolean())
            {
            	currentTime = currentTime.getInTimezone(XsDuration.ZERO);
        		if(logger.isLoggable(FINER))
	        	{
	        		String msg = "WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] Variable_Annuity_New_Business/Time_Taken_to_Issue_Policy.";
	        		logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        	}
            }
        }
        catch (Exception e)
        {
        	// Without a usable input event, use the server time of the machine the monitoring application
        	// is executing on.
        	currentTime = new XsDateTime();
            if(logger.isLoggable(FINER))
        	{
        		String msg = "WARNING: Reverted to local (server) time to set stopwatch [SW] Variable_Annuity_New_Business/Time_Taken_to_Issue_Policy.";
        		logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        	}

        }

        
        // Set the accumulated duration.
        setAccumulatedSW_Time_Taken_To_Issue_Policy(duration);

        // Set the physical time when the stopwatch was last started:
        setLastStartedSW_Time_Taken_To_Issue_Policy(currentTime);
        
        if (logger.isLoggable(FINER))
        {
            String msg = "";
            msg = "Exit: MCIID="+this.getInstanceID();
            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        }
    }
	
	/**
	 * Initial creation of the stopwatch state through the create variants of the two accessors.
	 * The last-started value is set to XsDateTime.ZERO, so a new stopwatch begins stopped with the
	 * given accumulated duration and reads exactly that duration until started.
	 */
	public void createSW_Time_Taken_To_Issue_Policy(XsDuration duration) throws OMRuntimeException
    {
        String METHOD = "createSW_Time_Taken_To_Issue_Policy";
        if (logger.isLoggable(FINER))
        {
            String msg = "";
            msg = "Entry: MCIID="+this.getInstanceID();
            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        }

        
        // Set the accumulated duration.
        createAccumulatedSW_Time_Taken_To_Issue_Policy(duration);

        // Set the physical time when the stopwatch was last started to zero (which means the stopwatch is not running):
        createLastStartedSW_Time_Taken_To_Issue_Policy(XsDateTime.ZERO);
        
        if (logger.isLoggable(FINER))
        {
            String msg = "";
            msg = "Exit: MCIID="+this.getInstanceID();
            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        }
    }
	
	/**
	 * Starts the stopwatch at the current event's creation time if it is stopped, and discards the
	 * request if it is running, so repeated starts keep the first start time. The accumulated
	 * duration is not changed. Example: stopped with PT5M accumulated, started by an event created
	 * at 09:00Z, a reading at 09:10Z gives PT15M.
	 */
	public void startSW_Time_Taken_To_Issue_Policy() throws OMRuntimeException
    {
        String METHOD = "startSW_Time_Taken_To_Issue_Policy";
        if (logger.isLoggable(FINER))
        {
            String msg = "";
            msg = "Entry: MCIID="+this.getInstanceID();
            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        }

       
        // Get the current time (from the creation time of the event that is currently being processed by 
        // this MM or the current time on the server if the MM is not executing with an input event)        
        XsDateTime currentTime = null;

        // Falls back to the server clock when the event or its creation time cannot be used.
        try
        {
            // Get the creation time of the input event and cast it to an XsDateTime. If the event's
            // creation time was timezoned, keep it that way. If it was floating (not have an explicit
            // timezone), we assume UTC (which means that we set the timezone info for that date to UTC).
            currentTime = new XsDateTime(currentEvent.getCreationTime());
            // Gives an untimezoned creation time a zero offset so it compares and subtracts
            // consistently against later times.
            if (!currentTime.isTimezoned().toBoolean())
            {
            	currentTime = currentTime.getInTimezone(XsDuration.ZERO);
        		if(logger.isLoggable(FINER))
	        	{
	        		String msg = "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] Variable_Annuity_New_Business/Time_Taken_to_Issue_Policy.";
	        		logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        	}
            }
        }
        catch (Exception e)
        {
        	// Without a usable input event, use the server time of the machine the monitoring application
        	// is executing on.
        	currentTime = new XsDateTime();
            if(logger.isLoggable(FINER))
        	{
        		String msg = "WARNING: Reverted to local (server) time to start stopwatch [SW] Variable_Annuity_New_Business/Time_Taken_to_Issue_Policy.";
        		logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        	}

        }


        // The chosen current time is traced at FINEST before the running check.
        if (logger.isLoggable(FINEST))
        {
        	String msg = "";
        	msg = "currentTime: "+currentTime;
        	logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
        }

        
        // Before and after snapshots at FINEST show whether the start took effect.
        if (logger.isLoggable(FINEST))
        {
            String msg = "";
            msg = "Non-accumulating stopwatch before modification:"+
            " snapshot="+getLastStartedSW_Time_Taken_To_Issue_Policy()+
            " accumulated="+getAccumulatedSW_Time_Taken_To_Issue_Policy();
            logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
        }

        
        // See if the stopwatch was running,...	
        if (getLastStartedSW_Time_Taken_To_Issue_Policy().equal(XsDateTime.ZERO).toBoolean())
        {
        	// ...in the first case the stopwatch is not running, so we set the
        	// physical time when it was last started to the current time:
        	if (logger.isLoggable(FINER))
        	{
        		String msg = "";
        		msg = "Non-accumulating stopwatch is not currently running. It will be started now. Current time: "+currentTime;
        		logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        	}
         	// Only the last-started value is written; the accumulated duration carries over, so
         	// time from earlier runs is kept.
         	setLastStartedSW_Time_Taken_To_Issue_Policy(currentTime);
        }
        else 
        {
        	// Running case: nothing is written, so the earlier start time stays.
        	if (logger.isLoggable(FINER))
        	{
            	String msg = "";
            	msg = "Non-accumulating stopwatch is currently running. The start request is being discarded.";
            	logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        	}
        }
      
        
        if (logger.isLoggable(FINEST))
        {
        	String msg = "";
            msg = "Non-accumulating stopwatch after modification:"+
            " snapshot="+getLastStartedSW_Time_Taken_To_Issue_Policy()+
            " accumulated="+getAccumulatedSW_Time_Taken_To_Issue_Policy();
                
            logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
        }
    	                
        if (logger.isLoggable(FINER))
        {
            String msg = "";
            msg = "Exit: MCIID="+this.getInstanceID();
            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        }
    }
	
	/**
	 * Stops the stopwatch by adding the time since the last start to the accumulated duration and
	 * then setting the last-started value to XsDateTime.ZERO. A stop while already stopped returns
	 * early and changes nothing. Example: accumulated PT0S, started 09:00Z, stopped by an event
	 * created 09:30Z gives accumulated PT30M and a stopped state.
	 */
	public void stopSW_Time_Taken_To_Issue_Policy() throws OMRuntimeException
    {
        String METHOD = "stopSW_Time_Taken_To_Issue_Policy";
        if (logger.isLoggable(FINER))
        {
            String msg = "";
            msg = "Entry: MCIID="+this.getInstanceID();
            logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        }
        
       // Get the current time (from the creation time of the event that is currently being processed by 
       // this MM or the current time on the server if the MM is not executing with an input event)        
        XsDateTime currentTime = null;

        // The stop time follows the same source rule as start: event creation time first, server
        // clock on any Exception.
        try
        {
            // Get the creation time of the input event and cast it to an XsDateTime. If the event's
            // creation time was timezoned, keep it that way. If it was floating (not have an explicit
            // timezone), we assume UTC (which means that we set the timezone info for that date to UTC).
            currentTime = new XsDateTime(currentEvent.getCreationTime());
            // A zero offset is applied to an untimezoned creation time before subtracting the
            // start time.
            if (!currentTime.isTimezoned().toBoolean())
            {
            	currentTime = currentTime.getInTimezone(XsDuration.ZERO);
        		if(logger.isLoggable(FINER))
	        	{
	        		String msg = "WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] Variable_Annuity_New_Business/Time_Taken_to_Issue_Policy.";
	        		logger.logp(FINER, LOGGER_NAME, METHOD, msg);
	        	}
            }
        }
        catch (Exception e)
        {
        	// Without a usable input event, use the server time of the machine the monitoring application
        	// is executing on.
        	currentTime = new XsDateTime();
            if(logger.isLoggable(FINER))
        	{
        		String msg = "WARNING: Reverted to local (server) time to stop stopwatch [SW] Variable_Annuity_New_Business/Time_Taken_to_Issue_Policy.";
        		logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        	}

        }
              
        // See if the stopwatch was running,...	
        if (getLastStartedSW_Time_Taken_To_Issue_Policy().equal(XsDateTime.ZERO).toBoolean())
        {
           	// ...in the first case the stopwatch was not running, so there is nothing to do:
        	if (logger.isLoggable(FINER))
        	{
        		String msg = "";
        		msg = "Non-accumulating stopwatch is not currently running. The stop request is being discarded.";
        		logger.logp(FINER, LOGGER_NAME, METHOD, msg);
        	}
        
        	// Early exit also skips the exit trace, so a discarded stop logs only the discard
        	// message.
        	return; 
        }
        
        // ...otherwise the stopwatch was running. So, we calculate the duration which has elapsed
        // between now and the time when the stopwatch was last started by subtracting the starting time
        // from the current time and add the result to the accumulated duration:
    	if (logger.isLoggable(FINER))
    	{
    		String msg = "";
    		msg = "Non-accumulating stopwatch is currently running. It will be stoped now. Current time: "+currentTime;
    		logger.logp(FINER, LOGGER_NAME, METHOD, msg);
    	}

    	// The add must happen before the last-started value is cleared below, because the
    	// subtraction reads it; reversing the two steps would subtract ZERO and produce a wrong
    	// duration.
    	setAccumulatedSW_Time_Taken_To_Issue_Policy
        (
        	getAccumulatedSW_Time_Taken_To_Issue_Policy().
        	add
        	(
              	currentTime.subtract
               	(
               		getLastStartedSW_Time_Taken_To_Issue_Policy()
               	)
        	 )
       	);
        
        // Stop the stopwatch (set the snapshot value to zero):
      	setLastStartedSW_Time_Taken_To_Issue_Policy(XsDateTime.ZERO);
                      
          // FINEST trace of the new accumulated value after the stop.
          if (logger.isLoggable(FINEST))
          {
              String msg = "";
              msg = "Non-accumulating stopwatch after modification: "+
              " accumulated="+getAccumulatedSW_Time_Taken_To_Issue_Policy();
                      
              logger.logp(FINEST, LOGGER_NAME, METHOD, msg);
          }
        
          if (logger.isLoggable(FINER))
          {
              String msg = "";
              msg = "Exit: MCIID="+this.getInstanceID();
              logger.logp(FINER, LOGGER_NAME, METHOD, msg);
          }    
    }
	
	/**
	 * Sets the accumulated duration to zero; if the stopwatch was running it keeps running from
	 * the current time, and if it was stopped it stays stopped. Example: running since 08:00Z with
	 * PT2H accumulated, reset by an event at 10:00Z leaves PT0S accumulated and a start of 10:00Z.
	 */
	public void resetSW_Time_Taken_To_Issue_Policy() throws OMRuntimeException
    {            
        // Set the accumulated duration to zero, which resets the stopwatch:
        setAccumulatedSW_Time_Taken_To_Issue_Policy(XsDuration.ZERO);
        
        // See if the stopwatch was running,...
        if (getLastStartedSW_Time_Taken_To_Issue_Policy().greaterThan(XsDateTime.ZERO).toBoolean())
        {
        	// ...in the first case the stopwatch was running,...
        	if (logger.isLoggable(FINER))
        	{
        		// The running test here uses greaterThan ZERO, matching the check in getSW_,
        		// whereas start and stop test equality with ZERO.
        		String msg = "Non-accumulating stopwatch is being reset.";
        		logger.logp(FINER, LOGGER_NAME, "resetSW_Time_Taken_To_Issue_Policy", msg);
        	}
        	// ...so we set the starting point for the new duration to the current time, thereby resetting the stopwatch
        	// but keeping it running. 
            // Get the current time (from the creation time of the event that is currently being processed by 
            // this MM or the current time on the server if the MM is not executing with an input event)        
            XsDateTime currentTime = null;

            // The new start time follows the same event-time-then-server-clock rule as the other
            // stopwatch methods.
            try
            {
                // Get the creation time of the input event and cast it to an XsDateTime. If the event's
                // creation time was timezoned, keep it that way. If it was floating (not have an explicit
                // timezone), we assume UTC (which means that we set the timezone info for that date to UTC).
                currentTime = new XsDateTime(currentEvent.getCreationTime());
                // An untimezoned creation time is given a zero offset before it becomes the new
                // start.
                if (!currentTime.isTimezoned().toBoolean())
                {
                	currentTime = currentTime.getInTimezone(XsDuration.ZERO);
            		if(logger.isLoggable(FINER))
    	        	{
    	        		String msg = "WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] Variable_Annuity_New_Business/Time_Taken_to_Issue_Policy.";
    	        		logger.logp(FINER, LOGGER_NAME, "resetSW_Time_Taken_To_Issue_Policy", msg);
    	        	}
                }
            }
            catch (Exception e)
            {
            	// Without a usable input event, use the server time of the machine the monitoring application
            	// is executing on.
            	currentTime = new XsDateTime();
            	if(logger.isLoggable(FINER))
            	{
            		String msg = "WARNING: Reverted to local (server) time to reset stopwatch [SW] Variable_Annuity_New_Business/Time_Taken_to_Issue_Policy.";
            		logger.logp(FINER, LOGGER_NAME, "resetSW_Time_Taken_To_Issue_Policy", msg);
            	}

            }

            // Restarting from now, with the accumulated value already zeroed, means a later
            // reading measures from the reset point.
            setLastStartedSW_Time_Taken_To_Issue_Policy(currentTime);
        }
        else
        {
       		// ...in the case the stopwatch was not running there is nothing to do since we already set the duration
       		// to zero, which reseted the stopwatch:
        	if (logger.isLoggable(FINER))
        	{
        		// Stopped case: the zeroed duration alone is the reset.
        		String msg = "Non-accumulating stopwatch is already reset.";
        		logger.logp(FINER, LOGGER_NAME, "resetSW_Time_Taken_To_Issue_Policy", msg);
        	}
        }
    }
    
	/**
	 * Terminating is the same as stopping: the running span is folded into the accumulated
	 * duration and the stopwatch is left stopped with that value. Example: running since 09:00Z
	 * with PT0S accumulated, terminated at 09:20Z leaves PT20M.
	 */
	public void terminateSW_Time_Taken_To_Issue_Policy() throws OMRuntimeException
    {
    	if (logger.isLoggable(FINER))
        {
        	String msg = "Non-accumulating stopwatch is being terminated.";
        	logger.logp(FINER, LOGGER_NAME, "terminateSW_Time_Taken_To_Issue_Policy", msg);
        }
    	
    	// Any failure propagates to the caller; terminateTimers catches it and reports it.
    	stopSW_Time_Taken_To_Issue_Policy();
    }
	
	
  /**
   * Hands the event to updateMonitoringContext; the returned int appears in the FINEST exit trace
   * and is not returned to the caller.
   */
  public void complete(EventWrapper event) throws OMRuntimeException
  {
    String METHOD = "complete()";
    if (logger.isLoggable(FINEST)) {
      logger.logp(FINEST, LOGGER_NAME, METHOD, "Entry");
    }        
    
    // Update monitoring context
    int result = updateMonitoringContext(event);
    
    if (logger.isLoggable(FINEST)) {
      logger.logp(FINEST, LOGGER_NAME, METHOD, "Exit: result="+result);
    }

  }
  
  /**
   * Ends this instance. Timers are stopped first, while the current event is still available for
   * their stop time, then the termination time is stamped, the wrapper is flagged for deletion and
   * ret is marked terminated. A stopwatch failure is reported through terminateTimers and does not
   * stop these later steps unless the handler throws.
   */
  public void terminate(MCInstanceProcessingResult ret)
  throws OMRuntimeException
  {
	String METHOD = "terminate";
    if (logger.isLoggable(FINER))
    {
	    String msg = "";
	    msg = "Entry: MCIID="+this.getInstanceID();
		logger.logp(FINER, LOGGER_NAME, METHOD, msg);    	
    }
    
    // Reset or terminate the timers if defined
   terminateTimers(ret);
    
    // Get the current time (from the creation time of the event that is currently being processed by 
    // this MM or the current time on the server if the MM is not executing with an input event)        
    XsDateTime currentTime = null;
    // Unlike the stopwatch methods, the creation time is used as it is, with no zero offset
    // applied when it is untimezoned.
    try
    {
    	// Get the creation time of the input event and cast it to an XsDateTime.
        currentTime = new XsDateTime(currentEvent.getCreationTime());
    }
    catch (Exception e)
    {
    	// Without a usable input event, use the server time of the machine the monitoring application
    	// is executing on.
    	currentTime = new XsDateTime();
    }
	// The termination time uses the same event-time-then-server-clock choice as the stopwatch, so
	// a stopwatch stopped just above and this termination time agree when the event is usable.
	setTerminationTime(currentTime);
		
    // Set the wrapper of this MC to to "ready for deletion".
    setIsReadyForDeletionWrapperToTrue();
		
	// Indicate in the return object, that this instance has terminated.
	ret.setTerminated(true);
    	

    if (logger.isLoggable(FINER))
    {
	    String msg = "";
    	msg = "Exit: MCIID="+this.getInstanceID();
		logger.logp(FINER, LOGGER_NAME, METHOD, msg);    	
    }
    
     
  }
  
  /**
   * Terminates each defined timer, here the one stopwatch, catching any Throwable so that
   * terminate can continue. Failures are reported against the given result with operation kind
   * "TERMINATE".
   */
  public void terminateTimers(MCInstanceProcessingResult result)
  		throws OMRuntimeException
  		{
	  		try
	  		{
	  			// Stopping here means the accumulated duration includes time up to the terminating
	  			// event.
	  			terminateSW_Time_Taken_To_Issue_Policy();
	  		}
	  		catch(Throwable t)
	  		{
	  			// Same description layout as the start and stop cases, with the terminate method
	  			// name and "TERMINATE".
	  			StopwatchExecutionInformation info = new StopwatchExecutionInformation(result.getMcInstanceExecutionInformation(),"Time Taken to Issue Policy","Time_Taken_to_Issue_Policy","terminateSW_Time_Taken_To_Issue_Policy","TERMINATE");
	  					
	  			// After the handler returns, terminateTimers returns normally and terminate goes
	  			// on to set the termination time.
	  			MCExceptionHandler.handleStopwatchExecutionThrowable
	  			(
	  				getConfig(),
	  				t,
	  				info,			
	  				result,
	  				getCurrentEvent(),
	  				logger,
	  				LOGGER_NAME
	  			);
	  		}
	}

  
  /**
   * Situation hook with an empty body: no situation is added to situationRefs or removeRefs
   * whatever situationID is given, and ret is left as it was.
   */
  public void triggerSituation(List<SituationReference> situationRefs,
                              List<SituationReference> removeRefs, 
                              int situationID,
                              MCInstanceProcessingResult ret
                              )
    throws OMRuntimeException
  {
	// no situations to be triggered here!
  }

	/**
	 * Returns the configuration given to the constructor; every MCExceptionHandler call in this
	 * class passes this value.
	 */
	public Config getConfig()
	{
		return CONFIG;
	}
	
	/**
	 * One metadata object per instance, built once from fixed display name, identifier, a true
	 * flag and two fixed identifier strings; the mutable part is the instance ID stamped in by the
	 * getter below.
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("Variable Annuity New Business",
                    "Variable_Annuity_New_Business",
                     true,
                     "VARIABLEANNUITYNEWBUSNSSMM",
                     "DCL_VRBLNNTYNWB_20100319231021");
    
	/**
	 * Writes the current persistent ID into the shared metadata object on each call and returns
	 * that same object, so earlier callers holding it also see the stamped ID. The handlers call
	 * this before creating a child result, so the child is keyed by an up-to-date ID.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata()
	{
        staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
        return staticMCInstanceMetadata;
	}
    
    /**
     * Renders the persistent instance ID as a decimal string, for example 42 becomes "42"; this is
     * the MCIID shown in the handler and stopwatch traces.
     */
    public String getInstanceID()
    {
        return Long.toString(getPersistentInstanceID());
    }
    
    /**
     * Returns the same string as getInstanceID; the map traces use this name for the MCIID.
     */
    public String getFrameworkInstanceID()
    {
      return this.getInstanceID();
    }
    
    /**
     * Fixed prefix equal to the logger name used above without the class part, so a caller can
     * address the loggers of this model as one group.
     */
    public String getLoggerPrefix()
    {
      return "com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021";
    }
}
