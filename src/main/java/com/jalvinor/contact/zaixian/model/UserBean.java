/*
 * Holds one user's account and profile details, all as strings. Extending RealmObject makes it a
 * Realm model whose fields are stored as columns, and implementing Serializable lets an instance
 * be put into an Intent or Bundle. The class has no logic beyond the constructors, getters and
 * setters.
 */
package com.jalvinor.contact.zaixian.model;

import io.realm.RealmObject;

import java.io.Serializable;

public class UserBean extends RealmObject implements Serializable {

    private String collage;

    private String account;
    private String password;
    private String sex;
    /**
     * Age is kept as a String, so no numeric range is checked here.
     */
    private String age;
    private String realName;
    private String phone;
    private String address;

    /**
     * Realm needs this public no-argument constructor to build instances when it reads from the
     * database.
     */
    public UserBean() {
    }

    /**
     * collage comes last here even though it is the first field, so callers must pass it after
     * address.
     */
    public UserBean(String account, String password, String sex, String age, String realName, String phone, String address, String collage) {
        this.account = account;
        this.password = password;
        this.sex = sex;
        this.age = age;
        this.realName = realName;
        this.phone = phone;
        this.address = address;
        this.collage = collage;
    }

    public String getCollage() {
        return collage;
    }

    public void setCollage(String collage) {
        this.collage = collage;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
