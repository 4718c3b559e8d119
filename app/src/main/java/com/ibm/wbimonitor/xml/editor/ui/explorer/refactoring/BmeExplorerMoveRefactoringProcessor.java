/*
 * Move refactoring for a single resource, built on the drag-and-drop processor with a move
 * operation. Before the move runs, checkFinalConditions asks the user on the UI thread whether to
 * continue when the target is read-only. It asks again when a resource of the same name already
 * exists there. Declining either question ends in a fatal status.
 */
package com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext;
import org.eclipse.swt.dnd.DND;
import org.eclipse.ui.PlatformUI;

public class BmeExplorerMoveRefactoringProcessor extends BmeExplorerDNDRefactoringProcessor {
  
    public static final String COPYRIGHT = "(C) Copyright Example Ltd 2007, 2010.";

    public BmeExplorerMoveRefactoringProcessor(IResource sourceResource) {
        // The resource's own parent is the starting target, so files are collected at
        // construction; setTarget can replace it later.
        super(new IResource[]{sourceResource}, sourceResource.getParent(), DND.DROP_MOVE);
    }
    @Override
    public String getProcessorName() {
        return "Move refactoring"; //$NON-NLS-1$
    }

    @Override
    public RefactoringStatus checkFinalConditions(IProgressMonitor pm,
            CheckConditionsContext context) throws CoreException,
            OperationCanceledException {
        RefactoringStatus status = new RefactoringStatus();
        final IContainer target = getTarget();
        final IResource resource = getSourceResources()[0];
        final IResource tempTarget;
        // Index 0 holds the read-only answer and index 1 the overwrite answer. An array lets the
        // anonymous runnables write results that this method then reads.
        final Boolean[] returnCode = new Boolean[2];
        if(target.getResourceAttributes().isReadOnly())
        {
            // syncExec blocks until the dialog closes, so returnCode[0] is set before it is read
            // below.
            PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
                public void run()
                {
                    boolean proceed = MessageDialog.openQuestion(UiUtils.getActiveShell(),
                            Messages.getString("EXPLORER_MOVE_ACTION"), //$NON-NLS-1$
                            Messages.getString("Move.checkTargetReadOnlyMessage", //$NON-NLS-1$
                                new String[]{target.getFullPath().toString()}));
                    returnCode[0] = new Boolean(proceed);
                }
            });
        }
        else
        {
            returnCode[0] = new Boolean(true);
        }
        
        if(!returnCode[0])
        {
            status.addFatalError(Messages.getString("Move.notProceedReadOnly", new String[]{})); //$NON-NLS-1$
            // Returning here means the overwrite question is never asked once the read-only one is
            // declined.
            return status;
        }
        
        // Example: moving x.mm into /P/dst checks whether /P/dst/x.mm already exists.
        IPath targetPath = target.getFullPath().append(resource.getName());
        tempTarget = ResourcesPlugin.getWorkspace().getRoot().findMember(targetPath);

        if(tempTarget != null)
        {
            PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
                public void run()
                { 
               boolean proceed = MessageDialog.openQuestion(UiUtils.getActiveShell(),
                       Messages.getString("EXPLORER_MOVE_ACTION"), //$NON-NLS-1$
                       Messages.getString("DropAdapter.overwriteQuery", //$NON-NLS-1$
                               new String[]{tempTarget.getFullPath().toString()}));
               returnCode[1] = new Boolean(proceed);
                }
            });
        }
        else
        {
            returnCode[1] = new Boolean(true);
        }
        
        if(!returnCode[1])
        {
            // Declining the overwrite adds a fatal error that names the clashing path.
            status.addFatalError(Messages.getString("Move.notProceedOverWrite", //$NON-NLS-1$
                    new String[]{targetPath.toString()}));
        }
        return status;
    }

    
}
