/* Stand-in for the reporting server SDK: an object of the content store, named by its search path. */
package com.cognos.developer.schemas.bibus._3;

public class BaseClass {

    private StringProp searchPath;
    private TokenProp defaultName;

    public StringProp getSearchPath() {
        return searchPath;
    }

    public void setSearchPath(StringProp searchPath) {
        this.searchPath = searchPath;
    }

    public TokenProp getDefaultName() {
        return defaultName;
    }

    public void setDefaultName(TokenProp defaultName) {
        this.defaultName = defaultName;
    }
}
