/*
 * Stand-in for the OLAP reporting engine's UI model: a dialog, shown by a top-level container until it is closed.
 */
package com.alphablox.blox.uimodel.core;

public class Dialog extends TopLevelContainer {

    public Dialog() {
    }

    public Dialog(String name, String title) {
        super(name);
        setTitle(title);
    }

    /**
     * Lays the dialog out from the engine's UI resource file. The stand-in reads no layouts: the
     * dialog keeps the components the program adds.
     */
    public void loadFromResource(String path, java.util.Locale locale) {
    }

    public void close() {
        if (parent instanceof TopLevelContainer) {
            ((TopLevelContainer) parent).close(this);
        }
        parent = null;
    }
}
