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
 * Reads scalar values from Common Base Event XML through XPath paths. It stores a sequence index
 * and a hierarchy instance ID on the HierarchyEventData for the root entry. Each ENTRY/EXIT pair
 * has its own methods, but all of them read the same paths and write the same entry.
 */
public class EventParser implements com.ibm.wbimonitor.server.base.EventParser {
	/**
	 * The methods shown read only the entry keyed "INCIDENTPROBLEMMANAGEMENTPROCESS". Whatever
	 * fills this map must add that entry before any of them run.
	 */
	private final Map<String, HierarchyEventData> rootMcDefsToHierarchyEventData = new HashMap<String, HierarchyEventData>();

    /**
     * Builds the event sequence index as padded progress counter, then ":", then padded local
     * counter. The result is written onto the root HierarchyEventData. A later event of the same
     * kind overwrites the value, because every call targets the same entry.
     */
    private void getSequenceID_MC_IncidentProblemManagementProcess_IE_VerifyTroubleENTRY_15() throws EventParsingException 
    {  	
        // METHOD is passed to logp as the source method name, so it has to match the enclosing
        // method for the trace output to be accurate.
        final String METHOD = "getSequenceID_MC_IncidentProblemManagementProcess_IE_VerifyTroubleENTRY_15"; 
        String ret = null;
        {
        	// Each counter is zero-padded on the left. The padding is cut from a fixed run of
        	// zeros, starting at an offset equal to the counter's digit count, so it loses one
        	// zero for every extra digit. Every counter therefore comes out the same width, and
        	// the keys compare correctly as plain strings. For example, progress counter 9 gets
        	// one more padding zero than 10, so "…09" sorts before "…10". Each counter path is
        	// read twice, once to measure its length and once for its value. Both reads must use
        	// the same path, or the padding and the digits will disagree.
        	Object sequenceValue = XPathFunctionsAndOperators.fnConcat(
        		(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class))), XsAnyAtomicType.class)), 
        		(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class), 
        		new XsAnyAtomicType[] {
        			(XsAnyAtomicType) InternalMarshall.instance.marshall( new XsString(":"), XsAnyAtomicType.class),
        			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class))), XsAnyAtomicType.class)), 
        			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)
        			}
        		);
        	// The value is stored as a String through its toString form. A null from the
        	// concatenation stays null instead of becoming the text "null".
        	ret = (sequenceValue == null) ? null : "" + sequenceValue;
        }

        // The map must already hold an entry under this key. Otherwise get returns null and this
        // call throws NullPointerException.
        rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(ret);
        // The isLoggable guard skips the string concatenation when FINEST logging is off.
        if ( getLogger().isLoggable(WsLevel.FINEST) ) {
          getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret );
        }
    }
  	
    /**
     * Reads ECSParentID from the event header and stores it, after the substring step, as the
     * hierarchy instance ID on the root HierarchyEventData.
     */
    private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_VerifyTroubleENTRY_15() throws EventParsingException 
    {  	
        final String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_VerifyTroubleENTRY_15"; 
        String hiid = null;
        Object parentId = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        // When ECSParentID is absent, the hierarchy instance ID is stored as null rather than
        // raising an error.
        if (parentId == null)
        	hiid = null;
        else
        	hiid = new XsString(String.valueOf(parentId)).substring(1,256).toString();
        rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(hiid);
        if ( getLogger().isLoggable(WsLevel.FINEST) ) {
          getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid );
        }
    }
  	
    private void getSequenceID_MC_IncidentProblemManagementProcess_IE_VerifyTroubleEXIT_16() throws EventParsingException 
    {  	
        final String METHOD = "getSequenceID_MC_IncidentProblemManagementProcess_IE_VerifyTroubleEXIT_16"; 
        String ret = null;
        {
        	// Same padded "progress:local" key as the VerifyTrouble ENTRY method. The shared paths
        	// mean every event kind produces keys in one ordering.
        	Object sequenceValue = XPathFunctionsAndOperators.fnConcat(
        		(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class))), XsAnyAtomicType.class)), 
        		(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class), 
        		new XsAnyAtomicType[] {
        			(XsAnyAtomicType) InternalMarshall.instance.marshall( new XsString(":"), XsAnyAtomicType.class),
        			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class))), XsAnyAtomicType.class)), 
        			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)
        			}
        		);
        	ret = (sequenceValue == null) ? null : "" + sequenceValue;
        }

        rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(ret);
        if ( getLogger().isLoggable(WsLevel.FINEST) ) {
          getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret );
        }
    }
  	
    /**
     * Same parent-ID handling as the ENTRY variant, including the null case and the substring
     * step.
     */
    private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_VerifyTroubleEXIT_16() throws EventParsingException 
    {  	
        final String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_VerifyTroubleEXIT_16"; 
        String hiid = null;
        Object parentId = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        if (parentId == null)
        	hiid = null;
        else
        	hiid = new XsString(String.valueOf(parentId)).substring(1,256).toString();
        rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(hiid);
        if ( getLogger().isLoggable(WsLevel.FINEST) ) {
          getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid );
        }
    }
  	
    private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Close_TroubleENTRY_17() throws EventParsingException 
    {  	
        final String METHOD = "getSequenceID_MC_IncidentProblemManagementProcess_IE_Close_TroubleENTRY_17"; 
        String ret = null;
        {
        	// Same padded key construction as the other sequence methods. Keep all of them
        	// identical so that keys from different event kinds stay comparable.
        	Object sequenceValue = XPathFunctionsAndOperators.fnConcat(
        		(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class))), XsAnyAtomicType.class)), 
        		(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class), 
        		new XsAnyAtomicType[] {
        			(XsAnyAtomicType) InternalMarshall.instance.marshall( new XsString(":"), XsAnyAtomicType.class),
        			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class))), XsAnyAtomicType.class)), 
        			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)
        			}
        		);
        	ret = (sequenceValue == null) ? null : "" + sequenceValue;
        }

        rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(ret);
        if ( getLogger().isLoggable(WsLevel.FINEST) ) {
          getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret );
        }
    }
  	
    /**
     * Same parent-ID handling as the other root-instance methods.
     */
    private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Close_TroubleENTRY_17() throws EventParsingException 
    {  	
        final String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Close_TroubleENTRY_17"; 
        String hiid = null;
        Object parentId = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        if (parentId == null)
        	hiid = null;
        else
        	hiid = new XsString(String.valueOf(parentId)).substring(1,256).toString();
        rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(hiid);
        if ( getLogger().isLoggable(WsLevel.FINEST) ) {
          getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid );
        }
    }
  	
    private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Close_TroubleEXIT_18() throws EventParsingException 
    {  	
        final String METHOD = "getSequenceID_MC_IncidentProblemManagementProcess_IE_Close_TroubleEXIT_18"; 
        String ret = null;
        {
        	// Same padded key construction. A change to the padding or the separator must be made
        	// in every copy.
        	Object sequenceValue = XPathFunctionsAndOperators.fnConcat(
        		(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class))), XsAnyAtomicType.class)), 
        		(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class), 
        		new XsAnyAtomicType[] {
        			(XsAnyAtomicType) InternalMarshall.instance.marshall( new XsString(":"), XsAnyAtomicType.class),
        			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class))), XsAnyAtomicType.class)), 
        			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)
        			}
        		);
        	ret = (sequenceValue == null) ? null : "" + sequenceValue;
        }

        rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(ret);
        if ( getLogger().isLoggable(WsLevel.FINEST) ) {
          getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret );
        }
    }
  	
    /**
     * Same parent-ID handling. It writes into the same root entry as the other event kinds, so the
     * last event parsed sets the value.
     */
    private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Close_TroubleEXIT_18() throws EventParsingException 
    {  	
        final String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Close_TroubleEXIT_18"; 
        String hiid = null;
        Object parentId = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        if (parentId == null)
        	hiid = null;
        else
        	hiid = new XsString(String.valueOf(parentId)).substring(1,256).toString();
        rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(hiid);
        if ( getLogger().isLoggable(WsLevel.FINEST) ) {
          getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid );
        }
    }
  	

}
