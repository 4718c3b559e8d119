/*
 * Mutable holder for one server's connection details: identity, host, credentials, profile
 * directory, launch and model names, a security flag and a map of named ports. The port getters
 * read that map under fixed endpoint names and return an empty string for a port that was never
 * set; getCeiPort picks the secure or plain web port from the security flag. The server id ties
 * the object to the WST server registry: isServerStarted and update look it up through ServerCore,
 * except for the literal ItcRemoteServerId, which skips the lookup. update passes this object and
 * the server it finds to Utils.updateDynamicInfo.
 */
package com.ibm.wbimonitor.ute.itc;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.wst.server.core.IServer;
import org.eclipse.wst.server.core.ServerCore;

public class ServerInfo {
    /**Copyright.*/
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011."; //$NON-NLS-1$
    /**
     * Keys into the ports map, one per endpoint.
     */
    public static final String SOAP_CONNECTOR_ADDRESS ="SOAP_CONNECTOR_ADDRESS"; //$NON-NLS-1$
    public static final String WC_DEFAULTHOST_ADDRESS ="WC_defaulthost";//$NON-NLS-1$
    public static final String WC_DEFAULTHOST_ADDRESS_SECURE ="WC_defaulthost_secure";//$NON-NLS-1$

    /**
     * The string fields start empty rather than null, so their getters return an empty string
     * until a setter is called.
     */
    private String displayName = ""; //$NON-NLS-1$
    private String serverId = ""; //$NON-NLS-1$
    private String hostName ="";//$NON-NLS-1$
    private boolean isSecurityEnabled;    
    private String wasUser = "";//$NON-NLS-1$
    private String wasPass = "";//$NON-NLS-1$
    private String profileDir = "";//$NON-NLS-1$
    private String launchConfigName = "";//$NON-NLS-1$
    private String modelName = "";//$NON-NLS-1$    
    private String serverTypeId = "";//$NON-NLS-1$

    /**
     * getPorts returns this map itself, so callers that modify the returned map change this
     * object's ports.
     */
    private Map<String,String> ports = new HashMap<String,String>();

    public ServerInfo() {
    }
 
    public String getProfileDir() {		
        return profileDir;
    }

    public void setProfileDir(String profileDir) {		
        this.profileDir = profileDir;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getWasPass() {
        return wasPass;
    }

    public void setWasPass(String wasPass) {
        this.wasPass = wasPass;
    }

    public String getWasUser() {
        return wasUser;
    }

    public void setWasUser(String wasUser) {
        this.wasUser = wasUser;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getLaunchConfigName() {
        return launchConfigName;
    }

    public void setLaunchConfigName(String launchConfigName) {
        this.launchConfigName = launchConfigName;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }


    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * A port that was never set gives an empty string, never null.
     */
    public String getSOAPPort(){
        String port = ports.get(SOAP_CONNECTOR_ADDRESS);

        if (port == null){
            return ""; //$NON-NLS-1$
        }
        return port;
    }

    public void setSOAPPort(String portNum){
        ports.put(SOAP_CONNECTOR_ADDRESS, portNum);
        return;
    }   

    public String getDefaultHostPort(){
        String port =ports.get(WC_DEFAULTHOST_ADDRESS);

        if (port == null){
            return ""; //$NON-NLS-1$
        }
        return port;
    }

    public void setDefaultHostPort(String portNum){
        ports.put(WC_DEFAULTHOST_ADDRESS, portNum);
        return;
    }
    
    public String getDefaultSecureHostPort(){
        String port =ports.get(WC_DEFAULTHOST_ADDRESS_SECURE);

        if (port == null){
            return ""; //$NON-NLS-1$
        }
        return port;
    }

    public void setDefaultSecureHostPort(String portNum){
        ports.put(WC_DEFAULTHOST_ADDRESS_SECURE, portNum);
        return;
    }

    public String getServerTypeId() {
        return serverTypeId;
    }

    public void setServerTypeId(String serverTypeId) {
        this.serverTypeId = serverTypeId;
    }

    public  Map<String, String> getPorts() {
        return ports;
    }
    
    public boolean isSecurityEnabled() {
        return isSecurityEnabled;
    }

    public void setSecurityEnabled(boolean isSecurityEnabled) {
        this.isSecurityEnabled = isSecurityEnabled;
    }
    
    /**
     * Checks if a server is started.
     *  
     * @return true if the server is started or starting; false otherwise.
     */
    public boolean isServerStarted() {
        // Check if server is remote server.
        if ("ItcRemoteServerId".equals(serverId)) { //$NON-NLS-1$
            // A remote server is reported as started without any registry lookup.
            return true;
        }

        // An id with no registered server counts as not started.
        IServer s = ServerCore.findServer(serverId);
        if (s == null) {
            return false;
        }

        // STARTED and STARTING both count as started; any other state, such as stopped or
        // stopping, returns false.
        if (s.getServerState() != IServer.STATE_STARTED
                && s.getServerState() != IServer.STATE_STARTING) {
            return false;
        }
        return true;
    }


    public String getCeiPort(){
        // With security on, the secure web port is used, e.g. ports holding WC_defaulthost=9080
        // and WC_defaulthost_secure=9443 give 9443 when secured and 9080 otherwise.
        if(isSecurityEnabled){
            return getDefaultSecureHostPort();
        }else{
            return getDefaultHostPort();
        }
    }
    
    /**
     * Always the non-secure default host port, whatever the security flag says.
     */
    public String getDebuggerPort() {
        return getDefaultHostPort();
    }

    public boolean isLocalHost() {
        // Null, empty or blank host names are never treated as local.
        if(hostName == null || hostName.trim().length() == 0)
            return false;
        
        try {
            // Both the configured host and the local machine are resolved, and their textual
            // addresses are compared.
            InetAddress address = InetAddress.getByName(hostName);
            InetAddress local = InetAddress.getLocalHost();
            String localAddress = local.getHostAddress();
            String currentAddress = address.getHostAddress();
            
            //If current address equal local address or the current address is loopback address 
            if(localAddress.equals(currentAddress) || "127.0.0.1".equals(currentAddress)) //$NON-NLS-1$
                return true;
            else
                return false;

        } catch (UnknownHostException e) {
            // A host name that cannot be resolved is treated as not local.
            return false;
        }
    }

    public void update() {

        // Check if server is remote server.
        if ("ItcRemoteServerId".equals(serverId)) { //$NON-NLS-1$
            // The remote id has no registry entry to refresh from, so nothing changes.
            return;
        }

        IServer server = ServerCore.findServer(serverId);
        // An unknown server id leaves all fields as they were.
        if(server != null)
            Utils.updateDynamicInfo(this, server);
    }


}
