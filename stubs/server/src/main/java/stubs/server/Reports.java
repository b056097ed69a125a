// Stands in for the app's backend: reports, leaderboards, difficult questions and attempt counts, computed from the submissions.
package stubs.server;

import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

final class Reports {
    static void register(StubServer s) {
        Store st = s.store;
        s.on("GET", "ts/v2/report/homework", r -> {
            r.user();
            return StubServer.ok(Map.of("report", report(st, st.get("homeworks", r.q("homework_id")))));
        });
        s.on("GET", "ts/v2/report/homework/csv", r -> {
            r.user();
            JsonObject rep = report(st, st.get("homeworks", r.q("homework_id")));
            StringBuilder csv = new StringBuilder("name,submitted,marks_obtained,total_marks\n");
            for (JsonElement e : rep.getAsJsonArray("students")) {
                JsonObject o = e.getAsJsonObject();
                csv.append(Store.s(o, "name")).append(',').append(Store.s(o, "submitted")).append(',')
                        .append(Objects.toString(Store.s(o, "marks_obtained"), "")).append(',').append(Store.s(o, "total_marks")).append('\n');
            }
            return StubServer.ok(Map.of("report", file(s, "report-" + r.q("homework_id") + ".csv", csv.toString())));
        });
        s.on("GET", "ts/v2/report/class", r -> {
            r.user();
            String from = r.q("from"), to = r.q("to"), type = r.q("homework_type");
            StringBuilder csv = new StringBuilder("homework,type,created,student,submitted,correct\n");
            for (JsonObject h : st.where("homeworks", "classroom_id", r.q("classroom_id"))) {
                String at = Store.s(h, "create_datetime");
                if ((from != null && !from.isEmpty() && at.compareTo(from) < 0) || (to != null && !to.isEmpty() && at.substring(0, 10).compareTo(to) > 0)
                        || (type != null && !type.isEmpty() && !type.equalsIgnoreCase("all") && !type.equals(Store.s(h, "homework_type")))) continue;
                for (String sid : Store.strings(st.get("classrooms", Store.s(h, "classroom_id")), "students")) {
                    JsonObject sub = submission(st, h, sid);
                    csv.append(Store.s(h, "title")).append(',').append(Store.s(h, "homework_type")).append(',').append(at).append(',')
                            .append(Store.s(st.get("users", sid), "name")).append(',').append(sub != null).append(',')
                            .append(sub == null ? 0 : Views.correctCount(st, sub)).append('\n');
                }
            }
            String ext = "pdf".equals(r.q("format")) ? "pdf" : "csv";
            return StubServer.ok(Map.of("report", file(s, "class-" + r.q("classroom_id") + "." + ext, csv.toString())));
        });
        s.on("GET", "ts/v2/report/homework/attempt_counts", r -> {
            r.user();
            JsonObject h = st.get("homeworks", r.q("homework_id"));
            List<JsonObject> subs = Views.submissions(st, h);
            JsonArray qs = new JsonArray();
            List<String> ids = Store.strings(h, "questions");
            for (int i = 0; i < ids.size(); i++) {
                String id = ids.get(i);
                JsonObject o = new JsonObject();
                o.addProperty("question_id", id);
                o.addProperty("question_index", i);
                o.addProperty("item_index", i);
                o.addProperty("type", Store.s(st.get("questions", id), "type"));
                o.addProperty("count", subs.stream().filter(sub -> "correct".equals(r.q("attempt_type")) ? Views.correct(st, sub, id) : Views.answer(sub, id) != null).count());
                qs.add(o);
            }
            JsonObject counts = new JsonObject();
            counts.add("questions", qs);
            counts.addProperty("total_questions", ids.size());
            counts.addProperty("total_submissions", subs.size());
            return StubServer.ok(Map.of("attempt_counts", counts, "message", "ok"));
        });
        s.on("POST", "ts/v2/report/homework/leaderboards", r -> {
            r.user();
            JsonObject d = r.body.getAsJsonObject("data"), h = st.get("homeworks", Store.s(d, "homework_id")), boards = new JsonObject();
            if (d.has("send_email")) s.log("report email (leaderboard) for homework " + Store.s(d, "homework_id") + " to " + Store.s(d, "send_email"));
            for (JsonElement e : d.getAsJsonArray("leaderboards")) {
                JsonObject band = e.getAsJsonObject(), info = band.deepCopy();
                int pct = band.get("percentage").getAsInt();
                boolean above = "above".equals(Store.s(band, "offset_type"));
                JsonArray students = new JsonArray();
                for (JsonObject sub : Views.submissions(st, h)) {
                    long correct = Views.correctCount(st, sub), p = 100 * correct / Math.max(1, Store.strings(h, "questions").size());
                    if (above ? p >= pct : p < pct || (pct == 100 && p == 100)) {
                        JsonObject o = new JsonObject();
                        o.addProperty("name", Store.s(st.get("users", Store.s(sub, "student_id")), "name"));
                        o.addProperty("marks_obtained", marks(st, sub));
                        o.addProperty("total_correct", correct);
                        o.addProperty("submitted", true);
                        o.addProperty("submission_type", "submitted");
                        students.add(o);
                    }
                }
                info.add("students", students);
                boards.add(pct + "_" + Store.s(band, "offset_type"), info);
            }
            return StubServer.ok(Map.of("leaderboards", boards, "message", "ok"));
        });
        s.on("POST", "ts/v2/report/homework/questions_difficulty", r -> {
            r.user();
            JsonObject d = r.body.getAsJsonObject("data"), h = st.get("homeworks", Store.s(d, "homework_id")), out = new JsonObject();
            List<JsonObject> subs = Views.submissions(st, h);
            List<String> ids = Store.strings(h, "questions");
            for (JsonElement e : d.getAsJsonArray("questions_difficulty")) {
                JsonObject band = e.getAsJsonObject(), info = band.deepCopy();
                int pct = band.get("percentage").getAsInt();
                boolean above = "above".equals(Store.s(band, "offset_type"));
                JsonArray qs = new JsonArray();
                for (int i = 0; i < ids.size(); i++) {
                    String id = ids.get(i);
                    long p = 100 * subs.stream().filter(sub -> Views.correct(st, sub, id)).count() / Math.max(1, subs.size());
                    if (above ? p >= pct : p < pct) {
                        JsonObject o = new JsonObject();
                        o.addProperty("question_id", id);
                        o.addProperty("question_index", i);
                        o.addProperty("item_index", i);
                        o.addProperty("type", Store.s(st.get("questions", id), "type"));
                        o.add("question_data", Views.question(st, id, i));
                        qs.add(o);
                    }
                }
                info.add("questions", qs);
                out.add(pct + "_" + Store.s(band, "offset_type"), info);
            }
            return StubServer.ok(Map.of("questions_difficulty", out));
        });
        s.on("POST", "ts/prod/sg/getReport", r -> Map.of("data", interactive(st, st.get("homeworks", Store.s(r.body, "homework_id")))));
        s.on("POST", "ts/prod/sg/sendReportEmail", r -> email(s, r.body.getAsJsonObject("data")));
        s.on("POST", "ts/v3/sendWorksheetReportEmail", r -> email(s, r.body.getAsJsonObject("data")));
        s.on("POST", "ts/v3/getWorksheetHomework", r -> {
            JsonObject h = st.get("homeworks", Store.s(r.body.getAsJsonObject("data"), "homework_id"));
            return StubServer.ok(Map.of("worksheets", worksheetCards(st, h)));
        });
        s.on("POST", "ts/v3/getWorksheetTeacherSubmission", r -> {
            JsonObject h = st.get("homeworks", Store.s(r.body.getAsJsonObject("data"), "homework_id"));
            JsonArray a = new JsonArray();
            for (JsonObject sub : Views.submissions(st, h)) {
                JsonObject o = new JsonObject();
                o.addProperty("student_name", Store.s(st.get("users", Store.s(sub, "student_id")), "name"));
                o.addProperty("student_id", Store.s(sub, "student_id"));
                o.addProperty("student_homework_id", Store.s(sub, "id"));
                o.addProperty("total_mcq_correct", String.valueOf(Views.correctCount(st, sub)));
                o.addProperty("total_attempted", String.valueOf(sub.getAsJsonArray("answers").size()));
                int seconds = sub.has("duration") ? sub.get("duration").getAsInt() : 0;   // both printed as they come
                o.addProperty("submitted_at", Views.local(Store.s(sub, "submitted_on"), "dd MMM yyyy, hh:mm a"));
                o.addProperty("duration", seconds / 60 + " min " + seconds % 60 + " sec");
                o.add("worksheets", worksheetCards(st, h));
                a.add(o);
            }
            return StubServer.ok(a);
        });
        s.on("POST", "ts/v3/getWorksheetTeacherLeaderboard", r -> {
            JsonObject h = st.get("homeworks", Store.s(r.body.getAsJsonObject("data"), "homework_id"));
            JsonArray time = new JsonArray(), board = new JsonArray();
            for (JsonObject sub : Views.submissions(st, h)) {
                String name = Store.s(st.get("users", Store.s(sub, "student_id")), "name");
                JsonObject t = new JsonObject(), b = new JsonObject();
                t.addProperty("duration", sub.has("duration") ? sub.get("duration").getAsInt() : 0);
                t.addProperty("name", name);
                b.addProperty("name", name);
                b.addProperty("total_attempted", sub.getAsJsonArray("answers").size());
                b.addProperty("total_correct", Views.correctCount(st, sub));
                b.addProperty("total_questions", Store.strings(h, "questions").size());
                time.add(t);
                board.add(b);
            }
            return StubServer.ok(Map.of("learning_time", time, "leaderboard", board));
        });
    }

