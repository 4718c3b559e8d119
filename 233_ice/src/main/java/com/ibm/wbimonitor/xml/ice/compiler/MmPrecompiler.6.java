package com.ibm.wbimonitor.xml.ice.compiler;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.DescribableElementType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.NamespaceContext;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDTypeDefinition;

/**
 * Analyses one monitor model and caches results per model element: namespace declarations, event
 * part definitions and analyzed expressions, plus a reverse index from referenced elements to
 * expressions. The caches are plain HashMaps with no synchronization.
 */
public class MmPrecompiler {
	
	// Private Instance Fields

    private final Map<EObject, Map<String, URI>> modelElementToNamespaceDeclarationsCache = new HashMap<EObject, Map<String, URI>>();
    
    /**
     * May be null; setEventParts then puts no prefix before event ids.
     */
    private final URI monitorModelTargetNamespaceURI;
    
    // maps inbound event elements to event parts maps
    // (each event part map maps event part ids to corresponding event part expressions)
    private final Map<InboundEventType, Map<String, ExtendedXPathAndNamespaceContext>> inboundEventParts = new HashMap<InboundEventType, Map<String, ExtendedXPathAndNamespaceContext>>();
    
    // maps outbound event elements to event parts maps
    // (each event part map maps event part ids to corresponding event part expressions)
    private final Map<OutboundEventType, Map<String, ExtendedXPathAndNamespaceContext>> outboundEventParts = new HashMap<OutboundEventType, Map<String, ExtendedXPathAndNamespaceContext>>();
    
    // Caches the analyzed expressions of each expression-owning element: three for an inbound
    // event definition (one per QoS path, null where there is none), one for an expression
    // specification, two (left and right value) for an assignment specification.
    private final Map<EObject, Expression[]> expressionsByOwningElement = new HashMap<EObject, Expression[]>();
    
    // Maps referenced model elements to the expressions that reference them.
    // Populated lazily (on demand).
    private final Map<NamedElementType, Set<Expression>> expressionsByReferencedElement = new HashMap<NamedElementType, Set<Expression>>();
    
    /**
     * Returns the monitoring context definition that defines the triggers for a given map.
     * @param map
     *                   the map whose triggering monitoring context definition is requested
     * @return
     *                   the monitoring context definition enclosing the control flow predecessors
     *                   of the map, or null if there is none
     * @throws MmPrecompilerException
     *                   if more than one monitoring context definition defines triggers for the map
     */
    public MonitoringContextType getTriggeringMcDefinition(MapType map) throws MmPrecompilerException 
    {
        // step 1: find all elements from which the map's expression depends
        // (actually using the *inverse* of the dependency relation, i.e. the control flow graph)
        Map<Effect<?, MapType>, List<DescribableElementType>> edges = getControlFlowPredecessors(map);
        
        // step 2: find all monitoring contexts that enclose those elements
        Set<DescribableElementType> dependencies = new HashSet<DescribableElementType>();
        // Predecessors from all effects are merged; the set drops elements reached through several
        // effects.
        for (List<DescribableElementType> deps : edges.values()) dependencies.addAll(deps);
        Set<MonitoringContextType> candidateResults = new HashSet<MonitoringContextType>(); // a set because we avoid duplicates 
        for (DescribableElementType dependency : dependencies) {
            // Elements outside any monitoring context definition are skipped, so null is returned
            // when none of them has one.
            MonitoringContextType candidate = getNearestEnclosingMcDef(dependency);
            if (candidate != null) candidateResults.add(candidate);
        } 
        
        // step 3: compute the final result
        if (candidateResults.size() == 0)
            return null;
        else if (candidateResults.size() == 1) 
            return candidateResults.iterator().next(); // NB There's only one!
        else {
            String s = "";
            for (MonitoringContextType n : candidateResults) {
                // Set iteration order, so the order of names in the message is unspecified.
                s += printModelElement(n) + ", ";
            }
            // At least two names were appended, so cutting the last two characters removes only
            // the trailing ", ".
            throw new MmPrecompilerException("The following monitoring context definitions define triggers for map " 
                    + printModelElement(map) + " : " + s.substring(0, s.length() - 2)); // remove final comma
        }          
    }
    
