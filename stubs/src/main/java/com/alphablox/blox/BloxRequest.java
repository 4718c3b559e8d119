/*
 * Stand-in for the OLAP reporting engine's request wrapper.
 */
package com.alphablox.blox;

public class BloxRequest {

    private final BloxResponse response;

    public BloxRequest(BloxResponse response) {
        this.response = response;
    }

    public BloxResponse getBloxResponse() {
        return response;
    }
}
