/*
 * Loads SDK settings from the jhsdkconf.ini asset and exposes them through static getters. Every
 * lookup goes through readConfigFromFile, which reparses the asset with loadProperties each time.
 * Several getters keep the result in a static field and read the file again only while that field
 * is still empty. Those values are therefore shared process-wide, and a missing setting is looked
 * up on every call. Boolean settings count as true only when they are "1" or "true".
 */
package com.welvotia.utils;

import android.content.Context;
import android.text.TextUtils;

import com.welvotia.utils.futils.FLoggerUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class ConfigJsonCatchUtil {

	public static final String TAG = "ConfigJsonCatchUtil";
	
	public static String apiUrl;
	
	public static String payUrl;
	public static String isDebugStr;
	public static String sdkType;
	public static String mainClass;
	
	public static String toutiaoAppId;
	public static String subjectName;
	/**
	 * The value -1 means "not loaded yet"; getPrivacyTypeId replaces it with 0 or the configured
	 * number.
	 */
	public static int privacyTypeId = -1;
	public static String isBanEmulator;
	public static String MODE = "";
	private static String qxFromId;
	private static String qxGameId;
	private static String advertDataConversionChannelName = "";
	private static boolean changeUserFloatEnable;
	private static boolean saleEnable;
	private static boolean oneClickLoginEnable;
	private static String oneClickLoginKey;

	private static boolean GravityEngineEnable;
	private static String GravityEngineAppid;
	private static String GravityEngineToken;

	private static String appKey;

	public ConfigJsonCatchUtil() {}
	
	
	private static String configFileName = "jhsdkconf.ini";
	
	/**
	 * Returns the trimmed value for key, or defaultValue when the context is null, the asset fails
	 * to load, or the key is absent or blank.
	 */
	public static String readConfigFromFile(Context context, String key, String defaultValue){
		if(context == null){
			FLoggerUtil.e("readConfigFromFile context is null，current quest key :" + key);
			return defaultValue;
		}

		String value = null;
		try {
			Properties p = loadProperties(context, configFileName);
			value = p.getProperty(key, "");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// value stays null when loading threw, and getProperty gives "" for an absent key, so both
		// cases keep defaultValue.
		if(value!=null&&value.length()!=0){
			defaultValue = value.trim();
		}else{
			FLoggerUtil.d("no key: "+key);
		}
		
		return defaultValue;
	}
	
	/**
	 * The stream is closed in finally either way, and the IOException is rethrown so
	 * readConfigFromFile returns its default instead.
	 */
	private static Properties loadProperties(Context context, String configPath) throws IOException{
		Properties p = new Properties();
		InputStream in = null;
		try {
			in = context.getResources().getAssets().open(configPath);
			p.load(in);
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}finally{
			if(in!=null){
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return p;
	}
	
	public static String getAppId(Context context){
		return readConfigFromFile(context, "GAME_APPID", "");
	}
	
	public static String getApiUrl(Context context){
		// Only a non-empty URL is cached, so while SDK_URL is missing, each call reparses the
		// asset.
		if(TextUtils.isEmpty(apiUrl)){
			apiUrl = readConfigFromFile(context, "SDK_URL", "");
		}
		return apiUrl;
	}
	
	public static String getPayUrl(Context context){
		if(TextUtils.isEmpty(payUrl)){
			payUrl = readConfigFromFile(context, "SDK_URL_PAY", "");
		}
		return payUrl;
	}
	
	public static boolean getLogDebug(Context context){
		if(TextUtils.isEmpty(isDebugStr)){
			isDebugStr = readConfigFromFile(context, "SDK_LOG_SWITCH", "");
		}
		// The comparison is case-sensitive, so "TRUE" or "yes" give false, and a missing key reads
		// as "" and also gives false.
		if(isDebugStr.equals("1")||isDebugStr.equals("true")) return true;
		else return false;
	}
	
	/**
	 * Reads the same GAME_APPID key as getAppId and neither reads nor sets the qxFromId field.
	 */
	public static String getQxFromId(Context context){
		return readConfigFromFile(context, "GAME_APPID", "");
	}

	public static String getQxGameId(Context context){
		return readConfigFromFile(context, "GAME_GAMEID", "");
	}
	
	public static String getTTAppId(Context context){
		return readConfigFromFile(context, "TT_APPID", "");
	}

	public static String getSDKType(Context context){
		if(TextUtils.isEmpty(sdkType)){
			// The default "app" is non-empty, so after the first call the field is always set and
			// the file is not read again for this key.
			sdkType = readConfigFromFile(context, "SDK_TYPE", "app");
		}
		return sdkType;
	}
	
	public static String getGameMainClass(Context context){
		if(TextUtils.isEmpty(mainClass)){
			mainClass = readConfigFromFile(context, "GAME_MAIN_CLASS", "");
		}
		return mainClass;
	}

	public static String getToutiaoAppId(Context context){
		if(TextUtils.isEmpty(toutiaoAppId)){
			toutiaoAppId = readConfigFromFile(context, "TOUTIAO_APPID", "");
		}
		return toutiaoAppId;
	}
	
	public static String getCompanySubjectName(Context context){
		if(TextUtils.isEmpty(subjectName)){
			subjectName = readConfigFromFile(context, "COMPANY_SUBJECT_NAME", "");
		}
		return subjectName;
	}
	
	public static int getPrivacyTypeId(Context context){
		// A missing key caches 0. A non-integer value such as "abc" makes Integer.parseInt throw
		// NumberFormatException to the caller and leaves the field at -1.
		if(privacyTypeId == -1){
			String id = readConfigFromFile(context, "PRIVACY_TYPE_ID", "");
			if (TextUtils.isEmpty(id)) {
				privacyTypeId = 0;
			} else {
				privacyTypeId = Integer.parseInt(id);
			}
		}
		return privacyTypeId;
	}

	public static boolean getBanEmulator(Context context){
		if(TextUtils.isEmpty(isBanEmulator)){
			isBanEmulator = readConfigFromFile(context, "BAN_EMULATOR", "");
		}
		if(isBanEmulator.equals("1")||isBanEmulator.equals("true")) return true;
		else return false;
	}

	/**
	 * Lines are joined without separators, so "a\nb" becomes "ab", and any exception while opening
	 * or reading returns null.
	 */
	private static String getFromAssets(Context context, String fileName){
		try {
			InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName) );
			BufferedReader bufReader = new BufferedReader(inputReader);
			String line="";
			StringBuilder result = new StringBuilder();
			while((line = bufReader.readLine()) != null){
				result.append(line);
			}
			return result.toString();

		} catch (Exception e) {
			e.printStackTrace();
		}    
		return null;
	}
}
