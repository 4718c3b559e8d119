/*
 * Command-line tool that uploads a space definition file to a server over HTTP. main fills the
 * static fields from five positional arguments through getParams, probes the server's home page to
 * decide which login form to use, and logs in. It then POSTs to the import endpoint to get a
 * target URI from an XML reply, and sends the file's text to that URI as a JSON body tunnelled as
 * PUT. One HttpClient carries every request, so cookies set by the login stay in its state and go
 * with later calls.
 */
package com.ibm.wbmonitor.showcase;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.StringReader;
import java.net.ConnectException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * A program to import a space into Business Space.
 */
public class MyBSImporter {
	
	 public static final String COPYRIGHT = "(C) Copyright Example Corporation 2008.";
	 private static String spaceDataFile = null;
	 private static String username = null;
	 private static String password = null;
	 private static String hostname = null;
	 private static String port = null;
	 
	 private static void Usage()
	 {
		 System.out.println("USAGE: java MyBSImporter <hostname> <port> <space data pathname> <username> <password>");		 
	 }
	 
	 /**
	  * Returns -1 after printing usage when fewer than five arguments are given. Extra arguments
	  * are ignored, and the order is fixed: host, port, file, user, password.
	  */
	 private static int getParams(String[] args) {
		 if(args.length < 5 ) {
			 Usage();
			 return -1;
		 }
		 hostname = args[0];
		 port = args[1];
		 spaceDataFile = args[2];
		 username = args[3];
		 password = args[4];
		 return 0;
	 }
	 
	 public static void main(String[] args) {
		 boolean securityEnabled = false;
		 
		 if(getParams(args)==-1)
			 System.exit(-1);
		 
		 String bsURL = "http://" + hostname + ":" + port + "/BusinessSpace";
		 String bsImportRESTAPI = "http://" + hostname + ":" + port + "/BusinessSpace/services/request/importSpace";
		 
		 try {
			 HttpClient client = new HttpClient();
			 // Try to retrieve the Business Space home page; a failure other than
			 // a connection error means security is enabled on the server
			 try {
				 GetMethod getBS = new GetMethod(bsURL);
				 // Redirects are not followed, so a 3xx redirect to a login page shows up here as
				 // a status code instead of being followed.
				 getBS.setFollowRedirects(false);
				 int status = client.executeMethod(getBS);
				 // For example, 302 or 401 mark security as on, while 200 or 404 leave it off.
				 if(status == HttpStatus.SC_UNAUTHORIZED || (status >= 300 && status < 400)) {
					 System.out.println("Security is enabled on server");
					 securityEnabled = true;
				 }
				 getBS.releaseConnection();
			 } catch(ConnectException e) {
				 System.out.println("Can not connect to url: " + bsURL);
				 System.exit(1);
			 } catch(Exception e) {
				 System.out.println("Security is enabled on server");
				 securityEnabled = true;
			 }
			 	
			 //Log in to the server.
			 NameValuePair[] loginData = null;
			 PostMethod formLogin = null;
			 // Without security, the form takes only the username plus save=Login, and the
			 // password argument goes unused.
			 if ( !securityEnabled ) {
				 loginData = new NameValuePair[2];
				 loginData[0] = new NameValuePair("username",username);
				 loginData[1] = new NameValuePair("save","Login");
				 formLogin = new PostMethod(bsURL+"/DashboardLogin");
			 }
			 else {
				 loginData = new NameValuePair[2];
				 loginData[0] = new NameValuePair("j_username",username);
				 loginData[1] = new NameValuePair("j_password",password);
				 // The secured path posts to the Java EE form-login action using its standard
				 // j_username and j_password fields.
				 formLogin = new PostMethod(bsURL+"/j_security_check");
			 }
			 
			 formLogin.setRequestBody(loginData);
			 // Send the Post with the username and password
			 System.out.println("Sending now the credentials ...");
			 client.executeMethod(formLogin);
			 
			 formLogin.releaseConnection();
			 System.out.println("Success...");
			 
			 // Create a space id with a POST to importSpace
			 PostMethod createSpaceId = new PostMethod(bsImportRESTAPI);
			 // This POST has no body; the reply is expected to name where the space data should
			 // go.
			 client.executeMethod(createSpaceId);
			 
			 // Get response body as string
			 String response = createSpaceId.getResponseBodyAsString();
			 System.out.println("Response=["+ response + "]");
			 
			 if(response == null || response.equalsIgnoreCase("")) {
				 System.out.println("Create space id failed...");
				 System.exit(1);
			 }
			 
			 createSpaceId.releaseConnection();
			 
			 // The response is XML whose root element carries the space uri
			 DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
			 domFactory.setNamespaceAware(true);
			 // These settings stop the parser from fetching external entities named in the
			 // server's reply.
			 domFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			 domFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			 domFactory.setExpandEntityReferences(false);
			 DocumentBuilder builder = domFactory.newDocumentBuilder();
			 InputSource is = new InputSource();
			 is.setCharacterStream(new StringReader(response));
			 Document doc = builder.parse(is);

			 // The root element's uri attribute is used as the full address for the next request.
			 String uri = doc.getDocumentElement().getAttribute("uri");
			 System.out.println("Got uri: "+ uri);

			 // Create the new space id
			 System.out.println("Creating new space id");
			 PostMethod importSpace = new PostMethod(uri);
			 importSpace.setRequestHeader("Content-Type","application/json");
			 // This header asks the server to handle the POST as a PUT.
			 importSpace.setRequestHeader("X-METHOD-OVERRIDE", "PUT");
			 
			 FileReader fr = new FileReader(new File(spaceDataFile));
			 BufferedReader br = new BufferedReader(fr);
			 String line = br.readLine();
			 StringBuffer spaceData = new StringBuffer("");

			 while(line!=null) {
			 	// Each line is re-terminated with the platform separator, so the last line always
			 	// gains one and CRLF files become LF on Unix.
			 	spaceData.append(line+System.getProperty("line.separator"));
			 	line = br.readLine();
			 }
			 	
			 //Use the spaceData string as is
			 importSpace.setRequestBody(spaceData.toString());

			 // Send the Post
			 System.out.println("Sending now the space data");
			 client.executeMethod(importSpace);
			 	
			 // Show me the response
			 response = importSpace.getResponseBodyAsString();
			 System.out.println("Response=["+response+"]");
			 	
			 importSpace.releaseConnection();
			 System.out.println("Business space imported successfully.");
		 } catch(Exception e) {
			 e.printStackTrace();
			 System.exit(-1);
		 }
		 System.exit(0);
	 }
}
