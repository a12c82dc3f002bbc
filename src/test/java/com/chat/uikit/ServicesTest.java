/*
 * Calls the label and moment endpoints directly through services created by WKApiClient against
 * the test server, checking the stored results instead of any screen.
 */
package com.chat.uikit;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.chat.ServerTestBase;
import com.chat.base.net.WKApiClient;
import com.chat.uikit.label.LabelService;
import com.chat.uikit.moment.MomentService;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** The service calls no screen makes yet, through the services the network layer creates. */
public class ServicesTest extends ServerTestBase {

    @Test
    public void labelRenameAndNewMembersAreApplied() {
        LabelService labels = WKApiClient.getInstance().createService(LabelService.class);
        JSONObject rename = new JSONObject();
        rename.put("name", "亲人");
        assertEquals(200, labels.update(1, rename).blockingFirst().status);
        JSONObject members = new JSONObject();
        members.put("uids", Arrays.asList("u3", "u4"));
        assertEquals(200, labels.addMembers(1, members).blockingFirst().status);
        // The first label in the list is label 1; after the rename it reads back with its new name
        // and with members u2, u3 and u4, in that order.
        JSONObject label = labels.list().blockingFirst().get(0);
        assertEquals("亲人", label.getString("name"));
        assertEquals(Arrays.asList("u2", "u3", "u4"), label.getJSONArray("member_uids").toJavaList(String.class));
    }

    @Test
    public void likesComeBackWithTheSignedInUser() {
        MomentService moments = WKApiClient.getInstance().createService(MomentService.class);
        // Liking moment 11 twice still yields a count of 1, so a second like by the same user is
        // not counted again, and the likes list holds only u1.
        assertEquals(1, moments.like(11).blockingFirst().getIntValue("like_count"));
        assertEquals(1, moments.like(11).blockingFirst().getIntValue("like_count"));
        assertEquals(Collections.singletonList("u1"), moments.likes(11).blockingFirst());
    }
}
