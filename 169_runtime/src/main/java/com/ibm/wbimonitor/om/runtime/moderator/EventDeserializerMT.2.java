/*
 * Checks whether one monitoring event passes the filter for each of six event kinds and, on a
 * match, fills an EventInfoHolder with what is needed to route the event. Each routine reads three
 * values from the event's XML through XPath-like paths: the event nature text, the activity kind
 * text and the xsi:type attribute of the event point data, which is read as a QName and turned
 * into strings. It compares each value with a constant and requires all three to agree. On a match
 * it marks the holder as belonging to the model, copies the global instance id and calls the
 * matching root-instance-ID and sequence-ID helpers. Each routine records the outcome on the event
 * under its own status key, so match and miss both leave a trace.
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
 * The class declares no fields and keeps no state between calls: each routine works only on the
 * event and holder passed to it, so results from two calls cannot mix inside this class. Every
 * routine is private, so only code in this class can start them. All six share one layout and
 * differ only in the constants compared, the helper suffix and the status key.
 */
public class EventDeserializerMT extends EventDeserializerMTBase {

  /**
   * Set the Event Info Holder based on the filter the given EventWrapper matches.
   * 
   * @param event The EventWrapper
   * @param eventInfoHolder The EventInfoHolder
   */
  //..................................................................................
  // Event Info Holder Setter for Event Type InlineTask_Schema TERMINATED in GlobalHumanTask
  //..................................................................................
  private void setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_TERMINATED(final EventWrapper event,
                                                                               final EventInfoHolder eventInfoHolder) {
    // The method name is used only as the source-method argument of logp, so both the match and
    // the miss log entries name this filter. The condition below nests three general comparisons
    // inside fnBoolean and XsBoolean wrappers, and each is turned back into a Java boolean before
    // the && steps run. Each comparison follows XPath general-comparison rules: it holds if any
    // value the path returns equals the constant. The event nature is compared with constant22,
    // the activity kind with constant18 and the type with constant19.
    final String methodName =
                            "setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_TERMINATED";
    // Check filter for match (TERMINATED for InlineTask_Schema in GlobalHumanTask)
    if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                                                                                                                                       "GlobalHTMM 2007-06-18T09:54:38",
                                                                                                                                                                       String.class)),
                                                                                          Constants.constant22)).toBoolean()
                                                         &&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()",
                                                                                                                                                                 "GlobalHTMM 2007-06-18T09:54:38",
                                                                                                                                                                 String.class)),
                                                                                                                Constants.constant18)).toBoolean())).toBoolean()
                                         &&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
                                                                                                                                                                                 "GlobalHTMM 2007-06-18T09:54:38",
                                                                                                                                                                                 QName.class))),
                                                                                Constants.constant19)).toBoolean()).toBoolean()) {
      // This branch runs only when all three comparisons hold. Java && stops at the first false
      // operand, so the comparisons are tried in order: nature first, then activity kind, then
      // type. For example, if the nature equals constant22 but the activity kind does not equal
      // constant18, the test stops there. The xsi:type path is never read for that event, and
      // control goes straight to the else branch.
      if (getLogger().isLoggable(WsLevel.FINER)) {
        // The isLoggable check skips the logp call when FINER is turned off, so a match costs no
        // logging work in normal runs.
        getLogger().logp(WsLevel.FINER, getLoggerName(), methodName,
                    "Filter for InlineTask_Schema TERMINATED matched!");
      }
      // Setting this flag to true is the only change any of these routines makes to it. A miss
      // never clears it, so a holder already marked by an earlier filter stays marked after a
      // later filter misses.
      eventInfoHolder.setEventForModel(true);
      // The global instance id is copied from the wrapper onto the holder before the two helpers
      // run. After that, the helpers with suffix 3 get the same event and holder to fill in the
      // instance and ordering values. So a single match fills four things on the holder: the model
      // flag, the global instance id and whatever the two helpers set.
      eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());

      //Instance Ids
      getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_TERMINATED_3(event,
                                                                             eventInfoHolder);
      //Event Ordering Fields
      getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_TERMINATED_3(event,
                                                                         eventInfoHolder);

      // The status key is the event-type name, the kind and the model name joined with no
      // separator. The same key is written with true here and with false in the else branch. Any
      // change to the key must therefore be made in both places, or a match and a miss would be
      // recorded under different entries.
      event.setEventFilterStatus("InlineTask_Schema_TERMINATEDGlobalHumanTask", true);
    } //filter match
    else {
      // A miss records false under the same key and leaves the holder exactly as it was.
      event.setEventFilterStatus("InlineTask_Schema_TERMINATEDGlobalHumanTask", false);
      // A miss is logged at FINEST, one level finer than the FINER used for a match. Non-matching
      // events therefore show up only with the most detailed tracing. Since most events are likely
      // to miss most filters, this keeps the finer log smaller.
      if (getLogger().isLoggable(WsLevel.FINEST)) {
        getLogger().logp(WsLevel.FINEST, getLoggerName(), methodName,
                    "Filter for InlineTask_Schema TERMINATED did NOT match!");
      }
    }
  }

  //..................................................................................
  // Event Info Holder Setter for Event Type InlineTask_Schema CREATED in GlobalHumanTask
  //..................................................................................
  private void setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_CREATED(final EventWrapper event,
                                                                            final EventInfoHolder eventInfoHolder) {
    // Same layout as the TERMINATED routine, but the event nature is compared with constant23 and
    // the type with constant24. The activity kind is still compared with constant18, which all six
    // routines share. constant24 is also used by the OUTPUTSET routine, so what tells these two
    // filters apart is their nature constants.
    final String methodName = "setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_CREATED";
    // Check filter for match (CREATED for InlineTask_Schema in GlobalHumanTask)
    if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                                                                                                                                       "GlobalHTMM 2007-06-18T09:54:38",
                                                                                                                                                                       String.class)),
                                                                                          Constants.constant23)).toBoolean()
                                                         &&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()",
                                                                                                                                                                 "GlobalHTMM 2007-06-18T09:54:38",
                                                                                                                                                                 String.class)),
                                                                                                                Constants.constant18)).toBoolean())).toBoolean()
                                         &&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
                                                                                                                                                                                 "GlobalHTMM 2007-06-18T09:54:38",
                                                                                                                                                                                 QName.class))),
                                                                                Constants.constant24)).toBoolean()).toBoolean()) {
      // Reached only when the nature, activity kind and type comparisons all hold, in that order.
      // A false nature comparison means neither of the other two paths is read.
      if (getLogger().isLoggable(WsLevel.FINER)) {
        getLogger().logp(WsLevel.FINER, getLoggerName(), methodName,
                    "Filter for InlineTask_Schema CREATED matched!");
      }
      // The model flag is set before the ids, and the miss branch never resets it.
      eventInfoHolder.setEventForModel(true);
      // The helpers with suffix 4 run after the global instance id is stored. They receive the
      // same holder, so whatever they write sits next to that id.
      eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());

      //Instance Ids
      getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_CREATED_4(event,
                                                                          eventInfoHolder);
      //Event Ordering Fields
      getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_CREATED_4(event,
                                                                      eventInfoHolder);

      // The status key for this filter ends with the model name, like the others. It is written as
      // true here and as false in the else branch below, so both writes must use the same string.
      event.setEventFilterStatus("InlineTask_Schema_CREATEDGlobalHumanTask", true);
    } //filter match
    else {
      // A miss changes only the event's filter status; the holder keeps any values set earlier.
      event.setEventFilterStatus("InlineTask_Schema_CREATEDGlobalHumanTask", false);
      // The guard keeps FINEST tracing of misses free when that level is off.
      if (getLogger().isLoggable(WsLevel.FINEST)) {
        getLogger().logp(WsLevel.FINEST, getLoggerName(), methodName,
                    "Filter for InlineTask_Schema CREATED did NOT match!");
      }
    }
  }

  //..................................................................................
  // Event Info Holder Setter for Event Type InlineTask_Schema WI_REFRESHED in GlobalHumanTask
  //..................................................................................
  private void setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_WI_REFRESHED(final EventWrapper event,
                                                                                 final EventInfoHolder eventInfoHolder) {
    // Follows the same three-part test, with the nature compared against constant25 and the type
    // against constant26. No other routine here uses constant26. The activity kind test against
    // constant18 is the same as in the other routines.
    final String methodName =
                            "setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_WI_REFRESHED";
    // Check filter for match (WI_REFRESHED for InlineTask_Schema in GlobalHumanTask)
    if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                                                                                                                                       "GlobalHTMM 2007-06-18T09:54:38",
                                                                                                                                                                       String.class)),
                                                                                          Constants.constant25)).toBoolean()
                                                         &&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()",
                                                                                                                                                                 "GlobalHTMM 2007-06-18T09:54:38",
                                                                                                                                                                 String.class)),
                                                                                                                Constants.constant18)).toBoolean())).toBoolean()
                                         &&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
                                                                                                                                                                                 "GlobalHTMM 2007-06-18T09:54:38",
                                                                                                                                                                                 QName.class))),
                                                                                Constants.constant26)).toBoolean()).toBoolean()) {
      // This branch is taken only if all three comparisons succeed. If the event has several
      // values on a path, one equal value is enough for that part.
      if (getLogger().isLoggable(WsLevel.FINER)) {
        getLogger().logp(WsLevel.FINER, getLoggerName(), methodName,
                    "Filter for InlineTask_Schema WI_REFRESHED matched!");
      }
      // Marks the event for the model; this flag is written only on a match.
      eventInfoHolder.setEventForModel(true);
      // Copies the global instance id, then hands the event and holder to the helpers with suffix
      // 5.
      eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());

      //Instance Ids
      getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_REFRESHED_5(event,
                                                                               eventInfoHolder);
      //Event Ordering Fields
      getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_REFRESHED_5(event,
                                                                           eventInfoHolder);

      // The key here ends in WI_REFRESHED followed by the model name. The same key is written with
      // false on a miss.
      event.setEventFilterStatus("InlineTask_Schema_WI_REFRESHEDGlobalHumanTask", true);
    } //filter match
    else {
      // A miss records false and leaves the holder untouched.
      event.setEventFilterStatus("InlineTask_Schema_WI_REFRESHEDGlobalHumanTask", false);
      // Misses are logged at FINEST; matches are logged at FINER.
      if (getLogger().isLoggable(WsLevel.FINEST)) {
        getLogger().logp(WsLevel.FINEST, getLoggerName(), methodName,
                    "Filter for InlineTask_Schema WI_REFRESHED did NOT match!");
      }
    }
  }

  //..................................................................................
  // Event Info Holder Setter for Event Type InlineTask_Schema FRETRIED in GlobalHumanTask
  //..................................................................................
  private void setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_FRETRIED(final EventWrapper event,
                                                                             final EventInfoHolder eventInfoHolder) {
    // Uses constant27 for the event nature and constant19 for the type. constant19 is the same
    // type constant that the TERMINATED and DEASSIGNED routines use. Among these three filters,
    // only the nature comparison tells them apart.
    final String methodName =
                            "setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_FRETRIED";
    // Check filter for match (FRETRIED for InlineTask_Schema in GlobalHumanTask)
    if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                                                                                                                                       "GlobalHTMM 2007-06-18T09:54:38",
                                                                                                                                                                       String.class)),
                                                                                          Constants.constant27)).toBoolean()
                                                         &&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()",
                                                                                                                                                                 "GlobalHTMM 2007-06-18T09:54:38",
                                                                                                                                                                 String.class)),
                                                                                                                Constants.constant18)).toBoolean())).toBoolean()
                                         &&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
                                                                                                                                                                                 "GlobalHTMM 2007-06-18T09:54:38",
                                                                                                                                                                                 QName.class))),
                                                                                Constants.constant19)).toBoolean()).toBoolean()) {
      // Reached only when all three comparisons hold. A type test that fails after the other two
      // have passed still sends the event to the else branch.
      if (getLogger().isLoggable(WsLevel.FINER)) {
        getLogger().logp(WsLevel.FINER, getLoggerName(), methodName,
                    "Filter for InlineTask_Schema FRETRIED matched!");
      }
      // Sets the model flag on the holder passed in by the caller.
      eventInfoHolder.setEventForModel(true);
      // Stores the global instance id, then runs the helpers with suffix 6 on the same event and
      // holder.
      eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());

      //Instance Ids
      getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FRETRIED_6(event,
                                                                           eventInfoHolder);
      //Event Ordering Fields
      getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FRETRIED_6(event,
                                                                       eventInfoHolder);

      // Records success under the FRETRIED key. The else branch writes the same key with false.
      event.setEventFilterStatus("InlineTask_Schema_FRETRIEDGlobalHumanTask", true);
    } //filter match
    else {
      // Records the miss and makes no change to the holder.
      event.setEventFilterStatus("InlineTask_Schema_FRETRIEDGlobalHumanTask", false);
      // Misses are only traced at FINEST.
      if (getLogger().isLoggable(WsLevel.FINEST)) {
        getLogger().logp(WsLevel.FINEST, getLoggerName(), methodName,
                    "Filter for InlineTask_Schema FRETRIED did NOT match!");
      }
    }
  }

  //..................................................................................
  // Event Info Holder Setter for Event Type InlineTask_Schema OUTPUTSET in GlobalHumanTask
  //..................................................................................
  private void setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_OUTPUTSET(final EventWrapper event,
                                                                              final EventInfoHolder eventInfoHolder) {
    // Compares the nature with constant28 and the type with constant24. This is the same type
    // constant the CREATED routine uses, so their nature constants are what separate these two
    // filters.
    final String methodName =
                            "setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_OUTPUTSET";
    // Check filter for match (OUTPUTSET for InlineTask_Schema in GlobalHumanTask)
    if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                                                                                                                                       "GlobalHTMM 2007-06-18T09:54:38",
                                                                                                                                                                       String.class)),
                                                                                          Constants.constant28)).toBoolean()
                                                         &&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()",
                                                                                                                                                                 "GlobalHTMM 2007-06-18T09:54:38",
                                                                                                                                                                 String.class)),
                                                                                                                Constants.constant18)).toBoolean())).toBoolean()
                                         &&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
                                                                                                                                                                                 "GlobalHTMM 2007-06-18T09:54:38",
                                                                                                                                                                                 QName.class))),
                                                                                Constants.constant24)).toBoolean()).toBoolean()) {
      // The guarded FINER entry is written only when all three values matched their constants.
      if (getLogger().isLoggable(WsLevel.FINER)) {
        getLogger().logp(WsLevel.FINER, getLoggerName(), methodName,
                    "Filter for InlineTask_Schema OUTPUTSET matched!");
      }
      // Setting the model flag here is the first change this routine makes to the holder.
      eventInfoHolder.setEventForModel(true);
      // The global instance id is copied before the helpers with suffix 7 fill the instance and
      // ordering values.
      eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());

      //Instance Ids
      getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_OUTPUTSET_7(event,
                                                                            eventInfoHolder);
      //Event Ordering Fields
      getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_OUTPUTSET_7(event,
                                                                        eventInfoHolder);

      // Success is recorded under the OUTPUTSET key; a miss writes false to the same key.
      event.setEventFilterStatus("InlineTask_Schema_OUTPUTSETGlobalHumanTask", true);
    } //filter match
    else {
      // On a miss only the filter status changes; earlier holder values stay.
      event.setEventFilterStatus("InlineTask_Schema_OUTPUTSETGlobalHumanTask", false);
      // The guard skips FINEST logging of misses when that level is disabled.
      if (getLogger().isLoggable(WsLevel.FINEST)) {
        getLogger().logp(WsLevel.FINEST, getLoggerName(), methodName,
                    "Filter for InlineTask_Schema OUTPUTSET did NOT match!");
      }
    }
  }

  //..................................................................................
  // Event Info Holder Setter for Event Type InlineTask_Schema DEASSIGNED in GlobalHumanTask
  //..................................................................................
  private void setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_DEASSIGNED(final EventWrapper event,
                                                                               final EventInfoHolder eventInfoHolder) {
    // Compares the nature with constant29 and the type with constant19, like TERMINATED and
    // FRETRIED, and the activity kind with constant18. As in every routine, the three tests run
    // left to right and stop at the first failure.
    final String methodName =
                            "setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_DEASSIGNED";
    // Check filter for match (DEASSIGNED for InlineTask_Schema in GlobalHumanTask)
    if (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                                                                                                                                       "GlobalHTMM 2007-06-18T09:54:38",
                                                                                                                                                                       String.class)),
                                                                                          Constants.constant29)).toBoolean()
                                                         &&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()",
                                                                                                                                                                 "GlobalHTMM 2007-06-18T09:54:38",
                                                                                                                                                                 String.class)),
                                                                                                                Constants.constant18)).toBoolean())).toBoolean()
                                         &&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
                                                                                                                                                                                 "GlobalHTMM 2007-06-18T09:54:38",
                                                                                                                                                                                 QName.class))),
                                                                                Constants.constant19)).toBoolean()).toBoolean()) {
      // Runs only after all three comparisons have passed.
      if (getLogger().isLoggable(WsLevel.FINER)) {
        getLogger().logp(WsLevel.FINER, getLoggerName(), methodName,
                    "Filter for InlineTask_Schema DEASSIGNED matched!");
      }
      // Marks the holder for the model; a later miss in another routine does not undo this.
      eventInfoHolder.setEventForModel(true);
      // Copies the global instance id, then calls the helpers with suffix 8 on the same event and
      // holder.
      eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());

      //Instance Ids
      getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_DEASSIGNED_8(event,
                                                                             eventInfoHolder);
      //Event Ordering Fields
      getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_DEASSIGNED_8(event,
                                                                         eventInfoHolder);

      // Writes true under the DEASSIGNED key, which the else branch writes as false, so every run
      // of this routine leaves a status entry.
      event.setEventFilterStatus("InlineTask_Schema_DEASSIGNEDGlobalHumanTask", true);
    } //filter match
    else {
      // A miss records false and leaves the holder as it was.
      event.setEventFilterStatus("InlineTask_Schema_DEASSIGNEDGlobalHumanTask", false);
      // Misses are logged at FINEST, matches at FINER, as in the other five routines.
      if (getLogger().isLoggable(WsLevel.FINEST)) {
        getLogger().logp(WsLevel.FINEST, getLoggerName(), methodName,
                    "Filter for InlineTask_Schema DEASSIGNED did NOT match!");
      }
    }
  }

}
