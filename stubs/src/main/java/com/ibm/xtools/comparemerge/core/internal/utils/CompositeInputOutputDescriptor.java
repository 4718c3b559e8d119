/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): an output given by its location
 * (a workspace path).
 */
package com.ibm.xtools.comparemerge.core.internal.utils;

import org.eclipse.swt.graphics.Image;

import com.ibm.xtools.comparemerge.core.utils.IInputOutputDescriptor;

public class CompositeInputOutputDescriptor implements IInputOutputDescriptor {
	private final Object location;

	public CompositeInputOutputDescriptor(Object location) {
		this.location = location;
	}

	public Object getLocation() {
		return location;
	}

	public Object getInputOutput() {
		return location;
	}

	public Image getIcon() {
		return null;
	}
}
