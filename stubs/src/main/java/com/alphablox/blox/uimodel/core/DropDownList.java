/*
 * Stand-in for the OLAP reporting engine's UI model: a drop-down list; each entry has a text and a user object.
 */
package com.alphablox.blox.uimodel.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DropDownList extends Component {

    private final List<String> texts = new ArrayList<String>();
    private final List<Object> userObjects = new ArrayList<Object>();
    private int selected = -1;
    private boolean sorted;

    public DropDownList() {
    }

    public DropDownList(String name) {
        super(name);
    }

    public void add(String text) {
        add(text, null);
    }

    /** Adds an entry, in text order when the list is sorted. */
    public void add(String text, Object userObject) {
        int index = texts.size();
        if (sorted) {
            index = Collections.binarySearch(texts, text);
            index = index < 0 ? -index - 1 : index;
        }
        texts.add(index, text);
        userObjects.add(index, userObject);
        if (selected < 0) {
            selected = 0;
        }
    }

    /** Puts an entry at index, before the entry there. */
    public void insert(int index, String text, Object userObject) {
        texts.add(index, text);
        userObjects.add(index, userObject);
        if (selected < 0) {
            selected = 0;
        } else if (index <= selected) {
            selected++;
        }
    }

    /** The text of the entry at index. */
    public String get(int index) {
        return texts.get(index);
    }

    /** The same text as get. */
    public String getLabel(int index) {
        return texts.get(index);
    }

    /** Removes the entry at index; the selection stays on the entry it was on, or moves to the first. */
    public void remove(int index) {
        texts.remove(index);
        userObjects.remove(index);
        if (selected > index) {
            selected--;
        }
        if (selected >= texts.size()) {
            selected = texts.size() - 1;
        }
    }

    public void clear() {
        texts.clear();
        userObjects.clear();
        selected = -1;
    }

    public int size() {
        return texts.size();
    }

    /** The index of the selected entry, -1 if the list is empty. */
    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public Object getUserObject(int index) {
        return userObjects.get(index);
    }

    public void setUserObject(int index, Object userObject) {
        userObjects.set(index, userObject);
    }

    public void setSorted(boolean sorted) {
        this.sorted = sorted;
    }
}
