/* Stand-in for the application server configuration model's deployment of an application (deployment.xml). */
package com.ibm.websphere.models.config.appdeployment;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Deployment extends EObject {

    /** The servers and clusters (DeploymentTarget) the application is deployed to. */
    EList getDeploymentTargets();

    EObject getDeployedObject();
}
