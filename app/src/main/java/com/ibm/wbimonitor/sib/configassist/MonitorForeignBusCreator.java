/*
 * Sets up a two-way foreign-bus connection between the MONITOR.<cell>.Bus of a local and a remote
 * application server cell, using the SIB config-assistant API. Every setting lives in the static
 * props table, which is filled either by a console dialogue or by loading a properties file.
 * Either way, main then calls createFB, which reads only props and the static connections. The
 * dialogue order matters, because connectLocal and connectRemote must set localCell and remoteCell
 * before the bus questions use them. createFB validates props and creates the auth aliases, the
 * remote bus and remote messaging engine if they are absent, and the foreign-bus definitions and
 * links on both sides, then saves both sessions.
 */
package com.ibm.wbimonitor.sib.configassist;

import com.ibm.ws.sib.configassist.Cell;
import com.ibm.ws.sib.configassist.ForeignBus;
import com.ibm.ws.sib.configassist.MessagingEngine;
import com.ibm.ws.sib.configassist.Node;
import com.ibm.ws.sib.configassist.SIBConfigAssistant;
import com.ibm.ws.sib.configassist.SIBus;
import com.ibm.ws.sib.configassist.Server;
import com.ibm.ws.sib.configassist.ServerCluster;
import com.ibm.ws.sib.configassist.ServerConnection;
import com.ibm.ws.sib.configassist.exceptions.SIBConfigAssistantException;
import com.ibm.ws.sib.configassist.exceptions.ServerConnectionException;
import com.ibm.ws.sib.configassist.exceptions.SimilarConfigObjectExistsException;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

/**
 * Every member is static, so one run of main works on one shared set of connections, cells and
 * props. The input and trace helpers called without qualification, such as getInputNotNull,
 * getInputWithDefault and trace, are inherited from the parent collector.
 */
public class MonitorForeignBusCreator extends AbstractCommandLineInputCollector {

    public static final String COPYRIGHT = "Copyright Sample Vendor 2007,2008.";

    /**
     * Key whose value decides whether user ids, passwords and role grants are asked for and used;
     * isSecure compares it with true, ignoring case.
     */
    private static final String SECURE_CONFIGURATION = "SECURE_CONFIGURATION";

    /**
     * Keys for the local cell's SOAP connection and for the local bus and messaging engine chosen.
     * The bus key is written by getLocalBusInfo but not read back by createFB, which rebuilds the
     * bus name from the cell.
     */
    private static final String LOCAL_WAS_HOST = "LOCAL_WAS_HOST";
    private static final String LOCAL_WAS_PORT = "LOCAL_WAS_PORT";
    private static final String LOCAL_WAS_USERID = "LOCAL_WAS_USERID";
    private static final String LOCAL_WAS_PASSWORD = "LOCAL_WAS_PASSWORD";
    private static final String LOCAL_WAS_MESSAGING_ENGINE = "LOCAL_WAS_MESSAGING_ENGINE";
    private static final String LOCAL_WAS_BUS = "LOCAL_WAS_BUS";

    /**
     * Keys describing the remote cell: its connection data, an existing messaging engine
     * (REMOTE_WAS_ME), or else the node and server, or the cluster, that should become a new bus
     * member, together with its message store settings.
     */
    private static final String REMOTE_WAS_HOST = "REMOTE_WAS_HOST";
    private static final String REMOTE_WAS_PORT = "REMOTE_WAS_PORT";
    private static final String REMOTE_WAS_USERID = "REMOTE_WAS_USERID";
    private static final String REMOTE_WAS_PASSWORD = "REMOTE_WAS_PASSWORD";
    private static final String REMOTE_WAS_BUS = "REMOTE_WAS_BUS";
    private static final String REMOTE_WAS_ME = "REMOTE_WAS_ME";
    private static final String REMOTE_WAS_ME_NODE = "REMOTE_WAS_ME_NODE";
    private static final String REMOTE_WAS_ME_SERVER = "REMOTE_WAS_ME_SERVER";
    private static final String REMOTE_WAS_ME_CLUSTER = "REMOTE_WAS_ME_CLUSTER";
    private static final String REMOTE_WAS_ME_STORE = "REMOTE_WAS_ME_STORE";
    private static final String REMOTE_WAS_ME_STORE_JNDI = "REMOTE_WAS_ME_STORE_JNDI";
    private static final String REMOTE_WAS_ME_STORE_ALIAS = "REMOTE_WAS_ME_STORE_ALIAS";
    private static final String REMOTE_WAS_ME_STORE_DEFAULT_DATASOURCE = "REMOTE_WAS_ME_STORE_DEFAULT_DATASOURCE";
    private static final String REMOTE_WAS_ME_STORE_LOG = "REMOTE_WAS_ME_STORE_LOG";
    private static final String REMOTE_WAS_ME_STORE_PERMANENT = "REMOTE_WAS_ME_STORE_PERMANENT";
    private static final String REMOTE_WAS_ME_STORE_TEMP = "REMOTE_WAS_ME_STORE_TEMP";

    /**
     * Credentials for the remote bus authentication alias, and the user granted the bus connector
     * and foreign-bus sender roles when the configuration is secure.
     */
    private static final String REMOTE_WAS_BUS_USERID = "REMOTE_WAS_BUS_USERID";
    private static final String REMOTE_WAS_BUS_PASSWORD = "REMOTE_WAS_BUS_PASSWORD";

    /**
     * One link user id with separate passwords for the local and remote cell; each password goes
     * into that cell's copy of the link alias.
     */
    private static final String LINK_USERID = "LINK_USERID";
    private static final String LINK_USERID_REMOTE_PASSWORD = "LINK_USERID_REMOTE_PASSWORD";
    private static final String LINK_USERID_LOCAL_PASSWORD = "LINK_USERID_LOCAL_PASSWORD";

    /**
     * Not final: createFB replaces it with remoteCellName-localCellName before the links are made.
     * For example, cells R1 and L1 give R1-L1, so both link ends share that name.
     */
    private static String LINK_NAME = "MonitorBusLink";
    /**
     * Alias names that createFB creates in the cells. The bus alias is made on the remote cell
     * only, while the link alias is made in both cells and passed to both link calls.
     */
    private static final String BUS_AUTH_ALIAS = "MonitorBusAuth";
    private static final String LINK_AUTH_ALIAS = "MonitorBusLinkAuth";

    /**
     * Values of REMOTE_WAS_ME_STORE. validateProps and createFB compare them with equals, so a
     * properties file must use this exact lower case. The prompts accept any case but store these
     * constants.
     */
    private static final String FILESTORE = "filestore";
    private static final String DATASTORE = "datastore";
    private static final String DEFAULT = "default";

