/* Stand-in for the reporting server SDK: a follow-up request the server offers with a reply. */
package com.cognos.developer.schemas.bibus._3;

public class AsynchSecondaryRequest {

    private final String name;

    public AsynchSecondaryRequest(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
