/*
 * Stand-in for the OLAP reporting engine's UI model: its exception.
 */
package com.alphablox.blox.uimodel.core;

public class ModelException extends Exception {

    private static final long serialVersionUID = 1L;

    public ModelException(String message) {
        super(message);
    }
}
