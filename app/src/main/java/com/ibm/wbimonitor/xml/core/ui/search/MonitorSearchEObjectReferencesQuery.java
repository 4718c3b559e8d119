/*
 * Finds every place in monitor model files that refers to one given model object, for display in
 * the Eclipse search view. run makes sure a workspace index exists, building one if the manager
 * has none. It uses that index to collect the files in scope that reference the search file, plus
 * the search file itself. It then resolves the target object by URI and hands each collected file
 * to the search engine together with an inner criteria object. That criteria object records
 * matches into the shared searchResult, keyed by file, element and the feature that holds the
 * reference. includeIntermediateReferences must be set before run, because each criteria copies it
 * when it is created.
 */
package com.ibm.wbimonitor.xml.core.ui.search;

import com.ibm.wbimonitor.xml.compare.util.MonitorXPathUtil;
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
import com.ibm.wbimonitor.xml.core.ui.Activator;
import com.ibm.wbimonitor.xml.core.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.ActionType;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.EventPointFilter;
import com.ibm.wbimonitor.xml.model.mm.EventPointKey;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIAggregatedDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.ReportType;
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
import com.ibm.wbimonitor.xml.utils.MMUtilities;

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
 * Implements ISearchQuery so the search framework can run, rerun and show this query. The result
 * object is created once with the query and reused across runs; run empties it first.
 */
public class MonitorSearchEObjectReferencesQuery implements ISearchQuery {

    public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2014."; //$NON-NLS-1$

    /**
     * Limits which files the index lookup in run may return as referencing files.
     */
    final MonitorSearchScope searchScope;

    /**
     * The model element whose references are searched for. It may be null: run then still computes
     * the candidate files but searches none of them, and getLabel falls back to the file path.
     */
    final EObject object;

    /**
     * The file that holds the searched element; run always searches it as well, in addition to the
     * files that reference it.
     */
    final IFile searchFile;

    /**
     * Single result container for this query. Inner criteria instances add matches to it directly,
     * which is why the criteria class is a non-static inner class.
     */
    final MonitorObjectSearchResult searchResult;

    /**
     * Flag telling us whether or not to fully resolve reference paths to
     * verify that none of the intermediate objects match our search.
     */
    private boolean includeIntermediateReferences = false;

    public MonitorSearchEObjectReferencesQuery(MonitorSearchScope searchScope,
            IFile file, EObject object) {
        // The result is bound to this query so the search view can reach the query from the
        // result.
        searchResult = new MonitorObjectSearchResult(this);
        this.searchScope = searchScope;
        this.object = object;
        this.searchFile = file;
    }

