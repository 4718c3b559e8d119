/* Stand-in for the reporting server SDK: a task option with a list of strings. */
package com.cognos.developer.schemas.bibus._3;

public class GenericOptionStringArray extends Option {

    private String[] value;

    public void setValue(String[] value) {
        this.value = value;
    }
}
