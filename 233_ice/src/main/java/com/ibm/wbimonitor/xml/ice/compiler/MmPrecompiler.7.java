package com.ibm.wbimonitor.xml.ice.compiler;

import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DescribableElementType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDComplexTypeContent;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTerm;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.XSDVariety;

/**
 * Precompiler for a monitor model.
 * <p>
 * An object of type <code>MmPrecompiler</code> is associated with a specific monitor model. From
 * this object, you can ask questions about the model's contents.
 */
public class MmPrecompiler {
   private static Map<Class, String> modelElementTypeAbbreviations;

   private final MonitorType monitorModel;

   private static final XSDSimpleTypeDefinition xsAnyType;

   private static final XSDSimpleTypeDefinition xsAnySimpleType;

   private static final XSDSimpleTypeDefinition xsQName;

   public static final Pattern isolatedSingleQuote;

   public static final Pattern isolatedDoubleQuote;

   /**
    * Looks up the paths, inside expressions of the model, that reference an element.
    * 
    * @param element The element inside the model.
    * @return The set of path descriptors pointing to <code>element</code>.
    */
   public Set<MmPathDescriptor> getPathsReferencingModelElement(NamedElementType element) {
      // Only references whose target is this exact element instance are kept. The set removes
      // duplicate descriptors.
      Set<MmPathDescriptor> ret = new HashSet<MmPathDescriptor>();
      for (Expression exp : getExpressionsReferencing(element)) {
         List<Expression.Reference> refs = exp.getReferences();
         for (Expression.Reference ref : refs) {
            if (ref.getReferencedModelElement() != element)
               continue;
            ret.add(new MmPathDescriptor(ref));
         }
      }
      return ret;
   }

   /**
    * For each effect of an element, gets the model elements that precede the element in control
    * flow with respect to that effect.
    */
   public <E extends DescribableElementType> Map<Effect<?, E>, List<DescribableElementType>> getControlFlowPredecessors(
         E element) throws MmPrecompilerException {
      // An unchecked cast of the wrapper's map; its keys must be effects on E.
      Map<Effect<?, E>, List<Wrapper>> wrapped = (Map) (getWrapperForModelElement(element).getControlFlowPredecessors());
      Map<Effect<?, E>, List<DescribableElementType>> unwrapped = new HashMap<Effect<?, E>, List<DescribableElementType>>();
      for (Map.Entry<Effect<?, E>, List<Wrapper>> entry : wrapped.entrySet()) {
         // Wrapper order within each list is kept after unwrapping.
         List<DescribableElementType> wrappedList = new ArrayList<DescribableElementType>();
         for (Wrapper w : entry.getValue()) {
            wrappedList.add(w.getWrappedModelElement());
         }
         unwrapped.put(entry.getKey(), wrappedList);
      }
      return unwrapped;
   }

   /**
    * Looks up the dependencies of an element -- that is, the elements that the element's value
    * depends on.
    * 
    * @return A list of the model elements upon which "element" depends.
    */
   public <E extends DescribableElementType> List<DescribableElementType> getDataDependencies(
         E element) throws MmPrecompilerException {
      Wrapper<E> me = getWrapperForModelElement(element);
      Set<Wrapper> allDeps = me.getDataDependencies();
      List<DescribableElementType> unwrapped = new ArrayList<DescribableElementType>();
      for (Wrapper w : allDeps) {
         unwrapped.add(w.getWrappedModelElement());
      }
      return unwrapped;
   }

   /**
    * Gets the monitor model that this precompiler processes.
    * 
    * @return The monitor model that this precompiler processes.
    */
   public MonitorType getMonitorModel() {
      return monitorModel;
   }

