/*
 * Computes two per-event keys for one monitoring-model event type: a sequence index and a
 * hierarchy (root) instance ID. Each key is read from fixed XPath locations in the event's Common
 * Base Event XML and stored on the shared EventInfoHolder. Both methods follow the same pattern.
 * If the inherited config check says the key is not needed, they return at once. Otherwise a null
 * result or any Throwable is recorded on the holder as a detailed message plus a failure status,
 * and is not propagated. The SEVERE log entry is optional and controlled by configuration.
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
 * Extends the shared moderator filter base class and reuses its inherited logger, config checks
 * and logging helpers. It only adds the private extraction methods for this one event type.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
	/**
	 * Builds a sortable sequence index from the event's progress and local counters and stores it
	 * on eventInfoHolder. The result is either a value via setEventSequenceIndex or a failure
	 * status and message, never an exception to the caller.
	 */
	private void getSequenceID_MC_Variable_Annuity_New_Business_IE_Perform_Financial_PlanningEXIT_2(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) 
	{
	    // Passed as the source-method name on every log record written by this method, so log
	    // lines can be traced back here.
	    final String METHOD = "getSequenceID_MC_Variable_Annuity_New_Business_IE_Perform_Financial_PlanningEXIT_2";
		// When the configuration does not need a sequence index, the holder is left untouched and
		// no XPath is evaluated.
		if(!needsEventSequenceIndex(config)){
			return;
		}
	    try{
	        String ret = null;
	        // Evaluates zero-padding concatenation per XPath semantics: fn:substring of a
	        // twenty-zero string starting at position L, where L is the counter's length, gives 21
	        // - L zeros. So each counter becomes 21 characters wide. Example: progress counter 42
	        // and local counter 7 give 19 zeros + "42" + ":" + 20 zeros + "7". Each counter is
	        // read and converted twice, once to measure its length and once for its value.
	        Object ret_object = XPathFunctionsAndOperators.fnConcat(
	        		(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class)
	, (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class)), XsAnyAtomicType.class)
	, new XsAnyAtomicType[] { (XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class)
	, (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class)
	, (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class)), XsAnyAtomicType.class)
	} );
	       // A null expression result leaves ret null, and the null check below turns that into a
	       // failure status.
	       if (ret_object != null) ret = ret_object.toString();
	        
	        // The value is read back from the holder rather than from ret. The null test therefore
	        // reflects what the holder actually stores.
	        eventInfoHolder.setEventSequenceIndex( ret  );
	        if (eventInfoHolder.getEventSequenceIndex() == null)
	        {
	            // Both conditions must hold: SEVERE must be enabled and the config must ask for
	            // filter failures to be reported. When either is false, nothing reaches the log,
	            // but the holder is still marked failed below.
	            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
	                // The message arguments carry model and event identifiers, the source
	                // expression text and the event's display key. The final argument is empty
	                // because no exception occurred.
	                LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] { "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Perform_Financial_PlanningEXIT", "Perform Financial PlanningEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Perform_Financial_PlanningEXIT/BPELData/bpc:eventProgressCounter))), Perform_Financial_PlanningEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Perform_Financial_PlanningEXIT/BPELData/bpc:eventLocalCounter))), Perform_Financial_PlanningEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(),  "" } );
	            }
	            // The same message text is stored on the holder regardless of logging settings, so
	            // a caller can report the failure even when the log stays silent.
	            eventInfoHolder.setDetailedMessage( 
	            	                        	MessageFormat.format(
	            	                          		RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0052E" ), 
	            	                        		"VariableAnnuityNewBusinessMM", 
	            	                        		"VariableAnnuityNewBusinessMM", 
	            	                        		"2010-03-19T23:10:21Z", 
	            	                        		"Variable_Annuity_New_Business", 
	            	                        		"Variable Annuity New Business", 
	            	                        		"Perform_Financial_PlanningEXIT", 
	            	                        		"Perform Financial PlanningEXIT", 
	            	                        		"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Perform_Financial_PlanningEXIT/BPELData/bpc:eventProgressCounter))), Perform_Financial_PlanningEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Perform_Financial_PlanningEXIT/BPELData/bpc:eventLocalCounter))), Perform_Financial_PlanningEXIT/BPELData/bpc:eventLocalCounter)", 
	            	                        		event.getEventDisplayKey(), 
	            	                        		""
	            	                         	)
	            	                    );
	            // Marks the event as failed at the sequence-number step. There is no return here,
	            // so the FINEST trace below still runs and prints the null value.
	            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING  );
	        }
	        // The trace is guarded so the string concatenation is skipped unless FINEST is
	        // enabled.
	        if(getLogger().isLoggable(WsLevel.FINEST)){
	            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
	        }
	    }catch (Throwable t) {
	        // Catches Throwable, so cast failures, XPath conversion errors and runtime errors all
	        // land here. The full stack goes to FINE only.
	        if(getLogger().isLoggable(WsLevel.FINE)){
	            getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
	        }
	        // Same reporting gate as the null case, but the last argument is the stringified
	        // throwable instead of an empty string.
	        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
	            LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] { "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Perform_Financial_PlanningEXIT", "Perform Financial PlanningEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Perform_Financial_PlanningEXIT/BPELData/bpc:eventProgressCounter))), Perform_Financial_PlanningEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Perform_Financial_PlanningEXIT/BPELData/bpc:eventLocalCounter))), Perform_Financial_PlanningEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(),  StringUtil.stringify(t) } );
	        }
	        // The exception is kept on the holder, which is what separates this path from the
	        // null-result path. Both paths use the same status.
	        eventInfoHolder.setFailureCausingException(t);
	        eventInfoHolder.setDetailedMessage( 
	                                        	MessageFormat.format(
	                                          		RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0052E" ), 
	                                        		"VariableAnnuityNewBusinessMM", 
	                                        		"VariableAnnuityNewBusinessMM", 
	                                        		"2010-03-19T23:10:21Z", 
	                                        		"Variable_Annuity_New_Business", 
	                                        		"Variable Annuity New Business", 
	                                        		"Perform_Financial_PlanningEXIT", 
	                                        		"Perform Financial PlanningEXIT", 
	                                        		"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Perform_Financial_PlanningEXIT/BPELData/bpc:eventProgressCounter))), Perform_Financial_PlanningEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Perform_Financial_PlanningEXIT/BPELData/bpc:eventLocalCounter))), Perform_Financial_PlanningEXIT/BPELData/bpc:eventLocalCounter)", 
	                                        		event.getEventDisplayKey(), 
	                                        		StringUtil.stringify(t)
	                                         	)
	                                    );
	    	
	        // The status is set after the message, matching the null path. The method then returns
	        // normally.
	        eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING  );
	
	    }
	}
	
	/**
	 * Reads the ECSParentID header value as the hierarchy instance ID and stores it on
	 * eventInfoHolder. It uses the same config gate, null check and Throwable handling as the
	 * sequence-index method, but with its own message key and failure status.
	 */
	private void getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Perform_Financial_PlanningEXIT_2(EventWrapper currentEvent, 
	 EventInfoHolder eventInfoHolder, Config config) 
	{
	    // Passed as the source-method name in this method's log records.
	    final String METHOD = "getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Perform_Financial_PlanningEXIT_2";
		// When the configuration does not need a hierarchy instance ID, the method returns before
		// touching the event or the holder.
		if(!needsHierarchyInstanceID(config)){
			return;
		}
	    
	    try{
	        String ret = null;
	        // Takes the text of the ECSParentID element as a string. Unlike the sequence index,
	        // the value is used as-is, with no padding or combining.
	        Object ret_object = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
	
	        // A null conversion result leaves ret null, and the read-back check below handles that
	        // case.
	        if (ret_object != null) ret = ret_object.toString();
	
	        eventInfoHolder.setHierarchyInstanceID( ret  );
	        // Tests the value as stored on the holder, so a null result becomes the failure path
	        // below.
	        if (eventInfoHolder.getHierarchyInstanceID() == null) 
	        {
	            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
	                // The message arguments include the source expression text in Java form and
	                // the event display key. The empty final argument means no exception was
	                // involved.
	                LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Perform_Financial_PlanningEXIT", "Perform Financial PlanningEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(),  "" } );
	            }
	            // The detailed message is stored even when the SEVERE log entry above is
	            // suppressed.
	            eventInfoHolder.setDetailedMessage( 
	                                        	MessageFormat.format(
	                                          		RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E" ), 
	                                        		"VariableAnnuityNewBusinessMM", 
	                                        		"VariableAnnuityNewBusinessMM", 
	                                        		"2010-03-19T23:10:21Z", 
	                                        		"Variable_Annuity_New_Business", 
	                                        		"Variable Annuity New Business", 
	                                        		"Perform_Financial_PlanningEXIT", 
	                                        		"Perform Financial PlanningEXIT", 
	                                        		"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))", 
	                                        		currentEvent.getEventDisplayKey(), 
	                                        		""
	                                         	)
	                                    );
	
	            // Marks the event as failed at the root-instance-ID step. The trace below still
	            // runs afterwards.
	            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING  );
	
	        }
	        // Logs the resulting ID, possibly null, only at FINEST.
	        if(getLogger().isLoggable(WsLevel.FINEST)){
	            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
	        }
	    }catch (Throwable t) {
	        // Any Throwable from reading or converting the header field is caught here and never
	        // rethrown. The stack is logged only at FINE.
	        if(getLogger().isLoggable(WsLevel.FINE)){
	            getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
	        }
	        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
	            // Reported only if SEVERE is enabled and the config requests failure reporting.
	            // The stringified throwable is the last message argument.
	            LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Perform_Financial_PlanningEXIT", "Perform Financial PlanningEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(),  StringUtil.stringify(t) } );
	        }
	        // The cause is kept on the holder so callers can tell an exception apart from a plain
	        // null result, since both end with the same status.
	        eventInfoHolder.setFailureCausingException(t);
	        eventInfoHolder.setDetailedMessage( 
	                                        	MessageFormat.format(
	                                          		RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E" ), 
	                                        		"VariableAnnuityNewBusinessMM", 
	                                        		"VariableAnnuityNewBusinessMM", 
	                                        		"2010-03-19T23:10:21Z", 
	                                        		"Variable_Annuity_New_Business", 
	                                        		"Variable Annuity New Business", 
	                                        		"Perform_Financial_PlanningEXIT", 
	                                        		"Perform Financial PlanningEXIT", 
	                                        		"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))", 
	                                        		currentEvent.getEventDisplayKey(), 
	                                        		StringUtil.stringify(t)
	                                         	)
	                                    );
	
	        // Same failure status as the null branch. The method returns normally, and the caller
	        // has to inspect the holder to detect the failure.
	        eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING  );
	
	    } 
	}
}
