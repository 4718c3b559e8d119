/*
 * Tests one wrapped event against eight human-task event filters, each a private method that reads
 * two values from the event's XML: the event nature text and the xsi:type of the event point data.
 * When both equal that filter's expected constants, the method marks the shared EventInfoHolder as
 * belonging to the model, copies the event's global instance ID into it, and then calls two
 * per-filter helpers, root ID before sequence ID. Every filter also records its outcome on the
 * EventWrapper under its own status key, so later code can see which filters matched. Filters that
 * share an xsi:type constant differ only in their nature constant.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder;
import com.ibm.wbimonitor.om.runtime.Constants;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import javax.xml.namespace.QName;

/**
 * Event filters for the GlobalHumanTask HumanTask_Schema event types. Each filter
 * checks the event's nature and xsi:type, records the match on the event info holder,
 * and sets the root and sequence IDs for the matched event.
 */
public class EventDeserializerMT extends EventDeserializerMTBase {

	/**
	 * Sets the holder only when the nature equals Constants.constant53 and the xsi:type equals
	 * Constants.constant43; on a miss only the event's filter status changes. The later filters
	 * follow the same pattern with different constants and suffixes.
	 */
	private void setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_SUSPENDED(EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		// Passed to logp as the source method name, so it must be kept in step with the method
		// name if the method is renamed.
		String method = "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_SUSPENDED";

		// Each side extracts values with getValueOf, converts them to XPath string lists, compares
		// them with generalCompEq and reduces the result with fnBoolean. The two results are
		// joined with Java &&, so the xsi:type path is read only when the nature comparison is
		// already true. The xsi:type arrives as QNames and is turned into strings before the
		// comparison, so the expected constant is compared as text. Changing either XPath string
		// changes what this filter matches.
		if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(currentEvent.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class)), Constants.constant53)).toBoolean()&&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					XPathFunctionsAndOperators.listOfString_from_ListOfQName(currentEvent.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class)))
				, Constants.constant43)).toBoolean()).toBoolean()) {
			// Match trace goes to FINER and miss trace to FINEST, so matches show up at a coarser
			// log level than misses.
			if(getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), method, "Filter for HumanTask_Schema SUSPENDED matched!");
			// Only ever set to true here. The no-match branch does not reset it, so a holder
			// already marked by another filter stays marked.
			eventInfoHolder.setEventForModel( true );
			// The global instance ID is stored before the two helper calls below, so the holder
			// already carries it when they run.
			eventInfoHolder.setGlobalInstanceId( currentEvent.getGlobalInstanceId());

			// Root ID is resolved before sequence ID. Both helpers get the same event and holder,
			// and their suffix 31 ties them to this filter.
			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_SUSPENDED_31(currentEvent, eventInfoHolder);
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_SUSPENDED_31(currentEvent, eventInfoHolder);
			
			// The status is written only after both helpers return. If either throws, the key is
			// left unset rather than recorded as true or false.
			currentEvent.setEventFilterStatus("HumanTask_Schema_SUSPENDEDGlobalHumanTask", true);
		} else {
			// An explicit false is recorded for a miss, so the key exists for every evaluated
			// event whether it matched or not.
			currentEvent.setEventFilterStatus("HumanTask_Schema_SUSPENDEDGlobalHumanTask", false);
			if(getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), method, "Filter for HumanTask_Schema SUSPENDED did NOT match!");
		}
	}
	/**
	 * Uses the same xsi:type constant (constant43) as the SUSPENDED filter, and differs from it
	 * only by the nature constant, constant54.
	 */
	private void setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_SUBTASKSCOMPLETED(EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		String method = "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_SUBTASKSCOMPLETED";

		// Same two-part test as above: nature must equal constant54 and xsi:type must equal
		// constant43, with the xsi:type read skipped if the nature differs.
		if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(currentEvent.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class)), Constants.constant54)).toBoolean()&&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					XPathFunctionsAndOperators.listOfString_from_ListOfQName(currentEvent.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class)))
				, Constants.constant43)).toBoolean()).toBoolean()) {
			if(getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), method, "Filter for HumanTask_Schema SUBTASKSCOMPLETED matched!");
			eventInfoHolder.setEventForModel( true );
			eventInfoHolder.setGlobalInstanceId( currentEvent.getGlobalInstanceId());

			// The suffix 32 selects this filter's own root and sequence helpers. Reusing another
			// filter's helpers would resolve IDs by that filter's rules.
			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_SUBTASKSCOMPLETED_32(currentEvent, eventInfoHolder);
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_SUBTASKSCOMPLETED_32(currentEvent, eventInfoHolder);
			
			// The status key is the event type name followed by "GlobalHumanTask". It must stay
			// unique per filter, or results from different filters would overwrite each other on
			// the event.
			currentEvent.setEventFilterStatus("HumanTask_Schema_SUBTASKSCOMPLETEDGlobalHumanTask", true);
		} else {
			currentEvent.setEventFilterStatus("HumanTask_Schema_SUBTASKSCOMPLETEDGlobalHumanTask", false);
			if(getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), method, "Filter for HumanTask_Schema SUBTASKSCOMPLETED did NOT match!");
		}
	}
	/**
	 * Third filter sharing xsi:type constant43, here paired with nature constant22.
	 */
	private void setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_TERMINATED(EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		String method = "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_TERMINATED";

		// Match requires nature equal to constant22 and xsi:type equal to constant43.
		if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(currentEvent.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class)), Constants.constant22)).toBoolean()&&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					XPathFunctionsAndOperators.listOfString_from_ListOfQName(currentEvent.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class)))
				, Constants.constant43)).toBoolean()).toBoolean()) {
			if(getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), method, "Filter for HumanTask_Schema TERMINATED matched!");
			eventInfoHolder.setEventForModel( true );
			eventInfoHolder.setGlobalInstanceId( currentEvent.getGlobalInstanceId());

			// Helpers with suffix 33 are called in the same root-then-sequence order as the other
			// filters.
			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_TERMINATED_33(currentEvent, eventInfoHolder);
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_TERMINATED_33(currentEvent, eventInfoHolder);
			
			currentEvent.setEventFilterStatus("HumanTask_Schema_TERMINATEDGlobalHumanTask", true);
		} else {
			currentEvent.setEventFilterStatus("HumanTask_Schema_TERMINATEDGlobalHumanTask", false);
			if(getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), method, "Filter for HumanTask_Schema TERMINATED did NOT match!");
		}
	}
	/**
	 * One of only two filters whose xsi:type constant (constant55) no other filter here uses; its
	 * nature constant is constant28.
	 */
	private void setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_OUTPUTSET(EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		String method = "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_OUTPUTSET";

		// Match requires nature equal to constant28 and xsi:type equal to constant55.
		if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(currentEvent.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class)), Constants.constant28)).toBoolean()&&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					XPathFunctionsAndOperators.listOfString_from_ListOfQName(currentEvent.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class)))
				, Constants.constant55)).toBoolean()).toBoolean()) {
			if(getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), method, "Filter for HumanTask_Schema OUTPUTSET matched!");
			eventInfoHolder.setEventForModel( true );
			eventInfoHolder.setGlobalInstanceId( currentEvent.getGlobalInstanceId());

			// Helpers with suffix 34 run only on a match, so a missed event gets no root or
			// sequence ID from this filter.
			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_OUTPUTSET_34(currentEvent, eventInfoHolder);
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_OUTPUTSET_34(currentEvent, eventInfoHolder);
			
			currentEvent.setEventFilterStatus("HumanTask_Schema_OUTPUTSETGlobalHumanTask", true);
		} else {
			currentEvent.setEventFilterStatus("HumanTask_Schema_OUTPUTSETGlobalHumanTask", false);
			if(getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), method, "Filter for HumanTask_Schema OUTPUTSET did NOT match!");
		}
	}
	/**
	 * Shares xsi:type constant56 with the WI_CREATED filter, so the two are told apart only by the
	 * nature value (constant25 here, constant30 there).
	 */
	private void setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_WI_REFRESHED(EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		String method = "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_WI_REFRESHED";

		// Match requires nature equal to constant25 and xsi:type equal to constant56.
		if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(currentEvent.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class)), Constants.constant25)).toBoolean()&&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					XPathFunctionsAndOperators.listOfString_from_ListOfQName(currentEvent.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class)))
				, Constants.constant56)).toBoolean()).toBoolean()) {
			if(getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), method, "Filter for HumanTask_Schema WI_REFRESHED matched!");
			eventInfoHolder.setEventForModel( true );
			eventInfoHolder.setGlobalInstanceId( currentEvent.getGlobalInstanceId());

			// Helpers with suffix 35 are tied to this filter.
			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_REFRESHED_35(currentEvent, eventInfoHolder);
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_REFRESHED_35(currentEvent, eventInfoHolder);
			
			currentEvent.setEventFilterStatus("HumanTask_Schema_WI_REFRESHEDGlobalHumanTask", true);
		} else {
			currentEvent.setEventFilterStatus("HumanTask_Schema_WI_REFRESHEDGlobalHumanTask", false);
			if(getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), method, "Filter for HumanTask_Schema WI_REFRESHED did NOT match!");
		}
	}
	/**
	 * Fourth filter on xsi:type constant43, paired with nature constant57.
	 */
	private void setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_UPDATED(EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		String method = "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_UPDATED";

		// Match requires nature equal to constant57 and xsi:type equal to constant43. Among the
		// four constant43 filters, at most one can match a given single nature value, as long as
		// their nature constants hold different values.
		if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(currentEvent.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class)), Constants.constant57)).toBoolean()&&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					XPathFunctionsAndOperators.listOfString_from_ListOfQName(currentEvent.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class)))
				, Constants.constant43)).toBoolean()).toBoolean()) {
			if(getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), method, "Filter for HumanTask_Schema UPDATED matched!");
			eventInfoHolder.setEventForModel( true );
			eventInfoHolder.setGlobalInstanceId( currentEvent.getGlobalInstanceId());

			// Helpers with suffix 36 are tied to this filter.
			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_UPDATED_36(currentEvent, eventInfoHolder);
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_UPDATED_36(currentEvent, eventInfoHolder);
			
			currentEvent.setEventFilterStatus("HumanTask_Schema_UPDATEDGlobalHumanTask", true);
		} else {
			currentEvent.setEventFilterStatus("HumanTask_Schema_UPDATEDGlobalHumanTask", false);
			if(getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), method, "Filter for HumanTask_Schema UPDATED did NOT match!");
		}
	}
	/**
	 * Pairs nature constant30 with xsi:type constant56, the same type as WI_REFRESHED.
	 */
	private void setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_WI_CREATED(EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		String method = "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_WI_CREATED";

		// Match requires nature equal to constant30 and xsi:type equal to constant56.
		if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(currentEvent.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class)), Constants.constant30)).toBoolean()&&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					XPathFunctionsAndOperators.listOfString_from_ListOfQName(currentEvent.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class)))
				, Constants.constant56)).toBoolean()).toBoolean()) {
			if(getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), method, "Filter for HumanTask_Schema WI_CREATED matched!");
			eventInfoHolder.setEventForModel( true );
			eventInfoHolder.setGlobalInstanceId( currentEvent.getGlobalInstanceId());

			// Helpers with suffix 37 are tied to this filter.
			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_CREATED_37(currentEvent, eventInfoHolder);
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_CREATED_37(currentEvent, eventInfoHolder);
			
			currentEvent.setEventFilterStatus("HumanTask_Schema_WI_CREATEDGlobalHumanTask", true);
		} else {
			currentEvent.setEventFilterStatus("HumanTask_Schema_WI_CREATEDGlobalHumanTask", false);
			if(getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), method, "Filter for HumanTask_Schema WI_CREATED did NOT match!");
		}
	}
	/**
	 * Last filter in the class. It pairs nature constant40 with xsi:type constant58, which no
	 * other filter here uses.
	 */
	private void setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_WI_TRANSFERRED(EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		String method = "setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_WI_TRANSFERRED";

		// Match requires nature equal to constant40 and xsi:type equal to constant58. If the
		// nature path yields no value, the && stops before the xsi:type path is evaluated.
		if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(currentEvent.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class)), Constants.constant40)).toBoolean()&&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					XPathFunctionsAndOperators.listOfString_from_ListOfQName(currentEvent.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class)))
				, Constants.constant58)).toBoolean()).toBoolean()) {
			if(getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), method, "Filter for HumanTask_Schema WI_TRANSFERRED matched!");
			eventInfoHolder.setEventForModel( true );
			eventInfoHolder.setGlobalInstanceId( currentEvent.getGlobalInstanceId());

			// Helpers with suffix 38 are tied to this filter. The holder's global instance ID is
			// already set when they are called.
			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_TRANSFERRED_38(currentEvent, eventInfoHolder);
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_TRANSFERRED_38(currentEvent, eventInfoHolder);
			
			// The key "HumanTask_Schema_WI_TRANSFERREDGlobalHumanTask" is written true only after
			// both helpers complete.
			currentEvent.setEventFilterStatus("HumanTask_Schema_WI_TRANSFERREDGlobalHumanTask", true);
		} else {
			// False is recorded before the FINEST trace, so the status is set whatever the log
			// level.
			currentEvent.setEventFilterStatus("HumanTask_Schema_WI_TRANSFERREDGlobalHumanTask", false);
			if(getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), method, "Filter for HumanTask_Schema WI_TRANSFERRED did NOT match!");
		}
	}
}
