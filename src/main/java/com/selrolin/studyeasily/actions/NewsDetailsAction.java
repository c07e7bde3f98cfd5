/*
 * Loads the news list and single news items for NewsDetailsView. Each load sends a request under a
 * key, either "news/list" or "news/detail". Once registerEventBus has run, MessageEvent matches
 * the returned Action on that key and parses the body with Gson for a 200 status. It then calls
 * showNewsList or showNewsDetail when the body result is 1. Non-1 results pass through
 * handleResultError, and non-200 statuses go straight to onError with the event's message.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.NewDetailsDto;
import com.selrolin.studyeasily.model.NewsListDto;
import com.selrolin.studyeasily.ui.impl.NewsDetailsView;
import com.selrolin.studyeasily.util.config.Constanst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:新闻Action
 */
public class NewsDetailsAction extends BaseAction<NewsDetailsView> {

    public NewsDetailsAction(RxAppCompatActivity context, NewsDetailsView view) {
        super(context);
        attachView(view);
    }

    //新闻列表
    public void loadNewsList(int page) {
        // Pages by page number using the shared Constanst.pageSize, so page 1 becomes
        // getUrlPaged("news/list", 1, pageSize). Only the parsed NewsListDto reaches showNewsList,
        // and the page number is not carried back with it.
        sendRequest("news/list", false, service -> HttpRunner.runHttp(service.getUrlPaged("news/list", page, Constanst.pageSize)));
    }

    //新闻详情
    public void loadNewsDetail(int id) {
        // The id selects the news item. The reply is matched by the "news/detail" key.
        sendRequest("news/detail", false, service -> HttpRunner.runHttp(service.getNewsDetail(id)));
    }

    /**
     * 注册事件监听
     */
    public void registerEventBus() {
        register(this);
    }

    /**
     * 注销事件监听
     */
    public void unregisterEventBus() {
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
        final String msg = action.getMsg(action);

        // With no scheduler set, the status check and the dispatch run synchronously on the main
        // thread chosen by ThreadMode.MAIN.
        Observable
                .just(action.getErrorType())
                //200 表示请求成功
                .map(value -> value == 200)
                .subscribe(aBoolean -> {
                    L.e("xx", "输出返回结果 " + aBoolean);
                    // Identifiers other than the two news keys fall to default and are ignored.
                    switch (action.getIdentifying()) {
                        //新闻列表
                        case "news/list":
                            if (aBoolean) {
                                NewsListDto newsListDto = new Gson().fromJson(action.getUserData().toString(),
                                        new TypeToken<NewsListDto>() {
                                        }.getType());
                                L.e("WebUrlUtil", "mainDto " + newsListDto.toString());
                                if (newsListDto.getResult() == 1) {
                                    view.showNewsList(newsListDto);
                                } else {
                                    handleResultError(newsListDto.getResult(), action, newsListDto.getMsg());
                                }
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;
                        //新闻详情
                        case "news/detail":
                            if (aBoolean) {
                                NewDetailsDto newDetailsDto = new Gson().fromJson(action.getUserData().toString(),
                                        new TypeToken<NewDetailsDto>() {
                                        }.getType());
                                L.e("WebUrlUtil", "mainDto " + newDetailsDto.toString());
                                if (newDetailsDto.getResult() == 1) {
                                    view.showNewsDetail(newDetailsDto);
                                } else {
                                    handleResultError(newDetailsDto.getResult(), action, newDetailsDto.getMsg());
                                }
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;

                        default:
                            break;
                    }
                });
    }

    //错误结果回调处理
    public final void handleResultError(int result, Action action, String msg) {
        // -2 goes only to noLoginListener, and nothing is reported when no listener is set. Any
        // other result reaches onError with the body message.
        if (result == -2) {
            //这里密码需要重新登录
            if (null != noLoginListener) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(msg, action.getErrorType());
        }
    }
}
