/*
 * Turns an XSD type model into a tree of event-definition extended data elements, where complex
 * types become containers with no value type and simple-typed features become typed leaves. The
 * three getStructuredElement forms call one another recursively. The type-only form walks a
 * complex type's base type and its attributes, the feature form handles one attribute or element,
 * and the named form handles a type reached under a given name. Leaves go through
 * handleExtDataEleResult, and every element is created by one of the addBOExtDataElement forms,
 * which shorten names, set cardinality through getCardinality and pick a CBE type through
 * getCBEType and baseTypes. Callers share a generatedElements list that collects elements created
 * with no parent, and a visited list of complex type display names that stops recursion into a
 * type already on the current path.
 */
package com.ibm.wbimonitor.edt.api.xsd;

import com.ibm.wbimonitor.edt.api.logger.Logger;
import com.ibm.wbimonitor.xml.model.eventdefinition501.CardinalityAttributeTypeMember0;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EdFactory;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EdPackage;
import com.ibm.wbimonitor.xml.model.eventdefinition501.ExtendedDataElementType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.TypeType;
import com.ibm.wbit.model.utils.xsd.XSDUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;
import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDCompositor;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDFeature;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.util.XSDConstants;

/**
 * All members are static, and the only shared state is the baseTypes map filled when the class
 * loads.
 */
public class XSDModelUtils 
{
	private static final String copyright = "Licensed Material - Property of Example Corp. " +
	"All Rights Reserved.".intern();
	
	private static final Logger logger = new Logger(XSDModelUtils.class);
	
	/**
	 * getMinOccurs returns CBE_0 for top-level elements. CBE_1 resets maxOccurs when an unbounded
	 * value becomes a single array-typed element. CBE_ARRAY is the suffix added to a type literal
	 * to name its array form, so string becomes stringArray.
	 */
	protected static final String CBE_0 = "0";
	protected static final String CBE_1 = "1";
	protected static final String CBE_ARRAY = "Array";
	/**
	 * Leaf name used by the named form when the name passed in is null or empty.
	 */
	public static final String SIMPLETYPE_VALUE = "simpleContentValue";
	/**
	 * Both addBOExtDataElement forms cut longer names to their first 64 characters before the
	 * duplicate check. As a result, two names that share those 64 characters compare as equal.
	 */
	public static final int MAX_EXT_DATA_NAME_LENGTH = 64;
	
	/**
	 * Fallback mapping that getCBEType consults only when TypeType.get finds no literal for an XSD
	 * type name.
	 */
	protected static HashMap baseTypes = new HashMap();
	
	static {
		// built-in XSD types mapped to the CBE type used in their place
		baseTypes.put("duration", "string");
		baseTypes.put("time", "string");
		baseTypes.put("date", "dateTime");
		baseTypes.put("gYearMonth", "dateTime");
		baseTypes.put("gYear", "dateTime");
		baseTypes.put("gMonthDay", "dateTime");
		baseTypes.put("gDay", "dateTime");
		baseTypes.put("gMonth", "dateTime");
		baseTypes.put("base64Binary", "byteArray");
		baseTypes.put("anyURI", "string");
		baseTypes.put("QName", "string");
		baseTypes.put("NOTATION", "string");
		baseTypes.put("decimal", "string");
		baseTypes.put("integer", "long");
		baseTypes.put("nonPositiveInteger", "long");
		baseTypes.put("nonNegativeInteger", "long");
		baseTypes.put("negativeInteger", "long");
		baseTypes.put("unsignedLong", "long");
		baseTypes.put("positiveInteger", "long");
		baseTypes.put("unsignedInt", "long");
		baseTypes.put("unsignedShort", "int");
		baseTypes.put("unsignedByte", "short");
		baseTypes.put("normalizedString", "string");
		baseTypes.put("token", "string");
		baseTypes.put("language", "string");
		baseTypes.put("Name", "string");
		baseTypes.put("NCName", "string");
		baseTypes.put("ID", "string");
		baseTypes.put("IDREF", "string");
		baseTypes.put("NMTOKEN", "string");
	}

