/*
 * Edits the KPI-specific settings of a model element through form widgets and keeps the widgets
 * and the model in step. The widgets built in createClientArea write each user change through a
 * KpiInfoModelAccessor. refresh creates that accessor on its first call that has a model and
 * registers this section as its listener. notifyChanged then copies model changes back into the
 * matching widget, and disposeModelAccessor removes the registration. The decimal formatting group
 * is visible only while the type is "decimal", and within it a chosen currency disables decimal
 * precision and percent display. Currency choices come from a sorted code-to-label map filled once
 * in the constructor.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.kpi;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.InfoSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.SmartTextField;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.KpiInfoModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.CurrencyCodesUtil;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.forms.IManagedForm;

/**
 * Info section for a KPI: its type, decimal formatting (currency,
 * decimal precision, show as percent) and dashboard/history options.
 */
public class KpiInfoSection extends InfoSection {
 public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2011.";

 // model accessor
 private KpiInfoModelAccessor modelAccessor;

 // metric type widgets
 private DecoratedField typeDecComboField;
 private SmartTextField typeComboTextField;
 // the drop down in the Type combo box
 private CCombo typeCombo;
 private Button enableKPIHistory;
 private Button hideFromDashboards;
 
 /**
  * Internal type values; each one is also the message key for its localized display name.
  */
 private String[] kpiTypes = {"decimal", //$NON-NLS-1$
   "duration"}; //$NON-NLS-1$
 
 /**
  * Maps each localized display name to its internal type value, so the combo can show translated
  * text while the model stores the raw value.
  */
 private Map typeMap = new HashMap();

 private String defaultType = "decimal"; //$NON-NLS-1$

 private Composite decimalFormattingComp;
 private DecoratedField currencyDecComboField;
 private SmartTextField currencyComboTextField;
 private CCombo currencyCombo;

 private Button showAsPercent;
 
 private Spinner decimalPrecision;

 /**
  * Maps a currency code to its "code - name" label, ordered by code; the empty key sorts before
  * every code, so the blank choice is the first combo item.
  */
 private SortedMap<String, String> currencyCodeDisplayValueMap = new TreeMap<String, String>();

 public KpiInfoSection(IManagedForm form) {
  super(form);

  // fill in type map (display name -> type)
   for(int i=0; i<kpiTypes.length; i++){ 
    // Keys are display names, so if two types resolved to the same message text, only the later
    // type would be kept.
    typeMap.put(Messages.getString(kpiTypes[i]),kpiTypes[i]);
   }
   // Filled here rather than in createClientArea because the currency combo reads its items from
   // this map while the widgets are built.
   populateCurrencyCodeDisplayValues();
 }

 @Override
 protected Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
  super.createClientArea(parent, toolkit, false);
  
  //------- Metric Type -------
  toolkit.createLabel(parent, Messages
    .getString("MetricInfoSection.metric_type"));

  typeDecComboField = toolkit.createComboDecoratedField(parent, SWT.NULL,
    MmPackage.eINSTANCE.getKPIType_Type());
  GridData typeGD = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
  typeDecComboField.getLayoutControl().setLayoutData(typeGD);
  typeComboTextField = toolkit.createComboField(typeDecComboField,
    MmPackage.eINSTANCE.getKPIType_Type());

  // the drop down in the Type combo box
  typeCombo = (CCombo) typeDecComboField.getControl();
  // The sorted display names become the combo items, so combo indexes follow alphabetical display
  // order, not kpiTypes order; getTypeIndex therefore searches the items instead of relying on
  // position.
  String[] kpiTypeNames = (String[])typeMap.keySet().toArray(new String[]{});
  Arrays.sort(kpiTypeNames);
  typeCombo.setItems(kpiTypeNames);
  typeCombo.addSelectionListener(new SelectionAdapter() {
   public void widgetSelected(SelectionEvent e) {
    String selectedKpiTypeName = typeCombo.getItem(typeCombo.getSelectionIndex());
    // An item with no entry in typeMap yields null, and that null is then written to the model as
    // the type.
    String kpiType = (String)typeMap.get(selectedKpiTypeName);
    if (kpiType != null && kpiType.equals("decimal")) { //$NON-NLS-1$
     decimalFormattingComp.setVisible(true);
    } else if (decimalFormattingComp.isVisible()) {
     // leaving decimal type: hide the formatting widgets and reset their values
     decimalFormattingComp.setVisible(false);
     // This reset runs only when the group was visible, so switching between two non-decimal types
     // does not rewrite these features; -1 serves as the no-precision value.
     modelAccessor.setDecimalPrecision(-1);
     modelAccessor.unsetShowAsPercent();
     modelAccessor.setCurrency(""); //$NON-NLS-1$
    }
    // Written after any resets, so the type is the last model write for this selection.
    modelAccessor.setType(kpiType);
   }
  });
  