    /**
     * Set by connectLocal and connectRemote. createFB reads the cells from them again and calls
     * saveSession on both at the very end.
     */
    private static ServerConnection localConn = null;
    private static ServerConnection remoteConn = null;

    /**
     * Fetched right after connecting; the bus and member questions dereference them, so the
     * connect steps must run first.
     */
    private static Cell localCell = null;
    private static Cell remoteCell = null;

    /**
     * Resolved during the dialogue and resolved or created again inside createFB, which overwrites
     * all four whatever the dialogue left here.
     */
    private static SIBus localBus = null;
    private static SIBus remoteBus = null;

    private static MessagingEngine localME = null;
    private static MessagingEngine remoteME = null;

    // used to hold values in local memory, or as input file values
    private static Properties props = new Properties();

    public static void main(String[] args) {

        // Catches the SIBConfigAssistantException from either mode and from createFB, printing
        // MFBC.31 and the stack trace instead of letting it escape main.
        try {
            traceNewLine();
            traceNewLine();
            trace(Messages.getString("MFBC.26"));

            // No arguments starts the console dialogue; each step writes into props. The connect
            // steps open both connections before the bus steps need the cells.
            if (args.length == 0) {

                getSecure();
                getConnectLocalInfoAndConnect();
                getConnectRemoteInfoAndConnect();
                getLocalBusInfo();
                getRemoteBusInfo();
                getLinkInfo();

            } else if (args[0].equals("-props") && args.length > 1) {

                // Reached only with -props followed by a path. A lone -props, or any other first
                // argument, falls through to printUsage.
                String propsFile = args[1];

                try {
                    trace(Messages.getString("MFBC.28", propsFile));

                    FileInputStream propsIn = new FileInputStream(propsFile);
                    // The finally block closes the stream even when load fails, and the
                    // IOException still reaches the catch below.
                    try {
                        props.load(propsIn);
                    } finally {
                        propsIn.close();
                    }
                    // props is replaced by what trimProperties returns, then checked by
                    // validateProps before any connection opens. Missing or inconsistent keys end
                    // the run with one combined exception.
                    props = trimProperties(props);
                    validateProps();

                    // Only connections are made on this path and no bus questions are asked. The
                    // engine name, or the node and server or cluster keys, must therefore come
                    // from the file.
                    connectLocal();
                    connectRemote();

                } catch (IOException ex) {
                    // A file that cannot be opened or read ends main here without reaching
                    // createFB.
                    trace(Messages.getString("MFBC.29", propsFile));
                    ex.printStackTrace();
                    return;
                }

            } else {
                // Returns without connecting to anything.
                printUsage();
                return;
            }

            // Both modes meet here with props filled and both connections open.
            createFB();

        } catch (SIBConfigAssistantException ex) {
            trace(Messages.getString("MFBC.31"));
            ex.printStackTrace();
        }
    }

    /**
     * Repeats the question until the answer matches message MFBC.76 or MFBC.77, ignoring case.
     * Those answers map to the strings true and false that isSecure later reads; any other answer
     * prints MFBC.16 and asks again.
     */
    private static void getSecure() throws SIBConfigAssistantException {

        boolean done = false;

        while (!done) {
            traceNewLine();
            trace(Messages.getString("MFBC.15"));

            String userInput = getInputNotNull();

            if (userInput.equalsIgnoreCase(Messages.getString("MFBC.76"))) {
                props.setProperty(SECURE_CONFIGURATION, Boolean.TRUE.toString());
                done = true;

            } else if (userInput.equalsIgnoreCase(Messages.getString("MFBC.77"))) {
                props.setProperty(SECURE_CONFIGURATION, Boolean.FALSE.toString());
                done = true;

            } else {
                trace(Messages.getString("MFBC.16"));
            }
        }
    }

    /**
     * The host is offered localhost as its default and the port getDefaultSOAPPort. The user id
     * and password are asked only when the secure flag is already set, so getSecure must run
     * before this.
     */
    private static void getConnectLocalInfoAndConnect() throws SIBConfigAssistantException {

        trace(Messages.getString("MFBC.32"));
        props.setProperty(LOCAL_WAS_HOST, getInputWithDefault("localhost"));

        trace(Messages.getString("MFBC.33"));
        props.setProperty(LOCAL_WAS_PORT, getInputPort(getDefaultSOAPPort()));

        if (isSecure()) {
            trace(Messages.getString("MFBC.34"));
            props.setProperty(LOCAL_WAS_USERID, getInputNotNull());

            trace(Messages.getString("MFBC.36"));
            props.setProperty(LOCAL_WAS_PASSWORD, getInputNotNull());
        }

        connectLocal();
    }

    private static void connectLocal() throws SIBConfigAssistantException {

        String localWASPort = props.getProperty(LOCAL_WAS_PORT);

        // A missing port fails with MFBC.37, which names the key.
        if (localWASPort == null) {
            throw new SIBConfigAssistantException(Messages.getString("MFBC.37", LOCAL_WAS_PORT));
        }

        int port = 8880; // set port variable to default

        // A non-numeric value, for example 88a0, is reported with MFBC.38 giving both the key and
        // the value.
        try {
            port = Integer.parseInt(localWASPort); // now we try and replace
                                                    // default port (that was
                                                    // set) with port stored in
                                                    // property passed in
                                                    // (localWASPort)
        } catch (NumberFormatException nfex) {
            throw new SIBConfigAssistantException(Messages.getString("MFBC.38", LOCAL_WAS_PORT, localWASPort));
        }

        try {
            // Without the secure flag only the host and port are used; otherwise the user id and
            // password from props are passed as well.
            if (!isSecure()) {
                localConn = SIBConfigAssistant.getConnection(props.getProperty(LOCAL_WAS_HOST), port);
            } else {
                localConn = SIBConfigAssistant.getConnection(props.getProperty(LOCAL_WAS_HOST), port, props
                        .getProperty(LOCAL_WAS_USERID), props.getProperty(LOCAL_WAS_PASSWORD));
            }

            // localCell is the handle that later bus lookups need. A ServerConnectionException
            // from either call becomes MFBC.39 with the host, port and user id; in the unsecured
            // case the user id is null.
            localCell = localConn.getCell();

        } catch (ServerConnectionException ex) {
            throw new SIBConfigAssistantException(Messages.getString("MFBC.39", new Object[] { props.getProperty(LOCAL_WAS_HOST),
                    port, props.getProperty(LOCAL_WAS_USERID) }));
        }
    }

