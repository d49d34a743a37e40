package com.valvalio.liblotto.utils;

import android.app.Application;

/***
 * Extension of Application class. 
 * By having all singletons initiated here, we can guarantee that 
 * customised singletons are initiated right at the beginning of 
 * application lifecycle and that they are the same for all activities. 
 */
public class SingletonApp extends Application 
{

	public void customAppMethod() {
		// Custom application method
	}
	
	/**
	 * Subclasses can override this to create more singletons.
	 */
	protected void initSingletons() {
        GameInfo.getInstance();
	}

	@Override
	public void onCreate() {
	    super.onCreate();
	    // Application.onCreate runs once per process, before any activity is created.
	    initSingletons();
	}
}