    static JsonObject submission(Store st, JsonObject h, String studentId) {
        return Views.submissions(st, h).stream().filter(x -> studentId.equals(Store.s(x, "student_id"))).findFirst().orElse(null);
    }

    static int marks(Store st, JsonObject sub) {
        int m = 0;
        for (String id : Store.strings(st.get("homeworks", Store.s(sub, "homework_id")), "questions"))
            if (Views.correct(st, sub, id)) m += st.get("questions", id).get("marks").getAsInt();
        return m;
    }

    /** HomeworkReport.report: header and one row per student of the classroom. */
    static JsonObject report(Store st, JsonObject h) {
        JsonObject c = st.get("classrooms", Store.s(h, "classroom_id")), t = st.get("users", Store.s(h, "teacher_id"));
        JsonObject header = new JsonObject(), rep = new JsonObject();
        header.addProperty("created_at", Store.s(h, "create_datetime"));
        header.addProperty("title", Store.s(h, "title"));
        header.addProperty("homework_type", Store.s(h, "homework_type"));
        header.addProperty("teacher_name", Store.s(t, "name"));
        header.addProperty("school_name", Store.s(c, "school"));
        header.addProperty("class_name_section", Store.s(c, "class_name") + Store.s(c, "section"));
        header.addProperty("subject", Store.s(c, "subject"));
        JsonArray students = new JsonArray();
        List<String> ids = Store.strings(h, "questions");
        for (String sid : Store.strings(c, "students")) {
            JsonObject sub = submission(st, h, sid), o = new JsonObject();
            int total = 0, mcq = 0, subj = 0, am = 0, as = 0, cm = 0;
            for (String q : ids) {
                JsonObject qq = st.get("questions", q);
                boolean isMcq = "mcq".equals(Store.s(qq, "type")), att = sub != null && Views.answer(sub, q) != null;
                total += qq.get("marks").getAsInt();
                if (isMcq) { mcq++; if (att) am++; if (sub != null && Views.correct(st, sub, q)) cm++; }
                else { subj++; if (att) as++; }
            }
            o.addProperty("name", Store.s(st.get("users", sid), "name"));
            o.addProperty("total_marks", total);
            if (sub != null) o.addProperty("marks_obtained", marks(st, sub));
            o.addProperty("submitted", sub != null);
            o.addProperty("submitted_timestamp", sub == null ? null : Views.epoch(Store.s(sub, "submitted_on")));
            o.addProperty("total_subjective", subj);
            o.addProperty("total_MCQs", mcq);
            o.addProperty("attempted_subjective", as);
            o.addProperty("attempted_MCQs", am);
            o.addProperty("correct_subjective", 0);
            o.addProperty("correct_MCQs", cm);
            students.add(o);
        }
        rep.add("header", header);
        rep.add("students", students);
        return rep;
    }

