package com.ibm.wbimonitor.mobile.dashboard;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpMethodRetryHandler;
import org.apache.commons.httpclient.NoHttpResponseException;
import org.apache.commons.httpclient.cookie.CookiePolicy;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.params.HttpConnectionParams;
import org.apache.commons.httpclient.params.HttpMethodParams;

public class RestHttpClient {

	public static final String COPYRIGHT="Copyright Example Vendor 2008,2010.";
	
	private static final String LTPA_TOKEN_COOKIE = "LtpaToken"; //$NON-NLS-N$
	private static final String LTPA_TOKEN2_COOKIE = "LtpaToken2"; //$NON-NLS-N$
	private static final String COOKIE_PROPERTY = "Cookie"; //$NON-NLS-N$

	private final String CLASSNAME = getClass().getName(); //$NON-NLS-N$
	private Logger logger = Logger.getLogger(CLASSNAME);

	protected static String nl = System.getProperty("line.separator"); //$NON-NLS-N$

	/* indicate if this is a secured connection - default is true  */
    public static boolean IS_SECURED=true; 
		
	private static Messages messages = new Messages();

    public static final int REST_TIMEOUT = 60;  
	
    public static final String METHOD_OVERRIDE_DELETE = "DELETE"; //$NON-NLS-N$
    public static final String METHOD_OVERRIDE_PUT = "PUT"; //$NON-NLS-N$

    protected HttpServletRequest request;

	// REST host:port
	public static String restHost = null;
	
	// BPC SERVER host address.
	public static String bpcHost = null;
	
	// BPC Server Port number
	public static String bpcPort = null;
    
    
    /* handling for the retry method */
    HttpMethodRetryHandler retryhandler = new HttpMethodRetryHandler() { 
		public boolean retryMethod(final HttpMethod method,final IOException exception,int executionCount) { 
			
			if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME,"retryMethod(final HttpMethod method,final IOException exception,int executionCount)","start"); //$NON-NLS-N$

			/* if we have retried more than once - do not retry again */
			if (executionCount>1) return false;
			
			/* if a NoHttpResponseException is returned - retry */
			if (exception instanceof NoHttpResponseException) { 
				return true; 
			}
			
			/* if the request is not yet sent - retry */
			if (!method.isRequestSent()) return true;
			
			if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME,"retryMethod(final HttpMethod method,final IOException exception,int executionCount)","end"); //$NON-NLS-N$
			
