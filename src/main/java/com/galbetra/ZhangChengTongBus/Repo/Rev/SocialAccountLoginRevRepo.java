package com.galbetra.ZhangChengTongBus.Repo.Rev;

/**
 * QQ/微信/微博登录（同账号登录的回复）
 */
public class SocialAccountLoginRevRepo extends LoginRevRepo {
}
