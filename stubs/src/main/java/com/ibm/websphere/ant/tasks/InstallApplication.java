/* Stand-in for the application server's application install Ant task: no server configuration here, so it only reports the archive it would install. */
package com.ibm.websphere.ant.tasks;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class InstallApplication extends Task {

    private String ear;
    private String options;

    public void setEar(String ear) {
        this.ear = ear;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public void execute() throws BuildException {
        log("install " + ear + " " + options);
    }
}
