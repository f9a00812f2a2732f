package com.galbetra.ZhangChengTongBus.Repo.Rev;

/**
 * 验证码登录（同账号登录的回复）
 */
public class CodeLoginRevRepo extends LoginRevRepo {
}
