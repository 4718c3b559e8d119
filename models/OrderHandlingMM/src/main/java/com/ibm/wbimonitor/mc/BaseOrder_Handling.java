/*
 * Declares the contract for one monitoring-context instance of the order-handling model, extending
 * IMonitoringContextInstance with model-specific members. Event handlers take an AnnotatedEvent,
 * and most also take an MCInstanceProcessingResult. Metric, stopwatch and trigger values are
 * reached through get, set and create accessors typed with the Xs wrapper classes. The fireMapMap
 * and trigger methods take lists of SituationReference. Except for the last three methods, every
 * method declares OMRuntimeException, so callers that handle events or touch values must be
 * prepared for it.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.IMonitoringContextInstance;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.util.Collection;
import java.util.List;

public interface BaseOrder_Handling extends IMonitoringContextInstance {
	/**
	 * Schema name used with the two table names below. Like every static final String here it is a
	 * compile-time constant, so Java inlines it into callers and changing it requires recompiling
	 * every class that reads it.
	 */
	public static final String SCHEMA = "ORDERHANDLINGMM";
	/**
	 * Main table name, also inlined into callers as a compile-time constant.
	 */
	public static final String TABLENAME = "MCT_ORDERHNDLNG_20110211210548";
	/**
	 * Second table name under the same schema; it shares its numeric suffix with TABLENAME.
	 */
	public static final String DCL_TABLENAME = "DCL_ORDERHNDLNG_20110211210548";

	/**
	 * complete and updateMonitoringContext take only the event, unlike the on... handlers below,
	 * which also receive an MCInstanceProcessingResult.
	 */
	void complete(AnnotatedEvent event) throws OMRuntimeException;

	void updateMonitoringContext(AnnotatedEvent event) throws OMRuntimeException;

	/**
	 * Status, Completed and Submitted handlers. Each has a twin with the suffix 2 further down
	 * that takes identical parameters, so callers select the variant by method name alone.
	 */
	void onIE_Order_Handling_Order_Status_Event(AnnotatedEvent event,
			MCInstanceProcessingResult result) throws OMRuntimeException;

	void onIE_Order_Handling_Order_Completed_Event(AnnotatedEvent event,
			MCInstanceProcessingResult result) throws OMRuntimeException;

	void onIE_Order_Handling_Order_Submitted_Event(AnnotatedEvent event,
			MCInstanceProcessingResult result) throws OMRuntimeException;

	/**
	 * Second set of handlers, mirroring the three above with the same parameter list.
	 */
	void onIE_Order_Handling_Order_Status_Event2(AnnotatedEvent event,
			MCInstanceProcessingResult result) throws OMRuntimeException;

	void onIE_Order_Handling_Order_Completed_Event2(AnnotatedEvent event,
			MCInstanceProcessingResult result) throws OMRuntimeException;

	void onIE_Order_Handling_Order_Submitted_Event2(AnnotatedEvent event,
			MCInstanceProcessingResult result) throws OMRuntimeException;

	/**
	 * Handler with the same signature as the event handlers but outside the IE_ group.
	 */
	void onOM_OnTimeEventEntry(AnnotatedEvent event,
			MCInstanceProcessingResult result) throws OMRuntimeException;

	/**
	 * Stopwatch group: the accumulated duration, last start time and current duration each have
	 * get, set and create accessors. These are followed by start, stop and reset operations that
	 * take no arguments and return nothing, so their effect shows only through these accessors.
	 */
	XsDuration getAccumulatedSW_Order_Handling_Completion_Duration()
			throws OMRuntimeException;

	void setAccumulatedSW_Order_Handling_Completion_Duration(
			XsDuration value) throws OMRuntimeException;

	void createAccumulatedSW_Order_Handling_Completion_Duration(
			XsDuration value) throws OMRuntimeException;

	/**
	 * The start time is an XsDateTime, while the accumulated and current values are XsDuration.
	 */
	XsDateTime getLastStartedSW_Order_Handling_Completion_Duration()
			throws OMRuntimeException;

	void setLastStartedSW_Order_Handling_Completion_Duration(
			XsDateTime value) throws OMRuntimeException;

	void createLastStartedSW_Order_Handling_Completion_Duration(
			XsDateTime value) throws OMRuntimeException;

	XsDuration getSW_Order_Handling_Completion_Duration()
			throws OMRuntimeException;

	void setSW_Order_Handling_Completion_Duration(XsDuration value)
			throws OMRuntimeException;

	void createSW_Order_Handling_Completion_Duration(XsDuration value)
			throws OMRuntimeException;

	void startSW_Order_Handling_Completion_Duration()
			throws OMRuntimeException;

	void stopSW_Order_Handling_Completion_Duration() throws OMRuntimeException;

	void resetSW_Order_Handling_Completion_Duration()
			throws OMRuntimeException;

	/**
	 * Metric accessors start here, in set, create, get order. The same three operations repeat for
	 * every metric down to M_Wireless_MT_Orders.
	 */
	void setM_Starting_Process_Instance_ID(XsString value)
			throws OMRuntimeException;

	void createM_Starting_Process_Instance_ID(XsString value)
			throws OMRuntimeException;

	XsString getM_Starting_Process_Instance_ID() throws OMRuntimeException;

	/**
	 * Held as XsDateTime, the same type passed to setTerminationTime further down.
	 */
	void setM_Bmon_Termination_Metric(XsDateTime value)
			throws OMRuntimeException;

	void createM_Bmon_Termination_Metric(XsDateTime value)
			throws OMRuntimeException;

	XsDateTime getM_Bmon_Termination_Metric() throws OMRuntimeException;

	void setM_Bmon_OrderStatus(XsString value) throws OMRuntimeException;

	void createM_Bmon_OrderStatus(XsString value) throws OMRuntimeException;

	XsString getM_Bmon_OrderStatus() throws OMRuntimeException;

	void setM_Bmon_OrderRequestedDate(XsDateTime value)
			throws OMRuntimeException;

	void createM_Bmon_OrderRequestedDate(XsDateTime value)
			throws OMRuntimeException;

	XsDateTime getM_Bmon_OrderRequestedDate() throws OMRuntimeException;

	void setM_Bmon_ProductName(XsString value) throws OMRuntimeException;

	void createM_Bmon_ProductName(XsString value) throws OMRuntimeException;

	XsString getM_Bmon_ProductName() throws OMRuntimeException;

	void setM_Bmon_StateName(XsString value) throws OMRuntimeException;

	void createM_Bmon_StateName(XsString value) throws OMRuntimeException;

	XsString getM_Bmon_StateName() throws OMRuntimeException;

	/**
	 * The only metric typed XsDecimal; the Mobile_ and Wireless_ order counts below use XsInteger
	 * instead.
	 */
	void setM_Bmon_NumberOfReceivedOrders(XsDecimal value)
			throws OMRuntimeException;

	void createM_Bmon_NumberOfReceivedOrders(XsDecimal value)
			throws OMRuntimeException;

	XsDecimal getM_Bmon_NumberOfReceivedOrders() throws OMRuntimeException;

	void setM_Bmon_Event_Name(XsString value) throws OMRuntimeException;

	void createM_Bmon_Event_Name(XsString value) throws OMRuntimeException;

	XsString getM_Bmon_Event_Name() throws OMRuntimeException;

	void setM_Snapshot_ID(XsString value) throws OMRuntimeException;

	void createM_Snapshot_ID(XsString value) throws OMRuntimeException;

	XsString getM_Snapshot_ID() throws OMRuntimeException;

	void setM_Snapshot_Name(XsString value) throws OMRuntimeException;

	void createM_Snapshot_Name(XsString value) throws OMRuntimeException;

	XsString getM_Snapshot_Name() throws OMRuntimeException;

	/**
	 * Mobile_ group of five XsInteger counters for CA, TX, NY, MT and AZ. The Wireless_ group
	 * below covers the same five codes in a different order.
	 */
	void setM_Mobile_CA_Orders(XsInteger value) throws OMRuntimeException;

	void createM_Mobile_CA_Orders(XsInteger value) throws OMRuntimeException;

	XsInteger getM_Mobile_CA_Orders() throws OMRuntimeException;

	void setM_Mobile_TX_Orders(XsInteger value) throws OMRuntimeException;

	void createM_Mobile_TX_Orders(XsInteger value) throws OMRuntimeException;

	XsInteger getM_Mobile_TX_Orders() throws OMRuntimeException;

	void setM_Mobile_NY_Orders(XsInteger value) throws OMRuntimeException;

	void createM_Mobile_NY_Orders(XsInteger value) throws OMRuntimeException;

	XsInteger getM_Mobile_NY_Orders() throws OMRuntimeException;

	void setM_Mobile_MT_Orders(XsInteger value) throws OMRuntimeException;

	void createM_Mobile_MT_Orders(XsInteger value) throws OMRuntimeException;

	XsInteger getM_Mobile_MT_Orders() throws OMRuntimeException;

	void setM_Mobile_AZ_Orders(XsInteger value) throws OMRuntimeException;

	void createM_Mobile_AZ_Orders(XsInteger value) throws OMRuntimeException;

	XsInteger getM_Mobile_AZ_Orders() throws OMRuntimeException;

	void setM_Wireless_AZ_Orders(XsInteger value) throws OMRuntimeException;

	void createM_Wireless_AZ_Orders(XsInteger value) throws OMRuntimeException;

	XsInteger getM_Wireless_AZ_Orders() throws OMRuntimeException;

	void setM_Wireless_CA_Orders(XsInteger value) throws OMRuntimeException;

	void createM_Wireless_CA_Orders(XsInteger value) throws OMRuntimeException;

	XsInteger getM_Wireless_CA_Orders() throws OMRuntimeException;

	void setM_Wireless_NY_Orders(XsInteger value) throws OMRuntimeException;

	void createM_Wireless_NY_Orders(XsInteger value) throws OMRuntimeException;

	XsInteger getM_Wireless_NY_Orders() throws OMRuntimeException;

	void setM_Wireless_TX_Orders(XsInteger value) throws OMRuntimeException;

	void createM_Wireless_TX_Orders(XsInteger value) throws OMRuntimeException;

	XsInteger getM_Wireless_TX_Orders() throws OMRuntimeException;

	void setM_Wireless_MT_Orders(XsInteger value) throws OMRuntimeException;

	void createM_Wireless_MT_Orders(XsInteger value) throws OMRuntimeException;

	XsInteger getM_Wireless_MT_Orders() throws OMRuntimeException;

	/**
	 * Every fireMapMap method has this one signature, taking a list of SituationReference and
	 * returning nothing. Their numeric suffixes have gaps and are not declared in ascending order,
	 * so each is addressed only by its name.
	 */
	void fireMapMap_6(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_0(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_13(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_1(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_7(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_14(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_21(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_22(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_23(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_2(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_8(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_15(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_9(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_16(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_38(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_39(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_17(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_3(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_10(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_18(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_4(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_11(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_19(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_5(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_12(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_20(List<SituationReference> situations)
			throws OMRuntimeException;

	/**
	 * Suffixes 50 to 59 are declared as one unbroken ascending run.
	 */
	void fireMapMap_50(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_51(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_52(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_53(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_54(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_55(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_56(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_57(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_58(List<SituationReference> situations)
			throws OMRuntimeException;

	void fireMapMap_59(List<SituationReference> situations)
			throws OMRuntimeException;

	/**
	 * Trigger evaluation takes anchor situations, a dependants list and the instance result. It
	 * returns its outcome as XsBoolean rather than a primitive boolean.
	 */
	XsBoolean triggerT_Bmon_Termination_Trigger(
			List<SituationReference> anchorSituations,
			List<SituationReference> dependants,
			MCInstanceProcessingResult mcInstanceResult)
			throws OMRuntimeException;

	/**
	 * Stored last evaluation of the termination trigger, with set, create and get accessors of the
	 * same XsBoolean type that triggerT_Bmon_Termination_Trigger returns.
	 */
	void setLastEvaluationT_Bmon_Termination_Trigger(XsBoolean value)
			throws OMRuntimeException;

	void createLastEvaluationT_Bmon_Termination_Trigger(XsBoolean value)
			throws OMRuntimeException;

	XsBoolean getLastEvaluationT_Bmon_Termination_Trigger()
			throws OMRuntimeException;

	/**
	 * Next evaluation time of the termination trigger, declared in get, set, create order rather
	 * than the set, create, get order of the metric accessors.
	 */
	XsDateTime getNextEvalTime_1T_Bmon_Termination_Trigger()
			throws OMRuntimeException;

	void setNextEvalTime_1T_Bmon_Termination_Trigger(XsDateTime value)
			throws OMRuntimeException;

	void createNextEvalTime_1T_Bmon_Termination_Trigger(XsDateTime value)
			throws OMRuntimeException;

	/**
	 * Takes the same parameters as the termination trigger, but no last-evaluation or
	 * next-evaluation accessors are declared for this trigger.
	 */
	XsBoolean triggerT_Order_Handling_Submitted_Trigger(
			List<SituationReference> anchorSituations,
			List<SituationReference> dependants,
			MCInstanceProcessingResult mcInstanceResult)
			throws OMRuntimeException;

	/**
	 * The element type lets each child be any IMonitoringContextInstance, the same interface this
	 * one extends, so instances can nest.
	 */
	Collection<IMonitoringContextInstance> getAllNonTerminatedChildren()
			throws OMRuntimeException;

	/**
	 * setIsReadyForDeletion and setTerminationTime are set-only here, with no get or create
	 * counterparts declared.
	 */
	void setIsReadyForDeletion(XsBoolean value) throws OMRuntimeException;

	void setTerminationTime(XsDateTime value) throws OMRuntimeException;

	/**
	 * This and the next two methods are the only methods without a throws clause for
	 * OMRuntimeException.
	 */
	StaticMCInstanceMetadata getStaticMCInstanceMetadata();

	/**
	 * Returned as a primitive long, so it is never null.
	 */
	long getPersistentInstanceID();

	String getHiid();

}