    /**
     * Same as the local dialogue, except that the port default is the fixed 8880 rather than
     * getDefaultSOAPPort.
     */
    private static void getConnectRemoteInfoAndConnect() throws SIBConfigAssistantException {

        trace(Messages.getString("MFBC.42"));
        props.setProperty(REMOTE_WAS_HOST, getInputWithDefault("localhost"));

        trace(Messages.getString("MFBC.43"));
        props.setProperty(REMOTE_WAS_PORT, getInputPort("8880"));

        if (isSecure()) {
            trace(Messages.getString("MFBC.44"));
            props.setProperty(REMOTE_WAS_USERID, getInputNotNull());

            trace(Messages.getString("MFBC.36"));
            props.setProperty(REMOTE_WAS_PASSWORD, getInputNotNull());
        }

        connectRemote();
    }

    private static void connectRemote() throws SIBConfigAssistantException {

        int port;
        try {
            // There is no separate null check here. Integer.parseInt(null) throws
            // NumberFormatException, so a missing port is reported through MFBC.38 with the value
            // null.
            port = Integer.parseInt(props.getProperty(REMOTE_WAS_PORT));
        } catch (NumberFormatException nfex) {
            throw new SIBConfigAssistantException(Messages.getString("MFBC.38", REMOTE_WAS_PORT, props.getProperty(REMOTE_WAS_PORT)));
        }

        // Mirrors connectLocal for the remote host, setting remoteConn and remoteCell or wrapping
        // the connection failure in MFBC.39.
        try {
            if (!isSecure()) {
                remoteConn = SIBConfigAssistant.getConnection(props.getProperty(REMOTE_WAS_HOST), port);
            } else {
                remoteConn = SIBConfigAssistant.getConnection(props.getProperty(REMOTE_WAS_HOST), port, props
                        .getProperty(REMOTE_WAS_USERID), props.getProperty(REMOTE_WAS_PASSWORD));
            }

            remoteCell = remoteConn.getCell();

        } catch (ServerConnectionException ex) {
            throw new SIBConfigAssistantException(Messages.getString("MFBC.39", new Object[] { props.getProperty(REMOTE_WAS_HOST),
                    port, props.getProperty(REMOTE_WAS_USERID) }));
        }
    }

    private static void getLocalBusInfo() throws SIBConfigAssistantException {

        // The bus name is derived from the cell; for example, cell CellA gives MONITOR.CellA.Bus.
        // localCell must already be set by connectLocal.
        String busName = "MONITOR." + localCell.getName() + ".Bus";
        props.setProperty(LOCAL_WAS_BUS, busName);

        localBus = localCell.getBus(busName);

        // On the local side the bus must already exist; otherwise the dialogue stops with MFBC.52
        // followed by the name.
        if (localBus == null) {
            throw new SIBConfigAssistantException(Messages.getString("MFBC.52") + busName);
        }

        // check for multiple MEs

        MessagingEngine[] mes = localBus.listMessagingEngines();

        // A bus with no messaging engines cannot host a link end, so the dialogue stops with
        // MFBC.53.
        if (mes == null || mes.length < 1) {
            throw new SIBConfigAssistantException(Messages.getString("MFBC.53"));
        }

        // A single engine is chosen without asking.
        if (mes.length == 1) {
            localME = mes[0];
            props.setProperty(LOCAL_WAS_MESSAGING_ENGINE, localME.getName());

        } else {
            boolean done = false;

            // With several engines, the list is shown and the prompt repeats until the input
            // equals an engine name exactly, case included.
            while (!done) {
                trace(Messages.getString("MFBC.54"));
                trace(Messages.getString("MFBC.55"));
                traceNewLine();

                for (MessagingEngine me : mes) {
                    trace("\t" + me.getName());
                }
                traceNewLine();

                trace(Messages.getString("MFBC.54"));

                String userInput = getInputNotNull();

                for (MessagingEngine me : mes) {
                    if (userInput.equals(me.getName())) {
                        localME = me;
                        props.setProperty(LOCAL_WAS_MESSAGING_ENGINE, localME.getName());
                        done = true;
                        break;
                    }
                }
            }
        }
    }

    private static void getRemoteBusInfo() throws SIBConfigAssistantException {

        boolean done = false;

        String busName = "MONITOR." + remoteCell.getName() + ".Bus";
        props.setProperty(REMOTE_WAS_BUS, busName);

        remoteBus = remoteCell.getBus(busName);

        // Unlike the local side, a missing remote bus is allowed, because createFB creates it. In
        // that case, or when the bus has no engines, the user picks a server or cluster to join
        // instead.
        if (remoteBus != null) {
            // code to choose what exists if Bus exists.
            // check for multiple MEs

            MessagingEngine[] mes = remoteBus.listMessagingEngines();

            if (mes == null || mes.length < 1) {
                getBusMemberToAddToRemoteBus();

            } else if (mes.length == 1) {
                // A single engine is taken as it is. Its location is recorded as a cluster when
                // the engine has no server, otherwise as a node and server.
                remoteME = mes[0];
                props.setProperty(REMOTE_WAS_ME, remoteME.getName());

                Server server = remoteME.getServer();
                if (server == null) {
                    ServerCluster cluster = remoteME.getServerCluster();
                    props.setProperty(REMOTE_WAS_ME_CLUSTER, cluster.getName());

                } else {
                    Node node = server.getNode();
                    props.setProperty(REMOTE_WAS_ME_NODE, node.getName());
                    props.setProperty(REMOTE_WAS_ME_SERVER, server.getName());
                }
            } else { // have multiple mes
                // With several engines, the loop repeats until an exact name match, then records
                // the same location keys as the single-engine case.
                done = false;

                while (!done) {
                    trace(Messages.getString("MFBC.60"));
                    traceNewLine();

                    for (MessagingEngine me : mes) {
                        trace("\t" + me.getName());
                    }
                    traceNewLine();

                    trace(Messages.getString("MFBC.62"));

                    String userInput = getInputNotNull();

                    for (MessagingEngine me : mes) {
                        if (userInput.equals(me.getName())) {
                            remoteME = me;
                            props.setProperty(REMOTE_WAS_ME, remoteME.getName());

                            Server server = remoteME.getServer();
                            if (server == null) {
                                ServerCluster cluster = remoteME.getServerCluster();
                                props.setProperty(REMOTE_WAS_ME_CLUSTER, cluster.getName());

                            } else {
                                Node node = server.getNode();
                                props.setProperty(REMOTE_WAS_ME_NODE, node.getName());
                                props.setProperty(REMOTE_WAS_ME_SERVER, server.getName());
                            }
                            done = true;
                            break;
                        }
                    }
                }
            }
        } else {
            getBusMemberToAddToRemoteBus();
        }
        // ask for bus authentication details

        traceNewLine();
        // Bus credentials are gathered after the member choice and only for a secure
        // configuration. createFB stores them in the bus alias and uses the user id for the role
        // grants.
        if (isSecure()) {
            trace(Messages.getString("MFBC.64"));
            props.setProperty(REMOTE_WAS_BUS_USERID, getInputNotNull());

            traceNewLine();
            trace(Messages.getString("MFBC.36"));
            props.setProperty(REMOTE_WAS_BUS_PASSWORD, getInputNotNull());
        }
    }

