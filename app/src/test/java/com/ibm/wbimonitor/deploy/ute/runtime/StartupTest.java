package com.ibm.wbimonitor.deploy.ute.runtime;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.wbimonitor.deploy.ute.ServerUtils;
import com.ibm.ws.ast.st.common.core.internal.AbstractWASServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.equinox.launcher.headless.HeadlessIde;
import org.eclipse.wst.server.core.IModule;
import org.eclipse.wst.server.core.IServer;
import org.eclipse.wst.server.core.IServerWorkingCopy;
import org.eclipse.wst.server.core.ServerCore;
import org.eclipse.wst.server.core.ServerUtil;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * When the IDE's server tools start, the program's start-up hook makes the monitor 8.0 runtime of the installed
 * monitor (the install image, as the installation manager records it) and the monitor test server of its monitor
 * profile, which reaches the server at the profile's SOAP port. The server, with its modules and the modules' default
 * server, is kept in the workspace: a second session on it has them from its start.
 */
class StartupTest {

	/**
	 * The IDE: its server tools started, it shows the monitor test server once the hook has made it, its modules and the
	 * default server of DockApplication, then adds DockApplication to it and makes it that module's default server.
	 */
	public static class MonitorTestServer implements IApplication {
		public Object start(IApplicationContext context) throws Exception {
			ServerCore.getServers();
			IModule dock = ServerUtil.getModule(ResourcesPlugin.getWorkspace().getRoot().getProject("DockApplication"));
			for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; Thread.sleep(500)) {
				IServer server = ServerUtils.findServerWithType(ServerUtils.MonitorServer.was.monitorServerTypeId);
				if (server != null) {
					AbstractWASServer settings = (AbstractWASServer) server.loadAdapter(AbstractWASServer.class, null);
					System.out.println("test server " + server.getName() + " on " + server.getRuntime().getId() + ", SOAP port " + settings.getSoapConnectorPortNum()
							+ ", modules " + server.getModules().length + ", default of DockApplication: " + ServerCore.getDefaultServer(dock));
					IServerWorkingCopy copy = server.createWorkingCopy();
					copy.modifyModules(new IModule[] { dock }, new IModule[0], null);
					ServerCore.setDefaultServer(dock, copy.save(true, null), null);
					break;
				}
			}
			return 0;
		}

		public void stop() {
		}
	}

	@Test
	void theStartUpHookMakesTheMonitorTestServerThatOutlastsTheSession(@TempDir Path folder) throws Exception {
		Path installed = Files.createDirectories(folder.resolve("InstallationManager")).resolve("installed.xml");
		Files.writeString(installed, Files.readString(Path.of("target/install/InstallationManager/installed.xml"))
				.replace("app/target/install", new File("target/install").getAbsolutePath()));
		System.setProperty("cic.appDataLocation", installed.getParent().toString());
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
		try {
			HeadlessIde.main(new String[] { Files.createDirectories(folder.resolve("workspace")).toString(), MonitorTestServer.class.getName() });
			IdeSessionEnd.awaitJobThreads();
			HeadlessIde.main(new String[] { folder.resolve("workspace").toString(), MonitorTestServer.class.getName() });
			IdeSessionEnd.awaitJobThreads();
		} finally {
			System.setOut(console);
			System.clearProperty("cic.appDataLocation");
		}
		String log = output.toString(StandardCharsets.UTF_8);
		assertTrue(log.contains("test server Monitor Server v8.0 at localhost on mon.was.wte.v80, SOAP port 9010, modules 0, default of DockApplication: null"), log);
		assertTrue(log.contains("test server Monitor Server v8.0 at localhost on mon.was.wte.v80, SOAP port 9010, modules 1, default of DockApplication: "
				+ "Monitor Server v8.0 at localhost (com.ibm.ws.ast.st.v8.server.base.wbimonitor.v80)"), log);
	}
}
