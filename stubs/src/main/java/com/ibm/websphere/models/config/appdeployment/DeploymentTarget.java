/* Stand-in for the application server configuration model's target (server or cluster) of a deployment. */
package com.ibm.websphere.models.config.appdeployment;

import org.eclipse.emf.ecore.EObject;

public interface DeploymentTarget extends EObject {

    String getName();
}
