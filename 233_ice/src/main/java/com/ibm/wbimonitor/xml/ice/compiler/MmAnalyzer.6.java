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
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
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

public class MmAnalyzer {

    /**
     * An enumeration to specify if the node referred to by an XPath is an
     * element, an attribute or text.
     */
    public enum KindOfNode {
        ELEMENT, ATTRIBUTE, TEXT;

        public static final String COPYRIGHT =
                "Copyright Example Vendor 2010, 2012.";
    }

    /**
     * An XPathAndNamespaceContext with some extra information about the node in
     * the schema the XPath references.
     */
    private static class ExtendedXPathAndNamespaceContext extends XPathAndNamespaceContext {

        public static final String COPYRIGHT =
                "Copyright Example Vendor 2008, 2012.";

        private KindOfNode kindOfNode = null;
        private XSDTypeDefinition xsdDefn = null;

        ExtendedXPathAndNamespaceContext(
                final String argXPath,
                final NamespaceContext nsContext,
                final List<javax.xml.namespace.QName> steps) {
            super(argXPath, nsContext, null, steps);
        }

        void setKindOfNode(final KindOfNode kindOfNode) {
            this.kindOfNode = kindOfNode;
        }

        void setType(final XSDTypeDefinition type) {
            this.xsdDefn = type;
        }

        KindOfNode getKindOfNode() {
            return kindOfNode;
        }

        /**
         * @return The type of node referred to by the XPath or <code>null</code>
         * if the information is not available.
         */
        XSDTypeDefinition getTypeDefinition() {
            return xsdDefn;
        }
    }

    private static final Class<InboundEventType> ieType = InboundEventType.class;

    private final URI monitorModelTargetNamespaceURI;

    private final Map<EObject, Map<String, URI>> modelElementToNamespaceDeclarationsCache =
            new HashMap<EObject, Map<String, URI>>();

    private final Map<InboundEventType, Map<String, ExtendedXPathAndNamespaceContext>> inboundEventParts =
            new HashMap<InboundEventType, Map<String, ExtendedXPathAndNamespaceContext>>();
    private final Map<OutboundEventType, Map<String, ExtendedXPathAndNamespaceContext>> outboundEventParts =
            new HashMap<OutboundEventType, Map<String, ExtendedXPathAndNamespaceContext>>();

    private final List<Wrapper<InboundEventType>> wrappedIeDefs =
            new ArrayList<Wrapper<InboundEventType>>();
    private final List<Wrapper<OutboundEventType>> wrappedOeDefs =
            new ArrayList<Wrapper<OutboundEventType>>();
    private final List<Wrapper<MetricType>> wrappedMtDefs =
        new ArrayList<Wrapper<MetricType>>();
    private final List<Wrapper<TriggerType>> wrappedTgDefs =
            new ArrayList<Wrapper<TriggerType>>();
    private final List<Wrapper<MapType>> wrappedMpDefs =
            new ArrayList<Wrapper<MapType>>();

    /**
     * "Trigger" in the sense of "A trigger is a monitoring context definition
     * where the gating condition and the inbound event are defined."
     * If there are multiple possibilities (for instance, because the map is
     * not connected), the "innermost" monitoring context definition is
     * returned.
     * This could be null if there is no monitoring context definition
     * that defines a trigger for this map.
     * @throws MmAnalyzerException if there is no way to determine a monitoring
     *         context definition based on the above requirement.
     */
    public MonitoringContextType getTriggeringMcDefinition(final MapType m)
                                                     throws MmAnalyzerException {
        // what trigger definitions are upstream from this map?
        final Set<DescribableElementType> prevs = triggerAndInbound(m);
        // Each upstream trigger or inbound event contributes its nearest enclosing monitoring
        // context definition. Ones with none are dropped, so an empty set leads to a null result.
        final Set<MonitoringContextType> mcDefs = new HashSet<MonitoringContextType>();
        for (final DescribableElementType die : prevs) {
            final MonitoringContextType mcDef = getNearestEnclosingMcDef(die);
            if (mcDef != null) {
                mcDefs.add(mcDef);
            }
        }
        if (mcDefs.size() == 0) {
            return null;
        }
        if (mcDefs.size() == 1) {
            return mcDefs.iterator().next();
        }
        // With several candidates, each tree is reduced to the innermost context covering all of
        // its candidates. A single result means all candidates lie in one tree.
        final Set<MonitoringContextType> highestMcDefs =
                                          findCoveringContexts(mcDefs);
        if (highestMcDefs.size() == 1) {
            // all mcDefs define a tree that has only one root -
            // this means that the algorithm works
            return highestMcDefs.iterator().next();
        }
        // there are multiple trees - the algorithm will not work reliably
        String mcDefNames = "";
        // At least two definitions are listed here, so the substring only strips the trailing ",
        // ".
        for (final MonitoringContextType mcDef : mcDefs) {
            mcDefNames += printModelElement(mcDef) + ", ";
        }
        throw new MmAnalyzerException(
                "The following monitoring context definitions define triggers "
                + "for map " + printModelElement(m) + " : "
                + mcDefNames.substring(0, mcDefNames.length() - 2));
    }

