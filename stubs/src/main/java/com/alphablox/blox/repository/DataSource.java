/* Stand-in for the OLAP engine's data source definition: its settings, held until saved. The
   stand-in engine has no adapters, so a connection test always fails. */
package com.alphablox.blox.repository;

import com.alphablox.blox.ServerBloxException;
import com.alphablox.util.LocalizedException;

import java.util.Properties;

public class DataSource {

    private final String name;
    private final Properties settings = new Properties();

    public DataSource(String name) {
        this.name = name;
    }

    public void setAdapterName(String value) { settings.setProperty("adapterName", value); }
    public void setAdapterType(int value) { settings.setProperty("adapterType", String.valueOf(value)); }
    public void setServer(String value) { settings.setProperty("server", String.valueOf(value)); }
    public void setDatabase(String value) { settings.setProperty("database", String.valueOf(value)); }
    public void setCatalog(String value) { settings.setProperty("catalog", String.valueOf(value)); }
    public void setSchema(String value) { settings.setProperty("schema", String.valueOf(value)); }
    public void setUserName(String value) { settings.setProperty("userName", String.valueOf(value)); }
    public void setPassword(String value) { settings.setProperty("password", String.valueOf(value)); }
    public void setDescription(String value) { settings.setProperty("description", value); }
    public void setProperty(String key, String value) { settings.setProperty(key, value); }
    public void setMaxRows(int value) { settings.setProperty("maxRows", String.valueOf(value)); }
    public void setMaxColumns(int value) { settings.setProperty("maxColumns", String.valueOf(value)); }
    public void setIsAASUserAuthorizationEnabled(boolean value) { settings.setProperty("aasUserAuth", String.valueOf(value)); }

    public void save() throws ServerBloxException {
    }

    public void delete() {
    }

    public void testConnection() throws LocalizedException {
        throw new LocalizedException("No OLAP adapter can connect data source " + name);
    }
}
