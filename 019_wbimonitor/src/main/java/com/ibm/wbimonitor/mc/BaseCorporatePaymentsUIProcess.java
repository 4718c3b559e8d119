/*
 * Declares the operations the monitoring runtime can call on one corporate-payments UI process
 * monitoring context instance. Event callbacks come in ENTRY, EXIT and CREATED variants, and each
 * receives the current event together with a result object for recording what happened to this
 * instance. Seven XsString metrics each get a set, create and get method, and twelve numbered
 * fireMapMap methods each take a list of SituationReference. Lifecycle accessors cover deletion
 * readiness, termination and creation times, the context instance ID and the persistent ID, while
 * the string constants give every implementation one shared schema name and two table names.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.server.modellogic.SituationReference;

import java.util.Collection;
import java.util.List;

public interface
BaseCorporatePaymentsUIProcess
	extends BaseMonitoringContextInterface {

	/**
	 * As with any interface field, this is implicitly static and final, so every implementation
	 * shares this single value.
	 */
	public final static String SCHEMA = "CORPORATEPAYMENTSMM";

	/**
	 * A table name constant; the DCL constant below differs from it only in its prefix.
	 */
	public final static String TABLENAME = "MCT_CRPRTPYMNT3_20090630145701";

	public final static String DCL_TABLENAME = "DCL_CRPRTPYMNT3_20090630145701";

	/**
	 * Declared with an event argument, so an implementation can finish its work for an instance
	 * using the event that was just processed.
	 */
	public void complete(EventWrapper currentEvent)
		throws OMRuntimeException;

	/**
	 * Returns an int whose meaning is left to the implementation; like most methods here it
	 * declares OMRuntimeException.
	 */
	public int updateMonitoringContext(EventWrapper currentEvent)
		throws OMRuntimeException;

	/**
	 * Each callback pairs the incoming event with the MCInstanceProcessingResult that the caller
	 * has already attached to its result tree, so outcomes are recorded per instance.
	 */
	public void onIE_Submit_Corporate_Payments_RequestENTRY (EventWrapper currentEvent, MCInstanceProcessingResult mcInstanceProcessingResult)
		throws OMRuntimeException;
	public void onIE_Submit_Corporate_Payments_RequestEXIT (EventWrapper currentEvent, MCInstanceProcessingResult mcInstanceProcessingResult)
		throws OMRuntimeException;
	public void onIE_Retrieve_Corporate_Payments_DetailENTRY (EventWrapper currentEvent, MCInstanceProcessingResult mcInstanceProcessingResult)
		throws OMRuntimeException;
	public void onIE_Retrieve_Corporate_Payments_DetailEXIT (EventWrapper currentEvent, MCInstanceProcessingResult mcInstanceProcessingResult)
		throws OMRuntimeException;
	public void onIE_View_Corporate_Payments_ResponseCREATED (EventWrapper currentEvent, MCInstanceProcessingResult mcInstanceProcessingResult)
		throws OMRuntimeException;
	public void onIE_View_Corporate_Payments_ResponseEXIT (EventWrapper currentEvent, MCInstanceProcessingResult mcInstanceProcessingResult)
		throws OMRuntimeException;

	/**
	 * Each metric has three operations with the same XsString type: set and create both take a
	 * value, and get returns one.
	 */
	public void setM_CorporatePaymentsUIProcess_Instance_ID (com.ibm.wbimonitor.xml.server.gen.exp.XsString inVal)
		throws OMRuntimeException;
	public void createM_CorporatePaymentsUIProcess_Instance_ID (com.ibm.wbimonitor.xml.server.gen.exp.XsString inVal)
		throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_CorporatePaymentsUIProcess_Instance_ID ()
		throws OMRuntimeException;
	public void setM_SubmitCorporatePaymentsProcess (com.ibm.wbimonitor.xml.server.gen.exp.XsString inVal)
		throws OMRuntimeException;
	public void createM_SubmitCorporatePaymentsProcess (com.ibm.wbimonitor.xml.server.gen.exp.XsString inVal)
		throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_SubmitCorporatePaymentsProcess ()
		throws OMRuntimeException;
	public void setM_RetriveCorporatePaymentsDetails (com.ibm.wbimonitor.xml.server.gen.exp.XsString inVal)
		throws OMRuntimeException;
	public void createM_RetriveCorporatePaymentsDetails (com.ibm.wbimonitor.xml.server.gen.exp.XsString inVal)
		throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_RetriveCorporatePaymentsDetails ()
		throws OMRuntimeException;
	public void setM_ViewCorporatePaymentResponse (com.ibm.wbimonitor.xml.server.gen.exp.XsString inVal)
		throws OMRuntimeException;
	public void createM_ViewCorporatePaymentResponse (com.ibm.wbimonitor.xml.server.gen.exp.XsString inVal)
		throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_ViewCorporatePaymentResponse ()
		throws OMRuntimeException;
	public void setM_Transaction_ID (com.ibm.wbimonitor.xml.server.gen.exp.XsString inVal)
		throws OMRuntimeException;
	public void createM_Transaction_ID (com.ibm.wbimonitor.xml.server.gen.exp.XsString inVal)
		throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Transaction_ID ()
		throws OMRuntimeException;
	public void setM_Vendor_Name (com.ibm.wbimonitor.xml.server.gen.exp.XsString inVal)
		throws OMRuntimeException;
	public void createM_Vendor_Name (com.ibm.wbimonitor.xml.server.gen.exp.XsString inVal)
		throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Vendor_Name ()
		throws OMRuntimeException;
	public void setM_Payment_Amount (com.ibm.wbimonitor.xml.server.gen.exp.XsString inVal)
		throws OMRuntimeException;
	public void createM_Payment_Amount (com.ibm.wbimonitor.xml.server.gen.exp.XsString inVal)
		throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Payment_Amount ()
		throws OMRuntimeException;

	/**
	 * The twelve fireMapMap methods share one signature and differ only in their numeric suffix;
	 * each receives a list of SituationReference.
	 */
	public void fireMapMap_83(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_74(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_79(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_75(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_76(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_80(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_82(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_84(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_85(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_81(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_77(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_78(List<SituationReference> situations) throws OMRuntimeException;

	/**
	 * Returns child contexts typed as the base interface, so a caller can handle them without
	 * knowing their concrete model type.
	 */
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren ()
		throws OMRuntimeException;
	/**
	 * Sets the deletion flag without taking an argument; the setter below takes an explicit
	 * XsBoolean instead.
	 */
	public void setIsReadyForDeletionWrapperToTrue ()
		throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getIsReadyForDeletion ()
		throws OMRuntimeException;
	public void setIsReadyForDeletion(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean val)
		throws OMRuntimeException;
	/**
	 * Termination time can be read and written, but creation time only has a getter in this
	 * interface.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getTerminationTime ()
		throws OMRuntimeException;
	public void setTerminationTime(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime val)
		throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getCreationTime ()
		throws OMRuntimeException;
	/**
	 * Returns the context instance ID as an XsInteger; getPersistentInstanceID below returns a
	 * primitive long.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsInteger getContextInstanceID()
		throws OMRuntimeException;
	/**
	 * This method and the next are the only ones in the interface without a throws clause.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
	public long getPersistentInstanceID();
}
