/*
 * Tests the KPI portlet in two ways: once by calling init and doDispatch directly with portal
 * interfaces built as dynamic proxies, and once over HTTP on a started server. In the direct test
 * the proxies share plain maps for request attributes, session attributes and preferences. What
 * the portlet stores during the render can then be read back: the page it includes, the formatter,
 * and the manager bean with the KPIs and ranges parsed from preferences. In the server test, one
 * session runs the edit page's OK through the event servlet and the configuration pages' Close,
 * while a second session checks the message shown for a refused target.
 */
package com.ibm.wbimonitor.dashboard.jsr168.kpi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.wbimonitor.dashboard.jsr168.DashboardConstants;
import com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletBean.SimpleKpi;
import com.ibm.wbimonitor.dashboard.jsr168.util.Formatter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.portlet.PortletConfig;
import javax.portlet.PortletContext;
import javax.portlet.PortletMode;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.PortletSession;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;

import org.junit.jupiter.api.Test;

import com.ibm.wbimonitor.dashboard.jsr168.dimensional.DimensionalPortletTest;
import com.ibm.ws.launcher.ServerLauncher;

/** The KPI portlet's view, rendered as the portal calls it, from the KPIs stored in its preferences. */
class KpiPortletTest {

    /** A portal object of the given type that answers from the map, by method name (plain stand-in of the portal). */
    @SuppressWarnings("unchecked")
    static <T> T portal(Class<T> type, Map<String, Object> answers) {
        // Each interface call is answered from the map by method name alone, so overloads share
        // one answer. A Function answer is applied to the call's arguments and any other value is
        // returned as is. An unmapped method returns null, which fails if that method returns a
        // primitive.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // Object's own methods are answered here so proxies work in hash maps and messages:
            // equals by identity, hashCode by identity hash, and toString as the interface's
            // simple name.
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            Object answer = answers.get(method.getName());
            if (answer instanceof java.util.function.Function) {
                return ((java.util.function.Function<Object[], Object>) answer).apply(args);
            }
            return answer;
        });
    }

    @Test
    void viewShowsTheStoredKpisWithTheirRanges() throws Exception {
        List<String> included = new ArrayList<>();
        Map<String, Object> requestAttributes = new HashMap<>();
        Map<String, Object> sessionAttributes = new HashMap<>();
        Map<String, String[]> preferences = new HashMap<>();
        // KPI_LIST sets the order of the displayed KPIs; only kpiA has a range entry.
        preferences.put("KPI_LIST", new String[] {"kpiA", "kpiB"});
        // A range preference of kpiA under the key ".kpiA.r1": the first value is read back as its
        // name and the fourth, "20", as its end value.
        preferences.put(".kpiA.r1", new String[] {"High", "r1", "10", "20", "#FF0000", "/images/kpi/up.gif", "0"});

        PortletRequestDispatcher dispatcher = portal(PortletRequestDispatcher.class,
                Map.of("include", (java.util.function.Function<Object[], Object>) a -> null));
        Map<String, Object> contextAnswers = new HashMap<>();
        // Records every JSP path asked for and returns a dispatcher whose include does nothing, so
        // the test sees which page the view would draw.
        contextAnswers.put("getRequestDispatcher", (java.util.function.Function<Object[], Object>) a -> {
            included.add((String) a[0]);
            return dispatcher;
        });
        PortletContext context = portal(PortletContext.class, contextAnswers);
        PortletConfig config = portal(PortletConfig.class, Map.of("getPortletContext", context, "getPortletName", "KpiPortlet"));
        // Session attributes live in a map so values the portlet stores during the render can be
        // read back.
        PortletSession session = portal(PortletSession.class, Map.of(
                "getAttribute", (java.util.function.Function<Object[], Object>) a -> sessionAttributes.get(a[0]),
                "setAttribute", (java.util.function.Function<Object[], Object>) a -> sessionAttributes.put((String) a[0], a[1]),
                "getPortletContext", context));
        // getValues returns the stored array, or the caller's default for a missing key, as
        // PortletPreferences does.
        PortletPreferences prefs = portal(PortletPreferences.class, Map.of(
                "getNames", (java.util.function.Function<Object[], Object>) a -> Collections.enumeration(preferences.keySet()),
                "getValues", (java.util.function.Function<Object[], Object>) a -> preferences.getOrDefault(a[0], (String[]) a[1])));
        Map<String, Object> requestAnswers = new HashMap<>();
        requestAnswers.put("getPortletMode", PortletMode.VIEW);
        requestAnswers.put("getWindowState", WindowState.NORMAL);
        requestAnswers.put("getLocale", Locale.ENGLISH);
        requestAnswers.put("getResponseContentType", "text/html");
        requestAnswers.put("getContextPath", "/dashboards");
        requestAnswers.put("getPreferences", prefs);
        requestAnswers.put("getPortletSession", session);
        // Request attributes are kept in requestAttributes, where the portlet leaves the formatter
        // and manager for the JSP.
        requestAnswers.put("getAttribute", (java.util.function.Function<Object[], Object>) a -> requestAttributes.get(a[0]));
        requestAnswers.put("setAttribute", (java.util.function.Function<Object[], Object>) a -> requestAttributes.put((String) a[0], a[1]));
        RenderRequest request = portal(RenderRequest.class, requestAnswers);
        // The namespace kpi1_ must come back from the manager's getNamespace.
        RenderResponse response = portal(RenderResponse.class, Map.of("getNamespace", "kpi1_"));

        KpiPortlet portlet = new KpiPortlet();
        portlet.init(config);
        // doDispatch routes VIEW mode to the view render, which prepares the beans and includes
        // exactly one page.
        portlet.doDispatch(request, response);

        assertEquals(List.of("/kpi/jsp/html/KpiPortletView.jsp"), included);
        assertTrue(requestAttributes.get(DashboardConstants.FORMATTER_ATTR) instanceof Formatter);
        KpiPortletManager manager = (KpiPortletManager) requestAttributes.get("QccKpiPortletManager");
        assertEquals("kpi1_", manager.getNamespace());
        List<String> shown = new ArrayList<>();
        // Displayed KPIs come back as SimpleKpi objects, in KPI_LIST order.
        for (Object kpi : manager.getBean().getDisplayedKpiIDs()) {
            shown.add(((SimpleKpi) kpi).getKpiID());
        }
        assertEquals(List.of("kpiA", "kpiB"), shown);
        // The range bean is found through the edited KPI by id; its first range is the one from
        // ".kpiA.r1".
        ExtendedKpiRangeBean range = (ExtendedKpiRangeBean) manager.getBean().getEditedKpiById("kpiA").getRangeBeans().get(0);
        assertEquals("High", range.getName());
        assertEquals(20, range.getEndValue().intValue());
    }

    /**
     * On the started server: the edit page's OK runs the edit controller through the OLAP engine, whose link saves the checked
     * KPIs; the configuration pages show the message of a refused value, and their Close goes back to the view.
     */
    @Test
    void editPageSavesTheCheckedKpisTheViewUses() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:portal-kpi");
        ServerLauncher server = new ServerLauncher();
        server.start();
        try {
            String base = "http://localhost:" + server.getPort();
            String[] session = new String[1];
            // Opens edit mode as ann with the window's KPI list set to noSuchKpi by the
            // pref.KPI_LIST parameter. The page must carry the grid blox name and the EditOK value
            // that the event post below sends.
            String edit = DimensionalPortletTest.page(base + "/portal/KPI?user=ann&mode=edit&pref.KPI_LIST=noSuchKpi", null, session);
            assertTrue(edit.contains("value=\"pw_KPI_EditGridBlox\"") && edit.contains("value=\"EditOK\""), edit);
            // No KPI of the repository is checked: OK saves an empty list, so the view no longer looks up noSuchKpi.
            String view = DimensionalPortletTest.page(base + "/AlphabloxServer/event",
                    "blox=pw_KPI_EditGridBlox&blox=pw_KPI_EditContainerBlox&page=%2Fportal%2FKPI&click=EditOK", session);
            assertTrue(view.contains("No KPIs are chosen for this window."), view);

            // the KPI and gauge portlets' configuration pages: their Close runs the configuration controller, whose link cancels
            for (String portlet : new String[] {"KPI", "Gauge"}) {
                // Configuration mode in the main session, where no KPI is chosen, so nothing is
                // listed to configure.
                String config = DimensionalPortletTest.page(base + "/portal/" + portlet + "?mode=config", null, session);
                assertTrue(config.contains("value=\"pw_" + portlet + "_ConfigContainerBlox\"") && config.contains("No KPIs to configure."), config);
                // a refused target, in a session of its own: the page the event goes back to shows the message box its controller
                // opened (the connection follows the redirect without the session's cookie, so the page is asked for again)
                String[] own = new String[1];
                // Starts the second session in configuration mode, and own[0] receives its cookie.
                DimensionalPortletTest.page(base + "/portal/" + portlet + "?user=ann&mode=config", null, own);
                // A copy of own is passed so any cookie the event reply sets does not replace
                // own[0].
                DimensionalPortletTest.page(base + "/AlphabloxServer/event", "blox=pw_" + portlet
                        + "_ConfigContainerBlox&page=%2Fportal%2F" + portlet + "&targetEdit=xyz&click=Updatekpi", new String[] {own[0]});
                String refused = DimensionalPortletTest.page(base + "/portal/" + portlet, null, own);
                // The message box text comes in a pre block, and the page is still the
                // configuration page.
                assertTrue(refused.contains("<pre>Alert\nNumber\n</pre>") && refused.contains("No KPIs to configure."), refused);
                // Cancel in the main session closes the configuration page; the reply is the
                // portlet's view with no KPIs chosen.
                String closed = DimensionalPortletTest.page(base + "/AlphabloxServer/event",
                        "blox=pw_" + portlet + "_ConfigContainerBlox&page=%2Fportal%2F" + portlet + "&click=Cancel", session);
                assertTrue(closed.contains("No KPIs are chosen for this window."), closed);
            }
        } finally {
            // Stopped in finally so a failed assertion still shuts the server down.
            server.stop();
        }
    }
}
