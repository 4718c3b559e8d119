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
 * Private handlers that compute the event sequence index and the root instance ID for the
 * New Account Opening Notify_Customer entry and exit events, recording failures on the
 * event info holder.
 */
public class ModeratorEventFilter extends  com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	
	//***************************************************************************
	// Deserialization
	//***************************************************************************
	
	//=========== MC_New_Account_Opening_IE_Notify_CustomerENTRY_24 ==============//
		
	/**
	 * Computes the event sequence index for the event and stores it in the event info holder.
	 * 
	 * <p>
	 * It <b>should not</b> throw an exception, but any error in the internal
	 * logic <b>must</b> be indicated in the event info holder.
	 * </p>
	 */
	private void getSequenceID_MC_New_Account_Opening_IE_Notify_CustomerENTRY_24(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		// very important - identifies the method, used in error logging
		final String METHOD = "getSequenceID_MC_New_Account_Opening_IE_Notify_CustomerENTRY_24";
		// event sequence index may be optional in specific monitor models
		if (!needsEventSequenceIndex(config)) { 
			// When the configuration needs no sequence index, the holder is left untouched, with
			// no index, message or status set.
			return;
		}

		// Each counter is left-padded by taking fn:substring of twenty zeros from position
		// string-length(counter). That keeps 21 minus that length zeros, so every counter of up to
		// 20 digits fills exactly 21 characters. For a progress counter of 42 and a local counter
		// of 7, the index is nineteen zeros then "42", a ':', then twenty zeros then "7". The
		// fixed width makes the string order of indices match the numeric order of the counters. A
		// counter of 21 or more digits gets no zeros and breaks that width.
		try  {
            // zero-padded progress counter, ':' and zero-padded local counter
            Object __returnValue = XPathFunctionsAndOperators.fnConcat(
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.fnSubstring(
                        new XsString("00000000000000000000"),
                        XPathFunctionsAndOperators.fnStringLength(
                            XPathFunctionsAndOperators.xsStringAtomic(
                                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                                "NewAccountOpeningMM 2010-03-24T20:18:24Z",
                                                String.class)),XsAnyAtomicType.class)))),
                                 XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                "NewAccountOpeningMM 2010-03-24T20:18:24Z",
                                String.class)),XsAnyAtomicType.class),
                new XsAnyAtomicType[] {
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        new XsString(":"),XsAnyAtomicType.class),
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(
                            new XsString("00000000000000000000"),
                            XPathFunctionsAndOperators.fnStringLength(
                                XPathFunctionsAndOperators.xsStringAtomic(
                                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                        XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                                    "NewAccountOpeningMM 2010-03-24T20:18:24Z",
                                                    String.class)),XsAnyAtomicType.class)))),
                                     XsAnyAtomicType.class),
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                    "NewAccountOpeningMM 2010-03-24T20:18:24Z",
                                    String.class)),XsAnyAtomicType.class)
                });

            // A null result stays null so the check below can flag it. Any other value is turned
            // into its string form, so a non-null result never becomes null here.
            String eventSequenceIndex_PossibleStringCoercion = (__returnValue == null ? null : __returnValue + "");

            // The index is stored before it is checked, so on a null result the holder ends up
            // with a null index alongside the failure status.
            eventInfoHolder.setEventSequenceIndex(eventSequenceIndex_PossibleStringCoercion);

            // catch NULL
			if(eventInfoHolder.getEventSequenceIndex() == null) {
				// error in evaluation
				if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				{
					// The SEVERE entry is written only when that level is enabled and the
					// configuration asks for filter failures to be logged. The detailed message
					// and status below are set either way. The last argument is empty because no
					// exception caused this failure.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
													new Object[]{"NewAccountOpeningMM",
						"NewAccountOpeningMM",
						"2010-03-24T20:18:24Z",
						"New_Account_Opening",
						"New Account Opening",
						"Notify_CustomerENTRY",
						"Notify CustomerENTRY",
						// the XPath expression
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerENTRY/BPELData/bpc:eventProgressCounter))), Notify_CustomerENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerENTRY/BPELData/bpc:eventLocalCounter))), Notify_CustomerENTRY/BPELData/bpc:eventLocalCounter)",
						// the messageID for the event
						event.getEventDisplayKey(),
						// no exception caused the failure
						""
					});
				}
				// This argument array must match the one logged above so the stored message and
				// the log entry describe the same failure.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
													new Object[]{"NewAccountOpeningMM",
						"NewAccountOpeningMM",
						"2010-03-24T20:18:24Z",
						"New_Account_Opening",
						"New Account Opening",
						"Notify_CustomerENTRY",
						"Notify CustomerENTRY",
						// the XPath expression
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerENTRY/BPELData/bpc:eventProgressCounter))), Notify_CustomerENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerENTRY/BPELData/bpc:eventLocalCounter))), Notify_CustomerENTRY/BPELData/bpc:eventLocalCounter)",
						// the messageID for the event
						event.getEventDisplayKey(),
						// no exception caused the failure
						""
					}));
				// Setting the status records the failure without throwing, and the caller learns
				// of it through the holder. No failure-causing exception is set on this path.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);

			}
			
			// The value is traced even when it is null or a failure status has just been set.
			if(getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex_PossibleStringCoercion);

		}
		catch(Throwable t) {
			// The stack trace goes only to FINE, while the SEVERE entry below carries the
			// stringified cause.
			if(getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
													new Object[]{"NewAccountOpeningMM",
					"NewAccountOpeningMM",
					"2010-03-24T20:18:24Z",
					"New_Account_Opening",
					"New Account Opening",
					"Notify_CustomerENTRY",
					"Notify CustomerENTRY",
					// the XPath expression
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerENTRY/BPELData/bpc:eventProgressCounter))), Notify_CustomerENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerENTRY/BPELData/bpc:eventLocalCounter))), Notify_CustomerENTRY/BPELData/bpc:eventLocalCounter)",
					// the messageID for the event
					event.getEventDisplayKey(),
					// the details of the cause of the exception
					StringUtil.stringify(t)
				});
			// Unlike the null path, this path also keeps the throwable on the holder.
			eventInfoHolder.setFailureCausingException(t);
			// The last argument carries the stringified cause, where the null path passes an empty
			// string.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
												new Object[]{"NewAccountOpeningMM",
					"NewAccountOpeningMM",
					"2010-03-24T20:18:24Z",
					"New_Account_Opening",
					"New Account Opening",
					"Notify_CustomerENTRY",
					"Notify CustomerENTRY",
					// the XPath expression
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerENTRY/BPELData/bpc:eventProgressCounter))), Notify_CustomerENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerENTRY/BPELData/bpc:eventLocalCounter))), Notify_CustomerENTRY/BPELData/bpc:eventLocalCounter)",
					// the messageID for the event
					event.getEventDisplayKey(),
					// the details of the cause of the exception
					StringUtil.stringify(t)
				}));
			// Catching Throwable and only recording it keeps the method from throwing, as its
			// contract requires. Processing of the event goes on with the failed status.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			// XPath Error has occurred, keep on going

		}
	}
	
	/**
	 * Computes the hierarchy instance id for the event and stores it in the event info holder.
	 * 
	 * <p>
	 * It <b>should not</b> throw an exception, but any error in the internal
	 * logic <b>must</b> be indicated in the event info holder.
	 * </p>
	 */
	private void getRootInstanceID_MC_New_Account_Opening_IE_Notify_CustomerENTRY_24(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) 
	{
		// very important - identifies the method, used in error logging
		final String METHOD = "getRootInstanceID_MC_New_Account_Opening_IE_Notify_CustomerENTRY_24";
		// hierarchy instance id may be optional in specific monitor models
		if (!needsHierarchyInstanceID(config))
			return; 

		// Errors as well as exceptions are caught below, so any failure reading the session ID
		// ends up in the holder instead of propagating.
		try {
            // The root instance ID is the WBISESSION_ID header text taken as xs:string, with no
            // padding or numeric conversion.
            Object __returnValue = 
                XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",
                                "NewAccountOpeningMM 2010-03-24T20:18:24Z",
                                String.class));

            // A null result stays null so it can be flagged below, and any other value becomes its
            // string form.
            String hierarchyInstanceID_PossibleStringCoercion = (__returnValue == null ? null : __returnValue + "");

            // The ID is stored before the check, so a null result leaves a null ID on the holder
            // next to the failure status.
            eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID_PossibleStringCoercion);

            // catch NULL and log suitably
			if(eventInfoHolder.getHierarchyInstanceID() == null) {
				// The expression logged here is the Java call text rather than an XPath
				// expression. It must be kept in step with the call above if the path changes.
				if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
	 				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
													new Object[]{"NewAccountOpeningMM",
						"NewAccountOpeningMM",
						"2010-03-24T20:18:24Z",
						"New_Account_Opening",
						"New Account Opening",
						"Notify_CustomerENTRY",
						"Notify CustomerENTRY",
						// the evaluated expression
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",
						// the messageID for the event
						currentEvent.getEventDisplayKey(),
						// no exception caused the failure
						""
					});

				// This argument array must match the logged one so the stored message and the log
				// entry agree.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
													new Object[]{"NewAccountOpeningMM",
						"NewAccountOpeningMM",
						"2010-03-24T20:18:24Z",
						"New_Account_Opening",
						"New Account Opening",
						"Notify_CustomerENTRY",
						"Notify CustomerENTRY",
						// the evaluated expression
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",
						// the messageID for the event
						currentEvent.getEventDisplayKey(),
						// no exception caused the failure
						""
					}));
				// This status is distinct from the sequence-index one, so root-ID failures can be
				// told apart on the holder.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			
			// The value is traced even when it is null.
			if(getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID_PossibleStringCoercion);

		}
		catch(Throwable t) {
			if(getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			// The SEVERE entry depends on the configuration, but the holder is updated below
			// regardless.
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
													new Object[]{"NewAccountOpeningMM",
					"NewAccountOpeningMM",
					"2010-03-24T20:18:24Z",
					"New_Account_Opening",
					"New Account Opening",
					"Notify_CustomerENTRY",
					"Notify CustomerENTRY",
					// the evaluated expression
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",
					// the messageID for the event
					currentEvent.getEventDisplayKey(),
					// the details of the cause of the exception
					StringUtil.stringify(t)
				});

			// The throwable is kept only on this path, not when the result is merely null.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
												new Object[]{"NewAccountOpeningMM",
					"NewAccountOpeningMM",
					"2010-03-24T20:18:24Z",
					"New_Account_Opening",
					"New Account Opening",
					"Notify_CustomerENTRY",
					"Notify CustomerENTRY",
					// the evaluated expression
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",
					// the messageID for the event
					currentEvent.getEventDisplayKey(),
					// the details of the cause of the exception
					StringUtil.stringify(t)
				}));
			// The failure is recorded and not rethrown, so the method never throws.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	
	}
	
	//=========== MC_New_Account_Opening_IE_Notify_CustomerEXIT_25 ==============//
		
	/**
	 * Computes the event sequence index for the event and stores it in the event info holder.
	 * 
	 * <p>
	 * It <b>should not</b> throw an exception, but any error in the internal
	 * logic <b>must</b> be indicated in the event info holder.
	 * </p>
	 */
	private void getSequenceID_MC_New_Account_Opening_IE_Notify_CustomerEXIT_25(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		// very important - identifies the method, used in error logging
		final String METHOD = "getSequenceID_MC_New_Account_Opening_IE_Notify_CustomerEXIT_25";
		// event sequence index may be optional in specific monitor models
		if (!needsEventSequenceIndex(config)) { 
			// When the configuration needs no sequence index, nothing is set on the holder.
			return;
		}

		// This is the same fixed-width composition as the entry event, reading the same progress
		// and local counter paths. A change to the padding must be made in both methods so both
		// produce indices of the same shape.
		try  {
            // zero-padded progress counter, ':' and zero-padded local counter
            Object __returnValue = XPathFunctionsAndOperators.fnConcat(
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.fnSubstring(
                        new XsString("00000000000000000000"),
                        XPathFunctionsAndOperators.fnStringLength(
                            XPathFunctionsAndOperators.xsStringAtomic(
                                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                                "NewAccountOpeningMM 2010-03-24T20:18:24Z",
                                                String.class)),XsAnyAtomicType.class)))),
                                 XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                "NewAccountOpeningMM 2010-03-24T20:18:24Z",
                                String.class)),XsAnyAtomicType.class),
                new XsAnyAtomicType[] {
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        new XsString(":"),XsAnyAtomicType.class),
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(
                            new XsString("00000000000000000000"),
                            XPathFunctionsAndOperators.fnStringLength(
                                XPathFunctionsAndOperators.xsStringAtomic(
                                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                        XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                                    "NewAccountOpeningMM 2010-03-24T20:18:24Z",
                                                    String.class)),XsAnyAtomicType.class)))),
                                     XsAnyAtomicType.class),
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                    "NewAccountOpeningMM 2010-03-24T20:18:24Z",
                                    String.class)),XsAnyAtomicType.class)
                });

            // A null result stays null for the check below, and anything else becomes its string
            // form.
            String eventSequenceIndex_PossibleStringCoercion = (__returnValue == null ? null : __returnValue + "");

            // The index is stored before the check, so a null result leaves a null index with the
            // failure status.
            eventInfoHolder.setEventSequenceIndex(eventSequenceIndex_PossibleStringCoercion);

            // catch NULL
			if(eventInfoHolder.getEventSequenceIndex() == null) {
				// error in evaluation
				if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				{
					// Only the event-name arguments differ from the entry method. The logged
					// expression must match the paths read above.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
													new Object[]{"NewAccountOpeningMM",
						"NewAccountOpeningMM",
						"2010-03-24T20:18:24Z",
						"New_Account_Opening",
						"New Account Opening",
						"Notify_CustomerEXIT",
						"Notify CustomerEXIT",
						// the XPath expression
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerEXIT/BPELData/bpc:eventProgressCounter))), Notify_CustomerEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerEXIT/BPELData/bpc:eventLocalCounter))), Notify_CustomerEXIT/BPELData/bpc:eventLocalCounter)",
						// the messageID for the event
						event.getEventDisplayKey(),
						// no exception caused the failure
						""
					});
				}
				// This must carry the same arguments as the log entry so both report the same
				// failure.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
													new Object[]{"NewAccountOpeningMM",
						"NewAccountOpeningMM",
						"2010-03-24T20:18:24Z",
						"New_Account_Opening",
						"New Account Opening",
						"Notify_CustomerEXIT",
						"Notify CustomerEXIT",
						// the XPath expression
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerEXIT/BPELData/bpc:eventProgressCounter))), Notify_CustomerEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerEXIT/BPELData/bpc:eventLocalCounter))), Notify_CustomerEXIT/BPELData/bpc:eventLocalCounter)",
						// the messageID for the event
						event.getEventDisplayKey(),
						// no exception caused the failure
						""
					}));
				// The failure is recorded on the holder without throwing, and no exception is
				// attached on this path.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);

			}
			
			// The value is traced even after a failure status has been set.
			if(getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex_PossibleStringCoercion);

		}
		catch(Throwable t) {
			// The stack goes only to FINE, and the SEVERE entry carries the stringified cause.
			if(getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			// The SEVERE entry depends on the configuration, while the holder updates below always
			// happen.
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
													new Object[]{"NewAccountOpeningMM",
					"NewAccountOpeningMM",
					"2010-03-24T20:18:24Z",
					"New_Account_Opening",
					"New Account Opening",
					"Notify_CustomerEXIT",
					"Notify CustomerEXIT",
					// the XPath expression
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerEXIT/BPELData/bpc:eventProgressCounter))), Notify_CustomerEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerEXIT/BPELData/bpc:eventLocalCounter))), Notify_CustomerEXIT/BPELData/bpc:eventLocalCounter)",
					// the messageID for the event
					event.getEventDisplayKey(),
					// the details of the cause of the exception
					StringUtil.stringify(t)
				});
			// This path also keeps the throwable on the holder.
			eventInfoHolder.setFailureCausingException(t);
			// The last argument is the stringified cause, where the null path passes an empty
			// string.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
												new Object[]{"NewAccountOpeningMM",
					"NewAccountOpeningMM",
					"2010-03-24T20:18:24Z",
					"New_Account_Opening",
					"New Account Opening",
					"Notify_CustomerEXIT",
					"Notify CustomerEXIT",
					// the XPath expression
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerEXIT/BPELData/bpc:eventProgressCounter))), Notify_CustomerEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerEXIT/BPELData/bpc:eventLocalCounter))), Notify_CustomerEXIT/BPELData/bpc:eventLocalCounter)",
					// the messageID for the event
					event.getEventDisplayKey(),
					// the details of the cause of the exception
					StringUtil.stringify(t)
				}));
			// Recording instead of rethrowing keeps the no-throw contract, and the event continues
			// with the failed status.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			// XPath Error has occurred, keep on going

		}
	}
	
}
