/*
 * Defines what a monitoring-context instance for the product data exchange model must offer on top
 * of BaseMonitoringContextInterface. Incoming events arrive as an EventWrapper and go to one onIE_
 * handler per event kind, together with an MCInstanceProcessingResult shared across the handling
 * of that instance. Metric values are Xs-typed and reached through get, set and create methods.
 * Two stopwatches have start, stop and reset controls, and numbered fireMapMap methods and a
 * trigger take lists of SituationReference. Lifecycle members expose the deletion flag,
 * termination and creation times, and instance ids.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.util.Collection;
import java.util.List;

/* ************************************************************** */
/* Module                                                         */
/* ************************************************************** */
public interface BaseProductDataExchangeModuleModule extends BaseMonitoringContextInterface {
    /**
     * Schema name, identical to the SCHEMA value in BaseReceiveModifiedProductDataProcess, so both
     * context kinds name the same schema. As a static final String set from a literal it is a
     * compile-time constant, which Java inlines into every class that reads it. Changing it
     * therefore means recompiling those callers, not just this interface.
     */
    public static final String SCHEMA = "PRODUCTDATAEXCHANGEMMODEL";
    /**
     * Table name for this context kind, a compile-time constant like SCHEMA. The other context
     * interface in this package declares its own distinct value, so the two kinds never share this
     * name.
     */
    public static final String TABLENAME = "MCT_PRDCTDTXCHN_20091027201113";
    /**
     * Second table name for this kind, kept alongside TABLENAME. It is also a compile-time
     * constant, so callers built against an earlier value keep the inlined old string until they
     * are recompiled.
     */
    public static final String DCL_TABLENAME = "DCL_PRDCTDTXCHN_20091027201113";

	/**
	* marks this instance as done.
	*/
	public void complete(EventWrapper wrapper) throws OMRuntimeException;

	/**
	* update method for the monitoring context instance.
	*/
	public int updateMonitoringContext(EventWrapper wrapper) throws OMRuntimeException;

