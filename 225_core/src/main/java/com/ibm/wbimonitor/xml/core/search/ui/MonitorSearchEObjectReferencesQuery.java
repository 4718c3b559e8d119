/*
 * Runs an Eclipse search for the places in monitor model files that point at one given EObject.
 * run gets the shared index, building one first if none exists, asks IndexSearchUtil for the files
 * that reference the search file, adds the search file itself, and then hands each file to
 * MonitorSearchEngine with a MonitorEObjectSearchCriteria. The criteria checks each element the
 * engine passes to it, evaluates the path or XPath strings that element holds in the resolver
 * context that suits its type, and adds a match to the shared searchResult when the search object
 * is among the targets. setIncludeIntermediateReferences must be called before run, because each
 * criteria copies the flag when it is built.
 */
package com.ibm.wbimonitor.xml.core.search.ui;

import com.ibm.wbimonitor.xml.core.CorePlugin;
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
import com.ibm.wbimonitor.xml.model.mm.ActionType;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.KPIAggregatedDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.SetDiagramLinkType;
import com.ibm.wbimonitor.xml.model.mm.SetTextType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;
import com.ibm.wbimonitor.xml.model.mm.impl.ReferenceTypeImpl;
import com.ibm.wbimonitor.xml.model.util.DataMartModelContextResolver;
import com.ibm.wbimonitor.xml.model.util.KPIModelContextResolver;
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

public class MonitorSearchEObjectReferencesQuery implements ISearchQuery {

	/** The Copyright statement */
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$

	/**
	 * Limits which workspace files IndexSearchUtil returns as referencing candidates.
	 */
	private MonitorSearchScope searchScope = null;

	/**
	 * The element being searched for; when it is null or not in a resource, run still collects
	 * files but scans none of them.
	 */
	private EObject object = null;

	/**
	 * The file that holds the searched element; it is the seed for the reference lookup and is
	 * always scanned itself.
	 */
	private IFile searchFile = null;

	/**
	 * One result object per query, emptied at the start of every run so that a rerun does not keep
	 * old matches.
	 */
	private MonitorObjectSearchResult searchResult = new MonitorObjectSearchResult(this);

	/**
	 * When true, an expression matches if the search object is anywhere among the EObjects it
	 * references, rather than only at its evaluated end.
	 */
	private boolean includeIntermediateReferences = false;

	public MonitorSearchEObjectReferencesQuery(MonitorSearchScope searchScope,
			IFile file, EObject object) {

		this.searchScope = searchScope;
		this.object = object;
		this.searchFile = file;

	}

	public IStatus run(IProgressMonitor monitor) {

		// IStatus.INFO goes in as the code argument, not the severity; a MultiStatus starts as OK
		// and only becomes non-OK when a non-OK child is added, which here can only be a failed
		// index build.
		MultiStatus status = new MultiStatus(CorePlugin.getDefault().getBundle()
				.getSymbolicName(), IStatus.INFO, "Search errors and warnings.",
				null);

		searchResult.removeAll();

		// Three work units: rebuilding the index, computing references and scanning files get one
		// each. When the index already exists only two are used, and done in the finally block
		// completes the rest.
		monitor.beginTask(Messages.getString("Searching.Query.task"), 3); //$NON-NLS-1$

		try {

			// Get Index
			Index index = IndexManager.getInstance().getIndex();
			// A null index means nothing has been indexed yet, so a full index is built
			// synchronously inside this search before any lookup.
			if (index == null) {
				IndexAllJob indexAllJob = new IndexAllJob();
				indexAllJob.setIndex( IndexManager.getInstance().resetIndex() );
				IStatus indexStatus = indexAllJob.run(new SubProgressMonitor(monitor, 1));
				if (!indexStatus.isOK()) {
					status.add(indexStatus);
				}
				// The index is fetched again after the job, so the lookup uses whatever the
				// manager holds after the rebuild.
				index = IndexManager.getInstance().getIndex();
			}

			// find all resources that refer to this MM file
			// Collect source file itself to resource results too
			Collection files = new ArrayList(1);
			files.add(searchFile);
			MonitorResourceSearchResultImpl resources = new MonitorResourceSearchResultImpl();
			// The depth argument of 1 together with the single seed file asks for the files that
			// refer to searchFile. They are collected into resources.
			IndexSearchUtil.computeResourceReferences(searchScope, resources,
					index, files, 1,
					new SubProgressMonitor(monitor, 1));

			// Include itself to resource list
			resources.addMatch(searchFile, null, null, -1);

			/*
			 * If the EObject is loaded, only then use its containing ResourceSet
			 */
			ResourceSet resourceSet = null;
		    // Reusing the object's own ResourceSet keeps the resources it already has loaded; a
		    // new set is used only when the object is detached.
		    if ( (object != null) && (object.eResource() != null) && (object.eResource().getResourceSet() != null)) {
				resourceSet = object.eResource().getResourceSet();
			} else {
				resourceSet = new ResourceSetImpl();
			}

	        /*
	         * Create a resource provider that will create the resource on-the-fly
	         * if requested and keep those resources around for the duration of 
	         * the search.
	         */				
	        MonitorSearchResourceProvider resourceProvider = new MonitorSearchResourceProviderImpl(resourceSet);

			// Search each Monitor resource for references to this EObject
	        if ( !resources.getAllMatchs().isEmpty() && (object != null) && (object.eResource() != null) ) {				
							
				//Extract "uri fragment" for the search EObject
				String elementUriFragment = object.eResource().getURIFragment(object);

				// Construct the URI of the search element
				URI resourceUri = object.eResource().getURI();
				// The search object is resolved again through the provider, so it is looked up in
				// the provider's resource set, the same set the scanned files are loaded into; the
				// contains and equals checks in the criteria then compare against that instance.
				EObject searchObject = resourceProvider.getEObject(resourceUri.appendFragment(elementUriFragment));				

				// The third work unit is split into one tick per file. For example, with four
				// matched files each search gets a quarter of that unit.
				IProgressMonitor filesMonitor = new SubProgressMonitor(monitor, 1);
				filesMonitor.beginTask("", resources.getAllMatchs().size()); //$NON-NLS-1$
				Iterator it = resources.getAllMatchs().iterator();
				while (it.hasNext()) {
					IFile file = (IFile) it.next();
					// A new criteria per file, because matches are recorded against the file the
					// criteria was built with.
					MonitorEObjectSearchCriteria searchCriteria = new MonitorEObjectSearchCriteria(
							file, searchObject, elementUriFragment, includeIntermediateReferences);
					MonitorSearchEngine.getInstance().search(file, resourceProvider,
							searchCriteria, new SubProgressMonitor(filesMonitor, 1));
				}
				filesMonitor.done();
			}
		} catch (OperationCanceledException e) {
			// On cancel, matches added so far stay in searchResult, but the caller is told the
			// query was cancelled.
			return Status.CANCEL_STATUS;
		} finally {
			monitor.done();
		}

		if (status.isOK()) {
			return Status.OK_STATUS;
		}
		return status;

	}
	
