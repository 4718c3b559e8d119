/*
 * Validates monitor model XML files by loading each into an EMF model through a subclass hook,
 * then reporting problems to a caller-supplied reporter. The multi-file entry point splits
 * progress across files and hands each one to the single-file path. That path resolves a data
 * source, builds the model, runs the EMF constraint validator over every object and checks the
 * dashboard name length. It then runs fourteen semantic checkers in a fixed order, stopping as
 * soon as the monitor is canceled. The class also serves as an Equinox application entry point
 * whose stop request cancels a stored progress monitor.
 */
package com.ibm.wbimonitor.xml.validator.core;

import com.ibm.wbimonitor.xml.model.mm.DashboardOptionType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.util.MmValidator;
import com.ibm.wbimonitor.xml.validator.core.framework.ValidationReporter;
import com.ibm.wbimonitor.xml.validator.core.framework.ValidationReporterSource;
import com.ibm.wbimonitor.xml.validator.core.framework.Validator;
import com.ibm.wbimonitor.xml.validator.core.utils.DummyProgressMonitor;
import com.ibm.wbimonitor.xml.validator.core.utils.FilteringValidationReporter;
import com.ibm.wbimonitor.xml.validator.core.utils.MonitoringModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

public abstract class ValidatorImpl<V extends ValidationReporterSource<?>> implements Validator<V> {

    public static final String
        COPYRIGHT = "Copyright Acme Software 2006, 2011."; //$NON-NLS-1$

    /**
     * Stays null until a caller sets it; stop() can only cancel a run once this holds the monitor
     * that run is polling.
     */
    private DummyProgressMonitor applicationProgressMonitor;

    
    /*-----------------------------------------------------------------------------------*/
    /* Methods inherited from Validator
    /*-----------------------------------------------------------------------------------*/
    
    @Override
	public void validate(Collection<V> fileSources, ValidationReporter<V> rawErrorReporter, IProgressMonitor progressMonitor) {
        
        // A lone file goes straight to the single-file method with the caller's monitor, so its
        // beginTask is not nested under a one-unit sub-monitor.
        if (fileSources.size() == 1) {
            validate(fileSources.iterator().next(), rawErrorReporter, progressMonitor);
            return;
        }
        
        try {
            // Gives one work unit per file, e.g. three files mean three units, each consumed by
            // one SubProgressMonitor; an empty collection begins a task of zero units and loops
            // zero times.
            progressMonitor.beginTask(Messages.getMessage("Validator.MultipleFiles"), fileSources.size());
            
            for (V fileSource: fileSources) {
                validate(fileSource, rawErrorReporter, new SubProgressMonitor(progressMonitor, 1));
                // Cancellation is checked only after a file finishes, so the file in progress is
                // still completed.
                if (progressMonitor.isCanceled()) break;
            }
        }
        finally {
            progressMonitor.done();
        }
        
    }

    
	/**
	 * Passes a null data source, so the model is always read from the file source's URI.
	 */
	public void validate(V mmXmlFileSource, ValidationReporter<V> rawErrorReporter, IProgressMonitor progressMonitor) {
        validate(mmXmlFileSource, null, rawErrorReporter, progressMonitor);
    }
    
