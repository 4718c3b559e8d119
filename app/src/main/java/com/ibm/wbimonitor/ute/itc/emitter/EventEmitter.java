/*
 * Sends CommonBaseEvents, serialized to canonical XML, to a target server over REST. The
 * constructor copies the host, credentials, security flag and the port that matches the chosen
 * event type from a ServerInfo. emit then dispatches on that type. CEI events are POSTed to the
 * events endpoint, over HTTPS with basic credentials and the shared certificate manager when
 * security is on. Debugger events are PUT over plain HTTP to the debug server's input queue.
 * Connection, security and I/O failures are logged to the console rather than thrown.
 */
package com.ibm.wbimonitor.ute.itc.emitter;

import com.ibm.wbimonitor.ute.itc.LoggerUtility;
import com.ibm.wbimonitor.ute.itc.ServerInfo;
import com.ibm.wbimonitor.ute.itc.Utils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

/**
 * Transmits CommonBaseEvents to the target Monitor Server.
 */
public class EventEmitter {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";
    
    private static Logger logger = LoggerUtility.getLogger();
    
    /**
     * One certificate manager is shared by every emitter instance and is used only for secured CEI
     * requests.
     */
    private static final CertificateManager certManager = new CertificateManager("changeit"); //$NON-NLS-1$
    
    public static final String DEBUG_SERVER_CONTEXT_PATH = "/monitor/debug-server"; //$NON-NLS-1$
	/**
	 * Appended to DEBUG_SERVER_CONTEXT_PATH, giving the request path
	 * /monitor/debug-server/queues/INPUT/last.
	 */
	public static final String DEBUG_EVENT_ENQUEUE_URL_PATH = "/queues/INPUT/last"; //$NON-NLS-1$
	
	/**
	 * RestServiceProxy also uses this path, both to probe for a redirect and to recognise a 404
	 * from the event emitter service.
	 */
	public static final String CEI_EVENT_ENQUEUE_URL_PATH = "/rest/bpm/events/itc"; //$NON-NLS-1$
	
	private String hostName;
	
	/**
	 * Kept as text and parsed on every send, so a non-numeric or null port surfaces as a
	 * NumberFormatException from emit, not at construction.
	 */
	private String port;
	
    public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public EMITTER_EVENT_TYPE getEventType() {
		return eventType;
	}

	public void setEventType(EMITTER_EVENT_TYPE eventType) {
		this.eventType = eventType;
	}

	/**
	 * Always replaced by the constructor, so this default matters only before that call completes.
	 */
	private EMITTER_EVENT_TYPE eventType = Utils.DEFAULT_EVENT_TYPE;
	
	private boolean isSecurityEnabled;

	public boolean isSecurityEnabled() {
		return isSecurityEnabled;
	}

	public void setSecurityEnabled(boolean isSecurityEnabled) {
		this.isSecurityEnabled = isSecurityEnabled;
	}

	public String getPass() {
		return pass;
	}

