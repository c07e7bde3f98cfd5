// Stand-in for the school's backend REST API (the paths of HttpPostService under /api/): the route table.
package com.selrolin.studyeasily.server;

import com.selrolin.studyeasily.server.SchoolServer.Req;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import static com.selrolin.studyeasily.server.State.b;
import static com.selrolin.studyeasily.server.State.d;
import static com.selrolin.studyeasily.server.State.l;
import static com.selrolin.studyeasily.server.State.list;
import static com.selrolin.studyeasily.server.State.m;
import static com.selrolin.studyeasily.server.State.maps;
import static com.selrolin.studyeasily.server.State.s;
import static com.selrolin.studyeasily.server.State.time;

/** The route table of the school backend stand-in: each API path computes its answer from the state. */
final class Api {
    interface H {
        Object run(Req r) throws Exception;
    }

    /** Thrown for a missing or unknown token: answered as result -2 (not logged in). */
    static final class NoLogin extends RuntimeException {
    }

    /** Thrown for a refused request: answered as {result, msg}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Map<String, H> routes = new HashMap<>();
    private final State st;
    private final String base;

    Api(State st, String base) {
        this.st = st;
        this.base = base;
        account();
        home();
        classroom();
        appraise();
        interaction();
        tests();
        classes();
        messages();
    }

    Object serve(Req r) throws Exception {
        String p = r.path;
        if (p.startsWith("/files/")) return st.file(p.substring(7));
        if (p.startsWith("/oauth/2.0/token"))
            return m("access_token", "24." + UUID.randomUUID().toString().replace("-", ""), "expires_in", 2592000, "scope", "vis-faceverify_faceverify");
        // In this stub the face verify path always refuses with error 6 and a null result, so no
        // face is ever matched. The real verify service returns a result with a match score for an
        // account that has permission.
        if (p.startsWith("/rest/2.0/face/v3/person/verify"))
            return m("error_code", 6, "error_msg", "No permission to access data", "log_id", System.currentTimeMillis(), "result", null);
        if (p.matches("/+wap/.*")) synchronized (st) {
            return wap(r);
        }
        if (!p.startsWith("/api/")) return null;
        H h = routes.get(p.substring(5).replaceAll("/+$", "").replaceAll("^platform$", "platform/"));
        if (h == null) return null;
        synchronized (st) {
            try {
                Object data = h.run(r);
                return data instanceof Fail ? m("result", ((Fail) data).code, "msg", ((Fail) data).getMessage(), "data", null)
                        : m("result", 1, "msg", "操作成功", "data", data);
            } catch (NoLogin e) {
                return m("result", -2, "msg", "请先登录", "data", null);
            } catch (Fail e) {
                return m("result", e.code, "msg", e.getMessage(), "data", null);
            }
        }
    }

    private void on(String path, H h) {
        routes.put(path, h);
    }

    // ---------------------------------------------------------------- helpers

    static Fail fail(String msg) {
        return new Fail(0, msg);
    }

    static void check(boolean ok, String msg) {
        if (!ok) throw fail(msg);
    }

    Map<String, Object> me(Req r) {
        String id = st.tokens.get(r.token);
        if (id == null) throw new NoLogin();
        return st.user(Long.parseLong(id));
    }

    Map<String, Object> meOrNull(Req r) {
        String id = st.tokens.get(r.token);
        return id == null ? null : st.user(Long.parseLong(id));
    }

    boolean teacher(Map<String, Object> u) {
        return u != null && l(u, "type") == 1;
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    Map<String, Object> get(String table, long id, String what) {
        Map<String, Object> r = st.find(table, id);
        check(r != null, what + "不存在");
        return r;
    }

    List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : st.table(table)) if (p.test(r)) out.add(r);
        return out;
    }

    /** The page fields every paged DTO reads, over a whole list. */
    static Map<String, Object> page(List<?> all, Req r) {
        int size = (int) Math.max(1, r.l("pageSize") == 0 ? 10 : r.l("pageSize"));
        int no = (int) Math.max(1, r.l("pageNo"));
        int total = all.size(), pages = (total + size - 1) / size;
        List<?> res = all.subList(Math.min(total, (no - 1) * size), Math.min(total, no * size));
        return m("pageNo", no, "pageSize", size, "totalCount", total, "totalPages", pages, "first", (no - 1) * size + 1,
                "isHasPre", no > 1, "prePage", Math.max(1, no - 1), "isHasNext", no < pages, "nextPage", no < pages ? no + 1 : no,
                "params", m(), "result", new ArrayList<>(res));
    }

    Map<String, Object> pub(Map<String, Object> u) {
        Map<String, Object> p = new HashMap<>(u);
        p.remove("password");
        p.remove("payPassword");
        p.put("teacher", teacher(u));
        p.put("student", !teacher(u));
        p.put("username", u.get("mobile"));
        p.put("androidBalance", d(u, "androidBalance"));
        p.put("avatar", u.containsKey("avatar") ? u.get("avatar") : "");
        p.put("videoDragStatus", st.get("videoDragStatus"));
        Map<String, Object> c = st.find("classes", l(u, "classesId"));
        p.put("classesName", c == null ? "" : c.get("name"));
        p.put("classes", p.get("classesName"));
        p.put("idCard", u.containsKey("idCard") ? u.get("idCard") : s(u, "authIdCard"));
        p.put("authRealName", s(u, "authRealName"));
        p.put("authIdCard", s(u, "authIdCard"));
        return p;
    }

    Map<String, Object> userData(long userId) {
        Map<String, Object> u = st.user(userId);
        Map<String, Object> p = pub(u == null ? m() : u);
        return m("id", userId, "realName", p.get("realName"), "avatar", p.get("avatar"), "classes", p.get("classesName"), "stuNo", p.get("stuNo"));
    }

    List<Map<String, Object>> students(long classesId) {
        return where("users", u -> l(u, "type") == 2 && l(u, "classesId") == classesId);
    }

    Map<String, Object> chapter(long id) {
        return get("chapters", id, "课次");
    }

    Map<String, Object> courseOf(Map<String, Object> chapter) {
        return st.find("courses", l(chapter, "courseId"));
    }

    long classOfChapter(long chapterId) {
        return l(courseOf(chapter(chapterId)), "classesId");
    }

    String teacherName(long teacherId) {
        return s(st.user(teacherId), "realName");
    }

    String store(byte[] bytes, String name) {
        String n = st.id() + "-" + name.replaceAll("[^\\w.-]", "_");
        st.files.put(n, bytes);
        return n;
    }

    /** Stores a base64 {data} upload and answers {src, name}. */
    Object upload(Req r) {
        me(r);
        String data = r.s("data").replaceFirst("^data:[^,]*,", "");
        check(!data.isEmpty(), "上传内容为空");
        String n = store(Base64.getMimeDecoder().decode(data), "image.jpg");
        return m("src", base + "/files/" + n, "name", n, "fileName", n);
    }

