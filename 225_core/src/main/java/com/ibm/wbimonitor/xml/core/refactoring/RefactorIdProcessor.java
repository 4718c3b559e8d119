package com.ibm.wbimonitor.xml.core.refactoring;

import com.ibm.wbimonitor.xml.core.Logger;
import com.ibm.wbimonitor.xml.core.mm.emf2dom.MmDOMResourceImpl;
import com.ibm.wbimonitor.xml.core.mm.emf2dom.TextRegion;
import com.ibm.wbimonitor.xml.core.refactoring.change.ChangeFactory;
import com.ibm.wbimonitor.xml.core.refactoring.change.EObjectChange;
import com.ibm.wbimonitor.xml.core.refactoring.util.RefactoringUtil;
import com.ibm.wbimonitor.xml.core.ui.resources.Messages;
import com.ibm.wbimonitor.xml.core.xpath.util.MonitorXPathUtil;
import com.ibm.wbimonitor.xml.model.mm.ActionType;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.SetDiagramLinkType;
import com.ibm.wbimonitor.xml.model.mm.SetTextType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;
import com.ibm.wbimonitor.xml.model.util.ModelContextResolver;
import com.ibm.wbimonitor.xml.model.util.ModelContextResolverProvider;
import com.ibm.wbimonitor.xml.model.util.PathExpressionUtil;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;
import com.ibm.wbimonitor.xml.model.xpath.ParseException;
import com.ibm.wbimonitor.xml.model.xpath.SimpleNode;
import com.ibm.wbimonitor.xml.model.xpath.XPath;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import org.apache.xerces.dom.DeferredDocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.CompositeChange;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext;
import org.eclipse.ltk.core.refactoring.participants.ParticipantManager;
import org.eclipse.ltk.core.refactoring.participants.RefactoringParticipant;
import org.eclipse.ltk.core.refactoring.participants.RenameArguments;
import org.eclipse.ltk.core.refactoring.participants.RenameProcessor;
import org.eclipse.ltk.core.refactoring.participants.SharableParticipants;
import org.eclipse.wst.xml.core.internal.document.DocumentImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Refactors the given element to use a different id.
 */
@SuppressWarnings("restriction")
public class RefactorIdProcessor extends RenameProcessor {

	public final static String COPYRIGHT = "Copyright IBM Corporation 2006, 2008."; //$NON-NLS-1$

	// Processor identifier extension point
	private static final String REFACTOR_ID_PROCESSOR = "com.ibm.wbimonitor.xml.editor.refactoring.RefactorIdProcessor"; //$NON-NLS-1$

	// Element to be renamed
	private NamedElementType 				element						= null;

	// New Id to use
	private String							newId 						= null;
	
	// Flag indicating whether references to the element should be updated
	private boolean 						updateReferences			= false;

