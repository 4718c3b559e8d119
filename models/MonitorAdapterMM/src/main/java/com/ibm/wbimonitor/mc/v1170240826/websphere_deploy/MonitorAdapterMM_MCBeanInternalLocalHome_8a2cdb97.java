/*
 * Declares an empty local home type with no methods and no supertype.
 */
package com.ibm.wbimonitor.mc.v1170240826.websphere_deploy;

public interface MonitorAdapterMM_MCBeanInternalLocalHome_8a2cdb97 {
}
