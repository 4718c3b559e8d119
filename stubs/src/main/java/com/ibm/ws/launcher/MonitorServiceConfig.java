/*
 * Stand-in for the application server's configuration of the monitor service (the monitor.xml element the server hands
 * to the program's runtime component at start): its values come from the launcher's settings, "monitor.<name>".
 */
package com.ibm.ws.launcher;

import java.util.Properties;

import org.eclipse.emf.ecore.impl.EObjectImpl;

import com.ibm.websphere.models.config.monitor.CubeConfig;
import com.ibm.websphere.models.config.monitor.DBVendorType;
import com.ibm.websphere.models.config.monitor.MonitorService;
import com.ibm.websphere.models.config.monitor.SchemaConfig;

public class MonitorServiceConfig extends EObjectImpl implements MonitorService {

    private final Properties settings;
    private SchemaConfig schemaConfig;
    private CubeConfig cubeConfig;

    public MonitorServiceConfig(Properties settings) {
        this.settings = settings;
    }

    private String get(String name) {
        String value = settings.getProperty("monitor." + name);
        return value == null ? null : value.trim();
    }

    private void set(String name, Object value) {
        settings.setProperty("monitor." + name, String.valueOf(value));
    }

    private int getInt(String name) {
        String value = get(name);
        return value == null ? 0 : Integer.parseInt(value);
    }

    public int getNumHelperThreads() { return getInt("numHelperThreads"); }
    public void setNumHelperThreads(int value) { set("numHelperThreads", value); }
    public int getOntimeSituationCheckInterval() { return getInt("ontimeSituationCheckInterval"); }
    public void setOntimeSituationCheckInterval(int value) { set("ontimeSituationCheckInterval", value); }
    public int getOptimalEventCount() { return getInt("optimalEventCount"); }
    public void setOptimalEventCount(int value) { set("optimalEventCount", value); }
    public boolean isEnable() { return !"false".equals(get("enable")); }
    public SchemaConfig getSchemaConfig() { return schemaConfig; }
    public void setSchemaConfig(SchemaConfig value) { schemaConfig = value; }
    public String getGenerationDirectory() { return get("generationDirectory"); }
    public boolean isMeetInTheMiddle() { return "true".equals(get("meetInTheMiddle")); }
    public DBVendorType getDbVendor() { return DBVendorType.get(get("dbVendor")); }
    public String getDbSchema() { return get("dbSchema"); }
    public String getCellName() { return get("cellName"); }
    public void setCellName(String value) { set("cellName", value); }
    public String getServerName() { return get("serverName"); }
    public void setServerName(String value) { set("serverName", value); }
    public String getSIBusName() { return get("SIBusName"); }
    public void setSIBusName(String value) { set("SIBusName", value); }
    public String getNodeName() { return get("nodeName"); }
    public void setNodeName(String value) { set("nodeName", value); }
    public String getQueueName() { return get("queueName"); }
    public void setQueueName(String value) { set("queueName", value); }
    public CubeConfig getCubeConfig() { return cubeConfig; }
    public void setCubeConfig(CubeConfig value) { cubeConfig = value; }
}
