/*
 * Stand-in for the dashboard server that hosts spaces (its web application at /BusinessSpace): a user signs
 * in, asks importSpace for a new space uri, then sends the space's JSON to that uri (a POST with
 * X-METHOD-OVERRIDE: PUT). The spaces are kept in memory while the server runs. With server security on, the
 * home page sends the client to the secure login and the sign-in, a stand-in, refuses every password.
 */
package com.ibm.bspace;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.ibm.json.java.JSONObject;
import com.ibm.websphere.security.WSSecurityHelper;

public class SpaceHostServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    private static final String USER = SpaceHostServlet.class.getName() + ".user";
    private static final String IMPORT = "/services/request/importSpace";

    private final AtomicLong lastId = new AtomicLong();
    /** Space id to the space, with its owner and uri; an id asked for and not yet sent holds no "space". */
    private final Map<String, JSONObject> spaces = new ConcurrentHashMap<>();

    @Override
    protected void service(HttpServletRequest req, HttpServletResponse res) throws IOException {
        String path = req.getPathInfo() == null ? "/" : req.getPathInfo();
        String override = req.getHeader("X-METHOD-OVERRIDE");
        String method = override != null ? override.toUpperCase() : req.getMethod();
        boolean secured = WSSecurityHelper.isServerSecurityEnabled();
        String user = (String) req.getSession().getAttribute(USER);

        if (path.equals("/")) {
            if (secured && user == null) {
                res.sendRedirect("https://" + req.getServerName() + ":" + req.getServerPort() + req.getRequestURI() + "/login");
            } else {
                answer(res, 200, "text/plain", spaces.size() + " spaces");
            }
        } else if (path.equals("/DashboardLogin") && method.equals("POST")) {
            String name = req.getParameter("username");
            if (secured || name == null || name.isEmpty()) {
                answer(res, 401, "text/plain", "");
            } else {
                req.getSession().setAttribute(USER, name);
                answer(res, 200, "text/plain", "Signed in " + name);
            }
        } else if (path.equals("/j_security_check")) {
            answer(res, 401, "text/plain", "");
        } else if (!path.startsWith(IMPORT)) {
            answer(res, 404, "text/plain", "No such resource " + path);
        } else if (user == null) {
            answer(res, 401, "text/plain", "");
        } else if (path.equals(IMPORT) && method.equals("POST")) {
            String id = String.valueOf(lastId.incrementAndGet());
            JSONObject space = new JSONObject();
            space.put("owner", user);
            space.put("uri", req.getRequestURL() + "/" + id);
            spaces.put(id, space);
            answer(res, 200, "text/xml", "<space uri=\"" + space.get("uri") + "\"/>");
        } else {
            JSONObject space = spaces.get(path.substring(IMPORT.length() + 1));
            if (space == null || !user.equals(space.get("owner"))) {
                answer(res, 404, "text/plain", "No such space " + path);
            } else if (method.equals("PUT")) {
                try (Reader in = new InputStreamReader(req.getInputStream(), StandardCharsets.UTF_8)) {
                    space.put("space", JSONObject.parse(in));
                } catch (IOException e) {
                    answer(res, 400, "text/plain", "The space is not a JSON object: " + e.getMessage());
                    return;
                }
                answer(res, 200, "application/json", space.serialize());
            } else {
                answer(res, 200, "application/json", space.serialize());
            }
        }
    }

    private static void answer(HttpServletResponse res, int status, String type, String body) throws IOException {
        res.setStatus(status);
        res.setContentType(type + ";charset=UTF-8");
        res.getWriter().write(body);
    }
}
