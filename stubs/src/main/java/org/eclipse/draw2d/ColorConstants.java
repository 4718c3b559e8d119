/* Stand-in for draw2d's colour constants (draw2d is not served): the system colours figures are drawn in. */
package org.eclipse.draw2d;

import org.eclipse.swt.graphics.Color;

public interface ColorConstants {

    Color white = new Color(null, 255, 255, 255);
    Color black = new Color(null, 0, 0, 0);
    Color blue = new Color(null, 0, 0, 255);
    Color gray = new Color(null, 128, 128, 128);
    Color lightGray = new Color(null, 192, 192, 192);
}
