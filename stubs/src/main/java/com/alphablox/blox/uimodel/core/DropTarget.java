/*
 * Stand-in for the OLAP reporting engine's UI model: the drop target of a text field.
 */
package com.alphablox.blox.uimodel.core;

public class DropTarget {
}