	/**
	 * Labels the search by the element's URI fragment, or by the search file's workspace path when
	 * the element is not in a resource.
	 */
	public String getLabel() {
		String searchTitle = "";
		if ((object != null) && (object.eResource() != null)) {
			//Label is the "uri fragment" for the search EObject
			String elementUriFragment = object.eResource().getURIFragment(object);
			searchTitle = elementUriFragment;
		} else {
			searchTitle = searchFile.getFullPath().toString();
		}
		return searchTitle;
	}

    public boolean canRerun() {
    	// run clears its results and reads only its fields, so the query can be run again.
    	return true;
    }
    
	public boolean canRunInBackground() {
		return true;
	}
		
	public ISearchResult getSearchResult() {
		return searchResult;
	}


	/**
	 * Implementation of search criteria for searching EObject references.
	 */	
	private class MonitorEObjectSearchCriteria implements MonitorSearchCriteria {

		/** The Copyright statement */
		public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$
		
		private IFile file = null ;
		private EObject searchObject = null;
		private String elementUriFragment = null;
		private boolean includeIntermediateReferences = false;
		
		
		/**
		 * Captures the file that matches are reported against, the resolved search object and the
		 * intermediate-reference flag for one file's scan.
		 */
		private MonitorEObjectSearchCriteria(IFile file, EObject searchObject, String elementUriFragment, boolean includeIntermediateReferences) {
			this.file = file;
			this.searchObject = searchObject;
			this.elementUriFragment = elementUriFragment;
			this.includeIntermediateReferences = includeIntermediateReferences;
		}


