/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, so a Retrofit instance can
 * generate a client that builds each request from the annotations and arguments. Every method
 * returns an RxJava 1 Observable of BaseResultEntity, so all responses reach callers in one shared
 * envelope type, and the request runs when the caller subscribes. Fixed-path methods resolve
 * against the Retrofit instance's base URL. Methods with a @Url parameter take their address from
 * the caller at call time. Protected calls send the caller's Authorization string as a header, and
 * request data goes out as query parameters or as a DTO or map body serialized by the registered
 * converter.
 */
package com.selrolin.studyeasily.net.service;

import com.selrolin.studyeasily.model.BuyPost;
import com.selrolin.studyeasily.model.ChangePayPwdPost;
import com.selrolin.studyeasily.model.ChargePost;
import com.selrolin.studyeasily.model.ReadPost;
import com.selrolin.studyeasily.model.StuAppraiseReadDto;
import com.selrolin.studyeasily.model.UploadVideoTimeDto;
import com.selrolin.studyeasily.model.auth.AuthIDCardPost;
import com.selrolin.studyeasily.model.auth.PoliceVerifyPost;
import com.selrolin.studyeasily.model.commit.BrainSubmitDto;
import com.selrolin.studyeasily.model.commit.CreateOperationSubmitDto;
import com.selrolin.studyeasily.model.commit.ForgetCommitDto;
import com.selrolin.studyeasily.model.commit.LoginCommitDto;
import com.selrolin.studyeasily.model.commit.ModifyCommitDto;
import com.selrolin.studyeasily.model.commit.PracSubmit;
import com.selrolin.studyeasily.model.commit.RefrectCommit;
import com.selrolin.studyeasily.model.commit.SendExamCommDto;
import com.selrolin.studyeasily.model.commit.StuForTeachDto;
import com.selrolin.studyeasily.model.commit.StuSignDto;
import com.selrolin.studyeasily.model.commit.StudentEvaluatingTeachingDto;
import com.selrolin.studyeasily.model.commit.StudentGroupEvaluationDto;
import com.selrolin.studyeasily.model.commit.SubmitComitDto;
import com.selrolin.studyeasily.model.commit.SubmitGroupDto;
import com.selrolin.studyeasily.model.commit.TeacherCommentsSumbitDto;
import com.syrator.garylianglib.retrofitlib.Api.BaseResultEntity;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit+RxJava请求网络
 */

public interface HttpPostService {

    //获取学校列表
    @GET("school/list")
    Observable<BaseResultEntity> getSchoolList(@Query("pageNo") int pageNo,
                                               @Query("pageSize") int pageSize,
                                               @Query("name") String name);

    //获取专业
    @GET("screening/professional")
    Observable<BaseResultEntity> getProfessional();

    //获取专业下的教学列表
    @GET("teach/list")
    Observable<BaseResultEntity> getTeachList(@Query("professId") long professId,
                                              @Query("pageNo") int pageNo,
                                              @Query("pageSize") int pageSize);

    //获取教学详情
    @GET("teach/detail")
    Observable<BaseResultEntity> getTeachDetail(@Query("id") long id,
                                                @Query("pageNo") int pageNo,
                                                @Query("pageSize") int pageSize);

    //提交登录信息
    @POST
    Observable<BaseResultEntity> submitLogin(@Body LoginCommitDto loginCommitDto, @Url String url);

    //获取关于我们
    @GET("about")
    Observable<BaseResultEntity> getAbout(@Header("Authorization") String authorization);

    /**
     * GET with the chapter id as a query value, so an id of 12 yields
     * classroom/queryCourseChapterFace?courseChapterId=12, resolved against the base URL. A null
     * authorization leaves the header out rather than sending it empty.
     */
    @GET("classroom/queryCourseChapterFace")
    Observable<BaseResultEntity> queryCourseChapterFace(@Header("Authorization") String authorization,
                                                        @Query("courseChapterId") int courseChapterId);

    /**
     * There are no query parameters, so nothing but the Authorization header varies between calls
     * to this endpoint.
     */
    @GET("classroom/queryStartCourse")
    Observable<BaseResultEntity> queryStartCourse(@Header("Authorization") String authorization);

