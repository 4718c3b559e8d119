/* Stand-in for the IDE server tools' test client browser input: a URL shown in the web browser editor under the server's name. */
package com.ibm.etools.websphere.tools.internal.client;

import java.net.URL;

public class UTCWebBrowserEditorInput {

    private final String serverName;
    private final URL url;

    public UTCWebBrowserEditorInput(String serverName, URL url) {
        this.serverName = serverName;
        this.url = url;
    }

    public String getName() {
        return serverName;
    }

    public URL getURL() {
        return url;
    }
}
