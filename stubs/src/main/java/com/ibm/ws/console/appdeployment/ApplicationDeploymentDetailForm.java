/* Stand-in for the admin console's row of the enterprise applications panel. */
package com.ibm.ws.console.appdeployment;

import com.ibm.ws.console.core.form.AbstractDetailForm;

public class ApplicationDeploymentDetailForm extends AbstractDetailForm {

    private static final long serialVersionUID = 1L;

    private boolean isCluster;
    private String name;
    private String uniqueId;
    private String status;

    public boolean getIsCluster() {
        return isCluster;
    }

    public void setIsCluster(boolean isCluster) {
        this.isCluster = isCluster;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
