package com.ibm.wbimonitor.xml.editor.ui.rcp.visualization;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.LocationEvent;
import org.eclipse.swt.browser.LocationListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormText;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.DocumentTraversal;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.NodeIterator;
import org.xml.sax.SAXException;

public class DiagramDialog extends TrayDialog {
	
	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007, 2011."; //$NON-NLS-1$

	// Browser contents.
	private String browserUrl; 
	private String browserText;
	
	// Controls to be updated.
	private Browser browser;
	private Label svgText;
	private FormText contextText;

	// listeners to be added to the browser
	private Set<LocationListener> listenersToAdd = new HashSet<LocationListener>();
	// listeners to be removed from the browser
	private Set<LocationListener> listenersToRemove = new HashSet<LocationListener>();

	/**
	 * Note: set to null on instantiation, but may be set/reset later by calling initDialog().
	 */
	private String dialogTitle;

	// navigation support
	private HashMap<String,String> nestedUrlMap = new HashMap<String, String>();
	
 	/**
	 * Default constructor, hidden from call, use DiagramDialogManager instead
	 * @param shell
	 */
	DiagramDialog( Shell shell ){
		super( shell );
		// Replacing the default style leaves out the modal flag, so the dialog is modeless.
		// Together with setBlockOnOpen(false), open() returns at once.
		setShellStyle( SWT.DIALOG_TRIM | SWT.RESIZE );
		setBlockOnOpen( false );

	}
	
	/**
	 * Set up the contents of the dialog. Intended to be used by the dialog manager.
	 * 
	 * @param title
	 */
	void initDialog( String title ) {
		dialogTitle = title;

		// Rebuilds the controls when the shell is missing or disposed. The browser field only
		// exists after create(), and updateBrowserLocationListeners needs it. The title only
		// reaches the shell through configureShell, so it changes only when the shell is created
		// here.
		if( getShell() == null || getShell().isDisposed() ){
			create();
		}
		
		updateBrowserLocationListeners();
	}
	
	/**
	 * Set the contents of the browser window and show the dialog if necessary.
	 * 
	 * @param url
	 * @param text
	 * @param show
	 */
	public void setContents( String url, String text, boolean show ){
		// A URL wins over text. If both are null or empty, the browser keeps its current content,
		// but the fields below are still refreshed.
		if((url!=null) && (!url.equals( "" ))){
			setDiagramUrl(url);
		} else
		if((text!=null) && (!text.equals( ""))){ 
			setDiagramText(text);
		}

		updateFields();
		
		if( show ){
			open();
		}
	}

	protected void createButtonsForButtonBar(Composite parent) {
        createButton( parent, IDialogConstants.CLOSE_ID,
                IDialogConstants.CLOSE_LABEL, true );
	}
	
	
	protected void buttonPressed(int buttonId) {
        if ( IDialogConstants.CLOSE_ID == buttonId ){
            setReturnCode( Window.OK );
            close();
        }
	}
	
	
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		
		// For example, a title of "Order" gives "Order - " followed by the localized dialog name.
		String title = ""; //$NON-NLS-1$
		if( dialogTitle != null ) {
			title += dialogTitle + " - "; //$NON-NLS-1$
		}
		