    /**
     * Returns the namespace URI of the Monitor Model currently being analyzed,
     * as an instance of java.net.URI. 
     * @return the namespace URI of the Monitor Model currently being analyzed
     */
    public URI getMonitorModelTargetNamespaceURI() {
        return monitorModelTargetNamespaceURI;
    }
    
    /*
     * Retrieves a mapping from namespace prefixes to URIs for a given element
     * from the EMF XMLNSPrefixMap that contains them. 
     */
    public Map<String, URI> getNamespaceDeclarations(EObject modelElement) 
            throws MmPrecompilerRuntimeException 
    {
        Map<String, URI> result = modelElementToNamespaceDeclarationsCache.get(modelElement);
        if (result == null) {
            result = new HashMap<String, URI>();
            EObject currentEObject = modelElement;
            while (currentEObject != null) {
                try {
                    EReference eXMLNSPrefixMapFeature = ExtendedMetaData.INSTANCE.getXMLNSPrefixMapFeature(currentEObject.eClass());
                    if (eXMLNSPrefixMapFeature != null) {
                        EMap<String, String> xmlnsPrefixMap = 
                            (EMap<String, String>) currentEObject.eGet(eXMLNSPrefixMapFeature);
                        if (xmlnsPrefixMap != null) { 
                            for (Map.Entry<String,String> prefixAndStringNamespaceURI : xmlnsPrefixMap.entrySet()) {
                                String prefix = prefixAndStringNamespaceURI.getKey();
                                String namespaceURIString = prefixAndStringNamespaceURI.getValue();
                                URI namespaceURIURI = null;
                                try {
                                    // Only an unbound prefix is added, and the walk goes from the
                                    // element outwards, so the innermost declaration of a prefix
                                    // wins over those of its containers.
                                    if (result.get(prefix) == null) {
                                        // A URI is parsed only while its prefix is still unbound,
                                        // so a malformed URI under a prefix already bound closer
                                        // in is never parsed and raises nothing.
                                        namespaceURIURI = new URI(namespaceURIString);
                                        result.put(prefix, namespaceURIURI); 
                                    }
                                }
                                catch (URISyntaxException e) {
                                    throw new MmPrecompilerRuntimeException(
                                            "Invalid namespace URI '" + namespaceURIString + "' found in model element " + currentEObject,
                                            e);
                                }
                            }
                        }
                    }
                } 
                catch (IllegalArgumentException ex) {
                    // the EMF metadata lookup throws instead of returning null
                    // when the EClass is unknown
                }
                // the previous check doesn't always work
                if (currentEObject instanceof DocumentRoot) {
        	        @SuppressWarnings("unchecked")
                    EMap<String, String> xmlnsPrefixMap = ((DocumentRoot) currentEObject).getXMLNSPrefixMap();
                    // When both lookups reach the same map, this second pass adds nothing, since
                    // every prefix in it is already bound.
                    if (xmlnsPrefixMap != null) {
                        for (Map.Entry<String,String> prefixAndStringNamespaceURI : xmlnsPrefixMap.entrySet()) {
                            String prefix = prefixAndStringNamespaceURI.getKey();
                            String namespaceURIString = prefixAndStringNamespaceURI.getValue();
                            URI namespaceURIURI = null;
                            try {
                                if (result.get(prefix) == null) {
                                    namespaceURIURI = new URI(namespaceURIString);
                                    result.put(prefix, namespaceURIURI); 
                                }
                            }
                            catch (URISyntaxException e) {
                                throw new MmPrecompilerRuntimeException(
                                        "Invalid namespace URI '" + namespaceURIString + "' found in model element " + currentEObject,
                                        e);
                            }
                        }                    	
                    }
                }
                currentEObject = currentEObject.eContainer();
            }
            // If no default namespace is declared anywhere up the chain, the empty prefix maps to
            // Constants.getEmptyNamespaceURI(), so unprefixed names always resolve.
            if (!result.keySet().contains("")) {
                result.put("", Constants.getEmptyNamespaceURI());
            }
            // Cached only after a complete walk; a malformed URI throws before this, so nothing is
            // cached for that element and a later call walks again.
            modelElementToNamespaceDeclarationsCache.put(modelElement, result);
        }
        // The cached map is shared by all later calls for this element; the read-only view keeps
        // callers from changing it.
        return Collections.unmodifiableMap(result);
    }
    
