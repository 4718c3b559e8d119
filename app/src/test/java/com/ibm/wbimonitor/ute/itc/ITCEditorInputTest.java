package com.ibm.wbimonitor.ute.itc;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.part.FileEditorInput;
import org.junit.jupiter.api.Test;

/**
 * Debug Monitor Model opens the test client on the model file, then the model's editor with
 * the model file's input; the workbench reuses an open editor whose input equals that input, so
 * the test client's input must not equal it.
 */
class ITCEditorInputTest {

	@Test
	void theModelFilesInputDoesNotMatchTheTestClientOpenOnIt() {
		IFile model = (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class<?>[] { IFile.class },
				(proxy, method, args) -> method.getName().equals("equals") ? proxy == args[0] : null);
		ITCEditorInput testClient = new ITCEditorInput(model, "/ws/OrdersMonitor/Orders.mm", null);
		testClient.setDebuggerMode(true);
		assertFalse(new FileEditorInput(model).equals(testClient));
	}
}
