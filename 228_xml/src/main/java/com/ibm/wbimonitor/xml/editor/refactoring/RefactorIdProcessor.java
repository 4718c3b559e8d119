package com.ibm.wbimonitor.xml.editor.refactoring;

import com.ibm.sse.model.xml.internal.document.DocumentImpl;
import com.ibm.wbimonitor.xml.core.xpath.util.MonitorXPathUtil;
import com.ibm.wbimonitor.xml.editor.refactoring.change.ChangeFactory;
import com.ibm.wbimonitor.xml.editor.refactoring.change.EObjectChange;
import com.ibm.wbimonitor.xml.editor.refactoring.util.RefactoringUtil;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.model.mm.ActionType;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.FactAttributeType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.SetDiagramLinkType;
import com.ibm.wbimonitor.xml.model.mm.SetTextType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;
import com.ibm.wbimonitor.xml.model.mm.emf2dom.MmDOMResourceImpl;
import com.ibm.wbimonitor.xml.model.mm.emf2dom.TextRegion;
import com.ibm.wbimonitor.xml.model.mm.impl.FactAttributeTypeImpl;
import com.ibm.wbimonitor.xml.model.util.ModelContextResolver;
import com.ibm.wbimonitor.xml.model.util.ModelContextResolverProvider;
import com.ibm.wbimonitor.xml.model.util.PathExpressionUtil;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;
import com.ibm.wbimonitor.xml.model.xpath.ParseException;
import com.ibm.wbimonitor.xml.model.xpath.SimpleNode;
import com.ibm.wbimonitor.xml.model.xpath.XPath;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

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

/** 
 * This is the refactoring processor for Id attribute in the MonitorModel file.
 *
 */
public class RefactorIdProcessor extends RenameProcessor {

	/**
	 * The copyright notice.
	 */
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006."; //$NON-NLS-1$

	//	 Current named element
	private NamedElementType element = null;
	// new Id 
	private String newId = null;
	// if need to update references
	private boolean updateReferences;

	/**
	 * Constructor.
	 * 
	 * @param element the NamedElementType object to be refactored
	 * @param updateReferences if the references need to be updated
	 */
	public RefactorIdProcessor(NamedElementType element, boolean updateReferences) {
		super();
		this.element = element;
		// Starts equal to the current id, so createChange returns null until setNewId supplies a
		// different one.
		this.newId = element.getId();
		this.updateReferences = updateReferences;
	}

	/**
	 * @see org.eclipse.ltk.core.refactoring.participants.RenameProcessor#getElements()
	 */
	@Override
	public Object [] getElements() {
		return new Object[] {element};
	}

	
	/**
	 * @see org.eclipse.ltk.core.refactoring.participants.RenameProcessor#getIdentifier()
	 */
	@Override
	public String getIdentifier() {
		return "com.ibm.wbimonitor.xml.editor.refactoring.RefactorIdProcessor"; //$NON-NLS-1$
	}

	/**
	 * @see org.eclipse.ltk.core.refactoring.participants.RenameProcessor#getProcessorName()
	 */
	@Override
	public String getProcessorName() {
		return "com.ibm.wbimonitor.xml.editor.refactoring.RefactorIdProcessor"; //$NON-NLS-1$
	}

	/**
	 * @see org.eclipse.ltk.core.refactoring.participants.RenameProcessor#isApplicable()
	 */
	@Override
	public boolean isApplicable() throws CoreException
	{
		// Renaming is offered only for an element that has an id and lives in an existing,
		// writable workspace file.
		if (element == null) return false;
		if (element.getId() == null ) return false;
		if (element.eResource() == null ) return false;
		URI uri = element.eResource().getURI();
		if (uri == null) return false;
		IFile file = URIAdapterUtil.toIFile(uri);
		if (file == null) return false;
		if (!file.exists()) return false;
		if (file.isReadOnly()) return false;
		
		return true;
	}

	/**
	 * @see org.eclipse.ltk.core.refactoring.participants.RenameProcessor#checkInitialConditions(org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	public RefactoringStatus checkInitialConditions(IProgressMonitor pm) throws CoreException, OperationCanceledException {
		return null;
	}

	/**
	 * @see org.eclipse.ltk.core.refactoring.participants.RenameProcessor#checkFinalConditions(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext)
	 */
	@Override
	public RefactoringStatus checkFinalConditions(IProgressMonitor pm, CheckConditionsContext context) throws CoreException, OperationCanceledException {
		return null;
	}

