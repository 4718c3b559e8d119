package com.ibm.wbimonitor.sib.configassist;

import com.ibm.ws.sib.configassist.Cell;
import com.ibm.ws.sib.configassist.Destination;
import com.ibm.ws.sib.configassist.MessagingEngine;
import com.ibm.ws.sib.configassist.Node;
import com.ibm.ws.sib.configassist.SIBConfigAssistant;
import com.ibm.ws.sib.configassist.SIBus;
import com.ibm.ws.sib.configassist.Server;
import com.ibm.ws.sib.configassist.ServerCluster;
import com.ibm.ws.sib.configassist.ServerConnection;
import com.ibm.ws.sib.configassist.exceptions.AdminException;
import com.ibm.ws.sib.configassist.exceptions.SIBConfigAssistantException;
import com.ibm.ws.sib.configassist.exceptions.ServerConnectionException;
import com.ibm.ws.sib.configassist.exceptions.SimilarConfigObjectExistsException;
import com.ibm.ws.sib.configassist.mq.MQConfig;
import com.ibm.ws.sib.configassist.mq.MQConfigException;
import com.ibm.ws.sib.configassist.mq.MQLinkCreator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Properties;

/**
 * This class prompts the user for the names and passwords
 * associated with the configuration of the MQ link 
 * for use with the CEI feature.
 *
 */
public class CEIMQLinkCreator extends AbstractCommandLineInputCollector {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	
	/**
	 * Default SIBus used to host CEI Destinations
	 */
	final static String CEI_BUS_NAME = "CommonEventInfrastructure_Bus";
	
	/** 
	 * This is the alias destination that the CEI mediation will use to
	 * send messages to the MQ side CEI message queue.
	 */
	final static String CEI_DESTINATION_ALIAS = "CEIQueueAliasForMQ";

	
	/**
	 * This is the name of the destination that points to
	 * the queue on the MQ platform.
	 */
	final static String MQ_CEI_DESTINATION = "CEIQueue";
	
	/* 
	 * The name of the SIB to MQ channel.
	 */
	final static String CEI_TO_MQ_CHANNEL = "CEI_TO_MQ";
	
	/**
	 * Channel used for receiving messages from MQ and placing
	 * them on a default destination on the SIB.
	 */
	final static String MQ_TO_CEI_CHANNEL = "MQ_TO_CEI";
	
	/**
	 * Default user for the inbound channel
	 */
	final static String MQ_TO_CEI_USER = "MQ_TO_CEI_USER";
	
	final static String DEFUALT_MQ_ADMIN_CHANNEL = "SYSTEM.ADMIN.SVRCONN";
	
	/**
	 * Name of mediation
	 */
	final static String MEDIATION_NAME = "MQ TO CEI Mediation";
	
	/**
	 * Name of list handler to perform mediation
	 */
	final static String MEDIATION_HANDLER_LIST_NAME = "MQtoCEI";
	
    /**
     * Set only by getPropertiesFromCommandLine, which uses it to check the bus and list messaging
     * engines before main runs.
     */
    private static ServerConnection conn;

