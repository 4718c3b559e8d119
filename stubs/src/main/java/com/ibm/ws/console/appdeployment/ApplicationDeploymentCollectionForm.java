/* Stand-in for the admin console's form of the enterprise applications panel: one ApplicationDeploymentDetailForm row per application. */
package com.ibm.ws.console.appdeployment;

import com.ibm.ws.console.core.form.AbstractCollectionForm;

public class ApplicationDeploymentCollectionForm extends AbstractCollectionForm {

    private static final long serialVersionUID = 1L;
}
