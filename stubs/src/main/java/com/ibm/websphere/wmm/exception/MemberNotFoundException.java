/* Stand-in for the member manager's exception for a member it does not hold. */
package com.ibm.websphere.wmm.exception;

public class MemberNotFoundException extends WMMException {
    public MemberNotFoundException(String message) {
        super(message);
    }
}
