/*
 * Edits the monitor's dashboard option: a checkbox turns dashboard generation on, and the user and
 * dashboard name text fields are enabled and marked required only while it is checked. Widget
 * edits reach the model through a DashboardOptionModelAccessor. Model notifications come back
 * through notifyChanged, which refreshes the widgets. It also keeps a generated name, made of the
 * monitor id, a space and the trimmed timestamp, in step when the id or timestamp changes. The
 * accessor is created by the first refresh() and released by disposeModelAccessor(), so the
 * editing domain must be set before refresh runs. Each write path compares against the current
 * value first, so programmatic widget updates do not echo back into the model.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm;

import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.SmartTextField;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.DashboardOptionModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.TimeZoneUtil;
import com.ibm.wbimonitor.xml.model.mm.DashboardOptionType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;

public class DashboardOptionSection extends TitleFormSection {
	
	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2013."; //$NON-NLS-1$
	
	/**
	 * The default admin user name value if none defined by the model.
	 */
	private static final String DEFAULT_ADMIN_USER_NAME = "admin"; //$NON-NLS-1$
	
	//instance variables
	private DashboardOptionModelAccessor modelAccessor;
	
	/**
	 * Each field is kept three ways: the decorated wrapper used for layout, the SmartTextField
	 * that carries the model binding and required flag, and the raw Text used for enablement,
	 * focus and listeners.
	 */
	private DecoratedField userDecTextField;
	private SmartTextField userTextField;
	private Text userText;
	private DecoratedField nameDecTextField;
	private SmartTextField nameTextField;
	private Text nameText;
	private Button enabledButton;
	
	public DashboardOptionSection(IManagedForm mform) {
		super(mform);
	}
		
	//******** Model Listener Methods  ********//
	public void notifyChanged(Notification msg){
		
		// Check to see if the monitor name has changed. If so we may need to update the
		// dashboard name.
		Object source = msg.getNotifier();
		// A monitor id change renames the dashboard only while its name is still the generated one
		// built from the old id. For example, old id OrderMon, trimmed timestamp T and name
		// "OrderMon T" become "Sales T" when the id changes to Sales; a hand-edited name is left
		// alone.
		if ( MmPackage.eINSTANCE.getNamedElementType_Id().equals(msg.getFeature()) 
				&& getEditingDomain() != null
				&& getEditingDomain().getDocumentRoot() != null ) {
			
			MonitorType monitor = getEditingDomain().getDocumentRoot().getMonitor();
			// Only the document's own monitor counts; id changes on any other notifier are ignored
			// here.
			if (source.equals(monitor)) {
				
				String dashboardName = trimTimeStampDelimitors(monitor.getTimestamp());
				if ((msg.getOldStringValue() + " " + dashboardName).equals(modelAccessor.getDashboardName())) { //$NON-NLS-1$
					DashboardOptionType dashboardOption = monitor.getDashboardOption();
					if (dashboardOption != null) {
						dashboardOption.setName(msg.getNewStringValue() + " " + dashboardName); //$NON-NLS-1$
					}
				}
			}
		}
		
		// Check to see if the timestamp has changed, if so it will be used in the dashboard name.
		if (MmPackage.eINSTANCE.getMonitorType_Timestamp().equals(msg.getFeature())) {
			
			// Same rule for a timestamp change: the name is rewritten only while it equals the id
			// plus the old trimmed timestamp, and the new timestamp is trimmed the same way before
			// it is used.
			if (getEditingDomain() != null
					&& getEditingDomain().getDocumentRoot() != null ) {
				
				MonitorType monitor = getEditingDomain().getDocumentRoot().getMonitor();
				if (source.equals(monitor)) {
				
					String oldName = trimTimeStampDelimitors(msg.getOldStringValue());
					if ((monitor.getId() + " " + oldName).equals(modelAccessor.getDashboardName())) { //$NON-NLS-1$
						DashboardOptionType dashboardOption = monitor.getDashboardOption();
						if (dashboardOption != null) {
							String newName = trimTimeStampDelimitors(msg.getNewStringValue());
							dashboardOption.setName(monitor.getId() + " " + newName); //$NON-NLS-1$
						}
					}
				}
			}
		}
		else if ( MmPackage.eINSTANCE.getMonitorType_DashboardOption().equals(msg.getFeature()) 
		|| MmPackage.eINSTANCE.getDashboardOptionType_Enabled().equals(msg.getFeature()) ){
			
			//Check if we need set the default dashboard or user name when
			// Dashboard is enabled initially.
			if ( getEditingDomain() != null
			&& getEditingDomain().getDocumentRoot() != null ) {
				
				MonitorType monitor = getEditingDomain().getDocumentRoot().getMonitor();
				// Adding or replacing the option is notified by the monitor, while the enabled
				// flag is notified by the option itself, so either source is accepted.
				if (source.equals(monitor) || source.equals(monitor.getDashboardOption())) {
					
					String timeStamp = trimTimeStampDelimitors(monitor.getTimestamp());
					String name = monitor.getId() + " " + timeStamp; //$NON-NLS-1$
					// Defaults fill only blank values, meaning null or whitespace, and only while
					// the option exists and is enabled. An existing name is never overwritten, and
					// a blank user becomes the admin default.
					if (modelAccessor.getDashboardName() == null
					|| modelAccessor.getDashboardName().trim().length() == 0) {
						DashboardOptionType dashboardOption = monitor.getDashboardOption();
						if (dashboardOption != null && dashboardOption.isEnabled()) {
							dashboardOption.setName(name);
						}
					}
					
					String user = getDefaultUser();
					if (modelAccessor.getDashboardUser() == null
					|| modelAccessor.getDashboardUser().trim().length() == 0) {
						DashboardOptionType dashboardOption = monitor.getDashboardOption();
						if (dashboardOption != null && dashboardOption.isEnabled()) {
							dashboardOption.setUser(user);
						}
					}
				}
			}
			// Runs even when the domain or document root is missing, so the checkbox and the
			// fields that depend on it still follow the model.
			updateEnableState();
		}
		else if ( MmPackage.eINSTANCE.getDashboardOptionType_Name().equals(msg.getFeature()) ) {
			// Name and user notifications only push the model value into the matching text field.
			updateDashboardName();
		}
		else if ( MmPackage.eINSTANCE.getDashboardOptionType_User().equals(msg.getFeature()) ) {
			updateDashboardUser();
		}
		
	}
	
	private String getDefaultUser() {
		return DEFAULT_ADMIN_USER_NAME;
	}
	
	//******** Construction Methods ********//
	protected Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
		//Create the options area
		GridLayout layout = new GridLayout();
		layout.marginHeight = 10;
		layout.marginBottom = 10;
		parent.setLayout(layout);
		parent.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL));

		//The Enable option        
        enabledButton = toolkit.createButton(parent, Messages.getString("DASHBOARD_GENERATION_ENABLED"), SWT.CHECK); //$NON-NLS-1$
        enabledButton.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL));
        
        //Create the options for user and name and put them in their own sub area.
        Composite composite = toolkit.createComposite(parent);
        // Two columns hold the label and field pairs; with zero margins and the 20-pixel indent,
        // this sub area sits under the checkbox.
        GridLayout panelLayout = new GridLayout( 2, false ); 
        panelLayout.marginWidth = 0; 
        panelLayout.marginHeight = 0; 
        composite.setLayout( panelLayout );
        GridData data = new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL);
        data.horizontalIndent = 20; //Indent further to the right
		composite.setLayoutData(data);
        
        //The enable user option
		final Label userLabel = toolkit.createLabel(composite, Messages.getString("DASHBOARD_USER")); //$NON-NLS-1$
		userLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		
		//Create a text field for the user
        userDecTextField = toolkit.createTextDecoratedField(
        		composite,
        		SWT.NONE,
        		MmPackage.eINSTANCE.getMonitorType_DashboardOption());
        // Both decorated fields are created against the DashboardOption feature, while the
        // SmartTextField wrapping each one is bound to its own User or Name feature.
        userDecTextField.getLayoutControl().setLayoutData(new GridData(
				GridData.VERTICAL_ALIGN_FILL | GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL));
        //Have to smarten the text
        userTextField = toolkit.createTextField(userDecTextField, MmPackage.eINSTANCE.getDashboardOptionType_User());
        userText = (Text) userDecTextField.getControl();
        
      //The enable dashboard name option
		final Label nameLabel = toolkit.createLabel(composite, Messages.getString("DASHBOARD_NAME")); //$NON-NLS-1$
    	nameLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		
		//Create a text field for the name
    	nameDecTextField = toolkit.createTextDecoratedField(
        		composite,
        		SWT.NONE,
        		MmPackage.eINSTANCE.getMonitorType_DashboardOption());
    	nameDecTextField.getLayoutControl().setLayoutData(new GridData(
				GridData.VERTICAL_ALIGN_FILL | GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL));
        //Have to smarten the text
    	nameTextField = toolkit.createTextField(nameDecTextField, MmPackage.eINSTANCE.getDashboardOptionType_Name());
    	nameText = (Text) nameDecTextField.getControl();
        
        //Process the enable selection
        SelectionListener eSelListener =
            new SelectionAdapter(){
    			public void widgetSelected(SelectionEvent evt){
    				// Runs both for user clicks and for the synthetic event sent by
    				// updateEnableState. The required flag follows the checkbox, so empty fields
    				// are flagged only while generation is on.
    				boolean enabled = enabledButton.getSelection();
    				if (userLabel != null && !userLabel.isDisposed()) {
    					userLabel.setEnabled(enabled);
    				}
    				if (userText != null && !userText.isDisposed()) {
    					userText.setEnabled(enabled);
    				}
    				if (userTextField != null) {
    					userTextField.setRequiredField(enabled);
    				}
    				if (nameLabel != null && !nameLabel.isDisposed()) {
    					nameLabel.setEnabled(enabled);
    				}
    				if (nameText != null && !nameText.isDisposed()) {
    					nameText.setEnabled(enabled);
    				}
    				if (nameTextField != null) {
    					nameTextField.setRequiredField(enabled);
    				}
    				// Writes only on a real difference, so when updateEnableState replays the
    				// model value the two match and no model change results.
    				if (modelAccessor != null && enabled != modelAccessor.isDashboardEnabled() ){
    					modelAccessor.setDashboardEnabled(enabled);
    				}
    			} //Method ends
            }; // anonymous class ends
        enabledButton.addSelectionListener(eSelListener);
			
        //Process the name edits
        ModifyListener nameListener =
        	new ModifyListener(){
			    public void modifyText(ModifyEvent evt) {
			    	
			    	if (modelAccessor != null) {
			    		// A null model name counts as empty, so an empty field over a null name
			    		// writes nothing. A field just loaded from the model also matches, so
			    		// nothing is written back.
			    		String name = nameText.getText();
			    		String modelName = modelAccessor.getDashboardName();
			    		if (modelName == null) {
			    			modelName = ""; //$NON-NLS-1$
			    		}
			    		if (!name.equals(modelName)) {
			    			modelAccessor.setDashboardName(name);
			    		}
			    	}
			    } // modifyEvent method ends
        	};
        nameText.addModifyListener(nameListener);
			
        //Process the user edits
        ModifyListener userListener =
        	new ModifyListener(){
			    public void modifyText(ModifyEvent evt) {
			    	
			    	if (modelAccessor != null) {
			    		// Same guard as the name listener, applied to the user value.
			    		String user = userText.getText();
			    		String modelUser = modelAccessor.getDashboardUser();
			    		if (modelUser == null) {
			    			modelUser = ""; //$NON-NLS-1$
			    		}
			    		if (!user.equals(modelUser)) {
			    			modelAccessor.setDashboardUser(user);
			    		}
			    	}
			    } // modifyEvent method ends
        	};
        userText.addModifyListener(userListener);
		
		return parent;
	}
	
	public void disposeModelAccessor() {
		// Unregisters before dropping the reference; the next refresh() creates and registers a
		// fresh accessor.
		if (modelAccessor != null) {
			modelAccessor.removeListener(this);
			modelAccessor = null;
		}
	}
	
	//******** Convenience Methods ********//
	/**
	 * This method updates the enable state of the dashboard options
	 * UI to reflect the enable state in the model.
	 */
	private void updateEnableState() {
		
		// Does nothing before the accessor or checkbox exists, or after the checkbox is disposed.
		if (modelAccessor == null || enabledButton == null || enabledButton.isDisposed()) { 
			return;
		}
		// Update the enable flag and notify the selection listeners
		enabledButton.setSelection(modelAccessor.isDashboardEnabled());
		// Setting the selection in code raises no selection event in SWT, so one is sent by hand
		// to run the listener that enables or disables the fields.
		enabledButton.notifyListeners(SWT.Selection, new Event());
	}
	
	private void updateDashboardName() {
		
		if (modelAccessor == null || nameText == null || nameText.isDisposed()) {
			return;
		}
		// A missing model name shows as an empty field; updateDashboardUser treats the user the
		// same way.
		String name = modelAccessor.getDashboardName();
		if (name == null) {
			name = ""; //$NON-NLS-1$
		}
		setText(nameText, name); 
	}
	
	private void updateDashboardUser() {
		
		if (modelAccessor == null || userText == null || userText.isDisposed()) {
			return;
		}
		String user = modelAccessor.getDashboardUser(); 
		if (user == null) {
			user = ""; //$NON-NLS-1$
		}
		setText(userText, user);
	}
	
	public void refresh() {
		
		super.refresh();
		
		if (modelAccessor == null) {
			// Created on the first refresh from the current editing domain. This section is
			// registered as a listener, so model changes arrive in notifyChanged.
			modelAccessor = new DashboardOptionModelAccessor(getEditingDomain());
			modelAccessor.addListener(this);
		}
		
		if (enabledButton != null && !enabledButton.isDisposed()) {
			updateEnableState();
		}
		
		if (nameText != null && !nameText.isDisposed()) {
			updateDashboardName();
		}
		if (userText != null && !userText.isDisposed()) {
			updateDashboardUser();
		}
		// Error decoration is recomputed after the widgets have been loaded from the model.
		refreshErrorStatus();
	}
	
	public void refreshErrorStatus(){
		// Assumes a document root and monitor exist. The fields are mapped to the option for error
		// reporting only when a dashboard option exists.
		DashboardOptionType dashboardOption = getEditingDomain().getDocumentRoot().getMonitor().getDashboardOption();
		if (dashboardOption != null) {
			setWidgetsMap(nameTextField, dashboardOption);
			setWidgetsMap(userTextField, dashboardOption);
		}
		super.refreshErrorStatus();
	}

	protected EObject internalGetModel() {
		// Returns the dashboard option, which is null when the monitor has none.
		return getEditingDomain().getDocumentRoot().getMonitor().getDashboardOption();
	}
	
	public void selectGotoObject(EObject targetObject, String feature){
		
		// The goto feature is matched by its model feature name; any other feature leaves focus
		// where it is.
		if (MmPackage.eINSTANCE.getDashboardOptionType_Name().getName().equals(feature)) {
			nameText.setFocus();
			nameText.selectAll();
		}
		else if (MmPackage.eINSTANCE.getDashboardOptionType_User().getName().equals(feature)) {
			userText.setFocus();
			userText.selectAll();
		}
	}
	
	//******** Utility Methods ********//
	/**
	 * Trims the delimitors from the string value of the time stamp
	 * and returns it as a string.
	 * @param timestamp The timestamp value to trim
	 * @return The trimmed timestamp value
	 */
	private String trimTimeStampDelimitors(String timestamp) {
		return TimeZoneUtil.trimTimeStampDelimitors(timestamp);
	}
	
} //End Class
