/* Stand-in for the reporting server SDK: a task option with a boolean value. */
package com.cognos.developer.schemas.bibus._3;

public class GenericOptionBoolean extends Option {

    private boolean value;

    public void setValue(boolean value) {
        this.value = value;
    }
}
