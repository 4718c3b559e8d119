/*
 * Checks wbmConfigureEventEmitterFactory against the local configuration service. It first shows
 * that an unknown cluster fails validation. It then builds by hand the event configuration the
 * command expects: an event infrastructure provider at cell and at server scope, a bus
 * transmission profile under the server's provider, and an event server profile on the server.
 * Next it runs the command for this node and server. Finally it reads the created emitter factory
 * back through the configutil Cell view and checks its JNDI name, its two flags and the emitter
 * profile it links to.
 */
package com.ibm.wbimonitor.admin.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.wbimonitor.server.configutil.Cell;
import com.ibm.wbimonitor.server.configutil.EmitterFactoryProfile;
import com.ibm.wbimonitor.server.configutil.LocalConfigServiceConnection;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.AdminCommand;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceFactory;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.ObjectName;

import org.junit.jupiter.api.Test;

/** The emitter factory command configures the Monitor emitter factory on the cell's event service. */
class ConfigureEventEmitterFactoryCommandTest {

    @Test
    void emitterFactoryIsConfiguredOnTheServerWithTheEventService() throws Exception {
        AdminService as = AdminServiceFactory.getAdminService();
        AdminCommand unknownTarget = CommandMgr.getCommandMgr().createCommand("wbmConfigureEventEmitterFactory");
        unknownTarget.setParameter("cluster", "noSuchCluster");
        // validate alone throws here, before anything is executed or changed.
        assertThrows(CommandValidationException.class, unknownTarget::validate);

        // the event service deployed on this server: providers of the cell and the server, its profiles
        ConfigService config = ConfigServiceFactory.getConfigService();
        Session s = new Session();
        // resolve can match several objects; the first is taken, and an empty result would throw
        // an index error.
        ObjectName cell = config.resolve(s, "Cell=" + as.getCellName())[0];
        ObjectName server = config.resolve(s, "Cell=" + as.getCellName() + ":Node=" + as.getNodeName() + ":Server=" + as.getProcessName())[0];
        // The cell-scope provider is only ensured to exist; its name is not used further.
        provider(config, s, cell);
        ObjectName provider = provider(config, s, server);
        // The JNDI name given here is the one the factory's synchronous emitter profile must carry
        // at the end of the test.
        config.createConfigData(s, provider, "EventBusTransmissionProfile", "EventBusTransmissionProfile",
                attributes("name", "Default", "jndiName", "com/ibm/events/configuration/bus-transmission/Default"));
        config.createConfigData(s, server, "EventServerProfile", "EventServerProfile", attributes("name", "Default"));

        AdminCommand command = CommandMgr.getCommandMgr().createCommand("wbmConfigureEventEmitterFactory");
        command.setParameter("server", as.getProcessName());
        command.setParameter("node", as.getNodeName());
        command.execute();
        // On failure the result's exception is shown as the assertion message.
        assertTrue(command.getCommandResult().isSuccessful(), String.valueOf(command.getCommandResult().getException()));

        // The factory is looked up by the fixed name MonitorEmitterFactory on the cell's event
        // infrastructure provider.
        EmitterFactoryProfile factory = Cell.getCell(new LocalConfigServiceConnection(), new Session()).getEventInfrastructureProvider()
                .getEmitterFactoryProfile("MonitorEmitterFactory");
        assertEquals("com/ibm/monitor/MonitorEmitterFactory", factory.getJndiName());
        assertEquals(Boolean.TRUE, factory.getPreferredSynchronousEmission());
        assertEquals(Boolean.FALSE, factory.getEventFilteringEnabled());
        assertEquals("com/ibm/events/configuration/bus-transmission/Default", factory.getSynchronousEmitterProfile().getJndiName());
    }

    /** The scope's event infrastructure provider, made if it has none yet. */
    private static ObjectName provider(ConfigService config, Session s, ObjectName scope) throws Exception {
        // An existing provider is reused, so a second call for the same scope does not create a
        // duplicate.
        ObjectName[] existing = config.getRelationship(s, scope, "EventInfrastructureProvider");
        return existing.length > 0 ? existing[0]
                : config.createConfigData(s, scope, "EventInfrastructureProvider", "EventInfrastructureProvider", attributes("name", "EventInfrastructureProvider"));
    }

    /**
     * Takes alternating names and values, so ("name", "Default") yields a single attribute
     * name=Default. An odd count throws on its last name.
     */
    private static AttributeList attributes(String... namesAndValues) {
        AttributeList attributes = new AttributeList();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            attributes.add(new Attribute(namesAndValues[i], namesAndValues[i + 1]));
        }
        return attributes;
    }
}
