/*
 * Builds a KPI details page from three stacked sections (info, target and threshold, definition)
 * and keeps them all pointed at one KPI. update resolves the selected input to its KPI, either
 * directly or by walking containers up from a target value or range. It then gives each section
 * the editing domain and the model before refreshing it. selectGotoObject routes a go-to request
 * by model type to the section that displays that type, and disposeModelAccessor releases each
 * section's accessor.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.kpi;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.MultiSectionsDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.HelpUtil;
import com.ibm.wbimonitor.xml.model.mm.DateTimeDimensionFixedPeriodType;
import com.ibm.wbimonitor.xml.model.mm.DateTimeDimensionRepeatingPeriodType;
import com.ibm.wbimonitor.xml.model.mm.DateTimeDimensionRollingPeriodType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.KPIAggregatedDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.KPICalculatedDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.KPIDateTimeMetricFilterRefType;
import com.ibm.wbimonitor.xml.model.mm.KPIMetricFilterRefType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * KPI Details Page
 *  
 */
public class KpiDetailsPage extends MultiSectionsDetailsPage {

	public static final String COPYRIGHT =
		"(C) Copyright Example Vendor 2006, 2009.";      //$NON-NLS-1$

	private KpiInfoSection infoSection;
	private KpiDefinitionSection kpiDefSection;
	private KpiTargetThresholdSection kpiThresholdSection;
	/**
	 * Filled in createClientArea in creation order and used only to dispose each section's model
	 * accessor.
	 */
	private TitleFormSection[] sections;

	public KpiDetailsPage(MMEEditingDomain editingDomain) {
		super(editingDomain);

		setUpdateOnSameInput(true);
	}

	public void createClientArea(Composite parent) {

		// Info section
		infoSection = new KpiInfoSection(mform);
		infoSection.setTitle(Messages.getString("KPIInfoSection.title")); //$NON-NLS-1$
		infoSection.setDescription(Messages.getString("KPIInfoSection.desc")); //$NON-NLS-1$
		// Controls are added to parent in creation order: info, then threshold, then definition.
		infoSection.createControl(parent);

		// KPI Target threshold Section
		kpiThresholdSection = new KpiTargetThresholdSection(mform);
		kpiThresholdSection.setTitle(Messages.getString("KPITargetSection.title")); //$NON-NLS-1$
		kpiThresholdSection.setDescription(Messages.getString("KPITargetSection.desc")); //$NON-NLS-1$
		kpiThresholdSection.createControl(parent);

		// KPI Definition Section
		kpiDefSection = new KpiDefinitionSection(mform);
		kpiDefSection.setTitle(Messages.getString("KPIDefinitionSection.title")); //$NON-NLS-1$
		kpiDefSection.setDescription(Messages.getString("KPIDefinitionSection.desc")); //$NON-NLS-1$
		kpiDefSection.createControl(parent);
		
		sections = new TitleFormSection[] {
			infoSection,
			kpiThresholdSection, 
			kpiDefSection};
		
		// help for the details page
		String helpContextId = HelpUtil.getContextId();
		// Help is attached to the page only when a context id is found.
		if (helpContextId != null) {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, helpContextId);
		}
	}

	protected void update() {
		KPIType kpi = null;

		EObject object = getInput();

		// For example, with a RangeType selected, eContainer is followed upward until a KPIType is
		// reached.
		if (object instanceof KPIType) {
			kpi = (KPIType) object;
		} else if (object instanceof TargetValueType || object instanceof RangeType) {
			// walk up to the owning KPI
			while (object != null && !(object instanceof KPIType)) {
				object = object.eContainer();
			}
			// If the loop reached the root without finding a KPIType, object is null and kpi stays
			// null.
			if (object instanceof KPIType) {
				kpi = (KPIType) object;
			}
		}

		// Any other input, or a target or range outside a KPI, leaves kpi null, so no section is
		// refreshed and each keeps its previous content.
		if (kpi != null) {
			
			// Each section gets the domain and model before refresh, which reads them.
			infoSection.setEditingDomain(getEditingDomain());
			infoSection.setModel(kpi);
			infoSection.refresh();

			kpiThresholdSection.setEditingDomain(getEditingDomain());
			kpiThresholdSection.setModel(kpi);
			kpiThresholdSection.refresh();

			kpiDefSection.setEditingDomain(getEditingDomain());
			kpiDefSection.setModel(kpi);
			kpiDefSection.refresh();
			
		}
	}

	protected void disposeModelAccessor() {
		// Null entries are skipped; sections is assigned only in createClientArea.
		for (int x = 0 ; x < sections.length ; x++ ) {
			if (sections[x] != null) {
				sections[x].disposeModelAccessor();
			}
		}
	}

	public void selectGotoObject(EObject object, String feature) {
		// forward the selection to the section that shows the object
		if (object instanceof KPIType) {
			// KPI objects go to the info section.
			infoSection.selectGotoObject(object, feature);
		} else if (object instanceof KPIAggregatedDefinitionType ||
				   object instanceof ReferenceType ||
				   object instanceof KPICalculatedDefinitionType ||
				   object instanceof KPIDateTimeMetricFilterRefType ||
				   object instanceof DateTimeDimensionRepeatingPeriodType ||
				   object instanceof DateTimeDimensionRollingPeriodType ||
				   object instanceof DateTimeDimensionFixedPeriodType ||
				   object instanceof KPIMetricFilterRefType ||
				   object instanceof ExpressionSpecificationType) {
			// Definition-related types, including expressions, go to the definition section.
			kpiDefSection.selectGotoObject(object, feature);
		} else if (object instanceof TargetValueType ||
				   object instanceof RangeType) {
			// Target values and ranges go to the threshold section; any other type is ignored.
			kpiThresholdSection.selectGotoObject(object, feature);
		}
	}
}
