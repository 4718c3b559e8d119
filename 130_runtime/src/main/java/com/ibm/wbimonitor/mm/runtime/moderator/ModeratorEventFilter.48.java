/*
 * Extends the moderator's base event filter with two extraction steps for one kind of exit event:
 * one builds a sortable sequence index from the event's progress and local counters, the other
 * reads the parent identifier from the event header as the hierarchy instance ID. Both read values
 * from the event by path, write results into the shared EventInfoHolder, and on a null result or
 * any Throwable record a failure status and detailed message on that holder instead of throwing.
 * Each step first checks the config through an inherited test and, when that test is false,
 * returns without touching the holder. Neither step reads what the other writes.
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
 * The superclass has the same simple name as this class, so it must be written fully qualified. It
 * supplies the logger, the config tests and the failure-reporting switch used below.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Computes the event's sequence index and stores it on eventInfoHolder. On success the holder
	 * gets the index string; when the expression yields null, or anything is thrown while
	 * evaluating it, the holder instead gets a FAILED_SEQUENCE_NUMBER_GETTING status and a
	 * formatted CWMRT0052E message. Callers learn of failure only through that status, never
	 * through an exception.
	 */
	private void getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusEXIT_28(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		String METHOD = "getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusEXIT_28";
		// When the config does not call for a sequence index, the holder is left exactly as it
		// was, with no index and no status.
		if (!needsEventSequenceIndex(config)) return;
		// Each counter is read twice from the same path: once to measure its text length and once
		// as the value itself. XPath substring is one-based, so the zero prefix is the tail of the
		// twenty-zero string starting at that length. For a progress counter of 123 the length is
		// 3, so 18 zeros come first, giving 21 characters, and a local counter of 7 gives 20 zeros
		// then 7. Every counter up to twenty digits gets the same total width, so indexes compare
		// correctly as plain text.
		try {
			// Zero-padded "progressCounter:localCounter"
			Object value = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class), new XsAnyAtomicType[] { (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class) });
			// A null result stays null so that the check below can detect it; any other result is
			// turned into its string form.
			String eventSequenceIndex = value == null ? null : new StringBuilder().append(value).toString();
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			// The check reads the value back from the holder after setting it, so the null case is
			// judged on what was actually stored.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// The SEVERE entry is written only when the logger accepts SEVERE and the config
				// asks for filter failures to be logged; the holder is updated below either way.
				if ((getLogger().isLoggable(WsLevel.SEVERE)) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusEXIT_28", "CWMRT0052E", new Object [] { "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Verify_Occupation_StatusEXIT", "Verify Occupation StatusEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_Occupation_StatusEXIT/BPELData/bpc:eventProgressCounter))), Verify_Occupation_StatusEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_Occupation_StatusEXIT/BPELData/bpc:eventLocalCounter))), Verify_Occupation_StatusEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "" });
				}
				// The message arguments match the log entry above, and the last one is empty
				// because no exception is involved in this path.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Verify_Occupation_StatusEXIT", "Verify Occupation StatusEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_Occupation_StatusEXIT/BPELData/bpc:eventProgressCounter))), Verify_Occupation_StatusEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_Occupation_StatusEXIT/BPELData/bpc:eventLocalCounter))), Verify_Occupation_StatusEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// The computed index is traced even when it is null, which helps to tell an empty
			// counter apart from a thrown error.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), "getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusEXIT_28", new StringBuilder().append("eventSequenceIndex=").append(eventSequenceIndex).toString());
			}
		} catch (Throwable t) {
			// The full stack trace goes out only at FINE; the SEVERE entry below carries the
			// throwable as a string instead.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusEXIT_28", "stack", t);
			}
			if ((getLogger().isLoggable(WsLevel.SEVERE)) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusEXIT_28", "CWMRT0052E", new Object [] { "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Verify_Occupation_StatusEXIT", "Verify Occupation StatusEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_Occupation_StatusEXIT/BPELData/bpc:eventProgressCounter))), Verify_Occupation_StatusEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_Occupation_StatusEXIT/BPELData/bpc:eventLocalCounter))), Verify_Occupation_StatusEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t) });
			}
			// The throwable is kept on the holder along with the message and status, and is not
			// rethrown, so processing of this event continues with its failure recorded.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Verify_Occupation_StatusEXIT", "Verify Occupation StatusEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_Occupation_StatusEXIT/BPELData/bpc:eventProgressCounter))), Verify_Occupation_StatusEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_Occupation_StatusEXIT/BPELData/bpc:eventLocalCounter))), Verify_Occupation_StatusEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}




	/**
	 * Reads the ECSParentID text from the event header and stores it as the hierarchy instance ID.
	 * It follows the same pattern as the sequence-index step: a null value or any Throwable sets
	 * FAILED_ROOT_INSTANCE_ID_GETTING and a CWMRT0051E message on the holder, and nothing is
	 * thrown to the caller.
	 */
	private void getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusEXIT_28(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		String METHOD = "getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusEXIT_28";
		// When the config does not need a hierarchy instance ID, the holder keeps whatever
		// hierarchy ID and status it already had.
		if (!needsHierarchyInstanceID(config)) return;
		try {
			// No padding or arithmetic is applied here; the header text is taken as a string, and
			// the value is converted to a String only when it is not null.
			Object value = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
			String hierarchyInstanceID = value == null ? null : new StringBuilder().append(value).toString();
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
			// An event without an ECSParentID ends here with a null ID and a failed status rather
			// than an exception.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				if ((getLogger().isLoggable(WsLevel.SEVERE)) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusEXIT_28", "CWMRT0051E", new Object [] { "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Verify_Occupation_StatusEXIT", "Verify Occupation StatusEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" });
				}
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Verify_Occupation_StatusEXIT", "Verify Occupation StatusEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// The stored ID is traced at FINEST even when it is null, just as the sequence index
			// is traced above.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), "getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusEXIT_28", new StringBuilder().append("hierarchyInstanceID=").append(hierarchyInstanceID).toString());
			}
		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusEXIT_28", "stack", t);
			}
			if ((getLogger().isLoggable(WsLevel.SEVERE)) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusEXIT_28", "CWMRT0051E", new Object [] { "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Verify_Occupation_StatusEXIT", "Verify Occupation StatusEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) });
			}
			// Unlike the null path above, the catch path also keeps the throwable and passes its
			// string form as the last message argument.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Verify_Occupation_StatusEXIT", "Verify Occupation StatusEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}



}
