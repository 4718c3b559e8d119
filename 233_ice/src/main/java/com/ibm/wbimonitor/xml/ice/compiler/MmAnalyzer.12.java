package com.ibm.wbimonitor.xml.ice.compiler;
import com.ibm.wbimonitor.xml.model.mm.DescribableElementType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.NamespaceContext;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDTypeDefinition;

public class MmAnalyzer {

   // -------------------------------------------------------------------------
   //
   // Public inner enum KindOfNode
   //
   // -------------------------------------------------------------------------
   
   /**
    * Enum used to indicate the component of an XML event that is referenced by
    * an event definition referenced by an expression, if the inbound or
    * outbound event definition refers to a single XML element or attribute.
    *  
    */
   public enum KindOfNode {
      ELEMENT,
      ATTRIBUTE,
      TEXT;
      
      //-----  Constants  -----
      public static final String COPYRIGHT = "Copyright Example Corporation 2010, 2012."; //$NON-NLS-1$
   }

   /**
    * This is an immutable handle on a single Reference. All queries delegate to it, and the
    * constructor rejects null.
    */
   public static class MmPathDescriptor {
      
      // Class constants
      public static final String COPYRIGHT = "Copyright Example Corporation 2008, 2012.";
      
      // Fields
      private final Expression.Reference reference;

      private MmPathDescriptor(Expression.Reference r) {
         if (r==null) {
            throw new IllegalArgumentException("Constructor argument for "
                  +MmPathDescriptor.class.getName()+" must not be null.");
         }
         this.reference = r;
      }
      
      public String getDiscriminator() {
         return reference.getEventPathDiscriminatorStep();
      }
      
      /**
       * This returns null when the steps or the discriminator index are unknown, and an empty list
       * when the discriminator is the last step. For example, steps [a, b, c] with index 0 give
       * [b, c]. Otherwise the result is a read-only view backed by the reference's step list.
       */
      public List<String> getStepsFollowingDiscriminator() {
         List<String> result = null;
         if (reference.getSteps()!=null && reference.getEventPathDiscriminatorStepIndex()!=null) {
            int n = reference.getSteps().size();
            if (reference.getEventPathDiscriminatorStepIndex() < n - 1) {
               result = reference.getSteps().subList(reference.getEventPathDiscriminatorStepIndex()+1, n);
            }
            else {
               result = new ArrayList<String>();
            }
         }
         return result != null ? Collections.unmodifiableList(result) : null;
      }

      /**
       * This is a read-only wrapper around the QNames computed by the reference, which may throw
       * for references it cannot resolve.
       */
      public List<javax.xml.namespace.QName> getXPathSteps() throws MmAnalyzerException {
         return Collections.unmodifiableList(reference.getXPathSteps());
      }
      
      public XPathAndNamespaceContext getAsXPath() throws MmAnalyzerException {
         return this.reference.getAsXPath();
      }
      
      /**
       * The type is converted to the standard QName form. The prefix is the first declaration in
       * effect whose URI string equals the type's namespace. If no declaration matches, the QName
       * is built without a prefix.
       */
      public javax.xml.namespace.QName getType() {
         
         QName type = this.reference.getType();
         
         String uri = type.getNamespaceURI().toString();
         String prefix = null;
         Map<String, URI> nsDecl = this.reference.getNamespaceDeclarationsInEffect();
         
         for (Map.Entry<String, URI> e : nsDecl.entrySet()) {
            if (uri.equals(e.getValue().toString())) {
               prefix = e.getKey();
               break;
            }
         }
         if (prefix!=null) {
            return new javax.xml.namespace.QName(type.getNamespaceURI().toString(), type.getLocalPart(), prefix);
         }
         else {
            return new javax.xml.namespace.QName(type.getNamespaceURI().toString(), type.getLocalPart());
         }
            
         
      }
      
      public KindOfNode getKindOfReferencedNode() {
         return reference.getKindOfNode();
      }
      
