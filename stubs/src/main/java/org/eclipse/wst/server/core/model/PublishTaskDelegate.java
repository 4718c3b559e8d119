/*
 * Stand-in for the IDE server framework's publish task: the framework asks each registered task
 * (extension point publishTasks) for its operations before it publishes the modules of a server.
 */
package org.eclipse.wst.server.core.model;

import java.util.List;

import org.eclipse.wst.server.core.IServer;

public abstract class PublishTaskDelegate {

    /** modules holds IModule[] paths; kindList the matching publish kinds. */
    public abstract PublishOperation[] getTasks(IServer server, int kind, List modules, List kindList);
}
