/*
 * Routes one incoming wrapped event through four filter-and-handle steps, each tied to one inbound
 * event definition of UnderwriteMortgageSubProcess and to the handleIE_ method it calls on a
 * match. Each step either reuses a verdict that the event already carries under a fixed prefilter
 * key, or reads four values from the event's XML by XPath and compares each with a constant. On a
 * match it stamps the event's creation time, and on the full-filter path also the event-specified
 * key, before calling the handler. It then updates the filtering status held by the parent of the
 * shared result object. When that result is already marked for forced rollback, a step only writes
 * its closing log line.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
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
 * Being abstract, it cannot be instantiated directly; a concrete subclass supplies the instance
 * that runs these steps, and the handleIE_ methods and entryCount used here are members this class
 * can reach through EventEntryLogic or itself.
 */
public abstract class BaseEventEntryUnderwriteMortgageSubProcess extends EventEntryLogic {

	/**
	 * Per-instance trace name made of the class path, a colon and entryCount as read when the
	 * instance is initialized, so different instances can log under different source names; later
	 * changes to entryCount do not alter this string.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryUnderwriteMortgageSubProcess:"+entryCount;

	/**
	 * Shared by all instances; messages resolve through the named resource bundle, while each logp
	 * call passes LOGGER_NAME as the source class.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryUnderwriteMortgageSubProcess",
													"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Tests the event against the Approve_MortgageTERMINATED definition. ret supplies the rollback
	 * flag read first and the parent whose filtering status is updated afterwards.
	 */
	private void fh13(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh13";

		// Used only in the closing FINER message; the prefilter key below is a separate string.
		String inboundEventDefName = "[IE] UnderwriteMortgageSubProcess/Approve_MortgageTERMINATED";
		boolean matched = false;
		
		// With a forced rollback, no filtering, stamping or handler call happens: matched stays
		// false, the status is untouched and only the final log line runs.
		if (!ret.isForceRollback()) {
			
			// If a prefilter pass already evaluated this definition, its stored verdict replaces
			// the four XPath comparisons; the key string ties this step to that stored entry.
			if (event.preFiltered("UnderwriteMortgageSubProcess__IE_Approve_MortgageTERMINATED"))
			{
				//We're working with "pre-filtered" results; no need to do the filtering again.
		      
		    	if (logger.isLoggable(WsLevel.FINEST))
		    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

		      // A false stored verdict ends processing without falling back to the XPath checks.
		      // On true, only the creation time is set; unlike the full-filter branch, the
		      // event-specified key is not touched here.
		      if (event.preFilteredResult("UnderwriteMortgageSubProcess__IE_Approve_MortgageTERMINATED")) {
					
					//calculate/update the creationTime on the event now.

					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));					

					matched = true;
					// An OMRuntimeException from the handler leaves fh13 at once, so the
					// filtering-status update and log line below do not run for this event.
					handleIE_Approve_MortgageTERMINATED(event, ret);
				}

			} else {
			
		      // Check the event nature, BPEL id, process template name and valid-from values
		      if (
				XPathFunctionsAndOperators.fnBoolean( 
					new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
						// event nature
						XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
					,
						Constants.constant81
					)).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
						// BPEL id
						XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
					,
						Constants.constant90
					)).toBoolean()
					)).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
						// Finds process template name
						XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
					,
						Constants.constant87
					)).toBoolean()
					)).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
						// process template valid-from
						XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
					,
						Constants.constant88
					)).toBoolean()
				)).toBoolean()) {
				
				// Reached only when all four comparisons hold: event nature equals constant81,
				// BPEL id constant90, template name constant87 and valid-from constant88. Because
				// && short-circuits, a failed nature test skips the remaining three XPath reads.
				// The key comes from the first event's globalInstanceId attribute.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				
				//calculate/update the creationTime on the event now.
				event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
		
				// Key and creation time are already set on the event when the handler is called.
				matched = true;
				handleIE_Approve_MortgageTERMINATED(event, ret);

		      }
			}
		}
		// Only a match changes the status; a non-match, including a forced rollback, leaves
		// whatever earlier steps recorded.
		if(matched)
		{
			// Counts matches across definitions sharing the parent: if fh13 and fh14 both match
			// one event and the status starts as something other than ONE_MATCH, fh13 sets
			// ONE_MATCH and fh14 then sets MULTIPLE_MATCHES.
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
    	
    	// Runs on every call, matched or not, after the status update; the guard skips building
    	// the message when FINER is off.
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME,METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: "+matched);

	}
	/**
	 * Same flow as fh13 for the Update_Status_To_ApprovedENTRY definition; the full check compares
	 * event nature with constant55 and BPEL id with constant91, keeping constant87 and constant88
	 * for template name and valid-from.
	 */
	private void fh14(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh14";

		String inboundEventDefName = "[IE] UnderwriteMortgageSubProcess/Update_Status_To_ApprovedENTRY";
		boolean matched = false;
		
		// Forced rollback skips everything but the closing log, as in fh13.
		if (!ret.isForceRollback()) {
			
			if (event.preFiltered("UnderwriteMortgageSubProcess__IE_Update_Status_To_ApprovedENTRY"))
			{
				//We're working with "pre-filtered" results; no need to do the filtering again.
		      
		    	if (logger.isLoggable(WsLevel.FINEST))
		    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

		      // The prefilter key must name this step's definition, so a true verdict here leads
		      // to handleIE_Update_Status_To_ApprovedENTRY and nothing else.
		      if (event.preFilteredResult("UnderwriteMortgageSubProcess__IE_Update_Status_To_ApprovedENTRY")) {
					
					//calculate/update the creationTime on the event now.

					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));					

					matched = true;
					handleIE_Update_Status_To_ApprovedENTRY(event, ret);
				}

			} else {
			
		      // Check the event nature, BPEL id, process template name and valid-from values
		      if (
				XPathFunctionsAndOperators.fnBoolean( 
					new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
						// event nature
						XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
					,
						Constants.constant55
					)).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
						// BPEL id
						XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
					,
						Constants.constant91
					)).toBoolean()
					)).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
						// Finds process template name
						XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
					,
						Constants.constant87
					)).toBoolean()
					)).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
						// process template valid-from
						XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
					,
						Constants.constant88
					)).toBoolean()
				)).toBoolean()) {
				
				// All four comparisons passed, so the event's globalInstanceId becomes its key
				// before the creation time is set.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				
				//calculate/update the creationTime on the event now.
				event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
		
				matched = true;
				// Only this step's handler runs here; any other definitions the event fits are
				// handled by their own steps.
				handleIE_Update_Status_To_ApprovedENTRY(event, ret);

		      }
			}
		}
		if(matched)
		{
			// The same two-state update as in fh13, on the parent shared with the other steps.
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
    	
    	// Records matched for this definition only.
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME,METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: "+matched);

	}
	/**
	 * Differs from fh14 only in definition name, prefilter key, handler and the event-nature
	 * constant59; the BPEL id constant91 is the same as fh14's, so the event-nature comparison
	 * alone separates their full checks.
	 */
	private void fh15(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh15";

		String inboundEventDefName = "[IE] UnderwriteMortgageSubProcess/Update_Status_To_ApprovedEXIT";
		boolean matched = false;
		
		// Forced rollback leaves matched false and the status untouched.
		if (!ret.isForceRollback()) {
			
			if (event.preFiltered("UnderwriteMortgageSubProcess__IE_Update_Status_To_ApprovedEXIT"))
			{
				//We're working with "pre-filtered" results; no need to do the filtering again.
		      
		    	if (logger.isLoggable(WsLevel.FINEST))
		    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

		      // A stored false verdict is final here too; no XPath comparison is attempted.
		      if (event.preFilteredResult("UnderwriteMortgageSubProcess__IE_Update_Status_To_ApprovedEXIT")) {
					
					//calculate/update the creationTime on the event now.

					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));					

					matched = true;
					handleIE_Update_Status_To_ApprovedEXIT(event, ret);
				}

			} else {
			
		      // Check the event nature, BPEL id, process template name and valid-from values
		      if (
				XPathFunctionsAndOperators.fnBoolean( 
					new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
						// event nature
						XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
					,
						Constants.constant59
					)).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
						// BPEL id
						XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
					,
						Constants.constant91
					)).toBoolean()
					)).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
						// Finds process template name
						XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
					,
						Constants.constant87
					)).toBoolean()
					)).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
						// process template valid-from
						XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
					,
						Constants.constant88
					)).toBoolean()
				)).toBoolean()) {
				
				// Set only after the nature test against constant59 and the other three
				// comparisons all succeed.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				
				//calculate/update the creationTime on the event now.
				event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
		
				matched = true;
				// Handler sees the event with key and creation time already stamped.
				handleIE_Update_Status_To_ApprovedEXIT(event, ret);

		      }
			}
		}
		if(matched)
		{
			// Adds this step's match to the parent status in the same way as the steps above.
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
    	
    	// Logged whether or not the event matched.
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME,METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: "+matched);

	}
	/**
	 * Shares event-nature constant55 with fh14 but compares BPEL id with constant92, so only the
	 * BPEL id comparison separates its full check from fh14's.
	 */
	private void fh16(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh16";

		String inboundEventDefName = "[IE] UnderwriteMortgageSubProcess/Update_Status_To_RejectedENTRY";
		boolean matched = false;
		
		// Forced rollback skips filtering and handling for this definition as well.
		if (!ret.isForceRollback()) {
			
			if (event.preFiltered("UnderwriteMortgageSubProcess__IE_Update_Status_To_RejectedENTRY"))
			{
				//We're working with "pre-filtered" results; no need to do the filtering again.
		      
		    	if (logger.isLoggable(WsLevel.FINEST))
		    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

		      // A true stored verdict stamps only the creation time before
		      // handleIE_Update_Status_To_RejectedENTRY runs.
		      if (event.preFilteredResult("UnderwriteMortgageSubProcess__IE_Update_Status_To_RejectedENTRY")) {
					
					//calculate/update the creationTime on the event now.

					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));					

					matched = true;
					handleIE_Update_Status_To_RejectedENTRY(event, ret);
				}

			} else {
			
		      // Check the event nature, BPEL id, process template name and valid-from values
		      if (
				XPathFunctionsAndOperators.fnBoolean( 
					new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
						// event nature
						XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
					,
						Constants.constant55
					)).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
						// BPEL id
						XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
					,
						Constants.constant92
					)).toBoolean()
					)).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
						// Finds process template name
						XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
					,
						Constants.constant87
					)).toBoolean()
					)).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
						// process template valid-from
						XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))
					,
						Constants.constant88
					)).toBoolean()
				)).toBoolean()) {
				
				// Reached when event nature equals constant55, BPEL id constant92, template name
				// constant87 and valid-from constant88.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				
				//calculate/update the creationTime on the event now.
				event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
		
				matched = true;
				// An exception from this handler skips the status update and closing log.
				handleIE_Update_Status_To_RejectedENTRY(event, ret);

		      }
			}
		}
		if(matched)
		{
			// Last of the four steps to adjust the shared status in this class.
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
    	
    	// Reports the outcome for the RejectedENTRY definition.
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME,METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: "+matched);

	}
}
