/*
 * Work task that turns one JMS message into one or more parsed events. run() splits the message
 * with getEvents, wraps each event's bytes in an AnnotatedEvent with its own parser and fresh
 * metadata, keeps the wrapper in annotatedEvents and parses it. overallStatus moves from
 * NOT_RUNNING to RUNNING and then to SUCCESS or a failure status, and the causing exception is
 * kept. Exceptions raised during the run are caught there, so callers read the outcome afterwards
 * through getOverallStatus, getOverallFailureCausingException and getAnnotatedEvents, while
 * runtime statistics and optional XCT tracing bracket the work.
 */
package com.ibm.wbimonitor.server.moderator.serialst;

import com.ibm.events.EventsException;
import com.ibm.events.notification.EventNotification;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.moderator.util.EventConsumptionWork;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.ModelLogicEventMetadataImpl;
import com.ibm.wbimonitor.server.moderator.util.ModeratorEventMetadataJMSImpl;
import com.ibm.wbimonitor.server.moderator.util.ModeratorEventParserFactory;
import com.ibm.wbimonitor.server.moderator.util.ModeratorReferenceHolder;
import com.ibm.wbimonitor.server.moderator.util.ParsingXCTReportingMethods;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xsp.NamespaceContextImpl;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.wbimonitor.xsp.XspRuntimeException;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.Xct;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;

import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

