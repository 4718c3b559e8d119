/*
 * Filters one incoming event against the inbound-event definitions of one monitoring context
 * definition and hands matching events on for handling. filterAndHandle saves the config, records
 * the event's extension name and builds a single MCDefinitionProcessingResult. It then runs
 * fifteen numbered steps in a fixed order, each with its own result object attached to that parent
 * and each inside its own try block, so a throwable in one step goes to MCExceptionHandler and the
 * later steps still run. fh1 shows the per-step pattern: take a prefilter verdict if the event
 * carries one, otherwise evaluate XPath comparisons, then update the parent's match count.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract base for the event-entry logic; subclasses can override the two transfer-correlation
 * hooks and use setMetricDefaults, while the filtering sequence and fh1 are fixed here.
 */
public abstract class BaseEventEntryVariable_Annuity_New_Business 
  extends com.ibm.wbimonitor.server.modellogic.EventEntryLogic
{

  /**
   * Shared by every instance of every subclass; each constructor takes the current value and
   * advances it, so in a single-threaded sequence the first instance gets 1, the second 2, and so
   * on.
   */
  public static int counter = 1;
  /**
   * Read once at construction and used only to build LOGGER_NAME, so log output can tell instances
   * apart.
   */
  private int entryCount = counter++;
  
  /**
   * Passed as the source-class argument of every logp call, so a record from the third instance
   * ends in ":3"; it equals getLoggerPrefix plus the class path plus that suffix.
   */
  private String LOGGER_NAME = 
                  "com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.mc.BaseEventEntryVariable_Annuity_New_Business:"+this.entryCount;

  /**
   * One static logger for all instances, bound to the runtime message bundle; the per-instance
   * detail comes from LOGGER_NAME rather than from separate loggers.
   */
  private static Logger logger = 
                Logger.getLogger("com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.mc.BaseEventEntryVariable_Annuity_New_Business", 
                                 "com.ibm.wbimonitor.server.common.runtimeMessages");


  /**
   * Stays null until the first filterAndHandle call, so getConfig returns null before then; each
   * later call overwrites it, so it always holds the most recent call's config.
   */
  private com.ibm.wbimonitor.server.common.Config config = null;
  
  /**
   * Accepts the fragment only when the event's process template name equals the fixed name literal
   * and its template valid-from text equals the fixed literal string, compared as text. The Java
   * && short-circuits, so the valid-from lookup is skipped once the name differs. The outer
   * fnBoolean(new XsBoolean(...)) only rewraps the combined Java boolean before toBoolean unwraps
   * it again.
   */
  private boolean isFragmentEntryForThisMCDefinition(com.ibm.wbimonitor.server.common.FragmentEntry fe) 
    throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
  {
    return XPathFunctionsAndOperators.fnBoolean( 
             new XsBoolean( 
             XPathFunctionsAndOperators.fnBoolean( 
             XPathFunctionsAndOperators.generalCompEq( 
               XPathFunctionsAndOperators.xsString_PreservingNull( 
                 (String)fe.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)
               ), 
               new XsString("VariableAnnuityNewBusiness") 
             ) 
             ).toBoolean() 
             && 
             XPathFunctionsAndOperators.fnBoolean( 
             XPathFunctionsAndOperators.generalCompEq( 
               XPathFunctionsAndOperators.xsString_PreservingNull( 
                 (String)fe.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)
               ), 
               new XsString("Tue 2010-03-09 06:27:06.000") 
             )
             ).toBoolean() 
           )
         ).toBoolean(); 
  }

  /**
   * Default hook returns an empty, fixed-size list from Arrays.asList, so callers cannot add to
   * it; a subclass override supplies real instance IDs.
   */
  protected List<Long> correlateTransferEventToInstances(com.ibm.wbimonitor.server.common.FragmentEntry fe) 
    throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
  {
    return Arrays.asList(new Long[]{});
  }

  /**
   * Same default as correlateTransferEventToInstances: an empty fixed-size list unless a subclass
   * overrides it.
   */
  protected List<Long> correlateTransferEventToTransferredInstances(com.ibm.wbimonitor.server.common.FragmentEntry fe) 
    throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
  {
    return Arrays.asList(new Long[]{});
  }

  /**
   * Calls the correlation hook only for fragments that pass isFragmentEntryForThisMCDefinition;
   * any other fragment gets an empty list without the hook running. With the default hook, both
   * branches return an empty list.
   */
  public List<Long> listWPSProcessInstances(com.ibm.wbimonitor.server.common.FragmentEntry fe) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
  {
    if (isFragmentEntryForThisMCDefinition(fe))
    {
      // The result of the hook is returned as-is, so an override that returns null would pass null
      // to the caller.
      return correlateTransferEventToInstances(fe);
    }
    else
      return Arrays.asList(new Long[]{});
  }

  /**
   * Same gate as listWPSProcessInstances, but routed to
   * correlateTransferEventToTransferredInstances; an exception from the template check propagates
   * to the caller.
   */
  public List<Long> listTransferredWPSProcessInstances(com.ibm.wbimonitor.server.common.FragmentEntry fe) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
  {
    if (isFragmentEntryForThisMCDefinition(fe))
    {
      return correlateTransferEventToTransferredInstances(fe);
    }
    else
      return Arrays.asList(new Long[]{});
  }

  /**
   * Returns whatever the last filterAndHandle call stored, or null if it has not run yet on this
   * instance.
   */
  public com.ibm.wbimonitor.server.common.Config getConfig()
  {
    return this.config;
  }

  /**
   * Matches the ID string passed to MCDefinitionExecutionInformation in filterAndHandle and the
   * prefix of the prefilter keys used in fh1.
   */
  public String getMCDefinitionID()
  {
    return "Variable_Annuity_New_Business";
  }

  /**
   * The first part of LOGGER_NAME, without the class path and the per-instance suffix.
   */
  public String getLoggerPrefix()
  {
    return "com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021";
  }
    
  /**
   * Creates every metric on mc with its starting value, where null means the metric starts without
   * a value. Insured and premium amounts share constant2; state, LOB and sold-location state share
   * constant4; the time filter uses constant6; the elapsed-time metric starts at XsDuration.ZERO,
   * so later additions build on a zero duration instead of on null.
   */
  protected void setMetricDefaults(BaseVariable_Annuity_New_Business mc) 
    throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
  {
    mc.createM_Variable_Annuity_New_Business_Instance_ID(null); 
    mc.createM_Account_Type(null); 
    mc.createM_Customer_First_Name(null); 
    mc.createM_Customer_Last_Name(null); 
    mc.createM_Insured_Amount(Constants.constant2); 
    mc.createM_Premium_Amount(Constants.constant2); 
    mc.createM_State(Constants.constant4); 
    mc.createM_Status(null); 
    mc.createM_LOB(Constants.constant4); 
    mc.createM_Time_Filter(Constants.constant6); 
    mc.createM_VANB_Exit(null); 
    mc.createM_Conduct_Signing_Ceremony_Process(null); 
    mc.createM_Perform_Financial_Planning_Process(null); 
    mc.createM_Present_Products_Process(null); 
    mc.createM_Product_Selection_And_Order_Entry_Process(null); 
    mc.createM_Suitability_Review_And_Approval_Process(null); 
    mc.createM_Process_Application_Process(null); 
    mc.createM_Customer_Search_HT(null); 
    mc.createM_Policy_Sold_Location_State(Constants.constant4); 
    mc.createSW_Time_Taken_To_Issue_Policy(XsDuration.ZERO); 
  }

  /**
   * Always returns a result and never lets a throwable out of any step, because each step has its
   * own catch block. The event and config passed in here are the ones each step and each exception
   * handler see.
   */
  public com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult filterAndHandle(
    com.ibm.wbimonitor.server.common.EventWrapper event, 
    com.ibm.wbimonitor.server.common.Config config)
  {
    // Stored before any step runs, so getConfig returns this call's config during the steps.
    this.config = config;
    
    // Reads the extensionName attribute of the first CommonBaseEvent and sets it on the wrapper
    // before filtering, so every step sees it.
    event.setExtensionName( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class) );
    
    // Used only as the method name in the entry log record below.
    final String METHOD = "filterAndHandle";
    // The parent result carries the definition's display name and ID plus the event's batch and
    // display keys; every step's result is built from its execution information and added to it.
    com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult ret = 
                  new com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult(
                      new com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation(
                          "Variable Annuity New Business", 
                          "Variable_Annuity_New_Business", 
                          event.getEventBatchKey(),
                          event.getEventDisplayKey()
                      )
                  );
                  
    // The guard keeps the event's string conversion from running when FINER logging is off.
    if (this.logger.isLoggable(WsLevel.FINER))
    {
      this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
        "Entry: event=" + event);
    }

    // Must come before the steps, because each catch block passes getCurrentEvent() to the
    // exception handler.
    setCurrentEvent(event);
    // Starting status; fh1's counting block moves it to ONE_MATCH on the first match, so it stays
    // NOT_COMPLETED only if that block never runs.
    ret.setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.NOT_COMPLETED);

    
    // Each step gets an execution-information object naming its inbound-event definition twice,
    // once with spaces for display and once with underscores as the ID, and pointing back to the
    // parent's information.
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation ie_Perform_Financial_PlanningENTRY = 
                  new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(
                      ret.getMcDefinitionExecutionInformation(),
                      "Perform Financial PlanningENTRY", 
                      "Perform_Financial_PlanningENTRY"
                  );
  
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ie_Perform_Financial_PlanningENTRY_result = 
      new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult(
        ie_Perform_Financial_PlanningENTRY
      );
    
    // Added to ret before the step runs, so the result is part of ret even when the step throws,
    // and the handler updates that same object.
    ret.addIEDefinitionResult(ie_Perform_Financial_PlanningENTRY_result);
    
    // Throwable rather than Exception, so errors are also caught and the following steps still
    // run.
    try
    {
      // fh1 reads the force-rollback flag from this fresh result and updates the filtering status
      // on ret through getParent().
      fh1(event, ie_Perform_Financial_PlanningENTRY_result);
    }
    catch (Throwable e)
    {
      // Gets both the execution information and the result, so the failure can be tied to this
      // inbound-event definition.
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleFilterExecutionThrowable(config, e, ie_Perform_Financial_PlanningENTRY, ie_Perform_Financial_PlanningENTRY_result, this.getCurrentEvent(), this.logger, LOGGER_NAME);
    }
  
    
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation ie_Perform_Financial_PlanningEXIT = 
                  new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(
                      ret.getMcDefinitionExecutionInformation(),
                      "Perform Financial PlanningEXIT", 
                      "Perform_Financial_PlanningEXIT"
                  );
  
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ie_Perform_Financial_PlanningEXIT_result = 
      new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult(
        ie_Perform_Financial_PlanningEXIT
      );
    
    ret.addIEDefinitionResult(ie_Perform_Financial_PlanningEXIT_result);
    
    try
    {
      // Runs whether or not the previous step matched or threw; it gets its own result object but
      // shares the parent ret.
      fh2(event, ie_Perform_Financial_PlanningEXIT_result);
    }
    catch (Throwable e)
    {
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleFilterExecutionThrowable(config, e, ie_Perform_Financial_PlanningEXIT, ie_Perform_Financial_PlanningEXIT_result, this.getCurrentEvent(), this.logger, LOGGER_NAME);
    }
  
    
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation ie_Present_ProductsENTRY = 
                  new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(
                      ret.getMcDefinitionExecutionInformation(),
                      "Present ProductsENTRY", 
                      "Present_ProductsENTRY"
                  );
  
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ie_Present_ProductsENTRY_result = 
      new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult(
        ie_Present_ProductsENTRY
      );
    
    ret.addIEDefinitionResult(ie_Present_ProductsENTRY_result);
    
    try
    {
      // Same pattern as the steps above: a fresh result attached to ret, then the numbered helper
      // inside its own catch.
      fh3(event, ie_Present_ProductsENTRY_result);
    }
    catch (Throwable e)
    {
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleFilterExecutionThrowable(config, e, ie_Present_ProductsENTRY, ie_Present_ProductsENTRY_result, this.getCurrentEvent(), this.logger, LOGGER_NAME);
    }
  
    
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation ie_Present_ProductsEXIT = 
                  new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(
                      ret.getMcDefinitionExecutionInformation(),
                      "Present ProductsEXIT", 
                      "Present_ProductsEXIT"
                  );
  
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ie_Present_ProductsEXIT_result = 
      new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult(
        ie_Present_ProductsEXIT
      );
    
    ret.addIEDefinitionResult(ie_Present_ProductsEXIT_result);
    
    try
    {
      // Its failure goes to the handler with this step's own information and result, not those of
      // earlier steps.
      fh4(event, ie_Present_ProductsEXIT_result);
    }
    catch (Throwable e)
    {
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleFilterExecutionThrowable(config, e, ie_Present_ProductsEXIT, ie_Present_ProductsEXIT_result, this.getCurrentEvent(), this.logger, LOGGER_NAME);
    }
  
    
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation ie_Product_Selection_and_Order_EntryENTRY = 
                  new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(
                      ret.getMcDefinitionExecutionInformation(),
                      "Product Selection and Order EntryENTRY", 
                      "Product_Selection_and_Order_EntryENTRY"
                  );
  
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ie_Product_Selection_and_Order_EntryENTRY_result = 
      new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult(
        ie_Product_Selection_and_Order_EntryENTRY
      );
    
    ret.addIEDefinitionResult(ie_Product_Selection_and_Order_EntryENTRY_result);
    
    try
    {
      // Runs in this fixed position; the steps execute in order, so any status change one makes on
      // ret is visible to the later ones.
      fh5(event, ie_Product_Selection_and_Order_EntryENTRY_result);
    }
    catch (Throwable e)
    {
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleFilterExecutionThrowable(config, e, ie_Product_Selection_and_Order_EntryENTRY, ie_Product_Selection_and_Order_EntryENTRY_result, this.getCurrentEvent(), this.logger, LOGGER_NAME);
    }
  
    
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation ie_Product_Selection_and_Order_EntryEXIT = 
                  new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(
                      ret.getMcDefinitionExecutionInformation(),
                      "Product Selection and Order EntryEXIT", 
                      "Product_Selection_and_Order_EntryEXIT"
                  );
  
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ie_Product_Selection_and_Order_EntryEXIT_result = 
      new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult(
        ie_Product_Selection_and_Order_EntryEXIT
      );
    
    ret.addIEDefinitionResult(ie_Product_Selection_and_Order_EntryEXIT_result);
    
    try
    {
      // Same pattern: a fresh result, attached to ret before the call, guarded by its own catch.
      fh6(event, ie_Product_Selection_and_Order_EntryEXIT_result);
    }
    catch (Throwable e)
    {
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleFilterExecutionThrowable(config, e, ie_Product_Selection_and_Order_EntryEXIT, ie_Product_Selection_and_Order_EntryEXIT_result, this.getCurrentEvent(), this.logger, LOGGER_NAME);
    }
  
    
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation ie_Suitability_Review_and_ApprovalENTRY = 
                  new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(
                      ret.getMcDefinitionExecutionInformation(),
                      "Suitability Review and ApprovalENTRY", 
                      "Suitability_Review_and_ApprovalENTRY"
                  );
  
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ie_Suitability_Review_and_ApprovalENTRY_result = 
      new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult(
        ie_Suitability_Review_and_ApprovalENTRY
      );
    
    ret.addIEDefinitionResult(ie_Suitability_Review_and_ApprovalENTRY_result);
    
    try
    {
      // Same pattern as the steps above.
      fh7(event, ie_Suitability_Review_and_ApprovalENTRY_result);
    }
    catch (Throwable e)
    {
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleFilterExecutionThrowable(config, e, ie_Suitability_Review_and_ApprovalENTRY, ie_Suitability_Review_and_ApprovalENTRY_result, this.getCurrentEvent(), this.logger, LOGGER_NAME);
    }
  
    
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation ie_Suitability_Review_and_ApprovalEXIT = 
                  new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(
                      ret.getMcDefinitionExecutionInformation(),
                      "Suitability Review and ApprovalEXIT", 
                      "Suitability_Review_and_ApprovalEXIT"
                  );
  
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ie_Suitability_Review_and_ApprovalEXIT_result = 
      new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult(
        ie_Suitability_Review_and_ApprovalEXIT
      );
    
    ret.addIEDefinitionResult(ie_Suitability_Review_and_ApprovalEXIT_result);
    
    try
    {
      // Same pattern; a throwable here does not skip the remaining six steps.
      fh8(event, ie_Suitability_Review_and_ApprovalEXIT_result);
    }
    catch (Throwable e)
    {
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleFilterExecutionThrowable(config, e, ie_Suitability_Review_and_ApprovalEXIT, ie_Suitability_Review_and_ApprovalEXIT_result, this.getCurrentEvent(), this.logger, LOGGER_NAME);
    }
  
    
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation ie_Conduct_Signing_CeremonyENTRY = 
                  new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(
                      ret.getMcDefinitionExecutionInformation(),
                      "Conduct Signing CeremonyENTRY", 
                      "Conduct_Signing_CeremonyENTRY"
                  );
  
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ie_Conduct_Signing_CeremonyENTRY_result = 
      new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult(
        ie_Conduct_Signing_CeremonyENTRY
      );
    
    ret.addIEDefinitionResult(ie_Conduct_Signing_CeremonyENTRY_result);
    
    try
    {
      // Same pattern as the steps above.
      fh9(event, ie_Conduct_Signing_CeremonyENTRY_result);
    }
    catch (Throwable e)
    {
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleFilterExecutionThrowable(config, e, ie_Conduct_Signing_CeremonyENTRY, ie_Conduct_Signing_CeremonyENTRY_result, this.getCurrentEvent(), this.logger, LOGGER_NAME);
    }
  
    
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation ie_Conduct_Signing_CeremonyEXIT = 
                  new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(
                      ret.getMcDefinitionExecutionInformation(),
                      "Conduct Signing CeremonyEXIT", 
                      "Conduct_Signing_CeremonyEXIT"
                  );
  
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ie_Conduct_Signing_CeremonyEXIT_result = 
      new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult(
        ie_Conduct_Signing_CeremonyEXIT
      );
    
    ret.addIEDefinitionResult(ie_Conduct_Signing_CeremonyEXIT_result);
    
    try
    {
      // Same pattern as the steps above.
      fh10(event, ie_Conduct_Signing_CeremonyEXIT_result);
    }
    catch (Throwable e)
    {
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleFilterExecutionThrowable(config, e, ie_Conduct_Signing_CeremonyEXIT, ie_Conduct_Signing_CeremonyEXIT_result, this.getCurrentEvent(), this.logger, LOGGER_NAME);
    }
  
    
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation ie_Variable_Annuity_New_BusinessReplyENTRY = 
                  new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(
                      ret.getMcDefinitionExecutionInformation(),
                      "Variable Annuity New BusinessReplyENTRY", 
                      "Variable_Annuity_New_BusinessReplyENTRY"
                  );
  
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ie_Variable_Annuity_New_BusinessReplyENTRY_result = 
      new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult(
        ie_Variable_Annuity_New_BusinessReplyENTRY
      );
    
    ret.addIEDefinitionResult(ie_Variable_Annuity_New_BusinessReplyENTRY_result);
    
    try
    {
      // Same pattern as the steps above.
      fh11(event, ie_Variable_Annuity_New_BusinessReplyENTRY_result);
    }
    catch (Throwable e)
    {
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleFilterExecutionThrowable(config, e, ie_Variable_Annuity_New_BusinessReplyENTRY, ie_Variable_Annuity_New_BusinessReplyENTRY_result, this.getCurrentEvent(), this.logger, LOGGER_NAME);
    }
  
    
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation ie_Variable_Annuity_New_BusinessReplyEXIT = 
                  new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(
                      ret.getMcDefinitionExecutionInformation(),
                      "Variable Annuity New BusinessReplyEXIT", 
                      "Variable_Annuity_New_BusinessReplyEXIT"
                  );
  
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ie_Variable_Annuity_New_BusinessReplyEXIT_result = 
      new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult(
        ie_Variable_Annuity_New_BusinessReplyEXIT
      );
    
    ret.addIEDefinitionResult(ie_Variable_Annuity_New_BusinessReplyEXIT_result);
    
    try
    {
      // Same pattern as the steps above.
      fh12(event, ie_Variable_Annuity_New_BusinessReplyEXIT_result);
    }
    catch (Throwable e)
    {
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleFilterExecutionThrowable(config, e, ie_Variable_Annuity_New_BusinessReplyEXIT, ie_Variable_Annuity_New_BusinessReplyEXIT_result, this.getCurrentEvent(), this.logger, LOGGER_NAME);
    }
  
    
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation ie_Process_ApplicationENTRY = 
                  new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(
                      ret.getMcDefinitionExecutionInformation(),
                      "Process ApplicationENTRY", 
                      "Process_ApplicationENTRY"
                  );
  
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ie_Process_ApplicationENTRY_result = 
      new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult(
        ie_Process_ApplicationENTRY
      );
    
    ret.addIEDefinitionResult(ie_Process_ApplicationENTRY_result);
    
    try
    {
      // Same pattern as the steps above.
      fh13(event, ie_Process_ApplicationENTRY_result);
    }
    catch (Throwable e)
    {
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleFilterExecutionThrowable(config, e, ie_Process_ApplicationENTRY, ie_Process_ApplicationENTRY_result, this.getCurrentEvent(), this.logger, LOGGER_NAME);
    }
  
    
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation ie_Process_ApplicationEXIT = 
                  new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(
                      ret.getMcDefinitionExecutionInformation(),
                      "Process ApplicationEXIT", 
                      "Process_ApplicationEXIT"
                  );
  
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ie_Process_ApplicationEXIT_result = 
      new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult(
        ie_Process_ApplicationEXIT
      );
    
    ret.addIEDefinitionResult(ie_Process_ApplicationEXIT_result);
    
    try
    {
      // Same pattern as the steps above.
      fh14(event, ie_Process_ApplicationEXIT_result);
    }
    catch (Throwable e)
    {
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleFilterExecutionThrowable(config, e, ie_Process_ApplicationEXIT, ie_Process_ApplicationEXIT_result, this.getCurrentEvent(), this.logger, LOGGER_NAME);
    }
  
    
    // The fifteenth and last step; unlike the others it has a WI_CREATED suffix and no paired
    // ENTRY/EXIT counterpart.
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation ie_Initiate_Customer_SearchWI_CREATED = 
                  new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation(
                      ret.getMcDefinitionExecutionInformation(),
                      "Initiate Customer SearchWI_CREATED", 
                      "Initiate_Customer_SearchWI_CREATED"
                  );
  
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ie_Initiate_Customer_SearchWI_CREATED_result = 
      new com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult(
        ie_Initiate_Customer_SearchWI_CREATED
      );
    
    ret.addIEDefinitionResult(ie_Initiate_Customer_SearchWI_CREATED_result);
    
    try
    {
      // Last call in the sequence; after it, ret holds fifteen step results.
      fh15(event, ie_Initiate_Customer_SearchWI_CREATED_result);
    }
    catch (Throwable e)
    {
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleFilterExecutionThrowable(config, e, ie_Initiate_Customer_SearchWI_CREATED, ie_Initiate_Customer_SearchWI_CREATED_result, this.getCurrentEvent(), this.logger, LOGGER_NAME);
    }
  
    // Returned after all fifteen steps, including any that threw and were passed to the handler.
    return ret;
  }

  /**
   * Filters the event for the Perform Financial Planning entry definition and, on a match, stamps
   * the event and calls handleIE_Perform_Financial_PlanningENTRY. Exceptions from the XPath
   * lookups or the handler propagate to filterAndHandle's catch.
   */
  private void fh1(
    com.ibm.wbimonitor.server.common.EventWrapper event,
    com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ie_Perform_Financial_PlanningENTRY_result) 
    throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
  {
    // Used as the method name in the closing FINER log record.
    final String METHOD = "fh1";
    // Used only in that closing log message.
    String inboundEventDefName = "[IE] Variable_Annuity_New_Business/Perform_Financial_PlanningENTRY";    
    
    // Becomes true only when a match leads to the handler call; it stays false when rollback is
    // forced, when the prefilter verdict is negative or when any comparison fails.
    boolean ieFiredIE_Perform_Financial_PlanningENTRY = false;
    // When rollback is already forced on this result, filtering is skipped entirely; the flag
    // stays false and the parent's status is left as it was.
    if (!ie_Perform_Financial_PlanningENTRY_result.isForceRollback())
    {
        
        // The key joins the definition ID and this inbound-event ID; preFiltered reports whether a
        // verdict for that key was already computed, and if so the XPath conditions below are not
        // evaluated at all.
        if (event.preFiltered("Variable_Annuity_New_Business__IE_Perform_Financial_PlanningENTRY"))
        {
            if (this.logger.isLoggable(WsLevel.FINEST))
            {
              this.logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
            }
            
            // A positive verdict fires the definition. This branch sets the creation time but,
            // unlike the XPath branch, does not set the event-specified key.
            if (event.preFilteredResult("Variable_Annuity_New_Business__IE_Perform_Financial_PlanningENTRY")) {
                
            // Creation time comes from the creationTime attribute of the first CommonBaseEvent.
            event.setCreationTime( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class) );

            // Set before the handler call, but if the handler throws, the counting block below is
            // never reached, so no match is counted for this step.
            ieFiredIE_Perform_Financial_PlanningENTRY = true;
            handleIE_Perform_Financial_PlanningENTRY(event, ie_Perform_Financial_PlanningENTRY_result);
            }
        
        }
        else
        {
            // Four text comparisons must all hold: event nature equals constant7, bpelId equals
            // constant8, template name equals constant9 and template valid-from equals constant10.
            // The nested fnBoolean(new XsBoolean(...)) layers only rebox the Java booleans, and &&
            // evaluates left to right with short-circuiting, so once one comparison fails the
            // later XPath lookups are skipped.
            if ((
                XPathFunctionsAndOperators.fnBoolean( 
                new XsBoolean( 
                XPathFunctionsAndOperators.fnBoolean( 
                new XsBoolean( 
                XPathFunctionsAndOperators.fnBoolean( 
                new XsBoolean( 
                XPathFunctionsAndOperators.fnBoolean( 
                XPathFunctionsAndOperators.generalCompEq( 
                  XPathFunctionsAndOperators.xsString_PreservingNull( 
                    (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)
                  ), 
                  Constants.constant7 
                ) 
                ).toBoolean() 
                && 
                XPathFunctionsAndOperators.fnBoolean( 
                XPathFunctionsAndOperators.generalCompEq( 
                  XPathFunctionsAndOperators.xsString_PreservingNull( 
                    (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)
                  ), 
                  Constants.constant8 
                ) 
                ).toBoolean() 
                )
                ).toBoolean()
                && 
                XPathFunctionsAndOperators.fnBoolean( 
                XPathFunctionsAndOperators.generalCompEq( 
                  XPathFunctionsAndOperators.xsString_PreservingNull( 
                    (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)
                  ), 
                  Constants.constant9 
                ) 
                ).toBoolean() 
                )
                ).toBoolean()
                && 
                XPathFunctionsAndOperators.fnBoolean( 
                XPathFunctionsAndOperators.generalCompEq( 
                  XPathFunctionsAndOperators.xsString_PreservingNull( 
                    (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)
                  ), 
                  Constants.constant10 
                ) 
                ).toBoolean() 
                )
                ).toBoolean()
                ))
              {
              // Only on this XPath path, the event-specified key is taken from the
              // globalInstanceId attribute of the first CommonBaseEvent.
              event.setEventSpecifiedKey( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class) );
    
              // Read the same way as in the prefilter branch, so both paths give the handler the
              // same creation time.
              event.setCreationTime( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class) );
    
              // Same ordering as the prefilter branch: if the handler throws, the flag is never
              // used.
              ieFiredIE_Perform_Financial_PlanningENTRY = true;
              handleIE_Perform_Financial_PlanningENTRY(event, ie_Perform_Financial_PlanningENTRY_result);
              }
            
            

        }
    }
    //Set number of matched IE Definitions
    if (ieFiredIE_Perform_Financial_PlanningENTRY) {
      // Counts matches on the shared parent: with a NOT_COMPLETED start, the first step that fires
      // sets ONE_MATCH, and a second firing step finds ONE_MATCH and sets MULTIPLE_MATCHES.
      if (ie_Perform_Financial_PlanningENTRY_result.getParent().getFilteringStatus() == com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.ONE_MATCH) {
        ie_Perform_Financial_PlanningENTRY_result.getParent().setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
      }
      else {
        ie_Perform_Financial_PlanningENTRY_result.getParent().setFilteringStatus(com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus.ONE_MATCH);
      }
    }
    // Logs the true/false outcome on every normal exit, including when rollback skipped filtering;
    // it is not reached when the handler or an XPath lookup throws.
    if (this.logger.isLoggable(WsLevel.FINER))
    {
      this.logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
        "'filterAndHandle' processing for " + 
         inboundEventDefName + 
          " resulted in: " + 
           ieFiredIE_Perform_Financial_PlanningENTRY);  
    } 
  }
}
