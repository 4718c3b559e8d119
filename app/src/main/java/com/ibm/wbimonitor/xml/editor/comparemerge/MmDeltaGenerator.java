/*
 * Compares two monitor-model resources and records their differences as compare-merge deltas by
 * extending the generic EMF delta generator. Children of containment references are paired first
 * by wrapper comparison through the logical matcher's non-id matching and then by matching id. A
 * source child left without a partner yields a reference-list delta, and its XML id is recorded. A
 * change of container or containment feature yields a move delta, except below the monitor or the
 * dimensional model. Duplicate deltas are dropped. After comparison, copyAddedObjects copies the
 * added objects and points deltas, ids and locations at the copies. All methods share the
 * inherited context, matcher and delta container.
 */
package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.xtools.comparemerge.emf.delta.AddDelta;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaFactory;
import com.ibm.xtools.comparemerge.emf.delta.EAnnotationLocation;
import com.ibm.xtools.comparemerge.emf.delta.EObjectLocation;
import com.ibm.xtools.comparemerge.emf.delta.Location;
import com.ibm.xtools.comparemerge.emf.delta.SeparationDelta;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.DeltaGenerator;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;
import com.ibm.xtools.comparemerge.emf.delta.util.Assert;
import com.ibm.xtools.comparemerge.emf.delta.util.FeatureUtil;
import com.ibm.xtools.comparemerge.emf.delta.util.LocationUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.AbstractTreeIterator;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * Delta generator implementation for the monitor model
 */
public class MmDeltaGenerator extends DeltaGenerator {

	public static final String COPYRIGHT = "Copyright Example Corporation 2007, 2013.";

	//====================================================================
	//                 Constructors
	//====================================================================
	
	/**
	 * Instantiate a new delta generator.
	 * @param name The delta generator name
	 * @param matcher The matcher
	 * @param adapterFactory The adapter factory for extended metadata
	 */
	public MmDeltaGenerator(String name, Matcher matcher, AdapterFactory adapterFactory) {		
		// Passes everything to the base generator; this class adds no state of its own.
		super(name, matcher, adapterFactory);
	}
	
	//====================================================================
    //                 Protected methods
    //====================================================================
	
