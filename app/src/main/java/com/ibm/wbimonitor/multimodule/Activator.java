/*
 * Plug-in lifecycle class that stores the running instance in a static field between start and
 * stop, so getDefault and logError can reach the plug-in log and image registry. AbstractUIPlugin
 * fills the image registry on first access by calling initializeImageRegistry, which calls
 * registerImage once per ImageOps key to load a GIF from the bundle's icons folder. getImage and
 * getImageDescriptor look up the registry first and then fall back to the workbench shared images.
 */
package com.ibm.wbimonitor.multimodule;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin
{
   public static final String COPYRIGHT =
         "Copyright Example Vendor 2009, 2011."; //$NON-NLS-1$

	// The plug-in ID
	public static final String PLUGIN_ID =
	   "com.ibm.wbimonitor.multimodule"; //$NON-NLS-1$

	// The shared instance
	private static Activator plugin;
	
	/**
	 * The constructor
	 */
	public Activator() {
	}

	@Override
	public void start(BundleContext context) throws Exception {
		// The superclass starts first, so the bundle is fully initialised before this instance
		// becomes visible through getDefault.
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// The instance is cleared before the superclass stops, so from here on getDefault returns
		// null and logError cannot be used.
		plugin = null;
		super.stop(context);
	}
	
   public Image getImage(String key)
   {
      // The registry is filled by initializeImageRegistry the first time it is accessed. Keys
      // whose icon file was missing are simply absent, so they reach the fallback below.
      Image image = getImageRegistry().get(key);
      if (image == null)
      {
         // This fallback lets callers also pass ISharedImages keys. If neither source knows the
         // key, the method returns null.
         final ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();
         image = sharedImages.getImage(key);
      }

      return image;
   }

   public ImageDescriptor getImageDescriptor(String key)
   {
      // This uses the same two-step lookup as getImage, but for descriptors, so the result is null
      // when both the registry and the shared images lack the key.
      ImageDescriptor imageDescriptor = getImageRegistry().getDescriptor(key);
      if (imageDescriptor == null)
      {
         final ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();
         imageDescriptor = sharedImages.getImageDescriptor(key);
      }
      return imageDescriptor;
   }

   /**
    * Each key maps to a file under icons/. A new ImageOps key needs a line here, or lookups of it
    * fall through to the shared images.
    */
   protected void initializeImageRegistry(ImageRegistry reg)
   {
      registerImage(reg, ImageOps.IMG_ACTION, "glblmonitoringctxt_6.gif"); //$NON-NLS-1$
      registerImage(reg, ImageOps.IMG_WIZARD_BANNER, "global_mtr_ctxt_wiz75_1.gif"); //$NON-NLS-1$
      registerImage(reg, ImageOps.IMG_OBSERVATION_MODEL, "bus_measures.gif"); //$NON-NLS-1$
      registerImage(reg, ImageOps.IMG_MONITORING_CONTEXT, "mc_tmplt.gif"); //$NON-NLS-1$
      registerImage(reg, ImageOps.IMG_KPI, "kpi_tmplt.gif"); //$NON-NLS-1$
      registerImage(reg, ImageOps.IMG_KPI_TARGET, "kpitarget_obj.gif"); //$NON-NLS-1$
      registerImage(reg, ImageOps.IMG_KPI_THRESHOLD, "kpithreshold_obj.gif"); //$NON-NLS-1$
      registerImage(reg, ImageOps.IMG_IN_BOUND_EVENT, "received_tmplt.gif"); //$NON-NLS-1$
      registerImage(reg, ImageOps.IMG_OUT_BOUND_EVENT, "outbound_event.gif"); //$NON-NLS-1$
      registerImage(reg, ImageOps.IMG_KEY, "key.gif"); //$NON-NLS-1$
      registerImage(reg, ImageOps.IMG_METRIC, "metric_tmplt.gif"); //$NON-NLS-1$
      registerImage(reg, ImageOps.IMG_TRIGGER, "trigger_tmplt.gif"); //$NON-NLS-1$
      registerImage(reg, ImageOps.IMG_COUNTER, "counter_tmplt.gif"); //$NON-NLS-1$
      registerImage(reg, ImageOps.IMG_STOPWATCH, "timer_tmplt.gif"); //$NON-NLS-1$
      registerImage(reg, ImageOps.IMG_EVENTGROUP, "eventgroup_tbl.gif"); //$NON-NLS-1$
      registerImage(reg, ImageOps.IMG_DMM_CUBE, "cube_tbl.gif"); //$NON-NLS-1$
      registerImage(reg, ImageOps.IMG_DMM_MEASURE, "measure.gif"); //$NON-NLS-1$
      registerImage(reg, ImageOps.IMG_DMM_DIMENSION, "dimension_tbl.gif"); //$NON-NLS-1$
      registerImage(reg, ImageOps.IMG_DMM_DIMENSION_ATTR, "level_tbl.gif"); //$NON-NLS-1$
      registerImage(reg, ImageOps.IMG_EVENTPART, "eventpart_obj.gif"); //$NON-NLS-1$
   }

   protected void registerImage(ImageRegistry registry, String key, String fileName)
   {
      // The path is resolved relative to the root of this plug-in's bundle.
      final IPath path = new Path("icons/" + fileName);
      final URL url = FileLocator.find(getBundle(), path, null);
      // A missing icon file is skipped silently rather than failing registry setup. That key is
      // then just not registered.
      if (url != null)
      {
         final ImageDescriptor descriptor = ImageDescriptor.createFromURL(url);
         registry.put(key, descriptor);
      }
   }

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

	   /**
	    * Maps a Throwable exception to a Status, logs it to the plugin log,
	    * and returns it.
	    * 
	    * @param t Throwable exception to map.
	    */
	   public static IStatus logError(Throwable t)
	   {
	      // The status carries both the throwable's localized message and the throwable itself, so
	      // the stack trace reaches the log.
	      IStatus status = 
	               new Status(IStatus.ERROR, PLUGIN_ID, t.getLocalizedMessage(), t);
	      // This requires the plug-in to have started. Otherwise getDefault is null and this line
	      // throws NullPointerException.
	      getDefault().getLog().log(status);
	      return status;
	   }
}
