package com.ibm.wbimonitor.xml.editor.ui.rcp;

import com.ibm.sse.editor.StructuredTextViewer;
import com.ibm.sse.model.text.ITextRegion;
import com.ibm.sse.model.xml.document.XMLNode;
import com.ibm.wbimonitor.xml.editor.ui.expressioncontentassist.ExpressionContentAssistHelper;
import com.ibm.wbimonitor.xml.editor.ui.expressioncontentassist.ExpressionContentAssistProcessor;
import com.ibm.wbimonitor.xml.editor.ui.expressioncontentassist.ExpressionContentAssistant;
import com.ibm.wbimonitor.xml.editor.ui.expressioncontentassist.IExpressionProposalCalculator;
import com.ibm.wbimonitor.xml.model.mm.AssignmentListSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.emf2dom.DocumentInputStream;
import com.ibm.wbimonitor.xml.model.mm.emf2dom.EMF2DOMElementProvider;
import com.ibm.wbimonitor.xml.model.mm.emf2dom.MmDOMResourceFactory;
import com.ibm.wbimonitor.xml.model.mm.emf2dom.MmDOMResourceImpl;

import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.text.source.IOverviewRuler;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IFileEditorInput;
import org.w3c.dom.NamedNodeMap;

/**
 * Overrides StructuredTextViewer to add customized Content Assist support.
 */
public class MMEStructuredTextViewer extends StructuredTextViewer {

	public static final String COPYRIGHT = "(C) Copyright Example Ltd. 2006."; //$NON-NLS-1$

	public static final String EXPRESSION_CONTENT_ASSIST_TYPE = "EXPRESSION_CONTENT_ASSIST_TYPE"; //$NON-NLS-1$

	/**
	 * the constant denoting the type of node that is being exported.
	 * This could be either a node that represents an expression or a
	 * node that represents a single rightValue of a map.
	 */
	private static final int EXPRESSION_TYPE = 0;
	private static final int RIGHT_VALUE_TYPE = 1;
	
	/**
	 * The parent XMLPage.
	 */
	protected XMLPage xmlPage;
	/**
	 * The customized version of ContentAssistant.
	 */
	protected ExpressionContentAssistant contentAssistant;
	/**
	 * The type of the node that is being exported.
	 * @see EXPRESSION_TYPE and RIGHT_VALUE_TYPE.
	 */
	protected int nodeType;

	
	/**
	 * The constructor.
	 * 
	 * @param xmlPage the parent XMLPage
	 * @param parent
	 * @param verticalRuler
	 * @param styles
	 */
	public MMEStructuredTextViewer(XMLPage xmlPage, Composite parent, IVerticalRuler verticalRuler, int styles) {
		super(parent, verticalRuler, styles);
		initialize(xmlPage);
	}
	
	/**
	 * The constructor.
	 * 
	 * @param xmlPage the parent XMLPage
	 * @param parent
	 * @param verticalRuler 
	 * @param overviewRuler 
	 * @param showAnnotationsOverview 
	 * @param styles
	 */
	public MMEStructuredTextViewer(XMLPage xmlPage, Composite parent, IVerticalRuler verticalRuler, IOverviewRuler overviewRuler, boolean showAnnotationsOverview, int styles) {
		super(parent, verticalRuler, overviewRuler, showAnnotationsOverview, styles);
		initialize(xmlPage);
	}
	
	/**
	 * Initialize the MMEStructuredTextViewer with the parent XMLPage.
	 * 
	 * 
	 * @param xmlPage the parent XMLPage
	 */
	protected void initialize(XMLPage xmlPage) {
		this.xmlPage = xmlPage;
		contentAssistant = new ExpressionContentAssistant();
		contentAssistant.install(this);
		ExpressionContentAssistProcessor expressionContentAssistProcessor = new ExpressionContentAssistProcessor();
		contentAssistant.setContentAssistProcessor(expressionContentAssistProcessor, EXPRESSION_CONTENT_ASSIST_TYPE);
	}

