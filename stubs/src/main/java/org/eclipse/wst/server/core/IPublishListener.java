/* Stand-in for the IDE server framework's publish listener: told when a server's publish starts and ends. */
package org.eclipse.wst.server.core;

import org.eclipse.core.runtime.IStatus;

public interface IPublishListener {

    void publishStarted(IServer server);

    void publishFinished(IServer server, IStatus status);
}
