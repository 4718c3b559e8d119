/*
 * Loads the human task file chosen on the first wizard page and records which elements carry event
 * definitions. It builds a map from each element to its event rows: the root task always, and each
 * escalation only when it has at least one row. It supplies `Htm2MmTransformer` as the
 * transformer. `getInput` must run before `getActivitiesToMonitor` returns anything but null.
 */
package com.ibm.wbimonitor.xml.gen.wid.controller;

import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.gen.wid.wizard.ResourceLocationWizardPage;
import com.ibm.wbit.cei.ui.cbe.CEIEventUtils;
import com.ibm.wbit.tel.DocumentRoot;
import com.ibm.wbit.tel.TEscalation;
import com.ibm.wbit.tel.TTask;
import com.ibm.wbit.tel.util.TaskResourceFactoryImpl;

import java.io.File;
import java.util.HashMap;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.wizard.IWizardPage;

public class HtmGenerationController extends AbstractGenerationController {
    
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
    
    private IWizardPage[] fPages;
    private HashMap fActivitiesToMonitor;

    public MmTransformer createTransformer() {
        return new Htm2MmTransformer();
    }
    
    public Object getInput() {
        // Only the first input file of the first page is used. The page at index 0 must be a
        // `ResourceLocationWizardPage`.
        File inputFile = ((ResourceLocationWizardPage)getWizardPages()[0]).getInputFiles()[0];
        
        // Maps the file-system path to a workspace file so that a platform resource URI can be
        // built for loading.
        IFile file= ResourcesPlugin.getWorkspace().getRoot().
				   getFileForLocation(new Path(inputFile.getAbsolutePath()));
        
        URI fileUri = URI.createPlatformResourceURI(file.getFullPath().toString());

        TaskResourceFactoryImpl resourceFactory = new TaskResourceFactoryImpl();
        Resource resource = resourceFactory.createResource(fileUri);
        try {
            resource.load(null);
            // The loaded resource must hold a task document root as its first content.
            DocumentRoot docRoot = (DocumentRoot)resource.getContents().get(0);
            TTask rootTask = docRoot.getTask();
            String[][] events = CEIEventUtils.getEventNatureType(rootTask);
            fActivitiesToMonitor = new HashMap();
            // The root task is recorded even when its event array is null or empty;
            // `isToBeMonitored` treats both as not monitored.
            fActivitiesToMonitor.put(rootTask, events);
  
            // loop through each escalation and get if any CEI events has been defined for it
            Object element = null;
            // Walks all descendants, not just direct children, so escalations at any depth are
            // found.
            for (TreeIterator i=rootTask.eAllContents(); i.hasNext();) {
                element = i.next();
                if (element instanceof TEscalation) {
                   events = CEIEventUtils.getEventNatureType((EObject)element);
                   if (events != null && events.length > 0) {
                     fActivitiesToMonitor.put(element, events);
                   }
                }
            }
            
            return rootTask;
        } catch (Exception e) {
            // On any failure the error is logged and null is returned. A map created before the
            // failure stays in place, possibly partly filled.
            Logger.log(4, "An error occuring while retriving the event information for human task '" + fileUri.toString() + "'.", e);
        }
        
        return null;
    }
    
    public HashMap getActivitiesToMonitor() {
         return fActivitiesToMonitor;
     }
}
