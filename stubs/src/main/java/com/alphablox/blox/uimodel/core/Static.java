/*
 * Stand-in for the OLAP reporting engine's UI model: a text.
 */
package com.alphablox.blox.uimodel.core;

public class Static extends Component {

    private boolean textWrapped = true;
    private String actionItem;

    public Static() {
    }

    public Static(String title) {
        setTitle(title);
    }

    public Static(String name, String title) {
        super(name);
        setTitle(title);
    }

    public void setTextWrapped(boolean textWrapped) {
        this.textWrapped = textWrapped;
    }

    /** Names the component that a click on the text acts on. */
    public void setActionItem(String actionItem) {
        this.actionItem = actionItem;
    }
}
