/*
 * Acts as the editor's plug-in singleton: it records itself in a static field when constructed,
 * loads an optional message bundle, and serves string lookups that fall back to the key itself.
 * Icons are registered under string keys from the icons folder when the image registry is first
 * built. Lookups check this registry, then the workbench's shared images. Overlay methods compose
 * a base icon with a small marker in one corner, caching string-keyed results in the same
 * registry. A lazily created FormColors is shared until stop disposes it, and model objects are
 * mapped to icon keys by an ordered instanceof chain.
 */
package com.ibm.wbimonitor.xml.editor;

import com.ibm.wbimonitor.xml.editor.util.ResourceListenerUtils;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.ReportType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import java.net.URL;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.internal.OverlayIcon;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class EditorPlugin extends AbstractUIPlugin {
    public static final String COPYRIGHT = "Copyright Example Vendor 2006,2011."; //$NON-NLS-1$

    
    //The shared instance.
    private static EditorPlugin plugin;
    //Resource bundle.
    private ResourceBundle resourceBundle;

    /**
     * Corner codes for the where argument of getOverlayImage. BOTTOMLEFT is the default used by
     * the two-argument overloads, and it is the one corner left out of the overlay cache key.
     */
    public static final int TOPLEFT = 0, BOTTOMLEFT = 1, TOPRIGHT = 2, BOTTOMRIGHT = 3;
        
    /**
     * Created on the first getFormColors call and disposed in stop; null whenever no instance is
     * live.
     */
    private FormColors formColors;
    /**
     * The constructor.
     */
    public EditorPlugin() {
        // The static instance is set before the bundle is loaded, so getDefault returns this
        // object as soon as the constructor has run.
        plugin = this;
        try {
                resourceBundle = ResourceBundle.getBundle("com.ibm.wbimonitor.xml.editor.ui.resources.messages");
        } catch (MissingResourceException x) {
                // A null bundle is allowed; getResourceString then returns each key unchanged.
                resourceBundle = null;
        }
    }
    
    /**
     * Lazily builds one FormColors for the first display passed in; later calls return that
     * instance and ignore their display argument.
     */
    public FormColors getFormColors(Display display) {
		if (formColors==null) {
		    formColors = new FormColors(display);
		    // markShared flags the colors as shared so form toolkits that use them do not dispose
		    // them; disposal is left to stop.
		    formColors.markShared();
		}
		return formColors;
    }
    
    
    ///////////////////////// IMAGES
    
    public Image getImage(String id) {
        // The plugin registry is checked first, so a key registered in initializeImageRegistry
        // wins over a workbench shared image with the same id.
        Image result = getImageRegistry().get(id);
        if (result==null) {
            // Fallback for ids this plugin never registered, such as workbench shared image names;
            // the result is null if neither source knows the id.
            result = PlatformUI.getWorkbench().getSharedImages().getImage(id);
        }
        return result;
    }
    
    /**
     * Maps a severity code to a corner overlay on the base image. 0 adds the information marker, 1
     * the warning marker and 2 the critical marker, all drawn bottom left and cached by key. Any
     * other code returns the plain image. For example, getImage("metric", 1) yields the cached
     * composite stored under "metric warning".
     */
    public Image getImage(String id, int sev) {
        switch (sev) {
        case 0: return getOverlayImage(id, IMG_INFO);
        case 1: return getOverlayImage(id, IMG_WARNING);
        case 2: return getOverlayImage(id, IMG_CRITICAL);
        default: return getImage(id);
        }
    }
    
    /**
     * Descriptor variant of the severity overlay. It goes through getOverlayImage(ImageDescriptor,
     * String), which does not touch the registry cache, so each call builds a new Image. Unlike
     * the string variant, an unknown severity returns null rather than the plain image.
     */
    public Image getImage(ImageDescriptor image, int sev) {
        switch (sev) {
        case 0: return getOverlayImage(image, IMG_INFO);
        case 1: return getOverlayImage(image, IMG_WARNING);
        case 2: return getOverlayImage(image, IMG_CRITICAL);
        default: return null;
        }
    }
    
    /**
     * Returns only descriptors registered with this plugin's registry; workbench shared images are
     * not consulted, so an unregistered key gives null.
     */
    public ImageDescriptor getImageDescriptor (String id) {
        return getImageRegistry().getDescriptor(id);
    }

    

    /**
     * Image registry keys follow. Each is mapped to an icon file in initializeImageRegistry and
     * looked up through getImage or getOverlayImage, so a key's value matters only as a registry
     * name.
     */
    public static final String PLUGIN_ID = "com.ibm.wbimonitor.xml.editor";
    
    public static final String IMG_FILE_OBJECT = "fileObj";
    
    public static final String IMG_CLASS_OBJECT = "classObj";
    
    public static final String IMG_FORM_BG = "formBg";
    
    public static final String IMG_LARGE = "large";
    
    public static final String IMG_HORIZONTAL = "horizontal";
    
    public static final String IMG_VERTICAL = "vertical";
    
    public static final String IMG_SAMPLE = "sample";
    
    public static final String IMG_WIZBAN = "wizban";
    
    public static final String IMG_LINKTO_HELP = "linkto_help";
    
    public static final String IMG_HELP_TOPIC = "help_topic";
    
    public static final String IMG_CLOSE = "close";
    
    public static final String IMG_TRIGGER = "trigger";
    
    public static final String IMG_IN_BOUND_EVENT = "in_bound_event";
    
    public static final String IMG_EVENT_DEF_WIZ = "event_def_wiz";
    
    public static final String IMG_MONITORING_CONTEXT = "monitoring_context";
    
    public static final String IMG_MM_WIZARD = "new_mm_wizard";
    
    public static final String IMG_OBSERVATION_MODEL = "observation_model";
    
    public static final String IMG_METRIC = "metric";
    
    public static final String IMG_DIALOG_WIZ = "dialog_wizard";
    
    public static final String IMG_COUNTER = "counter";
    
    public static final String IMG_STOPWATCH = "stopwatch";
    
    public static final String IMG_MONITOR_PROJECT = "monitorproject";
    
    public static final String IMG_SUPPORT_PROJECT = "eventproject";
    
    public static final String IMG_BM_CONTAINER = "biz_measures_container";
    
    public static final String IMG_BM_CONTEXT = "biz_measures_context";
    
    public static final String IMG_DIMENTION_CONTAINER = "dimention_container";
    
    public static final String IMG_EVENT_CONTAINER = "event_container";
    
    public static final String IMG_EVENT_DEFINITION = "event_definition";
    
    public static final String IMG_KPI = "KPI";

        public static final String IMG_KEY = "key";

    public static final String IMG_KPI_TARGET = "kpi_target";
    
    public static final String IMG_KPI_THRESHOLD = "kpi_thresholds";
    
    public static final String IMG_KPI_LOWERLIMIT = "kpi_lower_limit";
    
    public static final String IMG_KPI_UPPERLIMIT = "kpi_upper_limit";
    
    public static final String IMG_KPI_LOWERMARGIN = "kpi_lower_margin";
    
    public static final String IMG_KPI_UPPERMARGIN = "kpi_upper_margin";
    
    public static final String IMG_OUT_BOUND_EVENT = "outbound_event";
    
        public static final String IMG_DMM_DIMENSION = "dimention";

        public static final String IMG_DMM_DIMENSION_ATTR = "dimension_attribute";

        public static final String IMG_DMM_CUBE = "cube";

        public static final String IMG_DMM_MEASURE = "measure";

        public static final String IMG_DMM_REPORT = "report";

        public static final String IMG_DMM_FACT = "fact";

        public static final String IMG_DMM_FACTTABLE = "fact_table";


    public static final String IMG_DEL_OBJ = "delete_action";
    
    public static final String IMG_FILTER_OUT = "filtered_out";
    
    public static final String IMG_COPY = "copy";
    
    public static final String IMG_PASTE = "Paste";
    
    public static final String IMG_CUT = "cut";
    
    public static final String IMG_UNDO = "undo";
    
    public static final String IMG_REDO = "redo";
    
    public static final String IMG_SAVE = "save";
    
    public static final String IMG_REVERT = "revert";
    
    public static final String IMG_REFERENCE = "reference";
    
    public static final String IMG_EXPANDALL = "expand all";
    
    public static final String IMG_COLLAPSEALL = "collapse all";
    
    public static final String IMG_UP_BUTTON = "up";
    
    public static final String IMG_DOWN_BUTTON = "down";
    
    /**
     * These three keys are the severity markers that getImage(String, int) and
     * getImage(ImageDescriptor, int) place over a base image.
     */
    public static final String IMG_CRITICAL = "critical";
    
    public static final String IMG_WARNING = "warning";
    
    public static final String IMG_INFO = "information";
    
    public static final String IMG_EDIT = "edit";
    
    public static final String IMG_ERROR  = "error_marker";
    
    public static final String IMG_CHECK_ON  = "Check_On";

    public static final String IMG_CHECK_OFF  = "Check_Off";

    public static final String IMG_WARNING_TABLE  = "warning_table";
    
    public static final String IMG_ERROR_TABLE  = "error_table";
    
    public static final String IMG_CONTENTASSIST_FUNCTIONS  = "content_assist_functions";
    
    public static final String IMG_CONTENTASSIST_FUNCTIONS_ERR  = "content_assist_functions_err";
    
    public static final String IMG_CONTENTASSIST_FUNCTION  = "content_assist_function";
    
    public static final String IMG_CONTENTASSIST_OPERATORS  = "content_assist_operators";
    
    public static final String IMG_CONTENTASSIST_OPERATOR  = "content_assist_operator";
    
    public static final String IMG_SHOW_FOLDER = "show_folder_structure";
    
    public static final String IMG_SHOW_EMPTY_FOLDER = "show_empty_folder_structure";
    
    public static final String IMG_SHOW_EMPTY_FOLDER_DISABLES = "disable_show_empty_folder_structure";
    
    public static final String IMG_REFRESH_NAV_ENABLED = "refresh_explorer_enabled";
    
    public static final String IMG_REFRESH_NAV_DISABLED = "refresh_explorer_disabled";
    
    public static final String IMG_SVG_CONTAINER = "svg_container";
    
    public static final String IMG_SVG_FILE = "svg_file";
    
    public static final String IMG_EXPRESSION = "expression";
    
    public static final String IMG_EXPRESSION_WIZ = "expression_dialog";
    
    public static final String IMG_STRING = "stringValue";
    
    public static final String IMG_DATETIME = "datetimeValue";
    
    public static final String IMG_DURATION = "durationValue";
    
    public static final String IMG_INTEGER = "integerValue";
    
    public static final String IMG_DECIMAL = "decimalValue";
   
    public static final String IMG_BOOLEAN = "booleanValue";
	
    public static final String IMG_PATTERN_OBJ = "Patter Obj";
    
    public static final String IMG_PATTERN = "Patter";
    
    public static final String IMG_EVENT = "Event";
    
    public static final String IMG_PATTERN_EVENT = "PatterEvent";
    
    public static final String IMG_MAD = "mad";
    
        public static final String IMG_XSD_SCHEMA = "XsdSchemaFile";
        
        public static final String IMG_XSD_COMPLEXTYPE = "XsdComplexType";
        
        public static final String IMG_XSD_ELEMENT = "XsdElement";
        
        public static final String IMG_XSD_SIMPLETYPE = "XsdSimpleType";
    
        public static final String IMG_XSD_ATTRIBUTE = "XsdAttributeUse";
        
        public static final String IMG_COMPARE_ADD = "CompareAdd";
        
        public static final String IMG_COMPARE_CHG = "CompareChange";
        
        public static final String IMG_COMPARE_REM = "CompareRemove";
        
        public static final String IMG_COMPARE_ADD_OVR = "CompareAddOver";
        
        public static final String IMG_COMPARE_CHG_OVR = "CompareChangeOver";
        
        public static final String IMG_COMPARE_REM_OVR = "CompareRemoveOver";
        
    public static final String IMG_SERVER_RUNNING = "img_server_running";
    
    public static final String IMG_SERVER_STOPPED = "img_server_stopped";
	
    public static final String IMG_SET_COLOR_TABLEMODEL = "set_color_table_model";
    
    public static final String IMG_SET_TEXT_TABLEMODEL = "set_text_table_model";
    
    public static final String IMG_HIDE_SHAPES_TABLEMODEL = "hide_shapes_table_model";
    
    public static final String IMG_SET_DIAGRAM_LINK_TABLEMODEL = "set_diagram_link_table_model";

    public static final String IMG_SHAPESET_TABLEMODEL = "shapeset_table_model";
    
    public static final String IMG_SEND_NOTIFICATION = "send_notification";
    
    public static final String IMG_SEND_HT_NOTIFICATION = "send_HT_notification";
    
    /**
     * Registered from shared.gif like the other keys, and suited for use as the overlay argument
     * of getOverlayImage.
     */
    public static final String IMG_SHARED_OVERLAY = "shared_overlay";

    private static final boolean RIGHTTOLEFT = Locale.getDefault().getLanguage().equals("iw") || Locale.getDefault().getLanguage().equals("be") || Locale.getDefault().getLanguage().equals("ar");
    
    public static final String IMG_XMLCATALOG="xml_catalog";
 
    /**
     * Occurrence markers for XSD elements, each registered from its own XSDOccurrence icon file.
     */
    public static final String IMG_XSD_ELEMENT_OVERLAY_ZEROTOONE = "XsdElementOverlayZeroToOne";
    public static final String IMG_XSD_ELEMENT_OVERLAY_ZEROTON = "XsdElementOverlayZeroToN";
    public static final String IMG_XSD_ELEMENT_OVERLAY_ZEROTOUNBOUNDED = "XsdElementOverlayZeroToUnbounded";
    public static final String IMG_XSD_ELEMENT_OVERLAY_ONETON = "XsdElementOverlayOneToN";
    public static final String IMG_XSD_ELEMENT_OVERLAY_ONETOUNBOUNDED = "XsdElementOverlayOneToUnbounded";
    public static final String IMG_XSD_ELEMENT_OVERLAY_NTOM = "XsdElementOverlayNToM";
    public static final String IMG_XSD_ELEMENT_OVERLAY_NTOUNBOUNDED = "XsdElementOverlayNToUnbounded";

    public static final String IMG_APPLICATION = "Application object";
    public static final String IMG_EVENTSOURCE = "EventSource object";
    public static final String IMG_EVENTGROUP = "EventGroup object";
    public static final String IMG_EVENTPART = "EventPartType object";
    public static final String IMG_PROPERTYDATA_GROUP = "Property data group";
    public static final String IMG_PROPERTY = "property";
    public static final String IMG_EXTENDEDDATA_GROUP = "extended data group";
    public static final String IMG_EXTENDEDDATA_ELEMENT = "extended data element";
    public static final String IMG_MAP_APPLICATION = "arrow right";

    /**
     * Keys for debug views and actions; their files sit in subfolders of icons, such as elcl16,
     * dlcl16, obj16, view16 and ovr16.
     */
    public static final String IMG_DEBUG_RETRY_EVENT_MENU_ELCL = "debug.retry.event.elcl";
    public static final String IMG_DEBUG_RETRY_EVENT_MENU_DLCL = "debug.retry.event.dlcl";
    public static final String IMG_DEBUG_EVENT_QUEUES = "debug.event.queues";
    public static final String IMG_DEBUG_EVENT_QUEUES_VIEW = "debug.event.queues.view";
    public static final String IMG_DEBUG_ERROR_OVERLAY = "debug.error.overlay";
    public static final String IMG_DEBUG_RETRY_OVERLAY = "debug.retry.overlay";
    public static final String IMG_REMOVED_OVERLAY = "removed.overlay";

    /**
     * Registered from classify_events.gif at the end of initializeImageRegistry.
     */
    public static final String IMG_CLASSIFY_EVENTS  = "classify.events";
    
    public Image getOverlayImage(String baseImageKey, String overlayImageKey, int where){
            // Corners other than the default bottom left are added to this cache key, so each
            // corner of a base/overlay pair is cached as its own image. The space separator
            // also means keys that contain spaces, such as "expand all", can produce the same
            // combined name from different pairs.
            String imageName = baseImageKey+" "+overlayImageKey+(where==BOTTOMLEFT ? "" : " "+where);
            // Worked keys: base "metric" with overlay "warning" at TOPRIGHT (2) is cached as
            // "metric warning 2", and at BOTTOMLEFT as "metric warning".
            Image overlayImage = getImageRegistry().get(imageName);
            // A cache hit returns the image owned by the registry, which disposes it with the
            // registry; callers must not dispose it.
            if (overlayImage!=null) return overlayImage;
            ImageDescriptor baseImage = getImageDescriptor(baseImageKey);
            // The base key gets the same two-step lookup as getImage. The overlay key below is
            // resolved only in this plugin's registry.
            if (baseImage==null) baseImage = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(baseImageKey);
            overlayImage = getOverlayImage(baseImage, getImageDescriptor(overlayImageKey), where);
            // Only a built image is stored, so a later call with the same keys returns this
            // registry-owned instance instead of composing again.
            if (overlayImage!=null) getImageRegistry().put(imageName, overlayImage);
            return overlayImage;
    }
        
    /**
     * Convenience form that places the overlay bottom left and shares the cache entry keyed
     * without a corner suffix.
     */
    public Image getOverlayImage(String baseImageKey, String overlayImageKey){
        return getOverlayImage(baseImageKey, overlayImageKey, BOTTOMLEFT);
    }
    
    /**
     * Builds a fresh, uncached image from an already resolved base descriptor, with the overlay
     * taken from this plugin's registry and drawn bottom left.
     */
    public Image getOverlayImage(ImageDescriptor baseImage, String overlayImageKey){
        return getOverlayImage(baseImage, getImageDescriptor(overlayImageKey), BOTTOMLEFT);
    }
    /**
     * Creates an image of the base image with the overlay drawn in the corner given by where
     * (TOPLEFT, BOTTOMLEFT, TOPRIGHT or BOTTOMRIGHT).
     */
    public Image getOverlayImage(ImageDescriptor baseImage, ImageDescriptor overlayImage, int where){
        // Stays null unless where matches one of the four corner constants, so callers must pass
        // only those values.
        ImageDescriptor desc = null;
        Point size = null;
        // Size the result after the base image, falling back to 24x24
        ImageData temBImageData;
        // The base descriptor must be non-null here; its pixel data fixes the size of the
        // composite, so the overlay is drawn inside the base's bounds.
        temBImageData = baseImage.getImageData();
        if (temBImageData != null)
        {
            int width = temBImageData.width;
            int height = temBImageData.height;
            size = new Point(width, height);
        }
        else
        {
            // Used only when the base descriptor yields no image data.
            size = new Point(24,24);
        }
        switch (where){
            case BOTTOMLEFT:{
                // Each case uses an anonymous OverlayIcon that overrides drawTopRight, the hook
                // that draws the overlay, and positions it by corner. In this case x is 0 and y is
                // height minus overlay height; for a 16x16 base and a 7x8 overlay, it draws at (0,
                // 8).
                desc = new OverlayIcon(baseImage, overlayImage, size) {
                    protected void drawTopRight(ImageDescriptor overlay) {
                        // A null overlay descriptor leaves the base image undecorated in every
                        // corner case.
                        if (overlay==null) return;
                        int height = getSize().y;
                        // Position by the overlay's own image data
                        ImageData imageData = overlay.getImageData();
                        drawImage(imageData,0,height-imageData.height);
                    }
                };
                break;
            }
            case TOPLEFT:{
                desc = new OverlayIcon(baseImage, overlayImage, size) {
                    protected void drawTopRight(ImageDescriptor overlay) {
                        if (overlay==null) return;
                        ImageData imageData = overlay.getImageData();
                        // Top left needs no size math; the overlay's origin matches the base's
                        // origin.
                        drawImage(imageData,0,0);
                    }
                };
                break;
            }
            case TOPRIGHT:{
                desc = new OverlayIcon(baseImage, overlayImage, size) {
                    protected void drawTopRight(ImageDescriptor overlay) {
                        if (overlay==null) return;
                        int width = getSize().x;
                        ImageData imageData = overlay.getImageData();
                        // Right-aligned. For a 16-wide base and a 7-wide overlay, x is 16 minus 7,
                        // which is 9.
                        drawImage(imageData,width-imageData.width,0);
                    }
                };
                break;
            }
            case BOTTOMRIGHT:{
                desc = new OverlayIcon(baseImage, overlayImage, size) {
                    protected void drawTopRight(ImageDescriptor overlay) {
                        if (overlay==null) return;
                        int width = getSize().x;
                        int height = getSize().y;
                        ImageData imageData = overlay.getImageData();
                        // Both offsets subtract the overlay size. For a 16x16 base and a 7x8
                        // overlay, the overlay lands at (9, 8) and its corner meets the base's
                        // corner.
                        drawImage(imageData,width-imageData.width,height-imageData.height);
                    }
                };
                break;
            }
        }
        // The descriptor produces a new Image on each call. The string-keyed overload stores it in
        // the registry; the descriptor overloads hand it straight to the caller.
        return desc.createImage();
    }
    /////////////////// END IMAGES
    
    /**
	 * Registers the image file with the given path and key in the given
	 * registry.
	 */
    private void registerImage(ImageRegistry registry, String key, String fileName){
        try {
            // File names are resolved relative to the icons folder of this bundle, and may include
            // a subfolder such as obj16/.
            URL url = find(new Path("icons/"+fileName));
            // A file that cannot be found is skipped silently, so its key stays unregistered.
            // getImage then falls back to workbench shared images and may return null.
            if (url != null) {
                // Only a descriptor is registered; the Image itself is created by the registry on
                // first get.
                registry.put(key, ImageDescriptor.createFromURL(url));
            }
        } catch(Exception e) {}
    }
        
    /**
     * (non-Javadoc)
     * Method declared in AbstractUIPlugin
     */
    protected void initializeImageRegistry(ImageRegistry registry) {
        // AbstractUIPlugin calls this once, when getImageRegistry is first used. Every key used by
        // getImage or getOverlayImage must be registered here to resolve from this plugin. Several
        // keys share one file: IMG_MONITORING_CONTEXT and IMG_BM_CONTEXT both use mc_tmplt.gif,
        // and IMG_DEL_OBJ and IMG_COMPARE_REM both use delete_obj.gif.
        registerImage(registry, IMG_FILE_OBJECT, "file_obj.gif");
        registerImage(registry, IMG_FORM_BG, "form_banner.gif");
        registerImage(registry, IMG_LARGE, "large_image.gif");
        registerImage(registry, IMG_HORIZONTAL, "th_horizontal.gif");
        registerImage(registry, IMG_VERTICAL, "th_vertical.gif");
        registerImage(registry, IMG_SAMPLE, "sample.gif");
        registerImage(registry, IMG_WIZBAN, "newprj_wiz.gif");
        registerImage(registry, IMG_LINKTO_HELP, "linkto_help.gif");
        registerImage(registry, IMG_HELP_TOPIC, "help_topic.gif");  
        registerImage(registry, IMG_CLOSE, "close_view.gif");    
        registerImage(registry, IMG_TRIGGER, "trigger_tmplt.gif");
        registerImage(registry, IMG_MONITORING_CONTEXT,"mc_tmplt.gif");
        registerImage(registry, IMG_OBSERVATION_MODEL,"bus_measures.gif");
        registerImage(registry, IMG_METRIC, "metric_tmplt.gif");
        registerImage(registry, IMG_IN_BOUND_EVENT, "received_tmplt.gif"); 
        registerImage(registry, IMG_OUT_BOUND_EVENT, "outbound_event.gif"); 
        registerImage(registry, IMG_COUNTER, "counter_tmplt.gif");
        registerImage(registry, IMG_STOPWATCH, "timer_tmplt.gif");
        registerImage(registry, IMG_KPI, "kpi_tmplt.gif");
        registerImage(registry, IMG_KEY, "key.gif");
        registerImage(registry, IMG_KPI_TARGET, "kpitarget_obj.gif");
        registerImage(registry, IMG_KPI_LOWERLIMIT, "kpilowerlimit_obj.gif");
        registerImage(registry, IMG_KPI_UPPERLIMIT, "kpiupperlimit_obj.gif");
        registerImage(registry, IMG_KPI_LOWERMARGIN, "kpilowermargin_obj.gif");
        registerImage(registry, IMG_KPI_UPPERMARGIN, "kpiuppermargin_obj.gif");
        registerImage(registry, IMG_KPI_THRESHOLD, "kpithreshold_obj.gif");
                registerImage(registry, IMG_DMM_DIMENSION, "dimension_tbl.gif");
                registerImage(registry, IMG_DMM_DIMENSION_ATTR, "level_tbl.gif");
                registerImage(registry, IMG_DMM_CUBE, "cube_tbl.gif");
                registerImage(registry, IMG_DMM_MEASURE, "measure.gif");
                registerImage(registry, IMG_DMM_REPORT, "report.gif");
                registerImage(registry, IMG_DMM_FACT, "fact.gif");
                registerImage(registry, IMG_DMM_FACTTABLE, "factTable.gif");
        registerImage(registry, IMG_MONITOR_PROJECT, "monitorproject.gif");
        registerImage(registry, IMG_SUPPORT_PROJECT, "eventproject.gif");
        registerImage(registry, IMG_MM_WIZARD, "bus_measures_wiz.gif");
        registerImage(registry, IMG_BM_CONTAINER, "bus_measures_group.gif");
        registerImage(registry, IMG_BM_CONTEXT, "mc_tmplt.gif");
        registerImage(registry, IMG_DIMENTION_CONTAINER, "dimention_group.gif");
        registerImage(registry, IMG_EVENT_CONTAINER, "event_group.gif");
        registerImage(registry, IMG_EVENT_DEFINITION, "event_definition.gif");
        registerImage(registry, IMG_EVENT_DEF_WIZ, "event_definition_wiz.gif");
        registerImage(registry, IMG_DEL_OBJ, "delete_obj.gif");
        registerImage(registry, IMG_FILTER_OUT, "filtered_out.gif");
        registerImage(registry, IMG_COPY, "copy_edit.gif");
        registerImage(registry, IMG_PASTE, "paste_edit.gif");
        registerImage(registry, IMG_CUT, "cut_edit.gif");
        registerImage(registry, IMG_UNDO, "undo_edit.gif");
        registerImage(registry, IMG_REDO, "redo_edit.gif");
        registerImage(registry, IMG_REVERT, "revert_edit.gif");
        registerImage(registry, IMG_SAVE, "save_edit.gif");
        registerImage(registry, IMG_REFERENCE, "reference.gif");
        registerImage(registry, IMG_EXPANDALL, "expandall.gif");
        registerImage(registry, IMG_COLLAPSEALL, "collapseall.gif");
        registerImage(registry, IMG_DIALOG_WIZ, "dialog_wiz.gif");
        registerImage(registry, IMG_UP_BUTTON, "up_button.gif");
        registerImage(registry, IMG_DOWN_BUTTON, "down_button.gif");  
        registerImage(registry, IMG_CRITICAL, "critical.gif");        
        registerImage(registry, IMG_ERROR, "typevalue_error.gif");     
        registerImage(registry, IMG_WARNING, "warning.gif");   
        registerImage(registry, IMG_INFO, "information.gif");    
        registerImage(registry, IMG_EDIT, "edit.gif");          
        registerImage(registry, IMG_ERROR_TABLE, "error_table.gif");          
        registerImage(registry, IMG_WARNING_TABLE, "warning_table.gif");
        // These five figure entries use literal keys that have no constants, so callers must spell
        // the same strings.
        registerImage(registry, "EventFigure", "EventFigure.jpg");          
        registerImage(registry, "TriggerFigure", "TriggerFigure.jpg");          
        registerImage(registry, "MetricFigure", "MetricFigure.jpg");
        registerImage(registry, "CounterFigure", "CounterFigure.jpg");
        registerImage(registry, "StopwatchFigure", "StopwatchFigure.jpg"); 
        registerImage(registry, IMG_CHECK_ON, "checkOn.gif");  
        registerImage(registry, IMG_CHECK_OFF, "checkOff.gif");  
        registerImage(registry, IMG_CONTENTASSIST_FUNCTIONS, "contentassist_functions.gif");
        registerImage(registry, IMG_CONTENTASSIST_FUNCTIONS_ERR, "contentassist_functions_error.gif");
        registerImage(registry, IMG_CONTENTASSIST_FUNCTION, "contentassist_function.gif");
        registerImage(registry, IMG_CONTENTASSIST_OPERATORS, "contentassist_operators.gif");
        registerImage(registry, IMG_CONTENTASSIST_OPERATOR, "contentassist_operator.gif");
        registerImage(registry, IMG_SHOW_FOLDER, "filenav_nav.gif");
        registerImage(registry, IMG_SHOW_EMPTY_FOLDER, "clsd_folder.gif");
        registerImage(registry, IMG_SHOW_EMPTY_FOLDER_DISABLES, "clsd_folder_disabled.gif");
        registerImage(registry, IMG_REFRESH_NAV_ENABLED, "refresh_nav.gif");
        registerImage(registry, IMG_REFRESH_NAV_DISABLED, "refresh_nav_dis.gif");
        registerImage(registry, IMG_SVG_CONTAINER, "svg_container.gif");
        registerImage(registry, IMG_SVG_FILE, "svg_file.gif");
        registerImage(registry, IMG_EXPRESSION, "expression.gif");
        registerImage(registry, IMG_EXPRESSION_WIZ, "expression_wiz.gif");
        registerImage(registry, IMG_STRING, "stringvalue.gif");
        registerImage(registry, IMG_BOOLEAN, "booleanvalue.gif");
        registerImage(registry, IMG_DATETIME, "datetimevalue.gif");
        registerImage(registry, IMG_DURATION, "durationvalue.gif");
        registerImage(registry, IMG_INTEGER, "integervalue.gif");
        registerImage(registry, IMG_DECIMAL, "decimalvalue.gif");

        registerImage(registry, IMG_SET_COLOR_TABLEMODEL, "setcolor_tbl.gif");
        registerImage(registry, IMG_SET_TEXT_TABLEMODEL, "settext_tbl.gif");
        registerImage(registry, IMG_HIDE_SHAPES_TABLEMODEL, "hideshapes_tbl.gif");
        registerImage(registry, IMG_SET_DIAGRAM_LINK_TABLEMODEL, "setdiagramlink_tbl.gif");
        registerImage(registry, IMG_SHAPESET_TABLEMODEL, "shapeset_tbl.gif");
        // Keys for files in subfolders are registered the same way; the subfolder becomes part of
        // the path under icons.
        registerImage(registry, IMG_SEND_NOTIFICATION, "obj16/sendNotification_obj.gif");
        registerImage(registry, IMG_SEND_HT_NOTIFICATION, "obj16/sendHumanTaskNotification_obj.gif");
        registerImage(registry, IMG_SHARED_OVERLAY, "shared.gif");
        
        //Pattern Service images
        registerImage(registry, IMG_PATTERN_OBJ, "pattern_obj.gif");
        registerImage(registry, IMG_PATTERN, "pattern.gif");
        registerImage(registry, IMG_EVENT, "event.gif");
        registerImage(registry, IMG_PATTERN_EVENT, "pattern_event.gif");
        registerImage(registry, IMG_CLASS_OBJECT,"class_obj.gif");
        registerImage(registry, IMG_MAD,"mad.gif");
        
        registerImage(registry, IMG_XMLCATALOG, "xmlcatalog.gif");
        registerImage(registry, IMG_XSD_SCHEMA, "XSDSchema.gif");
        registerImage(registry, IMG_XSD_COMPLEXTYPE, "XSDComplexTypeDefinition.gif");
        registerImage(registry, IMG_XSD_ELEMENT, "XSDElementDeclaration.gif");
        registerImage(registry, IMG_XSD_SIMPLETYPE, "XSDSimpleTypeDefinition.gif");
        registerImage(registry, IMG_XSD_ATTRIBUTE, "XSDAttribute.gif");
        registerImage(registry, IMG_COMPARE_ADD_OVR, "add_ovr.gif");
        registerImage(registry, IMG_COMPARE_ADD, "add_obj.gif");
        registerImage(registry, IMG_COMPARE_CHG, "change_obj.gif");
        registerImage(registry, IMG_COMPARE_REM, "delete_obj.gif");
        registerImage(registry, IMG_SERVER_RUNNING, "server_started.gif");
        registerImage(registry, IMG_SERVER_STOPPED, "server_stopped.gif");
        
        registerImage(registry, IMG_XSD_ELEMENT_OVERLAY_ZEROTOONE, "XSDOccurrenceZeroToOne.gif");
        registerImage(registry, IMG_XSD_ELEMENT_OVERLAY_ZEROTON, "XSDOccurrenceZeroToN.gif");
        registerImage(registry, IMG_XSD_ELEMENT_OVERLAY_ZEROTOUNBOUNDED, "XSDOccurrenceZeroToUnbounded.gif");
        registerImage(registry, IMG_XSD_ELEMENT_OVERLAY_ONETON, "XSDOccurrenceOneToN.gif");
        registerImage(registry, IMG_XSD_ELEMENT_OVERLAY_ONETOUNBOUNDED, "XSDOccurrenceOneToUnbounded.gif");
        registerImage(registry, IMG_XSD_ELEMENT_OVERLAY_NTOM, "XSDOccurrenceNToM.gif");
        registerImage(registry, IMG_XSD_ELEMENT_OVERLAY_NTOUNBOUNDED, "XSDOccurrenceNToUnbounded.gif");

        registerImage(registry, IMG_APPLICATION, "application_obj.gif");
        registerImage(registry, IMG_EVENTSOURCE, "eventsource_obj.gif");
        registerImage(registry, IMG_EVENTGROUP, "eventgroup_tbl.gif");
        registerImage(registry, IMG_EVENTPART, "eventpart_obj.gif");
        registerImage(registry, IMG_PROPERTYDATA_GROUP, "propertydatagroup_tbl.gif");
        registerImage(registry, IMG_PROPERTY, "propertydata_tbl.gif");
        registerImage(registry, IMG_EXTENDEDDATA_GROUP, "extendeddatagroup_tbl.gif");
        registerImage(registry, IMG_EXTENDEDDATA_ELEMENT, "extendeddata_tbl.gif");
        registerImage(registry, IMG_MAP_APPLICATION, "arrow_right.gif");


        registerImage(registry, IMG_DEBUG_RETRY_EVENT_MENU_ELCL, "elcl16/retryevent_menu.gif");
        registerImage(registry, IMG_DEBUG_RETRY_EVENT_MENU_DLCL, "dlcl16/retryevent_menu.gif");
        registerImage(registry, IMG_DEBUG_EVENT_QUEUES, "obj16/eventqueues.gif");
        registerImage(registry, IMG_DEBUG_EVENT_QUEUES_VIEW, "view16/eventqueues_nav.gif");
        registerImage(registry, IMG_DEBUG_ERROR_OVERLAY, "ovr16/error_ovr.gif"); 
        registerImage(registry, IMG_DEBUG_RETRY_OVERLAY, "ovr16/retry_ovr.gif");
        registerImage(registry, IMG_REMOVED_OVERLAY, "ovr16/removed_ovr.gif"); 
        registerImage(registry, IMG_CLASSIFY_EVENTS, "classify_events.gif");
    }

	public void start(BundleContext context) throws Exception {
		// The superclass start runs first, so the bundle is fully started before the conditional
		// workbench changes below.
		super.start(context);
		
		// Both the preference page removal and the resource listener registration happen only when
		// hasWID finds its bundle; otherwise start adds nothing beyond the superclass behaviour.
		if (hasWID()) {
			// Remove the Monitor Calendar preference page from the WID workbench
			PlatformUI.getWorkbench().getPreferenceManager().remove("com.ibm.wbimonitor.deploy.editor.preference.GenerationPreferences/com.ibm.wbimonitor.xml.editor.ui.MonitorCalendarPrefPage");
			// The listener is added in start, and stop here does not remove it.
			ResourceListenerUtils.addResourceChangedListener();
		}
	}

	/**
	 * This method is called when the plug-in is stopped
	 */
	public void stop(BundleContext context) throws Exception {
		// The shared colors are disposed before the superclass stop. Resetting the field lets a
		// later getFormColors build a fresh instance instead of returning a disposed one.
		if (formColors!=null) {
			formColors.dispose();
			formColors = null;
		}
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 */
	public static EditorPlugin getDefault() {
		// Returns null until the constructor has run, since that is the only place the field is
		// set.
		return plugin;
	}

	/**
	 * Returns the string from the plugin's resource bundle,
	 * or 'key' if not found.
	 */
	public static String getResourceString(String key) {
		// Relies on the plugin instance existing; getDefault must not be null when this is called.
		ResourceBundle bundle = EditorPlugin.getDefault().getResourceBundle();
		try {
			// Falls back to the key itself in both failure cases. With no bundle, or a bundle
			// lacking the key, getResourceString("x") returns "x".
			return (bundle!=null)? bundle.getString(key) : key;
		} catch (MissingResourceException e) {
			return key;
		}
	}
    public static boolean hasWID(){
        // Determine whether WID is installed.
    	org.osgi.framework.Bundle bundle = Platform.getBundle("com.ibm.wbit.product"); //$NON-NLS-1$
    	// The result reflects only whether Platform.getBundle finds a bundle with that symbolic
    	// name.
    	if (bundle != null) {
    		return true;
    	}

    	return false;
    }
	/**
 	 * @return the resourceBundle
 	 */
	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}
	
        
        public static boolean isRIGHTTOLEFT() {
            return false;
        }

        /**
         * Picks an icon key for a model object by walking an ordered instanceof chain where the
         * first matching type wins, so reordering branches changes the result for objects that
         * implement several of these types. A null or unrecognised object falls through to
         * IMG_OBSERVATION_MODEL.
         */
        public static String getImageKeyForMonitorObject(Object selectedObject)
        {
            String imageKey = IMG_OBSERVATION_MODEL;
            if (selectedObject instanceof MonitorType)
                imageKey = IMG_OBSERVATION_MODEL;
            else if (selectedObject instanceof MonitoringContextType)
                imageKey = IMG_MONITORING_CONTEXT;
            else if (selectedObject instanceof KPIContextType)
                imageKey = IMG_MONITORING_CONTEXT;
            else if (selectedObject instanceof KPIType)
                imageKey = IMG_KPI;
            else if (selectedObject instanceof TargetValueType)
                imageKey = IMG_KPI_TARGET;
            else if (selectedObject instanceof RangeType)
                imageKey = IMG_KPI_THRESHOLD;
            else if (selectedObject instanceof InboundEventType)
                imageKey = IMG_IN_BOUND_EVENT;
            else if (selectedObject instanceof OutboundEventType)
                imageKey = IMG_OUT_BOUND_EVENT;
            else if (selectedObject instanceof MetricType)
            {
                // Metrics that are part of the key show the key icon; all other metrics show the
                // metric icon. MapType objects reuse the metric icon, and KPIContextType objects
                // reuse the monitoring context icon.
                if ( ((MetricType)selectedObject).isIsPartOfKey() )
                    imageKey = IMG_KEY;
                else
                    imageKey = IMG_METRIC;
            }
            else if (selectedObject instanceof MapType)
                imageKey = IMG_METRIC;
            else if (selectedObject instanceof TriggerType)
                imageKey = IMG_TRIGGER;
            else if (selectedObject instanceof CounterType)
                imageKey = IMG_COUNTER;
            else if (selectedObject instanceof StopwatchType)
                imageKey = IMG_STOPWATCH;
            else if(selectedObject instanceof EventGroup)
                imageKey= IMG_EVENTGROUP;
            else if(selectedObject instanceof CubeType)
               imageKey = IMG_DMM_CUBE; 
            else if(selectedObject instanceof MeasureType)
               imageKey = IMG_DMM_MEASURE;
            else if(selectedObject instanceof DimensionType)
               imageKey = IMG_DMM_DIMENSION; 
            else if(selectedObject instanceof DimensionAttributeType)
               imageKey = IMG_DMM_DIMENSION_ATTR; 
            else if (selectedObject instanceof EventPartType)
                imageKey = IMG_EVENTPART;
            else if (selectedObject instanceof ReportType)
                imageKey = IMG_DMM_REPORT;
            // The returned key is meant for getImage, which resolves it from this plugin's
            // registry or from the workbench's shared images.
            return imageKey;
        }
}