	/**
	 * Creates a processor for the given element, starting with its current id.
	 */
	public RefactorIdProcessor( NamedElementType element,
								boolean fullUpdate ) {
		this.element = element; 
		// newId starts equal to the current id, so createChange returns null until setNewId sets a
		// different one.
		this.newId = element.getId();
		this.updateReferences = fullUpdate;
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.ltk.core.refactoring.participants.ProcessorBasedRefactoring#getElements()
	 */
	@Override
	public Object [] getElements() {
		return new Object [] { element };
	}


	/* (non-Javadoc)
	 * @see org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor#getIdentifier()
	 */
	@Override
	public String getIdentifier() {
		return REFACTOR_ID_PROCESSOR;
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor#getProcessorName()
	 */
	@Override
	public String getProcessorName() {
		return REFACTOR_ID_PROCESSOR;
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor#isApplicable()
	 */
	@Override
	public boolean isApplicable() throws CoreException {
		// Is our element null?
		if ( element == null ) return false;
		
		// Did we get a name?
		if ( element.getId() == null ) return false;
		
		// Does the element have a parent resource?
		if ( element.eResource() == null ) return false;
		
		// Does the parent resource have an associated URI?
		URI uri = element.eResource().getURI();
		if ( uri == null ) return false;
		
		// Does the URI map back to a file workspace resource?
		IFile file = URIAdapterUtil.toIFile( uri );
		if ( file == null ) return false;
		
		// Does the resource actually exist?
		if ( ! file.exists() ) return false;
		
		// Is the resource not read only?
		if ( file.isReadOnly() ) return false;
		
		// Everything checks out!
		return true;
	}


	/* (non-Javadoc)
	 * @see org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor#checkInitialConditions(org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	public RefactoringStatus checkInitialConditions(IProgressMonitor pm) throws CoreException,
			OperationCanceledException {
		// intentional no op
		return null;
	}


	/* (non-Javadoc)
	 * @see org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor#checkFinalConditions(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext)
	 */
	@Override
	public RefactoringStatus checkFinalConditions(IProgressMonitor pm, CheckConditionsContext context) throws CoreException,
			OperationCanceledException {
		// intentional no op
		return null;
	}


	/* (non-Javadoc)
	 * @see org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor#createChange(org.eclipse.core.runtime.IProgressMonitor)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Change createChange(IProgressMonitor pm) throws CoreException, OperationCanceledException {
		// Are we being asked to change to the existing id?
		if ( element.getId().equals( newId ) ) return null;
		
		CompositeChange parentChange = null;
		try {
			// Start Task
			pm.beginTask(Messages.getString("PROGRESS_CREATE_CHANGE"), 10); //$NON-NLS-1$
			
			// Create a map of Model Elements to Changes for this refactoring
			Map contextMap = new HashMap();
			
			parentChange = ChangeFactory.createCompositeChange(
					contextMap, 
					element );
			
			// The id change is built before any reference is searched, so it is in place even when
			// updateReferences is false.
			EObjectChange idChange = createEObjectChange(
					element, 
					newId, 
					MmPackage.eINSTANCE.getNamedElementType_Id(), 
					// 2 signifies replace
					2);
			
			if(parentChange != null){
				parentChange.add(idChange);
			}

			pm.worked(1);
			
			
			// Do we need to find and modify any references?
			if (updateReferences) {
				
				MmPackage p = MmPackage.eINSTANCE;
				
				// Special case handling for InboundEventTypes
				if (element instanceof InboundEventType) {
					// An inbound event's own path attributes are checked for steps that resolve to
					// itself, in addition to the references found below.
					InboundEventType ie = (InboundEventType) element;
					
					// Get the elements xpath values 
					String xpath1 = ie.getCreationTimePath();
					String xpath2 = ie.getEventSequenceIDPath();
					String xpath3 = ie.getGlobalInstanceIDPath();
			
					// get the EStructuralFeatures of this InboundEventType
					EStructuralFeature f1 = p.getInboundEventType_CreationTimePath();
					EStructuralFeature f2 = p.getInboundEventType_EventSequenceIDPath();
					EStructuralFeature f3 = p.getInboundEventType_GlobalInstanceIDPath();
					
					EObject parent = ChangeFactory.getParentNamedElement(ie);
				
					if ( xpath1 != null )
						performCreateChange(ie, parent, contextMap, f1, xpath1);
					if ( xpath2 != null )
						performCreateChange(ie, parent, contextMap, f2, xpath2);
					if ( xpath3 != null )
						performCreateChange(ie, parent, contextMap, f3, xpath3);
				}
				
				// Find references to the element
				List<EObject> references = RefactoringUtil.getEObjectReferences( element, new SubProgressMonitor(pm, 2) );
				
				// The HashSet drops duplicate references so each referencing object gets one pass.
				// Its iteration order is unspecified.
				Set referencesSet = new HashSet(references);
				for (Iterator it = referencesSet.iterator(); it.hasNext(); ) {
					// Process all the references found.
					
					// Get the next object
					Object object = it.next();
					if ( object instanceof AssignmentSpecificationType ) {
						AssignmentSpecificationType as = (AssignmentSpecificationType) object;
						EObject parent = ChangeFactory.getParentNamedElement(as);					
						String xpath1 = as.getLeftValue();
						String xpath2 = as.getRightValue();
						EStructuralFeature f1 = p.getAssignmentSpecificationType_LeftValue();
						EStructuralFeature f2 = p.getAssignmentSpecificationType_RightValue();
						
						if ( xpath1 != null )
							performCreateChange(as, parent, contextMap, f1, xpath1);
						if ( xpath2 != null )
							performCreateChange(as, parent, contextMap, f2, xpath2);
					}
					else if ( object instanceof ExpressionSpecificationType ) {
						ExpressionSpecificationType es = (ExpressionSpecificationType) object;
						EObject parent = ChangeFactory.getParentNamedElement(es);					
						String xpath = es.getExpression();
						EStructuralFeature f = p.getExpressionSpecificationType_Expression();
						performCreateChange(es, parent, contextMap, f, xpath);
					} 
					else if ( object instanceof DimensionAttributeType ) {
						DimensionAttributeType da = (DimensionAttributeType) object;
						String xpath = da.getAttributeSource();
						EStructuralFeature f = p.getDimensionAttributeType_AttributeSource();
						// Dimension attributes, cubes and measures are passed as their own parent
						// instead of their enclosing named element.
						performCreateChange(da, da, contextMap, f, xpath);
					}
					else if ( object instanceof CubeType ) {
						CubeType cube = (CubeType) object;
						String xpath = cube.getMonitoringContext();
						EStructuralFeature f = p.getCubeType_MonitoringContext();
						performCreateChange(cube, cube, contextMap, f, xpath);
					}
					else if ( object instanceof MeasureType ) {
						MeasureType mt = (MeasureType) object;
						String xpath = mt.getSource();
						EStructuralFeature f = p.getMeasureType_Source();
						performCreateChange(mt, mt, contextMap, f, xpath);
					}
					else if ( object instanceof ReferenceType ) {
						ReferenceType ref = (ReferenceType) object;
						String xpath = ref.getRef();
						EStructuralFeature f = p.getReferenceType_Ref();
						EObject parent = ChangeFactory.getParentNamedElement(ref);
						performCreateChange(ref, parent, contextMap, f, xpath);
					}
					else if ( object instanceof VisualizationType ) {
						VisualizationType vt = (VisualizationType) object;
						String xpath = vt.getContext();										
						EStructuralFeature f = p.getVisualizationType_Context();
						EObject parent = ChangeFactory.getParentNamedElement(vt);
						performCreateChange(vt, parent, contextMap, f, xpath);
					}
					else if ( object instanceof SetDiagramLinkType ) {
						SetDiagramLinkType sdt = (SetDiagramLinkType) object;
						String xpath1 = sdt.getTargetContext();
						String xpath2 = sdt.getCondition();						
						EStructuralFeature f1 = p.getSetDiagramLinkType_TargetContext();
						EStructuralFeature f2 = p.getActionType_Condition();
						EObject parent = ChangeFactory.getParentNamedElement(sdt);
						
						if ( xpath1 != null )						
							performCreateChange(sdt, parent, contextMap, f1, xpath1);			
						if ( xpath2 != null )
							performCreateChange(sdt, parent, contextMap, f2, xpath2);
					}
					else if ( object instanceof SetTextType ) {
						SetTextType stt = (SetTextType) object;
						String xpath1 = stt.getTextValue();
						String xpath2 = stt.getCondition();						
						EStructuralFeature f1 = p.getSetTextType_TextValue();
						EStructuralFeature f2 = p.getActionType_Condition();
						EObject parent = ChangeFactory.getParentNamedElement(stt);
						
						if ( xpath1 != null )						
							performCreateChange(stt, parent, contextMap, f1, xpath1);
						if ( xpath2 != null )
							performCreateChange(stt, parent, contextMap, f2, xpath2);
					}
					else if ( object instanceof ActionType ) {
						ActionType at = (ActionType) object;
						String xpath = at.getCondition();
						EStructuralFeature f = p.getActionType_Condition();				
						EObject parent = ChangeFactory.getParentNamedElement(at);
						performCreateChange(at, parent, contextMap, f, xpath);
					}
					else {
						// log level 1
						Logger.log(1, getClass().getName() + " did not handle " + object.getClass().getName() );
					}
				}
			}

			pm.worked(7);
			

			// The returned change is rebuilt only from the root changes in contextMap. The id
			// change and the reference changes reach the result only through that map, not through
			// the composites created above.
			Change[] changes = ChangeFactory.getRootChanges(contextMap);
			parentChange = new CompositeChange("", changes); //$NON-NLS-1$
			parentChange.markAsSynthetic();
			
		} finally {
			pm.done();
		}
		
		return parentChange;
	}


	/* (non-Javadoc)
	 * @see org.eclipse.ltk.core.refactoring.participants.RenameProcessor#loadParticipants(org.eclipse.ltk.core.refactoring.RefactoringStatus, org.eclipse.ltk.core.refactoring.participants.SharableParticipants)
	 */
	@Override
	public RefactoringParticipant [] loadParticipants(RefactoringStatus status, SharableParticipants sharedParticipants) throws CoreException {
		// The arguments carry the new id and whether references are updated, so participants see
		// the same choice as this processor.
		RenameArguments arguments = new RenameArguments(this.getNewId(), this.getUpdateReferences());
		
		List result = new ArrayList();
		Object [] elements = getElements();
	
		for (int i= 0; i < elements.length; i++) {
			// Rename participants are loaded for every element with the same arguments, limited by
			// the nature id given here.
			result.addAll(Arrays.asList(ParticipantManager.loadRenameParticipants(status, this, elements[i],  arguments, new String[] {"com.ibm.wbimonitor.xml.core.BeProjectNature"}, sharedParticipants))); //$NON-NLS-1$
		}
	
		return (RefactoringParticipant[])result.toArray(new RefactoringParticipant[result.size()]);
	
	}


	/**
	 * Getter for the new id to apply to the element
	 */
	public String getNewId() {
		return newId;
	}

	/**
	 * Getter for the update references attribute
	 */
	public boolean getUpdateReferences() {
		return updateReferences;
	}
	
	/**
	 * Setter for the new name to apply to the element
	 */
	public void setNewId( String newName ) {
		this.newId = newName;
	}
	
	/**
	 * Setter for the update references attribute
	 */
	public void setUpdateReferences(boolean updateReferences) {
		this.updateReferences = updateReferences;
	}
	
	/**
	 * Getter for the element which will be refactored
	 */
	public NamedElementType getElement() {
		return this.element;
	}
	
	/**
	 * Creates an EObjectChange and save it into the given map. 
	 */
	private void performCreateChange(EObject changedElement, EObject parent, Map contextMap, EStructuralFeature f, String aPath) {
		// aPath must not be null; only the branches with two path features test for null before
		// calling. A ParseException creates no change for this feature and is logged at level 4.
		List lines = splitPath(aPath);
		
		// Convert any tabs in the path to spaces, they are coded in the same way
		String xpath = aPath.replaceAll("\t", " ");
		
		StringReader reader = new StringReader(xpath);
		XPath parser = new XPath( reader );
		ModelContextResolver resolver = ModelContextResolverProvider.getResolver(changedElement, null);

		try {			
			SimpleNode root = parser.XPath2();
			
			Stack expressionStack = new Stack();
			MonitorXPathUtil.extractPathExpression( root, expressionStack );
			boolean match = false;
			for(int i = expressionStack.size() - 1; i >= 0; i--){
				// get the expression
				MonitorXPathUtil.Expression expression = (MonitorXPathUtil.Expression)expressionStack.get(i);
				
				// now for each of the contained path expressions
				for(int j = expression.getPathExpressions().size() - 1; j >= 0 ; j--){

					MonitorXPathUtil.PathExpression pExpression = (MonitorXPathUtil.PathExpression)expression.getPathExpressions().get(j);
					
					// An absolute path starts from the resolver's absolute context object and a
					// relative one from the ordinary context. Each step then moves on by its
					// QName, so a step is tested only after all earlier steps of the same path.
					EObject contextObj = pExpression.getAbsolute() ? resolver.getAbsolutePathContextObject(changedElement) : resolver.getContextObject(changedElement);
					
					for(Iterator k = pExpression.getSteps().iterator(); k.hasNext();){
						MonitorXPathUtil.Step step = (MonitorXPathUtil.Step)k.next();
						
						contextObj = PathExpressionUtil.evaluatePathExpression(contextObj,step.getQName());
						
						// Only single-line steps that resolve to the element are replaced
						if ((contextObj == element) && (step.getBeginLn() == step.getEndLn()) && !("..".equals(step.getQName())) && step.getEndLn() != -1) {
							match = true;
							// Parser line numbers are 1-based, while lines is indexed from 0.
							// Edits accumulate in lines across all expressions of this path.
							String[] updatedLine = processLine( (String[]) lines.get( step.getBeginLn() - 1), step.getBeginCol(), step.getEndCol() );
							lines.set( step.getBeginLn() - 1, updatedLine );
						}
					}
				}
				
				if(match){
					// concatenate result
					String resultPath = concatenateResult( lines );
					EObjectChange srcChange = createEObjectChange(
							changedElement, 
							resultPath, 
							f, 
							2);
					// The rewritten path is added to the composite change that ChangeFactory
					// returns for parent and contextMap. When that composite is null, the change
					// is dropped.
					if (null != srcChange) {
						CompositeChange parentChange = ChangeFactory.createCompositeChange(contextMap, parent);
						if(parentChange != null){
							parentChange.add(srcChange);
						}
					}
				}
				
			}
			
		} catch (ParseException e) {
			Logger.log(4, this.getClass().getName() + " cannot create change obj for " + changedElement.getClass().getName());
		}
	}
	
	/**
	 * Process a line and return the new result.
	 */
	private String[] processLine(String[] parts, int start, int end) {
		String[] result = new String[parts.length];
		int cursor = 0;
		boolean partFound = false;
		for(int i = 0; i<parts.length; i++) {
			String currentPart = parts[i];
			cursor += currentPart.length();
			String part;
			// Picks the first part whose running end reaches the step's end column, where columns
			// are 1-based and inclusive. For parts "a " and "b/c " and a step at columns 5 to 5,
			// the cursor reaches 6 in the second part, the offset is 2, and processPath gets
			// columns 3 to 3.
			if (!partFound && cursor > start && cursor >= end) {
				partFound = true;
				int offset = cursor - currentPart.length();
				part = processPath(currentPart, start - offset, end - offset);
			} else {
				part = currentPart;
			}
			result[i] = part;
		}
		return result;
	}

	/**
	 * Concatenate the lines to a path, each line delimited by \r\n and \t inserted for each \t
	 */
	private String concatenateResult(List lines) {
		String result = ""; //$NON-NLS-1$
		for(int i = 0; i < lines.size(); i++  ) {
			String[] line = (String[]) lines.get(i);			
			for(int j = 0; j < line.length; j++ ) {
				String part = (String) line[j];
				// Parts are expected to end with the space added by splitPath, which is removed
				// here. The tabs and "\r\n" separators consumed by the split are put back between
				// parts and between lines.
				if ( part.endsWith(" ") ) {
					result += part.substring(0, part.length()-1);
				}
				
				if (j != line.length-1) {
					result += "\t";
				}
			}
			if (i != lines.size()-1) {
				result += "\r\n";
			}
		}
		
		return result;
	}

	/**
	 * Split the path of a lines. The path is treated as individual lines, and the \t have
	 * a special meaning in this context. The result is a list with a string array for each line
	 */
	private List splitPath(String xpath) {
		List result = new ArrayList();
		// Splitting with limit -1 keeps trailing empty lines, so the line count matches the text
		// and every break is restored on concatenation.
		String[] lines = xpath.split("\r\n",-1);
		for(int i = 0; i < lines.length; i++) {
			// Each line is split on tabs with limit -1, so empty parts survive, and every part
			// gets one space appended. A tab thus counts as one column, as it does for the parser
			// once tabs become spaces. The part lengths add up to the line length plus one: "a\tb"
			// gives "a " and "b ", 4 characters for a 3-character line.
			String[] parts = lines[i].split("\t",-1);
			// have to add a space for every \t
			for(int j = 0; j < parts.length; j++ ) {
				String s = (String)parts[j];
				parts[j] = s + " "; //$NON-NLS-1$
			}
			result.add(parts);
		}
		return result;
	}

	/**
	 * Process a path and return a string with beginCol to endCol replaced
	 * once with the new id.
	 * The String is assumed to be only on one line, and the \r\n will not
	 * be removed.
	 */
	private String processPath(String orgPath, int beginCol, int endCol) {
		// beginCol and endCol are 1-based and inclusive within this one part. For "b/c " with 3 to
		// 3 the result is "b/", then the new id, then " ". The space added by splitPath lies after
		// endCol, so it is kept.
		String newPath = orgPath.substring(0, beginCol-1);

		// ...should just add it once to the result
		newPath += newId;

		newPath+= orgPath.substring(endCol);
		return newPath;
	}

	/**
	 * Get the current representation as a String
	 */
	private String getCurrentRepresentation(EObject changedElement) {
		String result = ""; //$NON-NLS-1$
		result = getStringRepresentation(changedElement);
		return result;
	}
	
	/*
	 * Get the preview representation as a String.
	 * 
	 * WARNING: This is a hack to get something up and running.
	 */
	private String getPreviewRepresentation(EObject changedElement, String resultPath, EStructuralFeature f) {
		String result = ""; //$NON-NLS-1$
		String curRep = getCurrentRepresentation(changedElement);
		
		MmDOMResourceImpl mmr = (MmDOMResourceImpl) changedElement.eResource();
		Document d = mmr.getNode(element).getOwnerDocument();
		if ( d instanceof DocumentImpl ) {
			IDocument iDoc = ((DocumentImpl)d).getStructuredDocument();
			TextRegion trElement = mmr.getTextRegion(changedElement);
			TextRegion trAtt = mmr.getTextRegion(changedElement, f);
			
			try {
				iDoc.get( trAtt.getStart(), trAtt.getLength() );
				// Offsets of the attribute region relative to the element's text. For an element
				// starting at 100 and an attribute region at 120 of length 8, the text up to 20 is
				// kept, the new quoted value follows, then the text from 28 on.
				int end1 = trAtt.getStart() - trElement.getStart();
				int start2 = end1 + trAtt.getLength();

				result = curRep.substring(0, end1) + "\"" + resultPath + "\" " + curRep.substring(start2);
			} catch (BadLocationException e) {
				Logger.log(4, this.getClass().getName() + " cannot generate preview for " + changedElement.getClass().getName());
			}
			
		} else if ( d instanceof DeferredDocumentImpl ) {
			Node attrNode = (Node) mmr.getNode(changedElement, f);
			attrNode.setNodeValue( resultPath );
			result = getStringRepresentation(changedElement);
		}
		
		return result;
	}

	/**
	 * Returns a string representation of the node if available. The implementation is a bit hackish
	 * and is something to be revised in the future. 
	 */
	private String getStringRepresentation(EObject element) {
		// Stays "" when the resource is not an MmDOMResourceImpl, the document is of neither DOM
		// kind, or reading or serializing fails.
		String result = ""; //$NON-NLS-1$
		if ( element.eResource() instanceof MmDOMResourceImpl ) {
			MmDOMResourceImpl mmr = (MmDOMResourceImpl) element.eResource();
			Document d = mmr.getNode(element).getOwnerDocument();
			IDocument iDoc = null;
			
			if ( d instanceof DocumentImpl ) {
				TextRegion curReg = mmr.getTextRegion(element);
				DocumentImpl doc = (DocumentImpl) d;
				iDoc = doc.getStructuredDocument();
				try {
					result = iDoc.get( curReg.getStart(), curReg.getLength() );
				} catch (BadLocationException e) {
					Logger.log(4, this.getClass().getName() + " cannot generate string representation for " + element.getClass().getName());
				}

			} else if ( d instanceof DeferredDocumentImpl ) {
				String xmlContent = null;
				
				try{
					StringWriter  sw = new StringWriter();
					
					OutputFormat outputFormat = new OutputFormat(mmr.getNode(element).getOwnerDocument());
							
					XMLSerializer xs = new XMLSerializer(sw,outputFormat);
					xs.asDOMSerializer();
					xs.serialize((Element) mmr.getNode(element));
					
					// Extract xml content
					xmlContent = sw.toString();
					
					// Get rid of xml header
					int firstLineBreak = xmlContent.indexOf("\n");
					// Drops the first line, the XML declaration written by the serializer. With no
					// "\n", indexOf gives -1 and the whole text is kept.
					result = xmlContent.substring(firstLineBreak+1,xmlContent.length());
				}catch(Exception e){
					Logger.log(4, this.getClass().getName() + " cannot serialize the node " + element.getClass().getName());
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Create an EObjectChange and set the attributes of it. 
	 */
	protected EObjectChange createEObjectChange(
				EObject changedElement,
				String resultPath, 
				EStructuralFeature f, 
				int eObjectChangeType) {
		
		EObjectChange srcChange = new EObjectChange(
				changedElement,
				f,
				resultPath,
				eObjectChangeType);
		
		// The current text is captured before the preview is built, because for a deferred DOM the
		// preview writes resultPath into the attribute node itself.
		srcChange.setCurContent(this.getCurrentRepresentation(changedElement));
		srcChange.setNewContent(this.getPreviewRepresentation(changedElement, resultPath, f));
		
		return srcChange;
	}
	
}
