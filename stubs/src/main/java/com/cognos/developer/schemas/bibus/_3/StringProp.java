/* Stand-in for the reporting server SDK: a string property of a content store object. */
package com.cognos.developer.schemas.bibus._3;

public class StringProp {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
