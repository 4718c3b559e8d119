/*
 * Processor-based refactoring that keeps its processor and takes its display name from it, so a
 * move reports the processor's name, such as Move refactoring.
 */
package com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring;

import org.eclipse.ltk.core.refactoring.participants.ProcessorBasedRefactoring;
import org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor;

/**
 * 
 *  BmeExplorerRefactoring contains the refactoring result
 */
public class BmeExplorerRefactoring extends ProcessorBasedRefactoring {

    public static final String COPYRIGHT = "(C) Copyright Example Ltd 2007.";
    
    private final RefactoringProcessor processor;

    public BmeExplorerRefactoring(RefactoringProcessor processor) {
        super(processor);
        this.processor = processor;
    }

    /* (non-Javadoc)
     * @see org.eclipse.ltk.core.refactoring.participants.ProcessorBasedRefactoring#getProcessor()
     */
    public RefactoringProcessor getProcessor() {
        return this.processor;
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.ltk.core.refactoring.Refactoring#getName()
     */
    public String getName() {
        // The name comes from the processor, so each processor type shows its own label, for
        // example Drag and Drop refactoring.
        return getProcessor().getProcessorName();
    }    

}
