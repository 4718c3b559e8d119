/* Stand-in for the older IDE server tools' (6.0) WebSphere runtime delegate. */
package com.ibm.etools.websphere.runtime.core;

import com.ibm.wtp.server.core.model.IRuntimeDelegate;

public interface IWASRuntime extends IRuntimeDelegate {

    /** A stub runtime only stands for an installation that is not present. */
    boolean isStub();
}
