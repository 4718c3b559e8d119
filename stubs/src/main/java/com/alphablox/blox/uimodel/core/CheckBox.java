/*
 * Stand-in for the OLAP reporting engine's UI model: a check box.
 */
package com.alphablox.blox.uimodel.core;

public class CheckBox extends Component {

    private boolean checked;

    public CheckBox() {
    }

    public CheckBox(String name, String title) {
        super(name);
        setTitle(title);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
