/*
 * Routes REST requests to handler objects chosen by the request path, for each HTTP method. init
 * builds the path-to-handler table once and stores it as a servlet-context attribute. doGet,
 * doPost, doPut and doDelete each read that table back and match the request's path info. Each
 * then assembles one JSONObject holding the decoded query string and request URI, the parsed body,
 * the user id, the roles and the user DN, and hands it to the matched handler. The handler's
 * returned JSONObject goes through writeJSONOutput, which writes either an error packet or the
 * payload. Most failures are answered through sendErrorJSON, sendDbErrorJSON or sendVMMErrorJSON,
 * which also write through writeJSONOutput.
 */
package com.ibm.wbimonitor.rest.web;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.rest.handlers.AlertHandler;
import com.ibm.wbimonitor.rest.handlers.DashboardHandler;
import com.ibm.wbimonitor.rest.handlers.DiagramHandler;
import com.ibm.wbimonitor.rest.handlers.ExportValuesHandler;
import com.ibm.wbimonitor.rest.handlers.FrameworkMessages;
import com.ibm.wbimonitor.rest.handlers.HumanTaskHandler;
import com.ibm.wbimonitor.rest.handlers.IconHandler;
import com.ibm.wbimonitor.rest.handlers.InstanceDiagramHandler;
import com.ibm.wbimonitor.rest.handlers.InstancesHandler;
import com.ibm.wbimonitor.rest.handlers.KPIDiagramHandler;
import com.ibm.wbimonitor.rest.handlers.KPIHandler;
import com.ibm.wbimonitor.rest.handlers.MCHandler;
import com.ibm.wbimonitor.rest.handlers.MetricHandler;
import com.ibm.wbimonitor.rest.handlers.ModelHandler;
import com.ibm.wbimonitor.rest.handlers.SecurityHandler;
import com.ibm.wbimonitor.rest.handlers.UDFHandler;
import com.ibm.wbimonitor.rest.handlers.URIHandler;
import com.ibm.wbimonitor.rest.handlers.UserHandler;
import com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService;
import com.ibm.wbimonitor.rest.security.filter.RepositoryAccessFactory;
import com.ibm.wbimonitor.rest.util.MemberHelper;
import com.ibm.wbimonitor.rest.util.URIMatcher;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.security.WSSecurityException;
import com.ibm.websphere.security.WSSecurityHelper;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Writer;
import java.net.URLDecoder;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/*
 * URIRouterServlet is responsible for doing the REST routing.
 * It parses the URI and delegates to the appropriate URIHandler.
 */

public class URIRouterServlet extends HttpServlet {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$

    /**
     * Used as the source-class argument of every log record this servlet writes.
     */
    private static final String CLASSNAME = URIRouterServlet.class.getName();

    /**
     * Static, so every instance of this servlet shares one logger. Each call below is guarded by
     * isLoggable, so message strings are only built when that level is enabled.
     */
    protected static Logger logger = Logger.getLogger(CLASSNAME, null);

    private static final long serialVersionUID = 1L;
    