      /**
       * Descriptors are equal only when they wrap the same Reference instance. This overload
       * applies only where the argument's static type is MmPathDescriptor.
       */
      public boolean equals (MmPathDescriptor p) {
         if (this.reference == p.reference) {
            return true;
         }
         else {
            return false;
         }
      }
   }

   private static class ExtendedXPathAndNamespaceContext extends XPathAndNamespaceContext {
      
      // Constants
      public static final String COPYRIGHT = "Copyright Example Corporation 2008, 2012."; 
      
      //  Private fields
      private KindOfNode kindOfNode = null;
      private XSDTypeDefinition typeDefinition = null;
      
      // Constructors
      ExtendedXPathAndNamespaceContext(String xPath, NamespaceContext namespaceContext,
            List<javax.xml.namespace.QName> listOfSteps) {
         // No third constructor argument is passed. The node kind and type definition are supplied
         // afterwards through the setters.
         super(xPath, namespaceContext, null, listOfSteps);
      }
      
      void setKindOfNode(KindOfNode kindOfNode) {
         this.kindOfNode = kindOfNode;
      }
      
      void setType(XSDTypeDefinition typeDef) {
         this.typeDefinition = typeDef;
      }
      
      KindOfNode getKindOfNode() {
         return this.kindOfNode;
      }
      
      XSDTypeDefinition getTypeDefinition() {
         return this.typeDefinition;
      }
   }
   
   
   /**
    * An expression string together with the references occurring in it.
    * The MmAnalyzer.Expression class and its inner classes encapsulate the
    * knowledge about these references.
    */
   public class Expression {
      
      //-----  Fields  -----
      private String expression = null;

      /**
       * This class provides an abstract parent class for individual components of
       * an Expression. It cannot be instantiated directly but from within a
       * subclass.
       * 
       */
      abstract private class SubExpression {

         //-----  Constants  -----
         public static final String COPYRIGHT = "Copyright Example Corporation 2008, 2012."; //$NON-NLS-1$
         
         //-----  Fields  -----
         Integer startPosition = null;
         Integer endPosition = null;
         QName type = null;
         QName knownBaseType = null;
         
         //-----  Getters and setters (package visible)  -----
         void setStartPosition(Integer newStartPosition) {
            startPosition = newStartPosition;
         }
         
         void setEndPosition(Integer newEndPosition) {
            endPosition = newEndPosition;
         }
         
         void setType(QName newType) {
            type = newType;
         }
         
         void setKnownBaseType(QName newKnownBaseType) {
            knownBaseType = newKnownBaseType;
         }
         
         Integer getStartPosition() {
            return startPosition;
         }
         
         Integer getEndPosition() {
            return endPosition;
         }

         QName getKnownBaseType() {
            return knownBaseType;
         }
         
         QName getType() {
            return type;
         }

         //-----  Public instance methods  -----
         /**
          * Extracts and returns the substring in the encapsulating Expression
          * that corresponds to this SubExpression. The result will <em>not</em>
          * have whitespace squeezing already applied.
          * 
          * @return A String instance with the specified contents.
          */
         public String encoding() {
            // Positions are 1-based and inclusive, so they are converted to Java's 0-based,
            // end-exclusive substring bounds. For example, start 3 and end 5 yield the characters
            // at indices 2 to 4 of the expression, which is three characters.
            return expression.substring(getStartPosition().intValue()-1,getEndPosition().intValue()+1-1);
         }
      }

      /**
       * A single step of a reference within the expression.
       */
      private class Step {

         //-----  Constants  -----
         public static final String COPYRIGHT = "Copyright Example Corporation 2008, 2012."; //$NON-NLS-1$
         
         //-----  Fields  -----
         private int startPos;
         private int endPos;
         private String encoding;
         private Integer numericPredicate;
         private NamedElementType targetModelElement;
         
