/*
 * Declares the contract that a single monitoring context type has to meet: the names of its
 * storage schema and tables, and the operations an implementing class has to supply. Events come
 * in as EventWrapper values, through complete and updateMonitoringContext or through handlers for
 * each step, and each handler also gets a MCInstanceProcessingResult along with the event. Metric
 * values are reached through get, set and create methods over Xs wrapper types, and one duration
 * metric also has start, stop and reset. The map and trigger methods pass lists of
 * SituationReference through, and further members cover readiness for deletion, timestamps,
 * identifiers and child contexts.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.util.Collection;
import java.util.List;

/**
 * Contains constants and (abstract) methods of the generated
 * Dynamic_Order_Fulfillment monitoring context.
 */
public interface BaseDynamic_Order_Fulfillment extends
		BaseMonitoringContextInterface {
	/**
	 * Fields in an interface are implicitly public, static and final, so these modifiers change
	 * nothing. Each value is a String constant expression, so it is inlined into any class
	 * compiled against it, and a caller sees a changed value only after that caller is recompiled.
	 */
	final static String SCHEMA = "DYNAMICORDERFULFILLMENTMM";
	/**
	 * A single literal: nothing in this interface builds, splits or checks the parts of this name,
	 * so code that uses it gets the whole string exactly as written.
	 */
	final static String TABLENAME = "MCT_DYNMCRDRFLF_20100324113935";
	/**
	 * This name and TABLENAME share the same suffix and differ only in the prefix before the first
	 * underscore. Nothing in the code ties the two together, so an edit to one has to be copied to
	 * the other by hand to keep them in step.
	 */
	final static String DCL_TABLENAME = "DCL_DYNMCRDRFLF_20100324113935";

	/**
	 * Takes only the event and no MCInstanceProcessingResult, so a caller learns the outcome only
	 * through later reads of context state or through a thrown OMRuntimeException.
	 */
	void complete(final EventWrapper event) throws OMRuntimeException;

	/**
	 * The only method here that takes an event and returns a value, an int. This interface does
	 * not define what that int means, so callers depend on the implementing class for its meaning.
	 */
	int updateMonitoringContext(final EventWrapper event)
			throws OMRuntimeException;

	/**
	 * Handlers come in ENTRY and EXIT pairs for each step, and every one takes the event and a
	 * MCInstanceProcessingResult and returns void. Because the result object is passed in rather
	 * than returned, a caller can give the same instance to several handlers for one event and
	 * read it afterwards.
	 */
	void onIE_Dynamic_Order_FulfillmentENTRY(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	/**
	 * Declared apart from ENTRY with the same parameter list, so the caller picks the handler that
	 * matches the event it received. The signatures cannot tell the two apart, so nothing in the
	 * types stops a call to the wrong one.
	 */
	void onIE_Dynamic_Order_FulfillmentEXIT(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	/**
	 * WI_CREATED handlers are declared only for the Dynamic_Order_Fulfillment step, once plain and
	 * once with the 2 suffix. Every other step has only ENTRY and EXIT.
	 */
	void onIE_Dynamic_Order_FulfillmentWI_CREATED(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	/**
	 * The 2 variants have the same parameter lists as the three unnumbered handlers above them, so
	 * overloading cannot separate them. The suffix is the only thing that keeps their names apart.
	 */
	void onIE_Dynamic_Order_FulfillmentENTRY2(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Dynamic_Order_FulfillmentEXIT2(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Dynamic_Order_FulfillmentWI_CREATED2(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Customer_Product_Order_RequestENTRY(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Customer_Product_Order_RequestEXIT(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Initiate_Commercial_FeasibilityENTRY(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Initiate_Commercial_FeasibilityEXIT(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Finalize_Customer_NegotiationENTRY(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Finalize_Customer_NegotiationEXIT(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Reservations_Before_SubmissionENTRY(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Reservations_Before_SubmissionEXIT(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Issue_Customer_OrdersENTRY(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Issue_Customer_OrdersEXIT(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	/**
	 * The X0026 segment and the double underscores around it are part of the name as declared.
	 * Anything that finds these handlers by name, such as reflection or configuration text, has to
	 * copy the spelling character for character.
	 */
	void onIE_Track__X0026__Manage_Order_HandlingENTRY(
			final EventWrapper event, MCInstanceProcessingResult returnInfo)
			throws OMRuntimeException;

	void onIE_Track__X0026__Manage_Order_HandlingEXIT(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Issue_Completed_Customer_OrderENTRY(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Issue_Completed_Customer_OrderEXIT(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Close_Customer_OrderENTRY(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Close_Customer_OrderEXIT(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Update_Customer_BillingENTRY(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Update_Customer_BillingEXIT(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Decompose_Service_OrdersENTRY(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Decompose_Service_OrdersEXIT(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	/**
	 * This step uses triple underscores around X0026, while the Order_Handling,
	 * Resource_Provisioning and SP_Requisition handlers use double ones. A lookup by name has to
	 * use each spelling exactly as it is declared.
	 */
	void onIE_Track___X0026___Manage_Service_ProvisioningENTRY(
			final EventWrapper event, MCInstanceProcessingResult returnInfo)
			throws OMRuntimeException;

	void onIE_Track___X0026___Manage_Service_ProvisioningEXIT(
			final EventWrapper event, MCInstanceProcessingResult returnInfo)
			throws OMRuntimeException;

	void onIE_Close_Service_OrderENTRY(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Close_Service_OrderEXIT(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Decompose_Resource_OrdersENTRY(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Decompose_Resource_OrdersEXIT(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Track__X0026__Manage_Resource_ProvisioningENTRY(
			final EventWrapper event, MCInstanceProcessingResult returnInfo)
			throws OMRuntimeException;

	void onIE_Track__X0026__Manage_Resource_ProvisioningEXIT(
			final EventWrapper event, MCInstanceProcessingResult returnInfo)
			throws OMRuntimeException;

	void onIE_Close_Resource_OrderENTRY(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Close_Resource_OrderEXIT(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	/**
	 * SupplierPartner is written as one word in these handler names, while the matching metric
	 * further down writes Supplier_Partner with an underscore.
	 */
	void onIE_Decompose_SupplierPartner_OrdersENTRY(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Decompose_SupplierPartner_OrdersEXIT(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Track__X0026__Manage_SP_RequisitionENTRY(
			final EventWrapper event, MCInstanceProcessingResult returnInfo)
			throws OMRuntimeException;

	void onIE_Track__X0026__Manage_SP_RequisitionEXIT(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Close_SP_Requisition_OrdersENTRY(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Close_SP_Requisition_OrdersEXIT(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Product_Decomposition_Feasibility_CheckENTRY(
			final EventWrapper event, MCInstanceProcessingResult returnInfo)
			throws OMRuntimeException;

	void onIE_Product_Decomposition_Feasibility_CheckEXIT(
			final EventWrapper event, MCInstanceProcessingResult returnInfo)
			throws OMRuntimeException;

	/**
	 * The EXIT partner of this handler is declared further down, after the Reply pair. The order
	 * of methods in an interface has no effect on how they are called, so this split changes
	 * nothing for callers.
	 */
	void onIE_Adjust_Product_SelectionENTRY(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	/**
	 * The Reply handlers are a separate ENTRY and EXIT pair from the plain and numbered
	 * Dynamic_Order_Fulfillment handlers above, and they are dispatched by their own names.
	 */
	void onIE_Dynamic_Order_FulfillmentReplyENTRY(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Dynamic_Order_FulfillmentReplyEXIT(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	void onIE_Adjust_Product_SelectionEXIT(final EventWrapper event,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	/**
	 * The accumulated value is an XsDuration and the last-started value below is an XsDateTime.
	 * The total and the moment the timer last began are therefore held as two separate values of
	 * different types.
	 */
	XsDuration getAccumulatedSW_Order_Handling_Completion_Duration()
			throws OMRuntimeException;

	/**
	 * Every metric here has a set form and a create form that take the same value type. The
	 * signatures are the same, so the difference between them lies wholly in the implementing
	 * class, and the caller has to pick the one it means.
	 */
	void setAccumulatedSW_Order_Handling_Completion_Duration(XsDuration value)
			throws OMRuntimeException;

	void createAccumulatedSW_Order_Handling_Completion_Duration(
			XsDuration value) throws OMRuntimeException;

	/**
	 * Holds a point in time rather than an amount, which is why it uses XsDateTime while its two
	 * neighbours use XsDuration.
	 */
	XsDateTime getLastStartedSW_Order_Handling_Completion_Duration()
			throws OMRuntimeException;

	void setLastStartedSW_Order_Handling_Completion_Duration(XsDateTime value)
			throws OMRuntimeException;

	void createLastStartedSW_Order_Handling_Completion_Duration(
			XsDateTime value) throws OMRuntimeException;

	/**
	 * The plain duration is a third value, separate from the accumulated one, and it has the same
	 * XsDuration type with its own get, set and create.
	 */
	XsDuration getSW_Order_Handling_Completion_Duration()
			throws OMRuntimeException;

	void setSW_Order_Handling_Completion_Duration(XsDuration value)
			throws OMRuntimeException;

	void createSW_Order_Handling_Completion_Duration(XsDuration value)
			throws OMRuntimeException;

	/**
	 * Start, stop and reset take no arguments and return nothing, so they act only on state
	 * already held by the context. A caller sees their effect only by reading back the getters
	 * above.
	 */
	void startSW_Order_Handling_Completion_Duration() throws OMRuntimeException;

	void stopSW_Order_Handling_Completion_Duration() throws OMRuntimeException;

	/**
	 * Declared as a separate operation from stop, so a caller that wants the values cleared has to
	 * call it explicitly.
	 */
	void resetSW_Order_Handling_Completion_Duration()
			throws OMRuntimeException;

	/**
	 * Each M_ metric is a set, create and get triple over one Xs type. All of them use XsString
	 * except Order_Requested_Date, which uses XsDateTime.
	 */
	void setM_Dynamic_Order_Fulfillment_Instance_ID(XsString value)
			throws OMRuntimeException;

	void createM_Dynamic_Order_Fulfillment_Instance_ID(XsString value)
			throws OMRuntimeException;

	/**
	 * The getter comes after its setter and creator here, while the timer metrics above list the
	 * getter first. Declaration order has no effect on behaviour.
	 */
	XsString getM_Dynamic_Order_Fulfillment_Instance_ID()
			throws OMRuntimeException;

	void setM_Initiate_Commercial_Feasibility_Process(XsString value)
			throws OMRuntimeException;

	void createM_Initiate_Commercial_Feasibility_Process(XsString value)
			throws OMRuntimeException;

	XsString getM_Initiate_Commercial_Feasibility_Process()
			throws OMRuntimeException;

	void setM_Product_Decomposition_Feasibility_Check_Process(XsString value)
			throws OMRuntimeException;

	void createM_Product_Decomposition_Feasibility_Check_Process(XsString value)
			throws OMRuntimeException;

	XsString getM_Product_Decomposition_Feasibility_Check_Process()
			throws OMRuntimeException;

	void setM_Adjust_Product_Selection_Process(XsString value)
			throws OMRuntimeException;

	void createM_Adjust_Product_Selection_Process(XsString value)
			throws OMRuntimeException;

	XsString getM_Adjust_Product_Selection_Process()
			throws OMRuntimeException;

	void setM_Finalize_Customer_Negotiation_Process(XsString value)
			throws OMRuntimeException;

	void createM_Finalize_Customer_Negotiation_Process(XsString value)
			throws OMRuntimeException;

	XsString getM_Finalize_Customer_Negotiation_Process()
			throws OMRuntimeException;

	void setM_Reservations_Before_Submission_Process(XsString value)
			throws OMRuntimeException;

	void createM_Reservations_Before_Submission_Process(XsString value)
			throws OMRuntimeException;

	XsString getM_Reservations_Before_Submission_Process()
			throws OMRuntimeException;

	void setM_Issue_Customer_Orders_Process(XsString value)
			throws OMRuntimeException;

	void createM_Issue_Customer_Orders_Process(XsString value)
			throws OMRuntimeException;

	XsString getM_Issue_Customer_Orders_Process() throws OMRuntimeException;

	void setM_Decompose_Service_Orders_Process(XsString value)
			throws OMRuntimeException;

	void createM_Decompose_Service_Orders_Process(XsString value)
			throws OMRuntimeException;

	XsString getM_Decompose_Service_Orders_Process()
			throws OMRuntimeException;

	void setM_Decompose_Resource_Orders_Process(XsString value)
			throws OMRuntimeException;

	void createM_Decompose_Resource_Orders_Process(XsString value)
			throws OMRuntimeException;

	XsString getM_Decompose_Resource_Orders_Process()
			throws OMRuntimeException;

	/**
	 * This metric has no _Process suffix, unlike its neighbours, and writes Supplier_Partner with
	 * an underscore. The metric and handler names for this step do not share text, so no fixed
	 * naming rule maps one to the other.
	 */
	void setM_Decompose_Supplier_Partner_Orders(XsString value)
			throws OMRuntimeException;

	void createM_Decompose_Supplier_Partner_Orders(XsString value)
			throws OMRuntimeException;

	XsString getM_Decompose_Supplier_Partner_Orders()
			throws OMRuntimeException;

	/**
	 * Metric names write this step as Track_And_Manage, while the handler names use the X0026
	 * form. Any code that pairs a metric with its handler has to keep that mapping explicitly.
	 */
	void setM_Track_And_Manage_Service_Provisioning_Process(XsString value)
			throws OMRuntimeException;

	void createM_Track_And_Manage_Service_Provisioning_Process(XsString value)
			throws OMRuntimeException;

	XsString getM_Track_And_Manage_Service_Provisioning_Process()
			throws OMRuntimeException;

	void setM_Track_And_Manage_Resource_Provisioning_Process(XsString value)
			throws OMRuntimeException;

	void createM_Track_And_Manage_Resource_Provisioning_Process(XsString value)
			throws OMRuntimeException;

	XsString getM_Track_And_Manage_Resource_Provisioning_Process()
			throws OMRuntimeException;

	void setM_Track_And_Manage_SP_Requisition_Process(XsString value)
			throws OMRuntimeException;

	void createM_Track_And_Manage_SP_Requisition_Process(XsString value)
			throws OMRuntimeException;

	XsString getM_Track_And_Manage_SP_Requisition_Process()
			throws OMRuntimeException;

	void setM_Close_Resource_Order_Process(XsString value)
			throws OMRuntimeException;

	void createM_Close_Resource_Order_Process(XsString value)
			throws OMRuntimeException;

	XsString getM_Close_Resource_Order_Process() throws OMRuntimeException;

	void setM_Close_SP_Requisition_Orders_Process(XsString value)
			throws OMRuntimeException;

	void createM_Close_SP_Requisition_Orders_Process(XsString value)
			throws OMRuntimeException;

	XsString getM_Close_SP_Requisition_Orders_Process()
			throws OMRuntimeException;

	void setM_Track_And_Manage_Order_Handling_Process(XsString value)
			throws OMRuntimeException;

	void createM_Track_And_Manage_Order_Handling_Process(XsString value)
			throws OMRuntimeException;

	XsString getM_Track_And_Manage_Order_Handling_Process()
			throws OMRuntimeException;

	void setM_Close_Service_Order_Process(XsString value)
			throws OMRuntimeException;

	void createM_Close_Service_Order_Process(XsString value)
			throws OMRuntimeException;

	XsString getM_Close_Service_Order_Process() throws OMRuntimeException;

	void setM_Issue_Completed_Customer_Order_Process(XsString value)
			throws OMRuntimeException;

	void createM_Issue_Completed_Customer_Order_Process(XsString value)
			throws OMRuntimeException;

	XsString getM_Issue_Completed_Customer_Order_Process()
			throws OMRuntimeException;

	void setM_Close_Customer_Order_Process(XsString value)
			throws OMRuntimeException;

	void createM_Close_Customer_Order_Process(XsString value)
			throws OMRuntimeException;

	XsString getM_Close_Customer_Order_Process() throws OMRuntimeException;

	void setM_Update_Customer_Billing_Process(XsString value)
			throws OMRuntimeException;

	void createM_Update_Customer_Billing_Process(XsString value)
			throws OMRuntimeException;

	XsString getM_Update_Customer_Billing_Process() throws OMRuntimeException;

	void setM_Customer_Product_Order_Request_Process(XsString value)
			throws OMRuntimeException;

	void createM_Customer_Product_Order_Request_Process(XsString value)
			throws OMRuntimeException;

	XsString getM_Customer_Product_Order_Request_Process()
			throws OMRuntimeException;

	/**
	 * The only M_ metric typed XsDateTime. Values passed to its set and create methods are
	 * therefore date-time wrappers, not strings.
	 */
	void setM_Order_Requested_Date(XsDateTime value)
			throws OMRuntimeException;

	void createM_Order_Requested_Date(XsDateTime value)
			throws OMRuntimeException;

	XsDateTime getM_Order_Requested_Date() throws OMRuntimeException;

	void setM_Product_Type(XsString value) throws OMRuntimeException;

	void createM_Product_Type(XsString value) throws OMRuntimeException;

	XsString getM_Product_Type() throws OMRuntimeException;

	/**
	 * State and Product_Order_Status are separate XsString metrics, each with its own set, create
	 * and get, and nothing in these signatures links their values.
	 */
	void setM_State(XsString value) throws OMRuntimeException;

	void createM_State(XsString value) throws OMRuntimeException;

	XsString getM_State() throws OMRuntimeException;

	void setM_Product_Order_Status(XsString value) throws OMRuntimeException;

	void createM_Product_Order_Status(XsString value)
			throws OMRuntimeException;

	XsString getM_Product_Order_Status() throws OMRuntimeException;

	void setM_Customer_Name(XsString value) throws OMRuntimeException;

	void createM_Customer_Name(XsString value) throws OMRuntimeException;

	XsString getM_Customer_Name() throws OMRuntimeException;

	void setM_Customer_Id(XsString value) throws OMRuntimeException;

	void createM_Customer_Id(XsString value) throws OMRuntimeException;

	XsString getM_Customer_Id() throws OMRuntimeException;

	/**
	 * Each map method takes one list of SituationReference and returns void. Anything it hands
	 * back to the caller can only go through that list or through the context's own state.
	 */
	void fireMapMap_0(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_4(List<SituationReference> situations)
			throws OMRuntimeException;

	/**
	 * Map numbers 0 to 40 are all declared, but out of numeric order. The order in which they are
	 * declared carries no meaning for callers.
	 */
	void fireMapMap_3(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_37(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_38(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_39(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_40(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_5(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_6(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_7(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_8(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_9(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_10(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_19(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_25(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_24(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_26(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_32(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_31(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_20(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_21(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_27(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_28(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_33(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_34(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_29(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_30(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_35(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_36(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_11(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_12(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_22(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_23(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_13(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_14(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_15(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_16(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_17(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_18(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_1(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_2(List<SituationReference> situations)
			throws OMRuntimeException;

	/**
	 * Numbering jumps from 40 to 82 here, and this group runs through to 92. No map methods
	 * numbered 41 to 81 are declared in this interface.
	 */
	void fireMapMap_82(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_83(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_84(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_85(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_86(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_87(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_88(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_89(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_90(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_91(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_92(List<SituationReference> situations)
			throws OMRuntimeException;

	/**
	 * Each trigger method takes two separate lists, named for created and terminated situation
	 * references, plus the processing result, and returns an XsBoolean. Unlike the map methods, it
	 * reports a yes or no outcome directly to the caller.
	 */
	com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Product_Decomposition_Process_Exit_Trigger(
			List<SituationReference> createdSituationReferences,
			List<SituationReference> terminatedSituationReferences,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	/**
	 * Has the same signature shape as the other trigger methods, so they are told apart only by
	 * name. Every trigger declared here names a step whose name ends in Exit_Trigger.
	 */
	com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Customer_Product_Order_Request_Process_Exit_Trigger(
			List<SituationReference> createdSituationReferences,
			List<SituationReference> terminatedSituationReferences,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Initiate_Commercial_Feasibility_Process_Exit_Trigger(
			List<SituationReference> createdSituationReferences,
			List<SituationReference> terminatedSituationReferences,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Decompose_Service_Orders_Process_Exit_Trigger(
			List<SituationReference> createdSituationReferences,
			List<SituationReference> terminatedSituationReferences,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Decompose_Resource_Orders_Process_Exit_Trigger(
			List<SituationReference> createdSituationReferences,
			List<SituationReference> terminatedSituationReferences,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	/**
	 * XsBoolean is imported, but every trigger return type is written fully qualified. Both
	 * spellings name the same type, so either form compiles the same way.
	 */
	com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Close_Customer_Order_Process_Exit_Trigger(
			List<SituationReference> createdSituationReferences,
			List<SituationReference> terminatedSituationReferences,
			MCInstanceProcessingResult returnInfo) throws OMRuntimeException;

	/**
	 * @return the child monitoring contexts (of this one) which have not
	 *         terminated.
	 */
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren()
			throws OMRuntimeException;

	/**
	 * The public modifier is implicit on interface methods. This method takes no value, unlike
	 * setIsReadyForDeletion below, which takes a caller-chosen XsBoolean.
	 */
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;

	/**
	 * The getter and setter work on the same XsBoolean type as the trigger methods, written fully
	 * qualified here as well.
	 */
	com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getIsReadyForDeletion()
			throws OMRuntimeException;

	void setIsReadyForDeletion(
			com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean isReadyForDeletion)
			throws OMRuntimeException;

	/**
	 * Termination time has both a getter and a setter. Creation time below has only a getter, so
	 * this interface lets callers change only the termination time.
	 */
	XsDateTime getTerminationTime() throws OMRuntimeException;

	void setTerminationTime(XsDateTime value) throws OMRuntimeException;

	/**
	 * Only a getter is declared for creation time and for the context instance ID, so nothing in
	 * this interface lets a caller change either one.
	 */
	XsDateTime getCreationTime() throws OMRuntimeException;

	/**
	 * Returns an XsInteger wrapper, separate from getPersistentInstanceID, which returns a
	 * primitive long. This interface does not define any relation between the two identifiers.
	 */
	XsInteger getContextInstanceID() throws OMRuntimeException;

	/**
	 * Returns the monitoring context model information object associated with
	 * this context.
	 */
	StaticMCInstanceMetadata getStaticMCInstanceMetadata();

	/**
	 * This is the persistent ID of this ContextInstance.
	 */
	long getPersistentInstanceID();
}
