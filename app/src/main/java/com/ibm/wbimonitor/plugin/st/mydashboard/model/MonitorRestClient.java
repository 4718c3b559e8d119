/*
 * Wraps a monitoring server's REST interface for a dashboard, turning its JSON replies into alert,
 * model, KPI, monitoring-context, metric and instance objects. Each public method builds a
 * relative URL path, often adding locale, time-zone offset and paging parameters, then sends it
 * through the request helpers inherited from RestHttpClient and copies the parsed JSON fields into
 * model objects. Two fields persist between calls to getAlertsData and decide whether a new-alert
 * notification appears. Some methods chain requests: getAbridgedKpiData first lists models and
 * then fetches each version's KPIs, and getInstanceData ends by calling getMetrics.
 */
package com.ibm.wbimonitor.plugin.st.mydashboard.model;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.plugin.st.mydashboard.Activator;
import com.ibm.wbimonitor.plugin.st.mydashboard.Messages;
import com.ibm.wbimonitor.plugin.st.mydashboard.exception.NullHostException;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.alerts.Alert;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.alerts.AlertData;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.alerts.AlertsPersonalization;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.instances.ChildInstance;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.instances.Instance;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.instances.InstanceData;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.instances.InstancesPersonalization;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.instances.Metric;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.instances.MonitorContext;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.kpi.KPI;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.kpi.KPIPersonalization;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.kpi.KPIRange;
import com.ibm.wbimonitor.plugin.st.mydashboard.notification.Notification;
import com.ibm.wbimonitor.plugin.st.mydashboard.ui.alerts.AlertsSorter;
import com.ibm.wbimonitor.plugin.st.mydashboard.util.DataUtils;
import com.ibm.wbimonitor.plugin.st.mydashboard.util.DateFormatter;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Instances hold alert-refresh state, so a poller must reuse one client: a freshly built client
 * never raises a notification on its first alert refresh, because alertDataRefresh starts at 0.
 */
public class MonitorRestClient extends RestHttpClient {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";
	
	// number of completed alert refreshes; no notification is shown on the first one
	private int alertDataRefresh = 0;
	
	// unacknowledged alert ids from the previous refresh in getAlertsData, to determine if we have
	// new alerts or not.
	private List preAlertList = new ArrayList();

	/**
	 * Base path for every alert call: the list query, the single-alert query with an appended id,
	 * and the forward (POST), acknowledge (PUT) and remove (DELETE) requests.
	 */
	private static final String ALERTS_URL = "/rest/bpm/monitor/alerts/dashboardalerts";
	
	/**
	 * The flag is handed to the superclass and read back as the inherited standalone field; when
	 * false, getAlertsData may raise notifications and getInstanceData posts personalization
	 * filters.
	 */
	public MonitorRestClient(boolean standalone) {
		super(standalone);
	}
	
	public AlertData getAlertsData() throws IOException, NullHostException {
		// Passes page -1, page size 0 and sort index 0, the same page and page-size defaults that
		// getInstanceData uses.
		return getAlertsData(-1, 0, 0);
	}

