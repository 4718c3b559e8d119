/*
 * Stand-in for the OLAP reporting engine's UI model: a page or dialog; it shows the dialogs, message boxes and browser windows
 * its components open, and keeps them for the next render.
 */
package com.alphablox.blox.uimodel.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TopLevelContainer extends ComponentContainer {

    private RightClickMenu attachedRightClickMenu;

    private final List<Component> shown = new ArrayList<Component>();
    private final List<ClientLink> browserWindows = new ArrayList<ClientLink>();

    public TopLevelContainer() {
    }

    public TopLevelContainer(String name) {
        super(name);
    }

    public void showDialog(Component dialog) throws ModelException {
        show(dialog);
    }

    void show(Component dialog) {
        dialog.parent = this;
        shown.add(dialog);
    }

    /** Shows the menu at the place the user clicked. */
    public void setAttachedRightClickMenu(RightClickMenu menu) {
        attachedRightClickMenu = menu;
    }

    public void showBrowserWindow(ClientLink link) {
        browserWindows.add(link);
    }

    /** The browser windows the components opened, in order. */
    public List<ClientLink> getBrowserWindows() {
        return browserWindows;
    }

    /** The open dialog of that name, or null. */
    public Dialog findDialog(String name) {
        for (Component c : shown) {
            if (c instanceof Dialog && name.equals(c.getName())) {
                return (Dialog) c;
            }
        }
        return null;
    }

    void close(Component dialog) {
        shown.remove(dialog);
    }

    /** The components, then the message boxes shown since the last render, which the user has then seen. */
    protected void render(StringBuilder out) {
        super.render(out);
        for (Iterator<Component> it = shown.iterator(); it.hasNext();) {
            Component c = it.next();
            if (c instanceof MessageBox) {
                c.render(out);
                it.remove();
            }
        }
    }
}
