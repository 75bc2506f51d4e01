package com.galderel.guis.core.Model;

/**
 * 登录、注册接口返回的 data
 */
public class LoginBean {
}