			return false;
		}     					
	};  
	
    /**
     * Default constructor.  
     */
    public RestHttpClient() {
		
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME,"RestHttpClient()","start"); //$NON-NLS-N$
		
	
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME,"RestHttpClient()","end"); //$NON-NLS-N$
	}  	
				

	/** 
	 * Creates a URL.
	 * @param suffix path appended to the REST host.
	 * @return URL string.  
	 * 
	 */
	private String buildURL(String suffix) {
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME,"buildURL(String suffix)","start"); //$NON-NLS-N$

		StringBuffer sb = new StringBuffer();
		
		if(IS_SECURED)
			sb.append("https://");  //$NON-NLS-N$
		else
			sb.append("http://");  //$NON-NLS-N$
		

		/* add the host */ 
		sb.append(restHost);  

		

		/* add the suffix to the URL */  
		sb.append(suffix);
		
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME,"buildURL(String suffix)","Built URL="+sb.toString()); //$NON-NLS-N$

		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME,"buildURL(String suffix)","end"); //$NON-NLS-N$
		
		return sb.toString();
	}
	
	/** 
	 * Handle an HTTP GET request.  
	 * @param suffix  
	 * @return The data that was returned by the REST server.  
	 *  
	 */  
	public String doGet(String suffix)  
	throws HttpException, IOException, MobileDashboardException {

		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME,"doGet(String suffix)","start"+nl+"incoming suffix="+suffix); //$NON-NLS-N$
		
		HttpClient client = null;
		HttpMethod get = null;
		URL url = null;
		StringBuffer buff = null;  
		BufferedReader reader = null;
		String line = null;
		int timeoutInSecs = REST_TIMEOUT; 
		String headerOverride = null;
		
		String results = null;
		
		int status = 0;
		
		/* set the URL */
		url = new URL(buildURL(suffix));
		
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME,"doGet(String suffix)","doGet URL="+url.toString()); //$NON-NLS-N$
		
		/* get the HTTP client */
		client = new HttpClient();   
		
		/* create a GET method */
        get = new GetMethod(url.toString());
         
        /* set additional headers - add the dashboard cookies */ 
        get.addRequestHeader(new Header(COOKIE_PROPERTY, getDashboardCookies(request.getCookies())));
        
        /* add the HTTP authorization header */
        for(Enumeration eAuthHeader=request.getHeaders("Authorization");eAuthHeader.hasMoreElements();){
        	get.addRequestHeader("Authorization", (String)eAuthHeader.nextElement());
        }
        
        /* pass on any method override of the incoming request */
        headerOverride = request.getHeader("X-Method-Override");
        if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST,CLASSNAME,"getURLConnection","X-Method-Override = "+headerOverride); //$NON-NLS-N$
        if (headerOverride != null) {
        	get.addRequestHeader("X-Method-Override", headerOverride);
        }
        
        /* set the socket timeout */ 
        client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, timeoutInSecs * 1000);
        
        // populate the connection timeout
        client.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, timeoutInSecs * 1000);

        /* set the authentication settings for the client connection */
        get.setDoAuthentication(IS_SECURED);
                         
        get.getParams().setParameter(HttpMethodParams.RETRY_HANDLER, retryhandler);  
      
        try {  
        	 
        	// the response is decoded with the response charset
        	buff = new StringBuffer();   
                       
            /* execute the method */
        	status=client.executeMethod(get);
        	
			if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME,"doGet(String suffix)","Status="+status); //$NON-NLS-N$

        	/* read the response */
            reader = new BufferedReader(new InputStreamReader(get.getResponseBodyAsStream(), ((GetMethod)get).getResponseCharSet()));
    		while ((line = reader.readLine()) != null) {
    			buff.append(line);  
    		}
    		reader = null; 
    		
    		/* get the results */
    		results=buff.toString();

        } finally {  
        	get.releaseConnection();      	   
        } 
        
        buff=null;
        reader=null; 
        
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME,"doGet(String suffix)","Results="+results); //$NON-NLS-N$
        
        /* if the status is 401 (unauthorised) */
		if (status==401){
			if (logger.isLoggable(Level.FINE)) logger.logp(Level.FINE,CLASSNAME,"doGet(String suffix)","Authentication Failed."); //$NON-NLS-N$
			throw new MobileDashboardException(messages.getMsg("AuthFailed")); //$NON-NLS-N$
		}
				
		/* if the status is not 200 (OK) */
        if (status!=200) { 
			if (logger.isLoggable(Level.FINE)) logger.logp(Level.FINE,CLASSNAME,"doGet(String suffix)","Unknown HTTP Error. Status="+status); //$NON-NLS-N$
            throw new MobileDashboardException("Unknown Http Error."); //$NON-NLS-N$
        } 

		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME,"doGet(String suffix)","end"); //$NON-NLS-N$

        
        return results;
	}
	
	/** 
	 * Handle an HTTP POST request.  
	 * @param suffix REST suffix to be added to the connection URL.  
	 * @param content XML content to be posted to the server.  
	 * @return  The data that was returned by the REST server.  
	 *  
	 */  
	public String doPost(final String suffix, final String content)  
	throws HttpException, IOException {
		
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME,"doPost(String suffix, String content)","start"); //$NON-NLS-N$

		String results = doPost(suffix, content, (String)null);
		
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME,"doPost(String suffix, String content)","end"); //$NON-NLS-N$
        
        return results;
	}

	/** 
	 * Handle an HTTP POST request without content.  
	 * @param suffix REST suffix to be added to the connection URL.  
	 * @return  The data that was returned by the REST server.  
	 *  
	 */  
	public String doPost(final String suffix) 
	throws HttpException, IOException {
		
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME,"doPost(String suffix)","start"); //$NON-NLS-N$

		String results = doPost(suffix, (String)null, (String)null);
		
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME,"doPost(String suffix)","end"); //$NON-NLS-N$
        
        return results;
	}

		
	/** 
	 * Handle an HTTP POST request.  
	 * @param suffix REST suffix to be added to the connection URL.  
	 * @param content XML content to be posted to the server.  
	 * @param methodOverride value of the X-Method-Override header, or null.    
	 * @return  The data that was returned by the REST server.  
	 *  
	 */  
	public String doPost(final String suffix, final String content, final String methodOverride)  
	throws HttpException, IOException {
		
		String results = null;
		
		
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME,"doPost(String suffix, String content, String methodOverride)","start"); //$NON-NLS-N$

		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME,"doPost(String suffix, String content, String methodOverride)","start"+nl+"incoming suffix="+suffix); //$NON-NLS-N$

        HttpClient client = null;
        PostMethod post = null;
		URL url = null;
		StringBuffer xml = null;
		BufferedReader reader = null;
		String line = null;
		int timeoutInSecs = REST_TIMEOUT; 
		String headerOverride = null;
		
        /* set the URL */
		url = new URL(buildURL(suffix));
		
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME,"doPost(String suffix, String content, String methodOverride)","doPost URL="+url.toString()); //$NON-NLS-N$
		
		/* get the HTTP client */
		client = new HttpClient();   
		
		/* create a POST method */
        post = new PostMethod(url.toString());
        
        /* set additional headers - add the dashboard cookies */
        post.getParams().setCookiePolicy(CookiePolicy.DEFAULT);
        post.addRequestHeader(new Header(COOKIE_PROPERTY, getDashboardCookies(request.getCookies())));
        
        /* add the HTTP authentication settings */
        for(Enumeration eAuthHeader=request.getHeaders("Authorization");eAuthHeader.hasMoreElements();){
        	post.addRequestHeader("Authorization", (String)eAuthHeader.nextElement());
        }
        
        /* pass on any method override of the incoming request */
        headerOverride = request.getHeader("X-Method-Override");
        if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST,CLASSNAME,"getURLConnection","X-Method-Override = "+headerOverride); //$NON-NLS-N$
        if (headerOverride != null) {
        	post.addRequestHeader("X-Method-Override", headerOverride);
        }
        
        /* set the socket timeout */
        client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, timeoutInSecs * 1000);
        
        /* populate the connection timeout */
        client.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, timeoutInSecs * 1000);


        post.getParams().setParameter(HttpMethodParams.RETRY_HANDLER, retryhandler);
        
        /* add content to the POST request */
        if (content!=null) post.setRequestBody(content); 
        
        /* perform the "method override" if required. This is required if the actual request is a PUT or DELETE */
    	if (null!=methodOverride){
    		post.setRequestHeader("X-Method-Override", methodOverride);//$NON-NLS-N$    		
    	}
        
		
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME,"doPost(String suffix, String content, String methodOverride)","Content="+content); //$NON-NLS-N$

        try {  

        	/* execute the method */
        	int status = client.executeMethod(post);
        	
			if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME,"doPost(String suffix, String content, String methodOverride)","Status="+status); //$NON-NLS-N$
        	
        	/* if the status is an HTTP error */
        	if (status>=400) {
        		throw new HttpException("Http Error. Status="+status); //$NON-NLS-N$
        	}
			
			/* read the response */
        	xml = new StringBuffer();
			reader = new BufferedReader(new InputStreamReader(post.getResponseBodyAsStream(), post.getResponseCharSet()));
			line = null;

			while ((line = reader.readLine()) != null) {
				xml.append(line);
			}
			
        } finally { 
            post.releaseConnection(); 
        } 
        
		/* get the results */
		results=xml.toString();

        xml=null;
        line=null;
        reader=null;
        
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME,"doPost(String suffix, String content, String methodOverride)","results="+results); //$NON-NLS-N$

		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME,"doPost(String suffix, String content, String methodOverride)","end"); //$NON-NLS-N$
        
        return results;
	}
	
	/** 
	 * Handle an HTTP PUT request.  
	 * @param url
	 * @param data  
	 * @return  A String containing the operation result. 
	 * @throws HttpException  
	 * @throws IOException  
	 */  
	public String doPut(final String url, final String data)  
	throws HttpException, IOException {
		
		String result = null;

		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME,"doPut(String url, String data)","start"); //$NON-NLS-N$

		result = doPost(url, data, METHOD_OVERRIDE_PUT);
		
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME,"doPut(String url, String data)","end"); //$NON-NLS-N$
		 
		return result;
	}

	/** 
	 * Handle an HTTP DELETE request.  
	 * @param url  
	 * @param data  
	 * @return  A String containing the operation result. 
	 * @throws HttpException  
	 * @throws IOException  
	 */  
	public String doDelete(final String url, final String data)  
	throws HttpException, IOException {
		
		String result = null;
		
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME,"doDelete(String url, String data)","start"); //$NON-NLS-N$

		result = doPost(url, data, METHOD_OVERRIDE_DELETE);
		
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME,"doDelete(String url, String data)","end"); //$NON-NLS-N$

		return result;
	}
	
	/** 
	 * Adds the dashboard authentication cookies to a header if they exist in 
	 * the cookie parameter passed in.  
	 * @param cookies   
	 * @return cookies from the cookies parameter that are required to be passed 
	 * 	on to the BPC REST interface.
	 * 
	 */  
	private String getDashboardCookies(final Cookie cookies[]){
		String cookieName;
		String cookieValue;
		StringBuffer result = new StringBuffer();
		/* add any cookies to the get to pass through authentication */
		if (null != cookies){
			for (int i = 0; i < cookies.length; i++){
				Cookie cookie = cookies[i];
				cookieName = cookie.getName();
				cookieValue = cookie.getValue();
				if (cookieName.equals("com.ibm.wbimonitor.UserName")
						|| cookieName.equals(LTPA_TOKEN_COOKIE)
						|| cookieName.equals(LTPA_TOKEN2_COOKIE)){
					
					result.append(cookieName).append("=").append(cookieValue).append(";").append(" ");  //$NON-NLS-N$
					
				}
				
			}
		}
		return result.toString();
	}
}
