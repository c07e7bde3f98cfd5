/*
 * Loads recharge packages, starts Alipay or WeChat recharges and checks payment status, then
 * reports each result to a ChargeView. Both recharge methods call the same
 * security/balance/recharge endpoint but register different identifiers, one ending in a and one
 * in w. MessageEvent can therefore tell which payment channel an answer belongs to. For the two
 * recharge answers and the status answer, any failure other than -2 goes to showPayUrl with the
 * message instead of onError. Only the packages answer uses handleResult.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.AliPayDto;
import com.selrolin.studyeasily.model.ChargePost;
import com.selrolin.studyeasily.model.MyAccountDto;
import com.selrolin.studyeasily.model.PayStatusDto;
import com.selrolin.studyeasily.model.WeChatChargeDto;
import com.selrolin.studyeasily.ui.impl.ChargeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import java.net.HttpURLConnection;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeAction extends BaseAction<ChargeView> {

    public ChargeAction(RxAppCompatActivity context, ChargeView t) {
        super(context);
        attachView(t);
    }

    /**
     * The identifier rechargea is only a routing label for MessageEvent; the server path stays
     * security/balance/recharge.
     */
    public void createAlipayCharge(String ticket, ChargePost chargePost) {
        sendRequest("security/balance/rechargea", false, service -> HttpRunner.runHttp(service.submitCharge(ticket, chargePost, "security/balance/recharge")));
    }

    /**
     * Same endpoint and body as the Alipay call; only the rechargew identifier makes MessageEvent
     * parse a WeChatChargeDto instead.
     */
    public void createWeChatCharge(String ticket, ChargePost chargePost) {
        sendRequest("security/balance/rechargew", false, service -> HttpRunner.runHttp(service.submitCharge(ticket, chargePost, "security/balance/recharge")));
    }

    public void queryPayStatus(String ticket, String orderNo) {
        // orderNo is the only input besides the ticket, and the answer reaches the view as a whole
        // PayStatusDto.
        sendRequest("security/balance/payStatus", false, service -> HttpRunner.runHttp(service.getBalancePayStatus(ticket, orderNo)));
    }

    public void loadPackages(String ticket) {
        // The constant 2 is passed to getBalancePackages on every call, so this action cannot ask
        // for any other value.
        sendRequest("security/balance/packages", false, service -> HttpRunner.runHttp(service.getBalancePackages(ticket, 2)));
    }

    public void registerEventBus() {
        super.register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        final String errorMsg = action.getMsg(action);

        Observable.just(action.getErrorType()).map(i -> i == HttpURLConnection.HTTP_OK).subscribe(arg -> {
            L.e("login", "输出返回结果 " + arg);
            switch (action.getIdentifying()) {
                case "security/balance/packages":
                    if (arg) {
                        Gson gson = new Gson();
                        MyAccountDto myAccountDto = gson.fromJson(action.getUserData().toString(), new TypeToken<MyAccountDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "courseListDto " + myAccountDto.toString());
                        if (myAccountDto.getResult() == 1) {
                            // Only the data part of MyAccountDto reaches the view, not its result
                            // or msg.
                            view.showAccount(myAccountDto.getData());
                        } else {
                            handleResult(myAccountDto.getResult(), action, myAccountDto.getMsg());
                        }
                    } else {
                        view.onError(errorMsg, action.getErrorType());
                    }
                    break;
                case "security/balance/rechargew":
                    if (arg) {
                        Gson gson = new Gson();
                        WeChatChargeDto weChatChargeDto = gson.fromJson(action.getUserData().toString(), new TypeToken<WeChatChargeDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "courseListDto " + weChatChargeDto.toString());
                        if (weChatChargeDto.getResult() == 1) {
                            view.showWeChatCharge(weChatChargeDto.getData());
                        } else if (weChatChargeDto.getResult() == -2) {
                            if (noLoginListener != null) {
                                noLoginListener.onNoLogin();
                            }
                        } else {
                            view.showPayUrl(weChatChargeDto.getMsg());
                        }
                    } else {
                        // A transport failure is also shown through showPayUrl, with the message
                        // taken before the switch.
                        view.showPayUrl(errorMsg);
                    }
                    break;
                case "security/balance/rechargea":
                    if (arg) {
                        Gson gson = new Gson();
                        AliPayDto aliPayDto = gson.fromJson(action.getUserData().toString(), new TypeToken<AliPayDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "courseListDto " + aliPayDto.toString());
                        if (aliPayDto.getResult() == 1) {
                            view.showAliPay(aliPayDto.getData());
                        } else if (aliPayDto.getResult() == -2) {
                            if (noLoginListener != null) {
                                noLoginListener.onNoLogin();
                            }
                        } else {
                            view.showPayUrl(aliPayDto.getMsg());
                        }
                    } else {
                        view.showPayUrl(errorMsg);
                    }
                    break;
                case "security/balance/payStatus":
                    if (arg) {
                        Gson gson = new Gson();
                        PayStatusDto payStatusDto = gson.fromJson(action.getUserData().toString(), new TypeToken<PayStatusDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "courseListDto " + payStatusDto.toString());
                        // A result of 1 passes the whole DTO on, leaving it to the view to read
                        // the actual payment state.
                        if (payStatusDto.getResult() == 1) {
                            view.showPayStatus(payStatusDto);
                        } else if (payStatusDto.getResult() == -2) {
                            if (noLoginListener != null) {
                                noLoginListener.onNoLogin();
                            }
                        } else {
                            view.showPayUrl(payStatusDto.getMsg());
                        }
                    } else {
                        view.showPayUrl(errorMsg);
                    }
                    break;
            }
        });
    }

    public void unregisterEventBus() {
        super.unregister(this);
    }

    /**
     * Called only from the packages branch. A result of -2 triggers the no-login listener when one
     * is set, and any other result calls onError with the message and error type.
     */
    public final void handleResult(int result, Action action, String errorMsg) {
        if(result == -2){
            if(noLoginListener != null){
                noLoginListener.onNoLogin();
            }
        }else{
            view.onError(errorMsg, action.getErrorType());
        }
    }
}
