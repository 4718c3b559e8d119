/* Stand-in for the IDE server framework's runtime delegate: the server tool plug-in's side of a runtime. */
package org.eclipse.wst.server.core.model;

public abstract class RuntimeDelegate {
}
