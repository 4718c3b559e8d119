/*
 * Stand-in for the compare-merge framework's delta model (a vendor IDE plug-in, not served): the kinds of delta.
 */
package com.ibm.xtools.comparemerge.emf.delta;

public enum DeltaType {
	ADD_DELTA_LITERAL, DELETE_DELTA_LITERAL, CHANGE_DELTA_LITERAL, MOVE_DELTA_LITERAL, COMPOSITE_DELTA_LITERAL
}
