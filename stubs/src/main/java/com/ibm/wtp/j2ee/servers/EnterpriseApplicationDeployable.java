/* Stand-in for the older IDE server framework's (6.0 tools) enterprise application module: an EAR project. */
package com.ibm.wtp.j2ee.servers;

import com.ibm.wtp.server.core.model.IModule;

import org.eclipse.core.resources.IProject;

public interface EnterpriseApplicationDeployable extends IModule {

    IProject getProject();
}
