/*
 * Drives the publish task delegate with JDK proxies of the workspace and server interfaces, each
 * answering only the methods its lambda names and null otherwise. getTasks registers a listener
 * through the server proxy, which records adds and removes in a list. The test then calls that
 * listener's publishFinished with stdout captured, and expects the refusal message and an empty
 * list afterwards.
 */
package com.ibm.wbimonitor.deploy.ute.publish;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Status;
import org.eclipse.wst.server.core.IModule;
import org.eclipse.wst.server.core.IPublishListener;
import org.eclipse.wst.server.core.IServer;
import org.eclipse.wst.server.core.IServerType;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

import com.ibm.wbimonitor.deploy.ute.UTEPlugin;

/**
 * The publish task the server framework calls before a publish hooks a listener on the server;
 * when the publish ends, the listener reads the monitor model of each published project and refuses
 * a server that is not a monitor server, then unhooks itself.
 */
class MonitorPublishTaskDelegateTest {

	/**
	 * A model with no children is enough for the listener to find and read a monitor model.
	 */
	private static final String MODEL = "<?xml version='1.0' encoding='UTF-8'?>\n"
			+ "<mm:monitor xmlns:mm='http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm'"
			+ " id='Orders' displayName='Orders' timestamp='2012-01-01T00:00:00Z'/>\n";

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, java.util.function.BiFunction<String, Object[], Object> answer) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(p, m, a) -> answer.apply(m.getName(), a));
	}

	@Test
	void publishedModelProjectIsRefusedByANonMonitorServer() throws Exception {
		// the plug-in as the IDE starts it, reading its plugin.properties (the server labels)
		Bundle bundle = proxy(Bundle.class, (name, args) -> "getEntry".equals(name)
				? UTEPlugin.class.getClassLoader().getResource((String) args[0]) : null);
		// The plug-in is started before getTasks, with the bundle returned by its context's
		// getBundle.
		new UTEPlugin().start(proxy(BundleContext.class, (name, args) -> "getBundle".equals(name) ? bundle : null));
		IFile mm = proxy(IFile.class, (name, args) -> switch (name) {
			case "getType" -> IResource.FILE;
			case "getFileExtension" -> "mm";
			// A new stream on each call means every read of the contents starts at the first byte.
			case "getContents" -> new ByteArrayInputStream(MODEL.getBytes(StandardCharsets.UTF_8));
			default -> null;
		});
		IProject project = proxy(IProject.class, (name, args) -> "members".equals(name) ? new IResource[] { mm } : null);
		IModule module = proxy(IModule.class, (name, args) -> "getProject".equals(name) ? project : null);
		// The server type id is not a monitor type, which is what makes the listener refuse.
		IServerType type = proxy(IServerType.class, (name, args) -> "getId".equals(name) ? "org.eclipse.jst.server.tomcat.90" : null);
		List<IPublishListener> listeners = new ArrayList<IPublishListener>();
		IServer server = proxy(IServer.class, (name, args) -> {
			switch (name) {
			case "addPublishListener": listeners.add((IPublishListener) args[0]); return null;
			case "removePublishListener": listeners.remove(args[0]); return null;
			case "getServerType": return type;
			default: return null;
			}
		});

		// getTasks returns no tasks; its only observable effect is registering the listener.
		assertNull(new MonitorPublishTaskDelegate().getTasks(server, IServer.PUBLISH_FULL,
				Collections.singletonList(new IModule[] { module }), null));
		// Exactly one listener must be registered.
		assertEquals(1, listeners.size());

		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
		try {
			// The listener does its reading and checking only here, when the publish ends with an
			// OK status.
			listeners.get(0).publishFinished(server, Status.OK_STATUS);
		} finally {
			System.setOut(console);
		}
		assertTrue(output.toString(StandardCharsets.UTF_8).contains("You can not deploy a monitor EAR to a non-monitor server"), output.toString());
		// The listener must have removed itself through removePublishListener.
		assertTrue(listeners.isEmpty());
	}
}
