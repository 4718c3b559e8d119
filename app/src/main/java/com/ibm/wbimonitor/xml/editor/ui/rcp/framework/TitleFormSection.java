package com.ibm.wbimonitor.xml.editor.ui.rcp.framework;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.BeMarkerHolder;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.DynamicValidationHelper;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.viewers.ContentViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ScrolledPageBook;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;

/**
 * Creates a section that has a title, description 
 * and can be expandable/collapsible
 * 
 * Subclass should implement the createClientArea() 
 *  
 */
public abstract class TitleFormSection<T extends NamedElementType> extends ContentViewer
	implements  ITitleFormSection, Adapter, IValidationErrorChangedListener
{	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2013."; 
	private String ivTitle;
	private String ivDescription;
	private boolean ivExpandable = true;
	private boolean ivExpanded = true;
	/**
	 * createControl ORs TWISTIE and EXPANDED into this, so setStyle must be called before
	 * createControl to have any effect.
	 */
	private int ivStyle = 0;
	
	/*
	 * The form where the FormSection will be added,
	 * The mechanism of events, painting, scrolling 
	 * is handled by the form.
	 */
	private IManagedForm ivManagedForm;
	private T modelElement;
	private MMEEditingDomain editingDomain;

	// The Section SWT widget associated with this object
	private Section ivSection;
	
	/**
	 * The toolkit to help creating form related widgets.
	 */
	BeFormToolkit toolkit = null;

	/* The widgets with the model object they edit, so that they can be
	decorated for errors and the decorations unset when the errors disappear. */
	private HashMap<SmartTextField, Object> widgetsMap = new HashMap<SmartTextField,Object>();
	
	//textfield is right aligned for RTL languages
	private int rtlStyle = EditorPlugin.isRIGHTTOLEFT()?SWT.RIGHT_TO_LEFT:SWT.NONE;
	
	// Gray color for disabled widgets
	public Color GRAY_COLOR = null;

	/**
	 * Constructor which can be used to make a FORM Section
	 * other than the default style
	 * @param style
	 */
	public TitleFormSection(int style) {
		this(null, style);
	}
	
	/*
	 * The constructor of this class should be called by
	 * its subclass, so that the style, expandable and 
	 * expanded are set correctly.
	 */
	public TitleFormSection(IManagedForm managedForm) {
		this(managedForm, 384);
	}
	
	/**
	 * A null managed form leaves ivManagedForm unset, so setManagedForm must be called before
	 * createControl. The gray color needs a running workbench.
	 */
	public TitleFormSection(IManagedForm managedForm, int style) {
		if(managedForm != null)
		{
			this.ivManagedForm = managedForm;
		}
		ivStyle = style;
		GRAY_COLOR = PlatformUI.getWorkbench().getDisplay().getSystemColor(
		SWT.COLOR_GRAY);
	}
	
	/**
	 * Subclass should extend this method to 
	 * create the element based on the model
	 * @param parent
	 * @param toolkit
	 * @return Client area composite
	 */
	protected abstract Composite createClientArea(Composite parent, BeFormToolkit toolkit);
	
	/**
	 * Subclass should extend this method to dispose
	 * the model accessor
	 */
	public abstract void disposeModelAccessor();
	
	/**
	 * @param parent
	 * @return Section created
	 */
	public Control createControl(Composite parent) {
		// The managed form's toolkit must be a BeFormToolkit.
		toolkit = (BeFormToolkit)ivManagedForm.getToolkit();

		// the twistie is only added if the section is expandable
		if ( isExpandable())
		{
			ivStyle |= Section.TWISTIE;
			// start expanded
			if(isExpanded())
			{
				ivStyle |= Section.EXPANDED;					
			}
		}
		// create the section
		ivSection = toolkit.createSection(parent, ivStyle);
		
		ivSection.marginWidth = 10;
		if(isExpandable())
		{
			// Reflowing the form alone may not resize an enclosing ScrolledPageBook. The listener
			// therefore walks up the parents to the nearest one and reflows it as well; the walk
			// stops at null above the top shell.
			ivSection.addExpansionListener(new ExpansionAdapter()
			{
				@Override
				public void expansionStateChanged(ExpansionEvent e)
				{
					// reflow the form
					ivManagedForm.reflow(true);
					// find the first ScrolledPageBook parent
					Composite compositeSecondTry = ivSection;
					while(!(compositeSecondTry instanceof ScrolledPageBook) && compositeSecondTry != null)
					{
						compositeSecondTry = compositeSecondTry.getParent();
					}
					// now if we have ScrolledPageBook, reflow it
					if(compositeSecondTry instanceof ScrolledPageBook)
					{
						((ScrolledPageBook)compositeSecondTry).reflow(true);
					}
				}
			});
		}
		else
		{
			ivSection.marginHeight = 5;
		}
		
		Object layoutData = getLayoutData();
		ivSection.setLayoutData(layoutData);		
		
		Composite sectionClient = toolkit.createComposite(ivSection, rtlStyle);
		
		// Fill in the client area
		createClientArea(sectionClient, toolkit);

		// Runs after createClientArea so the child widgets get borders.
		toolkit.paintBordersFor(sectionClient);
		ivSection.setClient(sectionClient);
		
		return ivSection;
	}
	
	/**
	 * Returns the layout data of the section
	 * @return
	 */
	protected Object getLayoutData() {
		TableWrapData layoutData = new TableWrapData(128, 16);
		layoutData.grabHorizontal = true;
		return layoutData;
	}
	
	public void createSpacer(BeFormToolkit theToolkit, Composite tempComposite, int colSpan)
	{
		createSpacer(theToolkit, tempComposite, colSpan, -1);
	}	
	
	public void createSpacer(BeFormToolkit theToolkit, Composite tempComposite, int colSpan, int heightHint) {
		Label spacer = theToolkit.createLabel(tempComposite, ""); //$NON-NLS-1$
	    GridData gd;
	    gd = new GridData();
	    gd.horizontalSpan = colSpan;
	    // -1 means no height hint, so the GridData default is kept.
	    if (heightHint != -1)
	    {
	    	gd.heightHint = heightHint;	
	    }
	    spacer.setLayoutData(gd);
	}
	
	public Control getControl() {
		return ivSection;
	}

	public ISelection getSelection() {
		return null;
	}
	
	/**
	 * A null title or description leaves the text already shown, and any exception here is
	 * swallowed.
	 */
	public void refresh() {
		try
		{
			if(ivSection != null && !ivSection.isDisposed())
			{
				if (ivTitle != null) {
					ivSection.setText(ivTitle);
				}
				if (ivDescription != null) {
					ivSection.setDescription(ivDescription);
				}
			}
		}
		catch(Exception ex)
		{
			// ignored
		}
	}
	
	/**
	 * Refreshes the error status of the fields within this page
	 */
	public void refreshErrorStatus(){
		if(getSection() == null || getSection().isDisposed()){
			return;
		}
		EObject modelObj = internalGetModel();
		if(modelObj == null){
			return;
		}
		// Delete the error markers for widgets whose errors have been fixed
		HashMap<SmartTextField, Integer> markers = new HashMap<SmartTextField, Integer>();
		List<BeMarkerHolder> errorList = DynamicValidationHelper.instance().getErrorList(
				//pass the document of the current domain, as opposed to all known domains
				getEditingDomain().getDOMDocument(), modelObj); 
		if(errorList != null && !errorList.isEmpty()){
			Collection<Object> widgetObjects = widgetsMap.values();
			for (BeMarkerHolder eachErrorMarker : errorList) {
				EObject markerObject = eachErrorMarker.getMarkerObject();
				// A quick check before the per-widget search in findWidget.
				if (widgetObjects.contains(markerObject)) {
					String featureName = (String) eachErrorMarker
							.getMarkerAttribute("attributeName");
					SmartTextField[] wigetsWithErrors = findWidget(
							markerObject, featureName);
					if (wigetsWithErrors != null) {
						for (int i = 0; i < wigetsWithErrors.length; i++) {
							if (markers.get(wigetsWithErrors[i]) == null
									|| eachErrorMarker.getSeverity() > markers
											.get(wigetsWithErrors[i])) {
								markers.put(wigetsWithErrors[i], eachErrorMarker.getSeverity());
								FieldDecoration errorDecor = wigetsWithErrors[i]
										.getErrorDecoration(eachErrorMarker);
								wigetsWithErrors[i].getDecoratedField()
										.addFieldDecoration(
												errorDecor,
												SWT.LEFT | SWT.BOTTOM, false);
							}
						}
					}
				}
			}
		}

		List<SmartTextField> unmarkedWidgets = new ArrayList<SmartTextField>();
		// Works on a copy so removeAll leaves the map's key set untouched.
		unmarkedWidgets.addAll(widgetsMap.keySet());
		//removeAll will remove the elements that are common to both MAPs
		unmarkedWidgets.removeAll(markers.keySet());
		for(SmartTextField eachWidget:unmarkedWidgets){
			eachWidget.hideErrorDecoration();
		}		
	}
	
	/**
	 * @param markerObject the model object the widgets edit
	 * @param featureName the feature name, or null/empty for widgets without one
	 * @return the matching widgets, or null if there are none
	 */
	public SmartTextField[] findWidget(Object markerObject, String featureName)
	{
		if(markerObject == null){
			return null;
		}
		List<SmartTextField> widgetswithErrors = new ArrayList<SmartTextField>();
		Set<SmartTextField> widgetsinMap = widgetsMap.keySet();
		for(SmartTextField eachwidget:widgetsinMap){
			String f = eachwidget.getFeatureName();
			if(markerObject.equals(widgetsMap.get(eachwidget))){
				if(((featureName != null && !featureName.equals("")) && featureName.equals(f)) ||
						(((featureName == null || featureName.equals("")) && eachwidget.getFeatureName() == null))){
					widgetswithErrors.add(eachwidget);
				}
					
				
			}			
		}
		if(widgetswithErrors.isEmpty()){
			return null;
		} else {
			return widgetswithErrors.toArray(new SmartTextField[widgetswithErrors.size()]);
		}
	}

	public void setSelection(ISelection selection, boolean reveal){}

	/**
	 * @return Returns the title.
	 */
	public String getTitle() {
		return ivTitle;
	}
	
	/**
	 * @return Returns the description.
	 */
	public String getDescription() {
		return ivDescription;
	}
	
	/**
	 * @return Returns the expandable.
	 */
	public boolean isExpandable() {
		return ivExpandable;
	}
	
	/**
	 * @param title The title to set.
	 */
	public void setTitle(String title) {
		this.ivTitle = title;
	}
	
	/**
	 * @param description The description to set.
	 */
	public void setDescription(String description) {
		this.ivDescription = description;
	}
	
	/**
	 * @param expandable The expandable to set.
	 */
	public void setExpandable(boolean expandable) {
		this.ivExpandable = expandable;
	}
	
	/**
	 * Section is not disposed in here
	 * 
	 * This method is called to remove final branches of the content of a page
	 * on which a form is added
	 */
	public void dispose() {
		// Unregisters before editingDomain is cleared, since removal needs the domain's document.
		if(editingDomain != null){
			DynamicValidationHelper.instance().removeValidationErrorChangedListener(this, editingDomain.getDOMDocument());
		}
		ivTitle = null;
		ivDescription = null;
		ivManagedForm = null;
		ivSection = null;
		editingDomain = null;
		modelElement = null;
	}
	
	/**
	 * @return Returns the expanded.
	 */
	public boolean isExpanded() {
		return ivExpanded;
	}
	
	/**
	 * @param expanded The expanded to set.
	 */
	public void setExpanded(boolean expanded) {
		this.ivExpanded = expanded;
	}
	
	/**
	 * @return Returns the EObject.
	 */
	public T getModel() {
		return modelElement;
	}
	
	/**
	 * @param model The Model element to set.
	 */
	public void setModel(T model) {
		this.modelElement = model;
	}
	
	/**
	 * @return Returns the ManagedForm.
	 */
	public IManagedForm getManagedForm() {
		return ivManagedForm;
	}
	
	/**
	 * @param managedForm The Managed Form to set.
	 */
	public void setManagedForm(IManagedForm managedForm) {
		this.ivManagedForm = managedForm;
	}

	public Notifier getTarget() {
		return null;
	}

	public void setTarget(Notifier newTarget) {
	}

	public boolean isAdapterForType(Object type) {
		return false;
	}
	
	public MMEEditingDomain getEditingDomain() {
		return editingDomain;
	}

	/**
	 * @param mMEEditingDomain
	 */
	public void setEditingDomain(MMEEditingDomain mMEEditingDomain) {
		this.editingDomain = mMEEditingDomain;
		// editingDomain must not be null. Each call adds this section as a listener, and dispose
		// removes it.
		DynamicValidationHelper.instance().addValidationErrorChangedListener(this, editingDomain.getDOMDocument());
	}
	
	public Section getSection() {
		return ivSection;
	}
	
	public BeFormToolkit getToolkit() {
		return toolkit;
		
	}
	
	public void setText(Text _text, String _value) {
		if (!_text.isDisposed() && !_text.getText().equals(_value)) {
			_text.setText(_value == null ? "" : _value);
			// The caret moves to the end only once the text has a nonzero size.
			if (_value != null && !_text.getSize().equals(new Point(0,0)))
				_text.setSelection(_value.length(), _value.length());
		}
	}
	
	/**
	 * @param theStyle The style to set.
	 */
	public void setStyle(int theStyle) {
		this.ivStyle = theStyle;
	}

	public void setWidgetsMap(SmartTextField widget, Object markerObject){
		widgetsMap.put(widget, markerObject);
	}

	public HashMap<SmartTextField, Object> getWidgetsMap(){
		return widgetsMap;
	}
	
	public void validationErrorChanged() {
		 // May be called from a non-UI thread, so the refresh is queued on the display thread. By
		 // then the section may be disposed, and refreshErrorStatus checks for that.
		 Display.getDefault().asyncExec(
				 new Runnable()
				 {
					 public void run()
					 {
						 refreshErrorStatus();
					 }
				 }
		 );
	}
	
	/**
	 * This gets the EObject that could have validation error markers associated
 	 * it that is associated with this page. This is usually the model (default)
 	 * but can also be a sub-model object (i.e., in the case of the Table Section
	 * we use the row model object)
	 * 
	 * @return EObject
	 */
	protected EObject internalGetModel()
	{
		return getModel();
	}
}
