/* Stand-in for the asset repository integration's description of a workspace resource to be published as an asset. */
package com.ibm.repository.integration.core;

import java.net.URI;
import java.util.Map;

public interface IAssetInfoProvider {
    URI[] getContent();
    Map<Object, Relationship> getDependencies();
    String getDescription();
    String getDomainAdapterIdentifier();
    String getID();
    String getName();
    String getShortDescription();
    String getSourceDescriptor();
    String getType();
    URI getURI();
    boolean isExternal();
    String[] getTags();
    void addRelationshipProxies(IRelationshipProxy[] proxies);
}
