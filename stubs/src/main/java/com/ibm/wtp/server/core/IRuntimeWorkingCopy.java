/* Stand-in for the older IDE server framework's (6.0 tools) editable copy of a server runtime. */
package com.ibm.wtp.server.core;

public interface IRuntimeWorkingCopy extends IRuntime {

    void setAttribute(String name, boolean value);
}