	/**
	 * @see org.eclipse.ltk.core.refactoring.participants.RenameProcessor#createChange(org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	public Change createChange(IProgressMonitor pm)
	throws CoreException, OperationCanceledException 
	{
		if (element.getId().equals(newId)) { // no need to refactor
			return null;
		}
	
		CompositeChange change = null;
		try
		{
			// Ten units in total: one for the id change, two for the reference search and seven
			// for the rewriting.
			pm.beginTask(Messages.getString("PROGRESS_CREATE_CHANGE"), 10); //$NON-NLS-1$
			
			final Map contextMap = new HashMap();
			
			/// create and add the change for refactoring of element xml.				
			CompositeChange parentChange = ChangeFactory.createCompositeChange(contextMap, element); 				
			EObjectChange idChange = createEObjectChange(element, newId, MmPackage.eINSTANCE.getNamedElementType_Id(), 2);
			// When no composite is created for the element, the id change is dropped and only
			// reference changes remain.
			if (parentChange != null)
				parentChange.add(idChange);
			pm.worked(1);
				
			/// update references if necessary
			if(this.updateReferences){
				MmPackage mmPackage = MmPackage.eINSTANCE;
					
				// Find references for each NamedElementType, adjust the attributes accordingly
				// for cases listed below
				List objs = RefactoringUtil.getEObjectReferences(element, new SubProgressMonitor(pm, 2));
							
				// Delete duplicates in the found references
				Set seths = new HashSet(objs);
				// The set drops repeated references so each object is rewritten once. Its
				// iteration order is unspecified, and so is the order in which the changes are
				// built.
				Iterator itr = seths.iterator();
				while (itr.hasNext()) {
					Object o = itr.next();
					if (o instanceof AssignmentSpecificationType){			
						AssignmentSpecificationType obj = (AssignmentSpecificationType)o;
						EObject parentObj = ChangeFactory.getParentNamedElement(obj);
						String xpath1 = obj.getLeftValue();
						String xpath2 = obj.getRightValue();
						EStructuralFeature f1 = mmPackage.getAssignmentSpecificationType_LeftValue();
						EStructuralFeature f2 = mmPackage.getAssignmentSpecificationType_RightValue();							
						// Either value may be null; only the present ones are rewritten.
						if (xpath1 != null) {
							performCreateChange(obj, parentObj, contextMap, f1, xpath1);
						}
						if (xpath2 != null) {
							performCreateChange(obj, parentObj, contextMap, f2, xpath2);
						}	
					} else if (o instanceof ExpressionSpecificationType){			
						ExpressionSpecificationType obj = (ExpressionSpecificationType)o;
						EObject parentObj = ChangeFactory.getParentNamedElement(obj);
						String xpath = obj.getExpression();
						EStructuralFeature f = mmPackage.getExpressionSpecificationType_Expression();
						performCreateChange(obj, parentObj, contextMap, f, xpath);
					} else if (o instanceof FactAttributeType) {
						
						FactAttributeTypeImpl obj = (FactAttributeTypeImpl)o;						
						String xpath = obj.getAttributeSource();																		
						EStructuralFeature f = mmPackage.getFactAttributeType_AttributeSource();										
						// Here the object itself is the key its change is grouped under, whereas
						// the other kinds are grouped under their parent named element.
						performCreateChange(obj, obj, contextMap, f, xpath);
					} else if (o instanceof DimensionAttributeType) {
										
						DimensionAttributeType obj = (DimensionAttributeType)o;
						String xpath = obj.getAttributeSource();										
						EStructuralFeature f = mmPackage.getDimensionAttributeType_AttributeSource();										
						performCreateChange(obj, obj, contextMap, f, xpath);
						
					} else if (o instanceof CubeType) {
								
						CubeType obj = (CubeType)o;						
						String xpath = obj.getMonitoringContext();							
						EStructuralFeature f = mmPackage.getCubeType_MonitoringContext();										
						performCreateChange(obj, obj, contextMap, f, xpath);
					
					} else if (o instanceof MeasureType) {
							
						MeasureType obj = (MeasureType)o;
						String xpath = obj.getSource();					
						EStructuralFeature f = mmPackage.getMeasureType_Source();										
						performCreateChange(obj, obj, contextMap, f, xpath);
				
					} else if (o instanceof ReferenceType) {
							
						ReferenceType obj = (ReferenceType)o;
						String xpath = obj.getRef();					
						EStructuralFeature f = mmPackage.getReferenceType_Ref();
						EObject parentObj = ChangeFactory.getParentNamedElement(obj);
						performCreateChange(obj, parentObj, contextMap, f, xpath);
					
					} else if (o instanceof VisualizationType) {
								
						VisualizationType obj = (VisualizationType)o;
						String xpath = obj.getContext();					
						EStructuralFeature f = mmPackage.getVisualizationType_Context();
						EObject parentObj = ChangeFactory.getParentNamedElement(obj);
						performCreateChange(obj, parentObj, contextMap, f, xpath);
						
					} else if (o instanceof SetDiagramLinkType) {
						
						// This branch and the SetTextType branch stay ahead of ActionType. An
						// ActionType branch placed first would take any object that is also an
						// ActionType and skip its target context or text value.
						SetDiagramLinkType obj = (SetDiagramLinkType)o;
						String xpath1 = obj.getTargetContext();
						String xpath2 = obj.getCondition();
						EStructuralFeature f1 = mmPackage.getSetDiagramLinkType_TargetContext();
						EStructuralFeature f2 = mmPackage.getActionType_Condition();
						EObject parentObj = ChangeFactory.getParentNamedElement(obj);
						if (xpath1 != null) {
							performCreateChange(obj, parentObj, contextMap, f1, xpath1);
						}
						if (xpath2 != null) {
							performCreateChange(obj, parentObj, contextMap, f2, xpath2);
						}	
						
					} else if (o instanceof SetTextType) {
								
						SetTextType obj = (SetTextType)o;
						String xpath1 = obj.getTextValue();
						String xpath2 = obj.getCondition();
						EStructuralFeature f1 = mmPackage.getSetTextType_TextValue();
						EStructuralFeature f2 = mmPackage.getActionType_Condition();
						EObject parentObj = ChangeFactory.getParentNamedElement(obj);
						if (xpath1 != null) {
							performCreateChange(obj, parentObj, contextMap, f1, xpath1);
						}
						if (xpath2 != null) {
							performCreateChange(obj, parentObj, contextMap, f2, xpath2);
						}	
					} else if (o instanceof ActionType) {
						
						ActionType obj = (ActionType)o;
						String xpath = obj.getCondition();
						EStructuralFeature f = mmPackage.getActionType_Condition();
						EObject parentObj = ChangeFactory.getParentNamedElement(obj);
						performCreateChange(obj, parentObj, contextMap, f, xpath);
						
					} else {
						// No more case for now
						Logger.log(1, getClass().getName() + " did not handle " + o.getClass().getName()); //$NON-NLS-1$
					}
				}
			}
			pm.worked(7);	
				
			final Change[] changes = ChangeFactory.getRootChanges(contextMap);
			// Wraps the root changes gathered in contextMap in one unnamed composite that is
			// marked synthetic.
			change = new CompositeChange("", changes); //$NON-NLS-1$
			change.markAsSynthetic();
		}
		finally
		{
			// Runs even when building the change throws, so the monitor is always closed.
			pm.done();
		}
		
		return change;
	}

	/**
	 * @see org.eclipse.ltk.core.refactoring.participants.RenameProcessor#loadParticipants(org.eclipse.ltk.core.refactoring.RefactoringStatus, org.eclipse.ltk.core.refactoring.participants.SharableParticipants)
	 */
	@Override
	public RefactoringParticipant[] loadParticipants(RefactoringStatus status, SharableParticipants sharedParticipants) throws CoreException {
		// The arguments carry the current newId and updateReferences, so both must be set before
		// participants are loaded.
		RenameArguments arguments= new RenameArguments(getNewId(), getUpdateReferences());
		List result= new ArrayList();
		Object[] elements= getElements();
		for (int i= 0; i < elements.length; i++) {
			// Only participants registered for projects with this nature are loaded.
			result.addAll(Arrays.asList(ParticipantManager.loadRenameParticipants(status, this, elements[i], arguments, new String[] {"com.ibm.wbimonitor.xml.core.BeProjectNature"}, sharedParticipants))); //$NON-NLS-1$
		}			
		return (RefactoringParticipant[]) result.toArray(new RefactoringParticipant[result.size()]);
	}

