/*
 * Stand-in part of the IDE host (see HeadlessIde): with a display, the served workbench runs on a user
 * interface thread of its own, with the program's plug-in declarations, while the IDE application runs
 * as it does headless; the workbench closes when the application has returned. This class is loaded
 * in the program's bundle, so that it runs on the workbench's own classes.
 */
package org.eclipse.equinox.launcher.headless;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class HostWorkbench extends WorkbenchAdvisor {

	/** The IDE's debug perspective: views, the editor area and the console. */
	private static final String PERSPECTIVE = "org.eclipse.debug.ui.DebugPerspective"; //$NON-NLS-1$

	private static final CountDownLatch started = new CountDownLatch(1);
	private static Thread userInterface;
	/** What runs before the first window opens and restores its editors: the start of the program's plug-ins. */
	private static Runnable beforeWindows;

	/** Starts the workbench and returns once it runs (or has failed to start). */
	public static void start(Runnable beforeWindows) throws InterruptedException {
		HostWorkbench.beforeWindows = beforeWindows;
		// The workbench reads the running IDE application's context, which the application container registers.
		FrameworkUtil.getBundle(HostWorkbench.class).getBundleContext().registerService(IApplicationContext.class, new WorkbenchApplication(), null);
		userInterface = new Thread("Workbench") { //$NON-NLS-1$
			public void run() {
				Display display = PlatformUI.createDisplay();
				try {
					PlatformUI.createAndRunWorkbench(display, new HostWorkbench());
				} finally {
					started.countDown();
					display.dispose();
				}
			}
		};
		userInterface.start();
		started.await();
	}

	/** Closes the workbench, as its window's close does, and waits for it to end. */
	public static void close() throws InterruptedException {
		if (PlatformUI.isWorkbenchRunning()) {
			PlatformUI.getWorkbench().getDisplay().asyncExec(() -> PlatformUI.getWorkbench().close());
		}
		if (userInterface != null) {
			userInterface.join();
		}
	}

	/** The context of the IDE's workbench application, which has no arguments. */
	private static class WorkbenchApplication implements IApplicationContext {
		public Map getArguments() {
			return Collections.singletonMap(APPLICATION_ARGS, new String[0]);
		}

		public void applicationRunning() {
		}

		public String getBrandingApplication() {
			return null;
		}

		public String getBrandingName() {
			return null;
		}

		public String getBrandingDescription() {
			return null;
		}

		public String getBrandingId() {
			return null;
		}

		public String getBrandingProperty(String key) {
			return null;
		}

		public Bundle getBrandingBundle() {
			return null;
		}

		public void setResult(Object result, org.eclipse.equinox.app.IApplication application) {
		}
	}

	public String getInitialWindowPerspectiveId() {
		return PERSPECTIVE;
	}

	/** The window's undo and redo actions, as the IDE's action builder registers them: the editors' global undo and redo handlers serve their commands. */
	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		return new WorkbenchWindowAdvisor(configurer) {
			public void preWindowOpen() {
				// the whole screen from the start: views made at one size and set to another later do not redraw their trees
				getWindowConfigurer().setInitialSize(new org.eclipse.swt.graphics.Point(Display.getCurrent().getBounds().width, Display.getCurrent().getBounds().height));
			}

			public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer actionBars) {
				return new ActionBarAdvisor(actionBars) {
					protected void makeActions(org.eclipse.ui.IWorkbenchWindow window) {
						register(ActionFactory.UNDO.create(window));
						register(ActionFactory.REDO.create(window));
					}
				};
			}
		};
	}

	/** The IDE's resource adapters (the workspace's files' labels and images), as the IDE's workbench advisor registers them. */
	public void initialize(org.eclipse.ui.application.IWorkbenchConfigurer configurer) {
		super.initialize(configurer);
		org.eclipse.ui.ide.IDE.registerAdapters();
	}

	public void preStartup() {
		beforeWindows.run();
	}

	public void postStartup() {
		// the whole screen, as a window manager maximizes it (a bare X display has none)
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().setBounds(PlatformUI.getWorkbench().getDisplay().getBounds());
		started.countDown();
	}
}
