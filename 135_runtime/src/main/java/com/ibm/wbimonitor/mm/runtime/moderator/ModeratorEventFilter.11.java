package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

/**
 * Holds one private filter method per monitored event type. Each method decides whether an event
 * matches and, on a match, sets its root and sequence IDs, filter status, key and creation time.
 * getLogger, getLoggerName and reportFilterFailureInLog are inherited from the superclass.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
		    *   Filters the event to determine if it should be considered for model population.  Tags 
		    *   the event with identification information and determined attributes if the event does qualify for model population.
		    *
		    *   @param event  EventWrapper object helping to abstract specifics of the event.
		    *   @param eventInfoHolder   EventInfoHolder to hold certain gathered data, as well as
		    *                 status/information about the processing status of the event.
		    *   @param config  Config used when reporting filter failures.
		    */
		    private void filter_MC_Process_Execution_Migration_IE_Completed(EventWrapper event, 
		    													   	 EventInfoHolder eventInfoHolder,
		    													   	 Config config) {
    
    	// METHOD names this method in every log call, so keep it equal to the method name.
    	final String METHOD = "filter_MC_Process_Execution_Migration_IE_Completed";
    	
        // The event is flagged for the model before the ID lookups run. If one of those lookups
        // throws, control jumps to the catch block with the flag already set and the filter status
        // not yet tagged true.
        try {
            // Four existence checks and one equality test on BPCEventCode must all hold. The
            // logged expression below gives the equality target as '42079'. Because of Java &&,
            // the remaining lookups are skipped once one clause fails.
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(
			                XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
			                	event.getValueOf(
			                				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
			                				"Global_Process_Monitor 2010-04-28T00:00:00Z",
			                				String.class)))).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(
			                XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
			                	event.getValueOf(
			                				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
			                				"Global_Process_Monitor 2010-04-28T00:00:00Z",
			                				String.class)))).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(
			                XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
			                	event.getValueOf(
			                				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migratedFromPTID/text()",
			                				"Global_Process_Monitor 2010-04-28T00:00:00Z",
			                				String.class)))).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(
			                XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
			                	event.getValueOf(
			                				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateId/text()",
			                				"Global_Process_Monitor 2010-04-28T00:00:00Z",
			                				String.class)))).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf(
			                				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
			                				"Global_Process_Monitor 2010-04-28T00:00:00Z",
											String.class)),
										Constants.constant125)).toBoolean())).toBoolean()) {
        		// the filter criteria for this event type passes.
        		if ( getLogger().isLoggable(WsLevel.FINER) ) getLogger().logp( WsLevel.FINER,  getLoggerName(), METHOD, "Filter for Completed matched!" );
            
	            /*
	            *   This type of event qualifies for model population.
	            */
	            eventInfoHolder.setEventForModel(true);
	            
	            /*
	            *   Set the root instanceId XPath
	            */
	            getRootInstanceID_MC_Process_Execution_Migration_IE_Completed_20(event, eventInfoHolder, config);
	            /*
	            *   Set the sequence instanceId XPath
	            */
	            getSequenceID_MC_Process_Execution_Migration_IE_Completed_20(event, eventInfoHolder, config);
	
	            /*
	            *   Tag the event with identification info for this event type
	            */
            	event.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Migration__IE_Completed", true);
	
	            /*
	            *   Set the overall event key from the event globalInstanceId.
	            */
	            event.setEventSpecifiedKey( (String) event.getScalarValueOf(
			                				"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
			                				"Global_Process_Monitor 2010-04-28T00:00:00Z",
											String.class) );

	            /*
	            *   Set the event creation time if it hasn't already been set
	            */
	            if ( event.getCreationTime() == null ) {
	            	// Only the first filter that matches sets the creation time, and later matches
	            	// keep the existing value. The event key above, by contrast, is overwritten by
	            	// every match.
	            	event.setCreationTime( (String) event.getScalarValueOf(
			                				"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
			                				"Global_Process_Monitor 2010-04-28T00:00:00Z",
											String.class) );
	            }
            
        	} else {
        		// the filter criteria for this event type does not pass.
	            /*
	            *   Tag the event with identification info for this event type
	            */
            	event.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Migration__IE_Completed", false);
        		// A miss is traced at FINEST and a match at FINER.
        		if ( getLogger().isLoggable(WsLevel.FINEST) ) getLogger().logp( WsLevel.FINEST,    getLoggerName(), METHOD, "Filter for Completed did NOT match!" );
        	}
		} catch ( Throwable t ) {
            // If the event cannot be easily handled...
            if ( getLogger().isLoggable(WsLevel.FINE) ) getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
			// The SEVERE report needs both the log level and reportFilterFailureInLog(config) to
			// allow it. The FINE stack trace above is written whatever the config says.
			if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) )
            {
                    // The message text restates the condition checked above. Keep it in step with
                    // the Java test when either one changes.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE,  getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Process_Execution_Migration","Process Execution Migration","Completed","Completed","fn:exists( Completed/eventPointData/bpc:processTemplateName ) and fn:exists( Completed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID ) and fn:exists( Completed/migratedFromPTID ) and fn:exists( Completed/eventPointData/bpc:processTemplateId ) and Completed/eventPointData/bpc:BPCEventCode = '42079'",event.getEventDisplayKey(), StringUtil.stringify(t)
               	 });
            }

                 // mark the eventInfoHolder as failed and keep the causing exception.
    			 eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			     // Any Throwable, Errors included, ends up here. The holder is marked failed and
			     // keeps the cause. No filter status, true or false, is set on this path.
			     eventInfoHolder.setFailureCausingException( t );
            	 // Even a failed event stays flagged for the model, the same as a matching event.
            	 // Clearing this flag would change how failures are routed.
            	 eventInfoHolder.setEventForModel(true);

                 // This exit trace is written only on the failure path. Matched and unmatched
                 // events return without it.
                 if ( getLogger().isLoggable(WsLevel.FINER) ) getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, new StringBuilder("Exit: infoHolder=").append(eventInfoHolder).toString());
    	}
    } // filter_MC_Process_Execution_Migration_IE_Completed(event,eventInfoHolder, config)		
		

    /**
		    *   Filters the event to determine if it should be considered for model population.  Tags 
		    *   the event with identification information and determined attributes if the event does qualify for model population.
		    *
		    *   @param event  EventWrapper object helping to abstract specifics of the event.
		    *   @param eventInfoHolder   EventInfoHolder to hold certain gathered data, as well as
		    *                 status/information about the processing status of the event.
		    *   @param config  Config used when reporting filter failures.
		    */
		    private void filter_MC_Step_Definition_IE_Exists(EventWrapper event, 
		    													   	 EventInfoHolder eventInfoHolder,
		    													   	 Config config) {
    
    	// METHOD names this method in every log call, so keep it equal to the method name.
    	final String METHOD = "filter_MC_Step_Definition_IE_Exists";
    	
        // If the root or sequence ID lookup throws, the event is already flagged for the model and
        // its filter status is never tagged true.
        try {
            // All four clauses are existence checks only. There is no BPCEventCode test here, so
            // any event that carries these four elements matches.
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(
			                XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
			                	event.getValueOf(
			                				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
			                				"Global_Process_Monitor 2010-04-28T00:00:00Z",
			                				String.class)))).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(
			                XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
			                	event.getValueOf(
			                				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateId/text()",
			                				"Global_Process_Monitor 2010-04-28T00:00:00Z",
			                				String.class)))).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(
			                XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
			                	event.getValueOf(
			                				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
			                				"Global_Process_Monitor 2010-04-28T00:00:00Z",
			                				String.class)))).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(
			                XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
			                	event.getValueOf(
			                				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()",
			                				"Global_Process_Monitor 2010-04-28T00:00:00Z",
			                				String.class)))).toBoolean())).toBoolean()) {
        		// the filter criteria for this event type passes.
        		if ( getLogger().isLoggable(WsLevel.FINER) ) getLogger().logp( WsLevel.FINER,  getLoggerName(), METHOD, "Filter for Exists matched!" );
            
	            /*
	            *   This type of event qualifies for model population.
	            */
	            eventInfoHolder.setEventForModel(true);
	            
	            /*
	            *   Set the root instanceId XPath
	            */
	            getRootInstanceID_MC_Step_Definition_IE_Exists_21(event, eventInfoHolder, config);
	            /*
	            *   Set the sequence instanceId XPath
	            */
	            getSequenceID_MC_Step_Definition_IE_Exists_21(event, eventInfoHolder, config);
	
	            /*
	            *   Tag the event with identification info for this event type
	            */
            	event.setEventFilterStatus("Process_Definition__Step_Definition__IE_Exists", true);
	
	            /*
	            *   Set the overall event key from the event globalInstanceId.
	            */
	            event.setEventSpecifiedKey( (String) event.getScalarValueOf(
			                				"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
			                				"Global_Process_Monitor 2010-04-28T00:00:00Z",
											String.class) );

	            /*
	            *   Set the event creation time if it hasn't already been set
	            */
	            if ( event.getCreationTime() == null ) {
	            	// The creation time is set here only when it is still null, while the key
	            	// above is replaced on every match.
	            	event.setCreationTime( (String) event.getScalarValueOf(
			                				"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
			                				"Global_Process_Monitor 2010-04-28T00:00:00Z",
											String.class) );
	            }
            
        	} else {
        		// the filter criteria for this event type does not pass.
	            /*
	            *   Tag the event with identification info for this event type
	            */
            	event.setEventFilterStatus("Process_Definition__Step_Definition__IE_Exists", false);
        		// A miss is traced at FINEST, one level below the FINER match trace.
        		if ( getLogger().isLoggable(WsLevel.FINEST) ) getLogger().logp( WsLevel.FINEST,    getLoggerName(), METHOD, "Filter for Exists did NOT match!" );
        	}
		} catch ( Throwable t ) {
            // If the event cannot be easily handled...
            if ( getLogger().isLoggable(WsLevel.FINE) ) getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
			// SEVERE is reported only when reportFilterFailureInLog(config) also allows it. The
			// FINE trace above does not depend on config.
			if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) )
            {
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE,  getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Step_Definition","Step Definition","Exists","Exists","fn:exists( Exists/eventPointData/bpc:processTemplateName ) and fn:exists( Exists/eventPointData/bpc:activityTemplateId ) and fn:exists( Exists/eventPointData/bpc:bpelId ) and fn:exists( Exists/eventPointData/bpc:activityKind )",event.getEventDisplayKey(), StringUtil.stringify(t)
               	 });
            }

                 // mark the eventInfoHolder as failed and keep the causing exception.
    			 eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			     // Any Throwable marks the holder failed and keeps the cause. No filter status is
			     // set on this path.
			     eventInfoHolder.setFailureCausingException( t );
            	 // A failed event stays flagged for the model, the same as a matching event.
            	 eventInfoHolder.setEventForModel(true);

                 // Exit trace for the failure path only.
                 if ( getLogger().isLoggable(WsLevel.FINER) ) getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, new StringBuilder("Exit: infoHolder=").append(eventInfoHolder).toString());
    	}
    } // filter_MC_Step_Definition_IE_Exists(event,eventInfoHolder, config)		
		

    /**
		    *   Filters the event to determine if it should be considered for model population.  Tags 
		    *   the event with identification information and determined attributes if the event does qualify for model population.
		    *
		    *   @param event  EventWrapper object helping to abstract specifics of the event.
		    *   @param eventInfoHolder   EventInfoHolder to hold certain gathered data, as well as
		    *                 status/information about the processing status of the event.
		    *   @param config  Config used when reporting filter failures.
		    */
		    private void filter_MC_Step_Execution_IE_State_Changed(EventWrapper event, 
		    													   	 EventInfoHolder eventInfoHolder,
		    													   	 Config config) {
    
    	// METHOD names this method in every log call, so keep it equal to the method name.
    	final String METHOD = "filter_MC_Step_Execution_IE_State_Changed";
    	
        // If the root or sequence ID lookup throws, the event is already flagged for the model and
        // its filter status is never tagged true.
        try {
            // The clauses are joined with Java &&, so each event lookup runs only after every
            // earlier clause has held, and a lookup that throws is reached only by events that
            // passed the earlier ones. The logged expression below describes the last clause as
            // appending a separator to BPCEventCode and searching a space-separated list of codes.
            // The length test before it keeps a shorter code from matching the tail of a listed
            // one: "1006" plus " " gives "1006 ", which occurs inside "21006 ".
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(
			                XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
			                	event.getValueOf(
			                				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
			                				"Global_Process_Monitor 2010-04-28T00:00:00Z",
			                				String.class)))).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(
			                XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
			                	event.getValueOf(
			                				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
			                				"Global_Process_Monitor 2010-04-28T00:00:00Z",
			                				String.class)))).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(
			                XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
			                	event.getValueOf(
			                				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
			                				"Global_Process_Monitor 2010-04-28T00:00:00Z",
			                				String.class)))).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.fnStringLength( XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf(
			                				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
			                				"Global_Process_Monitor 2010-04-28T00:00:00Z",
											String.class))),
										Constants.constant90)).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnContains(
									Constants.constant119,
									XPathFunctionsAndOperators.fnConcat(
										(XsAnyAtomicType) InternalMarshall.instance.marshall(
											XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf(
			                				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
			                				"Global_Process_Monitor 2010-04-28T00:00:00Z",
											String.class)),
											XsAnyAtomicType.class),
										(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant5, XsAnyAtomicType.class)))).toBoolean())).toBoolean()) {
        		// the filter criteria for this event type passes.
        		if ( getLogger().isLoggable(WsLevel.FINER) ) getLogger().logp( WsLevel.FINER,  getLoggerName(), METHOD, "Filter for State Changed matched!" );
            
	            /*
	            *   This type of event qualifies for model population.
	            */
	            eventInfoHolder.setEventForModel(true);
	            
	            /*
	            *   Set the root instanceId XPath
	            */
	            getRootInstanceID_MC_Step_Execution_IE_State_Changed_22(event, eventInfoHolder, config);
	            /*
	            *   Set the sequence instanceId XPath
	            */
	            getSequenceID_MC_Step_Execution_IE_State_Changed_22(event, eventInfoHolder, config);
	
	            /*
	            *   Tag the event with identification info for this event type
	            */
            	event.setEventFilterStatus("Process_Definition__Step_Definition__Step_Execution__IE_State_Changed", true);
	
	            /*
	            *   Set the overall event key from the event globalInstanceId.
	            */
	            event.setEventSpecifiedKey( (String) event.getScalarValueOf(
			                				"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
			                				"Global_Process_Monitor 2010-04-28T00:00:00Z",
											String.class) );

	            /*
	            *   Set the event creation time if it hasn't already been set
	            */
	            if ( event.getCreationTime() == null ) {
	            	// The creation time is kept if it is already set. The event key above is
	            	// replaced on every match.
	            	event.setCreationTime( (String) event.getScalarValueOf(
			                				"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
			                				"Global_Process_Monitor 2010-04-28T00:00:00Z",
											String.class) );
	            }
            
        	} else {
        		// the filter criteria for this event type does not pass.
	            /*
	            *   Tag the event with identification info for this event type
	            */
            	event.setEventFilterStatus("Process_Definition__Step_Definition__Step_Execution__IE_State_Changed", false);
        		// A miss is traced at FINEST, one level below the FINER match trace.
        		if ( getLogger().isLoggable(WsLevel.FINEST) ) getLogger().logp( WsLevel.FINEST,    getLoggerName(), METHOD, "Filter for State Changed did NOT match!" );
        	}
		} catch ( Throwable t ) {
            // If the event cannot be easily handled...
            if ( getLogger().isLoggable(WsLevel.FINE) ) getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
			// SEVERE is reported only when reportFilterFailureInLog(config) also allows it. The
			// FINE trace above does not depend on config.
			if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) )
            {
                    // This message restates the filter condition as text, separately from the Java
                    // test above. A change to either must be copied into the other, or the log
                    // will describe a different filter than the one that ran.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE,  getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Step_Execution","Step Execution","State_Changed","State Changed","fn:exists( State_Changed/eventPointData/bpc:processTemplateName ) and fn:exists( State_Changed/eventPointData/bpc:bpelId ) and fn:exists( State_Changed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID ) and fn:string-length( State_Changed/eventPointData/bpc:BPCEventCode ) = 5 and fn:contains( '21006 21007 21011 21021 21022 21027 21080 21081 42005 42015 42020 42021 42022 42024 42026 42031 42032 42036 42037 42038 42039 42040 42050 42054 42055 42057 42061 42062 42064 42065 42066 42067 42068 42070 ', fn:concat( State_Changed/eventPointData/bpc:BPCEventCode, ' ' ) )",event.getEventDisplayKey(), StringUtil.stringify(t)
               	 });
            }

                 // mark the eventInfoHolder as failed and keep the causing exception.
    			 eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			     // Any Throwable marks the holder failed and keeps the cause. No filter status is
			     // set on this path.
			     eventInfoHolder.setFailureCausingException( t );
            	 // A failed event stays flagged for the model, the same as a matching event.
            	 eventInfoHolder.setEventForModel(true);

                 // Exit trace for the failure path only.
                 if ( getLogger().isLoggable(WsLevel.FINER) ) getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, new StringBuilder("Exit: infoHolder=").append(eventInfoHolder).toString());
    	}
    } // filter_MC_Step_Execution_IE_State_Changed(event,eventInfoHolder, config)		
		
}
