/* Stand-in for the older IDE server framework's (6.0 tools) server runtime. */
package com.ibm.wtp.server.core;

import com.ibm.wtp.server.core.model.IRuntimeDelegate;

public interface IRuntime {

    /** The server tool plug-in's side of the runtime. */
    IRuntimeDelegate getDelegate();
}
