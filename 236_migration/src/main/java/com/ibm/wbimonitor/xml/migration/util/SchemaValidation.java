/*
 * Validates an XML stream against an XML Schema with a SAX parser and reports problems through
 * either an Eclipse ValidationReporter or a MigrationErrorReporter. Each public validate overload
 * wraps its reporter in a matching handler subclass and passes it to the private validate. The
 * private validate builds the parser, chooses a schema from the file extension and version,
 * parses, and turns the handler flag and any caught exceptions into a boolean. Only fatal errors,
 * and exceptions that escape the parse, make the result false.
 */
package com.ibm.wbimonitor.xml.migration.util;

import com.ibm.wbimonitor.xml.migration.ui.resources.Messages;
import com.ibm.wbimonitor.xml.validator.framework.ValidationReporter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SchemaValidation - A class to do SAX based schema validation.  Use either
 * migration 'errorReporter' or normal 'ValidationReporter' for reporting error
 * messages.
 */
public class SchemaValidation {
	public static final String COPYRIGHT = "Copyright Example Corporation 2007, 2009."; //$NON-NLS-1$
	public static final String MONITOR_602XSD_LOCATION = "/monitor_6.0.2.xsd";
	/**
	 * SchemaValidation - make sure clients don't instantiate this class, use the validate() method
	 */
	private SchemaValidation() 
	{
		super();
	}

	/**
	 * The IFile's workspace path is used only for the progress label and for the schema choice.
	 */
	public static boolean validate(InputStream is, IFile file, ValidationReporter reporter, IProgressMonitor monitor, String version)
	{
		SAXValidator handler = new NormalSAXValidator(file, reporter);
		return validate(is, file.getFullPath(), handler, monitor, version);
	}

	public static boolean validate(InputStream is, File file, MigrationErrorReporter reporter, IProgressMonitor monitor, String version)
	{
		SAXValidator handler = new MigrationSAXValidator(file, reporter);
		return validate(is, new Path(file.getAbsolutePath()), handler, monitor, version);
	}
	
	/**
	 * The caller owns the input stream, which is never closed here; the progress monitor may be
	 * null.
	 */
	private static boolean validate(InputStream is, IPath file, SAXValidator handler, IProgressMonitor monitor, String version)
	{
		boolean errors = false;
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setValidating(true);
		factory.setNamespaceAware(true);
		try {
			// Do not resolve external entities of the validated document
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
		} catch (ParserConfigurationException | SAXException e) {
			// the parser does not support these features
		}
	
		try {
			if (monitor != null) {
				// One unit of work in total, completed by the worked(1) call after a successful
				// parse.
				monitor.beginTask(Messages.getString("SchemaValidation.Progress", new Object[] {file.lastSegment()}), 1); //$NON-NLS-1$
			}
			SAXParser parser;
			try {
				parser = factory.newSAXParser();
				// JAXP needs W3C XML Schema selected as the schema language before a schemaSource
				// can be set; otherwise the validating parser falls back to DTD validation.
				parser.setProperty("http://java.sun.com/xml/jaxp/properties/schemaLanguage", //$NON-NLS-1$
                "http://www.w3.org/2001/XMLSchema");   //$NON-NLS-1$
				// A null schema means no schemaSource property is set, so the parser uses whatever
				// schema hints the document itself carries.
				InputStream schemaFile = getSchemaFor(file, version);
				try {
					if (schemaFile!=null) {
						// Set the schemafile to be validated against.
						parser.setProperty("http://java.sun.com/xml/jaxp/properties/schemaSource",   //$NON-NLS-1$
			                schemaFile);
					}
					parser.parse(is, handler);
				} finally {
					// The schema stream is closed whether the parse returns normally or throws.
					if (schemaFile != null) {
						try {
							schemaFile.close();
						} catch (IOException ignored) {
							// nothing more to do
						}
					}
				}
				// This is reached only when the parse returns normally, so it reflects fatal
				// errors the handler recorded without an exception escaping.
				if (handler.errorsExist) {
					errors = true;
				}
				if (monitor != null) {
					monitor.worked(1);
				}
			} catch (ParserConfigurationException e) {
				errors = true;
			} catch (SAXException e) {
				errors = true;
			} catch (IOException e) {
				errors = true;
				// The handler never saw an I/O failure, so it is wrapped with line and column -1
				// and reported as a fatal error. That call rethrows, which the inner catch
				// absorbs.
				try {
					// Wrap and report fatal errors
					handler.fatalError(new SAXParseException(e.getLocalizedMessage(), null, null, -1, -1, e));
				} catch (SAXException e1) {
					e1.printStackTrace();
				}		
			}
		} finally {
			if (monitor != null) {
			    monitor.done();
			}
		}
		
		// True means the document passed validation.
		return !errors;
	}
	
