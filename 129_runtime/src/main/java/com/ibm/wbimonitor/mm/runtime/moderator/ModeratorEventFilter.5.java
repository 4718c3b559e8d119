/*
 * Decides whether an incoming event belongs to three monitored event kinds of one model, each
 * handled by its own private filter method of the same shape. Each method reads four text values
 * from the event's XML payload by XPath and compares them with fixed constants. All four must be
 * equal for a match. On a match it marks the event as relevant to the model, calls the
 * root-instance and sequence helpers, records a true filter status, and fills in the event key and
 * creation time. A non-match records a false status, and any thrown error is logged and recorded
 * on the info holder instead of propagating.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

/**
 * Extends a shared base filter whose logger, logger-name and reportFilterFailureInLog members
 * these methods use; the methods below hold no fields and communicate only through the
 * EventWrapper and EventInfoHolder passed in.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter{

	/**
	 * Filter for the Present ProductsEXIT event kind. It compares the event nature with constant11
	 * and the BPEL id with constant12, and shares the template-name and valid-from checks with the
	 * other two filters.
	 */
	private void filter_MC_Variable_Annuity_New_Business_IE_Present_ProductsEXIT(EventWrapper currentEvent, EventInfoHolder infoHolder, Config eventRulesConfig) {
		final String METHOD = "filter_MC_Variable_Annuity_New_Business_IE_Present_ProductsEXIT";
		try {
			// The test groups as ((nature && bpelId) && templateName) && validFrom, rewrapping
			// each partial Java boolean in an XsBoolean so it can pass through fnBoolean again.
			// Java's && short-circuits, so once a comparison is false the later XPath lookups are
			// never run. For example, a mismatched nature skips the remaining three reads.
			boolean isMatch = fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant11)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant12)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant9)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant10)).toBoolean())).toBoolean();
	
			if (isMatch) {
					
					// The isLoggable guard keeps the message call from running when FINER tracing
					// is off; the same pattern guards every log call here.
					if (getLogger().isLoggable(WsLevel.FINER)) {
						getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Present ProductsEXIT matched!");
					}
					// Set before the helper calls, so the flag is already true even if a helper
					// throws and control jumps to the catch block.
					infoHolder.setEventForModel(true);
						// Compute RootInstance ID:
					getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Present_ProductsEXIT_4(currentEvent, infoHolder, eventRulesConfig);
					// Compute Sequence ID:
					getSequenceID_MC_Variable_Annuity_New_Business_IE_Present_ProductsEXIT_4(currentEvent, infoHolder, eventRulesConfig);

					// Compute other keyProperties and set status
					currentEvent.setEventFilterStatus("Variable_Annuity_New_Business__IE_Present_ProductsEXIT", true);
					
					// Every matching filter overwrites the key with the globalInstanceId attribute
					// of the first CommonBaseEvent. The path carries an explicit [1] index,
					// whereas the match test uses unindexed paths.
					currentEvent.setEventSpecifiedKey((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
				
					// Only fills in the creation time when nothing has set it yet, so a value
					// already on the wrapper is never replaced by the payload's creationTime
					// attribute.
					if (currentEvent.getCreationTime() ==  null) {
						currentEvent.setCreationTime((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
					
					}
					
				} else {
					// A non-match records false for this filter's status name but leaves the
					// event-for-model flag and the keys untouched.
					currentEvent.setEventFilterStatus("Variable_Annuity_New_Business__IE_Present_ProductsEXIT", false);
					if (getLogger().isLoggable(WsLevel.FINEST)) {
						getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Present ProductsEXIT did NOT match!");
					}
				}
			
		} catch (Throwable t) {
			// Any Throwable lands here, including failures from the XPath reads, the casts to
			// String and the two helper calls. If the root-instance or sequence helper throws, the
			// true filter status below them is never set.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// The SEVERE report needs both the level to be enabled and reportFilterFailureInLog to
			// allow it for this config. Its arguments include the filter's expression text, the
			// event display key and the stringified throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(eventRulesConfig)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Present_ProductsEXIT", "Present ProductsEXIT", "Present_ProductsEXIT/BPELData/wbi:eventNature = 'EXIT' and Present_ProductsEXIT/BPELData/bpc:bpelId = '-1346718453' and Present_ProductsEXIT/BPELData/bpc:processTemplateName = 'VariableAnnuityNewBusiness' and Present_ProductsEXIT/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 06:27:06.000'", currentEvent.getEventDisplayKey(),  StringUtil.stringify(t) });
			}
			// The failure is stored on the info holder as status and cause rather than rethrown,
			// so the caller must inspect infoHolder to detect it.
			infoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES); 
			infoHolder.setFailureCausingException(t); 
			// Unlike the no-match branch, a failure also flags the event for the model, so a
			// failed evaluation is not treated the same as a plain non-match.
			infoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" +  infoHolder);
			}
		}
	}

	/**
	 * Filter for the Product Selection and Order EntryENTRY event kind. It uses nature constant7
	 * and BPEL id constant13, while the template-name and valid-from checks match the other
	 * filters.
	 */
	private void filter_MC_Variable_Annuity_New_Business_IE_Product_Selection_And_Order_EntryENTRY(EventWrapper currentEvent, EventInfoHolder infoHolder, Config eventRulesConfig) {
		final String METHOD = "filter_MC_Variable_Annuity_New_Business_IE_Product_Selection_And_Order_EntryENTRY";
		try {
			// Same short-circuit chain as the other filters. Only the nature and BPEL id constants
			// differ: this filter and the EXIT filter below share constant13 and differ only in
			// the nature constant.
			boolean isMatch = fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant7)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant13)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant9)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant10)).toBoolean())).toBoolean();
	
			if (isMatch) {
					
					if (getLogger().isLoggable(WsLevel.FINER)) {
						getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Product Selection and Order EntryENTRY matched!");
					}
					// Flag set first, then the two helpers run in order: root instance, then
					// sequence. A throw from either skips the status, key and creation-time steps
					// that follow.
					infoHolder.setEventForModel(true);
						// Compute RootInstance ID:
					getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Product_Selection_And_Order_EntryENTRY_5(currentEvent, infoHolder, eventRulesConfig);
					// Compute Sequence ID:
					getSequenceID_MC_Variable_Annuity_New_Business_IE_Product_Selection_And_Order_EntryENTRY_5(currentEvent, infoHolder, eventRulesConfig);

					// Compute other keyProperties and set status
					currentEvent.setEventFilterStatus("Variable_Annuity_New_Business__IE_Product_Selection_And_Order_EntryENTRY", true);
					
					// Same globalInstanceId path as the other filters, so when several of them
					// match the same event they all write the same value.
					currentEvent.setEventSpecifiedKey((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
				
					// The first filter to reach this point with an unset time supplies it; later
					// matches leave it as is.
					if (currentEvent.getCreationTime() ==  null) {
						currentEvent.setCreationTime((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
					
					}
					
				} else {
					// The status name matches the one used in the matched branch, so each outcome
					// writes the same entry with true or false.
					currentEvent.setEventFilterStatus("Variable_Annuity_New_Business__IE_Product_Selection_And_Order_EntryENTRY", false);
					if (getLogger().isLoggable(WsLevel.FINEST)) {
						getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Product Selection and Order EntryENTRY did NOT match!");
					}
				}
			
		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(eventRulesConfig)) {
				// The expression text passed here is a readable form of the four comparisons,
				// shown only in the log. Changing the constants in the match test does not update
				// it.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Product_Selection_and_Order_EntryENTRY", "Product Selection and Order EntryENTRY", "Product_Selection_and_Order_EntryENTRY/BPELData/wbi:eventNature = 'ENTRY' and Product_Selection_and_Order_EntryENTRY/BPELData/bpc:bpelId = '1305070300' and Product_Selection_and_Order_EntryENTRY/BPELData/bpc:processTemplateName = 'VariableAnnuityNewBusiness' and Product_Selection_and_Order_EntryENTRY/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 06:27:06.000'", currentEvent.getEventDisplayKey(),  StringUtil.stringify(t) });
			}
			infoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES); 
			infoHolder.setFailureCausingException(t); 
			// Same failure handling as the other filters: FAILED_UNKNOWN_CAUSES, the stored
			// throwable and the event-for-model flag set to true.
			infoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" +  infoHolder);
			}
		}
	}

	/**
	 * Filter for the Product Selection and Order EntryEXIT event kind. It pairs nature constant11,
	 * shared with the first filter, with BPEL id constant13, shared with the ENTRY filter.
	 */
	private void filter_MC_Variable_Annuity_New_Business_IE_Product_Selection_And_Order_EntryEXIT(EventWrapper currentEvent, EventInfoHolder infoHolder, Config eventRulesConfig) {
		final String METHOD = "filter_MC_Variable_Annuity_New_Business_IE_Product_Selection_And_Order_EntryEXIT";
		try {
			// A match needs all four equalities, so one event can satisfy at most one of the two
			// filters sharing constant13, unless constants 7 and 11 compare equal.
			boolean isMatch = fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant11)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant13)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant9)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant10)).toBoolean())).toBoolean();
	
			if (isMatch) {
					
					if (getLogger().isLoggable(WsLevel.FINER)) {
						getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Product Selection and Order EntryEXIT matched!");
					}
					infoHolder.setEventForModel(true);
						// Compute RootInstance ID:
					getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Product_Selection_And_Order_EntryEXIT_6(currentEvent, infoHolder, eventRulesConfig);
					// Compute Sequence ID:
					getSequenceID_MC_Variable_Annuity_New_Business_IE_Product_Selection_And_Order_EntryEXIT_6(currentEvent, infoHolder, eventRulesConfig);

					// Compute other keyProperties and set status
					currentEvent.setEventFilterStatus("Variable_Annuity_New_Business__IE_Product_Selection_And_Order_EntryEXIT", true);
					
					// Reads the key after the status is already set true. A failure at this point
					// still sends control to the catch block, leaving the true status in place
					// beside the failure recorded there.
					currentEvent.setEventSpecifiedKey((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
				
					// Null check only; an empty string already held by the wrapper counts as set
					// and is kept.
					if (currentEvent.getCreationTime() ==  null) {
						currentEvent.setCreationTime((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
					
					}
					
				} else {
					// Written on every non-match, so downstream readers of this status name always
					// see a value after a normal return.
					currentEvent.setEventFilterStatus("Variable_Annuity_New_Business__IE_Product_Selection_And_Order_EntryEXIT", false);
					if (getLogger().isLoggable(WsLevel.FINEST)) {
						getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Product Selection and Order EntryEXIT did NOT match!");
					}
				}
			
		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(eventRulesConfig)) {
				// Reported under the same message id as the other filters, with this filter's
				// names and expression text as arguments.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Product_Selection_and_Order_EntryEXIT", "Product Selection and Order EntryEXIT", "Product_Selection_and_Order_EntryEXIT/BPELData/wbi:eventNature = 'EXIT' and Product_Selection_and_Order_EntryEXIT/BPELData/bpc:bpelId = '1305070300' and Product_Selection_and_Order_EntryEXIT/BPELData/bpc:processTemplateName = 'VariableAnnuityNewBusiness' and Product_Selection_and_Order_EntryEXIT/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 06:27:06.000'", currentEvent.getEventDisplayKey(),  StringUtil.stringify(t) });
			}
			infoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES); 
			infoHolder.setFailureCausingException(t); 
			// Also flags the event for the model on failure, matching the other two catch blocks.
			infoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" +  infoHolder);
			}
		}
	}

}
