/* Stand-in for the admin console's controller of the enterprise applications panel; callers name only its class. */
package com.ibm.ws.console.appdeployment;

public class ApplicationDeploymentController {
}