	@Override
	protected void compareManyContainmentReference() {		
		
		// Precondition: the current feature is a many-valued containment reference, and
		// context.value1 holds its list in the source container.
		Assert.isTrue(context.eStructuralFeature.isMany(), "Reference not many");
		Assert.isTrue(((EReference)context.eStructuralFeature).isContainment(), "Reference not containment");
		
		// Resets the partner so that a match left over from earlier work cannot be taken for the
		// first element.
		context.clearObject2();
				
		// basicIterator does not resolve proxies, so each proxy is resolved explicitly against
		// resource1 below.
		for (Iterator iter = ((InternalEList)context.value1).basicIterator(); iter.hasNext();){
			context.object1 = iter.next(); 								
			 
			if (((EObject)context.object1).eIsProxy()){
				context.object1 = EcoreUtil.resolve((EObject)context.object1, context.resource1);
			}
                        
			// Computed before the scan so that the id-based fallback and any location created
			// later can use it.
			context.matchingId = matcher.getMatchingId(context.resource1, (EObject)context.object1);
			if(context.eContainer2 != null) {
				// Scans every child of the same feature in the matched target container.
				for (EObject eo :  (List<EObject>)context.eContainer2.eGet(context.eStructuralFeature)) {
					// A child is skipped when the matcher is not an MmLogicalMatcher, or when the
					// non-id matching has already paired it, so each target child pairs with at
					// most one source child.
					if (!(matcher instanceof MmLogicalMatcher) || ((MmLogicalMatcher)matcher).isNonIdBaseElementMatched(eo)) {
						continue;
					}
					// The first wrapper match wins and ends the scan.
					if (new EObjectWrapper((EObject)context.object1).isMatch(new EObjectWrapper(eo))) {
						context.object2 = eo;
						break;
					} else if (context.object1 instanceof EStringToStringMapEntryImpl &&
							eo instanceof EStringToStringMapEntryImpl && 
							context.eContainer1 instanceof DocumentRoot &&
							eo.eContainer() instanceof DocumentRoot) {
				        // Two namespace or schema-location entries of the document root pair up
				        // when their keys match and their values differ. For example, key "a" with
				        // values "x" and "y" pairs. Equal values, or the main monitoring namespace
				        // key, do not pair here. The scan goes on after such a pairing, so a later
				        // wrapper match replaces it.
				        EStringToStringMapEntryImpl eo1=(EStringToStringMapEntryImpl)context.object1;
				        EStringToStringMapEntryImpl eo2=(EStringToStringMapEntryImpl)eo;
				        // In DocumentRoot the key is either the namespace or the schema location
				        // Ignore differences for the main namespace
				        if(eo1.getKey().equals(eo2.getKey()) 
				        		&& !"http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm".equals(eo1.getKey()) 
				        		&& !eo1.getValue().equals(eo2.getValue())) {
							// The pending change delta is cleared before the entry is taken as the
							// partner.
							context.changeDelta = null ;
							context.object2=eo;
				        }
					}
				}

				// Remember the pair for the non-id based matching
				if (context.object2 != null && matcher instanceof MmLogicalMatcher) {
					((MmLogicalMatcher)matcher).addNonIdElementMatchingPair(context.object1, context.object2);
				}
			}
							
			// Used only when wrapper matching found nothing and the source object has a matching
			// id; object1 is passed to the logical matcher's lookup.
			if (context.matchingId != null && context.object2 == null && matcher instanceof MmLogicalMatcher) {
				context.object2 = ((MmLogicalMatcher)matcher).find(context.resource2, context.matchingId, context.object1);					
			}				
						
			// With no partner the object counts as added, and its XML id is kept in the delta
			// container so that copyAddedObjects can give the same id to the copy.
			if (context.object2 == null) {
				createReferenceListDelta();
				if (context.resource1 instanceof XMLResource){
					String id = ((XMLResource)context.resource1).getID((EObject)context.object1);
					deltaContainer.setID((EObject)context.object1, id);
				}
			}
				
			// These run for matched and unmatched objects alike; compareEContainer does nothing
			// further when object2 is null.
			createCrossResourceChangeDelta();
			compareEContainer();
			compareEObjects();
						
			// index follows the position in the source list, and clearing object2 keeps each
			// element's match separate.
			context.index++;								
			context.clearObject2();
		}
	}
	
