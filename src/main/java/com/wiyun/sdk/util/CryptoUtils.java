/*
 * Provides static helpers for MD5 hashing, DES decryption, reading streams, converting bytes to
 * UTF-8 strings and hex, saving bytes to a file, and opening or cancelling a progress screen.
 * md5Digest supplies bytes to the hex digest methods and also supplies the DES key in decryptDes,
 * which first turns its hex input into bytes with hexToBytes. showProgressDialog and
 * cancelProgressDialog share the progressShowing flag, so each acts only after the other has run.
 */
package com.wiyun.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.wiyun.sdk.activity.ProgressDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

	/**
	 * Set when the progress activity is started and cleared when the cancel broadcast is sent, so
	 * a second show before a cancel does nothing, and so does a cancel with nothing shown.
	 */
	private static boolean progressShowing = false;

	/**
	 * Result is 32 lowercase hex characters, two per digest byte; a null s throws
	 * NullPointerException from getBytes.
	 */
	public static String md5HexOfString(String s) {
		String ret = "";
		try {
			ret = toHexString(md5Digest(s.getBytes("UTF-8")));
		} catch (UnsupportedEncodingException e) {
			// cannot happen.
		}
		return ret;
	}

	/**
	 * Feeds each chunk to the digest until read returns 0 or -1; any exception gives null, and the
	 * stream is left open for the caller.
	 */
	public static String md5HexOfStream(InputStream is) {
		String ret = null;

		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] buf = new byte[1024];
			int r = 0;

			do {
				r = is.read(buf);

				if (r > 0) {
					md.update(buf, 0, r);
				}
			} while (r > 0);

			ret = toHexString(md.digest());
		} catch (Exception e) {
		}

		return ret;
	}

	/**
	 * Expects s as hex text of DES/CBC/PKCS5 ciphertext made with an all-zero IV and the same
	 * derived key; returns the plaintext decoded as UTF-8, or null after printing the stack trace
	 * when the hex, key or padding is bad.
	 */
	public static String decryptDes(String s, String key) {
		String ret = null;
		try {
			byte[] encrypted = hexToBytes(s);
			IvParameterSpec iv = new IvParameterSpec(new byte[8]);

			// the DES key is the first 8 bytes of the key's MD5 digest
			byte[] keyBytes = new byte[8];
			// getBytes() here uses the platform default charset, so a non-ASCII key gives key
			// bytes that depend on the device setting.
			byte[] base = md5Digest(key.getBytes());
			for (int i = 0; i < 8; i++) {
				keyBytes[i] = base[i];
			}

			SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "DES");
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

			byte[] iRet = cipher.doFinal(encrypted);
			ret = new String(iRet, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Returns the 16-byte digest, or null if the MD5 algorithm cannot be obtained.
	 */
	protected static byte[] md5Digest(byte[] input) {
		byte[] ret = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			ret = md.digest(input);
		} catch (Exception e) {
		}
		return ret;
	}

	/**
	 * Emits the high nibble first, so 0xA3 becomes "a3"; masking before the unsigned shift keeps
	 * the index in 0..15 even for negative bytes.
	 */
	protected static String toHexString(byte[] byteData) {
		char[] hexChars = new char[byteData.length << 1];

		for (int i = 0, j = 0; i < byteData.length; i++) {
			hexChars[j++] = HEX_DIGITS[(byteData[i] & 0xf0) >>> 4];
			hexChars[j++] = HEX_DIGITS[byteData[i] & 0x0f];
		}

		return new String(hexChars);
	}

	public static String readStreamToString(InputStream is) {
		String ret = null;

		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buf = new byte[2048];
			int r = 0;

			// Writes the previous chunk before reading the next; the first pass writes zero bytes
			// because r starts at 0, and the final -1 is never written.
			while (r != -1) {
				baos.write(buf, 0, r);
				r = is.read(buf);
			}

			// On an IOException the method falls through and returns null instead of a partial
			// string.
			return bytesToString(baos.toByteArray());
		} catch (Exception e) {
			// ignore
		}

		return ret;
	}

	/**
	 * Same write-then-read loop as readStreamToString, returning the raw bytes, or null if reading
	 * fails.
	 */
	public static byte[] readStreamToBytes(InputStream is) {
		byte[] ret = null;

		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buf = new byte[2048];
			int r = 0;

			while (r != -1) {
				baos.write(buf, 0, r);
				r = is.read(buf);
			}

			return baos.toByteArray();
		} catch (Exception e) {
			// ignore
		}

		return ret;
	}

	public static String bytesToString(byte[] bytes) {
		// A null array gives an empty string rather than null.
		return bytes == null ? "" : bytesToStringRange(bytes, 0, bytes.length);
	}

	public static String bytesToStringRange(byte[] bytes, int offset, int size) {
		String ret = "";

		try {
			ret = bytes == null ? "" : new String(bytes, offset, size, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// cannot happen.
		}

		return ret;
	}

	public static byte[] hexToBytes(String s) {
		byte[] ret = new byte[s.length() / 2];
		for (int i = 0; i < ret.length; i++) {
			// Parses two characters per byte in base 16: "ff" gives 255, then byteValue gives -1.
			// With an odd length the last character is dropped, and a non-hex pair throws
			// NumberFormatException.
			ret[i] = Integer.valueOf(s.substring(i * 2, i * 2 + 2), 16).byteValue();
		}
		return ret;
	}

	public static void cancelProgressDialog(Context context) {
		if (progressShowing) {
			progressShowing = false;
			Intent intent = new Intent();
			// The category, action and package restrict the broadcast to receivers in this app;
			// the callback extra carries the class name.
			intent.addCategory("c.w.pdlg");
			intent.setAction("sba_act_cancel");
			intent.setPackage(context.getPackageName());
			intent.putExtra("callback", com.wiyun.sdk.ProgressDialogCallback.class.getName());
			context.sendBroadcast(intent);
		}
	}

	public static void showProgressDialog(Context context, String hint) {
		if (!progressShowing) {
			progressShowing = true;
			Intent intent = new Intent(context, ProgressDialog.class);
			// NEW_TASK is needed because the context passed in may not be an Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setPackage(context.getPackageName());
			intent.putExtra("hinttext", hint);
			intent.putExtra("callback", com.wiyun.sdk.ProgressDialogCallback.class.getName());
			context.startActivity(intent);
		}
	}

	public static boolean saveBytesToFile(File file, byte[] data) {
		// file must have a parent path, since getParentFile() is dereferenced here.
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}

		boolean ret = false;
		FileOutputStream fos = null;
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			// Opening without append overwrites any earlier content; ret becomes true only after
			// both write and flush succeed.
			fos = new FileOutputStream(file);
			fos.write(data);
			fos.flush();
			ret = true;
		} catch (IOException e) {
			Log.w("WGYSK", "Failed to save to file: " + file.getAbsolutePath());
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}

		return ret;
	}

	/**
	 * Lowercase digits indexed by nibble value in toHexString.
	 */
	private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
			'e', 'f' };
}
