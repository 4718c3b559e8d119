package com.ibm.wbimonitor.xml.ice.compiler;

import com.ibm.wbimonitor.xml.expression.parser.SimpleNode;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.EndValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.eclipse.emf.ecore.EObject;

public class MmPrecompiler
{
	/**
	 * Indicates the kind of an XPath node.
	 */
	public enum KindOfNode
	{
		ELEMENT,
		ATTRIBUTE,
		TEXT;
	}
	
	/**
	 * This class models a parsed expression.
	 */
	public class Expression
	{
		private String expression = null;
		private EObject owningModelElement = null;
		private List<Reference> references = null;
		private List<TopLevelCondition> topLevelConditions = null;
		
		/**
		 * Common state of the parts of an expression. Positions are 1-based with an inclusive end,
		 * and encoding() depends on that.
		 */
		private abstract class SubExpression
		{
			//start and end positions, counted from 1
			Integer startPosition = null;
			Integer endPosition = null;
			QName type = null;
			QName knownBaseType = null;
						
			void setStartPosition(Integer startPosition)
			{
				this.startPosition = startPosition;
			}
			
			void setEndPosition(Integer endPosition)
			{
				this.endPosition = endPosition;
			}
			
			void setType(QName type)
			{
				this.type = type;
			}
			
			void setKnownBaseType(QName knownBaseType)
			{
				this.knownBaseType = knownBaseType;
			}

			Integer getStartPosition()
			{
				return this.startPosition;
			}
			
			Integer getEndPosition()
			{
				return this.endPosition;
			}
			
			QName getKnownBaseType()
			{
				return this.knownBaseType;
			}

			QName getType()
			{
				return this.type;
			}

			public String encoding()
			{
				// Positions are 1-based and the end is inclusive, so both are shifted into
				// String.substring's 0-based, end-exclusive range. Example: start 3 and end 5
				// yield the characters at indices 2 to 4, three characters in all.
				return Expression.this.expression.substring(getStartPosition()-1, getEndPosition()+1-1);
			}
			
		}
		
		/**
		 * Splices in namespace declarations for namespace prefixes used in an expression.
		 * @param expression a string literal delimited by single or double quotes
		 * @param namespaceDeclarations a Map mapping namespace prefixes to URIs. Only the default namespace
		 *     and those whose prefixes are used in the expression are spliced into it.
		 * @return the spliced-in expression
		 * @throws MmPrecompilerRuntimeException if the expression is not a properly delimited string literal
		 */
		private String prependNamespaceDeclarations(String expression, Map<String, java.net.URI> namespaceDeclarations)
		{
			String nsDecls = "";
			
			//just to protect ourselves against unexpected stuff
			if((expression != null) && (expression.length() > 1))
			{
				char quoteChar = expression.charAt(0);
				// A literal counts as properly delimited only if it starts and ends with the same
				// quote character, either a single or a double quote. Null and one-character input
				// bypass this check and are returned unchanged.
				if((expression.charAt(expression.length()-1) == quoteChar) && ((quoteChar == '\'' || quoteChar == '"')))
				{
					// The declarations' URIs are quoted with the other quote character so that
					// they do not end the enclosing literal. Example: 'a:x' with prefix a becomes
					// 'xmlns:a="uri" a:x'.
					char alternativeQuoteChar = (quoteChar == '\'') ? '"' : '\'';
					StringBuilder sb = new StringBuilder();
					sb.append(quoteChar); //prepend quote
					for(Map.Entry<String, URI> nsDecl: namespaceDeclarations.entrySet())
					{
						final String namespacePrefix = nsDecl.getKey();
						final String namespaceUri = nsDecl.getValue().toString();
						//declarations with an empty namespace URI are skipped
						if(!namespaceUri.isEmpty())
						{
							//only prepend namespace definition if prefix is empty or is used 
							//in the expression itself
							if((namespacePrefix.isEmpty()) || (expression.contains(namespacePrefix+":")))
							{
								sb.append("xmlns" +
									(namespacePrefix.isEmpty() ? "" : ":") +
									namespacePrefix + '='
								    + alternativeQuoteChar
									+ namespaceUri
									+ alternativeQuoteChar + ' ');
							}
						}
					}
					// The declarations go inside the original quotes, ahead of the literal's
					// content.
					sb.append(expression.substring(1, expression.length()-1)); //append content of string
					sb.append(quoteChar); //append quote
					nsDecls = sb.toString();
				}
				else
				{
					throw new MmPrecompilerRuntimeException("The following expression is not a properly delimited string literal:\r\n"
						+expression);
				}
			}
			else
			{
				nsDecls = expression;
			}
			return nsDecls;
		}
		
