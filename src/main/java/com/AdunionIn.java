/*
 * Forwards ad, banner and prize requests to the AdunionIns singleton obtained for the stored
 * Activity, and sends coin rewards back to native code through nativePaySuccess. The constructor
 * publishes the newest instance in a static field that GetInstance returns, so native callers must
 * wait until construction.
 */
package com;

import android.app.Activity;
import android.util.Log;

import com.zennoza.core.AdunionIns;
import com.zennoza.promote.prize.JoyPrizeCallback;
import com.zennoza.unions.JoyAd;
import com.zennoza.unions.JoyBannerAd;
import com.zennoza.unions.JoyBannerAdPosition;

public class AdunionIn {
	
	//native call
	private static native void nativePaySuccess(int coins); 
	
	private JoyAd mAd = null;
	private Activity mAdAct = null;
	private boolean mIsBannerInited = false;
	private JoyBannerAd mBanner = null;
	private boolean mIsAdInit = false;
	private JoyBannerAdPosition mShowPosition = JoyBannerAdPosition.POS_MID_BOTTOM;
	
	public static AdunionIn mInstanceAdunion = null;
    /**
     * Returns null before any constructor runs, and otherwise the most recently constructed
     * instance, typed as Object.
     */
    public static Object GetInstance(){
        return mInstanceAdunion;
    }
	
	private boolean mInitBanner  = false;

	public AdunionIn (Activity act)
	{
        mInstanceAdunion = this;
		mAdAct = act;
	}
	
	public void InitAds(){
		AdunionIns.GetInstance(mAdAct).InitAds();
	}
	
	public void ShowBannerAd() {
		// The banner position is fixed at mid-bottom whatever mShowPosition holds, and each call
		// also opens the prize through showPrize.
		AdunionIns.GetInstance(mAdAct).ShowBannerAd(JoyBannerAdPosition.POS_MID_BOTTOM);
		showPrize();
	}
	public void CloseBannerAd(){
		AdunionIns.GetInstance(mAdAct).CloseBannerAd();
	}
	
	public void ShowFullAds (final String adpoint) 
	{
		AdunionIns.GetInstance(mAdAct).ShowAds(adpoint);
	}
	
	public void ResumeAd () 
	{			
		AdunionIns.GetInstance(mAdAct).ResumeAd();
	}
	
	public void DestroyAd(){
		AdunionIns.GetInstance(mAdAct).DestroyAd();
	}
	
	public boolean haveSupportAd(){
		return AdunionIns.GetInstance(mAdAct).haveSupportAd();
	}
	
	public int getSwitchTime(){
		return AdunionIns.GetInstance(mAdAct).getSwitchTime();
	}
	
	public void ShowProps(){
		// The "gaincoins" property value goes to native code as read, with no range check.
		int coin = AdunionIns.GetInstance(mAdAct).getProps("gaincoins");
		Log.e("test", "coin:" + coin);
		nativePaySuccess(coin);
	}
	
	public void showPrize() {
    	// Every coin amount the prize callback reports is passed straight to native code as it
    	// arrives.
    	AdunionIns.GetInstance(mAdAct).ShowPrize(4, new JoyPrizeCallback(){
        	@Override
        	public void addCoin(int coins){
                nativePaySuccess(coins);                	
            }
        },true);
    }//end of showPrize
    
    public void closePrize() {
    	AdunionIns.GetInstance(mAdAct).ClosePrize();          
	}
}
