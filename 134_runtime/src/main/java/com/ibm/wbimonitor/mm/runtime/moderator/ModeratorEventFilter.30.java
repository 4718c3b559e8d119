/*
 * Derives per-event correlation values for one monitoring context and records each value, or the
 * reason it could not be derived, in the supplied EventInfoHolder. There are two ENTRY/EXIT
 * sequence-index methods and one root-instance-ID method. Each one first asks the inherited config
 * checks whether the value is needed and returns at once if not. Otherwise it evaluates an
 * XPath-style expression against the event with the XPathFunctionsAndOperators helpers and stores
 * the string result. A null result or any Throwable instead sets a FAILED_* status and a formatted
 * detailed message, and may log at SEVERE when reportFilterFailureInLog allows it.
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
 * Adds step-specific extraction methods on top of the shared moderator filter. The logger, logger
 * name and the needs/report config checks all come from that superclass.
 */
public class ModeratorEventFilter extends
	com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	/**
	 * Builds the sequence index for the Configure Product ENTRY step from the event's progress
	 * counter and local counter. On success it stores the index; otherwise it marks the holder
	 * FAILED_SEQUENCE_NUMBER_GETTING.
	 */
	private void getSequenceID_MC_New_Account_Opening_IE_Configure_Product_ENTRY_18(
		EventWrapper event, EventInfoHolder eventInfoHolder,
		Config config) {
	    // Used as the method name in each log record this method writes.
	    final String METHOD = "getSequenceID_MC_New_Account_Opening_IE_Configure_Product_ENTRY_18";
	    // When the config says no sequence index is needed, the holder is left untouched: no
	    // index, no status and no message.
	    if( !needsEventSequenceIndex(config) ) return;
		try {
			// Pads each counter on the left with zeros and joins the two with ":".
			// fn:substring('0'x20, n) keeps 21-n zeros for an n-digit number, so each part is 21
			// characters wide for up to 20 digits. For example, progress 7 and local 42 give 20
			// zeros plus "7", then ":", then 19 zeros plus "42". Fixed width makes string order
			// agree with numeric order. Each counter is read twice: once to measure its length and
			// once for its digits. Every operand is marshalled to XsAnyAtomicType before the
			// concat.
			Object o = XPathFunctionsAndOperators
				    .fnConcat(
				    		(XsAnyAtomicType)InternalMarshall.instance.marshall(
				            XPathFunctionsAndOperators.fnSubstring(
				                    new XsString("00000000000000000000"),
				                    XPathFunctionsAndOperators.fnStringLength(
				                    		XPathFunctionsAndOperators.xsStringAtomic(
				                    				(XsAnyAtomicType)InternalMarshall.instance.marshall(
				                    		XPathFunctionsAndOperators.xsInteger_PreservingNull(
				                            event.getScalarValueOf(
				                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
				                                            "NewAccountOpeningMM 2010-03-24T20:18:24Z", //$NON-NLS-1$
				                                            java.lang.String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
				            (XsAnyAtomicType)InternalMarshall.instance.marshall(		            		
				            XPathFunctionsAndOperators.xsInteger_PreservingNull(
				                            event.getScalarValueOf(
				                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
				                                    "NewAccountOpeningMM 2010-03-24T20:18:24Z", //$NON-NLS-1$
				                                    java.lang.String.class)), XsAnyAtomicType.class),
				            (XsAnyAtomicType)InternalMarshall.instance.marshall(					            
				            new XsString(":"), XsAnyAtomicType.class),//$NON-NLS-1$
				            (XsAnyAtomicType)InternalMarshall.instance.marshall(	
				            XPathFunctionsAndOperators.fnSubstring(
				                    new XsString("00000000000000000000"),
				                    XPathFunctionsAndOperators.fnStringLength(
				                    		XPathFunctionsAndOperators.xsStringAtomic(
				                    				(XsAnyAtomicType)InternalMarshall.instance.marshall(
				                    		XPathFunctionsAndOperators.xsInteger_PreservingNull(
				                            event.getScalarValueOf(
				                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
				                                            "NewAccountOpeningMM 2010-03-24T20:18:24Z", //$NON-NLS-1$
				                                            java.lang.String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
				            (XsAnyAtomicType)InternalMarshall.instance.marshall(
				            XPathFunctionsAndOperators.xsInteger_PreservingNull(
				        			event.getScalarValueOf(
				        					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
				        					"NewAccountOpeningMM 2010-03-24T20:18:24Z", //$NON-NLS-1$
				        					java.lang.String.class)), XsAnyAtomicType.class));
			// A null expression result stays null rather than becoming the string "null". That
			// lets the check below detect the failure.
			final String eventSequenceIndex = (o == null) ? null : o.toString();
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			// The check reads back the value stored in the holder. The null path sets a status and
			// message but no failure-causing exception, because nothing was thrown.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
			    // The SEVERE record needs both the logger level and the config's report flag. The
			    // last message argument is empty here because there is no exception text.
			    if( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) )
			    	LoggingUtil.logp(
									getLogger(),
									WsLevel.SEVERE,
									getLoggerName(),
									METHOD,
									"CWMRT0052E", new Object[] {"NewAccountOpeningMM","NewAccountOpeningMM","2010-03-24T20:18:24Z","New_Account_Opening","New Account Opening","Configure_Product_ENTRY","Configure Product ENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Configure_Product_ENTRY/BPELData/bpc:eventProgressCounter))), Configure_Product_ENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Configure_Product_ENTRY/BPELData/bpc:eventLocalCounter))), Configure_Product_ENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""} );//$NON-NLS-1$
			    // The detailed message is set whether or not the SEVERE log was written. It uses
			    // the same CWMRT0052E key and arguments as the log call, including the expression
			    // in its source form.
			    eventInfoHolder.setDetailedMessage(
			    		MessageFormat.format(
					    		RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),//$NON-NLS-1$
			    				new Object[]{"NewAccountOpeningMM","NewAccountOpeningMM","2010-03-24T20:18:24Z","New_Account_Opening","New Account Opening","Configure_Product_ENTRY","Configure Product ENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Configure_Product_ENTRY/BPELData/bpc:eventProgressCounter))), Configure_Product_ENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Configure_Product_ENTRY/BPELData/bpc:eventLocalCounter))), Configure_Product_ENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""}));//$NON-NLS-1$
				// This status is how callers of the holder can tell the sequence index could not
				// be derived.
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// The trace runs on both the success and null paths, so a null index appears as
			// "eventSequenceIndex=null".
			if( getLogger().isLoggable(WsLevel.FINEST) )
		    	getLogger().logp(WsLevel.FINEST, getLoggerName(),METHOD,
								 new StringBuilder("eventSequenceIndex=").append(eventSequenceIndex).toString()); //$NON-NLS-1$
		}
		catch (Throwable t) {
		    // Catching Throwable means any failure, from a cast, marshalling or the event lookup,
		    // is recorded in the holder and not thrown to the caller. The full stack goes to the
		    // log only at FINE.
		    if( getLogger().isLoggable(WsLevel.FINE) )
		    	getLogger().logp(WsLevel.FINE, getLoggerName(),METHOD,"stack",t);
		    // This matches the null-path SEVERE log except that the last argument carries the
		    // stringified throwable.
		    if( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) )
		    	LoggingUtil.logp(
		    			getLogger(),
		    			WsLevel.SEVERE, 
		    			getLoggerName(), 
		    			METHOD, 
		    			"CWMRT0052E",
		    			new Object[]{"NewAccountOpeningMM","NewAccountOpeningMM","2010-03-24T20:18:24Z","New_Account_Opening","New Account Opening","Configure_Product_ENTRY","Configure Product ENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Configure_Product_ENTRY/BPELData/bpc:eventProgressCounter))), Configure_Product_ENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Configure_Product_ENTRY/BPELData/bpc:eventLocalCounter))), Configure_Product_ENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil.stringify(t)}); //$NON-NLS-1$ //$NON-NLS-2$
			// Only the exception path records the causing throwable, so a holder with a failure
			// status but no exception points to a null result.
			eventInfoHolder.setFailureCausingException(t);
			// The detailed message is rebuilt with the exception text so the holder carries the
			// cause even when SEVERE logging is off.
			eventInfoHolder.setDetailedMessage(
					MessageFormat.format(
							RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),//$NON-NLS-1$
							new Object[]{"NewAccountOpeningMM","NewAccountOpeningMM","2010-03-24T20:18:24Z","New_Account_Opening","New Account Opening","Configure_Product_ENTRY","Configure Product ENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Configure_Product_ENTRY/BPELData/bpc:eventProgressCounter))), Configure_Product_ENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Configure_Product_ENTRY/BPELData/bpc:eventLocalCounter))), Configure_Product_ENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil.stringify(t)})); //$NON-NLS-1$ //$NON-NLS-2$
					// The status is the same as on the null path, so callers see one failure kind
					// for both causes.
					eventInfoHolder
							.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	/**
	 * Takes the hierarchy (root) instance ID from the WBISESSION_ID header field of the event,
	 * converted to a string. It is skipped entirely when the config says the ID is not needed.
	 */
	private void getRootInstanceID_MC_New_Account_Opening_IE_Configure_Product_ENTRY_18(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
	    // Used as the method name in each log record this method writes.
	    final String METHOD = "getRootInstanceID_MC_New_Account_Opening_IE_Configure_Product_ENTRY_18";
	    // Returning early leaves the holder's hierarchy ID, status and message as they were.
	    if( !needsHierarchyInstanceID(config) )
	    	return;
		try {
			// A single scalar lookup with string conversion. There is no padding or concatenation
			// here, unlike the sequence-index methods.
			Object o = XPathFunctionsAndOperators
				    .xsString_PreservingNull(
				            currentEvent.getScalarValueOf(
				                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",
				                    "NewAccountOpeningMM 2010-03-24T20:18:24Z", //$NON-NLS-1$
				                    java.lang.String.class));
			// Null stays null so that a missing session ID reaches the failure branch below.
			final String hierarchyInstanceID = (o == null) ? null : o.toString();
			// Whatever value results, null included, is stored before the check.
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
			// A missing ID sets FAILED_ROOT_INSTANCE_ID_GETTING with message key CWMRT0051E, not
			// the sequence-index key.
			if(eventInfoHolder.getHierarchyInstanceID()==null) {
				// The expression argument here is the Java call text, not an XPath source string.
				// The last argument is empty because no exception occurred.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) )
		    		LoggingUtil.logp(
									getLogger(),
									WsLevel.SEVERE, getLoggerName(), METHOD,"CWMRT0051E", 
									new Object[]{
											"NewAccountOpeningMM","NewAccountOpeningMM","2010-03-24T20:18:24Z","New_Account_Opening","New Account Opening","Configure_Product_ENTRY","Configure Product ENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""
											}); //$NON-NLS-1$
			    // This is set regardless of logging, so the holder explains the failure even when
			    // SEVERE output is suppressed.
			    eventInfoHolder.setDetailedMessage(
			    		MessageFormat.format(
					    		RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),//$NON-NLS-1$
			    				new Object[]{"NewAccountOpeningMM","NewAccountOpeningMM","2010-03-24T20:18:24Z","New_Account_Opening","New Account Opening","Configure_Product_ENTRY","Configure Product ENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""}));//$NON-NLS-1$
				// Marks this event as having no usable root instance ID.
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// The trace logs the ID, or "null", only at FINEST.
			if( getLogger().isLoggable(WsLevel.FINEST) )
		    	getLogger().logp(WsLevel.FINEST, getLoggerName(),METHOD,
								new StringBuilder("hierarchyInstanceID=").append(hierarchyInstanceID).toString()); //$NON-NLS-1$
		}
		catch (Throwable t) {
		    // Any Throwable from the lookup or conversion ends up here. The stack is logged only
		    // at FINE.
		    if( getLogger().isLoggable(WsLevel.FINE) )
		    	getLogger().logp(WsLevel.FINE, getLoggerName(),METHOD,"stack",t);
		    // The SEVERE record adds the stringified throwable as its final argument. It is still
		    // gated by the config's report flag.
		    if( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) )
		    	LoggingUtil.logp(
		    			getLogger(),
		    			WsLevel.SEVERE, 
		    			getLoggerName(), 
		    			METHOD, 
		    			"CWMRT0051E",
		    			new Object[]{"NewAccountOpeningMM","NewAccountOpeningMM","2010-03-24T20:18:24Z","New_Account_Opening","New Account Opening","Configure_Product_ENTRY","Configure Product ENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(t)}); //$NON-NLS-1$ //$NON-NLS-2$
			// Only the exception path stores the causing throwable on the holder.
			eventInfoHolder.setFailureCausingException(t);
			// The message uses the same CWMRT0051E key and arguments as the log above, including
			// the exception text.
			eventInfoHolder.setDetailedMessage(		    		
					MessageFormat.format(
							RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),//$NON-NLS-1$
							new Object[]{"NewAccountOpeningMM","NewAccountOpeningMM","2010-03-24T20:18:24Z","New_Account_Opening","New Account Opening","Configure_Product_ENTRY","Configure Product ENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(t)})); //$NON-NLS-1$ //$NON-NLS-2$
					// This status is the same one the null path uses.
					eventInfoHolder
							.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
	/**
	 * Builds the sequence index for the Configure Product EXIT step. The computation is the same
	 * as in the ENTRY method; only the step name and the expression text in the messages differ.
	 */
	private void getSequenceID_MC_New_Account_Opening_IE_Configure_Product_EXIT_19(
			EventWrapper event, EventInfoHolder eventInfoHolder,
			Config config) {
	    // Used as the method name in each log record this method writes.
	    final String METHOD = "getSequenceID_MC_New_Account_Opening_IE_Configure_Product_EXIT_19";
	    // The same config gate as the ENTRY variant: when no index is needed, the holder is not
	    // touched.
	    if( !needsEventSequenceIndex(config) ) return;
		try {
			// Each counter becomes a 21-character zero-padded string, and the two are joined by
			// ":". For example, progress 123 and local 5 give 18 zeros plus "123", then ":", then
			// 20 zeros plus "5".
			Object o = XPathFunctionsAndOperators
				    .fnConcat(
				    		(XsAnyAtomicType)InternalMarshall.instance.marshall(
				            XPathFunctionsAndOperators.fnSubstring(
				                    new XsString("00000000000000000000"),
				                    XPathFunctionsAndOperators.fnStringLength(
				                    		XPathFunctionsAndOperators.xsStringAtomic(
				                    				(XsAnyAtomicType)InternalMarshall.instance.marshall(
				                    		XPathFunctionsAndOperators.xsInteger_PreservingNull(
				                            event.getScalarValueOf(
				                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
				                                            "NewAccountOpeningMM 2010-03-24T20:18:24Z", //$NON-NLS-1$
				                                            java.lang.String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
				            (XsAnyAtomicType)InternalMarshall.instance.marshall(		            		
				            XPathFunctionsAndOperators.xsInteger_PreservingNull(
				                            event.getScalarValueOf(
				                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
				                                    "NewAccountOpeningMM 2010-03-24T20:18:24Z", //$NON-NLS-1$
				                                    java.lang.String.class)), XsAnyAtomicType.class),
				            (XsAnyAtomicType)InternalMarshall.instance.marshall(					            
				            new XsString(":"), XsAnyAtomicType.class),//$NON-NLS-1$
				            (XsAnyAtomicType)InternalMarshall.instance.marshall(	
				            XPathFunctionsAndOperators.fnSubstring(
				                    new XsString("00000000000000000000"),
				                    XPathFunctionsAndOperators.fnStringLength(
				                    		XPathFunctionsAndOperators.xsStringAtomic(
				                    				(XsAnyAtomicType)InternalMarshall.instance.marshall(
				                    		XPathFunctionsAndOperators.xsInteger_PreservingNull(
				                            event.getScalarValueOf(
				                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
				                                            "NewAccountOpeningMM 2010-03-24T20:18:24Z", //$NON-NLS-1$
				                                            java.lang.String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
				            (XsAnyAtomicType)InternalMarshall.instance.marshall(
				            XPathFunctionsAndOperators.xsInteger_PreservingNull(
				        			event.getScalarValueOf(
				        					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
				        					"NewAccountOpeningMM 2010-03-24T20:18:24Z", //$NON-NLS-1$
				        					java.lang.String.class)), XsAnyAtomicType.class));
			// Null is preserved so that a missing counter is caught by the check below.
			final String eventSequenceIndex = (o == null) ? null : o.toString();
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			// A null stored index means failure without an exception, so only the status and
			// message are set.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
			    // The message arguments name the EXIT step, and the last slot is empty.
			    if( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) )
			    	LoggingUtil.logp(
						getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0052E", new Object[] {"NewAccountOpeningMM","NewAccountOpeningMM","2010-03-24T20:18:24Z","New_Account_Opening","New Account Opening","Configure_Product_EXIT","Configure Product EXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Configure_Product_EXIT/BPELData/bpc:eventProgressCounter))), Configure_Product_EXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Configure_Product_EXIT/BPELData/bpc:eventLocalCounter))), Configure_Product_EXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""} );//$NON-NLS-1$
			    // Same CWMRT0052E key and arguments as the SEVERE log, set independently of log
			    // levels.
			    eventInfoHolder.setDetailedMessage(
			    		MessageFormat.format(
					    		RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),//$NON-NLS-1$
			    				new Object[]{"NewAccountOpeningMM","NewAccountOpeningMM","2010-03-24T20:18:24Z","New_Account_Opening","New Account Opening","Configure_Product_EXIT","Configure Product EXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Configure_Product_EXIT/BPELData/bpc:eventProgressCounter))), Configure_Product_EXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Configure_Product_EXIT/BPELData/bpc:eventLocalCounter))), Configure_Product_EXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""}));//$NON-NLS-1$
				// The status matches the ENTRY variant, so callers cannot tell from the status
				// alone which step failed.
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// The trace is written on both the success and null paths, at FINEST only.
			if( getLogger().isLoggable(WsLevel.FINEST) )
		    	getLogger().logp(WsLevel.FINEST, getLoggerName(),METHOD,
								new StringBuilder("eventSequenceIndex=").append(eventSequenceIndex).toString()); //$NON-NLS-1$
		}
		catch (Throwable t) {
		    // Failures are captured, not thrown. The stack trace goes to the log at FINE only.
		    if( getLogger().isLoggable(WsLevel.FINE) )
		    	getLogger().logp(WsLevel.FINE, getLoggerName(),METHOD,"stack",t);
		    // The last argument is the stringified throwable, unlike the empty string on the null
		    // path.
		    if( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) )
		    	LoggingUtil.logp(
		    			getLogger(),
		    			WsLevel.SEVERE, 
		    			getLoggerName(), 
		    			METHOD, 
		    			"CWMRT0052E",
						new Object[]{"NewAccountOpeningMM","NewAccountOpeningMM","2010-03-24T20:18:24Z","New_Account_Opening","New Account Opening","Configure_Product_EXIT","Configure Product EXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Configure_Product_EXIT/BPELData/bpc:eventProgressCounter))), Configure_Product_EXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Configure_Product_EXIT/BPELData/bpc:eventLocalCounter))), Configure_Product_EXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil.stringify(t)}); //$NON-NLS-1$ //$NON-NLS-2$
			// Records the exception so callers can inspect the actual cause.
			eventInfoHolder.setFailureCausingException(t);
			// Formats the same CWMRT0052E message, with the exception text, into the holder.
			eventInfoHolder.setDetailedMessage(
					MessageFormat.format(
							RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),//$NON-NLS-1$
							new Object[]{"NewAccountOpeningMM","NewAccountOpeningMM","2010-03-24T20:18:24Z","New_Account_Opening","New Account Opening","Configure_Product_EXIT","Configure Product EXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Configure_Product_EXIT/BPELData/bpc:eventProgressCounter))), Configure_Product_EXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Configure_Product_EXIT/BPELData/bpc:eventLocalCounter))), Configure_Product_EXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil.stringify(t)})); //$NON-NLS-1$ //$NON-NLS-2$
					// The failure status is set last, after the exception and message are already
					// recorded.
					eventInfoHolder
							.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	
}
