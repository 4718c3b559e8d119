/*
 * Feeds generic event-definition files into Generic2MmTransformer. getInput takes the first file
 * chosen on the location page and returns it. As a side effect, it fills the activities map with
 * each event definition found in that file as a key and null as the value. getActivitiesToMonitor
 * only returns that map, so it is null until getInput has run. The base runFinish calls the two in
 * that order.
 */
package com.ibm.wbimonitor.xml.gen.wid.controller;

import com.ibm.wbimonitor.xml.gen.wid.wizard.ResourceLocationWizardPage;
import com.ibm.wbit.cei.ui.cbe.CEIEventUtils;
import com.ibm.wbit.cei.ui.cbe.IEventDefinitionObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.wizard.IWizardPage;

public class GenericGenerationController extends AbstractGenerationController {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

    private IWizardPage[] fPages;
	private HashMap fActivitiesToMonitor;
	
	public MmTransformer createTransformer() {
		return new Generic2MmTransformer();
	}

	public Object getInput() {
		List observableEvents = new ArrayList();
		List idList = new ArrayList();
		
	    File[] inputFiles = ((ResourceLocationWizardPage)getWizardPages()[0]).getInputFiles();
	    
		fActivitiesToMonitor = new HashMap();
		
		ResourceSetImpl resourceSet = new ResourceSetImpl();

		// Only the first input file is read; an empty array throws ArrayIndexOutOfBoundsException.
		IEventDefinitionObject[] eventDefs = CEIEventUtils.getEventDefinitions(inputFiles[0]);
		
		for (int i = 0; i < eventDefs.length; i++) {
			// The values stay null because the transformer uses only the keys.
			fActivitiesToMonitor.put(eventDefs[i], null);
		}
		
		return inputFiles[0];
	}

	public HashMap getActivitiesToMonitor() {
		return fActivitiesToMonitor;
	}
}
