/*
 * Tests two chart reports of the report portlet. The first renders the portlet in VIEW mode
 * through proxied portal interfaces, takes the report it left in the session, and has it set up
 * its PresentBlox. It then feeds the Blox model a line chart of known values, so the report's
 * reaction to the rebuild can be checked against a weighted moving average. The second gives
 * ControlReport a chart directly and checks the lower and upper control lines it adds.
 */
package com.ibm.wbimonitor.dashboard.jsr168.report;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.PresentBlox;
import com.alphablox.blox.uimodel.ChartBrixModel;
import com.alphablox.blox.uimodel.PresentBloxModel;
import com.alphablox.blox.uimodel.core.chart.LineChart;
import com.alphablox.blox.uimodel.core.chart.LineDataSeries;
import com.alphablox.blox.uimodel.core.chart.SingleValueDataSeries;
import com.alphablox.blox.uimodel.core.chart.common.NumericAxis;
import com.alphablox.blox.uimodel.core.event.ComponentRebuiltNotify;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.function.Function;

import javax.portlet.PortletConfig;
import javax.portlet.PortletContext;
import javax.portlet.PortletMode;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.PortletSession;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;
import javax.servlet.ServletResponse;

import org.apache.jasper.runtime.JspWriterImpl;
import org.junit.jupiter.api.Test;

import com.ibm.wbimonitor.web.report.ControlReport;

/** The report view's trend analysis, configured in the portlet's preferences, built by the portlet and drawn by its page. */
class ReportPortletTest {