    /**
     * Collects the inbound event and trigger definitions reachable backwards through control-flow
     * predecessors of all effects. There is no visited set, so the predecessor graph must be
     * acyclic for the recursion to end.
     */
    private Set<DescribableElementType> triggerAndInbound(final DescribableElementType die)
                                                   throws MmAnalyzerException {
        final Map<Effect<?, DescribableElementType>,
                  List<DescribableElementType>> controlFlowPredecessors =
                      getControlFlowPredecessors(die);
        final Set<DescribableElementType> prevs =
                          new HashSet<DescribableElementType>();
        for (final List<? extends DescribableElementType> singleEffectPrevs :
                controlFlowPredecessors.values()) {
            final Set<DescribableElementType> singleEffectPrevs2 =
                    triggerAndInbound(singleEffectPrevs);
            prevs.addAll(singleEffectPrevs2);
        }
        return prevs;
    }

    private Set<DescribableElementType> triggerAndInbound(
            final List<? extends DescribableElementType> prevs) throws MmAnalyzerException {
        final Set<DescribableElementType> prevs2 = new HashSet<DescribableElementType>();
        for (final DescribableElementType prev : prevs) {
            // Inbound events and triggers are where the walk stops. They are kept without being
            // expanded, so only these two kinds appear in the result.
            if (!((prev instanceof InboundEventType) ||
                    (prev instanceof TriggerType))) {
                final Set<DescribableElementType> singlePrevPrevs =
                        triggerAndInbound(prev);
                prevs2.addAll(singlePrevPrevs);
            } else {
                final DescribableElementType die = prev;
                prevs2.add(die);
            }
        }
        return prevs2;
    }



    /* An ancestor is either self, parent, grandparent, etc */
    private <C extends ContextType> Set<C>
        findCoveringContexts(final Set<? extends C> contexts) {

        // Returns one least common ancestor per tree of nested contexts, and an empty set for
        // empty input. For example, contexts A/B, A/C and D give {A, D}.
        if (contexts.size() == 0) {
            return Collections.emptySet();
        }
        // divide the contexts into subsets based on the root element
        final Map<ContextType, Set<C>> sets =
                new HashMap<ContextType, Set<C>>();
        for (final ContextType context : contexts) {
            // The key is the outermost enclosing ContextType, so contexts from different trees are
            // never merged.
            ContextType key = context;
            while (key.eContainer() instanceof ContextType) {
                key = (ContextType) key.eContainer();
            }
            if (sets.containsKey(key)) {
                sets.get(key).add((C) context);
            } else {
                final Set<C> set = new HashSet<C>(
                                         Collections.<C>singleton((C) context));
                sets.put(key, set);
            }
        }
        // find least common ancestors for each subset
        final Set<C> lcas = new HashSet<C>();
        for (final ContextType root : sets.keySet()) {
            final Iterator<C> itor = sets.get(root).iterator();
            // Every group was created with one element, so this first next() always has a value.
            C lca = itor.next();
            while (itor.hasNext()) {
                final C next = itor.next();
                lca = leastCommonAncestor(lca, next);
            }
            lcas.add(lca);
        }
        return lcas;
    }

