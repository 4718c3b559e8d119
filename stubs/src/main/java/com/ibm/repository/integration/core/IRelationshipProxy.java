/* Stand-in for the asset repository integration's relationship to an asset not in the workspace. */
package com.ibm.repository.integration.core;

public interface IRelationshipProxy {
}
