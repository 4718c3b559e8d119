package com.ibm.wbimonitor.debug.server;

import com.ibm.wbimonitor.ice.program.ExecutionException;
import com.ibm.websphere.logging.WsLevel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet that dispatches REST requests to the Java methods they are mapped to
 */
public class RequestDispatcher extends HttpServlet implements Servlet {
    public final static String COPYRIGHT = "Copyright Example Vendor 2008.";  
    public static final long serialVersionUID = 0L;
    private final static String CLASSNAME = RequestDispatcher.class.getName();
    private static Logger logger =
      Logger.getLogger(CLASSNAME, (String) null);

    
    /**
     * The name of the property file that maps the REST uris to Java methods.
     * The "key" in the property file is the http method followed by the uri,
     * and the "value" is the description of the Java method call.
     */
    private final static String RESTurlMappingsFileName = "RESTurlMappings.properties";
    
    // class path resource that holds the mappings
    private final static String RESTurlMappingsFilePath =
      RequestDispatcher.class.getPackage().getName().replace('.', '/') + '/' + RESTurlMappingsFileName;
    
    private final static ClassLoader classLoader = RequestDispatcher.class.getClassLoader();
    
    private static final Properties uriMappings = new Properties();
    
    private static final Map<String, List<String>> callDescriptionForPathInfo
        = new HashMap<String, List<String>>();
    
    //
    // Regex pattern locating the method name in a Java method description
    // such as "a.b.MyClass.method(params)": it matches the '.' before the
    // method name, the method name itself and the opening parenthesis.
    //
    private final static String methodNameRegex = "\\.[^\\.\\(]+\\(";
    private final static Pattern methodNamePattern = Pattern.compile(methodNameRegex);
    
