/* Stand-in for the reporting server SDK: the search path of one object. */
package com.cognos.developer.schemas.bibus._3;

public class SearchPathSingleObject {

    private final String value;

    public SearchPathSingleObject(String value) {
        this.value = value;
    }

    public String get_value() {
        return value;
    }
}