    /**
     * If one context contains the other, that one is returned. Otherwise c1's chain is climbed
     * until it reaches an ancestor of c2, and null is returned if the chain leaves ContextType
     * first. Callers in findCoveringContexts pass two contexts with the same outermost context, so
     * the climb stops at that root at the latest.
     */
    private <C extends ContextType> C leastCommonAncestor(final C c1, final C c2) {
        if (isAncestor(c1, c2)) {
            return c1;
        }
        if (isAncestor(c2, c1)) {
            return c2;
        }
        C ca = c1; // common ancestor
        do {
            if (ca.eContainer() instanceof ContextType) {
                ca = (C) ca.eContainer();
            } else {
                return null; // no common ancestor
            }
        } while (!isAncestor(ca, c2));
        return ca;

    }

    /**
     *
     * @param ancestor A monitoring context
     * @param descendant A monitoring context
     * @return true if ancestor is either identical to, or is a direct or
     * indirect ancestor of descendant.
     */
    public static boolean isAncestor(
            final ContextType ancestor, final ContextType descendant) {
        // The relation includes the context itself as its own ancestor.
        return isInSameOrChildContext(ancestor, descendant);
    }

    /**
     * Returns true if the second element is either in the context enclosing the
     * first element or in a context that is a direct or indirect child of that
     * context.
     */
    public static boolean isInSameOrChildContext(EObject e1,
                                                 final EObject e2) {
        // e1 is replaced by its nearest enclosing ContextType, or kept if it already is one. When
        // there is none, the result is false.
        while (e1 != null && !(e1 instanceof ContextType)) {
            e1 = e1.eContainer();
        }
        if (e1 == null) {
            return false;
        }
        EObject c2 = e2;
        // Walks e2's container chain, starting with e2 itself. The result is true only if the
        // chain passes through e1's context.
        while (c2 != null && !c2.equals(e1)) {
            c2 = c2.eContainer();
        }
        if (c2 != null && c2.equals(e1)) {
            return true; // e2 is in the same context as e1
        }
        return false;
    }

    public URI getMonitorModelTargetNamespaceURI() { return monitorModelTargetNamespaceURI; }