	public static void main(String[] args) {

		// Set up some defaults
		Properties props = new Properties();
		// Defaults go in first, so a properties file or prompt answer loaded later overrides them.
		// The virtual queue manager name defaults to the bus name.
		props.setProperty("BUS_NAME", CEI_BUS_NAME);
		props.setProperty("MQ_LINK_SSL", Boolean.FALSE.toString());
		props.setProperty("VIRTUAL_QM_NAME",CEI_BUS_NAME);
		props.setProperty("SIB_TO_MQ_CHANNEL_NAME",CEI_TO_MQ_CHANNEL);
		props.setProperty("MQ_TO_SIB_CHANNEL_NAME",MQ_TO_CEI_CHANNEL);
		props.setProperty("INBOUND_USERID",MQ_TO_CEI_USER);
		props.setProperty("QM_ADMIN_CHANNEL", DEFUALT_MQ_ADMIN_CHANNEL);

		traceNewLine();
		traceNewLine();
		
		trace(Messages.getString("CEIMQLC.7"));
		
		traceNewLine();
				
		boolean mqSideMQLinkCreated = false;
		
		try {
			
			switch (args.length) {
			case 0:
				props = getPropertiesFromCommandLine(props);
				break;
			case 2:
				if (!args[0].equals("-props")) {
					printUsage();
					return;
				}
				
				String propsFileName = args[1];
				
				// Load the properties from the given file;
				// undefined properties fail validation
				try {
					trace(Messages.getString("CEIMQLC.10",propsFileName));
	
					// File entries overlay the defaults above. Values are trimmed before
					// validation, so trailing spaces in the file do not fail it.
					FileInputStream fis = new FileInputStream(propsFileName);
					try {
						props.load(fis);
					} finally {
						fis.close();
					}
					props = trimProperties(props);
					MQLinkCreator.validateProps(props);
				} catch (IOException ioe) {
					trace(Messages.getString("CEIMQLC.11",propsFileName));
					ioe.printStackTrace();
					return;
				} catch (SIBConfigAssistantException cace) {
					trace(Messages.getString("CEIMQLC.11",propsFileName));
					cace.printStackTrace();
					return;
				}
				break;				
			default:
				printUsage();
				return;
			
			}// args.length switch

			// This local shadows the static field, so main always opens its own connection from
			// the properties, even after the interactive prompts connected.
			ServerConnection conn = null;
	        MQLinkCreator mqlc = null;
			try {
                if (conn == null) {
                    // defaults to 8880 if the port property cannot be parsed
                    String portProperty = props.getProperty("WAS_ADMIN_PORT");
                    // A missing WAS_ADMIN_PORT is an error, but a value that does not parse
                    // silently falls back to 8880.
                    int port = 8880;
                    if (portProperty == null) {
                        // this should have been set as a property by now
                        throw new SIBConfigAssistantException(Messages.getString("CEIMQLC.13","WAS_ADMIN_PORT"));
                    }
                    try {
                        port = Integer.parseInt(portProperty);
                    } catch (NumberFormatException nfe) {
                        // ignore
                    }
    
                    // create a connection to the server
                    try {
                        // Without a user id the connection is made without credentials.
                        if (props.getProperty("WAS_ADMIN_USERID") == null) {
                            conn = SIBConfigAssistant.getConnection(props.getProperty("WAS_ADMIN_HOST"), port);
                        } else {
                            conn  = SIBConfigAssistant.getConnection(props.getProperty("WAS_ADMIN_HOST"), 
                                    port, 
                                    props.getProperty("WAS_ADMIN_USERID"), 
                                    props.getProperty("WAS_ADMIN_PASSWORD"));
                        }
                    } catch (ServerConnectionException sce) {
                        throw new AdminException(Messages.getString("CEIMQLC.15", 
                                              new Object[]{props.getProperty("WAS_ADMIN_HOST"),
                                                 new Integer(port),
                                                 props.getProperty("WAS_ADMIN_USERID")
                                                 }
                                         ));
                    }
                }
                
                // ensure we have a session from the server
                conn.getSession();
                
                // verify the bus exists
                Cell cell = conn.getCell();
                // This may rewrite BUS_NAME to the bus actually found, so it must run before
                // MQLinkCreator reads the properties.
                validateCEIBusExists(cell,props);
				
				trace(Messages.getString("CEIMQLC.18"));

                // Now create the MQ link - all properties should be fully resolved by
                // now for bus, connections etc. except in the case of the virtual QM
                // name being left to take the default.
				mqlc = new MQLinkCreator(props,conn);
				mqlc.createMQLink();
				// Set only after createMQLink returns, so cleanup below only removes an MQ-side
				// link this run created.
				mqSideMQLinkCreated = true;
				
				trace(Messages.getString("CEIMQLC.19"));

                // create the queue - this only create the single queue
				// and give it a single ME.
                createCEIAliasDestination(props,conn);
				
				// add the MQ side destination to the MQ
				addRemoteDestinationToMQ(props);
				
				// Saving comes last. Any earlier failure discards the whole session, so no partial
				// bus configuration is kept.
				conn.saveSession();
				trace(Messages.getString("CEIMQLC.21"));				
			} catch (SIBConfigAssistantException ce) {
				if (conn != null) {
					try {
					    conn.discardSession();
					} catch (Exception e) {} // tolerate any problem here
				}
				// User clean-up action when error occurs
				if (mqlc != null && props.getProperty("CONNECT_TO_MQ").equalsIgnoreCase(Boolean.TRUE.toString()) && mqSideMQLinkCreated) {
					// MQ-side objects are not part of the WAS session, so discarding it does not
					// remove them. They are deleted here, and any error is swallowed so the
					// original failure is still reported.
					try {
						mqlc.deleteMQSideMQLink();
						deleteRemoteDestinationToMQ(props);
					} catch (Exception e) {
						// tolerate any problem here
					}
				}				
				trace(Messages.getString("CEIMQLC.22"));
				ce.printStackTrace();
			}

		} catch (SIBConfigAssistantException ce) {
			// Reached for failures before any session work: connecting, a missing port property,
			// or a bus that cannot be found.
			trace(Messages.getString("CEIMQLC.8"));
			ce.printStackTrace();
		}			
			
	}
	
