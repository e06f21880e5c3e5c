/*
 * Turns each app operation into a request against HttpURL.ROOT_URL plus a path from HttpConstants.
 * Endpoint methods build a JSON body and, for calls made with a token, add Authorization and
 * Accept headers. They then pass the body text, the headers, the caller's DisposeDataListener and
 * a model class to postRequestWithHeaders. That method builds a CommonRequest, pairs the listener
 * and class in a DisposeDataHandle, and hands both to CommonOkHttpClient. Every method returns
 * void, so the outcome reaches the caller only through the listener.
 */
package com.calronia.tree.api;

import com.calronia.network.okhttp.listener.DisposeDataHandle;
import com.calronia.network.okhttp.listener.DisposeDataListener;
import com.calronia.network.okhttp.request.CommonRequest;
import com.calronia.network.okhttp.request.RequestParams;
import com.calronia.tree.model.album.AlbumList;
import com.calronia.tree.model.classCircle.ClassCircleList;
import com.calronia.tree.model.classCircle.ClassList;
import com.calronia.tree.model.coursePlan.BasicCourseList;
import com.calronia.tree.model.coursePlan.CoursePlanList;
import com.calronia.tree.model.login.LoginEvent;
import com.calronia.tree.model.note.CourseManagement;
import com.calronia.tree.model.note.ObservationNotes;
import com.calronia.tree.model.release.ObservationNoteList;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.model.school.SchoolList;
import com.calronia.tree.model.student.StudentList;
import com.calronia.tree.model.teacher.DomainList;
import com.calronia.tree.model.teacher.TeacherInfo;
import com.calronia.tree.model.toDay.ActivityDetails;
import com.calronia.tree.model.toDay.DailyAndTask;
import com.calronia.tree.model.toDay.SchoolCalendar;
import com.calronia.tree.model.user.User;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, and ROOT_URL is read on every call, so assigning a new root changes the host of
 * all requests built afterwards.
 */
public class RequestCenter {

    /**
     * This is the only GET helper: params go to createGetRequest, and the request goes out through
     * sendRequest rather than post.
     */
    public static void getRequest(String url, RequestParams params, DisposeDataListener listener, Class<?> clazz) {
        CommonOkHttpClient.sendRequest(CommonRequest.createGetRequest(url, params), new DisposeDataHandle(listener, clazz));
    }

    /**
     * A POST built from a RequestParams map with no headers, unlike the header-taking overloads
     * that follow.
     */
    public static void postRequest(String url, RequestParams params, DisposeDataListener listener, Class<?> clazz) {
        CommonOkHttpClient.post(CommonRequest.createPostRequest(url, params), new DisposeDataHandle(listener, clazz));
    }

    /**
     * headers holds header name/value pairs; the methods below put Authorization and Accept in it, or
     * pass null when they send no headers.
     */
    public static void postRequestWithHeaders(String url, RequestParams params, DisposeDataListener listener, Class<?> clazz, RequestParams headers) {
        CommonOkHttpClient.post(CommonRequest.createPostRequest(url, params, headers), new DisposeDataHandle(listener, clazz));
    }

    /**
     * String-body overload, used by every endpoint method here. The two postRequestWithHeaders overloads
     * differ only in the second parameter, so a literal null there is ambiguous and will not
     * compile.
     */
    public static void postRequestWithHeaders(String url, String params, DisposeDataListener listener, Class<?> clazz, RequestParams headers) {
        CommonOkHttpClient.post(CommonRequest.createPostRequest(url, params, headers), new DisposeDataHandle(listener, clazz));
    }

    /**
     * A multipart POST built from a RequestParams map plus a header map.
     */
    public static void createMultiPostRequest(String url, RequestParams params, DisposeDataListener listener, Class<?> clazz, RequestParams headers) {
        CommonOkHttpClient.post(CommonRequest.createMultiPostRequest(url, params, headers), new DisposeDataHandle(listener, clazz));
    }