    /**
     * Progress is split into three units: building a missing index, finding referencing files, and
     * searching those files. When an index already exists, the first unit is never worked. The
     * method returns OK_STATUS unless indexing reported a problem, in which case the collected
     * multi-status is returned; cancellation returns CANCEL_STATUS instead.
     */
    public IStatus run(IProgressMonitor monitor) {
        MultiStatus status = new MultiStatus(Activator.getDefault().getBundle().getSymbolicName(),
            IStatus.INFO,
            "Search errors and warnings.", //$NON-NLS-1$ 
            null);

        // Clears matches left from an earlier run, since canRerun allows the same query object to
        // run again and would otherwise accumulate duplicates.
        searchResult.removeAll();

        monitor.beginTask(Messages.getString("Searching.Query.task"), 3); //$NON-NLS-1$
        try {
            Index index = IndexManager.getInstance().getIndex();
            // We need an index to run this query. Create an index.
            if (index == null) {
                IndexAllJob job = new IndexAllJob();
                // The job is given a freshly reset index from the manager, and after the job runs
                // the index is read back from the manager rather than kept locally.
                job.setIndex(IndexManager.getInstance().resetIndex());
                // The indexing job runs synchronously on this thread and consumes the first of the
                // three progress units.
                IStatus jobStatus = job.run(new SubProgressMonitor(monitor, 1));
                // A failed or partial indexing run is only recorded; the search still continues
                // with whatever index the manager then returns.
                if (!jobStatus.isOK()) {
                    status.add(jobStatus);
                }
                index = IndexManager.getInstance().getIndex();
            }
            // Only one file is passed, because only references to the file that contains the
            // searched object are wanted.
            Collection<IFile> files = new ArrayList<IFile>(1);
            files.add(searchFile);

            MonitorResourceSearchResultImpl searchResults = new MonitorResourceSearchResultImpl();
            // Uses the index to fill searchResults with the files in searchScope that reference
            // searchFile; this consumes the second progress unit.
            IndexSearchUtil.computeResourceReferences(searchScope, searchResults, index,
                files, 1, new SubProgressMonitor(monitor, 1));
            // Adds the search file itself, so references inside the same file are found too. This
            // also means the match set is never empty when the object check below is reached.
            searchResults.addMatch(searchFile, null, null, -1);

            // Reusing the object's own resource set lets the provider work against the resources
            // the object is already loaded in. A detached object, or one with no resource set,
            // gets a new empty ResourceSetImpl instead.
            ResourceSet resourceSet = null;
            if (object != null && object.eResource() != null
                    && object.eResource().getResourceSet() != null) {
                resourceSet = object.eResource().getResourceSet();
            } else {
                resourceSet = new ResourceSetImpl();
            }
            MonitorSearchResourceProvider resourceProvider = new MonitorSearchResourceProviderImpl(
                resourceSet);

            // Searching needs the object's resource to build its URI, so a null or detached object
            // skips the search and leaves the third progress unit unused.
            if (!searchResults.getAllMatchs().isEmpty() && object != null && object.eResource() != null) {
                // The object's resource URI with its fragment appended is looked up through the
                // provider. The resulting searchProxy is what the criteria compare against, using
                // equals or collection containment.
                String elementUriFragment = object.eResource().getURIFragment(object);
                URI resourceUri = object.eResource().getURI();
                URI eobjectUri = resourceUri.appendFragment(elementUriFragment);
                EObject searchProxy = resourceProvider.getEObject(eobjectUri);

                // The third progress unit is divided into one tick per candidate file.
                IProgressMonitor filesMonitor = new SubProgressMonitor(monitor, 1);
                filesMonitor.beginTask("", searchResults.getAllMatchs().size()); //$NON-NLS-1$
                for (Iterator it = searchResults.getAllMatchs().iterator(); it.hasNext();) {
                    IFile testFile = (IFile) it.next();
                    // A new criteria is built for each file because it stores that file and
                    // records every match under it. The intermediate-references flag is read here,
                    // at the moment each criteria is created.
                    MonitorSearchCriteria criteria = new MonitorEObjectSearchCriteria(
                            testFile,
                            searchProxy,
                            elementUriFragment,
                            includeIntermediateReferences);
                    // The engine receives the file, the shared resource provider and the criteria.
                    // Matches arrive in searchResult through the criteria's accept method, not
                    // through a return value.
                    MonitorSearchEngine.getInstance().search(testFile,
                        resourceProvider,
                        criteria,
                        new SubProgressMonitor(filesMonitor, 1));
                }
                filesMonitor.done();
            }
        } catch (OperationCanceledException e) {
            return Status.CANCEL_STATUS;
        } finally {
            monitor.done();
        }
        // The multi-status only becomes non-OK when an indexing status was added above, so a clean
        // run returns the shared OK status.
        return status.isOK() ? Status.OK_STATUS : status;
    }

    @Override
    public String getLabel() {
        String elementUriFragment = null;
        if (object != null && object.eResource() != null) {
            elementUriFragment = object.eResource().getURIFragment(object);
        } else {
            return searchFile.getFullPath().toString();
        }

        return elementUriFragment;
    }

    /**
     * Reruns are supported because run clears the previous results before searching again.
     */
    public boolean canRerun() {
        return true;
    }

    /**
     * run touches only model resources and the index, with no UI access, so the search framework
     * may run it off the UI thread.
     */
    public boolean canRunInBackground() {
        return true;
    }

    public ISearchResult getSearchResult() {
        return searchResult;
    }

    /**
     * Decides, element by element, whether a model object refers to the search target, and records
     * each reference as a match with the feature that holds it. Only the first instanceof branch
     * in accept that fits an object is taken. SetTextType and SetDiagramLinkType are handled
     * inside the ActionType branch, so they are only reached for objects that are also ActionType.
     */
    private class MonitorEObjectSearchCriteria implements MonitorSearchCriteria {
        public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2010."; //$NON-NLS-1$

