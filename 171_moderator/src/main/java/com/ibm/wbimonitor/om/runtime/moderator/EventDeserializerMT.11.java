/*
 * Extracts two keys from a wrapped event for several GlobalHumanTask states: a sequence ID from
 * the first CommonBaseEvent's creationTime attribute, and a root instance ID from the ECSCurrentID
 * header text. Each extractor reads an XPath value through EventWrapper.getScalarValueOf, converts
 * it with an XPathFunctionsAndOperators function and stores its string form in the EventInfoHolder
 * it is given. Results and failures travel back only through that holder: the value, the
 * failure-causing exception and a status that separates sequence-number failures from
 * root-instance-ID failures. Sequence extraction runs only when the configuration enables event
 * reordering, while root-instance extraction has no such guard.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;

/**
 * Handlers that pull the sequence ID and root instance ID out of incoming events for several
 * inline task and human task schema states, recording failures when extraction goes wrong.
 */
public class EventDeserializerMT extends EventDeserializerMTBase{

/**
 * Sets the holder's sequence ID for the InlineTask_Schema STOPPED state. It returns nothing;
 * callers read the outcome from the holder's sequence ID, status and failure exception.
 */
private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_STOPPED_16(EventWrapper event, EventInfoHolder eventInfoHolder) {
		
		// Passed to logp so both log records name the method in which extraction failed.
		String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_STOPPED_16";
		
        // With reordering off the method returns before touching the holder, so the sequence ID
        // and status keep their incoming values and the null check at the end is never reached.
        if(! getReferenceHolder().getConfig().isEventReordering())
        {
            return;
        }

		try
		{
			
            Object value = null;
            
            	// The [1] predicate limits the read to the first CommonBaseEvent. The String cast
            	// runs before conversion, so a non-String result throws ClassCastException, which
            	// the catch below handles like any other extraction error.
            	value = 
            			 XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)
                        event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","GlobalHTMM 2007-06-18T09:54:38",String.class))
            			;

            
            // The stored ID is the toString of the converted dateTime object, not the attribute
            // text as read, so its format is whatever that object prints. A null conversion result
            // is stored as null.
            String ret = (value == null) ? null : value.toString();
            eventInfoHolder.setEventSequenceID(ret);
        }
        catch(Exception e)
        {
        	// The full stack trace is written only at FINE; the SEVERE record below carries just
        	// e.toString().
        	if(getLogger().isLoggable(WsLevel.FINE))
        	{
        		getLogger().logp(WsLevel.FINE, getLoggerName(), methodName,"stack",e);
        	}
            if(getLogger().isLoggable(WsLevel.SEVERE))
            {
                // Message key sev.0052 is used for sequence failures. Its parameters name the
                // task, the STOPPED state and the creationTime field, followed by the event's
                // global instance ID and the exception text.
                getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0052", 
                    new Object[] {
                        "GlobalHTMM",
                        "Global HT MM",
                        "2007-06-18T09:54:38",
                        "GlobalHumanTask",
                        "Global HumanTask",
                        "InlineTask_Schema_STOPPED",
                        "InlineTask_Schema STOPPED",
                        "InlineTask_Schema_STOPPED/predefinedData/creationTime", 
                        event.getGlobalInstanceId(),
                        e.toString()});
            }
            // setEventSequenceID was not reached on this path, so the holder keeps the sequence ID
            // it had before the call, while the exception and failure status record why.
            eventInfoHolder.setFailureCausingException(e);
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }

        // Handles a null value with no exception: the status becomes
        // FAILED_SEQUENCE_NUMBER_GETTING but no failure exception is recorded. After a caught
        // exception the status is already failed, so setting it again changes nothing.
        if(eventInfoHolder.getEventSequenceID() == null)
        {
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
		
		
	}
/**
 * Sets the holder's root instance ID for the STOPPED state. Unlike the sequence extractor, it runs
 * whatever the event-reordering setting is.
 */
