/*
 * Stand-in for the application server's sign-in (its web container's BASIC authentication against the user registry),
 * which is not rebuilt. With server security on (WSSecurityHelper), a request bringing the BASIC credentials of a user
 * of the launcher's settings (server.security.users: name:password entries) runs as that user: its caller Subject
 * (WSSubject) holds the user's credential in the server's file-based realm, uid=<name>,o=defaultWIMFileBasedRealm, and
 * its remote user is the name. Other credentials are refused (401); a request without any runs unauthenticated, as the
 * server runs one on a resource that no constraint protects.
 */
package com.ibm.ws.launcher;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.PrivilegedActionException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.security.auth.Subject;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.security.DefaultUserIdentity;
import org.eclipse.jetty.security.UserAuthentication;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.handler.HandlerWrapper;

import com.ibm.websphere.security.WSSecurityHelper;
import com.ibm.websphere.security.auth.WSSubject;
import com.ibm.websphere.security.cred.WSCredential;

public class BasicSignOn extends HandlerWrapper {

    public static final String REALM = "defaultWIMFileBasedRealm";

    private final Map<String, String> passwords = new HashMap<String, String>();

    /** The names of the users of the server's settings (server.security.users), as the sign-in takes them. */
    public static List<String> userNames() {
        List<String> names = new java.util.ArrayList<String>();
        for (String user : System.getProperty("server.security.users", "").split("[,\\s]+")) {
            if (!user.isEmpty()) {
                names.add(user.split(":", 2)[0]);
            }
        }
        return names;
    }

    /** The user's distinguished name in the server's file-based realm, uid=<name>,o=defaultWIMFileBasedRealm. */
    public static String uniqueName(String user) {
        return "uid=" + user + ",o=" + REALM;
    }

    /** The users who may sign in, each name:password. */
    public BasicSignOn(List<String> users) {
        for (String user : users) {
            String[] nameAndPassword = user.split(":", 2);
            passwords.put(nameAndPassword[0], nameAndPassword.length > 1 ? nameAndPassword[1] : "");
        }
    }

    @Override
    public void handle(String target, Request base, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        String authorization = request.getHeader("Authorization");
        if (!WSSecurityHelper.isServerSecurityEnabled() || authorization == null || !authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
            super.handle(target, base, request, response);
            return;
        }
        String[] nameAndPassword;
        try {
            nameAndPassword = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
        } catch (IllegalArgumentException notBase64) {
            nameAndPassword = new String[0];
        }
        if (nameAndPassword.length < 2 || !nameAndPassword[1].equals(passwords.get(nameAndPassword[0]))) {
            base.setHandled(true);
            response.setHeader("WWW-Authenticate", "Basic realm=\"" + REALM + "\"");
            response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
            return;
        }
        String name = nameAndPassword[0];
        Subject subject = new Subject();
        subject.getPublicCredentials().add(new WSCredential(REALM, name, uniqueName(name)));
        base.setAuthentication(new UserAuthentication("BASIC", new DefaultUserIdentity(subject, () -> name, new String[0])));
        try {
            WSSubject.doAs(subject, () -> {
                super.handle(target, base, request, response);
                return null;
            });
        } catch (PrivilegedActionException e) {
            Exception cause = e.getException();
            if (cause instanceof IOException) {
                throw (IOException) cause;
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw cause instanceof ServletException ? (ServletException) cause : new ServletException(cause);
        }
    }
}
