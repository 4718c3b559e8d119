/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): a view mode of the content panes
 * (tree, properties, list), equal by id.
 */
package com.ibm.xtools.comparemerge.ui.utils;

import org.eclipse.swt.graphics.Image;

public class ViewModeDescriptor {
	private final String id;
	private final String name;
	private final Image image;

	public ViewModeDescriptor(String id, String name, Image image) {
		this.id = id;
		this.name = name;
		this.image = image;
	}

	public boolean equals(Object o) {
		return o instanceof ViewModeDescriptor && id.equals(((ViewModeDescriptor) o).id);
	}

	public int hashCode() {
		return id.hashCode();
	}
}
