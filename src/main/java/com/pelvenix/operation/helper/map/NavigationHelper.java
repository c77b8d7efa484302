/*
 * Opens the map app chosen by type at the given coordinates, through a view Intent that is pinned
 * to that app's package and started from the held context.
 */
package com.pelvenix.operation.helper.map;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.SwitchMapPopView;

/**
 * Starts turn-by-turn navigation to a place in the map app picked in SwitchMapPopView, through the app's
 * navigation URI.
 */
public class NavigationHelper {

    private final Context context;

    public NavigationHelper(Context context) {
        this.context = context;
    }

    public void startNavigate(String name, int type, double latitude, double longitude) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Only MAP_GAODE takes the Gaode URI; every other type falls through to Google Maps.
        if (type == SwitchMapPopView.MAP_GAODE) {
            // Uri.encode keeps spaces or ampersands in the app or place name from breaking the
            // query.
            intent.setData(Uri.parse("androidamap://navi?sourceApplication=" + Uri.encode(context.getString(R.string.app_name))
                    + "&poiname=" + Uri.encode(name) + "&lat=" + latitude + "&lon=" + longitude + "&dev=0&style=2"));
            intent.setPackage("com.autonavi.minimap");
        } else {
            intent.setData(Uri.parse("google.navigation:q=" + latitude + "," + longitude));
            intent.setPackage("com.google.android.apps.maps");
        }
        // Because the Intent is pinned to a package, this raises ActivityNotFoundException when
        // that app isn't installed.
        context.startActivity(intent);
    }
}
