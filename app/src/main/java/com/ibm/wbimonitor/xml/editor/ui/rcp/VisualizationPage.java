/*
 * Form page of the business measures editor that hosts the visualization master-details block and
 * keeps its master section in step with model synchronization. The constructor registers a
 * listener with the editor's MMEEditingDomain. Before a synchronization the listener records the
 * path of the selected element, and afterwards it refreshes the master section. Both callbacks do
 * their work on the display thread. The page also forwards marker navigation to the block, clears
 * the editor selection on activation and disposes the block along with itself.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.visualization.VisualizationMasterDetailsBlock;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.util.PathExpressionUtil;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.ide.IGotoMarker;

public class VisualizationPage  extends FormPage implements IGotoMarker {

	private VisualizationMasterDetailsBlock masterDetailsBlock;
	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006, 2009."; //$NON-NLS-1$
	private IModelSynchronizationListener modelSynchronizationListener = new   IModelSynchronizationListener() {

        // Written by modelAboutToBeSynchronized with the path of the master section's selection;
        // left unchanged when nothing is selected.
        private String originalPath; 
        
       
		@Override
		public void modelAboutToBeSynchronized() {
            Runnable notifyChangedRunable=new Runnable() {
                @Override
                public void run() {
                    BmMasterPartSection bmMasterPartSection=masterDetailsBlock.getMasterSection();
                   	if (null != bmMasterPartSection) {
                   		EObject selectedElement = (EObject)bmMasterPartSection.getSelectedModel();
                   		if (null != selectedElement) {
                   		    originalPath=PathExpressionUtil.getPathExpression(null, selectedElement);
                   		}
                   	}
                }
            };
            // On the display thread the capture runs at once; from any other thread it is queued
            // with asyncExec, and this method returns without waiting for it.
            if (PlatformUI.getWorkbench().getDisplay().getThread()==Thread.currentThread()) {
                notifyChangedRunable.run();
            }else {
                PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable () {
                    @Override
                    public void run() {
                        notifyChangedRunable.run();
                    }
                });
            }

		}

		
		@Override
		public void modelHasBeenDiscarded() {
		
		}

		
		@Override
		public void modelHasBeenSynchronized() {
		    Runnable notifyChangedRunable=new Runnable() {
		        @Override
		        public void run() {
		        	// Skips the refresh while the block or its master section is missing.
		        	if (null != masterDetailsBlock && null != masterDetailsBlock.getMasterSection()) {
			          masterDetailsBlock.getMasterSection().refresh();
			        }
		            
		        }
		    };
		    if (PlatformUI.getWorkbench().getDisplay().getThread()==Thread.currentThread()) {
                notifyChangedRunable.run();
            }else {
                PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable () {
                    @Override
                    public void run() {
                        notifyChangedRunable.run();
                    }
                });
            }
		}

	};
	public VisualizationPage(FormEditor editor) {
		super(editor, "VISUALIZATION_PAGE", Messages.getString("VisualEditor.title")); //$NON-NLS-1$
		// The editor must be a BusinessMeasuresEditor whose editing domain is an MMEEditingDomain,
		// or the casts on the next line fail.
		masterDetailsBlock = new VisualizationMasterDetailsBlock(this);
    	((MMEEditingDomain)((BusinessMeasuresEditor)editor).getEditingDomain()).addModelSynchornizationListener(modelSynchronizationListener);
	}

	
	/**
	 * Evaluates the path against the monitor details model and, if nothing matches, retries with
	 * the last slash-separated segment removed. For example, /a/b/c with no c element tries /a/b
	 * next and returns b if it exists. A null path returns null.
	 */
	private EObject findClosestMatchingElement(String path) {
		if (null == path) {
			return null;
		}
		EObject tempElement = PathExpressionUtil.evaluatePathExpression(((MMEEditingDomain) ((BusinessMeasuresEditor) getEditor()).getEditingDomain()).getMonitorDetailsModel(), path);
		if (null != tempElement) {
			
		    return tempElement;
		}
		return findClosestMatchingElement(path.substring(0, path.lastIndexOf("/")));
	}

	
    @Override
    protected void createFormContent(IManagedForm managedForm) {
        
	    managedForm.getForm().setText(Messages.getString("VisualEditor.title")); 

		masterDetailsBlock.createContent(managedForm);
        
    }
           
    public VisualizationMasterDetailsBlock getBlock() {
        return masterDetailsBlock;
    }

    
    public void gotoMarker(IMarker marker) {
        masterDetailsBlock.gotoMarker(marker);
    }

    @Override
    public void setActive(boolean active) {
        super.setActive(active);
        // clear the selection when the page becomes active
        if (active) {
        	getEditorSite().getSelectionProvider().setSelection(new StructuredSelection());
        }
    }
    
  	@Override
  	public void dispose() {
  		// The block is disposed before the page itself.
  		if (null != getBlock()) {
  			getBlock().dispose();
  		}
  		super.dispose();
  	}
    
   
	
	
}
