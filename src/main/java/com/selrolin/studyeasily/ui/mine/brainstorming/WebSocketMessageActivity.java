/*
 * Runs a group brainstorming chat screen that loads message history page by page, and exchanges
 * live messages over a WebSocket client owned by a bound service. init reads the group from the
 * intent and calls loadInitialData. With a network, that requests page 1 and starts and binds the
 * socket service, and serviceConnection then fills the service and client fields. Text sends and
 * uploaded images share the same sequence: send JSON over the socket, add a local row, pass the
 * message to the presenter, and scroll to the bottom. finish unbinds and stops the service and
 * closes the client.
 */
package com.selrolin.studyeasily.ui.mine.brainstorming;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.emojix.Emojix;

import com.alibaba.fastjson.JSON;
import com.selrolin.studyeasily.actions.BrainSocketAction;
import com.selrolin.studyeasily.adapter.BrainstormingSocketAdapter;
import com.selrolin.studyeasily.model.AvatarDto;
import com.selrolin.studyeasily.model.BrainHisLisDto;
import com.selrolin.studyeasily.model.socket.ChatMessage;
import com.selrolin.studyeasily.model.socket.SendMessage;
import com.selrolin.studyeasily.ui.impl.BrainSocketView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.config.Constanst;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.imageloader.GlideImageLoader;
import com.selrolin.studyeasily.util.photo.BitmapUtil;
import com.selrolin.studyeasily.util.websocket.JWebSocketClient;
import com.selrolin.studyeasily.util.websocket.JWebSocketClientService;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.MySharedPreferencesUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * 头脑风暴 Activity
 */