public class EventConsumptionWork_JMS_Serial
 implements Work, 
 EventConsumptionWork
{

	public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2011.";
	
	/**
	 * Marker used to count embedded events by plain string search; the trailing space keeps the
	 * plural root element "<CommonBaseEvents" from matching.
	 */
	public static final String COMMON_BASE_EVENT_XML_MARKER = "<CommonBaseEvent ";
	
	
	// === INSTANCE STATE =============================================================

	//
	// Passed in state
	//
	private final String loggerName;
	private final Logger logger;
	private final Logger xctLogger;
	private final ModeratorReferenceHolder referenceHolder;
	/**
	 * The single message this task consumes; run() reads it for the trace event id and splits it
	 * into events.
	 */
	private final Message jmsMessage;  // Passed in on construction
	
	//
	// Runtime state
	//
	private List<AnnotatedEvent> annotatedEvents = new ArrayList<AnnotatedEvent>(1);
	
	/**
	 * Starts as NOT_RUNNING and changes only through setOverallStatus, called from run().
	 */
	private EventDeserializationStatus overallStatus = EventDeserializationStatus.NOT_RUNNING;
	/**
	 * Stays null unless run() catches an exception.
	 */
	private Throwable overallFailureCausingException = null;
	
	

	
	
	// === CONSTRUCTORS ===============================================================
	
	public EventConsumptionWork_JMS_Serial(ModeratorReferenceHolder refHolder, Message msg)
	{
		
		super();
		
		this.referenceHolder = refHolder;
		this.jmsMessage = msg;
		// The logger name is derived from this instance, and both loggers are resolved once per
		// task and reused by all logging in run() and getEvents().
		this.loggerName = Utils.determineMMVersionBasedLoggerName(this);
		this.logger = Logger.getLogger(this.loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");
		this.xctLogger = Utils.determineMMVersionBasedXctLogger(this);
	
	}
	
	
	// === CONTROL FLOW METHODS ===========================================================
	
	public void release(){}
	

	// === WORK INTERFACE METHODS ===========================================================
	
	public void run()
	{

		if (getLogger().isLoggable(Level.FINER))
		{
			getLogger().logp(Level.FINER, getLoggerName(), "run()", "Entry");
		}

		try
		{
			// A trace context is begun only when the XCT logger is at FINE and XCT is enabled; the
			// finally block tests the same condition before ending it, keeping begin and end
			// paired.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Xct xct = Svc.Xct.current();
				Annotation id = new Annotation("WBM")
						.add(new Annotation("component").add("EventConsumption"),
								new Annotation("method").add("consumption"),
								new Annotation("mmId").add(getReferenceHolder().getConfig().getModelId()),
								new Annotation("mmVersion").add("" + getReferenceHolder().getConfig().getModelVersion()))
						.associate("eventId", jmsMessage.getJMSMessageID());
				xct.begin(id);
			}
						
			// Set before any counting or parsing, so a failure at any later point is caught while
			// the status is RUNNING and is then overwritten with a failure status.
			setOverallStatus(EventDeserializationStatus.RUNNING);
	
			// PMI count of # threads
			referenceHolder.getRuntimeStatistics().getMmAppThreads().registerDeserializationThread();
					
			// PMI count of events consumed and parsed by the MM, and also time it 
	   		referenceHolder.getRuntimeStatistics().startFilteringEvent();
	   		
			// Malformed XML, an unsupported notification type or a JMS error throws here, reaching
			// the catch block with no events added.
			List<byte[]>events = getEvents(this.jmsMessage);

			// Sanity check the sanity the # events we parsed.
			final int max = 1000;
			// A message carrying more than 1000 events is rejected before any parsing, so
			// annotatedEvents stays empty in that case.
			if (events.size() > max)
			{
				throw new IllegalArgumentException("Too many events received in this message.  Max=" 
						+ max + ", Got=" + events.size());
			}
	   		
			for (byte[] eventBytes : events)
			{
				// Copy in and out the ready-to-be-parsed CUSTOM events.  
				// We have not converted the event to a WMM so we shouldn't log them
				// as a WMM, since they might not look anything like it since
				// would have happened during filtering:
				AnnotatedEvent annotatedEvent = new AnnotatedEvent(
						eventBytes,
						ModeratorEventParserFactory.getInstance().createEventParser(eventBytes), 
						new ModeratorEventMetadataJMSImpl(),
						new ModelLogicEventMetadataImpl());
				
				// Added before parsing, so an event whose parse throws still appears in
				// annotatedEvents while the status reports failure.
				this.annotatedEvents.add(annotatedEvent);
				
		   		if (getLogger().isLoggable(Level.FINEST))
				{
					getLogger().logp(Level.FINEST, getLoggerName(), "run()", "doing the parsing");
				}
	
				annotatedEvent.getEventParser().parse();
				
				ParsingXCTReportingMethods.reportProgress(this.xctLogger, annotatedEvent);
				
			}
			
			// If we are not in the middle of processing, then we must have successfully made it to 
			// this point:
			if (getOverallStatus() == EventDeserializationStatus.RUNNING)
			{
				// Reached only when every event parsed without throwing; an empty event list also
				// ends in SUCCESS.
				setOverallStatus(EventDeserializationStatus.SUCCESS);
			}
	 		
	 	}  // OUTER CATCH
		
		catch (Exception e)
		{
		
			// This is a work task, no one should be hearing exceptions from it.
			// If we get here, just log it and bounce.
			FFDCFilter.processException(
					e, 
					getLoggerName() + "::run()", 
					"0001",
					this);
			
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure", "" + e);
			}

			// Remember the overall status: failed
			switch(referenceHolder.getConfig().getErrorHandlingConfig().getModeratorFilterFailedBehavior())
			{
				// The filter-failure setting only chooses how the failure is logged: nothing for
				// SUPPRESS, SEVERE for FAIL, WARNING for any other value; the status set below is
				// the same in every case.
				case SUPPRESS:
				{
					// no logging
					break;
				}
				case FAIL:
				{
					if (getLogger().isLoggable(Level.SEVERE))
					{
						Object p[] = 
						{ 
							StringUtil.stringify(e) 
						};
						LoggingUtil.logp(getLogger(), Level.SEVERE, getLoggerName(), "run()", "CWMRT0020E", p);
					}
					break;
				}
				default:
				{
					if (getLogger().isLoggable(Level.WARNING))
					{
						Object p[] = 
						{ 
							StringUtil.stringify(e) 
						};
						LoggingUtil.logp(getLogger(), 
								Level.WARNING, 
								getLoggerName(), 
								"run()", 
								"CWMRT2036W",
								p);
					}
					break;
				}
			}
			
			if (getLogger().isLoggable(Level.FINE))
			{
				getLogger().logp(Level.FINE, getLoggerName(), "run()", "Stack", e);
			}

			// Generic failure is recorded first; the walk below narrows it to
			// FAILED_PARSING_XPATH_EXPRESSIONS when an XspRuntimeException appears anywhere in the
			// cause chain, for example as the cause of a wrapper exception.
			this.setOverallStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			this.setOverallFailureCausingException(e);	
			
			// Check if it failed due to the XPath API rejecting 
			// the XPath expressions we passed in:
			Throwable cause = e;
			while (cause != null)
			{
				if (cause instanceof XspRuntimeException)
				{
					this.setOverallStatus(EventDeserializationStatus.FAILED_PARSING_XPATH_EXPRESSIONS);
					break;
				}
				else
				{
					cause = cause.getCause();
				}
			}
				
		}
		finally
		{				
	   		// PMI count the completion of an event consumed by the MM
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
	   		// Runs on success and failure alike, pairing the start and register calls made at the
	   		// top of the try block.
	   		referenceHolder.getRuntimeStatistics().stopFilteringEvent();
	   		referenceHolder.getRuntimeStatistics().getMmAppThreads().unregisterDeserializationThread();

		}  // OUTER FINALLY
		
		if (getLogger().isLoggable(Level.FINER))
		{
			getLogger().logp(Level.FINER, getLoggerName(), "run()", "Exit");
		}
	
	}	
	
	
	
	

	
	// === ACCESSOR METHODS ===============================================================

	
	private void setOverallStatus(EventDeserializationStatus newOverallStatus)
	{
		// Every status change goes through here, so FINER tracing shows each transition with its
		// old and new values.
		if (this.getLogger().isLoggable(Level.FINER))
		{
			this.getLogger().logp(Level.FINER, this.getLoggerName(), "setOverallStatus",
					"Deserializer overallStatus property changing from {0} to {1}",
					new Object[] {this.overallStatus, newOverallStatus});
		}
		this.overallStatus = newOverallStatus;
	}
	
	/**
	 * @return the referenceHolder
	 */
	public ModeratorReferenceHolder getReferenceHolder() {
		return referenceHolder;
	}
	
	/**
	 * @return the logger
	 */
	public Logger getLogger() {
		return logger;
	}
	
	/**
	 * @return the loggerName
	 */
	public String getLoggerName() {
		return loggerName;
	}
	
	/**
	 * Null unless run() caught an exception; it is set together with a failure status.
	 */
	public Throwable getOverallFailureCausingException()
	{
		return this.overallFailureCausingException;
	}
	
	private void setOverallFailureCausingException(Throwable overallFailureCausingException)
	{
		this.overallFailureCausingException = overallFailureCausingException;
	}
	
	/**
	 * Read after run() has finished; before that it reports NOT_RUNNING or RUNNING.
	 */
	public EventDeserializationStatus getOverallStatus()
	{
		return this.overallStatus;
	}
	
	// === OTHER PUBLIC METHODS ===========================================================
	

	/**
	 * Retrieve a list of byte[] representing events from the source message.  
	 * In cases where the message contains multiple events, the list holds
	 * multiple entries.  Otherwise one.
	 */
	public List<byte[]> getEvents(Message msg) 
	throws com.ibm.events.EventsException, JMSException, UnsupportedEncodingException
    {
		
		// Text messages carry the event XML directly and are split here; any other message type is
		// handed to the CEI notification helper.
		if (msg instanceof TextMessage)
		{
			if (getLogger().isLoggable(WsLevel.FINER))
			{
				getLogger().logp(
						WsLevel.FINER, getLoggerName(), "getEvents()", "was a text message, disableQuickCheck=" 
						+ this.getReferenceHolder().getConfig().getControlFlags().isDisableQuickMultipleCBECheck());
			}
			TextMessage txtMsg = (TextMessage)msg;
			String text = txtMsg.getText();
			
			if (getLogger().isLoggable(WsLevel.FINEST))
			{
				getLogger().logp(
						WsLevel.FINEST, getLoggerName(), "getEvents()", "CBE=" + text);
			}
			
			
			// With CBE wrapping disabled the whole text is one event, and neither the marker check
			// nor the XPath split runs.
			if (this.getReferenceHolder().getConfig().getControlFlags().isDisableCbeWrapping())
			{
				//
				// Nothing to do, just return the message as-is
				//
				List<byte[]> bytesList = new ArrayList<byte[]>(1);
				bytesList.add(text.getBytes("UTF-8"));
				if (getLogger().isLoggable(WsLevel.FINEST))
				{
					List<String> textList = new ArrayList<String>(1);
					textList.add(new String(bytesList.get(0), "UTF-8"));
					getLogger().logp(
							WsLevel.FINEST, getLoggerName(), "getEvents()", "unadulterated CBEs=" + StringUtil.stringify(textList));
				}
				return bytesList;
			}
			
			// Exactly one marker returns the text as a single event; no marker, or two or more,
			// falls through to the XPath split. Text with markers at 40 and 900 finds 40, searches
			// again from 41, finds 900 and runs the XPath.
			if (!this.getReferenceHolder().getConfig().getControlFlags().isDisableQuickMultipleCBECheck())
			{
				// Fast pass check for more than one using a straight string search:
				int firstCBEIndex = text.indexOf(COMMON_BASE_EVENT_XML_MARKER);
				if (getLogger().isLoggable(WsLevel.FINEST))
				{
					getLogger().logp(
							WsLevel.FINEST, getLoggerName(), "getEvents()", "firstCBEIndex=" + firstCBEIndex);
				}
				if (firstCBEIndex != -1)
				{
					if (getLogger().isLoggable(WsLevel.FINEST))
					{
						getLogger().logp(
								WsLevel.FINEST, getLoggerName(), "getEvents()", "found one at " + firstCBEIndex);
					}
					
					// Check if there is another <CommonBaseEvent>
					int secondCBEIndex = text.indexOf(COMMON_BASE_EVENT_XML_MARKER, firstCBEIndex + 1);
					if (getLogger().isLoggable(WsLevel.FINEST))
					{
						getLogger().logp(
								WsLevel.FINEST, getLoggerName(), "getEvents()", "secondCBEIndex=" + secondCBEIndex);
					}
					
					if (secondCBEIndex == -1)
					{
						if (getLogger().isLoggable(WsLevel.FINER))
						{
							getLogger().logp(
									WsLevel.FINER, getLoggerName(), "getEvents()", "We only have one, return the raw string");
						}						
						List<byte[]> bytesList = new ArrayList<byte[]>(1);
						bytesList.add(text.getBytes("UTF-8"));
						if (getLogger().isLoggable(WsLevel.FINEST))
						{
							List<String> textList = new ArrayList<String>(1);
							textList.add(new String(bytesList.get(0), "UTF-8"));
							getLogger().logp(
									WsLevel.FINEST, getLoggerName(), "getEvents()", "CBEs=" + StringUtil.stringify(textList));
						}
						return bytesList;
					}
					else
					{
						if (getLogger().isLoggable(WsLevel.FINEST))
						{
							getLogger().logp(
									WsLevel.FINEST, getLoggerName(), "getEvents()", "found second one at " + secondCBEIndex);
						}
					}
				}
			}
			

			// 
			// Run the xpath
			//
			if (getLogger().isLoggable(WsLevel.FINEST))
			{
				getLogger().logp(
						WsLevel.FINEST, getLoggerName(), "getEvents()", "Run the XPath.");
			}
			
			// Binds the prefix cbe to the CBE 1.0.1 namespace, so the expression below matches
			// only CommonBaseEvent elements in that namespace under a CommonBaseEvents root.
			Map<String, String> cbeSubTreeEvents = new HashMap<String, String>();
			cbeSubTreeEvents.put("cbe",  "http://www.ibm.com/AC/commonbaseevent1_0_1");
			NamespaceContextImpl namespaceContext = new NamespaceContextImpl(cbeSubTreeEvents);

			// Each matching CommonBaseEvent is read back as a String; if none match and the list
			// is empty, run() finishes with SUCCESS and no events.
			XmlDocumentFragment doc = new XmlDocumentFragment(txtMsg.getText().getBytes("UTF-8"));
			List<String> cbeText = 
				doc.getValueOf(
					new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent", namespaceContext), 
					String.class);
			List<byte[]> bytesList = new ArrayList<byte[]>(1);
			for (String t : cbeText)
			{
				// Each extracted event is rewrapped in its own CommonBaseEvents root declaring the
				// CBE namespace and schema location, so a message with three events yields three
				// standalone documents, each shaped like a single-event message.
				bytesList.add((
					"<CommonBaseEvents " +
					"xmlns=\"http://www.ibm.com/AC/commonbaseevent1_0_1\"" +
					"	xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" +
					"	xsi:schemaLocation=\"http://www.ibm.com/AC/commonbaseevent1_0_1 commonbaseevent1_0_1.xsd\">" +
					t + 
					"</CommonBaseEvents>").getBytes("UTF-8"));
			}
			if (getLogger().isLoggable(WsLevel.FINEST))
			{
				getLogger().logp(
						WsLevel.FINEST, getLoggerName(), "getEvents()", "CBEs=" + StringUtil.stringify(cbeText));
			}
			return bytesList;
		}
		else
		{
			// For non-text messages each notification is converted to canonical CBE XML, giving
			// one byte array per notification.
			EventNotification[] notifications = getReferenceHolder().getCEINotificationHelper().getEventNotifications(msg);
			if (notifications.length > 1)
			{
				this.getLogger().logp(
						Level.FINER, this.getLoggerName(), "getEvents()", "More than one event received in a single message.");
			}
			List<byte[]> eventsOut = new ArrayList<byte[]>(notifications.length);
			for (EventNotification notification : notifications)
			{
				// Only notification type 1 is converted; the first notification of any other type
				// throws, discarding those already converted, so run() fails the whole message.
				if (notification.getNotificationType() == 1)
				{
					byte[] eventOut = EventFormatter.toCanonicalXMLDocString(notification.getEvent()).getBytes("UTF-8");
					eventsOut.add(eventOut);
				}
				else
				{
					if (getLogger().isLoggable(Level.WARNING))
					{
						LoggingUtil.logp(getLogger(), 
								Level.WARNING, 
								getLoggerName(), 
								"getEvents()", 
								"CWMRT2005W", 
								new Object[] { msg.getJMSType() });
					}
					throw new EventsException("Unsupported event notification type: " + msg.getJMSType());
				}
			}
			if (getLogger().isLoggable(WsLevel.FINEST))
			{
				getLogger().logp(
						WsLevel.FINEST, getLoggerName(), "getEvents()", "CBEs=" + eventsOut);
			}
			return eventsOut;
		}
    } 
	
	
	/**
	 * Returns the list run() fills, not a copy; it holds every event whose parse was attempted,
	 * including one whose parse failed.
	 */
	public List<AnnotatedEvent> getAnnotatedEvents()
	{
		return this.annotatedEvents;
	}

}
