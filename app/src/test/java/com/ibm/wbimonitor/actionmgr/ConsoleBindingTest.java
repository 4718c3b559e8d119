/*
 * Drives the console over HTTP against a launched server with its own in-memory database. SMTP and
 * LDAP settings are saved first, then two notification templates and an SCA template are created
 * and bound to two situation events through the pages' form sequence. Posting one event per
 * situation to the REST endpoint then produces the mail and the alert, and a namespace is added to
 * a template at the end. One cookie manager carries a single session through all the calls. call
 * and choice are the helpers that post forms and pull ids out of the pages.
 */
package com.ibm.wbimonitor.actionmgr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import com.ibm.wbimonitor.actionmgr.admin.AdminUtils;
import com.ibm.wbimonitor.actionmgr.service.ManageDashboardAlerts;
import com.ibm.ws.launcher.ServerLauncher;

/**
 * From the start: an e-mail and an alert template bound to two situation events on the console's pages (the template
 * picked from the page's choice) run on the situation events posted, with the recipients typed on the template page; an
 * SCA binding is listed, a binding row's link keeps its situation event, a namespace is added to a template from its
 * page, and the LDAP page's user-id field is kept under the key the user lookup reads.
 */
class ConsoleBindingTest {

    @Test
    void bindingMadeInTheConsoleRunsItsActions() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:console-actionmgr");
        ServerLauncher server = new ServerLauncher();
        server.start();
        // The default cookie handler makes HttpURLConnection send back the session cookie, so
        // every form step below runs in one session.
        CookieHandler.setDefault(new CookieManager());
        try (ServerSocket smtp = new ServerSocket(0)) {
            String base = "http://localhost:" + server.getPort();
            // Each settings page is first fetched and then posted, and the save runs on the
            // following call.
            call(base + "/generalConfiguration.do", null);
            call(base + "/generalConfig.do", "save=save&smtpSenderName=am@example.com&smtpHostname=localhost&ceiActionLogging=no&smtpPort="
                + smtp.getLocalPort());
            call(base + "/ldapConfiguration.do", null);
            call(base + "/ldapConfig.do", "save=save&ldapURL=&ldapUserID=&ldapPassword=&ldapAlertField=uid&ldapCellPhoneField="
                + "&ldapEmailField=mail&ldapPagerField=");
            // The LDAP form's ldapAlertField is kept in the catalog under the key the user lookup
            // reads.
            assertEquals("uid", AdminUtils.getCatalog().getProperty("ActionManager.Ldap.UID.Field"));
            // Each string carries the rest of the form after templateName=: the name, the service
            // type and the recipient.
            for (String template : new String[] {"LateMail&actionServiceType=email&toLdapQuery=ops@example.com",
                    "LateAlert&actionServiceType=alert&toLdapQuery=alice"}) {
                call(base + "/installedNotificationTemplate.do", "button.new=button.new");
                // %25 decodes to '%', so the saved subject is "Order %OrderId% is late".
                call(base + "/notificationTemplate.do", "save=save&description=&subject=Order+%25OrderId%25+is+late&body=late&ldapRoot="
                    + "&templateName=" + template);
            }
            call(base + "/installedScaTemplate.do", "button.new=button.new");
            call(base + "/scaTemplate.do", "save=save&templateName=LateRoute&description=&moduleName=M&componentName=C");

            // two situation events made one after the other in the same session, each with its own bindings
            String page = "";
            // The first name is the situation event and the rest are templates to bind: LateOrder
            // gets the mail and SCA templates, and StuckOrder gets the alert.
            for (String binding : new String[] {"LateOrder,LateMail,LateRoute", "StuckOrder,LateAlert"}) {
                String[] names = binding.split(",");
                call(base + "/installedSitEventBinding.do", "button.new=button.new");
                call(base + "/seBinding.do", "apply=apply&description=&name=" + names[0]);
                for (int i = 1; i < names.length; i++) {
                    // For each template, actionBindingAction opens the add page, choice takes the
                    // template's id from its option, and addTemplateToBinding saves it. page keeps
                    // the last response.
                    page = call(base + "/addTemplateToBinding.do", "save=save&actionServiceType=&templateName="
                        + choice(call(base + "/actionBindingAction.do", "button.add=button.add"), names[i]));
                }
                // The last page must keep the situation name, carry contextId in its links
                // (escaped as &amp; in HTML) and link the last template's type. With three names
                // that type is SCA, with two it is Alert.
                assertTrue(page.contains("value=\"" + names[0] + "\"") && page.contains("&amp;contextId=")
                    && page.contains(names.length > 2 ? ">SCA</a>" : ">Alert</a>"), page);
            }
            assertTrue(call(base + "/installedSitEventBindings.do", null).contains(">LateOrder</a>"));
            // a plain request to a list page, with no button, shows the list again
            for (String list : new String[] {"/installedNotificationTemplate", "/installedSitEventBinding"}) {
                call(base + list + "s.do", null);
                // An empty string is still a body, so this is a POST with no fields, and the "200
                // " prefix that call adds is checked.
                assertTrue(call(base + list + ".do", "").startsWith("200 "), list);
            }

            // The listener runs before any event is posted. It takes one session, which is enough
            // because only LateOrder is bound to the mail template.
            CompletableFuture<String> mail = CompletableFuture.supplyAsync(() -> ActionManagerTest.receive(smtp));
            for (String situation : new String[] {"LateOrder", "StuckOrder"}) {
                // The body starts with '<', so call sends it as text/xml.
                call(base + "/rest/bpm/events/itc", "<CommonBaseEvent creationTime='2024-05-02T12:00:00.000Z' version='1.0.1'>"
                    + "<extendedDataElements name='BusinessSituationName' type='string'><values>" + situation + "</values></extendedDataElements>"
                    + "<extendedDataElements name='OrderId' type='string'><values>order-9</values></extendedDataElements>"
                    + "<sourceComponentId component='c' componentIdType='Application' location='h' locationType='Hostname'"
                    + " subComponent='s' componentType='t'/><situation categoryName='ReportSituation'><situationType/></situation>"
                    + "</CommonBaseEvent>");
            }
            String received = mail.get(30, TimeUnit.SECONDS);
            assertTrue(received.contains("RCPT TO:<ops@example.com>") && received.contains("Order order-9 is late"), received);
            // The alert may be stored after the mail is sent, so the list is polled every 200 ms
            // for up to 30 seconds.
            for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end
                    && ManageDashboardAlerts.INSTANCE.list("alice", 1, 10, null, true, new Integer[1]).isEmpty(); ) {
                Thread.sleep(200);
            }
            assertEquals("Order order-9 is late",
                ManageDashboardAlerts.INSTANCE.list("alice", 1, 10, null, true, new Integer[1]).get(0).getAlertSubject());