  decimalFormattingComp = toolkit.createComposite(parent);
  // Eleven columns put the currency, precision and percent controls on one row: the two labels,
  // combo, spinner and check box take five, and the two spacer calls that pass 3 fill the rest.
  decimalFormattingComp.setLayout(new GridLayout(11, false));
  GridData decCompGD = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
  // Spans two parent columns, like the check boxes below, so the group gets a row of its own.
  decCompGD.horizontalSpan = 2;
  decimalFormattingComp.setLayoutData(decCompGD);
  
  toolkit.createLabel(decimalFormattingComp, Messages
    .getString("KPIInfoSection.DecimalFormat.Currency"));

  currencyDecComboField = toolkit.createComboDecoratedField(decimalFormattingComp, SWT.NULL,
   MmPackage.eINSTANCE.getKPIType_Currency());
  GridData currencyGD = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
  currencyDecComboField.getLayoutControl().setLayoutData(currencyGD);
  currencyComboTextField = toolkit.createComboField(currencyDecComboField,
   MmPackage.eINSTANCE.getKPIType_Currency());

  currencyCombo = (CCombo) currencyDecComboField.getControl();
  String[] currencyTypeNames = getCurrencyDisplayValues();
  currencyCombo.setItems(currencyTypeNames);
  currencyCombo.addSelectionListener(new SelectionAdapter() {
   public void widgetSelected(SelectionEvent e) {
    // Turns the chosen label back into a code, for example a label starting "USD - " into "USD";
    // the blank first item gives "".
    String selectedCurrencyCode = getSelectedCurrencyCode();
    if (selectedCurrencyCode != null && selectedCurrencyCode.trim().length() != 0) {
     // a currency excludes decimal precision and percent display
     if (decimalPrecision.isEnabled()) {
      // Each reset is guarded by isEnabled, so the model is rewritten only when the control was
      // active and not on every currency change.
      decimalPrecision.setEnabled(false);
      modelAccessor.setDecimalPrecision(-1);
     }

     if (showAsPercent.isEnabled()) {
      showAsPercent.setEnabled(false);
      modelAccessor.unsetShowAsPercent();
     }
    }  else {
     // A blank currency re-enables both controls without touching their model values.
     decimalPrecision.setEnabled(true);
     showAsPercent.setEnabled(true);
    }
    // The code, or "" for the blank item, is written in every case, after any dependent resets.
    modelAccessor.setCurrency(selectedCurrencyCode);
   }
  });

  createSpacer(toolkit, decimalFormattingComp, 3);
  
  toolkit.createLabel(decimalFormattingComp, Messages
    .getString("KPIInfoSection.DecimalFormat.DecimalPrecision"));
  
  decimalPrecision = toolkit.createSpinner(decimalFormattingComp, SWT.BORDER | SWT.WRAP);
  decimalPrecision.setMaximum(0);
  // With SWT's default minimum of 0, precision ranges from 0 to 5, and SWT.WRAP makes stepping up
  // from 5 go back to 0.
  decimalPrecision.setMaximum(5);
  decimalPrecision.setSelection(0);
  GridData dpGD = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
  decimalPrecision.setLayoutData(dpGD);
  decimalPrecision.addSelectionListener(new SelectionAdapter() {
   public void widgetSelected(SelectionEvent e) {
    // Each spinner change writes the current number straight to the model.
    modelAccessor.setDecimalPrecision(decimalPrecision.getSelection());
   }
  });

  createSpacer(toolkit, decimalFormattingComp, 3);

  showAsPercent = toolkit.createButton(decimalFormattingComp, Messages
    .getString("KPIInfoSection.DecimalFormat.showAsPercent"), SWT.CHECK, 
    MmPackage.eINSTANCE.getKPIType_ShowPercent());
  GridData showPercentGD = new GridData(GridData.FILL_HORIZONTAL);
  showPercentGD.horizontalSpan = 1;
  showAsPercent.setLayoutData(showPercentGD);
  showAsPercent.setSelection(false);
  showAsPercent.addSelectionListener(new SelectionAdapter() {
   @Override
   public void widgetSelected(SelectionEvent e) {
    modelAccessor.setShowAsPercent(showAsPercent.getSelection());
   }
  });

  //------
  hideFromDashboards = toolkit.createButton(parent, Messages.getString("KPIInfoSection.HideFromDashboards"), //$NON-NLS-1$
    SWT.CHECK, MmPackage.eINSTANCE.getKPIType_HideFromDashboards());
  
