package com.ibm.wbimonitor.xml.editor.ui.rcp.visualization;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * This class is a dialog which is launched whenever shape sets are out of 
 * sync with shapes defined in the monitoring model, and it gives the user 
 * the opportunity to reconcile this.
 * <p>
 * The names of the shape sets that must be created appear in the first list
 * box. The names of the shape sets that exist but do not refer to any shape
 * of the monitoring model appear in the second list box.
 * <p>
 * The user may either not delete any shape sets, or may choose to check the 
 * "Delete" checkbox. The choice is available through {@link #getDeleteShapeSets()}.
 * <p>
 * The OK button is enabled if there are shape sets to create, or if there are
 * shape sets to delete and the "Delete" checkbox is checked.
 */
public class SynchronizeShapeSetDialog extends TitleAreaDialog {
	
	public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2008."; //$NON-NLS-1$
	
	/**
	 * These stay empty until createDialogArea fills them, so the getters return empty lists if the
	 * dialog area was never built.
	 */
	private List<ShapeSetType> shapeSetsToCreate = Collections.emptyList();
	private List<ShapeSetType> shapeSetsToDelete = Collections.emptyList();
	/**
	 * Set only in okPressed, so it stays false when the dialog is cancelled.
	 */
	private boolean doDelete = false;

   private Button deleteCheck;
	private VisualizationType visualization;

   /**
	 * Creates a dialog for the given visualization in order to allow
	 * computation of new shape sets to create and shape sets to delete.
	 * @param parentShell
    * @param visualization the visualization whose shape sets are synchronized
	 */
   public SynchronizeShapeSetDialog(Shell parentShell, VisualizationType visualization) {
		super(parentShell);
      setShellStyle(getShellStyle() | SWT.RESIZE);
      this.visualization = visualization;
	}

	/**
    * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
    */
   protected Control createDialogArea(Composite parent) {
      setTitleImage(
         EditorPlugin.getDefault().getImage("dialog_wizard"));
      getShell().setText(Messages.getString("VM.SynchronizeDialogTitle"));
      setTitle(Messages.getString("VM.SynchronizeDialogHeading"));
      setMessage(Messages.getString("VM.SynchronizeDialogMessage"));

      Composite composite = new Composite(parent, SWT.NULL);
      GridLayout layout = new GridLayout();
      layout.marginHeight = 0;
      layout.marginWidth = 0;
      layout.verticalSpacing = 0;
      layout.horizontalSpacing = 0;
      composite.setLayout(layout);
      composite.setLayoutData(new GridData(GridData.FILL_BOTH));
      composite.setFont(parent.getFont());

      Label separator = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
      GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
      separator.setLayoutData(gridData);

      Composite pageComposite = new Composite(composite, SWT.NULL);
      layout = new GridLayout();
      layout.marginHeight = 10;
      layout.marginWidth = 10;
      layout.verticalSpacing = 10;
      layout.horizontalSpacing = 10;
      pageComposite.setLayout(layout);
      pageComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
      pageComposite.setFont(parent.getFont());

      Composite createComposite = new Composite(pageComposite, SWT.NULL);
      createComposite.setLayout(new GridLayout());
      GridData groupData = new GridData(GridData.FILL_BOTH);
      groupData.heightHint = 200;
      groupData.widthHint = 200;
      createComposite.setLayoutData(groupData);

      Label createLabel = new Label(createComposite, SWT.WRAP);
      createLabel.setText(Messages.getString("VM.SyncCreateShapeSets"));
      org.eclipse.swt.widgets.List createShapeSetList = new org.eclipse.swt.widgets.List(createComposite, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
      gridData = new GridData(GridData.FILL_BOTH);
      
      // If there are no items, we use 10 pixels
      shapeSetsToCreate = getNewShapeSetToCreate(visualization);
      if (shapeSetsToCreate.isEmpty()) {
         gridData.heightHint = 10;
      }

      gridData.widthHint = 200;
      createShapeSetList.setLayoutData(gridData);
      
      // Names are added in the same order as shapeSetsToCreate, so list item i shows shape set i.
      List shapeSetNamesToCreate = new ArrayList();
      for (int i=0; i<shapeSetsToCreate.size(); i++) {
          // Use the shape set ID if the display name is empty.
          String shapeSetDisplayName = shapeSetsToCreate.get(i).getDisplayName();          
          if (shapeSetDisplayName == null || shapeSetDisplayName.equals("")) {
              shapeSetDisplayName = shapeSetsToCreate.get(i).getId();
          }
          shapeSetNamesToCreate.add(shapeSetDisplayName);
      } 
      
      createShapeSetList.setItems((String[]) shapeSetNamesToCreate.toArray(
         new String[shapeSetNamesToCreate.size()]));

      separator = new Label(pageComposite, SWT.HORIZONTAL | SWT.SEPARATOR);
      gridData = new GridData(GridData.FILL_HORIZONTAL);
      separator.setLayoutData(gridData);

      Composite deleteComposite = new Composite(pageComposite, SWT.NULL);
      deleteComposite.setLayout(new GridLayout());
      groupData = new GridData(GridData.FILL_BOTH);
      groupData.heightHint = 200;
      groupData.widthHint = 200;
      deleteComposite.setLayoutData(groupData);

      Label deleteLabel = new Label(deleteComposite, SWT.WRAP);
      deleteLabel.setText(Messages.getString("VM.SyncDeleteShapeSets"));
      org.eclipse.swt.widgets.List deleteShapeSetList = new org.eclipse.swt.widgets.List(deleteComposite, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
      gridData = new GridData(GridData.FILL_BOTH);

      // If there are no items, we use 10 pixels
      shapeSetsToDelete = getCurrentShapeSetsToDelete();
      if (shapeSetsToDelete.isEmpty()) {
         gridData.heightHint = 10;
      }

      gridData.widthHint = 200;
      deleteShapeSetList.setLayoutData(gridData);
      
      List shapeSetNamesToDelete = new ArrayList();
      for (int i=0; i<shapeSetsToDelete.size(); i++) {
          // Use the shape set ID if the display name is empty.
          String shapeSetDisplayName = shapeSetsToDelete.get(i).getDisplayName();          
          if (shapeSetDisplayName == null || shapeSetDisplayName.equals("")) {
              shapeSetDisplayName = shapeSetsToDelete.get(i).getId();
          }
          shapeSetNamesToDelete.add(shapeSetDisplayName);
      }
      
      deleteShapeSetList.setItems((String[]) shapeSetNamesToDelete.toArray(
         new String[shapeSetNamesToDelete.size()]));

      deleteCheck = new Button(deleteComposite, SWT.CHECK);
      deleteCheck.setText(Messages.getString("VM.SyncDeleteShapeSetsConfirm"));
      // The checkbox is disabled when nothing is to be deleted and checked otherwise. As a result,
      // OK starts enabled whenever there is something to delete.
      deleteCheck.setEnabled(shapeSetsToDelete.size() > 0);
      
      // If the delete option is possible by default, select it; otherwise
      // don't.
      if (deleteCheck.isEnabled()) {
         deleteCheck.setSelection(true);
      }

      // Toggling the checkbox recomputes OK. Unchecking it when nothing is to be created disables
      // OK.
      deleteCheck.addSelectionListener(new SelectionListener() {
         public void widgetSelected(SelectionEvent e) {
            calculateAndSetOkEnabled();
         }

         public void widgetDefaultSelected(SelectionEvent e) {
         }
      });
      
		separator = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		separator.setLayoutData(gridData);

      PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.wbpm.wid.tkit.csh.diagram_synchronize_helpid");
		
		return composite;
	}
	
	@Override
   protected Control createButtonBar(Composite parent) {
      // The OK state can only be set after super.createButtonBar has created the button. By then
      // createDialogArea has already filled both lists.
      Control answer = super.createButtonBar(parent);
      calculateAndSetOkEnabled();
      return answer;
   }
    
   /**
    * @param currentVisualization the current visualization
    */
   public static List<ShapeSetType> getNewShapeSetToCreate(VisualizationType currentVisualization) {
      //Here we compute the shapes available from the visualization
      List mmShapeSets = VisualizationHelper.createShapeSetPerMmId(currentVisualization, true);
      //And here in the list of the shapesets
      List shapeSets = VisualizationHelper.getShapeSets(currentVisualization);  
      // A model shape set counts as existing only if some current shape set has the same non-null
      // display name and an equal shape list. List equality depends on order: model "A" with [s1,
      // s2] does not match an existing "A" with [s2, s1], so it is returned for creation.
      List answer = new ArrayList();

      // Now we try to find the shape InputShape which has no corresponding
      // shape set InputShape in the root
      for (int i=0; i<mmShapeSets.size(); i++) {
         //We find this in the shapesets - if not found, we need to show this shape
         //to recreate a shapeset
         boolean found = false;
         ShapeSetType mmShapeSet = (ShapeSetType) mmShapeSets.get(i);
         String targetSSName = mmShapeSet.getDisplayName();
         List targetShapeList = mmShapeSet.getShapes();
         
         // A model shape set with a null shape list is never matched, so it is always returned.
         if (targetShapeList != null)
         {
            for (int j=0; j<shapeSets.size(); j++) {
               ShapeSetType ss = (ShapeSetType) shapeSets.get(j);
               String shapeSSName = ss.getDisplayName();
               // Need to check the shape list too
               List shapeList = ss.getShapes();
              
               if (targetSSName != null &&
                    targetSSName.equals(shapeSSName) && 
                    targetShapeList.equals(shapeList)) {
                  found = true;
                  break;
               }
            }
         }
         if (!found) {
            answer.add(mmShapeSet);
         }
      }
      return answer;                
   }

	
	/**
	 * The algorithm is the following
	 * 1. collect all mm shape ids
	 * 2. loop through each shapeset in the root and check if the referenced shape
	 * 	  id is referenced from the set created in step 1.
	 * 3. if not found, consider this shape set as an shape set to delete because
	 * 	it references only non existing mm shapes
	 */
   private List<ShapeSetType> getCurrentShapeSetsToDelete() {
      List mmShapeSets = VisualizationHelper.createShapeSetPerMmId(
            visualization, false);
      List shapeSets = VisualizationHelper.getShapeSets(visualization);
      List answer = new ArrayList();

      //Build the lookup structure.
      Set mmShapeIds = new HashSet();
      for (int i=0; i<mmShapeSets.size(); i++) {
         mmShapeIds.add(((ShapeSetType)mmShapeSets.get(i)).getId());
      } 

      for (int i=0; i<shapeSets.size(); i++) {
         boolean referencesSomeShape = false;
         ShapeSetType ss = (ShapeSetType) shapeSets.get(i);
            
         List shapeList = ss.getShapes();
         // Need to check all shapes first
         if (shapeList != null) {
         	for (int j=0; j<shapeList.size(); j++) {
         		// Shape reference can have spaces before or after the shape ID
         		String strShapeId = ((String)shapeList.get(j)).trim();
                // First convert the InputShape ref
         		if (mmShapeIds.contains(NCNameConverter.stringToNcname(strShapeId))) {
                    referencesSomeShape = true;
                    break;
                }
         	}
         }
         // A shape set with a null or empty shape list references nothing, so it is always listed
         // for deletion.
         if (!referencesSomeShape) {            
            answer.add(ss);
         }
      }
       
      return answer;  		
   }

   /**
    * Returns the same list that is shown in the first list box.
    */
   public List<ShapeSetType> getNewShapeSetsToCreate() {
      return shapeSetsToCreate;
   }

   public List<ShapeSetType> getCurrentShapeSetToDelete() {
      return shapeSetsToDelete;
   }

   /**
    * True only when OK was pressed with the Delete checkbox checked.
    */
   public boolean getDeleteShapeSets() {
      return doDelete;
   }

   /**
    * @see org.eclipse.jface.dialogs.Dialog#okPressed()
    */
   protected void okPressed() {
      // The checkbox is read before super.okPressed, because that call closes the dialog and
      // disposes the widget.
      doDelete = deleteCheck.getSelection();
      super.okPressed();
   }

   /**
    * Uses getButton, so it must only run once the button bar exists.
    */
   private void calculateAndSetOkEnabled() {
      if (shapeSetsToCreate.size() > 0 || (shapeSetsToDelete.size() > 0 && deleteCheck.getSelection())) {
         getButton(IDialogConstants.OK_ID).setEnabled(true);
      } else {
         getButton(IDialogConstants.OK_ID).setEnabled(false);         
      }
   }
}
