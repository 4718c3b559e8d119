/*
 * Connects the multi-page Business Measures editor to the workbench action bars. It routes the
 * global undo and redo commands to the editor's own actions and adds a cursor-position field to
 * the status line. It also listens to the active editor's command stack, so the undo and redo
 * actions are updated after every change to it. setActiveEditor detaches the listener from the
 * previous editor before attaching it to the new one, so at most one stack is watched at a time,
 * and dispose passes null to detach it completely. setActivePage shows the position field only
 * while the XML page is active.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp;

import com.ibm.wbimonitor.xml.editor.ui.actions.BeRedoAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.BeUndoAction;

import java.util.EventObject;

import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.part.MultiPageEditorActionBarContributor;
import org.eclipse.ui.texteditor.ITextEditorActionConstants;
import org.eclipse.ui.texteditor.StatusLineContributionItem;

public class BusinessMeasuresEditorActionBarContributor extends MultiPageEditorActionBarContributor
		implements CommandStackListener {

	/**
	 * The <code>BusinessMeasuresEditorActionBarContributor</code> class is the action bar
	 * contributor for the Business Measures Editor.
	 * <p>
	 * This class is <b>only</b> for use within the Business Measures Editor.
	 * This class is not intended to be extended or implemented by clients.
	 * </p>
	 */
	
	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006, 2007."; //$NON-NLS-1$
    
	/**
	 * setActiveEditor reads this field before overwriting it, to remove the listener from the
	 * previous editor's command stack.
	 */
	protected IEditorPart editor;

	protected BeUndoAction undoAction = new BeUndoAction();
	
	protected BeRedoAction redoAction = new BeRedoAction();
	
	/**
	 * The arguments are the id "InputPosition", initially visible, and a width of 10 characters.
	 * setActivePage hands the field to the XML page under the same id.
	 */
	protected StatusLineContributionItem cursorPosition = new StatusLineContributionItem("InputPosition",true, 10); //$NON-NLS-1$


	public BusinessMeasuresEditorActionBarContributor()
	{
		super();
	}
	
	public void init (IActionBars bars, IWorkbenchPage page ){
		
		super.init(bars, page);
		
		// Route the global undo and redo to the editor's own actions.
		bars.setGlobalActionHandler(ITextEditorActionConstants.UNDO, undoAction);
		bars.setGlobalActionHandler(ITextEditorActionConstants.REDO, redoAction);
	}
	
	public void contributeToStatusLine(IStatusLineManager statusLineManager)
    {
		super.contributeToStatusLine(statusLineManager);
	    statusLineManager.add( cursorPosition );	     
    }
	
	public void setActiveEditor(IEditorPart targetEditor) {
		
		// The listener is removed before the field is reassigned. Otherwise the old stack would
		// keep notifying this contributor after a switch, and undo and redo would be updated for
		// the wrong editor.
		if(editor instanceof IEditingDomainProvider)
	    {
			((IEditingDomainProvider)editor).getEditingDomain().getCommandStack().removeCommandStackListener(this);
	    }
		
		editor = targetEditor;
		super.setActiveEditor(targetEditor);
	    undoAction.setActiveEditor(editor);
	    redoAction.setActiveEditor(editor);
	    
	    if(editor instanceof IEditingDomainProvider)
	    {
	      ((IEditingDomainProvider)editor).getEditingDomain().getCommandStack().addCommandStackListener(this);
	    }

	}
	
	/**
	 * Any push, undo or redo on the watched stack calls this method, which makes both actions
	 * re-evaluate their state against the current editor.
	 */
	public void commandStackChanged(EventObject commandStackEvent) {
	    undoAction.update();
	    redoAction.update();
	    
	}
	
    public void setActivePage(IEditorPart activeEditor) {
        // On the XML page the field is shown and the status line is refreshed, and the page
        // receives the field so it can report the cursor position.
        if (activeEditor instanceof XMLPage) {
                cursorPosition.setVisible(true);
                cursorPosition.getParent().update(true);
                ((XMLPage) activeEditor).setStatusField(cursorPosition, "InputPosition"); //$NON-NLS-1$
        } else if(editor != null && editor instanceof BusinessMeasuresEditor && 
				((BusinessMeasuresEditor)editor).getToolkit() != null){
        		// This branch runs only when the current editor is a BusinessMeasuresEditor whose
        		// toolkit exists. It hides the field and passes null to the XML page, which is
        		// found by XML_PAGE_ID, so that page stops writing to the field.
        		cursorPosition.setVisible(false);
        		cursorPosition.getParent().update(true);
        		((XMLPage) ((BusinessMeasuresEditor) editor).findPage(BeUiConstant.XML_PAGE_ID)).setStatusField(null, "InputPosition"); //$NON-NLS-1$
        }
    }
    
    public void dispose()
    {
	  // Passing null detaches the command-stack listener and clears the editor from both actions
	  // before the superclass releases its own resources.
	  setActiveEditor(null);
	  super.dispose();
	}
}
