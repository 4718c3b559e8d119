/*
 * Derives two per-event keys for incoming events, writing each into the EventInfoHolder passed in:
 * a zero-padded ordering string built from the event's progress and local counters, and a
 * hierarchy instance ID read from the event header's session ID. Each method reads values from the
 * EventWrapper with getScalarValueOf, converts them with the XPath-style helpers, stores the
 * result in the holder, and on a null result or any Throwable marks the holder with a failure
 * status and a formatted detail message. The methods keep no fields, so their only shared state is
 * the holder and whatever the inherited base filter keeps.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;

/**
 * Specialises the base moderator filter, which supplies the needsEventSequenceIndex,
 * needsHierarchyInstanceID, reportFilterFailureInLog and logger helpers called below; this
 * subclass adds only private, event-specific extraction methods.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

	/**
	 * Computes the event sequence index for the Add_ApplicantENTRY event and stores it on
	 * eventInfoHolder; it returns nothing and reports every failure by changing the holder's
	 * status, detail message and, for thrown errors, its failure-causing exception.
	 */
	private void getSequenceID_MC_New_Account_Opening_IE_Add_ApplicantENTRY_14(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "getSequenceID_MC_New_Account_Opening_IE_Add_ApplicantENTRY_14";
		// When the configuration does not require a sequence index, the method returns before
		// touching the holder, so the index, status and message keep whatever values they already
		// had.
		if(!needsEventSequenceIndex(config)){
			return;
		}
		try {
			java.lang.String ret = null;
			{
				// Builds pad(progressCounter) + ":" + pad(localCounter), where pad keeps the
				// characters of the twenty-zero string from 1-based position L onward, L being the
				// counter's length after conversion to integer and back to string, then appends
				// the counter. That yields 21 - L zeros, so each half is 21 characters wide. For a
				// progress counter of 5 and a local counter of 12: 20 zeros then "5", a colon, 19
				// zeros then "12". Fixed widths let the strings sort in the same order as the
				// numbers, up to 21 digits.
				final Object o = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnConcat(
							((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring(
							new com.ibm.wbimonitor.xml.server.gen.exp.XsString("00000000000000000000"),
							com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStringLength(
							com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic(
							((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull(
							(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class))
							),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class))))), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)),
							((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull(
							(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class))
							),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)),
							new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType [] {
							((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(new com.ibm.wbimonitor.xml.server.gen.exp.XsString(":"),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)),
							((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring(
							new com.ibm.wbimonitor.xml.server.gen.exp.XsString("00000000000000000000"),
							com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStringLength(
							com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic(
							((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull(
							(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class))
							),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class))))), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)),
							((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull(
							(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class))
							),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class))
							}
					   		);
				// Each counter passes through the integer conversion before its length is
				// measured. A value such as "007" is therefore padded as 7, and its length is 1,
				// not 3.
				ret = (null==o ? null : o.toString());
			}
			// The value is stored first and the null check then reads it back from the holder. The
			// test therefore applies to whatever the holder now reports.
			eventInfoHolder.setEventSequenceIndex(ret);
			if (eventInfoHolder.getEventSequenceIndex() == null) {
			   	// Writing to the server log needs both the SEVERE level to be enabled and the
			   	// configuration to ask for filter failures to be reported. The message arguments
			   	// name the model, the context, the event and the source expression, followed by
			   	// the event's display key and an empty cause.
			   	if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
			   	  LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
				  	  "CWMRT0052E", new Object[] {
				  	    "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Add_ApplicantENTRY", "Add ApplicantENTRY",
						 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Add_ApplicantENTRY/BPELData/bpc:eventProgressCounter))), Add_ApplicantENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Add_ApplicantENTRY/BPELData/bpc:eventLocalCounter))), Add_ApplicantENTRY/BPELData/bpc:eventLocalCounter)", 
				  	    event.getEventDisplayKey(),
				  	    "" });
			   	}
				// The detail message on the holder is set even when nothing is logged, so callers
				// can always see why the event failed. The arguments match the log call above,
				// including the empty cause slot.
				eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Add_ApplicantENTRY", "Add ApplicantENTRY",
					 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Add_ApplicantENTRY/BPELData/bpc:eventProgressCounter))), Add_ApplicantENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Add_ApplicantENTRY/BPELData/bpc:eventLocalCounter))), Add_ApplicantENTRY/BPELData/bpc:eventLocalCounter)", 
				  	    event.getEventDisplayKey(),
				  	    ""));
				// This status is the signal that no usable sequence index was produced. The holder
				// keeps the null index that was set just above.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);							
			}
			// The computed value is traced only at FINEST. This line is skipped when an exception
			// jumps to the catch block.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, new StringBuilder().append("eventSequenceIndex").append('=').append(ret).toString());
			}
		} catch (Throwable t) {
		   	if (getLogger().isLoggable(WsLevel.FINE))
			{ 
		   		// The full stack trace is written only at FINE, while the SEVERE entry below
		   		// carries just the stringified cause.
		   		getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
				"stack",
				t);
		   	}
		   	if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
		   		LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
    	  			    "CWMRT0052E", new Object[] {	
							"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Add_ApplicantENTRY", "Add ApplicantENTRY",
						 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Add_ApplicantENTRY/BPELData/bpc:eventProgressCounter))), Add_ApplicantENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Add_ApplicantENTRY/BPELData/bpc:eventLocalCounter))), Add_ApplicantENTRY/BPELData/bpc:eventLocalCounter)", 
	    	  			     	event.getEventDisplayKey(),
	    	  			    	StringUtil.stringify(t) });
		   	}
			// Unlike the null-result path, this path keeps the throwable itself on the holder, so
			// later handling can inspect the original error.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Add_ApplicantENTRY", "Add ApplicantENTRY",
				 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Add_ApplicantENTRY/BPELData/bpc:eventProgressCounter))), Add_ApplicantENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Add_ApplicantENTRY/BPELData/bpc:eventLocalCounter))), Add_ApplicantENTRY/BPELData/bpc:eventLocalCounter)", 
	    	  			     	event.getEventDisplayKey(),
	    	  			    	StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);							
		}
	}
		
	/**
	 * Fills the holder's hierarchy instance ID for the Add_ApplicantENTRY event from the session
	 * ID in the event header data. It follows the same guard, store, check and failure pattern as
	 * the sequence method, but uses message CWMRT0051E and status FAILED_ROOT_INSTANCE_ID_GETTING.
	 */
	private void getRootInstanceID_MC_New_Account_Opening_IE_Add_ApplicantENTRY_14(EventWrapper currentEvent,
			EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "getRootInstanceID_MC_New_Account_Opening_IE_Add_ApplicantENTRY_14";
		// When the configuration does not need a hierarchy instance ID, the method exits at once
		// and leaves the holder unchanged.
		if (!needsHierarchyInstanceID(config)) {
			return;
		}
		try {
			java.lang.String ret = null;
			{
				// The session ID text is taken as a string with no padding or reformatting. A
				// missing element gives null through the null-preserving conversion, which then
				// takes the failure branch below.
				final Object o = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
				(currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class))
				);
				ret = (null==o ? null : o.toString());
			}
			eventInfoHolder.setHierarchyInstanceID(ret);
			// Only a null ID counts as a failure here. An empty session ID string would be stored
			// and accepted.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
			   	if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
			   	  // The expression argument in this message is the Java call text rather than an
			   	  // XPath expression. Anyone changing the lookup path must edit it here and in the
			   	  // three messages that follow.
			   	  LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
				  	  "CWMRT0051E", new Object[] {
				  	    "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Add_ApplicantENTRY", "Add ApplicantENTRY",				  	    
				  	    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", 
				  	    currentEvent.getEventDisplayKey(),
				  	    "" });				  	    
				}
				eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Add_ApplicantENTRY", "Add ApplicantENTRY",				 
					 "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", 
				  	    currentEvent.getEventDisplayKey(),
				  	    ""));
				// This status marks the event as lacking a root instance ID. It is kept apart from
				// the sequence-number failure so the two causes can be told apart.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);							
			}
			if (getLogger().isLoggable(WsLevel.FINEST)) {
			   	// The trace records the stored ID, including a null value, before control leaves
			   	// the try block.
			   	getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, new StringBuilder().append("hierarchyInstanceID").append('=').append(ret).toString());
			}
		} catch (Throwable t) {
		   	if (getLogger().isLoggable(WsLevel.FINE))
			{ 
		   		getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
				"stack",
				t);
		   	}
		   	// A thrown error is logged at SEVERE under the same two conditions as the null case,
		   	// with the stringified throwable as the final argument.
		   	if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
		   		LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
    	  			    "CWMRT0051E", new Object[] {
							"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Add_ApplicantENTRY", "Add ApplicantENTRY",			
				 			"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",                       
	    	  			     	currentEvent.getEventDisplayKey(),
	    	  			    	StringUtil.stringify(t) });
		   	}
			// The holder keeps the throwable and its status alongside any ID that was already
			// stored, if the error came after setHierarchyInstanceID.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Add_ApplicantENTRY", "Add ApplicantENTRY",				 
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", 
	    	  			     	currentEvent.getEventDisplayKey(),	    	  			    	
	    	  			     	StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);							
		}
	}

	/**
	 * Computes the sequence index for the Add_ApplicantEXIT event. The counter paths and padding
	 * are identical to the ENTRY method above; only the event identifiers in the failure messages
	 * differ. An ENTRY and an EXIT event with the same counters therefore get identical index
	 * strings.
	 */
	private void getSequenceID_MC_New_Account_Opening_IE_Add_ApplicantEXIT_15(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "getSequenceID_MC_New_Account_Opening_IE_Add_ApplicantEXIT_15";
		// The same configuration guard applies as in the ENTRY method. Without it, events that
		// never need ordering would pay for the XPath evaluation.
		if(!needsEventSequenceIndex(config)){
			return;
		}
		try {
			java.lang.String ret = null;
			{
				// This is the same padded concatenation as in the ENTRY method. A change to the
				// padding width or to the separator must be made in both methods, or ENTRY and
				// EXIT indexes will stop comparing consistently.
				final Object o = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnConcat(
							((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring(
							new com.ibm.wbimonitor.xml.server.gen.exp.XsString("00000000000000000000"),
							com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStringLength(
							com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic(
							((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull(
							(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class))
							),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class))))), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)),
							((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull(
							(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class))
							),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)),
							new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType [] {
							((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(new com.ibm.wbimonitor.xml.server.gen.exp.XsString(":"),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)),
							((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring(
							new com.ibm.wbimonitor.xml.server.gen.exp.XsString("00000000000000000000"),
							com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStringLength(
							com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic(
							((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull(
							(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class))
							),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class))))), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)),
							((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull(
							(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class))
							),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class))
							}
					   		);
				ret = (null==o ? null : o.toString());
			}
			eventInfoHolder.setEventSequenceIndex(ret);
			// A null concatenation result leaves a null index on the holder and marks the event
			// with FAILED_SEQUENCE_NUMBER_GETTING.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
			   	if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
			   	  // The logged expression names Add_ApplicantEXIT paths, although the lookup reads
			   	  // the same header locations as for ENTRY. The strings are reporting text only
			   	  // and do not drive the evaluation.
			   	  LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
				  	  "CWMRT0052E", new Object[] {
				  	    "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Add_ApplicantEXIT", "Add ApplicantEXIT",
						 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Add_ApplicantEXIT/BPELData/bpc:eventProgressCounter))), Add_ApplicantEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Add_ApplicantEXIT/BPELData/bpc:eventLocalCounter))), Add_ApplicantEXIT/BPELData/bpc:eventLocalCounter)", 
				  	    event.getEventDisplayKey(),
				  	    "" });
			   	}
				eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Add_ApplicantEXIT", "Add ApplicantEXIT",
					 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Add_ApplicantEXIT/BPELData/bpc:eventProgressCounter))), Add_ApplicantEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Add_ApplicantEXIT/BPELData/bpc:eventLocalCounter))), Add_ApplicantEXIT/BPELData/bpc:eventLocalCounter)", 
				  	    event.getEventDisplayKey(),
				  	    ""));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);							
			}
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				// The FINEST trace is written only when no exception occurred, so a missing trace
				// line together with a failure status points to the catch path.
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, new StringBuilder().append("eventSequenceIndex").append('=').append(ret).toString());
			}
		} catch (Throwable t) {
		   	if (getLogger().isLoggable(WsLevel.FINE))
			{ 
		   		getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
				"stack",
				t);
		   	}
		   	// Failure logging stays subject to reportFilterFailureInLog, so with that setting off,
		   	// the holder's detail message is the only record at SEVERE.
		   	if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
		   		LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
    	  			    "CWMRT0052E", new Object[] {	
							"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Add_ApplicantEXIT", "Add ApplicantEXIT",
						 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Add_ApplicantEXIT/BPELData/bpc:eventProgressCounter))), Add_ApplicantEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Add_ApplicantEXIT/BPELData/bpc:eventLocalCounter))), Add_ApplicantEXIT/BPELData/bpc:eventLocalCounter)", 
	    	  			     	event.getEventDisplayKey(),
	    	  			    	StringUtil.stringify(t) });
		   	}
			// The order here is to store the throwable, then the formatted message, then the
			// status. Each is set regardless of whether anything was logged.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Add_ApplicantEXIT", "Add ApplicantEXIT",
				 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Add_ApplicantEXIT/BPELData/bpc:eventProgressCounter))), Add_ApplicantEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Add_ApplicantEXIT/BPELData/bpc:eventLocalCounter))), Add_ApplicantEXIT/BPELData/bpc:eventLocalCounter)", 
	    	  			     	event.getEventDisplayKey(),
	    	  			    	StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);							
		}
	}
	
		
}
