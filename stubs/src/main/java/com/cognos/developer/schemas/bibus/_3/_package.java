/* Stand-in for the reporting server SDK: a published package, with its access policies. */
package com.cognos.developer.schemas.bibus._3;

public class _package extends BaseClass {

    private PolicyArrayProp policies;

    public void setPolicies(PolicyArrayProp policies) {
        this.policies = policies;
    }
}
