/*
 * Stand-in for the application server: the launcher that plays its part for this program and no
 * more. It reads the program's server settings (server/launcher.properties on the class path),
 * opens the Derby database and runs the program's DDL, binds the JNDI names the program looks up
 * (data sources, work managers, EJB homes, JMS factories and queues on an embedded ActiveMQ broker), fills the
 * plug-in registry from the program's plug-in files, runs
 * Jetty with the program's web.xml behind the server's sign-in (BasicSignOn), known to the application management under
 * web.application, binds the member service of the users who sign in (bind.memberservice, MemberDirectory), then calls the program's startup beans and runtime
 * components in the order the settings give, has the event service distribute its event groups
 * (event.groups; a group's selector in event.group.<group>, its own selector filter class, if it has one, in
 * event.group.<group>.customEventSelectorFilterClass) and binds the message-driven beans to their queues (bind.mdb), as their activation
 * specifications do, deploys the model applications it is given
 * (models=, see ModelApplication) and starts the applications installed before (AppManagementProxy). It reports each
 * step and stays up until stopped.
 */
package com.ibm.ws.launcher;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.management.AttributeNotFoundException;
import javax.management.MBeanException;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.StandardMBean;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MessageListener;
import javax.jms.Session;
import javax.naming.Context;
import javax.naming.InitialContext;

import com.ibm.events.emitter.EventServiceEmitterFactory;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.RuntimeCollaborator;
import com.ibm.websphere.management.application.AppManagementProxy;
import com.ibm.websphere.product.WASDirectory;

import org.apache.activemq.ActiveMQConnection;
import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.ActiveMQSession;
import org.apache.activemq.management.JMSStatsImpl;
import org.apache.activemq.transport.Transport;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.command.ActiveMQQueue;
import org.apache.derby.jdbc.EmbeddedDataSource;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.listener.ContainerInitializer;
import org.eclipse.jetty.webapp.WebAppContext;

public class ServerLauncher {

    public static final String SETTINGS = "server/launcher.properties";

    private final Properties settings = new Properties();
    private final List<String> started = new ArrayList<String>();
    private final List<PooledWorkManager> workManagers = new ArrayList<PooledWorkManager>();
    private final List<ModelApplication> models = new ArrayList<ModelApplication>();
    EmbeddedDataSource dataSource;
    private BrokerService broker;
    private Server jetty;

    public ServerLauncher() throws IOException {
        try (InputStream in = resource(SETTINGS).openStream()) {
            settings.load(in);
        }
        settings.putAll(System.getProperties());
    }

    public static void main(String[] args) throws Exception {
        ServerLauncher launcher = new ServerLauncher();
        Runtime.getRuntime().addShutdownHook(new Thread(launcher::stop));
        launcher.start();
        launcher.jetty.join();
    }

