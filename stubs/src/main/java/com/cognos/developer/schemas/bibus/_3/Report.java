/* Stand-in for the reporting server SDK: a report of a package, with its specification. */
package com.cognos.developer.schemas.bibus._3;

public class Report extends BaseClass {

    private StringProp specification;

    public StringProp getSpecification() {
        return specification;
    }

    public void setSpecification(StringProp specification) {
        this.specification = specification;
    }
}