	/**
	 * Named form. A plain simple type becomes one leaf. A complex type with simple content becomes
	 * a container whose base type and attributes are walked beneath it. A complex type without
	 * simple content goes to the type-only form with the parent unchanged.
	 */
	public static List getStructuredElement(List generatedElements, ExtendedDataElementType extElement, List visited, String name, XSDTypeDefinition typeDefinition)
	{
		   if (typeDefinition!=null)
		   {
			   if (typeDefinition.getSimpleType()!=null)
			   {   // simple type here so create the extended data element and return 
				   XSDSimpleTypeDefinition simpleTypeDef = typeDefinition.getSimpleType();
				   // No particle is available here, so the occurrences are fixed. returnedValues
				   // holds max, min, name and type name at indexes 0 to 3, which is the layout
				   // handleExtDataEleResult expects.
				   String maxOccurs = "1";
				   String minOccurs = "0";
				   String[] returnedValues = new String[4];
				   returnedValues[0] = maxOccurs;
				   returnedValues[1] = minOccurs;
				   if (name == null)
				   {
					   returnedValues[2] = "";
					   logger.debug("Given type, simple type element name is null");
				   }
				   else
				   {
				   		returnedValues[2] = name;
				   }
				   
				   if (typeDefinition instanceof XSDComplexTypeDefinition)
				   {
					   // complex type with simple content: add a container element and drill down
					   ExtendedDataElementType nextExtData = extElement;
					   nextExtData = addBOExtDataElement(extElement, returnedValues[0], returnedValues[1], returnedValues[2]);
					   
					   // A container created without a parent is kept only through
					   // generatedElements, while a nested one is already attached by
					   // addBOExtDataElement.
					   if ((extElement == null) && (nextExtData != null))
					   {
						   generatedElements.add(nextExtData);
					   }
				   		extElement = nextExtData;
				        // The container is added before this check. A type already on the current
				        // path therefore still leaves an empty container, but it is not expanded
				        // again.
				        String fullyQualifiedName = XSDUtils.getDisplayNameFromXSDType(typeDefinition);
				        if (visited.contains(fullyQualifiedName))
						  return generatedElements;
				   		visited.add(fullyQualifiedName);

				   		// The base type is walked with the same visited list and parent, so
				   		// inherited content lands in the same container. A type that is its own
				   		// base, anySimpleType and anyType end the chain.
				   		XSDTypeDefinition baseType = typeDefinition.getBaseType();
				   		if ((baseType != null) && (! baseType.equals(typeDefinition)))
				   			if ((! XSDConstants.isAnySimpleType(baseType)) && (! XSDConstants.isAnyType(baseType)))
								getStructuredElement(generatedElements, nextExtData, visited, "", baseType);
					   
						List boAttributes =  XSDUtils.getBOAttributes((XSDComplexTypeDefinition) typeDefinition);
						// All attribute walks share one copy of visited, so names they add do not
						// flow back into the caller's list.
						Vector copyVisited = new Vector();
						copyVisited.addAll(visited);
						Iterator i = boAttributes.iterator();
						while (i.hasNext())
						{
							XSDFeature feature = (XSDFeature) i.next();
							getStructuredElement(generatedElements, nextExtData, copyVisited, feature);
						}
					   return generatedElements;
				   }
				   
				   else 
				   {
					   // An anonymous simple type has no name, so its display name serves as the
					   // type name. getCBEType later maps it and falls back to string when nothing
					   // matches.
					   if (simpleTypeDef.getName()==null)
						   returnedValues[3] = XSDUtils.getDisplayNameFromXSDType(simpleTypeDef);
					   else
					   	   returnedValues[3] = simpleTypeDef.getName();
					   
					   // The base-type walks pass an empty name, so a simple base type's value
					   // becomes a leaf named simpleContentValue.
					   if ("".equals(returnedValues[2]))
						   returnedValues[2] = SIMPLETYPE_VALUE;
					   
					   handleExtDataEleResult(generatedElements, extElement, returnedValues);
				   }
			   }			   
			   else
			   {   // means there is not a simple type
				   if ((typeDefinition instanceof XSDComplexTypeDefinition) || (typeDefinition.getComplexType()!=null))
				   {   
					   // there are drill downs from here so get those properties
						getStructuredElement(generatedElements, extElement, visited, typeDefinition);
				   }
			   }
		   }

		  return generatedElements;
	 }
	
	
	/**
	 * Feature form. The feature's resolved type decides the path. A plain simple type becomes a
	 * leaf whose occurrences come from the enclosing particle. A complex type with simple content
	 * becomes a container as in the named form. A complex type without simple content goes to the
	 * type-only form.
	 */
	public static List getStructuredElement(List generatedElements, ExtendedDataElementType extElement, List visited, XSDFeature feature)
	{
		   XSDTypeDefinition typeDefinition = XSDUtils.getResolvedType(feature);
		   XSDSimpleTypeDefinition simpleTypeDef;
		   if (typeDefinition!=null)
		   {
			   if (typeDefinition.getSimpleType()!=null)
			   {   // simple type here so create the extended data element and return 
				   simpleTypeDef = typeDefinition.getSimpleType();
				   String maxOccurs = "1";
				   String minOccurs = "0";
				   int maxOcc;
				   XSDParticle p = null;
				   // Features not held by a particle keep the defaults 1 and 0. For a particle, an
				   // unbounded maximum arrives as -1 from getMaxOccurs, and getCardinality turns
				   // it into the unbounded cardinality.
				   if (feature.eContainer() instanceof XSDParticle)
				   {
					   p= (XSDParticle) feature.eContainer();
					   maxOcc = p.getMaxOccurs();
					   maxOccurs = (new Integer(maxOcc)).toString();
					   minOccurs = getMinOccurs(p, extElement);
					   
				   }
				   String[] returnedValues = new String[4];
				   returnedValues[0] = maxOccurs;
				   returnedValues[1] = minOccurs;
				   if (feature.getName() == null)
				   {
					   logger.debug("Given feature, simple type element name is null");
					   // getName() is null on this path, so the name comes from the resolved
					   // declaration. An element reference without its own type takes the
					   // referenced element's name, and an attribute reference takes the
					   // referenced attribute's name. Anything else gets the empty string.
					   String featureName = feature.getName();
					   if (featureName == null)
					   {
						   if ( (feature instanceof XSDElementDeclaration) && ((feature.getType() ==null))) 
						   {

							   XSDElementDeclaration element = (XSDElementDeclaration) feature;
							   XSDElementDeclaration rsdElement = element.getResolvedElementDeclaration();
							   featureName = rsdElement.getName();
						   }
						   else
						   {
							   if (feature instanceof XSDAttributeDeclaration)
							   {
								   XSDAttributeDeclaration attr = (XSDAttributeDeclaration) feature;
								   XSDAttributeDeclaration attrDeclaration = attr.getResolvedAttributeDeclaration();
								   featureName = attrDeclaration.getName();
							   }
							   else
							   	featureName = "";
						   }
					   }
					   returnedValues[2] = featureName;
				   }
				   else
				   {
				   		returnedValues[2] = feature.getName();
				   }
				   
				   if (typeDefinition instanceof XSDComplexTypeDefinition)
				   {
					   // complex type with simple content: add a container element and drill down
					   ExtendedDataElementType nextExtData = extElement;
					   nextExtData = addBOExtDataElement(extElement, returnedValues[0], returnedValues[1], returnedValues[2]);
					   
					   if ((extElement == null) && (nextExtData != null))
					   {
						   generatedElements.add(nextExtData);
					   }
				   		extElement = nextExtData;
				        String fullyQualifiedName = XSDUtils.getDisplayNameFromXSDType(typeDefinition);
				        if (visited.contains(fullyQualifiedName))
						  return generatedElements;
				   		visited.add(fullyQualifiedName);

				   		XSDTypeDefinition baseType = typeDefinition.getBaseType();
				   		if ((baseType != null) && (! baseType.equals(typeDefinition)))
				   			if ((! XSDConstants.isAnySimpleType(baseType)) && (! XSDConstants.isAnyType(baseType)))
								getStructuredElement(generatedElements, nextExtData, visited, "", baseType);
					   
						List boAttributes =  XSDUtils.getBOAttributes((XSDComplexTypeDefinition) typeDefinition);
						Vector copyVisited = new Vector();
						copyVisited.addAll(visited);
						Iterator i = boAttributes.iterator();
						while (i.hasNext())
						{
							XSDFeature f = (XSDFeature) i.next();
							getStructuredElement(generatedElements, nextExtData, copyVisited, f);
						}
					   return generatedElements;
				   }
				   
				   else 
				   {
					   // Unlike the named form, this form keeps an empty name as it is and does
					   // not replace it with SIMPLETYPE_VALUE.
					   if (simpleTypeDef.getName()==null)
							 returnedValues[3] = XSDUtils.getDisplayNameFromXSDType(simpleTypeDef);
					   else
					   		returnedValues[3] = simpleTypeDef.getName();
					   
					   handleExtDataEleResult(generatedElements, extElement, returnedValues);
				   }
			   }			   
			   else
			   {   // means there is not a simple type
				   if ((typeDefinition instanceof XSDComplexTypeDefinition) || (typeDefinition.getComplexType()!=null))
				   {   
					   // there are drill downs from here so get those properties
						getStructuredElement(generatedElements, extElement, visited, typeDefinition);
				   }
			   }
		   }

		  return generatedElements;
	 }


