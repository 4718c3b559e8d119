/* Stand-in for the application server configuration model's single-server target of a deployment. */
package com.ibm.websphere.models.config.appdeployment;

public interface ServerTarget extends DeploymentTarget {

    String getNodeName();
}
