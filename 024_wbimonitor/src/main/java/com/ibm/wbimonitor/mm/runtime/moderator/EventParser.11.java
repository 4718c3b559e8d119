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
 * Fills the hierarchy data of the INCIDENTPROBLEMMANAGEMENTPROCESS root for the Detect_Trouble and
 * Enrich_Trouble entry and exit events. For each event, one method sets the event sequence index
 * and the other sets the hierarchy instance ID. The ENTRY and EXIT variants have identical bodies,
 * so any change to a path or to the key format has to be repeated in every one of them.
 */
public class EventParser implements com.ibm.wbimonitor.server.base.EventParser {

    /**
     * Starts empty and is only read here. Every lookup uses the key
     * INCIDENTPROBLEMMANAGEMENTPROCESS, and each setter overwrites its field, so whichever method
     * runs last for an event decides the stored value.
     */
    private final Map<String,HierarchyEventData> rootMcDefsToHierarchyEventData = new HashMap<String,HierarchyEventData>();

    /**
     * Builds the sequence key from bpc:eventProgressCounter and bpc:eventLocalCounter. Each
     * counter is read twice, once for its digit count and once for its value. Both reads must use
     * the same path, or the padding no longer matches the number. The padding is the substring of
     * the 20 zeros starting at the position equal to the digit count. A progress counter of 42
     * therefore becomes 19 zeros then 42, and a local counter of 7 becomes 20 zeros then 7, joined
     * as progress, colon, local. Any counter of up to 20 digits ends up 21 characters wide, so
     * comparing keys as strings follows the numeric order of the counters. A counter of more than
     * 20 digits gets no zeros and is wider than the rest.
     */
    private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Detect_TroubleENTRY_7()
        throws EventParsingException
    {
        // Passed to logp as the source method name, so it has to match the name of the enclosing
        // method.
        final String METHOD_NAME = "getSequenceID_MC_IncidentProblemManagementProcess_IE_Detect_TroubleENTRY_7";

        Object result = null;
        String resultString = null;
        
    	    // zero-padded progress counter, ":", zero-padded local counter
    	    result = XPathFunctionsAndOperators.fnConcat(
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(
                    	XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
                    		XPathFunctionsAndOperators.fnStringLength(
                    			XPathFunctionsAndOperators.xsStringAtomic(
                    				(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
            						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
            						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))),
                    		XsAnyAtomicType.class),
                (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
            						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
            						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class),
    	        new XsAnyAtomicType[] {
    	            (XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), 
                    (XsAnyAtomicType)InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring(
                    		new XsString("00000000000000000000"),
                    		XPathFunctionsAndOperators.fnStringLength(
                    			XPathFunctionsAndOperators.xsStringAtomic(
                    				(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
                             						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                             						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), 
                    		XsAnyAtomicType.class),
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
             						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
             						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)
                	});
    	
        // A null result stays null rather than becoming the text "null"; any other value is stored
        // in its string form.
        resultString = result == null ? null : result + "";

        // The entry must already be present. HashMap.get returns null for an absent key, and the
        // setter call then throws NullPointerException, which the throws clause does not cover.
        this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(resultString);

        // The check keeps the message concatenation from running when FINEST logging is off.
        if ( EventParser.getLogger().isLoggable( WsLevel.FINEST ) )
        {
            EventParser.getLogger().logp( WsLevel.FINEST, EventParser.getLoggerName(),
                    METHOD_NAME, "eventSequenceIndex=" + resultString );
        }
    }

    /**
     * Takes wbi:ECSParentID from the event header as the hierarchy instance ID of the root entry.
     */
    private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Detect_TroubleENTRY_7()
        throws EventParsingException
    {
        final String METHOD_NAME = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Detect_TroubleENTRY_7";

        Object result = null;
        String resultString = null;
        
    	    result = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf(
        					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
        					"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
    	
    	// Only a non-null value goes through XsString.substring(1,256) before storing; a null
    	// lookup result stays null and skips the trim.
    	resultString = result == null ? null : new XsString(String.valueOf(result)).substring(1,256).toString();

        this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(resultString);

        if ( EventParser.getLogger().isLoggable( WsLevel.FINEST ) )
        {
            EventParser.getLogger().logp( WsLevel.FINEST, EventParser.getLoggerName(),
                    METHOD_NAME, "hierarchyInstanceID=" + resultString );
        }
    }

    /**
     * Same key format as the Detect_Trouble ENTRY method; the counters and padding have to stay in
     * step with it.
     */
    private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Detect_TroubleEXIT_8()
        throws EventParsingException
    {
        final String METHOD_NAME = "getSequenceID_MC_IncidentProblemManagementProcess_IE_Detect_TroubleEXIT_8";

        Object result = null;
        String resultString = null;
        
    	    // zero-padded progress counter, ":", zero-padded local counter
    	    result = XPathFunctionsAndOperators.fnConcat(
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(
                    	XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
                    		XPathFunctionsAndOperators.fnStringLength(
                    			XPathFunctionsAndOperators.xsStringAtomic(
                    				(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
            						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
            						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))),
                    		XsAnyAtomicType.class),
                (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
            						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
            						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class),
    	        new XsAnyAtomicType[] {
    	            (XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), 
                    (XsAnyAtomicType)InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring(
                    		new XsString("00000000000000000000"),
                    		XPathFunctionsAndOperators.fnStringLength(
                    			XPathFunctionsAndOperators.xsStringAtomic(
                    				(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
                             						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                             						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), 
                    		XsAnyAtomicType.class),
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
             						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
             						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)
                	});
    	
        resultString = result == null ? null : result + "";

        // Replaces whatever sequence index an earlier method stored on the same entry.
        this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(resultString);

        if ( EventParser.getLogger().isLoggable( WsLevel.FINEST ) )
        {
            EventParser.getLogger().logp( WsLevel.FINEST, EventParser.getLoggerName(),
                    METHOD_NAME, "eventSequenceIndex=" + resultString );
        }
    }

    /**
     * Same parent ID path and trim as the Detect_Trouble ENTRY method.
     */
    private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Detect_TroubleEXIT_8()
        throws EventParsingException
    {
        final String METHOD_NAME = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Detect_TroubleEXIT_8";

        Object result = null;
        String resultString = null;
        
    	    result = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf(
        					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
        					"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
    	
    	resultString = result == null ? null : new XsString(String.valueOf(result)).substring(1,256).toString();

        this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(resultString);

        if ( EventParser.getLogger().isLoggable( WsLevel.FINEST ) )
        {
            EventParser.getLogger().logp( WsLevel.FINEST, EventParser.getLoggerName(),
                    METHOD_NAME, "hierarchyInstanceID=" + resultString );
        }
    }

    /**
     * Same key format as the Detect_Trouble methods, so keys from all four events sort together.
     */
    private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleENTRY_9()
        throws EventParsingException
    {
        final String METHOD_NAME = "getSequenceID_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleENTRY_9";

        Object result = null;
        String resultString = null;
        
    	    // zero-padded progress counter, ":", zero-padded local counter
    	    result = XPathFunctionsAndOperators.fnConcat(
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(
                    	XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
                    		XPathFunctionsAndOperators.fnStringLength(
                    			XPathFunctionsAndOperators.xsStringAtomic(
                    				(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
            						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
            						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))),
                    		XsAnyAtomicType.class),
                (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
            						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
            						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class),
    	        new XsAnyAtomicType[] {
    	            (XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), 
                    (XsAnyAtomicType)InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring(
                    		new XsString("00000000000000000000"),
                    		XPathFunctionsAndOperators.fnStringLength(
                    			XPathFunctionsAndOperators.xsStringAtomic(
                    				(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
                             						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                             						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), 
                    		XsAnyAtomicType.class),
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
             						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
             						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)
                	});
    	
        resultString = result == null ? null : result + "";

        this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(resultString);

        if ( EventParser.getLogger().isLoggable( WsLevel.FINEST ) )
        {
            EventParser.getLogger().logp( WsLevel.FINEST, EventParser.getLoggerName(),
                    METHOD_NAME, "eventSequenceIndex=" + resultString );
        }
    }

    /**
     * Same parent ID path and trim as the Detect_Trouble methods.
     */
    private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleENTRY_9()
        throws EventParsingException
    {
        final String METHOD_NAME = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleENTRY_9";

        Object result = null;
        String resultString = null;
        
    	    result = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf(
        					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
        					"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
    	
    	resultString = result == null ? null : new XsString(String.valueOf(result)).substring(1,256).toString();

        this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(resultString);

        if ( EventParser.getLogger().isLoggable( WsLevel.FINEST ) )
        {
            EventParser.getLogger().logp( WsLevel.FINEST, EventParser.getLoggerName(),
                    METHOD_NAME, "hierarchyInstanceID=" + resultString );
        }
    }

    /**
     * Same key format as the other three sequence methods.
     */
    private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleEXIT_10()
        throws EventParsingException
    {
        final String METHOD_NAME = "getSequenceID_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleEXIT_10";

        Object result = null;
        String resultString = null;
        
    	    // zero-padded progress counter, ":", zero-padded local counter
    	    result = XPathFunctionsAndOperators.fnConcat(
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(
                    	XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
                    		XPathFunctionsAndOperators.fnStringLength(
                    			XPathFunctionsAndOperators.xsStringAtomic(
                    				(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
            						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
            						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))),
                    		XsAnyAtomicType.class),
                (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
            						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
            						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class),
    	        new XsAnyAtomicType[] {
    	            (XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), 
                    (XsAnyAtomicType)InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring(
                    		new XsString("00000000000000000000"),
                    		XPathFunctionsAndOperators.fnStringLength(
                    			XPathFunctionsAndOperators.xsStringAtomic(
                    				(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
                             						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                             						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), 
                    		XsAnyAtomicType.class),
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
             						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
             						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)
                	});
    	
        resultString = result == null ? null : result + "";

        this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(resultString);

        if ( EventParser.getLogger().isLoggable( WsLevel.FINEST ) )
        {
            EventParser.getLogger().logp( WsLevel.FINEST, EventParser.getLoggerName(),
                    METHOD_NAME, "eventSequenceIndex=" + resultString );
        }
    }

    /**
     * Same parent ID path and trim as the other three instance ID methods.
     */
    private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleEXIT_10()
        throws EventParsingException
    {
        final String METHOD_NAME = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleEXIT_10";

        Object result = null;
        String resultString = null;
        
    	    result = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf(
        					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
        					"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
    	
    	resultString = result == null ? null : new XsString(String.valueOf(result)).substring(1,256).toString();

        this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(resultString);

        if ( EventParser.getLogger().isLoggable( WsLevel.FINEST ) )
        {
            EventParser.getLogger().logp( WsLevel.FINEST, EventParser.getLoggerName(),
                    METHOD_NAME, "hierarchyInstanceID=" + resultString );
        }
    }
}
