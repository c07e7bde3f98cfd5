/*
 * Hosts the four-tab main screen: a pager of home, course, room and mine fragments, driven by a
 * custom tab bar. A MainAction presenter makes the requests and reports back through the MainView
 * methods here, each of which forwards its result or error to the matching fragment. The public
 * request methods add the stored token from MySp, and usually a network check, before calling the
 * presenter. The chosen tab is kept in a static field, restored when the pager is built and reset
 * in finish. The activity also watches the chat connection, clears the login when the account
 * signs in elsewhere, and exits only on a second back press within two seconds.
 */
package com.selrolin.studyeasily.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnTouch;

import com.selrolin.studyeasily.actions.MainAction;
import com.selrolin.studyeasily.model.CourseDto;
import com.selrolin.studyeasily.model.KfNumDto;
import com.selrolin.studyeasily.model.MainDto;
import com.selrolin.studyeasily.model.MessageCountDto;
import com.selrolin.studyeasily.model.TeachingDto;
import com.selrolin.studyeasily.model.UserInfoDto;
import com.selrolin.studyeasily.model.VersionsUpdateDto;
import com.selrolin.studyeasily.model.auth.AuthBaseResultDto;
import com.selrolin.studyeasily.model.auth.AuthIDCardPost;
import com.selrolin.studyeasily.model.auth.ScoreDto;
import com.selrolin.studyeasily.ui.cat.CatFragment;
import com.selrolin.studyeasily.ui.im.db.DemoHelper;
import com.selrolin.studyeasily.ui.impl.MainView;
import com.selrolin.studyeasily.ui.main.MainFragment;
import com.selrolin.studyeasily.ui.mine.MineFragment;
import com.selrolin.studyeasily.ui.room.RoomFragment;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.config.Constanst;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.dialog.UpgradeDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.NetUtils;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.retrofitlib.Api.BaseResultEntity;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.base.MyFragmentPagerAdapter;
import com.syrator.garylianglib.util.cusview.CustomViewPager;
import com.syrator.garylianglib.util.data.MySharedPreferencesUtil;
import com.syrator.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MainActivity extends UserBaseActivity<MainAction> implements MainView {
    @BindView(R.id.my_pager)
    public CustomViewPager myPager;
    @BindView(R.id.lin_home)
    public LinearLayout linHome;
    @BindView(R.id.lin_setting)
    public LinearLayout linSetting;
    @BindView(R.id.hsv_content)
    public LinearLayout hsvContent;
    @BindView(R.id.tabBar)
    public LinearLayout tabBar;
    @BindView(R.id.activity_first_main_device)
    public FrameLayout activityFirstMainDevice;
    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.lin_his)
    public LinearLayout linHis;
    @BindView(R.id.lin_find)
    public LinearLayout linFind;


    public MainFragment mainFragment;
    public CatFragment catFragment;
    public RoomFragment roomFragment;
    public MineFragment mineFragment;

    public MyFragmentPagerAdapter pagerAdapter;
    public ArrayList<Fragment> fragments;
    /**
     * lastBackPressTime and exitPending together drive the double-back-to-exit check in onKeyDown.
     */
    public long lastBackPressTime;
    /**
     * Static, so it is shared by every instance of this activity: onTouch sets it, initViewPager
     * restores it for a new instance, and finish resets it to 0.
     */
    public static int selectedTab = 0;

    /**
     * These indices must match the order fragments are added in initViewPager, because
     * setCurrentItem(selectedTab) chooses a page by its position.
     */
    public final int TAB_HOME = 0;
    public final int TAB_HISTORY = 1;
    public final int TAB_FIND = 2;
    public final int TAB_SETTING = 3;
    public final int MAX_TAB_INDEX = 4;

    /**
     * True until the first home data arrives; showMain uses it to ask for a version check once per
     * activity instance.
     */
    public boolean firstLoad = true;
    public int tabCount = 4;
    public boolean exitPending = false;
    public boolean isTeacher;
    /**
     * Kept in a field so onDestroy can remove the same listener object that init added.
     */
    private MyConnectionListener connectionListener;


    @Override
    public int intiLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void init() {
        super.init();
        ActivityStack.getInstance().exitIsNotHaveMain(MainActivity.class);
        mContext = this;
        mActicity = this;
        connectionListener = new MyConnectionListener();
        // Added here and removed in onDestroy; the inner listener refers to this activity, so
        // without the removal the chat client would still hold a destroyed activity.
        EMClient.getInstance().addConnectionListener(connectionListener);
        initViewPager();
        mImmersionBar.keyboardEnable(true).navigationBarWithKitkatEnable(true).init();

    }

    /**
     * 初始化tab栏
     */
    public final void initViewPager() {
        // One fragment is built per tab in index order, so list position equals the tab constant.
        // Every fragment except the one for selectedTab gets setUserVisibleHint(false), so only
        // the restored tab starts out marked visible.
        fragments = new ArrayList<>();
        for (int i = 0; i < tabCount; i++) {
            switch (i) {
                case TAB_HOME://首页
                    mainFragment = new MainFragment();
                    if (selectedTab != TAB_HOME) {
                        mainFragment.setUserVisibleHint(false);
                    }
                    fragments.add(mainFragment);
                    break;
                case TAB_HISTORY://历史
                    catFragment = new CatFragment();
                    if (selectedTab != TAB_HISTORY) {
                        catFragment.setUserVisibleHint(false);
                    }
                    fragments.add(catFragment);
                    break;
                case TAB_FIND://视频
                    roomFragment = new RoomFragment();
                    if (selectedTab != TAB_FIND) {
                        roomFragment.setUserVisibleHint(false);
                    }
                    fragments.add(roomFragment);
                    break;
                case TAB_SETTING://我的
                    mineFragment = new MineFragment();
                    if (selectedTab != TAB_SETTING) {
                        mineFragment.setUserVisibleHint(false);
                    }
                    fragments.add(mineFragment);
                    break;
            }
        }
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        pagerAdapter.setFragments(fragments);
        // The tab bar highlight is set at once, but the pager only gets its adapter 500 ms later
        // in the posted runnable.
        updateTabSelection(selectedTab);


        // When the delay ends, the adapter is attached and the pager jumps to the saved tab
        // without animation. An offscreen limit of tabCount (4) keeps every fragment alive, so
        // switching tabs does not recreate them and the fragment fields used by the callbacks stay
        // the instances on screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                myPager.setAdapter(pagerAdapter);
                myPager.setCurrentItem(selectedTab, false);
                myPager.setOffscreenPageLimit(tabCount);
            }
        }, 500);

    }
    /**
     * 显示升级对话框
     */
    public final void showUpgradeDialog(
            String description, String url, int versionCode, String versionName, int upgradeType) {

        // upgradeType comes from the server's compulsory-update field in showVersionUpdate and is
        // passed to the dialog unchanged.
        UpgradeDialog mDialog = new UpgradeDialog(mContext,
                R.style.DialogTheme,
                description,
                url,
                versionCode,
                versionName,
                upgradeType);
        mDialog.show();

    }
    // ---==================================================================================================Override
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stack holds this activity only through a WeakReference.
        ActivityStack.getInstance().addActivity(new WeakReference(this));
        initPage();
    }

    @Override
    public void onDestroy() {
        // The listener is null if init never ran, so there would be nothing to remove.
        if (connectionListener != null) {
            EMClient.getInstance().removeConnectionListener(connectionListener);
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Resetting the shared tab after finishing makes the next MainActivity open on the home
        // tab.
        selectedTab = 0;
    }

    @Override
    public void onError(String s, int i) {
        showToast(s);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // First press shows the exit hint and records its down time. Example: first press at 10000
        // ms, next at 11500 ms gives 1500, not over 2000, so every activity is removed and the
        // process killed. Next at 12500 ms gives 2500, over 2000, so the hint shows again and
        // 12500 becomes the new base time. Nothing in this class clears exitPending, so after the
        // first press each later press is judged only by the 2-second window.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!exitPending) {
                //记录上一次按动返回按键的时间，并标记已按动
                showToast(R.string.main_exit);
                lastBackPressTime = event.getDownTime();
                exitPending = true;
                // Returning true consumes the key, so the default back handling does not finish
                // the activity.
                return true;
            } else {
                if (event.getDownTime() - lastBackPressTime > 2000) {
                    //已按动超过一次并且超过两秒，再次提示
                    showToast(R.string.main_exit);
                    lastBackPressTime = event.getDownTime();
                    return true;
                } else {
                    //已按动超过一次但没有超过两秒，退出
                    ActivityStack.getInstance().removeAll();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Any toast still on screen is cancelled so it does not stay over whatever comes next.
        ToastUtils.getToast().cancel();
        // Event bus registration is paired with onResume, so the presenter gets events only while
        // this activity is in the foreground.
        presenter.unregisterEventBus();

    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();
        // Every return to the foreground asks the presenter to reload user info with the stored
        // token.
        requestKfNum();
    }

    // ---==================================================================================================me

    @OnTouch({R.id.lin_home, R.id.lin_his, R.id.lin_find, R.id.lin_setting})
    public boolean onTouch(View v) {
        // Runs for each touch event on a tab view, not only the first, so a single tap can select
        // the same tab several times. Returning false leaves the event unconsumed, so the view
        // still gets its normal touch handling.
        switch (v.getId()) {
            case R.id.lin_home://首页
                selectedTab = TAB_HOME;
                break;
            case R.id.lin_his://历史
                selectedTab = TAB_HISTORY;
                break;
            case R.id.lin_find://视频
                selectedTab = TAB_FIND;
                break;
            case R.id.lin_setting://我的
                selectedTab = TAB_SETTING;
                break;
        }
        updateTabSelection(selectedTab);
        myPager.setCurrentItem(selectedTab, false);
        return false;
    }

    /**
     * 更新tab状态
     *
     * @param tabIndex
     */
    public final void updateTabSelection(int tabIndex) {
        // All four tabs are cleared first so that only one stays selected; an index outside 0 to 3
        // leaves none selected.
        linHome.setSelected(false);
        linHis.setSelected(false);
        linFind.setSelected(false);
        linSetting.setSelected(false);

        switch (tabIndex) {
            case TAB_HOME:
                linHome.setSelected(true);
                break;
            case TAB_HISTORY:
                linHis.setSelected(true);
                break;
            case TAB_FIND:
                linFind.setSelected(true);
                break;
            case TAB_SETTING:
                linSetting.setSelected(true);
                break;
        }
    }
    /**
     * Tab0 首页获取状态
     */
    public void requestStatus(int statusType, int skip) {
        if (statusType == -1) {
            presenter.loadCourseList(statusType, skip);//预上课
        } else {
            presenter.loadCourseList(statusType, skip);//获取课程列表
        }
    }

    /**
     * Tab0 首页添加刷新
     */
    public void setRefreshEnabled(boolean on) {
        // The flag is passed straight to the presenter's loadHome.
        presenter.loadHome(on);
    }

    /**
     * Tab0 获取用户信息
     */
    public void requestUserInfo(int cacourseChapterId2) {
        // The loading dialog opens only after the network check passes; when offline, nothing is
        // shown or requested.
        if (CheckNetwork.checkNetwork(this)) {
            loadDialog();
            presenter.loadCourseChapterFace(MySp.getToken(this), cacourseChapterId2);
        }
    }

    /**
     * Tab0 提交全Id到服务器
     */
    public void submitAuthId(int currentcacourseId) {
        if (CheckNetwork.checkNetwork(this)) {
            // The course ID is wrapped in AuthIDCardPost to form the body of the face record
            // request.
            AuthIDCardPost authBody = new AuthIDCardPost(currentcacourseId);
            presenter.createFaceRecord(MySp.getToken(this), authBody);
        }
    }


    public void requestKfNum() {
        // Calls loadUserInfo with the token read through mContext; onResume uses this on every
        // return.
        presenter.loadUserInfo(MySp.getToken(mContext));
    }

    public void requestTeaching() {
        presenter.loadPlatform(MySp.getToken(this));
    }

    public void requestScore() {
        if (CheckNetwork.checkNetwork(this)) {
            presenter.loadStartCourse(MySp.getToken(this));
        }
    }

    public void getMsgCount() {
        presenter.loadMessageCount(MySp.getToken(this));
        // One call refreshes both the message count and, through requestTeaching, the platform
        // data.
        requestTeaching();
    }

    public void requestVersionUpdate() {
        if (CheckNetwork.checkNetwork(mContext)) {
            // Called from showMain only on the first home load; the server answer arrives in
            // showVersionUpdate.
            presenter.checkVersionUpdate();
        }

    }

    // ---==================================================================================================Mvp
    @Override
    public MainAction createPresenter() {
        // The activity is passed as both the context and the view that receives results.
        return new MainAction(this, this);
    }


    @Override
    public void onMessagesCleared() {

    }

    @Override
    public void showMain(MainDto resultDto) {
        // Home data goes to the home fragment. The first arrival also sets off the single version
        // check.
        mainFragment.showMainData(resultDto);
        if (firstLoad) {
            firstLoad = false;
            requestVersionUpdate();
        }
    }

    @Override
    public void showUserInfo(UserInfoDto dto) {
        // The teacher flag and real-name data are saved in MySp; submitRealName later reads the
        // name and ID card back from there.
        MySp.setTeacher(mContext, dto.getData().isTeacher());
        MySp.setAuthRealName(mContext, dto.getData().getAuthRealName());
        MySp.setAuthIdCard(mContext, dto.getData().getAuthIdCard());
        isTeacher = dto.getData().isTeacher();
        mineFragment.updateUserInfo(dto);
    }

    @Override
    public void showKfNum(KfNumDto dto) {
        // The drag status is stored as text, so a status of 1 is saved as "1".
        MySp.setVideoDragStatus(mActicity, String.valueOf(dto.getData().getVideoDragStatus()));
    }

    @Override
    public void showCourse(CourseDto chapterDtoList) {
        catFragment.showCourses(chapterDtoList);
    }

    @Override
    public void showTeaching(TeachingDto dto) {
        roomFragment.onTeachingDataLoaded(dto);

    }

    @Override
    public void onUserError(int code, String msg) {
        showToast(msg);

        // Each error callback shows the message and then puts only one fragment into its error
        // state.
        mineFragment.setError();
    }

    @Override
    public void onCourseError(int code, String msg) {
        showToast(msg);

        catFragment.setError();
    }

    @Override
    public void onTeachingError(int code, String msg) {
        showToast(msg);

        mainFragment.setError();
    }

    @Override
    public void showMessageCount(MessageCountDto messageCountDto) {
        // The same count is shown in both the home and the mine tab.
        mainFragment.showMessageCount(messageCountDto);
        mineFragment.updateMessageCount(messageCountDto);
    }

    /**
     * Chat connection callbacks; onDisconnected moves its work onto the UI thread with
     * runOnUiThread before it touches fragments or preferences.
     */
    private class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(final int error) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Only the signed-in-on-another-device case acts. It flags RoomFragment as
                    // having no network, marks the user logged out, wipes the shared preferences
                    // used by MySharedPreferencesUtil, then logs out of chat. Once logout
                    // succeeds, MineFragment.needRefresh is set so the mine tab reloads.
                    if (error == EMError.USER_REMOVED) {

                    } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                        L.e("lsh-登录", "登录-------");
                        //标记网络中断
                        RoomFragment.networkUnavailable = true;
                        //标记手动下线
                        MySp.setLoggedOut(mContext);
                        //清除环信密码
                        MySharedPreferencesUtil.cleanSp(mContext);
                        DemoHelper.getInstance().logout(true, new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        MineFragment.needRefresh = true;
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {

                                            }
                                        }, 500);
                                    }
                                });

                            }

                            @Override
                            public void onError(int code, String message) {

                            }

                            @Override
                            public void onProgress(int progress, String status) {

                            }
                        });
                    } else {
                        if (NetUtils.hasNetwork(MainActivity.this)) {

                        } else {

                        }

                    }
                }

            });
        }
    }

    /********************* 更新升级 *************************/

    @Override
    public void showVersionUpdate(VersionsUpdateDto versionsUpdateDto) {
        VersionsUpdateDto.DataBean bean = versionsUpdateDto.getData();
        String url = bean.getVersions().getDownloadLink();
        // The server version code is compared with the installed versionCode: server 12 against
        // installed 11 shows the dialog, 11 against 11 does not. If the package lookup fails, code
        // stays 0, so any positive server code shows the dialog.
        int versionCode = bean.getVersions().getVersionsCode();
        String versionName = bean.getVersions().getVersionsName();
        String description = bean.getVersions().getPresentation();
        int upgradeType = bean.getVersions().getIsCompelUpdate();

        PackageManager manager = mContext.getPackageManager();
        int code = 0;
        try {
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (versionCode > code) {
            showUpgradeDialog(description, url, versionCode, versionName, upgradeType);
        }


    }

    public void submitRealName(String name, String idNumber, String facialId) {
        if (CheckNetwork.checkNetwork(this)) {
            loadDialog(ResUtil.getString(R.string.loading));
            // Sends the static Constanst.accessToken rather than the MySp token, along with the
            // entered name and ID number, the real name and ID card saved by showUserInfo, and the
            // facial ID.
            presenter.verifyIdentity(Constanst.accessToken, name, MySp.getAuthRealName(this), MySp.getAuthIdCard(this), idNumber, facialId);

        }
    }

    @Override
    public void showAuthResult(AuthBaseResultDto baseResultDto) {
        // The loading dialog is closed before the result is handed to the room fragment.
        loadDiss();
        roomFragment.onAuthResult(baseResultDto);

    }

    @Override
    public void showAuthCheck(AuthBaseResultDto baseResultDto) {
        roomFragment.handleAuthResult(baseResultDto);
    }

    @Override
    public void onBaseResult(BaseResultEntity resultDto) {
        // The dialog is closed before anything is parsed. Only an error_msg exactly equal to
        // "SUCCESS" counts as success; any other message is toasted, and the face check dialog is
        // shown again.
        loadDiss();
        try {
            if (resultDto.getError_msg().equals("SUCCESS")) {
                String result = resultDto.getResult().toString();

                // The result object is turned into its string form and parsed with Gson. A null
                // message or unreadable JSON lands in the catch, which reopens the face check dialog.
                ScoreDto upLoadRspBeans = new Gson().fromJson(result, new TypeToken<ScoreDto>() {
                }.getType());
                roomFragment.onScoreResult(upLoadRspBeans);
            } else {

                showToast(resultDto.getError_msg());
                roomFragment.showFaceAuthDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
            roomFragment.showFaceAuthDialog();
        }

    }
}
