/*
 * Shows and edits a monitor's timestamp as a text field plus an Edit button that opens a calendar
 * dialog, alongside the general info handled by InfoSection. Text typed or set in the field passes
 * through a modify listener, which parses it, converts it with convertDateToGregorianString and
 * writes it to the model through the accessor only when it differs. refresh() goes the other way:
 * it parses the model value, shows it with convertCalendarToString and marks the text as set by
 * refresh. The fields timestampUI, timestampSaved and isSetByRefresh are shared by the listener,
 * the button handler, refresh and notifyChanged, so their order of updates matters.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm;

import com.ibm.wbimonitor.xml.editor.ui.rcp.BusinessMeasuresEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.InfoSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectTimeDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.SmartTextField;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.MonitorInfoModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.IFormPage;

/**
 * Displays/allows the editing of the attributes of a Monitor.
 */
public class MonitorInfoSection extends InfoSection {


  public static final String COPYRIGHT =
    "(C) Copyright Example Vendor 2006, 2013."; //$NON-NLS-1$

  /**
   * Created lazily by the first refresh() that has a model, with this section registered as its
   * listener; disposeModelAccessor() unregisters it and clears the field.
   */
  private MonitorInfoModelAccessor infoModelAccessor;

  private DecoratedField timestampDecTextField;
  private SmartTextField timestampTextField;
  private Text timestampText;
  /**
   * Text last shown in, or typed into, the timestamp field; the modify listener compares new text
   * against it to tell user edits apart.
   */
  private String timestampUI;
  /**
   * Value handed to the Edit dialog as its starting time: the converted string when parsing
   * succeeds, otherwise the raw text.
   */
  private String timestampSaved;
  /**
   * Set to true at the end of refresh() and cleared after every modify-listener pass, so it stays
   * true only while the field keeps the text refresh last showed.
   */
  private boolean isSetByRefresh = false;
  private ComboViewer queueBypassViewer;

  /**
   * Constructs the section using the passed IManagedForm.
   */
  public MonitorInfoSection(IManagedForm form) {
    super(form);
  }

