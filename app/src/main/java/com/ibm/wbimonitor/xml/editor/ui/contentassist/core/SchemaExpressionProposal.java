/*
 * Builds a content-assist proposal for an XML Schema component; when the component is a complex
 * type, the first call to getChildren builds one child proposal for each attribute and each
 * element that the type exposes. Attributes come from the type's attribute uses, with attribute
 * groups flattened. Elements come from the content model, including nested groups, group
 * references, substitution-group members and complex base types outside the XML Schema namespace.
 * Each child's replacement string is this proposal's string plus "/@name" or "/name", prefixed
 * when a prefix resolves, and repeating elements get a "[]" suffix. Element children of complex
 * type wrap that type, so they can expand in turn. The static useNamespacePrefix flag is shared by
 * every instance and is read while children are built.
 */
package com.ibm.wbimonitor.xml.editor.ui.contentassist.core;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.util.SchemaUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.swt.graphics.Image;
import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDAttributeGroupContent;
import org.eclipse.xsd.XSDAttributeGroupDefinition;
import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDComplexTypeContent;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDComponent;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDModelGroupDefinition;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDParticleContent;
import org.eclipse.xsd.XSDTypeDefinition;
import org.w3c.dom.Element;

public class SchemaExpressionProposal extends ExpressionProposal
		implements ISchemaExpressionProposal {
	public static final String COPYRIGHT = "Copyright Example Corp 2006, 2010.";
	/**
	 * Shared by all instances: when false, getAttributeName and getElementName return bare local
	 * names and ignore fNamespaces, so no child string gets a "prefix:" part.
	 */
	private static boolean useNamespacePrefix = true;
	/**
	 * The schema component behind this proposal: a complex type definition, an attribute use or an
	 * element declaration; only a complex type definition produces children.
	 */
	private XSDComponent fComponent;
	/**
	 * Set on the first getChildren call so the child list is built at most once; later calls
	 * return what the superclass already holds.
	 */
	private boolean fChildrenInitialized;
	private Map<String, String> fNamespaces;
	private IExpressionProposalCalculator fCalculator;
	private String fNamespacePrefix;
	private String fNamespaceURI;
	/**
	 * Maps a resolved global declaration to the reference that pointed at it, filled by
	 * getModelGroupChildren, so addArraySupport reads minOccurs and maxOccurs from the reference,
	 * where they are written, rather than from the global declaration.
	 */
	private Map<XSDElementDeclaration, XSDElementDeclaration> fElementReferences = new HashMap<XSDElementDeclaration, XSDElementDeclaration>();
	
	public SchemaExpressionProposal(
		 XSDComponent component,
		 EObject elementWithExpression,
		 String proposalString,
		 int proposalOffset,
		 int proposalLength,
		 int cursorPosition,
		 Image image,
		 String displayString,
		 IContextInformation contextInformation,
		 String additionalProposalInfo,
		 Map<String, String> namespaces,
		 IExpressionProposalCalculator calculator)
	{
		super(elementWithExpression, proposalString, proposalOffset,
				proposalLength, cursorPosition, image, displayString, null, null);
		fComponent = component;
		fNamespaces = namespaces;
		fCalculator = calculator;
	}

	
	@Override
	public List getChildren() {
		if(!fChildrenInitialized) {
			// Set before building, so a repeated call never adds the same children a second time.
			fChildrenInitialized = true;
			// Attribute-use and element proposals never add children here, so for them getChildren
			// returns only what the superclass holds.
			if (fComponent instanceof XSDComplexTypeDefinition) {
				XSDComplexTypeDefinition typeDef = (XSDComplexTypeDefinition)fComponent;
				SortedSet<XSDAttributeUse> attributes = getAttributes(typeDef);
				for (XSDAttributeUse attribute : attributes) {
					QName attributeName = getAttributeName(attribute.getAttributeDeclaration());
					// A blank prefix becomes null so no colon is written; for example prefix "ns"
					// and local name "id" give "<parent>/@ns:id", while an empty prefix gives
					// "<parent>/@id". The namespace URI gets the same blank-to-null treatment.
					String prefix = attributeName.getPrefix().trim().length() > 0 ? attributeName.getPrefix() : null;
					String localName = attributeName.getLocalPart();
					String namespace = attributeName.getNamespaceURI().trim().length() > 0 ? attributeName.getNamespaceURI() : null;
					
					String proposalString = getReplacmentString()+"/"+ "@"; //$NON-NLS-1$
					if (prefix != null) {
						proposalString += prefix + ":" + localName; //$NON-NLS-1$
					}
					else {
						proposalString += localName;
					}

					// The label is "name : typeName"; the type part is left off when the type is
					// missing or anonymous (null name).
					String displayString = attribute.getAttributeDeclaration().getName();
					if (attribute.getAttributeDeclaration().getTypeDefinition() != null && 
							attribute.getAttributeDeclaration().getTypeDefinition().getName() != null) {							
						displayString += " : " + attribute.getAttributeDeclaration().getTypeDefinition().getName(); //$NON-NLS-1$
					}
					
					// The child reuses this proposal's replacement offset and length, so choosing
					// it replaces the same range, and its cursor position is the string's length,
					// which puts the caret after the inserted text.
					SchemaExpressionProposal proposal = new SchemaExpressionProposal(attribute, getElementWithExpression(),
								proposalString,
								getReplacementOffset(),
								getReplacementLength(),
								proposalString.length(),
								EditorPlugin.getDefault().getImage("XsdAttributeUse"), //$NON-NLS-1$
								displayString, null, null, fNamespaces, fCalculator);
					// Stored so callers can read the namespace through the getters; both values
					// are null when blank.
					proposal.setNamespacePrefix(prefix);
					proposal.setNamespaceURI(namespace);
					
					addChild(proposal);
				}
				
				SortedSet<XSDElementDeclaration> elements = getElements(typeDef);
				
				// Two passes: this one finds labels that occur more than once, and the next pass
				// qualifies those labels with the namespace. For example, two elements that both
				// read "item : string" come from different namespaces, because the sorted set
				// keeps them apart by namespace.
				Vector<String> nominalNameList = new Vector<String>(0);
				Vector<String> duplicateNameList = new Vector<String>(0);
				
				// Collect display strings that occur more than once
				for(XSDElementDeclaration element : elements) {
					String nominalName = getElementDisplayString(element);
					
					// Each repeated label is recorded once, however many times it occurs.
					if(nominalNameList.contains(nominalName) && !duplicateNameList.contains(nominalName)) {
						duplicateNameList.add(nominalName);
					}
					nominalNameList.add(nominalName);
				}
				for (XSDElementDeclaration element : elements) {
					
					// The name comes from the resolved declaration, so a reference element uses
					// the global element's name and namespace.
					QName elementName = getElementName(element.getResolvedElementDeclaration());
					String prefix = elementName.getPrefix().trim().length() > 0 ? elementName.getPrefix() : null;
					String localName = elementName.getLocalPart();
					String namespace = elementName.getNamespaceURI().trim().length() > 0 ? elementName.getNamespaceURI() : null;
					
					String proposalString = getReplacmentString()+ "/"; //$NON-NLS-1$
					if (prefix != null) {
						proposalString += prefix + ":" + localName; //$NON-NLS-1$
					}
					else {
						proposalString += localName;
					}
					
					// Returns either the plain path or the path plus "[]"; the cursor position
					// below uses the length of whichever is returned.
					String arraySupportVal = addArraySupport(element, proposalString);
					SchemaExpressionProposal proposal = null;
					// Duplicate display strings are qualified with the target namespace
					String defaultElementDisplayString = getElementDisplayString(element);
					// For example, "item : string" becomes "{urn:a}item : string" for the element
					// whose target namespace is urn:a.
					if(duplicateNameList.contains(defaultElementDisplayString)) {
						defaultElementDisplayString = getTNSElementDisplayString(element);
					}
					
					// A complex-typed element wraps its type definition, so its own getChildren
					// can expand further; any other element wraps the declaration and stays a
					// leaf.
					if (element.getTypeDefinition() instanceof XSDComplexTypeDefinition) {
						proposal = new SchemaExpressionProposal(
								element.getTypeDefinition(),
								getElementWithExpression(),
								arraySupportVal,
								getReplacementOffset(),
								getReplacementLength(),
								arraySupportVal.length(),
								UiUtils.getElementImage(element),
								defaultElementDisplayString, null, null, fNamespaces, fCalculator);
					} else {
						proposal = new SchemaExpressionProposal(
								element,
								getElementWithExpression(),
								arraySupportVal,
								getReplacementOffset(),
								getReplacementLength(),
								arraySupportVal.length(),
								UiUtils.getElementImage(element),
								defaultElementDisplayString, null, null, fNamespaces, fCalculator);
					}
					if (proposal != null) {
						proposal.setNamespacePrefix(prefix);
						proposal.setNamespaceURI(namespace);
					}
					addChild(proposal);
				
				}
			}
		}

		// Returns the children added through addChild, which are attributes first and then
		// elements, each group in sorted order.
		return super.getChildren();
	}
	
	/**
	 * Get all the attributes for the complex type given.  Attributes can come
	 * directly from the type or it's supertypes
	 * 
	 * @param typeDefinition
	 * @return Sorted set of all the attributes for the given complex type.
	 */
	@SuppressWarnings("unchecked")
	private SortedSet<XSDAttributeUse> getAttributes(XSDComplexTypeDefinition typeDefinition) {
		// Ordered by attribute name. Two uses whose names compare equal collapse into one, so only
		// the first one added is kept.
		SortedSet<XSDAttributeUse> retList = new TreeSet<XSDAttributeUse>(new Comparator<XSDAttributeUse>() {
			public int compare(XSDAttributeUse a, XSDAttributeUse b) {
				return a.getAttributeDeclaration().getName().compareTo(b.getAttributeDeclaration().getName());
			}
		});
		// Members of the attribute-use list are checked for attribute group definitions as well;
		// those are flattened through getAttributeUses.
		for (Iterator iter=typeDefinition.getAttributeUses().iterator(); iter.hasNext();) {
			Object content = iter.next();
			
			if (content instanceof XSDAttributeUse) {
				retList.add((XSDAttributeUse)content);
			}
			else if (content instanceof XSDAttributeGroupDefinition) {
				retList.addAll(getAttributeUses((XSDAttributeGroupDefinition)content));
			}
			
		}
		
		return retList;
	}

	
	/**
	 * Get all the elements for the complex type given which can come directly on the type or the
	 * supertype, excluding the anyType
	 * 
	 * @param complexType
	 * @return sorted set of all the elements in the complex type given
	 */
	@SuppressWarnings("unchecked")
	private SortedSet<XSDElementDeclaration> getElements(XSDComplexTypeDefinition complexType) {
		// Ordered by label, with ties broken by the namespace-qualified label. Same-named elements
		// from different namespaces therefore both stay, while a declaration reached twice, for
		// example through a type and its base, is kept once.
		SortedSet<XSDElementDeclaration> retList = new TreeSet<XSDElementDeclaration>(new Comparator<XSDElementDeclaration>() {
			public int compare(XSDElementDeclaration a, XSDElementDeclaration b) {
				int result = getElementDisplayString(a).compareTo(getElementDisplayString(b));
				if(result == 0) {
					result = getTNSElementDisplayString(a).compareTo(getTNSElementDisplayString(b));
				}
				return result;
			}
		});
		if (complexType.getContent() != null) {
			XSDComplexTypeContent content = complexType.getContent();
			
			// Only particle content whose term is a model group contributes elements; simple or
			// empty content adds nothing from this type, though base types are still visited.
			if (content instanceof XSDParticle) {
				XSDParticleContent particleContent = ((XSDParticle)content).getContent(); 
				
				if (particleContent instanceof XSDModelGroup) {
					retList.addAll(getModelGroupChildren((XSDModelGroup)particleContent));
				}
			}
		}
		
		// Recurses into complex base types. It stops at types in the XML Schema namespace.
		XSDTypeDefinition baseType = complexType.getBaseTypeDefinition();

		// Simple base types end the recursion. The chain of complex bases ends at anyType in the
		// XML Schema namespace, so the namespace check is what stops the recursion there.
		if (baseType instanceof XSDComplexTypeDefinition) {
			XSDComplexTypeDefinition baseComplexType = (XSDComplexTypeDefinition)baseType;
			if (baseComplexType.getTargetNamespace() == null || !baseComplexType.getTargetNamespace().equals("http://www.w3.org/2001/XMLSchema")) { //$NON-NLS-1$
				retList.addAll(getElements(baseComplexType));
			}
		}
		return retList;
	}
	
	/**
	 * @param attributeGroup
	 * @return list of all the attributes in this group (including recursive groups)
	 */
	@SuppressWarnings("unchecked")
	private List<XSDAttributeUse> getAttributeUses(XSDAttributeGroupDefinition attributeGroup) {
		List<XSDAttributeUse> retList = new ArrayList<XSDAttributeUse>();
		
		// Group references are resolved before their contents are read. Nested groups recurse, and
		// every other entry is cast to an attribute use, keeping schema order.
		for (Iterator iter=attributeGroup.getResolvedAttributeGroupDefinition().getContents().iterator(); iter.hasNext();) {
			XSDAttributeGroupContent content = (XSDAttributeGroupContent)iter.next();
			
			if (content instanceof XSDAttributeGroupDefinition) {
				retList.addAll(getAttributeUses((XSDAttributeGroupDefinition)content));
			}
			else {
				retList.add((XSDAttributeUse) content);
			}
		}
		
		return retList;
	}
	
	/**
	 * @param modelGroup
	 * @return list of all the elements within the given modelGroup including
	 * recursive model groups.
	 */
	@SuppressWarnings("unchecked")
	private List<XSDElementDeclaration> getModelGroupChildren(XSDModelGroup modelGroup) {
		List<XSDElementDeclaration> retList = new ArrayList<XSDElementDeclaration>();
		
		for (Iterator iter=modelGroup.getContents().iterator(); iter.hasNext();) {
			XSDParticle particle = (XSDParticle)iter.next();
			XSDParticleContent particleContent = particle.getContent();
			
			if (particleContent instanceof XSDElementDeclaration) {			
				
				
				// As the equality check below relies on, the substitution group of the resolved
				// declaration contains the head itself. A plain element therefore contributes
				// itself, and a head contributes itself plus its members.
				for (Iterator substGroupIter=((XSDElementDeclaration)particleContent).getResolvedElementDeclaration().getSubstitutionGroup().iterator(); substGroupIter.hasNext();) {
					XSDElementDeclaration child = (XSDElementDeclaration)substGroupIter.next();
					
					// If we land on a substitution group and it's abstract don't include it.  Only include valid children
					//  of substitution groups.
					if(!child.isAbstract()) {
						// Only a reference's own target is recorded; substitution members reached
						// through it get no entry, so their occurrence attributes are read from
						// their own declarations.
						if (((XSDElementDeclaration)particleContent).isElementDeclarationReference() && child == ((XSDElementDeclaration)particleContent).getResolvedElementDeclaration()) {
							fElementReferences.put(child, (XSDElementDeclaration)particleContent);
						}
						retList.add(child);
					}
				}
			}
			else if (particleContent instanceof XSDModelGroup) {
				retList.addAll(getModelGroupChildren((XSDModelGroup)particleContent));
			}
			else if (particleContent instanceof XSDModelGroupDefinition) {
				// A group reference is resolved to its definition, and that definition's model
				// group is flattened the same way as an inline group.
				retList.addAll(getModelGroupChildren(((XSDModelGroupDefinition)particleContent).getResolvedModelGroupDefinition().getModelGroup()));
			}
		}
		
		return retList;
	}
	
	/**
	 * Builds the unqualified label "name : type" from the resolved name and the type of the given
	 * declaration, leaving off the type part when it has no name.
	 */
	private String getElementDisplayString(XSDElementDeclaration elementDecl) {
		StringBuffer displayString =
			new StringBuffer(
					elementDecl.getResolvedElementDeclaration().getName());
		if (elementDecl.getTypeDefinition() != null
				&& elementDecl.getTypeDefinition().getName() != null) {
			displayString.append(" : "); //$NON-NLS-1$
			displayString.append(elementDecl.getTypeDefinition().getName());
		}
		return displayString.toString();
	}
	/**
	 * Builds the qualified label used for tie-breaks and for repeated labels. For example, name
	 * item, namespace urn:a and type string give "{urn:a}item : string"; with a null or empty
	 * namespace it matches getElementDisplayString.
	 */
	private String getTNSElementDisplayString(XSDElementDeclaration elementDecl) {
		XSDElementDeclaration resolvedDecl = elementDecl.getResolvedElementDeclaration();
		StringBuffer displayString = new StringBuffer(resolvedDecl.getName());
		String tns = resolvedDecl.getTargetNamespace();
		if (tns != null && !"".equals(tns)) {
			displayString = new StringBuffer("{" + tns + "}" + resolvedDecl.getName());
		}
		if (elementDecl.getTypeDefinition() != null
				&& elementDecl.getTypeDefinition().getName() != null) {
			displayString.append(" : "); //$NON-NLS-1$
			displayString.append(elementDecl.getTypeDefinition().getName());
		}
		return displayString.toString();
	}
	
	private String addArraySupport(XSDElementDeclaration decl, String childNode) {
		// For a recorded reference, the occurrence attributes are read from the reference, not
		// from the global declaration.
		if (fElementReferences.containsKey(decl)) {
			decl = fElementReferences.get(decl);
		}
		Element xmlDecl = decl.getElement();
		// Only attributes written explicitly in the schema's DOM count; when both are absent the
		// element is treated as single and no suffix is added.
		boolean minSet = xmlDecl.hasAttribute("minOccurs");
		boolean maxSet = xmlDecl.hasAttribute("maxOccurs");
		
		if (minSet || maxSet) {
			if (minSet) {
				// The value comes from the particle that contains the declaration, where -1 means
				// unbounded. For example, maxOccurs="unbounded" gives -1 and turns "a/b" into
				// "a/b[]", and minOccurs="2" does the same, while an explicit maxOccurs="1" leaves
				// "a/b".
				int minVal = ((XSDParticle) decl.getContainer()).getMinOccurs();
				if (minVal == -1 || minVal > 1) {
					return childNode + "[]";
				}
			}
			if (maxSet) {
				int maxVal = ((XSDParticle) decl.getContainer()).getMaxOccurs();
				if (maxVal == -1 || maxVal > 1) {
					return childNode + "[]";
				}
			}
		}
		
		return childNode;
	}
	
	/**
	 * @return true if the children of this proposal have been setup yet, false otherwise
	 */
	public boolean isChildrenInitialized() {
		return fChildrenInitialized;
	}

	private QName getAttributeName(XSDAttributeDeclaration attr) {
		if (!useNamespacePrefix) {
			// QName turns the null namespace into the empty string and sets an empty prefix, which
			// getChildren then treats as no prefix.
			return new QName(null,attr.getName());
		}
		// The prefix and namespace come from SchemaUtil using this proposal's namespace map.
		return SchemaUtil.getAttributeName(attr, fNamespaces);
	}
	
	private QName getElementName(XSDElementDeclaration elem) {
		if (!useNamespacePrefix) {
			return new QName(null,elem.getName());
		}
		return SchemaUtil.getElementName(elem, fNamespaces);
	}
	
	/**
	 * Setup at the start of this proposal generation if namespace prefixes should
	 * be in the generation or not.
	 * 
	 * @param useNamespacePrefix if they should be used
	 */
	public static void setUseNamespacePrefix(boolean useNamespacePrefix) {
		// The assignment is static, so it affects every proposal whose children are built
		// afterwards.
		com.ibm.wbimonitor.xml.editor.ui.contentassist.core.SchemaExpressionProposal.useNamespacePrefix = useNamespacePrefix;
	}
	
	/**
	 * Set by the parent's getChildren to the resolved prefix, or to null when that prefix is
	 * blank.
	 */
	public void setNamespacePrefix(String prefix) {
		fNamespacePrefix = prefix;
	}
	public String getNamespacePrefix() {
		return fNamespacePrefix;
	}
	public void setNamespaceURI(String uri) {
		fNamespaceURI = uri;
	}
	public String getNamespaceURI() {
		return fNamespaceURI;
	}
}