	private static InputStream getSchemaFor(IPath file, String version) {
		InputStream result;
		String extension = file.getFileExtension();
		// The extension check ignores case, so "MM" also matches. For these files version must not
		// be null, because equals is called on it.
		if ("mm".equalsIgnoreCase(extension)) { //$NON-NLS-1$
			if (!version.equals("610")) { //$NON-NLS-1$
				// Versions other than 610 are validated against the 6.0.2 schema
				result = SchemaValidation.class.getResourceAsStream(MONITOR_602XSD_LOCATION);
			} else {
				// Version 610 files get no explicit schema.
				result = null;
			}
		} else {		
			// No schema currently supported for any of the other files
			result = null;
		}
		return result;
	}
	
	private static abstract class SAXValidator extends DefaultHandler {
		public static final String COPYRIGHT = "Copyright Example Corporation 2009."; //$NON-NLS-1$
		/**
		 * Set only by fatalError; plain errors and warnings are reported but leave it false.
		 */
		protected boolean errorsExist = false;
	}
	
	private static class NormalSAXValidator extends SAXValidator {
		public static final String COPYRIGHT = "Copyright Example Corporation 2006, 2009."; //$NON-NLS-1$
		private final IFile file;
		private final ValidationReporter errorReporter;
		
		public NormalSAXValidator(IFile file, ValidationReporter errorReporter) {
			this.file = file;
			this.errorReporter = errorReporter;
		}
	
		@Override
		public void error(SAXParseException e) throws SAXException {
			// DefaultHandler.error does nothing, so parsing continues past recoverable validation
			// errors.
			errorReporter.report(ValidationReporter.Severity.Error, e.getLocalizedMessage(), file, e.getLineNumber(), e.getColumnNumber());
			super.error(e);
		}
	
		@Override
	    public void fatalError(SAXParseException e) throws SAXException {
			// The flag is set before super.fatalError throws and stops the parse.
			errorsExist = true;
			errorReporter.report(ValidationReporter.Severity.Error, e.getLocalizedMessage(), file, e.getLineNumber(), e.getColumnNumber());
			super.fatalError(e);
		}
	
		@Override
		public void warning(SAXParseException e) throws SAXException {
			errorReporter.report(ValidationReporter.Severity.Warning, e.getLocalizedMessage(), file, e.getLineNumber(), e.getColumnNumber());
			super.warning(e);
		}
	}
	
	private static class MigrationSAXValidator extends SAXValidator {
		public static final String COPYRIGHT = "Copyright Example Corporation 2006, 2009."; //$NON-NLS-1$
		private final File file;
		private final MigrationErrorReporter errorReporter;
		
		public MigrationSAXValidator(File file, MigrationErrorReporter errorReporter) {
			this.file = file;
			this.errorReporter = errorReporter;
		}
	
		@Override
		public void error(SAXParseException e) throws SAXException {
			// Same forwarding as the normal handler, but with a plain File for the migration
			// reporter.
			errorReporter.report(ValidationReporter.Severity.Error, e.getLocalizedMessage(), file, e.getLineNumber(), e.getColumnNumber());
			super.error(e);
		}
	
		@Override
	    public void fatalError(SAXParseException e) throws SAXException {
			errorsExist = true;
			errorReporter.report(ValidationReporter.Severity.Error, e.getLocalizedMessage(), file, e.getLineNumber(), e.getColumnNumber());
			super.fatalError(e);
		}
	
		@Override
		public void warning(SAXParseException e) throws SAXException {
			errorReporter.report(ValidationReporter.Severity.Warning, e.getLocalizedMessage(), file, e.getLineNumber(), e.getColumnNumber());
			super.warning(e);
		}
	}
}
