/*
 * Turns incoming monitor messages into lists of Common Base Event XML strings, and walks nested
 * processing results to log or collect model-logic failures. The result walks go event result,
 * then definition result, then instance result, and only instance results that were attempted and
 * failed count. getEvents takes a text message straight from its body, with a fast string scan
 * that skips XML parsing when it finds exactly one event marker. Any other message is turned into
 * event notifications by the holder's notification helper.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

import com.ibm.events.EventsException;
import com.ibm.events.notification.EventNotification;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.xsp.NamespaceContextImpl;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;

import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

public class Utils {
	public static final String COPYRIGHT	= "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
	public static final String COMMON_BASE_EVENT_XML_MARKER = "<CommonBaseEvent ";
	/**
	 * Boolean.getBoolean is true only when the system property is set to "true", ignoring case, so
	 * the quick single-event check in getEvents runs by default.
	 */
	private final static boolean DISABLE_QUICK_MULTIPLE_CBE_CHECK
		= Boolean.getBoolean("com.ibm.wbimonitor.observationmgr.disableQuickMultiCBECheck");
	
	public static void logModelLogicErrorsOnModerator(Logger logger, String className, String method,
			String moreInfo, ReferenceHolder fholder, EventProcessingResultSummary resultSummary, boolean warn) {
		// Nothing is logged unless SEVERE is enabled, the model has remote model logic, and the
		// summary reports failure.
		if(logger.isLoggable(WsLevel.SEVERE) && 
				fholder.getConfig().hasRemoteModelLogic() && 
				!resultSummary.isSuccessful()) {
			// The array is reused for every logged record. Slots 0, 1, 3 and 5 stay fixed, while
			// slots 2, 4, 6 and 7 are overwritten for each failed instance before its log call.
			final Object[] parms = new Object[8];
			parms[0] = fholder.getConfig().getModelId();
			parms[1] = fholder.getConfig().getModelVersion();
			parms[3] = moreInfo;
			parms[5] = resultSummary.getServerName();
			
			for(EventProcessingResult result:resultSummary.getIndividualResults()) {
				if(!result.wasSuccessfullyProcessed()) {
					for(MCDefinitionProcessingResult innerResult:result.getMcDefinitionResults()) {
						if(!innerResult.wasSuccessfullyProcessed()) {
							for(MCIProcessingResult iiR:innerResult.getMCIIDsProcessed()) {
								// Failed instances that were never attempted are skipped, so one
								// SEVERE record is written per attempted failure.
								if(!iiR.isSuccessful() && iiR.isAttempted()) {
									parms[2] = iiR.getMcDefinitionID();
									parms[4] = iiR.getMciID();
									parms[6] = result.getEventID();
									// The most specific exception wins: the instance's own, then
									// the definition result's, then the event's failure cause. If
									// none of these is set, the literal text "null" is used.
									if(iiR.getException()!=null) {
										parms[7] = iiR.getException().toString();
									} else {
										if(innerResult.getException()!=null) {
											parms[7] = innerResult.getException().toString();
										} else if(result.getFailureCausingException()!=null) {
											parms[7] =  result.getFailureCausingException().toString();
										} else {
											parms[7] = "null";
										}
									}
									
									String messageKey = null;

									// warn selects message key sev.0071 and false selects
									// sev.0072. The parameters are the same either way.
									if(warn) {
										messageKey="sev.0071";
									} else {
										messageKey = "sev.0072";
									}
									
									if(logger.isLoggable(WsLevel.SEVERE)) {
										logger.logp(WsLevel.SEVERE, className, method, messageKey, parms);
									}
								}
							}
						}
					}
				}
			}
		}
	}

	public static void logModelLogicErrorsOnModerator(Logger logger, String className, String method,
			String moreInfo, ReferenceHolder fholder, EventProcessingResultSummary resultSummary) {
		// Logs under the sev.0071 key by passing warn as true.
		logModelLogicErrorsOnModerator(logger, className, method, moreInfo, fholder,
				resultSummary, true);
	}

	public static void logModelLogicErrorsOnModerator(Logger logger, String className, String method,
			ReferenceHolder fholder, EventProcessingResultSummary resultSummary) {
		// Passes no extra info, so slot 3 of the message parameters is null, and uses the sev.0071
		// key.
		logModelLogicErrorsOnModerator(logger, className, method, null, fholder,
				resultSummary, true);
	}
	


	public static void logModelLogicErrorsOnModerator(Logger logger,
			String className, String method, ReferenceHolder holder,
			EventProcessingResult result) {
		// Wraps the single result in a summary built with false so it can go through the
		// summary-based logger. "UNKNOWN" fills the server-name slot 5.
		EventProcessingResultSummary resultSummary = new EventProcessingResultSummary(false, result);
		resultSummary.setServerName("UNKNOWN");
		logModelLogicErrorsOnModerator(logger, className, method, null, holder,
				resultSummary, true);
	}

	public static Collection<? extends Long> getAllFailedMCInstanceIDs(List<EventProcessingResult> summary) {
		List<Long> result = new LinkedList<Long>();
		// A null list gives an empty list rather than null, so callers can iterate without
		// checking.
		if(summary==null) {
			return result;
		}
		for(EventProcessingResult epr:summary) {
			if(epr.wasSuccessfullyProcessed()) continue;
			for(MCDefinitionProcessingResult mcr:epr.getMcDefinitionResults()) {
				for(MCIProcessingResult r : mcr.getMCIIDsProcessed()) {
					if(!r.isSuccessful() && r.isAttempted()) {
						// An instance ID that fails in several events or definitions is added once
						// for each failure, so duplicates are kept.
						result.add(r.getMciID());
					}
				}
			}
		}
		return result;
	}

	/**
	 * Finds the {@link FragmentEntry} for a given fragment instance.
	 * 
	 * @param fragmentEntries
	 * @param eventGlobalInstanceID
	 * @return the matching entry, or null if there is none
	 */
	public static FragmentEntry getFragmentEntryByEventID(Collection<FragmentEntry> fragmentEntries,
			String eventGlobalInstanceID) {
		for(FragmentEntry cursor : fragmentEntries){
			// A linear scan that returns the first match. equals is called on each entry's ID, so
			// entries must have a non-null ID, and a null argument never matches.
			if(cursor.getGlobalUniqueInstanceID().equals(eventGlobalInstanceID)) return cursor;
		}
		return null;
	}

	/**
	 * Generates a collection of CBEs to be filtered against models.  In this
	 * case, we may actually return several events if the JMS Message contained
	 * more than one, because we don't yet know if they're fragments or not.
	 * 
	 * @param logger
	 * @param className
	 * @param holder
	 * @param message
	 * @return the events, or null if a notification was not an event
	 * @throws EventsException
	 * @throws JMSException 
	 */
	public static List<String> getEvents(Logger logger, String className, ReferenceHolder holder, Message message)
			throws EventsException, JMSException {
		List<String> singleEventAsList;
		
		if(message instanceof TextMessage) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, className, "getEvents()", "was a text message, disableQuickCheck=" + DISABLE_QUICK_MULTIPLE_CBE_CHECK );
			
			TextMessage textMessage = (TextMessage)message;
			String text = textMessage.getText();
			
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, className, "getEvents()", "CBE="+ text );
			
			//quick check to see if we have a second
			if(!DISABLE_QUICK_MULTIPLE_CBE_CHECK) {
				// For example, if the marker is at index 0 and the search from index 1 finds
				// nothing, the raw body is returned as a one-element list. If there is no marker
				// at all, the code falls through to the XPath path.
				int firstCBEIndex = text.indexOf(COMMON_BASE_EVENT_XML_MARKER);
				
				if(logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, className, "getEvents()", "firstCBEIndex="+ firstCBEIndex );
				
				if(firstCBEIndex!=-1){
					if(logger.isLoggable(WsLevel.FINEST))
						logger.logp(WsLevel.FINEST, className, "getEvents()", "found one at "+ firstCBEIndex );
					int secondCBEIndex = text.indexOf(COMMON_BASE_EVENT_XML_MARKER, firstCBEIndex+1);
					
					if(logger.isLoggable(WsLevel.FINEST))
						logger.logp(WsLevel.FINEST, className, "getEvents()", "secondCBEIndex="+ secondCBEIndex );
					
					if(secondCBEIndex==-1) {
						if(logger.isLoggable(WsLevel.FINER))
							logger.logp(WsLevel.FINER, className, "getEvents()", "We only have one, return the raw string");
						//we only have one
						List<String> result = new ArrayList<String>(1);
						result.add(text);
						return result;
					} else {
						//we have at least 2, so give them to the XPath subsystem
						if(logger.isLoggable(WsLevel.FINEST))
							logger.logp(WsLevel.FINEST, className, "getEvents()", "found second one at "+ secondCBEIndex );
					}
				}
			}
			
			if(logger.isLoggable(WsLevel.FINEST)) 
				logger.logp(WsLevel.FINEST, className, "getEvents()", "Run the XPath." );
			
			// Binds prefix cbe to the Common Base Event namespace so the XPath below can select
			// each event under the CommonBaseEvents root.
			Map<String, String> namespaceMap = new HashMap<String, String>();
			namespaceMap.put("cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1");
			NamespaceContextImpl namespaceContext = new NamespaceContextImpl(namespaceMap);
			XmlDocumentFragment document = new XmlDocumentFragment(textMessage.getText());
			List<String> events = document.getValueOf(new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent", namespaceContext), String.class);
			singleEventAsList = new ArrayList<String>(events.size());
			// Each extracted event is wrapped in its own CommonBaseEvents root with the namespace
			// declarations, so every string is a standalone document like the one-event case. If
			// nothing matches, the list is empty.
			for(String cbe:events) {
				singleEventAsList.add("<CommonBaseEvents xmlns=\"http://www.ibm.com/AC/commonbaseevent1_0_1\"" + "\t" +
		                         "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" + "\t" +
		                         "xsi:schemaLocation=\"http://www.ibm.com/AC/commonbaseevent1_0_1 commonbaseevent1_0_1.xsd\">" +
						cbe +
						"</CommonBaseEvents>");
			}
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, className, "getEvents()", "CBEs="+ singleEventAsList );
			return singleEventAsList;
		} else {
			// Each notification is checked and none is skipped, so a single non-event notification
			// rejects the whole message.
			EventNotification[] eventNotifications = holder.getCEINotificationHelper().getEventNotifications(message);
			
			if(eventNotifications.length > 1){
				logger.logp(Level.FINER, className, "getEvents()", "More than one event received in a single message.");
			}
			singleEventAsList = new ArrayList<String>(eventNotifications.length);
			for(EventNotification eventNotification:eventNotifications) {
				// notification type 1 carries an event
				if(eventNotification.getNotificationType() == 1) {
					// Event objects are serialized to canonical XML so this branch returns strings
					// in the same form as the text-message branch.
					singleEventAsList.add(EventFormatter.toCanonicalXMLDocString(eventNotification.getEvent()));
				} else {
					//not an event notification, so give up on the whole message
					if(logger.isLoggable(Level.WARNING)){
						logger.logp(Level.WARNING, className, "getEvents()", "warn.0005", message.getJMSType());
					}
					return null;	//return null instead of throwing an exception
				}
			}
		}
		// Reached only from the notification branch. An empty notification array gives an empty
		// list.
		return singleEventAsList;
	}
}
