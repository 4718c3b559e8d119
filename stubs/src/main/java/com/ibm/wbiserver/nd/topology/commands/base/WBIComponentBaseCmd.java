/*
 * Stand-in for the process server's deployment environment framework: the base of the commands
 * that configure one component of an environment. The host hands in the component (top element)
 * and the configuration session, then calls configure; the helpers create the component's JDBC
 * provider, data source and authentication alias in the configuration service.
 */
package com.ibm.wbiserver.nd.topology.commands.base;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceFactory;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBIAuthAlias;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBIBaseElement;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBIDBProvider;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBIDataSrc;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBITopology;
import com.ibm.wbiserver.nd.topology.TopologyDefinitionMgr;
import com.ibm.wbiserver.nd.topology.exceptions.WBINDConfigException;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.ObjectName;

public abstract class WBIComponentBaseCmd {

    protected Session session;

    private WBIBaseElement topElement;

    /** Called by the host before configure. */
    public void init(WBIBaseElement topElement, Session session) {
        this.topElement = topElement;
        this.session = session;
    }

    /** Configures the component in the environment; true when it was configured. */
    public abstract boolean configure(WBITopology topology, TopologyDefinitionMgr topDefMgr) throws WBINDConfigException;

    public WBIBaseElement getTopElement() {
        return topElement;
    }

    public Session getSession() {
        return session;
    }

    protected void logConfigStart(Logger logger, String componentName, String targetName) {
        logger.logp(Level.INFO, getClass().getName(), "configure", "Configuring component " + componentName + " on " + targetName);
    }

    /** Logs the failure and returns the exception for the caller to throw. */
    protected WBINDConfigException logConfigException(Logger logger, String componentName, Throwable e) {
        logger.logp(Level.SEVERE, getClass().getName(), "configure", "Component " + componentName + " could not be configured", e);
        return new WBINDConfigException("Component " + componentName + " could not be configured: " + e.getMessage(), e);
    }

    protected ObjectName createJdbcProvider(WBIDBProvider provider) throws Exception {
        ConfigService cs = ConfigServiceFactory.getConfigService();
        return cs.createConfigData(session, cs.resolve(session, provider.getScope())[0], "JDBCProvider", attributes("name", provider.getName()));
    }

    protected ObjectName createDataSource(WBIDataSrc dataSource, ObjectName provider, String scope) throws Exception {
        return ConfigServiceFactory.getConfigService().createConfigData(session, provider, "DataSource",
                attributes("name", dataSource.getName(), "jndiName", "jdbc/" + dataSource.getName()));
    }

    protected ObjectName createAuthAlias(WBIAuthAlias alias) throws Exception {
        ConfigService cs = ConfigServiceFactory.getConfigService();
        return cs.createConfigData(session, cs.resolve(session, "Cell")[0], "JAASAuthData",
                attributes("alias", alias.getName(), "userId", alias.getUserName(), "password", alias.getPassword()));
    }

    private static AttributeList attributes(Object... namesAndValues) {
        AttributeList attrs = new AttributeList();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            attrs.add(new Attribute((String) namesAndValues[i], namesAndValues[i + 1]));
        }
        return attrs;
    }
}
