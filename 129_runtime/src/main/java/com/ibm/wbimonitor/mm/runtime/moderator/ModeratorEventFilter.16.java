/*
 * Derives two per-event keys from an incoming event's XML: a sortable sequence index built from
 * the progress and local counters, and a hierarchy instance ID read from the parent ID header.
 * Each method first asks an inherited config check whether its key is needed, and returns without
 * touching the holder if it is not. Results go into the shared EventInfoHolder. A null result or
 * any Throwable instead leaves a detailed message and a failure status there, plus a severe log
 * entry when the config asks for filter failures to be logged.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Adds model-specific extraction methods to the parent moderator filter, whose logger, logger name
 * and config checks they call.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Builds the sequence index for an exit event. Nothing is returned, so the caller reads the
	 * index or the failure from eventInfoHolder.
	 */
	private void getSequenceID_MC_Variable_Annuity_New_Business_IE_Suitability_Review_And_ApprovalEXIT_8(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		
		// The method name is passed to every log call so that entries can be traced back to this
		// extractor.
		final String METHOD = "getSequenceID_MC_Variable_Annuity_New_Business_IE_Suitability_Review_And_ApprovalEXIT_8";
		
		// Returning here leaves the holder's sequence index, message and status as they were.
		if (!needsEventSequenceIndex(config)) return;
		
		try {
		
			// Each counter is read twice: once to measure its digit count and once as the value
			// itself. Under XPath fn:substring semantics, the zero prefix starts at the position
			// equal to the counter's length. So a counter of 7 gets 20 zeros and a counter of 42
			// gets 19, making each part 21 characters. A progress counter of 42 with a local
			// counter of 7 gives 19 zeros, 42, a colon, 20 zeros, then 7. Because both parts have
			// equal widths, string order follows numeric order.
			String ret = null;

			// progress counter and local counter, each prefixed with zeros taken from a
			// string of 20 zeros, joined by ':'
			Object sequenceID = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), XsAnyAtomicType.class),
					new XsAnyAtomicType[] {
						(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
						(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
						(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), XsAnyAtomicType.class)});
			// A null concat result stays null so that the check below can flag it; otherwise the
			// object is turned into its string form.
			ret = sequenceID == null ? null : new StringBuilder().append(sequenceID).toString();
			
			eventInfoHolder.setEventSequenceIndex(ret);

			// A missing index counts as a failure even though nothing threw. That is why the last
			// message argument is empty: there is no exception text to include.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// The severe entry is written only when the logger accepts that level and the
				// config enables filter-failure reporting. The holder is updated either way.
				if (getLogger().isLoggable(WsLevel.SEVERE)) 
					if (reportFilterFailureInLog(config)) 
						LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"VariableAnnuityNewBusinessMM" , "VariableAnnuityNewBusinessMM" , "2010-03-19T23:10:21Z" , "Variable_Annuity_New_Business" , "Variable Annuity New Business" , "Suitability_Review_and_ApprovalEXIT" , "Suitability Review and ApprovalEXIT" , "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Suitability_Review_and_ApprovalEXIT/BPELData/bpc:eventProgressCounter))), Suitability_Review_and_ApprovalEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Suitability_Review_and_ApprovalEXIT/BPELData/bpc:eventLocalCounter))), Suitability_Review_and_ApprovalEXIT/BPELData/bpc:eventLocalCounter)" , event.getEventDisplayKey() , ""}); 

				// The same message key and arguments as the log entry are formatted into the
				// holder, so the failure detail is available even when the log entry was
				// suppressed.
				eventInfoHolder.setDetailedMessage(
					MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
						"VariableAnnuityNewBusinessMM" , "VariableAnnuityNewBusinessMM" , "2010-03-19T23:10:21Z" , "Variable_Annuity_New_Business" , "Variable Annuity New Business" , "Suitability_Review_and_ApprovalEXIT" , "Suitability Review and ApprovalEXIT" , "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Suitability_Review_and_ApprovalEXIT/BPELData/bpc:eventProgressCounter))), Suitability_Review_and_ApprovalEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Suitability_Review_and_ApprovalEXIT/BPELData/bpc:eventLocalCounter))), Suitability_Review_and_ApprovalEXIT/BPELData/bpc:eventLocalCounter)" , event.getEventDisplayKey() , ""
					)
				);	
				// Marks sequence-number extraction as failed. The method still goes on to the
				// trace below.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			
			// Traces the computed index, which prints as null when extraction failed.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
			}

		} 
		catch (Throwable t) {
			// The full stack goes only to the fine-level log. The severe entry and the detailed
			// message instead carry the stringified Throwable as their last argument.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}

			if (getLogger().isLoggable(WsLevel.SEVERE)) 
				if (reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"VariableAnnuityNewBusinessMM" , "VariableAnnuityNewBusinessMM" , "2010-03-19T23:10:21Z" , "Variable_Annuity_New_Business" , "Variable Annuity New Business" , "Suitability_Review_and_ApprovalEXIT" , "Suitability Review and ApprovalEXIT" , "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Suitability_Review_and_ApprovalEXIT/BPELData/bpc:eventProgressCounter))), Suitability_Review_and_ApprovalEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Suitability_Review_and_ApprovalEXIT/BPELData/bpc:eventLocalCounter))), Suitability_Review_and_ApprovalEXIT/BPELData/bpc:eventLocalCounter)" , event.getEventDisplayKey() , com.ibm.wbimonitor.util.StringUtil.stringify(t)});

			// Because Throwable is caught, errors as well as exceptions from XPath evaluation,
			// marshalling or casting end up here and are recorded on the holder instead of
			// propagating. The cause is kept so callers can inspect it.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(
				MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					"VariableAnnuityNewBusinessMM" , "VariableAnnuityNewBusinessMM" , "2010-03-19T23:10:21Z" , "Variable_Annuity_New_Business" , "Variable Annuity New Business" , "Suitability_Review_and_ApprovalEXIT" , "Suitability Review and ApprovalEXIT" , "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Suitability_Review_and_ApprovalEXIT/BPELData/bpc:eventProgressCounter))), Suitability_Review_and_ApprovalEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Suitability_Review_and_ApprovalEXIT/BPELData/bpc:eventLocalCounter))), Suitability_Review_and_ApprovalEXIT/BPELData/bpc:eventLocalCounter)" , event.getEventDisplayKey() , com.ibm.wbimonitor.util.StringUtil.stringify(t)
				)
			);	
			// This is the same status as the null case, so the status alone does not show whether
			// the value was missing or evaluation threw.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	
	/**
	 * Sets the hierarchy instance ID from the event's parent ID header text. It uses the same
	 * skip, null and exception handling as the sequence method, but its own message key and
	 * failure status.
	 */
	private void getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Suitability_Review_And_ApprovalEXIT_8(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		
		final String METHOD = "getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Suitability_Review_And_ApprovalEXIT_8";
		
		// This method depends on a different config check than the sequence method, so either key
		// can be needed without the other.
		if (!needsHierarchyInstanceID(config)) return;
		
		try {
		
			String ret = null;

			{
			// The header text is taken as a plain string, with no padding or numeric conversion,
			// unlike the counters in the sequence index.
			Object processInstanceID = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));

			// Null stays null so that the holder check below reports the missing header.
			ret = processInstanceID == null ? null : new StringBuilder().append(processInstanceID).toString();
			}
			
			eventInfoHolder.setHierarchyInstanceID(ret);

			// Unlike the sequence case, the failure message quotes the Java call expression rather
			// than an XPath expression.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE)) 
					if (reportFilterFailureInLog(config)) 
						LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"VariableAnnuityNewBusinessMM" , "VariableAnnuityNewBusinessMM" , "2010-03-19T23:10:21Z" , "Variable_Annuity_New_Business" , "Variable Annuity New Business" , "Suitability_Review_and_ApprovalEXIT" , "Suitability Review and ApprovalEXIT" , "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))" , currentEvent.getEventDisplayKey() , ""}); 

				eventInfoHolder.setDetailedMessage(
					MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
						"VariableAnnuityNewBusinessMM" , "VariableAnnuityNewBusinessMM" , "2010-03-19T23:10:21Z" , "Variable_Annuity_New_Business" , "Variable Annuity New Business" , "Suitability_Review_and_ApprovalEXIT" , "Suitability Review and ApprovalEXIT" , "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))" , currentEvent.getEventDisplayKey() , ""
					)
				);	
				// Uses the root-instance failure status, which is distinct from the one set when
				// sequence extraction fails.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			// Traces the extracted ID, which prints as null when the header was absent.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
			}			
		}
		catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}

			if (getLogger().isLoggable(WsLevel.SEVERE)) 
				if (reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"VariableAnnuityNewBusinessMM" , "VariableAnnuityNewBusinessMM" , "2010-03-19T23:10:21Z" , "Variable_Annuity_New_Business" , "Variable Annuity New Business" , "Suitability_Review_and_ApprovalEXIT" , "Suitability Review and ApprovalEXIT" , "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))" , currentEvent.getEventDisplayKey() , com.ibm.wbimonitor.util.StringUtil.stringify(t)});

			// Keeps the original Throwable on the holder next to the formatted message, which
			// includes its stringified form.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(
				MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
					"VariableAnnuityNewBusinessMM" , "VariableAnnuityNewBusinessMM" , "2010-03-19T23:10:21Z" , "Variable_Annuity_New_Business" , "Variable Annuity New Business" , "Suitability_Review_and_ApprovalEXIT" , "Suitability Review and ApprovalEXIT" , "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))" , currentEvent.getEventDisplayKey() , com.ibm.wbimonitor.util.StringUtil.stringify(t)
				)
			);	
			// Sets the same status as the null-header case, so only the stored exception tells the
			// two failure paths apart.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
}
