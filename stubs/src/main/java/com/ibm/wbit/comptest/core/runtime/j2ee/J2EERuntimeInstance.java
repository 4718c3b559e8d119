/* Stand-in for the vendor IDE's component test framework: a test runtime on an application server. */
package com.ibm.wbit.comptest.core.runtime.j2ee;

import com.ibm.wbit.comptest.common.framework.IRuntimeInstance;
import com.ibm.wbit.comptest.core.runtime.AbstractRuntimeEnvType;
import com.ibm.wtp.server.core.IServer;

public class J2EERuntimeInstance implements IRuntimeInstance {

    private final IServer server;
    private AbstractRuntimeEnvType envType;

    public J2EERuntimeInstance(IServer server) {
        this.server = server;
    }

    public void setEnvType(AbstractRuntimeEnvType envType) {
        this.envType = envType;
    }
}
