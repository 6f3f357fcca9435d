/*
 * Keeps string settings encrypted with a key derived from the seed `CryptoUtils.unpackName()`
 * returns. `getConfig` and `putConfig` store one value per key in a named `ContextStorage` file.
 * `saveJsonValue` and `getJsonValue` instead hold a JSON object per key, with one encrypted entry
 * per subKey, read through `ConfigCache`. Saves are written to a system property and to a file
 * under external storage. Both JSON methods lock on `ConfigStore.class`, and every failure is
 * swallowed, so callers see only null or nothing.
 */
package com.alipay.apmobilesecuritysdk.storage;

import android.content.Context;
import android.os.Environment;

import com.alipay.device.core.common.store.ConfigCache;
import com.alipay.device.core.common.store.ContextStorage;
import com.alipay.device.core.common.store.ExternalStorageCheck;
import com.alipay.util.CommonUtils;
import com.alipay.crypto.CryptoUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.Ff19366e4;

public class ConfigStore {
	public ConfigStore() {
		if (this == null) {
			Ff19366e4.access$0();
		}
		Exist.started();
	}

	/**
	 * Returns null if context is null, fileName or key is blank, the stored value is blank, or
	 * anything throws; otherwise it returns the value decrypted with the same seed `putConfig`
	 * encrypts with.
	 */
	public static String getConfig(Context context, String fileName, String key) {
		if (0 != 0) {
			Ff19366e4.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
		try {
			if (context != null && !CommonUtils.isBlank(fileName) && !CommonUtils.isBlank(key)) {
				// The empty default makes a missing entry count as blank, so it returns null
				// rather than trying to decrypt.
				String value = ContextStorage.getValue(context, fileName, key, "");
				if (CommonUtils.isBlank(value)) {
					return null;
				}

				// 解密
				return CryptoUtils.decryptHex(CryptoUtils.unpackName(), value);
			}
		} catch (Throwable e) {
		}

		return null;
	}

	/**
	 * Silently does nothing for blank names or a null context, and swallows any exception, so
	 * callers cannot tell whether the write happened.
	 */
	public static void putConfig(Context context, String fileName, String key, String value) {
		if (0 != 0) {
			Ff19366e4.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
		try {
			if (CommonUtils.isBlank(fileName) || CommonUtils.isBlank(key) || context == null) {
				return;
			}

			// 加密
			String encValue = CryptoUtils.encryptHex(CryptoUtils.unpackName(), value);

			// 写入
			Map<String, String> map = new HashMap<String, String>();
			map.put(key, encValue);
			// Only this one key is put in the map handed to `ContextStorage`.
			ContextStorage.putValue(context, fileName, map);
		} catch (Throwable e) {
		}
	}

	/**
	 * Read-modify-write of the whole JSON object for key: for example, cached {"a":"…"} plus
	 * save("k","b","v") becomes {"a":"…","b":encrypt(v)}. The class lock keeps concurrent saves in
	 * this process from losing each other's subKeys.
	 */
	public static void saveJsonValue(String key, String subKey, String value) {
		if (0 != 0) {
			Ff19366e4.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
		synchronized(ConfigStore.class) {
			if (CommonUtils.isBlank(key) || CommonUtils.isBlank(subKey)) {
				return;
			}
			try {
				String jsonStr = ConfigCache.get(key);
				JSONObject json = new JSONObject();
				if (CommonUtils.isNotBlank(jsonStr)) {
					try {
						json = new JSONObject(jsonStr);
					} catch (Exception e) {
						// Cached text that is not valid JSON is replaced by an empty object,
						// dropping whatever subKeys it held.
						json = new JSONObject();
					}
				}

				// `encryptHex` returns an empty string on failure, and that empty string is still
				// stored under subKey.
				String encValue = CryptoUtils.encryptHex(CryptoUtils.unpackName(), value);
				json.put(subKey, encValue);
				jsonStr = json.toString();
				// 优先存到属性中
				try {
					if (!CommonUtils.isBlank(jsonStr)) {
						System.setProperty(key, jsonStr);						
					}
				} catch (Throwable e) {}
				
				// 再写入外部存储文件
				if (ExternalStorageCheck.isAvailable()) {
					// Relative path .SystemConfig/<key>, resolved against the external storage
					// root below.
					String fileName = ".SystemConfig" + File.separator + key;
					FileWriter writer = null;
					try {
						if (ExternalStorageCheck.isAvailable()) {
							File file = new File(Environment.getExternalStorageDirectory(), fileName);
							if (!file.exists()) {
								// Parent directories are created on first write so the
								// `FileWriter` can open the file.
								file.getParentFile().mkdirs();
							}
							fileName = file.getAbsolutePath();
							File f = new File(fileName);
							// Append is false, so the file is overwritten with the full JSON
							// object each time.
							writer = new FileWriter(f, false);
							writer.write(jsonStr);
						}
					} catch (Exception e) {
					} finally {
						if (writer != null) {
							try {
								writer.close();
							} catch (IOException e) {
							}
						}
					}
				}
			} catch (Throwable e) {
			}
		}
	}

	/**
	 * Returns null for blank arguments, no cached JSON, a blank entry, or any failure.
	 * `JSONObject.getString` throws when subKey is absent, and that lands in the catch as null.
	 */
	public static String getJsonValue(String key, String subKey) {
		if (0 != 0) {
			Ff19366e4.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
		synchronized(ConfigStore.class) {
			if (CommonUtils.isBlank(key) || CommonUtils.isBlank(subKey)) {
				return null;
			}
			try {
				String jsonStr = ConfigCache.get(key);
				if (CommonUtils.isBlank(jsonStr)) {
					return null;
				} else {
					JSONObject json = new JSONObject(jsonStr);
					String encValue = json.getString(subKey);
					if (CommonUtils.isBlank(encValue)) {
						return null;
					}
					return CryptoUtils.decryptHex(CryptoUtils.unpackName(), encValue);
				}
			} catch (Throwable e) {
				return null;
			}
		}
	}
}
