// Stands in for the app's backend: renders store records in the app's wire shapes, with the counts computed from the store.
package stubs.server;

import com.google.gson.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

final class Views {
    private Views() {}

    static JsonObject copy(JsonObject o) { return o.deepCopy(); }

    static long epoch(String iso) {
        try { return Instant.parse(iso).toEpochMilli(); } catch (Exception e) { return 0; }
    }

    /** The app's form of a time it parses ("yyyy-MM-dd hh:mm:ss.SSS" in its readers, here on a 24-hour clock). */
    static final String APP_TIME = "yyyy-MM-dd HH:mm:ss.SSS";

    /** A stored instant (ISO-8601) in the given pattern, in this machine's time zone, as the app reads or prints it. */
    static String local(String iso, String pattern) {
        return iso == null ? null : DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH).format(Instant.parse(iso).atZone(ZoneId.systemDefault()));
    }

    /** When a homework is due: its deadline instant, or as the app sends it, a date ("2030-01-02") at its due_time_string ("06:00 PM") here. */
    static long due(JsonObject h) {
        String d = Store.s(h, "deadline");
        if (d == null || !d.matches("\\d{4}-\\d\\d-\\d\\d")) return epoch(d);
        LocalTime t;
        try { t = LocalTime.parse(Store.s(h, "due_time_string").toUpperCase(Locale.ENGLISH), DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)); }
        catch (RuntimeException e) { t = LocalTime.MAX; }
        return LocalDate.parse(d).atTime(t).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static boolean hasBooks(Store st, String className, String subject) {
        return !st.all("books", b -> Objects.equals(Store.s(b, "class_name"), className) && Objects.equals(Store.s(b, "subject"), subject)).isEmpty();
    }

    static List<JsonObject> classrooms(Store st, String teacherId) {
        return st.all("classrooms", c -> Objects.equals(teacherId, Store.s(c, "teacher_id")) && !"deleted".equals(Store.s(c, "status")));
    }

    static JsonObject classroom(Store st, JsonObject c) {
        JsonObject o = copy(c);
        String id = Store.s(c, "id");
        List<JsonObject> hws = st.where("homeworks", "classroom_id", id);
        o.addProperty("classroom_id", id);
        o.addProperty("no_of_students", c.has("no_of_students") ? c.get("no_of_students").getAsInt() : Store.strings(c, "students").size());
        o.addProperty("total_homeworks", hws.size());
        o.addProperty("unviewed_submissions", hws.stream().mapToLong(h -> unviewed(st, h)).sum());
        o.addProperty("ordinal_tag", ordinalTag(st, c));
        o.addProperty("first_homework_date", hws.isEmpty() ? "" : Store.s(hws.get(0), "create_datetime"));
        o.addProperty("homework_cta", hws.isEmpty() ? "create_first_homework" : "create_homework");
        o.addProperty("has_content", hasBooks(st, Store.s(c, "class_name"), Store.s(c, "subject")));
        o.addProperty("isSelected", 0);
        o.remove("students");
        return o;
    }

    /** The class's place among its teacher's classes as the app reads it ("1st" is the teacher's first class); its homework carries it too. */
    static String ordinalTag(Store st, JsonObject c) {
        int n = st.where("classrooms", "teacher_id", Store.s(c, "teacher_id")).indexOf(c) + 1;
        return n + (n % 100 / 10 == 1 ? "th" : n % 10 == 1 ? "st" : n % 10 == 2 ? "nd" : n % 10 == 3 ? "rd" : "th");
    }

    /** ClassRooms / ClassRooms1 / UpdateTeacherClassroomResponseBody / DeleteClassroomResponse. */
    static JsonObject classRooms(Store st, String teacherId) {
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray(), map = new JsonArray();
        for (JsonObject c : classrooms(st, teacherId)) {
            list.add(classroom(st, c));
            JsonObject m = new JsonObject();
            m.addProperty("class_name", Store.s(c, "class_name"));
            m.addProperty("subject", Store.s(c, "subject"));
            m.addProperty("has_content", hasBooks(st, Store.s(c, "class_name"), Store.s(c, "subject")));
            map.add(m);
        }
        o.add("classrooms", list);
        o.addProperty("subjective", true);
        o.add("content_map", map);
        return o;
    }

    static JsonObject student(JsonObject u) {
        JsonObject o = copy(u);
        o.addProperty("added_on", local(Store.s(u, "create_datetime"), APP_TIME));
        for (String k : List.of("points", "streak", "badges")) if (!o.has(k)) o.addProperty(k, 0);
        o.addProperty("type", "student");
        o.addProperty("isDummy", false);
        return o;
    }

    static JsonObject question(Store st, String id, int index) {
        JsonObject q = copy(st.get("questions", id));
        q.addProperty("question_id", id);
        q.addProperty("index", index);
        q.addProperty("question_no", index + 1);
        q.addProperty("option_count", q.getAsJsonArray("options").size());
        q.addProperty("text_type", "text");
        q.addProperty("active", true);
        if (!q.has("solution_video")) q.addProperty("solution_video", "");
        q.addProperty("create_datetime", "2024-06-01T00:00:00Z");
        q.add("tags", new JsonArray());
        q.add("sub_questions", new JsonArray());
        return q;
    }

    static JsonArray questionsWithType(Store st, JsonObject h) {
        JsonArray a = new JsonArray();
        for (String id : Store.strings(h, "questions")) {
            JsonObject q = new JsonObject();
            q.addProperty("question_id", id);
            q.addProperty("type", Store.s(st.get("questions", id), "type"));
            a.add(q);
        }
        return a;
    }

    static List<JsonObject> submissions(Store st, JsonObject h) { return st.where("submissions", "homework_id", Store.s(h, "id")); }

    static long unviewed(Store st, JsonObject h) {
        return submissions(st, h).stream().filter(s -> !s.get("viewed").getAsBoolean()).count();
    }

    /** The answer of a submission to a question (null when not attempted). */
    static JsonObject answer(JsonObject sub, String questionId) {
        for (JsonElement e : sub.getAsJsonArray("answers"))
            if (questionId.equals(Store.s(e.getAsJsonObject(), "question_id"))) return e.getAsJsonObject();
        return null;
    }

    static boolean correct(Store st, JsonObject sub, String questionId) {
        JsonObject a = answer(sub, questionId);
        JsonObject q = st.get("questions", questionId);
        return a != null && a.has("option_selected") && "mcq".equals(Store.s(q, "type"))
                && a.get("option_selected").getAsInt() == q.get("correct_option").getAsInt();
    }

    static long correctCount(Store st, JsonObject sub) {
        return st.get("homeworks", Store.s(sub, "homework_id")).getAsJsonArray("questions").asList().stream()
                .filter(q -> correct(st, sub, q.getAsString())).count();
    }

    /** Homework in the superset of its models' fields (Homework, HomeworkDTO, CreateHomeWork's items). */
    static JsonObject homework(Store st, JsonObject h) {
        JsonObject o = copy(h);
        JsonObject c = st.get("classrooms", Store.s(h, "classroom_id"));
        List<JsonObject> subs = submissions(st, h);
        int students = Store.strings(c, "students").size();
        long due = due(h);
        o.addProperty("homework_id", Store.s(h, "id"));
        o.addProperty("class_name", Store.s(c, "class_name"));
        o.addProperty("subject", Store.s(c, "subject"));
        o.addProperty("ordinal_tag", ordinalTag(st, c));
        o.add("questions_with_type", questionsWithType(st, h));
        o.addProperty("total_questions", Store.strings(h, "questions").size());
        o.addProperty("due_timestamp", due);
        o.addProperty("due_time_string", Store.s(h, "deadline"));
        o.addProperty("state", due > System.currentTimeMillis() ? "active" : "completed");
        o.addProperty("total_students", students);
        o.addProperty("no_of_students", students);
        o.addProperty("total_submissions", subs.size());
        o.addProperty("total_completed", subs.size());
        o.addProperty("total_didnt_start", students - subs.size());
        o.addProperty("new_submissions", unviewed(st, h));
        o.addProperty("unviewed_submissions", unviewed(st, h));
        o.addProperty("create_datetime", local(Store.s(h, "create_datetime"), APP_TIME));
        o.addProperty("submitted_on", local(Store.s(h, "create_datetime"), APP_TIME));
        o.addProperty("created_by", "app_android");
        o.addProperty("show_score_after_submission", true);
        o.addProperty("synced", true);
        o.add("file_images", h.has("file_images") ? h.get("file_images") : new JsonArray());
        JsonObject meta = new JsonObject();
        if (h.has("set_id")) meta.add("set_id", h.get("set_id"));
        meta.addProperty("set_type", Store.s(h, "homework_type"));
        o.add("metadata", meta);
        o.remove("events");
        return o;
    }

    static JsonArray homeworks(Store st, List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(h -> a.add(homework(st, h)));
        return a;
    }

    static JsonArray array(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
