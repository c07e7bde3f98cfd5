/*
 * Sets up process-wide services once at startup and exposes them through accessors: the
 * application context, the instance itself, a greenDAO session on an encrypted database, and a
 * WeChat API handle. onCreate stores the static references first, then initializes the Retrofit
 * helper, toasts, database, HTTP client and WeChat API in that order. The static getters return
 * null until onCreate has run. Language switching and swipe-back are opt-in calls.
 */
package com.syrator.garylianglib.util.config;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.hjq.toast.ToastUtils;
import com.syrator.garylianglib.okhttp.NetClient;
import com.syrator.garylianglib.okhttp.config.NetConfig;
import com.syrator.garylianglib.retrofitlib.RxRetrofitApp;
import com.syrator.garylianglib.retrofitlib.download.DaoMaster;
import com.syrator.garylianglib.retrofitlib.download.DaoSession;
import com.syrator.garylianglib.util.swipeBack.QMUISwipeBackActivityManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Locale;

import org.greenrobot.greendao.database.Database;

public class MyApplication extends Application {
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    public static MyApplication mApp;
    public DaoSession daoSession;
    public boolean isOpenChangeLanguage = false;//debug为true 上线为false 默认是跟随手机语言

    public static IWXAPI api;
    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        context = getApplicationContext();
        RxRetrofitApp.init(this,false);
        //Toast相关
        ToastUtils.init(this);
        createDataBase();
        // HTTP client logging follows this flag, which is fixed to false here.
        boolean isDebug = false;
        NetClient.getInstance().initSDK(this,new NetConfig.Builder().setLog(isDebug).builder());
        api = WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID",true);
    }

    private void createDataBase() {
        DaoMaster.DevOpenHelper mHelper = new DaoMaster.DevOpenHelper(this, "tests_db", null);
        // Opens the database through greenDAO's encrypted path with the given password; the
        // session built from it is shared through getDaoSession.
        Database db = mHelper.getEncryptedWritableDb("YOUR_DB_PASSWORD");
        daoSession = new DaoMaster(db).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
    /**
     * 获得Context
     */
    public static Context getContext() {
        return context;
    }
    /**
     * 获得当前app运行的Application实例
     */
    public static MyApplication getInstance() {
        return mApp;
    }


    /**
     * 切换语言
     */
    public void changeLanguage() {
        // Does nothing unless isOpenChangeLanguage is set; it is false by default, so the app
        // keeps the system language.
        if (!isOpenChangeLanguage) {
            return;
        }
        SharedPreferences sp = getSharedPreferences("language", MODE_PRIVATE);
        // A stored 1 selects English and 0 selects Chinese; any other value leaves the locale
        // unchanged but still reapplies the configuration.
        int lianguage = sp.getInt("language", 0);//默认为0是中文 1为英文
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        if (lianguage == 1) {
            configuration.locale = Locale.ENGLISH;
        } else if (lianguage == 0) {
            configuration.locale = Locale.CHINESE;
        }
        // Writes the configuration back into the application Resources, so text loaded through
        // them afterwards uses the chosen locale.
        resources.updateConfiguration(configuration, displayMetrics);
    }
    /**
     * 向右滑动关闭Activity
     */
    public void initSwipe() {
        QMUISwipeBackActivityManager.init(this);
    }
    public static IWXAPI getWxApi(){
        return api;
    }
}