	/**
	 * An explicit data source wins over the file source, and at least one of the two must be
	 * non-null; the file source is also used as the location for every report.
	 */
	public void validate(final V mmXmlFileSource, DataSource mmXmlFileDataSource, ValidationReporter<V> rawErrorReporter, IProgressMonitor progressMonitor) {
        try {
            DataSource mmDataSource;
            
            if (mmXmlFileDataSource != null) {
                mmDataSource = mmXmlFileDataSource;
            }
            else if (mmXmlFileSource != null) {
                // Opens the stream lazily from the file URI each time it is asked; when opening
                // fails with an IOException, it returns null instead of throwing.
                mmDataSource = new DataSource() {
                    @Override
                    public InputStream getInputStream() {
                        InputStream mmFileStream = null;
                        try {
                            mmFileStream = new java.net.URL(mmXmlFileSource.getUri().toString()).openStream();
                        } catch (IOException e1) {}
                        return mmFileStream;
                    }
                };
            }
            else {
                throw new IllegalArgumentException("Must specify a file if dataSource is not specified.");
            }
            
            // With no file source the label is empty, and it names both the task and the EMF
            // diagnostic.
            String fileLabel = (mmXmlFileSource == null ? "" : mmXmlFileSource.getUri().lastSegment());
            // 24 units = 10 for loading the model plus one for each of the 14 semantic checkers
            // below; the EMF traversal itself consumes no units.
            progressMonitor.beginTask(Messages.getMessage("Validator.SingleFile", fileLabel), 24);
            
            progressMonitor.setTaskName("");
            progressMonitor.subTask("");
            MonitoringModel<V> monitorModel = getMonitoringModel(
                mmXmlFileSource, 
                mmDataSource, 
                rawErrorReporter, 
                new SubProgressMonitor(progressMonitor, 10)
            );
            // A null EMF model leaves nothing to check, so this returns early and the finally
            // block still marks the monitor done.
            if (monitorModel.emfMonitoringModel == null) return;
            if (progressMonitor.isCanceled()) return;
            
            // Only the semantic checks and the dashboard check go through this filter, which drops
            // rules listed in disbabledValidationRules; EMF diagnostics and crash reports use the
            // raw reporter and are never filtered.
            ValidationReporter<V> errorReporter = new FilteringValidationReporter<V>(rawErrorReporter, monitorModel.disbabledValidationRules);
            
            // Use EMF model validator to check basic constraints

            MmValidator emfValidator = new MmValidator();
            // Collects every diagnostic the EMF validator produces; its own OK severity does not
            // matter because only its children are reported later.
            BasicDiagnostic emfErrorCollector = new BasicDiagnostic(
                fileLabel, 
                Diagnostic.OK, 
                "Errors", 
                new Object[]{}
            );
            // One context map is reused for every object of this traversal, so anything the EMF
            // validator stores in it persists across the whole model.
            @SuppressWarnings("unchecked")
			Map<Object,Object> currContext = new HashMap();
            // Iterates the root model object and then all of its direct and indirect contents.
            TreeIterator<EObject> model = EcoreUtil.getAllContents(Collections.singleton(monitorModel.emfMonitoringModel));
            while (model.hasNext() && !progressMonitor.isCanceled()) {
                EObject currObject = model.next();
                try {
                    emfValidator.validate(
                        currObject,
                        emfErrorCollector, 
                        currContext 
                    );
                }
                catch (Exception e) {
                    // A failure inside the EMF validator is reported as an error instead of stopping validation
                    rawErrorReporter.report(
                        ValidationReporter.Severity.Error, 
                        e.getLocalizedMessage(), 
                        mmXmlFileSource, 
                        -1, 
                        -1 
                    );
                }
            }
            
            
            // EMF severities of ERROR or above (ERROR, CANCEL) become Error, while WARNING and
            // INFO both become Information; no line or column is known, hence -1.
            for (Diagnostic emfError : emfErrorCollector.getChildren()) {
                rawErrorReporter.report(
                    emfError.getSeverity() >= Diagnostic.ERROR ? ValidationReporter.Severity.Error : ValidationReporter.Severity.Information, 
                    emfError.getMessage(), 
                    mmXmlFileSource, 
                    -1, 
                    -1 
                );
            }
            
            // Make sure the dashboard name is not too long
            
            if ((monitorModel.emfMonitoringModel.getDashboardOption() != null)) {
                DashboardOptionType dashboard = monitorModel.emfMonitoringModel.getDashboardOption();
                // The limit is 255 characters: a 255-character name passes, and a 256-character
                // name reports an error that quotes 256.
                if (dashboard.getName().length() > 255) {
                    errorReporter.report(
                        ValidationReporter.Severity.Error, 
                        Messages.getMessage("Val_IDs.DashboardNameTooLong", dashboard.getName().length()), 
                        monitorModel.mmFileSource, 
                        dashboard, 
                        MmPackage.eINSTANCE.getDashboardOptionType_Name()
                    );
                }
            }
            
            
            // Do additional semantic type checks which EMF does not handle
            
            new Val_IDs<V>(monitorModel).validate(errorReporter, new SubProgressMonitor(progressMonitor, 1));
            // Each checker gets one work unit and the same filtered reporter; the cancel check
            // after each one stops before the next starts, so the order decides which checks still
            // run.
            if (progressMonitor.isCanceled()) return;
            new Val_Name<V>(monitorModel).validate(errorReporter, new SubProgressMonitor(progressMonitor, 1));
            if (progressMonitor.isCanceled()) return;
            new Val_MonitorContext<V>(monitorModel).validate(errorReporter, new SubProgressMonitor(progressMonitor, 1));
            if (progressMonitor.isCanceled()) return;
            new Val_KPIDef<V>(monitorModel).validate(errorReporter, new SubProgressMonitor(progressMonitor, 1));
            if (progressMonitor.isCanceled()) return;
            new Val_Trigger<V>(monitorModel).validate(errorReporter, new SubProgressMonitor(progressMonitor, 1));
            if (progressMonitor.isCanceled()) return;
            new Val_Metric<V>(monitorModel).validate(errorReporter, new SubProgressMonitor(progressMonitor, 1));
            if (progressMonitor.isCanceled()) return;
            new Val_CounterType<V>(monitorModel).validate(errorReporter, new SubProgressMonitor(progressMonitor, 1));
            if (progressMonitor.isCanceled()) return;
            new Val_Stopwatch<V>(monitorModel).validate(errorReporter, new SubProgressMonitor(progressMonitor, 1));
            if (progressMonitor.isCanceled()) return;
            new Val_Map<V>(monitorModel).validate(errorReporter, new SubProgressMonitor(progressMonitor, 1));
            if (progressMonitor.isCanceled()) return;
            new Val_CubeType<V>(monitorModel).validate(errorReporter, new SubProgressMonitor(progressMonitor, 1));
            if (progressMonitor.isCanceled()) return;
            new Val_Visualization<V>(monitorModel).validate(errorReporter, new SubProgressMonitor(progressMonitor, 1));
            if (progressMonitor.isCanceled()) return;
            new Val_Events<V>(monitorModel).validate(errorReporter, new SubProgressMonitor(progressMonitor, 1));
            if (progressMonitor.isCanceled()) return;
            new Val_InboundEvent<V>(monitorModel).validate(errorReporter, new SubProgressMonitor(progressMonitor, 1));
            if (progressMonitor.isCanceled()) return;
            new Val_OutboundEvent<V>(monitorModel).validate(errorReporter, new SubProgressMonitor(progressMonitor, 1));
            if (progressMonitor.isCanceled()) return;
        }
        catch (AssertionError e) {
            // When the assertion has no message, the text "NPE" is used. An Information line is
            // reported, then the error is wrapped in a RuntimeException for the reporter's
            // exception form.
            String shortDesc = (e.getLocalizedMessage() == null ? "NPE" : e.getLocalizedMessage());
            rawErrorReporter.report(
                ValidationReporter.Severity.Information, 
                Messages.getMessage("Validator.UnexpectedTermination", shortDesc), 
                mmXmlFileSource, 
                -1, 
                -1 
            );
            rawErrorReporter.report(shortDesc, mmXmlFileSource, new RuntimeException(e));
        }
        catch (Exception e) {
            // Same handling as for assertions, except the stack trace is printed and the exception
            // is passed on unwrapped.
            e.printStackTrace();
            String shortDesc = (e.getLocalizedMessage() == null ? "NPE" : e.getLocalizedMessage());
            rawErrorReporter.report(
                ValidationReporter.Severity.Information, 
                Messages.getMessage("Validator.UnexpectedTermination", shortDesc), 
                mmXmlFileSource, 
                -1, 
                -1 
            );
            rawErrorReporter.report(shortDesc, mmXmlFileSource, e);
        }
        finally {
            // Runs on every path, including early returns and caught failures, so the task begun
            // above is always closed.
            progressMonitor.done();
        }
        
    }

