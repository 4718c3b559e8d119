/*
 * Stand-in for the workflow engine's process instance.
 */
package com.ibm.workflow.api;

public interface ProcessInstance {

    String name() throws FmcException;

    void terminate() throws FmcException;

    /** Suspends the instance; deep also suspends its subprocesses. */
    void suspend(boolean deep) throws FmcException;

    void resume(boolean deep) throws FmcException;
}