        /**
         * The candidate file being searched; every match recorded by this criteria is filed under
         * it.
         */
        private final IFile file;

        /**
         * The resolved target that candidate references are compared with, through contains or
         * equals.
         */
        private final EObject searchObject;

        private final String elementUriFragment;

        /**
         * Copy of the enclosing query's flag taken at construction, so changing the query's flag
         * mid-run does not affect criteria already created.
         */
        private final boolean includeIntermediateReferences;

        public MonitorEObjectSearchCriteria(IFile file, EObject searchObject,
                String elementUriFragment, boolean includeIntermediateReferences) {
            this.file = file;
            this.searchObject = searchObject;
            this.elementUriFragment = elementUriFragment;
            this.includeIntermediateReferences = includeIntermediateReferences;
        }

        /*
         * Adds a match when the path expression of the object refers to the search object,
         * either as its target or, if intermediate references are included, anywhere along the path.
         */
        private void acceptReference(EObject searchObject, EObject object, String pathExpression, ModelContextResolver modelResolver,
                EStructuralFeature searchFeature) {

            if (pathExpression != null && searchObject != null) {
                if (includeIntermediateReferences) {
                    EObject contextElement = null;
                    // Absolute paths are evaluated from the resolver's absolute-path context
                    // object, and relative paths from the object's own context object; the
                    // resolver passed in decides what either context is.
                    if (PathExpressionUtil.isAbsolutePath(pathExpression)) {
                        contextElement = modelResolver.getAbsolutePathContextObject(object);
                    } else {
                        contextElement = modelResolver.getContextObject(object);
                    }
                    // Every object the expression touches is collected, so the search object
                    // matches even when it is only a step on the way to the final target.
                    Collection referenceObjects = MonitorXPathUtil.getReferencedEObjects(pathExpression, contextElement);
                    if (referenceObjects.contains(searchObject)) {
                        MonitorSearchUtil.addMatch(searchResult, file, object, searchFeature);
                    }
                } else {
                    // Only the final target of the path counts here. A path that passes through
                    // the search object to reach another element gives no match.
                    EObject referenceObject = PathExpressionUtil.evaluatePathExpression(modelResolver, object, pathExpression);
                    if (referenceObject != null && referenceObject.equals(searchObject)) {
                        MonitorSearchUtil.addMatch(searchResult, file, object, searchFeature);
                    }
                }
            }
        }