	public void setPass(String pass) {
		this.pass = pass;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	private String pass;
	
	private String user;
    
    public EventEmitter(ServerInfo serverInfo, EMITTER_EVENT_TYPE eventType) {
    	setHostName(serverInfo.getHostName());
    	setSecurityEnabled(serverInfo.isSecurityEnabled());
    	setUser(serverInfo.getWasUser());
    	setPass(serverInfo.getWasPass());
    	// Only the two known types pick a port; any other leaves it null, which later fails
    	// parsing when a URL is built.
    	switch (eventType) {
    	case CEI_EVENT:
    		setPort(serverInfo.getCeiPort());
    		break;
    	case DEBUGGER_EVENT:
    		setPort(serverInfo.getDebuggerPort());
    		break;
    	default:
    		break;
    	}
    	
		setEventType(eventType);
    }
    
    private void emitCeiEvent(CommonBaseEvent event) {
        String eventXml = EventFormatter.toCanonicalXMLDocString(event, false);
        
        URL url;
		try {
			// The scheme must match the RestServiceProxy overload chosen below, because the plain
			// overload rejects https and the secured one rejects http.
			if(isSecurityEnabled()) {
				url = new URL("https", hostName, Integer.valueOf(this.port).intValue(), CEI_EVENT_ENQUEUE_URL_PATH); //$NON-NLS-1$
			} else {
				url = new URL("http", hostName, Integer.valueOf(this.port).intValue(), CEI_EVENT_ENQUEUE_URL_PATH); //$NON-NLS-1$
			}
		} catch (MalformedURLException e) {
			// Both schemes are built in, so a malformed-URL failure is treated as impossible
			// rather than reported.
			throw new AssertionError(e);
		}
        
        try {
            String result = null;
            if(isSecurityEnabled()) {
            	result = RestServiceProxy.issueRequest(url, this.user, this.pass, certManager, "POST", eventXml); //$NON-NLS-1$
            } else {
            	result = RestServiceProxy.issueRequest(url, "POST", eventXml);		 //$NON-NLS-1$
            }
            // A null result means the proxy already reported the problem (bad status or
            // certificate creation). A body containing "error" in any letter case, such as
            // "Internal Error", is also treated as a failure.
            if(result == null || result.toLowerCase().contains("error")) {
            	if(result != null) {
            		LoggerUtility.console(Level.SEVERE, "Returned message from Event Emitter: " + result); //$NON-NLS-1$
            	}
                LoggerUtility.console(Level.SEVERE, "Failed to send the event"); //$NON-NLS-1$
            } else {
            	logger.info("Returned message from Event Emitter: " + result);
            }
        } catch (ConnectException e) {
            // A refused connection gets a hint about the server state and its configured host and
            // port, then the exception itself.
            StringBuffer message = new StringBuffer("Can not connect to the target server (" + url + "), and the reason might be:\n");
            message.append("\t - The target server is not running.\n");
            message.append("\t - The host name or port of the target server is wrong, please correct them on the configuration page.");
            LoggerUtility.console(Level.SEVERE, message.toString());
            //display exception to console
            LoggerUtility.exception(e);
		}
        catch (KeyManagementException e) {
			// Security setup failures and any other I/O failure share the same generic report.
			reportSendFailure(e);
		} catch (KeyStoreException e) {
			reportSendFailure(e);
		} catch (CertificateException e) {
			reportSendFailure(e);
		} catch (NoSuchAlgorithmException e) {
			reportSendFailure(e);
		} catch (IOException e) {
			reportSendFailure(e);
		}
    }
    
    /**
     * Always uses plain http, whatever the security flag says, and discards the response body.
     * Being public, it can be called directly even when the emitter was built for CEI events.
     */
    public void emitDebugEvent(CommonBaseEvent event) {
        String eventXml = EventFormatter.toCanonicalXMLDocString(event, false);
        
        URL url;
        try {
            url = new URL("http", hostName, Integer.valueOf(this.port).intValue(), DEBUG_SERVER_CONTEXT_PATH + DEBUG_EVENT_ENQUEUE_URL_PATH);
        } catch (MalformedURLException e) {
            throw new AssertionError(e);
        }
        
        try {
            RestServiceProxy.issueRequest(url,
                                 "PUT",
                                 eventXml);
        } catch (ConnectException e) {
            StringBuffer message = new StringBuffer("Can not connect to the target server (" + url + "), and the reason might be:\n");
            message.append("\t - The target server is not running.\n");
            message.append("\t - The host name or port of the target server is wrong, please correct them on the configuration page.");
            LoggerUtility.console(Level.SEVERE, message.toString());
            //display exception to console
            LoggerUtility.exception(e);
        }
        catch (IOException e) {
            reportSendFailure(e);
		}
    }
    
    /**
     * Writes a console message and prints the stack trace to standard error; the caller carries
     * on.
     */
    private void reportSendFailure(Exception e) {
        LoggerUtility.console(Level.SEVERE, "Failed to send the event: " + e); //$NON-NLS-1$
        e.printStackTrace();
    }
    
    /**
     * Sends an event to the target server.
     * @param cbe The event to send.
     */
    public void emit(CommonBaseEvent cbe) {
        // A null event is rejected before anything is logged or sent.
        if (cbe == null) {
            throw new IllegalArgumentException();
        }
        
        logger.info("ITC Sending event.");
        
        switch (eventType) {
	        case CEI_EVENT:
	        	emitCeiEvent(cbe);
	        	break;
	        case DEBUGGER_EVENT:
	            emitDebugEvent(cbe);
	            break;
	        default:
	        	// Unreachable for the two current constants; it fails loudly if a new type is
	        	// added without a send path.
	        	throw new AssertionError();
        }
        
    }
    
    /**
	 * Defines the different event types that are supported by this class.
	 */
	public enum EMITTER_EVENT_TYPE {
		/**
		 * The chosen constant decides both the port taken in the constructor and the send path in
		 * emit.
		 */
		CEI_EVENT, DEBUGGER_EVENT;
		public static final String COPYRIGHT = "Copyright IBM Corporation 2011.";
	}
    
}
