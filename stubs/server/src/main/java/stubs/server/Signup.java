// Stands in for the app's backend: the calls of SignupApiConfig (the older screens), each under "{server}/...".
package stubs.server;

import com.google.gson.*;
import java.util.*;

final class Signup {
    static void register(StubServer s) {
        Store st = s.store;
        s.on("GET", "{server}/homeworkDetail", r -> homeworkDetail(st, st.get("homeworks", r.q("homework_id"))));
        s.on("GET", "{server}/homeworkDetail1", r -> {
            JsonObject h = st.get("homeworks", r.q("homework_id")), o = new JsonObject();
            JsonArray qs = new JsonArray();
            List<String> ids = Store.strings(h, "questions");
            for (int i = 0; i < ids.size(); i++) {
                JsonObject q = Views.question(st, ids.get(i), i);
                q.addProperty("chapterName", chapterName(st, Store.s(q, "chapter_id")));
                q.addProperty("isOwnQuestion", q.has("teacher_id"));
                qs.add(q);
            }
            o.add("questions", qs);
            o.add("worksheets", Reports.worksheetCards(st, h));
            return o;
        });
        s.on("GET", "{server}/homeworkTimeline", r -> timeline(st, st.get("homeworks", r.q("homework_id"))));
        // one entry per student who submitted, at the time of the submission (the store keeps no other status of a student's)
        s.on("GET", "{server}/studentStatusTimeline", r -> {
            JsonObject h = st.get("homeworks", r.q("homework_id"));
            JsonArray list = new JsonArray();
            long deadline = Views.due(h);
            for (JsonObject sub : Views.submissions(st, h)) {
                JsonObject p = new JsonObject();
                p.addProperty("name", Store.s(st.get("users", Store.s(sub, "student_id")), "name"));
                p.addProperty("student_id", Store.s(sub, "student_id"));
                JsonObject e = status(1, "Submitted", Views.array(List.of(p)));
                e.addProperty("status_timestamp", Views.epoch(Store.s(sub, "submitted_on")));
                e.addProperty("submission_type", Views.epoch(Store.s(sub, "submitted_on")) <= deadline ? "before_deadline" : "after_deadline");
                list.add(e);
            }
            return Map.of("status_list", list);
        });
        s.on("GET", "{server}/studentHomeworkDetail", r -> Homework.studentHomework(st, submission(st, r)));
        s.on("GET", "{server}/studentHomeworkDetail1", r -> Homework.studentHomework(st, submission(st, r)));
        s.on("GET", "{server}/uniqueHomeworkClassroom", r -> Map.of("homeworks", Views.homeworks(st, r.q("homework_id") != null
                ? List.of(st.get("homeworks", r.q("homework_id"))) : st.where("homeworks", "classroom_id", r.q("classroom_id")))));
        s.on("GET", "{server}/teacherClassroom", r -> {
            if (!Objects.equals(Store.s(r.user(), "teacher_id"), r.q("teacher_id"))) throw new StubServer.Fail(403, "not this teacher's classrooms");
            return Views.classRooms(st, r.q("teacher_id"));
        });
        s.on("POST", "{server}/extendHomeworkDeadline", r -> {
            JsonObject h = st.get("homeworks", Store.s(r.body, "homework_id")), e = new JsonObject(), d = new JsonObject();
            e.addProperty("event_name", "deadline_extended");
            e.addProperty("updated_time", Store.now());
            d.addProperty("previous_deadline", Store.s(h, "deadline"));
            // the app sends the day ("yyyy-MM-dd") and the exact time (due_timestamp); the store keeps the instant
            String deadline = r.body.has("due_timestamp") ? java.time.Instant.ofEpochMilli(r.body.get("due_timestamp").getAsLong()).toString() : Store.s(r.body, "deadline");
            d.addProperty("deadline", deadline);
            e.add("event_data", d);
            h.getAsJsonArray("events").add(e);
            h.addProperty("deadline", deadline);
            return Map.of("message", "deadline extended");
        });
        s.on("POST", "{server}/deleteHomework", r -> {
            JsonObject h = st.get("homeworks", Store.s(r.body, "homework_id"));
            st.remove("homeworks", h);
            Views.submissions(st, h).forEach(x -> st.remove("submissions", x));
            return Map.of("homeworks", Views.homeworks(st, st.where("homeworks", "classroom_id", Store.s(h, "classroom_id"))));
        });
        s.on("POST", "{server}/recordHomeworkShared", r -> {
            JsonObject h = st.get("homeworks", Store.s(r.body, "homework_id")), e = new JsonObject();
            e.addProperty("event_name", "homework_shared");
            e.addProperty("updated_time", Store.now());
            e.add("event_data", r.body);
            h.getAsJsonArray("events").add(e);
            return Map.of("success", true);
        });
        s.on("POST", "{server}/hw/getSignedUrlForUpload", r -> Homework.signedUrl(s, Store.s(r.body, "key")));
        s.on("POST", "{server}/getSignedUrlForPDFAssignment", r -> Homework.signedUrl(s, Store.s(r.body, "key")));
        s.on("POST", "{server}/submitSubjectiveFeedback", r -> {
            JsonObject sub = st.get("submissions", Store.s(r.body, "student_homework_id"));
            JsonObject a = Views.answer(sub, Store.s(r.body, "question_id"));
            if (a == null) throw new StubServer.Fail(404, "question not answered");
            a.add("feedback", r.body.getAsJsonArray("answer_images"));   // per page: feedback_image and its comments
            a.addProperty("corrected", true);
            sub.addProperty("corrected", true);
            return Map.of("success", true);
        });
        s.on("POST", "{server}/setStudentDetails", r -> {
            JsonObject c = st.get("classrooms", Store.s(r.body, "classroom_id"));
            JsonPrimitive id = new JsonPrimitive(Store.s(r.body, "student_id"));
            st.get("users", id.getAsString());
            if (!c.getAsJsonArray("students").contains(id)) c.getAsJsonArray("students").add(id);
            return StubServer.ok(Map.of("message", "student added to classroom"));
        });
        s.on("POST", "{server}/changeEntityToTeacher", r -> {
            JsonObject u = st.get("users", Store.s(r.body, "teacher_id"));
            u.addProperty("user_type", "teacher");
            u.addProperty("entity", "teacher");
            return teacherAccount(u);
        });
        s.on("POST", "{server}/referralEntry", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("referrer_phone", Store.s(r.body, "referred_by"));
            o.addProperty("phone_number", Store.s(r.body, "referred_user"));
            o.addProperty("create_datetime", Store.now());
            if (st.all("referrals", x -> Objects.equals(Store.s(x, "phone_number"), Store.s(o, "phone_number"))).isEmpty()) st.insert("referrals", o);
            return Map.of("success", true);
        });
        s.on("POST", "{server}/updateTeacherAccount", r -> teacherAccount(merge(st.get("users", Store.s(r.body, "teacher_id")), r.body)));
        s.on("GET", "{server}/classStudents", r -> Map.of("students", Classes.students(st, r.q("classroom_id"))));
        s.on("DELETE", "{server}/deleteClassroom", r -> Views.classRooms(st, Classes.delete(st, r.q("classroom_id"))));
        s.on("POST", "{server}/teacherClassroom", r -> Views.classRooms(st, Classes.save(st, r.body)));
        s.on("POST", "{server}/markAppReviewDone", r -> {
            st.get("users", Store.s(r.body, "teacher_id")).addProperty("app_review_done", true);
            return Map.of("app_review_done", true);
        });
        s.on("GET", "{server}/chapterSuggestions", r -> Map.of("suggestions", Catalogue.suggestions(st, r.q("subject"), r.q("class_name"))));
        s.on("POST", "{server}/addTeacherQuestion", r -> Map.of("question", Catalogue.addQuestion(st, r.body)));
        s.on("GET", "{server}/books", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject b : st.all("books", b -> Objects.equals(r.q("subject"), Store.s(b, "subject")) && Objects.equals(r.q("class_name"), Store.s(b, "class_name")))) {
                JsonObject o = Catalogue.bookDto(st, b, true), book = o.getAsJsonObject("book_info");
                book.add("chapters", o.getAsJsonObject("chapter_info").get("chapters"));
                book.addProperty("type", "book");
                book.add("files", new JsonArray());
                a.add(book);
            }
            return Map.of("books", a);
        });
        s.on("GET", "{server}/defaultClassSubjectFill", r -> Views.classrooms(st, r.q("teacher_id")).stream().findFirst()
                .map(c -> Map.of("subject", Store.s(c, "subject"), "class_name", Store.s(c, "class_name"))).orElse(Map.of()));
        s.on("GET", "{server}/checkTeacherAccount", r -> account(st, r.q("phone_number"), "student_account"));
        s.on("GET", "{server}/checkIfAccountExist", r -> account(st, r.q("phone_number"), "student_profile"));
        s.on("POST", "{server}/teacherSignup", r -> {
            String phone = Store.s(r.body, "phone_number");
            st.sendOtp(phone);
            JsonObject o = new JsonObject();
            o.addProperty("name", Store.s(r.body, "name"));
            o.addProperty("phone_number", phone);
            o.addProperty("date_created", Store.now());
            o.addProperty("country_code", "+91");
            o.addProperty("verification_status", 0);
            return o;
        });
        s.on("POST", "{server}/teacherAccount", r -> {
            String phone = Store.s(r.body, "phone_number");
            JsonObject u = st.all("users", x -> Objects.equals(phone, Store.s(x, "phone_number")) && "teacher".equals(Store.s(x, "user_type")))
                    .stream().findFirst().orElse(null);
            if (u == null) {
                u = st.insert("users", new JsonObject());
                u.addProperty("user_type", "teacher");
                u.addProperty("teacher_id", Store.s(u, "id"));
                u.addProperty("create_datetime", Store.now());
            }
            return teacherAccount(merge(u, r.body));
        });
        // the app's version name against the current one: "same", "minor" (older, same major version) or "major"
        s.on("GET", "{server}/checkVersion", r -> Map.of("Result", versionCheck(r.q("code"))));
    }

    static final int[] CURRENT_VERSION = {2, 20, 11};

    static String versionCheck(String code) {
        int[] v = Arrays.stream(code.split("\\.")).mapToInt(Integer::parseInt).toArray();
        return Arrays.compare(v, CURRENT_VERSION) >= 0 ? "same" : v[0] == CURRENT_VERSION[0] ? "minor" : "major";
    }

    static String chapterName(Store st, String chapterId) {
        for (JsonElement b : st.table("books"))
            for (JsonElement c : b.getAsJsonObject().getAsJsonArray("chapters"))
                if (Objects.equals(chapterId, Store.s(c.getAsJsonObject(), "id"))) return Store.s(c.getAsJsonObject(), "name");
        return "";
    }

    static JsonObject submission(Store st, StubServer.Req r) {
        JsonObject sub = Reports.submission(st, st.get("homeworks", r.q("homework_id")), r.q("student_id"));
        if (sub == null) throw new StubServer.Fail(404, "no submission from this student");
        return sub;
    }

    static JsonObject merge(JsonObject u, JsonObject body) {
        for (String k : body.keySet()) if (!k.equals("teacher_id") && !k.equals("id")) u.add(k, body.get(k));
        return u;
    }

    static JsonObject teacherAccount(JsonObject u) {
        JsonObject o = u.deepCopy();
        for (String k : List.of("classes", "subjects")) if (!o.has(k)) o.add(k, new JsonArray());
        return o;
    }

    static JsonObject status(int type, String status, JsonArray students) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("status", status);
        o.add("student_data", students);
        o.addProperty("isDummy", false);
        return o;
    }

    /** PhoneUploadResponse / CheckAccountResponse; an unknown number has success false, and its owner signs up. */
    static JsonObject account(Store st, String phone, String studentKey) {
        List<JsonObject> users = st.where("users", "phone_number", phone);
        JsonObject o = new JsonObject();
        o.addProperty("success", !users.isEmpty());
        for (JsonObject u : users)
            if ("student".equals(Store.s(u, "user_type"))) {
                JsonObject p = Views.student(u), data = new JsonObject();
                JsonArray classes = new JsonArray();
                for (JsonObject c : st.all("classrooms", c -> Store.strings(c, "students").contains(Store.s(u, "id")))) classes.add(Store.s(c, "id"));
                p.add("classrooms", classes);
                data.add("student_to_classroom", Views.array(List.of(p)));
                JsonObject acc = new JsonObject();
                acc.addProperty("student_id", Store.s(u, "student_id"));
                acc.add("profile_data", data);
                o.add(studentKey, studentKey.equals("student_account") ? acc : p);
            } else o.add("teacher_account", teacherAccount(u));
        return o;
    }

    /** HomeWorkTimeline: summary counts, the day-by-day events (creation, submissions, homework events) and the question mix. */
    static JsonObject timeline(Store st, JsonObject h) {
        int students = Store.strings(st.get("classrooms", Store.s(h, "classroom_id")), "students").size();
        List<JsonObject> subs = Views.submissions(st, h);
        long viewed = subs.stream().map(x -> Store.s(x, "student_id")).distinct().count(), corrected = subs.stream().filter(x -> x.get("corrected").getAsBoolean()).count();
        JsonObject summary = new JsonObject();
        summary.add("status", part("Viewed", "student_viewed", viewed, students));
        summary.add("submission", part("Submitted", "total_submissions", subs.size(), students));
        summary.add("corrected", part("Corrected", "total_corrected", corrected, students));
        List<JsonObject> events = new ArrayList<>();
        JsonObject created = new JsonObject(), cd = new JsonObject();
        created.addProperty("event_name", "homework_created");
        created.addProperty("updated_time", Store.s(h, "create_datetime"));
        cd.addProperty("no_of_students", students);
        cd.addProperty("deadline", Store.s(h, "deadline"));
        created.add("event_data", cd);
        events.add(created);
        for (JsonObject sub : subs) {
            JsonObject e = new JsonObject(), d = new JsonObject(), p = new JsonObject();
            e.addProperty("event_name", "students_submitted_homework");
            e.addProperty("updated_time", Store.s(sub, "submitted_on"));
            p.addProperty("name", Store.s(st.get("users", Store.s(sub, "student_id")), "name"));
            e.addProperty("text", Store.s(p, "name") + " submitted the homework");   // the row's initial is the text's first letter
            p.addProperty("student_id", Store.s(sub, "student_id"));
            p.addProperty("started_timestamp", Views.epoch(Store.s(sub, "submitted_on")));
            d.add("students", Views.array(List.of(p)));
            d.addProperty("total_submissions", subs.indexOf(sub) + 1);
            d.addProperty("no_of_students", students);
            e.add("event_data", d);
            events.add(e);
        }
        h.getAsJsonArray("events").forEach(e -> events.add(e.getAsJsonObject().deepCopy()));
        events.sort(Comparator.comparing((JsonObject e) -> Store.s(e, "updated_time")).reversed());
        Map<String, JsonArray> byDay = new LinkedHashMap<>();
        for (JsonObject e : events) {   // the day ("yyyy-MM-dd") heads the rows, each row prints its time as it comes
            String day = Views.local(Store.s(e, "updated_time"), "yyyy-MM-dd");
            e.addProperty("updated_date", day);
            e.addProperty("updated_time", Views.local(Store.s(e, "updated_time"), "hh:mm a"));
            if (!e.has("text")) e.addProperty("text", Store.s(e, "event_name").replace('_', ' '));
            e.addProperty("event_version", 1);
            byDay.computeIfAbsent(day, k -> new JsonArray()).add(e);
        }
        JsonArray activity = new JsonArray();
        byDay.forEach((day, list) -> {
            JsonObject t = new JsonObject();
            t.addProperty("updated_date", day);
            t.add("activites", list);
            activity.add(t);
        });
        JsonObject q = new JsonObject();
        List<String> ids = Store.strings(h, "questions");
        long mcq = ids.stream().filter(id -> "mcq".equals(Store.s(st.get("questions", id), "type"))).count();
        q.addProperty("mcq", mcq);
        q.addProperty("subjective", ids.size() - mcq);
        q.addProperty("total", ids.size());
        JsonObject o = new JsonObject();
        o.add("summary", summary);
        o.add("activity", activity);
        o.add("question", q);
        o.addProperty("total_events", events.size());
        return o;
    }

    static JsonObject part(String text, String key, long n, int students) {
        JsonObject o = new JsonObject(), d = new JsonObject();
        d.addProperty(key, n);
        d.addProperty("no_of_students", students);
        o.addProperty("text", n + "/" + students + " " + text);
        o.add("summary_data", d);
        return o;
    }

    /** StudentSubmissionModel: the questions, the submissions and those still to be corrected. */
    static JsonObject homeworkDetail(Store st, JsonObject h) {
        JsonObject o = new JsonObject();
        JsonArray qs = new JsonArray(), subs = new JsonArray(), todo = new JsonArray();
        List<String> ids = Store.strings(h, "questions");
        for (int i = 0; i < ids.size(); i++) qs.add(Views.question(st, ids.get(i), i));
        long deadline = Views.due(h);
        for (JsonObject sub : Views.submissions(st, h)) {
            JsonObject x = new JsonObject();
            String name = Store.s(st.get("users", Store.s(sub, "student_id")), "name");
            long subjective = ids.stream().filter(id -> !"mcq".equals(Store.s(st.get("questions", id), "type")) && Views.answer(sub, id) != null).count();
            x.addProperty("student_id", Store.s(sub, "student_id"));
            x.addProperty("homework_id", Store.s(h, "id"));
            x.addProperty("student_homework_id", Store.s(sub, "id"));
            x.addProperty("mcq_correct", String.valueOf(Views.correctCount(st, sub)));
            x.addProperty("total_attempted", sub.getAsJsonArray("answers").size());
            x.addProperty("subjective_correct", sub.get("corrected").getAsBoolean() ? String.valueOf(subjective) : "0");
            x.addProperty("student_name", name);
            x.addProperty("submitted_on", Views.local(Store.s(sub, "submitted_on"), Views.APP_TIME));
            x.addProperty("viewed", sub.get("viewed").getAsBoolean());
            x.addProperty("submission_type", Views.epoch(Store.s(sub, "submitted_on")) <= deadline ? "before_deadline" : "after_deadline");
            x.addProperty("isDummy", false);
            subs.add(x);
            if ((subjective > 0 || sub.has("images")) && !sub.get("corrected").getAsBoolean()) {   // a PDF homework's handed-in pages too
                JsonObject t = x.deepCopy();
                JsonArray forQ = new JsonArray();
                for (int i = 0; i < ids.size(); i++)
                    if (!"mcq".equals(Store.s(st.get("questions", ids.get(i)), "type")) && Views.answer(sub, ids.get(i)) != null) forQ.add(i + 1);
                t.add("submitted_for", forQ);
                t.addProperty("new", !sub.get("viewed").getAsBoolean());
                todo.add(t);
            }
        }
        o.add("questions", qs);
        o.add("to_be_corrected", todo);
        o.add("submissions", subs);
        o.addProperty("new_submissions", Views.unviewed(st, h));
        o.add("marks_to_tags", st.table("marks_to_tags"));
        return o;
    }
}