    /**
     * One per servlet instance, and passed to each ModelHandler that init registers, so those
     * ModelHandler instances share it.
     */
    RepositoryAccessFactory factory = new RepositoryAccessFactory();

    

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * doGet - sets/gets JSON against a URI
     * 
     * @param HttpServletRequest req
     * @param HttpServletResponse resp
     */
    public void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        // The handler input is built in a fixed order: path check and handler lookup, then query
        // string, URI, context root, security flag and body, then user id, roles and user DN. Only
        // after that is handleGET called, so every early return leaves the body unread and the
        // handler uncalled.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "doGet(HttpServletRequest,HttpServletResponse)", "Entry");
        }
        // The container gives null path info when the URL stops at the servlet path with nothing
        // after it; that case gets the generic error.
        String pathInfo = req.getPathInfo();
        if (pathInfo == null) {
            sendErrorJSON(resp);
            return;
        }

        /*
         * Collect the tokens of the URI path.
         */

        StringTokenizer st = new StringTokenizer(pathInfo, "/");
        // StringTokenizer already drops empty pieces, so "/models//m1/" yields just "models" and
        // "m1"; the length check is a second guard.
        ArrayList<String> dynamicTokens = new ArrayList<String>();
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if (token != null && token.length() > 0) {
                dynamicTokens.add(token);
            }
        }

        // Set by init; it stays null if init failed before publishing the table, and then every
        // request answers with the generic error.
        URIMatcher matcher = (URIMatcher) getServletContext().getAttribute("/app/matcher");
        if (logger.isLoggable(WsLevel.FINE)) {
            logger.logp(WsLevel.FINE, CLASSNAME, "doGet(HttpServletRequest,HttpServletResponse)", "pathinfo:" + pathInfo);
        }

        if (matcher == null) {
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, CLASSNAME, "doGet(HttpServletRequest,HttpServletResponse)",
                        "URIMatcher returned a null matcher for " + pathInfo);
            }
            sendErrorJSON(resp);
            return;
        }

        // Matching uses the raw path info, leading slash included; a null result means no
        // registered pattern fits.
        URIMatcher.MatchResult mr = matcher.match(pathInfo);
        if (mr == null) {
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, CLASSNAME, "doGet(HttpServletRequest,HttpServletResponse)",
                        "MatchResult was null for " + pathInfo);
            }
            sendErrorJSON(resp);
            return;
        }

        // The matched target is cast to URIHandler, so every value registered in init must
        // implement it.
        URIHandler uriHandler = (URIHandler) mr.getTarget();
        if (uriHandler == null) {
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, CLASSNAME, "doGet(HttpServletRequest,HttpServletResponse)",
                        "URIHandler was null for " + pathInfo);
            }
            sendErrorJSON(resp);
            return;
        }

        // Decoding with safeDecode means handlers see "%20" and "+" already turned into spaces.
        JSONObject jsoninput = new JSONObject();

        // Ensure querystring and request URL are URL decoded
        jsoninput.put("queryString", safeDecode(req.getQueryString()));
        jsoninput.put("requestUri", safeDecode(req.getRequestURI()));
        // Only doGet adds this key; handlers reached by POST, PUT or DELETE do not receive it.
        jsoninput.put("context root", req.getContextPath());

        // Add in the information about the security status
        jsoninput.put("securityEnabled", WSSecurityHelper.isServerSecurityEnabled());

        // Reads the whole request body; an IOException from reading or from the array parse leaves
        // doGet at this point.
        Object o = createJSONInput(req);
        jsoninput.put("payload", o);

        // A failed user-id lookup is only fatal for alert and KPI paths; for other paths the
        // request goes on with no "userID" key.
        try {
            // Ensure the user id is URL decoded
            jsoninput.put("userID", safeDecode(MemberHelper.getUID(req)));
        } catch (WSSecurityException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.web.URIRouterServlet.doGet", "171", this);

            // Example: "/alerts/a1" contains "/alerts/" and is refused with the registry error,
            // while "/models/m/versions/v/kpis" has no slash after "kpis" and so carries on.
            if (pathInfo.contains("/alerts/") || pathInfo.contains("/kpis/")) {
                if (logger.isLoggable(WsLevel.SEVERE)) {
                    logger.logp(WsLevel.SEVERE, CLASSNAME, "doGet(HttpServletRequest,HttpServletResponse)",
                            "Error looking up user's credentials from organization registry");
                }
                sendVMMErrorJSON(resp, e);
                return;
            }
            // Non-alert, non-KPI paths fall through here and continue without a user id.
            e.printStackTrace();
        }

        // The roles are copied into a JSONArray so they can travel inside the JSON input.
        ArrayList<String> roleList = AuthorizationService.getUserRoles(req);
        if (logger.isLoggable(WsLevel.FINE))
            logger.logp(WsLevel.FINE, CLASSNAME, "doGet(HttpServletRequest,HttpServletResponse)", "getUserRoles = " + roleList);


        JSONArray roles = new JSONArray();
        roles.addAll(roleList);
        jsoninput.put("roles", roles);

		

        // The security state is queried again rather than reused from the "securityEnabled" value
        // above; it decides where the user DN comes from.
        if (WSSecurityHelper.isServerSecurityEnabled()) {
            // Get the user DN from the server security context
            try {
                // With server security on, the DN comes from the server's security context; a
                // failure follows the same alert/KPI rule as the user-id lookup.
                jsoninput.put("userdn", com.ibm.wbimonitor.rest.util.MemberHelper.getUserDNFromWAS());
            } catch (WSSecurityException e) {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.web.URIRouterServlet.doGet", "195", this);

                if (pathInfo.contains("/alerts/") || pathInfo.contains("/kpis/")) {
                    if (logger.isLoggable(WsLevel.SEVERE)) {
                        logger.logp(WsLevel.SEVERE, CLASSNAME, "doGet(HttpServletRequest,HttpServletResponse)",
                                "Error looking up user's credentials from organization registry");
                    }
                    sendVMMErrorJSON(resp, e);
                    return;
                }
                e.printStackTrace();
            }

        } else {
            // Get userdn from the cookie, URL decoded
            Cookie[] cookies = req.getCookies();
            // The DN is taken from a named cookie only when server security is off; with no such
            // cookie the input has no "userdn" key.
            int cnt;
            if (cookies != null) {
                // Setting cnt to the array length ends the loop at the first match. Example:
                // cookies [x, UserName=a, UserName=b] yield "a", and the third is never read.
                for (cnt = 0; cnt < cookies.length; cnt++) {
                    String cookieName = cookies[cnt].getName();
                    if (cookieName != null && cookieName.equals("com.ibm.wbimonitor.UserName")) {
                        jsoninput.put("userdn", safeDecode(cookies[cnt].getValue()));
                        cnt = cookies.length;
                    }
                }
            }
        }


        // Checked exceptions from the handler are turned into JSON error packets, so the client
        // always gets a JSON reply from this point.
        try {
            JSONObject jsonoutput = uriHandler.handleGET(jsoninput);
            // A handler that returns null still produces a response, namely the generic error
            // packet.
            if (jsonoutput == null) {
                if (logger.isLoggable(WsLevel.FINE)) {
                    logger.logp(WsLevel.FINE, CLASSNAME, "doGet(HttpServletRequest,HttpServletResponse)",
                    "JSONObject returned by the concrete hanlder was null.");
                    /* continue to render a JSON Object defaulting to create a server error */
                }
                sendErrorJSON(resp);
                return;
            }
            // send the the JSON Object across
            writeJSONOutput(jsonoutput, resp);
        } catch (DataAccessException dae) {
            FFDCFilter.processException(dae, "com.ibm.wbimonitor.rest.web.URIRouterServlet.doGet", "234", this);
            dae.printStackTrace();
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, CLASSNAME, "doGet(HttpServletRequest,HttpServletResponse)",
                        "DataAccessException " + dae.getMessage());
            }
            // Database failures get their own fixed message; the exception text stays in the logs
            // and is not written to the client.
            sendDbErrorJSON(resp, dae);
        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle, "com.ibm.wbimonitor.rest.web.URIRouterServlet.doGet", "243", this);
            sqle.printStackTrace();
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, CLASSNAME, "doGet(HttpServletRequest,HttpServletResponse)",
                        "SQLException " + sqle.getMessage() + "SQL Error code = " + sqle.getErrorCode() + "SQL State = "
                                + sqle.getSQLState());
            }
            sendDbErrorJSON(resp, sqle);
        } catch (Exception e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.web.URIRouterServlet.doGet", "251", this);
            // return an error to the client.
            e.printStackTrace();
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, CLASSNAME, "doGet(HttpServletRequest,HttpServletResponse)",
                        "Exception " + e.getMessage());

            }
            // Any other exception from the handler or from writing the output gets the generic
            // error message.
            sendErrorJSON(resp);
        }

        // The exit record is logged after the try block's outcomes, but not after the early
        // returns above.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "doGet(HttpServletRequest,HttpServletResponse)", "Exit");
    }

    /**
     * writeJSONOutput - serializes the handler output back to the client, either as an error packet or as the payload
     * 
     * @param HttpServletResponse
     */
    private void writeJSONOutput(JSONObject jsonout, HttpServletResponse resp) throws IOException {
        // Writes one of two shapes. If "error" holds real text, it writes a small packet built
        // from "status" and "error". Otherwise it writes "payload": serialized JSON for a
        // JSONObject or JSONArray, or else the payload itself as a String. The status number only
        // goes into the body; the HTTP status of the response is not set here.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "writeJSONOutput(JSONObject,HttpServletResponse)", "Entry");
        }
        // Return the error if there is one
        String errorMessage = (String) jsonout.get("error");

        // Must come before getWriter, because the servlet API fixes the writer's character
        // encoding when the writer is obtained.
        resp.setCharacterEncoding("UTF-8");
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "writeJSONOutput(JSONObject,HttpServletResponse)",
                    "After setting the char encoding to UTF-8");
        }
        Writer pout = resp.getWriter();

        // An empty string and the literal text "null" in any letter case are both treated as no
        // error, so {"error":"NULL"} still writes the payload.
        if (errorMessage != null && !errorMessage.equalsIgnoreCase("null") && !errorMessage.equals("")) {
            // Unboxing requires "status" to be an Integer whenever a real error message is
            // present, as the send*ErrorJSON methods supply.
            int responseCode = (Integer) jsonout.get("status");
            JSONObject obj = new JSONObject();
            // The client sees keys "Status Code" and "Error", not the "status"/"error" keys used
            // internally; for example {"Status Code":500,"Error":"..."}.
            obj.put("Status Code", responseCode);
            obj.put("Error", errorMessage);
            resp.setContentType("application/json");
            pout.write(obj.serialize());
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, CLASSNAME, "writeJSONOutput(JSONObject,HttpServletResponse)", obj.serialize());

        } else {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "writeJSONOutput(JSONObject,HttpServletResponse)",
                        "RestConstants.ERROR from output was null");
            }
            // The payload's runtime type selects the content type: JSON objects and arrays go out
            // as application/json, and anything else as text/xml.
            Object obj = jsonout.get("payload");
            String json = null;
            if (obj instanceof JSONObject) {
                resp.setContentType("application/json"); 
                // The no-cache headers are only added for JSON payloads, to keep clients from
                // reusing stale query results.
                resp.addHeader("Pragma", "no-cache");
                resp.addHeader("Expires", "-1");
				
                json = ((JSONObject) obj).serialize();
            } else if (obj instanceof JSONArray) {
                resp.setContentType("application/json"); 
                resp.addHeader("Pragma", "no-cache");
                resp.addHeader("Expires", "-1");
                json = ((JSONArray) obj).serialize();
            } else { 
                // A non-JSON payload must be a String; a missing payload also lands here and
                // leaves json null.
                resp.setContentType("text/xml"); 
                json = (String) obj;
            }


            // A null payload is answered with the generic error packet, written through the same
            // writer.
            if (json == null) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, CLASSNAME, "writeJSONOutput(JSONObject,HttpServletResponse)",
                            "*** JSONOutput from the handler was NULL!");
                }
                sendErrorJSON(resp);
                return;
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                String s = "";
                int len = json.length();
                // Only the log line is capped at 1024 characters; a 3000-character payload logs
                // its first 1024 and is still written in full.
                if (len <= 1024) {
                    s = "JSONOutput=" + json;
                } else {
                    s = "JSONOutput=" + json.substring(0, 1024);
                }
                logger.logp(WsLevel.FINER, CLASSNAME, "writeJSONOutput(JSONObject,HttpServletResponse)", s);
            }
            pout.write(json);
        }
        // Flushing commits the response, so headers and content type can no longer change after
        // this.
        pout.flush();
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "writeJSONOutput(JSONObject,HttpServletResponse)", "Exit");
        }
    }

    /**
     * Serves POST, but first honours a method-override header. When that header is present the
     * request is forwarded and handlePOST is never reached. Otherwise the input is built as in
     * doGet, without the "context root" key.
     */
    public void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {

        // Values are compared ignoring case, so "put" or "Delete" work. Any other value, such as
        // "PATCH", gets the generic error without reading the body.
        String methodOverrideHdr = req.getHeader("X-Method-Override");
        if (methodOverrideHdr != null) {
            if (methodOverrideHdr.equalsIgnoreCase("PUT")) {
                doPut(req, resp);
            } else if (methodOverrideHdr.equalsIgnoreCase("DELETE")) {
                doDelete(req, resp);
            } else if (methodOverrideHdr.equalsIgnoreCase("GET")) {
                doGet(req, resp);
            } else {
                sendErrorJSON(resp);
            }
            return;
        }

        // From here the lookup steps match doGet: null path info, a missing table, no matching
        // pattern or a null target each end with the generic error.
        String pathInfo = req.getPathInfo();
        if (pathInfo == null) {
            sendErrorJSON(resp);
            return;
        }
        StringTokenizer st = new StringTokenizer(pathInfo, "/");
        ArrayList<String> dynamicTokens = new ArrayList<String>();
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if (token != null && token.length() > 0) {
                dynamicTokens.add(token);
            }
        }

        // Reads the same context attribute that init publishes.
        URIMatcher matcher = (URIMatcher) getServletContext().getAttribute("/app/matcher");
        if (matcher == null) {
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, CLASSNAME, "doPost(HttpServletRequest request, HttpServletResponse response)",
                        "URIMatcher returned a null matcher for " + pathInfo);
            }
            sendErrorJSON(resp);
            return;
        }

        URIMatcher.MatchResult mr = matcher.match(pathInfo);
        if (mr == null) {
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, CLASSNAME, "doPost(HttpServletRequest request, HttpServletResponse response)",
                        "MatchResult was null for " + pathInfo);
            }
            sendErrorJSON(resp);
            return;
        }

        URIHandler uriHandler = (URIHandler) mr.getTarget();
        if (uriHandler == null) {
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, CLASSNAME, "doPost(HttpServletRequest request, HttpServletResponse response)",
                        "URIHandler was null for " + pathInfo);
            }
            sendErrorJSON(resp);
            return;
        }

        JSONObject jsoninput = new JSONObject();
        // These keys mirror doGet's input, minus "context root".
        jsoninput.put("queryString", safeDecode(req.getQueryString()));
        jsoninput.put("requestUri", safeDecode(req.getRequestURI()));
        jsoninput.put("securityEnabled", WSSecurityHelper.isServerSecurityEnabled());
        Object o = createJSONInput(req);
        jsoninput.put("payload", o);

        // The user-id failure rule matches doGet: fatal only for paths containing "/alerts/" or
        // "/kpis/", logged here at FINE.
        try {
            // Ensure the user id is URL decoded
            jsoninput.put("userID", safeDecode(MemberHelper.getUID(req)));
        } catch (WSSecurityException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.web.URIRouterServlet.doPost", "396", this);

            if (pathInfo.contains("/alerts/") || pathInfo.contains("/kpis/")) {
                if (logger.isLoggable(WsLevel.FINE)) {
                    logger.logp(WsLevel.FINE, CLASSNAME, "doPost(HttpServletRequest request, HttpServletResponse response)",
                            "WSSecurityException " + e.getMessage());
                }
                sendVMMErrorJSON(resp, e);
                return;
            }
            e.printStackTrace();
        }

        ArrayList<String> roleList = AuthorizationService.getUserRoles(req);
        if (logger.isLoggable(WsLevel.FINE))
            logger.logp(WsLevel.FINE, CLASSNAME, "doPost(HttpServletRequest request, HttpServletResponse response)",
                    "getUserRoles = " + roleList);

        JSONArray roles = new JSONArray();
        roles.addAll(roleList);
        jsoninput.put("roles", roles);



        // The DN source depends on server security, as in doGet.
        if (WSSecurityHelper.isServerSecurityEnabled()) {
            // Get the user DN from the server security context
            try {
                jsoninput.put("userdn", com.ibm.wbimonitor.rest.util.MemberHelper.getUserDNFromWAS());
            } catch (WSSecurityException e) {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.web.URIRouterServlet.doPost", "426", this);

                if (pathInfo.contains("/alerts/") || pathInfo.contains("/kpis/")) {
                    if (logger.isLoggable(WsLevel.FINE)) {
                        logger.logp(WsLevel.FINE, CLASSNAME, "doPost(HttpServletRequest request, HttpServletResponse response)",
                                "WSSecurityException " + e.getMessage());
                    }
                    sendVMMErrorJSON(resp, e);
                    return;
                }
                if (logger.isLoggable(WsLevel.FINE)) {
                    logger.logp(WsLevel.FINE, CLASSNAME, "doPost(HttpServletRequest request, HttpServletResponse response)",
                            "WSSecurityException " + e.getMessage());
                }
                e.printStackTrace();
            }
        } else {
            // Get userdn from the cookie, URL decoded
            Cookie[] cookies = req.getCookies();
            int cnt;
            if (cookies != null) {
                // Stops at the first cookie with the user-name key, as in doGet.
                for (cnt = 0; cnt < cookies.length; cnt++) {
                    String cookieName = cookies[cnt].getName();
                    if (cookieName != null && cookieName.equals("com.ibm.wbimonitor.UserName")) {
                        jsoninput.put("userdn", safeDecode(cookies[cnt].getValue()));
                        cnt = cookies.length;
                    }
                }
            }
        }

        // handlePOST is called outside any try block, so whatever it throws leaves doPost directly
        // instead of being turned into a JSON error packet.
        JSONObject jsonoutput = uriHandler.handlePOST(jsoninput);
        if (jsonoutput == null) {
            // Still formulate an output JSON when the handler returned nothing
            sendErrorJSON(resp);
            return;
        }
        // send the the JSON Object across
        writeJSONOutput(jsonoutput, resp);
    }

    /**
     * Builds the routing table only when the context has none yet, so a later init in the same
     * context reuses the existing table. Every pattern gets its own new handler instance, and the
     * three ModelHandler ones share this servlet's factory.
     */
    public void init() throws ServletException {

        try {
            URIMatcher matcher = (URIMatcher) getServletContext().getAttribute("/app/matcher");
            if (matcher == null) {
                // Patterns are written without a leading slash and use "*" segments; how they are
                // matched is decided by URIMatcher.
                matcher = new URIMatcher();
                /* Create the ModelHandler for <context root>/models and <context root>/models/* */
                matcher.put("models", new ModelHandler(factory));
                matcher.put("models/*", new ModelHandler(factory));
                matcher.put("alerts/*", new AlertHandler());
                matcher.put("models/*/versions/*", new ModelHandler(factory));

                matcher.put("models/*/mcs", new MCHandler());
                matcher.put("models/*/mcs/*", new MCHandler());
                matcher.put("models/*/versions/*/mcs", new MCHandler());
                matcher.put("models/*/versions/*/mcs/*", new MCHandler());
                matcher.put("models/*/versions/*/mcs/*/diagram", new DiagramHandler());

                // Monitoring context instance details uri map
                matcher.put("models/*/mcs/*/instances", new InstancesHandler());
                matcher.put("models/*/mcs/*/instances/*", new InstancesHandler());
                matcher.put("models/*/mcs/*/instances/*/diagram", new InstanceDiagramHandler());

                
                matcher.put("models/*/versions/*/mcs/*/instances", new InstancesHandler());
                matcher.put("models/*/versions/*/mcs/*/instances/*", new InstancesHandler());
                matcher.put("models/*/versions/*/mcs/*/instances/*/diagram", new InstanceDiagramHandler());
                /* Metric handlers */
                matcher.put("models/*/versions/*/mcs/*/metrics", new MetricHandler());
                matcher.put("models/*/mcs/*/metrics", new MetricHandler());

                matcher.put("models/*/versions/*/kcs", new KPIHandler());
                matcher.put("models/*/versions/*/kcs/*/diagram", new KPIDiagramHandler());
                matcher.put("models/*/versions/*/kpis", new KPIHandler());
                matcher.put("models/*/versions/*/kpis/value/*", new KPIHandler());

                // Map the kpi Config object
                matcher.put("models/*/versions/*/kpis/config/*", new KPIHandler());

           
                matcher.put("models/*/versions/*/exportvalues", new ExportValuesHandler());

                matcher.put("models/*/versions/*/udfs", new UDFHandler());
                matcher.put("icons/kpi", new IconHandler());

                matcher.put("dashboards", new DashboardHandler());
                matcher.put("dashboards/*", new DashboardHandler());
                /* Add mapping for Security handler */
                matcher.put("security/*", new SecurityHandler());
                
                /* Create the URI Mapping for the user data Handler */
                matcher.put("userdata", new UserHandler());
                matcher.put("userdata/*", new UserHandler());
                
                // From here on, requests can find the table in the context.
                getServletContext().setAttribute("/app/matcher", matcher);

                // These two patterns are added after the matcher was stored, so they go into the
                // same object that requests read from the context.
                matcher.put("bpc_host/*/bpc_port/*/activityIds/*/action/*/newOwner/*", new HumanTaskHandler());
                matcher.put("bpc_host/*/bpc_port/*/activityIds/*/action/*", new HumanTaskHandler());
            }
        } catch (Exception e) {
            // Any exception is reported and swallowed, so the servlet still starts. If it happens
            // before the table is stored, the attribute stays unset and requests answer with the
            // generic error until a later init succeeds.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.web.URIRouterServlet.init", "520", this);
            e.printStackTrace();
        }
    }

    /**
     * Serves PUT the same way as doPost, minus the override check. Database and SQL failures from
     * handlePUT are answered with the generic error, not the database message that doGet uses.
     */
    protected void doPut(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {

        String pathInfo = req.getPathInfo();
        if (pathInfo == null) {
            sendErrorJSON(resp);
            return;
        }
        StringTokenizer st = new StringTokenizer(pathInfo, "/");
        ArrayList<String> dynamicTokens = new ArrayList<String>();
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if (token != null && token.length() > 0) {
                dynamicTokens.add(token);
            }
        }
        URIMatcher matcher = (URIMatcher) getServletContext().getAttribute("/app/matcher");
        if (matcher == null) {
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, CLASSNAME, "doPut", "URIMatcher returned a null matcher for " + pathInfo);
            }
            sendErrorJSON(resp);
            return;
        }

        // A path with no registered pattern never reaches a handler.
        URIMatcher.MatchResult mr = matcher.match(pathInfo);
        if (mr == null) {
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, CLASSNAME, "doPut", "MatchResult was null for " + pathInfo);
            }
            sendErrorJSON(resp);
            return;
        }
        URIHandler uriHandler = (URIHandler) mr.getTarget();
        if (uriHandler == null) {
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, CLASSNAME, "doPut", "URIHandler was null for " + pathInfo);
            }
            sendErrorJSON(resp);
            return;
        }

        JSONObject jsoninput = new JSONObject();
        // The same input keys as doPost.
        jsoninput.put("queryString", safeDecode(req.getQueryString()));
        jsoninput.put("requestUri", safeDecode(req.getRequestURI()));
        jsoninput.put("securityEnabled", WSSecurityHelper.isServerSecurityEnabled());
        Object o = createJSONInput(req);
        jsoninput.put("payload", o);

        try {
            // Ensure the user id is URL decoded
            jsoninput.put("userID", safeDecode(MemberHelper.getUID(req)));
        } catch (WSSecurityException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.web.URIRouterServlet.doPut", "574", this);

            // As in doGet, only alert and KPI paths are refused when the user id cannot be found.
            if (pathInfo.contains("/alerts/") || pathInfo.contains("/kpis/")) {
                if (logger.isLoggable(WsLevel.FINE)) {
                    logger.logp(WsLevel.FINE, CLASSNAME, "doPut", "WSSecurityException " + e.getMessage());
                }
                sendVMMErrorJSON(resp, e);
                return;
            }
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, CLASSNAME, "doPut", "WSSecurityException " + e.getMessage());
            }
            e.printStackTrace();
        }

        ArrayList<String> roleList = AuthorizationService.getUserRoles(req);
        if (logger.isLoggable(WsLevel.FINE))
            logger.logp(WsLevel.FINE, CLASSNAME, "doPut", "getUserRoles = " + roleList);

        JSONArray roles = new JSONArray();
        roles.addAll(roleList);
        jsoninput.put("roles", roles);

       
        // The DN source depends on server security, as in doGet.
        if (WSSecurityHelper.isServerSecurityEnabled()) {
            // Get the user DN from the server security context
            try {
                jsoninput.put("userdn", com.ibm.wbimonitor.rest.util.MemberHelper.getUserDNFromWAS());
            } catch (WSSecurityException e) {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.web.URIRouterServlet.doPut", "601", this);
                if (pathInfo.contains("/alerts/") || pathInfo.contains("/kpis/")) {
                    if (logger.isLoggable(WsLevel.FINE)) {
                        logger.logp(WsLevel.FINE, CLASSNAME, "doPut", "WSSecurityException " + e.getMessage());
                    }
                    sendVMMErrorJSON(resp, e);
                    return;
                }
                if (logger.isLoggable(WsLevel.FINE)) {
                    logger.logp(WsLevel.FINE, CLASSNAME, "doPut", "WSSecurityException " + e.getMessage());
                }
                e.printStackTrace();
            }
        } else {
            // Get userdn from the cookie, URL decoded
            Cookie[] cookies = req.getCookies();
            int cnt;
            if (cookies != null) {
                for (cnt = 0; cnt < cookies.length; cnt++) {
                    String cookieName = cookies[cnt].getName();
                    if (cookieName != null && cookieName.equals("com.ibm.wbimonitor.UserName")) {
                        jsoninput.put("userdn", safeDecode(cookies[cnt].getValue()));
                        cnt = cookies.length;
                    }
                }
            }
        }

        // Only DataAccessException and SQLException are caught here; other exceptions from
        // handlePUT or from writing leave doPut.
        try {
            JSONObject jsonoutput = uriHandler.handlePUT(jsoninput);
            if (jsonoutput == null) {
                sendErrorJSON(resp);
                return;
            }
            // send the the JSON Object across
            writeJSONOutput(jsonoutput, resp);
        } catch (DataAccessException dae) {
            FFDCFilter.processException(dae, "com.ibm.wbimonitor.rest.web.URIRouterServlet.doPut", "641", this);
            dae.printStackTrace();
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, CLASSNAME, "doPut", "DataAccessException " + dae.getMessage());
            }
            sendErrorJSON(resp);
        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle, "com.ibm.wbimonitor.rest.web.URIRouterServlet.doPut", "649", this);
            sqle.printStackTrace();
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, CLASSNAME, "doPut", "SQLException " + sqle.getMessage() + "SQL Error code = "
                        + sqle.getErrorCode() + "SQL State = " + sqle.getSQLState());
            }
            sendErrorJSON(resp);
        }
    }

    /**
     * Serves DELETE with the same input as doPut. It logs nothing when the lookup fails and sends
     * the generic error.
     */
    protected void doDelete(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        String pathInfo = req.getPathInfo();
        if (pathInfo == null) {
            sendErrorJSON(resp);
            return;
        }
        StringTokenizer st = new StringTokenizer(pathInfo, "/");
        ArrayList<String> dynamicTokens = new ArrayList<String>();
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if (token != null && token.length() > 0) {
                dynamicTokens.add(token);
            }
        }

        URIMatcher matcher = (URIMatcher) getServletContext().getAttribute("/app/matcher");
        if (matcher == null) {
            sendErrorJSON(resp);
            return;
        }
        URIMatcher.MatchResult mr = matcher.match(pathInfo);
        if (mr == null) {
            sendErrorJSON(resp);
            return;
        }
        // The target is cast to URIHandler, then used directly for handleDELETE below.
        URIHandler uriHandler = (URIHandler) mr.getTarget();
        JSONObject jsoninput = new JSONObject();
        jsoninput.put("queryString", safeDecode(req.getQueryString()));
        jsoninput.put("requestUri", safeDecode(req.getRequestURI()));
        jsoninput.put("securityEnabled", WSSecurityHelper.isServerSecurityEnabled());
        Object o = createJSONInput(req);
        jsoninput.put("payload", o);
        // The user-id failure rule matches the other methods, without logging.
        try {
            // Ensure the user id is URL decoded
            jsoninput.put("userID", safeDecode(MemberHelper.getUID(req)));
        } catch (WSSecurityException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.web.URIRouterServlet.doDelete", "685", this);

            if (pathInfo.contains("/alerts/") || pathInfo.contains("/kpis/")) {
                sendVMMErrorJSON(resp, e);
                return;
            }
            e.printStackTrace();
        }

        ArrayList<String> roleList = AuthorizationService.getUserRoles(req);
        if (logger.isLoggable(WsLevel.FINE))
            logger.logp(WsLevel.FINE, CLASSNAME, "doDelete(HttpServletRequest,HttpServletResponse)", "getUserRoles = " + roleList);

        JSONArray roles = new JSONArray();
        roles.addAll(roleList);
        jsoninput.put("roles", roles);

        
        // The DN source depends on server security, as in the other methods.
        if (WSSecurityHelper.isServerSecurityEnabled()) {
            // Get the user DN from the server security context
            try {
                jsoninput.put("userdn", com.ibm.wbimonitor.rest.util.MemberHelper.getUserDNFromWAS());
            } catch (WSSecurityException e) {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.web.URIRouterServlet.doDelete", "710", this);
                if (pathInfo.contains("/alerts/") || pathInfo.contains("/kpis/")) {
                    sendVMMErrorJSON(resp, e);
                    return;
                }
                e.printStackTrace();
            }
        } else {
            // Get userdn from the cookie, URL decoded
            Cookie[] cookies = req.getCookies();
            int cnt;
            if (cookies != null) {
                for (cnt = 0; cnt < cookies.length; cnt++) {
                    String cookieName = cookies[cnt].getName();
                    if (cookieName != null && cookieName.equals("com.ibm.wbimonitor.UserName")) {
                        jsoninput.put("userdn", safeDecode(cookies[cnt].getValue()));
                        cnt = cookies.length;
                    }
                }
            }
        }

        // Like doPost, the handler is called outside any try block.
        JSONObject jsonOutput = uriHandler.handleDELETE(jsoninput);
        if (jsonOutput == null) {
            sendErrorJSON(resp);
            return;
        }
        writeJSONOutput(jsonOutput, resp);
    }

    

    /**
     * Returns the request body as a JSONObject, a JSONArray, or an empty JSONObject for an empty
     * body. It is null when the object parse fails with something other than IOException.
     */
    private Object createJSONInput(HttpServletRequest req) throws IOException {

        // See if we can successfully parse the request body as a JSONObject. If not
        // then try and parse it as a JSONArray.
        Object o = null;
        String strInput = null;

        // The reader consumes the body, so this method can run only once per request.
        BufferedReader const_reader = req.getReader();
        // Lines are joined with "\n" and the final line end is dropped. Example: a body
        // "[1,\r\n2]\r\n" becomes "[1,\n2]", because readLine strips both "\r\n" and "\n".
        strInput = const_reader.readLine();
        if (strInput != null) {
            StringBuilder body = new StringBuilder(strInput);
            String line;
            while ((line = const_reader.readLine()) != null) {
                body.append('\n').append(line);
            }
            strInput = body.toString();
        }
        // No body and a zero-length body both give an empty object, so handlers get a non-null
        // payload in that case. A body of only spaces goes on to parsing.
        if (strInput == null || strInput.equals("")) {
            o = new JSONObject();
            if (logger.isLoggable(WsLevel.FINE))
                logger.logp(WsLevel.FINE, CLASSNAME, "createJSONInput(HttpServletRequest request)", "Created a new empty JSONObject");
        } else {
            try {

                if (logger.isLoggable(WsLevel.FINE))
                    logger.logp(WsLevel.FINE, CLASSNAME, "createJSONInput(HttpServletRequest request)",
                            "Parsing the input as JSONObject");

                // The object parse comes first; an IOException from it is taken to mean the body
                // may be a JSON array.
                o = JSONObject.parse(strInput);

                if (logger.isLoggable(WsLevel.FINE)) {
                    logger.logp(WsLevel.FINE, CLASSNAME, "createJSONInput(HttpServletRequest request)",
                            "No exception trying to parse the input as JSONObject");
                }
            } catch (IOException e) {
                // The array parse runs inside this catch clause, so an exception it throws is not
                // caught by the clause below. Such an exception leaves createJSONInput and the
                // calling do* method.
                FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.web.URIRouterServlet.createJSONInput", "774", this);
                if (logger.isLoggable(WsLevel.FINE)) {
                    logger.logp(WsLevel.FINE, CLASSNAME, "createJSONInput(HttpServletRequest request)",
                            "Parsing the input as JSONArray");
                    logger.logp(WsLevel.FINE, CLASSNAME, "createJSONInput(HttpServletRequest request)", "Incoming JSON = " + strInput);

                }

                // Parse the input as a JSON array
                o = JSONArray.parse(strInput);
                if (logger.isLoggable(WsLevel.FINE)) {
                    logger.logp(WsLevel.FINE, CLASSNAME, "createJSONInput(HttpServletRequest request)",
                            "No exception trying to parse the input as JSONArray");
                }
            } catch (Exception e) {
                // Reached only for non-IO exceptions from the object parse; o stays null, and the
                // handler receives a null "payload".
                FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.web.URIRouterServlet.createJSONInput", "786", this);
                if (logger.isLoggable(WsLevel.FINE)) {
                    logger.logp(WsLevel.FINE, CLASSNAME, "createJSONInput(HttpServletRequest request)",
                            "Exception trying to parse the input "
                                    + " JSON. It could not be parsed either as a JSONObject or JSONArray");
                }

            }
        }
        return o;

    }

    /**
     * Decodes percent escapes and "+" as UTF-8; for example "a+b%20c" becomes "a b c". Null is
     * returned as null.
     */
    private String safeDecode(String encodedValue) {
        if (encodedValue != null) {
            try {
                encodedValue = URLDecoder.decode(encodedValue, "UTF-8");
            } catch (Exception e) {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.web.URIRouterServlet.safeDecode", "806", this);
                e.printStackTrace();
            }
        }
        return encodedValue;
    }
    
    /**
     * Builds the internal error shape with status 500 and a localized message, and hands it to
     * writeJSONOutput. That works only while the message lookup yields text other than an empty
     * string or "null". IOExceptions while writing are reported and then swallowed.
     */
    private void sendErrorJSON(HttpServletResponse resp) {

        JSONObject jsonerror = new JSONObject();
        jsonerror.put("status", HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        jsonerror.put("error", FrameworkMessages.getString("RESTSecurity.error.6560"));
        try {
            writeJSONOutput(jsonerror, resp);
        } catch (IOException io) {
            FFDCFilter.processException(io, "com.ibm.wbimonitor.rest.web.URIRouterServlet.sendErrorJSON", "823", this);
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, CLASSNAME, "sendErrorJSON(HttpServletResponse response)", " IOException " + io.getMessage());
                io.printStackTrace();
            }   
        } 
    }
     
    
    /**
     * Same packet shape as sendErrorJSON, with the database message; only that fixed message
     * reaches the client.
     */
    private void sendDbErrorJSON(HttpServletResponse resp, Exception e) {

        JSONObject jsonerror = new JSONObject();
        jsonerror.put("status", HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        jsonerror.put("error", FrameworkMessages.getString("RESTSecurity.error.6551"));
        try {
            writeJSONOutput(jsonerror, resp);
        } catch (IOException io) {
            FFDCFilter.processException(io, "com.ibm.wbimonitor.rest.web.URIRouterServlet.sendDbErrorJSON", "840", this);
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, CLASSNAME, "sendDbErrorJSON(HttpServletResponse response)", " IOException " + io.getMessage());
                io.printStackTrace();
            }
        }  
    }

    /**
     * Same packet shape, with the message used when the user's credentials cannot be looked up in
     * the registry; the exception details are not written to the client.
     */
    private void sendVMMErrorJSON(HttpServletResponse resp, WSSecurityException e) {

        JSONObject jsonerror = new JSONObject();
        jsonerror.put("status", HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        jsonerror.put("error", FrameworkMessages.getString("RESTSecurity.error.6552"));
        try {
            writeJSONOutput(jsonerror, resp);
        } catch (IOException io) {
            FFDCFilter.processException(io, "com.ibm.wbimonitor.rest.web.URIRouterServlet.sendVMMErrorJSON", "858", this);
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, CLASSNAME, "sendVMMErrorJSON(HttpServletResponse response)", " IOException " + io.getMessage());
                io.printStackTrace();
            } 
        } 
    }


}
