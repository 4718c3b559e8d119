<%-- Mobile dashboard: the signed-in user's KPIs, alerts and instances. KPIs and alerts are read in the server
     under the user's name; the instances over the REST services, with the caller's cookies. --%>
<%@ page session="false" contentType="text/html; charset=UTF-8"
    import="java.net.URLDecoder, java.util.Iterator, org.apache.struts.util.ResponseUtils, com.ibm.json.java.JSONArray, com.ibm.json.java.JSONObject,
            com.ibm.wbimonitor.mobile.dashboard.MonitorRestClient, com.ibm.wbimonitor.mobile.dashboard.model.MonitorModel,
            com.ibm.wbimonitor.mobile.dashboard.model.MonitorModelVersion, com.ibm.wbimonitor.mobile.dashboard.model.kpi.KPI,
            com.ibm.wbimonitor.mobile.dashboard.model.alerts.Alert, com.ibm.wbimonitor.mobile.dashboard.model.alerts.AlertData,
            com.ibm.wbimonitor.mobile.dashboard.model.instances.Instance, com.ibm.wbimonitor.mobile.dashboard.model.instances.InstanceData" %>
<%!
    private static String text(Object value) {
        return value == null ? "" : ResponseUtils.filter(value.toString());
    }
%>
<%
    String user = URLDecoder.decode(MonitorRestClient.getUserName(request.getCookies()), "UTF-8");
    if (user.length() == 0) {
%><html><body><p>Nobody is signed in: <a href="<%= request.getContextPath() %>/LoginRedirect">sign in</a>.</p></body></html><%
        return;
    }
    String locale = request.getLocale().toString();
    MonitorRestClient mine = new MonitorRestClient(locale, "0", user);
    MonitorRestClient rest = new MonitorRestClient(request.getServerName(), request.getLocalPort(), locale, "0", request);
%>
<html>
<head><title>Dashboard of <%= text(user) %></title><meta name="viewport" content="width=device-width"></head>
<body>
<h1>Dashboard of <%= text(user) %></h1>

<h2>KPIs</h2>
<ul>
<%
    try {
        java.util.List kpis = mine.getKpiMetaData(null);
        for (Iterator it = kpis == null ? null : kpis.iterator(); it != null && it.hasNext();) {
            KPI kpi = (KPI) it.next();
            KPI valued = mine.getKpiValueWithStrings(kpi.getModelId(), kpi.getVersion(), kpi.getKpiId());
            String value = valued == null ? null : valued.getValueLocalized();
%>
  <li><%= text(kpi.getKpiDisplayName()) %> (<%= text(kpi.getModelId()) %>): <%= value == null ? "no value" : text(value) %></li>
<%
        }
        if (kpis == null || kpis.isEmpty()) {
%>  <li>No KPIs.</li>
<%
        }
    } catch (Exception e) {
%>  <li>The KPIs cannot be read: <%= text(e.getMessage()) %></li>
<%
    }
%>
</ul>

<h2>Alerts</h2>
<ul>
<%
    try {
        AlertData alerts = mine.getAlertsData(1, MonitorRestClient.PAGE_SIZE, null, null);
        for (Iterator it = alerts == null ? null : alerts.getAlertsList().iterator(); it != null && it.hasNext();) {
            Alert alert = (Alert) it.next();
%>
  <li><%= alert.isAcknowledged() ? "" : "(new) " %><%= text(alert.getSubject()) %> - <%= text(alert.getFormattedTimestamp(request.getLocale())) %></li>
<%
        }
        if (alerts == null || alerts.getAlertsList().isEmpty()) {
%>  <li>No alerts.</li>
<%
        }
    } catch (Exception e) {
%>  <li>The alerts cannot be read: <%= text(e.getMessage()) %></li>
<%
    }
%>
</ul>

<h2>Instances</h2>
<%
    try {
        java.util.List models = mine.getMonitorModels(false);
        for (Iterator it = models == null ? null : models.iterator(); it != null && it.hasNext();) {
            MonitorModel model = (MonitorModel) it.next();
            for (Iterator versionIt = model.getMonitorModelVersions().iterator(); versionIt.hasNext();) {
            MonitorModelVersion version = (MonitorModelVersion) versionIt.next();
            if (MonitorModel.ALL_VERSIONS.equals(version.getVersion())) {
                continue;
            }
            JSONObject mcs = JSONObject.parse(rest.doGet("/rest/bpm/monitor/models/" + model.getModelId() + "/versions/" + version.getVersion() + "/mcs"));
            // a model without monitoring contexts (REST answers 404, no "MC Array") is passed over
            JSONArray mcArray = (JSONArray) mcs.get("MC Array");
            for (Iterator mcIt = mcArray == null ? null : mcArray.iterator(); mcIt != null && mcIt.hasNext();) {
                JSONObject mc = (JSONObject) mcIt.next();
                InstanceData data = rest.getInstanceData(model.getModelId(), version.getVersion(), (String) mc.get("MCID"), null, 1, MonitorRestClient.PAGE_SIZE, null, null);
%>
<h3><%= text(version.getModelDisplayName()) %>: <%= text(mc.get("MC Display Name")) %> (<%= data.getRecordCount() %>)</h3>
<table border="1">
  <tr><% for (Iterator m = data.getIdList().iterator(); m.hasNext();) { %><th><%= text(m.next()) %></th><% } %></tr>
<%
                for (Iterator i = data.getInstances().iterator(); i.hasNext();) {
                    Instance instance = (Instance) i.next();
%>
  <tr><% for (Iterator m = data.getIdList().iterator(); m.hasNext();) { %><td><%= text(instance.getValueFromMap((String) m.next())) %></td><% } %></tr>
<%
                }
%>
</table>
<%
            }
            }
        }
        if (models == null || models.isEmpty()) {
%><p>No models.</p>
<%
        }
    } catch (Exception e) {
%><p>The instances cannot be read: <%= text(e.getMessage()) %></p>
<%
    }
%>
</body>
</html>
