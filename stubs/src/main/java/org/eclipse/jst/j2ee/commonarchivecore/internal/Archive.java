/* Stand-in for the J2EE tools' model of an opened archive (an EAR or module file). */
package org.eclipse.jst.j2ee.commonarchivecore.internal;

public interface Archive extends File {
}
