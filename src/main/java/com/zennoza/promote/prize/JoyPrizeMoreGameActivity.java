/*
 * Resolves its layout, WebView and close button by resource name through PrizeUtil, and loads the
 * webViewUrl extra once, in onCreate. Back is left to Activity's default handling, which finishes
 * it like the close button does.
 */
package com.zennoza.promote.prize;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;

import com.zennoza.promote.prize.util.PrizeUtil;

/** Shows the "more games" page, the intent's webViewUrl; its close button and Back finish it. */
public class JoyPrizeMoreGameActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(PrizeUtil.getResourcesId(this, "joyfwres_prize_more_game_activity", "layout"));
		WebView webView = findViewById(PrizeUtil.getResourcesId(this, "joyfwres_prize_more_game_webview", "id"));
		webView.loadUrl(getIntent().getStringExtra("webViewUrl"));
		findViewById(PrizeUtil.getResourcesId(this, "joyfwres_prize_more_game_close_btn", "id")).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
