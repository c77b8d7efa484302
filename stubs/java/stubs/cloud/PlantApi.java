/*
 * Stand-in for the operation server's maintenance-plant list (OpHomePresenter.getMaintainPlantList), part of the
 * cloud stand-in (see CloudServer). It answers from stubs/cloud/plants.json: the plants within RANGE_KM of the
 * given latitude/longitude, nearest first, each with its distance in km. The app's two other numbers (flag1,
 * flag2) are not paging (its callers send 1, 1), and the stand-in ignores them.
 */
package stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class PlantApi implements CloudServer.Api {

    static final double RANGE_KM = 50;

    @Override
    public JsonElement answer(Map<String, String> params) throws Exception {
        JsonArray list = new JsonArray();
        for (JsonObject plant : near("plants.json", params)) {
            plant.addProperty("distance", Math.round(plant.get("distance").getAsDouble() * 100) / 100d);
            list.add(plant);
        }
        return list;
    }

    /**
     * The entries of the data file within RANGE_KM of the request's latitude/longitude, nearest first, each with
     * its distance in km.
     */
    static List<JsonObject> near(String file, Map<String, String> params) throws Exception {
        double latitude = Double.parseDouble(required(params, "latitude"));
        double longitude = Double.parseDouble(required(params, "longitude"));
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement element : CloudServer.data(file).getAsJsonArray()) {
            JsonObject entry = element.getAsJsonObject();
            double km = distanceKm(latitude, longitude,
                    entry.get("latitude").getAsDouble(), entry.get("longitude").getAsDouble());
            if (km <= RANGE_KM) {
                entry.addProperty("distance", km);
                near.add(entry);
            }
        }
        near.sort(Comparator.comparingDouble(entry -> entry.get("distance").getAsDouble()));
        return near;
    }

    static String required(Map<String, String> params, String name) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(name + " is missing");
        }
        return value;
    }

    /** Great-circle distance in km. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.asin(Math.sqrt(a));
    }
}
