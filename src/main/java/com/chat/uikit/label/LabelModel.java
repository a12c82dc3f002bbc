/*
 * Each call builds a LabelService on WKApiClient's current Retrofit, so a changed api_url takes
 * effect at the next call. Lists, or codes and messages, reach the callbacks on the main thread.
 */
package com.chat.uikit.label;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.WKApiClient;

/** The user's labels on the API server, through LabelService. */
public class LabelModel {

    private static final LabelModel instance = new LabelModel();

    public static LabelModel getInstance() {
        return instance;
    }

    private LabelService service() {
        return WKApiClient.getInstance().createService(LabelService.class);
    }

    public void list(WKApiClient.IListBack back) {
        WKApiClient.getInstance().request(service().list(), back);
    }

    /**
     * The body is a JSON object holding only the label's name.
     */
    public void add(String name, WKApiClient.ICommonBack back) {
        JSONObject body = new JSONObject();
        body.put("name", name);
        WKApiClient.getInstance().write(service().add(body), back);
    }

    public void delete(long id, WKApiClient.ICommonBack back) {
        WKApiClient.getInstance().write(service().delete(id), back);
    }
}
