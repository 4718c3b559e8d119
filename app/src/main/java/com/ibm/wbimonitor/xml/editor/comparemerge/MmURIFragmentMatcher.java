/*
 * Extends the URI-fragment matcher to give monitor-model objects matching IDs and to find objects
 * again by those IDs during compare and merge. getMatchingId caches one ID per object. A proxy in
 * a containment feature gets an ID built from its container's ID, and other proxies and outside
 * objects get their parsed proxy URI. Unnamed elements and shape sets get random numbers. find
 * tries a containment-proxy ID first, then the inherited cache, then findImpl, and last the other
 * resources, translated through the two non-named-element maps. initialize replaces the resource
 * list and both maps, so the setters must be called after it.
 */
package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.impl.ShapeSetTypeImpl;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.URIFragmentMatcher;
import com.ibm.xtools.comparemerge.emf.delta.logic.LogicResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;

public class MmURIFragmentMatcher extends URIFragmentMatcher 
{

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
	
	/**
	 * Holds the pairs recorded by addNonIdElementMatchingPair. The three-argument find falls back
	 * to this map when the resource itself has no match.
	 */
	private Map<Object, Object> crossResourcesEObjectToEObjectMap = new HashMap<Object, Object>();
	
	/**
	 * Seeded from the clock, so the random IDs for unnamed elements differ from run to run.
	 */
	private Random				random								= new Random(System.currentTimeMillis());
	
	/**
	 * Supplied through its setter after initialize. find looks objects up here both by key and by
	 * comparing entry values with ==.
	 */
	private Map<Object, Object> nonNamedElementsMapMergedToRight;
	private Map<Object, Object>	nonNamedElementsMapLeftToRight;
	
	/**
	 * Holds the resources that find searches when the requested resource has no match. Each entry
	 * is cast to Resource.
	 */
	List<Object>					resources; 
	
	@Override
	public void initialize() {
		
		// Calls super first so the inherited caches exist, then resets the local state. Any values
		// passed to the setters before this call are lost.
		super.initialize();
		crossResourcesEObjectToEObjectMap = new HashMap<Object, Object>();
		resources = new ArrayList<Object>();
		
		nonNamedElementsMapMergedToRight= new HashMap<Object, Object>();
		nonNamedElementsMapLeftToRight= new HashMap<Object, Object>();
	}

	@Override
	public EObject find(Resource resource, String matchingId) 
	{
		
		// An ID containing #### names a proxy inside a container. It is resolved structurally,
		// before any cache lookup.
		EObject findEContainmentEObject = findContainementProxyEObject(resource, matchingId);
		
		if(findEContainmentEObject != null)
		{
			return findEContainmentEObject;
		}
		EObject eObject = (EObject) resourceToMatchingIDToEObjectMap.getObject(resource, matchingId);
		
		if (eObject == null) {
			
			
			eObject = findImpl(resource, matchingId);
			
			if(eObject == null)
				{
				EObject found = null;
				// Looks up the same ID in every other resource. A hit is mapped to a counterpart
				// through the non-named-element maps.
				for(int i = 0; i < resources.size(); i++)
					{
					Resource res = (Resource)resources.get(i);
					if(res != resource)
					{
						found = (EObject) resourceToMatchingIDToEObjectMap.getObject(res, matchingId);
						if(found != null)
						{
							// Tries three lookups in order: the merged-to-right map by key, the
							// left-to-right map by key, then the left-to-right map by value.
							EObject leftEObj = (EObject)nonNamedElementsMapMergedToRight.get(found);
							if(leftEObj == null)
							{
								leftEObj = (EObject)nonNamedElementsMapLeftToRight.get(found);
								if(leftEObj == null )
								{
									Iterator tempIt = nonNamedElementsMapLeftToRight.entrySet().iterator();
									while(tempIt.hasNext())
									{
										Map.Entry ent = (Map.Entry) tempIt.next();
										if(ent.getValue() == found)
										{
											leftEObj = (EObject)ent.getKey();
											break;
										}
									}
								}
								// With a left object in hand, returns the key of the first
								// merged-to-right entry whose value is that object.
								if(leftEObj != null )
								{
									Iterator tempIt = nonNamedElementsMapMergedToRight.entrySet().iterator();
									while(tempIt.hasNext())
									{
										Map.Entry ent = (Map.Entry) tempIt.next();
										if(ent.getValue() == leftEObj)
										{
											return (EObject)ent.getKey();
										}
									}
								}
							}
							
							found = leftEObj;
							
							// A counterpart is kept only when its resource's first root is the
							// same object as the requested resource's first root. Otherwise found
							// is cleared and the next resource is tried.
							if(found != null )
							{
								if(found.eResource() != null
										&& found.eResource().getContents().get(0) == resource.getContents().get(0)) 
								{// in case they are from same resource
									return found;
								}
								found = null;
							}							
						}
					}
				}
				// Every path that reaches this line leaves found null.
				eObject = found;							
			}
			else
			{
			
				// If the object findImpl returned already has a cached ID, that ID differs from
				// this one, so null is returned instead of re-caching.
				if(resourceToEObjectToMatchingIDMap.getMap(resource).get(eObject) == null)
				{	
					cache(resource, eObject, matchingId);
				}
				else
				{
						eObject = null;
				}
			}
		} 
		else if (eObject.eResource() != null) {
			;
		}
		else
		{
			// A cached object with no resource has been detached, so it does not count as a match.
			eObject = null;
		}

		
		return eObject;
	}
	
