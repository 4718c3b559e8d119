/*
 * Pulls two keys out of Common Base Event XML, one private method per key and event type: a root
 * instance ID taken from an ECS header ID, and a sequence ID taken from the first event's
 * creationTime attribute. Each method reads one XPath scalar from the EventWrapper and passes it
 * through an XPathFunctionsAndOperators conversion. A non-null result becomes a String and is
 * written into the EventInfoHolder, the only state these methods touch. On an exception or a null
 * value they record a failure status in the holder, and for an exception also its cause, so the
 * holder's status must be checked after a call. Sequence IDs are read only when the configuration
 * enables event reordering.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;

/*
 * Private helpers that read the root instance ID and the sequence ID from an event,
 * and record a failure when a value cannot be read.
 */
public class EventDeserializerMT extends EventDeserializerMTBase{

	/**
	 * Reads ECSCurrentID from the event header data. On success the holder gets the ID; otherwise
	 * its status becomes FAILED_ROOT_INSTANCE_ID_GETTING.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_TRANSFERRED_38(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		// Used only as the source-method argument of the log calls.
		final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_TRANSFERRED_38";
		try {
		String ret;
			// The text() step selects the element's text node, and the result is requested as a
			// String.
			Object o = 
				XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","GlobalHTMM 2007-06-18T09:54:38", String.class));
		    // Appending to an empty StringBuilder yields the object's string form, so a String
		    // value such as "abc" is stored unchanged as "abc".
		    if (o == null)
		    	ret = null;
		    else
		    	ret = (new StringBuilder()).append(o).toString();
		   // A null is stored as well, which is what makes the check after the try block fire for
		   // a missing ID.
		   eventInfoHolder.setRootInstanceID(ret);
		} catch (Exception e) {
			// The stack trace goes only to the FINE log; the SEVERE message carries just
			// e.toString(). Both calls are guarded by isLoggable, so the argument array is built
			// only when that level is enabled.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
			// Message sev.0051 receives the model and event identifiers, the source expression as
			// text, the event's global instance ID and the exception text.
			if (getLogger().isLoggable(WsLevel.SEVERE))
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName,
						"sev.0051",
						new Object[] { 
							"GlobalHTMM",
							"Global HT MM",
							"2007-06-18T09:54:38",
							"GlobalHumanTask",
							"Global HumanTask",
							"HumanTask_Schema_WI_TRANSFERRED",
							"HumanTask_Schema WI_TRANSFERRED",
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
							currentEvent.getGlobalInstanceId(),
							e.toString() });

		  // The cause is kept in the holder so that it outlives this method, which swallows the
		  // exception.
		  eventInfoHolder.setFailureCausingException(e);
		  eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}	
		// Catches a null ID that raised no exception. After an exception the status is simply set
		// again to the same value.
		if (eventInfoHolder.getRootInstanceID()==null) 
			  eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
	}	


	/**
	 * Reads the creation time of the first CommonBaseEvent as the sequence ID for the FAULTSET
	 * event type.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_FAULTSET_39(
			EventWrapper event, EventInfoHolder eventInfoHolder) {
		final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_FAULTSET_39";
		// With reordering off, nothing is read and neither the sequence ID nor the status is
		// touched, so the null check at the end is skipped as well.
		if( !getReferenceHolder().getConfig().isEventReordering() )
			return;
		try { 
			String ret; 
			// The [1] predicate takes only the first CommonBaseEvent when the document holds
			// several. The value goes through the xsDateTime conversion before it is turned to
			// text.
			Object o =
				XPathFunctionsAndOperators.xsDateTime_PreservingNull(event.<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38", String.class));
			if (o==null)
		        ret = null;
			else
				ret = (new StringBuilder()).append(o).toString();
			// A null creation time is stored as null and then flagged by the check below.
			eventInfoHolder.setEventSequenceID(ret);

		} catch (Exception e) {
	        if (getLogger().isLoggable(WsLevel.FINE))
	            getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
	        // Unlike sev.0051, message sev.0052 names the field path rather than the full
	        // expression.
	        if (getLogger().isLoggable(WsLevel.SEVERE))
	            getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0052", 
					new Object[] { 
	        				"GlobalHTMM",
							"Global HT MM",
							"2007-06-18T09:54:38",
							"GlobalHumanTask",
							"Global HumanTask",
							"HumanTask_Schema_FAULTSET",
							"HumanTask_Schema FAULTSET",
							"HumanTask_Schema_FAULTSET/predefinedData/creationTime",
							event.getGlobalInstanceId(),
							e.toString() });
			// Records the cause before the status, like the root-ID methods do.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		// A missing creationTime attribute ends here with FAILED_SEQUENCE_NUMBER_GETTING even
		// though no exception occurred.
		if (eventInfoHolder.getEventSequenceID() == null)
			  eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
	}


	/**
	 * Same ECSCurrentID lookup as the WI_TRANSFERRED method; only the event-type strings in the
	 * log message differ.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_FAULTSET_39(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_FAULTSET_39";
		try {
		String ret;
			// Identical path and conversion to the other ECSCurrentID readers, so a change to one
			// should normally be mirrored in the others.
			Object o = 
				XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","GlobalHTMM 2007-06-18T09:54:38", String.class));
		    if (o == null)
		    	ret = null;
		    else
		    	ret = (new StringBuilder()).append(o).toString();
		   eventInfoHolder.setRootInstanceID(ret);
		} catch (Exception e) {
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
			if (getLogger().isLoggable(WsLevel.SEVERE))
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName,
						"sev.0051",
						new Object[] { 
							"GlobalHTMM",
							"Global HT MM",
							"2007-06-18T09:54:38",
							"GlobalHumanTask",
							"Global HumanTask",
							"HumanTask_Schema_FAULTSET",
							"HumanTask_Schema FAULTSET",
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
							currentEvent.getGlobalInstanceId(),
							e.toString() });

		  eventInfoHolder.setFailureCausingException(e);
		  eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}	
		// Fails the event when the header has no ECSCurrentID text.
		if (eventInfoHolder.getRootInstanceID()==null) 
			  eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
	}		

	
	/**
	 * Sequence ID for WI_DELETED, taken from the same creationTime attribute.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_DELETED_40(
			EventWrapper event, EventInfoHolder eventInfoHolder) {		
		final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_DELETED_40";
		// Skipped entirely unless event reordering is enabled.
		if( !getReferenceHolder().getConfig().isEventReordering() )
			return;
		try { 
			String ret; 
			Object o =
				XPathFunctionsAndOperators.xsDateTime_PreservingNull(event.<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38", String.class));
			if (o==null)
		        ret = null;
			else
				ret = (new StringBuilder()).append(o).toString();
			// The string form of the converted date-time is what ends up as the sequence ID.
			eventInfoHolder.setEventSequenceID(ret);

		} catch (Exception e) {
	        if (getLogger().isLoggable(WsLevel.FINE))
	            getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
	        if (getLogger().isLoggable(WsLevel.SEVERE))
	            getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0052", 
					new Object[] { 
	        				"GlobalHTMM",
							"Global HT MM",
							"2007-06-18T09:54:38",
							"GlobalHumanTask",
							"Global HumanTask",
							"HumanTask_Schema_WI_DELETED",
							"HumanTask_Schema WI_DELETED",
							"HumanTask_Schema_WI_DELETED/predefinedData/creationTime",
							event.getGlobalInstanceId(),
							e.toString() });
			eventInfoHolder.setFailureCausingException(e);
			// The status is set only after the exception has been stored in the holder.
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		// Also covers a conversion that returns null without throwing.
		if (eventInfoHolder.getEventSequenceID() == null)
			  eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
	}

	
	/**
	 * Root ID for WI_DELETED, read from ECSCurrentID.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_DELETED_40(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_DELETED_40";
		try {
		String ret;
			Object o = 
				XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","GlobalHTMM 2007-06-18T09:54:38", String.class));
		    if (o == null)
		    	ret = null;
		    else
		    	ret = (new StringBuilder()).append(o).toString();
		   // Null is stored too and is then caught by the check at the end of the method.
		   eventInfoHolder.setRootInstanceID(ret);
		} catch (Exception e) {
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
			if (getLogger().isLoggable(WsLevel.SEVERE))
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName,
						"sev.0051",
						new Object[] { 
							"GlobalHTMM",
							"Global HT MM",
							"2007-06-18T09:54:38",
							"GlobalHumanTask",
							"Global HumanTask",
							"HumanTask_Schema_WI_DELETED",
							"HumanTask_Schema WI_DELETED",
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
							currentEvent.getGlobalInstanceId(),
							e.toString() });

		  eventInfoHolder.setFailureCausingException(e);
		  eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}	
		// Marks the event failed when no root ID could be read.
		if (eventInfoHolder.getRootInstanceID()==null) 
			  eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
	}	
	
		
	/**
	 * Sequence ID for Escalation_WI_DELETED, from the first event's creationTime.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_DELETED_41(
			EventWrapper event, EventInfoHolder eventInfoHolder) {
		final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_DELETED_41";
		// Returns early when reordering is off, leaving the status as it was.
		if( !getReferenceHolder().getConfig().isEventReordering() )
			return;
		try { 
			String ret; 
			Object o =
				XPathFunctionsAndOperators.xsDateTime_PreservingNull(event.<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38", String.class));
			if (o==null)
		        ret = null;
			else
				ret = (new StringBuilder()).append(o).toString();
			// The converted creation time is stored in the holder, or null if it was missing.
			eventInfoHolder.setEventSequenceID(ret);

		} catch (Exception e) {
	        if (getLogger().isLoggable(WsLevel.FINE))
	            getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
	        if (getLogger().isLoggable(WsLevel.SEVERE))
	            getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0052", 
					new Object[] { 
	        				"GlobalHTMM",
							"Global HT MM",
							"2007-06-18T09:54:38",
							"GlobalHumanTask",
							"Global HumanTask",
							"HumanTask_Schema_Escalation_WI_DELETED",
							"HumanTask_Schema_Escalation WI_DELETED",
							"HumanTask_Schema_Escalation_WI_DELETED/predefinedData/creationTime",
							event.getGlobalInstanceId(),
							e.toString() });
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		// A null sequence ID fails the event even without an exception.
		if (eventInfoHolder.getEventSequenceID() == null)
			  eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
	}

	
	/**
	 * Unlike the other root-ID readers, this one takes ECSParentID rather than ECSCurrentID. An
	 * escalation event is therefore keyed by the parent's ID.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_DELETED_41(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_DELETED_41";
		try {
		String ret;
			// The path ends in ECSParentID; the log text below repeats the same expression, so the
			// two must be changed together.
			Object o = 
				XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","GlobalHTMM 2007-06-18T09:54:38", String.class));
		    if (o == null)
		    	ret = null;
		    else
		    	ret = (new StringBuilder()).append(o).toString();
		   eventInfoHolder.setRootInstanceID(ret);
		} catch (Exception e) {
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
			if (getLogger().isLoggable(WsLevel.SEVERE))
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName,
						"sev.0051",
						new Object[] { 
							"GlobalHTMM",
							"Global HT MM",
							"2007-06-18T09:54:38",
							"GlobalHumanTask",
							"Global HumanTask",
							"HumanTask_Schema_Escalation_WI_DELETED",
							"HumanTask_Schema_Escalation WI_DELETED",
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
							currentEvent.getGlobalInstanceId(),
							e.toString() });

		  eventInfoHolder.setFailureCausingException(e);
		  eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}	
		// Fails the event if the parent ID is absent.
		if (eventInfoHolder.getRootInstanceID()==null) 
			  eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
	}	
	
		
	/**
	 * Sequence ID for Escalation_WI_CREATED, from the same creationTime attribute as the other
	 * sequence readers.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_CREATED_42(
			EventWrapper event, EventInfoHolder eventInfoHolder) {
		final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_CREATED_42";
		// Nothing happens here unless the configuration enables event reordering.
		if( !getReferenceHolder().getConfig().isEventReordering() )
			return;
		try { 
			String ret; 
			Object o =
				XPathFunctionsAndOperators.xsDateTime_PreservingNull(event.<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38", String.class));
			if (o==null)
		        ret = null;
			else
				ret = (new StringBuilder()).append(o).toString();
			// Stores the string form of the converted time, or null.
			eventInfoHolder.setEventSequenceID(ret);

		} catch (Exception e) {
	        if (getLogger().isLoggable(WsLevel.FINE))
	            getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
	        if (getLogger().isLoggable(WsLevel.SEVERE))
	            getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0052", 
					new Object[] { 
	        				"GlobalHTMM",
							"Global HT MM",
							"2007-06-18T09:54:38",
							"GlobalHumanTask",
							"Global HumanTask",
							"HumanTask_Schema_Escalation_WI_CREATED",
							"HumanTask_Schema_Escalation WI_CREATED",
							"HumanTask_Schema_Escalation_WI_CREATED/predefinedData/creationTime",
							event.getGlobalInstanceId(),
							e.toString() });
			// Keeps the exception in the holder; the method itself completes normally.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		// A missing creation time sets FAILED_SEQUENCE_NUMBER_GETTING, the same status an
		// exception would set.
		if (eventInfoHolder.getEventSequenceID() == null)
			  eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
	}

}
