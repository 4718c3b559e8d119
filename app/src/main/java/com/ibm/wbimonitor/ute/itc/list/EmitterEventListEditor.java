/*
 * Builds and drives an editor section that holds an ordered list of Action objects (Sleep, Pause,
 * SendEventFile and SendEvent). The user can add, reorder, edit and remove them, load and save the
 * list as an XML script, and play it against the current server. The list model is an
 * EmitterEventListViewer, shown through a JFace ListViewer whose content provider registers on
 * that model, and the SWT list's selection doubles as the playback cursor. createEventListEditor
 * must run before the other calls, since it creates every widget the handlers and setters touch. A
 * dirty flag, mirrored as a marker on the file name field, gates the save prompts of New and Open,
 * while playback runs on a worker thread that reaches widgets only through Display.syncExec.
 */
package com.ibm.wbimonitor.ute.itc.list;

import com.ibm.wbimonitor.ute.itc.ITCMessages;
import com.ibm.wbimonitor.ute.itc.ITCPlugin;
import com.ibm.wbimonitor.ute.itc.LoggerUtility;
import com.ibm.wbimonitor.ute.itc.ServerInfo;
import com.ibm.wbimonitor.ute.itc.actions.Action;
import com.ibm.wbimonitor.ute.itc.actions.Pause;
import com.ibm.wbimonitor.ute.itc.actions.SendEvent;
import com.ibm.wbimonitor.ute.itc.actions.SendEventFile;
import com.ibm.wbimonitor.ute.itc.actions.Sleep;
import com.ibm.wbimonitor.ute.itc.emitter.EventEmitter;
import com.ibm.wbimonitor.ute.itc.forms.ConfigurationsPage;
import com.ibm.wbimonitor.ute.itc.forms.ITCFormEditor;
import com.ibm.wbimonitor.ute.itc.table.ModelEventTableEditor;

