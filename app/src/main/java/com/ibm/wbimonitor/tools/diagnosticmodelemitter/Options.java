package com.ibm.wbimonitor.tools.diagnosticmodelemitter;

import com.ibm.wbimonitor.server.configutil.Cell;
import com.ibm.wbimonitor.server.configutil.ConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.RmiConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.SoapConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.WBMManagementException;
import com.ibm.websphere.management.Session;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

/**
 * Connection and emit settings read from a Properties. The constructor never throws on bad input,
 * because problems are gathered by validate(). The connection and the cell are created lazily and
 * then cached.
 */
public class Options {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";
	
	private final Properties originalProps;
	private String hostname = null;
	private Integer portNumber = null;
	private String eventGroupName = null;
	private String username = null;
	private String password = null;
	private String eventPath = null;
	
	private Cell cell = null;
    private ConfigServiceConnection configServiceConnection = null;
    private WBMManagementException soapConnectionError = null;
    private WBMManagementException rmiConnectionError = null;
    
	public Options(Properties props) {
		this.originalProps = props;
		this.hostname = props.getProperty(Utils.HOSTNAME_KEY);
		String portNumberStr = props.getProperty(Utils.PORT_NUMBER_KEY);
		if(portNumberStr != null) {
			try {
				this.portNumber = Integer.parseInt(portNumberStr);
			} catch (NumberFormatException e) {
				// this is checked in .validate, and reported to the user from there.
			}
		}
		this.username = props.getProperty(Utils.USERNAME_KEY);
		this.password = props.getProperty(Utils.PASSWORD_KEY);
		// The event group name and event path fall back to the defaults in Utils when absent.
		this.eventGroupName = props.getProperty(Utils.EVENT_GROUP_NAME_KEY, Utils.EVENT_GROUP_NAME_DEFAULT);
		this.eventPath = props.getProperty(Utils.EVENT_PATH_KEY, Utils.EVENT_PATH_DEFAULT);
	}
	
	/**
     * Returns the one good ConfigServiceConnection, preferring RMI over SOAP.
     * @return The one good ConfigServiceConnection.  This will be null if neither an RMI nor a SOAP connection could be made
     */
    private ConfigServiceConnection getConfigServiceConnection() {
        // A connection is cached only once it works. If both RMI and SOAP fail, the field stays
        // null and the next call tries both again. Each probe opens a cell on a new Session and
        // closes it straight away.
        if(configServiceConnection == null) {
            ConfigServiceConnection soapConnection = null;
            ConfigServiceConnection rmiConnection = null;
            // Credentials are passed only when a password is set. The port is turned into a
            // string, so a null port would become "null". In validate this runs only after the
            // port checks have passed.
            if(getPassword() != null) {
                rmiConnection = new RmiConfigServiceConnection(getHostname(), getPortNumber() + "", getUsername(), getPassword());
                soapConnection = new SoapConfigServiceConnection(getHostname(), getPortNumber() + "", getUsername(), getPassword());
            } else {
                rmiConnection = new RmiConfigServiceConnection(getHostname(), getPortNumber() + "");
                soapConnection = new SoapConfigServiceConnection(getHostname(), getPortNumber() + "");
            }
            
            // prefer rmi connection, if it works, use it.
            try {
                Cell.getCell(rmiConnection, new Session()).closeAndDiscard();
                configServiceConnection = rmiConnection;
            } catch (WBMManagementException e) {
                rmiConnectionError = e;
                try {
                    // try soap.
                    Cell.getCell(soapConnection, new Session()).closeAndDiscard();
                    configServiceConnection = soapConnection;
                } catch (WBMManagementException e2) {
                    soapConnectionError = e2;
                }
            }
        }
        return configServiceConnection;
    }
    
    /**
     * Returns the cell for this connection.
     * @return The cell
     * @throws WBMManagementException
     */
    public Cell getCell() throws WBMManagementException {
    	if(cell == null) {
            Session session = new Session();
            cell = Cell.getCell(getConfigServiceConnection(), session);
    	}
        return cell;
    }
    
