/*
 * Declares a remote home type with no methods beyond those EJBHome declares.
 */
package com.ibm.wbimonitor.mc.v1170240826.websphere_deploy;

import javax.ejb.EJBHome;

public interface MonitorAdapterMM_MCBeanInternalHome_8a2cdb97 extends EJBHome {
}
