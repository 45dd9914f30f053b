/*
 * Shows a countdown popup that awards coins once a saved deadline passes, beside a gallery of
 * promoted items that give a smaller bonus when opened. onCreate loads the preferences and coin
 * amounts, then init wires the views and starts the countdown. startTimer polls the
 * "prize_give_time" deadline every 200 ms on a Timer thread and posts text updates to the
 * main-thread handler; once the deadline passes it stops, starts startTextFlash and swaps in the
 * active claim button. Claiming calls getCoins, resumes JoyPrizeTimer and restarts the countdown,
 * and onDestroy cancels both timers and clears the fields that running ticks check.
 */
package com.zennoza.promote.prize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zennoza.promote.prize.ui.MyGallery;
import com.zennoza.promote.prize.util.PrizeUtil;
import com.zennoza.promote.prize.util.PropertyUtil;

import java.util.Timer;
import java.util.TimerTask;

public class JoyPrizeTimerActivity extends Activity {
	private static final String TAG = "JoyPrizeTimerActivity";
	/**
	 * Preferences file that holds the claim deadline and the more-games preload timestamp.
	 */
	private final String preferencesFile = "joyfwres_prize";
	private SharedPreferences preferences;
	
	/**
	 * countDownTimer drives the 200 ms countdown and flashTimer the colour cycling once coins are
	 * claimable; each startTimer or startTextFlash call replaces the field with a new Timer.
	 */
	private Timer countDownTimer,flashTimer;
	private JoyPrizeCallback callback;
	private ImageButton closeButton, moreGameButton, downloadButton;
	private Handler handler;
	/**
	 * Deadline in epoch milliseconds, read from preferences by startTimer; -1 when no deadline has
	 * been saved, which counts as already passed.
	 */
	private long giveCoinsTime;
	private TextView countDownText;
	private int giveCoinsNumber, clickDownloadGiveCoins;
	private float density;
	private LinearLayout getCoinsLayout,getCoinsActiveLayout,giveCoinsNumberLayout,giveCoinsNumberActiveLayout;
	private int deviceWidth, deviceHeight;
	MyGallery myGallery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(PrizeUtil.getResourcesId(this,"joyfwres_prize_timer_activity", "layout"));
		
		preferences = getSharedPreferences(preferencesFile, Context.MODE_PRIVATE);
		handler = new Handler(Looper.getMainLooper());
		
		callback = JoyPrizeFrame.getInstance(this).getJoyPrizeCallback();
		// Integer.parseInt throws NumberFormatException if either property is not a plain integer,
		// so both values must be numeric.
		giveCoinsNumber = Integer.parseInt(PropertyUtil.getProperty(getApplicationContext(), "prize_give_coins_number", "500"));
		clickDownloadGiveCoins = Integer.parseInt(PropertyUtil.getProperty(getApplicationContext(), "prize_click_download_give_coins", "100"));
		
