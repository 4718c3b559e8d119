/*
 * Defines a step that does nothing when executed against the emitter and shows a localized pause
 * label in the step list.
 */
package com.ibm.wbimonitor.ute.itc.actions;

import com.ibm.wbimonitor.ute.itc.ITCMessages;
import com.ibm.wbimonitor.ute.itc.emitter.EventEmitter;

public class Pause extends Action {

    public static final String COPYRIGHT = "Copyright Acme Ltd. 2011."; //$NON-NLS-1$

    @Override
    public void execute(EventEmitter emitter) {
    }

    @Override
    public String displayName() {
        return ITCMessages.getString("EmitterEventListEditor.step_label_pause"); //$NON-NLS-1$
    }

}