   /**
    * Get the effective QoS path for received instances of an inbound event as defined by the model.
    * 
    * @return The path selected by "QoSIdentifier" (1 - event sequence ID path, 2 - event creation
    *         time path, 3 - global instance ID path) that applies to "event". If "event" contains
    *         such a path, then that path is returned; otherwise, a containing model element of
    *         type 'context' is found that has such a path associated with it. If none is found,
    *         null is returned.
    */
   public String
         getEffectiveQoSPath(int QoSIdentifier, InboundEventType event)
               throws MmPrecompilerException {
      // A null event returns null before the identifier is checked, so an invalid identifier
      // throws only when an event is given.
      if (event == null)
         return null;
      String path = null;
      if (QoSIdentifier == 1) {
         path = event.getEventSequenceIDPath();
      }
      else if (QoSIdentifier == 2) {
         path = event.getCreationTimePath();
      }
      else if (QoSIdentifier == 3) {
         path = event.getGlobalInstanceIDPath();
      }
      else {
         String message = "Invalid pathIndicator: "
               + QoSIdentifier
               + "; valid indicators are: 1 - Event Sequence ID path; 2 - Event Creation Time path; 3 - Global Instance ID path";
         throw new MmPrecompilerException(message);
      }
      // The event's own path takes precedence over any container's. An empty string is treated the
      // same as an absent path.
      if (path != null && path.length() > 0) {
         return path;
      }
      EObject container = event.eContainer();
      // Walks outward through enclosing contexts only; the first non-empty path found wins. The
      // walk stops at the first container that is not a ContextType, and null is returned from
      // there.
      while (container instanceof ContextType) {
         if (QoSIdentifier == 1) {
            path = ((ContextType) container).getEventSequenceIDPath();
         }
         else if (QoSIdentifier == 2) {
            path = ((ContextType) container).getCreationTimePath();
         }
         else if (QoSIdentifier == 3) {
            path = ((ContextType) container).getGlobalInstanceIDPath();
         }
         else {
            String message = "Invalid pathIndicator: "
                  + QoSIdentifier
                  + "; valid indicators are: 1 - Event Sequence ID path; 2 - Event Creation Time path; 3 - Global Instance ID path";
            throw new MmPrecompilerException(message);
         }
         if (path != null && path.length() > 0) {
            Expression pathExp;
            // A KPI context is handed to the Expression as well, so references in the path are
            // resolved against it.
            if (container instanceof KPIContextType) {
               pathExp = new Expression(path, event, (KPIContextType) container);
            }
            else {
               pathExp = new Expression(path, event);
            }
            // The rewrite works on the Expression's toString() form, not on the raw path string,
            // so positions must refer to that text.
            String pathExpStr = pathExp.toString();
            String rewrittenPath = "";
            int pos = 0;
            for (Expression.Reference ref : pathExp.getReferences()) {
               if (ref.getReferencedModelElement() != event)
                  continue;
               if (ref.encoding().length() <= 0)
                  continue;
               if (ref.encoding().charAt(0) != '*')
                  continue;
               // Each reference to the event whose encoding starts with '*' is rewritten by
               // replacing that asterisk with the event id. getStartPosition() is taken to be the
               // index just after the asterisk, so the asterisk itself sits at startPos. Worked
               // example: for text "f(*.x)", a reference at 3..5 and event id "Ev", the result is
               // "f(" + "Ev" + ".x", then ")" from the tail.
               int startPos = ref.getStartPosition() - 1; // Skipping
               // the
               // asterisk.
               int endPos = ref.getEndPosition();
               rewrittenPath += pathExpStr.substring(pos, startPos)
                     + event.getId()
                     + pathExpStr.substring(startPos + 1, endPos);
               // pos moves past each rewritten reference so no text is copied twice. The
               // references must come in ascending, non-overlapping order, or substring throws.
               pos = endPos;
            }
            rewrittenPath += pathExpStr.substring(pos, pathExpStr.length());
            return rewrittenPath;
         }
         container = container.eContainer();
      }
      return null;
   }

