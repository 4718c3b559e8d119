/*
 * Stand-in for the OLAP reporting engine's UI model: the controller of a dialog; OK and Cancel close it.
 */
package com.alphablox.blox.uimodel.core;

public class DialogController extends Controller {

    protected Dialog dialog;

    public DialogController(Dialog dialog) {
        this.dialog = dialog;
    }

    public void actionOk() {
        dialog.close();
    }

    public void actionCancel() {
        dialog.close();
    }
}
