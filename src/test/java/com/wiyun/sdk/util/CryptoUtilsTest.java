/*
 * Tests CryptoUtils: MD5 hex of strings and streams, DES decryption with an MD5-derived key, the
 * stream, hex and file helpers, null or false results on failure, and the progress dialog it
 * starts and cancels.
 */
package com.wiyun.sdk.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.wiyun.sdk.activity.ProgressDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CryptoUtilsTest {

	@Test
	public void md5OfStringAndStream() {
		// The known MD5 of "abc", in lowercase hex.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", CryptoUtils.md5HexOfString("abc"));
		// A 3000-character input checks that the stream digest agrees with the string digest on
		// longer data.
		String s = "abc".repeat(1000);
		assertEquals(CryptoUtils.md5HexOfString(s), CryptoUtils.md5HexOfStream(new ByteArrayInputStream(s.getBytes())));
	}

	@Test
	public void decryptDesWithMd5KeyAndZeroIv() throws Exception {
		// The key is the first 8 bytes of the MD5 of the UTF-8 password; the IV is 8 zero bytes,
		// matching what decryptDes expects.
		byte[] key = Arrays.copyOf(MessageDigest.getInstance("MD5").digest("k3y".getBytes("UTF-8")), 8);
		Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
		c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"), new IvParameterSpec(new byte[8]));
		// Ciphertext as uppercase hex, the form decryptDes takes.
		StringBuilder hex = new StringBuilder();
		for (byte b : c.doFinal("糖果 candy".getBytes("UTF-8"))) {
			hex.append(String.format("%02X", b));
		}
		assertEquals("糖果 candy", CryptoUtils.decryptDes(hex.toString(), "k3y"));
		// With a different password the decryption gives null in this case.
		assertNull(CryptoUtils.decryptDes(hex.toString(), "other"));
	}

	@Test
	public void streamAndFileHelpers() throws Exception {
		// Multi-byte UTF-8 text repeated 300 times checks that decoding holds over longer input.
		byte[] b = "糖果 candy ".repeat(300).getBytes("UTF-8");
		assertEquals(new String(b, "UTF-8"), CryptoUtils.readStreamToString(new ByteArrayInputStream(b)));
		assertArrayEquals(b, CryptoUtils.readStreamToBytes(new ByteArrayInputStream(b)));
		// Hex pairs map to signed bytes: ff becomes -1, 7f becomes 127.
		assertArrayEquals(new byte[] { 0, -1, 127 }, CryptoUtils.hexToBytes("00ff7f"));
		// The parent dirs a/b are new here, so saving must create them.
		File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "a/b/c.bin");
		assertTrue(CryptoUtils.saveBytesToFile(f, b));
		assertArrayEquals(b, Files.readAllBytes(f.toPath()));
	}

	@Test
	public void failuresGiveNoResult() {
		// A stream whose every read throws drives each reader down its failure path.
		InputStream bad = new InputStream() {
			public int read() throws IOException {
				throw new IOException();
			}
		};
		assertNull(CryptoUtils.md5HexOfStream(bad));
		assertNull(CryptoUtils.readStreamToString(bad));
		assertNull(CryptoUtils.readStreamToBytes(bad));
		// A null byte array converts to an empty string, not null.
		assertEquals("", CryptoUtils.bytesToString(null));
		// The files dir is a directory and cannot be written as a file, so saving reports false.
		assertFalse(CryptoUtils.saveBytesToFile(RuntimeEnvironment.getApplication().getFilesDir(), new byte[1]));
	}

	@Test
	public void progressDialogShowsHintAndClosesOnCancel() {
		Application app = RuntimeEnvironment.getApplication();
		// Starts ProgressDialog through an intent; the next started activity is then built from
		// that intent.
		CryptoUtils.showProgressDialog(app, "Wait");
		ProgressDialog dlg = Robolectric.buildActivity(ProgressDialog.class, shadowOf(app).getNextStartedActivity()).setup().get();
		assertEquals("Wait", ((TextView) dlg.findViewById(android.R.id.message)).getText().toString());
		// The cancel broadcast is delivered on the main looper, so the looper is idled before the
		// check.
		CryptoUtils.cancelProgressDialog(app);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(dlg.isFinishing());
	}
}
