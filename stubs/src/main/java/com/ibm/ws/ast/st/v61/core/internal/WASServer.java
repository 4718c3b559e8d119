/*
 * Stand-in for the IDE server tools' 6.1 application server adapter: the settings of one
 * configured server. Instances come only from the IDE's server tool plug-ins, which are not present here.
 */
package com.ibm.ws.ast.st.v61.core.internal;

import org.eclipse.wst.server.core.IServer;

public class WASServer {

    /** The server this adapter configures. */
    protected IServer serverState;

    private boolean debug;

    public void setIsDebug(boolean debug) {
        this.debug = debug;
    }

    /** The folder of the server's runtime, or null when the server has none. */
    public String getWebSphereInstallPath() {
        return serverState == null || serverState.getRuntime() == null ? null : serverState.getRuntime().getLocation().toOSString();
    }
}
