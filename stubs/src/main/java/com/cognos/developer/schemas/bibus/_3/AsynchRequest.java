/* Stand-in for the reporting server SDK: the handle of an asynchronous request, to wait on. */
package com.cognos.developer.schemas.bibus._3;

public class AsynchRequest {

    private final String searchPath;

    public AsynchRequest(String searchPath) {
        this.searchPath = searchPath;
    }
}
