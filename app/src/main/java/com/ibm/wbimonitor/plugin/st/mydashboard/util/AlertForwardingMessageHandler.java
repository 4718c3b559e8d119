package com.ibm.wbimonitor.plugin.st.mydashboard.util;

import com.ibm.collaboration.realtime.chatwindow.ChatControllerService;
import com.ibm.collaboration.realtime.chatwindow.ChatWindowHandler;
import com.ibm.collaboration.realtime.chatwindow.ImChatWindowHandler;
import com.ibm.collaboration.realtime.messages.DefaultMessageHandler;
import com.ibm.collaboration.realtime.messages.Message;
import com.ibm.collaboration.realtime.messages.im.ImTextConnectionOpenSuccessMessage;
import com.ibm.collaboration.realtime.messages.im.ImWindowClosedMessage;
import com.ibm.collaboration.realtime.messages.im.ImWindowOpenedMessage;
import com.ibm.collaboration.realtime.people.PeopleUtil;
import com.ibm.collaboration.realtime.people.Person;
import com.ibm.collaboration.realtime.servicehub.ServiceHub;
import com.ibm.wbimonitor.plugin.st.mydashboard.Activator;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.alerts.Alert;

import org.eclipse.swt.widgets.Display;

/**
 * 
 * Class AlertForwardingMessageHandler
 *
 */
public class AlertForwardingMessageHandler extends DefaultMessageHandler {
	/**
	 * Handles IM window events and forwards the alerts queued in AlertForwardingRegistry for the
	 * chat partner into that conversation's window.
	 */
	public static final String COPYRIGHT = "Copyright Example Software 2008.";

	/**
	 * These flags hold the settings of the partner whose alerts are being formatted. The queued
	 * runnable sets them on the display thread before formatAlertForIM reads them.
	 */
	private boolean sendCbe = false;
	private boolean sendContext = false;
	private boolean sendLink = false;
	
	/* (non-Javadoc)
	 * @see com.ibm.collaboration.realtime.messages.DefaultMessageHandler#handleDefaultMessage(com.ibm.collaboration.realtime.messages.Message)
	 */
	@Override
	public void handleDefaultMessage(Message message) {
		//if this is called then we just ignore the message
	}
	