	// assume simple type here
	public static ExtendedDataElementType handleExtDataEleResult(List generatedElements, ExtendedDataElementType extElement, String[] returnedValues)
	{
		int i;
		// Adds a typed leaf unless an equal one exists, and returns the new element or null when
		// it skips. Under a parent, an existing child matches on name and on TypeType.get of the
		// raw type name. At top level, the match uses getStoredType, which is the mapped and
		// possibly array-suffixed type the new leaf would receive.
		if (extElement != null)
		{   // make sure the extElement does not already contain this
			boolean alreadyThere = false;
			EList otherDataEle = extElement.getExtendedDataElement();
			for (i=0; i<otherDataEle.size(); i++)
			{
				ExtendedDataElementType existingElement = (ExtendedDataElementType) otherDataEle.get(i);
				if ((existingElement.getName().equals(returnedValues[2])) && (existingElement.getType().equals(TypeType.get(returnedValues[3]))))
				{
					alreadyThere = true;
					break;
				}
			}
			if (alreadyThere)
				return null;
		}

		// at top level, check the generated elements for an existing element
		if (extElement == null)
		{
			if (generatedElements != null)
			{
				boolean alreadyThere = false;
				List otherDataEle =   generatedElements;
				for (i=0; i<otherDataEle.size(); i++)
				{
					ExtendedDataElementType existingElement = (ExtendedDataElementType) otherDataEle.get(i);
					if ((existingElement.getName().equals(returnedValues[2])) && (existingElement.getType().equals(getStoredType(returnedValues[0], returnedValues[3]))))
					{
						alreadyThere = true;
						break;
					}
				}
				if (alreadyThere)
					return null;
			}
		}
		// if == null just add it to the generated elements
		ExtendedDataElementType nextExtData = addBOExtDataElement(extElement, returnedValues[0], returnedValues[1], returnedValues[2], returnedValues[3]);
		// addBOExtDataElement repeats the parent check using getStoredType and can return null
		// itself, which is why the add to generatedElements is guarded.
		if ((extElement == null) && (nextExtData!=null))
		{
			generatedElements.add(nextExtData);
		}
		return nextExtData;
	}

