/*
 * Starts a server on a free port with its own in-memory database and sends two GETs through the
 * human-task route, stopping the server in finally whatever the outcome. The first asks to claim
 * two activity ids and expects one failure entry per id. The second uses an unknown action and
 * expects a 404 inside the answer's body.
 */
package com.ibm.wbimonitor.rest.handlers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.ws.launcher.ServerLauncher;

/**
 * On the started server, a human-task action goes through the router and the handler to the process server's
 * flow manager, which reports each task it could not act on; an unknown action is refused with its message.
 */
class HumanTaskHandlerTest {

    @Test
    void actionReachesTheFlowManagerAndAnUnknownActionIsRefused() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:rest-humantask");
        ServerLauncher server = new ServerLauncher();
        server.start();
        try {
            // The path carries the process server's host and port, then the activity ids and the
            // action.
            String tasks = "http://localhost:" + server.getPort() + "/rest/bpm/monitor/bpc_host/localhost/bpc_port/2809/activityIds/";
            // The ids _AI:1 and _AI:2 share one path segment, joined by AIID; the answer lists
            // each failed id followed by " Reason: ".
            JSONObject claimed = get(tasks + "_AI:1AIID_AI:2/action/CLAIM");
            JSONArray failed = (JSONArray) claimed.get("errorIDArray");
            assertEquals(2, failed.size(), claimed.toString());
            assertTrue(((String) failed.get(0)).startsWith("_AI:1 Reason: ") && ((String) failed.get(1)).startsWith("_AI:2 Reason: "), claimed.toString());

            JSONObject refused = get(tasks + "_AI:1/action/BOGUS");
            // The status field is read as Number and compared as a long.
            assertEquals(404L, ((Number) refused.get("Status Code")).longValue());
            assertEquals("The URI of the request is not supported.", refused.get("Error"));
        } finally {
            server.stop();
        }
    }

    private static JSONObject get(String url) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        // Each request carries the user name in a cookie.
        http.setRequestProperty("Cookie", "com.ibm.wbimonitor.UserName=Ann");
        // getInputStream throws for an HTTP error status, so the refused action's 404 is read from
        // the body, not from the response status.
        return JSONObject.parse(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }
}