    /**
     * Builds the prefix-to-URI map of all xmlns bindings in effect at the element by walking
     * outward through its containers. The first binding found for a prefix wins, so inner
     * declarations shadow outer ones. The map is cached per element and computed only once, and
     * callers get an unmodifiable view.
     */
    public Map<String, URI> getNamespaceDeclarations(final EObject modelElement)
                                throws MmAnalyzerRuntimeException {
        Map<String, URI> nsDefs =
                modelElementToNamespaceDeclarationsCache.get(modelElement);
        if (nsDefs == null) {
            nsDefs = new HashMap<String, URI>();
            EObject me = modelElement;

            while (me != null) {
                // Check for namespace bindings assigned to a model element
                // (results from the 'xmlns:*' attributes declared on it).
                try {
                    // This will result in an exception if the model element is
                    // not XML-based
                    final EReference nsRef = ExtendedMetaData.INSTANCE.getXMLNSPrefixMapFeature(
                                                                    me.eClass());
                    if (nsRef != null) {
                        // This means an XML-based model element
                        @SuppressWarnings("unchecked")
                        final EMap<String, String> nsBindings =
                            (EMap<String, String>) me.eGet(nsRef);
                        if (nsBindings != null) {
                            for (final Map.Entry<String, String> entry : nsBindings.entrySet()) {
                                final String prefix = entry.getKey();
                                final String uri = entry.getValue();
                                try {
                                    if (nsDefs.get(prefix) == null) {
                                        nsDefs.put(prefix, new URI(uri));
                                    }
                                    // Else, do nothing: we go 'from inside out', so the namespace
                                    // mapping defined in the model element that is closer to the
                                    // die being processed takes precedence over the one defined
                                    // in an encompassing XML document section.
                                } catch (final URISyntaxException e) {
                                    throw new MmAnalyzerRuntimeException(
                                                "Invalid namespace URI '" + uri + "' found in model element " + me,
                                                e);
                                }
                            }
                        }
                    }
                } catch (final IllegalArgumentException e) {
                    /* Not an XML-based model element */
                }
                // A DocumentRoot's bindings are also read through its own accessor. The
                // first-found rule still applies, so a prefix already seen is left alone.
                if (me instanceof DocumentRoot) {
                    final DocumentRoot dr = (DocumentRoot) me;
                    final EMap<String, String> nsBindings =
                        dr.getXMLNSPrefixMap();
                    if (nsBindings != null) {
                        for (final Map.Entry<String, String> entry : nsBindings.entrySet()) {
                            final String prefix = entry.getKey();
                            final String uri = entry.getValue();
                            try {
                                if (nsDefs.get(prefix) == null) {
                                    nsDefs.put(prefix, new URI(uri));
                                }
                                // Else, do nothing: we go 'from inside out', so the namespace
                                // mapping defined in the model element that is closer to the
                                // die being processed takes precedence over the one defined
                                // in an encompassing XML document section.
                            } catch (final URISyntaxException e) {
                                throw new MmAnalyzerRuntimeException(
                                        "Invalid namespace URI '" + uri + "' found in model element " + me
                                        , e); // $NON-NLS-4$
                            }
                        }
                    }
                }
                // The walk ends at the element whose container is null.
                me = me.eContainer();
            }

            // The empty prefix is always present. If no default namespace is declared anywhere on
            // the chain, it maps to the configured empty namespace URI.
            if (!nsDefs.keySet().contains("")) { // $NON-NLS-1$
                nsDefs.put("", Constants.getEmptyNamespaceURI()); // $NON-NLS-1$
            }

            modelElementToNamespaceDeclarationsCache.put(modelElement, nsDefs);
        }
        return Collections.unmodifiableMap(nsDefs);
    }

    /**
     * For example, prefix "fn" and local part "string" give "fn:string". An empty prefix gives the
     * bare local name.
     */
    private static String
        getPrefixedName(final QName qName, final Map<String, URI> nsDeclarations)
                           throws MmAnalyzerException {
        final String prefix =
            getPrefixForNamespaceURI(qName.getNamespaceURI(), nsDeclarations);
        if (prefix == null) {
            throw new MmAnalyzerException(
                "No prefix found for namespace URI " +
                 qName.getNamespaceURI()); // $NON-NLS-1$
        }
        return prefix + (prefix.length() > 0 ? ':' : "") + qName.getLocalPart(); // $NON-NLS-1$
    }

    /**
     * Returns the first prefix in map iteration order whose URI equals the given one, so with
     * several prefixes bound to one URI the choice is unspecified. A null URI matches only an
     * entry whose value is null.
     */
    private static String
            getPrefixForNamespaceURI(final URI namespaceURI,
                                     final Map<String, URI> declarations) {
        for (final Map.Entry<String, URI> nsDecl : declarations.entrySet()) {
            if (namespaceURI == null && nsDecl.getValue() != null) {
                continue;
            }
            if (namespaceURI != null && !namespaceURI.equals(nsDecl.getValue())) {
                    continue;
            }
            // Found a match
            return nsDecl.getKey();
        }
        return null; // no prefix for that namespace
    }