 // means a complexType so we are only getting the attributes
	public static List getStructuredElement(List generatedElements, ExtendedDataElementType extElement, List visited, XSDTypeDefinition typeDefinition)
	{
		// Type-only form. It returns generatedElements unchanged for anything that is not a
		// complex type. For a complex type, it expands the base type first and then each attribute
		// under extElement. Elements with an anonymous complex type, and features whose resolved
		// type has complex content, become named containers walked by the named form. Any other
		// feature goes to the feature form.
		List boAttributes;
	   if (typeDefinition instanceof XSDComplexTypeDefinition)
	   { //complexType 
		   String fullyQualifiedName = XSDUtils.getDisplayNameFromXSDType(typeDefinition);
		   if (visited.contains(fullyQualifiedName))
			    return generatedElements;
		   visited.add(fullyQualifiedName);
			// Because the base type is walked with the same parent, inherited attributes are
			// flattened into this level ahead of the type's own attributes.
			XSDTypeDefinition baseType = typeDefinition.getBaseType();
				if ((baseType != null) && (! baseType.equals(typeDefinition)))
				   if ((! XSDConstants.isAnySimpleType(baseType)) && (! XSDConstants.isAnyType(baseType)))
					getStructuredElement(generatedElements, extElement, visited, baseType);		
			
				boAttributes =  XSDUtils.getBOAttributes((XSDComplexTypeDefinition) typeDefinition);
				Iterator i = boAttributes.iterator();
				while (i.hasNext())
				{
					// Each feature gets a fresh copy of visited. Sibling features can therefore
					// reuse the same type, while each branch still stops at a type that is already
					// among its ancestors.
					Vector copyVisited = new Vector();
					copyVisited.addAll(visited);
					XSDFeature feature = (XSDFeature) i.next();
					if (feature instanceof XSDElementDeclaration)
					{   // if element declarations are anonymous types
						XSDElementDeclaration elementDecl = (XSDElementDeclaration) feature;
						// An element with an anonymous complex type becomes a container named
						// after the element. If the element is not held by a particle, max and min
						// stay empty and addBOExtDataElement sets no cardinality.
						if ((elementDecl.getAnonymousTypeDefinition()) instanceof XSDComplexTypeDefinition)
						{
							String name = "";
							name = elementDecl.getName();
							if (name == null)
								name = "";
							String maxOccurs = "";
							String minOccurs = "";
							XSDParticle p = null;
							if (elementDecl.eContainer() instanceof XSDParticle)
							   {
								   p= (XSDParticle) elementDecl.eContainer();
								   int maxOcc = p.getMaxOccurs();
								   maxOccurs = (new Integer(maxOcc)).toString();
								   minOccurs = getMinOccurs(p, extElement);
							   }
							
							ExtendedDataElementType nextExtData = extElement;
							nextExtData = addBOExtDataElement(extElement, maxOccurs, minOccurs, name);
							   
							if ((extElement == null) && (nextExtData != null))
							{
							   generatedElements.add(nextExtData);
							}
							// Null means the parent already has a container with this name, so the
							// whole branch is skipped rather than merged.
							if (nextExtData == null)
								continue;
							getStructuredElement(generatedElements,nextExtData, copyVisited, name, (XSDComplexTypeDefinition) elementDecl.getAnonymousTypeDefinition());
							continue;
						}
					}

					String featureName = feature.getName();

					// For an unnamed attribute reference, replaceableType is replaced below by the
					// referenced declaration's type. The simple-or-complex test therefore uses the
					// referenced type.
					XSDTypeDefinition replaceableType = XSDUtils.getResolvedType(feature);
					XSDAttributeDeclaration attrDeclaration = null;
					if (featureName == null)
					{
						if ( (feature instanceof XSDElementDeclaration) && ((feature.getType() ==null))) 
						{

							XSDElementDeclaration element = (XSDElementDeclaration) feature;
							XSDElementDeclaration rsdElement = element.getResolvedElementDeclaration();
							featureName = rsdElement.getName();
						}
						else
						{
							if (feature instanceof XSDAttributeDeclaration)
							{
								XSDAttributeDeclaration attr = (XSDAttributeDeclaration) feature;
								attrDeclaration = attr.getResolvedAttributeDeclaration();
								replaceableType = attrDeclaration.getTypeDefinition();
								featureName = attrDeclaration.getName();
							}
							else
								featureName = "";
						}
					}

					// if the type definition is simple then get the information from it and save
					if ( replaceableType.getComplexType() == null)
					{
						getStructuredElement(generatedElements, extElement, copyVisited, feature);
					}
					else
					{
 					    // Complex features are de-duplicated by name alone, against the parent's
 					    // children or, at top level, against generatedElements. A second feature
 					    // with the same name is dropped even when its type differs.
 					    if (extElement != null)
					    {
						   // need to make sure the extElement does not already have this name nested
						   EList children = extElement.getExtendedDataElement();
						   boolean nameExists = false;
						   for (int j=0; j<children.size(); j++)
						   {
							  ExtendedDataElementType existingChild = (ExtendedDataElementType) children.get(j);
							  if (existingChild.getName().equals(featureName))
							  {
								 nameExists = true;
								 break;
							  }
						   }
						   if (nameExists)
							  continue;
					   }
					   else
					   {
						  if (generatedElements!=null)
						  { 
							 // check the generated elements list to see if the name exists there
							 boolean nameExists = false;
							 int j;
							 for (j=0; j<generatedElements.size(); j++)
					         {
							  ExtendedDataElementType existingChild = (ExtendedDataElementType) generatedElements.get(j);
							  if (existingChild.getName().equals(featureName))
							  {
								 nameExists = true;
								 break;
							  }
						     }
							 if (nameExists)
								 continue;
						  }
					   }

					   
					   String maxOccurs = "";
						String minOccurs = "";
						XSDParticle p = null;
						if (feature.eContainer() instanceof XSDParticle)
						   {
							   p= (XSDParticle) feature.eContainer();
							   int maxOcc = p.getMaxOccurs();
							   maxOccurs = (new Integer(maxOcc)).toString();
							   minOccurs = getMinOccurs(p, extElement);
						   }
						
						ExtendedDataElementType nextExtData = extElement;
						nextExtData = addBOExtDataElement(extElement, maxOccurs, minOccurs, featureName);
						   
						if ((extElement == null) && (nextExtData != null))
						{
						   generatedElements.add(nextExtData);
						}
						if (nextExtData == null)
							continue;
						// The named form expands the complex type under the new container. Its
						// visited check uses copyVisited, which holds only this branch's
						// ancestors.
						getStructuredElement(generatedElements,nextExtData, copyVisited, featureName, replaceableType);
					}
				}
			return generatedElements;
	   }
	   else
	   {   // not a complexType: nothing to add
			return generatedElements;
	   }		
	}
	
