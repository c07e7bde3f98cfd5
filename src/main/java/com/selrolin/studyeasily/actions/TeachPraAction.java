/*
 * Lists a teacher's class tests, loads one test's detail and sends a test, showing results on a
 * TeaPraView. Each loader sends a request under a key. MessageEvent receives Actions from EventBus
 * and maps each reply back to a case label. It treats error type 200 as transport success, parses
 * the body with Gson and needs result 1 before calling the view. The list key carries its status
 * and is stored in listKey, so this instance routes only the list reply for the status it last
 * requested.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.model.TeaPraDetaiDto;
import com.selrolin.studyeasily.model.TeachPraDto;
import com.selrolin.studyeasily.ui.impl.TeaPraView;
import com.selrolin.studyeasily.util.config.Constanst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.net.CollectionsUtils;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeachPraAction extends BaseAction<TeaPraView>{

    public TeachPraAction(RxAppCompatActivity context, TeaPraView view) {
        super(context);
        attachView(view);
    }

    /**
     * 开始监听请求结果
     */
    public void registerEventBus() {
        register(this);
    }

    /**
     * The subscription is sticky, so the last posted Action is delivered straight away on
     * register, and the MAIN thread mode lets the view be updated directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());

        final String msg= action.getMsg(action);

        // 200 表示请求成功
        Observable.just(action.getErrorType())
                .map((x)->x==200)
                .subscribe((x)->{
                    L.e("xx", "输出返回结果 " + String.valueOf(x));
                    // Both tabs list at once; each presenter reads only the list of its own status.
                    String identifying = action.getIdentifying().equals(listKey) ? "classroom/teacher/classes_test/list" : action.getIdentifying();
                    switch (identifying){
                        case "classroom/teacher/classes_test/list":
                            if (x){

                                TeachPraDto mainDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<TeachPraDto>() {}.getType());
                                L.e("WebUrlUtil", "mainDto " + mainDto.toString());
                                if (mainDto.getResult() == 1)
                                    view.showPraList(mainDto);
                                else handleFailure(mainDto.getResult(), action, mainDto.getMsg());

                            } else view.onError(msg, action.getErrorType());

                            break;
                        case "classroom/teacher/classes_test/detail":
                            if (x){

                                TeaPraDetaiDto teaPraDetaiDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<TeaPraDetaiDto>() {}.getType());
                                if (teaPraDetaiDto.getResult() == 1)
                                    view.showPraDetail(teaPraDetaiDto);
                                else handleFailure(teaPraDetaiDto.getResult(), action, teaPraDetaiDto.getMsg());

                            }else view.onError(msg, action.getErrorType());

                            break;
                        case "classroom/teacher/classes_test/send":
                            if (x){

                                // The send reply is parsed as a bare ReturnDto and handed whole to
                                // showPraResult once its result is 1.
                                ReturnDto mainDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {}.getType());
                                L.e("WebUrlUtil", "mainDto " + mainDto.toString());
                                if (mainDto.getResult() == 1)
                                    view.showPraResult(mainDto);
                                else handleFailure(mainDto.getResult(), action, mainDto.getMsg());

                            } else view.onError(msg, action.getErrorType());

                            break;
                        default:
                            break;
                    }
                });
    }

    /**
     * 停止监听请求结果
     */
    public void unregisterEventBus() {
        unregister(this);
    }

    /**
     * Body result -2 calls noLoginListener only if it is set. Any other result, for example 0, is
     * shown through view.onError with the body's message and error type 200.
     */
    public final void handleFailure(int errorCode, Action action, String msg) {
        // -2：未登录
        if (errorCode==-2) {
            if (noLoginListener != null)
                noLoginListener.onNoLogin();
        } else view.onError(msg, action.getErrorType());
    }



    /** The identifier of this presenter's list request (the list of one status). */
    public String listKey = "";

    public void loadTestList(String token, int cd, int tp, int sy){
        // listKey is overwritten on every list request, so only the latest tp is accepted. The
        // values cd and sy, plus the page size, go straight to the service call.
        listKey = "classroom/teacher/classes_test/list?status=" + tp;
        sendRequest(listKey, false, service -> HttpRunner.runHttp(service.getTeacherClassTestList(token, cd, tp, sy,Constanst.pageSize)));
    }

    public void loadTestDetail(String token, long cd){
        L.e("app-teach","id---"+cd);
        // The detail and send keys are fixed, so their replies reach this presenter whatever test
        // id was asked for.
        sendRequest("classroom/teacher/classes_test/detail", false, service -> HttpRunner.runHttp(service.getTeacherClassTestDetail(token, cd)));
    }

    public void sendTest(String token, long cd){
        L.e("app-teach","id---"+cd);
        // The map holds only the test id under "id". The path serves both as the reply key and as
        // the argument to submitMapData.
        sendRequest("classroom/teacher/classes_test/send", false, service -> HttpRunner.runHttp(service.submitMapData(token, CollectionsUtils.generateMap("id", cd), "classroom/teacher/classes_test/send")));
    }
}
