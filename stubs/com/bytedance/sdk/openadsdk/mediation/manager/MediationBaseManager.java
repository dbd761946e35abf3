/* Stand-in for the CSJ/Pangle ad SDK's mediation manager of one ad (com.bytedance.sdk.openadsdk, not served). */
package com.bytedance.sdk.openadsdk.mediation.manager;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public class MediationBaseManager {
    /** A placeholder ad earns nothing. */
    private static final MediationAdEcpmInfo ECPM = new MediationAdEcpmInfo("pangle", "0");
    private boolean destroyed;

    public MediationAdEcpmInfo getBestEcpm() {
        return ECPM;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return ECPM;
    }

    public boolean isReady() {
        return !destroyed && !TTAdSdk.failLoads;
    }

    public void destroy() {
        destroyed = true;
    }
}
