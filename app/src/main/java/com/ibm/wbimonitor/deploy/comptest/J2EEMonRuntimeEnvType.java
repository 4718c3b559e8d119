/*
 * Defines a component-test runtime environment type that wraps a server in a J2EE runtime instance
 * and reports fixed server-type and environment-type IDs.
 */
package com.ibm.wbimonitor.deploy.comptest;

import com.ibm.wbit.comptest.common.framework.IRuntimeInstance;
import com.ibm.wbit.comptest.core.runtime.AbstractRuntimeEnvType;
import com.ibm.wbit.comptest.core.runtime.j2ee.J2EERuntimeInstance;
import com.ibm.wtp.server.core.IServer;

public class J2EEMonRuntimeEnvType extends AbstractRuntimeEnvType
{
  public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
  
  public IRuntimeInstance createRuntimeInstance(Object rte, Object config)
  {
    // The config argument is unused, and rte must be an IServer or the cast throws
    // ClassCastException.
    J2EERuntimeInstance runtime = new J2EERuntimeInstance((IServer)rte);
    // Links the new instance back to this environment type.
    runtime.setEnvType(this);
  	return runtime;
  }

  public String getServerTypeID() {
    return "com.ibm.ws.ast.st.runtime.v60.bi.mon.v602";
  }

  public String getRuntimeEnvTypeID()
  {
    return "J2EE.Mon";
  }
}
