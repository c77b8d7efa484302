/*
 * Stand-in for the operation server's office list (OpLibPresenter.getOpOfficeList), part of the cloud stand-in
 * (see CloudServer). It answers from stubs/cloud/offices.json: {"list":[...]}, the offices within
 * PlantApi.RANGE_KM of the given latitude/longitude, nearest first, each with its distance in whole metres, one
 * page (pageNum from 1, pageSize). The app's flag1 and flag2 are ignored.
 */
package stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class OfficeApi implements CloudServer.Api {

    @Override
    public JsonElement answer(Map<String, String> params) throws Exception {
        double latitude = Double.parseDouble(PlantApi.required(params, "latitude"));
        double longitude = Double.parseDouble(PlantApi.required(params, "longitude"));
        int pageNum = Integer.parseInt(PlantApi.required(params, "pageNum"));
        int pageSize = Integer.parseInt(PlantApi.required(params, "pageSize"));
        if (pageNum < 1 || pageSize < 1) {
            throw new IllegalArgumentException("pageNum and pageSize start at 1");
        }
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement element : CloudServer.data("offices.json").getAsJsonArray()) {
            JsonObject office = element.getAsJsonObject();
            double km = PlantApi.distanceKm(latitude, longitude,
                    office.get("latitude").getAsDouble(), office.get("longitude").getAsDouble());
            if (km <= PlantApi.RANGE_KM) {
                office.addProperty("distance", Math.round(km * 1000));
                near.add(office);
            }
        }
        near.sort(Comparator.comparingDouble(office -> office.get("distance").getAsDouble()));
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < near.size() && i < pageNum * pageSize; i++) {
            page.add(near.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", page);
        return data;
    }
}
