/*
 * Schema-validates monitor model workspace files and reports problems through a shared reporter.
 * The collection overload opens one progress task sized to the file count and gives each file one
 * unit through a sub-monitor. It stops early on cancellation and ends the task in every case. The
 * single-file overload opens the file from its filesystem location and passes the stream, a
 * reporter source wrapping the file, and a fixed resource name to SchemaValidation.
 */
package com.ibm.wbimonitor.xml.migration.validation;

import com.ibm.wbimonitor.xml.core.validation.MonitorValidator;
import com.ibm.wbimonitor.xml.migration.util.SchemaValidation;
import com.ibm.wbimonitor.xml.validator.Messages;
import com.ibm.wbimonitor.xml.validator.core.framework.ValidationReporter;
import com.ibm.wbimonitor.xml.validator.impl.tooling.utils.IFileValidationReporterSource;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;

public class MonitorMigrationValidator implements MonitorValidator {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2009."; //$NON-NLS-1$
	
	public void validate(Collection<IFile> monitorModelFiles, ValidationReporter<IFileValidationReporterSource> errorReporter, IProgressMonitor progressMonitor) {

		try {
			// Total work equals the file count, so three files give three units, each used by one
			// sub-monitor.
			progressMonitor.beginTask(Messages.getMessage("SchemaValidation.MultipleFiles", new Object[0]), monitorModelFiles.size());  //$NON-NLS-1$

			Iterator<IFile> monitorModelFileIt = monitorModelFiles.iterator();
			while (monitorModelFileIt.hasNext()) {
				IFile currentMonitorModelFile = monitorModelFileIt.next();

				this.validate(currentMonitorModelFile, errorReporter, new SubProgressMonitor(progressMonitor, 1));

				// Cancellation is checked only after a file finishes, so the current file is
				// always fully validated.
				if (progressMonitor.isCanceled()) {
					break;
				}
			}
		}
		finally {
			// Runs even if validation throws, so the progress task is closed.
			progressMonitor.done();
		}

	}

	public void validate(IFile monitorModelFile, ValidationReporter<IFileValidationReporterSource> errorReporter, IProgressMonitor progressMonitor) {
		String monitorModelFileLocation = monitorModelFile.getLocation().toString(); 
		try {
			// Opening uses the resolved location string rather than the workspace resource API.
			InputStream monitorModelFileStream = new FileInputStream(monitorModelFileLocation); 
			final String monitorResourceName = "602"; 
			SchemaValidation.validate(monitorModelFileStream, new IFileValidationReporterSource(monitorModelFile), errorReporter, progressMonitor, monitorResourceName);
		} 
		catch (FileNotFoundException e) {
			// A file that cannot be opened is reported as an error rather than treated as valid.
			errorReporter.report(ValidationReporter.Severity.Error, e.getLocalizedMessage(), new IFileValidationReporterSource(monitorModelFile));
		}

		if (progressMonitor.isCanceled()) {
			return;
		}

	}

}
