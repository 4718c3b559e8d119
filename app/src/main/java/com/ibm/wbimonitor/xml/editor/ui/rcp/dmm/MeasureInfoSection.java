/*
 * A form section that shows and edits a dimensional-model measure. It covers three things: the
 * source metric, shown as read-only text and changed only through a browse dialog; the aggregation
 * function, a read-only combo whose choices depend on the source; and the tracking key, an
 * editable text. createClientArea builds the widgets, and refresh then lazily creates the
 * MeasureInfoModelAccessor, registers the section as its listener and copies model values into the
 * widgets. User edits go through the accessor's setters, and notifyChanged re-syncs only the
 * widget whose feature changed. The combo and Browse listeners use the accessor directly, so
 * refresh has to run with a model before those widgets are used.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.dmm;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.InfoSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.SmartTextField;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.MeasureInfoModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.AggregationType;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;

/**
 * Information section for DMM measure metric artifacts
 * 
 */
public class MeasureInfoSection extends InfoSection {

    public static final String COPYRIGHT = "Copyright Example Software 2006, 2009.";

    /**
     * Created in refresh the first time a model is present and cleared in disposeModelAccessor.
     * Every widget listener writes through it, and notifyChanged reads back from it.
     */
    private MeasureInfoModelAccessor infoModelAccessor;
    private DecoratedField sourceMetricDecTextField;
    private SmartTextField sourceMetricTextField;
    private Text sourceMetricText;
    private Button sourceMetricButton;
    private CCombo aggrFuncCombo;
    private DecoratedField trackingKeyDecTextField;
    private SmartTextField trackingKeyTextField;
    private Text trackingKeyText;
    /**
     * The choices behind the aggregation combo, in the same order as its items, so combo index i
     * stands for aggrTypes.get(i). It is rebuilt only when the measure has a source object;
     * otherwise it keeps its previous value, which may be null.
     */
    List<AggregationType> aggrTypes = null;

    public MeasureInfoSection(IManagedForm form) {
        super(form);
    }

