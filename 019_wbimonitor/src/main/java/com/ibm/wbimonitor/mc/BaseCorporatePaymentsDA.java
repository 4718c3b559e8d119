/*
 * Declares the contract for the CorporatePaymentsDA monitoring context version, a smaller sibling
 * of BaseCorporatePayments: same schema, its own instance and DCL tables, one inbound event
 * handler, three string data slots, two maps plus an XML-producing map, two triggers and the same
 * lifecycle queries. It declares no stopwatches and no stored trigger state.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;

import java.util.Collection;
import java.util.List;

public interface BaseCorporatePaymentsDA extends BaseMonitoringContextInterface {

	// metadata of this MC version
	String SCHEMA = "CORPORATEPAYMENTSMM";
	/**
	 * Same schema and digit suffix as BaseCorporatePayments, but the stem ends in 2, so the two
	 * versions name separate tables.
	 */
	String TABLENAME = "MCT_CRPRTPYMNT2_20090630145701";
	String DCL_TABLENAME = "DCL_CRPRTPYMNT2_20090630145701";
	// General Methods
	void  complete(EventWrapper currentEvent) throws OMRuntimeException;
	int   updateMonitoringContext(EventWrapper currentEvent) throws OMRuntimeException;
	
	// Event Methods
	void  onIE_Dynamic_Selection_Event(EventWrapper currentEvent, MCInstanceProcessingResult currentResult) throws OMRuntimeException;
	
	// Data Slot For MC version
	void     setM_Invocation_Context_Id(XsString p) throws OMRuntimeException;
	/**
	 * All three slots are XsString and follow the set, create, get pattern.
	 */
	void 	createM_Invocation_Context_Id(XsString p) throws OMRuntimeException;
	XsString	getM_Invocation_Context_Id() throws OMRuntimeException;
	void     setM_Selected_Service_Endpoint(XsString p) throws OMRuntimeException;
	void 	createM_Selected_Service_Endpoint(XsString p) throws OMRuntimeException;
	XsString	getM_Selected_Service_Endpoint() throws OMRuntimeException;
	void     setM_Service_Name(XsString p) throws OMRuntimeException;
	void 	createM_Service_Name(XsString p) throws OMRuntimeException;
	XsString	getM_Service_Name() throws OMRuntimeException;

	// Maps for MC version
	void  fireMapMap_65(List<SituationReference> currentlyActiveSitRefs) throws OMRuntimeException;
	void  fireMapMap_66(List<SituationReference> currentlyActiveSitRefs) throws OMRuntimeException;
	/**
	 * Only maps 65 and 66 take the active situation list; 69 takes nothing and returns an
	 * XmlDocumentFragment, the same shape as map 29 in BaseCorporatePayments.
	 */
	XmlDocumentFragment fireMapMap_69() throws OMRuntimeException;


	// Triggers for MC version
	XsBoolean  triggerT_Exit_Trigger(List<SituationReference> currentlyActiveSitRefs, List<SituationReference> toDeSitRefs, MCInstanceProcessingResult currentResult) throws OMRuntimeException;
	/**
	 * Both triggers share the BaseCorporatePayments trigger signature; neither has a stored last
	 * evaluation or next evaluation time.
	 */
	XsBoolean  triggerT_Service_Selection_Event_Trigger(List<SituationReference> currentlyActiveSitRefs, List<SituationReference> toDeSitRefs, MCInstanceProcessingResult currentResult) throws OMRuntimeException;

	// MCInterface Methods
	Collection <BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;
	/**
	 * Lifecycle members match BaseCorporatePayments one for one, including the two declared
	 * without a throws clause.
	 */
	void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
	XsBoolean getIsReadyForDeletion() throws OMRuntimeException;
	void setIsReadyForDeletion(XsBoolean toBeDeleted) throws OMRuntimeException;
	XsDateTime getTerminationTime() throws OMRuntimeException;
	void setTerminationTime(XsDateTime value) throws OMRuntimeException;
	XsDateTime getCreationTime() throws OMRuntimeException;
	XsInteger getContextInstanceID() throws OMRuntimeException;
	StaticMCInstanceMetadata getStaticMCInstanceMetadata();
	long getPersistentInstanceID();

}
