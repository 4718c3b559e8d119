/* Stand-in for WebSphere's object query catalog metadata (com.ibm.ObjectQuery.metadata), which the deploy code of the legacy
 * sample models' entity beans hands to the CMP persistence manager (not rebuilt): a plain description holder. */
package com.ibm.ObjectQuery.metadata;

public class OSQLExternalColumnDef {

    public OSQLExternalColumnDef(String name, String a, int b, String c, int d, boolean e, int type, int length, int f, boolean g, int h, int i, int j,
            boolean k) {
    }
}