	/**
	 * Follows the same order as the two-argument find. When nothing is found in this resource, it
	 * returns the object stored under key instead of searching the other resources.
	 */
	public EObject find(Resource resource, String matchingId, Object key) 
	{
		EObject findEContainmentEObject = findContainementProxyEObject(resource, matchingId);
		
		if(findEContainmentEObject != null)
		{
			return findEContainmentEObject;
		}
		
		EObject eObject = (EObject) resourceToMatchingIDToEObjectMap.getObject(resource, matchingId);
		
		if (eObject == null) {
			
			
			eObject = findImpl(resource, matchingId);
			
			if(eObject != null)
			{
				if(resourceToEObjectToMatchingIDMap.getMap(resource).get(eObject) == null)
				{	
					
					cache(resource, eObject, matchingId);
				}
				else
				{
					eObject = null;
				}
			}
			else
			{
				eObject  = (EObject)crossResourcesEObjectToEObjectMap.get(key);		
			}
		} 
		else if (eObject.eResource() != null) {
			;
		}
		else
		{
			eObject = null;
		}

		
		return eObject;
	}

	
	public String getMatchingId(Resource resource, EObject eObject) 
	{
		
		if (resource instanceof LogicResource) 
		{			
				
			if(eObject.eIsProxy() && eObject.eContainmentFeature() != null)
			{
				String matchingId = getContainementProxyMatchingId(resource, eObject);
				return matchingId;					
			}
			
			// For a LogicResource, an object counts as outside when its resource is not one of the
			// subunits. For any other resource, it counts as outside when it belongs to a
			// different resource.
			if (eObject.eIsProxy() || !((LogicResource)resource).getSubunits().contains(eObject.eResource()))
			{
				String matchingId = getNonContainementProxyMatchingId(resource, eObject);
				
				return matchingId;
			}
		}
		else
		{
			if(eObject.eIsProxy() && eObject.eContainmentFeature() != null)
			{
				String matchingId = getContainementProxyMatchingId(resource, eObject);
				return matchingId;					
			}
			if (eObject.eIsProxy()   || resource != eObject.eResource())
			{
				String matchingId = getNonContainementProxyMatchingId(resource, eObject);
				return matchingId;
			}
		}

		String matchingId = null;
		
		matchingId = (String) resourceToEObjectToMatchingIDMap.getObject(resource, eObject);

		if (matchingId == null) 
		{
						
			matchingId = getMatchingIdImpl(resource, eObject);
					
			// shape sets and elements without a name get a random id
			if(eObject instanceof ShapeSetTypeImpl || !(eObject instanceof DocumentRoot) && !(eObject instanceof NamedElementType))
			{
				// Because && binds tighter than ||, the test reads: a shape set, or an element
				// that is neither a DocumentRoot nor a NamedElementType. A DocumentRoot, or a
				// named element that is not a shape set, keeps its computed ID.
				matchingId = String.valueOf(random.nextInt());
			}	
			
			if (matchingId != null) 
			{
				// When another object already holds this ID in the resource, a random ID is cached
				// instead.
				if(resourceToMatchingIDToEObjectMap.getMap(resource).get(matchingId) == null)	
				{
					cache(resource, eObject, matchingId);	
				}
				else
				{					
					matchingId = String.valueOf(random.nextInt());
							
					cache(resource, eObject, matchingId);
				}
			}
		}
		return matchingId;
	}
	
	
	public boolean isNonIdBaseElementMatched(Object key)
	{
		// Checks the values of the map, not its keys, so it matches the second argument given to
		// addNonIdElementMatchingPair.
		return crossResourcesEObjectToEObjectMap.containsValue(key);		
	}
	
