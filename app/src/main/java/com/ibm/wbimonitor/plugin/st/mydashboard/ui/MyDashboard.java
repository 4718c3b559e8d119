/*
 * An Eclipse workbench view that shows alerts, process instances and KPIs fetched from a monitor
 * server over REST, one tab each, with refresh, personalize and help buttons above a table.
 * createPartControl calls createControl, which loads the saved personalization, builds the tabs
 * and tables, and starts three background jobs. Each job loops until cancelled and refreshes its
 * tab on every interval, or at once when a button interrupts its sleep. Each refresh checks the
 * rest.host preference, then posts to the UI thread, where it fetches under a busy cursor,
 * reapplies columns and filters, and updates the paging controls. The static personalization
 * classes hold the column filters, selected KPIs and paging that dialogs, column listeners and
 * refreshes all read and write, saved back to the preference store as strings.
 */
package com.ibm.wbimonitor.plugin.st.mydashboard.ui;

import com.ibm.collaboration.realtime.im.community.Community;
import com.ibm.collaboration.realtime.im.community.CommunityService;
import com.ibm.collaboration.realtime.people.PeopleService;
import com.ibm.collaboration.realtime.people.Person;
import com.ibm.collaboration.realtime.servicehub.ServiceException;
import com.ibm.collaboration.realtime.servicehub.ServiceHub;
import com.ibm.wbimonitor.plugin.st.mydashboard.Activator;
import com.ibm.wbimonitor.plugin.st.mydashboard.Messages;
import com.ibm.wbimonitor.plugin.st.mydashboard.exception.NullHostException;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.MonitorRestClient;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.alerts.Alert;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.alerts.AlertData;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.alerts.AlertsPersonalization;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.instances.InstanceData;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.instances.InstancesPersonalization;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.kpi.KPI;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.kpi.KPIPersonalization;
import com.ibm.wbimonitor.plugin.st.mydashboard.ui.alerts.AlertForwardingDialog;
import com.ibm.wbimonitor.plugin.st.mydashboard.ui.alerts.AlertsInstanceDialog;
import com.ibm.wbimonitor.plugin.st.mydashboard.ui.alerts.AlertsPersonalizationDialog;
import com.ibm.wbimonitor.plugin.st.mydashboard.ui.alerts.AlertsSorter;
import com.ibm.wbimonitor.plugin.st.mydashboard.ui.alerts.AlertsTableContentProvider;
import com.ibm.wbimonitor.plugin.st.mydashboard.ui.alerts.AlertsTableLabelProvider;
import com.ibm.wbimonitor.plugin.st.mydashboard.ui.instances.InstanceSorter;
import com.ibm.wbimonitor.plugin.st.mydashboard.ui.instances.InstancesPersonalizationDialog;
import com.ibm.wbimonitor.plugin.st.mydashboard.ui.instances.InstancesTableContentProvider;
import com.ibm.wbimonitor.plugin.st.mydashboard.ui.instances.InstancesTableLabelProvider;
import com.ibm.wbimonitor.plugin.st.mydashboard.ui.kpi.KPIPersonalizationDialog;
import com.ibm.wbimonitor.plugin.st.mydashboard.ui.kpi.KPISorter;
import com.ibm.wbimonitor.plugin.st.mydashboard.ui.kpi.KPITableContentProvider;
import com.ibm.wbimonitor.plugin.st.mydashboard.ui.kpi.KPITableLabelProvider;
import com.ibm.wbimonitor.plugin.st.mydashboard.util.AlertForwardingRegistry;
import com.ibm.wbimonitor.plugin.st.mydashboard.util.ColumnFilter;
import com.ibm.wbimonitor.plugin.st.mydashboard.util.DataFilter;
import com.ibm.wbimonitor.plugin.st.mydashboard.util.TimeFilter;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The view part itself. Widget work happens on the UI thread, but the three refresh jobs call
 * refreshAlerts, refreshInstances and refreshKpis from their own worker threads, which is why
 * those methods do their widget and fetch work inside Display.asyncExec.
 */
public class MyDashboard extends ViewPart {
	
	public static final String COPYRIGHT = "Copyright Example Vendor 2008.";
	
	protected Composite mComposite;
	
	// Main UI Components
	private TabFolder tabFolderDashboard;
	/**
	 * Tab indices follow the creation order in createControl: alerts 0, instances 1, KPIs 2. The
	 * integer in the default.view preference is used directly as this index when the view opens.
	 */
	private TabItem tabItemInstances;
	private TabItem tabItemAlerts;
	private TabItem tabItemKpis;
	private Composite compAlerts;
	private Composite compKpis;
	private Composite compInstances;
	private TableViewer tableViewerAlerts;
	private TableViewer tableViewerKpis;
	private TableViewer tableViewerInstances;
	private Button buttonRefreshAlerts;
	private Button buttonRefreshKpis;
	private Button buttonRefreshInstances;
	private Button buttonPersonalizeAlerts;
	private Button buttonPersonalizeKpis;
	private Button buttonPersonalizeInstances;
	/**
	 * All paging buttons start disabled. Each refresh enables them from the page counts it got
	 * back, so on page 1 of 3 only next and last are enabled, and on page 3 of 3 only first and
	 * previous.
	 */
	private Button buttonPreviousAlertsPage;
	private Button buttonNextAlertsPage;
	private Button buttonFirstAlertsPage;
	private Button buttonLastAlertsPage;
	private Button buttonPreviousInstancesPage;
	private Button buttonNextInstancesPage;
	private Button buttonFirstInstancesPage;
	private Button buttonLastInstancesPage;
	/**
	 * The current alerts page and its totals. The paging buttons change its page number and
	 * refreshAlerts reads that number, then replaces the object with a fresh AlertData before each
	 * fetch, so this is never null.
	 */
	private AlertData alertsData = new AlertData();
	/**
	 * The last KPI list fetched by refreshKpis. It is reset to an empty ArrayList at the start of
	 * each refresh, so a failed fetch leaves an empty table rather than stale rows.
	 */
	private List kpiList;
	/**
	 * The one REST client used by every fetch and every alert action in this view: paging,
	 * details, acknowledging, forwarding and deleting.
	 */
	private MonitorRestClient client = new MonitorRestClient(false);
	
	// preference store
	protected static IPreferenceStore prefs = Activator.getDefault().getPreferenceStore();
	
	// Personalization Dialogs
	private AlertsPersonalizationDialog apDialog = null;
	/**
	 * Built once in createControl and reopened on every press of a personalize button.
	 * refreshInstances also reads the time filter from the instances dialog, but only after that
	 * dialog has been opened.
	 */
	private KPIPersonalizationDialog kpDialog = null;
	private InstancesPersonalizationDialog ipDialog = null;
	
	// Table Sorting Variables
	private String _sortedColumnIdKPI = "";
	/**
	 * Column id of the last header clicked in each table, compared on the next click: the same id
	 * inverts the current sorter's order, a different id installs a new sorter and is remembered
	 * here instead.
	 */
	private String _sortedColumnIdAlerts = "";
	private String _sortedColumnIdInstances = "";
	
	// Other UI Components
	private Label selectedModel;
	/**
	 * Show the model and the context that the instances tab is set to, shortened to maxchars, or
	 * the n/a text when either is unset.
	 */
	private Label selectedContext;
	/**
	 * Passed to the personalization getters that return the model id and context shortened for the
	 * two labels.
	 */
	private int maxchars = 35;
	
	// The background refresh jobs, cancelled when the view is disposed
	private final List<Job> refreshJobs = new ArrayList<Job>();

	// Icon Images
	private Image IMAGE_REFRESH;
	/**
	 * Created in createControl and released in dispose. A field stays null when its icon fails to
	 * load, and the buttons then show no image.
	 */
	private Image IMAGE_PERSONALIZE;
	private Image IMAGE_HELP;
	/**
	 * Bold font for the Model and Context captions. It is disposed in dispose because SWT fonts
	 * hold system resources.
	 */
	private Font labelFont;
	
	// Status Bar
	private static Label StatusBar;
	
	// Viewable Page Counts....
	private Label lblAlertsCurrentPage;
	/**
	 * Show the "page x of y" text for each paged tab; they read 0 of 0 when no host is set or, for
	 * instances, no model and context is chosen.
	 */
	private Label lblInstancesCurrentPage;
	
    // labels
	private Label labelSelectKpis;
	
	// pagination support
    private static final int ACTION_NEXT_PAGE = 1;
    /**
     * _last_action holds the direction of the last alerts paging button. refreshAlerts uses it to
     * keep stepping that way when a fetched page shows no rows once filters are applied.
     */
    private static final int ACTION_PREV_PAGE = 2;
    private int _last_action = ACTION_NEXT_PAGE;
    
	// Width of the "page x of y" labels
    private static final int PAGE_LABEL_WIDTH = 130;
	
