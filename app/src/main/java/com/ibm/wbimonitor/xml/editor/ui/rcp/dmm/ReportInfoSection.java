/*
 * Builds the report part of a property sheet with three read-only combos: a measure and a
 * dimension taken from the enclosing cube, and a chart type. Each pick is written back to the
 * report through a ReportInfoModelAccessor. createClientArea lays the combos out once, while
 * refresh binds the accessor to the current model and then fills and selects the combos from it.
 * Measure and dimension lists are cached in fields when populated, and a combo's selection index
 * is used directly as an index into that cached list. Model notifications and focus events
 * repopulate and reselect the combos, so they track changes made elsewhere.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.dmm;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.InfoSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.ReportInfoModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.ChartType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.ReportType;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;

/**
 * InfoSection is the first section of the Report element property sheet. It displays
 * general Report information, such as name, dimension, measure, etc.
 */
public class ReportInfoSection extends InfoSection {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2012."; //$NON-NLS-1$
	
	/**
	 * Created in refresh for the first non-null model and released in disposeModelAccessor. The
	 * combo listeners and select helpers dereference it, so they rely on refresh having run first.
	 */
	private ReportInfoModelAccessor infoModelAccessor;
	private CCombo measureIdCombo;		// Measure Id
	private CCombo dimensionIdCombo;	// Dimension Id
	private CCombo chartTypeCombo;	// Report aggregation function
	/**
	 * When set, its position in ChartType.VALUES becomes the initial chart type selection.
	 * Otherwise the BAR entry is chosen.
	 */
	private ChartType defaultChartType = null;
	/**
	 * Filled by populateMeasures from the containing cube, so entry i matches combo item i.
	 */
	List<MeasureType> measures = null;
	List<DimensionType> dimensions = null;

	/**
	 * Constructor. Creates an InfoSection displaying general report information.
	 * @param form
	 */
	public ReportInfoSection(IManagedForm form) {
		super(form);
	}

	/*
	 * Adds the measure, dimension and chart type combos to the given composite.
	 */
	protected Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
		super.createClientArea(parent, toolkit, false);
		
		new DialogMessages("DMM_SELECT_REPORT_DIALOG_TITLE", "DMM_SELECT_REPORT_DIALOG_HEADER",
				          "DMM_SELECT_REPORT_DIALOG_DESC", "com.ibm.wbpm.wid.tkit.csh.measure_source_helpid");
		
		// All three combo fields share one GridData instance. FILL_HORIZONTAL with excess space
		// stretches each field across the form, and the small width hint keeps the preferred width
		// independent of item text.
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		data.widthHint = 10;
		
		createMeasureCombo(data, parent, toolkit);
		createDimensionCombo(data, parent, toolkit);
		createChartTypeCombo(data, parent, toolkit);
		createSpacer(toolkit, parent, 2);

