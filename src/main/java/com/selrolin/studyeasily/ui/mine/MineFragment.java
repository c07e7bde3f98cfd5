/*
 * Shows the user's header and a four-column menu whose entries depend on login and role, and
 * routes taps to the matching screens. It fetches nothing itself: createPresenter returns null,
 * MainActivity pushes the user and the unread count in, and the fragment asks MainActivity for
 * fresh data each time the tab becomes visible. showUser is the one redraw path, run at set-up, on
 * each visibility change and on new user data; it reads login and role from MySp every time, so a
 * logout shows on the next redraw.
 */
package com.selrolin.studyeasily.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.actions.BaseAction;
import com.selrolin.studyeasily.adapter.MineAdapter;
import com.selrolin.studyeasily.model.MessageCountDto;
import com.selrolin.studyeasily.model.MineType;
import com.selrolin.studyeasily.model.UserInfoDto;
import com.selrolin.studyeasily.ui.MainActivity;
import com.selrolin.studyeasily.ui.cat.ChargeActivity;
import com.selrolin.studyeasily.ui.login.LoginActivity;
import com.selrolin.studyeasily.ui.mine.MyClass.MyClassActivity;
import com.selrolin.studyeasily.ui.mine.analysis.AnalysisMainActivity;
import com.selrolin.studyeasily.ui.mine.lineexam.LineExamActivity;
import com.selrolin.studyeasily.ui.mine.setting.SettingActivity;
import com.selrolin.studyeasily.ui.mine.student.MyExamActivity;
import com.selrolin.studyeasily.ui.mine.student.course.StudentCourseListActivity;
import com.selrolin.studyeasily.ui.mine.student.message.MessageStuActivity;
import com.selrolin.studyeasily.ui.mine.student.message.SystemActivity;
import com.selrolin.studyeasily.ui.mine.teacher.course.TeacherCourseListActivity;
import com.selrolin.studyeasily.util.base.UserBaseFragment;
import com.selrolin.studyeasily.util.data.MySp;
import com.syrator.garylianglib.util.config.GlideUtil;
import com.syrator.garylianglib.util.data.IsFastClick;

/**
 * "Mine" tab: the user's avatar and name, and the menu of the user's pages (teachers get online
 * exams and classes, students their exams), with the unread message count on the message entry.
 * The data comes from MainActivity through updateUserInfo and updateMessageCount.
 */
public class MineFragment extends UserBaseFragment {

    /** Set after a login or logout: the next time the tab shows, it reloads the user. */
    public static boolean needRefresh;

