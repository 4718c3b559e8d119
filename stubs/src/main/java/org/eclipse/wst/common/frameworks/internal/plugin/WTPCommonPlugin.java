/*
 * Stand-in for the web tools' common frameworks plug-in: the error statuses its data models report.
 */
package org.eclipse.wst.common.frameworks.internal.plugin;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public final class WTPCommonPlugin {

    public static final String PLUGIN_ID = "org.eclipse.wst.common.frameworks"; //$NON-NLS-1$

    private WTPCommonPlugin() {
    }

    public static IStatus createErrorStatus(String message) {
        return new Status(IStatus.ERROR, PLUGIN_ID, message);
    }
}
