/*
 * Stand-in for the cloud's menu centre of the device SDK (GET /sdk/menu?userUid&token&type), which can't be
 * had here. It checks the user's id and token against stubs/cloud/menu.json and builds that user's menu
 * matrix for the type: one row per device row (grid, store, ac), one column per function type, 1 where the
 * user's role may use the function, else 0.
 */
package stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MenuApi implements CloudServer.Api {

    @Override
    public JsonElement answer(Map<String, String> params) throws Exception {
        JsonObject data = CloudServer.data("menu.json").getAsJsonObject();
        String role = null;
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            if (u.get("userUid").getAsString().equals(params.get("userUid"))
                    && u.get("token").getAsString().equals(params.get("token"))) {
                role = u.get("role").getAsString();
            }
        }
        if (role == null) {
            throw new Exception("invalid user or token");
        }
        List<String> rows = new ArrayList<>();
        for (JsonElement row : data.getAsJsonArray("rows")) {
            rows.add(row.getAsString());
        }
        int[][] matrix = new int[rows.size()][data.get("columns").getAsInt()];
        for (JsonElement menu : data.getAsJsonArray("menus")) {
            JsonObject m = menu.getAsJsonObject();
            if (m.get("type").getAsString().equals(params.get("type")) && m.get("role").getAsString().equals(role)) {
                for (JsonElement function : m.getAsJsonArray("functions")) {
                    matrix[rows.indexOf(m.get("row").getAsString())][function.getAsInt()] = 1;
                }
            }
        }
        JsonArray answer = new JsonArray();
        for (int[] row : matrix) {
            JsonArray flags = new JsonArray();
            for (int flag : row) {
                flags.add(flag);
            }
            answer.add(flags);
        }
        return answer;
    }
}
