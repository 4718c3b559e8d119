package com.ibm.wbimonitor.xml.editor.ui.rcp;

import com.ibm.wbimonitor.xml.core.mm.emf2dom.DocumentInputStream;
import com.ibm.wbimonitor.xml.core.mm.emf2dom.EMF2DOMElementProvider;
import com.ibm.wbimonitor.xml.core.mm.emf2dom.MmDOMResourceFactory;
import com.ibm.wbimonitor.xml.core.mm.emf2dom.MmDOMResourceImpl;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.ExpressionProposalCalculatorFactory;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.ExpressionProposalCalculatorFactory.ProposalType;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.IExpressionProposalCalculator;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.presentation.ContentAssistant;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.presentation.ExpressionContentAssistProcessor;
import com.ibm.wbimonitor.xml.model.mm.AssignmentListSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPICalculatedDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.text.source.IOverviewRuler;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.wst.sse.ui.internal.StructuredTextViewer;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMAttr;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMNode;

/**
 * Implements a customized StructuredTextViewer which supports expression
 * content assist.
 */
@SuppressWarnings("restriction")
public class XMLPageViewer extends StructuredTextViewer {

	public static final String COPYRIGHT = "(C) Copyright Example Org 2006, 2007.";

	private static final int EXPRESSION_TYPE = 0; // EXPRESSION
	private static final int RIGHT_VALUE_TYPE = 1; // RIGHT_VALUE
	private static final int EVENTSEQUENCEID_PATH_TYPE = 2; // EVENTSEQUENCEID_PATH
	
	protected IEditorInput editorInput;

	protected ContentAssistant contentAssistant;

	protected int nodeType;

	/**
	 * Constructor.
	 */
	public XMLPageViewer(IEditorInput editorInput, 
			Composite parent, 
			IVerticalRuler verticalRuler, 
			IOverviewRuler overviewRuler, 
			boolean showOverviewRuler, 
			int styles) {
		// The processor is registered under the same partition key that
		// prepareExpressionContentAssistant uses to fetch it again, so the two strings must stay
		// identical.
		super(parent, verticalRuler, overviewRuler, showOverviewRuler, styles);
		this.editorInput = editorInput;
		contentAssistant = new ContentAssistant();
		// Register the new content assist processor.
		contentAssistant.setContentAssistProcessor(
				new ExpressionContentAssistProcessor(), "__dftl_partition_content_type");

	}

	/**
	 * @see org.eclipse.wst.sse.ui.internal.StructuredTextViewer#configure(org.eclipse.jface.text.source.SourceViewerConfiguration)
	 */
	public void configure(SourceViewerConfiguration configuration) {
		super.configure(configuration);

		// This check is made after super.configure has applied the configuration, so the assistant
		// is installed only when content assist is enabled for this viewer.
		if (canDoOperation(ISourceViewer.CONTENTASSIST_PROPOSALS)) {
			contentAssistant.install(this);
		}
	}

	public void doOperation(int operation) {
		// The short-circuit order means the model is reloaded only for an enabled content assist
		// request. When no calculator can be prepared, the request falls through to the inherited
		// XML content assist.
		if (operation == ISourceViewer.CONTENTASSIST_PROPOSALS && canDoOperation(operation)
				&& prepareExpressionContentAssistant()) {
			contentAssistant.showPossibleCompletions();
		} else {
			super.doOperation(operation);
		}
	}	
	