    /** Starts every part in order and returns what it started, one line each. */
    public List<String> start() throws Exception {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, MemoryContext.class.getName());
        File profile = new File(setting("user.install.root", "target/profile"));
        profile.mkdirs();
        System.setProperty("user.install.root", profile.getAbsolutePath());
        System.setProperty("was.install.root", new File(setting("was.install.root", "app/target/install")).getAbsolutePath());
        // the monitor's home (the variable WBMONITOR_HOME), which holds the replication manager's folder rm/
        System.setProperty("WBMONITOR_HOME", new File(setting("WBMONITOR_HOME", System.getProperty("was.install.root"))).getAbsolutePath());
        // the node's product version, as its metadata holds it, is the install image's ND.product
        String version = new WASDirectory(System.getProperty("was.install.root")).getVersion("ND");
        if (version != null) {
            System.setProperty("com.ibm.websphere.baseProductVersion", version);
        }
        // the users who sign in, as the sign-in, the member repository and the member service read them
        System.setProperty("server.security.users", setting("server.security.users", ""));
        Context ctx = new InitialContext();
        openDatabase(ctx);
        startBroker(ctx);
        for (String name : list("bind.workmanager")) {
            PooledWorkManager wm = new PooledWorkManager(name, Integer.parseInt(setting("workmanager.threads", "4")));
            workManagers.add(wm);
            ctx.rebind(name, wm);
        }
        report("work managers bound: " + list("bind.workmanager"));
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (String entry : list("bind.ejb")) {
            String[] jndiHomeBean = entry.split("[=#]");
            ctx.rebind(jndiHomeBean[0], SessionBeanHome.newHome(loader.loadClass(jndiHomeBean[1]), loader.loadClass(jndiHomeBean[2])));
        }
        report("EJB homes bound: " + list("bind.ejb"));
        for (String entry : list("bind.object")) {
            String[] jndiClassMethod = entry.split("[=#]");
            Class<?> type = loader.loadClass(jndiClassMethod[1]);
            ctx.rebind(jndiClassMethod[0], jndiClassMethod.length > 2 ? type.getMethod(jndiClassMethod[2]).invoke(null)
                    : type.getDeclaredConstructor().newInstance());
        }
        // the member manager's member service, whose directory holds the users who sign in
        for (String jndi : list("bind.memberservice")) {
            ctx.rebind(jndi, new MemberDirectory(BasicSignOn.userNames()));
        }
        report("objects bound: " + list("bind.object") + list("bind.memberservice"));
        for (String entry : list("mbeans")) {
            String[] idClass = entry.split("=");
            Object mbean = loader.loadClass(idClass[1]).getDeclaredConstructor().newInstance();
            @SuppressWarnings("unchecked")
            Class<Object> type = (Class<Object>) mbean.getClass().getInterfaces()[0];
            ManagementFactory.getPlatformMBeanServer().registerMBean(new StandardMBean(mbean, type) {
                // A call arriving over remote JMX runs with the server's class loader, as the server's MBeans do.
                @Override
                public Object invoke(String action, Object[] params, String[] signature) throws MBeanException, ReflectionException {
                    ClassLoader caller = Thread.currentThread().getContextClassLoader();
                    Thread.currentThread().setContextClassLoader(loader);
                    try {
                        return super.invoke(action, params, signature);
                    } finally {
                        Thread.currentThread().setContextClassLoader(caller);
                    }
                }

                @Override
                public Object getAttribute(String attribute) throws AttributeNotFoundException, MBeanException, ReflectionException {
                    ClassLoader caller = Thread.currentThread().getContextClassLoader();
                    Thread.currentThread().setContextClassLoader(loader);
                    try {
                        return super.getAttribute(attribute);
                    } finally {
                        Thread.currentThread().setContextClassLoader(caller);
                    }
                }
            }, new ObjectName("WebSphere:type=" + idClass[0] + ",name=" + idClass[0]));
        }
        report("MBeans registered: " + list("mbeans"));
        MonitorServiceConfig.server = new MonitorServiceConfig(settings);
        for (String name : list("components")) {
            Object component = loader.loadClass(name).getDeclaredConstructor().newInstance();
            component.getClass().getMethod("initialize", Object.class).invoke(component, MonitorServiceConfig.server);
            component.getClass().getMethod("start").invoke(component);
        }
        report("runtime components started: " + list("components"));
        for (String entry : list("activate.mbeans")) {
            String[] typeClassIdDescriptor = entry.split("[=#]");
            AdminServiceFactory.getMBeanFactory().activateMBean(typeClassIdDescriptor[0],
                    (RuntimeCollaborator) loader.loadClass(typeClassIdDescriptor[1]).getDeclaredConstructor().newInstance(),
                    typeClassIdDescriptor[2], typeClassIdDescriptor[3]);
        }
        report("MBeans activated: " + list("activate.mbeans"));
        startExtensionRegistry();
        startJetty();
        for (String call : list("startup")) {
            startBean(call);
        }
        for (String entry : list("event.groups")) {
            String[] nameFactoryQueue = entry.split("[=#]");
            try {
                EventServiceEmitterFactory.distribute(setting("event.group." + nameFactoryQueue[0], ""),
                        has("event.group." + nameFactoryQueue[0] + ".customEventSelectorFilterClass")
                                ? setting("event.group." + nameFactoryQueue[0] + ".customEventSelectorFilterClass", "") : null,
                        (ConnectionFactory) ctx.lookup(nameFactoryQueue[1]), (Destination) ctx.lookup(nameFactoryQueue[2]));
            } catch (ReflectiveOperationException e) {
                report("event group " + nameFactoryQueue[0] + " not distributed: " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        report("event groups distributed: " + list("event.groups"));
        for (String entry : list("bind.mdb")) {
            String[] queueBean = entry.split("=");
            MessageListener bean = (MessageListener) loader.loadClass(queueBean[1]).getDeclaredConstructor().newInstance();
            bean.getClass().getMethod("ejbCreate").invoke(bean);
            javax.jms.Connection connection = ((ConnectionFactory) ctx.lookup(list("bind.jms.factory").get(0))).createConnection();
            connection.createSession(false, Session.AUTO_ACKNOWLEDGE).createConsumer((Destination) ctx.lookup(queueBean[0])).setMessageListener(message -> {
                Thread.currentThread().setContextClassLoader(loader);
                bean.onMessage(message);
            });
            connection.start();
        }
        report("message-driven beans bound: " + list("bind.mdb"));
        for (String model : list("models")) {
            try {
                models.add(new ModelApplication(this, model));
            } catch (Exception e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                report("model application " + model + " not deployed: " + cause);
            }
        }
        ModelApplication.launcher = this;
        AppManagementProxy.getLocalProxy().startInstalled();
        report("server started");
        return started;
    }

    public void stop() {
        ModelApplication.launcher = null;
        models.forEach(ModelApplication::stop);
        try {
            if (jetty != null) {
                jetty.stop();
            }
            if (broker != null) {
                broker.stop();
            }
        } catch (Exception e) {
            System.err.println("stop: " + e);
        }
        workManagers.forEach(PooledWorkManager::shutdown);
    }

    public int getPort() {
        return ((ServerConnector) jetty.getConnectors()[0]).getLocalPort();
    }

    private void openDatabase(Context ctx) throws Exception {
        dataSource = new EmbeddedDataSource();
        dataSource.setDatabaseName(setting("database", "target/monitordb"));
        dataSource.setCreateDatabase("create");
        try (Connection c = dataSource.getConnection()) {
            for (String ddl : list("database.ddl")) {
                runScript(c, ddl, read(resource(ddl)));
            }
        }
        for (String name : list("bind.datasource")) {
            ctx.rebind(name, LocalUserTransaction.wrap(dataSource));
        }
        report("database " + dataSource.getDatabaseName() + " opened, data sources bound: " + list("bind.datasource"));
    }

    static String read(URL url) throws IOException {
        StringBuilder sb = new StringBuilder();
        try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            char[] buf = new char[4096];
            for (int n; (n = r.read(buf)) > 0;) {
                sb.append(buf, 0, n);
            }
        }
        return sb.toString();
    }

    /** Runs a DDL script of ;-separated statements (-- lines are comments); an object that already exists is left as it is. */
    void runScript(Connection c, String script, String text) throws SQLException {
        try (Statement st = c.createStatement()) {
            for (String sql : text.replaceAll("(?m)^\\s*--.*$", "").split(";")) {
                if (sql.trim().isEmpty()) {
                    continue;
                }
                try {
                    st.execute(sql);
                } catch (SQLException e) {
                    if (!"X0Y32".equals(e.getSQLState()) && !"X0Y68".equals(e.getSQLState())) {
                        throw e;
                    }
                }
            }
        }
        report("DDL run: " + script);
    }

    private void startBroker(Context ctx) throws Exception {
        broker = new BrokerService();
        broker.setBrokerName(setting("jms.broker", "monitor"));
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.start();
        // As the server's JMS resource adapter, a session asked for as transacted or with acknowledge mode 0 takes part
        // in the container's transaction, which the program leaves to commit (its session and connection close at the
        // transaction's end): with none here, it acknowledges and sends at once.
        ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory("vm://" + broker.getBrokerName() + "?create=false") {
            @Override
            protected ActiveMQConnection createActiveMQConnection(Transport transport, JMSStatsImpl stats) throws Exception {
                return new ActiveMQConnection(transport, getClientIdGenerator(), getConnectionIdGenerator(), stats) {
                    @Override
                    public Session createSession(boolean transacted, int mode) throws JMSException {
                        boolean container = transacted || mode == Session.SESSION_TRANSACTED;
                        if (container && new LocalUserTransaction().getStatus() != javax.transaction.Status.STATUS_NO_TRANSACTION) {
                            checkClosedOrFailed();
                            ensureConnectionInfoSent();
                            Session session = new ActiveMQSession(this, getNextSessionId(), Session.SESSION_TRANSACTED, isDispatchAsync(), isAlwaysSessionAsync()) {
                                @Override
                                public void close() throws JMSException {
                                    if (!LocalUserTransaction.closesAtEnd(this)) {
                                        super.close();
                                    }
                                }

                                // Its receiver takes from the queue only what it receives (no prefetch): receiveNoWait
                                // finds the messages on the queue, and a rollback redelivers only those received.
                                @Override
                                public javax.jms.QueueReceiver createReceiver(javax.jms.Queue queue, String selector) throws JMSException {
                                    return super.createReceiver(new ActiveMQQueue(queue.getQueueName() + "?consumer.prefetchSize=0"), selector);
                                }
                            };
                            LocalUserTransaction.enlist(session, this);
                            return session;
                        }
                        return super.createSession(false, container ? Session.AUTO_ACKNOWLEDGE : mode);
                    }

                    @Override
                    public void close() throws JMSException {
                        if (!LocalUserTransaction.closesAtEnd(this)) {
                            super.close();
                        }
                    }
                };
            }
        };
        for (String name : list("bind.jms.factory")) {
            ctx.rebind(name, factory);
        }
        for (String entry : list("bind.jms.queue")) {
            String[] jndiAndQueue = entry.split("=");
            ctx.rebind(jndiAndQueue[0], new ActiveMQQueue(jndiAndQueue[jndiAndQueue.length - 1]));
        }
        report("JMS broker " + broker.getBrokerName() + " started, queues bound: " + list("bind.jms.queue"));
    }

    /** The plug-in registry of the server: each entry contributor=plugin file on the class path. */
    private void startExtensionRegistry() throws Exception {
        Object token = new Object();
        IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
        for (String entry : list("extensions")) {
            String[] contributorAndFile = entry.split("=");
            try (InputStream in = resource(contributorAndFile[1]).openStream()) {
                registry.addContribution(in, ContributorFactorySimple.createContributor(contributorAndFile[0]), false,
                        contributorAndFile[1], null, token);
            }
        }
        RegistryFactory.setDefaultRegistryProvider(() -> registry);
        report("extension registry: " + list("extensions"));
    }

    private void startJetty() throws Exception {
        jetty = new Server(Integer.parseInt(setting("http.port", "9080")));
        WebAppContext web = new WebAppContext();
        web.setContextPath(setting("web.context", "/"));
        URL descriptor = resource(setting("web.descriptor", "webapp/WEB-INF/web.xml"));
        web.setDescriptor(descriptor.toExternalForm());
        web.setResourceBase(new URL(descriptor, "..").toExternalForm());
        web.setParentLoaderPriority(true);
        web.setClassLoader(Thread.currentThread().getContextClassLoader());
        // The JSP engine: its container initializer runs as the web application starts.
        web.addEventListener(ContainerInitializer.asContextListener(new JettyJasperInitializer()));
        // The server's sign-in, with security on: the users of server.security.users.
        BasicSignOn signOn = new BasicSignOn(list("server.security.users"));
        signOn.setHandler(web);
        jetty.setHandler(signOn);
        jetty.start();
        // the served web module, known to the application management as web.application gives it (application#module)
        for (String application : list("web.application")) {
            AppManagementProxy.getLocalProxy().served(application.split("#")[0], application.split("#")[1], () -> files(web.getServletContext(), "/"));
        }
        report("Jetty listening on port " + getPort() + " with " + descriptor);
    }

    /** The files of the web module under the folder and its folders, as paths in the module (no leading slash). */
    private static List<String> files(javax.servlet.ServletContext web, String folder) {
        List<String> files = new ArrayList<String>();
        for (String path : web.getResourcePaths(folder)) {
            if (path.endsWith("/")) {
                files.addAll(files(web, path));
            } else {
                files.add(path.substring(1));
            }
        }
        return files;
    }

    /** Calls one startup entry: Class#method1+method2 on a new instance, and returns the instance; a method's false fails the start, as the server's startup beans do. */
    Object startBean(String call) throws Exception {
        String[] classAndMethods = call.split("#");
        Class<?> type = Class.forName(classAndMethods[0], true, Thread.currentThread().getContextClassLoader());
        Object bean = type.getDeclaredConstructor().newInstance();
        for (String m : classAndMethods[1].split("\\+")) {
            Method method = type.getMethod(m);
            if (Boolean.FALSE.equals(method.invoke(bean))) {
                report("not started " + call + " (" + m + " returned false)");
                throw new IllegalStateException(call + ": " + m + " returned false");
            }
        }
        report("started " + call);
        return bean;
    }

    private URL resource(String name) throws IOException {
        URL url = Thread.currentThread().getContextClassLoader().getResource(name);
        if (url == null) {
            throw new IOException("resource not found on the class path: " + name);
        }
        return url;
    }

    String setting(String key, String def) {
        return settings.getProperty(key, def).trim();
    }

    boolean has(String key) {
        return settings.containsKey(key);
    }

    /** Sets a setting (a model application's own, made at its deployment). */
    void set(String key, String value) {
        settings.setProperty(key, value);
    }

    /** The names of the settings under the prefix, without it. */
    List<String> settingNames(String prefix) {
        return settings.stringPropertyNames().stream().filter(name -> name.startsWith(prefix)).map(name -> name.substring(prefix.length())).toList();
    }

    List<String> list(String key) {
        List<String> values = new ArrayList<String>();
        for (String v : setting(key, "").split("[,\\s]+")) {
            if (!v.isEmpty()) {
                values.add(v);
            }
        }
        return values;
    }

    void report(String line) {
        started.add(line);
        System.out.println("[launcher] " + line);
    }
}