		return parent;		
	}
	
	private void createMeasureCombo(GridData data, Composite client, BeFormToolkit toolkit) {
		toolkit.createLabel(client, Messages.getString("DMM_REPORT_MEASURE_FUNC"));
		DecoratedField field = toolkit.createComboDecoratedField(client, SWT.DROP_DOWN | SWT.READ_ONLY, MmPackage.eINSTANCE.getReportType_MeasureId());
		field.getLayoutControl().setLayoutData(data);

		toolkit.createComboField(field, MmPackage.eINSTANCE.getReportType_MeasureId());
			
		measureIdCombo = (CCombo) field.getControl();
		measureIdCombo.setEditable(false);
		// Repopulating on focus picks up measures added to or removed from the cube since the last
		// refresh, and then reselects the stored id.
		measureIdCombo.addFocusListener(
				new FocusListener() {
					public void focusGained(FocusEvent event) {
						populateMeasures();
						selectMeasure();
					}

					public void focusLost(FocusEvent event) {
					}
				}
		);
		measureIdCombo.addSelectionListener(
				new SelectionAdapter() {
					// Index i maps straight into measures because populateMeasures adds display
					// names in list order. A negative index, meaning nothing is selected, clears
					// the measure id in the model.
					public void widgetSelected(SelectionEvent event) {
						int i = measureIdCombo.getSelectionIndex();
						
						if(i>= 0)
							infoModelAccessor.setMeasureId(measures.get(i).getId());
						else
							infoModelAccessor.setMeasureId(null);
					}
				}
		);
	}
	
	private void createDimensionCombo(GridData data, Composite client, BeFormToolkit toolkit) {
		toolkit.createLabel(client, Messages.getString("DMM_REPORT_DIMENSION_FUNC"));
		DecoratedField field = toolkit.createComboDecoratedField(client, SWT.DROP_DOWN | SWT.READ_ONLY, MmPackage.eINSTANCE.getReportType_DimensionId());
		field.getLayoutControl().setLayoutData(data);

		toolkit.createComboField(field, MmPackage.eINSTANCE.getReportType_DimensionId());
			
		dimensionIdCombo = (CCombo) field.getControl();
		dimensionIdCombo.setEditable(false);
		dimensionIdCombo.addFocusListener(
				new FocusListener() {
					public void focusGained(FocusEvent event) {
						populateDimensions();
						selectDimension();
					}

					public void focusLost(FocusEvent event) {
					}
				}
		);
		
		dimensionIdCombo.addSelectionListener(
				new SelectionAdapter() {
					// Uses the same index mapping as the measure combo, but against the dimensions
					// list.
					public void widgetSelected(SelectionEvent event) {
						int i = dimensionIdCombo.getSelectionIndex();
						if(i >= 0)
							infoModelAccessor.setDimensionId(dimensions.get(i).getId());
						else
							infoModelAccessor.setDimensionId(null);
					}
				}
		);		
	}
	
	private void createChartTypeCombo(GridData data, Composite client, BeFormToolkit toolkit) {
		toolkit.createLabel(client, Messages.getString("DMM_REPORT_AGGR_FUNC"));
		DecoratedField field = toolkit.createComboDecoratedField(client, SWT.DROP_DOWN | SWT.READ_ONLY, MmPackage.eINSTANCE.getReportType_ChartType());
		field.getLayoutControl().setLayoutData(data);
		toolkit.createComboField(field, MmPackage.eINSTANCE.getReportType_ChartType());
		
		chartTypeCombo = (CCombo) field.getControl();
		// The chart type combo is filled only here, at creation, because its items come from the
		// fixed ChartType.VALUES list rather than from the cube.
		populateChartTypes();
		chartTypeCombo.setEditable(false);
		chartTypeCombo.addSelectionListener(
				new SelectionAdapter() {
					// The items follow ChartType.VALUES order, so index i identifies the chart
					// type. For example, selecting the third item stores ChartType.VALUES.get(2).
					public void widgetSelected(SelectionEvent event) {
						int i = chartTypeCombo.getSelectionIndex();
						if(i >= 0)
							infoModelAccessor.setChartType(ChartType.VALUES.get(i));
						else
							infoModelAccessor.setChartType(null);
					}
				}
		);
	}

	@Override
	public void refresh() {
		super.refresh();
		
		if (getModel() != null) {
			// The accessor is created only once. It registers this section for model
			// notifications, which then arrive in notifyChanged.
			if (infoModelAccessor == null) {
				infoModelAccessor = new ReportInfoModelAccessor(getEditingDomain(),(ReportType)getModel());
				infoModelAccessor.addListener(this);
			}
			
			// Populating must come before selecting, because the select helpers search the freshly
			// cached list.
			populateMeasures();
			selectMeasure();
			populateDimensions();
			selectDimension();
			
			// When no chart type is stored, the combo keeps the default chosen in
			// populateChartTypes.
			if(infoModelAccessor.getChartType() != null && ChartType.VALUES != null)
				chartTypeCombo.select(ChartType.VALUES.indexOf(infoModelAccessor.getChartType()));

			refreshGeneralInfo();
		}
	};

	@Override
	public void refreshErrorStatus() {
		super.refreshErrorStatus();
	};

	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);
		
		// Each branch reacts only to the feature that changed, rebuilding or reselecting just the
		// affected combo.
		if( MmPackage.eINSTANCE.getReportType_MeasureId().equals(notification.getFeature())) {
			populateMeasures();
			selectMeasure();
		}
		
		if( MmPackage.eINSTANCE.getReportType_DimensionId().equals(notification.getFeature())) {
			populateDimensions();
			selectDimension();
		}
		
		if ( MmPackage.eINSTANCE.getChartType().equals(notification.getFeature()) ) {
			selectDimension();
			ChartType t = (ChartType) infoModelAccessor.getChartType();
			chartTypeCombo.select(t.getValue());
		}	
		
		// indexOf gives the chart type's position in VALUES, which equals its combo item index.
		if ( MmPackage.eINSTANCE.getReportType_ChartType().equals(notification.getFeature()) ) {
			chartTypeCombo.select(ChartType.VALUES.indexOf(infoModelAccessor.getChartType()));
		}
	};

	@Override
	public void disposeModelAccessor() {
		// Unregistering before dropping the reference stops further notifications reaching this
		// section. The next refresh with a model creates a new accessor.
		if (infoModelAccessor != null) {
			infoModelAccessor.removeListener(this);
			infoModelAccessor = null;
		}
	}
	
	public NamedElementModelAccessor getModelAccessor() {
		return infoModelAccessor;
	}	
	
	public void selectGotoObject(EObject objectToGoto, String tab) {
		super.selectGotoObject(objectToGoto, tab);
	}
	
	/**
	 * Compares ids ignoring case. If several ids match, the last one wins; if none match, item 0
	 * is selected. Nothing changes when no measure id is stored or the list has not been loaded
	 * yet.
	 */
	private void selectMeasure() {
		if (infoModelAccessor.getMeasureId() != null && measures != null) {
			int i = 0;
			int selIndex = 0;
			
			for(MeasureType m : measures) {
				if (infoModelAccessor.getMeasureId().equalsIgnoreCase(measures.get(i).getId())) {
					selIndex = i;
				}
				i++;
			}
			measureIdCombo.select(selIndex);
		}
		else
			return;
	}	
	
	/**
	 * Works the same way as selectMeasure, but over the dimensions list.
	 */
	private void selectDimension() {
		if (infoModelAccessor.getDimensionId() != null && dimensions != null) {
			int i = 0;
			int selIndex = 0;
			
			for(DimensionType m : dimensions) {
				if( infoModelAccessor.getDimensionId().equalsIgnoreCase(dimensions.get(i).getId()) ) {
					selIndex = i;
				}
				i++;
			}
			dimensionIdCombo.select(selIndex);
		}
		else
			return;
	}
	
	private void populateMeasures() {
		if (measureIdCombo != null)
			measureIdCombo.removeAll();
		
		// Requires the report's container to be a CubeType. The cube's measure list is kept as
		// returned, so its order defines the combo item order.
		CubeType cubeType = (CubeType)this.getModel().eContainer();
		measures = cubeType.getMeasure();
		
		for(MeasureType m : measures) {
			measureIdCombo.add(m.getDisplayName());
		}
	}	
	
	private void populateDimensions() {
		if (dimensionIdCombo != null)
			dimensionIdCombo.removeAll();
		
		CubeType cubeType = (CubeType)this.getModel().eContainer();
		dimensions = cubeType.getDimension();
		
		for(DimensionType d : dimensions) {
			dimensionIdCombo.add(d.getDisplayName());
		}
	}	

	private void populateChartTypes() {
		if (chartTypeCombo != null)
			chartTypeCombo.removeAll();
				
		// The selection falls back in three steps: the index of defaultChartType when set, else
		// the index of BAR when BAR is in VALUES, else 0.
		int selIndex = 0;
		String key = "";
		Iterator<ChartType> chartTypesIt = ChartType.VALUES.iterator();
		
		while (chartTypesIt.hasNext()) {
			// Each chart type name serves as a message key, so the combo shows the localized label
			// rather than the raw name.
			key = chartTypesIt.next().getName();
			chartTypeCombo.add(Messages.getString(key));
		}
		
		if(defaultChartType != null) {
			selIndex = ChartType.VALUES.indexOf(defaultChartType);
		}
		else if (ChartType.VALUES.indexOf(ChartType.BAR) >=0 ) {
			selIndex = ChartType.VALUES.indexOf(ChartType.BAR);
		}
		chartTypeCombo.select(selIndex);
		// Showing as many rows as there are items lets the whole list drop down without scrolling.
		chartTypeCombo.setVisibleItemCount(chartTypeCombo.getItemCount());
	}
}
