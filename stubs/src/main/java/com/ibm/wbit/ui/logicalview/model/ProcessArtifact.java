/* Stand-in for the IDE's business integration view node of a business process (vendor plug-in, not served). */
package com.ibm.wbit.ui.logicalview.model;

import org.eclipse.core.resources.IFile;

public class ProcessArtifact {

    private final IFile primaryFile;

    public ProcessArtifact(IFile primaryFile) {
        this.primaryFile = primaryFile;
    }

    public IFile getPrimaryFile() {
        return primaryFile;
    }
}
