/*
 * Builds the refactoring change that renames a shape set's id and points every shape set reference
 * in the enclosing visualization's actions at the new id. createChange records the id change on
 * the element, then scans set-text, set-color, hide-shapes and set-diagram-link actions for
 * references equal to the current id, recording one change per match. ChangeFactory groups the
 * changes in a shared map, and the result is a synthetic composite built from that map's root
 * changes.
 */
package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.wbimonitor.xml.core.refactoring.change.ChangeFactory;
import com.ibm.wbimonitor.xml.core.refactoring.change.EObjectChange;
import com.ibm.wbimonitor.xml.core.ui.refactoring.RefactorIdProcessor;
import com.ibm.wbimonitor.xml.core.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.ActionsType;
import com.ibm.wbimonitor.xml.model.mm.HideShapesType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.SetColorType;
import com.ibm.wbimonitor.xml.model.mm.SetDiagramLinkType;
import com.ibm.wbimonitor.xml.model.mm.SetTextType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetRefType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.CompositeChange;

public class RefactorShapeSetIdProcessor extends RefactorIdProcessor {
	public static final String COPYRIGHT =
			"Copyright IBM Corporation 2007, 2010."; //$NON-NLS-1$

	public RefactorShapeSetIdProcessor(NamedElementType element) {
		super(element, false);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor#createChange(org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	public Change createChange(IProgressMonitor pm)
			throws CoreException, OperationCanceledException {
		// An unchanged id needs no edits, so null is returned before any progress task begins.
		if (getElement().getId().equals(getNewId())) {
			return null;
		}
		CompositeChange change = null;
		
		try {
			// Ten units are declared but at most five are reported: one after the id change and
			// one per action kind. With no actions only one is reported; done() in the finally
			// block closes the task either way.
			pm.beginTask(Messages.getString("PROGRESS_CREATE_CHANGE"), 10); //$NON-NLS-1$
			
			// Collects the grouped changes; it, not the composite built next, supplies the final
			// result.
			HashMap changeLists = new HashMap();
			change = ChangeFactory.createCompositeChange(changeLists, getElement());
			
			EObjectChange idChange = createEObjectChange(getElement(), getNewId(), MmPackage.eINSTANCE.getNamedElementType_Id(), 2);
			if (change != null) {
				change.add(idChange);
			}
			pm.worked(1);
			
			//References
			ShapeSetType shapeSet = (ShapeSetType)getElement();
			// Assumes the shape set sits two containment levels below a visualization; any other
			// parent chain fails this cast.
			VisualizationType vis = (VisualizationType) shapeSet.eContainer().eContainer();
			ActionsType actions = vis.getActions();
			if (actions != null) {
				for (Iterator iter = actions.getSetText().iterator(); iter.hasNext();) {
					SetTextType st = (SetTextType) iter.next();
					ShapeSetRefType ssRef = st.getShapeSet();
					// Matches by string equality on the current id. With ss1 renamed to ss2, a
					// set-text whose shape set ref is ss1 gets a change to ss2, and a set-text
					// with no reference is skipped.
					if (ssRef != null && ssRef.getRef().equals(shapeSet.getId())) {
						EObjectChange ssChange = createEObjectChange(ssRef, getNewId(), MmPackage.eINSTANCE.getShapeSetRefType_Ref(), 2);
						if (change != null) {
							change.add(ssChange);
						}
					}
				}
				pm.worked(1);
				for (Iterator iter = actions.getSetColor().iterator(); iter.hasNext();) {
					SetColorType sc = (SetColorType) iter.next();
					// Set-color, hide-shapes and set-diagram-link actions each hold a list of
					// references, so every list is walked in full.
					for (Iterator i2 = sc.getShapeSet().iterator(); i2.hasNext();) {
						ShapeSetRefType ssRef = (ShapeSetRefType) i2.next();
						if (ssRef != null && ssRef.getRef().equals(shapeSet.getId())) {
							EObjectChange ssChange = createEObjectChange(ssRef, getNewId(), MmPackage.eINSTANCE.getShapeSetRefType_Ref(), 2);
							if (change != null) {
								change.add(ssChange);
							}
						}
					}
				}
				pm.worked(1);
				for (Iterator iter = actions.getHideShapes().iterator(); iter.hasNext();) {
					HideShapesType hs = (HideShapesType) iter.next();
					for (Iterator i2 = hs.getShapeSet().iterator(); i2.hasNext();) {
						ShapeSetRefType ssRef = (ShapeSetRefType) i2.next();
						if (ssRef != null && ssRef.getRef().equals(shapeSet.getId())) {
							EObjectChange ssChange = createEObjectChange(ssRef, getNewId(), MmPackage.eINSTANCE.getShapeSetRefType_Ref(), 2);
							if (change != null) {
								change.add(ssChange);
							}
						}
					}
				}				
				pm.worked(1);
				for (Iterator iter = actions.getSetDiagramLink().iterator(); iter.hasNext();) {
					SetDiagramLinkType sdl = (SetDiagramLinkType) iter.next();
					for (Iterator i2 = sdl.getShapeSet().iterator(); i2.hasNext();) {
						ShapeSetRefType ssRef = (ShapeSetRefType) i2.next();
						if (ssRef != null && ssRef.getRef().equals(shapeSet.getId())) {
							EObjectChange ssChange = createEObjectChange(ssRef, getNewId(), MmPackage.eINSTANCE.getShapeSetRefType_Ref(), 2);
							if (change != null) {
								change.add(ssChange);
							}
						}
					}
				}
				pm.worked(1);
			}
			
			// Rebuilds the result from the map's root changes, replacing the composite from
			// createCompositeChange, as an unnamed change marked synthetic.
			Change[] rootChanges = ChangeFactory.getRootChanges(changeLists); 
			change = new CompositeChange("", rootChanges); //$NON-NLS-1$
			change.markAsSynthetic();
			
		} finally {
			pm.done();
		}
		
		return change;
	}
	
}
