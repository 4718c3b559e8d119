package com.ibm.wbimonitor.lifecycle.spi.beans;

import com.ibm.wbimonitor.lifecycle.spi.LifecycleVersionDate;

import java.io.Serializable;

/**
 * Connection settings for one model ID and version date. Equality treats null and "" strings as
 * the same value.
 */
public class LifecycleAlphabloxConfigBean implements Serializable {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";

	// We Must Set The Serial UID
	private static final long serialVersionUID = -4752315399912636025L;

    // Model ID
    private String modelID = null;
    // Version Date
    private long versionDate = 0;
    // Alphablox Host
    private String host = null;
    // Alphablox Port
    private int port = -1;
    // Alphablox Administrator User ID
    private String userID = null;
    // Alphablox Administrator Password
    private String password = null;

    /**
     * Constructor For LifecycleAlphabloxConfigBean
     *
     * @param modelID Model ID
     * @param versionDate Version Date
     * @param host Alphablox Host
     * @param port Alphablox Port
     * @param userID Alphablox Administrator User ID
     * @param password Alphablox Administrator Password
     * @param scheduleHours Ignored
     * @param scheduleMinutes Ignored
     */
    public LifecycleAlphabloxConfigBean(String modelID, long versionDate, String host, int port, String userID, String password, int scheduleHours, int scheduleMinutes) {

		// Keep Instance Information
		this.modelID = modelID;
		// scheduleHours and scheduleMinutes are dropped. The schedule getters return fixed values.
		this.versionDate = versionDate;
		this.host = host;
		this.port = port;
		this.userID = userID;
		this.password = password;
    }
    /**
     * Constructor For LifecycleAlphabloxConfigBean
     *
     * @param modelID Model ID
     * @param versionDate Version Date
     * @param host Alphablox Host
     * @param port Alphablox Port
     * @param userID Alphablox Administrator User ID
     * @param password Alphablox Administrator Password
     */
    public LifecycleAlphabloxConfigBean(String modelID, long versionDate, String host, int port, String userID, String password) {

		// Keep Instance Information
		this.modelID = modelID;
		this.versionDate = versionDate;
		this.host = host;
		this.port = port;
		this.userID = userID;
		this.password = password;
    }
    /**
     * Constructor For LifecycleAlphabloxConfigBean
     *
     * @param modelID Model ID
     * @param versionDate Version Date
     */
    public LifecycleAlphabloxConfigBean(String modelID, long versionDate) {

		// Keep Instance Information
		this.modelID = modelID;
		// Host, user ID and password stay null and port stays -1. Such a bean reports
		// isLocalConnection and isEmpty as true.
		this.versionDate = versionDate;
    }

    /**
     * Get Model ID
     */
    public String getModelID() {
    	return modelID;
    }
    /**
     * Get Version Date
     */
    public long getVersionDate() {
    	return versionDate;
    }
    /**
     * Get Alphablox Host
     */
    public String getHost() {
    	return host;
    }
    /**
     * Set Alphablox Host
     * 
     * @param host
     */
    public void setHost(String host) {
    	this.host = host;
    }
    /**
     * Get Alphablox Port
     */
    public int getPort() {
    	return port;
    }
    /**
     * Set Alphablox Port
     * 
     * @param port The port number
     */
    public void setPort(int port) {
    	this.port = port;
    }
    /**
     * Get Alphablox Administrator User ID
     */
    public String getUserID() {
    	return userID;
    }
    /**
     * Set Alphablox Administrator User ID
     * 
     * @param userID The User ID
     */
    public void setUserID(String userID) {
    	this.userID = userID;
    }
    /**
     * Get Alphablox Administrator Password
     */
    public String getPassword() {
    	return password;
    }
    /**
     * Set Alphablox Administrator Password
     * 
     * @param password Password
     */
    public void setPassword(String password) {
    	this.password = password;
    }
    
    public int getScheduleHours() {
    	// Fixed at 0 no matter what is passed to the constructor or setScheduleHours.
    	return 0;
    }
    
    public void setScheduleHours(int hrs) {
    	// The value is ignored.
    }
    
    public int getScheduleMinutes() {
    	// Fixed at 1. setScheduleMinutes has no effect.
    	return 1;
    }
    
    public void setScheduleMinutes(int minutes) {
    	// The value is ignored.
    }

    /**
     * Gets whether the connection is local.
     */
    public boolean isLocalConnection() {
    	// Local needs both: no host (null or "") and the port still at -1. A host without a port,
    	// or a port without a host, counts as remote.
    	return (host == null || "".equals(host)) && port == -1;
    }
    /**
     * Gets whether the connection is is remote.
     */
    public boolean isRemoteConnection() {
    	return !isLocalConnection();
    }
    /**
     * Is A Secure Connection To The Alphablox server.
     * 
     * @return A Boolean
     */
    public boolean isSecureConnection() {
    	// Needs a remote connection plus a non-empty user ID and password. A local connection is
    	// never reported secure, even with credentials set.
    	return isRemoteConnection() && userID != null && !"".equals(userID) && password != null && !"".equals(password);
    }
    /**
     * Get Whether It Is Empty
     *
     * @return A Boolean
     */
    public boolean isEmpty() {
    	// modelID and versionDate are not considered. A bean is empty when all four connection
    	// fields are at their defaults.
    	return (host == null || "".equals(host)) && port == -1 && (userID == null || "".equals(userID)) && (password == null || "".equals(password));
    }
    /**
     * Dump
     *
     * @return The Formatted String
     */
    public String toString() {

		// The String
		String asRet = "[" + modelID +
					   "][" + LifecycleVersionDate.format(versionDate) +
					   "][" + host +
					   "][" + port +
					   "][" + userID +
					   "][" + (password == null? "null": ("".equals(password)? "": "********")) + "]";

		// Return
		return asRet;
    }
    /**
     * Get Hash Code.
     * 
     * @return The hash code as An Integer
     */
    public int hashCode() {
    	// Only modelID and versionDate feed the hash, a subset of the fields equals compares.
    	// A null modelID hashes the same as "".
    	return (modelID == null ? "" : modelID).hashCode() + new Long(versionDate).hashCode();
    }
    /**
     * Defines Overridden Equals Method For LifecycleAlphabloxConfigBean Comparisons
     *
     * @param obj The Lifecyle Alphablox Bean Instance
     * @return A Boolean Of Whether The Two Objects Are Equal
     */
    public boolean equals(Object obj) {
    	if (obj instanceof LifecycleAlphabloxConfigBean) {
    		LifecycleAlphabloxConfigBean lab = (LifecycleAlphabloxConfigBean) obj;
    		// The password takes part, so two beans that differ only in password are unequal.
    		return isEqual(modelID, lab.modelID)
    		    && versionDate == lab.versionDate
    			&& isEqual(host, lab.host)
    		    && port == lab.port
		    	&& isEqual(userID, lab.userID)
    		    && isEqual(password, lab.password);
    	}
    	return false;
    }
    /**
     * Utility Test For The Equality Of Two Strings (Null And Empty Are Equal)
     *
     * @param ths The This String
     * @param that The That String
     * @return A Boolean Of Whether The Two Objects Are Equal
     */
    private boolean isEqual(String ths, String that) {
    	// Null and "" match each other. Any other pair must match exactly, case included.
    	return (ths == null || "".equals(ths)) && (that == null || "".equals(that))
   			|| ths != null && that != null && that.equals(ths);
    }
}