    /**
     * Same query shape as queryCourseChapterFace. courseChapterId is a primitive int, so it is
     * always sent; 0 goes out as courseChapterId=0 and is not dropped.
     */
    @GET("classroom/queryAppraiseStatus")
    Observable<BaseResultEntity> queryAppraiseStatus(@Header("Authorization") String authorization,
                                                     @Query("courseChapterId") int courseChapterId);


    //提交支付数据
    @POST
    Observable<BaseResultEntity> submitBuy(@Header("Authorization") String authorization, @Body BuyPost buyPost, @Url String url);

    //提交支付密码
    @PUT
    Observable<BaseResultEntity> submitChangePayPwd(@Header("Authorization") String authorization, @Body ChangePayPwdPost changePayPwdPost, @Url String url);

    //提交充值请求
    @POST
    Observable<BaseResultEntity> submitCharge(@Header("Authorization") String authorization, @Body ChargePost chargePost, @Url String url);

    //记录阅读时间
    @POST
    Observable<BaseResultEntity> submitRead(@Header("Authorization") String authorization, @Body ReadPost readPost, @Url String url);

    //课外资料阅读标识
    @POST
    Observable<BaseResultEntity> submitStuAppraiseRead(@Header("Authorization") String authorization, @Body StuAppraiseReadDto stuAppraiseReadDto, @Url String url);

    //记录观看时间
    @POST
    Observable<BaseResultEntity> submitVideoTime(@Header("Authorization") String authorization, @Body UploadVideoTimeDto uploadVideoTimeDto, @Url String url);

    //提交公安验证信息认证
    @POST
    Observable<BaseResultEntity> submitPoliceVerify(@Url String url, @Body PoliceVerifyPost policeVerifyPost);


    //获取课堂检测-学生签到列表
    @GET("classroom/sign/list")
    Observable<BaseResultEntity> getSignList(@Header("Authorization") String authorization,
                                             @Query("id") int id);

    //学生课业详情页
    @GET("classroom/operation/detail")
    Observable<BaseResultEntity> getOperationDetail(@Header("Authorization") String authorization,
                                                    @Query("id") int id);

    //提交头脑风暴数据
    @POST
    Observable<BaseResultEntity> submitBrainstorm(@Header("Authorization") String authorization, @Body BrainSubmitDto brainSubmitDto, @Url String url);

    //教师提交课业数据
    @POST
    Observable<BaseResultEntity> submitCreateOperation(@Header("Authorization") String authorization, @Body CreateOperationSubmitDto createOperationSubmitDto, @Url String url);

    //修改密码
    @PUT
    Observable<BaseResultEntity> submitModify(@Header("Authorization") String authorization, @Body ModifyCommitDto modifyCommitDto, @Url String url);

    //提交实践提交
    @POST
    Observable<BaseResultEntity> submitPractice(@Header("Authorization") String authorization, @Body PracSubmit pracSubmit, @Url String url);

    //提交再思考模块
    @POST
    Observable<BaseResultEntity> submitReflect(@Header("Authorization") String authorization, @Body RefrectCommit refrectCommit, @Url String url);

    //提交课堂布置
    @PUT
    Observable<BaseResultEntity> submitSendExam(@Header("Authorization") String authorization, @Body SendExamCommDto sendExamCommDto, @Url String url);

    //提交学生备课
    @POST
    Observable<BaseResultEntity> submitStuForTeach(@Header("Authorization") String authorization, @Body StuForTeachDto stuForTeachDto, @Url String url);

    //提交课堂签到
    @POST
    Observable<BaseResultEntity> submitStuSign(@Header("Authorization") String authorization, @Body StuSignDto stuSignDto, @Url String url);

    //学生互评老师上课
    @POST
    Observable<BaseResultEntity> submitStudentTeachingEvaluation(@Header("Authorization") String authorization, @Body StudentEvaluatingTeachingDto studentEvaluatingTeachingDto, @Url String url);

    //学生互评小组
    @POST
    Observable<BaseResultEntity> submitStudentGroupEvaluation(@Header("Authorization") String authorization, @Body StudentGroupEvaluationDto studentGroupEvaluationDto, @Url String url);

    //提交课堂小组详情数据
    @POST
    Observable<BaseResultEntity> submitComment(@Header("Authorization") String authorization, @Body SubmitComitDto submitComitDto, @Url String url);

