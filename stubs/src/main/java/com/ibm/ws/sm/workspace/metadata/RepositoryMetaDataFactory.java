/* Stand-in for the factory of the application server's configuration repository metadata. */
package com.ibm.ws.sm.workspace.metadata;

public class RepositoryMetaDataFactory {

    private static final RepositoryMetaData META_DATA = new RepositoryMetaData();

    public static RepositoryMetaData getRepositoryMetaData() {
        return META_DATA;
    }
}
