package com.ibm.wbimonitor.server.moderator.util;

import com.ibm.events.EventsException;
import com.ibm.events.notification.EventNotification;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.FragmentEntryAssignedSequenceIndexComparator;
import com.ibm.wbimonitor.server.common.FragmentEntryEventSequenceIndexComparator;
import com.ibm.wbimonitor.server.common.returninfo.EventProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.EventProcessingResultSummary;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.moderator.MessageHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xsp.NamespaceContextImpl;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;

import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

/**
 * Static helpers the moderator uses to extract events, log model logic failures and order fragment
 * entries. The class holds no instance state.
 */
public class Utils {
    /**
     * Constant containing the copyright message for this file.
     */
    public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2009.";

    /** Used to identify a CBE (<CommonBaseEvent>) */
    public static final String COMMON_BASE_EVENT_XML_MARKER = "<CommonBaseEvent ";

    /**
     * Root element that addCBEWrapper puts around a bare CBE so the result is a document in the
     * CBE namespace. It ends with an XML comment marking the notification as CREATE and has no
     * closing tag; CBES_END_TAG supplies that.
     */
    public static final String CBES_BEGIN_TAG = "<CommonBaseEvents "
            + "xmlns=\"http://www.ibm.com/AC/commonbaseevent1_0_1\" "
            + "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
            + "xsi:schemaLocation=\"http://www.ibm.com/AC/commonbaseevent1_0_1 commonbaseevent1_0_1.xsd\">"
            + "<!--WS_NOTIFICATION_TYPE=CREATE-->";
    /**
     * 19 ASCII characters, so its UTF-8 form is 19 bytes.
     */
    public static final String CBES_END_TAG = "</CommonBaseEvents>";


    /** UTF-8 byte array form of {@link #CBES_BEGIN_TAG}. */
    public static final byte[] CBES_BEGIN_TAG_UTF8_BYTES;
    /** UTF-8 byte array form of {@link #CBES_END_TAG}. */
    public static final byte[] CBES_END_TAG_UTF8_BYTES;

    /**
     * Shared monitor for callers that synchronize on it. Because the field is static, each loaded
     * Utils class has exactly one.
     */
    public static final Object SINGLE_THREADED_PROCESSING_PER_JVM_LOCK = new Object();

    static {
        // If this processing fails, throw a runtime exception so the class
        // fails to initialize instead of being used with missing tag bytes.
        try {
            CBES_BEGIN_TAG_UTF8_BYTES = CBES_BEGIN_TAG.getBytes("UTF-8");
            CBES_END_TAG_UTF8_BYTES = CBES_END_TAG.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // This should never happen, UTF-8 is one of the required
            // character encodings in the Java SE platform.
            // See the Charset class in the Java SE API docs.
            FFDCFilter.processException(e, Utils.class.getName(), "static_0001");
            throw new RuntimeException(e); // nosemgrep: RuntimeException
        }
    }

    /**
     * Logs a CWMRT0071E or CWMRT0072E message for failed model logic on the MM level.
     */
    public static void logModelLogicErrorsOnModerator(Logger logger,
                                                      String sourceClass, String sourceMethod, String eventDisplayInfo,
                                                      Config moderatorConfig, EventProcessingResultSummary eventProcessingResultSummary,
                                                      boolean logOnlyFailedInstances) {
        // This trace is written before the filter below, so a report that gets skipped can still
        // be diagnosed.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, sourceClass, "logModelLogicErrorsOnModerator",
                        "loggableSevere=" + logger.isLoggable(WsLevel.SEVERE)
                        + " remoteModelLogic=" + moderatorConfig.getCapabilityConfig().isRemoteModelLogic()
                        + " !successful=" + !eventProcessingResultSummary.isSuccessful()
                        + " eventProcessingResultSummary=" + eventProcessingResultSummary);