import java.io.File;
import java.text.MessageFormat;
import java.util.PropertyResourceBundle;
import java.util.logging.Level;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class EmitterEventListEditor {
   public static final String COPYRIGHT = "Copyright Example Group 2007, 2011."; //$NON-NLS-1$
   /**
    * Placeholder name for a script that was never opened or saved; saveFile treats any file name
    * field that starts with it as untitled and switches to saveAsFile.
    */
   protected static final String UNTITLED_ITC = ITCMessages.getString("EmitterEventListEditor.untitled"); //$NON-NLS-1$

   private List listBox;
   private Text scriptFileText;
   private ListViewer listViewer;
   /**
    * Bare file name shown in scriptFileText; itcPathFileName below holds the full OS path that
    * Action.load and Action.save use. Both start empty, and the path stays empty until a file is
    * opened or saved as.
    */
   private String itcFileName = "";
   private String itcPathFileName = "";
   /**
    * Model holding the Action list; listViewer renders it, and the emit loop and saveEmitterEvent
    * rely on listBox row i being element i of its getElements().
    */
   private EmitterEventListViewer eventListViewer;
   private Button emitButton;
   private Button stopButton;
   /**
    * Worker thread of the latest emit run, with executionRunnable holding the runnable it runs;
    * the emit handler reads the thread to refuse a second run while one is alive, and the stop
    * handler cancels and interrupts both.
    */
   private Thread executionThread;
   private ExecutionRunnable executionRunnable;
   
   /**
    * Tracks whether the event list has unsaved changes. While dirty, the
    * script file name field shows a trailing dirty marker.
    */
   private boolean dirtyEditor = false;
   
   /** The properties resource bundle used by this editor. */
   protected PropertyResourceBundle properties;
   
   /**
    * Set from outside through setModelEventTableEditor; the Edit button hands SendEvent actions to
    * it, so it must be set before such an edit.
    */
   private ModelEventTableEditor modelEventTableEditor;
   
   /**
    * Server profile fields
    */
   private Text serverNameText;
   private Text eventTypeText;

   private FormPage parentFormPage;
   private IManagedForm managedForm;
   private ITCFormEditor itcEditor;
   /**
    * Source of the current ServerInfo for the server fields, the emit run and the import wizard,
    * and of the debugger-mode switch.
    */
   private final ConfigurationsPage configurationsPage;

   /** 
    * Constructs the event list editor for the given form page and registers it
    * with the configurations page.
    * @param formPage
    * @param configurationsPage 
    */
   public EmitterEventListEditor(FormPage formPage, ConfigurationsPage configurationsPage) {
	  // Registers with the configurations page before any widget exists; widget-dependent methods
	  // such as updateServerConfigFields need createEventListEditor to have run first.
	  this.parentFormPage = formPage;
	  this.managedForm = this.parentFormPage.getManagedForm();
	  this.itcEditor = (ITCFormEditor) formPage.getEditor();
	  this.configurationsPage = configurationsPage;
	  this.configurationsPage.setEmitterEventListEditor(this);
   }


   /**
    * Creates an event list editor using the specified composite and toolkit as a parent
    * @param parent
    * @param toolkit
    */
   public void createEventListEditor(Composite parent, FormToolkit toolkit){
	   // Order matters: createItcScriptControls must precede anything that calls setEditorDirty,
	   // createListViewer needs listBox from createEventListBox, and getControl, used for shells
	   // and the display, returns listBox's parent.
	   createItcConfigButtons(parent, toolkit);
	   createItcScriptControls(parent, toolkit);
	   createEventListBox(parent, toolkit);
	   createListViewer();
	   createEmitterButtons(parent, toolkit);
	   createServerConfigSection(parent, toolkit);
	   // Passing true makes the managed form recompute its layout so the controls just added get
	   // their sizes.
	   this.managedForm.reflow(true); //Update the form section elements  
   }
   
   
   private void createServerConfigSection(Composite parent, FormToolkit toolkit)  {
	   //The content of the section
	   Composite serverComposite = toolkit.createComposite(parent, SWT.NONE);
	   GridLayout layout = new GridLayout();
	   layout.numColumns = 1;
	   serverComposite.setLayout(layout);
	   layout = new GridLayout();
	   layout.numColumns = 1;
	   GridData gridData;
	   
	   gridData = new GridData();
	   gridData.grabExcessHorizontalSpace = true;
	   gridData.widthHint = 200;
	   
	   layout = new GridLayout();
	   layout.numColumns = 1;
	   
	   Label label1 = new Label(serverComposite, SWT.NONE);
	   label1.setText(ITCMessages.getString("EmitterEventListEditor.server_profile_label")); 
	   // Both server fields are read-only; their text is only set by updateServerConfigFields.
	   serverNameText = new Text(serverComposite, SWT.READ_ONLY | SWT.SINGLE | SWT.BORDER);
	   gridData = new GridData(GridData.FILL_HORIZONTAL);
	   gridData.grabExcessHorizontalSpace = true;
	   gridData.widthHint = 180;
	   serverNameText.setLayoutData(gridData);
	   
	   Label label2 = new Label(serverComposite, SWT.NONE);
	   label2.setText(""); //$NON-NLS-1$
	   eventTypeText = new Text(serverComposite, SWT.READ_ONLY | SWT.SINGLE | SWT.BORDER);
	   gridData = new GridData(GridData.FILL_HORIZONTAL);
	   gridData.grabExcessHorizontalSpace = true;
	   gridData.widthHint = 180;
	   eventTypeText.setLayoutData(gridData);
	   // In debugger mode the type field is forced to DEBUGGER_EVENT; otherwise null makes
	   // updateServerConfigFields take the type from the editor.
	   updateServerConfigFields(this.configurationsPage.isDebuggerMode() ? EventEmitter.EMITTER_EVENT_TYPE.DEBUGGER_EVENT : null);
   }
   
   /**
    * Updates the server configuration fields
    * @param emitterEventType if null, the emitter type is obtained from the itc file
    */
   public void updateServerConfigFields(EventEmitter.EMITTER_EVENT_TYPE emitterEventType) {
	   // With no current server both fields keep their previous text.
	   ServerInfo serverInfo = this.configurationsPage.getCurrentServerInfo();
	   if (serverInfo == null)
		   return;
	   this.serverNameText.setText(serverInfo.getDisplayName());
	   // A null argument falls back to the editor's emitter type; only CEI_EVENT and
	   // DEBUGGER_EVENT set text, so any other constant leaves the type field unchanged.
	   switch( emitterEventType == null ? this.itcEditor.getEmitterType() : emitterEventType) { 
	   	case CEI_EVENT:
	   		this.eventTypeText.setText(ITCMessages.getString("EmitterEventListEditor.server.cei")); //$NON-NLS-1$
			break;
		case DEBUGGER_EVENT:
			this.eventTypeText.setText(ITCMessages.getString("EmitterEventListEditor.server.rest")); //$NON-NLS-1$
			break;
	   } 
   }
   
   /**
    * Create the ITC script controls (file name)
    * @param parent Parent object for this control
    * @param toolkit Toolkit to use to build the controls
    */
   private void createItcScriptControls(Composite parent, FormToolkit toolkit) {
      Composite client = toolkit.createComposite(parent, SWT.NONE);
      GridLayout layout = new GridLayout();
      layout.numColumns = 2;
      layout.makeColumnsEqualWidth = false;
      client.setLayout(layout);
      toolkit.paintBordersFor(client);

      Label label = new Label(client, SWT.RIGHT);
      label.setText(ITCMessages.getString("EmitterEventListEditor.script_file_name"));
      // Script file name text box
      scriptFileText = new Text(client, SWT.READ_ONLY | SWT.SINGLE | SWT.BORDER);
      GridData gd = new GridData(GridData.FILL_BOTH);
      gd.widthHint = 120;
      scriptFileText.setLayoutData(gd);

      // Both the stored name and the field start as the untitled placeholder, which saveFile
      // checks to choose save-as.
      setItcFileName(UNTITLED_ITC);
      scriptFileText.setText(UNTITLED_ITC);
   }
   
   /**
    * Create the list box containing the emitter event actions and the buttons that
    * manipulate them.
    * @param parent Parent object for this control
    * @param toolkit Toolkit to use to build the controls
    */
   private void createEventListBox(Composite parent, FormToolkit toolkit) {
	  Composite listComposite = toolkit.createComposite(parent, SWT.NONE);
      GridLayout layout = new GridLayout();
      layout.numColumns = 2;
      listComposite.setLayout(layout);
      toolkit.paintBordersFor(listComposite);
      
      // MULTI lets several rows be selected for Remove; Move Up and Move Down act on the single
      // index from getSelectionIndex, and Edit on the first selected element.
      int style = SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION | SWT.HIDE_SELECTION; 
      listBox = new org.eclipse.swt.widgets.List(listComposite, style);
      GridData gd = new GridData();
      gd.heightHint = 275;
      gd.widthHint = 200;
      listBox.setLayoutData(gd);

      
      // Add the button to the form
      Composite buttonComposite = toolkit.createComposite(listComposite, SWT.NONE);
      toolkit.paintBordersFor(buttonComposite);
      layout = new GridLayout();
      RowLayout layout2 = new RowLayout();
      layout2.fill = true;
      layout2.type = SWT.VERTICAL;
      layout2.wrap = false;
      layout2.pack = true;
      layout2.center = false;
      layout.numColumns = 1;
      buttonComposite.setLayout(layout);
      // Add wait time button
      Button waitButton = toolkit.createButton(buttonComposite, ITCMessages.getString("EmitterEventListEditor.add_time"),
    		  	SWT.PUSH | SWT.LEFT); //$NON-NLS-1$
      waitButton.setImage(ITCPlugin.getDefault().getImage("timer_itc")); //$NON-NLS-1$
      waitButton.setToolTipText(ITCMessages.getString("EmitterEventListEditor.add_time.hover"));
      waitButton.setAlignment(SWT.LEFT);
      GridData buttonLayoutData = new GridData();
      buttonLayoutData.horizontalAlignment = GridData.FILL;
      buttonLayoutData.grabExcessHorizontalSpace = true;
      waitButton.setLayoutData(buttonLayoutData);
      waitButton.addSelectionListener(new SelectionAdapter() {
         /**
          * The user selected one of the buttons, go do something
          */
         @Override
		public void widgetSelected(SelectionEvent e) {
            // Asks for a delay in milliseconds, pre-filled with 500.
            InputDialog inputDialog = new InputDialog(getControl().getShell(),
            											    ITCMessages.getString("EventsEmitterPage.title"), //$NON-NLS-1$
            											    ITCMessages.getString("EmitterEventListEditor.timeInMillis"), "500", null); //$NON-NLS-1$
            // Cancel adds nothing and leaves the dirty flag alone.
            if (inputDialog.open() != Window.OK) {
            	return;
            }
            long sleepDelay = Long.parseLong(inputDialog.getValue());
         	
            // The new Sleep is added through the model, the editor is marked dirty and the action
            // selected, so the next Emit starts from it.
            Action sleepEvent = new Sleep(sleepDelay);
            eventListViewer.addElement(sleepEvent);
            setEditorDirty(true);
            listViewer.setSelection(new StructuredSelection(sleepEvent));
            listBox.setFocus();
         }
       });
      
      // Pause button
      Button pauseButton = toolkit.createButton(buttonComposite, ITCMessages.getString("EmitterEventListEditor.pause"),
    		  SWT.PUSH | SWT.LEFT); 
      pauseButton.setImage(ITCPlugin.getDefault().getImage("pause")); //$NON-NLS-1$
      pauseButton.setToolTipText(ITCMessages.getString("EmitterEventListEditor.pause"));
      pauseButton.setAlignment(SWT.LEFT);
      buttonLayoutData = new GridData();
      buttonLayoutData.horizontalAlignment = GridData.FILL;
      buttonLayoutData.grabExcessHorizontalSpace = true;
      pauseButton.setLayoutData(buttonLayoutData);
      pauseButton.addSelectionListener(new SelectionAdapter() {
          /**
           * The user selected one of the buttons, go do something
           */
          @Override
 		public void widgetSelected(SelectionEvent e) {
             // During playback a Pause ends the run unless it is the run's first action, so
             // selecting it and pressing Emit again continues past it.
             Action pauseEvent = new Pause();
             eventListViewer.addElement(pauseEvent);
             setEditorDirty(true);
             listViewer.setSelection(new StructuredSelection(pauseEvent));
             listBox.setFocus();
          }
        });
      
      // Import CEI event button
      Button cbeImportButton = toolkit.createButton(buttonComposite, ITCMessages.getString("EmitterEventListEditor.import_event.button"),
    		  SWT.PUSH | SWT.LEFT); 
      cbeImportButton.setImage(ITCPlugin.getDefault().getImage("import_itc")); //$NON-NLS-1$
      cbeImportButton.setToolTipText(ITCMessages.getString("EmitterEventListEditor.import_event.hover"));
      cbeImportButton.setAlignment(SWT.LEFT);
      buttonLayoutData = new GridData();
      buttonLayoutData.horizontalAlignment = GridData.FILL;
      buttonLayoutData.grabExcessHorizontalSpace = true;
      cbeImportButton.setLayoutData(buttonLayoutData);
      cbeImportButton.addSelectionListener(new SelectionAdapter() {
          @Override
 		public void widgetSelected(SelectionEvent e) {
	
	         // A null from importCEIFile, meaning no current server or a cancelled wizard, adds
	         // nothing.
	         String importFile = importCEIFile();
	         if (importFile == null) {
	         	return;
	         }
	         
             Action importEvent = new SendEventFile(importFile);
             eventListViewer.addElement(importEvent);
             setEditorDirty(true);
             listViewer.setSelection(new StructuredSelection(importEvent));
             listBox.setFocus();
          }
        });
      
      // Move Up button
      Button upButton = toolkit.createButton(buttonComposite, ITCMessages.getString("EmitterEventListEditor.move_up"),
    		  SWT.PUSH | SWT.LEFT); 
      upButton.setImage(ITCPlugin.getDefault().getImage("upArrow_itc")); //$NON-NLS-1$
      upButton.setToolTipText(ITCMessages.getString("EmitterEventListEditor.move_up.hover"));
      upButton.setAlignment(SWT.LEFT);
      buttonLayoutData = new GridData();
      buttonLayoutData.horizontalAlignment = GridData.FILL;
      buttonLayoutData.grabExcessHorizontalSpace = true;
      upButton.setLayoutData(buttonLayoutData);
      upButton.addSelectionListener(new SelectionAdapter() {
         @Override
		public void widgetSelected(SelectionEvent e) {
               // index <= 0 covers both no selection (-1) and the first row, which cannot move up.
               int index = listBox.getSelectionIndex();
               if (index <= 0) {
            	  return;
               }
               
               eventListViewer.moveElementUp(index);
               // The selection follows the moved row; moving row 3 up leaves row 2 selected.
               listBox.select(index - 1);
               setEditorDirty(true);
               listBox.setFocus();
         }
       });

      // Down button
      Button downButton = toolkit.createButton(buttonComposite, ITCMessages.getString("EmitterEventListEditor.move_down"), 
    		  SWT.PUSH | SWT.LEFT); 
      downButton.setImage(ITCPlugin.getDefault().getImage("downArrow_itc")); //$NON-NLS-1$
      downButton.setToolTipText(ITCMessages.getString("EmitterEventListEditor.move_down.hover"));
      downButton.setAlignment(SWT.LEFT);
      buttonLayoutData = new GridData();
      buttonLayoutData.horizontalAlignment = GridData.FILL;
      buttonLayoutData.grabExcessHorizontalSpace = true;
      downButton.setLayoutData(buttonLayoutData);
      downButton.addSelectionListener(new SelectionAdapter() {
         @Override
		  public void widgetSelected(SelectionEvent e) {
    	        int index = listBox.getSelectionIndex();
               // -1 means nothing is selected, and the last row cannot move down; with 5 rows,
               // index 4 returns here.
               if (index == -1 || index == listBox.getItemCount() - 1) {
            	  return;
               }
               
               eventListViewer.moveElementDown(index);
               listBox.select(index + 1);
               setEditorDirty(true);
               listBox.setFocus();
         }
       });
      
      // Edit button
      Button editButton = toolkit.createButton(buttonComposite, ITCMessages.getString("EmitterEventListEditor.edit_event"), 
    		  SWT.PUSH | SWT.LEFT);
      editButton.setImage(ITCPlugin.getDefault().getImage("editor_itc")); //$NON-NLS-1$
      editButton.setToolTipText(ITCMessages.getString("EmitterEventListEditor.edit_event.hover"));
      editButton.setAlignment(SWT.LEFT);
      buttonLayoutData = new GridData();
      buttonLayoutData.horizontalAlignment = GridData.FILL;
      buttonLayoutData.grabExcessHorizontalSpace = true;
      editButton.setLayoutData(buttonLayoutData);
      editButton.addSelectionListener(new SelectionAdapter() {
    	  @Override
    	public void widgetSelected(SelectionEvent e) {
    		// Chooses by the runtime type of the first selected element; with nothing selected it
    		// is null, matches no instanceof and falls to the info box, as does a Pause.
    		IStructuredSelection selection = (IStructuredSelection) listViewer.getSelection();
    		Action action = (Action) selection.getFirstElement();
    		if (action instanceof Sleep) {
    			Sleep event = (Sleep)action;
    			long oldSleepDelay = event.getSleepTime();
    			InputDialog inputDialog = new InputDialog(getControl().getShell(),
            									    ITCMessages.getString("EventsEmitterPage.title"),
            									    ITCMessages.getString("EmitterEventListEditor.timeInMillis"),
            									    Long.toString(oldSleepDelay), null);
    			if (inputDialog.open() == org.eclipse.jface.window.Window.OK) {
    				long newSleepDelay = Long.parseLong(inputDialog.getValue());
    				// Entering the same value changes nothing and does not mark the editor dirty.
    				if (oldSleepDelay != newSleepDelay) {
    					event.setSleepTime(newSleepDelay);
           				listViewer.refresh();
           				setEditorDirty(true);
           				listBox.setFocus();
    				}
    			}
    		} else if (action instanceof SendEventFile){
    			SendEventFile event = (SendEventFile)action;
    			String oldImportFile = event.getImportName();
    			// importFile pre-fills the dialog with the old name; null (cancel or a non-xml
    			// extension) or the same path leaves the action unchanged.
    			String newImportFile = importFile(oldImportFile);
    			if (newImportFile != null && !newImportFile.equals(oldImportFile)) {
    				event.setImportName(newImportFile);
    				listViewer.refresh();
    				setEditorDirty(true);
    				listBox.setFocus();
    			}
    		} else if (action instanceof SendEvent){
    			// This branch does not mark the editor dirty; saveEmitterEvent does that when an
    			// event replaces the selected row.
    			modelEventTableEditor.editEvent((SendEvent)action);
    			listBox.setFocus();
    		} else {
           	 	MessageBox messageBox = new MessageBox(getControl().getShell(), 
										 	         SWT.ICON_INFORMATION);
        	 	messageBox.setText(ITCMessages.getString("EventsTableViewPage.itcmsgboxtitle")); 
        	 	messageBox.setMessage(ITCMessages.getString("EmitterEventListEditor.noteditevent"));
        	 	messageBox.open();
        	 	listBox.setFocus();
    		}
    	}
      });
      
      // Remove event button
      Button removeButton = toolkit.createButton(buttonComposite, ITCMessages.getString("EmitterEventListEditor.remove_event"), 
    		  SWT.PUSH | SWT.LEFT);
      removeButton.setImage(ITCPlugin.getDefault().getImage("remove_itc")); //$NON-NLS-1$
      removeButton.setToolTipText(ITCMessages.getString("EmitterEventListEditor.remove_event.hover"));
      removeButton.setAlignment(SWT.LEFT);
      buttonLayoutData = new GridData();
      buttonLayoutData.horizontalAlignment = GridData.FILL;
      buttonLayoutData.grabExcessHorizontalSpace = true;
      removeButton.setLayoutData(buttonLayoutData);
      removeButton.addSelectionListener(new SelectionAdapter() {
	         @Override
			public void widgetSelected(SelectionEvent e) {
	        	 // Nothing selected, nothing to remove
	 			if (listBox.getSelectionCount() == 0) {
	 				return;
	 			}
	 			
	 			int[] selection = listBox.getSelectionIndices();
	 			
	 	        // Every selected index is resolved to its element before any removal, because each
	 	        // removal shifts later rows: with rows 1 and 3 selected, removing row 1 first
	 	        // would turn the old row 3 into row 2.
	 	        Action[] element = new Action[selection.length];
	 			for (int i=0; i < element.length; i++) {
	 				element[i] = (Action)listViewer.getElementAt(selection[i]);
	 			}
	 			
	 			for (int i=0; i < element.length; i++) {
	 				// Skips indices for which the viewer returned no element.
	 				if (element[i] != null) {
	 					eventListViewer.removeElement(element[i]);
	 				}
	 			}

	 	        // The selection resets to the first row after removal; on an empty list SWT
	 	        // ignores the out-of-range index and nothing is selected.
	 	        listBox.select(0);
	            setEditorDirty(true);
	           	listViewer.refresh(true);
	            listBox.setFocus();
	         }
	       });
   }
   
   /**
    * Creates the list viewer
    */
   private void createListViewer() {
      listViewer = new ListViewer(listBox);
      // Hash lookup makes the viewer map elements to list items through a hash table, which add,
      // remove, update and setSelection by element rely on.
      listViewer.setUseHashlookup(true);
      listViewer.setContentProvider(new ListContentProvider());
      listViewer.setLabelProvider(new EmitterEventListLabelProvider());
      eventListViewer = new EmitterEventListViewer();
      // setInput makes JFace call ListContentProvider.inputChanged, which registers the provider
      // as a change listener on this model.
      listViewer.setInput(eventListViewer);
   }
   
   
   /**
    * Create the buttons used to configure ITC (New, Open, ...)
    * @param parent Parent object for this control
    * @param toolkit Toolkit to use to build the controls
    */
   private void createItcConfigButtons(Composite parent, FormToolkit toolkit){
	  Composite buttonComposite = toolkit.createComposite(parent, SWT.NONE);
      GridLayout layout = new GridLayout();
      layout.numColumns = 4;
      layout.makeColumnsEqualWidth = false;
      buttonComposite.setLayout(layout);
      toolkit.paintBordersFor(buttonComposite);
      
      // New button
      Button newButton = toolkit.createButton(buttonComposite, ITCMessages.getString("EventsTableViewPage.new"), SWT.PUSH | SWT.CENTER); 
      newButton.setImage(ITCPlugin.getDefault().getImage("new_itc")); //$NON-NLS-1$
      newButton.setToolTipText(ITCMessages.getString("EmitterEventListEditor.create_new_script"));
      newButton.setAlignment( SWT.LEFT );
      GridData buttonLayoutData = new GridData();
      buttonLayoutData.horizontalAlignment = GridData.HORIZONTAL_ALIGN_BEGINNING;
      buttonLayoutData.grabExcessHorizontalSpace = true;
      newButton.setLayoutData(buttonLayoutData);
      newButton.addSelectionListener(new SelectionAdapter() {
         /**
          * The user selected the button do something
          * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
          */
         public void widgetSelected(SelectionEvent e) {     
            // A dirty list is offered for saving first; Cancel, or a dismissed save-as dialog,
            // aborts New, while No proceeds and discards the changes.
            if( isEditorDirty() ) {
               if( saveFile( true) != true ) {
            	   return;
               }
            }

            // Clear out the old file info
            eventListViewer.removeAllElements();
            listViewer.refresh(false);
            setItcFileName( UNTITLED_ITC );
            scriptFileText.setText( getItcFileName() );
         }
       });

      // Open button
      Button openButton = toolkit.createButton(buttonComposite, ITCMessages.getString("EventsTableViewPage.open"), SWT.PUSH | SWT.CENTER); 
      openButton.setImage( ITCPlugin.getDefault().getImage( "open_itc" ) ); //$NON-NLS-1$
      openButton.setToolTipText(ITCMessages.getString("EmitterEventListEditor.open_script"));
      openButton.setAlignment( SWT.LEFT );
      buttonLayoutData = new GridData();
      buttonLayoutData.horizontalAlignment = GridData.HORIZONTAL_ALIGN_BEGINNING;
      buttonLayoutData.grabExcessHorizontalSpace = true;
      openButton.setLayoutData(buttonLayoutData);
      openButton.addSelectionListener(new SelectionAdapter() {
          public void widgetSelected(SelectionEvent e) {    	  
              // Same save guard as New: Cancel or a dismissed save-as keeps the current list open.
              if( isEditorDirty() ) {
            	  if( saveFile( true) != true ) {
            		  return;
            	  }
               }

               // openFile returns false on cancel or a non-xml extension, leaving the current list
               // and name in place.
               if( openFile( ) == false ) {
            	   return;
               }

               // Read in the itcFileName and process its lines
               java.util.List<Action> emitterEvents = Action.load( getItcPathFileName() );

               // Instruct the event list viewer to set the config file name
               eventListViewer.setConfigFileName( getItcPathFileName() );
               // Store the file elements
               eventListViewer.setElements( emitterEvents );

               // Make the controls reflect the setting of the current elements
               listViewer.refresh( false );
            }
          });

      // Save button
      Button saveButton = toolkit.createButton(buttonComposite, ITCMessages.getString("EventsTableViewPage.save"), SWT.PUSH | SWT.CENTER);
      saveButton.setImage( ITCPlugin.getDefault().getImage( "save_itc" ) ); //$NON-NLS-1$
      saveButton.setToolTipText(ITCMessages.getString("EmitterEventListEditor.save_script"));
      buttonLayoutData = new GridData();
      buttonLayoutData.horizontalAlignment = GridData.HORIZONTAL_ALIGN_BEGINNING;
      buttonLayoutData.grabExcessHorizontalSpace = true;
      saveButton.setLayoutData(buttonLayoutData);
      saveButton.addSelectionListener(new SelectionAdapter() {
         /**
          * The user selected the button. Save the current script
          * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
          */
         public void widgetSelected(SelectionEvent e) {       
            // No prompt here: a clean list is not written, and an untitled one goes to save-as.
            saveFile( false );
         }
       });
      
      Button saveAsButton = toolkit.createButton(buttonComposite, ITCMessages.getString("EmitterEventListEditor.save_as"), SWT.PUSH | SWT.CENTER);
      saveAsButton.setImage(ITCPlugin.getDefault().getImage("saveas_itc")); //$NON-NLS-1$
      saveAsButton.setToolTipText(ITCMessages.getString("EmitterEventListEditor.save_script_as"));
      buttonLayoutData = new GridData();
      buttonLayoutData.horizontalAlignment = GridData.HORIZONTAL_ALIGN_BEGINNING;
      buttonLayoutData.grabExcessHorizontalSpace = true;
      saveAsButton.setLayoutData(buttonLayoutData);
      saveAsButton.addSelectionListener(new SelectionAdapter() {
         /**
          * The user selected one of the buttons, go do something
          * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
          */
         public void widgetSelected(SelectionEvent e) {     
            // Save As always asks for a target, even when the list is clean.
            saveAsFile( );
         }
       });
   }
   
   /**
    * Create the buttons that start and stop emitting the events
    * @param parent Parent object for this control
    * @param toolkit Toolkit to use to build the controls
    */
   private void createEmitterButtons(Composite parent, FormToolkit toolkit) {
	  Composite buttonComposite = toolkit.createComposite(parent, SWT.NONE);
      GridLayout layout = new GridLayout();
      layout.numColumns = 2;
      layout.makeColumnsEqualWidth = false;
      buttonComposite.setLayout( layout );
      toolkit.paintBordersFor(buttonComposite);

      // Emit button
      emitButton = toolkit.createButton(buttonComposite, ITCMessages.getString("EmitterEventListEditor.emit_events"), SWT.PUSH | SWT.CENTER); 
      emitButton.setImage(ITCPlugin.getDefault().getImage("emitt_itc")); //$NON-NLS-1$
      emitButton.setToolTipText(ITCMessages.getString("EmitterEventListEditor.emit_events"));
      GridData buttonLayoutData = new GridData();
      buttonLayoutData.horizontalAlignment = GridData.HORIZONTAL_ALIGN_BEGINNING;
      buttonLayoutData.grabExcessHorizontalSpace = true;
      emitButton.setLayoutData(buttonLayoutData);
      emitButton.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent e) {
        	 // Allow only one emit at a time
        	 if (executionThread != null && executionThread.isAlive())
        		 return;
        	 final ServerInfo serverInfo = EmitterEventListEditor.this.configurationsPage.getCurrentServerInfo();
        	 // Playback needs a current server that reports itself started; otherwise a SEVERE
        	 // console message is logged and nothing runs.
        	 if (serverInfo == null) {
        		 LoggerUtility.console(Level.SEVERE, ITCMessages.getString("EmitterEventListEditor.no_moniotr_servers")); //$NON-NLS-1$
        		 return;
        	 } else if (!serverInfo.isServerStarted()){
        		 LoggerUtility.console(Level.SEVERE, new StringBuilder("The target server (").append(serverInfo.getDisplayName()).append(") is not running, please start it and retry again.").toString()); //$NON-NLS-1$ //$NON-NLS-2$
        		 return;
        	 }
        	 serverInfo.update(); //Update for latest configuration
            // The emitter captures this ServerInfo and the editor's emitter type once, for the
            // whole run.
            final EventEmitter emitter = new EventEmitter(serverInfo, EmitterEventListEditor.this.itcEditor.getEmitterType());
            // Captured on the UI thread; the worker uses it for every widget access, because SWT
            // widgets may only be touched from the UI thread.
            final Display display = getControl().getDisplay();
            // Mutable holder written inside the syncExec runnables and read by the worker after
            // each one returns, since an anonymous class cannot reassign a local variable.
            final ExecutionState state = new ExecutionState();
            final ExecutionRunnable actionRunnable = new ExecutionRunnable() {
            	private boolean isCanceled;
            	// The cancel flag is written by the UI thread through the stop button and read by
            	// the worker; synchronized accessors make the write visible to the worker.
            	public synchronized void cancel() { this.isCanceled = true; }
				private synchronized boolean isCanceled() { return this.isCanceled; }
				public void run() {
            		try {
            			// Emit is disabled for the duration of the run and re-enabled in the
            			// finally block, however the loop ends.
            			display.syncExec(new Runnable(){ public void run() {  
            				emitButton.setEnabled(false);    				
            			}});
               		    boolean firstTime = true;
            			display.syncExec(new Runnable(){ public void run() {  
            				// With nothing selected playback starts at row 0; otherwise it starts
            				// at the current selection.
            				int currentIndex = EmitterEventListEditor.this.listBox.getSelectionIndex();
            				if (currentIndex == -1 && EmitterEventListEditor.this.listBox.getItemCount() > 0){
            					EmitterEventListEditor.this.listBox.setSelection(0);            					
            				}
            			}});
            			// Each pass reads the selected action on the UI thread, executes it on
            			// this worker, then moves the selection one row down; because the
            			// selection is the cursor, a user selection change during a run redirects
            			// it.
            			while (!isCanceled()) {
            				display.syncExec(new Runnable(){ public void run() {                		
            					// A disposed list, for example after the editor closes, ends the
            					// run.
            					if (EmitterEventListEditor.this.listBox.isDisposed()){
            						state.action = null;
            						state.stop = true;
            						return;
            					}
            					int currentIndex = EmitterEventListEditor.this.listBox.getSelectionIndex();
            					// A cleared selection ends the run.
            					if (currentIndex == -1){
            						state.action = null;
            						state.stop = true;
            						return;
            					}
            					state.action = EmitterEventListEditor.this.eventListViewer.getElements().get(currentIndex);            				
            				}});
            				if (state.action == null || state.stop)
            					return;
            				// A pause stops emitting unless it is the first action of this run
            				if (!firstTime && state.action instanceof Pause) {   
                				// Trace with rows [Sleep, Pause, SendEvent] from row 0: Sleep
                				// runs, the selection moves to Pause, and the next pass returns
                				// here with Pause selected. Pressing Emit again makes Pause the
                				// first action, so it runs and playback continues to SendEvent.
                				return;
            				}
            				// execute runs on the worker, not inside syncExec, so the UI stays
            				// responsive while an action works.
            				state.action.execute(emitter);
            				// After a cancel or interrupt the selection stays on the action just
            				// run.
            				if (isCanceled() || Thread.currentThread().isInterrupted())
            					return;
            				display.syncExec(new Runnable(){ public void run() {  
            					if (EmitterEventListEditor.this.listBox.isDisposed()){
            						state.action = null;
            						state.stop = true;
            						return;
            					}
            					int nowIndex = EmitterEventListEditor.this.listBox.getSelectionIndex();            					
            					if (nowIndex == -1){
            						state.action = null;
            						state.stop = true;
            						return;
            					}
            					// The selection stays on the last row and the run ends; with 3
            					// rows, finishing index 2 stops here instead of selecting index 3.
            					if (nowIndex == EmitterEventListEditor.this.listBox.getItemCount() - 1){
               						state.action = null; //Reached the end
               						state.stop = true;
               						return;
            					}
            					EmitterEventListEditor.this.listBox.setSelection(nowIndex + 1); 
            				}});  
            				if (state.stop)
            					break;
            				// From the second pass on, a Pause ends the run.
            				firstTime = false;
            			}            			
            		} finally {
               			display.syncExec(new Runnable(){ public void run() {  
               				emitButton.setEnabled(true);    				
               			}});
            		}
            	}            	
            };
            // The runnable is stored for the stop button before the thread starts.
            EmitterEventListEditor.this.executionRunnable = actionRunnable;
            executionThread = new Thread(actionRunnable);
            executionThread.start();
         }
      });

      stopButton = toolkit.createButton(buttonComposite, "", SWT.PUSH | SWT.CENTER);       //$NON-NLS-1$
      stopButton.setImage(ITCPlugin.getDefault().getImage("stop_itc")); //$NON-NLS-1$
      stopButton.setToolTipText(ITCMessages.getString("EmitterEventListEditor.stop_emitting"));
      buttonLayoutData = new GridData();
      stopButton.setLayoutData(buttonLayoutData);
      stopButton.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent e) {
        	 // No run has been started yet, so there is nothing to stop.
        	 if (executionRunnable == null)
        		 return;
        	 executionRunnable.cancel();
        	 // Besides the cancel flag, the thread is interrupted so a blocking action can notice;
        	 // the loop checks both after each execute.
        	 executionThread.interrupt();
          }
       });
   }
   
   
   /**
    * User selected the Open button... give me a filename to open
    */
   private boolean openFile( ) {
	   final FileDialog          fileDialog;
	   IPath                     ip;
	   String                    fn;
	   String                    ext, txt, path;

	   txt = ITCMessages.getString("EmitterEventListEditor.open_itc_config"); //$NON-NLS-1$

	   fileDialog = new FileDialog( getControl().getShell(), SWT.OPEN );

	   fileDialog.setText( txt );
	   fileDialog.setFilterExtensions(new String[]{"*.xml"}); //$NON-NLS-1$

	   path = fileDialog.open();

	   // A null path means the dialog was cancelled and openFile returns false.
	   if (path != null) {
	      ip = new Path(path);
	      ext = ip.getFileExtension();

	      // Accepts a .xml extension in any case, or none, in which case .xml is appended: "run"
	      // becomes "run.xml", while "run.txt" shows a warning and returns false.
	      if (ext == null) {
	         ip = ip.addFileExtension("xml"); //$NON-NLS-1$
	         path = ip.toOSString();
	      } else if (ext.equalsIgnoreCase("xml") == false) { //$NON-NLS-1$
	         MessageDialog.openWarning(getControl().getShell(), fileDialog.getText(), ITCMessages.getString("EmitterEventListEditor.file_ext_must")); //$NON-NLS-1$
	         return false;
	      }

	      // On success stores the path and the dialog's bare file name, shows the name and clears
	      // the dirty flag; the caller then loads the file.
	      setItcPathFileName( path );

	      fn = fileDialog.getFileName();
	      setItcFileName( fn );

	      scriptFileText.setText( fn );
	      setEditorDirty( false );
	      return true;
	   }
	   return false;
	}
   
   
   
   /**
    * Determine if the file we have can be saved or save as should be used
    */
   private boolean saveFile( boolean confirm ) {
      MessageBox    messageBox;

      // With confirm, Cancel returns false so the caller aborts, No returns true without saving so
      // the caller proceeds and the changes are lost, and Yes falls through to a normal save.
      if( confirm == true ) {
	      messageBox = new MessageBox(getControl().getShell(), SWT.ICON_INFORMATION | SWT.CANCEL | SWT.YES | SWT.NO );
	      messageBox.setText(ITCMessages.getString("EventsTableViewPage.itcmsgboxtitle")); //$NON-NLS-1$
	      messageBox.setMessage( ITCMessages.getString("EventsTableViewPage.confirmsave") );
	      int confirmReturn = messageBox.open();
	      if (confirmReturn == SWT.CANCEL) {
	         return false;
	      }
	      else if (confirmReturn == SWT.NO) {
	    	  return true;
	      }
      }


      // If there are no changes, don't save
      if( isEditorDirty() == false ) {
         // New and Open call this only when dirty, so they never get this false.
         return false;
      }

      // If the we're an UNTITLED file, call the save as method
      if( scriptFileText.getText().startsWith( UNTITLED_ITC ) == true ) {
         return saveAsFile();
      }

      // We're not UNTITLED, just do the save
      Action.save( eventListViewer.getElements(), getItcPathFileName() );

      // Refresh the displayed file name
      scriptFileText.setText( getItcFileName() );
      setEditorDirty(false);
      return true;
   }
   

   /**
    * Ask the user for a target file and save the event list into it
    */
   private boolean saveAsFile( ) {
	  final FileDialog          fileDialog;
      String                    fn;
      IPath                     ip;
      String                    ext;
      String                    txt,
                                path;
      File                      file;

      txt = ITCMessages.getString("EmitterEventListEditor.save_as.title"); //$NON-NLS-1$
      fileDialog = new FileDialog( getControl().getShell(), SWT.SAVE );
      fileDialog.setText( txt );
      fileDialog.setFilterExtensions(new String[]{ "*.xml" }); //$NON-NLS-1$
      // Starts the dialog in the folder of the current path, so "/work/a.xml" gives "/work"; with
      // an empty path the dialog's default folder is used.
      if (getItcPathFileName() != null && getItcPathFileName().length() > 0) {
    	  fileDialog.setFilterPath(new Path(getItcPathFileName()).removeLastSegments(1).toOSString());
      }
      path = fileDialog.open();
      if( path == null ) {
         return false;
      }

      ip = new Path(path);
      ext = ip.getFileExtension();

      // Same extension rule as openFile: none gets .xml appended, any other shows a warning and
      // returns false.
      if (ext == null) {
         ip = ip.addFileExtension("xml"); //$NON-NLS-1$
         path = ip.toOSString();
      } else if (ext.equalsIgnoreCase("xml") == false) { //$NON-NLS-1$
         MessageDialog.openWarning(getControl().getShell(), fileDialog.getText(), ITCMessages.getString("EmitterEventListEditor.file_ext_must")); //$NON-NLS-1$
         return false;
      }

      file = new File(path);
      // Overwriting an existing file needs Yes; No returns false and nothing is written or
      // renamed.
      if( file.exists() == true ) {
         String    msg;
         MessageBox messageBox;

         msg = MessageFormat.format( ITCMessages.getString("EventsTableViewPage.fileexists"), //$NON-NLS-1$
                                     new Object[]{ path } );
         messageBox = new MessageBox(getControl().getShell(), SWT.ICON_INFORMATION | SWT.YES | SWT.NO );
         messageBox.setText(ITCMessages.getString("EventsTableViewPage.itcmsgboxtitle")); //$NON-NLS-1$
         messageBox.setMessage(msg);

         int confirmReturn = messageBox.open();

         if( confirmReturn == SWT.NO ) {
            return false;
         }
      }

      // Records the new path and name and shows the name, then writes; later plain saves go to
      // this file.
      setItcPathFileName(path);

      fn = fileDialog.getFileName();
      setItcFileName( fn );
      scriptFileText.setText( getItcFileName() );

      Action.save( eventListViewer.getElements(), getItcPathFileName() );

      setEditorDirty( false );
      return true;
   }
   
   private String importFile(String file) {
	   final FileDialog    fileDialog;
	   String              ext, txt, path;

	   txt = ITCMessages.getString("EmitterEventListEditor.import_event_file"); //$NON-NLS-1$
	   fileDialog = new FileDialog( getControl().getShell(), SWT.OPEN );
	   fileDialog.setText( txt );
	   // Pre-fills the dialog with the action's current file when editing.
	   if (file != null) {
		   fileDialog.setFileName(file);  
	   }
	   fileDialog.setFilterExtensions(new String[]{"*.xml"}); //$NON-NLS-1$
	   path = fileDialog.open();

	   if( path != null ) {
	      IPath ip = new Path(path);
	      ext = ip.getFileExtension();

	      // Same extension rule as openFile; a cancelled dialog or a non-xml extension returns
	      // null.
	      if (ext == null) {
	         ip = ip.addFileExtension("xml"); //$NON-NLS-1$
	         path = ip.toOSString();
	      } else if (ext.equalsIgnoreCase("xml") == false) { //$NON-NLS-1$
	         MessageDialog.openWarning(getControl().getShell(), fileDialog.getText(), ITCMessages.getString("EmitterEventListEditor.file_ext_must")); //$NON-NLS-1$
		     return null;
	      }
	      return path;
	   } else {
		   return null;
	   }
   }
   
   private String importCEIFile(){ 
	   // The import wizard is built with the current server; without one a warning is shown and
	   // null returned.
	   ServerInfo serverInfo = EmitterEventListEditor.this.configurationsPage.getCurrentServerInfo();
	   if (serverInfo == null) {
		   	MessageDialog.openWarning(getControl().getShell(), ITCMessages.getString("EmitterEventListEditor.import_event"),
		   								ITCMessages.getString("EmitterEventListEditor.import_event_problem"));
		    return null;		      
	   }
	  
	   ImporterWizard wizard = new ImporterWizard(serverInfo);
	   WizardDialog dialog = new WizardDialog(wizard.getShell(), wizard);
	   dialog.setHelpAvailable(false);
	   dialog.setMinimumPageSize(550, 300);
	   // Cancel returns null; finishing returns the file name the wizard recorded.
	   if (dialog.open() == Window.CANCEL) {
		   return null;
	   }
	   String fileName = wizard.getFileName();
	   return fileName;
   }
   
   // **** GETTERS / SETTERS *******
   public void setItcFileName(String itcFileName) {
      this.itcFileName = itcFileName;
   }

   private String getItcFileName() {
      return itcFileName;
   }

   public void setItcPathFileName(String itcPathFileName) {
      this.itcPathFileName = itcPathFileName;
   }

   private String getItcPathFileName() {
      return itcPathFileName;
   }

   public ModelEventTableEditor getModelEventTableEditor() {
		return modelEventTableEditor;
   }

	public void setModelEventTableEditor(ModelEventTableEditor modelEventTableEditor) {
		this.modelEventTableEditor = modelEventTableEditor;
	}

    /**
    * Returns the selection applicable to the editor.
    *
    * @see ISelectionProvider
    */
   public ISelection getSelection()
   {
      return listViewer.getSelection();
   }
   
   public EmitterEventListViewer getEventListViewer() {
      return eventListViewer;
   }

   public Control getControl() {
	   // Returns the list's parent composite; dialogs use its shell and playback uses its display,
	   // so createEventListBox must have run.
	   return listBox.getParent();
   }
   
   private boolean isEditorDirty() {
	   return this.dirtyEditor;
   }
   
   public void setEditorDirty(boolean dirtyEditor) {
	   // Does nothing when the state is unchanged, so the marker is never appended twice: "a.xml"
	   // becomes "a.xml *" once, and clearing turns it back into "a.xml".
	   if(this.dirtyEditor == dirtyEditor) return;
	   
	   this.dirtyEditor = dirtyEditor;
	   if(dirtyEditor)
		   this.scriptFileText.setText(scriptFileText.getText() + dirtyString);
	   else {
		   final String text = this.scriptFileText.getText();
		   if(text.endsWith(dirtyString))
			   this.scriptFileText.setText(text.substring(0, text.length() - dirtyString.length()));
	   }
   }
   
   /**
    * Marker appended to the file name field while the list has unsaved changes.
    */
   private static final String dirtyString = " *"; //$NON-NLS-1$
	
	/**
	 * Adds an action from outside this editor, refreshes the viewer and marks the editor dirty;
	 * unlike the button handlers it does not select the new action.
	 */
	public void addEmitterEvent(Action emitterEventListItem) {
		this.eventListViewer.addElement(emitterEventListItem);
	    this.listViewer.refresh(false);
	    setEditorDirty(true);
	}

   
	/**
	 * Replaces the selected row with event only if that row is a SendEvent with equal model name,
	 * model version, monitor context name and event id; otherwise returns false and changes
	 * nothing. If row 2 holds the edited event and the four keys match, row 2 is replaced and the
	 * editor marked dirty; if row 2 is a Sleep, the call returns false.
	 */
	public boolean saveEmitterEvent(SendEvent event) {
		int selectionIndex = this.listBox.getSelectionIndex();
		// With no selection there is no row to replace.
		if (selectionIndex == -1)
			return false;
		
		Action element = this.eventListViewer.getElements().get(selectionIndex);
		if (element != null && element instanceof SendEvent) {
			SendEvent listEvent = (SendEvent)element;
			if (listEvent.getModelName().equals(event.getModelName()) &&
				listEvent.getModelVersion().equals(event.getModelVersion()) &&
				listEvent.getMonitorContextName().equals(event.getMonitorContextName()) &&
				listEvent.getEventId().equals(event.getEventId())) {
				this.eventListViewer.replace(selectionIndex, event);
				this.listViewer.refresh();
				setEditorDirty(true);
				return true;
			}
		}
		return false;
	}	
   
   /**
    * Supplies listViewer's rows from the editor's model and registers itself as that model's
    * change listener; its IEmitterEventListViewer methods apply each call directly to listViewer.
    */
   class ListContentProvider implements IStructuredContentProvider, IEmitterEventListViewer {
	   public static final String COPYRIGHT = "Copyright Example Group 2011."; //$NON-NLS-1$

	   /**
	    * Moves the listener registration from the old model to the new one; tempeventListViewer
	    * only holds the cast input.
	    */
	   public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	   {
		   EmitterEventListViewer tempeventListViewer = null;

		   // Remove ourselves as listeners for the old input
		   if( oldInput != null ) {
			   tempeventListViewer = (EmitterEventListViewer)oldInput;
			   ((EmitterEventListViewer)oldInput).removeChangeListener( this );
		   }

		   if( newInput != null ) {
			   tempeventListViewer = (EmitterEventListViewer)newInput;
			   tempeventListViewer.addChangeListener( this );
		   }
	   }

	   public void addElement(Action element) {
		   EmitterEventListEditor.this.listViewer.add(element);
	   }
	   
	   public void removeElement(Action element) {
		   EmitterEventListEditor.this.listViewer.remove(element);
	   }
	   public void addObjects(java.util.List<Action> vector) {
		   EmitterEventListEditor.this.listViewer.add(vector.toArray());
	   }
	   public void removeObjects( java.util.List<Action> vector ) {
		   EmitterEventListEditor.this.listViewer.remove(vector.toArray());
	   }
	   
	   public void updateElement(Action element) {
		   EmitterEventListEditor.this.listViewer.update(element, null);
	   }
	   public void removeAllElements() {
		   // Empties the underlying SWT list widget itself rather than going through listViewer.
		   EmitterEventListEditor.this.listViewer.getList().removeAll();
	   }
	   public void dispose() {
		   // Unregisters from the editor's current model.
		   EmitterEventListEditor.this.eventListViewer.removeChangeListener(this);
	   }
	
	   public Object[] getElements(Object parent) {
		  // Returns the model's list as an array in list order, which is what makes row i of
		  // listBox element i.
		  return EmitterEventListEditor.this.eventListViewer.getElements().toArray();
	   }
   }
   
   /**
    * Per-run scratch state shared by the worker and its syncExec runnables; once stop is set it is
    * never cleared within a run.
    */
   private static class ExecutionState {
	   public Action action;
	   public boolean stop;
   }
   
   /**
    * Runnable with a cancel hook, so the stop button can end a run without knowing the anonymous
    * class.
    */
   private interface ExecutionRunnable extends Runnable {
	   public void cancel();
   }
}
