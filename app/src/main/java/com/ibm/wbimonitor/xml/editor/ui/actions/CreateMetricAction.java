/*
 * Adds a new metric, or a key metric, to the selected monitoring context. The constructor flag
 * picks the menu label, the icon, the dialog texts and the default name. It also decides whether
 * the created metric is marked as part of the key. The dialog returns a name, an id and a type,
 * and the metric is added through a compound command that is passed to the accessor's insert.
 * isEnabled limits the action to a monitoring-context selection.
 */
package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.NewNamedElementDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.jface.window.Window;

/**
 * Action for creating a metric.
 * 
 */
public class CreateMetricAction extends MasterTreeCreateAction {

	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2010.";

	/**
	 * When true, the action is labelled and shown with the key icon and the created metric is
	 * flagged as part of the key.
	 */
	boolean isMCKey = false;
	boolean autoCreateFact = true;


	/**
	 * Optional list of type choices passed to the dialog; it stays null with the two-argument
	 * constructor.
	 */
	private String[] types;
	
	static String metricImg = "metric";
	static String keyImg = "key";
	
	public CreateMetricAction(BmMasterPartSection masterPart, boolean isMCKey) {
		super(masterPart, 
			  Messages.getString("CreateBMMElementMenu." + ((isMCKey) ? "key" : "metric")),
			  EditorPlugin.getDefault().getImageDescriptor((isMCKey) ? keyImg : metricImg));
		this.isMCKey = isMCKey;
		
	}

	public CreateMetricAction(BmMasterPartSection masterPart, boolean isMCKey, 
			String[] types) {
		super(masterPart, 
			  Messages.getString("CreateBMMElementMenu." + ((isMCKey) ? "key" : "metric")),
			  EditorPlugin.getDefault().getImageDescriptor((isMCKey) ? keyImg : metricImg));
		this.isMCKey = isMCKey;
		this.types = types;
		
	}
	
	/* see org.eclipse.jface.action.IAction#run()
	 */
	public void run() {
		
		// find the selected monitoring context
		NamedElementType context = (NamedElementType)getSelectedModel();
		
		// open a dialog to ask for the name/display name	
		DialogMessages dm;
		String defaultName = null;
		// Key and metric creation differ only in dialog texts, help id and default name.
		if (isMCKey) {
			dm = new DialogMessages(
					"CREATE_NEW_KEY_TITLE",
					"CREATE_NEW_KEY_HEADING",
					"CREATE_NEW_KEY_MSG",
					"com.ibm.wbpm.wid.tkit.csh.create_key_helpid");
			defaultName = Messages.getString("CreateBMMElementDialog.defaultKey");
		} else {
			dm = new DialogMessages(
					"CREATE_NEW_METRIC_TITLE",
					"CREATE_NEW_METRIC_HEADING",
					"CREATE_NEW_METRIC_MSG",
					"com.ibm.wbpm.wid.tkit.csh.create_metric_helpid");
			defaultName = Messages.getString("CreateBMMElementDialog.defaultMetric");
		}

		// Nothing happens unless the selection is a monitoring context, which matches isEnabled.
		if (context instanceof MonitoringContextType) {
			
			UiUtils.getIds(((MonitoringContextType)context).getMetric());
			
			NewNamedElementDialog namedElementDialog = new NewNamedElementDialog(
						UiUtils.getActiveShell(), getToolkit(), dm, defaultName, context, true, types);
			if (namedElementDialog.open() != Window.CANCEL) {
				MetricType type = MmFactory.eINSTANCE.createMetricType();
				NamedElementModelAccessor accessor = getModelAccessor();
				type.setDisplayName(namedElementDialog.getName());
				type.setId(namedElementDialog.getId());
				// Wraps the dialog's chosen type name in a QName in the XML Schema datatypes
				// namespace with prefix "xsd". For example, "string" becomes xsd:string.
				type.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", namedElementDialog.getType(), "xsd"));
				
				if (isMCKey){
					// Only set for keys; a plain metric keeps the factory default for the flag.
					type.setIsPartOfKey(true);
				}
				
				CompoundCommand command = new CompoundCommand();
				
				command.appendAndExecute(accessor.getAddCommand(MmPackage.eINSTANCE.getMonitoringContextType_Metric(),
						context, type));
				
				// Records the new metric before the command is inserted.
				setNewValue(type);
				accessor.insert(command);
			}
		}
	}
	
	@Override
	public boolean isEnabled() {
		// Enabled only while the current selection is a monitoring context.
		return getSelectedModel() instanceof MonitoringContextType;
	}

	public void setAutoCreateFact(boolean autoCreateFact)
	{
		this.autoCreateFact = autoCreateFact;
	}
}
