/*
 * Stand-in for the OLAP reporting engine's UI model: an empty space.
 */
package com.alphablox.blox.uimodel.core;

public class Spacer extends Component {

    public Spacer() {
    }

    public Spacer(int width, int height) {
        setWidth(width);
        setHeight(height);
    }
}