    //提交小组评分
    @POST
    Observable<BaseResultEntity> submitGroup(@Header("Authorization") String authorization, @Body SubmitGroupDto submitGroupDto, @Url String url);

    //教师评价提交
    @POST
    Observable<BaseResultEntity> submitTeacherComments(@Header("Authorization") String authorization, @Body TeacherCommentsSumbitDto teacherCommentsSumbitDto, @Url String url);

    //提交实名认证信息
    @PUT
    Observable<BaseResultEntity> submitIdCardAuth(@Header("Authorization") String authorization, @Url String url, @Body AuthIDCardPost authPost);

    //修改忘记密码
    @PUT
    Observable<BaseResultEntity> submitForgetPwd(@Body ForgetCommitDto forgetCommitDto, @Url String url);

    //添加Map提交
    @POST
    Observable<BaseResultEntity> submitMap(@Header("Authorization") String authorization, @Body Map<Object, Object> map, @Url String url);

    //更新数据Map
    @PUT
    Observable<BaseResultEntity> updateMap(@Header("Authorization") String authorization, @Body Map<Object, Object> map, @Url String url);

    //删除Map数据
    @HTTP(method = "DELETE", hasBody = true)
    Observable<BaseResultEntity> deleteMap(@Header("Authorization") String authorization, @Body Map<Object, Object> map, @Url String url);

    //提交忘记密码获取验证码
    @GET("mobile/forget/code")
    Observable<BaseResultEntity> sendForgetPwdCode(@Query("mobile") String mobile);

    //发送支付密码验证码
    @GET("mobile/paypassword/code")
    Observable<BaseResultEntity> sendPayPwdCode(@Header("Authorization") String authorization,
                                                @Query("mobile") String mobile);

    //提交公安验证
    @POST
    Observable<BaseResultEntity> submitIdCardVerify(@Header("Authorization") String authorization, @Url String url, @Body AuthIDCardPost authPost);

    //添加Map提交
    @POST
    Observable<BaseResultEntity> submitMapData(@Header("Authorization") String authorization, @Body Map<Object, Object> map, @Url String url);

    //获取互动资源信息
    @GET("lesson/push_resource/detail")
    Observable<BaseResultEntity> getPushResourceDetail(@Header("Authorization") String authorization,
                                                       @Query("id") int id, @Query("type") int type);

    //获取推送互动信息
    @GET("lesson/push_resource/detail")
    Observable<BaseResultEntity> getPushResource(@Header("Authorization") String authorization,
                                                 @Query("id") int id);

    /**
     * Paged student exam list whose pageNo and pageSize go out exactly as given, so (token, 1, 20)
     * yields student/exam/list?pageNo=1&pageSize=20. Nothing here checks ranges, so the caller
     * must validate page values.
     */
    @GET("student/exam/list")
    Observable<BaseResultEntity> getExamList(@Header("Authorization") String authorization,
                                             @Query("pageNo") int pageNo,
                                             @Query("pageSize") int pageSize);

    //获取小组评价详情
    @GET("classroom/appraise/group/detail")
    Observable<BaseResultEntity> getGroupAppraiseDetail(@Header("Authorization") String authorization,
                                                        @Query("id") long id);

    //获取小组评价列表
    @GET("classroom/appraise/group/list")
    Observable<BaseResultEntity> getGroupAppraiseList(@Header("Authorization") String authorization,
                                                      @Query("courseChapterId") long courseChapterId,
                                                      @Query("pageNo") int pageNo,
                                                      @Query("pageSize") int pageSize);

    //学生查看本人在此互动题中的组内成员和分值
    @GET("screening/group/student")
    Observable<BaseResultEntity> getGroupStudents(@Header("Authorization") String authorization,
                                                  @Query("courseChapterId") long courseChapterId);

    //获取最近课次测试排名
    @GET("classroom/classestest/last/rank")
    Observable<BaseResultEntity> getLastTestRank(@Header("Authorization") String authorization,
                                                 @Query("courseChapterId") int courseChapterId,
                                                 @Query("pageNo") int pageNo,
                                                 @Query("pageSize") int pageSize);

    //获取教学反思列表
    @GET("classroom/teach_rethink/list")
    Observable<BaseResultEntity> getRethinkList(@Header("Authorization") String authorization,
                                                @Query("courseChapterId") int courseChapterId,
                                                @Query("pageNo") int pageNo,
                                                @Query("pageSize") int pageSize);