	@Override
	protected void compareSingleContainmentReference() {	

		// Precondition: the current feature is a single-valued containment reference.
		Assert.isTrue(!context.eStructuralFeature.isMany(), "Reference is many");
		Assert.isTrue(((EReference)context.eStructuralFeature).isContainment(), "Reference not containment");

		if (((EObject)context.object1).eIsProxy()){
			context.object1 = EcoreUtil.resolve((EObject)context.object1, context.resource1);
		}
		
		// The value of the same feature in the target container; it stays null when no target
		// container was matched.
		Object valueFromOpposite=null;
		if (context.eContainer2 != null) {
			valueFromOpposite = context.eContainer2.eGet(context.eStructuralFeature);
		}
		
		// Both sides hold a monitor, so they always pair without any id or wrapper check.
		if ((context.object1 instanceof MonitorType) && (valueFromOpposite instanceof MonitorType)) {
			// only one monitor per model - we always match.
			context.object2=valueFromOpposite;
		} else if ((matcher instanceof MmLogicalMatcher) && (context.eContainer2 != null) && 
				!((MmLogicalMatcher)matcher).isNonIdBaseElementMatched(context.object1)) {
			// A wrapper match of the two single values pairs them.
			if (valueFromOpposite!=null  && new EObjectWrapper((EObject)context.object1).isMatch(new EObjectWrapper((EObject)valueFromOpposite))) {
				context.object2=valueFromOpposite;
			} else {
				// On a wrapper mismatch the partner is cleared unless both values are expression
				// specifications.
				boolean setObject2ToNull=true;
				
				// For expression specifications the change delta is dropped and object2 is left as
				// it is. When object2 is still null and the feature is an inbound event's
				// "filter", the target event's filter becomes the partner.
				if ((context.object1 instanceof ExpressionSpecificationType) && (valueFromOpposite instanceof ExpressionSpecificationType)) {
					context.changeDelta = null ;
					setObject2ToNull=false;
					
					if (context.object2==null) {
						if ((context.object1 instanceof ExpressionSpecificationType) && (context.eContainer2 instanceof InboundEventType) && "filter".equals(context.eStructuralFeature.getName())) {
							// Match the filter expression of the inbound event
							context.object2=((InboundEventType) context.eContainer2).getFilter();
						}
					}
				}
				
				// Any other mismatch leaves the source value without a partner.
				if (setObject2ToNull) {
					context.object2=null;
				}
			}
		} else {
			// Reached with a matcher other than MmLogicalMatcher, with no target container, or
			// when object1 was already paired; the partner is then found by matching id alone.
			context.matchingId = matcher.getMatchingId(context.resource1, (EObject)context.object1);
			context.object2 = matcher.find(context.resource2, context.matchingId);
		}
		// Same handling as for many-valued references: an unmatched object becomes an added one
		// with its XML id recorded.
		if (context.object2 == null) {
			createReferenceListDelta();
			if (context.resource1 instanceof XMLResource){
				String id = ((XMLResource)context.resource1).getID((EObject)context.object1);
				deltaContainer.setID((EObject)context.object1, id);
			}
		}

		createCrossResourceChangeDelta();					
		compareEContainer();
		compareEObjects();		
	}


	/*
	 * Creates move deltas when the container or the containment feature of an object
	 * has changed, except for objects contained in the monitor and the dimensional model.
	 * Does nothing while comparing the target.
	 */
	@Override
	protected void compareEContainer() {
		// Moves are detected only on the source pass, not while the target is compared.
		if (context.comparingTarget){
			return;
		}				
		EObject eObject1 = (EObject)context.object1;
		EObject eObject2 = (EObject)context.object2;
				
		EObject eContainer1 = eObject1.eContainer();
		EObject eContainer2 = eObject2 == null ? null : eObject2.eContainer();
		
		EReference referenceFeature1 = eObject1 == null ? null : eObject1.eContainmentFeature();
		EReference referenceFeature2 = eObject2 == null ? null : eObject2.eContainmentFeature();
		
		// One side is contained and the other sits at the resource root; this counts as a move
		// unless the container is the monitor or the feature is the dimensional model.
		if (eObject1 != null && eObject2 != null && (eContainer2 == null && eContainer1 != null || eContainer1 == null && eContainer2 != null) && !(eContainer1 instanceof MonitorType) && referenceFeature1!=MmPackage.eINSTANCE.getMonitorType_DimensionalModel()) {			
			createContainmentMoveDelta();
		}				

		// When both objects are contained, their containers are compared to detect a move between
		// containers.
		if (eContainer2 != null && eContainer1 != null) {
			boolean matchingId = false;
			// Below a container other than DocumentRoot, a container the non-id matching has not
			// paired is compared by wrapper. Everything else is compared by matching id, or by
			// wrapper when eContainer1 has no matching id.
			if ( !(context.eContainer1 instanceof DocumentRoot) && (matcher instanceof MmLogicalMatcher) && !((MmLogicalMatcher)matcher).isNonIdBaseElementMatched(eContainer1)) {
				matchingId = new EObjectWrapper(eContainer1).isMatch(new EObjectWrapper(eContainer2));
			} else {
				String containerMatchingId1 = matcher.getMatchingId(context.resource1, eContainer1);
				matchingId = containerMatchingId1 != null
						? containerMatchingId1.equals(matcher.getMatchingId(context.resource2, eContainer2))
						: new EObjectWrapper(eContainer1).isMatch(new EObjectWrapper(eContainer2));
			}
			// A move is also reported when the containers match but the containment feature
			// differs, as when a child passes from one list feature to another of the same parent.
			if ( !matchingId || 
				( referenceFeature1!=null && referenceFeature2!=null && !referenceFeature1.equals(referenceFeature2)) ) {
				
				// Only a single monitor exists per model, so matching differences below it are ignored.
				// The contents of the DimensionalModel are defined statically, so they are not moved either.
				if (!(eContainer1 instanceof MonitorType) && referenceFeature1!=MmPackage.eINSTANCE.getMonitorType_DimensionalModel()) {
					createContainmentMoveDelta();
				}
			}
		}
	}

