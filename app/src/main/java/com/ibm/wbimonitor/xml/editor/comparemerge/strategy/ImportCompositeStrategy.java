package com.ibm.wbimonitor.xml.editor.comparemerge.strategy;

import com.ibm.wbimonitor.xml.editor.ui.explorer.presentaion.SynchronizeWithFileAction;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.xtools.comparemerge.emf.delta.AddDelta;
import com.ibm.xtools.comparemerge.emf.delta.ChangeDelta;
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
 * Groups add, delete and change deltas of ImportType into one visible composite. In synch mode it
 * also builds a second composite of the deltas to hide.
 */
public class ImportCompositeStrategy implements CompositeDeltaStrategy {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2010."; //$NON-NLS-1$
	
	public void generateComposites(DeltaContainer deltaContainer, Matcher matcher) {
		boolean inSynchMode = SynchronizeWithFileAction.isSynchWithFile();
		List importDeltas = new Vector();
		List synchronizeDeletedImports = new Vector();
		
		List<Delta> deltas = deltaContainer.getDeltas();
		for (Delta delta : deltas) {
			if (((delta instanceof AddDelta) || 
				(delta instanceof DeleteDelta)) && 
				(((ListDelta)delta).getAffectedObject() instanceof ImportType)) {
				ImportType imp = (ImportType) ((ListDelta)delta).getAffectedObject();	
				// The inSynchMode test guards the business-process events namespace and the two
				// human-task namespaces. Outside synch mode every import delta goes to importDeltas,
				// since the second composite is built only in synch mode.
				if (!inSynchMode || 
					 (!"http://www.ibm.com/xmlns/prod/websphere/business-process/events/7.0".equals(imp.getNamespace()) &&
					 !"http://www.ibm.com/xmlns/prod/websphere/human-task/leantask/types/7.0".equals(imp.getNamespace()) &&
					 !"http://www.ibm.com/xmlns/prod/websphere/human-task/leantask/services/7.0".equals(imp.getNamespace()))) {
					importDeltas.add(delta); 
				} else {
					synchronizeDeletedImports.add(delta);
				}
			} else if (delta instanceof ChangeDelta) {
				Object feature = ((ChangeDelta) delta).getAffectedObject();
				if (feature instanceof ImportType) {
					// In synch mode a location change is hidden when the old and new
					// values refer to the same file below a library folder.
					if(inSynchMode){
						// Both values are cast to String, and a null newValue throws at indexOf.
						String newAttribute = (String) ((ChangeDelta)delta).getNewValue();
						String oldAttribute = (String) ((ChangeDelta)delta).getOldValue();
						
						// Search for the '_Lib/' in the new location attribute.
						String path = newAttribute;
						// "_Lib/" is tried before "_lib/"; both are 5 characters long, hence inx +
						// 5. For example, a new value "Proj_Lib/a/b.xsd" gives path "a/b.xsd", and
						// an old value "../CommonLib/a/b.xsd" then matches.
						int inx = path.indexOf("_Lib/");
						inx = (-1 == inx) ? path.indexOf("_lib/") : inx;
						if( -1 != inx ){
							// Remove the _lib/ part from the path.
							path = path.substring(inx + 5);
						
							// The old value only needs "Lib" or "lib" somewhere in it; the
							// underscore is not required.
							if( (-1 != oldAttribute.indexOf("Lib") || -1 != oldAttribute.indexOf("lib")) &&
									oldAttribute.endsWith("/" + path) ){
								// The path is contained in the old attribute value,
								// so filter out this delta from being shown to the user.
								synchronizeDeletedImports.add(delta); 
								// Skips the add to importDeltas below, so a hidden change is never
								// also shown.
								continue;
					    	}
						}
					}
					
					importDeltas.add(delta); 
				}
			}
		}



		CompositeDelta compositeDelta =
			DeltaFactory.eINSTANCE.createCompositeDelta(deltaContainer.getBase(),
					deltaContainer.getContributor(),
					new ArrayList(importDeltas),
					false,
					Messages.getString("MODIFY_IMPORT_TYPE_SHORT"),
					Messages.getString("MODIFY_IMPORT_TYPE_LONG"));
		compositeDelta.setSystemDelta(false);
		// Only this composite is added to the container.
		deltaContainer.addDelta(compositeDelta);
		
		if(inSynchMode){
			// Group the deltas to hide; this composite is not added to the container.
			compositeDelta =
				DeltaFactory.eINSTANCE.createCompositeDelta(deltaContainer.getBase(),
						deltaContainer.getContributor(),
						new ArrayList(synchronizeDeletedImports),
						false,
						"IGNORE_THESE_CHANGES",
						"IGNORE_THESE_CHANGES"); //$NON-NLS-1$ //$NON-NLS-2$
			compositeDelta.setSystemDelta(false);
		}
	}
}
