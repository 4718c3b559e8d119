/*
 * Stand-in for the workflow engine's execution service (a logged-on session with one system).
 */
package com.ibm.workflow.api;

public interface ExecutionService {

    void logon2(String userId, String password, ServicePackage.SessionMode mode, ServicePackage.AbsenceIndicator absence)
            throws FmcException;

    ProcessTemplate[] queryProcessTemplates(String filter, String sortCriteria, Integer threshold) throws FmcException;

    /** Logs on with a credentials token (the bytes of a security context) instead of a password. */
    void logon4(byte[] credentials, ServicePackage.SessionMode mode, ServicePackage.AbsenceIndicator absence,
            String userId) throws FmcException;

    /** The process instance of that persistent key. */
    ProcessInstance persistentProcessInstance(String key) throws FmcException;

    WorkItem[] queryWorkItems(String filter, String sortCriteria, Integer threshold) throws FmcException;

    void logoff() throws FmcException;
}
