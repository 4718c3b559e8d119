/*
 * Decides, for each incoming event, whether it belongs to this monitor model, and records the
 * outcome in an EventInfoHolder that the caller reads afterwards. locateValues runs a fixed chain
 * of per-element filters, each guarded by the holder's event-for-model flag and status, and then
 * calls determineIfTransferEvent. That method recognises process-migration events and, for them
 * only, reads a hierarchy instance ID and builds an ordering key from the event. Errors are caught
 * rather than thrown: each stage turns a Throwable into a FAILED_* status, a stored exception and,
 * where a message key applies, a detailed message. The holder is the only state the two methods
 * share.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xsp.XPathCompiler;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	/**
	 * Static, so every instance of this class hands out the same two compilers.
	 */
	private static XPathCompiler xpathCompiler1;
	private static XPathCompiler xpathCompiler2;

	/**
	 * Picks the pass-by-reference compiler when the flag is true and the other one otherwise;
	 * locateValues reads the same flag from the capability config to decide whether every filter
	 * must run.
	 */
	public XPathCompiler getXPathCompiler(boolean isPassByReference) {
		if (isPassByReference) {
			return xpathCompiler1;
		} else {
			return xpathCompiler2;
		}
	}

  /**
   * If the holder arrives with FAILED_UNKNOWN_CAUSES, every filter is skipped. Only a status still
   * at RUNNING after all steps is promoted to SUCCESS, so any failure status set by a filter or by
   * determineIfTransferEvent is kept.
   */
  public void locateValues(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "locateValues";
		if (getLogger().isLoggable(WsLevel.FINER))
    	getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Entry");
    // Without pass by reference, every filter runs even after one has claimed the event, so one
    // event can feed several elements. With pass by reference, later filters are skipped once a
    // filter sets the event-for-model flag.
    boolean forceExecuteAllFilters = !config.getCapabilityConfig().isPassByReference();
		/* Before running any filter, set the extension name from the first event's extensionName attribute. */
		event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
		// initialize
		eventInfoHolder.setEventForModel(false);
		// Any Throwable from a filter or from the transfer check lands in the catch below, so the
		// outcome reaches the caller through the holder rather than as an exception.
		try {
			// The flag was just reset to false, so this first guard always passes. Each later
			// guard repeats the same two tests: skip once an earlier filter has claimed the event
			// (unless forced), or once FAILED_UNKNOWN_CAUSES has been set.
			if (!eventInfoHolder.isEventForModel() || forceExecuteAllFilters) {
				if(eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ) {
					// Filters run in a fixed entry-then-exit order per element. In
					// pass-by-reference mode the first match wins, so reordering these blocks
					// changes which element receives an event.
					filter_MC_Variable_Annuity_New_Business_IE_Perform_Financial_PlanningENTRY(event, eventInfoHolder, config);
				}
			}
			if (!eventInfoHolder.isEventForModel() || forceExecuteAllFilters) {
				if(eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ){
					filter_MC_Variable_Annuity_New_Business_IE_Perform_Financial_PlanningEXIT(event, eventInfoHolder, config);
				}
			}
			if (!eventInfoHolder.isEventForModel() || forceExecuteAllFilters) {
				if(eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ){
					filter_MC_Variable_Annuity_New_Business_IE_Present_ProductsENTRY(event, eventInfoHolder, config);
				}
			}
			if (!eventInfoHolder.isEventForModel() || forceExecuteAllFilters) {
				if(eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ){
					filter_MC_Variable_Annuity_New_Business_IE_Present_ProductsEXIT(event, eventInfoHolder, config);
				}
			}
			if (!eventInfoHolder.isEventForModel() || forceExecuteAllFilters) {
				if(eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ){
					filter_MC_Variable_Annuity_New_Business_IE_Product_Selection_And_Order_EntryENTRY(event, eventInfoHolder, config);
				}
			}
			if (!eventInfoHolder.isEventForModel() || forceExecuteAllFilters) {
				if(eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ){
					filter_MC_Variable_Annuity_New_Business_IE_Product_Selection_And_Order_EntryEXIT(event, eventInfoHolder, config);
				}
			}
			if (!eventInfoHolder.isEventForModel() || forceExecuteAllFilters) {
				if(eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ){
					filter_MC_Variable_Annuity_New_Business_IE_Suitability_Review_And_ApprovalENTRY(event, eventInfoHolder, config);
				}
			}
			if (!eventInfoHolder.isEventForModel() || forceExecuteAllFilters) {
				if(eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ){
					filter_MC_Variable_Annuity_New_Business_IE_Suitability_Review_And_ApprovalEXIT(event, eventInfoHolder, config);
				}
			}
			if (!eventInfoHolder.isEventForModel() || forceExecuteAllFilters) {
				if(eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ){
					filter_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyENTRY(event, eventInfoHolder, config);
				}
			}
			if (!eventInfoHolder.isEventForModel() || forceExecuteAllFilters) {
				if(eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ){
					filter_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyEXIT(event, eventInfoHolder, config);
				}
			}
			if (!eventInfoHolder.isEventForModel() || forceExecuteAllFilters) {
				if(eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ){
					filter_MC_Variable_Annuity_New_Business_IE_Variable_Annuity_New_BusinessReplyENTRY(event, eventInfoHolder, config);
				}
			}
			if (!eventInfoHolder.isEventForModel() || forceExecuteAllFilters) {
				if(eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ){
					filter_MC_Variable_Annuity_New_Business_IE_Variable_Annuity_New_BusinessReplyEXIT(event, eventInfoHolder, config);
				}
			}
			if (!eventInfoHolder.isEventForModel() || forceExecuteAllFilters) {
				if(eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ){
					filter_MC_Variable_Annuity_New_Business_IE_Process_ApplicationENTRY(event, eventInfoHolder, config);
				}
			}
			if (!eventInfoHolder.isEventForModel() || forceExecuteAllFilters) {
				if(eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ){
					filter_MC_Variable_Annuity_New_Business_IE_Process_ApplicationEXIT(event, eventInfoHolder, config);
				}
			}
			if (!eventInfoHolder.isEventForModel() || forceExecuteAllFilters) {
				if(eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES ){
					// Last filter of the chain; further filters follow the same pattern, with both
					// guards, placed before the transfer check.
					filter_MC_Variable_Annuity_New_Business_IE_Initiate_Customer_SearchWI_CREATED(event, eventInfoHolder, config);
				}
			}
			// Runs even when no filter matched, because a migration event can be claimed for the
			// model here alone. It may also replace RUNNING with a hierarchy-ID or sequence-index
			// failure status.
			determineIfTransferEvent(event,eventInfoHolder,config);
			/* if we have not failed anywhere, assume success */
			if (eventInfoHolder.getStatus()==EventDeserializationStatus.RUNNING)
				eventInfoHolder.setStatus(EventDeserializationStatus.SUCCESS);
		} catch (Throwable t) {
      // The stack trace goes to FINE independently of the SEVERE report below, which is skipped
      // when reportFilterFailureInLog(config) is false.
      if (getLogger().isLoggable(WsLevel.FINE))
      	getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
        // Model name, id and version inserts are fixed for this model. The five element-level
        // inserts stay empty because the failure is not tied to one filter.
        String model="VariableAnnuityNewBusinessMM";
        String modelId="VariableAnnuityNewBusinessMM";
        String version="2010-03-19T23:10:21Z";
        String moderatorName="";
        String snapshotName="";
        String countersetName="";
        String moderatedConceptName="";
        String moderatedElementName="";
        // The event's display key is the only event-specific insert, so it is what identifies the
        // offending event in the log.
        String possiblyOffendingEventBeanKey=event.getEventDisplayKey();
        String exceptionstack=StringUtil.stringify(t);
	      // CWMRT0204E takes ten inserts in exactly this order, ending with the stringified stack.
	      LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E",
          new Object[] {model, modelId, version, moderatorName, snapshotName, countersetName, moderatedConceptName, moderatedElementName, possiblyOffendingEventBeanKey, exceptionstack}
	  	);
	    }
  		// Replaces whatever status a filter had set. The throwable is kept on the holder next to
  		// the status.
  		eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
      eventInfoHolder.setFailureCausingException(t);
  		/* Mark the event as an event for the model even though it failed. */
  	  eventInfoHolder.setEventForModel(true);
    }
		// The exit trace prints the holder itself, which carries the whole result of this call.
		if (getLogger().isLoggable(WsLevel.FINER))
    	getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="+eventInfoHolder);
  }

  /**
   * Acts only when the event's process template name and valid-from both equal this model's fixed
   * values. Then the event code picks a source (first code literal), a target (second literal) or
   * neither. For a source or target it claims the event, records the current template details,
   * reads the hierarchy ID if none is set, and, when configured, builds the event sequence index.
   * It returns at once when the config needs no hierarchy instance ID.
   */
  private void determineIfTransferEvent(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD="determineIfTransferEvent";
		/* if we are not configured for hierarchyInstanceID, then we need not find if the event is a transfer event */
		if (!needsHierarchyInstanceID(config)) return;
		/* Now we need to read these values and if they meet the criteria, set the appropriate state in eventInfoHolder */
    if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
													"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", 
													String.class)), new XsString("VariableAnnuityNewBusiness"))).toBoolean()
										&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", 
													"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", 
													String.class)), new XsString("Tue 2010-03-09 06:27:06.000"))).toBoolean()))
							.toBoolean()
		) {

      // An event code equal to the first literal marks the transfer source; its migrateToValidFrom
      // and template name become the transfer target's identity.
      if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", 
					   						 "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", 
						   					 String.class)), new XsString("42080"))).toBoolean())).toBoolean()
      ) {
    	eventInfoHolder.setTransferSourceEvent(true);
			// The valid-from the process is moving to is read from migrateToValidFrom, not from
			// processTemplateValidFrom.
			XsString newVersion = XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", 
					   						 "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", 
						   					 String.class));
			// A null conversion result leaves the target valid-from unset instead of storing null.
			if (newVersion!=null) eventInfoHolder.setTransferTargetWPSValidFrom(newVersion.toString());
			// processTemplateName is the element the guard above compared, so the target template
			// name equals this model's template name.
			XsString templateName = XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
					   						 "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", 
						   					 String.class));
			if (templateName!=null) eventInfoHolder.setTransferTargetWPSTemplateName(templateName.toString());
    } else 
      if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", 
					   						 "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", 
						   					 String.class)), new XsString("42079"))).toBoolean())).toBoolean()
      ) {
    	// A target event only gets its flag; its version details are the current ones recorded
    	// below.
    	eventInfoHolder.setTransferTargetEvent(true);
    }
		} 
		/* Now let us do other contextual stuff */
		if (eventInfoHolder.isTransferSourceEvent() || eventInfoHolder.isTransferTargetEvent()) {
			// Transfer events are claimed for the model here even if no filter matched; by this
			// point the filter guards that read this flag have already run.
			eventInfoHolder.setEventForModel(true);
			// Current template name and valid-from are stored only when present. For a source
			// event the template name then matches the transfer target name set above.
			XsString currentVersion = XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
					"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", 
		String.class));
			if (currentVersion!=null) eventInfoHolder.setCurrentWPSTemplateName(currentVersion.toString());
			XsString vf = XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
					"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", 
		String.class));
			if (vf!=null) eventInfoHolder.setCurrentWPSValidFrom(vf.toString());
			/* Now we need to read hierarchyInstanceID if one is not set already */
			if (eventInfoHolder.getHierarchyInstanceID() == null) {

	    // An ID already on the holder is kept; only a missing one is read from ECSCurrentID.
	    try {
		      String hierarchyInstanceID = null;
		      {
						Object o;
		        o = XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
							 "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", 
							 String.class));
		      // A null conversion result stays null and leads to the failure branch below.
		      hierarchyInstanceID = (o==null)? null  : o.toString();
		      }
		      // Stored even when null, so the re-read below can detect the missing ID.
		      eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);   
					// A missing ID is logged as CWMRT0051E when enabled, always stored as the
					// detailed message, and sets FAILED_ROOT_INSTANCE_ID_GETTING. locateValues
					// then keeps that status because it is no longer RUNNING.
					if (eventInfoHolder.getHierarchyInstanceID()==null) {
						if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
		          String model="VariableAnnuityNewBusinessMM";
		          String modelId="VariableAnnuityNewBusinessMM";
		          String version="2010-03-19T23:10:21Z";
		          String moderatorName="";
		          String snapshotName="";
		          String countersetName="";
		          String moderatedConceptName="";
		          String moderatedElementName="";
		          String possiblyOffendingEventBeanKey=event.getEventDisplayKey();
		          String customHelp="";
	  	      LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
		          new Object[] {model, modelId, version, moderatorName, snapshotName, countersetName, moderatedConceptName, moderatedElementName, possiblyOffendingEventBeanKey, customHelp}
			  	);
              }
						// Built from the resource bundle with the same ten inserts as the log
						// entry, and set whether or not logging is enabled.
						eventInfoHolder.setDetailedMessage(MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E") ,
		          new Object[] {"VariableAnnuityNewBusinessMM",
		          "VariableAnnuityNewBusinessMM",
		          "2010-03-19T23:10:21Z",
		          "",
		          "",
		          "",
		          "",
		          "",
		          event.getEventDisplayKey(),
		          ""
			  	}));
		      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
					} 
					// This trace runs after the status decision, so it also prints a null ID.
					if (getLogger().isLoggable(WsLevel.FINEST))
		      	getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+hierarchyInstanceID);
		    } catch (Throwable t) {
        // An exception while reading the ID is treated like a missing ID, and in addition the
        // exception is kept on the holder.
        if (getLogger().isLoggable(WsLevel.FINE))
        	getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
          String model="VariableAnnuityNewBusinessMM";
          String modelId="VariableAnnuityNewBusinessMM";
          String version="2010-03-19T23:10:21Z";
          String moderatorName="";
          String snapshotName="";
          String countersetName="";
          String moderatedConceptName="";
          String moderatedElementName="";
          String possiblyOffendingEventBeanKey=event.getEventDisplayKey();
          String customHelp="";
		      LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
          new Object[] {model, modelId, version, moderatorName, snapshotName, countersetName, moderatedConceptName, moderatedElementName, possiblyOffendingEventBeanKey, customHelp}
	  	);
        }
					eventInfoHolder.setFailureCausingException(t);
		      eventInfoHolder.setDetailedMessage(MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
					      new Object[] {"VariableAnnuityNewBusinessMM",
					      "VariableAnnuityNewBusinessMM",
					      "2010-03-19T23:10:21Z",
					      "",
					      "",
					      "",
					      "",
					      "",
					      event.getEventDisplayKey(),
					      ""
		  				}));
		      // Same status as the null case; the two cases differ only in the stored exception.
		      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		    }
			}
			/* Now let us compute the eventSequenceIndex if needed. */
			if (needsEventSequenceIndex(config)) {

				// Runs only for transfer events and only when the config asks for it. It runs even
				// if the hierarchy ID step just failed, and a failure here overwrites that status
				// with its own.
				try {
		      String eventSequenceIndex = null;
		      {
						Object o;
					// Builds pad(progress counter) + ":" + pad(local counter). Under XPath
					// fn:substring, which counts from 1, taking the twenty zeros from position L
					// (the counter's length) yields 21-L zeros, so each padded counter is 21
					// characters. Example: progress "42" and local "3" give 19 zeros, "42", ":",
					// 20 zeros, "3". Equal widths make the indexes compare as strings in numeric
					// order. Each counter is read twice, once for its length and once for its
					// text.
					o = XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), 
					  																			 XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", 
					   									 "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", 
						 											 String.class)), XsAnyAtomicType.class)))), 
					   															 XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", 
					   									 "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", 
						 											 String.class))), 
					 												new XsString(":")), 
					 						XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), 
					   																										XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", 
					   									 "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", 
						 											 String.class)), XsAnyAtomicType.class))))), 
					   												XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", 
					   									 "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", 
						 											 String.class)));
		        // A null concatenation result stays null and leads to the failure branch below.
		        eventSequenceIndex = (o==null)?null:o.toString();
		      }
		      // Stored before the check, so the null test below reads the holder's own value.
		      eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
					// Mirrors the hierarchy ID handling: CWMRT0052E is logged when enabled and
					// always stored, and the status becomes FAILED_SEQUENCE_NUMBER_GETTING.
					if (eventInfoHolder.getEventSequenceIndex()==null) {
						if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
		          String model="VariableAnnuityNewBusinessMM";
		          String modelId="VariableAnnuityNewBusinessMM";
		          String version="2010-03-19T23:10:21Z";
		          String moderatorName="";
		          String snapshotName="";
		          String countersetName="";
		          String moderatedConceptName="";
		          String moderatedElementName="";
		          String possiblyOffendingEventBeanKey=event.getEventDisplayKey();
		          String customHelp="";
	  	      LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
		          new Object[] {model, modelId, version, moderatorName, snapshotName, countersetName, moderatedConceptName, moderatedElementName, possiblyOffendingEventBeanKey, customHelp}
			  	);
              }
						// Uses the same ten-insert layout as CWMRT0051E; only the message key
						// differs.
						eventInfoHolder.setDetailedMessage(MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
		          new Object[] {"VariableAnnuityNewBusinessMM",
		          "VariableAnnuityNewBusinessMM",
		          "2010-03-19T23:10:21Z",
		          "",
		          "",
		          "",
		          "",
		          "",
		          event.getEventDisplayKey(),
		          ""
			  	}));
		      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
					} 
					// Traced after the status decision, so a null index is printed too.
					if (getLogger().isLoggable(WsLevel.FINEST))
		      	getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+eventSequenceIndex);
		    } catch (Throwable t) {
        // An exception while building the index is handled like a null index, and the exception is
        // also kept on the holder.
        if (getLogger().isLoggable(WsLevel.FINE))
        	getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
          String model="VariableAnnuityNewBusinessMM";
          String modelId="VariableAnnuityNewBusinessMM";
          String version="2010-03-19T23:10:21Z";
          String moderatorName="";
          String snapshotName="";
          String countersetName="";
          String moderatedConceptName="";
          String moderatedElementName="";
          String possiblyOffendingEventBeanKey=event.getEventDisplayKey();
          String customHelp="";
		      LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
          new Object[] {model, modelId, version, moderatorName, snapshotName, countersetName, moderatedConceptName, moderatedElementName, possiblyOffendingEventBeanKey, customHelp}
	  	);
        }
					eventInfoHolder.setFailureCausingException(t);
		      eventInfoHolder.setDetailedMessage(MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					      new Object[] {"VariableAnnuityNewBusinessMM",
					      "VariableAnnuityNewBusinessMM",
					      "2010-03-19T23:10:21Z",
					      "",
					      "",
					      "",
					      "",
					      "",
					      event.getEventDisplayKey(),
					      ""
		  				}));
		      // Same status as the null case, so only the stored exception tells the two apart.
		      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
  	  }
  	}
		}
	}

}
