package com.ibm.wbimonitor.xml.editor.ui.rcp.visualization;

import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.SvgDocumentType;
import com.ibm.wbimonitor.xml.model.mm.VisualModelType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Static helpers that find or create visual model elements. Each creation is run through the
 * caller's compound command, so all of them can be undone together.
 */
public class VisualModelCommandHelper {

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    private VisualModelCommandHelper() {
        // static methods only
    }
    
    /**
     * Returns the VisualModel of the specified monitorObject. If no VisualModel exists, a new one is created.
     * A corresponding command is added to existing command.
     * 
     */
	public static VisualModelType checkAndCreateVisualModel(CompoundCommand resultCommand, EditingDomain domain,
			EObject monitorObject) {
		//Check if we have a visual model
		VisualModelType vm = VisualizationHelper.getVisualModel(monitorObject);
		//If no vm, add it
		if (vm == null) {
			vm = MmFactory.eINSTANCE.createVisualModelType();
			vm.setId("VM");
			Command cmd = SetCommand.create(domain, 
					VisualizationHelper.getMonitorTypeFromChld(monitorObject), 
					MmPackage.eINSTANCE.getMonitorType_VisualModel(),
					vm);
			// appendAndExecute returns false if the command cannot run. Throwing here leaves
			// earlier steps executed inside resultCommand.
			if (!resultCommand.appendAndExecute(cmd)) {
				throw new RuntimeException(cmd.toString());
			}
		}
		return vm;
	}
	
	/**
	 * Returns a visualization for the specified context. If no visualisation
	 * exists for this context a new one is created and returned.
	 * If the visualization has no SVGDocument or the document has no import,
	 * a new one is set.
	 */
	public static VisualizationType checkAndCreateVisualization(
			CompoundCommand resultCommand, EditingDomain domain, ContextType monitorObject) {
		// Expects the visual model to exist already, e.g. created by checkAndCreateVisualModel. A
		// null vm fails here.
		VisualModelType vm = VisualizationHelper.getVisualModel(monitorObject);
		String relativePathToObject = vm.getPathToObject(monitorObject);
		//Check if we have a visualization
		VisualizationType v = VisualizationHelper.getVisualization(
				VisualizationHelper.getAbsolutePathToObject(monitorObject), 
				monitorObject);
		//If no v, add it
		if (v == null) {
			v = MmFactory.eINSTANCE.createVisualizationType();					
			// The context is stored relative to the visual model, while the lookup above uses the
			// absolute path.
			v.setContext(relativePathToObject);
			Command cmd = AddCommand.create(domain,
					vm, 
					MmPackage.eINSTANCE.getVisualModelType_Visualization(),
					v);
			if (!resultCommand.appendAndExecute(cmd)) {
				throw new RuntimeException(cmd.toString());
			}
		}
		
		// This runs for both new and existing visualizations, so an existing one that lacks a
		// document or an import is completed too.
		SvgDocumentType document = v.getSvgDocument();
		//If no SVGDocument, create a new one.
		if (document == null) {
			document = MmFactory.eINSTANCE.createSvgDocumentType();
			Command cmd = SetCommand.create(domain,
					v,
					MmPackage.eINSTANCE.getVisualizationType_SvgDocument(),
					document);
			if (!resultCommand.appendAndExecute(cmd)) {
				throw new RuntimeException(cmd.toString());
			}
		}
		//If no import, create a new one
		if (document.getImport() == null) {
			ImportType it = MmFactory.eINSTANCE.createImportType();
			Command cmd = SetCommand.create(domain,
					document,
					MmPackage.eINSTANCE.getSvgDocumentType_Import(),
					it);
			if (!resultCommand.appendAndExecute(cmd)) {
				throw new RuntimeException(cmd.toString());
			}
		}
		
		return v;
	}

}
