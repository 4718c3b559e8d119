/*
 * Stand-in for the older IDE server tools' (6.0) editable test server: the settings the server
 * editor writes. Instances come only from the IDE's server tool plug-ins, which are not present here.
 */
package com.ibm.ws.ast.st.v6.internal;

import com.ibm.wtp.server.core.IServerState;
import com.ibm.wtp.server.core.model.IModule;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public class WASTestServerWorkingCopy {

    /** The saved server this copy edits. */
    protected IServerState serverState;

    public IServerState getOriginalServer() {
        return serverState;
    }

    public void modifyModules(IModule[] add, IModule[] remove, IProgressMonitor monitor) throws CoreException {
    }

    public void setDefaults() {
    }

    private String webSphereInstallPath;
    private boolean autoPublishEnabled;
    private String webSphereProfileName;
    private int orbBootstrapPortNum;
    private int soapConnectorPortNum;

    /** The installation folder; the server tools set it from the runtime, here it stays unset. */
    public String getWebSphereInstallPath() {
        return webSphereInstallPath;
    }

    public void setIsAutoPublishEnabled(boolean enabled) {
        this.autoPublishEnabled = enabled;
    }

    public void setWebSphereProfileName(String profileName) {
        this.webSphereProfileName = profileName;
    }

    public void setOrbBootstrapPortNum(int port) {
        this.orbBootstrapPortNum = port;
    }

    public void setSoapConnectorPortNum(int port) {
        this.soapConnectorPortNum = port;
    }
}
