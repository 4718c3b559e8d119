/* Stand-in for the reporting server SDK: the reply to an asynchronous request. */
package com.cognos.developer.schemas.bibus._3;

public class AsynchReply {

    private final AsynchReplyStatusEnum status;
    private final AsynchRequest primaryRequest;

    public AsynchReply(AsynchReplyStatusEnum status, AsynchRequest primaryRequest) {
        this.status = status;
        this.primaryRequest = primaryRequest;
    }

    public AsynchReplyStatusEnum getStatus() {
        return status;
    }

    public AsynchRequest getPrimaryRequest() {
        return primaryRequest;
    }

    /** The stand-in offers no follow-up requests. */
    public AsynchSecondaryRequest[] getSecondaryRequests() {
        return new AsynchSecondaryRequest[0];
    }
}
