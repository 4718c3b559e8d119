/*
 * Stand-in for the IDE server tools' application server adapter: the connection and security
 * settings of one configured server. Instances come from the servers of the server tools stand-in
 * (IServer.loadAdapter of an ApplicationServer).
 */
package com.ibm.ws.ast.st.common.core.internal;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public abstract class AbstractWASServer {

    public abstract String getNDServerName();

    public abstract String getProfileName();

    /** The folder of the named profile of the server's installation. */
    public abstract String getProfileLocation(String profileName);

    public abstract String getWebSphereInstallPath();

    public abstract void setWebSphereProfileName(String profileName);

    public abstract void setIsAutoConnectionTypeEnabled(boolean enabled);

    public abstract void updateServerSelectedConnectionTypes(String connectionType, boolean selected);

    public abstract void setServerConnectionType(String connectionType);

    public abstract String getServerAdminHostName();

    public abstract void setServerAdminHostName(String hostName);

    public abstract int getOrbBootstrapPortNum();

    public abstract void setOrbBootstrapPortNum(int port);

    public abstract int getSoapConnectorPortNum();

    public abstract void setSoapConnectorPortNum(int port);

    public abstract void setIsSecurityEnabled(boolean enabled);

    public abstract void setIsAutoAcceptSignerEnabled(boolean enabled);

    public abstract void setSecurityUserId(String userId);

    public abstract void setSecurityPasswd(String password);

    public abstract boolean isSecurityEnabled();

    public abstract String getSecurityUserId();

    public abstract String getSecurityPasswd();

    public abstract boolean isUseHttpsOnSecureServer();

    public abstract void setIsHotMethodReplace(boolean enabled);

    public abstract void setAutoPublishDefault(int setting);

    public abstract void saveConfiguration(IProgressMonitor monitor) throws CoreException;
}
