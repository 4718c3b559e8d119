/* Stand-in for the vendor IDE's component test framework: a runtime the tests run on. */
package com.ibm.wbit.comptest.common.framework;

public interface IRuntimeInstance {
}
