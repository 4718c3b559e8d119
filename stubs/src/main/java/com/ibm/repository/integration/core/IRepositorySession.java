/* Stand-in for the asset repository integration's session with one repository. */
package com.ibm.repository.integration.core;

import com.ibm.repository.integration.core.publish.IAssetIdentifier;

public interface IRepositorySession {
    enum QueryType {
        ID
    }
    IAssetInformation fetchAsset(IAssetIdentifier id);
    IAssetInformation[] fetchAssetsBy(QueryType type, String value);
    void close();
}
