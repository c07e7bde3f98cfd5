/*
 * Recharge screen: it loads the user's balance and recharge packages, lets the user pick one
 * package, pays for it with WeChat Pay or Alipay, and then polls the server for the order status
 * before opening ResultActivity. The presenter ChargeAction makes the network calls and answers
 * through the ChargeView methods here: showAccount for the balance, showWeChatCharge or showAliPay
 * with the created order, and showPayStatus with the query result. The fields id, money and
 * orderId carry the chosen package and the last created order between these callbacks. The flags
 * needLoadBalance and needRefreshOrder put off balance and order reloads until onResume.
 */
package com.selrolin.studyeasily.ui.cat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrolin.studyeasily.actions.ChargeAction;
import com.selrolin.studyeasily.adapter.ChargeAdapter;
import com.selrolin.studyeasily.model.AliPayDto;
import com.selrolin.studyeasily.model.ChargePost;
import com.selrolin.studyeasily.model.MyAccountDto;
import com.selrolin.studyeasily.model.PayStatusDto;
import com.selrolin.studyeasily.model.WeChatChargeDto;
import com.selrolin.studyeasily.ui.impl.ChargeView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.dialog.PayTypeDialog;
import com.hjq.toast.ToastUtils;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.net.CollectionsUtils;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.alipay.Alipayer;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.data.DensityUtil;
import com.syrator.garylianglib.util.data.PriceUtils;
import com.syrator.garylianglib.util.data.ResUtil;
import com.syrator.garylianglib.util.wechatpay.PayUtil;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;

import java.lang.ref.WeakReference;

/**充值界面
 */
public class ChargeActivity extends UserBaseActivity<ChargeAction> implements ChargeView {

