/*
 * Derives two keys for the Product_Selection_and_Order_EntryENTRY event of the
 * VariableAnnuityNewBusinessMM model from the incoming event's XML and stores them on the
 * EventInfoHolder. One method builds a sequence index from the BPEL progress and local counters.
 * The other copies the ECSParentID header value as the hierarchy instance ID. Each method first
 * asks an inherited config check whether its value is needed, and returns without touching the
 * holder if it is not. Neither method throws: a null result or any Throwable becomes a CWMRT0052E
 * or CWMRT0051E detailed message and a failed status on the holder, which the caller has to
 * inspect.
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
	 * Model-specific subclass of the moderator's base filter; it relies on the base for the
	 * logger, the logger name and the config predicates that gate each computation.
	 */
	public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
	{

 /**
 * Get the sequence index for event: VariableAnnuityNewBusinessMM::Variable_Annuity_New_Business::Product_Selection_and_Order_EntryENTRY
 * The index is the zero-padded progress counter and local counter, joined by ':'.
 */
	private void getSequenceID_MC_Variable_Annuity_New_Business_IE_Product_Selection_And_Order_EntryENTRY_5(EventWrapper event, EventInfoHolder eventInfoHolder, Config config){
		// Passed as the source method name in every log record this method writes, so FINE, FINEST
		// and SEVERE entries can be traced back here.
		final String METHOD = "getSequenceID_MC_Variable_Annuity_New_Business_IE_Product_Selection_And_Order_EntryENTRY_5";
		// When the config does not need a sequence index, the holder keeps whatever index and
		// status it already had.
		if (!needsEventSequenceIndex(config)) return ;
													    
		try
		{													    
			// Each counter is read as text, turned into an integer and back into a string to
			// measure its digits, then prefixed with zeros cut from a 20-zero string starting at
			// that length (fn:substring is 1-based). Example: progress counter 42 and local
			// counter 7 give 19 zeros then "42", a colon, then 20 zeros then "7". Every counter
			// therefore gets the same total width, so indexes of the same shape compare correctly
			// as strings.
			Object o = XPathFunctionsAndOperators.fnConcat(
					(XsAnyAtomicType)InternalMarshall.instance.marshall(
								XPathFunctionsAndOperators.fnSubstring(
									new XsString("00000000000000000000"),
									XPathFunctionsAndOperators.fnStringLength(
											XPathFunctionsAndOperators.xsStringAtomic(
													(XsAnyAtomicType)InternalMarshall.instance.marshall(
														XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",String.class)), XsAnyAtomicType.class)))),
								XsAnyAtomicType.class),
					(XsAnyAtomicType)InternalMarshall.instance.marshall(
								XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",String.class)), XsAnyAtomicType.class),
					new XsAnyAtomicType[] {
											(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
											(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
									new XsString("00000000000000000000"),
									XPathFunctionsAndOperators.fnStringLength(
											XPathFunctionsAndOperators.xsStringAtomic(
													(XsAnyAtomicType)InternalMarshall.instance.marshall(
														 	XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",String.class)), XsAnyAtomicType.class)))),
											XsAnyAtomicType.class),
											(XsAnyAtomicType)InternalMarshall.instance.marshall(
												 		XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",String.class)), XsAnyAtomicType.class)});
			// String concatenation calls toString on the result, and a null result stays null
			// rather than becoming the text "null", so the null check below can catch it.
			String ret = o==null?(String)null:"" + o;
												    // The value is stored before it is checked, so a
												    // null index is written to the holder even on the
												    // failure path.
												    eventInfoHolder.setEventSequenceIndex(ret);
			// A null index is a failure, but it is only recorded here and not thrown, so execution
			// continues to the FINEST trace below.
			if (eventInfoHolder.getEventSequenceIndex()==null)
			{
				// The SEVERE entry appears only when the logger accepts SEVERE and the config
				// enables reporting filter failures. The arguments name the model, its version
				// timestamp, the monitoring context, the event and the source expression, plus the
				// event's display key, with an empty last argument because there is no exception.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
							new Object[] {"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Product_Selection_and_Order_EntryENTRY", "Product Selection and Order EntryENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Product_Selection_and_Order_EntryENTRY/BPELData/bpc:eventProgressCounter))), Product_Selection_and_Order_EntryENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Product_Selection_and_Order_EntryENTRY/BPELData/bpc:eventLocalCounter))), Product_Selection_and_Order_EntryENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
				// Unlike the log entry, the detailed message is always stored on the holder,
				// whatever the logging settings are.
				eventInfoHolder.setDetailedMessage( MessageFormat.format (RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Product_Selection_and_Order_EntryENTRY", "Product Selection and Order EntryENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Product_Selection_and_Order_EntryENTRY/BPELData/bpc:eventProgressCounter))), Product_Selection_and_Order_EntryENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Product_Selection_and_Order_EntryENTRY/BPELData/bpc:eventLocalCounter))), Product_Selection_and_Order_EntryENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));
				// This status tells the caller that deserialization failed at the sequence-number
				// step.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// Traces the computed index, which may be null, at FINEST.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
			
		}
		catch (Throwable t)
		{
			// Catching Throwable also covers the ClassCastException that the casts above can raise
			// and errors thrown by the XPath helpers; the full stack goes only to the FINE log.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			// Same SEVERE report as the null case, but the last argument carries the stringified
			// Throwable instead of an empty string.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
					new Object[] {"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Product_Selection_and_Order_EntryENTRY", "Product Selection and Order EntryENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Product_Selection_and_Order_EntryENTRY/BPELData/bpc:eventProgressCounter))), Product_Selection_and_Order_EntryENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Product_Selection_and_Order_EntryENTRY/BPELData/bpc:eventLocalCounter))), Product_Selection_and_Order_EntryENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), com.ibm.wbimonitor.util.StringUtil.stringify(t)});
			// The Throwable is kept on the holder so the caller has the cause along with the
			// message and status.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage( MessageFormat.format (RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Product_Selection_and_Order_EntryENTRY", "Product Selection and Order EntryENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Product_Selection_and_Order_EntryENTRY/BPELData/bpc:eventProgressCounter))), Product_Selection_and_Order_EntryENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Product_Selection_and_Order_EntryENTRY/BPELData/bpc:eventLocalCounter))), Product_Selection_and_Order_EntryENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), com.ibm.wbimonitor.util.StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}


 /**
 * Get the root instance ID for event: VariableAnnuityNewBusinessMM::Variable_Annuity_New_Business::Product_Selection_and_Order_EntryENTRY
 * It is read from the event's ECSParentID.
 */
	private void getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Product_Selection_And_Order_EntryENTRY_5(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config){
		// Used as the source method name for this method's log records.
		final String METHOD = "getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Product_Selection_And_Order_EntryENTRY_5";
		// Returns early, leaving the hierarchy instance ID unset, when the config does not ask for
		// it.
		if (!needsHierarchyInstanceID(config))
			return;
		try
		{								    
			// Reads the ECSParentID text from the event header data; the null-preserving
			// conversion lets a missing value reach the null check instead of becoming a string.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",String.class));
			// Same null-preserving conversion to String as in the sequence-index method.
			String ret = o==null?(String)null:"" + o;
			eventInfoHolder.setHierarchyInstanceID(ret);
			// An absent parent ID is treated as a failure: the message and status are set, but
			// nothing is thrown.
			if (eventInfoHolder.getHierarchyInstanceID()==null)
			{
				// Logged only if SEVERE is enabled and the config allows reporting filter
				// failures. The expression argument here is the Java call text instead of an XPath
				// expression.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
						new Object[] {"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Product_Selection_and_Order_EntryENTRY", "Product Selection and Order EntryENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
				// The detailed message is stored whatever the logging settings are.
				eventInfoHolder.setDetailedMessage( MessageFormat.format (RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Product_Selection_and_Order_EntryENTRY", "Product Selection and Order EntryENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
				// Uses the root-instance-ID failure status, so the caller can tell this failure
				// apart from a sequence-number failure.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// Traces the resolved ID, which may be null, at FINEST.
			if (getLogger().isLoggable(WsLevel.FINEST))
			    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
		}
		catch (Throwable t)
		{
			// Any Throwable from the event lookup or the conversion ends up here; its stack is
			// logged only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			// Repeats the CWMRT0051E report, with the stringified Throwable as the last argument.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
						new Object[] {"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Product_Selection_and_Order_EntryENTRY", "Product Selection and Order EntryENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), com.ibm.wbimonitor.util.StringUtil.stringify(t)});
			// The cause, message and status are all recorded on the holder, because the method
			// returns normally after a failure.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage( MessageFormat.format (RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Product_Selection_and_Order_EntryENTRY", "Product Selection and Order EntryENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), com.ibm.wbimonitor.util.StringUtil.stringify(t)));
			// Same status as the null case, so both kinds of failure look alike to the caller
			// except for the stored exception.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}


	}
