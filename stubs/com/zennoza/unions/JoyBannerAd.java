// Stand-in for the ad network's banner type: AdunionIn only declares a field of it.
package com.zennoza.unions;

public class JoyBannerAd {
}