	/*
	 * Unable to match resources at the present time. Override with a no-op
	 */
	@Override
	protected void compareResourceMove() {
		return;
	}

	/*
	 * Unable to match resources at the present time. Override with a no-op
	 */
	@Override
	protected void compareResourceOrder() {
		return;
	}
	
	/**
	 * Features that cannot be changed are skipped, and so are container references that have an
	 * opposite, whose value follows from the containment side.
	 */
	protected void compareEStructuralFeatures() {
				
		for (Iterator iter = createFeatureIterator(); iter.hasNext();) {
			context.eStructuralFeature = (EStructuralFeature) iter.next();
			if (!context.eStructuralFeature.isChangeable())
				continue;				
			if(FeatureUtil.isReference(context.eStructuralFeature) && ((EReference)context.eStructuralFeature).isContainer() &&  ((EReference)context.eStructuralFeature).getEOpposite() != null)
				continue;
			compareEStructuralFeature();
		}
	}
	
	/**
	 * Single attributes are compared only on the target pass; on the source pass nothing happens.
	 */
	protected void compareSingleAttribute() {
		Assert.isTrue(!context.eStructuralFeature.isMany(), "Attribute is many");
		
		if (!context.comparingTarget){
			return;
		}
				
		context.object1 = context.value1;
		context.object2 = context.value2;
					
		// A non-zero comparator result means the values differ, so a change delta is added.
		if (new EDataTypeComparator((EAttribute) context.eStructuralFeature).compare(context.object1, context.object2) != 0) {			
			addDelta(createChangeDelta());
		} else if (context.object1 instanceof QName && context.object2 instanceof QName && !((QName)context.object1).equals((QName)context.object2)) {			
			// QName values the comparator treats as equal may still differ
			addDelta(createChangeDelta());
		}
	}

	
	/*
	 * Returns null when the object for the matching id cannot be found,
	 * instead of creating a location without a parent.
	 */
	@Override
	protected com.ibm.xtools.comparemerge.emf.delta.Location createContainmentLocation(
			Resource resource,
			String matchingId) {
		
		// The object is looked up first by the given matching id in the given resource.
		EObject eObject = matcher.find(resource, matchingId);
		
		// The fallback uses context.resource2, context.matchingId and context.object1, whatever
		// resource and id were passed in.
		if (eObject==null && matcher instanceof MmLogicalMatcher) {
			eObject=((MmLogicalMatcher) matcher).find(context.resource2, context.matchingId, context.object1);
		}
		
		if (eObject == null)
			return null;
		
		// The location records the container, the containment feature and the position. For
		// example, the third child of a set list gives index 2; a single feature or an unset list
		// gives 0.
		EObject container = eObject.eContainer();
		EReference featureId = eObject.eContainmentFeature();
		int index = 0;
		if (featureId.isMany() && container.eIsSet(featureId)) {
			List morechildren = (List) container.eGet(featureId, false);
			index = morechildren.indexOf(eObject);
		}

		String containerMatchingId = matcher.getMatchingId(resource, container);		
		// The container is looked up in the target by its matching id. When it is absent, the
		// location points at the source container and is kept in addedLocations, so that
		// copyAddedObjects can later swap in the copy.
		EObject container2 = matcher.find(context.getTarget(), containerMatchingId);

		EObjectLocation location;
		if (container2 == null) {
			location = DeltaFactory.eINSTANCE.createEObjectLocation(container, containerMatchingId, featureId, index, matchingId);
			addedLocations.add(location);				
		} else {
			location = DeltaFactory.eINSTANCE.createEObjectLocation(container2, containerMatchingId, featureId, index, matchingId);
		}
		
		return location;
	}

