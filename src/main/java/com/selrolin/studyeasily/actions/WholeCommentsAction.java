/*
 * Loads the groups of one class for WholeCommentsView. loadClassGroups sends a request tagged
 * "screening/classes/group", and the sticky main-thread subscriber MessageEvent handles the Action
 * with that tag. Error type 200 counts as a completed request; the body is parsed into a GroupDto
 * and shown when its result is 1, and any other result goes through handleFailure. This view's
 * onError takes the message first and the code second.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.GroupDto;
import com.selrolin.studyeasily.ui.impl.WholeCommentsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WholeCommentsAction extends BaseAction<WholeCommentsView> {
    public WholeCommentsAction(RxAppCompatActivity context, WholeCommentsView view) {
        super(context);
        this.attachView(view);
    }

    @Override
    public void registerEventBus() {
        register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        String msg = action.getMsg(action);
        // Only error type 200 becomes true; every other code takes the else branch and goes to
        // view.onError.
        Observable.just(action.getErrorType()).map(integer -> integer == 200).subscribe(aBoolean -> {
            L.e("login", "输出返回结果 " + aBoolean);
            // This is the only tag handled here; Actions with other tags are ignored.
            switch (action.getIdentifying()) {
                case "screening/classes/group":
                    if (aBoolean) {
                        GroupDto groupDto=new Gson().fromJson(action.getUserData().toString(),new TypeToken<GroupDto>(){}.getType());
                        L.e("WebUrlUtil","brainListDto "+groupDto.toString());
                        if (groupDto.getResult()==1){
                            view.showGroups(groupDto);
                        }else {
                            handleFailure(groupDto.getResult(),action,groupDto.getMsg());
                        }
                    } else {
                        view.onError(msg, action.getErrorType());
                    }
                    break;
            }
        });
    }

    @Override
    public void unregisterEventBus() {
        unregister(this);
    }

    //容错处理
    public final void handleFailure(int result, Action action, String msg){
        // Result -2 is passed to the no-login listener and dropped if none is set.
        if(result == -2){
            if (null != noLoginListener) {
                this.noLoginListener.onNoLogin();
            }
        }else {
            view.onError(msg, action.getErrorType());
        }
    }


    public void loadClassGroups(String token, long classId) {
        // The tag must equal the case label in MessageEvent, or the parsed groups never reach the
        // view.
        sendRequest("screening/classes/group",false,service->HttpRunner.runHttp(service.getClassGroups(token,classId)));
    }
}
