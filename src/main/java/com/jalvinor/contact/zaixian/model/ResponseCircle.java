/*
 * Holds the posts that Gson reads; getData is null when the JSON has no data key.
 */
package com.jalvinor.contact.zaixian.model;

import java.util.List;

/** assets/circle.json: {"data": [posts]}. */
public class ResponseCircle {

    private List<CircleModel> data;

    public List<CircleModel> getData() {
        return data;
    }
}