	public void addNonIdElementMatchingPair(Object key, Object value)
	{
		crossResourcesEObjectToEObjectMap.put(key, value);
	}
	
	private String getContainementProxyMatchingId(Resource resource, EObject eObject)
	{
		URI URItoAdd = null;
		URItoAdd = ((InternalEObject) eObject).eProxyURI();
		// eProxyURI is null for a resolved object, so getURI supplies the URI in that case.
		if (URItoAdd == null)
			URItoAdd = getURI(eObject);	
		
		int fetureID = eObject.eContainmentFeature().getFeatureID();
		String matchingID = getMatchingId(resource, eObject.eContainer());
		// Recurses through getMatchingId on the container. A container ID c1, feature 4 and
		// fragment f give c1####4###f. A proxy container adds further #### segments.
		return  matchingID+ "####" + new Integer(fetureID).toString() + "###" + parseContainmentMatchingId(URItoAdd);
	}
	
	private String getNonContainementProxyMatchingId(Resource resource, EObject proxy)
	{	
		URI URItoAdd = null;
		URItoAdd = ((InternalEObject) proxy).eProxyURI();
		if (URItoAdd == null)
			URItoAdd = getURI(proxy);			
		return parseMatchingId(URItoAdd);
	}
	
	
	private EObject findContainementProxyEObject(Resource resource, String matchingID)
	{
		int idx = matchingID.indexOf("####");
		if(idx < 0)
			return null;
		
		String[] ids = matchingID.split("####");
		if(ids.length < 2)
		{
			return null;
		}
		
		// Rejoins every part except the last. For a####b####2###x, the container ID is a####b, and
		// find resolves it recursively.
		String firstPart = ids[0];
		for(int i = 1; i < ids.length - 1;i ++)
		{
			firstPart += ("####" + ids[i]);
		}
				
		EObject cont = find(resource, firstPart);
		if(cont == null) return null;
		
		String secondPart = ids[ids.length -1];
		
		String[] secondParts = secondPart.split("###");
		// The last part must split into exactly a feature ID and a fragment. For example, 2###x
		// gives feature 2 and fragment x.
		if(secondParts.length != 2)
		{
			return null;
		}
		
		EStructuralFeature eStructuralFeature = cont.eClass().getEStructuralFeature(new Integer(secondParts[0]).intValue());
		
		if(eStructuralFeature == null) return null;
			
		EObject searchObj = null;
		
		if ( eStructuralFeature.isMany()) {
			// Passing false to eGet keeps proxies unresolved, so their proxy URIs can be compared.
			// Entries that are not proxies are skipped.
			List<EObject> eobjects = (EList)cont.eGet(eStructuralFeature, false);
			Iterator it = eobjects.iterator();
			while(it.hasNext())
			{
				EObject eobj = (EObject)it.next();
				
				if(!eobj.eIsProxy()) continue;
				
				URI URItoAdd = null;
				URItoAdd = ((InternalEObject) eobj).eProxyURI();
				if (URItoAdd == null)
					URItoAdd = getURI(eobj);
				
				String pureID = parseContainmentMatchingId(URItoAdd);
				
				if(pureID.equals(secondParts[1]))
				{
					searchObj = eobj;
					break;
				}					
			}
			return searchObj;
		}
			
		else
			searchObj = (EObject)cont.eGet(eStructuralFeature, false);
		
		if(searchObj == null) return null;
		
		// Only a proxy can match. A resolved object in a single-valued feature gives null.
		if(!searchObj.eIsProxy()) return null;
		
		URI URItoAdd = null;
		URItoAdd = ((InternalEObject) searchObj).eProxyURI();
		if (URItoAdd == null)
			URItoAdd = getURI(searchObj);
		
		String pureID = parseContainmentMatchingId(URItoAdd);
		
		if(pureID.equals(secondParts[1]))
			{
			return searchObj;	
			}
		else return null;		
	}
	
	
	public void setResources(List<Object> resources)
	{
		this.resources = resources;
	}
	public  void setNonNamedElementsMapMergedToRight(Map<Object, Object> nonNamedElementsMap)
	{
		this.nonNamedElementsMapMergedToRight = nonNamedElementsMap;
	}
	public  void setNonNamedElementsMapLeftToRight(Map<Object, Object> nonNamedElementsMap)
	{
		this.nonNamedElementsMapLeftToRight = nonNamedElementsMap;
	}
	
}
