/* Stand-in for the older IDE server framework's (6.0 tools) deployable module. */
package com.ibm.wtp.server.core.model;

public interface IModule {

    String getName();
}