    //获取教学评价
    @GET("classroom/appraise/teaching/list")
    Observable<BaseResultEntity> getTeachingAppraiseList(@Header("Authorization") String authorization,
                                                         @Query("courseChapterId") int courseChapterId,
                                                         @Query("pageNo") int pageNo,
                                                         @Query("pageSize") int pageSize);

    //获取教学评价详情
    @GET("classroom/appraise/teaching/detail")
    Observable<BaseResultEntity> getTeachingAppraiseDetail(@Header("Authorization") String authorization,
                                                           @Query("id") long id);

    //获取教学反思详情
    @GET("classroom/teach_rethink/detail")
    Observable<BaseResultEntity> getRethinkDetail(@Header("Authorization") String authorization,
                                                  @Query("id") int id);

    //获取我的课程表
    @GET("student/course/list")
    Observable<BaseResultEntity> getStudentCourses(@Header("Authorization") String authorization,
                                                   @Query("status") int status, @Query("termId") int termId, @Query("pageNo") int pageNo,
                                                   @Query("pageSize") int pageSize);

    //获取课堂测试列表
    @GET("classroom/student/classes_test/list")
    Observable<BaseResultEntity> getStudentClassTestList(@Header("Authorization") String authorization,
                                                         @Query("courseChapterId") int courseChapterId,
                                                         @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * platform is sent as a plain integer query value, and this interface gives no mapping for its
     * values. getBalanceList takes the same platform parameter.
     */
    @GET("security/balance/packages")
    Observable<BaseResultEntity> getBalancePackages(@Header("Authorization") String authorization,
                                                    @Query("platform") int platform);

    //获取课程分组
    @GET("screening/course/group")
    Observable<BaseResultEntity> getCourseGroup(@Header("Authorization") String authorization,
                                                @Query("id") long id);

    //获取新闻详情
    @GET("news/detail")
    Observable<BaseResultEntity> getNewsDetail(@Query("id") int id);

    //获取首页数据
    @GET("home")
    Observable<BaseResultEntity> getHome(@Query("type") int type);

    //获取余额列表
    @GET("security/balance/list")
    Observable<BaseResultEntity> getBalanceList(@Header("Authorization") String authorization,@Query("pageNo") int pageNo,
                                                @Query("pageSize") int pageSize,
                                                @Query("platform") int platform);

    /**
     * Both time bounds are Strings, so Retrofit URL-encodes them and sends them as given; no date
     * formatting happens here. A null startTime or endTime drops that query parameter instead of
     * sending an empty value.
     */
    @GET("student/analysis/hours/v2")
    Observable<BaseResultEntity> getStudentHoursAnalysis(@Header("Authorization") String authorization,@Query("startTime") String startTime,
                                                         @Query("endTime") String endTime,
                                                         @Query("pageNo") int pageNo,
                                                         @Query("pageSize") int pageSize);

    //获取专业课程
    @GET("course/list")
    Observable<BaseResultEntity> getCoursesByProfession(@Query("professionalId") int professionalId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //获取服务器获取Token
    @GET("token")
    Observable<BaseResultEntity> fetchAccessToken(@Query("client_id") String clientId, @Query("client_secret") String clientSecret, @Query("grant_type") String grantType);

    //获取课程详情
    @GET("course/detail")
    Observable<BaseResultEntity> getCourseDetail(@Header("Authorization") String authorization, @Query("id") int id);

    //获取视频观看时间
    @GET("classroom/videoTime")
    Observable<BaseResultEntity> getVideoTime(@Header("Authorization") String authorization, @Query("id") String id);

    @POST
    Observable<BaseResultEntity> postToUrl(@Header("Authorization") String authorization, @Url String url);

    //通用Post
    @POST
    Observable<BaseResultEntity> submitUrl(@Header("Authorization") String authorization, @Url String url);


    @POST
    Observable<BaseResultEntity> submitPayload(@Header("Authorization") String authorization, @Body Object object, @Url String url);

    /**
     * The id is a String here, unlike the numeric ids elsewhere. A null id leaves out the id
     * parameter, so the request goes to course/payStatus with no query string.
     */
    @GET("course/payStatus")
    Observable<BaseResultEntity> getCoursePayStatus(@Header("Authorization") String authorization, @Query("id") String id);

    /**
     * Same shape as getCoursePayStatus but under the security/balance path. The id string is
     * URL-encoded into ?id=..., and a null id drops it.
     */
    @GET("security/balance/payStatus")
    Observable<BaseResultEntity> getBalancePayStatus(@Header("Authorization") String authorization, @Query("id") String id);

    /**
     * The id is a long, so values beyond the int range are sent intact. getStudentExamResult takes
     * an id of the same type.
     */
    @GET("student/exam/detail")
    Observable<BaseResultEntity> getStudentExamDetail(@Header("Authorization") String authorization, @Query("id") long id);

    //获取课堂详情
    @GET("classroom/detail")
    Observable<BaseResultEntity> getClassroomDetail(@Header("Authorization") String authorization, @Query("courseChapterId") int courseChapterId);

    /**
     * Teacher learn-task list, paged by course. All three query values are primitives, so every
     * request carries them, for example courseId=5&pageNo=1&pageSize=10.
     */
    @GET("teacher/lesson/learn_task/list")
    Observable<BaseResultEntity> getTeacherLearnTasks(@Header("Authorization") String authorization, @Query("courseId") int courseId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Uses its own path under classroom/appraise/teaching. Unlike getDefaultAppraise, it takes no
     * type parameter, only the chapter id.
     */
    @GET("classroom/appraise/teaching/default/appraise")
    Observable<BaseResultEntity> getTeachingDefaultAppraise(@Header("Authorization") String authorization, @Query("courseChapterId") int courseChapterId);

    /**
     * examStatus is passed through as an integer, and this interface defines no mapping for its
     * values. The teacher exam detail call takes a long id for a single exam.
     */
    @GET("teacher/exam/list")
    Observable<BaseResultEntity> getTeacherExamList(@Header("Authorization") String authorization,
                                                    @Query("examStatus") int examStatus,
                                                    @Query("pageNo") int pageNo,
                                                    @Query("pageSize") int pageSize);


    /**
     * Same header and long id handling as getStudentExamDetail; only the path under student/exam
     * differs.
     */
    @GET("student/exam/result")
    Observable<BaseResultEntity> getStudentExamResult(@Header("Authorization") String authorization, @Query("id") long id);

    /**
     * Detail counterpart of getTeacherAppraiseList, which pages by courseChapterId. This call
     * identifies a single record by its long id instead.
     */
    @GET("classroom/appraise/teacher/detail")
    Observable<BaseResultEntity> getTeacherAppraiseDetail(@Header("Authorization") String authorization, @Query("id") long id);


    //获取课堂即时评价
    @GET("classroom/appraise/teaching/student/detail")
    Observable<BaseResultEntity> getTeachingStudentAppraiseDetail(@Header("Authorization") String authorization, @Query("courseChapterId") long courseChapterId);

    //获取分页页数据
    @GET
    Observable<BaseResultEntity> getUrlPaged(@Url String url, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //获取分页页数据（带授权）
    @GET
    Observable<BaseResultEntity> getByUrlPaged(@Header("Authorization") String authorization, @Url String url, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //获取老师版课程
    @GET("teacher/course/list")
    Observable<BaseResultEntity> getTeacherCourses(@Header("Authorization") String authorization, @Query("gradeId") int gradeId, @Query("termId") int termId);

    //获取老师版课程组
    @GET("teacher/course/group")
    Observable<BaseResultEntity> getTeacherCourseGroup(@Header("Authorization") String authorization, @Query("id") long id);

    //获取教师考试详情
    @GET("teacher/exam/detail")
    Observable<BaseResultEntity> getTeacherExamDetail(@Header("Authorization") String authorization, @Query("id") long id);

    //获取班级
    @GET("classes/detail")
    Observable<BaseResultEntity> getClassDetail(@Header("Authorization") String authorization, @Query("id") long id);

    //获取班级分组
    @GET("screening/classes/group")
    Observable<BaseResultEntity> getClassGroups(@Header("Authorization") String authorization, @Query("id") long id);

    //学生互评列表
    @GET("classroom/appraise/teacher/list")
    Observable<BaseResultEntity> getTeacherAppraiseList(@Header("Authorization") String authorization, @Query("courseChapterId") int courseChapterId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //教师课次测试
    @GET("classroom/teacher/classes_test/list")
    Observable<BaseResultEntity> getTeacherClassTestList(@Header("Authorization") String authorization, @Query("courseChapterId") int courseChapterId, @Query("status") int status, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //教师课次测试详情
    @GET("classroom/teacher/classes_test/detail")
    Observable<BaseResultEntity> getTeacherClassTestDetail(@Header("Authorization") String authorization, @Query("id") long id);

    //课次测试详情
    @GET("classroom/student/classes_test/detail")
    Observable<BaseResultEntity> getStudentClassTestDetail(@Header("Authorization") String authorization, @Query("id") long id);

    //获取学生互评-学生列表
    @GET("screening/classes/student")
    Observable<BaseResultEntity> getClassStudents(@Header("Authorization") String authorization, @Query("id") long id, @Query("courseChapterId") long courseChapterId);

    /**
     * type is a primitive int sent on every request, so 0 goes out as type=0. courseChapterId is a
     * long here while several other chapter endpoints take an int, so a caller holding an int
     * widens it without loss.
     */
    @GET("classroom/appraise/self/detail")
    Observable<BaseResultEntity> getSelfAppraiseDetail(@Header("Authorization") String authorization, @Query("courseChapterId") long courseChapterId, @Query("type") int type);


    @POST
    Observable<BaseResultEntity> submitMapForm(@Header("Authorization") String authorization, @Body Map<Object, Object> map, @Url String url);


    @GET
    Observable<BaseResultEntity> getByQueryMap(@Url String url, @QueryMap Map<String, String> queryMap);

    /**
     *
     *      通用Get
     *  @return
     */
    @GET
    Observable<BaseResultEntity> getByUrl(@Header("Authorization") String authorization, @Url String url);

    /**
     *
     *      通用Get
     *  @return
     */
    @GET
    Observable<BaseResultEntity> fetchUrl(@Header("Authorization") String authorization, @Url String url);


    /**
     * Lists grades for one term. termId is the only query value and, as an int, is always sent,
     * for example screening/gradeByTerm?termId=3. getScreeningTerms, below, takes no parameters.
     */
    @GET("screening/gradeByTerm")
    Observable<BaseResultEntity> getGradeByTerm(@Header("Authorization") String authorization,
                                                @Query("termId") int termId);

    /**
     * Header-only request with no query string, so nothing but the Authorization value varies
     * between calls.
     */
    @GET("screening/term")
    Observable<BaseResultEntity> getScreeningTerms(@Header("Authorization") String authorization);

    /**
     * Also header-only, and part of the same screening path family as getScreeningTerms and
     * getGradeByTerm.
     */
    @GET("screening/teacher/classes")
    Observable<BaseResultEntity> getScreeningTeacherClasses(@Header("Authorization") String authorization);

    //消息相关

    @GET("message/system/list")
    Observable<BaseResultEntity> getSystemMessageList(@Header("Authorization") String authorization,
                                                      @Query("type") int type, @Query("pageNo") int pageNo,
                                                      @Query("pageSize") int pageSize);

    /**
     * Declares the same path and the same four parameters as getSystemMessageList, so the two
     * methods build identical requests for identical arguments.
     */
    @GET("message/system/list")
    Observable<BaseResultEntity> getSystemMessages(@Header("Authorization") String authorization,
                                                   @Query("type") int type, @Query("pageNo") int pageNo,
                                                   @Query("pageSize") int pageSize);

    /**
     * Takes a single integer type filter. As with every method here, the result arrives wrapped in
     * BaseResultEntity, and the caller extracts the value it needs from that envelope.
     */
    @GET("message/number")
    Observable<BaseResultEntity> getMessageNumber(@Header("Authorization") String authorization,
                                                  @Query("type") int type);

    /**
     * mobile and code are both Strings. A null in either leaves that parameter out instead of
     * sending an empty value, and each is URL-encoded before it is appended.
     */
    @GET("mobile/paypassword/code/check")
    Observable<BaseResultEntity> checkPayPwdCode(@Header("Authorization") String authorization,
                                                 @Query("mobile") String mobile, @Query("code") String code);

    /**
     * Fixed-path POST with no body, so Retrofit sends an empty request body, and only the
     * Authorization header goes with it.
     */
    @POST("message/clean")
    Observable<BaseResultEntity> cleanAllMessage(@Header("Authorization") String authorization);

    //课业
    @GET("classroom/operation/list")
    Observable<BaseResultEntity> getOperationList(@Header("Authorization") String authorization,
                                                  @Query("courseChapterId") long courseChapterId,
                                                  @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Pages through the comments of one operation by an int id, while getOperationList pages
     * operations by a long courseChapterId.
     */
    @GET("classroom/operation/comment/list")
    Observable<BaseResultEntity> getOperationCommentList(@Header("Authorization") String authorization,
                                                         @Query("id") int id, @Query("pageNo") int pageNo,
                                                         @Query("pageSize") int pageSize);

    /**
     * Looks up a sign record by an int id. getMySignRecord, below, takes a long id, so the two id
     * types are not interchangeable without a conversion.
     */
    @GET("classroom/sign/record")
    Observable<BaseResultEntity> getSignRecord(@Header("Authorization") String authorization, @Query("id") int id);

    /**
     * Shares the classroom/sign base with getSignRecord, but its id is a long, so it covers the
     * full 64-bit range.
     */
    @GET("classroom/sign/myRecord")
    Observable<BaseResultEntity> getMySignRecord(@Header("Authorization") String authorization, @Query("id") long id);

    //brain
    @GET("classroom/brainstorm/list")
    Observable<BaseResultEntity> getBrainstormList(@Header("Authorization") String authorization, @Query("courseChapterId") long courseChapterId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * time is a primitive long and is always sent, so passing 0 still produces time=0. For
     * example, (token, 7, 1, 20, 0) yields
     * classroom/brainstorm/message/list?id=7&pageNo=1&pageSize=20&time=0.
     */
    @GET("classroom/brainstorm/message/list")
    Observable<BaseResultEntity> getBrainstormMessageList(@Header("Authorization") String authorization,
                                                          @Query("id") int id,
                                                          @Query("pageNo") int pageNo,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("time") long time);

    //消息相关
    @GET("message/teacher/list")
    Observable<BaseResultEntity> getTeacherMessages(@Header("Authorization") String authorization,
                                                    @Query("pageNo") int pageNo,
                                                    @Query("pageSize") int pageSize);


    /**
     * Shares the type, pageNo and pageSize query shape of getSystemMessageList but targets
     * message/push/list.
     */
    @GET("message/push/list")
    Observable<BaseResultEntity> getPushMessages(@Header("Authorization") String authorization,
                                                 @Query("type") int type, @Query("pageNo") int pageNo,
                                                 @Query("pageSize") int pageSize);

    /**
     * Chapter-scoped GET whose courseChapterId is a primitive int, so the parameter is always
     * serialized and the request can never go out without it.
     */
    @GET("classroom/readNum")
    Observable<BaseResultEntity> getReadNum(@Header("Authorization") String authorization,
                                            @Query("courseChapterId") int courseChapterId);

    /**
     * Both courseChapterId and type are required primitives. The path classroom/default/appraise
     * is separate from the teaching default under classroom/appraise/teaching.
     */
    @GET("classroom/default/appraise")
    Observable<BaseResultEntity> getDefaultAppraise(@Header("Authorization") String authorization,
                                                    @Query("courseChapterId") int courseChapterId, @Query("type") int type);

    /**
     * Paged list under course/buy. Unlike the course/list calls below, it sends the Authorization
     * header.
     */
    @GET("course/buy/list")
    Observable<BaseResultEntity> getBoughtCourses(@Header("Authorization") String authorization,
                                                  @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * One of three methods on course/list, alongside getCoursesByProfession and searchCourses. It
     * sends only paging values and no header, for example course/list?pageNo=2&pageSize=10.
     */
    @GET("course/list")
    Observable<BaseResultEntity> getCourseListPaged(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Adds keyword, hot and professionalId to the course/list query. keyword is a String, so a
     * null keyword is omitted, while hot and professionalId are ints and always sent. For example,
     * ("math", 0, 4, 1, 10) yields keyword=math&hot=0&professionalId=4&pageNo=1&pageSize=10.
     */
    @GET("course/list")
    Observable<BaseResultEntity> searchCourses(@Query("keyword") String keyword, @Query("hot") int hot, @Query("professionalId") int professionalId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


}
