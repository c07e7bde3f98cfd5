/*
 * Starts a WeChat app payment and relays its outcome to one listener. pay() fills a PayReq from
 * the order fields and sends it, and failures before WeChat opens are reported at once through
 * fail(). The result arrives later as a BaseResp on the default EventBus, and onPayResp maps it to
 * success, cancel or failure. register() must therefore be called before pay(), and unregister()
 * when the screen ends.
 */
package com.syrator.garylianglib.util.wechatpay;

import android.app.Activity;

import com.syrator.garylianglib.util.config.MyApplication;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * WeChat app payment: pay() sends a PayReq to the WeChat app; the app's pay result (a BaseResp
 * that the WeChat callback activity posts on the EventBus) reaches the listener while registered.
 */
public class PayUtil {
    private final Activity activity;
    private OnResponseListener listener;

    public PayUtil(Activity activity) {
        this.activity = activity;
    }

    public void setListener(OnResponseListener listener) {
        this.listener = listener;
    }

    public void register() {
        // EventBus rejects a subscriber that is already registered, so this check keeps repeated
        // register calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    public void pay(String partnerId, String appId, String nonceStr, String timeStamp, String prepayId, String sign) {
        // Uses the app-wide API object when there is one; otherwise it creates one for this appId.
        IWXAPI api = MyApplication.getWxApi();
        if (api == null) {
            api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), appId, true);
        }
        if (!api.isWXAppInstalled()) {
            fail("未安装微信，无法支付");
            return;
        }
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        // The fixed package value the WeChat SDK expects for app payments.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        // A true result only means the request was handed over; the payment result comes later
        // through onPayResp.
        if (!api.sendReq(req)) {
            fail("调起微信支付失败");
        }
    }

    /**
     * Delivered on the main thread, so listener callbacks can update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResp(BaseResp resp) {
        // Without a listener the response is dropped, not kept for later.
        if (listener == null) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            listener.onSuccess();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            listener.onCancel();
        } else {
            // Every errCode other than success or user cancel counts as a failure, with WeChat's
            // errStr as the message.
            listener.onFail(resp.errStr);
        }
    }

    private void fail(String msg) {
        if (listener != null) {
            listener.onFail(msg);
        }
    }

    public interface OnResponseListener {
        void onSuccess();

        void onCancel();

        void onFail(String msg);
    }
}
