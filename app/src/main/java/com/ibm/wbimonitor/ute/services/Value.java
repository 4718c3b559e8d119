package com.ibm.wbimonitor.ute.services;

import com.ibm.wbimonitor.ute.services.types.Type;

/**
 * A value read from the state database, with the Type it was read as.
 */
public class Value {

    private Object value;
    private Type type;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String toString() {
        return type + ":" + value;
    }
}
