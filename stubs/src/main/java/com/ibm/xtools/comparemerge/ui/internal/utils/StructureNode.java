/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): a node of the differences tree.
 */
package com.ibm.xtools.comparemerge.ui.internal.utils;

public class StructureNode {
}
