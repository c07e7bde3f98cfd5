/*
 * Drives the home screen: each load method sends a request through sendRequest under a string key,
 * and the reply comes back as an Action event that MessageEvent matches on that same key. For a
 * 200 status the body is parsed with Gson into the DTO for that key. A body result of 1 then goes
 * to the matching MainView show method, and most other results go to handleResultError.
 * handleResultError passes -2 to the no-login listener and routes other codes to a callback chosen
 * by key. Results reach this object only while it is registered through registerEventBus. The
 * access-token and identity-verification calls go to a separate base URL through
 * sendRequestToBaseUrl.
 */
package com.selrolin.studyeasily.actions;

import android.content.Context;

import com.selrolin.studyeasily.model.CourseDto;
import com.selrolin.studyeasily.model.KfNumDto;
import com.selrolin.studyeasily.model.MainDto;
import com.selrolin.studyeasily.model.MessageCountDto;
import com.selrolin.studyeasily.model.TeachingDto;
import com.selrolin.studyeasily.model.UserInfoDto;
import com.selrolin.studyeasily.model.VersionsUpdateDto;
import com.selrolin.studyeasily.model.auth.AccessToken;
import com.selrolin.studyeasily.model.auth.AuthBaseResultDto;
import com.selrolin.studyeasily.model.auth.AuthIDCardPost;
import com.selrolin.studyeasily.model.auth.PoliceVerifyPost;
import com.selrolin.studyeasily.net.WebUrlUtil;
import com.selrolin.studyeasily.ui.impl.MainView;
import com.selrolin.studyeasily.util.config.Config;
import com.selrolin.studyeasily.util.config.Constanst;
import com.selrolin.studyeasily.util.jpush.TagAliasOperatorHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.net.CollectionsUtils;
import com.syrator.garylianglib.retrofitlib.Api.BaseResultEntity;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:主页Action
 */
public class MainAction extends BaseAction<MainView> {

    /**
     * Holds the activity given to the constructor so that setAlias can hand it to the alias
     * helper.
     */
    public Context context;

    public MainAction(RxAppCompatActivity context, MainView view) {
        super(context);
        // Sets the view that every MessageEvent branch and handleResultError call, so it is in
        // place before any request is sent.
        attachView(view);
        this.context = context;
    }

    public void loadHome(boolean showDialog) {
        // showDialog is passed through to sendRequest, and every other load in this class passes
        // false. The key "home" must match the case in MessageEvent and in handleResultError.
        sendRequest("home", showDialog, service -> HttpRunner.runHttp(service.getHome(2)));
    }

    //消息数量
    public void loadMessageCount(String token) {
        // The reply is routed by "message/number" to showMessageCount when the body result is 1,
        // and to onError for a non-200 status.
        sendRequest("message/number", false, service -> HttpRunner.runHttp(service.getMessageNumber(token, 2)));
    }

    //课程列表
    public void loadCourseList(int professionId, int page) {
        sendRequest("course/list", false, service -> {
            // -1 selects the unfiltered list. For example, professionId -1 and page 2 call
            // getCourseListPaged(2, Constanst.pageSize), while professionId 5 calls
            // getCoursesByProfession(5, 2, Constanst.pageSize). Both replies share the
            // "course/list" key, so MessageEvent handles them the same way.
            if (professionId == -1) {
                return HttpRunner.runHttp(service.getCourseListPaged(page, Constanst.pageSize));
            } else {
                return HttpRunner.runHttp(service.getCoursesByProfession(professionId, page, Constanst.pageSize));
            }
        });
    }

    /**
     * 获取用户信息
     *
     * @param token
     */
    public void loadUserInfo(String token) {
        // The same string is passed to getByUrl and used as the event key, so renaming it means
        // changing the matching cases in MessageEvent and handleResultError as well.
        sendRequest("security/getUserInfo", false, service -> HttpRunner.runHttp(service.getByUrl(token, "security/getUserInfo")));
    }

    /**
     * 开课列表
     *
     * @param token
     */
    public void loadStartCourse(String token) {
        sendRequest("classroom/queryStartCourse", false, service -> HttpRunner.runHttp(service.queryStartCourse(token)));
    }

