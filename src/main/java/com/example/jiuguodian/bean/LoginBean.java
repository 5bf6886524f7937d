package com.example.jiuguodian.bean;

/**
 * Reply to a phone login (api/login): the same reply as BindPhoneBean (code, message, token and
 * member), so LoginActivity reads it as one.
 */
public class LoginBean extends BindPhoneBean {
}
