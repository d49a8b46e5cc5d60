/*
 * Wraps SharedPreferences using two separate private files. The savePreference and getPreference
 * family uses FILE_NAME1 and writes synchronously with commit. put, get, remove, clear, contains
 * and getAll use FILE_NAME and write through SharedPreferencesCompat.apply. A key written by one
 * family is not seen by the other. The constructor throws, so the class works only through its
 * static methods.
 */
package com.belvoro.jfdh.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class SPUtils {

    public static final String FILE_NAME = "share_data";

    /**
     * 保存在手机里面的文件名
     */
    private static final String FILE_NAME1 = "jfhxd";

    //默认不可实例化
    public SPUtils() {
        // The constructor is public but always throws, so any new SPUtils() call fails at runtime.
        throw new UnsupportedOperationException("cannot be instantiated");
    }


    /**
     * 保存bool
     *
     * @param context
     * @param key
     * @param value
     */
    public static void savePreferenceB(Context context, String key, Boolean value) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME1, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        // commit writes to disk synchronously on the calling thread; its boolean result is
        // ignored.
        editor.commit();
    }

    /**
     * 读取bool
     *
     * @param context
     * @param key
     * @return
     */
    public static Boolean getPreferenceB(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME1, context.MODE_PRIVATE);
        // A key that is missing returns false.
        Boolean b = sp.getBoolean(key, false);
        return b;
    }

    /**
     * 保存String
     *
     * @param context
     * @param key
     * @param value
     */
    public static void savePreference(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME1, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 读取String
     *
     * @param context
     * @param key
     * @return
     */
    public static String getPreference(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME1, context.MODE_PRIVATE);
        // A key that is missing returns the empty string.
        return sp.getString(key, "");
    }

    /**
     * 移除某个key值已经对应的值
     *
     * @param context
     * @param key
     */
    public static void removePreference(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME1, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Affects only the FILE_NAME1 file; the remove method below clears the key in FILE_NAME.
        editor.remove(key);
        editor.commit();
    }

    /**
     * 清除所有数据
     *
     * @param context
     */
    public static void clearSP(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME1, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }


    /**
     * 保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
     *
     * @param context
     * @param key
     * @param object
     */
    public static void put(Context context, String key, Object object) {

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // The runtime type picks the typed setter, and any other type is stored as its toString
        // text. A null object fails every check and throws at toString.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }

        SharedPreferencesCompat.apply(editor);
    }


    /**
     * 得到保存数据的方法，我们根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
     *
     * @param context
     * @param key
     * @param defaultObject
     * @return
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        // The default's runtime type decides which getter runs. A stored value of a different type
        // makes that getter throw ClassCastException. A default of any other type, or null,
        // returns null.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }

        return null;
    }


    /**
     * 移除保存的方法
     *
     * @param context
     * @param key
     */
    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }


    /**
     * 清除数据所有的方法
     *
     * @param context
     */
    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 查询某个key是否存在
     *
     * @param context
     * @param key
     * @return
     */
    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Checks only the FILE_NAME file.
        return sp.contains(key);
    }


    /**
     * 返回所有的键值对
     *
     * @param context
     * @return
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Returns every entry of FILE_NAME with its stored type. The SharedPreferences docs say
        // the returned map must not be modified.
        return sp.getAll();
    }


    /**
     * 创建一个解决 SharedPreferenceCompat 兼容性的类
     */
    private static class SharedPreferencesCompat {
        /**
         * Looked up once, when the nested class is first initialized, and reused by every apply
         * call.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         *
         * @return
         */
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return null;
        }

        /**
         * 有apply则异步提交，否则使用commit
         *
         * @param editor
         */
        public static void apply(SharedPreferences.Editor editor) {
            // Any reflective failure is swallowed and falls through to commit, so the edit is
            // still written.
            try {
                if (sApplyMethod != null) {
                    // apply updates the in-memory values at once and writes to disk in the
                    // background.
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }

            editor.commit();
        }
    }
}
