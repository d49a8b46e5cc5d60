/*
 * Two full-string checks. The first accepts 11 digits starting with 1 and then 3 to 9. The second
 * accepts 6 to 20 ASCII letters or digits. A null argument throws NullPointerException.
 */
package com.belvoro.jfdh.utils;

import java.util.regex.Pattern;

public class RegexUtils {

    //大陆 11 位手机号
    public static boolean isMobilePhoneNumber(String phone) {
        return Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    //6-20 位数字、字母
    public static boolean isPWD(String pwd) {
        return Pattern.matches("^[0-9A-Za-z]{6,20}$", pwd);
    }
}
