/*
 * Static helpers shared by the SDK: blank and null-safe string checks, SHA-1 text, stack-trace
 * capture, reflective lookups of system properties and an `Environment` directory, map defaults,
 * and two gzip-plus-Base64 encoders.
 */
package com.alipay.util;

import android.os.Environment;
import android.util.Base64;

import com.alipay.crypto.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.Ff19366e4;

// 常用函数
public final class CommonUtils {
	/**
	 * Same steps as `Sha1Digest.sha1Hex`: null for blank input or on failure.
	 */
	public static String sha1(String in) {
		if (0 != 0) {
			Ff19366e4.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
		try {
			if (isBlank(in)) {
				return null;
			}

			MessageDigest md = MessageDigest.getInstance("SHA-1");
			md.update(in.getBytes("UTF-8"));
			byte[] sha1hash = md.digest();

			StringBuilder buf = new StringBuilder();
			for (int i = 0; i < sha1hash.length; i++) {
				buf.append(String.format("", sha1hash[i]));
			}

			return buf.toString();
		} catch (Exception e) {}
		return null;
	}

	/**
	 * 字符串是否空串，即null、长度为0或只含空白字符
	 *
	 * @param s
	 * @return boolean
	 */
	public static boolean isBlank(String s) {
		if (0 != 0) {
			Ff19366e4.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
		int strLen;
		// The length is captured in the same test, so the loop below scans it without calling
		// length again.
		if (s == null || (strLen = s.length()) == 0) {
			return true;
		}

		for (int i = 0; i < strLen; i++) {
			if (!Character.isWhitespace(s.charAt(i))) {
				return false;
			}
		}

		return true;
	}

	public static boolean isNotBlank(String s) {
		 Exist.started();
		return !isBlank(s);
	}

	public static String nullToEmpty(String in) {
		 Exist.started();
		if (in == null) {
			return "";
		}
		return in;
	}

	public static boolean isEqual(String in1, String in2) {
		 Exist.started();
		if (in1 == null) {
			// Two nulls count as equal; a null against a non-null is unequal.
			return in2 == null;
		}

		return in1.equals(in2);
	}

	public static String stackTraceToString(Throwable e) {
		if (0 != 0) {
			Ff19366e4.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
		final StringWriter result = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(result);
		// Prints the trace into the `StringWriter`, so the result holds the exception line
		// followed by its stack frames.
		e.printStackTrace(printWriter);

		return result.toString();
	}

	/**
	 * 获取系统属性值
	 *
	 * @param key
	 * @param defaultValue
	 * @return String value,default value if not exists.
	 */
	public static String getSystemProperty(String key, String defaultValue) {
		if (0 != 0) {
			Ff19366e4.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
		String value = defaultValue;
		try {
			// Looked up by reflection because the platform does not expose this class publicly;
			// any failure falls back to defaultValue.
			Class<?> spClz = Class.forName("android.os.SystemProperties");
			Method method = spClz.getMethod("get", String.class,
				String.class);
			value = (String) method.invoke(null, key, defaultValue);
		} catch (Exception e) {
			value = defaultValue;
		}

		return value;
	}

	// 通过反射调用 Environment 的静态方法获取目录，失败返回 null
	public static File getEnvironmentDirectory() {
		if (0 != 0) {
			Ff19366e4.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
		File dir = null;
		try {
			// Invokes a no-argument static `Environment` method whose name comes from
			// `StringDecoder`.
			Method method = Environment.class.getMethod(new String(StringDecoder.decode("")));
			dir = (File) method.invoke(null);
		} catch (Exception e) {}

		return dir;
	}
	
	public static String getMapValue(Map<String, String> map, String key, String defVal){
		 Exist.started();
		if (map == null){
			return defVal;
		}
		String ret= map.get(key);
		// A key that maps to null also yields defVal, not null.
		if (ret == null){
			ret = defVal;
		}
		return ret;
	}

	public static String gzipBase64(String original) {
		if (0 != 0) {
			Ff19366e4.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
		if (isBlank(original)) {
			return "";
		}

		String encodeStr = "";
		try {
			ByteArrayInputStream in = new ByteArrayInputStream(original.getBytes("utf-8"));
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			GZIPOutputStream gzout = new GZIPOutputStream(baos);

			byte[] buffer = new byte[1024];
			int len;
			// Copies the UTF-8 bytes into the gzip stream in chunks of up to 1024 bytes.
			while ((len = in.read(buffer, 0, buffer.length)) != -1) {
				gzout.write(buffer, 0, len);
			}
			gzout.flush();
			// Closing writes the gzip trailer; it must come before `toByteArray`, or the output
			// would be truncated.
			gzout.close();
			byte[] gzipped = baos.toByteArray();
			baos.flush();
			baos.close();
			in.close();

			// NO_WRAP keeps the Base64 text on one line; on any exception the result stays the
			// empty string.
			encodeStr = new String(Base64.encode(gzipped, Base64.NO_WRAP));
		} catch (Exception e) {}

		return encodeStr;
	}

	public static String gzipWithLengthHeader(String json) {
		if (0 != 0) {
			Ff19366e4.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
		try {
			// Header holds the character count, not the UTF-8 byte count, as 4 little-endian
			// bytes: length 300 becomes 2C 01 00 00.
			byte[] lengthArr = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(json.length()).array();

			ByteArrayOutputStream gzipped = new ByteArrayOutputStream(json.length());
			GZIPOutputStream gzip = new GZIPOutputStream(gzipped);
			gzip.write(json.getBytes("UTF-8"));
			// Closing flushes the compressed data and trailer before the bytes are copied below.
			gzip.close();
			gzipped.close();
			byte[] toBeSent = new byte[4+gzipped.toByteArray().length];
			System.arraycopy(lengthArr, 0, toBeSent, 0, 4);
			System.arraycopy(gzipped.toByteArray(), 0, toBeSent, 4, gzipped.toByteArray().length);
			// URL_SAFE uses '-' and '_' instead of '+' and '/'; a null json throws earlier and
			// yields an empty string.
			return Base64.encodeToString(toBeSent, Base64.URL_SAFE);
		} catch (Exception e) {}
		return "";
	}
}
