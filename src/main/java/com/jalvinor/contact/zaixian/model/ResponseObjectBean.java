/*
 * Holds the friend cards that Gson reads; null when data is absent.
 */
package com.jalvinor.contact.zaixian.model;

import java.util.List;

/** assets/list.json: {"data": [friends]}. */
public class ResponseObjectBean {

    private List<FriendsModel> data;

    public List<FriendsModel> getData() {
        return data;
    }
}