    // ask for link authentication details
    private static void getLinkInfo() throws SIBConfigAssistantException {
        // The link user id is stored with two passwords, one per cell, since createFB creates the
        // link alias separately in each cell.
        if (isSecure()) {
            traceNewLine();

            trace(Messages.getString("MFBC.56"));
            trace(Messages.getString("MFBC.57"));
            props.setProperty(LINK_USERID, getInputNotNull());

            trace(Messages.getString("MFBC.58"));
            props.setProperty(LINK_USERID_LOCAL_PASSWORD, getInputNotNull());

            trace(Messages.getString("MFBC.59"));
            props.setProperty(LINK_USERID_REMOTE_PASSWORD, getInputNotNull());
        }

    }

    // ask for bus member details to add to bus on remote side
    private static void getBusMemberToAddToRemoteBus() throws SIBConfigAssistantException {
        // look and see if there are any clusters in the remote cell
        if (remoteCell.listClusters().length == 0) {
            // no clusters so just go get information about a server
            getServerToAddToRemoteBus();

        } else {
            // there are clusters
            String response = "";
            // Clusters exist, so the user must choose. The loop accepts only the MFBC.25 or
            // MFBC.24 answer, ignoring case, and asks again otherwise.
            trace(Messages.getString("MFBC.63"));

            while (!response.equalsIgnoreCase(Messages.getString("MFBC.25")) && // server
                    !response.equalsIgnoreCase(Messages.getString("MFBC.24"))) { // cluster
                trace(Messages.getString("MFBC.67"));
                response = getInputNotNull();
            }

            // The MFBC.25 answer leads to a single-server member; the only other answer that can
            // reach this point is MFBC.24, which picks a cluster.
            if (response.equalsIgnoreCase(Messages.getString("MFBC.25"))) {
                // they pick server member
                getServerToAddToRemoteBus();

            } else { // they picked a cluster
                getClusterToAddToRemoteBus();
            }
        }
    }

    private static void getServerToAddToRemoteBus() throws SIBConfigAssistantException {

        boolean nodeChosen = false;
        Node nodeToUse = null;
        // first pick the node that we are going to use

        Node[] nodes = remoteCell.listNodesWithAppServers();
        // if there is only one node, don't ask them
        if (nodes.length == 1) {
            // A cell with exactly one node that has application servers needs no question.
            nodeToUse = nodes[0];
            props.setProperty(REMOTE_WAS_ME_NODE, nodeToUse.getName());
            nodeChosen = true;
        }

        // Otherwise the node list is shown and the prompt repeats until the input matches a node
        // name exactly.
        while (!nodeChosen) {
            // get a list of nodes with appservers on them

            trace(Messages.getString("MFBC.69"));
            for (Node node : nodes) {
                trace("\t" + node.getName());
            }
            traceNewLine();
            trace(Messages.getString("MFBC.71"));

            String userInput = getInputNotNull();

            for (Node node : nodes) {
                if (node.getName().equals(userInput)) {
                    nodeChosen = true;
                    nodeToUse = node;
                    props.setProperty(REMOTE_WAS_ME_NODE, node.getName());
                }
            }

            // make sure they picked a node and if not loop and make them pick
            // one.
        }
        // ok we have a node to use, now need a server

        boolean serverChosen = false;
        // The servers come from the chosen node; when there is exactly one, it is taken without
        // asking.
        Server[] servers = nodeToUse.listApplicationServers();

        if (servers.length == 1) {
            serverChosen = true;
            props.setProperty(REMOTE_WAS_ME_SERVER, servers[0].getName());
        }
        while (!serverChosen) {
            trace(Messages.getString("MFBC.72"));
            for (Server server : servers) {
                trace("\t" + server.getName());
            }
            traceNewLine();
            trace(Messages.getString("MFBC.74"));

            String userInput = getInputNotNull();

            for (Server server : servers) {
                if (server.getName().equals(userInput)) {
                    serverChosen = true;
                    props.setProperty(REMOTE_WAS_ME_SERVER, server.getName());
                }
            }

            // make sure they picked a server and if not loop and make them pick
            // one.
        }

        // Pick the default messaging engine
        trace(Messages.getString("MFBC.75"));
        // The store question offers MFBC.76 as its default. Only an MFBC.77 answer, ignoring case,
        // leads to the custom store questions. Any other answer stores default, which createFB
        // turns into joinBusUsingDefaults.
        String choice = getInputWithDefault(Messages.getString("MFBC.76"));
        if (choice.equalsIgnoreCase(Messages.getString("MFBC.77"))) {
            // A node without file store support skips the store-type question and goes straight to
            // the data source settings. The true argument marks a single server, so the
            // server-only options are offered.
            if (nodeToUse.supportsFilestore()) {
                getMEStoreInfo(true);
            } else {
                getDataStoreInfo(true);
            }
        } else {
            props.setProperty(REMOTE_WAS_ME_STORE, DEFAULT);
        }
    }

    private static void getClusterToAddToRemoteBus() throws SIBConfigAssistantException {

        ServerCluster[] clusters = remoteCell.listClusters();

        // Reaching here with no clusters ends the dialogue with MFBC.78.
        if (clusters == null || clusters.length < 1) {
            throw new SIBConfigAssistantException(Messages.getString("MFBC.78"));
        }

        // A single cluster is used directly; several are listed until the input matches a name
        // exactly.
        if (clusters.length == 1) {
            props.setProperty(REMOTE_WAS_ME_CLUSTER, clusters[0].getName());

        } else {
            boolean done = false;

            while (!done) {
                trace(Messages.getString("MFBC.79"));

                for (ServerCluster cluster : clusters) {
                    trace("\t" + cluster.getName());
                }
                traceNewLine();

                trace(Messages.getString("MFBC.81"));

                String userInput = getInputNotNull();

                for (ServerCluster cluster : clusters) {
                    if (cluster.getName().equals(userInput)) {
                        done = true;
                        props.setProperty(REMOTE_WAS_ME_CLUSTER, cluster.getName());
                    }
                }
            }
        }

        // selected a cluster, set the member to that
        ServerCluster cluster = remoteCell.getCluster(props.getProperty(REMOTE_WAS_ME_CLUSTER));

        // The cluster is looked up again by its stored name. A cluster with no servers cannot join
        // the bus, so MFBC.82 followed by the name is thrown.
        Server[] servers = cluster.listServers();
        if (servers.length < 1) {
            throw new SIBConfigAssistantException(Messages.getString("MFBC.82") + cluster.getName());
        }

        // File store support is judged from the first server's node only. The false argument tells
        // the store methods this is a cluster, which removes the default-datasource choice and the
        // option to skip the directory questions.
        if (servers[0].getNode().supportsFilestore()) {
            getMEStoreInfo(false);
        } else {
            getDataStoreInfo(false);
        }

    }

