/* Stand-in for the asset repository integration's record of one import: overwrite questions and the assets imported. */
package com.ibm.repository.integration.core;

import java.util.Collection;
import java.util.Map;

public interface IImportData {
    void setMigrationRequired(boolean migrationRequired);
    boolean canOverwrite(IAssetInformation asset);
    boolean canOverwrite(IAssetInformation asset, Map<String, Object> parameters);
    void addImportedAsset(IAssetInformation asset, Collection<IAssetInfoProvider> providers);
}
