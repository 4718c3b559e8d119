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
 * Each filter method tests the current event and, on a match, records the number of the matching
 * inbound event definition under its key. It then fills in the hierarchy data held for that root
 * key.
 */
public class EventParser implements com.ibm.wbimonitor.server.base.EventParser {

    /**
     * Starts false, and the filters only ever set it to true. A filter that misses leaves it as it
     * was, so one match is enough to keep it set.
     */
    private boolean forThisModel = false;

    /**
     * The filters read this map but never add keys to it. Each key they use (FIX_NETWORK_TROUBLE,
     * ENRICHNETWORKTROUBLEPROCESS) must already hold a list before a filter runs, or get returns
     * null and add throws NullPointerException.
     */
    private final Map<String,List<Integer>> mcDefsToMatchingInboundEventDefs = new HashMap<String,List<Integer>>();
    /**
     * The same rule applies here: a missing root key makes get return null, and the setter call
     * then throws NullPointerException.
     */
    private final Map<String,HierarchyEventData> rootMcDefsToHierarchyEventData = new HashMap<String,HierarchyEventData>();

	/*******************************************
	 * Monitor model specific filters
	 *******************************************/

	/** Filter incoming events against the event definition. */
	protected void filter_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleASSIGNED() throws EventParsingException {
		// The four tests are joined with Java's short-circuit &&, innermost first: eventNature,
		// then bpelId, then processTemplateName, then processTemplateValidFrom. A failed test
		// skips the later path lookups and any EventParsingException they could throw, so
		// reordering changes which lookups run.
		final String METHOD = "filter_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleASSIGNED";
		// top-level filter
		if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant34)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant35)).toBoolean()
				)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant36)).toBoolean()
				)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant37)).toBoolean()
		)).toBoolean()
		) {
			// Matches log at FINER, while misses log only at the finer FINEST level.
			if(getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Fix Network TroubleASSIGNED matched!");
			// Filters are not exclusive. When more than one filter matches the same event, each
			// one appends its own number to the list for its key.
			mcDefsToMatchingInboundEventDefs.get("FIX_NETWORK_TROUBLE").add(21);
			forThisModel = true;

			// Each matching filter calls the pair of getters whose names end with the number it
			// just recorded (21 here).
			getRootInstanceID_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleASSIGNED_21();
			getSequenceID_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleASSIGNED_21();

			// Get specified event id
			rootMcDefsToHierarchyEventData.get("FIX_NETWORK_TROUBLE").setSpecifiedEventId
				(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			// Both values are read from the first CommonBaseEvent. Every filter reads the same two
			// paths, so a later match for the same root key writes values from the same paths
			// again.
			rootMcDefsToHierarchyEventData.get("FIX_NETWORK_TROUBLE").setCreationTime
				(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
		} else {
			if(getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Fix Network TroubleASSIGNED did NOT match!");
		}
	}

	/** Filter incoming events against the event definition. */
	protected void filter_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleCREATED() throws EventParsingException {
		// This uses the same bpelId, template name and validity constants as the ASSIGNED filter.
		// Only the eventNature constant differs (constant38 instead of constant34).
		final String METHOD = "filter_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleCREATED";
		// top-level filter
		if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant38)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant35)).toBoolean()
				)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant36)).toBoolean()
				)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant37)).toBoolean()
		)).toBoolean()
		) {
			if(getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Fix Network TroubleCREATED matched!");
			// The number is 22 here, so an event matching both Fix Network Trouble filters leaves
			// 21 and 22 in the FIX_NETWORK_TROUBLE list.
			mcDefsToMatchingInboundEventDefs.get("FIX_NETWORK_TROUBLE").add(22);
			forThisModel = true;

			getRootInstanceID_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleCREATED_22();
			getSequenceID_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleCREATED_22();

			// Get specified event id
			rootMcDefsToHierarchyEventData.get("FIX_NETWORK_TROUBLE").setSpecifiedEventId
				(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			rootMcDefsToHierarchyEventData.get("FIX_NETWORK_TROUBLE").setCreationTime
				(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
		} else {
			if(getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Fix Network TroubleCREATED did NOT match!");
		}
	}

	/** Filter incoming events against the event definition. */
	protected void filter_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessENTRY() throws EventParsingException {
		// Unlike the Fix Network Trouble filters, the second test reads BPCEventCode rather than
		// bpelId. ENTRY and EXIT share the template name and validity constants (constant39,
		// constant40) but differ in eventNature and event code.
		final String METHOD = "filter_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessENTRY";
		// top-level filter
		if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant17)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant18)).toBoolean()
				)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant39)).toBoolean()
				)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant40)).toBoolean()
		)).toBoolean()
		) {
			if(getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for EnrichNetworkTroubleProcessENTRY matched!");
			// ENTRY, EXIT and Execute TestENTRY all record under the same key,
			// ENRICHNETWORKTROUBLEPROCESS, and are told apart only by their numbers 23, 24 and 25.
			mcDefsToMatchingInboundEventDefs.get("ENRICHNETWORKTROUBLEPROCESS").add(23);
			forThisModel = true;

			getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessENTRY_23();
			getSequenceID_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessENTRY_23();

			// Get specified event id
			rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setSpecifiedEventId
				(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setCreationTime
				(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
		} else {
			if(getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for EnrichNetworkTroubleProcessENTRY did NOT match!");
		}
	}

	/** Filter incoming events against the event definition. */
	protected void filter_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessEXIT() throws EventParsingException {
		final String METHOD = "filter_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessEXIT";
		// top-level filter
		if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant21)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant22)).toBoolean()
				)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant39)).toBoolean()
				)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant40)).toBoolean()
		)).toBoolean()
		) {
			if(getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for EnrichNetworkTroubleProcessEXIT matched!");
			mcDefsToMatchingInboundEventDefs.get("ENRICHNETWORKTROUBLEPROCESS").add(24);
			forThisModel = true;

			getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessEXIT_24();
			getSequenceID_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessEXIT_24();

			// Get specified event id
			rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setSpecifiedEventId
				(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setCreationTime
				(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
		} else {
			if(getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for EnrichNetworkTroubleProcessEXIT did NOT match!");
		}
	}

	/** Filter incoming events against the event definition. */
	protected void filter_MC_EnrichNetworkTroubleProcess_IE_Execute_TestENTRY() throws EventParsingException {
		// This filter shares eventNature constant17 and the template constants with the ENTRY
		// filter, but it tests bpelId instead of BPCEventCode. An event that meets both sets of
		// conditions is recorded as both 23 and 25.
		final String METHOD = "filter_MC_EnrichNetworkTroubleProcess_IE_Execute_TestENTRY";
		// top-level filter
		if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant17)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant41)).toBoolean()
				)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant39)).toBoolean()
				)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant40)).toBoolean()
		)).toBoolean()
		) {
			if(getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Execute TestENTRY matched!");
			mcDefsToMatchingInboundEventDefs.get("ENRICHNETWORKTROUBLEPROCESS").add(25);
			forThisModel = true;

			getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_Execute_TestENTRY_25();
			getSequenceID_MC_EnrichNetworkTroubleProcess_IE_Execute_TestENTRY_25();

			// Get specified event id
			rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setSpecifiedEventId
				(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setCreationTime
				(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
		} else {
			if(getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Execute TestENTRY did NOT match!");
		}
	}

}