	/**
	 * Order matters here: the images must exist before the tabs put them on buttons, the
	 * personalization must be loaded before the tabs build columns from it, and the refresh jobs
	 * start last, once every widget they touch exists. The tab folder and the status bar share a
	 * one-column grid; the folder takes all spare space and the status bar a fixed 15-pixel row
	 * below it. Returns the parent it was given.
	 */
	public Control createControl(Composite parent) {
		
		// Get images for UI buttons
		try {
			// imageDescriptorFromPlugin returns null when the file cannot be found, so createImage
			// can throw. Catching it lets the view build without that icon instead of failing.
			IMAGE_REFRESH = AbstractUIPlugin.imageDescriptorFromPlugin("com.ibm.wbimonitor.plugin.st.mydashboard", "icons/Refresh_18x18.png").createImage();
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
		try {
			IMAGE_PERSONALIZE = AbstractUIPlugin.imageDescriptorFromPlugin("com.ibm.wbimonitor.plugin.st.mydashboard", "icons/Customize_18px.png").createImage();
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
		try{
			IMAGE_HELP = AbstractUIPlugin.imageDescriptorFromPlugin("com.ibm.wbimonitor.plugin.st.mydashboard", "icons/help1.png").createImage();
		} catch (Exception e){
			e.printStackTrace(System.out);
		}
		
		// Load personalization settings from the preference store
		setupDefaultAlertsPersonalization();
		setupDefaultKpiPersonalization();
		setupDefaultInstancesPersonalization();

		// Set up the parent Composite
		GridLayout parentLayoutG = new GridLayout();
		parentLayoutG.numColumns = 1;
		parentLayoutG.marginBottom = 0;
		parentLayoutG.marginTop = 0;
		parentLayoutG.horizontalSpacing = 0;
		parentLayoutG.verticalSpacing = 0;
		parent.setLayout(parentLayoutG);
		
		// Set up the Tab folder that will contain our application components
		tabFolderDashboard = new TabFolder(parent, SWT.NULL);

		// Create Tabs
		createAlertsTab();
		// Each tab builds its own composite, buttons and table; the order of these three calls
		// fixes the tab indices.
		createInstancesTab();
		createKpisTab();
		
		GridData tabFolderData = new GridData();
		tabFolderData.grabExcessHorizontalSpace = true;
		tabFolderData.grabExcessVerticalSpace = true;
		tabFolderData.verticalAlignment = GridData.FILL;
		tabFolderData.horizontalAlignment = GridData.FILL;
		tabFolderData.minimumHeight=200;
		tabFolderData.minimumWidth=200;
		tabFolderDashboard.setLayoutData(tabFolderData);
		
		// Create Personalization Dialogs
		apDialog = new AlertsPersonalizationDialog(parent.getShell());
		kpDialog = new KPIPersonalizationDialog(parent.getShell());
		ipDialog = new InstancesPersonalizationDialog(parent.getShell());
		
		// Select the tab configured as the default view
		tabFolderDashboard.setSelection(prefs.getInt("default.view"));

		// Build status bar
		StatusBar = new Label(parent, SWT.BORDER | SWT.SHADOW_IN);
		// The status bar label is stored in a static field so the static updateStatusBar can reach
		// it from any thread. Each call of createControl replaces the stored label.
		StatusBar.setText("");
		GridData statusData = new GridData();
		statusData.grabExcessHorizontalSpace = true;
		statusData.grabExcessVerticalSpace = false;
		statusData.minimumHeight=15;
		statusData.heightHint=15;
		statusData.minimumWidth=400;
		StatusBar.setLayoutData(statusData);
		
		// Set WebSphere Logo
		try {
			setTitleImage(Activator.WEBSPHERE_LOGO_ICON);
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}

		// Initialize background refresh threads
		initializeRefreshes();
		
		return parent;
	}

	/**
	 * Three jobs with the same loop, one per tab. Each is scheduled 5000 ms out, so the first
	 * fetch comes five seconds after the view is built. They run on worker threads and reach
	 * widgets only through the refresh methods' asyncExec calls. Each job is kept in refreshJobs
	 * so dispose can cancel it.
	 */
	private void initializeRefreshes(){
		// Start thread for refreshing alerts
		Job alertRefreshJob = new Job("MONITOR_ALERT_REFRESH_JOB"){
			// This loop runs until the job is cancelled (the view's dispose), so the job's thread stays
			// registered with UIUpdater and the buttons can interrupt it at any time.
			protected IStatus run(IProgressMonitor monitor) {
				// Called inside run because a Job's getThread returns null until the job is
				// running; the thread registered here is the one the alert buttons wake.
				UIUpdater.setRefreshAlertThread(getThread());
				boolean manual = false;
				long time = 0;
				while(!monitor.isCanceled()){
					try {
						// Both preferences are read again on every pass, so a new interval or a
						// change of the enabled flag takes effect after the current sleep.
						// Example: an interval of 5 gives 5*60*1000 = 300000 ms.
						int waitInMinutes = prefs.getInt("refresh.interval");
						time = waitInMinutes*60*1000;
						
						// Only refresh of we're supposed to and we weren't manually pushed here.
						if(prefs.getBoolean("refresh.interval.enabled") || manual){
			                Activator.log("MyDashboard::alertRefreshJob",Messages.getString("MyDashboard.Refresh_alerts"));
				    	    // With automatic refresh turned off, the loop still sleeps the full
				    	    // interval, and only a button press, which sets manual, causes a
				    	    // fetch.
				    	    refreshAlerts();
		                    Activator.log("MyDashboard::alertRefreshJob",Messages.getMsg("MyDashboard.waiting", Integer.toString(waitInMinutes)));
						    // Reset manual flag
						    manual = false;
							}
					}catch(Exception e){
						// Any error in a refresh is printed and the loop goes on, so one failed
						// fetch does not end the job.
						e.printStackTrace(System.out);
					}
					try {
						// Interrupts come from the refresh, paging and personalize buttons and
						// from dispose. After a dispose the loop test sees the cancelled monitor
						// and the job ends instead of refreshing.
						Thread.sleep(time);
					}catch(InterruptedException e){
						Activator.log("MyDashboard::alertRefreshJob",Messages.getString("MyDashboard.Manual_Refresh_Pushed"));
						// Exit sleep due to hitting of the manual refresh button
						manual = true;
					}
				}
				// Reached only after cancellation.
				return Status.OK_STATUS;
			}
		};
		refreshJobs.add(alertRefreshJob);
		alertRefreshJob.schedule(5000);

		// Start thread for refreshing instances
		Job instanceRefreshJob = new Job("MONITOR_INSTANCE_REFRESH_JOB"){
			protected IStatus run(IProgressMonitor monitor) {
				// Same loop as the alert job, driving refreshInstances and registering its thread
				// for the instance buttons.
				UIUpdater.setRefreshInstanceThread(getThread());
				boolean manual = false;
				long time = 0;
				while(!monitor.isCanceled()){
					try {
						int waitInMinutes = prefs.getInt("refresh.interval");
						time = waitInMinutes*60*1000;

						// Only refresh of we're supposed to and we weren't manually pushed here.
						if(prefs.getBoolean("refresh.interval.enabled") || manual){
			                Activator.log("MyDashboard::instanceRefreshJob",Messages.getString("MyDashboard.Refresh_Instances"));
				    	    refreshInstances();
		                    Activator.log("MyDashboard::instanceRefreshJob",Messages.getMsg("MyDashboard.waiting", Integer.toString(waitInMinutes)));
						    // Reset manual flag
						    manual = false;
							}
					}catch(Exception e){
						e.printStackTrace(System.out);
					}
					try {
						Thread.sleep(time);
					}catch(InterruptedException e){
						Activator.log("MyDashboard::instanceRefreshJob",Messages.getString("MyDashboard.Manual_Refresh_Pushed"));
						// Exit sleep due to hitting of the manual refresh button
						manual = true;
					}
				}
				return Status.OK_STATUS;
			}
		};
		refreshJobs.add(instanceRefreshJob);
		instanceRefreshJob.schedule(5000);
		
		// Start thread for refreshing KPI's
		Job kpiRefreshJob = new Job("MONITOR_KPI_REFRESH_JOB"){
			protected IStatus run(IProgressMonitor monitor) {
				// Same loop again, driving refreshKpis and registering its thread for the KPI
				// buttons.
				UIUpdater.setRefreshKpiThread(getThread());
				boolean manual = false;
				long time = 0;
				while(!monitor.isCanceled()){
					try {
						int waitInMinutes = prefs.getInt("refresh.interval");
						time = waitInMinutes*60*1000;

						// Only refresh of we're supposed to and we weren't manually pushed here.
						if(prefs.getBoolean("refresh.interval.enabled") || manual){
			                Activator.log("MyDashboard::kpiRefreshJob",Messages.getString("MyDashboard.Refresh_KPI"));
				    	    refreshKpis();
                        	Activator.log("MyDashboard::kpiRefreshJob",Messages.getMsg("MyDashboard.waiting", Integer.toString(waitInMinutes)));
						    // Reset manual flag
						    manual = false;
							}
					}catch(Exception e){
						e.printStackTrace(System.out);
					}
					try {
						Thread.sleep(time);
					}catch(InterruptedException e){
						Activator.log("MyDashboard::kpiRefreshJob",Messages.getString("MyDashboard.Manual_Refresh_Pushed"));
						// Exit sleep due to hitting of the manual refresh button
						manual = true;
					}
				}
				return Status.OK_STATUS;
			}
		};
		refreshJobs.add(kpiRefreshJob);
		kpiRefreshJob.schedule(5000);
	}
	
	// Static methods used for creating and reading the personalization data.  This is called
	// prior to building the UI and performed locally within the UI.
	
	public static void setupDefaultAlertsPersonalization(){
		// We can add column filters here as appropriate
		AlertsPersonalization.addColumnFilter(new ColumnFilter("Acknowledged",Messages.getMsg("Alerts.Column.ACKNOWLEDGED"),0,false));
		// Each ColumnFilter gets a key, a localized header, a position and a flag. The positions
		// are not in the order written: Acknowledged is 0, Subject 6, the timestamp 1. These are
		// defaults only; a saved string is applied on top of them below.
		AlertsPersonalization.addColumnFilter(new ColumnFilter("Subject",Messages.getMsg("Alerts.Column.SUBJECT"),6,false));
		AlertsPersonalization.addColumnFilter(new ColumnFilter("Creation Timestamp", Messages.getMsg("AlertsPersonalizationDialog.Alert_Time"), 1, false));
		AlertsPersonalization.addColumnFilter(new ColumnFilter("ID",Messages.getMsg("Alerts.Column.ALERT_ID"),5,true));
		AlertsPersonalization.addColumnFilter(new ColumnFilter("Model ID",Messages.getMsg("Alerts.Column.MODEL_ID"),2,true));
		AlertsPersonalization.addColumnFilter(new ColumnFilter("Context ID",Messages.getMsg("Alerts.Column.CONTEXT_ID"),3,true));
		AlertsPersonalization.addColumnFilter(new ColumnFilter("Instance ID",Messages.getMsg("Alerts.Column.INSTANCE_ID"),4,true));
      // Get the data from the preferences if there is any.
	        String storedPrefs = prefs.getString("personalization.alerts");
         // getString returns an empty string for a key that was never stored, so an empty value
         // means nothing was saved and the defaults stay as registered.
         Activator.log("MyDashboard",Messages.getString("MyDashboard.restore_performance") + storedPrefs);
	        if (storedPrefs != null && !storedPrefs.equals("")){
	        	 AlertsPersonalization.updateFromPreferenceString(storedPrefs);
	        }
	}
	
	public static void setupDefaultKpiPersonalization(){
		// Add the columns to the personalization page
		int i=1;
		// Positions come from i++, so the thirteen KPI columns are numbered 1 to 13 in the order
		// written here.
		KPIPersonalization.addColumnFilter(new ColumnFilter("KPI Display Name",Messages.getString("KPIs.Column.KPI_DISPLAY_NAME"),i++,false));
		KPIPersonalization.addColumnFilter(new ColumnFilter("KPI Value",Messages.getString("KPIs.Column.KPI_VALUE"),i++,false));
		KPIPersonalization.addColumnFilter(new ColumnFilter("Target",Messages.getString("KPIs.Column.TARGET"),i++,false));
		KPIPersonalization.addColumnFilter(new ColumnFilter("Status",Messages.getString("KPIs.Column.KPI_STATUS"),i++,false));
		KPIPersonalization.addColumnFilter(new ColumnFilter("Unique KPI ID",Messages.getString("KPIs.Column.UNIQUE_KPI_ID"),i++,true));
		KPIPersonalization.addColumnFilter(new ColumnFilter("KPI Context ID",Messages.getString("KPIs.Column.KPI_CONTEXT_ID"),i++,true));
		KPIPersonalization.addColumnFilter(new ColumnFilter("KPI Origin",Messages.getString("KPIs.Column.KPI_ORIGIN"),i++,true));
		KPIPersonalization.addColumnFilter(new ColumnFilter("KPI ID",Messages.getString("KPIs.Column.KPI_ID"),i++,true));
		KPIPersonalization.addColumnFilter(new ColumnFilter("Model ID",Messages.getString("KPIs.Column.MODEL_ID"),i++,true));
		KPIPersonalization.addColumnFilter(new ColumnFilter("User ID",Messages.getString("KPIs.Column.USER_ID"),i++,true));
		KPIPersonalization.addColumnFilter(new ColumnFilter("Version",Messages.getString("KPIs.Column.VERSION"),i++,true));
		KPIPersonalization.addColumnFilter(new ColumnFilter("View Access",Messages.getString("KPIs.Column.VIEW_ACCESS"),i++,true));
		KPIPersonalization.addColumnFilter(new ColumnFilter("KPI Calc Method",Messages.getString("KPIs.Column.KPI_CALC_METHOD"),i++,true));
        // Now, Get the data from the preferences if there is any.
        String storedPrefs = prefs.getString("personalization.kpis");
           // Same as for alerts: a non-empty saved string is applied over the defaults just
           // registered.
           Activator.log("MyDashboard",Messages.getString("MyDashboard.restore_performance") + storedPrefs);
        if (storedPrefs != null && !storedPrefs.equals("")){
        	KPIPersonalization.updateFromPreferenceString(storedPrefs);
        }
	}
	
	/**
	 * Unlike the alerts and KPI setups, no default columns are registered here. The instances
	 * columns come only from what InstancesPersonalization already holds, plus any saved string
	 * applied below.
	 */
	public static void setupDefaultInstancesPersonalization(){	
		// Now, Get the Instances Personalization data from the preferences if there is any.
        String storedPrefs = prefs.getString("personalization.instances");
           Activator.log("MyDashboard",Messages.getString("MyDashboard.restore_performance") + storedPrefs);
        if (storedPrefs != null && !storedPrefs.equals("")){
        	InstancesPersonalization.updateFromPreferenceString(storedPrefs);
        }
	}
	
	
	/**
	 * Four-column grid: refresh, personalize, help and the paging strip on one row, with the table
	 * spanning all four columns below.
	 */
	private void createAlertsTab(){
		tabItemAlerts = new TabItem(tabFolderDashboard, SWT.NULL);
		tabItemAlerts.setText(Messages.getString("MyDashboard.alerts"));
		
		compAlerts = new Composite(tabFolderDashboard, SWT.NULL);
		tabItemAlerts.setControl(compAlerts);
		
		GridLayout compAlertsLayout = new GridLayout();
		compAlertsLayout.numColumns = 4;
		compAlertsLayout.marginRight = 5;
		compAlerts.setLayout(compAlertsLayout);
		
		// Button to refresh Alert data
		buttonRefreshAlerts = new Button(compAlerts,SWT.PUSH|SWT.CENTER);
		buttonRefreshAlerts.setImage(IMAGE_REFRESH);
		buttonRefreshAlerts.setToolTipText(Messages.getString("MyDashboard.Refresh_data"));
		buttonRefreshAlerts.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				// Nothing is fetched on the UI thread here. Waking the alert job makes it run
				// refreshAlerts at once, even when automatic refresh is turned off.
				UIUpdater.interruptAlertThread();
            }
        });	
		// Button to personalize Alert data
		buttonPersonalizeAlerts = new Button(compAlerts,SWT.PUSH|SWT.CENTER);
		buttonPersonalizeAlerts.setImage(IMAGE_PERSONALIZE);
		buttonPersonalizeAlerts.setToolTipText(Messages.getString("MyDashboard.personalize"));
		buttonPersonalizeAlerts.addSelectionListener(new SelectionAdapter() {
        	public void widgetSelected(SelectionEvent evt) {
         	// With no host set, a status message is posted and the dialog is not opened.
         	if(handleNullHostException(prefs.getString("rest.host")))return;
         	// Clears any earlier status message before the dialog opens.
         	updateStatusBar("",SWT.NORMAL);
            apDialog.open();
            int returncode = apDialog.getReturnCode();
            if(returncode == AlertsPersonalizationDialog.OK){
            	// OK was hit
            	
            	  // remove all of the Data filters on the table so we can replace it
                 tableViewerAlerts.resetFilters();
                 // iterate through the Data Filters and mark which ones should be applied when we do our next refresh
                 List currentFilters = AlertsPersonalization.getDataFilters();
                 // Only enabled filters are installed here; refreshAlerts later reinstalls them,
                 // and there each one must also report isValid.
                 Iterator iter = currentFilters.iterator();
                 DataFilter df = null;
                 while(iter.hasNext()){
                	 // select the filter from our list that is active and check
                	 df = (DataFilter) iter.next();
                	 if(df.isEnabled()){
                		 // add the filter here.
                		 tableViewerAlerts.addFilter(df);
                	 }
                 }
                 // Add time Filter
                 TimeFilter tf = apDialog.getTimeFilter();
                 // A null time filter from the dialog removes the stored one; otherwise it is
                 // stored in the personalization and applied to the table at once.
                 if(tf == null){
                	 // there isn't a timefilter here.
                	 AlertsPersonalization.removeTimeFilter();
                 }else{
                     // Add the timefilter
                	 AlertsPersonalization.addTimeFilter(tf);
                	 // add to table viewer as a filter.
                	 tableViewerAlerts.addFilter(tf);
                 }
                 
            	// The whole alerts personalization, filters and columns alike, is saved as one
            	// string under personalization.alerts.
            	Activator.log("MyDashboard::AlertsPersonalization",Messages.getString("MyDashboard.attmenpting_to_sotre") + AlertsPersonalization.getPreferenceString());
				prefs.setValue("personalization.alerts", AlertsPersonalization.getPreferenceString());
            	
            } else{
            	// get last saved state from the preference store
            	String storedPrefs = prefs.getString("personalization.alerts");
            	Activator.log("MyDashboard::AlertsPersonalization",Messages.getString("MyDashboard.restore_confg") + storedPrefs);
            	// On cancel the last saved string is read back into AlertsPersonalization, so the
            	// in-memory settings match what was last saved.
            	if(storedPrefs != null){
            		AlertsPersonalization.updateFromPreferenceString(storedPrefs);
            	}
            }
			// Either way the alert job is woken, so the table is rebuilt with the settings now in
			// place.
			UIUpdater.interruptAlertThread();
           }

        });