	/**
	 * Returns the minimum occurrence to store for a particle, as a string. A particle in a choice
	 * group gets 0, because any branch of a choice may be absent. In an all group, the particle's
	 * own value is returned directly. Otherwise the value is kept for nested elements, and a
	 * top-level element (null extElement) gets CBE_0. For example, minOccurs 1 in a sequence gives
	 * 0 at top level and 1 when nested, while minOccurs 1 in an all group gives 1 either way.
	 */
	public static String getMinOccurs(XSDParticle p, ExtendedDataElementType extElement)
	{
		int minOcc = p.getMinOccurs();
		// The particle's container is cast to a model group, so the particle must sit directly in
		// a group. A null container skips the compositor rules.
		XSDModelGroup group = (XSDModelGroup) p.eContainer();
		if (group != null)
		{
			XSDCompositor compositor = group.getCompositor();
			if ((compositor!=null) &&(compositor.equals(XSDCompositor.CHOICE_LITERAL)))
			   minOcc = 0;
			else
			{
				if ((compositor!=null) && (compositor.equals(XSDCompositor.ALL_LITERAL)))
				{
					return (new Integer(minOcc)).toString();
				}
			}
		}
		// top-level elements (no parent) are always optional
		if (extElement != null)
			return (new Integer(minOcc)).toString();			   
		else
			return CBE_0;
	}
	