    /**
     * The offered default is filestore for a server and datastore for a cluster. Input is compared
     * with the two constants ignoring case, and anything else repeats the question after MFBC.86.
     */
    private static void getMEStoreInfo(boolean server) {
        String defaultValue;
        if (server) {
            defaultValue = FILESTORE;
        } else {
            defaultValue = DATASTORE;
        }

        boolean done = false;
        while (!done) {
            // This prompts the user to select the permanentStore type
            traceNewLine();
            trace(Messages.getString("MFBC.83", FILESTORE, DATASTORE));
            String store = getInputWithDefault(defaultValue);

            if (store.equalsIgnoreCase(FILESTORE)) {
                done = true;
                getFilestoreInfo(server);
            } else if (store.equalsIgnoreCase(DATASTORE)) {
                done = true;
                getDataStoreInfo(server);
            } else {
                trace(Messages.getString("MFBC.86", FILESTORE, DATASTORE));
            }
        }
    }

    private static void getFilestoreInfo(boolean server) {
        // The store type is recorded first, so validateProps sees filestore whatever the directory
        // answers turn out to be.
        props.setProperty(REMOTE_WAS_ME_STORE, FILESTORE);

        // exact behavior of this part of the method depends on whether we are
        // affecting
        // clusters or nodes, so handle that now.
        boolean done = false;
        // A cluster never enters the question below, so for a cluster the directory questions are
        // asked every time.
        boolean logQuestion = true; // default if this is a cluster, since there
                                    // is no default for clusters?
        traceNewLine();
        // For a server, the MFBC.76 answer skips the directory questions and leaves the three
        // directory keys unset. MFBC.77 asks for them, and any other answer repeats after MFBC.92.
        if (server) {
            // only ask about the logDirectory for nodes.
            trace(Messages.getString("MFBC.88"));
            while (!done) {
                String store = getInputWithDefault(Messages.getString("MFBC.76"));
                if (store.equalsIgnoreCase(Messages.getString("MFBC.76"))) {
                    logQuestion = false;
                    done = true;
                } else if (store.equalsIgnoreCase(Messages.getString("MFBC.77"))) {
                    logQuestion = true;
                    done = true;
                } else {
                    trace(Messages.getString("MFBC.92"));
                }
            }
        }

        // The log and permanent directories must be given. The temporary directory is offered the
        // permanent one as its default; for example, answering /data/perm suggests /data/perm
        // again.
        if (logQuestion) {
            traceNewLine();
            trace(Messages.getString("MFBC.93"));
            String log = getInputNotNull();
            props.setProperty(REMOTE_WAS_ME_STORE_LOG, log);
            traceNewLine();

            trace(Messages.getString("MFBC.94"));
            String perm = getInputNotNull();
            props.setProperty(REMOTE_WAS_ME_STORE_PERMANENT, perm);

            traceNewLine();
            trace(Messages.getString("MFBC.95"));
            String temp = getInputWithDefault(perm);
            props.setProperty(REMOTE_WAS_ME_STORE_TEMP, temp);
        }
    }

    private static void getDataStoreInfo(boolean server) {
        props.setProperty(REMOTE_WAS_ME_STORE, DATASTORE);
        // Ask for other info if applicable. This will depend on whether we are
        // dealing with a cluster or node, since only a server ME is offered the
        // default datasource.
        boolean defaultDS = false;
        // Only a server member is asked about the default datasource. The loop repeats after
        // MFBC.92 until MFBC.76 or MFBC.77 matches, ignoring case.
        if (server) {
            traceNewLine();
            // check for default datasource
            trace(Messages.getString("MFBC.96"));

            boolean defaultDSChoiceMade = false;
            while (!defaultDSChoiceMade) {
                String defaultDSString = getInputNotNull();
                // check if user wants to defaultDatasource
                if (defaultDSString.equalsIgnoreCase(Messages.getString("MFBC.76"))) { // y
                                                                                        // defaultds
                    defaultDSChoiceMade = true;
                    defaultDS = true;
                } else if (defaultDSString.equalsIgnoreCase(Messages.getString("MFBC.77"))) { // n
                                                                                                // defaultds
                    defaultDSChoiceMade = true;
                } else {
                    trace(Messages.getString("MFBC.92"));
                    traceNewLine();
                }
            }
        }

        // The flag is written in both cases, as the string true or false, which validateProps and
        // createFB compare against true.
        if (defaultDS) {
            props.setProperty(REMOTE_WAS_ME_STORE_DEFAULT_DATASOURCE, Boolean.TRUE.toString());
        } else {
            props.setProperty(REMOTE_WAS_ME_STORE_DEFAULT_DATASOURCE, Boolean.FALSE.toString());

            // Without the default datasource, and so for every cluster, a JNDI name is required.
            // The auth alias may be left out; a null answer leaves the key unset, and createFB
            // then passes null.
            traceNewLine();
            trace(Messages.getString("MFBC.100"));
            String jndi = getInputNotNull();
            props.setProperty(REMOTE_WAS_ME_STORE_JNDI, jndi);

            traceNewLine();
            trace(Messages.getString("MFBC.101"));
            String alias = getInputOrNull();
            if (alias != null) {
                props.setProperty(REMOTE_WAS_ME_STORE_ALIAS, alias);
            }
        }

    }

