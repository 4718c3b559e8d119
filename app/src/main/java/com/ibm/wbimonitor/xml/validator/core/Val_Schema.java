package com.ibm.wbimonitor.xml.validator.core;

import com.ibm.wbimonitor.xml.model.util.ModelResourceUtil;
import com.ibm.wbimonitor.xml.validator.core.framework.ValidationReporter;
import com.ibm.wbimonitor.xml.validator.core.framework.ValidationReporterSource;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class Val_Schema {

	public static final String COPYRIGHT = "Copyright Example Corp 2006, 2010."; //$NON-NLS-1$

	/**
	 * XML Parsing support
	 */
	public static final String SAX_PROPERTY_JAXP_SCHEMA_LANGUAGE = "http://java.sun.com/xml/jaxp/properties/schemaLanguage"; //$NON-NLS-1$
	public static final String W3C_XML_SCHEMA = "http://www.w3.org/2001/XMLSchema"; //$NON-NLS-1$
	public static final String SAX_PROPERTY_JAXP_SCHEMA_SOURCE = "http://java.sun.com/xml/jaxp/properties/schemaSource"; //$NON-NLS-1$
	
	/** The only reason for hiding this constructor is to avoid constructing instances of this class. */
	private Val_Schema() {}

	/**
	 * Returns true only if no fatal parse error, configuration failure or I/O failure occurred.
	 * Recoverable validation errors and warnings reach errorReporter through the handler but do
	 * not change the result.
	 */
	public static <T extends ValidationReporterSource<?>> boolean validate(InputStream inputStream, URI uri, 
			T source, ValidationReporter<T> errorReporter, IProgressMonitor progressMonitor) {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		
		// Turn on parser validation and namespace awareness.
		factory.setValidating(true);
		factory.setNamespaceAware(true);
		
		// Access the inputStream.
		boolean errorsExist = false;
		try {
			progressMonitor.beginTask(Messages.getMessage("Val_Schema.Progress", uri.lastSegment()), 1); //$NON-NLS-1$
			
			try {
				/* Do not resolve external entities from the validated document. */
				try {
					// These features are set on the factory before newSAXParser creates the
					// parser. If the parser rejects them, validation proceeds with the parser's
					// defaults.
					factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
					factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
				} catch (ParserConfigurationException | SAXException e) {
					// The parser does not support these features.
				}
                SAXParser parser = factory.newSAXParser();
				/* Turn on XML Schema */
                parser.setProperty(SAX_PROPERTY_JAXP_SCHEMA_LANGUAGE, W3C_XML_SCHEMA);
                
                /* Set the appropriate schema for validation. */
                try (InputStream schemaFile = getSchemaFor(uri)) {
                // For extensions other than mm or cbe no schema source is set, so the parser
                // relies on schema hints in the document itself.
                if (schemaFile != null) {
                	parser.setProperty(SAX_PROPERTY_JAXP_SCHEMA_SOURCE, schemaFile);
                }
                
                /* Run the validator in the file. */
                SAXValidator<T> validator = new SAXValidator<T>(source, errorReporter);
				parser.parse(inputStream, validator);
				
				if (validator.errorsExist) {
					errorsExist = true;
				}
                }
				
				progressMonitor.worked(1);
			} catch (ParserConfigurationException e) {
				errorsExist = true;
			} catch (SAXException e) {
				// Nothing is reported here for a fatal parse error. The handler already reported
				// it, and its fatalError rethrows the exception, which ends the parse.
				errorsExist = true;
			} catch (IOException e) {
				errorsExist = true;
				// An I/O failure has no position in the document, so -1 is passed for line and
				// column.
				errorReporter.report(ValidationReporter.Severity.Error, e.getLocalizedMessage(), source, -1, -1);
			}
		} finally {
			// Runs even when an unchecked exception escapes, so the monitor is always closed.
			progressMonitor.done();
		}
		
		return !errorsExist;
	}
	
	/**
	 * Given a URI in a workspace or file system, it returns a stream representing the schema that the file
	 * should adhere to. This may return null if a schema can't be found for a particular URI.<p>
	 * 
	 * @note The caller is responsible for closing any InputStream returned because of this method.
	 */
	private static InputStream getSchemaFor(URI uri) {
		InputStream result = null;
		// The comparison ignores case, so "MM" also matches. A URI without an extension yields
		// null.
		String extension = uri.fileExtension();
		if ("mm".equalsIgnoreCase(extension)) { //$NON-NLS-1$
			result = ModelResourceUtil.getMonitorXSD();
		} else if ("cbe".equalsIgnoreCase(extension)) { //$NON-NLS-1$
			result = ModelResourceUtil.getEventDefinitionXSD();
		}
		return result;
	}

	/**
	 * This class extends a default SAX handler (DefaultHandler) and reports parser validation problems.
	 */
	private static class SAXValidator<S extends ValidationReporterSource<?>> extends DefaultHandler {

		public static final String COPYRIGHT = "Copyright Example Corp 2006, 2012."; //$NON-NLS-1$
		
		/**
		 * The source that reported warnings and errors are attributed to.
		 */
		private final S file;
		/** Receives the validation warnings and errors. */
		private final ValidationReporter<S> errorReporter;

		protected boolean errorsExist = false;

		public SAXValidator(S file, ValidationReporter<S> errorReporter) {
			super();
			this.file = file;
			this.errorReporter = errorReporter;
		}

		@Override
		public void error(SAXParseException exception) throws SAXException {
			errorReporter.report(ValidationReporter.Severity.Error, exception.getLocalizedMessage(), file, 
					exception.getLineNumber(), exception.getColumnNumber());
			// The DefaultHandler implementation ignores recoverable errors, so parsing continues
			// after reporting.
			super.error(exception);
		}

		@Override
		public void fatalError(SAXParseException exception) throws SAXException {
			// Only fatal errors mark the result as failed.
			errorsExist = true;
			errorReporter.report(ValidationReporter.Severity.Error, exception.getLocalizedMessage(), file, 
					exception.getLineNumber(), exception.getColumnNumber());
			super.fatalError(exception);
		}

		@Override
		public void warning(SAXParseException exception) throws SAXException {
			errorReporter.report(ValidationReporter.Severity.Warning, exception.getLocalizedMessage(), file, 
					exception.getLineNumber(), exception.getColumnNumber());
			super.warning(exception);
		}
	}
}
