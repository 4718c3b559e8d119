/*
 * Stand-in for the OLAP reporting engine's UI model: a tree; it is its own root node.
 */
package com.alphablox.blox.uimodel.core.tree;

public class Tree extends TreeNode {

    private boolean enableDragDrop;
    private boolean batchEvents;

    public Tree() {
        this(null);
    }

    public Tree(String name) {
        super(name, null, false);
    }

    public void setEnableDragDrop(boolean enableDragDrop) {
        this.enableDragDrop = enableDragDrop;
    }

    /** Closes every node of the tree. */
    public void collapseAll() {
        for (TreeNode n : getNodes()) {
            n.collapseAll();
        }
    }

    /** Whether the client sends its events in batches. */
    public void setBatchEvents(boolean batchEvents) {
        this.batchEvents = batchEvents;
    }
}