		init();
	}
	
	@SuppressWarnings("deprecation")
	private void init() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		density = dm.density;
		deviceWidth = dm.widthPixels;
		deviceHeight = dm.heightPixels;
		
		closeButton = findViewById(PrizeUtil.getResourcesId(this,"joyfwres_prize_close_btn", "id"));
		closeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// 设置Content宽度
		int tmpWidth;
		RelativeLayout contentLayout = findViewById(PrizeUtil.getResourcesId(this, "joyfwres_prize_content", "id"));
		// The panel is 90% of the shorter screen side, e.g. 1080x1920 gives 972 px, so it fits in
		// either orientation.
		tmpWidth = (int)((deviceWidth>deviceHeight?deviceHeight:deviceWidth) * 0.9f);
		RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(tmpWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
		contentLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		contentLayout.setLayoutParams(contentLayoutParams);
		
		
		getCoinsLayout = findViewById(PrizeUtil.getResourcesId(this, "joyfwres_prize_give_coins_btn", "id"));
		getCoinsLayout.setVisibility(LinearLayout.VISIBLE);
		getCoinsActiveLayout = findViewById(PrizeUtil.getResourcesId(this, "joyfwres_prize_give_coins_btn_active", "id"));
		getCoinsActiveLayout.setVisibility(LinearLayout.GONE);
		
		getCoinsActiveLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Claims only after the deadline; a tap before it does nothing.
				if(System.currentTimeMillis() > giveCoinsTime) {
					if(flashTimer != null)
						flashTimer.cancel();
					// Order matters here: the flash is stopped and the shared timer resumed before
					// startTimer rereads the deadline from preferences, and the layouts return to
					// the inactive state.
					JoyPrizeTimer.getInstance(getApplicationContext()).resumeTimer();
					
					getCoinsLayout.setVisibility(LinearLayout.VISIBLE);
					getCoinsActiveLayout.setVisibility(LinearLayout.GONE);
					startTimer();
					getCoins(giveCoinsNumber);
				}
			}
		});

		// 显示免得金币数
		giveCoinsNumberLayout = findViewById(PrizeUtil.getResourcesId(this, "joyfwres_prize_give_coins_num", "id"));
		giveCoinsNumberActiveLayout = findViewById(PrizeUtil.getResourcesId(this, "joyfwres_prize_give_coins_num_active", "id"));
		initCoinsNum();
		
		// 显示倒计时的时间
		countDownText = findViewById(PrizeUtil.getResourcesId(this, "joyfwres_prize_count_down", "id"));
		startTimer();
		
		myGallery = findViewById(PrizeUtil.getResourcesId(getApplicationContext(), "joyfwres_prize_gallery", "id"));
		ImageAdapter adapter = new ImageAdapter(getApplicationContext());
		myGallery.setAdapter(adapter);
		myGallery.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 先跳转
				String text = (String) view.getTag();
				// The tag of each gallery view is a URI string, opened with ACTION_VIEW.
				Uri uri = Uri.parse(text);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				// NEW_TASK is required because the activity is started from the application
				// context rather than from this activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getApplicationContext().startActivity(intent);

				// 再发送数据到服务器
				String pagename = (String) view.getTag();
				pagename = pagename.substring(pagename.lastIndexOf("id=") + 3);
				// Opening an item awards clickDownloadGiveCoins, and getCoins also sends its own
				// click_obtain notice before the click_figure notice below.
				getCoins(clickDownloadGiveCoins);
				
				PrizeUtil.noticeServer("http://203.0.113.10:8003/index.php?b=" + "click_figure" + "&"
						+ PrizeUtil.getPhoneInfo(getApplicationContext()) + "&vist_app=" + pagename, "GET");
			}
		});
		
		moreGameButton = findViewById(PrizeUtil.getResourcesId(getApplicationContext(), "joyfwres_prize_more_game", "id"));
		moreGameButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 设置webViewUrl
				long timestamp = preferences.getLong("webview_preload_moregame_timestamp",
								0);
				Intent intent = new Intent(getApplicationContext(),                                  
						 JoyPrizeMoreGameActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("webViewUrl",
						"http://apps.promote.example/index.html" + "?timestamp=" + timestamp);
				getApplicationContext().startActivity(intent);
				PrizeUtil.noticeServer("http://203.0.113.10:8003/index.php?b=" + "click_more" + "&"
						+ PrizeUtil.getPhoneInfo(getApplicationContext()), "GET");
			}
		});
		
		downloadButton = findViewById(PrizeUtil.getResourcesId(getApplicationContext(), "joyfwres_prize_download", "id"));
		downloadButton.setOnClickListener(new OnClickListener() {
			@Override
            public void onClick(View v) {
                // Simulates a click on the currently selected gallery item, so it follows the same
                // open, award and notify path as tapping that item.
                View view = myGallery.getSelectedView();
                myGallery.performItemClick(view, myGallery.getPositionForView(view), 0); 
            }
		});
	}
	
	/**
	 * Shared by the claim button and the gallery; coins and the toast happen only when a callback
	 * is registered, while the server notice is sent either way.
	 */
	private void getCoins(final int coins) {
		if(callback != null) {
			callback.addCoin(coins);
			// A handler on the main looper lets the toast be shown whatever thread calls getCoins.
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(getApplicationContext(), "+ " + coins + " COINS",
							Toast.LENGTH_LONG).show();	
				}
			});
		}
		
		PrizeUtil.noticeServer("http://203.0.113.10:8003/index.php?b=click_obtain&"
				+ PrizeUtil.getPhoneInfo(getApplicationContext()), "GET");
	}
	
	// 初始化GiveCoinsNumber
	private void initCoinsNum() {
		// Builds one image per decimal digit, e.g. 500 gives "5", "0", "0", each added to both the
		// normal and the active layout.
		String number = giveCoinsNumber + "";
		String digit = "";
		ImageView view,viewActive;
		while(!number.equals("")) {
			digit = number.substring(0, 1);
			number = number.substring(1);
			view = new ImageView(this);
			view.setBackgroundResource(PrizeUtil.getResourcesId(this, "joyfwres_prize_number_"+digit, "drawable"));
			viewActive = new ImageView(this);
			viewActive.setBackgroundResource(PrizeUtil.getResourcesId(this, "joyfwres_prize_number_"+digit+"_active", "drawable"));
			
			float tmpWidth;
			// Width in dp per digit image, so 500 lays out as 13 + 14 + 14 dp at 16 dp high.
			switch(Integer.valueOf(digit)) {
			case 0:
				tmpWidth = 14f;
				break;
			case 1:
				tmpWidth = 9f;
				break;
			case 2:
			case 3:
			case 5:
			case 7:
				tmpWidth = 13f;
				break;
			case 4:
			case 6:
				tmpWidth = 13.5f;
				break;
			case 8:
			case 9:
				tmpWidth = 14f;
				break;
			default:
				tmpWidth = 13f;
				break;
			}
			
			// dp values are scaled by density, e.g. 13 dp at density 2.0 is 26 px.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)(density * tmpWidth), (int)(16f * density));
			giveCoinsNumberLayout.addView(view, params);
			giveCoinsNumberActiveLayout.addView(viewActive, params);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back is consumed and closes the popup; every other key goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Timers are cancelled before the views and handler are cleared, so no new ticks start; a
		// tick already running or posted finds them cleared and stops.
		if(flashTimer != null)
			flashTimer.cancel();
		if(countDownTimer != null)
			countDownTimer.cancel();
		if(giveCoinsNumberLayout != null) {
			giveCoinsNumberLayout.removeAllViews();
			giveCoinsNumberLayout = null;
		}
		if(giveCoinsNumberActiveLayout != null) {
			giveCoinsNumberActiveLayout.removeAllViews();
			giveCoinsNumberActiveLayout = null;
		}
		
		// Resets the remaining fields so the handler and countDownTimer checks in pending ticks
		// see null.
		flashTimer = null;
		countDownTimer = null;
		closeButton = null;
		getCoinsLayout = null;
		getCoinsActiveLayout = null;
		countDownText = null;
		moreGameButton = null;
		handler = null;
		preferences = null;
		callback = null;
		giveCoinsNumber = 0;
		giveCoinsTime = 0L;
		
		Log.i(TAG, "Destory complete");
	}

	private void startTimer() {
		// 设置倒计时
		giveCoinsTime = preferences.getLong("prize_give_time", -1);
		countDownTimer = new Timer();
		countDownTimer.schedule(new TimerTask() {
			private long showTime;
			private String ms, ss, setText;
			
			@Override
			public void run() {
				// Runs on the Timer thread every 200 ms. UI changes are posted to the main-thread
				// handler. onDestroy clears the handler and countDownTimer while a tick may be
				// running, so each tick keeps its own and stops once they are cleared.
				final Handler handler = JoyPrizeTimerActivity.this.handler;
				final Timer countDownTimer = JoyPrizeTimerActivity.this.countDownTimer;
				if(handler == null || countDownTimer == null)
					return;
				// Remaining milliseconds; zero or negative means the deadline has passed.
				showTime = giveCoinsTime - System.currentTimeMillis();
				if(showTime > 0) {
					// 前面补0
					ms = "00" + (showTime / (60 * 1000L) % 60);
					ms = ms.substring(ms.length() -2);
					ss = "00" + (showTime / 1000L % 60);
					ss = ss.substring(ss.length() -2);
					setText = ms + ":" + ss;
					
					handler.post(new Runnable() {
						@Override
						public void run() {
							if(countDownText == null)
								return;
							countDownText.setText(setText);
							countDownText.setTextColor(Color.parseColor("#db1c02"));
						}
					});
				}else {
					// The countdown stops on the first expired tick, so the flash and button swap
					// below happen once per startTimer call.
					countDownTimer.cancel();
					// 文字动态变化
					startTextFlash();
					
					// Shows the claimable amount, e.g. "+500", in place of the time.
					setText = "+" + giveCoinsNumber;
					handler.post(new Runnable() {
						@Override
						public void run() {
							if(countDownText == null)
								return;
							countDownText.setText(setText);
							getCoinsLayout.setVisibility(LinearLayout.GONE);
							getCoinsActiveLayout.setVisibility(LinearLayout.VISIBLE);
						}
					});
					
				}
			}
		}, 0, 200);
	}
	
	private void startTextFlash() {
		// Cycles the countdown text through four colours, one step every 200 ms, until the claim
		// button or onDestroy cancels it.
		flashTimer = new Timer();
		flashTimer.schedule(new TimerTask() {
			private int colorType = 0;
			
			@Override
			public void run() {
				// A flash started while onDestroy runs finds the handler cleared and stops.
				final Handler handler = JoyPrizeTimerActivity.this.handler;
				if(handler == null) {
					cancel();
					return;
				}
				handler.post(new Runnable() {

					@Override
					public void run() {
						if(countDownText == null)
							return;
						// colorType is read and advanced only inside runnables on the main thread,
						// so the four-step order #db1c02, yellow, red, blue is kept.
						switch(colorType) {
						case 0:
							countDownText.setTextColor(Color.parseColor("#db1c02"));
							colorType = 1;
							break;
						case 1:
							countDownText.setTextColor(Color.YELLOW);
							colorType = 2;
							break;
						case 2:
							countDownText.setTextColor(Color.RED);
							colorType = 3;
							break;
						case 3:
							countDownText.setTextColor(Color.BLUE);
							colorType = 0;
							break;
						default:
							break;
						}
					}
				});
			}
		}, 0, 200);
	}
}
