/*
 * Stand-in for the IDE server tools' running-server side of an application server adapter.
 * Instances come only from the IDE's server tool plug-ins (IServer.getAdapter), which are not present here.
 */
package com.ibm.ws.ast.st.common.core.internal;

public abstract class AbstractWASServerBehaviour {

    public abstract AbstractWASServer getWASServer();

    /** The admin console port, or null when it is not known. */
    public abstract Integer getAdminConsolePortNum();

    /** The first HTTP port of the server's web container. */
    public abstract Integer getFirstHttpPort();

    /** "http://host:port" of the server's web container. */
    public abstract String getBaseURL();
}
