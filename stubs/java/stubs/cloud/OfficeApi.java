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
        List<JsonObject> near = PlantApi.near("offices.json", params);
        for (JsonObject office : near) {
            office.addProperty("distance", Math.round(office.get("distance").getAsDouble() * 1000));
        }
        JsonObject data = new JsonObject();
        data.add("list", page(near, params));
        return data;
    }

    /** One page of the entries: pageNum from 1, pageSize entries. */
    static JsonArray page(List<JsonObject> all, Map<String, String> params) {
        int pageNum = Integer.parseInt(PlantApi.required(params, "pageNum"));
        int pageSize = Integer.parseInt(PlantApi.required(params, "pageSize"));
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < all.size() && i < pageNum * pageSize; i++) {
            page.add(all.get(i));
        }
        return page;
    }
}
