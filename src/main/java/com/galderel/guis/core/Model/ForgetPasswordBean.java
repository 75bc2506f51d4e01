package com.galderel.guis.core.Model;

/**
 * 找回密码（校验）接口返回的 data
 */
public class ForgetPasswordBean {
}