	/**
	 * @see org.eclipse.jface.text.source.SourceViewer#doOperation(int)
	 */
	public void doOperation(int operation) {
		// Only the content-assist request is intercepted. When the caret is not inside a supported
		// expression, the request falls through to the default structured-text assist.
		if (operation == ISourceViewer.CONTENTASSIST_PROPOSALS  && canDoOperation(operation)) {
			if (prepareExpressionContentAssistant()) {
				contentAssistant.showPossibleCompletions();
			} else {
				super.doOperation(operation);
			}
		} else {
			super.doOperation(operation);
		}
	}	
	
	/**
	 * Prepare the ContentAssistant to export the relevant expressions at the caret position.
	 * The check procedure is as follows:
	 * 1. find the XMLNode that is currently being edited and compute the offest of the caret inside this node
	 * 3. if the node being edited is not one of the nodes which contains  expressions (i.e. expression and rightValue) 
	 *    or is one of these nodes but value region where the caret is located does not encloses the caret position
	 *    boolean value false is returned, otherwise the process continues
	 * 4. method getMonitor is called to get the top level model object under which the expressions are contained
	 * 5. according to the model object and the caret position - determine the model object
	 *    which contains the expression that we want to export.
	 *    expressionProposalCalculator - the main exporter of the expressions is then created and initialized 
	 *    if this calculator is null then boolean value false is returned, otherwise the process continues
	 * 6. the expressionProposalCalculator is set to be the expression proposal
	 *    calculator of the contentAssistProcessor, which is the main contentAssistProcessor 
	 *    and TRUE is returned
	 * 
	 * @return true if prepared successfully, false otherwise.
	 */
	private boolean prepareExpressionContentAssistant() {
		// validate request
	    XMLNode node = validateRequest();
	    if (node != null) {
	    	// nodeType must be set before getExpressionProposalCalculator runs, because
	    	// getExpressionProposalCalculatorType reads this field. Any matched attribute not
	    	// named "expression" is treated as a rightValue.
	    	nodeType = node.getLocalName().equals("expression") ? EXPRESSION_TYPE : RIGHT_VALUE_TYPE; //$NON-NLS-1$	    	
		    MonitorType monitor = getMonitor();
		    if (monitor != null) {
			    // Each request reloads the model from the current DOM, so unsaved edits are
			    // reflected. The DOM node can only be mapped to a model object through a resource
			    // of this implementation type.
			    Resource resource = monitor.eResource();
			    if (resource instanceof MmDOMResourceImpl) {
				    // The cast relies on MmDOMResourceImpl being an EMF2DOMElementProvider. The
				    // instanceof check above is what admits the cast.
				    EMF2DOMElementProvider emf2domElementProvider = (EMF2DOMElementProvider)resource;
				    EObject expressionObject = emf2domElementProvider.getEObject(node);
				    if (expressionObject != null) {
				    	IExpressionProposalCalculator expressionProposalCalculator = getExpressionProposalCalculator(expressionObject);
				    	if (expressionProposalCalculator != null) {
				    		// The processor is looked up under the same key it was registered with
				    		// in initialize, so that key must not change in only one place.
				    		ExpressionContentAssistProcessor contentAssistProcessor = (ExpressionContentAssistProcessor)contentAssistant.getContentAssistProcessor(EXPRESSION_CONTENT_ASSIST_TYPE);
				    		contentAssistProcessor.setExpressionProposalCalculator(expressionProposalCalculator);
				    		return true;
				    	}
				    }
			    }
		    }		    	
	    }
	    return false;
	}

	/**
	 * Validate if the caret position is within an expression node.
	 * 
	 * @return expression node if validated successfully, otherwise return null.
	 */
	private XMLNode validateRequest() {
		XMLNode node = (XMLNode) xmlPage.getCaretNode();
		int cursorPos = xmlPage.getCaretPosition();
		int startNodeOffset = node.getStartOffset();
		NamedNodeMap attributes = node.getAttributes();
		if (attributes != null) {
			for (int i = 0; i < attributes.getLength(); i++) {
				XMLNode attrNode = (XMLNode)attributes.item(i);
				if (attrNode.getLocalName().equals("expression") || attrNode.getLocalName().equals("rightValue")) { //$NON-NLS-1$ //$NON-NLS-2$
					ITextRegion valueRegion = attrNode.getValueRegion();
					// Value-region offsets are relative to the element's start, so startNodeOffset
					// is added to compare them with the document caret. Both ends are inclusive.
					// For example, an element starting at 100 with a value region of 12..20
					// accepts caret positions 112 through 120.
					if (startNodeOffset + valueRegion.getStart() <= cursorPos && startNodeOffset + valueRegion.getEnd() >= cursorPos) {
						// The first expression or rightValue attribute whose value encloses the
						// caret wins.
						return attrNode;
					}
				}
			}
			return null;
		} else {
			return null;
		}
	}
	