    /**
     * 客服
     */
    public void loadPlatform(String token) {
        // The key keeps its trailing slash, and the "platform/" case must match it exactly.
        sendRequest("platform/", false, service -> HttpRunner.runHttp(service.fetchUrl(token, "platform/")));
    }

    /**
     * App版本更新
     */
    public void checkVersionUpdate() {
        //获取当证书accessToken
        getAccessToken();
        // The token request is only started here. Its reply arrives as a separate GET_ACCESS_TOKEN
        // event and is stored in Constanst.accessToken. The version query sends type 1 through
        // CollectionsUtils.changeMapToNet, and its reply reaches showVersionUpdate only when the
        // body result is 1.
        sendRequest("versions/versionsUpdate", false, service -> HttpRunner.runHttp(service.getByQueryMap("versions/versionsUpdate", CollectionsUtils.changeMapToNet("type", 1))));
    }

    /**
     * 清除未读消息
     */
    public void cleanMessages(String token) {
        // onMessagesCleared is called only for a 200 status with a body result of 1. Any other
        // outcome gives no callback.
        sendRequest("message/clean", false, service -> HttpRunner.runHttp(service.cleanAllMessage(token)));
    }

    /**
     * 注册事件监听
     */
    public void registerEventBus() {
        // Call this before the load methods so that their result events reach MessageEvent and,
        // from there, the view.
        register(this);
    }

    /**
     * 注销事件监听
     */
    public void unregisterEventBus() {
        // Pair this with registerEventBus. After it runs, MessageEvent no longer drives any
        // view callbacks.
        unregister(this);
    }