   /**
    * Gets the descriptor for a type referenced by another type (referring type contains a
    * declaration like <code>&lt;element ref="definingType" /&gt;</code> or
    * <code>&lt;element name="referringElement" type="definingType" /&gt;</code>, or
    * <code>&lt;attribute name="referringAttribute" type="definingType" /&gt;</code>.
    * 
    * @param definingType The referring type.
    * @param referredType The QName of the referred element or attribute. Null to indicate that no
    *           referred element or attribute is of interest, in which case
    *           <code>definingType</code> is returned.
    * @param isAttribute <code>true</code> if the referred type is an attribute, <code>false</code>
    *           if the referenced type is an element.
    * @return descriptor for the type.
    */
   public static XSDTypeDefinition getReferencedTypeDefinition(XSDComplexTypeDefinition definingType,
         QName referredType, boolean isAttribute) {
      if (definingType == null)
         return null;
      if (referredType == null)
         return definingType;
      // An xsi:type attribute always resolves to xs:QName, whatever the declaring type says.
      if (isAttribute && referredType.equals(Constants.getXsiTypeAttributeName()))
         return xsQName;

      XSDComplexTypeDefinition current = definingType;
      while (true) {
         XSDTypeDefinition ret = getReferencedTypeDefinitionIfLocal(current, referredType,
               isAttribute);
         if (ret != null)
            return ret;
         XSDTypeDefinition baseType = current.getBaseType();
         // Climbs the extension hierarchy until a local match is found. The loop stops when the
         // base is not complex or the type is its own base, which ends it at the root of the
         // hierarchy.
         if (!(baseType instanceof XSDComplexTypeDefinition) || baseType == current)
            return null;
         current = (XSDComplexTypeDefinition) baseType;
      }
   }

   /**
    * Same as above method, but only checks locally (i.e., in the sequence of elements or
    * attributes, and does not go up the extension hierarchy). */
   private static XSDTypeDefinition getReferencedTypeDefinitionIfLocal(
         XSDComplexTypeDefinition definingType, QName referredType, boolean isAttribute) {
      if (isAttribute) {
         if (definingType.getAttributeUses() == null)
            return null;
         for (Iterator i = definingType.getAttributeUses().iterator(); i.hasNext();) {
            XSDAttributeUse attributeUse = (XSDAttributeUse) i.next();
            XSDAttributeDeclaration attributeDecl = attributeUse.getAttributeDeclaration();
            String localName = attributeDecl.getName();
            String URI = attributeDecl.getTargetNamespace();
            // A match is tried first on the attribute use's own declaration, then on the
            // declaration it resolves to. This lets both locally declared and referenced
            // attributes be found. Null and empty names or namespaces compare equal.
            if (nullEqualsEmptyString(referredType.getLocalPart(), localName)
                  && nullEqualsEmptyString(referredType.getNamespaceURI(), URI)) {
               return attributeDecl.getTypeDefinition();
            }
            else if (attributeDecl != null) {
               XSDAttributeDeclaration ref = attributeDecl.getResolvedAttributeDeclaration();
               String localNameRef = ref.getName();
               String URIRef = ref.getTargetNamespace();
               if (nullEqualsEmptyString(referredType.getLocalPart(), localNameRef)
                     && nullEqualsEmptyString(referredType.getNamespaceURI(), URIRef)) {
                  return ref.getTypeDefinition();
               }
            }
         }
         return null;
      }
      else {
         // Only element content given as a model group is searched.
         XSDComplexTypeContent def = definingType.getContent();
         if (def instanceof XSDParticle) {
            XSDTerm contentDef = ((XSDParticle) def).getTerm();

            if (contentDef instanceof XSDModelGroup) {
               // Matching covers substitution-group members as well as declared elements, but
               // never abstract ones.
               for (XSDElementDeclaration elem : getNonAbstractElementDeclarations((XSDModelGroup) contentDef)) {
                  String localName = elem.getName();
                  String URI = elem.getTargetNamespace();
                  if (nullEqualsEmptyString(referredType.getLocalPart(), localName)
                        && nullEqualsEmptyString(referredType.getNamespaceURI(), URI)) {
                     return elem.getTypeDefinition();
                  }
               }
            }
         }

         return null;
      }
   }