		/**
		 * Records a match on feature when pathExpression, evaluated from object through resolver,
		 * leads to searchObject. A null expression or search object adds nothing.
		 */
		private void acceptReference(EObject searchObject, EObject object, String pathExpression,
				                     ModelContextResolver resolver, EStructuralFeature feature) {
			if ((pathExpression != null) && (searchObject != null)) {

				// Search for intermediate references, if the flag is set
				if (includeIntermediateReferences) {
					// Get the context object based on if the expression is an absolute path expression or not.
					Object context = PathExpressionUtil.isAbsolutePath(pathExpression) ? resolver.getAbsolutePathContextObject(object)
							: resolver.getContextObject(object);
					Collection referencedEObjects = MonitorXPathUtil.getReferencedEObjects(pathExpression,
							(EObject) context);
					if (referencedEObjects.contains(searchObject)) {
						MonitorSearchUtil.addMatch(searchResult, file, object, feature);
					}
				} else {
					// Otherwise evaluate the path expression and compare its target with the search object.
					EObject targetObject = PathExpressionUtil.evaluatePathExpression(resolver, object,
							pathExpression);
					if ((targetObject != null) && (targetObject.equals(searchObject))) {
						MonitorSearchUtil.addMatch(searchResult, file, object, feature);
					}
				}
			}
		}
		
		
		/**
		 * Checks one model element for references to the search object and adds a match per
		 * matching feature; it returns true for every non-null object and false only for null.
		 */
		public boolean accept(EObject object) {
			
			boolean result = false;
			
			if ( object != null ) {
				result = true;
		
				// The instanceof checks are tested in order and the first that fits wins, so a
				// type that fits more than one branch is only checked by the first; reordering
				// them changes which features are searched.
				if ( object instanceof ReferenceTypeImpl ) {					
					
					// Look for outbound "ref" instances in Monitoring Context
					EStructuralFeature feature = MmPackage.eINSTANCE.getReferenceType_Ref();						
					ModelContextResolver resolver = null;
					String pathExpression = ((ReferenceType) object).getRef();
					
					// A reference inside a KPI aggregated definition is evaluated in the KPI model
					// context, and every other reference in the monitoring context.
					if(object.eContainer() instanceof KPIAggregatedDefinitionType)
					{
						//Use the KPI model context resolver to get the context object.
						resolver = KPIModelContextResolver.getInstance();
					}
					else
						resolver = MonitoringModelContextResolver.getInstance();									
					
					acceptReference(searchObject, object, pathExpression, resolver, feature);

				} else if ( object instanceof ExpressionSpecificationType ) {
					
					// Look for outbound "expression" instances in Monitoring Context
					String expression = ((ExpressionSpecificationType) object).getExpression();										
					if (expression != null) {						
						// Expressions are evaluated against the nearest enclosing ContextType; an
						// expression with no such ancestor is skipped.
						ContextType parentContext = getParentContext(object);
						if (parentContext != null) {
					        Collection referencedEObjects = MonitorXPathUtil.getReferencedEObjects(expression, parentContext);					        
					        if (referencedEObjects.contains(searchObject)) {
					        	EStructuralFeature feature = MmPackage.eINSTANCE.getExpressionSpecificationType_Expression();
								MonitorSearchUtil.addMatch(searchResult, file, object, feature);
							}
						}
					}
					
				
				} else if ( object instanceof AssignmentSpecificationType ) {
					
					// Look for outbound "leftValue" and "rightValue" instances in Monitoring Context
					String leftValue = ((AssignmentSpecificationType) object).getLeftValue();
					String rightValue = ((AssignmentSpecificationType) object).getRightValue();

					// The left and right values are checked separately, so one assignment can add
					// two matches, each with its own feature.
					if (leftValue != null) {
						ContextType parentContext = getParentContext(object);
						if (parentContext != null) {
							Collection referencedEObjects = MonitorXPathUtil.getReferencedEObjects(leftValue, parentContext);
							if (referencedEObjects.contains(searchObject)) {
								EStructuralFeature feature = MmPackage.eINSTANCE.getAssignmentSpecificationType_LeftValue();
								MonitorSearchUtil.addMatch(searchResult, file, object, feature);
							}
						}
					}
					
					if (rightValue != null) {
						ContextType parentContext = getParentContext(object);
						if (parentContext != null) {
							Collection referencedEObjects = MonitorXPathUtil.getReferencedEObjects(rightValue, parentContext);
							if (referencedEObjects.contains(searchObject)) {
								EStructuralFeature feature = MmPackage.eINSTANCE.getAssignmentSpecificationType_RightValue();
								MonitorSearchUtil.addMatch(searchResult, file, object, feature);
							}
						}
					}			
					
				}	else if ( object instanceof CubeType){
					
					// Cube, dimension attribute and measure sources are all evaluated with the
					// data mart resolver through acceptReference, so they follow the
					// intermediate-reference flag.
					EStructuralFeature feature = MmPackage.eINSTANCE.getCubeType_MonitoringContext();
					ModelContextResolver resolver = DataMartModelContextResolver.getInstance();					
					String pathExpression = ((CubeType) object).getMonitoringContext();
					
					acceptReference(searchObject, object, pathExpression, resolver, feature);					
				} 
				
				else if ( object instanceof DimensionAttributeType ){					
					
					EStructuralFeature feature = MmPackage.eINSTANCE.getDimensionAttributeType_AttributeSource();
					ModelContextResolver resolver = DataMartModelContextResolver.getInstance();
					String pathExpression = ((DimensionAttributeType) object).getAttributeSource();
					acceptReference(searchObject, object, pathExpression, resolver, feature);					
				}
				
				else if ( object instanceof MeasureType ){
					
					EStructuralFeature feature = MmPackage.eINSTANCE.getMeasureType_Source();
					ModelContextResolver resolver = DataMartModelContextResolver.getInstance();
					String pathExpression = ((MeasureType) object).getSource();
					acceptReference(searchObject, object, pathExpression, resolver, feature);					
				}
				
				else if ( object instanceof VisualizationType ){
					
					// A visualization's context path is resolved in the visual model context.
					EStructuralFeature feature = MmPackage.eINSTANCE.getVisualizationType_Context();
					ModelContextResolver resolver =  VisualModelContextResolver.getInstance();
					String pathExpression = ((VisualizationType) object).getContext();
					acceptReference(searchObject, object, pathExpression, resolver, feature);					
				}
				else if( object instanceof ActionType )
				{
					// Action conditions and the extra strings of its subtypes are always checked
					// by collected references, whatever the intermediate flag says; null or empty
					// strings are skipped.
					ActionType elmt = (ActionType)object;
					String condition = elmt.getCondition();
					Object context = null;
					ModelContextResolver mResolver = VisualModelContextResolver.getInstance();

					if(condition != null && !condition.equals("")) //$NON-NLS-1$
					{
						context = PathExpressionUtil.isAbsolutePath(condition) ? mResolver.getAbsolutePathContextObject(elmt) : mResolver.getContextObject(elmt);
						Collection referencedEObjects = MonitorXPathUtil.getReferencedEObjects(condition, (EObject) context);
						if (referencedEObjects.contains(searchObject)) {
				        	EStructuralFeature feature = MmPackage.eINSTANCE.getActionType_Condition();
							MonitorSearchUtil.addMatch(searchResult, file, object, feature);
						}
					}

					// These checks are separate ifs, not else branches, so a set-text or
					// set-diagram-link action can match on both its condition and its own value.
					if( object instanceof SetTextType )
					{
						SetTextType obj = (SetTextType)object;
						String textValue = obj.getTextValue();
						if(textValue != null && !textValue.equals("")) //$NON-NLS-1$
						{
							context = PathExpressionUtil.isAbsolutePath(textValue) ? mResolver.getAbsolutePathContextObject(obj) : mResolver.getContextObject(obj);
							Collection referencedEObjects = MonitorXPathUtil.getReferencedEObjects(textValue, (EObject) context);
							if (referencedEObjects.contains(searchObject)) {
					        	EStructuralFeature feature = MmPackage.eINSTANCE.getSetTextType_TextValue();
								MonitorSearchUtil.addMatch(searchResult, file, object, feature);
							}
						}
					}
					
					if( object instanceof SetDiagramLinkType )
					{
						SetDiagramLinkType obj = (SetDiagramLinkType)object;
						String targetConext = obj.getTargetContext();
						if( targetConext != null && !targetConext.equals("")) //$NON-NLS-1$
						{
							context = PathExpressionUtil.isAbsolutePath(targetConext) ? mResolver.getAbsolutePathContextObject(obj) : mResolver.getContextObject(obj);
							Collection referencedEObjects = MonitorXPathUtil.getReferencedEObjects(targetConext, (EObject) context);
							if (referencedEObjects.contains(searchObject)) {
					        	EStructuralFeature feature = MmPackage.eINSTANCE.getSetDiagramLinkType_TargetContext();
								MonitorSearchUtil.addMatch(searchResult, file, object, feature);
							}
						}						
					}					
				}
			}		
			return result;
		}	


