package com.ibm.wbimonitor.xml.migration.util;

import com.ibm.wbimonitor.xml.migration.resources.Messages;
import com.ibm.wbimonitor.xml.validator.core.framework.ValidationReporter;
import com.ibm.wbimonitor.xml.validator.core.framework.ValidationReporterSource;
import com.ibm.wbimonitor.xml.validator.core.utils.UriValidationReporterSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SchemaValidation
 * 
 *
 */
public class SchemaValidation {
	
	/**
	 * Internal SAXValidator
	 * 
	 *
	 */
	private static abstract class SAXValidator extends DefaultHandler {
		public static final String COPYRIGHT = "Copyright IBM Corporation 2009, 2011.";//$NON-NLS-1$
		/**
		 * Set by error and fatalError; validate reads it once parse has returned.
		 */
		protected boolean errorsExist = false;
	}

	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2012."; //$NON-NLS-1$
	
	public static final String  MONITOR_602XSD_LOCATION = "/monitor_6.0.2.xsd"; //$NON-NLS-1$
    public static final String  MONITOR_610XSD_LOCATION = "/monitor_6.1.xsd"; //$NON-NLS-1$
    public static final String  MONITOR_800XSD_LOCATION = "/monitor_8.0.xsd"; //$NON-NLS-1$

	private SchemaValidation(){
		//To prevent instantiation of this util class
	}
	
	private static class MigrationSAXValidator extends SAXValidator {

		public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2012.";//$NON-NLS-1$

		private final ValidationReporterSource source;
		private final ValidationReporter errorReporter;


		public MigrationSAXValidator(ValidationReporterSource source,
				ValidationReporter errorReporter) {
			this.source = source;
			this.errorReporter = errorReporter;
		}


		@Override
		public void error(SAXParseException exception) throws SAXException {
			// A recoverable error, such as a schema violation, makes the model invalid. The
			// DefaultHandler call does not throw, so parsing goes on and reports the others.
			errorsExist = true;
			errorReporter.report(ValidationReporter.Severity.Error, exception.getLocalizedMessage(), source, exception.getLineNumber(), exception.getColumnNumber());
			super.error(exception);
		}

		@Override
		public void fatalError(SAXParseException exception) throws SAXException {
			errorsExist = true;
			errorReporter.report(ValidationReporter.Severity.Error, exception.getLocalizedMessage(), source, exception.getLineNumber(), exception.getColumnNumber());
			// DefaultHandler rethrows the exception, which ends parsing and lands in the
			// SAXException branch of validate.
			super.fatalError(exception);
		}
		
