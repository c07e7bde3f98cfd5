/*
 * Covers a chapter's brainstorm list, brainstorm creation and the live chat, all against the fake
 * server and its WebSocket endpoint. list opens the list with the class and chapter ids the
 * learning hub passes. chat seeds stored messages and logs the student in. It then connects a
 * second plain WebSocketClient as another member, so every frame the server relays lands in
 * received, and opens the chat screen and waits for its socket and history. The property set
 * before each test lets Robolectric bind the chat's service for real. The after-step closes the
 * extra client and clears the property.
 */
package com.selrolin.studyeasily.ui.mine.brainstorming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import com.selrolin.studyeasily.JobTestBase;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.socket.ChatMessage;
import com.selrolin.studyeasily.ui.mine.teacher.brainstorming.AddBrainstormingActivity;
import com.selrolin.studyeasily.ui.mine.teacher.brainstorming.AddBrainstormingSuccessfulActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class BrainstormJobTest extends JobTestBase {
    /**
     * Set only by chat, so it stays null in tests that never open a chat.
     */
    private WebSocketClient other;
    /**
     * Copy-on-write because the socket's own thread adds messages while the test thread streams
     * over the list.
     */
    private final List<String> received = new CopyOnWriteArrayList<>();

    /** The chat screen binds JWebSocketClientService: let Robolectric create and bind it for real. */
    @org.junit.Before
    public void bindRealServices() {
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @After
    public void closeOther() throws Exception {
        // closeBlocking returns once the connection has closed, and only then is the property
        // cleared.
        if (other != null) other.closeBlocking();
        System.clearProperty("robolectric.bindRealServices");
    }

    /** The list as LearningActivity.openTypedPage(1) opens it for chapter 101 of class 1. */
    private BrainstormingListActivity list(String phone) {
        loginAs(phone, PASSWORD);
        Intent i = new Intent().putExtra("classesId", 1).putExtra("courseChapterId", 101).putExtra("id", 101);
        BrainstormingListActivity a = open(BrainstormingListActivity.class, i);
        waitUntil("brainstorm list", () -> a.adapter.getAllData().size() > 0);
        return a;
    }

    private Map<String, Object> brainstorm(String theme) {
        // Linear scan by theme that returns null when no row matches; the creation and deletion
        // waits rely on that null.
        for (Map<String, Object> b : server.state().table("brainstorms")) if (theme.equals(b.get("theme"))) return b;
        return null;
    }

    /** Taps the teacher's row button of the brainstorm, then the dialog's confirm. */
    private void rowAction(BrainstormingListActivity a, String theme) {
        // The row is located by the theme it shows. The same stop button is tapped for both
        // actions, and what the confirm does depends on the row's status at that moment.
        tap(row(a.rvBrainstorming, rowShowing(a.rvBrainstorming, theme)).findViewById(R.id.tv_btn_stop));
        Dialog d = ShadowDialog.getLatestDialog();
        // The confirm is taken from the latest dialog Robolectric tracked, so it must be the one
        // the row tap opened.
        tap(d.findViewById(R.id.delete_text));
    }

    @Test
    public void teacherCreatesForGroupsEndsAndDeletes() {
        BrainstormingListActivity list = list(TEACHER);
        click(list, R.id.add_brainstorming_tv);
        AddBrainstormingActivity add = follow(list, AddBrainstormingActivity.class);
        // Waits until the class's two groups are loaded before picking one.
        waitUntil("groups", () -> add.teamAdapter.getAllData().size() == 2);
        add.themeContentEt.setText("面向对象");
        add.etContent.setText("谈谈封装");
        // Chooses the second type option, after which 第1组 is picked. The short turns let each
        // tap's UI update run before the next tap.
        tap(add.typeTv_2);
        turn(100);
        tap(row(add.rvTeam, rowShowing(add.rvTeam, "第1组")).findViewById(R.id.team_name_tv));
        turn(100);
        tap(add.confirm);
        // Both conditions must hold: the row exists on the server and the add screen is finishing.
        waitUntil("created", () -> brainstorm("面向对象") != null && add.isFinishing());
        // groupIds is stored as the text 1, the id of the group picked above.
        assertEquals("1", brainstorm("面向对象").get("groupIds"));
        AddBrainstormingSuccessfulActivity done = follow(add, AddBrainstormingSuccessfulActivity.class);
        click(done, R.id.submit_tv);
        WebSocketMessageActivity chat = follow(done, WebSocketMessageActivity.class); // the new brainstorm's chat
        // The chat opened from the success screen carries the new row's server id.
        assertEquals(((Number) brainstorm("面向对象").get("id")).intValue(), chat.id);
        assertEquals("面向对象", chat.fTitleTv.getText().toString());
        click(chat, R.id.f_right_iv);
        String detail = text(follow(chat, BrainstormingDetailActivity.class));
        assertTrue(detail, detail.contains("谈谈封装"));
        // Back on the list, the new theme appears once the list has reloaded.
        waitUntil("listed", () -> text(list).contains("面向对象"));

        rowAction(list, "面向对象"); // ongoing: end it
        // Comparing through String.valueOf matches status whether it is stored as a number or as
        // text.
        waitUntil("ended", () -> "1".equals(String.valueOf(brainstorm("面向对象").get("status"))));
        // Waits until the list's first row shows status 1, so the second tap acts on the ended
        // state.
        waitUntil("relisted", () -> list.adapter.getAllData().get(0).getStatus() == 1);
        rowAction(list, "面向对象"); // ended: delete it
        waitUntil("deleted", () -> brainstorm("面向对象") == null);
    }

    @Test
    public void createNeedsThemeContentAndType() {
        BrainstormingListActivity list = list(TEACHER);
        click(list, R.id.add_brainstorming_tv);
        AddBrainstormingActivity add = follow(list, AddBrainstormingActivity.class);
        // A form with nothing filled is refused with a toast, and a second toast follows once only
        // the theme and content are filled.
        tap(add.confirm);
        assertEquals(add.getString(2131624146), lastToast());
        add.themeContentEt.setText("主题");
        add.etContent.setText("内容");
        turn(100);
        tap(add.confirm);
        assertEquals(add.getString(2131624149), lastToast());
        // After a pause the table still holds its 2 rows, so neither refused tap added one.
        turn(300);
        assertEquals(2, server.state().table("brainstorms").size());
    }

    @Test
    public void studentOpensUnreadBrainstormAndEndedOneStaysClosed() {
        BrainstormingListActivity list = list(STUDENT);
        // A student gets no add button.
        assertEquals(View.GONE, list.addBrainstormingTv.getVisibility());
        clickRow(list, "为什么学编程");
        assertEquals(list.getString(2131624733), lastToast());
        // Null means no activity was started by that tap.
        assertTrue(shadowOf(list).getNextStartedActivity() == null);
        clickRow(list, "Java能做什么？");
        // Opening an unread brainstorm writes a read record on the server before the chat screen
        // starts.
        waitUntil("read", () -> !server.state().table("brainReads").isEmpty());
        WebSocketMessageActivity chat = follow(list, WebSocketMessageActivity.class);
        assertEquals("Java能做什么？", chat.fTitleTv.getText().toString());
    }

    /** Taps a row as a user does. */
    private void clickRow(BrainstormingListActivity a, String theme) {
        clickItem(a.rvBrainstorming, rowShowing(a.rvBrainstorming, theme));
        // The pause lets the click's toast or screen start settle before the caller checks.
        turn(200);
    }

    /** The chat for brainstorm 1 as the list opens it, with the teacher connected as another member. */
    private WebSocketMessageActivity chat() throws Exception {
        return chat(0);
    }

    /** The chat as above, with later messages 发言2 to 发言(later + 1) after the earlier one. */
    private WebSocketMessageActivity chat(int later) throws Exception {
        // One stored message of type 1 from user 3 with createTime 1, which is older than every
        // message added below.
        Map<String, Object> earlier = new java.util.HashMap<>();
        earlier.put("id", 900L);
        earlier.put("courseBrainstormId", 1L);
        earlier.put("type", 1L);
        earlier.put("content", "早先的发言");
        earlier.put("userId", 3L);
        earlier.put("createTime", 1L);
        server.state().table("brainMessages").add(earlier);
        // For later = 30 this adds 发言2 to 发言31, with id and createTime rising by one each time;
        // for example 发言2 gets id 902.
        for (long t = 2; t <= later + 1; t++) {
            Map<String, Object> m = new java.util.HashMap<>(earlier);
            m.put("id", 900L + t);
            m.put("content", "发言" + t);
            m.put("createTime", t);
            server.state().table("brainMessages").add(m);
        }
        loginAs(STUDENT, PASSWORD);
        // Connects to the socket url for brainstorm 1 as a second member and collects every frame
        // it receives.
        other = new WebSocketClient(new URI(server.wsUrl() + "1")) {
            @Override public void onOpen(ServerHandshake h) {}
            @Override public void onMessage(String m) { received.add(m); }
            @Override public void onClose(int c, String r, boolean remote) {}
            @Override public void onError(Exception e) {}
        };
        // connectBlocking returns false when the handshake fails, which fails the test here.
        assertTrue(other.connectBlocking());
        // These are the extras the list passes when it opens brainstorm 1.
        Intent i = new Intent().putExtra("theme", "Java能做什么？").putExtra("content", "说说你见过的Java应用。").putExtra("id", 1);
        WebSocketMessageActivity a = open(WebSocketMessageActivity.class, i);
        // Ready means data_ll is visible and the screen's client is open.
        waitUntil("socket open", () -> a.data_ll.getVisibility() == View.VISIBLE && a.client != null && a.client.isOpen());
        // Waits for the newest expected message: the single seeded one, or 发言(later + 1) when more
        // were added, because the first page loaded is the newest.
        waitUntil("history", () -> contents(a).contains(later == 0 ? "早先的发言" : "发言" + (later + 1)));
        return a;
    }

    private static List<String> contents(WebSocketMessageActivity a) {
        List<String> out = new ArrayList<>();
        // Collects the content of every adapter item, in display order.
        for (Object m : a.adapter.getAllData()) out.add(((ChatMessage) m).getContent());
        return out;
    }

    @Test
    public void chatMessagesGoBothWaysThroughTheServer() throws Exception {
        WebSocketMessageActivity a = chat();
        a.etContent.setText("Android应用");
        click(a, R.id.tvSend);
        // The frame relayed to the other member carries the sent text and the sender's userId, 2.
        waitUntil("relayed", () -> received.stream().anyMatch(m -> m.contains("Android应用") && m.contains("\"userId\":2")));
        // The server now stores the seeded message plus this one, making 2 rows.
        waitUntil("stored", () -> server.state().table("brainMessages").size() == 2);

        // A frame sent by the other client as the teacher must be shown below the student's own
        // message.
        other.send("{\"id\":1,\"userId\":1,\"message\":\"说得好\",\"realName\":\"王建国\",\"identity\":2,\"type\":1,\"sendTime\":1}");
        waitUntil("shown", () -> contents(a).contains("说得好"));
        assertTrue(contents(a).indexOf("说得好") > contents(a).indexOf("Android应用"));
    }

    @Test
    public void pictureTakenInTheChatIsCompressedUploadedAndShownOnBothSides() throws Exception {
        WebSocketMessageActivity a = chat();
        tap(a.ivImage); // 图片
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // Opens the picker with the very intent the chat asked for, so its result can be routed
        // back under that request.
        ImageGridActivity grid = open(ImageGridActivity.class, pick.intent);
        // The grid is the second child of the content view's root, and cell 0 is the camera cell.
        GridView cells = (GridView) ((android.view.ViewGroup) ((android.view.ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        View camera = cells.getChildAt(0);
        assertEquals("拍照", ((android.widget.TextView) camera).getText().toString());
        clickItem(cells, 0);
        ShadowActivity.IntentForResult shot = shadowOf(grid).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // Returns a 64 by 48 bitmap in the data extra, as a capture with no output uri does.
        shadowOf(grid).receiveResult(shot.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        // Hands the picker's result code and intent back to the chat under its original request.
        shadowOf(a).receiveResult(pick.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());

        // An image message is type 2 and carries a url under /files/.
        waitUntil("image sent", () -> received.stream().anyMatch(m -> m.contains("\"type\":2") && m.contains("/files/")));
        waitUntil("image stored", () -> server.state().table("brainMessages").stream().anyMatch(m -> "2".equals(String.valueOf(m.get("type")))));
        String src = ((ChatMessage) a.adapter.getAllData().get(a.adapter.getAllData().size() - 1)).getImage();
        assertTrue(src, src.contains("/files/") && received.stream().anyMatch(m -> m.contains(src)));
        // The file name after the last slash must exist among the server's stored files and hold
        // some bytes.
        assertTrue(server.state().file(src.substring(src.lastIndexOf('/') + 1)).length > 0);
        // The last chat row must show its image view.
        shown(row(a.rvDetail, a.rvDetail.getAdapter().getItemCount() - 1).findViewById(R.id.ivImage));
    }

    @Test
    public void detailShowsThemeAndContent() throws Exception {
        WebSocketMessageActivity a = chat();
        click(a, R.id.f_right_iv);
        String shown = text(follow(a, BrainstormingDetailActivity.class));
        assertTrue(shown, shown.contains("Java能做什么？") && shown.contains("说说你见过的Java应用。"));
    }

    @Test
    public void emptyMessageIsNotSent() throws Exception {
        WebSocketMessageActivity a = chat();
        // Sending while the text field is empty only shows a toast.
        click(a, R.id.tvSend);
        assertEquals("消息不能为空哟", lastToast());
        turn(200);
        // After a pause, no frame from user 2 has reached the other member.
        assertFalse(received.stream().anyMatch(m -> m.contains("\"userId\":2")));
    }

    @Test
    public void olderMessagesPulledInGoAboveTheNewerOnes() throws Exception {
        WebSocketMessageActivity a = chat(30); // the newest 30 fill the first page
        // Pull to refresh loads the page of older messages above the current ones.
        a.refreshLayout.autoRefresh();
        waitUntil("older page", () -> contents(a).contains("早先的发言"));
        List<String> inTimeOrder = new ArrayList<>();
        inTimeOrder.add("早先的发言");
        for (int t = 2; t <= 31; t++) inTimeOrder.add("发言" + t);
        // The older message comes first, so the whole list runs from createTime 1 to 31 in order.
        assertEquals(inTimeOrder, contents(a));
    }

    @Test
    public void pullingOfflineEndsThePull() throws Exception {
        WebSocketMessageActivity a = chat();
        // With no active network the app sees itself as offline.
        shadowOf((android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertTrue(a.refreshLayout.autoRefresh());
        // The header's last-update text shows once the pull has been ended.
        waitUntil("pull ended", () -> text(a).contains("上次更新"));
    }
}