  GridData hideGD = new GridData(GridData.FILL_HORIZONTAL);
  hideGD.horizontalSpan = 2;
  hideFromDashboards.setLayoutData(hideGD);
  
  hideFromDashboards.addSelectionListener(new SelectionAdapter() {
   @Override
   public void widgetSelected(SelectionEvent e) {
    modelAccessor.setHideFromDashboards(hideFromDashboards.getSelection());
   }
  });
  
  //------
  enableKPIHistory = toolkit.createButton(parent, Messages.getString("MetricInfoSection.enableKpiHistoryButton"), //$NON-NLS-1$
   SWT.CHECK,MmPackage.eINSTANCE.getKPIType_EnableKpiHistory());

  GridData enableKpIHistoryGD = new GridData(GridData.FILL_HORIZONTAL);
  enableKpIHistoryGD.horizontalSpan = 2;
  enableKPIHistory.setLayoutData(enableKpIHistoryGD);
  
  enableKPIHistory.addSelectionListener(new SelectionAdapter() {
   @Override
   public void widgetSelected(SelectionEvent e) {
    modelAccessor.setEnableKpiHistory(enableKPIHistory.getSelection());

   }
  });
  
  // spacer
  createSpacer(toolkit, parent, 2);
  return parent;
 }
 
 /**
  * Returns the labels in key order, which is also the order of the combo items;
  * setCurrencyValueFromModel locates a model code's label among them with indexOf.
  */
 private String[] getCurrencyDisplayValues() {
	 Collection<String> currencyDisplayValues = currencyCodeDisplayValueMap.values();
	 return currencyDisplayValues.toArray(new String[] {});
 }
 
 private void populateCurrencyCodeDisplayValues() {
	 // Cleared first so that a repeated call rebuilds the map instead of mixing old and new
	 // entries.
	 currencyCodeDisplayValueMap.clear();
	 currencyCodeDisplayValueMap.put("", ""); //$NON-NLS-1$ //$NON-NLS-2$
	 // Names are looked up for the default locale, so labels follow the platform language while
	 // keys stay the plain codes.
	 Map<String, String> currencyCodeNameMap = CurrencyCodesUtil.getCurrencyCodeNameMap(Locale.getDefault());
	 for (Entry<String, String> entry : currencyCodeNameMap.entrySet()) {
		 // For example, key "EUR" with name N becomes the label "EUR - N", and
		 // getSelectedCurrencyCode later cuts its first three characters back out.
		 currencyCodeDisplayValueMap.put(entry.getKey(), entry.getKey() + " - " + entry.getValue()); //$NON-NLS-1$
	}
 }

 @Override
 public void refresh() {
  super.refresh();
  if (getModel() != null) {
   // The accessor is created once, on the first refresh that has a model, and this section listens
   // to it until disposeModelAccessor.
   if (modelAccessor == null) {
    modelAccessor = new KpiInfoModelAccessor(getEditingDomain(), getModel());
    modelAccessor.addListener(this);
   }

   refreshGeneralInfo();

   String modelType = modelAccessor.getType();

   typeCombo.select(getTypeIndex(modelType));
   
   // Only the decimal type loads the formatting widgets from the model; for any other type the
   // group is just hidden and its widgets are left as they are.
   if (modelType != null && modelType.equals("decimal")) { //$NON-NLS-1$
    decimalFormattingComp.setVisible(true);
    setCurrencyValueFromModel();
    showAsPercent.setSelection(modelAccessor.getShowAsPercent());
    decimalPrecision.setSelection(modelAccessor.getDecimalPrecision());
   } else if (decimalFormattingComp.isVisible()) {
    decimalFormattingComp.setVisible(false);
   }
   
   hideFromDashboards.setSelection(modelAccessor.getHideFromDashboards());
   
   enableKPIHistory.setSelection(modelAccessor.getEnableKpiHistory());

   refreshErrorStatus();
  }
 }

 /**
  * Selects the combo item for the model's currency and sets the enablement of the precision and
  * percent controls to match. For "USD", the map gives its label, indexOf finds that label at an
  * index above 0, and both controls are disabled. A null or unknown code selects item 0 and
  * enables both controls.
  */
 private void setCurrencyValueFromModel() {
	 String currencyString = modelAccessor.getCurrency();
	 String countryCurrency = ""; //$NON-NLS-1$
	 int currencyIndex = 0;
	 if (currencyString != null) {
		 countryCurrency = currencyCodeDisplayValueMap.get(currencyString);
		 currencyIndex = countryCurrency != null ? currencyCombo.indexOf(countryCurrency) : 0;
	 }
  // index 0 is the empty entry, used when no known currency is set
  currencyCombo.select(currencyIndex);
  
  // Unlike the currency listener, this path only changes enablement and leaves the precision and
  // percent model values alone.
  if(currencyIndex == 0) {
   decimalPrecision.setEnabled(true);
   showAsPercent.setEnabled(true);
  }
  else{
   if (decimalPrecision.isEnabled()) {
    decimalPrecision.setEnabled(false);
   }
   if (showAsPercent.isEnabled()) {
    showAsPercent.setEnabled(false);
   }
  }
 }

 // use "type" from model to get index for Type combo box
 private int getTypeIndex(String modelType) {
  // The message lookup turns the stored type into the same display text used for the items, and
  // matching ignores case; when nothing matches, the method returns -1.
  String displayType = Messages.getString(modelType);
  String[] items = typeCombo.getItems();
  for (int i = 0; i < items.length; ++i) {
   if (items[i].equalsIgnoreCase(displayType)) {
    return i;
   }
  }
  return -1;
 }

 @Override
 public void notifyChanged(Notification notification) {
  // ignore notifications for a model that has been removed from its container
  if (getModel().eContainer() == null) {
   return;
  }
  super.notifyChanged(notification);

  // Each case refreshes one widget from the accessor; any feature ID not listed changes no widget
  // beyond what the superclass call did.
  switch (notification.getFeatureID(MmPackage.class)) {
   case 13: {// Type
    // Reselects by searching the items, because the combo order is alphabetical by display name.
    int modelTypeIdx = getTypeIndex(modelAccessor.getType());
    typeCombo.select(modelTypeIdx);
    break;
   }
   case 7: {// Currency
    // This also updates the enablement of precision and percent, so a currency set elsewhere
    // disables them here too.
    setCurrencyValueFromModel();
    break;
   }
   case 8: {// DecimalPrecision
    decimalPrecision.setSelection(modelAccessor.getDecimalPrecision());
    break;
   }
   case 10: // HideFromDashboards
    hideFromDashboards.setSelection(modelAccessor.getHideFromDashboards());
    break;  
   case 9: //EnableKpiHistory
    enableKPIHistory.setSelection(modelAccessor.getEnableKpiHistory());
    break;
   case 12: // ShowAsPercent
    showAsPercent.setSelection(modelAccessor.getShowAsPercent());
    break;
  }
 }

 @Override
 public void disposeModelAccessor() {
  // Guarded so that a second call, or a call before the first refresh, does nothing.
  if (modelAccessor != null) {
   modelAccessor.removeListener(this);
   modelAccessor = null;
  }
 }

 @Override
 public NamedElementModelAccessor getModelAccessor() {
  return modelAccessor;
 }

 @Override
 public void selectGotoObject(EObject notificationObj, String featureName) {
  // Objects that are not KPIs are ignored. For a KPI, the superclass handles the object first, and
  // then focus moves to the widget whose model feature name matches; a name that matches none gets
  // no focus change from this method.
  if (notificationObj instanceof KPIType) {
   super.selectGotoObject(notificationObj, featureName);
      if ( MmPackage.eINSTANCE.getKPIType_Type().getName().equals(featureName) ) {
         typeCombo.setFocus();
         return;
      }
      if ( MmPackage.eINSTANCE.getKPIType_HideFromDashboards().getName().equals(featureName) ) {
         hideFromDashboards.setFocus();
         return;
      }
      if (MmPackage.eINSTANCE.getKPIType_EnableKpiHistory().getName().equals(featureName))
      {
         enableKPIHistory.setFocus();
         return;
      }
      if (MmPackage.eINSTANCE.getKPIType_Currency().getName().equals(featureName))
      {
         currencyCombo.setFocus();
         return;
      }
      if (MmPackage.eINSTANCE.getKPIType_DecimalPrecision().getName().equals(featureName))
      {
         decimalPrecision.setFocus();
         return;
      }
      if (MmPackage.eINSTANCE.getKPIType_ShowPercent().getName().equals(featureName))
      {
         showAsPercent.setFocus();
         return;
      }
  }
 }

 @Override
 public void refreshErrorStatus() {
  // Pairs the type combo field with the current model before the superclass refreshes the error
  // status.
  this.setWidgetsMap(this.typeComboTextField, getModel());
  super.refreshErrorStatus();
 }

	// the currency code is the first three characters of the display value
	private String getSelectedCurrencyCode() {
		// The blank first item is shorter than four characters, so it is returned whole as "".
		String selectedCurrency = currencyCombo.getItem(currencyCombo.getSelectionIndex());
		// Labels built as "code - name" are cut to their first three characters; a value of three
		// characters or fewer is returned unchanged.
		return selectedCurrency.length() > 3 ? selectedCurrency.substring(0, 3) : selectedCurrency;
	}
	
}
