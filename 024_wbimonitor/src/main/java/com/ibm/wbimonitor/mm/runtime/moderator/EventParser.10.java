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
 * For each event type of IncidentProblemManagementProcess there is a pair of handlers: one stores
 * the event sequence index, the other the hierarchy instance ID, both in the HierarchyEventData of
 * the same root entry. Every handler passes the same model identifier string to getScalarValueOf.
 */
public class EventParser implements com.ibm.wbimonitor.server.base.EventParser {
	/**
	 * Hierarchy event data, keyed by the uppercase name of the root monitoring context definition.
	 */
	private final Map<String, HierarchyEventData> rootMcDefsToHierarchyEventData = new HashMap<String, HierarchyEventData>();

	/**
	 * Determines the event sequence ID for IncidentProblemManagementProcess: IncidentProblemManagementProcessTERMINATED_3
	 * (zero-padded progress and local counters joined by ':') and stores it in the hierarchy event data.
	 * 
	 * @throws EventParsingException if a value cannot be read from the event
	 */
	private void getSequenceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessTERMINATED_3() throws EventParsingException {
		// The index is the progress counter and the local counter, each left-padded with zeros,
		// joined by ':'. The padding comes from fnSubstring of twenty zeros starting at the
		// counter's string length. Because XPath substring is 1-based, that leaves 21 minus length
		// zeros, so every counter of up to 21 digits comes out 21 characters wide. Example:
		// progress 123 and local 7 give 18 zeros plus "123", then ':', then 20 zeros plus "7",
		// which is "000000000000000000123:000000000000000000007". With equal widths, sorting
		// indexes as strings orders them by progress counter, then by local counter. A counter
		// longer than 21 digits gets no padding and breaks that width. Each counter is read from
		// the event twice, once for its length and once for its value. If an XPath changes, both
		// reads must change together.
		final String METHOD = "getSequenceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessTERMINATED_3";
		// This method pulls the sequence index out of the event and caches it in the event parser object.
		Object o = XPathFunctionsAndOperators.fnConcat( 
				( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring( new XsString( "00000000000000000000" ), //$NON-NLS-1$
				XPathFunctionsAndOperators.
						 fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( ( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators
						.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()" , //$NON-NLS-1$
						"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , //$NON-NLS-1$
						XsAnyAtomicType.class ) ) ) ) ,
						XsAnyAtomicType.class ) ,
				( XsAnyAtomicType ) InternalMarshall.instance
				.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()" , //$NON-NLS-1$
				"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , XsAnyAtomicType.class ) , //$NON-NLS-1$
				new XsAnyAtomicType[] {
				( XsAnyAtomicType ) InternalMarshall.instance.marshall( new XsString( ":" ) , //$NON-NLS-1$
				XsAnyAtomicType.class ) ,
				( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring( new XsString( "00000000000000000000" ), //$NON-NLS-1$
				XPathFunctionsAndOperators.
						 fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( ( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators
						.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()" , //$NON-NLS-1$
						"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , //$NON-NLS-1$
						XsAnyAtomicType.class ) ) ) ) ,
						XsAnyAtomicType.class ) ,
				( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()" , //$NON-NLS-1$
				"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , XsAnyAtomicType.class ) } ) ; //$NON-NLS-1$
		// The null check stores null rather than the text "null" that StringBuilder.append writes
		// for a null object.
		String ret = o == null ? null : new StringBuilder(  ).append(o).toString();
		// Map.get returns null when the key has no entry, so the entry for
		// "INCIDENTPROBLEMMANAGEMENTPROCESS" must be in the map before this method runs, or a
		// NullPointerException is thrown. The key is the uppercase root monitoring context name,
		// as the map's keying rule requires.
		rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(ret); //$NON-NLS-1$
		// The level check skips building the log message when FINEST logging is off.
		if ( getLogger().isLoggable( WsLevel.FINEST ) )
			 getLogger().logp( WsLevel.FINEST , getLoggerName(),
					METHOD ,
 new StringBuilder( "eventSequenceIndex=" ).append( ret ).toString() ) ; //$NON-NLS-1$
	}

	/**
	 * Determines the hierarchy instance ID for IncidentProblemManagementProcess: IncidentProblemManagementProcessTERMINATED_3
	 * and stores it in the hierarchy event data.
	 * 
	 * @throws EventParsingException if a value cannot be read from the event
	 */
	private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessTERMINATED_3() throws EventParsingException {
		// Unlike the ENTRY_4, EXIT_5 and WI_CREATED_6 handlers, which read wbi:ECSParentID, this
		// one reads wbi:ECSCurrentID. Keep that difference when editing the XPath.
		final String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessTERMINATED_3";
		// This method pulls the Hierarchy instance ID out of the event and caches it in the event parser object.
		Object o = XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()" //$NON-NLS-1$
								, "IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class //$NON-NLS-1$
		) ) ;
		// A null value stays null. Any other value is cut with XsString.substring(1, 256), which
		// bounds the length of the stored hierarchy instance ID.
		String s ;
		if ( o == null )
			 s = null ;
		else
			 s = new XsString( String.valueOf( o ) ).substring( 1 , 256 ).toString() ;
		// This needs the same map entry as the sequence index handler, and it overwrites any
		// hierarchy instance ID already set on it.
		rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(s); //$NON-NLS-1$
		if ( getLogger().isLoggable( WsLevel.FINEST ) )
			 getLogger().logp( WsLevel.FINEST, getLoggerName(),
					METHOD,
 new StringBuilder( "hierarchyInstanceID=" ).append( s ).toString() ) ; //$NON-NLS-1$
	}

	/**
	 * Determines the event sequence ID for IncidentProblemManagementProcess: Incident_And_Problem_ManagementENTRY_4
	 * (zero-padded progress and local counters joined by ':') and stores it in the hierarchy event data.
	 * 
	 * @throws EventParsingException if a value cannot be read from the event
	 */
	private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementENTRY_4() throws EventParsingException {
		// This is the same derivation as the TERMINATED_3 sequence index: both counters padded to
		// 21 characters and joined by ':'. The worked example is given there.
		final String METHOD = "getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementENTRY_4";
		// This method pulls the sequence index out of the event and caches it in the event parser object.
		Object o = XPathFunctionsAndOperators.fnConcat(  
				(XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring( new XsString( "00000000000000000000" ), //$NON-NLS-1$
				XPathFunctionsAndOperators.
						 fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( ( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators
						.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()" , //$NON-NLS-1$
						"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , //$NON-NLS-1$
						XsAnyAtomicType.class ) ) ) ) ,
						XsAnyAtomicType.class ) ,
				( XsAnyAtomicType ) InternalMarshall.instance
				.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()" , //$NON-NLS-1$
				"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , XsAnyAtomicType.class ) , //$NON-NLS-1$
				new XsAnyAtomicType[] {
				(XsAnyAtomicType) InternalMarshall.instance.marshall( new XsString( ":" ) , //$NON-NLS-1$
				XsAnyAtomicType.class ) ,
				( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring( new XsString( "00000000000000000000" ), //$NON-NLS-1$
				XPathFunctionsAndOperators.
						 fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( ( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators
						.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()" , //$NON-NLS-1$
						"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , //$NON-NLS-1$
						XsAnyAtomicType.class ) ) ) ) ,
						XsAnyAtomicType.class ) ,
				( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()" , //$NON-NLS-1$
				"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , XsAnyAtomicType.class ) } ) ; //$NON-NLS-1$
		// A null result is stored as null, not as the text "null".
		String ret = o == null ? null : new StringBuilder(  ).append(o).toString();
		// The "INCIDENTPROBLEMMANAGEMENTPROCESS" entry must already be in the map, or this throws
		// a NullPointerException.
		rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(ret); //$NON-NLS-1$
		if ( getLogger().isLoggable( WsLevel.FINEST ) )
			 getLogger().logp( WsLevel.FINEST , getLoggerName(),
					METHOD ,
 new StringBuilder( "eventSequenceIndex=" ).append( ret ).toString() ) ; //$NON-NLS-1$
	}

	/**
	 * Determines the hierarchy instance ID for IncidentProblemManagementProcess: Incident_And_Problem_ManagementENTRY_4
	 * and stores it in the hierarchy event data.
	 * 
	 * @throws EventParsingException if a value cannot be read from the event
	 */
	private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementENTRY_4() throws EventParsingException {
		// This reads wbi:ECSParentID, whereas the TERMINATED_3 handler reads wbi:ECSCurrentID.
		final String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementENTRY_4";
		// This method pulls the Hierarchy instance ID out of the event and caches it in the event parser object.
		Object o = XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()" //$NON-NLS-1$
								, "IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class //$NON-NLS-1$
		) ) ;
		// Null passes through unchanged. Other values are bounded by substring(1, 256).
		String s ;
		if ( o == null )
			 s = null ;
		else
			 s = new XsString( String.valueOf( o ) ).substring( 1 , 256 ).toString() ;
		// This requires the same map entry and overwrites its hierarchy instance ID.
		rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(s); //$NON-NLS-1$
		if ( getLogger().isLoggable( WsLevel.FINEST ) )
			 getLogger().logp( WsLevel.FINEST, getLoggerName(),
					METHOD,
 new StringBuilder( "hierarchyInstanceID=" ).append( s ).toString() ) ; //$NON-NLS-1$
	}

	/**
	 * Determines the event sequence ID for IncidentProblemManagementProcess: Incident_And_Problem_ManagementEXIT_5
	 * (zero-padded progress and local counters joined by ':') and stores it in the hierarchy event data.
	 * 
	 * @throws EventParsingException if a value cannot be read from the event
	 */
	private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementEXIT_5() throws EventParsingException {
		// This is the same padded, ':'-joined counter format as the TERMINATED_3 sequence index.
		final String METHOD = "getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementEXIT_5";
		// This method pulls the sequence index out of the event and caches it in the event parser object.
		Object o = XPathFunctionsAndOperators.fnConcat(  
				(XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring( new XsString( "00000000000000000000" ), //$NON-NLS-1$
				XPathFunctionsAndOperators.
						 fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( ( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators
						.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()" , //$NON-NLS-1$
						"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , //$NON-NLS-1$
						XsAnyAtomicType.class ) ) ) ) ,
						XsAnyAtomicType.class ) ,
				( XsAnyAtomicType ) InternalMarshall.instance
				.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()" , //$NON-NLS-1$
				"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , XsAnyAtomicType.class ) , //$NON-NLS-1$
				new XsAnyAtomicType[] {
				(XsAnyAtomicType) InternalMarshall.instance.marshall( new XsString( ":" ) , //$NON-NLS-1$
				XsAnyAtomicType.class ) ,
				( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring( new XsString( "00000000000000000000" ), //$NON-NLS-1$
				XPathFunctionsAndOperators.
						 fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( ( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators
						.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()" , //$NON-NLS-1$
						"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , //$NON-NLS-1$
						XsAnyAtomicType.class ) ) ) ) ,
						XsAnyAtomicType.class ) ,
				( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()" , //$NON-NLS-1$
				"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , XsAnyAtomicType.class ) } ) ; //$NON-NLS-1$
		// A null result is stored as null, not as the text "null".
		String ret = o == null ? null : new StringBuilder(  ).append(o).toString();
		rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(ret); //$NON-NLS-1$
		if ( getLogger().isLoggable( WsLevel.FINEST ) )
			 getLogger().logp( WsLevel.FINEST , getLoggerName(),
					METHOD ,
 new StringBuilder( "eventSequenceIndex=" ).append( ret ).toString() ) ; //$NON-NLS-1$
	}

	/**
	 * Determines the hierarchy instance ID for IncidentProblemManagementProcess: Incident_And_Problem_ManagementEXIT_5
	 * and stores it in the hierarchy event data.
	 * 
	 * @throws EventParsingException if a value cannot be read from the event
	 */
	private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementEXIT_5() throws EventParsingException {
		// This reads wbi:ECSParentID, like ENTRY_4 and unlike TERMINATED_3.
		final String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementEXIT_5";
		// This method pulls the Hierarchy instance ID out of the event and caches it in the event parser object.
		Object o = XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()" //$NON-NLS-1$
								, "IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class //$NON-NLS-1$
		) ) ;
		// Null passes through unchanged. Other values are bounded by substring(1, 256).
		String s ;
		if ( o == null )
			 s = null ;
		else
			 s = new XsString( String.valueOf( o ) ).substring( 1 , 256 ).toString() ;
		// This requires the "INCIDENTPROBLEMMANAGEMENTPROCESS" entry to be present.
		rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(s); //$NON-NLS-1$
		if ( getLogger().isLoggable( WsLevel.FINEST ) )
			 getLogger().logp( WsLevel.FINEST, getLoggerName(),
					METHOD,
 new StringBuilder( "hierarchyInstanceID=" ).append( s ).toString() ) ; //$NON-NLS-1$
	}

	/**
	 * Determines the event sequence ID for IncidentProblemManagementProcess: Incident_And_Problem_ManagementWI_CREATED_6
	 * (zero-padded progress and local counters joined by ':') and stores it in the hierarchy event data.
	 * 
	 * @throws EventParsingException if a value cannot be read from the event
	 */
	private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementWI_CREATED_6() throws EventParsingException {
		// This is the same padded, ':'-joined counter format as the TERMINATED_3 sequence index.
		final String METHOD = "getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementWI_CREATED_6";
		// This method pulls the sequence index out of the event and caches it in the event parser object.
		Object o = XPathFunctionsAndOperators.fnConcat(  
				(XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring( new XsString( "00000000000000000000" ), //$NON-NLS-1$
				XPathFunctionsAndOperators.
						 fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( ( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators
						.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()" , //$NON-NLS-1$
						"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , //$NON-NLS-1$
						XsAnyAtomicType.class ) ) ) ) ,
						XsAnyAtomicType.class ) ,
				( XsAnyAtomicType ) InternalMarshall.instance
				.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()" , //$NON-NLS-1$
				"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , XsAnyAtomicType.class ) , //$NON-NLS-1$
				new XsAnyAtomicType[] {
				(XsAnyAtomicType) InternalMarshall.instance.marshall( new XsString( ":" ) , //$NON-NLS-1$
				XsAnyAtomicType.class ) ,
				( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring( new XsString( "00000000000000000000" ), //$NON-NLS-1$
				XPathFunctionsAndOperators.
						 fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( ( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators
						.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()" , //$NON-NLS-1$
						"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , //$NON-NLS-1$
						XsAnyAtomicType.class ) ) ) ) ,
						XsAnyAtomicType.class ) ,
				( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()" , //$NON-NLS-1$
				"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , XsAnyAtomicType.class ) } ) ; //$NON-NLS-1$
		// A null result is stored as null, not as the text "null".
		String ret = o == null ? null : new StringBuilder(  ).append(o).toString();
		rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(ret); //$NON-NLS-1$
		if ( getLogger().isLoggable( WsLevel.FINEST ) )
			 getLogger().logp( WsLevel.FINEST , getLoggerName(),
					METHOD ,
 new StringBuilder( "eventSequenceIndex=" ).append( ret ).toString() ) ; //$NON-NLS-1$
	}

	/**
	 * Determines the hierarchy instance ID for IncidentProblemManagementProcess: Incident_And_Problem_ManagementWI_CREATED_6
	 * and stores it in the hierarchy event data.
	 * 
	 * @throws EventParsingException if a value cannot be read from the event
	 */
	private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementWI_CREATED_6() throws EventParsingException {
		// This reads wbi:ECSParentID, like ENTRY_4 and EXIT_5 and unlike TERMINATED_3.
		final String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementWI_CREATED_6";
		// This method pulls the Hierarchy instance ID out of the event and caches it in the event parser object.
		Object o = XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()" //$NON-NLS-1$
								, "IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class //$NON-NLS-1$
		) ) ;
		// Null passes through unchanged. Other values are bounded by substring(1, 256).
		String s ;
		if ( o == null )
			 s = null ;
		else
			 s = new XsString( String.valueOf( o ) ).substring( 1 , 256 ).toString() ;
		// This requires the "INCIDENTPROBLEMMANAGEMENTPROCESS" entry to be present.
		rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(s); //$NON-NLS-1$
		if ( getLogger().isLoggable( WsLevel.FINEST ) )
			 getLogger().logp( WsLevel.FINEST, getLoggerName(),
					METHOD,
 new StringBuilder( "hierarchyInstanceID=" ).append( s ).toString() ) ; //$NON-NLS-1$
	}

}
