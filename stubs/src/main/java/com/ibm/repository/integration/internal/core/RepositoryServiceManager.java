/*
 * Stand-in for the asset repository integration's connections to repositories. No repository server
 * is reached here: a session finds no assets.
 */
package com.ibm.repository.integration.internal.core;

import com.ibm.repository.integration.core.IAssetInformation;
import com.ibm.repository.integration.core.IRepositorySession;
import com.ibm.repository.integration.core.publish.IAssetIdentifier;

public final class RepositoryServiceManager {
    private static final RepositoryServiceManager INSTANCE = new RepositoryServiceManager();

    private RepositoryServiceManager() {
    }

    public static RepositoryServiceManager getInstance() {
        return INSTANCE;
    }

    public IRepositorySession getRepositorySession(String repository) {
        return new IRepositorySession() {
            public IAssetInformation fetchAsset(IAssetIdentifier id) {
                return null;
            }

            public IAssetInformation[] fetchAssetsBy(QueryType type, String value) {
                return new IAssetInformation[0];
            }

            public void close() {
            }
        };
    }
}
