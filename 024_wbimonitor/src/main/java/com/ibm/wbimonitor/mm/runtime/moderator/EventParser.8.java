package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.base.EventParsingException;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tests one incoming event against each inbound event definition of the model. A match records the
 * definition's number, marks the event as belonging to this model, and captures the event's id and
 * creation time for the root monitoring context.
 */
public class EventParser implements
        com.ibm.wbimonitor.server.base.EventParser {
	/**
	 * Set to true by any filter that matches. The filters here only ever set it and never clear
	 * it, so it stays true for the rest of the event once any filter has matched.
	 */
	private boolean forThisModel = false;

	/**
	 * Each filter below appends to the list under "VERIFYNETWORKTROUBLEPROCESS" without a null
	 * check, so that key must already map to a mutable list before any filter runs, or the first
	 * match throws NullPointerException.
	 */
	private final Map<String, List<Integer>> mcDefsToMatchingInboundEventDefs = new HashMap<String, List<Integer>>();

	/**
	 * Filters fetch "VERIFYNETWORKTROUBLEPROCESS" here and call setters on the result directly, so
	 * an entry must exist for that key before a match, or NullPointerException follows.
	 */
	private final Map<String, HierarchyEventData> rootMcDefsToHierarchyEventData = new HashMap<String, HierarchyEventData>();

	/**
	 * Matches the ENTRY event of the Variation - Verify Network Trouble step. On a match it
	 * records definition 31 and stores the root instance id, the sequence id, the event id and the
	 * creation time. On no match it changes no state.
	 */
	protected void filter_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleENTRY() throws EventParsingException {
		final String METHOD = "filter_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleENTRY";
		
		// The filter matches only when all four values equal their constants, tested in this
		// order: event nature, BPEL id, process template name, template valid-from. Java's &&
		// short-circuits, so after the first mismatch the remaining paths are not evaluated. Each
		// XsBoolean/fnBoolean pair converts a Java boolean into the XPath boolean type and back,
		// keeping the same truth value.
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators
                .fnBoolean(new XsBoolean(XPathFunctionsAndOperators
                        .fnBoolean(new XsBoolean(
                                XPathFunctionsAndOperators
                                        .fnBoolean(XPathFunctionsAndOperators
                                                .generalCompEq(XPathFunctionsAndOperators
                                                        .xsString_PreservingNull(getScalarValueOf(
                                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                                String.class)),
                                                        Constants.constant17)).toBoolean()
                                && XPathFunctionsAndOperators
                                        .fnBoolean(XPathFunctionsAndOperators
                                                .generalCompEq(XPathFunctionsAndOperators
                                                        .xsString_PreservingNull(getScalarValueOf(
                                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                                String.class)),
                                                        Constants.constant45)).toBoolean()))
                        .toBoolean()
                        && XPathFunctionsAndOperators
                                .fnBoolean(XPathFunctionsAndOperators
                                        .generalCompEq(XPathFunctionsAndOperators
                                                .xsString_PreservingNull(getScalarValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                        String.class)),
                                                Constants.constant43)).toBoolean()))
                .toBoolean()
                && XPathFunctionsAndOperators
                        .fnBoolean(XPathFunctionsAndOperators
                                .generalCompEq(XPathFunctionsAndOperators
                                        .xsString_PreservingNull(getScalarValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                String.class)),
                                        Constants.constant44)).toBoolean()))
                .toBoolean()) { 
			// The level check skips building and sending the log record when FINER tracing is off.
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger()
						.logp(
								WsLevel.FINER,
								getLoggerName(),
								METHOD,
								"Filter for Variation - Verify Network TroubleENTRY matched!");
			}
			
			// The number recorded is the inbound event definition that matched. The root instance
			// and sequence methods called below end in the same number, so change both together. A
			// List keeps duplicates, so running this filter twice on one event records 31 twice.
			mcDefsToMatchingInboundEventDefs.get("VERIFYNETWORKTROUBLEPROCESS").add(31);
			
 			forThisModel = true;
		      
			// The definition number and forThisModel are written before these calls. If either
			// call throws EventParsingException, the event is still recorded as matched and
			// flagged for this model, but no event id or creation time is set.
			getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleENTRY_31();
			getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleENTRY_31();
			// The [1] predicate takes the id from the first CommonBaseEvent in the envelope. The
			// filter tests above use the unindexed path, so with several CommonBaseEvents the
			// tested values and the stored id may come from different elements.
			rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			// Every matching filter writes the id and creation time into the same
			// HierarchyEventData object, so when several filters match one event, the last one to
			// run decides the stored values.
			rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
	} else {
			// Misses are logged at FINEST rather than FINER, so they appear only with the most
			// detailed tracing, separate from the match messages.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger()
						.logp(
								WsLevel.FINEST,
								getLoggerName(),
								METHOD,
								"Filter for Variation - Verify Network TroubleENTRY did NOT match!");
			}
		}
	}
	/**
	 * Matches the EXIT event of the Variation - Verify Network Trouble step and records definition
	 * 32. It follows the same steps and order as the ENTRY filter.
	 */
	protected void filter_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleEXIT() throws EventParsingException {
		final String METHOD = "filter_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleEXIT";
		
		// Uses the same event nature constant as the Verify by NOC Technician EXIT filter. The two
		// differ only in the BPEL id constant: constant45 here, constant46 there. Keep those ids
		// apart, or one EXIT event would record both 32 and 35.
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators
                .fnBoolean(new XsBoolean(XPathFunctionsAndOperators
                        .fnBoolean(new XsBoolean(
                                XPathFunctionsAndOperators
                                        .fnBoolean(XPathFunctionsAndOperators
                                                .generalCompEq(XPathFunctionsAndOperators
                                                        .xsString_PreservingNull(getScalarValueOf(
                                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                                String.class)),
                                                        Constants.constant21)).toBoolean()
                                && XPathFunctionsAndOperators
                                        .fnBoolean(XPathFunctionsAndOperators
                                                .generalCompEq(XPathFunctionsAndOperators
                                                        .xsString_PreservingNull(getScalarValueOf(
                                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                                String.class)),
                                                        Constants.constant45)).toBoolean()))
                        .toBoolean()
                        && XPathFunctionsAndOperators
                                .fnBoolean(XPathFunctionsAndOperators
                                        .generalCompEq(XPathFunctionsAndOperators
                                                .xsString_PreservingNull(getScalarValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                        String.class)),
                                                Constants.constant43)).toBoolean()))
                .toBoolean()
                && XPathFunctionsAndOperators
                        .fnBoolean(XPathFunctionsAndOperators
                                .generalCompEq(XPathFunctionsAndOperators
                                        .xsString_PreservingNull(getScalarValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                String.class)),
                                        Constants.constant44)).toBoolean()))
                .toBoolean()) { 
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger()
						.logp(
								WsLevel.FINER,
								getLoggerName(),
								METHOD,
								"Filter for Variation - Verify Network TroubleEXIT matched!");
			}
			
			// Definition 32 pairs with the root instance and sequence methods ending in _32 below.
			mcDefsToMatchingInboundEventDefs.get("VERIFYNETWORKTROUBLEPROCESS").add(32);
			
 			forThisModel = true;
		      
			// As in the other filters, the number and flag are already recorded if this call
			// throws.
			getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleEXIT_32();
			getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleEXIT_32();
			rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
	} else {
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger()
						.logp(
								WsLevel.FINEST,
								getLoggerName(),
								METHOD,
								"Filter for Variation - Verify Network TroubleEXIT did NOT match!");
			}
		}
	}
	/**
	 * Matches the ASSIGNED event of the Verify by NOC Technician step and records definition 33.
	 */
	protected void filter_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianASSIGNED() throws EventParsingException {
		final String METHOD = "filter_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianASSIGNED";
		
		// Same four-part test as the other filters, but with the BPEL id constant shared by the
		// Verify by NOC Technician filters. The event nature constant is what tells ASSIGNED,
		// CREATED and EXIT apart.
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators
                .fnBoolean(new XsBoolean(XPathFunctionsAndOperators
                        .fnBoolean(new XsBoolean(
                                XPathFunctionsAndOperators
                                        .fnBoolean(XPathFunctionsAndOperators
                                                .generalCompEq(XPathFunctionsAndOperators
                                                        .xsString_PreservingNull(getScalarValueOf(
                                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                                String.class)),
                                                        Constants.constant34)).toBoolean()
                                && XPathFunctionsAndOperators
                                        .fnBoolean(XPathFunctionsAndOperators
                                                .generalCompEq(XPathFunctionsAndOperators
                                                        .xsString_PreservingNull(getScalarValueOf(
                                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                                String.class)),
                                                        Constants.constant46)).toBoolean()))
                        .toBoolean()
                        && XPathFunctionsAndOperators
                                .fnBoolean(XPathFunctionsAndOperators
                                        .generalCompEq(XPathFunctionsAndOperators
                                                .xsString_PreservingNull(getScalarValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                        String.class)),
                                                Constants.constant43)).toBoolean()))
                .toBoolean()
                && XPathFunctionsAndOperators
                        .fnBoolean(XPathFunctionsAndOperators
                                .generalCompEq(XPathFunctionsAndOperators
                                        .xsString_PreservingNull(getScalarValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                String.class)),
                                        Constants.constant44)).toBoolean()))
                .toBoolean()) { 
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger()
						.logp(
								WsLevel.FINER,
								getLoggerName(),
								METHOD,
								"Filter for Verify by NOC TechnicianASSIGNED matched!");
			}
			
			// Definition 33 pairs with the methods ending in _33 below.
			mcDefsToMatchingInboundEventDefs.get("VERIFYNETWORKTROUBLEPROCESS").add(33);
			
 			forThisModel = true;
		      
			getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianASSIGNED_33();
			getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianASSIGNED_33();
			rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
	} else {
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger()
						.logp(
								WsLevel.FINEST,
								getLoggerName(),
								METHOD,
								"Filter for Verify by NOC TechnicianASSIGNED did NOT match!");
			}
		}
	}
	/**
	 * Matches the CREATED event of the Verify by NOC Technician step and records definition 34.
	 */
	protected void filter_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianCREATED() throws EventParsingException {
		final String METHOD = "filter_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianCREATED";
		
		// Differs from the ASSIGNED filter only in the event nature constant (constant38 rather
		// than constant34).
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators
                .fnBoolean(new XsBoolean(XPathFunctionsAndOperators
                        .fnBoolean(new XsBoolean(
                                XPathFunctionsAndOperators
                                        .fnBoolean(XPathFunctionsAndOperators
                                                .generalCompEq(XPathFunctionsAndOperators
                                                        .xsString_PreservingNull(getScalarValueOf(
                                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                                String.class)),
                                                        Constants.constant38)).toBoolean()
                                && XPathFunctionsAndOperators
                                        .fnBoolean(XPathFunctionsAndOperators
                                                .generalCompEq(XPathFunctionsAndOperators
                                                        .xsString_PreservingNull(getScalarValueOf(
                                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                                String.class)),
                                                        Constants.constant46)).toBoolean()))
                        .toBoolean()
                        && XPathFunctionsAndOperators
                                .fnBoolean(XPathFunctionsAndOperators
                                        .generalCompEq(XPathFunctionsAndOperators
                                                .xsString_PreservingNull(getScalarValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                        String.class)),
                                                Constants.constant43)).toBoolean()))
                .toBoolean()
                && XPathFunctionsAndOperators
                        .fnBoolean(XPathFunctionsAndOperators
                                .generalCompEq(XPathFunctionsAndOperators
                                        .xsString_PreservingNull(getScalarValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                String.class)),
                                        Constants.constant44)).toBoolean()))
                .toBoolean()) { 
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger()
						.logp(
								WsLevel.FINER,
								getLoggerName(),
								METHOD,
								"Filter for Verify by NOC TechnicianCREATED matched!");
			}
			
			// Definition 34 pairs with the methods ending in _34 below.
			mcDefsToMatchingInboundEventDefs.get("VERIFYNETWORKTROUBLEPROCESS").add(34);
			
 			forThisModel = true;
		      
			getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianCREATED_34();
			getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianCREATED_34();
			rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
	} else {
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger()
						.logp(
								WsLevel.FINEST,
								getLoggerName(),
								METHOD,
								"Filter for Verify by NOC TechnicianCREATED did NOT match!");
			}
		}
	}
	/**
	 * Matches the EXIT event of the Verify by NOC Technician step and records definition 35.
	 */
	protected void filter_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianEXIT() throws EventParsingException {
		final String METHOD = "filter_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianEXIT";
		
		// Shares its event nature constant with the Variation EXIT filter; only the BPEL id
		// constant46 stops a single event from matching both.
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators
                .fnBoolean(new XsBoolean(XPathFunctionsAndOperators
                        .fnBoolean(new XsBoolean(
                                XPathFunctionsAndOperators
                                        .fnBoolean(XPathFunctionsAndOperators
                                                .generalCompEq(XPathFunctionsAndOperators
                                                        .xsString_PreservingNull(getScalarValueOf(
                                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                                String.class)),
                                                        Constants.constant21)).toBoolean()
                                && XPathFunctionsAndOperators
                                        .fnBoolean(XPathFunctionsAndOperators
                                                .generalCompEq(XPathFunctionsAndOperators
                                                        .xsString_PreservingNull(getScalarValueOf(
                                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                                String.class)),
                                                        Constants.constant46)).toBoolean()))
                        .toBoolean()
                        && XPathFunctionsAndOperators
                                .fnBoolean(XPathFunctionsAndOperators
                                        .generalCompEq(XPathFunctionsAndOperators
                                                .xsString_PreservingNull(getScalarValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                        String.class)),
                                                Constants.constant43)).toBoolean()))
                .toBoolean()
                && XPathFunctionsAndOperators
                        .fnBoolean(XPathFunctionsAndOperators
                                .generalCompEq(XPathFunctionsAndOperators
                                        .xsString_PreservingNull(getScalarValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                String.class)),
                                        Constants.constant44)).toBoolean()))
                .toBoolean()) { 
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger()
						.logp(
								WsLevel.FINER,
								getLoggerName(),
								METHOD,
								"Filter for Verify by NOC TechnicianEXIT matched!");
			}
			
			// Definition 35 pairs with the methods ending in _35 below.
			mcDefsToMatchingInboundEventDefs.get("VERIFYNETWORKTROUBLEPROCESS").add(35);
			
 			forThisModel = true;
		      
			getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianEXIT_35();
			getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianEXIT_35();
			rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
	} else {
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger()
						.logp(
								WsLevel.FINEST,
								getLoggerName(),
								METHOD,
								"Filter for Verify by NOC TechnicianEXIT did NOT match!");
			}
		}
	}
}