	/**
	 * Set a new expressionProposalCalculator which can calculate the proper
	 * proposals for an expression in the specific location by using the
	 * specific entity model object.
	 * 
	 * @return true, model element is determined and proposal calculator is set.
	 */
	private boolean prepareExpressionContentAssistant() {
		// Get the model element according the context.
		IDOMAttr attr = BusinessMeasuresEditorHelper.INSTANCE
				.validateRequest(this, this.getTextWidget()
						.getCaretOffset());
		if (attr != null) {
			// Only the expression and eventSequenceIDPath attributes get their own type; every
			// other attribute counts as a right value. nodeType is stored in a field because
			// getExpressionProposalCalculatorType reads it later, so it must be set before that
			// call.
			if(MmPackage.eINSTANCE.getExpressionSpecificationType_Expression().getName().equals(attr.getLocalName()))
			{
				nodeType =  EXPRESSION_TYPE;
			}else if(MmPackage.eINSTANCE.getInboundEventType_EventSequenceIDPath().getName().equals(attr.getLocalName())){
				nodeType =  EVENTSEQUENCEID_PATH_TYPE;
			}else{
				nodeType =  RIGHT_VALUE_TYPE;
			}
			MonitorType monitorType = getMonitor(attr);
			if (monitorType != null) {
				
				Resource modelResource = monitorType.eResource();
				// The attribute is mapped back to the model object built from it only when the
				// resource is an MmDOMResourceImpl. Any other resource yields no expression
				// assist.
				if (modelResource instanceof MmDOMResourceImpl) {
					// Find the proper entity model object according to @attr.
					EObject element = ((EMF2DOMElementProvider) modelResource).getEObject(attr);
					if (element != null) {
						// Get the expression proposal calculator by using the entity model object.
						IExpressionProposalCalculator calculator = getExpressionProposalCalculator(element);
						if (calculator != null) {
							((ExpressionContentAssistProcessor) 
									(contentAssistant.getContentAssistProcessor(
											"__dftl_partition_content_type")))
								.setExpressionProposalCalculator(calculator);
							// A false result from any earlier check leaves the processor's
							// calculator unchanged and sends the request to the default assist.
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Find the monitorType which contains @node in its sub-tree.
	 */
	private MonitorType getMonitor(IDOMNode node) {

		Resource resource;
		// A fresh resource set is built on every request. Registering the factory for the "mm"
		// extension makes createResource produce the model resource type checked by the caller.
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put(
				"mm", new MmDOMResourceFactory());
		resource = resourceSet.createResource(URIAdapterUtil
				.encodePlatformResourceURI(((IFileEditorInput) editorInput)
						.getFile().getFullPath().toString()));

		try {
			// The model is loaded from the live DOM document rather than from the file, so unsaved
			// edits are included.
			resource.load(new DocumentInputStream(node.getOwnerDocument()), null);

			// Any load failure or empty content gives null, which turns off expression assist for
			// this request.
			if (!resource.getContents().isEmpty())
				return ((DocumentRoot) resource.getContents().get(0))
						.getMonitor();
		} catch (Exception e) {			
			// Do nothing.
		}
		return null;
	}

	/**
	 * Get the proper expression proposal calculator by using the entity model object
	 * which will be an owner of the expression.
	 * 
	 * @param element The model element for an expression in the specific location. 
	 */
	private IExpressionProposalCalculator getExpressionProposalCalculator(EObject element) {
		// Get the object owns the expression.
		EObject object = getExpressionOwnerObject(element);		
		// Get proposal type according to the object and location of the expression which is represented by the element.
		ProposalType type = getExpressionProposalCalculatorType(object, element);
		// A null owner reaches here as a null type, because no instanceof test matches null.
		if(type != null){
			// Get the proper calculator according to the proposal type. 
			IExpressionProposalCalculator calculator = ExpressionProposalCalculatorFactory.createExpressionProposalCalculator(type);
			// Set the model need for calculate proposals.
			calculator.setModel(object);	
			return calculator;
		}
		return null;		
	}

	/**
	 * Get the object which owns the expression.
	 * 
	 * @param element	The model element for an expression in the specific location. 
	 */
	private EObject getExpressionOwnerObject(EObject element){
		// Set start object for serch the owner.
		EObject object;
		// For the eventSequenceIDPath attribute, the mapped element is the inbound event itself,
		// so the search starts there instead of at its container.
		if(element instanceof InboundEventType)
			object = element;
		else
			object = element.eContainer();
		// Walk up the containment chain until an owner type is found.
		while(object != null){			
			// Only these five types own expressions. If none is found up to the root, the result
			// is null.
			if(object instanceof InboundEventType ||
			   object instanceof OutboundEventType ||
			   object instanceof TriggerType ||
			   object instanceof MetricType ||
			   object instanceof KPIType){
				return object;
			}	
			object = object.eContainer();
		}
	
		return null;
	}	
	
	/**
	 * Get proposal type according to the object which owns the expression and the
	 * location of the expression which is represented by the element.
	 * 
	 * @param element	The model element for an expression in the specific location.
	 * @param object	The entity model object owns the expression.
	 */
	private ProposalType getExpressionProposalCalculatorType(EObject object, EObject element) {
		
		// All matches compare object identity, so the element must be the exact instance held in
		// the feature. Null means no calculator and the default assist.
		ProposalType type = null;
		if(object instanceof InboundEventType){
			InboundEventType inboundEvent = (InboundEventType)object;
			if(inboundEvent.eGet(MmPackage.eINSTANCE.getInboundEventType_CorrelationPredicate()) == element
					&& nodeType == EXPRESSION_TYPE){
				type = ProposalType.INBOUND_EVENT_CORRELATION_PREDICATE_FIELD;
			}else if(inboundEvent.eGet(MmPackage.eINSTANCE.getInboundEventType_Filter()) == element
					&& nodeType == EXPRESSION_TYPE){
				type = ProposalType.INBOUND_EVENT_FILTER_FIELD;
			}else if(inboundEvent == element
					&& nodeType == EVENTSEQUENCEID_PATH_TYPE){
				// The eventSequenceIDPath uses the same proposal type as the inbound filter.
				type = ProposalType.INBOUND_EVENT_FILTER_FIELD;
			}
		}else if(object instanceof OutboundEventType){
			OutboundEventType outboundEvent = (OutboundEventType)object;
			if(outboundEvent.eGet(MmPackage.eINSTANCE.getOutboundEventType_Filter()) == element
					&& nodeType == EXPRESSION_TYPE){
				type = ProposalType.OUTBOUND_EVENT_FILTER_FIELD;
			}
            else if(expressionContainedByOutboundEventMap(outboundEvent, element)
					&& nodeType == RIGHT_VALUE_TYPE){
				type = ProposalType.OUTBOUND_EVENT_VALUE_MAP_FIELD;
			}
		}else if(object instanceof TriggerType){
			TriggerType eventItem = (TriggerType)object;
			if(eventItem.eGet(MmPackage.eINSTANCE.getTriggerType_GatingCondition()) == element
					&& nodeType == EXPRESSION_TYPE){
				type = ProposalType.TRIGGER_GATING_CONDITION_FIELD;
			}
		}else if(object instanceof MetricType){
			MetricType metric = (MetricType)object;
			ValueSpecificationType defaultVal = metric.getDefaultValue();
			// Default Value.
			if(defaultVal != null &&
				defaultVal.eGet(MmPackage.eINSTANCE.getValueSpecificationType_SingleValue()) == element)	{
				// The default value check does not depend on nodeType.
				type = ProposalType.METRIC_KEY_DEFAULT_VALUE_FIELD;
			}else
				// Key value map field.
				if(metric.isIsPartOfKey()){
					if(expressionContainedByMetricMap(metric, element)
						&& nodeType == EXPRESSION_TYPE)
						type = ProposalType.KEY_VALUE_MAP_FIELD;
				}else // Metric value map field.
					if(expressionContainedByMetricMap(metric, element)
						&& nodeType == EXPRESSION_TYPE)
						type = ProposalType.METRIC_VALUE_MAP_FIELD;
		}else if(object instanceof KPIType){
			KPIType kpi = (KPIType)object;
			KPICalculatedDefinitionType calculatedType = kpi.getCalculatedDefinition();
			if(calculatedType != null &&
				calculatedType.eGet(MmPackage.eINSTANCE.getKPICalculatedDefinitionType_KpiCalculation()) == element
				&& nodeType == EXPRESSION_TYPE)
				type = ProposalType.KPI_CALCULATION_FIELD;
		}		
		return type;
	}
	
	/**
	 * Returns whether the passed object is one of the assignments contained
	 * by the passed OutboundEventType's Map.
	 * 
	 * @param outEventType	
	 *            The passed OutboundEventType which has the Map.
	 * @param expressionSpec
	 *            The passed EObject.
	 * @return True, contained; false, not contained.
	 */
	private boolean expressionContainedByOutboundEventMap(
			OutboundEventType outEventType, EObject expressionSpec) {
		List<MapType> list = outEventType.getMap();
		AssignmentListSpecificationType assignmentListSpec;
		List<AssignmentSpecificationType> assigList;
		for (int i = 0; i < list.size(); i++) {
			// A map without an output value or an assignment list is skipped.
			if (list.get(i).getOutputValue() == null) {
				continue;
			}
			assignmentListSpec = list.get(i).getOutputValue()
				.getAssignments();
			if (assignmentListSpec != null) {
				assigList = assignmentListSpec.getAssignment();
				for (int j = 0; j < assigList.size(); j++) {
					AssignmentSpecificationType assignmentSpec = assigList
							.get(j);
					if (assignmentSpec == expressionSpec) {
						return true;
					}
				}
			}
		}
		return false;
	}	
	

	/**
	 * Returns whether the element is contained by the passed MetricType's Map.
	 * 
	 * @param metric
	 *            The passed MetricType which has the Map.
	 * @param element
	 *            The passed EObject.
	 * @return True, contained; false, not contained.
	 */
	private boolean expressionContainedByMetricMap(MetricType metric,
			EObject element) {
		List<MapType> list = metric.getMap();
		for (int i = 0; i < list.size(); i++) {
			// Only the single value of each map's output value is compared, by identity. A map
			// without an output value is skipped.
			if (list.get(i).getOutputValue() != null
				&& list.get(i).getOutputValue().eGet(
					MmPackage.eINSTANCE.getValueSpecificationType_SingleValue()) == element) {
				return true;
			}
		}
		return false;
	}	

	
	/**
	 * @see org.eclipse.wst.sse.ui.internal.StructuredTextViewer#unconfigure()
	 */
	public void unconfigure() {
		// The assistant is uninstalled before the base viewer is unconfigured, which is the
		// reverse of the order used in configure.
		contentAssistant.uninstall();
		super.unconfigure();
	}
}