            call(base + "/namespaceCollection.do", "button.new=button.new");
            // The template's id comes from its row link (refId=) on the template list.
            assertTrue(call(base + "/addNamespaceToTemplate.do", "save=save&namespacePrefix=ord&namespaceValue=urn:orders&parentTemplateId="
                + choice(call(base + "/installedNotificationTemplates.do", null), "LateMail")).contains(">urn:orders</a>"));
        } finally {
            server.stop();
        }
    }

    /** The id of the named template, from the page's template choice or from its row's link. */
    private static String choice(String page, String name) {
        // Matches either value="ID" or refId=ID followed by a quote, then the element text equal
        // to name. For example, <option value="T7">LateMail< and href="x.do?refId=T7">LateMail<
        // both give T7. The name goes into the pattern unescaped.
        Matcher m = Pattern.compile("(?:value=\"|refId=)([^\"&]+)\"[^>]*>" + name + "<").matcher(page);
        assertTrue(m.find(), page);
        // The id is sent back inside a form body, so it is URL-encoded.
        return URLEncoder.encode(m.group(1), StandardCharsets.UTF_8);
    }

    private static String call(String url, String body) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        if (body != null) {
            http.setDoOutput(true);
            // Bodies starting with '<' are events sent as XML. Other bodies keep
            // HttpURLConnection's default form encoding.
            if (body.startsWith("<")) {
                http.setRequestProperty("Content-Type", "text/xml");
            }
            http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // A status of 400 or above is read from the error stream, so the page is returned instead
        // of throwing. The status code is put in front of the text.
        try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
            return http.getResponseCode() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
