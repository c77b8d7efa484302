/*
 * Stand-in for the operation server's customer repair orders (GetOpOrderImp), part of the cloud stand-in (see
 * CloudServer). It answers from stubs/cloud/orders.json: the orders (with the provider who received each), the
 * service providers, and their responses to the orders.
 *   MyOrders:         the orders launched by the user (passkey), newest order number first, one page.
 *   ReceiveDetail:    the provider who received the user's order, with its distance in km from the plant.
 *   WaitForConfirmed: the providers who responded to the user's order, each with its distance in km from the
 *                     given position, nearest first, one page.
 */
package stubs.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderApi {

    public static class MyOrders implements CloudServer.Api {
        @Override
        public JsonElement answer(Map<String, String> params) throws Exception {
            String passkey = PlantApi.required(params, "passkey");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement order : data().getAsJsonArray("orders")) {
                if (passkey.equals(text(order, "launchUserId"))) {
                    mine.add(order.getAsJsonObject());
                }
            }
            mine.sort(Comparator.comparing((JsonObject order) -> text(order, "orderNo")).reversed());
            return OfficeApi.page(mine, params);
        }
    }

    public static class ReceiveDetail implements CloudServer.Api {
        @Override
        public JsonElement answer(Map<String, String> params) throws Exception {
            JsonObject data = data();
            JsonObject order = order(data, PlantApi.required(params, "passkey"), PlantApi.required(params, "orderNo"));
            JsonObject provider = provider(data, text(order, "receiveUserId"));
            provider.addProperty("distance", km(provider, number(order, "latitude"), number(order, "longitude")));
            JsonObject detail = new JsonObject();
            detail.add("orderDetaiUserInfo", provider);
            return detail;
        }
    }

    public static class WaitForConfirmed implements CloudServer.Api {
        @Override
        public JsonElement answer(Map<String, String> params) throws Exception {
            String passkey = PlantApi.required(params, "passkey");
            double latitude = Double.parseDouble(PlantApi.required(params, "latitude"));
            double longitude = Double.parseDouble(PlantApi.required(params, "longitude"));
            if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180) {
                throw new IllegalArgumentException("position out of range");
            }
            JsonObject data = data();
            String orderNo = text(order(data, passkey, PlantApi.required(params, "orderNo")), "orderNo");
            List<JsonObject> responses = new ArrayList<>();
            for (JsonElement element : data.getAsJsonArray("responses")) {
                if (orderNo.equals(text(element, "orderNo"))) {
                    JsonObject provider = provider(data, text(element, "userId"));
                    JsonObject response = new JsonObject();
                    response.addProperty("officeName", text(provider, "officeName"));
                    response.addProperty("distance", km(provider, latitude, longitude));
                    response.addProperty("status", text(element, "status"));
                    responses.add(response);
                }
            }
            responses.sort(Comparator.comparingDouble(response -> Double.parseDouble(text(response, "distance"))));
            return OfficeApi.page(responses, params);
        }
    }

    private static JsonObject data() throws Exception {
        return CloudServer.data("orders.json").getAsJsonObject();
    }

    private static JsonObject order(JsonObject data, String passkey, String orderNo) {
        for (JsonElement order : data.getAsJsonArray("orders")) {
            if (orderNo.equals(text(order, "orderNo")) && passkey.equals(text(order, "launchUserId"))) {
                return order.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no order " + orderNo + " of the user");
    }

    private static JsonObject provider(JsonObject data, String userId) {
        for (JsonElement provider : data.getAsJsonArray("providers")) {
            if (userId.equals(text(provider, "userId"))) {
                return provider.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no provider " + userId);
    }

    /** The provider's distance from the position, km with two decimals, as text (the app reads text). */
    private static String km(JsonObject provider, double latitude, double longitude) {
        double km = PlantApi.distanceKm(latitude, longitude, number(provider, "latitude"), number(provider, "longitude"));
        return String.format(Locale.ROOT, "%.2f", km);
    }

    private static String text(JsonElement element, String key) {
        return element.getAsJsonObject().get(key).getAsString();
    }

    private static double number(JsonObject object, String key) {
        return Double.parseDouble(text(object, key));
    }
}
