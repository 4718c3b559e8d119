/*
 * Builds and drives the details page for a cube. createClientArea creates four sections (general
 * info, measures, dimensions and reports) once on the shared managed form. Each later update hands
 * all four the same editing domain and CubeType input, then refreshes them. disposeModelAccessor
 * releases every section's accessor, and selectGotoObject forwards a navigation request to the
 * single section that shows that object's type. createClientArea must run before update,
 * disposeModelAccessor or selectGotoObject, because those use the section fields it assigns.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.dmm;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.MultiSectionsDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.HelpUtil;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.ReportType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * Details page for the cube
 */
public class DataMartDetailsPage extends MultiSectionsDetailsPage {
	public static final String COPYRIGHT = "Copyright Example Corporation 2006, 2011.";

	private CubeInfoSection infoSection;

	private CubeMeasuresSection measuresSection;

	private CubeDimensionsSection dimensionsSection;

	private CubeReportsSection reportsSection;

	/**
	 * Constructor
	 */
	public DataMartDetailsPage(MMEEditingDomain editingDomain) {
		super(editingDomain);

		// Set to true here, unlike the other detail pages shown; what the flag changes is decided
		// in MultiSectionsDetailsPage.
		setUpdateOnSameInput(true);
	}

	/**
	 * The client area will have CubeInfoSection, CubeMeasuresSection,
	 * CubeDimensionsSection and CubeReportsSection.
	 */
	public void createClientArea(Composite parent) {
		// The four blocks follow one pattern: construct on the shared managed form, set the
		// localized title and description, then build the controls under parent.
		infoSection = new CubeInfoSection(mform);
		infoSection.setTitle(Messages.getString("CUBE_INFO_TITLE")); //$NON-NLS-1$
		infoSection.setDescription(Messages.getString("CUBE_INFO_DESC")); //$NON-NLS-1$
		infoSection.createControl(parent);

		measuresSection = new CubeMeasuresSection(mform);
		measuresSection.setTitle(Messages.getString("CUBE_MEASURES_TITLE")); //$NON-NLS-1$
		measuresSection.setDescription(Messages.getString("CUBE_MEASURES_DESC")); //$NON-NLS-1$
		measuresSection.createControl(parent);

		dimensionsSection = new CubeDimensionsSection(mform);
		dimensionsSection.setTitle(Messages.getString("CUBE_DIMENSIONS_TITLE")); //$NON-NLS-1$
		dimensionsSection.setDescription(Messages
				.getString("CUBE_DIMENSIONS_DESC")); //$NON-NLS-1$
		dimensionsSection.createControl(parent);

		reportsSection = new CubeReportsSection(mform);
		reportsSection.setTitle(Messages.getString("CUBE_REPORTS_TITLE")); //$NON-NLS-1$
		reportsSection.setDescription(Messages.getString("CUBE_REPORTS_DESC")); //$NON-NLS-1$
		reportsSection.createControl(parent);

		// The help context is attached to parent only when HelpUtil supplies an id; with null the
		// page gets no context help.
		String contextId = HelpUtil.getContextId();
		if (contextId != null) {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, contextId);
		}
	}

	protected void update() {
		// The input must be a CubeType; any other input fails this cast with a ClassCastException
		// before any section is touched.
		CubeType inObj = (CubeType) getInput();

		// Each section gets the editing domain and model before refresh, because refresh works
		// from both; all four show the same cube.
		infoSection.setEditingDomain(getEditingDomain());
		infoSection.setModel(inObj);
		infoSection.refresh();

		measuresSection.setEditingDomain(getEditingDomain());
		measuresSection.setModel(inObj);
		measuresSection.refresh();

		dimensionsSection.setEditingDomain(getEditingDomain());
		dimensionsSection.setModel(inObj);
		dimensionsSection.refresh();

		reportsSection.setEditingDomain(getEditingDomain());
		reportsSection.setModel(inObj);
		reportsSection.refresh();
	}

	protected void disposeModelAccessor() {
		// Delegates to all four sections so that none keeps an accessor bound to the current cube.
		infoSection.disposeModelAccessor();
		measuresSection.disposeModelAccessor();
		dimensionsSection.disposeModelAccessor();
		reportsSection.disposeModelAccessor();
	}

	/**
	 * Select the control for the given object and feature.
	 * 
	 * @param object
	 *            An EObject to select.
	 * @param feature
	 *            An feature of the object to be selected.
	 */
	public void selectGotoObject(EObject object, String feature) {
		// Dispatch is by object type: a cube goes to the info section and a measure to measures.
		// Both dimensions and dimension attributes go to the dimensions section, and a report goes
		// to reports. Any other object is ignored.
		if (object instanceof CubeType) {
			infoSection.selectGotoObject(object, feature);
		} else if (object instanceof MeasureType) {
			measuresSection.selectGotoObject(object, feature);
		} else if (object instanceof DimensionType
				|| object instanceof DimensionAttributeType) {
			dimensionsSection.selectGotoObject(object, feature);
		} else if (object instanceof ReportType) {
			reportsSection.selectGotoObject(object, feature);
		}
	}
}
