/*
 * Seed data of the cloud stand-in (see CloudServer): the base library (category 1) and two
 * downloadable libraries, each with templates, animations, descriptions, scenes and multinational
 * animations, plus word animations, client settings, the app version, a welcome notice, a voice
 * secret placeholder and glove records. Blobs are in the app's format: Base64 of the GZIP of JSON.
 * Template frames come from template(): the glove stand-in can play the same frames. Keys that the
 * app's classes spell in two ways are written in both.
 */
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPOutputStream;

public final class CloudSeed {
    static final String UT = "20240101120000";
    /** id, category, name, English name, scene. */
    static final Object[][] TEMPLATES = {
            {1, 1, "你好", "hello", "见面"}, {2, 1, "谢谢", "thanks", "受到帮助"}, {3, 1, "再见", "goodbye", "告别"},
            {4, 2, "吃饭", "eat", "用餐"}, {5, 2, "喝水", "drink", "口渴"},
            {6, 3, "公交车", "bus", "出行"}, {7, 3, "地铁", "subway", "出行"}, {8, 1, "早上好", "good morning", "清晨"}};
    static final Object[][] CATEGORIES = {{1, "基础库"}, {2, "生活用语"}, {3, "交通出行"}};
    public static final int FRAMES = 30;

    private CloudSeed() { }

    /**
     * The frames of seed template id: five finger bends (0..90) and the hand's orientation, each a
     * smooth curve whose shape depends on the id, so that templates differ from each other.
     * Each frame: F1..F5, pitch, roll, yaw (degrees).
     */
    public static float[][] template(int id) {
        float[][] frames = new float[FRAMES][8];
        for (int i = 0; i < FRAMES; i++) {
            double t = (double) i / (FRAMES - 1);
            for (int f = 0; f < 5; f++) {
                double phase = ((id * 7 + f * 3) % 11) / 11.0 * Math.PI;
                frames[i][f] = (float) (45 + 40 * Math.sin(Math.PI * t * (1 + (id + f) % 3) + phase));
            }
            frames[i][5] = (float) (30 * Math.sin(Math.PI * t * (1 + id % 2)));
            frames[i][6] = (float) (20 * Math.cos(Math.PI * t * (id % 3 + 1)));
            frames[i][7] = (float) (10 * id * t);
        }
        return frames;
    }

    /** Quaternion (q0 = w, q1, q2, q3) of pitch, roll and yaw in degrees. */
    public static float[] quaternion(float pitch, float roll, float yaw) {
        double p = Math.toRadians(pitch) / 2, r = Math.toRadians(roll) / 2, y = Math.toRadians(yaw) / 2;
        return new float[]{
                (float) (Math.cos(r) * Math.cos(p) * Math.cos(y) + Math.sin(r) * Math.sin(p) * Math.sin(y)),
                (float) (Math.sin(r) * Math.cos(p) * Math.cos(y) - Math.cos(r) * Math.sin(p) * Math.sin(y)),
                (float) (Math.cos(r) * Math.sin(p) * Math.cos(y) + Math.sin(r) * Math.cos(p) * Math.sin(y)),
                (float) (Math.cos(r) * Math.cos(p) * Math.sin(y) - Math.sin(r) * Math.sin(p) * Math.cos(y))};
    }

