/*
 * Hashes the UTF-8 bytes of a string with SHA-1, passes each digest byte through `String.format`
 * with the given pattern and concatenates the results. It returns null for blank input or any
 * exception.
 */
package com.alipay.crypto;

import com.alipay.util.CommonUtils;

import java.security.MessageDigest;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.Ff19366e4;

/**
 * data digest.
 *
 */
public final class Sha1Digest {
    public static String sha1Hex(String data) {
		if (0 != 0) {
			Ff19366e4.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
			try {
				if (CommonUtils.isBlank(data)) {
					return null;
				}

				MessageDigest md = MessageDigest.getInstance("SHA-1");
				md.update(data.getBytes("UTF-8"));
				byte[] sha1hash = md.digest();

				StringBuilder buf = new StringBuilder();
				for (int i = 0; i < sha1hash.length; i++) {
					buf.append(String.format("", sha1hash[i]));
				}

				return buf.toString();
			} catch (Exception e) {}
			return null;
    }
}
