package com.pelvenix.operation.model;

/**
 * A web page's request to the app (JavaScript android.jump_app(json)): {"method":"4","params":{"url":"..."}}.
 */
public class WebDataBean {

    private String method;
    private ParamsBean params;

    public String getMethod() {
        return method;
    }

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
