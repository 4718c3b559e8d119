/* Stand-in for the application server's admin command framework: the result a command sets for its caller. */
package com.ibm.websphere.management.cmdframework.provider;

import com.ibm.websphere.management.cmdframework.CommandResult;

import java.io.Serializable;

public class CommandResultImpl implements CommandResult, Serializable {

    private static final long serialVersionUID = 1L;

    private Object result;
    private Throwable exception;

    public boolean isSuccessful() {
        return exception == null;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public Throwable getException() {
        return exception;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public void reset() {
        result = null;
        exception = null;
    }
}
