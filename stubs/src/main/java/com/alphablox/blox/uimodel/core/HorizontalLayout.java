/*
 * Stand-in for the OLAP reporting engine's UI model: a layout of a component container.
 */
package com.alphablox.blox.uimodel.core;

public class HorizontalLayout {
}
