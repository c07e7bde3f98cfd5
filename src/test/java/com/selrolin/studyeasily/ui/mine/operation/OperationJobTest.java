/*
 * Exercises practical operations for chapter 101. A teacher creates one with a picture and a
 * video, sends it, and deletes an unsent one by swiping. A student reads a sent one, comments with
 * a picture and a video, replies, and likes. list() logs in and opens the list. detail() opens one
 * operation either through a list row or directly. The helpers write small cache files, answer the
 * image picker and video chooser by hand, and confirm the newest dialog. Assertions read both the
 * screens and the fake server's operations and comments tables.
 */
package com.selrolin.studyeasily.ui.mine.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.lzy.imagepicker.bean.ImageItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.selrolin.studyeasily.JobTestBase;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.ui.mine.learning.PrepareLessonsActivity;
import com.selrolin.studyeasily.ui.mine.teacher.operation.AddPracticalOperationActivity;
import com.selrolin.studyeasily.ui.mine.teacher.operation.VideoChooseActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class OperationJobTest extends JobTestBase {

    /** The list as LearningActivity.openTypedPage(2) opens it for chapter 101. */
    private PracticalOperationListActivity list(String phone) {
        loginAs(phone, PASSWORD);
        PracticalOperationListActivity a = open(PracticalOperationListActivity.class, new Intent().putExtra("id", 101));
        // Waits until at least one row has loaded, so callers can look up rows by their text.
        waitUntil("operation list", () -> a.adapter.getAllData().size() > 0);
        return a;
    }

    private Map<String, Object> operation(String content) {
        // Finds an operation row by its content text. Returns null when none matches, which the
        // delete test waits for.
        for (Map<String, Object> o : server.state().table("operations")) if (content.equals(o.get("content"))) return o;
        return null;
    }

    private File file(String name) throws IOException {
        // Writes into the app's cache directory. A name ending in .jpg gets a 40×30 JPEG at
        // quality 90. Any other name gets eight fixed bytes, which the video tests compare with
        // what the server later serves.
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            if (name.endsWith(".jpg")) Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            else out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        return f;
    }

    /** Hands the image picker's answer (one picked photo) to the screen that opened it. */
    private void pickImage(Activity a) throws IOException {
        ImageItem item = new ImageItem();
        item.path = file("step.jpg").getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // Answers the picker that the screen just started, using result code 1004 and the one-item
        // list under extra_result_items. The screen must already have started the picker, for
        // example through openGallery.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 1004, new Intent().putExtra("extra_result_items", picked));
    }

    /** Whether the first picture of the list shows a loaded image (not its placeholder). */
    private static boolean pictureShown(RecyclerView rv) {
        // Returns false while there is no adapter or no rows, so it can be polled before the
        // pictures load.
        return rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0
                && ((ImageView) row(rv, 0).findViewById(R.id.item)).getDrawable() instanceof BitmapDrawable;
    }

    private static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            // Reads the whole response body, so uploaded files can be compared byte for byte with
            // what the server returns.
            return in.readAllBytes();
        }
    }

    private static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Taps tv_confirm on the newest dialog; both the send and the delete confirmations use it.
        tap(d.findViewById(R.id.tv_confirm));
    }

    @Test
    public void teacherCreatesWithStepsImageAndVideoThenSendsIt() throws Exception {
        PracticalOperationListActivity list = list(TEACHER);
        click(list, R.id.addTv);
        AddPracticalOperationActivity add = follow(list, AddPracticalOperationActivity.class);
        add.contentEt.setText("编写计算器");
        add.stepsEt.setText("1.建项目 2.写界面");
        add.attentionEt.setText("注意除零");
        add.openGallery(6); // what the pictures dialog's gallery choice calls
        pickImage(add);
        waitUntil("image uploaded", () -> add.adapter.getImages().size() == 1);
        turn(100);
        click(add, R.id.vidoe_iv);
        Intent choose = shadowOf(add).getNextStartedActivity();
        assertEquals(VideoChooseActivity.class.getName(), choose.getComponent().getClassName());
        // Answers the video chooser with result code 201 and the file's path. videoName is set
        // only once the upload has finished.
        shadowOf(add).receiveResult(choose, 201, new Intent().putExtra("video", file("demo.mp4").getPath()));
        waitUntil("video uploaded", () -> add.videoName != null);
        turn(100);
        click(add, R.id.submit);
        // Waits for both the server row and the add screen finishing, so the toast and row checks
        // that follow see the finished state.
        waitUntil("created", () -> operation("编写计算器") != null && add.isFinishing());
        assertEquals("发布成功", lastToast());
        Map<String, Object> op = operation("编写计算器");
        assertEquals("1.建项目 2.写界面", op.get("steps"));
        assertEquals(1, ((List<?>) op.get("images")).size());
        assertEquals(add.videoName, ((List<?>) op.get("videos")).get(0));

        list.onResume(); // back on the list, which reloads on resume
        waitUntil("listed", () -> text(list).contains("编写计算器"));
        // Finds the row by its text because the new operation's position depends on list order.
        // tv_join asks to send, and confirm() accepts.
        tap(row(list.operationRv, rowShowing(list.operationRv, "编写计算器")).findViewById(R.id.tv_join));
        confirm();
        // String.valueOf compares status the same way whether the server stored it as a number or
        // as text; 2 is the sent state this test expects.
        waitUntil("sent", () -> "2".equals(String.valueOf(operation("编写计算器").get("status"))));

        turn(300);
        clickItem(list.operationRv, rowShowing(list.operationRv, "编写计算器"));
        PracticalOperationDetailActivity d = follow(list, PracticalOperationDetailActivity.class);
        waitUntil("picture shown", () -> pictureShown(d.pictureRv));
        waitUntil("video", () -> d.videoPath != null);
        // The served video must match the uploaded file byte for byte.
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(file("demo.mp4").toPath()), fetch(d.videoPath)));
    }

    /** Swipes the row at position to the left as a finger does, and lets it settle. */
    private SwipeMenuLayout swipe(PracticalOperationListActivity a, int position) {
        // The row view is returned as the SwipeMenuLayout, so callers can check its menu state.
        View r = row(a.operationRv, position);
        int[] at = new int[2];
        r.getLocationInWindow(at);
        // Starts 10 px inside the row's right edge at its vertical middle.
        float x = at[0] + r.getWidth() - 10, y = at[1] + r.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View window = a.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 40 px every 30 ms, then the finger lifts 400 px to the left at 330 ms.
        // drawFrames lets the menu animation settle before the menu state is read.
        for (int i = 1; i <= 10; i++) window.dispatchTouchEvent(MotionEvent.obtain(t, t + 30 * i, MotionEvent.ACTION_MOVE, x - 40 * i, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, x - 400, y, 0));
        drawFrames(a);
        return (SwipeMenuLayout) r;
    }

    @Test
    public void teacherSwipesToDeleteAnUnsentOneOnly() {
        // The singleton map is copied into a HashMap so that the puts below can add fields to the
        // seeded row. It becomes operation 50 of chapter 101 with status 1 and uid 1.
        server.state().table("operations").add(new java.util.HashMap<>(java.util.Collections.singletonMap("content", "未发送的课业")));
        Map<String, Object> unsent = operation("未发送的课业");
        unsent.put("id", 50L);
        unsent.put("courseChapterId", 101L);
        unsent.put("status", 1L);
        unsent.put("uid", 1L);
        PracticalOperationListActivity list = list(TEACHER);
        waitUntil("both listed", () -> list.adapter.getAllData().size() == 2);
        // Swiping a sent operation must leave its menu closed. Only the unsent one opens fully to
        // the right.
        assertFalse("a sent one offers delete", swipe(list, rowShowing(list.operationRv, "安装JDK")).isMenuOpen());
        SwipeMenuLayout unsentRow = swipe(list, rowShowing(list.operationRv, "未发送的课业"));
        assertTrue(unsentRow.isRightCompleteOpen());
        // The first child of swipe_right is the button that asks to delete. After confirming, the
        // server row disappears and the list reloads with one row.
        tap(((ViewGroup) unsentRow.findViewById(R.id.swipe_right)).getChildAt(0));
        confirm();
        waitUntil("deleted", () -> operation("未发送的课业") == null);
        waitUntil("relisted", () -> list.adapter.getAllData().size() == 1);
    }

    private PracticalOperationDetailActivity detail(int status) {
        PracticalOperationListActivity list = list(STUDENT);
        // the unsent one is not listed to students: opened as a list row opens it, with its id and status
        if (status == 2) clickItem(list.operationRv, rowShowing(list.operationRv, "安装JDK"));
        // Status 2 follows the list row's click. Any other status opens the detail directly with
        // id 1 and that status. Both paths wait until the content text has loaded.
        PracticalOperationDetailActivity d = status == 2 ? follow(list, PracticalOperationDetailActivity.class)
                : open(PracticalOperationDetailActivity.class, new Intent().putExtra("id", 1).putExtra("status", status));
        waitUntil("detail", () -> "安装JDK并运行HelloWorld".equals(d.contentTv.getText().toString()));
        return d;
    }

    @Test
    public void studentCommentsWithImageThenRepliesAndLikes() throws Exception {
        PracticalOperationDetailActivity d = detail(2);
        assertEquals("1.下载JDK 2.配置环境变量 3.编译运行", d.stepsTv.getText().toString());
        click(d, R.id.tv_add);
        PublishContentActivity pub = follow(d, PublishContentActivity.class);
        pub.contentEt.setText("已完成安装");
        pub.openGallery(9);
        pickImage(pub);
        waitUntil("image uploaded", () -> pub.adapter.getImages().size() == 1);
        turn(100);
        click(pub, R.id.video_iv);
        shadowOf(pub).receiveResult(shadowOf(pub).getNextStartedActivity(), 201, new Intent().putExtra("video", file("answer.mp4").getPath()));
        waitUntil("video uploaded", () -> pub.uploadedVideoName != null);
        turn(100);
        click(pub, R.id.publish_tv);
        waitUntil("published", pub::isFinishing);
        Map<String, Object> c = server.state().table("comments").get(0);
        assertEquals("已完成安装", c.get("content"));
        assertTrue(String.valueOf(c.get("image")).length() > 0);
        // Hands the publish screen's result code and data back to the detail screen, which then
        // shows the new comment.
        shadowOf(d).receiveResult(new Intent(d, PublishContentActivity.class), shadowOf(pub).getResultCode(), shadowOf(pub).getResultIntent());
        waitUntil("comment shown", () -> text(d).contains("已完成安装"));
        // The comment's picture is checked inside its own row's rv_b list, not the operation's
        // pictures.
        waitUntil("comment picture shown", () -> pictureShown((RecyclerView) row(d.commentsRv, rowShowing(d.commentsRv, "已完成安装")).findViewById(R.id.rv_b)));
        tap(row(d.commentsRv, rowShowing(d.commentsRv, "已完成安装")).findViewById(R.id.fl_video));
        Intent play = shadowOf(d).getNextStartedActivity();
        assertEquals(PrepareLessonsActivity.class.getName(), play.getComponent().getClassName());
        // Tapping the comment's video starts PrepareLessonsActivity, and the bytes at its url
        // extra must equal the uploaded file.
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(file("answer.mp4").toPath()), fetch(play.getStringExtra("url"))));

        tap(row(d.commentsRv, rowShowing(d.commentsRv, "已完成安装")).findViewById(R.id.tv_reply_count));
        Dialog reply = ShadowDialog.getLatestDialog();
        ((TextView) reply.findViewById(R.id.et_content)).setText("我也是");
        tap(reply.findViewById(R.id.btn_submit));
        waitUntil("replied", () -> server.state().table("comments").size() == 2);
        // The reply is stored as the second comment, and its fatherId points at the first
        // comment's id.
        assertEquals(c.get("id"), server.state().table("comments").get(1).get("fatherId"));

        turn(300);
        tap(row(d.commentsRv, rowShowing(d.commentsRv, "已完成安装")).findViewById(R.id.tv_like));
        // The first tap adds an entry to the comment's likes and shows "点赞成功" with a count of 1.
        // The second tap, 300 later, brings the count back to 0 with "已取消点赞".
        waitUntil("liked", () -> !((List<?>) c.get("likes")).isEmpty());
        waitUntil("like shown", () -> d.adapter.mList.get(0).getLikeCount() == 1 && "点赞成功".equals(lastToast()));
        turn(300);
        tap(row(d.commentsRv, rowShowing(d.commentsRv, "已完成安装")).findViewById(R.id.tv_like));
        waitUntil("like withdrawn", () -> d.adapter.mList.get(0).getLikeCount() == 0 && "已取消点赞".equals(lastToast()));
    }

    @Test
    public void studentIsToldWhenAPickedImageCannotBeRead() throws Exception {
        PracticalOperationDetailActivity d = detail(2);
        click(d, R.id.tv_add);
        PublishContentActivity pub = follow(d, PublishContentActivity.class);
        pub.openGallery(9);
        ImageItem item = new ImageItem();
        // The path names a file that is never written. The toast must name the file, and the empty
        // view must be hidden so no loading indicator is left.
        item.path = new File(app.getCacheDir(), "gone.jpg").getPath(); // deleted since it was picked
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        shadowOf(pub).receiveResult(shadowOf(pub).getNextStartedActivity(), 1004, new Intent().putExtra("extra_result_items", picked));
        waitUntil("told, loader gone", () -> String.valueOf(lastToast()).contains("gone.jpg") && pub.emptyView.getVisibility() == View.GONE);
    }

    @Test
    public void commentingIsBlockedWhileNotSent() {
        PracticalOperationDetailActivity d = detail(1);
        click(d, R.id.tv_add);
        // While the operation's status is 1, tv_add only shows this string's toast and starts no
        // screen.
        assertEquals(d.getString(2131624735), lastToast());
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void imagesPickedOfflineLeaveNoEndlessLoading() throws Exception {
        PracticalOperationDetailActivity d = detail(2);
        click(d, R.id.tv_add);
        PublishContentActivity pub = follow(d, PublishContentActivity.class);
        pub.openGallery(9);
        // With no active network, picking an image must not leave the empty view's first child,
        // the loading indicator, on screen.
        shadowOf((android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        pickImage(pub);
        turn(300);
        assertFalse("loading shown though no upload was sent", pub.emptyView.getChildAt(0).isShown());
    }
}