private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_STOPPED_16(EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		
		String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_STOPPED_16";
		
		try
		{
            Object value = null;
            
            	// This path has no [1] predicate on CommonBaseEvent, unlike the creationTime path.
            	// The header text is converted by xsString_PreservingNull instead of a dateTime
            	// conversion.
            	value = 
            			 XPathFunctionsAndOperators.xsString_PreservingNull((String)
             		     currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","GlobalHTMM 2007-06-18T09:54:38",String.class))
             		     ;

            
             // A null result stays null rather than becoming an empty string, so the check at the
             // end of the method can flag it.
             String ret = (value == null) ? null : (String)value.toString();
             
             eventInfoHolder.setRootInstanceID(ret);
         }
         catch(Exception e)
         {
        	 if(getLogger().isLoggable(WsLevel.FINE))
        	 {
        		 getLogger().logp(WsLevel.FINE, getLoggerName(), methodName,"stack",e);
        	 }
        	 if(getLogger().isLoggable(WsLevel.SEVERE))
        	 {
        		 // sev.0051 is the root-instance message. Its eighth parameter is a text copy of
        		 // the extraction expression, separate from the call above, so the log only
        		 // matches the real expression while both are edited together.
        		 getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0051", 
        				 new Object[] {
        						 "GlobalHTMM",
        						 "Global HT MM",
        						 "2007-06-18T09:54:38",
        				 		"GlobalHumanTask",
        				 		"Global HumanTask",
        				 		"InlineTask_Schema_STOPPED",
        				 		"InlineTask_Schema STOPPED",
        				 		"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", 
        				 		currentEvent.getGlobalInstanceId(), 
        				 		e.toString()});
        	 }
        	 eventInfoHolder.setFailureCausingException(e);
        	 // This status is distinct from FAILED_SEQUENCE_NUMBER_GETTING, so a caller can tell
        	 // which of the two keys could not be read.
        	 eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
         }
          
         // Flags a null header value, and also a null root instance ID left over from before the
         // call when extraction threw.
         if(eventInfoHolder.getRootInstanceID() == null) {
            eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
         }
		
		
	}
/**
 * Sequence extraction for InlineTask_Schema WI_TRANSFERRED. It reads the same creationTime path as
 * the STOPPED case; only the method name and the state strings in the log record differ.
 */
private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_TRANSFERRED_17(EventWrapper event, EventInfoHolder eventInfoHolder) {
		
		String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_TRANSFERRED_17";
		
        // A disabled configuration yields no sequence ID here and leaves any earlier failure
        // status on the holder untouched.
        if(! getReferenceHolder().getConfig().isEventReordering())
        {
            return;
        }

		try
		{
			
            Object value = null;
            
            	// Example: a holder that arrives with a null sequence ID, given an event whose
            	// creationTime converts to a non-null value, ends with that value's string form
            	// and an unchanged status.
            	value = 
            			 XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)
                        event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","GlobalHTMM 2007-06-18T09:54:38",String.class))
            			;

            
            String ret = (value == null) ? null : value.toString();
            eventInfoHolder.setEventSequenceID(ret);
        }
        catch(Exception e)
        {
        	if(getLogger().isLoggable(WsLevel.FINE))
        	{
        		getLogger().logp(WsLevel.FINE, getLoggerName(), methodName,"stack",e);
        	}
            if(getLogger().isLoggable(WsLevel.SEVERE))
            {
                // Only the sixth to eighth parameters carry the WI_TRANSFERRED state; the task
                // names and the predefinedData/creationTime suffix match the other sequence
                // extractors.
                getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0052", 
                    new Object[] {
                        "GlobalHTMM",
                        "Global HT MM",
                        "2007-06-18T09:54:38",
                        "GlobalHumanTask",
                        "Global HumanTask",
                        "InlineTask_Schema_WI_TRANSFERRED",
                        "InlineTask_Schema WI_TRANSFERRED",
                        "InlineTask_Schema_WI_TRANSFERRED/predefinedData/creationTime", 
                        event.getGlobalInstanceId(),
                        e.toString()});
            }
            eventInfoHolder.setFailureCausingException(e);
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }

        // Both a thrown exception and a null value end in the same status, so callers need the
        // failure exception to tell the two apart.
        if(eventInfoHolder.getEventSequenceID() == null)
        {
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
		
		
	}
