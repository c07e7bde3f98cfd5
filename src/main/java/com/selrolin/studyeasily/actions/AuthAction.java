/*
 * Drives identity checks for an AuthView through three requests. getAccessToken and verifyFace go
 * to an external face-recognition base URL, while submitIdCardAuth goes to the app's own endpoint.
 * Each request carries an identifier string, and MessageEvent switches on it when the reply
 * arrives as an Action, parsing the JSON and calling the matching view method. verifyFace takes an
 * access token string as its first argument, and getAccessToken's reply reaches the view through
 * showAccessToken. Replies whose identifier has no matching case are ignored.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.auth.AccessToken;
import com.selrolin.studyeasily.model.auth.AuthBaseResultDto;
import com.selrolin.studyeasily.model.auth.AuthIDCardPost;
import com.selrolin.studyeasily.model.auth.PoliceVerifyPost;
import com.selrolin.studyeasily.net.WebUrlUtil;
import com.selrolin.studyeasily.ui.impl.AuthView;
import com.selrolin.studyeasily.util.config.Config;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.retrofitlib.Api.BaseResultEntity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthAction extends BaseAction<AuthView> {

    public AuthAction(RxAppCompatActivity activity, AuthView view) {
        super(activity);
        attachView(view);
    }

    @Override
    public void registerEventBus() {
        register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        // An exception thrown out of this block is only printed, and the view receives no callback
        // for that event.
        try {
            action.getMsg(action);

            // an error type of 200 means the request succeeded
            Observable.just(action.getErrorType())
                    .map(errorType -> errorType == 200)
                    .subscribe(aBoolean -> {
                        switch (action.getIdentifying()) {
                            // The face-verify reply is parsed and passed on without checking the
                            // 200 flag. The token reply and the app's own endpoints below check it.
                            case "GET_ACCESS_TOKEN2":
                                // A non-200 token reply gives the view no callback.
                                if (aBoolean) {
                                    AccessToken accessToken = new Gson().fromJson(action.getUserData().toString(), new TypeToken<AccessToken>() {
                                    }.getType());

                                    view.showAccessToken(accessToken);
                                }
                                break;
                            case "rest/2.0/face/v3/person/verify?access_token=":
                                BaseResultEntity baseResultEntity = new Gson().fromJson(action.getUserData().toString(), new TypeToken<BaseResultEntity>() {
                                }.getType());
                                view.onBaseResult(baseResultEntity);
                                break;
                            case "security/auth":
                                // A 200 reply is shown whatever its result field holds. Only the
                                // classroom/face/create case below checks for result 1.
                                if (aBoolean) {
                                    AuthBaseResultDto authBaseResultDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<AuthBaseResultDto>() {
                                    }.getType());

                                    view.showAuthResult(authBaseResultDto);
                                }
                                break;
                            case "classroom/face/create":
                                if (aBoolean) {
                                    AuthBaseResultDto authBaseResultDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<AuthBaseResultDto>() {
                                    }.getType());

                                    if (authBaseResultDto.getResult() == 1) {
                                        view.showAuthResult(authBaseResultDto);
                                    } else {
                                        // Example: a 200 reply with result 0 calls onError with
                                        // the DTO's message and error type 200.
                                        view.onError(authBaseResultDto.getMsg(), action.getErrorType());
                                    }
                                }
                                break;
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void unregisterEventBus() {
        unregister(this);
    }

    public void verifyFace(String accessToken, String photo1, String name, String idcard, String mobilephone, String photo2) {
        PoliceVerifyPost post = new PoliceVerifyPost("BASE64", photo1, name, idcard, mobilephone, photo2);
        // The identifier leaves the token off, so it equals the fixed case label in MessageEvent
        // whatever token is used. Only the request path has the token appended.
        sendRequestToBaseUrl(WebUrlUtil.baiduApiUrl, "rest/2.0/face/v3/person/verify?access_token=",
                httpPostService -> HttpRunner.runHttp(httpPostService.submitPoliceVerify("rest/2.0/face/v3/person/verify?access_token=" + accessToken, post)));
    }

    public void getAccessToken() {
        // Uses the OAuth 2.0 client credentials grant with the configured key pair, against the
        // base URL with "oauth/2.0/" appended. "GET_ACCESS_TOKEN2" is not a path but only the tag
        // that MessageEvent switches on.
        sendRequestToBaseUrl(WebUrlUtil.baiduApiUrl + "oauth/2.0/", "GET_ACCESS_TOKEN2", httpPostService -> HttpRunner.runHttp(httpPostService.fetchAccessToken(Config.apiKey, Config.secretKey, "client_credentials")));
    }

    public void submitIdCardAuth(String token, AuthIDCardPost post) {
        // The token goes with the request, and the path is passed again as an argument. The reply
        // returns under the "security/auth" tag.
        sendRequest("security/auth", false, httpPostService -> HttpRunner.runHttp(httpPostService.submitIdCardAuth(token, "security/auth", post)));
    }

}
