/* Stand-in for the application server configuration model's cluster target of a deployment. */
package com.ibm.websphere.models.config.appdeployment;

public interface ClusteredTarget extends DeploymentTarget {
}
