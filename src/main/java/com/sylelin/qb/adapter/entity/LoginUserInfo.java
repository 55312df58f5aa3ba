/*
 * TokenUtils.saveUserInfo saves the whole object as JSON, and getUserInfo reads it back.
 */
package com.sylelin.qb.adapter.entity;

/**
 * Login result: the token later requests send, and the phone number.
 */
public class LoginUserInfo {
    private String token;
    private String phone;

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }
}
