/* Stand-in for the reporting server SDK: the search path of a query. */
package com.cognos.developer.schemas.bibus._3;

public class SearchPathMultipleObject {

    private final String value;

    public SearchPathMultipleObject(String value) {
        this.value = value;
    }

    public String get_value() {
        return value;
    }
}
