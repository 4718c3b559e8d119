/*
 * Decides whether an incoming event belongs to this monitor model by running it through an ordered
 * chain of filters, and builds an EventInfoHolder describing the result. locateValues starts with
 * a holder marked as not for the model and calls each filter in turn until one marks it as for the
 * model. Each filter reads values from the event by path and compares them with constants; on a
 * match it stores the global instance ID, extracts the root instance and sequence IDs, and records
 * a per-filter status on the event. Any exception ends the chain and yields a holder marked as
 * failed. Two static XPath compilers, picked by the pass-by-reference setting, and static
 * namespace maps and contexts are shared by every instance.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentEntryPersistenceManager;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;
import com.ibm.websphere.logging.WsLevel;

import java.net.URI;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.logging.Logger;

import javax.jms.Message;
import javax.xml.namespace.QName;

/**
 * Subclass of the base moderator deserializer that supplies model-specific filtering through
 * locateValues and chooses the XPath compiler through getXPathCompiler.
 */
public class EventDeserializerMT extends com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase
{
public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";
	
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.om.GlobalHTMM.20070618095438.runtime.moderator.EventDeserializerSerialMT";
   
    /**
     * Logger bound to a resource bundle, so message arguments passed to logp as keys, such as the
     * SEVERE key in locateValues, can be resolved from that bundle.
     */
    private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
   
    /**
     * Static, so one compiler is shared by every instance and thread; it is returned when the
     * configuration passes events by reference.
     */
    private static XPathCompiler xpathCompiler1;
   
    /**
     * Shared counterpart of xpathCompiler1, returned when the configuration does not pass events
     * by reference.
     */
    private static XPathCompiler xpathCompiler2;
   
	/**
	 * Reads the pass-by-reference flag from the configuration held by the reference holder on
	 * every call, so the compiler can change if that configuration changes. Pass-by-reference true
	 * returns xpathCompiler1, and false returns xpathCompiler2.
	 */
	protected XPathCompiler getXPathCompiler(){
    	if(!this.getReferenceHolder().getConfig().isPassByReference() )
    		return com.ibm.wbimonitor.om.runtime.moderator.EventDeserializerMT.xpathCompiler2;
    	else
    		return com.ibm.wbimonitor.om.runtime.moderator.EventDeserializerMT.xpathCompiler1;
    }