		@Override
		public void warning(SAXParseException exception) throws SAXException {
			errorReporter.report(ValidationReporter.Severity.Warning, exception.getLocalizedMessage(), source, exception.getLineNumber(), exception.getColumnNumber());
			super.warning(exception);
		}
	}

// Helper methods.
	/**
	 * Validates the given stream against the schema chosen for its path and version.
	 * 
	 * @param fileStream
	 *            content to validate.
	 * @param path
	 *            path of the content, used to pick the schema.
	 * @param errorHandler
	 *            the handler receiving errors found during the validation.
	 * @param progressMonitor
	 *            progress monitor, may be <code>null</code>.
	 * @param version
	 *            version of the model.
	 * @return <code>true</code> if the model is valid.<br>
	 *         <code>false</code> otherwise.
	 */
	private static boolean validate(InputStream fileStream, IPath path, SAXValidator errorHandler, IProgressMonitor progressMonitor, String version) {
		// Step 1 : Create a SAXParser
		SAXParserFactory saxFactory = SAXParserFactory.newInstance();
		// The JAXP schema-language property needs a parser that is both validating and
		// namespace-aware.
		saxFactory.setValidating(true);
		saxFactory.setNamespaceAware(true);
		boolean failed = false;
		InputStream schema = null;

		try {
			// The monitor is optional, so every call on it is guarded.
			if(progressMonitor != null) {
				progressMonitor.beginTask(	Messages.getString(
								"SchemaValidation.Progress", new Object[]{path.lastSegment()}), 1);			 //$NON-NLS-1$
			}
			// Features must be set on the factory before newSAXParser. These keep the parser from
			// reading external entities or DTDs named in the document. If one is unsupported,
			// validation fails with no report.
			saxFactory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			saxFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			saxFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
			SAXParser parser = saxFactory.newSAXParser();
			parser.setProperty(Constants.SAX_PROPERTY_JAXP_SCHEMA_LANGUAGE, Constants.W3C_XML_SCHEMA);
			schema = getSchemaFor(path, version);
			// When no schema is mapped, no source is set, and validation follows whatever schema
			// the document declares.
			if (schema != null) {
				parser.setProperty(Constants.SAX_PROPERTY_JAXP_SCHEMA_SOURCE, schema); 
			}			

			// Step 3 ; parse the input file
			parser.parse(fileStream, errorHandler);
			// This is reached only when no fatal error was thrown, since a fatal error ends
			// parsing with an exception.
			failed = errorHandler.errorsExist;
			if(progressMonitor != null) {
				progressMonitor.worked(1);
			}
		} catch (ParserConfigurationException e) {
			// Parser with specified options can't be built
			failed = true; 
		} catch (SAXException e) {
			// Error generated during parsing)
			failed = true; 
		} catch (IOException e) {
			// I/O error
			failed = true;
			// Only I/O failures are turned into a report here, with line and column -1. fatalError
			// then rethrows, so the inner catch always runs.
			try {
				errorHandler.fatalError(new SAXParseException(e.getLocalizedMessage(),null,null,-1,-1, e));
			} catch (SAXException e1) {
				e1.printStackTrace();
			}
		}
		finally {
			if(progressMonitor != null) {
				// This runs on every path, so the monitor is closed after a failure too.
				progressMonitor.done();
			}
			if (schema != null) {
				try {
					schema.close();
				} catch (IOException e) {
					// Nothing more can be done once the schema stream fails to close.
				}
			}
		}
		return !failed;

	}
	
	/**
	 * Determine the schema based on file extension and version.
	 */

	private static InputStream getSchemaFor(IPath path, String version) {
		InputStream schemaStream = null;
		// For .mm files the version must not be null. Other extensions never get a schema.
		if(Constants.FILE_EXT_MM.equalsIgnoreCase(path.getFileExtension())) {
			// Versions 85 and Unknown fall through and get no schema.
			if(version.equals(Constants.VERSION_80))
				schemaStream = SchemaValidation.class.getResourceAsStream(MONITOR_800XSD_LOCATION);
			else if(version.equals(Constants.VERSION_610))
				schemaStream = SchemaValidation.class.getResourceAsStream(MONITOR_610XSD_LOCATION);
			else if(version.equals(Constants.VERSION_602))
				schemaStream = SchemaValidation.class.getResourceAsStream(MONITOR_602XSD_LOCATION);
		}
		return schemaStream;
	}

	
	/**
	 * This method validates file with xml schema.
	 * Here version should either be 80 or 610 or 602.
	 * For version 80, the 8.0 schema file will be used for validation.
	 * For version 610, the 6.1 schema file will be used for validation.
	 * For version 602, the 6.0.2 schema file will be used for validation.
	 * 
	 * @param content The content to validate.
	 * @param source The source of the content.
	 * @param errorReporter Reporter receiving the validation problems
	 * @param progressMonitor Instance of progress monitor to display progress
	 * @param version Indicates which version of .mm file is getting extracted.
	 * 	      Can be 602,610, 80
	 * @return Return the True /False 
	 */
	public static boolean validate(InputStream content, ValidationReporterSource<?> source, ValidationReporter errorReporter, IProgressMonitor progressMonitor, String version) {
		// The full name becomes the path whose extension picks the schema. A new handler on each
		// call keeps errorsExist from carrying over between runs.
		return SchemaValidation.validate(content, new Path(source.getFullName()), new MigrationSAXValidator(source, errorReporter), progressMonitor, version);
	}

	/**
	 * Validates the content of a model file, reporting its problems against the file.
	 */
	public static boolean validate(InputStream content, File file, MigrationErrorReporter<?> errorReporter, IProgressMonitor progressMonitor, String version) {
		return validate(content, new UriValidationReporterSource(URI.createFileURI(file.getAbsolutePath())), errorReporter, progressMonitor, version);
	}

	
	
}
