/*
 * Builds a details page that shows a diagram above an expressions section and a metric/KPI
 * section, and keeps them in step with the selected monitoring or KPI context. selectionChanged
 * detaches everything from the old input, lets the superclass switch the input, and then calls
 * addListeners. addListeners wires the sections' evaluate and browser events together and
 * registers the page as an EMF adapter on the input, its container, its monitor, the visual model
 * and the matching visualization with its SVG document and import. notifyChanged follows those
 * objects, moving the adapter as visualizations, SVG documents and imports come and go, refreshing
 * on change, and clearing the input when the context is removed. createClientArea must run before
 * the listener, update and goto methods, because they use the sections without null checks.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.visualization;

import com.ibm.wbimonitor.xml.compare.util.MonitorXPathUtil;
import com.ibm.wbimonitor.xml.editor.G;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.VisualizationPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.MultiSectionsDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.SvgDocumentType;
import com.ibm.wbimonitor.xml.model.mm.VisualModelType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.LocationEvent;
import org.eclipse.swt.browser.LocationListener;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;

/**
 * Design page for Visualization Type
 */
public class McVisualizationDetailsPage extends MultiSectionsDetailsPage implements Adapter
{
	/** Copyright notice. */
    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2013."; //$NON-NLS-1$

    /** Pseudo separator */
    public static final String PSEUDO_SEPARATOR = "!"; //$NON-NLS-1$

    /**
     * Top pane of the vertical sash; it receives evaluate events from the metric/KPI section and
     * is the source of the browser location events that the expressions section listens to.
     */
    private DiagramSection diagramSection;

    /**
     * Source of the evaluate and programmatic evaluate events consumed by the diagram and
     * expressions sections.
     */
    private MetricKpiSection metricKpiSection;

    /**
     * Left pane under the diagram; it also listens to metric/KPI evaluations and to the diagram
     * browser's location changes.
     */
    private ExpressionsSection expressionsSection;

    /**
     * Kept in a field so removeListeners can detach from the diagram section the same instance
     * that addListeners attached.
     */
    private ExpressionsSection.MyLocationListener expressionsLocationListener;

    /**
     * Held for the same reason: removeListeners must hand the metric/KPI section the exact
     * instance it was given.
     */
    private ExpressionsSection.MyProgrammaticEvaluateListener expressionsProgrammaticEvaluateListener;
    
    /**
     * Diagram-side counterpart of the listener above, kept for the same pairing of add and remove.
     */
    private DiagramSection.ProgrammaticEvaluateListener diagramProgrammaticEvaluateListener;

    /**
     * Extra receivers for selectGotoObject. Nulls are refused and duplicates are kept, and a
     * remove drops only the first match.
     */
    private List<SelectGotoObjectListener> selectGotoObjectListeners = new ArrayList<SelectGotoObjectListener>();

