/*
 * Sends classroom brainstorm requests and routes each server answer back to a BrainStormView. Each
 * request method passes sendRequest an identifier string and a lambda that builds the service
 * call. MessageEvent switches on the same identifier strings. An answer is handled as a success
 * only when its error type is HTTP 200 and the parsed DTO's result is 1. A result of -2 goes to
 * the no-login listener, and any other failure goes to view.onError. registerEventBus must run for
 * MessageEvent to receive anything, and unregisterEventBus stops delivery.
 */
package com.selrolin.studyeasily.actions;

import android.util.Base64;

import com.selrolin.studyeasily.model.AddGroupMesageDto;
import com.selrolin.studyeasily.model.AvatarDto;
import com.selrolin.studyeasily.model.BrainListDto;
import com.selrolin.studyeasily.model.GroupDto;
import com.selrolin.studyeasily.model.ReadPost;
import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.model.commit.BrainSubmitDto;
import com.selrolin.studyeasily.ui.impl.BrainStormView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrator.garylianglib.actions.Action;
import com.syrator.garylianglib.net.CollectionsUtils;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.data.StreamUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import java.io.FileInputStream;
import java.net.HttpURLConnection;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrainStormAction extends BaseAction<BrainStormView> {

    /**
     * attachView binds the view during construction, so every handler in MessageEvent has a view
     * to call.
     */
    public BrainStormAction(RxAppCompatActivity context, BrainStormView t) {
        super(context);
        attachView(t);
    }

    /**
     * pageSize and pageIndex are passed unchanged to the list call; on success the parsed
     * BrainListDto goes to showBrainList.
     */
    public void listBrainstorms(String ticket, long courseId, int pageSize, int pageIndex) {
        sendRequest("classroom/brainstorm/list", false, service -> HttpRunner.runHttp(service.getBrainstormList(ticket, courseId, pageSize, pageIndex)));
    }

    /**
     * The answer is parsed as a GroupDto and shown through showGroup.
     */
    public void listCourseGroups(String ticket, long courseId) {
        sendRequest("screening/course/group", false, service -> HttpRunner.runHttp(service.getCourseGroup(ticket, courseId)));
    }

    public void readBrainstorm(String ticket, long id) {
        // ReadPost carries only the id; a result of 1 triggers showBrainstormRead, with no data
        // passed on.
        ReadPost readPost = new ReadPost(id);
        sendRequest("classroom/brainstorm/read", false, service -> HttpRunner.runHttp(service.submitRead(ticket, readPost, "classroom/brainstorm/read")));
    }

    public void createBrainstorm(String ticket, BrainSubmitDto brainSubmitDto) {
        // On result 1 the view gets two calls in order: showAddGroupMessage with the created item,
        // then showEmptyState.
        sendRequest("classroom/brainstorm/create", false, service -> HttpRunner.runHttp(service.submitBrainstorm(ticket, brainSubmitDto, "classroom/brainstorm/create")));
    }

    public void createBrainstormMessage(String ticket, int courseBrainstormId, int type, String content) {
        // generateMap takes alternating key and value arguments, so the body holds the three keys
        // courseBrainstormId, type and content.
        sendRequest("classroom/brainstorm/message/create", false, service -> HttpRunner.runHttp(service.submitMap(ticket, CollectionsUtils.generateMap("courseBrainstormId", courseBrainstormId, "type", type, "content", content), "classroom/brainstorm/message/create")));
    }

    /**
     * Because the subscription is sticky, the most recent Action posted before this call is
     * delivered as soon as it runs, not only later ones.
     */
    public void registerEventBus() {
        super.register(this);
    }

    /**
     * ThreadMode.MAIN runs this handler on the main thread, so the view methods it calls can touch
     * the UI directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("login", "action   接收到数据更新....." + action.getIdentifying() + " action.getErrorType() : " + action.getErrorType());
        // errorMsg is taken once, up front, and used by every transport-failure branch below.
        final String errorMsg = action.getMsg(action);

        // Observable.just emits its one value synchronously, so the lambda runs right away. An
        // error type of 200 maps to true; any other value, such as 500 or the -1 passed by
        // uploadFile, maps to false and leads to onError.
        Observable.just(action.getErrorType()).map(i -> i == HttpURLConnection.HTTP_OK).subscribe(arg -> {
            L.e("login", "输出返回结果 " + arg);
            // A switch with no default ignores any identifier not listed, so Actions meant for
            // other subscribers pass through with no effect.
            switch (action.getIdentifying()) {
                // Create, send and remove share one branch; all three end in showEmptyState on
                // success, and only create also reports the new item.
                case "classroom/brainstorm/create":
                case "classroom/brainstorm/send":
                case "classroom/brainstorm/remove":
                    if (arg) {
                        Gson gson = new Gson();
                        // getUserData().toString() is parsed as JSON, and ReturnDto is used here
                        // only for its result and msg fields.
                        ReturnDto returnDto = gson.fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "ReturnDto " + returnDto.toString());
                        if (returnDto.getResult() == 1) {
                            // The create answer carries the created brainstorm, as addGroup's does.
                            if (action.getIdentifying().equals("classroom/brainstorm/create")) {
                                view.showAddGroupMessage(gson.fromJson(action.getUserData().toString(), AddGroupMesageDto.class));
                            }
                            view.showEmptyState();
                        } else {
                            handleResult(returnDto.getResult(), action, returnDto.getMsg());
                        }
                    } else {
                        view.onError(errorMsg, action.getErrorType());
                    }
                    break;
                case "classroom/brainstorm/read":
                    if (arg) {
                        Gson gson = new Gson();
                        ReturnDto returnDto = gson.fromJson(action.getUserData().toString(), new TypeToken<ReturnDto>() {
                        }.getType());
                        if (returnDto.getResult() == 1) {
                            view.showBrainstormRead();
                        } else {
                            handleResult(returnDto.getResult(), action, returnDto.getMsg());
                        }
                    } else {
                        view.onError(errorMsg, action.getErrorType());
                    }
                    break;
                case "classroom/brainstorm/list":
                    if (arg) {
                        Gson gson = new Gson();
                        BrainListDto brainListDto = gson.fromJson(action.getUserData().toString(), new TypeToken<BrainListDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "brainListDto " + brainListDto.toString());
                        if (brainListDto.getResult() == 1) {
                            view.showBrainList(brainListDto);
                        } else {
                            handleResult(brainListDto.getResult(), action, brainListDto.getMsg());
                        }
                    } else {
                        view.onError(errorMsg, action.getErrorType());
                    }
                    break;
                // This identifier and screening/course/group below are handled in the same way:
                // both parse a GroupDto and call showGroup.
                case "screening/classes/group":
                    if (arg) {
                        Gson gson = new Gson();
                        GroupDto brainListDto = gson.fromJson(action.getUserData().toString(), new TypeToken<GroupDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "brainListDto " + brainListDto.toString());
                        if (brainListDto.getResult() == 1) {
                            view.showGroup(brainListDto);
                        } else {
                            handleResult(brainListDto.getResult(), action, brainListDto.getMsg());
                        }
                    } else {
                        view.onError(errorMsg, action.getErrorType());
                    }
                    break;
                // The full AddGroupMesageDto goes to the view on success, and the create branch
                // above also uses the same call.
                case "classroom/brainstorm/addGroup":
                    if (arg) {
                        Gson gson = new Gson();
                        AddGroupMesageDto addGroupMesageDto = gson.fromJson(action.getUserData().toString(), new TypeToken<AddGroupMesageDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "ReturnDto " + addGroupMesageDto.toString());
                        if (addGroupMesageDto.getResult() == 1) {
                            view.showAddGroupMessage(addGroupMesageDto);
                        } else {
                            handleResult(addGroupMesageDto.getResult(), action, addGroupMesageDto.getMsg());
                        }
                    } else {
                        view.onError(errorMsg, action.getErrorType());
                    }
                    break;
                // The upload answer is parsed as an AvatarDto and passed whole to showAvatar.
                case "upload/brainstorm":
                    if (arg) {
                        Gson gson = new Gson();
                        AvatarDto avatarDto = gson.fromJson(action.getUserData().toString(), new TypeToken<AvatarDto>() {
                        }.getType());
                        if (avatarDto.getResult() == 1) {
                            view.showAvatar(avatarDto);
                        } else {
                            handleResult(avatarDto.getResult(), action, avatarDto.getMsg());
                        }
                    } else {
                        view.onError(errorMsg, action.getErrorType());
                    }
                    break;
                case "screening/course/group":
                    if (arg) {
                        Gson gson = new Gson();
                        GroupDto brainListDto = gson.fromJson(action.getUserData().toString(), new TypeToken<GroupDto>() {
                        }.getType());
                        L.e("WebUrlUtil", "brainListDto " + brainListDto.toString());
                        if (brainListDto.getResult() == 1) {
                            view.showGroup(brainListDto);
                        } else {
                            handleResult(brainListDto.getResult(), action, brainListDto.getMsg());
                        }
                    } else {
                        view.onError(errorMsg, action.getErrorType());
                    }
                    break;
            }
        });
    }

    /**
     * Call this when the view goes away, so that later Actions stop reaching a detached view.
     */
    public void unregisterEventBus() {
        super.unregister(this);
    }

    /**
     * Reads the whole file into memory and sends it Base64-encoded as the form field "data". Every
     * 3 bytes become 4 characters, so a 3 MB file is about 4 MB of text, plus the line breaks
     * Base64.DEFAULT inserts. If reading fails, the exception is caught, no request is sent and
     * the view gets onError.
     */
    public void uploadFile(String ticket,String file){
        L.e("abc-teach","t---"+file);
        try {
            // StreamUtil.read must return every byte of the file before encoding starts, so memory
            // use is the file size plus its encoded copy.
            byte[] data = Base64.encode(StreamUtil.read(new FileInputStream(file)), Base64.DEFAULT);
            String base64 = new String(data);
            sendRequest("upload/brainstorm", false, service -> HttpRunner.runHttp(service.submitMapForm(ticket,CollectionsUtils.generateMap("data", base64),  "upload/brainstorm")));
        } catch (Exception e) {
            L.e("abc-teach", "读取图片失败 " + e);
            // -1 is passed as the error type because no HTTP status exists when the local read
            // fails.
            view.onError(e.toString(), -1);
        }
    }

    // 删除课堂脑暴
    public void removeBrainstorm(String ticket, int brainstormId) {
        // Removal goes through deleteMap with a single id key, and its answer is handled in the
        // shared create/send/remove branch.
        sendRequest("classroom/brainstorm/remove", false, service -> HttpRunner.runHttp(service.deleteMap(ticket, CollectionsUtils.generateMap("id", brainstormId), "classroom/brainstorm/remove")));
    }

    public void addToGroup(String ticket, int brainstormId) {
        // Handled in the addGroup branch, which passes the parsed AddGroupMesageDto to
        // showAddGroupMessage.
        sendRequest("classroom/brainstorm/addGroup", false, service -> HttpRunner.runHttp(service.submitMap(ticket, CollectionsUtils.generateMap("id", brainstormId), "classroom/brainstorm/addGroup")));
    }

    public void sendBrainstorm(String ticket, int brainstormId) {
        // Sent with a single id key, and handled in the shared branch that ends in showEmptyState.
        sendRequest("classroom/brainstorm/send", false, service -> HttpRunner.runHttp(service.submitMap(ticket, CollectionsUtils.generateMap("id", brainstormId), "classroom/brainstorm/send")));
    }

    /**
     * A result of -2 calls the inherited noLoginListener only when one is set; otherwise it is
     * silently dropped. Any other result goes to view.onError with the server's msg and the
     * Action's error type, so for example a result of 0 shows that msg.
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
