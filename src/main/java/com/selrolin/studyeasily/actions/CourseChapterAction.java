/*
 * Drives a course chapter screen with four requests: a teacher's learning-task list, the face
 * check set for a chapter, a classroom face submission, and a face and ID verification sent to a
 * separate face service. Each request is sent with a key that MessageEvent later matches in order
 * to parse the body and call one CourseChapterView method. The four branches treat status and
 * result codes differently, so which replies reach the view depends on the key.
 */
package com.selrolin.studyeasily.actions;

import com.selrolin.studyeasily.model.CourseChapterListDto;
import com.selrolin.studyeasily.model.auth.AuthBaseResultDto;
import com.selrolin.studyeasily.model.auth.AuthIDCardPost;
import com.selrolin.studyeasily.model.auth.PoliceVerifyPost;
import com.selrolin.studyeasily.net.WebUrlUtil;
import com.selrolin.studyeasily.ui.impl.CourseChapterView;
import com.selrolin.studyeasily.util.config.Constanst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.retrofitlib.Api.BaseResultEntity;
import com.syrator.garylianglib.util.L;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseChapterAction extends BaseAction<CourseChapterView> {


    public CourseChapterAction(RxAppCompatActivity activity, CourseChapterView view) {
        super(activity);
        attachView(view);
    }

    public void registerEventBus() {
        register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(final Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        // Exceptions that reach this block are printed and swallowed, so the event subscriber
        // returns normally.
        try {
            final String errorMessage = action.getMsg(action);
            Observable.just(action.getErrorType())
                    .map(errorType -> errorType == 200)
                    .subscribe(errorType -> {
                        L.e("login", "输出返回结果 " + String.valueOf(errorType));

                        switch (action.getIdentifying()) {

                            case "teacher/lesson/learn_task/list":
                                if (errorType) {
                                    CourseChapterListDto chapterListDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<CourseChapterListDto>() {
                                    }.getType());
                                    L.e("WebUrlUtil", "courseListDto " + chapterListDto.toString());

                                    if (chapterListDto.getResult() == 1) {
                                        view.showChapterList(chapterListDto);
                                    } else {
                                        // On a non-1 result, handleError either calls the
                                        // not-logged-in listener for -2 or hands this same DTO
                                        // back to showChapterList, so the view must check the
                                        // result itself.
                                        handleError(chapterListDto.getResult(), chapterListDto, chapterListDto.getMsg());
                                    }
                                } else {
                                    view.onError(errorMessage, action.getErrorType());
                                }
                                break;

                            case "classroom/queryCourseChapterFace":
                                // Only a 200 status is handled; any other status sends nothing to
                                // the view for this key.
                                if (errorType) {
                                    AuthBaseResultDto resultDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<AuthBaseResultDto>() {
                                    }.getType());

                                    if (resultDto.getResult() == 1) {
                                        view.showChapterResult(resultDto);
                                    } else {
                                        view.onError(resultDto.getMsg(), action.getErrorType());
                                    }
                                }
                                break;

                            case "CLASSROOM_FACE_CREATE":
                                // The DTO goes to showCourseAuthResult whatever its result code,
                                // which leaves the check to the view; non-200 replies are dropped.
                                if (errorType) {
                                    AuthBaseResultDto chapterListDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<AuthBaseResultDto>() {
                                    }.getType());

                                    view.showCourseAuthResult(chapterListDto);
                                }
                                break;

                            case "GET_VS_IDCARD_URL2":

                                // No status check here: the body is parsed and passed to
                                // onChapterResult even for a non-200 reply.
                                BaseResultEntity baseResultEntity = new Gson().fromJson(action.getUserData().toString(), new TypeToken<BaseResultEntity>() {
                                }.getType());

                                view.onChapterResult(baseResultEntity);

                                break;
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void unregisterEventBus() {
        unregister(this);
    }

    /**
     * Overload that takes the chapter DTO rather than the Action; for codes other than -2 it shows
     * the list again with that DTO instead of an error message.
     */
    public final void handleError(int resultCode, CourseChapterListDto courseListDto, String errorMsg) {
        // -2：未登录
        if (resultCode == -2) {
            if (noLoginListener != null) {
                noLoginListener.onNoLogin();
            }
        } else {
            view.showChapterList(courseListDto);
        }
    }

    /**
     * 提交人脸核验
     */
    public void submitPoliceVerify(String accessToken, String imageStr, String orgName,
                                        String idCard, String phoneNum, String token) {
        // The first argument marks the image string as BASE64-encoded; the rest follow the order
        // the PoliceVerifyPost constructor takes them.
        PoliceVerifyPost postPar = new PoliceVerifyPost("BASE64", imageStr, orgName, idCard, phoneNum, token);
        String path = "rest/2.0/face/v3/person/verify";
        // Goes to the base URL in WebUrlUtil.baiduApiUrl instead of the usual API host, with the
        // access token appended to the path as a query parameter; the key GET_VS_IDCARD_URL2
        // routes the reply to onChapterResult.
        sendRequestToBaseUrl(WebUrlUtil.baiduApiUrl, "GET_VS_IDCARD_URL2",
                service -> HttpRunner.runHttp(service.submitPoliceVerify(path + "?access_token=" + accessToken, postPar)));
    }

    /**
     * 查询课程章节
     */
    public void loadCourseChapterFace(String authorization, int id) {

        String path = "classroom/queryCourseChapterFace";
        // The reply is keyed by the path, and its AuthBaseResultDto reaches showChapterResult only
        // when the status is 200 and the result is 1.
        sendRequest(path, false,
                service -> HttpRunner.runHttp(service.queryCourseChapterFace(authorization, id)));
    }

    /**
     * 教学计划任务列表加载
     */
    public void loadLearnTaskList(String authorization, int id, int currentPage) {

        String path = "teacher/lesson/learn_task/list";
        // Requests one page of learning tasks for the given id, with the page size fixed at
        // Constanst.pageSize.
        sendRequest(path, false,
                service -> HttpRunner.runHttp(service.getTeacherLearnTasks(authorization, id, currentPage, Constanst.pageSize)));
    }

    /**
     * 提交课堂人脸验证信息
     */
    public void createClassroomFace(String authorization, AuthIDCardPost postData) {

        String path = "classroom/face/create";
        // The reply key CLASSROOM_FACE_CREATE differs from the request path classroom/face/create,
        // so the switch must match the key, not the path.
        sendRequest("CLASSROOM_FACE_CREATE", false,
                service -> HttpRunner.runHttp(service.submitIdCardVerify(authorization, path, postData)));
    }
}
