/*
 * Prepares a Robolectric test for code that needs a checked DeviceInfo. It grants the phone-state
 * permission, points PathConfig at a new temp directory and clears SettingsStore's cached
 * instance. It then builds a DeviceInfo without its constructor, fills private fields by
 * reflection and registers it as AppManager's server. Call passCheck at the start of each test,
 * before any activity is built.
 */
package com.midemex;

import android.Manifest;
import android.app.Application;

import com.midemex.app.AppManager;
import com.midemex.chchess.config.PathConfig;
import com.midemex.server.DeviceInfo;
import com.midemex.server.SettingsStore;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/**
 * Tests begin behind the signature check: the DeviceInfo is put into AppManager in the state it
 * has after the check, with a signature that is none of the accepted ones.
 */
public final class TestSupport {
	public static DeviceInfo passCheck() {
		try {
			return install();
		} catch (Exception e) {
			// Any reflection or IO failure is rethrown unchecked, so the test fails during setup.
			throw new IllegalStateException(e);
		}
	}

	private static DeviceInfo install() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// A new directory on every call keeps tests from seeing each other's files. The trailing
		// separator lets file names be appended directly.
		PathConfig.dataDir = Files.createTempDirectory("chchess").toString() + File.separator;
		set(SettingsStore.class, null, "instance", null);
		// Unsafe.allocateInstance creates the object without running any constructor, so every
		// field starts at its default value. Only the fields set below are filled.
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafeField.setAccessible(true);
		Object unsafe = unsafeField.get(null);
		DeviceInfo info = (DeviceInfo) unsafe.getClass().getMethod("allocateInstance", Class.class)
				.invoke(unsafe, DeviceInfo.class);
		set(DeviceInfo.class, info, "prefs", app.getSharedPreferences("Preferences", 0));
		set(DeviceInfo.class, info, "signature", "0123456789abcdef0123456789abcdef");
		set(DeviceInfo.class, null, "signatureVerified", true);
		// loadAppInfo is private, so it is reached by reflection. It runs only after prefs and
		// signature have been set on the instance.
		Method load = DeviceInfo.class.getDeclaredMethod("loadAppInfo");
		load.setAccessible(true);
		load.invoke(info);
		info.getDeviceId2();
		set(AppManager.class, null, "server", info);
		return info;
	}

	/**
	 * Passing a null target sets a static field. setAccessible opens private fields.
	 */
	private static void set(Class<?> cls, Object target, String name, Object value) throws Exception {
		Field f = cls.getDeclaredField(name);
		f.setAccessible(true);
		f.set(target, value);
	}
}