		/**
		 * Walks up the eContainer chain one level per call and returns the first ContextType
		 * ancestor, or null when the root is reached without finding one; the object itself is
		 * never returned.
		 */
		private ContextType getParentContext(EObject object) {
			if (object != null) {
				EObject parent = object.eContainer();
				
				// If Parent is a ContextType, just return it
				if (parent instanceof ContextType) {
					return (ContextType) parent;
				} else {
					// Recurse to find ContextType ancestor (if any).
					return getParentContext(parent);
				}				
			}
			
			return null;
		}
		
		
		/**
		 * Same upward walk as getParentContext, but it looks for the nearest OutboundEventType
		 * ancestor and returns null at the root.
		 */
		private OutboundEventType getParentOutboundEvent(EObject object) {
			if (object != null) {
				EObject parent = object.eContainer();
				
				// If Parent is a OutboundEventType, just return it
				if (parent instanceof OutboundEventType) {
					return (OutboundEventType) parent;
				} else {
					// Recurse to find OutboundEventType ancestor (if any).
					return getParentOutboundEvent(parent);
				}				
			}
			
			return null;
		}

	}
	
	
	public boolean isIncludeIntermediateReferences() {
		return includeIntermediateReferences;
	}

	/**
	 * Must be set before run; the value is copied into each criteria as it is created.
	 */
	public void setIncludeIntermediateReferences(boolean includeIntermediateReferences) {
		this.includeIntermediateReferences = includeIntermediateReferences;
	}
	

}
