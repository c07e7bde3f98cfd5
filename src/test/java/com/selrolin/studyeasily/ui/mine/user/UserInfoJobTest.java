/*
 * Tests a student's personal info page: editing the nickname, and replacing the avatar with a
 * camera photo that is then shown on the Mine tab. userInfo() logs in and opens Settings with the
 * Mine tab's user. It captures the intent the info entry starts, then builds that activity through
 * a controller, so the tests can drive its pause, resume and destroy steps. Results are checked
 * against the fake server's user 2 and the screens.
 */
package com.selrolin.studyeasily.ui.mine.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.TextView;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.selrolin.studyeasily.JobTestBase;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.ui.MainActivity;
import com.selrolin.studyeasily.ui.mine.setting.SettingActivity;
import com.selrolin.studyeasily.util.dialog.PicturesDialog;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class UserInfoJobTest extends JobTestBase {
    /**
     * The main screen is kept so the avatar test can return to its Mine tab after closing the info
     * page.
     */
    private MainActivity main;

    /** Logs in as the student and opens the personal info page from Settings, as the app does. */
    private ActivityController<UserInfoActivity> userInfo() {
        main = loginAs(STUDENT, PASSWORD);
        waitUntil("the user", () -> main.mineFragment.userInfo != null);
        // Settings needs the loaded user as an extra, so the wait above must finish first.
        SettingActivity s = open(SettingActivity.class, new Intent().putExtra("userInfo", main.mineFragment.userInfo));
        click(s, R.id.rl_wx_info);
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is built manually instead of followed, so the returned controller
        // owns the page's lifecycle.
        ActivityController<UserInfoActivity> page = Robolectric.buildActivity(UserInfoActivity.class, next).setup().visible();
        turn(100); // ButterKnife takes one tap a frame
        return page;
    }

    private static String shown(UserInfoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void editedNicknameIsSavedAndShownAgain() {
        ActivityController<UserInfoActivity> page = userInfo();
        UserInfoActivity info = page.get();
        assertEquals("小明", shown(info, R.id.tv_nick_name));
        click(info, R.id.nick_name_rl);
        ModifyInfoActivity modify = follow(info, ModifyInfoActivity.class);
        // The edit screen starts with the current nickname filled in.
        assertEquals("小明", ((TextView) modify.findViewById(R.id.modify_ev)).getText().toString());
        type(modify, R.id.modify_ev, "明明");
        click(modify, R.id.f_right_tv);
        waitUntil("saved", () -> modify.isFinishing());
        assertEquals("明明", server.state().user(2).get("nickname"));
        // Only the nickname changes; the real name on the server stays as it was.
        assertEquals("李明", server.state().user(2).get("realName"));
        // The check below relies on the page refreshing the nickname when it resumes.
        page.pause().resume(); // back on the info page
        waitUntil("shown again", () -> "明明".equals(shown(info, R.id.tv_nick_name)));
    }

    @Test
    public void newAvatarTakenWithTheCameraIsUploadedAndShownOnTheMineTab() {
        ActivityController<UserInfoActivity> page = userInfo();
        UserInfoActivity info = page.get();
        click(info, R.id.avatar_rl);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PicturesDialog);
        turn(100);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.logModificationCamera_tv));
        // The info page starts the image picker for a result; that request is answered below.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        ImageGridActivity grid = open(ImageGridActivity.class, pick.intent); // opens the camera at once
        ShadowActivity.IntentForResult camera = shadowOf(grid).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera's result is a 640x480 bitmap in the "data" extra, the thumbnail form of an
        // image-capture result.
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        shadowOf(grid).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertTrue(grid.isFinishing()); // the photo saved, cropped to the avatar frame and handed back
        // The grid's own result code and intent are handed to the info page, as the framework
        // would pass them on.
        shadowOf(info).receiveResult(pick.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());

        waitUntil("uploaded", () -> server.state().user(2).get("avatar") != null);
        String url = (String) server.state().user(2).get("avatar");
        // The stored file is looked up by the URL's last path segment and must not be empty.
        assertTrue(server.state().file(url.substring(url.lastIndexOf('/') + 1)).length > 0);
        waitUntil("shown", () -> lastToast().equals(info.getString(R.string.toast_update_succeed)));
        page.pause().stop().destroy(); // back to the Mine tab
        // Leaving and returning makes the main screen load the user again, now with the new avatar
        // URL.
        leaveAndReturn(main);
        waitUntil("the Mine tab's user", () -> main.mineFragment.userInfo != null
                && url.equals(main.mineFragment.userInfo.getData().getAvatar()));
        // The drawable must be a bitmap that was not created from the placeholder resource, that
        // is, an image actually loaded.
        waitUntil("the avatar drawn", () -> main.mineFragment.avatarIv.getDrawable() instanceof BitmapDrawable
                && shadowOf(main.mineFragment.avatarIv.getDrawable()).getCreatedFromResId() != R.mipmap.img_photo);
    }
}