		// Button to for the Help
		Button buttonHelp = new Button(compAlerts, SWT.PUSH|SWT.CENTER);
        		buttonHelp.setImage(IMAGE_HELP);
                buttonHelp.setToolTipText(Messages.getString("MyDashboard.HelpMenuAction"));
                buttonHelp.addSelectionListener(new SelectionAdapter() {
                	public void widgetSelected(SelectionEvent evt) {
						PlatformUI.getWorkbench().getHelpSystem().displayHelp();
                	}
                });

        // Buttons for paging    
		Composite compPaging = new Composite(compAlerts, SWT.NONE);
		GridLayout glPaging = new GridLayout();
		// Five columns: first, previous, page label, next, last.
		glPaging.numColumns = 5;
		glPaging.makeColumnsEqualWidth = false;
		compPaging.setLayout(glPaging);
		
		buttonFirstAlertsPage = new Button(compPaging,SWT.PUSH|SWT.CENTER);
        buttonFirstAlertsPage.setEnabled(false);
        buttonFirstAlertsPage.setText("|<");
        buttonFirstAlertsPage.setToolTipText(Messages.getString("MyDashboard.first_page"));
        buttonFirstAlertsPage.addSelectionListener(new SelectionAdapter() {
		public void widgetSelected(SelectionEvent evt) {
		if(handleNullHostException(prefs.getString("rest.host")))return;
	        // Set true before the page changes; refreshAlerts sets it back to false once the new
	        // page is shown.
	        AlertsPersonalization.setSuppressNotifications(true);
			// Jumps to page 1 with the direction set to previous, so if page 1 is empty after
			// filtering, refreshAlerts only moves on if alertsData reports a previous page.
			alertsData.setCurrentPage(1);
			_last_action = ACTION_PREV_PAGE;
			UIUpdater.interruptAlertThread();
        }});		
		
