/*
 * Stand-in for the OLAP reporting engine's colour chooser dialog.
 */
package com.alphablox.blox.uimodel.dialog.common;

import com.alphablox.blox.uimodel.core.Dialog;

public class ColorChooserDialog extends Dialog {

    private String color;

    public ColorChooserDialog(String name) {
        super(name, null);
    }

    public String getColorAsString() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
