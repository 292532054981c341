package com.solbebex.services;

public class ConfigUtils {
	/**
     * Identifies the tracker that is used for tracking.
     */
    public enum TrackerName {
        APP_TRACKER, // Tracker used only in this app.
        GLOBAL_TRACKER, // Tracker used by all the apps from a company.
        ECOMMERCE_TRACKER, // Tracker used by all ecommerce transactions from a company.
    }
    
    /**
     * AD_DEFAULT has the same value as AD_MOB, so the two cannot be separate cases in one switch.
     */
    public static final int AD_DEFAULT = 0;
	public static final int AD_MOB = 0;
	public static final int AD_FACEBOOK = 1;
	public static final int AD_APPLOVIN = 2;
	
	public static final String GLOBAL_TRACKER_ID	= "UA-xxxxxxxx-1";
	public static final String APP_TRACKER_ID		= "UA-XXXXXXXX-X";
    public static final String ECOMMERCE_TRACKER_ID	= "UA-xxxxxxxx-1";
    public static final String IAPBase64			= "";
    
	public static final boolean USE_GOOGLE_PLAY_GAME_SERVICES = true;
	
	// GOOGLE PLAY IN CLOUD SAVE ACTIVE
	public static final boolean GOOGLE_PLAY_IN_CLOUD_SAVE = false;
	
	// ADMOB
	public static final String BANNER_ID 			= "YOUR_BANNER_AD_UNIT_ID";
	/**
	 * Ad unit for the medium-rectangle banner that AdViewAdMob.initAdInHouse creates.
	 */
	public static final String BANNER_INHOUSE_ID 	= "";
	public static final String FULL_BANNER_ID		= "YOUR_INTERSTITIAL_AD_UNIT_ID";
	public static final String Test_Rewarded_ID		= "ca-app-pub-3940256099942544/5224354917";
	public static final String Jewel_Rewarded_ID	= "YOUR_REWARDED_AD_UNIT_ID";
	/**
	 * Used for the first rewarded request and for every reload, both after a close and after a
	 * failed load.
	 */
	public static final String REWARD_VIDEO_ID		= "YOUR_REWARDED_AD_UNIT_ID";
	
	// FACEBOOK
	public static final String FACEBOOK_PLACEMENT_ID = "";
	
	// AD
	public static final boolean USE_AD_MOB = true;
	public static final boolean USE_AD_MOB_INHOUSE = false;
	public static final boolean USE_AD_FULL = true;
	public static final boolean USE_AD_REWARD_VIDEO = true;
	public static final boolean USE_IAP = false;
	
	public static final boolean USE_RANDOM_AD = false;
	public static final boolean USE_FACEBOOK_AD = false;
	public static final boolean USE_APPLOVIN_AD = false;
}