    /**
     * For every event part of an inbound or outbound event, builds an XPath context keyed by part
     * id and stores the map under the event. A later call for the same event replaces the earlier
     * map.
     */
    private void setEventParts(final NamedElementType modelElement)
                                             throws MmAnalyzerException {
        final Iterator<EventPartType> eventParts;
        if (modelElement instanceof InboundEventType) {
            final InboundEventType ie = (InboundEventType) modelElement;
            eventParts = ie.getEventPart().iterator();
        } else if (modelElement instanceof OutboundEventType) {
            final OutboundEventType oe = (OutboundEventType) modelElement;
            eventParts = oe.getEventPart().iterator();
        } else {
            throw new MmAnalyzerRuntimeException("Internal error: model element of unexpected type "
                    + modelElement.getClass() + " passed to setAliases() internal method; expected types are "
                    + InboundEventType.class + " and " + OutboundEventType.class);
        }

        final Map<String, ExtendedXPathAndNamespaceContext> xpathNodes =
                new HashMap<String, ExtendedXPathAndNamespaceContext>();
        // When a target namespace is set, some prefix in scope must be bound to it, or a runtime
        // exception is thrown. Without a target namespace, the path gets no prefix.
        String monitorModelTargetNamespacePrefix = null;
        if (monitorModelTargetNamespaceURI != null) {
            final Map<String, URI> nsDecls = getNamespaceDeclarations(modelElement);
            for (final Map.Entry<String, URI> nsDecl : nsDecls.entrySet()) {
                if (monitorModelTargetNamespaceURI.equals(nsDecl.getValue())) {
                    monitorModelTargetNamespacePrefix = nsDecl.getKey();
                    break;
                }
            }
            if (monitorModelTargetNamespacePrefix == null) {
                throw new MmAnalyzerRuntimeException(
                        "No prefix assigned for monitor model target namespace URI " // $NON-NLS-1$
                        + monitorModelTargetNamespaceURI
                        + " in the context of model element " // $NON-NLS-1$
                        + printModelElement(modelElement));
            }
        } else {
            monitorModelTargetNamespacePrefix = "";
        }
        final String nsPrefix = (monitorModelTargetNamespacePrefix.length() > 0
                ? (monitorModelTargetNamespacePrefix + ':') : "");  // $NON-NLS-1$
        while (eventParts.hasNext()) {
            final EventPartType eventPart = eventParts.next();
            final String path = eventPart.getPath();

            final Expression expression;
            final Map<String, URI> inboundEventPathNamespaces =
                                         new HashMap<String, URI>();
            // The path is prefixed with the event id and a dummy step so that Expression parses it
            // as a reference into this event. For example, prefix "mm", id "ev1" and path "a/b"
            // become "mm:ev1/" + dummy step + "/a/b". The context built below still stores the
            // unprefixed path.
            final String prefixedEventPartPath =
                nsPrefix
                + modelElement.getId() + "/" + Constants.getEventPartPathDummyStep() + "/" + path; // $NON-NLS-1$ // $NON-NLS-2$ // $NON-NLS-3$ // $NON-NLS-4$
            // Events defined inside a KPI context are analyzed against that KPI context.
            if (modelElement.eContainer() instanceof KPIContextType) {
                expression = new Expression(
                        prefixedEventPartPath, modelElement, (KPIContextType) modelElement.eContainer());
            } else {
                expression = new Expression(prefixedEventPartPath, modelElement);
            }

            final Map<String, URI> allNsDefs = getNamespaceDeclarations(modelElement);
            // Every prefix used in the path must be declared in scope. Only the used prefixes are
            // copied into the part's namespace context.
            for (final String prefix : expression.getAllNamespacePrefixesUsed()) {
                if (allNsDefs.keySet().contains(prefix)) {
                    inboundEventPathNamespaces.put(prefix, allNsDefs.get(prefix));
                    continue;
                }
                throw new MmAnalyzerException(
                        "No namespace defined for prefix '" + prefix + "'" // $NON-NLS-1$ // $NON-NLS-2$
                                + " in the context of inbound / outbound event definition " // $NON-NLS-1$
                                + printModelElement(modelElement));
            }

            final ExtendedXPathAndNamespaceContext nodeContext =
              new ExtendedXPathAndNamespaceContext(
                path,
                new NamespaceContextImpl(inboundEventPathNamespaces),
                ((Expression.Reference)expression.getReferences().get(0)).getXPathSteps());
            nodeContext.setKindOfNode(((Expression.Reference)expression.getEventPaths().get(0)).getKindOfNode());

            // A type definition is used directly, and an element declaration contributes the type
            // of its resolved declaration. Any other type object leaves the type null, which
            // getTypeDefinition reports as unavailable.
            final Object domainObj = eventPart.getTypeObject();
            if (domainObj instanceof XSDTypeDefinition) {
                nodeContext.setType((XSDTypeDefinition)eventPart.getTypeObject());
            } else if (domainObj instanceof XSDElementDeclaration) {
                final XSDElementDeclaration elementDeclaration =
                        (XSDElementDeclaration)eventPart.getTypeObject();
                nodeContext.setType(elementDeclaration.
                        getResolvedElementDeclaration().getTypeDefinition());
            }
            xpathNodes.put(eventPart.getId(), nodeContext);
        }
        if (modelElement instanceof InboundEventType) {
            inboundEventParts.put((InboundEventType)modelElement, xpathNodes);
        } else if (modelElement instanceof OutboundEventType) {
            outboundEventParts.put((OutboundEventType)modelElement, xpathNodes);
        }
    }

