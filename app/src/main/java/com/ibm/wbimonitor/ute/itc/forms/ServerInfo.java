/*
 * Holds a server's connection and profile settings as plain strings, with one getter and setter
 * per field and no validation or link between fields.
 */
package com.ibm.wbimonitor.ute.itc.forms;

public class ServerInfo {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; 
	
	/**
	 * Every field starts as an empty string rather than null, so a new instance returns empty
	 * strings until its setters run.
	 */
	private String port = ""; //$NON-NLS-1$
	private String hostName = ""; //$NON-NLS-1$
	private String profileName = ""; //$NON-NLS-1$
	private String wasUser = ""; //$NON-NLS-1$
	private String wasPass = ""; //$NON-NLS-1$
	private String serverPath = ""; //$NON-NLS-1$
	private String profileDir = ""; //$NON-NLS-1$

	public String getProfileDir() {
		return profileDir;
	}
	public void setProfileDir(String profileDir) {
		this.profileDir = profileDir;
	}
	public String getHostName() {
		return hostName;
	}
	public void setHostName(String hostname) {
		this.hostName= hostname;
	}
	public String getPort() {
		return port;
	}
	public void setPort(String port) {
		this.port = port;
	}
	public String getProfileName() {
		return profileName;
	}
	public void setProfileName(String profile) {
		this.profileName = profile;
	}
	public String getServerPath() {
		return serverPath;
	}
	public void setServerPath(String path) {
		this.serverPath = path;
	}
	public String getWasPass() {
		return wasPass;
	}
	/**
	 * The password is stored and returned unchanged, exactly as the caller passed it.
	 */
	public void setWasPass(String wasPass) {
		this.wasPass = wasPass;
	}
	public String getWasUser() {
		return wasUser;
	}
	public void setWasUser(String wasUser) {
		this.wasUser = wasUser;
	}
}