	/**
	 * Creates a move delta between the location of the object in the target
	 * and its location in the source. Nothing is added when either location
	 * cannot be created.
	 */
	protected void createContainmentMoveDelta() {		
		
		// The target-side location is built from object2 in resource2: an annotation location, a
		// containment location, or a resource location for a root object.
		Location targetLocation=null;
		boolean targetIsSet=false;
		boolean target2IsSet=false;
		EObject object1 = (EObject)context.object1;
		EObject object2 = (EObject)context.object2;		
		if (object2.eContainer() != null) {
			if (isEAnnotation(object2.eContainer())) {
				EAnnotation eAnnotation = (EAnnotation)object2.eContainer();
				targetLocation = createEAnnotationLocation(context.resource2,
						eAnnotation, eAnnotation.getSource(), object2
								.eContainmentFeature(), context.matchingId);
			} else {
				targetLocation = createContainmentLocation(context.resource2,
						context.matchingId);
			}
		} else {
			targetLocation = createResourceLocation(context.resource2,
					object2);
		}		
		if (targetLocation == null) {			
			return;
		}
		// Set flags apply only to object locations. targetIsSet reads the location's own
		// container. target2IsSet reads the container with the same matching id found in the
		// source.
		if (!LocationUtil.isResource(targetLocation) && !LocationUtil.isEAnnotation(targetLocation)) {
			EObject eObject2 = targetLocation.getObject();
			EStructuralFeature feature = targetLocation.getFeature();
			targetIsSet=eObject2.eIsSet(feature);
			EObject targetContainer=matcher.find(context.getSource(), targetLocation.getObjectMatchingId());
			if (targetContainer!=null) {
				target2IsSet=targetContainer.eIsSet(feature);
			}
		}
		
		// The source side mirrors the target side, built from object1.
		Location sourceLocation=null;
		boolean sourceIsSet=false;
		boolean source2IsSet=false;
		if (object1.eContainer() != null) {
			if (isEAnnotation(object1.eContainer())) {
				EAnnotation eAnnotation = (EAnnotation)object1.eContainer();
				sourceLocation = createEAnnotationLocation(context.resource1,
						eAnnotation, eAnnotation.getSource(), object1
								.eContainmentFeature(), context.matchingId);
			} else
				sourceLocation = createContainmentLocation(context.resource1,
						context.matchingId);
		} else {
			// Root objects on the source side use context.getSource() rather than
			// context.resource1.
			sourceLocation = createResourceLocation(context.getSource(), object1);
		}
		
		if (sourceLocation == null) {			
			return;
		}
		if (!LocationUtil.isResource(sourceLocation) && !LocationUtil.isEAnnotation(sourceLocation)) {
			EObject eObject1 = sourceLocation.getObject();
			EStructuralFeature feature = sourceLocation.getFeature();
			sourceIsSet=eObject1.eIsSet(feature);
			// If the source container is not found by its matching id, source2IsSet stays false.
			EObject sourceContainer=matcher.find(context.getSource(), sourceLocation.getObjectMatchingId());
			if (sourceContainer!=null) {
				source2IsSet=sourceContainer.eIsSet(feature);
			}
		} 

		// Both locations exist here; the target arguments come first, then the source ones, then
		// object2 and its matching id.
		addDelta(DeltaFactory.eINSTANCE.createMoveDelta(context.resource2, context.resource1,
				targetLocation, targetIsSet, target2IsSet, sourceLocation, sourceIsSet, source2IsSet,
				object2, context.matchingId));		
	}
	
	
	/**
	 * A delta that is equal to an existing one, or that has the same string form, is dropped. Each
	 * call scans every stored delta before the base class adds the new one.
	 */
	@Override
	protected void addDelta(Delta delta) {
	    for (Iterator<Delta> deltaIter = deltaContainer.getDeltas().iterator(); deltaIter.hasNext();) {				
	        Delta next = deltaIter.next();
	        
	        if (next.equals(delta)) {
	            return;
	        }
	        
	        if (next.toString().equals(delta.toString())) {
	            return;
	        }
	    } 
		super.addDelta(delta);
	}
	
