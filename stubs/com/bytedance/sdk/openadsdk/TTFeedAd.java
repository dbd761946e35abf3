// Stands in for the CSJ/Pangle ad SDK's com.bytedance.sdk.openadsdk.TTFeedAd (not served): a feed ad.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd {
}
