/*
 * Stand-in for the OLAP reporting engine's UI model: the base of its components. A component keeps the properties the
 * program sets on it and its place in the model; the stand-in renders no HTML.
 */
package com.alphablox.blox.uimodel.core;

public class Component implements Cloneable {

    private String name;
    private String title;
    private String tooltip;
    private String themeClass;
    private Style style;
    private boolean disabled;
    private boolean visible = true;
    private boolean clickable;
    private boolean tabStop = true;
    private boolean selected;
    private boolean generateFormField;
    private int alignment;
    private int valignment;
    private int width;
    private int height;
    private Controller controller;
    private Object userObject;
    private ClientLink clientLink;
    private boolean changed;
    ComponentContainer parent;

    public Component() {
    }

    public Component(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public String getThemeClass() {
        return themeClass;
    }

    public void setThemeClass(String themeClass) {
        this.themeClass = themeClass;
    }

    public Style getStyle() {
        if (style == null) {
            style = new Style();
        }
        return style;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    /** Sets the style from its CSS text ("background-color: red; ..."). */
    public void setStyle(String css) {
        style = Style.parse(css);
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setTabStop(boolean tabStop) {
        this.tabStop = tabStop;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setGenerateFormField(boolean generateFormField) {
        this.generateFormField = generateFormField;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setValignment(int valignment) {
        this.valignment = valignment;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public Controller getController() {
        return controller;
    }

    public void setController(Controller controller) {
        this.controller = controller;
        if (controller != null) {
            controller.component = this;
        }
    }

    public Object getUserObject() {
        return userObject;
    }

    public void setUserObject(Object userObject) {
        this.userObject = userObject;
    }

    public ClientLink getClientLink() {
        return clientLink;
    }

    public void setClientLink(ClientLink clientLink) {
        this.clientLink = clientLink;
    }

    /** Marks the component for the next render. */
    public void changed() throws ModelException {
        changed = true;
    }

    /** The container the component sits in. */
    public ComponentContainer getOuterContainer() {
        return parent;
    }

    public ComponentContainer getParent() {
        return parent;
    }

    /** The nearest enclosing top-level container (a page, dialog or the component model itself). */
    public TopLevelContainer getTopLevelContainer() {
        ComponentContainer c = enclosing();
        while (c != null && !(c instanceof TopLevelContainer)) {
            c = c.enclosing();
        }
        return (TopLevelContainer) c;
    }

    /** The container that encloses the component in its model: its parent (a grid cell's is its grid). */
    protected ComponentContainer enclosing() {
        return parent;
    }

    /** The top-level container that shows dialogs and browser windows for this component. */
    public TopLevelContainer getDispatcher() {
        return this instanceof TopLevelContainer ? (TopLevelContainer) this : getTopLevelContainer();
    }

    /** Removes the component from its container. */
    public void delete() {
        if (parent != null) {
            parent.remove(this);
        }
    }

    /** A copy of the component outside any container. */
    public Object clone() throws CloneNotSupportedException {
        Component copy = (Component) super.clone();
        copy.parent = null;
        return copy;
    }

    /** Appends the component's text to a plain rendering of the model. */
    protected void render(StringBuilder out) {
        if (visible && title != null && title.length() > 0) {
            out.append(title).append('\n');
        }
    }
}
