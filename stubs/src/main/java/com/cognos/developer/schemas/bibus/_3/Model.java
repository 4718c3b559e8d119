/* Stand-in for the reporting server SDK: the model of a published package: its specification and query mode. */
package com.cognos.developer.schemas.bibus._3;

public class Model extends BaseClass {

    private StringProp specification;
    private StringProp queryMode;

    public StringProp getSpecification() {
        return specification;
    }

    public void setSpecification(StringProp specification) {
        this.specification = specification;
    }

    public void setQueryMode(StringProp queryMode) {
        this.queryMode = queryMode;
    }
}