    /**
     * Root view; stays null until onCreateView, which updateUserInfo checks before drawing.
     */
    public View view;
    public View topView;
    public View userLl;
    public ImageView avatarIv;
    public TextView nameTv;
    public RecyclerView mineRv;
    public MineAdapter adapter;
    /**
     * Last user pushed by MainActivity; null before loading, after a forced refresh and while
     * logged out, which showUser draws as a blank name or the login prompt.
     */
    public UserInfoDto userInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine, container, false);
        topView = view.findViewById(R.id.top_view);
        userLl = view.findViewById(R.id.ll_user);
        avatarIv = view.findViewById(R.id.iv_user_avatar);
        nameTv = view.findViewById(R.id.tv_user_name);
        mineRv = view.findViewById(R.id.rv_mine);
        // Must follow the lookups: topView is sized here, and initFragment runs the set-up hooks
        // that read mineRv and userLl.
        ImmersionBar.setStatusBarView(getActivity(), topView);
        initFragment();
        return view;
    }

    @Override
    public BaseAction createPresenter() {
        // No presenter, so presenter stays null and all data arrives through MainActivity.
        return null;
    }

    @Override
    public void init() {
        super.init();
        adapter = new MineAdapter();
        // Four entries per row.
        mineRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        mineRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                if (IsFastClick.isFastClick()) {
                    // The position maps straight to a MineType from the list showUser last set.
                    open(adapter.getItem(position));
                }
            }
        });
        userLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header only reacts while logged out; a logged-in tap does nothing.
                if (!MySp.isLogin(mContext)) {
                    jumpActivityNotFinish(mContext, LoginActivity.class);
                }
            }
        });
        // Draws the current state; userInfo may already be set if updateUserInfo ran before the
        // view existed.
        showUser();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        if (!isVisible) {
            // Hidden tab: no redraw and no requests.
            return;
        }
        mImmersionBar.init();
        if (needRefresh) {
            needRefresh = false;
            // Dropping the cached user makes showUser blank the name until updateUserInfo delivers
            // the new one.
            userInfo = null;
            // mActivity must be a MainActivity or the cast throws ClassCastException; the login
            // check means a logged-out user triggers no request.
            if (MySp.isLogin(mContext)) {
                ((MainActivity) mActivity).requestKfNum();
            }
        }
        showUser();
        // The unread count is requested on every show while logged in; the answer arrives through
        // updateMessageCount.
        if (MySp.isLogin(mContext)) {
            ((MainActivity) mActivity).getMsgCount();
        }
    }

    /** The loaded user: shows the avatar and name (real name, else nickname). */
    public void updateUserInfo(UserInfoDto dto) {
        userInfo = dto;
        // Before onCreateView the dto is only stored; the showUser call in init draws it once the
        // views exist.
        if (view != null) {
            showUser();
        }
    }

    /** Shows the unread message count on the message entry. */
    public void updateMessageCount(MessageCountDto dto) {
        if (dto.getData() == null) {
            // No data: the previous count stays.
            return;
        }
        // The count lives on the enum constant MSG, so every list showing that entry shares it and
        // it lasts until set again; showUser resets it to 0 when logged out.
        MineType.MSG.setMsgCount(dto.getData().getCount());
        // adapter is null until init has run, so before that the count is only stored.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Loading the user failed: it is requested again the next time the tab shows. */
    public void setError() {
        // Only the flag is set: the retry happens when onFragmentVisibleChange next sees the tab
        // visible.
        needRefresh = true;
    }

    public final void showUser() {
        boolean login = MySp.isLogin(mContext);
        if (!login) {
            // Logged out: cached user and unread count are cleared so nothing from the previous
            // account shows.
            userInfo = null;
            MineType.MSG.setMsgCount(0);
        }
        String avatar = "";
        if (!login) {
            nameTv.setText("点击登录");
        } else if (userInfo == null || userInfo.getData() == null) {
            // Logged in but user not loaded yet: a blank name rather than the login prompt.
            nameTv.setText("");
        } else {
            UserInfoDto.DataBean data = userInfo.getData();
            // The real name wins when non-empty; e.g. real name "" and nickname "Tom" shows "Tom".
            nameTv.setText(TextUtils.isEmpty(data.getRealName()) ? data.getNickname() : data.getRealName());
            avatar = data.getAvatar();
        }
        // A null avatar from the server is passed on as "" instead.
        GlideUtil.setImageCircle(mContext, avatar == null ? "" : avatar, avatarIv, R.mipmap.img_photo);
        // The teacher menu needs both a login and the teacher flag; logged-out users get the same
        // getData(false) list as logged-in students.
        adapter.setNewData(MineType.getData(login && MySp.isTeacher(mContext)));
    }

    /** Opens the page of a menu entry; logged-out users go to the login page instead. */
    public final void open(MineType type) {
        // Checked again because the menu is also shown while logged out.
        if (!MySp.isLogin(mContext)) {
            jumpActivityNotFinish(mContext, LoginActivity.class);
            return;
        }
        // The role picks the screen for the course and message entries.
        boolean teacher = MySp.isTeacher(mContext);
        Intent intent;
        switch (type) {
            case COURSE:
                intent = new Intent(mContext, teacher ? TeacherCourseListActivity.class : StudentCourseListActivity.class);
                break;
            case EXAM:
                intent = new Intent(mContext, MyExamActivity.class);
                intent.putExtra("type", 2);
                break;
            case ONLINEEXAM:
                intent = new Intent(mContext, LineExamActivity.class);
                intent.putExtra("type", 2);
                break;
            case ANALYSE:
                intent = new Intent(mContext, AnalysisMainActivity.class);
                break;
            case MINECLASS:
                intent = new Intent(mContext, MyClassActivity.class);
                break;
            case PURCHASEDCOURSE:
                intent = new Intent(mContext, PurchasedCourseActivity.class);
                break;
            case BALANCE:
                intent = new Intent(mContext, ChargeActivity.class);
                break;
            case MSG:
                intent = new Intent(mContext, teacher ? SystemActivity.class : MessageStuActivity.class);
                break;
            // Every entry not listed above lands here, e.g. settings, which receives the cached
            // userInfo, null if it has not loaded yet.
            default:
                intent = new Intent(mContext, SettingActivity.class);
                intent.putExtra("userInfo", userInfo);
                break;
        }
        startActivity(intent);
    }
}
