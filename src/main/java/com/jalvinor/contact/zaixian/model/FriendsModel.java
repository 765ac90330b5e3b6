package com.jalvinor.contact.zaixian.model;

import java.io.Serializable;

/**
 * One friend card, read by Gson from assets/list.json. Serializable so it travels in the Intent
 * extra "firends".
 */
public class FriendsModel implements Serializable {

    private String name;
    private int age;
    private int like;
    private String intro;
    private String picUrl;

    public String getName() {
        return name;
    }

    public int getAge() {
        return age;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public String getIntro() {
        return intro;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
