/*
 * Shows the SVG diagram linked to the selected monitoring or KPI context in an editor form
 * section, lets the user choose, clear or remove that SVG, and keeps the visualization's shape
 * sets in step with it. refresh() resolves the context's visualization, wraps every element that
 * carries a model id in a link, embeds the result in generated HTML and loads that file into the
 * embedded Browser. evaluate() instead runs a DiagramFormatter over the visualization with
 * parameter values and sends the formatted page to the diagram dialog or to an external browser.
 * The section registers itself as an EMF adapter on the monitor, its models and its contexts:
 * setModel attaches these adapters, notifyChanged keeps them current and rebuilds the context
 * combo, and disposeModelAccessor detaches them. Each HTML or SVG file it writes goes to the
 * working folder and is marked delete-on-exit.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.visualization;

import com.ibm.icu.util.TimeZone;
import com.ibm.wbimonitor.xml.diagram.DiagramFormatter;
import com.ibm.wbimonitor.xml.diagram.DiagramFormatterException;
import com.ibm.wbimonitor.xml.diagram.Util;
import com.ibm.wbimonitor.xml.editor.G;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMECommandStack;
import com.ibm.wbimonitor.xml.editor.ui.rcp.VisualizationPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.SmartTextField;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.expression.analyzer.XFunctionAndOperatorManager;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.SetDiagramLinkType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetsType;
import com.ibm.wbimonitor.xml.model.mm.SvgDocumentType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;
import com.ibm.wbimonitor.xml.model.xpath.ParseException;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionAssist;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionAssistException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.LocationListener;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.w3c.dom.Attr;
import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.traversal.DocumentTraversal;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.NodeIterator;
import org.xml.sax.SAXException;

/**
 * Builds the diagram widgets and also acts as the IEvaluateListener whose evaluate call produces
 * the formatted diagram. It is passed as the EMF Adapter to adaptToObject, so model changes reach
 * notifyChanged.
 */
public class DiagramSection extends TitleFormSection implements IEvaluateListener {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2013."; //$NON-NLS-1$

	/**
	 * Import element of the current visualization's svg document. refresh and updateSvgText cache
	 * it, and it is published as the selection, together with the location feature, when the svg
	 * text gains focus or the browse dialog closes. It keeps its last value when the current
	 * visualization has no import.
	 */
	private ImportType fImportType;
	private Browser browser;
	private DecoratedField svgDecTextField;
	private SmartTextField svgTextField;
	private Text svgText;
	private Button removeVisualizationBtn;
	private Button svgBrowseButton;
	private Button clearButton;
	private Button syncButton;
	private Button browserButton;
	private CCombo combo;
	/**
	 * Contexts in the same order as the combo items, rebuilt by updateCombo. The combo selection
	 * listener maps the selected index straight into this list, so the two must always be filled
	 * together.
	 */
	private List<ContextType> allContexts;

	/**
	 * Text of the XML comment that evaluate_internal inserts as the first child of the root of
	 * each formatted HTML page.
	 */
	public static final String FORMATTED_FLAG = "com.ibm.wbimonitor.xml.editor formatted"; //$NON-NLS-1$
	/**
	 * Names of the two meta elements added to the head of the formatted page; they carry the combo
	 * text and the svg path returned by getSvgText.
	 */
	static final String META_SELECTED_CONTEXT_NAME = "selectedContext"; //$NON-NLS-1$
	static final String META_SVG_PATH_NAME = "svgPath"; //$NON-NLS-1$
	boolean doNotSetBrowserContents = false;
	/**
	 * Set to true just before an evaluate path hands URLs to the diagram dialog.
	 */
	boolean programmaticallySettingDialogBrowser = false;

	/**
	 * Limit on the absolute path length of the page written by refresh. A longer path shows a
	 * warning and blanks the browser instead of loading the file.
	 */
	public static final Integer MAX_WIN_PATH_LENGTH = 256;
		
	public DiagramSection(IManagedForm mform) {
		super(mform, 4096);
	}

	/**
	 * Lays out a three-column grid inside a vertical fill composite. The first row holds the
	 * context label, the combo and the Remove button; the second holds the svg label and a
	 * two-column strip with the path field and buttons; the browser spans all three columns below.
	 * Returns the given parent, not the new composite.
	 */
	protected Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
		
		Composite sectionArea = toolkit.createComposite(parent);
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.VERTICAL;
		sectionArea.setLayout(fillLayout);
		sectionArea.setLayoutData(new GridData(GridData.FILL_BOTH));

		
		// Three columns match the label, field and trailing button of the first row; later rows
		// use horizontalSpan to cover the remaining columns.
		Composite clientArea = toolkit.createComposite(sectionArea);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.marginTop = 5;
		layout.marginBottom = 8;
		layout.verticalSpacing = 10;
		clientArea.setLayout(layout);

		
		// Breadcrumb creation
		
		String title = Messages.getString("VM.SelectedContext")+":";
		toolkit.createLabel(clientArea,title);


	    // Create combo box with button
		DecoratedField comboDecoratedField = toolkit.createComboDecoratedField(clientArea, SWT.READ_ONLY, null);
		// A read-only combo. Its items and allContexts are filled later by updateCombo, so
		// selection indexes only make sense after that call.
		combo =(CCombo)comboDecoratedField.getControl();
		
		// The layout control and the combo take the client area's background so the decorated
		// field blends into the form.
		comboDecoratedField.getLayoutControl().setBackground(clientArea.getBackground());
		comboDecoratedField.getControl().setBackground(clientArea.getBackground());
		
        comboDecoratedField.getLayoutControl().setLayoutData(
                new GridData(GridData.FILL_HORIZONTAL));
		
		
		SmartTextField comboField = toolkit.createTextField(comboDecoratedField, null);
		comboField.setRequiredField(true);
		comboField.setRequiredField(false);