    /**
     * 接收到传递信息  处理
     *
     * @param action
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(final Action action) {
        L.e("xx", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        // The message is read up front so the non-200 branches can report it without parsing the
        // body.
        final String msg = action.getMsg(action);

        // No scheduler is set, so the subscriber runs synchronously on the thread that delivered
        // the event. ThreadMode.MAIN makes that the main thread, which puts every view call below
        // on the UI thread.
        Observable
                .just(action.getErrorType())
                //200 表示请求成功
                .map(value -> value == 200)
                .subscribe(aBoolean -> {
                    L.e("xx", "输出返回结果 " + aBoolean);
                    // Dispatches on the identifier of the request. Identifiers with no case fall
                    // to default and are ignored.
                    switch (action.getIdentifying()) {
                        //首页
                        case "home":
                            if (aBoolean) {
                                // getUserData is turned into a string and parsed by Gson. The body
                                // result field is checked separately from the 200 status tested
                                // above.
                                MainDto mainDto = new Gson().fromJson(action.getUserData().toString(),
                                        new TypeToken<MainDto>() {
                                        }.getType());
                                L.e("WebUrlUtil", "mainDto " + mainDto.toString());
                                if (mainDto.getResult() == 1) {
                                    view.showMain(mainDto);
                                } else {
                                    // Non-1 results for "home" end up in onTeachingError, unless
                                    // the result is -2.
                                    handleResultError(mainDto.getResult(), action, mainDto.getMsg());
                                }
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;
                        //课程列表
                        case "course/list":
                            if (aBoolean) {
                                CourseDto courseDto = new Gson().fromJson(action.getUserData().toString(),
                                        new TypeToken<CourseDto>() {
                                        }.getType());
                                if (courseDto.getResult() == 1) {
                                    view.showCourse(courseDto);
                                } else {
                                    handleResultError(courseDto.getResult(), action, courseDto.getMsg());
                                }
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;

                        //获取用户信息
                        case "security/getUserInfo":
                            if (aBoolean) {
                                UserInfoDto userInfoDto = new Gson().fromJson(action.getUserData().toString(),
                                        new TypeToken<UserInfoDto>() {
                                        }.getType());
                                if (userInfoDto.getResult() == 1) {
                                    // The push alias is bound only after showUserInfo and only
                                    // when the body result is 1. It uses the id from getData.
                                    view.showUserInfo(userInfoDto);
                                    //绑定别名
                                    setAlias(userInfoDto.getData().getId());
                                } else {
                                    handleResultError(userInfoDto.getResult(), action, userInfoDto.getMsg());
                                }
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;

                        //开课列表
                        case "classroom/queryStartCourse":
                            if (aBoolean) {
                                TeachingDto teachingDto = new Gson().fromJson(action.getUserData().toString(),
                                        new TypeToken<TeachingDto>() {
                                        }.getType());
                                if (teachingDto.getResult() == 1) {
                                    view.showTeaching(teachingDto);
                                } else {
                                    handleResultError(teachingDto.getResult(), action, teachingDto.getMsg());
                                }
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;
                        //获取accessToken
                        case "GET_ACCESS_TOKEN":
                            // The body is parsed only for a 200 response. The token goes into a
                            // static field, so every screen shares it and each fetch replaces it.
                            if (aBoolean) {
                                AccessToken accessToken = new Gson().fromJson(action.getUserData().toString(),
                                        new TypeToken<AccessToken>() {
                                        }.getType());
                                //动态赋值
                                Constanst.accessToken = accessToken.getAccess_token();
                                L.e(" Retrofit", "实名认证获取accessToken成功");
                            }
                            break;
                        //公安验证  BaseResultEntity
                        case "GET_VS_IDCARD_URL":
                            // Unlike the other cases, this one parses the body and forwards it to
                            // onBaseResult whatever the status is.
                            BaseResultEntity baseResultEntity = new Gson().fromJson(action.getUserData().toString(),
                                    new TypeToken<BaseResultEntity>() {
                                    }.getType());
                            view.onBaseResult(baseResultEntity);
                            break;
                        //人像识别核对
                        case "classroom/queryCourseChapterFace":
                            if (aBoolean) {
                                AuthBaseResultDto authBaseResultDto = new Gson().fromJson(action.getUserData().toString(),
                                        new TypeToken<AuthBaseResultDto>() {
                                        }.getType());

                                //人像识别正常
                                if (authBaseResultDto.getResult() == 1) {
                                    // A non-1 result goes straight to onError with the body
                                    // message instead of going through handleResultError, so a -2
                                    // here does not reach the no-login listener. A non-200 status
                                    // gives no callback at all.
                                    view.showAuthResult(authBaseResultDto);
                                } else {
                                    view.onError(authBaseResultDto.getMsg(), action.getErrorType());
                                }
                            }
                            break;

                        //面部核验记录提交
                        case "classroom/face/create":
                            if (aBoolean) {
                                AuthBaseResultDto authBaseResultDto = new Gson().fromJson(action.getUserData().toString(),
                                        new TypeToken<AuthBaseResultDto>() {
                                        }.getType());

                                // The parsed record is passed to showAuthCheck without checking
                                // its result field, so the view has to inspect it.
                                view.showAuthCheck(authBaseResultDto);

                            }
                            break;
                        //客服
                        case "platform/":
                            if (aBoolean) {
                                // Unlike the home and message-count cases, a non-200 status here
                                // gives no callback.
                                KfNumDto kfNumDto = new Gson().fromJson(action.getUserData().toString(),
                                        new TypeToken<KfNumDto>() {
                                        }.getType());
                                L.e("WebUrlUtil", "ReturnDto " + kfNumDto.toString());
                                if (kfNumDto.getResult() == 1) {
                                    view.showKfNum(kfNumDto);
                                } else {
                                    handleResultError(kfNumDto.getResult(), action, kfNumDto.getMsg());
                                }
                            }
                            break;
                        //消息数量
                        case "message/number":
                            if (aBoolean) {
                                MessageCountDto messageCountDto = new Gson().fromJson(action.getUserData().toString(),
                                        new TypeToken<MessageCountDto>() {
                                        }.getType());
                                if (messageCountDto.getResult() == 1) {
                                    view.showMessageCount(messageCountDto);
                                } else {
                                    handleResultError(messageCountDto.getResult(), action, messageCountDto.getMsg());
                                }
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;
                        //版本更新
                        case "versions/versionsUpdate":
                            if (aBoolean) {
                                VersionsUpdateDto versionsUpdateDto = new Gson().fromJson(action.getUserData().toString(),
                                        new TypeToken<VersionsUpdateDto>() {
                                        }.getType());
                                if (versionsUpdateDto.getResult() == 1) {
                                    // Only a body result of 1 calls showVersionUpdate. Any other
                                    // result or status produces no callback.
                                    view.showVersionUpdate(versionsUpdateDto);
                                }
                            }
                            break;
                        //清除未读信息
                        case "message/clean":
                            if (aBoolean) {
                                BaseResultEntity baseResultEntity1 = new Gson().fromJson(action.getUserData().toString(),
                                        new TypeToken<BaseResultEntity>() {
                                        }.getType());

                                //清除成功
                                if ((int) baseResultEntity1.getResult() == 1) {
                                    view.onMessagesCleared();
                                }

                            }
                            break;
                        default:
                            break;
                    }
                });
    }

    //错误结果回调处理
    public final void handleResultError(int result, Action action, String msg) {
        // With no noLoginListener set, a -2 result produces no callback at all.
        if (result == -2) {
            //这里密码需要重新登录
            if (null != noLoginListener) {
                noLoginListener.onNoLogin();
            }
        } else {
            // These callbacks take the status code first and the message second, while onError
            // takes the message first. action.getErrorType() is the event's status code, not the
            // result value passed in.
            switch (action.getIdentifying()) {
                case "home":
                    view.onTeachingError(action.getErrorType(), msg);
                    break;
                case "course/list":
                    view.onCourseError(action.getErrorType(), msg);
                    break;
                case "security/getUserInfo":
                    view.onUserError(action.getErrorType(), msg);
                    break;
                default:
                    view.onError(msg, action.getErrorType());
                    break;
            }
        }
    }

    //获取accessToken
    public void getAccessToken() {
        // Requests a client-credentials token from the oauth/2.0/ path under the base URL in
        // WebUrlUtil, sending Config.apiKey and Config.secretKey. Each successful reply overwrites
        // Constanst.accessToken.
        sendRequestToBaseUrl(WebUrlUtil.baiduApiUrl + "oauth/2.0/", "GET_ACCESS_TOKEN", service -> HttpRunner.runHttp(service.fetchAccessToken(Config.apiKey, Config.secretKey, "client_credentials")));
    }

    //公安验证
    public void verifyIdentity(String accessToken, String idCardPath, String idCardName, String idCardNumber, String idCardSinhaoce, String idCardValidDate) {
        PoliceVerifyPost policeVerifyPost = new PoliceVerifyPost("BASE64", idCardPath, idCardName, idCardNumber, idCardSinhaoce, idCardValidDate);
        // The access token is appended to the verify path as a query parameter, so the caller must
        // supply one, such as the value the GET_ACCESS_TOKEN case stores in Constanst.accessToken.
        // The reply arrives as GET_VS_IDCARD_URL and goes to onBaseResult.
        sendRequestToBaseUrl(WebUrlUtil.baiduApiUrl, "GET_VS_IDCARD_URL", service -> HttpRunner.runHttp(service.submitPoliceVerify("rest/2.0/face/v3/person/verify?access_token=" + accessToken, policeVerifyPost)));
    }

    //人像识别根据courseChapterId
    public void loadCourseChapterFace(String userJwtToken, int courseChapterId) {
        // The reply is shown through showAuthResult only when the body result is 1.
        sendRequest("classroom/queryCourseChapterFace", false, service -> HttpRunner.runHttp(service.queryCourseChapterFace(userJwtToken, courseChapterId)));
    }

    //面部核验记录提交
    public void createFaceRecord(String userJwtToken, AuthIDCardPost postAuthFaceDto) {
        // The key string is also passed to submitIdCardVerify, and the reply reaches
        // showAuthCheck.
        sendRequest("classroom/face/create", false, service -> HttpRunner.runHttp(service.submitIdCardVerify(userJwtToken, "classroom/face/create", postAuthFaceDto)));
    }

    /**
     * 设置别名
     *
     * @param userId
     */
    public final void setAlias(int userId) {
        // Builds the alias from the user id as a decimal string, so user 42 becomes alias "42".
        // The bean is handed to the shared helper instance with this action's context, and the
        // values 2 and 0 are passed unchanged.
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        tagAliasBean.alias = "" + userId;
        L.e("lsh", "别名  " + tagAliasBean.alias);
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(context, 0, tagAliasBean);
    }


}
