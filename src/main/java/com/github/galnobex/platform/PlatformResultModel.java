/*
 * Plain login result: platform, open id, token, avatar, nickname and two extra strings.
 */
package com.github.galnobex.platform;

public class PlatformResultModel {
    public PlatformType platformType;
    public String openId;
    public String accessToken;
    public String avatarUrl;
    public String nickname;
    public String extra1;
    public String extra2;
}