   /**
    * Collects element declarations from a model group, recursing into nested groups. Resolved
    * declarations are used where a reference resolves, and each non-abstract substitution-group
    * member is added. The result is a set, so duplicates collapse and order is not kept.
    */
   private static Set<XSDElementDeclaration> getNonAbstractElementDeclarations(XSDModelGroup mg) {
      Set<XSDElementDeclaration> ret = new HashSet<XSDElementDeclaration>();
      List content = mg.getContents();
      for (Object obj : content) {
         if (!(obj instanceof XSDParticle))
            continue;
         XSDTerm term = ((XSDParticle) obj).getTerm();
         if (term instanceof XSDElementDeclaration) {
            XSDElementDeclaration decl = (XSDElementDeclaration) term;
            XSDElementDeclaration ref = decl.getResolvedElementDeclaration();
            if (ref != null) {
               if (ref.isAbstract() == false)
                  ret.add(ref);
               for (Iterator j = ref.getSubstitutionGroup().iterator(); j.hasNext();) {
                  XSDElementDeclaration subst = (XSDElementDeclaration) j.next();
                  if (!subst.isAbstract())
                     ret.add(subst);
               }
            }
            else {
               if (!decl.isAbstract())
                  ret.add(decl);
               for (Iterator j = decl.getSubstitutionGroup().iterator(); j.hasNext();) {
                  XSDElementDeclaration subst = (XSDElementDeclaration) j.next();
                  if (!subst.isAbstract())
                     ret.add(subst);
               }
            }
         }
         else if (term instanceof XSDModelGroup) {
            ret.addAll(getNonAbstractElementDeclarations((XSDModelGroup) term));
         }
      }
      return ret;
   }

   /**
    * Finds the closest ancestor of a type definition that belongs to the XMLSchema namespace. A
    * type from that namespace is returned as is. For a simple type, its primitive type is returned
    * if that belongs to the XMLSchema namespace, and <code>xsAnySimpleType</code> otherwise; if
    * "closestType" is a union or list, <code>xsAnyType</code> is returned. For a complex type, the
    * search goes on with its base type; if no base type can be found, <code>xsAnyType</code> is
    * returned.
    * 
    * @param closestType The type definition, not null.
    * @return The type definition of the built-in (i.e. from the XMLSchema namespace) that works as
    *         a lower bound for "closestType", or <code>xsAnyType</code> if there is no suitable
    *         candidate.
    */
   public static XSDTypeDefinition findClosestKnownAncestor(XSDTypeDefinition closestType) {
      // A type already in the XMLSchema namespace is its own answer. A null or empty target
      // namespace matches only if the schema namespace constant is itself null or empty.
      if ((nullEqualsEmptyString(Constants.getXmlSchemaNamespaceURI(), closestType
            .getTargetNamespace())))
         return closestType;
      else if (closestType instanceof XSDSimpleTypeDefinition) {
         XSDSimpleTypeDefinition simpleTypeDef = (XSDSimpleTypeDefinition) closestType;
         // Lists and unions have no single primitive type, so they widen to xs:anyType.
         if (simpleTypeDef.getVariety() == XSDVariety.LIST_LITERAL
               || simpleTypeDef.getVariety() == XSDVariety.UNION_LITERAL)
            return xsAnyType;
         XSDSimpleTypeDefinition primitiveTypeDef = simpleTypeDef.getPrimitiveTypeDefinition();
         if (nullEqualsEmptyString(Constants.getXmlSchemaNamespaceURI(), primitiveTypeDef
               .getTargetNamespace()))
            return primitiveTypeDef;
         else
            return xsAnySimpleType;
      }
      else if (closestType instanceof XSDComplexTypeDefinition) {
         XSDComplexTypeDefinition complexTypeDef = (XSDComplexTypeDefinition) closestType;
         XSDTypeDefinition baseType = complexTypeDef.getBaseType();
         // A missing or self-referencing base ends the recursion with xs:anyType.
         if (baseType == null || baseType == complexTypeDef)
            return xsAnyType;
         return findClosestKnownAncestor(baseType);
      }
      else {
         assert (false);
         return xsAnyType;
      }
   }

