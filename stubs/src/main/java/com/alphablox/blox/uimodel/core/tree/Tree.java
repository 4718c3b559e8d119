/*
 * Stand-in for the OLAP reporting engine's UI model: a tree; it is its own root node.
 */
package com.alphablox.blox.uimodel.core.tree;

public class Tree extends TreeNode {

    private boolean enableDragDrop;

    public Tree(String name) {
        super(name, null, false);
    }

    public void setEnableDragDrop(boolean enableDragDrop) {
        this.enableDragDrop = enableDragDrop;
    }
}