    /**
     * Internal method that builds the event part definitions of an inbound or outbound
     * event definition and caches them by event part id.
     */
    private void setEventParts(NamedElementType namedElement) throws MmPrecompilerException   
    {   
        // Only inbound and outbound event definitions have event parts; any other type is an
        // internal error.
        Iterator<EventPartType> iterator = null;
        if (namedElement instanceof InboundEventType) {
            iterator = ((InboundEventType) namedElement).getEventPart().iterator();
        } else if (namedElement instanceof OutboundEventType) {
            iterator = ((OutboundEventType) namedElement).getEventPart().iterator();
        } else {
            throw new MmPrecompilerRuntimeException("Internal error: model element of unexpected type " + namedElement.getClass()
                    + " passed to setAliases() internal method; expected types are " + InboundEventType.class
                    + " and " + OutboundEventType.class); 
        }
        Map<String, ExtendedXPathAndNamespaceContext> parts = new HashMap<String, ExtendedXPathAndNamespaceContext>();
        String monitorModelTargetNamespacePrefix = null;
        if (monitorModelTargetNamespaceURI != null){
            Map<String, URI> namespaceDecls = getNamespaceDeclarations(namedElement);
            // find the prefix bound to the monitor model target namespace
            // in the context of the event definition
            for (Map.Entry<String, URI> decl : namespaceDecls.entrySet()) {
                // Map iteration order: when several prefixes are bound to the target namespace,
                // which one is chosen is unspecified.
                if (monitorModelTargetNamespaceURI.equals(decl.getValue())) {
                    monitorModelTargetNamespacePrefix = decl.getKey();
                    break;
                }
            }
            if (monitorModelTargetNamespacePrefix == null) {
                throw new MmPrecompilerRuntimeException("No prefix assigned for monitor model target namespace URI " + monitorModelTargetNamespaceURI +
                        " in the context of model element " + printModelElement(namedElement));
            }
        } else {
        	monitorModelTargetNamespacePrefix = "";
        }
        String namespacePrefixString = monitorModelTargetNamespacePrefix.length() > 0 ? 
                monitorModelTargetNamespacePrefix + ":" : "";
        while (iterator.hasNext()) {
            EventPartType eventPart = iterator.next();
            String eventPartDefinition = eventPart.getPath();
            Map<String,URI> simpleNamespaceContext = new HashMap<String,URI>();
            
            // Example: prefix "mm", event id "ev1" and path "a/b" give "mm:ev1/" + the dummy step
            // + "/a/b"; with no prefix the encoding starts at the event id.
            String modifiedEncoding = namespacePrefixString + namedElement.getId() + "/" + Constants.getEventPartPathDummyStep() + "/" + eventPartDefinition;
            
            Expression eventPartExpressionParse = null;
            // Only a KPI context that directly contains the event is passed, whereas
            // getAnalyzedExpression uses the nearest enclosing one.
            if (namedElement.eContainer() instanceof KPIContextType){
            	eventPartExpressionParse = new Expression(modifiedEncoding, namedElement, (KPIContextType)namedElement.eContainer());
            } else {
            	eventPartExpressionParse = new Expression(modifiedEncoding, namedElement);
            }
            
            Map<String, URI> namespaces = getNamespaceDeclarations(namedElement);
            Set<String> usedPrefixes = eventPartExpressionParse.getAllNamespacePrefixesUsed();
            // Every prefix the parsed expression uses must be declared around the event
            // definition; only the prefixes used go into the part's namespace context.
            for (String prefix : usedPrefixes) {
                if (!namespaces.keySet().contains(prefix)) 
                    throw new MmPrecompilerException("No namespace defined for prefix '" + prefix + "' in the context of inbound / outbound " +
                            "event definition " + printModelElement(namedElement)); 
                else simpleNamespaceContext.put(prefix, namespaces.get(prefix));
            }    
            // Stores the part's own path, not the prefixed encoding, while the XPath steps come
            // from the first reference of the parsed encoding, which must therefore have at least
            // one.
            ExtendedXPathAndNamespaceContext newXPathAndNamespaceContext = 
                new ExtendedXPathAndNamespaceContext(
                        eventPartDefinition,
                        new NamespaceContextImpl(simpleNamespaceContext),
                        eventPartExpressionParse.getReferences().get(0).getXPathSteps()
                );
            // Likewise needs at least one event path in the parsed encoding.
            newXPathAndNamespaceContext.setKindOfNode(eventPartExpressionParse.getEventPaths().get(0).getKindOfNode());
            Object typeObject = eventPart.getTypeObject();
            // An element declaration is resolved, following an element reference, to its type
            // definition; any other type object leaves the type null.
            if (typeObject instanceof XSDTypeDefinition) {
                newXPathAndNamespaceContext.setType((XSDTypeDefinition) eventPart.getTypeObject());
            }
            else if (typeObject instanceof XSDElementDeclaration) {
                newXPathAndNamespaceContext.setType(((XSDElementDeclaration) eventPart.getTypeObject()).getResolvedElementDeclaration().getTypeDefinition());
            }                
            // A later part with the same id replaces the earlier one.
            parts.put(eventPart.getId(), newXPathAndNamespaceContext);
        }
        // A repeated call replaces the event's whole part map.
        if (namedElement instanceof InboundEventType) {
            inboundEventParts.put((InboundEventType) namedElement, parts);
        }
        else if (namedElement instanceof OutboundEventType) {
            outboundEventParts.put((OutboundEventType) namedElement, parts);
        }
    }

