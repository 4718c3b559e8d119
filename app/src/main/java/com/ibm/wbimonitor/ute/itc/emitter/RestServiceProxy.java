package com.ibm.wbimonitor.ute.itc.emitter;

import com.ibm.wbimonitor.ute.itc.LoggerUtility;
import com.ibm.ws.security.util.Base64Coder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class RestServiceProxy {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2009, 2011."; //$NON-NLS-1$
	private static Logger logger = LoggerUtility.getLogger();
	
	public static String getHttpsPort(String host, int httpPort) throws IOException {
		URL url = new URL("http", host, httpPort, EventEmitter.CEI_EVENT_ENQUEUE_URL_PATH); //$NON-NLS-1$

		HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
		
		String location = null;
		for(int i=0; httpConn.getHeaderField(i) != null; i++){
			String name = httpConn.getHeaderFieldKey(i);
			if ((name != null) && name.equalsIgnoreCase("Location")){ //$NON-NLS-1$
				location = httpConn.getHeaderField(i);
				break;
			}
		}
		
		if(location==null) {
			LoggerUtility.console(Level.SEVERE, "Can not get the redirecting https URL from the response header of " + url); //$NON-NLS-1$
			return null;
		}
		
		int schemeDomainIndex = location.indexOf("//"); //$NON-NLS-1$
		if(schemeDomainIndex==-1) {
			LoggerUtility.console(Level.SEVERE, "Can not get the https port from the redirecting URL: " + location); //$NON-NLS-1$
			return null;
		}
		
		int domainPortIndex = location.indexOf(':', schemeDomainIndex+2);
		if(domainPortIndex==-1) {
			LoggerUtility.console(Level.SEVERE, "Can not get the https port from the redirecting URL: " + location); //$NON-NLS-1$
			return null;
		}
		
		int portPathIndex = location.indexOf('/', domainPortIndex);
		if(portPathIndex==-1) {
			LoggerUtility.console(Level.SEVERE, "Can not get the https port from the redirecting URL: " + location); //$NON-NLS-1$
			return null;
		}
		
		return location.substring(domainPortIndex+1, portPathIndex);
	}
	


    /**
     * Perform a REST service request using HTTP method.
     * 
     * @param url Format of http://host:port to access management endpoint of
     *            Process Server, e.g. http://localhost:9080.
     * @param method Supported methods are PUT, POST, DELETE, GET, and HEAD.
     * @param data The data that will be sent in the message's body. Should be
     *            XML for ITC.
     * @return The response from the ITC service.
     * @throws IOException If an I/O issue arises trying to make the request.
     */
    public static String issueRequest(URL url, String method, String data) throws IOException {
        if ((url == null) || (method == null) || (data == null)) {
            throw new IllegalArgumentException("argument was null"); //$NON-NLS-1$
        }
        String protocol = url.getProtocol();
        if (!"http".equalsIgnoreCase(protocol)) { //$NON-NLS-1$
            throw new IllegalArgumentException("not http"); //$NON-NLS-1$
        }
        
        HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
        httpConn.setRequestMethod(method);
        httpConn.setDoOutput(true);
        httpConn.setRequestProperty("Content-type", "text/xml"); //$NON-NLS-1$ //$NON-NLS-2$
        httpConn.setRequestProperty("Content-length", Integer.toString(data.length())); //$NON-NLS-1$

        OutputStreamWriter writer = null;
        try {
            writer = new OutputStreamWriter(httpConn.getOutputStream(), "UTF-8"); //$NON-NLS-1$
            writer.write(data);
            writer.flush();
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
        return checkResponse(httpConn);
    }

	/**
	 * Perform an event emitter REST service request using HTTP method with target server security enabled.
	 * 
	 * @param url
	 *            URL to access event emitter REST service of target server,
	 *            e.g. https://localhost:9088/rest/bpm/events/itc.
	 * @param user
	 *            User id to access secured Process Server.
	 * @param password
	 *            User password to access secured Process Server.
	 * @param certManager
	 *            manager that creates the certificate for the target server
	 *            and provides the SSL socket factory
	 * @param method
	 *            Supported methods are PUT, POST, DELETE, GET, and HEAD.
	 * @param data
	 *            The data that will be sent in the message's body. Should be
	 *            XML for ITC.
	 * @return The response from the ITC service.
	 * @throws IOException
	 *             If an I/O issue arises trying to make the request.
     */
    public static String issueRequest(URL url, String user, String password,
			CertificateManager certManager, String method, String data) throws KeyManagementException,
			KeyStoreException, CertificateException, NoSuchAlgorithmException,
			IOException {
        if ((url == null) || (user == null) || (password == null) || (method == null) || (data == null)) {
            throw new IllegalArgumentException("argument was null"); //$NON-NLS-1$
        }
        String protocol = url.getProtocol();
        if (!"https".equalsIgnoreCase(protocol)) { //$NON-NLS-1$
            throw new IllegalArgumentException("not https"); //$NON-NLS-1$
        }
		
		boolean isSuccess = certManager.createCertificate(url.getHost(), url.getPort());
		if(!isSuccess) {
			logger.severe("Failed to create the certificate for the target server: " + url);
			return null;
		}

        HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
        conn.setRequestMethod(method);
        conn.setRequestProperty("Accept", "multipart/mixed"); //$NON-NLS-1$ //$NON-NLS-2$
        conn.setRequestProperty("content-type", "text/xml"); //$NON-NLS-1$ //$NON-NLS-2$
        conn.setDoOutput(true);
        conn.setSSLSocketFactory(certManager.getSSLSocketFactory());
        String userAuthInfo = user + ":" + password; //$NON-NLS-1$
        String authorization = "Basic " + Base64Coder.base64Encode(userAuthInfo); //$NON-NLS-1$
        conn.setRequestProperty("Authorization", authorization); //$NON-NLS-1$
        
        HostnameVerifier hv = new HostnameVerifier() {
			public boolean verify(String urlHostName, SSLSession session) {
				// Asked only when the host name is not the one that the server's certificate names;
				// the certificate itself is trusted through the certificate manager.
				return HttpsURLConnection.getDefaultHostnameVerifier().verify(urlHostName, session);
			}
		};
		conn.setHostnameVerifier(hv);
        OutputStreamWriter writer = null;
        try {
            writer = new OutputStreamWriter(conn.getOutputStream(), "UTF-8"); //$NON-NLS-1$
            writer.write(data);
            writer.flush();
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
        return checkResponse(conn);
    }
	

    /*
     * @param conn
     * @throws IOException
     * @return the response body, or null if the server reported an error.
     */
    private static String checkResponse(URLConnection conn) throws IOException {
		String response = conn.getHeaderField(0);
        if (response != null) {
			if (response.contains("30")) { //$NON-NLS-1$
				LoggerUtility
						.console(
								Level.SEVERE,
								"Security is enabled on the target server, please provide the right user name and password on the configuration page of the target server."); //$NON-NLS-1$
				return null;
			} else if (response.contains("401") || response.contains("403")) { //$NON-NLS-1$ //$NON-NLS-2$
				LoggerUtility
						.console(
								Level.SEVERE,
								"Invalid user name and password for the target server, please correct them on the configuration page of the target server."); //$NON-NLS-1$
				return null;
			} else if (response.contains("404")) { //$NON-NLS-1$
				String url = conn.getURL().getPath();
				if(url.contains(EventEmitter.CEI_EVENT_ENQUEUE_URL_PATH)) {
					LoggerUtility
					.console(
							Level.SEVERE,
							"The event emitter service on the target server is not available, please specify a valid Monitor V7 server."); //$NON-NLS-1$
					return null;
				} else if(url.contains(EventEmitter.DEBUG_SERVER_CONTEXT_PATH)) {
					LoggerUtility
					.console(
							Level.SEVERE,
							"The debugger service on the target server is not available, please specify a valid Monitor V7 server with Debugger installed."); //$NON-NLS-1$
					return null;
				}
			}
        }
        StringBuffer formattedResponse = new StringBuffer();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line = null;
            while ((line = reader.readLine()) != null) {
                formattedResponse.append(line + "\r\n"); //$NON-NLS-1$
            }
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
        int index = formattedResponse.lastIndexOf("\r\n"); //$NON-NLS-1$
        String result;
        if (index != -1) {
            result = formattedResponse.substring(0, index);
        } else {
            result = formattedResponse.toString();
        }
        return result;
    }

    public static void main(String[] args) {
		try {
			String host = "203.0.113.10";  //$NON-NLS-1$
			int port = 9085; //$NON-NLS-1$
			
			getHttpsPort(host, port);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
