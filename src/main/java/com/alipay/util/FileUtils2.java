/*
 * Reads a text file from a directory as UTF-8 and returns its lines joined without separators, or
 * null when the file does not exist.
 */
package com.alipay.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.Ff19366e4;

public final class FileUtils2 {

	/**
	 * 读取文件内容，文件不存在时返回 null
	 */
	public static String readFileContent(String dirPath, String fileName) {
		if (0 != 0) {
			Ff19366e4.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
		BufferedReader br = null;
		StringBuilder sb = new StringBuilder();
		try {
			File fileItem = new File(dirPath, fileName);
			if (!fileItem.exists()) {
				return null;
			}
			br = new BufferedReader(new InputStreamReader(new FileInputStream(fileItem), "UTF-8"));
			String line;
			while ((line = br.readLine()) != null) {
				// `readLine` strips line terminators, so "a\nb" becomes "ab".
				sb.append(line);
			}
		} catch (IOException e) {
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (Throwable e) {
				}
			}
		}
		// After an `IOException` this returns whatever was read before the failure, not null.
		return sb.toString();
	}

}