        // Navigation buttons for paging
        buttonPreviousAlertsPage = new Button(compPaging,SWT.PUSH|SWT.CENTER);
        buttonPreviousAlertsPage.setEnabled(false);
        buttonPreviousAlertsPage.setText("<");
        buttonPreviousAlertsPage.setToolTipText(Messages.getString("MyDashboard.previous_page"));
        buttonPreviousAlertsPage.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				if(handleNullHostException(prefs.getString("rest.host")))return;
		        AlertsPersonalization.setSuppressNotifications(true);
				// Only the page number changes here; the woken job does the fetch. The button is
				// enabled only above page 1, so the number stays at 1 or more.
				alertsData.setCurrentPage(alertsData.getCurrentPage()-1);
				_last_action = ACTION_PREV_PAGE;
				UIUpdater.interruptAlertThread();
            }});
        // Reads page 0 of 0 until the first refresh fills in real counts.
        lblAlertsCurrentPage = new Label(compPaging,SWT.NONE);
        lblAlertsCurrentPage.setText(Messages.getMsg("MyDashboard.PageOf","0","0"));
        lblAlertsCurrentPage.setAlignment(SWT.CENTER);
        GridData gd_onelabel = new GridData();
        gd_onelabel.grabExcessHorizontalSpace = true;
        gd_onelabel.widthHint = PAGE_LABEL_WIDTH;
        gd_onelabel.minimumWidth = PAGE_LABEL_WIDTH;
        gd_onelabel.horizontalAlignment = GridData.CENTER;
        lblAlertsCurrentPage.setLayoutData(gd_onelabel);
        buttonNextAlertsPage = new Button(compPaging,SWT.PUSH|SWT.CENTER);
        buttonNextAlertsPage.setEnabled(false);
        buttonNextAlertsPage.setText(">");
        buttonNextAlertsPage.setToolTipText(Messages.getString("MyDashboard.next_page"));
        buttonNextAlertsPage.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				if(handleNullHostException(prefs.getString("rest.host")))return;
		        AlertsPersonalization.setSuppressNotifications(true);
				// Enabled only while the total exceeds the current page; on page 2 of 3 this asks
				// for page 3.
				alertsData.setCurrentPage(alertsData.getCurrentPage()+1);
				_last_action = ACTION_NEXT_PAGE;
				UIUpdater.interruptAlertThread();
            }});		
        
        buttonLastAlertsPage = new Button(compPaging,SWT.PUSH|SWT.CENTER);
        buttonLastAlertsPage.setEnabled(false);
        buttonLastAlertsPage.setText(">|");
        buttonLastAlertsPage.setToolTipText(Messages.getString("MyDashboard.last_page"));
        buttonLastAlertsPage.addSelectionListener(new SelectionAdapter() {
		public void widgetSelected(SelectionEvent evt) {
		if(handleNullHostException(prefs.getString("rest.host")))return;
	        AlertsPersonalization.setSuppressNotifications(true);
			// getTotalPages comes from the last fetch, so this asks for the last page known at
			// that time.
			alertsData.setCurrentPage(alertsData.getTotalPages());
			_last_action = ACTION_NEXT_PAGE;
			UIUpdater.interruptAlertThread();
        }});		

        // The table for our Alerts goes here.
        tableViewerAlerts = new TableViewer(compAlerts,SWT.FULL_SELECTION|SWT.MULTI|SWT.BORDER);
		// The table uses MULTI selection, so the context menu can mark, forward or delete several
		// alerts at once. It spans all four grid columns and takes the spare space.
		GridData tableAlertsLData = new GridData();
		tableAlertsLData.heightHint = 150;
		tableAlertsLData.minimumHeight = 150;
		tableAlertsLData.horizontalSpan = 4;
		tableAlertsLData.grabExcessHorizontalSpace = true;
		tableAlertsLData.grabExcessVerticalSpace = true;
		tableAlertsLData.horizontalAlignment = GridData.FILL;
		tableAlertsLData.verticalAlignment = GridData.FILL;
		tableViewerAlerts.getControl().setLayoutData(tableAlertsLData);
		
		 // Columns, providers, sorting, double-click details and the context menu are all set up
		 // there.
		 createAlertsTable();
	}
	
	/**
	 * Five-column row: refresh, personalize, help, the paging strip and a details box showing the
	 * chosen model and context; the table spans all five below.
	 */
	private void createInstancesTab(){
		tabItemInstances = new TabItem(tabFolderDashboard, SWT.NULL);
		tabItemInstances.setText(Messages.getString("MyDashboard.Instances"));
		
		compInstances = new Composite(tabFolderDashboard, SWT.NULL);
		tabItemInstances.setControl(compInstances);
		
		GridLayout compInstancesLayout = new GridLayout();
		compInstancesLayout.numColumns = 5;
		compInstancesLayout.marginRight = 5;
		compInstancesLayout.makeColumnsEqualWidth = false;
		compInstances.setLayout(compInstancesLayout);

		
		// Button to refresh Instance data
		buttonRefreshInstances = new Button(compInstances,SWT.PUSH|SWT.CENTER);
		buttonRefreshInstances.setImage(IMAGE_REFRESH);
		buttonRefreshInstances.setToolTipText(Messages.getString("MyDashboard.Refresh_data"));
		buttonRefreshInstances.addSelectionListener(new SelectionAdapter() {
        	public void widgetSelected(SelectionEvent evt) {
        		// Wakes the instance job, which runs refreshInstances even when automatic refresh
        		// is off.
        		UIUpdater.interruptInstancesThread();
           }
        });
		
		// Button to personalize Instance data
		buttonPersonalizeInstances = new Button(compInstances,SWT.PUSH|SWT.CENTER);
		buttonPersonalizeInstances.setImage(IMAGE_PERSONALIZE);
		buttonPersonalizeInstances.setToolTipText(Messages.getString("MyDashboard.personalize"));
		buttonPersonalizeInstances.addSelectionListener(new SelectionAdapter() {
        public void widgetSelected(SelectionEvent evt) {
        	if(handleNullHostException(prefs.getString("rest.host")))return;
			updateStatusBar("",SWT.NORMAL);
			// Unlike the alerts button, no filters are installed here. OK only saves the string,
			// and refreshInstances reads the dialog's time filter on its next run.
			ipDialog.open();
			if(ipDialog.getReturnCode() == InstancesPersonalizationDialog.OK){
            	Activator.log("MyDashboard::InstancesPersonalization",Messages.getString("MyDashboard.attempting_to_store1") + InstancesPersonalization.getPreferenceString());
				prefs.setValue("personalization.instances", InstancesPersonalization.getPreferenceString());
            } else{
            	// get last saved state from the preference store
            	String storedPrefs = prefs.getString("personalization.instances");
            	 Activator.log("MyDashboard::InstancesPersonalization",Messages.getString("MyDashboard.restore_confg") + storedPrefs);
               if(storedPrefs != null){
            		InstancesPersonalization.updateFromPreferenceString(storedPrefs);
            	}
            }
			UIUpdater.interruptInstancesThread();
       }

    });
		
		// Button for the Help
		Button buttonHelp = new Button(compInstances, SWT.PUSH|SWT.CENTER);
		buttonHelp.setImage(IMAGE_HELP);
	    buttonHelp.setToolTipText(Messages.getString("MyDashboard.HelpMenuAction"));
	    buttonHelp.addSelectionListener(new SelectionAdapter() {
	      	public void widgetSelected(SelectionEvent evt) {
			PlatformUI.getWorkbench().getHelpSystem().displayHelp();
	       	}
	    });
	        
		Composite compPaging = new Composite(compInstances, SWT.NONE);
		GridLayout glPaging = new GridLayout();
		glPaging.numColumns = 5;
		glPaging.makeColumnsEqualWidth = false;
		compPaging.setLayout(glPaging);

		// Pagination Controls
    	buttonFirstInstancesPage = new Button(compPaging,SWT.PUSH|SWT.CENTER);
        buttonFirstInstancesPage.setEnabled(false);
        buttonFirstInstancesPage.setText("|<");
        buttonFirstInstancesPage.setToolTipText(Messages.getString("MyDashboard.first_page"));
        buttonFirstInstancesPage.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				if(handleNullHostException(prefs.getString("rest.host")))return;
				// Instance paging state lives in InstancesPersonalization, not in a local data
				// object as it does for alerts; the woken job fetches the page it now holds.
				InstancesPersonalization.firstPage();
				UIUpdater.interruptInstancesThread();
	        }});
		
        buttonPreviousInstancesPage = new Button(compPaging,SWT.PUSH|SWT.CENTER);
        buttonPreviousInstancesPage.setEnabled(false);
        buttonPreviousInstancesPage.setText(Messages.getString("MyDashboard.60"));
        buttonPreviousInstancesPage.setToolTipText(Messages.getString("MyDashboard.previous_page"));
        buttonPreviousInstancesPage.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				if(handleNullHostException(prefs.getString("rest.host")))return;
				InstancesPersonalization.previousPage();
				UIUpdater.interruptInstancesThread();
	        }});
        lblInstancesCurrentPage = new Label(compPaging,SWT.NONE);
        lblInstancesCurrentPage.setText(Messages.getMsg("MyDashboard.PageOf","0","0"));
        lblInstancesCurrentPage.setAlignment(SWT.CENTER);
        GridData gd_onelabel = new GridData();
        gd_onelabel.grabExcessHorizontalSpace = true;
        gd_onelabel.widthHint = PAGE_LABEL_WIDTH;
        gd_onelabel.minimumWidth = PAGE_LABEL_WIDTH;
        gd_onelabel.horizontalAlignment = GridData.CENTER;
        lblInstancesCurrentPage.setLayoutData(gd_onelabel);
        buttonNextInstancesPage = new Button(compPaging,SWT.PUSH|SWT.CENTER);
        buttonNextInstancesPage.setEnabled(false);
        buttonNextInstancesPage.setText(">");
        buttonNextInstancesPage.setToolTipText(Messages.getString("MyDashboard.next_page"));
        buttonNextInstancesPage.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				if(handleNullHostException(prefs.getString("rest.host")))return;
				InstancesPersonalization.nextPage();
				UIUpdater.interruptInstancesThread();
	        }});		
        buttonLastInstancesPage = new Button(compPaging,SWT.PUSH|SWT.CENTER);
        buttonLastInstancesPage.setEnabled(false);
        buttonLastInstancesPage.setText(">|");
        buttonLastInstancesPage.setToolTipText(Messages.getString("MyDashboard.last_page"));
        buttonLastInstancesPage.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				if(handleNullHostException(prefs.getString("rest.host")))return;
				InstancesPersonalization.lastPage();
				UIUpdater.interruptInstancesThread();
	        }});		
		
		
		Composite details = new Composite(compInstances, SWT.NONE);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		GridLayout detailsLayout = new GridLayout();
		detailsLayout.numColumns = 2;
		detailsLayout.makeColumnsEqualWidth = false;
		detailsLayout.marginLeft = 0;
		detailsLayout.marginRight = 0;
		details.setLayout(detailsLayout);
		details.setLayoutData(gd);
		
		Label model = new Label(details, SWT.BOLD);
		// One font object serves both captions and is freed in dispose.
		labelFont = new Font(Display.getDefault(),"Sans",8,SWT.BOLD);
		model.setFont(labelFont);
		model.setText(Messages.getString("MyDashboard.model"));
		GridData modelData = new GridData();
		modelData.widthHint = 75;
		modelData.minimumWidth = 75;
		modelData.horizontalAlignment = SWT.LEFT;
		modelData.grabExcessHorizontalSpace = false;
		modelData.horizontalIndent = 0;
		model.setLayoutData(modelData);
		
		selectedModel = new Label(details, SWT.NONE);
		GridData selModelData = new GridData();
		selModelData.widthHint = 175;
		selModelData.minimumWidth = 175;
		selModelData.horizontalAlignment = GridData.FILL;
		selModelData.grabExcessHorizontalSpace = true;
		selModelData.horizontalIndent = 0;
		selectedModel.setLayoutData(selModelData);
		// Filled once here from the loaded personalization; refreshInstances sets it again on
		// every run.
		selectedModel.setText((InstancesPersonalization.getSelectedMonitorModelId() == null ? Messages.getString("MyDashboard.n_a"):InstancesPersonalization.getSelectedMonitorModelId(maxchars)));
		
		Label context = new Label(details, SWT.NONE);
		context.setFont(labelFont);
		context.setText(Messages.getString("MyDashboard.context"));
		GridData contextData = new GridData();
		contextData.widthHint = 75;
		contextData.minimumWidth = 75;
		contextData.horizontalAlignment = SWT.LEFT;
		contextData.grabExcessHorizontalSpace = false;
		contextData.horizontalIndent = 0;
		context.setLayoutData(contextData);
		
		selectedContext = new Label(details, SWT.NONE);
		GridData selContextData = new GridData();
		selContextData.widthHint = 175;
		selContextData.minimumWidth = 175;
		selContextData.horizontalAlignment = GridData.FILL;
		selContextData.grabExcessHorizontalSpace = true;
		selContextData.horizontalIndent = 0;
		selectedContext.setLayoutData(selContextData);
		selectedContext.setText((InstancesPersonalization.getSelectedMonitorContext() == null ? Messages.getString("MyDashboard.n_a"):InstancesPersonalization.getSelectedMonitorContext(maxchars)));
		
		

		// The table for our Instances goes here.
		tableViewerInstances = new TableViewer(compInstances,SWT.FULL_SELECTION|SWT.BORDER);
		// The instances table allows single selection only, unlike the alerts and KPI tables, and
		// spans all five grid columns.
		GridData tableKpisLData = new GridData();
		tableKpisLData.heightHint = 150;
		tableKpisLData.minimumHeight = 150;
		tableKpisLData.horizontalSpan = 5;
		tableKpisLData.grabExcessHorizontalSpace = true;
		tableKpisLData.grabExcessVerticalSpace = true;
		tableKpisLData.horizontalAlignment = GridData.FILL;
		tableKpisLData.verticalAlignment = GridData.FILL;
		tableViewerInstances.getControl().setLayoutData(tableKpisLData);
		
		// Builds the columns from InstancesPersonalization's column filters, after a zero-width
		// first column.
		createInstancesTable();
	}

	/**
	 * Four columns: refresh, personalize, help and a hint label; the table spans all four below.
	 */
	private void createKpisTab(){
		tabItemKpis = new TabItem(tabFolderDashboard, SWT.NULL);
		tabItemKpis.setText(Messages.getString("MyDashboard.KPIs1"));
		compKpis = new Composite(tabFolderDashboard, SWT.NULL);
		tabItemKpis.setControl(compKpis);
		GridLayout compKpisLayout = new GridLayout();
		compKpisLayout.numColumns = 4;
		compKpisLayout.marginRight = 5;
		compKpis.setLayout(compKpisLayout);
		buttonRefreshKpis = new Button(compKpis,SWT.PUSH|SWT.CENTER);
		buttonRefreshKpis.setImage(IMAGE_REFRESH);
		buttonRefreshKpis.setToolTipText(Messages.getString("MyDashboard.Refresh_data"));
		buttonRefreshKpis.addSelectionListener(new SelectionAdapter() {
        	public void widgetSelected(SelectionEvent evt) {
        		// Wakes the KPI job, which runs refreshKpis even when automatic refresh is off.
        		UIUpdater.interruptKpiThread();
           }
        });
		buttonPersonalizeKpis = new Button(compKpis,SWT.PUSH|SWT.CENTER);
		buttonPersonalizeKpis.setImage(IMAGE_PERSONALIZE);
		buttonPersonalizeKpis.setToolTipText(Messages.getString("MyDashboard.personalize"));
		buttonPersonalizeKpis.addSelectionListener(new SelectionAdapter() {
        public void widgetSelected(SelectionEvent evt) {
        	if(handleNullHostException(prefs.getString("rest.host")))return;
        	updateStatusBar("",SWT.NORMAL);
			kpDialog.open();
			// On OK the KPI personalization is saved; the woken job then fetches again and the row
			// filter shows whichever KPIs are selected now.
			if(kpDialog.getReturnCode() == KPIPersonalizationDialog.OK){
            	Activator.log("MyDashboard::KPIPersonalization",Messages.getString("MyDashboard.Attempt_store") + KPIPersonalization.getPreferenceString());
				prefs.setValue("personalization.kpis", KPIPersonalization.getPreferenceString());
				
            } else{
            	// get last saved state from the preference store
            	String storedPrefs = prefs.getString("personalization.kpis");
            	Activator.log("MyDashboard::KPIPersonalization",Messages.getString("MyDashboard.Restore_prev_config2") + storedPrefs);
                  if(storedPrefs != null){
            		KPIPersonalization.updateFromPreferenceString(storedPrefs);
            	}
            }
			UIUpdater.interruptKpiThread();
       }

    });
		
		// Button for the Help
		Button buttonHelp = new Button(compKpis, SWT.PUSH|SWT.CENTER);
		buttonHelp.setImage(IMAGE_HELP);
	    buttonHelp.setToolTipText(Messages.getString("MyDashboard.HelpMenuAction"));
	    buttonHelp.addSelectionListener(new SelectionAdapter() {
	      	public void widgetSelected(SelectionEvent evt) {
			PlatformUI.getWorkbench().getHelpSystem().displayHelp();
	       	}
	    });
		
		// Hint asking the user to pick KPIs; refreshKpis shows it only while the table has no
		// rows.
		labelSelectKpis = new Label(compKpis,SWT.NONE);
		labelSelectKpis.setText(Messages.getString("MyDashboard.select_KPI"));
		tableViewerKpis = new TableViewer(compKpis,SWT.FULL_SELECTION|SWT.MULTI|SWT.BORDER);
		GridData tableKpisLData = new GridData();
		tableKpisLData.heightHint = 150;
		tableKpisLData.minimumHeight = 150;
		tableKpisLData.horizontalSpan = 4;
		tableKpisLData.grabExcessHorizontalSpace = true;
		tableKpisLData.grabExcessVerticalSpace = true;
		tableKpisLData.verticalAlignment = GridData.FILL;
		tableKpisLData.horizontalAlignment = GridData.FILL;
		tableViewerKpis.getControl().setLayoutData(tableKpisLData);
		
		createKpiTable();
	}
	
	 /**
	  * Called from the alert job thread, and on the UI thread by header clicks, context menu
	  * actions and itself. The host check runs on the caller's thread; the fetch and all widget
	  * work run inside asyncExec on the UI thread, the fetch under a busy cursor.
	  */
	 private void refreshAlerts(){
	    	if(handleNullHostException(prefs.getString("rest.host"))){
	    		// Notifications are turned back on here because paging buttons may have suppressed
	    		// them and no page will load to reset the flag.
	    		AlertsPersonalization.setSuppressNotifications(false);
	    		Display.getDefault().asyncExec(new Runnable() {
	    			public void run(){
	    				lblAlertsCurrentPage.setText(Messages.getMsg("MyDashboard.PageOf",String.valueOf(0),String.valueOf(0)));
	    		        // Disable buttons
	    				buttonPreviousAlertsPage.setEnabled(false);
	    				buttonNextAlertsPage.setEnabled(false);
	    				buttonFirstAlertsPage.setEnabled(false);
	    				buttonLastAlertsPage.setEnabled(false);
	    		        tableViewerAlerts.getTable().clearAll();
	    			}
	    				});
	    	
				return; 
	    	}
			// If the host has been properly set, we continue
			Display.getDefault().asyncExec(new Runnable() {
			public void run(){
				updateStatusBar("",SWT.NORMAL);
				// A page of 0 or less, as in a new AlertData, is read as page 1.
				final int currentPage = (alertsData.getCurrentPage() > 0 ? alertsData.getCurrentPage() : 1);
				final int pageSize = prefs.getInt("alerts.per.page");
				
				// Replaced before the fetch, so after a failed fetch the table and the paging
				// label show this new object's data rather than the previous page.
				alertsData = new AlertData();
				
				BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
					public void run() {
						try {
							// Use the current sort key of the table, if any
							AlertsSorter sorter = (AlertsSorter) tableViewerAlerts.getSorter();
							// Sort key 2 is sent when no header has been clicked; otherwise the
							// sorter's key, so the sort chosen in the table goes to the server
							// with the page request.
							int sort = 2;
							if (sorter != null) {
								sort = sorter.getSortKey();
							}
							alertsData = client.getAlertsData(currentPage, pageSize, sort);
						} catch (UnknownHostException e) {
							Activator.handleUnknownHostException(e);
						} catch (IOException e) {
							updateStatusBar(Messages.getString("InstancesPersonalization.Comm_Ext"),IStatus.ERROR);
							e.printStackTrace();
					    } catch (NullHostException e){
							// Passing null makes handleNullHostException log and show the no-host
							// message every time.
							handleNullHostException(null);
					     } 
					}
				});
				// Only the list is swapped; filters and column widths are rebuilt below on every
				// refresh so personalization changes made elsewhere take effect.
				tableViewerAlerts.setInput(alertsData.getAlertsList());
				// remove all of the Data filters on the table so we can replace it
				tableViewerAlerts.resetFilters();
				// iterate through the Data Filters and mark which ones should be applied when we do our next refresh
				List dataFilterList = AlertsPersonalization.getDataFilters();
				Iterator iter = dataFilterList.iterator();
				DataFilter df = null;
				while(iter.hasNext()){
					// select the filter from our list that is active and check
					df = (DataFilter) iter.next();
					// A filter needs to be both enabled and valid to be applied here.
					if(df.isEnabled() && df.isValid()){
						// add the filter here.
						tableViewerAlerts.addFilter(df);
					}
				}
				// Add the timefilter
				TimeFilter timeFilter = AlertsPersonalization.getTimeFilter();
				if(timeFilter != null){
					// add to table viewer as a filter.
					tableViewerAlerts.addFilter(timeFilter);
				}
				// For each of the columns, if they are hidden, hide them.  If they are shown, then show them...
				// cleans up any disparities between collections and preferences.
				TableColumn[] tc = tableViewerAlerts.getTable().getColumns();
				// Column 0 is the zero-width placeholder with no data, so it is skipped, and table
				// column i maps to personalization index i-1; for example, table column 3 is
				// checked as index 2.
				for(int i=0;i<tc.length;i++){
					if(tc[i].getData() != null){
						if(AlertsPersonalization.isColumnHidden(i-1)){
							tc[i].setWidth(0);
							tc[i].setResizable(false);
							tc[i].setMoveable(false);
						}else{
							// check to see if the width is zero since we don't want that if it's going to be reshown....
							if(tc[i].getWidth() == 0) tc[i].setWidth(150);
							tc[i].setMoveable(true);
							tc[i].setResizable(true);
						}
					}
				}
				tableViewerAlerts.refresh();
				// The page numbers come from the fetched data, for example page 2 of 5.
				lblAlertsCurrentPage.setText(Messages.getMsg("MyDashboard.PageOf",String.valueOf(alertsData.getCurrentPage()),String.valueOf(alertsData.getTotalPages())));
				// Enable and disable buttons for paging
				buttonPreviousAlertsPage.setEnabled(alertsData.getCurrentPage() > 1);
				// Previous and first need a page above 1; next and last need pages after the
				// current one. On page 1 of 1 all four are disabled.
				buttonNextAlertsPage.setEnabled(alertsData.getTotalPages() > alertsData.getCurrentPage());
				buttonFirstAlertsPage.setEnabled(alertsData.getCurrentPage() > 1);
				buttonLastAlertsPage.setEnabled(alertsData.getTotalPages() > alertsData.getCurrentPage());
				AlertsPersonalization.setSuppressNotifications(false);
				// Counts rows after the filters, so a page whose alerts are all filtered out leads
				// to another fetch. Example: Next lands on page 3 of 5 with every row filtered,
				// the page moves to 4 and refreshAlerts runs again, repeating until a page has
				// rows or no page remains in that direction.
				if(tableViewerAlerts.getTable().getItemCount() == 0){
					Activator.log("MyDashboard::refreshAlerts","0 page count for alerts.  Getting subsequent page");
                    switch(_last_action){
					   case ACTION_NEXT_PAGE:
						   if(alertsData.hasNextPage()){
							 alertsData.nextPage();
						     // The recursive call checks the host again and posts a new asyncExec
						     // rather than doing the work nested inside this one.
						     refreshAlerts();
						   }
					   break;
					   case ACTION_PREV_PAGE:
						   if(alertsData.hasPreviousPage()){
							 alertsData.previousPage();
						     refreshAlerts();
						   }
					   break;
					}
				}
			}
		});
	}
	 
	/**
	 * Same thread split as refreshAlerts. With no KPIs selected nothing is fetched, the table is
	 * emptied and the hint shows. Otherwise the abridged list is fetched, values are filled in,
	 * and the viewer's filter keeps only KPIs marked selected.
	 */
	private void refreshKpis(){
	    	if(handleNullHostException(prefs.getString("rest.host"))){
	    		Display.getDefault().asyncExec(new Runnable() {
	    			public void run(){
	    				tableViewerKpis.getTable().clearAll();
	    			}
	    		});
				return; 
	    	}
			// check to see if we're personalized or not.  If we're personalized, show the personalized table
			// if not personalized, then return some info
			Display.getDefault().asyncExec(new Runnable() {
			      public void run(){
			          Activator.log("MyDashboard::refreshKpis",Messages.getString("MyDashboard.refreshing"));
			    	  updateStatusBar("",SWT.NORMAL);
			    	  // Reset first, so a failed fetch leaves an empty list rather than the
			    	  // previous data.
			    	  kpiList = new ArrayList();
			    	  if(KPIPersonalization.getSelectedKpis().size() == 0){
		  			    KPIPersonalization.setKpiData(new ArrayList());
		  			    tableViewerKpis.setInput(new ArrayList());
			    		// We're not personalized.  Inform the user the options....
		  			    tableViewerKpis.refresh();
		  			    labelSelectKpis.setVisible(tableViewerKpis.getTable().getItemCount() == 0);
		  			    
			    	  	return;
			    	  }else{
						// An array so the inner Runnable can set it; it stays false when any
						// exception is caught.
						final boolean[] fetched = {false};
						BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
							public void run() {
								try {
									 kpiList = client.getAbridgedKpiData();	
									 // Two calls: the first returns the KPI list, the second is
									 // given that same list to fill in the KPI values.
									 client.updateKpiValues(kpiList);
									 fetched[0] = true;
								} catch (UnknownHostException e) {
									Activator.handleUnknownHostException(e);
								} catch (IOException e) {
									updateStatusBar(Messages.getString("InstancesPersonalization.Comm_Ext"),IStatus.ERROR);
									e.printStackTrace();
								} catch (NullHostException e){
							    	handleNullHostException(null);
							    } 
							}
						});
						// The same list goes to KPIPersonalization and to the table.
						KPIPersonalization.setKpiData(kpiList);
			    		tableViewerKpis.setInput(kpiList);
						// ensure that any disparities between hidden columns and shown columns is 
			    		// cleared up by applying the preferences prior to refresh
			    		TableColumn[] tc = tableViewerKpis.getTable().getColumns();
			    		for(int i=0;i<tc.length;i++){
			    			// The KPI table has no placeholder column, so table column i maps
			    			// straight to index i, unlike the alerts and instances tables.
			    			if(KPIPersonalization.isColumnHidden(i)){
								tc[i].setWidth(0);
								tc[i].setResizable(false);
								tc[i].setMoveable(false);
							}else{
								// if the width is zero for some reason...then set it to 150 so the
								// damn column will actually be displayed....
								if(tc[i].getWidth() == 0) tc[i].setWidth(150);
								tc[i].setMoveable(true);
								tc[i].setResizable(true);
							}
			    		}
			    		tableViewerKpis.refresh();					
						labelSelectKpis.setVisible(tableViewerKpis.getTable().getItemCount() == 0);
				        // Skipped after a failed fetch: the table would then be empty and every
				        // selected KPI would be reported as gone.
				        if(fetched[0]) updateSelectedKpis();
				    }
			    }
			});
		}

		/**
		 * Runs on the UI thread after a successful KPI refresh. Each saved KPI id is looked for
		 * among the table rows, which the selected-only filter has already cut to KPIs marked
		 * selected; ids not found are gathered. If any are missing, an error box offers to drop
		 * them, and OK removes them and saves. The cost is ids times rows, for example 10 ids over
		 * 40 rows is at most 400 comparisons.
		 */
		private void updateSelectedKpis(){
			TableItem[] rows = tableViewerKpis.getTable().getItems();
			if(rows == null) return;
			List selectedKpis = KPIPersonalization.getSelectedKpis();
			List badKpis = new ArrayList();
			StringBuffer sb = new StringBuffer(Messages.getString("MyDashboard.KPI_ID_fail"));
			ListIterator iter = selectedKpis.listIterator();
			while(iter.hasNext()){
				String uid = (String) iter.next();
				// iterate through current data and see if this is still in our list of items or not
				boolean isFound = false;
				for(int i=0;i<rows.length;i++){
					KPI kpi = (KPI) rows[i].getData();
					if(kpi.getUniqueKpiId().equals(uid)){
						isFound = true;
						break;
					}
				}
				if(!isFound){
					badKpis.add(uid);
					sb.append("\t");
					sb.append(uid);
					sb.append("\r\n");
                    sb.append("<BR>");
				}
				
				
				
			}
			if(badKpis.size() > 0){
				String msg = Messages.getString("MyDashboard.no_longer_KPI");
				// OK and Cancel are offered; only OK removes the ids, so on Cancel they stay
				// selected and are reported again on the next successful refresh if still missing.
				MessageBox messageBox = new MessageBox(Display.getCurrent().getActiveShell(), SWT.OK | SWT.CANCEL | SWT.ICON_ERROR);
				messageBox.setMessage(msg);
				messageBox.setText(Messages.getString("MyDashboard.KPI_View_err"));
				int response = messageBox.open();
				if(response == SWT.OK){
					Iterator iter2 = badKpis.iterator();
					while(iter2.hasNext()){
						KPIPersonalization.removeSelectedKpi((String)iter2.next());
					}
					Activator.log("MyDashboard::updateSelectedKpis",Messages.getString("MyDashboard.Attempt_store2") + KPIPersonalization.getPreferenceString());
					prefs.setValue("personalization.kpis", KPIPersonalization.getPreferenceString());
				}
			}
		}
		
		/**
		 * Same thread split as the other refreshes. Both a model and a context must be chosen
		 * before anything is fetched; otherwise the paging controls are reset to 0 of 0. The
		 * fetched page is stored in InstancesPersonalization, which also holds the page number the
		 * paging buttons change.
		 */
		private void refreshInstances(){
	    	if(handleNullHostException(prefs.getString("rest.host"))){
	    		Display.getDefault().asyncExec(new Runnable() {
	    			public void run(){
	    				lblInstancesCurrentPage.setText(Messages.getMsg("MyDashboard.PageOf",String.valueOf(0),String.valueOf(0)));
	    		        // Disable buttons
	    				buttonPreviousInstancesPage.setEnabled(false);
	    				buttonNextInstancesPage.setEnabled(false);
	    				buttonFirstInstancesPage.setEnabled(false);
	    				buttonLastInstancesPage.setEnabled(false);
	                    tableViewerInstances.getTable().clearAll();
	    			}
	    		});
				return; 
	    	}
			// If the host has been properly set, we continue
			Display.getDefault().asyncExec(new Runnable() {
			public void run(){
			updateStatusBar("",SWT.NORMAL);
        	// Set when the instance columns changed; the columns are rebuilt before any data is
        	// shown, then the flag is cleared.
        	if(InstancesPersonalization.isDumpNeeded()){
				createInstancesTable();
				InstancesPersonalization.setDumpNeeded(false);
			}
	
			if(InstancesPersonalization.getSelectedMonitorModelId() != null && InstancesPersonalization.getSelectedMonitorContext() != null){

			 InstanceData prevId = InstancesPersonalization.getInstanceData();

			 int page = 1;
			 // If getInstanceData returns null, the call throws and the catch sets page to 1;
			 // stored data with a page of 0 or less also gives 1.
			 try{ page = (InstancesPersonalization.getInstanceData().getCurrentPage() > 0 ? InstancesPersonalization.getInstanceData().getCurrentPage() : 1); }catch(Exception e1){ page = 1; }
			 final int pagesize = prefs.getInt("instances.per.page"); 
         
			// With stored data, its page then replaces the value computed above exactly as it is.
			if ( prevId != null ){
				page = prevId.getCurrentPage();
			}
			// If the personalization dialog has been opened, grab its timefilter
			if(ipDialog != null && ipDialog.hasBeenOpened() == true){
	            TimeFilter tf = ipDialog.getTimeFilter();
         	    if(tf == null){
         		   // there isn't a timefilter here.
         		   InstancesPersonalization.removeTimeFilter();
         	    }else{
         	    	   		// Add the timefilter
         	    	InstancesPersonalization.addTimeFilter(tf);
         	    		}
			     }

				 // Copied into a final local so the inner Runnable can use it.
				 final int page2 = page;
				
				 BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
					public void run() {
						try{
							// Use the current sort field and order of the table, if any
							InstanceSorter sorter = (InstanceSorter) tableViewerInstances.getSorter();
							String sortBy = null;
							String sortOrder = null;
							if ( sorter != null ) {
								sortBy = sorter.getSortField();
								sortOrder = sorter.getSortOrder();
							}	
							// The sort field and order from the table's sorter go to the server,
							// so clicking a header fetches again rather than sorting the rows
							// locally; both are null when no header was clicked.
							InstanceData instData = client.getInstanceData(InstancesPersonalization.getSelectedMonitorModelId(),
										 InstancesPersonalization.getSelectedMonitorModelVersion(),
										 InstancesPersonalization.getSelectedMonitorContext(), page2, pagesize,sortBy,sortOrder);
							InstancesPersonalization.setInstanceData(instData);
						}catch(IOException e){
							// UnknownHostException is an IOException, so here it is only printed,
							// not passed to Activator as in the other fetches, and the status bar
							// is left unchanged.
							e.printStackTrace();
						} catch (NullHostException e){
							handleNullHostException(null);
					    } 
					}
				});
				// This is read back from the personalization, so if the fetch failed, the previous
				// data is shown again, or an empty page when there is none.
				InstanceData id = InstancesPersonalization.getInstanceData();
				// Read back from the personalization, so a failed fetch shows the earlier data
				// again; with none stored, an empty InstanceData stands in.
				if (id == null) {
					id = new InstanceData();
				}
				// Filters are cleared and none are added back, so every fetched instance row is
				// shown.
				tableViewerInstances.resetFilters();
				tableViewerInstances.setInput(id.getInstances());
				tableViewerInstances.refresh();
				lblInstancesCurrentPage.setText(Messages.getMsg("MyDashboard.PageOf",String.valueOf(id.getCurrentPage()),String.valueOf(id.getTotalPages())));
				// Enable and disable buttons for paging
				buttonPreviousInstancesPage.setEnabled(id.getCurrentPage() > 1);
				buttonNextInstancesPage.setEnabled(id.getTotalPages() > id.getCurrentPage());
				buttonFirstInstancesPage.setEnabled(id.getCurrentPage() > 1);
				buttonLastInstancesPage.setEnabled(id.getTotalPages() > id.getCurrentPage());
			}else{
				// No model or context chosen: the label reads 0 of 0 and every paging button is
				// disabled.
				lblInstancesCurrentPage.setText(Messages.getMsg("MyDashboard.PageOf",String.valueOf(0),String.valueOf(0)));
		        // Disable buttons
				buttonPreviousInstancesPage.setEnabled(false);
				buttonNextInstancesPage.setEnabled(false);
				buttonFirstInstancesPage.setEnabled(false);
				buttonLastInstancesPage.setEnabled(false);

			}
			// Updated on both paths, showing n/a for whichever of model and context is unset.
			selectedModel.setText((InstancesPersonalization.getSelectedMonitorModelId() == null ? Messages.getString("MyDashboard.n_a"):InstancesPersonalization.getSelectedMonitorModelId(maxchars)));
			selectedContext.setText((InstancesPersonalization.getSelectedMonitorContext() == null ? Messages.getString("MyDashboard.n_a"):InstancesPersonalization.getSelectedMonitorContext(maxchars)));
		}
    });
	}
	