         //-----  Constructors  -----
         private Step(int newStartPos, int newEndPos, String newEncoding, Integer newNumericPredicate, NamedElementType newTargetModelElement) {
            startPos = newStartPos;
            endPos = newEndPos;
            encoding = newEncoding;
            numericPredicate = newNumericPredicate;
            targetModelElement = newTargetModelElement;
         }
      }

      
      /**
       * Class Reference is the inner class that represents occurrences of
       * references within an expression. An instance of this class represents the
       * best available knowledge about a single reference to a resource (i.e.
       * other than a function call) occurring within an expression.
       * 
       */
      public class Reference extends SubExpression {
            
         //-----  Fields  -----
         private NamedElementType referencedModelElement = null;

         // -----  Instance methods  -----
         /**
          * Converts this event path to a true XPath and returns the
          * XPath+namespaces to achieve the same selection as the event path. The
          * qualified names of the generated steps are added to the given list.
          * If the Reference does not reference an inbound or outbound event
          * definition but some other type of model element, an
          * MmAnalyzerException is thrown.
          */
         private XPathAndNamespaceContext getAsXPath(List<javax.xml.namespace.QName> qNames) throws MmAnalyzerException {
            
            // This method turns an event path into an XPath. However, we only
            // support event paths that reference inbound or outbound event
            // definitions, so we refuse to handle anything that isn't an event
            // definition.

            if (!(getReferencedModelElement() instanceof InboundEventType || getReferencedModelElement() instanceof OutboundEventType)) {
               // Only event definitions can be turned into an XPath. Any other referenced element
               // fails here, before any namespace work is done.
               throw new MmAnalyzerException(
                     "Trying to convert the reference '" + this.encoding() + "' found in expression '"
                     + expression + "' at positions " + getStartPosition() + "-"
                     + getEndPosition() + " into true XPath is illegal, because it does"
                     + " not reference an inbound or outbound event definition,"
                     + " but a model element of type " + ((Object) getReferencedModelElement()).getClass());
            }
            

            
            // In the code for each type of event path discriminator step, we have
            // to build the XPath by putting together a sequence of discrete
            // pieces. This is the object we use to accumulate those pieces.
            
            StringBuilder xPath = new StringBuilder();
            
            /*
             * Determine what namespace prefix to include in the XPath we are going
             * to produce. Here are the rules:
             * 
             * 1. If the CBE namespace URI is declared with some prefix foo in the
             * scope in which the path reference occurs, we will use foo as the
             * prefix for the CBE namespace in the generated XPath.
             * 
             * 2. Otherwise, if the default CBE prefix is not declared in that
             * scope, we will use the default prefix.
             * 
             * 3. Otherwise, we will use the default prefix followed by NNN, where
             * NNN is the smallest positive decimal integer such that the result
             * is not already declared.
             * 
             * In all cases, the namespace declaration created for the prefix
             * chosen will bind that value to the CBE namespace.
            */
            
            // Our namespace context needs a mapping of prefix to URI.
            String prefixToUse = null;
            // Prefix choice follows the rules above. For example, if "cbe" (the default) and
            // "cbe1" are both declared for other URIs, "cbe2" is chosen. The counting loop always
            // ends, because the declaration map is finite.
            Map<String,URI> nsDecl = getNamespaceDeclarations(getOwningModelElement());
            for (String s : nsDecl.keySet()) {
               // The comparison uses URI equality against the declared values. The first matching
               // prefix in the map's iteration order wins.
               if (Constants.getCbeNamespaceURI().equals(nsDecl.get(s))) {
                  prefixToUse = s;
                  break;
               }
            }
            if (prefixToUse == null) {
               if (nsDecl.keySet().contains(Constants.getCbeDefaultPrefix())) {
                  int foo = 1;
                  while (prefixToUse == null) {
                     if (!nsDecl.keySet().contains(Constants.getCbeDefaultPrefix() + foo)) {
                        prefixToUse = Constants.getCbeDefaultPrefix() + foo;
                        break;
                     } else {
                        foo++;
                     }
                  }
               } else {
                  prefixToUse = Constants.getCbeDefaultPrefix();
               }
            }
            
            Map<String,String> namespaceDeclarations = new HashMap<String,String>();
            namespaceDeclarations.put(prefixToUse, Constants.getCbeNamespaceURI().toString());

            /*
             * Now build the XPath to be generated from the event path. This is
             * done differently for different types of discriminator steps.
            */
            String namespaceURI = Constants.getCbeNamespaceURI().toString();
            String prefix = prefixToUse;
            // An empty prefix yields no colon, so steps read "CommonBaseEvent" rather than
            // ":CommonBaseEvent".
            String prefix_ = prefix + (prefix.length()>0? ':' : "");
            // The root step is always pinned to the first matching root element.
            String rootStep = prefix_+Constants.getCbeRootElementNameLocalPart()+"[1]";
            
            // Every event path needs a discriminator step plus at least one more step. Fewer than
            // two steps is rejected before any branch-specific checks.
            if (getSteps().size() < 2) {
               throw new MmAnalyzerException("Event path '"+ this.encoding() +"' found in expression '"
                     +expression+"' at positions "+getStartPosition()+"-"+getEndPosition()
                     + " has fewer than 2 steps.");
            }
            
            int effectivePredicateIndex = getEventPathDiscriminatorStepIndex().intValue();
            String effectiveDiscriminator = getEventPathDiscriminatorStep();

            // Handle predefined data elements, that is steps of the form
            // /cbe:CommonBaseEvent[1]/@foo
            if (Constants.getCbePredefinedDataIndicator().equals(effectiveDiscriminator)) {
               // A predefined data reference must end exactly one step after the discriminator.
               // For example, discriminator index 1 requires exactly 3 steps.
               if (getSteps().size() != effectivePredicateIndex+2) {
                  throw new MmAnalyzerException("Parsing event path '"+ this.encoding() +"'"
                        +" found in expression '"+expression+"' at positions "
                        +getStartPosition()+"-"+getEndPosition()
                        + " resulted in "+getSteps().size()+" steps, while "
                        +(effectivePredicateIndex + 2)+" steps are expected"
                        +" for a reference to a predefined data element.");
               }
               xPath.append(rootStep + "/@" + getSteps().get(effectivePredicateIndex + 1));
               qNames.add(new javax.xml.namespace.QName(namespaceURI, Constants.getCbeRootElementNameLocalPart(), prefix));
               // The attribute step is recorded with no namespace and no prefix, because
               // unprefixed XPath attributes are in no namespace.
               qNames.add(new javax.xml.namespace.QName("", getSteps().get(effectivePredicateIndex + 1), ""));
            }
            // ... or handle context data elements, that is, steps of the form
            // /cbe:CommonBaseEvent[1]/cbe:situation/cbe:situationData[@name='category']/cbe:value/text()
            else if (Constants.getCbeContextDataIndicator().equals(effectiveDiscriminator)) {
               // A context data reference must also have exactly one step, the element name, after
               // the discriminator.
               if (getSteps().size() != effectivePredicateIndex+2) {
                  throw new MmAnalyzerException("Parsing event path '"+ this.encoding() +"'"
                        +" found in expression '"+expression+"' at positions "
                        +getStartPosition()+"-"+getEndPosition()
                        + " resulted in "+getSteps().size()+" steps, while "
                        +(effectivePredicateIndex + 2)+" steps are expected"
                        +" for a reference to a context data element.");
               }
               xPath.append(rootStep 
                     + "/" + prefix_ + Constants.getCbeContextDataElementsTagName() 
                     + "[@name='" + (getSteps().get(effectivePredicateIndex + 1).replaceAll("\\'","''"))
                     + "']/" + prefix_ + Constants.getCbeContextValueTagName() + "/text()"
                     );
               qNames.add(new javax.xml.namespace.QName(namespaceURI, Constants.getCbeRootElementNameLocalPart(), prefix));
               qNames.add(new javax.xml.namespace.QName(namespaceURI, Constants.getCbeContextDataElementsTagName(), prefix));
               qNames.add(new javax.xml.namespace.QName(namespaceURI, Constants.getCbeContextValueTagName(), prefix));
            }
            // ... or handle extended data elements, that is, steps of the form
            // /cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='complexDataContainingElement']/cbe:children[@name='foo']/cbe:children[@name='bar']/cbe:values/text()
            else if (Constants.getCbeExtendedDataIndicator().equals(effectiveDiscriminator)) {
               // An extended data reference needs at least the data element name after the
               // discriminator. Any further steps become children steps.
               if (getSteps().size() < effectivePredicateIndex+2) {
                  throw new MmAnalyzerException("Parsing event path '"+this.encoding()+"'"
                        +" found in expression '"+expression+"' at positions "
                        +getStartPosition()+"-"+getEndPosition()
                        + " resulted in "+getSteps().size()
                        +" steps, while at least "+(effectivePredicateIndex+2)
                        +" steps are expected"
                        +" for a reference to an extended data element.");
               }

               /*
                * Write out the rootElement step and the extendedDataElements step
                * attached to it (e.g. /cbe:extendedDataElements[@name='someName'])
                */
               xPath.append(rootStep 
                      + "/" + prefix_ + Constants.getCbeExtendedDataElementsTagName() 
                      + "[@name='" + 
                            (getSteps().get(effectivePredicateIndex + 1).replaceAll("\\'","''"))
                     + "']"
                     );
               
               /*
                * Numeric predicate of the extendedDataElements step, unless it is
                * the last step
                */
               Integer predicate = getNumericPredicates().get(effectivePredicateIndex+1);
               // The last step's predicate is never written on its own element step, because it
               // belongs on the trailing values step.
               if (predicate != null && effectivePredicateIndex+1 < getSteps().size()-1) {
                  xPath.append('[' + predicate.toString() + ']');
               }
               qNames.add(new javax.xml.namespace.QName(namespaceURI, Constants.getCbeRootElementNameLocalPart(), prefix));
               qNames.add(new javax.xml.namespace.QName(namespaceURI, Constants.getCbeExtendedDataElementsTagName(), prefix));

               /*
                * Write out any remaining children steps (e.g. /cbe:children[@name='someName'])
                */
               for (int i = effectivePredicateIndex + 2; i < getSteps().size(); i++) {
                  xPath.append("/" + prefix_ + Constants.getCbeExtendedDataElementChildrenTagName() 
                        + "[@name='" + 
                              ( (getSteps().get(i)).replaceAll("\\'", "''") ) 
                        + "']");
                  predicate = getNumericPredicates().get(i);
                  // The same rule applies to children steps: only non-final steps carry their own
                  // numeric predicate.
                  if (predicate != null && i < getSteps().size() - 1) {
                     xPath.append('[' + predicate.toString() + ']');
                  }
                  qNames.add(new javax.xml.namespace.QName(namespaceURI, Constants.getCbeExtendedDataElementChildrenTagName(), prefix));
               }
    
               /*
                * Write out the value step (e.g. /cbe:values/text())
                */
               xPath.append("/" + prefix_ + Constants.getCbeExtendedDataElementValuesTagName()
                     + (predicate != null? '[' + predicate.toString() + ']' : "")
                     + "/text()"
                     );
               qNames.add(new javax.xml.namespace.QName(namespaceURI, Constants.getCbeExtendedDataElementValuesTagName(), prefix));
            }
            else { 
               /*
                * Handle other cases of event paths, i.e.
                *    rootName: steps of the form /rootElementName/[extendedDataName/extendedDataValue/]/@attrOrElementName[...]
                *    customNode: /customNodeName
                * 
                * If an event part definition is found for the discriminator, its
                * XPath and namespaces are used. Otherwise an entry is made from the
                * qualified root element name of the inbound/outbound event
                * definition.
                */
               
               // Extract partId and prefix so that an event part can be found.

               String id = null;
               String optPrefix = null;
               String discriminator = this.getEventPathDiscriminatorStep();
               
               // The discriminator is split at its first colon. For example, "ns:Order" gives
               // prefix "ns" and id "Order". Without a colon, the whole step is the id and the
               // prefix is null.
               int colonPosition = discriminator.indexOf(':');
               if (colonPosition == -1) {
                  id = discriminator;
                  optPrefix = null;
               }
               else {
                  id = discriminator.substring(colonPosition + 1);
                  optPrefix = discriminator.substring(0,colonPosition);
               }
               
               
               XPathAndNamespaceContext eventPathPrefix = null;
               org.eclipse.emf.ecore.xml.type.internal.QName rootElement;
               
               // Look up the definition if somehow possible.
               NamedElementType ew = this.getReferencedModelElement();
               String path = this.encoding();
               
               // The root element is cast to the EMF internal QName type to read its prefix and
               // local part.
               if (ew instanceof InboundEventType) {
                  eventPathPrefix = getEventPartDefinitionForId((InboundEventType)ew, id);
                  rootElement = (org.eclipse.emf.ecore.xml.type.internal.QName)((InboundEventType)ew).getRootElement();
               } else if (ew instanceof OutboundEventType) {
                  eventPathPrefix = getEventPartDefinitionForId((OutboundEventType)ew, id);
                  rootElement = (org.eclipse.emf.ecore.xml.type.internal.QName)((OutboundEventType)ew).getRootElement();
               } else {
                  throw new MmAnalyzerException("Parsing event path '"+path+"'"
                        +" found in expression '"+expression+"' at positions "
                        +getStartPosition()+"-"+getEndPosition()
                        + " resulted in an inbound or outbound event definition of"
                        +" unexpected type "+((Object) ew).getClass());
               }
               
               // Write out the event part definition, if any, including all QNames of interest
               
               if (!Constants.getEventPartPathDummyStep().equals(discriminator)) {
                  // If we found an inbound/outbound list definition for the event part, use it...
                  boolean ok = false;
                  // An event part definition found for the id takes precedence over the root
                  // element fallback. Its namespace bindings and steps are merged in as given.
                  if (eventPathPrefix != null) {
                     xPath.append(eventPathPrefix.getXPath());
                     namespaceDeclarations.putAll(eventPathPrefix.getNamespaceDeclarations());
                     qNames.addAll(eventPathPrefix.getListOfSteps());
                     ok = true;
                  }
                  // otherwise use the root element name given in the event definition, if it matches the discriminator.
                  else {
                     String localName = rootElement!=null? rootElement.getLocalPart() : null;
                     URI nsUri = nsDecl.get(rootElement!=null? rootElement.getPrefix() : null);
                     
                     // The QName node returned from the event part may specify a namespace that is different from the one provided in the path.
                     // If the namespace URIs don't match, generate an error.
                     URI optPrefixUri = nsDecl.get(optPrefix);
                     // The fallback applies only when the id equals the root element's local name
                     // and the discriminator's prefix resolves to the same URI as the root
                     // element's prefix. Any other case ends in the exception below.
                     if (id.equals(localName) && nsUri!=null && nsUri.equals(optPrefixUri)) {
                        ok = true;
                        // A CBE root element is written as the pinned root step with the chosen
                        // CBE prefix, not as the discriminator text.
                        if (Constants.getCbeRootElementNameLocalPart().equals(localName) && 
                            Constants.getCbeNamespaceURI().equals(nsUri))
                        {
                           xPath.append(rootStep);
                        }
                        else {
                           xPath.append(discriminator);
                        }
                        // The discriminator's own prefix must be bound in the result, because the
                        // discriminator text is copied into the XPath as written.
                        namespaceDeclarations.put(optPrefix, optPrefixUri.toString());
                        ((List) qNames).add(rootElement);
                     }
                  }
                  // Both the event part lookup and the root element fallback failed to match the
                  // discriminator.
                  if (!ok) {
                     throw new MmAnalyzerException("No path definition found for event part with id '"+id+"' of "+
                           (ew instanceof InboundEventType? "inbound" : "outbound")+" event definition "+
                           printModelElement(ew)
                           );
                  }
               }
               
               // Write out the remaining steps, if the discriminator is not already the last step.
               if (path.indexOf("/"+discriminator)!=path.length() - (discriminator.length()+1)) {
                  int position = 0;
                  int slashes = 0;
                  // This finds the slash that starts the step after the discriminator, skipping
                  // the character at index 0. For "/e/a/b" with discriminator index 1, the loop
                  // stops at position 4, so "/b" is copied verbatim. If the discriminator is the
                  // last step, the path length is used, so nothing is copied.
                  while (slashes <= effectivePredicateIndex) {
                     position = path.indexOf('/',position+1);
                     // Running out of slashes is tolerated only while looking for the slash that
                     // would follow the discriminator. Any earlier shortfall means the step count
                     // and the text disagree.
                     if (position == -1) {
                        if (slashes==effectivePredicateIndex) {
                           position = path.length();
                        }
                        else {
                           throw new MmAnalyzerException("Parsing event path '"+ path +"'"
                                 +" found in expression '"+expression+"' at positions "
                                 +getStartPosition()+"-"+getEndPosition()
                                 + " did not find at least "+(slashes+1)+" slashes"
                                 +", while step number "+(effectivePredicateIndex+1)
                                 +" was identified as the discriminator step.");
                        }
                     }
                     slashes++;
                  }
                  xPath.append(path.substring(position));
                  
                  // we also need to carry over the namespace definitions needed by
                  // the remaining steps. Note: we must refuse to handle any path
                  // that contains prefixes but does not have a corresponding
                  // namespace declaration in the enclosing model element.
                  
                  for (String s : getAllNamespacePrefixesUsed()) {
                     if (nsDecl.get(s)!=null) {
                        namespaceDeclarations.put(s, nsDecl.get(s).toString());
                     } else {
                        throw new MmAnalyzerException(
                              "No namespace declared for prefix '"+s+"' in the context of "+ getOwningModelElement());
                     }
                  }

                  // All declarations of the owning model element are carried over as well.
                  // Prefixes already put above are overwritten with the same value.
                  for (String uri : nsDecl.keySet()) {
                     namespaceDeclarations.put(uri, nsDecl.get(uri).toString());
                  }
                  
                  // Each step after the discriminator becomes a QName. The bracketed predicate is
                  // dropped, and the prefix is taken between an optional '@' and the colon. For
                  // example, "@ns:attr[1]" gives prefix "ns" and local part "attr". A step without
                  // a colon looks up the empty prefix.
                  for (String step : getSteps().subList(effectivePredicateIndex + 1, getSteps().size())) {
                     String stepProper;
                     int bracketPosition = step.indexOf('[');
                     if (bracketPosition != -1 ) {
                        stepProper = step.substring(0,bracketPosition);
                     }
                     else {
                        stepProper = step;
                     }
                     String prefixPart = "";
                     int prefixIndex2 = stepProper.indexOf(':');
                     int prefixIndex = stepProper.indexOf('@');
                     if (prefixIndex2 != -1) {
                        prefixPart = stepProper.substring(prefixIndex + 1, prefixIndex2);
                     }
                     String localNamePart = stepProper.substring(prefixIndex2 + 1);
                     URI uri = nsDecl.get(prefixPart);
                     if (uri != null) {
                        qNames.add(new javax.xml.namespace.QName(uri.toString(), localNamePart, prefixPart));
                     } else {
                        throw new MmAnalyzerException(
                              "No namespace declared for prefix '"+prefixPart+"' in the context of "+getOwningModelElement()
                              );
                     }
                  }
               }
            }
            
            // Only the XPath text and namespace bindings are returned. The step QNames are
            // reported solely through the qNames list passed in.
            return new XPathAndNamespaceContext(
                  xPath.toString(),
                  new NamespaceContextImpl(namespaceDeclarations));
         }
         