/**
 * Root-instance extraction for WI_TRANSFERRED, with the same ECSCurrentID path and failure
 * handling as the STOPPED version.
 */
private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_TRANSFERRED_17(EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		
		String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_TRANSFERRED_17";
		
		try
		{
            Object value = null;
            
            	value = 
            			 XPathFunctionsAndOperators.xsString_PreservingNull((String)
             		     currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","GlobalHTMM 2007-06-18T09:54:38",String.class))
             		     ;

            
             // The String cast after toString has no effect on the value; ret equals
             // value.toString().
             String ret = (value == null) ? null : (String)value.toString();
             
             eventInfoHolder.setRootInstanceID(ret);
         }
         catch(Exception e)
         {
        	 if(getLogger().isLoggable(WsLevel.FINE))
        	 {
        		 getLogger().logp(WsLevel.FINE, getLoggerName(), methodName,"stack",e);
        	 }
        	 if(getLogger().isLoggable(WsLevel.SEVERE))
        	 {
        		 // As with the STOPPED case, the expression text in the eighth parameter must be
        		 // kept in step with the XPath read above.
        		 getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0051", 
        				 new Object[] {
        						 "GlobalHTMM",
        						 "Global HT MM",
        						 "2007-06-18T09:54:38",
        				 		"GlobalHumanTask",
        				 		"Global HumanTask",
        				 		"InlineTask_Schema_WI_TRANSFERRED",
        				 		"InlineTask_Schema WI_TRANSFERRED",
        				 		"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", 
        				 		currentEvent.getGlobalInstanceId(), 
        				 		e.toString()});
        	 }
        	 eventInfoHolder.setFailureCausingException(e);
        	 eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
         }
          
         // Runs after the catch as well, so a failed read always ends with
         // FAILED_ROOT_INSTANCE_ID_GETTING whenever the root instance ID is null.
         if(eventInfoHolder.getRootInstanceID() == null) {
            eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
         }
		
		
	}
/**
 * Sequence extraction for InlineTask_Schema EXPIRED, following the same steps as the other
 * inline-task states.
 */
private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_EXPIRED_18(EventWrapper event, EventInfoHolder eventInfoHolder) {
		
		String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_EXPIRED_18";
		
        if(! getReferenceHolder().getConfig().isEventReordering())
        {
            return;
        }

		try
		{
			
            Object value = null;
            
            	value = 
            			 XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)
                        event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","GlobalHTMM 2007-06-18T09:54:38",String.class))
            			;

            
            // value is null only when the conversion returns null, and that null passes to the
            // holder unchanged.
            String ret = (value == null) ? null : value.toString();
            eventInfoHolder.setEventSequenceID(ret);
        }
        catch(Exception e)
        {
        	if(getLogger().isLoggable(WsLevel.FINE))
        	{
        		getLogger().logp(WsLevel.FINE, getLoggerName(), methodName,"stack",e);
        	}
            if(getLogger().isLoggable(WsLevel.SEVERE))
            {
                getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0052", 
                    new Object[] {
                        "GlobalHTMM",
                        "Global HT MM",
                        "2007-06-18T09:54:38",
                        "GlobalHumanTask",
                        "Global HumanTask",
                        "InlineTask_Schema_EXPIRED",
                        "InlineTask_Schema EXPIRED",
                        "InlineTask_Schema_EXPIRED/predefinedData/creationTime", 
                        event.getGlobalInstanceId(),
                        e.toString()});
            }
            eventInfoHolder.setFailureCausingException(e);
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }

        // A null result here sets the failure status without a stored exception, unlike the catch
        // path.
        if(eventInfoHolder.getEventSequenceID() == null)
        {
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
		
		
	}
