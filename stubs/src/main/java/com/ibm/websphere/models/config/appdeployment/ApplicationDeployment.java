/* Stand-in for the application server configuration model's deployed application object. */
package com.ibm.websphere.models.config.appdeployment;

import org.eclipse.emf.ecore.EObject;

public interface ApplicationDeployment extends EObject {
}