         /*
          * Returns the steps of the event path as a list of qualified names.
          * The namespace prefixes declared for the enclosing model object are
          * used for the prefixes in the qualified names.
          */
         private List<javax.xml.namespace.QName> getXPathSteps() throws MmAnalyzerException {

            List<javax.xml.namespace.QName> result = new ArrayList<javax.xml.namespace.QName>();
            
            Map<String,URI> nsDecl = getNamespaceDeclarations(getOwningModelElement());

            String prefixToUse = null;
            
            String mmNamespaceURI = getMonitorModelTargetNamespaceURI().toString();
            
            // We need to find a prefix with which the monitor model target
            // namespace is declared, so that we have something to use in our
            // resulting array of QNames.
            for (String s : nsDecl.keySet()) {
               if (mmNamespaceURI.equals(nsDecl.get(s).toString())) {
                  prefixToUse = s;
                  break;
               }
            }
            // Step QNames need a prefix for the monitor model target namespace. A missing
            // declaration raises an unchecked exception here, unlike the checked failures
            // elsewhere.
            if (prefixToUse == null) {
               throw new MmAnalyzerRuntimeException("No prefix declared for monitor model target namespace '"+mmNamespaceURI+"'"
                     +" in the scope of model element "
                     + ((getOwningModelElement() instanceof DescribableElementType)?
                           printModelElement((DescribableElementType)getOwningModelElement()) : getOwningModelElement())
                     );
            }

            // Walk up the containment hierarchy of the referenced model element to
            // find the containment path that locates it, or if the referenced
            // model element is of type InboundEventDefinition or
            // OutboundEventDefinition, use the steps of its XPath.
            
            if (this.getReferencedModelElement() instanceof InboundEventType
                  || this.getReferencedModelElement() instanceof OutboundEventType) 
            {
               List<javax.xml.namespace.QName> list = new ArrayList<javax.xml.namespace.QName>();
               this.getAsXPath(list);
               result.addAll(list);
            }
            else {
               EObject currentObject = this.getReferencedModelElement();
               // The referenced element is always added. Its containers are then prepended while
               // they are monitoring contexts, so the outermost one comes first. For example,
               // metric m in context c in context p yields [p, c, m].
               do {
                  String id = ((NamedElementType)currentObject).getId();
                  result.add(0,new javax.xml.namespace.QName(mmNamespaceURI, id, prefixToUse));
                  currentObject = currentObject.eContainer();
               } while (currentObject instanceof MonitoringContextType);
            }
            
            return result;
         }
         
         /**
          * This is a read-only view, so callers cannot alter the owning element's declarations
          * through it.
          */
         private Map<String,URI> getNamespaceDeclarationsInEffect() {
            
            // Read-only view of the declarations for the owning model element.
            
            return Collections.unmodifiableMap(getNamespaceDeclarations(getOwningModelElement()));
         }
               
         // Object method overrides
         
         public String toString() {
            // This is a diagnostic rendering built from the encoded text, the referenced element,
            // the node kind and the type.
            StringBuilder builder = new StringBuilder();
            builder.append("[ ")
                   .append(encoding())
                   .append(" | referencing model element: ")
                   .append(printModelElement(getReferencedModelElement()))
                   .append(" | kind of node: ")
                   .append(getKindOfNode())
                   .append(" | type: ")
                   .append(getType())
                   .append(" ]")
                   ;
            return builder.toString();
         }
      }
   }
}