    /** Stores the first file part of a multipart upload and answers {src, name, fileName}, each naming the stored file. */
    Object multipart(Req r) {
        me(r);
        String ct = r.contentType;
        int bi = ct.indexOf("boundary=");
        check(bi >= 0, "不是文件上传");
        byte[] sep = ("--" + ct.substring(bi + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String raw = new String(r.raw, StandardCharsets.ISO_8859_1);
        String sp = new String(sep, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(java.util.regex.Pattern.quote(sp))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || !part.substring(0, h).contains("filename=")) continue;
            java.util.regex.Matcher fm = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
            String fname = fm.find() ? fm.group(1) : "file";
            String body = part.substring(h + 4).replaceFirst("\r\n$", "");
            String n = store(body.getBytes(StandardCharsets.ISO_8859_1), fname.isEmpty() ? "file" : fname);
            return m("src", base + "/files/" + n, "name", n, "fileName", n);
        }
        throw fail("未找到上传文件");
    }

    void push(long classesId, int type, long targetId, long chapterId, String title, String theme) {
        Map<String, Object> ch = st.find("chapters", chapterId);
        for (Map<String, Object> u : students(classesId))
            st.add("pushMessages", m("userId", l(u, "id"), "type", type, "secondType", type, "targetId", targetId, "courseChapterId", chapterId,
                    "title", title, "theme", theme, "examName", type == 6 ? theme : "", "read", false, "courseChapterName", s(ch, "name")));
    }

    // ---------------------------------------------------------------- account

    private void account() {
        on("school/list", r -> m("page", page(where("schools", s -> s(s, "name").contains(r.s("name"))), r)));
        on("security/appLogin", r -> {
            String mobile = first(r, "mobile", "phone", "account", "username", "phoneNumber");
            String pwd = first(r, "password", "pwd", "passWord");
            List<Map<String, Object>> us = where("users", u -> s(u, "mobile").equals(mobile));
            check(!us.isEmpty(), "账号不存在");
            Map<String, Object> u = us.get(0);
            check(!b(u, "lock"), "账号已注销");
            check(s(u, "password").equalsIgnoreCase(pwd), "密码错误");
            String token = UUID.randomUUID().toString().replace("-", "");
            st.tokens.put(token, s(u, "id"));
            return m("token", token, "refreshToken", UUID.randomUUID().toString().replace("-", ""), "user", pub(u));
        });
        on("mobile/forget/code", r -> {
            check(!where("users", u -> s(u, "mobile").equals(r.s("mobile"))).isEmpty(), "该手机号未注册");
            return sendCode(r.s("mobile"));
        });
        on("security/forgetPassword", r -> {
            checkCode(r.s("mobile"), r.s("mobileCode"));
            List<Map<String, Object>> us = where("users", u -> s(u, "mobile").equals(r.s("mobile")));
            check(!us.isEmpty(), "该手机号未注册");
            check(!r.s("newPassword").isEmpty(), "请输入新密码");
            us.get(0).put("password", r.s("newPassword"));
            st.codes.remove(r.s("mobile"));
            return m();
        });
        on("security/getUserInfo", r -> pub(me(r)));
        on("security/modify", r -> {
            Map<String, Object> u = me(r);
            for (String k : Arrays.asList("realName", "mobile", "nickname", "birthday", "email", "stuNo", "idCard"))
                if (r.body.get(k) != null) u.put(k, r.body.get(k));
            if (l(r.body, "sex") != 0) u.put("sex", l(r.body, "sex"));
            return pub(u);
        });
        on("upload/avatar", r -> {
            Map<String, Object> res = (Map<String, Object>) upload(r);
            me(r).put("avatar", res.get("src"));
            return res;
        });
        on("security/modifyPassword", r -> {
            Map<String, Object> u = me(r);
            check(s(u, "password").equalsIgnoreCase(r.s("oldPassword")), "原密码错误");
            check(!r.s("newPassword").isEmpty(), "请输入新密码");
            u.put("password", r.s("newPassword"));
            return m();
        });
        on("mobile/paypassword/code", r -> {
            Map<String, Object> u = me(r);
            String mobile = r.s("mobile").isEmpty() ? s(u, "mobile") : r.s("mobile");
            check(mobile.equals(s(u, "mobile")), "请使用本人绑定的手机号");
            return sendCode(mobile);
        });
        on("mobile/paypassword/code/check", r -> {
            me(r);
            String c = st.codes.get(r.s("mobile"));
            boolean ok = c != null && c.equals(r.s("code"));
            if (!ok) throw fail("验证码错误");
            return m("flag", true);
        });
        on("security/modifyPayPassword", r -> {
            Map<String, Object> u = me(r);
            checkCode(s(u, "mobile"), r.s("mobileCode"));
            check(r.s("payPassword").length() > 0, "请输入支付密码");
            u.put("payPassword", r.s("payPassword"));
            st.codes.remove(s(u, "mobile"));
            return m();
        });
        on("security/appLogout", r -> {
            me(r);
            st.tokens.remove(r.token);
            return m();
        });
        on("security/lock", r -> {
            Map<String, Object> u = me(r);
            u.put("lock", true);
            st.tokens.values().removeIf(v -> v.equals(s(u, "id")));
            return m();
        });
        on("security/auth", r -> {
            Map<String, Object> u = me(r);
            check(!r.s("authRealName").isEmpty() && r.s("authIdCard").matches("\\d{17}[\\dXx]"), "身份信息不完整");
            u.put("authRealName", r.s("authRealName"));
            u.put("authIdCard", r.s("authIdCard"));
            u.put("authStatus", 1);
            return m("faceAuthStatus", 0, "faceStatus", 0);
        });
        on("platform/", r -> {
            Map<String, Object> u = meOrNull(r);
            Map<String, Object> p = u == null ? m() : pub(u);
            p.put("phone", st.get("servicePhone"));
            p.put("videoDragStatus", st.get("videoDragStatus"));
            return p;
        });
        on("versions/versionsUpdate", r -> m("versions", st.get("version")));
        on("about", r -> m("aboutUsList", Collections.singletonList(m("id", 1, "content", st.get("about")))));
    }

    static String first(Req r, String... keys) {
        for (String k : keys) if (!r.s(k).isEmpty()) return r.s(k);
        return "";
    }

    Object sendCode(String mobile) {
        String c = st.code();
        st.codes.put(mobile, c);
        SchoolServer.log("SMS code for " + mobile + ": " + c);
        return m();
    }

    void checkCode(String mobile, String code) {
        String c = st.codes.get(mobile);
        check(c != null && c.equals(code), "验证码错误");
    }

    // ---------------------------------------------------------------- home, courses, purchase

    /** 2 class course (or own course), 4 enrolled/bought, 5 not enrolled. */
    int courseStatus(Map<String, Object> c, Map<String, Object> u) {
        if (u == null) return 5;
        if (l(c, "teacherId") == l(u, "id") || l(c, "classesId") != 0 && l(c, "classesId") == l(u, "classesId")) return 2;
        return enrolled(u, c) ? 4 : 5;
    }

    boolean enrolled(Map<String, Object> u, Map<String, Object> c) {
        return !where("orders", o -> l(o, "userId") == l(u, "id") && l(o, "courseId") == l(c, "id") && l(o, "payStatus") == 2).isEmpty();
    }

    Map<String, Object> courseOut(Map<String, Object> c, Map<String, Object> u) {
        Map<String, Object> o = new HashMap<>(c);
        Map<String, Object> t = st.user(l(c, "teacherId"));
        Map<String, Object> prof = st.find("professions", l(c, "professionalId"));
        o.put("teacherName", s(t, "realName"));
        o.put("avatar", t == null || t.get("avatar") == null ? "" : t.get("avatar"));
        o.put("giveCourse", s(t, "giveCourse"));
        o.put("introduce", s(t, "introduce"));
        o.put("coverImage", base + "/files/course" + l(c, "id") + ".png");
        o.put("courseImage", o.get("coverImage"));
        o.put("imageUrl", o.get("coverImage"));
        o.put("price", d(c, "price"));
        o.put("status", courseStatus(c, u));
        o.put("attendStatus", courseStatus(c, u) == 2 ? 1 : 0);
        o.put("open", true);
        o.put("time", "");
        o.put("professional", prof);
        o.put("completeRate", 0);
        o.put("courseChapterList", new ArrayList<>());
        return o;
    }

    List<Map<String, Object>> courses(Map<String, Object> u, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : where("courses", p)) out.add(courseOut(c, u));
        return out;
    }

    Map<String, Object> chapterOut(Map<String, Object> ch) {
        Map<String, Object> o = new HashMap<>(ch);
        o.put("coverImage", base + "/files/chapter" + l(ch, "id") + ".png");
        o.put("imageUrl", o.get("coverImage"));
        o.put("completeRate", 0);
        o.put("type", 1);
        List<Object> res = new ArrayList<>();
        for (Map<String, Object> g : maps(ch, "resources")) {
            Map<String, Object> go = new HashMap<>(g);
            go.put("level", 1);
            go.put("type", 0);
            List<Object> kids = new ArrayList<>();
            for (Map<String, Object> k : maps(g, "childrens")) {
                Map<String, Object> ko = new HashMap<>(k);
                List<Object> sub = new ArrayList<>();
                for (Map<String, Object> k3 : maps(k, "childrens")) {
                    Map<String, Object> o3 = new HashMap<>(k3);
                    o3.put("childrens", new ArrayList<>());
                    o3.put("level", 3);
                    o3.put("fileName", k3.get("mrName"));
                    sub.add(o3);
                }
                ko.put("childrens", sub);
                ko.put("level", 2);
                ko.put("fileName", k.get("mrName"));
                kids.add(ko);
            }
            go.put("childrens", kids);
            res.add(go);
        }
        o.put("courseResources", res);
        o.remove("resources");
        return o;
    }

