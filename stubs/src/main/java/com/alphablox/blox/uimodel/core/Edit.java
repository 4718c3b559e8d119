/*
 * Stand-in for the OLAP reporting engine's UI model: a text field.
 */
package com.alphablox.blox.uimodel.core;

public class Edit extends Component {

    private boolean maskInput;

    private String value = "";
    private int lines = 1;
    private DropTarget dropTarget;

    public Edit() {
    }

    public Edit(String name) {
        super(name);
    }

    public Edit(String name, String value) {
        super(name);
        setValue(value);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLines(int lines) {
        this.lines = lines;
    }

    public void setDropTarget(DropTarget dropTarget) {
        this.dropTarget = dropTarget;
    }

    protected void render(StringBuilder out) {
        if (isVisible()) {
            out.append(value).append('\n');
        }
    }

    /** Shows the value as masked characters (a password). */
    public void setMaskInput(boolean maskInput) {
        this.maskInput = maskInput;
    }
}
