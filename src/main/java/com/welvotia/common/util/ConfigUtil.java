/*
 * Reads string settings from the jhsdkconf.ini properties asset. readConfigFromFile reloads the
 * asset through loadProperties on every call, and the three getters pass it a fixed key with an
 * empty default.
 */
package com.welvotia.common.util;

import android.content.Context;

import com.welvotia.utils.futils.FLoggerUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ConfigUtil {
	private static String configFileName = "jhsdkconf.ini";

	/**
	 * Returns the trimmed value for key. Falls back to defaultValue when the context is null, the
	 * asset can't be loaded, or the key is absent or blank; for example, "GAME_APPID=123 " yields
	 * "123".
	 */
	public static String readConfigFromFile(Context context, String key, String defaultValue){
		if(context == null){
			FLoggerUtil.e("readConfigFromFile context is null");
			return defaultValue;
		}
		
		String value = null;
		try {
			Properties p = loadProperties(context, configFileName);
			value = p.getProperty(key, "");
		} catch (IOException e) {
			e.printStackTrace();
		}
		if(value!=null&&value.length()!=0){
			defaultValue = value.trim();
		}else{
			FLoggerUtil.d("no key: "+key);
		}

		return defaultValue;
	}

	/**
	 * The stream is closed in finally whether or not parsing succeeds, and a load failure is
	 * logged and rethrown so the caller can fall back to its default.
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
	
	public static String getChannelId(Context context){
		return readConfigFromFile(context, "GAME_CHANNELID", "");
	}
	
	public static String getGameId(Context context){
		return readConfigFromFile(context, "GAME_GAMEID", "");
	}
	
}
