/*
 * A validation reporter that counts errors and warnings and logs each report at a level matching
 * its severity. One overload reports by line and column, one by model element, whose line number
 * is looked up, and one by exception, which always counts as an error and logs at SEVERE. The
 * counts build up over the reporter's lifetime and are read through the getters.
 */
package com.ibm.wbimonitor.deploy.mmdeploy;

import com.ibm.wbimonitor.xml.validator.framework.SimpleValidationReporter;
import com.ibm.wbimonitor.xml.validator.framework.ValidationReporter;
import com.ibm.wbimonitor.xml.validator.utils.MonitorXMLUtils;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

public class MonitoringModelDeployErrorReporter extends SimpleValidationReporter {

	/** Copyright */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2009."; //$NON-NLS-1$
	
    private static final String CLASS_NAME = MonitoringModelDeployErrorReporter.class.getName();
	private Logger logger = Logger.getLogger(CLASS_NAME);
	
	/**
	 * Never reset; Information reports add to neither count.
	 */
	private long errorCount = 0;
	private long warningCount = 0;

	public MonitoringModelDeployErrorReporter() {
		super();
	}

	public long getErrorCount() {
		return errorCount;
	}
	

	public long getWarningCount() {
		return warningCount;
	}


	public void report(ValidationReporter.Severity severity, String message, IFile file,
			int lineNumber, int columnNumber) {

		if (severity == ValidationReporter.Severity.Error)
			errorCount++;

		if (severity == ValidationReporter.Severity.Warning)
			warningCount++;
		
		// output to log
		logger.logp(
				toLogLevel(severity),
				CLASS_NAME,
				"report", //$NON-NLS-1$
				MessageFormat.format("Error in {0} {1,choice,-1#|0<line {1,number,integer} }{2,choice,-1#|0<column {2,number,integer}}: {3}", //$NON-NLS-1$
						file, Integer.valueOf(lineNumber), Integer.valueOf(columnNumber), message));
	}

	public void report(ValidationReporter.Severity severity, String message, IFile file,
			EObject element, EAttribute attribute, int attrBegin, int attrEnd) {

		if (severity == ValidationReporter.Severity.Error)
			errorCount++;

		if (severity == ValidationReporter.Severity.Warning)
			warningCount++;

		// The line comes from the element; a value of 0 or less drops the "line n" part, so the
		// text is just "F: msg".
		int lineNumber = MonitorXMLUtils.getLineNumber(element);

		// output to log
		logger.logp(
				toLogLevel(severity),
				CLASS_NAME,
				"report", //$NON-NLS-1$
				MessageFormat.format("{0} {1,choice,-1#|0<line {1,number,integer}}: {2}", //$NON-NLS-1$
						file, Integer.valueOf(lineNumber), message));
		
	}

	public void report(String message, IFile file, Throwable cause) {
		// Any exception report counts as an error, whatever its cause.
		errorCount++;
		logger.logp(Level.SEVERE, CLASS_NAME, "report", message, cause); //$NON-NLS-1$
	}

	private static final Level toLogLevel(ValidationReporter.Severity severity) {
		// Maps Error to SEVERE, Warning to WARNING and Information to INFO.
		switch (severity) {
		case Error: return Level.SEVERE;
		case Warning: return Level.WARNING;
		case Information: return Level.INFO;
		}
		// Reached only for a severity none of the cases handle.
		throw new AssertionError();
	}
}
