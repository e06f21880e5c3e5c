/*
 * Stands in for the app's back-end server (the API host, the Qiniu upload host and the update
 * host), which cannot be had: a small HTTP server on 127.0.0.1 that checks, looks up, filters,
 * pages, stores and returns the data of seed.json beside this file. Test build only.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.HashSet;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackEnd {
    private static final String V1 = "/app-phoenix-tree-api/api/v1";
    private static final String APK = "/document/tmfile/apk/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private interface Api {
        JsonObject call(JsonObject body, JsonObject teacher);
    }

    /** A refused request: answered with code "1" and this message. */
    private static class No extends RuntimeException {
        No(String msg) {
            super(msg, null, false, false);
        }
    }

    private final JsonObject seed;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Api> apis = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final JsonArray notes = new JsonArray();
    private final JsonArray posts = new JsonArray();
    private final JsonArray albums = new JsonArray();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> upTokens = new HashMap<>();
    private final Set<String> attached = new HashSet<>();
    private final Random random = new Random();
    private int lastId = 5000;
    private int updateVersion;

    private BackEnd(int port) throws IOException {
        seed = loadSeed();
        updateVersion = seed.getAsJsonObject("update").get("currentVersion").getAsInt();
        routes();
        seedStores();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static BackEnd start(int port) {
        try {
            return new BackEnd(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).rootUrl());
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public synchronized JsonArray notes() {
        return notes.deepCopy();
    }

    public synchronized JsonArray posts() {
        return posts.deepCopy();
    }

    public synchronized JsonArray albums() {
        return albums.deepCopy();
    }

    public synchronized Map<String, byte[]> uploads() {
        return new LinkedHashMap<>(uploads);
    }

    /** The last SMS code sent to this phone and not yet used, or null. */
    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    public synchronized void setUpdateVersion(int version) {
        updateVersion = version;
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = BackEnd.class.getResourceAsStream("seed.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/server/backend/seed.json"));
        try (Reader r = new InputStreamReader(in, UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private void routes() {
        on(V1 + "/user/login", false, this::login);
        on(V1 + "/sms/sendVerifyMessage", false, this::sendCode);
        on(V1 + "/user/selectClassTeacherInfo", true, (b, t) -> ok(teacherInfo(t)));
        on(V1 + "/home/homePage", true, this::homePage);
        on(V1 + "/home/getDailyAndTask", true, this::dailyAndTask);
        on(V1 + "/home/getDetailInfo", true, this::activityDetail);
        on(V1 + "/dict/getJSONArray", true, this::dict);
        on(V1 + "/note/selectScheduleCourseList", true, this::courseList);
        on(V1 + "/note/getObservationPoint", true, this::attachPoints);
        on(V1 + "/note/selectScheduleNoteList", true, this::sessionNote);
        on(V1 + "/note/selectObservationNoteList", true, this::noteList);
        on(V1 + "/note/insert", true, (b, t) -> ok(new JsonPrimitive(insertNote(b, t).get("id").getAsString())));
        on(V1 + "/note/update", true, this::updateNote);
        on(V1 + "/qiniu/token", true, this::upToken);
        on(V1 + "/class/album/list", true, this::albumList);
        on(V1 + "/class/album/insert", true, this::addAlbum);
        on(V1 + "/class/album/insertClassHourAlbum", true, this::addAlbum);
        on(V1 + "/course/selectCoursePlanList", true, this::planList);
        on(V1 + "/course/selectCoursePlanDetailList", true, this::planCourses);
        on(V1 + "/course/selectDomainList", true, this::domainList);
        on(V1 + "/app/classgroup/message/teacher/insert", true, (b, t) -> addPost(b, t, "2"));
        on(V1 + "/app/classgroup/message/teacher/insertClassHourMessage", true, (b, t) -> addPost(b, t, "1"));
        on(V1 + "/app/classgroup/message/teacher/list", true, this::postList);
        on(V1 + "/app/classgroup/message/teacher/update", true, this::hidePost);
        on(V1 + "/class/teacher/selectClassTeacherList", true, this::classList);
        on(V1 + "/student/selectStudentList", true, this::studentList);
        on("/document/tmfile/isUpdate", false, this::isUpdate);
        on("/document/tmfile/downApk", false, (b, t) -> ok(new JsonPrimitive(rootUrl() + APK + str(seed.getAsJsonObject("update"), "apk"))));
    }

    private void on(String path, boolean auth, Api api) {
        apis.put(path, api);
        if (!auth) open.add(path);
    }

    private void seedStores() {
        LocalDate today = LocalDate.now();
        for (JsonObject p : objs(seed.get("plans"))) {
            JsonArray dates = new JsonArray();
            for (JsonElement d : p.getAsJsonArray("restDays")) dates.add(today.plusDays(d.getAsInt()).toString());
            p.add("restDates", dates);
            p.addProperty("termFrom", today.plusDays(p.getAsJsonArray("term").get(0).getAsInt()).toString());
            p.addProperty("termTo", today.plusDays(p.getAsJsonArray("term").get(1).getAsInt()).toString());
        }
        for (JsonObject a : objs(seed.get("activities"))) a.addProperty("date", today.plusDays(a.get("day").getAsInt()).toString());
        for (JsonObject c : objs(seed.get("classes"))) {
            for (JsonObject kid : objs(c.get("students"))) kid.addProperty("birthday", today.plusDays(kid.get("born").getAsInt()).toString());
        }
        for (JsonObject n : objs(seed.get("notes"))) {
            LocalDate d = today.plusDays(n.get("day").getAsInt());
            JsonObject s = session(d.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%02d", n.get("no").getAsInt()));
            JsonArray sent = new JsonArray();
            int j = 0;
            for (JsonObject p : objs(s.getAsJsonObject("entry").get("points"))) {
                JsonArray results = new JsonArray();
                int k = 0;
                for (JsonObject kid : kids(str(s, "class_id"))) {
                    JsonObject r = new JsonObject();
                    r.add("student_id", kid.get("id"));
                    r.addProperty("is_pass", "1".equals(str(n, "status")) ? ((j + k) % 3 == 2 ? "0" : "1") : (k % 2 == 0 ? "1" : "2"));
                    results.add(r);
                    k++;
                }
                JsonObject a = new JsonObject();
                a.add("ability_code", p.get("ability_code"));
                a.add("student_list", results);
                sent.add(a);
                j++;
            }
            JsonObject body = new JsonObject();
            body.add("schedule_id", s.get("schedule_id"));
            body.add("detail", n.get("detail"));
            body.add("status", n.get("status"));
            body.add("ability_list", sent);
            body.add("file_list", n.has("files") ? n.get("files") : new JsonArray());
            JsonObject note = insertNote(body, teacher(n.get("teacher_id").getAsInt()));
            long created = at(d.toString(), str(s.getAsJsonObject("entry"), "end")) + 600_000;
            note.addProperty("create_date", created);
            note.addProperty("update_date", created);
        }
        for (JsonObject p : objs(seed.get("posts"))) {
            addPost(p, teacher(p.get("teacher_id").getAsInt()), "1");
            posts.get(posts.size() - 1).getAsJsonObject()
                    .addProperty("create_date", at(today.plusDays(p.get("day").getAsInt()).toString(), "12:00:00"));
        }
        for (JsonObject a : objs(seed.get("albums"))) {
            String date = today.plusDays(a.get("day").getAsInt()).toString();
            storeAlbum(str(a, "class_id"), teacher(a.get("teacher_id").getAsInt()), "", "", date, str(a, "content_img"), "1", "")
                    .addProperty("create_date", date + " 12:00:00");
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            byte[] in = ex.getRequestBody().readAllBytes();
            if (path.equals("/") && method.equals("POST")) {
                JsonObject r = new JsonObject();
                int status = qiniuPut(multipart(in, String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"))), r);
                ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
                ex.getResponseHeaders().set("X-Log", "standin");
                send(ex, status, "application/json", GSON.toJson(r).getBytes(UTF_8));
            } else if (path.startsWith(APK)) {
                boolean known = path.substring(APK.length()).equals(str(seed.getAsJsonObject("update"), "apk"));
                byte[] apk = ("stand-in apk, version " + updateVersion).getBytes(UTF_8);
                send(ex, known ? 200 : 404, "application/vnd.android.package-archive", known ? apk : new byte[0]);
            } else {
                JsonObject r;
                synchronized (this) {
                    r = answer(path, method, in, ex.getRequestHeaders().getFirst("Authorization"));
                }
                send(ex, r == null ? 404 : 200, "application/json;charset=utf-8",
                        GSON.toJson(r == null ? reply("404", "接口不存在", null) : r).getBytes(UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json;charset=utf-8", GSON.toJson(reply("500", String.valueOf(e), null)).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    private JsonObject answer(String path, String method, byte[] in, String token) {
        if (path.equals("/config/check_update.php")) {
            JsonObject info = new JsonObject();
            info.addProperty("currentVersion", updateVersion);
            JsonObject r = new JsonObject();
            r.addProperty("ecode", 0);
            r.addProperty("emsg", "");
            r.add("data", info);
            return r;
        }
        Api api = apis.get(path);
        if (api == null) return null;
        if (!method.equals("POST")) return reply("405", "请使用POST请求", null);
        JsonObject body;
        try {
            JsonElement e = JsonParser.parseString(new String(in, UTF_8));
            body = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (JsonParseException e) {
            return reply("400", "请求格式错误", null);
        }
        JsonObject t = null;
        if (!open.contains(path)) {
            Integer id = token == null ? null : sessions.get(token);
            if (id == null) return reply("401", "登录已失效，请重新登录", null);
            t = teacher(id);
        }
        try {
            return api.call(body, t);
        } catch (No e) {
            return reply("1", e.getMessage(), null);
        }
    }

    private static JsonObject reply(String code, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        r.add("data", data == null ? JsonNull.INSTANCE : data);
        return r;
    }

    private static JsonObject ok(JsonElement data) {
        return reply("0", "成功", data);
    }

    private static void need(boolean condition, String msg) {
        if (!condition) throw new No(msg);
    }

    // ---- endpoints ----

    private JsonObject login(JsonObject b, JsonObject none) {
        String phone = str(b, "login_name");
        String pwd = str(b, "login_pwd");
        need(!phone.isEmpty() && !pwd.isEmpty(), "请输入手机号和密码");
        JsonObject t = objs(seed.get("teachers")).stream().filter(x -> phone.equals(str(x, "phone"))).findFirst().orElse(null);
        need(t != null, "该手机号未注册");
        boolean byCode = pwd.equals(codes.get(phone));
        need(byCode || pwd.equals(str(t, "password")), "密码错误");
        if (byCode) codes.remove(phone);
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, t.get("id").getAsInt());
        return ok(new JsonPrimitive(token));
    }

    private JsonObject sendCode(JsonObject b, JsonObject none) {
        String phone = str(b, "mobile");
        need(phone.matches("1\\d{10}"), "手机号格式错误");
        need(objs(seed.get("teachers")).stream().anyMatch(x -> phone.equals(str(x, "phone"))), "该手机号未注册");
        codes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        return ok(null);
    }

    private static JsonObject teacherInfo(JsonObject t) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "name", "class_id", "head_img", "org_name", "org_type", "organization_code"}) d.add(k, t.get(k));
        d.add("mobile", t.get("phone"));
        d.addProperty("status", "1");
        return d;
    }

    private JsonObject homePage(JsonObject b, JsonObject t) {
        String classId = str(t, "class_id");
        if (classId.isEmpty()) return reply("999342", "未绑定班级，无法查看一日作息", null);
        JsonObject plan = plan(classId);
        if (plan == null) return reply("99934", "该班级未绑定校历", null);
        String today = LocalDate.now().toString();
        if (restDay(classId, LocalDate.now())) return reply("0000", "今日休息", null);
        if (plan.getAsJsonArray("slots").size() == 0) return reply("1111", "当日未安排作息计划 请联系企业管理员进行确认", null);
        List<JsonObject> acts = objs(seed.get("activities")).stream()
                .filter(a -> classId.equals(str(a, "class_id")) && today.equals(str(a, "date"))).collect(Collectors.toList());
        if (acts.stream().anyMatch(a -> "1".equals(str(a, "cancel_course")))) return reply("2222", "受活动影响,该时段课程已取消", null);
        JsonObject d = new JsonObject();
        for (String k : new String[]{"planId", "use_role", "cancel_course"}) d.add(k, plan.get(k));
        d.addProperty("sys_date", System.currentTimeMillis());
        d.add("activityMap", picks(acts, "id", "title", "activity_type", "content"));
        d.add("dateMap", picks(objs(plan.get("slots")), "start_date", "end_date"));
        return ok(d);
    }

    private JsonObject dailyAndTask(JsonObject b, JsonObject t) {
        String classId = str(t, "class_id");
        JsonObject plan = plan(classId);
        need(plan != null && str(plan, "planId").equals(str(b, "planId")), "作息计划不存在");
        JsonObject slot = objs(plan.get("slots")).stream().filter(s -> str(s, "start_date").equals(str(b, "start_date"))
                && str(s, "end_date").equals(str(b, "end_date"))).findFirst().orElse(null);
        need(slot != null, "作息时段不存在");
        JsonArray course = new JsonArray();
        if (!"1".equals(str(plan, "cancel_course"))) {
            for (JsonObject s : sessionsOn(classId, LocalDate.now())) {
                String start = str(s.getAsJsonObject("entry"), "start");
                if (start.compareTo(str(slot, "start_date")) >= 0 && start.compareTo(str(slot, "end_date")) < 0) course.add(courseRow(s));
            }
        }
        JsonObject map = new JsonObject();
        map.add("course", course);
        map.add("daily", slot.get("daily").deepCopy());
        JsonObject d = new JsonObject();
        d.add("courseMap", map);
        d.add("teacherTasks", slot.get("teacherTasks").deepCopy());
        d.add("studentTasks", slot.get("studentTasks").deepCopy());
        boolean empty = course.size() == 0 && map.getAsJsonArray("daily").size() == 0;
        return reply(empty ? "1111" : "0", empty ? "该时段未安排作息" : "成功", d);
    }

    private JsonObject activityDetail(JsonObject b, JsonObject t) {
        JsonObject a = objs(seed.get("activities")).stream().filter(x -> str(x, "id").equals(str(b, "id"))).findFirst().orElse(null);
        need(a != null && teaches(t, str(a, "class_id")), "活动不存在");
        JsonObject detail = new JsonObject();
        detail.add("title", a.get("title"));
        detail.add("activityType", a.get("activity_type"));
        detail.addProperty("beginDate", at(str(a, "date"), str(a, "begin") + ":00"));
        JsonObject d = new JsonObject();
        d.add("detail", detail);
        d.add("files", a.get("files").deepCopy());
        return ok(d);
    }

    private JsonObject dict(JsonObject b, JsonObject t) {
        JsonElement menu = seed.getAsJsonObject("menus").get(str(b, "label"));
        need(menu != null, "字典标签不存在");
        return ok(menu.deepCopy());
    }

    private JsonObject courseList(JsonObject b, JsonObject t) {
        String classId = str(t, "class_id");
        need(!classId.isEmpty(), "未绑定班级");
        String type = str(b, "type");
        JsonArray rows = new JsonArray();
        for (JsonObject s : sessionsOn(classId, day(str(b, "scheduleDate")))) {
            if (type.isEmpty() || type.equals(str(s.getAsJsonObject("entry"), "type"))) {
                JsonObject row = courseRow(s);
                row.addProperty("end_date", str(s.getAsJsonObject("entry"), "end"));
                JsonObject n = noteOf(s.get("schedule_id").getAsInt());
                row.addProperty("teacher_id", n == null ? 0 : n.get("teacher_id").getAsInt());
                rows.add(row);
            }
        }
        return rows.size() == 0 ? reply("99949", "当日无课程", rows) : ok(rows);
    }

    private JsonObject courseRow(JsonObject s) {
        JsonObject e = s.getAsJsonObject("entry");
        JsonObject n = noteOf(s.get("schedule_id").getAsInt());
        JsonObject r = new JsonObject();
        r.add("course_name", e.get("course_name"));
        r.addProperty("schedule_id", str(s, "schedule_id"));
        r.add("domain_info", e.get("domain_info"));
        r.add("schedule_date", s.get("date"));
        r.add("start_date", e.get("start"));
        r.addProperty("note_status", n == null ? "2" : str(n, "status"));
        return r;
    }

    private JsonObject attachPoints(JsonObject b, JsonObject t) {
        String classId = str(b, "class_id");
        need(teaches(t, classId), "无权操作该班级");
        JsonElement table = seed.getAsJsonObject("timetable").get(classId);
        JsonObject e = table == null ? null : find(objs(table), "course_id", str(b, "course_id"));
        need(e != null, "该班级没有这门课程");
        need(e.getAsJsonArray("points").size() > 0, "该课程暂无观察点");
        attached.add(classId + "/" + str(e, "course_id"));
        JsonObject s = new JsonObject();
        s.addProperty("class_id", classId);
        s.add("entry", e);
        return ok(points(s, null, 0));
    }

    private JsonObject sessionNote(JsonObject b, JsonObject t) {
        JsonObject s = session(str(b, "scheduleId"));
        need(s != null, "课程不存在");
        need(teaches(t, str(s, "class_id")), "无权查看该班级课程");
        JsonObject e = s.getAsJsonObject("entry");
        JsonObject n = noteOf(s.get("schedule_id").getAsInt());
        JsonObject o = new JsonObject();
        o.addProperty("id", n == null ? 0 : n.get("id").getAsInt());
        o.addProperty("detail", n == null ? "" : str(n, "detail"));
        o.addProperty("status", n == null ? "2" : str(n, "status"));
        o.add("schedule_id", s.get("schedule_id"));
        o.addProperty("class_id", Integer.parseInt(str(s, "class_id")));
        for (String k : new String[]{"course_id", "course_name", "domain_info", "target_one"}) o.add(k, e.get(k));
        o.addProperty("teacher_id", n == null ? 0 : n.get("teacher_id").getAsInt());
        o.addProperty("teacher_name", n == null ? "" : str(n, "teacher_name"));
        o.add("schedule_date", s.get("date"));
        o.add("start_date", e.get("start"));
        o.add("end_date", e.get("end"));
        o.addProperty("system_date", System.currentTimeMillis());
        boolean hasPoints = e.has("attached") && e.get("attached").getAsBoolean() || attached.contains(str(s, "class_id") + "/" + str(e, "course_id"));
        o.add("ability_list", n != null ? n.get("ability_list").deepCopy() : hasPoints ? points(s, null, 0) : new JsonArray());
        o.add("file_list", n == null ? new JsonArray() : n.get("file_list").deepCopy());
        JsonArray d = new JsonArray();
        d.add(o);
        return ok(d);
    }

    private JsonObject noteList(JsonObject b, JsonObject t) {
        String classId = str(b, "classId");
        need(teaches(t, classId), "无权查看该班级");
        String status = str(b, "status");
        need(status.matches("[01]"), "状态只能是0或1");
        List<JsonObject[]> hits = new ArrayList<>();
        for (JsonObject n : objs(notes)) {
            JsonObject s = session(str(n, "schedule_id"));
            if (s != null && classId.equals(str(s, "class_id")) && status.equals(str(n, "status"))) hits.add(new JsonObject[]{s, n});
        }
        long now = System.currentTimeMillis();
        if (status.equals("0")) {
            for (int i = seed.get("pendingDays").getAsInt(); i >= 0; i--) {
                for (JsonObject s : sessionsOn(classId, LocalDate.now().minusDays(i))) {
                    if (noteOf(s.get("schedule_id").getAsInt()) == null && start(s) <= now) hits.add(new JsonObject[]{s, null});
                }
            }
        }
        String teacherId = str(b, "teacherId"), scheduleId = str(b, "scheduleId"), noteId = str(b, "noteId");
        String date = str(b, "date"), type = str(b, "type");
        List<JsonObject> rows = hits.stream()
                .filter(h -> teacherId.isEmpty() || h[1] != null && teacherId.equals(str(h[1], "teacher_id")))
                .filter(h -> scheduleId.isEmpty() || scheduleId.equals(str(h[0], "schedule_id")))
                .filter(h -> noteId.isEmpty() || h[1] != null && noteId.equals(str(h[1], "id")))
                .filter(h -> date.isEmpty() || date.equals(str(h[0], "date")))
                .filter(h -> type.isEmpty() || type.equals(str(h[0].getAsJsonObject("entry"), "type")))
                .sorted(Comparator.comparingLong((JsonObject[] h) -> status.equals("1") ? h[1].get("create_date").getAsLong() : start(h[0])).reversed())
                .map(h -> {
                    JsonObject e = h[0].getAsJsonObject("entry");
                    JsonObject r = new JsonObject();
                    r.add("schedule_id", h[0].get("schedule_id"));
                    r.add("course_name", e.get("course_name"));
                    r.add("domain_info", e.get("domain_info"));
                    r.addProperty("teacher_name", h[1] == null ? "" : str(h[1], "teacher_name"));
                    r.add("schedule_date", h[0].get("date"));
                    r.add("start_date", e.get("start"));
                    r.add("end_date", e.get("end"));
                    r.addProperty("status", h[1] == null ? "2" : str(h[1], "status"));
                    r.addProperty("create_date", h[1] == null ? 0 : h[1].get("create_date").getAsLong());
                    return r;
                }).collect(Collectors.toList());
        JsonObject d = new JsonObject();
        d.addProperty("pageTotal", pageCount(rows, b));
        d.add("data", page(rows, b, "pageNow", "pageSize"));
        return ok(d);
    }

    private JsonObject insertNote(JsonObject b, JsonObject t) {
        JsonObject s = session(str(b, "schedule_id"));
        need(s != null, "课程不存在");
        need(teaches(t, str(s, "class_id")), "无权操作该班级");
        need(start(s) <= System.currentTimeMillis(), "未到开课时间，不支持添加观察笔记");
        need(noteOf(s.get("schedule_id").getAsInt()) == null, "该课已有观察笔记");
        JsonObject n = new JsonObject();
        n.addProperty("id", ++lastId);
        n.add("schedule_id", s.get("schedule_id"));
        n.addProperty("class_id", Integer.parseInt(str(s, "class_id")));
        n.add("course_id", s.getAsJsonObject("entry").get("course_id"));
        n.add("teacher_id", t.get("id"));
        n.add("teacher_name", t.get("name"));
        fill(n, b, s);
        n.addProperty("create_date", System.currentTimeMillis());
        n.addProperty("update_date", System.currentTimeMillis());
        notes.add(n);
        return n;
    }

    private JsonObject updateNote(JsonObject b, JsonObject t) {
        JsonObject n = find(objs(notes), "id", str(b, "note_id"));
        need(n != null, "观察笔记不存在");
        need(str(n, "teacher_id").equals(str(t, "id")), "该课已由" + str(n, "teacher_name") + "负责记录，您无法编辑");
        fill(n, b, session(str(n, "schedule_id")));
        n.addProperty("update_date", System.currentTimeMillis());
        return ok(new JsonPrimitive(str(n, "id")));
    }

    /** Checks the body, then sets detail, status, ability_list and file_list of note n. */
    private void fill(JsonObject n, JsonObject b, JsonObject s) {
        need(s != null, "课程不存在");
        String status = str(b, "status");
        need(status.matches("[01]"), "状态只能是0或1");
        JsonArray files = new JsonArray();
        for (JsonObject f : objs(b.get("file_list"))) {
            if (str(f, "file_url").isEmpty()) continue;
            need(str(f, "file_type").matches("image|video|audio"), "文件类型错误");
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(++lastId));
            for (String k : new String[]{"file_url", "file_type", "file_name"}) o.addProperty(k, str(f, k));
            files.add(o);
        }
        JsonArray sent = b.get("ability_list") instanceof JsonArray ? b.getAsJsonArray("ability_list") : new JsonArray();
        JsonArray points = points(s, sent, n.get("id").getAsInt());
        n.addProperty("detail", str(b, "detail"));
        n.addProperty("status", status);
        n.add("ability_list", points);
        n.add("file_list", files);
    }

    /**
     * The observation points of session s with each child of its class. With sent == null all the
     * course's points, every child not yet recorded (is_pass "2") and ids 0; otherwise the points
     * and results sent, checked against the course and the class, with new ids under noteId.
     */
    private JsonArray points(JsonObject s, JsonArray sent, int noteId) {
        JsonObject e = s.getAsJsonObject("entry");
        String classId = str(s, "class_id");
        List<JsonObject> kids = kids(classId);
        List<JsonObject> coursePoints = objs(e.get("points"));
        if (sent != null) {
            for (JsonObject a : objs(sent)) {
                need(find(coursePoints, "ability_code", str(a, "ability_code")) != null, "观察点不属于该课程: " + str(a, "ability_code"));
                for (JsonObject r : objs(a.get("student_list"))) {
                    need(find(kids, "id", str(r, "student_id")) != null, "幼儿不在本班: " + str(r, "student_id"));
                }
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject p : coursePoints) {
            JsonObject got = sent == null ? null : find(objs(sent), "ability_code", str(p, "ability_code"));
            if (sent != null && got == null) continue;
            int pointId = noteId == 0 ? 0 : ++lastId;
            JsonObject a = new JsonObject();
            a.addProperty("id", pointId);
            a.addProperty("note_id", noteId);
            a.addProperty("class_id", Integer.parseInt(classId));
            for (String k : new String[]{"ability_code", "ability_name", "one_level_categories"}) a.add(k, p.get(k));
            String achieved = str(got, "is_achieved");
            a.addProperty("is_achieved", achieved.isEmpty() ? "0" : achieved);
            a.add("tag", got == null || !got.has("tag") ? JsonNull.INSTANCE : got.get("tag"));
            JsonArray list = new JsonArray();
            int pass = 0;
            for (JsonObject kid : kids) {
                JsonObject r = got == null ? null : find(objs(got.get("student_list")), "student_id", str(kid, "id"));
                String isPass = str(r, "is_pass").matches("[012]") ? str(r, "is_pass") : "2";
                if (isPass.equals("1")) pass++;
                JsonObject st = new JsonObject();
                st.addProperty("id", noteId == 0 ? 0 : ++lastId);
                st.add("student_id", kid.get("id"));
                st.addProperty("point_id", pointId);
                for (String k : new String[]{"name", "gender", "birthday", "head_img"}) st.add(k, kid.get(k));
                st.addProperty("student_age", age(kid) + "岁");
                st.addProperty("is_pass", isPass);
                list.add(st);
            }
            a.addProperty("stu_total_number", kids.size());
            a.addProperty("stu_pass_number", pass);
            a.add("student_list", list);
            out.add(a);
        }
        return out;
    }

    private JsonObject upToken(JsonObject b, JsonObject t) {
        String bucket = str(b, "bucket");
        need(has(seed.getAsJsonArray("buckets"), bucket), "存储空间不存在");
        JsonObject keys = seed.getAsJsonObject("qiniu");
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", bucket);
        policy.addProperty("deadline", deadline);
        String encoded = b64(GSON.toJson(policy).getBytes(UTF_8));
        String token;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(str(keys, "secretKey").getBytes(UTF_8), "HmacSHA1"));
            token = str(keys, "accessKey") + ":" + b64(mac.doFinal(encoded.getBytes(UTF_8))) + ":" + encoded;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        upTokens.put(token, deadline);
        return ok(new JsonPrimitive(token));
    }

    /** Qiniu form upload: fills r and answers the HTTP status. */
    private synchronized int qiniuPut(Map<String, byte[]> form, JsonObject r) {
        // Real Qiniu accepts any upload token whose HMAC-SHA1 signature checks out against the
        // account's secret key. This stub accepts only a token string that upToken handed out and
        // that is still in upTokens, so a token signed correctly elsewhere gets 401 here.
        String token = form.containsKey("token") ? new String(form.get("token"), UTF_8) : "";
        Long deadline = upTokens.get(token);
        if (deadline == null || deadline < System.currentTimeMillis() / 1000) {
            r.addProperty("error", "bad token");
            return 401;
        }
        // Of the form fields, only token, key and file are read. A crc32 field, which Qiniu checks
        // against the file when it is sent, is ignored here, and so is every other field.
        byte[] file = form.get("file");
        if (file == null) {
            r.addProperty("error", "file is empty");
            return 400;
        }
        String hash = etag(file);
        String key = form.containsKey("key") ? new String(form.get("key"), UTF_8) : hash;
        // Every upload goes into the one uploads map, keyed only by the object key. The token's
        // scope bucket plays no part here, unlike Qiniu, which stores each file in the bucket its
        // token names.
        uploads.put(key, file);
        r.addProperty("key", key);
        r.addProperty("hash", hash);
        return 200;
    }

    private static Map<String, byte[]> multipart(byte[] body, String contentType) {
        Map<String, byte[]> parts = new HashMap<>();
        if (!contentType.contains("boundary=")) return parts;
        byte[] mark = ("--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(ISO_8859_1);
        int at = indexOf(body, mark, 0);
        while (at >= 0) {
            int from = at + mark.length;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(ISO_8859_1), from);
            int next = headEnd < 0 ? -1 : indexOf(body, mark, headEnd + 4);
            if (next < 0) break;
            String head = new String(body, from, headEnd - from, UTF_8);
            String name = head.replaceAll("(?s).*?[;\\s]name=\"([^\"]*)\".*", "$1");
            parts.put(name, Arrays.copyOfRange(body, headEnd + 4, next - 2));
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Qiniu's etag: 0x16 + sha1 for up to 4 MB, else 0x96 + sha1 of the 4 MB blocks' sha1s. */
    private static String etag(byte[] data) {
        try {
            int block = 4 << 20;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (data.length <= block) {
                out.write(0x16);
                out.write(MessageDigest.getInstance("SHA-1").digest(data));
            } else {
                ByteArrayOutputStream sums = new ByteArrayOutputStream();
                for (int i = 0; i < data.length; i += block) {
                    sums.write(MessageDigest.getInstance("SHA-1").digest(Arrays.copyOfRange(data, i, Math.min(data.length, i + block))));
                }
                out.write(0x96);
                out.write(MessageDigest.getInstance("SHA-1").digest(sums.toByteArray()));
            }
            return b64(out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }

    private JsonObject albumList(JsonObject b, JsonObject t) {
        String classId = str(b, "class_id");
        need(teaches(t, classId), "无权查看该班级");
        String type = str(b, "class_type");
        List<JsonObject> rows = objs(albums).stream()
                .filter(a -> classId.equals(str(a, "class_id")) && "1".equals(str(a, "status")))
                .filter(a -> type.isEmpty() || type.equals(str(cls(classId), "class_type")))
                .sorted(Comparator.comparing((JsonObject a) -> str(a, "text3")).thenComparingInt(a -> a.get("id").getAsInt()).reversed())
                .collect(Collectors.toList());
        JsonObject d = new JsonObject();
        d.addProperty("albumCount", rows.size());
        d.add("albumList", page(rows, b, "page_now", "page_size"));
        return ok(d);
    }

    private JsonObject addAlbum(JsonObject b, JsonObject t) {
        String classId = b.has("classId") ? str(b, "classId") : str(b, "class_id");
        need(teaches(t, classId), "无权操作该班级");
        LocalDate date = day(str(b, "text3"));
        need(!date.isAfter(LocalDate.now()), "日期不能晚于今天");
        need(!str(b, "content_img").isEmpty(), "请选择照片");
        JsonObject a = storeAlbum(classId, t, str(b, "title"), str(b, "content"), date.toString(), str(b, "content_img"),
                str(b, "message_type").isEmpty() ? "1" : str(b, "message_type"), str(b, "click_url"));
        return ok(new JsonPrimitive(str(a, "id")));
    }

    private JsonObject storeAlbum(String classId, JsonObject t, String title, String content, String date, String images, String type, String click) {
        JsonObject a = new JsonObject();
        a.addProperty("id", ++lastId);
        a.addProperty("class_id", Integer.parseInt(classId));
        a.add("teacher_id", t.get("id"));
        a.add("user_name", t.get("name"));
        a.add("user_head_img", t.get("head_img"));
        a.addProperty("title", title);
        a.addProperty("content", content);
        a.addProperty("content_img", images);
        a.addProperty("text3", date);
        a.addProperty("click_url", click);
        a.addProperty("message_type", type);
        a.addProperty("status", "1");
        a.add("organization_code", t.get("organization_code"));
        a.add("creator", t.get("name"));
        a.addProperty("create_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        albums.add(a);
        return a;
    }

    private JsonObject planList(JsonObject b, JsonObject t) {
        String name = str(b, "name"), type = str(b, "type");
        Set<String> domains = domainSet(str(b, "domain"));
        List<JsonObject> rows = objs(seed.get("coursePlans")).stream()
                .filter(p -> str(p, "name").contains(name))
                .filter(p -> objs(p.get("courses")).stream().anyMatch(c -> (type.isEmpty() || type.equals(str(c, "type"))) && inDomains(c, domains)))
                .map(p -> {
                    JsonObject r = pick(p, "id", "name", "summary", "course_img");
                    r.addProperty("detail_count", p.getAsJsonArray("courses").size());
                    return r;
                }).collect(Collectors.toList());
        JsonObject d = new JsonObject();
        d.addProperty("totalPages", pageCount(rows, b));
        d.add("data", page(rows, b, "pageNow", "pageSize"));
        return ok(d);
    }

    private JsonObject planCourses(JsonObject b, JsonObject t) {
        String detailId = str(b, "detailId"), name = str(b, "name"), type = str(b, "type"), planId = str(b, "planId");
        Set<String> domains = domainSet(str(b, "domain"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : objs(seed.get("coursePlans"))) {
            if (!planId.isEmpty() && !planId.equals(str(p, "id"))) continue;
            for (JsonObject c : objs(p.get("courses"))) {
                if (!detailId.isEmpty() && !detailId.equals(str(c, "id")) || !str(c, "course_name").contains(name)
                        || !type.isEmpty() && !type.equals(str(c, "type")) || !inDomains(c, domains)) continue;
                JsonObject r = pick(c, "id", "course_name", "start_age", "end_age", "text1", "type");
                r.add("plan_name", p.get("name"));
                r.addProperty("plan_id", Integer.parseInt(str(p, "id")));
                JsonArray list = new JsonArray();
                List<String> ids = new ArrayList<>();
                for (JsonElement id : c.getAsJsonArray("domains")) {
                    JsonObject dom = find(objs(seed.get("domains")), "id", id.getAsString());
                    JsonObject o = new JsonObject();
                    o.addProperty("id", Integer.parseInt(id.getAsString()));
                    o.add("domain_one", dom.get("domain_one"));
                    list.add(o);
                    ids.add(id.getAsString());
                }
                r.addProperty("domain", String.join(",", ids));
                r.add("domainList", list);
                rows.add(r);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("pageTotal", rows.size());
        d.add("data", page(rows, b, "pageNow", "pageSize"));
        return ok(d);
    }

    private static Set<String> domainSet(String domain) {
        return Arrays.stream(domain.split("[、,]")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toSet());
    }

    private static boolean inDomains(JsonObject course, Set<String> domains) {
        return domains.isEmpty() || domains.stream().anyMatch(d -> has(course.getAsJsonArray("domains"), d));
    }

    private JsonObject domainList(JsonObject b, JsonObject t) {
        JsonObject d = new JsonObject();
        d.add("typeList", seed.get("typeList").deepCopy());
        d.add("domainList", seed.get("domains").deepCopy());
        return ok(d);
    }

    private JsonObject addPost(JsonObject b, JsonObject t, String defaultType) {
        String classId = str(b, "class_id");
        need(teaches(t, classId), "无权操作该班级");
        need(str(b, "teacher_id").isEmpty() || str(b, "teacher_id").equals(str(t, "id")), "教师信息不符");
        need(!str(b, "content").isEmpty() || !str(b, "content_img").isEmpty(), "内容不能为空");
        String click = str(b, "click_url");
        need(!defaultType.equals("2") || click.isEmpty() || find(objs(notes), "id", click) != null, "观察笔记不存在");
        String students = str(b, "students").isEmpty() ? "-1" : str(b, "students");
        for (String id : students.split(",")) need(id.equals("-1") || find(kids(classId), "id", id.trim()) != null, "幼儿不在本班: " + id);
        JsonObject p = new JsonObject();
        p.addProperty("id", ++lastId);
        p.addProperty("class_id", classId);
        p.add("teacher_id", t.get("id"));
        p.addProperty("user_name", str(b, "user_name").isEmpty() ? str(t, "name") : str(b, "user_name"));
        p.addProperty("user_head_img", str(b, "user_head_img").isEmpty() ? str(t, "head_img") : str(b, "user_head_img"));
        for (String k : new String[]{"title", "content", "content_img", "text2", "text3"}) p.addProperty(k, str(b, k));
        p.addProperty("students", students);
        p.addProperty("click_url", click);
        p.addProperty("message_type", str(b, "message_type").isEmpty() ? defaultType : str(b, "message_type"));
        p.addProperty("status", "1");
        p.addProperty("create_date", System.currentTimeMillis());
        posts.add(p);
        return ok(new JsonPrimitive(str(p, "id")));
    }

    private JsonObject postList(JsonObject b, JsonObject t) {
        String classType = str(b, "class_type"), type = str(b, "message_type");
        Set<String> mine = myClasses(t).stream().filter(c -> classType.isEmpty() || classType.equals(str(c, "class_type")))
                .map(c -> str(c, "class_id")).collect(Collectors.toSet());
        List<JsonObject> rows = objs(posts).stream()
                .filter(p -> "1".equals(str(p, "status")) && mine.contains(str(p, "class_id")) && (type.isEmpty() || type.equals(str(p, "message_type"))))
                .sorted(Comparator.comparingLong((JsonObject p) -> p.get("create_date").getAsLong()).thenComparingInt(p -> p.get("id").getAsInt()).reversed())
                .map(p -> {
                    JsonObject r = pick(p, "id", "user_head_img", "user_name", "content", "content_img");
                    r.add("class_name", cls(str(p, "class_id")).get("class_name"));
                    return r;
                }).collect(Collectors.toList());
        JsonObject d = new JsonObject();
        d.addProperty("messageCount", rows.size());
        d.add("messageList", page(rows, b, "page_now", "page_size"));
        return ok(d);
    }

    private JsonObject hidePost(JsonObject b, JsonObject t) {
        JsonObject p = find(objs(posts), "id", str(b, "id"));
        need(p != null, "动态不存在");
        need(str(p, "teacher_id").equals(str(t, "id")), "只能删除自己发布的动态");
        need(str(b, "status").matches("[01]"), "状态只能是0或1");
        p.addProperty("status", str(b, "status"));
        return ok(null);
    }

    private JsonObject classList(JsonObject b, JsonObject t) {
        String type = str(b, "classType");
        return ok(picks(myClasses(t).stream().filter(c -> type.isEmpty() || type.equals(str(c, "class_type"))).collect(Collectors.toList()),
                "class_id", "class_name"));
    }

    private JsonObject studentList(JsonObject b, JsonObject t) {
        String classId = str(b, "classId"), notIn = str(b, "notInClassId"), name = str(b, "name");
        need(classId.isEmpty() || teaches(t, classId), "无权查看该班级");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : myClasses(t)) {
            if (!classId.isEmpty() && !classId.equals(str(c, "class_id")) || notIn.equals(str(c, "class_id"))) continue;
            for (JsonObject kid : objs(c.get("students"))) {
                if (!str(kid, "name").contains(name)) continue;
                JsonObject r = pick(kid, "id", "name", "gender", "birthday", "head_img");
                r.addProperty("student_age", age(kid));
                r.addProperty("status", "1");
                rows.add(r);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("pageTotal", rows.size());
        d.addProperty("page", Math.max(1, num(b, "pageNow", 1)));
        d.addProperty("pageSize", Math.max(1, num(b, "pageSize", 10)));
        d.add("data", page(rows, b, "pageNow", "pageSize"));
        return ok(d);
    }

    private JsonObject isUpdate(JsonObject b, JsonObject none) {
        int version = num(b, "apkVersion", -1);
        need(version >= 0, "版本号错误");
        JsonObject d = new JsonObject();
        d.addProperty("currentVersion", updateVersion);
        d.addProperty("update", version < updateVersion);
        return reply("0", version < updateVersion ? "有新版本" : "已是最新版本", d);
    }

    // ---- look-ups ----

    private JsonObject teacher(int id) {
        return find(objs(seed.get("teachers")), "id", String.valueOf(id));
    }

    private JsonObject cls(String classId) {
        return find(objs(seed.get("classes")), "class_id", classId);
    }

    private List<JsonObject> kids(String classId) {
        return objs(cls(classId).get("students"));
    }

    private List<JsonObject> myClasses(JsonObject t) {
        return objs(seed.get("classes")).stream().filter(c -> has(c.getAsJsonArray("teachers"), t.get("id").getAsInt())).collect(Collectors.toList());
    }

    private boolean teaches(JsonObject t, String classId) {
        JsonObject c = cls(classId);
        return c != null && has(c.getAsJsonArray("teachers"), t.get("id").getAsInt());
    }

    private JsonObject plan(String classId) {
        JsonObject c = cls(classId);
        return c == null ? null : find(objs(seed.get("plans")), "planId", str(c, "planId"));
    }

    private boolean restDay(String classId, LocalDate d) {
        JsonObject p = plan(classId);
        return p == null || has(p.getAsJsonArray("restDates"), d.toString())
                || d.toString().compareTo(str(p, "termFrom")) < 0 || d.toString().compareTo(str(p, "termTo")) > 0;
    }

    private JsonObject noteOf(int scheduleId) {
        return find(objs(notes), "schedule_id", String.valueOf(scheduleId));
    }

    /** Schedule id = yyyyMMdd * 100 + the timetable entry's no; null unless that course is held that day. */
    private JsonObject session(String scheduleId) {
        if (!scheduleId.matches("\\d{10}")) return null;
        LocalDate d;
        try {
            d = LocalDate.parse(scheduleId.substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (DateTimeException e) {
            return null;
        }
        int no = Integer.parseInt(scheduleId.substring(8));
        for (Map.Entry<String, JsonElement> table : seed.getAsJsonObject("timetable").entrySet()) {
            for (JsonObject e : objs(table.getValue())) {
                if (e.get("no").getAsInt() == no && heldOn(table.getKey(), e, d)) return sessionOf(table.getKey(), e, d);
            }
        }
        return null;
    }

    private List<JsonObject> sessionsOn(String classId, LocalDate d) {
        return objs(seed.getAsJsonObject("timetable").get(classId)).stream().filter(e -> heldOn(classId, e, d))
                .sorted(Comparator.comparing((JsonObject e) -> str(e, "start"))).map(e -> sessionOf(classId, e, d)).collect(Collectors.toList());
    }

    private boolean heldOn(String classId, JsonObject entry, LocalDate d) {
        return has(entry.getAsJsonArray("days"), d.getDayOfWeek().getValue()) && !restDay(classId, d);
    }

    private static JsonObject sessionOf(String classId, JsonObject entry, LocalDate d) {
        JsonObject s = new JsonObject();
        s.addProperty("schedule_id", Integer.parseInt(d.format(DateTimeFormatter.BASIC_ISO_DATE)) * 100 + entry.get("no").getAsInt());
        s.addProperty("class_id", classId);
        s.addProperty("date", d.toString());
        s.add("entry", entry);
        return s;
    }

    private static long start(JsonObject session) {
        return at(str(session, "date"), str(session.getAsJsonObject("entry"), "start"));
    }

    private static long at(String date, String time) {
        return LocalDateTime.parse(date + "T" + time).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static LocalDate day(String text) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeException e) {
            throw new No("日期格式错误");
        }
    }

    private static int age(JsonObject kid) {
        return Period.between(LocalDate.parse(str(kid, "birthday")), LocalDate.now()).getYears();
    }

    // ---- JSON helpers ----

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject o, String key, int fallback) {
        try {
            return Integer.parseInt(str(o, key).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static List<JsonObject> objs(JsonElement array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null && array.isJsonArray()) for (JsonElement e : array.getAsJsonArray()) if (e.isJsonObject()) list.add(e.getAsJsonObject());
        return list;
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        return list.stream().filter(o -> value.equals(str(o, key))).findFirst().orElse(null);
    }

    private static boolean has(JsonArray array, Object value) {
        if (array != null) for (JsonElement e : array) if (!e.isJsonNull() && e.getAsString().equals(String.valueOf(value))) return true;
        return false;
    }

    /** A copy of o with only the given keys. */
    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) r.add(k, o.has(k) ? o.get(k).deepCopy() : JsonNull.INSTANCE);
        return r;
    }

    private static JsonArray picks(List<JsonObject> list, String... keys) {
        JsonArray out = new JsonArray();
        list.forEach(o -> out.add(pick(o, keys)));
        return out;
    }

    /** How many pages of the asked pageSize the rows fill. */
    private static int pageCount(List<JsonObject> rows, JsonObject b) {
        int size = Math.max(1, num(b, "pageSize", 10));
        return (rows.size() + size - 1) / size;
    }

    private static JsonArray page(List<JsonObject> rows, JsonObject b, String nowKey, String sizeKey) {
        int size = Math.max(1, num(b, sizeKey, 10));
        int now = Math.max(1, num(b, nowKey, 1));
        JsonArray out = new JsonArray();
        rows.stream().skip((long) (now - 1) * size).limit(size).forEach(out::add);
        return out;
    }
}