  /**
   * Create the contents of the details page.
   */
  protected Composite createClientArea(
              Composite parent,
			  BeFormToolkit toolkit )
  {
	  
    super.createClientArea(parent, toolkit, false);

    // Timestamp field
    toolkit.createLabel(parent, Messages.getString("TIME_STAMP")); //$NON-NLS-1$
    Composite timeStampComposite = toolkit.createComposite(parent);
    GridLayout gl = new GridLayout();
    gl.numColumns = 2;
    gl.marginHeight = 1;
    gl.marginWidth = 1;
    gl.verticalSpacing = 0;
    timeStampComposite.setLayout(gl);
    timeStampComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

    timestampDecTextField  = toolkit.createTextDecoratedField(timeStampComposite, SWT.NONE,
    		MmPackage.eINSTANCE.getMonitorType_Timestamp() );
    GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
    gridData.grabExcessHorizontalSpace = true;
    gridData.widthHint = 10;
    timestampDecTextField.getLayoutControl().setLayoutData(gridData);

    timestampTextField = toolkit.createTextField(timestampDecTextField, 
    		MmPackage.eINSTANCE.getMonitorType_Timestamp() );
    // The decorated field wraps a Text; the listeners below are attached to it directly.
    timestampText = (Text) timestampDecTextField.getControl();
    timestampText.addModifyListener(new ModifyListener()
    {
      public void modifyText(ModifyEvent e)
      {
        String modelTimestamp = infoModelAccessor.getTimestamp();
        String uiTimestamp = timestampText.getText();

        // A text that differs from the last shown one was typed by the user, not set by refresh
        if( (uiTimestamp != null) && (uiTimestamp != "") && !uiTimestamp.equals(timestampUI))
        {
        	isSetByRefresh = false;
        }

        timestampUI = uiTimestamp;
        
        uiTimestamp = timestampUI;

        Date tsDate = null;
        boolean invalidYear = false;
        if( (timestampUI != null) && (!"".equals(timestampUI)) )
        {
        	try
        	{
        		// A timestamp set by refresh is only parsed when its year is valid
        		if (isSetByRefresh && (timestampUI.length() < 4 || !UiUtils.isValidYear(timestampUI.substring(0, 4))))
	        	{
	        		invalidYear = true;
	        	}
        		else 
        		{	        		
        			tsDate = UiUtils.convertStringToDate(timestampUI, "yyyy-MM-dd'T'HH:mm:ss'Z'");
        		}
        	}
        	catch(ParseException ex)
        	{
        	}
        }

        if(tsDate != null)
        {
          // Example: a parsed value is re-rendered with convertDateToGregorianString using the
          // same pattern, and that string is what reaches the model.
          uiTimestamp = UiUtils.convertDateToGregorianString(tsDate, "yyyy-MM-dd'T'HH:mm:ss'Z'");
          timestampSaved = uiTimestamp;
        }
        else if(!invalidYear)
        {
          // Unparsed text that was not rejected for its year is still passed to the model as
          // typed.
          timestampSaved = timestampUI;
        }
        else
        {
          // Keeps the model's own value so the comparison below finds no change.
          uiTimestamp = modelTimestamp;
        }

        // Setting text if text differs from the persistent information.
        
        isSetByRefresh = false;
        
	    // Writing only on a real difference avoids a model change, and its notification, for every
	    // keystroke that yields the same value.
	    if (!uiTimestamp.equals(modelTimestamp))
	    {
          infoModelAccessor.setTimestamp(uiTimestamp);
        }
      }
    });

    final Button editButton =
      toolkit.createButton(
        timeStampComposite, Messages.getString("EDIT_BUTTON"), SWT.PUSH);//$NON-NLS-1$
    gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
    gridData.grabExcessHorizontalSpace = false;
    editButton.setLayoutData(gridData);
    editButton.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        // The dialog is opened for the "dateTime" type without showing a time zone.
        SelectTimeDialog ct = new SelectTimeDialog(toolkit, editButton.getShell(), "dateTime");
        ct.setDisplayTimeZone(false);
		String savedTimeString = timestampSaved;
        if(!savedTimeString.equals(""))
        {           
          // parseStringToCalendarAndTimeZone returns the Calendar in slot 0 and, when the array
          // has two entries, a zone string in slot 1.
          Object[] results = UiUtils.parseStringToCalendarAndTimeZone(savedTimeString, "dateTime");

          Calendar savedTime =
            (results != null) ? (results[0] instanceof Calendar ? (Calendar) results[0] : null) : null;
          String savedTimeZone =
            (results != null) ? (results.length == 2 ? (String) results[1] : null) : null;

          if(savedTime != null)
          {
            ct.setSelectedTime(savedTime);

            if(savedTimeZone != null)
            {
              ct.setSelectedTimeZone(savedTimeZone);
            }
          }
          else
          {
            // On a parse failure the user sees an error, but the calendar still opens without a
            // preset time.
            MessageDialog.openError(getSection().getShell(), Messages.getString("ERROR_DIALOG_TITLE"), //$NON-NLS-1$
              Messages.getString("DATA_FORMAT_ERROR", new String[]{savedTimeString, Messages.getString("dateTime")})); //$NON-NLS-1$
          }
        }

        // A return of 0 is taken as acceptance; any other result leaves the field and model
        // untouched.
        if(ct.openCalendar(timestampText, false, true, true) == 0)
        {
          Calendar dt = ct.getSelectedCalendar();
          com.ibm.icu.util.Calendar icuCal = ct.getSelectedICUCalendar();

          // The saved value comes from the ICU calendar, while the shown text comes from the
          // java.util Calendar.
          timestampSaved = UiUtils.convertDateToGregorianString(icuCal.getTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
          timestampUI = UiUtils.convertCalendarToString(dt, "yyyy-MM-dd'T'HH:mm:ss'Z'");

          // Setting the text fires the modify listener, which writes the new value to the model
          // before refresh() re-reads it.
          timestampText.setText(timestampUI);
          refresh();
        }
      }
    });

    toolkit.paintBordersFor(timeStampComposite);

    createSpacer(toolkit, parent, 2);
    
    // The preference store may be null, in which case calendar-type changes are not tracked.
    final IPreferenceStore currentPrefStore = UiUtils.getCurrentCalendarPreferenceStore();
    if (currentPrefStore != null)
	{
      	final IPropertyChangeListener prefListener = new IPropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent event) {
				// Refresh only when the business measures page of this editor is active
				IEditorPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();						
				if (part instanceof BusinessMeasuresEditor) {
					IFormPage activePage = ((BusinessMeasuresEditor) part).getActivePageInstance();
					if (activePage == null) {
						return;
					}
					if ("BUSINESS_MEASURES_PAGE".equals(activePage.getId())) {
						if (event.getProperty().equalsIgnoreCase("calendarType")) {
							 try {
								 refresh();
							 } catch (Exception e) {
								 // Refresh failures caused by a preference change are logged at
								 // level 4 rather than thrown into the preference notification.
								 Logger.log(4, e.getMessage(), e);
							 }
						}
					}
				}
			}
      	};
      	currentPrefStore.addPropertyChangeListener(prefListener);
      	// Unregisters the preference listener when the text widget is disposed, so the store no
      	// longer calls refresh() on a disposed section.
      	timestampText.addDisposeListener(new DisposeListener() {
      		public void widgetDisposed(DisposeEvent e) {
      			currentPrefStore.removePropertyChangeListener(prefListener);
      		}
      	});
	}
   
    return parent;
    
  }

  /**
   * Refreshes the UI controls of this section.
   */
  public void refresh() {
    super.refresh();

    if(getModel() != null)
    {
      // The accessor is built once; later refreshes reuse it until disposeModelAccessor() clears
      // it.
      if (infoModelAccessor == null) {
        infoModelAccessor =
          new MonitorInfoModelAccessor(getEditingDomain(), getModel());
        infoModelAccessor.addListener(this);
      }

      // Show the general info
      refreshGeneralInfo();

      // Build timestamp texts from the model
      Calendar dt = null;
      Object[] results = null;
      if( (infoModelAccessor.getTimestamp() != null) && (!"".equals(infoModelAccessor.getTimestamp()))) //$NON-NLS-1$
      {
        // Separate calendar string and timezone
        results =
          UiUtils.parseStringToCalendarAndTimeZone(infoModelAccessor.getTimestamp(),
            "dateTime");
          // A null result or a non-Calendar first slot leaves dt null, so the raw model string is
          // shown instead.
          dt = (results != null) ? (results[0] instanceof Calendar ? (Calendar) results[0] : null) : null;
      }

      if(dt != null)
      {
        // timestampSaved keeps the model string as is, while the field shows the converted form.
        timestampSaved = infoModelAccessor.getTimestamp();
        timestampUI = UiUtils.convertCalendarToString(dt, "yyyy-MM-dd'T'HH:mm:ss'Z'");
        timestampText.setText(timestampUI);
      }// (dt != null)
      else
      {
        // A null model timestamp shows as an empty field, while timestampUI is set to null.
        timestampText.setText(infoModelAccessor.getTimestamp() != null ? infoModelAccessor.getTimestamp() : ""); //$NON-NLS-1$
        timestampUI = infoModelAccessor.getTimestamp();
      }
	  
	  // Set after setText, so the listener run triggered inside refresh() does not see it; it
	  // applies to later re-sets of the same text such as in notifyChanged.
	  isSetByRefresh = true;  
      refreshErrorStatus();
    }// if(getModel() != null)
  }

  /* (non-Javadoc)
   * @see com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.InfoSection#refreshErrorStatus()
   */
  public void refreshErrorStatus()
  {
    // Mapping fields to controls
    setWidgetsMap(timestampTextField, getModel());

    // The widget mapping is set first so the inherited error refresh can find the timestamp
    // control.
    super.refreshErrorStatus();
  }

  /* (non-Javadoc)
   * @see com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.InfoSection#notifyChanged(org.eclipse.emf.common.notify.Notification)
   */
  public void notifyChanged(Notification notification)
  {
    super.notifyChanged(notification);

    // Only timestamp changes restore the field, and they restore the last shown text rather than
    // the raw model value.
    if(MmPackage.eINSTANCE.getMonitorType_Timestamp().equals(notification.getFeature()))
    {
      setText(timestampText, timestampUI);
    }
  }

  /**
   * {@inheritDoc}
   */
  public void disposeModelAccessor()
  {
    // Safe to call repeatedly; the next refresh() with a model creates a fresh accessor.
    if (infoModelAccessor != null) {
      infoModelAccessor.removeListener(this);
      infoModelAccessor = null;
    }
  }

  /* (non-Javadoc)
   * @see com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.InfoSection#getModelAccessor()
   */
  public NamedElementModelAccessor getModelAccessor() {
    return infoModelAccessor;
  }

  /**
   * Selects the control that shows the given feature.
   */
  public void selectGotoObject(EObject eObj, String featureName)
  {
    super.selectGotoObject(eObj, featureName);

    // Set the focus to individual field based on the input
    if(MmPackage.eINSTANCE.getMonitorType_Timestamp().getName().equals(featureName))
    {
      timestampText.setFocus();
      timestampText.selectAll();
    }
  }

}