	/**
	 * Null when setEventParts has not run for this event or the id is unknown.
	 */
	public ExtendedXPathAndNamespaceContext getEventPartDefinitionForId(InboundEventType eventType, String eventPartId) {   
		if (inboundEventParts.get(eventType) == null) return null;
	    else return inboundEventParts.get(eventType).get(eventPartId);
	}
	
    public ExtendedXPathAndNamespaceContext getEventPartDefinitionForId(OutboundEventType eventType, String eventPartId) {   
        if (outboundEventParts.get(eventType) == null) return null;
        else return outboundEventParts.get(eventType).get(eventPartId);
    }
	
    /**
     * Returns the (1-based) position of an XPath in a list of XPaths or null if it is not part of the list.
     * @param target
     *          The target XPath that's searched for in the collection. The list has the target XPath's 
     *          path as its first element; its other elements are the namespace declaration data passed
     *          to NamespaceContextImpl.
     * @param collection
     *          A list of XPaths of the same format.
     * @return
     *          The position of the target XPath in the collection (1-based), or null if it is 
     *          not part of it. 
     */
    public static Integer positionOf(List<String> target, List<List<String>> collection)  
    {
        // Target and every collection entry need at least the path element; the entries after it
        // go to NamespaceContextImpl as they are.
        NamespaceContextImpl namespaceContextUnderInvestigation =
            new NamespaceContextImpl(target.subList(1, target.size()).toArray(new String[0]));
        XPathAndNamespaceContext xPathAndNamespaceContextUnderInvestigation = 
            new XPathAndNamespaceContext(target.get(0), namespaceContextUnderInvestigation);
        int count = 0;
        for (List<String> listEncodedXPath : collection) {
            NamespaceContextImpl namespaceContextReference =
                new NamespaceContextImpl(listEncodedXPath.subList(1, listEncodedXPath.size()).toArray(new String[0]));
            XPathAndNamespaceContext xPathAndNamespaceContextReference = 
                new XPathAndNamespaceContext(listEncodedXPath.get(0), namespaceContextReference);
            if (xPathAndNamespaceContextReference.equals(xPathAndNamespaceContextUnderInvestigation)) {
                // Pre-increment makes the result 1-based: a match at the third entry returns 3.
                return ++count;
            } else count++;
        }
        return null;
    }  
    
    /**
     * Checks whether a model element, or one of the elements containing it, is an instance of one of the given classes.
     * @param object the model element to check
     * @param kinds a set of Class<EObject> instances; interpretation:
     *        null - any owning model element (or none at all) passes the test; empty set - no owning model element
     *        passes the test 
     * @return true if object passes the test, false otherwise
     */
    public static boolean isOwnedByModelElementOfKind(EObject object, Set<Class> kinds) {
    	if (object == null) return false;
    	if (kinds == null) return true;
        while (true) {
        	for (Class kind : kinds) {
        		if (kind.isInstance(object)) return true;
        	}
            // Stops at the root and at an element that is its own container, so the walk always
            // ends; an empty kinds set just reaches the root and returns false.
            if (object.eContainer() == object || object.eContainer() == null) return false;
            object = object.eContainer();
        } 
    }
	
