/* Stand-in for the reporting server SDK: the state of an asynchronous request. */
package com.cognos.developer.schemas.bibus._3;

public enum AsynchReplyStatusEnum {
    working, complete, conversationComplete
}
