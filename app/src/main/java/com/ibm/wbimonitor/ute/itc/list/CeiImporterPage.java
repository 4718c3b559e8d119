/*
 * Collects the options for importing events into an XML file: target file name, extension name,
 * start and end date-time, severity and maximum count. Each edit in any of the six text fields
 * runs determinePageComplete. It reads every field, normalizes the two date-times, validates all
 * values and rebuilds a parameter string of -start, -end, -group, -extensionname, -number and
 * -severity options. It reports the most severe problem through the inner MostSevere collector.
 * Entered values are copied into static fields, so a page instance built later in the same JVM
 * refills its controls from them. The browse and calendar buttons write their dialog results back
 * into the text fields, which triggers validation again.
 */
package com.ibm.wbimonitor.ute.itc.list;

import com.ibm.wbimonitor.ute.itc.ITCMessages;
import com.ibm.wbimonitor.ute.itc.ITCPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectTimeDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.util.TimeZoneUtil;

import java.io.File;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardPage;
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
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class CeiImporterPage extends WizardPage implements ModifyListener, SelectionListener {
    
    public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2011."; //$NON-NLS-1$

    // This is the wizard's default group name
    private String groupName = "All events";
    
    private Text textFileName;
    private String fileName;

    private Text textExtName;
    private String extName;

    private Text textSeverity;
    private String severity;

    private Text textMaximum;
    private String maximum;

    /**
     * Each date has three forms: the UI string shown in the field (ending in Z or an offset such
     * as +05:00), the Saved string in normalized form, and the selected epoch milliseconds used to
     * compare start against end.
     */
    private Text textDateTimeFrom;
    private String dateTimeFromUI;
    private String dateTimeFromSaved;
    private long selectedFromDate = -1;  // -2 means invalid  -1 means no value
    private Text textDateTimeTo;
    private String dateTimeToUI;
    private String dateTimeToSaved;
    private long selectedToDate = -1; // -2 means invalid  -1 means no value

    /**
     * Rebuilt on every validation pass, including passes that find errors, so it holds whatever
     * options were valid at the last edit.
     */
    private String commandParms = null;

    /**
     * Static, so these values are shared by all instances of the page and outlive its disposal.
     * fileNameSave stays null until the first validation, and createControl uses that to tell a
     * first opening from a later one.
     */
    private static String fileNameSave;
    private static String extNameSave;
    private static String severitySave;
    private static String maximumSave;
    private static String fromDateSave;
    private static String toDateSave;

    public CeiImporterPage(String pageName) {
        super(pageName);
        setTitle( ITCMessages.getString( "Importer.page2.heading2" ) ); //$NON-NLS-1$
        setDescription( ITCMessages.getString( "Importer.wizard3.desc" ) ); //$NON-NLS-1$
    }

    /**
     * Uses a two-column grid: a label on the left and, on the right, a small composite holding the
     * text field plus an optional browse or calendar button. The same GridLayout instances are
     * reused for every field composite.
     */
    @Override
    public void createControl(Composite parent) {

        Composite comp = new Composite(parent, SWT.NONE);
        setControl(comp);
        GridLayout grid2 = new GridLayout();
        grid2.numColumns = 2;
        comp.setLayout(grid2);
        GridLayout grid1 = new GridLayout();
        grid1.numColumns = 1;
        
        GridData gd = null;
        Label label = null;
        Composite fieldComp = null;
        
        label = new Label(comp,SWT.NONE);
        label.setText(ITCMessages.getString("Importer.fileName"));
        fieldComp = new Composite(comp,SWT.NONE);
        fieldComp.setLayout(grid2);
        textFileName = new Text(fieldComp,SWT.BORDER);
        textFileName.setEditable(true);
        
        gd = new GridData();
        gd.widthHint = 130;
        textFileName.setLayoutData(gd);
        // Restores the file name from the previous opening of the page.
        if ( fileNameSave != null ) {
            textFileName.setText(fileNameSave);
        }
        
        Button fileButton = new Button(fieldComp, SWT.PUSH | SWT.CENTER);
        fileButton.setText(ITCMessages.getString("Importer.browsebutton"));
        fileButton.setToolTipText(ITCMessages.getString("Importer.browsebuttonflyover2"));
        // getFileName returns null on cancel and an empty string when the pick is rejected. Either
        // way the field is cleared, so the user must pick again.
        fileButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                String name = getFileName(textFileName.getText());
                if (name == null)
                    name = ""; //$NON-NLS-1$
                textFileName.setText(name);
            }
        });

        label = new Label(comp,SWT.NONE);
        label.setText(ITCMessages.getString("Importer.extName"));
        fieldComp = new Composite(comp,SWT.NONE);
        fieldComp.setLayout(grid1);
        textExtName = new Text(fieldComp,SWT.BORDER);
        textExtName.setEditable(true);
        gd = new GridData();
        gd.widthHint = 130;
        textExtName.setLayoutData(gd);
        if ( extNameSave != null )
        	textExtName.setText(extNameSave);
        
        Label labelDateTimeFrom = new Label(comp,1);
        labelDateTimeFrom.setText(ITCMessages.getString("Importer.startTime"));
        fieldComp = new Composite(comp,SWT.NONE);
        fieldComp.setLayout(grid2);
        textDateTimeFrom = new Text(fieldComp,SWT.BORDER);
        gd = new GridData();
        gd.widthHint = 130;
        textDateTimeFrom.setLayoutData(gd);
        // fromDateSave holds the normalized form. When it parses to a Calendar, the field shows
        // local date-time text plus Z for GMT, or the zone ID minus its first three characters;
        // for example zone GMT+05:00 gives the suffix +05:00. Text that does not parse is shown
        // exactly as stored.
        if ( fromDateSave != null ){
            Object [] objs = new Object [0];
        	Calendar calendar = null;
        	String zone = null;
        	// An empty stored value skips parsing, which leaves calendar null and the raw empty
        	// string displayed.
        	if ( !"".equals(fromDateSave)){
        	    objs = UiUtils.parseStringToCalendarAndTimeZone(fromDateSave, "dateTime");
        		// The parser returns an array whose first element is expected to be the Calendar;
        		// anything else is treated as unparsable.
        		calendar = (objs != null && objs[0] instanceof Calendar)?(Calendar)objs[0]:null;
        		if ( calendar != null )
        		    zone = calendar.getTimeZone().getID();
        	}
            if ( calendar != null){
                dateTimeFromSaved = fromDateSave;
        		dateTimeFromUI =  UiUtils.convertCalendarToString(calendar, "yyyy-MM-dd'T'HH:mm:ss");
        		if ( zone.equals("GMT"))
        			dateTimeFromUI += "Z";
        		else
        		    dateTimeFromUI += zone.substring(3);
            }
            else{
                dateTimeFromSaved = fromDateSave;
                dateTimeFromUI = fromDateSave;
            }
            
            textDateTimeFrom.setText(dateTimeFromUI);
        }
        Button buttonDateTimeFrom = new Button(fieldComp, SWT.PUSH | SWT.CENTER);
        buttonDateTimeFrom.setImage(ITCPlugin.getDefault().getImage("calendar")); //$NON-NLS-1$
        buttonDateTimeFrom.setToolTipText(ITCMessages.getString("Importer.startTimeFlyover"));
        buttonDateTimeFrom.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent evt) {
                // With no normalized value yet, whatever the user typed becomes the starting point
                // that the calendar dialog parses.
                if ( dateTimeFromSaved == null || "".equals(dateTimeFromSaved) ) {
                    dateTimeFromUI = textDateTimeFrom.getText();
                    dateTimeFromSaved = dateTimeFromUI;
                }
                // openDateTimeCalander also updates dateTimeFromSaved and dateTimeFromUI itself. A
                // null result means the dialog was cancelled, and the field is left untouched.
                String temp = openDateTimeCalander(textDateTimeFrom, dateTimeFromSaved);
                if (temp != null && temp.length()>0 ) {
                    textDateTimeFrom.setText(temp);
                }
            }
        });
        
        Label labelDateTimeTo = new Label(comp,1);
        labelDateTimeTo.setText(ITCMessages.getString("Importer.endTime"));
        fieldComp = new Composite(comp,SWT.NONE);
        fieldComp.setLayout(grid2);
        textDateTimeTo = new Text(fieldComp,SWT.BORDER);
        gd = new GridData();
        gd.widthHint = 130;
        textDateTimeTo.setLayoutData(gd);
        // Restores the end field from toDateSave. In both branches the text shown is
        // dateTimeToSaved, which is the stored string itself.
        if ( toDateSave != null ){
            Object [] objs = new Object [0];
        	Calendar calendar = null;
        	String zone = null;
        	if ( !"".equals(fromDateSave)){
                objs = UiUtils.parseStringToCalendarAndTimeZone(toDateSave, "dateTime");
        	    calendar = (objs != null && objs[0] instanceof Calendar)?(Calendar)objs[0]:null;
        	    if ( calendar != null )
        	        zone = calendar.getTimeZone().getID();
        	}
        	if ( calendar != null){
        	    dateTimeToSaved = toDateSave;
        	    dateTimeToUI = UiUtils.convertCalendarToString(calendar, "yyyy-MM-dd'T'HH:mm:ss");
        	    if ( zone.equals("GMT"))
        	        dateTimeFromUI += "Z";
        	    else
        	        dateTimeFromUI += zone.substring(3);
        	    }
            else{
                dateTimeToSaved = toDateSave;
                dateTimeToUI = toDateSave;
            }
            textDateTimeTo.setText(dateTimeToSaved);
        }
        Button buttonDateTimeTo = new Button(fieldComp, SWT.PUSH | SWT.CENTER);
        buttonDateTimeTo.setImage(ITCPlugin.getDefault().getImage("calendar")); //$NON-NLS-1$
        buttonDateTimeTo.setToolTipText(ITCMessages.getString("Importer.endTimeFlyover"));
        buttonDateTimeTo.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent evt) {
                // Same seeding rule as the start button, applied to the end field's values.
                if ( dateTimeToSaved == null || "".equals(dateTimeToSaved) ) {
                    dateTimeToUI = textDateTimeTo.getText();
                    dateTimeToSaved = dateTimeToUI;
                }
                // On OK the end field receives the UI form; on cancel nothing changes.
                String temp = openDateTimeCalander(textDateTimeTo, dateTimeToSaved);
                if (temp != null && temp.length()>0 ) {
                    textDateTimeTo.setText(temp);
                }
            }
        });

        label = new Label(comp,SWT.NONE);
        label.setText(ITCMessages.getString("Importer.severity"));
        fieldComp = new Composite(comp,SWT.NONE);
        fieldComp.setLayout(grid1);
        textSeverity = new Text(fieldComp,SWT.BORDER);
        textSeverity.setEditable(true);
        gd = new GridData();
        gd.widthHint = 20;
        textSeverity.setLayoutData(gd);
        if ( severitySave != null)
        	textSeverity.setText(severitySave);

        label = new Label(comp,SWT.NONE);
        label.setText(ITCMessages.getString("Importer.maximum"));
        fieldComp = new Composite(comp,SWT.NONE);
        fieldComp.setLayout(grid1);
        textMaximum = new Text(fieldComp,SWT.BORDER);
        textMaximum.setEditable(true);
        gd = new GridData();
        gd.widthHint = 20;
        textMaximum.setLayoutData(gd);
        if ( maximumSave != null)
            textMaximum.setText(maximumSave);

        // Modify listeners are attached only after all setText calls above, so restoring values
        // does not fire validation field by field. A single explicit check follows instead.
        comp.pack();
        setWizardDefaults();

        textFileName.addModifyListener(this);
        textExtName.addModifyListener(this);
        textSeverity.addModifyListener(this);
        textMaximum.addModifyListener(this);
        textDateTimeFrom.addModifyListener(this);
        textDateTimeTo.addModifyListener(this);
        
        if ( fileNameSave == null ){
            // first wizard invocation, the page is not complete yet
            setPageComplete(false);
        }
        else{
            // Validates the restored values so the error message and Finish state match them as
            // soon as the page appears.
            determinePageComplete();
        }
        
        // set the help context
        PlatformUI.getWorkbench().getHelpSystem().setHelp(comp, "com.ibm.wbpm.wid.tkit.csh.testclient_import_cei_helpid"); //$NON-NLS-1$

        
    }

    /**
     * Every keystroke in any registered field re-runs the full validation, not just a check of
     * that field.
     */
    public void modifyText(ModifyEvent e) {
        determinePageComplete();

    }

    public void widgetDefaultSelected(SelectionEvent e) {

    }

    public void widgetSelected(SelectionEvent e) {
        determinePageComplete();

    }

    /**
     * Next is never enabled; the wizard can only finish from this page.
     */
    @Override
    public boolean canFlipToNextPage() {
        return false;
    }

    private void setWizardDefaults() {

    }
    
    /*
     * Method to perform page completion checking and display appropriate
     * error message.
     */
    public boolean determinePageComplete() {
        
        // add replaces the stored message only for a strictly higher severity, and every check
        // here reports ERROR. The first error found therefore wins, so the order of checks below
        // decides priority: dates, group, file name, maximum, then severity.
        MostSevere errorReporter = new MostSevere();

        // We need to construct the import parameters here
        // because we are called by external listeners.
        StringBuilder sb = new StringBuilder();
        
        // Get the values
        fileName = textFileName.getText().trim();
        extName = textExtName.getText().trim();
        severity = textSeverity.getText().trim();
        maximum = textMaximum.getText().trim();
        // Raw values are stored before validation, so even invalid entries reappear when the page
        // is opened again.
        fileNameSave = fileName; // Save for next time
        extNameSave = extName;
        severitySave = severity;
        maximumSave = maximum;
         
        // delete the 'Z' or the offset if it exists at the end before parsing the date
        dateTimeFromUI = textDateTimeFrom.getText().trim();
        // Splits the text into body and zone before parsing. For example,
        // 2011-03-04T10:00:00+05:00 gives zone +05:00 and body 2011-03-04T10:00:00. The last six
        // characters are taken as the zone whenever the text does not end in Z, and the zone
        // defaults to Z.
        String dateTimeUI = dateTimeFromUI;
        Date date = null;
        String zone = "Z";
        if ( dateTimeUI.endsWith("Z")){
            dateTimeUI = dateTimeUI.substring(0, dateTimeUI.length()-1);
        }
        else if (dateTimeUI.length()>=6){
            // means the string ends with something like '-05:00','+09:00' etc.
            zone = dateTimeUI.substring(dateTimeUI.length()-6);
            dateTimeUI = dateTimeUI.substring(0, dateTimeUI.length()-6);
        }
        if ( dateTimeUI == null || "".equals(dateTimeUI)){
            date = null;
        }
        else {
            try{
                // A ParseException is swallowed and leaves date null, so the entry is kept as
                // typed.
                date = UiUtils.convertStringToDate(dateTimeUI, "yyyy-MM-dd'T'HH:mm:ss");
            }catch(ParseException e){
            }
        }
        // Keeping the unparsable text lets dateStringtoLong return -2 for it later, which drives
        // the "start time not valid" message.
        if ( date == null )
            // its not a valid date, save what user enter.
            dateTimeFromSaved = dateTimeFromUI;
        else{
            // Re-formats the parsed date and re-attaches the zone. For example, typed
            // 2011-03-04T10:00:00Z becomes the normalized 2011-03-04T10:00:00 followed by Z.
            String enteredValueString = UiUtils.convertDateToGregorianString(date, "yyyy-MM-dd'T'HH:mm:ss");
            // append the zone at the end, e.g.
            //Output: 2001-10-19T10:23:54Z, 2001-10-19T10:23:54+05:00 or 2001-10-19T10:23:54-02:00
             enteredValueString += zone;
            
            dateTimeFromSaved = enteredValueString;
            }
        
            // An empty field does not overwrite fromDateSave, so a previously stored start value
            // is still the one converted and validated below.
            if ( dateTimeFromSaved != null && !"".equals(dateTimeFromSaved) )
                fromDateSave = dateTimeFromSaved;  // remember values
        
            // Repeats the same split, parse and normalize steps for the end date-time.
            dateTimeToUI = textDateTimeTo.getText().trim();
            dateTimeUI = dateTimeToUI;
            zone = "Z";
            if ( dateTimeUI.endsWith("Z")){
                dateTimeUI = dateTimeUI.substring(0, dateTimeUI.length()-1);
            }
            else if (dateTimeUI.length()>=6){
                // means the string ends with something like '-05:00','+09:00' etc.
                zone = dateTimeUI.substring(dateTimeUI.length()-6);
                dateTimeUI = dateTimeUI.substring(0, dateTimeUI.length()-6);
            }
            date = null;
            if ( dateTimeUI == null || "".equals(dateTimeUI)){
                date = null;
            }
            else{
                try{
                    date = UiUtils.convertStringToDate(dateTimeUI, "yyyy-MM-dd'T'HH:mm:ss");
                }catch(ParseException e){
                    
                }
            }
            if ( date == null )
                // its not a valid date, save in string format, need to figure out the error later.
                dateTimeToSaved = dateTimeToUI;
            else{
            String enteredValueString = UiUtils.convertDateToGregorianString(date, "yyyy-MM-dd'T'HH:mm:ss");
                // append the zone at the end, e.g.
                //Output: 2001-10-19T10:23:54Z, 2001-10-19T10:23:54+05:00 or 2001-10-19T10:23:54-02:00
                enteredValueString += zone;
                
            dateTimeToSaved = enteredValueString;
            }
            // As with the start, an empty end field leaves the previously stored toDateSave in
            // place.
            if ( dateTimeToSaved != null && !"".equals(dateTimeToSaved) )
                toDateSave = dateTimeToSaved;
            
            // dateStringtoLong yields epoch milliseconds, or -2 for any form it does not accept; a
            // missing value maps to -1.
            if ( fromDateSave != null && fromDateSave.length() > 0 )
                selectedFromDate = dateStringtoLong(fromDateSave);
                else
                    selectedFromDate = -1;

            if ( toDateSave != null && toDateSave.length() > 0 )
                selectedToDate = dateStringtoLong(toDateSave);
                else
                    selectedToDate = -1;
                

            // Decision table. When both dates are valid, the end must not precede the start, and
            // only then are -start and -end appended. An unparsable start, or an end without a
            // start, reports the start. An unparsable end, or a start without an end, reports the
            // end. Both missing (-1 and -1) adds no error and no date options.
            if ( selectedFromDate > -1 && selectedToDate > -1){
                    if ( selectedToDate < selectedFromDate ){                  
                        errorReporter.add(ITCMessages.getString("Importer.endTimeNotAfter"),IMessageProvider.ERROR);                           
                    }     
                    else {
                        sb.append(" -start "); //$NON-NLS-1$
                        sb.append(fromDateSave);
                        sb.append(" -end "); //$NON-NLS-1$
                        sb.append(toDateSave);
                    }
            }
            else if ( selectedFromDate == -2 ||  
                            (selectedFromDate == -1 && selectedToDate > -1)) {                                   
                errorReporter.add(ITCMessages.getString("Importer.startTimeNotValid"),IMessageProvider.ERROR);                           
            }                                
            else if ( selectedToDate == -2 || 
            		(selectedToDate == -1 && selectedFromDate > -1)) {
                errorReporter.add(ITCMessages.getString("Importer.endTimeNotValid"),IMessageProvider.ERROR); //$NON-NLS-1$                           
            }

            if ( groupName == null || groupName.length() == 0 ) {
                errorReporter.add(ITCMessages.getString("Importer.groupMissing"),IMessageProvider.ERROR); //$NON-NLS-1$             
            }
            else {
                // group name has the quotes because likely to have spaces
                sb.append(" -group \""); //$NON-NLS-1$
                sb.append(groupName);
                sb.append("\""); //$NON-NLS-1$
            }
            
            if ( fileName == null || fileName.length() == 0 ) {
                errorReporter.add(ITCMessages.getString("Importer.fileNameMissing"),IMessageProvider.ERROR); //$NON-NLS-1$    
            }
            else {
                // When the path has segments, the part before the last segment must be an existing
                // directory. For example, c:/data/events.xml requires c:/data to exist.
                IPath ip = new Path(fileName);
                int segmentCount = ip.segmentCount();
                if ( segmentCount > 0) {
                    File file = ip.removeLastSegments(1).toFile();
                    if (!file.isDirectory()) {
                        errorReporter.add(MessageFormat.format(
                            ITCMessages.getString("Importer.fileNotExist"), file.toString()), //$NON-NLS-1$
                            IMessageProvider.ERROR);
                    }
                }
                // A name with no extension gets .xml appended in OS form, in fileName and
                // fileNameSave only; the text field keeps what the user typed. Any other extension
                // is an error, compared case-insensitively.
                String ext = ip.getFileExtension();
                if (ext == null) {
                    // add the default extension.
                    fileName = ip.addFileExtension("xml").toOSString();
                    fileNameSave = fileName;     
                }
                else if (!ext.equalsIgnoreCase("xml")) {
                    errorReporter.add(ITCMessages.getString("EmitterEventListEditor.file_ext_must"), IMessageProvider.ERROR); //$NON-NLS-1$
                }
            }

            // The extension name is appended as typed, without quotes.
            if ( extName != null && extName.length() > 0 ) {
                // the extension name is passed without quotes
                sb.append(" -extensionname "); //$NON-NLS-1$
                sb.append(extName);
            }        
          
            try {
                // parseInt only validates; the original trimmed text is what gets appended. Input
                // such as abc, or a value outside the int range, throws and is reported as
                // invalid.
                if ( maximum != null && maximum.length() > 0 ) {
                    Integer.parseInt(maximum);
                    sb.append(" -number "); //$NON-NLS-1$
                    sb.append(maximum);
                }
            }
            catch ( Exception e ) {
                errorReporter.add(ITCMessages.getString("Importer.maximumInvalid"),IMessageProvider.ERROR); //$NON-NLS-1$            
            }
         
            try {
                // Validated and appended the same way as the maximum; an empty field adds no
                // option.
                if ( severity != null && severity.length() > 0 ) {
                    Integer.parseInt(severity);
                    sb.append(" -severity "); //$NON-NLS-1$
                    sb.append(severity);
                }
            }
            catch ( Exception e ) {
                errorReporter.add(ITCMessages.getString("Importer.severityInvalid"),IMessageProvider.ERROR); //$NON-NLS-1$             
            }
            commandParms = sb.toString();
            
            // apply returns true when an error was recorded. Completion is the inverse, and it is
            // pushed both to the wizard's complete field and to the page state. The cast requires
            // this page to be hosted by an ImporterWizard.
            boolean complete = !errorReporter.apply();
            ((ImporterWizard)getWizard()).complete = complete;
            setPageComplete(complete);
            return complete;

    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Returns the value from the last validation, with .xml already added when it had no
     * extension; null before any validation has run.
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Leading-space separated options, for example -start ... -end ... -group "All events" -number
     * 10.
     */
    public String getCommandParms() {
        return commandParms;
    }

    /**
     * Detaches this page as listener only from text widgets that are still alive, because a
     * disposed widget cannot be called.
     */
    @Override
    public void dispose() {
        if ( !textFileName.isDisposed())
            textFileName.removeModifyListener(this);
        if ( !textExtName.isDisposed())
            textExtName.removeModifyListener(this);
       if ( !textSeverity.isDisposed())
            textSeverity.removeModifyListener(this);
        if ( !textMaximum.isDisposed())
            textMaximum.removeModifyListener(this);
       if ( !textDateTimeFrom.isDisposed())
            textDateTimeFrom.removeModifyListener(this);
        if ( !textDateTimeTo.isDisposed())
            textDateTimeTo.removeModifyListener(this);
       
    }
    
    /**
     * Opens a save-or-pick dialog filtered to *.xml and seeded with the current path. It returns
     * null on cancel, an empty string when the chosen extension is not xml or the user declines to
     * reuse an existing file, and otherwise the chosen path with .xml added when no extension was
     * given.
     */
    private String getFileName(String path) {
        // let the user pick the event file to import

        FileDialog fileDialog = new FileDialog(Display.getCurrent().getActiveShell(),SWT.OPEN);
        fileDialog.setText(ITCMessages.getString("EmitterEventListEditor.import_event_file"));
        if ( path != null)
            fileDialog.setFileName(path);
        fileDialog.setFilterExtensions(new String[]{"*.xml"});

        path = fileDialog.open();
        if ( path != null) {
            IPath ip = new Path(path);
            String ext = ip.getFileExtension();
            if (ext == null) {
                // add the default extension.
                path = ip.addFileExtension("xml").toOSString();                
            }
            else if (!ext.equalsIgnoreCase("xml")) {
                MessageDialog.openWarning(Display.getCurrent().getActiveShell(),
                    fileDialog.getText(),
                    ITCMessages.getString("EmitterEventListEditor.file_ext_must")); //$NON-NLS-1$
                return ""; // force user to do another pick for a file name  //$NON-NLS-1$
            }
            // An existing file needs the user's confirmation before its name is accepted.
            if ( ip.toFile().exists() ) {
                boolean useFile = MessageDialog.openQuestion(Display.getCurrent().getActiveShell(),
                    fileDialog.getText(),
                    MessageFormat.format(ITCMessages.getString("Importer.fileExist"), path)); //$NON-NLS-1$ 
                if (!useFile)
                    return ""; // force user to do another pick for a file name //$NON-NLS-1$
            }
        }
        return path;
    }

    /**
     * Shows a date, time-of-day and time-zone picker for one of the two date fields; which field
     * is decided by comparing parent with textDateTimeTo. The picker is seeded from currentValue,
     * or from the current time when currentValue is empty. On OK it writes the normalized text to
     * the matching Saved field and the display text to the UI field, then returns the display
     * text. It returns null when the dialog is cancelled.
     */
    private String openDateTimeCalander ( Control parent, String currentValue ) {
        
        
        BeFormToolkit toolkit = new BeFormToolkit(Display.getCurrent());
        SelectTimeDialog dialog = new SelectTimeDialog(toolkit, parent.getShell(), "");
        dialog.setDisplayTimeZone(true);
        dialog.setDisplayTimeOfDay(true);
        dialog.setDisplayDate(true);
        boolean isTo = false;  // indicate it is click from the start or end button
        if ( parent.equals(textDateTimeTo))
            isTo = true;
        
        Calendar calendar = null;
        String zone = null;
        if ( currentValue != null && currentValue.length() != 0 ){
            // The parser's second element is read as the zone ID string for the dialog.
            Object[] objs = UiUtils.parseStringToCalendarAndTimeZone(currentValue, "dateTime");
            calendar = (objs != null && objs.length>0 && objs[0] instanceof Calendar)?(Calendar)objs[0]:null;
            if (objs != null && objs.length > 0 ){
                   zone= (String)objs[1];
           }
        } else{
            // An empty value seeds the dialog with now in the default zone. zone stays null here,
            // so it is derived from the default offset below.
            calendar = Calendar.getInstance(java.util.TimeZone.getDefault());  // current time
        }

        if ( calendar != null ) {
            // getRawOffset excludes daylight saving, so the seeded zone is the standard offset of
            // the default time zone.
            if ( zone == null )
                zone = TimeZoneUtil.instance().getGMTTimeZoneFromOffset(TimeZone.getDefault().getRawOffset());
            dialog.setSelectedTimeZone(zone);
            dialog.setSelectedTime(calendar);
        }
        
        int code = dialog.openCalendar(parent,true,true,true);
        // The toolkit is needed only while the dialog is open and is released as soon as it
        // closes.
        toolkit.dispose();
        if ( code == Window.OK ) {
            Calendar newCal = dialog.getSelectedCalendar();
            String newZone = newCal.getTimeZone().getID();
            // The normalized form keeps the zone ID chosen in the dialog.
            String newDateTimeText = UiUtils.parseCalendarToString(newCal, "dateTime", newZone);
            dialog.getSelectedICUCalendar();
            if ( !isTo){
                dateTimeFromSaved = newDateTimeText;
                dateTimeFromUI = UiUtils.convertCalendarToString(newCal, "yyyy-MM-dd'T'HH:mm:ss");
                // GMT is shown as Z; other IDs drop their first three characters, so GMT-02:00
                // shows as -02:00.
                if ( newZone.equals("GMT"))
                    dateTimeFromUI += "Z";
                else 
                    dateTimeFromUI += newZone.substring(3);
                newDateTimeText = dateTimeFromUI;
            }
            else{
                dateTimeToSaved = newDateTimeText;
                dateTimeToUI = UiUtils.convertCalendarToString(newCal, "yyyy-MM-dd'T'HH:mm:ss");
                
                if ( newZone.equals("GMT"))
                    dateTimeToUI += "Z";
                else 
                    dateTimeToUI += newZone.substring(3);
                newDateTimeText = dateTimeToUI;
            }
            
            return newDateTimeText;
            
        }

        return null; // indicate no change     
        
    }
    /**
     * Converts a normalized date string to epoch milliseconds, returning -2 for any form it does
     * not handle or cannot parse. Strings shorter than 20 characters, and 20-character strings
     * without Z at index 19, return -2 immediately.
     */
    private long dateStringtoLong(String dateStr ){
        long ts = -2;
        Date date = null;
        SimpleDateFormat sdf = null;
        
        try{
        	// accepted date strings:
        	// yyyy-MM-dd'T'HH:mm:ssZ  ( offset part may be like "-05:00", the colon is removed )
        	// yyyy-MM-dd'T'HH:mm:ss.SSSZ
        	// yyyy-MM-dd'T'HH:mm:ss followed by "Z" ( means the offset is "GMT" )
        	// yyyy-MM-dd'T'HH:mm:ss.SSS followed by "Z"
            if ( dateStr.length() == 20 ) {
                // For example, 2001-10-19T10:23:54Z becomes 2001-10-19T10:23:54 GMT, which the
                // general zone pattern accepts.
                if ( dateStr.indexOf("Z") == 19 ){
                    sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss z");
                    dateStr =  dateStr.substring(0, 19)+" "+"GMT" ;
                    date = sdf.parse(dateStr);
                    ts = date.getTime();
                }
            }else if ( dateStr.length() > 20 ){
                // A dot at index 19 means milliseconds. A Z at index 23, as in
                // 2001-10-19T10:23:54.123Z, is turned into a GMT suffix; other suffixes are left
                // to the RFC 822 offset pattern.
                if ( dateStr.indexOf(".")==19){
                    // has milliseconds digits
                    if ( dateStr.indexOf("Z") == 23 ){  
                        sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS z");
                        dateStr =  dateStr.substring(0, 23) +" "+"GMT" ;
                        date = sdf.parse(dateStr);
                        ts = date.getTime();
                    }
                   else{
                       sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.'SSSZ");
                   }
                }
                else{
                	// The colon is dropped from an offset so the RFC 822 pattern can read it; for
                	// example +05:00 becomes +0500.
                	if(dateStr.matches("\\S+([-|+]\\d\\d:\\d\\d)")){
                		// has offset which contains the colon in the string
                		dateStr = dateStr.substring(0, dateStr.lastIndexOf(':'))
                		          +dateStr.substring(dateStr.lastIndexOf(':')+1);
                	}
                    sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                }
                // Parse exceptions from any branch land in the empty catch, which leaves ts at -2.
                date = sdf.parse(dateStr);
                ts = date.getTime();
            }
       }
          catch ( Exception e ) {}
          return ts;
      }
    /**
     * Collects validation messages during one validation pass and keeps only the highest-severity
     * one. Ties keep the earliest message. It then shows that message on the page through apply.
     */
    private class MostSevere {
        public static final String COPYRIGHT = "Copyright IBM Corporation 2011."; //$NON-NLS-1$
        String mostSevereMessage;
        /**
         * Starts below every IMessageProvider level, so the first message added is always
         * recorded.
         */
        int mostSevereSeverity = Integer.MIN_VALUE;
        
        public MostSevere() {
            super();
        }
        
        /**
         * The assertion is checked only when the JVM runs with assertions enabled; otherwise any
         * severity value is accepted.
         */
        public void add(String message, int severity) {
            assert (severity == IMessageProvider.NONE ||
                    severity == IMessageProvider.INFORMATION ||
                    severity == IMessageProvider.WARNING ||
                    severity == IMessageProvider.ERROR);
            if ( mostSevereSeverity < severity) {
                mostSevereMessage = message;
                mostSevereSeverity = severity;
            }
        }
        
        /*
         * Apply the most severe message onto the wizard page,
         * returns true if it is an error
         */
        public boolean apply() {
            // With no messages, both the plain message and the error message are cleared, and the
            // page counts as complete.
            if (mostSevereMessage == null) {
                setMessage(null);
                setErrorMessage(null);
                return false;
            }
            else if (mostSevereSeverity == IMessageProvider.ERROR) {
                // An empty error text becomes null, so no message is displayed, yet the result is
                // still true and the page stays incomplete.
                if (mostSevereMessage.length() == 0)
                    mostSevereMessage = null;
                setMessage(null);
                setErrorMessage(mostSevereMessage);
                return true;
            }
            else {
                // Messages below ERROR are shown as plain messages of their own severity and do
                // not block completion.
                setMessage(mostSevereMessage, mostSevereSeverity);
                setErrorMessage(null);
                return false;
            }
        }
    }


}
