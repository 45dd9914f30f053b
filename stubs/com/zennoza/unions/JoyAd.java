// Stand-in for the ad network's ad type: AdunionIn only declares a field of it.
package com.zennoza.unions;

public class JoyAd {
}
