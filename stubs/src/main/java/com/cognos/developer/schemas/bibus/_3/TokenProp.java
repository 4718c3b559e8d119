/* Stand-in for the reporting server SDK: a name property of a content store object. */
package com.cognos.developer.schemas.bibus._3;

public class TokenProp {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
