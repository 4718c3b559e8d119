/*
 * Builds a cluster in the configuration by hand, with this server as its first member, and deploys
 * the reporting service on that cluster. It then adds a second server, harbour2, with a process
 * definition and a JVM entry, and registers it as a cluster member. Running createClusterMember
 * must write that member's startup file under the temporary profile root, and deleteClusterMember
 * must remove it. Every configuration object is made through the shared config and session fields.
 */
package com.ibm.wbimonitor.admin.command.cognos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.AdminCommand;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceFactory;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.ObjectName;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * On a cluster: with the reporting service deployed on the cluster, the server's createClusterMember runs the
 * program's step, which gives the new member its startup file, and deleteClusterMember's step removes it again.
 */
class ClusterMemberStepsTest {

    private final ConfigService config = ConfigServiceFactory.getConfigService();
    private final Session session = new Session();

    @Test
    void theStepsConfigureANewMemberOfTheReportingCluster(@TempDir Path profile) throws Exception {
        // The user install root points at the temporary profile, so the startup file lands inside
        // the test's directory.
        System.setProperty("was.install.root", "target/install");
        System.setProperty("user.install.root", profile.toString());
        AdminService as = AdminServiceFactory.getAdminService();
        // "Cell=" resolves to the cell, and the first match becomes the parent of the new cluster.
        ObjectName cluster = make(config.resolve(session, "Cell=")[0], "serverClusters", "ServerCluster", "name", "Harbour");
        make(cluster, "members", "ClusterMember", "memberName", as.getProcessName(), "nodeName", as.getNodeName());
        AdminCommand deploy = CommandMgr.getCommandMgr().createCommand("wbmDeployCognosService");
        deploy.setParameter("cluster", "Harbour");
        deploy.setParameter("adminUserName", "cogadmin");
        deploy.setParameter("adminPassword", "pw");
        deploy.setParameter("dbName", "COGSTORE");
        deploy.setParameter("dbUserName", "coguser");
        deploy.setParameter("dbUserPassword", "pw");
        deploy.execute();
        assertEquals("CWMTC2100I: The Cognos service was deployed.", deploy.getCommandResult().getResult());
        // The new server's process definition and JVM entry are made under it before it joins the
        // cluster.
        ObjectName member = make(config.resolve(session, "Node=" + as.getNodeName())[0], "servers", "Server", "name", "harbour2");
        make(make(member, "processDefinitions", "JavaProcessDef", "executableName", "java"), "jvmEntries", "JavaVirtualMachine", "maximumHeapSize", 512);
        // The member record is in place before createClusterMember runs.
        make(cluster, "members", "ClusterMember", "memberName", "harbour2", "nodeName", as.getNodeName());
        // The file sits below the profile root, under the node and server names of the new member.
        Path startup = profile.resolve("config/cognos/nodes/" + as.getNodeName() + "/servers/harbour2/cogstartup.xml");

        assertTrue(run("createClusterMember").getCommandResult().isSuccessful());
        // The startup file must contain the content-store database name given to the deploy.
        assertTrue(Files.readString(startup).contains("COGSTORE"));
        assertTrue(run("deleteClusterMember").getCommandResult().isSuccessful());
        assertFalse(Files.exists(startup));
    }

    /**
     * Both commands receive the same cluster name, member name and node.
     */
    private AdminCommand run(String name) throws Exception {
        AdminCommand command = CommandMgr.getCommandMgr().createCommand(name);
        command.setParameter("clusterName", "Harbour");
        command.setParameter("memberName", "harbour2");
        command.setParameter("memberNode", AdminServiceFactory.getAdminService().getNodeName());
        command.execute();
        return command;
    }

    /**
     * Takes alternating names and values; each name must be a String or the cast throws, while
     * values stay Objects, so 512 is passed as an Integer.
     */
    private ObjectName make(ObjectName parent, String attribute, String type, Object... namesAndValues) throws Exception {
        AttributeList attributes = new AttributeList();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            attributes.add(new Attribute((String) namesAndValues[i], namesAndValues[i + 1]));
        }
        return config.createConfigData(session, parent, attribute, type, attributes);
    }
}