	/**
	 * Creates a container element with NO_VALUE_LITERAL as its type and appends it to the parent
	 * when one is given. It returns null when the parent already has a container with that name.
	 * An empty max or min leaves that cardinality unset, as does a value for which getCardinality
	 * returns null.
	 */
	public static ExtendedDataElementType addBOExtDataElement(ExtendedDataElementType parentExtDataEle, String max, String min, String name)
	{
		if (name.length() > MAX_EXT_DATA_NAME_LENGTH)
		{
			name = name.substring(0, MAX_EXT_DATA_NAME_LENGTH);
		}
		if (parentExtDataEle != null)
		{  // make sure the parent does not already have the extendedDataElement
			int i;
			EList extendedDataEleChildren = parentExtDataEle.getExtendedDataElement();
			for (i=0; i<extendedDataEleChildren.size(); i++)
			{
				ExtendedDataElementType existingExtElement = (ExtendedDataElementType) extendedDataEleChildren.get(i);
				if ((existingExtElement.getName().equals(name)) && (existingExtElement.getType().equals(TypeType.NO_VALUE_LITERAL)))
					return null;  // already have that item as a name--no values at this level
			}
		}

		ExtendedDataElementType childExtDataEle = EdFactory.eINSTANCE.createExtendedDataElementType();
		childExtDataEle.setName(name);

		Object maxCarType = null;
		Object minCarType = null;
		if (! "".equals(max))
		   maxCarType = getCardinality(max);
		if (! "".equals(min))
		   minCarType = getCardinality(min);
		
		if (maxCarType != null)
		    childExtDataEle.setMaxOccurs(maxCarType);
		if (minCarType != null)
		    childExtDataEle.setMinOccurs(minCarType);
		
		childExtDataEle.setType(TypeType.NO_VALUE_LITERAL); 
		
		if (parentExtDataEle != null)
			parentExtDataEle.getExtendedDataElement().add(childExtDataEle);
		
		return childExtDataEle;
	}
	
