/* Stand-in for the IDE server tools' locator of installed WebSphere runtimes (finds none here). */
package com.ibm.ws.ast.st.core.internal.runtime;

public class WASRuntimeLocatorDelegate {
}