	/**
	 * Finds the event path reference of an analyzed expression that refers to a given model element
	 * with a given discriminator step (compared with quotes removed) and a given relative event path.
	 * Returns null if the expression has no such event path or there is no expression to analyze.
	 * 
	 * @param owningElement 
	 *            the element with the expression, either an InboundEventType or an ExpressionSpecificationType
	 *            or an AssignmentSpecificationType instance
	 *            
	 * @param expressionIndex 
	 *            the index of the expression in the owning element; see getAnalyzedExpression()
	 *            
	 * @param type
	 *            the named model element to which the reference points 
	 *            
	 * @param discriminator
	 *            the event path discriminator step of the reference
	 * 
	 * @param relativeEventPath
	 *            the steps following the discriminator step; ".." removes the preceding step
	 * 
	 * @return
	 *            see above
	 * @throws MmPrecompilerException 
	 */	
	private Expression.Reference findEventPath(
		EObject owningElement,
		Integer expressionIndex,
		NamedElementType type,
		String discriminator, 
		String[] relativeEventPath) throws MmPrecompilerException  
	{
		// walk up to the nearest enclosing context element
		EObject ancestor = owningElement;
		while (!(ancestor instanceof ContextType) && ancestor.eContainer() instanceof EObject && ancestor.eContainer() != ancestor) {
			ancestor = ancestor.eContainer();
		} 
		
		// An inbound event without the requested QoS path has no expression, so there is nothing
		// to match.
		Expression expression = getAnalyzedExpression(owningElement,expressionIndex);
		if (expression == null) return null;
		List<Expression.Reference> references = expression.getEventPaths();
		
		// resolve ".." steps of the relative event path
		List<String> target = new ArrayList<String>();
		// A ".." with nothing before it makes remove(-1) throw IndexOutOfBoundsException, so the
		// relative path must not climb above its start; {"a","b","..","c"} resolves to [a, c].
		for (String n : relativeEventPath) {
			if ("..".equals(n)) target.remove(target.size() - 1);
			else target.add(n);
		}	
		
		for (Expression.Reference reference : references) {
			// Identity comparison: the reference must point at this very model element instance.
			if (reference.getReferencedModelElement() == type &&
				removeQuotes(reference.getSteps().get(reference.getEventPathDiscriminatorStepIndex())).equals(
					removeQuotes(discriminator)))	
			{                                     
        		// This test uses the raw array length, so {"a", ".."} resolves to nothing yet does
        		// not count as empty here.
        		if (reference.getEventPathDiscriminatorStepIndex() == (reference.getSteps().size() - 1)) {
        			if (relativeEventPath.length == 0) return reference; // full match
        			continue; // no steps after the discriminator, so only an empty relative path matches
        		}
        		int startFrom = reference.getEventPathDiscriminatorStepIndex() + 1;
        		
        		// Example: steps [ev, d, x, y] with the discriminator at index 1 give startFrom 2,
        		// so the target must have exactly 2 steps, compared with x and y.
        		if (target.size() != reference.getSteps().size() - startFrom) continue;
        		for (int counter = startFrom; counter < reference.getSteps().size(); counter++) {
        			if (!removeQuotes(reference.getSteps().get(counter))
                            .equals(
                                            removeQuotes(target.get(counter - startFrom)))) break;
        			// Reached only after all earlier steps matched; a mismatch breaks out and the
        			// next reference is tried.
        			if (counter == reference.getSteps().size() -1) return reference;
        		} 
        	}
        }
		return null;	    
	}
	
	/**
	 * Returns the Expression instance for an expression owned by a given element.
	 * Such instances are cached so that another call returns the cached instance.
	 * For an InboundEventType all three QoS path expressions are created on the first call.
	 * 
	 * @param owningElement
	 *            an InboundEventType, ExpressionSpecificationType or AssignmentSpecificationType instance
	 *            
	 * @param expressionIndex
	 *            for an InboundEventType, 1, 2 or 3 (the index of the QoS path); for an
	 *            ExpressionSpecificationType, null; for an AssignmentSpecificationType, 0 (left value)
	 *            or 1 (right value)
	 * 
	 * @return
	 *    	the analyzed expression, or null for an inbound event without the requested QoS path
	 * @throws MmPrecompilerException
	 */
	
