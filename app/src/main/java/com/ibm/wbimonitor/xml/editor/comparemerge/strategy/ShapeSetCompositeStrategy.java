/*
 * Gathers every add and delete delta whose affected object is a ShapeSetType into one composite
 * delta labelled with the shape set messages, then adds that composite to the container. A single
 * pass over the container's deltas collects the matches; change deltas and other delta kinds are
 * left out. Unlike the import and expression strategies here, it does not check synchronize mode.
 */
package com.ibm.wbimonitor.xml.editor.comparemerge.strategy;

import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetType;
import com.ibm.xtools.comparemerge.emf.delta.AddDelta;
import com.ibm.xtools.comparemerge.emf.delta.CompositeDelta;
import com.ibm.xtools.comparemerge.emf.delta.DeleteDelta;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.DeltaFactory;
import com.ibm.xtools.comparemerge.emf.delta.ListDelta;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.CompositeDeltaStrategy;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/** 
 * Collect the shapeSet attributes to create a CompositeDelta object to 
 * collect all the add/delete of shape set types together.
 */
public class ShapeSetCompositeStrategy implements CompositeDeltaStrategy {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2010."; //$NON-NLS-1$
	
	
	public void generateComposites(DeltaContainer deltaContainer,
			Matcher matcher) {

		List shapeSetDeltas = new Vector();
		
		List<Delta> deltas = deltaContainer.getDeltas();
		for (Delta delta : deltas) {
			// Create a list of add/delete of the shape set elements 
			if ((delta instanceof AddDelta) || (delta instanceof DeleteDelta)) {
				// The ListDelta cast is reached only after the AddDelta or DeleteDelta test has
				// passed.
				Object affectedObject = (((ListDelta) delta).getAffectedObject());
				if (affectedObject instanceof ShapeSetType) {
					shapeSetDeltas.add(delta);
				}		
			}
		}
			
		// Built and added even when no shape set delta was found, in which case its delta list is
		// empty.
		CompositeDelta compositeDelta =
			DeltaFactory.eINSTANCE.createCompositeDelta(deltaContainer.getBase(),
					deltaContainer.getContributor(),
					new ArrayList(shapeSetDeltas),
					false,
					 Messages.getString("MODIFY_SHAPE_SET_TYPE_SHORT"),
					 Messages.getString("MODIFY_SHAPE_SET_TYPE_LONG"));
		compositeDelta.setSystemDelta(false);
		deltaContainer.addDelta(compositeDelta);
	}
	
}
