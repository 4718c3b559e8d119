/*
 * Stand-in for the OLAP reporting engine's UI model: a push button.
 */
package com.alphablox.blox.uimodel.core;

public class Button extends Component {

    public Button() {
    }

    public Button(String name, String title) {
        super(name);
        setTitle(title);
    }
}
