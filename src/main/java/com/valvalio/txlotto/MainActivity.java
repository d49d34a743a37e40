/*
 * Hosts the Flutter UI on Android, registering the generated plugins with the engine whenever it
 * is configured, and then initializing the MoPub ad SDK.
 */
package com.valvalio.txlotto;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

import io.flutter.plugins.GeneratedPluginRegistrant;

public class MainActivity extends FlutterActivity {

  @Override
  public void configureFlutterEngine(FlutterEngine flutterEngine) {
    GeneratedPluginRegistrant.registerWith(flutterEngine);
    // The configuration is built from an ad unit ID, and this activity is the context for
    // initialization.
    SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID").build();
    MoPub.initializeSdk(this, sdkConfiguration, null);
  }
}
