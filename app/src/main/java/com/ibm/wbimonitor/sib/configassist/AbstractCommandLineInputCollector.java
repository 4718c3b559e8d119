package com.ibm.wbimonitor.sib.configassist;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * This class provides helper methods for collecting input from the command line.
 */
public abstract class AbstractCommandLineInputCollector {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	
	
	// Open a buffered reader for the input
	static BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
	
	protected static final String LOCALHOST = "localhost";
		
	/**
	 * Get a String of input from the user
	 * @param defaultText Default text to return if the user's input is blank
	 * @return barring exceptions, will not be <code>null</code>
	 */
	protected static String getInputWithDefault(String defaultText) {
		// The prompt shows the default. A blank line, end of input or a read error all return
		// defaultText, so the result is null only when defaultText is null.
		trace(Messages.getString("ACLICMessage.1", defaultText));
		String inString = null;
		try {
			inString = in.readLine();
		} catch (IOException ioe) {}
		
		if (inString == null || inString.length() == 0) {
			inString = defaultText;
		}
		traceNewLine();
		return inString;
	}// getInputWithDefault
	
	/**
	 * Get a String of input from the user that is not null
	 * @return barring exceptions, will not be <code>null</code>
	 */
	protected static String getInputNotNull() {
		String inString = null;
		// Empty lines and read errors count as no answer, so the prompt repeats until a non-empty
		// line is read.
		while (inString == null) {
			try {
				inString = in.readLine();
				if (inString == null) {
					throw new IllegalStateException("End of input reached");
				}
			} catch (IOException ioe) {}
			if (inString == null || inString.length() == 0) {
				inString = null;
				trace(Messages.getString("ACLICMessage.2"));
			}
		}
		traceNewLine();
		return inString;
	}// getInputNotNull
	
	/**
	 * Get a String of input from the user if default text is not available
	 * @return Changes the empty String to null
	 */
	protected static String getInputOrNull() {
		String inString = null;
		try {
			inString = in.readLine();
		} catch (IOException ioe) {}
		
		// An empty line is turned into null so callers can test one value for "no answer", the
		// same as end of input or a read error.
		if (inString == null || inString.length() == 0) {
			inString = null;
		}
		traceNewLine();
		return inString;
	}// getInputOrNull
	
	/**
	 * Get a String of input from the user that is not null and is a port number
	 * @return barring exceptions, will not be <code>null</code>
	 */
	protected static String getInputPort() {
		String inString = null;
		while (inString == null) {
			String rawInput = getInputNotNull();
			try {
				int portNumber = Integer.parseInt(rawInput);
				// Only 1 to 65535 is accepted; 0, negatives and numbers too large for an int are
				// rejected. The raw text is returned, so "08880" comes back as typed even though
				// it parses as 8880.
				if (portNumber >=1 && portNumber <= 65535) {
					inString = rawInput; // Found what we were looking for
				} else {
					trace(Messages.getString("ACLICMessage.3"));
				}
			} catch (NumberFormatException nfe) {
				trace(Messages.getString("ACLICMessage.3"));
			}
		}
		return inString;
	}// getInputPort
	
	/**
	 * Get a String of input from the user that is not null and is a port number
	 * @param defaultPort provide a default for the port number
	 * @return barring exceptions, will not be <code>null</code>
	 */
	protected static String getInputPort(String defaultPort) {
		String inString = null;
		
		while (inString == null) {
			String rawInput = null;
			// A blank answer yields the default, which is then range-checked like typed input. If
			// the default itself is not a valid port, blank answers keep re-prompting.
			if (defaultPort != null) {
				rawInput = getInputWithDefault(defaultPort);
			} else {
				rawInput = getInputNotNull();
			}
			try {
				int portNumber = Integer.parseInt(rawInput);
				if (portNumber >=1 && portNumber <= 65535) {
					inString = rawInput; // Found what we were looking for
				} else {
					trace(Messages.getString("ACLICMessage.3"));
				}
			} catch (NumberFormatException nfe) {
				trace(Messages.getString("ACLICMessage.3"));
			}
		}
		return inString;
	}// getInputPort(String defaultPort)
	
	/**
	 * Print a newline
	 */
	protected static void traceNewLine() {
		trace("");
	}
	/**
	 * Print a string to the console followed by a newline 
	 */
	protected static void trace(Object text) {
		// Null is printed as "null" rather than raising a NullPointerException.
		if (text ==null) text = "null";
		System.out.println(text.toString());		
	}
	
	protected static String getDefaultSOAPPort() {
		// 8880 is kept when the SSL config property is unset, when portdef.props cannot be read,
		// or when it has no SOAP entry.
		String soapPort = "8880";
		// set the SOAP port number default to that specified in WAS
		try {
			Properties properties = System.getProperties();
			String configURL = properties.getProperty("com.ibm.SSL.ConfigURL");
			if (configURL != null && configURL.indexOf("ssl.client.props") >= 0) {
				int sslClientPropsPosition = configURL.indexOf("ssl.client.props");
				// The port file is looked for beside the SSL client file, e.g.
				// "file:/p/properties/ssl.client.props" gives "file:/p/properties/portdef.props".
				String basePath = configURL.substring(0,sslClientPropsPosition);
				String portDefPropsURL = basePath + "portdef.props";
				InputStream sslStream = new URL(portDefPropsURL).openStream();
				try {
					Properties portDefProps = new Properties();
					portDefProps.load(sslStream);
					soapPort = portDefProps.getProperty("SOAP_CONNECTOR_ADDRESS",soapPort);
				} finally {
					sslStream.close();
				}
			}
		} catch (IOException ioe) {
			// Just use the default port specified above
		}
		return soapPort;
	}// getDefaultSOAPPort
	
	/**
	 * Utility method that iterates through the properties and
	 * trims any leading and trailing whitespace from the value
	 */
	protected static Properties trimProperties(Properties props) {
		// A new Properties object is returned and the input is not changed. Only values are
		// trimmed; keys stay as they are, and every key and value must be a String or the cast
		// fails.
		Properties trimmedProps = new Properties();
		
		Iterator iter = props.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			trimmedProps.setProperty((String) entry.getKey(), ((String) entry.getValue()).trim());
		}
		return trimmedProps;		
	}

}
