// Stand-in for the Google Mobile Ads SDK (not served here): the SDK's full-screen ad activity type
// (never started, since no ad ever loads).
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {}