		combo.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
				System.out.println(e);
			}

			// Selecting a context drives the master tree viewer of the VisualizationPage, which
			// then changes this section's model. In any other container the selection has no
			// effect.
			public void widgetSelected(SelectionEvent e) {
				Object object = getManagedForm().getContainer();			
				if (object instanceof VisualizationPage){
					// Index into allContexts. For example, index 2 picks the third entry, which
					// relies on the combo items and allContexts sharing one order.
					int index = ((CCombo)e.getSource()).getSelectionIndex();
					ContextType contextType = allContexts.get(index);
					StructuredSelection selection = new StructuredSelection(contextType);
					
					((VisualizationPage)object).getBlock().getMasterSection().getTreeViewer().setSelection(selection, true);
				}
				
			}
			
		});
		
		
		// Create Remove Visualization button
		
		Composite compositeRemove = toolkit.createComposite(clientArea);
		// The Remove button sits right-aligned in the third column of the first row.
		compositeRemove.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		
		GridLayout gl_compositeRemove = new GridLayout(1, false);
		gl_compositeRemove.marginWidth = 0;
		gl_compositeRemove.marginHeight = 0;
		compositeRemove.setLayout(gl_compositeRemove);
		
		removeVisualizationBtn = toolkit.createButton(compositeRemove, Messages.getString("VM.RemoveVisualizationButton"), SWT.PUSH); //$NON-NLS-1$
		GridData synchronizeData = new GridData(GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_END);
		synchronizeData.minimumWidth = 50;
		removeVisualizationBtn.setLayoutData(synchronizeData);
		// The button handler only forwards to removeVisualization, which asks for confirmation
		// first.
		removeVisualizationBtn.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			public void widgetSelected(SelectionEvent e) {
				DiagramSection.this.removeVisualization();
			}
		});
		
		
	    // Create a label for the svg resource
		String clearButtonLabel = Messages.getString("VM_SVG_file") +":"; //$NON-NLS-1$

		toolkit.createLabel(clientArea,clearButtonLabel);

	    // Create svg resource field and button
		Composite importComposite = toolkit.createComposite(clientArea, clientArea
				.getStyle());
		GridData gd_importComposite = new GridData(GridData.FILL_HORIZONTAL);
		// The import strip spans the two columns after the svg label, so the field and its buttons
		// line up under the combo and the Remove button.
		gd_importComposite.horizontalSpan = 2;
		importComposite.setLayoutData(gd_importComposite);
		toolkit.paintBordersFor(importComposite);
		GridLayout gl_importComposite = new GridLayout();
		gl_importComposite.numColumns = 2;
		gl_importComposite.marginHeight = 0;
		gl_importComposite.marginWidth = 0;

		importComposite.setLayout(gl_importComposite);

		// The svg decorated text field
		svgDecTextField = toolkit.createTextDecoratedField(importComposite,
				SWT.READ_ONLY, MmPackage.eINSTANCE.getSvgDocumentType_Import());
		svgDecTextField.getLayoutControl().setBackground(
				importComposite.getBackground());

		GridData gd_svgText = new GridData(GridData.FILL_HORIZONTAL);
		svgDecTextField.getLayoutControl().setLayoutData(gd_svgText);

		svgTextField = toolkit.createTextField(svgDecTextField,
				MmPackage.eINSTANCE.getImportType_Location());
		
		svgTextField.setRequiredField(false);

		svgText = (Text) svgDecTextField.getControl();
		// On focus, the editor selection becomes the pair of import element and location feature,
		// so views that follow the selection show this attribute. fImportType may still be null if
		// no svg was ever set.
		svgText.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {

				// Assumes the managed form's container is a FormPage; the editor site's selection
				// provider is reached through it.
				ISelectionProvider selectionProvider = ((FormPage) getManagedForm().getContainer()).getEditorSite().getSelectionProvider();
				
				Object[] ob = 
					new Object[] {fImportType, MmPackage.eINSTANCE.getImportType_Location()};
				 
				selectionProvider.setSelection(new StructuredSelection(ob));
			}
		});
		
		
		// Chooses the 64-bit layout: a fourth, external-browser button is added, the embedded
		// browser is left out of the grid, and the browser is created with the plain style. Only
		// the exact string "64" in the bit-mode system property counts.
		boolean is64Bit = "64".equals(System.getProperty("com.ibm.vm.bitmode"));
		
		Composite svgButtonComposite = toolkit.createComposite(importComposite);
		svgButtonComposite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		// The button strip has one column per button: four when the external-browser button
		// exists, three otherwise.
		GridLayout	gl_svgButtonComposite = new GridLayout(is64Bit ? 4:3, false);
		
		gl_svgButtonComposite.marginWidth = 0;
		gl_svgButtonComposite.marginHeight = 0;
		svgButtonComposite.setLayout(gl_svgButtonComposite);

		svgBrowseButton = toolkit.createButton(svgButtonComposite,
				Messages.getString("BROWSE_BUTTON"), SWT.PUSH); //$NON-NLS-1$
		GridData browseData = new GridData(GridData.GRAB_HORIZONTAL);
		browseData.minimumWidth = 50;
		svgBrowseButton.setLayoutData(browseData);
		// Browse opens the svg resource chooser and, when a file is chosen, records it in the
		// model through a compound command.
		svgBrowseButton.addSelectionListener(new SvgResourceSelectionDialogAdapter(svgButtonComposite));

		svgBrowseButton.setToolTipText(Messages.getString("VM.SvgBrowseButtonToolTip"));

		// Create clear button		
		clearButton = toolkit.createButton(svgButtonComposite,
				Messages.getString("CLEAR_LABEL"), SWT.PUSH); //$NON-NLS-1$
		GridData clearData = new GridData(GridData.GRAB_HORIZONTAL);
		clearData.minimumWidth = 50;
		clearButton.setLayoutData(clearData);
		// Clear asks whether to drop only the svg reference or the whole visualization.
		clearButton.addSelectionListener(new ClearSelectionListener(svgButtonComposite));
		clearButton.setToolTipText(Messages.getString("VM.SvgClearButtonToolTip"));

		syncButton = toolkit.createButton(svgButtonComposite, Messages.getString("VM.Synchronize"), SWT.PUSH); //$NON-NLS-1$
		GridData syncData = new GridData(GridData.GRAB_HORIZONTAL);
		syncData.minimumWidth = 50;
		syncButton.setLayoutData(syncData);
		// Sync opens the shape set synchronization dialog for the current visualization.
		syncButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				DiagramSection.this.synchronizeShapeSets();
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		syncButton.setToolTipText(Messages.getString("VM.SvgSynchronizeButtonToolTip"));
		
		
		if (is64Bit){
			browserButton = toolkit.createButton(svgButtonComposite, Messages.getString("VM.ExternalBrowser"), SWT.PUSH); //$NON-NLS-1$
			GridData browserData = new GridData(GridData.GRAB_HORIZONTAL);
			browserData.minimumWidth = 50;
			browserButton.setLayoutData(browserData);
			// Opens whatever URL the embedded browser last loaded; openExternalBrowser swallows a
			// null or malformed URL.
			browserButton.addSelectionListener(new SelectionListener() {
				public void widgetSelected(SelectionEvent e) {
					openExternalBrowser(browser.getUrl());
				}
				public void widgetDefaultSelected(SelectionEvent e) {
				}
			});
		}
		
		// Create the browser
		try {
			// Only the non-64-bit branch asks for a specific browser engine. If that creation
			// throws SWTError, the catch falls back to a plain bordered browser.
			if (is64Bit)
				browser = new Browser(clientArea, SWT.BORDER);
			else
				browser = new Browser(clientArea, SWT.MOZILLA | SWT.BORDER);
		} catch (SWTError e) {
			// if MOZILLA is not present, then fall back to the default browser
			browser = new Browser(clientArea, SWT.BORDER);
		}

		GridData browserData = new GridData(GridData.FILL_BOTH);
		// On 64-bit runs exclude leaves the browser out of the grid layout; diagrams are then
		// viewed through the external-browser button. The height and width hints set its preferred
		// size inside the FILL_BOTH cell.
		browserData.exclude = is64Bit;
		browserData.horizontalSpan = 3;
		browserData.heightHint = 400;
		browserData.widthHint = 100;

		browser.setLayoutData(browserData);

		// The parent is returned, not sectionArea, so the caller keeps working with the composite
		// it passed in.
		return parent;
	}

	/**
	 * Opens the URL in the workbench's external browser. A null or malformed URL, or any failure
	 * in the browser support, is caught and ignored, so the button then does nothing.
	 */
	private void openExternalBrowser(String urlText){
		try {
		  URL url = new URL(urlText);
		  
		  PlatformUI.getWorkbench().getBrowserSupport().getExternalBrowser().openURL(url);
	  } catch (Exception e) {

	  }
		
	}

	/**
	 * Tracks structure changes in the monitor model. When a details or KPI model is set, or
	 * contexts are added, the new objects get this adapter; when a model is set to null or
	 * contexts are removed, the old objects lose it. Each matching change rebuilds the combo, and
	 * every notification that has a feature refreshes the Sync and Remove button states. A
	 * notification without a feature returns at once.
	 */
	public void notifyChanged(Notification notification) {
		Object feature = notification.getFeature();

		if (feature != null) {
			((EStructuralFeature) notification.getFeature()).getName();
		}
		else
			return;

		if (MmPackage.eINSTANCE.getMonitorType_MonitorDetailsModel().equals(feature) && notification.getEventType() == Notification.SET) {
			adaptToObject(notification.getNewValue(),(this));
			updateCombo();
		}
		else if (MmPackage.eINSTANCE.getMonitorType_KpiModel().equals(feature) && notification.getEventType() == Notification.SET) {
			adaptToObject(notification.getNewValue(),(this));
			updateCombo();
		}
		else if (MmPackage.eINSTANCE.getMonitorDetailsModelType_MonitoringContext().equals(feature) && 
				(notification.getEventType() == Notification.ADD || notification.getEventType() == Notification.ADD_MANY) && 
				notification.getNewValue()!= null) {
			// getNewValue is a single context for ADD and a list for ADD_MANY; adaptToObject
			// handles both by recursing into lists.
			adaptToObject(notification.getNewValue(),(this));
			updateCombo();
		}
		else if (MmPackage.eINSTANCE.getKPIModelType_KpiContext().equals(feature) && 
				(notification.getEventType() == Notification.ADD || notification.getEventType() == Notification.ADD_MANY) && 
				notification.getNewValue()!= null) {
			adaptToObject(notification.getNewValue(),(this));
			updateCombo();
		}
		// This chain runs independently of the first. A SET to null first passes the SET branch
		// above, where adaptToObject ignores the null value, and then removes the adapter from the
		// old model here, so the combo is rebuilt twice.
		if (MmPackage.eINSTANCE.getMonitorType_MonitorDetailsModel().equals(feature) && notification.getEventType() == Notification.SET && notification.getNewValue() == null) {
			removeAdaptToObject(notification.getOldValue(), this);
			updateCombo();
		}
		else if (MmPackage.eINSTANCE.getMonitorType_KpiModel().equals(feature) && notification.getEventType() == Notification.SET && notification.getNewValue() == null) {
			removeAdaptToObject(notification.getOldValue(), this);
			updateCombo();
		}
		else if (MmPackage.eINSTANCE.getMonitorDetailsModelType_MonitoringContext().equals(feature) && 
				(notification.getEventType() == Notification.REMOVE || notification.getEventType() == Notification.REMOVE_MANY))  {
			// getOldValue is one context for REMOVE and a list for REMOVE_MANY;
			// removeAdaptToObject handles both.
			removeAdaptToObject(notification.getOldValue(), this);
			updateCombo();
		}
		else if (MmPackage.eINSTANCE.getKPIModelType_KpiContext().equals(feature) && 
				(notification.getEventType() == Notification.REMOVE || notification.getEventType() == Notification.REMOVE_MANY))  {
			removeAdaptToObject(notification.getOldValue(), this);
			updateCombo();
		}

		// Both button states depend on whether the visualization and its svg file still exist,
		// which any of these changes can alter.
		refreshSyncButtonEnabled();
		refreshRemoveVisualizationButtonEnabled();
			
	}

	/**
	 * Rebuilds the section from the model in order: the combo; the cached import and the svg path
	 * text; the HTML page written to the working folder and loaded into the browser; and finally
	 * the Clear button state, the error markers and the Sync and Remove button states. The page
	 * shows the hyperlinked svg when the file exists, an error page with the status message when
	 * it does not, and the choose-svg prompt when no location is set.
	 */
	public void refresh() {

		updateCombo();

		
		// get svg file from import attribute string
		IFile svgFile = null;

		// warn user about need to choose an svg
		String html = getErrorHtml(Messages.getString("VM_CHOOSE_SVG"));
		
		// The absolute path of the model names both the visualization to look up and the files
		// written for it.
		String pathToObject = VisualizationHelper.getAbsolutePathToObject(getModel());
		VisualizationType visualizationType = VisualizationHelper.getVisualization(pathToObject, getModel());
		// All four levels must exist. A visualization that has an svg document but no import
		// location keeps the prompt page.
		if (visualizationType != null && visualizationType.getSvgDocument() != null && visualizationType.getSvgDocument().getImport() != null && visualizationType.getSvgDocument().getImport().getLocation() != null) {
			fImportType = visualizationType.getSvgDocument().getImport();
			
			// Only an OK status gives an svg file; any other status replaces the prompt with that
			// status message.
			IStatus status = VisualizationHelper.isSvgFileExists(visualizationType);
			if (status.isOK())
				svgFile = VisualizationHelper.getSvgFile(visualizationType);
			else
				// if file does not exist, warn use the file does not exist:
				html = getErrorHtml(status.getMessage());
		}

		updateSvgText();
		
		String htmlIdSvg = "";

		// render html file to browser
		if (svgFile != null) {
			
			// get the html rendering of the svg file
			try {
				// the src file is parsed and rewritten so that the linkable
				// mmIds are embedded as hyperlinks
				
				File svg = createHyperLinkedMmIdSvg(visualizationType, pathToObject);
				
				// The hyperlinked copy, not the user's file, is embedded, so clicks on model
				// elements reach the browser as links.
				htmlIdSvg = getHtml(svg);

				// getHtml returns an empty string when the file cannot be parsed or has no svg
				// element; both cases show the retrieval error page instead of a blank browser.
				if (htmlIdSvg == null || htmlIdSvg.equals("")) {
					htmlIdSvg = getErrorHtml(
							Messages.getString("VM.ErrorRetrievingSvg"))
							.toString();
				}
			} catch (IOException ioe) {
				htmlIdSvg = getErrorHtml(
						Messages.getString("VM.ErrorRetrievingSvg"))
						.toString();
				Logger.log(4, ioe.getMessage(), ioe);
			} catch (ParserConfigurationException pce) {
				htmlIdSvg = getErrorHtml(
						Messages.getString("VM.ErrorRetrievingSvg"))
						.toString();
				Logger.log(4, pce.getMessage(), pce);
			} catch (SAXException se) {
				htmlIdSvg = getErrorHtml(
						Messages.getString("VM.ErrorRetrievingSvg"))
						.toString();
				Logger.log(4, se.getMessage(), se);
			} catch (TransformerException te) {
				htmlIdSvg = getErrorHtml(
						Messages.getString("VM.ErrorRetrievingSvg"))
						.toString();
				Logger.log(4, te.getMessage(), te);
			}

		}

		else {
			// for example "Choose SVG"
			htmlIdSvg = html;
		}

		FileOutputStream fos = null;
		try {

			// The page for each context is written to the working folder of the managed form and
			// reused on every refresh of that context.
			File workingFolder = VisualizationHelper.getWorkingFolder(getManagedForm());
			
			String filename = VisualizationHelper.createValidFilenameFromContext(pathToObject);
			// Slashes from the context path would point into sub-folders, so they become '!' to
			// keep one flat file per context; a name 'A/B' is written as 'A!B.html'.
			filename = filename.replaceAll("/","!");

			File htmlFile = new File(workingFolder, filename+".html");
			// The file is deleted when the JVM exits. Opening the stream below truncates any
			// earlier content, so a refresh overwrites the old page.
			htmlFile.deleteOnExit();
			if (!htmlFile.exists()) {
				htmlFile.createNewFile();
			}
			
			fos = new FileOutputStream(htmlFile);

			// UTF-8 bytes match the charset declared in the meta element of both page builders.
			fos.write(htmlIdSvg.getBytes("UTF-8"));
			
			
			String filePath = htmlFile.getAbsolutePath().toString();
			// For example, a 240-character folder path plus a 20-character file name gives 260,
			// which exceeds 256. The warning is shown, the browser is blanked, and the external
			// button is disabled because no usable URL was loaded.
			if (filePath.length() > MAX_WIN_PATH_LENGTH){
				showLongFileDialog(filePath, MAX_WIN_PATH_LENGTH.toString());
		        browser.setText("");
		        if (browserButton != null)
		        	browserButton.setEnabled(false);
			}
			else {
		        browser.setUrl("file:///" + new Path(filePath).toString());	
		        if (browserButton != null)
		        	browserButton.setEnabled(true);

			}

		} catch (IOException ioe) {
			// On a write failure the browser keeps its previous content and only the external
			// button is disabled.
			Logger.log(4, ioe.getMessage(), ioe);
			 if (browserButton != null)
		        	browserButton.setEnabled(false);
		}
		finally {
			
			try {
				if (fos != null)
					fos.close();
			} catch (IOException e) {
				
			}
		}


		// Clear is enabled only when a visualization exists and the cached import has a non-empty
		// location.
		boolean enableClear = false;
		if (visualizationType != null && fImportType != null){
			if (fImportType.getLocation() != null && !fImportType.getLocation().equals(""))
				enableClear = true;
		}
		
		clearButton.setEnabled(enableClear);
		
		// Error markers and the button states are recomputed last so that they reflect the model
		// after all the steps above.
		refreshErrorStatus();
		refreshSyncButtonEnabled();
		refreshRemoveVisualizationButtonEnabled();
	}
	
	
	/**
	 * Warns on the active shell about a path that is too long; the path and the limit fill the two
	 * message arguments.
	 */
	public void showLongFileDialog(final String path, String maxLength)
    {
       		MessageDialog
				.openWarning(Display.getDefault().getActiveShell(), Messages
						.getString("VM.LongFileNameTitle"), Messages
						.getString("VM.LongFileNameLabel", new String[] { path,
								maxLength }));
    }

	
	/**
	 * Parses the svg file, reads the width and height of its root svg element, converts them to
	 * pixels with the display DPI, and returns an HTML page that embeds the file by its file URI
	 * at that size. It returns an empty string when parsing yields no document or no svg element,
	 * and callers treat that as failure. It must run on the UI thread, because Display.getCurrent
	 * is used for the DPI.
	 */
	private String getHtml(File svg) throws IOException, SAXException,
			ParserConfigurationException {

		Document doc = VisualizationHelper.parseDocument(svg);

		if (doc == null)
			return "";

		// The embed points at the file by URI, so the browser loads the svg from disk instead of
		// receiving it inline.
		String url = svg.toURI().toString();
		
		// Takes the first svg element in document order, which is the outermost one.
		Element root = (Element)doc.getElementsByTagName("svg").item(0);
		
		if (root == null){
			Logger.log(4,"ERROR: the SVG file does not contain an <svg> element\n"+ new Path(svg.getAbsolutePath()).toString());
			return "";
		}
		
		
		// getAttribute returns an empty string for a missing attribute, which fails the number
		// parsing below and falls back to 600.
		String width= root.getAttribute("width");
		String height = root.getAttribute("height");
		
		float scaleWidth = 1;
		float scaleHeight = 1;
		
		// Each unit suffix is cut off and a pixels-per-unit factor is set: in uses the DPI, mm
		// DPI/25.4, cm DPI/2.54, pt DPI/72, pc DPI/6, and px 1. At 96 DPI, '10cm' gives 96/2.54 ≈
		// 37.8 per cm, so about 378 px. A value without a known suffix keeps the factor 1.
		if (width.endsWith("in")) {
			width= width.substring(0, width.lastIndexOf("in"));
			scaleWidth = Display.getCurrent().getDPI().x;
		} else if (width.endsWith("mm")) {
			width = width.substring(0, width.lastIndexOf("mm"));
			scaleWidth = Display.getCurrent().getDPI().x/25.4f;
		} else if (width.endsWith("cm")) {
			width = width.substring(0, width.lastIndexOf("cm"));
			scaleWidth = Display.getCurrent().getDPI().x/2.54f;
			
		} else if (width.endsWith("px")) {
			width= width.substring(0, width.lastIndexOf("px"));
			scaleWidth = 1;
		} else if (width.endsWith("pt")) {
			width = width.substring(0, width.lastIndexOf("pt"));
			scaleWidth = Display.getCurrent().getDPI().x/72.0f;
		} else if (width.endsWith("pc")) {
			width = width.substring(0, width.lastIndexOf("pc"));
			scaleWidth = Display.getCurrent().getDPI().x/6.0f;
		}

		// Height follows the same rules as width but uses the vertical DPI.
		if (height.endsWith("in")) {
			height= height.substring(0, height.lastIndexOf("in"));
			scaleHeight = Display.getCurrent().getDPI().y;
		} else if (height.endsWith("mm")) {
			height = height.substring(0, height.lastIndexOf("mm"));
			scaleHeight = Display.getCurrent().getDPI().y/25.4f;
		} else if (height.endsWith("cm")) {
			height = height.substring(0, height.lastIndexOf("cm"));
			scaleHeight = Display.getCurrent().getDPI().y/2.54f;			
		} else if (height.endsWith("px")) {
			height= height.substring(0, height.lastIndexOf("px"));
			scaleHeight = 1;
		} else if (height.endsWith("pt")) {
			height =height.substring(0, height.lastIndexOf("pt"));
			scaleHeight = Display.getCurrent().getDPI().y/72.0f;
		} else if (height.endsWith("pc")) {
			height = height.substring(0, height.lastIndexOf("pc"));
			scaleHeight = Display.getCurrent().getDPI().y/6.0f;
		}

		try {
		// Float.toString gives a decimal such as '378.0'. A remainder that is not numeric, such as
		// '100%' or an empty string, lands in the catch and uses 600.
		width = new Float(Float.valueOf(width)*scaleWidth).toString();
		}
		catch (NumberFormatException e){
			String defaultW = "600";
			Logger.log(2, "invalid width: "+e.getMessage()+ "\nusing width = "+defaultW);
			width = defaultW;
 		}
		
		try {
		// A height that cannot be parsed independently falls back to 600, so a valid width can
		// pair with the default height.
		height = new Float(Float.valueOf(height)*scaleHeight).toString();
		}
		catch (NumberFormatException e){
			String defaultH = "600";
			Logger.log(2, "invalid height: "+e.getMessage()+ "\nusing height = "+defaultH);
			height = defaultH;
		}
		
		StringBuffer htmlContent = new StringBuffer();
		htmlContent.append("<html xmlns=\"http://www.w3.org/1999/xhtml\">\n");
		htmlContent.append("<head>\n");
		htmlContent.append("\t<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/>\n");
		htmlContent.append("\t<title>Diagram</title>\n");
		htmlContent.append("\t<style type=\"text/css\">\n");
		htmlContent.append("\tbody {\n");
		htmlContent.append("\t\tmargin: 0;\n");
		htmlContent.append("\t\tpadding: 0;\n");
		htmlContent.append("\t\t}\n");
		htmlContent.append("\t</style>\n");
		
		// The check function is defined in the head so that it exists before the body script calls
		// it.
		htmlContent.append(getSvgPluginCheckString());
		htmlContent.append("</head>\n");

		// The embed fragment is used twice: document.write emits it when the check passes, and
		// noscript carries it for browsers without scripting.
		StringBuffer embeddedSvg = new StringBuffer();
		embeddedSvg.append("<p>");
		embeddedSvg.append("<embed src=\"");
		embeddedSvg.append(url).append("\" ");
		embeddedSvg.append(" width=\"").append(width).append("\" ");
		embeddedSvg.append(" height=\"").append(height).append("\" ");
		embeddedSvg.append(" name=\"SVGEmbed\" />");
		embeddedSvg.append("</p>");
		
		// embedd svg
		htmlContent.append("<body>\n");
		htmlContent.append("<script type=\"text/javascript\">\n");
		htmlContent.append("\t<!--\n");
		htmlContent.append("\tviewerInstalled = isAdobeSvgViewerInstalled();\n");
		htmlContent.append("\tif (viewerInstalled) {\n");
		htmlContent.append("\t\tdocument.write('");
		// Inside the script the fragment sits in a single-quoted JavaScript string, so single
		// quotes are backslash-escaped; a URI containing it's becomes it\'s.
		htmlContent.append(embeddedSvg.toString().replace("'", "\\'"));
		htmlContent.append("');\n");
		htmlContent.append("\t}\n");
		htmlContent.append("\telse {\n");
		htmlContent.append("\t\tdocument.write('<h4>");
		htmlContent.append(Messages.getString("VM.AdobeSvgViewerNotInstalled"));
		htmlContent.append("</h4>');\n");
		htmlContent.append("\t}\n");
		htmlContent.append("\t// -->\n");
		htmlContent.append("</script>\n");
		
		// Without scripting the embed is emitted directly, with no viewer check.
		htmlContent.append("<noscript>\n");
		htmlContent.append("\t");
		htmlContent.append(embeddedSvg.toString());
		htmlContent.append("\n</noscript>\n");
			
		htmlContent.append("</body>\n");
		htmlContent.append("</html>");

		return htmlContent.toString();
	}
	
	/**
	 * Wraps msg as-is in an h2 of a minimal UTF-8 page. It is used both for the choose-svg prompt
	 * and for status or retrieval errors.
	 */
	private String getErrorHtml(String msg) {
		StringBuffer htmlContent = new StringBuffer();
		htmlContent.append("<html xmlns=\"http://www.w3.org/1999/xhtml\">\n");
		htmlContent.append("\t<head>\n");
		htmlContent
				.append("\t\t<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/>\n");
		htmlContent.append("\t</head>\n");

		htmlContent.append("\t<body>\n");
		htmlContent.append("\t\t<h2>\n");
		htmlContent.append(msg);
		htmlContent.append("\n");
		htmlContent.append("\t\t</h2>\n");
		htmlContent.append("\t</body>\n");

		htmlContent.append("</html>");

		return htmlContent.toString();
	}
	
	/**
	 * Returns the head script that defines the check function the body script calls before writing
	 * the embed element.
	 */
	private String getSvgPluginCheckString(){
		StringBuffer htmlContent = new StringBuffer();
		
		htmlContent.append("<script type=\"text/javascript\">\n");
		htmlContent.append("\t <!--\n");
		htmlContent.append("\t function isAdobeSvgViewerInstalled() { return true;\n");		
		
		 htmlContent.append("\t\t if (document && document.implementation && document.implementation.hasFeature && document.implementation.hasFeature('http://www.w3c.org/TR/SVG11/feature#BasicStructure', '1.1')) { return true; }\n");
		 htmlContent.append("\t\t if ((navigator.userAgent.indexOf('MSIE') != -1) && (navigator.userAgent.indexOf('Win') != -1)) {\n");
		htmlContent.append("\t\t\t try {\n");
		htmlContent.append("\t\t\t\t new ActiveXObject(\"Adobe.SVGCtl\");\n");
		 htmlContent.append("\t\t\t\t return true;\n");
		 htmlContent.append("\t\t\t }\n");
		 htmlContent.append("\t\t\t catch(e) {\n");
		htmlContent.append("\t\t\t }\n");
		 htmlContent.append("\t\t }\n");
		 htmlContent.append("\t\t return false;\n");
		htmlContent.append("\t }\n");
		htmlContent.append("\t // -->\n");
		htmlContent.append("</script>\n");

		return htmlContent.toString();		
	}
	
	/**
	 * Writes the svg of the visualization, with its mmId nodes wrapped in hyperlinks,
	 * to a file in the working folder.
	 * @return the written file, or null if the svg could not be resolved
	 */
	private File createHyperLinkedMmIdSvg (VisualizationType visualizationType, String pathToObject) throws IOException, SAXException,
			ParserConfigurationException, TransformerException {


		File lastSvg = null;
		// Returns the visualization document with the svg content inlined. When it is null,
		// nothing is written and null is returned.
		Document resolvedDoc = VisualizationHelper.getDocumentWithInlinedSvg(visualizationType);
		FileOutputStream fos = null;
		try{
		if (resolvedDoc != null){
		
		String docContext = visualizationType.getContext();
		
			// Links are inserted before the svg is extracted, so the serialized svg already
			// carries the a elements.
			insertHyperlinkToMmId(resolvedDoc, docContext);
			
			
			String shortTranlatorPath = VisualizationHelper.createValidFilenameFromContext(pathToObject);

			File workingFolder = VisualizationHelper.getWorkingFolder(getManagedForm());
			// The file name is the context-based name followed by ' hyperLinkedMmId.svg'. It is
			// marked for deletion on exit and overwritten on each refresh.
			lastSvg = new File (workingFolder, shortTranlatorPath+" hyperLinkedMmId.svg");
			
			lastSvg.deleteOnExit();
			if (!lastSvg.exists()) {
				lastSvg.createNewFile();
			}
		
			// Navigates from the visualization to its first svgDocument and then to its first svg
			// element, and serializes only that element. The file is therefore a standalone svg,
			// not the whole model document. Each of these elements must exist.
			Element vt = VisualizationHelper.getVisualization(resolvedDoc, visualizationType.getContext());
			Element smallest = vt;
			NodeList nl = smallest.getElementsByTagName("svgDocument");
			Element el = (Element)nl.item(0);
			NodeList nl2 =el.getElementsByTagName("svg");
			Element svg = (Element)nl2.item(0);
			String serializedSvg = Util.serialize(svg);
			
				
			
				fos = new FileOutputStream(lastSvg);
				fos.write(serializedSvg.getBytes("UTF-8"));

		}
		}
		finally{
			try{
				if (fos != null)
					fos.close();
			}
			catch (IOException e){}
		}
		
		return lastSvg;

	}


	


	/**
	 * Detaches the model adapters before the superclass disposes the section.
	 */
	public void dispose() {
		disposeModelAccessor();
		super.dispose();
	}


	/**
	 * Builds the formatted diagram with evaluate_internal and shows its URL: on 64-bit runs in the
	 * external browser, otherwise in the shared diagram dialog, with true as the third argument to
	 * setContents.
	 */
	public void evaluate(Map<NamedElementType, String> parameters) {
		
		
		boolean is64Bit = "64".equals(System.getProperty("com.ibm.vm.bitmode"));
		
		String[] urls = evaluate_internal(parameters);
	    
		if (is64Bit){
			openExternalBrowser(urls[0]);
			
		}
		else {
		
			programmaticallySettingDialogBrowser = true;
			
			String fileName =((VisualizationPage) getManagedForm().getContainer()).getEditor().getPartName();
			
			// The dialog is looked up by the edited file and the editor part name. When no dialog
			// is returned, nothing is shown.
			DiagramDialog dialog = DiagramDialogManager.getInstance().getDiagramDialog(getEditingDomain().getFileEditorInput().getFile(),fileName);
			if (dialog != null)
				dialog.setContents(urls[0],urls[1], true);
		}

		
		
		
	}
	
	/**
	 * Produces the formatted page for the current context and returns its file URL as the first
	 * array element. It first writes pages for diagram-link targets, then runs the
	 * DiagramFormatter with the parameters, namespaces, locale and time zone, writes the formatted
	 * svg, wraps it in HTML, tags the head, and writes '<name> formatted.html'. Checked exceptions
	 * are only logged, so the page written may be the prompt or an error page.
	 */
	private String[] evaluate_internal(Map<NamedElementType, String> parameters) {

		String url = null;
		String url2 = null;
		
		// write the html pages of the linked diagrams
		createDiagramsForLinkableElements();

		
		String pathToObject = VisualizationHelper.getAbsolutePathToObject(getModel());
		VisualizationType visualizationType = VisualizationHelper.getVisualization(pathToObject, getModel());
		// warn user about need to choose an svg
		String html = getErrorHtml(Messages.getString("VM_CHOOSE_SVG"));
		
		FileOutputStream fos = null;
		FileOutputStream fos2 = null;
		try {

			// showError stays true unless the svg file check passes. With no import location the
			// status stays null and the prompt page is kept; when the check fails, its message
			// replaces the prompt.
			boolean showError = true;
			IStatus status = null;
			if (visualizationType != null && visualizationType.getSvgDocument() != null && visualizationType.getSvgDocument().getImport() != null && visualizationType.getSvgDocument().getImport().getLocation() != null) {

				
				
				status = VisualizationHelper.isSvgFileExists(visualizationType);
				if (status.getCode() == IStatus.OK)
					showError = false;
			}
				
			if (showError){
				if (status != null){
						html = getErrorHtml(status.getMessage());
				}
			} else {

				Document resolvedDoc = VisualizationHelper.getDocumentWithInlinedSvg(visualizationType);
				if (resolvedDoc != null){
				
					// serialize the resolved visualization
					String visXml = Util.serialize(VisualizationHelper.getVisualization(resolvedDoc, visualizationType.getContext()));
					
					DiagramFormatter svgFormatter = new DiagramFormatter();	
					// Only levels above INFO are traced, and only while the editor logger has
					// tracing on. WARNING (900) passes when tracing is on; INFO (800) and FINE
					// (500) never do.
					svgFormatter.setTraceAdapter(new DiagramFormatter.ITraceAdapter() {
						
						public boolean isEnabled(Level level) {
							if (level.intValue() <= Level.INFO.intValue())
								return false;
							
							if (Logger.geTraceOn())
								return true;
							return false;
						}
						
						public void trace(Level level, String msg) {
							if (level.intValue() > Level.INFO.intValue()) {
								Logger.out(msg);
							}										
						}
					});

					
					// get parameters and their values (NamedElement, value)
					Map paramsToUse = VisualizationHelper.getMapTranslate(parameters, visualizationType);
					
					// Function signatures from the model's XPath function namespaces seed the
					// function manager that is handed to the formatter.
					Set signatures =XPathFunctionAssist.getSignatures(
							XPathFunctionAssist.getNamespacesForXPathFunctionGroup(getModel()), null);
					XFunctionAndOperatorManager xFunctionManager = new XFunctionAndOperatorManager(
							signatures);
					
					String serializedSvg;
		
					Map namespaces = XPathFunctionAssist.getNamespaceForPrefix(getModel());
					
					Map prefixes = XPathFunctionAssist.getPrefixesForNamespace(getModel());
					 
					Locale locale = Locale.getDefault();
					// The default locale and the default ICU time zone ID are passed to the
					// formatter together with the namespace and prefix maps.
					String tz = TimeZone.getDefault().getID();
			
					// getDiagram returns the formatted diagram, and only its svg string is kept.
					serializedSvg = svgFormatter
					.getDiagram(visXml, paramsToUse, xFunctionManager, namespaces, prefixes, 
							new VisualizationUrlProvider(getManagedForm(), (ContextType)getModel()), locale, tz).getSvg();
					
					String filenameRoot = VisualizationHelper.createValidFilenameFromContext(pathToObject);
		
					File workingFolder = VisualizationHelper.getWorkingFolder(getManagedForm());
					
					// The formatted svg is written next to the other pages as '<name>
					// formatted.svg', and getHtml then embeds it by URI.
					File svgFile = new File(workingFolder, filenameRoot+ " formatted.svg");
					svgFile.deleteOnExit();
					if (!svgFile.exists()) {
						svgFile.createNewFile();
					}

					fos = new FileOutputStream(svgFile);
					fos.write(serializedSvg.getBytes("UTF-8"));

					// getHtml reads Display.getCurrent, so evaluate must be called on the UI
					// thread.
					html = getHtml(svgFile);

					
					// The generated HTML is parsed back into a DOM so the meta elements and the
					// flag comment can be added with DOM calls.
					Document htmlDoc = VisualizationHelper.parseDocument(html);
					
					if (htmlDoc != null){
						Element root = htmlDoc.getDocumentElement();
						Element e = null;
						NodeList ns = root.getElementsByTagName("head");
						if (ns!=null && ns.getLength()>0){
							e = (Element)ns.item(0);
							
	
							Element metaName = htmlDoc.createElement("meta");
							metaName.setAttribute("name", META_SELECTED_CONTEXT_NAME);
							// The current combo text records which context the page belongs to.
							metaName.setAttribute("content", combo.getText());
							e.appendChild(metaName);
							
							Element metaSvgPath = htmlDoc.createElement("meta");
							metaSvgPath.setAttribute("name", META_SVG_PATH_NAME);
							metaSvgPath.setAttribute("content", getSvgText());
							e.appendChild(metaSvgPath);		
							
						}

						Comment commentFlag = htmlDoc.createComment(FORMATTED_FLAG);
						
						// Inserted before the current first child, so the flag becomes the first
						// node inside the root element.
						htmlDoc.getDocumentElement().insertBefore(commentFlag, htmlDoc.getDocumentElement().getFirstChild());
						
					}
					
					// The page is serialized with html output, replacing the string that getHtml
					// produced.
					html = Util.serialize(htmlDoc, "html");
					
				}
				
			}
			
		} catch (IOException ioe) {
			Logger.log(4, ioe.getMessage(), ioe);
		} catch (DiagramFormatterException dfe) {
			Logger.log(4, dfe.getMessage(), dfe);
		} catch (ParserConfigurationException pce) {
			Logger.log(4, pce.getMessage(), pce);
		} catch (SAXException se) {
			Logger.log(4, se.getMessage(), se);
		} catch (TransformerException te){
			Logger.log(4, te.getMessage(), te);
		} catch (ParseException pe){
			Logger.log(4, pe.getMessage(), pe);
		} catch (XPathFunctionAssistException xfae) {
			Logger.log(4, xfae.getMessage(), xfae);	
		} catch (XPathFunctionAssist.ParseException pe) {
			Logger.log(4, pe.getMessage(), pe);	
		}
		
		finally {
			
			try {
				if (fos != null)
					fos.close();
				
				if (fos2 != null)
					fos2.close();
			} catch (IOException e) {
	
			}		
		}
		
		
		// Runs even after a caught exception above, so whatever html then holds, whether prompt,
		// error page or formatted page, is written. An empty html leaves url null.
		try {
			if (html != null && !html.equals("")) {
	
				File workingFolder = VisualizationHelper.getWorkingFolder(getManagedForm());
			
				String filename = VisualizationHelper.createValidFilenameFromContext(pathToObject);
				filename = filename.replaceAll("/","!");
	
				// The '/' to '!' rule matches createDiagramsForLinkableElements, so a link
				// target's page and the target's own formatted page share one file name.
				File htmlFile = new File(workingFolder, filename+" formatted.html");
				if (!htmlFile.exists())
					htmlFile.createNewFile();
				
				htmlFile.deleteOnExit();
	
				FileOutputStream htmlStream = new FileOutputStream(htmlFile);
				try {
					htmlStream.write(html.getBytes("UTF-8"));
				} finally {
					htmlStream.close();
				}
	
				url = "file:///"+new Path(htmlFile.getAbsolutePath()).toString();
	
			}
		} catch (IOException ioe) {
				// On a write failure the embedded browser shows the retrieval error and url stays
				// null; openExternalBrowser ignores a null URL.
				Logger.log(4, ioe.getMessage(), ioe);
				html = getErrorHtml(Messages
					.getString("VM.ErrorRetrievingSvg"));
				browser.setText(html);
		}
		
		return new String[] {url, url2};
	}
	
	
	/**
	 * For each set-diagram-link of the current visualization, writes an unformatted HTML page for
	 * the target context under the name evaluate_internal uses for that context's formatted page.
	 * When a target's svg is missing, only the status is logged, and the empty file already
	 * created for it stays in place.
	 */
	private void createDiagramsForLinkableElements() {
		
		String pathToObject = VisualizationHelper.getAbsolutePathToObject(getModel());
		VisualizationType visualizationType = VisualizationHelper.getVisualization(pathToObject, getModel());

		// A visualization without actions has no links, so nothing is written.
		if (visualizationType == null || visualizationType.getActions() == null)
			return;
		
		// for each link:
		List<SetDiagramLinkType> setDiagramLinks = visualizationType.getActions().getSetDiagramLink();
		for (int i=0; i<setDiagramLinks.size(); i++){
			// With pathToObject 'MC1', the target 'Sub' resolves to 'MC1/Sub' and the target
			// '/MC2' resolves to 'MC2'.
			String targetContext = setDiagramLinks.get(i).getTargetContext();
			
			//  no target, no action to do
			if (targetContext == null)
				continue;
			
			// a leading "/" marks an absolute path, otherwise the path is relative to this object
			if (targetContext.startsWith("/"))
				targetContext = targetContext.substring(1);
			else
				targetContext = pathToObject+"/"+targetContext;
			
			// For example 'MC1/Sub' turns into its valid file name with '/' changed to '!' and '
			// formatted.html' appended.
			String filename = VisualizationHelper
					.createValidFilenameFromContext(targetContext);

			filename = filename.replaceAll("/", "!");
			
		
			filename = filename + " formatted.html";

			
			// get the html rendering of the svg file
			String html = "";
			FileOutputStream fos = null;
			try {
	
				File workingFolder = VisualizationHelper.getWorkingFolder(getManagedForm());
				// The file is created before the svg check, so a target with a missing svg still
				// gets an empty file.
				File htmlFile = new File(workingFolder, filename);
				htmlFile.deleteOnExit();
				if (!htmlFile.exists()) {
					htmlFile.createNewFile();
				}
			
				VisualizationType vt = VisualizationHelper.getVisualization(targetContext, getModel());
				IStatus status = VisualizationHelper.isSvgFileExists(vt);
				if (status.isOK()){
				
					IFile svgFile = VisualizationHelper.getSvgFile(vt);
								
					// getRawLocation gives the file-system path of the workspace file, which
					// getHtml needs to parse it and build its URI.
					html = getHtml(new File(svgFile.getRawLocation().toString()));				
					
					// An empty result from getHtml leaves the created file empty.
					if (html != null && !html.equals("")) {
					
						fos = new FileOutputStream(htmlFile);
		
						fos.write(html.getBytes("UTF-8"));
	
					}
				}
				else {
					
					Logger.log("For target context: "+targetContext+ " --> "+ status.getMessage());
				}
			
				
			} catch (IOException ioe) {
				Logger.log(4, ioe.getMessage(), ioe);
			} catch (SAXException se) {
				Logger.log(4, se.getMessage(), se);
			} catch (ParserConfigurationException pce) {
				Logger.log(4, pce.getMessage(), pce);
			} finally {
				
				try {
					if (fos != null)
						fos.close();
				} catch (IOException e) {
		
				}
			}
			
		}
			
	}
	
	/**
	 * Lets other classes watch navigation in the embedded browser. Removal tolerates a disposed
	 * browser or a null listener.
	 */
	void addBrowserLocationListener(LocationListener listener){
		browser.addLocationListener(listener);
	}
	void removeBrowserLocationListener(LocationListener listener){

		if (browser != null && !browser.isDisposed() && listener != null){
			browser.removeLocationListener(listener);
		}
	}

	/**
	 * Pass document with the same context as model.getContext().
	 *  
	 * @param doc
	 * @param context
	 */
	private void insertHyperlinkToMmId(Document doc, String context) {

		Element vt = VisualizationHelper.getVisualization(doc, context);

		if (vt == null)
			return;


		NodeList nl = vt.getElementsByTagName("svgDocument");
		// Only a visualization with exactly one svgDocument is processed; with none or several,
		// the document is left unchanged.
		if (nl.getLength()==1){
			Element el = (Element)nl.item(0);

			nl =el.getElementsByTagName("svg");
			if (nl.getLength() > 0){
				Node node = nl.item(0);
				// lookupPrefix finds a prefix already bound to the xlink namespace on the svg
				// element or on one of its ancestors.
				String xlinkPrefix = node.lookupPrefix("http://www.w3.org/1999/xlink");
				
				if (xlinkPrefix == null){
					// add the xlink namespace as a namespace of the svg document

					String xlinkPrefixBase = "xlink";
					xlinkPrefix = xlinkPrefixBase;
					int count = 1;
					// Picks the first free prefix: 'xlink', then 'xlink1', 'xlink2' and so on. If
					// 'xlink' is bound to another namespace and 'xlink1' is unbound, 'xlink1' is
					// used.
					while (node.lookupNamespaceURI(xlinkPrefix) != null){
						xlinkPrefix = xlinkPrefixBase+(count++);
					}

					// The declaration is added as an xmlns attribute in the XMLNS namespace, so
					// the later lookupPrefix finds the new binding.
					Attr namespace = doc.createAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:"+xlinkPrefix);
					namespace.setValue("http://www.w3.org/1999/xlink");
					
					((Element)node).setAttributeNodeNS(namespace);
				}
				
				// The iterator visits the elements under the svg that SvgMmIdNodeFilter accepts.
				// Nodes are collected first and wrapped afterwards, so the tree is not
				// restructured while the iterator is still walking it.
				NodeIterator ni = ((DocumentTraversal)doc).createNodeIterator(node, NodeFilter.SHOW_ELEMENT, new SvgMmIdNodeFilter(), false);

				Node n = null;
				
				List<Node> nodesToBeHyperlinked = new ArrayList<Node>();
				
				while ((n = ni.nextNode())!=null)
				{
				
					String name = n.getNodeName();
					
					// clipPath and linearGradient definitions, paths directly inside a clipPath,
					// and stops directly inside a linearGradient are skipped, because SVG requires
					// these to remain direct children of their parents and an a wrapper would
					// break that.
					if ("clipPath".equals(name))
						continue;
					
					if ("path".equals(name)){
						if ("clipPath".equals(n.getParentNode().getNodeName()))
							continue;
					}
					
					if ("linearGradient".equals(name))
						continue;
				
					else
					
						if ("stop".equals(name)){
							if ("linearGradient".equals((n.getParentNode().getNodeName())))
								continue;
						}
					
						nodesToBeHyperlinked.add(n);
				
				}
				
				// Reads the prefix again from the svg element so it matches the binding now in
				// place.
				xlinkPrefix = node.lookupPrefix("http://www.w3.org/1999/xlink");
				for (int i=0; i<nodesToBeHyperlinked.size(); i++){
					Node currentNode = nodesToBeHyperlinked.get(i);
				
					// The model id read from the node becomes the query part of the link: a fixed
					// URI prefix, then '?', then the id.
					Node nodeMmId = Util.getMmNode(currentNode.getAttributes(), "id");
    				String mmId = nodeMmId.getNodeValue();
    				Element e = doc.createElement("a");
    				
    				// set href attribute with xlink namespace
    				e.setAttributeNS("http://www.w3.org/1999/xlink", xlinkPrefix+":href", "http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm?"+mmId);
					    					
    				
    				// Puts the a element at the node's position and moves the node inside it, so
    				// sibling and drawing order stay the same: <g><rect/></g> becomes <g><a
    				// xlink:href="...?id"><rect/></a></g>.
    				Node parent = currentNode.getParentNode();
    				parent.insertBefore(e, currentNode);
					parent.removeChild(currentNode);
					e.appendChild(currentNode);
					
				}

				
				
			}
			
		}
		


		
		return;

	}
	
	/**
	 * Returns the workspace path of the svg when the file exists, the absolute location path when
	 * it does not, or the choose-svg prompt when no location is set. Unlike updateSvgText, it
	 * changes no state.
	 */
	private String getSvgText(){
		String svgPath = Messages.getString("VM_CHOOSE_SVG");
		IFile svgFile = null;
		
		String pathToObject = VisualizationHelper.getAbsolutePathToObject(getModel());
		VisualizationType visualizationType = VisualizationHelper.getVisualization(pathToObject, getModel());
		if (visualizationType != null &&  visualizationType.getSvgDocument() != null && visualizationType.getSvgDocument().getImport() != null && visualizationType.getSvgDocument().getImport().getLocation() != null) {
			
			svgPath = VisualizationHelper.getAbsoluteLocationPath(visualizationType);
			
			IStatus status = VisualizationHelper.isSvgFileExists(visualizationType);
			if (status.isOK()){
				svgFile = VisualizationHelper.getSvgFile(visualizationType);
				svgPath = svgFile.getFullPath().toString();
			}
		}		

		return svgPath;
				
	}
	
	/**
	 * Applies the same path rules as getSvgText, but also caches the import element in fImportType
	 * and writes the result into the svg text field.
	 */
	private void updateSvgText(){
		
		IFile svgFile = null;
		String svgPath = Messages.getString("VM_CHOOSE_SVG");
		
		String pathToObject = VisualizationHelper.getAbsolutePathToObject(getModel());
		VisualizationType visualizationType = VisualizationHelper.getVisualization(pathToObject, getModel());
		if (visualizationType != null &&  visualizationType.getSvgDocument() != null && visualizationType.getSvgDocument().getImport() != null && visualizationType.getSvgDocument().getImport().getLocation() != null) {
			fImportType = visualizationType.getSvgDocument().getImport();
			
			svgPath = VisualizationHelper.getAbsoluteLocationPath(visualizationType);
			
			IStatus status = VisualizationHelper.isSvgFileExists(visualizationType);
			if (status.isOK()){
				svgFile = VisualizationHelper.getSvgFile(visualizationType);
				svgPath = svgFile.getFullPath().toString();
				
			
			}
		}
		
		svgText.setText(svgPath);
			
	}


	/**
	 * Handles navigation to an import element's location attribute by focusing the svg text and
	 * selecting all of it. Any other object or parameter returns false.
	 */
	boolean selectGotoObject(EObject obj, String param) {
		boolean reveleated = false;
		if (obj instanceof ImportType && param.equals("location")) {

			svgText.setFocus();
			svgText.selectAll();
			reveleated = true;
		}
		
		return reveleated;
	}
		
		
	/**
	 * Maps the svg text field to the current import element, or to null when there is none, before
	 * the superclass recomputes error decorations, so markers on the location attribute show on
	 * this field.
	 */
	public void refreshErrorStatus(){
	
		VisualizationType vt =  VisualizationHelper.getVisualization(VisualizationHelper.getAbsolutePathToObject(getModel()), getModel());

		ImportType it = null;
		if (vt != null && vt.getSvgDocument() != null && vt.getSvgDocument().getImport() != null)
		 it = vt.getSvgDocument().getImport();

		

		setWidgetsMap(svgTextField, it);
		super.refreshErrorStatus();
	}
	
	/**
	 * Call command to synchronize the shape sets.
	 */
	private void synchronizeShapeSets() {
		
		VisualizationType visType = VisualizationHelper.getVisualization(VisualizationHelper.getAbsolutePathToObject(getModel()), getModel());
		
		// Without an existing svg file the dialog is not opened, and only the status message is
		// logged.
		IStatus status = VisualizationHelper.isSvgFileExists(visType);
		if (status.getSeverity() != IStatus.OK){
			Logger.log(status.getMessage());
			return;
		}

		final SynchronizeShapeSetDialog dialog = new SynchronizeShapeSetDialog(browser.getShell(), visType);

		if (dialog.open() == Dialog.OK) {
			
			// All model changes go into one compound command: create the shape sets container if
			// it is absent, add the new sets, and remove current sets only when the dialog's
			// delete option is on. Each step runs at once through appendAndExecute; a false result
			// throws, so handleCommandFailedException undoes what already ran.
			Runnable runnable = new Runnable() {
				
			
				public void run() {
					
					List newShapeSetsToCreate = dialog.getNewShapeSetsToCreate();
					List currentShapeSetToDelete = Collections.emptyList();
					
					if (dialog.getDeleteShapeSets()){
						currentShapeSetToDelete = dialog.getCurrentShapeSetToDelete();
					}
					CompoundCommand cc = new CompoundCommand();
					
					try {
						if (visType.getShapeSets() == null) {
							ShapeSetsType shapeSets = MmFactory.eINSTANCE.createShapeSetsType();
							Command c = SetCommand.create(getEditingDomain(), visType,
									MmPackage.eINSTANCE.getVisualizationType_ShapeSets(), shapeSets);
							if (!cc.appendAndExecute(c)) {
								throw new RuntimeException(c.toString());
							}
						}
						
						if (newShapeSetsToCreate != null && !newShapeSetsToCreate.isEmpty()) {
							Command c = AddCommand.create(getEditingDomain(), visType.getShapeSets(),MmPackage.eINSTANCE.getShapeSetsType_ShapeSet(), newShapeSetsToCreate);
							if (!cc.appendAndExecute(c)) {
								throw new RuntimeException(c.toString());
							}
						}
						
						if (currentShapeSetToDelete != null && !currentShapeSetToDelete.isEmpty()) {
							Command c = new RemoveCommand(getEditingDomain(), visType.getShapeSets(), MmPackage.eINSTANCE.getShapeSetsType_ShapeSet(), currentShapeSetToDelete);
							if (!cc.appendAndExecute(c)) {
								throw new RuntimeException(c.toString());
							}
						}
						
						// The commands already ran through appendAndExecute, so the compound is
						// passed to the editor's command stack with insert. An empty compound is
						// not inserted.
						if (!cc.isEmpty()){
							MMECommandStack commandStack = (MMECommandStack) getEditingDomain().getCommandStack();
							commandStack.insert(cc);							
						}
					} catch (RuntimeException e) {
						handleCommandFailedException(e, cc);
					}
				}
				
			};
		
			// BusyIndicator runs the runnable on this thread, so the refresh afterwards sees the
			// updated shape sets.
			BusyIndicator.showWhile(null, runnable);
			
			refresh();
	
		}
		
	}

	/**
	 * Removes the visualization from the model.
	 */
	private void removeVisualization(){
			

		// Nothing changes unless the user confirms.
		boolean ok = MessageDialog.openQuestion(removeVisualizationBtn.getShell(), 				
				Messages.getString("VM.RemoveVisualizationButton"), Messages.getString("VM.RemoveVisualizationMessage"));
		
		if (!ok)
			return;
		
		VisualizationType vt =  VisualizationHelper.getVisualization(VisualizationHelper.getAbsolutePathToObject(getModel()), getModel());
		if (vt != null){
			// The visualization is removed from its container's visualization feature through the
			// command stack, so the removal can be undone. A command that cannot execute is only
			// logged.
			RemoveCommand removeVisualizationCmd = new RemoveCommand(getEditingDomain(), vt.eContainer(), MmPackage.eINSTANCE.getVisualModelType_Visualization(), vt);
			if (removeVisualizationCmd.canExecute()){
				getEditingDomain().getCommandStack().execute(removeVisualizationCmd);
			}
			else
				Logger.log("removeVisualization: command is not executable. remove command: "+removeVisualizationCmd);
			
		}		
	}
	
	/**
	 * Logs the failure, undoes the part of the compound command that already ran when it can be
	 * undone, and then shows an error dialog carrying the exception as its status. An exception
	 * during the undo is logged, and the dialog is still shown.
	 */
	private void handleCommandFailedException(Exception e, Command compoundCommand){
		System.err.println("exception while executing compound command");
		e.printStackTrace();
		Logger.log(4, e.getMessage(), e);
		
		try {
			if (compoundCommand != null && compoundCommand.canUndo()) {
				compoundCommand.undo();
				System.out.println("undo of failed command successful");
			}
		} catch (Exception ex){
			System.err.println("exception while undoing a failed compound command");
			ex.printStackTrace();
			Logger.log(4, ex.getMessage(), ex);
		}

		ErrorDialog.openError(this.getManagedForm().getForm().getShell(), "Error", "failed to execute command",
				new Status(IStatus.ERROR, "com.ibm.wbimonitor.xml.editor", 0,
						e.getMessage(), e));
	}
	
	/**
	 * Sync is enabled only while the svg file check returns OK severity. Calls made before the
	 * button exists are skipped.
	 */
	private void refreshSyncButtonEnabled(){
		if (syncButton != null){
			VisualizationType visType = VisualizationHelper.getVisualization(VisualizationHelper.getAbsolutePathToObject(getModel()), getModel());
			IStatus isSvgExist = VisualizationHelper.isSvgFileExists(visType);
			if (isSvgExist.getSeverity() == IStatus.OK){
				syncButton.setEnabled(true);
			}
			else {
				syncButton.setEnabled(false);
			}
		}
	}
	
	/**
	 * Remove is enabled exactly when a visualization exists for the current model.
	 */
	private void refreshRemoveVisualizationButtonEnabled(){
		if (removeVisualizationBtn != null){
			VisualizationType visType = VisualizationHelper.getVisualization(VisualizationHelper.getAbsolutePathToObject(getModel()), getModel());
			if (visType != null){
				removeVisualizationBtn.setEnabled(true);
			}
			else {
				removeVisualizationBtn.setEnabled(false);
			}
		}
		
	}

	/**
	 * Attaches this section as an adapter to the monitor, to its details and KPI models, and to
	 * the current context. For a monitoring context its whole subtree is adapted; for a KPI
	 * context only the context itself. notifyChanged then keeps these adapters in step as models
	 * and contexts are set, added or removed.
	 */
	public void setModel(NamedElementType model){
		
		super.setModel(model);
		
		// Dereferenced at once, so the model must sit inside a monitor.
		MonitorType monitor = VisualizationHelper.getMonitorTypeFromChld(getModel());
		
		adaptToObject(monitor, this);

		adaptToObject(monitor.getMonitorDetailsModel(), this);
		adaptToObject(monitor.getKpiModel(), this);
		
		ContextType context = VisualizationHelper.getContext(getModel());
		
		if (context instanceof MonitoringContextType){
			adaptMonitoringContext((MonitoringContextType)context);
		}
		else if (context instanceof KPIContextType){
			adaptKpiContext((KPIContextType)context);
		}
		
	}
	
	/**
	 * Adapts the context and then, depth-first, each nested monitoring context.
	 */
	private void adaptMonitoringContext(MonitoringContextType monitoringContext){
		
		adaptToObject(monitoringContext, this);
		
		List<MonitoringContextType> children = G.cast(monitoringContext.getMonitoringContext());
		for (MonitoringContextType child : children){
			adaptMonitoringContext(child);
		}
		
	}
	
	private void adaptKpiContext(KPIContextType kpiContext){
		
		// kpi contexts are flat, so their children are not visited
		adaptToObject(kpiContext, this);
		
	}
	
	/**
	 * Mirror of adaptMonitoringContext: it detaches the context and each nested monitoring
	 * context.
	 */
	private void unadaptMonitoringContext(MonitoringContextType monitoringContext){
		
		removeAdaptToObject(monitoringContext, this);
		
		List<MonitoringContextType> children = G.cast(monitoringContext.getMonitoringContext());
		for (MonitoringContextType child : children){
			unadaptMonitoringContext(child);
		}
		
	}
	
	private void unadaptKpiContext(KPIContextType kpiContext){
		
		// kpi contexts are flat, so their children are not visited
		removeAdaptToObject(kpiContext, this);
		
	}
	
	/**
	 * Adds the adapter to a notifier only if it is absent, so repeated calls from setModel and
	 * notifyChanged never register it twice. A list is walked element by element; anything else,
	 * including null, is ignored.
	 */
	private void  adaptToObject(Object src, Adapter a){
		if (src instanceof Notifier){
			if (!((Notifier)src).eAdapters().contains(a))
				((List) G.cast(((Notifier)src).eAdapters())).add(a);
		}
		else if (src instanceof List){  // for example KpiContext
			List objectList = (List)src;
			for (int i=0; i<objectList.size(); i++){
				adaptToObject(objectList.get(i), a);
			}
		}
	}
	
	/**
	 * Mirror of adaptToObject. Removal only happens when the adapter is present, and lists are
	 * walked recursively.
	 */
	private void removeAdaptToObject(Object src, Adapter a){
		if (src instanceof Notifier){
			if (((Notifier)src).eAdapters().contains(a))
				((Notifier)src).eAdapters().remove(a);
		}
		else if (src instanceof List){  // for example KpiContext
			List objectList = (List)src;
			for (int i=0; i<objectList.size(); i++){
				removeAdaptToObject(objectList.get(i), a);
			}
		}
	}
	
	/**
	 * Populates the breadcrumb and selects the context
	 * that the current visualization is in.
	 */
	private void updateCombo() {

	    // A missing details or KPI model contributes an empty list instead of failing.
	    List<MonitoringContextType> monitoringContexts = Collections.emptyList();
	    if (this.getEditingDomain().getMonitorDetailsModel() != null)
	    	monitoringContexts = G.cast(this.getEditingDomain().getMonitorDetailsModel().getMonitoringContext());
	    
	    List<KPIContextType> kpiContexts = Collections.emptyList();
	    if (this.getEditingDomain().getKpiModel() != null)
	    	kpiContexts = G.cast(this.getEditingDomain().getKpiModel().getKpiContext());
	    
	    allContexts = new ArrayList<ContextType>();
	    List<MonitoringContextType> monitoringList = new ArrayList<MonitoringContextType>();

	    // Each top-level monitoring context is followed by its descendants in depth-first order,
	    // for example A, A/B, A/B/C, D.
	    for (MonitoringContextType mc : monitoringContexts) {
	        monitoringList.add(mc);
	        getMcList(mc, monitoringList); 
	    }
	    // Labels are built from monitoringList and KPI contexts are appended to both lists in the
	    // same order, so index i of data and of allContexts always refers to the same context.
	    List<String> data= getMcPath(monitoringList);
	    for (MonitoringContextType ct : monitoringList) {
	        allContexts.add(ct);
	    }

	    for (KPIContextType kc : kpiContexts) {
	        allContexts.add(kc);
        	// A KPI context is labelled with its display name and a KPI suffix, not with a path,
        	// because KPI contexts do not nest.
        	data.add(kc.getDisplayName()+" "+ Messages.getString("VM.KPIContext"));
	    }
	    
	    combo.setItems(data.toArray(new String[data.size()]));
	    
	    // When the model is not among the contexts, the first entry is shown; with no entries at
	    // all, the text is left unset.
	    int index = allContexts.indexOf(this.getModel());
	    
	    if (index >= 0 && index < allContexts.size()) {
	            combo.setText(data.get(index));
	    } else if (data.size() > 0) {
	            combo.setText(data.get(0));
	    }
	}

	/**
	 * Appends the descendants of mc in pre-order: each child is added before its own children.
	 */
	private void getMcList(MonitoringContextType mc, List<MonitoringContextType>mcList){

		List<MonitoringContextType> children = G.cast(mc.getMonitoringContext());

		if (!children.isEmpty()){
			for (MonitoringContextType child : children){
				mcList.add(child);
				getMcList(child, mcList);
			}
		}		
	}
	
	/**
	 * Builds a slash-joined path of display names by climbing eContainer until the details model
	 * is reached; a context C inside B inside A yields 'A/B/C'.
	 */
	private List<String> getMcPath(List<MonitoringContextType> monitoringContexts){
		List<String> paths = new ArrayList<String>();
		
		for (MonitoringContextType mc : monitoringContexts){			
			String fullPath = mc.getDisplayName();
			NamedElementType parent = (NamedElementType)mc.eContainer();
			while (!(parent instanceof MonitorDetailsModelType)){
				fullPath = parent.getDisplayName() + "/"+ fullPath;
				parent = (NamedElementType)parent.eContainer();
			}
			paths.add(fullPath);			
		}
		
		return paths;
	}
	
	
	   
	public void disposeModelAccessor()
            {

		// A model with no resource is skipped. Otherwise this mirrors setModel and detaches from
		// the same objects, and from top-level contexts attached while the editor was open.
		if (getModel() == null || getModel().eResource() == null)
			return;

		// Detaches from the same monitor-level objects that setModel adapted.
		MonitorType monitor = VisualizationHelper.getMonitorTypeFromChld(getModel());

		removeAdaptToObject(monitor, this);

		removeAdaptToObject(monitor.getMonitorDetailsModel(), this);
		removeAdaptToObject(monitor.getKpiModel(), this);
		if (monitor.getMonitorDetailsModel() != null)
			removeAdaptToObject(monitor.getMonitorDetailsModel().getMonitoringContext(), this);
		if (monitor.getKpiModel() != null)
			removeAdaptToObject(monitor.getKpiModel().getKpiContext(), this);

		ContextType context = VisualizationHelper.getContext(getModel());

		if (context instanceof MonitoringContextType)
			unadaptMonitoringContext((MonitoringContextType) context);
		else if (context instanceof KPIContextType)
			unadaptKpiContext((KPIContextType) context);
	}

	/**
	 * Asks whether to clear the svg reference, with a toggle to remove the whole visualization
	 * instead. Yes with the toggle on removes the visualization from its container; Yes with the
	 * toggle off sets the import location to an empty string and keeps the visualization and its
	 * shape sets. No changes nothing. Each change runs as a single command on the editing domain's
	 * stack, so it can be undone.
	 */
	private class ClearSelectionListener implements SelectionListener {
		public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2010.";

		private Composite parent;

		public ClearSelectionListener(Composite parent) {
			this.parent = parent;
		}
		
		public void widgetDefaultSelected(SelectionEvent e) {
		}

		public void widgetSelected(SelectionEvent e) {

			MessageDialogWithToggle mdt = MessageDialogWithToggle
					.openYesNoQuestion(parent.getShell(), Messages
							.getString("VM.ClearSVG"), Messages
							.getString("VM.PromptRemoveSvgReference"), Messages
							.getString("VM.AlsoRemoveVisualization"), false,
							null, null);
			
			// Only the Yes button leads to a change; any other return code leaves the model as it
			// is.
			if (mdt.getReturnCode() == IDialogConstants.YES_ID){
				
				VisualizationType vt =  VisualizationHelper.getVisualization(VisualizationHelper.getAbsolutePathToObject(getModel()), getModel());
				
				if (mdt.getToggleState()){
					if (vt != null && vt.eContainer() != null){
						RemoveCommand removeVisualizationCmd = new RemoveCommand(getEditingDomain(), vt.eContainer(), MmPackage.eINSTANCE.getVisualModelType_Visualization(), vt);
						if (removeVisualizationCmd.canExecute()){
							getEditingDomain().getCommandStack().execute(removeVisualizationCmd);
						}
						else 
							Logger.log("Unable to remove visualization: cannot execute command");
					}
					
					
				}
				else {
					if (vt != null){
						SvgDocumentType svgdoc = vt.getSvgDocument();
						if (svgdoc != null){
							ImportType importT = svgdoc.getImport();
							if (importT != null){
								
								// An empty location, not null, is set; refresh and getSvgText then
								// treat the location as present but failing the file check.
								Command setCmd = SetCommand.create(getEditingDomain(), importT,
										MmPackage.eINSTANCE.getImportType_Location(), "");
								if (setCmd.canExecute()){
									getEditingDomain().getCommandStack().execute(setCmd);
								}
								else
									Logger.log("Unable to remove importType: cannot execute command");								
							}
						}
					}
				}				
			}
		}
	}
	
	/**
	 * This handles a selection of a svg file in the resource viewer
	 * 
	 */
	private class SvgResourceSelectionDialogAdapter implements SelectionListener {

		public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2010.";
		
		private Composite parent;
		
		public SvgResourceSelectionDialogAdapter(Composite parent){
			this.parent = parent;
		}
		
		/**
		 * Opens the svg chooser for the project that holds the model's resource and applies the
		 * chosen file. It then republishes the import location selection whether or not the dialog
		 * was confirmed.
		 */
		public void widgetSelected(SelectionEvent e) {

			String projectName = URIAdapterUtil.toIFile(getModel().eResource().getURI()).getProject().getName();
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
			SvgResourceSelectionDialog resourceSelectionDialog = new SvgResourceSelectionDialog(parent.getShell(), (BeFormToolkit)getManagedForm().getToolkit(), project);
			
	
			
			if (resourceSelectionDialog.open() == Dialog.OK) {
				IFile aFile = resourceSelectionDialog.getFile();
				okPressed(aFile);
			}
			
			ISelectionProvider selectionProvider = ((FormPage) getManagedForm().getContainer()).getEditorSite().getSelectionProvider();
			
			Object[] ob = 
				new Object[] {fImportType, MmPackage.eINSTANCE.getImportType_Location()};
			 
			selectionProvider.setSelection(new StructuredSelection(ob));

		
		}

		public void widgetDefaultSelected(SelectionEvent e) {

		}
		
		/**
		 * Only a file whose extension is exactly the lower-case 'svg' is applied; other files and
		 * null are ignored. Creating the visual model and visualization if needed, setting the
		 * import location to the file's workspace path, and any shape set changes all collect in
		 * one compound command that is inserted into the command stack. Any exception undoes it
		 * and shows an error dialog.
		 */
		private void okPressed(IFile selectedFile) {
			
			final IFile svgFile = selectedFile;

			if (selectedFile != null && "svg".equals(selectedFile.getFileExtension())) {
				
				final CompoundCommand cc = new CompoundCommand();
				try {
					
					Runnable runnable = new Runnable(){
						public void run() {
							
							// create an empty Visual Model if unexistent
							VisualModelCommandHelper.checkAndCreateVisualModel(cc, getEditingDomain(),getModel());

							// Assumes the returned visualization already has an svg document with
							// an import element.
							ImportType importT = VisualModelCommandHelper.checkAndCreateVisualization(cc, getEditingDomain(),(ContextType)getModel()).getSvgDocument().getImport();
														
							Command c = SetCommand.create(getEditingDomain(),importT ,
							    		MmPackage.eINSTANCE.getImportType_Location(), svgFile.getFullPath().toString());
							
							if (!cc.appendAndExecute(c)) {
								throw new RuntimeException(c.toString());
							}
						}
					};
					// BusyIndicator runs the runnable on this thread, so a RuntimeException thrown
					// inside it reaches the catch below.
					BusyIndicator.showWhile(null, runnable);

					
					// Shape set changes join the same compound command, so one undo reverts both
					// the new svg location and the sets.
					createShapeSets(cc);
					
					MMECommandStack commandStack = (MMECommandStack) getEditingDomain().getCommandStack();
					commandStack.insert(cc);
					
					
				} catch (Exception e) {
					
					try {
						if (cc.canUndo())
							cc.undo();
					} catch (Exception ex) {
						System.err.println("exception while undoing a failed compound command");
						ex.printStackTrace();
						Logger.log(4, ex.getMessage(), ex);
					}
					System.err.println("exception while executing compound command");
					e.printStackTrace();
					ErrorDialog.openError(
							getManagedForm().getForm().getShell(), "Error",
							"failed to execute command", new Status(
									IStatus.ERROR,
									"com.ibm.wbimonitor.xml.editor", 0, e
											.getMessage(), e));
					
					Logger.log(4, e.getMessage(), e);
				}
			
			

			}
				
			
		}

		
		/**
		 * Asks whether to create shape sets from the svg. The dialog receives 'enable' for the
		 * delete-existing toggle when sets already exist, and 'disable' otherwise. With the toggle
		 * on, the shape sets container is set to null first, even when the answer is No. With Yes,
		 * a new container is created if needed and the sets derived from the svg are added. All
		 * commands join the caller's compound command.
		 */
		private void createShapeSets(final CompoundCommand cc){

			final VisualizationType visType = VisualizationHelper.getVisualization(
					VisualizationHelper.getAbsolutePathToObject(getModel()), getModel());
			
			String disabledIfShapeSetsActive = "disable";
			if (visType.getShapeSets() != null && visType.getShapeSets().getShapeSet()!= null && !visType.getShapeSets().getShapeSet().isEmpty()){
				disabledIfShapeSetsActive = "enable";
			}
			CreateShapeSetDialog csd = CreateShapeSetDialog
					.openYesNoQuestion_2(
							parent.getShell(),
							Messages.getString("VM.CreateShapeSetDialogTitle"),
							Messages.getString("VM.CreateShapeSetDialogMessage"),
							Messages.getString("VM.CreateShapeSetDeleteExisting"),
							true, null,disabledIfShapeSetsActive);
			
			// The toggle is checked before the return code, so deleting the existing sets does not
			// depend on answering Yes.
			if (csd.getToggleState() && visType.getShapeSets() != null){ // remove all shape sets
				  Command deleteSet = SetCommand.create(getEditingDomain(),
							visType,
						    MmPackage.eINSTANCE.getVisualizationType_ShapeSets(), null);
				  
				  if (!cc.appendAndExecute(deleteSet)) {
					  throw new RuntimeException(deleteSet.toString());
				  }
			}
			
			if (csd.getReturnCode() == IDialogConstants.YES_ID){
				
				Runnable runnable = new Runnable(){
					public void run() {
						if (visType.getShapeSets() == null){							
							ShapeSetsType shapeSets = MmFactory.eINSTANCE.createShapeSetsType();
							Command c = SetCommand.create(getEditingDomain(), visType,
									MmPackage.eINSTANCE.getVisualizationType_ShapeSets(), shapeSets);
							if (!cc.appendAndExecute(c)) {
								throw new RuntimeException(c.toString());
							}
						}
						IFile svgFile = VisualizationHelper.getSvgFile(visType);
						
						// Without a resolved svg file, only the empty container created above
						// remains.
						if (svgFile == null){
							Logger.log("createShapeSets: svgFile is null");
							return;
						}
						List shapeSetList = SynchronizeShapeSetDialog.getNewShapeSetToCreate(visType);
					

						// An svg that yields no shape sets adds nothing, which avoids an add
						// command with an empty collection.
						if (shapeSetList.isEmpty())
							return;
						
						
						Command c = AddCommand.create(getEditingDomain(), visType.getShapeSets(),MmPackage.eINSTANCE.getShapeSetsType_ShapeSet(), shapeSetList);
						if (!cc.appendAndExecute(c)) {
							throw new RuntimeException(c.toString());
						}
						
					}
				};
				BusyIndicator.showWhile(null, runnable);

			}
			
		}
		
	}

	/**
	 * Same flow as evaluate, including the 64-bit external-browser branch, but it passes false as
	 * the third argument to the dialog's setContents.
	 */
	class ProgrammaticEvaluateListener implements IEvaluateListener {
		public static final String COPYRIGHT = "Copyright IBM Corporation 2010.";

		public void evaluate(Map<NamedElementType, String> parameters) {

			// first find the urls:
	        String[] urls = evaluate_internal(parameters);
	        
			if ("64".equals(System.getProperty("com.ibm.vm.bitmode"))){
				openExternalBrowser(urls[0]);				
			}
			else {
				programmaticallySettingDialogBrowser = true;

				String fileName =((VisualizationPage) getManagedForm().getContainer()).getEditor().getPartName();
				DiagramDialog dialog = DiagramDialogManager.getInstance().getDiagramDialog(getEditingDomain().getFileEditorInput().getFile(),fileName);
				if (dialog != null)
					dialog.setContents(urls[0],urls[1],false);
			}
			
		}
	}
	
}
