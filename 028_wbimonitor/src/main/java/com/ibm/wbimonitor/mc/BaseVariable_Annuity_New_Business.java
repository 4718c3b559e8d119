/*
 * Declares, with no implementation, the contract for one monitoring context instance. It covers
 * event handlers that each take an EventWrapper and an MCInstanceProcessingResult, a stopwatch
 * sensor, typed metric variables, numbered map-firing methods, and accessors for deletion,
 * termination, creation and identity. Every method declares OMRuntimeException except
 * getStaticMCInstanceMetadata and getPersistentInstanceID. The schema and table-name constants are
 * implicitly static and final, so every implementing class and caller sees the same values.
 * Because it extends BaseMonitoringContextInterface, getAllNonTerminatedChildren hands back
 * children typed by that parent interface, not by this one.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;

import java.util.Collection;
import java.util.List;

/**
 * Monitoring Context Interface for Monitoring Context: Variable Annuity New Business
 * 
 * Defines the attributes, relationships, etc. of a monitoring context, without 
 * any implementation details.
 * 
 */
public interface BaseVariable_Annuity_New_Business extends BaseMonitoringContextInterface {
    /**
     * The schema of the table that holds instances of this monitoring context.  
     */
    public final static String SCHEMA = "VARIABLEANNUITYNEWBUSNSSMM";
    
    /**
     * The name of the table that holds instances of this monitoring context.
     */
    public final static String TABLENAME = "MCT_VRBLNNTYNWB_20100319231021";
    
    /**
     * The name of the DCL table of this monitoring context.
     */
    public final static String DCL_TABLENAME = "DCL_VRBLNNTYNWB_20100319231021";
    
    /** 
     * Process Events on Monitoring Context
     */
    public void complete(EventWrapper wrapper) throws OMRuntimeException;
    /**
     * Unlike complete, which returns nothing, this returns an int. The interface attaches no
     * meaning to that number, so read the implementing class before branching on it or passing it
     * on.
     */
    public int updateMonitoringContext(EventWrapper wrapper) throws OMRuntimeException;