	/**
	 * Returns new Id.
	 * 
	 * @return the newId
	 */
	public String getNewId() {
		return this.newId;
	}

	/**
	 * Returns the updateReferences.
	 * 
	 * @return the updateReferences
	 */
	public boolean getUpdateReferences() {
		return this.updateReferences;
	}

	/**
	 * Sets the newId.
	 * 
	 * @param newName the newName to set
	 */
	public void setNewId(String newName) {
		this.newId = newName;
	}

	/**
	 * Sets the updateReferences.
	 * 
	 * @param updateReferences the updateReferences to set
	 */
	public void setUpdateReferences(boolean updateReferences) {
		this.updateReferences = updateReferences;
	}

	/**
	 * Returns the element.
	 * 
	 * @return the element
	 */
	public NamedElementType getElement() {
		return this.element;
	}

	/**
	 * perform the create change for the current named element based on old and new path located by EObject and EFeature.
	 *
	 */
	private void performCreateChange(EObject obj, EObject parentObj, Map contextMap, 
			EStructuralFeature feature, String xpath) {
			
		// Split before the tab replacement below, so the tab positions survive as segment
		// boundaries.
		List curLines = splitPath(xpath);
			
		// clean the tab in xpath
		xpath = xpath.replaceAll("\t", " "); //$NON-NLS-1$ //$NON-NLS-2$
		StringReader sReader = new StringReader(xpath);
		XPath parser = new XPath(sReader);
		
		ModelContextResolver contextResolverUse = ModelContextResolverProvider.getResolver(obj, null);
		
		try {
		
			SimpleNode simpNode= parser.XPath2();
			Stack expStack = new Stack();
			MonitorXPathUtil.extractPathExpression(simpNode, expStack);
			
			// flag of reference
			boolean ifMatch = false; 
			
			// process the stack from bottom up
			for(int i = expStack.size()-1; i >= 0; i--) {
				MonitorXPathUtil.Expression curExp = (MonitorXPathUtil.Expression)expStack.get(i);
				for(int j = curExp.getPathExpressions().size() -1; j >=0; j--) {
					
					MonitorXPathUtil.PathExpression curPathExp = (MonitorXPathUtil.PathExpression)curExp.getPathExpressions().get(j);
					EObject curObj = null;
					
					// Absolute paths start from the resolver's absolute context object, relative
					// ones from the reference's own context object.
					if (curPathExp.getAbsolute()) {
						curObj = contextResolverUse.getAbsolutePathContextObject(obj);
					} else {
						curObj = contextResolverUse.getContextObject(obj);
					}
					
					Iterator stit = curPathExp.getSteps().iterator();
					while (stit.hasNext()) {
						MonitorXPathUtil.Step st = (MonitorXPathUtil.Step) stit.next();
						String curStr = st.getQName();
						curObj = PathExpressionUtil.evaluatePathExpression(curObj, curStr);
						// Identity match: only a step that resolves to this very element is
						// renamed. Each step is resolved from the object the previous step
						// reached.
						if (curObj == this.element) {
							// Only steps that begin and end on one line are rewritten. ".." steps
							// and steps with no end line (-1) are left as they are. Parser lines
							// are 1-based, hence the -1 when indexing curLines.
							if (st.getBeginLn() == st.getEndLn()){
								if (!"..".equals(curStr) && st.getEndLn() != -1) { //$NON-NLS-1$ 									
									ifMatch = true;
									// update the line with new name
									String[] updatedLine = processLine ((String[])curLines.get(st.getBeginLn()-1), st.getBeginCol(), st.getEndCol()); 
									curLines.set((st.getBeginLn()-1), updatedLine);
								}								
							}
						}
					}
				}
				
				if (ifMatch) {
					
					// create the EObjectChange
					String resultPath = concatenateResult(curLines);
												
					EObjectChange srcChange = createEObjectChange(obj, resultPath, feature, 2);
								
					if (srcChange != null) {
						CompositeChange parentChange = ChangeFactory.createCompositeChange(contextMap, parentObj); 
						
						if (parentChange != null)
							parentChange.add(srcChange);
					}				
				}			
			}	
		} catch (ParseException e) {
			// An unparsable expression yields no change for this attribute; the remaining
			// references are still processed.
			Logger.log(4, getClass().getName() + " cannot create change obj for " + obj.getClass().getName()); //$NON-NLS-1$
		}
	}
	/**
	 * Update one line string array to replace the old name string to new name.
	 * 
	 * @param curLine  String array for the current line
	 * @param start starting column of old name string
	 * @param end   ending column of old name string
	 * @return corresponding string array with new name, return the old array if
	 * can not found by given start and end index 
	 */
	private String[] processLine (String[] curLine, int start, int end) {
		
		// Works on a copy. Segments other than the matched one are copied unchanged, and if none
		// matches, the copy equals the input.
		String[] rcLine = new String [curLine.length]; 
		
		int curCol = 0;
		boolean done = false;
	
		for (int i = 0; i < curLine.length; i++) {
			String curPath = curLine[i];
			curCol += curPath.length();
			// Picks the first segment whose running end reaches the name's end column. Example:
			// the line "a\tbc" is parsed as "a bc" with the name at columns 3 to 4. The segments
			// "a " and "bc " end at 2 and 5, so the second is chosen with prevCol 2 and is given
			// columns 1 to 2.
			if (!done && curCol > start && curCol >= end) {			
				int prevCol = curCol - curPath.length();
				curPath = processPath (curPath, start-prevCol, end-prevCol);
				done = true;
			}			
			rcLine[i] = curPath;  
		}
		
		return rcLine;
		
	}
	/**
	 * concatenate the path of string arrays in the list into one string with 
	 * format of xpath.
	 * 
	 * @param list List of String arrays representing each line
	 * @return Concatenated string in format of xpath
	 */
	private String concatenateResult (List list) {
		
		String rcStr = ""; //$NON-NLS-1$
		
		for(int i = 0; i < list.size(); i++) {
			String[] curLine = (String[])list.get(i); 
			for (int j = 0; j < curLine.length; j++) {
				String curPath = curLine[j];
				if (curPath.endsWith(" ")) { //$NON-NLS-1$ 
					rcStr += curPath.substring(0, curPath.length() -1); 
				}
				
				// Segments are rejoined with tabs and lines with CRLF, the separators that
				// splitPath removed.
				if(j != curLine.length -1 ) {
					rcStr += "\t";  //$NON-NLS-1$ 
				}
			}
			if (i != list.size() -1) {
				rcStr += "\r\n"; //$NON-NLS-1$
			}
		}

		return rcStr;
	}
	/**
	 * split the xpath string and store it in a list according to line and tab
	 * 
	 * @param xpath for a given path expression
	 * @return List of String arrays, with each String array representing one line
	 */	
	private List splitPath (String xpath) {
		
		List rcList = new ArrayList();
		
		// A limit of -1 keeps trailing empty lines and segments, so rejoining restores every
		// separator. Example: "" gives one line holding the segment " ", which rejoins to "".
		String[] lines = xpath.split("\r\n", -1); //$NON-NLS-1$ 
		
		for (int i = 0; i < lines.length; i++) {
			String curLine = lines [i];
			
			String[] tabs = curLine.split("\t", -1); //$NON-NLS-1$ 	
			for (int j = 0; j < tabs.length; j++) {
				String curPath = tabs[j];
				// Each segment gets one trailing space. concatenateResult keeps only segments that
				// end in a space and strips exactly that one. Within a line, the space sits in the
				// column of the tab it replaced, so the segment lengths add up to the parser's
				// columns.
				curPath += " "; //$NON-NLS-1$ 
				tabs[j] = curPath;
			}
			rcList.add(tabs);
			
		}
		return rcList;
	}
	
