/*
 * Plain stand-in for the workflow engine's client agent. The workflow engine is a server of its
 * own and is not rebuilt: no workflow system can be located, so locate answers null.
 */
package com.ibm.workflow.api;

import java.beans.PropertyVetoException;

public class Agent {

    private int locator;
    private String name;
    private String configurationID;

    public void setLocator(int locator) throws PropertyVetoException {
        this.locator = locator;
    }

    /** Names the client configuration that tells where the workflow systems are. */
    public void setConfigurationID(String configurationID) throws PropertyVetoException {
        this.configurationID = configurationID;
    }

    public void setName(String name) throws PropertyVetoException {
        this.name = name;
    }

    /** Returns the execution service of a system in a system group; none is known here. */
    public ExecutionService locate(String systemGroup, String system) throws FmcException {
        return null;
    }
}
