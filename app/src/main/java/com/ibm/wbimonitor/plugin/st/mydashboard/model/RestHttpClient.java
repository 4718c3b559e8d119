package com.ibm.wbimonitor.plugin.st.mydashboard.model;

import com.ibm.wbimonitor.plugin.st.mydashboard.Activator;
import com.ibm.wbimonitor.plugin.st.mydashboard.Messages;
import com.ibm.wbimonitor.plugin.st.mydashboard.exception.NullHostException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.apache.commons.httpclient.Credentials;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpMethodRetryHandler;
import org.apache.commons.httpclient.NoHttpResponseException;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.commons.httpclient.protocol.SSLProtocolSocketFactory;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Utility class for access to HTTP resources provided by the ST RS server
 * <br><b>Here is a fictitious, class usage example</b>
 * <blockquote><pre>
 *    public class MyClass {
 *    
 *        private RestHttpClient restHttpClient;
 *        
 *        public MyClass() {
 *            
 *            this.restHttpClient = new RestHttpClient(false); // For use when running in ST using the prefStore
 *        } 
 *    
 *        public void loadModels() throws Exception {
 *        
 *            String results = this.restHttpClient.doGet("/application/models");
 *            ....
 *        }
 *    }
 * </pre></blockquote>
 *
 * RestHttpClient uses the Jakarta HTTP library for most of the heavy lifting. 
 *    
 * Https connects only when the server's certificate is trusted by the JVM (its javax.net.ssl trust store).
 *
 * GETs require the followings ...
 * - host
 * - useSSL
 * - username
 * - password
 *    
 * PUTs and POSTS require
 * - useSSL
 * - URL
 * - DATA string (as JSON)
 *
 */
public class RestHttpClient {

	public final static String    COPYRIGHT                 = "Copyright IBM Corporation 2008."; //$NON-NLS-1$
	
	public final static String   METHOD_OVERRIDE_DELETE      = "DELETE";  //$NON-NLS-1$
	public final static String   METHOD_OVERRIDE_PUT         = "PUT";  //$NON-NLS-1$


	/** The default constructor expects to be running in ST using the IPreferenceStore
	 false = running in ST
	 true = running standalone **/
	public boolean standalone = false;
	
	/** True = use BASIC authentication for the REST client request */
	public boolean secured = false;
	/** The username to be used for the REST client request from the ST preference store */
	public String username = null;
	/** The password to be used for the REST client request from the ST preference store */
	public String password = null;
	/** The host:port combo for the REST server */
	public String restHost = null;
	/** True = use secured socket (SSL), false = do not use **/
	public boolean useSSL = false;
	/** The timeout in seconds **/
	public int timeout = 10;

	/** Pointers to some important IPreferenceStore Items for easy access when needed **/
	protected IPreferenceStore prefs = null;

	HttpMethodRetryHandler retryhandler = new HttpMethodRetryHandler() {
		public boolean retryMethod(final HttpMethod method, 
				                   final IOException exception, 
				                   int executionCount) {
			if (executionCount > 1) {
                // Do not retry if over max retry count
                return false;
            }
            if ((exception instanceof NoHttpResponseException)) {
                // Retry if the server dropped connection on us
                return true;
            }
            if (!method.isRequestSent()) {
                // Retry if the request has not been sent fully
                return true;
            }
            // otherwise do not retry
            return false;
		}
	};
	
	/**
	 * Only available constructor
	 * 
	 * @param standalone
	 * False expects to run in a plug-in and is automated to load 
	 * proper values from Activators Preference Store
	 * 
	 * True is for running the RestHttpClient Harness as Java application 
	 * unit.
	 */
	public RestHttpClient(boolean standalone) {
		
		//Attach the RestHttpClient to the IPrefStore if
		// we are running as a plug-in (false)
		this.standalone = standalone;
		if (!this.standalone) {
			this.prefs = Activator.getDefault().getPreferenceStore();
		}	
	}
	
	/**
	 * Utility to support an arbitrary URL
	 * @param suffix
	 * @throws NullHostException 
	 */
	private String buildURL(String suffix) throws NullHostException {

		if (!this.standalone) {
			// First and foremost get the base REST HOST and SSL information
			this.restHost = this.prefs.getString("rest.host");
			this.useSSL = this.prefs.getBoolean("use.ssl");
		}	
		if ( this.restHost == null || this.restHost.length() == 0 ) {
			// restHost is Null
			throw new NullHostException(Messages.getString("RestHttpClient.Hostname_Undefied"));
		}
		
		// Build the protocol http://localhost:9080 || https://localhost:9443
		StringBuffer sb = new StringBuffer();
		sb.append(this.useSSL ? "https://" : "http://");
		sb.append(this.restHost);

		// Append the suffix
		sb.append(suffix);
		
		return sb.toString();
	}

