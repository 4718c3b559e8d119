/*
 * This test drives the cross-cell lifecycle path end to end. It runs both cross-cell startup
 * classes and builds this server's event infrastructure provider and an event group profile list
 * through the config service. A remote RMI config connection then creates the monitor bus. The
 * test reaches the MonitorRemoteCEI MBean through an admin client proxy, configures and applies a
 * distribution queue in the MBean's session, and reads the result back from the local cell
 * configuration. Last, it checks that uninstall reports failure for a profile list name that was
 * never created.
 */
package com.ibm.wbimonitor.observationmgr.lifecycle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.ibm.wbimonitor.observationmgr.spi.Scope;
import com.ibm.wbimonitor.server.configutil.Cell;
import com.ibm.wbimonitor.server.configutil.EventGroupProfile;
import com.ibm.wbimonitor.server.configutil.LocalConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.RmiConfigServiceConnection;
import com.ibm.wbimonitor.util.AdminClientMBeanServer;
import com.ibm.websphere.management.AdminClientFactory;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceFactory;

import java.util.Collections;
import java.util.Properties;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.MBeanServerInvocationHandler;
import javax.management.ObjectName;

import org.junit.jupiter.api.Test;

/** The cross-cell components forward admin tasks and configure a remote distribution queue. */
class MonitorRemoteCEIMBeanTest {

    @Test
    void remoteCellConfiguresDistributionQueueThroughTheCrossCellMBeans() throws Exception {
        // Both startups run: the one from the crosscell package and the one from this package.
        // Without a registered MonitorRemoteCEI MBean, the query further down would throw
        // NoSuchElementException from iterator().next().
        new com.ibm.wbimonitor.observationmgr.crosscell.MonitorCrossCellStartup().start();
        new MonitorCrossCellStartup().start();
        AdminService as = AdminServiceFactory.getAdminService();
        // For a cell named "c1" this gives "MONITOR.c1.Bus". The same string goes to createSIBus
        // and to every destination, factory and queue info, so they all name one bus.
        String bus = "MONITOR." + as.getCellName() + ".Bus";

        // this cell's event service: its provider and event group profile list on the server
        ConfigService config = ConfigServiceFactory.getConfigService();
        Session s = new Session();
        // The containment path names this very server by cell, node and process, and the first
        // match is taken.
        ObjectName server = config.resolve(s, "Cell=" + as.getCellName() + ":Node=" + as.getNodeName() + ":Server=" + as.getProcessName())[0];
        ObjectName provider = config.createConfigData(s, server, "EventInfrastructureProvider", "EventInfrastructureProvider", named("EventInfrastructureProvider"));
        // "Remote groups" is the list name configureDistributionQueue looks up later; the
        // uninstall call names "Missing groups", which is never created, so it must fail.
        config.createConfigData(s, provider, "eventGroupProfileList", "EventGroupProfileList", named("Remote groups"));

        // the remote cell creates the monitor bus through the forwarded admin task
        RmiConfigServiceConnection remote = new RmiConfigServiceConnection("localhost", "2809");
        remote.executeAdminCommand(s, "createSIBus", ObjectName.class, Collections.<String, Object>singletonMap("bus", bus), null);

        // The first registered MBean matching the type pattern is used.
        ObjectName name = (ObjectName) remote.getAdminClient().queryNames(new ObjectName("WebSphere:type=MonitorRemoteCEI,*"), null).iterator().next();
        // The proxy routes calls through an admin client built from empty Properties; the final
        // false means the proxy is not a notification broadcaster.
        MonitorRemoteCEIMBean mbean = MBeanServerInvocationHandler.newProxyInstance(
                new AdminClientMBeanServer(AdminClientFactory.createAdminClient(new Properties())), name, MonitorRemoteCEIMBean.class, false);
        // This MBean session, not the config session s, is shared by configure, applyChanges,
        // getDestination and uninstall.
        Session session = mbean.createSession();
        Scope scope = new Scope(null, as.getCellName(), as.getNodeName(), as.getProcessName(), Scope.SERVER);
        // The pieces refer to each other: the queue targets "RemoteDest", the foreign destination
        // of that name points at "MONITOR.other.Bus", and the factory JNDI name matches the
        // distribution queue's.
        RemoteResultBean result = mbean.configureDistributionQueue(session, scope, "Remote groups",
                new EventGroupInfo("RemoteEvents", "CommonBaseEvent[@extensionName='Remote']"),
                new DistributionQueueInfo("jms/RemoteQueue", "jms/RemoteQCF"),
                new DestinationInfo(bus, DestinationInfo.Type.FOREIGN, "RemoteDest", null, "MONITOR.other.Bus"),
                new QueueFactoryInfo(bus, "Queue", "RemoteQCF", null, "jms/RemoteQCF", null),
                new QueueInfo(bus, "RemoteQueue", null, "jms/RemoteQueue", "RemoteDest"));
        // The failure message is the result's error, so a failed configure shows why.
        assertEquals(RemoteResultBean.SUCCESS, result.getResultCode(), String.valueOf(result.getError()));
        assertEquals(RemoteResultBean.SUCCESS, mbean.applyChanges(session).getResultCode());

        // A fresh local Session is used, so only what applyChanges saved is visible here.
        EventGroupProfile group = Cell.getCell(new LocalConfigServiceConnection(), new Session()).getNode(as.getNodeName()).getServer(as.getProcessName())
                .getEventInfrastructureProvider().getEventGroupProfileList("Remote groups").getEventGroupProfile("RemoteEvents");
        assertEquals("CommonBaseEvent[@extensionName='Remote']", group.getEventSelectorString());
        assertEquals("jms/RemoteQCF", group.getDistributionQueue("jms/RemoteQueue").getJMSQueueConnectionFactory().getJndiName());
        // The foreign destination must exist on the bus, found through the MBean's session.
        assertNotNull(new AdminTaskUtils().getDestination(session, "RemoteDest", bus, DestinationInfo.Type.FOREIGN));

        // uninstall reports failure when the event group can't be removed
        assertEquals(RemoteResultBean.FAILED, mbean.uninstall(session, scope, "Missing groups", "RemoteEvents",
                new DestinationInfo(bus, DestinationInfo.Type.FOREIGN, "RemoteDest", null, "MONITOR.other.Bus"),
                new QueueFactoryInfo(bus, "Queue", "RemoteQCF", null, "jms/RemoteQCF", null),
                new QueueInfo(bus, "RemoteQueue", null, "jms/RemoteQueue", "RemoteDest")).getResultCode());
    }

    /**
     * Builds the attribute list for createConfigData, holding only the "name" attribute.
     */
    private static AttributeList named(String name) {
        AttributeList attributes = new AttributeList();
        attributes.add(new Attribute("name", name));
        return attributes;
    }
}
