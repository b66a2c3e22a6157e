/*
 * Stands in for the app's server (the Velroria backend), which cannot be had here. A small working
 * backend for every call the app makes: its content comes from seed.json beside this folder, its state
 * (users, one-time codes, tokens, profiles, uploads, seen content, marks, purchases, chat) lives in
 * memory. Its payment page answers unpaid; only markPaid, called by a test, marks a purchase paid.
 * Run by hand: see README.md ("The stub backend").
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.socket.engineio.server.EngineIoServer;
import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.MultipartConfigElement;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.json.JSONArray;
import org.json.JSONException;

public final class StubBackend {
    private static final int PAGE_SIZE = 10;
    private static final int CODE_WAIT_SECONDS = 60;
    private static final int CODE_TRIES = 3;

    private final Gson gson = new Gson();
    private final File dir;
    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> lessons = new HashMap<>();
    private final Map<String, JsonObject> courses = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, JsonObject> books = new HashMap<>();
    private final Map<String, JsonObject> flashCards = new HashMap<>();

    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Purchase> purchases = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextId = 1;

    private Server server;
    private EngineIoServer engineIo;
    private SocketIoNamespace chat;

    static final class User {
        String id, phone, androidId = "", notificationToken = "";
        final List<String> notificationTokens = new ArrayList<>();
        boolean guest;
        JsonObject profile = new JsonObject();
        final Map<String, String> owned = new LinkedHashMap<>(); // lesson or session id -> purchase id
        final Map<String, Integer> cardSeen = new LinkedHashMap<>();
        final Map<String, Boolean> marks = new HashMap<>();
        final List<JsonObject> seen = new ArrayList<>();
        final List<String> exams = new ArrayList<>();
        final Map<String, List<JsonObject>> chat = new HashMap<>(); // category -> messages, oldest first
    }

    static final class Code {
        String code;
        long issuedAt;
        int wrong;
        boolean used;
    }

    static final class Purchase {
        String id, type, item, title, titleEn, createdAt, paidAt;
        int price;
        User user;
        List<String> items;
    }

    /** Reads seed.json from the given folder (stubs/backend). */
    public StubBackend(File dir) throws IOException {
        this.dir = dir;
        seed = JsonParser.parseString(Files.readString(new File(dir, "seed.json").toPath())).getAsJsonObject();
        for (JsonElement mainApp : seed.getAsJsonArray("mainApps")) {
            for (JsonElement parent : array(mainApp.getAsJsonObject(), "parentCourses")) {
                indexCourses(array(parent.getAsJsonObject(), "courses"));
            }
            indexCourses(array(mainApp.getAsJsonObject(), "courses"));
        }
        for (JsonElement book : seed.getAsJsonArray("books")) {
            books.put(id(book), book.getAsJsonObject());
            for (JsonElement session : array(book.getAsJsonObject(), "sessions")) {
                sessions.put(id(session), session.getAsJsonObject());
            }
        }
    }

    private void indexCourses(JsonArray list) {
        for (JsonElement course : list) {
            courses.put(id(course), course.getAsJsonObject());
            for (JsonElement lesson : array(course.getAsJsonObject(), "lessons")) {
                lessons.put(id(lesson), lesson.getAsJsonObject());
                for (JsonElement card : array(lesson.getAsJsonObject(), "flashCards")) {
                    flashCards.put(id(card), card.getAsJsonObject());
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubBackend backend = new StubBackend(new File(System.getProperty("velroria.stub.dir", "stubs/backend")));
        backend.start(port);
        System.out.println("stub backend at http://127.0.0.1:" + backend.port()
                + " (point the app at it with -Dvelroria.server=http://127.0.0.1:" + backend.port() + ")");
        backend.server.join();
    }

    /** Starts on the given port (0: a free one). */
    public void start(int port) throws Exception {
        engineIo = new EngineIoServer();
        chat = new SocketIoServer(engineIo).namespace("/");
        chat.on("connection", args -> onChatConnection((SocketIoSocket) args[0]));
        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(port);
        server.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(new ServletHolder(new EngineIoTransport(engineIo)), "/socket.io/*");
        context.addServlet(new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
                handle(request, response);
            }
        }), "/*");
        server.setHandler(context);
        server.start();
    }

    public int port() {
        return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    public void stop() throws Exception {
        server.stop();
        engineIo.shutdown();
    }

    /** The last one-time code sent to this phone (also printed to the log). */
    public synchronized String lastCode(String phone) {
        Code code = codes.get(phone);
        return code == null ? null : code.code;
    }

    /** The user's mark of a flash card as the server keeps it (null when never sent); for tests. */
    public synchronized Boolean mark(String phone, String cardId) {
        return usersByPhone.get(phone).marks.get(cardId);
    }

    /** Marks a purchase paid, as the payment provider would after a payment; for tests only. */
    public synchronized void markPaid(String purchaseId) {
        Purchase purchase = purchases.get(purchaseId);
        purchase.paidAt = now();
        for (String item : purchase.items) {
            purchase.user.owned.put(item, purchase.id);
        }
    }

    /** Sets the lowest build the splash lets through (latestSupportBuildNumber); for tests only. */
    public synchronized void setMinimumBuild(int build) {
        seed.getAsJsonObject("splash").addProperty("latestSupportBuildNumber", build);
    }

    /** The notification tokens this phone's user has sent, in order. */
    public synchronized List<String> notificationTokens(String phone) {
        User user = usersByPhone.get(phone);
        return user == null ? new ArrayList<>() : new ArrayList<>(user.notificationTokens);
    }

    /** What the user's app has sent: seen contents, flash-card seen counts, marks and exam requests; for tests only. */
    public synchronized String sent(String phone) {
        User user = usersByPhone.get(phone);
        return "seen=" + user.seen + " cards=" + user.cardSeen + " marks=" + user.marks + " exams=" + user.exams;
    }

    // ---------------------------------------------------------------- HTTP

    private static final class Reply {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    private static Reply ok(Object body) {
        return new Reply(200, body);
    }

    private static Reply status(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return new Reply(status, body);
    }

    private void handle(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String path = request.getRequestURI();
        String method = request.getMethod();
        if (method.equals("GET") && (path.startsWith("/media/") || path.startsWith("/uploads/"))) {
            serveFile(path, request, response);
            return;
        }
        Reply reply;
        synchronized (this) {
            reply = route(method, path, request);
        }
        response.setStatus(reply.status);
        if (reply.body instanceof String) {
            response.setContentType("text/html; charset=utf-8");
            response.getOutputStream().write(((String) reply.body).getBytes(StandardCharsets.UTF_8));
        } else {
            response.setContentType("application/json; charset=utf-8");
            response.getOutputStream().write(gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Reply route(String method, String path, HttpServletRequest request) throws IOException {
        String route = method + " " + path;
        switch (route) {
            case "GET /api/v2/database/init":
                return ok(database());
            case "POST /api/v1/user/auth/phone":
                return sendCode(body(request));
            case "POST /api/v1/user/auth/verify":
                return verify(body(request));
            case "POST /api/v1/user/guest":
                return guest();
            case "GET /api/v1/help":
                return ok(seed.get("help"));
            case "GET /api/v1/favourite":
                return ok(seed.get("favourites"));
            case "GET /api/v1/news/video":
                return ok(news(item -> item.has("videoPath")));
            case "GET /api/v1/news/text":
                return ok(news(item -> !item.has("videoPath")));
            default:
                break;
        }
        Matcher pay = Pattern.compile("/pay/(\\w+)").matcher(path);
        if (method.equals("GET") && pay.matches()) {
            Purchase purchase = purchases.get(pay.group(1));
            if (purchase == null) {
                return new Reply(404, "<html><body>No such payment</body></html>");
            }
            return ok("<html><body><h1>" + purchase.title + "</h1><p>" + purchase.price + " Toman</p><p>"
                    + (purchase.paidAt == null ? "Not paid" : "Paid") + "</p></body></html>");
        }
        if (!path.startsWith("/api/v1/")) {
            return status(404, "not found");
        }
        User user = tokens.get(header(request, "Authorization"));
        if (route.equals("GET /api/v1/user/splash")) {
            return splash(user == null || user.guest ? null : user);
        }
        if (user == null) {
            return status(401, "unauthorized");
        }
        if (route.equals("GET /api/v1/support/messages")) {
            return messages(user, request.getParameter("category"), request.getParameter("page"));
        }
        if (user.guest) {
            return status(401, "guest");
        }
        switch (route) {
            case "GET /api/v1/user/profile":
            case "GET /api/v1/user/lottery":
                return ok(profile(user, header(request, "Authorization")));
            case "PUT /api/v1/user/profile":
                return updateProfile(user, body(request), header(request, "Authorization"));
            case "POST /api/v1/user/profile/image":
                return uploadPicture(user, request);
            case "GET /api/v1/user/rate":
                return ok(grades(user));
            case "POST /api/v1/user/inviter":
                return inviter(user, body(request));
            case "GET /api/v1/user/mainapp/course/lesson":
                return lessonsOfCourse(user, request.getParameter("courseId"));
            case "GET /api/v1/user/mainapp/session":
                return sessionsOfBook(user, request.getParameter("id"));
            case "POST /api/v1/user/mainapp/exam":
                return exam(user, body(request));
            case "GET /api/v1/purchase/pre":
                return preCourse(user, request.getParameter("id"));
            case "GET /api/v1/purchase/pre/session":
                return preBook(user, request.getParameter("id"));
            case "GET /api/v1/user/financial":
                return ok(history(user));
            case "POST /api/v1/user/flashcard/mark":
                return mark(user, body(request));
            case "POST /api/v1/user/flashcard/seen":
                return cardsSeen(user, body(request));
            case "GET /api/v1/user/flashcard/seen":
                return ok(cardSeenCounts(user));
            case "POST /api/v1/user/seen":
                user.seen.add(body(request));
                return ok(new JsonObject());
            case "GET /api/v1/purchase/courses":
                return ok(purchasableCourses(user));
            case "GET /api/v1/user/seen":
                return ok(seenByType(user));
            case "POST /api/v1/user/notification":
                user.notificationToken = body(request).get("notificationToken").getAsString();
                user.notificationTokens.add(user.notificationToken);
                return ok(new JsonObject());
            default:
                break;
        }
        Matcher buy = Pattern.compile("/api/v1/purchase/(lesson|course|session|book)").matcher(path);
        if (method.equals("POST") && buy.matches()) {
            return purchase(user, buy.group(1), body(request), request);
        }
        return status(404, "not found");
    }

    private static String header(HttpServletRequest request, String name) {
        String value = request.getHeader(name);
        return value == null ? "" : value;
    }

    private JsonObject body(HttpServletRequest request) throws IOException {
        String text = new String(request.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static JsonArray array(JsonObject object, String name) {
        return object.has(name) && object.get(name).isJsonArray() ? object.getAsJsonArray(name) : new JsonArray();
    }

    private static String id(JsonElement element) {
        return element.getAsJsonObject().get("_id").getAsString();
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private static String now() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now());
    }

    private String newId() {
        return String.format("%024x", nextId++);
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    // ---------------------------------------------------------------- start and content

    private JsonObject database() {
        JsonObject db = new JsonObject();
        db.addProperty("ver", seed.getAsJsonObject("splash").get("dbVer").getAsInt());
        db.add("db", seed.get("mainApps"));
        db.add("books", seed.get("books"));
        return db;
    }

    private Reply splash(User user) {
        JsonObject splash = seed.getAsJsonObject("splash").deepCopy();
        splash.addProperty("first", user != null && string(user.profile, "name").isEmpty());
        splash.addProperty("now", now());
        JsonObject unblocked = new JsonObject();
        JsonArray ownedCourses = new JsonArray();
        JsonArray ownedBooks = new JsonArray();
        if (user != null) {
            for (Map.Entry<String, String> entry : user.owned.entrySet()) {
                Purchase purchase = purchases.get(entry.getValue());
                JsonObject item = new JsonObject();
                item.addProperty("_id", purchase.id + "-" + entry.getKey());
                JsonObject lesson = lessons.get(entry.getKey());
                if (lesson != null) {
                    item.addProperty("unblockedVideo", true);
                    item.addProperty("course", string(lesson, "course"));
                    item.addProperty("lesson", entry.getKey());
                } else {
                    item.addProperty("book", string(sessions.get(entry.getKey()), "book"));
                    item.addProperty("session", entry.getKey());
                }
                item.addProperty("expireDate", expiry(purchase));
                item.addProperty("type", purchase.type);
                (lesson != null ? ownedCourses : ownedBooks).add(item);
            }
        }
        unblocked.add("unblockedCourses", ownedCourses);
        unblocked.add("unblockedBooks", ownedBooks);
        splash.add("unblockeds", unblocked);
        return new Reply(user == null ? 401 : 200, splash);
    }

    private static String expiry(Purchase purchase) {
        return Instant.parse(purchase.paidAt).plus(365, ChronoUnit.DAYS).toString();
    }

    private JsonArray news(Predicate<JsonObject> filter) {
        JsonArray list = new JsonArray();
        for (JsonElement item : seed.getAsJsonArray("news")) {
            if (filter.test(item.getAsJsonObject())) {
                list.add(item);
            }
        }
        return list;
    }

    private Reply lessonsOfCourse(User user, String courseId) {
        JsonObject course = courses.get(courseId);
        if (course == null) {
            return status(404, "no such course");
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : array(course, "lessons")) {
            JsonObject lesson = element.getAsJsonObject().deepCopy();
            lesson.remove("flashCards");
            lesson.remove("parentExercises");
            unlock(user, lesson);
            lesson.addProperty("unBlockedVideo", lesson.get("unblocked").getAsBoolean());
            list.add(lesson);
        }
        return ok(list);
    }

    private Reply sessionsOfBook(User user, String bookId) {
        JsonObject book = books.get(bookId);
        if (book == null) {
            return status(404, "no such book");
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : array(book, "sessions")) {
            JsonObject session = element.getAsJsonObject().deepCopy();
            session.remove("childExercises");
            unlock(user, session);
            list.add(session);
        }
        return ok(list);
    }

    /**
     * Sets unblocked (bought and paid, with its expireDate) on a copy of a lesson or session; a free one is open by
     * its isFree, as in the imported content.
     */
    private void unlock(User user, JsonObject item) {
        String purchaseId = user.owned.get(id(item));
        item.addProperty("unblocked", purchaseId != null);
        item.addProperty("expireDate", purchaseId == null ? "" : expiry(purchases.get(purchaseId)));
    }

    private boolean owns(User user, JsonObject item) {
        return user.owned.containsKey(id(item)) || item.has("isFree") && item.get("isFree").getAsBoolean();
    }

    private Reply exam(User user, JsonObject body) {
        String courseId = string(body, "id");
        if (!courses.containsKey(courseId)) {
            return status(404, "no such course");
        }
        if (!user.exams.contains(courseId)) {
            user.exams.add(courseId);
        }
        return status(200, "exam requested");
    }

    // ---------------------------------------------------------------- login and profile

    private Reply sendCode(JsonObject auth) {
        String phone = string(auth, "phone");
        if (!phone.matches("\\+?[0-9]{6,15}")) {
            return status(400, "bad phone number");
        }
        Code code = codes.get(phone);
        long nowMillis = System.currentTimeMillis();
        if (code != null && !code.used && nowMillis - code.issuedAt < CODE_WAIT_SECONDS * 1000L) {
            return status(429, "wait before asking for another code");
        }
        code = new Code();
        code.code = String.format("%05d", random.nextInt(100000));
        code.issuedAt = nowMillis;
        codes.put(phone, code);
        System.out.println("[stub backend] one-time code for " + phone + ": " + code.code);
        return status(200, "code sent");
    }

    private Reply verify(JsonObject auth) {
        String phone = string(auth, "phone");
        Code code = codes.get(phone);
        if (code != null && code.wrong >= CODE_TRIES) {
            return status(429, "too many wrong codes; ask for a new one");
        }
        if (code == null || code.used || !code.code.equals(string(auth, "code"))) {
            if (code != null && !code.used) {
                code.wrong++;
            }
            return status(403, "wrong code");
        }
        User user = usersByPhone.get(phone);
        String androidId = string(auth, "androidId");
        if (user != null && !user.androidId.isEmpty() && !androidId.isEmpty() && !user.androidId.equals(androidId)) {
            return status(402, "this number is active on another phone");
        }
        code.used = true;
        if (user == null) {
            user = new User();
            user.id = newId();
            user.phone = phone;
            user.profile.addProperty("inviteCode", "VL" + user.id.substring(18).toUpperCase());
            user.profile.addProperty("score", 0);
            usersByPhone.put(phone, user);
        }
        if (user.androidId.isEmpty()) {
            user.androidId = androidId;
        }
        String token = newToken();
        tokens.put(token, user);
        return ok(profile(user, token));
    }

    private Reply guest() {
        User user = new User();
        user.id = newId();
        user.guest = true;
        String token = newToken();
        tokens.put(token, user);
        return ok(profile(user, token));
    }

    private JsonObject profile(User user, String token) {
        JsonObject profile = user.profile.deepCopy();
        profile.addProperty("_id", user.id);
        profile.addProperty("phone", user.phone);
        profile.addProperty("token", token);
        return profile;
    }

    private Reply updateProfile(User user, JsonObject update, String token) {
        for (String field : new String[] {"name", "ostanId", "ostan", "cityId", "city", "interestId", "gender", "age"}) {
            if (update.has(field)) {
                user.profile.add(field, update.get(field));
            }
        }
        for (JsonElement favourite : seed.getAsJsonArray("favourites")) {
            if (id(favourite).equals(string(user.profile, "interestId"))) {
                user.profile.add("interest", favourite);
            }
        }
        return ok(profile(user, token));
    }

    private Reply uploadPicture(User user, HttpServletRequest request) throws IOException {
        request.setAttribute("org.eclipse.jetty.multipartConfig", new MultipartConfigElement(System.getProperty("java.io.tmpdir")));
        Part part;
        try {
            part = request.getPart("image");
        } catch (Exception e) {
            part = null;
        }
        if (part == null) {
            return status(400, "no image");
        }
        String path = "/uploads/profile/" + user.id + "-" + (nextId++) + ".jpeg";
        try (InputStream in = part.getInputStream()) {
            uploads.put(path, in.readAllBytes());
        }
        user.profile.addProperty("picturePath", path);
        return ok(profile(user, header(request, "Authorization")));
    }

    private Reply inviter(User user, JsonObject body) {
        String code = string(body, "code");
        User inviter = null;
        for (User other : usersByPhone.values()) {
            if (other != user && string(other.profile, "inviteCode").equalsIgnoreCase(code)) {
                inviter = other;
            }
        }
        if (inviter == null || user.profile.has("inviter")) {
            return status(400, "wrong inviter code");
        }
        String name = string(inviter.profile, "name").isEmpty() ? inviter.phone : string(inviter.profile, "name");
        user.profile.addProperty("inviter", name);
        user.profile.addProperty("score", user.profile.get("score").getAsInt() + 10);
        inviter.profile.addProperty("score", inviter.profile.get("score").getAsInt() + 10);
        JsonObject reply = new JsonObject();
        reply.addProperty("score", user.profile.get("score").getAsInt());
        reply.addProperty("inviter", name);
        return ok(reply);
    }

    /** The contents the user has seen, by their type: [{itemType, items: [{id}]}]. */
    private static JsonArray seenByType(User user) {
        Map<String, JsonArray> byType = new LinkedHashMap<>();
        for (JsonObject seen : user.seen) {
            JsonObject item = new JsonObject();
            item.add("id", seen.get("id"));
            byType.computeIfAbsent(seen.get("type").getAsString(), type -> new JsonArray()).add(item);
        }
        JsonArray list = new JsonArray();
        byType.forEach((type, items) -> {
            JsonObject group = new JsonObject();
            group.addProperty("itemType", type);
            group.add("items", items);
            list.add(group);
        });
        return list;
    }

    /** A grade per course whose flash cards the user has seen: the share of its cards seen, on the app's 0 to 5 stars. */
    private JsonArray grades(User user) {
        JsonArray list = new JsonArray();
        for (JsonObject course : courses.values()) {
            int cards = 0;
            int seen = 0;
            for (JsonElement lesson : array(course, "lessons")) {
                for (JsonElement card : array(lesson.getAsJsonObject(), "flashCards")) {
                    cards++;
                    seen += user.cardSeen.containsKey(id(card)) ? 1 : 0;
                }
            }
            if (seen > 0) {
                JsonObject row = new JsonObject();
                JsonObject summary = course.deepCopy();
                summary.remove("lessons");
                row.add("course", summary);
                row.addProperty("grade", Math.round(50.0 * seen / cards) / 10.0);
                list.add(row);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- purchases

    private Reply preCourse(User user, String id) {
        JsonObject lesson = lessons.get(id);
        JsonObject course = lesson != null ? courses.get(string(lesson, "course")) : courses.get(id);
        if (course == null) {
            return status(404, "no such lesson or course");
        }
        int full = 0;
        int rest = 0;
        JsonArray owned = new JsonArray();
        for (JsonElement element : array(course, "lessons")) {
            JsonObject item = element.getAsJsonObject();
            full += item.get("priceToman").getAsInt();
            if (owns(user, item)) {
                JsonObject copy = item.deepCopy();
                copy.remove("flashCards");
                copy.remove("parentExercises");
                unlock(user, copy);
                owned.add(copy);
            } else {
                rest += item.get("priceToman").getAsInt();
            }
        }
        JsonObject pre = new JsonObject();
        pre.addProperty("lessonPrice", lesson == null ? 0 : lesson.get("priceToman").getAsInt());
        pre.addProperty("coursePrice", rest);
        pre.addProperty("defultPrice", full);
        pre.add("unblockedLessons", owned);
        return ok(pre);
    }

    /** The courses that still have lessons to buy, each with the price of the rest: [{_id, title, titleEn, price}]. */
    private JsonArray purchasableCourses(User user) {
        JsonArray list = new JsonArray();
        for (JsonObject course : courses.values()) {
            int rest = 0;
            for (JsonElement element : array(course, "lessons")) {
                JsonObject lesson = element.getAsJsonObject();
                rest += owns(user, lesson) ? 0 : lesson.get("priceToman").getAsInt();
            }
            if (rest > 0) {
                JsonObject item = new JsonObject();
                item.add("_id", course.get("_id"));
                item.add("title", course.get("title"));
                item.add("titleEn", course.get("titleEn"));
                item.addProperty("price", rest);
                list.add(item);
            }
        }
        return list;
    }

    private Reply preBook(User user, String id) {
        JsonObject session = sessions.get(id);
        JsonObject book = session != null ? books.get(string(session, "book")) : books.get(id);
        if (book == null) {
            return status(404, "no such session or book");
        }
        int full = 0;
        int rest = 0;
        JsonArray owned = new JsonArray();
        for (JsonElement element : array(book, "sessions")) {
            JsonObject item = element.getAsJsonObject();
            full += item.get("priceToman").getAsInt();
            if (owns(user, item)) {
                JsonObject copy = item.deepCopy();
                copy.remove("childExercises");
                unlock(user, copy);
                owned.add(copy);
            } else {
                rest += item.get("priceToman").getAsInt();
            }
        }
        JsonObject pre = new JsonObject();
        pre.addProperty("sessionPrice", session == null ? 0 : session.get("priceToman").getAsInt());
        pre.addProperty("bookPrice", rest);
        pre.addProperty("defultPrice", full);
        pre.add("unblockedSessions", owned);
        return ok(pre);
    }

    private Reply purchase(User user, String type, JsonObject body, HttpServletRequest request) {
        String id = string(body, "id");
        JsonObject bought;
        List<JsonObject> items = new ArrayList<>();
        switch (type) {
            case "lesson":
                bought = lessons.get(id);
                items.add(bought);
                break;
            case "course":
                bought = courses.get(id);
                if (bought != null) {
                    array(bought, "lessons").forEach(lesson -> items.add(lesson.getAsJsonObject()));
                }
                break;
            case "session":
                bought = sessions.get(id);
                items.add(bought);
                break;
            default:
                bought = books.get(id);
                if (bought != null) {
                    array(bought, "sessions").forEach(session -> items.add(session.getAsJsonObject()));
                }
                break;
        }
        if (bought == null) {
            return status(404, "no such " + type);
        }
        Purchase purchase = new Purchase();
        purchase.items = new ArrayList<>();
        for (JsonObject item : items) {
            if (!owns(user, item)) {
                purchase.items.add(id(item));
                purchase.price += item.get("priceToman").getAsInt();
            }
        }
        if (purchase.items.isEmpty()) {
            return status(400, "already bought");
        }
        purchase.id = newId();
        purchase.type = type;
        purchase.item = id;
        purchase.title = string(bought, "title");
        purchase.titleEn = string(bought, "titleEn");
        purchase.createdAt = now();
        purchase.user = user;
        purchases.put(purchase.id, purchase);
        JsonObject reply = new JsonObject();
        reply.addProperty("url", "http://" + request.getHeader("Host") + "/pay/" + purchase.id);
        return ok(reply);
    }

    private JsonObject history(User user) {
        JsonArray list = new JsonArray();
        for (Purchase purchase : purchases.values()) {
            if (purchase.user == user && purchase.paidAt != null) {
                JsonObject row = new JsonObject();
                row.addProperty("_id", purchase.id);
                row.addProperty("title", purchase.title);
                row.addProperty("titleEn", purchase.titleEn);
                row.addProperty("type", purchase.type);
                row.addProperty("priceToman", purchase.price);
                row.addProperty("createdAt", purchase.paidAt);
                list.add(row);
            }
        }
        JsonObject history = new JsonObject();
        history.add("purchases", list);
        history.addProperty("now", now());
        return history;
    }

    // ---------------------------------------------------------------- sync

    private Reply mark(User user, JsonObject body) {
        String id = string(body, "id");
        if (!flashCards.containsKey(id)) {
            return status(404, "no such flash card");
        }
        user.marks.put(id, body.get("mark").getAsBoolean());
        return ok(new JsonObject());
    }

    private Reply cardsSeen(User user, JsonObject body) {
        for (JsonElement element : array(body, "cards")) {
            JsonObject card = element.getAsJsonObject();
            String id = string(card, "id");
            if (!flashCards.containsKey(id)) {
                return status(404, "no such flash card: " + id);
            }
            user.cardSeen.merge(id, card.get("count").getAsInt(), Math::max);
        }
        return ok(new JsonObject());
    }

    private JsonArray cardSeenCounts(User user) {
        JsonArray list = new JsonArray();
        user.cardSeen.forEach((card, count) -> {
            JsonObject row = new JsonObject();
            row.addProperty("card", card);
            row.addProperty("count", count);
            list.add(row);
        });
        return list;
    }

    // ---------------------------------------------------------------- support chat

    private Reply messages(User user, String category, String page) {
        if (category == null || category.isEmpty() || page == null || !page.matches("[1-9][0-9]*")) {
            return status(400, "category and page wanted");
        }
        List<JsonObject> all = user.chat.getOrDefault(category, List.of());
        int pages = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int current = Integer.parseInt(page);
        int end = Math.max(0, all.size() - (current - 1) * PAGE_SIZE);
        JsonArray list = new JsonArray(); // newest first, as the app's ChatObserver reads a page
        for (int i = end - 1; i >= Math.max(0, end - PAGE_SIZE); i--) {
            list.add(all.get(i));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("isNextActive", current < pages);
        pagination.addProperty("allPages", pages);
        pagination.addProperty("currentPage", current);
        JsonObject reply = new JsonObject();
        reply.add("messages", list);
        reply.add("pagination", pagination);
        return ok(reply);
    }

    private void onChatConnection(SocketIoSocket socket) {
        User user;
        synchronized (this) {
            user = tokens.get(socket.getInitialQuery().getOrDefault("token", ""));
        }
        if (user == null) {
            socket.disconnect(true);
            return;
        }
        String[] category = {""};
        socket.on("join", args -> {
            category[0] = string(JsonParser.parseString(args[0].toString()).getAsJsonObject(), "category");
            socket.leaveAllRooms();
            socket.joinRoom(user.id + ":" + category[0]);
            List<JsonObject> history;
            synchronized (this) {
                List<JsonObject> all = user.chat.getOrDefault(category[0], List.of());
                history = new ArrayList<>(all.subList(Math.max(0, all.size() - PAGE_SIZE), all.size()));
            }
            socket.send("messages", jsonArray(history));
        });
        socket.on("message", args -> {
            JsonObject sent = JsonParser.parseString(args[0].toString()).getAsJsonObject();
            JsonObject message = new JsonObject();
            synchronized (this) {
                message.addProperty("_id", newId());
                message.addProperty("clientId", string(sent, "clientId"));
                message.addProperty("mode", string(sent, "mode"));
                message.addProperty("isAdmin", false);
                message.addProperty("message", string(sent, "message"));
                message.addProperty("imagePath", saveUpload(user, string(sent, "image"), ".jpeg"));
                message.addProperty("voicePath", saveUpload(user, string(sent, "voice"), ".m4a"));
                message.add("pdfPath", null);
                message.addProperty("category", string(sent, "category"));
                message.addProperty("userSeenStatus", true);
                message.addProperty("adminSeenStatus", false);
                message.addProperty("createdAt", now());
                user.chat.computeIfAbsent(string(sent, "category"), key -> new ArrayList<>()).add(message);
            }
            JsonArray one = new JsonArray();
            one.add(message);
            chat.broadcast(user.id + ":" + string(sent, "category"), "messages", jsonArray(one));
        });
    }

    /** Socket.IO sends org.json values. */
    private JSONArray jsonArray(Object messages) {
        try {
            return new JSONArray(gson.toJson(messages));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps a base64 image or voice of a chat message as an upload; its path, or null when empty. */
    private String saveUpload(User user, String base64, String extension) {
        if (base64.isEmpty()) {
            return null;
        }
        String path = "/uploads/chat/" + user.id + "-" + (nextId++) + extension;
        uploads.put(path, Base64.getMimeDecoder().decode(base64));
        return path;
    }

    // ---------------------------------------------------------------- media

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private void serveFile(String path, HttpServletRequest request, HttpServletResponse response) throws IOException {
        byte[] data;
        synchronized (this) {
            data = uploads.get(path);
        }
        File file = new File(dir, path.substring(1));
        if (data == null && path.startsWith("/media/") && !path.contains("..") && file.isFile()) {
            data = Files.readAllBytes(file.toPath());
        }
        if (data == null) {
            response.sendError(404);
            return;
        }
        response.setHeader("Accept-Ranges", "bytes");
        response.setContentType(contentType(path));
        long start = 0;
        long end = data.length - 1;
        String range = request.getHeader("Range");
        if (range != null) {
            Matcher matcher = RANGE.matcher(range.trim());
            boolean valid = matcher.matches() && !(matcher.group(1).isEmpty() && matcher.group(2).isEmpty());
            if (valid && matcher.group(1).isEmpty()) {
                start = Math.max(0, data.length - Long.parseLong(matcher.group(2)));
            } else if (valid) {
                start = Long.parseLong(matcher.group(1));
                end = matcher.group(2).isEmpty() ? end : Math.min(end, Long.parseLong(matcher.group(2)));
            }
            if (!valid || start > end) {
                response.setHeader("Content-Range", "bytes */" + data.length);
                response.sendError(416);
                return;
            }
            response.setStatus(206);
            response.setHeader("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
        }
        response.setContentLength((int) (end - start + 1));
        response.getOutputStream().write(data, (int) start, (int) (end - start + 1));
    }

    private static String contentType(String path) {
        String name = path.toLowerCase();
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpeg") || name.endsWith(".jpg")) return "image/jpeg";
        if (name.endsWith(".pdf")) return "application/pdf";
        if (name.endsWith(".wav")) return "audio/wav";
        if (name.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }
}