		newShell.setText( title+Messages.getString("VM.DiagramPreviewDialog")); //$NON-NLS-1$
	}
	
	
	protected Control createDialogArea(Composite parent) {
		Composite composite = new Composite( parent, SWT.NONE );
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.horizontalSpacing = 0;
		composite.setLayout( gridLayout );
		composite.setLayoutData( new GridData( GridData.FILL_BOTH ));
		composite.setFont(parent.getFont());
		
		Composite composite2 = new Composite( composite, SWT.NONE );
		GridLayout gridLayout2 = new GridLayout();
		gridLayout2.numColumns = 3;
		gridLayout2.marginHeight = 10;
		gridLayout2.marginWidth = 10;
		gridLayout2.verticalSpacing = 5;
		composite2.setLayout( gridLayout2 );
		
		composite2.setLayoutData( new GridData( GridData.FILL_BOTH ));
		composite2.setFont(parent.getFont());
		
		// context field
		Label label = new Label(composite2, SWT.NONE);
		label.setText(Messages.getString("VM.SelectedContext")+":"); //$NON-NLS-1$ //$NON-NLS-2$
		
		contextText = new FormText(composite2, SWT.NO_FOCUS);
		GridData contextGD = new GridData(GridData.FILL_HORIZONTAL);
		contextGD.horizontalSpan = 2;
		contextText.setLayoutData(contextGD);
		contextText.addHyperlinkListener(new HyperlinkAdapter(){
			public void linkActivated(HyperlinkEvent event) {
				// event.data is the href written by setContext, which is a URL taken from
				// nestedUrlMap.
				if (event.data instanceof String)
					browser.setUrl((String)event.data);
			}
		});
		
		// SVG path
		label = new Label(composite2, SWT.NONE);
		label.setText(Messages.getString("VM_SVG_file")+":"); //$NON-NLS-1$ //$NON-NLS-2$
		
		svgText = new Label(composite2, SWT.LEFT);
		svgText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		// Back/Forward buttons
		final ToolBar bar = new ToolBar(composite2, SWT.FLAT);
		
		// back button
		final ToolItem leftTi = new ToolItem(bar, SWT.PUSH);
		leftTi.setImage(EditorPlugin.getDefault().getImage("IMG_TOOL_BACK")); //$NON-NLS-1$
		leftTi.setDisabledImage(EditorPlugin.getDefault().getImage("IMG_TOOL_BACK_DISABLED")); //$NON-NLS-1$
		leftTi.setToolTipText(Messages.getString("VM.Back")); //$NON-NLS-1$
		leftTi.setEnabled(false);
		leftTi.addSelectionListener(new SelectionListener(){public void widgetDefaultSelected(SelectionEvent e){} // do nothing
			public void widgetSelected(SelectionEvent e) {				
				browser.back();
			}
		});
		
		// forward button
		final ToolItem rightTi = new ToolItem(bar, SWT.PUSH);
		rightTi.setImage(EditorPlugin.getDefault().getImage("IMG_TOOL_FORWARD")); //$NON-NLS-1$
		rightTi.setDisabledImage(EditorPlugin.getDefault().getImage("IMG_TOOL_FORWARD_DISABLED")); //$NON-NLS-1$
		rightTi.setToolTipText(Messages.getString("VM.Forward")); //$NON-NLS-1$
		rightTi.setEnabled(false);
		rightTi.addSelectionListener(new SelectionListener(){public void widgetDefaultSelected(SelectionEvent e){} // do nothing
			public void widgetSelected(SelectionEvent e) {				
				browser.forward();
			}
		});
		
		// browser section, falling back to the default browser if Mozilla is unavailable
		try {
			// Asking for Mozilla throws SWTError when that engine is unavailable.
			browser = new Browser(composite2, SWT.MOZILLA | SWT.BORDER);
		}catch( SWTError e ){
			browser = new Browser(composite2, SWT.BORDER);
		}
		GridData browserGD = new GridData( GridData.FILL_BOTH );
		// Spans all three columns, so the browser takes its own row below the context, SVG and
		// toolbar row.
		browserGD.horizontalSpan = 3;
		// this is a pretty large browser.
		browserGD.heightHint = 600;
		browserGD.widthHint = 800;
		browser.setLayoutData( browserGD );

		final SendNotificationLocationListener notificationListener = new SendNotificationLocationListener();
		browser.addLocationListener(new LocationListener(){
			public void changed(LocationEvent event) {
				// get current location
				String location = event.location;
				try{
					// Decoded so that getContextMetadata can open the file path, for example with
					// %20 turned into a space.
					location = URLDecoder.decode(location.replace("+", "%2B"), "UTF-8"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				} catch (UnsupportedEncodingException e){
					// location remains undecoded
				}
				// get SVG path and current context
				String[] strings = getContextMetadata(location);
				
				// getContextMetadata always returns two elements: index 0 is the context and index
				// 1 is the SVG path.
				setContext(strings[0]);
				setSvgPath(strings[1]);

				leftTi.setEnabled(browser.isBackEnabled());
				rightTi.setEnabled(browser.isForwardEnabled());
				
				// cache the exact location loaded by the Browser, keyed by its context
				nestedUrlMap.put(strings[0], event.location);
			}

			public void changing(LocationEvent event) {
			}
		});

		// Add the location listener for notification stubs.
		browser.addLocationListener( notificationListener );
		
		browser.setFocus();
		
		return composite;
	}

	/**
	 * Builds FormText markup in which each path prefix becomes a link when a URL is cached for it.
	 * For "A/B/C" the lookups are "A", "A/B" and "A/B/C", each with kpiQualifier appended.
	 */
	private void setContext( String context){
		String kpiQualifier = ""; //$NON-NLS-1$
		if( contextText != null ) {

			String text;
			if (!nestedUrlMap.isEmpty()) {
				text = "<form><p>"; //$NON-NLS-1$
				// For a KPI context, the suffix is appended to every prefix lookup so that the
				// keys match how those locations were stored.
				if (context.endsWith(" "+Messages.getString("VM.KPIContext"))) //$NON-NLS-1$ //$NON-NLS-2$
					kpiQualifier = " "+Messages.getString("VM.KPIContext"); //$NON-NLS-1$ //$NON-NLS-2$
				// each context path part is either a link, if we have a URL for it, or plain text,
				// if not.
				String[] contextParts = context.split("/"); //$NON-NLS-1$
				String url;
				String partialPath = ""; //$NON-NLS-1$
				for (String s:contextParts){
					if (partialPath.length() > 0) {
						partialPath += "/"; //$NON-NLS-1$
						text += "/";//$NON-NLS-1$
					}
					partialPath += s;
					url = nestedUrlMap.get(partialPath + kpiQualifier);
					// The URL last passed to setContents never becomes a link. It is not updated
					// when the user navigates.
					if ((url != null) && (!url.equals(browserUrl))) {
						text += "<a href=\"" + escapeMarkup(url) + "\">" + escapeMarkup(s) + "</a>";//$NON-NLS-1$ //$NON-NLS-2$
					} else
						text += escapeMarkup(s);
				}
				text += "</p></form>"; //$NON-NLS-1$
				contextText.setText(text, true, false);
			} else {
				// With no cached locations, the whole context is shown as plain text.
				text = "<form><p>" + escapeMarkup(context) + "</p></form>"; //$NON-NLS-1$ //$NON-NLS-2$
				contextText.setText(text, true, false);
			}

			// The text length changes, so the row is laid out again.
			contextText.getParent().layout(true);
		}
	}

	private static String escapeMarkup(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
	}

	private void setSvgPath(String path) {
		// The controls exist only after createDialogArea has run.
		if (svgText != null) {
			svgText.setText(path);
		}
	}

	private void setDiagramUrl(String url) {
		this.browserUrl = url;
		// Before the controls exist, the value is only stored in the field.
		if( browser != null ){
			browser.setUrl(browserUrl);
		}
	}

	private void setDiagramText(String text) {
		this.browserText = text;
		if( browser != null ){
			browser.setText(browserText);
		}
	}

	/**
	 * Dialog bounds are kept in their own section, which is created the first time it is used.
	 */
	protected IDialogSettings getDialogBoundsSettings() {
		IDialogSettings settings = EditorPlugin.getDefault().getDialogSettings();
		IDialogSettings section = settings.getSection("diagramDialogSettings"); //$NON-NLS-1$
		if (section == null) {
			section = settings.addNewSection("diagramDialogSettings"); //$NON-NLS-1$
		}
		
		return section;
	}
	
    /**
     * Used to pass location listeners to this dialog and thus onto the browser
     * @param listener
     */
    void addBrowserLocationListener( LocationListener listener ){
        // Takes effect only at the next updateBrowserLocationListeners, which initDialog calls.
        listenersToAdd.add( listener );
    }
    
     /**
      * Used to flag location listeners that should be removed from this dialog and thus removed from the browser
      * @param listener
      */
     void removeBrowserLocationListener( LocationListener listener ){
        // If the same listener is both added and removed before an update, the removal wins.
        listenersToRemove.add( listener );
    }
     
    /**
     * The browser must exist. Every pending listener is removed first, so no listener is
     * registered twice across repeated updates. That pass also detaches listeners flagged for
     * removal. Only the remaining set is then added back.
     */
    void updateBrowserLocationListeners(){
    	for( LocationListener listener : listenersToAdd ){
    		browser.removeLocationListener(listener); // harmless if listener hasn't been added yet
    	}
    	for( LocationListener listener : listenersToRemove ){
    		listenersToAdd.remove(listener);
    	}
    	listenersToRemove.clear();
    	for( LocationListener listener : listenersToAdd ){
    		browser.addLocationListener(listener);
    	}
    }
    
	private void updateFields() {
		// Get the SVG path and context from the SVG metadata
		String[] svgPathAndContext = {"",""}; //$NON-NLS-1$ //$NON-NLS-2$ // stays empty unless browserUrl is a file URL
		
		if(browserUrl != null && browserUrl.startsWith("file:///")) //$NON-NLS-1$
		{
			// single slash required; see comments in method getContextMetadata
			svgPathAndContext = getContextMetadata(browserUrl.substring("file:///".length()-1)); //$NON-NLS-1$
		}
		
		setContext(svgPathAndContext[0]);
		setSvgPath(svgPathAndContext[1]);
	}

	/**
	 * Reads the selected context and the SVG path from the meta elements of the given SVG file.
	 * 
	 * @param query file path or file URL of the SVG document
	 * @return the context and the SVG path, empty strings where not found
	 */
	private String[] getContextMetadata(String query)
	{
		String[] svgPathAndContext = {"",""}; //$NON-NLS-1$ //$NON-NLS-2$
		if (query != null && query.startsWith("file://")) //$NON-NLS-1$
		{
			// single slash required.
			// If our string begins with "file://", Java will assume that the file system resource must begin with a 
			// slash, but on some platforms (e.g. linux) a real full path begins with a slash.  Starting the file path
			// with a single slash hints that the second slash is part of an actual file path that begins with a slash.
			// If however the file path does not begin with a slash (as on Windows), it's OK to remove the second slash
			// because the file URI was intended to start with "file:///".
			// For example:
			// file://my/full/path/on/Item.xml hints that the file is my/full/path/on/Item.xml even though there was no
			// third slash.
			// file:///C:/full/path/on/Windows/Item.xml hints that the file is C:/full/path/on/Windows/Item.xml because
			// there was a third slash.
			query = query.substring("file://".length());        //$NON-NLS-1$
		}
		
		// A missing file or a parse failure leaves empty strings. A parse failure is logged, and
		// values read before the error are kept.
		File svgFile = new File(query);
		if (svgFile.exists()) {
			Document svgDoc;
			try {
				svgDoc = VisualizationHelper.parseDocument(svgFile);
				// The DOM from VisualizationHelper must implement DocumentTraversal. Skipped nodes
				// still have their children visited.
				NodeIterator iter = ((DocumentTraversal)svgDoc).createNodeIterator(svgDoc.getDocumentElement(), NodeFilter.SHOW_ELEMENT, new MetadataNodeFilter(), false);
				Element element = null;
				// If a meta name appears more than once, the last one wins.
				while((element = (Element)iter.nextNode())!=null){
					// get SVG path from the metadata
					String inputName = element.getAttribute("name"); //$NON-NLS-1$
					if ("selectedContext".equals(inputName)) { //$NON-NLS-1$
						svgPathAndContext[0] = element.getAttribute("content"); //$NON-NLS-1$
					} else if ("svgPath".equals(inputName)) { //$NON-NLS-1$
						svgPathAndContext[1] = element.getAttribute("content"); //$NON-NLS-1$
					}
				}
			}catch (ParserConfigurationException e) {
				Logger.log(2, e.getMessage(), e);
			}catch(SAXException e){
				Logger.log(2, e.getMessage(), e);
			}catch(IOException e){
				Logger.log(2, e.getMessage(), e);
			}
		}
		return svgPathAndContext;
	}
	
	private class MetadataNodeFilter implements NodeFilter {
		public short acceptNode(Node n) {
			if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals("meta")) { //$NON-NLS-1$
				String inputName = ((Element)n).getAttribute("name"); //$NON-NLS-1$
				if (("selectedContext".equals(inputName)) || //$NON-NLS-1$
					("svgPath".equals(inputName))) { //$NON-NLS-1$
					return FILTER_ACCEPT;
				}
				return FILTER_SKIP;
			} else {
				return FILTER_SKIP;
			}
		}
	}

	public boolean close() {
		// Clear the navigation map
		nestedUrlMap.clear();
		return super.close();
	}
	
	private class SendNotificationLocationListener implements LocationListener {

		public void changed(LocationEvent event) {}

		public void changing(LocationEvent event) {
			String locationURL = event.location;

			if( locationURL.startsWith("sendnotifp://") ){ //$NON-NLS-1$
				// Cancel the event to prevent the URL from changing in the browser.
				event.doit = false;
				Map<String, String> parameters = new HashMap<String, String>();
				String preString = "sendnotifp://send/notif?"; //$NON-NLS-1$
				int index = locationURL.indexOf( preString );
				if( index != -1){
					String queryKeyValuePairs[] = locationURL.substring( index+preString.length() ).split( "&" ); //$NON-NLS-1$
					if( queryKeyValuePairs != null ){
						try {
							for( int i = 0; i < queryKeyValuePairs.length; i++ ){
								String keyValuePair[] = queryKeyValuePairs[i].split( "=" ); //$NON-NLS-1$
								if( keyValuePair != null ){
									if( keyValuePair.length > 0 ){
										String key = URLDecoder.decode( keyValuePair[0], "UTF-8" ); //$NON-NLS-1$
										String value = ""; //$NON-NLS-1$
										if( keyValuePair.length > 1 ){
											value = URLDecoder.decode( keyValuePair[1], "UTF-8" ); //$NON-NLS-1$
										}
										parameters.put( key, value );
									}
								}
							}
						} catch (UnsupportedEncodingException e) {
							// UTF-8 should be a known encoding.  Likely will never get here
							Logger.log(2, e.getMessage(), e);  
						}
					}
				}
				
				SendNotificationResultsDialog dialog = new SendNotificationResultsDialog( 
						getShell(), parameters );
				
				dialog.open();
			}
		}	
	}
}
