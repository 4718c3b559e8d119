/*
 * Decides whether one wrapped event matches any of seven inline task filters and, on a match,
 * fills an EventInfoHolder so the model takes the event up. Each filter reads three values of
 * eventPointData from the event: the eventNature text, the activityKind text and the xsi:type
 * attribute. It compares each value against a constant from Constants. A match sets the holder's
 * model flag and global instance id, runs that filter's root instance id step and then its
 * sequence id step, and records true under the filter's key on the event. A miss records false and
 * leaves the holder untouched.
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
 * The private filter methods use no fields; every change they make lands in the event wrapper or
 * the EventInfoHolder passed in.
 */
public class EventDeserializerMT extends EventDeserializerMTBase{

/**
 * Filter for WI_CREATED: eventNature must equal constant30, activityKind constant18 and xsi:type
 * constant26. The WI_DELETED filter uses the same xsi:type constant, so only the eventNature
 * constant (30 versus 34) tells those two apart.
 */
private void setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_WI_CREATED(EventWrapper event, EventInfoHolder eventInfoHolder) {
		// methodName only feeds logp, so each log record names the filter that wrote it.
		final String methodName = "setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_WI_CREATED" ;
				// The test nests as (eventNature AND activityKind) AND xsi:type, each part wrapped
				// in XsBoolean and unwrapped with toBoolean. Java && short-circuits, so when
				// eventNature fails the other two lookups never run. Each generalCompEq compares
				// the list of values found with one constant under XPath general comparison, true
				// if any item equals it, so a path that finds no node gives false and the filter
				// misses.
				if (new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf(  	// EventNature
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
				"GlobalHTMM 2007-06-18T09:54:38",
				String.class)),
				Constants.constant30)).toBoolean() 
				&&
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf(  	// activityKind
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", 
				"GlobalHTMM 2007-06-18T09:54:38",
				String.class)),
				Constants.constant18)).toBoolean() 
				)).toBoolean() 
				&&
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
				XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf(  	// xsi:type
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
							"GlobalHTMM 2007-06-18T09:54:38", QName.class))),
				Constants.constant26)).toBoolean() 
				)
				.toBoolean())
				{
					// The isLoggable guard keeps logp and its arguments from running when FINER is
					// off.
					if (getLogger().isLoggable(WsLevel.FINER)) 
						getLogger().logp(WsLevel.FINER,
										 getLoggerName(), methodName, "Filter for InlineTask_Schema WI_CREATED matched!");
				// The model flag is set only on this branch, so a miss leaves whatever value the
				// holder already had.
				eventInfoHolder.setEventForModel(true);
				// The global instance id comes straight from the wrapper and is set before the
				// root and sequence id steps are called.
				eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
				// The root instance id step runs before the sequence id step, and both run only
				// after all three comparisons matched.
				getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_CREATED_9(event, eventInfoHolder);
				getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_CREATED_9(event, eventInfoHolder);
           		// The key joins the filter name with GlobalHumanTask; the else branch writes the
           		// same key with false, so every call records this filter's outcome either way.
           		event.setEventFilterStatus("InlineTask_Schema_WI_CREATEDGlobalHumanTask", true);
				} else {
           		// The status is written before the FINEST check, so it is recorded whether or not
           		// logging is on.
           		event.setEventFilterStatus("InlineTask_Schema_WI_CREATEDGlobalHumanTask", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) 
					getLogger().logp(WsLevel.FINEST,
										 getLoggerName(), methodName, "Filter for InlineTask_Schema WI_CREATED did NOT match!");
				}
			}

/**
 * Filter for EXIT: eventNature must equal constant31, activityKind constant18 and xsi:type
 * constant24. FAULTSET shares constant24 for xsi:type and differs only in eventNature (31 versus
 * 35).
 */
