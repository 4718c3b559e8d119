/*
 * Handles a Struts request that shows a stored monitor model as text. After checking the session,
 * it reads a model key and version from the session, fetches the model bytes through
 * LifecycleUtilities and runs them through a stylesheet loaded from the servlet context. The UTF-8
 * result is stored in a request attribute. performTransform does the fetch and the error handling,
 * while transformXML gets a fresh TransformerFactory and namespace-aware SAX reader from
 * xslTransform through instance fields, which is why transformXML is synchronized. Failures become
 * request error messages instead of exceptions, and execute forwards to "success" without checking
 * whether a model was produced.
 */
package com.ibm.wbimonitor.admin.lifecycle.manage;

import com.ibm.etools.j2ee.commonarchivecore.Archive;
import com.ibm.wbimonitor.admin.lifecycle.LifeCycleAdmin;
import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.error.IBMErrorMessages;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.MessageResources;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class ModelViewer extends Action {
    
    /**
     * Request attribute key under which performTransform stores the transformed model text for the
     * page to render; it stays unset when no model was fetched or the transform threw.
     */
    private static String TRANSFORMED_DD = "transformedDeploymentDesc";
    
    /*
     *  This is the _messages object where these messages get written to...
     *  We call this object a great deal for convenience sake
     */   
    private IBMErrorMessages _messages;    

	/**
	 * The logger is named after VersionViewAction, not this class, so its level settings follow
	 * that class's logging category; message keys resolve through the console resource bundle.
	 */
	private static Logger wslogger = Logger.getLogger(VersionViewAction.class.getName(),
			"com.ibm.ws.console.core.resources.ConsoleAppResources");

   
	/**
	 * Set by xslTransform at the start of every transformXML call and read later in the same call;
	 * these shared fields are why transformXML holds the instance lock.
	 */
	private TransformerFactory tFactory = null;
	private XMLReader xmlReader = null;

	public ModelViewer() {
		super();
	}

	/**
	 * execute
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// An invalid session returns the session-invalid forward before any message state is
		// touched or any model is read.
		if (! ConfigFileHelper.isSessionValid(request)) {
			return mapping.findForward(ConfigFileHelper.getSessionInvalidMappingName());
		}
  
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					"execute()", "Entry");
		}

		// clear messages from the IBMErrorMessage instance
		clearMessages();


		// performTransform reports most problems by adding error messages to the request, so the
		// "success" forward below is returned whether or not a model was produced.
		performTransform(request, response, super.getServlet()
				.getServletContext());
		return mapping.findForward("success");

	}

	protected void performTransform(HttpServletRequest request,
			HttpServletResponse response, ServletContext aContext) {
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					"performTransform()", "Entry");
		}

		DDContainer ddcontainer = new DDContainer();

		
		HttpSession session = request.getSession();
		String modelKey = LifeCycleAdmin.getModelKey(session);
		Long versionNumber = LifeCycleAdmin.getModelVersion(session);
		// version is only a display form of versionNumber used in the trace message below; it
		// stays empty when the session holds no version.
		String version = "";
		if(versionNumber != null) {
			version = LifeCycleAdmin.convertLongToFormattedDate(request, versionNumber);
		}
		
		if (wslogger.isLoggable(WsLevel.FINEST)) {
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
			"performTransform()", "ModelKey: " + modelKey + " Version: " + versionNumber + " as " + version);
		}

		byte[] bytes = null;
		// Both a key and a version are required; if either is missing nothing is fetched, no
		// attribute or error message is set, and only a FINEST trace records it.
		if (modelKey != null && versionNumber != null) {
			try {
				bytes = LifecycleUtilities.getModel(modelKey, versionNumber);
			} catch (java.lang.Exception ex) {
				// A fetch failure is recorded through FFDC and the logs, then shown to the user as
				// "mon.lc.error.exception" with the exception text; bytes stays null, so the
				// transform below is skipped.
				FFDCFilter.processException(ex, 
						"com.ibm.wbimonitor.admin.lifecycle.manage.ModelViewer.performTransform", "128", this);
				if (wslogger.isLoggable(WsLevel.FINE)) {
					wslogger.logp(WsLevel.FINE, this.getClass().getName(), "performTransform()",
						"Exception: " + ex.toString());
				}
				if (wslogger.isLoggable(WsLevel.FINEST)) {
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
	                   "performTransform()", "mon.lc.error.exception", ex);
				}
				LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.exception",
						new String[] { ex.toString() });
			}
            // Null bytes skip the transform; when getModel returned null without throwing, no
            // error message is added.
            if (bytes != null) {
				if (wslogger.isLoggable(WsLevel.FINEST)) {
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
							"performTransform()", "Creating model as input stream");
				}
				// The model bytes become the XML input; a ByteArrayInputStream holds no outside
				// resource, so the failure paths need not close it.
				ddcontainer.setStream(new ByteArrayInputStream(bytes));

				InputStream XSLTFileStream = null;

				if (wslogger.isLoggable(WsLevel.FINEST)) {
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
							"performTransform()", "Trying to load XSLT file stream");
				}

				// The stylesheet is loaded from a fixed path inside the web module through the
				// servlet context, not from the class path.
				XSLTFileStream = (aContext
						.getResourceAsStream("/com.ibm.ws.console.deploymentdescriptor/"
								+ "generic.xsl"));

				if (wslogger.isLoggable(WsLevel.FINEST)) {
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
							"performTransform()", "XSLTFileStream: "
									+ XSLTFileStream.toString());
				}
				try {
					if (wslogger.isLoggable(WsLevel.FINEST)) {
						wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
								"performTransform()", "Transform attempt engaged...");
					}
					// Output collects here in memory; after the else branch nothing was written,
					// so the request attribute is then set to an empty string.
					ByteArrayOutputStream outS = new ByteArrayOutputStream();
					if (ddcontainer.getStream() != null) {
						transformXML(ddcontainer.getStream(), XSLTFileStream,
								outS);
						// The streams are closed here when transformXML returns normally. An
						// exception jumps to the outer catch, which closes the stylesheet stream.
						ddcontainer.getStream().close();
						XSLTFileStream.close();
					} else {
						if (wslogger.isLoggable(WsLevel.FINEST)) {
							wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
									"performTransform()", "Error:  could not get stream from ddcontainer.");
						}

						// This message goes through the Struts error attribute via
						// setErrorMessage, unlike the other failures here, which use
						// LifeCycleAdmin.addErrorMessage.
						setErrorMessage(request,
								"viewdd.dd.not.read");
					}
					if (wslogger.isLoggable(WsLevel.FINEST)) {
						wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
								"performTransform()", "Setting request attribute with model...");
					}
					try {
						// Decoded as UTF-8 before storing; this line is not reached when
						// transformXML throws, so the attribute is then unset.
						request.setAttribute(TRANSFORMED_DD, outS.toString("UTF-8"));
						
						if (wslogger.isLoggable(WsLevel.FINEST)) {
						wslogger.logp(WsLevel.FINEST, 
								this.getClass().getName(),
								"performTransform()", 
								"Finished setting request attribute.");						
						}
					}
					catch (Exception exc) {
					    // A failure while decoding or storing is only recorded through FFDC and a
					    // FINEST trace; the user sees no error message and the attribute stays
					    // unset.
					    FFDCFilter
					    .processException(
					            exc,
					            "com.ibm.wbimonitor.admin.lifecycle.manage.ModelViewer.performTransform",
					            "168", this);
					if (wslogger.isLoggable(WsLevel.FINEST)) {
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
								"performTransform()", 
								"Exception: outS.toString", 
								new Object[]{exc});
					System.out.print(exc.getStackTrace());
					}
					}
				}
				catch (java.lang.Exception ex) {
					// Any exception from the transform or from closing the streams ends here: it
					// is recorded through FFDC, the stylesheet stream is closed, and the user gets
					// "mon.lc.error.exception" with the exception text.
					FFDCFilter
							.processException(
									ex,
									"com.ibm.wbimonitor.admin.lifecycle.manage.ModelViewer.performTransform",
									"176", this);
					if (XSLTFileStream != null) {
						try {
							// A failed close is ignored so that the error already caught is still
							// reported to the user.
							XSLTFileStream.close();
						} catch (java.io.IOException ioe) {
						}
					}
					LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.exception",
							new String[] { ex.toString() });
					if (wslogger.isLoggable(WsLevel.FINEST)) {
						wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
								"performTransform()", 
								"TRANSFORM_ERROR_WUDU0002", 
								new Object[]{ex});
						System.out.print(ex.getStackTrace());
					}
				}
			}
		} else {

			// message indicates an error.
			if (wslogger.isLoggable(WsLevel.FINEST)) {
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						"performTransform()", 
						"Error:  Model key and version number not found in session");
			}
		}

		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					"performTransform()", "Exit");
		}
	}

	/*
	 * Local class to cache the archive and input/output stream for the XML
	 * Utils to work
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

		public void setArchive(Archive anArchive) {
			this.anArchive = anArchive;
		}

		public void setTempFile(File tempFile) {
			this.tempFile = tempFile;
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
	// ----------------------------------------------------------------
	// clearMessages
	// used to reset the instance of the IBMErrorMessage
	// ----------------------------------------------------------------
	public void clearMessages() {
		// Struts uses one Action instance per mapping across requests, so messages gathered for an
		// earlier request are cleared before this one starts.
		getMessages().clear();
	}

	// ----------------------------------------------------------------
	// getMessages
	// retrieves the instance of the IBMErrorMessage and creates the
	// object if it isn't already created
	// ----------------------------------------------------------------
	public IBMErrorMessages getMessages() {
		// Created on first use; later calls return the same instance, so messages accumulate until
		// clearMessages runs.
		if (_messages == null) {
			_messages = new IBMErrorMessages();
		}

		return _messages;
	}

	// ----------------------------------------------------------------
	// setErrorMessage
	//
	// arguments:
	// HttpServletRequest - request used to get ll from front
	// String - key in the resource bundle associated with the ll
	// String[] - list of values used to replace the substiuition
	// variables in the message was stored in the resource bundle
	// ----------------------------------------------------------------
	public void setErrorMessage(HttpServletRequest request, String msgKey,
			String[] args) {
		// Without a request there is nowhere to store the message, so the call does nothing.
		if (request == null)
			return;

		IBMErrorMessages messages = getMessages();
		MessageResources resources = getResources(request);
		// The message text is looked up in the Action's message resources for the request locale
		// and filled in with args.
		messages.addErrorMessage(request.getLocale(), resources, msgKey, args);
		// The whole accumulated error set is stored under the Struts error key, replacing any
		// earlier value, so the page shows every message added since the last clear.
		request.setAttribute("org.apache.struts.action.ERROR", messages
				.getValidationErrors());
	}

	// ----------------------------------------------------------------
	// setErrorMessage
	//
	// arguments:
	// HttpServletRequest - request used to get ll from front
	// String - key in the resource bundle associated with the ll
	// ----------------------------------------------------------------
	public void setErrorMessage(HttpServletRequest request, String msgKey) {
		// An empty argument array is passed, so the message is shown without substitutions.
		setErrorMessage(request, msgKey, new String[] {});
	}

	/*
	 * Local XSLT Transform Method
	 */

	private void xslTransform() {
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					"xslTransform()", "Entry");
		}
		try {
			// A new factory is made on every call, so nothing built for an earlier transform is
			// reused.
			tFactory = TransformerFactory.newInstance();
			SAXParserFactory spfactory = SAXParserFactory.newInstance();
			spfactory.setNamespaceAware(true);
			// external entities are not resolved when reading the model
			spfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			SAXParser saxParser = spfactory.newSAXParser();
			// Only the model is parsed with this reader, through the SAXSource; the stylesheet is
			// parsed by the TransformerFactory with its own settings.
			xmlReader = saxParser.getXMLReader();

		} catch (SAXException e) {
			// Setup errors of either kind are recorded and swallowed, not rethrown; xmlReader then
			// keeps the value from an earlier call, or null before any successful one.
			FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.manage.ModelViewer.xslTransform", "322", this);
			if (wslogger.isLoggable(WsLevel.FINE)) {
				wslogger.logp(WsLevel.FINE, this.getClass().getName(),
						"xslTransform()", "Exception: " + e.toString());
			}
			if (wslogger.isLoggable(WsLevel.FINEST)) {
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                   "xslTransform()", "mon.lc.error.exception", e);
			}

		} catch (ParserConfigurationException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.manage.ModelViewer.xslTransform", "326", this);
			if (wslogger.isLoggable(WsLevel.FINE)) {
				wslogger.logp(WsLevel.FINE, this.getClass().getName(),
						"xslTransform()", "Exception: " + e.toString());
			}
			if (wslogger.isLoggable(WsLevel.FINEST)) {
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                   "xslTransform()", "mon.lc.error.exception", e);
			}

		}

		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					"xslTransform()", "Exit");
		}
	}

	/**
	 * Reads the model from xmlInputStream, applies the stylesheet from XSLTInputStream and writes
	 * the result to transformedPortOutS. It closes none of the streams, leaving that to the
	 * caller, and passes stylesheet or transform errors up as exceptions.
	 */
	public synchronized void transformXML(InputStream xmlInputStream,
			InputStream XSLTInputStream, OutputStream transformedPortOutS)
			throws Exception {

		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					"transformXML()", "Entry");
		}

		// Must run first: it fills tFactory and xmlReader, which the next lines use.
		xslTransform();

		// Create SAXSource
		InputSource xmlSource = new InputSource(xmlInputStream);
		// Wrapping the input with xmlReader makes the transformer parse the model with the
		// external-entity features set in xslTransform.
		SAXSource transformableXmlSource = new SAXSource(
				xmlReader, xmlSource);

		StreamSource xsltSource = new StreamSource(XSLTInputStream);
		// The stylesheet is compiled on every call; a malformed stylesheet throws here before any
		// output is written.
		Transformer transformer = tFactory.newTransformer(xsltSource);
		transformer.transform(transformableXmlSource, new StreamResult(
				transformedPortOutS));

		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					"transformXML()", "Exit");
		}

	}
}
