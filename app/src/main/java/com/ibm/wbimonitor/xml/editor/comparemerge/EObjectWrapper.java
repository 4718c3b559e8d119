/*
 * Compares EMF model objects for compare-merge. A wrapper snapshots an object's attribute values,
 * matches it against another wrapper by type-specific identity rules, and turns differing
 * attributes into EObjectDiff records. The static basicEquals gives structural equality over
 * attributes and non-containment references, pairing list elements through sortChildren.
 * buildNonNamedElementsMap walks two parallel object trees with the same pairing and maps left
 * objects to right ones. buildElementsMap passes its choice to that walk through the static
 * includeNamedElement flag, which it sets before the walk and resets to false afterwards.
 */
package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.wbimonitor.xml.model.mm.ActionsType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetsType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;

public class EObjectWrapper {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2010.";
	private EObject object;
	/**
	 * Maps each attribute feature, inherited ones included, to the value read once in the
	 * constructor; nothing refreshes it, and equivalentTo and createDiffsWith read only this map.
	 */
	private Map attributes = new HashMap();
	/**
	 * The feature the object was reached through, or null from the one-argument constructor;
	 * isMatch consults it only when both wrappers have one.
	 */
	private EStructuralFeature feature;
	/**
	 * Static, so it is shared by every caller; it is true only while buildElementsMap runs with
	 * true.
	 */
	private static boolean includeNamedElement = false;

	public EObjectWrapper(EObject object, EStructuralFeature feature) {
		super();
		this.object = object;
		this.feature = feature;
		initAttributeMap(object);
	}
    public EObjectWrapper(EObject object) {
		super();
		this.object = object;
		this.feature = null;
		initAttributeMap(object);
	}
	private void initAttributeMap(EObject object) {
		Iterator iter = object.eClass().getEAllAttributes().iterator();
		while(iter.hasNext()) {
			EStructuralFeature feature = (EStructuralFeature)iter.next();
			Object value = object.eGet(feature);
			if (value instanceof BasicFeatureMap){
				// Skip feature-map attributes
				continue;
			}
			attributes.put(feature,value);
		}
	}
	