	/**
	 * Same duplicate rule as the container form, but matched on name plus the CBE type for type.
	 */
	public static ExtendedDataElementType addBOExtDataElement(ExtendedDataElementType parentExtDataEle, String max, String min, String name, String type)
	{
		if (name.length() > MAX_EXT_DATA_NAME_LENGTH)
		{
			name = name.substring(0, MAX_EXT_DATA_NAME_LENGTH);
		}
		if (parentExtDataEle != null)
		{  // make sure the parent does not already have the extendedDataElement
			int i;
			EList extendedDataEleChildren = parentExtDataEle.getExtendedDataElement();
			for (i=0; i<extendedDataEleChildren.size(); i++)
			{
				ExtendedDataElementType existingExtElement = (ExtendedDataElementType) extendedDataEleChildren.get(i);
				// The type compared here is getStoredType(max, type), the same value this method
				// stores below. A repeat call with equal arguments under the same parent therefore
				// returns null.
				if ((existingExtElement.getName().equals(name)) && (existingExtElement.getType().equals(getStoredType(max, type))))
					return null;
			}
		}

		ExtendedDataElementType childExtDataEle = EdFactory.eINSTANCE.createExtendedDataElementType();
		

		Object maxCarType = null;
		Object minCarType = null;
		
		if (! "".equals(max))
		   maxCarType = getCardinality(max);
		if (! "".equals(min))
		   minCarType = getCardinality(min);
		
		if (maxCarType != null)
		    childExtDataEle.setMaxOccurs(maxCarType);
		if (minCarType != null)
		   childExtDataEle.setMinOccurs(minCarType);
		
		childExtDataEle.setName(name); 
		// now, check if this is in the CBE
		TypeType cbefyTyp = getCBEType(type);
		// getCBEType falls back to string, so null reaches this point only when a baseTypes value
		// names no TypeType literal. In that case no type is set on the element.
		if (cbefyTyp != null)
		{
			// unbounded values become a single element of the matching array type
			if (CardinalityAttributeTypeMember0.UNBOUNDED_LITERAL.equals(maxCarType))
			{
			   // The base type's literal plus Array names the array type, so long becomes
			   // longArray and maxOccurs is reset to 1. If that name has no literal, the lookup
			   // yields null and the type is left unset.
			   cbefyTyp = TypeType.get(cbefyTyp + CBE_ARRAY);
			   childExtDataEle.setMaxOccurs(getCardinality(CBE_1));
			}
			if (cbefyTyp != null)
			   childExtDataEle.setType(cbefyTyp);
		}
		else
		{
			logger.debug("   %%%  special type not in CBE %% " + type);
		}
		if (parentExtDataEle != null)
		{
			parentExtDataEle.getExtendedDataElement().add(childExtDataEle);
		}
		return childExtDataEle;
	}

