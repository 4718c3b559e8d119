/* Stand-in for the reporting server SDK: a named option of a task. */
package com.cognos.developer.schemas.bibus._3;

public class Option {

    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
