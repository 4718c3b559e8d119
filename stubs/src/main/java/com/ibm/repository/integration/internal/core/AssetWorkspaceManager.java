/* Stand-in for the asset repository integration's record of which workspace resources were published as which assets. */
package com.ibm.repository.integration.internal.core;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import com.ibm.repository.integration.core.IAssetInfoProvider;
import com.ibm.repository.integration.core.publish.IAssetIdentifier;

public final class AssetWorkspaceManager {
    private static final AssetWorkspaceManager INSTANCE = new AssetWorkspaceManager();
    private final Map<URI, IAssetIdentifier> records = new HashMap<URI, IAssetIdentifier>();

    private AssetWorkspaceManager() {
    }

    public static AssetWorkspaceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void record(IAssetInfoProvider provider, IAssetIdentifier id, Map<?, ?> properties) {
        records.put(provider.getURI(), id);
    }

    public synchronized boolean isRecorded(IAssetInfoProvider provider) {
        return records.containsKey(provider.getURI());
    }

    public synchronized IAssetIdentifier getAssetIdentifier(IAssetInfoProvider provider) {
        return records.get(provider.getURI());
    }
}
