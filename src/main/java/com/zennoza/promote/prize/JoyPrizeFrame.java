/*
 * Keeps one shared instance that places an inflated prize layout into an activity's content at a
 * chosen corner. show stores the callback and removes any earlier view. It then adds a new view
 * whose icon starts JoyPrizeTimerActivity on a tap and, when dragable, follows the finger. close
 * takes the view out again. The callback is not cleared by close and can still be read with
 * getJoyPrizeCallback.
 */
package com.zennoza.promote.prize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zennoza.promote.prize.util.PrizeUtil;

/**
 * The floating prize icon over the game: a tap opens the prize panel, which pays through the
 * callback kept here.
 */
public class JoyPrizeFrame {
	private static JoyPrizeFrame instance;
	private JoyPrizeCallback callback;
	private View prizeView;

	public static JoyPrizeFrame getInstance(Context context) {
		if (instance == null)
			instance = new JoyPrizeFrame();
		return instance;
	}

	public JoyPrizeCallback getJoyPrizeCallback() {
		return callback;
	}

	/** Position is the corner: 1 top left, 2 top right, 3 bottom left, 4 bottom right. */
	public void show(final Activity act, int position, JoyPrizeCallback callback, boolean dragable) {
		this.callback = callback;
		// Removing the earlier view first keeps repeated calls from stacking several icons in the
		// window.
		close();
		prizeView = LayoutInflater.from(act).inflate(PrizeUtil.getResourcesId(act, "joyfwres_prize_timer", "layout"), null);
		View icon = prizeView.findViewById(PrizeUtil.getResourcesId(act, "joyfwres_prize_icon", "id"));
		icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				act.startActivity(new Intent(act, JoyPrizeTimerActivity.class));
			}
		});
		if (dragable)
			icon.setOnTouchListener(new View.OnTouchListener() {
				private float lastX, lastY;
				private boolean moved;

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Only moved is reset on down. The coordinates are recorded below for every
					// event, so each move shifts the view by the distance since the previous
					// event.
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						moved = false;
					} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
						// Raw coordinates are screen based, so the view moving under the finger
						// does not distort the deltas. For example, down at (10, 10) then a move
						// to (40, 30) shifts it 30 right and 20 down.
						prizeView.setTranslationX(prizeView.getTranslationX() + event.getRawX() - lastX);
						prizeView.setTranslationY(prizeView.getTranslationY() + event.getRawY() - lastY);
						moved = true;
					}
					lastX = event.getRawX();
					lastY = event.getRawY();
					// A drag ends without the click that opens the panel.
					return moved && event.getAction() == MotionEvent.ACTION_UP;
				}
			});
		// Positions above 2 go to the bottom and even ones to the right, so 4 gives bottom right
		// and 1 gives top left. Any other value also falls into one of the four corners.
		int gravity = (position > 2 ? Gravity.BOTTOM : Gravity.TOP) | (position % 2 == 0 ? Gravity.RIGHT : Gravity.LEFT);
		act.addContentView(prizeView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
	}

	public void close() {
		if (prizeView != null && prizeView.getParent() != null)
			((ViewGroup) prizeView.getParent()).removeView(prizeView);
		prizeView = null;
	}
}