	public Expression getAnalyzedExpression(EObject owningElement, Integer expressionIndex) throws MmPrecompilerException {
		// Computed for every owner type; an expression inside a KPI context is analyzed against
		// the nearest enclosing one.
		KPIContextType kpiContextContainer = getNearestEnclosingKcDef(owningElement);
		if (owningElement instanceof InboundEventType) {
				
				if (expressionIndex == null) {
	        		throw new IllegalArgumentException("Error calling getAnalyzedExpression(EObject " +
	        				"owningElement, Integer expressionIndex). The expressionIndex parameter must " +
	        				"not be 'null' when the owningElement is a " + InboundEventType.class); 
				}
				
				InboundEventType iet = (InboundEventType) owningElement;
				     
				Expression[] triplet = expressionsByOwningElement.get(iet);
				
				// An index outside 1..3 is not checked here and fails with
				// ArrayIndexOutOfBoundsException.
				if (triplet != null) return triplet[expressionIndex - 1];
				
				triplet = new Expression[3];
				// Cached before its slots are filled: if an Expression constructor throws, the
				// partly filled triplet stays cached and later calls return null for the unfilled
				// slots.
				expressionsByOwningElement.put(iet, triplet);
				for (int i = 0; i < triplet.length; i++) {
					// QoS path indexes start at 1; a missing path leaves a null slot, which is
					// cached like the others.
					String path = getEffectiveQoSPath(i + 1, iet); // starts at 1
					triplet[i] = path == null ? null : (kpiContextContainer != null ? new Expression(path, iet, kpiContextContainer) : new Expression(path, iet));		
				}
				
				return triplet[expressionIndex - 1];
		}
		else if (owningElement instanceof ExpressionSpecificationType) {
			ExpressionSpecificationType ess = (ExpressionSpecificationType) owningElement;
			if (expressionIndex != null) {
        		throw new IllegalArgumentException("The expressionIndex parameter is expected to " +
						"be 'null' for expression-owning elements of type " +
						ExpressionSpecificationType.class); 
			}
			// Always a one-element array for this owner type, so only index 0 is used.
			Expression[] couple = expressionsByOwningElement.get(owningElement);
			if (couple != null && couple.length > 0) {
				return couple[0];
			}
			String path = ess.getExpression();			
			couple = new Expression[1];
		    couple[0] = kpiContextContainer != null ? new Expression(path, ess, kpiContextContainer) : new Expression(path, ess);
			expressionsByOwningElement.put(ess, couple);
			return couple[0];
		}
		else if (owningElement instanceof AssignmentSpecificationType) {
			AssignmentSpecificationType ass = (AssignmentSpecificationType) owningElement;
			if (expressionIndex == null) {
        		throw new IllegalArgumentException("The expressionIndex parameter is expected not to " +
						"be 'null' for expression-owning elements of type " +
						AssignmentSpecificationType.class); 
			}
			if (expressionIndex != 0 && expressionIndex != 1) {
        		throw new IllegalArgumentException("The expressionIndex parameter is expected to " +
						"be 0 or 1 for expression-owning elements of type " +
						AssignmentSpecificationType.class); 
			}
			Expression[] couple = expressionsByOwningElement.get(owningElement);
			if (couple != null && couple.length > 1) {
				return couple[expressionIndex];
			}
			
			// Both sides are built on the first call, so the other index is then served from the
			// cache.
			couple = new Expression[2];
			String expression = ass.getLeftValue();			
		    couple[0] = kpiContextContainer != null ? new Expression(expression, ass, kpiContextContainer) : new Expression(expression, ass);
		    
		    expression = ass.getRightValue();
		    couple[1] = kpiContextContainer != null ? new Expression(expression, ass, kpiContextContainer) : new Expression(expression, ass);
			expressionsByOwningElement.put(ass, couple);
			return couple[expressionIndex];
		}			
		else {
			throw new IllegalArgumentException("Owning element of a to-be-analyzed expression " + 
					"has unexpected type " + owningElement.getClass() + 
					" (ExpressionSpecificationType or AssignmentSpecificationType expected)");
		}
	}
	
	public KindOfNode getKindOfReferencedNode(
	            EObject owningElement,
	            Integer expressionIndex,
	            NamedElementType type,
	            String discriminator, 
	            String[] relativeEventPath) throws MmPrecompilerException 
    {
	    Expression.Reference reference = findEventPath(owningElement, expressionIndex, type, discriminator, relativeEventPath);
	    // Null when no reference matches.
	    return reference != null ? reference.getKindOfNode() : null;
    }
	
