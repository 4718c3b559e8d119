/*
 * Stand-in for the OLAP reporting engine's UI model: the callback a message box calls with the button the user chose.
 */
package com.alphablox.blox.uimodel.core;

public interface IMessageCallback {
}
