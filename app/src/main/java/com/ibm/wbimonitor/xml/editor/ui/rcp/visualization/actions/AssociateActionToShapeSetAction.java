/*
 * Links the diagram-visualization action selected in a tree to shape sets chosen in a dialog, and
 * edits the model through EMF commands. isEnabled checks that the section has a model with a
 * visualization and that the first tree row is an action or attribute row, and caches that
 * visualization in visType. run passes that cached value to the dialog and indexes the selection,
 * so it expects isEnabled to have returned true first. run turns each chosen ShapeSetType into a
 * new reference by id. It then replaces the action's existing references using one of three
 * command shapes, chosen by the action's type.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.visualization.actions;

import com.ibm.wbimonitor.xml.editor.G;
import com.ibm.wbimonitor.xml.editor.ui.rcp.visualization.AssociateShapeSetDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.visualization.ExpressionsSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.visualization.VisualizationHelper;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.model.mm.ActionType;
import com.ibm.wbimonitor.xml.model.mm.HideShapesType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.PositionType;
import com.ibm.wbimonitor.xml.model.mm.SetColorType;
import com.ibm.wbimonitor.xml.model.mm.SetDiagramLinkType;
import com.ibm.wbimonitor.xml.model.mm.SetSelectionType;
import com.ibm.wbimonitor.xml.model.mm.SetTextType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetRefType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.widgets.Tree;

/**
 * This class provides associate diagram visualization actions to shape-set action 
 * implementations. 
 */
public class AssociateActionToShapeSetAction extends Action {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2008.";
	
	public static final String ID = "vm_associateActionToShapeSetAction";
	
	/**
	 * The {@link Tree} of diagram visualization actions. 
	 */
	private Tree tableTree;
	
	/**
	 * Used to obtain information about the selected tree item
	 * and to obtain the editing domain for the resource.
	 */
	private ExpressionsSection titleFormSection;
	
	/**
	 * Cached while the action is enabled so we don't have to look it up
	 * every time it is run. The visualization model object for the 
	 * composite that is currently selected in the model. 
	 */
	private VisualizationType visType;
	
	public AssociateActionToShapeSetAction(Tree tableTree, ExpressionsSection titleFormSection) {
		super(Messages.getString("VM.AssociateToShapeSet"));
		setId(ID);
		
		this.tableTree = tableTree;
		this.titleFormSection = titleFormSection;
	}
	
	@Override
	public boolean isEnabled() {
		
		// the title and tree should always be non-null
		if (this.titleFormSection == null || this.tableTree == null) 
			return false; 
		
		// Each call recomputes visType from the section's current model, so the cached value
		// reflects the latest enablement check.
		NamedElementType type = this.titleFormSection.getModel();
		if (type == null) {
			return false;
		}
		
		// check for a visualization 
		this.visType = VisualizationHelper.getVisualization(VisualizationHelper.getAbsolutePathToObject(type), type);
		
		if (this.visType == null) {
			// doesn't have a visualization
			return false; 
		}
		
		// basic test to see what is selected in the tree. It must be either an action 
		// (e.g. SetColorType) or an attribute of an action. We first obtain the object 
		// associated with the current tree selection, then we test if it's an ActionComposite
		// or an AttributeComposite
		if (this.tableTree.getSelection().length == 0) {
			return false;
		}
		// Only the first selected tree row is considered, through the data object stored on that
		// row.
		Object selection = this.tableTree.getSelection()[0].getData();
		
		if (selection instanceof ExpressionsSection.ActionComposite) {
			return true;
		} 
		if (selection instanceof ExpressionsSection.AttributeComposite) {
			return true;
		}
		return false;
	}
	