    public QName getTypeOfEventPath(
                EObject owningElement,
                Integer expressionIndex,
                NamedElementType type,
                String discriminator, 
                String[] relativeEventPath) throws MmPrecompilerException 
    {
        Expression.Reference reference = findEventPath(owningElement, expressionIndex, type, discriminator, relativeEventPath);
        // When no reference matches, the type defaults to anyType in the XML Schema namespace
        // rather than null.
        return reference != null ? reference.getKnownBaseType() : new QName(Constants.getXmlSchemaNamespaceURI(), "anyType");                   
    }

    public Set<List<String>> translateEventPath(
                EObject owningElement, 
                Integer expressionIndex, 
                NamedElementType referencedElement, 
                String discriminator, 
                String relativeEventPath) throws MmPrecompilerException 
    {
        EObject ancestor = owningElement;
        while (!(ancestor instanceof ContextType) && ancestor.eContainer() instanceof EObject && ancestor.eContainer() != ancestor) {
            ancestor = ancestor.eContainer();
        }
        
        Expression expression = getAnalyzedExpression(owningElement,expressionIndex);
        // With no expression the result is an empty set, never null.
        List<Expression.Reference> references = expression != null ? expression.getEventPaths() : null;

        Set<List<String>> results = new HashSet<List<String>>();
        if (references != null) {
            for (Expression.Reference reference : references) {
                if (reference.getReferencedModelElement() == referencedElement && 
                    removeQuotes(reference.getSteps().get(reference.getEventPathDiscriminatorStepIndex())).equals(
                        removeQuotes(discriminator))) {
                    if (reference.getEventPathDiscriminatorStepIndex() == (reference.getSteps().size() - 1)) {
                        // no steps after the discriminator: only an empty relative event path matches
                        if (relativeEventPath == null || relativeEventPath.length() == 0) {
                            results.add(translateEventPath(reference));
                        }
                    }
                    else { 
                        if (relativeEventPath != null && relativeEventPath.length() != 0) {
                           // Matched by suffix after whitespace outside literals is removed, e.g.
                           // id "ev1", discriminator "d" and path "a / b" match an encoding ending
                           // in "ev1/d/a/b"; quotes are compared as written here.
                           if(trimWhiteSpaceExceptInStringLiterals(reference.encoding()).endsWith(
                                        trimWhiteSpaceExceptInStringLiterals(referencedElement.getId() + "/" 
                                        + discriminator + "/" + relativeEventPath)))
                            {
                                results.add(translateEventPath(reference));
                            }
                        }
                    } 
                }
            }
            return results;
        }
        else return results;
     }
	
	/**
	 * Result layout is [xpath, prefix1, uri1, prefix2, uri2, ...], the list format positionOf
	 * reads; pair order follows the map's iteration order.
	 */
	public List<String> translateEventPath(Expression.Reference reference) throws MmPrecompilerException 
	{
        List<String> result = new ArrayList<String>();
        XPathAndNamespaceContext outputXPathAndNamespaceContext = reference.getAsXPath();
        result.add(outputXPathAndNamespaceContext.getXPath());
        Map<String, String> namespaceDeclarations = outputXPathAndNamespaceContext.getNamespaceDeclarations();
        for (Map.Entry<String, String> e : namespaceDeclarations.entrySet()) {
            result.add(e.getKey());
            result.add(e.getValue());
        }
        return result;
	}

