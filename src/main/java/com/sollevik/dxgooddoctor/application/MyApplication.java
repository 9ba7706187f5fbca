package com.sollevik.dxgooddoctor.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jpush.android.api.JPushInterface;

import com.hjq.toast.ToastUtils;
import com.sollevik.dxgooddoctor.bean.User;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Application class. Holds the login record and the string properties (both in SharedPreferences,
 * so they survive restarts) and the object cache kept as files in the app's files dir.
 */
public class MyApplication extends Application {
    private static final String PREF_USER = "user";
    private static final String PREF_PROPERTY = "property";
    private static Context context;
    /** Local image path handed to the share SDK. */
    public static String ImagePath;
    public static int count;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        ToastUtils.init(this);
    }

    public static Context getContext() {
        return context;
    }

    /** The stored login; a logged-out user comes back with uid "0". */
    public User getLoginInfo() {
        SharedPreferences sp = getSharedPreferences(PREF_USER, MODE_PRIVATE);
        User user = new User();
        user.setUid(sp.getString("uid", "0"));
        user.setUtelphone(sp.getString("utelphone", ""));
        user.setUpwd(sp.getString("upwd", ""));
        user.setUface(sp.getString("uface", ""));
        user.setUname(sp.getString("uname", ""));
        return user;
    }

    public void saveLoginInfo(User user) {
        getSharedPreferences(PREF_USER, MODE_PRIVATE).edit()
                .putString("uid", user.getUid() == null ? "0" : user.getUid())
                .putString("utelphone", user.getUtelphone())
                .putString("upwd", user.getUpwd())
                .putString("uface", user.getUface())
                .putString("uname", user.getUname())
                .commit();
    }

    public void cleanLoginInfo() {
        getSharedPreferences(PREF_USER, MODE_PRIVATE).edit().clear().commit();
    }

    /** Returns null when the key was never set. */
    public String getProperty(String key) {
        return getSharedPreferences(PREF_PROPERTY, MODE_PRIVATE).getString(key, null);
    }

    public void setProperty(String key, String value) {
        getSharedPreferences(PREF_PROPERTY, MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /** Writes the object to a private file, so Context.deleteFile(file) removes it. */
    public boolean saveObject(Serializable ser, String file) {
        ObjectOutputStream oos = null;
        try {
            FileOutputStream fos = openFileOutput(file, MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(ser);
            oos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (oos != null) oos.close();
            } catch (Exception e) {
            }
        }
    }

    /** Reads an object saved by saveObject; null when missing or unreadable. */
    public Serializable readObject(String file) {
        File data = getFileStreamPath(file);
        if (!data.exists()) return null;
        ObjectInputStream ois = null;
        try {
            FileInputStream fis = openFileInput(file);
            ois = new ObjectInputStream(fis);
            return (Serializable) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (ois != null) ois.close();
            } catch (Exception e) {
            }
        }
    }

    public boolean isReadDataCache(String file) {
        return getFileStreamPath(file).exists();
    }

    public void initshare() {
        JShareInterface.init(this);
    }

    /** SDKs that may only start after the user accepted the privacy policy. */
    public void initsdk() {
        initjpush();
        initshare();
    }

    public void initjpush() {
        JPushInterface.init(this);
    }

    public void initDisplayOpinion() {
    }

    /** Automatic update check enabled. */
    public boolean isCheckUp() {
        return true;
    }
}
