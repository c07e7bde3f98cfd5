/*
 * Runs the order confirmation screen for one course. It reads the course from the launching
 * intent, loads the user's info through the OrderConfirmAction presenter, and builds a payment
 * list of balance, WeChat and Alipay entries whose selection sets payType. Confirming either opens
 * the pay-password screen for a balance payment or asks the presenter to create a WeChat or Alipay
 * order; that order's callback hands the payment data to PayUtil or Alipayer and stores orderId.
 * Once the payment SDK reports back, queryPayStatus polls the order status until a limit of three
 * status responses, and showResult opens ResultActivity with the outcome and closes this screen.
 */
package com.selrolin.studyeasily.ui.cat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrolin.studyeasily.actions.OrderConfirmAction;
import com.selrolin.studyeasily.adapter.PaymentMethodAdapter;
import com.selrolin.studyeasily.model.AliPayDto;
import com.selrolin.studyeasily.model.BuyPost;
import com.selrolin.studyeasily.model.CourseDetailDto;
import com.selrolin.studyeasily.model.PayStatusDto;
import com.selrolin.studyeasily.model.PaymentMethodDto;
import com.selrolin.studyeasily.model.UserInfoDto;
import com.selrolin.studyeasily.model.WeChatChargeDto;
import com.selrolin.studyeasily.ui.impl.OrderConfirmView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.alipay.Alipayer;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.config.GlideUtil;
import com.syrator.garylianglib.util.cusview.ShadowContainer;
import com.syrator.garylianglib.util.data.PriceUtils;
import com.syrator.garylianglib.util.data.ResUtil;
import com.syrator.garylianglib.util.wechatpay.PayUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OrderConfirmActivity extends UserBaseActivity<OrderConfirmAction> implements OrderConfirmView{

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.rv_pay)
    public RecyclerView rvPay;
    @BindView(R.id.sc_confirm)
    public ShadowContainer scConfirm;

    /**
     * Course id read from the "id" extra, defaulting to 0. It is sent in every BuyPost and passed
     * to PayPasswordActivity.
     */
    public int id;
    public CourseDetailDto.DataBean.CourseBean course;

    /**
     * Holds the payment entries built in showOrderUserInfo. Its item data drives payType and the
     * selected state of each entry.
     */
    public PaymentMethodAdapter paymentAdapter;

    /**
     * Both payment helpers are created in init. initView sets PayUtil's listener, so init has to
     * run before initView.
     */
    public Alipayer alipayer_V2;
    public PayUtil payUtil;

    //支付方式
    public int payType;
    //是否进行主动查询
    public boolean isQueryPayStatus;

    //原价
    public double money;
    //是否余额不足了
    public boolean isEnough;
    //主动查询的支付订单号
    public String orderId;
    /**
     * Receives the Alipay result that Alipayer posts. The tips text is toasted for every result,
     * and the status query starts only when the status string equals "9000"; any other status
     * leaves the user on this screen with no polling.
     */
    public Handler.Callback mHandlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle mbdl = msg.getData();
            String mStatus = mbdl.getString("MSG_KEY_RESULT_STATUS");
            String mTipsTxt = mbdl.getString("MSG_KEY_TIPS_TEXT");
            ToastUtils.show(mTipsTxt);
            Log.e("信息","支付宝支付结果回调:"+mStatus);
            //返回结果
            if (TextUtils.equals(mStatus, "9000")) {
                queryPayStatus();
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    };

    /**
     * Number of status responses received so far. It is never reset, so polling stops after the
     * third response for the whole life of this screen.
     */
    public int count = 0;

    @Override
    public OrderConfirmAction createPresenter() {
        return new OrderConfirmAction(this, this);
    }

    @Override
    public void onError(String type, int code) {

    }

    @Override
    public void showOrderMessage(String data) {
        // Closes the loading dialog that was opened before the presenter call.
        loadDiss();
        ToastUtils.show(data);
    }

    @Override
    public void onOrderError(int code, String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showOrderWeChat(WeChatChargeDto.DataBean data) {
        loadDiss();
        Log.e("信息", "调起微信支付:" + data.toString());
        // Starts the WeChat payment with the prepay fields sent by the server. The outcome arrives
        // through the PayUtil listener set in initView, not here.
        payUtil.pay(data.getPayInfo().getPartnerid(), "YOUR_WECHAT_APP_ID"
                , data.getPayInfo().getNoncestr(), data.getPayInfo().getTimestamp()
                , data.getPayInfo().getPrepayid(), data.getPayInfo().getSign());
        // Saved for queryPayStatus, which sends this id when the user comes back to the screen
        // after paying.
        orderId = data.getPayInfo().getOrderId();
    }

    @Override
    public void showOrderAliPay(AliPayDto.DataBean data) {
        loadDiss();
        Log.e("信息", String.valueOf(data.getPayInfo()));
        // With no pay info, both the Alipay call and the orderId update are skipped, so no result
        // ever reaches mHandlerCallback for this order.
        if (data.getPayInfo() != null) {
            alipayer_V2.payV2(data.getPayInfo());
            orderId = data.getOrderId();
        }
    }

    @Override
    public void showOrderUserInfo(UserInfoDto data) {
        loadDiss();
        List<PaymentMethodDto> list = new ArrayList<>();

        // Despite its name, isEnough is true when the balance is below the course price. For
        // example, a balance of 30 against a price of 50 gives true, and a balance of 80 gives
        // false.
        isEnough = data.getData().getAndroidBalance() < course.getPrice();

        // The balance entry gets !isEnough and isEnough as its last two flags. The click listener
        // ignores any entry whose isInsufficient() is true.
        list.add(new PaymentMethodDto(0, ResUtil.getString(R.string.balance_rem2)
                +PriceUtils.formatPrice(data.getData().getAndroidBalance())
                , R.drawable.pay_money, !isEnough,isEnough));

        // WeChat's fourth flag mirrors the balance shortfall, which matches the payType default
        // set below, while Alipay gets false for both flags.
        list.add(new PaymentMethodDto(1, ResUtil.getString(R.string.layer_wechat)
                , R.drawable.cat_wechat, isEnough,false));

        list.add(new PaymentMethodDto(2,ResUtil.getString(R.string.layer_alipay)
                , R.drawable.cat_alipay, false,false));

        paymentAdapter.setNewData(list);

        // The confirm container is made visible only here, after the payment list has been filled.
        scConfirm.setVisibility(View.VISIBLE);

        // The default method follows the same check. A short balance (30 against 50) picks WeChat
        // (1), and an enough balance picks the balance payment (0).
        if (isEnough) {
            payType = 1;
        }else {
            payType = 0;
        }
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showOrderPayStatus(PayStatusDto data) {
        // count rises once for each status response, whether the query succeeded or not.
        count++;
        // A result other than 1 counts as a failed query. It retries while fewer than three
        // responses have come in, then shows the failure result (status 1). For example, three
        // failed responses in a row give count 1, 2 and 3, and then ResultActivity opens with 1.
        if (data.getResult() == 1) {
            handlePayStatus(data.getData());
        }else {
            if (count < 3)
                queryPayStatus();
            else showResult(1);
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.a_order_confirm;
    }

    @Override
    public void init() {
        super.init();
        mActicity = OrderConfirmActivity.this;
        mContext = OrderConfirmActivity.this;
        alipayer_V2 = new Alipayer(OrderConfirmActivity.this, mHandlerCallback);
        payUtil = new PayUtil(OrderConfirmActivity.this);
        // Paired with unregister in onDestroy.
        payUtil.register();
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.title_order_confirm));
        ImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void initView() {
        super.initView();

        // The course extra must be present, because its price, name and cover are read at once.
        // money is fixed from the course price here.
        id = getIntent().getIntExtra("id", 0);
        course = (CourseDetailDto.DataBean.CourseBean) getIntent().getSerializableExtra("course");
        money = course.getPrice();

        rvPay.setLayoutManager(new LinearLayoutManager(mContext));
        paymentAdapter = new PaymentMethodAdapter();
        rvPay.setAdapter(paymentAdapter);

        //内容部分
        GlideUtil.setRoundedImage(mContext, course.getCoverImage(), ivHead, R.drawable.cat_banner);
        tvName.setText(course.getName());
        tvPrice.setText("￥"+PriceUtils.formatPrice(course.getPrice()));
        tvConfirm.setText("确认支付：￥"+PriceUtils.formatPrice(course.getPrice()));


        // Entries flagged insufficient are ignored. Any other tap clears every selection, marks
        // the tapped entry and sets payType from it, so one entry stays selected.
        paymentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!paymentAdapter.getItem(position).isInsufficient()) {
                    payType = paymentAdapter.getItem(position).getPayType();
                    for (int i = 0; i < paymentAdapter.getData().size(); i++) {
                        paymentAdapter.getData().get(i).setSelected(false);
                    }
                    paymentAdapter.getItem(position).setSelected(true);
                    paymentAdapter.notifyDataSetChanged();
                }
            }
        });
        // Only the child view tv_czmx reacts, and it opens ChargeActivity.
        paymentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_czmx) {
                    Intent intent = new Intent(mContext, ChargeActivity.class);
                    startActivity(intent);
                }
            }
        });

        // For WeChat outcomes, cancel and fail only show a toast. Success sets isQueryPayStatus,
        // which onResume turns into a single status query when the screen comes back to the front.
        payUtil.setListener(new PayUtil.OnResponseListener() {
            @Override
            public void onCancel() {
                L.e("信息", "onCancel ");
                ToastUtils.show(ResUtil.getString(R.string.layer_pay_fail));
            }

            @Override
            public void onFail(String value) {
                L.e("信息", "onFail =  " + value);
                ToastUtils.show(ResUtil.getString(R.string.layer_weichat_fail));
            }

            @Override
            public void onSuccess() {
                L.e("信息", "onSuccess ");
                isQueryPayStatus = true;
                ToastUtils.show(ResUtil.getString(R.string.layer_pay_success));
            }
        });

        //请求数据
        if (CheckNetwork.checkNetwork2(mContext)){
            // The loading dialog opened here is closed in showOrderUserInfo.
            loadDialog();
            presenter.loadUserInfo(MySp.getToken(mContext));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in ActivityStack through a WeakReference, so the stack does not keep this
        // screen alive.
        ActivityStack.getInstance().addActivity(new WeakReference<>(OrderConfirmActivity.this));
        initPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter's event bus subscription is live only between onResume and onPause.
        presenter.registerEventBus();
        // The flag is cleared right after use, so a later resume does not query again.
        if (isQueryPayStatus) {
            queryPayStatus();
        }
        isQueryPayStatus = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregisterEventBus();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, which balances the register call in init.
        if (payUtil != null) {
            payUtil.unregister();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        // A balance payment (0) leaves the charge to PayPasswordActivity, which gets id and money.
        // WeChat (1) and Alipay (2) create an order through the presenter, and nothing is sent
        // when the network check fails.
        if (payType == 0){
            Intent intent = new Intent(mContext,PayPasswordActivity.class);
            intent.putExtra("id",id);
            intent.putExtra("money",money);
            startActivity(intent);
        }else if (payType == 1){
            if (CheckNetwork.checkNetwork2(mContext)){
                loadDialog();
                // BuyPost's second argument is the chosen method, 1 here and 2 for Alipay; the
                // third argument is 2 in both cases.
                BuyPost buyPost = new BuyPost(id,1,2);
                presenter.buyByWechat(MySp.getToken(mContext),buyPost);
            }
        }else if (payType == 2){
            if (CheckNetwork.checkNetwork2(mContext)){
                loadDialog();
                BuyPost buyPost = new BuyPost(id,2,2);
                presenter.buyByAlipay(MySp.getToken(mContext),buyPost);
            }
        }
    }

    /**
     * Sends the stored orderId. The reply goes to showOrderPayStatus, which may call back here,
     * and this forms the polling loop.
     */
    public void queryPayStatus(){
        if (CheckNetwork.checkNetwork2(mContext)) {
            loadDialog();
            presenter.queryPayStatus(MySp.getToken(mContext), orderId);
        }
    }

    public final void handlePayStatus(PayStatusDto.DataBean data){
        loadDiss();
        // Pay status 2 shows the success result. Any other status retries or gives up under the
        // same count limit that showOrderPayStatus uses.
        if (data.getPayStatus() == 2) {
            showResult(2);
        }else {
            if (count < 3){
                queryPayStatus();
            }else {
                showResult(1);
            }
        }
    }

    /**
     * Both success (2) and failure (1) open ResultActivity with the same title string and a from
     * value of 3. This screen then finishes, so going back skips it.
     */
    public final void showResult(int status){
        Intent intent = new Intent(mContext,ResultActivity.class);
        intent.putExtra("status",status);
        intent.putExtra("money",money);
        intent.putExtra("from",3);
        intent.putExtra("title",ResUtil.getString(R.string.buy_success));
        startActivity(intent);
        finish();
    }
}
