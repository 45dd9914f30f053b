/*
 * Lets callers on any thread ask for a centered toast, an OK/Cancel dialog, a vibration or a URL
 * opened in a viewer. Each request packs its arguments into a Bundle and posts a Message with a
 * what code from 0 to 3. The Handler created in the constructor receives it and acts on the Looper
 * of the constructing thread, using the static actInstance as Context. Dialog buttons call back
 * into native code, and an instance must exist before any request, since myHandler and the static
 * fields are set only by the constructor.
 */
package com;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.Dorrovik.Zombie.Killing.carzy.topgame.R;

public class CCDialog {

    public static Activity actInstance;
    public static CCDialog dlgInstance;
    
	public CCDialog(Activity act) {
		actInstance = act;
		dlgInstance = this;
		// The no-argument Handler constructor binds to the current thread's Looper, so the
		// constructing thread must have one, and that is where handleMessage runs.
		myHandler = new MyHandler();
	}

    //调用本类取得当前实例对象
    public static Object rtnInstance(){
      // Returns null before construction, and otherwise the latest instance, since each
      // constructor overwrites dlgInstance.
      return dlgInstance;
    };
    
    public void showWeb(final String WebUrl)
    {
    	Log.e("test", "showMessage");
        Message msg = new Message();
        Bundle b = new Bundle();// 存放数据
        b.putString("url", WebUrl);
        msg.setData(b);
        // Code 3 selects the branch in handleMessage that opens the URL.
        msg.what = 3;
 
        myHandler.sendMessage(msg); // 向Handler发送消息,更新UI
    }
    
	public void showMessage(final String ShowText) {
    	Log.e("test", "showMessage");
        Message msg = new Message();
        Bundle b = new Bundle();// 存放数据
        b.putString("text", ShowText);
        msg.setData(b);
        // Code 0 selects the toast branch.
        msg.what = 0;
 
        myHandler.sendMessage(msg); // 向Handler发送消息,更新UI
	}
	
	public void showDialog(String title, String message) {
    	Log.e("test", "showDialog");
        Message msg = new Message();
        Bundle b = new Bundle();// 存放数据
        b.putString("title", title);
        b.putString("message", message);
        msg.setData(b);
        // Code 1 selects the dialog branch, which reads both keys.
        msg.what = 1;
 
        myHandler.sendMessage(msg); // 向Handler发送消息,更新UI
	}
	
	//震动
	public void runVibrator(int milliseconds) {
		Log.e("test", String.valueOf(milliseconds));
        Message msg = new Message();
        Bundle b = new Bundle();// 存放数据
        // The duration travels as a string and is parsed back in the handler, for example 500
        // becomes "500" and then 500 again.
        b.putString("milliseconds", String.valueOf(milliseconds));
        msg.setData(b);
        msg.what = 2;
 
        myHandler.sendMessage(msg); // 向Handler发送消息,更新UI
	}
	MyHandler myHandler;
 
	class MyHandler extends Handler {
		public MyHandler() {
		}
		/**
		 * Binds to a given Looper instead of the current thread's.
		 */
		public MyHandler(Looper L) {
			super(L);
		}
 
		// 子类必须重写此函数，接收消息
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
 
			// The four checks are independent ifs, and since what holds one value at most one
			// branch runs, while an unknown code does nothing.
			if (msg.what == 0) {

		        String text = msg.getData().getString("text");
		        
				Toast toast = Toast.makeText(actInstance, text,
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
 
			if (msg.what == 1) {
				Bundle b = msg.getData();
 
				String title = b.getString("title");
				String message = b.getString("message");
				// Button labels come from string resources, and OK calls nativeOnOK while Cancel
				// calls nativeOnCancel, but dismissing the dialog with back calls neither.
				new AlertDialog.Builder(actInstance)
						.setTitle(title)
						.setMessage(message)
						.setPositiveButton(actInstance.getString(R.string.ok_button),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										nativeOnOK();
									}
								})
						.setNegativeButton(actInstance.getString(R.string.can_button),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										nativeOnCancel();
									}
								}).show();
			}
			if (msg.what == 2) {
				String millisText = msg.getData().getString("milliseconds");
				// The boxed Integer is unboxed and widened for vibrate, and any text other than a
				// valid int would throw here.
				Integer milliseconds = Integer.valueOf(millisText);
				Vibrator vib = (Vibrator)actInstance.getSystemService(Context.VIBRATOR_SERVICE);  
                vib.vibrate(milliseconds);
			}
			if(msg.what == 3)
			{
				String url = msg.getData().getString("url");
				
				Intent intent = new Intent();  
	            intent.setAction(Intent.ACTION_VIEW);  
	            // Uri.parse does not validate the text, and startActivity throws if no installed
	            // app handles the intent.
	            Uri content_url = Uri.parse(url);
	            intent.setData(content_url);
	            actInstance.startActivity(intent);
			}
		}
 
	}

    /**
     * Both are implemented in native code and are reached only from the dialog button listeners.
     */
    private static native void nativeOnOK();
    private static native void nativeOnCancel();
}