	/**
	 * Rules run in order: feature check, then one type-specific branch chosen by the classes of
	 * both objects, then basicEquals for anything a branch did not decide.
	 */
	public boolean isMatch(EObjectWrapper that) {
		// Compare the containing features first, if both are known
		boolean ret = false;
		if (this.feature != null && that.feature != null) {
			if (!this.feature.equals(that.feature)) {
				// Different features never match
				return ret;
			}
			// E.g. two wrappers for the same single-valued feature match without inspecting their
			// objects.
			if (!this.feature.isMany() && !that.feature.isMany()) {
				// The same single-valued feature always matches
				return true;
			}
		}
		
		EObject obj1 = that.getObject();
		// Any two MonitorType objects match; other named elements are compared by URI fragment
		// segment within their containers.
		if (this.object instanceof NamedElementType && obj1 instanceof NamedElementType){
			if (this.object instanceof MonitorType && obj1 instanceof MonitorType) {
				return true;
			}
			
			String uri1 = ((EObjectImpl)this.object).eURIFragmentSegment(this.object.eContainingFeature(), this.object);
			String uri2 = ((EObjectImpl)this.object).eURIFragmentSegment(this.object.eContainingFeature(), obj1);
			// Without URI fragment segments, compare the full object
			if (uri1 == null || uri2 == null) { 
				return basicEquals(this.object,obj1);
			}

			// Each segment is taken from its own object and containing feature, so objects holding
			// the same position or key in their containers match.
			String uriSegFeature1 = ((EObjectImpl)this.object).eURIFragmentSegment(this.object.eContainingFeature(), this.object);
			String uriSegFeature2 = ((EObjectImpl)obj1).eURIFragmentSegment(obj1.eContainingFeature(), obj1);
			return uriSegFeature1.equals(uriSegFeature2);
			
		} else if (this.object instanceof VisualizationType && obj1 instanceof VisualizationType) {
            VisualizationType viz1 = (VisualizationType)this.object;
            VisualizationType viz2 = (VisualizationType)obj1;
            // Visualizations match on equal context; this side's context must be non-null.
            return viz1.getContext().equals(viz2.getContext());

		} else if (this.object instanceof ActionsType && obj1 instanceof ActionsType) {

            // Any two ActionsType objects match regardless of content, and the same holds for
            // ShapeSetsType below.
            return true;

		} else if (this.object instanceof ShapeSetsType && obj1 instanceof ShapeSetsType) {

            return true;

		} else if (this.object instanceof ReferenceType && obj1 instanceof ReferenceType) {
            ReferenceType ref1 = (ReferenceType)this.object;
            ReferenceType ref2 = (ReferenceType)obj1;
            // With a null ref on this side the branch falls through to the final basicEquals.
            if (ref1.getRef() != null) {
            	return ref1.getRef().equals(ref2.getRef());
            }
			
		} else if (this.object instanceof MapType && obj1 instanceof MapType) {
            MapType map1 = (MapType)this.object;
            MapType map2 = (MapType)obj1;
            Object out1 = map1.getOutputValue();
            Object out2 = map2.getOutputValue();
            // Maps match only on the expression text of expression-based single-value outputs; any
            // other output shape falls through to basicEquals.
            if (out1 instanceof ValueSpecificationType && out2 instanceof ValueSpecificationType) {
            	ValueSpecificationType vsType1 = (ValueSpecificationType) out1;
            	ValueSpecificationType vsType2 = (ValueSpecificationType) out2;
            	if (vsType1.getSingleValue() instanceof ExpressionSpecificationType && vsType2.getSingleValue() instanceof ExpressionSpecificationType) {
                	ExpressionSpecificationType espec1 = vsType1.getSingleValue();
                	ExpressionSpecificationType espec2 = vsType2.getSingleValue();
                	return espec1.getExpression().equals(espec2.getExpression());
            	}
            }
            
		} else if (this.object instanceof ValueSpecificationType && obj1 instanceof ValueSpecificationType) {
            ValueSpecificationType vsType1 = (ValueSpecificationType)this.object;
            ValueSpecificationType vsType2 = (ValueSpecificationType)obj1;
        	if (vsType1.getSingleValue() instanceof ExpressionSpecificationType && vsType2.getSingleValue() instanceof ExpressionSpecificationType) {
            	ExpressionSpecificationType espec1 = vsType1.getSingleValue();
            	ExpressionSpecificationType espec2 = vsType2.getSingleValue();
            	return espec1.getExpression().equals(espec2.getExpression());
            }
            
		} else if (this.object instanceof ExpressionSpecificationType && obj1 instanceof ExpressionSpecificationType) {
            ExpressionSpecificationType espec1 = (ExpressionSpecificationType)this.object;
            ExpressionSpecificationType espec2 = (ExpressionSpecificationType)obj1;
            if (espec1.getExpression() != null) {
            	return espec1.getExpression().equals(espec2.getExpression());
            }
            
		} else if (this.object instanceof ImportType && obj1 instanceof ImportType) {
            ImportType importType1 = (ImportType)this.object;
            ImportType importType2 = (ImportType)obj1;
            if (importType1.getNamespace() != null) {
            	return importType1.getNamespace().equals(importType2.getNamespace());
            }
            
		} else if (((this.object instanceof EStringToStringMapEntryImpl) && (obj1 instanceof EStringToStringMapEntryImpl)) && 
				   ((this.object.eContainer() instanceof DocumentRoot) && (obj1.eContainer() instanceof DocumentRoot))) {  // Only entries held by the document root are handled.
		    EStringToStringMapEntryImpl map1 = (EStringToStringMapEntryImpl)this.object;
            EStringToStringMapEntryImpl map2 = (EStringToStringMapEntryImpl)obj1;
            // Only entries held by a DocumentRoot reach here; a differing key or value returns
            // false, while equal entries still go to basicEquals.
            if (!map1.getKey().equals(map2.getKey())) {
            	return false;
            }
            if (!map1.getValue().equals(map2.getValue())) {
            	return false;
            }
            
	    }

		return basicEquals(this.object,obj1);
	}
	
