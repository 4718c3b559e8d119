/*
 * Collects the results of validating a model. Every report goes to the plug-in log at the status
 * severity of its level. Any error-level report, or any reported exception, sets a flag that
 * hasErrors returns.
 */
package com.ibm.wbimonitor.xml.editor.debug.util;

import com.ibm.wbimonitor.xml.validator.core.framework.SimpleValidationReporter;
import com.ibm.wbimonitor.xml.validator.core.framework.ValidationReporter;
import com.ibm.wbimonitor.xml.validator.impl.tooling.utils.IFileValidationReporterSource;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

/**
 * Notes whether the validation of a model to debug found errors, and logs what it reports.
 */
public class SimpleValidationErrorReporter extends SimpleValidationReporter<IFileValidationReporterSource> {

	/**
	 * Only ever set to true here and never cleared, so one reporter instance covers one validation
	 * run.
	 */
	private boolean fHasErrors = false;

	/**
	 * Passes on with no model object or feature, so both report paths share the error flag and the
	 * logging.
	 */
	public void report(ValidationReporter.Severity severity, String errorText, IFileValidationReporterSource file, int line, int column) {
		report(severity, errorText, file, null, null, line, column);
	}

	public void report(ValidationReporter.Severity severity, String errorText, IFileValidationReporterSource file, EObject source,
			EAttribute feature, int line, int column) {
		if (severity == ValidationReporter.Severity.Error) {
			fHasErrors = true;
		}
		Logger.log(severity.getStatusSeverity(), errorText);
	}

	public void report(String shortDescription, IFileValidationReporterSource file, Throwable exception) {
		fHasErrors = true;
		Logger.log(ValidationReporter.Severity.Error.getStatusSeverity(), shortDescription, exception);
	}

	public boolean hasErrors() {
		return fHasErrors;
	}
}
