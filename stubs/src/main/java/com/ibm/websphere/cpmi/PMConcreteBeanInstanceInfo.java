/* Stand-in for WebSphere's CMP persistence manager API (com.ibm.websphere.cpmi), which the deploy code generated for the legacy sample models'
 * entity beans plugs into; the persistence manager is not rebuilt: these are the called members only. */
package com.ibm.websphere.cpmi;

public interface PMConcreteBeanInstanceInfo {
}
