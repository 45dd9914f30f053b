/*
 * Lets the host game receive coins; JoyPrizeFrame keeps the one passed to show.
 */
package com.zennoza.promote.prize;

/** Receives the coins that the prize module awards. */
public interface JoyPrizeCallback {
	void addCoin(int coins);
}
