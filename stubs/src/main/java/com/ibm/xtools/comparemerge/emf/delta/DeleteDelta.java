/*
 * Stand-in for the compare-merge framework's delta model (a vendor IDE plug-in, not served): an object that the base
 * holds and the contributor does not.
 */
package com.ibm.xtools.comparemerge.emf.delta;

public class DeleteDelta extends ListDelta {
}
