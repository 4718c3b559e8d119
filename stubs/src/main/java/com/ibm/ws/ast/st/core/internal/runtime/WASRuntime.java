/* Stand-in for the IDE server tools' WebSphere runtime delegate (instances come only from the server tool plug-ins, which are not present here). */
package com.ibm.ws.ast.st.core.internal.runtime;

import org.eclipse.jdt.launching.IVMInstall;
import org.eclipse.jdt.launching.JavaRuntime;

public abstract class WASRuntime {

    private boolean testEnvironment;

    protected void initialize() {
    }

    public void setTestEnvironment(boolean testEnvironment) {
        this.testEnvironment = testEnvironment;
    }

    /** The Java runtime the server runs on: the workspace's default one. */
    public IVMInstall getVMInstall() {
        return JavaRuntime.getDefaultVMInstall();
    }
}
