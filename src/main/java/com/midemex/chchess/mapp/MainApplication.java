/*
 * Application entry point. On process start it initializes AppManager, resets the AppModel
 * singleton and installs PathConfig as the path provider. It then creates the AdController, which
 * registers itself as the ad provider.
 */
package com.midemex.chchess.mapp;

import android.app.Application;

import com.midemex.chchess.config.PathConfig;
import com.midemex.chchess.model.AppModel;
import com.midemex.app.AppManager;
import com.midemex.data.Logger;

public class MainApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		Logger.logLifecycle();
		AppManager.init(this);
		AppModel.reset();
		Logger.logLifecycle();
		AppManager.setPathProvider(PathConfig.getInstance());
		Logger.logLifecycle();
		
		// start ad
		new AdController();
	}
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}
}
