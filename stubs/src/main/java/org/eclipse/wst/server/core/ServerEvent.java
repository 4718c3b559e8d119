/* Stand-in for the IDE server framework's state change of a server or of one of its modules. */
package org.eclipse.wst.server.core;

public class ServerEvent {

    /** Kinds of change, combined bitwise: the state of the server changed; the server changed. */
    public static final int STATE_CHANGE = 0x0001;
    public static final int SERVER_CHANGE = 0x0010;

    private final int state;
    private final IModule[] module;
    private int kind;
    private IServer server;

    /** A change of the given kinds to the server itself, which is now in the given state. */
    public ServerEvent(int kind, IServer server, int state) {
        this(state, new IModule[0]);
        this.kind = kind;
        this.server = server;
    }

    public ServerEvent(int state, IModule[] module) {
        this.state = state;
        this.module = module;
    }

    public int getState() {
        return state;
    }

    /** The module path that changed, empty for a change of the server itself. */
    public IModule[] getModule() {
        return module;
    }

    public int getKind() {
        return kind;
    }

    public IServer getServer() {
        return server;
    }
}
