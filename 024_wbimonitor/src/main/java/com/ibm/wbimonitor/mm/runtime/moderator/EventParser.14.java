package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.base.EventParsingException;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.HashMap;
import java.util.Map;

/**
 * Parser for the IncidentProblemManagement model. Each event-specific method derives one value
 * from the event XML and stores it on the HierarchyEventData registered under that method's root
 * MC key.
 */
public class EventParser 	implements com.ibm.wbimonitor.server.base.EventParser {

	/**
	 * Keyed by upper-case root MC names such as "INCIDENTPROBLEMMANAGEMENTPROCESS" and
	 * "FIX_NETWORK_TROUBLE". Every method here assumes its key is present. If the entry is
	 * missing, get returns null and the following setter call throws NullPointerException.
	 */
	private final Map<String,HierarchyEventData> rootMcDefsToHierarchyEventData = new HashMap<String,HierarchyEventData>();

	// The sequence index is the zero-padded progress counter, ":" and the zero-padded local counter.
    private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyENTRY_19() throws EventParsingException {
		final String METHOD ="getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyENTRY_19";

		final Object eventSequenceIndex;

		// With one position argument, fn:substring keeps the twenty-zero string from that 1-based
		// position onward. A counter of n digits therefore gets 21 - n zeros, and each part is 21
		// characters wide. For example, progress 42 and local 7 give 19 zeros, "42", ":", 20
		// zeros, "7". Equal widths make plain string comparison of two indexes follow the numeric
		// order of the counters. This holds only for non-negative counters of at most 21 digits:
		// longer values come out wider, and a minus sign lands after the zeros. Each counter is
		// read from the event twice, once to measure its length and once to append it.
		eventSequenceIndex = XPathFunctionsAndOperators.fnConcat(
			(XsAnyAtomicType)InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.fnSubstring(
					new XsString("00000000000000000000"),
					XPathFunctionsAndOperators.fnStringLength(
						XPathFunctionsAndOperators.xsStringAtomic(
							(XsAnyAtomicType)InternalMarshall.instance.marshall(
								XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
						 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
						 			String.class)), XsAnyAtomicType.class)))),
				XsAnyAtomicType.class),
			(XsAnyAtomicType)InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
			 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
			 			String.class)), XsAnyAtomicType.class),
			new XsAnyAtomicType[] {
				(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.fnSubstring(
						new XsString("00000000000000000000"),
						XPathFunctionsAndOperators.fnStringLength(
							XPathFunctionsAndOperators.xsStringAtomic(
								(XsAnyAtomicType)InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
							 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
							 			String.class)), XsAnyAtomicType.class)))),
					XsAnyAtomicType.class),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
				 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
				 			String.class)), XsAnyAtomicType.class)
			});

		// The explicit null check keeps a missing index as null. Appending null to a StringBuilder
		// would store the text "null" instead.
		String sId = (eventSequenceIndex == null ? (String)null : new StringBuilder().append(eventSequenceIndex).toString());

		final HierarchyEventData hierarchyEventData = rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS");

		hierarchyEventData.setEventSequenceIndex(sId);

		// The guard avoids building the log string when FINEST is off.
		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + sId);
		}
    }


    /**
     * For this MC the hierarchy instance ID is the parent ECS ID alone. The Fix_Network_Trouble
     * methods instead join the current and parent IDs.
     */
    private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyENTRY_19() throws EventParsingException {
		final String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyENTRY_19";

		final String hIId;

		{
		Object temp = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
	 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
	 			String.class));
		// A missing parent ID yields a null instance ID rather than the text "null".
		hIId = (temp == null ? (String)null :
new XsString(String.valueOf(temp)).substring(1, 256).toString());
		}

		final HierarchyEventData hierarchyEventData = rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS");

		hierarchyEventData.setHierarchyInstanceId(hIId);

		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hIId);
		}
	}

    /**
     * Same derivation as the ReplyENTRY_19 method. Keep the two in step so entry and exit events
     * yield indexes of the same format.
     */
    private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyEXIT_20() throws EventParsingException {
		final String METHOD ="getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyEXIT_20";

		final Object eventSequenceIndex;

		eventSequenceIndex = XPathFunctionsAndOperators.fnConcat(
			(XsAnyAtomicType)InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.fnSubstring(
					new XsString("00000000000000000000"),
					XPathFunctionsAndOperators.fnStringLength(
						XPathFunctionsAndOperators.xsStringAtomic(
							(XsAnyAtomicType)InternalMarshall.instance.marshall(
								XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
						 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
						 			String.class)), XsAnyAtomicType.class)))),
				XsAnyAtomicType.class),
			(XsAnyAtomicType)InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
			 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
			 			String.class)), XsAnyAtomicType.class),
			new XsAnyAtomicType[] {
				(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.fnSubstring(
						new XsString("00000000000000000000"),
						XPathFunctionsAndOperators.fnStringLength(
							XPathFunctionsAndOperators.xsStringAtomic(
								(XsAnyAtomicType)InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
							 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
							 			String.class)), XsAnyAtomicType.class)))),
					XsAnyAtomicType.class),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
				 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
				 			String.class)), XsAnyAtomicType.class)
			});

		String sId = (eventSequenceIndex == null ? (String)null : new StringBuilder().append(eventSequenceIndex).toString());

		final HierarchyEventData hierarchyEventData = rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS");

		hierarchyEventData.setEventSequenceIndex(sId);

		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + sId);
		}
    }


    /**
     * Same as the ReplyENTRY_19 root ID method: it uses the parent ECS ID alone.
     */
    private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyEXIT_20() throws EventParsingException {
		final String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyEXIT_20";

		final String hIId;

		{
		Object temp = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
	 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
	 			String.class));
		hIId = (temp == null ? (String)null :
new XsString(String.valueOf(temp)).substring(1, 256).toString());
		}

		final HierarchyEventData hierarchyEventData = rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS");

		hierarchyEventData.setHierarchyInstanceId(hIId);

		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hIId);
		}
	}

    private final boolean NEEDS_PADDING_MC_INCIDENTPROBLEMMANAGEMENTPROCESS = false;

    /**
     * Same sequence index derivation as the Incident methods, but the result is stored on the
     * FIX_NETWORK_TROUBLE entry.
     */
    private void getSequenceID_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleASSIGNED_21() throws EventParsingException {
		final String METHOD ="getSequenceID_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleASSIGNED_21";

		final Object eventSequenceIndex;

		eventSequenceIndex = XPathFunctionsAndOperators.fnConcat(
			(XsAnyAtomicType)InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.fnSubstring(
					new XsString("00000000000000000000"),
					XPathFunctionsAndOperators.fnStringLength(
						XPathFunctionsAndOperators.xsStringAtomic(
							(XsAnyAtomicType)InternalMarshall.instance.marshall(
								XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
						 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
						 			String.class)), XsAnyAtomicType.class)))),
				XsAnyAtomicType.class),
			(XsAnyAtomicType)InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
			 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
			 			String.class)), XsAnyAtomicType.class),
			new XsAnyAtomicType[] {
				(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.fnSubstring(
						new XsString("00000000000000000000"),
						XPathFunctionsAndOperators.fnStringLength(
							XPathFunctionsAndOperators.xsStringAtomic(
								(XsAnyAtomicType)InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
							 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
							 			String.class)), XsAnyAtomicType.class)))),
					XsAnyAtomicType.class),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
				 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
				 			String.class)), XsAnyAtomicType.class)
			});

		String sId = (eventSequenceIndex == null ? (String)null : new StringBuilder().append(eventSequenceIndex).toString());

		final HierarchyEventData hierarchyEventData = rootMcDefsToHierarchyEventData.get("FIX_NETWORK_TROUBLE");

		hierarchyEventData.setEventSequenceIndex(sId);

		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + sId);
		}
    }


	// The hierarchy instance ID joins the current and parent ECS IDs with "|".
    private void getRootInstanceID_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleASSIGNED_21() throws EventParsingException {
		final String METHOD = "getRootInstanceID_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleASSIGNED_21";

		final String hIId;

		{
		Object temp1 = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
	 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
	 			String.class));
		Object temp2 = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
	 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
	 			String.class));
		// The result is null only when both IDs are missing. If just one is missing,
		// String.valueOf turns it into the text "null". For example, current "A" with no parent
		// gives "A|null" before the substring call.
		hIId = (temp1 == null && temp2 == null ? (String)null :
new XsString(String.valueOf(temp1) + "|" + String.valueOf(temp2)).substring(1, 256).toString());
		}

		final HierarchyEventData hierarchyEventData = rootMcDefsToHierarchyEventData.get("FIX_NETWORK_TROUBLE");

		hierarchyEventData.setHierarchyInstanceId(hIId);

		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hIId);
		}
	}

    /**
     * Same derivation as ASSIGNED_21, and both store on the FIX_NETWORK_TROUBLE entry, so they
     * must stay identical.
     */
    private void getSequenceID_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleCREATED_22() throws EventParsingException {
		final String METHOD ="getSequenceID_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleCREATED_22";

		final Object eventSequenceIndex;

		eventSequenceIndex = XPathFunctionsAndOperators.fnConcat(
			(XsAnyAtomicType)InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.fnSubstring(
					new XsString("00000000000000000000"),
					XPathFunctionsAndOperators.fnStringLength(
						XPathFunctionsAndOperators.xsStringAtomic(
							(XsAnyAtomicType)InternalMarshall.instance.marshall(
								XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
						 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
						 			String.class)), XsAnyAtomicType.class)))),
				XsAnyAtomicType.class),
			(XsAnyAtomicType)InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
			 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
			 			String.class)), XsAnyAtomicType.class),
			new XsAnyAtomicType[] {
				(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.fnSubstring(
						new XsString("00000000000000000000"),
						XPathFunctionsAndOperators.fnStringLength(
							XPathFunctionsAndOperators.xsStringAtomic(
								(XsAnyAtomicType)InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
							 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
							 			String.class)), XsAnyAtomicType.class)))),
					XsAnyAtomicType.class),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
				 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
				 			String.class)), XsAnyAtomicType.class)
			});

		String sId = (eventSequenceIndex == null ? (String)null : new StringBuilder().append(eventSequenceIndex).toString());

		final HierarchyEventData hierarchyEventData = rootMcDefsToHierarchyEventData.get("FIX_NETWORK_TROUBLE");

		hierarchyEventData.setEventSequenceIndex(sId);

		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + sId);
		}
    }


    /**
     * Identical to the ASSIGNED_21 root ID method, including the "null" text when only one ID is
     * missing.
     */
    private void getRootInstanceID_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleCREATED_22() throws EventParsingException {
		final String METHOD = "getRootInstanceID_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleCREATED_22";

		final String hIId;

		{
		Object temp1 = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
	 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
	 			String.class));
		Object temp2 = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
	 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
	 			String.class));
		hIId = (temp1 == null && temp2 == null ? (String)null :
new XsString(String.valueOf(temp1) + "|" + String.valueOf(temp2)).substring(1, 256).toString());
		}

		final HierarchyEventData hierarchyEventData = rootMcDefsToHierarchyEventData.get("FIX_NETWORK_TROUBLE");

		hierarchyEventData.setHierarchyInstanceId(hIId);

		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hIId);
		}
	}

	private final boolean NEEDS_PADDING_MC_FIX_NETWORK_TROUBLE = false;

} // class EventParser