    /**
     * Returns null when no parts were recorded for the event or no part has that id.
     */
    public ExtendedXPathAndNamespaceContext getEventPartDefinitionForId(
            final InboundEventType ie, final String partId) {
        if (inboundEventParts.get(ie) == null) {
            return null;
        }
        return inboundEventParts.get(ie).get(partId);
    }

    public ExtendedXPathAndNamespaceContext getEventPartDefinitionForId(
            final OutboundEventType oe, final String partId) {
        if (outboundEventParts.get(oe) == null) {
            return null;
        }
        return outboundEventParts.get(oe).get(partId);
    }

    /**
     * Each result entry is a flat list [xpath, prefix1, uri1, prefix2, uri2, ...]. Entries passed
     * in for reuse are kept first and in their order, so positions handed out earlier stay valid.
     * New entries are appended only when no equal entry exists.
     */
    public List<List<String>> getEventAccessExpressions(
            final Set<Class> targetKinds,
            final List<List<String>> accExpresionsToReuse)
                     throws MmAnalyzerException {
        final List<List<String>> accessExpressionDicts = new ArrayList<List<String>>();
        if (accExpresionsToReuse != null) {
            accessExpressionDicts.addAll(accExpresionsToReuse);
        }
        final Set<Expression.Reference> accessPaths = new HashSet<Expression.Reference>();
        {
            for (final ExpressionSpecificationType es : getExpressionSpecifications(targetKinds)) {
                final Expression analyzedExpression;

                if (getNearestEnclosingKcDef(es) != null) {
                    analyzedExpression = getAnalyzedExpressionKC(es, null);
                } else {
                    analyzedExpression = getAnalyzedExpression(es, null);
                }
                if (analyzedExpression != null) {
                    accessPaths.addAll(analyzedExpression.getEventPaths());
                }
            }

            // Expression specifications are analyzed with index null, assignments with index 1,
            // and each QoS element with its own expressionIndex. A KPI context owner selects the
            // KC variant.
            for (final AssignmentSpecificationType as : getAssignmentSpecifications(targetKinds)) {
                final Expression analyzedExpression;
                if (getNearestEnclosingKcDef(as) != null) {
                    analyzedExpression = getAnalyzedExpressionKC(as, 1);
                } else {
                    analyzedExpression = getAnalyzedExpression(as, 1);
                }
                if (analyzedExpression != null) {
                    accessPaths.addAll(analyzedExpression.getEventPaths());
                }
            }

            for (final InboundEventType ieDef : getInboundEventDefs()) {
                if (!isOwnedByModelElementOfKind(ieDef, targetKinds)) {
                    continue;
                }
                // Every QoS element of an inbound event in scope adds its expression's event
                // paths.
                for (final QoSElement qos : QoSElement.values()) {
                    final Expression expr;
                    if (ieDef.eContainer() instanceof KPIContextType) {
                        expr = getAnalyzedExpressionKC(ieDef, qos.expressionIndex);
                    } else {
                        expr = getAnalyzedExpression(ieDef, qos.expressionIndex);
                    }
                    if (expr != null) {
                        accessPaths.addAll(expr.getEventPaths());
                    }
                }
            }
        }
        for (final Expression.Reference ref : accessPaths) {
            // Only references to inbound events produce access expressions; all other references
            // are skipped.
            if (!ieType.isInstance(ref.getReferencedModelElement())) {
                continue;
            }
            final Map<String, URI> nsDecls = ref.getNamespaceDeclarationsInEffect();
            final boolean hasArgumentFunction = (ref.getArgumentOf() != null);
            // Element nodes are read through text() unless they are the argument of a function.
            // For example, "ev/a" becomes "ev/a/text()". Attribute and text nodes are used as they
            // are.
            final String eltTextSuffix =
                    KindOfNode.ELEMENT.equals(ref.getKindOfNode()) && !hasArgumentFunction
                    ? "/text()" : ""; // $NON-NLS-1$
            final org.eclipse.emf.ecore.xml.type.internal.QName rootElementQName;
            final NamedElementType tgte = ref.getReferencedModelElement(); // target
            if (tgte instanceof InboundEventType) {
                final InboundEventType ie = (InboundEventType) tgte;
                rootElementQName = (org.eclipse.emf.ecore.xml.type.internal.QName) ie.getRootElement();
            } else if (tgte instanceof OutboundEventType) {
                final OutboundEventType oe = (OutboundEventType) tgte;
                rootElementQName = (org.eclipse.emf.ecore.xml.type.internal.QName) oe.getRootElement();
            } else {
                throw new AssertionError();
            }
            final String rootElementLocalName =
                    rootElementQName != null ? rootElementQName.getLocalPart() : null;
            final URI rootElementNsUri = nsDecls.get(
                    rootElementQName != null ? rootElementQName.getPrefix() : null);
            if (Constants.getCbeRootElementNameLocalPart().equals(rootElementLocalName)) {
                Constants.getCbeNamespaceURI().equals(rootElementNsUri);
            }

            final XPathAndNamespaceContext xpathContext = ref.getAsXPath();
            final String eventXPathExpr = xpathContext.getXPath() + eltTextSuffix;

            final List<String> accessExprDict = new ArrayList<String>();
            final Map<String, String> nsDeclarations = new HashMap<String, String>(); // prefix -> uri

            final Expression.FunctionCall arg;
            // Only a function in the XPath functions namespace wraps the path. The result is
            // func(path), using the bare path without the text() suffix, and the function
            // namespace binding is recorded. Any other function falls back to the plain path with
            // its suffix.
            if (hasArgumentFunction && ((arg = ref.getArgumentOf()) != null) && Constants.getXPathFunctionsNamespaceURI().equals(arg.getFunctionQName().getNamespaceURI())) {
                final String funcPrefixedName = getPrefixedName(arg.getFunctionQName(), nsDecls);
                accessExprDict.add(funcPrefixedName + '(' + xpathContext.getXPath() + ')');
                final URI fnNsUri = Constants.getXPathFunctionsNamespaceURI();
                nsDeclarations.put(getPrefixForNamespaceURI(fnNsUri, nsDecls), fnNsUri.toString());
            } else {
                accessExprDict.add(eventXPathExpr);
            }

            // The XPath's own declarations are put after the function binding, so on a prefix
            // clash they replace it.
            nsDeclarations.putAll(xpathContext.getNamespaceDeclarations());
            for (final Map.Entry<String, String> nsDecl : nsDeclarations.entrySet()) {
                // A null prefix or URI is written as an empty string, so the list never holds
                // null.
                final String prefix = nsDecl.getKey() != null ? nsDecl.getKey() : ""; // $NON-NLS-1$
                final String uri = nsDecl.getValue() != null ? nsDecl.getValue() : ""; // $NON-NLS-1$

                accessExprDict.add(prefix);
                accessExprDict.add(uri);
            }
            // Entries are compared as an XPath plus namespace context rather than as raw lists. An
            // entry is added only when positionOf finds no match.
            final Integer pos = positionOf(accessExprDict, accessExpressionDicts);
            if (pos == null) {
                accessExpressionDicts.add(Collections.unmodifiableList(accessExprDict));
            }
        }
        return Collections.unmodifiableList(accessExpressionDicts);
    }