	/**
	 * Counts as new each unacknowledged alert whose id was not unacknowledged on the previous
	 * call; for example, previous ids {a, b} and current unacknowledged {b, c} give newAlerts = 1
	 * and leave {b, c} stored. A NumberFormatException is printed and the partly filled AlertData
	 * is returned, while IOException reaches the caller.
	 */
	public AlertData getAlertsData(int page, int pagesize, int sortby) throws IOException, NullHostException {
		
		AlertData ad = new AlertData();	
		
		Alert ai = null;
		JSONObject aiJSON = null;
		
		StringBuffer sb = new StringBuffer(ALERTS_URL);
		sb.append("?page=");
		sb.append(page);
		sb.append("&pagesize=");
		sb.append(pagesize);
		sb.append("&locale=");
		sb.append(DataUtils.getLocale());
		sb.append("&timezoneoffset=");
		sb.append(DataUtils.getTimeZoneOffset());
		sb.append("&sortby=");
		// The sort field comes from AlertsSorter by index and is URL-encoded as UTF-8, so spaces
		// or reserved characters in the name can't break the query string.
		sb.append(URLEncoder.encode(AlertsSorter.getSortField(sortby), "UTF-8"));
		sb.append("&order=");
		
		List alertList = new ArrayList();
		int processedAlerts=0;
		int newAlerts = 0;
		long rc = 0;
		
		String results = null;
		
		try {
			results = doGet(sb.toString());
			
			JSONObject jsonObj = JSONObject.parse(results);
			
			// JSON integers are parsed as Long, so the count is cast to Long before being
			// narrowed.
			rc = ((Long) jsonObj.get("Record Count")).longValue();
			ad.setRecordCount(rc);
			ad.setPageSize(((Long) jsonObj.get("Page Size")).intValue());
			
			// The page number is read only when records exist; with a count of 0 the current page
			// is forced to 0 whatever the reply holds.
			if (rc > 0) {
				ad.setCurrentPage(((Long) jsonObj.get("Page Number")).intValue());
			} else {
				ad.setCurrentPage(0);
			}
			
			JSONArray jsonArray = (JSONArray) jsonObj.get("Dashboard Alert Array");
	
			// process each alert in the array
			Iterator iter = jsonArray.iterator();
			while (iter.hasNext()) {
				aiJSON = (JSONObject) iter.next();
				ai = new Alert();
				ai.setAcknowledged(((Boolean) aiJSON.get("Acknowledged")).booleanValue());
				ai.setAlertId((String) aiJSON.get("ID"));
				ai.setContextId((String) aiJSON.get("Context ID"));
				ai.setInstanceId((String) aiJSON.get("Instance ID"));
				ai.setModelId((String) aiJSON.get("Model ID"));
				ai.setSubject((String) aiJSON.get("Subject"));
				ai.setTimestamp(DateFormatter.toLong((String) aiJSON.get("Creation Timestamp")));
				ai.setTimestampLocalized((String) aiJSON.get("Creation Timestamp Localized"));
				ad.addAlert(ai);
				
				processedAlerts++;
				
				// Only unacknowledged alerts are tracked, so an acknowledged alert never counts as
				// new, even on its first appearance.
				if (! ai.isAcknowledged()) {
					alertList.add(ai.getAlertId());
					if (! preAlertList.contains(ai.getAlertId())) {
						newAlerts++;
					}
				}
			}
			
			// remember the current set of unacknowledged alerts (Ids)
			preAlertList.clear();
			// The stored set is replaced only after the loop, because the loop's contains check
			// must compare against the previous refresh, not the current one.
			preAlertList.addAll(alertList);
			
			// Notify the user if there are new alerts
			if (! standalone) {
				// A notification needs all of: not standalone, the preference on, a refresh that
				// is not the first, at least one new alert, and the mark-unread flag not set; for
				// example, a first call finding 3 unacknowledged alerts has newAlerts = 3 but
				// alertDataRefresh = 0, so nothing is shown.
				if (prefs.getBoolean("new.alerts.notifications")) {
					if (alertDataRefresh>0 && newAlerts>0) {
						if (! AlertsPersonalization.MarkUnreadFlagSet()) {
							Notification.createAlert();
						}
					}
				}		
			}
			
			// Reached only when parsing finished, so a refresh cut short by a
			// NumberFormatException doesn't advance the counter.
			alertDataRefresh++;
			
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		
		return ad;
		
	}

	/**
	 * Fetches one alert by appending its id as a path segment as given; unlike the list call, it
	 * fills the body, event, context definition and CBE fields but not the localized timestamp. If
	 * a NumberFormatException escapes, it is printed and ai is returned as it stands, null when
	 * the failure came before the Alert was built.
	 */
	public Alert getAlertsInstance(String alertId) throws IOException, NullHostException {
		Alert ai = null;

		StringBuffer sb = new StringBuffer(ALERTS_URL);
		sb.append("/");
		sb.append(alertId);
		sb.append("?locale=");
		sb.append(DataUtils.getLocale());
		sb.append("&timezoneoffset=");
		sb.append(DataUtils.getTimeZoneOffset());

		try {
			String results = doGet(sb.toString());
			
			JSONObject jsonObj = JSONObject.parse(results);
			
			ai = new Alert();
			ai.setAcknowledged(((Boolean) jsonObj.get("Acknowledged")).booleanValue());
			ai.setAlertId((String) jsonObj.get("ID"));
			ai.setContextId((String) jsonObj.get("Context ID"));
			ai.setInstanceId((String) jsonObj.get("Instance ID"));
			ai.setModelId((String) jsonObj.get("Model ID"));
			ai.setSubject((String) jsonObj.get("Subject"));
			ai.setTimestamp(DateFormatter.toLong((String) jsonObj.get("Creation Timestamp")));
			ai.setAlertBody((String) jsonObj.get("Body"));
			ai.setAlertEvent((String) jsonObj.get("Event"));
			ai.setContextDef((String) jsonObj.get("Context Def"));
			ai.setCbe((String) jsonObj.get("CBE"));
			
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		return ai;
	}

	/**
	 * Posts a body of the form {"User ID": userId, "IDS": [{"ID": id1}, {"ID": id2}]}; a null
	 * array returns without any request, while an empty array still posts an empty IDS list.
	 */
	public void forwardAlert(Alert[] alerts, String userId) throws IOException, NullHostException {
		if (alerts==null) return;
		
		JSONObject obj = new JSONObject();
		JSONObject obj2 = new JSONObject();
		JSONArray array = new JSONArray();
		
		obj.put("User ID", userId);
		
		for (int i=0; i<alerts.length; i++) {
			// A fresh object per alert keeps each array entry separate; the one created before the
			// loop is never used.
			obj2 = new JSONObject();
			obj2.put("ID", alerts[i].getAlertId());
			array.add(obj2);
		}
		
		obj.put("IDS", array);
		
		StringBuffer sb = new StringBuffer();
		sb.append(ALERTS_URL);
		
		doPost(sb.toString(), obj.serialize());
	}

	/**
	 * Sends a bare JSON array of {"ID", "Acknowledged"} pairs by PUT, every entry carrying the
	 * same flag; alerts must not be null because its length is read directly.
	 */
	public void markAcknowledged(String[] alerts, boolean acknowledged) throws IOException, NullHostException {
		JSONArray array = new JSONArray();
		
		for (int i=0; i<alerts.length; i++) {
			JSONObject obj = new JSONObject();
			obj.put("ID", alerts[i]);
			obj.put("Acknowledged", new Boolean(acknowledged));
			array.add(obj);
		}
		
		StringBuffer sb = new StringBuffer();
		sb.append(ALERTS_URL);
		
		doPut(sb.toString(), array.serialize());
	}
	
	/**
	 * Uses the same array shape as markAcknowledged but with ids only, sent as the body of a
	 * DELETE to the alert base path.
	 */
	public void removeAlert(String[] alerts) throws IOException, NullHostException {
		JSONArray array = new JSONArray();
		
		for (int i=0; i<alerts.length; i++) {
			JSONObject obj = new JSONObject();
			obj.put("ID", alerts[i]);
			array.add(obj);
		}
		
		StringBuffer sb = new StringBuffer();
		sb.append(ALERTS_URL);
		
		doDelete(sb.toString(), array.serialize());
	}
	
	/**
	 * With includeAllModels the list starts with a placeholder model holding one "All Versions"
	 * entry; getAbridgedKpiData recognises it by its "All Models" text and skips it. Each real
	 * model then gets one MonitorModelVersion per entry in its Versions array.
	 */
	public List getMonitorModels(boolean includeAllModels) throws IOException, NullHostException {
		List models = new ArrayList();
		
		if (includeAllModels) {
			MonitorModel allModels = new MonitorModel("All Models");
			allModels.addMonitorModelVersion(new MonitorModelVersion("All Versions"));
			models.add(allModels);
		}
		
		String modelsUrlTemplate = "/rest/bpm/monitor/models";	

		String results = doGet(modelsUrlTemplate);
		
		JSONArray jsonArray = JSONArray.parse(results);
		JSONObject jsonObj = null;
		
		Iterator iter = jsonArray.iterator();
		
		MonitorModel mm = null;
		
		while (iter.hasNext()) {
			jsonObj = (JSONObject) iter.next();
			mm = new MonitorModel();
			mm.setModelId((String) jsonObj.get("Model ID"));
			
			JSONArray versionArray = (JSONArray) jsonObj.get("Versions");
			Iterator versionIter = versionArray.iterator();
			JSONObject versionObj = null;
			MonitorModelVersion mmv = null;
			while (versionIter.hasNext()) {
				versionObj = (JSONObject) versionIter.next();
				String displayName = (String) versionObj.get("Model Display Name");
				// Version arrives as a JSON integer and is kept as text, so 3 becomes "3" for use
				// in later URL paths.
				String version = ((Long) versionObj.get("Version")).toString();
				mmv = new MonitorModelVersion(version, displayName);
				mm.addMonitorModelVersion(mmv);
			}

			models.add(mm);
			
		}
		
		return models;
	}

	/**
	 * Fills the template once per real model version and issues one request each; for model "ER"
	 * version "2" the path becomes /rest/bpm/monitor/models/ER/versions/2/kpis?locale=<locale>.
	 * The KPIs of all versions are merged into one list in iteration order.
	 */
	public List getAbridgedKpiData() throws IOException, NullHostException {
		List kpis = new ArrayList();
		
		String kpisUrlTemplate = "/rest/bpm/monitor/models/@MODELNAME@/versions/@VERSION@/kpis";
		StringBuffer sb = new StringBuffer(kpisUrlTemplate);
		sb.append("?locale=");
		sb.append(DataUtils.getLocale());
		
		String kpiUrl = null;
		
		String results = "";
		
		// Passing true puts the placeholder first; the loop below must skip it, since it has no
		// KPIs of its own.
		List models = getMonitorModels(true);
		List modelVersions = null;
		List modelKpis = null;
		MonitorModel mm = null;
		MonitorModelVersion mmv = null;
		Iterator modelIter = models.iterator();
		Iterator versionIter = null;
		
		while (modelIter.hasNext()) {
			mm = (MonitorModel)modelIter.next();
			// skip the "All Models" placeholder entry
			if (mm.getModelId().equals("All Models")){
				continue;
			}
			modelVersions = mm.getMonitorModelVersions();
			versionIter = modelVersions.iterator();
			while (versionIter.hasNext()) {
				mmv = (MonitorModelVersion)versionIter.next();
				// skip the "All Versions" placeholder entry
				if ("All Versions".equals(mmv.getVersion())) {
					continue;
				}
				kpiUrl = sb.toString().replaceAll("@MODELNAME@", mm.getModelId());
				kpiUrl = kpiUrl.replaceAll("@VERSION@", mmv.getVersion());
				results = doGet(kpiUrl);
				modelKpis = processAbridgedKpiResponse(results);
				kpis.addAll(modelKpis);
			}
		}
		
		
		return kpis;
	}
	
	/**
	 * Refreshes only KPIs marked selected, one request each, updating the objects in place; a null
	 * list returns without a request.
	 */
	public void updateKpiValues(List kpiList) throws IOException, NullHostException {
		
		if (kpiList ==null) return;
		
		KPI kpi = null;
		Iterator iter = kpiList.iterator();
		
		while (iter.hasNext()) {
			kpi = (KPI)iter.next();
			if (! kpi.isSelected()) continue;
			updateKpiWithValues(kpi);
		}
	}
	
	/**
	 * Overwrites value, localized value and ranges only when the reply carries the key, so a
	 * missing key leaves the KPI's earlier value untouched. Values that are neither Double nor
	 * Long are kept through toString.
	 */
	private void updateKpiWithValues(KPI kpi) throws IOException, NullHostException {
		StringBuffer sb = new StringBuffer();
		sb.append("/rest/bpm/monitor/models/");
		sb.append(kpi.getModelId());
		sb.append("/versions/");
		sb.append(kpi.getVersion());
		sb.append("/kpis/value/");
		sb.append(kpi.getKpiId());
		sb.append("?locale=");
		sb.append(DataUtils.getLocale());
		
		String results = doGet(sb.toString());
		
		JSONObject jsonObj = JSONObject.parse(results);
		
		Object obj = jsonObj.get("KPI Value");
		if (obj != null) {
			if (obj instanceof Double) {
				kpi.setValue(((Double)obj).toString());
			} else if (obj instanceof Long ) {
				kpi.setValue(((Long) obj).toString());
			} else {
				kpi.setValue(obj.toString());
			}
		}
		
		obj = jsonObj.get("KPI Value Localized");
		if (obj != null) {
			if (obj instanceof Double) {
				kpi.setValueLocalized(((Double)obj).toString());
			} else if (obj instanceof Long ) {
				kpi.setValueLocalized(((Long) obj).toString());
			} else {
				kpi.setValueLocalized(obj.toString());
			}
		}
		
		obj = jsonObj.get("KPI Range Array");
		if (obj!=null) {
			// getKpiRanges reads the same key again from the whole reply object.
			KPIRange[] ranges = getKpiRanges(jsonObj);
			kpi.setRangeArray(ranges);
		}

	}
	
	/**
	 * Requests the same path as updateKpiWithValues but builds a new KPI from the full reply; the
	 * argument only supplies model id, version and KPI id and is not itself changed.
	 */
	public KPI getUnabridgedKpiData(KPI kpi) throws IOException, NullHostException {
		StringBuffer sb = new StringBuffer();
		sb.append("/rest/bpm/monitor/models/");
		sb.append(kpi.getModelId());
		sb.append("/versions/");
		sb.append(kpi.getVersion());
		sb.append("/kpis/value/");
		sb.append(kpi.getKpiId());
		sb.append("?locale=");
		sb.append(DataUtils.getLocale());
		
		String results = doGet(sb.toString());		
		KPI instance = processUnabridgedKpiResponse(results);

		return instance;
	}
	
	/**
	 * Logs the raw reply, then maps the same fields as processAbridgedKpiResponse plus the values
	 * and range type. Here a value is kept only when it is numeric (Double or Long); any other
	 * type leaves it unset.
	 */
	private KPI processUnabridgedKpiResponse(String results) throws IOException {

		Activator.log("MonitorRestClient::processUnabridgedKpiResponse", Messages.getString("MonitorRestClient.28") + results);

		JSONObject obj = JSONObject.parse(results);
		
		KPI kpiInstance = new KPI();
		
		// KPI Value may be missing from the response
		Object valueObject = obj.get("KPI Value");
		if (valueObject != null) {
			if (valueObject instanceof Double) {
				kpiInstance.setValue(((Double)valueObject).toString());
			} else if (valueObject instanceof Long ) {
				kpiInstance.setValue(((Long)valueObject).toString());
			}
		}
		
		valueObject = obj.get("KPI Value Localized");
		if (valueObject != null) {
			if (valueObject instanceof Double) {
				kpiInstance.setValueLocalized(((Double)valueObject).toString());
			} else if (valueObject instanceof Long ) {
				kpiInstance.setValueLocalized(((Long)valueObject).toString());
			}
		}
		
		kpiInstance.setAggMetricId((String)obj.get("Aggregated Metric ID"));
		
		// Version must be present and numeric: a missing key makes the longValue-free toString
		// call fail on null.
		kpiInstance.setVersion(((Long) obj.get("Version")).toString());
		
		kpiInstance.setKpiContextId((String) obj.get("KPI Context ID"));
		kpiInstance.setAggFunction((String) obj.get("Aggregated Function"));
		kpiInstance.setKpiCalcMethod((String) obj.get("KPI Calc Method"));
		kpiInstance.setKpiId((String) obj.get("KPI ID"));
		kpiInstance.setKpiDescription((String) obj.get("KPI Description"));
		kpiInstance.setKpiOrigin((String) obj.get("KPI Origin"));
		Double d = (Double) obj.get("Target");
		kpiInstance.setTarget(d==null ? null : d.toString());
		kpiInstance.setTargetLocalized((String) obj.get("Target Localized"));
		kpiInstance.setCalcKpiExpression((String) obj.get("Calculated KPI Expression"));
		kpiInstance.setUserId((String) obj.get("User ID"));
		kpiInstance.setModelId((String) obj.get("Model ID"));
		kpiInstance.setVersionAgg((String) obj.get("Version Aggregation"));
		kpiInstance.setViewAccess((String) obj.get("View Access"));
		kpiInstance.setKpiDataType((String) obj.get("KPI Data Type"));
		kpiInstance.setAggMetricName((String) obj.get("Aggregated Metric Name"));
		
		kpiInstance.setKpiDisplayName( (String) obj.get("KPI Display Name"));
		kpiInstance.setKpiRangeType( (String) obj.get("KPI Range Type"));
		
		KPIRange[] ranges = getKpiRanges(obj);
		kpiInstance.setRangeArray(ranges);
		
		// Selection is restored from saved personalization by the KPI's unique id and only ever
		// set to true here.
		if (KPIPersonalization.isSelected(kpiInstance.getUniqueKpiId())) {
			kpiInstance.setSelected(true);
		}
		
		return kpiInstance;
	}
	
	/**
	 * Returns null when the reply has no range array, otherwise an array sized to the JSON list.
	 * If an entry fails its casts, the exception is printed and the array is returned with that
	 * slot and the later ones left null.
	 */
	private KPIRange[] getKpiRanges(JSONObject obj) {
		
		KPIRange[] ranges = (KPIRange[]) null;
		
		try {
			JSONArray jsonArray = (JSONArray) obj.get("KPI Range Array");
			if (jsonArray != null) {
				ranges = new KPIRange[jsonArray.size()];
				KPIRange range = null;
				Iterator iter = jsonArray.iterator();
				JSONObject rangeObject = null;
				int i=0;
				while (iter.hasNext()) {
					range = new KPIRange();
					rangeObject = (JSONObject)iter.next();
					
					range.setColor((String) rangeObject.get("KPI Range Color"));
					range.setDisplayName((String) rangeObject.get("KPI Range Display Name"));
					range.setIcon((String) rangeObject.get("KPI Range Icon"));
					range.setId((String) rangeObject.get("KPI Range ID"));
					
					Object startObj = rangeObject.get("KPI Range Start Value");
					// Start and end values are converted to strings, so numeric JSON values are
					// accepted as well.
					range.setStartValue(startObj == null ? null : startObj.toString());
					
					range.setStartValueLocalized((String) rangeObject.get("KPI Range Start Value Localized"));
					
					Object endObj = rangeObject.get("KPI Range End Value");
					range.setEndValue(endObj == null ? null : endObj.toString());
					range.setEndValueLocalized((String) rangeObject.get("KPI Range End Value Localized"));
					ranges[i]=range;
					i++;
				}
				return ranges;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return ranges;
	}

	/**
	 * Expects a top-level JSON array with one object per KPI and maps each into a KPI without
	 * values; an empty array gives an empty list.
	 */
	private List processAbridgedKpiResponse(String results) throws IOException {
		List kpis = new ArrayList();
		
		JSONArray array = JSONArray.parse(results);
		JSONObject obj = null;
		KPI kpiInstance = null;
		
		Iterator iter = array.iterator();
		
		while (iter.hasNext()) {
			obj = (JSONObject) iter.next();
			kpiInstance = new KPI();
			kpiInstance.setAggMetricId((String)obj.get("Aggregated Metric ID"));
			kpiInstance.setVersion(((Long) obj.get("Version")).toString());
			kpiInstance.setKpiContextId((String) obj.get("KPI Context ID"));
			kpiInstance.setAggFunction((String) obj.get("Aggregated Function"));
			kpiInstance.setKpiCalcMethod((String) obj.get("KPI Calc Method"));
			kpiInstance.setKpiId((String) obj.get("KPI ID"));
			kpiInstance.setKpiDescription((String) obj.get("KPI Description"));
			kpiInstance.setKpiOrigin((String) obj.get("KPI Origin"));
			Double d = (Double) obj.get("Target");
			kpiInstance.setTarget(d==null ? null : d.toString());		
			kpiInstance.setTargetLocalized((String) obj.get("Target Localized"));
			kpiInstance.setCalcKpiExpression((String) obj.get("Calculated KPI Expression"));
			kpiInstance.setUserId((String) obj.get("User ID"));
			kpiInstance.setModelId((String) obj.get("Model ID"));
			kpiInstance.setVersionAgg((String) obj.get("Version Aggregation"));
			kpiInstance.setViewAccess((String) obj.get("View Access"));
			kpiInstance.setKpiDataType((String) obj.get("KPI Data Type"));
			kpiInstance.setAggMetricName((String) obj.get("Aggregated Metric Name"));
			kpiInstance.setKpiDisplayName( (String) obj.get("KPI Display Name"));
			KPIRange[] ranges = getKpiRanges(obj);
			kpiInstance.setRangeArray(ranges);
			
			if (KPIPersonalization.isSelected(kpiInstance.getUniqueKpiId())) {
				kpiInstance.setSelected(true);
			}
			
			kpis.add(kpiInstance);
		}
				
		return kpis;
	}
	
	/**
	 * allChildLevels=true asks for the whole context tree, which processMonitorContextResult walks
	 * through each Child MCs array. A reply without MC Array yields an empty list, and an entry
	 * that fails to parse is added as null.
	 */
	public List getMonitorContexts(String modelId) throws IOException, NullHostException {
		List mcs = new ArrayList();
		
		StringBuffer sb = new StringBuffer();
		sb.append("/rest/bpm/monitor/models/");
		sb.append(modelId);
		sb.append("/mcs?allChildLevels=true");
		
		String results = doGet(sb.toString());
		
		JSONObject jsonObj = JSONObject.parse(results);
		JSONObject mcObj = null;
		
		// results are returned as a JSONObject whose value is an array.
		JSONArray mcArray = (JSONArray) jsonObj.get("MC Array");
		MonitorContext mc = null;
		
		if (mcArray != null) {
			Iterator iter = mcArray.iterator();
		
			while (iter.hasNext()) {
				mcObj = (JSONObject)iter.next();
				mc = processMonitorContextResult(mcObj);
				mcs.add(mc);
			}
		} else {
			return mcs;
		}
		
		return mcs;
	}

	/**
	 * Same as the model-level variant but scoped by adding a versions segment to the path.
	 */
	public List getMonitorContexts(String modelId, String modelVersion) throws IOException, NullHostException {
		List mcs = new ArrayList();
		
		StringBuffer sb = new StringBuffer();
		sb.append("/rest/bpm/monitor/models/");
		sb.append(modelId);
		sb.append("/versions/");
		sb.append(modelVersion);
		sb.append("/mcs?allChildLevels=true");
		
		String results = doGet(sb.toString());
		
		JSONObject jsonObj = JSONObject.parse(results);
		JSONObject mcObj = null;
		
		// results are returned as a JSONObject whose value is an array.
		JSONArray mcArray = (JSONArray) jsonObj.get("MC Array");
		MonitorContext mc = null;
		
		if (mcArray != null) {
			Iterator iter = mcArray.iterator();
			
			while (iter.hasNext()) {
				mcObj = (JSONObject)iter.next();
				mc = processMonitorContextResult(mcObj);
				mcs.add(mc);
			}
		} else {
			return mcs;
		}
		
		return mcs;
	}
	
	/**
	 * Recursive: each child goes through this method, so a child that fails to parse is added to
	 * its parent as null, while a failure in the parent's own fields returns null for the whole
	 * subtree. Diagram Exists must be a JSON boolean; null input returns null.
	 */
	private MonitorContext processMonitorContextResult(JSONObject obj) {
		
		if (obj==null) return null;
		
		MonitorContext mc = new MonitorContext();
		try {
			mc.setDisplayName((String) obj.get("MC Display Name"));
			mc.setCubeName((String) obj.get("Cube Name"));
			mc.setDiagramExists(((Boolean) obj.get("Diagram Exists")).booleanValue());
			mc.setMCID((String) obj.get("MCID"));
			
			// process child MCs
			JSONArray childmcs = (JSONArray) obj.get("Child MCs");
			MonitorContext child = null;
			if (childmcs != null && childmcs.size() > 0) {
				Iterator iter = childmcs.iterator();
				while (iter.hasNext()) {
					child = processMonitorContextResult((JSONObject)iter.next());
					mc.addChildMC(child);
				}
			} else {
				return mc;
			}	
		} catch (Exception e) {
			e.printStackTrace();
			mc = null;
		}
		
		return mc;
	}
	
	public List getMetrics(String modelId, String contextId) throws IOException, NullHostException {
		// A null version makes the three-argument form leave the /versions/ segment out of the
		// path.
		return getMetrics(modelId, null, contextId);
	}
	
	/**
	 * Metric Sortable arrives as text; new Boolean(String) is true only for "true" in any letter
	 * case, so "TRUE" gives true while "yes" or a missing value gives false.
	 */
	public List getMetrics(String modelId, String versionId, String contextId) throws IOException, NullHostException {
		List metrics = new ArrayList();
	
		StringBuffer sb = new StringBuffer();
		sb.append("/rest/bpm/monitor/models/");
		sb.append(modelId);
		if (versionId != null) {
			sb.append("/versions/");
			sb.append(versionId);
		}
		sb.append("/mcs/");
		sb.append(contextId);
		sb.append("/metrics");
		
		String results = doGet(sb.toString());

		JSONObject jsonObj = JSONObject.parse(results);
		JSONObject metricObj = null;

		// results are returned as a JSONObject whose value is an array.
		JSONArray metricArray = (JSONArray) jsonObj.get("Metric Array");
		Metric metric = null;

		if (metricArray != null) {
			Iterator iter = metricArray.iterator();

			while (iter.hasNext()) {
					metricObj = (JSONObject)iter.next();
					metric = new Metric();
					metric.setMetricId((String) metricObj.get("Metric ID"));
					metric.setMetricName((String) metricObj.get("Metric Name"));
					metric.setMetricType((String) metricObj.get("Metric Type"));
					metric.setSortable(new Boolean((String) metricObj.get("Metric Sortable")).booleanValue());
					metrics.add(metric);
			}
		} else {
			return metrics;
		}

		return metrics;
	}

	public InstanceData getInstanceData(String modelId, String contextId) throws IOException, NullHostException {
		return getInstanceData(modelId, null, contextId);
	}
	
	public InstanceData getInstanceData(String modelId, String versionId, String contextId) throws IOException, NullHostException {
		// Page -1, page size 0 and null sort settings, so no sortby or order parameters are sent.
		return getInstanceData(modelId, versionId, contextId, -1, 0, null, null);
	}
			
	/**
	 * Builds the instances path, adding sort parameters only when both field and order are given.
	 * Non-standalone clients also request metric display and send the personalization filters
	 * through doPost with a "GET" argument; standalone clients use a plain doGet. IOException
	 * reaches the caller, while any other exception is printed to standard output and the partly
	 * filled InstanceData is returned.
	 */
	public InstanceData getInstanceData(String modelId, String versionId, String contextId, int page, int pagesize, String sortField, String sortOrder) throws IOException, NullHostException {
		InstanceData id = new InstanceData();
		Instance instance = null;
		JSONObject aiJSON = null;
		
		StringBuffer sb = new StringBuffer();
		sb.append("/rest/bpm/monitor/models/");
		sb.append(modelId);
		if (versionId != null) {
			sb.append("/versions/");
			sb.append(versionId);
		}
		sb.append("/mcs/");
		sb.append(contextId);
		sb.append("/instances");
		
		sb.append("?page=");
		sb.append(page);
		sb.append("&pagesize=");
		sb.append(pagesize);
		
		if (sortField != null && sortOrder != null) {
			sb.append("&sortby=");
			sb.append(URLEncoder.encode(sortField, "UTF-8"));
			sb.append("&order=");
			sb.append(sortOrder);
		}
		
		long rc = 0;
		long processedInstances = 0;

		try {
			String results = null;
	
			if (! standalone) {
				// Appended after the paging and sort parameters and only on the non-standalone
				// path.
				sb.append("&displaymetrics=true");
				Activator.log("MonitorRestClient::getInstanceData",Messages.getString("MonitorRestClient.59"));
				results = doPost(sb.toString(), InstancesPersonalization.getInstanceDataFilters(), "GET");
			} else {
				Activator.log("MonitorRestClient::getInstanceData",Messages.getString("MonitorRestClient.62"));
				results = doGet(sb.toString());
			}
		
			JSONObject jsonObj = JSONObject.parse(results);
				
			Object rcLong = jsonObj.get("Record Count");
			rc = 0;
			try {
				// Casting null to Long succeeds but longValue then throws, so a missing record
				// count is caught here, logged, and treated as 0.
				rc = ((Long) rcLong).longValue();
			} catch (NullPointerException e) {
				Activator.log("MonitorRestClient::getInstanceData", Messages.getMsg("MonitorRestClient.norecordcount"));
				rc = 0;
			}
			id.setRecordCount(rc);
			
			id.setPageSize(((Long) jsonObj.get("Page Size")).intValue());
			
			if (rc > 0) {
				id.setCurrentPage(((Long) jsonObj.get("Page Number")).intValue());
			} else {
				id.setCurrentPage(0);
			}
			
			id.setMcId((String) jsonObj.get("MCID"));
			id.setModelId((String) jsonObj.get("Model ID"));
		
			// this may or may not be returned
			JSONArray metricIdArray = (JSONArray) jsonObj.get("Metric ID Array");
			// These ids are matched by position to each instance's Metric Data below; for ids [m1,
			// m2] and data ["x", 5] the map gets m1 to "x" and m2 to "5".
			List ids = new ArrayList();
			if (metricIdArray != null) {
				Iterator iter0 = metricIdArray.iterator();
				while (iter0.hasNext()) {
					ids.add((String)iter0.next());
				}
				id.setIdList(ids);
			} else {
				// we set to an empty list here, for the case where metricIds are NOT
				// returned.
				id.setIdList(new ArrayList());
			}
		
			JSONArray jsonArray = (JSONArray) jsonObj.get("Instance Data");
	
			// process each instance in the array
			Iterator iter = jsonArray.iterator();
			while (iter.hasNext()) {
				aiJSON = (JSONObject) iter.next();
				instance = new Instance();
				// The instance id must be present and numeric, while Version just below is
				// optional and stays unset when absent.
				instance.setInstanceId(((Long) aiJSON.get("Instance ID")).longValue());
				Object versionObj = aiJSON.get("Version");
				if (versionObj !=null) {
					instance.setVersion(((Long) versionObj).toString());
				}
				
				JSONArray childArray = (JSONArray) aiJSON.get("Children");
				if (childArray != null) {
				
					Iterator iter2 = childArray.iterator();
					JSONObject obj2 = null;
					ChildInstance child = null;
					while (iter2.hasNext()) {
						obj2 = (JSONObject) iter2.next();
						child = new ChildInstance();
						child.setChildMcId((String) obj2.get("Child MC ID"));
						
						JSONArray instanceArray = (JSONArray) obj2.get("Child Instance IDs");
						
						if (instanceArray != null) {
							Iterator iter3 = instanceArray.iterator();
							while (iter3.hasNext()) {
								// Child instance ids arrive as JSON integers and are stored as
								// primitive longs.
								Long childInstanceId = ((Long) iter3.next());
								child.addChildInstanceId(childInstanceId.longValue());
							}
						}
						instance.addChildInstance(child);
					}
				}
				
				JSONArray metricDataArray = (JSONArray) aiJSON.get("Metric Data");
				if (metricDataArray != null) {

					Iterator iter4 = metricDataArray.iterator();
					Object obj = null;
					List metricData = new ArrayList();
					// i walks Metric Data and ids together, so the data must not have more entries
					// than ids; otherwise ids.get throws and the general catch below ends parsing
					// with the instances gathered so far.
					int i=0;
					while (iter4.hasNext()) {
						obj = iter4.next();
						String val = null;
						if (obj instanceof String) {
							val = (String)obj;
						} else if (obj instanceof Long) {
							val = ((Long)obj).toString();
						} else if (obj instanceof Boolean) {
							val = ((Boolean)obj).toString();
						} else if (obj instanceof Double) {
							// A JSON null or any other type leaves val null, and the null is still
							// stored, keeping list and map positions aligned with the ids.
							val = ((Double)obj).toString();
						}
						metricData.add(val);
						instance.setValueInMap((String)ids.get(i), val);
						i++;
					}
					instance.setMetricData(metricData);
				}

				id.addInstance(instance);
				processedInstances++;
			}
		
			// create the metrics list
			List metrics = getMetrics(modelId, versionId, contextId);
			id.setMetrics(metrics);
		
		} catch (NumberFormatException e) {
			e.printStackTrace(System.out);
		} catch (IOException e) {
			// IOException is caught before the general handler and rethrown so network failures
			// still reach the caller instead of being printed.
			throw e;
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
		
		Activator.log("MonitorRestClient::getInstanceData", Messages.getMsg("MonitorRestClient.getInstanceDataReturning") + id);
		return id;
	}

	/**
	 * Manual entry point: builds a standalone client, sets the inherited connection fields
	 * directly, lists contexts of model "ER" and prints the metrics of the first one, so it needs
	 * at least one context to be returned.
	 */
	public static void main(String[] args) {
		MonitorRestClient client = new MonitorRestClient(true);
		client.secured = true;
		client.restHost="monitor-server.example:9082";
		
		client.username="dashuser";
		client.password="PASSWORD";
		
		try {
			String modelId = "ER";
			List mcs = client.getMonitorContexts(modelId);
			System.out.println(mcs);
			System.out.println(client.getMetrics(modelId, ((MonitorContext) mcs.get(0)).getMCID()));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (NullHostException nhe) {
			nhe.printStackTrace();
		}
	}
	
}
