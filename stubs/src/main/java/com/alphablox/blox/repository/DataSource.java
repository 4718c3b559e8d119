/* Stand-in for the OLAP engine's data source definition: its settings, kept by the engine once saved. The
   stand-in engine has no database adapters: its connection test opens a connection to the source's server
   at its port, as a test of its adapter would reach it first. */
package com.alphablox.blox.repository;

import com.alphablox.blox.ServerBloxException;
import com.alphablox.util.LocalizedException;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class DataSource {

    /** The engine's saved data sources, by name. */
    private static final Map<String, DataSource> SAVED = new ConcurrentHashMap<String, DataSource>();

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

    /** The saved data source of that name, or null. */
    public static DataSource saved(String name) {
        return SAVED.get(name);
    }

    public void save() throws ServerBloxException {
        SAVED.put(name, this);
    }

    public void delete() {
        SAVED.remove(name);
    }

    public void testConnection() throws LocalizedException {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(settings.getProperty("server"), Integer.parseInt(settings.getProperty("port", "0"))), 5000);
        } catch (Exception e) {
            throw new LocalizedException("Data source " + name + " cannot connect to " + settings.getProperty("server") + ":"
                    + settings.getProperty("port") + ": " + e);
        }
    }
}
