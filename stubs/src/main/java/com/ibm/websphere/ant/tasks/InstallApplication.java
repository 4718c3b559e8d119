/*
 * Stand-in for the application server's application install Ant task: it hands the archive to this server's application
 * management (AppManagementProxy): installed under the options' -appname (else its descriptor's display name), or, with
 * -update, the installed application of that name replaced by it.
 */
package com.ibm.websphere.ant.tasks;

import java.io.File;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

import com.ibm.websphere.management.application.AppManagementProxy;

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
        List<String> words = Arrays.asList(options == null ? new String[0] : options.trim().split("\\s+"));
        int name = words.indexOf("-appname");
        String path = new File(ear).getAbsolutePath();
        Hashtable<String, Object> properties = new Hashtable<String, Object>();
        try {
            AppManagementProxy apps = AppManagementProxy.getJMXProxyForServer();
            if (name >= 0 && name + 1 < words.size()) {
                String appName = words.get(name + 1);
                if (words.contains("-update") && apps.checkIfAppExists(appName, properties, null))
                    apps.updateApplication(appName, null, path, "app", properties, null);
                else
                    apps.installApplication(path, appName, properties, null);
            } else {
                apps.installApplication(path, properties, null);
            }
        } catch (Exception e) {
            throw new BuildException(e);
        }
        log("installed " + path + " " + options);
    }
}