	/**
	 * Build a Properties object by prompting the user for specific
	 * properties.
	 * @param props Properties object with default properties set
	 * @return the properties with the user's input set
	 * @throws SIBConfigAssistantException
	 */
	private static Properties getPropertiesFromCommandLine(Properties props) throws SIBConfigAssistantException {
		
		// Get the name of the host to which this tool connects
		// Default to localhost
		trace(Messages.getString("CEIMQLC.23"));
		// A blank answer means localhost.
		props.setProperty("WAS_ADMIN_HOST", getInputWithDefault(LOCALHOST));
	
		// If the user chooses localhost then figure out the SOAP port
		 if (props.getProperty("WAS_ADMIN_HOST").equalsIgnoreCase(LOCALHOST)) {
			 // Only for localhost is the SOAP port read from the local WAS config and offered as
			 // the default below. For any other host there is no default and a port must be typed.
			 props.setProperty("WAS_ADMIN_PORT",getDefaultSOAPPort());
		 }
		
		// Get the SOAP port for the server connection to WAS
		trace(Messages.getString("CEIMQLC.24"));
		props.setProperty("WAS_ADMIN_PORT", getInputPort(props.getProperty("WAS_ADMIN_PORT")));
	
		// Get the userid and password for WAS if required (default will be null)
		trace(Messages.getString("CEIMQLC.25"));
		trace(Messages.getString("CEIMQLC.26"));
		
		// A blank user id means no WAS security; a password is asked for only when a user id is
		// given.
		String waUserid = getInputOrNull();
		
		if (waUserid != null) {
			props.setProperty("WAS_ADMIN_USERID", waUserid);
			trace(Messages.getString("CEIMQLC.27"));
			props.setProperty("WAS_ADMIN_PASSWORD", getInputNotNull());
		}	
	
		// This parse cannot fail, since getInputPort only returns text that parses.
		int port = Integer.parseInt(props.getProperty("WAS_ADMIN_PORT"));
		
		try {
			if (waUserid == null) {
				conn = SIBConfigAssistant.getConnection(props.getProperty("WAS_ADMIN_HOST"), port);
			} else {
				conn  = SIBConfigAssistant.getConnection(props.getProperty("WAS_ADMIN_HOST"), 
						port, 
						props.getProperty("WAS_ADMIN_USERID"), 
						props.getProperty("WAS_ADMIN_PASSWORD"));				
			}
		} catch (ServerConnectionException sce) {
			throw new AdminException(Messages.getString("CEIMQLC.15", 
					              new Object[]{props.getProperty("WAS_ADMIN_HOST"),
					                 new Integer(port),
					 				 waUserid
					                 }
					         ));
		}
		
		// verify that the CEIBus exists, if it doesn't then 
		// barf early.
		Cell cell = conn.getCell();
		// May change BUS_NAME, which the messaging engine error message below reports.
		SIBus bus = validateCEIBusExists(cell,props);
	
		// Set the messaging engine for the CEI destination
		MessagingEngine[] mes = bus.listMessagingEngines();
		
		
		// With no messaging engine the tool stops; with one it is used without asking; with
		// several, the user must type one name exactly, with case counted.
		if (mes.length == 0) {
			throw new AdminException(Messages.getString("CEIMQLC.31",props.getProperty("BUS_NAME")));
		} else if (mes.length == 1) {
			props.setProperty("ME_NAME", mes[0].getName());
		} else {
			boolean meNameFound = false;
			while (!meNameFound) {
				trace(Messages.getString("CEIMQLC.33"));
				trace(Messages.getString("CEIMQLC.34"));
				boolean clusteredMEFound = false;
				for (int i = 0; i < mes.length; i++) {
					if (mes[i].getServerCluster() == null) {
						trace("\t" + mes[i].getName());
					} else {
						clusteredMEFound = true;
						// "(*)" marks messaging engines that belong to a cluster, and an extra
						// notice is printed when any are listed.
						trace("\t" + mes[i].getName() + " (*)");
					}
				}
				if (clusteredMEFound) {
					traceNewLine();
					trace(Messages.getString("CEIMQLC.38"));
					trace("http://www-1.ibm.com/support/docview.wss?uid=swg24013895");
				}
				traceNewLine();

				trace(Messages.getString("CEIMQLC.33"));
				String meName = getInputNotNull();
				for (int i = 0; i < mes.length; i++) {
					if (meName.equals(mes[i].getName())) {
						meNameFound = true;
						props.setProperty("ME_NAME", meName);
						break;
					}
				}
			} // While we didnt find the messaging engine
		}
		
		// Are we connecting to the MQ directly, or should a script
		// be written instead
		
		String connectToMQ = "";
		
		trace(Messages.getString("CEIMQLC.41"));
		trace(Messages.getString("CEIMQLC.42"));
		
		connectToMQ = getInputNotNull();
		// Only the two localized answers are accepted, ignoring case. The first means connect to
		// the queue manager directly, the second means write a script instead.
		while (!connectToMQ.equalsIgnoreCase(Messages.getString("CEIMQLC.43")) && !connectToMQ.equalsIgnoreCase(Messages.getString("CEIMQLC.44"))) {
			trace(Messages.getString("CEIMQLC.42"));			
			connectToMQ = getInputNotNull();
		}
		
		
		if (connectToMQ.equalsIgnoreCase(Messages.getString("CEIMQLC.43"))) {
			props.setProperty("CONNECT_TO_MQ", Boolean.TRUE.toString());
			
			traceNewLine();
			// Get the QM admin userid and password
			trace(Messages.getString("CEIMQLC.47"));
			trace(Messages.getString("CEIMQLC.48"));
			String qmUserid = getInputOrNull();
			if (qmUserid != null) {
				props.setProperty("QM_USERID", qmUserid);
				trace(Messages.getString("CEIMQLC.49"));
				props.setProperty("QM_PASSWORD",getInputNotNull());
			}
			
			// Get the QM channel		
			traceNewLine();			
			trace(Messages.getString("CEIMQLC.50"));
			props.setProperty("QM_ADMIN_CHANNEL", getInputWithDefault(DEFUALT_MQ_ADMIN_CHANNEL));
		
		} else {
			props.setProperty("CONNECT_TO_MQ", Boolean.FALSE.toString());
			trace(Messages.getString("CEIMQLC.51"));
			// This default file name matches the fallback used when the script is appended to.
			props.setProperty("SCRIPT_FILE_NAME",getInputWithDefault("createMQLink.mqsc"));
		}
		
		// Prompt the user for the details of the QM that has been created
		
		trace(Messages.getString("CEIMQLC.52"));
		props.setProperty("QM_NAME", getInputNotNull());		
		trace(Messages.getString("CEIMQLC.53"));
		props.setProperty("QM_HOST", getInputWithDefault(LOCALHOST));
		trace(Messages.getString("CEIMQLC.54"));
		// 1414 is offered as the queue manager's default listener port.
		props.setProperty("QM_PORT", getInputPort("1414"));
			
		trace(Messages.getString("CEIMQLC.55"));
		trace("http://www.ibm.com/developerworks/websphere/techjournal/0601_smithson/0601_smithson.html");		
		traceNewLine();
		
		
		return props;
	}
	
	
	/**
	 * Obtain the CEI Destination by name, then create a regular
	 * alias queue pointing to it. Use this alias queue to
	 * target a messaging engine.
	 * 
	 * @param props
	 * @param conn
	 * @throws SIBConfigAssistantException
	 */
	private static void createCEIAliasDestination(Properties props, ServerConnection conn) throws SIBConfigAssistantException {
        
		// Every failure in here, including a missing CEI destination, is rethrown as one
		// CEIMQLC.59 error with the cause attached.
		try {
	        SIBus bus = 
	            conn.getCell().getBus(props.getProperty("BUS_NAME"));
	
			// Find the destinationName
	        Destination[] destinations = bus.listDestinations();
			Destination ceiDestination = null;
			Destination alias = null;
			
			for (int i = 0; i < destinations.length; i++) {
				// Matched by name suffix; if several destinations match, the last one listed is
				// used.
				if (destinations[i].getName().endsWith("CommonEventInfrastructureQueueDestination")) {
					ceiDestination = destinations[i];
				}
			}
			
			if (ceiDestination == null) {
				throw new SIBConfigAssistantException(Messages.getString("CEIMQLC.58"));
			}
			
			// This steps hold the MQ side reference to the CEI destination
			try {
				// If the mediation or the alias queue already exists, the rest of this block is
				// skipped without error, so no alias is created or mediated in that run.
				bus.createMediation(MEDIATION_NAME,MEDIATION_HANDLER_LIST_NAME);
				
				// Get the ME name
				// This will be the always the specified ME 
				String meName = props.getProperty("ME_NAME");
							
				boolean meFound = false;
				MessagingEngine[] mes = bus.listMessagingEngines();
				for (int i = 0; i < mes.length; i++ ) {
					// Only the first messaging engine with the chosen name is used.
					if (!meFound && mes[i].getName().equals(meName)) {
						meFound = true;
						Server server = mes[i].getServer();
						// An engine on a single server gets an alias scoped to that node and
						// server; an engine with no server is taken to be in a cluster, and the
						// alias is scoped to the cluster.
						if (null != server) {
							Node node = server.getNode();
							alias = bus.createQueue(CEI_DESTINATION_ALIAS,node.getName(),server.getName());
							// The forward routing path sends whatever arrives on the alias on to
							// the CEI destination.
							alias.setForwardRoutingPath(bus.getName(), ceiDestination.getName());
							bus.mediateDestination(MEDIATION_NAME, alias.getName(), node.getName(),server.getName());
						} else {
							ServerCluster sc = mes[i].getServerCluster();
							alias = bus.createQueue(CEI_DESTINATION_ALIAS,sc.getName());
							alias.setForwardRoutingPath(bus.getName(), ceiDestination.getName());
							bus.mediateDestination(MEDIATION_NAME, alias.getName(), sc.getName());
						}
					}
				}				
				
			} catch (SimilarConfigObjectExistsException scoee) {
			}
			

		} catch (Exception e) {
			throw new SIBConfigAssistantException(Messages.getString("CEIMQLC.59"),e);
		}			
		
	}
	
