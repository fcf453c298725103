/*
 * Gathers per-install values: the digest of a signing certificate, the version code and channel
 * values from the manifest meta-data, the build model, and a device id kept in the "Preferences"
 * store. The constructor's order matters. checkSignature sets signature and the static
 * signatureVerified flag, and loadAppInfo leaves its loop on that flag. getKey turns signature
 * into an 8-byte DES key. After the first run the device id is read back from the stored key
 * getLocaldeviceId.
 */
package com.midemex.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.midemex.app.AppManager;
import com.midemex.data.Logger;
import com.midemex.data.Md5;

import java.util.Random;

public final class DeviceInfo {
	private int versionCode = 0;
	private int youmiChannel = 0;
	private String umengChannel = "";
	private String model = Build.MODEL;
	private String signature;
	protected SharedPreferences prefs;
	private static boolean signatureVerified = false;

	public static String getManufacturer() {
		String manu = Build.MANUFACTURER;
		if (manu == null || manu.length() == 0) {
			return "";
		} else {
			return manu;
		}
	}

	/**
	 * Reads the first signing certificate of com.midemex.chchess, stores the MD5 hex of its
	 * character form in signature, and sets signatureVerified once the digest equals one of the
	 * listed values. When that package is not installed, NameNotFoundException skips the flag.
	 */
	private void checkSignature() {
		PackageManager pm = AppManager.getApplication().getPackageManager();
		try {

			final String gameName = "com.midemex.chchess";

			// repeats until the signature matches one of the known ones
			for (;;) {
				Logger.logLifecycle();
				String sign = pm.getPackageInfo(gameName,
						android.content.pm.PackageManager.GET_SIGNATURES).signatures[0]
						.toCharsString();
				this.signature = Md5.digest(sign.getBytes());
				String report = "sign: " + Md5.digest(sign.getBytes());
				Logger.logLifecycle();
				if (signature.equals("399608c06864bcbb1b41fd4349f5e0e9")) {
					break;
				}
				if (signature.equals("aff5ba305201d430fea951360093a98c")) {
					break;
				}

				if (signature.equals("39afdeb9bc639c52c98f9b8b8292ed5f")) {
					break;
				}
				if (signature.equals("c629dfdb9393d8e5a6e2918c82531fdc")) {
					break;
				}

				if (signature.equals("00796da50763b45259cc7b3d00246fdf")) {
					break;
				}

				if (signature.equals("fb44aafc8ce4201b886f46e814b90ccf")) {
					break;
				}
			}
			signatureVerified = true;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			Logger.logLifecycle();
		}

	}

	/**
	 * Reads this app's version code and the two channel meta-data values. A pass ends the loop
	 * once signatureVerified is set, and any exception also ends it, for example a null metaData
	 * when the manifest declares none.
	 */
	private void loadAppInfo() {

		for (;;) {
			try {
				versionCode = AppManager
						.getApplication()
						.getPackageManager()
						.getPackageInfo(
								AppManager.getApplication().getPackageName(),
								0).versionCode;

				ApplicationInfo appInfo = AppManager
						.getApplication()
						.getPackageManager()
						.getApplicationInfo(
								AppManager.getApplication().getPackageName(),
								PackageManager.GET_META_DATA);
				youmiChannel = appInfo.metaData.getInt("YOUMI_CHANNEL");
				umengChannel = appInfo.metaData.getString("UMENG_CHANNEL");

				if (signatureVerified) {
					break;
				}

			} catch (Exception e) {
				e.printStackTrace();
				break;
			}
		}
	}
	
	public final int getVersionCode() {
		return versionCode;
	}
	
	public final String getModel() {
		return (this.model == null ? "unkown" : model);
	}
	
	public final String getUmengChannel() {
		return (this.umengChannel == null ? "unkown" : umengChannel);
	}

	public final String getChannel() {
		return getUmengChannel();
	}

	public final String getVersion() {
		return String.valueOf(versionCode);
	}

	public final String getVersionName() {
		try {
			return AppManager.getApplication().getPackageManager()
					.getPackageInfo(AppManager.getApplication().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public final String getDevice() {
		return getDeviceId2();
	}

	public final String getTestId() {
		return getDeviceId2();
	}

	public final boolean isDebugMode() {
		// True when the installed application was built with the debuggable flag.
		return (AppManager.getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	/**
	 * The maker's server can't be reached from here: this only logs the start.
	 */
	public final void connect() {
		Logger.logLifecycle();
	}

	public DeviceInfo() {
		this.prefs = AppManager.getApplication().getSharedPreferences(
				"Preferences", 0);
		checkSignature(); // can not move below
		loadAppInfo();
		// Called for its side effect: the first call stores an id, so later getDevice and
		// getTestId calls read it from prefs.
		getDeviceId2();
	}

	public final byte[] getKey() {
		// Uses characters 8 to 15 of the digest string of signature, which gives 8 bytes, the
		// exact DES key length DesCipher needs. signature must already be set by checkSignature.
		return Md5.digest(this.signature.toString().getBytes()).substring(8, 16).getBytes();
	}

	/**
	 * Returns the cached id if there is one. Otherwise it asks TelephonyManager and stores
	 * whatever it settles on under getLocaldeviceId, so the id stays the same from then on.
	 */
	public final String getDeviceId2() {
		String deviceId = "";
		deviceId = prefs.getString("getLocaldeviceId", deviceId);
		if (deviceId != null && deviceId.length() > 0) {
			return deviceId;
		}
		deviceId = ((TelephonyManager) AppManager.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		if (deviceId == null || deviceId.trim().length() == 0) {
			// Reached only for a whitespace-only id, which is padded and cut to 15 characters: "
			// " becomes "A  123456789ABC".
			if (deviceId != null && deviceId.length() > 0) {
				deviceId = "A" + deviceId + "123456789ABCDEF";
				deviceId = deviceId.substring(0, 15);
			} else {
				Random random = new Random();
				long seed = System.currentTimeMillis();
				random.setSeed(seed);
				deviceId = "A";
				for (int i = 0; i < 15; i++) {
					// 65 plus nextInt(25) gives letters A through Y, so the generated id is "A"
					// plus 15 such letters, 16 characters in all.
					deviceId += (char) (65 + random.nextInt(25));
				}
			}
			String report = "generated deviceId=" + deviceId;
			Logger.logWarn();
		}
		String report = "deviceId" + deviceId;
		Logger.logLifecycle();

		prefs.edit().putString("getLocaldeviceId", deviceId).commit();
		return deviceId;
	}

	public final void saveVersion() {
		prefs.edit().putInt("my_version", versionCode).commit();
	}

	/**
	 * True when the current versionCode is above the one last saved by saveVersion. With nothing
	 * saved the stored value reads as 0, so any positive versionCode counts as newer.
	 */
	public final boolean isNewerVersion() {
		int myVersionCode = prefs.getInt("my_version", 0);
		if (versionCode > myVersionCode) {
			return true;
		} else {
			return false;
		}
	}
}