    static {
      //
      // Populate the map of mappings between the URI and info
      // that can be used later, e.g., by reflection, to dynamically 
      // invoke the handling Java method 
      //
      try {
    	InputStream mappingsInputStream =
    	  classLoader.getResourceAsStream( RESTurlMappingsFilePath );
    	if( null == mappingsInputStream ){
    		throw new IOException( "Error initilaizing REST dispatcher." +
    			" Could not open input stream for file " + RESTurlMappingsFilePath );
    	}
    	uriMappings.load( mappingsInputStream );
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, CLASSNAME, "static initializer"
            , "URI mappings: " + uriMappings);
        // Parse the Java method invocation descriptions and
        // populate the map that will be used to identify the Java
        // method that corresponds to the requested uri
        for( Object keyAsObject : uriMappings.keySet()){
          final String uri = keyAsObject.toString();
          final String javaMethodDescription = uriMappings.getProperty(uri);
          //
          // parse the java method description
          //
          final Matcher m = methodNamePattern.matcher(javaMethodDescription);
          if (m.find()) {
            // store the class name
            final List<String> javaMethodInfo = new ArrayList<String>();
            int startOfMethodName = m.start();
            int endOfMethodName = m.end();
            javaMethodInfo.add(javaMethodDescription.substring(0, startOfMethodName));
            // store the method name
            javaMethodInfo.add(javaMethodDescription.substring(1+startOfMethodName
                                                               , endOfMethodName-1));
            // find the closing parenthesis
            int indexOfClosingParenthesis = javaMethodDescription.lastIndexOf(')');
            if( indexOfClosingParenthesis < endOfMethodName ){
              throw new RequestDispatcherException(
                  "Closing parenthesis not found in Java method description '"
                  + javaMethodDescription + "' for REST URI '" + uri + "'" );
            }
            List<String> args = parseArgs(javaMethodDescription.substring(endOfMethodName, indexOfClosingParenthesis));
            javaMethodInfo.addAll(args);
            callDescriptionForPathInfo.put(uri, javaMethodInfo); 
          }
          else {
            throw new RequestDispatcherException(
                "Could not identify method name in Java method description '"
                + javaMethodDescription + "' for REST URI '" + uri + "'" );
          }
        }   // for( Object keyAsObject : uriMappings.keySet() )
      }
      catch( Exception x ) {
        throw new RuntimeException( "Failed to initialize " + RequestDispatcher.class.getName(), x );
      } // try
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, "static initializer" 
          , "Parsed URI mappings: " + callDescriptionForPathInfo);
      }
    }
    
    private static List<String> parseArgs(String argsString) {
      List<String> args = new ArrayList<String>();
      
      // Track if within quotes
      boolean inQuotes = false;
      // Track if last char was --> \
      boolean lastCharEscape = false;   
      
      StringBuffer argBuffer = new StringBuffer();
      for (char c : argsString.toCharArray()) {
        if (c == '\\') {
          // an escape character is kept and marks the next char as escaped
          lastCharEscape = true;
          argBuffer.append(c);
        }
        else {
          if (!lastCharEscape && c == '"') {
            inQuotes = !inQuotes;
            argBuffer.append(c);
          }
          else if (inQuotes) {
            argBuffer.append(c); 
          }
          else if (c == ',') {
            // End of an arg
            args.add(argBuffer.toString().trim());
            argBuffer.delete(0, argBuffer.length());
          }
          else {
            argBuffer.append(c);
          }
          lastCharEscape = false;
        }
      }
      
      // Add the last arg if one remains in the buffer
      if (argBuffer.length() > 0) {
        args.add(argBuffer.toString().trim());
      }
      
      return args;
    }
    
    /**
     * exception class for when a REST request cannot be dispatched
     */
    static final public class RequestDispatcherException extends Exception {
        public final static long serialVersionUID = 0L;
        RequestDispatcherException( final String message ) {
          super( message );
        }
        RequestDispatcherException( final String message, final Throwable cause ) {
          super( message, cause );
        }
    }
    
    public RequestDispatcher() throws IOException {
      super();
    }

	@Override
	protected void doPut(HttpServletRequest request, HttpServletResponse response) 
	  throws ServletException, IOException
	{
      dispatchRequest(request, response);
	}
	
	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) 
	  throws ServletException, IOException
	{
	  dispatchRequest(request, response);
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) 
	  throws ServletException, IOException
	{
      dispatchRequest(request, response);
	}

	@Override
	protected void doDelete(HttpServletRequest request, HttpServletResponse response) 
	  throws ServletException, IOException
	{
      dispatchRequest(request, response);
	}
    
    private void dispatchRequest(HttpServletRequest request, HttpServletResponse response )
    	throws ServletException, IOException
	{
	  // capture the request info for debugging
      final String requestInfo = getRequestInfo(request);
      // find out the length od the request body
      final int requestBodyLength = request.getContentLength();
      // read the request body if any
      String requestBodyAsString = "";
      if( 0 < requestBodyLength ) {
        //
        // read the input stream
        //
        final byte[] readBytes = new byte[Math.min(requestBodyLength, 8192)];
        final ByteArrayOutputStream bodyBuilder = new ByteArrayOutputStream();
        InputStream bodyInputStream = request.getInputStream();
        int actualBytesRead = 0;
        int charsRead;
        while (actualBytesRead < requestBodyLength
               && -1 != (charsRead = bodyInputStream.read(readBytes, 0
                   , Math.min(readBytes.length, requestBodyLength - actualBytesRead)))) {
          bodyBuilder.write(readBytes, 0, charsRead);
          actualBytesRead += charsRead;
        }
        if (actualBytesRead != requestBodyLength) {
          throw new ServletException("Error reading body of http " + request.getMethod() + " request: "
            + actualBytesRead + " bytes were found while expecting " + requestBodyLength
            + ". Http request information : "
            + requestInfo);
        }
        final String bodyEncoding = request.getCharacterEncoding();
        requestBodyAsString = new String(bodyBuilder.toByteArray()
            , (null == bodyEncoding) ? "ISO-8859-1" : bodyEncoding);
        bodyInputStream.close();
      }

      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME
        		, "dispatchRequest(HttpServletRequest request, HttpServletResponse response)"
        		, "Received http " + request.getMethod() + " request with " + requestInfo
        		  + " and the following body of length " + requestBodyLength
        		  + " : " + requestBodyAsString);      

      // determine the name of the handler class and of the
      // handler java method, together with the method's parameters
      StringBuffer handlerClassName = new StringBuffer();
      StringBuffer handlerMethodName = new StringBuffer();
      ArrayList<String> methodParameters = new ArrayList<String>();  // empty ArrayList<String> 

      PrintWriter writer = response.getWriter();      
      try
      {
        determineHandlerMethod(request.getMethod(), request.getPathInfo(), requestBodyAsString
    		                   , handlerClassName, handlerMethodName, methodParameters);
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, CLASSNAME
        		      , "dispatchRequest(HttpServletRequest request, HttpServletResponse response)"
        		      , "About to invoke method " + handlerMethodName + " on class " + handlerClassName
        		        + " with arguments " + methodParameters);
        String resultOfInvokedMethod =
        	invokeHandlerMethod(handlerClassName.toString()
  	      		                , handlerMethodName.toString(), methodParameters);
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, CLASSNAME
  	    	  	  	, "dispatchRequest(HttpServletRequest request, HttpServletResponse response)"
  	    	  	  	, "Invocation of method " + handlerMethodName + " on class "
  	    	  	  	  + handlerClassName + " with arguments " + methodParameters
  	    	  	  	  + " returned result " + resultOfInvokedMethod);
        // set the status of the response 
        response.setStatus(HttpServletResponse.SC_OK);  // 200
        // write the response
        writer.print( (null == resultOfInvokedMethod) ? "" : resultOfInvokedMethod );
        // flush the response
        writer.flush();
      }
      catch( Exception e) {      
        final String logEntry = ExecutionException.formatStackTrace( e );
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, CLASSNAME
                      , "dispatchRequest(HttpServletRequest request, HttpServletResponse response)"
        		      , "Caught exception while trying to dispatch http " + request.getMethod()
        		        + " request:\r\n" + logEntry);
        // set the status of the response
        response.setStatus( HttpServletResponse.SC_INTERNAL_SERVER_ERROR ); // 500        
        // write the response
        writer.print( logEntry );
        // flush the response
        writer.flush();
      }
	}
    
    private static String getRequestInfo( HttpServletRequest request ){
      final String requestMethod = request.getMethod();
      final String requestURI = request.getRequestURI();
      final String requestPathTranslated = request.getPathTranslated();
      final String requestContextPath = request.getContextPath();
      final String requestServletPath = request.getServletPath();
      final String requestPathInfo = request.getPathInfo();

      @SuppressWarnings("unchecked")
      Enumeration<String> headerNames = request.getHeaderNames();
      String accumulatedHeaderValues = "";
      String nextHeaderName = "";
      while (headerNames.hasMoreElements()) {
        nextHeaderName = headerNames.nextElement();
        accumulatedHeaderValues +=
            '[' + nextHeaderName
        		+ " = " + request.getHeader(nextHeaderName)
        		+ "] ";
      }
      return
      "[requestMethod = " + requestMethod + "] "
      + "[requestURI = " + requestURI + "] "
      + "[requestPathTranslated = " + requestPathTranslated + "] "
      + "[requestContextPath = " + requestContextPath + "] "
      + "[requestServletPath = " + requestServletPath + "] "
      + "[requestPathInfo = " + requestPathInfo + "] "
      + " header fields "
      + accumulatedHeaderValues;
    }
    
    /**
     * Given REST info, determine the name of the Java method that 
     * - according to the REST-to-Java mapping - corresponds to the REST service.
     * @param httpMethodName
     * @param requestPathInfo
     * @param requestBody
     * @param handlerClassName
     * @param handlerMethodName
     * @param methodParameters
     * @throws RequestDispatcherException
     */
    private void determineHandlerMethod( final String httpMethodName, final String requestPathInfo
    		                           , final String requestBody, StringBuffer handlerClassName
                                       , StringBuffer handlerMethodName, List< String > methodParameters )
      throws RequestDispatcherException
    {
      // Find out if any of the uris defined in the property map match
      // the requestPathInfo and, if so, keep track of the uri with the 
      // most path segments
      final Map< String, String > variableValues = new HashMap< String, String >();
      String uriPathMatched = null;
      List< String > value = null;
      int maxPathSegments = -1;
      final Map<String, String> localVariableValues = new HashMap<String, String>();
      String uriPathSegmentsMatchedInTemplate;
      for( Object uriPathSegmentPatternAsObject : callDescriptionForPathInfo.keySet())
      {
    	// Determine if this uri matches the request path of the REST url. To do that,
    	// make sure that the http method of the REST request corresponds to the service
    	// description that is defined in the template uri.
    	uriPathSegmentsMatchedInTemplate = uriPathSegmentPatternAsObject.toString().trim();
    	if(	uriPathSegmentsMatchedInTemplate.startsWith( httpMethodName ) )  {
          if( matches( requestPathInfo.substring(1)
    			       , uriPathSegmentsMatchedInTemplate.substring(httpMethodName.length() + 1)
                       , localVariableValues)) {
            final int localNumberOfPathSegments =
              numberOfSteps( uriPathSegmentsMatchedInTemplate );
            if( maxPathSegments < localNumberOfPathSegments ){
              maxPathSegments = localNumberOfPathSegments;
              uriPathMatched = uriPathSegmentsMatchedInTemplate;
              variableValues.clear();
              variableValues.putAll(localVariableValues);
              value = callDescriptionForPathInfo.get(uriPathMatched);
            }
          }
        }
      }
      
      if( null == uriPathMatched ) {
        throw new RequestDispatcherException( 
        		"Java method description not found for servlet method = "
        				+ httpMethodName + "; servlet path info = " + requestPathInfo );
      }
      
      // retrieve the class name and method name processing
      // the argument types. Retrieve the method arguments
      handlerClassName.delete(0,handlerClassName.length());
      handlerClassName.append(value.get(0));
      handlerMethodName.delete(0,handlerClassName.length());
      handlerMethodName.append(value.get(1));
      
      //
      // process each one of the method arguments while replacing
      // the variable placeholders, as well as the '$body' as prescribed
      // by the REST service description
      //
      String argument, value_;
      for( int i = 2; i < value.size(); i++ )
      {
    	argument = value.get(i);  
        if(  argument.charAt(0) == '$' ) // this is a variable
    	{
    	  if( argument.equals("$body") )
    	    argument = requestBody;
    	  else if( null == (value_ = variableValues.get(argument.substring(1)))) {
    	    throw new RequestDispatcherException( "No value specified for variable " + argument +
    			" in servlet request " + httpMethodName + " with servlet path " + requestPathInfo +
    			" matching the URI-to-method mapping: " + uriPathMatched + " -> "
    			+ uriMappings.getProperty(uriPathMatched));
    	  }
    	  else argument = ("null".equals(value_))? null : value_;
    	}
        else if (argument.charAt(0) == '"' && argument.charAt(argument.length() - 1) == '"'
              && argument.length() > 1) {
          // String constants 
          argument = argument.substring(1, argument.length()-1);
        }
    	else if( "null".equals(argument) ) argument = null;
    	// add the argument in the arg list
    	methodParameters.add(argument);  
      }
    }
    
    /**
     * Counts the '/'-separated steps of a path, ignoring a leading
     * and a trailing '/'.
     */
    private static int numberOfSteps( final String stringRepresentation)
    {
      String stepsString = stringRepresentation.trim();
      if( 0 == stepsString.length() ) return 0;
      else if( 1 == stepsString.length() )
    	return ('/' == stepsString.charAt(0) )? 0 : 1;
      if( '/' == stepsString.charAt(0) )
       stepsString = stepsString.substring(1);
      if( '/' == stepsString.charAt( stepsString.length() -1 ) )
 	   stepsString = stepsString.substring(0, stepsString.length() - 1);	
      return stepsString.split("/").length;
    }  
    
    /**
     * Compare the "pathInfo" string (which describes the "path" of the servlet request)
     * to the "RESTuri" template. Steps of the template that start with '$' are
     * variables and match any step of the path info; all other steps must be equal.
     * On a match, the map "variableValues" contains the value of each variable
     * (keyed by its name without the '$'); otherwise it is left empty.
     *
     *  Example:
     *          pathInfo = "domain/wall/wls"
     *          RESTuri = "$x1/$x2/wls"     variableValues = {(x1, domain),(x2, wall)}
     *                                      return true
     *
     * @param pathInfo
     * @param RESTuri
     * @param variableValues
     * @return true if the path info matches the template
     */
	private static boolean matches(
			String pathInfo, String RESTuri, Map< String, String > variableValues)
	{	
		// The path info is split at '/' characters that are not
		// enclosed in braces, so that a braced value may contain '/'.
		variableValues.clear();
		final String[] pathInfoParts = splitWhileEscapingBetweenBraces(pathInfo, '/');
		final String[] RESTuriParts = RESTuri.split("/");
		if( pathInfoParts.length != RESTuriParts.length) return false;
		for( int i = 0; i < RESTuriParts.length; i++ )
		{
			if( RESTuriParts[i].charAt(0) == '$' )
 			   variableValues.put(RESTuriParts[i].substring(1), pathInfoParts[i]);
			else if( !RESTuriParts[i].equals(pathInfoParts[i]) ){
				variableValues.clear();
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Splits the string at each splitter character (default '/'),
	 * except for splitter characters enclosed in braces.
	 */
	private static String[] splitWhileEscapingBetweenBraces( String pathInfo, Character splitter ) {
	    if( null == splitter ) splitter = '/';
	    final List< String > splits = new ArrayList< String>();
	    boolean insideBraces = false;
	    final StringBuffer accumulator = new StringBuffer();
	    for( char ch : pathInfo.toCharArray() ) {
	      if( insideBraces ) {
	        accumulator.append(ch);
	        if( ch == '}' ) insideBraces = false;
	      }
	      else if( splitter == ch ) {
	        splits.add(accumulator.toString());
	        accumulator.delete(0, accumulator.length());
	      }
	      else {
	        accumulator.append(ch);
	        if( ch == '{') insideBraces = true;
	      }
	    } // for all the characters in the string
	    splits.add(accumulator.toString());
	    return splits.toArray( new String[splits.size()] );
	}
	
	private  static final Class< ? >[] singleStringArgument;
    static {
    	Class< ? >[] stringArgumentTypes = new Class< ? >[1];
    	stringArgumentTypes[0] = String.class;
    	singleStringArgument = stringArgumentTypes;
    }
    
    /**
     * Invokes the named method of the named class with the given string
     * arguments, each converted through the String constructor of the
     * corresponding parameter type. Non-static methods are invoked on the
     * class's static INSTANCE field.
     * @param className
     * @param methodName
     * @param methodParameters
     * @return the string form of the result, or null
     * @throws RequestDispatcherException
     */
    private String invokeHandlerMethod( final String className
                                      , final String methodName
                                      , final List<String> methodParameters )
      throws RequestDispatcherException
    {
      String returnValue = null;
      Class< ? > classObject = null;
      
      try { classObject = classLoader.loadClass( className ); }
      catch( ClassNotFoundException cnfe ){
    	throw new RequestDispatcherException( "Caught " + cnfe.getClass().getName() 
    			+ " with message '" + cnfe.getLocalizedMessage() +
    			"' when trying to load class " + className , cnfe
    	);
      }
      
      if( null != classObject ) {
          //
          // invoke the method
          //

          // get the parameter types in an array of Class objects
          Class<?>[] methodParameterTypes;
          // the java method parameters
          Object[] params;
          Constructor< ? > constructor;
          // a variable holding the return object of the java method
          Object resultObject;
          
          //
          // determine which of the methods with the appropriate name
          // has the number of parameters appropriate for the REST call
          //
          for( Method method_ : classObject.getMethods() )
            if( !Modifier.isAbstract(method_.getModifiers())
            	&& !method_.isVarArgs()
            	&& method_.getName().equals(methodName) ) {
              methodParameterTypes = method_.getParameterTypes();
              if( methodParameterTypes.length == methodParameters.size() ) {
                //
                // the correct method has been found; now instantiate the
                // java method arguments
                //
                params = new Object [methodParameterTypes.length];
                // Construct the objects used as parameters to the java method
                Class<?> parameterType ;
                Object parameter_;
                for( int k = 0; k < methodParameterTypes.length; k++ ){
                  parameterType = methodParameterTypes[k];
                  try { constructor = parameterType.getConstructor(singleStringArgument); }
              	  catch( NoSuchMethodException x_){ 
                	throw new RequestDispatcherException(
                			"Parameter type " + parameterType.getName() 
                			+ " does not have a java.lang.String constructor" , x_ );
              	  }
              	  try { 
              	     parameter_ = (null != methodParameters.get(k))?
              	       constructor.newInstance(methodParameters.get(k)) : null;
              	  }
              	  catch( Exception e_ ) {
                	throw new RequestDispatcherException(
                			"Caught " + e_.getClass().getName() 
                			+ " with message '" + e_.getLocalizedMessage()
                			+ "' when invoking the java.lang.String constructor on parameter type "
                			+ parameterType.getName() + " of method " + method_.getName()
                			+ " of class " + classObject.getName() , e_
              	      );
              	  }
              	  params[k] = parameter_;                	
                } // for( int k = 0; k < params.length; k++ )

                // invoke the method indicated by methodName of the class 
                // indicated by className with the parameters indicated by params
                if (Modifier.isStatic(method_.getModifiers())) {
                	try {
                		resultObject = method_.invoke(null, params);
                		returnValue = (resultObject != null)
                				? resultObject.toString() : null;
                	}
                	catch (Exception e) {
                		List<String> paramsAsStrings = new ArrayList<String>();
                		for (Object param : params) {
                			paramsAsStrings.add((param != null)
                					? param.toString() : null);
                		}
                		throw new RequestDispatcherException(
                				"Caught " + e.getClass().getName()
                				+ " with message '" + e.getLocalizedMessage()
                				+ "' when invoking static method " + method_.getName()
                				+ " of class " + classObject.getName()
                				+ " with parameters " + paramsAsStrings , e
                		);
                	}
                }
                else {
               		try {
                		resultObject = method_.invoke(classObject.getField("INSTANCE").get(null)
                				, params);
                		returnValue = ( null != resultObject )
                				? resultObject.toString() : null;
                	} catch( Exception e__ ) {
                		List<String> paramsAsStrings = new ArrayList<String>();
                		for (Object param : params) {
                			paramsAsStrings.add((param != null)
                					? param.toString() : null);
                		}
                		throw new RequestDispatcherException( 
                				"Caught " + e__.getClass().getName() 
                				+ " with message '" + e__.getLocalizedMessage() +
                				"' when invoking method " + method_.getName() + " on INSTANCE of class " 
                				+ classObject.getName() + " with parameters " + paramsAsStrings , e__
                		);
                	}
                }
              	return returnValue;
              } // if the correct method is found
            } // for( Method method_ : classObject.getMethods() )

          //
          // An appropriate Java method has not been found
          //
          throw new RequestDispatcherException(
        		          "Class " + className + " does not have non-abstract method " + methodName
        		          + " with " + methodParameters.size() + " parameters." );
      }

      // no handler method has been invoked
      return returnValue;
    }
}
