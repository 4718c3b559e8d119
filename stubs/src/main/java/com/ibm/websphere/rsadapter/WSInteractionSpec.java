/* Stand-in for WebSphere's CMP persistence manager API (com.ibm.websphere.rsadapter), which the deploy code generated for the legacy sample models'
 * entity beans plugs into; the persistence manager is not rebuilt: these are the called members only. */
package com.ibm.websphere.rsadapter;

import javax.resource.cci.IndexedRecord;
import javax.resource.cci.InteractionSpec;

public interface WSInteractionSpec extends InteractionSpec {

    String getFunctionName();

    boolean[] getChangedFieldsIndexes();

    IndexedRecord getOldRecord();
}
