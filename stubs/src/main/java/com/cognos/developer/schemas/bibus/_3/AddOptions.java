/* Stand-in for the reporting server SDK: options of an add to the content store. */
package com.cognos.developer.schemas.bibus._3;

public class AddOptions {

    private UpdateActionEnum updateAction;

    public UpdateActionEnum getUpdateAction() {
        return updateAction;
    }

    public void setUpdateAction(UpdateActionEnum updateAction) {
        this.updateAction = updateAction;
    }
}
