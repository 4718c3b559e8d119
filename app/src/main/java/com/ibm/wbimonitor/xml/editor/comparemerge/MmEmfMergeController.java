/*
 * Adapts the EMF merge controller for Map Model editing, covering accept-all and saving.
 * Accept-all collects the accept command of every delta on one contributor's resource, keeping
 * those that can execute. Around this loop it sets two static fields of
 * MmCompareMergeCommandFactory, then undoes what was gathered and resets them. Saving honours a
 * file-synchronizing mode, detected from the left resource's URI. In that mode the left side is
 * never saved and the structure viewer is kept dirty. After other saves, the dirty state of the
 * viewer, the diff node and the active editor's input is cleared or kept to match the model.
 */
package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.xtools.comparemerge.core.command.ICommand;
import com.ibm.xtools.comparemerge.core.utils.ContributorType;
import com.ibm.xtools.comparemerge.emf.controller.EmfMergeController;
import com.ibm.xtools.comparemerge.emf.controller.EmfMergeManager;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.viewers.EmfStructureMergeViewer;
import com.ibm.xtools.comparemerge.ui.viewers.AbstractContentMergeViewer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * The Map Model specific merge controller of the side-by-side editor.<br> 
 */
public class MmEmfMergeController extends EmfMergeController {
	
	public static final String	COPYRIGHT	= 
		"(C) Copyright Example Vendor 2007, 2010."; //$NON-NLS-1$
	
	/**
	 * Creates an instance with the specified structure compare viewer
	 */
	public MmEmfMergeController(EmfStructureMergeViewer viewer) {
		super(viewer);
	}

	@Override
    public ICommand getAcceptAllCommand(
    		String context,
    		ContributorType contributorType) {
        // Outside merge mode, or in error mode, no command is offered.
        if (!isMergeMode() || getMergeManager().isErrorMode()) {
            return null;
        }
        EmfMergeManager mgr = (EmfMergeManager) getMergeManager();

        List commands = new ArrayList();
        List deltas =
            getEmfMergeManager().getDeltas(
                mgr.getResource(contributorType));
        
        // Returning here happens before the factory's static fields are touched, so they keep
        // their prior values.
        if (deltas == null) {
            return null;
        }

        // The flag and a fresh compound are set before any accept command is requested, so
        // anything the factory records during the loop lands in this compound.
        MmCompareMergeCommandFactory.cachedExecutedCommands = true;
        MmCompareMergeCommandFactory.undoCommands = new CompoundCommand();
        
        // Each delta's accept command is kept only when it is non-null and can execute; the rest
        // are silently dropped.
        for (Iterator i = deltas.iterator(); i.hasNext();) {
            Delta d = (Delta) i.next();
            Command cmd = getEmfMergeManager().getAcceptCommand(d);
            if (cmd != null && cmd.canExecute()) {
                commands.add(cmd);
            }
        }
        
        // Undo reverts whatever was gathered into undoCommands during the loop. A new compound and
        // a cleared flag then leave the factory in its normal state for later calls.
        MmCompareMergeCommandFactory.undoCommands.undo();
        MmCompareMergeCommandFactory.undoCommands = new CompoundCommand();
        MmCompareMergeCommandFactory.cachedExecutedCommands = false;

        // No executable commands yields null, the same result as the early exits.
        if (commands.isEmpty()) {
            return null;
        } else {
            return getProxyCommand(context, commands);
        }    	
    }

	@Override
	public void saveMergedContributorAs(ContributorType contributor)
	throws CoreException {
		// With file synchronizing on, a left save skips the inherited save entirely and only marks
		// the viewer dirty.
		if (isSynchronizeWithFile() && contributor.equals(ContributorType.LEFT)) {
			keepStructureMergeViewerDirty();
		} else {
			super.saveMergedContributorAs(contributor);
			// If the model is no longer dirty after saving, clear the
			// viewer dirty state; otherwise keep the viewer dirty.
			if (!isDirty()) {
				// Only an MmEmfContentMergeViewer whose input is a MyDiffNode gets told which
				// contributor was saved.
				AbstractContentMergeViewer mergeViewer =
					_viewer.getContentMergeViewer();
				if (mergeViewer instanceof MmEmfContentMergeViewer) {
					Object input = ((MmEmfContentMergeViewer)mergeViewer).getInput();
					if (input instanceof ResourceCompareInput.MyDiffNode)
						((ResourceCompareInput.MyDiffNode)input).setSavedContributor(contributor);
				}			
				
				// Both the structure viewer and the active editor's ResourceCompareInput are
				// cleared, so that neither still shows unsaved changes.
				if (_viewer instanceof MmEmfStructureMergeViewer) {
					((MmEmfStructureMergeViewer)_viewer).setDirty(false);
					final IWorkbenchWindow window =
						PlatformUI.getWorkbench().getActiveWorkbenchWindow();
					final IWorkbenchPage page = window.getActivePage();
					IEditorPart part = page.getActiveEditor();
					if (part != null && part.getEditorInput() instanceof ResourceCompareInput) {
						((ResourceCompareInput)part.getEditorInput()).setDirty(false);
					}
				}
			}
			else {
				// The model is still dirty after saving, so the viewer stays dirty too.
				keepStructureMergeViewerDirty();
			}
		}
	}


	/**
	 * Marks the structure merge viewer dirty and registers it with the
	 * compare input of the active editor.
	 */
	protected void keepStructureMergeViewerDirty() {
		if (_viewer instanceof MmEmfStructureMergeViewer) {
			MmEmfStructureMergeViewer mmViewer = (MmEmfStructureMergeViewer)_viewer;
			final IWorkbenchWindow window =	
				PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			final IWorkbenchPage page =	window.getActivePage();

			IEditorPart part = page.getActiveEditor();
			// The viewer is registered with the active editor's compare input only when that input
			// is a ResourceCompareInput. The viewer is marked dirty either way.
			if (part != null && part.getEditorInput() instanceof ResourceCompareInput) {
				ResourceCompareInput input = (ResourceCompareInput)part.getEditorInput();
				input.setStructureMergeViewer(mmViewer);
			}
			mmViewer.setDirty(true);
		}
	}	

	@Override
	public boolean canSaveMergedContributorAs(ContributorType contributor) {
		// Under file synchronizing, the left contributor cannot be saved.
		boolean result = super.canSaveMergedContributorAs(contributor);
		// The inherited answer can only be narrowed here, never widened.
		if (result &&
			this.isSynchronizeWithFile() &&
			contributor.equals(ContributorType.LEFT)) {
			return false;
		}
		return result;
	}
	
    protected boolean isSynchronizeWithFile() {
        // For example, a left URI whose string contains ".FROM_FILE_SYSTEM" returns true. A null
        // manager or left resource returns false.
        if (getEmfMergeManager() != null &&
        	getEmfMergeManager().getLeftResource() != null &&
        	(getEmfMergeManager().getLeftResource().getURI()).toString().
            indexOf(".FROM_FILE_SYSTEM") != -1) //$NON-NLS-1$
            return true;
        return false;
    }	


}