   /*
    * Returns the nearest monitoring context that contains the passed-in EObject (or the object
    * itself if it is one), or null if there is none.
    */
   public static MonitoringContextType getNearestEnclosingMcDef(EObject child) {
      EObject current = child;
      // child must not be null. The loop ends at the first monitoring context, at the root (when
      // eContainer() is not an EObject), or at a self-container.
      while (!(current instanceof MonitoringContextType)) {
         if (!(current.eContainer() instanceof EObject))
            break;
         EObject parent = current.eContainer();
         if (parent == current) // guard against an object that is its own container
            break;
         current = parent;
      }
      if (current instanceof MonitoringContextType)
         return (MonitoringContextType) current;
      return null;
   }

   /**
    * Counts consecutive enclosing ContextType ancestors, stopping at the first non-context. Worked
    * example: a metric inside a monitoring context nested in another one has depth 2.
    */
   public static int getDepth(EObject modelElement) {
      int depth = 0;
      EObject parent = modelElement.eContainer();
      while (parent instanceof ContextType) {
         depth++;
         parent = parent.eContainer();
      }
      return depth;
   }

   /* Get a child of a monitoring context with the specified id. */
   private static NamedElementType getChildWithId(MonitoringContextType parentMc, String id) {
      // Kinds are searched in a fixed order: nested contexts, inbound events, outbound events,
      // stopwatches, counters, metrics, then triggers. The first id match wins, and every child id
      // must be non-null.
      for (Object child : parentMc.getMonitoringContext()) {
         if (!(child instanceof MonitoringContextType))
            continue;
         MonitoringContextType nestedMc = (MonitoringContextType) child;
         if (nestedMc.getId().equals(id))
            return nestedMc;
      }
      for (Object child : parentMc.getInboundEvent()) {
         if (!(child instanceof InboundEventType))
            continue;
         InboundEventType nestedEvent = (InboundEventType) child;
         if (nestedEvent.getId().equals(id))
            return nestedEvent;
      }
      for (Object child : parentMc.getOutboundEvent()) {
         if (!(child instanceof OutboundEventType))
            continue;
         OutboundEventType nestedEvent = (OutboundEventType) child;
         if (nestedEvent.getId().equals(id))
            return nestedEvent;
      }
      for (Object child : parentMc.getStopwatch()) {
         if (!(child instanceof StopwatchType))
            continue;
         StopwatchType nestedVar = (StopwatchType) child;
         if (nestedVar.getId().equals(id))
            return nestedVar;
      }
      for (Object child : parentMc.getCounter()) {
         if (!(child instanceof CounterType))
            continue;
         CounterType nestedVar = (CounterType) child;
         if (nestedVar.getId().equals(id))
            return nestedVar;
      }
      for (Object child : parentMc.getMetric()) {
         if (!(child instanceof MetricType))
            continue;
         MetricType nestedVar = (MetricType) child;
         if (nestedVar.getId().equals(id))
            return nestedVar;
      }
      for (Object child : parentMc.getTrigger()) {
         if (!(child instanceof TriggerType))
            continue;
         TriggerType nestedVar = (TriggerType) child;
         if (nestedVar.getId().equals(id))
            return nestedVar;
      }
      return null;
   }

   /**
    * Treats null and a value whose toString() is empty as equal; otherwise toString() forms are
    * compared. Worked example: (null, "") is true, (null, "a") is false, and ("a", "a") is true.
    */
   public static boolean nullEqualsEmptyString(Object a, Object b) {
      if (a == null) {
         if (b == null) {
            return true;
         }
         else if (b.toString().length() == 0) {
            return true;
         }
         else {
            return false;
         }
      }
      else if (b == null) {
         if (a == null) {
            return true;
         }
         else if (a.toString().length() == 0) {
            return true;
         }
         else {
            return false;
         }
      }
      return a.toString().equals(b.toString());
   }