	// Compares two objects by their attributes and
	// non-containment references.
	@SuppressWarnings("unchecked")
	static public boolean basicEquals(Object one, Object two) {
		// Order of checks: identical references (including two nulls) are equal, one null is
		// unequal, EObjects are compared structurally, and anything else uses equals.
		boolean ret = false;
		if (one == two) {
			ret = true;
		} else if ((one == null) || (two == null)){
			ret = false;
		} else if ((one instanceof EObject) && (two instanceof EObject)) {
			EObject obj1 = (EObject)one;
			EObject obj2 = (EObject)two;
			// Classes must be identical, so an object never equals an instance of a subclass even
			// with the same attribute values.
			if (obj1.eClass() == obj2.eClass()) {
				ret = true;
				// Compare the attributes first
				Iterator iterator = obj1.eClass().getEAllAttributes().iterator();
				while(iterator.hasNext()) {
					EStructuralFeature a = (EStructuralFeature)iterator.next();
					// Skip feature-map attributes
					if (obj1.eGet(a) instanceof FeatureMap){
						continue;
					}
					// Containment references are skipped further down, so two objects with equal
					// attributes but different contained children still compare equal.
					ret = ret && basicEquals(obj1.eGet(a),obj2.eGet(a));
				}
				// If the attributes match, compare the non-containment references
				if (ret) {
					ret = true;
					iterator = obj1.eClass().getEAllReferences().iterator();
					while(iterator.hasNext()) {
						EStructuralFeature a = (EStructuralFeature)iterator.next();
						if(((EReference)a).isContainment()) {
							continue;
						}
						// List elements are paired by sortChildren, so reordered lists can still
						// be equal; an element without partner is paired with null, and
						// basicEquals(x, null) is false, so lists of different sizes are never
						// equal.
						if (a.isMany()) {
							List c1 = (List)obj1.eGet(a);
							List c2 = (List)obj2.eGet(a);
							List<MatchPair> pairs = sortChildren(c1, c2);
							Iterator<MatchPair> modelChildIterator = pairs.iterator();
							while (modelChildIterator.hasNext()) {
								MatchPair pair = modelChildIterator.next();
								ret = ret && basicEquals(pair.left, pair.right);
							}
						} else {
							ret = ret && basicEquals(obj1.eGet(a), obj2.eGet(a));
						}
					}
				}
			} else {// end obj1.eClass == obj2.eClass
				ret =  false;
			}
		} else { // end obj1 instaceof EObject
			// Plain values such as strings, numbers and multi-valued attribute lists use equals;
			// list equality depends on order.
			ret = one.equals(two);
		}
		return ret;
	}
	
	/**
	 * Pairs elements greedily: each element of c1, in order, takes the first unclaimed element of
	 * the copy of c2 meeting any test below, and that element is removed so it pairs once.
	 * Leftover c2 elements follow with a null left side. E.g. c1 = [x, y], c2 = [z, y2] with only
	 * y matching y2 gives (x, null), (y, y2), (null, z). Null lists count as empty and the inputs
	 * are not modified.
	 */
	static public List sortChildren(List c1, List c2) {
		List l1 = (c1 == null) ? new ArrayList(): new ArrayList(c1);
		List l2 =(c2 == null)? new ArrayList(): new ArrayList(c2);
		List pairs = new ArrayList();
		boolean added;
		
		Iterator<Object> modelChildIterator = l1.iterator();
		while (modelChildIterator.hasNext())
		{
			Object modelChild = modelChildIterator.next();
			
			EStructuralFeature modelChildFeature = (modelChild instanceof EObject) ? ((EObject)modelChild).eContainingFeature() : null;
			added = false;
			for (int i = 0; i < l2.size(); i++) {
				Object testModelChild = l2.get(i);
				// Tests, in order: the left element sits in a single-valued containing feature
				// that the candidate shares, same id for named elements, same context for
				// visualizations, both ActionsType, or basicEquals.
				if ((modelChildFeature != null && testModelChild instanceof EObject 
						&& ((EObject)testModelChild).eContainingFeature().equals(modelChildFeature) && !modelChildFeature.isMany())
						|| isSameNamedElementType(modelChild, testModelChild)
						|| isSameVisualizationType(modelChild, testModelChild)
						|| isSameActionsType(modelChild, testModelChild)
						|| basicEquals(modelChild, testModelChild))
				{
					pairs.add(new MatchPair(modelChild, testModelChild));
					added = true;
					l2.remove(testModelChild);
					break;
				}
			}
			if (!added)
				pairs.add(new MatchPair(modelChild, null));
		}
		Iterator<Object> objectIter = l2.iterator();
		while (objectIter.hasNext())
			pairs.add(new MatchPair(null, objectIter.next()));
		return pairs;
	}
		
