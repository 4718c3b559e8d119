/* Stand-in for the vendor IDE's component test framework: a kind of runtime environment. */
package com.ibm.wbit.comptest.core.runtime;

import com.ibm.wbit.comptest.common.framework.IRuntimeInstance;

public abstract class AbstractRuntimeEnvType {

    public abstract IRuntimeInstance createRuntimeInstance(Object runtime, Object config);

    public abstract String getServerTypeID();

    public abstract String getRuntimeEnvTypeID();
}