	@Override
	public void run() {
		ActionType selectedActionType = null;
		// Indexing [0] relies on the non-empty selection checked in isEnabled; if the data is
		// neither composite, selectedActionType stays null, no type branch below matches and run
		// returns once the dialog closes.
		Object selection = this.tableTree.getSelection()[0].getData(); 
		if (selection instanceof ExpressionsSection.ActionComposite) {
			selectedActionType = ((ExpressionsSection.ActionComposite)selection).actionType; 
		} else 
		if (selection instanceof ExpressionsSection.AttributeComposite) {
			selectedActionType = ((ExpressionsSection.AttributeComposite)selection).actionComposite.actionType;
		}
		
		AssociateShapeSetDialog assocDialog = new AssociateShapeSetDialog(tableTree.getShell(),
				visType, selectedActionType, titleFormSection);
		
		if (assocDialog.open() == Dialog.OK) {
			List<?> selectedShapeSets = assocDialog.getSelectedShapeSets();
			
			List<ShapeSetRefType> newShapeSetRefs = new ArrayList<ShapeSetRefType>();
			// Each chosen shape set becomes a fresh reference holding only its id; for example,
			// chosen sets with ids 2 and 5 yield refs 2 and 5, in the order the dialog returns
			// them.
			for (int i = 0; i < selectedShapeSets.size(); i++) {
				ShapeSetRefType newRef = MmFactory.eINSTANCE.createShapeSetRefType();
				newRef.setRef(((ShapeSetType) selectedShapeSets.get(i)).getId());
				newShapeSetRefs.add(newRef);
			}
			
			// Stays empty unless the action already holds references, which decides later whether
			// a remove or clear step is added.
			List<ShapeSetRefType> oldShapeSetRefs = Collections.emptyList();
			
			EReference shapeSetRefAttr = null;
			// Each of these four action types keeps a list of shape-set references; the list's
			// current contents become the references to remove.
			if (selectedActionType instanceof SetColorType) {
				shapeSetRefAttr = MmPackage.eINSTANCE.getSetColorType_ShapeSet(); 
				oldShapeSetRefs = G.cast(((SetColorType)selectedActionType).getShapeSet());
			} else 
			if (selectedActionType instanceof HideShapesType) {
				shapeSetRefAttr = MmPackage.eINSTANCE.getHideShapesType_ShapeSet();
				oldShapeSetRefs = G.cast(((HideShapesType)selectedActionType).getShapeSet());
			} else
			if (selectedActionType instanceof SetDiagramLinkType) {
				shapeSetRefAttr = MmPackage.eINSTANCE.getSetDiagramLinkType_ShapeSet(); 
				oldShapeSetRefs = G.cast(((SetDiagramLinkType)selectedActionType).getShapeSet());
			} else
			if (selectedActionType instanceof SetSelectionType) {
				shapeSetRefAttr = MmPackage.eINSTANCE.getSetSelectionType_ShapeSet(); 
				oldShapeSetRefs = G.cast(((SetSelectionType)selectedActionType).getShapeSet());
			}
			else
            if (selectedActionType instanceof SetTextType) {
                // A text action holds at most one reference, so an existing one is wrapped in a
                // one-item list; which feature gets changed depends on the first new ref.
                shapeSetRefAttr = null; 
				ShapeSetRefType refType = ((SetTextType)selectedActionType).getShapeSet();
				if (refType != null) {
				    oldShapeSetRefs = new ArrayList<ShapeSetRefType>(1);
				    oldShapeSetRefs.add(refType);
				}
				
				// Example: if the first chosen ref equals the section's uncategorized id, the
				// feature becomes the text position, so run later clears any shape set and writes
				// a position of (0, 0); any other id selects the single shape-set feature.
				if (newShapeSetRefs.get(0).getRef().equals(titleFormSection.getUncategorized())) {
				    // Set auto-place when associating uncategorized/main diagram with text
				    shapeSetRefAttr = MmPackage.eINSTANCE.getSetTextType_TextPosition();
				}
				else {
				    // Set the shape set 
				    shapeSetRefAttr = MmPackage.eINSTANCE.getSetTextType_ShapeSet();
				}
			}
			
			// Null means the action type matched none of the branches above, so the model is left
			// unchanged.
			if (shapeSetRefAttr == null) {
				return;
			}
			
			// For list features the old refs are removed and the new ones added in one compound,
			// so the action ends with exactly the chosen refs and one undo restores the old list;
			// refs A and B with C chosen gives remove(A, B), add(C), leaving C.
			if (shapeSetRefAttr.isMany()) { 
				CompoundCommand combinedCmd = new CompoundCommand();
				if (!oldShapeSetRefs.isEmpty()) {
					Command cmd = new RemoveCommand(titleFormSection.getEditingDomain(), 
							selectedActionType, shapeSetRefAttr, oldShapeSetRefs);
					combinedCmd.append(cmd);
				}
				
				Command cmd = new AddCommand(titleFormSection.getEditingDomain(), 
						selectedActionType, shapeSetRefAttr, newShapeSetRefs);
				combinedCmd.append(cmd);
				
				
				// When the compound cannot execute nothing in the model changes and only a log
				// entry is written.
				if (combinedCmd.canExecute()) {
					titleFormSection.getEditingDomain().getCommandStack().execute(combinedCmd);
				} else {
					Logger.log("AssociateActionToShapeAction.run: command is not executable");
				}
			} else 
			if (!shapeSetRefAttr.isMany()) {
			    // Auto-place path: any shape-set reference is set to null and a new position of x
			    // 0, y 0 is set, both in one compound so they undo together.
			    if (shapeSetRefAttr.equals(MmPackage.eINSTANCE.getSetTextType_TextPosition())) {
			        // Auto-place: clear the old shape set (if set) and set a text position
			        CompoundCommand cmd = new CompoundCommand();
			        if (!oldShapeSetRefs.isEmpty()) {
			            Command removeCmd = 
	                        new SetCommand(titleFormSection.getEditingDomain(), 
	                                selectedActionType,
	                                MmPackage.eINSTANCE.getSetTextType_ShapeSet(), 
	                                null);
			            cmd.append(removeCmd);
			        }

			        PositionType posType = MmFactory.eINSTANCE.createPositionType();
			        posType.setX(BigInteger.ZERO);
			        posType.setY(BigInteger.ZERO);
			        Command setCmd = 
	                    SetCommand.create(titleFormSection.getEditingDomain(), 
	                            selectedActionType,
	                            MmPackage.eINSTANCE.getSetTextType_TextPosition(), 
	                            posType);
			        cmd.append(setCmd);
			        
			        if (cmd.canExecute()) {
		                titleFormSection.getEditingDomain().getCommandStack().execute(cmd);
		            }
		            else {
		                Logger.log("AssociateActionToShapeSetAction: unable to execute command:\n" + cmd);
		            }
			    }
			    else  if (shapeSetRefAttr.equals(MmPackage.eINSTANCE.getSetTextType_ShapeSet())) {
			        // First remove auto-place attribute (if set) before setting shape set
			        CompoundCommand cmd = new CompoundCommand();
			        // The reverse of the auto-place path: an existing text position is cleared
			        // first, so the action never ends with both a position and a shape set from
			        // this step.
			        PositionType oldPositionType = ((SetTextType)selectedActionType).getTextPosition();
			        if (oldPositionType != null) {
			            Command removeCmd = 
	                        new SetCommand(titleFormSection.getEditingDomain(), 
	                                selectedActionType,
	                                MmPackage.eINSTANCE.getSetTextType_TextPosition(), 
	                                null);
			            cmd.append(removeCmd);
			        }
			        
			        // Only the first chosen ref is stored, because this feature holds a single
			        // reference.
			        ShapeSetRefType newRef = newShapeSetRefs.get(0); 
					Command setCmd = 
		                    new SetCommand(titleFormSection.getEditingDomain(), 
		                            selectedActionType,
		                            shapeSetRefAttr, 
		                            newRef);
					cmd.append(setCmd);
					if (cmd.canExecute()) {
						titleFormSection.getEditingDomain().getCommandStack().execute(cmd);
					} else {
						Logger.log("AssociateActionToShapeAction.run: command is not executable");
					}
			    }
			}
		}
		
	}

}
