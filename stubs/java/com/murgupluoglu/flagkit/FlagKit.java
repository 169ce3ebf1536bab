// Stand-in for the FlagKit flag-drawable library (not served here): looks up the app drawable
// "flag_<code>" and falls back to the app drawable "ic_no_flag" (0 only if neither exists).
package com.murgupluoglu.flagkit;

import android.content.Context;
import android.content.res.Resources;
import java.util.Locale;

public final class FlagKit {
    private FlagKit() {}

    public static int getResId(Context context, String countryCode) {
        Resources res = context.getResources();
        String pkg = context.getPackageName();
        int id = 0;
        if (countryCode != null && !countryCode.isEmpty()) {
            id = res.getIdentifier("flag_" + countryCode.toLowerCase(Locale.ROOT), "drawable", pkg);
        }
        if (id == 0) id = res.getIdentifier("ic_no_flag", "drawable", pkg);
        return id;
    }
}
