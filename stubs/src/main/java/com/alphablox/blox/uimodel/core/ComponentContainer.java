/*
 * Stand-in for the OLAP reporting engine's UI model: a component that holds other components in order.
 */
package com.alphablox.blox.uimodel.core;

import java.util.ArrayList;
import java.util.List;

public class ComponentContainer extends Component {

    private List<Component> components = new ArrayList<Component>();
    private Object layout;
    private boolean scrollingEnabled;

    public ComponentContainer() {
    }

    public ComponentContainer(String name) {
        super(name);
    }

    public ComponentContainer(String name, String title) {
        super(name);
        setTitle(title);
    }

    public void add(Component component) throws ModelException {
        attach(component);
    }

    void attach(Component component) {
        if (component.parent != null) {
            component.parent.remove(component);
        }
        component.parent = this;
        components.add(component);
    }

    public Component get(int index) {
        return components.get(index);
    }

    public int size() {
        return components.size();
    }

    public void remove(Component component) {
        if (components.remove(component)) {
            component.parent = null;
        }
    }

    public void remove(int index) {
        remove(components.get(index));
    }

    /** Puts the new component in the place of the old one. */
    public void replace(Component oldComponent, Component newComponent) {
        int index = components.indexOf(oldComponent);
        if (index < 0) {
            attach(newComponent);
            return;
        }
        if (newComponent.parent != null) {
            newComponent.parent.remove(newComponent);
        }
        components.set(index, newComponent);
        oldComponent.parent = null;
        newComponent.parent = this;
    }

    public void clear() {
        for (Component c : components) {
            c.parent = null;
        }
        components.clear();
    }

    /** The first component of that name in this container's tree, depth first. */
    public Component searchForComponent(String name) {
        for (Component c : components) {
            if (name.equals(c.getName())) {
                return c;
            }
            if (c instanceof ComponentContainer) {
                Component found = ((ComponentContainer) c).searchForComponent(name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The component of that name directly in this container. */
    public Component findInContainer(String name) {
        for (Component c : components) {
            if (name.equals(c.getName())) {
                return c;
            }
        }
        return null;
    }

    /** Every component of that class in this container's tree. */
    public ArrayList searchForAllComponents(Class type) {
        ArrayList<Component> found = new ArrayList<Component>();
        collect(type, found);
        return found;
    }

    /** Adds this container's components of that class, and theirs, to the list. */
    protected void collect(Class type, List<Component> found) {
        for (Component c : components) {
            if (type.isInstance(c)) {
                found.add(c);
            }
            if (c instanceof ComponentContainer) {
                ((ComponentContainer) c).collect(type, found);
            }
        }
    }

    public ComponentContainer getComponentContainer(String name) {
        return (ComponentContainer) searchForComponent(name);
    }

    public Edit getEdit(String name) {
        return (Edit) searchForComponent(name);
    }

    public Static getStatic(String name) {
        return (Static) searchForComponent(name);
    }

    public DropDownList getDropDownList(String name) {
        return (DropDownList) searchForComponent(name);
    }

    public RadioButton getRadioButton(String name) {
        return (RadioButton) searchForComponent(name);
    }

    public GroupBox getGroupBox(String name) {
        return (GroupBox) searchForComponent(name);
    }

    /** The checked radio button of the group, or null. */
    public RadioButton getCheckedRadioButton(String groupName) {
        for (Object o : searchForAllComponents(RadioButton.class)) {
            RadioButton b = (RadioButton) o;
            if (groupName.equals(b.getGroupName()) && b.isChecked()) {
                return b;
            }
        }
        return null;
    }

    public void setLayout(Object layout) {
        this.layout = layout;
    }

    public void setScrollingEnabled(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }

    /** A copy holding copies of the components. */
    public Object clone() throws CloneNotSupportedException {
        ComponentContainer copy = (ComponentContainer) super.clone();
        copy.components = new ArrayList<Component>();
        for (Component c : components) {
            copy.attach((Component) c.clone());
        }
        return copy;
    }

    protected void render(StringBuilder out) {
        if (!isVisible()) {
            return;
        }
        super.render(out);
        for (Component c : components) {
            c.render(out);
        }
    }

    public void insert(int index, Component component) throws ModelException {
        attach(component);
        components.remove(component);
        components.add(index, component);
    }
}
