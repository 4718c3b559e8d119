/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): told of the objects
 * that resolving deltas adds, moves and removes.
 */
package com.ibm.xtools.comparemerge.emf.delta.deltaresolver;

import org.eclipse.emf.ecore.EObject;

public interface ResourceModifier {
	void notifyObjectAdded(EObject object);

	void notifyObjectMoved(EObject object);

	void destroyObject(EObject object);
}
