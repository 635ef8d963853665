/*
 * Response payload for login and registration: a token, the user's UserInfo and an int flag for
 * whether registration is still needed.
 */
package com.pritedor.module.login.model;

import com.pritedor.data.bean.UserInfo;

import java.io.Serializable;

public class LoginResult implements Serializable {

    /**
     * token
     */
    public String token;

    /**
     * userInfo
     */
    public UserInfo userInfo;


    /**
     * 0-不需要 1-需要
     */
    public int isNeedRegister;


    /**
     * True only when the flag is exactly 1; 0 or any other value gives false.
     */
    public boolean getIsNeedRegister() {
        return isNeedRegister == 1;
    }

}