/**
 * Root-instance extraction for the EXPIRED state. It is not gated by the reordering setting, so it
 * fills the holder even when the sequence extractor returns early.
 */
private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_EXPIRED_18(EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		
		String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_EXPIRED_18";
		
		try
		{
            Object value = null;
            
            	value = 
            			 XPathFunctionsAndOperators.xsString_PreservingNull((String)
             		     currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","GlobalHTMM 2007-06-18T09:54:38",String.class))
             		     ;

            
             String ret = (value == null) ? null : (String)value.toString();
             
             eventInfoHolder.setRootInstanceID(ret);
         }
         catch(Exception e)
         {
        	 if(getLogger().isLoggable(WsLevel.FINE))
        	 {
        		 getLogger().logp(WsLevel.FINE, getLoggerName(), methodName,"stack",e);
        	 }
        	 if(getLogger().isLoggable(WsLevel.SEVERE))
        	 {
        		 // The state names in parameters six and seven are the only EXPIRED-specific parts
        		 // of this record.
        		 getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0051", 
        				 new Object[] {
        						 "GlobalHTMM",
        						 "Global HT MM",
        						 "2007-06-18T09:54:38",
        				 		"GlobalHumanTask",
        				 		"Global HumanTask",
        				 		"InlineTask_Schema_EXPIRED",
        				 		"InlineTask_Schema EXPIRED",
        				 		"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", 
        				 		currentEvent.getGlobalInstanceId(), 
        				 		e.toString()});
        	 }
        	 eventInfoHolder.setFailureCausingException(e);
        	 eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
         }
          
         // The same null check as in the other root-instance extractors, which keeps the status
         // consistent across states.
         if(eventInfoHolder.getRootInstanceID() == null) {
            eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
         }
		
		
	}
/**
 * Covers HumanTask_Schema DEASSIGNED. The schema name differs only in the log parameters; the
 * value is read from the same creationTime attribute as in the inline-task states.
 */
private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_DEASSIGNED_19(EventWrapper event, EventInfoHolder eventInfoHolder) {
		
		String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_DEASSIGNED_19";
		
        if(! getReferenceHolder().getConfig().isEventReordering())
        {
            return;
        }

		try
		{
			
            Object value = null;
            
            	value = 
            			 XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)
                        event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","GlobalHTMM 2007-06-18T09:54:38",String.class))
            			;

            
            String ret = (value == null) ? null : value.toString();
            eventInfoHolder.setEventSequenceID(ret);
        }
        catch(Exception e)
        {
        	if(getLogger().isLoggable(WsLevel.FINE))
        	{
        		getLogger().logp(WsLevel.FINE, getLoggerName(), methodName,"stack",e);
        	}
            if(getLogger().isLoggable(WsLevel.SEVERE))
            {
                // The field path logged here starts with HumanTask_Schema_DEASSIGNED, so a failure
                // can be traced to this state even though the XPath itself is shared.
                getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0052", 
                    new Object[] {
                        "GlobalHTMM",
                        "Global HT MM",
                        "2007-06-18T09:54:38",
                        "GlobalHumanTask",
                        "Global HumanTask",
                        "HumanTask_Schema_DEASSIGNED",
                        "HumanTask_Schema DEASSIGNED",
                        "HumanTask_Schema_DEASSIGNED/predefinedData/creationTime", 
                        event.getGlobalInstanceId(),
                        e.toString()});
            }
            eventInfoHolder.setFailureCausingException(e);
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }

        // Flags a missing sequence ID for DEASSIGNED events after both a thrown exception and a
        // null conversion.
        if(eventInfoHolder.getEventSequenceID() == null)
        {
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
		
		
	}
