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

import java.util.List;
import java.util.Map;

public class OfficeApi implements CloudServer.Api {

    @Override
    public JsonElement answer(Map<String, String> params) throws Exception {
        int pageNum = Integer.parseInt(PlantApi.required(params, "pageNum"));
        int pageSize = Integer.parseInt(PlantApi.required(params, "pageSize"));
        List<JsonObject> near = PlantApi.near("offices.json", params);
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < near.size() && i < pageNum * pageSize; i++) {
            JsonObject office = near.get(i);
            office.addProperty("distance", Math.round(office.get("distance").getAsDouble() * 1000));
            page.add(office);
        }
        JsonObject data = new JsonObject();
        data.add("list", page);
        return data;
    }
}