    /**
     * Removes leading and trailing whitespace from an XPath string, and all whitespace outside
     * string literals (single- or double-quoted); whitespace inside string literals is kept.
     * A doubled quote character inside a string literal is treated as an escaped quote.
     * @param xpath
     *          the XPath string that's converted
     * @return
     *          the white-space-adjusted version of the XPath string
     */
    private static String trimWhiteSpaceExceptInStringLiterals(String xpath) {
        // Example: `  a / "x  y" ` becomes `a/"x  y"`, keeping quotes and inner spaces; 'it''s'
        // passes through unchanged as one literal.
        String tmpString = xpath.trim();
        String result = "";
        Character startCharMark = null;
        int startIndex = -1;
        for (int counter = 0; counter < tmpString.length(); counter++) {
            char c = tmpString.charAt(counter);
            if (startCharMark == null) {
                // we're not in a literal string
                if (c == '"' || c == '\'') {
                    // first quote of a string literal: memorize the actual starting character and its position
                    startCharMark = c;
                    startIndex = counter;
                    result += c;
                } 
                else {
                    if (!Character.isWhitespace(c)) result += c;
                    // else remove whitespace outside of a string literal
                }
            } 
            else {
                // we're in the middle of a string literal: is this the end?
                if (c == startCharMark && counter != tmpString.length() - 1 && tmpString.charAt(counter + 1) == startCharMark) {
                    // first quote of an escaped quote pair
                    result += c;
                } 
                else if (c == startCharMark && tmpString.charAt(counter - 1) == startCharMark && ((counter - 1) != startIndex)) {
                    // second quote of an escaped quote pair
                    result += c;
                } 
                else {
                   if (c == startCharMark) {
                       // not escaped terminator
                       startCharMark = null;
                       startIndex = -1;
                    }
                    result += c;
                }
            }
        }
        return result;
    }
	
    public Set<Expression> getExpressionsReferencing(NamedElementType element) 
    {
        // The index is built only while empty, from the expressions analyzed so far; expressions
        // analyzed later are not added, and if none references anything it stays empty and is
        // rebuilt on each call.
        if (expressionsByReferencedElement.size() == 0) {
            for (Map.Entry<EObject, Expression[]> pair : expressionsByOwningElement.entrySet()) {
                Expression[] couple = pair.getValue();
                for (Expression e : couple) {
                    // Null slots are inbound events without that QoS path.
                    if (e == null) continue;
                    Set<NamedElementType> referencedElements = e.getReferencedModelElements();
                    for (NamedElementType referencedElement : referencedElements) {
                        if (expressionsByReferencedElement.get(referencedElement) == null) {
                            expressionsByReferencedElement.put(referencedElement, new HashSet<Expression>());
                        }
                        expressionsByReferencedElement.get(referencedElement).add(e);
                    }
                }
            }
        }
        // Null, not an empty set, for an element no indexed expression references.
        return expressionsByReferencedElement.get(element);
    }
	
	/**
	 * Returns the control flow successors of a model element, grouped by effect.
	 * @param elt
	 *            the model element whose successors are requested
	 * @return
	 *            the successor model elements for each effect
	 * @throws MmPrecompilerException 
	 */
	public <E extends DescribableElementType> Map<Effect<E,?>, List<DescribableElementType>> getControlFlowSuccessors(E elt) throws MmPrecompilerException 
	{
		Map<Effect<E,?>, List<DescribableElementType>> edges = new HashMap<Effect<E,?>, List<DescribableElementType>>();
		Wrapper<E> w = getWrapperForModelElement(elt);
		for (Map.Entry<Effect<E,?>, List<Wrapper<?>>> e : w.getControlFlowSuccessors().entrySet()) {
			List<DescribableElementType> newSuccessors = new ArrayList<DescribableElementType>();
			// Every effect gets an entry, even one without successors, which then maps to an empty
			// list.
			edges.put(e.getKey(), newSuccessors);
			for (Wrapper<?> wr : e.getValue()) {
				newSuccessors.add(wr.getWrappedModelElement());			
			}
		}
		return edges;
	}
	
	public enum KindOfNode {
		
		ELEMENT,
		ATTRIBUTE,
		TEXT
	}
	
	/**
	 * Adds the node kind and schema type of an event part; both stay null until set.
	 */
	private static class ExtendedXPathAndNamespaceContext extends XPathAndNamespaceContext
	{
        private KindOfNode kindOfNode = null;
        private XSDTypeDefinition typeDefinition = null;
	    
	    ExtendedXPathAndNamespaceContext(String _xPath, NamespaceContext _nsCtx, List<javax.xml.namespace.QName> _xPathSteps) {
	        super(_xPath, _nsCtx, null, _xPathSteps);
	    }
	    
	    void setKindOfNode(KindOfNode kindOfNode) {
	        this.kindOfNode = kindOfNode;
	    }
	    
	    void setType(XSDTypeDefinition typeDefinition) {
	        this.typeDefinition = typeDefinition;
	    }
	    
	    KindOfNode getKindOfNode() {
	        return kindOfNode;
	    }
	    
	    XSDTypeDefinition getTypeDefinition() {
	        return typeDefinition;
	    }
	}

}