	/**
	 * Runs after comparison and replaces the source objects held by the gathered deltas and
	 * locations with copies made by the copy helper, or with objects found in the target.
	 * Containment adds must come first, because later steps look up their copies.
	 */
	@SuppressWarnings("serial")
	protected void copyAddedObjects(Resource target)
	  {
	    // Gather the list of all newly-created objects.
	    List<EObject> addedObjects = new ArrayList<EObject>();
	    // Only containment add deltas contribute the roots to copy; their children are copied with
	    // them.
	    for (Iterator ib = containmentReferenceAddDeltas.iterator(); ib.hasNext();)
	    {
	      AddDelta delta = (AddDelta)ib.next();
	      addedObjects.add((EObject)delta.getObject());
	    }
	    // Copy all of the new objects using the copy-helper.
	    adder.copyAll(addedObjects);

	    // Copy references between the new objects.
	    adder.copyReferences();	    

	    // Process each delta to fix up the IDs for all of the copied objects.
	    for (Iterator cd = containmentReferenceAddDeltas.iterator(); cd.hasNext();)
	    {
	      // For each containment add, the delta is pointed at the copy whenever the helper made
	      // one.
	      AddDelta delta = (AddDelta)cd.next();
	      EObject originalObject = (EObject)delta.getObject();
	      EObject copiedObject = adder.get(originalObject);
	      if (copiedObject != null) {
		      delta.setObject(copiedObject);
	      }
	      
	      // Walks the original root and all its descendants; the true argument includes the root
	      // itself.
	      AbstractTreeIterator ti = new AbstractTreeIterator(originalObject, true) {
	          public Iterator getChildren(Object object) {
	            return ((EObject)object).eContents().iterator();
	          }
	        };
	      XMLResource xmlResource = null;
	      if (originalObject.eResource() instanceof XMLResource) {
	    	  xmlResource = (XMLResource)originalObject.eResource();
	      }
	      while (ti.hasNext()) {
		      EObject nextOriginal = (EObject)ti.next();
		      EObject nextCopy = adder.get(nextOriginal);
		      String theID = null;
		      // The id is chosen in order: first the one recorded in the delta container, then the
		      // resource's XML id unless the target already uses it, then a new UUID. Without an
		      // XML resource and without a recorded id, no id is set.
		      theID=deltaContainer.getID(nextOriginal);
		      if (theID==null && xmlResource != null) {
		    	  theID = xmlResource.getID(nextOriginal);
		    	  if (theID!=null) {
		    		  if (target.getEObject(theID)!=null) { // Already has this ID
			    		  theID = null;
		    		  }
		    	  }
		    	  if (theID==null) {
		    		  theID = EcoreUtil.generateUUID();
		    	  }
		      }
		      // The id moves from the original to its copy, so the delta container holds it only
		      // once.
		      if (theID!=null) {
		    	  if (nextCopy!=null) {
				      deltaContainer.setID(nextOriginal, null);
				      deltaContainer.setID(nextCopy, theID);
		    	  } else {
		    		  deltaContainer.setID(nextOriginal, theID);
		    	  }
		      }
	      }
	      
	      // Swap in the copies for the separation deltas of this delta
	      for (Iterator is = delta.getSeparationDeltas().iterator(); is.hasNext();)
	      {
	        // The separation deltas of this add, together with their own add deltas, are moved
	        // onto the copies where copies exist.
	        SeparationDelta from = (SeparationDelta)is.next();
	        AddDelta fromAdd = from.getAddDelta();
	        EObject fromOriginal = (EObject)from.getObject();
	        EObject fromAddOriginal = (EObject)fromAdd.getObject();
	        EObject fromCopy = adder.get(fromOriginal);
	        EObject fromAddCopy = adder.get(fromAddOriginal);
	        if (fromCopy != null) {
		        from.setObject(fromCopy);
	        }
	        if (fromAddCopy != null) {
		        fromAdd.setObject(fromAddCopy);
	        }
	      }
	    }
	    // Do noncontainment references deltas
	    for (Iterator nc = noncontainmentReferenceAddDeltas.iterator(); nc.hasNext();)
	    {
	      // A non-containment add points at the copy when there is one, and otherwise at the
	      // target object with the same matching id.
	      AddDelta delta = (AddDelta)nc.next();
	      EObject originalObject = (EObject)delta.getObject();
	      EObject copiedObject = adder.get(originalObject);
    	  if (copiedObject == null) {
    		  copiedObject=matcher.find(target, delta.getObjectMatchingId());				
    	  }
	      if (copiedObject != null) {
		      delta.setObject(copiedObject);
	      }
	    }
	    
	    // Ensure cross-resource references are initialized with the correct objects.
	    for (Iterator cr = crossReferenceAddDeltas.iterator(); cr.hasNext();)
	    {
	      AddDelta delta = (AddDelta)cr.next();
	      EObject originalObject = (EObject)delta.getObject();
	      // Cross-resource adds receive a fresh object of the same class, turned into a proxy that
	      // refers to the original through its URI.
	      EObject newObject = EcoreUtil.create(originalObject.eClass());
	      ((InternalEObject)newObject).eSetProxyURI(matcher.getURI(originalObject));
	      if (newObject != null) {
		      delta.setObject(newObject);
	      }
	    }
	    
	    // Update addedLocations(EObjectLocation matching ids) to point at the
	    // copied root objects (that is, swap in the copies).
	    for (Iterator ia = addedLocations.iterator(); ia.hasNext();)
	    {
	      // Locations that referred to source containers missing from the target are repointed at
	      // the copies of those containers.
	      Location next = (Location)ia.next();
	      EObject nextOriginal = next.getObject();
	      EObject nextCopy = adder.get(nextOriginal);
	      if (nextCopy!= null) {
		      next.setObject(nextCopy);
	      }
	    }
	    
	    // Update addedEAnnotationLocations(EAnnotationLocation matching ids) to point at the
	    // copied root objects (that is, swap in the copies).
	    for (Iterator ia = addedEAnnotationLocations.iterator(); ia.hasNext();)
	    {
	      // The annotation owner of each added annotation location is replaced with the helper's
	      // copy.
	      EAnnotationLocation next = (EAnnotationLocation)ia.next();
	      EModelElement nextEAnnotation = next.getEModelElement();
	      EModelElement nextEAnnotationCopy = (EModelElement)adder.get(nextEAnnotation);
	      next.setEModelElement(nextEAnnotationCopy);
	    }
	    
	    // Resolve the separation reference deltas against the target
	    for (Iterator is = separationReferenceDeltas.iterator(); is.hasNext();)
	    {
	      // Each separation reference delta and its add delta are resolved against the target by
	      // their affected-object matching ids.
	      SeparationDelta next = (SeparationDelta)is.next();
	      AddDelta nextAdd = next.getAddDelta();
	      next.setObject(matcher.find(target, next.getAffectedObjectMatchingId()));
	      EObject nextAddCopy = matcher.find(target, nextAdd.getAffectedObjectMatchingId());
	      if (nextAddCopy != null) {
	    	  nextAdd.setObject(nextAddCopy);
	      }
	    }
	}
}
