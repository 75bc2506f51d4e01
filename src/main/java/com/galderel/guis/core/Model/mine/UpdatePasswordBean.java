package com.galderel.guis.core.Model.mine;

/**
 * 修改密码接口返回的 data
 */
public class UpdatePasswordBean {
}