    /** 
     * Process Events on Monitoring Context
     */
    public void onIE_Perform_Financial_PlanningENTRY(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
    /**
     * The handlers come in ENTRY and EXIT pairs, one pair per named step, and every pair uses the
     * same two-argument signature. A caller therefore chooses a handler only by its name; the
     * arguments it passes stay the same whichever handler it picks.
     */
    public void onIE_Perform_Financial_PlanningEXIT(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
    public void onIE_Present_ProductsENTRY(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
    public void onIE_Present_ProductsEXIT(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
    public void onIE_Product_Selection_And_Order_EntryENTRY(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
    public void onIE_Product_Selection_And_Order_EntryEXIT(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
    /**
     * There are seven pairs in all: financial planning, product presentation, product selection
     * and order entry, suitability review, signing ceremony, the reply, and application
     * processing. Adding a step means adding both an ENTRY and an EXIT method here, and
     * implementing both in each class that implements this interface.
     */
    public void onIE_Suitability_Review_And_ApprovalENTRY(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
    public void onIE_Suitability_Review_And_ApprovalEXIT(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
    public void onIE_Conduct_Signing_CeremonyENTRY(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
    public void onIE_Conduct_Signing_CeremonyEXIT(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
    /**
     * The reply pair has the same shape as the step pairs, but no *_Process variable below matches
     * it by name. The other six pairs each line up with one such variable.
     */
    public void onIE_Variable_Annuity_New_BusinessReplyENTRY(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
    public void onIE_Variable_Annuity_New_BusinessReplyEXIT(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
    public void onIE_Process_ApplicationENTRY(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
    public void onIE_Process_ApplicationEXIT(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
    /**
     * Initiate_Customer_Search is the only step with a single WI_CREATED handler and no ENTRY or
     * EXIT partner. Its handler takes the same two arguments as the paired ones.
     */
    public void onIE_Initiate_Customer_SearchWI_CREATED(EventWrapper eventWrapper, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
    
    /**
     * Sensor Data
     */
    public XsDuration getAccumulatedSW_Time_Taken_To_Issue_Policy() throws OMRuntimeException;
    /**
     * The stopwatch exposes three stored values: an accumulated XsDuration, a last-started
     * XsDateTime, and a current XsDuration. Each value has its own get, set and create methods.
     */
    public void setAccumulatedSW_Time_Taken_To_Issue_Policy(XsDuration val) throws OMRuntimeException;
    /**
     * Set and create both take a value and return void. The interface does not separate them, so
     * any difference between updating and first creating the value exists only in the implementing
     * class.
     */
    public void createAccumulatedSW_Time_Taken_To_Issue_Policy(XsDuration val) throws OMRuntimeException;
    /**
     * This is the one stopwatch value typed XsDateTime, a point in time. The other two are
     * XsDuration spans, so code that mixes them must convert between the types.
     */
    public XsDateTime getLastStartedSW_Time_Taken_To_Issue_Policy() throws OMRuntimeException;
    public void setLastStartedSW_Time_Taken_To_Issue_Policy(XsDateTime val) throws OMRuntimeException;
    public void createLastStartedSW_Time_Taken_To_Issue_Policy(XsDateTime val) throws OMRuntimeException;
    /**
     * This current duration is separate from the accumulated one above. The interface ties the two
     * only through their names, so check the implementation before treating one as derived from
     * the other.
     */
    public XsDuration getSW_Time_Taken_To_Issue_Policy() throws OMRuntimeException;
    public void setSW_Time_Taken_To_Issue_Policy(XsDuration val) throws OMRuntimeException;
    public void createSW_Time_Taken_To_Issue_Policy(XsDuration val) throws OMRuntimeException;
    /**
     * Start, stop and reset take no arguments and return nothing. Any time they record is
     * therefore chosen inside the instance; callers cannot pass a timestamp.
     */
    public void startSW_Time_Taken_To_Issue_Policy() throws OMRuntimeException;
    public void stopSW_Time_Taken_To_Issue_Policy() throws OMRuntimeException;
    /**
     * Reset is separate from stop, so stopping alone says nothing about whether the stored values
     * are cleared. The implementing class decides what each of the three calls changes.
     */
    public void resetSW_Time_Taken_To_Issue_Policy() throws OMRuntimeException;

    /**
     * Variables
     */
    public void setM_Variable_Annuity_New_Business_Instance_ID(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    /**
     * Each metric variable has the same set, create and get triple. The value type matches across
     * all three methods, for example XsString here for the instance ID.
     */
    public void createM_Variable_Annuity_New_Business_Instance_ID(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Variable_Annuity_New_Business_Instance_ID() throws OMRuntimeException;
    public void setM_Account_Type(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public void createM_Account_Type(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Account_Type() throws OMRuntimeException;
    /**
     * The customer first and last names are separate XsString metrics, so code that needs a full
     * name must read both getters and join them itself.
     */
    public void setM_Customer_First_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public void createM_Customer_First_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Customer_First_Name() throws OMRuntimeException;
    public void setM_Customer_Last_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public void createM_Customer_Last_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Customer_Last_Name() throws OMRuntimeException;
    /**
     * The insured amount and the premium amount are the only two metrics typed XsDecimal. Code
     * that needs exact decimal values should read these two instead of converting a string.
     */
    public void setM_Insured_Amount(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal val) throws OMRuntimeException;
    public void createM_Insured_Amount(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal val) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getM_Insured_Amount() throws OMRuntimeException;
    public void setM_Premium_Amount(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal val) throws OMRuntimeException;
    public void createM_Premium_Amount(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal val) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getM_Premium_Amount() throws OMRuntimeException;
    /**
     * M_State is declared apart from M_Policy_Sold_Location_State further down. They are two
     * independent XsString metrics, and writing one does not touch the other through anything
     * declared here.
     */
    public void setM_State(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public void createM_State(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_State() throws OMRuntimeException;
    public void setM_Status(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public void createM_Status(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Status() throws OMRuntimeException;
    public void setM_LOB(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public void createM_LOB(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_LOB() throws OMRuntimeException;
    /**
     * Time_Filter is the only metric variable typed XsDateTime. Every other metric here is either
     * XsString or XsDecimal.
     */
    public void setM_Time_Filter(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime val) throws OMRuntimeException;
    public void createM_Time_Filter(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime val) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Time_Filter() throws OMRuntimeException;
    /**
     * VANB_Exit is an XsString metric with the same triple as the others. Nothing in its
     * signatures links it to the EXIT handlers above.
     */
    public void setM_VANB_Exit(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public void createM_VANB_Exit(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_VANB_Exit() throws OMRuntimeException;
    /**
     * Six *_Process string metrics follow. Each carries the name of one of the step handler pairs
     * above, except the reply pair.
     */
    public void setM_Conduct_Signing_Ceremony_Process(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public void createM_Conduct_Signing_Ceremony_Process(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Conduct_Signing_Ceremony_Process() throws OMRuntimeException;
    public void setM_Perform_Financial_Planning_Process(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public void createM_Perform_Financial_Planning_Process(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Perform_Financial_Planning_Process() throws OMRuntimeException;
    public void setM_Present_Products_Process(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public void createM_Present_Products_Process(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Present_Products_Process() throws OMRuntimeException;
    public void setM_Product_Selection_And_Order_Entry_Process(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public void createM_Product_Selection_And_Order_Entry_Process(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Product_Selection_And_Order_Entry_Process() throws OMRuntimeException;
    public void setM_Suitability_Review_And_Approval_Process(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public void createM_Suitability_Review_And_Approval_Process(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Suitability_Review_And_Approval_Process() throws OMRuntimeException;
    public void setM_Process_Application_Process(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public void createM_Process_Application_Process(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Process_Application_Process() throws OMRuntimeException;
    /**
     * Customer_Search_HT goes with the Initiate_Customer_Search step by name. It is still an
     * ordinary XsString triple, just like the other metrics.
     */
    public void setM_Customer_Search_HT(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public void createM_Customer_Search_HT(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Customer_Search_HT() throws OMRuntimeException;
    /**
     * This is the last metric triple. Adding another variable means adding all three methods here
     * and implementing all three in each class that implements this interface.
     */
    public void setM_Policy_Sold_Location_State(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public void createM_Policy_Sold_Location_State(com.ibm.wbimonitor.xml.server.gen.exp.XsString val) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Policy_Sold_Location_State() throws OMRuntimeException;

    /**
     * Map firing
     */
    public void fireMapMap_22(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    /**
     * There are thirty-one map-firing methods, numbered 0 through 30 with no gaps. All share one
     * signature that takes a List of SituationReference and returns void, so any result can only
     * come back through that list or through instance state.
     */
    public void fireMapMap_7(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    public void fireMapMap_25(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    public void fireMapMap_11(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    public void fireMapMap_0(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    public void fireMapMap_18(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    public void fireMapMap_27(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    public void fireMapMap_13(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    public void fireMapMap_3(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    public void fireMapMap_4(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    /**
     * The methods are declared out of numeric order. An interface fixes no call order, so this
     * listing order says nothing about the sequence in which maps fire.
     */
    public void fireMapMap_14(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    public void fireMapMap_15(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    public void fireMapMap_5(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    public void fireMapMap_20(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    public void fireMapMap_9(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    public void fireMapMap_1(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    public void fireMapMap_26(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    public void fireMapMap_23(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    public void fireMapMap_24(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    public void fireMapMap_2(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    public void fireMapMap_6(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    public void fireMapMap_8(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    public void fireMapMap_10(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    public void fireMapMap_12(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    /**
     * Every map method takes a generic List, not a collection type. An implementing class can
     * therefore append to the caller's list, and passing an unmodifiable list could fail if it
     * does.
     */
    public void fireMapMap_16(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    public void fireMapMap_19(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    public void fireMapMap_21(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    public void fireMapMap_29(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    public void fireMapMap_28(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    public void fireMapMap_30(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    /**
     * Map 17 is declared last, even though 30 is the highest number. Look a method up by its
     * number, not by its position in the listing.
     */
    public void fireMapMap_17(List<SituationReference> situationsToFire) throws OMRuntimeException;
    
    /**
    * Returns a collection of this instance's non-terminated children.
    */
    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;
    
    /**
     * Sets the wrapper value for the isReadyForDeletion flag to true.
     */
    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
    
    /**
    * Getter/Setter for indicating that this monitoring context instance is
    * ready for deletion.
    */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getIsReadyForDeletion() throws OMRuntimeException;
    /**
     * This setter takes an explicit XsBoolean, while setIsReadyForDeletionWrapperToTrue takes
     * nothing. Use this one to set any value, including false.
     */
    public void setIsReadyForDeletion(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean instanceReadyForDeletion) throws OMRuntimeException;
    
    /**
     * Getter/Setter for monitoring context instance termination time
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getTerminationTime() throws OMRuntimeException;
    /**
     * Termination time has both a getter and a setter, while creation time only has a getter. Code
     * outside the implementing class can therefore change when an instance ended, but not when it
     * began.
     */
    public void setTerminationTime(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime instanceTerminationTime) throws OMRuntimeException;
    
    /**
     * Getter for monitoring context instance creation time
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getCreationTime() throws OMRuntimeException;

    /**
     * Getter for context instance id of this mc instance
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsInteger getContextInstanceID() throws OMRuntimeException;

    /**
     * Fetch static metadata of this monitoring context instance
     */
    public com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata getStaticMCInstanceMetadata();
 
	/**
	 * Provide access to a persistent runtime instance identifier
	 */
	public long getPersistentInstanceID();
}
