/* Stand-in for WebSphere's object query catalog metadata (com.ibm.ObjectQuery.metadata), which the deploy code of the legacy
 * sample models' entity beans hands to the CMP persistence manager (not rebuilt): a plain description holder. */
package com.ibm.ObjectQuery.metadata;

public class OSQLExternalCatalogType extends OSQLExternalCatalogEntry {

    public OSQLExternalCatalogType(String schema, String name, String className, OSQLExternalColumnDef[] fields, String[] primaryKey) {
    }
}