    /**
     * A multipart POST that passes files, fileKeysParams, params, tag and headers to CommonRequest
     * as given, so how they combine is decided there.
     */
    public static void createMultiPostRequest(String url, File[] files, String[] fileKeysParams, CommonRequest.Param[] params, Object tag, DisposeDataListener listener, Class<?> clazz, RequestParams headers) {
        CommonOkHttpClient.post(CommonRequest.createMultiPostRequest(url, files, fileKeysParams, params, tag, headers), new DisposeDataHandle(listener, clazz));
    }

    public static void downloadUrl(DisposeDataListener listener) {
        // Sends no headers and an empty string as the body, whereas schoolCalendar sends an empty
        // JSON object.
        RequestCenter.postRequestWithHeaders(HttpURL.ROOT_URL + HttpConstants.DOWNLOAD_URL,
                "", listener, LoginEvent.class, null);
    }

    public static void checkUpdate(String apkVersion, DisposeDataListener listener) {
        // The body is {"apkVersion": value}; with org.json a null apkVersion removes the key, so
        // the body becomes {}. The reply here is paired with User, not LoginEvent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("apkVersion", apkVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestCenter.postRequestWithHeaders(HttpURL.ROOT_URL + HttpConstants.CHECK_UPDATE, jsonObject.toString(), listener, User.class, null);
    }

