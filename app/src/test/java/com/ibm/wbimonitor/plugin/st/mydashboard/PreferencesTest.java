package com.ibm.wbimonitor.plugin.st.mydashboard;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.equinox.launcher.headless.HeadlessIde;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.wbimonitor.plugin.st.mydashboard.preferences.PreferenceConstants;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;

/** I9: the desktop dashboard keeps its preferences in its own plug-in's, apart from the model editor's. */
class PreferencesTest {

	/** Runs in the IDE: the dashboard stores its personalization, as its stop does, while an editor listens to the calendar preferences. */
	public static class StorePersonalization {
		public Object start(IApplicationContext context) {
			List<String> heard = new ArrayList<String>();
			UiUtils.getCurrentCalendarPreferenceStore().addPropertyChangeListener(event -> heard.add(event.getProperty()));
			Activator.getDefault().getPreferenceStore().setValue("personalization.kpis", "{\"selected.kpis\":[]}"); //$NON-NLS-1$ //$NON-NLS-2$
			System.out.println("calendar listener heard " + heard);
			System.out.println("dashboard node " + InstanceScope.INSTANCE.getNode(Activator.PLUGIN_ID).get("personalization.kpis", null)); //$NON-NLS-1$
			System.out.println("refresh interval " + Activator.getDefault().getPreferenceStore().getDefaultString(PreferenceConstants.REFRESH_INTERVAL));
			return null;
		}
	}

	@Test
	void personalizationIsStoredInTheDashboardsPreferencesUnheardByTheEditor(@TempDir Path workspace) throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
		try {
			HeadlessIde.main(new String[] { workspace.toString(), StorePersonalization.class.getName() });
		} finally {
			System.setOut(console);
		}
		String run = output.toString(StandardCharsets.UTF_8);
		assertTrue(run.contains("calendar listener heard []"), run);
		assertTrue(run.contains("dashboard node {\"selected.kpis\":[]}"), run);
		assertTrue(run.contains("refresh interval " + PreferenceConstants.REFRESH_INTERVAL_DEFAULT), run);
	}
}
