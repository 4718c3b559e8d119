package com.ibm.wbimonitor.edt.refactoring.wid;

import com.ibm.wbimonitor.edt.EDNLStrings;
import com.ibm.wbimonitor.edt.gui.utils.EDTGUIUtils;
import com.ibm.wbimonitor.edt.logger.Logger;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbit.index.util.QName;
import com.ibm.wbit.refactor.Change;
import com.ibm.wbit.refactor.ChangeArguments;
import com.ibm.wbit.refactor.elementlevel.ElementLevelChangeArguments;
import com.ibm.wbit.refactor.elementlevel.IElement;
import com.ibm.wbit.refactor.elementlevel.rename.ElementRenameArguments;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * This is the change that renames the file of an event.
 *
 */
public class RenameEventFileChange extends Change {

	/**
	 * A logger for the class.
	 */
	private static final Logger logger = new Logger(RenameEventFileChange.class);

	ElementLevelChangeArguments args;
	EventDefinitionType event;
	String newEventName;
	IElement changingElement;
	
	public RenameEventFileChange(IElement changingElement, EventDefinitionType event, QName newName){
		this.event = event;
		// The local name also names the file: a new name Order gives Order.cbe.
		this.newEventName = newName.getLocalName();
		this.args = new ElementRenameArguments(changingElement, newName);
		this.changingElement = changingElement;
	}

	/**
	 * Get the description of the change
	 */
	public String getChangeDescription() {
		return EDNLStrings.NL_RefactorEventNameChange_ChangeFileName;
	}

	/**
	 * @return the change arguments
	 */
	public ChangeArguments getChangeArguments() {
		return args;
	}

	/**
	 * This method renames the file of the event.
	 */
	public org.eclipse.ltk.core.refactoring.Change perform(IProgressMonitor pm) throws CoreException {
		
	    try {
	    	int ticks = 100;
	    	pm.beginTask(EDNLStrings.NL_RefactorEventNameChange_ProgressMonitor, ticks);
	    	
	    	// The file is read before the null check, so changingElement must be set even when
	    	// event is null.
	    	IFile currentFile = changingElement.getContainingFile();
			if (event != null){
				// The editor on the file is closed before the move, and one is opened on the new
				// path afterwards.
				pm.worked(ticks / 10);

				// close the editor of the file that is being renamed
				EDTGUIUtils.closeEditor(currentFile);
	    		
				// rename the cbe file and open another editor with the new file
				IPath oldPath = currentFile.getFullPath();
				// The parent folder is kept and only the last segment changes: /P/events/Old.cbe
				// becomes /P/events/New.cbe.
				IPath newPath = oldPath.removeLastSegments(1).append(newEventName + "." + "cbe");
				// When the name is unchanged the move is skipped, but the editor is still reopened
				// on that path.
				if (!oldPath.equals(newPath)){
					// move the file to its new name
					currentFile.move(newPath, false, true, pm);
				}

				// open the new editor with the design
				EDTGUIUtils.findAndOpenFile(newPath);
			}
			pm.worked(ticks * 9 / 10);
			
	    } catch (CoreException e){
	    	// a failed move is reported to the caller
	    	throw e;
	    } catch (Exception e){
	    	// Other failures are only logged at debug level; the task is still
	    	// marked done.
	    	logger.debug(e);
	    } finally {
	    	pm.done();
	    }
	       	
		return null;
	}
	
}
