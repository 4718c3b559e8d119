/*
 * Stand-in for the OLAP reporting engine's UI model: a node of a tree, with its label and child nodes.
 */
package com.alphablox.blox.uimodel.core.tree;

import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.ModelException;

import java.util.ArrayList;
import java.util.List;

public class TreeNode extends ComponentContainer {

    private final List<TreeNode> nodes = new ArrayList<TreeNode>();
    private final ComponentContainer labelContainer = new ComponentContainer();
    private final boolean leaf;
    private String nodeImageURL;
    private boolean themeBasedImage;
    private boolean expanded;
    private TreeNode parentNode;

    public TreeNode(String name, String label, boolean leaf) {
        super(name);
        setTitle(label);
        this.leaf = leaf;
    }

    public void addNode(TreeNode node) throws ModelException {
        node.parentNode = this;
        nodes.add(node);
        add(node);
    }

    public ComponentContainer getLabelContainer() {
        return labelContainer;
    }

    public void setNodeImageURL(String nodeImageURL) {
        this.nodeImageURL = nodeImageURL;
    }

    public void setThemeBasedImage(boolean themeBasedImage) {
        this.themeBasedImage = themeBasedImage;
    }

    /** Expands the nodes above this one. */
    public void expandPathToNode() {
        for (TreeNode n = parentNode; n != null; n = n.parentNode) {
            n.expanded = true;
        }
    }

    /** Expands this node and every node below it. */
    public void expandAll() {
        expanded = true;
        for (TreeNode n : nodes) {
            n.expandAll();
        }
    }

    public TreeNode[] getNodes() {
        return nodes.toArray(new TreeNode[0]);
    }

    public int getNodeCount() {
        return nodes.size();
    }

    public TreeNode getNode(int index) {
        return nodes.get(index);
    }

    public boolean hasChildren() {
        return !nodes.isEmpty();
    }

    public String getNodeImageURL() {
        return nodeImageURL;
    }

    public TreeNode getParentNode() {
        return parentNode;
    }

    /** The index of the child node, -1 if it is not a child of this node. */
    public int getNodePosition(TreeNode node) {
        return nodes.indexOf(node);
    }

    public void insertNode(int index, TreeNode node) throws ModelException {
        node.parentNode = this;
        nodes.add(index, node);
        add(node);
    }

    public void removeAllNodes() {
        for (TreeNode n : nodes) {
            remove(n);
        }
        nodes.clear();
    }

    /** The tree this node belongs to. */
    public Tree getTree() {
        TreeNode n = this;
        while (n.parentNode != null) {
            n = n.parentNode;
        }
        return n instanceof Tree ? (Tree) n : null;
    }

    void collapseAll() {
        expanded = false;
        for (TreeNode n : nodes) {
            n.collapseAll();
        }
    }
}