/**
 * Rebuilds the instance columns from scratch, at tab creation and again whenever a dump is needed.
 * Disposing the old columns first keeps repeated calls from stacking duplicates.
 */
private void createInstancesTable(){
	
	// Get the instances table from the viewer
	Table table = (Table) tableViewerInstances.getControl();
	
	// Clear the columns
	TableColumn[] tcArray = table.getColumns();
	// Dispose every existing column before the headers and new columns are set up.
	for(int i=0;i<tcArray.length;i++){
		tcArray[i].dispose();
	}
	
	// Setup the headers and lines
	table.setHeaderVisible(true);
	table.setLinesVisible(true);
	
	ColumnFilter cf = null;
	TableColumn tc = null;   
	
	// The 0th column is kept at zero width
	tc = new TableColumn(table,SWT.LEFT);
	// Zero-width placeholder with no data attached; the move listener starts at display position 1
	// to pass over it.
	tc.setWidth(0);
	
	Iterator iter = InstancesPersonalization.getColumnFilters().iterator();
	
	while(iter.hasNext()){
		cf = (ColumnFilter) iter.next();
		tc = new TableColumn(table,SWT.LEFT);
		tc.setText(cf.getColumnName());
		if(cf.isColumnHidden()){
			tc.setWidth(0);
			tc.setResizable(false);
			tc.setMoveable(false);
		}else{
			// A stored width below 1 is replaced by 150 pixels and written back to the filter.
			if (cf.getColumnWidth() < 1) cf.setColumnWidth(150);
			tc.setWidth(cf.getColumnWidth());
			tc.setMoveable(true);
			tc.setResizable(true);
		}
		// The filter rides on its column so every listener can get it back from the event widget.
		tc.setData(cf);
		tc.addListener(SWT.Selection, new Listener(){
		     public void handleEvent(Event event){
		        ColumnFilter cf = (ColumnFilter) event.widget.getData();
		        // The same column as last time inverts the sorter's order and passes it to
		        // setSorter again so the viewer re-sorts. A different column gets a new
		        // InstanceSorter and becomes the remembered one.
		        if(cf.getColumnId() == _sortedColumnIdInstances){
		        	InstanceSorter sorter = (InstanceSorter) tableViewerInstances.getSorter();
		        	if(sorter != null){
			        	sorter.invertSortOrder();
			        	tableViewerInstances.setSorter(sorter);
		        	}
		        }else{
			      tableViewerInstances.setSorter(new InstanceSorter(cf.getColumnId()));
			      _sortedColumnIdInstances = cf.getColumnId();
		        }
		        // Then fetches again, because the sort order is sent to the server with the page
		        // request.
		        refreshInstances();
		    }
		});
		
		tc.addListener(SWT.Move, new Listener(){
		   public void handleEvent(Event e){
			   Table table = ((TableColumn)e.widget).getParent();
			   int[] order = table.getColumnOrder();
			   // Writes each column's display position into its filter, starting at 1. Example:
			   // display order [0, 3, 1, 2] gives the filter on creation column 3 index 1. The
			   // layout is saved to the preference store at once.
			   for(int i=1;i<order.length;i++){
				   TableColumn tc = table.getColumn(order[i]);
				   ColumnFilter cf = (ColumnFilter) tc.getData();
				   cf.setColumnIndex(i);
			    }
			    prefs.setValue("personalization.instances", InstancesPersonalization.getPreferenceString());
		   }
		});
		
		tc.addControlListener(new ControlAdapter() {
			public void controlResized(ControlEvent e) {
				if(e.getSource() instanceof TableColumn){
					TableColumn tc = (TableColumn) e.getSource();
					ColumnFilter cf = (ColumnFilter) tc.getData();
					// The new width is stored in the filter only; this listener writes nothing to
					// the preference store itself.
					cf.setColumnWidth(tc.getWidth());
				}
			}
		});		  
	}
	tableViewerInstances.setContentProvider(new InstancesTableContentProvider());
	tableViewerInstances.setLabelProvider(new InstancesTableLabelProvider());		  
}
	
