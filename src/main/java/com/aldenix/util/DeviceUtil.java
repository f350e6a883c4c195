/*
 * Produces two device identifiers. The first is a persistent random ID, looked up in preferences,
 * then in a .DEVICE file, and otherwise created as a UUID and written to both. The file goes under
 * the public Downloads directory when external storage is mounted, or under the app's files
 * directory otherwise. The second is a lowercase MD5 of the phone's IMEI, computed once and cached
 * in a static field.
 */
package com.aldenix.util;

import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.aldenix.baseservices.ENV;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.util.UUID;

public class DeviceUtil {
	
	/**
	 * Cache for IMEIMd5 only; generageDeviceId never reads or sets it.
	 */
	private static String deviceId;
	
	private static final String CACHE_DEVICE_DIR = "zmjx/device";
	private static final String DEVICES_FILE_NAME = ".DEVICE";
	
	
	/**生成设备id，已存在时直接返回已保存的id
	 * @return String 设备id
	 */
	public synchronized static String generageDeviceId(Context context){

		// The method is synchronized, so two first-time callers cannot both miss here and save
		// different UUIDs.
		String _deviceId = readDeviceID(context);
		// An empty file yields "", which falls through and replaces the stored ID with a new UUID.
		if(!TextUtils.isEmpty(_deviceId)){
			return _deviceId;
		}
		String newDeviceId = UUID.randomUUID().toString();
		saveDeviceID(newDeviceId, context);
		
		return newDeviceId;

	}
	
	private static File getDeviceFile(Context context) {
		File file = null;
		// The same path must come back for both reads and writes, or a saved ID would be looked
		// for in the wrong place.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){//判断sdcard是否存在
	       File appBaseDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), CACHE_DEVICE_DIR);//公共下载目录下的设备目录
	       if(!appBaseDir.exists()){//判断目录是否存在
	           boolean result = appBaseDir.mkdirs(); //创建多级目录
	       }
	       file = new File(appBaseDir, DEVICES_FILE_NAME);
	   }else{
		 //没有SDcard的时候使用内部存储空间
	       File appBaseDir = new File(context.getFilesDir(), CACHE_DEVICE_DIR);
	       if(!appBaseDir.exists()){
	           boolean result = appBaseDir.mkdirs();
	       }
	       file = new File(appBaseDir, DEVICES_FILE_NAME);
	   }
		return file;
		
	}
	
	/**存储DeviceId
	 * @param deviceId
	 * @param context
	 */
	private static void saveDeviceID(String deviceId,Context context){
		// Preferences are written before the file, so the ID is still found on the next read even
		// if writing the file fails.
		SPUtils.putData(SpKeys.DEVICE_ID, deviceId);
		SPUtils.putData("deviceID", deviceId);
		FileOutputStream fos;
		File deviceFile = getDeviceFile(context);
		try {
			// FileOutputStream truncates, so the file holds exactly one ID; closing the writer
			// flushes it.
			fos = new FileOutputStream(deviceFile);
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos, "UTF-8");
			outputStreamWriter.write(deviceId);
			outputStreamWriter.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	
	/**读取DeviceId，先读缓存，再读文件
	 * @param context
	 * @return String 设备id，读取失败时为null
	 */
	private static String readDeviceID(Context context){
		// The preference hit is returned without touching storage; the file is read only when this
		// key is empty.
		String id = (String) SPUtils.getData(SpKeys.DEVICE_ID, "");
		if(!TextUtils.isEmpty(id)){
			return id;
		}
		StringBuffer deviceIdBuffer = new StringBuffer();
		FileInputStream fis;
		File deviceFile = getDeviceFile(context);
		try {
			fis = new FileInputStream(deviceFile);
			 InputStreamReader inputStreamReader = new InputStreamReader(fis, "UTF-8");
			 BufferedReader reader = new BufferedReader(inputStreamReader);
			 int strChar;
			 // Reads the whole file character by character with no trimming, so any trailing
			 // whitespace becomes part of the ID.
			 while ((strChar = reader.read()) > -1) {
				 deviceIdBuffer.append((char) strChar); 
			}	
			 reader.close();
			 String deviceId = deviceIdBuffer.toString();
			 // Copies the file value back under both spellings used in saveDeviceID; "deviceId" is
			 // the same string as SpKeys.DEVICE_ID.
			 SPUtils.putData("deviceId", deviceId);
			 SPUtils.putData("deviceID",deviceId);
			 return deviceId;
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached when the file is missing or unreadable; the caller's isEmpty check treats null
		// like "" and generates a new ID.
		return null;
	}
	
	/**
	 * 获取IMEI的MD5值
	 * @return
	 */
	public static String IMEIMd5() {
		// Double-checked lazy init: the hash is computed once under the class lock, then every
		// later call skips the lock.
		if(deviceId == null){
			synchronized (DeviceUtil.class) {
				if(deviceId == null){
					deviceId = MD5Util.md5(getIMEI(ENV.application)).toLowerCase();
				}
			}
		}
		ENV.logger.log(deviceId);
		return deviceId;
	}


	/**
	 * 获取IMEI，双卡时取较小的一个
	 * @param context
	 * @return String IMEI
	 */
	private static String  getIMEI(Context context){
		// Slots 0 and 1 are queried via getImei(int) found by reflection; any failure, including
		// the method being absent, lands in the catch.
		String imei = "";
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			String managerDeviceId =  telephonyManager.getDeviceId();
			Method method =  telephonyManager.getClass().getMethod("getImei", int.class);
			String imei1 =  (String) method.invoke(telephonyManager, 0);
			String imei2 =  (String) method.invoke(telephonyManager, 1);
			// With neither slot reporting, the plain device ID is used, with null turned into "".
			if(TextUtils.isEmpty(imei1) && TextUtils.isEmpty(imei2)){
				return managerDeviceId == null ? "":managerDeviceId;
			}
			if(TextUtils.isEmpty(imei2)){
				return imei1;
			}else if(!TextUtils.isEmpty(imei1)){
				// With both present, the lexicographically smaller one wins, e.g. "35..." vs
				// "86..." returns "35...", so the choice does not depend on slot order.
				return imei1.compareTo(imei2) > 0 ? imei2 : imei1;
			}else{
				imei = imei2;
			}

		} catch (Exception e) {
			e.printStackTrace();
			// During the first IMEIMd5 computation the cache is still null, so a failure returns
			// "" and that empty string is what gets hashed.
			return deviceId != null ? deviceId:imei;
		}

		return imei;
	}

}
