/*
 * Stands in for the app's PEAK server under /peak/ (every endpoint of the app's PeakApi that some
 * code calls): config, chapters and segments from data/peak.json, and each user's workbook with
 * the answers and progress of its segments, in memory for the run. Replies use the envelope
 * {status, msg, isSuccess, result}; a refused call has isSuccess false and status 400, 401 (no or
 * unknown token) or 404.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.Fail;
import stubserver.StubServer.H;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.Api.i;
import static stubserver.Api.obj;
import static stubserver.Api.s;

class Peak {

    final Map<String, H> routes = new HashMap<>();
    private final Api api;
    private final JsonObject config;
    private final List<JsonObject> chapters = new ArrayList<>(), segments = new ArrayList<>(), answers = new ArrayList<>();
    private final Map<Integer, JsonObject> workbooks = new LinkedHashMap<>();
    private int nextId = 1;

    Peak(String base, JsonObject data, Api api) {
        this.api = api;
        config = data.getAsJsonObject("config");
        for (JsonElement e : data.getAsJsonArray("chapters")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("chapterImage", base + s(c, "chapterImage"));
            chapters.add(c);
        }
        for (JsonElement e : data.getAsJsonArray("segments")) {
            JsonObject g = e.getAsJsonObject();
            g.addProperty("chapterNumber", i(chapter(i(g, "chapterId")), "chapterNumber"));
            g.addProperty("segmentUrl", base + "/media/peak-" + i(g, "segmentId") + ".mp4");
            g.addProperty("songPlay", false);
            segments.add(g);
        }
        // A deleted account's workbook is left to the app, which deletes it after the account (its session is gone by then).
        api.onDelete = user -> {
            for (JsonObject w : workbooks.values()) if (i(w, "userID") == user) w.addProperty("userID", 0);
        };
        routes.put("GET config", r -> env(200, "Success", config));
        routes.put("GET chapters", r -> env(200, "Success", chapters));
        routes.put("GET chapters/segments", r -> env(200, "Success", segments.stream().filter(g -> i(g, "chapterId") == i(chapter(i(r.p, "chapterId")), "chapterId")).collect(Collectors.toList())));
        routes.put("GET workbook", this::workbookOfUser);
        routes.put("POST workbook", this::createWorkbook);
        routes.put("PUT workbook", this::updateWorkbook);
        routes.put("DELETE workbook", this::deleteWorkbook);
        routes.put("GET workbookSegment", this::answer);
        routes.put("POST workbookSegment", this::saveAnswer);
    }

    static JsonObject env(int status, String msg, Object result) {
        return obj("status", status, "msg", msg, "isSuccess", status == 200, "result", result);
    }

    private JsonObject chapter(int id) {
        for (JsonObject c : chapters) if (i(c, "chapterId") == id) return c;
        throw new Fail("404", "Chapter not found");
    }

    /** The signed-in user's workbook by its id. */
    private JsonObject workbook(Req r, int id) {
        JsonObject w = workbooks.get(id);
        if (w == null || i(w, "userID") != api.user(r).id) throw new Fail("404", "Workbook not found");
        return w;
    }

    private Object workbookOfUser(Req r) {
        int user = api.user(r).id;
        if (user == i(r.p, "userId")) for (JsonObject w : workbooks.values()) if (i(w, "userID") == user) return env(200, "Success", w);
        throw new Fail("404", "Workbook not found");
    }

    /** One workbook per user: a second create answers the existing one. */
    private Object createWorkbook(Req r) {
        int user = api.user(r).id;
        for (JsonObject w : workbooks.values()) if (i(w, "userID") == user) return env(200, "Success", obj("objectID", i(w, "id")));
        JsonObject w = r.p.deepCopy();
        int id = nextId++;
        w.addProperty("id", id);
        w.addProperty("userID", user);
        w.addProperty("workbook", String.format("WB-%05d", id));
        workbooks.put(id, w);
        return env(200, "Success", obj("objectID", id));
    }

    private Object updateWorkbook(Req r) {
        JsonObject w = workbook(r, i(r.p, "workbookID"));
        for (String k : new String[]{"email", "firstname", "lastname", "city", "state", "country", "phoneNumber", "signupDate", "agreementsSigned", "afkRequestDate", "smartCard", "pwk"})
            if (r.p.has(k)) w.add(k, r.p.get(k));
        return env(200, "Workbook updated", new JsonObject());
    }

    private Object deleteWorkbook(Req r) {
        JsonObject left = workbooks.get(i(r.p, "workbookId"));
        int id = i(left != null && i(left, "userID") == 0 ? left : workbook(r, i(r.p, "workbookId")), "id");
        workbooks.remove(id);
        answers.removeIf(a -> i(a, "workbookId") == id);
        return env(200, "Workbook deleted", obj("objectID", id));
    }

    /** With segmentID: that segment's answers; without: the last segment saved (the first segment before any). */
    private Object answer(Req r) {
        int wb = i(workbook(r, i(r.p, "workbookID")), "id"), segment = i(r.p, "segmentID");
        JsonObject found = null;
        for (JsonObject a : answers) if (i(a, "workbookId") == wb && (segment == 0 || i(a, "segmentId") == segment)) found = a;
        if (found != null) return env(200, "Success", found);
        JsonObject g = segments.get(0);
        for (JsonObject x : segments) if (i(x, "segmentId") == segment) g = x;
        return env(200, "Success", obj("wbbkSegmentId", 0, "workbookId", wb, "chapterId", i(g, "chapterId"), "segmentId", segment == 0 ? i(g, "segmentId") : segment,
                "startDate", "", "endDate", "", "journalResponse", "", "recapResponse", "", "offsetFromStart", 0));
    }

    private Object saveAnswer(Req r) {
        int wb = i(workbook(r, i(r.p, "workbookID")), "id"), segment = i(r.p, "segmentID");
        JsonObject a = null;
        for (JsonObject x : answers) if (i(x, "workbookId") == wb && i(x, "segmentId") == segment) a = x;
        if (a == null) a = obj("wbbkSegmentId", nextId++, "workbookId", wb, "segmentId", segment);
        answers.remove(a);
        answers.add(a);
        a.addProperty("chapterId", i(r.p, "chapterID"));
        for (String k : new String[]{"startDate", "endDate"}) a.addProperty(k, s(r.p, k));
        // An empty answer field means the save carries no answer: the stored one stays.
        for (String k : new String[]{"journalResponse", "recapResponse"}) if (!s(r.p, k).isEmpty() || !a.has(k)) a.addProperty(k, s(r.p, k));
        a.addProperty("offsetFromStart", i(r.p, "offsetFromStart"));
        return env(200, "Workbook segment saved", null);
    }
}
