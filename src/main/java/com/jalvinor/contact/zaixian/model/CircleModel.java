package com.jalvinor.contact.zaixian.model;

/** One feed post, read by Gson from assets/circle.json. An empty image field means no image. */
public class CircleModel {

    private String iconUrl;
    private String name;
    private String content;
    private String age;
    private String img1;
    private String img2;
    private String img3;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getAge() {
        return age;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }
}
