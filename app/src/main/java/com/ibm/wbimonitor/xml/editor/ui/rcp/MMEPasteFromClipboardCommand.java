/*
 * Pastes a copy of a given model object into an owner feature as one undoable EMF command. When
 * the pasted object is a monitoring context, it also adds a cube to the monitor's dimensional
 * model for that context and for each context nested in it. The copy runs first, and a wrapped
 * command, built only once the copy's result exists, performs the add and the cube creation.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp;

import com.ibm.wbimonitor.xml.editor.refactoring.util.DisplayNameProvider;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.util.PathExpressionUtil;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.StrictCompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.CopyCommand;
import org.eclipse.emf.edit.command.PasteFromClipboardCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class MMEPasteFromClipboardCommand extends PasteFromClipboardCommand {
	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006, 2007."; //$NON-NLS-1$

	/**
	 * Source object for the paste; prepare copies this object, and the domain clipboard is not
	 * read.
	 */
	private Object value;
	/**
	 * @param domain
	 * @param owner
	 * @param feature
	 * @param value
	 * @param index
	 */
	public MMEPasteFromClipboardCommand(EditingDomain domain, Object owner, Object feature, Object value, int index) {
		// false is passed as the optimize flag, so prepare ends with a full canExecute check of
		// the compound.
		super(domain, owner, feature, index, false);
		this.value = value;
	}

	@Override
	protected boolean prepare() {
		command = new StrictCompoundCommand();

		final Command copyCommand = CopyCommand.create(domain, value);
		command.append(copyCommand);
		command.append
		(new CommandWrapper() {
		  protected Command createCommand() {
		    Object copy = copyCommand.getResult().toArray()[0];
		    CompoundCommand cc = new CompoundCommand();
		    cc.append(new AddCommand(domain, (EObject)owner, (EStructuralFeature)feature, copy, index));
		    // a pasted monitoring context also gets cubes for itself and its nested contexts
			if (((EObject)value).eClass() == MmPackage.eINSTANCE.getMonitoringContextType()) {
			  List ids = null;
			  EObject monitor = (EObject)owner;
			  // Climbs the containers up to the enclosing MonitorType; owner must lie inside one,
			  // since a null container would fail at the eClass call.
			  while (monitor.eClass() != MmPackage.eINSTANCE.getMonitorType()) {
			    monitor = monitor.eContainer(); 
			  }
				
			  DimensionalModelType dimModel = ((MonitorType)monitor).getDimensionalModel();
			  ids = UiUtils.getIds(dimModel.getCube());
			  // Path of the owner within the monitor details model; each new cube's path is built
			  // by appending context ids to it.
			  String path = PathExpressionUtil.getPathExpression(((MonitorType)monitor).getMonitorDetailsModel(), (EObject)owner);
			  cc.append(createCubeCommand(dimModel, (MonitoringContextType)copy, ids, path));
			}
		    return cc.unwrap();
		  }});

		return optimize ? optimizedCanExecute() : command.canExecute();
	}

	/**
	 * Builds one add-cube command for the context and recurses into its nested contexts. For
	 * example, parentPath P and a context order containing line give cubes pointing at P/order and
	 * P/order/line. Each new id is added to ids before recursing, so genId sees every id already
	 * chosen in this paste.
	 */
	private Command createCubeCommand(DimensionalModelType dimModel, MonitoringContextType copyMonCtx, List ids, String parentPath) {
		CompoundCommand cc = new CompoundCommand();
		// Spaces in the localized default name become underscores to form the id, while the
		// display name set below keeps them.
		String id = UiUtils.genId(ids, Messages.getString("Default_Cube_Name", new String[]{copyMonCtx.getId()}).replaceAll(" ", "_"));  //$NON-NLS-1$
		String path = parentPath + "/" + copyMonCtx.getId(); //$NON-NLS-1$
		CubeType cube = MmFactory.eINSTANCE.createCubeType();
		cube.setDisplayName(Messages.getString("Default_Cube_Name", new String[]{DisplayNameProvider.getElementNameForDisplay(copyMonCtx)})); //$NON-NLS-1$
		cube.setId(id);
		cube.setMonitoringContext(path);
		cc.append(new AddCommand(domain, dimModel, MmPackage.eINSTANCE.getDimensionalModelType_Cube(), cube));
		ids.add(id);
		
		for (Iterator it = copyMonCtx.getMonitoringContext().iterator(); it.hasNext();) {
			MonitoringContextType element = (MonitoringContextType) it.next();
			cc.append(createCubeCommand(dimModel, element, ids, path));		
		}
		return cc.unwrap();
	}
}
