/* Stand-in for the vendor IDE's runtime target handler: the class path container of a process server runtime. */
package com.ibm.wbiserver.runtime.core;

public abstract class ServiceRuntimeTargetHandler {

    /** The ids of the plug-ins that provide the runtime's jars. */
    protected abstract String[] getJarProviders();

    public abstract String getId();
}
