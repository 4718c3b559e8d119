package com.ibm.wbimonitor.xml.editor.comparemerge.strategy;

import com.ibm.wbimonitor.xml.editor.ui.explorer.presentaion.SynchronizeWithFileAction;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.xtools.comparemerge.emf.delta.AddDelta;
import com.ibm.xtools.comparemerge.emf.delta.ChangeDelta;
import com.ibm.xtools.comparemerge.emf.delta.DeleteDelta;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.DeltaFactory;
import com.ibm.xtools.comparemerge.emf.delta.ListDelta;
import com.ibm.xtools.comparemerge.emf.delta.Location;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.CompositeDeltaStrategy;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;

/**
 * Gathers the deltas that synch-with-file mode should hide into one composite labelled
 * IGNORE_THESE_CHANGES. Outside that mode the container is left untouched.
 */
public class FilterOutCompositeStrategy implements CompositeDeltaStrategy {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2010, 2013."; //$NON-NLS-1$

	@Override
	public void generateComposites(DeltaContainer deltaContainer, Matcher matcher) {
		
		// Returning here means no composite, not even an empty one, is created outside synch mode.
		if( !SynchronizeWithFileAction.isSynchWithFile() ){
			// We are not in Sync mode so do not filter any deltas.
			return;
		}
		
		List filterOutDeltas = new Vector();
		List<Delta> deltas = deltaContainer.getDeltas();
		for (Delta delta : deltas) {
			
			// Add and delete deltas are cast to ListDelta without a check, so a delta of either
			// kind that is not a ListDelta throws ClassCastException.
			if (delta instanceof DeleteDelta) {
				
				if (((ListDelta)delta).getAffectedObject() instanceof EventPartType ){
					
					EventPartType eventPartType = (EventPartType) ((ListDelta)delta).getAffectedObject();
					
					if (eventPartType.getType() instanceof QName) {
						String namespace = ((QName)eventPartType.getType()).getNamespaceURI();
						String localPart = ((QName)eventPartType.getType()).getLocalPart();
						
						if ( "http://www.ibm.com/xmlns/prod/websphere/business-process/events/7.0".equals(namespace) &&
								"MigrationFront".equals(localPart) ){
							// This is a delete of a EventPartType of type MigrationFront, e.g.
							// 		<sca:eventPart type="bpel-event:MigrationFront" path="" value="" name="" key="false"/>
							// Add the delta to the delta object which we will filter out later.
							filterOutDeltas.add(delta);
						}
					}
				} else if (((ListDelta)delta).getAffectedObject() instanceof MetricType) {
					// Indicates deleting a  Metric element, <metric xsi:type="mm:MetricType" 
					//      id="34d9257b-98c3-4dfc-971b-14c04be85265.DummyKey" name="" description="" category="">
					
					String id = ((MetricType)((ListDelta)delta).getAffectedObject()).getId();
					// This matches ".DummyKey" anywhere in the id, not only as a suffix. A null id
					// throws NullPointerException here.
					if (-1 != id.indexOf(".DummyKey") ) {
						// Add the delta to the delta object which we will filter out later.
						filterOutDeltas.add(delta);
					}				
				} else if (((ListDelta)delta).getAffectedObject() instanceof InboundEventType ){
					
					InboundEventType inboundEventType =  (InboundEventType) ((ListDelta)delta).getAffectedObject();
					
					// The two tests differ: "_INLINE_HUMAN_TASK" may appear anywhere in the id,
					// but "WI_CREATED" only counts at its end, e.g. "Task1WI_CREATED".
					if( -1 != inboundEventType.getId().indexOf("_INLINE_HUMAN_TASK") || inboundEventType.getId().endsWith("WI_CREATED") ){
						// This is a delete of a inboundEvent whose id contains _INLINE_HUMAN_TASK or ends with WI_CREATED
						// Add the delta to the delta object which we will filter out later.
						filterOutDeltas.add(delta);
					}
				} else if (((ListDelta)delta).getAffectedObject() instanceof EStringToStringMapEntryImpl ){
					
					EStringToStringMapEntryImpl nsUri = (EStringToStringMapEntryImpl) ((ListDelta)delta).getAffectedObject();
					// Only the entry key is compared. The literal comes first, so a null key
					// simply does not match.
					if ( "http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm".equals(nsUri.getKey())){
						// Add the delta to the delta object which we will filter out later.
						filterOutDeltas.add(delta);
					}
				}

			} else if (delta instanceof AddDelta) {
				
				if (((ListDelta)delta).getAffectedObject() instanceof EStringToStringMapEntryImpl ){
					
					// The added map entry has the key "http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm"
					
					EStringToStringMapEntryImpl nsUri = (EStringToStringMapEntryImpl) ((ListDelta)delta).getAffectedObject();
					if( "http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm".equals(nsUri.getKey())){
						// Add the delta to the delta object which we will filter out later.
						filterOutDeltas.add(delta);
					}
				}

			} else if (delta instanceof ChangeDelta) {
				
				// Only displayName changes are hidden; changes to other attributes such as
				// localName still reach the user.
				if( ((ChangeDelta)delta).getAffectedObject() instanceof DimensionalModelType ){
					
					// Filter out changes of the displayName of the ModelType.
					//  <modelType xsi:type="mm:DimensionalModelType" displayName="Migration" localName="LoanApp">
					
					Location changeLocation = ((ChangeDelta)delta).getChangeLocation();
					if( changeLocation.getFeature() instanceof EAttribute ){
						EAttribute feature = (EAttribute) changeLocation.getFeature();
						if( "displayName".equals(feature.getName()) ){
							filterOutDeltas.add(delta);
						}
					}
				}
			}
		}

		// Create a composite delta and add all the deltas to it we want to filter out.
		DeltaFactory.eINSTANCE.createCompositeDelta(deltaContainer.getBase(),
				deltaContainer.getContributor(),
				new ArrayList(filterOutDeltas), false,
				"IGNORE_THESE_CHANGES",	 //$NON-NLS-1$
				"IGNORE_THESE_CHANGES").setSystemDelta(false); //$NON-NLS-1$
	}
}
