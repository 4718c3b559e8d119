/* Stand-in for the vendor IDE's event definition support (not served). */
package com.ibm.wbit.cei.ui.cbe;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.wizard.IWizardPage;

/** The generation of a monitor model that the IDE's generation wizard runs, with its wizard pages. */
public interface IGenerateMMRunnable {

    void setWizardPages(IWizardPage[] pages);

    IWizardPage[] getWizardPages();

    void runFinish(IProgressMonitor monitor);

    void runCancel(IProgressMonitor monitor);

    /** @param retVal the wizard's return code, 0 when it finished */
    void runCleanUp(int retVal);
}
