/* Stand-in for the vendor IDE's editable process server runtime. */
package com.ibm.wbiserver.runtime.core;

public interface IServiceRuntimeWorkingCopy {

    void setDefaults();
}
