/*
 * Stand-in for the OLAP reporting engine's UI model: a message box, shown by the top-level container of the component it is
 * opened from.
 */
package com.alphablox.blox.uimodel.core;

public class MessageBox extends Component {

    private final Object message;
    private final int buttons;
    private final IMessageCallback callback;

    private MessageBox(String title, Object message, int buttons, IMessageCallback callback) {
        setTitle(title);
        this.message = message;
        this.buttons = buttons;
        this.callback = callback;
    }

    public static void message(Component parent, String title, Object message) {
        message(parent, title, message, 0, null);
    }

    public static void message(Component parent, String title, Object message, int buttons, IMessageCallback callback) {
        TopLevelContainer top = parent.getDispatcher();
        if (top != null) {
            top.show(new MessageBox(title, message, buttons, callback));
        }
    }

    /** Its title, then its message. */
    protected void render(StringBuilder out) {
        super.render(out);
        out.append(message).append('\n');
    }
}