	/**
	 * This method does the following:
	 * 1) First builds the URL
	 * 2) Registers the https protocol with the SSLProtocolSocketFactory (fails on a certificate that is not trusted)
	 * 3) Executes the transaction
	 * 4) Builds the results
	 * 5) Releases the connection
	 * 6) Dereferences the unused / expensive resources
	 * 7) Returns the results
	 * 
	 * @param suffix
	 * @return String
	 * @throws HttpException
	 * @throws IOException
	 * @throws NullHostException
	 */
	
	public String doGet(String suffix) throws HttpException, IOException, NullHostException {

		//LOGGING:  Remove this call for speedup when done debugging
		Activator.log("RestHttpClient::doGet",Messages.getString("RestHttpClient.Call_W_Suffix") + suffix );
		
		String results = null;
		
		//------------------------------------------------------------------------
		// Build the URL (composite parts = protocol + host + suffix)
		//------------------------------------------------------------------------
		URL url = new URL(buildURL(suffix));

		//------------------------------------------------------------------------
		//Register the protocol + Socket factory that checks the certs against the JVM's trust store.
		//------------------------------------------------------------------------
		Protocol easyhttps = new Protocol("https", 
				                          new SSLProtocolSocketFactory(), 
				                          443);
		Protocol.registerProtocol("https", easyhttps);

		// -----------------------------------------------------------------------------
		// Create an instance of HttpClient
		// and the HttpMethod.
		// -----------------------------------------------------------------------------
		HttpClient client = new HttpClient();
	    HttpMethod method = new GetMethod(url.toString());	    

	    // -----------------------------------------------------------------------------
	    // Get the username and the password and add a timeout ...
	    // -----------------------------------------------------------------------------	    
		if (!this.standalone) {
			// Only use te prefs if we are running in ST and not standalone

			this.secured = this.prefs.getBoolean("is.secured");
			
			// And add the timeout
			this.timeout = this.prefs.getInt("rest.timeout");
			this.username = this.prefs.getString("username");
		    this.password = this.prefs.getString("password");
		}

		client.getParams().setIntParameter("http.socket.timeout", this.timeout*1000);
		client.getParams().setIntParameter("http.connection.timeout", this.timeout*1000);
		client.getParams().setBooleanParameter(HttpMethodParams.SINGLE_COOKIE_HEADER,true);
		if (this.secured) {
			
			client.getParams().setAuthenticationPreemptive(this.secured);
			Credentials defaultcreds = new UsernamePasswordCredentials(this.username, this.password);
			client.getState().setCredentials(new AuthScope(url.getHost(), 
					                                       url.getPort(), 
					                                       AuthScope.ANY_REALM), 
					                                       defaultcreds);
			method.setDoAuthentication(this.secured);
			
		}
		else {
			// Without authentication, pass the user name in a cookie
			method.setRequestHeader("Cookie", "com.ibm.wbimonitor.UserName=" + this.username);
		}
	    
	    method.getParams().setParameter(HttpMethodParams.RETRY_HANDLER, this.retryhandler);	   
		try {
			// -----------------------------------------------------------------------------
			// Execute the GET method and build the results
			// -----------------------------------------------------------------------------
			client.executeMethod(method);

			// -----------------------------------------------------------------------------
			// Handle the response.
			// -----------------------------------------------------------------------------
			StringBuffer resultsBuffer = new StringBuffer();
			BufferedReader reader = new BufferedReader(new InputStreamReader(method.getResponseBodyAsStream(),((GetMethod) method).getResponseCharSet()));
			String line = null;
			
			while ((line = reader.readLine()) != null) {
				resultsBuffer.append(line);
			}
			results = resultsBuffer.toString();		    
		
		} finally {
			// -----------------------------------------------------------------------------
			// Release the connection.
			// -----------------------------------------------------------------------------
			method.releaseConnection();
		}   
		
		//Need to dereference to free up client memory
		method = null;
		client = null;			
		return results;
	}

