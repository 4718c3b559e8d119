/* Stand-in for the reporting server SDK: options of a delete from the content store. */
package com.cognos.developer.schemas.bibus._3;

public class DeleteOptions {

    private boolean force;
    private boolean recursive;
    private boolean faultIfObjectReferenced = true;

    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean isRecursive() {
        return recursive;
    }

    public void setRecursive(boolean recursive) {
        this.recursive = recursive;
    }

    public void setFaultIfObjectReferenced(boolean faultIfObjectReferenced) {
        this.faultIfObjectReferenced = faultIfObjectReferenced;
    }
}
