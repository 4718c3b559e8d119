package com.ibm.wbimonitor.xml.editor.sync.ui;

import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.model.mm.impl.EventPartTypeImpl;

import java.text.Collator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class MadComparisonTreeSorter extends ViewerSorter {
	public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$

	// define the order of the sorting categories. All elements that do not map
	// to one of the subclasses will be given a value that is higher than the
	// maximum category to maintain their order relative to each other
	int categoryApplication = 0;
	/**
	 * Categories rise in declaration order: Application 0, EventSource 1, EventDescriptor 2,
	 * EventPart 3, Notification 4. ViewerSorter orders by category first, then by label through
	 * the collator.
	 */
	int categoryEventSource = categoryApplication + 1;
	int categoryEventDescriptor = categoryEventSource + 1;
	int categoryEventPart = categoryEventDescriptor + 1;
	int categoryNotification = categoryEventPart + 1;

	public MadComparisonTreeSorter(Collator collator) {
		super(collator);
	}

	public int category(Object element) {
		if (element instanceof MadTreeNode) {
			// Nodes are categorized by their wrapped model object. A node with a null model object
			// falls through to category 5.
			element = ((MadTreeNode) element).madObject;
		}

		if (element instanceof Application) {
			return categoryApplication;
		}
		if (element instanceof EventSource) {
			return categoryEventSource;
		}
		if (element instanceof EventDescriptor) {
			return categoryEventDescriptor;
		}
		if (element instanceof EventPartTypeImpl) {
			return categoryEventPart;
		}
		if (element instanceof Notification) {
			return categoryNotification;
		}

		// Unmatched elements get 5, one past every known category, so they sort after all known
		// kinds and only by label among themselves.
		return categoryNotification + 1;
	}

	public boolean isSorterProperty(Object element, String property) {
		// Returning true means an update to any property may trigger a re-sort.
		return true;
	}

	public int compare(Viewer viewer, Object e1, Object e2) {
		// null elements are sorted after non-null ones
		if ((viewer instanceof TableViewer || viewer instanceof TreeViewer)
				&& e1 instanceof MadTreeNode
				&& e2 instanceof MadTreeNode 
				&& e1.getClass().equals( e2.getClass() )) {
			return super.compare(viewer, e1, e2);
		} else if (e1 != null && e2 != null) {
			return super.compare(viewer, e1, e2);
		} else if (e1 != null) {
			// return that e1 < e2
			return -1;
		} else if (e2 != null) {
			// return that e1 > e2 (prevent null pointers)
			return 1;
		} else {
			return 0;
		}
	}

}