    // check that the passed in properties are complete,if not, throw an
    // exception
    private static void validateProps() throws SIBConfigAssistantException {

        // we start to check and validate the props.

        String[] compulsaryKeys = { LOCAL_WAS_HOST, LOCAL_WAS_PORT, REMOTE_WAS_HOST, REMOTE_WAS_PORT,
                SECURE_CONFIGURATION, };

        // These keys are checked only when isSecure is true. If SECURE_CONFIGURATION itself is
        // missing, they are skipped and only that key is reported.
        String[] compulsarySecureKeys = { LOCAL_WAS_USERID, LOCAL_WAS_PASSWORD, REMOTE_WAS_USERID, REMOTE_WAS_PASSWORD,
                REMOTE_WAS_BUS_USERID, REMOTE_WAS_BUS_PASSWORD, LINK_USERID, LINK_USERID_LOCAL_PASSWORD,
                LINK_USERID_REMOTE_PASSWORD };

        // Each failed check adds a message here instead of throwing, so the single exception at
        // the end lists every problem.
        ArrayList<String> allExceptions = new ArrayList<String>();

        ArrayList<String> missingProps = new ArrayList<String>();
        ArrayList<String> missingSecureProps = new ArrayList<String>();

        // first we check for compulsary keys
        for (String key : compulsaryKeys) {
            if (props.getProperty(key) == null) {
                missingProps.add(key);
            }
        }

        // Missing keys are joined with spaces. For example, a missing LOCAL_WAS_PORT and
        // REMOTE_WAS_HOST give "LOCAL_WAS_PORT REMOTE_WAS_HOST " with a trailing space, passed to
        // MFBC.102.
        if (missingProps.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (String prop : missingProps) {
                sb.append(prop);
                sb.append(" ");
            }

            allExceptions.add(Messages.getString("MFBC.102", sb.toString()));
        }

        if (isSecure()) {
            for (String key : compulsarySecureKeys) {
                if (props.getProperty(key) == null) {
                    missingSecureProps.add(key);
                }
            }

            if (missingSecureProps.size() > 0) {
                StringBuffer sb = new StringBuffer();
                for (String prop : missingSecureProps) {
                    sb.append(prop);
                    sb.append(" ");
                }

                allExceptions.add(Messages.getString("MFBC.106", sb.toString()));
            }
        }

        // now we check to make sure that they have set something for ME
        if (props.getProperty(REMOTE_WAS_ME) == null) {
            // no REMOTE_WAS_ME set
            // now we check to make sure that they have set all of the properties
            // so check either Node and Server or Cluster?
            boolean throwException = false;

            // When no engine name is given, the member must be described in a usable form. Having
            // none of the node, server and cluster set, or having all three set, both count as
            // errors.
            if ((props.getProperty(REMOTE_WAS_ME_NODE) == null && props.getProperty(REMOTE_WAS_ME_SERVER) == null && props
                    .getProperty(REMOTE_WAS_ME_CLUSTER) == null)
                    || (props.getProperty(REMOTE_WAS_ME_NODE) != null && props.getProperty(REMOTE_WAS_ME_SERVER) != null && props
                            .getProperty(REMOTE_WAS_ME_CLUSTER) != null)) {
                throwException = true;
            } else if (props.getProperty(REMOTE_WAS_ME_CLUSTER) != null) {
                // setting REMOTE_WAS_ME_CLUSTER

                String storeType = props.getProperty(REMOTE_WAS_ME_STORE);
                // A cluster value takes precedence here over a lone node or server value. A
                // cluster store must be filestore or datastore, since default is not accepted, and
                // a datastore also needs a JNDI name.
                boolean storeSet = true;
                if (storeType == null || (!storeType.equals(FILESTORE) && !storeType.equals(DATASTORE))) {
                    storeSet = false;
                    allExceptions.add(Messages.getString("MFBC.103", REMOTE_WAS_ME_STORE, storeType));
                }
                String DSJndi = props.getProperty(REMOTE_WAS_ME_STORE_JNDI);
                // storeSet guards the equals call, so a null store type is reported once and
                // causes no exception here.
                if (storeSet && storeType.equals(DATASTORE) && DSJndi == null) {
                    allExceptions.add(Messages.getString("MFBC.103", REMOTE_WAS_ME_STORE_JNDI, DSJndi));
                }

            } else if (props.getProperty(REMOTE_WAS_ME_NODE) != null && props.getProperty(REMOTE_WAS_ME_SERVER) != null) {
                // we have node and server set let's check on datastore and
                // stuff
                String storeType = props.getProperty(REMOTE_WAS_ME_STORE);
                // A server member additionally accepts default. A datastore needs a JNDI name
                // unless the default datasource flag is the string true.
                boolean storeSet = true;
                if (storeType == null
                        || (!storeType.equals(DEFAULT) && !storeType.equals(FILESTORE) && !storeType.equals(DATASTORE))) {
                    storeSet = false;
                    allExceptions.add(Messages.getString("MFBC.103", REMOTE_WAS_ME_STORE, storeType));
                }

                String DSJndi = props.getProperty(REMOTE_WAS_ME_STORE_JNDI);
                boolean useDefDS = Boolean.TRUE.toString().equals(props.getProperty(REMOTE_WAS_ME_STORE_DEFAULT_DATASOURCE));
                if (storeSet && storeType.equals(DATASTORE) && !useDefDS && DSJndi == null) {
                    allExceptions.add(Messages.getString("MFBC.103", REMOTE_WAS_ME_STORE_JNDI, DSJndi));
                }

            } else {
                // Only one of the node and server was set, which names no member.
                throwException = true;
            }

            if (throwException) { // we need to tell them that they didn't set
                                    // the ME properly
                allExceptions.add(Messages.getString("MFBC.104"));
            }
        }

        // Each message is preceded by a newline, so the exception text starts with a line break
        // and lists one problem per line.
        if (allExceptions.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (String exceptionMsgs : allExceptions) {
                sb.append("\n");
                sb.append(exceptionMsgs);
            }

            throw new SIBConfigAssistantException(sb.toString());
        }

    }

