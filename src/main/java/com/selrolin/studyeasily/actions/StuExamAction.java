/*
 * Serves a student's exam screens: the list, one exam's detail, its result, and submitting
 * answers. Each load or submit method calls sendRequest with a key string. MessageEvent handles
 * the replies by mapping error type 200 to success and switching on that key. Each case parses the
 * body with Gson into its own DTO: StuExamDto, StuExamDetailDto, ExamCheckDto or SubmitDto. A
 * result of 1 goes to a matching view method, any other result goes to handleResultCode, and a
 * non-200 error type goes to view.onError with the action's message.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.ExamCheckDto;
import com.selrolin.studyeasily.model.StuExamDetailDto;
import com.selrolin.studyeasily.model.StuExamDto;
import com.selrolin.studyeasily.model.SubmitDto;
import com.selrolin.studyeasily.model.commit.SubmitComitDto;
import com.selrolin.studyeasily.ui.impl.StuExamView;
import com.selrolin.studyeasily.util.config.Constanst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StuExamAction extends BaseAction<StuExamView> {

    public StuExamAction(RxAppCompatActivity context, StuExamView view) {
        super(context);
        // Every handler below calls view, so it is attached here before the object can receive
        // events.
        attachView(view);
    }

    @Override
    public void registerEventBus() {
        register(this);
    }

    /**
     * Sticky means the most recent sticky Action already posted is delivered as soon as this
     * object registers. MAIN keeps the view updates on the Android main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {

        L.e("xx", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());

        // msg is read once up front but is used only by the branches where the error type is not
        // 200.
        String msg = action.getMsg(action);

        // Observable.just emits one value and the map and subscribe run synchronously. Error type
        // 200 gives true; anything else, such as 500, gives false and skips parsing.
        Observable.just(action.getErrorType()).map(new Function<Integer, Boolean>() {
            @Override
            public Boolean apply(Integer integer) throws Exception {
                return integer.intValue() == 200;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isSuccess) throws Exception {

                L.e("xx", "输出返回结果 " + String.valueOf(isSuccess));

                // Four keys are handled here, one per request method below, and an unmatched key
                // is ignored. The detail, result and submit cases differ from the list case only
                // in the DTO they parse and the view method they call.
                switch (action.getIdentifying()) {

                    //列表
                    case "student/exam/list":
                        if (isSuccess) {
                            //处理我们的数据
                            StuExamDto mainDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<StuExamDto>() {
                            }.getType());

                            L.e("WebUrlUtil", "mainDto " + mainDto.toString());

                            if (mainDto.getResult() == 1) {
                                //处理我们的数据
                                view.showStuExams(mainDto);
                            } else {
                                handleResultCode(mainDto.getResult(), action, mainDto.getMsg());
                            }
                        } else {
                            view.onError(msg, action.getErrorType());
                        }
                        break;


                    //考试详情
                    case "student/exam/detail":
                        if (isSuccess) {
                            //处理我们的数据
                            StuExamDetailDto returnDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<StuExamDetailDto>() {
                            }.getType());

                            // A detail body with result 1 is shown; any other result, including -2
                            // for not logged in, is passed to handleResultCode.
                            if (returnDto.getResult() == 1) {
                                //处理我们的数据
                                view.showStuExamDetail(returnDto);
                            } else {
                                handleResultCode(returnDto.getResult(), action, returnDto.getMsg());
                            }
                        } else {
                            view.onError(msg, action.getErrorType());
                        }
                        break;


                    //考试结果查看
                    case "student/exam/result":
                        if (isSuccess) {
                            //处理我们的数据
                            ExamCheckDto returnDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ExamCheckDto>() {
                            }.getType());

                            if (returnDto.getResult() == 1) {
                                //处理我们的数据
                                view.showExamCheck(returnDto);
                            } else {
                                handleResultCode(returnDto.getResult(), action, returnDto.getMsg());
                            }
                        } else {
                            view.onError(msg, action.getErrorType());
                        }
                        break;


                    //考试提交
                    case "student/exam/submit":
                        if (isSuccess) {
                            //处理我们的数据
                            SubmitDto returnDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<SubmitDto>() {
                            }.getType());

                            // Only a submit reply with result 1 calls showExamSubmitted; any other
                            // result goes through handleResultCode instead.
                            if (returnDto.getResult() == 1) {
                                //处理我们的数据
                                view.showExamSubmitted(returnDto);
                            } else {
                                handleResultCode(returnDto.getResult(), action, returnDto.getMsg());
                            }
                        } else {
                            view.onError(msg, action.getErrorType());
                        }
                        break;
                }
            }
        });

    }

    @Override
    public void unregisterEventBus() {
        unregister(this);
    }

    /**
     * 考试列表
     *
     * @param token
     */
    public void loadExamList(String token, int page) {
        // The page number is sent with the fixed Constanst.pageSize, so every page request uses
        // the same page size.
        sendRequest("student/exam/list", false, service -> HttpRunner.runHttp(service.getExamList(token, page, Constanst.pageSize)));
    }

    /**
     * 考试提交
     *
     * @param token
     */
    public void submitExam(String token, SubmitComitDto dto) {
        // The caller's SubmitComitDto is passed as the request body unchanged, and the key is also
        // given to submitComment as its path argument.
        sendRequest("student/exam/submit", false, service -> HttpRunner.runHttp(service.submitComment(token, dto, "student/exam/submit")));
    }


    /**
     * 考试结果查看
     *
     * @param token
     */
    public void loadExamResult(String token, long examTestId) {
        L.e("lsh-teach", "id---" + examTestId);
        // Result and detail both take the same examTestId but use different keys, so their replies
        // land in different cases above.
        sendRequest("student/exam/result", false, service -> HttpRunner.runHttp(service.getStudentExamResult(token, examTestId)));
    }


    /**
     * 考试详情
     *
     * @param token
     */
    public void loadExamDetail(String token, long examTestId) {
        L.e("lsh-teach", "id---" + examTestId);
        sendRequest("student/exam/detail", false, service -> HttpRunner.runHttp(service.getStudentExamDetail(token, examTestId)));
    }


    /**
     * 错误信息处理，-2 表示未登录
     *
     * @param action
     */
    public final void handleResultCode(int statusResultCode, Action action, String msg) {
        // For -2 the not-logged-in listener is called only if set, so with no listener the reply
        // shows nothing. Any other code, such as 0, goes to view.onError with the body's msg and
        // error type 200.
        if (statusResultCode == -2) {
            if (noLoginListener != null) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(msg, action.getErrorType());
        }
    }
}