	/**
	 * Converts an occurrence string to a cardinality value. A number is first looked up as a
	 * CardinalityAttributeTypeMember0 literal. If no literal matches, -1 (the unbounded value from
	 * XSDParticle) maps to UNBOUNDED_LITERAL, and any other number is built with createFromString
	 * on the cardinality type. Text that is not a number is matched against the literal names, and
	 * the method returns null when that also fails.
	 */
	public static Object getCardinality(String value)
	{
		try
		{
			int occurs = new Integer(value).intValue();
			CardinalityAttributeTypeMember0 car = CardinalityAttributeTypeMember0.get(occurs);
			if (car == null)
			{
			   	if (occurs==-1)
			   		return CardinalityAttributeTypeMember0.UNBOUNDED_LITERAL;
			}
			else 
				return car;
		 }
		 catch (NumberFormatException e)
		 {
			CardinalityAttributeTypeMember0 car = CardinalityAttributeTypeMember0.get(value);
			if (car != null)
				return car;
			logger.debug(e);
			return null;
		 }
		 return EdFactory.eINSTANCE.createFromString(EdPackage.eINSTANCE.getCardinalityAttributeType(), value);
	}
	
	/**
	 * Maps an XSD type name to a CBE type. An exact TypeType literal comes first, then the
	 * baseTypes mapping, then string. For example, if gYear has no literal of its own, baseTypes
	 * maps it to dateTime, and a name found in neither place becomes string.
	 */
	public static TypeType getCBEType(String name)
	{
		TypeType type = TypeType.get(name);
		if (type != null)
			return type;
		else
		{
			Object o = baseTypes.get(name);
			if (o instanceof String)
			{
				return TypeType.get((String) o);
			}
			return TypeType.STRING_LITERAL; // default to string
		}
	}

	/**
	 * Computes the type the five-argument addBOExtDataElement would store, so that duplicate
	 * checks compare like with like. For example, a type that maps to string with max -1 becomes
	 * stringArray, because getCardinality turns -1 into the unbounded cardinality.
	 */
	private static TypeType getStoredType(String max, String type)
	{
		TypeType cbefyTyp = getCBEType(type);
		if ((cbefyTyp != null) && (! "".equals(max)) && CardinalityAttributeTypeMember0.UNBOUNDED_LITERAL.equals(getCardinality(max)))
			cbefyTyp = TypeType.get(cbefyTyp + CBE_ARRAY);
		return cbefyTyp;
	}
}