		/**
		 * Utility method for displaying the start and end offsets of a node within an expression.
		 */
		private String printLocationInExpression(SimpleNode node)
		{
			SimpleNode startNode = node;
			// The leftmost leaf gives the start and the rightmost leaf gives the end. The begin
			// offset is shifted by one to match the 1-based positions used elsewhere.
			while(startNode.jjtGetNumChildren() > 0)
			{
				startNode = startNode.jjtGetChild(0);
			}
			
			SimpleNode endNode = node;
			while(endNode.jjtGetNumChildren() > 0)
			{
				endNode = endNode.jjtGetChild(endNode.jjtGetNumChildren()-1);
			}
			return "(startPos="+(startNode.getBeginOffset()+1)+"; endPos="+endNode.getEndOffset()+")"; 
		}
		
		public Set<NamedElementType> getReferencedModelElements()
		{
			Set<NamedElementType> result = new HashSet<NamedElementType>();
			
			for(Reference ref: getReferences())
			{
				// A model element referenced several times appears only once in the result.
				result.add(ref.getReferencedModelElement());
			}
			return result;
		}
	
		public EObject getOwningModelElement()
		{
			return this.owningModelElement;
		}

		/**
		 * Returns an unmodifiable view of the expression's references.
		 */
		public List<Reference> getReferences()
		{
			return Collections.unmodifiableList(this.references);
		}

		public List<TopLevelCondition> getTopLevelConditions()
		{
			return Collections.unmodifiableList(this.topLevelConditions);
		}

		@Override
		public String toString()
		{
			return this.expression;
		}
		
		/**
		 * Helper class for capturing a function call found during expression parsing:
		 * its name, its positions and its arguments.
		 */
		class FunctionCall
		{
			private final javax.xml.namespace.QName functionName;
			private final Integer startPos;
			private final Integer fctNameEndPos;
			private final Integer endPos;
			private final Integer[] argStartPos;
			private final Integer[] argEndPos;
			private final String[] args;
				
			FunctionCall(javax.xml.namespace.QName functionName,
						final Integer startPos, 
						final Integer fctNameEndPos, 
						final Integer endPos, 
						final Integer[] argStartPos, 
						final Integer[] argEndPos,
						final String[] args
					)
			{
				this.functionName = functionName;
				this.startPos = startPos;
				this.fctNameEndPos = fctNameEndPos;
				this.endPos = endPos;
				this.argStartPos = argStartPos;
				this.argEndPos = argEndPos;
				this.args = args;
			}
		}
		
		/**
		 * Class that models a reference to a model element, such as a metric, counter or KPI,
		 * or some element of an event part.
		 */
		public class Reference extends SubExpression
		{
			//the steps in the path
			private List<String> steps = new ArrayList<String>();
			//the numeric predicates for those steps, null if the corresponding step has no
			//numeric predicate
			private List<Integer> numericPredicates = new ArrayList<Integer>();
			//position of the discriminator step in steps, null if there is none
			private Integer eventPathDiscriminatorStepIndex = null;
			private NamedElementType referencedModelElement = null;
			//the kind of node in the XML tree referenced by this reference
			private KindOfNode kindOfNode = null;
			
			private void addStep(String step)
			{
				this.steps.add(step);
			}
			
			private void addNumericPredicate(Integer numericPredicate)
			{
				this.numericPredicates.add(numericPredicate);
			}
			
			private void setEventPathDiscriminatorStepIndex(Integer eventPathDiscriminatorStepIndex)
			{
				this.eventPathDiscriminatorStepIndex = eventPathDiscriminatorStepIndex;
			}
			
			private void setReferencedModelElement(NamedElementType referencedModelElement)
			{
				this.referencedModelElement = referencedModelElement;
			}

			private void setKindOfNode(KindOfNode kindOfNode)
			{
				this.kindOfNode = kindOfNode;
			}

			private List<String> getSteps()
			{
				return Collections.unmodifiableList(this.steps);
			}
			
