/* Stand-in for the vendor IDE's event definition support (not served). */
package com.ibm.wbit.cei.ui.cbe.ui;

import java.io.File;
import org.eclipse.jface.wizard.Wizard;

/** The IDE's wizard that generates a monitor model from the events of an application artifact. */
public class GenerateMMWizard extends Wizard {

    private final File artifactFile;

    public GenerateMMWizard(File artifactFile) {
        this.artifactFile = artifactFile;
    }

    public File getArtifactFile() {
        return artifactFile;
    }

    public boolean performFinish() {
        return true;
    }
}