	/**
	 * Update the path string with new name 
	 * 
	 * @param orgPath the path string to be refactored
	 * @param beginCol the starting column of old name string
	 * @param endCol the ending column of old name string
	 * @return the corresponding string with new name in place
	 */
	private String processPath (String orgPath, int beginCol, int endCol) {
		
		// Columns are 1-based and endCol is inclusive. Example: "bc " with columns 1 to 2 gives
		// the new id plus " ", keeping the trailing space that concatenateResult strips.
		String newPath = orgPath.substring(0, beginCol -1);
		newPath += this.newId;
		newPath += orgPath.substring(endCol);
		
		return newPath;
			
	}
	
	/**
	 * Returns the text of the element in the document, return 
	 * empty string if can not get the current representation.
	 * @param obj the element
	 * @return the current text of the element
	 */
	private String getCurrentRepresentation(EObject obj) {
		
		String rcStr = ""; //$NON-NLS-1$
	
		rcStr = getStringRepresentation(obj);
				
		return rcStr;
	}
	/**
	 * Returns the text of the element with the attribute value replaced, return 
	 * empty string if can not get the new representation.
	 * @param obj the element
	 * @param location the new attribute value
	 * @param feature the attribute to replace
	 * @return the previewed text of the element
	 */
	private String getPreviewRepresentation(EObject obj, String location, EStructuralFeature feature) {
		
		String rcStr = ""; //$NON-NLS-1$	
		String curRep = getCurrentRepresentation(obj);
		
		MmDOMResourceImpl mmr = (MmDOMResourceImpl)obj.eResource();
		TextRegion trElement = mmr.getTextRegion(obj);
		TextRegion trAtt = mmr.getTextRegion(obj, feature);
		DocumentImpl d  = (DocumentImpl) mmr.getNode(this.element).getOwnerDocument();
		IDocument iDoc = (IDocument) d.getStructuredDocument(); 
		
		
		try{
			// fails with BadLocationException if the attribute region is outside the document
			iDoc.get(trAtt.getStart(), trAtt.getLength());
			// Offsets are made relative to the element start because curRep holds only the
			// element's text.
			int sIndex1 = trAtt.getStart() - trElement.getStart();
			int eIndex2 = sIndex1 + trAtt.getLength();
			
			rcStr = curRep.substring(0, sIndex1);
			// The attribute region is replaced by the new value in double quotes followed by one
			// space.
			rcStr += "\"" + location + "\" "; //$NON-NLS-1$ //$NON-NLS-2$
			rcStr += curRep.substring(eIndex2);
			
		} catch(BadLocationException ble) {
			// The preview then stays empty.
			Logger.log(4, getClass().getName() + " cannot generate preview for " + obj.getClass().getName()); //$NON-NLS-1$
		}
		
		return rcStr;
	}
	
