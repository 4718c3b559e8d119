/*
 * Stand-in for JFace's table tree viewer (removed from the served JFace): a tree viewer shown as a
 * table. Nothing in the program creates one; sorters test for it.
 */
package org.eclipse.jface.viewers;

public abstract class TableTreeViewer extends AbstractTreeViewer {
}
