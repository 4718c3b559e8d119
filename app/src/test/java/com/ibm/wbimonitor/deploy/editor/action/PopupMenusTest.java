/*
 * Checks the popup menus that plugin.xml contributes by parsing its objectContribution elements
 * directly rather than through a workbench. entries collects, for an object type and name, each
 * action's label with a new instance of its delegate class. enabledOn hands one delegate a
 * one-element selection and reads back the enablement that delegate sets on a throwaway action.
 * server builds a proxy IServer in a given state, so the event-recording delegates can be checked
 * on started and stopped servers.
 */
package com.ibm.wbimonitor.deploy.editor.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.wst.server.core.IServer;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The workbench's popup menus, as it reads plugin.xml's object contributions, offer the generation wizard on a
 * model file and the event recording on a server; each entry's delegate is the program's action, which its own
 * selectionChanged enables for the object the menu is opened on.
 */
class PopupMenusTest {

	/** The labels and delegates of the popup menu entries contributed on an object of this type and name. */
	private static Map<String, IActionDelegate> entries(Class<?> type, String name) throws Exception {
		// plugin.xml is read from the classpath root on every call, and getElementsByTagName
		// searches the whole document at any depth.
		NodeList contributions = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(PopupMenusTest.class.getResourceAsStream("/plugin.xml")).getElementsByTagName("objectContribution");
		// The TreeMap keeps labels sorted, so model.toString in a failure message is stable; an
		// action with an already-seen label replaces the earlier delegate.
		Map<String, IActionDelegate> entries = new TreeMap<String, IActionDelegate>();
		for (int i = 0; i < contributions.getLength(); i++) {
			Element contribution = (Element) contributions.item(i);
			// Turns the nameFilter glob into a regex: dots are escaped first, then * becomes .*,
			// so "*.mm" becomes ".*\.mm"; doing it the other way round would escape the dot of
			// ".*". A missing attribute reads as "", which matches any name.
			String filter = contribution.getAttribute("nameFilter").replace(".", "\\.").replace("*", ".*");
			// objectClass must equal the exact fully qualified name; a contribution on a supertype
			// is not matched.
			if (contribution.getAttribute("objectClass").equals(type.getName()) && (filter.isEmpty() || name.matches(filter))) {
				NodeList actions = contribution.getElementsByTagName("action");
				for (int a = 0; a < actions.getLength(); a++) {
					Element action = (Element) actions.item(a);
					// Each delegate is built through its public no-argument constructor, and the
					// cast fails if the class is not an IActionDelegate.
					entries.put(action.getAttribute("label"),
							(IActionDelegate) Class.forName(action.getAttribute("class")).getConstructor().newInstance());
				}
			}
		}
		return entries;
	}

	private static boolean enabledOn(IActionDelegate delegate, Object selected) {
		Action action = new Action() {
		};
		// Starting disabled means a true result can only come from the delegate enabling the
		// action.
		action.setEnabled(false);
		delegate.selectionChanged(action, new StructuredSelection(selected));
		return action.isEnabled();
	}

	/**
	 * The proxy answers getServerState with the given state and null for everything else; a null
	 * answer to a method returning a primitive would throw NullPointerException.
	 */
	private static IServer server(int state) {
		return (IServer) Proxy.newProxyInstance(IServer.class.getClassLoader(), new Class<?>[] { IServer.class },
				(proxy, method, args) -> method.getName().equals("getServerState") ? state : null);
	}

	@Test
	void aModelFileOffersTheGenerationWizard() throws Exception {
		Map<String, IActionDelegate> model = entries(org.eclipse.core.resources.IFile.class, "Orders.mm");
		assertTrue(model.get("Generate Monitor J2EE Projects...") instanceof EarPopupAction, model.toString());
		assertTrue(enabledOn(model.get("Generate Monitor J2EE Projects..."), "Orders.mm"));
		// "Orders.cbe" fails the ".*\.mm" filter, so the wizard entry must be absent.
		assertFalse(entries(org.eclipse.core.resources.IFile.class, "Orders.cbe").containsKey("Generate Monitor J2EE Projects..."));
	}

	@Test
	void aStartedServerOffersItsEventRecording() throws Exception {
		Map<String, IActionDelegate> server = entries(IServer.class, "Monitor Server v8.0 at localhost");
		// Joining the three simple class names checks every delegate class in a single assertion;
		// a missing label fails here with NullPointerException.
		assertEquals("ClearAction DisableAction EnableAction", server.get("Clear Recorded Events").getClass().getSimpleName() + " "
				+ server.get("Disable Event Recording").getClass().getSimpleName() + " "
				+ server.get("Enable Event Recording").getClass().getSimpleName());
		for (String label : new String[] { "Enable Event Recording", "Disable Event Recording", "Clear Recorded Events" }) {
			// Each recording action must be enabled on a started server and disabled on a stopped
			// one.
			assertTrue(enabledOn(server.get(label), server(IServer.STATE_STARTED)), label);
			assertFalse(enabledOn(server.get(label), server(IServer.STATE_STOPPED)), label);
		}
	}
}
