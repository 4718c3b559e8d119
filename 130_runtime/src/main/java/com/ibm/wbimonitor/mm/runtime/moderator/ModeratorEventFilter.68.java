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
import java.util.logging.Logger;

public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

  /**
   * Message keys such as CWMRT0052E are resolved through the resource bundle named here. The
   * logger name must stay equal to the string returned by getLoggerName.
   */
  private static final Logger LOGGER = Logger.getLogger(
      "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.moderator.ModeratorEventFilter",
      "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Gets event sequence index for event with id 48.
   * 
   * @param eventWrapper The event.
   * @param eventInfoHolder The info holder for this event.
   * @param ruConfig The runtime config.
   */
  private void getSequenceID_MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListWI_DELETED_48(EventWrapper eventWrapper,
      EventInfoHolder eventInfoHolder, Config ruConfig)
  {
    // Passed as the source method name in every log call below.
    final String METHOD = "getSequenceID_MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListWI_DELETED_48";

    // See if we need to resolve the seq num in this processing strategy.
    if (!needsEventSequenceIndex(ruConfig))
    {
      // When the strategy does not need the index, the holder is left untouched: no index is set
      // and the status is not changed.
      return;
    }
 
    try
    {
      // Zero-padded progress counter, the progress counter, ':', zero-padded local counter, the local counter
      Object sequenceValue = XPathFunctionsAndOperators.fnConcat(
          (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
              XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                  XPathFunctionsAndOperators.xsInteger_PreservingNull((String) eventWrapper.getScalarValueOf(
                      "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                      "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)))),
              XsAnyAtomicType.class),
          (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) eventWrapper.getScalarValueOf(
              "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
              "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class),
          new XsAnyAtomicType[] {
              (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
              (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
                  XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                      XPathFunctionsAndOperators.xsInteger_PreservingNull((String) eventWrapper.getScalarValueOf(
                          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                          "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)))),
                  XsAnyAtomicType.class),
              (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) eventWrapper.getScalarValueOf(
                  "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                  "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)});
      // A null concatenation result stays null so that the check below marks the event failed. Any
      // other result is turned into its string form.
      String eventSequenceIndex = sequenceValue == null ? null : new StringBuilder().append(sequenceValue).toString();
    
    eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
    // The failure test reads the value back from the holder, so it checks what was stored rather
    // than the local variable.
    if (eventInfoHolder.getEventSequenceIndex() == null)
    {
        // Fail in this case.
		if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(ruConfig)) 
		{
			// The ten arguments fill the numbered placeholders of the message key. The same order
			// must be kept in the detailed message built below. Argument 7 must describe the
			// expression evaluated above, and argument 9 is empty because no exception was thrown.
			LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						     "CWMRT0052E", 
						     // 0: Simple model name
							 new Object[] {"MortgageRefinancingMM",
										   // 1: GDO Namespace
										   "MortgageRefinancingMM",
										   // 2: Model version from namespace
										   "2009-10-30T11:38:52Z", 
										   // 3: BE Key
										   "InitiateMortgageRefinancingSubProcess", 
										   // 4: BE Name
										   "InitiateMortgageRefinancingSubProcess",
										   // 5: Inbound event key
										   "Check_Document_ListWI_DELETED",
										   // 6: Inbound event name
										   "Check Document ListWI_DELETED",
										   // 7: Sequence expression
										   "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Document_ListWI_DELETED/BPELData/bpc:eventProgressCounter))), Check_Document_ListWI_DELETED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Document_ListWI_DELETED/BPELData/bpc:eventLocalCounter))), Check_Document_ListWI_DELETED/BPELData/bpc:eventLocalCounter)", 
										   // 8: Event displayable identifier
										   eventWrapper.getEventDisplayKey(),
										   // 9: Exception message
										   ""});
    	}
    	
    	// after logging, update detailig message
		String detailMsg = MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey(
				"CWMRT0052E"),
				// 0: Simple model name
			    "MortgageRefinancingMM",
				// 1: GDO Namespace
				"MortgageRefinancingMM",
				// 2: Model version from namespace
				"2009-10-30T11:38:52Z",
				// 3: BE Key
				"InitiateMortgageRefinancingSubProcess",
				// 4: BE Name
				"InitiateMortgageRefinancingSubProcess",
				// 5: Inbound event key
				"Check_Document_ListWI_DELETED", 
				// 6: Inbound event name
				"Check Document ListWI_DELETED",
				// 7: Sequence expression
				"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Document_ListWI_DELETED/BPELData/bpc:eventProgressCounter))), Check_Document_ListWI_DELETED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Document_ListWI_DELETED/BPELData/bpc:eventLocalCounter))), Check_Document_ListWI_DELETED/BPELData/bpc:eventLocalCounter)", 
				// 8: Event displayable identifier
				eventWrapper.getEventDisplayKey(),
				// 9: Exception message
				"");
		
		// The detailed message and failed status are set even when the log entry above is
		// suppressed or SEVERE is disabled. The holder therefore always records the failure.
		eventInfoHolder.setDetailedMessage(detailMsg);
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    }

    // This also runs after a failure, so the trace then shows a null index.
    if (getLogger().isLoggable(WsLevel.FINEST))
    {
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
               "eventSequenceIndex=" + eventSequenceIndex);
    }
    } 
    catch (Throwable t) 
    {
		// Every Throwable, including errors, is caught here and recorded on the holder, so this
		// method never propagates a failure. The stack trace goes to FINE whether or not filter
		// failures are reported.
		if (getLogger().isLoggable(WsLevel.FINE)) 
		{
			getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
		}
		
		if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(ruConfig)) 
		{
			LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						     "CWMRT0052E", 
						     // 0: Simple model name
							 new Object[] {"MortgageRefinancingMM",
										   // 1: GDO Namespace
										   "MortgageRefinancingMM",
										   // 2: Model version from namespace
										   "2009-10-30T11:38:52Z", 
										   // 3: BE Key
										   "InitiateMortgageRefinancingSubProcess", 
										   // 4: BE Name
										   "InitiateMortgageRefinancingSubProcess",
										   // 5: Inbound event key
										   "Check_Document_ListWI_DELETED",
										   // 6: Inbound event name
										   "Check Document ListWI_DELETED",
										   // 7: Sequence expression
										   "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Document_ListWI_DELETED/BPELData/bpc:eventProgressCounter))), Check_Document_ListWI_DELETED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Document_ListWI_DELETED/BPELData/bpc:eventLocalCounter))), Check_Document_ListWI_DELETED/BPELData/bpc:eventLocalCounter)", 
										   // 8: Event displayable identifier
										   eventWrapper.getEventDisplayKey(),
										   // 9: Exception message										   
										   StringUtil.stringify(t)});
		} 
		
		// The cause is kept on the holder alongside the detailed message, whose argument 9 carries
		// its text.
		eventInfoHolder.setFailureCausingException(t);
		
		// after logging, update detailig message
		String detailMsg = MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey(
				"CWMRT0052E"),
				// 0: Simple model name
			    "MortgageRefinancingMM",
				// 1: GDO Namespace
				"MortgageRefinancingMM",
				// 2: Model version from namespace
				"2009-10-30T11:38:52Z",
				// 3: BE Key
				"InitiateMortgageRefinancingSubProcess",
				// 4: BE Name
				"InitiateMortgageRefinancingSubProcess",
				// 5: Inbound event key
				"Check_Document_ListWI_DELETED", 
				// 6: Inbound event name
				"Check Document ListWI_DELETED",
				// 7: Sequence expression
				"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Document_ListWI_DELETED/BPELData/bpc:eventProgressCounter))), Check_Document_ListWI_DELETED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Document_ListWI_DELETED/BPELData/bpc:eventLocalCounter))), Check_Document_ListWI_DELETED/BPELData/bpc:eventLocalCounter)", 
				// 8: Event displayable identifier
				eventWrapper.getEventDisplayKey(),
				// 9: Exception message 
				StringUtil.stringify(t));
		
		eventInfoHolder.setDetailedMessage(detailMsg);
		eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    }
  }

  /**
   * Gets the hierarchy (root) instance id for event with id 48.
   * 
   * @param eventWrapper The event.
   * @param eventInfoHolder The info holder for this event.
   * @param ruConfig The runtime config.
   */
  private void getRootInstanceID_MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListWI_DELETED_48(EventWrapper eventWrapper,
      EventInfoHolder eventInfoHolder, Config ruConfig)
  {
    final String METHOD = "getRootInstanceID_MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListWI_DELETED_48";

    // See if we need to resolve the root instance id in this processing strategy.
    if (!needsHierarchyInstanceID(ruConfig))
    {
      return;
    }

    try
    {
      // The root instance id is the ECSParentID header value taken as a string. A missing value
      // gives null, which is treated as a failure below.
      Object rootValue = XPathFunctionsAndOperators.xsString_PreservingNull((String) eventWrapper.getScalarValueOf(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
          "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
      String hierarchyInstanceID = rootValue == null ? null : new StringBuilder().append(rootValue).toString();

    eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
    // A null id fails the event with a status distinct from the sequence-index failure, but still
    // without an exception.
    if (eventInfoHolder.getHierarchyInstanceID() == null)
    {
        // Fail in this case.
		if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(ruConfig)) 
		{
			// Argument 7 here is the text of the lookup made above and must be kept in step with
			// it. The argument order must match the detailed message built below.
			LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						     "CWMRT0051E", 
						     // 0: Simple model name
							 new Object[] {"MortgageRefinancingMM",
										   // 1: GDO Namespace
										   "MortgageRefinancingMM",
										   // 2: Model version from namespace
										   "2009-10-30T11:38:52Z", 
										   // 3: BE Key
										   "InitiateMortgageRefinancingSubProcess", 
										   // 4: BE Name
										   "InitiateMortgageRefinancingSubProcess",
										   // 5: Inbound event key
										   "Check_Document_ListWI_DELETED",
										   // 6: Inbound event name
										   "Check Document ListWI_DELETED",
										   // 7: Root instance expression
										   "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", 
										   // 8: Event displayable identifier
										   eventWrapper.getEventDisplayKey(),
										   // 9: Exception message
										   ""});
    	}
    	
    	// after logging, update detailig message
		String detailMsg = MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey(
				"CWMRT0051E"),
				// 0: Simple model name
			    "MortgageRefinancingMM",
				// 1: GDO Namespace
				"MortgageRefinancingMM",
				// 2: Model version from namespace
				"2009-10-30T11:38:52Z",
				// 3: BE Key
				"InitiateMortgageRefinancingSubProcess",
				// 4: BE Name
				"InitiateMortgageRefinancingSubProcess",
				// 5: Inbound event key
				"Check_Document_ListWI_DELETED", 
				// 6: Inbound event name
				"Check Document ListWI_DELETED",
				// 7: Root instance expression
				"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", 
				// 8: Event displayable identifier
				eventWrapper.getEventDisplayKey(),
				// 9: Exception message
				"");
		
		// As with the sequence index, the status and message are set whether or not the failure
		// was logged.
		eventInfoHolder.setDetailedMessage(detailMsg);
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
    }

    if (getLogger().isLoggable(WsLevel.FINEST))
    {
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
               "hierarchyInstanceID=" + hierarchyInstanceID);
    }
    } 
    catch (Throwable t) 
    {
		// Same handling as the sequence-index lookup, reporting under the root-instance message
		// key instead.
		if (getLogger().isLoggable(WsLevel.FINE)) 
		{
			getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
		}
		
		if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(ruConfig)) 
		{
			LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						     "CWMRT0051E", 
						     // 0: Simple model name
							 new Object[] {"MortgageRefinancingMM",
										   // 1: GDO Namespace
										   "MortgageRefinancingMM",
										   // 2: Model version from namespace
										   "2009-10-30T11:38:52Z", 
										   // 3: BE Key
										   "InitiateMortgageRefinancingSubProcess", 
										   // 4: BE Name
										   "InitiateMortgageRefinancingSubProcess",
										   // 5: Inbound event key
										   "Check_Document_ListWI_DELETED",
										   // 6: Inbound event name
										   "Check Document ListWI_DELETED",
										   // 7: Root instance expression
										   "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", 
										   // 8: Event displayable identifier
										   eventWrapper.getEventDisplayKey(),
										   // 9: Exception message										   
										   StringUtil.stringify(t)});
		} 
		
		eventInfoHolder.setFailureCausingException(t);
		
		// after logging, update detailig message
		String detailMsg = MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey(
				"CWMRT0051E"),
				// 0: Simple model name
			    "MortgageRefinancingMM",
				// 1: GDO Namespace
				"MortgageRefinancingMM",
				// 2: Model version from namespace
				"2009-10-30T11:38:52Z",
				// 3: BE Key
				"InitiateMortgageRefinancingSubProcess",
				// 4: BE Name
				"InitiateMortgageRefinancingSubProcess",
				// 5: Inbound event key
				"Check_Document_ListWI_DELETED", 
				// 6: Inbound event name
				"Check Document ListWI_DELETED",
				// 7: Root instance expression
				"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", 
				// 8: Event displayable identifier
				eventWrapper.getEventDisplayKey(),
				// 9: Exception message 
				StringUtil.stringify(t));
		
		eventInfoHolder.setDetailedMessage(detailMsg);
		eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
    }
  }
  
  /**
   * Determines if is is necessary to produce
   * a hierarchy instance id for this event.
   * 
   * @param ruConfig The runtime config.
   */
  private boolean needsHierarchyInstanceID(Config ruConfig)
  {
    boolean isNeeded = false;
    
    // Only the single-threaded serial strategy and resubmission skip the root instance id. Every
    // other strategy, including any value not listed, needs it.
    switch(ruConfig.getConsumptionConfig().getProcessingStrategy())
    {
      case SERIAL_ST:
      case RESUBMISSION:
        isNeeded = false;
        break;
        
      case SERIAL_MT:
      case PARALLEL_MT:
      case SMP:
        isNeeded = true;
        break;
        
      default: isNeeded = true;
    }
    
    return isNeeded;
  }
  
  /**
   * @param ruConfig The runtime config.
   * @return true if the event sequence index is needed.
   */
  private boolean needsEventSequenceIndex(Config ruConfig)
  {
    boolean isNeeded = false;
    
    switch(ruConfig.getConsumptionConfig().getProcessingStrategy())
    {
      case SERIAL_ST:
      case RESUBMISSION:
        isNeeded = false;
        break;
        
      case SERIAL_MT:
      case PARALLEL_MT:
      case SMP:
        // Multi-threaded strategies compute the index only when event reordering is enabled.
        isNeeded = ruConfig.getCapabilityConfig().isEventReordering();
        break;
        
      // A strategy not listed here always computes the index.
      default: isNeeded = true;
    }
    
    return isNeeded;
  }
  
  /**
   * Determine if non-fatal failures from the filter should be
   * reported as errors in the server log.
   * @param ruConfig The runtime config.
   * @return true if user wants to report filter failures.
   */
  private boolean reportFilterFailureInLog(Config ruConfig)
  {
    boolean reportFilterFailureInLog = true;
    
    // Only SUPPRESS silences the SEVERE entry. This method decides only about logging; the failure
    // status is set on the holder in every case.
    switch(ruConfig.getErrorHandlingConfig().getModeratorFilterFailedBehavior())
    {
      case SUPPRESS:
        reportFilterFailureInLog = false;
        break;
        
      case REPORT:
      case FAIL:
        reportFilterFailureInLog = true;
        break;
        
      // An unlisted behavior falls back to reporting.
      default: reportFilterFailureInLog = true;
    }
    
    return reportFilterFailureInLog;
  }

  // ---- Logging ----
	
  protected static Logger getLogger()
  {
    return LOGGER;
  }
  
  protected static String getLoggerName()
  {
    // Must match the name used when creating LOGGER, since both are passed together to logp.
    return "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.moderator.ModeratorEventFilter";
  }
}
