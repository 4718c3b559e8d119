/* Stand-in for the asset repository integration's asset as stored in a repository. */
package com.ibm.repository.integration.core;

import java.net.URI;
import java.util.Collection;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;

public interface IAssetInformation extends IAdaptable {
    String getId();
    String getVersion();
    String getName();
    String getType();
    String getContentVersion();
    String getContentDescriptor();
    URI[] getContent();
    Map<IAssetInformation, Relationship> getRelatedAssets();
    Collection<IAssetInformation> getRelatedAssets(AssetQueryBuilder query);
}
