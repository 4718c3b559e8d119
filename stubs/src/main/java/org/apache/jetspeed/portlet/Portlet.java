/* Stand-in for the portal's legacy portlet API: a portlet, its modes and the mode a request asks for. */
package org.apache.jetspeed.portlet;

import java.io.IOException;

public interface Portlet {

    void init(PortletConfig config) throws UnavailableException;

    void service(PortletRequest request, PortletResponse response) throws PortletException, IOException;

    /** A portlet mode: view, edit, help or configure. */
    final class Mode {
        public static final Mode VIEW = new Mode("View");
        public static final Mode EDIT = new Mode("Edit");
        public static final Mode HELP = new Mode("Help");
        public static final Mode CONFIGURE = new Mode("Configure");

        private final String name;

        private Mode(String name) {
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }

    /** Which mode the next render of a request is in: REQUESTED keeps the mode that was asked for. */
    final class ModeModifier {
        public static final ModeModifier REQUESTED = new ModeModifier("Requested");

        private final String name;

        private ModeModifier(String name) {
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }
}