	/**
	 * Get the text of the element from its text region.
	 * 
	 * @param obj the element
	 * @return the text of the element, or empty string
	 */
	private String getStringRepresentation(EObject obj){
		// Stays empty when the resource is not an MmDOMResourceImpl or when the region lies
		// outside the document.
		String rcStr = ""; //$NON-NLS-1$	
		
		if(obj.eResource() instanceof MmDOMResourceImpl){
			MmDOMResourceImpl mmr = (MmDOMResourceImpl)obj.eResource();
			DocumentImpl d  = (DocumentImpl) mmr.getNode(obj).getOwnerDocument();
			TextRegion curReg = mmr.getTextRegion(obj);
			IDocument iDoc = (IDocument) d.getStructuredDocument(); 
			
			try{
				rcStr = iDoc.get(curReg.getStart(), curReg.getLength());
			} catch(BadLocationException ble){
				Logger.log(4, getClass().getName() + " cannot generate string representation for " + obj.getClass().getName()); //$NON-NLS-1$
			}
		}
		return rcStr;
	}
	/**
	 * Get the EObjectChange object by given EObject and feature
	 *
	 * @param obj the changed element
	 * @param resultPath the new attribute value
	 * @param feature the changed attribute
	 * @param changeType the change type
	 */
	private EObjectChange createEObjectChange(EObject obj, String resultPath, EStructuralFeature feature, int changeType) {
		EObjectChange srcChange = new EObjectChange(obj, feature, resultPath, changeType);
		// The current text and the preview are both captured when the change is created, so they
		// reflect the document as it was at that moment.
		srcChange.setCurContent(getCurrentRepresentation(obj));
		srcChange.setNewContent(getPreviewRepresentation(obj, resultPath, feature));
		
		return srcChange;
	}
}