    /**
     * Returns the 1-based position of the first matching entry, or null when there is none. Every
     * list must hold at least its XPath at index 0. A one-element list yields an empty namespace
     * context.
     */
    public static Integer positionOf(final List<String> accessExprDict,
                                     final List<List<String>> listOfExprDicts) {
        final NamespaceContextImpl nseCxt =
            new NamespaceContextImpl(accessExprDict.subList(1, accessExprDict.size()).toArray(new String[0]));
        final XPathAndNamespaceContext xpContext =
            new XPathAndNamespaceContext(accessExprDict.get(0), nseCxt);
        int i = 0;
        for (final List<String> listOfExprDict : listOfExprDicts) {
            final NamespaceContextImpl nseCxt2 =
                new NamespaceContextImpl(listOfExprDict.subList(1, listOfExprDict.size()).toArray(new String[0]));
            final XPathAndNamespaceContext xpContext2 =
                new XPathAndNamespaceContext(listOfExprDict.get(0), nseCxt2);

            if (xpContext2.equals(xpContext)) {
                return i + 1;
            }
            ++i;
        }
        return null;
    }


    /**
     * Gathers filters, correlation predicates, metric default values, gating conditions and map
     * outputs whose owner is of one of the target kinds. A missing default or output value is
     * skipped, and the set removes duplicates.
     */
    private Set<ExpressionSpecificationType> getExpressionSpecifications(final Set<Class> targetKinds) {
        final Set<ExpressionSpecificationType> exprSpecs = new HashSet<ExpressionSpecificationType>();
        {
            for (final Wrapper<InboundEventType> ieDs : wrappedIeDefs) {
                final InboundEventType ieDef = ieDs.getWrappedModelElement();
                final ExpressionSpecificationType filter = ieDef.getFilter();
                if (isOwnedByModelElementOfKind(filter, targetKinds)) {
                    exprSpecs.add(filter);
                }
                final ExpressionSpecificationType correlPred = ieDef.getCorrelationPredicate();
                if (isOwnedByModelElementOfKind(correlPred, targetKinds)) {
                    exprSpecs.add(correlPred);
                }
                final ExpressionSpecificationType pcorrelPred = ieDef.getParentCorrelationPredicate();
                if (isOwnedByModelElementOfKind(pcorrelPred, targetKinds)) {
                    exprSpecs.add(pcorrelPred);
                }
            }
            for (final Wrapper<OutboundEventType> oeDs : wrappedOeDefs) {
                final OutboundEventType oeDef = oeDs.getWrappedModelElement();
                final ExpressionSpecificationType filter = oeDef.getFilter();
                if (isOwnedByModelElementOfKind(filter, targetKinds)) {
                    exprSpecs.add(filter);
                }
            }
            for (final Wrapper<MetricType> mtDs : wrappedMtDefs) {
                final MetricType mtDef = mtDs.getWrappedModelElement();
                final ValueSpecificationType defaultValue = mtDef.getDefaultValue();
                if (defaultValue != null) {
                final ExpressionSpecificationType value = defaultValue.getSingleValue();
                if (isOwnedByModelElementOfKind(value, targetKinds)) {
                    exprSpecs.add(value);
                }
                }
            }

            for (final Wrapper<TriggerType> tgDs : wrappedTgDefs) {
                final TriggerType tgDef = tgDs.getWrappedModelElement();
                final ExpressionSpecificationType gatingCond =
                        tgDef.getGatingCondition();
                if (isOwnedByModelElementOfKind(gatingCond, targetKinds)) {
                    exprSpecs.add(gatingCond);
                }
            }
            for (final Wrapper<MapType> mpDs : wrappedMpDefs) {
                final MapType mpDef = mpDs.getWrappedModelElement();
                final ValueSpecificationType outValue = mpDef.getOutputValue();
                if (outValue != null) {
                final ExpressionSpecificationType output = outValue.getSingleValue();
                if (isOwnedByModelElementOfKind(output, targetKinds)) {
                    exprSpecs.add(output);
                }
                }
            }
        }
        return exprSpecs;
    }

}
