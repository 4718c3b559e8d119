/*
 * Supplies the BPEL-specific parts to the base generation controller: a Bpel2MmTransformer, plus
 * the process and the map of elements to observe, both read from the second wizard page.
 */
package com.ibm.wbimonitor.xml.gen.wid.controller;

import com.ibm.wbimonitor.xml.gen.wid.wizard.bpel.ObserveBPELWizardPage;

import java.util.HashMap;

import org.eclipse.jface.wizard.IWizardPage;

public class BpelGenerationController extends AbstractGenerationController {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	
    private IWizardPage[] fPages;

	public MmTransformer createTransformer() {
		return new Bpel2MmTransformer();
	}

	public Object getInput() {
	    // Index 1 is the observe page; the base controller reads the output location from index 0.
	    return ((ObserveBPELWizardPage)getWizardPages()[1]).getProcess();
	}

	public HashMap getActivitiesToMonitor() {
		return ((ObserveBPELWizardPage)getWizardPages()[1]).getElementsToObserve();
	}
}
