package com.ibm.wbimonitor.xml.editor.search.ui;

import com.ibm.wbimonitor.xml.core.indexing.Index;
import com.ibm.wbimonitor.xml.core.indexing.IndexAllJob;
import com.ibm.wbimonitor.xml.core.indexing.IndexManager;
import com.ibm.wbimonitor.xml.core.search.IndexSearchUtil;
import com.ibm.wbimonitor.xml.core.search.MonitorResourceSearchResultImpl;
import com.ibm.wbimonitor.xml.core.search.MonitorSearchCriteria;
import com.ibm.wbimonitor.xml.core.search.MonitorSearchEngine;
import com.ibm.wbimonitor.xml.core.search.MonitorSearchResourceProvider;
import com.ibm.wbimonitor.xml.core.search.MonitorSearchResourceProviderImpl;
import com.ibm.wbimonitor.xml.core.search.MonitorSearchScope;
import com.ibm.wbimonitor.xml.core.ui.resources.Messages;
import com.ibm.wbimonitor.xml.core.xpath.util.MonitorXPathUtil;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.model.mm.ActionType;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.FactAttributeType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.SetDiagramLinkType;
import com.ibm.wbimonitor.xml.model.mm.SetTextType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;
import com.ibm.wbimonitor.xml.model.mm.impl.ReferenceTypeImpl;
import com.ibm.wbimonitor.xml.model.util.DataMartModelContextResolver;
import com.ibm.wbimonitor.xml.model.util.ModelContextResolver;
import com.ibm.wbimonitor.xml.model.util.MonitoringModelContextResolver;
import com.ibm.wbimonitor.xml.model.util.PathExpressionUtil;
import com.ibm.wbimonitor.xml.model.util.VisualModelContextResolver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;

/**
 * This query returns all references to a specified model element found
 * in the monitor model or dashboard models contained within the scope element.
 * To return references to the local model element only, the scope should be
 * set the the containing file.
 */
@SuppressWarnings("unchecked")
public class MonitorSearchEObjectReferencesQuery implements ISearchQuery  {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	
	// The search scope to use.
	private MonitorSearchScope searchScope = null;
	
	// The object we will search for references.
	private EObject object = null;
	
	// The file containing the eobject.
	private IFile searchFile = null;
	
	// The search result. This will be filled in when run is called.
	private MonitorObjectSearchResult searchResult = null;
	
	// Include intermediate references as matches.
	private boolean includeIntermediateReferences = false;
	
