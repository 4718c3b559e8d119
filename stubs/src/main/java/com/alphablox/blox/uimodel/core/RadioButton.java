/*
 * Stand-in for the OLAP reporting engine's UI model: a radio button of a group.
 */
package com.alphablox.blox.uimodel.core;

import com.alphablox.blox.uimodel.core.event.ClickEvent;

public class RadioButton extends Component {

    private String groupName;
    private boolean checked;

    public RadioButton() {
    }

    public RadioButton(String name, String title) {
        super(name);
        setTitle(title);
    }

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

    public String getGroupName() {
        return groupName;
    }

    /** A click checks this button and unchecks the others of its group in the same container. */
    public boolean handleClickEvent(ClickEvent event) throws Exception {
        if (getParent() != null && groupName != null) {
            for (Object o : getParent().searchForAllComponents(RadioButton.class)) {
                RadioButton other = (RadioButton) o;
                if (groupName.equals(other.groupName)) {
                    other.checked = false;
                }
            }
        }
        checked = true;
        return true;
    }
}