    /**
     * Constructor
     * @param editingDomain 
     */
    public McVisualizationDetailsPage(MMEEditingDomain editingDomain)
    {
        super(editingDomain);

        setUpdateOnSameInput(true);
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.xml.editor.ui.rcp.framework.MultiSectionsDetailsPage#createContents(org.eclipse.swt.widgets.Composite)
     */
    public void createContents(Composite aParent)
    {
        // Only the horizontal margin is widened, to 10 pixels; the other layout values stay at
        // GridLayout defaults.
        GridLayout gridLayout = new GridLayout();
        gridLayout.marginWidth = 10;
        aParent.setLayout(gridLayout);

        createClientArea(aParent);
        
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.xml.editor.ui.rcp.framework.MultiSectionsDetailsPage#createClientArea(org.eclipse.swt.widgets.Composite)
     */
    public void createClientArea(Composite aParent)
    {
        
        // Vertical sash: the diagram takes the top pane, and a nested horizontal sash holding the
        // two table sections takes the bottom.
        SashForm sashForm = new SashForm(aParent, SWT.VERTICAL);
        sashForm.setLayoutData(new GridData(GridData.FILL_BOTH));

        // Create the container of the diagram viewer
        diagramSection = new DiagramSection(mform);
        // The form toolkit is cast to BeFormToolkit here and below, so the page needs a managed
        // form built with that toolkit, or the cast throws.
        diagramSection.createClientArea(sashForm, (BeFormToolkit)mform.getToolkit());

        // Panes are ordered by creation: the expressions section goes on the left and the
        // metric/KPI section on the right.
        SashForm sashRightForm = new SashForm(sashForm, SWT.HORIZONTAL);

        // Create the container of the expressions section

        Composite composite = ((BeFormToolkit)mform.getToolkit()).createComposite(sashRightForm);

        GridLayout gridlayout = new GridLayout();
        gridlayout.marginWidth = 0;
        gridlayout.marginHeight = 0;
        gridlayout.marginTop = 3;
        // Only the inner edges get 8-pixel margins, right here and left for the next pane, which
        // leaves a 16-pixel gap between the two sections.
        gridlayout.marginRight = 8;

        composite.setLayout(gridlayout);

        expressionsSection = new ExpressionsSection(mform);
        expressionsSection.setExpandable(false);
        expressionsSection.setTitle(Messages.getString("VM.ExpressionsSection.title")); //$NON-NLS-1$
        expressionsSection.setDescription(Messages.getString("VM.ExpressionsSection.desc")); //$NON-NLS-1$
        expressionsSection.createControl(composite).setLayoutData(new GridData(GridData.FILL_BOTH));

        // Create the container of the metrics and kpis section
        composite = ((BeFormToolkit)mform.getToolkit()).createComposite(sashRightForm);
        gridlayout = new GridLayout();
        gridlayout.marginWidth = 0;
        gridlayout.marginHeight = 0;
        gridlayout.marginTop = 3;
        gridlayout.marginLeft = 8;

        composite.setLayout(gridlayout);

        metricKpiSection = new MetricKpiSection(mform);
        metricKpiSection.setExpandable(false);
        metricKpiSection.createControl(composite).setLayoutData(new GridData(GridData.FILL_BOTH));

        // When the system property com.ibm.vm.bitmode is exactly "64", the diagram gets 15 of 100
        // weight units and the tables 85. Any other value, or an absent property, gives 55 and 45.
        if ("64".equals(System.getProperty("com.ibm.vm.bitmode"))) //$NON-NLS-1$ //$NON-NLS-2$
        {
            sashForm.setWeights(new int[]
            {
                15, 85
            });
        }
        else
        {
            sashForm.setWeights(new int[]
            {
                55, 45
            });
        }

        // Splits the bottom area between expressions and metric/KPI in a 60 to 40 width ratio.
        sashRightForm.setWeights(new int[]
        {
            60, 40
        });

    }

    /**
     * Wiring must follow the superclass input change, because the adapter targets are found from
     * getInput(). removeListeners undoes each step, so the two must stay paired.
     */
    private void addListeners()
    {

        // Both the expressions and diagram sections react to the same evaluation raised by the
        // metric/KPI section.
        metricKpiSection.addEvaluateListener(expressionsSection);

        metricKpiSection.addEvaluateListener(diagramSection);

        // Each call creates fresh inner-class instances bound to the current sections;
        // selectionChanged runs removeListeners first, so the previous instance is detached before
        // this field is overwritten.
        expressionsLocationListener = expressionsSection.new MyLocationListener();
        diagramSection.addBrowserLocationListener(expressionsLocationListener);

        expressionsProgrammaticEvaluateListener = expressionsSection.new MyProgrammaticEvaluateListener();

        metricKpiSection.addProgrammaticEvaluteListener(expressionsProgrammaticEvaluateListener);
        
        diagramProgrammaticEvaluateListener = diagramSection.new ProgrammaticEvaluateListener();
        metricKpiSection.addProgrammaticEvaluteListener(diagramProgrammaticEvaluateListener);

        // Adapters are attached only when an input exists; the section listeners above are wired
        // regardless.
        EObject obj = getInput();

        if (obj != null)
        {

            // retrieve the visualization/svg/import elements that may not be notified
            // by the edit framework

            // add the adapter
            VisualizationType visualization = VisualizationHelper.getVisualization(
                VisualizationHelper.getAbsolutePathToObject(obj), obj);

            // The visualization is found from the object's absolute path. A context with no
            // visualization yet still gets adapters on its container, monitor and visual model
            // below, which lets notifyChanged see one added later.
            if (visualization != null)
            {
                // add adapter to visualization as well if it's set
                adaptToObject(visualization, this);

                SvgDocumentType svgDocument = visualization.getSvgDocument();
                if (svgDocument != null)
                {
                    adaptToObject(svgDocument, this);
                    // adaptToObject ignores null, so a missing import needs no check here.
                    adaptToObject(svgDocument.getImport(), this);
                }
            }

            // The contains check in adaptToObject keeps repeated wiring of the same input from
            // registering the page twice.
            adaptToObject(obj, this);

            // Watching the container lets notifyChanged see this context being removed from its
            // monitoring or KPI context list. Watching the monitor lets it see a visual model
            // being set.
            adaptToObject(obj.eContainer(), this);
            //EObj is MonitorType's child
            adaptToObject(VisualizationHelper.getMonitorTypeFromChld(obj), this);
            //adapt to monitor's visual model section
            adaptToObject(VisualizationHelper.getMonitorTypeFromChld(obj).getVisualModel(), this);
        }
    }

    /**
     * Tolerates being called before the sections exist, because every section access is
     * null-guarded. Adapter removal is skipped when the input has no resource.
     */
    private void removeListeners()
    {

        if (metricKpiSection != null)
        {
            metricKpiSection.removeEvaluateListener(expressionsSection);

            metricKpiSection.removeEvaluateListener(diagramSection);

            metricKpiSection.removeProgrammaticEvaluteListener(expressionsProgrammaticEvaluateListener);

            metricKpiSection.removeProgrammaticEvaluteListener(diagramProgrammaticEvaluateListener);
        }
        
        if (diagramSection != null)
            diagramSection.removeBrowserLocationListener(expressionsLocationListener);

        EObject obj = getInput();

        if (obj != null && obj.eResource() != null)
        {

            // retrieve the visualization/svg/import elements that may not be notified
            // by the edit framework

            // remove the adapter
            VisualizationType visualization = VisualizationHelper.getVisualization(
                VisualizationHelper.getAbsolutePathToObject(obj), obj);

            if (visualization != null)
            {
                // remove the adapter
                visualization.eAdapters().remove(this);

                SvgDocumentType svgDocument = visualization.getSvgDocument();
                if (svgDocument != null)
                {
                    svgDocument.eAdapters().remove(this);
                    if (svgDocument.getImport() != null)
                        svgDocument.getImport().eAdapters().remove(this);
                }
            }

            VisualModelType model = VisualizationHelper.getMonitorTypeFromChld(obj).getVisualModel();
            if (model != null)
                model.eAdapters().remove(this);

            // The input itself is detached after these. EMF reports that removal to this adapter
            // as REMOVING_ADAPTER, so notifyChanged clears the page input at that point.
            obj.eContainer().eAdapters().remove(this);
            VisualizationHelper.getMonitorTypeFromChld(obj).eAdapters().remove(this);

            // remove adapter
            obj.eAdapters().remove(this);
        }
    }

    /**
     * @param mform_
     */
    public void initialize(IManagedForm mform_)
    {
        // Stores the managed form that createClientArea and the listener code later use for the
        // toolkit and the page container; it must be set before createContents runs.
        this.mform=mform_;
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.xml.editor.ui.rcp.framework.MultiSectionsDetailsPage#dispose()
     */
    public void dispose()
    {
        // Sections are disposed first, and then removeListeners detaches listeners and adapters,
        // still reaching the section objects after their disposal.
        if (metricKpiSection != null)
        {
            metricKpiSection.dispose();
        }

        if (expressionsSection != null)
        {
            expressionsSection.dispose();
        }

        if (diagramSection != null)
        {
            diagramSection.dispose();
        }

        removeListeners();
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.xml.editor.ui.rcp.framework.MultiSectionsDetailsPage#disposeModelAccessor()
     */
    protected void disposeModelAccessor()
    {

    }

    /**
     * Update the sections' contents.
     */
    public void update()
    {
        // The cast requires the input to be a NamedElementType or null. Each section receives the
        // editing domain before its model and is then refreshed, in diagram, metric/KPI,
        // expressions order.
        NamedElementType input = (NamedElementType) getInput();
        
        diagramSection.setEditingDomain(getEditingDomain());
        diagramSection.setModel(input);
        diagramSection.refresh();

        metricKpiSection.setEditingDomain(getEditingDomain());
        metricKpiSection.setModel(input);
        metricKpiSection.refresh();

        expressionsSection.setEditingDomain(getEditingDomain());
        expressionsSection.setModel(input);
        expressionsSection.refresh();
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.xml.editor.ui.rcp.framework.MultiSectionsDetailsPage#selectionChanged(org.eclipse.ui.forms.IFormPart, org.eclipse.jface.viewers.ISelection)
     */
    public void selectionChanged(IFormPart part, ISelection selection)
    {
        // Detaching must come before the superclass switches the input. removeListeners finds its
        // targets from getInput(), so after the switch it would miss the old objects and leave
        // this adapter on them.
        removeListeners();

        super.selectionChanged(part, selection);

        addListeners();

        // If the reduced version of mme dialog is on the top, then we need to refresh the MetricKPIPage.
        String title = ((VisualizationPage) mform.getContainer()).getEditor().getPartName();
        // The diagram dialog is looked up by the edited file and the editor's part name. When it
        // exists and its shell is undisposed and visible, the metric/KPI section re-evaluates for
        // the new selection; a null shell stops the chain before isDisposed is reached.
        DiagramDialog dialog = DiagramDialogManager.getInstance().getDiagramDialog(getEditingDomain().getFileEditorInput().getFile(), title);
        if (dialog != null)
            if (dialog.getShell() != null)
                if (!dialog.getShell().isDisposed() && dialog.getShell().isVisible())
                    metricKpiSection.invokeEvaluate();

    }

    /* (non-Javadoc)
     * @see org.eclipse.emf.common.notify.Adapter#notifyChanged(org.eclipse.emf.common.notify.Notification)
     */
    public void notifyChanged(Notification msg)
    {
        Object feature = msg.getFeature();
        if (feature != null)
            ((EStructuralFeature) msg.getFeature()).getName();
        
        // The notifier is the adapted object that changed. The branches below compare the feature
        // against the model package's features to tell which kind of object it is.
        Object obj = msg.getNotifier();
        EObject input = getInput();
        
        if (null == input) // do nothing since "I" have to have a valid input to do anything here
        	return;

        // The input was removed from its parent list, so drop the adapter from it and clear the
        // page. The check ignores removals that do not include the input.
        if (MmPackage.eINSTANCE.getMonitorDetailsModelType_MonitoringContext().equals(feature)
            && (msg.getEventType() == Notification.REMOVE || msg.getEventType() == Notification.REMOVE_MANY)
            && (msg.getOldValue() == input || msg.getOldValue() instanceof List<?> && ((List<?>) msg.getOldValue()).contains(input)))
        {
            // The old value may be the single removed context or a list of them, and
            // removeAdaptToObject handles both. Example: a REMOVE_MANY old value of [other, input]
            // detaches the adapter from both contexts before the page input is cleared.
            removeAdaptersOfRemovedInput((EObject) obj, input);
            removeAdaptToObject(msg.getOldValue(), this);
            setInput(null);
            return;
        }
        else if (MmPackage.eINSTANCE.getKPIModelType_KpiContext().equals(feature)
            && (msg.getEventType() == Notification.REMOVE || msg.getEventType() == Notification.REMOVE_MANY)
            && (msg.getOldValue() == input || msg.getOldValue() instanceof List<?> && ((List<?>) msg.getOldValue()).contains(input)))
        {
            // Same handling for a KPI context removed from the KPI model.
            removeAdaptersOfRemovedInput((EObject) obj, input);
            removeAdaptToObject(msg.getOldValue(), this);
            setInput(null);
            return;
        }
        else if (MmPackage.eINSTANCE.getImportType_Location().equals(feature) && msg.getNewValue()!=null)
        {
        	// Only a non-null new location triggers a refresh; clearing the location does not.
        	refresh();
        }
        else if (MmPackage.eINSTANCE.getMonitorType_VisualModel().equals(feature) && msg.getNewValue()!=null)
        {
        	//when monitor's visual Model section created, 
        	//Add the adapter there for later events:
        	adaptToObject(msg.getNewValue(), this);
        }
        else if (MmPackage.eINSTANCE.getVisualModelType_Visualization().equals(feature))
        {
        	// ADD delivers one value and ADD_MANY a list, so both are normalised to a list. Only
        	// visualizations whose context object is the current input, compared by identity, are
        	// adapted and trigger a refresh; visualizations added for other contexts are left
        	// alone.
        	if ((Notification.ADD == msg.getEventType()||Notification.ADD_MANY==msg.getEventType()) 
        			&& null != msg.getNewValue() ) {
        	    // For vizs other than the current vizs we want to preserve the listener association on the current input. 
        	    List<?> added = msg.getNewValue() instanceof List<?> ? (List<?>) msg.getNewValue() : Collections.singletonList(msg.getNewValue());
        	    for (Object viz : added)
	            if (((VisualizationType)viz).getContextObject()==getInput())  
	            	// just if from the same mm with the current mm.
	            { 
	            	//When a replacement viz comes in:
	            	adaptToObject(viz, this);
	            	refresh();
	            }
        	} else if (Notification.REMOVE == msg.getEventType()||Notification.REMOVE_MANY == msg.getEventType()) {
        		//When old vizs are being removed:
            	removeAdaptToObject(msg.getOldValue(), this);
            	// Removals are not filtered by context: the adapter is taken off any removed
            	// visualization that held it, and the page refreshes for every removal.
            	refresh();
        	}
        }
        else if (MmPackage.eINSTANCE.getVisualizationType_SvgDocument().equals(feature)
            && msg.getNewValue() != null)
        {
            // Any non-null new SVG document is adapted, whatever the event type. A SET to null
            // falls through to the next branch, which drops the adapter from the old document.
            adaptToObject(msg.getNewValue(), this);
        }
        else if (MmPackage.eINSTANCE.getVisualizationType_SvgDocument().equals(feature)
            && msg.getEventType() == Notification.SET && msg.getNewValue() == null)
        {
            removeAdaptToObject(msg.getOldValue(), this);
        }
        else if (MmPackage.eINSTANCE.getSvgDocumentType_Import().equals(feature)
            && msg.getNewValue() != null)
        {
            // The same pair of rules applies to an SVG document's import: adapt a non-null new
            // import, and drop the adapter from the old one on a SET to null.
            adaptToObject(msg.getNewValue(), this);
        }
        else if (MmPackage.eINSTANCE.getSvgDocumentType_Import().equals(feature)
            && msg.getEventType() == Notification.SET && msg.getNewValue() == null)
        {
            removeAdaptToObject(msg.getOldValue(), this);
        }
        // This check sits after the chain rather than inside it, so it runs for every notification
        // that did not return earlier. EMF sends REMOVING_ADAPTER when this adapter is taken off a
        // notifier; when that notifier is the input, the page loses its input.
        if (msg.getEventType() == Notification.REMOVING_ADAPTER && obj == input) // this adapter is being removed from the current input
        {
        	setInput(null);
        	return;
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.emf.common.notify.Adapter#getTarget()
     */
    public Notifier getTarget()
    {
        // The page adapts many notifiers at once, so it tracks no single target, and setTarget
        // below ignores its argument.
        return null;
    }

    /* (non-Javadoc)
     * @see org.eclipse.emf.common.notify.Adapter#setTarget(org.eclipse.emf.common.notify.Notifier)
     */
    public void setTarget(Notifier newTarget)
    {

    }

    /* (non-Javadoc)
     * @see org.eclipse.emf.common.notify.Adapter#isAdapterForType(java.lang.Object)
     */
    public boolean isAdapterForType(Object type)
    {
        // Never matches a type query, so adapter lookups by type do not return this page.
        return false;
    }

    void addSelectGotoObjectListener(SelectGotoObjectListener listener)
    {
        if (listener != null)
            selectGotoObjectListeners.add(listener);
    }

    void removeSelectGotoObjectListener(SelectGotoObjectListener listener)
    {
        if (listener != null)
            selectGotoObjectListeners.remove(listener);
    }
    
    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.xml.editor.ui.rcp.framework.MultiSectionsDetailsPage#selectGotoObject(org.eclipse.emf.ecore.EObject, java.lang.String)
     */
    public void selectGotoObject(EObject obj, String attribute)
    {
        // Every section is told first, then each registered listener in registration order; the
        // listeners' boolean results are ignored.
        diagramSection.selectGotoObject(obj, attribute);
        metricKpiSection.selectGotoObject(obj, attribute);
        expressionsSection.selectGotoObject(obj, attribute);

        for (SelectGotoObjectListener listener : selectGotoObjectListeners)
            listener.selectGotoObject(obj, attribute);
    }

    /**
     * Adds the adapter to a notifier unless it is already present, or to each element of a list,
     * recursing into nested lists. Null and other objects are ignored. Example: a list [viz1,
     * viz2] adapts both visualizations.
     */
    @SuppressWarnings("unchecked")
	private void adaptToObject(Object object, Adapter adapter)
    {
        if (object instanceof Notifier && !((Notifier) object).eAdapters().contains(adapter))
        {
            G.<List<Adapter>>cast( ((Notifier)object).eAdapters() ).add(adapter);
        }
        else if (object instanceof List<?>)
        {
            List<?> list = (List<?>) object;
            for (int i = 0; i < list.size(); i++)
                adaptToObject(list.get(i), adapter);
        }
    }

    /**
     * Mirror of adaptToObject: removes the adapter from a notifier that holds it, or from each
     * element of a list, possibly nested. Anything else, including null, is ignored.
     */
    private void removeAdaptToObject(Object object, Adapter adapter)
    {
        if (object instanceof Notifier && ((Notifier) object).eAdapters().contains(adapter))
        {
            ((Notifier) object).eAdapters().remove(adapter);
        }
        else if (object instanceof List<?>)
        {
            List<?> list = (List<?>) object;
            for (int i = 0; i < list.size(); i++)
                removeAdaptToObject(list.get(i), adapter);
        }
    }

    /**
     * Drops this adapter from the objects addListeners adapted for a context that has just been
     * removed from the given container; the removed context itself is handled by the caller.
     */
    private void removeAdaptersOfRemovedInput(EObject container, EObject removed)
    {
        // The container is the object that reported the removal; it, its monitor and the visual
        // model were all adapted by addListeners.
        removeAdaptToObject(container, this);
        removeAdaptToObject(VisualizationHelper.getMonitorTypeFromChld(container), this);
        VisualModelType model = VisualizationHelper.getMonitorTypeFromChld(container).getVisualModel();
        // With no visual model there are no visualizations to detach.
        if (model == null)
            return;
        removeAdaptToObject(model, this);
        for (Object o : model.getVisualization())
        {
            VisualizationType visualization = (VisualizationType) o;
            // Identity comparison: only visualizations whose context object is exactly the removed
            // context are detached, together with their SVG document and its import.
            if (visualization.getContextObject() == removed)
            {
                removeAdaptToObject(visualization, this);
                SvgDocumentType svgDocument = visualization.getSvgDocument();
                if (svgDocument != null)
                {
                    removeAdaptToObject(svgDocument, this);
                    removeAdaptToObject(svgDocument.getImport(), this);
                }
            }
        }
    }

    /**
     * Maps a browser navigation to a generated "formatted.html" file onto a monitoring or KPI
     * context, and selects that context in the master tree. Only changing does any work.
     */
    private class MyLocationListener implements LocationListener
    {
        public void changing(LocationEvent event)
        {
            // Code that sets the browser raises this flag. The next event is consumed and the flag
            // reset, so only other navigations go further.
            if (diagramSection.programmaticallySettingDialogBrowser)
            {
                diagramSection.programmaticallySettingDialogBrowser = false;
                return;
            }

            // Links into the monitor model namespaces are ignored.
            String locationToSetTheBrowser = event.location;

            // Each prefix check covers one namespace version (8.5, 8.0, 6.1.0, 6.0.2), and each
            // requires the '?' right after the namespace to match.
            if (locationToSetTheBrowser.startsWith("http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm?")) //$NON-NLS-1$
                return;
            
        	if (locationToSetTheBrowser.startsWith("http://www.ibm.com/xmlns/prod/websphere/monitoring/8.0/mm?")) //$NON-NLS-1$
                return;
        	
        	if (locationToSetTheBrowser.startsWith("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm?")) //$NON-NLS-1$
            	return;
            
            if (locationToSetTheBrowser.startsWith("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.0.2/mm?")) //$NON-NLS-1$
            	return;
            
            // Encoded spaces are turned back into spaces so the URL compares with the plain path
            // built from the location.
            String browserURL = ((Browser)event.getSource()).getUrl().replaceAll("%20", " ");  //$NON-NLS-1$ //$NON-NLS-2$
            
        	Path b0Path = new Path(locationToSetTheBrowser);

            // Nothing to do when the browser already shows this location or shows nothing
            if ((("file:///"+b0Path.toString()).equals(browserURL) || browserURL.equals(""))) //$NON-NLS-1$
            {
                return;
            }
            
            File file = new File(locationToSetTheBrowser);
            // Locations that are not existing files are logged and dropped.
            if (!file.exists())
            {	
                Logger.log("McVisualizationDetailsPage.MyLocationListener.changing: file does not exist: " + file.getAbsolutePath()); //$NON-NLS-1$
                return;
            } 
            {
	            String fileName = file.getName();
	            // Only names containing " formatted.html" are handled; the text before its last
	            // occurrence encodes the context path.
	            int index = fileName.lastIndexOf(" formatted.html"); //$NON-NLS-1$
	            
	            if (index == -1)
	            {
	                Logger.log("McVisualizationDetailsPage.MyLocationListener.changing: file is not an HTML file for formatted SVG: " //$NON-NLS-1$
	                    + file.getAbsolutePath());
	                return;
	            }

	            // The file name looks like "MDM!0!<id>!<id> formatted.html" or "KM!0!<id> formatted.html"
	            String saveFileName = fileName.substring(0, index);
	            
	            // The kind is the text between the first and second '!', so the name must hold at
	            // least two '!' or substring throws. Example: x!MDM!a!b gives MDM.
	            String monitorType = saveFileName.substring(saveFileName.indexOf("!") + 1, saveFileName.indexOf( //$NON-NLS-1$
	                PSEUDO_SEPARATOR, saveFileName.indexOf("!") + 1)); //$NON-NLS-1$
	
	            String xPath = ""; //$NON-NLS-1$
	            String linkFormat = ""; //$NON-NLS-1$
	
	            // Any other kind leaves both strings empty.
	            if ("MDM".equals(monitorType) || "KM".equals(monitorType))//$NON-NLS-1$ //$NON-NLS-2$
	            {
	                // refIdx starts just past the second '!', where the ids begin; for x!MDM!a!b
	                // it is the index of a.
	                int refIdx = saveFileName.indexOf(
	                    PSEUDO_SEPARATOR, saveFileName.indexOf(PSEUDO_SEPARATOR) + 1) + 1; 
	
	                if ("MDM".equals(monitorType))//$NON-NLS-1$
	                {
	                    xPath = "monitor/monitorDetailsModel"; //$NON-NLS-1$
	                    linkFormat = "/monitoringContext[@id=\""; //$NON-NLS-1$
	                }
	                else
	                {
	                    xPath = "monitor/kpiModel"; //$NON-NLS-1$
	                    linkFormat = "/kpiContext[@id=\""; //$NON-NLS-1$
	                }
	
	                // Append one context step per id in the file name
	                while (refIdx < saveFileName.length())
	                {
	                    // Each id runs to the next '!' or to the end of the name. Tracing
	                    // x!MDM!a!b: a, then b, give
	                    // monitor/monitorDetailsModel/monitoringContext[@id="a"]/monitoringContext[@id="b"],
	                    // a path through nested contexts.
	                    int i = saveFileName.indexOf(PSEUDO_SEPARATOR, refIdx);
	
	                    if (i == -1)
	                        i = saveFileName.length();
	
	                    String linkIdValue = saveFileName.substring(refIdx, i);
	                    xPath += linkFormat+linkIdValue+"\"]"; //$NON-NLS-1$
	                    refIdx = i + 1;
	                }
	            }
	
	            // The path is resolved against the editing domain's document root; any result that
	            // is not a monitoring or KPI context is ignored.
	            Object target = MonitorXPathUtil.evaluate(xPath, getEditingDomain()
	                .getDocumentRoot());
	
	            if (target instanceof MonitoringContextType || target instanceof KPIContextType)
	            {	
	                // Select the linked context in the editor when it belongs to the same monitor model
	                // and is of the same kind as the current input.
	            	ContextType objectFromFile=(ContextType)target;
	            	
	            	EObject objectFromMmeSeen = getInput(); 
	            	
	            	EObject parent1 = VisualizationHelper.getMonitorTypeFromChld(objectFromMmeSeen);
	            	EObject parent2 = VisualizationHelper.getMonitorTypeFromChld(objectFromFile);
	            	
	            	if(parent1!=parent2) return; // The links point to some object out of the bound of current MM 
	                
	                if(! objectFromMmeSeen.getClass().isInstance(objectFromFile))return; // The links point to some object in other ContextType.
	                
	                StructuredSelection selection = new StructuredSelection(objectFromFile);
	                
	                // The flag is raised only while the master tree's selection is set and is
	                // lowered right after, so code running during that selection change sees it
	                // set.
	                diagramSection.doNotSetBrowserContents = true;
	
	                Object contrainer = mform.getContainer();
	                // Outside a VisualizationPage no selection is made, though the flag is still
	                // raised and lowered.
	                if (contrainer instanceof VisualizationPage)
	                {
	                    ((VisualizationPage) contrainer).getBlock().getMasterSection().getTreeViewer()
	                        .setSelection(selection, true);
	                }
	
	                diagramSection.doNotSetBrowserContents = false;
	            }
            }
        }

        /**
         * Completed navigations need no handling.
         */
        public void changed(LocationEvent event)
        {

        }
    }

}
