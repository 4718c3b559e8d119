/* Stand-in for the reporting server SDK: an access policy: the security object (user, group or role) that may use an object. */
package com.cognos.developer.schemas.bibus._3;

public class Policy {

    private String securityObject;

    public void setSecurityObject(String securityObject) {
        this.securityObject = securityObject;
    }
}
