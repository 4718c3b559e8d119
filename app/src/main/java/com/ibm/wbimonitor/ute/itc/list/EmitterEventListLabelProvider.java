/*
 * Supplies list text by casting each element to Action and showing its display name; no images are
 * returned, and a non-Action element fails with a ClassCastException.
 */
package com.ibm.wbimonitor.ute.itc.list;

import com.ibm.wbimonitor.ute.itc.actions.Action;

import org.eclipse.jface.viewers.BaseLabelProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.graphics.Image;

public class EmitterEventListLabelProvider extends BaseLabelProvider implements
		ILabelProvider {

	public final static String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";

	public String getText(Object element) {
		Action action = (Action) element;

		return action.displayName();
	}

	public Image getImage(Object element) {
		return null;
	}
}
