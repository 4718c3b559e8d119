/*
 * Stand-in for the OLAP reporting engine's UI model: a text.
 */
package com.alphablox.blox.uimodel.core;

public class Static extends Component {

    public Static() {
    }

    public Static(String title) {
        setTitle(title);
    }

    public Static(String name, String title) {
        super(name);
        setTitle(title);
    }
}
