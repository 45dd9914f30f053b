// Stand-in for the ad network's banner positions: only the one AdunionIn uses, with its gravity.
package com.zennoza.unions;

import android.view.Gravity;

public enum JoyBannerAdPosition {
	POS_MID_BOTTOM(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

	public final int gravity;

	JoyBannerAdPosition(int gravity) {
		this.gravity = gravity;
	}
}
