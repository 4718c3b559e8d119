/*
 * Builds one form editor page whose id and title come from an integer model type, with its content
 * made by a ScrolledBusinessMeasuresBlock. A synchronization listener is registered with the
 * editing domain. Before the model is resynchronized, it stores the path of the master tree's
 * selection. Afterwards it selects the nearest element that still resolves from that path and
 * updates the MCDetailsPage. Tree focus decides whether the editor's global Delete handler points
 * at a RemoveModelAction, and each tree selection change recomputes that action's enablement.
 * Marker navigation is passed to the block.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.actions.RemoveModelAction;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.ScrolledBusinessMeasuresBlock;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.mc.MCDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.util.PathExpressionUtil;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.DetailsPart;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.texteditor.ITextEditorActionConstants;
import org.eclipse.ui.texteditor.IUpdate;

public class BusinessMeasuresFormPage extends FormPage implements IGotoMarker {
  
  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2010.";
  
  /**
   * Created in the constructor, so it is non-null for the page's whole life; its master section
   * exists only after createFormContent has called createContent.
   */
  private ScrolledBusinessMeasuresBlock block;
  /**
   * Picks the page id and title: 7 and 9 each map to their own message key and id, and any other
   * value gets the default business measures page.
   */
  private int modelType = -1;
  /**
   * Assigned in createFormContent, so it is null until the form content has been built.
   */
  private RemoveModelAction removeAction;
  private IModelSynchronizationListener modelSynchronizationListener;
  private IExtensionModelSynchronizationListener extensionModelSynchronizationListener;
  /**
   * Written by modelAboutToBeSynchronized and read by modelHasBeenSynchronized; while it is null,
   * restoration finds no element and the tree is refreshed with nothing selected.
   */
  private String originalPath; 
  private org.eclipse.emf.ecore.EObject selectedElement;
  
  /**
   * 
   * @param editor
   */
  public BusinessMeasuresFormPage(BusinessMeasuresEditor editor, int modelType) {
    // Static helpers are used because super must run first; both switch on modelType the same way,
    // so each id stays paired with its title.
    super(editor, BusinessMeasuresFormPage.getPageId(modelType), BusinessMeasuresFormPage.getPageTitle(modelType));
    this.modelType = modelType;
    block = new ScrolledBusinessMeasuresBlock(this, modelType);
    // Registered with the editing domain at the end of the constructor, before any controls exist,
    // which is why both callbacks null-check the master section.
    this.modelSynchronizationListener = new IModelSynchronizationListener() {

      public void modelAboutToBeSynchronized() {
        Runnable notifyChangedRunable = new Runnable() {
          public void run() {
            BmMasterPartSection masterSection = BusinessMeasuresFormPage.this.block.getMasterSection();
            if (masterSection != null) {
              // When nothing is selected, originalPath keeps whatever value it held from an
              // earlier synchronization.
              org.eclipse.emf.ecore.EObject eObject = (org.eclipse.emf.ecore.EObject) masterSection.getSelectedModel();
              if (eObject != null) {
                // Store the path to the selected element so we can attempt to restore it later.
                BusinessMeasuresFormPage.this.originalPath = PathExpressionUtil.getPathExpression(null, eObject);
              }
            }
          }
        };
        // SWT widgets may only be touched from the display thread: on it the work runs at once,
        // elsewhere asyncExec queues it and returns without waiting.
        if (PlatformUI.getWorkbench().getDisplay().getThread() == Thread.currentThread()) {
          notifyChangedRunable.run();
        }
        else {
          // Not on the UI thread: hand the work over to the display asynchronously
          PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
            public void run() {
              notifyChangedRunable.run();
            }
          });
        }
      }

      public void modelHasBeenSynchronized() {
        Runnable notifyChangedRunable = new Runnable() {
          public void run() {
            // With originalPath null this yields null, and the tree is then refreshed with no
            // element to select.
            EObject eObject = BusinessMeasuresFormPage.this.findClosestMatchingElement(BusinessMeasuresFormPage.this.originalPath);
            BmMasterPartSection masterSection = BusinessMeasuresFormPage.this.block.getMasterSection();
            if (masterSection != null) {
              // Restore the previous selection
              if (eObject != null && (! (eObject instanceof MonitorDetailsModelType))) {
                masterSection.refreshTreeViewer((NamedElementType) eObject);
              }
              else {
                masterSection.refreshTreeViewer(null);
              }
              // Refresh the corresponding details part
              org.eclipse.ui.forms.IFormPart[] parts = BusinessMeasuresFormPage.this.getManagedForm().getParts();
              // Only the first DetailsPart whose current page is an MCDetailsPage is updated; the
              // loop breaks there.
              for (int i=0; i<parts.length; i++) {
                if (parts[i] instanceof DetailsPart) {
                  IDetailsPage ddPage = ((DetailsPart) parts[i]).getCurrentPage();
                  if (ddPage instanceof MCDetailsPage) {
                    ((MCDetailsPage) ddPage).update();
                    break;
                  }
                }
              }
            }
          }
        };
        if (PlatformUI.getWorkbench().getDisplay().getThread() == Thread.currentThread()) {
          notifyChangedRunable.run();
        }
        else {
          // Not on the UI thread: hand the work over to the display asynchronously
          PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
            public void run() {
              notifyChangedRunable.run();
            }
          });
        }
      }

      public void modelHasBeenDiscarded() {
      }
      
    };
    // The editor's editing domain must be an MMEEditingDomain, or this cast throws.
    MMEEditingDomain eDomain = (MMEEditingDomain) editor.getEditingDomain();
    eDomain.addModelSynchornizationListener(this.modelSynchronizationListener);
  }
  
  /**
   * 
   * @return
   */
  private static String getPageTitle(int modelType) {
    String title = "";
    switch (modelType) {
    case 7:
      title = Messages.getString("KPIFormEditor.title");
      break;
    case 9:
      title = Messages.getString("DMM_PAGE_TITLE");
      break;		
    default:
      title = Messages.getString("FormEditor.title");        
      break;
    }
    return title;
  }
  
  /**
   * Ids mirror the titles; 9 yields DIMENSIONS_PAGE, the same id DataMartsFormPage passes to its
   * own super constructor.
   */
  private static String getPageId(int modelType) {
    String id = "";
    switch (modelType) {
    case 7:
      id = "KPI_PAGE";
      break;
    case 9:
      id = "DIMENSIONS_PAGE";
      break;
    default:
      id = "BUSINESS_MEASURES_PAGE";
      break;
    }
    return id;
  }
  
  /**
   * Locates the most "like" matching model element given a path.  Iterates
   * backwards through the XPath expression until it finds a model element.
   * Expects that the previous files have already been synchronized.
   * @param path the path of the element to restore
   * @return EObject the element at path or the closest backwards element
   * in the model that can be found for the given path
   */
  private EObject findClosestMatchingElement(String path) {
    // Null means no selection was captured before synchronization.
    if (path == null) {
      return null;
    }
    MMEEditingDomain eDomain = (MMEEditingDomain)((BusinessMeasuresEditor)this.getEditor()).getEditingDomain();
    // The path is resolved against the domain's current monitor details model, so that model must
    // already hold the synchronized content.
    Object restoredElement = PathExpressionUtil.evaluatePathExpression(eDomain.getMonitorDetailsModel(), path);
    if (restoredElement != null) {
      return (EObject) restoredElement;
    }
    else {
      // Try looking for the next most matching path.
      int ix = path.lastIndexOf("/");
      // Drops the last segment and retries: for /a/b/c a failed lookup tries /a/b, then /a,
      // returning the first element found, or null once a path with no slash also fails.
      if (ix != -1) {
        return this.findClosestMatchingElement(path.substring(0, path.lastIndexOf("/")));
      }
    }
    return null;
  }
  
  /*
   * (non-Javadoc)
   * @see org.eclipse.ui.forms.editor.FormPage#createFormContent(org.eclipse.ui.forms.IManagedForm)
   */
  protected void createFormContent(IManagedForm managedForm) {
    ScrolledForm form = managedForm.getForm();
    form.setText(BusinessMeasuresFormPage.getPageTitle(this.modelType));
    form.setBackgroundImage(EditorPlugin.getDefault().getImage("formBg"));
    // createContent builds the master section, so getMasterSection is read only after this call.
    this.block.createContent(managedForm);
    BmMasterPartSection master = block.getMasterSection();
    // create action
    this.removeAction = new RemoveModelAction(master);
    ((IUpdate) this.removeAction).update();
    contributeAction(master);
  }
  
  /**
   * Contributes the Delete action to the Editor Actionbar's
   * global action handler. Also creates a selection listener to indicate
   * when the Delete action is enabled or disabled.
   * @param master
   */
  private void contributeAction(BmMasterPartSection master) {
    // retarget actions
    master.getTreeViewer().getTree().addFocusListener(new FocusListener() {

      // While the tree has focus, the editor's Delete key goes to removeAction; updateActionBars
      // makes the new handler take effect.
      public void focusGained(FocusEvent e) {
        getEditorSite().getActionBars().setGlobalActionHandler(
            ITextEditorActionConstants.DELETE, 
            removeAction);
        getEditorSite().getActionBars().updateActionBars();
      }

      // Cleared on focus loss so Delete pressed in other controls of the editor does not remove
      // tree elements.
      public void focusLost(FocusEvent e) {
        getEditorSite().getActionBars().setGlobalActionHandler(
            ITextEditorActionConstants.DELETE, 
            null);			
        getEditorSite().getActionBars().updateActionBars();
      }});	
    master.getTreeViewer().addSelectionChangedListener(new ISelectionChangedListener() {

      // Enablement is recomputed on every selection change in the tree.
      public void selectionChanged(SelectionChangedEvent event) {
        ((IUpdate) removeAction).update();
      }});		
  }
  
  /**
   * @return ScrolledBusinessMeasuresBlock
   */
  public ScrolledBusinessMeasuresBlock getBlock() {
    return this.block;
  }
  
  /**
   * 
   * @param marker
   */
  public void gotoMarker(IMarker marker) {
    this.block.gotoMarker(marker);
  }
  
  /**
   * Select previously selected tree node after the tree refresh
   * @param active
   */
  public void setActive(boolean active) {
    super.setActive(active);
    // The null checks cover activation before createFormContent has built the tree.
    if (active && this.block != null && this.block.getMasterSection() != null && this.block.getMasterSection().getTreeViewer() != null) {		
      ISelection selectedIndicators = this.block.getMasterSection().getTreeViewer().getSelection();
      if (selectedIndicators != null) {
        // Re-applies the viewer's own current selection, so the node chosen before the tree
        // refresh is selected again.
        this.block.getMasterSection().getTreeViewer().setSelection(selectedIndicators);	
      }
    }
  }
  
  /**
   * Gives the focus to the master section's tree.
   */
  public void setFocus() {
    // Same guard as setActive, since focus can be requested before the tree exists.
    if (this.block != null && this.block.getMasterSection() != null && 
        this.block.getMasterSection().getTreeViewer() != null) {
      this.block.getMasterSection().getTreeViewer().getControl().setFocus();
    }
  }
}