			private List<Integer> getNumericPredicates()
			{
				return Collections.unmodifiableList(this.numericPredicates);
			}
			
			/**
			 * Gets the index (0-based) of the path step containing the discriminator for the rightmost
			 * event path part. The steps after it form the extended part of the path.
			 */
			private Integer getEventPathDiscriminatorStepIndex()
			{
				return this.eventPathDiscriminatorStepIndex;
			}
			
			/**
			 * Gets the path step containing the discriminator for the rightmost
			 * event path part, or null if there is none.
			 */
			String getEventPathDiscriminatorStep()
			{
				// Returns null when no discriminator index has been set.
				return (this.eventPathDiscriminatorStepIndex != null) ? 
						this.steps.get(this.eventPathDiscriminatorStepIndex) : null;
			}
			
			private NamedElementType getReferencedModelElement()
			{
				return this.referencedModelElement;
			}

			private boolean isEventFieldReference()
			{
				if((getReferencedModelElement() instanceof InboundEventType) || (getReferencedModelElement() instanceof OutboundEventType))
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			
			/**
			 * Determines the nesting depth of the reference.
			 * @return the number of enclosing monitoring or KPI contexts of the referenced model element
			 */
			int getDepth()
			{
				int depth = 0;
				NamedElementType parent = getReferencedModelElement();
				// Counting stops at the first container that is neither a monitoring context nor a
				// KPI context.
				while((parent.eContainer() instanceof MonitoringContextType) || (parent.eContainer() instanceof KPIContextType))
				{
					parent =  (NamedElementType) parent.eContainer();
					depth++;
				}
				return depth;
			}
			
			private KindOfNode getKindOfNode()
			{
				return this.kindOfNode;
			}
			
			@Override
			QName getType()
			{
				// The type is computed lazily and cached in this.type. If the element matches none
				// of the branches, null is returned and the lookup is repeated on the next call.
				if(this.type != null)
				{
					return this.type;
				}
				else
				{
					if(this.referencedModelElement instanceof StopwatchType)
					{
						final String localName = ((org.eclipse.emf.ecore.xml.type.internal.QName)((StopwatchType)this.referencedModelElement).getType()).getLocalPart();
						// Only the local part of the model's type is kept, and it is always placed
						// in the XML Schema namespace.
						this.type = new QName(Constants.getXmlSchemaNamespaceURI(), localName);
					}
					else if(this.referencedModelElement instanceof CounterType)
					{
						final String localName = ((org.eclipse.emf.ecore.xml.type.internal.QName)((CounterType)this.referencedModelElement).getType()).getLocalPart();
						this.type = new QName(Constants.getXmlSchemaNamespaceURI(), localName);
					}
					else if(this.referencedModelElement instanceof MetricType)
					{
						final String localName = ((org.eclipse.emf.ecore.xml.type.internal.QName)((MetricType)this.referencedModelElement).getType()).getLocalPart();
						this.type = new QName(Constants.getXmlSchemaNamespaceURI(), localName);
					}
					else if(this.referencedModelElement instanceof KPIType)
					{
						final String localName = ((org.eclipse.emf.ecore.xml.type.internal.QName)((KPIType)this.referencedModelElement).getType()).getLocalPart();
						this.type = new QName(Constants.getXmlSchemaNamespaceURI(), localName);
					}
					else if(this.referencedModelElement instanceof TargetValueType)
					{
						final String localName = ((org.eclipse.emf.ecore.xml.type.internal.QName)((KPIType)((TargetValueType)this.referencedModelElement).eContainer()).getType()).getLocalPart();
						this.type = new QName(Constants.getXmlSchemaNamespaceURI(), localName);
					}
					else if(this.referencedModelElement instanceof StartValueNamedElementType)
					{
						final String localName = ((org.eclipse.emf.ecore.xml.type.internal.QName)((KPIType)((RangeType)((StartValueNamedElementType)this.referencedModelElement).eContainer()).eContainer()).getType()).getLocalPart();
						this.type = new QName(Constants.getXmlSchemaNamespaceURI(), localName);
					}
					else if(this.referencedModelElement instanceof EndValueNamedElementType)
					{
						final String localName = ((org.eclipse.emf.ecore.xml.type.internal.QName)((KPIType)((RangeType)((EndValueNamedElementType)this.referencedModelElement).eContainer()).eContainer()).getType()).getLocalPart();
						this.type = new QName(Constants.getXmlSchemaNamespaceURI(), localName);
					}
					
					return this.type;
				}
			}
			
			private XPathAndNamespaceContext getAsXPath() throws MmPrecompilerException
			{
				// The caller does not need the flattened steps, so a throwaway list collects them.
				return getAsXPath(new ArrayList<javax.xml.namespace.QName>());
			}

			/**
			 * Converts this reference to an event field into an XPath path together with
			 * the namespace context it needs.
			 * This method should only be invoked for references to event fields, not for references to 
			 * model elements with simple values
			 * @param flattenedNamespaceContextInFurtherProcessableFormat list receiving the qualified
			 *     names of the steps of the generated path
			 * @return the XPath path and its namespace context
			 * @throws MmPrecompilerException
			 */
			private XPathAndNamespaceContext getAsXPath(List<javax.xml.namespace.QName> flattenedNamespaceContextInFurtherProcessableFormat) throws MmPrecompilerException
			{
				// Only inbound and outbound event references have an XPath form. References to
				// metrics, counters and other simple values are rejected.
				if(!(getReferencedModelElement() instanceof InboundEventType) && !(getReferencedModelElement() instanceof OutboundEventType))
				{
					throw new MmPrecompilerException
					("Trying to convert the reference '"+encoding()
					+"' found in expression '"+Expression.this.expression
					+"' at positions "+getStartPosition()+"-"+getEndPosition()
					+" into true XPath is illegal, because it does not reference an inbound or outbound event definition,"
					+" but a model element of type "+getReferencedModelElement().getClass());
				}
				
				//on which prefix shall we refer to the root element in the generated XPath path?
				//Try to recycle the prefix associated with the CBE namespace first
				String rootElementPrefix = null;
				//for making sure that we don't have too much namespace declarations floating round
				Map<String, String> namespaceDeclarationsWithoutUnnecessaryOnes = new HashMap<String, String>();
				
				//Retrieve all namespaces declared for the owning model element
				Map<String, URI> allNamespaceDeclarationsForOb = getNamespaceDeclarations(getOwningModelElement());
				
				// An existing prefix bound to the CBE namespace is reused, so the generated path
				// does not declare that namespace twice. If several prefixes are bound to it, the
				// first one in map iteration order wins.
				for(String prefix: allNamespaceDeclarationsForOb.keySet())
				{
					if(Constants.getCbeNamespaceURI().equals(allNamespaceDeclarationsForOb.get(prefix)))
					{
						rootElementPrefix = prefix;
						break;
					}
				}
				
				//if there's none, check whether the default prefix is already in use
				//if so, find a free prefix by appending a number to the default prefix
				if(rootElementPrefix == null)
				{
					if(allNamespaceDeclarationsForOb.keySet().contains(Constants.getCbeDefaultPrefix()))
					{
						// Example: if the default prefix p and p1 are both already declared, p2 is
						// chosen. The loop ends because the map holds only finitely many prefixes.
						int suffix = 1;
						while(rootElementPrefix == null)
						{
							if(!allNamespaceDeclarationsForOb.keySet().contains(Constants.getCbeDefaultPrefix()+suffix))
							{
								rootElementPrefix = Constants.getCbeDefaultPrefix() + suffix;
							}
							suffix++;
						}
					}
					else
					{
						rootElementPrefix = Constants.getCbeDefaultPrefix();
					}
				}
				
				//declare the CBE namespace for the root element prefix
				namespaceDeclarationsWithoutUnnecessaryOnes.put(rootElementPrefix, Constants.getCbeNamespaceURI().toString());

				//use CBE namespace by default
				final String deploymentVersionCbeNamespace = Constants.getCbeNamespaceURI().toString();
				StringBuilder sb = new StringBuilder();
				//just add the ':' if the prefix isn't empty
				final String rootElementPrefixColon = rootElementPrefix + ((rootElementPrefix.length() > 0) ? ':' : "");
				String rootElementName = rootElementPrefixColon + Constants.getCbeRootElementNameLocalPart();
				// Every event path needs at least two steps, whichever branch below handles it.
				if(getSteps().size() < 2)
				{
					throw new MmPrecompilerException("Event path '"
						+encoding()+"' found in expression '"
						+Expression.this.expression
						+"' at positions "+getStartPosition()+"-"+getEndPosition()
						+" has fewer than 2 steps.");
				}
				
				// Unboxing requires a discriminator index to have been set; a null index throws
				// NullPointerException here.
				final int discriminatorStep = getEventPathDiscriminatorStepIndex();
				final String discriminatorStepString = getEventPathDiscriminatorStep();
				
				if(Constants.getCbePredefinedDataIndicator().equals(discriminatorStepString))
				{
					// A predefined data reference has exactly one step after the discriminator,
					// which is the attribute name. Example: with the discriminator at index 1,
					// exactly 3 steps are required.
					if(getSteps().size() != discriminatorStep + 2)
					{
						throw new MmPrecompilerException("Parsing event path '"
							+encoding()+"' found in expression '"
							+Expression.this.expression
							+"' at positions "+getStartPosition()+"-"+getEndPosition()
							+" resulted in "+getSteps().size()+" steps, while "+(discriminatorStep+2)+" steps are expected"
							+" for a reference to a predefined data element.");
					}
					
					//CBE root element
					sb.append(rootElementName);
					//predefined data
					sb.append("/@");
					//Attribute must not be prefixed with root element prefix, therefore doing it on our own
					//discriminatorStep+1 is the last element, as
					//a predefined data element has not got subelements.
					sb.append(getSteps().get(discriminatorStep+1));
					// Entries are added to the flattened list in the same order as the steps of
					// the generated path, one per step. Later processing relies on that order.
					flattenedNamespaceContextInFurtherProcessableFormat.add(new javax.xml.namespace.QName(deploymentVersionCbeNamespace, Constants.getCbeRootElementNameLocalPart(), rootElementPrefix));
					//the attribute has no namespace
					flattenedNamespaceContextInFurtherProcessableFormat.add(new javax.xml.namespace.QName("", getSteps().get(discriminatorStep+1), ""));
				}
				else if(Constants.getCbeContextDataIndicator().equals(discriminatorStepString))
				{
					// A context data reference likewise has exactly one step after the
					// discriminator, which is the name of the context data element.
					if(getSteps().size() != discriminatorStep + 2)
					{
						throw new MmPrecompilerException("Parsing event path '"
								+encoding()+"' found in expression '"
								+Expression.this.expression
								+"' at positions "+getStartPosition()+"-"+getEndPosition()
								+" resulted in "+getSteps().size()+" steps, while "+(discriminatorStep+2)+" steps are expected"
								+" for a reference to a context data element.");
					}
					
					sb.append(rootElementName);
					sb.append("/");
					//contextDataElements (use root element's prefix)
					sb.append(rootElementPrefixColon + Constants.getCbeContextDataElementsTagName());
					sb.append("[@name='");
					// Single quotes in the name are doubled so the name stays inside the
					// apostrophe-delimited literal. Example: O'Neil becomes O''Neil.
					sb.append(getSteps().get(discriminatorStep+1).replaceAll("\\'","''"));
					sb.append("']/");
					//contextValues
					sb.append(rootElementPrefixColon + Constants.getCbeContextValueTagName());					
					sb.append("/text()");
					flattenedNamespaceContextInFurtherProcessableFormat.add(new javax.xml.namespace.QName(deploymentVersionCbeNamespace, Constants.getCbeRootElementNameLocalPart(), rootElementPrefix));
					flattenedNamespaceContextInFurtherProcessableFormat.add(new javax.xml.namespace.QName(deploymentVersionCbeNamespace, Constants.getCbeContextDataElementsTagName(), rootElementPrefix));
					flattenedNamespaceContextInFurtherProcessableFormat.add(new javax.xml.namespace.QName(deploymentVersionCbeNamespace, Constants.getCbeContextValueTagName(), rootElementPrefix));
				}
				else if(Constants.getCbeExtendedDataIndicator().equals(discriminatorStepString))
				{
					// An extended data reference needs at least the element name after the
					// discriminator; any further steps become nested children.
					if(getSteps().size() < discriminatorStep + 2)
					{
						throw new MmPrecompilerException("Parsing event path '"
								+encoding()+"' found in expression '"
								+Expression.this.expression
								+"' at positions "+getStartPosition()+"-"+getEndPosition()
								+" resulted in "+getSteps().size()+" steps, while at least "+(discriminatorStep+2)+" steps are expected"
								+" for a reference to an extended data element.");
					}
					
					sb.append(rootElementName);
					sb.append("/");
					//again, use root element's prefix
					sb.append(rootElementPrefixColon + Constants.getCbeExtendedDataElementsTagName());
					sb.append("[@name='");
					//the following step contains the name of the extended data element
					sb.append(getSteps().get(discriminatorStep+1).replaceAll("\\'","''"));
					sb.append("']");
					flattenedNamespaceContextInFurtherProcessableFormat.add(new javax.xml.namespace.QName(deploymentVersionCbeNamespace, Constants.getCbeRootElementNameLocalPart(), rootElementPrefix));
					//if there's a numeric predicate on the step after the discriminator step,
					//apply it
					Integer singleIndex = getNumericPredicates().get(discriminatorStep+1);
					if(singleIndex != null)
					{
						sb.append('[');
						sb.append(singleIndex.toString());
						sb.append(']');
					}
					flattenedNamespaceContextInFurtherProcessableFormat.add(new javax.xml.namespace.QName(deploymentVersionCbeNamespace, Constants.getCbeExtendedDataElementsTagName(), rootElementPrefix));
					//now go through all the subsequent steps
					for(int i = discriminatorStep+2; i < getSteps().size(); i++)
					{
						sb.append("/");
						//reference the extended data element children, use root element's prefix
						sb.append(rootElementPrefixColon + Constants.getCbeExtendedDataElementChildrenTagName());					
						sb.append("[@name='");
						sb.append(getSteps().get(i).replaceAll("\\'","''"));
						sb.append("']");
						singleIndex = getNumericPredicates().get(i);
						//a numeric predicate on any but the last step is applied to the child element;
						//the one on the last step is applied to the values element below
						if((singleIndex != null) && (i < getSteps().size()-1))
						{
							sb.append('[');
							sb.append(singleIndex.toString());
							sb.append(']');
						}
						flattenedNamespaceContextInFurtherProcessableFormat.add(new javax.xml.namespace.QName(deploymentVersionCbeNamespace, Constants.getCbeExtendedDataElementChildrenTagName(), rootElementPrefix));
					}
					
					sb.append("/");
					sb.append(rootElementPrefixColon + Constants.getCbeExtendedDataElementValuesTagName());
					//apply the numeric predicate of the last step, if any, to the values element
					if(singleIndex != null)
					{
						sb.append('[');
						sb.append(singleIndex.toString());
						sb.append(']');
					}					
					sb.append("/text()");					
					flattenedNamespaceContextInFurtherProcessableFormat.add(new javax.xml.namespace.QName(deploymentVersionCbeNamespace, Constants.getCbeExtendedDataElementValuesTagName(), rootElementPrefix));
				}
				else //a reference to an event part, possibly followed by an extended part
				{
					final String rawStep = getEventPathDiscriminatorStep();
					// The event part id is the text after the first colon of the step; a step
					// without a colon is used whole.
					final String idEventPart = rawStep.substring(rawStep.indexOf(':') + 1);
					final NamedElementType eventDefinition = getReferencedModelElement();
					final String encoding = encoding();
					ExtendedXPathAndNamespaceContext pathDefinitionItself = null;
					if(eventDefinition instanceof InboundEventType)
					{
						pathDefinitionItself = MmPrecompiler.this.getEventPartDefinitionForId((InboundEventType)eventDefinition, idEventPart);
					}
					else if(eventDefinition instanceof OutboundEventType)
					{
						pathDefinitionItself = MmPrecompiler.this.getEventPartDefinitionForId((OutboundEventType)eventDefinition, idEventPart);
					}
					else
					{
						throw new MmPrecompilerException("Parsing event path '"
							+encoding+"' found in expression '"
							+Expression.this.expression
							+"' at positions "+getStartPosition()+"-"+getEndPosition()
							+" resulted in an inbound or outbound event definition"
							+" of unexpected type "+eventDefinition.getClass());
					}
					
					// pathDefinitionItself may be null only for the dummy step. In that case the
					// generated path consists of the extended part alone.
					if((pathDefinitionItself == null) && (!Constants.getEventPartPathDummyStep().equals(rawStep)))
					{
						throw new MmPrecompilerException("No path definition found for event part with id '"
							+idEventPart+"' of "+((eventDefinition instanceof InboundEventType) ? "inbound" : "outbound")+" event definition "
							+printModelElement(eventDefinition));
					}
					
					final StringBuilder pathString = new StringBuilder();
						
					if(!Constants.getEventPartPathDummyStep().equals(rawStep))
					{	
						pathString.append(pathDefinitionItself.getXPath());
						namespaceDeclarationsWithoutUnnecessaryOnes.putAll(pathDefinitionItself.getNamespaceDeclarations());
						flattenedNamespaceContextInFurtherProcessableFormat.addAll(pathDefinitionItself.getListOfSteps());
					}
					
					//there is an extended part unless the encoding ends with "/" followed by the discriminator step
					if(encoding.indexOf("/" + rawStep) != (encoding.length() - (rawStep.length() + 1)))
					{
						//find the slash before the successor of the discriminator step,
						//because the processing has to start there
						int pos = 0;
						// Find the slash that ends the discriminator step: the
						// (discriminatorStep+1)-th slash, searching from index 1 so that a leading
						// slash is not counted. Example: for "ev/p:x/a/b" with discriminatorStep
						// 1, pos becomes 2 and then 6, and "/a/b" is appended. If the final slash
						// is missing, pos becomes the encoding length and nothing is appended.
						for(int k = 0; k <= discriminatorStep; k++)
						{
							pos = encoding.indexOf('/', pos+1);
							if(pos == -1)
							{
								if(k != discriminatorStep)
								{
									throw new MmPrecompilerException("Parsing event path '"
											+encoding+"' found in expression '"
											+Expression.this.expression
											+"' at positions "+getStartPosition()+"-"+getEndPosition()
											+" did not find at least "+(k+1)+" slashes, while step number "+(discriminatorStep+1)+" was identified as the discriminator step.");
								}
								else
								{
									pos = encoding.length();
								}
							}
						}
						
						//now process the extended part
						pathString.append(encoding.substring(pos));
						
						// Every prefix used in the expression must be declared for the owning
						// model element, otherwise compilation fails.
						for(String usedPrefix: getAllNamespacePrefixesUsed())
						{
							URI resolvedUri = allNamespaceDeclarationsForOb.get(usedPrefix);
							if(resolvedUri == null)
							{
								throw new MmPrecompilerException("No namespace declared for prefix '"
									+usedPrefix+"' in the context of "+getOwningModelElement());
							}
							else
							{
								namespaceDeclarationsWithoutUnnecessaryOnes.put(usedPrefix, resolvedUri.toString());
							}
						}
						
						// The steps after the discriminator form the extended part. Bracketed
						// predicates are removed before each step is turned into a QName.
						List<String> extendedPart = getSteps().subList(discriminatorStep+1, getSteps().size());
						for(String rawSubStepInNewSyntax: extendedPart)
						{
							final int l = rawSubStepInNewSyntax.indexOf('[');
							final String subStepInNewSyntax = (l != -1) ? rawSubStepInNewSyntax.substring(0, l) : rawSubStepInNewSyntax;
							
							//convert to QName for every part
							final int colon = subStepInNewSyntax.indexOf(':');
							final int atsPosition = subStepInNewSyntax.indexOf('@');
							
							// For an attribute step the prefix lies between '@' and the colon.
							// Example: "@ns:a" gives prefix "ns" and "ns:el" gives "ns". An
							// unprefixed step looks up the empty prefix, which must also be
							// declared.
							final String prefix = (colon != -1) ? subStepInNewSyntax.substring(atsPosition + 1, colon) : "";
							final String localName = subStepInNewSyntax.substring(colon+1);
							URI namespaceUri = allNamespaceDeclarationsForOb.get(prefix);
							if(namespaceUri == null)
							{
								throw new MmPrecompilerException("No namespace declared for prefix '"
									+prefix+"' in the context of "+getOwningModelElement());
							}
														
							final javax.xml.namespace.QName qname = new javax.xml.namespace.QName(namespaceUri.toString(), localName, prefix);
							flattenedNamespaceContextInFurtherProcessableFormat.add(qname);
						}
					}
					// The event part branch returns here. sb is used only by the predefined,
					// context and extended data branches.
					return new XPathAndNamespaceContext(pathString.toString(), new NamespaceContextImpl(namespaceDeclarationsWithoutUnnecessaryOnes));
				}
				
				return new XPathAndNamespaceContext(sb.toString(), new NamespaceContextImpl(namespaceDeclarationsWithoutUnnecessaryOnes));
			}			
		}
	}
}