/**
 * Like createInstancesTable, but with no placeholder column, with sorting done in the viewer, and
 * with a row filter and context menu added.
 */
private void createKpiTable(){
	List columnFilters = KPIPersonalization.getColumnFilters();
	Table table = (Table) tableViewerKpis.getControl();
	TableColumn[] tcArray = table.getColumns();
	for(int i=0;i<tcArray.length;i++){
		tcArray[i].dispose();
	}
	table.setHeaderVisible(true);
	table.setLinesVisible(true);
	ColumnFilter cf = null;
	TableColumn tc = null;
	Iterator iter = columnFilters.iterator();
	while(iter.hasNext()){
		cf = (ColumnFilter) iter.next();
		tc = new TableColumn(table,SWT.NONE);
		tc.setText(cf.getColumnName());
		if(cf.isColumnHidden()){
			tc.setWidth(0);
			tc.setResizable(false);
			tc.setMoveable(false);
		}else{
			if (cf.getColumnWidth() < 1) cf.setColumnWidth(150);
			tc.setWidth(cf.getColumnWidth());
			tc.setMoveable(true);
			tc.setResizable(true);
		}
		tc.setData(cf);
		tc.addListener(SWT.Selection, new Listener(){
		     public void handleEvent(Event event){
		        ColumnFilter cf = (ColumnFilter) event.widget.getData();
		        // KPI sorting happens in the viewer: the same column inverts and refreshes,
		        // another column installs a new KPISorter. No fetch is made.
		        if(cf.getColumnId() == _sortedColumnIdKPI){
		        	((KPISorter)tableViewerKpis.getSorter()).invertSortOrder();
		        	tableViewerKpis.refresh();
		        }else{
			      tableViewerKpis.setSorter(new KPISorter(cf.getColumnId()));
			      _sortedColumnIdKPI = cf.getColumnId();
		        }
		    }
		});
		tc.addListener(SWT.Move, new Listener(){
		   public void handleEvent(Event e){
			   Table table = ((TableColumn)e.widget).getParent();
			   int[] order = table.getColumnOrder();
			   // Starts at 0 because the KPI table has no placeholder column.
			   for(int i=0;i<order.length;i++){
				   TableColumn tc = table.getColumn(order[i]);
				   ColumnFilter cf = (ColumnFilter) tc.getData();
				   cf.setColumnIndex(i);
			    }
			    prefs.setValue("personalization.kpis", KPIPersonalization.getPreferenceString());
		   }
		});
		
		tc.addControlListener(new ControlAdapter() {
			public void controlResized(ControlEvent e) {
				if(e.getSource() instanceof TableColumn){
					TableColumn tc = (TableColumn) e.getSource();
					ColumnFilter cf = (ColumnFilter) tc.getData();
					cf.setColumnWidth(tc.getWidth());
				}
			}
		});		  
	}
	// Cell editors and the cell modifier are cleared, so the KPI rows are read-only.
	tableViewerKpis.setCellEditors(null);
	tableViewerKpis.setCellModifier(null);
	tableViewerKpis.setContentProvider(new KPITableContentProvider());
	tableViewerKpis.setLabelProvider(new KPITableLabelProvider());
	// Shows only KPIs whose isSelected is true; any other element is hidden.
	tableViewerKpis.addFilter(new ViewerFilter(){
		public boolean select(Viewer viewer, Object parent, Object element){
			boolean value = false;
			if(element instanceof KPI && element != null){
				value = ((KPI)element).isSelected();
			}
			return value;
		}
	});
	// Add a context menu
	createKpiContextMenu(table);
}

