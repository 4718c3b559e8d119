/* Stand-in for the reporting server SDK: a task of the query service, run by the job service. */
package com.cognos.developer.schemas.bibus._3;

public class QueryServiceTask extends BaseClass {

    private OptionArrayProp options;

    public void setOptions(OptionArrayProp options) {
        this.options = options;
    }
}