	/**
	 * Executes a POST request without a method override
	 * 
	 * @param suffix
	 * @param data
	 * @return
	 * @throws HttpException
	 * @throws IOException
	 * @throws NullHostException
	 */
	public String doPost(String suffix,
			             String data) throws HttpException, IOException, NullHostException {
		
		return doPost(suffix,data,null);
		
	}
	
	
	/**
	 * This method does the following:
	 * 1) First builds the URL
	 * 2) Sets the JSON body, the optional X-Method-Override and the JSON headers
	 * 3) Executes the transaction
	 * 4) Builds the results
	 * 5) Releases the connection
	 * 6) Dereferences the unused / expensive resources
	 * 7) Returns the results
	 * 
	 * @param suffix
	 * @param data
	 * @param methodOverride
	 * @return
	 * @throws HttpException
	 * @throws IOException
	 * @throws NullHostException
	 */
	public String doPost(String suffix,
			             String data,
			             String methodOverride) throws HttpException, IOException, NullHostException {
		
		//LOGGING:  Remove this call for speedup when done debugging
		Activator.log("RestHttpClient::doPost",Messages.getString("RestHttpClient.Call_with_suffix") + suffix);		

		
		String results = null;
		
		//------------------------------------------------------------------------
		// Build the URL (composite parts = protocol + host + suffix)
		//------------------------------------------------------------------------
		URL url = new URL(buildURL(suffix));

		// -----------------------------------------------------------------------------
		// Create an instance of HttpClient
		// and the HttpMethod.
		// -----------------------------------------------------------------------------
		HttpClient client = new HttpClient();
	    PostMethod method = new PostMethod(url.toString());	    
		if (!this.standalone) {
			// Only need to load these from the prefs when we are running in
			// ST, otherwise we load them from the prompt in the client harness
			
			// The secured parameter tells us if BASIC authentication is needed or not
			this.secured = this.prefs.getBoolean("is.secured");
			this.timeout = this.prefs.getInt("rest.timeout");	
		}
		
		//And add the timeout 
		client.getParams().setIntParameter("http.socket.timeout", this.timeout*1000);
		client.getParams().setIntParameter("http.connection.timeout", this.timeout*1000);
		client.getParams().setBooleanParameter(HttpMethodParams.SINGLE_COOKIE_HEADER,true);		
		
		if (this.secured) {
			// In this case, the secured is true, so we have more work required to load the username and password.
			if (!this.standalone) {
				// But only do this is we are running in ST, we use the prompt if we are in the Test Harness				
				this.username = this.prefs.getString("username");
		        this.password = this.prefs.getString("password");
			}
	    
			client.getParams().setAuthenticationPreemptive(this.secured);
			Credentials defaultcreds = new UsernamePasswordCredentials(this.username, this.password);
			client.getState().setCredentials(new AuthScope(url.getHost(), 
					                                       url.getPort(), 
					                                       AuthScope.ANY_REALM), 
					                                       defaultcreds);
			method.setDoAuthentication(this.secured);
			
		}
		else {
			// Without authentication, pass the user name in a cookie
			method.setRequestHeader("Cookie", "com.ibm.wbimonitor.UserName=" + (this.standalone ? this.username : this.prefs.getString("username")));
		}
	    
	    method.getParams().setParameter(HttpMethodParams.RETRY_HANDLER, this.retryhandler);	    
	    //Set the Request Body as the JSON data
		if ( data != null )
	        method.setRequestBody(data);

		if( methodOverride != null) {
			method.setRequestHeader("X-Method-Override",methodOverride);
		}

		//Here are our header standards, basic:
        method.setRequestHeader("Content-Type","application/json");
        method.setRequestHeader("Accept","application/json");
				
		try {
			// -----------------------------------------------------------------------------
			// Execute the POST method and build the results
			// -----------------------------------------------------------------------------
			client.executeMethod(method);

			// -----------------------------------------------------------------------------
			// Handle the response.
			// -----------------------------------------------------------------------------
			StringBuffer resultsBuffer = new StringBuffer();
			BufferedReader reader = new BufferedReader(new InputStreamReader(method.getResponseBodyAsStream(),method.getResponseCharSet()));
			String line = null;
			
			while ((line = reader.readLine()) != null) {
				resultsBuffer.append(line);
			}
			// Set the results
			results = resultsBuffer.toString();		    

		} finally {
			// -----------------------------------------------------------------------------
			// Release the connection.
			// -----------------------------------------------------------------------------			
			method.releaseConnection();
		}		
			
		//Need to dereference to free up client memory
		method = null;
		client = null;			
		return results;
	}

	/**
	 * Executes a POST request with a X-Method-Override to "PUT"
	 * @param suffix
	 * @param data
	 * @return
	 * @throws HttpException
	 * @throws IOException
	 * @throws NullHostException
	 */
	public String doPut(String suffix,
             			String data) throws HttpException, IOException, NullHostException {
		
		Activator.log("RestHttpClient::doPut",Messages.getString("RestHttpClient.Get_Suffix") + suffix);

		return doPost(suffix,data,METHOD_OVERRIDE_PUT);
	}
	
	/**
	 * Executes a POST request with a X-Method-Override to "DELETE"
	 * 
	 * @param suffix
	 * @param data
	 * @return
	 * @throws HttpException
	 * @throws IOException
	 * @throws NullHostException
	 */
	public String doDelete(String suffix,
			               String data) throws HttpException, IOException, NullHostException {
	
		Activator.log("RestHttpClient::doDelete",Messages.getString("RestHttpClient.Get_Suffix1") + suffix);

		return doPost(suffix,data,METHOD_OVERRIDE_DELETE);
	}

	
}
