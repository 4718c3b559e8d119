/*
 * Stand-in for the asset repository integration's registry of domain adapters. The other domains'
 * adapters (standardized assets, business modeler) are not installed here, so none is found.
 */
package com.ibm.repository.integration.internal.core;

import com.ibm.repository.integration.core.IAssetDomainAdapter;
import com.ibm.repository.integration.core.exception.RepositoryException;

public final class DomainAdapterManager {
    private static final DomainAdapterManager INSTANCE = new DomainAdapterManager();

    private DomainAdapterManager() {
    }

    public static DomainAdapterManager getInstance() {
        return INSTANCE;
    }

    public IAssetDomainAdapter getDomainAdapterByAssetType(String assetType, String domainId) throws RepositoryException {
        throw new RepositoryException("No domain adapter " + domainId + " for asset type " + assetType); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
