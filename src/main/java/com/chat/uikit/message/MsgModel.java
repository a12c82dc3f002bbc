/*
 * Lists a page of favorites and deletes one by id through a freshly created MsgService. A failed
 * list gives null; a delete gives the status or HTTP code.
 */
package com.chat.uikit.message;

import com.chat.base.net.WKApiClient;

/** The user's favorites on the API server, through MsgService. */
public class MsgModel {

    private static final MsgModel instance = new MsgModel();

    public static MsgModel getInstance() {
        return instance;
    }

    private MsgService service() {
        return WKApiClient.getInstance().createService(MsgService.class);
    }

    /**
     * page and size go to the server unchanged as query parameters.
     */
    public void favoriteList(int page, int size, WKApiClient.IListBack back) {
        WKApiClient.getInstance().request(service().favoriteList(page, size), back);
    }

    public void deleteFavorite(long id, WKApiClient.ICommonBack back) {
        WKApiClient.getInstance().write(service().deleteFavorite(id), back);
    }
}