    /**
     * Subclasses build the model from the given source within the 10-unit sub-monitor. The result
     * must not be null, since its EMF model field is read right after the call.
     */
    protected abstract MonitoringModel<V> getMonitoringModel(V mmXmlFileSource, DataSource mmXmlFileDataSource, ValidationReporter<V> rawErrorReporter, SubProgressMonitor subProgressMonitor);

    
    /*-----------------------------------------------------------------------------------*/
    /* Application entry points
    /*-----------------------------------------------------------------------------------*/
    
	public abstract Object run(Object args);

	/**
	 * Marks the application as running before parsing arguments, and returns EXIT_OK whatever run
	 * returns.
	 */
	public Object start(IApplicationContext context) throws Exception {
        context.applicationRunning();
        
        Object arguments = context.getArguments().get("application.args");
        String[] args = (String[]) arguments;
        // Without "application.args", every entry of the argument map is flattened into key then
        // value, skipping null values; e.g. {"-file" -> "a.mm", "-v" -> null} yields "-file",
        // "a.mm", "-v" in the map's iteration order.
        if (args == null) {
            List<String> theArgs = new ArrayList<String>();
            for (Map.Entry<?,?> kvp: ((Map<?,?>) context.getArguments()).entrySet()) {
                theArgs.add(kvp.getKey().toString());
                if (kvp.getValue() != null) theArgs.add(kvp.getValue().toString());
            }
            
            run(theArgs.toArray(new String[theArgs.size()]));
        }
        else {
            run(args);
        }

        return IApplication.EXIT_OK;
    }

	public void stop() {
        // Does nothing when no monitor was set. Otherwise cancellation only flags the monitor, and
        // the running validation stops at its next cancel check.
        if (this.getApplicationProgressMonitor() == null) return;
        
        this.getApplicationProgressMonitor().cancel();
    }

    public DummyProgressMonitor getApplicationProgressMonitor() { return this.applicationProgressMonitor; }
    public void setApplicationProgressMonitor(DummyProgressMonitor applicationProgressMonitor) { this.applicationProgressMonitor = applicationProgressMonitor; }
}