    /** A portal object of the given type that answers from the map, by method name (plain stand-in of the portal). */
    @SuppressWarnings("unchecked")
    static <T> T portal(Class<T> type, Map<String, Object> answers) {
        // Answers each interface method by name from the map, applying a Function answer to the
        // call's arguments. Object's equals, hashCode and toString are answered by identity and
        // the interface's simple name, and an unmapped method gets null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            Object answer = answers.get(method.getName());
            return answer instanceof Function ? ((Function<Object[], Object>) answer).apply(args) : answer;
        });
    }

    @Test
    void trendReportDrawsTheWeightedMovingAverageOfTheMeasure() throws Exception {
        List<String> included = new ArrayList<>();
        Map<String, Object> sessionAttributes = new HashMap<>();
        // Single-valued preferences, read through getValue, which falls back to the caller's
        // default for a missing name.
        Map<String, String> preferences = new HashMap<>();
        // The query built from this must name the cube Claims.
        preferences.put("selectedMC", "Claims:2009");
        preferences.put("selectedAnalysis", "trend");
        // The weighting factor 0.5 gives the trend values checked at the end.
        preferences.put("selectedWeighingFactor", "0.5");
        preferences.put("selectedMeasures", "AverageDuration");
        preferences.put("selectedFrequency", "monthly");
        // The range ends are passed as epoch milliseconds in text.
        preferences.put("selectedFromDate", String.valueOf(new GregorianCalendar(2009, 0, 1).getTimeInMillis()));
        preferences.put("selectedToDate", String.valueOf(new GregorianCalendar(2009, 2, 1).getTimeInMillis()));
        preferences.put("monthNames", "Jan,Feb,Mar,Apr,May,Jun,Jul,Aug,Sep,Oct,Nov,Dec");

        PortletRequestDispatcher dispatcher = portal(PortletRequestDispatcher.class, Map.of("include", (Function<Object[], Object>) a -> null));
        // Records each JSP path and returns a dispatcher whose include does nothing.
        PortletContext context = portal(PortletContext.class, Map.of("getRequestDispatcher", (Function<Object[], Object>) a -> {
            included.add((String) a[0]);
            return dispatcher;
        }));
        PortletConfig config = portal(PortletConfig.class, Map.of("getPortletContext", context, "getPortletName", "ReportPortlet"));
        PortletSession session = portal(PortletSession.class, Map.of(
                "getAttribute", (Function<Object[], Object>) a -> sessionAttributes.get(a[0]),
                "setAttribute", (Function<Object[], Object>) a -> sessionAttributes.put((String) a[0], a[1])));
        PortletPreferences prefs = portal(PortletPreferences.class, Map.of(
                "getNames", (Function<Object[], Object>) a -> Collections.enumeration(preferences.keySet()),
                "getValue", (Function<Object[], Object>) a -> preferences.getOrDefault(a[0], (String) a[1])));
        Map<String, Object> requestAnswers = new HashMap<>();
        requestAnswers.put("getPortletMode", PortletMode.VIEW);
        requestAnswers.put("getWindowState", WindowState.NORMAL);
        requestAnswers.put("getLocale", Locale.ENGLISH);
        requestAnswers.put("getResponseContentType", "text/html");
        requestAnswers.put("getPreferences", prefs);
        requestAnswers.put("getPortletSession", session);
        RenderRequest request = portal(RenderRequest.class, requestAnswers);
        RenderResponse response = portal(RenderResponse.class, Map.of("getNamespace", "ns_12345_"));

        ReportPortlet portlet = new ReportPortlet();
        portlet.init(config);
        // The VIEW render includes ReportsView.jsp and leaves the built report in the session
        // under NONBASIC_REPORT.
        portlet.doDispatch(request, response);

        assertEquals(List.of("/report/jsp/html/ReportsView.jsp"), included);
        NonBasicReport report = (NonBasicReport) sessionAttributes.get("NONBASIC_REPORT");

        // The view page draws the report; the OLAP engine then builds the line chart from the query's data.
        report.display(request, response, new JspWriterImpl(portal(ServletResponse.class, Map.of()), 8192, false),
                null, false, false, false, true, "Show Instances");
        // The PresentBlox that display created is taken from the Blox context of the same request
        // and response.
        PresentBlox blox = (PresentBlox) BloxContextFactory.getBloxContext(request, response).getBlox("rv_2345");
        // The query selects the chosen measure AverageDuration on columns from the cube Claims.
        assertTrue(blox.getDataBlox().getQuery().matches("select \\{\\[AverageDuration\\]\\} on columns .* from \\[Claims\\]"));
        PresentBloxModel model = blox.getBloxModel();
        ChartBrixModel chartModel = model.getChart();
        // A chart with one AverageDuration series of 10, 20 and 40 is put into the model as if the
        // engine had built it from the query's data.
        LineChart chart = new LineChart("chart");
        SingleValueDataSeries measure = new LineDataSeries();
        measure.setSeriesName("AverageDuration");
        measure.setData(new Number[] {10, 20, 40});
        chart.addDataSeries(measure, chart.getNumericAxis(NumericAxis.LEFT, 0));
        chartModel.add(chart);
        // Two rebuild notifications: the report adds its Trend series on a rebuild, and the count
        // of 2 below shows that the second notification adds no further series.
        model.getController().dispatch(new ComponentRebuiltNotify(chartModel));
        model.getController().dispatch(new ComponentRebuiltNotify(chartModel));

        assertEquals(2, chart.getDataSeriesCount());
        assertEquals("Trend", chart.getDataSeries(1).getSeriesName());
        // With factor 0.5, each trend point is 0.5 × value + 0.5 × previous trend, starting from
        // the first value: 10, then 0.5·20 + 0.5·10 = 15, then 0.5·40 + 0.5·15 = 27.5.
        assertArrayEquals(new Number[] {10.0, 15.0, 27.5}, chart.getDataSeries(1).getData());
    }

    @Test
    void controlLimitsPoolAllSeriesAndSkipMissingPoints() throws Exception {
        LineChart chart = new LineChart("chart");
        // Two series of three points, with null as a missing value; only 2, 4 and 6 are real
        // points.
        for (Number[] data : new Number[][] {{2, null, 4}, {6, null, null}}) {
            SingleValueDataSeries measure = new LineDataSeries();
            measure.setData(data);
            chart.addDataSeries(measure, chart.getNumericAxis(NumericAxis.LEFT, 0));
        }
        // alterChart adds the lower and upper control lines after the two measured series, as
        // series 2 and 3, with one value for each point.
        new ControlReport(ResourceBundle.getBundle("com.ibm.wbimonitor.web.i18n.report_resource", Locale.ENGLISH)).alterChart(chart);

        // the points 2, 4 and 6 of both series: average 4, standard deviation 2, so the lines lie at 4 - 6 (raised to 0) and 4 + 6
        assertArrayEquals(new Number[] {0.0, 0.0, 0.0}, chart.getDataSeries(2).getData());
        // Both lines hold the same value at every point.
        assertArrayEquals(new Number[] {10.0, 10.0, 10.0}, chart.getDataSeries(3).getData());
    }
}