public class WebSocketMessageActivity extends UserBaseActivity<BrainSocketAction> implements BrainSocketView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;

    @BindView(com.selrolin.studyeasily.R.id.etContent)
    public EditText etContent;

    /**
     * Holds every shown row; history pages are prepended to it and live or sent messages are
     * appended.
     */
    public BrainstormingSocketAdapter adapter;

    /**
     * Read from the intent in init; showAvatar also sends it as the text of image messages, and
     * the right toolbar icon passes it to the detail screen.
     */
    public String content = "";        //头脑风暴内容
    public String theme;               //头脑风暴主题

    /**
     * Page of history last requested. The refresh handler raises it and showBrainHistory lowers it
     * again when that page comes back empty.
     */
    public int pageNo = 1;                //当前的页数

    /**
     * Set from the "id" extra, so it is -1 when the extra is missing; it is also copied into
     * Constanst.groupId.
     */
    public int id;     //群聊ID

    /**
     * Non-null only after bindSocketService ran, which finish uses to decide whether to unbind.
     */
    public Intent bindServiceIntent;
    public Intent startServiceIntent;
    /**
     * Kept from onServiceConnected; service and client below are read through it.
     */
    public JWebSocketClientService.JWebSocketClientBinder binder;

    @BindView(com.selrolin.studyeasily.R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;            //刷新控件
    @BindView(com.selrolin.studyeasily.R.id.emptyView)
    public EmptyView emptyView;

    @BindView(com.selrolin.studyeasily.R.id.user_sv)
    public NestedScrollView user_sv;

    @BindView(com.selrolin.studyeasily.R.id.rvDetail)
    public RecyclerView rvDetail;  //内容

    @BindView(com.selrolin.studyeasily.R.id.f_right_iv)
    public ImageView fRightIv;

    /**
     * Set to true before each history request; nothing in this class sets it back to false.
     */
    public boolean refreshing = false;       //是否正在刷新中

    @BindView(com.selrolin.studyeasily.R.id.data_ll)
    public LinearLayout data_ll;

    @BindView(com.selrolin.studyeasily.R.id.ivImage)
    public ImageView ivImage;

    /**
     * Static, so the value 103 written by openImagePicker is shared by every instance of this
     * activity.
     */
    public static int pickRequestCode = -1;
    /**
     * Collects the picked items: the 100 result appends to it, and the 101 result replaces its
     * contents.
     */
    public ArrayList<ImageItem> selectedImages = new ArrayList<>();
    public ArrayList<ImageItem> images = null;

    @Override
    public int intiLayout() {
        return com.selrolin.studyeasily.R.layout.activity_websocket;
    }

    @Override
    public void init() {
        super.init();
        mActicity = this;
        mContext = this;
        presenter.registerEventBus();
        //初始化选择图片
        initImagePicker();
        // Both strings are null when the extras are absent; theme goes straight into the title
        // view.
        content = getIntent().getStringExtra("content");
        theme = getIntent().getStringExtra("theme");
        id = getIntent().getIntExtra("id", -1);
        fTitleTv.setText(theme);
        // Published in a static field so other code can read the open group id.
        Constanst.groupId = id;

        // Only pull-down refresh is used, to fetch older pages; load-more at the bottom stays off.
        refreshLayout.setEnableLoadMore(false);
        adapter = new BrainstormingSocketAdapter(com.selrolin.studyeasily.R.layout.item_chat_social, mContext);
        rvDetail.setLayoutManager(new LinearLayoutManager(mContext));
        rvDetail.setAdapter(adapter);

        // Must run after the adapter is attached, because the history response fills that adapter.
        loadInitialData();
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.statusBarColor(R.color.color_main)
                .fullScreen(false)
                .addTag("WebSocketMessageActivity")
                .init();
        // Back navigation goes through finish, so the service teardown there also runs for this
        // path.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onSocketClosed() {
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // 安装SDK
        super.attachBaseContext(Emojix.wrap(newBase));
    }

    @Override
    public void loadView() {
        super.loadView();
        // The keyboard send action repeats the steps of sendTextMessage. Returning true consumes
        // the action, even when the text is empty or the socket is closed.
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {//键盘发送键
                    String message = etContent.getText().toString();
                    if (message.length() <= 0) {
                        showToast("消息不能为空哟");
                        return true;
                    }

                    // client stays null until serviceConnection binds, and closeConnect sets it
                    // back to null, so sending before the bind or after a close only shows a
                    // toast.
                    if (client != null && client.isOpen()) {
                        // Identity is 2 for a teacher and 1 otherwise; showBrainHistory maps
                        // history rows the same way.
                        int identity = 1;
                        if (MySp.isTeacher(mContext)) {
                            identity = 2;
                        }
                        long time = System.currentTimeMillis();
                        SendMessage sendMessage = new SendMessage(id, MySharedPreferencesUtil.getMemberId(mContext),
                                message, MySharedPreferencesUtil.getNickName(mContext), MySharedPreferencesUtil.getAvatar(mContext),
                                identity, time);
                        // The JSON goes out over the socket first, and the local row is added
                        // without waiting for any reply.
                        service.sendMsg(JSON.toJSONString(sendMessage));

                        ChatMessage chatMessage = new ChatMessage();
                        chatMessage.setContent(message);
                        chatMessage.setIsMeSend(1);
                        chatMessage.setIsRead(1);
                        chatMessage.setTime(time + "");
                        chatMessage.setIdentity(identity);
                        chatMessage.setType(1);
                        chatMessage.setAvatar(MySharedPreferencesUtil.getAvatar(mContext));
                        chatMessage.setName(MySharedPreferencesUtil.getNickName(mContext));

                        List<ChatMessage> chatData = new ArrayList<>();
                        chatData.add(chatMessage);

                        adapter.addData(chatData);

                        etContent.getText().clear();

                        // Type 1 marks a text message, and showAvatar passes 2 for images.
                        presenter.sendMessage(id, 1, message);

                        // Posted rather than run at once, so the scroll happens after the new row
                        // is laid out and fullScroll reaches the real bottom.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                user_sv.fullScroll(NestedScrollView.FOCUS_DOWN);
                            }
                        });
                    } else {
                        showToast("连接已断开");
                    }
                    return true;
                }
                return false;
            }
        });

        // An empty adapter restarts at page 1; otherwise the next older page is requested. For
        // example, with pageNo 2 and rows shown, a pull asks for page 3.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉加载更早的消息
                refreshing = true;
                if (CheckNetwork.checkNetwork2(mContext)) {
                    if (adapter.getAllData().size() == 0) {
                        pageNo = 1;
                    } else {
                        pageNo += 1;
                    }
                    presenter.loadMessages(pageNo, id);
                } else {
                    // Without a network no request is made, so the refresh indicator is stopped
                    // here; otherwise showBrainHistory stops it.
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    public BrainSocketAction createPresenter() {
        return new BrainSocketAction(this, this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initPage();
    }

    @Override
    public void onMessage(String message) {
        // Every socket frame is parsed as SendMessage JSON.
        SendMessage sendMessage = JSON.parseObject(message, SendMessage.class);
        L.e("xx", "chatMessage " + sendMessage.toString());
        // Frames whose user id equals the current member's are skipped, because the sending paths
        // already added their own row locally; this prevents a double row.
        if (MySharedPreferencesUtil.getMemberId(mContext) != sendMessage.getUserId()) {
            ChatMessage chatMessage = new ChatMessage();
            chatMessage.setContent(sendMessage.getMessage());
            chatMessage.setIsMeSend(0);
            chatMessage.setIsRead(1);
            chatMessage.setTime(String.valueOf(sendMessage.getSendTime()));
            chatMessage.setIdentity(sendMessage.getIdentity());
            chatMessage.setType(sendMessage.getType());
            chatMessage.setAvatar(sendMessage.getAvatar());
            chatMessage.setName(sendMessage.getRealName());
            chatMessage.setImage(sendMessage.getImage());

            List<ChatMessage> chatData = new ArrayList<>();
            chatData.add(chatMessage);

            adapter.addData(chatData);
        }

        // Runs for every frame, including the skipped ones.
        etContent.requestFocus();
    }

    @Override
    public void onSocketConnected() {
        // When the socket opens, the empty view is hidden and the message area shows.
        emptyView.hide();
        data_ll.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSocketNotice(String content) {
        loadDiss();
        showToast(content);
    }

    public final void startSocketService() {
        // The service is started as well as bound, which keeps it running apart from the binding;
        // finish stops it through both intents.
        startServiceIntent = new Intent(mContext, JWebSocketClientService.class);
        startService(startServiceIntent);
    }

    public final void bindSocketService() {
        bindServiceIntent = new Intent(mContext, JWebSocketClientService.class);
        // BIND_AUTO_CREATE creates the service if needed; client and service are filled only
        // later, in serviceConnection.onServiceConnected.
        bindService(bindServiceIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Does nothing, and shows no dialog, when offline. The presenter reply arrives in showAvatar
     * or onError, and both dismiss the dialog.
     */
    public final void uploadImage(String url) {
        if (CheckNetwork.checkNetwork2(this)) {
            loadDialog();
            presenter.uploadBrainstorm(url);
        }
    }

    @Override
    public void finish() {
        // super.finish() runs first, then the service is released. unbindService runs only when a
        // bind happened, because calling it without one throws IllegalArgumentException.
        super.finish();
        // 服务只在有网络时启动和绑定
        if (bindServiceIntent != null) {
            unbindService(serviceConnection);
            stopService(bindServiceIntent);
        }
        if (startServiceIntent != null) {
            stopService(startServiceIntent);
        }
        // presenter.unregisterEventBus pairs with the registerEventBus call in init.
        closeConnect();
        presenter.unregisterEventBus();
    }

    public final void loadInitialData() {
        // Offline, nothing is requested and no service starts, so client stays null and sends show
        // the disconnected toast.
        if (CheckNetwork.checkNetwork(this)) {
            emptyView.setLoadingShowing(true);
            refreshing = true;
            pageNo = 1;
            presenter.loadMessages(pageNo, id);
            startSocketService();
            bindSocketService();
        }
    }

    /**
     * The finally block clears client even if close throws, so later sends see null.
     */
    public final void closeConnect() {
        try {
            if (null != client) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            client = null;
        }
    }

    @OnClick({com.selrolin.studyeasily.R.id.ivImage, com.selrolin.studyeasily.R.id.f_right_iv, com.selrolin.studyeasily.R.id.tvSend})
    public void OnOlick(View view) {
        switch (view.getId()) {
            case com.selrolin.studyeasily.R.id.f_right_iv:
                // Opens the detail screen with the theme and content taken from this activity's
                // intent.
                Intent intent1 = new Intent(mContext, BrainstormingDetailActivity.class);
                intent1.putExtra("theme", theme);
                intent1.putExtra("content", content);
                startActivity(intent1);
                break;
            case com.selrolin.studyeasily.R.id.tvSend:      //发送
                sendTextMessage();
                break;
            case com.selrolin.studyeasily.R.id.ivImage:
                openImagePicker();
                break;

        }
    }

    /**
     * Flow for the send button; the keyboard send action in loadView does the same steps.
     */
    public final void sendTextMessage() {
        String message = etContent.getText().toString();

        if (message.length() <= 0) {
            showToast("消息不能为空哟");
            return;
        }

        // The guard here matches the one in the keyboard handler: a null or closed client shows a
        // toast and nothing is sent or added.
        if (client != null && client.isOpen()) {
            int identity = 1;
            if (MySp.isTeacher(mContext)) {
                identity = 2;
            }
            long time = System.currentTimeMillis();
            SendMessage sendMessage = new SendMessage(id, MySharedPreferencesUtil.getMemberId(mContext),
                    message, MySharedPreferencesUtil.getNickName(mContext), MySharedPreferencesUtil.getAvatar(mContext),
                    identity, time);
            service.sendMsg(JSON.toJSONString(sendMessage));

            ChatMessage chatMessage = new ChatMessage();
            chatMessage.setContent(message);
            chatMessage.setIsMeSend(1);
            chatMessage.setIsRead(1);
            chatMessage.setTime(time + "");
            chatMessage.setIdentity(identity);
            chatMessage.setType(1);
            chatMessage.setAvatar(MySharedPreferencesUtil.getAvatar(mContext));
            chatMessage.setName(MySharedPreferencesUtil.getNickName(mContext));

            List<ChatMessage> chatData = new ArrayList<>();
            chatData.add(chatMessage);

            adapter.addData(chatData);

            etContent.getText().clear();
            // Called after the socket send and the local append, with type 1 for text.
            presenter.sendMessage(id, 1, message);

            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    user_sv.fullScroll(NestedScrollView.FOCUS_DOWN);
                }
            });
        } else {
            showToast("连接已断开");
        }
    }

    /**
     * Configures the ImagePicker singleton that ImageGridActivity reads. Multi mode is off and the
     * limit is 1, so onActivityResult uses only the first item.
     */
    public final void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);
        imagePicker.setMultiMode(false);
        imagePicker.setSelectLimit(1);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);        //裁减框的形状
        imagePicker.setFocusWidth(480);                            //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                           //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(480);
        imagePicker.setOutPutY(800);
    }

    public final void openImagePicker() {
        // Request code 100 here is the value onActivityResult checks for the 1004 result.
        pickRequestCode = 103;
        // Reset here as well, because the singleton's limit may have been changed after
        // initImagePicker.
        ImagePicker.getInstance().setSelectLimit(1);
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == 100) {
                // The picked items come back as a serializable list under "extra_result_items".
                // Only its first path is compressed, and all items are appended to selectedImages.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    compressImage(images.get(0).path);
                    selectedImages.addAll(images);
                }
            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == 101) {
                // This branch reads "extra_image_items" and replaces selectedImages instead of
                // appending to it.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    compressImage(images.get(0).path);
                    selectedImages.clear();
                    selectedImages.addAll(images);
                }
            }
        }
    }

    public final String getPath() {
        // mkdirs creates the directory when it is missing and returns false when it already
        // exists; both branches return the same absolute path.
        if (BitmapUtil.imageDir.mkdirs()) {
            return BitmapUtil.imageDir.getAbsolutePath();
        } else {
            return BitmapUtil.imageDir.getAbsolutePath();
        }
    }

    /**
     * The chain runs in this order: compress, then onSuccess calls uploadImage, then the presenter
     * reply reaches showAvatar, which sends the image. A path that does not exist starts nothing.
     */
    public final void compressImage(String path) {
        // 压缩图片
        if (fileExists(new File(path))) {
            Luban.Builder builder = Luban.with(this);
            // 设置原图路径
            builder.load(path);
            // 设置压缩后存放图片路径
            builder.setTargetDir(getPath());
            // 不压缩gif图片
            builder.filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    L.e("xx", "apply file " + path);
                    // Blank paths and ".gif" paths, checked case-insensitively, fail this
                    // predicate.
                    return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                }
            });
            // 设置重命名
            builder.setRenameListener(new OnRenameListener() {
                @Override
                public String rename(String filePath) {
                    // 以原图路径的MD5作为文件名
                    try {
                        MessageDigest md = MessageDigest.getInstance("MD5");
                        md.update(filePath.getBytes());
                        // The sign argument 1 makes the digest a non-negative number, and base-32
                        // digits keep the 128-bit MD5 to at most 26 characters. The same source
                        // path therefore always gives the same name.
                        return new BigInteger(1, md.digest()).toString(32);
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                    return "";
                }
            });

            builder.setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    L.e("xx", "onSuccess file " + file.getAbsolutePath());
                    // The upload starts only here; onError and onStart are empty.
                    uploadImage(file.getAbsolutePath());
                }

                @Override
                public void onError(Throwable e) {

                }
            });
            // 开始压缩
            builder.launch();
        }
    }

    public boolean fileExists(File filePath) {
        return filePath.exists();
    }

    /**
     * Must be connected before any send can succeed, because it is the only place that fills
     * service and client.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e("socket", "服务与活动成功绑定");
            binder = (JWebSocketClientService.JWebSocketClientBinder) service;
            WebSocketMessageActivity.this.service = binder.getService();
            // Copies the service's client reference at bind time, so closeConnect closes that same
            // client.
            WebSocketMessageActivity.this.client = WebSocketMessageActivity.this.service.client;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("socket", "服务与活动成功断开");
        }
    };
    public JWebSocketClient client;
    public JWebSocketClientService service;

    @Override
    public void onError(String msg, int code) {
        loadDiss();
        showToast(msg);
    }

    @Override
    public void onError(String errorMessage) {
        loadDiss();
        showToast(errorMessage);
    }

    @Override
    public void showBrainHistory(BrainHisLisDto dto) {
        refreshLayout.finishRefresh();
        // Rows are converted in the order the server returns them, then placed ahead of the rows
        // already shown.
        List<BrainHisLisDto.DataBean.ResultBean> result = dto.getData().getResult();
        if (result.size() == 0) {
            // An empty page 1 adds nothing. An empty later page undoes the increment: if page 3 is
            // empty, pageNo goes back to 2 and the next pull asks for 3 again.
            if (pageNo == 1) {
                return;
            } else {
                pageNo--;
                return;
            }
        }
        List<ChatMessage> chatData = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            BrainHisLisDto.DataBean.ResultBean message = result.get(i);
            ChatMessage chatMessage = new ChatMessage();
            chatMessage.setContent(message.getContent());
            // A row counts as sent by the current member when its user id equals the stored member
            // id.
            if (message.getUser().getId() == MySharedPreferencesUtil.getMemberId(mContext)) {
                chatMessage.setIsMeSend(1);
            } else {
                chatMessage.setIsMeSend(0);
            }
            chatMessage.setIsRead(1);
            chatMessage.setTime(message.getCreateTime() + "");
            chatMessage.setIdentity(message.getUser().isTeacher() ? 2 : 1);
            chatMessage.setType(message.getType());
            chatMessage.setAvatar(message.getUser().getAvatar());
            chatMessage.setName(message.getUser().getRealName());
            // Content goes into both content and image for every row, so an image row's URL
            // reaches the adapter through either field.
            chatMessage.setImage(message.getContent());
            chatData.add(chatMessage);
        }

        // An older page goes above the messages shown.
        chatData.addAll(adapter.getAllData());
        adapter.setData(chatData);

        // Only the first page scrolls to the bottom; older pages keep the current scroll position.
        if (pageNo == 1) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    user_sv.fullScroll(NestedScrollView.FOCUS_DOWN);
                }
            });
        }
    }

    @Override
    public void showAvatar(AvatarDto dto) {
        loadDiss();
        if (client != null && client.isOpen()) {
            int identity = 1;
            if (MySp.isTeacher(mContext)) {
                identity = 2;
            }
            long time = System.currentTimeMillis();
            // This constructor takes the extra type value 2 and the image src. Its message text is
            // the activity's content field, not the input box.
            SendMessage sendMessage = new SendMessage(id, MySharedPreferencesUtil.getMemberId(mContext),
                    content, MySharedPreferencesUtil.getNickName(mContext),
                    MySharedPreferencesUtil.getAvatar(mContext), identity, 2, dto.getData().getSrc(), time);
            service.sendMsg(JSON.toJSONString(sendMessage));

            ChatMessage chatMessage = new ChatMessage();
            // The local row stores the src as both content and image, which matches how
            // showBrainHistory builds image rows.
            chatMessage.setContent(dto.getData().getSrc());
            chatMessage.setIsMeSend(1);
            chatMessage.setIsRead(1);
            chatMessage.setTime(time + "");
            chatMessage.setIdentity(identity);
            chatMessage.setType(2);
            chatMessage.setAvatar(MySharedPreferencesUtil.getAvatar(mContext));
            chatMessage.setName(MySharedPreferencesUtil.getNickName(mContext));
            chatMessage.setImage(dto.getData().getSrc());

            List<ChatMessage> chatData = new ArrayList<>();
            chatData.add(chatMessage);

            adapter.addData(chatData);

            etContent.getText().clear();
            // Passes type 2 and the src to the presenter, as sendTextMessage does with type 1 and
            // the text.
            presenter.sendMessage(id, 2, dto.getData().getSrc());

            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    user_sv.fullScroll(NestedScrollView.FOCUS_DOWN);
                }
            });
        } else {
            showToast("连接已断开");
        }
    }
}