        /*
         * Records a match for each reference of the object to the search object.
         * Returns true for any non-null object.
         */
        public boolean accept(EObject object) {
            // The result depends only on whether the object is non-null; whether anything matched
            // has no effect on it.
            boolean canSearch = false;
            if (object != null) {
                canSearch = true;
                // A reference's resolver is chosen by its container: references held directly by
                // an aggregated KPI definition use the KPI resolver, and all others use the
                // monitoring resolver.
                if (object instanceof ReferenceTypeImpl) {
                    EStructuralFeature searchFeature = MmPackage.eINSTANCE.getReferenceType_Ref();
                    String pathExpression = ((ReferenceType) object).getRef();
                    ModelContextResolver modelResolver = null;
                    if (object.eContainer() instanceof KPIAggregatedDefinitionType) {
                        modelResolver = KPIModelContextResolver.getInstance();
                        acceptReference(searchObject, object, pathExpression, modelResolver, searchFeature);
                    } else {
                        modelResolver = MonitoringModelContextResolver.getInstance();
                        acceptReference(searchObject, object, pathExpression, modelResolver, searchFeature);
                    }
                } else if (object instanceof ExpressionSpecificationType) {
                    // Expressions are resolved from the nearest ContextType ancestor; with no such
                    // ancestor, or a null expression, no match is recorded.
                    String expression = ((ExpressionSpecificationType) object).getExpression();
                    if (expression != null) {
                        ContextType contextType = getParentContext(object);
                        if (contextType != null) {
                            Collection referenceObjects = MonitorXPathUtil.getReferencedEObjects(expression, contextType);
                            if (referenceObjects.contains(searchObject)) {
                                EStructuralFeature searchFeature = MmPackage.eINSTANCE.getExpressionSpecificationType_Expression();
                                MonitorSearchUtil.addMatch(searchResult, file, object, searchFeature);
                            }
                        }
                    }
                } else if (object instanceof AssignmentSpecificationType) {
                    // Left and right values are checked independently, so one assignment that uses
                    // the search object on both sides yields two matches with different features.
                    String leftValue = ((AssignmentSpecificationType) object).getLeftValue();
                    String rightValue = ((AssignmentSpecificationType) object).getRightValue();
                    if (leftValue != null) {
                        ContextType contextType = getParentContext(object);
                        if (contextType != null) {
                            Collection referenceObjects = MonitorXPathUtil.getReferencedEObjects(leftValue, contextType);
                            if (referenceObjects.contains(searchObject)) {
                                EStructuralFeature searchFeature = MmPackage.eINSTANCE.getAssignmentSpecificationType_LeftValue();
                                MonitorSearchUtil.addMatch(searchResult, file, object, searchFeature);
                            }
                        }
                    }
                    if (rightValue != null) {
                        ContextType contextType = getParentContext(object);
                        if (contextType != null) {
                            Collection referenceObjects = MonitorXPathUtil.getReferencedEObjects(rightValue, contextType);
                            if (referenceObjects.contains(searchObject)) {
                                EStructuralFeature searchFeature = MmPackage.eINSTANCE.getAssignmentSpecificationType_RightValue();
                                MonitorSearchUtil.addMatch(searchResult, file, object, searchFeature);
                            }
                        }
                    }
                } else if (object instanceof CubeType) {
                    // Cube, dimension attribute and measure paths all resolve through the data
                    // mart resolver; visualization context paths use the visual resolver instead.
                    EStructuralFeature searchFeature = MmPackage.eINSTANCE.getCubeType_MonitoringContext();
                    ModelContextResolver modelResolver = DataMartModelContextResolver.getInstance();
                    String pathExpression = ((CubeType) object).getMonitoringContext();
                    acceptReference(searchObject, object, pathExpression, modelResolver, searchFeature);
                } else if (object instanceof DimensionAttributeType) {
                    EStructuralFeature searchFeature = MmPackage.eINSTANCE.getDimensionAttributeType_AttributeSource();
                    ModelContextResolver modelResolver = DataMartModelContextResolver.getInstance();
                    String pathExpression = ((DimensionAttributeType) object).getAttributeSource();
                    acceptReference(searchObject, object, pathExpression, modelResolver, searchFeature);
                } else if (object instanceof MeasureType) {
                    EStructuralFeature searchFeature = MmPackage.eINSTANCE.getMeasureType_Source();
                    ModelContextResolver modelResolver = DataMartModelContextResolver.getInstance();
                    String pathExpression = ((MeasureType) object).getSource();
                    acceptReference(searchObject, object, pathExpression, modelResolver, searchFeature);
                } else if (object instanceof VisualizationType) {
                    EStructuralFeature searchFeature = MmPackage.eINSTANCE.getVisualizationType_Context();
                    ModelContextResolver modelResolver = VisualModelContextResolver.getInstance();
                    String pathExpression = ((VisualizationType) object).getContext();
                    acceptReference(searchObject, object, pathExpression, modelResolver, searchFeature);
                } else if (object instanceof ReportType) {
                    // Reports refer to measures and dimensions by id string, not by path. The
                    // search object's id is compared with the report's measure id or dimension id,
                    // depending on the search object's type; other target types never match a
                    // report.
                    ReportType report = (ReportType) object;
                    if (searchObject instanceof MeasureType) {
                        MeasureType msr = (MeasureType) searchObject;
                        if (msr.getId().equals(report.getMeasureId())) {
                            EStructuralFeature searchFeature = MmPackage.eINSTANCE.getReportType_MeasureId();
                            MonitorSearchUtil.addMatch(searchResult, file, object, searchFeature);

                        }
                    } else if (searchObject instanceof DimensionType) {
                        DimensionType dim = (DimensionType) searchObject;
                        if (dim.getId().equals(report.getDimensionId())) {
                            EStructuralFeature searchFeature = MmPackage.eINSTANCE.getReportType_DimensionId();
                            MonitorSearchUtil.addMatch(searchResult, file, object, searchFeature);

                        }
                    }

                } else if (object instanceof ActionType) {
                    // The condition is checked first for every action type; a null or empty
                    // condition is skipped without evaluation.
                    ActionType elmt = (ActionType) object;
                    String condition = elmt.getCondition();
                    String pathExpression = condition;
                    ModelContextResolver mResolver = VisualModelContextResolver.getInstance();
                    if (pathExpression != null && !pathExpression.equals("")) { //$NON-NLS-1$
                        EObject contextElement = null;
                        if (PathExpressionUtil.isAbsolutePath(pathExpression)) {
                            contextElement = mResolver.getAbsolutePathContextObject(elmt);
                        } else {
                            contextElement = mResolver.getContextObject(elmt);
                        }

                        Collection referenceObjects = MonitorXPathUtil.getReferencedEObjects(pathExpression, contextElement);
                        if (referenceObjects.contains(searchObject)) {
                            EStructuralFeature searchFeature = MmPackage.eINSTANCE.getActionType_Condition();
                            MonitorSearchUtil.addMatch(searchResult, file, object, searchFeature);
                        }
                    }

                    // A text action can match a second time through its text value, with its own
                    // feature, after the condition check.
                    if (object instanceof SetTextType) {
                        SetTextType obj = (SetTextType) object;
                        String textValue = obj.getTextValue();
                        pathExpression = textValue;
                        if (pathExpression != null && !pathExpression.equals("")) { //$NON-NLS-1$
                            EObject contextElement = null;
                            if (PathExpressionUtil.isAbsolutePath(pathExpression)) {
                                contextElement = mResolver.getAbsolutePathContextObject(obj);
                            } else {
                                contextElement = mResolver.getContextObject(obj);
                            }
                            Collection referenceObjects = MonitorXPathUtil.getReferencedEObjects(pathExpression, contextElement);
                            if (referenceObjects.contains(searchObject)) {
                                EStructuralFeature searchFeature = MmPackage.eINSTANCE.getSetTextType_TextValue();
                                MonitorSearchUtil.addMatch(searchResult, file, object, searchFeature);
                            }
                        }

                    }
                    // A diagram link action can likewise match through its target context, which
                    // is resolved the same way as the condition.
                    if (object instanceof SetDiagramLinkType) {
                        SetDiagramLinkType obj = (SetDiagramLinkType) object;
                        String targetCtxt = obj.getTargetContext();
                        pathExpression = targetCtxt;

                        if (pathExpression != null && !pathExpression.equals("")) { //$NON-NLS-1$
                            EObject contextElement = null;
                            if (PathExpressionUtil.isAbsolutePath(pathExpression)) {
                                contextElement = mResolver.getAbsolutePathContextObject(obj);
                            } else {
                                contextElement = mResolver.getContextObject(obj);
                            }
                            Collection referenceObjects = MonitorXPathUtil.getReferencedEObjects(pathExpression, contextElement);
                            if (referenceObjects.contains(searchObject)) {
                                EStructuralFeature searchFeature = MmPackage.eINSTANCE.getSetDiagramLinkType_TargetContext();
                                MonitorSearchUtil.addMatch(searchResult, file, object, searchFeature);
                            }
                        }
                    }

                } else if (object instanceof OutboundEventType) {

                    // Outbound events match through their event point key by plain string
                    // comparison, and the match is recorded on the key element, not on the event.
                    // A null key means no match.
                    OutboundEventType obj = (OutboundEventType) object;
                    EventPointKey epk = obj.getEventPointKey();

                    if (epk != null) {

                        if (searchObject instanceof MonitorType) {
                            MonitorType mt = (MonitorType) searchObject;
                            // The model version integer is turned into a string so it can be
                            // compared with the key's version text; for example, version 3 becomes
                            // "3" and matches a key version of "3".
                            String modelVersion = String.valueOf(MMUtilities.getModelVersionInteger(mt));
                            // The monitor id and model version are compared separately, so a key
                            // can yield two matches for one monitor.
                            if (mt.getId().equals(epk.getProcessAppName())) {
                                EStructuralFeature searchFeature = MmPackage.eINSTANCE.getEventPointKey_ProcessAppName();
                                MonitorSearchUtil.addMatch(searchResult, file, epk, searchFeature);

                            }

                            if (modelVersion.equals(epk.getVersion())) {
                                EStructuralFeature searchFeature = MmPackage.eINSTANCE.getEventPointKey_Version();
                                MonitorSearchUtil.addMatch(searchResult, file, epk, searchFeature);

                            }
                        } else if (searchObject instanceof MonitoringContextType) {
                            MonitoringContextType mct = (MonitoringContextType) searchObject;
                            // For a monitoring context target, its id is compared with the key's
                            // component name.
                            if (mct.getId().equals(epk.getComponentName())) {
                                EStructuralFeature searchFeature = MmPackage.eINSTANCE.getEventPointKey_ComponentName();
                                MonitorSearchUtil.addMatch(searchResult, file, epk, searchFeature);

                            }
                        }

                    }

                } else if (object instanceof InboundEventType) {

                    InboundEventType obj = (InboundEventType) object;

                    EventPointFilter epk = null;
                    // Only the first event point filter is examined; an inbound event with an
                    // empty filter list gives no match.
                    if (obj.getEventPointFilter().size() > 0) {
                        epk = obj.getEventPointFilter().get(0);
                    }

                    if (epk != null) {

                        if (searchObject instanceof MonitorType) {
                            MonitorType mt = (MonitorType) searchObject;
                            String modelVersion = String.valueOf(MMUtilities.getModelVersionInteger(mt));
                            // For a monitor target, the filter's process application name and
                            // version are checked against the monitor id and model version, each
                            // adding its own match on the filter.
                            if (mt.getId().equals(epk.getProcessAppName())) {
                                EStructuralFeature searchFeature = MmPackage.eINSTANCE.getEventPointFilter_ProcessAppName();
                                MonitorSearchUtil.addMatch(searchResult, file, epk, searchFeature);

                            }

                            if (modelVersion.equals(epk.getVersion())) {
                                EStructuralFeature searchFeature = MmPackage.eINSTANCE.getEventPointFilter_Version();
                                MonitorSearchUtil.addMatch(searchResult, file, epk, searchFeature);

                            }
                        } else if (searchObject instanceof MonitoringContextType) {
                            MonitoringContextType mct = (MonitoringContextType) searchObject;
                            if (mct.getId().equals(epk.getComponentName())) {
                                EStructuralFeature searchFeature = MmPackage.eINSTANCE.getEventPointFilter_ComponentName();
                                MonitorSearchUtil.addMatch(searchResult, file, epk, searchFeature);

                            }
                        } else if (searchObject instanceof OutboundEventType) {

                            // For an outbound event target, its id is compared with the filter's
                            // element name.
                            OutboundEventType evt = (OutboundEventType) searchObject;
                            if (evt.getId().equals(epk.getElementName())) {
                                EStructuralFeature searchFeature = MmPackage.eINSTANCE.getEventPointFilter_ElementName();
                                MonitorSearchUtil.addMatch(searchResult, file, epk, searchFeature);

                            }
                        }

                    }

                }
            }
            return canSearch;
        }

