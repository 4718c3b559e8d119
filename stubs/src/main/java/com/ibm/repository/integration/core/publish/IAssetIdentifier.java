/* Stand-in for the asset repository integration's identifier of a published asset: the repository that holds it. */
package com.ibm.repository.integration.core.publish;

public interface IAssetIdentifier {
    String getRepository();
}
