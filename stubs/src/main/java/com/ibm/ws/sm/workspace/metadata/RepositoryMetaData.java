/* Stand-in for the metadata of the application server's configuration repository: the kinds of its contexts. */
package com.ibm.ws.sm.workspace.metadata;

import com.ibm.ws.sm.workspace.RepositoryContextType;

public class RepositoryMetaData {

    /** The kind of the contexts kept under the given folder name, e.g. "nodes". */
    public RepositoryContextType getContextType(String name) {
        return new RepositoryContextType(name);
    }
}