    private static void createFB() throws SIBConfigAssistantException {

        // validate the properties that were passed in, maybe they didn't use
        // console path
        validateProps();

        boolean removeInterBusConnectorUser = true;

        // make sure we have remote cell defined.
        remoteCell = remoteConn.getCell();
        // Both cells are read from the open connections, which main opens in both modes before
        // calling here.
        localCell = localConn.getCell();

        boolean createdTempBus = false;

        // make sure that security matches.
        boolean remoteIsSecured = remoteCell.isSecurityEnabled();
        boolean localIsSecured = localCell.isSecurityEnabled();

        // Security must agree between the two cells as they report it, independently of the
        // SECURE_CONFIGURATION answer. A mismatch aborts with MFBC.105 before anything is created.
        if (remoteIsSecured != localIsSecured) {
            throw new SIBConfigAssistantException(Messages.getString("MFBC.105"));
        }

        // Three aliases are created: the bus alias on the remote cell and the link alias on both
        // cells, each link copy holding that cell's password.
        if (isSecure()) {
            createAliasIgnoringSimilar(remoteCell, BUS_AUTH_ALIAS, props.getProperty(REMOTE_WAS_BUS_USERID), props
                    .getProperty(REMOTE_WAS_BUS_PASSWORD));

            createAliasIgnoringSimilar(remoteCell, LINK_AUTH_ALIAS, props.getProperty(LINK_USERID), props
                    .getProperty(LINK_USERID_REMOTE_PASSWORD));

            createAliasIgnoringSimilar(localCell, LINK_AUTH_ALIAS, props.getProperty(LINK_USERID), props
                    .getProperty(LINK_USERID_LOCAL_PASSWORD));

        } else {
            // Without security the aliases are still created, with the literal user id and
            // password default, so the alias names passed below are created in both modes.
            createAliasIgnoringSimilar(remoteCell, BUS_AUTH_ALIAS, "default", "default");
            createAliasIgnoringSimilar(remoteCell, LINK_AUTH_ALIAS, "default", "default");
            createAliasIgnoringSimilar(localCell, LINK_AUTH_ALIAS, "default", "default");
        }

        // create the remote bus if it does not exist yet
        String remoteBusName = "MONITOR." + remoteCell.getName() + ".Bus";

        remoteBus = remoteCell.getBus(remoteBusName);
        // createdTempBus records that this run created the remote bus. The bus alias is attached
        // only when the configuration is secure; otherwise null is passed.
        if (remoteBus == null) { // we need to create that bus
            createdTempBus = true;
            trace(Messages.getString("MFBC.108", remoteBusName));
            String busAuthAlias = null;
            if (isSecure()) {
                busAuthAlias = BUS_AUTH_ALIAS;
            }

            // Bus uses the bus authentication alias set up earlier when secure.
            remoteCell.createBus(remoteBusName, 150000L, busAuthAlias);
            // The bus is looked up again after creation to obtain its handle.
            remoteBus = remoteCell.getBus(remoteBusName);
        }

        // ok, now we have to look to see what the remote ME info is from the
        // properties
        remoteME = remoteBus.getMessagingEngine(props.getProperty(REMOTE_WAS_ME));

        // No engine of that name on the bus, as with a newly created bus, means the recorded
        // member joins the bus now. The cluster key takes precedence over the node and server
        // keys.
        if (remoteME == null) { // the ME hasn't been found

            String clusterName = props.getProperty(REMOTE_WAS_ME_CLUSTER);
            if (clusterName != null) {
                // we should be adding a new messaging engine
                ServerCluster cluster = remoteCell.getCluster(clusterName);
                trace(Messages.getString("MFBC.109", cluster.getName()));

                Server[] servers = cluster.listServers();
                if (servers.length < 1) {
                    throw new SIBConfigAssistantException(Messages.getString("MFBC.82") + clusterName);
                }
                // The API variant follows the version of the first cluster server's node; below
                // V61, the older calls are used.
                boolean use602api = servers[0].getNode().getVersion().lessThan(SIBConfigAssistant.V61);

                // With the older API no datasource alias is passed, and a file store is refused
                // with MFBC.110. A store type other than datastore or filestore, such as default,
                // fails with MFBC.111.
                if (props.getProperty(REMOTE_WAS_ME_STORE).equals(DATASTORE)) {
                    // use datasource
                    String datasourceAuthAlias;
                    if (use602api) {
                        datasourceAuthAlias = null;
                    } else {
                        datasourceAuthAlias = props.getProperty(REMOTE_WAS_ME_STORE_ALIAS);
                    }

                    cluster.joinBusUsingDataSource(remoteBusName, props.getProperty(REMOTE_WAS_ME_STORE_JNDI),
                            datasourceAuthAlias);
                } else if (props.getProperty(REMOTE_WAS_ME_STORE).equals(FILESTORE)) {
                    // Use filestore
                    if (use602api) {
                        throw new SIBConfigAssistantException(Messages.getString("MFBC.110", new String[] { clusterName,
                                REMOTE_WAS_ME_STORE, props.getProperty(REMOTE_WAS_ME_STORE) }));
                    } else {
                        cluster.joinBusUsingFilestore(remoteBusName, props.getProperty(REMOTE_WAS_ME_STORE_LOG), props
                                .getProperty(REMOTE_WAS_ME_STORE_PERMANENT), props.getProperty(REMOTE_WAS_ME_STORE_TEMP));
                    }
                } else {
                    throw new SIBConfigAssistantException(Messages.getString("MFBC.111", REMOTE_WAS_ME_STORE, props
                            .getProperty(REMOTE_WAS_ME_STORE)));
                }

                // The engine created by joining is fetched by bus name, and its name is written
                // back to REMOTE_WAS_ME, replacing any earlier value.
                remoteME = cluster.getMessagingEngine(remoteBusName);
                props.setProperty(REMOTE_WAS_ME, remoteME.getName());

            } else {
                // The node and server must both exist in the remote cell; otherwise MFBC.112 or
                // MFBC.114 names the missing one.
                Node node = remoteCell.getNode(props.getProperty(REMOTE_WAS_ME_NODE));

                if (node == null) {
                    throw new SIBConfigAssistantException(Messages.getString("MFBC.112", props.getProperty(REMOTE_WAS_ME_NODE)));
                }

                Server server = node.getServer(props.getProperty(REMOTE_WAS_ME_SERVER));

                if (server == null) {
                    throw new SIBConfigAssistantException(Messages.getString("MFBC.114", props.getProperty(REMOTE_WAS_ME_SERVER)));
                }

                trace(Messages.getString("MFBC.116", node.getName(), server.getName()));

                // Store dispatch for a server: default joins with defaults, and filestore needs a
                // node at V61 or above. Any other value is treated as a datastore, with the
                // default-datasource flag passed as a boolean.
                boolean use602api = node.getVersion().lessThan(SIBConfigAssistant.V61);
                // need to check if we are set to use the default messaging
                // engine
                if (props.getProperty(REMOTE_WAS_ME_STORE).equals(DEFAULT)) {
                    server.joinBusUsingDefaults(remoteBusName);
                } else if (props.getProperty(REMOTE_WAS_ME_STORE).equals(FILESTORE)) {
                    if (use602api) {
                        throw new SIBConfigAssistantException(Messages.getString("MFBC.110", new String[] { node.getName(),
                                REMOTE_WAS_ME_STORE, props.getProperty(REMOTE_WAS_ME_STORE) }));
                    } else {
                        server.joinBusUsingFileStore(remoteBusName, props.getProperty(REMOTE_WAS_ME_STORE_LOG), props
                                .getProperty(REMOTE_WAS_ME_STORE_PERMANENT), props.getProperty(REMOTE_WAS_ME_STORE_TEMP));
                    }
                } else { // datastore
                    String datasourceAuthAlias;
                    if (use602api) {
                        datasourceAuthAlias = null;
                    } else {
                        datasourceAuthAlias = props.getProperty(REMOTE_WAS_ME_STORE_ALIAS);
                    }

                    server.joinBusUsingDataSource(remoteBusName, props.getProperty(REMOTE_WAS_ME_STORE_JNDI), datasourceAuthAlias,
                            Boolean.TRUE.toString().equals(props.getProperty(REMOTE_WAS_ME_STORE_DEFAULT_DATASOURCE)));
                }

                // As in the cluster case, the new engine is read back by bus name and recorded.
                remoteME = server.getMessagingEngine(remoteBusName);
                props.setProperty(REMOTE_WAS_ME, remoteME.getName());
            }
        }

        // get bus endpoints now
        String remoteEndPoints = remoteME.getMessagingEndpoints(isSecure());

        // FOR LOCAL BUS
        // Get the local bus we are going to use.
        String localBusName = "MONITOR." + localCell.getName() + ".Bus";
        // The local bus name is rebuilt from the local cell, so LOCAL_WAS_BUS is not consulted. A
        // missing bus fails with MFBC.52.
        localBus = localCell.getBus(localBusName);

        if (localBus == null) {
            throw new SIBConfigAssistantException(Messages.getString("MFBC.52"));
        }
        // localME here now comes from looking at the properties file to see
        // which has already been set, if it wasn't set, then look to see if
        // there is a single ME in the bus, if there is use it, if not throw
        // exception
        String localMessagingEngineName = props.getProperty(LOCAL_WAS_MESSAGING_ENGINE);

        // An empty or absent engine name, as in a properties file that omits it, is resolved only
        // when the bus has exactly one engine. No engines gives MFBC.53 and several give MFBC.51.
        if (localMessagingEngineName == null || localMessagingEngineName.equals("")) {
            MessagingEngine[] mes = localBus.listMessagingEngines();
            if (mes.length != 1) {
                if (mes.length == 0) {
                    throw new SIBConfigAssistantException(Messages.getString("MFBC.53", ""));
                } else {
                    throw new SIBConfigAssistantException(Messages.getString("MFBC.51"));
                }
            } else {
                localME = mes[0];
                props.setProperty(LOCAL_WAS_MESSAGING_ENGINE, localME.getName());
            }
        } else {
            localME = localBus.getMessagingEngine(localMessagingEngineName);
        }

        // A named engine that the bus does not know yields null and fails with MFBC.53 carrying
        // the name.
        if (localME == null) {
            throw new SIBConfigAssistantException(Messages.getString("MFBC.53", localMessagingEngineName));
        }

        // The endpoints of both engines are read before any link is made, because each link end
        // must point at the other side's endpoints. The secure flag is passed to each lookup.
        String localMEEndPoints = localME.getMessagingEndpoints(isSecure());

        // detect version of remote ME
        Server remoteServer = null;

        // need to see whether remote is a cluster
        ServerCluster cluster = remoteME.getServerCluster();
        // The remote version is judged from the first server of the engine's cluster, or else from
        // the engine's own server. If neither yields a server, MFBC.120 is thrown.
        if (cluster != null) {
            Server[] servers = cluster.listServers();
            if (servers.length > 0) {
                remoteServer = servers[0];
            }
        } else {
            remoteServer = remoteME.getServer();
        }

        if (remoteServer == null) {
            throw new SIBConfigAssistantException(Messages.getString("MFBC.120", remoteME.getName()));
        }

        boolean use602api = remoteServer.getNode().getVersion().lessThan(SIBConfigAssistant.V61);

        LINK_NAME = remoteCell.getName() + "-" + localCell.getName();
        // Both variants do the same four steps. Each bus gets a foreign bus naming the other, then
        // each engine gets a link naming the other bus, its endpoints and its engine, using the
        // link alias present in both cells.
        if (use602api) {
            trace(Messages.getString("MFBC.121")); // create 602 fb;

            // Create foreign bus on both cells
            localBus.create602CompatibleForeignBus(remoteBusName, ForeignBus.TYPE.SIBus);
            remoteBus.create602CompatibleForeignBus(localBusName, ForeignBus.TYPE.SIBus);
            trace(Messages.getString("MFBC.122")); // create 602 links

            // Create link on both cells
            localME.create602CompatibleSIBLink(LINK_NAME, remoteBus.getName(), remoteEndPoints, remoteME.getName(),
                    isSecure(), LINK_AUTH_ALIAS);
            remoteME.create602CompatibleSIBLink(LINK_NAME, localBus.getName(), localMEEndPoints, localME.getName(),
                    isSecure(), LINK_AUTH_ALIAS);

            // If we needed to create a temp bus to add foreign bus, remove the
            // default permissions.
            if (createdTempBus) {
                // A remote bus that existed before this run keeps its connector settings; only one
                // created here is changed, and only on the older-API path.
                remoteBus.removeAllAuthenticatedFromBusConnector();
            }

        } else {
            trace(Messages.getString("MFBC.121")); // create fb;

            // Create foreign bus on both cells
            localBus.createForeignBus(remoteBusName, ForeignBus.TYPE.SIBus);
            remoteBus.createForeignBus(localBusName, ForeignBus.TYPE.SIBus);
            trace(Messages.getString("MFBC.122")); // create links

            // Create link on both cells
            localME.createSIBLink(LINK_NAME, remoteBus.getName(), remoteEndPoints, remoteME.getName(), isSecure(),
                    LINK_AUTH_ALIAS);
            remoteME.createSIBLink(LINK_NAME, localBus.getName(), localMEEndPoints, localME.getName(), isSecure(),
                    LINK_AUTH_ALIAS);
        }

        // The same remote bus user receives both roles; in an unsecured configuration no roles
        // change.
        if (isSecure()) {
            // Add the user specified to use authorisation on the remote bus
            remoteBus.addUserToBusConnectorRole(props.getProperty(REMOTE_WAS_BUS_USERID));

            // Give the user the sender role on the foreign bus for the local
            // bus
            remoteBus.addUserToForeignBusSenderRole(localBusName, props.getProperty(REMOTE_WAS_BUS_USERID));
        }

        // now a save need to be made.
        trace(Messages.getString("MFBC.125")); // saving
        // Saving comes last, so an exception anywhere above reaches neither saveSession. The local
        // session is saved before the remote one.
        localConn.saveSession();
        remoteConn.saveSession();
        trace(Messages.getString("MFBC.126")); // saved
        trace(Messages.getString("MFBC.129"));// done
    }

    private static boolean isSecure() {
        // The stored answer is read on each call, so prompts and checks follow whatever props
        // holds at that moment. Only true in any case counts, for example TRUE or True; yes, or a
        // missing key, counts as false.
        String secure = props.getProperty(SECURE_CONFIGURATION);
        return secure != null && Boolean.TRUE.toString().equalsIgnoreCase(secure);
    }

    // an alias that already exists is left as it is
    private static void createAliasIgnoringSimilar(Cell cell, String alias, String userId, String password)
            throws SIBConfigAssistantException {
        // Only the similar-object exception is absorbed; anything else thrown by createAuthAlias
        // passes to the caller, which in createFB aborts before any save.
        try {
            cell.createAuthAlias(alias, userId, password);
        } catch (SimilarConfigObjectExistsException ex) {
        }
    }

    private static void printUsage() {
        // Shown when the first argument is not -props or no file follows it; nothing is connected.
        trace(Messages.getString("MFBC.127"));
        trace(Messages.getString("MFBC.128"));
    }

}