    static JsonObject file(StubServer s, String name, String text) {
        byte[] bytes = name.endsWith(".pdf") ? Pdf.of(text) : text.getBytes(StandardCharsets.UTF_8);
        String url = Homework.upload(s, "reports/" + name, bytes);
        JsonObject f = new JsonObject();
        f.addProperty("url", url);
        f.addProperty("file_url", url);
        f.addProperty("file", url);
        f.addProperty("name", name);
        return f;
    }

    static JsonObject email(StubServer s, JsonObject d) {
        s.log("report email (" + Store.s(d, "type") + ") for homework " + Store.s(d, "homework_id") + " to " + Store.s(d, "email"));
        JsonObject o = StubServer.ok(JsonNull.INSTANCE);
        o.remove("data");
        return o;
    }

    static JsonArray worksheetCards(Store st, JsonObject h) {
        JsonArray a = new JsonArray();
        for (JsonObject w : st.all("worksheets", w -> Store.strings(w, "questions").stream().anyMatch(Store.strings(h, "questions")::contains))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.s(w, "id"));
            o.addProperty("banner", "");
            o.addProperty("cta", "/worksheet/" + Store.s(w, "id"));   // as the explore's worksheet cards
            o.addProperty("child_type", "worksheet");
            o.addProperty("parent_type", "book");
            o.addProperty("parent_title", Store.s(st.get("books", Store.s(w, "book_id")), "name"));
            o.addProperty("title", Store.s(w, "title"));
            o.addProperty("sub_title", Store.strings(w, "questions").size() + " questions");
            o.addProperty("version_id", Store.s(w, "id"));
            a.add(o);
        }
        return a;
    }

    static JsonObject student(Store st, String id) {
        JsonObject u = st.get("users", id), o = new JsonObject();
        o.addProperty("id", u.get("id").getAsInt());
        o.addProperty("name", Store.s(u, "name"));
        o.addProperty("mongo_id", Store.s(u, "uuid"));
        return o;
    }

    /** InteractiveReportData of an interactive-set homework. */
    static JsonObject interactive(Store st, JsonObject h) {
        List<JsonObject> subs = Views.submissions(st, h);
        List<String> ids = Store.strings(h, "questions");
        JsonObject d = new JsonObject(), correct = new JsonObject(), board = new JsonObject(), duration = new JsonObject(), hard = new JsonObject(), easy = new JsonObject();
        JsonArray cd = new JsonArray(), lb = new JsonArray(), dd = new JsonArray(), hq = new JsonArray(), eq = new JsonArray();
        for (int i = 0; i < ids.size(); i++) {
            String id = ids.get(i);
            long n = subs.stream().filter(sub -> Views.correct(st, sub, id)).count();
            JsonObject o = new JsonObject(), q = st.get("questions", id), rq = new JsonObject();
            o.addProperty("count", n);
            o.addProperty("question_number", i + 1);
            cd.add(o);
            rq.addProperty("id", q.get("id").getAsInt());
            rq.add("correct_option", q.get("correct_option"));
            rq.add("text", q.get("text"));
            rq.add("options", q.get("options"));
            (2 * n < subs.size() ? hq : eq).add(rq);
        }
        for (JsonObject sub : subs) {
            JsonObject o = new JsonObject(), t = new JsonObject();
            o.add("student", student(st, Store.s(sub, "student_id")));
            o.addProperty("count_correct", Views.correctCount(st, sub));
            o.addProperty("trophies_earned", Views.correctCount(st, sub));
            lb.add(o);
            t.addProperty("duration", sub.has("duration") ? sub.get("duration").getAsInt() : 0);
            t.add("student", student(st, Store.s(sub, "student_id")));
            dd.add(t);
        }
        correct.add("data", cd);
        correct.addProperty("student_count", subs.size());
        board.add("data", lb);
        board.addProperty("count_total", ids.size());
        board.addProperty("trophies_total", ids.size());
        duration.add("data", dd);
        hard.add("data", hq);
        easy.add("data", eq);
        d.add("correct_distribution", correct);
        d.add("leaderboard", board);
        d.add("duration_distribution", duration);
        d.add("difficult_question_distribution", hard);
        d.add("easy_question_distribution", easy);
        return d;
    }
}