    /**
     * Closes the connection.  You may not call getCell() after invoking this
     * method, as the connection that backs this cell will be dead.
     * @throws WBMManagementException
     */
    public void close() throws WBMManagementException {
    	// Calling this before any getCell opens a cell only to close it.
    	getCell().closeAndDiscard();
    }

	public String getEventGroupName() {
		return eventGroupName;
	}
	
	public String getHostname() {
		return hostname;
	}

	public Integer getPortNumber() {
		return portNumber;
	}

	/**
	 * If there is one, the exception that occurred when talking to the configuration server
	 * using SOAP.
	 * @return The exception that occurred, if any
	 */
	@SuppressWarnings("unused")
    private WBMManagementException getSoapConnectionError() {
		return soapConnectionError;
	}

	/**
	 * If there is one, the exception that occurred when talking to the configuration server
	 * using RMI.
	 * @return The exception that occurred, if any
	 */
	private WBMManagementException getRmiConnectionError() {
		return rmiConnectionError;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	/**
	 * Validates the options that were passed in.
	 * @return The list of error messages with the arguments.
	 */
	public List<String> validate() {
		// Every problem is collected rather than stopping at the first, so the user sees them all
		// together.
		List<String> ret = new LinkedList<String>();
		boolean ok = true;
		
		// See if the port number is a numeric for reporting
		String portNumberStr = originalProps.getProperty(Utils.PORT_NUMBER_KEY);
		// The original string is parsed again because the field holds only the parsed value, and
		// the message needs the text as given.
		if(portNumberStr != null) {
			try {
				Integer.parseInt(portNumberStr);
			} catch (NumberFormatException e) {
				ok = false;
				ret.add(MessageFormat.format(MessageKeys.MESSAGES.getString(MessageKeys.PORT_NOT_AN_INTEGER), 
						 new Object[] {portNumberStr}));
			}
		} else {
			// the port was never specified, we complain about that.
			ok = false;
			ret.add(MessageKeys.MESSAGES.getString(MessageKeys.PORT_UNSPECIFIED));
		}
		if(getPortNumber() != null) {
			// if the port number parses, we check to ensure that it is in a valid range.
			if(getPortNumber().intValue() < 0 || getPortNumber().intValue() > 65535) {
				ok = false;
				ret.add(MessageFormat.format(MessageKeys.MESSAGES.getString(MessageKeys.PORT_OUT_OF_RANGE),
						new Object[] {getPortNumber()}));
			}
		}
		// check that the hostname resolves
		try {
			// This does a name lookup, so validation may block on the network.
			InetAddress.getByName(getHostname());
		} catch (UnknownHostException e) {
			ok = false;
			ret.add(MessageFormat.format(MessageKeys.MESSAGES.getString(MessageKeys.UNABLE_TO_RESOLVE_HOSTNAME),
					new Object[] {getHostname()}));
		}
		
		if(getPassword() != null && getUsername() == null) {
			ok = false;
			ret.add(MessageKeys.MESSAGES.getString(MessageKeys.PASSWORD_WITH_NO_USERNAME));
		}
		if(getPassword() == null && getUsername() != null) {
			ok = false;
			ret.add(MessageKeys.MESSAGES.getString(MessageKeys.USERNAME_WITH_NO_PASSWORD));
		}
		
		// The server is contacted only after all local checks pass, so bad input never triggers a
		// connection attempt.
		if(ok) {
            if (getConfigServiceConnection() == null) { 
                ok = false;
                ret.add(MessageFormat.format(MessageKeys.MESSAGES.getString(MessageKeys.
                        UNABLE_TO_MAKE_RMI_CONNECTION), getRmiConnectionError(),
                        com.ibm.wbimonitor.tools.simpleemitter.Utils.getOriginalException(getRmiConnectionError())));
            }
		}
		
		return ret;
	}

	public String getEventPath() {
		return eventPath;
	}
}