    static JsonObject create() {
        JsonObject s = new JsonObject();
        s.addProperty("nextUserId", 1);
        s.addProperty("nextUserTemplateId", 1);
        s.addProperty("updateAllParts", false);
        for (String table : new String[]{"users", "userTemplates", "studies", "statistics", "categories", "templates", "animations",
                "descriptions", "scenes", "multinational", "words", "settings", "extraInfo", "gloves"}) {
            s.add(table, new JsonArray());
        }
        for (String map : new String[]{"sessions", "codes", "emergency", "consumption", "owned", "scores"}) s.add(map, new JsonObject());

        for (Object[] c : CATEGORIES) {
            JsonObject row = new JsonObject();
            row.addProperty("id", (Integer) c[0]);
            row.addProperty("name", (String) c[1]);
            row.addProperty("ut", UT);
            s.getAsJsonArray("categories").add(row);
            JsonObject extra = new JsonObject(), info = new JsonObject();
            info.addProperty("desc", c[1] + "的常用手语");
            JsonArray sequence = new JsonArray();
            for (Object[] t : TEMPLATES) if (t[1].equals(c[0])) sequence.add((Integer) t[0]);
            info.add("templateSequence", sequence);
            extra.addProperty("categoryId", (Integer) c[0]);
            extra.add("extraInfo", info);
            extra.addProperty("updateTime", UT);
            s.getAsJsonArray("extraInfo").add(extra);
        }
        for (Object[] t : TEMPLATES) {
            int id = (Integer) t[0];
            String name = (String) t[2];
            JsonObject template = new JsonObject();
            template.addProperty("id", id);
            template.addProperty("cid", (Integer) t[1]);
            template.addProperty("name", name);
            template.addProperty("nameEnglish", (String) t[3]);
            template.addProperty("data", blob(templateCore(id)));
            template.addProperty("ut", UT);
            s.getAsJsonArray("templates").add(template);

            JsonObject anim = new JsonObject();
            anim.addProperty("tid", id);
            anim.addProperty("data", blob(gestures(id)));
            anim.addProperty("words", name);
            anim.addProperty("ut", UT);
            s.getAsJsonArray("animations").add(anim);

            JsonObject desc = new JsonObject();
            for (String k : new String[]{"SystemTemplateId", "systemTemplateId"}) desc.addProperty(k, id);
            for (String k : new String[]{"SystemTemplateDescription", "systemTemplateDescription"}) desc.addProperty(k, "“" + name + "”：双手自然放松，按动画完成动作。");
            for (String k : new String[]{"UpdateTime", "updateTime"}) desc.addProperty(k, UT);
            s.getAsJsonArray("descriptions").add(desc);

            JsonObject scene = new JsonObject();
            for (String k : new String[]{"SystemTemplateId", "systemTemplateId"}) scene.addProperty(k, id);
            for (String k : new String[]{"Scene", "scene"}) scene.addProperty(k, (String) t[4]);
            for (String k : new String[]{"UpdateTime", "updateTime"}) scene.addProperty(k, UT);
            s.getAsJsonArray("scenes").add(scene);

            JsonObject multi = new JsonObject();
            multi.addProperty("animId", 100 + id);
            multi.addProperty("templateId", id);
            multi.addProperty("country", "美国");
            multi.addProperty("animName", (String) t[3]);
            multi.addProperty("animData", blob(gestures(id + 50)));
            multi.addProperty("words", (String) t[3]);
            multi.addProperty("updateTime", UT);
            s.getAsJsonArray("multinational").add(multi);
        }
        String[][] words = {{"我", "自己"}, {"朋友", "伙伴"}, {"医院", "诊所"}, {"学校", "学堂"}};
        for (int i = 0; i < words.length; i++) {
            JsonObject word = new JsonObject();
            word.addProperty("id", i + 1);
            word.addProperty("name", words[i][0]);
            word.addProperty("synonyms", words[i][1]);
            word.addProperty("data", blob(gestures(200 + i)));
            word.addProperty("ut", UT);
            s.getAsJsonArray("words").add(word);
        }
        // The start pose (the app's START_KEY): every sign animation begins and ends with it.
        JsonObject start = new JsonObject();
        start.addProperty("id", s.getAsJsonArray("words").size() + 1);
        start.addProperty("name", "__开始__");
        start.addProperty("synonyms", "");
        start.addProperty("data", blob(gestures(199)));
        start.addProperty("ut", UT);
        s.getAsJsonArray("words").add(start);
        String[][] settings = {{"ConsumptionDailyLimitOneSentence", "20"}, {"ConsumptionDailyLimitRealtime", "600"},
                {"ConsumptionDailyLimitTTS", "2000"}, {"VipConsumptionDailyLimitOneSentence", "-1"},
                {"VipConsumptionDailyLimitRealtime", "-1"}, {"VipConsumptionDailyLimitTTS", "-1"}};
        for (int i = 0; i < settings.length; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("id", i + 1);
            row.addProperty("key", settings[i][0]);
            row.addProperty("value", settings[i][1]);
            row.addProperty("ut", UT);
            s.getAsJsonArray("settings").add(row);
        }
        String[][] gloves = {{"AA:BB:CC:DD:EE:FF", "12345678", "0"}, {"AA:BB:CC:DD:EE:01", "87654321", "1"}};
        for (String[] g : gloves) {
            JsonObject row = new JsonObject();
            row.addProperty("bluetoothAddress", g[0]);
            row.addProperty("code", g[1]);
            row.addProperty("state", Integer.parseInt(g[2]));
            row.addProperty("boundUserId", 0);
            row.addProperty("ut", UT);
            s.getAsJsonArray("gloves").add(row);
        }
        JsonObject version = new JsonObject();
        version.addProperty("code", 1064);
        version.addProperty("version", "1.3.0");
        version.addProperty("link", "");
        version.addProperty("desc", "");
        s.add("appVersion", version);
        JsonObject notice = new JsonObject();
        notice.addProperty("title", "欢迎使用");
        notice.addProperty("content", "戴上手套，打出手语，手机会替你说出来。");
        notice.addProperty("latestUpdateTime", UT);
        s.add("welcomeNotice", notice);
        JsonObject secret = new JsonObject();
        secret.addProperty("appId", 0);
        secret.addProperty("projectId", 0);
        secret.addProperty("secretId", "standin-secret-id");
        secret.addProperty("secretKey", "standin-secret-key");
        s.add("voiceSecret", secret);
        return s;
    }