   /**
    * Utility method for removing well-formed scripted quotation marks.
    * 
    * @param str The string from which well-formed quotation marks are to be removed. If it has a
    *           length smaller than two or if the first and last characters are not matching
    *           quotation marks, then <code>str</code> is returned. If <code>str</code> is in
    *           single quotes and the string within contains an un-escaped single quote, or is in
    *           double quotes and the string contains an un-escaped double quote, we have a call
    *           for IllegalArgumentException.
    * @return If <code>str</code> is in single or double quotes, then the string within the quotes,
    *         with any escaped quotes in it already un-escaped; otherwise, <code>str</code>.
    */
   public static String removeQuotes(String str) {
      // str must not be null. Inside the delimiters, a doubled delimiter is the escape and becomes
      // one character. Worked example: 'it''s' becomes it's.
      int length = str.length();
      if (length < 2)
         return str;
      Character quoteCharacter;
      Pattern isolatedQuoteMatcher;
      String replacePattern;
      if (str.charAt(0) == '"' && str.charAt(length - 1) == '"') {
         quoteCharacter = '"';
         isolatedQuoteMatcher = isolatedDoubleQuote;
         replacePattern = "\\\"\\\"";
      }
      else if (str.charAt(0) == '\'' && str.charAt(length - 1) == '\'') {
         quoteCharacter = '\'';
         isolatedQuoteMatcher = isolatedSingleQuote;
         replacePattern = "\\'\\'";
      }
      else {
         return str; // Not delimited by double or single quotes
      }

      String quoteless = str.substring(1, length - 1);

      // The isolated-quote check runs before un-escaping so that a lone delimiter is rejected
      // rather than silently kept.
      if (isolatedQuoteMatcher.matcher(quoteless).find()) {
         String message = "String " + str
               + " contains an un-escaped occurrence of its delimiter.";
         throw new IllegalArgumentException(message);
      }
      // replaceAll takes a regex, hence the backslash-escaped replacePattern.
      quoteless = quoteless.replaceAll(replacePattern, Character.toString(quoteCharacter));
      return quoteless;
   }

   /**
    * Manipulation of strings.
    * 
    * @param idStrWithSuffix A string S1 followed by a string S2 where S1 is arbitrary and S2 is a
    *           sequence of digits. When done, "idStrWithSuffix[0]" will hold S1 followed by a
    *           string obtained from incrementing string S2. If S2 is not a sequence of digits, this
    *           will be as if the original value for S2 was zero; the resulting value for S2 will be
    *           "1".
    */
   static void incrementSuffix(String[] idStrWithSuffix) {
      // The array is an in/out parameter holding exactly one string; a null entry is treated as
      // "".
      assert (idStrWithSuffix.length == 1);
      if (idStrWithSuffix[0] == null)
         idStrWithSuffix[0] = "";
      int firstDigitPosition = idStrWithSuffix[0].length() - 1;
      // Scans back over trailing digits; firstDigitPosition ends on the last non-digit, or at -1
      // if every character is a digit.
      for (; firstDigitPosition >= 0; firstDigitPosition--) {
         if (idStrWithSuffix[0].charAt(firstDigitPosition) < '0'
               || idStrWithSuffix[0].charAt(firstDigitPosition) > '9')
            break;
      }
      Integer suffix;
      // Worked examples: "metric9" becomes "metric10", "a09" becomes "a10", "abc" becomes "abc1",
      // "" becomes "1", and "007" becomes "8", so leading zeros are lost. A digit suffix beyond
      // int range makes Integer.valueOf throw NumberFormatException.
      if (firstDigitPosition < idStrWithSuffix[0].length() - 1)
         suffix = Integer
               .valueOf(idStrWithSuffix[0].substring(firstDigitPosition + 1)) + 1;
      else
         suffix = 1;
      idStrWithSuffix[0] = idStrWithSuffix[0].substring(0, firstDigitPosition + 1)
            + suffix.toString();
   }

   /**
    * Returns the 1-based position among container contents that are instances of the object's own
    * runtime class. Worked example: the third such sibling gives 3. Null is returned when there is
    * no object or no container.
    */
   private static Integer getIndexWithinContainer(EObject objInContainer) {
      if (objInContainer == null)
         return null;

      EObject cont = objInContainer.eContainer();
      if (cont == null)
         return null;
      List contained = cont.eContents();

      int pos = 0;
      for (Object o : contained) {
         Class<?> clz = objInContainer.getClass();
         if (clz.isInstance(o)) {
            pos++;
            if (o == objInContainer)
               return pos;
         }
      }
      return null;
   }

