/*
 * Stand-in for the IDE server framework's registry of server and runtime kinds, runtimes, servers
 * and each module's default server. The server tools installed with the IDE offer two runtime
 * kinds, the application server 7.0 and 8.0 (com.ibm.ws.ast.st.runtime.v70, .v80), and two server kinds: the
 * process server 8.5.6 and the monitor server 8.0 (com.ibm.ws.ast.st.v856.server.bi,
 * com.ibm.ws.ast.st.v8.server.base.wbimonitor.v80), each a server of this machine's application
 * server (ApplicationServer). The runtimes and servers saved, and the default servers set, are kept
 * for the session. The first look at the runtimes or servers runs the start-up hooks the plug-ins
 * declare (org.eclipse.wst.server.core.internalStartup), once.
 */
package org.eclipse.wst.server.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public final class ServerCore {

    private static final Map<String, IServer> DEFAULT_SERVERS = new HashMap<String, IServer>();

    /** The application server 7.0 runtime kind of the installed server tools. */
    public static final String WAS70_RUNTIME_TYPE_ID = "com.ibm.ws.ast.st.runtime.v70";

    private static final List<String> RUNTIME_TYPE_IDS = java.util.Arrays.asList(WAS70_RUNTIME_TYPE_ID, "com.ibm.ws.ast.st.runtime.v80");

    private static final List<IRuntime> RUNTIMES = new ArrayList<IRuntime>();

    private static final java.util.concurrent.atomic.AtomicBoolean STARTED = new java.util.concurrent.atomic.AtomicBoolean();

    private ServerCore() {
    }

    /** Runs the start-up hooks of the plug-ins (internalStartup), the first time only. */
    private static void startup() {
        org.eclipse.core.runtime.IExtensionRegistry registry = org.eclipse.core.runtime.Platform.getExtensionRegistry();
        if (registry == null || !STARTED.compareAndSet(false, true)) {
            return;
        }
        for (org.eclipse.core.runtime.IConfigurationElement hook : registry.getConfigurationElementsFor("org.eclipse.wst.server.core.internalStartup")) {
            try {
                ((org.eclipse.wst.server.core.internal.IStartup) hook.createExecutableExtension("class")).startup();
            } catch (CoreException e) {
                System.err.println("Server start-up " + hook.getAttribute("id") + ": " + e.getStatus());
            }
        }
    }

    public static IRuntimeType findRuntimeType(final String id) {
        if (!RUNTIME_TYPE_IDS.contains(id)) {
            return null;
        }
        return new IRuntimeType() {
            public String getId() {
                return id;
            }

            public IRuntimeWorkingCopy createRuntime(String runtimeId, IProgressMonitor monitor) {
                return new Runtime(runtimeId, this);
            }

            public boolean equals(Object other) {
                return other instanceof IRuntimeType && id.equals(((IRuntimeType) other).getId());
            }

            public int hashCode() {
                return id.hashCode();
            }
        };
    }

    /** A runtime, edited until it is saved into the registry (under a new id when it was made without one). */
    private static final class Runtime implements IRuntimeWorkingCopy {
        private String id;
        private final IRuntimeType type;
        private String name;
        private IPath location;
        private boolean stub;

        Runtime(String id, IRuntimeType type) {
            this.id = id;
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public IRuntimeType getRuntimeType() {
            return type;
        }

        public IPath getLocation() {
            return location;
        }

        public boolean isStub() {
            return stub;
        }

        public String getName() {
            return name;
        }

        public <T> T getAdapter(Class<T> adapter) {
            return null;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLocation(IPath location) {
            this.location = location;
        }

        public void setReadOnly(boolean readOnly) {
        }

        public void setStub(boolean stub) {
            this.stub = stub;
        }

        /** A runtime needs the folder of its installation. */
        public IStatus validate(IProgressMonitor monitor) {
            return location != null && location.toFile().isDirectory() ? Status.OK_STATUS
                    : new Status(IStatus.ERROR, "org.eclipse.wst.server.core", "No installation at " + location);
        }

        public IRuntime save(boolean force, IProgressMonitor monitor) {
            synchronized (RUNTIMES) {
                if (id == null) {
                    id = type.getId() + "." + (RUNTIMES.size() + 1);
                }
                RUNTIMES.removeIf(runtime -> runtime.getId().equals(id));
                RUNTIMES.add(this);
            }
            return this;
        }

        public String toString() {
            return name + " (" + id + ")";
        }
    }

    private static final List<String> SERVER_TYPE_IDS = java.util.Arrays.asList("com.ibm.ws.ast.st.v856.server.bi",
            "com.ibm.ws.ast.st.v8.server.base.wbimonitor.v80");

    private static final List<IServer> SERVERS = new ArrayList<IServer>();

    public static IServerType findServerType(final String id) {
        if (!SERVER_TYPE_IDS.contains(id)) {
            return null;
        }
        return new IServerType() {
            public String getId() {
                return id;
            }

            public String getName() {
                return id;
            }

            public IServerWorkingCopy createServer(String serverId, IFile file, IRuntime runtime, IProgressMonitor monitor) {
                return new com.ibm.ws.ast.st.core.internal.server.ApplicationServer(serverId != null ? serverId : id + "." + (SERVERS.size() + 1),
                        this, runtime).createWorkingCopy();
            }

            public boolean equals(Object other) {
                return other instanceof IServerType && id.equals(((IServerType) other).getId());
            }

            public int hashCode() {
                return id.hashCode();
            }
        };
    }

    /** Registers a saved server. */
    public static void addServer(IServer server) {
        synchronized (SERVERS) {
            if (!SERVERS.contains(server)) {
                SERVERS.add(server);
            }
        }
    }

    public static IRuntime findRuntime(String id) {
        for (IRuntime runtime : getRuntimes()) {
            if (runtime.getId().equals(id)) {
                return runtime;
            }
        }
        return null;
    }

    public static IRuntime[] getRuntimes() {
        startup();
        synchronized (RUNTIMES) {
            return RUNTIMES.toArray(new IRuntime[0]);
        }
    }

    public static IServer[] getServers() {
        startup();
        synchronized (SERVERS) {
            return SERVERS.toArray(new IServer[0]);
        }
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
