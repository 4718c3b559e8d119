/*
 * Struts action that shows a failed event's XML in the admin console. execute checks the session,
 * calls performTransform, then points the bc.url breadcrumb back at the failed event details page
 * and forwards to "success". performTransform splits the parentRefId parameter on '^' and uses its
 * fourth part to fetch event data from the ErrorQMBean. It then adds an xsi namespace declaration
 * with parseXMLFile and runs the XML through a stylesheet read from the servlet context with
 * transformXML. The output, or the adjusted XML when the output is blank, is stored in the
 * request; failures go to FFDC and the log rather than being thrown.
 */
package com.ibm.wbimonitor.admin.errorq.eventdetails;

import com.ibm.wbimonitor.admin.errorq.ErrorQAdmin;
import com.ibm.wbimonitor.errorq.mbeans.ErrorQMBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.error.IBMErrorMessages;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.MessageResources;
import org.eclipse.jst.j2ee.commonarchivecore.internal.Archive;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class EventXMLViewer extends Action {

	public static final java.lang.String COPYRIGHT = 
	"(C) Copyright IBM Corporation 2007.";

	private static final String CLASSNAME = 
		EventXMLViewer.class.getName();

	private static Logger wslogger = 
		Logger.getLogger(CLASSNAME,"com.ibm.ws.console.core.resources.ConsoleAppResources");

	/**
	 * Request attribute read by the forwarded page; it holds the transform output or the fallback
	 * XML.
	 */
	private static String TRANSFORMED_DD = "transformedDeploymentDesc";

	/**
	 * Created lazily by getMessages; it is separate from the per-request list that setErrorMessage
	 * builds.
	 */
	private IBMErrorMessages _messages;

	public ActionForward execute(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws Exception {

		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.entering(CLASSNAME, "execute()");
		}

		// An invalid session returns early, so there is no transform and bc.url is left as it was.
		if (!ConfigFileHelper.isSessionValid(request)) {
			return mapping.findForward(ConfigFileHelper.getSessionInvalidMappingName());
		}

		// These values only feed logging and the breadcrumb; performTransform reads parentRefId
		// again and splits it itself.
		String contextId = request.getParameter("contextId");
		String perspective = request.getParameter("perspective");
		String refId = request.getParameter("parentRefId");
	
		if (wslogger.isLoggable(WsLevel.FINEST)) {
			wslogger.logp(WsLevel.FINEST, CLASSNAME, "execute()",
					"contextId: " + contextId);
			wslogger.logp(WsLevel.FINEST, CLASSNAME, "execute()",
					"perspective: " + perspective);
			wslogger.logp(WsLevel.FINEST, CLASSNAME, "execute()",
					"parentRefId: " + refId);
		}

    //Do the XML transformation of the event XML.
    performTransform(request, response, super.getServlet().getServletContext());

/*
 * The bc.url is changed so that the breadcrumb points back to the
 * failed event details page.
*/
    String tempStr = (String)request.getAttribute("bc.url");
    // Keeps the old URL up to and including its last '/' and appends the details action with the
    // values unencoded, so "/console/a/view.do" becomes
    // "/console/a/failedeventtableview.do?action=failedEventDetails&refId=...". If there is no
    // '/', lastIndexOf gives -1 and the prefix is empty.
    String bcUrlStr = tempStr.substring(0, tempStr.lastIndexOf('/')+1) + "failedeventtableview.do?action=failedEventDetails&" +
    		"refId=" + refId + "&contextId=" + contextId +
    		"&resourceUri=&" + "perspective=" + perspective;

    request.setAttribute("bc.url",bcUrlStr);
		

		//Now go to the required page

		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.exiting(CLASSNAME, "execute()");
		}

		return mapping.findForward("success");

	}

	/**
	 * Never throws; every failure is reported to FFDC or logged, or added as a request message.
	 * TRANSFORMED_DD is set only when the transform itself completes without an exception.
	 */
	protected void performTransform(HttpServletRequest request, HttpServletResponse response, ServletContext servletContext) {
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.entering(CLASSNAME, "performTransform()");
		}
		
		Object model;
		DDContainer ddContainer = null;

		//get session
  	request.getSession();
  	//get refId
		String refId = request.getParameter("parentRefId");
		if (wslogger.isLoggable(WsLevel.FINEST)) {
			wslogger.logp(WsLevel.FINEST, CLASSNAME, "performTransform()", "refId: " + refId);

		}
		
		// Only the stream slot of the container is used here.
		ddContainer = new DDContainer();

		// Empty defaults stay in place for any token that is missing from refId.
		String contextId="";
		String perspective="";
		String eventName="";
		String lsid = "";
		if(refId != null) {
			if (wslogger.isLoggable(WsLevel.FINEST)) {
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "performTransform()", "refId: " + refId);

			}

			// For "ctx^persp^evt^123" the fields become ctx, persp, evt and 123. StringTokenizer
			// skips empty tokens, so "a^^b" fills only contextId and perspective and leaves lsid
			// "". Only lsid is used after this point.
			StringTokenizer tokenizer = new StringTokenizer(refId, "^");
			if(tokenizer.hasMoreTokens()) {
				//get the next token
				contextId = tokenizer.nextToken();
			}
			if(tokenizer.hasMoreTokens()) {
				//get the next token
				perspective = tokenizer.nextToken();
			}
			if(tokenizer.hasMoreTokens()) {
				//get the next token
				eventName = tokenizer.nextToken();
			}
			if(tokenizer.hasMoreTokens()) {
				//get the next token
				lsid = tokenizer.nextToken();
			}

	  	//Use the mbean to read the event data
	  	ErrorQMBean mbean = ErrorQAdmin.getErrorQMBean(request);
			// A missing MBean skips the whole read and adds the instanceNotFound message further
			// down.
			if(mbean != null) {
  		  try {
  		  	// A failure here, in parseXMLFile or in the UTF-8 encoding is caught by the outermost
  		  	// handler, and no attribute is set.
  		  	String eventXMLRawString = mbean.getEventDetail(lsid).getEventData();
					
					if (wslogger.isLoggable(WsLevel.FINEST)) {
						wslogger.logp(WsLevel.FINEST, CLASSNAME, "performTransform()",
								"eventXML: " + eventXMLRawString);
					}				
  		  	String xmlString = parseXMLFile(eventXMLRawString);
					
					if (wslogger.isLoggable(WsLevel.FINEST)) {
						wslogger.logp(WsLevel.FINEST, CLASSNAME, "performTransform()",
								"eventXML after parsing: " + xmlString);
					}				

  		  	if (wslogger.isLoggable(WsLevel.FINEST)) {
  		  		wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "performTransform()", "Creating model as input stream");
  		  	}				
  				
  				// Encoded as UTF-8 here and decoded with the same charset when the output is read
  				// back, so non-ASCII event text round-trips.
  				ddContainer.setStream(new ByteArrayInputStream(xmlString.getBytes("UTF-8")));
  				
  		  	if (wslogger.isLoggable(WsLevel.FINEST)) {
  		  		wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "performTransform()", "Trying to load XSLT file stream");
  		  	}
  		  	
  		  	// Same stylesheet for every event; getResourceAsStream returns null when the resource
  		  	// is absent.
  		  	InputStream XSLTFileStream = servletContext.getResourceAsStream("/com.ibm.ws.console.deploymentdescriptor/generic.xsl");
  		  	
  		  	if (wslogger.isLoggable(WsLevel.FINEST)) {
  		  		wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "performTransform()", "XSLTFileStream: " + XSLTFileStream.toString());
  		  	}

  				// An exception thrown by the transform lands in this try's catch, which skips
  				// setting the attribute, so the page gets no transformedDeploymentDesc.
  				try {
  		  		if (wslogger.isLoggable(WsLevel.FINEST)) {
  		  			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "performTransform()", "Transform attempt engaged...");
  		  		}

  		  		ByteArrayOutputStream outS = new ByteArrayOutputStream();
  						
  		  		// The stream was set just above, so the else branch is reached only if that
  		  		// assignment changes.
  		  		if(ddContainer.getStream() != null) {
  		  			InputStream inputXMLStream = ddContainer.getStream();
  		  			try {
  		  				transformXML(inputXMLStream, XSLTFileStream, outS);
  		  			} finally {
  		  				// The stylesheet stream is closed even when the transform throws; the XML
  		  				// input is closed only after a successful transform.
  		  				XSLTFileStream.close();
  		  			}
  		  			//Close streams after rendering
  		  			ddContainer.getStream().close();
  		  			inputXMLStream.close();
  		  		} else {
								if (wslogger.isLoggable(WsLevel.FINEST)) {
									wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "performTransform()",
									"Error:  could not get stream from ddcontainer.");
								}

  		  			setErrorMessage(request, "viewdd.dd.not.read");
  		  		}

  					/* store the output of the XSL transformation in the request */
  		  		if (wslogger.isLoggable(WsLevel.FINEST)) {
  		  			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "performTransform()", "Setting request attribute with model...");
  		  		}
  				
  		  		try {
  		  			String outString = outS.toString("UTF-8");
  		  			if (wslogger.isLoggable(WsLevel.FINEST)) {
  		  				wslogger.logp(WsLevel.FINEST, CLASSNAME, "performTransform()",
  									"outString: ");
  		  				wslogger.logp(WsLevel.FINEST, CLASSNAME, "performTransform()",
  									outString);
						}				
  		  			
  		  			// Blank or whitespace-only output falls back to the namespace-adjusted raw
  		  			// XML, so the page still shows the event.
  		  			if ((outString == null) || ("".equals(outString.trim()))) {
  		  				request.setAttribute(TRANSFORMED_DD, xmlString);
							} else {
								request.setAttribute(TRANSFORMED_DD, outS.toString("UTF-8"));
							}
  		  			if (wslogger.isLoggable(WsLevel.FINEST)) {
  		  				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "performTransform()", "Finished setting request attribute.");
  		  			}
  		  		} catch (Exception e) {
	  				FFDCFilter.processException(e, this.getClass().getName() + " " + "performTransform()", "168", this);

  		  			if (wslogger.isLoggable(WsLevel.FINEST)) {
  		  				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "performTransform()", "Exception: outS.toString", new Object[] {e});
  		  			}
  		  		}

  				} catch (Exception e) {
	  				FFDCFilter.processException(e, this.getClass().getName() + " " + "performTransform()", "176", this);

  		  		if (wslogger.isLoggable(WsLevel.FINEST)) {
  		  			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "performTransform()", "TRANSFORM_ERROR_WUDU0002", new Object[] {e});
  		  		}
  				}
		  	} catch (Exception e) {
	  		// Outer handler for the MBean call, parseXMLFile and encoding; unlike the inner
	  		// handlers it passes no object to FFDC.
	  		FFDCFilter.processException(e, this.getClass().getName() + " " + "performTransform()", "107");
  			
		  	if (wslogger.isLoggable(WsLevel.FINE)) {
	  			wslogger.logp(WsLevel.FINE, this.getClass().getName(), "performTransform()",
				       "Exception: " + e.toString());
  			}
  			if (wslogger.isLoggable(WsLevel.FINEST)) {
  		  		wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "performTransform()", "mon.eq.error.exception", e);
  			}	    
  		}
			} else {
				if (wslogger.isLoggable(WsLevel.FINEST)) {
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "performTransform()",
							"mon.eq.error.instanceNotFound",
							new String[] {"ErrorQMBean"});
				}
				// Reported through ErrorQAdmin, not through this class's setErrorMessage.
				ErrorQAdmin.addErrorMessage(
						request,
						"mon.eq.error.instanceNotFound",
						new String[] {"ErrorQMBean"});
			}
			
  	} else {
  		// Without parentRefId nothing is read, no attribute is set and no message is added; the
  		// outcome is only logged.
  		if (wslogger.isLoggable(WsLevel.FINEST)) {
 				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "performTransform()", "Error:  refId not found in session");
  		}
  	}      

		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.exiting(CLASSNAME, "performTransform()");
		}
	}

	/**
	 * Adds the xsi declaration right after the root element's name when it is missing. For
	 * example, "<event a='1'>" becomes "<event xmlns:xsi=\"...\" a='1'>". The check is an exact
	 * text match, so a declaration using single quotes or other spacing is added again. Input not
	 * starting with '<' is returned unchanged.
	 */
	private String parseXMLFile(String eventXMLRawString) {
		String parsedString = eventXMLRawString;
		String xsi = "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"";
		// Exact text search across the whole string, so a match inside a nested element or in text
		// also counts as present.
		int xsiIndex = eventXMLRawString.indexOf(xsi);
		if( xsiIndex == -1 ){
			if( eventXMLRawString.startsWith("<") ) {
				int tagStart = 0;
				// Skips a leading declaration, comment or DOCTYPE by jumping to the next '<'. For
				// "<?xml version='1.0'?><event>" the '?' at index 1 moves tagStart to 21, where
				// 'e' follows and the loop stops.
				while( tagStart != -1 && tagStart + 1 < eventXMLRawString.length()
						&& (eventXMLRawString.charAt(tagStart+1) == '?' || eventXMLRawString.charAt(tagStart+1) == '!') ) {
					tagStart = eventXMLRawString.indexOf('<', tagStart + 1);
				}
				// -1 means no element follows the skipped markup, and the input is returned
				// unchanged.
				if( tagStart != -1 ) {
					int nameEnd = tagStart + 1;
					// The name ends at whitespace, '>' or '/'. For "<event>" nameEnd stops at 6
					// and the result is "<event" + " " + xsi + ">".
					while( nameEnd < eventXMLRawString.length() && !Character.isWhitespace(eventXMLRawString.charAt(nameEnd))
							&& eventXMLRawString.charAt(nameEnd) != '>' && eventXMLRawString.charAt(nameEnd) != '/' ) {
						nameEnd++;
					}
					parsedString = eventXMLRawString.substring(0, nameEnd)+" "+xsi+
					eventXMLRawString.substring(nameEnd);
				}
			}
		}
		return parsedString;
	}
  
	public void clearMessages() {
		getMessages().clear();
	}

	/**
	 * Lazily creates one list per action instance; setErrorMessage does not use it.
	 */
	public IBMErrorMessages getMessages() {
		if (_messages == null)
			_messages = new IBMErrorMessages();
		return _messages;
	}

	/**
	 * Adds an error message to the request.
	 * @param request
	 * @param messageKey
	 * @param messageArgs
	 */
	public void setErrorMessage(HttpServletRequest request, String messageKey,
			String[] messageArgs) {
		// A null request is ignored and no message is recorded.
		if (request == null)
			return;

		// The list is kept per request under a class-scoped key, so repeated calls in one request
		// add to the same list.
		IBMErrorMessages messages = (IBMErrorMessages) request.getAttribute(CLASSNAME + ".messages");
		if (messages == null) {
			messages = new IBMErrorMessages();
			request.setAttribute(CLASSNAME + ".messages", messages);
		}
		MessageResources messageResources = getResources(request);
		messages.addErrorMessage(request.getLocale(), messageResources,
				messageKey, messageArgs);

		// Republishes the whole accumulated list under the Struts error key on every call,
		// replacing what was there.
		request.setAttribute("org.apache.struts.action.ERROR", messages.getValidationErrors());        
	}

	public void setErrorMessage(HttpServletRequest request, String messageKey) {
		// Convenience form for message keys that take no arguments.
		setErrorMessage(request, messageKey, new String[0]);
	}

	/**
	 * Holder for the XML input handed to the transform; performTransform sets only the stream.
	 */
	class DDContainer {
		private InputStream stream = null;
		private Archive anArchive = null;
		private File tempFile = null;

		public DDContainer() {
		}

		public void setStream(InputStream aStream) {
			stream = aStream;
		}

		public void setArchive(Archive anEarFile) {
			anArchive = anEarFile;
		}

		public void setTempFile(File temp) {
			tempFile = temp;
		}		

		public InputStream getStream() {
			return stream;
		}

		public Archive getArchive() {
			return anArchive;
		}

		public File getTempFile() {
			return tempFile;
		}		
	}

	/**
	 * Reassigned by xslTransform on every transformXML call; transformXML is synchronized so
	 * concurrent requests do not swap them mid-transform.
	 */
	private TransformerFactory tFactory = null;
	private XMLReader xmlReader = null;

	/**
	 * Builds a fresh factory and a namespace-aware SAX reader. Errors are logged and not thrown,
	 * so after a failure xmlReader keeps its earlier value, which is null on first use.
	 */
	private void xslTransform() {
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.entering(CLASSNAME, "xslTransform()");
		}

		try {
			// Create transformer factory
			tFactory = TransformerFactory.newInstance();

			// Use the parser as a SAX source for input
			SAXParserFactory parserFactory = SAXParserFactory.newInstance();
			parserFactory.setNamespaceAware(true);
			// Do not resolve external entities in the event data
			parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			xmlReader = parserFactory.newSAXParser().getXMLReader();

		} catch (SAXException e) {
			FFDCFilter.processException(e, this.getClass().getName()
					+ ".xslTransform", "322", this);
			if (wslogger.isLoggable(WsLevel.FINE)) {
				wslogger.logp(WsLevel.FINE, this.getClass().getName(),
						"xslTransform()", "Exception: " + e.toString());
			}
			if (wslogger.isLoggable(WsLevel.FINEST)) {
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						"xslTransform()", "mon.eq.error.exception", e);
			}
		} catch (ParserConfigurationException e) {
			FFDCFilter.processException(e, this.getClass().getName()
					+ ".xslTransform", "326", this);
			if (wslogger.isLoggable(WsLevel.FINE)) {
				wslogger.logp(WsLevel.FINE, this.getClass().getName(),
						"xslTransform()", "Exception: " + e.toString());
			}
			if (wslogger.isLoggable(WsLevel.FINEST)) {
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						"xslTransform()", "mon.eq.error.exception", e);
			}
		}

		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.exiting(CLASSNAME, "xslTransform()");
		}
	}

	/**
	 * Transforms the given XML stream by applying the passed XSLT file.
	 * 
	 * @param xmlStream XML source. Cannot be null
	 * @param xsltStream XSLT source. Cannot be null
	 * @param outputStream Result of the transform. Cannot be null.
	 * @exception Exception If any problems are encountered.
	 */

	public synchronized void transformXML(InputStream xmlStream, InputStream xsltStream,
			OutputStream outputStream) throws Exception {
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.entering(CLASSNAME, "transformXML()");
		}

		// Rebuilds the shared factory and reader before each transform.
		xslTransform();

		InputSource inputStreamToTransform = new InputSource(xmlStream);
		InputSource inputStreamToTransform2 = new InputSource(xmlStream);
		// Pairs the configured reader with the input, so parsing uses the entity settings chosen
		// in xslTransform.
		SAXSource source = new SAXSource(xmlReader, inputStreamToTransform2);

		StreamSource xsl = new StreamSource(xsltStream);
		// Compiles a new Transformer from the stylesheet on each call and writes the result to
		// outputStream; any failure propagates to the caller.
		tFactory.newTransformer(xsl).transform(source, new StreamResult(outputStream));

		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.exiting(CLASSNAME, "transformXML()");
		}
	}

}