	/**
	 * Forwards the alerts to the person as a threaded message in the IM window
	 * @param conversationId The conversation id of the IM
	 * @param partnerId The id of the familiar or unfamiliar partner in the IM
	 * @param communityId The community id of the partner
	 */
	public void forwardAlert(String conversationId, String partnerId, String communityId){
		
		try {
			// Any failure here is printed and nothing is sent. This includes a missing window or a
			// handler that is not an ImChatWindowHandler.
			final ChatControllerService chatService = (ChatControllerService)ServiceHub.getService(ChatControllerService.SERVICE_TYPE);
			ChatWindowHandler cwh = chatService.getChatWindowHandler(conversationId);
			final ImChatWindowHandler chatHandler = (ImChatWindowHandler)cwh;
			final Person person = PeopleUtil.getPerson(partnerId, communityId);
			
			// getAlerts returns a copy, so the runnable keeps its alerts after clearAlerts below
			// empties the registry. The result is null when nothing was queued.
			final Alert[] alerts = AlertForwardingRegistry.getAlerts(person);
			// The send settings are keyed by person id, while WINDOW_OPENED is keyed by
			// conversation id.
			final boolean cbe = AlertForwardingRegistry.getProperty(AlertForwardingRegistry.SEND_CBE, person.getId());
			final boolean context = AlertForwardingRegistry.getProperty(AlertForwardingRegistry.SEND_CONTEXT, person.getId());
			final boolean link = AlertForwardingRegistry.getProperty(AlertForwardingRegistry.SEND_LINK, person.getId());
			
			// The text is built and sent on the SWT display thread. asyncExec returns at once, so
			// the code after it usually runs before the runnable.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					sendCbe = cbe;
					sendContext = context;
					sendLink = link;
					// An empty array still sends a message, holding only the link when sendLink is
					// set.
					if(alerts != null){
						StringBuffer rchtxtSB = new StringBuffer();
						for(int i=0; i<alerts.length; i++){
							rchtxtSB.append(formatAlertForIM(alerts[i], true));
							rchtxtSB.append("\r\n");
							AlertForwardingRegistry.removeAlert(person, alerts[i]);
						}
						if(sendLink){
							String host = Activator.getDefault().getPreferenceStore().getString("rest.host");
							StringBuffer sb = new StringBuffer();
							sb.append("More information is available in the Business Space Dashboard at ");
							sb.append("http://");
							sb.append(host);
							sb.append("/BusinessDashboard");
							rchtxtSB.append(sb.toString());
						}
						chatHandler.sendText(rchtxtSB.toString(), rchtxtSB.toString());
					}
				}
			});
			
			// Removes the person's whole queue, not only the alerts copied above.
			AlertForwardingRegistry.clearAlerts(person);
		} catch (Exception ex){
			ex.printStackTrace();
		} 
	}
	
	/**
	 * Forwards pending alerts the first time the IM window of a conversation is opened
	 */
	public void handleMessage(ImWindowOpenedMessage message){
		try {
			throw new Exception(message.getMessageEventCodeString());
		} catch (Exception e) {
			// Only the first open of a conversation forwards alerts. Later opens are skipped until
			// the close handler resets the flag.
			boolean windowOpened = AlertForwardingRegistry.getProperty(AlertForwardingRegistry.WINDOW_OPENED, message.getConversationId());
			if (!windowOpened) {
				// The flag is set before forwarding, so a repeated open event does not forward
				// twice.
				AlertForwardingRegistry.setProperty(AlertForwardingRegistry.WINDOW_OPENED, message.getConversationId(), true);
				forwardAlert(message.getConversationId(), message.getPartnerContactId(), message.getCommunityId());
			}
		}
	}
	
	/**
	 * Marks the IM window of the conversation as closed
	 */
	public void handleMessage(ImWindowClosedMessage message){
		try {
			throw new Exception(message.getMessageEventCodeString());
		} catch (Exception e) {
			// Clearing the flag lets the next open of this conversation forward again.
			AlertForwardingRegistry.setProperty(AlertForwardingRegistry.WINDOW_OPENED, (String)message.getProperty("conversationID"), false);
		}
	}
	
	/**
	 * Forwards pending alerts when the text connection of an already opened IM window is established
	 */
	public void handleMessage(ImTextConnectionOpenSuccessMessage message){
		try {
			throw new Exception(message.getMessageEventCodeString());
		} catch (Exception e) {
			boolean windowOpened = AlertForwardingRegistry.getProperty(AlertForwardingRegistry.WINDOW_OPENED, message.getConversationId());
			// Forwards only while the window is marked open, that is after an open event and
			// before the matching close.
			if (windowOpened) {
				forwardAlert(message.getConversationId(), message.getPartnerContactId(), message.getCommunityId());
			}
		}
	}
	
	/**
	 * Given an Alert in bean format, format according to Alert forward order and highlighting
	 * 
	 * @param alert The Alert bean
	 * @param richtext If true then HTML markup is added for highlighting
	 * @return the formated Alert data as a string
	 */
	private String formatAlertForIM(Alert alert, boolean richtext) {
		// With richtext, labels are bold and the whole alert sits in a light yellow div. The
		// context and Common Base Event sections appear only when their flags are set.
		StringBuffer sb = new StringBuffer();
		
		if (richtext){
			sb.append("<div style=\"background: lightyellow;\">");
			sb.append("<font size=\"+1\" >");
		}
		
		sb.append("--------------------------------------------------------------------------\r\n");
		
		if (richtext){
			sb.append("<b>");
		}
		
		sb.append("Date: ");
		
		if (richtext){
			sb.append("</b>");
		}
		
		sb.append(DateFormatter.toString(alert.getTimestamp()));
		sb.append("\r\n");
		
		if (richtext){
			sb.append("<b><font size=\"+1\" >");
		}
		
		sb.append("Alert Event: ");
		
		if (richtext){
			sb.append("</font></b>");
		}
		
		sb.append(encodeText(alert.getAlertEvent(), richtext));
		sb.append("\r\n");
		
		if (richtext){
			sb.append("<b><font size=\"+1\" >");
		}
		
		sb.append("Alert Subject: ");
		
		if (richtext){
			sb.append("</font></b>");
		}
		
		sb.append(encodeText(alert.getSubject(), richtext));
		sb.append("\r\n");
		
		if(sendContext){
			if (richtext){
				sb.append("<b><font size=\"+1\" >");
			}
			
			sb.append("Alert ID: ");
			
			if (richtext){
				sb.append("</font></b>");
			}
			
			sb.append(encodeText(alert.getAlertId(), richtext));
			sb.append("\r\n");
			
			if (richtext){
				sb.append("<b><font size=\"+1\" >");
			}
			
			sb.append("Model ID: ");
			
			if (richtext){
				sb.append("</font></b>");
			}
			
			sb.append(encodeText(alert.getModelId(), richtext));
			sb.append("\r\n");
			
			if (richtext){
				sb.append("<b><font size=\"+1\" >");
			}
			
			sb.append("Context ID: ");
			
			if (richtext){
				sb.append("</font></b>");
			}
			
			sb.append(encodeText(alert.getContextId(), richtext));
			sb.append("\r\n");
			
			if (richtext){
				sb.append("<b><font size=\"+1\" >");
			}
			
			sb.append("Context Defintion: ");
			
			if (richtext){
				sb.append("</font></b>");
			}
			
			sb.append(encodeText(alert.getContextDef(), richtext));
			sb.append("\r\n");
			
			if (richtext){
				sb.append("<b><font size=\"+1\" >");
			}
			
			sb.append("Instance ID: ");
			
			if (richtext){
				sb.append("</font></b>");
			}
			
			sb.append(encodeText(alert.getInstanceId(), richtext));
			sb.append("\r\n");
		}
		
		if (richtext){
			sb.append("<b><font size=\"+1\" >");
		}
		
		sb.append("Alert Body: \r\n");
		
		if (richtext){
			sb.append("</font></b>");
		}
		
		sb.append(encodeText(alert.getAlertBody(), richtext));
		sb.append("\r\n");
		
		if (sendCbe) {
			if (richtext){
				sb.append("<b><font size=\"+1\" >");
			}
			
			sb.append("Common Base Event: ");
			
			if (richtext){
				sb.append("</font></b>");
			}
			
			String cbeXML = alert.getCbe();
			// "&" must be replaced first. If it came later, the "&" of "&lt;" would become
			// "&amp;lt;". replaceAll takes regexes, but none of these characters is special in
			// one.
			cbeXML = cbeXML.replaceAll("&", "&amp;");
			cbeXML = cbeXML.replaceAll("<", "&lt;");
			cbeXML = cbeXML.replaceAll(">", "&gt;");
			cbeXML = cbeXML.replaceAll("'", "&apos;");
			cbeXML = cbeXML.replaceAll("\"", "&quot;");
			
			sb.append(cbeXML);
			sb.append("\r\n");
		}
		
		sb.append("--------------------------------------------------------------------------\r\n");
		
		if (richtext){
			sb.append("</font></div>");
		}
		
		return sb.toString();
	}
	
	/**
	 * Encodes a plain text value for inclusion in the HTML markup of a rich text message
	 * 
	 * @param value The value to encode
	 * @param richtext If true then HTML special characters are encoded
	 * @return the value as a string
	 */
	private static String encodeText(Object value, boolean richtext) {
		// A null value becomes the text "null". The escaping order matches the Common Base Event,
		// with "&" first; for example "a<b&c" gives "a&lt;b&amp;c".
		String text = String.valueOf(value);
		if (!richtext) {
			return text;
		}
		text = text.replace("&", "&amp;");
		text = text.replace("<", "&lt;");
		text = text.replace(">", "&gt;");
		text = text.replace("'", "&apos;");
		text = text.replace("\"", "&quot;");
		return text;
	}
}
