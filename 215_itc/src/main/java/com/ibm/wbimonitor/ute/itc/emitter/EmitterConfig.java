/*
 * Holds the connection settings an event emitter needs and turns them into the target URL. A
 * caller fills it field by field or from a ServerInfo through setServerInfo, where the event type
 * decides which server port is taken. getURL then combines host, port, event type and the security
 * flag into an http or https address. Defaults cover user, password, event type and security but
 * not host or port, so both must be set before getURL is called.
 */
package com.ibm.wbimonitor.ute.itc.emitter;

import com.ibm.wbimonitor.ute.itc.ServerInfo;
import com.ibm.wbimonitor.ute.itc.Utils;

import java.net.MalformedURLException;
import java.net.URL;

public class EmitterConfig {

    public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2009.";

	public enum EMITTER_EVENT_TYPE {
		CEI_EVENT, DEBUGGER_EVENT
	};
	
	public final static String DEBUG_SERVER_CONTEXT_PATH = "/monitor/debug-server";	//$NON-NLS-1$
	public final static String DEBUG_EVENT_ENQUEUE_URL_PATH = "/queues/INPUT/last";	//$NON-NLS-1$
	public final static String CEI_EVENT_ENQUEUE_URL_PATH = "/rest/bpm/events/itc";	//$NON-NLS-1$
	
	
	/**
	 * Starts at the same default type that setDefaultValues applies.
	 */
	private EMITTER_EVENT_TYPE eventType = Utils.DEFAULT_EVENT_TYPE;
	
	private String hostName;
	
	/**
	 * Kept as text and parsed only in getURL, so a null or non-numeric port surfaces there as a
	 * NumberFormatException.
	 */
	private String port;
	private boolean isSecurityEnabled;

	private String user;
	private String pass;



	public EmitterConfig() {
		setDefaultValues();
	}

	/**
	 * Package-private copy constructor; all six fields come from the given config through
	 * setConfig, so a null argument throws a NullPointerException.
	 */
	EmitterConfig(EmitterConfig config) {
		setConfig(config);
	}
	
	public URL getURL() throws MalformedURLException{
	    URL url = null;
	    if (isCeiTypeEvent()) {
	        if (isSecurityEnabled)
	            url = new URL("https", hostName, Integer.valueOf(port).intValue(), CEI_EVENT_ENQUEUE_URL_PATH);
	        else
	            url = new URL("http", hostName, Integer.valueOf(port).intValue(), CEI_EVENT_ENQUEUE_URL_PATH);
        } else {
            url = new URL("http", hostName, Integer.valueOf(port).intValue(), DEBUG_SERVER_CONTEXT_PATH + DEBUG_EVENT_ENQUEUE_URL_PATH);
	    }
	    
	    return url;
    }

	/**
	 * Resets credentials, event type and security only; hostName and port keep whatever they held,
	 * null for a new instance.
	 */
	public void setDefaultValues() {
		setUser("admin");
		setPass("");
		setEventType(Utils.DEFAULT_EVENT_TYPE);
		setSecurityEnabled(false);
	}

	/**
	 * Copies all six fields from the given config, replacing every current setting.
	 */
	public void setConfig(EmitterConfig config) {
		pass = config.pass;
		user = config.user;
		hostName = config.hostName;
		port = config.port;
		eventType = config.eventType;
		isSecurityEnabled = config.isSecurityEnabled;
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
	
	
	
	
	
	public void setServerInfo(ServerInfo serverInfo,EMITTER_EVENT_TYPE eventType){
		setHostName(serverInfo.getHostName());
		setSecurityEnabled(serverInfo.isSecurityEnabled());
		setUser(serverInfo.getWasUser());
		setPass(serverInfo.getWasPass());
		// Any type other than CEI_EVENT, null included, takes the debugger port; the type is
		// stored afterwards so getURL picks the path matching the port.
		if (EMITTER_EVENT_TYPE.CEI_EVENT == eventType)
			setPort(serverInfo.getCeiPort());
		else
			setPort(serverInfo.getDebuggerPort());
		setEventType(eventType);
		
	}

	

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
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
	
	
	public boolean isCeiTypeEvent(){
		if (getEventType() == EMITTER_EVENT_TYPE.CEI_EVENT)
			return true;
		return false;
	}

	public boolean isSecurityEnabled() {
	    return isSecurityEnabled;
	}

	public void setSecurityEnabled(boolean isSecurityEnabled) {
	    this.isSecurityEnabled = isSecurityEnabled;
	}

}
