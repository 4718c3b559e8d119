package com.ibm.wbimonitor.xml.editor.comparemerge.strategy;

import com.ibm.wbimonitor.xml.editor.ui.explorer.presentaion.SynchronizeWithFileAction;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.xtools.comparemerge.emf.delta.ChangeDelta;
import com.ibm.xtools.comparemerge.emf.delta.CompositeDelta;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.DeltaFactory;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.CompositeDeltaStrategy;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/** 
 * Collect the ExpressionSpecification where valueExpressions that reference the
 * bpc:processTemplateValidFrom attribute are changing
 */
public class ValidFromExpSpecCompositeStrategy implements CompositeDeltaStrategy {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2010."; //$NON-NLS-1$
	
	/**
	 * Outside synch mode, shows a composite of expression changes whose new value mentions
	 * bpc:processTemplateValidFrom. In synch mode it only builds composites without adding them,
	 * one of them holding changes to or from ".DummyKey".
	 */
	public void generateComposites(DeltaContainer deltaContainer,
			Matcher matcher) {
		boolean inSynchMode = SynchronizeWithFileAction.isSynchWithFile();
		List expSpecDeltas = new Vector();
		List ignoreDeltas = new Vector();
		
		List<Delta> deltas = deltaContainer.getDeltas();
		for (Delta delta : deltas) {
			// Search for a change delta of ExpressionSpecificationType
			if ((delta instanceof ChangeDelta) && 
				(((ChangeDelta) delta).getAffectedObject() instanceof ExpressionSpecificationType)) {
				
				// Deltas whose new value is not a String are skipped entirely.
				if( ((ChangeDelta) delta).getNewValue() instanceof String ){
					// The value is a string 
					String newValue = (String) ((ChangeDelta)delta).getNewValue();
					// oldValue is cast without a check. It is read only in synch mode, and only
					// when newValue contains neither marker.
					String oldValue = (String)((ChangeDelta)delta).getOldValue();
					
					// This test runs first, so a value containing both
					// bpc:processTemplateValidFrom and ".DummyKey" goes to expSpecDeltas, not
					// ignoreDeltas.
					if(-1 != newValue.indexOf("bpc:processTemplateValidFrom")){
						// If the new value indicates any change to bpc:processTemplateValidFrom, include this delta.
				    	expSpecDeltas.add(delta); 
					}else if (inSynchMode && (-1 != newValue.indexOf(".DummyKey") 
				           || (oldValue != null && -1 != oldValue.indexOf(".DummyKey"))) ){
						// This condition deals with changes to the expression spec that change from/to {DummyKey}
						// These are collected into a composite that hides them.
				    	ignoreDeltas.add(delta); 
					}
				}
			}
		}
			
		// Built in every mode, but added to the container only outside synch mode.
		CompositeDelta compositeDelta =
			DeltaFactory.eINSTANCE.createCompositeDelta(deltaContainer.getBase(),
					deltaContainer.getContributor(),
					new ArrayList(expSpecDeltas),
					false,
					Messages.getString("MODIFY_EXP_SPEC_TYPE_EXPRESSIONS_SHORT"),
					Messages.getString("MODIFY_EXP_SPEC_TYPE_EXPRESSIONS_LONG"));
		compositeDelta.setSystemDelta(false);
		
		if( !inSynchMode ){
			// Only add the delta to the deltaContainer when not in synch mode.
			deltaContainer.addDelta(compositeDelta);
		}
		
		// This composite reuses the visible message keys rather than IGNORE_THESE_CHANGES and is
		// not added to the container. ignoreDeltas is filled only in synch mode, since its branch
		// requires inSynchMode.
		if (inSynchMode) {
			// Create a composite delta with all the detected 'ignoreDeltas'
			compositeDelta =
				DeltaFactory.eINSTANCE.createCompositeDelta(deltaContainer.getBase(),
						deltaContainer.getContributor(),
							new ArrayList(ignoreDeltas),
						false,
						Messages.getString("MODIFY_EXP_SPEC_TYPE_EXPRESSIONS_SHORT"),
						Messages.getString("MODIFY_EXP_SPEC_TYPE_EXPRESSIONS_LONG"));
			compositeDelta.setSystemDelta(false);
		}
	}

}
