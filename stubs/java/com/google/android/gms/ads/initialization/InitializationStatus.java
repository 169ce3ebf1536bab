// Stand-in for the Google Mobile Ads SDK (not served here): status handed to the init listener.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {}
