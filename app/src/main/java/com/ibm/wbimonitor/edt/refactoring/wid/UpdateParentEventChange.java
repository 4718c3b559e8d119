package com.ibm.wbimonitor.edt.refactoring.wid;

import com.ibm.wbimonitor.edt.EDNLStrings;
import com.ibm.wbimonitor.edt.index.EDArtifactResolver;
import com.ibm.wbimonitor.edt.index.EDIndexEntry;
import com.ibm.wbimonitor.edt.logger.Logger;
import com.ibm.wbimonitor.edt.model.utils.ModelUtils;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionListType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbit.index.util.QName;
import com.ibm.wbit.refactor.Change;
import com.ibm.wbit.refactor.ChangeArguments;
import com.ibm.wbit.refactor.elementlevel.ElementLevelChangeArguments;
import com.ibm.wbit.refactor.elementlevel.IElement;
import com.ibm.wbit.refactor.elementlevel.rename.ElementRenameArguments;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * This is the change that updates the parent references of events whose parent is renamed.
 *
 */
public class UpdateParentEventChange extends Change {

	/**
	 * A logger for the class.
	 */
	private static final Logger logger = new Logger(UpdateParentEventChange.class);

	ElementLevelChangeArguments args;
	EventDefinitionType event;
	String newEventName;
	String oldEventName;
	IElement changingElement;
	
	public UpdateParentEventChange(IElement changingElement, EventDefinitionType event, String oldEventName, QName newName){
		this.event = event;
		this.newEventName = newName.getLocalName();
		// Child events are matched by this exact string, so it must be the name before the rename.
		this.oldEventName = oldEventName;
		this.args = new ElementRenameArguments(changingElement, newName);
		this.changingElement = changingElement;
	}

	/**
	 * Get the description of the change
	 */
	public String getChangeDescription() {
		return EDNLStrings.NL_UpdateParentNameParticipant_Name;
	}

	/**
	 * Get the change arguments
	 */
	public ChangeArguments getChangeArguments() {
		return args;
	}

	/**
	 * Drive the change from this method
	 */
	@SuppressWarnings("deprecation")
	public org.eclipse.ltk.core.refactoring.Change perform(IProgressMonitor pm) throws CoreException {
		
		try {
			// define the progress monitor tasks
			int ticks = 100;
			pm.beginTask(EDNLStrings.NL_UpdateParentNameParticipant_ProgressMonitor, ticks);
			
			// determine the file for the event definitions
			IFile currentFile = changingElement.getContainingFile();
			// Other files are loaded into the renamed event's resource set, so they share one set
			// with it.
			ResourceSet resourceSet = event.eResource().getResourceSet();
			
			// scan related projects
			pm.worked(ticks / 10);

			IProject project = currentFile.getProject();
			// Projects referencing this one may hold child events, so they are searched too; the
			// project itself is added last.
			ArrayList relatedProjects = EDArtifactResolver.getInstance().findReferencingProjects(project, new ArrayList<IProject>());
			relatedProjects.add(project);
			
			// collect the event definition files of all related projects
			ArrayList eventDefinitionFiles = new ArrayList();
			for (int j=0; j < relatedProjects.size(); j++){
				IProject relatedProject = (IProject) relatedProjects.get(j);
				// The resolver may return index entries or files; both kinds are handled below.
				eventDefinitionFiles.addAll(EDArtifactResolver.getInstance().findEventDefinitionFile(relatedProject));
			}
			
			// create a iterator
			Iterator eventDefinitionIterator = eventDefinitionFiles.iterator();
			ArrayList<EventDefinitionType> modifiedEventDefinitions = new ArrayList<EventDefinitionType>();
			ArrayList<IProject> affectedProjects = new ArrayList<IProject>();
			
			pm.worked(ticks * 2 / 10);
			while (eventDefinitionIterator.hasNext()){
				Object object = eventDefinitionIterator.next();
				
				// if I got something from EDIndex Entry, convert it to IFile
				if (object instanceof EDIndexEntry){
					// Index entries are reduced to their file; anything that is still not an IFile
					// is skipped.
					object = ((EDIndexEntry)object).getFile();
				}
				
				// Getting an IFile. If not, then I will ignore it.
				if (object instanceof IFile){
					IFile retrievedFile = (IFile) object;
					// skip the file of the renamed event itself
					if (currentFile.equals(retrievedFile)){
						continue;
					}
					
					// load the event definitions of the other file
					EventDefinitionListType model = ModelUtils.loadModel(resourceSet, retrievedFile);
					if (model == null){
						continue;
					}
					EList eventList = model.getEventDefinition();
					
					for (int i=0; i < eventList.size(); i++){
						Object object2 = eventList.get(i);
						if (object2 instanceof EventDefinitionType){
							EventDefinitionType potentialParentEvent = (EventDefinitionType)object2;
							String parentEventName = potentialParentEvent.getParent();
							// Matching is exact and case-sensitive, and events without a parent
							// are skipped: with old name Order, parent Order matches but order
							// does not.
							if (parentEventName != null && parentEventName.equals(oldEventName)){
								modifiedEventDefinitions.add(potentialParentEvent);
								IProject newProject = retrievedFile.getProject();
								// Each project is listed once, however many of its events match.
								if (!affectedProjects.contains(newProject)){
									affectedProjects.add(newProject);
								}
							}
						}
					}
					
				}
			}

			pm.worked(ticks * 4 / 10);
			
			// point the child events at the new parent name and save them
			for (int i=0; i < modifiedEventDefinitions.size(); i++){
				// This local event shadows the field; it is a child event, not the renamed one.
				EventDefinitionType event = modifiedEventDefinitions.get(i);
				// Children change only after the full scan, so the search sees every file
				// unmodified.
				event.setParent(newEventName);
						
				// The resource is marked dirty before saving and clean after, so its flag matches
				// the saved state.
				event.eResource().setModified(true);
				event.eResource().save(null);
				event.eResource().setModified(false);
			}
			pm.worked(ticks * 3 / 10);
			
	    } catch (Exception e){
	    	// Any failure is reported to the caller; children saved before it stay saved.
	    	logger.debug(e);
	    	if (e instanceof CoreException)
	    		throw (CoreException) e;
	    	throw new WrappedException(e);
	    } finally {
	    	pm.done();
	    }
	       	
		return null;

	}
	
}
