/*
 * Stand-in for the process server's business flow manager session bean, whose home the launcher
 * binds as the process server's name space would (com/ibm/bpe/api/BusinessFlowManagerHome). No
 * process server is rebuilt: this server runs no processes, so it holds no activity instance, and
 * each action on one fails as on an instance the process server does not know.
 */
package com.ibm.ws.launcher;

public class BusinessFlowManagerBean {

    public void ejbCreate() {
    }

    public Object claim(String id) {
        throw unknown(id);
    }

    public void cancelClaim(String id) {
        throw unknown(id);
    }

    public void complete(String id) {
        throw unknown(id);
    }

    public void transferWorkItem(String aiid, int workItemId, String user, String targetUser) {
        throw unknown(aiid);
    }

    private static IllegalArgumentException unknown(String id) {
        return new IllegalArgumentException("No activity instance " + id + " on this process server");
    }
}
