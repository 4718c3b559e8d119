/*
 * Refactoring processor for dropping resources onto a container in the explorer. It gathers the
 * model-related files under the dropped resources and records where each one will end up. It then
 * answers the base processor's questions about new locations, so that references between files can
 * be rewritten. The move or copy itself is done by one MoveResourceChange per dropped resource.
 * The DND operation type decides which files are scanned for references, and files are collected
 * once a target is given, either in the constructor or through setTarget.
 */
package com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring;

import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.emf.common.util.URI;
import org.eclipse.ltk.core.refactoring.CompositeChange;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext;
import org.eclipse.swt.dnd.DND;

/**
 * 
 *  BmeExplorerDNDRefactoringProcessor is used for drag and drop refactoring  
 */
public class BmeExplorerDNDRefactoringProcessor extends
		BmeExplorerRefactoringProcessor {
   
    public static final String COPYRIGHT = "(C) Copyright Example Ltd 2007.";
    
    private IResource[] sourceResources;
    /**
     * Maps each collected file to its destination as a platform resource URI; filled by
     * getResourceMembers.
     */
    private HashMap<IResource, URI> sourceTargetMap = new HashMap<IResource, URI>();
    private IContainer target = null;
    private int operationType = DND.DROP_MOVE;
    
    public BmeExplorerDNDRefactoringProcessor(IResource[] sourceResources,
                                          IContainer target,
                                          int operationType) {
        this.sourceResources = sourceResources;
        this.operationType = operationType;
        // With a null target nothing is collected until setTarget is called.
        if (target != null) {
            this.target = target;
            URI uri = URIAdapterUtil.encodePlatformResourceURI(target.getFullPath().toString());
            
            // collect files
            getRefactoringResources().addAll(getResourceMembers(sourceResources, uri));
        }
    }

    @Override
    public RefactoringStatus checkFinalConditions(IProgressMonitor pm,
            CheckConditionsContext context) throws CoreException,
            OperationCanceledException {
        RefactoringStatus status = new RefactoringStatus();

        // No final checks are made here; the returned status is always empty.
        return status;
    }

    @Override
    protected void collectRefactoringFiles(IProgressMonitor pm) {
        IResource refactoringResource;
        String ext;
        for(IFile resource:(ArrayList<IFile>) (ArrayList) getRefactoringResources()){
            refactoringResource = (IResource)resource;
            ext = refactoringResource.getFileExtension();
            if(ext.equals("cbe") || //$NON-NLS-1$
               ext.equals("xsd") || //$NON-NLS-1$
               ext.equals("wsdl") || //$NON-NLS-1$
               ext.equals("svg")){ //$NON-NLS-1$
                // Files of these types are only examined when moving; for any other operation they
                // are skipped.
                if (operationType != DND.DROP_MOVE){
                    continue;
                }
                getReferencedFiles(resource, pm);
            }else if(ext.equals("mm")){ //$NON-NLS-1$
                // Copying a model into its own parent folder is skipped; any other drop of a model
                // file is examined.
                if (operationType == DND.DROP_COPY &&
                        refactoringResource.getParent().equals(target))
                {
                    continue;
                }
                getReferencingFiles(resource, pm);
            }
        }   
        
    }
    
    /**
     * Gets all files in the folders including the sub folders
     * 
     * @param resources the source of the files
     * @return a list of all sub files in the given path
     */
    private ArrayList<IResource> getResourceMembers(IResource[] resources, URI destinationUri){           
        ArrayList<IResource> sourceResources = new ArrayList<IResource>();

        // Only files with the extension cbe, mm, wsdl, svg or xsd are collected; files without an
        // extension are ignored. Folders recurse with their name appended to the destination, so a
        // folder a holding x.mm dropped on /P/dst maps x.mm to /P/dst/a/x.mm.
        for(int i=0; i<resources.length; i++){
            if (resources[i] instanceof IFile){
                String ext = resources[i].getFileExtension();
                if(ext == null) continue;
                if(ext.equals("cbe") || //$NON-NLS-1$
                   ext.equals("mm") || //$NON-NLS-1$
                   ext.equals("wsdl") || //$NON-NLS-1$
                   ext.equals("svg") || //$NON-NLS-1$
                   ext.equals("xsd")){ //$NON-NLS-1$
                    sourceResources.add(resources[i]);
                    sourceTargetMap.put(resources[i], destinationUri.appendSegment(resources[i].getName()));
                }
            }else if(resources[i] instanceof IFolder){
                try{
                    sourceResources.addAll(
                        getResourceMembers(((IFolder)resources[i]).members(), 
                                            destinationUri.appendSegment(resources[i].getName())));
                } catch (CoreException e) {
                    // A folder whose members cannot be read is skipped after its stack trace is
                    // printed.
                    e.printStackTrace();
                }
            }
        }
        return sourceResources;    
    }

    @Override
    public String getProcessorName() {
        return "Drag and Drop refactoring"; //$NON-NLS-1$
    }

    @Override
    protected void createResourceChanges(CompositeChange changes) {        
        // Adds one change per top-level dropped resource, not one per collected file.
        for(int i=0; i< sourceResources.length; i++){
            changes.add(new MoveResourceChange(sourceResources[i], target, operationType));
        }       
    }

    @Override
    protected String getTargetLocation(IFile resource) {
        // Decodes the destination that sourceTargetMap recorded for the file.
        return URIAdapterUtil.decodeURI((sourceTargetMap.get(resource)));
    }

    /**
     * Resolves oldLocation against the referencing file's platform URI to find the referenced
     * file. If that file is part of this drop, its recorded destination is returned. If it is
     * outside the drop but isWithinProjectScope accepts it, its current full path is kept.
     * Otherwise null is returned.
     */
    @Override
    protected String getNewLocation(IFile resource, String oldLocation) {
        String newLocation = "";
        IFile file = URIAdapterUtil.toIFile(URIAdapterUtil.resolveImportUri(
                URIAdapterUtil.encodePlatformResourceURI(resource.getFullPath().toString()),
                oldLocation));
        if (getRefactoringResources().contains(file)){
            newLocation = getTargetLocation(file);
        }else{
            if (isWithinProjectScope(resource, file)){
                newLocation = file.getFullPath().toString();
            }else{
                newLocation = null;
            }            
        }     
        
        return newLocation;
    }
    
    /**
     * Replaces the target and collects the files again against the new destination. For the same
     * source files, put overwrites their entries in sourceTargetMap.
     */
    public void setTarget(IContainer target){
        this.target = target;
        URI targetUri = URIAdapterUtil.encodePlatformResourceURI(target.getFullPath().toString());

        getRefactoringResources().clear();
        getRefactoringResources().addAll(getResourceMembers(sourceResources, targetUri));      
    }
    
    public IContainer getTarget(){
        return this.target;
    }
    
    public IResource[] getSourceResources(){
        return this.sourceResources;
    }
}