        if (!(logger.isLoggable(WsLevel.SEVERE) && // moderator MUST be @ SEVERE for this to occur
              moderatorConfig.getCapabilityConfig().isRemoteModelLogic() && // only logged cases where model logic is remote
              !eventProcessingResultSummary.isSuccessful()))// there is an error occurring...
            return;

        // These values stay in the message when no failed result supplies something better.
        String mcDefinitionName = "", miid = "", eventID = "";
        String errorText = "";

        // Message inserts in a fixed order: 0 model ID, 1 model version, 2 MC definition, 3 event
        // display info, 4 MC instance ID, 5 server name, 6 event ID, 7 error text. Only 2, 4, 6
        // and 7 are filled in below. Slot 3 is null when the call comes through an overload
        // without display info.
        Object[] params = new Object[]
        {
         moderatorConfig.getModelID(),
         "" + moderatorConfig.getModelVersion(),
         mcDefinitionName,
         eventDisplayInfo,
         miid,
         eventProcessingResultSummary.getServerName(),
         eventID,
         errorText
        };

        // Every rolled-back result is visited and overwrites the slots. With several failures, the
        // message therefore shows the values from the last one visited, not a merged list.
        for (EventProcessingResult eventProcessingResult : eventProcessingResultSummary.getIndividualResults()) {
            if (eventProcessingResult.isForceRollback()) {
                params[6] = eventProcessingResult.getEventID();
                if (eventProcessingResult.getException() != null)
                    params[7] = StringUtil.stringify(eventProcessingResult.getException());

                for (MCDefinitionProcessingResult mcDefinitionProcessingResult : eventProcessingResult.getMcDefinitionResults()) {
                    if (mcDefinitionProcessingResult.isForceRollback()) {
                        params[2] = mcDefinitionProcessingResult.getMcDefinitionExecutionInformation().getMcDefinitionName();
                        if (mcDefinitionProcessingResult.getException() != null)
                            params[7] = StringUtil.stringify(mcDefinitionProcessingResult.getException());

                        for (IEDefinitionProcessingResult ieDefinitionProcessingResult : mcDefinitionProcessingResult.getEventDefResults()) {
                            // Only IE definitions that failed and carry instance results are
                            // searched. A null or empty instance list is skipped.
                            if (ieDefinitionProcessingResult.getException() != null
                                && ieDefinitionProcessingResult.getMcInstanceResults() != null
                                && !ieDefinitionProcessingResult.getMcInstanceResults().isEmpty()) {

                                for (MCInstanceProcessingResult mcInstanceProcessingResult : ieDefinitionProcessingResult.getMcInstanceResults()) {
                                    if (mcInstanceProcessingResult.getException() != null
                                        && mcInstanceProcessingResult.getProcessingStatus().isAttempted()) {

                                        // For a failed instance that was attempted, its definition
                                        // ID replaces the name taken from the MC definition. Its
                                        // exception also takes precedence over the broader ones.
                                        params[2] = mcInstanceProcessingResult.getMcInstanceExecutionInformation().getCurrentMCDefinitionID();
                                        params[4] = mcInstanceProcessingResult.getMcInstanceExecutionInformation().getMciID();

                                        if (mcInstanceProcessingResult.getException() != null)
                                            params[7] = StringUtil.stringify(mcInstanceProcessingResult.getException());

                                        // This leaves only the instance loop. The remaining IE
                                        // definitions, MC definitions and results are still
                                        // scanned and may overwrite these slots.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String messageType;
        // The flag selects only the message key; the inserts are the same for both keys.
        if (logOnlyFailedInstances)
            messageType = "CWMRT0071E";
        else
            messageType = "CWMRT0072E";
        if (logger.isLoggable(WsLevel.SEVERE))
            LoggingUtil.logp(logger, WsLevel.SEVERE, sourceClass, sourceMethod, messageType, params);
    }

    /**
     * Logs a CWMRT0071E message for failed model logic on the MM level.
     */
    public static void logModelLogicErrorsOnModerator(Logger logger, String sourceClass, String sourceMethod,
                                                      String eventDisplayInfo, Config moderatorConfig, EventProcessingResultSummary eventProcessingResultSummary) {

        // Defaults to the failed-instances message.
        logModelLogicErrorsOnModerator(logger, sourceClass, sourceMethod, eventDisplayInfo, moderatorConfig, eventProcessingResultSummary, true);
    }

    /**
     * Logs a CWMRT0071E message for failed model logic on the MM level, without event display information.
     */
    public static void logModelLogicErrorsOnModerator(Logger logger, String sourceClass, String sourceMethod,
                                                      Config moderatorConfig, EventProcessingResultSummary eventProcessingResultSummary) {

        logModelLogicErrorsOnModerator(logger, sourceClass, sourceMethod, null, moderatorConfig, eventProcessingResultSummary, true);
    }

    /**
     * Logs a CWMRT0071E message for failed model logic on the MM level for a
     * single event processing result.
     * Only logs when remote model logic is enabled.
     */
    public static void logModelLogicErrorsOnModerator(Logger logger, String sourceClass, String sourceMethod,
                                                      Config moderatorConfig, EventProcessingResult eventProcessingResult) {
        // Wraps the single result in a summary so the same filtering and extraction apply
        // unchanged.
        EventProcessingResultSummary epr = new EventProcessingResultSummary(false, eventProcessingResult);
        epr.setServerName("UNKNOWN"); // the server name is not known here
        logModelLogicErrorsOnModerator(logger, sourceClass, sourceMethod, null, moderatorConfig, epr, true);
    }

    /**
     * @param eventProcessingResultsSummary
     * @return Collection<Long> of all failed MCInstanceIDs in the results tree
     * from the result of the processing of the given set of events.
     */
    public static Collection<? extends Long> getAllFailedMCInstanceIDs(List<EventProcessingResult> eventProcessingResultsSummary) {

        // Duplicates are kept, so an instance that fails under several definitions appears once
        // per failure.
        List<Long> failedMCInstanceIDs = new LinkedList<Long>();

        // A null list yields an empty result instead of an exception.
        if (eventProcessingResultsSummary != null) {

            for (EventProcessingResult epr : eventProcessingResultsSummary) {
                if (epr.isForceRollback()) {
                    for (MCDefinitionProcessingResult mcDefinitionProcessingResult : epr.getMcDefinitionResults()) {
                        for (IEDefinitionProcessingResult ieDefinitionProcessingResult : mcDefinitionProcessingResult.getEventDefResults()) {
                            if (ieDefinitionProcessingResult.getException() != null
                                && ieDefinitionProcessingResult.getMcInstanceResults() != null) {
                                for (MCInstanceProcessingResult mcInstanceProcessingResult : ieDefinitionProcessingResult.getMcInstanceResults()) {
                                    // Uses the same selection as the failure log: a rolled-back
                                    // event, a failed IE definition, and an instance that has an
                                    // exception and was actually attempted.
                                    if (mcInstanceProcessingResult.getException() != null
                                        && mcInstanceProcessingResult.getProcessingStatus().isAttempted()) {
                                        failedMCInstanceIDs.add(mcInstanceProcessingResult.getMcInstanceExecutionInformation().getMciID());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return failedMCInstanceIDs;
    }

    /**
     * @param entriesToProcess Collection of FragmentEntry objects to search.
     * @param eventPersistenceKey
     * @return the FragmentEntry that matches the given eventPersistenceKey, null
     * otherwise.
     */
    public static FragmentEntry getFragmentEntryByEventID(Collection<FragmentEntry> entriesToProcess, String eventPersistenceKey) {
        // Linear scan where the first entry with an equal key wins. equals is called on each
        // entry's key, so entries must carry a non-null key; a null argument matches nothing.
        for (FragmentEntry fe : entriesToProcess) {
            if (fe.getEventPersistenceKey().equals(eventPersistenceKey))
                return fe;
        }
        return null;
    }

    /**
     * Handles processing of text oriented JMS messages as well as the CEI events (which are
     * received as objects). Within here this method is called "events" although in fact
     * the object has to contain a CBE notification.
     * <p>
     * Special logic is included in this method...if this special logic is removed, be
     * aware that some notifications aren't actually valid XML documents, they
     * look more like:
     * <pre>
     * 
     * &lt?xml version="1.0" encoding="UTF-8"?&gt
     * 
     * &ltCommonBaseEvent ...&gt
     * ...
     * &lt/CommonBaseEvent&gt
     * 
     * -1da0607b7bc
     * 
     * &ltCommonBaseEvent ...&gt
     * ...
     * &lt/CommonBaseEvent&gt
     * </pre>
     * <p>
     * If the message is in fact one single <i>or</i> multiple CBE notifications, we will
     * handle that case and wrap each CBE into its own document.
     * 
     * @param logger
     * @param sourceClass the class doing the request, used when logging.
     * @param jmsMessageHolder
     * @return a List<byte[]> of byte arrays where each array represents a semantically single
     * common base event. Note that one input could result in multiple byte arrays
     * because a single notification could carry N events.
     * @throws EventsException If an unsupported event notification type is found.
     * @throws JMSException If there was an error extracting data from the JMS.
     * @throws UnsupportedEncodingException
     */
    public static List<byte[]> getEvents(Logger logger, String sourceClass, ReferenceHolder refHolder, MessageHolder jmsMessageHolder) throws EventsException, JMSException,
        UnsupportedEncodingException {

        // A JMS message takes precedence. The persisted event is read only when there is no JMS
        // message, and if neither is present, an empty list is returned.
        if (jmsMessageHolder.getJmsMessage() != null) {

            Message message = jmsMessageHolder.getJmsMessage();

            if (message instanceof TextMessage) {

                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, sourceClass, "getEvents()", "was a text message, disableQuickCheck="
                                                                           + refHolder.getModeratorControlFlags().isDisableQuickMultipleCBECheck());

                TextMessage textMsg = (TextMessage) message;
                String textMsgAsString = textMsg.getText();

                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, sourceClass, "getEvents()", "CBE=" + textMsgAsString);

                // With wrapping disabled, the text goes out whole as one array, even when it
                // carries several CBEs.
                if (refHolder.getModeratorControlFlags().isDisableCbeWrapping()) {
                    List<byte[]> returnValue = new ArrayList<byte[]>(1);
                    // Do a simple conversion to bytes, however this is assuming
                    // the message is coded for UTF-8. This isn't guaranteed.
                    returnValue.add(textMsgAsString.getBytes("UTF-8"));
                    if (logger.isLoggable(WsLevel.FINEST)) {
                        List<String> stringifyReturnValue = new ArrayList<String>(1);
                        stringifyReturnValue.add(new String(returnValue.get(0), "UTF-8"));

                        logger.logp(WsLevel.FINEST, sourceClass, "getEvents()", "unadulterated CBEs=" + StringUtil.stringify(stringifyReturnValue));
                    }
                    return returnValue;
                } else if (!refHolder.getModeratorControlFlags().isDisableQuickMultipleCBECheck()) {
                    // Quick path for detecting multiple CBE events in the same raw XML document:
                    // look for the first CBE marker, then search for a second one. If only one
                    // exists, return the raw text; otherwise fall back onto the XPath method of
                    // shredding the document apart.
                    int firstCBEIndex = textMsgAsString.indexOf(Utils.COMMON_BASE_EVENT_XML_MARKER);
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, sourceClass, "getEvents()", "firstCBEIndex=" + firstCBEIndex);
                    // The marker ends in a space, so "<CommonBaseEvents " wrapper tags never match
                    // it and only CBE elements are counted. When no marker is found, the XPath
                    // path below runs.
                    if (firstCBEIndex != -1) {

                        if (logger.isLoggable(WsLevel.FINEST))
                            logger.logp(WsLevel.FINEST, sourceClass, "getEvents()", "found one at " + firstCBEIndex);

                        // Check to see if we have a multiple CBE event situation happening here.
                        // search from one past the first
                        int secondCBEIndex = textMsgAsString.indexOf(Utils.COMMON_BASE_EVENT_XML_MARKER, firstCBEIndex + 1);

                        if (logger.isLoggable(WsLevel.FINEST))
                            logger.logp(WsLevel.FINEST, sourceClass, "getEvents()", "secondCBEIndex=" + secondCBEIndex);

                        // A single CBE is returned as the raw text, without adding a
                        // CommonBaseEvents wrapper.
                        if (secondCBEIndex == -1) {
                            if (logger.isLoggable(WsLevel.FINER))
                                logger.logp(WsLevel.FINER, sourceClass, "getEvents()", "We only have one, return the raw string");
                            List<byte[]> returnValue = new ArrayList<byte[]>(1);
                            returnValue.add(textMsgAsString.getBytes("UTF-8"));
                            if (logger.isLoggable(WsLevel.FINEST)) {
                                List<String> stringifyReturnValue = new ArrayList<String>(1);
                                stringifyReturnValue.add(new String(returnValue.get(0), "UTF-8"));

                                logger.logp(WsLevel.FINEST, sourceClass, "getEvents()", "CBEs=" + StringUtil.stringify(stringifyReturnValue));
                            }
                            return returnValue;

                        } else {
                            if (logger.isLoggable(WsLevel.FINEST))
                                logger.logp(WsLevel.FINEST, sourceClass, "getEvents()", "found second one at " + secondCBEIndex);
                        }
                    }
                }

                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, sourceClass, "getEvents()", "Run the XPath.");
                // Run the XPath over the text to get the return values.
                Map<String, String> prefixNamespaces = new HashMap<String, String>();
                // The prefix must map to the CBE namespace; otherwise the namespaced elements
                // would not match the XPath.
                prefixNamespaces.put("cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1");
                NamespaceContextImpl namespaceContext = new NamespaceContextImpl(prefixNamespaces);

                XmlDocumentFragment handler = new XmlDocumentFragment(textMsg.getText().getBytes("UTF-8"));
                // When nothing matches, the list is empty and the method returns no events.
                List<String> cbeResponses = (List<String>) handler.getValueOf(new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent",
                                                                                                           namespaceContext), String.class);

                List<byte[]> returnValue = new ArrayList<byte[]>(1);

                for (String cbeResponse : cbeResponses) {
                    // Each extracted CBE gets its own CommonBaseEvents root with the namespace
                    // declarations, so every array is a standalone document. For example, two
                    // matches give two arrays.
                    cbeResponse = "<CommonBaseEvents xmlns=\"http://www.ibm.com/AC/commonbaseevent1_0_1\"\txmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\txsi:schemaLocation=\"http://www.ibm.com/AC/commonbaseevent1_0_1 commonbaseevent1_0_1.xsd\">"
                                  + cbeResponse + CBES_END_TAG;

                    returnValue.add(cbeResponse.getBytes("UTF-8"));
                }

                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, sourceClass, "getEvents()", "CBEs=" + StringUtil.stringify(cbeResponses));

                return returnValue;

            } else {

                // Non-text messages go to the CEI helper, and one message can carry several
                // notifications.
                EventNotification[] eventNotifications = refHolder.getCEINotificationHelper().getEventNotifications(message);
                if (eventNotifications.length > 1)
                    logger.logp(Level.FINER, sourceClass, "getEvents()", "More than one event received in a single message.");
                List<byte[]> returnValue = new ArrayList<byte[]>(eventNotifications.length);
                // Any notification type other than create throws for the whole message. Events
                // already converted in this loop are dropped.
                for (EventNotification eventNotification : eventNotifications) {
                    // only create notifications (type 1) are supported
                    if (eventNotification.getNotificationType() == 1) {
                        returnValue.add(EventFormatter.toCanonicalXMLDocString(eventNotification.getEvent()).
                                        getBytes("UTF-8"));
                    } else {
                        if (logger.isLoggable(Level.WARNING))
                            LoggingUtil.logp(logger, Level.WARNING, sourceClass,
                                             "getEvents()", "CWMRT2005W", new Object[]{message.getJMSType()});
                        throw new EventsException("Unsupported event notification type: " + message.getJMSType());
                    }
                }
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, sourceClass, "getEvents()", "CBEs=" + returnValue);
                return returnValue;
            }

        } else if (jmsMessageHolder.getPersistedEvent() != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, sourceClass, "getEvents()", "was a PE=" + jmsMessageHolder.getPersistedEvent());

            List<byte[]> returnValue = new ArrayList<byte[]>(1);

            byte[] cbeBytes = null;
            // Same flag as on the text path: the stored bytes are passed on as they are, or placed
            // inside the CBES_BEGIN_TAG/CBES_END_TAG wrapper.
            if (refHolder.getModeratorControlFlags().isDisableCbeWrapping()) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, sourceClass, "getEvents()", "don't wrap");
                cbeBytes = jmsMessageHolder.getPersistedEvent().getEventAsBytes();
            } else {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, sourceClass, "getEvents()", "wrap");
                cbeBytes = Utils.addCBEWrapper(jmsMessageHolder.getPersistedEvent().getEventAsBytes());
            }

            returnValue.add(cbeBytes);
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, sourceClass, "getEvents()", "CBEs=" + new String(cbeBytes, "UTF-8"));
            return returnValue;

        } else {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, sourceClass, "getEvents()", "Unknown type of message");
            // The returned empty list is immutable, so callers must not add to it.
            return Collections.emptyList();
        }
    }

    /**
     * Returns a new array holding the begin tag, the input and the end tag. For example, a
     * 1000-byte CBE gives CBES_BEGIN_TAG_UTF8_BYTES.length + 1000 + 19 bytes. The input is copied
     * byte for byte, so it must already be UTF-8 to match the tags. A null input throws
     * NullPointerException.
     */
    public static byte[] addCBEWrapper(byte[] inputCBE) {
        byte[] fullBytes = new byte[CBES_BEGIN_TAG_UTF8_BYTES.length + CBES_END_TAG_UTF8_BYTES.length + inputCBE.length];
        int currentDestIndex = 0;
        for (byte current : CBES_BEGIN_TAG_UTF8_BYTES) {
            fullBytes[currentDestIndex++] = current;
        }

        for (byte current : inputCBE) {
            fullBytes[currentDestIndex++] = current;
        }

        for (byte current : CBES_END_TAG_UTF8_BYTES) {
            fullBytes[currentDestIndex++] = current;
        }

        return fullBytes;
    }
    /**
     * 
     * @param eventInfoHolders a look through of all the holders to determine the global ids to pass to operational
     * @return a string representation suitable for adding into logging.
     */
    public static String getGlobalInstanceIDString(List<EventInfoHolder> eventInfoHolders) {
        // Every key is followed by a comma, so two holders give "[a,b,]" and an empty list gives
        // "[]".
        String globalWPSInstanceIDs = "[";
        for (EventInfoHolder eventInfoHolder : eventInfoHolders) {
            globalWPSInstanceIDs += eventInfoHolder.getCachedPrepare().getEventDisplayKey() + ",";
        }
        globalWPSInstanceIDs += "]";

        return globalWPSInstanceIDs;
    }

    /**
     * @param entries of FragmentEntry objects.
     * @return Map [hierarchyInstanceID, SortedSet<FragmentEntries>(ordered as given by
     * {@link #getEmptyFragmentEntrySortedSet(Config)})]
     */
    public static Map<String, SortedSet<FragmentEntry>> rebuildHierarchyInstanceIdToFragmentEntriesMap(Collection<FragmentEntry> entries,
                                                                                                       Config moderatorConfig) {

        // LinkedHashMap keeps hierarchy instance IDs in the order in which they first appear in
        // entries.
        Map<String, SortedSet<FragmentEntry>> hierarchyInstanceIDToFragmentEntriesMap =
            new LinkedHashMap<String, SortedSet<FragmentEntry>>();

        for (FragmentEntry currentFragmentEntry : entries) {
            // look for an existing set to tag this onto
            SortedSet<FragmentEntry> fragmentSet =
                hierarchyInstanceIDToFragmentEntriesMap.get(currentFragmentEntry.getHierarchyInstanceID());
            if (fragmentSet == null) {
                // an existing set wasn't found for this hierarchy instance ID, so build a new
                // one.
                fragmentSet = getEmptyFragmentEntrySortedSet(moderatorConfig);
                hierarchyInstanceIDToFragmentEntriesMap.put(currentFragmentEntry.getHierarchyInstanceID(),
                    fragmentSet);
            }
            // The set's comparator decides what counts as a duplicate: an entry that compares
            // equal to one already present is not added.
            fragmentSet.add(currentFragmentEntry);
        }

        return hierarchyInstanceIDToFragmentEntriesMap;
    }

    /**
     * Performs a scan of the fragment entries and locates the smallest
     * event sequence index value. Entries that have been resolved via the
     * no correlation match path are not used within this understanding.
     * 
     * @param logger logger to log to.
     * @param sourceClass class to use when logging.
     * @param fragmentEntries the fragment entries to scan; a SortedSet lets the first entry be used directly.
     * @return null if no usable event sequence index was located, including when the
     * given collection is null or empty.
     */
    public static String findFirstEventSequenceIndexEntry(Logger logger, String sourceClass,
                                                          Collection<FragmentEntry> fragmentEntries) {

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, sourceClass, "findFirstEventSequenceIndexEntry", "Entry");

        // Stays null until a usable entry is found.
        String smallestEventIndexStringValue = null;

        if (fragmentEntries == null || fragmentEntries.isEmpty()) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, sourceClass, "findFirstEventSequenceIndexEntry", "Events were empty");
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, sourceClass, "findFirstEventSequenceIndexEntry", "Exit: ret=" + smallestEventIndexStringValue);
            return smallestEventIndexStringValue;
        } else if (fragmentEntries instanceof SortedSet<?>) {
            // Shortcut: in a sorted set the first entry carries the smallest value
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, sourceClass, "findFirstEventSequenceIndexEntry", "take sorted set shortcut");
            // The first element under the set's own comparator is taken as the smallest; no other
            // entries are compared on this path.
            FragmentEntry firstEntryInSet = ((SortedSet<FragmentEntry>) fragmentEntries).first();
            // Only if the first one in the set is "real" do we have an accurate value to take.
            if (firstEntryInSet.getNoCorrelationMatchRetryCount() > 0) {
                // A first entry with retries came through the no correlation match path, so its
                // value is ignored and the full scan below runs. A null value on the first entry
                // leads to the same scan.
                smallestEventIndexStringValue = null;
            } else {
                smallestEventIndexStringValue = firstEntryInSet.getEventSequenceIndex();
            }
        }
        // if we didn't find the value (possibly it was a non-sorted set, or
        // the first in the set had been flagged because of a mismatch)
        if (smallestEventIndexStringValue == null) {
            // the smallest value is either not set (its null) or we found a no
            // correlation match (which are not important for processing ordering),
            // so grind through to figure out what the smallest value is.            
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, sourceClass, "findFirstEventSequenceIndexEntry", "Grind through");
            // Entries with a retry count above zero are skipped. If every entry is skipped, null
            // is returned.
            for (FragmentEntry currentFragmentEntry : fragmentEntries) {
                if (currentFragmentEntry.getNoCorrelationMatchRetryCount() > 0) {
                    continue;
                }
                if (smallestEventIndexStringValue == null) {
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, sourceClass, "findFirstEventSequenceIndexEntry", "Setting first value to " + currentFragmentEntry.getEventSequenceIndex());
                    smallestEventIndexStringValue = currentFragmentEntry.getEventSequenceIndex();
                } else {
                    // Values compare as strings, so "10" counts as smaller than "9". Only values
                    // of equal width order like numbers.
                    if (smallestEventIndexStringValue.compareTo(currentFragmentEntry.getEventSequenceIndex()) > 0) {
                        if (logger.isLoggable(WsLevel.FINEST))
                            logger.logp(WsLevel.FINEST, sourceClass, "findFirstEventSequenceIndexEntry", "replacing " + smallestEventIndexStringValue + " with " + currentFragmentEntry.getEventSequenceIndex());
                        smallestEventIndexStringValue = currentFragmentEntry.getEventSequenceIndex();
                    }
                }
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, sourceClass, "findFirstEventSequenceIndexEntry", "Exit: ret=" + smallestEventIndexStringValue);

        return smallestEventIndexStringValue;
    }

    /**
     * This will write all bytes from inputStream to ouputStream and close the
     * outputStream. Does not close the inputStream.
     */
    public static void writeToOutputStream(OutputStream outputStream,
                                           InputStream inputStream) throws IOException {
        // Copies in 1024-byte chunks.
        byte[] buffer = new byte[1024];
        int length = -1;
        try {
            while ((length = inputStream.read(buffer, 0, buffer.length)) != -1) {
                outputStream.write(buffer, 0, length);
            }
        } finally {
            // The output stream is closed whether the copy completes or a read or write throws.
            outputStream.close();
        }
    }

    /**
     * Builds a logger name below the monitor model and version for the class of the given object.
     */
    public static String determineMMVersionBasedLoggerName(String mmLoggerName,
                                                           long mmVersion, Object getLoggerFromObject) {

        // For example, mmLoggerName "Orders", version 3 and class
        // com.ibm.wbimonitor.server.moderator.Foo give
        // "com.ibm.wbimonitor.mm.Orders.3.moderator.Foo".
        String prefix = "com.ibm.wbimonitor.mm." + mmLoggerName + "."
                        + mmVersion + ".";

        final String SERVER_PACKAGE_PREFIX = "com.ibm.wbimonitor.server.";
        final String RUNTIME_PACKAGE_PREFIX = "com.ibm.wbimonitor.mm.runtime.";
        String suffix = "";
        String className = getLoggerFromObject.getClass().getName();
        if (className.indexOf(SERVER_PACKAGE_PREFIX) != -1) {
            suffix = className.substring(SERVER_PACKAGE_PREFIX.length());
        } else if (className.indexOf(RUNTIME_PACKAGE_PREFIX) != -1) {
            suffix = className.substring(RUNTIME_PACKAGE_PREFIX.length());
        } else {
            // Class is outside of our hierarchy. Should never happen!
            // But we don't want to throw an exception here, so just use
            // the full class name.
            suffix = className;
        }
        return prefix + suffix;
    }

    /**
     * This returns a thread-safe empty SortedSet of FragmentEntry objects.
     * The sort order depends on whether event reordering is enabled:
     * by event sequence index if it is, otherwise by assigned sequence index.
     * 
     * @return an empty FragmentEntry SortedSet.
     */
    public static SortedSet<FragmentEntry> getEmptyFragmentEntrySortedSet(Config moderatorConfig) {

        // sort order is slightly different by use of event reordering or not
        if (moderatorConfig.getCapabilityConfig().isEventReordering()) {
            // Single calls are locked by the synchronized wrapper, but iterating the set requires
            // holding the set's own lock, as Collections.synchronizedSortedSet specifies.
            return Collections.synchronizedSortedSet(new TreeSet<FragmentEntry>(FragmentEntryEventSequenceIndexComparator.INSTANCE));
        } else {
            return Collections.synchronizedSortedSet(new TreeSet<FragmentEntry>(FragmentEntryAssignedSequenceIndexComparator.INSTANCE));
        }
    }

}
