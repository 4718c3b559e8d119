/* Stand-in for the older IDE server framework's (6.0 tools) saved state of a server. */
package com.ibm.wtp.server.core;

public interface IServerState extends IServer {

    IRuntime getRuntime();
}
