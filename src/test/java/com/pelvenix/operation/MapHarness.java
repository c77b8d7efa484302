package com.pelvenix.operation;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

/** What the map pages' tests and examples do as the user: take a page's map, wait for the cloud, tap and read. */
public class MapHarness {

    /** The map of the page's google_mapView, once it is handed over. */
    public static GoogleMap map(Fragment page) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) page.getChildFragmentManager().findFragmentById(R.id.google_mapView))
                .getMapAsync(m -> map[0] = m);
        shadowOf(getMainLooper()).idle();
        return map[0];
    }

    /** Waits for the cloud's answer to put markers near the latitude. */
    public static List<Marker> markersNear(GoogleMap map, double latitude) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            List<Marker> markers = map.getMarkers();
            if (!markers.isEmpty() && Math.abs(markers.get(0).getPosition().latitude - latitude) < 0.3) {
                return markers;
            }
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        throw new AssertionError("no markers near " + latitude);
    }

    /** A tap; idling lets ButterKnife's click debounce, which is app-wide, take taps again. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Prints the texts that the view shows. */
    public static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