    List<Map<String, Object>> teachers() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : where("users", u -> l(u, "type") == 1)) out.add(pub(t));
        return out;
    }

    private void home() {
        on("home", r -> {
            Map<String, Object> u = meOrNull(r);
            List<Object> profs = new ArrayList<>();
            for (Map<String, Object> p : st.table("professions")) {
                Map<String, Object> po = new HashMap<>(p);
                po.put("courseList", courses(u, c -> l(c, "professionalId") == l(p, "id")));
                profs.add(po);
            }
            List<Map<String, Object>> news = st.table("news");
            return m("bannerList", st.table("banners"), "professionalList", profs,
                    "newsList", new ArrayList<>(news.subList(0, Math.min(3, news.size()))), "teacherList", teachers());
        });
        on("screening/professional", r -> m("result", st.table("professions")));
        on("teach/list", r -> m("page", page(where("users", u -> l(u, "type") == 1 && (r.l("professId") == 0 || l(u, "professionalId") == r.l("professId")))
                .stream().map(this::pub).collect(java.util.stream.Collectors.toList()), r)));
        on("teach/detail", r -> {
            Map<String, Object> t = get("users", r.l("id"), "教师");
            return m("teach", pub(t), "page", page(courses(meOrNull(r), c -> l(c, "teacherId") == r.l("id")), r));
        });
        on("course/list", r -> {
            String kw = r.s("keyword");
            long prof = r.l("professionalId"), hot = r.l("hot");
            List<Map<String, Object>> cs = courses(meOrNull(r), c -> s(c, "name").contains(kw)
                    && (prof <= 0 || l(c, "professionalId") == prof));
            // hot: 0 as listed, 2 most viewed first, 1 least viewed first
            if (hot != 0) cs.sort((a, b) -> Long.compare(l(a, "lookNum"), l(b, "lookNum")) * (hot == 2 ? -1 : 1));
            return m("page", page(cs, r), "professionals", st.table("professions"));
        });
        on("course/detail", r -> {
            Map<String, Object> c = get("courses", r.l("id"), "课程");
            List<Object> chs = new ArrayList<>();
            for (Map<String, Object> ch : where("chapters", x -> l(x, "courseId") == l(c, "id"))) chs.add(chapterOut(ch));
            return m("course", courseOut(c, meOrNull(r)), "courseChapterList", chs);
        });
        on("news/list", r -> m("page", page(st.table("news"), r)));
        on("news/detail", r -> m("news", get("news", r.l("id"), "新闻")));
        on("course/buy", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> c = get("courses", r.l("courseId"), "课程");
            long type = r.l("payType");
            check(courseStatus(c, u) == 5, "您已拥有该课程");
            double price = d(c, "price");
            Map<String, Object> o = m("userId", l(u, "id"), "courseId", l(c, "id"), "orderNo", "C" + st.id(), "price", price, "payType", type,
                    "payStatus", 1, "time", time(System.currentTimeMillis()), "name", c.get("name"));
            if (type == 4) {
                check(price <= 0, "该课程需要购买");
                o.put("payStatus", 2);
            } else if (type == 3) {
                check(!s(u, "payPassword").isEmpty(), "请先设置支付密码");
                check(s(u, "payPassword").equalsIgnoreCase(r.s("payPassword")), "支付密码错误");
                check(d(u, "androidBalance") >= price, "余额不足");
                u.put("androidBalance", d(u, "androidBalance") - price);
                o.put("payStatus", 2);
                st.add("balanceLog", m("userId", l(u, "id"), "type", 2, "money", price, "platform", 2, "payType", 3,
                        "balance", d(u, "androidBalance"), "moneyStr", "-" + price));
            } else check(type == 1 || type == 2, "不支持的支付方式");
            st.add("orders", o);
            return type == 1 ? m("orderId", o.get("orderNo"), "payInfo", wxPay(o)) : type == 2 ? m("orderId", o.get("orderNo"), "payInfo", aliPay(o)) : m();
        });
        on("course/payStatus", r -> {
            me(r);
            List<Map<String, Object>> os = where("orders", o -> s(o, "orderNo").equals(r.s("id")));
            check(!os.isEmpty(), "订单不存在");
            return m("payStatus", l(os.get(0), "payStatus"));
        });
        on("course/buy/list", r -> {
            Map<String, Object> u = me(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : where("orders", o -> l(o, "userId") == l(u, "id") && l(o, "payStatus") == 2)) {
                Map<String, Object> x = new HashMap<>(o);
                x.put("coverImage", base + "/files/course" + l(o, "courseId") + ".png");
                out.add(x);
            }
            return page(out, r);
        });
        on("security/balance/packages", r -> m("balance", d(me(r), "androidBalance"), "packages", st.table("packages")));
        on("security/balance/recharge", r -> {
            Map<String, Object> u = me(r);
            long type = Math.max(r.l("payType"), r.l("type"));
            Map<String, Object> p = get("packages", Math.max(r.l("packagesId"), r.l("id")), "充值套餐");
            check(type == 1 || type == 2, "不支持的支付方式");
            Map<String, Object> o = st.add("recharges", m("userId", l(u, "id"), "orderNo", "R" + st.id(), "price", d(p, "price"), "payStatus", 1));
            return m("orderId", o.get("orderNo"), "payInfo", type == 1 ? wxPay(o) : aliPay(o));
        });
        on("security/balance/payStatus", r -> {
            me(r);
            List<Map<String, Object>> os = where("recharges", o -> s(o, "orderNo").equals(r.s("id")));
            check(!os.isEmpty(), "订单不存在");
            return m("payStatus", l(os.get(0), "payStatus"));
        });
        on("security/balance/list", r -> {
            Map<String, Object> u = me(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : where("balanceLog", x -> l(x, "userId") == l(u, "id"))) {
                Map<String, Object> o = new HashMap<>(x);
                o.put("createTime", time(l(x, "createTime")));
                out.add(0, o);
            }
            return m("page", page(out, r));
        });
    }

    /** A WeChat order description: never paid (there is no payment service here). */
    Map<String, Object> wxPay(Map<String, Object> o) {
        return m("orderId", o.get("orderNo"), "appid", "", "partnerid", "", "prepayid", "", "noncestr", UUID.randomUUID().toString().substring(0, 8),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "");
    }

    String aliPay(Map<String, Object> o) {
        return "out_trade_no=" + o.get("orderNo") + "&total_amount=" + o.get("price");
    }

    // ---------------------------------------------------------------- classroom: chapters, face, sign, resources

    boolean faceDone(Map<String, Object> u, long chapterId) {
        return !where("faceRecords", f -> l(f, "userId") == l(u, "id") && l(f, "courseChapterId") == chapterId).isEmpty();
    }

    Map<String, Object> face(Map<String, Object> u, long chapterId) {
        Map<String, Object> ch = chapter(chapterId);
        return m("faceAuthStatus", l(ch, "faceAuthStatus") == 1 && !teacher(u) && !faceDone(u, chapterId) ? 1 : 0,
                "faceStatus", l(u, "authStatus") == 1 ? 0 : 1);
    }

    private void classroom() {
        on("teacher/lesson/learn_task/list", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> c = get("courses", r.l("courseId"), "课程");
            List<Map<String, Object>> chs = new ArrayList<>();
            for (Map<String, Object> ch : where("chapters", x -> l(x, "courseId") == l(c, "id"))) chs.add(chapterOut(ch));
            Map<String, Object> cl = st.find("classes", l(c, "classesId"));
            return m("classesName", cl == null ? "" : cl.get("name"), "page", page(chs, r));
        });
        on("classroom/queryCourseChapterFace", r -> face(me(r), r.l("courseChapterId")));
        on("classroom/face/create", r -> {
            Map<String, Object> u = me(r);
            chapter(r.l("courseChapterId"));
            st.add("faceRecords", m("userId", l(u, "id"), "courseChapterId", r.l("courseChapterId")));
            return face(u, r.l("courseChapterId"));
        });
        on("classroom/queryStartCourse", r -> {
            Map<String, Object> u = me(r);
            for (Map<String, Object> ch : st.table("chapters")) {
                Map<String, Object> c = courseOf(ch);
                if (l(ch, "status") == 2 && courseStatus(c, u) == 2 && l(c, "classesId") != 0) {
                    Map<String, Object> o = face(u, l(ch, "id"));
                    o.putAll(m("status", true, "courseChapterId", l(ch, "id"), "courseChapterName", ch.get("name"), "courseName", c.get("name"),
                            "classesName", s(st.find("classes", l(c, "classesId")), "name"), "teacherName", teacherName(l(c, "teacherId"))));
                    return o;
                }
            }
            return m("status", false);
        });
        on("classroom/detail", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> ch = chapterOut(chapter(r.l("courseChapterId")));
            Map<String, Object> c = courseOf(ch);
            return m("courseName", c.get("name"), "classesId", l(c, "classesId"), "role", role(u, l(c, "classesId")),
                    "courseChapter", ch, "courseResources", ch.get("courseResources"), "teacherName", teacherName(l(c, "teacherId")));
        });
        on("classroom/readNum", r -> {
            Map<String, Object> u = me(r);
            long chId = r.l("courseChapterId");
            int brain = unread(u, 3, chId), test = unread(u, 4, chId), op = unread(u, 2, chId);
            Map<String, Object> o = m("brainstormCount", brain, "classesTestCount", test, "operationCount", op, "interactionTotal", brain + test + op);
            int total = 0;
            for (String k : Arrays.asList("Group", "Self", "Teacher", "Teaching")) {
                int n = appraiseUnread(u, chId, k.toLowerCase());
                o.put("appraise" + k + "Count", n);
                total += n;
            }
            o.put("appraiseTotal", total);
            return o;
        });
        on("classroom/appraise/read", r -> {
            Map<String, Object> u = me(r);
            st.add("appraiseReads", m("userId", l(u, "id"), "courseChapterId", r.l("courseChapterId"), "type", r.l("type")));
            return m();
        });
        on("classroom/videoTime", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> v = video(u, r.s("id"));
            return m("id", r.s("id"), "time", l(v, "time"), "videoTime", l(v, "time"));
        });
        on("classroom/uplaodVideoTime", r -> {
            Map<String, Object> v = video(me(r), r.s("id"));
            v.put("time", Math.max(l(v, "time"), r.l("time")));
            return m();
        });
        on("student/analysis/hours/v2", r -> {
            Map<String, Object> u = me(r);
            List<Map<String, Object>> vs = new ArrayList<>();
            double total = 0, today = 0, month = 0;
            String now = time(System.currentTimeMillis()).substring(0, 10);
            for (Map<String, Object> v : where("videoTimes", v -> l(v, "userId") == l(u, "id"))) {
                double h = l(v, "time") / 3600.0;
                String day = time(l(v, "createTime")).substring(0, 10);
                today += day.equals(now) ? h : 0;
                month += day.startsWith(now.substring(0, 7)) ? h : 0;
                // the chosen date range (yyyy-MM-dd, both ends included) filters the list and the totals
                if (!r.s("startTime").isEmpty() && day.compareTo(r.s("startTime")) < 0 || !r.s("endTime").isEmpty() && day.compareTo(r.s("endTime")) > 0) continue;
                total += h;
                vs.add(m("id", l(v, "id"), "courseName", v.get("courseName"), "courseChapterName", v.get("courseChapterName"),
                        "createTime", time(l(v, "createTime")), "hours", h, "studySecond", String.valueOf(l(v, "time"))));
            }
            return m("page", page(vs, r), "totalHours", total, "totalDuration", total, "monthHours", month, "todayHours", today,
                    "todayDuration", today, "learnDay", vs.isEmpty() ? 0 : 1);
        });
        on("classroom/sign/initiate", r -> {
            Map<String, Object> u = me(r);
            check(teacher(u), "只有教师可以发起签到");
            long chId = r.l("courseChapterId");
            long cls = classOfChapter(chId);
            Map<String, Object> sg = st.add("signs", m("courseChapterId", chId, "type", r.l("type") == 2 ? 2 : 1, "signCode", st.code()));
            return m("classes", s(st.find("classes", cls), "name"), "now", time(l(sg, "createTime")), "signCode", sg.get("signCode"), "id", sg.get("id"));
        });
        on("classroom/sign/list", r -> {
            me(r);
            long chId = r.l("id");
            Map<String, Object> c = courseOf(chapter(chId));
            List<Object> rows = new ArrayList<>();
            Map<String, Object> open = null;
            for (Map<String, Object> sg : where("signs", x -> l(x, "courseChapterId") == chId)) {
                if (l(sg, "type") == 1) {
                    open = m("signId", l(sg, "id"), "signCode", sg.get("signCode"), "signTime", time(l(sg, "createTime")), "backId", 0, "backCode", "", "backTime", "");
                    rows.add(open);
                } else if (open != null) {
                    open.putAll(m("backId", l(sg, "id"), "backCode", sg.get("signCode"), "backTime", time(l(sg, "createTime"))));
                    open = null;
                }
            }
            Map<String, Object> t = st.user(l(c, "teacherId"));
            return m("teacherName", s(t, "realName"), "teacherAvatar", s(t, "avatar"), "status", open == null ? 1 : 2, "page", rows);
        });
        on("classroom/sign/record", r -> {
            me(r);
            Map<String, Object> sg = get("signs", r.l("id"), "签到");
            long cls = classOfChapter(l(sg, "courseChapterId"));
            List<Object> studs = new ArrayList<>();
            int signed = 0;
            for (Map<String, Object> u : students(cls)) {
                boolean done = signedBy(u, sg);
                signed += done ? 1 : 0;
                Map<String, Object> ud = userData(l(u, "id"));
                ud.put("status", done ? 2 : 0);
                studs.add(ud);
            }
            Map<String, Object> cs = new HashMap<>(sg);
            cs.put("createTimeStr", time(l(sg, "createTime")));
            cs.put("classes", st.find("classes", cls));
            return m("courseSign", cs, "stuNum", studs.size(), "signNum", signed, "students", studs);
        });
        on("classroom/sign/create", r -> {
            Map<String, Object> u = me(r);
            long chId = r.l("courseChapterId");
            long type = r.l("type") == 2 ? 2 : 1;
            List<Map<String, Object>> ss = where("signs", x -> l(x, "courseChapterId") == chId && l(x, "type") == type);
            check(!ss.isEmpty(), "教师尚未发起签到");
            Map<String, Object> sg = ss.get(ss.size() - 1);
            if (signedBy(u, sg)) throw new Fail(-1, "您已签到");
            check(s(sg, "signCode").equals(r.s("signCode")), "签到码错误");
            st.add("signRecords", m("userId", l(u, "id"), "signId", l(sg, "id")));
            return m("classes", s(st.find("classes", l(u, "classesId")), "name"), "now", time(System.currentTimeMillis()), "signCode", sg.get("signCode"));
        });
        on("classroom/sign/myRecord", r -> {
            Map<String, Object> u = me(r);
            long chId = r.l("id");
            Map<String, Object> c = courseOf(chapter(chId));
            List<Object> rows = new ArrayList<>();
            Map<String, Object> open = null;
            for (Map<String, Object> sg : where("signs", x -> l(x, "courseChapterId") == chId)) {
                int done = signedBy(u, sg) ? 1 : 0;
                if (l(sg, "type") == 1) {
                    open = m("signCode", sg.get("signCode"), "signTime", time(l(sg, "createTime")), "signStatus", done, "backStatus", 0,
                            "signBackCode", "", "signBackTime", "", "attendanceStatus", done == 1 ? 4 : 3, "currentTime", System.currentTimeMillis());
                    rows.add(open);
                } else if (open != null) {
                    open.putAll(m("signBackCode", sg.get("signCode"), "signBackTime", time(l(sg, "createTime")), "backStatus", done));
                    open = null;
                }
            }
            Map<String, Object> t = st.user(l(c, "teacherId"));
            return m("teacherName", s(t, "realName"), "teacherAvatar", s(t, "avatar"), "status", rows.isEmpty() ? 0 : open != null ? 1 : 2, "page", rows);
        });
    }

    boolean signedBy(Map<String, Object> u, Map<String, Object> sg) {
        return !where("signRecords", x -> l(x, "userId") == l(u, "id") && l(x, "signId") == l(sg, "id")).isEmpty();
    }

    Map<String, Object> video(Map<String, Object> u, String id) {
        for (Map<String, Object> v : where("videoTimes", v -> l(v, "userId") == l(u, "id") && s(v, "resourceId").equals(id))) return v;
        String chName = "", cName = "";
        for (Map<String, Object> ch : st.table("chapters"))
            for (Map<String, Object> g : maps(ch, "resources"))
                for (Map<String, Object> k : maps(g, "childrens"))
                    if (s(k, "id").equals(id)) {
                        chName = s(ch, "name");
                        cName = s(courseOf(ch), "name");
                    }
        return st.add("videoTimes", m("userId", l(u, "id"), "resourceId", id, "time", 0, "courseName", cName, "courseChapterName", chName));
    }

    int unread(Map<String, Object> u, int type, long chId) {
        return where("pushMessages", x -> l(x, "userId") == l(u, "id") && l(x, "type") == type && !b(x, "read") && (chId == 0 || l(x, "courseChapterId") == chId)).size();
    }

    /** 2 for a group leader, 1 for another student, 0 for a teacher. */
    long role(Map<String, Object> u, long classesId) {
        if (teacher(u)) return 0;
        Map<String, Object> g = groupOf(l(u, "id"));
        return g != null && l(g, "leaderId") == l(u, "id") ? 2 : 1;
    }

    Map<String, Object> groupOf(long userId) {
        for (Map<String, Object> g : st.table("groups")) if (list(g, "members").contains(userId)) return g;
        return null;
    }

    // ---------------------------------------------------------------- appraisals

    int appraiseUnread(Map<String, Object> u, long chId, String kind) {
        int read = where("appraiseReads", x -> l(x, "userId") == l(u, "id") && l(x, "courseChapterId") == chId).isEmpty() ? 0 : 1;
        int n = where("appraisals", a -> l(a, "courseChapterId") == chId && s(a, "kind").equals(kind) && l(a, "toUserId") == l(u, "id")).size();
        return read == 1 ? 0 : n;
    }

    Map<String, Object> flags(long chId) {
        for (Map<String, Object> f : where("appraiseFlags", f -> l(f, "courseChapterId") == chId)) return f;
        return st.add("appraiseFlags", m("courseChapterId", chId, "appraise", false, "appraiseTeaching", false));
    }

    /** Options of a tree (options or quotas) with scales from a stored appraisal, if any. */
    List<Object> optionTree(String table, Predicate<Map<String, Object>> p, Map<String, Object> scales) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : where(table, p)) {
            List<Object> kids = new ArrayList<>();
            long sum = 0;
            for (Map<String, Object> k : maps(o, "children")) {
                long sc = scales == null ? 0 : l(scales, s(k, "id"));
                sum += sc;
                Map<String, Object> opt = m("id", l(k, "id"), "name", k.get("name"), "quotaId", l(k, "id"), "scale", l(k, "max"), "quotaScale", l(k, "max"), "max", l(k, "max"));
                kids.add(m("id", l(k, "id"), "name", k.get("name"), "max", l(k, "max"), "scale", sc, "score", sc, "quotaScale", l(k, "max"),
                        "appraiseOptionId", l(k, "id"), "quotaId", l(k, "id"), "quotaName", k.get("name"), "courseAppraiseOption", opt, "fatherId", l(o, "id")));
            }
            long max = 0;
            for (Map<String, Object> k : maps(o, "children")) max += l(k, "max");
            Map<String, Object> opt = m("id", l(o, "id"), "name", o.get("name"), "scale", max, "quotaScale", max, "type", l(o, "type"));
            out.add(m("id", l(o, "id"), "name", o.get("name"), "scale", scales == null ? 0 : sum, "quotaId", l(o, "id"), "quotaName", o.get("name"),
                    "quotaScale", max, "appraiseOptionId", l(o, "id"), "courseAppraiseOption", opt, "children", kids));
        }
        return out;
    }

    /** Scales of a submitted list [{appraiseOptionId|quotaId, children:[{..., scale}]}] keyed by child option id. */
    static Map<String, Object> scales(Object items) {
        Map<String, Object> sc = new HashMap<>();
        if (items instanceof List)
            for (Object it : (List<?>) items)
                for (Map<String, Object> k : maps((Map<String, Object>) it, "children")) {
                    String id = k.containsKey("quotaId") ? s(k, "quotaId") : s(k, "appraiseOptionId");
                    sc.put(id, l(k, "scale"));
                }
        return sc;
    }

    Map<String, Object> appraisal(Map<String, Object> u, long chId, String kind, long to, Object items) {
        return st.add("appraisals", m("courseChapterId", chId, "kind", kind, "fromUserId", l(u, "id"), "toUserId", to, "scales", scales(items)));
    }

    Map<String, Object> appraisalDetail(Map<String, Object> a) {
        boolean teaching = s(a, "kind").equals("teaching");
        Map<String, Object> sc = (Map<String, Object>) a.get("scales");
        // the option groups the appraisal scored (those offered to its appraiser)
        List<Object> tree = teaching ? optionTree("quotas", x -> true, sc)
                : optionTree("options", o -> maps(o, "children").stream().anyMatch(k -> sc.containsKey(s(k, "id"))), sc);
        long who = teaching ? l(a, "fromUserId") : l(a, "toUserId");
        return m("userData", userData(who), "user", userData(who), "appraiseList", tree, "status", true);
    }

    List<Object> appraisalRows(Predicate<Map<String, Object>> p, boolean byFrom) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : where("appraisals", p)) {
            Map<String, Object> ud = userData(byFrom ? l(a, "fromUserId") : l(a, "toUserId"));
            ud.put("id", l(a, "id"));
            ud.put("createTime", time(l(a, "createTime")));
            out.add(ud);
        }
        return out;
    }

    private void appraise() {
        on("classroom/queryAppraiseStatus", r -> {
            me(r);
            Map<String, Object> f = flags(r.l("courseChapterId"));
            return m("appraise", b(f, "appraise"), "appraiseTeaching", b(f, "appraiseTeaching"));
        });
        on("classroom/appraise/teacher/open", r -> {
            check(teacher(me(r)), "只有教师可以开启评价");
            flags(r.l("id")).put("appraise", true);
            return m();
        });
        on("classroom/appraise/teaching/open", r -> {
            check(teacher(me(r)), "只有教师可以开启评教");
            flags(r.l("id")).put("appraiseTeaching", true);
            return m();
        });
        on("classroom/default/appraise", r -> {
            Map<String, Object> u = me(r);
            long chId = r.l("courseChapterId"), type = r.l("type");
            boolean done = !where("appraisals", a -> l(a, "courseChapterId") == chId && l(a, "fromUserId") == l(u, "id")
                    && s(a, "kind").equals(teacher(u) ? "teacher" : "self")).isEmpty();
            return m("status", done, "courseAppraiseOptionList", optionTree("options", o -> type == 0 || l(o, "type") == type, null));
        });
        on("classroom/appraise/teacher/create", r -> {
            Map<String, Object> u = me(r);
            check(teacher(u), "只有教师可以评价学生");
            long chId = r.l("courseChapterId");
            check(b(flags(chId), "appraise"), "评价尚未开启");
            check(!r.s("itemId").isEmpty(), "请选择评价对象");
            for (String id : r.s("itemId").split(",")) {
                long x = Long.parseLong(id.trim());
                if (r.l("type") == 1) {
                    Map<String, Object> g = get("groups", x, "小组");
                    for (Object mem : list(g, "members")) appraisal(u, chId, "teacher", ((Number) mem).longValue(), r.body.get("appraiseUserScales"));
                } else appraisal(u, chId, "teacher", x, r.body.get("appraiseUserScales"));
            }
            return m();
        });
        on("classroom/appraise/teacher/list", r -> {
            me(r);
            long chId = r.l("courseChapterId");
            return m("status", b(flags(chId), "appraise"), "page", page(appraisalRows(a -> l(a, "courseChapterId") == chId && s(a, "kind").equals("teacher"), false), r));
        });
        on("classroom/appraise/teacher/detail", r -> {
            me(r);
            return appraisalDetail(get("appraisals", r.l("id"), "评价"));
        });
        on("classroom/appraise/teaching/default/appraise", r -> {
            me(r);
            return m("quotaOnes", optionTree("quotas", x -> true, null));
        });
        on("classroom/appraise/teaching/create", r -> {
            Map<String, Object> u = me(r);
            long chId = r.l("courseChapterId");
            check(b(flags(chId), "appraiseTeaching"), "评教尚未开启");
            check(where("appraisals", a -> l(a, "courseChapterId") == chId && l(a, "fromUserId") == l(u, "id") && s(a, "kind").equals("teaching")).isEmpty(), "您已评价过");
            appraisal(u, chId, "teaching", l(courseOf(chapter(chId)), "teacherId"), r.body.get("courseAppraiseTeachings"));
            return m();
        });
        on("classroom/appraise/teaching/list", r -> {
            me(r);
            long chId = r.l("courseChapterId");
            return m("status", b(flags(chId), "appraiseTeaching"), "page", page(appraisalRows(a -> l(a, "courseChapterId") == chId && s(a, "kind").equals("teaching"), true), r));
        });
        on("classroom/appraise/teaching/detail", r -> {
            me(r);
            return appraisalDetail(get("appraisals", r.l("id"), "评价"));
        });
        on("classroom/appraise/teaching/student/detail", r -> {
            Map<String, Object> u = me(r);
            long chId = r.l("courseChapterId");
            for (Map<String, Object> a : where("appraisals", a -> l(a, "courseChapterId") == chId && l(a, "fromUserId") == l(u, "id") && s(a, "kind").equals("teaching")))
                return appraisalDetail(a);
            return m("status", false, "userData", userData(l(u, "id")), "appraiseList", new ArrayList<>());
        });
        on("classroom/appraise/self/create", r -> {
            Map<String, Object> u = me(r);
            long chId = r.l("courseChapterId");
            check(where("appraisals", a -> l(a, "courseChapterId") == chId && l(a, "fromUserId") == l(u, "id") && s(a, "kind").equals("self")).isEmpty(), "您已自评过");
            appraisal(u, chId, "self", l(u, "id"), r.body.get("appraiseUserScales"));
            return m();
        });
        on("classroom/appraise/self/detail", r -> {
            // type 2: my self-evaluation; 3: my group's evaluation of me; 4: the teacher's evaluation of me
            Map<String, Object> u = me(r);
            long chId = r.l("courseChapterId"), type = r.l("type");
            String kind = type == 3 ? "group" : type == 4 ? "teacher" : "self";
            List<Map<String, Object>> as = where("appraisals", a -> l(a, "courseChapterId") == chId && l(a, "toUserId") == l(u, "id") && s(a, "kind").equals(kind));
            if (as.isEmpty()) return m("status", false, "user", userData(l(u, "id")), "appraiseList", new ArrayList<>());
            return appraisalDetail(as.get(as.size() - 1));
        });
        on("classroom/appraise/group/create", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> g = groupOf(l(u, "id"));
            check(g != null && l(g, "leaderId") == l(u, "id"), "只有组长可以评价组员");
            check(!r.s("itemId").isEmpty(), "请选择组员");
            for (String id : r.s("itemId").split(",")) {
                long x = Long.parseLong(id.trim());
                check(list(g, "members").contains(x), "只能评价本组成员");
                appraisal(u, r.l("courseChapterId"), "group", x, r.body.get("appraiseUserScales"));
            }
            return m();
        });
        on("classroom/appraise/group/list", r -> {
            Map<String, Object> u = me(r);
            long chId = r.l("courseChapterId");
            return m("status", b(flags(chId), "appraise"), "page", page(appraisalRows(a -> l(a, "courseChapterId") == chId && s(a, "kind").equals("group") && l(a, "fromUserId") == l(u, "id"), false), r));
        });
        on("classroom/appraise/group/detail", r -> {
            me(r);
            return appraisalDetail(get("appraisals", r.l("id"), "评价"));
        });
        on("screening/group/student", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> g = groupOf(l(u, "id"));
            List<Object> out = new ArrayList<>();
            if (g != null) for (Object id : list(g, "members")) if (((Number) id).longValue() != l(u, "id")) out.add(studentRow(((Number) id).longValue()));
            return m("studentList", out);
        });
        on("screening/classes/student", r -> {
            me(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> s : students(r.l("id"))) out.add(studentRow(l(s, "id")));
            return m("studentList", out);
        });
        on("screening/classes/group", r -> {
            me(r);
            List<Map<String, Object>> gs = where("groups", g -> l(g, "classesId") == r.l("id"));
            return m("status", !gs.isEmpty(), "groupList", gs); // status: whole-group comments possible
        });
    }

    Map<String, Object> studentRow(long id) {
        Map<String, Object> u = st.user(id);
        Map<String, Object> g = groupOf(id);
        return m("id", id, "avatar", s(u, "avatar"), "username", u.get("mobile"), "realName", u.get("realName"), "stuNo", s(u, "stuNo"),
                "groupLeader", g != null && l(g, "leaderId") == id, "groupId", g == null ? 0 : l(g, "id"));
    }

    // ---------------------------------------------------------------- brainstorm, operations, reflections

    Map<String, Object> brainOut(Map<String, Object> b, Map<String, Object> u) {
        Map<String, Object> o = new HashMap<>(b);
        List<String> names = new ArrayList<>();
        for (String g : s(b, "groupIds").split(",")) if (!g.trim().isEmpty()) names.add(s(st.find("groups", Long.parseLong(g.trim())), "name"));
        o.put("groupNames", String.join(",", names));
        o.put("submitType", 1);
        o.put("easemobGroupId", "");
        o.put("createTimeStr", time(l(b, "createTime")));
        o.put("read", !teacher(u) && where("brainReads", x -> l(x, "userId") == l(u, "id") && l(x, "brainstormId") == l(b, "id")).isEmpty() ? 1 : 0);
        return o;
    }

    Map<String, Object> operationOut(Map<String, Object> op) {
        Map<String, Object> o = new HashMap<>(op);
        o.put("createTimeStr", time(l(op, "createTime")));
        o.put("userData", userData(l(op, "uid")));
        List<Object> imgs = new ArrayList<>(), vids = new ArrayList<>();
        for (Object i : list(op, "images")) imgs.add(m("id", imgs.size() + 1, "image", i, "imageUrl", base + "/files/" + i));
        for (Object v : list(op, "videos")) vids.add(m("id", vids.size() + 1, "video", v, "videoUrl", base + "/files/" + v, "fileName", v));
        o.put("imageList", imgs);
        o.put("videoList", vids);
        return o;
    }

    Map<String, Object> commentOut(Map<String, Object> c, Map<String, Object> u) {
        Map<String, Object> o = new HashMap<>(c);
        o.put("createTimeStr", time(l(c, "createTime")));
        o.put("userData", userData(l(c, "userId")));
        o.put("likeCount", list(c, "likes").size());
        o.put("like", list(c, "likes").contains(l(u, "id")));
        List<Object> imgs = new ArrayList<>();
        for (String i : s(c, "image").split(",")) if (!i.isEmpty()) imgs.add(base + "/files/" + i);
        o.put("imageList", imgs);
        if (!s(c, "video").isEmpty()) o.put("video", base + "/files/" + s(c, "video"));
        o.remove("likes");
        List<Object> replies = new ArrayList<>();
        for (Map<String, Object> x : where("comments", x -> l(x, "fatherId") == l(c, "id"))) replies.add(commentOut(x, u));
        o.put("replyList", replies);
        return o;
    }

    private void interaction() {
        on("classroom/brainstorm/list", r -> {
            Map<String, Object> u = me(r);
            List<Object> out = new ArrayList<>();
            Map<String, Object> g = groupOf(l(u, "id"));
            for (Map<String, Object> b : where("brainstorms", b -> l(b, "courseChapterId") == r.l("courseChapterId")))
                if (teacher(u) || s(b, "groupIds").isEmpty() || g != null && Arrays.asList(s(b, "groupIds").split(",")).contains(s(g, "id")))
                    out.add(0, brainOut(b, u));
            return m("page", page(out, r));
        });
        on("classroom/brainstorm/create", r -> {
            Map<String, Object> u = me(r);
            check(teacher(u), "只有教师可以发起头脑风暴");
            check(!r.s("theme").isEmpty(), "请输入主题");
            long chId = r.l("courseChapterId");
            Map<String, Object> b = st.add("brainstorms", m("courseChapterId", chId, "theme", r.s("theme"), "content", r.s("content"),
                    "type", r.l("type"), "groupIds", r.s("groupIds"), "status", 2, "uid", l(u, "id")));
            push(classOfChapter(chId), 3, l(b, "id"), chId, "头脑风暴开始了", r.s("theme"));
            return m("courseBrainstorm", brainOut(b, u));
        });
        on("classroom/brainstorm/send", r -> {
            check(teacher(me(r)), "只有教师可以结束头脑风暴");
            get("brainstorms", r.l("id"), "头脑风暴").put("status", 1);
            return m();
        });
        on("classroom/brainstorm/remove", r -> {
            check(teacher(me(r)), "只有教师可以删除头脑风暴");
            st.table("brainstorms").remove(get("brainstorms", r.l("id"), "头脑风暴"));
            return m();
        });
        on("classroom/brainstorm/read", r -> {
            Map<String, Object> u = me(r);
            get("brainstorms", r.l("id"), "头脑风暴");
            st.add("brainReads", m("userId", l(u, "id"), "brainstormId", r.l("id")));
            return m();
        });
        on("classroom/brainstorm/addGroup", r -> {
            Map<String, Object> u = me(r);
            return m("courseBrainstorm", brainOut(get("brainstorms", r.l("id"), "头脑风暴"), u));
        });
        on("classroom/brainstorm/message/create", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> b = get("brainstorms", r.l("courseBrainstormId"), "头脑风暴");
            check(l(b, "status") != 1, "头脑风暴已结束");
            check(!r.s("content").isEmpty(), "消息不能为空");
            st.add("brainMessages", m("courseBrainstormId", l(b, "id"), "type", r.l("type") == 0 ? 1 : r.l("type"), "content", r.s("content"), "userId", l(u, "id")));
            return m();
        });
        on("classroom/brainstorm/message/list", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> b = get("brainstorms", r.l("id"), "头脑风暴");
            long before = r.l("time") == 0 ? Long.MAX_VALUE : r.l("time");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> x : where("brainMessages", x -> l(x, "courseBrainstormId") == r.l("id") && l(x, "createTime") <= before)) {
                Map<String, Object> o = new HashMap<>(x);
                Map<String, Object> w = pub(st.user(l(x, "userId")));
                o.put("user", w);
                o.put("createTimeStr", time(l(x, "createTime")));
                o.put("courseBrainstorm", brainOut(b, u));
                out.add(0, o);
            }
            // pages go back from the newest; each page is read top to bottom, oldest first
            Map<String, Object> p = page(out, r);
            Collections.reverse((List<?>) p.get("result"));
            return p;
        });
        on("upload/brainstorm", this::upload);
        on("screening/course/group", r -> {
            me(r);
            long id = r.l("id");
            long cls = st.find("chapters", id) != null ? classOfChapter(id) : l(st.find("courses", id), "classesId");
            return m("groupList", where("groups", g -> l(g, "classesId") == cls));
        });
        on("classroom/operation/list", r -> {
            Map<String, Object> u = me(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> op : where("operations", o -> l(o, "courseChapterId") == r.l("courseChapterId") && (teacher(u) || l(o, "status") != 1)))
                out.add(0, operationOut(op));
            return m("page", page(out, r));
        });
        on("classroom/operation/detail", r -> {
            me(r);
            return m("courseOperation", operationOut(get("operations", r.l("id"), "课业")));
        });
        on("teacher/lesson/course_operation/create", r -> {
            Map<String, Object> u = me(r);
            check(teacher(u), "只有教师可以发布课业");
            check(!r.s("content").isEmpty(), "请输入课业内容");
            List<Object> imgs = new ArrayList<>(), vids = new ArrayList<>();
            if (r.body.get("imageList") instanceof List) for (Map<String, Object> i : maps(r.body, "imageList")) imgs.add(s(i, "image"));
            if (r.body.get("videoList") instanceof List) for (Map<String, Object> v : maps(r.body, "videoList")) vids.add(s(v, "fileName"));
            st.add("operations", m("courseChapterId", r.l("courseChapterId"), "content", r.s("content"), "steps", r.s("steps"), "matters", r.s("matters"),
                    "submitType", r.l("submitType"), "status", 1, "uid", l(u, "id"), "images", imgs, "videos", vids));
            return m();
        });
        on("classroom/operation/send", r -> {
            check(teacher(me(r)), "只有教师可以发送课业");
            Map<String, Object> op = get("operations", r.l("id"), "课业");
            check(l(op, "status") == 1, "课业已发送");
            op.put("status", 2);
            push(classOfChapter(l(op, "courseChapterId")), 2, l(op, "id"), l(op, "courseChapterId"), "新的实践课业", s(op, "content"));
            return m();
        });
        on("teacher/lesson/course_operation/remove", r -> {
            check(teacher(me(r)), "只有教师可以删除课业");
            st.table("operations").remove(get("operations", r.l("id"), "课业"));
            return m();
        });
        on("upload/lesson/operation/image", this::upload);
        on("upload/lesson/operation/comment", this::upload);
        on("upload/lesson/operation/video", this::multipart);
        on("upload/lesson/operation/comment/video", this::multipart);
        on("classroom/operation/comment/list", r -> {
            Map<String, Object> u = me(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : where("comments", c -> l(c, "courseOperationId") == r.l("id") && l(c, "fatherId") == 0)) out.add(0, commentOut(c, u));
            return m("page", page(out, r));
        });
        on("classroom/operation/comment", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> op = get("operations", r.l("courseOperationId"), "课业");
            check(l(op, "status") != 1, "课业尚未发送");
            check(!r.s("content").isEmpty() || !r.s("image").isEmpty() || !r.s("video").isEmpty(), "请输入内容");
            st.add("comments", m("courseOperationId", l(op, "id"), "fatherId", 0, "type", 1, "content", r.s("content"), "image", r.s("image"),
                    "video", r.s("video"), "userId", l(u, "id"), "likes", new ArrayList<>()));
            return m();
        });
        on("classroom/operation/reply", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> f = get("comments", r.l("fatherId"), "评论");
            check(!r.s("content").isEmpty(), "请输入回复内容");
            st.add("comments", m("courseOperationId", l(f, "courseOperationId"), "fatherId", l(f, "id"), "type", 2, "content", r.s("content"),
                    "image", r.s("image"), "video", "", "userId", l(u, "id"), "likes", new ArrayList<>()));
            return m();
        });
        on("classroom/operation/comment/like", r -> {
            Map<String, Object> u = me(r);
            List<Object> likes = list(get("comments", r.l("id"), "评论"), "likes");
            boolean now = !likes.remove(l(u, "id"));
            if (now) likes.add(l(u, "id"));
            return m("status", now, "likeCount", likes.size(), "message", now ? "点赞成功" : "已取消点赞");
        });
        on("classroom/teach_rethink/list", r -> {
            me(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> x : where("reflections", x -> l(x, "courseChapterId") == r.l("courseChapterId"))) out.add(0, reflectOut(x));
            return m("page", page(out, r));
        });
        on("classroom/teach_rethink/detail", r -> {
            me(r);
            return reflectOut(get("reflections", r.l("id"), "教学反思"));
        });
        on("classroom/teach_rethink/create", r -> {
            Map<String, Object> u = me(r);
            check(teacher(u), "只有教师可以填写教学反思");
            check(!r.s("question").isEmpty(), "请填写问题");
            st.add("reflections", m("courseChapterId", r.l("courseChapterId"), "uid", l(u, "id"), "question", r.s("question"), "effect", r.s("effect"),
                    "solution", r.s("solution"), "startTime", r.l("startTime"), "endTime", r.l("endTime"),
                    "questionImgs", r.body.get("questionImgs") == null ? new ArrayList<>() : r.body.get("questionImgs"),
                    "effectImgs", r.body.get("effectImgs") == null ? new ArrayList<>() : r.body.get("effectImgs")));
            return m();
        });
        on("upload/lesson/teachrethink/image", this::upload);
    }

    Map<String, Object> reflectOut(Map<String, Object> x) {
        Map<String, Object> o = new HashMap<>(x);
        o.put("startTimeStr", time(l(x, "startTime")));
        o.put("endTimeStr", time(l(x, "endTime")));
        List<Object> q = new ArrayList<>(), e = new ArrayList<>();
        for (Object i : list(x, "questionImgs")) q.add(m("name", i));
        for (Object i : list(x, "effectImgs")) e.add(m("name", i));
        o.put("questionImageList", q);
        o.put("effectImageList", e);
        return o;
    }

    // ---------------------------------------------------------------- analysis report pages (/wap/)

    static final Map<String, String> REPORTS = new HashMap<>();

    static {
        String[] t = {"abilityDegree", "能力达成度", "classPractice", "课堂练习统计", "examStatistics", "考试统计", "attendanceStatistics", "考勤统计",
                "evaluationStatistics", "评价统计", "evaluationSatisfy", "评教满意度", "resourceStatistics", "资源统计"};
        for (int i = 0; i < t.length; i += 2) REPORTS.put(t[i], t[i + 1]);
    }

    /** The report page /wap/{teacher|student}/NAME.html?token=, as HTML computed for the token's user (null: no such page). */
    String wap(Req r) {
        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("^/+wap/(teacher|student)/(\\w+)\\.html$").matcher(r.path);
        if (!mt.find() || !REPORTS.containsKey(mt.group(2)) || mt.group(1).equals("student")
                && Arrays.asList("evaluationStatistics", "evaluationSatisfy", "resourceStatistics").contains(mt.group(2))) return null; // teacher-only pages
        String id = st.tokens.get(r.s("token"));
        Map<String, Object> u = id == null ? null : st.user(Long.parseLong(id));
        List<String[]> rows = new ArrayList<>();
        if (u == null) return html("请先登录", "", rows);
        if (teacher(u) != mt.group(1).equals("teacher")) return html("无权查看", s(u, "realName"), rows);
        boolean t = teacher(u);
        List<Map<String, Object>> chs = where("chapters", ch -> t ? l(courseOf(ch), "teacherId") == l(u, "id")
                : l(courseOf(ch), "classesId") != 0 && l(courseOf(ch), "classesId") == l(u, "classesId"));
        Set<Long> chIds = new HashSet<>();
        for (Map<String, Object> ch : chs) chIds.add(l(ch, "id"));
        List<Map<String, Object>> tests = where("tests", x -> chIds.contains(l(x, "courseChapterId")) && l(x, "status") == 2);
        List<Map<String, Object>> exams = where("exams", x -> l(x, "examStatus") == 2 && (t ? l(x, "teacherId") == l(u, "id") : list(x, "classesIds").contains(l(u, "classesId"))));
        switch (mt.group(2)) {
            case "abilityDegree":
                if (t) for (Map<String, Object> c : where("classes", c -> l(c, "teacherId") == l(u, "id")))
                    for (Map<String, Object> sd : students(l(c, "id"))) rows.add(new String[]{s(sd, "realName"), rate(l(sd, "id"), tests, exams)});
                else rows.add(new String[]{"综合得分率", rate(l(u, "id"), tests, exams)});
                break;
            case "classPractice":
            case "examStatistics":
                boolean ex = mt.group(2).equals("examStatistics");
                for (Map<String, Object> x : ex ? exams : tests) {
                    List<Map<String, Object>> subs = where(ex ? "examSubmits" : "testSubmits", sb -> l(sb, "targetId") == l(x, "id"));
                    if (!t) {
                        Map<String, Object> mine = submission(ex ? "examSubmits" : "testSubmits", l(u, "id"), l(x, "id"));
                        rows.add(new String[]{s(x, "name"), mine == null ? "未提交" : l(mine, "score") + "/" + total(x) + "分"});
                        continue;
                    }
                    long n = 0, sum = 0;
                    if (ex) for (Object c : list(x, "classesIds")) n += students(((Number) c).longValue()).size();
                    else n = students(classOfChapter(l(x, "courseChapterId"))).size();
                    for (Map<String, Object> sb : subs) sum += l(sb, "score");
                    rows.add(new String[]{s(x, "name"), "提交" + subs.size() + "/" + n + "人，平均" + (subs.isEmpty() ? 0 : sum / subs.size()) + "分"});
                }
                break;
            case "attendanceStatistics":
                int signed = 0, all = 0;
                for (Map<String, Object> sg : where("signs", x -> chIds.contains(l(x, "courseChapterId")) && l(x, "type") == 1)) {
                    List<Map<String, Object>> studs = students(classOfChapter(l(sg, "courseChapterId")));
                    int k = 0;
                    for (Map<String, Object> sd : studs) k += signedBy(sd, sg) ? 1 : 0;
                    if (t) rows.add(new String[]{s(chapter(l(sg, "courseChapterId")), "name") + " " + time(l(sg, "createTime")), "签到" + k + "/" + studs.size() + "人"});
                    all++;
                    signed += signedBy(u, sg) ? 1 : 0;
                }
                if (!t) rows.add(new String[]{"签到次数", signed + "/" + all});
                break;
            case "evaluationStatistics":
                String[] kinds = {"teacher", "教师评价", "self", "学生自评", "group", "小组互评", "teaching", "学生评教"};
                for (int i = 0; i < kinds.length; i += 2) {
                    String k = kinds[i];
                    rows.add(new String[]{kinds[i + 1], where("appraisals", a -> chIds.contains(l(a, "courseChapterId")) && s(a, "kind").equals(k)).size() + "条"});
                }
                break;
            case "evaluationSatisfy":
                long n = 0, sum = 0;
                for (Map<String, Object> a : where("appraisals", a -> s(a, "kind").equals("teaching") && l(a, "toUserId") == l(u, "id")))
                    for (Object v : ((Map<String, Object>) a.get("scales")).values()) {
                        n++;
                        sum += ((Number) v).longValue();
                    }
                rows.add(new String[]{"评分项次", String.valueOf(n)});
                rows.add(new String[]{"平均得分（满分5分）", n == 0 ? "暂无" : String.format("%.1f", sum / (double) n)});
                break;
            default: // resourceStatistics
                for (Map<String, Object> ch : chs) {
                    Set<String> res = new HashSet<>();
                    for (Map<String, Object> g : maps(ch, "resources")) for (Map<String, Object> k : maps(g, "childrens")) res.add(s(k, "id"));
                    rows.add(new String[]{s(ch, "name"), "资源" + res.size() + "个，学习" + where("videoTimes", v -> res.contains(s(v, "resourceId"))).size() + "人次"});
                }
        }
        return html(REPORTS.get(mt.group(2)), s(u, "realName"), rows);
    }

    /** A student's score rate over the submitted tests and exams given. */
    String rate(long uid, List<Map<String, Object>> tests, List<Map<String, Object>> exams) {
        long got = 0, of = 0;
        for (Map<String, Object> x : tests) {
            Map<String, Object> sb = submission("testSubmits", uid, l(x, "id"));
            got += sb == null ? 0 : l(sb, "score");
            of += sb == null ? 0 : total(x);
        }
        for (Map<String, Object> x : exams) {
            Map<String, Object> sb = submission("examSubmits", uid, l(x, "id"));
            got += sb == null ? 0 : l(sb, "score");
            of += sb == null ? 0 : total(x);
        }
        return of == 0 ? "暂无成绩" : got * 100 / of + "%";
    }

    static String html(String title, String who, List<String[]> rows) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(esc(title))
                .append("</title></head><body><h3>").append(esc(title)).append("</h3><p>").append(esc(who)).append("</p><table>");
        for (String[] row : rows) b.append("<tr><td>").append(esc(row[0])).append("</td><td>").append(esc(row[1])).append("</td></tr>");
        if (rows.isEmpty()) b.append("<tr><td>暂无数据</td></tr>");
        return b.append("</table></body></html>").toString();
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- practice tests and exams

    /** Topics as the app reads them: options {id, no, options (letter), name, select}; the key only when asked. */
    List<Object> topics(Map<String, Object> t, String optKey, boolean key, Map<String, Object> answers) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> tp : maps(t, "topics")) {
            List<Object> opts = new ArrayList<>();
            List<Object> raw = list(tp, "options");
            String ans = answers == null ? null : (String) answers.get(s(tp, "id"));
            List<String> chosen = ans == null ? Collections.emptyList() : Arrays.asList(ans.split(","));
            for (int i = 0; i < raw.size(); i++)
                opts.add(m("id", l(tp, "id") * 10 + i, "no", i, "options", String.valueOf((char) ('A' + i)),
                        "name", String.valueOf(raw.get(i)).replaceFirst("^[A-Z]\\.\\s*", ""), "select", chosen.contains(String.valueOf(i))));
            Map<String, Object> o = m("id", l(tp, "id"), "topicId", l(tp, "id"), "name", tp.get("name"), "type", l(tp, "type"), "topicType", l(tp, "type"),
                    "examTopicType", l(tp, "type"), "score", l(tp, "score"), "status", 1, "topicImage", "", "analysisImage", "", optKey, opts, "select", ans != null && !ans.isEmpty());
            if (key) {
                o.put("correctAnswerNos", tp.get("answer"));
                o.put("answerAnalysis", tp.get("analysis"));
            }
            if (answers != null) {
                int st = ans == null || ans.isEmpty() ? 0 : ans.equals(s(tp, "answer")) ? 2 : 1;
                o.put("studentAnswer", ans == null ? "" : ans);
                o.put("answerStatus", st);
                o.put("studentExamTopic", m("status", st, "submitValue", ans == null ? "" : ans));
            }
            out.add(o);
        }
        return out;
    }

    /** Scores answers {topicId: "0,2"} against the stored keys. */
    Map<String, Object> score(Map<String, Object> t, Map<String, Object> answers, long passScore) {
        long score = 0, right = 0, wrong = 0, none = 0, total = 0;
        for (Map<String, Object> tp : maps(t, "topics")) {
            String a = s(answers, s(tp, "id"));
            total += l(tp, "score");
            if (a.isEmpty()) none++;
            else if (a.equals(s(tp, "answer"))) {
                right++;
                score += l(tp, "score");
            } else wrong++;
        }
        return m("score", score, "rightNum", right, "errorNum", wrong, "abandonNum", none, "scoreTotal", total,
                "passStatus", score >= passScore ? 1 : 0, "hours", 0.0, "lastTest", false);
    }

    static long total(Map<String, Object> t) {
        long n = 0;
        for (Map<String, Object> tp : maps(t, "topics")) n += l(tp, "score");
        return n;
    }

    Map<String, Object> submission(String table, long uid, long id) {
        for (Map<String, Object> x : where(table, x -> l(x, "userId") == uid && l(x, "targetId") == id)) return x;
        return null;
    }

    Map<String, Object> testOut(Map<String, Object> t) {
        Map<String, Object> o = new HashMap<>(t);
        o.remove("topics");
        o.put("topicNum", maps(t, "topics").size());
        o.put("scoreTotal", total(t));
        o.put("sendTimeStr", l(t, "sendTime") == 0 ? "" : time(l(t, "sendTime")));
        o.put("lastTest", 0); // the teacher's list reads it as an int (1 = last test)
        o.put("endTime", l(t, "sendTime") + l(t, "duration") * 60000);
        return o;
    }

    Map<String, Object> examOut(Map<String, Object> e, Map<String, Object> u) {
        Map<String, Object> o = new HashMap<>(e);
        o.remove("topics");
        o.put("topicNum", maps(e, "topics").size());
        o.put("scoreTotal", total(e));
        o.put("status", l(e, "examStatus"));
        o.put("startTimeStr", time(l(e, "startTime")));
        o.put("endTimeStr", time(l(e, "endTime")));
        o.put("courseName", s(st.find("courses", l(e, "courseId")), "name"));
        List<Object> cls = new ArrayList<>();
        for (Object c : list(e, "classesIds")) cls.add(st.find("classes", ((Number) c).longValue()));
        o.put("classesList", cls);
        if (u != null && !teacher(u)) {
            Map<String, Object> sub = submission("examSubmits", l(u, "id"), l(e, "id"));
            boolean ended = System.currentTimeMillis() > l(e, "endTime");
            o.put("status", sub != null || ended ? 3 : 2);
            o.put("end", ended || sub != null);
            o.put("studentScore", sub == null ? 0 : l(sub, "score"));
        }
        return o;
    }

    private void tests() {
        on("classroom/teacher/classes_test/list", r -> {
            me(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : where("tests", t -> l(t, "courseChapterId") == r.l("courseChapterId") && (r.l("status") == 0 || l(t, "status") == r.l("status"))))
                out.add(testOut(t));
            return m("page", page(out, r));
        });
        on("classroom/teacher/classes_test/detail", r -> {
            me(r);
            Map<String, Object> t = get("tests", r.l("id"), "测试");
            return m("classesTest", testOut(t), "classesTestTopicList", topics(t, "classesTestTopicOptionList", true, null));
        });
        on("classroom/teacher/classes_test/send", r -> {
            check(teacher(me(r)), "只有教师可以发送测试");
            Map<String, Object> t = get("tests", r.l("id"), "测试");
            check(l(t, "status") == 1, "测试已发送");
            t.put("status", 2);
            t.put("sendTime", System.currentTimeMillis());
            push(classOfChapter(l(t, "courseChapterId")), 4, l(t, "id"), l(t, "courseChapterId"), "新的随堂测试", s(t, "name"));
            return m();
        });
        on("classroom/student/classes_test/list", r -> {
            Map<String, Object> u = me(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : where("tests", t -> l(t, "courseChapterId") == r.l("courseChapterId") && l(t, "status") == 2)) {
                Map<String, Object> o = testOut(t);
                Map<String, Object> sub = submission("testSubmits", l(u, "id"), l(t, "id"));
                o.put("status", sub == null ? 1 : 3);
                o.put("score", sub == null ? 0 : l(sub, "score"));
                o.put("end", sub != null);
                out.add(o);
            }
            return m("page", page(out, r));
        });
        on("classroom/student/classes_test/detail", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> t = get("tests", r.l("id"), "测试");
            Map<String, Object> sub = submission("testSubmits", l(u, "id"), l(t, "id"));
            Map<String, Object> o = sub == null ? m() : new HashMap<>(sub);
            o.put("classesTest", testOut(t));
            o.put("currentTime", System.currentTimeMillis());
            o.put("studentClassesTest", sub);
            o.put("lastTest", false);
            o.put("classesTestTopicList", topics(t, "classesTestTopicOptionList", sub != null, sub == null ? null : (Map<String, Object>) sub.get("answers")));
            return o;
        });
        on("classroom/student/classes_test/submit", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> t = get("tests", r.l("id"), "测试");
            check(l(t, "status") == 2, "测试尚未发送");
            Map<String, Object> ans = new HashMap<>();
            for (Map<String, Object> x : maps(r.body, "studentClassesTestTopicList")) ans.put(s(x, "id"), s(x, "submitValue"));
            Map<String, Object> res = score(t, ans, l(t, "passScore"));
            Map<String, Object> old = submission("testSubmits", l(u, "id"), l(t, "id"));
            if (old != null) st.table("testSubmits").remove(old);
            res.put("userId", l(u, "id"));
            res.put("targetId", l(t, "id"));
            res.put("answers", ans);
            st.add("testSubmits", res);
            Map<String, Object> out = new HashMap<>(res);
            out.remove("answers");
            return out;
        });
        on("classroom/classestest/last/rank", r -> {
            Map<String, Object> u = me(r);
            List<Map<String, Object>> ts = where("tests", t -> l(t, "courseChapterId") == r.l("courseChapterId") && l(t, "status") == 2);
            List<Map<String, Object>> rows = new ArrayList<>();
            if (!ts.isEmpty()) {
                long tid = l(ts.get(ts.size() - 1), "id");
                for (Map<String, Object> x : where("testSubmits", x -> l(x, "targetId") == tid)) {
                    Map<String, Object> row = userData(l(x, "userId"));
                    row.put("score", l(x, "score"));
                    row.put("classesName", row.get("classes"));
                    rows.add(row);
                }
            }
            rows.sort((a, b2) -> Long.compare(l(b2, "score"), l(a, "score")));
            Map<String, Object> mine = null;
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).put("rank", i + 1);
                if (l(rows.get(i), "id") == l(u, "id")) mine = rows.get(i);
            }
            if (mine == null && !teacher(u)) { // not answered yet: no rank, no score
                mine = userData(l(u, "id"));
                mine.putAll(m("score", 0, "classesName", mine.get("classes"), "rank", 0));
            }
            return m("page", page(rows, r), "studentScore", mine, "isStudent", !teacher(u));
        });
        on("student/exam/list", r -> {
            Map<String, Object> u = me(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> e : where("exams", e -> l(e, "examStatus") == 2 && list(e, "classesIds").contains(l(u, "classesId")))) out.add(examOut(e, u));
            return m("page", page(out, r));
        });
        on("student/exam/detail", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> e = get("exams", r.l("id"), "考试");
            check(list(e, "classesIds").contains(l(u, "classesId")) && l(e, "examStatus") == 2, "您没有此考试");
            Map<String, Object> o = examOut(e, u);
            o.put("examTopicList", topics(e, "examTopicOptionList", false, null));
            return m("currentTime", System.currentTimeMillis(), "exam", o);
        });
        on("student/exam/submit", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> e = get("exams", r.l("id"), "考试");
            check(list(e, "classesIds").contains(l(u, "classesId")) && l(e, "examStatus") == 2, "您没有此考试");
            check(submission("examSubmits", l(u, "id"), l(e, "id")) == null, "您已交卷");
            check(System.currentTimeMillis() <= l(e, "endTime"), "考试已结束");
            Map<String, Object> ans = new HashMap<>();
            for (Map<String, Object> x : maps(r.body, "list")) ans.put(s(x, "id"), s(x, "answer"));
            Map<String, Object> res = score(e, ans, total(e) * 6 / 10);
            res.put("userId", l(u, "id"));
            res.put("targetId", l(e, "id"));
            res.put("answers", ans);
            st.add("examSubmits", res);
            Map<String, Object> out = new HashMap<>(res);
            out.remove("answers");
            return out;
        });
        on("student/exam/result", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> e = get("exams", r.l("id"), "考试");
            Map<String, Object> sub = submission("examSubmits", l(u, "id"), l(e, "id"));
            Map<String, Object> o = examOut(e, u);
            o.put("examTopicList", topics(e, "examTopicOptionList", true, sub == null ? m() : (Map<String, Object>) sub.get("answers")));
            Map<String, Object> se = sub == null ? m("score", 0, "rightNum", 0, "errorNum", 0) : new HashMap<>(sub);
            se.remove("answers");
            return m("exam", o, "studentExam", se);
        });
        on("teacher/exam/list", r -> {
            Map<String, Object> u = me(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> e : where("exams", e -> l(e, "teacherId") == l(u, "id") && (r.l("examStatus") == 0 || l(e, "examStatus") == r.l("examStatus"))))
                out.add(examOut(e, u));
            return m("page", page(out, r));
        });
        on("teacher/exam/detail", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> o = examOut(get("exams", r.l("id"), "考试"), u);
            o.put("examTopicList", topics(get("exams", r.l("id"), "考试"), "examTopicOptionList", true, null));
            return m("exam", o);
        });
        on("screening/teacher/classes", r -> {
            Map<String, Object> u = me(r);
            return m("result", where("classes", c -> l(c, "teacherId") == l(u, "id")));
        });
        on("teacher/exam/send", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> e = get("exams", r.l("id"), "考试");
            check(l(e, "teacherId") == l(u, "id"), "这不是您的考试");
            check(l(e, "examStatus") == 1, "考试已发布");
            List<Object> cls = new ArrayList<>();
            for (String c : r.s("classesList").split(",")) if (!c.trim().isEmpty()) cls.add(Long.parseLong(c.trim()));
            check(!cls.isEmpty(), "请选择班级");
            long start = r.l("startTime") == 0 ? System.currentTimeMillis() : r.l("startTime");
            e.putAll(m("examStatus", 2, "classesIds", cls, "startTime", start, "endTime", start + Math.max(l(e, "duration"), 1) * 60000 + 86400000L));
            for (Object c : cls) push(((Number) c).longValue(), 6, l(e, "id"), 0, "考试通知", s(e, "name"));
            return m();
        });
    }

    // ---------------------------------------------------------------- classes, groups, terms, student courses

    Object classDetail(long classesId, Req r) {
        Map<String, Object> c = get("classes", classesId, "班级");
        List<Map<String, Object>> studs = students(classesId);
        Map<String, Object> cls = new HashMap<>(c);
        cls.put("studentNum", studs.size());
        List<Map<String, Object>> gs = where("groups", g -> l(g, "classesId") == classesId);
        List<Object> groups = new ArrayList<>(), all = new ArrayList<>();
        for (Map<String, Object> s : studs) all.add(studentRow(l(s, "id")));
        for (Map<String, Object> g : gs) {
            List<Object> mem = new ArrayList<>();
            for (Object id : list(g, "members")) mem.add(studentRow(((Number) id).longValue()));
            groups.add(m("id", l(g, "id"), "name", g.get("name"), "students", mem));
        }
        return m("classes", cls, "group", !gs.isEmpty(), "groupList", groups, "students", all, "page", page(all, r));
    }

    Map<String, Object> groupMember(Req r) {
        long uid = r.l("userId"), gid = r.l("groupId");
        Map<String, Object> g = get("groups", gid, "小组");
        check(l(st.user(uid), "classesId") == l(g, "classesId"), "学生不在该班级");
        return g;
    }

    Object regroup(long classesId, long n) {
        check(n > 0, "请输入分组数量");
        List<Map<String, Object>> studs = students(classesId);
        check(n <= Math.max(1, studs.size()), "分组数量不能超过学生人数");
        st.table("groups").removeIf(g -> l(g, "classesId") == classesId);
        List<Map<String, Object>> gs = new ArrayList<>();
        for (int i = 0; i < n; i++) gs.add(st.add("groups", m("classesId", classesId, "name", "第" + (i + 1) + "组", "members", new ArrayList<>(), "leaderId", 0)));
        for (int i = 0; i < studs.size(); i++) list(gs.get((int) (i % n)), "members").add(l(studs.get(i), "id"));
        return m();
    }

    private void classes() {
        on("classes/list", r -> {
            Map<String, Object> u = me(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : where("classes", c -> l(c, "teacherId") == l(u, "id") || l(c, "id") == l(u, "classesId"))) {
                Map<String, Object> o = new HashMap<>(c);
                o.put("studentNum", students(l(c, "id")).size());
                o.put("group", !where("groups", g -> l(g, "classesId") == l(c, "id")).isEmpty());
                out.add(o);
            }
            return m("page", page(out, r));
        });
        on("classes/detail", r -> {
            me(r);
            return classDetail(r.l("id"), r);
        });
        on("teacher/course/group", r -> {
            Map<String, Object> u = me(r);
            if (r.method.equals("POST")) {
                check(teacher(u), "只有教师可以分组");
                return regroup(l(get("courses", r.l("courseId"), "课程"), "classesId"), r.l("groupNum"));
            }
            return classDetail(l(get("courses", r.l("id"), "课程"), "classesId"), r);
        });
        on("classes/group", r -> {
            check(teacher(me(r)), "只有教师可以分组");
            return regroup(r.l("classesId"), r.l("groupNum"));
        });
        H move = r -> {
            check(teacher(me(r)), "只有教师可以调整分组");
            Map<String, Object> g = groupMember(r);
            Long uid = r.l("userId");
            for (Map<String, Object> o : st.table("groups")) {
                list(o, "members").remove(uid);
                if (l(o, "leaderId") == uid) o.put("leaderId", 0);
            }
            list(g, "members").add(uid);
            return m();
        };
        H leader = r -> {
            check(teacher(me(r)), "只有教师可以设置组长");
            Map<String, Object> g = r.l("groupId") == 0 ? groupOf(r.l("userId")) : groupMember(r);
            check(g != null, "该学生未分组");
            check(list(g, "members").contains(r.l("userId")), "该学生不在此小组");
            g.put("leaderId", r.l("userId"));
            return m();
        };
        on("classes/group/move", move);
        on("teacher/course/group/move", move);
        on("classes/group/leader", leader);
        on("teacher/course/group/leader", leader);
        on("screening/term", r -> st.table("terms"));
        on("screening/gradeByTerm", r -> where("grades", g -> r.l("termId") == 0 || l(g, "termId") == r.l("termId")));
        on("teacher/course/list", r -> {
            Map<String, Object> u = me(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : where("classes", c -> l(c, "teacherId") == l(u, "id"))) {
                List<Map<String, Object>> cs = courses(u, x -> l(x, "classesId") == l(c, "id") && (r.l("termId") == 0 || l(x, "termId") == r.l("termId"))
                        && (r.l("gradeId") == 0 || l(x, "gradeId") == r.l("gradeId")));
                if (cs.isEmpty()) continue;
                Map<String, Object> o = new HashMap<>(c);
                o.put("studentNum", students(l(c, "id")).size());
                o.put("courses", cs);
                out.add(o);
            }
            return m("classesList", out, "gradeList", where("grades", g -> r.l("termId") == 0 || l(g, "termId") == r.l("termId")));
        });
        on("student/course/list", r -> {
            Map<String, Object> u = me(r);
            // status 0 all, 1 not started, 2 in progress, 3 finished (by the course's chapters)
            List<Map<String, Object>> cs = courses(u, c -> courseStatus(c, u) != 5 && (r.l("termId") == 0 || l(c, "termId") == r.l("termId"))
                    && (r.l("status") == 0 || progress(c) == r.l("status")));
            for (Map<String, Object> c : cs) c.put("status", progress(c));
            return m("page", page(cs, r));
        });
    }

    long progress(Map<String, Object> c) {
        List<Map<String, Object>> chs = where("chapters", x -> l(x, "courseId") == l(c, "id"));
        if (chs.stream().allMatch(x -> l(x, "status") == 1)) return 1;
        return chs.stream().allMatch(x -> l(x, "status") == 3) ? 3 : 2;
    }

    // ---------------------------------------------------------------- messages

    Map<String, Object> msgOut(Map<String, Object> x) {
        Map<String, Object> o = new HashMap<>(x);
        Map<String, Object> ch = st.find("chapters", l(x, "courseChapterId"));
        Map<String, Object> c = ch == null ? null : courseOf(ch);
        o.put("courseChapterName", s(ch, "name"));
        o.put("courseName", s(c, "name"));
        o.put("teacherName", c == null ? "" : teacherName(l(c, "teacherId")));
        o.put("createTimeStr", time(l(x, "createTime")));
        return o;
    }

    private void messages() {
        on("message/push/list", r -> {
            Map<String, Object> u = me(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> x : where("pushMessages", x -> l(x, "userId") == l(u, "id") && (r.l("type") <= 0 || l(x, "type") == r.l("type"))))
                out.add(0, msgOut(x));
            return page(out, r);
        });
        on("message/teacher/list", r -> {
            Map<String, Object> u = me(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> x : where("pushMessages", x -> l(x, "userId") == l(u, "id"))) out.add(0, msgOut(x));
            return page(out, r);
        });
        on("message/system/list", r -> {
            Map<String, Object> u = me(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> x : st.table("systemMessages")) {
                Map<String, Object> o = new HashMap<>(x);
                o.put("createTimeStr", time(l(x, "createTime")));
                o.put("read", list(x, "readBy").contains(l(u, "id")));
                o.remove("readBy");
                out.add(o);
            }
            return page(out, r);
        });
        on("message/read", r -> {
            Map<String, Object> u = me(r);
            if (r.l("type") == 3) {
                List<Object> rb = list(get("systemMessages", r.l("id"), "消息"), "readBy");
                if (!rb.contains(l(u, "id"))) rb.add(l(u, "id"));
            } else {
                Map<String, Object> x = get("pushMessages", r.l("id"), "消息");
                check(l(x, "userId") == l(u, "id"), "消息不存在");
                x.put("read", true);
            }
            return m();
        });
        on("message/clean", r -> {
            Map<String, Object> u = me(r);
            for (Map<String, Object> x : where("pushMessages", x -> l(x, "userId") == l(u, "id"))) x.put("read", true);
            for (Map<String, Object> x : st.table("systemMessages")) if (!list(x, "readBy").contains(l(u, "id"))) list(x, "readBy").add(l(u, "id"));
            return m();
        });
        on("message/number", r -> {
            Map<String, Object> u = me(r);
            int sys = 0;
            for (Map<String, Object> x : st.table("systemMessages")) if (!list(x, "readBy").contains(l(u, "id"))) sys++;
            Map<String, Object> o = m("resourceCount", unread(u, 1, 0), "courseResourceCount", unread(u, 7, 0), "operationCount", unread(u, 2, 0),
                    "brainstormCount", unread(u, 3, 0), "testCount", unread(u, 4, 0), "appraiseCount", unread(u, 5, 0), "examCount", unread(u, 6, 0), "systemCount", sys);
            int n = 0;
            for (Object v : o.values()) n += (Integer) v;
            o.put("count", n);
            return o;
        });
        on("lesson/push_resource/detail", r -> {
            me(r);
            Map<String, Object> p = get("pushResources", r.l("id"), "资料");
            Map<String, Object> ch = chapter(l(p, "courseChapterId"));
            Map<String, Object> c = courseOf(ch);
            List<Object> files = new ArrayList<>();
            for (Map<String, Object> f : maps(p, "files")) {
                Map<String, Object> o = new HashMap<>(f);
                o.put("realName", f.get("name")); // the name a file row shows
                files.add(o);
            }
            return m("courseChapterName", ch.get("name"), "courseName", c.get("name"), "teacherName", teacherName(l(c, "teacherId")),
                    "createTime", time(l(p, "createTime") == 0 ? System.currentTimeMillis() : l(p, "createTime")), "fileList", files);
        });
    }
}
