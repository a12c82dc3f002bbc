/*
 * Reads the timeline and a moment's comments, and writes comments, deletions and new moments. Each
 * call goes through a MomentService created anew from WKApiClient, so it follows the current
 * api_url. Reads hand back a list or null; writes hand back a code and a message, both on the main
 * thread.
 */
package com.chat.uikit.moment;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.WKApiClient;

import java.util.List;

/** Moments on the API server, through MomentService. */
public class MomentModel {

    private static final MomentModel instance = new MomentModel();

    public static MomentModel getInstance() {
        return instance;
    }

    private MomentService service() {
        return WKApiClient.getInstance().createService(MomentService.class);
    }

    public void timeline(int page, int limit, WKApiClient.IListBack back) {
        WKApiClient.getInstance().request(service().timeline(page, limit), back);
    }

    public void comments(long id, WKApiClient.IListBack back) {
        WKApiClient.getInstance().request(service().comments(id), back);
    }

    /**
     * Only the comment text goes in the body; the moment is named by its id in the path.
     */
    public void comment(long id, String content, WKApiClient.ICommonBack back) {
        JSONObject body = new JSONObject();
        body.put("content", content);
        WKApiClient.getInstance().write(service().comment(id, body), back);
    }

    public void delete(long id, WKApiClient.ICommonBack back) {
        WKApiClient.getInstance().write(service().delete(id), back);
    }

    /** visible indexes 公开, 私密, 部分可见, 不给谁看; uids are whom the last two name. */
    public void publish(String content, List<String> images, String video, int visible, List<String> uids, WKApiClient.ICommonBack back) {
        // visible is sent as the plain index, for example 2 for 部分可见, together with the uids it
        // applies to.
        JSONObject body = new JSONObject();
        body.put("content", content);
        body.put("images", images);
        body.put("video", video);
        body.put("visible", visible);
        body.put("uids", uids);
        WKApiClient.getInstance().write(service().publish(body), back);
    }
}
