/*
 * Stand-in for the OLAP engine's server, started by the service's startup servlet. It keeps the
 * settings it is given and whether it runs; it serves no cubes.
 */
package com.alphablox.server;

import java.util.Properties;

import javax.servlet.Servlet;
import javax.servlet.ServletContext;

public class Server {

    private static Server server;

    private final Properties properties = new Properties();
    private Servlet serverServlet;
    private ServletContext adminContext;
    private String installDirectory;
    private boolean running;
    private final com.alphablox.server.adapter.BaseAdapter wasAdapter = new com.alphablox.server.adapter.BaseAdapter();

    public static synchronized Server getServer() {
        if (server == null) {
            server = new Server();
        }
        return server;
    }

    public static synchronized boolean isRunning() {
        return server != null && server.running;
    }

    /** The stand-in has no services of its own beyond the server: they run when it runs. */
    public static boolean servicesStarted() {
        return isRunning();
    }

    public void setServerServlet(Servlet servlet) {
        serverServlet = servlet;
    }

    public void setInstallDirectory(String directory) {
        installDirectory = directory;
    }

    public void setProperty(String name, String value) {
        properties.setProperty(name, value);
    }

    public void setAdminContext(ServletContext context) {
        adminContext = context;
    }

    /** The adapter to the application server the engine runs in. */
    public Object getWASAdapter() {
        return wasAdapter;
    }

    public synchronized void startServer() {
        running = true;
    }

    public synchronized void shutdown() {
        running = false;
    }

    /** The stand-in runs under no restricted licence. */
    public boolean isDWERestricted() {
        return false;
    }
}
