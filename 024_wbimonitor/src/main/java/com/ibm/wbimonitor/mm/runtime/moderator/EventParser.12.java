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
 * Fills the hierarchy event data of the root context "INCIDENTPROBLEMMANAGEMENTPROCESS" from an
 * incoming event. Each ENTRY or EXIT event has a matching pair of methods that differ only in
 * their name, so a change to one pair has to be made to all of them.
 */
public class EventParser implements com.ibm.wbimonitor.server.base.EventParser {
  
  /** Maps root monitoring context definitions to their hierarchy event data */
  private final Map<String, HierarchyEventData> rootMcDefsToHierarchyEventData = new HashMap<String, HierarchyEventData>();

  /**
   * Derive the ECS parent ID, which can be used as a HIID.
   */
  private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleENTRY_11() 
      throws EventParsingException
  {
    
    final String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleENTRY_11";
    
    Object parentID = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
    // A missing ECSParentID yields a null hierarchy instance id, not an exception. Only a present
    // value is cut down with substring(1, 256).
    String hiid = parentID == null ? null : (new XsString(parentID.toString()).substring(1, 256)).toString();
    // The map entry must already be present, because get returns null for an unknown key and the
    // setter call would then throw a NullPointerException. The same applies to every other get of
    // this key.
    rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(hiid);
    // The check avoids building the message string when FINEST is off.
    if (getLogger().isLoggable(WsLevel.FINEST)) {
      getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid);
    }

  }

  /**
   * Builds the event sequence index as two fixed-width counters joined by ':'. fn:substring(zeros,
   * len) keeps 21 - len of the 20 zeros, so every counter of up to 21 digits comes out exactly 21
   * characters wide. For example, progress counter 42 gives 19 zeros + "42", and local counter 7
   * gives 20 zeros + "7". Because the width is fixed, comparing these strings as text orders them
   * the same way as the counters' numbers. A counter longer than 21 digits gets no zeros, which
   * breaks that width.
   */
  private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleENTRY_11() 
      throws EventParsingException
  {
  
    final String METHOD = "getSequenceID_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleENTRY_11";
    
    // zero-padded progress counter, ':', zero-padded local counter
    Object eventSeqNum = XPathFunctionsAndOperators.fnConcat(
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class),
        new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)});
    // Null from the concatenation is passed on as a null index rather than the text "null".
    String eventSeqStr = eventSeqNum == null ? null : eventSeqNum.toString();
    // Needs the same map entry as the hierarchy instance id, or this throws a
    // NullPointerException.
    rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(eventSeqStr);
    if (getLogger().isLoggable(WsLevel.FINEST)) {
      getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSeqStr);
    }
  
  }

  /**
   * Same derivation as the Diagnose_Trouble ENTRY variant. The root instance id is taken from
   * ECSParentID and cut with substring(1, 256).
   */
  private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleEXIT_12() 
      throws EventParsingException
  {
    
    final String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleEXIT_12";
    
    Object parentID = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
    // A null parent id stays null.
    String hiid = parentID == null ? null : (new XsString(parentID.toString()).substring(1, 256)).toString();
    rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(hiid);
    if (getLogger().isLoggable(WsLevel.FINEST)) {
      getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid);
    }

  }

  /**
   * Same fixed-width layout as the ENTRY variant: 21-character progress counter, ':', then the
   * 21-character local counter. Each counter's path is read twice, once for its length and once
   * for its value, so both copies must be changed together.
   */
  private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleEXIT_12() 
      throws EventParsingException
  {
  
    final String METHOD = "getSequenceID_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleEXIT_12";
    
    // zero-padded progress counter, ':', zero-padded local counter
    Object eventSeqNum = XPathFunctionsAndOperators.fnConcat(
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class),
        new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)});
    // A null result is stored as a null index.
    String eventSeqStr = eventSeqNum == null ? null : eventSeqNum.toString();
    rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(eventSeqStr);
    if (getLogger().isLoggable(WsLevel.FINEST)) {
      getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSeqStr);
    }
  
  }

  /**
   * Same ECSParentID derivation as the other root-instance methods.
   */
  private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Fix_TroubleENTRY_13() 
      throws EventParsingException
  {
    
    final String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Fix_TroubleENTRY_13";
    
    Object parentID = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
    // A null parent id stays null.
    String hiid = parentID == null ? null : (new XsString(parentID.toString()).substring(1, 256)).toString();
    rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(hiid);
    if (getLogger().isLoggable(WsLevel.FINEST)) {
      getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid);
    }

  }

  /**
   * Same fixed-width sequence layout. For example, counters 3 and 15 give 20 zeros + "3", then
   * ':', then 19 zeros + "15".
   */
  private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Fix_TroubleENTRY_13() 
      throws EventParsingException
  {
  
    final String METHOD = "getSequenceID_MC_IncidentProblemManagementProcess_IE_Fix_TroubleENTRY_13";
    
    // zero-padded progress counter, ':', zero-padded local counter
    Object eventSeqNum = XPathFunctionsAndOperators.fnConcat(
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class),
        new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)});
    // A null result is stored as a null index.
    String eventSeqStr = eventSeqNum == null ? null : eventSeqNum.toString();
    rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(eventSeqStr);
    if (getLogger().isLoggable(WsLevel.FINEST)) {
      getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSeqStr);
    }
  
  }

  /**
   * Same ECSParentID derivation as the other root-instance methods.
   */
  private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Fix_TroubleEXIT_14() 
      throws EventParsingException
  {
    
    final String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Fix_TroubleEXIT_14";
    
    Object parentID = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
    // A null parent id stays null.
    String hiid = parentID == null ? null : (new XsString(parentID.toString()).substring(1, 256)).toString();
    rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(hiid);
    if (getLogger().isLoggable(WsLevel.FINEST)) {
      getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid);
    }

  }

  /**
   * Same fixed-width sequence layout, with 21 characters for each counter around the ':'.
   */
  private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Fix_TroubleEXIT_14() 
      throws EventParsingException
  {
  
    final String METHOD = "getSequenceID_MC_IncidentProblemManagementProcess_IE_Fix_TroubleEXIT_14";
    
    // zero-padded progress counter, ':', zero-padded local counter
    Object eventSeqNum = XPathFunctionsAndOperators.fnConcat(
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class),
        new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)});
    // A null result is stored as a null index.
    String eventSeqStr = eventSeqNum == null ? null : eventSeqNum.toString();
    rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(eventSeqStr);
    if (getLogger().isLoggable(WsLevel.FINEST)) {
      getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSeqStr);
    }
  
  }

}