/**
 * Builds the alert columns after a zero-width placeholder, then wires sorting, column moves and
 * resizes, double-click details and the context menu.
 */
private void createAlertsTable(){
	List columnFilters = AlertsPersonalization.getColumnFilters();
	Table table = (Table) tableViewerAlerts.getControl();
	TableColumn[] tcArray = table.getColumns();
	for(int i=0;i<tcArray.length;i++){
		tcArray[i].dispose();
	}
	table.setHeaderVisible(true);
	table.setLinesVisible(true);
	ColumnFilter cf = null;
	TableColumn tc = null;   

	// The 0th column is kept at zero width
	tc = new TableColumn(table,SWT.LEFT);
	// The placeholder gets no data, which is how refreshAlerts and the move listener tell it apart
	// from the real columns.
	tc.setWidth(0);

	Iterator iter = columnFilters.iterator();
	while(iter.hasNext()){
		cf = (ColumnFilter) iter.next();
		// A column whose name equals "Acknowledged" is centred; all others are left-aligned.
		int alignment = ((("Acknowledged").equals(cf.getColumnName())) ? SWT.CENTER : SWT.LEFT);
		tc = new TableColumn(table,alignment);
		tc.setText(cf.getColumnName());
		if(cf.isColumnHidden()){
			tc.setWidth(0);
			tc.setResizable(false);
			tc.setMoveable(false);
		}else{
			if (cf.getColumnWidth() < 1) cf.setColumnWidth(150);
			tc.setWidth(cf.getColumnWidth());
			tc.setMoveable(true);
		}
		tc.setData(cf);
		tc.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event){
				ColumnFilter cf = (ColumnFilter) event.widget.getData();
				// Unlike KPIs, alert sorting fetches again: refreshAlerts reads this sorter's key
				// and passes it to the server.
				if(cf.getColumnId() == _sortedColumnIdAlerts){
					AlertsSorter sorter =  (AlertsSorter)tableViewerAlerts.getSorter();
					if(sorter != null){
						sorter.invertSortOrder();
						tableViewerAlerts.setSorter(sorter);
					}
				}else{
					tableViewerAlerts.setSorter(new AlertsSorter(cf.getColumnId()));
					_sortedColumnIdAlerts = cf.getColumnId();
				}
				// Runs at once on the UI thread; the host check inside still guards the fetch.
				refreshAlerts();
			}
		});
		tc.addListener(SWT.Move, new Listener(){
			public void handleEvent(Event e){
				Table table = ((TableColumn)e.widget).getParent();
				int[] order = table.getColumnOrder();
				for(int i=1;i<order.length;i++){
					TableColumn tc = table.getColumn(order[i]);
					ColumnFilter cf = (ColumnFilter) tc.getData();
					cf.setColumnIndex(i);
				}
				prefs.setValue("personalization.alerts", AlertsPersonalization.getPreferenceString());
			}
		});

		tc.addControlListener(new ControlAdapter() {
			public void controlResized(ControlEvent e) {
				if(e.getSource() instanceof TableColumn){
					TableColumn tc = (TableColumn) e.getSource();
					ColumnFilter cf = (ColumnFilter) tc.getData();
					cf.setColumnWidth(tc.getWidth());
				}
			}
		});		  
	}
	tableViewerAlerts.setContentProvider(new AlertsTableContentProvider());
	tableViewerAlerts.setLabelProvider(new AlertsTableLabelProvider());
	 // Fetches the full alert by id, shows it in a dialog, and on OK marks it acknowledged and
	 // refreshes the table.
	 tableViewerAlerts.addDoubleClickListener(new IDoubleClickListener(){
		 private AlertsInstanceDialog dialog;
		 public void doubleClick(DoubleClickEvent event){
			BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
				public void run() {
					try {
						IStructuredSelection ss = (IStructuredSelection)tableViewerAlerts.getSelection();
						// Only the first selected alert is shown, even when several rows are
						// selected.
						Alert ai = (Alert)ss.getFirstElement();
						ai = client.getAlertsInstance(ai.getAlertId());	 
						dialog = new AlertsInstanceDialog(event.getViewer().getControl().getShell(),ai);
						dialog.open();
						if(dialog.getReturnCode() == AlertsInstanceDialog.OK){
							client.markAcknowledged(new String[]{ai.getAlertId()},true);
							refreshAlerts();
						}
					} catch (UnknownHostException e) {
						Activator.handleUnknownHostException(e);
					} catch (IOException e) {
						updateStatusBar(Messages.getString("InstancesPersonalization.Comm_Ext"),IStatus.ERROR);
						e.printStackTrace();
					} catch (NullHostException e){
						handleNullHostException(null);
					}
				}
			});
		}
	});
	createAlertInstanceContextMenu(table);
}
	
	/**
	 * Builds a context menu for the alerts table with options to show the
	 * alert details, mark alerts read or unread, forward and delete them.
	 * 
	 * @param table the alerts table
	 */
	private void createAlertInstanceContextMenu(Table table){

		// Create the menu
		Menu tableMenu = new Menu(table);
		
		// Add option to show alerts instance detail
		MenuItem item0 = new MenuItem(tableMenu,SWT.NONE);
		// Same steps as the double-click: fetch the full alert, show it, and on OK mark it
		// acknowledged and refresh.
		item0.setText(Messages.getString("MyDashboard.Detail1"));
		item0.addSelectionListener(new SelectionAdapter() {
			private AlertsInstanceDialog dialog;
			public void widgetSelected(SelectionEvent e) {
				BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
					public void run() {
						try {
							IStructuredSelection ss = (IStructuredSelection)tableViewerAlerts.getSelection();
							Alert ai = (Alert)ss.getFirstElement();
							ai = client.getAlertsInstance(ai.getAlertId());
							dialog = new AlertsInstanceDialog(e.display.getActiveShell(),ai);
							dialog.open();
							if(dialog.getReturnCode() == AlertsInstanceDialog.OK){
								client.markAcknowledged(new String[]{ai.getAlertId()},true);
								refreshAlerts();
							}
						} catch (UnknownHostException ex) {
							Activator.handleUnknownHostException(ex);
						} catch (IOException ex) {
							updateStatusBar(Messages.getString("InstancesPersonalization.Comm_Ext"),IStatus.ERROR);
							ex.printStackTrace();
						} catch (NullHostException e1){
							handleNullHostException(null);
					     } 
					}
			    });
		    }	
	    });
		new MenuItem(tableMenu,SWT.SEPARATOR);
		// Create option to Mark Read
		MenuItem item1 = new MenuItem(tableMenu,SWT.NONE);
		item1.setText(Messages.getString("MyDashboard.mark_read"));
		item1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
					public void run() {
						try {
							IStructuredSelection ss = (IStructuredSelection)tableViewerAlerts.getSelection();
							// The ids of every selected alert go in a single call; with nothing
							// selected the array is empty.
							String[] alerts = new String[ss.size()];
							Iterator iter = ss.iterator();
							int i=0;
							while(iter.hasNext()){
								alerts[i] = ((Alert)iter.next()).getAlertId();
								i++;
							}
							client.markAcknowledged(alerts,true);
							refreshAlerts();
						} catch (UnknownHostException ex) {
							Activator.handleUnknownHostException(ex);
						} catch (IOException ex) {
							updateStatusBar(Messages.getString("InstancesPersonalization.Comm_Ext"),IStatus.ERROR);
							ex.printStackTrace();
						}catch (NullHostException e1){
							handleNullHostException(null);
					     } 
					}
			    });
		    }
	    });
		
		// Create option to Mark Unread
		MenuItem item2 = new MenuItem(tableMenu,SWT.NONE);
		item2.setText(Messages.getString("MyDashboard.mark_unread"));
		item2.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
					public void run() {
						try {
							IStructuredSelection ss = (IStructuredSelection)tableViewerAlerts.getSelection();
							String[] alerts = new String[ss.size()];
							Iterator iter = ss.iterator();
							int i=0;
							while(iter.hasNext()){
								alerts[i] = ((Alert)iter.next()).getAlertId();
								i++;
							}
							client.markAcknowledged(alerts,false);
							// Only marking unread suppresses notifications for the refresh that
							// follows; refreshAlerts turns them back on when it finishes.
							AlertsPersonalization.setSuppressNotifications(true);
							refreshAlerts();
						} catch (UnknownHostException ex) {
							Activator.handleUnknownHostException(ex);
						} catch (IOException ex) {
							updateStatusBar(Messages.getString("InstancesPersonalization.Comm_Ext"),IStatus.ERROR);
							ex.printStackTrace();
						} catch (NullHostException e1){
							handleNullHostException(null);
					     } 
					}
			    });
		    }

			public void widgetDefaultSelected(SelectionEvent e) {
			}
	    });


		
		// Forwarding Options
		MenuItem item9 = new MenuItem(tableMenu, SWT.NONE);
		item9.setText(Messages.getString("MyDashboard.forward"));
		item9.addSelectionListener(new SelectionAdapter() {
			private AlertForwardingDialog dialog;
			public void widgetSelected(SelectionEvent e) {
				// Two phases, each under its own busy cursor: first every selected alert is
				// fetched in full, then, after the dialog closes with OK, the alerts are sent.
				IStructuredSelection ss = (IStructuredSelection) tableViewerAlerts.getSelection();
				final Alert[] alerts = new Alert[ss.size()];
				Iterator iter = ss.iterator();
				final boolean[] fetched = {false};
				BusyIndicator.showWhile(Display.getDefault(), new Runnable() {					
					public void run() {
						try {
							int i = 0;
							Alert ai = null;
							while (iter.hasNext()) {
								ai = (Alert) iter.next();
								ai = client.getAlertsInstance(ai.getAlertId());
								alerts[i] = ai;
								i++;
							}
							fetched[0] = true;
						} catch (UnknownHostException ex) {
							Activator.handleUnknownHostException(ex);
						} catch (IOException ex) {
							updateStatusBar(
										Messages
												.getString("InstancesPersonalization.Comm_Ext"),
										IStatus.ERROR);
							ex.printStackTrace();
						}	catch (NullHostException e1){
							handleNullHostException(null);
					     } 
					}
				});
				// If any fetch failed, the dialog is not shown and nothing is forwarded.
				if (!fetched[0]) return;
				dialog = new AlertForwardingDialog(e.display.getActiveShell(), alerts);
				dialog.open();
				if (dialog.getReturnCode() == AlertForwardingDialog.OK) {
					
					BusyIndicator.showWhile(Display.getDefault(), new Runnable() {					
						public void run() {
							try {
									// Type 0 forwards through the community and people services,
									// type 1 asks the monitor server to forward; any other value
									// sends nothing.
									switch (dialog.getForwardType()){
									case 0:
										// forward via Sametime
										forwardAlertViaSametime(alerts, dialog.getUserId(),dialog.sendContext(),dialog.sendCBE(),dialog.sendFooterLink());
										break;
									case 1:
										// forward through the monitor server
										client.forwardAlert(alerts, dialog.getUserId());
										break;
									}								
							} catch (UnknownHostException ex) {
								Activator.handleUnknownHostException(ex);
							} catch (IOException ex) {
								updateStatusBar(
											Messages
													.getString("InstancesPersonalization.Comm_Ext"),
											IStatus.ERROR);
								ex.printStackTrace();
							}catch (NullHostException e1){
								handleNullHostException(null);
						     } 
						}
					});
				}
			}	
		});
		
		new MenuItem(tableMenu,SWT.SEPARATOR);
		
		// Delete the selected item or items
		final Table table2 = table;
		MenuItem item4 = new MenuItem(tableMenu,SWT.NONE);
		item4.setText(Messages.getString("MyDashboard.delete"));
		item4.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
					public void run() {
						try {
							IStructuredSelection ss = (IStructuredSelection)tableViewerAlerts.getSelection();
							String[] alerts = new String[ss.size()];
							Iterator iter = ss.iterator();
							int i=0;
							while(iter.hasNext()){
								alerts[i] = ((Alert)iter.next()).getAlertId();
								i++;
							}
							// Confirmation is asked after the ids are collected; Cancel leaves
							// every alert in place and skips the refresh.
							boolean b = MessageDialog.openConfirm(table2.getShell(),Messages.getString("MyDashboard.delete_alert"),Messages.getString("MyDashboard.delete_alert1"));
							if(b){
								client.removeAlert(alerts);
								refreshAlerts();
							}
						} catch (UnknownHostException ex) {
							Activator.handleUnknownHostException(ex);
						} catch (IOException ex) {
							updateStatusBar(Messages.getString("InstancesPersonalization.Comm_Ext"),IStatus.ERROR);
							ex.printStackTrace();
						} catch (NullHostException e1){
							handleNullHostException(null);
					     } 
					}
			    });
		    }
	    });

		// Set the menu to the table
		table.setMenu(tableMenu);
	}
	
	/**
	 * One item, which hides the selected KPIs: each is unmarked and dropped from the selected
	 * list, so the row filter hides it, and the KPI personalization is saved.
	 */
	private void createKpiContextMenu(Table table){
		// Create the menu
		Menu tableMenu = new Menu(table);
		
		// Add option to Hide the selected KPI
		MenuItem item0 = new MenuItem(tableMenu,SWT.NONE);
		item0.setText(Messages.getString("MyDashboard.Hide_KPI"));
		item0.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				IStructuredSelection ss = (IStructuredSelection)tableViewerKpis.getSelection();
				KPI kpi = null;
				Iterator iter = ss.iterator();
				while(iter.hasNext()){
					kpi = (KPI) iter.next();
					kpi.setSelected(false);
					KPIPersonalization.removeSelectedKpi(kpi.getUniqueKpiId());
				}
				tableViewerKpis.refresh();
				Activator.log("MyDashboard::KPIPersonalization",Messages.getString("MyDashboard.attept_store3") + KPIPersonalization.getPreferenceString());
				prefs.setValue("personalization.kpis", KPIPersonalization.getPreferenceString());
		    }	
	    });
		// Set the menu to the table
		table.setMenu(tableMenu);
	}
	
	/**
	 * Null alerts, or a recipient not found, do nothing. The recipient is looked up in the default
	 * community. The alerts and the three send options are registered for that person before the
	 * conversation is opened.
	 */
	private void forwardAlertViaSametime(Alert[] alerts, String uid, boolean sendContext, boolean sendCbe, boolean footerLink){		
		if ( alerts == null ) return;
		
		try {
			// Both services come from ServiceHub; a ServiceException from either lookup, or later,
			// is printed and nothing more is sent.
			CommunityService communityMgr = (CommunityService) ServiceHub.getService(CommunityService.SERVICE_TYPE);
			Community community  = communityMgr.getDefaultCommunity();
			PeopleService peopleService = (PeopleService) ServiceHub.getService(PeopleService.SERVICE_TYPE);
			Person p = null;
			if (community != null){
				p = peopleService.getPerson(uid, community.getId());
			}
			// No default community, or no person for that id, ends here before anything is
			// registered.
			if (p == null) return;
			for(int i=0;i<alerts.length;i++){
				AlertForwardingRegistry.addAlert(p, alerts[i]);
			}
			// Properties: 0 = send context, 1 = send CBE, 2 = send footer link
			AlertForwardingRegistry.setProperty(0,p.getId(), sendContext);
			AlertForwardingRegistry.setProperty(1, p.getId(), sendCbe);
			AlertForwardingRegistry.setProperty(2, p.getId(), footerLink);
			peopleService.createConversation(p);
		} catch (ServiceException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the controls first, then adds Help and About entries to the view's menu.
	 */
	public void createPartControl(Composite parent) {
         createControl(parent);
	    IMenuManager mgr = getViewSite().getActionBars().getMenuManager();
	    
	    // add help
	    Action hAction = new Action(Messages.getString("MyDashboard.HelpMenuAction"))
	    {
	        public void run()
	        {
				PlatformUI.getWorkbench().getHelpSystem().displayHelp();
	        }
	    };
	    mgr.add(hAction);
	    
	    Action aAction = new Action(Messages.getString("MyDashboard.AboutMenuAction"))
	    {
	        public void run()
	        {
	            // this refers to the Action here, so getStyle is the action's style, not the
	            // view's.
	            AboutDialog dialog = new AboutDialog(parent.getShell(),this.getStyle());
	            dialog.open();
	        }
	    };
	    mgr.add(aAction);
	}

	/**
	 * No control takes focus when the view is activated.
	 */
	public void setFocus() {
	}

	/**
	 * The refresh jobs end with the view: each is cancelled and woken from its sleep.
	 */
	public void dispose() {
		// cancel only marks the monitor; interrupting the thread cuts its sleep short, so the loop
		// sees the cancel without waiting up to a full interval. getThread is null for a job that
		// is not running.
		for (Job job : refreshJobs) {
			job.cancel();
			Thread thread = job.getThread();
			if (thread != null) {
				thread.interrupt();
			}
		}
		// SWT images and fonts hold system resources that garbage collection does not free, so
		// they are disposed here; the null checks cover icons that failed to load.
		if (IMAGE_REFRESH != null) IMAGE_REFRESH.dispose();
		if (IMAGE_PERSONALIZE != null) IMAGE_PERSONALIZE.dispose();
		if (IMAGE_HELP != null) IMAGE_HELP.dispose();
		if (labelFont != null) labelFont.dispose();
		super.dispose();
	}
	
	/**
	 * Returns true, after logging and posting a red status message, when host is null or empty,
	 * and false otherwise. Callers pass the rest.host preference and return early on true, or pass
	 * null after catching NullHostException to force the message. It posts through asyncExec, so
	 * job threads and the UI thread both call it.
	 */
	public static boolean handleNullHostException(final String host){
		boolean val = false;
		if(host == null || host.equals("")){
			Activator.logError("MyDashboard::refreshInstances",Messages.getString("MyDashboard.monitor_server_out"));
			Display.getDefault().asyncExec(new Runnable() {
			      public void run(){ 
			    	updateStatusBar(Messages.getString("MyDashboard.monitor_server_set"),IStatus.ERROR);
			    }
			});
			val = true;
		}
		return val;
	}
	
	/**
	 * Posts the change to the UI thread, so any thread may call it; the label changes later, in
	 * order with other posted runnables. IStatus.ERROR gives red text, and any other condition,
	 * such as the SWT.NORMAL callers pass when clearing, gives black.
	 */
	public static void updateStatusBar(final String text, final int condition){
		Display.getDefault().asyncExec(new Runnable() {
		      public void run(){
		    	StatusBar.setText(text);
		    	if(condition == IStatus.ERROR)
		    		StatusBar.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_RED));
		    	else 
		    		StatusBar.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_BLACK));
		    }
		});
	}
}
