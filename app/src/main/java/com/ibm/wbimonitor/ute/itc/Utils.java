/*
 * Builds ServerInfo records for the monitor servers defined in the Eclipse WTP workspace.
 * getMonitorServers walks the workspace server list and keeps servers that ServerUtils marks as
 * monitor servers and that the optional ServerFilter accepts, mapping each server id to its
 * createServerInfo result. createServerInfo copies fixed details from the WAS server adapter, then
 * calls updateDynamicInfo for ports, the security flag and credentials. updateDynamicInfo can also
 * be called alone to refresh an existing record.
 */
package com.ibm.wbimonitor.ute.itc;

import com.ibm.wbimonitor.deploy.ute.ServerUtils;
import com.ibm.wbimonitor.ute.itc.emitter.EventEmitter;
import com.ibm.wbimonitor.ute.itc.emitter.RestServiceProxy;
import com.ibm.ws.ast.st.common.core.internal.AbstractWASServer;
import com.ibm.ws.ast.st.common.core.internal.AbstractWASServerBehaviour;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.wst.server.core.IServer;
import org.eclipse.wst.server.core.ServerCore;

public class Utils {

    public static final String COPYRIGHT = "Copyright Example Corporation 2008, 2011.";

    final static public String DEFAULT_USER = "admin";

    final static public String DEFAULT_PASS = "";

    public static final String DEFAULT_HOST = "localhost";

    public static final String DEFAULT_PORT = "9080";

    public static final String DEFAULT_SECURE_PORT = "9443";

    public static final boolean DEFAULT_SECURITY_ENABLED = false;

    static final public EventEmitter.EMITTER_EVENT_TYPE DEFAULT_EVENT_TYPE = EventEmitter.EMITTER_EVENT_TYPE.CEI_EVENT;

    //
    // update information that can change dynamically
    //
    public static void updateDynamicInfo(ServerInfo serverInfo, IServer server) {
        // update some information that could change dynamically
        AbstractWASServer wasserver = (AbstractWASServer) server.loadAdapter(AbstractWASServer.class, null);
        AbstractWASServerBehaviour behaviour = server
                .getAdapter(AbstractWASServerBehaviour.class);

        String defhttp = null;
        String defhttps = null;
        // Ports are read only when the server is started and has a behaviour adapter; otherwise
        // both port setters below receive null.
        if (behaviour != null && server.getServerState() == IServer.STATE_STARTED) {
            // update the port number
            defhttp = behaviour.getFirstHttpPort().toString();
            // see if this server has security enabled
            if (wasserver.isSecurityEnabled()) {
                // need to query the HTTPs port
                String hostname = server.getHost();
                try {
                    // The HTTPS port is asked of the server over REST, using the HTTP port just
                    // read; any failure is logged and leaves the secure port null.
                    defhttps = RestServiceProxy.getHttpsPort(hostname, Integer.parseInt(defhttp));
                } catch (Exception e) {
                    LoggerUtility.exception(e);
                }
            }
        }
        serverInfo.setDefaultHostPort(defhttp);
        serverInfo.setDefaultSecureHostPort(defhttps);
        // Unlike the ports, the security flag is copied whatever state the server is in.
        serverInfo.setSecurityEnabled(wasserver.isSecurityEnabled());

        // The user and password are only overwritten when non-empty, so values already held by
        // serverInfo survive a blank adapter setting.
        if (wasserver.getSecurityUserId() != null && wasserver.getSecurityUserId().length() > 0)
            serverInfo.setWasUser(wasserver.getSecurityUserId());

        if (wasserver.getSecurityPasswd() != null && wasserver.getSecurityPasswd().length() > 0)
            serverInfo.setWasPass(wasserver.getSecurityPasswd());
    }

    public static ServerInfo createServerInfo(IServer server) {
        // update server information

        AbstractWASServer wasserver = (AbstractWASServer) server.loadAdapter(AbstractWASServer.class, null);
        ServerInfo serverInfo = new ServerInfo();
        serverInfo.setHostName(server.getHost());
        serverInfo.setDisplayName(server.getName());
        serverInfo.setServerId(server.getId());
        serverInfo.setServerTypeId(server.getServerType().getId());
        // Concatenating with "" turns the numeric SOAP connector port into a String.
        serverInfo.setSOAPPort("" + wasserver.getSoapConnectorPortNum());

        // get profile directory
        if (serverInfo.isLocalHost()) {
            // The profile directory is only filled in when serverInfo reports a local host; for
            // other hosts it stays unset.
            String profileName = wasserver.getProfileName();
            String profileLocation = wasserver.getProfileLocation(profileName);
            serverInfo.setProfileDir(profileLocation);
        }

        // Dynamic details are filled last, after the host name they depend on has been set.
        updateDynamicInfo(serverInfo, server);

        return serverInfo;

    }

    /**
     * Caller-supplied predicate for getMonitorServers; returning false leaves a server out of the
     * result.
     */
    public static abstract class ServerFilter {
        public static final String COPYRIGHT = "Copyright Example Corporation 2008, 2011.";

        public abstract boolean accept(IServer server);
    }

    //
    // return server information for all monitor servers in the workspace
    //
    public static Map<String, ServerInfo> getMonitorServers(ServerFilter filter) {
        Map<String, ServerInfo> servers = new HashMap<String, ServerInfo>();
        IServer wtpServers[] = ServerCore.getServers();
        // No workspace server list yields an empty map rather than null.
        if (null == wtpServers)
            return servers; // empty

        for (IServer server : wtpServers) {
            if (server == null)
                continue;
            if (ServerUtils.isMonitorServer(server) && (filter == null || filter.accept(server))) {
                ServerInfo serverInfo = createServerInfo(server);
                // Entries are keyed by server id, so a second server with the same id would
                // replace the first.
                if (serverInfo != null)
                    servers.put(serverInfo.getServerId(), serverInfo);
            }
        }

        return servers;
    }

}