private void setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_EXIT(EventWrapper event, EventInfoHolder eventInfoHolder) {
		final String methodName = "setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_EXIT" ;
				// Same three-part test as the other filters: only the eventNature and xsi:type
				// constants vary, and activityKind is compared with constant18 in every filter
				// here.
				if (new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf(  	// EventNature
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
				"GlobalHTMM 2007-06-18T09:54:38",
				String.class)),
				Constants.constant31)).toBoolean() 
				&&
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf(  	// activityKind
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", 
				"GlobalHTMM 2007-06-18T09:54:38",
				String.class)),
				Constants.constant18)).toBoolean() 
				)).toBoolean() 
				&&
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
				XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf(  	// xsi:type
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
							"GlobalHTMM 2007-06-18T09:54:38", QName.class))),
				Constants.constant24)).toBoolean() 
				)
				.toBoolean())
				{
					// Message text is built only when FINER logging is enabled.
					if (getLogger().isLoggable(WsLevel.FINER)) 
						getLogger().logp(WsLevel.FINER,
										 getLoggerName(), methodName, "Filter for InlineTask_Schema EXIT matched!");
				// As in every filter here, a match flags the holder and copies the global instance
				// id before the two id steps.
				eventInfoHolder.setEventForModel(true);
				eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
				// These root and sequence id helpers belong to EXIT and are reached only from this
				// branch.
				getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_EXIT_10(event, eventInfoHolder);
				getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_EXIT_10(event, eventInfoHolder);
           		// A true status under this key marks the event as matched by the EXIT filter.
           		event.setEventFilterStatus("InlineTask_Schema_EXITGlobalHumanTask", true);
				} else {
           		// On a miss the holder keeps its earlier values; only the false status and an
           		// optional FINEST line are written.
           		event.setEventFilterStatus("InlineTask_Schema_EXITGlobalHumanTask", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) 
					getLogger().logp(WsLevel.FINEST,
										 getLoggerName(), methodName, "Filter for InlineTask_Schema EXIT did NOT match!");
				}
			}

/**
 * Filter for ESCALATED: eventNature must equal constant32, activityKind constant18 and xsi:type
 * constant33. No other filter here compares xsi:type with constant33.
 */
private void setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_ESCALATED(EventWrapper event, EventInfoHolder eventInfoHolder) {
		final String methodName = "setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_ESCALATED" ;
				// xsi:type is read as QName values and turned into strings by
				// listOfString_from_ListOfQName before the string comparison, so constant33 is
				// matched against that string form.
				if (new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf(  	// EventNature
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
				"GlobalHTMM 2007-06-18T09:54:38",
				String.class)),
				Constants.constant32)).toBoolean() 
				&&
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf(  	// activityKind
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", 
				"GlobalHTMM 2007-06-18T09:54:38",
				String.class)),
				Constants.constant18)).toBoolean() 
				)).toBoolean() 
				&&
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
				XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf(  	// xsi:type
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
							"GlobalHTMM 2007-06-18T09:54:38", QName.class))),
				Constants.constant33)).toBoolean() 
				)
				.toBoolean())
				{
					// FINER is the match level; misses log at the finer FINEST level.
					if (getLogger().isLoggable(WsLevel.FINER)) 
						getLogger().logp(WsLevel.FINER,
										 getLoggerName(), methodName, "Filter for InlineTask_Schema ESCALATED matched!");
				// The holder is flagged for the model only once all three parts match.
				eventInfoHolder.setEventForModel(true);
				eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
				// The id steps run in the same order as in the other filters, root first, then
				// sequence.
				getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_ESCALATED_11(event, eventInfoHolder);
				getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_ESCALATED_11(event, eventInfoHolder);
           		// The key ends in GlobalHumanTask like every key here, so filters are told apart
           		// by the prefix.
           		event.setEventFilterStatus("InlineTask_Schema_ESCALATEDGlobalHumanTask", true);
				} else {
           		// False is recorded even when an earlier filter left true under a different key;
           		// each key is written only by its own filter.
           		event.setEventFilterStatus("InlineTask_Schema_ESCALATEDGlobalHumanTask", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) 
					getLogger().logp(WsLevel.FINEST,
										 getLoggerName(), methodName, "Filter for InlineTask_Schema ESCALATED did NOT match!");
				}
			}

/**
 * Filter for WI_DELETED: eventNature must equal constant34, activityKind constant18 and xsi:type
 * constant26, the same type as WI_CREATED.
 */
