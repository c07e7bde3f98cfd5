/*
 * Drives the order confirmation screen: it fetches the user's info, starts a course purchase by
 * WeChat or Alipay, and queries the payment status, then routes each response back to the attached
 * OrderConfirmView. Each request method passes sendRequest a tag string. MessageEvent is
 * registered on the EventBus as a sticky main-thread subscriber, and it matches the identifier of
 * each incoming Action against those same strings to pick the DTO to parse and the view method to
 * call. registerEventBus and unregisterEventBus add and remove this object as a subscriber, and
 * the view must already be attached when registration happens.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.AliPayDto;
import com.selrolin.studyeasily.model.BuyPost;
import com.selrolin.studyeasily.model.PayStatusDto;
import com.selrolin.studyeasily.model.UserInfoDto;
import com.selrolin.studyeasily.model.WeChatChargeDto;
import com.selrolin.studyeasily.ui.impl.OrderConfirmView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings({"rawtypes", "unchecked"})
public class OrderConfirmAction extends BaseAction<OrderConfirmView> {

    public OrderConfirmAction(RxAppCompatActivity activity, OrderConfirmView orderConfirmView) {

        super(activity);
        // The view is attached here, before registerEventBus registers. A sticky event can be
        // delivered during registration, and the handler uses view at once.
        attachView(orderConfirmView);
    }

    @Override
    public void registerEventBus() {
        register(this);
    }

    // Because it subscribes to the base Action type, this handler is given every Action posted on
    // the bus, including the last sticky one when it registers. Identifiers not listed below leave
    // flag at -1, and the event is ignored.
    @SuppressWarnings("WeakerAccess")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        // msg is read before branching so that the failure paths can show the Action's own message
        // when the body is not parsed.
        String msg = action.getMsg(action);
        // Observable.just emits the error type once and synchronously, so the lambda runs on the
        // main thread that EventBus delivered on. 200 maps to true, which means the body in
        // getUserData is parsed; any other code maps to false.
        Observable.just(action.getErrorType())
                .map(s -> s == 200)
                .subscribe(aBoolean -> {
                    L.e("login", "输出返回结果 " + aBoolean);
                    int flag = -1;
                    // The identifier is first mapped to a small int and then dispatched. For
                    // example, an Action tagged 'course/buya' with error type 200 gives flag 2 and
                    // parses an AliPayDto, and a result of 1 calls showOrderAliPay with its data.
                    switch (action.getIdentifying()) {
                        case "security/getUserInfo":
                            flag = 0;
                            break;
                        case "course/buyw":
                            flag = 1;
                            break;
                        case "course/buya":
                            flag = 2;
                            break;
                        case "course/payStatus":
                            flag = 3;
                            break;
                        default:
                            break;
                    }
                    if (flag != -1) {
                        switch (flag) {
                            case 0:
                                if (aBoolean) {
                                    UserInfoDto userInfoDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<UserInfoDto>() {
                                    }.getType());
                                    // A result of 1 with null data also counts as failure. In that
                                    // case handleResult receives 1, which is not -2, so the view
                                    // gets onOrderError and then onError.
                                    if (userInfoDto.getResult() == 1 && userInfoDto.getData() != null) {
                                        view.showOrderUserInfo(userInfoDto);
                                    } else {
                                        view.onOrderError(action.getErrorType(), msg);
                                        // Every non-success here first reaches the view through
                                        // onOrderError. handleResult then either signals the
                                        // no-login listener for -2 or reports the failure again
                                        // via onError.
                                        handleResult(userInfoDto.getResult(), action, userInfoDto.getMsg());
                                    }
                                } else {
                                    view.onOrderError(action.getErrorType(), msg);
                                }
                                break;
                            case 1:
                                if (aBoolean) {
                                    WeChatChargeDto weChatChargeDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<WeChatChargeDto>() {
                                    }.getType());
                                    L.e("WebUrlUtil", "courseListDto " + weChatChargeDto.toString());
                                    // Result 1 is success and -2 means not logged in; any other
                                    // code shows the server's message. -2 is handled inline here
                                    // rather than through handleResult, so this branch never calls
                                    // view.onError.
                                    if (weChatChargeDto.getResult() == 1) {
                                        view.showOrderWeChat(weChatChargeDto.getData());
                                    } else if (weChatChargeDto.getResult() == -2) {
                                        // If noLoginListener is unset, a not-logged-in result is
                                        // dropped without any view call.
                                        if (noLoginListener != null) {
                                            noLoginListener.onNoLogin();
                                        }
                                    } else {
                                        view.showOrderMessage(weChatChargeDto.getMsg());
                                    }
                                } else {
                                    // On a transport failure the body is not parsed, and the msg
                                    // taken from the Action is shown instead.
                                    view.showOrderMessage(msg);
                                }
                                break;
                            case 2:
                                if (aBoolean) {
                                    AliPayDto aliPayDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<AliPayDto>() {
                                    }.getType());
                                    L.e("WebUrlUtil", "courseListDto " + aliPayDto.toString());
                                    // The result handling matches the WeChat branch and differs
                                    // only in the DTO type and the view method called.
                                    if (aliPayDto.getResult() == 1) {
                                        view.showOrderAliPay(aliPayDto.getData());
                                    } else if (aliPayDto.getResult() == -2) {
                                        if (noLoginListener != null) {
                                            noLoginListener.onNoLogin();
                                        }
                                    } else {
                                        view.showOrderMessage(aliPayDto.getMsg());
                                    }
                                } else {
                                    view.showOrderMessage(msg);
                                }
                                break;
                            case 3:
                                if (aBoolean) {
                                    PayStatusDto payStatusDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<PayStatusDto>() {
                                    }.getType());
                                    L.e("WebUrlUtil", "courseListDto " + payStatusDto.toString());
                                    // Unlike the two purchase branches, showOrderPayStatus
                                    // receives the whole DTO, not just getData().
                                    if (payStatusDto.getResult() == 1) {
                                        view.showOrderPayStatus(payStatusDto);
                                    } else if (payStatusDto.getResult() == -2) {
                                        if (noLoginListener != null) {
                                            noLoginListener.onNoLogin();
                                        }
                                    } else {
                                        view.showOrderMessage(payStatusDto.getMsg());
                                    }
                                } else {
                                    view.showOrderMessage(msg);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    public void unregisterEventBus() {
        unregister(this);
    }

    // 获取用户信息
    public void loadUserInfo(String authToken) {
        // The tag and the requested path are the same string, so the reply is matched under
        // 'security/getUserInfo'.
        sendRequest("security/getUserInfo", false, service ->
                HttpRunner.runHttp(service.getByUrl(authToken, "security/getUserInfo")));
    }


    /**
     * 公共处理
     */
    public final void handleResult(int result, Action action, String msg) {
        if (result == -2) {// 未登录
            if (noLoginListener != null) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(action.getErrorType(), msg);
        }
    }

    // 支付宝购买课程
    public void buyByAlipay(String authToken, BuyPost buyPost) {
        // The tag 'course/buya' differs from the path 'course/buy' that submitBuy posts to.
        // Because buyByWechat posts to the same path, the tag is the only thing MessageEvent can
        // use to tell an Alipay reply from a WeChat one.
        sendRequest("course/buya", false, service ->
                HttpRunner.runHttp(service.submitBuy(authToken, buyPost, "course/buy")));
    }

    // 微信购买课程
    public void buyByWechat(String authToken, BuyPost buyPost) {
        // This request is built exactly like the one in buyByAlipay; only the tag 'course/buyw'
        // differs, and it routes the reply to flag 1.
        sendRequest("course/buyw", false, service ->
                HttpRunner.runHttp(service.submitBuy(authToken, buyPost, "course/buy")));
    }

    // 查询支付结果
    public void queryPayStatus(String authToken, String number){
        // number is forwarded as given, and the reply is routed to the payment-status branch.
        sendRequest("course/payStatus", false, service ->
                HttpRunner.runHttp(service.getCoursePayStatus(authToken, number)));
    }

}
