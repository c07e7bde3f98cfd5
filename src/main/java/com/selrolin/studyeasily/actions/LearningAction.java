/*
 * Loads a classroom's detail, its read count, a self appraisal, a teaching-student appraisal
 * detail and the appraise status, and submits appraisal-read records. Responses delivered on the
 * event bus become calls on the attached LearningView. Every request is sent through sendRequest
 * under an identifier string. MessageEvent maps that identifier to a numbered case, parses the
 * JSON body with Gson into the matching DTO, and calls a show method, a failure handler or an
 * error method. Delivery happens only between registerEventBus and unregisterEventBus.
 */
package com.selrolin.studyeasily.actions;

import android.content.Context;

import com.selrolin.studyeasily.model.ClassRoomReadNumDto;
import com.selrolin.studyeasily.model.LearningDto;
import com.selrolin.studyeasily.model.StuAppraiseReadDto;
import com.selrolin.studyeasily.model.StuForTeaDetail;
import com.selrolin.studyeasily.model.StudentSelfDetailDto;
import com.selrolin.studyeasily.model.WetherDto;
import com.selrolin.studyeasily.ui.impl.LearningView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LearningAction extends BaseAction<LearningView> {

    public Context context;

    public LearningAction(RxAppCompatActivity rxAppCompatActivity, LearningView learningView) {
        super(rxAppCompatActivity);
        attachView(learningView);
        context = rxAppCompatActivity;
    }

    /**
     * The reply comes back under "classroom/detail" and is handled as case 0, parsed into
     * LearningDto.
     */
    public void loadClassDetail(String token, int classId) {
        sendRequest("classroom/detail", false, service ->
                HttpRunner.runHttp(service.getClassroomDetail(token, classId)));
    }

    /**
     * updateUserId is passed straight to getReadNum. The reply is case 1, parsed into
     * ClassRoomReadNumDto.
     */
    public void loadReadNum(String token, int updateUserId) {
        sendRequest("classroom/readNum", false, service ->
                HttpRunner.runHttp(service.getReadNum(token, updateUserId)));
    }

    /**
     * Both ids go to getSelfAppraiseDetail, and the reply is case 2, shown as a
     * StudentSelfDetailDto.
     */
    public void loadSelfDetail(String token, int updateUserId, int appraiseId) {
        sendRequest("classroom/appraise/self/detail", false, service ->
                HttpRunner.runHttp(service.getSelfAppraiseDetail(token, updateUserId, appraiseId)));
    }

    /**
     * The reply is case 3, parsed into StuForTeaDetail.
     */
    public void loadStudentDetail(String token, int appraiseId) {
        sendRequest("classroom/appraise/teaching/student/detail", false, service ->
                HttpRunner.runHttp(service.getTeachingStudentAppraiseDetail(token, appraiseId)));
    }

    /**
     * The reply is case 4, parsed into WetherDto and shown through showWeather.
     */
    public void loadAppraiseStatus(String token, int classId) {
        sendRequest("classroom/queryAppraiseStatus", false, service ->
                HttpRunner.runHttp(service.queryAppraiseStatus(token, classId)));
    }

    /**
     * The identifier is both the event key and an argument to submitStuAppraiseRead. MessageEvent
     * has no case for "classroom/appraise/read", so this reply leaves c at -1 and calls no view
     * method.
     */
    public void submitAppraiseRead(String token, StuAppraiseReadDto stuAppraiseReadDto) {
        sendRequest("classroom/appraise/read", false, service ->
                HttpRunner.runHttp(service.submitStuAppraiseRead(token, stuAppraiseReadDto,
                        "classroom/appraise/read")));
    }

    public void registerEventBus() {
        register(this);
    }

    /**
     * Sticky delivery means a response posted before registration still arrives here once
     * registerEventBus runs. MAIN keeps view calls on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        // Read once up front so every failure branch below shows the same message.
        final String msg = action.getMsg(action);
        // Error type 200 is the only transport success. The chain has no scheduler, so it finishes
        // synchronously on the main thread where the event was delivered.
        Observable.just(action.getErrorType())
                .map(integer -> integer == 200)
                .subscribe(aBoolean -> {
                    L.e("login", "输出返回结果 " + aBoolean);
                    String string = action.getIdentifying();
                    int c = -1;
                    // A string switch maps each known identifier to the case number used below.
                    // Any other identifier keeps c at -1 and falls through to the default, which
                    // does nothing.
                    switch (string) {
                        case "classroom/detail":
                            c = 0;
                            break;
                        case "classroom/readNum":
                            c = 1;
                            break;
                        case "classroom/appraise/self/detail":
                            c = 2;
                            break;
                        case "classroom/appraise/teaching/student/detail":
                            c = 3;
                            break;
                        case "classroom/queryAppraiseStatus":
                            c = 4;
                            break;
                        default:
                            break;
                    }
                    switch (c) {
                        case 0:
                            if (aBoolean) {
                                LearningDto learningDto = new Gson().fromJson(action.getUserData().toString(),
                                        new TypeToken<LearningDto>() {
                                        }.getType());
                                L.e("WebUrlUtil", "learningDto " + learningDto.toString());
                                // The three outcomes are handled separately. A result of 1 shows
                                // the data. A result of -1 calls onLearningLoadFailed rather than
                                // an error method. Any other value goes to handleFailure, where -2
                                // reaches the no-login listener and everything else reaches
                                // onError.
                                if (learningDto.getResult() == 1) {
                                    view.showLearning(learningDto);
                                } else if (learningDto.getResult() == -1) {
                                    view.onLearningLoadFailed();
                                } else {
                                    handleFailure(learningDto.getResult(), action, learningDto.getMsg());
                                }
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;
                        case 1:
                            // A result of -1 is treated as empty and calls showLearningEmpty. This
                            // case has no else branch, so a transport failure (error type other
                            // than 200) calls no view method.
                            if (aBoolean) {
                                ClassRoomReadNumDto classRoomReadNumDto = new Gson().fromJson(action.getUserData().toString(),
                                        new TypeToken<ClassRoomReadNumDto>() {
                                        }.getType());
                                L.e("WebUrlUtil", "classRoomReadNumDto " + classRoomReadNumDto.toString());
                                if (classRoomReadNumDto.getResult() == 1) {
                                    view.showClassRoomReadNum(classRoomReadNumDto);
                                } else if(classRoomReadNumDto.getResult() == -1){
                                    view.showLearningEmpty();
                                }else {
                                    handleFailure(classRoomReadNumDto.getResult(), action, classRoomReadNumDto.getMsg());
                                }
                            }
                            break;
                        case 2:
                            if (aBoolean) {
                                StudentSelfDetailDto studentSelfDetailDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<StudentSelfDetailDto>() {
                                }.getType());
                                L.e("WebUrlUtil", "commentsDetailDto " + studentSelfDetailDto.toString());
                                // Only a result of 1 shows the self appraisal. Anything else,
                                // including -1, goes to handleFailure.
                                if (studentSelfDetailDto.getResult() == 1) {
                                    view.showStudentSelfDetail(studentSelfDetailDto);
                                } else {
                                    handleFailure(studentSelfDetailDto.getResult(), action, studentSelfDetailDto.getMsg());
                                }
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;
                        case 3:
                            if (aBoolean) {
                                StuForTeaDetail studentAppraise = new Gson().fromJson(action.getUserData().toString(), new TypeToken<StuForTeaDetail>() {
                                }.getType());
                                L.e("WebUrlUtil", "commentsDetailDto " + studentAppraise.toString());
                                // As in case 2, every non-1 result is handed to handleFailure with
                                // the server message.
                                if (studentAppraise.getResult() == 1) {
                                    view.showStuForTeaDetail(studentAppraise);
                                } else {
                                    handleFailure(studentAppraise.getResult(), action, studentAppraise.getMsg());
                                }
                            } else {
                                view.onError(msg, action.getErrorType());
                            }
                            break;
                        case 4:
                            if (aBoolean) {
                                WetherDto wetherDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<WetherDto>() {
                                }.getType());
                                L.e("WebUrlUtil", "reviewRecordsDto " + wetherDto.toString());
                                // A result of 1 shows the appraise status through showWeather.
                                // Other results go to handleFailure.
                                if (wetherDto.getResult() == 1) {
                                    view.showWeather(wetherDto);
                                } else {
                                    handleFailure(wetherDto.getResult(), action, wetherDto.getMsg());
                                }
                            } else {
                                // For this case a transport failure shows msg through
                                // showLearningMessage, not through onError with the error type.
                                view.showLearningMessage(msg);
                            }
                            break;
                        default:
                            break;
                    }
                });
    }

    public void unregisterEventBus() {
        unregister(this);
    }

    /**
     * Splits non-success results. A result of -2 goes to the no-login listener if one is set, and
     * otherwise nothing happens. Every other value goes to onError with the server's msg and, from
     * MessageEvent, an error type of 200.
     */
    public final void handleFailure(int i, Action action, String msg) {
        if (i == -2) {
            if (noLoginListener != null) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.onError(msg, action.getErrorType());
        }
    }
}
