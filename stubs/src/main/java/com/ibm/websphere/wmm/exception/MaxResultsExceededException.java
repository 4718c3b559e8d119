/* Stand-in for the member manager's exception when a search finds more members than it may return. */
package com.ibm.websphere.wmm.exception;

public class MaxResultsExceededException extends WMMException {
    public MaxResultsExceededException(String message) {
        super(message);
    }
}
