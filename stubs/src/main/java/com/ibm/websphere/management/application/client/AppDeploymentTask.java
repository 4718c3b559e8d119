/* Stand-in for one task of an application's deployment data: the first row of the task data names the columns. */
package com.ibm.websphere.management.application.client;

import java.io.Serializable;

public class AppDeploymentTask implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private String[][] taskData;

    public AppDeploymentTask(String name, String[][] taskData) {
        this.name = name;
        this.taskData = taskData;
    }

    public String getName() {
        return name;
    }

    public String[][] getTaskData() {
        return taskData;
    }

    public String[] getColumnNames() {
        return taskData[0];
    }

    public void setTaskData(String[][] taskData) {
        this.taskData = taskData;
    }

    /** A task of the deployment data the server keeps is enabled. */
    public boolean isTaskDisabled() {
        return false;
    }
}
