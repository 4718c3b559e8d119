package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Base class implementation of Event Entry for [EE] UnderwriteMortgageSubProcess.
 */
public abstract class BaseEventEntryUnderwriteMortgageSubProcess extends EventEntryLogic {
	
	/**
	 * Instance field, not static: each object's source name ends with the entryCount it inherits,
	 * read after the superclass constructor has run. The static logger is shared by all instances,
	 * so only this suffix tells their log records apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryUnderwriteMortgageSubProcess:"+entryCount;
	
	/**
	 * Logger
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryUnderwriteMortgageSubProcess",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	



/**
	 * Filter and handle processing for [IE] UnderwriteMortgageSubProcess/UnderwriteMortgageSubProcessENTRY
	 * @param event The current event wrapper.
	 * @param ret Base return wrapper for this filter-and-handle processing.
	 * @throws OMRuntimeException for any runtime exceptions.
	 */
	private void fh1(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		
// Passed to logp as the source method name, so log records from this filter can be told apart from
// fh2 to fh4.
final String METHOD = "fh1";
	
	// Used only in the FINER summary message at the end.
	final String inboundEventDefName = "[IE] UnderwriteMortgageSubProcess/UnderwriteMortgageSubProcessENTRY";
		// Starts false and is read by the filtering-status update and the summary log line below.
		boolean matched = false;
		
		/* Check for termination request.
		 * It is too early to tell what kind of processing is needed here yet, but
		 * lets setup for generic stop, which would mean just that matched = false.
		 */
		if(ret.isForceRollback()){
			//Do nothing...
		}else{
		
		
		// The prefilter key must equal the key the prefilter stored for this inbound event, or
		// this check falls through to the full XPath test. When the event was prefiltered but its
		// result is false, nothing is handled and the XPath test is not tried as a second chance.
		// The XPath fallback ANDs four equality tests (eventNature, BPCEventCode,
		// processTemplateName, processTemplateValidFrom), and && stops reading event paths at the
		// first failed one.
		if(event.preFiltered("UnderwriteMortgageSubProcess__IE_UnderwriteMortgageSubProcessENTRY")) {//Optimized prefiltering on.
			//Look up precompute filtering results and explict match
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
			
			
			//Following was matched during prefilter (either literally or via ignoring a mismatch).
			//Match completed for use with IE.
			if(event.preFilteredResult("UnderwriteMortgageSubProcess__IE_UnderwriteMortgageSubProcessENTRY")){
				//Always have preFilter setup key already.
				event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				// Creation time is set before the handler runs so the handler sees it. In this
				// branch the event-specified key is not set here; it is left to the prefilter.
				matched = true;
				handleIE_UnderwriteMortgageSubProcessENTRY(event, ret);		
			}
		}else if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant55)).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant56)).toBoolean())).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant87)).toBoolean())).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant88)).toBoolean())).toBoolean()){
				//Following was matched but not during prefilter.
				
					
					//Event specified key.
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				
					//Event creation time.
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				
				
	
				
					//Have explicit match.
					// message class's handleIE_X needs to be used for further processing.
					matched = true;
					handleIE_UnderwriteMortgageSubProcessENTRY(event, ret);	
				
			}
			
		}

		// ONE_MATCH moves to MULTIPLE_MATCHES. Any other prior status, including NO_MATCH or
		// PROCESSING_HALTED, is overwritten with ONE_MATCH.
		if(matched){
			//Match occurred: one match becomes multiple matches, otherwise one match.
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH){
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}else{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}else{
			//No match. So, no multiple.  Leave as NO_MATCH or be set PROCESSING_HALTED.
		}
		
		// The isLoggable guard skips building the message string when FINER is off.
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName +" resulted in: "+matched);
	}

	/**
	 * Filter and handle processing for [IE] UnderwriteMortgageSubProcess/UnderwriteMortgageSubProcessEXIT
	 * @param event The current event wrapper.
	 * @param ret Base return wrapper for this filter-and-handle processing.
	 * @throws OMRuntimeException for any runtime exceptions.
	 */
	private void fh2(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		
// Passed to logp as the source method name.
final String METHOD = "fh2";
	
	// Used only in the FINER summary message at the end.
	final String inboundEventDefName = "[IE] UnderwriteMortgageSubProcess/UnderwriteMortgageSubProcessEXIT";
		// Starts false and is read by the filtering-status update and the summary log line below.
		boolean matched = false;
		
		/* Check for termination request.
		 * It is too early to tell what kind of processing is needed here yet, but
		 * lets setup for generic stop, which would mean just that matched = false.
		 */
		if(ret.isForceRollback()){
			//Do nothing...
		}else{
		
		
		// Same structure as fh1, but the fallback compares eventNature with constant59 and
		// BPCEventCode with constant60. processTemplateName and processTemplateValidFrom use the
		// same constant87 and constant88 as fh1, so ENTRY and EXIT are scoped to one process
		// template. A prefiltered event with a false result is not tested again by XPath.
		if(event.preFiltered("UnderwriteMortgageSubProcess__IE_UnderwriteMortgageSubProcessEXIT")) {//Optimized prefiltering on.
			//Look up precompute filtering results and explict match
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
			
			
			//Following was matched during prefilter (either literally or via ignoring a mismatch).
			//Match completed for use with IE.
			if(event.preFilteredResult("UnderwriteMortgageSubProcess__IE_UnderwriteMortgageSubProcessEXIT")){
				//Always have preFilter setup key already.
				event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				// Creation time is set before the handler so the handler can read it. The
				// event-specified key comes from the prefilter in this branch.
				matched = true;
				handleIE_UnderwriteMortgageSubProcessEXIT(event, ret);		
			}
		}else if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant59)).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant60)).toBoolean())).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant87)).toBoolean())).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant88)).toBoolean())).toBoolean()){
				//Following was matched but not during prefilter.
				
					
					//Event specified key.
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				
					//Event creation time.
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				
				
	
				
					//Have explicit match.
					// message class's handleIE_X needs to be used for further processing.
					matched = true;
					handleIE_UnderwriteMortgageSubProcessEXIT(event, ret);	
				
			}
			
		}

		// ONE_MATCH moves to MULTIPLE_MATCHES. Every other prior status is replaced by ONE_MATCH.
		if(matched){
			//Match occurred: one match becomes multiple matches, otherwise one match.
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH){
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}else{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}else{
			//No match. So, no multiple.  Leave as NO_MATCH or be set PROCESSING_HALTED.
		}
		
		// The isLoggable guard avoids the string concatenation when FINER is off.
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName +" resulted in: "+matched);
	}

	/**
	 * Filter and handle processing for [IE] UnderwriteMortgageSubProcess/SendCommunicationRequestCHANGED
	 * @param event The current event wrapper.
	 * @param ret Base return wrapper for this filter-and-handle processing.
	 * @throws OMRuntimeException for any runtime exceptions.
	 */
	private void fh3(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		
// Passed to logp as the source method name.
final String METHOD = "fh3";
	
	// Used only in the FINER summary message at the end.
	final String inboundEventDefName = "[IE] UnderwriteMortgageSubProcess/SendCommunicationRequestCHANGED";
		// Starts false and is read by the filtering-status update and the summary log line below.
		boolean matched = false;
		
		/* Check for termination request.
		 * It is too early to tell what kind of processing is needed here yet, but
		 * lets setup for generic stop, which would mean just that matched = false.
		 */
		if(ret.isForceRollback()){
			//Do nothing...
		}else{
		
		
		// Unlike fh1 and fh2, the second fallback test reads bpc:bpelId (against constant89)
		// instead of BPCEventCode. eventNature is compared with constant61. The template name and
		// valid-from tests are the same as in the other filters.
		if(event.preFiltered("UnderwriteMortgageSubProcess__IE_SendCommunicationRequestCHANGED")) {//Optimized prefiltering on.
			//Look up precompute filtering results and explict match
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
			
			
			//Following was matched during prefilter (either literally or via ignoring a mismatch).
			//Match completed for use with IE.
			if(event.preFilteredResult("UnderwriteMortgageSubProcess__IE_SendCommunicationRequestCHANGED")){
				//Always have preFilter setup key already.
				event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				// Creation time must be set before the handler call. The event-specified key is
				// expected to have been set by the prefilter in this branch.
				matched = true;
				handleIE_SendCommunicationRequestCHANGED(event, ret);		
			}
		}else if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant61)).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant89)).toBoolean())).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant87)).toBoolean())).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant88)).toBoolean())).toBoolean()){
				//Following was matched but not during prefilter.
				
					
					//Event specified key.
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				
					//Event creation time.
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				
				
	
				
					//Have explicit match.
					// message class's handleIE_X needs to be used for further processing.
					matched = true;
					handleIE_SendCommunicationRequestCHANGED(event, ret);	
				
			}
			
		}

		// ONE_MATCH moves to MULTIPLE_MATCHES. Every other prior status is replaced by ONE_MATCH.
		if(matched){
			//Match occurred: one match becomes multiple matches, otherwise one match.
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH){
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}else{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}else{
			//No match. So, no multiple.  Leave as NO_MATCH or be set PROCESSING_HALTED.
		}
		
		// The isLoggable guard avoids the string concatenation when FINER is off.
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName +" resulted in: "+matched);
	}

	/**
	 * Filter and handle processing for [IE] UnderwriteMortgageSubProcess/Approve_MortgageENTRY
	 * @param event The current event wrapper.
	 * @param ret Base return wrapper for this filter-and-handle processing.
	 * @throws OMRuntimeException for any runtime exceptions.
	 */
	private void fh4(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		
// Passed to logp as the source method name.
final String METHOD = "fh4";
	
	// Used only in the FINER summary message at the end.
	final String inboundEventDefName = "[IE] UnderwriteMortgageSubProcess/Approve_MortgageENTRY";
		// Starts false and is read by the filtering-status update and the summary log line below.
		boolean matched = false;
		
		/* Check for termination request.
		 * It is too early to tell what kind of processing is needed here yet, but
		 * lets setup for generic stop, which would mean just that matched = false.
		 */
		if(ret.isForceRollback()){
			//Do nothing...
		}else{
		
		
		// eventNature is compared with constant55, the same value fh1 uses. This filter differs
		// from fh1 only in its second fallback test: it reads bpc:bpelId against constant90 where
		// fh1 reads BPCEventCode. Changing either constant can make one event satisfy both
		// fallbacks.
		if(event.preFiltered("UnderwriteMortgageSubProcess__IE_Approve_MortgageENTRY")) {//Optimized prefiltering on.
			//Look up precompute filtering results and explict match
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
			
			
			//Following was matched during prefilter (either literally or via ignoring a mismatch).
			//Match completed for use with IE.
			if(event.preFilteredResult("UnderwriteMortgageSubProcess__IE_Approve_MortgageENTRY")){
				//Always have preFilter setup key already.
				event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				// Creation time must be set before the handler call. The event-specified key is
				// expected to have been set by the prefilter in this branch.
				matched = true;
				handleIE_Approve_MortgageENTRY(event, ret);		
			}
		}else if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant55)).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant90)).toBoolean())).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant87)).toBoolean())).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant88)).toBoolean())).toBoolean()){
				//Following was matched but not during prefilter.
				
					
					//Event specified key.
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				
					//Event creation time.
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				
				
	
				
					//Have explicit match.
					// message class's handleIE_X needs to be used for further processing.
					matched = true;
					handleIE_Approve_MortgageENTRY(event, ret);	
				
			}
			
		}

		// ONE_MATCH moves to MULTIPLE_MATCHES. Every other prior status is replaced by ONE_MATCH.
		if(matched){
			//Match occurred: one match becomes multiple matches, otherwise one match.
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH){
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}else{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}else{
			//No match. So, no multiple.  Leave as NO_MATCH or be set PROCESSING_HALTED.
		}
		
		// The isLoggable guard avoids the string concatenation when FINER is off.
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName +" resulted in: "+matched);
	}

}
