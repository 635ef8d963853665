/*
 * Holds the signed-in user's fields, all public and also reached through accessors, plus two
 * derived checks: isUserLogin tests userId and isVip tests vipType. Being Serializable, an
 * instance can be passed in a Bundle or Intent or written out as a whole.
 */
package com.pritedor.data.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * The signed-in user as the server returns it; the password and login type are kept locally.
 * A user counts as logged in once the server gave it a userId.
 */
public class UserInfo implements Serializable {

    /**
     * A fixed serial version keeps previously serialized copies readable after compatible changes
     * such as an added field.
     */
    private static final long serialVersionUID = 1L;
    public String userId;
    public String account;
    public String username;
    public String nickName;
    public String password;
    public int loginType;
    public String email;
    public String avatar;
    public int vipType;

    public boolean isUserLogin() {
        // TextUtils.isEmpty treats both null and an empty string as no user, so either value
        // counts as logged out.
        return !TextUtils.isEmpty(userId);
    }

    public boolean isVip() {
        // Any positive vipType counts as VIP: vipType 2 gives true, while 0 or a negative value
        // gives false.
        return vipType > 0;
    }

    public String getUserId() {
        return userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

}