    @BindView(R.id.top_view)
    public View topView;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.tv_balance)
    public TextView tvBalance;
    @BindView(R.id.rv_money)
    public RecyclerView rvMoney;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.empty_view_image)
    public ImageView empty_view_image;
    @BindView(R.id.rl_parent)
    public RelativeLayout rlParent;


    public PayTypeDialog payTypeDialog;

    public PayUtil payUtil;
    public Alipayer alipayer;

    public String orderId; //订单号

    public ChargeAdapter chargeAdapter;

    /**
     * Value of the selected package, sent to the result page as "money".
     */
    public double money;
    public int id;//套餐id

    public ChargePost chargePost;
    //是否需要刷新余额
    public boolean needLoadBalance = true;
    /**
     * Set by the WeChat success callback; onResume then queries the order once and clears the
     * flag.
     */
    public boolean needRefreshOrder;


    //支付宝支付回调
    public Handler.Callback mHandlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            String status = bundle.getString("MSG_KEY_RESULT_STATUS");
            String msg_content = bundle.getString("MSG_KEY_TIPS_TEXT");
            ToastUtils.show(msg_content);
            Log.e("信息", "支付宝支付结果回调:" + status);
            // Only status "9000" starts server verification; any other status only shows the tip
            // text. Returning false lets the Handler go on with its own handling of the message.
            if (TextUtils.equals(status, "9000")) {
                //支付成功后开始验证
                queryOrderStatus();
            }
            return false;
        }
    };


    @Override
    public void showPayUrl(String payUrl) {
        loadDiss();
        ToastUtils.show(payUrl);
    }

    @OnClick({R.id.iv_back, R.id.tv_account, R.id.tv_confirm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_account:
                startActivity(new Intent(mContext, AccountDetailActivity.class));
                break;
            case R.id.tv_confirm:
                // id stays 0 until a package is tapped, so this stops the pay dialog from opening
                // with nothing selected.
                if (id <= 0) {
                    ToastUtils.show(ResUtil.getString(R.string._mSelectGoods));
                    return;
                }
                if (payTypeDialog != null) {
                    payTypeDialog.show();
                }
                break;
        }
    }

    /**
     * Setting needLoadBalance here makes onResume reload the balance when the user returns from
     * the result page. Callers pass 2 for a confirmed payment and 1 for a failed request or for
     * giving up after three tries.
     */
    public final void startResultActivity(int status) {
        needLoadBalance = true;
        Intent intent = new Intent(mContext, ResultActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("money", money);
        intent.putExtra("from", 2);
        intent.putExtra("title", ResUtil.getString(R.string.title_charge));
        startActivity(intent);
    }

    /**
     * Counts the status responses for the current payment. It is reset to 0 when a pay type is
     * chosen and raised in showPayStatus, which caps polling at three queries.
     */
    public int count = 0;

    /**
     * 处理支付状态
     */
    public final void handlePayStatus(PayStatusDto.DataBean dataBean) {
        // payStatus 2 counts as paid. Otherwise the order is queried again while count < 3.
        // Because showPayStatus has already raised count, the third unpaid response (count 3)
        // opens the failure page.
        if (dataBean.getPayStatus() == 2) {
            startResultActivity(2);
        } else {
            if (count < 3) {
                queryOrderStatus();
            } else {
                startResultActivity(1);
            }
        }
    }

    public final void initPayTypeDialog() {
        payTypeDialog = new PayTypeDialog(mContext);
        payTypeDialog.setPayTypeListener(new PayTypeDialog.OnClickListener() {
            @Override
            public void onPayTypeSelected(View view, int type) {
                // Resets the retry counter so each new payment gets its own three status queries.
                count = 0;
                // Type 1 creates a WeChat order and type 2 an Alipay order, and the type is also
                // sent inside ChargePost. The dialog closes in every case, even when the network
                // check fails and nothing is sent.
                switch (type) {
                    case 1:
                        if (CheckNetwork.checkNetwork2(mContext)) {
                            loadDialog();
                            chargePost = new ChargePost(id, type);
                            presenter.createWeChatCharge(MySp.getToken(mContext), chargePost);
                        }
                        break;
                    case 2:
                        if (CheckNetwork.checkNetwork2(mContext)) {
                            loadDialog();
                            chargePost = new ChargePost(id, type);
                            presenter.createAlipayCharge(MySp.getToken(mContext), chargePost);
                        }
                        break;
                }
                payTypeDialog.dismiss();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with registerEventBus in onResume, so the presenter's bus is subscribed only while the
        // page is in the foreground.
        presenter.unregisterEventBus();
    }

    @Override
    public void init() {
        super.init();
        this.mActicity = this;
        this.mContext = this;
        // Alipayer is given mHandlerCallback, so Alipay results arrive there. payUtil is
        // registered here and unregistered in onDestroy.
        alipayer = new Alipayer(this, mHandlerCallback);
        payUtil = new PayUtil(this);
        payUtil.register();
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.setStatusBarView(this, topView);
    }

    @Override
    public void initView() {
        super.initView();
        initPayTypeDialog();
        rvMoney.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvMoney.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        chargeAdapter = new ChargeAdapter(DensityUtil.getScreenWidth(mContext));
        rvMoney.setAdapter(chargeAdapter);
        chargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyAccountDto.DataBean.PackagesBean packagesBean = chargeAdapter.getItem(position);
                id = packagesBean.getId();
                //选中套餐后存储选中金额
                money = packagesBean.getAndroidValue();
                // Single selection: every package is cleared before the tapped one is marked, then
                // the whole list is redrawn.
                for (MyAccountDto.DataBean.PackagesBean bean : chargeAdapter.getData()) {
                    bean.setSelected(false);
                }
                packagesBean.setSelected(true);
                chargeAdapter.notifyDataSetChanged();
            }
        });

        // WeChat results only show a toast here. Only success sets needRefreshOrder, so the order
        // is checked when the page resumes rather than inside this callback.
        payUtil.setListener(new PayUtil.OnResponseListener() {
            @Override
            public void onCancel() {
                L.e("信息", "onCancel ");
                ToastUtils.show(ResUtil.getString(R.string.tips_orderCancel));
            }

            @Override
            public void onFail(String msg) {
                L.e("信息", "onFail =  " + msg);
                ToastUtils.show(ResUtil.getString(R.string.tips_paySuccessLater));
            }

            @Override
            public void onSuccess() {
                L.e("信息", "onSuccess ");
                ToastUtils.show(ResUtil.getString(R.string.tips_paySuccess));
                //微信支付成功，回到页面时刷新订单状态
                needRefreshOrder = true;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is held through a WeakReference, so the stack does not keep it from being
        // collected.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        this.initPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (payUtil != null) {
            payUtil.unregister();
        }
    }

    @Override
    public void onError(String mes, int code) {
        // On any presenter error the content layout is hidden and the empty image shown;
        // showAccount reverses this.
        loadDiss();
        ToastUtils.show(mes);
        empty_view_image.setVisibility(View.VISIBLE);
        rlParent.setVisibility(View.GONE);
    }

    public void getBalance() {
        // When the network check fails, nothing is requested. onResume has already cleared
        // needLoadBalance by then, so the balance is not fetched again until a result page sets
        // the flag.
        if (CheckNetwork.checkNetwork2(mContext)) {
            loadDialog();
            presenter.loadPackages(MySp.getToken(mContext));
        }
    }

    public void queryOrderStatus() {
        // Queries the orderId of the last created order. When the network check fails, no query is
        // sent and no response comes back, so retry polling stops there.
        if (CheckNetwork.checkNetwork2(mContext)) {
            loadDialog();
            presenter.queryPayStatus(MySp.getToken(mContext), orderId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bus is registered before any load starts, matching the unregister in onPause.
        presenter.registerEventBus();
        if (needLoadBalance) {
            getBalance();
            needLoadBalance = false;
        }
        if (needRefreshOrder) {
            queryOrderStatus();
        }
        // Cleared outside the if, so the flag never carries over past this resume.
        needRefreshOrder = false;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_charge;
    }

    @Override
    public ChargeAction createPresenter() {
        return new ChargeAction(this, this);
    }


    @Override
    public void showWeChatCharge(WeChatChargeDto.DataBean dto) {
        loadDiss();
        Log.e("信息", "调起微信支付:" + dto.toString());

        payUtil.pay(
                dto.getPayInfo().getPartnerid(),
                "YOUR_WECHAT_APP_ID",
                dto.getPayInfo().getNoncestr(),
                dto.getPayInfo().getTimestamp(),
                dto.getPayInfo().getPrepayid(),
                dto.getPayInfo().getSign());

        // orderId is stored after the payment is launched so that later status queries target this
        // order.
        orderId = dto.getPayInfo().getOrderId();
    }

    @Override
    public void showAccount(MyAccountDto.DataBean dto) {
        loadDiss();
        empty_view_image.setVisibility(View.GONE);
        rlParent.setVisibility(View.VISIBLE);
        tvBalance.setText(PriceUtils.formatPrice(dto.getBalance()));
        // An empty package list leaves the adapter's current data in place instead of clearing it.
        if (CollectionsUtils.isNotEmpty(dto.getPackages())) {
            chargeAdapter.setNewData(dto.getPackages());
        }

    }

    @Override
    public void showAliPay(AliPayDto.DataBean dto) {
        loadDiss();
        Log.e("信息", String.valueOf(dto.getPayInfo()));
        // With a null payInfo nothing is launched and orderId keeps its earlier value.
        if (dto.getPayInfo() != null) {
            alipayer.payV2(dto.getPayInfo());
            orderId = dto.getOrderId();
        }
    }

    @Override
    public void showPayStatus(PayStatusDto dto) {
        // count rises for every response. A failed request (result != 1) is retried while count <
        // 3: responses 1 and 2 send new queries, and response 3 opens the failure page. A
        // successful request goes to handlePayStatus with the count already raised.
        count++;
        if (dto.getResult() == 1) {
            //请求成功
            handlePayStatus(dto.getData());
        } else {
            if (count < 3) {
                //尝试再次请求
                queryOrderStatus();
            } else {
                //请求失败,跳转结果页，显示失败
                startResultActivity(1);
            }
        }
    }
}
