/* Stand-in for the OLAP engine's right-click menu of a component. */
package com.alphablox.blox.uimodel.core;

public class RightClickMenu extends Component {
    private final Menu menu = new Menu("rightClickMenu");

    public Menu getMenu() {
        return menu;
    }
}
