/* Stand-in for the asset repository integration's domain adapter: the IDE plug-in that turns workspace resources into assets and imports assets back. */
package com.ibm.repository.integration.core;

import java.net.URI;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

public interface IAssetDomainAdapter {
    IAssetInfoProvider[] adapt(Object resource);
    String getDomainAdapterIdentifier();
    void setDomainAdapterIdentifier(String adapterIdentifier);
    long timeOfLastChange(URI assetURI);
    IStatus importAssetContent(IAssetInformation[] assets, IProject targetProject, IProgressMonitor monitor, IImportData importData);
    String[] getTypes();
    String[] getSupportedTypes();
}