private void setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_WI_DELETED(EventWrapper event, EventInfoHolder eventInfoHolder) {
		final String methodName = "setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_WI_DELETED" ;
				// Example: eventNature equal to constant34, activityKind equal to constant18 and
				// xsi:type equal to constant26 pass all three parts. With activityKind absent, the
				// middle lookup yields an empty list, the comparison is false and the else branch
				// runs.
				if (new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf(  	// EventNature
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
				"GlobalHTMM 2007-06-18T09:54:38",
				String.class)),
				Constants.constant34)).toBoolean() 
				&&
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf(  	// activityKind
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", 
				"GlobalHTMM 2007-06-18T09:54:38",
				String.class)),
				Constants.constant18)).toBoolean() 
				)).toBoolean() 
				&&
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
				XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf(  	// xsi:type
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
							"GlobalHTMM 2007-06-18T09:54:38", QName.class))),
				Constants.constant26)).toBoolean() 
				)
				.toBoolean())
				{
					// Logged only when FINER is enabled for this logger.
					if (getLogger().isLoggable(WsLevel.FINER)) 
						getLogger().logp(WsLevel.FINER,
										 getLoggerName(), methodName, "Filter for InlineTask_Schema WI_DELETED matched!");
				// The flag and the global instance id are set before the WI_DELETED id helpers
				// run.
				eventInfoHolder.setEventForModel(true);
				eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
				// Called with the same event and holder that were just updated.
				getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_DELETED_12(event, eventInfoHolder);
				getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_DELETED_12(event, eventInfoHolder);
           		// Records the match under the WI_DELETED key.
           		event.setEventFilterStatus("InlineTask_Schema_WI_DELETEDGlobalHumanTask", true);
				} else {
           		// Records the miss; the holder is not touched on this path.
           		event.setEventFilterStatus("InlineTask_Schema_WI_DELETEDGlobalHumanTask", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) 
					getLogger().logp(WsLevel.FINEST,
										 getLoggerName(), methodName, "Filter for InlineTask_Schema WI_DELETED did NOT match!");
				}
			}

/**
 * Filter for FAULTSET: eventNature must equal constant35, activityKind constant18 and xsi:type
 * constant24, the same type as EXIT.
 */
private void setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_FAULTSET(EventWrapper event, EventInfoHolder eventInfoHolder) {
		final String methodName = "setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_FAULTSET" ;
				// Because xsi:type matches EXIT's, the first part (eventNature against constant35)
				// is what separates the two, and it is evaluated first.
				if (new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf(  	// EventNature
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
				"GlobalHTMM 2007-06-18T09:54:38",
				String.class)),
				Constants.constant35)).toBoolean() 
				&&
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf(  	// activityKind
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", 
				"GlobalHTMM 2007-06-18T09:54:38",
				String.class)),
				Constants.constant18)).toBoolean() 
				)).toBoolean() 
				&&
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
				XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf(  	// xsi:type
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
							"GlobalHTMM 2007-06-18T09:54:38", QName.class))),
				Constants.constant24)).toBoolean() 
				)
				.toBoolean())
				{
					// Guarded so no log work happens below FINER.
					if (getLogger().isLoggable(WsLevel.FINER)) 
						getLogger().logp(WsLevel.FINER,
										 getLoggerName(), methodName, "Filter for InlineTask_Schema FAULTSET matched!");
				// Same match steps as the other filters, in the same order.
				eventInfoHolder.setEventForModel(true);
				eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
				// Root instance id step for FAULTSET, then its sequence id step.
				getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FAULTSET_13(event, eventInfoHolder);
				getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FAULTSET_13(event, eventInfoHolder);
           		// True under the FAULTSET key after both id steps have run.
           		event.setEventFilterStatus("InlineTask_Schema_FAULTSETGlobalHumanTask", true);
				} else {
           		// False under the FAULTSET key when any of the three parts failed.
           		event.setEventFilterStatus("InlineTask_Schema_FAULTSETGlobalHumanTask", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) 
					getLogger().logp(WsLevel.FINEST,
										 getLoggerName(), methodName, "Filter for InlineTask_Schema FAULTSET did NOT match!");
				}
			}

/**
 * Filter for ASSIGNED: eventNature must equal constant36, activityKind constant18 and xsi:type
 * constant37. No other filter here uses constant37.
 */
