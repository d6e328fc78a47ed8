/*
 * A sign-in body made of identifier and credential, profile data (nickname, avatar, gender), an
 * identity type, a source and a province and city. There are no getters, so the object is only
 * written and then serialized. gender stays 0 when unset, and every string stays null.
 */
package com.landalia.pluginmain.cloudmodule.user;

public class UserAuthRequest {
    private String identifier;
    private String nickname;
    private String avatar;
    private String credential;
    private String source;
    private int gender;
    /**
     * identity_type alone is in snake case. If fields are serialized by name, this spelling is the
     * key.
     */
    private String identity_type;
    private String province;
    private String city;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCredential(String credential) {
        this.credential = credential;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIdentity_type(String identity_type) {
        this.identity_type = identity_type;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
