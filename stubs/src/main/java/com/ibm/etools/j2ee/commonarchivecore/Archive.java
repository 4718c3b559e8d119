/* Stand-in for the IDE/server common archive model: an opened module or application archive. */
package com.ibm.etools.j2ee.commonarchivecore;

public interface Archive {

    String getURI();
}
