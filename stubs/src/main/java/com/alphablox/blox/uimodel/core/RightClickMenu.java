/* Stand-in for the OLAP engine's right-click menu of a component. */
package com.alphablox.blox.uimodel.core;

public class RightClickMenu extends Component {
    private final Menu menu;

    public RightClickMenu() {
        menu = new Menu("rightClickMenu");
    }

    /** The menu, shown for the component at the position of the click. */
    public RightClickMenu(Component component, Menu menu, int x, int y) {
        this.menu = menu;
    }

    public Menu getMenu() {
        return menu;
    }
}
