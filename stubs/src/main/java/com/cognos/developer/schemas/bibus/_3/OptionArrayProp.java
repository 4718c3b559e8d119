/* Stand-in for the reporting server SDK: the options of a task. */
package com.cognos.developer.schemas.bibus._3;

public class OptionArrayProp {

    private Option[] value;

    public void setValue(Option[] value) {
        this.value = value;
    }
}
