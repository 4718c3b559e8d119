/*
 * Derives two keys for one inbound event type of a monitoring model. The first is an event
 * sequence index, built from the event's progress and local counters. The second is a hierarchy
 * instance ID, taken from the ECS parent ID in the event header. Each private method first asks
 * the inherited filter whether the configuration needs that key, then evaluates an expression
 * against the event and stores the result in the EventInfoHolder it is given. A null result or any
 * Throwable becomes a failure status, a formatted detailed message and, when configured, a SEVERE
 * log entry, so neither method throws to its caller.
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
 * Keeps no fields of its own, so all per-event state lives in the EventInfoHolder passed in. The
 * config checks, the failure-report switch and the logger accessors come from the base filter.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
	// Computes the event sequence index from the zero-padded progress and local counters of the event
	private void getSequenceID_MC_Variable_Annuity_New_Business_IE_Perform_Financial_PlanningENTRY_1(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "getSequenceID_MC_Variable_Annuity_New_Business_IE_Perform_Financial_PlanningENTRY_1";	
		// When the configuration does not need a sequence index, the holder is left untouched,
		// including its status.
		if (needsEventSequenceIndex(config) == false)
			return;
		try
		{
			// Each counter is read as text, cast to xs:integer and turned back into a string, so a
			// value such as "007" becomes "7" before its length is measured. By XPath fn:substring
			// rules, taking the 20-zero string from position n keeps 21 minus n zeros. For
			// progress counter 42 and local counter 7, the result is 19 zeros then "42", a colon,
			// then 20 zeros then "7", so each side is 21 characters wide. Text of equal width then
			// sorts in numeric order.
			Object returnedObject = XPathFunctionsAndOperators.fnConcat( (XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring( new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( (XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( (java.lang.String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class ) ), XsAnyAtomicType.class ) ) ) ), XsAnyAtomicType.class ), (XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( (java.lang.String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class ) ), XsAnyAtomicType.class ), new XsAnyAtomicType[] { (XsAnyAtomicType) InternalMarshall.instance.marshall( new XsString(":"), XsAnyAtomicType.class ), (XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring( new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( (XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( (java.lang.String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class ) ), XsAnyAtomicType.class ) ) ) ), XsAnyAtomicType.class ), (XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( (java.lang.String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class ) ), XsAnyAtomicType.class ) } );
			// A null result stays null instead of becoming the text "null", so the check below can
			// detect it.
			String value = returnedObject == null ? null : returnedObject.toString();
			eventInfoHolder.setEventSequenceIndex(value);
			// The check reads the value back from the holder, so it tests what was actually
			// stored. A null here does not throw, so the FINEST trace below still runs and prints
			// "eventSequenceIndex=null".
			if (eventInfoHolder.getEventSequenceIndex() == null)
			{
				// The SEVERE entry needs both the log level and the configuration's failure-report
				// switch. The detailed message and status below are set either way.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 		
				{
					// The arguments are the model ID (twice), the version string, the monitoring
					// context ID and display name, the event ID and display name, the source
					// expression, the event display key and the exception text. The exception text
					// is empty here because nothing was thrown.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
						getLoggerName(), "getSequenceID_MC_Variable_Annuity_New_Business_IE_Perform_Financial_PlanningENTRY_1", "CWMRT0052E", new Object[]{"VariableAnnuityNewBusinessMM","VariableAnnuityNewBusinessMM","2010-03-19T23:10:21Z","Variable_Annuity_New_Business","Variable Annuity New Business","Perform_Financial_PlanningENTRY","Perform Financial PlanningENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Perform_Financial_PlanningENTRY/BPELData/bpc:eventProgressCounter))), Perform_Financial_PlanningENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Perform_Financial_PlanningENTRY/BPELData/bpc:eventLocalCounter))), Perform_Financial_PlanningENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""}); 
				}
				eventInfoHolder.setDetailedMessage(MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"VariableAnnuityNewBusinessMM","VariableAnnuityNewBusinessMM","2010-03-19T23:10:21Z","Variable_Annuity_New_Business","Variable Annuity New Business","Perform_Financial_PlanningENTRY","Perform Financial PlanningENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Perform_Financial_PlanningENTRY/BPELData/bpc:eventProgressCounter))), Perform_Financial_PlanningENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Perform_Financial_PlanningENTRY/BPELData/bpc:eventLocalCounter))), Perform_Financial_PlanningENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""} ));
				// The failure is reported only through this status on the holder; the method still
				// returns normally.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// The trace runs on success and after a null result alike, since both paths reach this
			// point.
			if (getLogger().isLoggable(WsLevel.FINEST)) 	
			{
				getLogger().logp(WsLevel.FINEST,
						getLoggerName(), "getSequenceID_MC_Variable_Annuity_New_Business_IE_Perform_Financial_PlanningENTRY_1", "eventSequenceIndex=" + value); 
			}
		}
		catch (Throwable exc)
		{
			// The full stack trace goes out only at FINE. The SEVERE entry below carries the
			// exception only as text, through StringUtil.stringify.
			if (getLogger().isLoggable(WsLevel.FINE)) 		
			{
				getLogger().logp(WsLevel.FINE,
						getLoggerName(), "getSequenceID_MC_Variable_Annuity_New_Business_IE_Perform_Financial_PlanningENTRY_1", "stack", exc); 
			}
			// This is the same message key and argument layout as the null case above, except the
			// last argument now holds the stringified exception.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 		
			{
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
						"getSequenceID_MC_Variable_Annuity_New_Business_IE_Perform_Financial_PlanningENTRY_1", "CWMRT0052E", new Object[]{"VariableAnnuityNewBusinessMM","VariableAnnuityNewBusinessMM","2010-03-19T23:10:21Z","Variable_Annuity_New_Business","Variable Annuity New Business","Perform_Financial_PlanningENTRY","Perform Financial PlanningENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Perform_Financial_PlanningENTRY/BPELData/bpc:eventProgressCounter))), Perform_Financial_PlanningENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Perform_Financial_PlanningENTRY/BPELData/bpc:eventLocalCounter))), Perform_Financial_PlanningENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil.stringify(exc)}); 
			}
			// The exception, the message and the status are stored together, so the holder
			// describes the whole failure. Nothing is rethrown, because the catch takes every
			// Throwable.
			eventInfoHolder.setFailureCausingException(exc);
			// The detailed message is formatted from the resolved CWMRT0052E pattern, independent
			// of whether logging is enabled.
			eventInfoHolder.setDetailedMessage(MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"VariableAnnuityNewBusinessMM","VariableAnnuityNewBusinessMM","2010-03-19T23:10:21Z","Variable_Annuity_New_Business","Variable Annuity New Business","Perform_Financial_PlanningENTRY","Perform Financial PlanningENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Perform_Financial_PlanningENTRY/BPELData/bpc:eventProgressCounter))), Perform_Financial_PlanningENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Perform_Financial_PlanningENTRY/BPELData/bpc:eventLocalCounter))), Perform_Financial_PlanningENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil.stringify(exc)} ));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		 
	}	
	
	
	// Reads the hierarchy (root) instance ID from the ECS parent ID of the event header
	private void getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Perform_Financial_PlanningENTRY_1(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Perform_Financial_PlanningENTRY_1";	
		// When the configuration does not need a hierarchy instance ID, the method returns before
		// touching the holder.
		if (needsHierarchyInstanceID(config) == false)
			return;
		try
		{
			// Unlike the sequence index, no casting or padding is applied. The header's ECS parent
			// ID text is taken as a string value as is.
			Object returnedObject = XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class ) );
			String value = returnedObject == null ? null : returnedObject.toString();
			eventInfoHolder.setHierarchyInstanceID(value);
			// A missing ID is reported under CWMRT0051E with FAILED_ROOT_INSTANCE_ID_GETTING,
			// keeping it apart from sequence-index failures, which use CWMRT0052E.
			if (eventInfoHolder.getHierarchyInstanceID() == null)
			{
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 		
				{
					// Here the expression argument is the Java call text, with escaped quotes,
					// rather than the model's XPath source used by the sequence method.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
						getLoggerName(), "getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Perform_Financial_PlanningENTRY_1", "CWMRT0051E", new Object[]{"VariableAnnuityNewBusinessMM","VariableAnnuityNewBusinessMM","2010-03-19T23:10:21Z","Variable_Annuity_New_Business","Variable Annuity New Business","Perform_Financial_PlanningENTRY","Perform Financial PlanningENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""}); 
				}
				eventInfoHolder.setDetailedMessage(MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"VariableAnnuityNewBusinessMM","VariableAnnuityNewBusinessMM","2010-03-19T23:10:21Z","Variable_Annuity_New_Business","Variable Annuity New Business","Perform_Financial_PlanningENTRY","Perform Financial PlanningENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""} ));
				// Setting this status does not return early, so the FINEST trace below still logs
				// "hierarchyInstanceID=null".
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
	
			if (getLogger().isLoggable(WsLevel.FINEST)) 	
			{
				getLogger().logp(WsLevel.FINEST,
						getLoggerName(), "getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Perform_Financial_PlanningENTRY_1", "hierarchyInstanceID=" + value); 
			}
		}
		catch (Throwable exc)
		{
			// As in the sequence method, the stack trace is logged only at FINE, before any SEVERE
			// report.
			if (getLogger().isLoggable(WsLevel.FINE)) 		
			{
				getLogger().logp(WsLevel.FINE,
						getLoggerName(), "getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Perform_Financial_PlanningENTRY_1", "stack", exc); 
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 		
			{
				// The last argument carries the stringified exception instead of the empty string
				// used in the null case.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
						"getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Perform_Financial_PlanningENTRY_1", "CWMRT0051E", new Object[]{"VariableAnnuityNewBusinessMM","VariableAnnuityNewBusinessMM","2010-03-19T23:10:21Z","Variable_Annuity_New_Business","Variable Annuity New Business","Perform_Financial_PlanningENTRY","Perform Financial PlanningENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(exc)}); 
			}
			// The cause is recorded before the message and status, so the holder holds all three
			// when the method returns.
			eventInfoHolder.setFailureCausingException(exc);
			eventInfoHolder.setDetailedMessage(MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"VariableAnnuityNewBusinessMM","VariableAnnuityNewBusinessMM","2010-03-19T23:10:21Z","Variable_Annuity_New_Business","Variable Annuity New Business","Perform_Financial_PlanningENTRY","Perform Financial PlanningENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(exc)} ));
			// A thrown failure gets the same status as a null result, so the status alone does not
			// tell the two apart; the stored exception does.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		 
	}	
	
	
}
