/*
 * Extracts correlation keys from incoming Common Base Event XML for the moderator: a hierarchy
 * instance ID read from the event header's WBISESSION_ID, and an event sequence index built from
 * the event's progress and local counters. Each private method takes the event wrapper, an
 * EventInfoHolder it writes into, and the Config that decides whether the key is needed at all.
 * Success and failure both travel through the holder. On success the key is set. On a null key or
 * any Throwable, a detailed message and a failure status are set instead, and nothing is thrown.
 * Callers therefore have to check the holder's status after each call.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Subclass of the shared moderator filter that supplies event-specific key extraction. It relies
 * on the inherited needsHierarchyInstanceID, needsEventSequenceIndex, reportFilterFailureInLog and
 * logger accessors and declares no fields, so each method depends only on its arguments.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Method getRootInstanceID_MC_New_Account_Opening_IE_Add_ApplicantEXIT_15
	 * The method that retreives the root instanceID and stores it on the event info holder.
	 */

	private void getRootInstanceID_MC_New_Account_Opening_IE_Add_ApplicantEXIT_15( EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config )
	{
	    // Passed as the source method name in every log record below, so it should match the
	    // method's real name.
	    String			METHOD = "getRootInstanceID_MC_New_Account_Opening_IE_Add_ApplicantEXIT_15";

		// When the configuration does not need a hierarchy ID, the method returns before reading
		// the event and leaves the holder's ID and status untouched.
		if ( ! this.needsHierarchyInstanceID( config ) )
		    return;

		// The XPath read, the String cast and the holder calls all sit inside this try, so any
		// failure becomes a recorded status rather than an exception.
		try	{
			// Reads the text of wbi:WBISESSION_ID under the event header as a String and passes it
			// through xsString_PreservingNull; a null result is handled as a failure below.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull( (String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class ));
			// The StringBuilder copy uses the object's toString; the ternary keeps null as null
			// instead of turning it into the text "null".
			String hierarchyInstanceID = o == null ? null : new StringBuilder().append(o).toString();
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
			// The check reads the value back from the holder, so a null stored here counts as a
			// failure. The SEVERE record is conditional, but the detailed message and status in
			// this block are always set.
			if(eventInfoHolder.getHierarchyInstanceID() == null){
				if( getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog( config ))
					LoggingUtil.logp( getLogger(),WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"NewAccountOpeningMM","NewAccountOpeningMM","2010-03-24T20:18:24Z","New_Account_Opening","New Account Opening","Add_ApplicantEXIT","Add ApplicantEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(), ""});
				// The message arguments name the model, the event and the key expression, then the
				// event display key. The last argument is empty here and holds the stringified
				// Throwable in the catch block, which is how the two failure texts differ.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"NewAccountOpeningMM","NewAccountOpeningMM","2010-03-24T20:18:24Z","New_Account_Opening","New Account Opening","Add_ApplicantEXIT","Add ApplicantEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(), ""));
				// Marks the event as failed on the root instance ID; the ID stored above stays
				// null.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// The trace logs the value after the failure handling, including when it is null.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp( WsLevel.FINEST, getLoggerName(),METHOD, "hierarchyInstanceID="+hierarchyInstanceID);
		}
		catch (Throwable t) 
		{
		    // Catching Throwable means errors as well as exceptions end here. The full stack goes
		    // only to FINE, while the SEVERE record below carries just the stringified Throwable
		    // and is gated by both the log level and reportFilterFailureInLog.
		    if (getLogger().isLoggable(WsLevel.FINE))
		        getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
		    if( getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog( config ))
				LoggingUtil.logp( getLogger(),WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"NewAccountOpeningMM","NewAccountOpeningMM","2010-03-24T20:18:24Z","New_Account_Opening","New Account Opening","Add_ApplicantEXIT","Add ApplicantEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(), StringUtil.stringify(t) });
			// Keeps the cause on the holder; the status set below is the same one used for a null
			// ID, so this exception is what tells the two cases apart.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"NewAccountOpeningMM","NewAccountOpeningMM","2010-03-24T20:18:24Z","New_Account_Opening","New Account Opening","Add_ApplicantEXIT","Add ApplicantEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}


	/**
	 * Method getSequenceID_MC_New_Account_Opening_IE_Decide_ApplicationENTRY_16
	 * The method that retreives the sequence number and stores it on the event info holder.
	 */
	private void getSequenceID_MC_New_Account_Opening_IE_Decide_ApplicationENTRY_16( EventWrapper event, EventInfoHolder eventInfoHolder, Config config )
	{
	    // Passed as the source method name in every log record of this method.
	    String			METHOD = "getSequenceID_MC_New_Account_Opening_IE_Decide_ApplicationENTRY_16";

		// Skipped entirely, with the holder unchanged, when the configuration does not ask for an
		// event sequence index.
		if ( ! this.needsEventSequenceIndex( config ) )
		    return;

		try	{
			// Builds the progress counter, a colon, then the local counter, each left-padded from
			// a 20-zero string. fn:substring(zeros, n) keeps the zeros from position n, where n is
			// the length of the counter's string form. Shorter counters therefore get more zeros
			// and every part has the same width, so text order follows numeric order for counters
			// up to 20 digits. With XPath's 1-based positions, counters 7 and 12 give 20 zeros
			// plus "7", ":", then 19 zeros plus "12", each part 21 characters. Each counter is
			// read twice, once for its length and once for its value, and goes through xs:integer
			// first.
			Object o = XPathFunctionsAndOperators.fnConcat(
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class ),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),XsAnyAtomicType.class),
					new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"),XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class ),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),XsAnyAtomicType.class)});
			// A null concatenation result becomes a null index, which the check below treats as a
			// failure.
			String sequenceID = o == null ? null : new StringBuilder().append(o).toString();
			eventInfoHolder.setEventSequenceIndex(sequenceID);
			// As with the ID methods, the value is checked after it is stored, and a null leads to
			// an always-set message and a FAILED_SEQUENCE_NUMBER_GETTING status. The SEVERE record
			// depends on the log level and the config.
			if(eventInfoHolder.getEventSequenceIndex() == null){
				if( getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog( config ))
					LoggingUtil.logp( getLogger(),WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"NewAccountOpeningMM","NewAccountOpeningMM","2010-03-24T20:18:24Z","New_Account_Opening","New Account Opening","Decide_ApplicationENTRY","Decide ApplicationENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decide_ApplicationENTRY/BPELData/bpc:eventProgressCounter))), Decide_ApplicationENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decide_ApplicationENTRY/BPELData/bpc:eventLocalCounter))), Decide_ApplicationENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(), ""});
				// The expression quoted in this message is written in model terms, as XPath over
				// the event's BPELData, not as the Java call above. It must be kept in step with
				// that call by hand.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"NewAccountOpeningMM","NewAccountOpeningMM","2010-03-24T20:18:24Z","New_Account_Opening","New Account Opening","Decide_ApplicationENTRY","Decide ApplicationENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decide_ApplicationENTRY/BPELData/bpc:eventProgressCounter))), Decide_ApplicationENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decide_ApplicationENTRY/BPELData/bpc:eventLocalCounter))), Decide_ApplicationENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(), ""));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp( WsLevel.FINEST, getLoggerName(),METHOD, "eventSequenceIndex="+sequenceID);
		}
		catch (Throwable t) 
		{
		    // Any Throwable from the padding, marshalling or integer conversion lands here. The
		    // stack goes to FINE only, and the SEVERE record includes the stringified Throwable.
		    if (getLogger().isLoggable(WsLevel.FINE))
		        getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
		    if( getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog( config ))
				LoggingUtil.logp( getLogger(),WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"NewAccountOpeningMM","NewAccountOpeningMM","2010-03-24T20:18:24Z","New_Account_Opening","New Account Opening","Decide_ApplicationENTRY","Decide ApplicationENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decide_ApplicationENTRY/BPELData/bpc:eventProgressCounter))), Decide_ApplicationENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decide_ApplicationENTRY/BPELData/bpc:eventLocalCounter))), Decide_ApplicationENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(), StringUtil.stringify(t) });
			// Stores the cause next to the same FAILED_SEQUENCE_NUMBER_GETTING status used for a
			// null index.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"NewAccountOpeningMM","NewAccountOpeningMM","2010-03-24T20:18:24Z","New_Account_Opening","New Account Opening","Decide_ApplicationENTRY","Decide ApplicationENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decide_ApplicationENTRY/BPELData/bpc:eventProgressCounter))), Decide_ApplicationENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decide_ApplicationENTRY/BPELData/bpc:eventLocalCounter))), Decide_ApplicationENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(), StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}


	/**
	 * Method getRootInstanceID_MC_New_Account_Opening_IE_Decide_ApplicationENTRY_16
	 * The method that retreives the root instanceID and stores it on the event info holder.
	 */

	private void getRootInstanceID_MC_New_Account_Opening_IE_Decide_ApplicationENTRY_16( EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config )
	{
	    // Passed as the source method name in every log record of this method.
	    String			METHOD = "getRootInstanceID_MC_New_Account_Opening_IE_Decide_ApplicationENTRY_16";

		// Returns early, leaving the holder untouched, when the configuration does not need a
		// hierarchy ID.
		if ( ! this.needsHierarchyInstanceID( config ) )
		    return;

		try	{
			// Same WBISESSION_ID extraction as the Add_ApplicantEXIT variant above. Only METHOD
			// and the event names in the messages differ, so a change to the key path has to be
			// made in both places.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull( (String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class ));
			String hierarchyInstanceID = o == null ? null : new StringBuilder().append(o).toString();
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
			// A null read back from the holder is a failure. The detailed message and
			// FAILED_ROOT_INSTANCE_ID_GETTING are always set, and the SEVERE record only when
			// logging and the config allow it.
			if(eventInfoHolder.getHierarchyInstanceID() == null){
				if( getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog( config ))
					LoggingUtil.logp( getLogger(),WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"NewAccountOpeningMM","NewAccountOpeningMM","2010-03-24T20:18:24Z","New_Account_Opening","New Account Opening","Decide_ApplicationENTRY","Decide ApplicationENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(), ""});
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"NewAccountOpeningMM","NewAccountOpeningMM","2010-03-24T20:18:24Z","New_Account_Opening","New Account Opening","Decide_ApplicationENTRY","Decide ApplicationENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(), ""));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp( WsLevel.FINEST, getLoggerName(),METHOD, "hierarchyInstanceID="+hierarchyInstanceID);
		}
		catch (Throwable t) 
		{
		    // Errors as well as exceptions are caught. The stack is logged at FINE, and the SEVERE
		    // text adds the stringified Throwable as its last argument.
		    if (getLogger().isLoggable(WsLevel.FINE))
		        getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
		    if( getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog( config ))
				LoggingUtil.logp( getLogger(),WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"NewAccountOpeningMM","NewAccountOpeningMM","2010-03-24T20:18:24Z","New_Account_Opening","New Account Opening","Decide_ApplicationENTRY","Decide ApplicationENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(), StringUtil.stringify(t) });
			// Keeps the cause on the holder; the status matches the null-ID case, so this
			// exception is what separates the two.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"NewAccountOpeningMM","NewAccountOpeningMM","2010-03-24T20:18:24Z","New_Account_Opening","New Account Opening","Decide_ApplicationENTRY","Decide ApplicationENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}


}
