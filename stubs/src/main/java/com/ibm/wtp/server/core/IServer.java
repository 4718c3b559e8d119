/* Stand-in for the older IDE server framework's (6.0 tools) server. */
package com.ibm.wtp.server.core;

public interface IServer {

    String getId();
}
