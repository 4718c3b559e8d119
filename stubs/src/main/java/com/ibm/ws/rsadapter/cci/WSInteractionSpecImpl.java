/* Stand-in for WebSphere's CMP persistence manager API (com.ibm.ws.rsadapter.cci), which the deploy code generated for the legacy sample models'
 * entity beans plugs into; the persistence manager is not rebuilt: these are the called members only. */
package com.ibm.ws.rsadapter.cci;

import javax.resource.cci.IndexedRecord;

import com.ibm.websphere.rsadapter.WSInteractionSpec;

public class WSInteractionSpecImpl implements WSInteractionSpec {

    private static final long serialVersionUID = 1L;

    private String functionSetName;
    private String functionName;

    public void setFunctionSetName(String name) {
        functionSetName = name;
    }

    public void setFunctionName(String name) {
        functionName = name;
    }

    public String getFunctionName() {
        return functionName;
    }

    public boolean[] getChangedFieldsIndexes() {
        return null;
    }

    public IndexedRecord getOldRecord() {
        return null;
    }
}
