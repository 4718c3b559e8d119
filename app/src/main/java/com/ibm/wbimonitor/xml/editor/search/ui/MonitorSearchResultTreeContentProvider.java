package com.ibm.wbimonitor.xml.editor.search.ui;

import com.ibm.wbimonitor.xml.core.ui.search.MonitorObjectSearchResult;
import com.ibm.wbimonitor.xml.model.mm.ActionsType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;

/**
 * Builds a tree of matches grouped by their containing elements and file, with the search result
 * itself as the root key.
 */
public class MonitorSearchResultTreeContentProvider implements ITreeContentProvider {

	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2010.";

	/* A tree viewer for inserting/removing elements */
	private TreeViewer viewer = null;

	/* The search result for getting elements and match counts */
	private MonitorObjectSearchResult result = null;

	/* A map used to store the children of a given element in the tree */
	private Map childrenMap = null;

	/**
	 * Constructs the element and the map for storing the children we've
	 * discovered.
	 */
	public MonitorSearchResultTreeContentProvider() {
		super();
		childrenMap = new HashMap();
	}

	/**
	 * Retrieves the children of a given parent
	 */
	public Object[] getChildren(Object parent) {
		Set children = (Set) childrenMap.get(parent);
		if (children == null)
			return new Object[0];
		return children.toArray();
	}

	/**
	 * Returns the parent for a given element, or <code>null</code> indicating
	 * that the parent can't be computed. In this case the tree-structured
	 * viewer can't expand a given node correctly if required.
	 */
	public Object getParent(Object element) {
		if (element instanceof EObject) {
			EObject parent = ((EObject) element).eContainer();
			
			// An actions container is skipped, so its children hang directly under the element
			// holding it.
			if (parent instanceof ActionsType) return parent.eContainer();
			
			// Named elements other than the monitor are used as grouping elements
			if (parent instanceof NamedElementType && !(parent instanceof MonitorType)) {
				return parent;
			}

			// Visualization should be a grouping element as well
			if (parent instanceof VisualizationType) {
				return parent;
			}
			
			// Elements without a grouping container are grouped under their file.
			return result.getFile(element);
		}
		return null;
	}

	public boolean hasChildren(Object element) {
		if (getChildren(element).length > 0)
			return true;
		return false;
	}
	
	/**
	 * The input is expected to be the search result, because top-level nodes are stored under that
	 * key.
	 */
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public void dispose() {
	}

	public void inputChanged(Viewer newViewer, Object oldInput, Object newInput) {
		// This cast fails if the viewer is not a TreeViewer.
		this.viewer = (TreeViewer)newViewer;
		if (newInput instanceof MonitorObjectSearchResult) {
			initialize((MonitorObjectSearchResult) newInput);
		}
	}

	/**
	 * Initializes the internal state given the search result
	 * 
	 * @param result
	 *            The new search result
	 */
	protected synchronized void initialize(MonitorObjectSearchResult result) {
		this.result = result;
		// The map is rebuilt from scratch, so nodes from a previous search are dropped.
		childrenMap = new HashMap();
		if (result != null) {
			Object[] elements = result.getElements();
			for (int i = 0; i < elements.length; i++)
				this.insert(elements[i], false);
		}
	}

	/**
	 * Inserts a given element and its not yet known ancestors into the tree
	 * 
	 * @param child
	 *            The child to insert
	 * @param refresh
	 *            A boolean indicating whether or not the viewer should be
	 *            updated at each insertion into the tree
	 */
	protected void insert(Object child, boolean refresh) {
		// Walks up the ancestors and stops at the first one that already holds this child, since
		// everything above it is already linked.
		Object parent = getParent(child);
		while (parent != null) {
			if (this.insertChild(parent, child)) {
				if (refresh)
					viewer.add(parent, child);
				child = parent;
				parent = getParent(child);
			} else
				break;

		}
		// A null parent means the chain reached the top, so the top node is attached to the result
		// root.
		if (parent == null) {
			if (this.insertChild(result, child)) {
				if (refresh)
					viewer.add(result, child);
			}
		} else {
			// The walk stopped at a known ancestor, so only that subtree is refreshed.
			if (refresh)
				viewer.refresh(parent);
		}
	}

	/**
	 * Attempts to insert a child into the children map for a given parent node.
	 * 
	 * @param parentNode
	 *            The parent of the insertion
	 * @param child
	 *            The child being inserted
	 * @return A boolean indicating if the insertion actually occurred (returns
	 *         true if a new element has been added)
	 */
	private boolean insertChild(Object parentNode, Object child) {
		Set children = (Set) childrenMap.get(parentNode);
		if (children == null) {
			children = new HashSet();
			childrenMap.put(parentNode, children);
		}
		// Set semantics make a duplicate insert return false, which stops the ancestor walk.
		return children.add(child);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.search.ui.ISearchResultViewPart#elementsChanged(java.lang.Object[])
	 */
	public synchronized void elementsChanged(Object[] objects) {
		for (int i = 0; i < objects.length; i++) {			
			if (result.getMatchCount(objects[i]) > 0) 
				insert(objects[i], true);
			else
				remove(objects[i], true);
		}
	}

	/**
	 * Recursively removes elements from the tree and updates the viewer if applicable
	 * 
	 * @param element
	 *            The element being removed
	 * @param refresh
	 *            A boolean indicating whether or not the viewer should be
	 *            refreshed at each removal
	 */
	protected void remove(Object element, boolean refresh) {
		// A node that still has children stays and is only refreshed.
		if (hasChildren(element)) {
			if (refresh)
				viewer.refresh(element);
		} else {			
			// A leaf with no matches left is dropped, and the parent is rechecked because it may
			// now be an empty leaf too.
			if (result.getMatchCount(element) == 0) {
				childrenMap.remove(element);
				Object parent = getParent(element);
				if (parent != null) {
					this.removeFromSiblings(element, parent);
					this.remove(parent, refresh);
				} else {
					this.removeFromSiblings(element, this.result);
					if (refresh)
						viewer.refresh();
				}
			} else {
				if (refresh)
					viewer.refresh(element);
			}
		}
	}

	/**
	 * Removes the element from the children map of the parent node
	 * 
	 * @param element
	 *            The child to be removed from the parent
	 * @param parentNode
	 *            The parent's children set from which the element shall be removed
	 */
	private void removeFromSiblings(Object element, Object parentNode) {
		Set parentKids = (Set) childrenMap.get(parentNode);
		if (parentKids != null)
			parentKids.remove(element);
	}

	/**
	 * Clears the internal state so that a new search can be performed
	 */
	public void clear() {
		// The current result is re-read, so the tree is rebuilt rather than emptied.
		initialize(result);
		viewer.refresh();
	}

}