	/**
	 * Load model from XML resource and return the MonitorType model object.
	 * 
	 * @return MonitorType model object
	 */
	private MonitorType getMonitor() {
		ResourceSet resourceSet = new ResourceSetImpl();
		// The "mm" extension is mapped so that createResource selects MmDOMResourceFactory for the
		// editor's file.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("mm", new MmDOMResourceFactory()); //$NON-NLS-1$
		// This assumes the editor input is file-based; any other input type fails the cast.
		String filePath = ((IFileEditorInput)xmlPage.getEditorInput()).getFile().getFullPath().toString();
		Resource resource = resourceSet.createResource(URI.createPlatformResourceURI(filePath));
		try {
			// The model is parsed from the in-memory DOM document rather than from the file on
			// disk. Any load failure, including a null resource, is caught below and yields null,
			// so content assist falls back to the default.
			resource.load(new DocumentInputStream(xmlPage.getDOMDocument()), null);
			if (resource.getContents().isEmpty())
				return null;
			// The first root object is taken to be the DocumentRoot.
			DocumentRoot documentRoot = (DocumentRoot)resource.getContents().get(0);
			return documentRoot.getMonitor();
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Get the IExpressionProposalCalculator that calculator expression proposal for this expressionObject.
	 * 
	 * @param expressionObject that represents the relevant xml node.
	 * 
	 * @return the IExpressionProposalCalculator that calculator expression proposal for this expressionObject.
	 */
	private IExpressionProposalCalculator getExpressionProposalCalculator(EObject expressionObject) {
		EObject ownerObject =  getExpressionOwnerObject(expressionObject);
		int expressionProposalCalculatorType = getExpressionProposalCalculatorType(ownerObject, expressionObject);
		if (expressionProposalCalculatorType != -1) {
			IExpressionProposalCalculator expressionProposalCalculator = ExpressionContentAssistHelper.getExpressionProposalCalculator(expressionProposalCalculatorType);
			// The calculator receives the owning event, trigger or metric, not the expression
			// object itself.
			expressionProposalCalculator.setModel(ownerObject);
			return expressionProposalCalculator;
		}
		return null;
	}
	
	/**
	 * Get the owner object that contains this expression object.
	 * 
	 * @param expressionObject
	 * 
	 * @return the owner object that contains this expression object.
	 */
	private EObject getExpressionOwnerObject(EObject expressionObject) {
		// The search starts at the container, not at the expression object. It returns null when
		// no ancestor is an inbound event, outbound event, trigger or metric, and
		// getExpressionProposalCalculatorType then returns -1.
		EObject ownerObject = expressionObject.eContainer();
		while (ownerObject != null) {
			if (ownerObject instanceof InboundEventType || ownerObject instanceof OutboundEventType || ownerObject instanceof TriggerType || ownerObject instanceof MetricType) {
				break;
			}
			ownerObject = ownerObject.eContainer();
		}
		return ownerObject;
	}
	
	/**
	 * Search for the type of the expression export calculator that can export expressions for the given cursor
	 * position inside the given expressionObject.
	 * 
	 * @param ownerObject the parent of the expression object
	 * @param expressionObject that represents the relevant xml node.
	 * 
	 * @return the type of the expression export calculator, or -1 if there is no suitable calculator.
	 */
	private int getExpressionProposalCalculatorType(EObject ownerObject, EObject expressionObject) {
		// -1 means no calculator applies. The numeric codes are passed unchanged to
		// ExpressionContentAssistHelper. Matching uses identity (==) against the feature values,
		// so the expression object must come from the same loaded model.
		int expressionProposalCalculatorType = -1;
		if (ownerObject instanceof InboundEventType) {
			InboundEventType inboundEvent = (InboundEventType)ownerObject;
			if (inboundEvent.eGet(MmPackage.eINSTANCE.getInboundEventType_CorrelationPredicate()) == expressionObject && nodeType == EXPRESSION_TYPE) 
				expressionProposalCalculatorType = 2;
			else if (inboundEvent.eGet(MmPackage.eINSTANCE.getInboundEventType_Filter()) == expressionObject && nodeType == EXPRESSION_TYPE) 
				expressionProposalCalculatorType = 3;
		} else if (ownerObject instanceof OutboundEventType) {
			OutboundEventType outboundEvent = (OutboundEventType)ownerObject;
			if (outboundEvent.eGet(MmPackage.eINSTANCE.getOutboundEventType_Filter()) == expressionObject && nodeType == EXPRESSION_TYPE) 
				expressionProposalCalculatorType = 4;
			else if (expressionContainedByOutboundEventMap(outboundEvent, expressionObject) && nodeType == RIGHT_VALUE_TYPE) 
				expressionProposalCalculatorType = 5;
		} else if (ownerObject instanceof TriggerType) {
			TriggerType trigger = (TriggerType)ownerObject;
			if (trigger.eGet(MmPackage.eINSTANCE.getTriggerType_GatingCondition()) == expressionObject && nodeType == EXPRESSION_TYPE) 
				expressionProposalCalculatorType = 1;
		} else if (ownerObject instanceof MetricType) {
			MetricType metric = (MetricType)ownerObject;
			ValueSpecificationType defaultValue = metric.getDefaultValue();
			// The default-value branch does not check nodeType, so an expression or a rightValue
			// there both map to the same code.
			if (defaultValue != null && defaultValue.eGet(MmPackage.eINSTANCE.getValueSpecificationType_SingleValue()) == expressionObject) 
				expressionProposalCalculatorType = 7;
			else {
				// Both branches apply the same test; only the returned code differs, depending on
				// whether the metric is part of the key.
				if (metric.isIsPartOfKey()) {
					if (expressionContainedByMetricMap(metric, expressionObject) && nodeType == EXPRESSION_TYPE) 
						expressionProposalCalculatorType = 6;
				} else {
					if (expressionContainedByMetricMap(metric, expressionObject) && nodeType == EXPRESSION_TYPE) 
						expressionProposalCalculatorType = 8;
				}
			}
		}
		return expressionProposalCalculatorType;
	}
	
	/**
	 * Check if the outboundEvent map contains this expressionObject among its targetValues.
	 * 
	 * @param outboundEvent
	 * @param expressionObject
	 * 
	 * @return true if the outboundEvent map contains this expressionObject among its targetValues, false otherwise.
	 */
	private boolean expressionContainedByOutboundEventMap(OutboundEventType outboundEvent, EObject expressionObject) {
		List maps = outboundEvent.getMap();
		for (int i = 0; i < maps.size(); i++) {
			MapType map = (MapType)maps.get(i);
			// Only assignments inside each map's output value are searched, and an identity match
			// is required.
			ValueSpecificationType valueSpecification = map.getOutputValue();
			AssignmentListSpecificationType assignmentList = valueSpecification.getAssignments();
			if (assignmentList != null) {
				List assignments = assignmentList.getAssignment();
				for (int j = 0; j < assignments.size(); j++) {
					AssignmentSpecificationType assignment = (AssignmentSpecificationType)assignments.get(j);
					if (assignment == expressionObject) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Check if the metric map contains this expressionObject among its targetValues.
	 * 
	 * @param metric
	 * @param expressionObject
	 * 
	 * @return true if the metric map contains this expressionObject among its targetValues, false otherwise.
	 */
	private boolean expressionContainedByMetricMap(MetricType metric, EObject expressionObject) {
		List maps = metric.getMap();
		for (int i = 0; i < maps.size(); i++) {
			MapType map = (MapType)maps.get(i);
			ValueSpecificationType valueSpecification = map.getOutputValue();
			// Only the single value of each map's output value is compared; assignment lists are
			// not considered for metrics.
			if (valueSpecification.eGet(MmPackage.eINSTANCE.getValueSpecificationType_SingleValue()) == expressionObject) {
				return true;
			}
		}
		return false;
	}
}