    @Override
    protected Composite createClientArea(Composite container,
            final BeFormToolkit toolkit) {
        super.createClientArea(container, toolkit, false);

        // Source
        toolkit.createLabel(container,
                Messages.getString("DMM_MEASURE_SOURCE_METRIC")); //$NON-NLS-1$

        // A nested two-column composite places the source text and the Browse button side by side
        // in a single cell of the container's grid.
        Composite client = toolkit.createComposite(container);

        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        layout.marginHeight = 1;
        layout.marginWidth = 1;
        layout.verticalSpacing = 0;
        client.setLayout(layout);

        GridData dg = new GridData(GridData.FILL_HORIZONTAL);
        client.setLayoutData(dg);

        sourceMetricDecTextField = toolkit.createTextDecoratedField(client,
                SWT.NONE, MmPackage.eINSTANCE.getMeasureType_Source());

    	dg = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
    	dg.grabExcessHorizontalSpace = true;
        // The small width hint, together with grabbing excess space, lets the field fill the
        // available width without the form widening to fit a long metric name.
        dg.widthHint = 10;
        sourceMetricDecTextField.getLayoutControl().setLayoutData(dg);

        sourceMetricTextField = toolkit.createTextField(
                sourceMetricDecTextField,
                MmPackage.eINSTANCE.getMeasureType_Source());

        sourceMetricText = (Text) sourceMetricDecTextField.getControl();
        // The source is changed only through the Browse dialog, never by typing.
        sourceMetricText.setEditable(false);

        // Built once when the widgets are created and reused on every Browse click.
        final DialogMessages dialogMessages = new DialogMessages(
        		"DMM_SELECT_MEASURE_DIALOG_TITLE",          //$NON-NLS-1$
        		"DMM_SELECT_MEASURE_DIALOG_HEADER",         //$NON-NLS-1$
        		"DMM_SELECT_MEASURE_DIALOG_DESC",           //$NON-NLS-1$
        		"com.ibm.wbpm.wid.tkit.csh." +              //$NON-NLS-1$
        		"measure_source_helpid");                   //$NON-NLS-1$

        sourceMetricButton = toolkit.createButton(client, Messages.getString("BROWSE_BUTTON"), SWT.PUSH);
        dg = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        dg.grabExcessHorizontalSpace = false;
        sourceMetricButton.setLayoutData(dg);

        sourceMetricButton.addSelectionListener(
            new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    // element types offered by the browse dialog
                    final int[] typeIds = new int[]{0, 2, 3, 1};

                    // With no parent context the click does nothing.
                    EObject parentContext = DMMHelper.getParentContext(getModel());
                    if (parentContext != null) {
                        boolean recur = false;
                        DMMBrowseElementDialog dlg = new DMMBrowseElementDialog(
                                getControl().getShell(), toolkit, parentContext,
                                typeIds, false);
                        List<EObject> hiddenElements    = new ArrayList<EObject>();
                        List<EObject> disabledElements  = new ArrayList<EObject>();
                        // The casts assume the measure sits directly in a cube, which in turn sits
                        // in a dimensional model; any other containment throws ClassCastException.
                        CubeType cube = (CubeType)getModel().eContainer();
                        // recur is true when the cube has no monitoring context yet. The same flag
                        // drives which elements are hidden or disabled, the dialog's behaviour,
                        // and the extra step after OK.
                        recur = (cube.getMonitoringContextObject() == null);
                        DMMHelper.computeHiddenAndDisabledElements (
                                (DimensionalModelType)cube.eContainer(),
                                hiddenElements,
                                disabledElements,
                                recur);
                        dlg.setHiddenElements(hiddenElements);
                        dlg.setDisabledElements(disabledElements);
                        dlg.setRecur(recur);
                        dlg.setEnableElementCreation(true);
                        dlg.setPreSelectedItems (
                                ((MeasureType)getModel()).getSourceObject());
                        dlg.setDialogMessages(dialogMessages);
                        if ( dlg.open() == Window.OK )  {
                            // The cube's monitoring context is set first, to the path of the
                            // chosen metric's container, and only then is the measure's source
                            // set.
                            if (recur) {
                                BaseMetricType source = (BaseMetricType) dlg.getSelectedElement();
                                infoModelAccessor.createAndExecuteSetCommand(
                                        MmPackage.eINSTANCE.getCubeType_MonitoringContext(),
                                        cube,
                                        cube.getPathToObject(source.eContainer()));
                            }
                            infoModelAccessor.setSourceObject((BaseMetricType) dlg.getSelectedElement());
                            // A new source can change which aggregation functions apply, so the
                            // combo is rebuilt.
                            updateAggregationFunctions();
                        }
                    }
                }
            });

        toolkit.paintBordersFor(client);


        // Aggregation function
        toolkit.createLabel(container,
                Messages.getString("DMM_MEASURE_AGGR_FUNC")); //$NON-NLS-1$

        DecoratedField aggrTypeDecCombo = toolkit.createComboDecoratedField (
                container, SWT.DROP_DOWN | SWT.READ_ONLY, MmPackage.eINSTANCE.getMeasureType_AggregationType());

        GridData gdCombo = new GridData(GridData.FILL_HORIZONTAL);
        gdCombo.grabExcessHorizontalSpace = true;
        gdCombo.widthHint = 10;
        aggrTypeDecCombo.getLayoutControl().setLayoutData(gdCombo);
        toolkit.createComboField(aggrTypeDecCombo, MmPackage.eINSTANCE.getMeasureType_AggregationType());
        aggrFuncCombo = (CCombo)aggrTypeDecCombo.getControl();
        // Items come only from updateAggregationFunctions; the user can pick one but not type.
        aggrFuncCombo.setEditable(false);

        aggrFuncCombo.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
            	// update the model with the disposition of the combo
            	int index = aggrFuncCombo.getSelectionIndex();
            	// An index of -1 means no selection and clears the model's aggregation type.
            	// Otherwise the index is looked up in aggrTypes, which relies on the items having
            	// been added in aggrTypes order.
            	if (index >= 0) {
            		infoModelAccessor.setAggregationType(aggrTypes.get(index));
            	} else {
            		infoModelAccessor.setAggregationType(null);
            	}
            }
        });

        // Tracking key
        toolkit.createLabel(container,
                Messages.getString("DMM_MEASURE_TRACK_KEY")); //$NON-NLS-1$

        // Initial key text: both a missing model and a null key become the empty string. refresh
        // later overwrites this value.
        String value = ""; //$NON-NLS-1$
        if (getModel() != null) {
            value = ((MeasureType)getModel()).getTrackingKey();
        }
        if (value == null) {
            value = "";	//$NON-NLS-1$
        }

        trackingKeyDecTextField= toolkit.createTextDecoratedField (
                container, SWT.NONE, MmPackage.eINSTANCE.getMeasureType_TrackingKey());

        gdCombo = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        gdCombo.grabExcessHorizontalSpace = true;
        gdCombo.widthHint = 10;
        trackingKeyDecTextField.getLayoutControl().setLayoutData(gdCombo);

        trackingKeyTextField = toolkit.createTextField(
        		trackingKeyDecTextField, MmPackage.eINSTANCE.getMeasureType_TrackingKey());
        // refresh sets this flag back to false once a model is loaded.
        trackingKeyTextField.setRequiredField(true);
        trackingKeyText = (Text)trackingKeyDecTextField.getControl();
        trackingKeyText.setEditable(true);
        trackingKeyText.setText(value);

        trackingKeyText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent event) {

                // Edits made before refresh has created the accessor are not written to the model.
                if (infoModelAccessor != null) {
                    String modelValue = infoModelAccessor.getTrackingKey();
                    if (modelValue == null) {
                        modelValue = ""; //$NON-NLS-1$
                    }

                    String displayValue = trackingKeyText.getText();
                    if (displayValue == null) {
                        displayValue = ""; //$NON-NLS-1$
                    }

                    // do not change the model if there is no change to the tracking key value
                    if (!displayValue.equals(modelValue)) {
                        infoModelAccessor.setTrackingKey(displayValue);
                    }
                }
            }
        });

        createSpacer(toolkit, container, 2);

        return container;
    }

    @Override
    public void refresh() {
        // give default implementation a chance to set the widget values
        super.refresh();

        // Without a model the widgets keep whatever they showed before.
        if (getModel() != null) {
            // Created at most once until disposeModelAccessor. Registering the section as a
            // listener is what routes model changes into notifyChanged.
            if (infoModelAccessor == null) {
                infoModelAccessor = new MeasureInfoModelAccessor(getEditingDomain(), (MeasureType) getModel());
                infoModelAccessor.addListener(this);
            }

            if (infoModelAccessor.getSource() != null) {
                sourceMetricText.setText(
                        DMMHelper.getName(infoModelAccessor.getSourceObject(), infoModelAccessor.getSource()));
            } else {
                sourceMetricText.setText("");    //$NON-NLS-1$
            }

            // This rebuilds the items and selects the model's type. indexOf returns -1 when that
            // type is not among the choices.
            updateAggregationFunctions();
            if (infoModelAccessor.getAggregationType() != null && aggrTypes != null) {
            	aggrFuncCombo.select(aggrTypes.indexOf(infoModelAccessor.getAggregationType()));
            }

            if (infoModelAccessor.getTrackingKey() != null) {
                trackingKeyText.setText(infoModelAccessor.getTrackingKey());
            } else {
                trackingKeyText.setText(""); //$NON-NLS-1$
            }
            trackingKeyTextField.setRequiredField(false);

            // refresh general info, including error status
            refreshGeneralInfo();
        }
    }
    
    /**
     * Setup the error decorators for this measure metric
     */
    @Override
    public void refreshErrorStatus() {
    	// Binds the source and tracking-key fields to the measure before the base class refreshes,
    	// so its error decoration covers these two fields.
    	setWidgetsMap (sourceMetricTextField, getModel());
    	setWidgetsMap (trackingKeyTextField, getModel());
    	super.refreshErrorStatus();
    }

    @Override
    public void notifyChanged(Notification event) {
        System.out.println("&&& measure infosection notifychanged: +notification.getFeature()"); //$NON-NLS-1$
        super.notifyChanged(event);
        // Each branch handles one feature. Other features are left to super.notifyChanged, and the
        // aggregation branch is skipped while aggrTypes is still null.
        if (MmPackage.eINSTANCE.getMeasureType_Source().equals(event.getFeature())) {
            setText(sourceMetricText, DMMHelper.getName(infoModelAccessor.getSourceObject(), infoModelAccessor.getSource()));
            updateAggregationFunctions();
        }
        if (MmPackage.eINSTANCE.getMeasureType_AggregationType().equals(event.getFeature()) && aggrTypes != null) {
            aggrFuncCombo.select(aggrTypes.indexOf(infoModelAccessor.getAggregationType()));
        }
        if (MmPackage.eINSTANCE.getMeasureType_TrackingKey().equals(event.getFeature())) {
            setText(trackingKeyText, infoModelAccessor.getTrackingKey());
        }


    }

    @Override
    public void disposeModelAccessor() {
        // Detaches the old accessor so it no longer calls back into this section; the next refresh
        // with a model creates a fresh one.
        if (infoModelAccessor != null) {
            infoModelAccessor.removeListener(this);
            infoModelAccessor = null;
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.InfoSection#getModelAccessor()
     */
    @Override
    public NamedElementModelAccessor getModelAccessor () {
        return infoModelAccessor;
    }

/* (non-Javadoc)
 * @see com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeDetailPartForm#selectGotoObject(EObject obj, String flag)
 */
    @Override
    public void  selectGotoObject(EObject obj, String flag) {
        // The flag is matched against the source feature's name; focusing the text and selecting
        // all of it brings the source field to the user's attention.
        super.selectGotoObject(obj, flag);
        // process section specific flags  here
        if (MmPackage.eINSTANCE.getMeasureType_Source().getName().equals(flag)) {
        	this.sourceMetricText.setFocus();
        	this.sourceMetricText.selectAll();
        }
    }

    /**
     * retrieve the list of aggregation functions based on source type and
     * synchronize with display.  Note that in the case where the source reference
     * is null then we use the persisted aggregation type as the single choice in
     * the combo
     */
    private void updateAggregationFunctions () {
    	// There are two cases. With a source, the combo lists the applicable types and selects the
    	// persisted one: with three applicable types and the persisted type second, it shows three
    	// items and selects index 1, and a type not in the list gives select(-1). With no source,
    	// the combo holds one item naming the persisted type, and that item is selected.
    	aggrFuncCombo.removeAll();
        if (infoModelAccessor.getSourceObject() != null) {
        	aggrTypes = MeasureInfoModelAccessor.getApplicableAggregationTypes(infoModelAccessor.getSourceObject());
            if (aggrTypes != null) {
                for (AggregationType aType : aggrTypes) {
                    aggrFuncCombo.add (MeasureInfoModelAccessor.getDisplayName(aType));
                }
                int ix = aggrTypes.indexOf(infoModelAccessor.getAggregationType());
                aggrFuncCombo.select(ix);
            }
        } else {
            aggrFuncCombo.add (MeasureInfoModelAccessor.getDisplayName(infoModelAccessor.getAggregationType()));
            aggrFuncCombo.select (0);
        }

        // Matching the visible count to the item count lets the drop-down show every choice
        // without a scroll bar.
        aggrFuncCombo.setVisibleItemCount(aggrFuncCombo.getItemCount());
    }

}