	/**
	 * Needs a non-null id on the first element.
	 */
	static private boolean isSameNamedElementType(Object one, Object two) { 
		boolean ret = false;
		if (one instanceof NamedElementType && two instanceof NamedElementType) {
			ret = ((NamedElementType)one).getId().equals(((NamedElementType)two).getId());
		}
		return ret;
	}
	
	
	static private boolean isSameVisualizationType(Object one, Object two) { 
		boolean ret = false;
		if (one instanceof VisualizationType && two instanceof VisualizationType) {
			ret = ((VisualizationType)one).getContext().equals(((VisualizationType)two).getContext());
		}
		return ret;
	}
	static private boolean isSameActionsType(Object one, Object two) { 
		boolean ret = false;
		if (one instanceof ActionsType && two instanceof ActionsType) {
			ret = true;
		}
		return ret;
	}
	
	/**
	 * Map.equals holds only when both snapshots have the same attribute features with equal
	 * values; references and the wrapper feature are ignored.
	 */
	public boolean equivalentTo(EObjectWrapper that) {
		boolean ret = false;
		
		if(this.attributes.equals(that.attributes)) {
			ret = true;
		}
				
		return ret;
	}
	
	public EObject getObject() {
		return object;
	}
	public EStructuralFeature getFeature() {
		return feature;
	}
	/**
	 * Walks only this side's attribute features, so one diff is made per attribute whose values
	 * differ, null against non-null included, with null paths. E.g. left name "a" and right name
	 * "b" give one diff (name, "a", "b").
	 */
	public List createDiffsWith(EObjectWrapper that) {
		List diffs = new ArrayList();
		Iterator iterator = this.attributes.keySet().iterator();
		while(iterator.hasNext()) {
			EStructuralFeature feature = (EStructuralFeature)iterator.next();
			Object lObject = this.attributes.get(feature);
			Object rObject = that.attributes.get(feature);
			if (!(lObject == null && rObject == null)) {
				if (!(lObject != null && rObject != null && lObject.equals(rObject))) {
					diffs.add(new EObjectDiff(feature, this.object, that.getObject(), lObject, rObject, null, null));
				}
			}
		}
		return diffs;
	}
	
	/**
	 * Collects the objects held in every reference, containment or not, keyed by object, so an
	 * object reached through several features appears once with the last feature seen; only
	 * EObjects are wrapped.
	 */
	private List getReferenceChildren(EObject anObject) {
		Map children = new HashMap();
		List ret = new ArrayList();
		EList refTmp = anObject.eClass().getEAllReferences();
		EStructuralFeature[] features = (EStructuralFeature[])refTmp.toArray(new EStructuralFeature[refTmp.size()]);
		for(int index = 0; index < features.length;index++){
			if (features[index].isMany()) {
				Object refObj = anObject.eGet(features[index]);
				List list = (List)refObj;
				Iterator iterator = list.iterator();
				while(iterator.hasNext()) {
					Object refChild = iterator.next();
					children.put(refChild, features[index]);
				}
			} else {
				Object refChild = anObject.eGet(features[index]);
				children.put(refChild, features[index]);
			}
		}
		Object[] keys = children.keySet().toArray();
		for(int index = 0; index < keys.length;index++){
			if (keys[index] instanceof EObject){
				EStructuralFeature feature = (EStructuralFeature)children.get(keys[index]);
				EObjectWrapper wrapChild = new EObjectWrapper((EObject)keys[index],feature);
				ret.add(wrapChild);
			}
		}
		return ret;
	}
	
