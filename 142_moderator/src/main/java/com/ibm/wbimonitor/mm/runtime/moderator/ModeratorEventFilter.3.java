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
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xsp.XPathCompiler;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
  /**
   * Pass-by-reference mode uses the first compiler and all other modes use the second. Both fields
   * are static, so every instance of this filter shares them.
   */
  public XPathCompiler getXPathCompiler(boolean isPassByReference) {
    return isPassByReference ? xpathCompiler1 : xpathCompiler2;
  }

  private static XPathCompiler xpathCompiler1;

  private static XPathCompiler xpathCompiler2;

  /**
   * By default set eventForModel to false at the beginning of all the generated code for
   * filtering. On any state that should indicate event is to be sent to Moderator, set this to True.
   * @param event The event wrapper on which to perform the de-serialization
   * @param eventInfoHolder The holder which needs to to save the de-serialization
   * @param config the monitoring context configuration file
   */
  public void locateValues(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
    // constants
    final String METHOD_NAME = "locateValues";   //$NON-NLS-1$

    // Entry and exit are traced only at FINER, so normal runs skip building the exit string, which
    // includes the holder.
    if (getLogger().isLoggable(WsLevel.FINER))
      getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD_NAME, "Entry"); //$NON-NLS-1$

    // some tuning constants
    final boolean checkAllFilters = !config.getCapabilityConfig().isPassByReference();

    // pre-process event: extension name
    event.setExtensionName((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));

    // initialize
    eventInfoHolder.setEventForModel(false);

    // Any Throwable thrown by a filter or by the transfer check is handled by the single catch
    // below, so a failure in one filter also skips the remaining ones.
    try {
      // dispatch the filters; each runs only while no earlier filter failed with an unknown cause
      if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
        this.filter_MC_CorporatePayments_IE_ReceiveEXIT(event, eventInfoHolder, config);
      }

      if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
        this.filter_MC_CorporatePayments_IE_Verify_TransactionENTRY(event, eventInfoHolder, config);
      }

      if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
        this.filter_MC_CorporatePayments_IE_Verify_TransactionEXIT(event, eventInfoHolder, config);
      }

      if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
        this.filter_MC_CorporatePayments_IE_ReplyEXIT(event, eventInfoHolder, config);
      }

      if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
        this.filter_MC_CorporatePayments_IE_Payment_Network_Selection_Event(event, eventInfoHolder, config);
      }

      if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
        this.filter_MC_CorporatePayments_IE_Payment_Approval_Event(event, eventInfoHolder, config);
      }

      if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
        this.filter_MC_CorporatePaymentsDA_IE_Dynamic_Selection_Event(event, eventInfoHolder, config);
      }

      if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
        this.filter_MC_CorporatePaymentsUIProcess_IE_Submit_Corporate_Payments_RequestENTRY(event, eventInfoHolder, config);
      }

      if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
        this.filter_MC_CorporatePaymentsUIProcess_IE_Submit_Corporate_Payments_RequestEXIT(event, eventInfoHolder, config);
      }

      if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
        this.filter_MC_CorporatePaymentsUIProcess_IE_Retrieve_Corporate_Payments_DetailENTRY(event, eventInfoHolder, config);
      }

      if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
        this.filter_MC_CorporatePaymentsUIProcess_IE_Retrieve_Corporate_Payments_DetailEXIT(event, eventInfoHolder, config);
      }

      if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
        this.filter_MC_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseCREATED(event, eventInfoHolder, config);
      }

      if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
        this.filter_MC_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseEXIT(event, eventInfoHolder, config);
      }

      // determine if a transfer event and its type
      determineIfTransferEvent(event,eventInfoHolder,config);

      // determine event status... if it is just still 'RUNNING' then set it to 'SUCCESS'
      // due to not running into an unknown cause failure during this method
      if (eventInfoHolder.getStatus() == EventDeserializationStatus.RUNNING) {
        // Only RUNNING is promoted. Failure statuses set by the filters or by
        // determineIfTransferEvent are left as they are.
        eventInfoHolder.setStatus(EventDeserializationStatus.SUCCESS);
      }

    } // try
    catch(Throwable t) {
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD_NAME, "stack", t);

      // The SEVERE entry is written only when the config asks for filter failures to be reported.
      // The status and exception are set below either way.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD_NAME, "CWMRT0204E", new Object[] {"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "", "", "", "", "", event.getEventDisplayKey(), StringUtil.stringify(t)});
      }

      // This overwrites any status a filter set earlier, including RUNNING. The event is then
      // still marked for the model below.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
      // The holder takes whichever exception is set last. Because this catch runs after
      // determineIfTransferEvent, it replaces any exception stored there.
      eventInfoHolder.setFailureCausingException(t);  // report the first caught exception

      // the failed event is still passed on to the Moderator
      eventInfoHolder.setEventForModel(true);
    }

    if (getLogger().isLoggable(WsLevel.FINER))
      getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD_NAME, "Exit: infoHolder="+eventInfoHolder); //$NON-NLS-1$
  }

  /**
   * Determine if the current event is a transfer event and, if so, of which type.
   * @param event The event wrapper to perform deserialization
   * @param eventInfoHolder The holder which needs to to save the deserialization result
   * @param config The configuration file that contains the filters to perform deserialization
   */
  private void determineIfTransferEvent(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
    String METHOD = "determineIfTransferEvent"; //$NON-NLS-1$

    // only do this method if hierarchy instance IDs are needed
    if (!needsHierarchyInstanceID(config)) {
      // When hierarchy IDs are not needed, the transfer flags and the event-for-model flag are
      // left exactly as the filters set them.
      return;
    }

    // only events of this process template version can be transfer events
    if ((XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class)),new XsString("CorporatePaymentsUIProcess"))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class)),new XsString("Thu 2009-05-28 19:57:03.000"))).toBoolean())).toBoolean())) {

      // determine which type (source or target) this transfer event is
      if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class)),new XsString("42080"))).toBoolean())).toBoolean()) {
        // Only events whose template name and valid-from date both match the values above reach
        // this point. Event codes other than the two compared here set neither transfer flag.
        eventInfoHolder.setTransferSourceEvent(true);

        // get the target config/wps information
        XsString s;

        // A source event takes the target's valid-from date from migrateToValidFrom. The target
        // template name on the next line is read from the event's own template name, so source and
        // target share that name. When either value is null, the holder keeps its previous value.
        s = XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
        if (s != null)
           eventInfoHolder.setTransferTargetWPSValidFrom(s.toString());

        s = XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
        if (s != null)
           eventInfoHolder.setTransferTargetWPSTemplateName(s.toString());

      } else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class)),new XsString("42079"))).toBoolean())).toBoolean()) {
        // A target event records only the current template data below. No migrate-to values are
        // read for it.
        eventInfoHolder.setTransferTargetEvent(true);
      }
    }

    // This reads the flags from the holder rather than from the branches above, so flags that were
    // already set before this method also mark the event for the model.
    if (eventInfoHolder.isTransferSourceEvent() || eventInfoHolder.isTransferTargetEvent()) {
      // flag this event to be sent to the Moderator (since we need the event because it is a transfer event)
      eventInfoHolder.setEventForModel(true);

      // regardless of transfer type, save off the current config/wps information for the event
      XsString s;

      s = XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
      if (s != null)
        eventInfoHolder.setCurrentWPSTemplateName(s.toString());

      s = XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
      if (s != null)
        eventInfoHolder.setCurrentWPSValidFrom(s.toString());

      // set the hierarchyInstanceID
      if (eventInfoHolder.getHierarchyInstanceID() == null) {
        // The ID is derived only when the holder has none yet, so an ID already present is never
        // replaced.
        try {
          Object r = XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
          // Concatenating with "" turns a non-null result into a plain String. A null result stays
          // null and is reported as a failure below.
          String ret = (r == null) ? null : ""+r;  // ...make cast type simple, string or null
          eventInfoHolder.setHierarchyInstanceID(ret);

          // if the ID is still null here, then the evaluation evaluated to null (evaluation errors are handled below)
          if (eventInfoHolder.getHierarchyInstanceID() == null) {
            // A null ID sets a failed status but leaves the event marked for the model. The
            // sequence index below is still evaluated.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
              LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "", "", "", "", "", event.getEventDisplayKey(), ""});
            }

            // create details for the state
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "", "", "", "", "", event.getEventDisplayKey(), ""}));

            // set failed state
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
          }

          if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+ret); //$NON-NLS-1$
          }
        } catch(Throwable t) {
          if (getLogger().isLoggable(WsLevel.FINE))
            getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

          if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "", "", "", "", "", event.getEventDisplayKey(), ""});
          }

          // set failed state and details
          eventInfoHolder.setFailureCausingException(t);  // report caught exception
          // This formats the same message key and arguments as the log entry above, so the holder
          // carries the text that was logged.
          eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "", "", "", "", "", event.getEventDisplayKey(), ""}));
          // This status is not RUNNING, so locateValues keeps it instead of promoting it to
          // SUCCESS. If the sequence index also fails below, that status and detailed message
          // replace these, so only the last failure is reported.
          eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
      }

      // set the eventSequenceIndex
      if (needsEventSequenceIndex(config)) {
        try {
          // Builds the index as two zero-padded counters joined by ":". XPath substring is
          // 1-based, so substring of the 20 zeros from position L (the counter's length) gives 21
          // − L zeros, and each part is always 21 characters wide for counters of up to 21 digits.
          // For example, progress counter "7" and local counter "42" give 20 zeros + "7", then
          // ":", then 19 zeros + "42". The fixed width makes string order match numeric order.
          // Counters longer than 21 digits get no padding and break that ordering.
          Object r = XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class)), XsAnyAtomicType.class)))),XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class))),new XsString(":")),XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class)), XsAnyAtomicType.class))))),XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class)));
          String ret = (r == null) ? null : ""+r;  // ...make cast type simple, string or null
          eventInfoHolder.setEventSequenceIndex(ret);

          // if the index is still null here, then the evaluation evaluated to null (evaluation errors are handled below)
          if (eventInfoHolder.getEventSequenceIndex() == null) {
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
              LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "", "", "", "", "", event.getEventDisplayKey(), ""});
            }

            // create details for the state
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "", "", "", "", "", event.getEventDisplayKey(), ""}));

            // set failed state
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
          }

          if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret); //$NON-NLS-1$
          }
        } catch (Throwable t) {
          if (getLogger().isLoggable(WsLevel.FINE))
            getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

          if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "", "", "", "", "", event.getEventDisplayKey(), ""});
          }

          // set failed state and details
          eventInfoHolder.setFailureCausingException(t);  // report caught exception
          // This replaces the exception, message and status stored by an earlier hierarchy ID
          // failure for the same event.
          eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "", "", "", "", "", event.getEventDisplayKey(), ""}));
          eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
      }
    }
  }

}