        /**
         * Walks up the containment chain recursively, starting from the container, so an object
         * that is itself a ContextType is not returned for itself. Reaching the root gives null.
         */
        private ContextType getParentContext(EObject object) {
            if (object != null) {
                EObject parent = object.eContainer();
                if (parent instanceof ContextType) {
                    return (ContextType) parent;
                }
                return getParentContext(parent);
            }
            return null;
        }

        /**
         * Same upward walk as getParentContext, but stopping at the first OutboundEventType
         * container, or returning null at the root.
         */
        private OutboundEventType getParentOutboundEvent(EObject object) {
            if (object != null) {
                EObject parent = object.eContainer();
                if (parent instanceof OutboundEventType) {
                    return (OutboundEventType) parent;
                }
                return getParentOutboundEvent(parent);
            }
            return null;
        }

    }

    /**
     * Flag telling us whether or not to fully resolve reference paths to
     * verify that none of the intermediate objects match our search.
     */
    public boolean isIncludeIntermediateReferences() {
        return includeIntermediateReferences;
    }

    /**
     * Only affects runs started afterwards, because run copies the value into each criteria object
     * it creates.
     */
    public void setIncludeIntermediateReferences(boolean includeIntermediateReferences) {
        this.includeIntermediateReferences = includeIntermediateReferences;
    }
}
