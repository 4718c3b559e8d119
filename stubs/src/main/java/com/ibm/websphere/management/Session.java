/* Stand-in for the application server's configuration session: an id for one user's edits. */
package com.ibm.websphere.management;

import java.io.Serializable;

public class Session implements Serializable {

    private static final long serialVersionUID = 1L;
    private static long counter;
    private final String id;
    private String userName;

    public Session() {
        synchronized (Session.class) {
            id = "session" + (++counter);
        }
    }

    /** A session of the given user; this server keeps no per-user state, so it is a new session like any other. */
    public Session(String userName, boolean shareWorkspace) {
        this();
        this.userName = userName;
    }

    /** The user the session was made for; null for a session of no named user. */
    public String getUserName() {
        return userName;
    }

    public String getSessionId() {
        return id;
    }

    public String toString() {
        return id;
    }
}
