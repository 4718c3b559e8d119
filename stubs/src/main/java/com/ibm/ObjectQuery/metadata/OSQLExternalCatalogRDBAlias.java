/* Stand-in for WebSphere's object query catalog metadata (com.ibm.ObjectQuery.metadata), which the deploy code of the legacy
 * sample models' entity beans hands to the CMP persistence manager (not rebuilt): a plain description holder. */
package com.ibm.ObjectQuery.metadata;

public class OSQLExternalCatalogRDBAlias extends OSQLExternalCatalogEntry {

    public OSQLExternalCatalogRDBAlias(String schema, String alias, String dbType, String table, String typeName, int a, int b, int c) {
    }
}
