/* Stand-in for WebSphere's object query catalog metadata (com.ibm.ObjectQuery.metadata), which the deploy code of the legacy
 * sample models' entity beans hands to the CMP persistence manager (not rebuilt): a plain description holder. */
package com.ibm.ObjectQuery.metadata;

public class OSQLExternalCatalogView extends OSQLExternalCatalogEntry {

    public OSQLExternalCatalogView(String schema, String name, String alias, String[] composedObjects, String[] composedObjectImpls, String select,
            Object a, String[] subhomes, int b, Object c) {
    }
}