	/**
	 * Constructor
	 * @param scope The search scope to use.
	 * @param file The file containing the object for which we are searching references.
	 * @param eobj The object for which references are to be returned.
	 */
	public MonitorSearchEObjectReferencesQuery(MonitorSearchScope scope, IFile file, EObject eobj) {
		super();
		// Created once per query and reused by every run. Views holding getSearchResult see each
		// rerun's matches in the same object.
		this.searchResult = new MonitorObjectSearchResult(this);
		this.searchScope = scope;
		this.object = eobj;
		this.searchFile = file;
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.search.ui.ISearchQuery#run(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public IStatus run(IProgressMonitor monitor) {
		
		// Collects problems from an on-demand index build. It is returned only if something was
		// added; otherwise the plain OK status is returned.
		MultiStatus status = new MultiStatus(EditorPlugin.getDefault().getBundle().getSymbolicName(), 1, "Search errors and warnings.", null);
 		
		// The same result object serves every run, and canRerun is true, so earlier matches are
		// cleared before searching again.
		searchResult.removeAll();
		
		// Three units: one for building a missing index, one for computing the referencing
		// resources and one shared by the searches of those resources.
		monitor.beginTask(Messages.getString("Searching.Query.task"), 3);
		try {
			
			// Get the index.
			Index index = IndexManager.getInstance().getIndex();
			
			if (index == null) {
				
				// Let's build the index now. We would only get here if someone
				// tried to search without building the index first.
				IndexAllJob job = new IndexAllJob ();
				job.setIndex(IndexManager.getInstance().resetIndex());
				IStatus indexStatus = job.run(new SubProgressMonitor (monitor, 1));
				if (!indexStatus.isOK()) {
					// A failed or partial index build does not stop the search. Its status is kept
					// for the caller and the search goes on with whatever index the manager then
					// holds.
					status.add(indexStatus);
				}
				// The index is read back from the manager after the job runs, not taken from the
				// reset call.
				index = IndexManager.getInstance().getIndex();
			}
			
			// Find model resources in the selected scope that have 
			// a direct reference to the resource containing the object of interest.

			// The collection of target files for computing indirect references.
			//
			Collection targetFiles = new ArrayList(1); 
			targetFiles.add(searchFile);
			
			// This will contain the referenced resources returned from the search.
			//
			MonitorResourceSearchResultImpl resources = new MonitorResourceSearchResultImpl();
			
			// Fills resources with the files in the scope that the index links to searchFile.
			// searchFile itself is added afterwards so references inside its own model are found
			// too.
			IndexSearchUtil.computeResourceReferences(searchScope, resources, index, targetFiles, 1, new SubProgressMonitor (monitor, 1));
			
			// Add the file containing the object itself to the list.
			resources.addMatch(searchFile, null, null, -1);
			
			// Prefer the object's own resource set, so resolving by URI below returns the instance
			// already loaded there. Matching uses contains and equals, which for EMF objects is
			// identity by default. A detached object falls back to a fresh set.
			ResourceSet rs = null;
			if (object != null && 
					object.eResource() != null &&
					object.eResource().getResourceSet() != null)
			{
				rs = object.eResource().getResourceSet();
			}
			else {

				rs = new ResourceSetImpl();
			}
			
			MonitorSearchResourceProvider resourceProvider = new MonitorSearchResourceProviderImpl(rs);
			
			// Search resources for monitor/dashboard elements that
			// reference the object of interest.
			//
			EObject searchObject = null;
			if (!resources.getAllMatchs().isEmpty()) {
				// A detached object has no URI to resolve, so no file is searched and the result
				// stays empty.
				if (object != null && object.eResource() != null) {
				
					// The object is found again through the provider by resource URI plus
					// fragment. Every file search then compares against the one instance from the
					// provider's resource set, not against a copy loaded elsewhere.
					String fragment = object.eResource().getURIFragment(object);
					URI resourceURI = object.eResource().getURI();
					searchObject = resourceProvider.getEObject(resourceURI.appendFragment(fragment));
					
					IProgressMonitor filesMonitor = new SubProgressMonitor (monitor, 1);
					filesMonitor.beginTask("", resources.getAllMatchs().size()); //$NON-NLS-1$
					for (Iterator i = resources.getAllMatchs().iterator(); i.hasNext();) {
						IFile file = (IFile) i.next();
						// A new criteria object per file, so each match is recorded against the
						// file it came from. The flag is read now, so changing it mid-run has no
						// effect.
						MonitorEObjectSearchCriteria monitorSearchCriteria = new MonitorEObjectSearchCriteria(file,searchObject,fragment,includeIntermediateReferences);
						MonitorSearchEngine.getInstance().search(file, resourceProvider, monitorSearchCriteria, new SubProgressMonitor (filesMonitor, 1));
					}
					filesMonitor.done();
				}
			}
		} 
		catch (OperationCanceledException e) {
			// Cancelling drops any collected status. Matches added before cancellation stay in
			// searchResult.
			return Status.CANCEL_STATUS;
		}
		finally {
			monitor.done();
		}
		
        if (status.isOK()) {
            return Status.OK_STATUS;
        }
        
        return status;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.search.ui.ISearchQuery#getLabel()
	 */
	public String getLabel() {
		
		// Without a resource there is no fragment, so the label falls back to the file path;
		// searchFile must then be non-null.
		if (object != null && object.eResource() != null) {
			
			String fragment = object.eResource().getURIFragment(object);
			return fragment;
		}
		else {
			return searchFile.getFullPath().toString();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.search.ui.ISearchQuery#canRerun()
	 */
	public boolean canRerun() {
		
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.search.ui.ISearchQuery#canRunInBackground()
	 */
	public boolean canRunInBackground() {
		
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.search.ui.ISearchQuery#getSearchResult()
	 */
	public ISearchResult getSearchResult() {
		
		return searchResult;
	}

	/**
	 * This search criteria matches any element that references the specified object.
	 * 
	 */
	private class MonitorEObjectSearchCriteria implements MonitorSearchCriteria {

		public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

		// File to search
		private IFile file = null;
		
		// The object we are searching for.
		private EObject searchObject = null;
		
		// Relative resource path for the search object.
		private String elementUriFragment = null;
		
		// Include intermediate references as matches.
		private boolean includeIntermediateReferences = false;

		/**
		 * Constructor
		 * @param file The file to be searched.
		 * @param eObject The EObject that is the target of the search.
		 * @param relPath The relative path for the search object.
		 * @param includeIntermediate true to include references that start off as indirect references.
		 */
		MonitorEObjectSearchCriteria(IFile file, EObject eObject, String relPath, boolean includeIntermediate) {
			super();
			this.file = file;
			this.searchObject = eObject;
			elementUriFragment = relPath;
			includeIntermediateReferences = includeIntermediate;
		}
		
		/**
		 * This is called by the accept method to determine if the
		 * reference found is indeed a direct or indirect (indirect if intermediate
		 * references are included) reference to the searchObject.
		 * @param searchObject The object to be searched for.
		 * @param object Object containing the reference.
		 * @param pathExpression Path to the referenced object.
		 * @param resolver ModelContextResolver needed to resolve the path expression.
		 * @param feature EStructuralFeature that references the object in question.
		 */
		@SuppressWarnings("unchecked")
		private void acceptReference(EObject searchObject, EObject object, String pathExpression, ModelContextResolver resolver, EStructuralFeature feature) {
			
			// A missing path or search object never matches.
			if (pathExpression != null && searchObject != null) {
			
				// With intermediate references, every object the path passes through counts. For
				// example, a path through A to B matches a search for A or for B. Without them,
				// only the final target B matches.
				if (includeIntermediateReferences) {
			
					// So include indirect references that come through
					// intermediate references that occur in path expressions.
					//
					EObject context = (PathExpressionUtil.isAbsolutePath(pathExpression))
							? resolver.getAbsolutePathContextObject(object)
							: resolver.getContextObject(object);
			
					// Now evaluate the pathExpression to get
					// the collection of referenced objects.
					Collection referencedEObjects = MonitorXPathUtil.getReferencedEObjects(pathExpression, context);
					if (referencedEObjects.contains(searchObject)) {
				
						// We found a match.
						MonitorSearchUtil.addMatch(searchResult, file, object, feature);
					}
				}
				else {
			
					// This will evaluate the full path expression and return the resulting object only.
					EObject targetObject = PathExpressionUtil.evaluatePathExpression(resolver,object,pathExpression);
					if (targetObject != null) {
						
						// equals here is EMF object identity, which is why the query resolves
						// searchObject through the shared resource set.
						if (targetObject.equals(searchObject)) {
						
							// We found a match.
							MonitorSearchUtil.addMatch(searchResult, file, object, feature);
						}
					}
				}
			}
		}
		
		/* (non-Javadoc)
		 * @see com.ibm.wbimonitor.xml.core.search.MonitorSearchCriteria#accept(org.eclipse.emf.ecore.EObject)
		 */
		@SuppressWarnings("unchecked")
		public boolean accept(EObject object) {
			
			// The return value does not report a match. It is true for every non-null object and
			// false only for null. Matches are recorded only through addMatch.
			boolean result = false;
			if (object != null) {
				
				// Assume true for now.
				result = true;
				
				// Only the first matching instanceof branch runs for an object. Reordering the
				// branches changes which features are checked for objects that fit more than one
				// type.
				if (object instanceof ReferenceTypeImpl) {
					
					EStructuralFeature feature = MmPackage.eINSTANCE.getReferenceType_Ref();
					ModelContextResolver resolver = MonitoringModelContextResolver.getInstance();
					String pathExpression = ((ReferenceType)object).getRef();
					
					acceptReference(searchObject,object,pathExpression,resolver,feature);
				}
				else if (object instanceof ExpressionSpecificationType) {
					
					// The includeIntermediateReferences flag is not used here.
					String expression = ((ExpressionSpecificationType) object).getExpression();
					if (expression != null) {
						
						// Expressions are evaluated against the nearest enclosing ContextType.
						// Without one, the expression is not checked. Every object on the path
						// counts, whatever the intermediate flag says.
						EObject context = getParentContext(object);
						if (context != null) {
							
							// Now evaluate the path expression to get the model element
							// targeted by the expression.
							Collection referencedEObjects = MonitorXPathUtil.getReferencedEObjects(expression, context);
							if (referencedEObjects.contains(searchObject)) {
								
								// We found a reference. Now we can add a match for the reference itself.
								EStructuralFeature feature = MmPackage.eINSTANCE.getExpressionSpecificationType_Expression();
								MonitorSearchUtil.addMatch(searchResult, file, object, feature);
							}
						}
					}
				}
				else if (object instanceof AssignmentSpecificationType) {
					
					// Left and right values are checked separately, so one assignment can add two
					// matches, each tagged with its own feature.
					String leftValue = ((AssignmentSpecificationType) object).getLeftValue();
					String rightValue = ((AssignmentSpecificationType) object).getRightValue();
					
					// Check both the left hand side and the right hand side.
					//
					if (leftValue != null) {
						
						EObject context = getParentContext(object);
						if (context != null) {
							
							// Now evaluate the path expression to get the model element
							// targeted by the expression.
							Collection referencedEObjects = MonitorXPathUtil.getReferencedEObjects(leftValue, context);
							if (referencedEObjects.contains(searchObject)) {
								
								// We found a reference. Now we can add a match for the reference itself.
								EStructuralFeature feature = MmPackage.eINSTANCE.getAssignmentSpecificationType_LeftValue();
								MonitorSearchUtil.addMatch(searchResult, file, object, feature);
							}
						}
					}
					
					if (rightValue != null) {
						
						EObject context = getParentContext(object);
						if (context != null) {
							
							// Now evaluate the path expression to get the model element
							// targeted by the expression.
							Collection referencedEObjects = MonitorXPathUtil.getReferencedEObjects(rightValue, context);
							if (referencedEObjects.contains(searchObject)) {
								
								// We found a reference. Now we can add a match for the reference itself.
								EStructuralFeature feature = MmPackage.eINSTANCE.getAssignmentSpecificationType_RightValue();
								MonitorSearchUtil.addMatch(searchResult, file, object, feature);
							}
						}
					}
				}
				else if (object instanceof CubeType) {
					
					// The cube's monitoring context is resolved against the data mart model.
					//
					EStructuralFeature feature = MmPackage.eINSTANCE.getCubeType_MonitoringContext();
					// Cube, dimension, fact and measure paths resolve through the data mart
					// resolver. Visual elements use the visual resolver and references use the
					// monitoring resolver.
					ModelContextResolver resolver = DataMartModelContextResolver.getInstance();
					String pathExpression = ((CubeType)object).getMonitoringContext();
					
					acceptReference(searchObject,object,pathExpression,resolver,feature);
				}
				else if (object instanceof DimensionAttributeType) {
					
					// The dimension attributes all have sources that 
					// can be used to resolve the reference.
					//
					EStructuralFeature feature = MmPackage.eINSTANCE.getDimensionAttributeType_AttributeSource();
					ModelContextResolver resolver = DataMartModelContextResolver.getInstance();
					String pathExpression = ((DimensionAttributeType)object).getAttributeSource();
					
					acceptReference(searchObject,object,pathExpression,resolver,feature);
				}
				else if (object instanceof FactAttributeType) {
					
					// The FactAttributeType has an attributeSource, which may be part of the definition
					// for indirect references.
					//
					EStructuralFeature feature = MmPackage.eINSTANCE.getFactAttributeType_AttributeSource();
					ModelContextResolver resolver = DataMartModelContextResolver.getInstance();
					String pathExpression = ((FactAttributeType)object).getAttributeSource();
					
					acceptReference(searchObject,object,pathExpression,resolver,feature);
				}
				else if (object instanceof MeasureType) {
					
					// The measure has a source which may be part of the definition for
					// indirect references.
					//
					EStructuralFeature feature = MmPackage.eINSTANCE.getMeasureType_Source();
					ModelContextResolver resolver = DataMartModelContextResolver.getInstance();
					String pathExpression = ((MeasureType)object).getSource();
					
					acceptReference(searchObject,object,pathExpression,resolver,feature);
				}
				else if (object instanceof VisualizationType) {
					
					// The diagram element has a context which may be part of the definition for
					// indirect references.
					//
					EStructuralFeature feature = MmPackage.eINSTANCE.getVisualizationType_Context();
					ModelContextResolver resolver = VisualModelContextResolver.getInstance();
					String pathExpression = ((VisualizationType)object).getContext();
					
					acceptReference(searchObject,object,pathExpression,resolver,feature);
				}
				else if (object instanceof SetDiagramLinkType) {

					// The set diagram link has a target context which may be part of the definition for
					// indirect references. In addition, the condition attribute may be part of indirect references.
					//
					EStructuralFeature feature = MmPackage.eINSTANCE.getSetDiagramLinkType_TargetContext();
					ModelContextResolver resolver = VisualModelContextResolver.getInstance();
					String pathExpression = ((SetDiagramLinkType)object).getTargetContext();
					
					// The target context goes through acceptReference and respects the
					// intermediate flag. The condition below always counts every object on its
					// path.
					acceptReference(searchObject,object,pathExpression,resolver,feature);
					
					SetDiagramLinkType elmt = (SetDiagramLinkType) object;
					String condition = elmt.getCondition();
					// A null or empty condition is skipped.
					if (condition != null && !condition.equals("")) {
						
						EObject context = (PathExpressionUtil.isAbsolutePath(condition))
								? resolver.getAbsolutePathContextObject(elmt)
										: resolver.getContextObject(elmt);
									
						// Now evaluate the pathExpression to get
						// the collection of referenced objects.
						//
						Collection referencedEObjects = MonitorXPathUtil.getReferencedEObjects(condition, context);
						if (referencedEObjects.contains(searchObject)) {
							
							// We found a match.
							EStructuralFeature conditionFeature = MmPackage.eINSTANCE.getActionType_Condition();	
							MonitorSearchUtil.addMatch(searchResult, file, object, conditionFeature);
						}
					}
				}
				else if (object instanceof SetTextType) {
					
					// The set text has a text value which may be part of the definition for
					// indirect references. In addition, the condition attribute may be part of indirect references.
					//
					EStructuralFeature feature = MmPackage.eINSTANCE.getSetTextType_TextValue();
					ModelContextResolver resolver = VisualModelContextResolver.getInstance();
					String pathExpression = ((SetTextType)object).getTextValue();
					
					// Same pattern as the diagram link: the text value respects the flag and the
					// condition does not.
					acceptReference(searchObject,object,pathExpression,resolver,feature);
					
					SetTextType elmt = (SetTextType) object;
					String condition = elmt.getCondition();
					if (condition != null && !condition.equals("")) {
						
						EObject context = (PathExpressionUtil.isAbsolutePath(condition))
								? resolver.getAbsolutePathContextObject(elmt)
										: resolver.getContextObject(elmt);
									
						// Now evaluate the pathExpression to get
						// the collection of referenced objects.
						//
						Collection referencedEObjects = MonitorXPathUtil.getReferencedEObjects(condition, context);
						if (referencedEObjects.contains(searchObject)) {
							
							// We found a match.
							EStructuralFeature conditionFeature = MmPackage.eINSTANCE.getActionType_Condition();	
							MonitorSearchUtil.addMatch(searchResult, file, object, conditionFeature);
						}
					}				}
				else if (object instanceof ActionType) {
					
					ActionType elmt = (ActionType) object;
					String condition = elmt.getCondition();
					// Plain actions are resolved with the visual resolver, like the other visual
					// elements.
					ModelContextResolver mResolver = VisualModelContextResolver.getInstance();
					if (condition != null && !condition.equals("")) {
						
						EObject context = (PathExpressionUtil.isAbsolutePath(condition))
								? mResolver.getAbsolutePathContextObject(elmt)
										: mResolver.getContextObject(elmt);
									
						// Now evaluate the pathExpression to get
						// the collection of referenced objects.
						//
						Collection referencedEObjects = MonitorXPathUtil.getReferencedEObjects(condition, context);
						if (referencedEObjects.contains(searchObject)) {
							
							// We found a match.
							EStructuralFeature feature = MmPackage.eINSTANCE.getActionType_Condition();	
							MonitorSearchUtil.addMatch(searchResult, file, object, feature);
						}
					}	
				}
			}
			
			return result;
		}
		
		/**
		 * Looks for the first parent context type.
		 * @param object The object whose ancestors are searched.
		 * @return The nearest containing context, or null if there is none.
		 */
		private ContextType getParentContext(EObject object) {
			
			if (object != null) {
				
				// The recursion climbs one container per call and stops at the root, where
				// eContainer is null. Its depth equals the containment depth.
				EObject fop = object.eContainer();
				if (fop instanceof ContextType) {
					
					return ((ContextType)fop);
				}
				
				// This is where the recursive loop
				// is to find the nearest context
				// parent for this object.
				return getParentContext(fop);
			}
			
			return null;
		}
		
		/**
		 * Looks for the first parent outbound event.
		 * @param object The object whose ancestors are searched.
		 * @return The nearest containing outbound event, or null if there is none.
		 */
		private OutboundEventType getParentOutboundEvent(EObject object) {
			
			if (object != null) {
				
				EObject fop = object.eContainer();
				if (fop instanceof OutboundEventType) {
					
					return ((OutboundEventType)fop);
				}
				
				// This is where the recursive loop
				// is to find the nearest outbound event
				// parent for this object.
				return getParentOutboundEvent(fop);
			}
			
			return null;
		}
	}

	/**
	 * Indicates whether intermediate references are included
	 * as matches. They will be if the value is true, they won't be
	 * otherwise.
	 * The default is false.
	 * @return boolean
	 */
	public boolean isIncludeIntermediateReferences() {
		// Read when run builds each criteria. A change applies to the next run only.
		return includeIntermediateReferences;
	}

	/**
	 * Sets the flag to include or exclude
	 * intermediate references as matches returned.
	 * @param flag
	 */
	public void setIncludeIntermediateReferences(boolean flag) {
		// Takes effect on the next call to run. A search already running keeps the value it
		// started with.
		this.includeIntermediateReferences = flag;
	}
}
