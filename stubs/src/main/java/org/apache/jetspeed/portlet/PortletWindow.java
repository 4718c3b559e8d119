/* Stand-in for the portal's legacy portlet API: the window a portlet is shown in, and its state. */
package org.apache.jetspeed.portlet;

public interface PortletWindow {

    State getWindowState();

    void setWindowState(State state) throws AccessDeniedException;

    final class State {
        public static final State NORMAL = new State("Normal");
        public static final State MAXIMIZED = new State("Maximized");
        public static final State MINIMIZED = new State("Minimized");

        private final String name;

        private State(String name) {
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }
}
