/* Stand-in for the reporting server SDK: the access policies of an object. */
package com.cognos.developer.schemas.bibus._3;

public class PolicyArrayProp {

    private Policy[] value;

    public void setValue(Policy[] value) {
        this.value = value;
    }
}