	/**
	 * Create the extra destination on the MQ side, either directly
	 * or by appending its definition to the script file.
	 * 
	 * @param props
	 * @throws SIBConfigAssistantException
	 */
	private static void addRemoteDestinationToMQ(Properties props) throws SIBConfigAssistantException {
		// Direct mode changes the queue manager now; script mode only appends a definition to the
		// file for someone to run later.
		if (props.getProperty("CONNECT_TO_MQ").equalsIgnoreCase(Boolean.TRUE.toString())) {
			try {
				trace(Messages.getString("CEIMQLC.20"));
				
				// Now that the MQ side channel is created, create a queue on the
				// MQ side that references the SIB Queue.
				MQConfig mqConfig = null;
				
				// Credentials go to the queue manager only when a QM user id was given. The remote
				// queue made here points at the alias on the bus, using the virtual queue manager
				// name both as the remote queue manager and as the transmission queue.
				if (props.getProperty("QM_USERID") != null) {
					mqConfig = new MQConfig(props.getProperty("QM_HOST"),
							Integer.parseInt(props.getProperty("QM_PORT")), 
							props.getProperty("QM_NAME"),
							props.getProperty("QM_ADMIN_CHANNEL"),
							props.getProperty("QM_USERID"), 
							props.getProperty("QM_PASSWORD"));
				} else {
					mqConfig = new MQConfig(props.getProperty("QM_HOST"),
							Integer.parseInt(props.getProperty("QM_PORT")), 
							props.getProperty("QM_NAME"),
							props.getProperty("QM_ADMIN_CHANNEL"));				
				}
	
				// Create an actual CEI queue that references a destination
				// on the MQ that is really the CEI queue on the SIB
				mqConfig.createRemoteQueue(MQ_CEI_DESTINATION, 
						CEI_DESTINATION_ALIAS, 
						CEI_BUS_NAME, 
						props.getProperty("VIRTUAL_QM_NAME"),
						props.getProperty("VIRTUAL_QM_NAME"));	
	
	
			} catch (MQConfigException mqce) {		
				throw new SIBConfigAssistantException(Messages.getString("CEIMQLC.60"),mqce);
			}
		} else { // If the MQ is not being connected to directly, append the
			// definition to the script file
			try {
				trace(Messages.getString("CEIMQLC.29"));
				File scriptFile = new File(props.getProperty("SCRIPT_FILE_NAME","createMQLink.mqsc"));
				// The file is opened in append mode, so earlier contents are kept. If it does not
				// exist, nothing is written and no error is raised.
				if (scriptFile.exists()) {
					String virtualQMName = props.getProperty("VIRTUAL_QM_NAME");
					// write that object into the script
					FileOutputStream fos = new FileOutputStream(scriptFile,true);
					PrintStream ps = new PrintStream(fos);							
					ps.append("\n");
					// "+" continues an MQSC command onto the next line. NOREPLACE leaves any
					// existing CEIQueue definition untouched.
					ps.append("DEFINE QREMOTE ('" +  MQ_CEI_DESTINATION+ "') + \n");
					ps.append("  RNAME('" + CEI_DESTINATION_ALIAS+ "') + \n");
					ps.append("  RQMNAME('" + virtualQMName + "') + \n");
					ps.append("  XMITQ('" + virtualQMName + "') + \n");
					ps.append("  DESCR ('Reference to the CEI Queue') +\n");
					ps.append("  NOREPLACE\n");
	
					ps.close();
					fos.close();
				}
			} catch (IOException ioe) {
				// The exception text is joined onto the message rather than chained as a cause.
				throw new SIBConfigAssistantException(Messages.getString("CEIMQLC.72") + ioe);
			}
			
		}		
	}
	/**
	 * User cleanup operation for adding the remote destination
	 * i.e. we are deleting the remote alias
	 * 
	 * @param props
	 * @throws SIBConfigAssistantException
	 */
	private static void deleteRemoteDestinationToMQ(Properties props) throws SIBConfigAssistantException {
		// Only direct mode has anything to undo; in script mode nothing was applied to the queue
		// manager.
		if (props.getProperty("CONNECT_TO_MQ").equalsIgnoreCase(Boolean.TRUE.toString())) {
			try {
				
				// Connect to the MQ side to remove the queue that
				// references the SIB Queue.
				MQConfig mqConfig = null;
				
				if (props.getProperty("QM_USERID") != null) {
					mqConfig = new MQConfig(props.getProperty("QM_HOST"),
							Integer.parseInt(props.getProperty("QM_PORT")), 
							props.getProperty("QM_NAME"),
							props.getProperty("QM_ADMIN_CHANNEL"),
							props.getProperty("QM_USERID"), 
							props.getProperty("QM_PASSWORD"));
				} else {
					mqConfig = new MQConfig(props.getProperty("QM_HOST"),
							Integer.parseInt(props.getProperty("QM_PORT")), 
							props.getProperty("QM_NAME"),
							props.getProperty("QM_ADMIN_CHANNEL"));				
				}
				
				mqConfig.deleteQueue(MQ_CEI_DESTINATION);
				
			} catch (MQConfigException mqce) {			
				throw new SIBConfigAssistantException(Messages.getString("CEIMQLC.73"),mqce);
			}
		}		
	}
	/**
	 * The CEI Bus will not always be called CommonEventInfrastructure_Bus
	 * so check through the buses and find something that we recognise
	 * @param cell
	 * @param props
	 * @throws SIBConfigAssistantException 
	 */
	private static SIBus validateCEIBusExists(Cell cell, Properties props) throws SIBConfigAssistantException {
		// The configured name is tried first, then "CEI.<cell>.Bus", e.g. cell "c1" gives
		// "CEI.c1.Bus". A bus found by the second name is written back into BUS_NAME so later
		// steps use it.
		SIBus bus = cell.getBus(props.getProperty("BUS_NAME"));
		
		if (bus == null) { // It may not be called "CommonEventInfrastructure_Bus"
			bus = cell.getBus("CEI." + cell.getName() + ".Bus");
			if (bus == null) {
				throw new SIBConfigAssistantException(Messages.getString("CEIMQLC.76"));
			} else {
				props.setProperty("BUS_NAME",bus.getName());
			}			
		}
		return bus;
	}

	private static void printUsage() {
		trace(Messages.getString("CEIMQLC.77"));
		trace(Messages.getString("CEIMQLC.78"));
		traceNewLine();		
	}

	
}