    /**
     * Every onIE_ handler in this interface takes the wrapped event and the processing result and
     * returns void. Any outcome therefore has to travel through the result argument, through the
     * instance's own state, or as a thrown OMRuntimeException.
     */
    public void onIE_ReceiveENTRY(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    public void onIE_ReceiveEXIT(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    /**
     * Completion, skip, stop and termination handlers for the Receive step. Receive has eight
     * handlers, including WI_CREATED, but no FAILED.
     */
    public void onIE_ReceiveFCOMPLETED(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    public void onIE_ReceiveSKIPPED(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    public void onIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    public void onIE_ReceiveSTOPPED(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    /**
     * The Receive termination handler is one of eight Receive handlers, each needing its own
     * implementation; no handler here delegates to another.
     */
    public void onIE_ReceiveTERMINATED(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    /**
     * WI_CREATED exists only for Receive; Reply has no counterpart.
     */
    public void onIE_ReceiveWI_CREATED(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    /**
     * Reply handlers begin here, again eight of them. Reply has FAILED where Receive has
     * WI_CREATED, so code that mirrors one set onto the other must not assume the names match one
     * for one.
     */
    public void onIE_ReplyENTRY(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    public void onIE_ReplyEXIT(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    /**
     * The only FAILED handler declared in this interface.
     */
    public void onIE_ReplyFAILED(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    public void onIE_ReplyFCOMPLETED(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    public void onIE_ReplySKIPPED(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    /**
     * SKIPPED_ON_EXIT_CONDITION_TRUE is declared for both Receive and Reply, separately from plain
     * SKIPPED, so both variants need handling.
     */
    public void onIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    public void onIE_ReplySTOPPED(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    public void onIE_ReplyTERMINATED(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    /**
     * ENTRY and EXIT pairs follow for four processes: SendProductData, ReceiveProductData,
     * SendModifiedProductData and ReceiveModifiedProductData.
     */
    public void onIE_SendProductDataProcessENTRY(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    public void onIE_SendProductDataProcessEXIT(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    public void onIE_ReceiveProductDataProcessENTRY(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    public void onIE_ReceiveProductDataProcessEXIT(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    public void onIE_SendModifiedProductDataProcessENTRY(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    public void onIE_SendModifiedProductDataProcessEXIT(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    /**
     * The ReceiveModifiedProductDataProcess ENTRY and EXIT handlers are also declared on
     * BaseReceiveModifiedProductDataProcess. The same event kind therefore has a handler in both
     * context contracts.
     */
    public void onIE_ReceiveModifiedProductDataProcessENTRY(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    public void onIE_ReceiveModifiedProductDataProcessEXIT(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    /**
     * Display handlers mix suffixes: Display_Result has CREATED and EXIT, while DisplayStatus has
     * CREATED and ENTRY. Neither is a plain ENTRY and EXIT pair like the process handlers above.
     */
    public void onIE_Display_ResultCREATED(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    public void onIE_Display_ResultEXIT(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    public void onIE_DisplayStatusCREATED(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    public void onIE_DisplayStatusENTRY(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;

    /**
     * The first stopwatch is described by three values, each with get, set and create: an
     * accumulated total and a current value, both XsDuration, plus a last-started instant that is
     * an XsDateTime. The start, stop and reset methods below operate on this same stopwatch.
     */
    public XsDuration getAccumulatedSW_Receive_Elapsed_Duration_For_KPI() throws OMRuntimeException;

    public void setAccumulatedSW_Receive_Elapsed_Duration_For_KPI(XsDuration value) throws OMRuntimeException;

    /**
     * Each create method has exactly the same parameter type as its set partner. Adding a
     * stopwatch value means declaring all three members here and implementing all three.
     */
    public void createAccumulatedSW_Receive_Elapsed_Duration_For_KPI(XsDuration value) throws OMRuntimeException;

    /**
     * The only stopwatch value held as an instant rather than a duration, so it cannot be added
     * directly to the accumulated XsDuration.
     */
    public XsDateTime getLastStartedSW_Receive_Elapsed_Duration_For_KPI() throws OMRuntimeException;

    public void setLastStartedSW_Receive_Elapsed_Duration_For_KPI(XsDateTime value) throws OMRuntimeException;

    public void createLastStartedSW_Receive_Elapsed_Duration_For_KPI(XsDateTime value) throws OMRuntimeException;

    /**
     * The stopwatch's current duration, declared separately from the accumulated total, with its
     * own get, set and create.
     */
    public XsDuration getSW_Receive_Elapsed_Duration_For_KPI() throws OMRuntimeException;

    public void setSW_Receive_Elapsed_Duration_For_KPI(XsDuration value) throws OMRuntimeException;

    public void createSW_Receive_Elapsed_Duration_For_KPI(XsDuration value) throws OMRuntimeException;

    /** start the stopwatch SW_Receive_Elapsed_Duration_For_KPI **/
    public void startSW_Receive_Elapsed_Duration_For_KPI() throws OMRuntimeException;

    /** stop the stopwatch SW_Receive_Elapsed_Duration_For_KPI **/
    public void stopSW_Receive_Elapsed_Duration_For_KPI() throws OMRuntimeException;

    /** reset the stopwatch SW_Receive_Elapsed_Duration_For_KPI **/
    public void resetSW_Receive_Elapsed_Duration_For_KPI() throws OMRuntimeException;

    /**
     * The Reply stopwatch repeats the Receive stopwatch member for member: nine value accessors
     * plus start, stop and reset. The same calling pattern applies to both.
     */
    public XsDuration getAccumulatedSW_Reply_Elapsed_Duration_For_KPI() throws OMRuntimeException;

    public void setAccumulatedSW_Reply_Elapsed_Duration_For_KPI(XsDuration value) throws OMRuntimeException;

    public void createAccumulatedSW_Reply_Elapsed_Duration_For_KPI(XsDuration value) throws OMRuntimeException;

    /**
     * The last-started instant for the Reply stopwatch, kept independently of the Receive one, so
     * starting one stopwatch does not involve the other's members.
     */
    public XsDateTime getLastStartedSW_Reply_Elapsed_Duration_For_KPI() throws OMRuntimeException;

    public void setLastStartedSW_Reply_Elapsed_Duration_For_KPI(XsDateTime value) throws OMRuntimeException;

    public void createLastStartedSW_Reply_Elapsed_Duration_For_KPI(XsDateTime value) throws OMRuntimeException;

    /**
     * The current Reply duration, declared separately from its accumulated value, as for Receive.
     */
    public XsDuration getSW_Reply_Elapsed_Duration_For_KPI() throws OMRuntimeException;

    public void setSW_Reply_Elapsed_Duration_For_KPI(XsDuration value) throws OMRuntimeException;

    public void createSW_Reply_Elapsed_Duration_For_KPI(XsDuration value) throws OMRuntimeException;

    /** start the stopwatch SW_Reply_Elapsed_Duration_For_KPI **/
    public void startSW_Reply_Elapsed_Duration_For_KPI() throws OMRuntimeException;

    /** stop the stopwatch SW_Reply_Elapsed_Duration_For_KPI **/
    public void stopSW_Reply_Elapsed_Duration_For_KPI() throws OMRuntimeException;

    /** reset the stopwatch SW_Reply_Elapsed_Duration_For_KPI **/
    public void resetSW_Reply_Elapsed_Duration_For_KPI() throws OMRuntimeException;

    /**
     * Metric accessors start here and come in set, create, get order, each taking a parameter
     * named newMContextValue. The session id is an XsString.
     */
    public void setM_WBISESSION_ID(XsString newMContextValue) throws OMRuntimeException;

    public void createM_WBISESSION_ID(XsString newMContextValue) throws OMRuntimeException;

    public XsString getM_WBISESSION_ID() throws OMRuntimeException;

    /**
     * Receive and Reply each have start and end times as XsDateTime metrics. These are separate
     * from the stopwatches' last-started values.
     */
    public void setM_Receive_Start_Time(XsDateTime newMContextValue) throws OMRuntimeException;

    public void createM_Receive_Start_Time(XsDateTime newMContextValue) throws OMRuntimeException;

    public XsDateTime getM_Receive_Start_Time() throws OMRuntimeException;

    /**
     * The Receive end time has its own setter and creator and is not tied in this contract to the
     * Receive start time.
     */
    public void setM_Receive_End_Time(XsDateTime newMContextValue) throws OMRuntimeException;

    public void createM_Receive_End_Time(XsDateTime newMContextValue) throws OMRuntimeException;

    public XsDateTime getM_Receive_End_Time() throws OMRuntimeException;

    /**
     * The Reply start time is independent of the Reply stopwatch's last-started instant, which has
     * its own accessors above.
     */
    public void setM_Reply_Start_Time(XsDateTime newMContextValue) throws OMRuntimeException;

    public void createM_Reply_Start_Time(XsDateTime newMContextValue) throws OMRuntimeException;

    public XsDateTime getM_Reply_Start_Time() throws OMRuntimeException;

    /**
     * The Reply end time is an XsDateTime, like the other three boundary times.
     */
    public void setM_Reply_End_Time(XsDateTime newMContextValue) throws OMRuntimeException;

    public void createM_Reply_End_Time(XsDateTime newMContextValue) throws OMRuntimeException;

    public XsDateTime getM_Reply_End_Time() throws OMRuntimeException;

    /**
     * Held as an XsDecimal, unlike the XsDuration stopwatch values, so it is a plain number that
     * does not mix with durations. The interface does not state its unit.
     */
    public void setM_Time_Elapsed_For_Design(XsDecimal newMContextValue) throws OMRuntimeException;

    public void createM_Time_Elapsed_For_Design(XsDecimal newMContextValue) throws OMRuntimeException;

    public XsDecimal getM_Time_Elapsed_For_Design() throws OMRuntimeException;

    /** Status of the SendProductData process **/
    public void setM_SendProductDataStatus(XsString newMContextValue) throws OMRuntimeException;

    /** Status of the SendProductData process **/
    public void createM_SendProductDataStatus(XsString newMContextValue) throws OMRuntimeException;

    /** Status of the SendProductData process **/
    public XsString getM_SendProductDataStatus() throws OMRuntimeException;

    /** Provides the status of the ReceiveProductDataWithConfigProcess **/
    public void setM_ReceiveProductDataWithConfigStatus(XsString newMContextValue) throws OMRuntimeException;

    /** Provides the status of the ReceiveProductDataWithConfigProcess **/
    public void createM_ReceiveProductDataWithConfigStatus(XsString newMContextValue) throws OMRuntimeException;

    /** Provides the status of the ReceiveProductDataWithConfigProcess **/
    public XsString getM_ReceiveProductDataWithConfigStatus() throws OMRuntimeException;

    /** Provides the status of the ReceiveProductDataWithoutConfigProcess **/
    public void setM_ReceiveProductDataWithoutConfigStatus(XsString newMContextValue) throws OMRuntimeException;

    /** Provides the status of the ReceiveProductDataWithoutConfigProcess **/
    public void createM_ReceiveProductDataWithoutConfigStatus(XsString newMContextValue) throws OMRuntimeException;

    /** Provides the status of the ReceiveProductDataWithoutConfigProcess **/
    public XsString getM_ReceiveProductDataWithoutConfigStatus() throws OMRuntimeException;

    /** Provides the status of the SendModifiedProductData **/
    public void setM_SendModifiedProductDataStatus(XsString newMContextValue) throws OMRuntimeException;

    /** Provides the status of the SendModifiedProductData **/
    public void createM_SendModifiedProductDataStatus(XsString newMContextValue) throws OMRuntimeException;

    /** Provides the status of the SendModifiedProductData **/
    public XsString getM_SendModifiedProductDataStatus() throws OMRuntimeException;

    /** Provides the Status of the ReceiveModifiedProductData process **/
    public void setM_ReceiveModifiedProductDataStatus(XsString newMContextValue) throws OMRuntimeException;

    /** Provides the Status of the ReceiveModifiedProductData process **/
    public void createM_ReceiveModifiedProductDataStatus(XsString newMContextValue) throws OMRuntimeException;

    /** Provides the Status of the ReceiveModifiedProductData process **/
    public XsString getM_ReceiveModifiedProductDataStatus() throws OMRuntimeException;

    /** Provides the Overall product exchange status **/
    public void setM_ProductDataExchangeStatus(XsString newMContextValue) throws OMRuntimeException;

    /** Provides the Overall product exchange status **/
    public void createM_ProductDataExchangeStatus(XsString newMContextValue) throws OMRuntimeException;

    /** Provides the Overall product exchange status **/
    public XsString getM_ProductDataExchangeStatus() throws OMRuntimeException;

    /** Provides the Overall Result **/
    public void setM_DisplayResult(XsString newMContextValue) throws OMRuntimeException;

    /** Provides the Overall Result **/
    public void createM_DisplayResult(XsString newMContextValue) throws OMRuntimeException;

    /** Provides the Overall Result **/
    public XsString getM_DisplayResult() throws OMRuntimeException;

    /**
     * Identifier metrics for item, component, product and supplier are all XsString, so values
     * compare as strings, not numbers.
     */
    public void setM_Item_ID(XsString newMContextValue) throws OMRuntimeException;

    public void createM_Item_ID(XsString newMContextValue) throws OMRuntimeException;

    public XsString getM_Item_ID() throws OMRuntimeException;

    /**
     * The component id shares the item id's set, create, get pattern.
     */
    public void setM_Component_ID(XsString newMContextValue) throws OMRuntimeException;

    public void createM_Component_ID(XsString newMContextValue) throws OMRuntimeException;

    public XsString getM_Component_ID() throws OMRuntimeException;

    /**
     * The product id is distinct from the item and component ids, with its own triple.
     */
    public void setM_Product_ID(XsString newMContextValue) throws OMRuntimeException;

    public void createM_Product_ID(XsString newMContextValue) throws OMRuntimeException;

    public XsString getM_Product_ID() throws OMRuntimeException;

    /**
     * The supplier is the last metric triple before the map methods.
     */
    public void setM_Supplier(XsString newMContextValue) throws OMRuntimeException;

    public void createM_Supplier(XsString newMContextValue) throws OMRuntimeException;

    public XsString getM_Supplier() throws OMRuntimeException;

    /**
     * Each fireMapMap method takes a list of SituationReference and returns void. The numeric
     * suffixes are neither contiguous nor in order, so find a map by its full name rather than by
     * position or by counting.
     */
    public void fireMapMap_16(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_10(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_25(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_29(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_6(List<SituationReference> alphaContext) throws OMRuntimeException;

    /**
     * Suffix 0 sits among higher numbers, another reason the numbering gives no order.
     */
    public void fireMapMap_0(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_48(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_45(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_37(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_40(List<SituationReference> alphaContext) throws OMRuntimeException;

    /**
     * Suffix 51 comes before 1 and 7 here, so the declaration order does not follow the numbers.
     */
    public void fireMapMap_51(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_1(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_7(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_11(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_4(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_5(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_8(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_12(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_14(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_15(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_17(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_26(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_30(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_18(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_21(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_23(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_27(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_31(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_33(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_35(List<SituationReference> alphaContext) throws OMRuntimeException;

    /**
     * Suffix 3 also comes late in the list, after 35.
     */
    public void fireMapMap_3(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_38(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_39(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_41(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_43(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_42(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_44(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_46(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_47(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_49(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_50(List<SituationReference> alphaContext) throws OMRuntimeException;

    /**
     * Suffix 2 appears near the end, after 50.
     */
    public void fireMapMap_2(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_19(List<SituationReference> alphaContext) throws OMRuntimeException;

    /**
     * Suffixes 54, 53 and 52 are declared in descending order.
     */
    public void fireMapMap_54(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_53(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_52(List<SituationReference> alphaContext) throws OMRuntimeException;

    /**
     * Suffixes 101 to 104 form the only consecutive, ascending run in this list.
     */
    public void fireMapMap_101(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_102(List<SituationReference> alphaContext) throws OMRuntimeException;

    public void fireMapMap_103(List<SituationReference> alphaContext) throws OMRuntimeException;

    /**
     * The last numbered map, declared just before the single trigger of this module.
     */
    public void fireMapMap_104(List<SituationReference> alphaContext) throws OMRuntimeException;

    /** trigger for map T_SendProductDataTrigger **/
    public XsBoolean triggerT_SendProductDataTrigger(List<SituationReference> alphaArg, List<SituationReference> betaArg, MCInstanceProcessingResult processingResult) throws OMRuntimeException;

    /**
     * Elements are typed only as BaseMonitoringContextInterface, so callers must cast to reach
     * kind-specific members such as those of the other interface in this package.
     */
    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;

	/**
	 * Takes no value, unlike setIsReadyForDeletion just below, which accepts any XsBoolean.
	 */
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;

    /**
     * Reads the deletion flag that both setters above write.
     */
    public XsBoolean getIsReadyForDeletion() throws OMRuntimeException;

    /**
     * Accepts an arbitrary XsBoolean, so unlike the no-argument method above it can also clear the
     * flag.
     */
    public void setIsReadyForDeletion(XsBoolean value) throws OMRuntimeException;

    /**
     * Termination time has both a getter and a setter, whereas creation time below is read-only in
     * this contract.
     */
    public XsDateTime getTerminationTime() throws OMRuntimeException;

    public void setTerminationTime(XsDateTime value) throws OMRuntimeException;

    /**
     * No setter or creator is declared, so callers of this interface cannot change the creation
     * time.
     */
    public XsDateTime getCreationTime() throws OMRuntimeException;

    /**
     * The context instance id is an XsInteger, separate from the long persistent id below. Neither
     * has a setter here.
     */
    public XsInteger getContextInstanceID() throws OMRuntimeException;

	/**
	 * Together with getPersistentInstanceID, this is one of only two members here that declare no
	 * OMRuntimeException, so callers need no handling for that declared exception.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();

	/**
	 * Returns a primitive long, so it can never be null, unlike the Xs-typed getters.
	 */
	public long getPersistentInstanceID();
}
