/* Stand-in for the admin console's signed-on user, kept in the session as "user". */
package com.ibm.ws.console.core;

public class User {

    private final String userID;
    private final String username;

    public User(String userID, String username) {
        this.userID = userID;
        this.username = username;
    }

    public String getUserID() {
        return userID;
    }

    public String getUsername() {
        return username;
    }
}
