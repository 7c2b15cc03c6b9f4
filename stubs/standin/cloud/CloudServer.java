/*
 * Stand-in for the app's cloud backend, which can't be had here: a small working server on the JDK's
 * HTTP server. Every endpoint takes POST with one form field "json" and answers a flat JSON object
 * (successful, errorCode, deprecated and the reply type's fields, every field present). It keeps its
 * state (users, sessions, codes, gloves, counters, uploads, library content) in state.json under its
 * folder; verification codes and emergency messages go to outbox.txt there instead of an SMS gateway.
 * Run by itself: see README ("Cloud stand-in"). Tests start it in-process with start(0, folder).
 */
package standin.cloud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class CloudServer {
    static final int SESSION_NOT_EXISTS = 0x101, USER_NAME_IS_BLANK = 0x102, PASSWORD_IS_BLANK = 0x103,
            USER_CATEGORY_IS_INVALID = 0x104, USER_NOT_EXISTS = 0x105, PHONE_NUMBER_IS_BLANK = 0x106,
            USER_WITH_SAME_NAME = 0x107, NICK_NAME_IS_BLANK = 0x109, NICK_NAME_ALREADY_EXISTS = 0x110,
            INVALID_PHONE_NUMBER = 0x111, CODE_FREEZING = 0x113, CODE_NOT_ALIVE = 0x114,
            NAME_NOT_USING_PHONE = 0x115, PHONE_HAS_BEEN_USED = 0x116, CODE_NOT_VALID = 0x117,
            USER_OR_PASSWORD_NOT_CORRECT = 0x118, USED_BY_UNREGISTERED_USER = 0x119,
            BLUETOOTH_ADDRESS_IS_EMPTY = 0x401, GLOVE_CODE_IS_EMPTY = 0x402, INVALID_GLOVE = 0x403,
            USER_HAS_BOUND_ONE_GLOVE = 0x404, GLOVE_IS_IN_EXCEPTIONAL_STATE = 0x405,
            GLOVE_BOUND_BY_OTHER_USER = 0x406, INVALID_CONSUMPTION_VALUE = 0x501, NO_VOICE_SECRET = 0x701;
    static final long CODE_ALIVE_MS = 5 * 60_000, CODE_RESEND_MS = 60_000;
    static final int COUNT_PER_CALL = 100;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final File folder;
    private final JsonObject state;
    private HttpServer server;

    public CloudServer(File folder) throws IOException {
        this.folder = folder;
        folder.mkdirs();
        File file = new File(folder, "state.json");
        state = file.exists() ? JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject() : CloudSeed.create();
        if (!file.exists()) save();
    }

    /** Starts on the loopback address; port 0 takes a free one. */
    public static CloudServer start(int port, File folder) throws IOException {
        CloudServer cloud = new CloudServer(folder);
        cloud.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        cloud.server.createContext("/", cloud::handle);
        cloud.server.start();
        return cloud;
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() { server.stop(0); }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File folder = new File(args.length > 1 ? args[1] : "target/cloud");
        CloudServer cloud = start(port, folder);
        System.out.println("cloud stand-in on " + cloud.baseUrl() + ", state and outbox in " + folder.getAbsolutePath());
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject req = new JsonObject();
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals("json")) {
                    req = JsonParser.parseString(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8)).getAsJsonObject();
                }
            }
            String path = exchange.getRequestURI().getPath();
            synchronized (state) {
                reply = route(path.substring(path.lastIndexOf('/') + 1), req);
                save();
            }
        } catch (RuntimeException e) {
            reply = fail(1);
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) { os.write(out); }
    }

    private JsonObject route(String action, JsonObject req) {
        switch (action) {
            case "Check": {
                JsonObject user = sessionUser(str(req, "key"));
                return user == null ? fail(SESSION_NOT_EXISTS, "category", 0) : ok("category", num(user, "category"));
            }
            case "Login": return login(req);
            case "GetUserEmergencyInfo": return emergencyInfo(num(req, "userId"));
            case "Register": return register(req);
            case "ResetPassword": return resetPassword(req);
            case "GetVerificationCodeForRegistration": return sendCode("register", req);
            case "GetVerificationCodeForResettingPassword": return sendCode("reset", req);
            case "CheckNickName":
                return ok("nickNameIsValid", !str(req, "nickName").isBlank() && find("users", u -> str(u, "nickName").equals(str(req, "nickName"))) == null);
            case "CheckUserName":
                return ok("userNameIsValid", !str(req, "userName").isBlank() && find("users", u -> str(u, "userName").equals(str(req, "userName"))) == null);
            case "CheckAppVersion": {
                JsonObject v = state.getAsJsonObject("appVersion");
                return ok("canUpdate", num(v, "code") > Long.parseLong(str(req, "currentVersion").isBlank() ? "0" : str(req, "currentVersion")),
                        "version", str(v, "version"), "link", str(v, "link"), "desc", str(v, "desc"));
            }
            case "GetLatestWelcomeNotice":
                return ok("welcomeNoticeDataJsonText", gson.toJson(state.get("welcomeNotice")));
            default:
        }
        JsonObject user = sessionUser(str(req, "sessionKey"));
        if (user == null) return fail(SESSION_NOT_EXISTS, SESSION_REPLY_FIELDS.getOrDefault(action, new Object[0]));
        return routeSession(action, req, user);
    }

    /** The reply fields of each session call that has any, blank, for the reply to a dead session. */
    private static final Map<String, Object[]> SESSION_REPLY_FIELDS = new HashMap<>();

    static {
        Object[] protocol = {"totalCount", 0, "countPerCall", 0}, items = {"versionItems", ""}, data = {"data", null};
        for (String a : List.of("GetGloveExceptionalStateListProtocol", "GetSyncProtocolSystemTemplatesOfSpecificCategory",
                "GetAnimationsOfSpecificCategorySyncProtocol", "GetTemplateDescriptionsOfSpecificCategorySyncProtocol",
                "GetTemplateSceneOfCategorySyncProtocol", "GetTemplateMultinationalAnimOfSpecificCategorySyncProtocol",
                "GetWordAnimationSyncProtocol", "GetSyncProtocolUserTemplatesByUserId", "GetSyncProtocolSystemTemplateStudies")) {
            SESSION_REPLY_FIELDS.put(a, protocol);
        }
        for (String a : List.of("GetVersionTreePartBaseSystemTemplateVersionItems", "GetVersionTreePartSystemTemplateVersionItemsOfSpecificCategoryId",
                "GetVersionTreePartBaseSystemTemplateAnimationVersionItems", "GetVersionTreePartSystemTemplateAnimationVersionItemsOfSpecificCategoryId",
                "GetVersionTreePartBaseSystemTemplateDescriptionVersionItems", "GetVersionTreePartSystemTemplateDesriptionVersionItemsOfSpecificCategoryId",
                "GetVerTreePartBaseSystemTemplateSceneVerItems", "GetVersionTreePartSystemTemplateMultinationalAnimVersionItemsOfSpecificCategoryId",
                "GetVersionTreePartWordVersionItems", "GetUserCategoryVersionItemsOfSpecificUser", "GetStudyVersionItemsOfSpecificCategoryOfSpecificUser")) {
            SESSION_REPLY_FIELDS.put(a, items);
        }
        for (String a : List.of("GetNewVersionSystemTemplate", "GetNewVersionSystemTemplateAnimation", "GetNewVersionSystemTemplateDescription",
                "GetNewVerSystemTemplateScene", "GetNewVersionSystemTemplateMultinationalAnim", "GetNewVersionWordAnimation")) {
            SESSION_REPLY_FIELDS.put(a, data);
        }
        for (String a : List.of("GetConsumptionDailyOneSentence", "GetConsumptionDailyRealtime", "GetConsumptionDailyTTS")) {
            SESSION_REPLY_FIELDS.put(a, new Object[]{"consumption", 0});
        }
        Object[] single = {"SendMessageForEmergency", "sentSuccessfully", false, "GetGloveExceptionalStateList", "states", "",
                "GetLatestScores", "progressState", "", "GetLatestUpdateTimeOfScores", "latestUpdateTime", "",
                "GetLatestSystemDataVersion", "latestVersion", "", "GetLatestVersionTree", "versionTree", "",
                "GetClientCommonSettings", "settings", "", "GetAllSystemTemplateCategories", "categories", "",
                "GetAllSystemTemplateCategoriesExtraInfo", "info", "", "GetCategoryVersionTree", "versionTree", "",
                "GetSystemTemplatesOfSpecificCategory", "templates", "", "GetAnimationsOfSpecificCategory", "animations", "",
                "GetTemplateDescriptionsOfSpecificCategory", "templateDescriptions", "",
                "GetTemplateSceneSegmentOfCategory", "templateSceneSegment", "",
                "GetTemplateMultinationalAnimOfSpecificCategory", "templateMultinational", "", "GetWordAnimations", "words", "",
                "GetUserTemplatesByUserId", "templates", new JsonArray(), "GetUserCategoryVersionOfSpecificUser", "dataVersion", "",
                "GetSpecificUserTemplateOfSpecificUser", "userTemplate", null, "GetSystemTemplateStudiesByUserId", "studies", new JsonArray(),
                "GetStudyVersionOfSpecificCategoryOfSpecificUser", "dataVersion", "", "GetSpecificStudidDataOfSpecificUser", "studied", null,
                "InsertUserTemplate", "newUserTemplateId", 0};
        for (int i = 0; i < single.length; i += 3) SESSION_REPLY_FIELDS.put((String) single[i], new Object[]{single[i + 1], single[i + 2]});
        SESSION_REPLY_FIELDS.put("GetUserBoundGlove", new Object[]{"hasBinding", false, "bluetoothAddress", "", "code", ""});
        SESSION_REPLY_FIELDS.put("GetVoiceSecret", new Object[]{"appId", 0, "projectId", 0, "secretId", "", "secretKey", ""});
        SESSION_REPLY_FIELDS.put("GetSystemTemplateCategoryIncludingByUserId", new Object[]{"categoryIds", "", "dataVersion", ""});
    }

    private JsonObject routeSession(String action, JsonObject req, JsonObject user) {
        int userId = (int) num(user, "id");
        switch (action) {
            case "Logout":
                state.getAsJsonObject("sessions").remove(str(req, "loginSessionKey"));
                state.getAsJsonObject("sessions").remove(str(req, "sessionKey"));
                return ok();
            case "Unregister": return unregister(req, user);
            case "GetVerificationCodeForUnregistration": return sendCode("unregister", req);
            case "UpdateNickName": {
                String nick = str(req, "updatingNickName");
                if (nick.isBlank()) return fail(NICK_NAME_IS_BLANK);
                if (find("users", u -> str(u, "nickName").equals(nick) && u != user) != null) return fail(NICK_NAME_ALREADY_EXISTS);
                user.addProperty("nickName", nick);
                return ok();
            }
            case "SaveUserProfile":
                for (String key : req.keySet()) {
                    if (!List.of("id", "sessionKey", "appId", "currentVersion", "distributionChannel").contains(key)) user.add(key, req.get(key));
                }
                return ok();
            case "SendMessageForEmergency": {
                JsonObject em = emergency(userId);
                em.add("latestTriggerMessageDate", req.get("latestTriggerMessageDate"));
                em.add("latestDayTriggerMessageCount", req.get("latestDayTriggerMessageCount"));
                em.addProperty("updateTime", now());
                outbox("EMERGENCY from " + str(req, "realName") + " " + str(req, "phoneNumber") + " at "
                        + str(req, "latestTriggerMessageDate") + " to " + req.get("contacts"));
                return ok("sentSuccessfully", true);
            }
            case "CancelSendDelayMessageForEmergency":
                outbox("EMERGENCY CANCELLED from " + str(req, "phoneNumber") + " at " + str(req, "dateTime"));
                return ok();
            case "UpdateUserEmergencySecurityCode":
            case "UpdateUserEmergencyTemplate": {
                JsonObject em = emergency(userId);
                for (String key : List.of("securityCode", "emergencyTemplateId", "emergencyTemplateName", "emergencyTemplateData", "updateTime")) {
                    if (req.has(key)) em.add(key, req.get(key));
                }
                return ok();
            }
            case "UserBindGlove": return bindGlove(req, userId);
            case "GetUserBoundGlove": {
                JsonObject glove = find("gloves", g -> num(g, "boundUserId") == userId);
                return ok("hasBinding", glove != null, "bluetoothAddress", glove == null ? "" : str(glove, "bluetoothAddress"),
                        "code", glove == null ? "" : str(glove, "code"));
            }
            case "GetGloveExceptionalStateListProtocol": return protocol(rows("gloves", g -> num(g, "state") != 0));
            case "GetGloveExceptionalStateList": {
                JsonArray states = new JsonArray();
                for (JsonObject g : page(rows("gloves", g -> num(g, "state") != 0), req)) {
                    states.add(pick(g, "bluetoothAddress", "code", "state"));
                }
                return ok("states", gson.toJson(states));
            }
            case "GetConsumptionDailyOneSentence": return ok("consumption", consumption(userId, "oneSentence", 0));
            case "GetConsumptionDailyRealtime": return ok("consumption", consumption(userId, "realtime", 0));
            case "GetConsumptionDailyTTS": return ok("consumption", consumption(userId, "tts", 0));
            case "SetIncrementOneSentence": consumption(userId, "oneSentence", 1); return ok();
            case "SetIncrementRealtime":
            case "SetIncrementTTS": {
                long amount = num(req, "consumption");
                if (amount < 0) return fail(INVALID_CONSUMPTION_VALUE);
                consumption(userId, action.endsWith("TTS") ? "tts" : "realtime", amount);
                return ok();
            }
            case "GetVoiceSecret": {
                JsonObject s = state.getAsJsonObject("voiceSecret");
                if (s == null) return fail(NO_VOICE_SECRET, "appId", 0, "projectId", 0, "secretId", "", "secretKey", "");
                return ok("appId", num(s, "appId"), "projectId", num(s, "projectId"), "secretId", str(s, "secretId"), "secretKey", str(s, "secretKey"));
            }
            case "UpdateScores": {
                JsonObject scores = new JsonObject();
                scores.add("progressState", req.get("progressState"));
                scores.add("updateTime", req.get("updateTime"));
                state.getAsJsonObject("scores").add(String.valueOf(userId), scores);
                return ok();
            }
            case "GetLatestUpdateTimeOfScores":
            case "GetLatestScores": {
                JsonObject scores = state.getAsJsonObject("scores").getAsJsonObject(String.valueOf(userId));
                return action.equals("GetLatestScores") ? ok("progressState", scores == null ? "" : str(scores, "progressState"))
                        : ok("latestUpdateTime", scores == null ? "" : str(scores, "updateTime"));
            }
            default:
        }
        JsonObject reply = routeSync(action, req, userId);
        return reply != null ? reply : routeUpload(action, req, userId);
    }

    private JsonObject routeSync(String action, JsonObject req, int userId) {
        int categoryId = req.has("categoryId") ? (int) num(req, "categoryId") : 1;
        Predicate<JsonObject> ofCategory = r -> categoryOf(r) == categoryId;
        switch (action) {
            case "GetLatestSystemDataVersion": return ok("latestVersion", latestVersion());
            case "GetLatestVersionTree": return ok("versionTree", gson.toJson(versionTree()));
            case "GetClientCommonSettings": return ok("settings", gson.toJson(state.get("settings")));
            case "GetAllSystemTemplateCategories": return ok("categories", gson.toJson(state.get("categories")));
            case "GetAllSystemTemplateCategoriesExtraInfo": return ok("info", gson.toJson(state.get("extraInfo")));
            case "GetCategoryVersionTree": {
                JsonArray tree = new JsonArray();
                for (JsonObject c : rows("categories", c -> true)) tree.add(categoryVersionTree((int) num(c, "id")));
                return ok("versionTree", gson.toJson(tree));
            }
            case "GetSyncProtocolSystemTemplatesOfSpecificCategory": return protocol(rows("templates", ofCategory));
            case "GetSystemTemplatesOfSpecificCategory": return ok("templates", gson.toJson(page(rows("templates", ofCategory), req)));
            case "GetAnimationsOfSpecificCategorySyncProtocol": return protocol(rows("animations", ofCategory));
            case "GetAnimationsOfSpecificCategory": return ok("animations", gson.toJson(page(rows("animations", ofCategory), req)));
            case "GetTemplateDescriptionsOfSpecificCategorySyncProtocol": return protocol(rows("descriptions", ofCategory));
            case "GetTemplateDescriptionsOfSpecificCategory": return ok("templateDescriptions", gson.toJson(page(rows("descriptions", ofCategory), req)));
            case "GetTemplateSceneOfCategorySyncProtocol": return protocol(rows("scenes", ofCategory));
            case "GetTemplateSceneSegmentOfCategory": return ok("templateSceneSegment", gson.toJson(page(rows("scenes", ofCategory), req)));
            case "GetTemplateMultinationalAnimOfSpecificCategorySyncProtocol": return protocol(rows("multinational", ofCategory));
            case "GetTemplateMultinationalAnimOfSpecificCategory": return ok("templateMultinational", gson.toJson(page(rows("multinational", ofCategory), req)));
            case "GetWordAnimationSyncProtocol": return protocol(rows("words", w -> true));
            case "GetWordAnimations": return ok("words", gson.toJson(page(rows("words", w -> true), req)));
            case "GetVersionTreePartBaseSystemTemplateVersionItems":
            case "GetVersionTreePartSystemTemplateVersionItemsOfSpecificCategoryId": return versionItems(rows("templates", ofCategory));
            case "GetVersionTreePartBaseSystemTemplateAnimationVersionItems":
            case "GetVersionTreePartSystemTemplateAnimationVersionItemsOfSpecificCategoryId": return versionItems(rows("animations", ofCategory));
            case "GetVersionTreePartBaseSystemTemplateDescriptionVersionItems":
            case "GetVersionTreePartSystemTemplateDesriptionVersionItemsOfSpecificCategoryId": return versionItems(rows("descriptions", ofCategory));
            case "GetVerTreePartBaseSystemTemplateSceneVerItems": return versionItems(rows("scenes", ofCategory));
            case "GetVersionTreePartSystemTemplateMultinationalAnimVersionItemsOfSpecificCategoryId": return versionItems(rows("multinational", ofCategory));
            case "GetVersionTreePartWordVersionItems": return versionItems(rows("words", w -> true));
            case "GetNewVersionSystemTemplate": return newVersion("templates", req);
            case "GetNewVersionSystemTemplateAnimation": return newVersion("animations", req);
            case "GetNewVersionSystemTemplateDescription": return newVersion("descriptions", req);
            case "GetNewVerSystemTemplateScene": return newVersion("scenes", req);
            case "GetNewVersionSystemTemplateMultinationalAnim": return newVersion("multinational", req);
            case "GetNewVersionWordAnimation": return newVersion("words", req);
            case "GetSystemTemplateCategoryIncludingByUserId": {
                JsonObject owned = state.getAsJsonObject("owned").getAsJsonObject(String.valueOf(userId));
                return ok("categoryIds", owned == null ? "" : str(owned, "categoryIds"), "dataVersion", owned == null ? "" : str(owned, "dataVersion"));
            }
            case "UpdateSystemTemplateCategoryIncludingByUserId": {
                JsonObject owned = new JsonObject();
                owned.addProperty("categoryIds", str(req, "categoryIds"));
                owned.addProperty("dataVersion", str(req, "updateTime"));
                state.getAsJsonObject("owned").add(String.valueOf(userId), owned);
                return ok();
            }
            case "GetSyncProtocolUserTemplatesByUserId": return protocol(userTemplates(userId));
            case "GetUserTemplatesByUserId": {
                JsonArray templates = new JsonArray();
                for (JsonObject t : page(userTemplates(userId), req)) templates.add(pick(t, "id", "name", "data", "ut"));
                return ok("templates", templates);
            }
            case "GetUserCategoryVersionOfSpecificUser": return ok("dataVersion", maxVersion(rows("userTemplates", t -> num(t, "userId") == userId)));
            case "GetUserCategoryVersionItemsOfSpecificUser": return versionItems(userTemplates(userId));
            case "GetSpecificUserTemplateOfSpecificUser": {
                JsonObject t = find("userTemplates", r -> num(r, "userId") == userId && num(r, "id") == num(req, "templateId") && !r.get("deleted").getAsBoolean());
                return ok("userTemplate", t == null ? null : pick(t, "id", "name", "data", "ut"));
            }
            case "GetSyncProtocolSystemTemplateStudies": return protocol(studies(userId, c -> true));
            case "GetSystemTemplateStudiesByUserId": {
                JsonArray studies = new JsonArray();
                for (JsonObject s : page(studies(userId, c -> true), req)) studies.add(pick(s, "tid", "data", "ut", "sc", "hs"));
                return ok("studies", studies);
            }
            case "GetStudyVersionOfSpecificCategoryOfSpecificUser": return ok("dataVersion", maxVersion(studies(userId, c -> c == categoryId)));
            case "GetStudyVersionItemsOfSpecificCategoryOfSpecificUser": return versionItems(studies(userId, c -> c == categoryId));
            case "GetSpecificStudidDataOfSpecificUser": {
                JsonObject s = find("studies", r -> num(r, "userId") == userId && num(r, "tid") == num(req, "studiedTemplateId"));
                return ok("studied", s == null ? null : pick(s, "tid", "data", "ut", "sc", "hs"));
            }
            default: return null;
        }
    }

    private JsonObject routeUpload(String action, JsonObject req, int userId) {
        switch (action) {
            case "UpdateTemplateStudy": {
                JsonObject s = find("studies", r -> num(r, "userId") == userId && num(r, "tid") == num(req, "templateId"));
                if (s == null) {
                    s = new JsonObject();
                    s.addProperty("userId", userId);
                    s.addProperty("tid", num(req, "templateId"));
                    s.addProperty("sc", 0);
                    s.addProperty("hs", 0f);
                    state.getAsJsonArray("studies").add(s);
                }
                s.addProperty("data", str(req, "data"));
                s.addProperty("ut", str(req, "updateTime"));
                s.addProperty("sc", num(s, "sc") + 1);
                s.addProperty("hs", Math.max(s.get("hs").getAsFloat(), req.has("score") ? req.get("score").getAsFloat() : 0f));
                return ok();
            }
            case "InsertUserTemplate": {
                long id = num(state, "nextUserTemplateId");
                state.addProperty("nextUserTemplateId", id + 1);
                JsonObject t = new JsonObject();
                t.addProperty("id", id);
                t.addProperty("userId", userId);
                t.addProperty("name", str(req, "name"));
                t.addProperty("data", str(req, "data"));
                t.addProperty("ut", str(req, "updateTime"));
                t.addProperty("deleted", false);
                state.getAsJsonArray("userTemplates").add(t);
                return ok("newUserTemplateId", id);
            }
            case "UpdateUserTemplate":
            case "DeleteUserTemplate": {
                long id = num(req, req.has("id") ? "id" : req.has("deletingUserTemplateServerId") ? "deletingUserTemplateServerId" : "templateId");
                JsonObject t = find("userTemplates", r -> num(r, "userId") == userId && num(r, "id") == id);
                if (t == null) return fail(0x303);
                if (action.startsWith("Delete")) {
                    t.addProperty("deleted", true);
                } else {
                    t.addProperty("name", str(req, "name"));
                    t.addProperty("data", str(req, "data"));
                }
                t.addProperty("ut", str(req, "updateTime"));
                return ok();
            }
            case "InsertLibraryValidation":
            case "InsertGameResult":
            case "InsertBaseLibraryAmend":
            case "InsertVoiceSegmentationUnhit": {
                JsonObject row = req.deepCopy();
                row.addProperty("kind", action);
                row.remove("sessionKey");
                state.getAsJsonArray("statistics").add(row);
                return ok();
            }
            default: return fail(1);
        }
    }

    // ---- account ----

    private JsonObject login(JsonObject req) {
        JsonObject user = find("users", u -> str(u, "userName").equals(str(req, "userName")));
        if (str(req, "userName").isBlank()) return fail(USER_NAME_IS_BLANK);
        if (str(req, "password").isBlank()) return fail(PASSWORD_IS_BLANK);
        if (user == null) return fail(USER_NOT_EXISTS);
        if (user.get("unregistered").getAsBoolean()) return fail(USED_BY_UNREGISTERED_USER);
        if (!hash(str(user, "salt"), str(req, "password")).equals(str(user, "passwordHash"))) return fail(USER_OR_PASSWORD_NOT_CORRECT);
        String key = token();
        state.getAsJsonObject("sessions").addProperty(key, num(user, "id"));
        JsonObject reply = ok("loginSessionKey", key, "userId", num(user, "id"), "userName", str(user, "userName"),
                "categoryId", num(user, "category"), "nickName", str(user, "nickName"), "phoneNumber", str(user, "phoneNumber"),
                "registerTime", str(user, "registerTime"));
        for (String key2 : List.of("realName", "nation", "idCardNumber", "disabilityCardNumber", "wechat", "address", "graduateSchool",
                "educationBackground", "guardian1IsHearingPeople", "guardian1RealName", "guardian1WeChat", "guardian1PhoneNumber",
                "guardian1Address", "guardian2IsHearingPeople", "guardian2RealName", "guardian2WeChat", "guardian2PhoneNumber", "guardian2Address")) {
            reply.add(key2, user.has(key2) ? user.get(key2) : null);
        }
        return reply;
    }

    private JsonObject register(JsonObject req) {
        String phone = str(req, "phoneNumber");
        if (str(req, "userName").isBlank()) return fail(USER_NAME_IS_BLANK);
        if (str(req, "password").isBlank()) return fail(PASSWORD_IS_BLANK);
        if (str(req, "nickName").isBlank()) return fail(NICK_NAME_IS_BLANK);
        if (phone.isBlank()) return fail(PHONE_NUMBER_IS_BLANK);
        if (!phone.matches("1\\d{10}")) return fail(INVALID_PHONE_NUMBER);
        long category = num(req, "category");
        if (category != 1 && category != 2) return fail(USER_CATEGORY_IS_INVALID);
        JsonObject sameName = find("users", u -> str(u, "userName").equals(str(req, "userName")) || str(u, "phoneNumber").equals(phone));
        if (sameName != null && sameName.get("unregistered").getAsBoolean()) return fail(USED_BY_UNREGISTERED_USER);
        if (sameName != null) return fail(str(sameName, "userName").equals(str(req, "userName")) ? USER_WITH_SAME_NAME : PHONE_HAS_BEEN_USED);
        if (find("users", u -> str(u, "nickName").equals(str(req, "nickName"))) != null) return fail(NICK_NAME_ALREADY_EXISTS);
        int codeError = useCode("register", phone, str(req, "verificationCode"));
        if (codeError != 0) return fail(codeError);
        long id = num(state, "nextUserId");
        state.addProperty("nextUserId", id + 1);
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("userName", str(req, "userName"));
        user.addProperty("salt", token());
        user.addProperty("passwordHash", hash(str(user, "salt"), str(req, "password")));
        user.addProperty("category", category);
        user.addProperty("nickName", str(req, "nickName"));
        user.addProperty("phoneNumber", phone);
        user.addProperty("registerTime", now());
        user.addProperty("unregistered", false);
        state.getAsJsonArray("users").add(user);
        return ok();
    }

    private JsonObject resetPassword(JsonObject req) {
        if (str(req, "userName").isBlank()) return fail(USER_NAME_IS_BLANK);
        if (str(req, "password").isBlank()) return fail(PASSWORD_IS_BLANK);
        JsonObject user = find("users", u -> str(u, "userName").equals(str(req, "userName")) && !u.get("unregistered").getAsBoolean());
        if (user == null) return fail(USER_NOT_EXISTS);
        if (!str(user, "phoneNumber").equals(str(req, "phoneNumber"))) return fail(NAME_NOT_USING_PHONE);
        int codeError = useCode("reset", str(req, "phoneNumber"), str(req, "verificationCode"));
        if (codeError != 0) return fail(codeError);
        user.addProperty("passwordHash", hash(str(user, "salt"), str(req, "password")));
        return ok();
    }

    private JsonObject unregister(JsonObject req, JsonObject user) {
        int codeError = useCode("unregister", str(user, "phoneNumber"), str(req, "verificationCode"));
        if (codeError != 0) return fail(codeError);
        user.addProperty("unregistered", true);
        JsonObject sessions = state.getAsJsonObject("sessions");
        for (String key : new ArrayList<>(sessions.keySet())) {
            if (sessions.get(key).getAsLong() == num(user, "id")) sessions.remove(key);
        }
        return ok();
    }

    private JsonObject sendCode(String purpose, JsonObject req) {
        String phone = str(req, "phoneNumber");
        if (purpose.equals("reset") && str(req, "userName").isBlank()) return fail(USER_NAME_IS_BLANK);
        if (!phone.matches("1\\d{10}")) return fail(INVALID_PHONE_NUMBER);
        JsonObject user = find("users", u -> str(u, "phoneNumber").equals(phone) && !u.get("unregistered").getAsBoolean());
        if (purpose.equals("register") && user != null) return fail(PHONE_HAS_BEEN_USED);
        if (!purpose.equals("register")) {
            JsonObject named = find("users", u -> str(u, "userName").equals(str(req, "userName").isBlank() ? phone : str(req, "userName"))
                    && !u.get("unregistered").getAsBoolean());
            if (named == null) return fail(USER_NOT_EXISTS);
            if (!str(named, "phoneNumber").equals(phone)) return fail(NAME_NOT_USING_PHONE);
        }
        long now = System.currentTimeMillis();
        JsonObject codes = state.getAsJsonObject("codes");
        JsonObject old = codes.getAsJsonObject(purpose + ":" + phone);
        if (old != null && !old.get("used").getAsBoolean()
                && (now - num(old, "createdAt") < CODE_RESEND_MS || now < num(old, "expiresAt"))) return fail(CODE_FREEZING);
        String code = String.format("%06d", random.nextInt(1_000_000));
        JsonObject entry = new JsonObject();
        entry.addProperty("code", code);
        entry.addProperty("createdAt", now);
        entry.addProperty("expiresAt", now + CODE_ALIVE_MS);
        entry.addProperty("used", false);
        codes.add(purpose + ":" + phone, entry);
        outbox("SMS to " + phone + " (" + purpose + "): verification code " + code);
        return ok();
    }

    /** 0 when the code is the live one sent to that phone for that purpose; it is then used up. */
    private int useCode(String purpose, String phone, String code) {
        JsonObject entry = state.getAsJsonObject("codes").getAsJsonObject(purpose + ":" + phone);
        if (entry == null || entry.get("used").getAsBoolean() || !str(entry, "code").equals(code)) return CODE_NOT_VALID;
        if (System.currentTimeMillis() > num(entry, "expiresAt")) return CODE_NOT_ALIVE;
        entry.addProperty("used", true);
        return 0;
    }

    private JsonObject emergencyInfo(long userId) {
        JsonObject em = state.getAsJsonObject("emergency").getAsJsonObject(String.valueOf(userId));
        JsonObject reply = ok();
        for (String key : List.of("securityCode", "emergencyAudioText", "emergencyTemplateId", "emergencyTemplateName",
                "emergencyTemplateData", "latestTriggerMessageDate", "latestDayTriggerMessageCount", "updateTime")) {
            reply.add(key, em != null && em.has(key) ? em.get(key) : null);
        }
        return reply;
    }

    private JsonObject emergency(int userId) {
        JsonObject all = state.getAsJsonObject("emergency");
        if (!all.has(String.valueOf(userId))) all.add(String.valueOf(userId), new JsonObject());
        return all.getAsJsonObject(String.valueOf(userId));
    }

    private JsonObject bindGlove(JsonObject req, int userId) {
        String address = str(req, "bluetoothAddress"), code = str(req, "code");
        if (address.isBlank()) return fail(BLUETOOTH_ADDRESS_IS_EMPTY);
        if (code.isBlank()) return fail(GLOVE_CODE_IS_EMPTY);
        JsonObject glove = find("gloves", g -> str(g, "bluetoothAddress").equalsIgnoreCase(address) && str(g, "code").equals(code));
        if (glove == null) return fail(INVALID_GLOVE);
        if (num(glove, "state") != 0) return fail(GLOVE_IS_IN_EXCEPTIONAL_STATE);
        if (num(glove, "boundUserId") != 0 && num(glove, "boundUserId") != userId) return fail(GLOVE_BOUND_BY_OTHER_USER);
        if (find("gloves", g -> num(g, "boundUserId") == userId && g != glove) != null) return fail(USER_HAS_BOUND_ONE_GLOVE);
        glove.addProperty("boundUserId", userId);
        return ok();
    }

    private long consumption(int userId, String kind, long add) {
        String key = userId + ":" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ":" + kind;
        JsonObject all = state.getAsJsonObject("consumption");
        long value = (all.has(key) ? all.get(key).getAsLong() : 0) + add;
        all.addProperty(key, value);
        return value;
    }

    // ---- library content and versions ----

    private int categoryOf(JsonObject row) {
        if (row.has("cid")) return (int) num(row, "cid");
        for (String key : new String[]{"tid", "SystemTemplateId", "templateId"}) {
            if (row.has(key)) {
                JsonObject t = find("templates", r -> num(r, "id") == num(row, key));
                return t == null ? 0 : (int) num(t, "cid");
            }
        }
        return 0;
    }

    private static String versionOf(JsonObject row) {
        for (String key : new String[]{"ut", "UpdateTime", "updateTime"}) if (row.has(key)) return str(row, key);
        return "";
    }

    private static long idOf(JsonObject row) {
        for (String key : new String[]{"animId", "id", "tid", "SystemTemplateId"}) if (row.has(key)) return num(row, key);
        return 0;
    }

    private static String maxVersion(List<JsonObject> rows) {
        String max = "";
        for (JsonObject row : rows) if (versionOf(row).compareTo(max) > 0) max = versionOf(row);
        return max;
    }

    private String latestVersion() {
        String max = "";
        for (String table : List.of("categories", "templates", "animations", "descriptions", "scenes", "multinational", "words", "settings")) {
            String v = maxVersion(rows(table, r -> true));
            if (v.compareTo(max) > 0) max = v;
        }
        return max;
    }

    private JsonObject versionTree() {
        boolean all = state.get("updateAllParts").getAsBoolean();
        Predicate<JsonObject> base = r -> categoryOf(r) == 1;
        JsonObject tree = new JsonObject();
        Object[] parts = {"UpdateAllParts", all, "SystemCategoriesVersion", maxVersion(rows("categories", r -> true)),
                "SystemTemplatesVersion", maxVersion(rows("templates", base)), "SystemTemplatesUpdateAll", all,
                "SystemTemplateAnimationsVersion", maxVersion(rows("animations", base)), "SystemTemplateAnimationsUpdateAll", all,
                "SystemTemplateDescriptionsVersion", maxVersion(rows("descriptions", base)), "SystemTemplateDescriptionsUpdateAll", all,
                "SystemTemplateSceneVersion", maxVersion(rows("scenes", base)), "SystemTemplateSceneUpdateAll", all,
                "WordsVersion", maxVersion(rows("words", r -> true)), "WordsUpdateAll", all,
                "ClientCommonSettingsVersion", maxVersion(rows("settings", r -> true)),
                "GloveExceptionalStatesVersion", maxVersion(rows("gloves", r -> true))};
        for (int i = 0; i < parts.length; i += 2) {
            String key = (String) parts[i];
            put(tree, key, parts[i + 1]);
            put(tree, Character.toLowerCase(key.charAt(0)) + key.substring(1), parts[i + 1]);
        }
        return tree;
    }

    private JsonObject categoryVersionTree(int categoryId) {
        boolean all = state.get("updateAllParts").getAsBoolean();
        Predicate<JsonObject> of = r -> categoryOf(r) == categoryId;
        JsonObject tree = new JsonObject();
        Object[] parts = {"id", categoryId, "dataVersion", maxVersion(rows("templates", of)), "dataUpdateAll", all,
                "animVersion", maxVersion(rows("animations", of)), "animUpdateAll", all,
                "descVersion", maxVersion(rows("descriptions", of)), "descUpdateAll", all,
                "multinationalAnimVersion", maxVersion(rows("multinational", of)), "multinationalAnimUpdateAll", all};
        for (int i = 0; i < parts.length; i += 2) put(tree, (String) parts[i], parts[i + 1]);
        return tree;
    }

    private JsonObject versionItems(List<JsonObject> rows) {
        JsonArray items = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("Id", idOf(row));
            item.addProperty("Version", versionOf(row));
            item.addProperty("id", idOf(row));
            item.addProperty("version", versionOf(row));
            items.add(item);
        }
        return ok("versionItems", gson.toJson(items));
    }

    private JsonObject newVersion(String table, JsonObject req) {
        JsonObject row = find(table, r -> idOf(r) == num(req, "id"));
        return row == null ? fail(0x302, "data", null) : ok("data", gson.toJson(row));
    }

    private JsonObject protocol(List<JsonObject> rows) {
        return ok("totalCount", rows.size(), "countPerCall", COUNT_PER_CALL);
    }

    private static List<JsonObject> page(List<JsonObject> rows, JsonObject req) {
        int from = (int) Math.max(0, (num(req, "callCount") - 1) * COUNT_PER_CALL);
        return rows.subList(Math.min(from, rows.size()), Math.min(from + COUNT_PER_CALL, rows.size()));
    }

    private List<JsonObject> userTemplates(int userId) {
        return rows("userTemplates", t -> num(t, "userId") == userId && !t.get("deleted").getAsBoolean());
    }

    private List<JsonObject> studies(int userId, Predicate<Integer> category) {
        return rows("studies", s -> num(s, "userId") == userId && category.test(categoryOf(s)));
    }

    // ---- helpers ----

    private JsonObject sessionUser(String key) {
        JsonElement id = key.isEmpty() ? null : state.getAsJsonObject("sessions").get(key);
        return id == null ? null : find("users", u -> num(u, "id") == id.getAsLong() && !u.get("unregistered").getAsBoolean());
    }

    private List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray(table)) if (filter.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        out.sort((a, b) -> Long.compare(idOf(a), idOf(b)));
        return out;
    }

    private JsonObject find(String table, Predicate<JsonObject> filter) {
        List<JsonObject> found = rows(table, filter);
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonObject pick(JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) out.add(key, row.get(key));
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isBlank() ? 0 : e.getAsLong();
    }

    private static void put(JsonObject o, String key, Object value) {
        if (value == null) o.add(key, null);
        else if (value instanceof Boolean) o.addProperty(key, (Boolean) value);
        else if (value instanceof Number) o.addProperty(key, (Number) value);
        else if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else o.addProperty(key, value.toString());
    }

    private static JsonObject ok(Object... fields) { return reply(true, 0, fields); }

    private static JsonObject fail(int errorCode, Object... fields) { return reply(false, errorCode, fields); }

    private static JsonObject reply(boolean successful, int errorCode, Object... fields) {
        JsonObject o = new JsonObject();
        o.addProperty("successful", successful);
        o.addProperty("errorCode", errorCode);
        o.addProperty("deprecated", false);
        for (int i = 0; i < fields.length; i += 2) put(o, (String) fields[i], fields[i + 1]);
        return o;
    }

    static String now() { return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()); }

    private String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static String hash(String salt, String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest((salt + text).getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void outbox(String line) {
        try {
            Files.writeString(new File(folder, "outbox.txt").toPath(), now() + " " + line + "\n", StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The code last "sent" to a phone for a purpose (register, reset, unregister), read from the outbox as a run would. */
    public String lastCode(String phone) throws IOException {
        String code = null;
        for (String line : Files.readAllLines(new File(folder, "outbox.txt").toPath())) {
            if (line.contains("SMS to " + phone + " ")) code = line.substring(line.lastIndexOf(' ') + 1);
        }
        return code;
    }

    private void save() {
        try {
            File tmp = new File(folder, "state.json.tmp");
            Files.writeString(tmp.toPath(), gson.toJson(state), StandardCharsets.UTF_8);
            Files.move(tmp.toPath(), new File(folder, "state.json").toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