   /**
    * Prints some information about a model element in a succinct form. More concise than
    * <code>toString</code>.
    * 
    * @return A string summarizing "ele".
    */
   public static String printModelElement(DescribableElementType ele) {
      String shortName = null;
      // If several abbreviation keys match the element, the last one visited wins.
      for (Class clz : modelElementTypeAbbreviations.keySet()) {
         if (clz.isInstance(ele))
            shortName = modelElementTypeAbbreviations.get(clz);
      }
      // Maps are labelled by their container's path plus their 1-based index among same-class
      // siblings.
      if (ele instanceof MapType) {
         return "[" + shortName + "] "
               + getPathForModelElement((NamedElementType) ele.eContainer(), '/') + "/map["
               + getIndexWithinContainer(ele) + "]";
      }
      return "[" + shortName + "] "
            + getPathForModelElement((NamedElementType) ele, '/');
   }

   public String getPrefixedPathForModelElement(NamedElementType ele, char separator) {
      if (ele == null)
         return null;

      // Figure out if we are using a prefix.
      URI targetNamespace = getMonitorModelTargetNamespaceURI();
      // The prefix is taken from the first declaration, in map iteration order, that maps to the
      // model's target namespace. Without one, or with an empty prefix, ids are left unqualified.
      Map<String, URI> namespaceDeclarations = getNamespaceDeclarations(getMonitorModel());
      String prefix = null;
      for (Map.Entry<String, URI> entry : namespaceDeclarations.entrySet()) {
         if (entry.getValue().equals(targetNamespace)) {
            prefix = entry.getKey();
            break;
         }
      }
      String qualifier;
      if (prefix != null && prefix.length() != 0)
         qualifier = prefix + ':';
      else
         qualifier = "";

      // Ids are prepended from the element outward, each with the qualifier, joined by separator.
      EObject note = ele;
      StringBuilder sb = new StringBuilder();
      while (note instanceof NamedElementType) {
         NamedElementType nxt = (NamedElementType) note;

         if (sb.length() > 0)
            sb.insert(0, separator);
         sb.insert(0, qualifier + nxt.getId());
         note = nxt.eContainer();
         // The path stops at the outermost of a run of nested monitoring contexts, or at a KPI
         // context.
         if (nxt instanceof MonitoringContextType && !(note instanceof MonitoringContextType)) {
            return sb.toString();
         }
         else if (nxt instanceof KPIContextType) {
            return sb.toString();
         }
      }

      // Reached only when the chain leaves named elements before a stopping point; the element's
      // toString() is returned instead.
      return ele.toString();
   }

   public static String getPathForModelElement(NamedElementType ele, char separator) {
      // Unlike the prefixed variant, a null element gives the string "null", not null.
      if (ele == null)
         return "null";

      EObject note = ele;
      StringBuilder sb = new StringBuilder();
      while (note instanceof NamedElementType) {
         NamedElementType nxt = (NamedElementType) note;

         if (sb.length() > 0)
            sb.insert(0, separator);
         sb.insert(0, nxt.getId());
         note = nxt.eContainer();
         if (nxt instanceof MonitoringContextType && !(note instanceof MonitoringContextType)) {
            return sb.toString();
         }
         else {
            // Cubes also end the path here, in addition to KPI contexts and the outermost
            // monitoring context.
            if ((nxt instanceof KPIContextType) || (nxt instanceof CubeType)) {
               return sb.toString();
            }
         }
      }

      return ele.toString();
   }

   // Full path = path of ids all the way up through every enclosing named element.
   public static String getFullPathForModelElement(NamedElementType ele, char separator) {
      if (ele == null)
         return "null";

      // No stopping point applies, so every named ancestor's id is included.
      EObject note = ele;
      StringBuilder sb = new StringBuilder();
      while (note instanceof NamedElementType) {
         NamedElementType nxt = (NamedElementType) note;

         if (sb.length() > 0)
            sb.insert(0, separator);
         sb.insert(0, nxt.getId());
         note = nxt.eContainer();
      }

      return sb.toString();
   }
}