    private static JsonArray templateCore(int id) {
        JsonArray frames = new JsonArray();
        float[][] t = template(id);
        for (int i = 0; i < t.length; i++) {
            JsonObject f = new JsonObject();
            f.addProperty("timeStamp", i * 20);
            for (int k = 0; k < 5; k++) f.addProperty("calibrationF" + (k + 1), t[i][k]);
            float[] q = quaternion(t[i][5], t[i][6], t[i][7]);
            for (int k = 0; k < 4; k++) f.addProperty("orgQ" + k, q[k]);
            for (String k : new String[]{"Pitch", "pitch"}) f.addProperty(k, t[i][5]);
            for (String k : new String[]{"Roll", "roll"}) f.addProperty(k, t[i][6]);
            for (String k : new String[]{"Yaw", "yaw"}) f.addProperty(k, t[i][7]);
            f.addProperty("zFrame", i + 1);
            frames.add(f);
        }
        JsonObject core = new JsonObject();
        for (String k : new String[]{"Template", "template"}) core.add(k, frames);
        for (String k : new String[]{"Threshold", "threshold"}) core.addProperty(k, 0);
        JsonArray cores = new JsonArray();
        cores.add(core);
        return cores;
    }

    /** A sign animation: four key poses of the right hand, bending fingers by the seed. */
    private static JsonArray gestures(int seed) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < 4; i++) {
            JsonObject g = new JsonObject();
            g.addProperty("LeftDuration", 0.4f);
            g.addProperty("RightDuration", 0.4f);
            g.addProperty("RightRotationPitch", (seed * 13 + i * 20) % 60 - 30);
            g.addProperty("RightPositionVertical", 0.1f * i);
            for (int f = 2; f <= 5; f++) g.addProperty("RightF" + f + "Top", (seed * f + i * 17) % 90);
            g.addProperty("RightThumbFold", (seed + i) % 2 == 0);
            list.add(g);
        }
        return list;
    }

    static String blob(JsonArray json) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
                gzip.write(json.toString().getBytes(StandardCharsets.UTF_8));
            }
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
