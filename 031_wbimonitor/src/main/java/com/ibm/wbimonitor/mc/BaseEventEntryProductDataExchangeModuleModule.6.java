/*
 * Decides, for each of four inbound event definitions, whether an incoming event matches and, if
 * it does, hands it to that definition's handler. Each private method follows the same pattern:
 * skip everything when the result has forced rollback, then either reuse a prefilter verdict
 * stored on the event under a definition key or evaluate four field comparisons against the
 * event's XML. On a match it stamps the creation time (and, on the regular path, the
 * event-specified key) onto the event before calling the handler. Afterwards it raises the
 * filtering status on the result's parent, so matches from several definitions add up to
 * MULTIPLE_MATCHES.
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
 * Abstract layer over EventEntryLogic; the handleIE_* methods called below are not defined in this
 * class, so a subtype or the parent has to supply them.
 */
public abstract class BaseEventEntryProductDataExchangeModuleModule extends EventEntryLogic {
	/**
	 * Instance field, so it is built during each object's construction and appends whatever
	 * entryCount holds at that point; log records from different instances can thus be told apart
	 * by source class name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule:" + entryCount;
	/**
	 * One shared static logger bound to a message bundle; the per-instance LOGGER_NAME above is
	 * only passed as the logp source class.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	//BEGIN handleIEReplySKIPPED filtering methods
	
	/**This method is used internally to handle the filtering and handling, if condition fulfilled, of inbound event's filtering and handling logic*/
	private void fh13(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException{
    // METHOD and inboundEventDefName only feed the log calls; they do not affect matching.
    String METHOD = "fh13";
    String inboundEventDefName = "[IE] ProductDataExchangeModuleModule/ReplySKIPPED"; 
    // Stays false unless a handler call is reached, so a forced rollback or a failed filter both
    // leave the status untouched and log false.
    boolean matched = false;

	//do filter processing - skip this option if force rollback has been called
	if(!ret.isForceRollback()){
		 
       //use prefiltered result if possible
	   if(event.preFiltered("ProductDataExchangeModuleModule__IE_ReplySKIPPED")){
       	
       	// The isLoggable guard keeps the log call off the normal path when FINEST is disabled.
       	if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"using filtering results from prefilter");}
       	// preFiltered says a verdict exists for this key; preFilteredResult is that verdict. A
       	// stored false means no match, and the XPath filter below is not run as a fallback.
       	if(event.preFilteredResult("ProductDataExchangeModuleModule__IE_ReplySKIPPED")){
			// Only the creation time is copied on this path; the event-specified key is not set
			// here, unlike the regular path below.
			event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class));
			
			 // The flag is set before the handler runs, but the status update comes after it. An
			 // OMRuntimeException from the handler therefore skips both the status change and the
			 // FINER log.
			 matched = true;
			 handleIE_ReplySKIPPED(event,ret);
		   }
		   
       }else{
			
			//no prematched key, regular filtering logic
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class))
		,Constants.constant15)).toBoolean()  && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class))
		,Constants.constant20)).toBoolean())).toBoolean()  && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class))
		,Constants.constant12)).toBoolean())).toBoolean()  && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class))
		,Constants.constant13)).toBoolean())).toBoolean() )
      	{
			// The key comes from the first CommonBaseEvent's globalInstanceId attribute and is set
			// before the handler runs, so the handler can use it.
			event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class));
			// Uses the same creationTime source as the prefilter path, so both paths leave the
			// event with the same creation time.
			event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class));
      		
			matched = true;
			// The handler receives the same result object, so it can change ret (for example force
			// a rollback) before the status update below.
			handleIE_ReplySKIPPED(event,ret);
      	}
      	
      }
      
	}
		
	//update filtering status
	if (matched){
		// The status lives on the parent, which several definitions update in turn. Example:
		// parent at NO_MATCH, the first matching method sets ONE_MATCH and the next one to match
		// sets MULTIPLE_MATCHES.
		if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH){
			// Only the ONE_MATCH state is checked explicitly; every other prior state falls
			// through to the else branch.
			ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
		}else{
			//assume NO_MATCH
			ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}	
	}
	   
      // Logs the final flag: true only when a handler was called, false after a rollback skip, a
      // negative prefilter verdict or a failed comparison.
      if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);}
	}
	//END handleIEReplySKIPPED filtering methods

	//BEGIN handleIEReplySKIPPED_ON_EXIT_CONDITION_TRUE filtering methods
	
	/**This method is used internally to handle the filtering and handling, if condition fulfilled, of inbound event's filtering and handling logic*/
	private void fh14(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException{
    // Same flow as fh13, but its prefilter key, eventNature constant (constant16) and handler
    // differ; the other three comparisons and the stamping steps are identical.
    String METHOD = "fh14";
    String inboundEventDefName = "[IE] ProductDataExchangeModuleModule/ReplySKIPPED_ON_EXIT_CONDITION_TRUE"; 
    boolean matched = false;

	//do filter processing - skip this option if force rollback has been called
	if(!ret.isForceRollback()){
		 
       //use prefiltered result if possible
	   if(event.preFiltered("ProductDataExchangeModuleModule__IE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE")){
       	
       	// Reuses the stored verdict for this definition's own key; a verdict stored for another
       	// definition has no effect here.
       	if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"using filtering results from prefilter");}
       	// A negative prefilter verdict ends matching for this definition with matched still false.
       	if(event.preFilteredResult("ProductDataExchangeModuleModule__IE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE")){
			// Only the creation time is stamped before the handler, as in fh13's prefilter branch.
			event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class));
			
			 matched = true;
			 handleIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE(event,ret);
		   }
		   
       }else{
			
			//no prematched key, regular filtering logic
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class))
		,Constants.constant16)).toBoolean()  && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class))
		,Constants.constant20)).toBoolean())).toBoolean()  && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class))
		,Constants.constant12)).toBoolean())).toBoolean()  && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class))
		,Constants.constant13)).toBoolean())).toBoolean() )
      	{
			// The key is set only on this regular path, before the handler is called.
			event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class));
			event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class));
      		
			matched = true;
			// The handler runs before the status update, so a handler exception leaves the parent
			// status as it was.
			handleIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE(event,ret);
      	}
      	
      }
      
	}
		
	//update filtering status
	if (matched){
		// Same accumulation as fh13: with ONE_MATCH already set, this match makes
		// MULTIPLE_MATCHES.
		if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH){
			ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
		}else{
			//assume NO_MATCH
			ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}	
	}
	   
      // Logged at FINER whether or not the event matched.
      if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);}
	}
	//END handleIEReplySKIPPED_ON_EXIT_CONDITION_TRUE filtering methods

	//BEGIN handleIEReplySTOPPED filtering methods
	
	/**This method is used internally to handle the filtering and handling, if condition fulfilled, of inbound event's filtering and handling logic*/
	private void fh15(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException{
    // Same flow again for a third definition; only the prefilter key, the eventNature constant
    // (constant17) and the handler change.
    String METHOD = "fh15";
    String inboundEventDefName = "[IE] ProductDataExchangeModuleModule/ReplySTOPPED"; 
    boolean matched = false;

	//do filter processing - skip this option if force rollback has been called
	if(!ret.isForceRollback()){
		 
       //use prefiltered result if possible
	   if(event.preFiltered("ProductDataExchangeModuleModule__IE_ReplySTOPPED")){
       	
       	// Logged only when FINEST is enabled; the prefilter branch itself runs regardless of
       	// logging.
       	if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"using filtering results from prefilter");}
       	if(event.preFilteredResult("ProductDataExchangeModuleModule__IE_ReplySTOPPED")){
			// On the prefilter path only the creation time is stamped.
			event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class));
			
			 matched = true;
			 handleIE_ReplySTOPPED(event,ret);
		   }
		   
       }else{
			
			//no prematched key, regular filtering logic
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class))
		,Constants.constant17)).toBoolean()  && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class))
		,Constants.constant20)).toBoolean())).toBoolean()  && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class))
		,Constants.constant12)).toBoolean())).toBoolean()  && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class))
		,Constants.constant13)).toBoolean())).toBoolean() )
      	{
			// The globalInstanceId of the first CommonBaseEvent becomes the event-specified key
			// before handleIE_ReplySTOPPED runs.
			event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class));
			event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class));
      		
			matched = true;
			// The handler is reached only after all four comparisons succeed.
			handleIE_ReplySTOPPED(event,ret);
      	}
      	
      }
      
	}
		
	//update filtering status
	if (matched){
		// A match here after one earlier match moves the parent to MULTIPLE_MATCHES.
		if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH){
			ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
		}else{
			//assume NO_MATCH
			ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}	
	}
	   
      // Reports this definition's outcome only, not the parent's status.
      if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);}
	}
	//END handleIEReplySTOPPED filtering methods

	//BEGIN handleIEReplyTERMINATED filtering methods
	
	/**This method is used internally to handle the filtering and handling, if condition fulfilled, of inbound event's filtering and handling logic*/
	private void fh16(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException{
    // Fourth definition: same flow, with the prefilter key, the eventNature constant (constant18)
    // and the handler changed.
    String METHOD = "fh16";
    String inboundEventDefName = "[IE] ProductDataExchangeModuleModule/ReplyTERMINATED"; 
    boolean matched = false;

	//do filter processing - skip this option if force rollback has been called
	if(!ret.isForceRollback()){
		 
       //use prefiltered result if possible
	   if(event.preFiltered("ProductDataExchangeModuleModule__IE_ReplyTERMINATED")){
       	
       	// Logged only when FINEST is enabled.
       	if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"using filtering results from prefilter");}
       	// As in the other methods, a stored false verdict is final and the XPath filter is
       	// skipped.
       	if(event.preFilteredResult("ProductDataExchangeModuleModule__IE_ReplyTERMINATED")){
			// Only the creation time is stamped when the prefilter verdict is positive.
			event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class));
			
			 matched = true;
			 handleIE_ReplyTERMINATED(event,ret);
		   }
		   
       }else{
			
			//no prematched key, regular filtering logic
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class))
		,Constants.constant18)).toBoolean()  && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class))
		,Constants.constant20)).toBoolean())).toBoolean()  && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class))
		,Constants.constant12)).toBoolean())).toBoolean()  && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class))
		,Constants.constant13)).toBoolean())).toBoolean() )
      	{
			// The key is set before the creation time, and both are set before the handler.
			event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class));
			event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class));
      		
			matched = true;
			// A handler exception propagates out of fh16 as OMRuntimeException, skipping the
			// status update and the log.
			handleIE_ReplyTERMINATED(event,ret);
      	}
      	
      }
      
	}
		
	//update filtering status
	if (matched){
		// Shared accumulation step: NO_MATCH becomes ONE_MATCH, and ONE_MATCH becomes
		// MULTIPLE_MATCHES.
		if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH){
			ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
		}else{
			//assume NO_MATCH
			ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}	
	}
	   
      // The final trace line reports whether handleIE_ReplyTERMINATED was called.
      if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);}
	}
	//END handleIEReplyTERMINATED filtering methods
}