    public static void login(String userName, String password, DisposeDataListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_name", userName);
            jsonObject.put("login_pwd", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent with null headers, so there is no Authorization; the credentials go in the JSON
        // body fields login_name and login_pwd.
        RequestCenter.postRequestWithHeaders(HttpURL.ROOT_URL + HttpConstants.LOGIN, jsonObject.toString(), listener, LoginEvent.class, null);
    }

    public static void verificationCode(String mobile, DisposeDataListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts mobile with no headers, and a null mobile leaves the body as {}.
        RequestCenter.postRequestWithHeaders(HttpURL.ROOT_URL + HttpConstants.VERIFICATION_CODE, jsonObject.toString(), listener, LoginEvent.class, null);
    }

    /*校历list*/
    public static void schoolCalendar(String token, DisposeDataListener listener) {
        // new JSONObject().toString() yields {}, so this call posts an empty object rather than an
        // empty string.
        JSONObject jsonObject = new JSONObject();
        RequestParams headers = new RequestParams();
        // The token becomes the Authorization value exactly as given, with no prefix added; every
        // token-taking method below repeats these same two header puts.
        headers.put("Authorization", token);
        headers.put("Accept", "*/*");
        RequestCenter.postRequestWithHeaders(HttpURL.ROOT_URL + HttpConstants.SCHOOL_CALENDAR, jsonObject.toString(), listener, SchoolCalendar.class, headers);
    }

    /*当日要事list*/
    public static void getDailyAndTask(JSONObject jsonObject, String token, DisposeDataListener listener) {
        // The caller builds the body. A null jsonObject throws NullPointerException at toString
        // before any request exists, and the same holds for every method that takes a JSONObject.
        RequestParams headers = new RequestParams();
        headers.put("Authorization", token);
        headers.put("Accept", "*/*");
        RequestCenter.postRequestWithHeaders(HttpURL.ROOT_URL + HttpConstants.GET_DAILY_AND_TASK, jsonObject.toString(), listener, DailyAndTask.class, headers);
    }

    /*活动详情*/
    public static void getDetailInfo(String id, String token, DisposeDataListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only id is sent, stored as a String, so for id "42" the body is {"id":"42"} rather
            // than a numeric value.
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams headers = new RequestParams();
        headers.put("Authorization", token);
        headers.put("Accept", "*/*");
        RequestCenter.postRequestWithHeaders(HttpURL.ROOT_URL + HttpConstants.GET_DETAILINFO, jsonObject.toString(), listener, ActivityDetails.class, headers);
    }

    /*根据条件查询数据字典*/
    public static void schoolString(JSONObject jsonObject, String token, DisposeDataListener listener) {
        // Follows the same header pattern: the caller's body goes to the dict path, and the reply
        // is paired with SchoolList.
        RequestParams headers = new RequestParams();
        headers.put("Authorization", token);
        headers.put("Accept", "*/*");
        RequestCenter.postRequestWithHeaders(HttpURL.ROOT_URL + HttpConstants.SCHOOL_JSON_LIST, jsonObject.toString(), listener, SchoolList.class, headers);
    }

    /*查询教师的课程安排*/
    public static void selectScheduleCourseList(JSONObject jsonObject, String token, DisposeDataListener listener) {
        // Differs from its neighbours only in its path and its reply class, ScheduleCourseList.
        RequestParams headers = new RequestParams();
        headers.put("Authorization", token);
        headers.put("Accept", "*/*");
        RequestCenter.postRequestWithHeaders(HttpURL.ROOT_URL + HttpConstants.SELECT_SCHEDULE_COURSE_LIST, jsonObject.toString(), listener, ScheduleCourseList.class, headers);
    }

    /*查询教师观察点*/
    public static void getObservationPoint(JSONObject jsonObject, String token, DisposeDataListener listener) {
        // The observation-point query pairs with ObservationNotes, while selectObservationNoteList
        // uses ObservationNoteList from the release package, so keep the two classes distinct when
        // editing either.
        RequestParams headers = new RequestParams();
        headers.put("Authorization", token);
        headers.put("Accept", "*/*");
        RequestCenter.postRequestWithHeaders(HttpURL.ROOT_URL + HttpConstants.GET_OBSERVATION_POINT, jsonObject.toString(), listener, ObservationNotes.class, headers);
    }

    /*教案信息*/
    public static void selectScheduleNoteList(JSONObject jsonObject, String token, DisposeDataListener listener) {
        // The note-list reply is paired with CourseManagement, so changes to that model's fields
        // affect this call.
        RequestParams headers = new RequestParams();
        headers.put("Authorization", token);
        headers.put("Accept", "*/*");
        RequestCenter.postRequestWithHeaders(HttpURL.ROOT_URL + HttpConstants.SELECT_SCHEDULE_NOTE_LIST, jsonObject.toString(), listener, CourseManagement.class, headers);
    }

    /*查询观察点记录*/
    public static void selectObservationNoteList(JSONObject jsonObject, String token, DisposeDataListener listener) {
        RequestParams headers = new RequestParams();
        headers.put("Authorization", token);
        headers.put("Accept", "*/*");
        RequestCenter.postRequestWithHeaders(HttpURL.ROOT_URL + HttpConstants.SELECT_OBSERVATION_LIST, jsonObject.toString(), listener, ObservationNoteList.class, headers);
    }

    /*新增教案内容记录表*/
    public static void noteInsert(JSONObject jsonObject, String token, DisposeDataListener listener) {
        // Every write call here (this one, noteUpdate, albumInsert, teacherInsert,
        // insertClassHourMessage, messageTeacherUpdate and insertClassHourAlbum) pairs its reply
        // with LoginEvent.
        RequestParams headers = new RequestParams();
        headers.put("Authorization", token);
        headers.put("Accept", "*/*");
        RequestCenter.postRequestWithHeaders(HttpURL.ROOT_URL + HttpConstants.NOTE_INSERT, jsonObject.toString(), listener, LoginEvent.class, headers);
    }


    /*修改教案内容记录表*/
    public static void noteUpdate(JSONObject jsonObject, String token, DisposeDataListener listener) {
        // Identical to noteInsert apart from the path, so any record identifier has to be in the
        // caller's JSON, since nothing is added here.
        RequestParams headers = new RequestParams();
        headers.put("Authorization", token);
        headers.put("Accept", "*/*");
        RequestCenter.postRequestWithHeaders(HttpURL.ROOT_URL + HttpConstants.NOTE_UPDATE, jsonObject.toString(), listener, LoginEvent.class, headers);
    }

    /*获取老师信息*/
    public static void selectClassTeacherInfo(JSONObject jsonObject, String token, DisposeDataListener listener) {
        // The reply is paired with TeacherInfo, and the caller decides which fields select the
        // teacher.
        RequestParams headers = new RequestParams();
        headers.put("Authorization", token);
        headers.put("Accept", "*/*");
        RequestCenter.postRequestWithHeaders(HttpURL.ROOT_URL + HttpConstants.SELECT_CLASS_TEACHER_INFO, jsonObject.toString(), listener, TeacherInfo.class, headers);
    }

    /*七牛token*/
    public static void qiNiuToken(String bucket, String token, DisposeDataListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body holds only bucket, while the app token goes separately in the Authorization
            // header built below.
            jsonObject.put("bucket", bucket);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams headers = new RequestParams();
        headers.put("Authorization", token);
        headers.put("Accept", "*/*");
        RequestCenter.postRequestWithHeaders(HttpURL.ROOT_URL + HttpConstants.QI_NIU_TOKEN, jsonObject.toString(), listener, LoginEvent.class, headers);
    }

    /*班级动态list*/
    public static void selectAlbumList(JSONObject jsonObject, String token, DisposeDataListener listener) {
        // The reply is paired with AlbumList; any paging fields must come from the caller's JSON.
        RequestParams headers = new RequestParams();
        headers.put("Authorization", token);
        headers.put("Accept", "*/*");
        RequestCenter.postRequestWithHeaders(HttpURL.ROOT_URL + HttpConstants.ALBUM_LIST, jsonObject.toString(), listener, AlbumList.class, headers);
    }

    /*添加班级动态*/
    public static void albumInsert(JSONObject jsonObject, String token, DisposeDataListener listener) {
        RequestParams headers = new RequestParams();
        headers.put("Authorization", token);
        headers.put("Accept", "*/*");
        RequestCenter.postRequestWithHeaders(HttpURL.ROOT_URL + HttpConstants.ALBUM_INSERT, jsonObject.toString(), listener, LoginEvent.class, headers);
    }

    /*查询课程计划主列表*/
    public static void selectCoursePlanList(JSONObject jsonObject, String token, DisposeDataListener listener) {
        // The main plan list pairs with CoursePlanList, while the detail call below uses a
        // different class.
        RequestParams headers = new RequestParams();
        headers.put("Authorization", token);
        headers.put("Accept", "*/*");
        RequestCenter.postRequestWithHeaders(HttpURL.ROOT_URL + HttpConstants.SELECT_COURSE_PLAN_LIST, jsonObject.toString(), listener, CoursePlanList.class, headers);
    }

    /*查询课程计划明细列表*/
    public static void selectCoursePlanDetailList(JSONObject jsonObject, String token, DisposeDataListener listener) {
        // The detail list pairs with BasicCourseList, not with a class named after the plan
        // detail.
        RequestParams headers = new RequestParams();
        headers.put("Authorization", token);
        headers.put("Accept", "*/*");
        RequestCenter.postRequestWithHeaders(HttpURL.ROOT_URL + HttpConstants.SELECT_COURSE_PLAN_DETAIL_LIST, jsonObject.toString(), listener, BasicCourseList.class, headers);
    }

    /*获取所有领域*/
    public static void selectDomainList(JSONObject jsonObject, String token, DisposeDataListener listener) {
        // The reply is paired with DomainList; the body is passed through exactly as the caller
        // built it.
        RequestParams headers = new RequestParams();
        headers.put("Authorization", token);
        headers.put("Accept", "*/*");
        RequestCenter.postRequestWithHeaders(HttpURL.ROOT_URL + HttpConstants.SELECT_DOMAIN_LIST, jsonObject.toString(), listener, DomainList.class, headers);
    }

    /*添加教师圈信息*/
    public static void teacherInsert(JSONObject jsonObject, String token, DisposeDataListener listener) {
        RequestParams headers = new RequestParams();
        headers.put("Authorization", token);
        headers.put("Accept", "*/*");
        RequestCenter.postRequestWithHeaders(HttpURL.ROOT_URL + HttpConstants.TEACHER_INSERT, jsonObject.toString(), listener, LoginEvent.class, headers);
    }

    /*教师圈list*/
    public static void messageTeacherList(JSONObject jsonObject, String token, DisposeDataListener listener) {
        // The teacher message list pairs with ClassCircleList, from the classCircle model package.
        RequestParams headers = new RequestParams();
        headers.put("Authorization", token);
        headers.put("Accept", "*/*");
        RequestCenter.postRequestWithHeaders(HttpURL.ROOT_URL + HttpConstants.MESSAGE_TEACHER_LIST, jsonObject.toString(), listener, ClassCircleList.class, headers);
    }

    /*课堂段落添加*/
    public static void insertClassHourMessage(JSONObject jsonObject, String token, DisposeDataListener listener) {
        RequestParams headers = new RequestParams();
        headers.put("Authorization", token);
        headers.put("Accept", "*/*");
        RequestCenter.postRequestWithHeaders(HttpURL.ROOT_URL + HttpConstants.INSERT_CLASS_HOUR_MESSAGE, jsonObject.toString(), listener, LoginEvent.class, headers);
    }

    /*教师获取所有班级list*/
    public static void selectClassTeacherList(JSONObject jsonObject, String token, DisposeDataListener listener) {
        // The class list for a teacher pairs with ClassList, from the same classCircle package as
        // ClassCircleList.
        RequestParams headers = new RequestParams();
        headers.put("Authorization", token);
        headers.put("Accept", "*/*");
        RequestCenter.postRequestWithHeaders(HttpURL.ROOT_URL + HttpConstants.SELECT_CLASS_TEACHER_LIST, jsonObject.toString(), listener, ClassList.class, headers);
    }

    /*教师圈-可见设置*/
    public static void messageTeacherUpdate(JSONObject jsonObject, String token, DisposeDataListener listener) {
        // Like the other updates, this sends the caller's JSON unchanged and pairs the reply with
        // LoginEvent.
        RequestParams headers = new RequestParams();
        headers.put("Authorization", token);
        headers.put("Accept", "*/*");
        RequestCenter.postRequestWithHeaders(HttpURL.ROOT_URL + HttpConstants.MESSAGE_TEACHER_UPDATE, jsonObject.toString(), listener, LoginEvent.class, headers);
    }

    /* 获取班级学生信息 */
    public static void selectStudentList(JSONObject jsonObject, String token, DisposeDataListener listener) {
        // The reply is paired with StudentList, and the class to query must be named in the
        // caller's JSON.
        RequestParams headers = new RequestParams();
        headers.put("Authorization", token);
        headers.put("Accept", "*/*");
        RequestCenter.postRequestWithHeaders(HttpURL.ROOT_URL + HttpConstants.SELECT_STUDENT_LIST, jsonObject.toString(), listener, StudentList.class, headers);
    }

    /* 新增班级课时相册 */
    public static void insertClassHourAlbum(JSONObject jsonObject, String token, DisposeDataListener listener) {
        // Like every endpoint here, this posts the caller's JSON as is, so the field names are set
        // by the caller and not in this class.
        RequestParams headers = new RequestParams();
        headers.put("Authorization", token);
        headers.put("Accept", "*/*");
        RequestCenter.postRequestWithHeaders(HttpURL.ROOT_URL + HttpConstants.INSERT_CLASS_HOUR_ALBUM, jsonObject.toString(), listener, LoginEvent.class, headers);
    }

}
