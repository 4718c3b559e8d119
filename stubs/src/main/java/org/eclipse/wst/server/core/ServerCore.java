/*
 * Stand-in for the IDE server framework's registry of server and runtime kinds, runtimes, servers
 * and each module's default server. The kinds, runtimes and servers come from the server tool
 * plug-ins of the IDE, which are not present here, so none are found; the default servers set are
 * kept for the session.
 */
package org.eclipse.wst.server.core;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public final class ServerCore {

    private static final Map<String, IServer> DEFAULT_SERVERS = new HashMap<String, IServer>();

    private ServerCore() {
    }

    public static IRuntimeType findRuntimeType(String id) {
        return null;
    }

    public static IServerType findServerType(String id) {
        return null;
    }

    public static IRuntime findRuntime(String id) {
        return null;
    }

    public static IRuntime[] getRuntimes() {
        return new IRuntime[0];
    }

    public static IServer[] getServers() {
        return new IServer[0];
    }

    public static IServer findServer(String id) {
        for (IServer server : getServers()) {
            if (server.getId().equals(id)) {
                return server;
            }
        }
        return null;
    }

    public static IServer getDefaultServer(IModule module) {
        return DEFAULT_SERVERS.get(module.getName());
    }

    public static void setDefaultServer(IModule module, IServer server, IProgressMonitor monitor) throws CoreException {
        DEFAULT_SERVERS.put(module.getName(), server);
    }
}
