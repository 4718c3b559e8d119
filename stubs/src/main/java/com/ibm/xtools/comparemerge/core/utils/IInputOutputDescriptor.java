/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): one input or output of a merge
 * session (a file, a resource or an object).
 */
package com.ibm.xtools.comparemerge.core.utils;

import org.eclipse.swt.graphics.Image;

public interface IInputOutputDescriptor {
	Object getInputOutput();

	Image getIcon();
}
