/*
 * Shows a table of name, type and test value for the elements that the visualization's actions
 * refer to: a monitoring context's metrics, counters and stopwatches, or the KPIs of every KPI
 * context under the same KPI model. Each edited value goes into a shared map, is serialized to a
 * per-context file in the working folder and is read back by refresh. Each value is then checked
 * against its element's type, and a failure shows an error icon and a tooltip. Evaluate passes
 * that map to the registered listeners. setModel attaches the section as an EMF adapter to the
 * model objects, notifyChanged keeps both the attachments and the table current, and dispose
 * detaches them; createClientArea must run before refresh.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.visualization;

import com.ibm.wbimonitor.xml.diagram.DiagramFormatterException;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.BusinessMeasuresEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.model.mm.ActionsType;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.HideShapesType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.SetColorType;
import com.ibm.wbimonitor.xml.model.mm.SetDiagramLinkType;
import com.ibm.wbimonitor.xml.model.mm.SetTextType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;
import com.ibm.wbimonitor.xml.model.xpath.ParseException;
import com.ibm.wbimonitor.xml.server.gen.exp.LiteralInitializerException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.IFormPage;
import org.xml.sax.SAXException;

public class  MetricKpiSection extends TitleFormSection{
    public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2011.";
    /**
     * Created in createClientArea; refresh, refreshErrorStatus, notifyChanged and the listeners
     * all dereference it, so they must not run before the client area exists.
     */
    private TableViewer metricTableViewer;
    private TypeValueCellEditor typeValueCellEditor;
    /**
     * Kept together with the listener so dispose can remove that listener from the same store it
     * was added to; both stay null when no calendar preference store is found.
     */
    private IPreferenceStore calendarPreferenceStore;
    private IPropertyChangeListener calendarPreferenceListener;
    /**
     * Test value per element, keyed by the model object itself. It is cleared and reloaded on each
     * refresh and written to disk on each edit. Evaluate may add entries with a null value, and
     * the very same map instance, not a copy, is handed to every evaluate listener.
     */
    private Map<NamedElementType,String> metricKpiValuesMap = new HashMap<NamedElementType,String> ();
    /**
     * Listeners fired by the Evaluate button, in registration order; a listener added twice is
     * called twice.
     */
    private List<IEvaluateListener> evaluateListeners = new ArrayList<IEvaluateListener>();
    /**
     * Listeners fired only by invokeEvaluate; being a set, a duplicate add has no effect and the
     * call order is not defined.
     */
    private Set<IEvaluateListener> programmaticEvaluateListeners = new HashSet<IEvaluateListener>();
    private Button evaluateButton;
    /**
     * Element to validation message, rebuilt from scratch by refreshErrorStatus; an entry here
     * switches the value cell's icon to the error image and supplies the hover tooltip text.
     */
    private Map<NamedElementType,String> errorMarkerMap = new HashMap<NamedElementType,String>();
    
    /**
     * Column indexes in the order the columns are created; getColumn, getImageBounds and
     * editElement rely on this order matching the table.
     */
    private static final int COLUMN_METRIC_KPI_ID = 0;
    private static final int COLUMN_METRIC_KPI_TYPE = 1;
    private static final int COLUMN_METRIC_KPI_VALUE = 2;
    
    /**
     * Column property names given to the viewer, in column order; the cell modifier compares
     * against these strings, and only the value one is editable.
     */
    private static final String COLUMN_METRIC_KPI_ID_LITERAL = "COLUMN_METRIC_KPI_ID";             
    private static final String COLUMN_METRIC_KPI_TYPE_LITERAL = "COLUMN_METRIC_KPI_TYPE";
    private static final String COLUMN_METRIC_KPI_VALUE_LITERAL = "COLUMN_METRIC_KPI_VALUE";
    
    /**
     * Handles the Evaluate button: fills in every visible row, then notifies the button listeners.
     */
    private class EvaluateSelectionListener implements SelectionListener{
        public static final String COPYRIGHT = "Copyright Example Vendor 2011.";
        
        /**
         * Nothing happens on default selection; only a normal press evaluates.
         */
        public void widgetDefaultSelected(SelectionEvent selectionevent) {

        }
        
        public void widgetSelected(SelectionEvent selectionevent) {
            // The work runs under a busy cursor, so the UI shows progress while listeners evaluate
            // synchronously on the UI thread.
            BusyIndicator.showWhile(null, new Runnable(){
                public void run() {
                    TableItem[] tableItems = metricTableViewer.getTable().getItems();
                    // Every element currently shown as a row gets a map entry so listeners see all
                    // of them; rows without a typed value get null, and the containsKey check
                    // keeps any value already typed from being replaced by null.
                    for (TableItem item : tableItems){
                        if(item!=null && item.getData() instanceof NamedElementType){
                            NamedElementType element = (NamedElementType)item.getData();
                            if(!metricKpiValuesMap.containsKey(element))
                                metricKpiValuesMap.put(element,null);
                        }
                    }
                    // Each listener receives the same shared map, so any change one listener makes
                    // to it is visible to the listeners after it.
                    for(IEvaluateListener listener : evaluateListeners){
                        
                        listener.evaluate(metricKpiValuesMap);
                    }
                }  
            });
        }
        
    }


    /**
     * Serves as both content and label provider, so one object decides which rows exist and how
     * each of their three cells is drawn.
     */
    private class MetricTableProvider implements IStructuredContentProvider, ITableLabelProvider{
        public static final String COPYRIGHT = "Copyright Example Vendor 2011.";

        /**
         * Recomputes the rows from the model on every call. Candidates are collected by context
         * kind, then reduced to those that VisualizationHelper.getMapRelevant returns for the
         * current visualization.
         */
        public Object[] getElements(Object model) {
           VisualizationType visualization =VisualizationHelper.getVisualization( VisualizationHelper.getAbsolutePathToObject(getModel()),getModel());
            // With no visualization, or a visualization without actions, the table is empty.
            if(visualization==null || visualization.getActions()==null)
                return new Object[0];
            // get all BEs in the BOM
           List<NamedElementType> allBeList =null;
           // A monitoring context contributes only its direct metrics, counters and stopwatches;
           // nested child contexts are not scanned here.
           if(model instanceof MonitoringContextType){
                allBeList = new  ArrayList<NamedElementType>();
               allBeList.addAll(((MonitoringContextType)model).getMetric());
               allBeList.addAll(((MonitoringContextType)model).getCounter());
               allBeList.addAll(((MonitoringContextType)model).getStopwatch());
           }else if(model instanceof KPIContextType){
               allBeList = new  ArrayList<NamedElementType>();
               // A KPI context's container is cast to KPIModelType and the KPIs of all its KPI
               // contexts are gathered, so sibling contexts' KPIs appear too; getColumnText
               // prefixes those with their context name.
               KPIModelType parent = (KPIModelType)((KPIContextType)model).eContainer();
               List<KPIContextType> contextList = parent.getKpiContext();
               for(Iterator<KPIContextType> iterator = contextList.iterator();iterator.hasNext();){
                   KPIContextType context = iterator.next();
                   allBeList.addAll(context.getKpi());
               }
           }else
               allBeList= Collections.emptyList();
            
            // get all the relevent BE based on setColor/SetText Actions.
            Set<NamedElementType> actionEndPoints = new HashSet<NamedElementType>();
           // Each candidate is mapped to the placeholder string "1" before being passed to
           // getMapRelevant; the values of the returned map are then read as the elements to show.
           Map<NamedElementType,String> pList = new HashMap<NamedElementType,String>();
           for(NamedElementType ne : allBeList){
               pList.put(ne,"1");
           }  
           // If any of these checked exceptions is thrown, it is logged at level 4 and no map is
           // returned, so the table ends up with no rows rather than an error dialog.
           try {
                Map<?, ?> map = VisualizationHelper.getMapRelevant(pList, visualization);
                Iterator<?> iterator = map.values().iterator();
                while (iterator.hasNext()) 
                {
                    // The returned values are cast to NamedElementType; the set drops an element
                    // that appears more than once.
                    NamedElementType element = (NamedElementType) iterator.next();
                    actionEndPoints.add(element);
                }
            } catch (ParserConfigurationException e) {
         Logger.log(4,e.getMessage(),e);
            } catch (SAXException e) {
         Logger.log(4,e.getMessage(),e);
            } catch (IOException e) {
         Logger.log(4,e.getMessage(),e);
            } catch (TransformerException e) {
         Logger.log(4,e.getMessage(),e);
            } catch (DiagramFormatterException e) {
         Logger.log(4,e.getMessage(),e);
            } catch (ParseException e) {
         Logger.log(4,e.getMessage(),e);
            }
            
            // Row order follows the HashSet iteration order, not the order of the elements in the
            // model.
            return actionEndPoints.toArray();
        }

        /**
         * Column 0 gets an icon for the element kind, column 2 gets either the error icon or the
         * edit icon, and column 1 gets none.
         */
        public Image getColumnImage(Object obj, int i) {
            Image image = null;
            switch(i){
                case 0:
                    
                    if (obj instanceof KPIType) {
                        image = EditorPlugin.getDefault().getImage("KPI");
                    }else if(obj instanceof MetricType){
                        // A metric that is part of the key gets the key icon instead of the plain
                        // metric icon.
                        if(((MetricType)obj).isIsPartOfKey()){
                            image = EditorPlugin.getDefault().getImage("key");
                        } else{
                            image = EditorPlugin.getDefault().getImage("metric");
                        }
                    }else if(obj instanceof CounterType){
                        image = EditorPlugin.getDefault().getImage("counter");
                    }else if(obj instanceof StopwatchType){
                        image = EditorPlugin.getDefault().getImage("stopwatch");
                    }
                    break;
                case 2:    
                    // Membership in errorMarkerMap, as filled by refreshErrorStatus, decides which
                    // icon the value cell shows.
                    if(errorMarkerMap.containsKey(obj)){   
                        image = EditorPlugin.getDefault().getImage("error_table");
                    } else {
                        image = EditorPlugin.getDefault().getImage("edit");
                    }                  
                    break;
                 default:
                    break;   
            }
            return image;
        }

        /**
         * Builds each cell's text: display name in column 0, the type's local name in column 1,
         * and the stored value in column 2, reformatted for date and dateTime metrics.
         */
        public String getColumnText(Object obj, int i) {
            String label = "";
            switch(i){
                case 0:
                    if(obj instanceof NamedElementType){
                        label = ((NamedElementType)obj).getDisplayName();                        
                        // A null or empty display name falls back to the element's ID.
                        if(label==null || label.equals(""))
                            label = ((NamedElementType)obj).getId();
                        // KPI with the same ID in different context.
                        if (obj instanceof KPIType) {
                            KPIType kpi = (KPIType) obj;
                            // KPIs from a sibling context are prefixed with that context's display
                            // name, or its ID when unnamed, so two KPIs with the same ID stay apart. For example, "Total"
                            // from a context named "Sales" reads "Sales/Total".
                            if (kpi.eContainer() != getModel()) {
                                String contextName = ((NamedElementType) kpi.eContainer())
                                .getDisplayName();
                                if (contextName == null || contextName.equals(""))
                                    contextName = ((NamedElementType) kpi.eContainer()).getId();
                                label = contextName + "/" + label;
                            }
                        }
                        
                    }
                    
                    
                    
                    
                    break;
                // Shows only the local part of the element's type QName, so the namespace is not
                // displayed.
                case 1:
                    if(obj instanceof BaseMetricType){
                        label = ((QName)((BaseMetricType)obj).getType()).getLocalPart();
                    }else if(obj instanceof KPIType){
                        label = ((QName)((KPIType)obj).getType()).getLocalPart();
                    }
                    break;
                case 2:
                    // A missing entry or a null value, as inserted by Evaluate, both show as an
                    // empty cell.
                    Object v = metricKpiValuesMap.get(obj);
                    String value = "";
                    if (v != null) {
                    	value = v.toString();
                    }
                    
                    // Only metrics are reformatted; counters, stopwatches and KPIs show the stored
                    // string as it is.
                    if(value != null && !value.equals("") && obj instanceof MetricType)
                    {
                        String metricType = ((QName)((MetricType)obj).getType()).getLocalPart();

                        if("date".equals(metricType))
                        {
                            // The stored text is parsed as a date; if the first result is not a
                            // Calendar, c stays null and the raw text is shown unchanged.
                            Object[] data = UiUtils.parseStringToCalendarAndTimeZone(value, "date");
                            Calendar c = null;
	
                            if(data != null && data[0] instanceof Calendar)
                            {
                                c = (Calendar)data[0];
                            }
		
                            if(c != null)
                            {
                                // The zone suffix comes from the parsed Calendar's own time zone
                                // ID.
                                String timeZone = c.getTimeZone().getID();
                                String s = UiUtils.convertCalendarToString(c, "yyyy-MM-dd");
		
                                // GMT becomes the "Z" suffix; any other ID loses its first three
                                // characters, so a zone ID "GMT+05:00" gives "+05:00" and a date
                                // reads, for example, "2011-03-04+05:00".
                                if (timeZone.equals("GMT")) //$NON-NLS-1$
                                {
                                    s = s + "Z"; //$NON-NLS-1$
                                }
                                else
                                {
                                    s = s + timeZone.substring(3);
                                }
		
                                value = s;
                            }
                        }
                        else if("dateTime".equals(metricType))
                        {
                            // Same as the date case but with a time part, and the zone ID is taken
                            // from the second element of the parse result, which is only read when
                            // the result has exactly two elements.
                            Object[] data = UiUtils.parseStringToCalendarAndTimeZone(value, "dateTime");
		
                            Calendar c = null;
                            String tzid = null;
		
                            if(data != null && data[0] instanceof Calendar)
                            {
                                c = (Calendar)data[0];
                            }
		
                            if(data != null && data.length == 2)
                            {
                                tzid = (String)data[1];
                            }
		
                            if(c != null)
                            {
                                // For example, a Calendar for ten past nine with the zone ID "GMT"
                                // is shown as "2011-03-04T09:10:00Z".
                                String s = UiUtils.convertCalendarToString(c, "yyyy-MM-dd'T'HH:mm:ss");
		
                                if (tzid.equals("GMT")) //$NON-NLS-1$
                                {
                                    s = s + "Z"; //$NON-NLS-1$
                                }
                                else
                                {
                                    s = s + tzid.substring(3);
                                }
		
                                value = s;
                            }
                        }
                    }
                    
                    // Whatever text results, reformatted or raw, becomes the value cell's label.
                    label = value;
                    break;
                default:
                    // Any column index beyond the three known ones shows the element's toString.
                    label = obj.toString();
            }
            return label;
        }

        /**
         * Label provider listeners are not kept; the table is redrawn through explicit viewer
         * refreshes instead.
         */
        public void addListener(ILabelProviderListener ilabelproviderlistener) {
            
        }

        public void dispose() {
            
        }

        /**
         * Returning false means property-based viewer updates never relabel a row; labels change
         * only when the viewer is refreshed.
         */
        public boolean isLabelProperty(Object obj, String s) {
            return false;
        }

        public void removeListener(ILabelProviderListener ilabelproviderlistener) {
            
        }

        /**
         * The input is not cached, because getElements reads the model again on every refresh.
         */
        public void inputChanged(Viewer viewer, Object obj, Object obj1) {
            
        }
        
    }
    /**
     * Connects the value column's cell editor to metricKpiValuesMap and writes the map to disk
     * after each accepted edit.
     */
    private class MetricTableCellModifier implements ICellModifier{
        public static final String COPYRIGHT = "Copyright Example Vendor 2011.";

        /**
         * Only the value column can be edited; name and type are read-only.
         */
        public boolean canModify(Object obj, String s) {
            return COLUMN_METRIC_KPI_VALUE_LITERAL.equals(s);
        }

        /**
         * JFace passes the element here; a missing or null value is given to the editor as an
         * empty string.
         */
        public Object getValue(Object obj, String s) {
                String value = metricKpiValuesMap.get(obj); 
                value = value == null ?"":value;
            return value;
        }

        public void modify(Object obj, String s, Object obj1) {
            if(COLUMN_METRIC_KPI_VALUE_LITERAL.equals(s)){
                boolean hasChanged = false;
                // modify receives the table item rather than the element, so the element is taken
                // from the item's data before it is used as a map key.
                if(obj instanceof Item)
                    obj =((Item)obj).getData();
                // A null or empty entry is ignored: the previous value stays in the map, and
                // nothing is written to disk or revalidated.
                if(obj1!=null && !"".equals(obj1)){

                    hasChanged = true;
                    metricKpiValuesMap.put((NamedElementType)obj,(String)obj1);
                }
             if (hasChanged) {
              // The whole map, not just the edited entry, is converted and rewritten, so the file
              // always reflects every current value. loadStore expects the keys of this map to be
              // path strings that match the element paths it builds.
              Map mapToSerialize = VisualizationHelper.getMapForSerialization(metricKpiValuesMap);

              FileOutputStream f_out = null;
              ObjectOutputStream obj_out = null;
              try {
               // The file name is built from the context's absolute path, made filename-safe, with
               // '/' turned into '!' and "_metricValues.txt" appended; loadStore uses the same
               // recipe, so the two must stay identical or saved values will not be found.
               ContextType context = (ContextType)getModel();
               String fileName = VisualizationHelper.getAbsolutePathToObject(context);
               fileName = VisualizationHelper.createValidFilenameFromContext(fileName);
               // For example, a path returned as "mon/ctx" becomes the file
               // "mon!ctx_metricValues.txt" in the working folder.
               fileName = fileName.replaceAll("/", "!"); //$NON-NLS-1$ //$NON-NLS-2$
               File file = VisualizationHelper.getWorkingFolder(getManagedForm());
               file = new File(file, fileName + "_metricValues.txt");
                
                f_out = new FileOutputStream(file);
                obj_out = new ObjectOutputStream(f_out);
                // A new FileOutputStream truncates the file, so each write replaces the previous
                // contents.
                obj_out.writeObject(mapToSerialize);
               } catch (FileNotFoundException e) {
                // Write failures are printed and logged only; the in-memory value is kept even
                // when it could not be saved.
                e.printStackTrace();
                Logger.log(4, e.getMessage(), e);
               } catch (IOException e) {
                e.printStackTrace();
                Logger.log(4, e.getMessage(), e);
               } finally {
                // Close failures are ignored so that they do not hide the outcome of the write.
                try {
                           if (f_out != null)
                              f_out.close();
                           if (obj_out != null)
                              obj_out.close();
                        } catch (IOException e) {
                        }
               }
                 // Revalidates every value and refreshes the viewer so the edited cell's icon and
                 // tooltip match the new value.
                 refreshErrorStatus();    
             }
                
            }
            
        }
    }


    /**
     * Constructor
     */
    public MetricKpiSection(IManagedForm form) {
        // The table is not built here; that happens when the framework calls createClientArea.
        super(form);
    }

    /**
     * Builds the table, its viewer, providers, listeners, columns and cell editor, subscribes to
     * calendar preference changes and adds the Evaluate button below the table.
     */
    protected Composite createClientArea(Composite parent,BeFormToolkit toolkit) {
        // Remove the horizontal margin of the section
        getSection().marginWidth = 0;

        final GridLayout gridLayout = new GridLayout();
        gridLayout.marginHeight = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginTop = 5;
        parent.setLayout(gridLayout);

        // Create table.
        Table table = toolkit.createTable(parent, SWT.FULL_SELECTION | SWT.BORDER);
        GridData data = new GridData(GridData.FILL_BOTH);
        data.heightHint = 200;
        data.widthHint = 100;
        table.setLayoutData(data);
        table.setHeaderVisible(true);
        table.setLinesVisible(true);

        final TableLayout layout = new TableLayout();
        table.setLayout(layout);
        // Create viewer and content provide, label provider
        metricTableViewer = new TableViewer(table);
        // One provider instance is both content and label provider for the viewer.
        MetricTableProvider mtp = new MetricTableProvider();
        metricTableViewer.setContentProvider(mtp);
        metricTableViewer.setLabelProvider(mtp);
        
        // The tooltip shows the error message only while the pointer is over the value cell's
        // icon; anywhere else it is set to null, which clears any earlier tooltip.
        table.addMouseTrackListener(new MouseTrackAdapter(){
            public void mouseHover(MouseEvent event){
                String errorMessage = null;
                Point point = new Point(event.x,event.y);
                TableItem item = table.getItem(point);
                if(item!=null){
                    Object data = item.getData();
                    if(data instanceof NamedElementType){
                        // Only the image area of the value column counts, so hovering over the
                        // value text itself shows no tooltip.
                        Rectangle rec = item.getImageBounds(COLUMN_METRIC_KPI_VALUE);
                        if(rec.contains(point)){
                            NamedElementType ne = (NamedElementType)data;
                            errorMessage = errorMarkerMap.get(ne);
                            
                        }
                    }
                }
          table.setToolTipText(errorMessage);
                
            }
        });

        // Pressing Enter key on value cell opens editor
        table.addKeyListener(new KeyAdapter() {
            // Both the main Enter key and the keypad Enter key start editing the first selected
            // row's value cell.
            public void keyPressed(KeyEvent paramKeyEvent) {
               if (paramKeyEvent.keyCode == SWT.KEYPAD_CR
                     || paramKeyEvent.keyCode == SWT.CR)
               {
                  ISelection selectedState = metricTableViewer.getSelection();

                  if (!selectedState.isEmpty()
                        && selectedState instanceof IStructuredSelection)
                  {
                     IStructuredSelection structuredSelectedState = (IStructuredSelection) selectedState;
                     Object selectedObj = structuredSelectedState.getFirstElement();

                     // Skipped while an editor is already open, so Enter commits the current edit
                     // instead of restarting it.
                     if (!metricTableViewer.isCellEditorActive())
                     {
                        metricTableViewer.editElement(selectedObj, COLUMN_METRIC_KPI_VALUE);
                     }
                  }
               }
            }
         });

        // Set Columns and header text of table viewer.
              TableColumn column1 = new TableColumn(table, SWT.NONE);
              // The first column's header text is not set here; refresh sets it according to
              // whether the model is a monitoring or a KPI context.
              TableColumn column2 = new TableColumn(table, SWT.NONE);
              TableColumn column3 = new TableColumn(table, SWT.NONE);
              column2.setText(Messages.getString("TYPE_COLUMN"));
              column3.setText(Messages.getString("VALUE_COLUMN"));
            
            // The widths are split 45, 15 and 40 by weight, and every column can be resized.
            layout.addColumnData(new ColumnWeightData(45, true));
            layout.addColumnData(new ColumnWeightData(15, true));
            layout.addColumnData(new ColumnWeightData(40, true));

        // Set cell editor
        typeValueCellEditor = new TypeValueCellEditor(table,toolkit);
        // The editor array and the property array follow the column order, so only the third
        // column, the value column, gets an editor.
        metricTableViewer.setCellEditors(new CellEditor[]{null,null,typeValueCellEditor});
        metricTableViewer.setColumnProperties(new String[]{COLUMN_METRIC_KPI_ID_LITERAL,COLUMN_METRIC_KPI_TYPE_LITERAL,COLUMN_METRIC_KPI_VALUE_LITERAL});
        metricTableViewer.setCellModifier(new MetricTableCellModifier());
        
        // Handle calendar preference changes.  Listen to changes in the PreferenceStore
        // so we can trigger UI update on the open views.
        IPreferenceStore preferenceStore = UiUtils.getCurrentCalendarPreferenceStore();
        // Without a calendar preference store, no listener is registered and dispose has nothing
        // to remove.
        if (preferenceStore != null) {
        	calendarPreferenceStore = preferenceStore;
        	// On a calendarType change, the table is refreshed only while the active editor is a
        	// BusinessMeasuresEditor showing its visualization page, so the date cells are
        	// reformatted. Exceptions are logged instead of being passed back to the store that
        	// fired the event.
        	calendarPreferenceListener = new IPropertyChangeListener() {
				public void propertyChange(
						PropertyChangeEvent paramPropertyChangeEvent) {
					IEditorPart part = 
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();

					if (part instanceof BusinessMeasuresEditor) {
						IFormPage page = 
							((BusinessMeasuresEditor)part).getActivePageInstance();
						
						// An editor with no active page has nothing to refresh.
						if (page == null) {
							return;
						}

						if ("VISUALIZATION_PAGE".equals(page.getId()) && 
								paramPropertyChangeEvent.getProperty().equalsIgnoreCase("calendarType")) {
							try {
								metricTableViewer.refresh();
							} catch (Exception e) {
								Logger.log(4, e.getMessage(), e);
							}
						}
					}
				}
        	};
        	preferenceStore.addPropertyChangeListener(calendarPreferenceListener);
        }
        
        // The button sits in its own composite aligned to the end of the row, below the table.
        Composite compositeButton = 
          toolkit.createComposite(parent, SWT.NONE);
        final GridLayout gridLayout2 = new GridLayout(1, false);
        gridLayout2.marginHeight = 0;
        gridLayout2.marginWidth = 0;
        gridLayout2.marginTop = 5;
        compositeButton.setLayout(gridLayout2);
        compositeButton.setLayoutData(
          new GridData(SWT.END, SWT.CENTER, false, false));

        evaluateButton = 
          toolkit.createButton(
            compositeButton, Messages.getString("VM.Evaluate"), SWT.PUSH);
        evaluateButton.addSelectionListener(new EvaluateSelectionListener());
        // The button grabs horizontal space and is given a minimum width of 50.
        GridData evaluateButtonData = new GridData(GridData.GRAB_HORIZONTAL);
        evaluateButtonData.minimumWidth = 50;
        evaluateButton.setLayoutData(evaluateButtonData);
        
        return parent;
    }

    /**
     * Undoes setModel by removing the section as an adapter from the context tree, the
     * visualization and its actions, the model's container and the monitor. It does nothing when
     * there is no model or the model is no longer in a resource.
     */
    public void disposeModelAccessor() {
        if (getModel() == null || getModel().eResource() == null) {
            return;
        }
        // Unadapt all monitoring context/kpi context and children.
        ContextType context = VisualizationHelper.getContext(getModel());
        if (context instanceof MonitoringContextType) {
            unadaptMonitoringContext((MonitoringContextType) context);
        } else if (context instanceof KPIContextType)
            unadaptKpiContext((KPIContextType) context);
        VisualizationType visualization = VisualizationHelper.getVisualization(VisualizationHelper.getAbsolutePathToObject(getModel()),getModel());
        if(visualization!=null){
            removeAdaptToObject(visualization, this);
            ActionsType actions  =visualization.getActions();
            if(actions!=null){
                removeAdaptToObject(actions,this);
                // Each of the four kinds of action is detached one by one, matching what setModel
                // attached.
                for(Iterator<SetColorType> iterator = actions.getSetColor().iterator();iterator.hasNext();){
                    SetColorType setColorType = iterator.next();
                    removeAdaptToObject(setColorType, this);
                }
                for(Iterator<SetTextType> iterator = actions.getSetText().iterator();iterator.hasNext();){
                    SetTextType setTextType = iterator.next();
                    removeAdaptToObject(setTextType, this);
                }
                for(Iterator<HideShapesType> iterator = actions.getHideShapes().iterator();iterator.hasNext();){
                    HideShapesType hideShapesType = iterator.next();
                    removeAdaptToObject(hideShapesType, this);
                }
                for(Iterator<SetDiagramLinkType> iterator = actions.getSetDiagramLink().iterator();iterator.hasNext();){
                    SetDiagramLinkType setDiagramLinkType = iterator.next();
                    removeAdaptToObject(setDiagramLinkType, this);
                }
            }
        }
        // The monitor and its visual model were attached in setModel and are detached here as
        // well.
        MonitorType monitor = VisualizationHelper.getMonitorTypeFromChld(getModel());
        removeAdaptToObject(monitor.getVisualModel(), this);
        removeAdaptToObject(getModel().eContainer(), this);
        removeAdaptToObject(monitor, this);
        
    }

    /**
     * Recurses into nested monitoring contexts, because adaptMonitoringContext attached them too,
     * even though the table lists only the direct children.
     */
    private void unadaptMonitoringContext(MonitoringContextType context) {
        removeAdaptToObject(context, this);
        // metrics
        for (Iterator<MetricType> iterator = context.getMetric().iterator(); iterator
                .hasNext();) {
            MetricType metric = iterator.next();
            removeAdaptToObject(metric, this);
        }
        
        // counters
        for (Iterator<CounterType> iterator = context.getCounter().iterator(); iterator
                .hasNext();) {
            CounterType counter = iterator
                    .next();

            removeAdaptToObject(counter, this);
        }

        // stopwatchs
        for (Iterator<StopwatchType> iterator = context.getStopwatch().iterator(); iterator
                .hasNext();) {
            StopwatchType stopwatch = iterator
                    .next();

            removeAdaptToObject(stopwatch, this);
        }

        for (Iterator<MonitoringContextType> iterator = context.getMonitoringContext().iterator(); iterator
                .hasNext();) {
            MonitoringContextType childContext = iterator
                    .next();
            unadaptMonitoringContext(childContext);
        }
    }

    /**
     * Only this context and its own KPIs are detached, matching adaptKpiContext.
     */
    private void unadaptKpiContext(KPIContextType context) {
        removeAdaptToObject(context, this);
        for (Iterator<KPIType> iterator = context.getKpi().iterator(); iterator
                .hasNext();) {
            KPIType kpi = iterator.next();
            removeAdaptToObject(kpi, this);
        }
    }

    /**
     * EMF adapter callback. Additions adapt the new value and removals unadapt the old one, and
     * most branches then refresh the table. Only the first matching branch of the chain runs, and
     * a notification without a feature is ignored.
     */
    public void notifyChanged(Notification notification) {
        // TODO every notification that caused the table to be refreshed should
        // be analyzed
        // to minimize large reloads
        Object feature = notification.getFeature();

        if (feature == null) {
            return;
        }
        // Any change on a metric, counter or stopwatch refreshes the table before the chain below
        // runs, so one notification can refresh twice.
        if(notification.getNotifier() instanceof BaseMetricType)
            metricTableViewer.refresh();
        // For ADD_MANY the new value is a list, which adaptToObject walks element by element.
        if (MmPackage.eINSTANCE.getMonitorDetailsModelType_MonitoringContext()
                .equals(feature)
                && (notification.getEventType() == Notification.ADD || notification
                        .getEventType() == Notification.ADD_MANY)
                && notification.getNewValue() != null) {
            adaptToObject(notification.getNewValue(), this);
            metricTableViewer.refresh();
        } else if (MmPackage.eINSTANCE.getMonitoringContextType_Metric()
                .equals(feature)
                && (notification.getEventType() == Notification.ADD || notification
                        .getEventType() == Notification.ADD_MANY)
                && notification.getNewValue() != null) {
            adaptToObject(notification.getNewValue(), this);
            metricTableViewer.refresh();
        } else if (MmPackage.eINSTANCE.getMonitoringContextType_Counter()
                .equals(feature)
                && (notification.getEventType() == Notification.ADD || notification
                        .getEventType() == Notification.ADD_MANY)
                && notification.getNewValue() != null) {
            adaptToObject(notification.getNewValue(), this);
            metricTableViewer.refresh();
        } else if (MmPackage.eINSTANCE.getMonitoringContextType_Stopwatch()
                .equals(feature)
                && (notification.getEventType() == Notification.ADD || notification
                        .getEventType() == Notification.ADD_MANY)
                && notification.getNewValue() != null) {
            adaptToObject(notification.getNewValue(), this);
            metricTableViewer.refresh();
        } else if (MmPackage.eINSTANCE.getKPIModelType_KpiContext().equals(feature)
                && (notification.getEventType() == Notification.ADD || notification
                        .getEventType() == Notification.ADD_MANY)
                && notification.getNewValue() != null) {
            adaptToObject(notification.getNewValue(), this);
            metricTableViewer.refresh();
        } else if (MmPackage.eINSTANCE.getKPIContextType_Kpi().equals(feature)
                && (notification.getEventType() == Notification.ADD || notification
                        .getEventType() == Notification.ADD_MANY)
                && notification.getNewValue() != null) {
            adaptToObject(notification.getNewValue(), this);
            metricTableViewer.refresh();
        } else if (MmPackage.eINSTANCE.getMonitorDetailsModelType_MonitoringContext()
                .equals(feature)
                && (notification.getEventType() == Notification.REMOVE || notification
                        .getEventType() == Notification.REMOVE_MANY)) {
            // Removals need no null check: a null or unrelated old value is simply ignored by
            // removeAdaptToObject.
            removeAdaptToObject(notification.getOldValue(), this);
            metricTableViewer.refresh();
        } else if (MmPackage.eINSTANCE.getMonitoringContextType_Metric().equals(
                feature)
                && (notification.getEventType() == Notification.REMOVE || notification
                        .getEventType() == Notification.REMOVE_MANY)) {
            removeAdaptToObject(notification.getOldValue(), this);
            metricTableViewer.refresh();
        } else if (MmPackage.eINSTANCE.getMonitoringContextType_Counter().equals(
                feature)
                && (notification.getEventType() == Notification.REMOVE || notification
                        .getEventType() == Notification.REMOVE_MANY)) {
            removeAdaptToObject(notification.getOldValue(), this);
            metricTableViewer.refresh();
        } else if (MmPackage.eINSTANCE.getMonitoringContextType_Stopwatch().equals(
                feature)
                && (notification.getEventType() == Notification.REMOVE || notification
                        .getEventType() == Notification.REMOVE_MANY)) {
            removeAdaptToObject(notification.getOldValue(), this);
            metricTableViewer.refresh();
        } else if (MmPackage.eINSTANCE.getKPIModelType_KpiContext().equals(feature)
                && (notification.getEventType() == Notification.REMOVE || notification
                        .getEventType() == Notification.REMOVE_MANY)) {
            removeAdaptToObject(notification.getOldValue(), this);
            metricTableViewer.refresh();
        } else if (MmPackage.eINSTANCE.getKPIContextType_Kpi().equals(feature)
                && (notification.getEventType() == Notification.REMOVE || notification
                        .getEventType() == Notification.REMOVE_MANY)) {
            removeAdaptToObject(notification.getOldValue(), this);
            metricTableViewer.refresh();
        } else if (MmPackage.eINSTANCE.getMonitorType_VisualModel().equals(feature)
                && notification.getNewValue() != null) {
            // a visual model replaced
            adaptToObject(notification.getNewValue(), this);
            // A replaced visual model is adapted so that later changes to its visualizations reach
            // this section.
            metricTableViewer.refresh();
        } else if (MmPackage.eINSTANCE.getVisualModelType_Visualization().equals(
                feature)
                && (notification.getEventType() == Notification.ADD || notification
                        .getEventType() == Notification.ADD_MANY)
                && notification.getNewValue() != null) {
            Object newValue = notification.getNewValue();
            // ADD delivers a single visualization and ADD_MANY a list; both are handled as a list
            // so the same loop covers them.
            List<?> added = newValue instanceof List ? (List<?>) newValue : Collections.singletonList(newValue);
            for (Object addedObject : added) {
                // Only a visualization whose context object is this section's model is adapted and
                // causes a refresh.
                VisualizationType visualization = (VisualizationType) addedObject;
                // a visual model for this context replaced
                if (visualization.getContextObject() == getModel()) {
                    adaptToObject(visualization, this);
                    metricTableViewer.refresh();
                }
            }
        } else if (MmPackage.eINSTANCE.getVisualizationType_Actions().equals(
                feature)
                && notification.getNewValue() != null) {
            // New actions are adapted without a table refresh.
            adaptToObject(notification.getNewValue(), this);
        } else if ((MmPackage.eINSTANCE.getActionsType_SetColor().equals(
                feature)
                || MmPackage.eINSTANCE.getActionsType_SetText().equals(feature)
                || MmPackage.eINSTANCE.getActionsType_HideShapes().equals(feature)
                || MmPackage.eINSTANCE.getActionsType_SetDiagramLink().equals(feature))
                && (notification.getEventType() == Notification.ADD || notification
                        .getEventType() == Notification.ADD_MANY)
                && notification.getNewValue() != null) {
            // New color, text, hide or link actions can change which elements getMapRelevant
            // selects, so the table is refreshed.
            adaptToObject(notification.getNewValue(), this);
            metricTableViewer.refresh();
        } else if (MmPackage.eINSTANCE.getActionType_Condition().equals(feature)
                && notification.getEventType() == Notification.SET
                ) {
            // A changed action condition or text value can also change the selected rows, so the
            // table is refreshed.
            metricTableViewer.refresh();
        } else if (MmPackage.eINSTANCE.getSetTextType_TextValue().equals(feature)
                && notification.getEventType() == Notification.SET
                ) {
            metricTableViewer.refresh();
        } else if (MmPackage.eINSTANCE.getMonitorType_VisualModel().equals(feature)
                && notification.getEventType() == Notification.SET
                && notification.getNewValue() == null) {
            // Clearing the visual model detaches from the old one and refreshes the table.
            removeAdaptToObject(notification.getOldValue(), this);
            metricTableViewer.refresh();
        } else if (MmPackage.eINSTANCE.getVisualModelType_Visualization().equals(
                feature)
                && (notification.getEventType() == Notification.REMOVE || notification
                        .getEventType() == Notification.REMOVE_MANY)) {
            removeAdaptToObject(notification.getOldValue(), this);
            metricTableViewer.refresh();
        } else if (MmPackage.eINSTANCE.getVisualizationType_Actions().equals(
                feature)
                && notification.getEventType() == Notification.SET
                && notification.getNewValue() == null) {
            // Actions set to null are only detached; the table is not refreshed here.
            removeAdaptToObject(notification.getOldValue(), this);
        } else if ((MmPackage.eINSTANCE.getActionsType_SetColor().equals(
                feature)
                || MmPackage.eINSTANCE.getActionsType_SetText().equals(feature)
                || MmPackage.eINSTANCE.getActionsType_HideShapes().equals(feature)
                || MmPackage.eINSTANCE.getActionsType_SetDiagramLink().equals(feature))
                && (notification.getEventType() == Notification.REMOVE || notification
                        .getEventType() == Notification.REMOVE_MANY)) {
            removeAdaptToObject(notification.getOldValue(), this);
            metricTableViewer.refresh();
        }
    }

    /**
     * The order matters: the input is set first, the value map is cleared so values from an
     * earlier model do not carry over, the file is loaded, and validation then rebuilds the error
     * markers. Title, description and first column header are then chosen by context kind.
     */
    public void refresh() {
        metricTableViewer.setInput(getModel());
        metricKpiValuesMap.clear();
        loadStore();
        refreshErrorStatus();
        // A model that is neither kind of context keeps its earlier title, description and column
        // header.
        if(getModel() instanceof MonitoringContextType) {
            this.setTitle(Messages.getString("VM.MetricSection.title")); 
            this.setDescription(Messages.getString("VM.MetricSection.desc")); 
            metricTableViewer.getTable().getColumn(COLUMN_METRIC_KPI_ID).setText(Messages.getString("VM.MetricColumn"));
        } else if (getModel() instanceof KPIContextType){
            this.setTitle(Messages.getString("VM.KpiSection.title")); 
            this.setDescription(Messages.getString("VM.KpiSection.desc"));
            metricTableViewer.getTable().getColumn(COLUMN_METRIC_KPI_ID).setText(Messages.getString("VM.KpiColumn")); 
        }
        super.refresh();
        // The last refresh redraws every row after the header text and super.refresh have been
        // applied.
        metricTableViewer.refresh();
    }

    /**
     * Rebuilds errorMarkerMap from scratch by passing each stored value, nulls included, with its
     * element's type to getXsType; a LiteralInitializerException records its message for that
     * element. It finishes with a viewer refresh, which redraws the icons.
     */
    public void refreshErrorStatus(){
        errorMarkerMap.clear();
        for(Map.Entry<NamedElementType,String> entry:metricKpiValuesMap.entrySet()){
            NamedElementType element = entry.getKey();
            String value = entry.getValue();
            String type = UiUtils.getType(element);
            try {
                VisualizationHelper.getXsType(type,value);
            } catch (LiteralInitializerException e) {
                errorMarkerMap.put(element,e.getMessage());
            }
        }
        
        metricTableViewer.refresh();
    }

    /**
     * Package-private registration for the listeners the Evaluate button notifies.
     */
    void addEvaluateListener(IEvaluateListener listener) {
        this.evaluateListeners.add(listener);
    }

    void removeEvaluateListener(IEvaluateListener listener) {
        this.evaluateListeners.remove(listener);
    }

    /**
    * Registers a listener that is notified when an evaluation is triggered
    * programmatically through invokeEvaluate.
    */
    void addProgrammaticEvaluteListener(IEvaluateListener listener) {
        // Goes into a set, so registering the same listener twice has no effect.
        this.programmaticEvaluateListeners.add(listener);
    }

    /**
    * Removes a listener registered with addProgrammaticEvaluteListener.
    */
    void removeProgrammaticEvaluteListener(IEvaluateListener listener) {
        this.programmaticEvaluateListeners.remove(listener);
    }

    /**
     * Unlike the button, this neither adds null entries for rows without values nor shows a busy
     * cursor; each programmatic listener receives the map exactly as it is.
     */
    void invokeEvaluate() {
        for (IEvaluateListener listener : this.programmaticEvaluateListeners) {
            listener.evaluate(this.metricKpiValuesMap);
        }
    }

    /**
     * The section stretches horizontally within its parent grid.
     */
    protected Object getLayoutData() {
        return new GridData(GridData.FILL_HORIZONTAL);
    }

    /**
     * Reads the values saved by the cell modifier back into metricKpiValuesMap. Each saved path
     * key is matched against the current elements' paths, and entries whose path matches no
     * current element are dropped.
     */
    private void loadStore() {
       FileInputStream f_in = null;
        ObjectInputStream obj_in = null;
        try {
         String fileName = VisualizationHelper.getAbsolutePathToObject(getModel());
         fileName = VisualizationHelper.createValidFilenameFromContext(fileName);
         fileName = fileName.replaceAll("/", "!"); //$NON-NLS-1$ //$NON-NLS-2$
         File file = VisualizationHelper.getWorkingFolder(getManagedForm());
         // Must match the file name that modify builds, otherwise earlier values are not found.
         file = new File(file, fileName + "_metricValues.txt");
         
         // create file
         if (!file.exists())
            file.createNewFile();
         
         f_in = new FileInputStream(file);
         // A file just created, or otherwise empty, holds no serialized map, so the method returns
         // before an ObjectInputStream tries to read the stream header from it.
         if (f_in.available() == 0)
            return;
         obj_in = new ObjectInputStream(f_in);

         Object obj = obj_in.readObject();
         if (obj instanceof Map) {
           // Candidates are collected exactly as in getElements: direct metrics, counters and
           // stopwatches, or the KPIs of all sibling KPI contexts.
           List<NamedElementType> allBeList = new ArrayList<NamedElementType>();
           Object model = (Object)getModel();
          if(model instanceof MonitoringContextType){
              allBeList = new  ArrayList<NamedElementType>();
              allBeList.addAll(((MonitoringContextType)model).getMetric());
              allBeList.addAll(((MonitoringContextType)model).getCounter());
              allBeList.addAll(((MonitoringContextType)model).getStopwatch());
          }else if(model instanceof KPIContextType){
              allBeList = new  ArrayList<NamedElementType>();
              KPIModelType parent = (KPIModelType)((KPIContextType)model).eContainer();
              List<KPIContextType> contextList = parent.getKpiContext();
              for(Iterator<KPIContextType> iterator = contextList.iterator();iterator.hasNext();){
                  KPIContextType context2 = iterator.next();
                  allBeList.addAll(context2.getKpi());
              }
          }
          Map NamedElementTypeMap = new HashMap();
          Iterator it = allBeList.iterator();
       while (it.hasNext()) {
        NamedElementType ne = (NamedElementType)it.next();
        String np = VisualizationHelper.getAbsolutePathToObject(ne);
        // Paths are normalized to start with '/', so "a/b" is indexed as "/a/b", and stored keys
        // must use this same form to be found.
        if (!np.startsWith("/")) 
         np = "/" + np;
        NamedElementTypeMap.put(np, ne);
       }
      
           Map mapDeserialized = (Map) obj;
           it = mapDeserialized.entrySet().iterator();
           while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String path = (String) entry.getKey();
            // Keys are cast to String and values to String; a saved path with no matching element
            // is skipped.
            NamedElementType ne = (NamedElementType) NamedElementTypeMap.get(path);
            if (ne != null) {
             Object value = entry.getValue();
             metricKpiValuesMap.put(ne, (String)value);
            }
           }
         }
        } catch (ClassNotFoundException ex) {
         // Read failures are printed and logged; entries already put into the map before the
         // failure stay there.
         System.err.println(ex);
         Logger.log(4,ex.getMessage(),ex);
        } catch (IOException ex) {
         System.err.println(ex);
         Logger.log(4,ex.getMessage(),ex);
        } finally {
         // Both closes are attempted independently, and their failures are ignored.
         try {
          if (f_in != null)
             f_in.close();
         } catch (IOException ex) {
         }
         try {
          if (obj_in != null)
           obj_in.close();
         } catch (IOException ex) {
         }

        }
       }

    /**
     * Always returns false, so this section never selects an object for a go-to request.
     */
    boolean selectGotoObject(EObject obj, String category) {
        return false;
    }
    
    /**
     * Adapters are removed first, while the model is still reachable, then the calendar listener,
     * then the superclass resources.
     */
    public void dispose(){
        disposeModelAccessor();
        if (calendarPreferenceStore != null) {
            calendarPreferenceStore.removePropertyChangeListener(calendarPreferenceListener);
        }
        super.dispose();
    }
    /**
     * After the superclass stores the model, this section becomes an adapter on the model's
     * context tree, its visualization and actions, the model's container, the monitor and the
     * monitor's visual model. A null model stops the method right after the superclass call, so
     * nothing is adapted.
     */
    public void setModel(NamedElementType neType) {
        super.setModel(neType);
        if (getModel() == null) {
            return;
        }
        // Adapt to all monitoring context/kpi context and children.
        ContextType context = VisualizationHelper.getContext(getModel());
        // The context found for the model decides whether the monitoring or the KPI tree is
        // walked.
        if (context instanceof MonitoringContextType) {
            adaptMonitoringContext((MonitoringContextType) context);
        } else if (context instanceof KPIContextType)
            adaptKpiContext((KPIContextType) context);
        VisualizationType visualization = VisualizationHelper.getVisualization(VisualizationHelper.getAbsolutePathToObject(getModel()),getModel());
        if(visualization!=null){
            adaptToObject(visualization, this);
            ActionsType actions  =visualization.getActions();
            if(actions!=null){
                adaptToObject(actions,this);
                for(Iterator<SetColorType> iterator = actions.getSetColor().iterator();iterator.hasNext();){
                    SetColorType setColorType = iterator.next();
                    adaptToObject(setColorType, this);
                }
                for(Iterator<SetTextType> iterator = actions.getSetText().iterator();iterator.hasNext();){
                    SetTextType setTextType = iterator.next();
                    adaptToObject(setTextType, this);
                }
                for(Iterator<HideShapesType> iterator = actions.getHideShapes().iterator();iterator.hasNext();){
                    HideShapesType hideShapesType = iterator.next();
                    adaptToObject(hideShapesType, this);
                }
                for(Iterator<SetDiagramLinkType> iterator = actions.getSetDiagramLink().iterator();iterator.hasNext();){
                    SetDiagramLinkType setDiagramLinkType = iterator.next();
                    adaptToObject(setDiagramLinkType, this);
                }
            }
        }
        // Adapting the model's container is what delivers the KPI context additions and removals
        // that notifyChanged handles.
        adaptToObject(getModel().eContainer(), this);
        MonitorType monitor = VisualizationHelper.getMonitorTypeFromChld(getModel());
        adaptToObject( monitor,this);
        adaptToObject(monitor.getVisualModel(),this);
        
    }

    /**
     * Attaches to the context, its metrics, counters and stopwatches, and recurses into nested
     * monitoring contexts, so changes anywhere below are received.
     */
    private void adaptMonitoringContext(MonitoringContextType context) {
        adaptToObject(context, this);
        // metrics
        for (Iterator<MetricType> iterator = context.getMetric().iterator(); iterator
                .hasNext();) {
            MetricType metric = iterator.next();
            adaptToObject(metric, this);
        }
        // counters
        for (Iterator<CounterType> iterator = context.getCounter().iterator(); iterator
                .hasNext();) {
            CounterType counter = iterator.next();

            adaptToObject(counter, this);
        }

        // stopwatchs
        for (Iterator<StopwatchType> iterator = context.getStopwatch().iterator(); iterator
                .hasNext();) {
            StopwatchType stopwatch = iterator.next();

            adaptToObject(stopwatch, this);
        }

        for (Iterator<MonitoringContextType> iterator = context.getMonitoringContext().iterator(); iterator
                .hasNext();) {
            MonitoringContextType childContext = iterator
                    .next();
            adaptMonitoringContext(childContext);
        }
    }

    /**
     * Attaches only to this KPI context and its own KPIs, not to the sibling contexts whose KPIs
     * the table also lists.
     */
    private void adaptKpiContext(KPIContextType context) {
        adaptToObject(context, this);

        for (Iterator<KPIType> iterator = context.getKpi().iterator(); iterator
                .hasNext();) {
            KPIType kpi = iterator.next();
            adaptToObject(kpi, this);
        }
    }

    /**
     * Adds the adapter only when it is not already present, so repeated calls do not cause
     * duplicate notifications. A list is walked recursively, and a null or any other object is
     * ignored.
     */
    private void adaptToObject(Object obj, Adapter ad) {
        if (obj instanceof Notifier && !((Notifier) obj).eAdapters().contains(ad)) {
            ((Notifier) obj).eAdapters().add(ad);
        } else if (obj instanceof List) {

            for (Iterator iterator = ((List) obj).iterator(); iterator.hasNext();) {
                Object object = iterator.next();
                adaptToObject(object, ad);
            }
        }
    }

    /**
     * Mirror of adaptToObject: removes the adapter only where it is present, walks lists
     * recursively, and ignores null or other objects.
     */
    private void removeAdaptToObject(Object obj, Adapter ad) {
        if (obj instanceof Notifier && ((Notifier) obj).eAdapters().contains(ad)) {
            ((Notifier) obj).eAdapters().remove(ad);
        } else if (obj instanceof List) {

            for (Iterator iterator = ((List) obj).iterator(); iterator.hasNext();) {
                Object object = iterator.next();
                removeAdaptToObject(object, ad);
            }
        }
    }



}