private void setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_ASSIGNED(EventWrapper event, EventInfoHolder eventInfoHolder) {
		final String methodName = "setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_ASSIGNED" ;
				// Each getValueOf call passes the same path prefix and second argument as the
				// other filters; only the compared constants differ.
				if (new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf(  	// EventNature
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
				"GlobalHTMM 2007-06-18T09:54:38",
				String.class)),
				Constants.constant36)).toBoolean() 
				&&
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf(  	// activityKind
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", 
				"GlobalHTMM 2007-06-18T09:54:38",
				String.class)),
				Constants.constant18)).toBoolean() 
				)).toBoolean() 
				&&
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
				XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf(  	// xsi:type
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
							"GlobalHTMM 2007-06-18T09:54:38", QName.class))),
				Constants.constant37)).toBoolean() 
				)
				.toBoolean())
				{
					// The match message is logged at FINER.
					if (getLogger().isLoggable(WsLevel.FINER)) 
						getLogger().logp(WsLevel.FINER,
										 getLoggerName(), methodName, "Filter for InlineTask_Schema ASSIGNED matched!");
				// The model flag is set only when this filter matches.
				eventInfoHolder.setEventForModel(true);
				eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
				// Both helpers receive the holder after the global instance id has been set.
				getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_ASSIGNED_14(event, eventInfoHolder);
				getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_ASSIGNED_14(event, eventInfoHolder);
           		// Records the match under the ASSIGNED key.
           		event.setEventFilterStatus("InlineTask_Schema_ASSIGNEDGlobalHumanTask", true);
				} else {
           		// Records the miss before the optional FINEST log.
           		event.setEventFilterStatus("InlineTask_Schema_ASSIGNEDGlobalHumanTask", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) 
					getLogger().logp(WsLevel.FINEST,
										 getLoggerName(), methodName, "Filter for InlineTask_Schema ASSIGNED did NOT match!");
				}
			}

/**
 * Filter for FCOMPLETED: eventNature must equal constant38, activityKind constant18 and xsi:type
 * constant19. No other filter here uses constant19 for xsi:type.
 */
private void setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_FCOMPLETED(EventWrapper event, EventInfoHolder eventInfoHolder) {
		final String methodName = "setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_FCOMPLETED" ;
				// The eventNature part compares against constant38, the last of seven distinct
				// eventNature constants (30 to 32 and 34 to 36, plus 38), one per filter.
				if (new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf(  	// EventNature
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
				"GlobalHTMM 2007-06-18T09:54:38",
				String.class)),
				Constants.constant38)).toBoolean() 
				&&
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf(  	// activityKind
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", 
				"GlobalHTMM 2007-06-18T09:54:38",
				String.class)),
				Constants.constant18)).toBoolean() 
				)).toBoolean() 
				&&
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
				XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf(  	// xsi:type
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
							"GlobalHTMM 2007-06-18T09:54:38", QName.class))),
				Constants.constant19)).toBoolean() 
				)
				.toBoolean())
				{
					// FINER logging is checked before the message is built.
					if (getLogger().isLoggable(WsLevel.FINER)) 
						getLogger().logp(WsLevel.FINER,
										 getLoggerName(), methodName, "Filter for InlineTask_Schema FCOMPLETED matched!");
				// The holder is flagged and given the global instance id only on a full match.
				eventInfoHolder.setEventForModel(true);
				eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
				// The FCOMPLETED root instance id step runs before its sequence id step.
				getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FCOMPLETED_15(event, eventInfoHolder);
				getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FCOMPLETED_15(event, eventInfoHolder);
           		// The status key is written true only after both id steps have returned.
           		event.setEventFilterStatus("InlineTask_Schema_FCOMPLETEDGlobalHumanTask", true);
				} else {
           		// A miss writes false under the FCOMPLETED key and leaves the holder untouched.
           		event.setEventFilterStatus("InlineTask_Schema_FCOMPLETEDGlobalHumanTask", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) 
					getLogger().logp(WsLevel.FINEST,
										 getLoggerName(), methodName, "Filter for InlineTask_Schema FCOMPLETED did NOT match!");
				}
			}

}
