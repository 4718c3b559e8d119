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
 * Generated Event Parser Class
 */
public class EventParser implements com.ibm.wbimonitor.server.base.EventParser
     {

	/**
	 * <code>true</code> when the event being parsed matches one or more of the inbound event definitions for this model.
	 */
	private boolean forThisModel = false;

	/**
	 * <code>mcDefsToMatchingInboundEventDefs</code> records, on a per model context basis, the unique inbound event definition Ids that match the event being parsed.
	 */
	private final Map<String, List<Integer>> mcDefsToMatchingInboundEventDefs = new HashMap<String, List<Integer>>();

	/**
	 * <code>rootMcDefsToHierarchyEventData</code> records, on a per model context Id basis, the hierarchy event data of the event being parsed
	 */
	private final Map<String, HierarchyEventData> rootMcDefsToHierarchyEventData = new HashMap<String, HierarchyEventData>();

	/**
     * Generated <code>filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementWI_CREATED</code> method for supported inbound event pattern.
     *
     * <br>
     * <h3>Inbound Event Unique Definition Id</h3>
     * 6 <br><br>
     * <h3>Filters</h3>
     * <ul>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom</code>, Operator: equal</li>
     * </ul>
     */
	protected void filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementWI_CREATED()
			throws EventParsingException {
		// METHOD is passed to logp as the source method name, so it has to follow any rename of
		// this method.
		final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementWI_CREATED";

		// All four tests must hold for a match, and each && short-circuits. Once one test fails,
		// the later XPath lookups on the event are not run. The tests are checked in this order:
		// eventNature, bpelId, processTemplateName, processTemplateValidFrom. These filter paths
		// carry no position, unlike the [1] paths used after a match.
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
								XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
										Constants.constant26)).toBoolean()
								&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
										Constants.constant25)).toBoolean())).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
								Constants.constant19)).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant20)).toBoolean())).toBoolean()) {
			// The level check skips the logp call when FINER is off. A match is reported at FINER,
			// while a miss is logged only at FINEST.
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Incident and Problem ManagementWI_CREATED matched!");
			}
			// The map must already hold a list under this key, because HashMap.get returns null
			// for a missing key and this add would then throw NullPointerException. The list
			// accepts repeats, so id 6 appears once only if this filter runs once per parsed
			// event. The id is added, and forThisModel set, before the hierarchy lookups below. An
			// EventParsingException thrown by those lookups therefore leaves the match already
			// recorded.
			mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(6);

			// Mark the event as belonging to this model
			forThisModel = true;

			// Identify/store the hierarchy event data for the matched root event pattern
			getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementWI_CREATED_6();
			getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementWI_CREATED_6();
			// The entry for this key must exist by the time the setters run, or get returns null
			// and the call throws. Both the event id and the creation time come from the first
			// CommonBaseEvent in the envelope, since XPath positions start at 1.
			rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			// The creation time is read with String.class and stored as the attribute text,
			// without being parsed here.
			rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
		} else {
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Incident and Problem ManagementWI_CREATED did NOT match!");
			}
		}
	}

	/**
     * Generated <code>filter_MC_IncidentProblemManagementProcess_IE_Detect_TroubleENTRY</code> method for supported inbound event pattern.
     *
     * <br>
     * <h3>Inbound Event Unique Definition Id</h3>
     * 7 <br><br>
     * <h3>Filters</h3>
     * <ul>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom</code>, Operator: equal</li>
     * </ul>
     */
	protected void filter_MC_IncidentProblemManagementProcess_IE_Detect_TroubleENTRY()
			throws EventParsingException {
		final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Detect_TroubleENTRY";

		// This has the same shape as the filter for id 6; only the eventNature and bpelId
		// constants differ. All five filters compare processTemplateName with constant19 and
		// processTemplateValidFrom with constant20, so a change to either has to be made in every
		// filter. Id 7 shares bpelId constant27 with id 8 and eventNature constant17 with id 9.
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
								XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
										Constants.constant17)).toBoolean()
								&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
										Constants.constant27)).toBoolean())).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
								Constants.constant19)).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant20)).toBoolean())).toBoolean()) {
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Detect TroubleENTRY matched!");
			}
			// The same precondition holds as for id 6: a list must already exist under this key,
			// or the add throws NullPointerException.
			mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(7);

			// Mark the event as belonging to this model
			forThisModel = true;

			// Identify/store the hierarchy event data for the matched root event pattern
			getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Detect_TroubleENTRY_7();
			getSequenceID_MC_IncidentProblemManagementProcess_IE_Detect_TroubleENTRY_7();
			// As for id 6, the hierarchy entry must exist here, and the id and creation time are
			// taken from the first CommonBaseEvent.
			rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
		} else {
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Detect TroubleENTRY did NOT match!");
			}
		}
	}

	/**
     * Generated <code>filter_MC_IncidentProblemManagementProcess_IE_Detect_TroubleEXIT</code> method for supported inbound event pattern.
     *
     * <br>
     * <h3>Inbound Event Unique Definition Id</h3>
     * 8 <br><br>
     * <h3>Filters</h3>
     * <ul>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom</code>, Operator: equal</li>
     * </ul>
     */
	protected void filter_MC_IncidentProblemManagementProcess_IE_Detect_TroubleEXIT()
			throws EventParsingException {
		final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Detect_TroubleEXIT";

		// This differs from the filter for id 7 only in the eventNature constant, which is
		// constant21 here, with the same bpelId constant27.
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
								XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
										Constants.constant21)).toBoolean()
								&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
										Constants.constant27)).toBoolean())).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
								Constants.constant19)).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant20)).toBoolean())).toBoolean()) {
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Detect TroubleEXIT matched!");
			}
			// A list must already exist under this key. The id is recorded before the hierarchy
			// lookups, so it stays recorded if they throw.
			mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(8);

			// Mark the event as belonging to this model
			forThisModel = true;

			// Identify/store the hierarchy event data for the matched root event pattern
			getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Detect_TroubleEXIT_8();
			getSequenceID_MC_IncidentProblemManagementProcess_IE_Detect_TroubleEXIT_8();
			rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
		} else {
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Detect TroubleEXIT did NOT match!");
			}
		}
	}

	/**
     * Generated <code>filter_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleENTRY</code> method for supported inbound event pattern.
     *
     * <br>
     * <h3>Inbound Event Unique Definition Id</h3>
     * 9 <br><br>
     * <h3>Filters</h3>
     * <ul>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom</code>, Operator: equal</li>
     * </ul>
     */
	protected void filter_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleENTRY()
			throws EventParsingException {
		final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleENTRY";

		// This differs from the filter for id 7 only in the bpelId constant, which is constant28
		// here, with the same eventNature constant17.
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
								XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
										Constants.constant17)).toBoolean()
								&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
										Constants.constant28)).toBoolean())).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
								Constants.constant19)).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant20)).toBoolean())).toBoolean()) {
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Enrich TroubleENTRY matched!");
			}
			// A list must already exist under this key, or the add throws NullPointerException.
			mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(9);

			// Mark the event as belonging to this model
			forThisModel = true;

			// Identify/store the hierarchy event data for the matched root event pattern
			getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleENTRY_9();
			getSequenceID_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleENTRY_9();
			rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
		} else {
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Enrich TroubleENTRY did NOT match!");
			}
		}
	}

	/**
     * Generated <code>filter_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleEXIT</code> method for supported inbound event pattern.
     *
     * <br>
     * <h3>Inbound Event Unique Definition Id</h3>
     * 10 <br><br>
     * <h3>Filters</h3>
     * <ul>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom</code>, Operator: equal</li>
     * </ul>
     */
	protected void filter_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleEXIT()
			throws EventParsingException {
		final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleEXIT";

		// This differs from the filter for id 9 only in the eventNature constant (constant21), and
		// from id 8 only in the bpelId constant (constant28).
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
								XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
										Constants.constant21)).toBoolean()
								&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
										Constants.constant28)).toBoolean())).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
								Constants.constant19)).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant20)).toBoolean())).toBoolean()) {
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Enrich TroubleEXIT matched!");
			}
			// A list must already exist under this key. Every filter that matches adds its own id
			// to this same list, so one event can leave several ids in it.
			mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(10);

			// Mark the event as belonging to this model
			forThisModel = true;

			// Identify/store the hierarchy event data for the matched root event pattern
			getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleEXIT_10();
			getSequenceID_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleEXIT_10();
			// The hierarchy entry must exist here as well. If another filter also matched the same
			// event, it sets the same two values from the same first CommonBaseEvent.
			rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
		} else {
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Enrich TroubleEXIT did NOT match!");
			}
		}
	}

}
