/*
 * Converts between timestamps, date strings and readable durations; each method stands alone and
 * shares no state. Durations use fixed units of 30-day months and 360-day years. Each duration is
 * split by dividing by the largest unit and passing the remainder on to the next smaller one.
 * Parsing methods build a new SimpleDateFormat on each call from the given pattern. They catch
 * failures and return a fallback value instead of throwing: an empty string, 0, -1, null, false or
 * a fixed text. No time zone is set, so parsing and formatting use the device default zone.
 */
package com.belvoro.jfdh.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * 两个毫秒时间戳之间的时间差，格式如 X年X月X天X小时X分钟X秒
     *
     * @param time1 开始时间（毫秒）
     * @param time2 结束时间（毫秒）
     * @return
     */
    public static String twoDateDistance1(long time1, long time2) {

        // Difference in milliseconds. Example: 90,061,000 gives 1 day (86,400,000), then 3,661,000
        // gives 1 hour, then 61,000 gives 1 minute and 1 second, so the result is "1天1小时1分钟1秒".
        long timeDistance = time2 - time1;

        // The 24L literal forces long arithmetic, because a 360-day year is 31,104,000,000 ms and
        // does not fit in an int.
        long year_c = timeDistance / (24L * 60 * 60 * 1000 * 30 * 12);
        String year = String.valueOf(year_c);
        timeDistance = timeDistance % (24L * 60 * 60 * 1000 * 30 * 12);

        long month_c = timeDistance / (24L * 60 * 60 * 1000 * 30);
        String month = String.valueOf(month_c);
        timeDistance = timeDistance % (24L * 60 * 60 * 1000 * 30);

        // A day is 86,400,000 ms, which fits in an int, so plain int literals are enough from here
        // on.
        long day_c = timeDistance / (24 * 60 * 60 * 1000);
        String day = String.valueOf(day_c);
        timeDistance = timeDistance % (24 * 60 * 60 * 1000);

        long hour_c = timeDistance / (60 * 60 * 1000);
        String hour = String.valueOf(hour_c);
        timeDistance = timeDistance % (60 * 60 * 1000);

        long minute_c = timeDistance / (60 * 1000);
        // Seconds are derived from the minute remainder, so 61,000 ms left gives 1 minute and 1
        // second.
        long second_c = (timeDistance % (60 * 1000) / 1000);

        String minute = String.valueOf(minute_c);
        String time = "";

        // Zero-valued units are skipped, so a difference under one second leaves the result as an
        // empty string.
        if (year_c != 0) {
            time = time + year + "年";
        }

        if (month_c != 0) {
            time = time + month + "月";
        }

        if (day_c != 0) {
            time = time + day + "天";
        }

        if (hour_c != 0) {
            time = time + hour + "小时";
        }

        if (minute_c != 0) {
            time = time + minute + "分钟";
        }

        if (second_c != 0) {
            time = time + second_c + "秒";
        }

        if (time == null) {
            time = "已结束";
        }

        return time;
    }

    /**
     * 秒数转为秒表时间 HH:mm:ss
     *
     * @param seconds 秒数
     * @return
     */

    public static String twoDateDistance2(long seconds) {
        // Treats the input as elapsed seconds, not as a timestamp. Example: 3725 gives 1 hour,
        // then 125 gives 2 minutes, then 5 seconds, producing "01:02:05".
        long timeDistance = seconds;

        long hour_c = timeDistance / (3600);

        String hour = String.valueOf(hour_c);
        timeDistance = timeDistance % (3600);

        long minute_c = timeDistance / (60);
        long second_c = (timeDistance % (60));

        String minute = String.valueOf(minute_c);
        String second = String.valueOf(second_c);
        String time = "";


        // Each field is zero-padded to two digits but never cut short, so 360000 seconds gives
        // "100:00:00".
        if (hour_c != 0) {
            if (hour.length() == 1) {
                time = time + "0" + hour + ":";
            } else {
                time = time + hour + ":";

            }
        } else {
            time = time + "00:";
        }

        if (minute_c != 0) {
            if (minute.length() == 1) {
                time = time + "0" + minute + ":";
            } else {
                time = time + minute + ":";
            }
        } else {
            time = time + "00:";

        }

        if (second_c != 0) {
            if (second.length() == 1) {
                time = time + "0" + second;
            } else {
                time = time + second;
            }
        } else {
            time = time + "00";
        }

        if (time == null) {
            time = "已结束";
        }

        return time;
    }


    /**
     * 计算两个日期之间相隔天数,秒表
     */
    public static String twoDateDistance3(String time1, String time2, String type) {

        // Returned unchanged when the end is not after the start or when either string fails to
        // parse, because the catch block swallows the exception.
        String result = "已结束";

        DateFormat df = new SimpleDateFormat(type);

        try {
            Date d1 = df.parse(time1);
            Date d2 = df.parse(time2);

            long dif = d2.getTime() - d1.getTime();

            if (dif <= 0) {
                return result;
            }

            // Each unit is taken from the remainder of all larger units, the same breakdown as
            // twoDateDistance1 but done inline.
            long year = dif / (24L * 60 * 60 * 1000 * 30 * 12);
            long month = (dif % (24L * 60 * 60 * 1000 * 30 * 12)) / (24L * 60 * 60 * 1000 * 30);
            long day = ((dif % (24L * 60 * 60 * 1000 * 30 * 12)) % (24L * 60 * 60 * 1000 * 30)) / (24 * 60 * 60 * 1000);
            long hour = (((dif % (24L * 60 * 60 * 1000 * 30 * 12)) % (24L * 60 * 60 * 1000 * 30)) % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
            long min = ((((dif % (24L * 60 * 60 * 1000 * 30 * 12)) % (24L * 60 * 60 * 1000 * 30)) % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) / (60 * 1000);
            long sec = (((((dif % (24L * 60 * 60 * 1000 * 30 * 12)) % (24L * 60 * 60 * 1000 * 30)) % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) % (60 * 1000)) / 1000;

            String time = "";

            // Year, month and day appear only when non-zero, while the hh:mm:ss part is always
            // added. Example: 1 day 2 h 3 min 4 s gives "1天02:03:04".
            if (year != 0) {
                time = time + year + "年";
            }

            if (month != 0) {
                time = time + month + "月";
            }

            if (day != 0) {
                time = time + day + "天";
            }

            if (hour != 0) {
                if (((hour + "").length() == 1)) {
                    time = time + ("0" + hour + ":");
                } else {
                    time = time + (hour + ":");
                }
            } else {
                time = time + ("00:");
            }

            if (min != 0) {
                if (((min + "").length() == 1)) {
                    time = time + ("0" + min + ":");
                } else {
                    time = time + (min + ":");
                }
            } else {
                time = time + ("00:");
            }

            if (sec != 0) {
                if (((sec + "").length() == 1)) {
                    time = time + ("0" + sec);
                } else {
                    time = time + (sec);
                }
            } else {
                time = time + ("00");
            }

            if (!"".equals(time)) {
                result = time;
            }

        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 字符串时间转十位时间戳（秒）
     *
     * @param time
     * @return
     */
    public static long dateToTimeStamp(String time, String type) {
        // Null or empty input short-circuits to 0 before any parsing; a parse failure also returns
        // 0.
        if (time == null || "".equals(time)) {
            return 0l;
        }

        try {
            SimpleDateFormat format = new SimpleDateFormat(type);//type yyyy-MM-dd

            // Dividing by 1000 turns milliseconds into ten-digit seconds and drops any sub-second
            // part.
            return format.parse(time).getTime() / 1000;


        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0l;
    }

    //获取时间 提高24小时
    public static String expriredDate(String time) {
        SimpleDateFormat simpleFormate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date = simpleFormate.parse(time);

            long ts = date.getTime();

            // Adds a fixed 86,400,000 ms. The result is formatted with the same minute-precision
            // pattern, and a parse failure returns null.
            ts += 24 * 60 * 60 * 1000;

            date.setTime(ts);

            return simpleFormate.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取系统当前时间，格式由type指定
     *
     * @return
     */
    public static String getCurrentTime(String type) {//type：yyyy-MM-dd HH:mm:ss
        SimpleDateFormat formatter = new SimpleDateFormat(type);
        // Formats the current moment with the caller's pattern in the default zone.
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        return str;
    }


    /**
     * 十位时间戳转字符串
     *
     * @param timeStamp
     * @return
     */
    public static String timeStampToData(String timeStamp, String type) {//yyyy-MM-dd HH:mm:ss
        String time = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat(type);

            // The input is epoch seconds, so it is scaled to milliseconds. Non-numeric input or a
            // bad pattern throws into the empty catch, and the method returns "".
            Long ts = Long.parseLong(timeStamp) * 1000;

            time = format.format(new Date(ts));

        } catch (Exception e) {
        }

        return time;
    }


    /**
     * 毫秒时间戳转字符串
     *
     * @param timeStamp
     * @return
     */
    public static String timeStampToData1(String timeStamp, String type) {//yyyy-MM-dd HH:mm:ss.SSS
        String time = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat(type);

            // Same as timeStampToData, except the input is already in milliseconds and is not
            // scaled.
            Long ts = Long.parseLong(timeStamp);

            time = format.format(new Date(ts));

        } catch (Exception e) {
        }

        return time;
    }


    /**
     * 比较时间差，毫秒
     * 返回：大于0：date2>date1
     * 等于0：date2==(=date1)
     * 小于0：date2<date1
     * -1：数据异常
     *
     * @date1 时间1
     */
    public static long compareTime(String date1, String date2, String type) {//type : HH:mm:ss  HH:mm
        DateFormat df = new SimpleDateFormat(type);

        try {
            Date time1 = df.parse(date1);
            Date time2 = df.parse(date2);

            // Positive means date2 is later. With a pattern such as "HH:mm" both values fall on
            // the same epoch day, so "08:00" and "09:30" give 5,400,000. A parse failure returns
            // -1.
            return time2.getTime() - time1.getTime();
        } catch (Exception e) {
            return -1l;
        }

    }


    /**
     * 获取聊天时间
     *
     * @param seconds
     * @return
     */
    public static String getStandardDate(Long seconds) {

        StringBuffer sb = new StringBuffer();

        long t = Calendar.getInstance().getTimeInMillis();

        // The argument is in epoch seconds. The elapsed time is taken in whole seconds and then
        // scaled back to milliseconds. A null argument throws when it is unboxed.
        t = (t / 1000) - seconds;

        t = t * 1000;

        long second = t / 1000;
        long minuts = t / 60 / 1000;
        long hour = minuts / 60;
        long day = hour / 24;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String d = sdf.format(new Date(seconds * 1000));

        // A gap of one day or more shows the full date-time; one hour or more shows hours ago; one
        // minute or more shows minutes ago; anything shorter, including a future time, shows the
        // just-now text. Example: 7,300 s ago gives hour 2, so "2小时前".
        if (day - 1 >= 0) {
            sb.append(d);
        } else if (hour - 1 >= 0) {
            sb.append(hour + "小时前");
        } else if (minuts - 1 >= 0) {
            sb.append(minuts + "分钟前");
        } else {
            sb.append("刚刚");
        }

        return sb.toString();
    }

    /**
     * 字符串时间转时间戳
     *
     * @return
     */
    public static String getTime(String time) {
        //yyyy-MM-dd HH:mm:ss
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String result = null;

        try {
            Date d = sdf.parse(time);

            // Keeping the first ten characters of the millisecond value equals dividing by 1000
            // only while that value has exactly 13 digits.
            result = String.valueOf(d.getTime()).substring(0, 10);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * 获取系统当前日期  yyyy-M-d
     *
     * @return
     */
    public static String defaultDate() {

        Calendar cl = Calendar.getInstance();

        int today = cl.get(Calendar.DATE);

        // Calendar.MONTH is zero-based, hence +1. No zero padding is added, so month 3 and day 5
        // print as "3" and "5".
        return cl.get(Calendar.YEAR) + "-" + (cl.get(Calendar.MONTH) + 1) + "-" + today;

    }

    /**
     * 日期比较，如果s>=e 返回true 否则返回false
     *
     * @param s
     * @param e
     * @return
     */
    public static boolean careDate(String s, String e) {
        boolean result = false;

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date d1 = df.parse(s);
            Date d2 = df.parse(e);

            // The two checks together give true when s is on or after e, at day precision. A parse
            // failure leaves the result false.
            if (d1.getTime() - d2.getTime() > 0) {
                result = true;
            }

            if (d1.getTime() - d2.getTime() == 0) {
                result = true;
            }

            // Prints the millisecond difference and the outcome to standard output.
            System.out.println("=====差值=====" + (d1.getTime() - d2.getTime()));
            System.out.println("=====是否大于等于=====" + result);

        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return result;
    }


}