	public EventDeserializerMT(Message message, 
			long assignedID, 
			Map<String,SortedSet<FragmentEntry>> hierachyInstanceIDToEventAndInfos, 
			FragmentEntryPersistenceManager fragmentEntryPersistence, 
			Comparator<FragmentEntry> comparator, long batchID){
		// All state, including the shared map from hierarchy instance ID to sorted fragment
		// entries and the comparator that orders them, is handed to the base class unchanged; this
		// class adds no instance fields.
		super(message, assignedID, hierachyInstanceIDToEventAndInfos, fragmentEntryPersistence,comparator, batchID);
		
	}

	
	protected EventInfoHolder locateValues( EventWrapper event )
    {
        final String nameOfMethod = "locateValues";
        // A fresh holder is created per call, so results from one event never leak into the next;
        // the method never returns null.
        EventInfoHolder eventInfoHolder = new EventInfoHolder();
        // The isEventForModel flag doubles as the stop signal for the chain below: once any filter
        // sets it, every later guard is false.
        eventInfoHolder.setEventForModel( false );
        try
        {
        		// Order matters. The first filter that matches wins, and later filters never run,
        		// so they write no filter status on the event at all, not even false. If two
        		// filters could match the same event, moving one changes which root instance and
        		// sequence IDs end up in the holder. Example: an event matching both an InlineTask
        		// and a HumanTask filter is claimed by the InlineTask one, because it comes first.
        		if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_SKIPPED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_FAILED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_TERMINATED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_CREATED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_WI_REFRESHED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_FRETRIED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_OUTPUTSET( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_DEASSIGNED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_WI_CREATED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_EXIT( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_ESCALATED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_WI_DELETED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_FAULTSET( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_ASSIGNED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_FCOMPLETED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_STOPPED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_WI_TRANSFERRED( event, eventInfoHolder );
				// Last of the InlineTask filters; the HumanTask filters start on the next line and
				// run only if no InlineTask filter matched.
				if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_EXPIRED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_DEASSIGNED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_ENTRY( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_RESUMED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_WAITFORSUBTASK( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_ASSIGNED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_EXIT( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_COMPLETEDFOLLOW( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_CREATED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_RESTARTED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_EXPIRED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_FAILED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_DELETED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_SUSPENDED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_SUBTASKSCOMPLETED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_TERMINATED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_OUTPUTSET( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_WI_REFRESHED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_UPDATED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_WI_CREATED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_WI_TRANSFERRED( event, eventInfoHolder );
       			if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_FAULTSET( event, eventInfoHolder );
				if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_WI_DELETED( event, eventInfoHolder );
				// The Escalation filters come at the very end, so they are tried only after every
				// other HumanTask filter has failed to match.
				if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_Escalation_WI_DELETED( event, eventInfoHolder );
				if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_Escalation_WI_CREATED( event, eventInfoHolder );
				if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_Escalation_WI_TRANSFERRED( event, eventInfoHolder );
				if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_Escalation_WI_REFRESHED( event, eventInfoHolder );
				if(!eventInfoHolder.isEventForModel()) setEventInfoHolder_GlobalHumanTask_HumanTask_Schema_Escalation_ENTRY( event, eventInfoHolder );
        }
        catch(Exception e)
        {
            // The full stack trace goes out only at FINE; the isLoggable guards also skip building
            // the argument array when the level is off.
            if(this.getLogger().isLoggable(WsLevel.FINE)) this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), nameOfMethod, "stack", e);
            // The SEVERE entry logs the model identifiers and the event's global instance ID
            // together with the exception text, so a failed event can be traced without FINE
            // logging.
            if(this.getLogger().isLoggable(WsLevel.SEVERE)) this.getLogger().logp(WsLevel.SEVERE, this.getLoggerName(), nameOfMethod, "sev.0051", new Object[]{"GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", "", "", "", "", "", event.getGlobalInstanceId(), e.toString() } );
            // Any exception from any filter or ID extractor stops the chain at that point. A
            // filter that had already matched may have left its global instance ID in the holder,
            // but the status is still overwritten to failed here.
            eventInfoHolder.setStatus( EventDeserializerMTBase.Status.FAILED_UNKNOWN_CAUSES );
            eventInfoHolder.setFailureCausingException( e );
            // The failure is reported as belonging to the model with a failed status and the
            // causing exception, rather than as an unmatched event.
            eventInfoHolder.setEventForModel( true );
        }
        return eventInfoHolder;
    }
    
    /**
     * One filter in the chain: it changes the holder only on a match, and writes this filter's
     * status on the event in both branches.
     */
    private void setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_SKIPPED( EventWrapper event, EventInfoHolder eventInfoHolder )
    {
        final String nameOfMethod = "setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_SKIPPED";
        // All three tests must hold, joined by &&: the eventNature text equals one constant, the
        // activityKind text equals constant18, and the xsi:type QNames, turned into strings, equal
        // another constant. generalCompEq follows XPath general comparison, so it is true if any
        // value the path yields equals the constant and false if the path yields nothing. Example:
        // eventNature and activityKind match but xsi:type does not, so the outer && is false and
        // the else branch records false.
        if(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class)), com.ibm.wbimonitor.om.runtime.Constants.constant17)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class)), com.ibm.wbimonitor.om.runtime.Constants.constant18)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class))), com.ibm.wbimonitor.om.runtime.Constants.constant19)).toBoolean()).toBoolean() )
        {
            // FINER is used for matches and FINEST for misses, so matches can be traced without
            // logging every miss.
            if(this.getLogger().isLoggable(WsLevel.FINER)) this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), nameOfMethod, "Filter for InlineTask_Schema SKIPPED matched!");
            eventInfoHolder.setEventForModel( true );
            // The global instance ID is stored before the two extractors run, so it is already in
            // the holder if one of them throws.
            eventInfoHolder.setGlobalInstanceId( event.getGlobalInstanceId() );
            // If either extractor throws, the status line below is never reached, and
            // locateValues' catch marks the holder as failed.
            getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_SKIPPED_1( event, eventInfoHolder );
            getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_SKIPPED_1( event, eventInfoHolder );
            // The key joins the filter name with the model name; the else branch writes the same
            // key with false, so each filter that actually runs leaves exactly one entry.
            event.setEventFilterStatus("InlineTask_Schema_SKIPPEDGlobalHumanTask", true);
        }
        else
        {
            event.setEventFilterStatus("InlineTask_Schema_SKIPPEDGlobalHumanTask", false);
            if(this.getLogger().isLoggable(WsLevel.FINEST)) this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), nameOfMethod, "Filter for InlineTask_Schema SKIPPED did NOT match!");
        }
    }
    
    /**
     * Same shape as the SKIPPED filter, but tests a different eventNature constant and a different
     * xsi:type constant.
     */
    private void setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_FAILED( EventWrapper event, EventInfoHolder eventInfoHolder )
    {
        final String nameOfMethod = "setEventInfoHolder_GlobalHumanTask_InlineTask_Schema_FAILED";
        // activityKind is tested against the same constant18 as in the SKIPPED filter, so the two
        // filters are told apart only by eventNature and xsi:type.
        if(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class)), com.ibm.wbimonitor.om.runtime.Constants.constant20)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class)), com.ibm.wbimonitor.om.runtime.Constants.constant18)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(XPathFunctionsAndOperators.listOfString_from_ListOfQName(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class))), com.ibm.wbimonitor.om.runtime.Constants.constant21)).toBoolean()).toBoolean() )
        {
            if(this.getLogger().isLoggable(WsLevel.FINER)) this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), nameOfMethod, "Filter for InlineTask_Schema FAILED matched!");
            eventInfoHolder.setEventForModel( true );
            eventInfoHolder.setGlobalInstanceId( event.getGlobalInstanceId() );
            // The extractor methods carry this filter's suffix, so each filter uses its own way of
            // deriving the root instance and sequence IDs.
            getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FAILED_2( event, eventInfoHolder );
            getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FAILED_2( event, eventInfoHolder );
            // Records this filter's status in the same way as the SKIPPED filter, under its own
            // key.
            event.setEventFilterStatus("InlineTask_Schema_FAILEDGlobalHumanTask", true);
        }
        else
        {
            // Recorded before logging, so the status is written even when FINEST logging is off.
            event.setEventFilterStatus("InlineTask_Schema_FAILEDGlobalHumanTask", false);
            if(this.getLogger().isLoggable(WsLevel.FINEST)) this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), nameOfMethod, "Filter for InlineTask_Schema FAILED did NOT match!");
        }
    }
    
    /**
     * Static and final, so one map is shared by every instance and thread; final fixes only the
     * reference, and the HashMap contents stay changeable.
     */
    public static final Map<String,URI> namespaceDeclarations1 = new HashMap<String,URI>();
    /**
     * Map of strings to URIs in the same shared, static form as namespaceDeclarations1, one per
     * context below.
     */
    public static final Map<String,URI> namespaceDeclarations2;
    public static final Map<String,URI> namespaceDeclarations3;
    public static final Map<String,URI> namespaceDeclarations4;
    public static final Map<String,URI> namespaceDeclarations5;
    public static final Map<String,URI> namespaceDeclarations6;
    public static final Map<String,URI> namespaceDeclarations7;
    public static final Map<String,URI> namespaceDeclarations8;
    public static final Map<String,URI> namespaceDeclarations9;
    public static final Map<String,URI> namespaceDeclarations10;
    public static final Map<String,URI> namespaceDeclarations11;
    public static final Map<String,URI> namespaceDeclarations12;
    public static final Map<String,URI> namespaceDeclarations13;
    public static final Map<String,URI> namespaceDeclarations14;
    public static final Map<String,URI> namespaceDeclarations15;
    public static final Map<String,URI> namespaceDeclarations16;
    public static final Map<String,URI> namespaceDeclarations17;
    public static final Map<String,URI> namespaceDeclarations18;
    public static final Map<String,URI> namespaceDeclarations19;
    public static final Map<String,URI> namespaceDeclarations20;
    public static final Map<String,URI> namespaceDeclarations21;
    public static final Map<String,URI> namespaceDeclarations22;
    public static final Map<String,URI> namespaceDeclarations23;
    public static final Map<String,URI> namespaceDeclarations24;
    /**
     * Shared static XPath and namespace contexts, numbered in parallel with the namespace maps
     * above; final fixes each reference once the class is initialized.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext1;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext2;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext3;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext4;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext5;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext6;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext7;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext8;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext9;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext10;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext11;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext12;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext13;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext14;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext15;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext16;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext17;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext18;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext19;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext20;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext21;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext22;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext23;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext24;
        
   
    
    
}