	public static Map buildNonNamedElementsMap(Object one, Object two) {
		HashMap result = new HashMap();
		buildNonNamedElementsMap(one, two, result);
		return result;
	}
	
	/**
	 * The flag is reset to false after the walk, so later calls to the two-argument form never
	 * include named elements.
	 */
	public static Map buildElementsMap(Object one, Object two, boolean includeNamedElement) {
		HashMap result = new HashMap();
		EObjectWrapper.includeNamedElement = includeNamedElement;
		buildNonNamedElementsMap(one, two, result);
		EObjectWrapper.includeNamedElement = false;
		return result;
	}

	@SuppressWarnings("unchecked")
	private static void buildNonNamedElementsMap(Object one, Object two, Map result) {
		if ((one instanceof EObject) && (two instanceof EObject)) {
			EObject obj1 = (EObject)one;
			EObject obj2 = (EObject)two;
			if (obj1.eClass() == obj2.eClass()) {
				// Objects whose class or any supertype has an ID attribute are never mapped, but
				// their contents are still walked; named elements are mapped only when the flag is
				// set, other objects only when basicEquals holds.
				if (!isElementWithId(obj1)) {
					if (obj1 instanceof NamedElementType || obj2 instanceof NamedElementType) {
						if (includeNamedElement) {
							result.put(obj1, obj2);
						}
					} else {
						if (basicEquals(obj1,obj2)) {
							result.put(obj1, obj2);
						}
					}
				}
				// Attribute values that are not EObjects end the recursion at its first type
				// check.
				Iterator iterator = obj1.eClass().getEAllAttributes().iterator();
				while(iterator.hasNext()) {
					EStructuralFeature a = (EStructuralFeature)iterator.next();
					Object v1 = obj1.eGet(a);
					Object v2 = obj2.eGet(a);
					if (v1 != null && v2 != null) {
						buildNonNamedElementsMap(v1, v2, result);
					}
				}
				iterator = obj1.eClass().getEAllReferences().iterator();
				while(iterator.hasNext()) {
					EStructuralFeature a = (EStructuralFeature)iterator.next();
					// Unlike basicEquals, this walks containment references too; list elements are
					// paired by sortChildren, and a pair with a null side stops there.
					if (a.isMany()) {
						List c1 = (List)obj1.eGet(a);
						List c2 = (List)obj2.eGet(a);
						List<MatchPair> pairs = sortChildren(c1, c2);
						Iterator<MatchPair> modelChildIterator = pairs.iterator();
						while (modelChildIterator.hasNext()) {
							MatchPair pair = modelChildIterator.next();
							buildNonNamedElementsMap(pair.left, pair.right,result);
						}
					} else {
						buildNonNamedElementsMap(obj1.eGet(a), obj2.eGet(a), result);
					}
			
				}
			}
		}
	}

	/**
	 * Checks the class's own ID attribute, then each supertype in turn, stopping at the first one
	 * found.
	 */
	public static boolean isElementWithId(EObject eObject) {
		boolean ret = false;
		if (eObject.eClass().getEIDAttribute() == null) {
			Iterator  iterator = eObject.eClass().getEAllSuperTypes().iterator();
			while(iterator.hasNext()) {
				if(((EClass)iterator.next()).getEIDAttribute() != null) {
					ret = true;
					break;
				}
			}
		} else {
			ret = true;
		}
		return ret;
	}
	
}
