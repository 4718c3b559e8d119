package com.ibm.wbimonitor.xml.gen.wid.wizard.bpel;

import com.ibm.wbimonitor.xml.gen.wid.GenWidPlugin;
import com.ibm.wbimonitor.xml.gen.wid.controller.BpelGenerationController;
import com.ibm.wbimonitor.xml.gen.wid.resource.MessageKeys;
import com.ibm.wbimonitor.xml.gen.wid.wizard.ResourceLocationWizardPage;
import com.ibm.wbit.bpel.BPELPackage;
import com.ibm.wbit.bpelpp.BPELPlusPackage;
import com.ibm.wbit.cei.model.mon.MonPackage;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;

/**
 * This is the main import wizard class. It pulls together all of the import
 * wizard pages.
 * 
 */
public class ObserveBPELWizard extends Wizard implements IImportWizard {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

	/**
	 * This page gathers the location where the monitoring file will be placed.
	 */
	private ResourceLocationWizardPage fResourceLocationPage = new BpelResourceLocationWizardPage();

	/**
	 * This page gathers the process (or file) to be observed.
	 */
	private SelectProcessFromEARWizardPage fSelectProcessPage = new SelectProcessFromEARWizardPage();

	/**
	 * Gathers the layout of the data in the monitoring model.
	 */
	private ObserveBPELWizardPage fObserveBpelPage = new ObserveBPELWizardPage();

	/**
	 * The source file.
	 */
	private IFile fSourceFile;

	/**
	 * The generated monitoring file.
	 */
	private IFile fMonitorFile = null;

	private IWorkbenchPage fActivePage;
	
	/**
	 * Simple initialization of the wizard.
	 * 
	 */
	public ObserveBPELWizard() {
		setDefaultPageImageDescriptor(GenWidPlugin.
				imageDescriptorFromPlugin("org.eclipse.ui", //$NON-NLS-1$
				"icons/full/wizban/importdir_wiz.gif")); //$NON-NLS-1$
		setWindowTitle(MessageKeys.getString("OMG0200")); //$NON-NLS-1$
		// Needed because performFinish runs its work through the container with a progress
		// monitor.
		setNeedsProgressMonitor(true);
		// Touch the model packages so that they get initialized.
		MonPackage monPackage = MonPackage.eINSTANCE;
		BPELPackage bpelPackage = BPELPackage.eINSTANCE;
		BPELPlusPackage bppPackage = BPELPlusPackage.eINSTANCE;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.IWizard#addPages()
	 */
	public void addPages() {
		addPage(fResourceLocationPage);
		addPage(fSelectProcessPage);
		addPage(fObserveBpelPage);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.IWizard#performFinish()
	 */
	public boolean performFinish() {
		fObserveBpelPage.getProcess();
		fObserveBpelPage.getElementsToObserve();
		final IProject outputProject = fResourceLocationPage.getSelectedProject();
		final String outputFilename = fResourceLocationPage.getSelectedFilename();
		// getFile only builds a handle; the file need not exist yet. getMonitorModelFile returns
		// this handle and is null until finish runs.
		fMonitorFile = outputProject.getFile(outputFilename);
		final BpelGenerationController controller = new BpelGenerationController();
		controller.setWizardPages(new IWizardPage[] { fResourceLocationPage, fObserveBpelPage });

		try {
			// With fork true the runnable runs outside the UI thread, and with cancelable true the
			// user can cancel it.
			this.getContainer().run(true, true, 
					new IRunnableWithProgress() {
						public void run(IProgressMonitor monitor) throws InvocationTargetException {
							// generates the model from the process and the observed elements, and saves it
							controller.runFinish(monitor);
						}
						
					}
			);
			return true;
		} catch (InterruptedException e) {
			// A cancelled run still returns true, so the wizard closes as if it had finished.
			return true;
		} catch (InvocationTargetException e) {
			// On failure the error dialog is shown and false keeps the wizard open.
			MessageDialog.openError(getShell(), MessageKeys.getString("OMG0500"), //$NON-NLS-1$
					MessageKeys.getString("OMG0501"));  //$NON-NLS-1$
			return false;
		}
	}

	/**
	 * Configures the wizard pages using the IFile that was the source of the
	 * request to start the wizard.
	 * 
	 * @param file
	 *            The IFile to be imported.
	 */
	public void setFile(IFile file) {
		// Create a list of files from the initial one.
		fResourceLocationPage.setInputFiles(new File[] { new File(file
				.getLocation().toOSString()) });
	}

	public IFile getMonitorModelFile() {
		return fMonitorFile;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench,
	 *      org.eclipse.jface.viewers.IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		// Requires an active workbench window at init time.
		fActivePage = workbench.getActiveWorkbenchWindow().getActivePage();
	}

}
