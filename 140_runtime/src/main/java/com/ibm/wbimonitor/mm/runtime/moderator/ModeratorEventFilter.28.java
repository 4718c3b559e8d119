/*
 * Provides four private extraction steps for event filtering: two read a hierarchy instance
 * identifier from the WBISESSION_ID text of an event header, and two read an event sequence index
 * from the creationTime attribute of the first CommonBaseEvent. Each step first asks the inherited
 * config checks whether the value is needed and returns without side effects if not. Otherwise it
 * evaluates an XPath through the EventWrapper, converts the result, and stores it on the shared
 * EventInfoHolder. A missing value or any Throwable becomes a status code and a formatted detailed
 * message on the same holder, with optional SEVERE logging.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Inherits logger access, the need checks and reportFilterFailureInLog from the same-named base
 * class and adds the event-specific extraction steps below.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

  /**
   * For the SendProductDataProcessEXIT event, stores the root instance identifier on
   * eventInfoHolder or records why it could not be obtained. Results reach the caller only through
   * eventInfoHolder, never through a return value.
   */
  private void getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_SendProductDataProcessEXIT_18(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
  {
    // Passed as the source-method name to every log call below, so it must stay equal to the
    // method name for traces to line up.
    final String METHOD = "getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_SendProductDataProcessEXIT_18";

    // Find need for hierarchy instance identifier
    if (!needsHierarchyInstanceID(config))
    {
      // Nothing is written to eventInfoHolder on this path, so its hierarchy instance ID, status
      // and message keep whatever values they had before.
      return;
    }

    try
    {
      // The explicit String cast and the XPath evaluation both run inside the try, so a
      // ClassCastException or an evaluation error ends up in the catch block rather than escaping
      // to the caller.
      Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
      // A null result stays null so the check below can detect it; any other object becomes its
      // string form through concatenation.
      String ret = o == null ? null : "" + o;

      // Set hierarchy instance identifier
      eventInfoHolder.setHierarchyInstanceID(ret);

      // Check whether retrieval of hierarchy instance identifier failed
      if (eventInfoHolder.getHierarchyInstanceID() == null)
      {
        // SEVERE output needs both the logger level and the config flag; if either is off, the
        // failure is still recorded on the holder below.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        {
          // Ten message arguments: labels, the text of the extraction expression, the event
          // display key, and an empty string in the last slot because no exception exists on this
          // path.
          LoggingUtil.logp(getLogger(),
          WsLevel.SEVERE, getLoggerName(), METHOD,
          "CWMRT0051E", new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel",
            "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule",
            "ProductDataExchangeModuleModule", "SendProductDataProcessEXIT",
            "SendProductDataProcessEXIT",
            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" });
        }
        // The detailed message is set whether or not the SEVERE entry was written, so the holder
        // always explains the failure status set next.
        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel",
          "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule",
          "ProductDataExchangeModuleModule", "SendProductDataProcessEXIT",
          "SendProductDataProcessEXIT",
          "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" }));
        // Marks the event as failed; the null hierarchy ID stored above stays in place.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
      }

      // Put trace
      if (getLogger().isLoggable(WsLevel.FINEST))
      {
        // Traces ret even when it is null, so a FINEST log shows "hierarchyInstanceID=null" on the
        // failure path.
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret); //$NON-NLS-1$
      }
    }
    catch (Throwable t)
    {
      // The full stack trace goes only to FINE; the SEVERE entry below carries the throwable as a
      // string argument instead.
      if (getLogger().isLoggable(WsLevel.FINE))
      {
        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); //$NON-NLS-1$
      }
      // Same ten arguments as the null case, except the last slot now holds the stringified
      // throwable instead of an empty string.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
      {
        LoggingUtil.logp(getLogger(),
        WsLevel.SEVERE, getLoggerName(), METHOD,
        "CWMRT0051E", new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel",
                                   "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule",
                                   "ProductDataExchangeModuleModule", "SendProductDataProcessEXIT",
                                   "SendProductDataProcessEXIT",
                                   "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) });
      }
      // If the throwable came from logging after setHierarchyInstanceID ran, the holder keeps that
      // stored value but still receives this exception and failure status.
      eventInfoHolder.setFailureCausingException(t);
      // Formats the same message key as the null path, so a reader of the holder can tell the two
      // cases apart only by the last argument and the stored exception.
      eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel",
                                                                                                                                 "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule",
                                                                                                                                 "ProductDataExchangeModuleModule", "SendProductDataProcessEXIT",
                                                                                                                                 "SendProductDataProcessEXIT",
                                                                                                                                 "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey()
                                                                                                                                                                                                                                                                                                                                                                , StringUtil.stringify(t) }));
      // Overwrites any earlier status, so a catch reached after a successful store still leaves
      // the event marked failed.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
    }
  }

  /**
   * For the ReceiveProductDataProcessENTRY event, stores the event sequence index on
   * eventInfoHolder, or a failure status and message when it is missing or extraction throws.
   */
  private void getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveProductDataProcessENTRY_19(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
  {
    final String METHOD = "getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveProductDataProcessENTRY_19";

    // Find the need for an event sequence number
    if (!needsEventSequenceIndex(config))
    {
      // Returning here leaves the holder's sequence index unset by this method.
      return;
    }

    try
    {
      // Only the first CommonBaseEvent is read, because of the [1] predicate; the attribute string
      // then goes through a dateTime conversion, and its string form becomes the index.
      Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
      // For example, a null conversion result gives ret null and takes the failure branch; a
      // non-null result is stored as its toString text.
      String ret = o == null ? null : "" + o;

      // Set the event sequence index
      eventInfoHolder.setEventSequenceIndex(ret);

      // Check for the event sequence number retrieval success
      if (eventInfoHolder.getEventSequenceIndex() == null)
      {
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        {
          // Unlike the root-ID methods, the eighth argument here is a short path-like label rather
          // than the full text of the extraction expression.
          LoggingUtil.logp(getLogger(),
          WsLevel.SEVERE, getLoggerName(), METHOD,
          "CWMRT0052E", new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel",
            "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule",
            "ProductDataExchangeModuleModule", "ReceiveProductDataProcessENTRY",
            "ReceiveProductDataProcessENTRY",
            "ReceiveProductDataProcessENTRY/predefinedData/creationTime", event.getEventDisplayKey(), "" });
        }
        // Always set on the null path, independent of the SEVERE logging condition above.
        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel",
          "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule",
          "ProductDataExchangeModuleModule", "ReceiveProductDataProcessENTRY",
          "ReceiveProductDataProcessENTRY",
          "ReceiveProductDataProcessENTRY/predefinedData/creationTime", event.getEventDisplayKey(), "" }));
        // Uses the sequence-number failure status, distinct from the root-instance-ID failure
        // status used by the other two methods.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
      }

      // Put trace
      if (getLogger().isLoggable(WsLevel.FINEST))
      {
        // The traced value can be null when the failure branch above was taken.
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret); //$NON-NLS-1$
      }
    }
    catch (Throwable t)
    {
      if (getLogger().isLoggable(WsLevel.FINE))
      {
        // The stack trace goes to FINE only; SEVERE receives the stringified throwable as the last
        // message argument.
        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); //$NON-NLS-1$
      }
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
      {
        LoggingUtil.logp(getLogger(),
        WsLevel.SEVERE, getLoggerName(), METHOD,
        "CWMRT0052E", new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z",
          "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveProductDataProcessENTRY",
          "ReceiveProductDataProcessENTRY",
          "ReceiveProductDataProcessENTRY/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t) });
      }
      // Keeping the throwable on the holder lets later processing reach the original cause, not
      // just the formatted text.
      eventInfoHolder.setFailureCausingException(t);
      // Same key and arguments as the null path except that the last slot carries the stringified
      // throwable.
      eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel",
                                                                                                                                 "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule",
                                                                                                                                 "ProductDataExchangeModuleModule", "ReceiveProductDataProcessENTRY",
                                                                                                                                 "ReceiveProductDataProcessENTRY",
                                                                                                                                 "ReceiveProductDataProcessENTRY/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t) }));
      // Overrides any status set earlier in this call, including one set before the exception was
      // thrown.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    }
  }

  /**
   * Same steps as the SendProductDataProcessEXIT root-ID method, reading the same WBISESSION_ID
   * expression, but labels its messages with ReceiveProductDataProcessENTRY.
   */
  private void getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveProductDataProcessENTRY_19(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
  {
    final String METHOD = "getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveProductDataProcessENTRY_19";

    // Find need for hierarchy instance identifier
    if (!needsHierarchyInstanceID(config))
    {
      return;
    }

    try
    {
      // A cast failure or XPath evaluation error here jumps to the catch block before anything is
      // stored on the holder.
      Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
      // Null stays null; other results become strings through concatenation.
      String ret = o == null ? null : "" + o;

      // Set hierarchy instance identifier
      eventInfoHolder.setHierarchyInstanceID(ret);

      // Check whether retrieval of hierarchy instance identifier failed
      if (eventInfoHolder.getHierarchyInstanceID() == null)
      {
        // Logging depends on both the SEVERE level and the config flag; the holder is updated
        // either way.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        {
          LoggingUtil.logp(getLogger(),
          WsLevel.SEVERE, getLoggerName(), METHOD,
          "CWMRT0051E", new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel",
            "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule",
            "ProductDataExchangeModuleModule", "ReceiveProductDataProcessENTRY",
            "ReceiveProductDataProcessENTRY",
            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" });
        }
        // The eleventh argument slot is empty because no throwable exists on this path.
        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel",
          "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule",
          "ProductDataExchangeModuleModule", "ReceiveProductDataProcessENTRY",
          "ReceiveProductDataProcessENTRY",
          "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" }));
        // The null hierarchy ID stays stored alongside this failure status.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
      }

      // Put trace
      if (getLogger().isLoggable(WsLevel.FINEST))
      {
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret); //$NON-NLS-1$
      }
    }
    catch (Throwable t)
    {
      // FINE receives the full throwable, while the SEVERE message below gets only its string
      // form.
      if (getLogger().isLoggable(WsLevel.FINE))
      {
        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); //$NON-NLS-1$
      }
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
      {
        LoggingUtil.logp(getLogger(),
        WsLevel.SEVERE, getLoggerName(), METHOD,
        "CWMRT0051E", new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel",
                                   "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule",
                                   "ProductDataExchangeModuleModule", "ReceiveProductDataProcessENTRY",
                                   "ReceiveProductDataProcessENTRY",
                                   "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) });
      }
      // Stores the cause before the message and status so all three describe the same failure.
      eventInfoHolder.setFailureCausingException(t);
      eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel",
                                                                                                                                 "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule",
                                                                                                                                 "ProductDataExchangeModuleModule", "ReceiveProductDataProcessENTRY",
                                                                                                                                 "ReceiveProductDataProcessENTRY",
                                                                                                                                 "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey()
                                                                                                                                                                                                                                                                                                                                                                , StringUtil.stringify(t) }));
      // Marks the event as failed even if a value was stored before the throwable occurred.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
    }
  }

  /**
   * For the ReceiveProductDataProcessEXIT event, derives the sequence index from the first
   * CommonBaseEvent's creationTime, in the same way as the ENTRY variant.
   */
  private void getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveProductDataProcessEXIT_20(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
  {
    final String METHOD = "getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveProductDataProcessEXIT_20";

    // Find the need for an event sequence number
    if (!needsEventSequenceIndex(config))
    {
      return;
    }

    try
    {
      // Reads creationTime from the first CommonBaseEvent only and converts it as a dateTime; a
      // failed cast or conversion error goes to the catch block.
      Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
      // A null result leads to the FAILED_SEQUENCE_NUMBER_GETTING branch below.
      String ret = o == null ? null : "" + o;

      // Set the event sequence index
      eventInfoHolder.setEventSequenceIndex(ret);

      // Check for the event sequence number retrieval success
      if (eventInfoHolder.getEventSequenceIndex() == null)
      {
        // Both the level check and reportFilterFailureInLog must pass before a SEVERE entry is
        // written.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        {
          LoggingUtil.logp(getLogger(),
          WsLevel.SEVERE, getLoggerName(), METHOD,
          "CWMRT0052E", new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel",
            "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule",
            "ProductDataExchangeModuleModule", "ReceiveProductDataProcessEXIT",
            "ReceiveProductDataProcessEXIT",
            "ReceiveProductDataProcessEXIT/predefinedData/creationTime", event.getEventDisplayKey(), "" });
        }
        // Set on every null result so the failure status that follows always has an explanation.
        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel",
          "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule",
          "ProductDataExchangeModuleModule", "ReceiveProductDataProcessEXIT",
          "ReceiveProductDataProcessEXIT",
          "ReceiveProductDataProcessEXIT/predefinedData/creationTime", event.getEventDisplayKey(), "" }));
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
      }

      // Put trace
      if (getLogger().isLoggable(WsLevel.FINEST))
      {
        // Logs the raw ret, so a null value is visible in FINEST traces.
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret); //$NON-NLS-1$
      }
    }
    catch (Throwable t)
    {
      if (getLogger().isLoggable(WsLevel.FINE))
      {
        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); //$NON-NLS-1$
      }
      // Logs the same argument labels as the null path, with the stringified throwable last.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
      {
        LoggingUtil.logp(getLogger(),
        WsLevel.SEVERE, getLoggerName(), METHOD,
        "CWMRT0052E", new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z",
          "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveProductDataProcessEXIT",
          "ReceiveProductDataProcessEXIT",
          "ReceiveProductDataProcessEXIT/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t) });
      }
      // Keeps the original throwable on the holder for later inspection.
      eventInfoHolder.setFailureCausingException(t);
      eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel",
                                                                                                                                 "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule",
                                                                                                                                 "ProductDataExchangeModuleModule", "ReceiveProductDataProcessEXIT",
                                                                                                                                 "ReceiveProductDataProcessEXIT",
                                                                                                                                 "ReceiveProductDataProcessEXIT/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t) }));
      // Leaves the event flagged with the sequence-number failure status regardless of what was
      // stored earlier.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    }
  }

}
