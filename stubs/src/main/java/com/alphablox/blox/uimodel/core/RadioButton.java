/*
 * Stand-in for the OLAP reporting engine's UI model: a radio button of a group.
 */
package com.alphablox.blox.uimodel.core;

public class RadioButton extends Component {

    private String groupName;
    private boolean checked;

    public RadioButton(String name, String title, String groupName) {
        super(name);
        setTitle(title);
        this.groupName = groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