/**
 * Root-instance extraction for HumanTask_Schema DEASSIGNED, reading the ECSCurrentID header text
 * as the inline-task states do.
 */
private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_DEASSIGNED_19(EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		
		String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_DEASSIGNED_19";
		
		try
		{
            Object value = null;
            
            	value = 
            			 XPathFunctionsAndOperators.xsString_PreservingNull((String)
             		     currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","GlobalHTMM 2007-06-18T09:54:38",String.class))
             		     ;

            
             String ret = (value == null) ? null : (String)value.toString();
             
             eventInfoHolder.setRootInstanceID(ret);
         }
         catch(Exception e)
         {
        	 if(getLogger().isLoggable(WsLevel.FINE))
        	 {
        		 getLogger().logp(WsLevel.FINE, getLoggerName(), methodName,"stack",e);
        	 }
        	 if(getLogger().isLoggable(WsLevel.SEVERE))
        	 {
        		 // The method name, the state strings and the global instance ID are what separate
        		 // this record from those of the other root-instance extractors.
        		 getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0051", 
        				 new Object[] {
        						 "GlobalHTMM",
        						 "Global HT MM",
        						 "2007-06-18T09:54:38",
        				 		"GlobalHumanTask",
        				 		"Global HumanTask",
        				 		"HumanTask_Schema_DEASSIGNED",
        				 		"HumanTask_Schema DEASSIGNED",
        				 		"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", 
        				 		currentEvent.getGlobalInstanceId(), 
        				 		e.toString()});
        	 }
        	 eventInfoHolder.setFailureCausingException(e);
        	 eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
         }
          
         // Ensures a null root instance ID never leaves the holder with a non-failure status.
         if(eventInfoHolder.getRootInstanceID() == null) {
            eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
         }
		
		
	}
/**
 * Sequence extraction for HumanTask_Schema ENTRY, the last state handled here, with the same
 * reordering gate and failure handling as the others.
 */
private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_ENTRY_20(EventWrapper event, EventInfoHolder eventInfoHolder) {
		
		String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_ENTRY_20";
		
        // When reordering is off, ENTRY events leave this method with whatever sequence ID the
        // holder already had, possibly null, and with no status change.
        if(! getReferenceHolder().getConfig().isEventReordering())
        {
            return;
        }

		try
		{
			
            Object value = null;
            
            	value = 
            			 XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)
                        event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","GlobalHTMM 2007-06-18T09:54:38",String.class))
            			;

            
            String ret = (value == null) ? null : value.toString();
            eventInfoHolder.setEventSequenceID(ret);
        }
        catch(Exception e)
        {
        	if(getLogger().isLoggable(WsLevel.FINE))
        	{
        		getLogger().logp(WsLevel.FINE, getLoggerName(), methodName,"stack",e);
        	}
            if(getLogger().isLoggable(WsLevel.SEVERE))
            {
                // The parameters put ENTRY in place of the state name; every other field follows
                // the pattern of the other sequence records.
                getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0052", 
                    new Object[] {
                        "GlobalHTMM",
                        "Global HT MM",
                        "2007-06-18T09:54:38",
                        "GlobalHumanTask",
                        "Global HumanTask",
                        "HumanTask_Schema_ENTRY",
                        "HumanTask_Schema ENTRY",
                        "HumanTask_Schema_ENTRY/predefinedData/creationTime", 
                        event.getGlobalInstanceId(),
                        e.toString()});
            }
            // The exception is kept on the holder so a caller can find the cause after this method
            // returns normally, since nothing is rethrown.
            eventInfoHolder.setFailureCausingException(e);
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }

        // A null sequence ID marks the ENTRY event as failed even when no exception was thrown.
        if(eventInfoHolder.getEventSequenceID() == null)
        {
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
		
		
	}

}
