/*
 * The headless IDE runs FinishWizard, which asks for the mini welcome through both HelpUtil
 * classes and prints image descriptors for two icons. The test checks that the run got past both
 * calls and that the first icon resolves to a platform plug-in URL.
 */
package com.ibm.wbimonitor.xml.editor.util;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.equinox.launcher.headless.HeadlessIde;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.wbimonitor.edt.EDTPlugin;

/** What the wizards' Finish and the event definition editor's pages ask of the IDE's plug-ins. */
class HelpUtilTest {

	/** Runs in the IDE: the mini welcome of the new-project and new-model wizards' Finish, and of the debugger's. */
	public static class FinishWizard {
		public Object start(IApplicationContext context) {
			HelpUtil.showMiniWelcome();
			// This is the debugger's HelpUtil, fully qualified because the editor's class of the
			// same simple name shares this test's package.
			com.ibm.wbimonitor.xml.editor.debug.util.HelpUtil.showMiniWelcome();
			System.out.println("mini welcome asked");
			// The descriptors' toString values are printed; the test checks the enabled icon's URL
			// in full and only the start of the disabled one.
			System.out.println("parent button icons " + EDTPlugin.getNewImageDescriptor("icons/openparent_enabled.gif") + " "
					+ EDTPlugin.getNewImageDescriptor("icons/openparent_disabled.gif"));
			return null;
		}
	}

	@Test
	void finishReadsTheQuickStartsPluginAndTheEditorFindsItsIcons(@TempDir Path workspace) throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
		try {
			HeadlessIde.main(new String[] { workspace.toString(), FinishWizard.class.getName() });
		} finally {
			System.setOut(console);
		}
		String run = output.toString(StandardCharsets.UTF_8);
		assertTrue(run.contains("mini welcome asked"), run);
		assertTrue(run.contains("parent button icons URLImageDescriptor(platform:/plugin/com.ibm.wbimonitor.edt/icons/openparent_enabled.gif) URLImageDescriptor("), run);
	}
}
